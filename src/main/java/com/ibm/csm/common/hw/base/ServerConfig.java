/*
 * Holds the identity of one configured connection, fixed at construction, plus a mutable device
 * element ID and feature set. The state stays a raw int. getStatus passes it through the
 * overridable getStateString, while getState always gives plain decimal. toString and buildJSONMap
 * render the fixed fields for display and JSON.
 */
package com.ibm.csm.common.hw.base;

import com.ibm.csm.common.Element;
import com.ibm.csm.common.SiteLocation;

import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * One storage connection as configured on the server: the config name (an address, or addresses
 * joined by ':'), the name of the device it reaches, its connection state and site.
 */
public abstract class ServerConfig implements Serializable
{
	private static final long serialVersionUID = 1L;

	private final String serverConfigName;
	private final String deviceName;
	private final int serverState;
	private final String manufacturer;
	private final SiteLocation siteLocation;
	private String deviceElementID;
	/**
	 * Starts empty, and getFeatures returns this live set, so adding to it changes what
	 * containsFeature reports.
	 */
	private final Set<String> features = new HashSet<String>();

	protected ServerConfig(String serverConfigName, String deviceName, int serverState, SiteLocation site)
	{
		// The shorter constructor takes its manufacturer from Element.DEFAULT_MANUFACTURER.
		this(serverConfigName, deviceName, serverState, getDefaultManufacturer(), site);
	}

	protected ServerConfig(String serverConfigName, String deviceName, int serverState, String manufacturer, SiteLocation site)
	{
		this.serverConfigName = serverConfigName;
		this.deviceName = deviceName;
		this.serverState = serverState;
		this.manufacturer = manufacturer;
		this.siteLocation = site;
	}

	public static String getDefaultManufacturer()
	{
		return Element.DEFAULT_MANUFACTURER;
	}

	public String getServerConfigName()
	{
		return serverConfigName;
	}

	public String getDeviceName()
	{
		return deviceName;
	}

	public int getServerState()
	{
		return serverState;
	}

	public String getManufacturer()
	{
		return manufacturer;
	}

	public SiteLocation getSiteLocation()
	{
		return siteLocation;
	}

	public String getDeviceElementID()
	{
		return deviceElementID;
	}

	public void setDeviceElementID(String deviceElementID)
	{
		this.deviceElementID = deviceElementID;
	}

	/** @return what the subclass adds to toString() */
	protected abstract String getExtraToStringInfo();

	/** The display text of a connection state code; the codes have no names here. */
	public String getStateString(int state)
	{
		// Subclasses may override this; by default state 3 gives "3".
		return String.valueOf(state);
	}

	public String getStatus()
	{
		return getStateString(getServerState());
	}

	public String getState()
	{
		return String.valueOf(getServerState());
	}

	public boolean containsFeature(String feature)
	{
		return features.contains(feature);
	}

	public Set<String> getFeatures()
	{
		return features;
	}

	public String toString()
	{
		// Format is name:device:state:site|extra, with a null site printed as "null", for example
		// "a:b:1:null|x".
		return serverConfigName + ":" + deviceName + ":" + serverState + ":"
				+ (siteLocation == null ? null : siteLocation.getSiteLocationName()) + "|" + getExtraToStringInfo();
	}

	public Map<String, Object> buildJSONMap()
	{
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("name", serverConfigName);
		// "ip" carries the same config name as "name".
		map.put("ip", serverConfigName);
		map.put("devicename", deviceName);
		map.put("state", serverState);
		// The device element ID and features are not part of the map.
		map.put("location", siteLocation == null ? null : siteLocation.getSiteLocationName());
		map.put("manufacturer", manufacturer);
		return map;
	}
}
