package com.ibm.replication.rest.results;

/**
 * An RPO threshold of a session's role pair was passed; event type 1 is severe, 0 a warning.
 */
public class SessionRPOAlertEvent extends CSMEvent {

	private int eventtype;
	private String sessionname;
	private String role;
	private int thresholdlevel;

	public com.ibm.csm.common.communication.SessionRPOAlertEvent mock2real() {
		// Only 1 counts as severe; any other value, not just 0, becomes a warning.
		return new com.ibm.csm.common.communication.SessionRPOAlertEvent(eventtype == 1, sessionname, role, thresholdlevel);
	}
}
