/*
 * Event wrapping a SessionInfo and using its session name as the added filter, so the filter key
 * is the class name, a colon and the session name. toString and buildJSONMap append the session
 * info's own text and map.
 */
package com.ibm.csm.common.communication;

import com.ibm.csm.common.results.query.SessionInfo;

import java.util.Map;

public final class SessionInfoEvent extends CSMEvent  {
	private static final long serialVersionUID = 1799035698070001L;
	private final SessionInfo sessionInfo;
	
	public SessionInfoEvent(SessionInfo sessionInfo) {
		super();
		this.sessionInfo = sessionInfo;
		// The name is read immediately, so sessionInfo must not be null; a null name leaves the
		// key as the bare class name.
		super.setAdditionalFilter(sessionInfo.getSessionName());
	}
	
	public SessionInfo getSessionInfo() {
		return this.sessionInfo;
	}
	
	@Override
	public String toString() {
		StringBuffer strbuf = new StringBuffer();
		strbuf.append("SessionInfoEvent ").append(getEventNumber())
			  .append(" created at time ").append(getCreatedTime())
			  .append(System.getProperty("line.separator"));
		strbuf.append(sessionInfo.toString());
		return strbuf.toString(); 
	}
	
	@Override
	public Map<String, Object> buildJSONMap() {
		Map<String, Object> map = super.buildJSONMap();
		Map<String, Object> infoMap = this.sessionInfo.buildJSONMap();
		
		map.put("sessioninfo", infoMap);
		
		return map;
	}
}
