package com.ibm.csm.common.hw.base.ess;

import com.ibm.csm.common.SiteLocation;
import com.ibm.csm.common.hw.base.ServerConfig;

import java.util.Map;

public class HmcServerConfig extends ServerConfig
{
	private static final long serialVersionUID = 1717956785430001L;

	/** Main HMC's IP address */
	final private String hmcMainAddress;
	/** Spare HMC's IP address (i.e., second HMC) */
	final private String hmcSecondaryAddress;
	/** Username used to connect to the main HMC */
	final private String username;
	/** Connection state of the main HMC */
	final private int hmcMainState;
	/** Connection state of the second HMC */
	final private int hmcSecondaryState;
	/** ESS Device servers attached to this HMC */
	final private HmcEssServerConfig[] hmcEssServers;

	/**
	 * Create a HMC server state access object given the specified information
	 * 
	 * @param serverConfigName
	 *        the name of the server for this built configuration
	 * @param hmcMainAddress
	 *        the hostname or IP address of the primary HMC to this ESS server
	 * @param hmcSecondaryAddress
	 *        the hostname or IP address of the secondary HMC to this ESS server (which can be
	 *        <code>null</code> if it doesn't exist)
	 * @param username
	 *        the username used to access this ESS server via this HMC
	 * @param hmcMainState
	 *        the state of the main HMC connection
	 * @param hmcSecondaryState
	 *        the state of the secondary HMC connection
	 * @param siteLocation
	 *        the site location for this server
	 * @param hmcEssServers
	 *        the array of ESS server that connect to this HMC
	 */
	@SuppressWarnings("null")
	public HmcServerConfig( String serverConfigName, String hmcMainAddress,
			String hmcSecondaryAddress, String username, int hmcMainState,
			int hmcSecondaryState, SiteLocation siteLocation,
			HmcEssServerConfig[] hmcEssServers )
	{
		// The overall state is computed before the null check below, so a null hmcEssServers with
		// main state 0 and secondary 0 or 13 fails inside areAllEssServerConfigsConnected rather
		// than with the message below.
		super( serverConfigName, serverConfigName,
				generateOverallState( hmcMainState, hmcSecondaryState,
						hmcEssServers ), siteLocation );

		// The array is kept by reference and is not copied; later changes to its elements change
		// what getExtraToStringInfo and containsFeature see.
		if ( hmcEssServers == null )
			throw new NullPointerException( "hmcEssServers is null" );

		this.hmcMainAddress = hmcMainAddress;
		this.hmcSecondaryAddress = hmcSecondaryAddress;
		this.username = username;
		this.hmcMainState = hmcMainState;
		this.hmcSecondaryState = hmcSecondaryState;
		this.hmcEssServers = hmcEssServers;
	}

	/**
	 * Create a HMC server state access object given the specified information. This is an internal
	 * constructor for passing in a server state value.
	 * 
	 * @param serverConfigName
	 *        the name of the server for this built configuration
	 * @param hmcMainAddress
	 *        the hostname or IP address of the primary HMC to this ESS server
	 * @param hmcSecondaryAddress
	 *        the hostname or IP address of the secondary HMC to this ESS server (which can be
	 *        <code>null</code> if it doesn't exist)
	 * @param username
	 *        the username used to access this ESS server via this HMC
	 * @param hmcMainState
	 *        the state of the main HMC connection, also used as the server state
	 * @param hmcSecondaryState
	 *        the state of the secondary HMC connection
	 * @param siteLocation
	 *        the site location for this server
	 * @param hmcEssServers
	 *        the array of ESS server that connect to this HMC
	 * @param runGenerateState
	 *        not used
	 */
	public HmcServerConfig( String serverConfigName, String hmcMainAddress,
			String hmcSecondaryAddress, String username, int hmcMainState,
			int hmcSecondaryState, SiteLocation siteLocation,
			HmcEssServerConfig[] hmcEssServers, boolean runGenerateState )
	{
		// Unlike the other constructor, the main HMC state is used directly as the server state
		// and the ESS server states are ignored.
		super( serverConfigName, serverConfigName, hmcMainState, siteLocation );

		if ( hmcEssServers == null )
			throw new NullPointerException( "hmcEssServers is null" );

		this.hmcMainAddress = hmcMainAddress;
		this.hmcSecondaryAddress = hmcSecondaryAddress;
		this.username = username;
		this.hmcMainState = hmcMainState;
		this.hmcSecondaryState = hmcSecondaryState;
		this.hmcEssServers = hmcEssServers;
	}

	/**
	 * Generate the overall state value for this HMC
	 * 
	 * @param hmcMainState
	 *        the main HMC's state
	 * @param hmcSecondaryState
	 *        the secondary HMC's state
	 * @param hmcEssServers
	 *        the ESS Servers connected to this HMC
	 * @return the overall state value for this specific HMC server
	 */
	private final static int generateOverallState( int hmcMainState,
			int hmcSecondaryState, HmcEssServerConfig[] hmcEssServers )
	{
		// main HMC connected and secondary HMC connected or in state 13
		if ( ( hmcMainState == 0 )
				&& ( ( hmcSecondaryState == 0 )
						|| ( hmcSecondaryState == 13 ) ) )
		{
			// now make sure all ESS servers are connected
			if ( !areAllEssServerConfigsConnected( hmcEssServers ) )
			{
				// Both HMCs are usable but at least one ESS server reports a nonzero state, so the
				// overall state is 14 rather than 0.
				return 14;
			}

			return 0;
		}
		// exactly one of the two HMCs is connected
		else if ( ( ( hmcMainState == 0 ) 
						&& ( hmcSecondaryState != 0 ) ) || 
				  ( ( hmcMainState != 0 ) 
						&& ( hmcSecondaryState == 0 ) ) )
		{
			// Only one HMC is at state 0. This also covers main 0 with secondary 13, but that case
			// is taken by the first branch before this one is reached.
			return 19;
		}

		// Neither HMC is at state 0.
		return 1;
	}

	/**
	 * Determine whether all the ESS Server configs are connected or not
	 * 
	 * @param hmcEssServers
	 *        all the ESS Servers to check connection states on
	 * @return <code>true</code> if the ESS Server config connection states are all connected
	 *         (state <code>0</code>) or <code>false</code> if the states aren't
	 */
	private final static boolean areAllEssServerConfigsConnected(
			HmcEssServerConfig[] hmcEssServers )
	{
		// An empty array counts as all connected, so a connected HMC pair with no ESS servers
		// yields state 0.
		for ( int i = 0; i < hmcEssServers.length; i++ )
		{
			if ( hmcEssServers[i].getServerState( ) != 0 )
				return false;
		}

		return true;
	}

	@Override
	protected final String getExtraToStringInfo( )
	{
		// Fields are joined with ':' in the order main address, main state, secondary address,
		// secondary state, username; a null secondary address is written as "null".
		StringBuffer buf = new StringBuffer( ).append( hmcMainAddress )
				.append( ":" ).append( hmcMainState ).append( ":" )
				.append( hmcSecondaryAddress ).append( ":" )
				.append( hmcSecondaryState ).append( ":" ).append( username );

		for ( int i = 0; i < hmcEssServers.length; i++ )
		{
			buf.append( "|ESS|" ).append( hmcEssServers[i].toString( ) );
		}

		// This marks an empty device list explicitly so it is not mistaken for a missing list.
		if ( hmcEssServers.length == 0 )
			buf.append( "|ESS|zero devices" );

		return buf.toString( );
	}

	/**
	 * Return the state of the main HMC connection
	 * 
	 * @return the hmcMainState
	 */
	public final int getHmcMainState( )
	{
		return hmcMainState;
	}

	/**
	 * Return the state of the secondary (i.e., second HMC) HMC connection<br>
	 * 
	 * @see HmcServerConfig#getHmcMainState()
	 * @return the hmcSecondaryState
	 */
	public final int getHmcSecondaryState( )
	{
		return hmcSecondaryState;
	}

	/**
	 * Return the array of ESS server that connect to this HMC
	 * 
	 * @return the hmcEssServers
	 */
	public HmcEssServerConfig[] getHmcEssServerConfigs( )
	{
		return hmcEssServers;
	}

	/**
	 * Return the hmcMainAddress
	 * 
	 * @return the hmcMainAddress
	 */
	public final String getHmcMainAddress( )
	{
		return hmcMainAddress;
	}

	/**
	 * Return the hmcSecondaryAddress
	 * 
	 * @return the hmcSecondaryAddress
	 */
	public final String getHmcSecondaryAddress( )
	{
		return hmcSecondaryAddress;
	}

	/**
	 * Return the username used to access this ESS server
	 * 
	 * @return the username
	 */
	public final String getUsername( )
	{
		return username;
	}

	@Override
	public boolean containsFeature( String feature )
	{
		// True if any attached ESS server reports the feature; with no ESS servers this is always
		// false.
		for ( HmcEssServerConfig c : hmcEssServers )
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
		map.put( "primary ip", getHmcMainAddress( ) );
		map.put( "secondary ip", getHmcSecondaryAddress( ) );
		map.put( "conectiontype", "HMC" );
		// The secondary HMC address may be null and is placed in the map as is.
		map.put( "localstate", getStateString( getServerState( ) ) );
		return map;
	}

}
