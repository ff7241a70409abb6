package com.ibm.csm.common.iface.hw.ess;

import com.ibm.csm.common.CSMException;
import com.ibm.csm.common.hw.base.ess.FCFlags;
import com.ibm.csm.common.hw.results.CommandResult;
import com.ibm.ess.api.client.CCWBuffer;

/**
 * This interface defines Flashcopy merges provided by the ESS device manager
 * subsystem.
 */
public interface IFlashCopy {

	/**
	 * The fcCommand method is used to send a simple FlashCopy to a DSS 900
	 * Series. The source and targets are checked for logical validity before
	 * the command is sent but relationships are not checked.
	 * 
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
	public CommandResult fcCommand(FCFlags fcFlags, String macNumber, int lss, int[] luns, int targetLss,
			int[] targetLuns) throws CSMException;

	/**
	 * This command sends a Flash Copy Command over the link. It has overloaded
	 * support for using arrays of source and target lss and luns. If only 1 lss
	 * is specified to multiple luns, the same lss will be used for all luns.
	 * 
	 * @param fcFlags
	 * @param macNumber
	 * @param lss
	 * @param luns
	 * @param lss2
	 * @param luns2
	 * @return
	 * @throws CSMException
	 */
	public CommandResult fcCommand(FCFlags fcFlags, String macNumber, int[] lss, int[][] luns, int[] lss2,
			int[][] luns2) throws CSMException;

	/**
	 * This method will send the appropriate sync PiT command to the device. If
	 * any volume the command is supposed to be sent to returns an error, then
	 * the same command will be sent to the previously successful volumes as a
	 * rollback. This is synchronous and must be done from within this single
	 * method. Asynchronous freeze thaw will be handled by other methods.
	 * 
	 * @param buffers
	 * @param macNumbers
	 * @param lsses
	 * @param lunArrays
	 * @param consistencyTime
	 * @param administrator
	 * @return The results of the commands.
	 * @throws CSMException
	 */
	public CommandResult[] invokeSyncPITCopyFreezeThawCommand(CCWBuffer[] buffers, String[] macNumbers, int[] lsses,
			int[][] lunArrays, int consistencyTime, String administrator) throws CSMException;
}
