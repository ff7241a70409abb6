/*
 * Progress event for a command. The total and completed work units are fixed at construction,
 * while the command ID and name are set afterwards; all four values appear in the JSON map and in
 * the text form.
 */
package com.ibm.csm.common.communication;

import java.util.Map;

public final class CommandStatusEvent extends CSMEvent {
	private static final long serialVersionUID = 1746785647656750001L;
	
	private long commandID;
	private String commandName;
	private int totalWorkUnits;
	private int completedWorkUnits;
	
	public CommandStatusEvent(int totalWorkUnits, int completedWorkUnits) {
		super();
		this.totalWorkUnits = totalWorkUnits;
		this.completedWorkUnits = completedWorkUnits;
	}
	
	public void setCommandName(String commandName) {
		this.commandName = commandName;
	}
	
	public String getCommandName() {
		return this.commandName;
	}
	
	public void setCmdID(long commandID) {
		this.commandID = commandID;
	}
	
	public long getCmdID() {
		return this.commandID;
	}

	/**
	 * Boxed form of the same ID, for callers that need an object rather than a primitive.
	 */
	public Long getCmdIDLong() {
		return Long.valueOf(this.commandID);
	}
	
	public int getTotalWorkUnits() {
		return this.totalWorkUnits;
	}
	
	public int getCompletedWorkUnits() {
		return this.completedWorkUnits;
	}
	
	/**
	 * Example: 3 of 4 units gives 75.0; with a total of 0 the double division gives NaN or
	 * Infinity instead of throwing.
	 */
	public double getPercentComplete() {
		return ((double)completedWorkUnits / (double)totalWorkUnits) * 100;
	}
	
	@Override
	public Map<String, Object> buildJSONMap() {
		Map<String, Object> map = super.buildJSONMap();
		
		map.put("commandid", this.commandID);
		map.put("commandname", this.commandName);
		map.put("completedwork", this.completedWorkUnits);
		map.put("totalwork", this.totalWorkUnits);
		
		return map;
	}
	
	@Override
	public String toString() {
		return commandID + " : " + commandName + " " + completedWorkUnits + " of " + totalWorkUnits;
	}
}
