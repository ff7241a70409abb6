/*
 * Describes a storage server reached through a management console. Each constructor first combines
 * the two cluster states with ESSServerConfig.getOverAllConnectionState, and the base class stores
 * the result as the server state. The object also keeps the device element ID, both raw cluster
 * states, pst capability flags and exportable-configuration flags. buildJSONMap extends the base
 * map with these for output.
 */
package com.ibm.csm.common.hw.base.ess;

import com.ibm.csm.common.SiteLocation;
import com.ibm.csm.common.hw.base.ServerConfig;

import java.util.Map;

public class HmcEssServerConfig extends ServerConfig {
	
	private static final long serialVersionUID = 1745674583400001L;
	
	private final int cluster0_state;
	private final int cluster1_state;
	private final String deviceElementID;
	private boolean pstCapable;
	private boolean pstEnabled;
	/**
	 * The two exportable-configuration flags are set independently, and neither is derived from
	 * the other.
	 */
	private final boolean isExportableConfigKnown;
	private final boolean isExportableConfigSupported;
	
	public HmcEssServerConfig(String hmcServerConfigName, 
			String deviceName, 
			String deviceElementID,
			int cluster0_state, 
			int cluster1_state,
			SiteLocation siteLocation,
			boolean pstCapable,
			boolean pstEnabled,
			boolean isExportableConfigKnown,
			boolean isExportableConfigSupported) {
		super(hmcServerConfigName, 
				deviceName, 
				ESSServerConfig.getOverAllConnectionState(cluster0_state, cluster1_state),
				siteLocation);
		
		this.deviceElementID = deviceElementID;
		this.cluster0_state = cluster0_state;
		this.cluster1_state = cluster1_state;
		this.pstCapable = pstCapable;
		this.pstEnabled = pstEnabled;
		this.isExportableConfigKnown = isExportableConfigKnown;
		this.isExportableConfigSupported = isExportableConfigSupported;
	}
	
	/**
	 * Same as the full constructor, but pstCapable and pstEnabled are both false.
	 */
	public HmcEssServerConfig(String hmcServerConfigName, 
			String deviceName, 
			String deviceElementID,
			int cluster0_state, 
			int cluster1_state,
			SiteLocation siteLocation,
			boolean isExportableConfigKnown,
			boolean isExportableConfigSupported) {
		super(hmcServerConfigName, 
				deviceName, 
				ESSServerConfig.getOverAllConnectionState(cluster0_state, cluster1_state),
				siteLocation);
		
		this.deviceElementID = deviceElementID;
		this.cluster0_state = cluster0_state;
		this.cluster1_state = cluster1_state;
		this.pstCapable = false;
		this.pstEnabled = false;
		this.isExportableConfigKnown = isExportableConfigKnown;
		this.isExportableConfigSupported = isExportableConfigSupported;
		
	}

	/**
	 * For example "ID:1:0", made of the element ID and the two cluster states.
	 */
	protected final String getExtraToStringInfo() {
		return new StringBuffer().append(deviceElementID).append(":").append(cluster0_state).append(":").append(cluster1_state).toString();
	}
	
	public final int getCluster0_state() {
		return cluster0_state;
	}
	
	public final int getCluster1_state() {
		return cluster1_state;
	}
	
	public String getDeviceElementID() {
		return deviceElementID;
	}
	
	public boolean getPstCapable() {
		return pstCapable;
	}
	
	public boolean getPstEnabled() {
		return pstEnabled;
	}
	
	public boolean isExportableConfigKnown() {
		return isExportableConfigKnown;
	}
	
	public boolean isExportableConfigSupported() {
		return isExportableConfigSupported;
	}
	
	public Map<String, Object> buildJSONMap() {
		Map<String, Object> map = super.buildJSONMap();
		map.put("deviceid", this.getDeviceElementID());
		// devicetype is always "DS8000", whatever the device, and connection type is always "HMC".
		map.put("devicetype", "DS8000");
		// Consumers read these keys exactly as spelled, so renaming one changes the JSON contract.
		map.put("conectiontype", "HMC");
		// localstate comes from the combined state of both clusters, not from either cluster
		// alone.
		map.put("localstate", this.getStateString(this.getServerState()));
		
		return map; 
	}
}
