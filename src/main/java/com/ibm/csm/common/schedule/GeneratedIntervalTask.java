/*
 * An interval schedule tagged with the policy and schedule IDs it was generated from. It reuses
 * the parent's interval handling and JSON map, overwrites the type entry and adds both IDs. equals
 * and hashCode are inherited from the parent and look at the interval alone.
 */
package com.ibm.csm.common.schedule;

import com.ibm.replication.util.json.Obj2Json;

import java.io.IOException;
import java.util.Map;

public class GeneratedIntervalTask extends IntervalTaskSchedule {
	
	public static final String TYPE="GeneratedIntervalTask";
	private String policyID = null;
	private String scheduleID = null;
	public static final String POLICYID_KEY = "policyid";
	public static final String SCHEDULEID_KEY = "scheduleid";
	
	public GeneratedIntervalTask(long interval, String policyID, String scheduleID) {
		super(interval);
		// The ID setters are private, so the IDs are fixed once the object is built; duplication
		// passes them to the new instance.
		this.setPolicyID(policyID);
		this.setScheduleID(scheduleID);
	}

	private void setPolicyID(String policyID)
	{
		this.policyID = policyID;
	}
	
	private void setScheduleID(String scheduleID)
	{
		this.scheduleID = scheduleID;
	}
	
	public String getPolicyID() {
		return policyID;
	}

	public String getScheduleID() {
		return scheduleID;
	}	

	@Override
	public GeneratedIntervalTask createDuplicateTaskSchedule()
	{
		return new GeneratedIntervalTask(this.getInterval(), this.getPolicyID(), this.getScheduleID());
	}
	
	@Override
	public String toJSON() throws IOException {
		return Obj2Json.toJson(buildJSONMap()).serialize();
	}
	
	@Override
	public Map<String,Object> buildJSONMap()
	{
		Map<String, Object> map = super.buildJSONMap();
		map.put(IntervalTaskSchedule.TYPE_KEY, GeneratedIntervalTask.TYPE);
		map.put(GeneratedIntervalTask.POLICYID_KEY, this.getPolicyID());
		map.put(GeneratedIntervalTask.SCHEDULEID_KEY, this.getScheduleID());
		return map;
	}
	
	@Override
	public String toString()
	{
		// Example: a 2-hour interval with policy P and schedule S reads "Every 2.0 hours and is a
		// generated interval time based on policy P and scheduleID S".
		StringBuilder sb = new StringBuilder(super.toString());
		sb.append(" and is a generated interval time based on policy ").append(this.getPolicyID()).append(" and scheduleID ").append(this.getScheduleID());
		return sb.toString();
	}
		
}
