package com.ibm.csm.common.connections;

import java.net.InetSocketAddress;

/**
 * Class that holds a representation of a z/OS connection, that is a connection to z/OS <br>
 * 
 */

public abstract class ZOSConnectionDescriptor extends ConnectionDescriptor {

	/**
	 * Serialized descriptors must keep this value to stay readable across compatible changes.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 
	 * Will return the passed in sysplex. If a sysplex was not passed in upon initial connection
	 * creation, then this will return null.
	 * 
	 * @return The sysplex name associated with this connection, as passed in upon connection
	 *         creation.
	 */
	public abstract String getSysplexName();

	/**
	 * 
	 * Will return the passed in system. If a system was not passed in upon initial connection
	 * creation, then this will return null.
	 * 
	 * @return The system name/ip associated with this connection, as passed in upon connection
	 *         creation.
	 */
	public abstract String getSystemName();

	/**
	 * Creates an empty ZOSConnectionDescriptor
	 */
	public ZOSConnectionDescriptor() {
		super();
	}

	public ZOSConnectionDescriptor(InetSocketAddress address) {
		super(address);
	}

	public ZOSConnectionDescriptor(InetSocketAddress address,
			PasswordAuthentication auth) {
		// No display name is given, so the parent receives null for it.
		super(address, auth, null);
	}

	public ZOSConnectionDescriptor(InetSocketAddress address,
			PasswordAuthentication auth, String displayName) {
		super(address, auth, displayName);
	}

	public ZOSConnectionDescriptor(ConnectionDescriptor descriptor) {
		super(descriptor);
	}

	/**
	 * 
	 * Returns whether the connection is associated with a sysplex or not.
	 * 
	 * @return true if the connection is for a sysplex.
	 */
	public boolean isZOSAssociationASysplex() {
		
		String sysplex = getSysplexName();
		
		// Null and the empty string both count as no sysplex.
		return (sysplex != null) &&
			   (!("".equals(sysplex)));
	}

	/**
	 * 
	 * Returns whether the connection is associated with a system or not.
	 * 
	 * @return true if the connection is for a system.
	 */
	public boolean isZOSAssociationASystem() {
		
		String system = getSystemName();
		// A sysplex association takes precedence, so a descriptor carrying both names reports only
		// the sysplex.
		if(isZOSAssociationASysplex()){
			return false;
		}
		
		// As with the sysplex, null or empty means no system.
		return (system != null) &&
			   (!("".equals(system)));
	}

}
