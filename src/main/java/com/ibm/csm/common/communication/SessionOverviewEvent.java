/*
 * Event wrapping a SessionOverview and a deleted flag, which stays false unless the two-argument
 * constructor sets it. buildJSONMap nests the overview's own map under "sessionoverview" beside
 * "deleted", and toString appends the overview's text after the event number and creation time.
 * Both methods dereference the overview, so a null overview makes them throw.
 */
package com.ibm.csm.common.communication;

import com.ibm.csm.common.results.query.SessionOverview;

import java.util.Map;

public class SessionOverviewEvent extends CSMEvent {
	
	private static final long serialVersionUID = 17894567657840001L;
	
	private final SessionOverview sessionOverview;
	private final boolean deleted;
	
	public SessionOverviewEvent(SessionOverview sessionOverview) {
		this.sessionOverview = sessionOverview;
		this.deleted = false;
	}

	public SessionOverviewEvent(SessionOverview sessionOverview, boolean deleted) {
		this.deleted = deleted;
		this.sessionOverview = sessionOverview;
	}
	
	public SessionOverview getSessionOverview() {
		return this.sessionOverview;
	}

	public boolean isDeleted() {
		return deleted;
	}

	@Override
	public String toString() {
		StringBuffer strbuf = new StringBuffer();
		strbuf.append("SessionInfoEvent ").append(getEventNumber())
				.append(" created at time ").append(getCreatedTime())
				.append(System.getProperty("line.separator"));
		strbuf.append(sessionOverview.toString());
		return strbuf.toString(); 
	}
	
	@Override
	public Map<String, Object> buildJSONMap() {
		Map<String, Object> map = super.buildJSONMap();
		Map<String, Object> overviewMap = this.sessionOverview.buildJSONMap();
		
		map.put("sessionoverview", overviewMap);
		map.put("deleted", deleted);
		
		return map;
	}
}
