/*
 * Session overview event built from a SessionInfo, which the superclass accepts as its
 * SessionOverview, with deleted left false. It adds no state; its toString differs only in the
 * leading label, which is followed by the event number, creation time and overview text.
 */
package com.ibm.csm.common.communication;

import com.ibm.csm.common.results.query.SessionInfo;

public final class SessionAutoRestartFailedEvent extends SessionOverviewEvent {

	private static final long serialVersionUID = 17894567657840001L;
	
	public SessionAutoRestartFailedEvent(SessionInfo sessionInfo) {
		super(sessionInfo);
	}
	
	@Override
	public String toString() {
		StringBuffer strbuf = new StringBuffer();
		strbuf.append("SessionAutoRestartFailedEvent ").append(getEventNumber())
			  .append(" created at time ").append(getCreatedTime())
			  .append(System.getProperty("line.separator"));
		strbuf.append(this.getSessionOverview().toString());
		return strbuf.toString(); 
	}
}
