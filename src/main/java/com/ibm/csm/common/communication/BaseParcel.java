/*
 * Serializable base for the parcels: it holds a request number, which is 0 unless passed to the
 * constructor or setRequestNumber, and requires subclasses to supply a trace string.
 */
package com.ibm.csm.common.communication;

import java.io.Serializable;

public abstract class BaseParcel implements Serializable {
	
	private static final long serialVersionUID = 1L;

	private long requestNumber;

	public BaseParcel() {
		super();
	}
	
	public BaseParcel(long requestNumber) {
		super();
		this.requestNumber = requestNumber;
	}

	public void setRequestNumber(long requestNumber) {
		this.requestNumber = requestNumber;
	}
	
	public long getRequestNumber() {
		return this.requestNumber;
	}
	
	public abstract String getTraceInfo();
	
}
