/*
 * Adds storage-system calls, mostly keyed by an ipscAddress string, on top of seven parent
 * contracts: the shared hardware manager plus the async and sync copy, flash copy, query, session
 * command and safeguard interfaces from the ess package. The added calls cover ZOS and proxy
 * connection mapping, feature codes, state saves, write monitoring and soft fencing per lss,
 * configuration data files, CS bitmap queries and port pairing data. Every method reports failure
 * as CSMException.
 */
package com.ibm.csm.common.iface;

import com.ibm.csm.common.CSMException;
import com.ibm.csm.common.hw.results.ServerMappingResult;
import com.ibm.csm.common.hw.results.ess.QueryCSBitmapsResult;
import com.ibm.csm.common.hw.results.ess.QueryFeatureCodeResult;
import com.ibm.csm.common.iface.hw.IHwMgr;
import com.ibm.csm.common.iface.hw.ess.IAsyncPPRC;
import com.ibm.csm.common.iface.hw.ess.IFlashCopy;
import com.ibm.csm.common.iface.hw.ess.IPPRC;
import com.ibm.csm.common.iface.hw.ess.IQuery;
import com.ibm.csm.common.iface.hw.ess.ISafeGuard;
import com.ibm.csm.common.iface.hw.ess.ISessionCommands;
import com.ibm.csm.common.results.CmdResult;
import com.ibm.csm.common.results.FileDataCmdResult;
import com.ibm.csm.common.results.FileMapResult;

/**
 * An implementer must supply every method of all seven parent interfaces as well as the ones
 * declared below.
 */
public interface ESSMgrInterface extends IHwMgr, IAsyncPPRC, IFlashCopy, IPPRC, IQuery, ISessionCommands, ISafeGuard {

	public ServerMappingResult getCandidateZOSStorageSystems() throws CSMException;
	public ServerMappingResult addStorageSystemToZOS(String zosIpsc) throws CSMException;
	public ServerMappingResult removeStorageSystemFromZOS(String zosIpsc) throws CSMException;

	/**
	 * The add and remove proxy calls order their arguments differently: add takes proxyIpsc first,
	 * remove takes ipscAddress first. Since both are plain strings, swapped arguments still
	 * compile.
	 */
	public ServerMappingResult addStorageSystemToProxy(String proxyIpsc, String ipscAddress, String username) throws CSMException;
	public ServerMappingResult removeStorageSystemFromProxy(String ipscAddress, String proxyIpsc) throws CSMException;

	public ServerMappingResult removeZOSConnection(String zosIpsc) throws CSMException;

	public QueryFeatureCodeResult queryFeatureCodes(String ipscAddress) throws CSMException;

	public CmdResult createStateSave(String ipscAddress, boolean forceQuiesce) throws CSMException;
	public CmdResult createESSNIStateSave(String ipscAddress) throws CSMException;

	/**
	 * Start, stop and reset all take the same ipscAddress, lss and bay triple.
	 */
	public CmdResult startWriteMonitor(String ipscAddress, int lss, int bay) throws CSMException;
	public CmdResult stopWriteMonitor(String ipscAddress, int lss, int bay) throws CSMException;
	public CmdResult resetWriteMonitor(String ipscAddress, int lss, int bay) throws CSMException;

	/**
	 * Set and reset both take one lss value with an array of volumeIds per call.
	 */
	public CmdResult setSoftFence(String ipscAddress, int lss, int[] volumeIds) throws CSMException;
	public CmdResult resetSoftFence(String ipscAddress, int lss, int[] volumeIds) throws CSMException;

	public FileMapResult getConfigurationDataFiles(String ipscAddress) throws CSMException;

	/**
	 * In this overload, bays are passed as an explicit list. In the next, they are a bayLow to
	 * bayHigh range with extra specialness and specialFilters arguments. Both bound lss by lssLow
	 * and lssHigh and carry a timeout.
	 */
	public QueryCSBitmapsResult queryCSBitmaps(int[] idValues, String lssIdType, int lssLow, int lssHigh, int[] bayValues, int timeout) throws CSMException;
	public QueryCSBitmapsResult queryCSBitmaps(int[] idValues, String lssIdType, int lssLow, int lssHigh, int bayLow, int bayHigh, int specialness, int timeout, String specialFilters) throws CSMException;
	/**
	 * Port pairing data is read back as a FileDataCmdResult but written from a string argument
	 * named ppXml.
	 */
	public FileDataCmdResult getPortPairingCSV() throws CSMException;
	public CmdResult setPortPairingCSV(String ppXml) throws CSMException;
	
}
