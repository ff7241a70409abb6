package com.ibm.csm.common.iface.hw.xiv;

import com.ibm.csm.common.hw.base.xiv.XIVConsistencyGroup;
import com.ibm.csm.common.hw.results.CommandResult;
import com.ibm.csm.common.hw.results.QueryConsistencyGroupResult;
import com.ibm.csm.common.hw.results.xiv.XIVQueryConsistencyGroupsResults;
import com.ibm.csm.common.hw.results.xiv.XIVQueryVolumeResult;

import java.util.Collection;

/**
 * XIV consistency-group operations. Unlike the SVC interfaces, no checked exception is declared,
 * so failures must be read from the returned result objects.
 */
public interface IConsistencyGroup {

	/**
	 * Creates a new consistency group on the XIV
	 * 
	 * @param cgName
	 *            - the name of the new consistency group to create
	 * @param poolName
	 *            - the pool the consistency Group will be associated with
	 * @return the results of the command execution
	 */
	public CommandResult createConsistencyGroup(XIVConsistencyGroup cgName,
			String poolName);

	/**
	 * Deletes a consistency Group form the XIV
	 * 
	 * @param cgName
	 *            - the consistency group main name to delete.
	 * @return the results of the command execution
	 */
	public CommandResult deleteConsistencyGroup(XIVConsistencyGroup cgName);

	/**
	 * Method will add one or more volumes to a consistency group
	 * 
	 * @param cg
	 *            - the consistency group to add the volumes to
	 * @param volumes
	 *            - the names of the volumes to add to the consistency group
	 * @return the results of the command execution
	 */
	public CommandResult addVolumes(XIVConsistencyGroup cg,
			Collection<String> volumes);

	/**
	 * Method will remove one or more volumes from a consistency group
	 * 
	 * @param cg
	 *            - the consistency group to remove the volumes from
	 * @param volume
	 *            - the names of the volumes to remove from the consistency
	 *            group
	 * @return the results of the command execution
	 */
	public CommandResult removeVolumes(XIVConsistencyGroup cg,
			Collection<String> volume);

	/**
	 * Deletes the snapshot volume identified by the collection of volume names
	 * passed into this method.
	 * 
	 * @param volumeSnapshotList
	 *            - the collection of volume names to delete.
	 * @return the results of the command execution
	 */
	public CommandResult deleteSnapshot(Collection<String> volumeSnapshotList);

	/**
	 * Method returns a set of volume and snapshots associated with the specific
	 * consistency group
	 * 
	 * @param cg
	 *            - A consistency group to query the volumes and snapshots from.
	 * @return - the results of the command execution
	 */
	public XIVQueryVolumeResult queryVolumes(XIVConsistencyGroup cg);

	/**
	 * Query method that returns the consistency group names for a specific
	 * pool's consistency groups.
	 * 
	 * @param poolName
	 *            - the pool to query the consistency groups from.
	 * @return the results of the command execution
	 */
	public XIVQueryConsistencyGroupsResults queryConsistencyGroups(
			String poolName);

	/**
	 * Query method that returns the detailed information for a single
	 * consistency group.
	 * 
	 * @param csmCGroup
	 *            - the specific consistency group to query
	 * @return the results of the command execution
	 */
	public QueryConsistencyGroupResult queryConsistencyGroup(
			XIVConsistencyGroup csmCGroup);
}
