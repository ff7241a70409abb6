package com.ibm.csm.common.iface.hw.xiv;

import com.ibm.csm.common.hw.results.CommandResult;
import com.ibm.csm.common.hw.results.xiv.XIVQuerySnapshotResult;
import com.ibm.csm.common.hw.results.xiv.XIVQueryVolumeResult;

import java.util.Collection;

/**
 * XIV volume operations. No checked exception is declared, so failures must be read from the
 * returned results. The single-name and Collection forms of format exist side by side.
 */
public interface IVolume {

	/**
	 * Unlocks a volume
	 * 
	 * @param volumes
	 *            - A Collection of Locked volumes to unlocked
	 * @return the results of the command execution
	 */
	public CommandResult unlockVolumes(Collection<String> volumes);

	/**
	 * query all volumes in the system.
	 * 
	 * @return the results of the command execution
	 */
	public XIVQueryVolumeResult queryVolumes();

	/**
	 * query all volumes in the system that belong to a specific pool
	 * 
	 * @return the results of the command execution
	 */
	public XIVQueryVolumeResult queryVolumesByPool(String poolName);

	/**
	 * query all snapshots of a specific volume
	 * 
	 * @return the results of the command execution
	 */
	public XIVQuerySnapshotResult querySnapshots(String volumeName);

	/**
	 * formats a volume to be deleted
	 * 
	 * @param volumeName
	 *            - A reference to the volume to be formatted
	 * @return the results of the command execution
	 */
	public CommandResult formatVolume(String volumeName);

	/**
	 * formats a collection of volumes to be deleted
	 * 
	 * @param volumes
	 *            - the volumes to be formatted
	 * @return the results of the command execution
	 */
	public CommandResult formatVolumes(Collection<String> volumes);
	
}
