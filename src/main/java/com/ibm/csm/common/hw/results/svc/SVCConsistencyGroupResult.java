/*
 * Abstract base for results about a single SVCConsistencyGroup, holding the group and an optional
 * error code next to the message key and inserts kept by CommandResult. The four constructors
 * cover a group alone, a message alone, a message with a group, and a message with a group and an
 * error code. SVCFlashCopyGroupResult and SVCRemoteCopyGroupResult only forward to these
 * constructors.
 */
package com.ibm.csm.common.hw.results.svc;

import com.ibm.csm.common.hw.base.svc.SVCConsistencyGroup;
import com.ibm.csm.common.hw.results.CommandResult;

public abstract class SVCConsistencyGroupResult  extends CommandResult {

	private static final long serialVersionUID = 1L;
	/**
	 * Stays null when the two-argument message constructor is used.
	 */
	protected SVCConsistencyGroup consistencyGroup = null;
	protected String errorCode = null;
	
	public SVCConsistencyGroupResult(SVCConsistencyGroup cg) {
		super("IWNH1000I", new String [0]);	
		this.setConsistencyGroup(cg);
	}
	
	public SVCConsistencyGroupResult(String msgKey, String[] inserts) {
		super(msgKey, inserts);	
	}

	public SVCConsistencyGroupResult(String msgKey, String[] inserts, SVCConsistencyGroup cg) {
		super(msgKey, inserts);	
		this.setConsistencyGroup(cg);
	}

	public SVCConsistencyGroupResult(String msgKey, String[] inserts, SVCConsistencyGroup cg, String errorCode) {
		super(msgKey, inserts);	
		this.setConsistencyGroup(cg);
		this.setErrorCode(errorCode);
	}

	

	public SVCConsistencyGroup getConsistencyGroup() {
		return consistencyGroup;
	}

	public void setConsistencyGroup(SVCConsistencyGroup consistencyGroup) {
		this.consistencyGroup = consistencyGroup;
	}

	/**
	 * @return the errorCode
	 */
	public String getErrorCode() {
		return this.errorCode;
	}

	/**
	 * @param errorCode the errorCode to set
	 */
	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

}
