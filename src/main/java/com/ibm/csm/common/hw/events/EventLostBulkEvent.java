/*
 * Groups an array of BaseEvent instances of any kind into one bulk event.
 */
package com.ibm.csm.common.hw.events;

public class EventLostBulkEvent extends BaseBulkEvent
{
	private static final long serialVersionUID = 1L;
	
	public EventLostBulkEvent(BaseEvent[] events)
	{
		super(events);
	}
}
