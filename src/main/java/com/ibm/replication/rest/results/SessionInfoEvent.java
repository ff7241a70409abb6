/*
 * Wraps the converted session details in a common SessionInfoEvent; sessioninfo must be set before
 * conversion.
 */
package com.ibm.replication.rest.results;

/**
 * A change of a session's details.
 */
public class SessionInfoEvent extends CSMEvent {

	private SessionInfo sessioninfo;

	public com.ibm.csm.common.communication.SessionInfoEvent mock2real() {
		return new com.ibm.csm.common.communication.SessionInfoEvent(sessioninfo.mock2real());
	}
}
