/*
 * Concrete descriptor with a fixed type name; setType ignores its argument and deactivation is
 * never supported.
 */
package com.ibm.csm.common.connections;

import java.net.InetSocketAddress;

public class XIVConnection extends ConnectionDescriptor {
	
	private static final long serialVersionUID = 1L;

	public XIVConnection() {
		
	}
	
	public XIVConnection(InetSocketAddress address, PasswordAuthentication authentication) {
		// Passes a null display name; the base constructor throws if the address is null.
		super(address, authentication, null);
	}

	@Override
	public String getTypeName() {
		return "XIVDirectConnection";
	}

	@Override
	public void setType(String type) {
		return;
	}

	@Override
	public boolean supportsDeactivation() {
		return false;
	}

}
