/*
 * Event carrying a consistency group name fixed at construction. No added filter is set, so its
 * filter key is only the class name, and toString shows the name.
 */
package com.ibm.csm.common.communication;

public class GMHistoryChangeEvent extends CSMEvent {

	private static final long serialVersionUID = 1L;
	final String consistencyGroupName;
	
	public GMHistoryChangeEvent(String consistencyGroupName) { 
		super();
		this.consistencyGroupName = consistencyGroupName;
	}

	public String getConsistencyGroupName() { return consistencyGroupName; }

	@Override
	public String toString() {
		return "GMHistoryChangeEvent : "+this.consistencyGroupName;
	}
	
	
}
