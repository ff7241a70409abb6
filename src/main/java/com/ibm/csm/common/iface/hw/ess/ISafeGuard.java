package com.ibm.csm.common.iface.hw.ess;

import com.ibm.csm.common.CSMException;
import com.ibm.csm.common.hw.base.ess.FCFlags;
import com.ibm.csm.common.hw.base.ess.FreezeThawFlags;
import com.ibm.csm.common.hw.base.ess.SGCFlags;
import com.ibm.csm.common.hw.results.CommandResult;
import com.ibm.ess.api.client.CCWBuffer;

/**
 * This is an interface which defines all of the SafeGuard commands or features
 * supported for a DSS 900 series device. This is a subset of all of the
 * commands sent to devices. This subset contains only SafeGuard related
 * commands.
 */
public interface ISafeGuard {

	// SGC COMMANDS

	/**
	 * The fcCommand method is used to send a simple FlashCopy to a DSS 900
	 * Series.
	 * 
	 * 
	 * @param queueId
	 *            flag that when used, will avoid host-send issues with multiple
	 *            prep calls
	 * @param fcFlags
	 *            The flags which tell what the command is to accomplish
	 * @param macNumber
	 *            The target macNumber.
	 * @param lss
	 *            The target lss.
	 * @param luns
	 *            The target luns.
	 * @param targetLss
	 *            The source lss
	 * @param targetLuns
	 *            The source luns.
	 * @return The command result of the command.
	 * @throws CSMException
	 */
	public CommandResult prepFCCommand(int queueId, FCFlags fcFlags, String macNumber, int lss, int[] luns,
			int targetLss, int[] targetLuns) throws CSMException;

	/**
	 * The commitCommand is used to send an CCWs to a specified lss + cuu.
	 * 
	 * @param queueId
	 *            flag that when used, will avoid host-send issues with multiple
	 *            prep calls
	 * @param sgcFlags
	 *            The flags which tell what the command is to specifically
	 *            accomplish
	 * @param macNumber
	 *            The target macNumber.
	 * @param lss
	 *            The lss corresponding to the lun.
	 * @param luns
	 *            The luns on which the command is to be accomplished.
	 * @return The command result of the command.
	 * @throws CSMException
	 */
	public CommandResult prepCheckinCommand(int queueId, SGCFlags sgcFlags, String macNumber, int lss, int[] luns)
			throws CSMException;

	/**
	 * prepFreezeThawCommand method prepares Freeze commands to be added to a
	 * host-send flag
	 * 
	 * @param queueId
	 *            flag that when used, will avoid host-send issues with multiple
	 *            prep calls
	 * @param freezeThawFlags
	 *            The flags that specified whether it be a thaw or a freeze
	 * @param macNumber
	 *            The target macNumber.
	 * @param lss
	 *            The target lss.
	 * @param consistencyTimeout
	 *            A timeout value to be passed to the device.
	 * @return A CommandResult object containing a request that is successfully
	 *         prepped on the host
	 * @throws CSMException
	 */
	public CommandResult prepFreezeThawCommand(int queueId, FreezeThawFlags freezeThawFlags, String macNumber, int lss,
			int consistencyTimeout) throws CSMException;

	/**
	 * This is an overload method of the prepFreezeThaw method above that can
	 * sent commands to multiple lss and mac numbers in one invoke call.
	 * 
	 * @param queueId
	 * @param freezeThawFlags
	 * @param macNumber1
	 * @param lss1
	 * @param consistencyTimeout
	 * @param macNumber2
	 * @param lss2
	 * @param consistencyTimeout2
	 * @return
	 * @throws CSMException
	 */
	public CommandResult prepFreezeThawCommand(int queueId, FreezeThawFlags freezeThawFlags, String macNumber1,
			int lss1, int consistencyTimeout, String macNumber2, int lss2, int consistencyTimeout2)
			throws CSMException;

	/**
	 * The invokeFCCommand method is used for SGC to Flash Copy volumes on a DSS
	 * 900 series.
	 * 
	 * @param queueId
	 *            flag that when used, will avoid host-send issues with multiple
	 *            prep calls
	 * @param prebuiltCCWs
	 *            The prebuilt CCW information. This is actually SGCFcBuffer
	 *            information, but the types interchange well.
	 * @param fcFlags
	 *            The flags which tell what the command is to accomplish
	 * @param macNumber
	 *            The target macNumber.
	 * @param lss
	 *            The target lss.
	 * @param luns
	 *            The target luns.
	 * @return The command result of the command.
	 * @throws CSMException
	 */
	public CommandResult invokeFCCommand(int queueId, CCWBuffer prebuiltCCWs, FCFlags fcFlags, String macNumber,
			int lss, int[] luns) throws CSMException;

	/**
	 * The invokeCheckinCommand method is used for SGC to Checkin volumes on a
	 * DSS 900 series which are in sync
	 * 
	 * @param queueId
	 *            flag that when used, will avoid host-send issues with multiple
	 *            prep calls
	 * @param prebuiltCCWs
	 *            The prebuilt CCW information. This is actually SgcCheckinInfo
	 *            information, but the types interchange well.
	 * @param sgcFlags
	 *            The flags which tell what the command is to specifically
	 *            accomplish
	 * @param macNumber
	 *            The target macNumber.
	 * @param lss
	 *            The lss corresponding to the lun.
	 * @param luns
	 *            The luns on which the command is to be accomplished.
	 * @return The command result of the command.
	 * @throws CSMException
	 */
	public CommandResult invokeCheckinCommand(int queueId, CCWBuffer prebuiltCCWs, SGCFlags sgcFlags,
			String macNumber, int lss, int[] luns) throws CSMException;

	/**
	 * As opposed to passing in CCWs, this honors send-immediate and
	 * differentiates between the two parts of a freeze/thaw command.
	 * 
	 * @param queueId
	 *            flag that when used, will avoid host-send issues with multiple
	 *            prep calls
	 * @param ccwBuffer
	 * @param freezeThawFlags
	 *            The flags that specified whether it be a thaw or a freeze
	 * @param macNumber
	 *            The target macNumber.
	 * @param lss
	 *            The target lss.
	 * @param consistencyTimeout
	 *            A timeout value to be passed to the device.
	 * @return
	 * @throws CSMException
	 */
	public CommandResult invokeFreezeThawCommand(int queueId, CCWBuffer ccwBuffer, FreezeThawFlags freezeThawFlags,
			String macNumber, int lss, int consistencyTimeout) throws CSMException;

	/**
	 * Sends an SGC recovery command for the given pair of lss and luns.
	 */
	public CommandResult sgcRecoveryCommand(int queueId, SGCFlags flags, String macAddress, int lss1, int[] luns1,
			int lss2, int[] luns2) throws CSMException;

}
