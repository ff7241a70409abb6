/*
 * Turns calls on the ESS manager interface into remote commands. Most methods pack a method name
 * and their arguments into a CommandParcel tagged with THE_CLASS, pairing each argument with a
 * declared class, then pass the parcel to the shared CSMJavaClient through syncCmd and return its
 * reply. The reply arrives as a general result and is cast to the type the method declares, so a
 * reply of another type fails with ClassCastException at the cast. The same client is given to the
 * HardwareMgrImpl superclass together with ESSMgrInterface.class and is also kept in rmconn for
 * these calls. Apart from that one final field the class holds no state, so within this class the
 * methods can be called in any order. One method uses a typed syncCmd overload and returns null
 * when that call raises InvocationTargetException.
 */
package com.ibm.csm.client.java;

import com.ibm.csm.client.CSMClientException;
import com.ibm.csm.common.CSMException;
import com.ibm.csm.common.communication.CommandParameter;
import com.ibm.csm.common.communication.CommandParcel;
import com.ibm.csm.common.hw.base.ess.AsyncPPRCControlPaths;
import com.ibm.csm.common.hw.base.ess.ESSPathIdentification;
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
import com.ibm.replication.hw.conn.Connection;

import java.lang.reflect.InvocationTargetException;
import java.util.Collection;
import java.util.List;

/**
 * Fulfills requests for the ESS hardware manager.
 * <p>
 *
 * This class is package local.
 */
final class ESSClientMgrImpl extends HardwareMgrImpl implements ESSMgrInterface
{
    /**
     * Client that sends the parcels built in this class. It is the same object the constructor
     * hands to the superclass, and because it is final it cannot be replaced after construction.
     */
    private final CSMJavaClient    rmconn;
    
//------------------------------------------------------------------------
// Constructor
//------------------------------------------------------------------------

    ESSClientMgrImpl(CSMJavaClient rmconn)
    {
        // Hands the client and ESSMgrInterface.class to HardwareMgrImpl first, as Java requires.
        // The subclass then keeps its own reference for the syncCmd calls made in this class.
        super(rmconn, ESSMgrInterface.class);
        this.rmconn = rmconn;
    }

//------------------------------------------------------------------------
// ESS Hardware Manager Interface implementation
//------------------------------------------------------------------------

    public ServerMappingResult addHardwareMapping(String[] deviceParms) throws CSMClientException
    {
        // Sends the device parameters as one String[] argument. The Connection overload further
        // down uses the same remote name, addHardwareMapping, so String[].class versus
        // Connection.class is the only part of the parcel that differs between the two.
        CommandParcel cmd = new CommandParcel(THE_CLASS, "addHardwareMapping", 
                new CommandParameter(String[].class, deviceParms));
        // A reply of any other type fails here with ClassCastException, while a null reply passes
        // through the cast as null. The same holds for every cast in this class.
        return (ServerMappingResult) rmconn.syncCmd(cmd);
    }

    /**
     * Single-subsystem form: one source and one target logical subsystem, each with an int[] of
     * volume IDs, plus the flags and one box name shared by both sides.
     */
    public CommandResult fcCommand(FCFlags flags, String boxName, int sourceLogicalSubsystem, int[] sourceVolumeID, int targetLogicalSubsystem, int[] targetVolumeID) throws CSMClientException
    {
        // The overloads share the name fcCommand, so only the declared classes tell them apart.
        // For example, source subsystem 1 with volumes {2,3} and target subsystem 4 with volumes
        // {5} go out as FCFlags, String, int, int[], int, int[]. The bulk form sends int[] and
        // int[][] in those slots instead.
        CommandParcel cmd = new CommandParcel(THE_CLASS, "fcCommand", 
                new CommandParameter(FCFlags.class, flags),
                new CommandParameter(String.class, boxName),
                new CommandParameter(int.class, sourceLogicalSubsystem),
                new CommandParameter(int[].class, sourceVolumeID),
                new CommandParameter(int.class, targetLogicalSubsystem),
                new CommandParameter(int[].class, targetVolumeID));
        return (CommandResult) rmconn.syncCmd(cmd);
    }

    /**
     * Bulk form. Each side has an int[] of subsystems and an int[][] of volume IDs. The arrays are
     * put in the parcel as given, with no length comparison here, so the receiver settles how
     * outer entries line up.
     */
    public CommandResult fcCommand(FCFlags flags, String boxName, int[] sourceLogicalSubsystem, int[][] sourceVolumeID, int[] targetLogicalSubsystem, int[][] targetVolumeID) throws CSMClientException
    {
        CommandParcel cmd = new CommandParcel(THE_CLASS, "fcCommand", 
                new CommandParameter(FCFlags.class, flags),
                new CommandParameter(String.class, boxName),
                new CommandParameter(int[].class, sourceLogicalSubsystem),
                new CommandParameter(int[][].class, sourceVolumeID), 
                new CommandParameter(int[].class, targetLogicalSubsystem),
                new CommandParameter(int[][].class, targetVolumeID));
        return (CommandResult) rmconn.syncCmd(cmd);
    }

    /**
     * Sends the flags, then a source box, subsystem and SSID, then a target box, subsystem and
     * SSID: seven parameters in that order, all single values.
     */
    public CommandResult freezeThawCommand(FreezeThawFlags flags, String sourceBoxName, int sourceLogicalSubsystem, int sourceSSID, String targetBoxName, int targetLogicalSubsystem, int targetSSID)
            throws CSMClientException
    {
        CommandParcel cmd = new CommandParcel(THE_CLASS, "freezeThawCommand", 
                new CommandParameter(FreezeThawFlags.class, flags),
                new CommandParameter(String.class, sourceBoxName),
                new CommandParameter(int.class, sourceLogicalSubsystem),
                new CommandParameter(int.class, sourceSSID),
                new CommandParameter(String.class, targetBoxName),
                new CommandParameter(int.class, targetLogicalSubsystem),
                new CommandParameter(int.class, targetSSID));
        return (CommandResult) rmconn.syncCmd(cmd);
    }

    /**
     * In the array form the source box stays a single String while the target boxes become a
     * String[]. Subsystems and SSIDs become int[] on both sides, and these declared classes keep
     * it apart from the single form of the same name.
     */
    public CommandResult freezeThawCommand(FreezeThawFlags flags, String sourceBoxName, int[] sourceLogicalSubsystem, int[] sourceSSID, String[] targetBoxName, int[] targetLogicalSubsystem, int[] targetSSID)
            throws CSMClientException
    {
        CommandParcel cmd = new CommandParcel(THE_CLASS, "freezeThawCommand", 
                new CommandParameter(FreezeThawFlags.class, flags),
                new CommandParameter(String.class, sourceBoxName),
                new CommandParameter(int[].class, sourceLogicalSubsystem),
                new CommandParameter(int[].class, sourceSSID),
                new CommandParameter(String[].class, targetBoxName),
                new CommandParameter(int[].class, targetLogicalSubsystem),
                new CommandParameter(int[].class, targetSSID));
        return (CommandResult) rmconn.syncCmd(cmd);
    }

    /**
     * Has the same shape as the single freezeThawCommand, with heartbeatName inserted right after
     * the flags, so the parcel carries eight parameters.
     */
    public CommandResult startFreezeHeartbeat(FreezeThawFlags flags, String heartbeatName, String sourceBoxName, int sourceLogicalSubsystem,
            int sourceSSID, String targetBoxName, int targetLogicalSubsystem, int targetSSID) throws CSMClientException
    {
        CommandParcel cmd = new CommandParcel(THE_CLASS, "startFreezeHeartbeat", 
                new CommandParameter(FreezeThawFlags.class, flags),
                new CommandParameter(String.class, heartbeatName),
                new CommandParameter(String.class, sourceBoxName),
                new CommandParameter(int.class, sourceLogicalSubsystem),
                new CommandParameter(int.class, sourceSSID),
                new CommandParameter(String.class, targetBoxName),
                new CommandParameter(int.class, targetLogicalSubsystem),
                new CommandParameter(int.class, targetSSID));        
        return (CommandResult) rmconn.syncCmd(cmd);
    }

    /**
     * Sends only the heartbeat name and the source and target box and subsystem. There are no
     * flags and no SSIDs, unlike the start call, which also sends flags and both SSIDs.
     */
    public CommandResult stopFreezeHeartbeat(String heartbeatName, String sourceBoxName, int sourceLogicalSubsystem, String targetBoxName, int targetLogicalSubsystem)
            throws CSMClientException
    {
        CommandParcel cmd = new CommandParcel(THE_CLASS, "stopFreezeHeartbeat", 
                new CommandParameter(String.class, heartbeatName),
                new CommandParameter(String.class, sourceBoxName),
                new CommandParameter(int.class, sourceLogicalSubsystem),
                new CommandParameter(String.class, targetBoxName),
                new CommandParameter(int.class, targetLogicalSubsystem));
        return (CommandResult) rmconn.syncCmd(cmd);
    }

    /**
     * Packs nine parameters: the flags, the session number, the master box with its subsystem and
     * SSID, an AsyncPPRCControlPaths object, and three int settings. The client passes
     * consistencyGroupInterval, maxXDCCoordinationTime and maxConsistencyGroupDrain through
     * without checking range or unit.
     */
    public CommandResult manageAsyncPPRC(ManageAsyncPPRCFlags flags, int sessionNumber, String masterESS, int masterLSS, int masterSSID, AsyncPPRCControlPaths controlPath, 
                                         int consistencyGroupInterval, int maxXDCCoordinationTime, int maxConsistencyGroupDrain)
            throws CSMClientException
    {
        CommandParcel cmd = new CommandParcel(THE_CLASS, "manageAsyncPPRC", 
                new CommandParameter(ManageAsyncPPRCFlags.class, flags),
                new CommandParameter(int.class,sessionNumber),
                new CommandParameter(String.class, masterESS),
                new CommandParameter(int.class, masterLSS),
                new CommandParameter(int.class, masterSSID),
                new CommandParameter(AsyncPPRCControlPaths.class, controlPath),
                new CommandParameter(int.class, consistencyGroupInterval),
                new CommandParameter(int.class, maxXDCCoordinationTime), 
                new CommandParameter(int.class, maxConsistencyGroupDrain));
        return (CommandResult) rmconn.syncCmd(cmd);
    }

    /**
     * Sends five parameters in this order: flags, session number, box name, subsystem number and
     * SSID.
     */
    public CommandResult manageSession(ManageSessionFlags flags, int sessionNumber, String essName, int lssNumber, int ssid) throws CSMClientException
    {
        CommandParcel cmd = new CommandParcel(THE_CLASS, "manageSession", 
                new CommandParameter(ManageSessionFlags.class, flags),
                new CommandParameter(int.class, sessionNumber),
                new CommandParameter(String.class, essName),
                new CommandParameter(int.class, lssNumber),
                new CommandParameter(int.class, ssid));
                
        // Returns CommandResult, as the other manage and command methods do. The query methods
        // with the same five-argument shape cast to their own result types instead.
        return (CommandResult) rmconn.syncCmd(cmd);
    }

    /**
     * Nine parameters: flags and session number, then the source box, subsystem, SSID and volume
     * numbers, then the target box, subsystem and volume numbers. The target side has no SSID
     * parameter.
     */
    public CommandResult manageSessionMember(ManageSessionMemberFlags flags, int sessionNumber, String essName, int lssNumber, int ssid, int[] volumeNumbers, String tgtESSName, int tgtLSSNumber, int[] tgtVolumeNumbers)
            throws CSMClientException
    {
        CommandParcel cmd = new CommandParcel(THE_CLASS, "manageSessionMember", 
                new CommandParameter(ManageSessionMemberFlags.class, flags),
                new CommandParameter(int.class, sessionNumber),
                new CommandParameter(String.class, essName),
                new CommandParameter(int.class, lssNumber),
                new CommandParameter(int.class, ssid),
                new CommandParameter(int[].class, volumeNumbers),
                new CommandParameter(String.class, tgtESSName),
                new CommandParameter(int.class, tgtLSSNumber),
                new CommandParameter(int[].class, tgtVolumeNumbers));
        return (CommandResult) rmconn.syncCmd(cmd);
    }

    /**
     * Single-path form. One ESSPathIdentification goes out under the name pathCommand with no box
     * name beside it.
     */
    public CommandResult pathCommand(PathFlags flags, ESSPathIdentification thePath) throws CSMClientException
    {
        CommandParcel cmd = new CommandParcel(THE_CLASS, "pathCommand", 
                new CommandParameter(PathFlags.class, flags),
                new CommandParameter(ESSPathIdentification.class, thePath));
        
        return (CommandResult) rmconn.syncCmd(cmd);
    }
    
    /**
     * Declares Collection.class rather than the runtime class of thePaths, so a List and a Set are
     * announced the same way. The distinct remote name pathCommandBulk keeps it apart from both
     * pathCommand overloads.
     */
    public CommandResult pathCommandBulk(PathFlags flags, Collection<ESSPathIdentification> thePaths) throws CSMClientException
    {
        CommandParcel cmd = new CommandParcel(THE_CLASS, "pathCommandBulk", 
                new CommandParameter(PathFlags.class, flags),
                new CommandParameter(Collection.class, thePaths));
        
        return (CommandResult) rmconn.syncCmd(cmd);
    }
    
    /**
     * Shares the name pathCommand with the single-path form. The extra String parameter and
     * ESSPathIdentification[].class are what tell the two apart in the parcel.
     */
    public CommandResult pathCommand(PathFlags flags, String sourceBoxName, ESSPathIdentification[] thePaths) throws CSMClientException
    {
        CommandParcel cmd = new CommandParcel(THE_CLASS, "pathCommand", 
                new CommandParameter(PathFlags.class, flags),
                new CommandParameter(String.class, sourceBoxName),
                new CommandParameter(ESSPathIdentification[].class, thePaths));
        
        return (CommandResult) rmconn.syncCmd(cmd);
    }
    
    /**
     * Single form with nine parameters. Each side has a box name, a subsystem, an SSID and an
     * int[] of volume IDs, and the flags come first.
     */
    public CommandResult pprcCommand(PPRCFlags flags, String sourceBoxName, int sourceLogicalSubsystem, int sourceSSID, int[] sourceVolumeID, String targetBoxName, 
            int targetLogicalSubsystem, int targetSSID, int[] targetVolumeID) throws CSMClientException
    {
        CommandParcel cmd = new CommandParcel(THE_CLASS, "pprcCommand", 
                new CommandParameter(PPRCFlags.class, flags),
                new CommandParameter(String.class, sourceBoxName),
                new CommandParameter(int.class, sourceLogicalSubsystem),
                new CommandParameter(int.class, sourceSSID),
                new CommandParameter(int[].class, sourceVolumeID),
                new CommandParameter(String.class, targetBoxName),
                new CommandParameter(int.class, targetLogicalSubsystem),
                new CommandParameter(int.class, targetSSID),
                new CommandParameter(int[].class, targetVolumeID));
        return (CommandResult) rmconn.syncCmd(cmd);
    }

    /**
     * Mirrors the single form, with int[] for subsystems and SSIDs and int[][] for volumes. The
     * source and target box names stay single Strings in both forms.
     */
    public CommandResult pprcCommand(PPRCFlags flags, String sourceBoxName, int[] sourceLogicalSubsystem, int[] sourceSSID, int[][] sourceVolumeID, String targetBoxName, 
            int[] targetLogicalSubsystem, int[] targetSSID, int[][] targetVolumeID) throws CSMClientException
    {
        CommandParcel cmd = new CommandParcel(THE_CLASS, "pprcCommand", 
                new CommandParameter(PPRCFlags.class, flags),
                new CommandParameter(String.class, sourceBoxName),
                new CommandParameter(int[].class, sourceLogicalSubsystem),
                new CommandParameter(int[].class, sourceSSID),
                new CommandParameter(int[][].class, sourceVolumeID),
                new CommandParameter(String.class, targetBoxName),
                new CommandParameter(int[].class, targetLogicalSubsystem),
                new CommandParameter(int[].class, targetSSID),
                new CommandParameter(int[][].class, targetVolumeID));
        return (CommandResult) rmconn.syncCmd(cmd);
    }
    
    /**
     * Sends no parameters, only the class tag and the method name. The reply is cast to
     * GenericPathStateResult, while the queryAllPaths forms expect ESSPathStateResult.
     */
    public GenericPathStateResult queryAllGenericPaths() throws CSMClientException
    {
        CommandParcel cmd = new CommandParcel(THE_CLASS, "queryAllGenericPaths");

        return (GenericPathStateResult) rmconn.syncCmd(cmd);
    }
    
    /**
     * Queries paths for one source box. The overload below adds a subsystem, and the presence of
     * that int parameter is what separates the two parcels.
     */
    public ESSPathStateResult queryAllPaths(String sourceBoxName) throws CSMClientException
    {
        CommandParcel cmd = new CommandParcel(THE_CLASS, "queryAllPaths", 
                new CommandParameter(String.class, sourceBoxName));

        return (ESSPathStateResult) rmconn.syncCmd(cmd);
    }
    
    /**
     * Narrows the same query to one source subsystem by adding an int parameter after the box
     * name.
     */
    public ESSPathStateResult queryAllPaths(String sourceBoxName, int sourceLSS) throws CSMClientException
    {
        CommandParcel cmd = new CommandParcel(THE_CLASS, "queryAllPaths", 
                new CommandParameter(String.class, sourceBoxName),
                new CommandParameter(int.class, sourceLSS));

        return (ESSPathStateResult) rmconn.syncCmd(cmd);
    }
    
    /**
     * Shares its five-argument shape with queryAsyncPPRCStatus and the XDC queries: SessionFlags,
     * session number, box, subsystem and SSID. Only the remote name and the cast type differ.
     */
    public QueryAsyncMasterStatusResultDetailed queryAsyncMasterStatus(SessionFlags flags, int sessionNumber, String masterESS, int masterLSS, int masterSSID)
            throws CSMClientException
    {
        CommandParcel cmd = new CommandParcel(THE_CLASS, "queryAsyncMasterStatus", 
                new CommandParameter(SessionFlags.class, flags),
                new CommandParameter(int.class, sessionNumber),
                new CommandParameter(String.class, masterESS),
                new CommandParameter(int.class, masterLSS),
                new CommandParameter(int.class, masterSSID));
        return (QueryAsyncMasterStatusResultDetailed) rmconn.syncCmd(cmd);
    }

    /**
     * Same argument shape as queryAsyncMasterStatus. Here the box parameter is named essName
     * rather than masterESS, and the reply is cast to QueryAsyncPPRCStatusResult.
     */
    public QueryAsyncPPRCStatusResult queryAsyncPPRCStatus(SessionFlags flags, int sessionNumber, String essName, int lssNumber, int ssid)
            throws CSMClientException
    {
        CommandParcel cmd = new CommandParcel(THE_CLASS, "queryAsyncPPRCStatus", 
                new CommandParameter(SessionFlags.class, flags),
                new CommandParameter(int.class, sessionNumber),
                new CommandParameter(String.class, essName),
                new CommandParameter(int.class, lssNumber),
                new CommandParameter(int.class, ssid));
        return (QueryAsyncPPRCStatusResult) rmconn.syncCmd(cmd);
    }

    /**
     * Long form with nine parameters: a path type, then each side's box name, subsystem, SSID and
     * a WWNN string. The short overload below sends only the path type and the two box names.
     */
    public QueryCandidatePathsResult queryCandidatePaths(int pathType, String sourceBoxName, int sourceLSS, int sourceSSID, String sourceWWNN, String targetBoxName, int targetLSS,
            int targetSSID, String targetWWNN) throws CSMClientException
    {
        CommandParcel cmd = new CommandParcel(THE_CLASS, "queryCandidatePaths", 
                new CommandParameter(int.class, pathType),
                new CommandParameter(String.class, sourceBoxName),
                new CommandParameter(int.class, sourceLSS),
                new CommandParameter(int.class, sourceSSID),
                new CommandParameter(String.class, sourceWWNN),
                new CommandParameter(String.class, targetBoxName),
                new CommandParameter(int.class, targetLSS),
                new CommandParameter(int.class, targetSSID),
                new CommandParameter(String.class, targetWWNN));
        
        return (QueryCandidatePathsResult) rmconn.syncCmd(cmd);
    }
    
    /**
     * Sends one box name and expects ESSDetailsResult back.
     */
    public ESSDetailsResult queryEssDetails(String essName) throws CSMClientException
    {
        CommandParcel cmd = new CommandParcel(THE_CLASS, "queryEssDetails", 
                new CommandParameter(String.class, essName));
        
        return (ESSDetailsResult) rmconn.syncCmd(cmd);
    }
    
    /**
     * Short form of queryCandidatePaths. Three parameters with classes int, String, String keep it
     * apart from the nine-parameter form of the same name.
     */
    public QueryCandidatePathsResult queryCandidatePaths(int pathType, String sourceBoxName, String targetBoxName) throws CSMClientException
    {
        CommandParcel cmd = new CommandParcel(THE_CLASS, "queryCandidatePaths", 
                new CommandParameter(int.class, pathType),
                new CommandParameter(String.class, sourceBoxName),
                new CommandParameter(String.class, targetBoxName));

        return (QueryCandidatePathsResult) rmconn.syncCmd(cmd);
    }
    
    /**
     * Identifies volumes by ESSVolumeIdentification arrays, one for sources and one for targets,
     * and sends only a source box name.
     */
    public RelationshipResult queryFCRelationships(String sourceBoxName, ESSVolumeIdentification[] sourceVolumes, ESSVolumeIdentification[] targetVolumes) throws CSMClientException
    {
        CommandParcel cmd = new CommandParcel(THE_CLASS, "queryFCRelationships", 
                new CommandParameter(String.class, sourceBoxName),
                new CommandParameter(ESSVolumeIdentification[].class, sourceVolumes),
                new CommandParameter(ESSVolumeIdentification[].class, targetVolumes));

        return (RelationshipResult) rmconn.syncCmd(cmd);
    }
    
    /**
     * Identifies volumes by subsystem plus int[] volume IDs on a single box. The form further down
     * adds the isFRR and isSGC flags, which makes seven parameters instead of five.
     */
    public RelationshipResult queryFCRelationships(String boxName, int sourceLogicalSubsystem, int[] sourceVolumeID, int targetLogicalSubsystem, int[] targetVolumeID)
            throws CSMClientException
    {
        CommandParcel cmd = new CommandParcel(THE_CLASS, "queryFCRelationships", 
                new CommandParameter(String.class, boxName),
                new CommandParameter(int.class, sourceLogicalSubsystem),
                new CommandParameter(int[].class, sourceVolumeID),
                new CommandParameter(int.class, targetLogicalSubsystem),
                new CommandParameter(int[].class, targetVolumeID));
        return (RelationshipResult) rmconn.syncCmd(cmd);
    }
    
    /**
     * Sends no parameters at all rather than a default value for includeHaInfo. Any default used
     * when the flag is absent is decided on the receiving side.
     */
    public ESSServerConfigResults queryHardwareMapping() throws CSMClientException
    {
        CommandParcel cmd = new CommandParcel(THE_CLASS, "queryHardwareMapping");
        return (ESSServerConfigResults) rmconn.syncCmd(cmd);
    }
    
    /**
     * Adds the includeHaInfo flag, declared as boolean.class, which separates this parcel from the
     * parameterless form.
     */
    public ESSServerConfigResults queryHardwareMapping(boolean includeHaInfo) throws CSMClientException
    {
        CommandParcel cmd = new CommandParcel(THE_CLASS, "queryHardwareMapping",
                new CommandParameter(boolean.class, includeHaInfo));
        return (ESSServerConfigResults) rmconn.syncCmd(cmd);
    }
    
    /**
     * Asks for the state of one path given as an ESSPathIdentification.
     */
    public ESSPathStateResult queryPathState(ESSPathIdentification thePath) throws CSMClientException
    {
        CommandParcel cmd = new CommandParcel(THE_CLASS, "queryPathState", 
                new CommandParameter(ESSPathIdentification.class, thePath));

        return (ESSPathStateResult) rmconn.syncCmd(cmd);
    }
    
    /**
     * Array form with three parameters: a source box and ESSVolumeIdentification arrays for
     * sources and targets.
     */
    public RelationshipResult queryPPRCRelationships(String sourceBoxName, ESSVolumeIdentification[] sourceVolumes, ESSVolumeIdentification[] targetVolumes) throws CSMClientException
    {
        CommandParcel cmd = new CommandParcel(THE_CLASS, "queryPPRCRelationships", 
                new CommandParameter(String.class, sourceBoxName),
                new CommandParameter(ESSVolumeIdentification[].class, sourceVolumes),
                new CommandParameter(ESSVolumeIdentification[].class, targetVolumes));
        return (RelationshipResult) rmconn.syncCmd(cmd);
    }
    
    /**
     * Adds doRetry as a fourth parameter and declares CSMException. Methods that declare only
     * CSMClientException make the same syncCmd(cmd) call, so that call raises no checked exception
     * outside CSMClientException; the wider clause changes what callers must catch, not what is
     * thrown.
     */
    public RelationshipResult queryPPRCRelationships(String sourceBoxName, ESSVolumeIdentification[] sourceVolumes, ESSVolumeIdentification[] targetVolumes, boolean doRetry)
            throws CSMException
    {
        CommandParcel cmd = new CommandParcel(THE_CLASS, "queryPPRCRelationships", 
                new CommandParameter(String.class, sourceBoxName),
                new CommandParameter(ESSVolumeIdentification[].class, sourceVolumes),
                new CommandParameter(ESSVolumeIdentification[].class, targetVolumes),
                new CommandParameter(boolean.class, doRetry));
        return (RelationshipResult) rmconn.syncCmd(cmd);
    }
    
    /**
     * Full pair form: each side has a box, a subsystem, an SSID and an int[] of volumes, eight
     * parameters in all, with a RelationshipResult reply.
     */
    public RelationshipResult queryPPRCRelationships(String sourceBoxName, int sourceLogicalSubsystem, int sourceSSID, int[] sourceVolumeID, String targetBoxName, int targetLogicalSubsystem,
            int targetSSID, int[] targetVolumeID) throws CSMClientException
    {
        CommandParcel cmd = new CommandParcel(THE_CLASS, "queryPPRCRelationships", 
                new CommandParameter(String.class, sourceBoxName),
                new CommandParameter(int.class, sourceLogicalSubsystem),
                new CommandParameter(int.class, sourceSSID),
                new CommandParameter(int[].class, sourceVolumeID),
                new CommandParameter(String.class, targetBoxName),
                new CommandParameter(int.class, targetLogicalSubsystem),
                new CommandParameter(int.class, targetSSID),
                new CommandParameter(int[].class, targetVolumeID));
        return (RelationshipResult) rmconn.syncCmd(cmd);
    }
    
    /**
     * Same five-argument shape as queryAsyncPPRCStatus. The reply is cast to
     * QueryXDCIncrementStatusResult.
     */
    public QueryXDCIncrementStatusResult queryXDCIncrementStatus(SessionFlags flags, int sessionNumber, String essName, int lssNumber, int ssid) throws CSMClientException
    {
        CommandParcel cmd = new CommandParcel(THE_CLASS, "queryXDCIncrementStatus",
                new CommandParameter(SessionFlags.class, flags),
                new CommandParameter(int.class, sessionNumber),
                new CommandParameter(String.class, essName),
                new CommandParameter(int.class, lssNumber),
                new CommandParameter(int.class, ssid));
        return (QueryXDCIncrementStatusResult) rmconn.syncCmd(cmd);
    }
    
    /**
     * Same five-argument shape again. Only the remote name and the QueryXDCOutOfSyncStatusResult
     * cast distinguish it from its neighbours.
     */
    public QueryXDCOutOfSyncStatusResult queryXDCOutOfSyncStatus(SessionFlags flags, int sessionNumber, String essName, int lssNumber, int ssid) throws CSMClientException
    {
        CommandParcel cmd = new CommandParcel(THE_CLASS, "queryXDCOutOfSyncStatus",
                new CommandParameter(SessionFlags.class, flags),
                new CommandParameter(int.class, sessionNumber),
                new CommandParameter(String.class, essName),
                new CommandParameter(int.class, lssNumber),
                new CommandParameter(int.class, ssid));
        return (QueryXDCOutOfSyncStatusResult) rmconn.syncCmd(cmd);
    }
    
    /**
     * Single-subsystem form: it carries a session number and a single subsystem and SSID.
     */
    public QueryXDCSessionsAndDevicesResult queryXDCSessionsAndDevices(SessionFlags flags, int sessionNumber, String essName, int lssNumber, int ssid) throws CSMClientException
    {
        CommandParcel cmd = new CommandParcel(THE_CLASS, "queryXDCSessionsAndDevices",
                new CommandParameter(SessionFlags.class, flags),
                new CommandParameter(int.class, sessionNumber),
                new CommandParameter(String.class, essName),
                new CommandParameter(int.class, lssNumber),
                new CommandParameter(int.class, ssid));
        return (QueryXDCSessionsAndDevicesResult) rmconn.syncCmd(cmd);
    }
    
    /**
     * Array form with no session number parameter. It sends one box name with int[] subsystems and
     * int[] SSIDs, so the parcel carries four parameters instead of five.
     */
    public QueryXDCSessionsAndDevicesResult queryXDCSessionsAndDevices(SessionFlags flags, String essName, int[] lssNumber, int[] ssid) throws CSMClientException
    {
        CommandParcel cmd = new CommandParcel(THE_CLASS, "queryXDCSessionsAndDevices",
                new CommandParameter(SessionFlags.class, flags),
                new CommandParameter(String.class, essName),
                new CommandParameter(int[].class, lssNumber),
                new CommandParameter(int[].class, ssid));
        return (QueryXDCSessionsAndDevicesResult) rmconn.syncCmd(cmd);
    }
    
    /**
     * Takes an int[] of volume IDs. The overload below takes a single volume plus companion
     * volume, subsystem and box, and the declared class int versus int[] in the fifth slot
     * separates them.
     */
    @Override
    public QueryCSBitmapsResult queryCSBitmaps(int[] options, String essName, int lssNumber,
            int ssid, int[] volIDs, int bitmapType) throws CSMException
    {
        CommandParcel cmd = new CommandParcel(THE_CLASS, "queryCSBitmaps",
                new CommandParameter(int[].class, options),
                new CommandParameter(String.class, essName),
                new CommandParameter(int.class, lssNumber),
                new CommandParameter(int.class, ssid),
                new CommandParameter(int[].class, volIDs),
                new CommandParameter(int.class, bitmapType));
        return (QueryCSBitmapsResult) rmconn.syncCmd(cmd);
    }

    /**
     * Nine parameters. The companion values follow bitmapType, and the companion box name is sent
     * last as a String.
     */
    @Override
    public QueryCSBitmapsResult queryCSBitmaps(int[] options, String essName, int lssNumber,
            int ssid, int volID, int bitmapType, int companionVolID,
            int companionLSS, String companionESSName) throws CSMException
    {
        CommandParcel cmd = new CommandParcel(THE_CLASS, "queryCSBitmaps",
                new CommandParameter(int[].class, options),
                new CommandParameter(String.class, essName),
                new CommandParameter(int.class, lssNumber),
                new CommandParameter(int.class, ssid),
                new CommandParameter(int.class, volID),
                new CommandParameter(int.class, bitmapType),
                new CommandParameter(int.class, companionVolID),
                new CommandParameter(int.class, companionLSS),
                new CommandParameter(String.class, companionESSName));
        return (QueryCSBitmapsResult) rmconn.syncCmd(cmd);
    }

    /**
     * Removes a mapping identified by one location string. The reply is a ServerMappingResult,
     * like the add and update calls.
     */
    public ServerMappingResult removeHardwareMapping(String serverLocation) throws CSMClientException
    {
        CommandParcel cmd = new CommandParcel(THE_CLASS, "removeHardwareMapping", 
                new CommandParameter(String.class, serverLocation));
        return (ServerMappingResult) rmconn.syncCmd(cmd);
    }

    /**
     * Mirrors addHardwareMapping with a String[] of device parameters under the name
     * updateHardwareMapping. The Connection overload further down shares that name.
     */
    public ServerMappingResult updateHardwareMapping(String[] deviceParms) throws CSMClientException
    {
        CommandParcel cmd = new CommandParcel(THE_CLASS, "updateHardwareMapping", 
                new CommandParameter(String[].class, deviceParms));
        return (ServerMappingResult) rmconn.syncCmd(cmd);
    }
    
    /**
     * Parameterless query whose reply is cast to ServerMappingResult rather than to a
     * query-specific result type.
     */
    public ServerMappingResult getCandidateZOSStorageSystems() throws CSMClientException
    {
        CommandParcel cmd = new CommandParcel(THE_CLASS, "getCandidateZOSStorageSystems");
        return (ServerMappingResult) rmconn.syncCmd(cmd);
    }

    /**
     * Sends one box name. The add and remove calls for z/OS differ only in the remote name.
     */
    public ServerMappingResult addStorageSystemToZOS(String boxName) throws CSMClientException
    {
        CommandParcel cmd = new CommandParcel(THE_CLASS, "addStorageSystemToZOS", 
                new CommandParameter(String.class, boxName));
        return (ServerMappingResult) rmconn.syncCmd(cmd);
    }
    
    /**
     * Same single String argument as addStorageSystemToZOS, sent under the remove name.
     */
    public ServerMappingResult removeStorageSystemFromZOS(String boxName) throws CSMClientException
    {
        CommandParcel cmd = new CommandParcel(THE_CLASS, "removeStorageSystemFromZOS", 
                new CommandParameter(String.class, boxName));
        return (ServerMappingResult) rmconn.syncCmd(cmd);
    }
    
    /**
     * Sends the proxy name, the box name and a site location string, in that order.
     */
    public ServerMappingResult addStorageSystemToProxy(String proxyName, String boxName, String siteLocation) throws CSMClientException
    {
        CommandParcel cmd = new CommandParcel(THE_CLASS, "addStorageSystemToProxy", 
                new CommandParameter(String.class, proxyName),
                new CommandParameter(String.class, boxName),
                new CommandParameter(String.class, siteLocation));
        return (ServerMappingResult) rmconn.syncCmd(cmd);
    }

    /**
     * Takes the proxy and box but no site location, so two parameters go out.
     */
    public ServerMappingResult removeStorageSystemFromProxy(String proxyName, String boxName) throws CSMClientException
    {
        CommandParcel cmd = new CommandParcel(THE_CLASS, "removeStorageSystemFromProxy", 
                new CommandParameter(String.class, proxyName),
                new CommandParameter(String.class, boxName));
        return (ServerMappingResult) rmconn.syncCmd(cmd);
    }
    
    /**
     * Identifies the connection only by its name string.
     */
    public ServerMappingResult removeZOSConnection(String connectionName) throws CSMClientException
    {
        CommandParcel cmd = new CommandParcel(THE_CLASS, "removeZOSConnection", 
                new CommandParameter(String.class, connectionName));
        return (ServerMappingResult) rmconn.syncCmd(cmd);
    }
    
    /**
     * A leading boolean, issueToSource, is what separates this from the eight-parameter pair form.
     * For example, true, "A", 1, 2, {3}, "B", 4, 5, {6} go out as boolean, String, int, int,
     * int[], String, int, int, int[].
     */
    public RelationshipResult queryPPRCRelationships(boolean issueToSource, String sourceBoxName, int sourceLogicalSubsystem, int sourceSSID, int[] sourceVolumeID, String targetBoxName, 
            int targetLogicalSubsystem, int targetSSID, int[] targetVolumeID) throws CSMClientException
    {
        CommandParcel cmd = new CommandParcel(THE_CLASS, "queryPPRCRelationships", 
                new CommandParameter(boolean.class, issueToSource),
                new CommandParameter(String.class, sourceBoxName),
                new CommandParameter(int.class, sourceLogicalSubsystem),
                new CommandParameter(int.class, sourceSSID),
                new CommandParameter(int[].class, sourceVolumeID),
                new CommandParameter(String.class, targetBoxName),
                new CommandParameter(int.class, targetLogicalSubsystem),
                new CommandParameter(int.class, targetSSID),
                new CommandParameter(int[].class, targetVolumeID));
        return (RelationshipResult) rmconn.syncCmd(cmd);
    }

    /**
     * Source-only form. It returns PPRCQueryVolumeResult rather than RelationshipResult. A call
     * such as true, "A", 1, 2, {3} sends boolean, String, int, int, int[].
     */
    public PPRCQueryVolumeResult queryPPRCRelationships(boolean issueToSource, String sourceBoxName, int sourceLogicalSubsystem, int sourceSSID, int[] sourceVolumeID)
            throws CSMClientException
    {
        CommandParcel cmd = new CommandParcel(THE_CLASS, "queryPPRCRelationships", 
                new CommandParameter(boolean.class, issueToSource),
                new CommandParameter(String.class, sourceBoxName),
                new CommandParameter(int.class, sourceLogicalSubsystem),
                new CommandParameter(int.class, sourceSSID),
                new CommandParameter(int[].class, sourceVolumeID));
        return (PPRCQueryVolumeResult) rmconn.syncCmd(cmd);
    }

    /**
     * Same as the form above without the leading boolean, so four parameters go out: String, int,
     * int, int[].
     */
    public PPRCQueryVolumeResult queryPPRCRelationships(String sourceBoxName, int sourceLogicalSubsystem, int sourceSSID, int[] sourceVolumeID) throws CSMClientException
    {
        CommandParcel cmd = new CommandParcel(THE_CLASS,"queryPPRCRelationships", 
                new CommandParameter(String.class, sourceBoxName),
                new CommandParameter(int.class, sourceLogicalSubsystem),
                new CommandParameter(int.class, sourceSSID),
                new CommandParameter(int[].class, sourceVolumeID));
        return (PPRCQueryVolumeResult) rmconn.syncCmd(cmd);
    }

    /**
     * Sends one box name and casts the reply to QueryFeatureCodeResult.
     */
    public QueryFeatureCodeResult queryFeatureCodes(String essName) throws CSMClientException {
        CommandParcel cmd = new CommandParcel(THE_CLASS,"queryFeatureCodes", 
                new CommandParameter(String.class, essName));
        return (QueryFeatureCodeResult) rmconn.syncCmd(cmd);
    }

    /**
     * Returns the reply with no cast, which is possible because syncCmd(cmd) already returns
     * CmdResult. The disruptive flag travels as boolean.class.
     */
    public CmdResult createStateSave(String essName, boolean disruptive) throws CSMException
    {
        CommandParcel cmd = new CommandParcel(THE_CLASS,"createStateSave", 
                new CommandParameter(String.class, essName),
                new CommandParameter(boolean.class, disruptive));
        return rmconn.syncCmd(cmd);
    }
    
    /**
     * Same uncast return as createStateSave, with only the box name as parameter.
     */
    public CmdResult createESSNIStateSave(String essName) throws CSMException
    {
        CommandParcel cmd = new CommandParcel(THE_CLASS,"createESSNIStateSave", 
                new CommandParameter(String.class, essName));
        return rmconn.syncCmd(cmd);
    }
    
    /**
     * Shares the addHardwareMapping name with the String[] form. Here Connection.class is the
     * declared class.
     */
    public ServerMappingResult addHardwareMapping(Connection deviceConnection)
            throws CSMException
    {
        CommandParcel cmd = new CommandParcel(THE_CLASS, "addHardwareMapping", 
                new CommandParameter(Connection.class, deviceConnection));
        return (ServerMappingResult) rmconn.syncCmd(cmd);
    }

    /**
     * Connection counterpart of the String[] updateHardwareMapping, told apart only by its
     * declared class.
     */
    public ServerMappingResult updateHardwareMapping(Connection deviceConnection)
            throws CSMException
    {
        CommandParcel cmd = new CommandParcel(THE_CLASS, "updateHardwareMapping", 
                new CommandParameter(Connection.class, deviceConnection));
        return (ServerMappingResult) rmconn.syncCmd(cmd);
    }

    /**
     * Declares List.class rather than the runtime class of volumeIds, so any List implementation
     * is announced the same way. The reply is returned uncast.
     */
    public CmdResult updateVolumeInformation(List<String> volumeIds)
            throws CSMClientException
    {
        CommandParcel cmd = new CommandParcel(THE_CLASS, "updateVolumeInformation", 
                new CommandParameter(List.class, volumeIds));
        return rmconn.syncCmd(cmd);
    }

    /**
     * Extends the five-parameter form with isFRR and isSGC. Both are declared boolean.class and
     * appended after the target volume IDs.
     */
    public RelationshipResult queryFCRelationships(String boxName, int sourceLogicalSubsystem, int[] sourceVolumeID, int targetLogicalSubsystem, int[] targetVolumeID, boolean isFRR, boolean isSGC)
            throws CSMException
    {
        CommandParcel cmd = new CommandParcel(THE_CLASS, "queryFCRelationships", 
                new CommandParameter(String.class, boxName),
                new CommandParameter(int.class, sourceLogicalSubsystem),
                new CommandParameter(int[].class, sourceVolumeID),
                new CommandParameter(int.class, targetLogicalSubsystem),
                new CommandParameter(int[].class, targetVolumeID),
                new CommandParameter(boolean.class, isFRR),
                new CommandParameter(boolean.class, isSGC));
        return (RelationshipResult) rmconn.syncCmd(cmd);
    }

    /**
     * Sends a box, one subsystem and an int[] of volumes. resetSoftFence takes exactly the same
     * arguments under its own name.
     */
    public CmdResult setSoftFence(String essName, int lss, int[] volumes)
            throws CSMException
    {
        CommandParcel cmd = new CommandParcel(THE_CLASS, "setSoftFence", 
                new CommandParameter(String.class, essName), 
                new CommandParameter(int.class, lss), 
                new CommandParameter(int[].class, volumes));
        return rmconn.syncCmd(cmd);
    }

    /**
     * Targets a single volume, sent as an int, unlike the soft fence calls, which take an int[].
     */
    public CmdResult startWriteMonitor(String essName, int lss, int volume)
            throws CSMException
    {
        CommandParcel cmd = new CommandParcel(THE_CLASS, "startWriteMonitor", 
                new CommandParameter(String.class, essName), 
                new CommandParameter(int.class, lss), 
                new CommandParameter(int.class, volume));
        return rmconn.syncCmd(cmd);
    }

    /**
     * Same three parameters as startWriteMonitor, sent under the stop name.
     */
    public CmdResult stopWriteMonitor(String essName, int lss, int volume)
            throws CSMException
    {
        CommandParcel cmd = new CommandParcel(THE_CLASS, "stopWriteMonitor", 
                new CommandParameter(String.class, essName), 
                new CommandParameter(int.class, lss), 
                new CommandParameter(int.class, volume));
        return rmconn.syncCmd(cmd);
    }

    /**
     * Same three parameters again. The three write monitor calls differ only by remote name.
     */
    public CmdResult resetWriteMonitor(String essName, int lss, int volume)
            throws CSMException
    {
        CommandParcel cmd = new CommandParcel(THE_CLASS, "resetWriteMonitor", 
                new CommandParameter(String.class, essName), 
                new CommandParameter(int.class, lss), 
                new CommandParameter(int.class, volume));
        return rmconn.syncCmd(cmd);
    }

    /**
     * Mirror of setSoftFence, with the same argument classes in the same order.
     */
    public CmdResult resetSoftFence(String essName, int lss, int[] volumes)
            throws CSMException
    {
        CommandParcel cmd = new CommandParcel(THE_CLASS, "resetSoftFence", 
                new CommandParameter(String.class, essName), 
                new CommandParameter(int.class, lss), 
                new CommandParameter(int[].class, volumes));
        return rmconn.syncCmd(cmd);
    }

    /**
     * Sends one box name and casts the reply to FileMapResult.
     */
    @Override
    public FileMapResult getConfigurationDataFiles(String essName)
            throws CSMException
    {
        CommandParcel cmd = new CommandParcel(THE_CLASS, "getConfigurationDataFiles", 
                new CommandParameter(String.class, essName));
        return (FileMapResult) rmconn.syncCmd(cmd);
    }

    /**
     * Parameterless fetch whose reply is cast to FileDataCmdResult.
     */
    @Override
    public FileDataCmdResult getPortPairingCSV() throws CSMException
    {
        CommandParcel cmd = new CommandParcel(THE_CLASS, "getPortPairingCSV");
        return (FileDataCmdResult) rmconn.syncCmd(cmd);
    }

    /**
     * Sends the CSV content as one String. The reply is returned as a plain CmdResult with no
     * cast.
     */
    @Override
    public CmdResult setPortPairingCSV(String data) throws CSMException
    {
        CommandParcel cmd = new CommandParcel(THE_CLASS, "setPortPairingCSV",
                new CommandParameter(String.class, data));
        return rmconn.syncCmd(cmd);
    }

    /**
     * Seven parameters. A single source and target box, each with a subsystem and an int[] of
     * volume IDs, follow the PPRCSetCharacteristicsFlags. There are no SSIDs.
     */
    @Override
    public CommandResult setCharacteristicCommand(PPRCSetCharacteristicsFlags flags, String sourceBoxName, int sourceLogicalSubsystem, int[] sourceVolumeID, String targetBoxName, int targetLogicalSubsystem, int[] targetVolumeID) throws CSMException
    {
        CommandParcel cmd = new CommandParcel(THE_CLASS, "setCharacteristicCommand",
                new CommandParameter(PPRCSetCharacteristicsFlags.class, flags), 
                new CommandParameter(String.class, sourceBoxName),
                new CommandParameter(int.class, sourceLogicalSubsystem), 
                new CommandParameter(int[].class, sourceVolumeID),
                new CommandParameter(String.class, targetBoxName),
                new CommandParameter(int.class, targetLogicalSubsystem), 
                new CommandParameter(int[].class, targetVolumeID));
        return (CommandResult) rmconn.syncCmd(cmd);        
    }

    /**
     * Starts with a backupID, then the same shape as the single fcCommand. Unlike the invoke
     * methods, the prep methods carry no CCWBuffer.
     */
    @Override
    public CommandResult prepFCCommand(int backupID, FCFlags flags, String boxName,
            int sourceLogicalSubsystem, int[] sourceVolumeIDs, int targetLogicalSubsystem,
            int[] targetVolumeIDs) throws CSMException
    {
        CommandParcel cmd = new CommandParcel(THE_CLASS, "prepFCCommand",
                new CommandParameter(int.class, backupID), 
                new CommandParameter(FCFlags.class, flags), 
                new CommandParameter(String.class, boxName),
                new CommandParameter(int.class, sourceLogicalSubsystem), 
                new CommandParameter(int[].class, sourceVolumeIDs),
                new CommandParameter(int.class, targetLogicalSubsystem), 
                new CommandParameter(int[].class, targetVolumeIDs));
        return (CommandResult) rmconn.syncCmd(cmd);     
    }

    /**
     * Puts the backupID first and a CCWBuffer second, ahead of the SGCFlags. It has only a source
     * side: a box, a subsystem and an int[] of volumes.
     */
    @Override
    public CommandResult invokeCheckinCommand(int backupID, CCWBuffer ccws, SGCFlags flags,
            String boxName, int sourceLogicalSubsystem, int[] sourceVolumeIDs)
            throws CSMException
    {
        CommandParcel cmd = new CommandParcel(THE_CLASS, "invokeCheckinCommand",
                new CommandParameter(int.class, backupID), 
                new CommandParameter(CCWBuffer.class, ccws), 
                new CommandParameter(SGCFlags.class, flags), 
                new CommandParameter(String.class, boxName),
                new CommandParameter(int.class, sourceLogicalSubsystem), 
                new CommandParameter(int[].class, sourceVolumeIDs));
        return (CommandResult) rmconn.syncCmd(cmd);     
    }

    /**
     * Source-only prep form, with five parameters: backupID, flags, box, subsystem and SSID.
     */
    @Override
    public CommandResult prepFreezeThawCommand(int backupID, FreezeThawFlags flags,
            String sourceBoxName, int sourceLogicalSubsystem, int sourceSSID) throws CSMException
    {
        CommandParcel cmd = new CommandParcel(THE_CLASS, "prepFreezeThawCommand",
                new CommandParameter(int.class, backupID), 
                new CommandParameter(FreezeThawFlags.class, flags), 
                new CommandParameter(String.class, sourceBoxName),
                new CommandParameter(int.class, sourceLogicalSubsystem), 
                new CommandParameter(int.class, sourceSSID));
        return (CommandResult) rmconn.syncCmd(cmd);     
    }

    /**
     * Extends the source-only prep form with a target box, subsystem and SSID, making eight
     * parameters. The count and order of the declared classes separate the two.
     */
    @Override
    public CommandResult prepFreezeThawCommand(int backupID, FreezeThawFlags flags,
            String sourceBoxName, int sourceLogicalSubsystem, int sourceSSID,
            String targetBoxName, int targetLogicalSubsystem, int targetSSID)
            throws CSMException
    {
        CommandParcel cmd = new CommandParcel(THE_CLASS, "prepFreezeThawCommand",
                new CommandParameter(int.class, backupID), 
                new CommandParameter(FreezeThawFlags.class, flags), 
                new CommandParameter(String.class, sourceBoxName),
                new CommandParameter(int.class, sourceLogicalSubsystem), 
                new CommandParameter(int.class, sourceSSID),
                new CommandParameter(String.class, targetBoxName),
                new CommandParameter(int.class, targetLogicalSubsystem), 
                new CommandParameter(int.class, targetSSID));
        return (CommandResult) rmconn.syncCmd(cmd);     
    }

    /**
     * Carries a CCWBuffer after the backupID and otherwise matches the source-only prep form's
     * arguments.
     */
    @Override
    public CommandResult invokeFreezeThawCommand(int backupID, CCWBuffer ccws,
            FreezeThawFlags flags, String boxName, int sourceLogicalSubsystem,
            int sourceSSID) throws CSMException
    {
        CommandParcel cmd = new CommandParcel(THE_CLASS, "invokeFreezeThawCommand",
                new CommandParameter(int.class, backupID), 
                new CommandParameter(CCWBuffer.class, ccws), 
                new CommandParameter(FreezeThawFlags.class, flags), 
                new CommandParameter(String.class, boxName),
                new CommandParameter(int.class, sourceLogicalSubsystem), 
                new CommandParameter(int.class, sourceSSID));
        return (CommandResult) rmconn.syncCmd(cmd);     
    }

    /**
     * Prep form for check-in. It sends backupID, SGCFlags, box, subsystem and an int[] of volumes,
     * and no CCWBuffer.
     */
    @Override
    public CommandResult prepCheckinCommand(int backupID, SGCFlags flags, String boxName,
            int sourceLogicalSubsystem, int[] sourceVolumeIDs) throws CSMException
    {
        CommandParcel cmd = new CommandParcel(THE_CLASS, "prepCheckinCommand",
                new CommandParameter(int.class, backupID), 
                new CommandParameter(SGCFlags.class, flags), 
                new CommandParameter(String.class, boxName),
                new CommandParameter(int.class, sourceLogicalSubsystem), 
                new CommandParameter(int[].class, sourceVolumeIDs));
        return (CommandResult) rmconn.syncCmd(cmd);   
    }

    /**
     * Invoke counterpart for FC. It sends a CCWBuffer but has no target subsystem or volumes,
     * unlike prepFCCommand.
     */
    @Override
    public CommandResult invokeFCCommand(int backupID, CCWBuffer ccws,
            FCFlags flags, String boxName, int sourceLogicalSubsystem,
            int[] sourceVolumeIDs) throws CSMException
    {
        CommandParcel cmd = new CommandParcel(THE_CLASS, "invokeFCCommand", 
                new CommandParameter(int.class, backupID), 
                new CommandParameter(CCWBuffer.class, ccws), 
                new CommandParameter(FCFlags.class, flags), 
                new CommandParameter(String.class, boxName),
                new CommandParameter(int.class, sourceLogicalSubsystem), 
                new CommandParameter(int[].class, sourceVolumeIDs));
        return (CommandResult) rmconn.syncCmd(cmd);     
    }

    /**
     * Has the same parameter classes and order as querySGCVolumesByLSS. Only the remote name
     * differs between them.
     */
    @Override
    public QuerySGCVolumesResult querySGCVolumes(String sourceBoxName,
            int sourceLogicalSubsystem, int[] sourceVolumeID)
            throws CSMClientException
    {
        CommandParcel cmd = new CommandParcel(THE_CLASS, "querySGCVolumes", 
                new CommandParameter(String.class, sourceBoxName),
                new CommandParameter(int.class, sourceLogicalSubsystem), 
                new CommandParameter(int[].class, sourceVolumeID));        
        return (QuerySGCVolumesResult) rmconn.syncCmd(cmd);
    }

    /**
     * Identical parcel layout to querySGCVolumes under a different name. Both replies are cast to
     * QuerySGCVolumesResult.
     */
    @Override
    public QuerySGCVolumesResult querySGCVolumesByLSS(String sourceBoxName,
            int sourceLogicalSubsystem, int[] sourceVolumeID)
            throws CSMClientException
    {
        CommandParcel cmd = new CommandParcel(THE_CLASS, "querySGCVolumesByLSS", 
                new CommandParameter(String.class, sourceBoxName),
                new CommandParameter(int.class, sourceLogicalSubsystem), 
                new CommandParameter(int[].class, sourceVolumeID));        
        return (QuerySGCVolumesResult) rmconn.syncCmd(cmd);
    }

    /**
     * Seven parameters. backupID and SGCFlags come first, then one box with a source subsystem and
     * volumes and a target subsystem and volumes.
     */
    @Override
    public CommandResult sgcRecoveryCommand(int backupID, SGCFlags flags,
            String boxName, int sourceLogicalSubsystem, int[] sourceVolumeID,
            int targetLogicalSubsystem, int[] targetVolumeID)
            throws CSMClientException
    {
        CommandParcel cmd = new CommandParcel(THE_CLASS, "sgcRecoveryCommand",
                new CommandParameter(int.class, backupID), 
                new CommandParameter(SGCFlags.class, flags), 
                new CommandParameter(String.class, boxName),
                new CommandParameter(int.class, sourceLogicalSubsystem), 
                new CommandParameter(int[].class, sourceVolumeID),
                new CommandParameter(int.class, targetLogicalSubsystem), 
                new CommandParameter(int[].class, targetVolumeID));
        return (CommandResult) rmconn.syncCmd(cmd);   
    }

    @Override
    public void checkForSinglePathCondition(String boxName)
            throws CSMClientException
    {
        CommandParcel cmd = new CommandParcel(THE_CLASS, "checkForSinglePathCondition", 
                new CommandParameter(String.class, boxName));
    }

    @Override
    public void refreshPathConfiguration(String boxName)
            throws CSMClientException
    {
        CommandParcel cmd = new CommandParcel(THE_CLASS, "refreshPathConfiguration", 
                new CommandParameter(String.class, boxName));
    }

    /**
     * Takes parallel arrays for the CCW buffers, box names, subsystems and int[][] volume IDs,
     * plus a timeout int and an association string. The arrays are sent as given, without length
     * checks here.
     */
    @Override
    public CommandResult[] invokeSyncPITCopyFreezeThawCommand(
            CCWBuffer[] ccwBuffers, String[] boxNames, int[] logicalSubsystems,
            int[][] sourceVolumeIDs, int timeout, String systemOrSysplexAssoc) throws CSMClientException
    {
        CommandParcel cmd = new CommandParcel(THE_CLASS, "invokeSyncPITCopyFreezeThawCommand", 
                new CommandParameter(CCWBuffer[].class, ccwBuffers),
                new CommandParameter(String[].class, boxNames), 
                new CommandParameter(int[].class, logicalSubsystems),
                new CommandParameter(int[][].class, sourceVolumeIDs), 
                new CommandParameter(int.class, timeout),
                new CommandParameter(String.class, systemOrSysplexAssoc));

        try
        {
            // Uses the typed syncCmd overload with CommandResult[].class, which returns that type
            // directly, so no cast is written. It is the only call in this class that can raise
            // InvocationTargetException.
            return rmconn.syncCmd(CommandResult[].class, cmd);
        }
        catch (InvocationTargetException e)
        {
            // On InvocationTargetException the caller gets null instead of an array, so callers
            // must test for null before indexing. CSMClientException and unchecked exceptions are
            // not caught here and still reach the caller.
            return null;
        }
    }

    /**
     * Takes the same arguments as querySGCVolumes under the prep name. The reply is cast to
     * CommandResult, not QuerySGCVolumesResult.
     */
    @Override
    public CommandResult prepQuerySGCVolumesCommand(String sourceBoxName,
            int sourceLogicalSubsystem, int[] sourceVolumeID)
            throws CSMException
    {
        CommandParcel cmd = new CommandParcel(THE_CLASS, "prepQuerySGCVolumesCommand", 
                new CommandParameter(String.class, sourceBoxName),
                new CommandParameter(int.class, sourceLogicalSubsystem), 
                new CommandParameter(int[].class, sourceVolumeID));    
        return (CommandResult) rmconn.syncCmd(cmd);
    }
}
