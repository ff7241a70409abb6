/*
 * Holds the state of one storage mirror relationship as a Serializable bean, filled in through
 * setters that mostly take raw text. Text setters for enum-typed fields compare the text, ignoring
 * case, against each constant's toString(). Some of them keep the previous value when nothing
 * matches, while setMirrorError falls back to Unknown and setFailoverStatus falls back to NA.
 * setActive and setConnected store true only for "yes" in any case. The RPO getters convert stored
 * "HH:mm:ss" strings to seconds, and toString renders a multi-line summary of some of the fields.
 */
package com.ibm.csm.common.hw.base.xiv;

import com.ibm.csm.client.CLog;
import com.ibm.csm.util.SystemConstants;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * Bean representing a mirror relationship on an XIV storage system. All
 * fields are simple and serializable.
 */
public class XIVMirror implements Serializable {
	private static final long		serialVersionUID	= 1L;

	// Constants
	private static final String	YES					= "yes";

	// Fields
	private String						id					= null;
	private String						creator				= null;
	private String						creatorCategory	= null;
	private String						localPeerId			= null;
	private String						localPeerName		= null;
	private String						scheduleName		= null;
	private XIVDesignation			xIVDesignation		= null;
	private XIVMirrorRole			currentRole			= null;
	private String						remoteMirrorId		= null;
	private String						remotePeerName		= null;
	private String						targetId				= null;
	private String						targetName			= null;
	/**
	 * Starts as unknown rather than null; setSyncType only replaces it for recognised text, so
	 * other text leaves the current value, which is unknown if it was never set.
	 */
	private XIVSyncType				syncType				= XIVSyncType.unknown;
	private XIVSyncState				syncState			= null;
	private boolean					active				= false;
	private boolean					connected			= false;
	private String						operational			= null;
	/**
	 * The three numeric progress fields start at -1, so -1 is what their getters return before
	 * their setters have been called.
	 */
	private int							syncProgress		= -1;
	private long						sizeToSynchronize	= -1L;
	private long						estimatedSyncTime	= -1L;
	private XIVMirrorError			mirrorError			= null;
	private XIVMirrorObject			mirrorObject		= null;
	private String						specifiedRpo		= null;
	private String						remoteRpo			= null;
	private String						lastReplicatedSnapshotTime	= null;
	private String						initType				= null;
	private boolean					HyperswapEnabled			= false;
	private XIVFailoverStatus		failoverStatus			= null;
	


	/**
	 * 
	 * @param id the local mirror id
	 */
	public XIVMirror(String id) {
			// Only the id is set here; every other field keeps its default until a setter runs.
			this.id = id;
	}

	public String getId() {
		return id;
	}

	public String getTargetName() {
		return targetName;
	}

	public void setTargetName(String targetName) {
		this.targetName = targetName;
	}

	public boolean isActive() {
		return active;
	}

	public void setActive(String active) {
		// Any text other than "yes" in some case, such as "no" or "yes " with a trailing space,
		// gives false; a null argument throws NullPointerException because the method is called on
		// it.
		this.active = active.equalsIgnoreCase(YES);
	}

	public XIVSyncState getSyncState() {
		return syncState;
	}

	public void setSyncState(String syncState) {		
		// Tries each listed state in turn, and text matching none of them leaves syncState
		// unchanged (null until a first match). "RPO OK" with a space is accepted as RPO_OK
		// besides the constant's own text. A null argument throws NullPointerException.
		if (syncState.equalsIgnoreCase(XIVSyncState.Initializing.toString()))
			this.syncState = XIVSyncState.Initializing;
		else if (syncState.equalsIgnoreCase(XIVSyncState.Synchronized.toString()))
			this.syncState = XIVSyncState.Synchronized;
		else if (syncState.equalsIgnoreCase(XIVSyncState.Unsynchronized.toString()))
			this.syncState = XIVSyncState.Unsynchronized;		
		else if (syncState.equalsIgnoreCase(XIVSyncState.Consistent.toString()))
			this.syncState = XIVSyncState.Consistent;
		else if ((syncState.equalsIgnoreCase(XIVSyncState.Inconsistent.toString())))
			this.syncState = XIVSyncState.Inconsistent;		
		else if ((syncState.equalsIgnoreCase(XIVSyncState.RPO_OK.toString())) || 
				 ("RPO OK".equalsIgnoreCase(syncState)))
			this.syncState = XIVSyncState.RPO_OK;
		else if ((syncState.equalsIgnoreCase(XIVSyncState.RPO_Lagging.toString())))
			this.syncState = XIVSyncState.RPO_Lagging;
		else if ((syncState.equalsIgnoreCase(XIVSyncState.Change_Tracking.toString())))
			this.syncState = XIVSyncState.Change_Tracking;
	}

	public boolean isConnected() {
		return connected;
	}

	public void setConnected(String connected) {
		// Same rule as setActive: true only for "yes" in any case.
		this.connected = connected.equalsIgnoreCase(YES);
	}

	public String getRemoteMirrorId() {
		return remoteMirrorId;
	}

	public void setRemoteMirrorId(String remoteMirrorId) {
		this.remoteMirrorId = remoteMirrorId;
	}

	public long getEstimatedSyncTime() {
		return estimatedSyncTime;
	}

	public void setEstimatedSyncTime(long estimatedSyncTime) {
		this.estimatedSyncTime = estimatedSyncTime;
	}

	public long getSizeToSynchronize() {
		return sizeToSynchronize;
	}

	public void setSizeToSynchronize(long sizeToSynchronize) {
		this.sizeToSynchronize = sizeToSynchronize;
	}

	public String getOperational() {
		return operational;
	}

	public void setOperational(String operational) {
		this.operational = operational;
	}

	public int getSyncProgress() {
		return syncProgress;
	}

	public void setSyncProgress(int syncProgress) {
		this.syncProgress = syncProgress;
	}

	public XIVMirrorError getMirrorError() {
		return mirrorError;
	}

	public void setMirrorError(String mirrorError) {
		// Unlike setSyncState, unmatched text is not ignored: it sets Unknown, so a later
		// unrecognised value overwrites an earlier recognised one.
		if (mirrorError.equalsIgnoreCase(XIVMirrorError.Configuration_Error.toString()))
			this.mirrorError = XIVMirrorError.Configuration_Error;
		else if (mirrorError.equalsIgnoreCase(XIVMirrorError.Master_Pool_Exhausted.toString()))
			this.mirrorError = XIVMirrorError.Master_Pool_Exhausted;
		else if (mirrorError.equalsIgnoreCase(XIVMirrorError.Secondary_Pool_Exhausted.toString()))
			this.mirrorError = XIVMirrorError.Secondary_Pool_Exhausted;
		else if (mirrorError.equalsIgnoreCase(XIVMirrorError.No_Error.toString()))
			this.mirrorError = XIVMirrorError.No_Error;
		else if (mirrorError.equalsIgnoreCase(XIVMirrorError.No_Thin_Provisioning_Resources.toString()))
			this.mirrorError = XIVMirrorError.No_Thin_Provisioning_Resources;
		else
			this.mirrorError = XIVMirrorError.Unknown;
	}

	public XIVSyncType getSyncType() {
		return syncType;
	}

	public void setSyncType(String syncType) {
		// Only sync_best_effort and async_interval are recognised; other text leaves syncType as
		// it was.
		if (syncType.equalsIgnoreCase(XIVSyncType.sync_best_effort.toString()))
			this.syncType = XIVSyncType.sync_best_effort;
		else if (syncType.equalsIgnoreCase(XIVSyncType.async_interval.toString()))
			this.syncType = XIVSyncType.async_interval;
	}

	public String getCreator() {
		return creator;
	}

	public void setCreator(String creator) {
		this.creator = creator;
	}

	public void setCreatorCategory(String creatorCategory) {
		this.creatorCategory = creatorCategory;
	}
	
	public String getCreatorCategory() {
		return creatorCategory;
	}

	public void setLocalPeerId(String localPeerId) {
		this.localPeerId = localPeerId;
	}

	public String getLocalPeerId() {
		return localPeerId;
	}

	public void setLocalPeerName(String localPeerName) {
		this.localPeerName = localPeerName;
	}

	public String getLocalPeerName() {
		return localPeerName;
	}
	
	public void setScheduleName(String scheduleName) {
		this.scheduleName = scheduleName; 
	}
	
	public String getScheduleName() {
		return scheduleName; 
	}
	
	public void setDesignation(String designation) {
		// Only Primary and Secondary are recognised; other text leaves the designation unchanged.
		if (designation.equalsIgnoreCase(XIVDesignation.Primary.toString()))
			this.xIVDesignation = XIVDesignation.Primary;
		else if (designation.equalsIgnoreCase(XIVDesignation.Secondary.toString()))
			this.xIVDesignation = XIVDesignation.Secondary;
	}
	
	public XIVDesignation getDesignation() {
		return xIVDesignation;
	}
	
	public void setCurrentRole(String currentRole) {
		// Maps only Master and Slave, so text such as sMaster, which XIVMirrorRole also defines,
		// leaves currentRole unchanged.
		if (currentRole.equalsIgnoreCase(XIVMirrorRole.Master.toString()))
			this.currentRole = XIVMirrorRole.Master;
		else if (currentRole.equalsIgnoreCase(XIVMirrorRole.Slave.toString()))
			this.currentRole = XIVMirrorRole.Slave;		
	}

	public XIVMirrorRole getCurrentRole() {
		return currentRole;
	}

	public void setRemotePeerName(String remotePeerName) {
		this.remotePeerName = remotePeerName;
	}

	public String getRemotePeerName() {
		return remotePeerName;
	}

	public void setTargetId(String targetId) {
		this.targetId = targetId;
	}

	public String getTargetId() {
		return targetId;
	}

	public void setMirrorObject(String mirrorObject) {
		// Recognises CG and Volume only; other text leaves mirrorObject unchanged.
		if (mirrorObject.equalsIgnoreCase(XIVMirrorObject.CG.toString()))
			this.mirrorObject = XIVMirrorObject.CG;
		else if (mirrorObject.equalsIgnoreCase(XIVMirrorObject.Volume.toString()))
			this.mirrorObject = XIVMirrorObject.Volume;
	}
	
	public XIVMirrorObject getMirrorObject() {
		return mirrorObject;
	}

	public void setSpecifiedRpo(String specifiedRpo) {
		this.specifiedRpo = specifiedRpo; 
	}
	
	public String getSpecifiedRpo() {
		return specifiedRpo; 
	}
	
	public void setRemoteRpo(String remoteRpo) {
		this.remoteRpo = remoteRpo;
	}	
	
	public String getRemoteRpo() {
		return remoteRpo;
	}
	
	/**
	 * Both RPO getters return -1 when the stored text does not parse as a time; see
	 * convertRPOtoSeconds.
	 */
	public int getRemoteRpoInSeconds() {
		return convertRPOtoSeconds(getRemoteRpo());
	}
	
	public int getSpecifiedRpoInSeconds() {
		return convertRPOtoSeconds(getSpecifiedRpo());
	}
	
	/**
	 * Treats the RPO as a time of day. Parsing "HH:mm:ss" with no date gives that time on the
	 * epoch day, so the millisecond timestamp equals the elapsed time. For example, "00:05:30"
	 * gives 330000 ms and is returned as 330. The parser is lenient by default, so "25:00:00"
	 * gives 90000, and text after the seconds field is ignored. Text that fails to parse is logged
	 * and returns -1.
	 */
	private int convertRPOtoSeconds(String rpo) {
		final SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
		// GMT keeps the default zone's offset out of the timestamp; in a zone at UTC+1, "00:05:30"
		// would otherwise come out as -3270 seconds.
		sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
		try {
			Date date = sdf.parse(rpo);					
			return (int) TimeUnit.MILLISECONDS.toSeconds(date.getTime());
		}
		catch(ParseException pe) {
			CLog.exception(this.getClass().getCanonicalName(), "convertRPOtoSeconds", pe);
			return -1;
		}					
	}

	/**
	 * @param lastReplicatedSnapshotTime the lastReplicatedSnapshotTime to set
	 */
	public void setLastReplicatedSnapshotTime(String lastReplicatedSnapshotTime) {
		this.lastReplicatedSnapshotTime = lastReplicatedSnapshotTime;
	}

	/**
	 * @return the lastReplicatedSnapshotTime
	 */
	public String getLastReplicatedSnapshotTime() {
		return lastReplicatedSnapshotTime;
	}

	/**
	 * @param initType the initType to set
	 */
	public void setInitType(String initType) {
		this.initType = initType;
	}

	/**
	 * @return the initType
	 */
	public String getInitType() {
		return initType;
	}
	
	/**
	 * @return the HyperswapEnabled
	 */
	public boolean isHyperswapEnabled() {
		return HyperswapEnabled;
	}

	/**
	 * @param hyperswapEnabled the HyperswapEnabled to set
	 */
	public void setHyperswapEnabled(boolean hyperswapEnabled) {
		HyperswapEnabled = hyperswapEnabled;
	}

	public XIVFailoverStatus getFailoverStatus() {
		return failoverStatus;
	}

	public void setFailoverStatus(String failoverStatus) {
		// The constant is the receiver, so a null argument raises no exception and, like any
		// unrecognised text, sets NA.
		if (XIVFailoverStatus.Active.toString().equalsIgnoreCase(failoverStatus))
			this.failoverStatus = XIVFailoverStatus.Active;
		else if (XIVFailoverStatus.Inactive.toString().equalsIgnoreCase(failoverStatus))
			this.failoverStatus = XIVFailoverStatus.Inactive;
		else
			this.failoverStatus = XIVFailoverStatus.NA;		
	}
	

	@Override
	public String toString() {
		// Prints a subset of the fields, one per line; a sync state never set appears as null and
		// unset numeric fields appear as -1.
		final StringBuilder text = new StringBuilder();		
		text.append("   Local Mirror ID        " + getId() + SystemConstants.LINE_SEPARATOR);	
		text.append("\tcreator is             " + getCreator() + SystemConstants.LINE_SEPARATOR);	
		text.append("\tcreator category is    " + getCreatorCategory() + SystemConstants.LINE_SEPARATOR);			
		text.append("\testimated Sync time is " + getEstimatedSyncTime() + SystemConstants.LINE_SEPARATOR);	
		text.append("\tlast snapshot time is  " + getLastReplicatedSnapshotTime() + SystemConstants.LINE_SEPARATOR);	
		text.append("\tlocal peer name is     " + getLocalPeerName() + SystemConstants.LINE_SEPARATOR);		
		text.append("   sync state is          " + getSyncState() + SystemConstants.LINE_SEPARATOR);
		text.append("   sync progress is       " + getSyncProgress() + SystemConstants.LINE_SEPARATOR);
		text.append("   active is              " + isActive() + SystemConstants.LINE_SEPARATOR);	
		text.append("   connected is           " + isConnected() + SystemConstants.LINE_SEPARATOR);
		text.append("   sync type is           " + getSyncType() + SystemConstants.LINE_SEPARATOR);
		text.append("   Hyperswap enabled is   " + isHyperswapEnabled() + SystemConstants.LINE_SEPARATOR);
		
		return text.toString();
	}
}
