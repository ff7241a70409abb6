package com.ibm.csm.common.iface.hw.ess;

import com.ibm.csm.common.CSMException;
import com.ibm.csm.common.hw.base.ess.ESSPathIdentification;
import com.ibm.csm.common.hw.base.ess.ESSVolumeIdentification;
import com.ibm.csm.common.hw.base.ess.SessionFlags;
import com.ibm.csm.common.hw.results.CommandResult;
import com.ibm.csm.common.hw.results.PPRCQueryVolumeResult;
import com.ibm.csm.common.hw.results.RelationshipResult;
import com.ibm.csm.common.hw.results.ess.ESSDetailsResult;
import com.ibm.csm.common.hw.results.ess.ESSPathStateResult;
import com.ibm.csm.common.hw.results.ess.ESSServerConfigResults;
import com.ibm.csm.common.hw.results.ess.QueryAsyncMasterStatusResultDetailed;
import com.ibm.csm.common.hw.results.ess.QueryCandidatePathsResult;
import com.ibm.csm.common.hw.results.ess.QuerySGCVolumesResult;

/**
 * This is an interface which defines all of the query commands supported for a
 * DSS 900 series device. This is a subset of all of the commands sent to
 * devices. This subset contains only queries (more or less).
 */
public interface IQuery {
	/**
	 * This wrapper is used to query the ESS details.
	 * 
	 * @param macNum
	 * @return
	 */
	public ESSDetailsResult queryEssDetails(String macNum) throws CSMException;

	/**
	 * This method will be used to send the correct query to the device to
	 * retrieve the hardware mapping for the array. We need this information so
	 * we can get the correct alias number from the correct slots based on the
	 * hardware mapping so that we can correctly group/canonicalize all of the
	 * adapters.
	 * 
	 * @return The list of adapter groups in the unit.
	 * @throws CSMException
	 */
	public ESSServerConfigResults queryHardwareMapping() throws CSMException;

	/**
	 * This method will be used to send the correct query to the device to
	 * retrieve the hardware mapping for the array. We need this information so
	 * we can get the correct alias number from the correct slots based on the
	 * hardware mapping so that we can correctly group/canonicalize all of the
	 * adapters.
	 * 
	 * @param ignoreCache
	 *            Whether or not to ignore the cached value and force a new
	 *            query to occur.
	 * @return The list of adapter groups in the unit.
	 * @throws CSMException
	 */
	public ESSServerConfigResults queryHardwareMapping(boolean ignoreCache) throws CSMException;

	/**
	 * This queryFcRelationships method doesn't require a targetSerialNumber to
	 * be specified. If you don't know the targetSerialNumber, just pass in the
	 * String deviceName in this parameter.
	 * 
	 * @param serialNumber
	 * @param srcLssID
	 * @param srcVolumeID
	 * @param dstLssID
	 * @param dstVolumeID
	 * @return
	 * @throws CSMException
	 */
	public RelationshipResult queryFCRelationships(String serialNumber, int srcLssID, int[] srcVolumeID,
			int dstLssID, int[] dstVolumeID) throws CSMException;

	/**
	 * Given a lss, volume id, and serial number, query this unit to determine
	 * what fcRelationships include the specified relationship.
	 * 
	 * @param serialNumber
	 * @param srcLssID
	 * @param srcVolumeID
	 * @param dstLssID
	 * @param dstVolumeID
	 * @param srcId
	 * @param serNum
	 * @return
	 * @throws CSMException
	 */
	public RelationshipResult queryFCRelationships(String serialNumber, int srcLssID, int[] srcVolumeID,
			int dstLssID, int[] dstVolumeID, boolean srcId, boolean serNum) throws CSMException;

	/**
	 * Given the source and target esspaths, query the source serialNumber for
	 * any related fcCopySessions
	 * 
	 * @param serialNumber
	 * @param sources
	 * @param targets
	 * @return CommandResult
	 * @throws CSMException
	 */
	public RelationshipResult queryFCRelationships(String serialNumber, ESSVolumeIdentification[] sources,
			ESSVolumeIdentification[] targets) throws CSMException;

	/**
	 * Given a lss, volume id, and serial number, query this unit to determine
	 * what pprcRelationships include the specified relationship.
	 * 
	 * @param sourceSerialNumber
	 * @param sourceLssID
	 * @param sourceLss2ID
	 * @param sourceVolumeID
	 * @param targetSerialNumber
	 * @param targetLssID
	 * @param targetLss2ID
	 * @param targetVolumeID
	 * @return
	 * @throws CSMException
	 */
	public RelationshipResult queryPPRCRelationships(String sourceSerialNumber, int sourceLssID, int sourceLss2ID,
			int[] sourceVolumeID, String targetSerialNumber, int targetLssID, int targetLss2ID, int[] targetVolumeID)
			throws CSMException;

	/**
	 * Given a lss, volume id, and serial number, query this unit to determine
	 * what pprcRelationships include the specified relationship.
	 * 
	 * A refresh of the cache can be forced.
	 * 
	 * @param bRefresh
	 * @param sourceSerialNumber
	 * @param sourceLssID
	 * @param sourceVolumeID
	 * @param sourceFormatID
	 * @return OperationResult
	 * @throws CSMException
	 */
	public PPRCQueryVolumeResult queryPPRCRelationships(boolean bRefresh, String sourceSerialNumber, int sourceLssID,
			int sourceVolumeID, int[] sourceFormatID) throws CSMException;

	/**
	 * Given the source and target esspaths, query the source serialNumber for
	 * any related pprcCopySessions. The result is returned in an Operation
	 * Result.
	 * 
	 * @param serialNumber
	 * @param sources
	 * @param targets
	 * @return RealtionshipResult
	 * @throws CSMException
	 */
	public RelationshipResult queryPPRCRelationships(String serialNumber, ESSVolumeIdentification[] sources,
			ESSVolumeIdentification[] targets) throws CSMException;

	/**
	 * Given the source and target esspaths, query the source serialNumber for
	 * any related pprcCopySessions. The result is return in an Operation
	 * Result.
	 * 
	 * @param serialNumber
	 * @param sources
	 * @param targets
	 * @param includeAll
	 *            whether to include Primary/Secondary information, start/stop
	 *            suspend information etc
	 * @return RelationshipResult
	 * @throws CSMException
	 */
	public RelationshipResult queryPPRCRelationships(String serialNumber, ESSVolumeIdentification[] sources,
			ESSVolumeIdentification[] targets, boolean includeAll) throws CSMException;

	/**
	 * Returns the ESSPathStateResult.
	 * 
	 * @param path
	 * @return
	 */
	public ESSPathStateResult queryPathState(ESSPathIdentification path) throws CSMException;

	/**
	 * Checks for the single path condition for the specified device
	 * 
	 * @param deviceId
	 * @throws CSMException
	 */
	public void checkForSinglePathCondition(String deviceId) throws CSMException;

	/**
	 * Refreshes the path configuration for the specified device
	 * 
	 * @param deviceId
	 * @throws CSMException
	 */
	public void refreshPathConfiguration(String deviceId) throws CSMException;

	/**
	 * This method will be used to send the correct query to the device to
	 * poll all of the host paths of a device.
	 * 
	 * @return The list of host paths in the unit.
	 * @throws CSMException
	 */
	public ESSPathStateResult queryAllPaths(String macNum) throws CSMException;

	/**
	 * This method will be used to send the correct query to the device to poll
	 * all of the paths associated with a lss.
	 * 
	 * @param sourceSerialNumber
	 * @param sourceLssID
	 * @return
	 * @throws CSMException
	 */
	public ESSPathStateResult queryAllPaths(String sourceSerialNumber, int sourceLssID) throws CSMException;

	/**
	 * 
	 * @param instructString
	 * @param macNumber
	 * @param lssId
	 * @param maxPaths
	 * @param losslessPaths
	 * @param extentPoolId
	 * @param sourcePortA
	 * @param sourcePortB
	 * @param targetMacNumber
	 * @return
	 * @throws CSMException
	 */
	public QueryCandidatePathsResult queryCandidatePaths(int instructString, String macNumber, int lssId,
			int maxPaths, String losslessPaths, String extentPoolId, int sourcePortA, int sourcePortB,
			String targetMacNumber) throws CSMException;

	/**
	 * 
	 * @param instructString
	 * @param macNumber
	 * @param targetMacNumber
	 * @return
	 * @throws CSMException
	 */
	public QueryCandidatePathsResult queryCandidatePaths(int instructString, String macNumber,
			String targetMacNumber) throws CSMException;

	/**
	 * 
	 * @param flags
	 * @param cuu
	 * @param serialNum
	 * @param lss2Id
	 * @param maxSessions
	 * @return
	 * @throws CSMException
	 */
	public QueryAsyncMasterStatusResultDetailed queryAsyncMasterStatus(SessionFlags flags, int cuu,
			String serialNum, int lss2Id, int maxSessions) throws CSMException;

	/**
	 * Given a lss, volume id, and serial number, query this unit to determine
	 * what pprcRelationships include the specified relationship.
	 * 
	 * A refresh of the cache can be forced.
	 * 
	 * @param bRefresh
	 * @param sourceSerialNumber
	 * @param sourceLssID
	 * @param sourceLss2ID
	 * @param sourceVolumeID
	 * @param targetSerialNumber
	 * @param targetLssID
	 * @param targetLss2ID
	 * @param targetVolumeID
	 * @return OperationResult
	 * @throws CSMException
	 */
	public RelationshipResult queryPPRCRelationships(boolean bRefresh, String sourceSerialNumber, int sourceLssID,
			int sourceLss2ID, int[] sourceVolumeID, String targetSerialNumber, int targetLssID, int targetLss2ID,
			int[] targetVolumeID) throws CSMException;

	/**
	 * Overload of the method above. This will check the cache first.
	 * 
	 * @param sourceSerialNumber
	 * @param sourceLssID
	 * @param sourceVolumeID
	 * @param srcId
	 * @return
	 * @throws CSMException
	 */
	public PPRCQueryVolumeResult queryPPRCRelationships(String sourceSerialNumber, int sourceLssID, int sourceVolumeID,
			int[] srcId) throws CSMException;

	/**
	 * 
	 * @param serialNumber
	 * @param lssId
	 * @param sourceVolumeID
	 * @return
	 * @throws CSMException
	 */
	public QuerySGCVolumesResult querySGCVolumes(String serialNumber, int lssId, int[] sourceVolumeID)
			throws CSMException;

	/**
	 * Query for SGC Volumes by LSS - the lss in this case may not be the same
	 * as the LSS sent.
	 * 
	 * @param serialNumber
	 * @param lss
	 * @param volumes
	 * @return
	 * @throws CSMException
	 */
	public QuerySGCVolumesResult querySGCVolumesByLSS(String serialNumber, int lss, int[] volumes) throws CSMException;

	/**
	 * 
	 * @param deviceName
	 * @param cuu
	 *            cuu to send to
	 * @param sourceVolumeID
	 *            volumes to be queried for (non-sequential volumes may be
	 *            queried for)
	 * @return
	 * @throws CSMException
	 */
	public CommandResult prepQuerySGCVolumesCommand(String deviceName, int cuu, int[] sourceVolumeID)
			throws CSMException;
}
