package com.ibm.csm.common.iface;

import com.ibm.csm.common.CSMException;
import com.ibm.csm.common.HAServerInfo;
import com.ibm.csm.common.communication.HAOverviewListener;
import com.ibm.csm.common.results.CheckCmdResult;
import com.ibm.csm.common.results.CmdResult;
import com.ibm.csm.common.results.RMCmdResult;
import com.ibm.csm.common.results.query.HAStatusResult;

/**
 * Interface to be implemented for managing Highly Available functionality within a CSM Master Console.
 */
public interface HAMgrInterface {

	/**
	 * Maps a standby server's IP address as the master console to replicate to
	 * 
	 * @param ipAddress the standby server's IP address
	 * @param user username used to query standby server
	 * @param password password used to query standby server
	 * @return CmdResult of the connection
	 * @throws CSMException
	 */
	public CmdResult setStandbyServer(String ipAddress, String user, String password) throws CSMException;
	
	/**
	 * Maps a standby server's IP address as the master console to replicate to
	 * @return CmdResult of this operation
	 * @throws CSMException
	 */
	public CmdResult setStandbyServer(String ipAddress, String user, String password, String port) throws CSMException;
	
	
	/**
	 * Overloads drop trailing arguments; the shorter forms leave the bundle path and the overwrite
	 * choice to the implementation.
	 */
	public CmdResult setServerAsStandby(String host, String csmBundleFileSystemPath, boolean overwrite) throws CSMException;
	public CmdResult setServerAsStandby(String host, String csmBundleFileSystemPath) throws CSMException;
	public CmdResult setServerAsStandby(String host) throws CSMException;
	
	public CmdResult removeHaServer(HAServerInfo serverInfo) throws CSMException;
	
	public RMCmdResult reconnect() throws CSMException;
	
	public CmdResult haTakeover() throws CSMException;
	
	public HAStatusResult getHAStatus() throws CSMException;
	
	/**
	 * Asks whether an HA command may run now, without running it.
	 */
	public CheckCmdResult checkCommand(String command) throws CSMException;
	
	/**
	 * Listener registration is paired; pass the same instance to remove it.
	 */
	public void addHaOverviewListener(HAOverviewListener listener) throws CSMException;
	public void removeHaOverviewListener(HAOverviewListener listener) throws CSMException;
		
}
