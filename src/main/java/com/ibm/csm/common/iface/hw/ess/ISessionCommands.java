package com.ibm.csm.common.iface.hw.ess;

import com.ibm.csm.common.CSMException;
import com.ibm.csm.common.hw.base.ess.ManageSessionFlags;
import com.ibm.csm.common.hw.base.ess.ManageSessionMemberFlags;
import com.ibm.csm.common.hw.results.CommandResult;

/**
 * This interface defines all SessionMember related features provided by the ESS
 * device manager subsystem.
 */
public interface ISessionCommands {

	/**
	 * Prepares commands for a Session operation (suspend, resume, etc.).
	 * 
	 * @param options
	 * @param cuu
	 * @param macNumber
	 * @param sessionNumber
	 * @param consistencyGroup
	 * @throws CSMException
	 */
	public CommandResult manageSession(ManageSessionFlags options, int cuu, String macNumber, int sessionNumber,
			int consistencyGroup) throws CSMException;

	/**
	 * Prepares commands for a SessionMember operation (pause, resume, remove
	 * member).
	 * 
	 * @param flags
	 * @param srcCUU
	 * @param srcMacNumber
	 * @param sessionNumber
	 * @param srcLssID
	 * @param sourceVolumeID
	 * @param dstMacNumber
	 * @param dstLssID
	 * @param dstVolumeID
	 * @throws CSMException
	 * @return The command result of the command.
	 */
	public CommandResult manageSessionMember(ManageSessionMemberFlags flags, int srcCUU, String srcMacNumber,
			int sessionNumber, int srcLssID, int[] sourceVolumeID, String dstMacNumber, int dstLssID,
			int[] dstVolumeID) throws CSMException;
}
