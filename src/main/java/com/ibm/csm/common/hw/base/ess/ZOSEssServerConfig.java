/*
 * Describes one storage box reached through a z/OS connection. Beside the ServerConfig state it
 * keeps the box name as its device element ID, a connection name shown to users, and an optional
 * username. The seven-argument constructor passes a null username to the eight-argument one, which
 * fills every field, and buildJSONMap merges these values into the superclass map.
 */
package com.ibm.csm.common.hw.base.ess;

import com.ibm.csm.common.SiteLocation;
import com.ibm.csm.common.hw.base.ServerConfig;

import java.util.Map;

public class ZOSEssServerConfig extends ServerConfig
{
	private static final long serialVersionUID = -1498500958442499563L;

	private String connectionName;
	private String username;
	private final String deviceElementID;
	
	public ZOSEssServerConfig( String hostname, String boxName, 
			String essName, String manufacturer, int serverState, 
			SiteLocation siteLocation, String connectionName )
	{
		this(hostname, boxName, essName, manufacturer, serverState,
				siteLocation, connectionName, null);
	}
	
	public ZOSEssServerConfig( String hostname, String boxName, 
			String essName, String manufacturer, int serverState, 
			SiteLocation siteLocation, String connectionName, String username )
	{
		// boxName is not passed up: the superclass gets essName in its second slot, and the box
		// name is kept here instead.
		super(hostname, essName, serverState, manufacturer, siteLocation);
		this.deviceElementID = boxName;
		this.connectionName = connectionName;
		this.username = username;
	}

	@Override
	protected String getExtraToStringInfo( )
	{
		// Built only from superclass getters, so connectionName and username never appear in this
		// text.
		return "z/OS System: " + getServerConfigName( ) + ", , deviceName = " + getDeviceName()
				+ ", manufacturer = " + getManufacturer()
				+ ", state = " + getServerState() 
				+ ", siteLocation = " + getSiteLocation();
	}
	
	@Override
	public String getDeviceElementID( ) {
		return this.deviceElementID;
	}
	/**
	 * Retrieve the display name associated with this connection
	 * @return String containing the name to be displayed for this connection
	 */
	public String getConnectionDisplayID(){
		return connectionName;
	}
	
	@Override
	public Map<String, Object> buildJSONMap( )
	{
		Map<String, Object> map = super.buildJSONMap( );
		map.put( "deviceid", getDeviceElementID( ) );
		map.put( "devicetype", "DS8000" );
		// The ip key carries the connection name, not the hostname.
		map.put( "ip", this.getConnectionDisplayID() );
		map.put( "conectiontype", "zOS Connection" );
		map.put( "localstate", getStateString( this.getServerState( ) ) );
		// Null when the seven-argument constructor was used.
		map.put( "username", this.getUsername() );
		return map;
	}
	private String getUsername() {
		return username;
	}
}
