package com.ibm.csm.common.connections;

import java.net.InetSocketAddress;

public class OpenSwapConnection extends ConnectionDescriptor {

	private static final long serialVersionUID = 1L;
	
	/** represents a type of connection that is unknown so we can display something in the GUI when we receive a connection with an unknown type */
	public static final String TYPE_UNKNOWN = "Unknown";
	
	/**
	 * Represents the type of AIX connection
	 */
	public static final String TYPE_AIX = "AIX";
	
	private String theType = null;
			
	public OpenSwapConnection() {
		
	}
	
	public OpenSwapConnection(InetSocketAddress address) {
		super(address);
	}
	
	public OpenSwapConnection(OpenSwapConnection osc) {
		super(osc);
	}
	
	@Override
	public String getTypeName() {
		// Always returns TYPE_AIX. The value stored by setType is never read in this class.
		return TYPE_AIX;
	}

	@Override
	public void setType(String type) {
		// Stored only. getTypeName does not use it.
		theType = type;
	}

	@Override
	public boolean supportsDeactivation() {
		return false;
	}

}
