package com.ibm.csm.common.iface.hw.xiv;

import com.ibm.csm.common.hw.base.xiv.XIVMirrorRole;
import com.ibm.csm.common.hw.base.xiv.XIVVolumeIdentification;
import com.ibm.csm.common.hw.results.CommandResult;
import com.ibm.csm.common.hw.results.RelationshipResult;
import com.ibm.csm.common.hw.results.xiv.XIVQueryMirrorResult;

import java.util.Collection;

/**
 * XIV mirror, hyperswap, multisite and snapshot-mirror operations. No method declares a checked
 * exception, so callers must inspect each returned CommandResult or query result for failure. Many
 * operations come as a single-name form and a Collection form. Their parameter order is not
 * uniform: for example, createVolumeSnapshotMirror takes targetPool before targetName. Check each
 * signature before calling, because all of these parameters are Strings and a swapped order still
 * compiles.
 */
public interface IMirror {

	/**
	 * Creates a new consistency group on the local XIV named by the the first
	 * argument and creates an asynchronous mirror to a consistency group on the
	 * remote XIV.
	 * 
	 * @param cgName
	 *            - the consistency group on the local XIV to create the mirror.
	 * @param poolName
	 *            - the pool on the local XIV where the consistency group will
	 *            be created.
	 * @param targetName
	 *            - the name the consistency group will have on the remote XIV.
	 * @param rpo
	 *            - the rpo, in seconds, for a synchronous mirror
	 * @param schedule
	 *            - a schedule interval to use for an AsyncInterval mirror
	 * @param targetPools
	 *            - the pool on the remote XIV where the consistency group will
	 *            be created.
	 * @return the results of the command execution.
	 */
	public CommandResult createAsyncConsistencyGroupMirror(String cgName,
			String poolName, String targetName, int rpo, String schedule,
			String targetPools);

	/**
	 * Creates a new consistency group on the local XIV named by the the first
	 * argument and creates an asynchronous mirror to a consistency group on the
	 * remote XIV.
	 * 
	 * @param cgName
	 *            - the consistency group on the local XIV to create the mirror.
	 * @param poolName
	 *            - the pool on the local XIV where the consistency group will
	 *            be created.
	 * @param targetName
	 *            - the name the consistency group will have on the remote XIV.
	 * @param rpo
	 *            - the rpo, in seconds, for a synchronous mirror
	 * @param schedule
	 *            - a schedule interval to use for an AsyncInterval mirror
	 * @param targetPools
	 *            - the pool on the remote XIV where the consistency group will
	 *            be created.
	 * @param activate
	 * 			  - to activate the mirror whilst creating it
	 * @return the results of the command execution.
	 */
	public CommandResult createAsyncConsistencyGroupMirror(String cgName,
			String poolName, String targetName, int rpo, String schedule,
			String targetPools, boolean activate);
	/**
	 * Creates a new consistency group on the local XIV named by the the first
	 * argument and creates a synchronous mirror to a consistency group on the
	 * remote XIV.
	 * 
	 * @param cgName
	 *            - the consistency group on the local XIV to create the mirror.
	 * @param poolName
	 *            - the pool on the local XIV where the consistency group will
	 *            be created.
	 * @param targetName
	 *            - the name the consistency group will have on the remote XIV.
	 * @return the results of the command execution.
	 */
	public CommandResult createConsistencyGroupMirror(String cgName,
			String poolName, String targetName);

	/**
	 * Activates the consistency group mirror defined by the first argument.
	 * Normally this operation is called from the source XIV rather than the
	 * target XIV.
	 * 
	 * @param cgName
	 *            - the consistency group mirror that will be activated.
	 * @param targetMirror
	 *            - the name of the target where the mirror will be activated.
	 * @return the results of the command execution.
	 */
	public CommandResult activateConsistencyGroupMirror(String cgName,
			String targetMirror);

	/**
	 * Deactivates the consistency group mirror defined by the first argument.
	 * Normally this operation is called form the source XIV rather than the
	 * target XIV.
	 * 
	 * @param cgName
	 *            - the consistency group mirror that will be deactivated.
	 * @param targetMirror
	 *            - the name of the target where the mirror will be deactivated.
	 * @return the results of the command execution.
	 */
	public CommandResult deactivateConsistencyGroupMirror(String cgName,
			String targetMirror);

	/**
	 * Changes a consistency mirror role to either master or slave.
	 * 
	 * @param cgName
	 *            - the name of the consistency group mirror to be switched.
	 * @param newRole
	 *            - which role to switch to, either XIV_MASTER or XIY_SLAVE.
	 * @param targetName
	 *            - the name of the target of the mirror
	 * @return the results of the command execution
	 */
	public CommandResult changeConsistencyGroupMirrorRole(String cgName,
			XIVMirrorRole newRole, String targetName);

	/**
	 * Changes a consistency group designation between primary and secondary of
	 * a consistency group proxied by this mirror.
	 * 
	 * @param cgName
	 *            - the name of the consistency group to modify the designation
	 *            of.
	 * @param designation
	 *            - either primary or secondary
	 * @return the results of the command execution.
	 */
	public CommandResult changeConsistencyGroupMirrorDesignation(String cgName,
			String designation);

	/**
	 * Creates a new asynchronous volume mirror to a volume on the remote XIV
	 * using the synchronous protocol.
	 * 
	 * @param volumeName
	 *            - the name of the new volume mirror on the local XIV
	 * @param targetName
	 *            - the name of the new remote volume
	 * @param poolName
	 *            - the pool on the remote XIV wherein the new volume will be
	 *            created.
	 * @return the results of the command execution.
	 */
	public CommandResult createVolumeMirror(String volumeName,
			String targetName, String poolName);

	/**
	 * Creates new asynchronous volume mirrors to a volumes on the remote XIV.
	 * using the synchronous protocol.
	 * 
	 * @param volumeNames
	 *            - A collection of volume names of the new local volume mirrors
	 *            on the local XIV
	 * @param targetVolumeList
	 *            - A collection of volume names of the new remote volumes
	 * @param targetName
	 * 			  - the name of the xiv
	 * @return the results of the command execution.
	 */
	public CommandResult createVolumeMirrors(Collection<String> volumeNames,
			Collection<String> targetVolumeList, String targetName);

	/**
	 * Batch async mirror creation that takes a schedule name and a pool. One smallestRPO value is
	 * applied to the whole batch.
	 */
	public CommandResult createAsyncVolumeMirrors(Collection<String> volumeNames,
			Collection<String> targetVolumes, String targetName, int smallestRPO,
			String schedule, String poolName);

	/**
	 * Unlike the overload above, this one takes no schedule. It takes a pool alias, a backup pool
	 * and an activate switch. Both overloads begin with the same five parameters, so a call
	 * resolves only by the types of the trailing arguments.
	 */
	public CommandResult createAsyncVolumeMirrors(Collection<String> volumeNames,
			Collection<String> targetVolumes, String targetName, int smallestRPO,
			String poolAlias, String backupPool, boolean activate);

	/**
	 * Use this method to activate a volume mirror that exists on the XIV
	 * selected by the targetName parameter.
	 * 
	 * @param volumeName
	 *            - the name of the volume to activate a mirror for.
	 * @param targetName
	 *            - the target XIV that holds the volume mirror
	 * @return the results of the command execution
	 */
	public CommandResult activateVolumeMirror(String volumeName,
			String targetName);
	
	/**
	 * Use this method to activate volume mirrors that exists on the XIV
	 * selected by the targetName parameter.
	 * 
	 * @param volumeNames
	 *            - A Collection of volume names of the volumes to activate a mirror for.
	 * @param targetName
	 *            - the target XIV that holds the volume mirror
	 * @return the results of the command execution
	 */
	public CommandResult activateVolumeMirrors(Collection<String> volumeNames,
			String targetName);

	/**
	 * Use this method to deactivate a volume mirror that exists on the XIV
	 * selected by the targetName parameter.
	 * 
	 * @param volumeName
	 *            - the name of the volume to to deactivate a mirror for.
	 * @param targetName
	 *            - the target XIV that holds the volume mirror
	 * @return the results of the command execution
	 */
	public CommandResult deactivateVolumeMirror(String volumeName,
			String targetName);
	
	/**
	 * Use this method to deactivate volume mirrors that exists on the XIV
	 * selected by the targetName parameter.
	 * 
	 * @param volumeNames
	 *            - Collection of volume names of the volumes to to deactivate a mirror for.
	 * @param targetName
	 *            - the target XIV that holds the volume mirror
	 * @return the results of the command execution
	 */
	public CommandResult deactivateVolumeMirrors(Collection<String> volumeNames,
			String targetName);

	/**
	 * Use this method to change the role of a volume mirror.
	 * 
	 * @param volumeName
	 *            - the name of the source volume whose mirror relation
	 *            will change
	 * @param newRole
	 *            - the new role to switch to
	 * @return the results of the command execution
	 */
	public CommandResult changeVolumeMirrorRole(String volumeName,
			XIVMirrorRole newRole);
	
	/**
	 * Use this method to change the role of the volume mirrors that exists on
	 * the XIV selected by the targetName parameter.
	 * 
	 * @param volumeNames
	 *            - A collection of volume names of the source volumes whose mirror relation
	 *            will change
	 * @param newRole
	 *            - the new role to switch to
	 * @param targetName
	 * 			  - name of the xiv
	 * @return the results of the command execution
	 */
	public CommandResult changeVolumeMirrorRoles(Collection<String> volumeNames,
			XIVMirrorRole newRole, String targetName);

	/**
	 * Deletes a consistency group mirror relationship between two XIVs
	 * 
	 * @param cgName
	 *            - the name of the consistency group mirror relationship to
	 *            delete.
	 * @param targetName
	 *            - the name of the remote mirror (orientation doesn't matter)
	 * @return the results of the command execution
	 */
	public CommandResult deleteCGMirror(String cgName, String targetName);

	/**
	 * Deletes a consistency group mirror relationship between two XIVs
	 * optionally forcing deletion on Master and Slave
	 * 
	 * @param cgName
	 *            - the name of the consistency group mirror relationship to
	 *            delete.
	 * @param force
	 *            - force Deletion
	 * @param targetName
	 *            - the name of the remote mirror (orientation doesn't matter)
	 * @return the results of the command execution
	 */
	public CommandResult deleteCGMirror(String cgName, boolean force,
			String targetName);

	/**
	 * Deletes the volume mirror relationship between two XIVs from the local
	 * XIV.
	 * 
	 * @param volumeName
	 *            - the name of the volume mirror relationship to delete
	 * @param targetName
	 *            - the name of the xiv that holds the remote side of the mirror
	 *            relationship.
	 * @return the results of the command execution
	 */
	public CommandResult deleteVolumeMirror(String volumeName, String targetName);

	/**
	 * Deletes the volume mirror relationship between two XIVs from the local
	 * XIV.
	 * 
	 * @param volumeName
	 *            - the name of the volume mirror relationship to delete
	 * @param force
	 *            - to delete on Master and Slave
	 * @param targetName
	 *            - the name of the xiv that holds the remote side of the mirror
	 *            relationship.
	 * @return the results of the command execution
	 */
	public CommandResult deleteVolumeMirror(String volumeName, boolean force,
			String targetName);
	
	/**
	 * Deletes the Collection of volume mirror relationship between two XIVs from the local
	 * XIV.
	 * 
	 * @param volumeNames
	 *            - Collection of the names of the volume mirror relationships to be deleted
	 * @param force
	 *            - to delete on Master and Slave
	 * @param targetName
	 *            - the name of the xiv that holds the remote side of the mirror
	 *            relationship.
	 * @return the results of the command execution
	 */
	public CommandResult deleteVolumeMirrors(Collection<String> volumeNames, boolean force,
			String targetName);
	

	/**
	 * Deletes the Collection of volume mirror relationship between two XIVs from the local
	 * XIV.
	 * 
	 * @param volumeNames
	 *            - Collection of the names of the volume mirror relationships to be deleted
	 * @param targetName
	 *            - the name of the xiv that holds the remote side of the mirror
	 *            relationship.
	 * @return the results of the command execution
	 */
	public CommandResult deleteVolumeMirrors(Collection<String> volumeNames,
			String targetName);

	/**
	 * Returns a list of mirror relationships between pairs of volumes
	 * 
	 * @param sourceVolumes
	 *            - a collection of the source volumes mirror relationship to
	 *            return - if null or empty returns them all
	 * @param targetVolumes
	 *            - a collection of the target volumes mirror relationship to
	 *            return - if null or empty returns them all
	 * @return the results of the command execution
	 */
	public RelationshipResult queryRemoteCopyRelationships(
			XIVVolumeIdentification[] sourceVolumes,
			XIVVolumeIdentification[] targetVolumes);

	/**
	 * Returns the detailed information for a single consistency group mirror.
	 * 
	 * @param cgName
	 *            - the consistency group mirror to query
	 * @return the results of the command execution
	 */
	public XIVQueryMirrorResult queryConsistencyGroupMirror(String cgName);

	/**
	 * Returns the detailed information for a specific volume mirror.
	 * 
	 * @param volumeName
	 *            - the volume to query the mirror attributes of
	 * @return the results of the command execution
	 */
	public XIVQueryMirrorResult queryVolumeMirror(String volumeName);

	/**
	 * Creates a schedule and assigns it interval in minutes
	 * 
	 * @param schedule
	 *            - the schedule name
	 * @param interval
	 *            - the schedule interval
	 * @return the results of the command execution
	 */
	public CommandResult createSchedule(String schedule, int interval);

	/**
	 * Deletes a schedule
	 * 
	 * @param schedule
	 *            - the schedule name to delete
	 * @return the results of the command execution
	 */
	public CommandResult deleteSchedule(String schedule);

	/**
	 * Re-assigns a schedule to a new interval
	 * 
	 * @param schedule
	 *            - the name of the schedule to re-assign
	 * @param interval
	 *            - the schedule interval
	 * @return the results of the command execution
	 */
	public CommandResult changeScheduleInterval(String schedule, int interval);

	/**
	 * Assigns or re-assigns a schedule to a consistency group
	 * 
	 * @param cg
	 *            - the name of the consistency group to assign the schedule to
	 * @param schedule
	 *            - the name of the schedule
	 * @return the results of the command execution
	 */
	public CommandResult changeConsistencyGroupMirrorSchedule(String cg,
			String schedule);

	/**
	 * Assigns or re-assigns a schedule to a consistency group mirror
	 * 
	 * @param cg
	 *            - the name of the consistency group to assign the schedule to
	 * @param schedule
	 *            - the name of the schedule
	 * @param targetMirror
	 *            - the name of the target of the mirror
	 * @return the results of the command execution
	 */
	public CommandResult changeConsistencyGroupMirrorSchedule(String cg,
			String schedule, String targetMirror);

	/**
	 * Assigns or re-assigns a schedule to a volume mirror
	 * 
	 * @param volumeName
	 *            - the name of the volume to assign the schedule to
	 * @param schedule
	 *            - the name of the schedule
	 * @return the results of the command execution
	 */
	public CommandResult changeVolumeMirrorSchedule(String volumeName,
			String schedule);

	/**
	 * Assigns or re-assigns a schedule to a volume mirror
	 * 
	 * @param volumeName
	 *            - the name of the source volume to assign the schedule to
	 * @param schedule
	 *            - the name of the schedule
	 * @param targetMirror
	 *            - the name of the targets of the mirror
	 * @return the results of the command execution
	 */
	public CommandResult changeVolumeMirrorSchedule(String volumeName,
			String schedule, String targetMirror);

	/**
	 * Re-assigns a RPO to a volume mirror
	 * 
	 * @param volumeName
	 *            - the name of the volume to assign the schedule to
	 * @param rpo
	 *            - the RPO to assign
	 * @return the results of the command execution
	 */
	public CommandResult changeVolumeMirrorRPO(String volumeName, int rpo);

	/**
	 * Re-assigns a RPO to a volume mirror
	 * 
	 * @param volumeName
	 *            - the name of the volume to modify the RPO of
	 * @param rpo
	 *            - the RPO to assign
	 * @param targetMirror
	 *            - the target where the mirror resides
	 * @return the results of the command execution
	 */
	public CommandResult changeVolumeMirrorRPO(String volumeName, int rpo,
			String targetMirror);

	/**
	 * Re-assigns a RPO to a consistency group mirror
	 * 
	 * @param cg
	 *            - the name of the consistency group to assign the schedule to
	 * @param rpo
	 *            - the RPO to assign
	 * @return the results of the command execution
	 */
	public CommandResult changeConsistencyGroupRPO(String cg, int rpo);

	/**
	 * Re-assigns a RPO to a consistency group mirror
	 * 
	 * @param cg
	 *            - the name of the consistency group to assign the schedule to
	 * @param rpo
	 *            - the RPO to assign
	 * @param targetMirror
	 *            - the name of the target of the mirror
	 * @return the results of the command execution
	 */
	public CommandResult changeConsistencyGroupRPO(String cg, int rpo,
			String targetMirror);

	/**
	 * Changes a volume mirror designation between primary and secondary
	 * 
	 * @param volumes
	 *            - the name of the volumes to modify the designation of
	 * @param designation
	 *            - either primary or secondary
	 * @return the results of the command execution
	 */
	public CommandResult changeVolumeDesignations(Collection<String> volumes, String designation);

	/**
	 * Defines and creates a synchronous mirror of a consistency group defined
	 * by cgName to the targetName and targetPool
	 * 
	 * @param cgName
	 *            - name of a consistency group on local XIV to mirror from
	 * @param targetName
	 *            - name of the remote XIV to which the consistency group will
	 *            mirror
	 * @param targetPool
	 *            - name of the pool on the remote XIV
	 * @param rollbackOnFail
	 *            - rollback on failure
	 * @return the return value from the command execution
	 */
	public CommandResult createConsistencyGroupHyperswap(String cgName,
			String targetName, String targetPool, boolean rollbackOnFail);

	/**
	 * Defines and creates a synchronous mirror of a consistency group defined
	 * by cgName to the targetName and targetPool
	 * 
	 * @param cgName
	 *            - name of a consistency group on local XIV to mirror from
	 * @param targetName
	 *            - name of the remote XIV to which the consistency group will
	 *            mirror
	 * @param targetPool
	 *            - name of the pool on the remote XIV
	 * @return the return value from the command execution
	 */
	public CommandResult createConsistencyGroupHyperswap(String cgName,
			String targetName, String targetPool);

	/**
	 * Activates a consistency group mirror
	 * 
	 * @param cgName
	 *            - the name of the consistency group mirror to activate
	 * @return the return value from the command execution
	 */
	public CommandResult activateConsistencyGroupHyperswap(String cgName);

	/**
	 * Deactivates a consistency group mirror
	 * 
	 * @param cgName
	 *            - the name of the consistency group mirror to deactivate
	 * @return the return value from the command execution
	 */
	public CommandResult deactivateConsistencyGroupHyperswap(String cgName);

	/**
	 * changes the role of the target side of a consistency group hyperswap
	 * 
	 * @param cgName
	 *            - the name of the consistency group on the receiving side of
	 *            the hyperswap
	 * @param newRole
	 *            - the new role to change to
	 * @param targetName
	 *            - the name of the remote XIV
	 * @return the return value from the command execution
	 */
	public CommandResult changeConsistencyGroupHyperswapRole(String cgName,
			XIVMirrorRole newRole, String targetName);

	/**
	 * changes a consistency group hyperswap designation to be either a primary
	 * or secondary volume group for the cluster
	 * 
	 * @param cgName
	 *            - the name of the consistency group on the receiving side of
	 *            the hyperswap
	 * @return the return value from the command execution
	 */
	public CommandResult changeConsistencyGroupHyperswapDesignation(
			String cgName);

	/**
	 * changes the role of the source side of the consistency group hyperswap.
	 * 
	 * @param cgName
	 *            - the name of the consistency group on the source side of the
	 *            hyperswap
	 * @return the return value from the command execution
	 */
	public CommandResult switchConsistencyGroupHyperswapRole(String cgName);

	/**
	 * this takes an existing hyperswap consistency group and promotes it to a
	 * mirror
	 * 
	 * @param cgName
	 *            - the name of the consistency group hyperswap consistency
	 *            group to promote
	 * @return the return value from the command execution
	 */
	public CommandResult convertConsistencyGroupHyperswapToMirror(String cgName);

	/**
	 * this takes an existing mirror consistency group and converts it to a
	 * hyperswap consistency group.
	 * 
	 * @param cgName
	 *            - the name of the consistency group mirror to to convert
	 * @return the return value from the command execution
	 */
	public CommandResult convertConsistencyGroupMirrorToHyperswap(String cgName);

	/**
	 * this deletes a consistency group hyperswap relation from a calling XIV to
	 * a remote XIV.
	 * 
	 * @param cgName
	 *            - the name of the consistency group hyperswap consistency
	 *            group to delete
	 * @return the return value from the command execution
	 */
	public CommandResult deleteCGHyperswap(String cgName);

	/**
	 * this deletes a consistency group hyperswap relation from a calling XIV to
	 * a remote XIV and optionally forces deletion on the slave.
	 * 
	 * @param cgName
	 *            - the name of the consistency group hyperswap relation to
	 *            delete
	 * @param slaveDeletion
	 * 			  - delete CG on slave            
	 * @return the return value from the command execution
	 */
	public CommandResult deleteCGHyperswap(String cgName, boolean slaveDeletion);

	/**
	 * Defines one or more volumes in a synchronous hyperswap relation 
	 * 
	 * @param volumeNames
	 *            - Collection of volume names of source volumes to be in a hyperswap relation
	 * @param targetVolumes
	 *            - Collection of volume names of target volumes to be in a hyperswap relation
	 * @param targetName
	 * 			  - name of the xiv
	 * @param rollbackOnFail
	 *            - rollback on failure
	 * @return the return value from the command execution
	 */
	public CommandResult createVolumeHyperswap(Collection<String> volumeNames,
			Collection<String> targetVolumes, String targetName, boolean rollbackOnFail);
	
	/**
	 * Defines one or more volumes in a synchronous hyperswap relation 
	 * 
	 * @param volumeNames
	 *            - Collection of volume names of source volumes to be in a hyperswap relation
	 * @param targetVolumes
	 *            - Collection of volume names of target volumes to be in a hyperswap relation
	 * @param targetName
	 * 			  - name of the xiv
	 * @return the return value from the command execution
	 */
	public CommandResult createVolumeHyperswap(Collection<String> volumeNames,
			Collection<String> targetVolumes, String targetName);

	/**
	 * Activates a volume hyperswap
	 * 
	 * @param volumeName
	 *            - the name of the volume relationship
	 * @return the return value from the command execution
	 */
	public CommandResult activateVolumeHyperswap(String volumeName);

	/**
	 * Activates volume hyperswaps
	 * 
	 * @param volumeNames
	 *            - Collection containing volume names of the volume relationship
	 * @return the return value from the command execution
	 */
	public CommandResult activateVolumeHyperswap(Collection<String> volumeNames);
	
	/**
	 * Deactivates a volume hyperswap
	 * 
	 * @param volumeName
	 *            - the name of the volume hyperswap to deactivate
	 * @return the return value from the command execution
	 */
	public CommandResult deactivateVolumeHyperswap(String volumeName);

	/**
	 * Deactivates volume hyperswaps
	 * 
	 * @param volumeNames
	 *            - Collection containing volume names of the volume hyperswaps to deactivate
	 * @return the return value from the command execution
	 */
	public CommandResult deactivateVolumeHyperswap(Collection<String> volumeNames);
	
	/**
	 * changes the role of the target side of a Volume hyperswap
	 * 
	 * @param volumeName
	 *            - the name of the volume on the receiving side of the
	 *            hyperswap
	 * @param newRole
	 *            - the new role to change to
	 * @return the return value from the command execution
	 */
	public CommandResult changeVolumeHyperswapRole(String volumeName,
			XIVMirrorRole newRole);

	/**
	 * changes the role of the target side of a Volume hyperswaps
	 * 
	 * @param volumeNames
	 *            - Collection containing volume names of the volumes on the receiving side 
	 *            of hyperswap
	 * @param newRole
	 *            - the new role to change to
	 * @param targetName
	 * 			  - name of the target xiv
	 * @return the return value from the command execution
	 */
	public CommandResult changeVolumeHyperswapRole(Collection<String> volumeNames,
			XIVMirrorRole newRole, String targetName);
	
	/**
	 * changes a volume hyperswap designation to be either a primary or
	 * secondary volume group for the cluster
	 * 
	 * @param volumeNames
	 *            - Collection Containing names of the volumes for which designation should be changed
	 * @return the return value from the command execution
	 */
	public CommandResult changeVolumeHyperswapDesignation(Collection<String> volumeNames);

	/**
	 * changes the role of the source side of the volume hyperswap. This method
	 * reverses the operation of the other end.
	 * 
	 * @param volumeNames
	 *            - Collection containing names of the volumes on the source side of the
	 *            hyperswap
	 * @return the return value from the command execution
	 */
	public CommandResult switchVolumeHyperswapRole(Collection<String> volumeNames);

	/**
	 * this takes an existing hyperswap volume and promotes it to a mirror
	 * 
	 * @param volumeNames
	 *            - Container of the names of the volumes to to promote
	 * @return the return value from the command execution
	 */
	public CommandResult convertVolumeHyperswapToMirror(Collection<String> volumeNames);

	/**
	 * this takes an existing mirror volume and converts it to a hyperswap volume
	 * 
	 * @param volumeNames
	 *            - the names of the volumes in the hyperswap relation to be converted
	 * @return the return value from the command execution
	 */
	public CommandResult convertVolumeMirrorToHyperswap(Collection<String> volumeNames);

	/**
	 * this deletes 1 or more volumes in a hyperswap relation from a calling XIV
	 * 
	 * @param volumeNames
	 *            - the names of the hyperswap relations to delete
	 * @return the return value from the command execution
	 */
	public CommandResult deleteVolumeHyperswap(Collection<String> volumeNames);

	/**
	 * this deletes 1 or more volumes in a hyperswap relation from a calling XIV
	 * 
	 * @param volumeNames
	 *            - the names of the hyperswap relation to delete
	 * @param slaveDeletion
	 * 			  - To delete on Slave
	 * @return the return value from the command execution
	 */
	public CommandResult deleteVolumeHyperswap(Collection<String> volumeNames,
			boolean slaveDeletion);

	/**
	 * Returns a list of hyperswap relationships between pairs of volumes
	 * 
	 * @param sourceVolumes
	 *            - a list of the source volumes hyperswap relationship to
	 *            return - if null or empty returns them all
	 * @param targetVolumes
	 *            - a list of the target volumes hyperswap relationship to return
	 *            - if null or empty returns them all
	 * @return the return value from the command execution
	 */
	public RelationshipResult queryHyperswapRelationships(
			XIVVolumeIdentification[] sourceVolumes,
			XIVVolumeIdentification[] targetVolumes);

	/**
	 * Returns the detailed information for a single consistency group
	 * 
	 * @param cgName
	 *            - the consistency group hyperswap name to query
	 * @return the return value from the command execution
	 */
	public XIVQueryMirrorResult queryConsistencyGroupHyperswap(String cgName);

	/**
	 * Returns the detailed information for a volume in a hyperswap relation
	 * 
	 * @param volumeName
	 *            - the name of the volume to query
	 * @return the return value from the command execution
	 */
	public XIVQueryMirrorResult queryVolumeHyperswap(String volumeName);

	/**
	 * defines a new Multi-Site Mirroring dormant CG
	 * 
	 * @param cgName
	 *            - the name of the consistency group to create
	 * @return the return value from the command execution
	 */
	public CommandResult defineConsistencyGroupMultisite(String cgName);

	/**
	 * defines a new Multi-Site Mirror volume
	 * 
	 * @param volumeName
	 *            - the name of the volume to define
	 * @return the return value from the command execution
	 */
	public CommandResult defineVolumeMultisite(String volumeName);
	
	/**
	 * defines volumes in a Multi-Site Mirroring
	 * 
	 * @param volumes
	 *            - Collection of the volumes to be define in the Multi-site mirroring
	 * @return the return value from the command execution
	 */
	public CommandResult defineVolumesMultisite(Collection<String> volumes);

	/**
	 * deletes a mirrored consistency group
	 * 
	 * @param cgName
	 *            - the consistency group mirror to delete
	 * @return the return value from the command execution
	 */
	public CommandResult deleteCGMultisite(String cgName);

	/**
	 * Deletes a mirrored consistency group from a primary to a secondary and
	 * optionally on the secondary as well
	 * 
	 * @param cg
	 *            - the consistency group to delete
	 * @param force
	 *            - if true, the remote peer is also deleted
	 * @return the return value from the command execution
	 */
	public CommandResult deleteCGMultisite(String cg, boolean force);

	/**
	 * Deletes one or more volumes from a multisite mirror relation
	 * 
	 * @param volumes
	 *            - Collections containing volumes to delete from multisite mirror relation
	 * @return the return value from the command execution
	 */
	public CommandResult deleteVolumesMultisite(Collection<String> volumes);

	/**
	 * Deletes one or more volumes from a multisite mirror relation optionally
	 * on the secondary.
	 * 
	 * @param volumes
	 *            - Collection containing volume to delete from the multisite mirror relation
	 * @param force
	 *            - if true, the remote peer is also deleted
	 * @return the return value from the command execution
	 */
	public CommandResult deleteVolumesMultisite(Collection<String> volumes, boolean force);

	/**
	 * activates a mirrored consistency group
	 * 
	 * @param cgName
	 *            - the consistency group mirror to activate
	 * @return the return value from the command execution
	 */
	public CommandResult activateConsistencyGroupMultisite(String cgName);

	/**
	 * activates a mirrored volume
	 * 
	 * @param volumeName
	 *            - the volume mirror to activate
	 * @return the return value from the command execution
	 */
	public CommandResult activateVolumeMultisite(String volumeName);
	
	/**
	 * activates mirrored volumes
	 * 
	 * @param volumes
	 *            - Collection of the volumes mirror to activate
	 * @return the return value from the command execution
	 */
	public CommandResult activateVolumesMultisite(Collection<String> volumes);

	/**
	 * causes a secondary mirror relation to switch from defined to standby
	 * mirror.
	 * 
	 * @param cgName
	 *            - the CG mirror to register as standby
	 * @return the return value from the command execution
	 */
	public CommandResult registerStandbyConsistencyGroupMultisite(String cgName);

	/**
	 * causes a secondary mirror relation to switch from defined to a standby
	 * mirror relation.
	 * 
	 * @param volumeName
	 *            - the volume that is already designated as a defined mirror
	 *            relation, but will be changed to a standby
	 * @return the return value from the command execution
	 */
	public CommandResult registerStandbyVolumeMultisite(String volumeName);
	
	/**
	 * causes secondary mirror relations to switch from defined to a standby
	 * mirror relation.
	 * 
	 * @param volumes
	 *            - Collection of volumes that are already designated as a defined mirror
	 *            relation, but will be changed to a standby
	 * @return the return value from the command execution
	 */
	public CommandResult registerStandyVolumesMultisite(Collection<String> volumes);

	/**
	 * change CG mirroring's role in the multisite configuration. Only valid for
	 * CGs
	 * 
	 * @param cgName
	 *            - the Consistency Group to change
	 * @param newRole
	 *            - the new role
	 * @return the return value from the command execution
	 */
	public CommandResult changeConsistencyGroupMultisiteRole(String cgName,
			XIVMirrorRole newRole);

	/**
	 * change multi-site mirror roles. All mirror relations belonging to the
	 * parent will change roles.
	 * 
	 * @param volumeName
	 *            - the name of the volume or volumes to change roles
	 * @param newRole
	 *            - the new role to assign to the associated multi-site mirror
	 *            relations
	 * @return the return value from the command execution
	 */
	public CommandResult changeVolumeMultisiteRoles(String volumeName,
			XIVMirrorRole newRole);
	
	/**
	 * change multi-site mirror roles. All mirror relations belonging to the
	 * parent will change roles.
	 * 
	 * @param volumes
	 *            - Collection of volumes to change roles
	 * @param newRole
	 *            - the new role to assign to the associated multi-site mirror
	 *            relations
	 * @return the return value from the command execution
	 */
	public CommandResult changeVolumeMultisiteRoles(Collection<String> volumes,
			XIVMirrorRole newRole);

	/**
	 * switch multi-site mirror secondary to primary for a specific set of
	 * relations, reversing their role
	 * 
	 * @param cg
	 *            - the CG to change roles
	 * @return the return value from the command execution
	 */
	public CommandResult switchConsistencyGroupMultisiteRoles(String cg);
	
	/**
	 * switch multi-site mirror secondary to primary for a specific set of
	 * relations, reversing their role
	 * 
	 * @param volumes
	 *            - Collection of volumes to change roles
	 * @return the return value from the command execution
	 */
	public CommandResult switchVolumeMultisiteRoles(Collection<String> volumes);

	/**
	 * Creates a new consistency group on the local XIV named by the the first
	 * argument and creates an asynchronous snapshot mirror to a consistency
	 * group on the remote XIV.
	 * 
	 * @param cgName
	 *            - the consistency group on the local XIV to create the mirror.
	 * @param poolName
	 *            - the pool on the local XIV where the consistency group will
	 *            be created.
	 * @param targetName
	 *            - the name the consistency group will have on the remote XIV.
	 * @return the return value from the command execution
	 */
	public CommandResult createConsistencyGroupSnapshotMirror(String cgName,
			String poolName, String targetName);

	/**
	 * Creates a new snapshot transfer for volumes defined by a collection names
	 * list.
	 * 
	 * @param volumeNamesList
	 *            - Collection of volume names of the new local volume mirrors to create
	 * @param targetName
	 *            - the pool on the local XIV where the consistency group will
	 *            be created.
	 * @param targetPool
	 *            - the pool on the remote XIV where the consistency group will
	 *            be created.
	 * @return the return value from the command execution
	 */
	public CommandResult createVolumeSnapshotMirror(Collection<String> volumeNamesList,
			String targetPool, String targetName);

	/**
	 * Cancels a consistency-group snapshot mirror transfer.
	 * 
	 * @param cgName
	 *            - the name of the snapshot consistency group mirror to cancels.
	 * @return the return value from the command execution
	 */
	public CommandResult cancelConsistencyGroupSnapshotMirror(String cgName);

	/**
	 * Cancels a Volume snapshot mirror transfer.
	 * 
	 * @param volumeNames
	 *            - Container of the names of the volume set to stop mirror transfer
	 * @return the return value from the command execution
	 */
	public CommandResult cancelVolumeSnapshotMirror(Collection<String> volumeNames);

}
