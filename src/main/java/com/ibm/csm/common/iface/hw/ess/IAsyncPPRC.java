package com.ibm.csm.common.iface.hw.ess;

import com.ibm.csm.common.CSMException;
import com.ibm.csm.common.hw.base.ess.AsyncPPRCControlPaths;
import com.ibm.csm.common.hw.base.ess.ManageAsyncPPRCFlags;
import com.ibm.csm.common.hw.base.ess.SessionFlags;
import com.ibm.csm.common.hw.results.CommandResult;
import com.ibm.csm.common.hw.results.ess.QueryAsyncPPRCStatusResult;
import com.ibm.csm.common.hw.results.ess.QueryXDCIncrementStatusResult;
import com.ibm.csm.common.hw.results.ess.QueryXDCOutOfSyncStatusResult;
import com.ibm.csm.common.hw.results.ess.QueryXDCSessionsAndDevicesResult;

/**
 * This interface defines all SessionMember related features provided by the ESS
 * device manager subsystem.
 */
public interface IAsyncPPRC extends ISessionCommands {

	/**
	 * Prepares commands for a Async Pprc operation (pause, resume, remove
	 * member).
	 * 
	 * @param flags
	 * @param sequenceNumber
	 */
	public CommandResult manageAsyncPPRC(ManageAsyncPPRCFlags flags, int cuu, String deviceName, int sessionId,
			int sequenceNumber, AsyncPPRCControlPaths controlPaths, int priority, int criticalMode, int consistencyGroupInt)
			throws CSMException;

	/**
	 * Queries XDC sessions and devices, addressing the session by control unit (cuu), device name,
	 * session id and sequence number. The overload below addresses the array by device name with
	 * parallel luns and lss arrays instead, and takes no cuu.
	 */
	public QueryXDCSessionsAndDevicesResult queryXDCSessionsAndDevices(SessionFlags flags, int cuu, String deviceName,
			int sessionId, int sequenceNumber) throws CSMException;

	/**
	 * Queries for XDC sessions on the given array and given sessions.
	 * 
	 * @param flags
	 * @param deviceName
	 *            the array name
	 * @param luns
	 * @param lss
	 *            the lss of the device
	 * @return
	 * @throws CSMException
	 */
	public QueryXDCSessionsAndDevicesResult queryXDCSessionsAndDevices(SessionFlags flags, String deviceName, int[] luns,
			int[] lss) throws CSMException;

	/**
	 * Prepares the query for OI information at a session level.
	 * 
	 * @param flags
	 * @param cuu
	 * @param serialNumber
	 * @param sessionId
	 * @param sequenceNumber
	 * @throws CSMException
	 */
	public QueryXDCOutOfSyncStatusResult queryXDCOutOfSyncStatus(SessionFlags flags, int cuu, String serialNumber,
			int sessionId, int sequenceNumber) throws CSMException;

	/**
	 * Queries asynchronous PPRC status for one session. It takes the same flags, cuu, serial
	 * number, session id and sequence number as queryXDCOutOfSyncStatus, so callers can pass one
	 * set of values to both.
	 */
	public QueryAsyncPPRCStatusResult queryAsyncPPRCStatus(SessionFlags flags, int cuu, String serialNumber,
			int sessionId, int sequenceNumber) throws CSMException;

	/**
	 * Queries XDC increment status for one session, using the same session addressing as the two
	 * status queries above.
	 */
	public QueryXDCIncrementStatusResult queryXDCIncrementStatus(SessionFlags flags, int cuu, String serialNumber,
			int sessionId, int sequenceNumber) throws CSMException;

}
