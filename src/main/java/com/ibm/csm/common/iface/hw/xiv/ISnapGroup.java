package com.ibm.csm.common.iface.hw.xiv;

import com.ibm.csm.common.hw.base.xiv.XIVConsistencyGroup;
import com.ibm.csm.common.hw.base.xiv.XIVDeletionPriority;
import com.ibm.csm.common.hw.base.xiv.XIVSnapGroup;
import com.ibm.csm.common.hw.results.CommandResult;
import com.ibm.csm.common.hw.results.xiv.XIVQuerySnapGroupResult;

/**
 * XIV snapshot-group operations. No checked exception is declared, so failures must be read from
 * the returned results.
 */
public interface ISnapGroup {

	/**
	 * makes a new timestamped snapshot group from a consistencyGroup. The
	 * consistency group's name defines the parent.
	 * 
	 * @param cgName
	 *            - A ConsistencyGroup object consistencyGroup the represents a
	 *            consistency group on the XIV
	 * @return the results of the command execution
	 */
	public CommandResult createSnapGroup(XIVConsistencyGroup cgName);

	/**
	 * makes a new snapshot group from a consistencyGroup Flags should determine
	 * whether the new snapgroup shall be a timestamped snapshot group or a user
	 * defined snapshot group. If XIVConsistencyGroup.CSM_UDEF the new snapshot
	 * group with be named after the second parameter. If
	 * ConsistencyGroup.CSM_TS the second parameter will be ignored.
	 * 
	 * @param csmCGroup
	 *            - A ConsistencyGroup object that represents a consistency
	 *            group on the XIV
	 * @param ts_or_udef
	 *            - a {@link XIVSnapGroup} object that represents a snapshot
	 *            group on the XIV
	 * @return the results of the command execution
	 */
	public CommandResult createSnapGroup(XIVConsistencyGroup csmCGroup,
			XIVSnapGroup ts_or_udef);

	/**
	 * Retrieves a list of snapshot groups that of of the form
	 * 'cgName__$TS$...'. Snapshot groups created by the user will be ignored.
	 * 
	 * @param cgName
	 *            - A ConsistencyGroup object that represents a consistency
	 *            group on the XIV
	 * @return the results of the command execution
	 */
	public XIVQuerySnapGroupResult querySnapGroups(XIVConsistencyGroup cgName);

	/**
	 * performs the deletion of snapshot group "sgName" belonging to consistency
	 * group "cgName".
	 * 
	 * @param snapGroupName
	 *            - a XIVSnapGroup object that represents a snapshot group on
	 *            the XIV
	 * @return the results of the command execution
	 */
	public CommandResult deleteSnapGroup(XIVSnapGroup snapGroupName);

	/**
	 * performs an automatic deletion of the youngest snapshot group that
	 * belongs to cgName. This overwritten snapshot group will be a new
	 * timestamped snapshot
	 * 
	 * @param snapGroupName
	 *            - a XIVSnapGroup object that represents a snapshot group on
	 *            the XIV
	 * @return the results of the command execution
	 */
	public CommandResult overwriteSnapGroup(XIVSnapGroup snapGroupName);

	/**
	 * Performs a two-phase restore of a consistency group. The function retires
	 * and promotes the snapshot group "snapGroupName" to the consistency
	 * group's master. The consistency group is modified locally.
	 * 
	 * @param sgNames
	 *            - XIVSnapGroup object on the XIV that represents a snapshot
	 *            group
	 * @return the results of the command execution
	 */
	public CommandResult restoreSnapGroup(XIVSnapGroup sgNames);

	/**
	 * Restores a specific snapshot that belongs to a snapshot group.
	 * 
	 * @param snapGroupFrom
	 *            - culled from an XIV, represents a snapshot group
	 * @param volumeSnapshotNames
	 *            - culled from an XIV, represents a snapshot or volume within a
	 *            snapshot group
	 * @return the results of the command execution
	 */
	public CommandResult restoreSnapGroup(XIVSnapGroup snapGroupFrom,
			XIVSnapGroup volumeSnapshotNames);

	/**
	 * renames a snapshot group
	 * 
	 * @param oldName
	 *            - the snapshot group to rename
	 * @param newName
	 *            - the new name of the snapshot group
	 * @return the results of the command execution
	 */
	public CommandResult renameSnapGroup(XIVSnapGroup oldName, String newName);

	/**
	 * duplicates a snapshot group
	 * 
	 * @param nameToCopy
	 *            - the snapshot group to duplicate
	 * @return the results of the command execution
	 */
	public CommandResult duplicateSnapGroup(XIVSnapGroup nameToCopy);

	/**
	 * change the deletion priority for a snapshot group.
	 * 
	 * @param snapGroupName
	 *            - the snapshot group whose priority is changed
	 * @param priority
	 *            - the deletion priority to assign.
	 * @return the results of the command execution
	 */
	public CommandResult changeSnapGroupDeletionPriority(
			XIVSnapGroup snapGroupName, XIVDeletionPriority priority);

	/**
	 * locks a snapshot group from deletion.
	 * 
	 * @param snapGroupName
	 *            - A reference to the snapshot group to lock
	 * @return the results of the command execution
	 */
	public CommandResult lockSnapGroup(XIVSnapGroup snapGroupName);

	/**
	 * unlocks a snapshot group and all the volumes in it.
	 * 
	 * @param snapGroupName
	 *            - A reference to the snapshot group to unlock
	 * @return the results of the command execution
	 */
	public CommandResult unlockSnapGroup(XIVSnapGroup snapGroupName);

	/**
	 * disbands a snapshot group.
	 * 
	 * @param snapGroupName
	 *            - A reference to the snapshot group to disband
	 * @return the results of the command execution
	 */
	public CommandResult disbandSnapGroup(XIVSnapGroup snapGroupName);
	
}
