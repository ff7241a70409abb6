/*
 * Parcel naming an event class, an optional added filter and an isRegister flag, all fixed at
 * construction. getCompleteFilterKey turns the class and filter into the same
 * class-name-plus-colon key that CSMEvent.getEventFilter produces, so a registration and a
 * matching event yield equal strings.
 */
package com.ibm.csm.common.communication;

public final class EventRegistrationParcel extends BaseParcel {
	private static final long serialVersionUID = 17973646356830001L;
	private final Class eventType;
	private final boolean isRegister;
	private final String addedFilter;
	
	public EventRegistrationParcel(Class eventType, String addedFilter, boolean isRegister) {
		super();
		this.eventType = eventType;
		this.isRegister = isRegister;
		this.addedFilter = addedFilter;
	}

	public Class getEventType() { 
		return this.eventType; 
	}
	
	public boolean getIsRegister() { 
		return this.isRegister; 
	}
	
	public String getAddedFilter() { 
		return this.addedFilter;
	}
	
	public String getCompleteFilterKey() {
		return CSMEvent.buildEventFilterKey(eventType, addedFilter);
	}
	
	@Override
	public String getTraceInfo() {
		return new String("EventRegistration: " + this.eventType.getName() + " " + this.addedFilter + " " + this.isRegister);
	}
	
}
