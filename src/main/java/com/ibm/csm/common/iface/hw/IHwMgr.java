/*
 * Each refresh and mapping operation returns a ServerMappingResult and may throw CSMException.
 * Refresh operations come in plain and Synchronous forms, keyed by server location, box name or a
 * StorageSystem. Mappings are added or updated from either a Connection or a String array.
 */
package com.ibm.csm.common.iface.hw;

import com.ibm.csm.common.CSMException;
import com.ibm.csm.common.hw.results.GenericPathStateResult;
import com.ibm.csm.common.hw.results.ServerMappingResult;
import com.ibm.csm.common.results.CmdResult;
import com.ibm.replication.hw.StorageSystem;
import com.ibm.replication.hw.conn.Connection;

import java.util.List;

/**
 * This interface defines the hardware configuration commands that every device manager
 * (ESS, SVC, XIV) provides. The method names are the server's command names.
 */
public interface IHwMgr {

	public ServerMappingResult refreshHardwareConfig(String serverLocation) throws CSMException;

	public ServerMappingResult refreshHardwareConfigSynchronous(String serverLocation) throws CSMException;

	public ServerMappingResult refreshStorageSystemConfig(String boxName) throws CSMException;

	public ServerMappingResult refreshStorageSystemConfigSynchronous(String boxName) throws CSMException;

	/**
	 * Same command as the overload above, but identifies the system by a StorageSystem object
	 * instead of a box name.
	 */
	public ServerMappingResult refreshStorageSystemConfigSynchronous(StorageSystem storageSystem) throws CSMException;

	public ServerMappingResult removeStorageSystem(String boxName) throws CSMException;

	public ServerMappingResult updateSiteLocationForStorageSystem(String boxName, String siteLocation) throws CSMException;

	public ServerMappingResult addHardwareMapping(Connection deviceConnection) throws CSMException;

	public ServerMappingResult updateHardwareMapping(Connection deviceConnection) throws CSMException;

	/**
	 * String-array alternative to the Connection form above.
	 */
	public ServerMappingResult addHardwareMapping(String[] deviceParms) throws CSMException;

	public ServerMappingResult updateHardwareMapping(String[] deviceParms) throws CSMException;

	public ServerMappingResult removeHardwareMapping(String serverLocation) throws CSMException;

	public GenericPathStateResult queryAllGenericPaths() throws CSMException;

	/**
	 * The only method here that returns a plain CmdResult; it takes a list of volume IDs.
	 */
	public CmdResult updateVolumeInformation(List<String> volumeIds) throws CSMException;
}
