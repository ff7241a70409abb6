/*
 * Parcel pairing a CmdResult with a request number given at construction, unlike parcels built
 * through the no-argument BaseParcel constructor, which start at 0; both toString and getTraceInfo
 * report only that number.
 */
package com.ibm.csm.common.communication;

import com.ibm.csm.common.results.CmdResult;

public final class ResponseParcel extends BaseParcel {
	private static final long serialVersionUID = 1625894871247L;
	private final CmdResult result;
	
	public ResponseParcel(long requestNumber, CmdResult result) {
		super(requestNumber);
		this.result = result;
	}
	
	public CmdResult getCmdResult() {
		return this.result;
	}
	
	@Override
	public String toString() {
		return new StringBuffer("ResponseParcel ").append(super.getRequestNumber()).toString();
	}
	
	@Override
	public String getTraceInfo() {
		return new String("Response: " + this.getRequestNumber());
	}
	
	
}
