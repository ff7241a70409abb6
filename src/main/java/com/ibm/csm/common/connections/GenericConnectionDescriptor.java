package com.ibm.csm.common.connections;

import java.net.InetSocketAddress;

/**
 * GenericConnectionDescriptor is the descriptor for a 
 * generic storage product connection.  This is the default
 * connection descriptor.
 *
 */

public class GenericConnectionDescriptor extends ConnectionDescriptor
{
	private static final long serialVersionUID = 1L;
	
	/**
	 * The type name is fixed. setType below ignores its argument.
	 */
	private static final String type = "GENERIC";

	public GenericConnectionDescriptor(InetSocketAddress address) {
		super(address);
	}
	
	public GenericConnectionDescriptor(ConnectionDescriptor descriptor) {
		super(descriptor);
	}

	/**
	 * Leaves socketAddress null, so validateHostname returns false and the hostname helpers yield
	 * an empty string.
	 */
	public GenericConnectionDescriptor()
	{
	}
	
	@Override
	public String getTypeName() {
		return type;
	}
	
	@Override
	public void setType(String type) {
		return;
	}
	
	@Override
	public boolean supportsDeactivation(){
		return false;
	}

}
