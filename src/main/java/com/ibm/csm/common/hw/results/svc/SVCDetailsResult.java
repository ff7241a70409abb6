/*
 * Wraps one SVCInformation object as the payload of a hardware command result. The no-argument and
 * message-key constructors leave svcDetails null, so readers must check for null before using it.
 * The setter can fill in or replace the details later.
 */
package com.ibm.csm.common.hw.results.svc;

import com.ibm.csm.common.hw.base.svc.SVCInformation;
import com.ibm.csm.common.hw.results.HWCmdResult;

/**
 * contains SVC details
 */
public final class SVCDetailsResult extends HWCmdResult {

	private static final long serialVersionUID = 178245775678360001L;
	private SVCInformation svcDetails = null; // contains the svc details
	
	/**
	 * default constructor
	 */
	public SVCDetailsResult(){
		super("IWNH1000I", new String [0]);
	}
	
	public SVCDetailsResult(SVCInformation svcDetails){
		super("IWNH1000I", new String [0]);
		this.svcDetails = svcDetails;
	}
	
	public SVCDetailsResult(String msgKey, String[] inserts) {
		super(msgKey, inserts);	
	}
	
	public SVCInformation getSvcDetails() {
		return svcDetails;
	}
	
	public void setSvcDetails(SVCInformation svcDetails) {
		this.svcDetails = svcDetails;
	}
}
