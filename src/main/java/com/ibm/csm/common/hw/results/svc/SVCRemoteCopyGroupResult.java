/*
 * Concrete subtype of SVCConsistencyGroupResult that adds no state or behaviour. Each of its four
 * constructors passes its arguments unchanged to the matching parent constructor, so only the type
 * itself sets it apart from SVCFlashCopyGroupResult.
 */
package com.ibm.csm.common.hw.results.svc;

import com.ibm.csm.common.hw.base.svc.SVCConsistencyGroup;

public class SVCRemoteCopyGroupResult extends SVCConsistencyGroupResult {

	private static final long serialVersionUID = 1L;

	
	public SVCRemoteCopyGroupResult(SVCConsistencyGroup cg) {
		super(cg);
	}
	
	public SVCRemoteCopyGroupResult(String msgKey, String[] inserts) {
		super(msgKey, inserts);	
	}

	public SVCRemoteCopyGroupResult(String msgKey, String[] inserts, SVCConsistencyGroup cg) {
		super(msgKey, inserts, cg);	
	}

	public SVCRemoteCopyGroupResult(String msgKey, String[] inserts, SVCConsistencyGroup cg, String errorCode) {
		super(msgKey, inserts, cg, errorCode);	
	}

}
