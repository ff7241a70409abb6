package com.ibm.csm.common.hw.base.ess;

import com.ibm.csm.common.SiteLocation;
import com.ibm.csm.common.connections.ConnectionDescriptor;
import com.ibm.csm.common.hw.base.ServerConfig;

import java.util.Map;

/**
 * Represent a ESS/DS8000 server/connection using the z/OS paradigm. This
 * class contains a list of ZOSEssServerConfig's which are individual volume based
 * objects which actually represent the storage controller
 *
 */
public class ZOSServerConfig extends ServerConfig
{
	private static final long serialVersionUID = 3599015163534185083L;

	private ZOSEssServerConfig[] essConfigs;
	private String displayName ;
	private final ConnectionDescriptor descriptor;
	
	
	public ZOSServerConfig( String serverConfigName, String deviceName, 
			int serverState, SiteLocation siteLocation, 
			ZOSEssServerConfig[] essConfigs, ConnectionDescriptor descriptor)
	{
		// Unlike the ESS configs, a null essConfigs is not checked here; it would fail later in
		// containsFeature.
		super( serverConfigName, deviceName, serverState, siteLocation );
		this.essConfigs = essConfigs;
		this.descriptor = descriptor;
		// The display name is computed once, from the descriptor given at construction time.
		setDisplayName();
	}

	@Override
	protected String getExtraToStringInfo( )
	{
		return new StringBuffer( ).append( this.getServerConfigName( ) )
				.append( Integer.toString( this.getServerState( ) ) ).toString( );
	}

	public ZOSEssServerConfig[] getEssConfigs( )
	{
		return this.essConfigs;
	}

	
	private void setDisplayName() {
		// A native connection shows the device name. Otherwise it shows "ZOS:" followed by the
		// descriptor's host representation, or an empty string when there is no descriptor.
		if(this.isNative()){
			displayName = this.getDeviceName();
		}
		else{
			if(descriptor == null){
				displayName = "";
			}
			else{
				displayName = "ZOS:"+descriptor.getConnectionHostnameRepresentation();
			}
		}
	}
	/**
	 * Retrieve the name which should be displayed for the end user, either a device name or a
	 * hostname representation of the connection
	 * @return String
	 */
	public String getDisplayName(){
		return this.displayName;
	}
	
	public int getConnectionID() {
		if(descriptor == null){
			// -1 stands for no descriptor, so getProxyName then gives "ZOS:UNIQUENAME:-1".
			return -1;
		}
		return descriptor.getID();
	}
	
	public boolean isNative(){
		if(descriptor != null){
			// The type name is compared exactly, including case.
			return descriptor.getTypeName().equals("ZOS_NATIVE");
		}
		return false;
	}
	
	public String getProxyName(){
		if(isNative()){
			// Every native connection gets the same proxy name; non-native ones are told apart by
			// connection ID.
			return "ZOS:NATIVE";
		}
		return "ZOS:UNIQUENAME:" + this.getConnectionID();
	}

	@Override
	public boolean containsFeature( String feature )
	{
		for ( ZOSEssServerConfig c : this.essConfigs )
		{
			if ( c.containsFeature( feature ) )
				return true;
		}

		return false;
	}

	@Override
	public Map<String, Object> buildJSONMap( )
	{
		Map<String, Object> map = super.buildJSONMap( );
		map.put( "deviceid", getDeviceElementID( ) );
		map.put( "devicetype", "DS8000" );
		map.put( "ip", this.getDisplayName() );
		map.put( "conectiontype", "zOS Connection" );
		map.put( "localstate", getStateString( this.getServerState( ) ) );
		// The return value of this call is not used and it does not change the map.
		this.getEssConfigs();
		return map;
	}

}
