package com.ibm.csm.common.hw.base;

import com.ibm.csm.common.SiteLocation;

/**
 * A CIMServerConfig represents a CIM server. This is an abstract class for different
 * storage system implementation.
 */
abstract public class CIMServerConfig extends ServerConfig {
	// Serial version UID
	private static final long serialVersionUID = 171863527892400001L;

	/** The default CIMOM port */
	public static final int DEFAULT_CIMOM_PORT = 5989;
	
	/**
	 * Creates a CIM server configuration
	 * @param serverConfigName configuration name of the CIM Server
	 * @param deviceName name of the device served by the CIM server
	 * @param serverState the state of the CIM server
	 * @param siteLocation the {@link SiteLocation} location for this CIM
	 * 		server configuration.
	 */
	public CIMServerConfig(final String serverConfigName, 
						   final String deviceName,
						   final int serverState,
						   final SiteLocation siteLocation) {
		// All fields are held by ServerConfig; this class adds only the default CIMOM port
		// constant and the requirement that a storage-specific subclass be used.
		super(serverConfigName, deviceName, serverState, siteLocation);
	}
}
