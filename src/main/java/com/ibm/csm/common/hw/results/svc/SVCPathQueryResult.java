package com.ibm.csm.common.hw.results.svc;

import com.ibm.csm.common.hw.base.svc.SVCPathIdentification;
import com.ibm.csm.common.hw.results.HWCmdResult;

/**
 * thePaths contains the queried data
 *
 * theResults contains the list of results, this may be null
 *
 */
public final class SVCPathQueryResult extends HWCmdResult {

	private static final long serialVersionUID = 17085786565360001L;

	private SVCPathIdentification[] thePaths = null;

	/**
	 * Null unless set through the setter, so callers must check for null before iterating.
	 */
	private SVCPathQueryResult[] theResults = null; // may be null

	public SVCPathQueryResult() {
		super("IWNH1000I", new String [0]);
	}
	
	public SVCPathQueryResult(String msgKey, String[] inserts) {
		super(msgKey, inserts);	
	}


	/**
	 * Error result that still carries whatever paths were gathered.
	 */
	public SVCPathQueryResult(SVCPathIdentification[] thePaths, String msgKey, String[] inserts) {
		super(msgKey, inserts);
		this.thePaths = thePaths;
	}

	/**
	 * Success result with the queried paths.
	 */
	public SVCPathQueryResult(SVCPathIdentification[] thePaths) {
		super("IWNH1000I", new String [0]);
		this.thePaths = thePaths;
	}

	/**
	 * @return the thePaths
	 */
	public SVCPathIdentification[] getThePaths() {
		return this.thePaths;
	}

	/**
	 * @return the theResults
	 */
	public SVCPathQueryResult[] getTheResults() {
		
		return this.theResults;
	}

	/**
	 * @param thePaths the thePaths to set
	 */
	public void setThePaths(SVCPathIdentification[] thePaths) {
		this.thePaths = thePaths;
	}

	/**
	 * @param theResults the theResults to set
	 */
	
	public void setTheResults(SVCPathQueryResult[] theResults) {
		this.theResults = theResults;
	}
	
}
