package com.ibm.csm.common.hw.base.xiv;

import com.ibm.csm.common.SiteLocation;
import com.ibm.csm.common.hw.base.ServerConfig;
import com.ibm.replication.hw.XIV;
import com.ibm.replication.hw.conn.XIVDirectConnection;

/**
 * Represents a Storage system.
 */
public class XIVServerConfig extends ServerConfig {
	private static final long		serialVersionUID	= 1L;

	
	/**
	 * Use to construct the ServerConfig object for an XIV.
	 * @param xiv the XIV storage system to build the config for.
	 * @return the XIVServerConfig object.
	 */
	public static XIVServerConfig constructXIVServerConfig(final XIV xiv) {		
		// The unique identifier, not the display name, becomes the config name.
		final String serverConfigName = xiv.getUniqueIdentifier();
		// The server state starts at 0 and the manufacturer is fixed to "IBM" for every XIV.
		return new XIVServerConfig(serverConfigName, xiv.getName(), 0, "IBM", xiv.getLocation(), xiv);
	}

	private final XIVDirectConnection primaryConnection;
	private final XIV xiv;

	private XIVServerConfig(String serverConfigName, String deviceName, int serverState, String manufacturer, SiteLocation siteLocation, final XIV xiv) {
		super(serverConfigName, deviceName, serverState, manufacturer, siteLocation);
		this.xiv               = xiv;
		// Requires the XIV to have at least one connection, and the first one must be an
		// XIVDirectConnection, or construction throws.
		this.primaryConnection = (XIVDirectConnection) xiv.getConnections()[0];
	}

	/* (non-Javadoc)
	 * @see com.ibm.csm.common.hw.base.ServerConfig#getExtraToStringInfo()
	 */
	@Override
	protected String getExtraToStringInfo() {
				// Adds nothing to the inherited toString output.
				return "";
	}

	public XIVDirectConnection getPrimaryNodeConnection() {
		return primaryConnection;
	}

	public XIV getStorageSystem() {
		return xiv;
	}

	
	@Override
	public String getStatus() {
		// Status and state both come from the first connection only and change with it.
		return primaryConnection.getConnectionStatus().toString();				
	}

	// TODO This is the connection status, not the server config state.
	@Override
	public String getState() {
		return primaryConnection.getConnectionStatus().getState();
	}
}
