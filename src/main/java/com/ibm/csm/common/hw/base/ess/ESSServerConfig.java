package com.ibm.csm.common.hw.base.ess;

import com.ibm.csm.common.SiteLocation;
import com.ibm.csm.common.hw.base.ServerConfig;

import java.util.Map;

/**
 * Base class for ESS server configuration. It lists the basic behavior and application
 * specific details.
 * 
 */
public class ESSServerConfig extends ServerConfig {

	/**
	 * Default serial version
	 */
	private static final long serialVersionUID = 17168436834300001L;
	
	/**
	 * Default port number
	 */
	public static final int DEFAULT_SERVER_PORT_NUMBER 	= 2433;

	/** DSCliServer ip address */
	private final String cluster0_IpAddress;

	/** DSCliServer port number */
	private final int	 cluster0_portNumber;

	/** DSCliServer user name */
	private final String cluster0_username;
	
	/** DSCliServer state */
	private final int    cluster0_state;
	
	/** DSCliServer ip address */
	private final String cluster1_IpAddress;

	/** DSCliServer port number */
	private final int	 cluster1_portNumber;

	/** DSCliServer user name */
	private final String cluster1_username;
	
	/** DSCliServer state */
	private final int    cluster1_state;
	
	/** The Element ID (E-name) of the ESS to which this DSCliServer belongs to. */
	private final String deviceElementID;		

	/**
	 *	Server config instance
	 *	
	 * @param deviceName	- ESS WWNN For ESS and its systemname for other DS
	 * @param deviceElementID Ex: 030-1234567
	 * @param cluster0_IpAddress ESS IP address
	 * @param cluster0_portNumber 	defaults to {@link #DEFAULT_SERVER_PORT_NUMBER}
	 * @param cluster0_username ESS user name
	 * @param cluster0_state connection state of cluster0 ip
	 * @param cluster1_IpAddress ESS IP address
	 * @param cluster1_portNumber 	defaults to {@link #DEFAULT_SERVER_PORT_NUMBER}
	 * @param cluster1_username ESS user name
	 * @param cluster1_state connection state of cluster1 ip
	 * @param siteLocation
	 */
	public ESSServerConfig(final String deviceName, final String deviceElementID,
						   final String cluster0_IpAddress, final int cluster0_portNumber, 
						   final String cluster0_username, final int cluster0_state,
						   final String cluster1_IpAddress, final int cluster1_portNumber, 
						   final String cluster1_username, final int cluster1_state,
						   final SiteLocation siteLocation) {
		// The server config name is both cluster IP addresses joined by ':'
		super(cluster0_IpAddress + ":" + cluster1_IpAddress, deviceName, getOverAllConnectionState(cluster0_state,cluster1_state), siteLocation);
		// Fields are final and must be set here; the setter call at the end passes the same
		// element ID to the parent as well.
		this.deviceElementID			= deviceElementID;
		this.cluster0_IpAddress			= cluster0_IpAddress;
		this.cluster0_portNumber		= cluster0_portNumber;
		this.cluster0_username      	= cluster0_username;
		this.cluster0_state				= cluster0_state;
		this.cluster1_IpAddress			= cluster1_IpAddress;
		this.cluster1_portNumber		= cluster1_portNumber;
		this.cluster1_username      	= cluster1_username;
		this.cluster1_state				= cluster1_state;
		this.setDeviceElementID(deviceElementID);
	}
	
	/**
	 * Method to get the Overall Connection State using cluster's state.
	 * Connected (2) if one cluster is connected and the other is connected or disconnected (0),
	 * the common state if both clusters share a known state, otherwise 1.
	 * 
	 * @param cluster0_state	State of Cluster0
	 * @param cluster1_state	State of Cluster1
	 * @return Overall Connection State
	 */
	protected static final int getOverAllConnectionState(int cluster0_state, int cluster1_state){
		// Rules in order: both 0 gives 0; 2 with 2 or 0 gives 2; the same known state on both
		// gives that state; any other pair gives 1. For example 2 and 0 gives 2, 3 and 3 gives 3,
		// 3 and 0 gives 1, 2 and 3 gives 1.
		if (cluster0_state == 0 && cluster1_state == 0)
			return 0;
		else if ((cluster0_state == 2 && cluster1_state == 2)
				|| (cluster0_state == 2 && cluster1_state == 0)
				|| (cluster0_state == 0 && cluster1_state == 2))
			return 2;
		else if ((cluster0_state == 3 && cluster1_state == 3))
			return 3;
		else if ((cluster0_state == 31 && cluster1_state == 31))
			return 31;
		else if ((cluster0_state == 32 && cluster1_state == 32))
			return 32;
		else if ((cluster0_state == 33 && cluster1_state == 33))
			return 33;
		else if ((cluster0_state == 4 && cluster1_state == 4))
			return 4;
		else if ((cluster0_state == 34 && cluster1_state == 34))
			return 34;
		else if ((cluster0_state == 38 && cluster1_state == 38))
			return 38;
		else if ((cluster0_state == 36 && cluster1_state == 36))
			return 36;
		else if ((cluster0_state == 35 && cluster1_state == 35))
			return 35;
		else if ((cluster0_state == 39 && cluster1_state == 39))
			return 39;
		else if ((cluster0_state == 37 && cluster1_state == 37))
			return 37;
		else
			return 1;
	}

	/**
	 * @return {@link #cluster0_IpAddress}
	 */
	public String getCluster0_IpAddress() {
		// Not final, unlike the other getters, so a subclass may override it and change what
		// callers see.
		return cluster0_IpAddress;
	}

	/**
	 * @return {@link #cluster0_portNumber}
	 */
	public final int getCluster0_portNumber() {
		return cluster0_portNumber;
	}

	/**
	 * @return {@link #cluster0_username}
	 */
	public final String getCluster0_username() {
		return cluster0_username;
	}
	
	/**
	 * @return {@link #cluster0_state}
	 */
	public final int getCluster0_state() {
		return cluster0_state;
	}
	
	/**
	 * @return {@link #cluster1_IpAddress}
	 */
	public String getCluster1_IpAddress() {
		return cluster1_IpAddress;
	}

	/**
	 * @return {@link #cluster1_portNumber}
	 */
	public final int getCluster1_portNumber() {
		return cluster1_portNumber;
	}

	/**
	 * @return {@link #cluster1_username}
	 */
	public final String getCluster1_username() {
		return cluster1_username;
	}
	
	/**
	 * @return {@link #cluster1_state}
	 */
	public final int getCluster1_state() {
		return cluster1_state;
	}	
	
	/* (non-Javadoc)
	 * @see com.ibm.csm.common.hw.base.ServerConfig#getDeviceElementID()
	 */
	@Override
	public String getDeviceElementID() {
		return deviceElementID;
	}

	/**
	 * @return address, port, user name and state of both clusters
	 */
	@Override
	protected final String getExtraToStringInfo() {
		// Output joins each cluster's address, port, user and state with ':' and the two clusters
		// with '|', for example "a:2433:u:2|b:2433:u:0".
		StringBuffer buf	= new StringBuffer();

		buf.append(cluster0_IpAddress).append(":")
		.append(cluster0_portNumber).append(":")
		.append(cluster0_username).append(":")
		.append(cluster0_state).append("|")
		.append(cluster1_IpAddress).append(":")
		.append(cluster1_portNumber).append(":")
		.append(cluster1_username).append(":")
		.append(cluster1_state);

		return buf.toString();
	}

	/* (non-Javadoc)
	 * @see com.ibm.csm.common.hw.base.ServerConfig#buildJSONMap()
	 */
	@Override
	public Map<String, Object> buildJSONMap() {
		// Adds keys to the parent's map, so a key the parent already wrote, such as "ip", is
		// replaced here; "ip" holds the joined "cluster0:cluster1" config name, not one address.
		Map<String, Object> tempMap = super.buildJSONMap();
		tempMap.put("deviceid", getDeviceElementID());
		tempMap.put("devicetype", "DS8000");
		tempMap.put("ip", this.getServerConfigName() );
		tempMap.put("conectiontype", "Direct");
		// The state shown is the combined state from getOverAllConnectionState, not either
		// cluster's own state.
		tempMap.put("localstate", getStateString(this.getServerState()));
		return tempMap;
	}	
}
