/*
 * Client-side proxy for the SVC hardware manager: each method packs its arguments into a
 * CommandParcel keyed by the inherited THE_CLASS and the method name, sends it synchronously
 * through the CSMJavaClient connection and casts the reply to the expected result type. The
 * constructor hands the connection and SVCMgrInterface.class to HardwareMgrImpl and also keeps its
 * own reference for sending. Overloads such as queryConsistencyGroup and queryHardwareMapping
 * share a method name and differ only in the parameters they pack. No call depends on an earlier
 * one; each method is an independent request and reply.
 */
package com.ibm.csm.client.java;

import com.ibm.csm.client.CSMClientException;
import com.ibm.csm.common.CSMException;
import com.ibm.csm.common.communication.CommandParameter;
import com.ibm.csm.common.communication.CommandParcel;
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

import java.util.List;

/**
 * The client implementation of a SVC Manager class. This is the Java SVC
 * class for systems. It provides methods to access various SVC functions from a java client.
 */
final class SVCClientMgrImpl extends HardwareMgrImpl implements SVCMgrInterface {
	/**
	 * Kept here as well as passed to the superclass so this class can send parcels itself; both
	 * receive the same connection object.
	 */
	private final CSMJavaClient rmconn;
    
    public SVCClientMgrImpl(CSMJavaClient rmconn) {
    	// Java requires the super call first, so the connection and interface class reach
    	// HardwareMgrImpl before this class stores its own reference.
    	super(rmconn,SVCMgrInterface.class);
    	this.rmconn = rmconn;
    }
    
    @Override
    public GenericPathStateResult queryAllGenericPaths() throws CSMClientException {
    	CommandParcel cmd = new CommandParcel(THE_CLASS, "queryAllGenericPaths");
        // The cast expects a GenericPathStateResult; a reply of another CmdResult type throws
        // ClassCastException here.
        return (GenericPathStateResult)rmconn.syncCmd(cmd);
    }
    
    @Override
    public ServerMappingResult addHardwareMapping(String[] deviceParms) throws CSMClientException {
        // The whole String array is sent as one parameter of type String[]; its entries are not
        // checked on the client.
        CommandParcel cmd = new CommandParcel(THE_CLASS, "addHardwareMapping",
                                new CommandParameter(String[].class, deviceParms));
        return (ServerMappingResult)rmconn.syncCmd(cmd);
    }
    
    @Override
    public ServerMappingResult updateHardwareMapping(String[] deviceParms) throws CSMClientException {
    	// Same parcel shape as addHardwareMapping; only the method name string selects update
    	// rather than add.
    	CommandParcel cmd = new CommandParcel(THE_CLASS, "updateHardwareMapping",
    			new CommandParameter(String[].class, deviceParms));
    	return (ServerMappingResult)rmconn.syncCmd(cmd);
    }

    @Override
    public ServerMappingResult removeHardwareMapping(String serverLocation) throws CSMClientException {
        CommandParcel cmd = new CommandParcel(THE_CLASS, "removeHardwareMapping",
                                new CommandParameter(String.class, serverLocation));
        return (ServerMappingResult)rmconn.syncCmd(cmd);
    }
    
    @Override
    public CommandResult fcCGroupCommand(FCCGFlags flags, SVCFCConsistencyGroup cGroup, SVCPITRelationship relationship) throws CSMClientException {
    	// Flags, group and relationship are packed in signature order, each with its declared
    	// class.
    	CommandParcel cmd = new CommandParcel(THE_CLASS, "fcCGroupCommand",
				new CommandParameter(FCCGFlags.class,flags),
				new CommandParameter(SVCFCConsistencyGroup.class,cGroup),
				new CommandParameter(SVCPITRelationship.class,relationship) );
	return (CommandResult)rmconn.syncCmd(cmd);
    }
    
    @Override
    public CommandResult syncCopyCGroupCommand(SyncCGFlags flags, SVCSyncConsistencyGroup cGroup, SVCContinuousRelationship relationship) throws CSMClientException {
    	CommandParcel cmd = new CommandParcel(THE_CLASS, "syncCopyCGroupCommand",
				new CommandParameter(SyncCGFlags.class,flags),
				new CommandParameter(SVCSyncConsistencyGroup.class,cGroup),
				new CommandParameter(SVCContinuousRelationship.class,relationship) );
		return (CommandResult)rmconn.syncCmd(cmd);    	
    }
    
    @Override
    public CommandResult remoteCopyConsistencyGroupCommand(RemoteCopyCGFlags flags, SVCRemoteCopyConsistencyGroup group, SVCContinuousRelationship relationship)throws CSMClientException {
    	CommandParcel cmd = new CommandParcel(THE_CLASS, "remoteCopyConsistencyGroupCommand",
				new CommandParameter(RemoteCopyCGFlags.class,flags),
				new CommandParameter(SVCRemoteCopyConsistencyGroup.class,group),
				new CommandParameter(SVCContinuousRelationship.class,relationship) );
		return (CommandResult)rmconn.syncCmd(cmd);    	
    }
    
    @Override
    public QueryConsistencyGroupResult queryConsistencyGroup(ConsistencyGroup consistencyGroup) throws CSMClientException{
    	// This overload uses the same method name as the CGFlags overload, so only the parameter
    	// list differs between the two parcels.
    	CommandParcel cmd = new CommandParcel(THE_CLASS, "queryConsistencyGroup",
    			new CommandParameter(ConsistencyGroup.class, consistencyGroup) );
  	return (QueryConsistencyGroupResult)rmconn.syncCmd(cmd);    	
    }
    
    @Override
    public QueryConsistencyGroupResult queryConsistencyGroup(CGFlags flags, ConsistencyGroup consistencyGroup) throws CSMClientException{
    	// Flags come first, matching this overload's signature.
    	CommandParcel cmd = new CommandParcel(THE_CLASS, "queryConsistencyGroup",
    			new CommandParameter(CGFlags.class, flags),
    			new CommandParameter(ConsistencyGroup.class, consistencyGroup) );
  	return (QueryConsistencyGroupResult)rmconn.syncCmd(cmd);    	
    }
    
    @Override
    public CommandResult fcCommand(FCFlags flags, SVCVolumeIdentification[] sourceVolume, SVCVolumeIdentification[] targetVolume) throws CSMClientException {
    	// Source and target arrays are sent as separate parameters; nothing here checks that they
    	// have equal length or pairs their entries.
    	CommandParcel cmd = new CommandParcel(THE_CLASS, "fcCommand",
    			new CommandParameter(FCFlags.class, flags),
				new CommandParameter(SVCVolumeIdentification[].class, sourceVolume), 
				new CommandParameter(SVCVolumeIdentification[].class, targetVolume)  );
		return (CommandResult)rmconn.syncCmd(cmd);    	    	
    }
    
    @Override
    public SVCServerConfigResults queryHardwareMapping() throws CSMClientException {
        CommandParcel cmd = new CommandParcel(THE_CLASS, "queryHardwareMapping");
        // Sends no parameters, unlike the overload that adds includeHaInfo.
        return (SVCServerConfigResults)rmconn.syncCmd(cmd);
    }

    @Override
    public SVCServerConfigResults queryHardwareMapping(boolean includeHaInfo) throws CSMClientException {
        CommandParcel cmd = new CommandParcel(THE_CLASS, "queryHardwareMapping",
                                new CommandParameter(boolean.class, new Boolean(includeHaInfo)));
        return (SVCServerConfigResults)rmconn.syncCmd(cmd);
    }
    
	@Override
	public RelationshipResult queryRelationships(SVCVolumeIdentification[] sourceVolumes,
		SVCVolumeIdentification[] targetVolumes) throws CSMClientException	{
		// Both volume arrays go in one parcel, so a single synchronous call covers all of them.
		CommandParcel cmd = new CommandParcel(THE_CLASS, "queryRelationships",
			new CommandParameter(SVCVolumeIdentification[].class, sourceVolumes),
            new CommandParameter(SVCVolumeIdentification[].class, targetVolumes));
		return (RelationshipResult)rmconn.syncCmd(cmd);
	}
	
	@Override
	public SVCPathQueryResult queryPaths(SVCPathIdentification[] thePaths) throws CSMClientException {
        // The whole path array is sent at once; the reply is expected to be an SVCPathQueryResult.
        CommandParcel cmd = new CommandParcel(THE_CLASS, "queryPaths",
                                new CommandParameter(SVCPathIdentification[].class, thePaths));
        return (SVCPathQueryResult)rmconn.syncCmd(cmd);
    }

	@Override
	public CommandResult syncCopyCommand(SyncFlags flags, SVCVolumeIdentification[] sourceVolume, SVCVolumeIdentification[] targetVolume)
		throws CSMClientException {
		// Same layout as fcCommand; only the flags type, SyncFlags, differs.
		CommandParcel cmd = new CommandParcel(THE_CLASS, "syncCopyCommand",
						new CommandParameter(SyncFlags.class, flags),
						new CommandParameter(SVCVolumeIdentification[].class, sourceVolume),
						new CommandParameter(SVCVolumeIdentification[].class, targetVolume));
		return (CommandResult)rmconn.syncCmd(cmd);
	}
	
	public CommandResult remoteCopyCommand(RemoteCopyFlags flags, SVCVolumeIdentification[] sourceVolume, SVCVolumeIdentification[] targetVolume)
	throws CSMClientException {
		// Same layout as syncCopyCommand, with RemoteCopyFlags as the first parameter.
		CommandParcel cmd = new CommandParcel(THE_CLASS, "remoteCopyCommand",
						new CommandParameter(RemoteCopyFlags.class, flags),
						new CommandParameter(SVCVolumeIdentification[].class, sourceVolume),
						new CommandParameter(SVCVolumeIdentification[].class, targetVolume));
		return (CommandResult)rmconn.syncCmd(cmd);
	}

	@Override
	public CommandResult pathCommand(PathFlags flags, SVCPathIdentification thePath) throws CSMClientException {
		// Takes a single path, unlike queryPaths which sends an array.
		CommandParcel cmd = new CommandParcel(THE_CLASS, "pathCommand",
						new CommandParameter(PathFlags.class, flags),
						new CommandParameter(SVCPathIdentification.class, thePath));
		return (CommandResult)rmconn.syncCmd(cmd);
	}
	
	@Override
	public CmdResult updateVolumeInformation(List<String> volumeIds) throws CSMClientException{
		CommandParcel cmd = new CommandParcel(THE_CLASS, "updateVolumeInformation", new CommandParameter(List.class, volumeIds));
		// No cast here: whatever CmdResult the connection returns goes straight to the caller, so
		// this method cannot fail on a result-type mismatch.
		return rmconn.syncCmd(cmd);
	}
	
	@Override
	public SVCStoragePoolResult queryStoragePools(String clusterName) throws CSMException{
		// clusterName is the only parameter; the cast expects an SVCStoragePoolResult.
		CommandParcel cmd = new CommandParcel(THE_CLASS, "queryStoragePools", new CommandParameter(String.class, clusterName));
		return (SVCStoragePoolResult)rmconn.syncCmd(cmd);
	}
	
	@Override
	public SVCHostQueryResult queryHosts(String clusterName) throws CSMException{
		// Same shape as queryStoragePools, with the reply expected to be an SVCHostQueryResult.
		CommandParcel cmd = new CommandParcel(THE_CLASS, "queryHosts", new CommandParameter(String.class, clusterName));
		return (SVCHostQueryResult)rmconn.syncCmd(cmd);
	}
	
	@Override
	public SVCHostMappingResult createHostMapping(String systemName, String[] volumes, String hostname, String scsi, boolean force, boolean isHostCluster) throws CSMClientException
	{
		// Six parameters in signature order; force and isHostCluster are passed as plain booleans
		// with boolean.class as their declared type.
		CommandParcel cmd = new CommandParcel(THE_CLASS, "createHostMapping",
						new CommandParameter(String.class, systemName),
						new CommandParameter(String[].class, volumes),
						new CommandParameter(String.class, hostname),
						new CommandParameter(String.class, scsi),
						new CommandParameter(boolean.class, force),
						new CommandParameter(boolean.class, isHostCluster));
		return (SVCHostMappingResult)rmconn.syncCmd(cmd);
	}
	
	@Override
	public SVCHostMappingResult deleteHostMapping(String systemName,String[] volumes, String hostname, boolean isHostCluster) throws CSMClientException
	{
		// Unlike createHostMapping there is no scsi or force parameter; systemName, volumes,
		// hostname and isHostCluster are sent in that order.
		CommandParcel cmd = new CommandParcel(THE_CLASS, "deleteHostMapping",
						new CommandParameter(String.class, systemName),
						new CommandParameter(String[].class, volumes),
						new CommandParameter(String.class, hostname),
						new CommandParameter(boolean.class, isHostCluster));
		return (SVCHostMappingResult)rmconn.syncCmd(cmd);
	}
}
