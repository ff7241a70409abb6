/*
 * Builds a severe status message for one of two enum states tied to a session's role pair. The
 * state picks the message key, and it also forms part of the status ID, so the two states for one
 * role pair get different IDs.
 */
package com.ibm.csm.common.policy.status;

public class RPOUnknownQueryFailedStatusMessage extends StatusMessage {
	private static final long serialVersionUID = 1L;
	private static final String STATUS_MSG_ID_HDR = "RPOUnknown_";

	public static enum RPOUNKNOWNSTATUS {
		RPO_UNKNOWN_QUERY_FAILED, RPO_UNKNOWN_MISSING_LSS_ATTEMPT_RESTART
	}

	/**
	 * Defaults to RPO_UNKNOWN_QUERY_FAILED, so an instance from the no-argument constructor still
	 * has a state for getStatusMsgID.
	 */
	private RPOUNKNOWNSTATUS rpo_unknown_status_msg = RPOUNKNOWNSTATUS.RPO_UNKNOWN_QUERY_FAILED;

	/**
	 * Default Constructor
	 */
	public RPOUnknownQueryFailedStatusMessage() {
	}

	public RPOUnknownQueryFailedStatusMessage(String sessionName, String rolePairName, RPOUNKNOWNSTATUS statusMsg) {
		setRolePairName(rolePairName);
		// The state is stored before the switch; a null state is stored, and then the switch
		// throws NullPointerException.
		setRpo_unknown_status_msg(statusMsg);
		setSessionName(sessionName);

		// Both states use the inserts role pair then session and differ only in key:
		// RPO_UNKNOWN_QUERY_FAILED uses IWNR2770E and RPO_UNKNOWN_MISSING_LSS_ATTEMPT_RESTART uses
		// IWNR2771E.
		switch (statusMsg) {

		case RPO_UNKNOWN_QUERY_FAILED:
			setMsgKey("IWNR2770E");
			String[] s = new String[2];
			s[0] = rolePairName;
			s[1] = sessionName;
			setInserts(s);
			break;
		case RPO_UNKNOWN_MISSING_LSS_ATTEMPT_RESTART:
			setMsgKey("IWNR2771E");
			String[] s2 = new String[2];
			s2[0] = rolePairName;
			s2[1] = sessionName;
			setInserts(s2);
			break;

		default:
			break;
		}

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.csm.common.policy.status.StatusMessage#getActionString()
	 */
	@Override
	protected String getActionString() {
		return "RPO Status Unknown";
	}

	@Override
	public String getStatusMsgID() {
		// The enum contributes its constant name, so role pair "H1:H2" in the default state gives
		// "RPOUnknown_RPO_UNKNOWN_QUERY_FAILED_H1:H2".
		return STATUS_MSG_ID_HDR + rpo_unknown_status_msg + "_" + getRolePairName();
	}

	@Override
	public boolean isSevere() {
		// Returns true in both states.
		return true;
	}

	/**
	 * @param rpo_unknown_status_msg
	 *            the rpo_unknown_status_msg to set
	 */
	private void setRpo_unknown_status_msg(RPOUNKNOWNSTATUS rpo_unknown_status_msg) {
		this.rpo_unknown_status_msg = rpo_unknown_status_msg;
	}
}
