package com.ibm.csm.common.connections;

import java.net.InetSocketAddress;

/**
 * Class that holds a simple representation of a native z/OS connection, that is a connection to z/OS
 * directly.
 * <br>
 */

public class ZOSNativeConnectionDescriptor extends ZOSConnectionDescriptor {

	private static final long serialVersionUID = 1L;
	
	public static final String TYPE = "ZOS_NATIVE";
	public static final String NATIVE_HOSTNAME = "ZOS_NATIVE_CONNECTION";
	public static final String NATIVE_STORAGE_CONNECTION_NAME = "ZOS:NATIVE";
	public static final int NATIVE_PORT = 0;
	
	private static final int MAX_CONNECTIONS = 1;
	
	private String systemName = null;
	private String sysplexName = null;
	
	public ZOSNativeConnectionDescriptor() {
		// There is no real network endpoint, so a fixed unresolved host name with port 0 stands
		// in; nothing is looked up in DNS.
		super(InetSocketAddress.createUnresolved(NATIVE_HOSTNAME, NATIVE_PORT));
	}
	
	public ZOSNativeConnectionDescriptor(ConnectionDescriptor descriptor) {
		super(descriptor);
	}
	
	@Override
	public String getTypeName() {
		return TYPE;
	}
	
	/**
	 * setType: override ConnectionDescriptor method.
	 */
	@Override	
	public void setType(String type) {
		// does nothing
	}

	@Override
	public int maxNumberofConnections() {
		// At most one native connection may exist.
		return MAX_CONNECTIONS;
	}
		
	@Override
	public boolean updatesAllowed() {
		return false;
	}
	
	@Override
	public boolean isSupportedOnOpenSystems() {
		return false;
	}
	
	@Override
	public boolean validatePort() {
		// Port 0 is deliberate here, so port validation is switched off.
		return false;
	}
	
	@Override
	public boolean supportsDeactivation() {
		return true;
	}
	
	@Override
	/**
     * the connection name when stored in the connection manager.
     * 
     * We want it to look like the following:<br>
     * <code>
     * ZOS:NATIVE<br>
     * </code>
     */
	public String getNameAsStorageConnection(){
		// Every native descriptor maps to this one storage name, which matches the
		// single-connection limit.
		return NATIVE_STORAGE_CONNECTION_NAME;
	}
	
	
	public String getSystemName() {
		return systemName;
	}

	
	public String getSysplexName() {
		return sysplexName;
	}

	
	public void setSystemName(String systemName) {
		this.systemName = systemName;
	}

	
	public void setSysplexName(String sysplexName) {
		this.sysplexName = sysplexName;
	}
}
