package com.ibm.replication.rest.results;

/**
 * A change of a session's overview, or its removal.
 */
public class SessionOverviewEvent extends CSMEvent {

	private SessionOverview sessionoverview;
	private boolean deleted;

	public com.ibm.csm.common.communication.SessionOverviewEvent mock2real() {
		// The overview is converted even for a removal, so it must be present.
		return new com.ibm.csm.common.communication.SessionOverviewEvent(sessionoverview.mock2real(), deleted);
	}
}
