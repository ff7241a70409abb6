/*
 * Declares the PPRC operations, each returning a CommandResult and able to throw CSMException.
 * Several come as a pair, where the second form takes arrays in place of the first form's single
 * logical subsystem, SSID or volume values. The flags object passed first selects the variant of
 * each command.
 */
package com.ibm.csm.common.iface.hw.ess;

import com.ibm.csm.common.CSMException;
import com.ibm.csm.common.hw.base.ess.ESSPathIdentification;
import com.ibm.csm.common.hw.base.ess.FreezeThawFlags;
import com.ibm.csm.common.hw.base.ess.PPRCFlags;
import com.ibm.csm.common.hw.base.ess.PPRCSetCharacteristicsFlags;
import com.ibm.csm.common.hw.base.ess.PathFlags;
import com.ibm.csm.common.hw.results.CommandResult;

import java.util.Collection;

/**
 * This interface defines the PPRC (Metro/Global Copy) commands provided by the ESS device manager
 * subsystem: freeze/thaw, paths, PPRC pairs and their characteristics.
 */
public interface IPPRC {

	public CommandResult freezeThawCommand(FreezeThawFlags flags, String sourceBoxName, int sourceLogicalSubsystem,
			int sourceSSID, String targetBoxName, int targetLogicalSubsystem, int targetSSID) throws CSMException;

	/**
	 * The source box stays one name while the target boxes become an array.
	 */
	public CommandResult freezeThawCommand(FreezeThawFlags flags, String sourceBoxName, int[] sourceLogicalSubsystem,
			int[] sourceSSID, String[] targetBoxName, int[] targetLogicalSubsystem, int[] targetSSID) throws CSMException;

	public CommandResult startFreezeHeartbeat(FreezeThawFlags flags, String heartbeatName, String sourceBoxName,
			int sourceLogicalSubsystem, int sourceSSID, String targetBoxName, int targetLogicalSubsystem, int targetSSID)
			throws CSMException;

	/**
	 * Unlike the start call, it takes no flags and no SSIDs, only the heartbeat name, boxes and
	 * logical subsystems.
	 */
	public CommandResult stopFreezeHeartbeat(String heartbeatName, String sourceBoxName, int sourceLogicalSubsystem,
			String targetBoxName, int targetLogicalSubsystem) throws CSMException;

	public CommandResult pathCommand(PathFlags flags, ESSPathIdentification thePath) throws CSMException;

	public CommandResult pathCommand(PathFlags flags, String sourceBoxName, ESSPathIdentification[] thePaths)
			throws CSMException;

	/**
	 * Takes the paths as a Collection and, unlike the array form above, no separate source box.
	 */
	public CommandResult pathCommandBulk(PathFlags flags, Collection<ESSPathIdentification> thePaths) throws CSMException;

	public CommandResult pprcCommand(PPRCFlags flags, String sourceBoxName, int sourceLogicalSubsystem, int sourceSSID,
			int[] sourceVolumeID, String targetBoxName, int targetLogicalSubsystem, int targetSSID, int[] targetVolumeID)
			throws CSMException;

	/**
	 * Both boxes stay single names, and volume IDs become int[][] alongside arrays of subsystems
	 * and SSIDs.
	 */
	public CommandResult pprcCommand(PPRCFlags flags, String sourceBoxName, int[] sourceLogicalSubsystem,
			int[] sourceSSID, int[][] sourceVolumeID, String targetBoxName, int[] targetLogicalSubsystem,
			int[] targetSSID, int[][] targetVolumeID) throws CSMException;

	/**
	 * Takes no SSID arguments, only boxes, logical subsystems and volume ID arrays.
	 */
	public CommandResult setCharacteristicCommand(PPRCSetCharacteristicsFlags flags, String sourceBoxName,
			int sourceLogicalSubsystem, int[] sourceVolumeID, String targetBoxName, int targetLogicalSubsystem,
			int[] targetVolumeID) throws CSMException;
}
