/*
 * Alert event for a session and role pair that holds a severity code, a session name, a role pair
 * name and a threshold level. All four are set at construction and added to the JSON map, with the
 * role pair under the key "role".
 */
package com.ibm.csm.common.communication;

import java.util.Map;

public class SessionRPOAlertEvent extends CSMEvent {

	private static final long serialVersionUID = 1L;
	
	private static final int Warning = 0;
	private static final int Severe = 1;
	
	/**
	 * Starts at code 0 (Warning); the constructor switches it to 1 (Severe) only when its flag is
	 * true, and getEventType returns this raw int.
	 */
	private int eventType = Warning;
	private String sessionName = null;
	private String rolePairName = null;
	private int thresholdLevel = 0;

	
	public SessionRPOAlertEvent(boolean severe, String sessionName, String rolePairName, int thresholdLevel){
		if(severe){
			this.eventType = Severe;
		}
		this.sessionName = sessionName;
		this.rolePairName = rolePairName;
		this.thresholdLevel = thresholdLevel;
	}

	public int getEventType() {
		return eventType;
	}

	public String getSessionName() {
		return sessionName;
	}

	public String getRolePairName() {
		return rolePairName;
	}

	public int getThresholdLevel() {
		return thresholdLevel;
	}
	
	@Override
	public Map<String, Object> buildJSONMap() {
		Map<String, Object> map = super.buildJSONMap();
		
		map.put("eventtype", eventType);
		map.put("sessionname", sessionName);
		map.put("role", rolePairName);
		map.put("thresholdlevel", thresholdLevel);
		
		return map;
	}


}
