/*
 * Event whose reason is its own type code, so type 5 prints as LOST5.
 */
package com.ibm.csm.common.hw.events;

public class EventLostEvent extends BaseEvent
{
	private final int eventReason;
	private static final long serialVersionUID = 1L;
	
	public EventLostEvent(int theEventType)
	{
		super(theEventType);
		eventReason = theEventType;
	}
	
	@Override
	protected String eventString()
	{
		return "LOST"+eventReason;
	}
}
