package com.ibm.csm.common.iface;

import com.ibm.csm.common.CSMException;
import com.ibm.csm.common.hw.results.ServerMappingResult;
import com.ibm.csm.common.hw.results.xiv.XIVQueryTimeResult;
import com.ibm.csm.common.iface.hw.IHwMgr;
import com.ibm.replication.hw.StorageSystem;

import java.net.InetSocketAddress;
import java.util.Collection;

/**
 * This interface defines XIV specific features provided by the Replicator
 * subsystem.
 */
public interface XIVMgrInterface extends IHwMgr {

	/**
	 * Adds the hostname mapping to the device identified by the device id.
	 * 
	 * @param deviceId
	 * @param hostname
	 * @param ipAddress
	 */
	public ServerMappingResult addHardwareMapping(String deviceId, String hostname, InetSocketAddress ipAddress)
			throws CSMException;

	/**
	 * Adds the hostname mapping to the device identified by the device id.
	 * 
	 * @param deviceId
	 * @param hostname
	 * @param nodeId
	 * @return
	 * @throws CSMException
	 */
	public ServerMappingResult addHardwareMapping(String deviceId, String hostname, String nodeId) throws CSMException;

	/**
	 * This method will be called to make a request on the server side for a
	 * collection of XIV storage systems and return the results to the caller.
	 * 
	 * @return
	 */
	public Collection<StorageSystem> getStorageSystems() throws CSMException;

	/**
	 * This method will be called to make a request on the server side for a
	 * collection of XIV storage systems (containing information about any
	 * configured remote targets) and return the results to the caller.
	 * 
	 * @return
	 */
	public Collection<StorageSystem> getStorageSystemsWithRemoteInfo() throws CSMException;

	/**
	 * Queries the device to see what the current time is.
	 * 
	 * @param deviceId
	 * @return
	 */
	public XIVQueryTimeResult queryTime(String deviceId) throws CSMException;
}
