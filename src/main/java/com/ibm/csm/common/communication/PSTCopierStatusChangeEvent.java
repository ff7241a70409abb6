/*
 * Event wrapping a PSTCopierStatusResult set at construction; it adds nothing to the base JSON map
 * and sets no added filter.
 */
package com.ibm.csm.common.communication;

import com.ibm.csm.common.results.PSTCopierStatusResult;

public class PSTCopierStatusChangeEvent extends CSMEvent {

	private static final long serialVersionUID = 1L;

	private PSTCopierStatusResult result = null;

	public PSTCopierStatusChangeEvent(PSTCopierStatusResult result) { 
		super();
		this.result = result;
	}

	public PSTCopierStatusResult getPSTCopierStatusResult() { return result; }
	
}
