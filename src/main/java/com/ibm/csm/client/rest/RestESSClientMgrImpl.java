/*
 * Lists the storage systems known to the CSM REST API and turns them into ESS server configuration
 * results for callers of ESSMgrInterface. The constructor keeps the REST runner from the client
 * connection. queryHardwareMapping builds a RestList on that runner, points it at the
 * storagedevices resource filtered by type, and hands it an anonymous ListTranslator. The
 * translator turns each StorageDevice connection into one ESSServerConfig, or turns an error
 * Result into an error-carrying ESSServerConfigResults. The runner is the only state shared
 * between the constructor and the query.
 */
package com.ibm.csm.client.rest;

import com.ibm.csm.client.CSMClientException;
import com.ibm.csm.client.rest.ops.ListTranslator;
import com.ibm.csm.client.rest.ops.RestList;
import com.ibm.csm.client.rest.ops.RestOp;
import com.ibm.csm.common.CSMException;
import com.ibm.csm.common.SiteLocation;
import com.ibm.csm.common.hw.base.ServerConfig;
import com.ibm.csm.common.hw.base.ess.AsyncPPRCControlPaths;
import com.ibm.csm.common.hw.base.ess.ESSPathIdentification;
import com.ibm.csm.common.hw.base.ess.ESSServerConfig;
import com.ibm.csm.common.hw.base.ess.ESSVolumeIdentification;
import com.ibm.csm.common.hw.base.ess.FCFlags;
import com.ibm.csm.common.hw.base.ess.FreezeThawFlags;
import com.ibm.csm.common.hw.base.ess.ManageAsyncPPRCFlags;
import com.ibm.csm.common.hw.base.ess.ManageSessionFlags;
import com.ibm.csm.common.hw.base.ess.ManageSessionMemberFlags;
import com.ibm.csm.common.hw.base.ess.PPRCFlags;
import com.ibm.csm.common.hw.base.ess.PPRCSetCharacteristicsFlags;
import com.ibm.csm.common.hw.base.ess.PathFlags;
import com.ibm.csm.common.hw.base.ess.SGCFlags;
import com.ibm.csm.common.hw.base.ess.SessionFlags;
import com.ibm.csm.common.hw.results.CommandResult;
import com.ibm.csm.common.hw.results.GenericPathStateResult;
import com.ibm.csm.common.hw.results.PPRCQueryVolumeResult;
import com.ibm.csm.common.hw.results.RelationshipResult;
import com.ibm.csm.common.hw.results.ServerMappingResult;
import com.ibm.csm.common.hw.results.ess.ESSDetailsResult;
import com.ibm.csm.common.hw.results.ess.ESSPathStateResult;
import com.ibm.csm.common.hw.results.ess.ESSServerConfigResults;
import com.ibm.csm.common.hw.results.ess.QueryAsyncMasterStatusResultDetailed;
import com.ibm.csm.common.hw.results.ess.QueryAsyncPPRCStatusResult;
import com.ibm.csm.common.hw.results.ess.QueryCSBitmapsResult;
import com.ibm.csm.common.hw.results.ess.QueryCandidatePathsResult;
import com.ibm.csm.common.hw.results.ess.QueryFeatureCodeResult;
import com.ibm.csm.common.hw.results.ess.QuerySGCVolumesResult;
import com.ibm.csm.common.hw.results.ess.QueryXDCIncrementStatusResult;
import com.ibm.csm.common.hw.results.ess.QueryXDCOutOfSyncStatusResult;
import com.ibm.csm.common.hw.results.ess.QueryXDCSessionsAndDevicesResult;
import com.ibm.csm.common.iface.ESSMgrInterface;
import com.ibm.csm.common.results.CmdResult;
import com.ibm.csm.common.results.FileDataCmdResult;
import com.ibm.csm.common.results.FileMapResult;
import com.ibm.ess.api.client.CCWBuffer;
import com.ibm.replication.rest.Runner;
import com.ibm.replication.rest.results.Connection;
import com.ibm.replication.rest.results.Result;
import com.ibm.replication.rest.results.StorageDevice;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * ESS operations exposed by the CSM REST API.
 */
final class RestESSClientMgrImpl extends RestHardwareMgrImpl implements ESSMgrInterface {
    
    /**
     * Runner taken from the client connection once, at construction; the list operation built in
     * queryHardwareMapping is handed this stored reference instead of asking the client again.
     */
    private final Runner runner;
    
    /**
     * Passes the connection and the ESSMgrInterface class up to the base hardware manager, then
     * caches the connection's runner so each REST list call can be built without going back
     * through the client.
     */
    RestESSClientMgrImpl(final CSMRestClient rmconn) {
        super(rmconn, ESSMgrInterface.class);
        this.runner = rmconn.getRunner();
    }

    @Override
    public ServerMappingResult addHardwareMapping(String[] deviceParms) throws CSMClientException {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public CommandResult fcCommand(FCFlags flags, String boxName, int sourceLogicalSubsystem, int[] sourceVolumeID,
            int targetLogicalSubsystem, int[] targetVolumeID) throws CSMClientException {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public CommandResult fcCommand(FCFlags flags, String boxName, int[] sourceLogicalSubsystem, int[][] sourceVolumeID,
            int[] targetLogicalSubsystem, int[][] targetVolumeID) throws CSMClientException {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public CommandResult freezeThawCommand(FreezeThawFlags flags, String sourceBoxName, int sourceLogicalSubsystem,
            int sourceSSID, String targetBoxName, int targetLogicalSubsystem, int targetSSID) throws CSMClientException {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public CommandResult freezeThawCommand(FreezeThawFlags flags, String sourceBoxName, int[] sourceLogicalSubsystem,
            int[] sourceSSID, String[] targetBoxName, int[] targetLogicalSubsystem, int[] targetSSID)
            throws CSMClientException {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public CommandResult startFreezeHeartbeat(FreezeThawFlags flags, String heartbeatName, String sourceBoxName,
            int sourceLogicalSubsystem, int sourceSSID, String targetBoxName, int targetLogicalSubsystem,
            int targetSSID) throws CSMClientException {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public CommandResult stopFreezeHeartbeat(String heartbeatName, String sourceBoxName, int sourceLogicalSubsystem,
            String targetBoxName, int targetLogicalSubsystem) throws CSMClientException {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public CommandResult manageAsyncPPRC(ManageAsyncPPRCFlags flags, int sessionNumber, String masterESS, int masterLSS,
            int masterSSID, AsyncPPRCControlPaths controlPath, int consistencyGroupInterval, int maxXDCCoordinationTime,
            int maxConsistencyGroupDrain) throws CSMClientException {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public CommandResult manageSession(ManageSessionFlags flags, int sessionNumber, String essName, int lssNumber,
            int ssid) throws CSMClientException {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public CommandResult manageSessionMember(ManageSessionMemberFlags flags, int sessionNumber, String essName,
            int lssNumber, int ssid, int[] volumeNumbers, String tgtESSName, int tgtLSSNumber, int[] tgtVolumeNumbers)
            throws CSMClientException {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public CommandResult pathCommand(PathFlags flags, ESSPathIdentification thePath) throws CSMClientException {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public CommandResult pathCommandBulk(PathFlags flags, Collection<ESSPathIdentification> thePaths)
            throws CSMClientException {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public CommandResult pathCommand(PathFlags flags, String sourceBoxName, ESSPathIdentification[] thePaths)
            throws CSMClientException {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public CommandResult pprcCommand(PPRCFlags flags, String sourceBoxName, int sourceLogicalSubsystem, int sourceSSID,
            int[] sourceVolumeID, String targetBoxName, int targetLogicalSubsystem, int targetSSID, int[] targetVolumeID)
            throws CSMClientException {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public CommandResult pprcCommand(PPRCFlags flags, String sourceBoxName, int[] sourceLogicalSubsystem,
            int[] sourceSSID, int[][] sourceVolumeID, String targetBoxName, int[] targetLogicalSubsystem,
            int[] targetSSID, int[][] targetVolumeID) throws CSMClientException {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public GenericPathStateResult queryAllGenericPaths() throws CSMClientException {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public ESSPathStateResult queryAllPaths(String sourceBoxName) throws CSMClientException {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public ESSPathStateResult queryAllPaths(String sourceBoxName, int sourceLSS) throws CSMClientException {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public QueryAsyncMasterStatusResultDetailed queryAsyncMasterStatus(SessionFlags flags, int sessionNumber,
            String masterESS, int masterLSS, int masterSSID) throws CSMClientException {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public QueryAsyncPPRCStatusResult queryAsyncPPRCStatus(SessionFlags flags, int sessionNumber, String essName,
            int lssNumber, int ssid) throws CSMClientException {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public QueryCandidatePathsResult queryCandidatePaths(int pathType, String sourceBoxName, int sourceLSS,
            int sourceSSID, String sourceWWNN, String targetBoxName, int targetLSS, int targetSSID, String targetWWNN)
            throws CSMClientException {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public ESSDetailsResult queryEssDetails(String essName) throws CSMClientException {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public QueryCandidatePathsResult queryCandidatePaths(int pathType, String sourceBoxName, String targetBoxName)
            throws CSMClientException {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public RelationshipResult queryFCRelationships(String sourceBoxName, ESSVolumeIdentification[] sourceVolumes,
            ESSVolumeIdentification[] targetVolumes) throws CSMClientException {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public RelationshipResult queryFCRelationships(String boxName, int sourceLogicalSubsystem, int[] sourceVolumeID,
            int targetLogicalSubsystem, int[] targetVolumeID) throws CSMClientException {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    /**
     * Builds a fresh translator and list operation on every call and returns whatever the
     * operation's run produces, so no results are cached between calls. A successful listing goes
     * through translate and an error Result through translateError.
     */
    @Override
    public ESSServerConfigResults queryHardwareMapping() throws CSMClientException {
        // Anonymous translator with no fields of its own; each method reads only its argument, so
        // a new instance per call carries nothing from earlier queries.
        final ListTranslator<StorageDevice, ESSServerConfigResults> trans = new ListTranslator<StorageDevice, ESSServerConfigResults>() {

            @Override
            public ESSServerConfigResults translate(final List<StorageDevice> input) {
                // Collects one entry per connection, not per device. For example, if device A has
                // two connections and device B has none, the list ends with two entries, both for
                // A, and B contributes nothing. An empty input list gives an empty array and a
                // result holding zero configs.
                final List<ServerConfig> configs = new ArrayList<>();

                for (final StorageDevice device : input) {
                    // Name and ID are read once per device and repeated in every config built from
                    // that device's connections, so configs from the same device share both
                    // values.
                    final String deviceName = device.getServerConfigDeviceName();
                    final String deviceElementID = device.getDeviceID();

                    // Stays null when the device reports no location, and that null is passed
                    // straight into each ESSServerConfig for the device. When a location is
                    // present, one SiteLocation is built from the location ID and the location and
                    // is shared by all of that device's configs.
                    SiteLocation siteLocation = null;
                    if (device.getLocation() != null) {
                        siteLocation = new SiteLocation(device.getLocationID(), device.getLocation());
                    }

                    // Each connection becomes its own config, so a device with several connections
                    // appears several times in the result, differing only in the cluster fields.
                    for (final Connection conn : device.getConnections()) {
                        // Cluster 0 address and user are read from the connection's public fields,
                        // while the port comes through getC0Port and is stored as an int.
                        final String cluster0_IpAddress = conn.c0address;
                        final int cluster0_portNumber = conn.getC0Port();
                        final String cluster0_username = conn.c0user;
                        // The state is fixed at 0 here and is not read from the connection, so
                        // every config built by this translator reports 0 for cluster 0.
                        final int cluster0_state = 0;

                        // Cluster 1 values mirror the cluster 0 reads but use the c1 fields and
                        // getC1Port.
                        final String cluster1_IpAddress = conn.c1address;
                        final int cluster1_portNumber = conn.getC1Port();
                        final String cluster1_username = conn.c1user;
                        // Fixed at 0, as for cluster 0, so both cluster states are always 0 in
                        // configs from this translator.
                        final int cluster1_state = 0;

                        // Arguments are positional: name, element ID, then address, port, user and
                        // state for cluster 0, the same four for cluster 1, and the site last.
                        // Swapping the two cluster groups would attach each cluster's address to
                        // the other cluster's slot without any compile error, since the types
                        // match.
                        final ESSServerConfig essConfig = new ESSServerConfig(deviceName, deviceElementID,
                                                                              cluster0_IpAddress, cluster0_portNumber,
                                                                              cluster0_username, cluster0_state,
                                                                              cluster1_IpAddress, cluster1_portNumber,
                                                                              cluster1_username, cluster1_state,
                                                                              siteLocation);

                        configs.add(essConfig);
                    }
                }

                // The array is sized from the list, so its order is device order followed by
                // connection order within each device, as the loops added them.
                final ServerConfig[] configsArray = configs.toArray(new ServerConfig[configs.size()]);
                return new ESSServerConfigResults(configsArray);
            }

            @Override
            public ESSServerConfigResults translateError(final Result result) {
                // The error result carries only the message ID and inserts from the REST Result
                // and holds no server configs.
                return new ESSServerConfigResults(result.getMessageID(), result.getInserts());
            }
        };

        // StorageDevice.class tells the list operation which element type to build from the
        // response; the stored runner carries out the request.
        final RestOp<StorageDevice, ESSServerConfigResults> cmd = new RestList<>(StorageDevice.class, runner);
        // Selects the storagedevices resource as the target of the listing.
        cmd.urlModifier("storagedevices");
        // Adds a type parameter with the value ESS-DS to the request, so the listing asks only for
        // devices of that type.
        cmd.addParm("type", "ESS-DS");
        // The translator is attached before run, so that run can convert the returned device list,
        // or an error Result, into an ESSServerConfigResults.
        cmd.listTranslator(trans);
        // Returns the translator's output unchanged; this method adds no processing of its own
        // after the request.
        return cmd.run();
    }

    @Override
    public ESSServerConfigResults queryHardwareMapping(boolean includeHaInfo) throws CSMClientException {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public ESSPathStateResult queryPathState(ESSPathIdentification thePath) throws CSMClientException {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public RelationshipResult queryPPRCRelationships(String sourceBoxName, ESSVolumeIdentification[] sourceVolumes,
            ESSVolumeIdentification[] targetVolumes) throws CSMClientException {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public RelationshipResult queryPPRCRelationships(String sourceBoxName, int sourceLogicalSubsystem, int sourceSSID,
            int[] sourceVolumeID, String targetBoxName, int targetLogicalSubsystem, int targetSSID, int[] targetVolumeID)
            throws CSMClientException {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public QueryXDCIncrementStatusResult queryXDCIncrementStatus(SessionFlags flags, int sessionNumber, String essName,
            int lssNumber, int ssid) throws CSMClientException {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public QueryXDCOutOfSyncStatusResult queryXDCOutOfSyncStatus(SessionFlags flags, int sessionNumber, String essName,
            int lssNumber, int ssid) throws CSMClientException {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public QueryXDCSessionsAndDevicesResult queryXDCSessionsAndDevices(SessionFlags flags, int sessionNumber,
            String essName, int lssNumber, int ssid) throws CSMClientException {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public QueryXDCSessionsAndDevicesResult queryXDCSessionsAndDevices(SessionFlags flags, String essName,
            int[] lssNumber, int[] ssid) throws CSMClientException {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public QueryCSBitmapsResult queryCSBitmaps(int[] options, String essName, int lssNumber, int ssid, int[] volIDs,
            int bitmapType) throws CSMException {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public QueryCSBitmapsResult queryCSBitmaps(int[] options, String essName, int lssNumber, int ssid, int volID,
            int bitmapType, int companionVolID, int companionLSS, String companionESSName) throws CSMException {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public ServerMappingResult removeHardwareMapping(String serverLocation) throws CSMClientException {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public ServerMappingResult updateHardwareMapping(String[] deviceParms) throws CSMClientException {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public ServerMappingResult getCandidateZOSStorageSystems() throws CSMClientException {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public ServerMappingResult addStorageSystemToZOS(String boxName) throws CSMClientException {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public ServerMappingResult removeStorageSystemFromZOS(String boxName) throws CSMClientException {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public ServerMappingResult addStorageSystemToProxy(String proxyName, String boxName, String siteLocation)
            throws CSMClientException {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public ServerMappingResult removeStorageSystemFromProxy(String proxyName, String boxName) throws CSMClientException {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public ServerMappingResult removeZOSConnection(String connectionName) throws CSMClientException {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public RelationshipResult queryPPRCRelationships(boolean issueToSource, String sourceBoxName,
            int sourceLogicalSubsystem, int sourceSSID, int[] sourceVolumeID, String targetBoxName,
            int targetLogicalSubsystem, int targetSSID, int[] targetVolumeID) throws CSMClientException {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public PPRCQueryVolumeResult queryPPRCRelationships(boolean issueToSource, String sourceBoxName,
            int sourceLogicalSubsystem, int sourceSSID, int[] sourceVolumeID) throws CSMClientException {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public PPRCQueryVolumeResult queryPPRCRelationships(String sourceBoxName, int sourceLogicalSubsystem,
            int sourceSSID, int[] sourceVolumeID) throws CSMClientException {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public QueryFeatureCodeResult queryFeatureCodes(String essName) throws CSMClientException {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public CmdResult createStateSave(String essName, boolean disruptive) throws CSMException {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public CmdResult createESSNIStateSave(String essName) throws CSMException {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    /**
     * The parameter type is written fully qualified because the simple name Connection is already
     * imported for the REST result type used in queryHardwareMapping, and the two cannot share
     * that name in this file.
     */
    @Override
    public ServerMappingResult addHardwareMapping(com.ibm.replication.hw.conn.Connection deviceConnection)
            throws CSMException {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    /**
     * Fully qualified for the same reason as in addHardwareMapping: the imported Connection is the
     * REST result class, not this device-connection type.
     */
    @Override
    public ServerMappingResult updateHardwareMapping(com.ibm.replication.hw.conn.Connection deviceConnection)
            throws CSMException {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public CmdResult updateVolumeInformation(List<String> volumeIds) throws CSMClientException {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public RelationshipResult queryFCRelationships(String boxName, int sourceLogicalSubsystem, int[] sourceVolumeID,
            int targetLogicalSubsystem, int[] targetVolumeID, boolean isFRR, boolean isSGC) throws CSMException {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public CmdResult setSoftFence(String essName, int lss, int[] volumes) throws CSMException {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public CmdResult startWriteMonitor(String essName, int lss, int volume) throws CSMException {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public CmdResult stopWriteMonitor(String essName, int lss, int volume) throws CSMException {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public CmdResult resetWriteMonitor(String essName, int lss, int volume) throws CSMException {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public CmdResult resetSoftFence(String essName, int lss, int[] volumes) throws CSMException {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public RelationshipResult queryPPRCRelationships(String sourceBoxName, ESSVolumeIdentification[] sourceVolumes,
            ESSVolumeIdentification[] targetVolumes, boolean doRetry) throws CSMException {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public FileMapResult getConfigurationDataFiles(String essName) throws CSMException {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public FileDataCmdResult getPortPairingCSV() throws CSMException {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public CmdResult setPortPairingCSV(String data) throws CSMException {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public CommandResult setCharacteristicCommand(PPRCSetCharacteristicsFlags flags, String sourceBoxName,
            int sourceLogicalSubsystem, int[] sourceVolumeID, String targetBoxName, int targetLogicalSubsystem,
            int[] targetVolumeID) throws CSMException {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public CommandResult prepFCCommand(int backupID, FCFlags flags, String boxName, int sourceLogicalSubsystem,
            int[] sourceVolumeIDs, int targetLogicalSubsystem, int[] targetVolumeIDs) throws CSMClientException {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public CommandResult invokeCheckinCommand(int backupID, CCWBuffer ccws, SGCFlags flags, String boxName,
            int sourceLogicalSubsystem, int[] sourceVolumeIDs) throws CSMClientException {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public CommandResult prepFreezeThawCommand(int backupID, FreezeThawFlags flags, String sourceBoxName,
            int sourceLogicalSubsystem, int sourceSSID) throws CSMClientException {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public CommandResult prepFreezeThawCommand(int backupID, FreezeThawFlags flags, String sourceBoxName,
            int sourceLogicalSubsystem, int sourceSSID, String targetBoxName, int targetLogicalSubsystem, int targetSSID)
            throws CSMClientException {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public CommandResult invokeFreezeThawCommand(int backupID, CCWBuffer ccws, FreezeThawFlags flags, String boxName,
            int sourceLogicalSubsystem, int sourceSSID) throws CSMClientException {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public CommandResult prepCheckinCommand(int backupID, SGCFlags flags, String boxName, int sourceLogicalSubsystem,
            int[] sourceVolumeIDs) throws CSMClientException {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public CommandResult invokeFCCommand(int backupID, CCWBuffer ccws, FCFlags flags, String boxName,
            int sourceLogicalSubsystem, int[] sourceVolumeIDs) throws CSMClientException {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public QuerySGCVolumesResult querySGCVolumes(String sourceBoxName, int sourceLogicalSubsystem, int[] sourceVolumeID)
            throws CSMClientException {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public QuerySGCVolumesResult querySGCVolumesByLSS(String sourceBoxName, int sourceLogicalSubsystem,
            int[] sourceVolumeID) throws CSMClientException {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public CommandResult sgcRecoveryCommand(int backupID, SGCFlags flags, String boxName, int sourceLogicalSubsystem,
            int[] sourceVolumeIDs, int targetLogicalSubsystem, int[] targetVolumeIDs) throws CSMException {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void checkForSinglePathCondition(String sourceBoxName) throws CSMException {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void refreshPathConfiguration(String sourceBoxName) throws CSMException {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public CommandResult[] invokeSyncPITCopyFreezeThawCommand(CCWBuffer[] ccwBuffers, String[] boxNames,
            int[] logicalSubsystems, int[][] sourceVolumeIDs, int timeout, String systemOrSysplexAssoc)
            throws CSMException {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public CommandResult prepQuerySGCVolumesCommand(String sourceBoxName, int sourceLogicalSubsystem, int[] sourceVolumeID)
            throws CSMException {
        throw new UnsupportedOperationException("Not yet implemented");
    }

}
