/*
 * Client-side SVC hardware manager that answers queryHardwareMapping with a REST list request
 * rather than a command parcel. It builds a RestList of StorageDevice on the connection's Runner,
 * points it at the storagedevices resource filtered by type SVC, and attaches an anonymous
 * ListTranslator. That translator turns the returned devices into one SVCServerConfigResults, or
 * turns an error Result into a result carrying its message ID and inserts. The other methods in
 * this class throw UnsupportedOperationException to the caller. Construction also hands the
 * connection and SVCMgrInterface.class to RestHardwareMgrImpl.
 */
package com.ibm.csm.client.rest;

import com.ibm.csm.client.CSMClientException;
import com.ibm.csm.client.rest.ops.ListTranslator;
import com.ibm.csm.client.rest.ops.RestList;
import com.ibm.csm.client.rest.ops.RestOp;
import com.ibm.csm.common.CSMException;
import com.ibm.csm.common.SiteLocation;
import com.ibm.csm.common.hw.base.ConsistencyGroup;
import com.ibm.csm.common.hw.base.svc.CGFlags;
import com.ibm.csm.common.hw.base.svc.FCCGFlags;
import com.ibm.csm.common.hw.base.svc.FCFlags;
import com.ibm.csm.common.hw.base.svc.PathFlags;
import com.ibm.csm.common.hw.base.svc.RemoteCopyCGFlags;
import com.ibm.csm.common.hw.base.svc.RemoteCopyFlags;
import com.ibm.csm.common.hw.base.svc.SVCContinuousRelationship;
import com.ibm.csm.common.hw.base.svc.SVCFCConsistencyGroup;
import com.ibm.csm.common.hw.base.svc.SVCPITRelationship;
import com.ibm.csm.common.hw.base.svc.SVCPathIdentification;
import com.ibm.csm.common.hw.base.svc.SVCRemoteCopyConsistencyGroup;
import com.ibm.csm.common.hw.base.svc.SVCServerConfig;
import com.ibm.csm.common.hw.base.svc.SVCSyncConsistencyGroup;
import com.ibm.csm.common.hw.base.svc.SVCVolumeIdentification;
import com.ibm.csm.common.hw.base.svc.SyncCGFlags;
import com.ibm.csm.common.hw.base.svc.SyncFlags;
import com.ibm.csm.common.hw.results.CommandResult;
import com.ibm.csm.common.hw.results.GenericPathStateResult;
import com.ibm.csm.common.hw.results.QueryConsistencyGroupResult;
import com.ibm.csm.common.hw.results.RelationshipResult;
import com.ibm.csm.common.hw.results.ServerMappingResult;
import com.ibm.csm.common.hw.results.svc.SVCHostMappingResult;
import com.ibm.csm.common.hw.results.svc.SVCHostQueryResult;
import com.ibm.csm.common.hw.results.svc.SVCPathQueryResult;
import com.ibm.csm.common.hw.results.svc.SVCServerConfigResults;
import com.ibm.csm.common.hw.results.svc.SVCStoragePoolResult;
import com.ibm.csm.common.iface.SVCMgrInterface;
import com.ibm.csm.common.results.CmdResult;
import com.ibm.replication.rest.Runner;
import com.ibm.replication.rest.results.Connection;
import com.ibm.replication.rest.results.Result;
import com.ibm.replication.rest.results.StorageDevice;

import java.util.ArrayList;
import java.util.List;

final class RestSVCClientMgrImpl extends RestHardwareMgrImpl implements SVCMgrInterface {

    /**
     * Same connection that is passed to the superclass, also kept in this class.
     */
    private final CSMRestClient rmconn;
    /**
     * Read from rmconn once in the constructor and passed to each RestList that
     * queryHardwareMapping builds.
     */
    private final Runner runner;

    public RestSVCClientMgrImpl(CSMRestClient rmconn) {
        super(rmconn, SVCMgrInterface.class);
        this.rmconn = rmconn;
        this.runner = rmconn.getRunner();
    }

    @Override
    public GenericPathStateResult queryAllGenericPaths()
            throws CSMClientException {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public ServerMappingResult addHardwareMapping(String[] deviceParms)
            throws CSMClientException {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public ServerMappingResult updateHardwareMapping(String[] deviceParms)
            throws CSMClientException {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public ServerMappingResult removeHardwareMapping(String serverLocation)
            throws CSMClientException {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public CommandResult fcCGroupCommand(FCCGFlags flags,
            SVCFCConsistencyGroup cGroup, SVCPITRelationship relationship)
            throws CSMClientException {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public CommandResult syncCopyCGroupCommand(SyncCGFlags flags, SVCSyncConsistencyGroup cGroup, SVCContinuousRelationship relationship) throws CSMClientException {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public CommandResult remoteCopyConsistencyGroupCommand(RemoteCopyCGFlags flags, SVCRemoteCopyConsistencyGroup group, SVCContinuousRelationship relationship) throws CSMClientException {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public QueryConsistencyGroupResult queryConsistencyGroup(ConsistencyGroup consistencyGroup) throws CSMClientException {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public QueryConsistencyGroupResult queryConsistencyGroup(CGFlags flags, ConsistencyGroup consistencyGroup) throws CSMClientException {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public CommandResult fcCommand(FCFlags flags, SVCVolumeIdentification[] sourceVolume, SVCVolumeIdentification[] targetVolume) throws CSMClientException {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public SVCServerConfigResults queryHardwareMapping() throws CSMClientException {
        // Maps the REST response to SVCServerConfigResults: translate handles a device list, and
        // translateError handles a failure Result.
        ListTranslator<StorageDevice, SVCServerConfigResults> trans = 
        new ListTranslator< StorageDevice, SVCServerConfigResults >() {
            @Override
            public SVCServerConfigResults translate(List<StorageDevice> input) {
                // Holds one entry per connection, not per device, so its size can differ from the
                // number of devices in input.
                List<SVCServerConfig> configs = new ArrayList<>();
                
                // Example: device A with connections c1 and c2 plus device B with c3 gives three
                // configs, A/c1, A/c2 and B/c3, each carrying its own device's serial, ID, type
                // and site; a device with an empty connection list adds nothing.
                for (StorageDevice device : input) {
                    // The device serial becomes the config's device name, and the device ID
                    // becomes its single cluster element ID below.
                    String deviceName = device.getSerial();
                    String deviceElementID = device.getDeviceID();
                    String svcType = device.getSystemType();
                    // Stays null when the device has no location, so every config for that device
                    // gets a null site; otherwise the location ID and location are paired.
                    SiteLocation siteLocation = null;
                    if (device.getLocation() != null) {
                        siteLocation = new SiteLocation(device.getLocationID(), device.getLocation());
                    }
                    for (Connection conn : device.getConnections()) {
                        // Every config is built with server state -1; no state is read from the
                        // REST response.
                        int serverState = -1;
                        // The connection's connectionid field is read directly and used as the
                        // server location.
                        String serverLocation = conn.connectionid;
                        // User name and port are copied from the connection unchanged.
                        String username = conn.getUser();
                        int portNumber = conn.getPort();
                        // A fresh one-element array is made per connection, so no two configs
                        // share the same array.
                        String[] clusterElementIDs = { deviceElementID };
                        // Arguments are, in order, device name, server location, state, user,
                        // port, site, element IDs and system type; the trailing argument is null
                        // for every config.
                        SVCServerConfig svcConfig = new SVCServerConfig(deviceName, serverLocation, serverState, username, portNumber, siteLocation, clusterElementIDs, svcType, null);
                        configs.add(svcConfig);
                    }
                }
                
                // An empty input yields an empty array, not null, and an insert of "0".
                SVCServerConfig[] configsArray = configs.toArray(new SVCServerConfig[configs.size()]);
                SVCServerConfigResults result = new SVCServerConfigResults(configsArray);
                // The message key is fixed on success; its only insert is the number of configs,
                // which for the three-config example above is "3".
                result.setMsgKey("IWNH1610I");
                result.setInserts(new String[] {Integer.toString(configs.size()) });
                return result;
            }

            @Override
            public SVCServerConfigResults translateError(Result result) {
                // Builds the result from the Result's message ID and inserts alone; no device data
                // is involved.
                return new SVCServerConfigResults(result.getMessageID(), result.getInserts());
            }
        };

        // A new RestOp is built on every call, so no request settings carry over between queries.
        RestOp<StorageDevice, SVCServerConfigResults> cmd = new RestList<> (StorageDevice.class, runner);
        // Targets the storagedevices resource, with a request parameter named type set to SVC.
        cmd.urlModifier("storagedevices");
        cmd.addParm("type", "SVC");
        cmd.listTranslator(trans);
        // Sends the request and returns its result; the URL, parameter and translator are all set
        // before this call.
        return cmd.run();
    }

    @Override
    public SVCServerConfigResults queryHardwareMapping(boolean includeHaInfo) throws CSMClientException {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public RelationshipResult queryRelationships(SVCVolumeIdentification[] sourceVolumes, SVCVolumeIdentification[] targetVolumes) throws CSMClientException {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public SVCPathQueryResult queryPaths(SVCPathIdentification[] thePaths) throws CSMClientException {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public CommandResult syncCopyCommand(SyncFlags flags, SVCVolumeIdentification[] sourceVolume, SVCVolumeIdentification[] targetVolume) throws CSMClientException {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    public CommandResult remoteCopyCommand(RemoteCopyFlags flags, SVCVolumeIdentification[] sourceVolume, SVCVolumeIdentification[] targetVolume) throws CSMClientException {
        throw new UnsupportedOperationException("Not yet implemented");
    }
    
    @Override
    public CommandResult pathCommand(PathFlags flags, SVCPathIdentification thePath) throws CSMClientException {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public CmdResult updateVolumeInformation(List<String> volumeIds) throws CSMClientException {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public SVCStoragePoolResult queryStoragePools(String clusterName) throws CSMException {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public SVCHostQueryResult queryHosts(String clusterName) throws CSMException {
         throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public SVCHostMappingResult createHostMapping(String systemName, String[] volumes, String hostname, String scsi, boolean force, boolean isHostCluster) throws CSMClientException {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public SVCHostMappingResult deleteHostMapping(String systemName, String[] volumes, String hostname, boolean isHostCluster) throws CSMClientException {
        throw new UnsupportedOperationException("Not yet implemented");
    }
}
