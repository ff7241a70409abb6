/*
 * Parcel carrying only a client number, fixed at construction; for client 7 its trace text reads
 * "ConnectionAccept: 7".
 */
package com.ibm.csm.common.communication;

public final class ConnectionAcceptParcel extends BaseParcel {
	private static final long serialVersionUID = 19073676844550001L;
	
	private int clientNumber;
	
	public ConnectionAcceptParcel (int clientNumber) {
		super();
		this.clientNumber = clientNumber;
	}
	
	public int getClientNumber() {
		return this.clientNumber;
	}
	
	@Override
	public String getTraceInfo() {
		return new String("ConnectionAccept: " + this.clientNumber);
	}
	
}
