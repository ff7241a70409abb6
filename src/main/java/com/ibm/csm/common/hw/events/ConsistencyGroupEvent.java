/*
 * Event that carries one consistency group, with an explicit event type or with
 * EVENT_TYPE_UNKNOWN. Its text form is "CGEVENT:" followed by the group's toString.
 */
package com.ibm.csm.common.hw.events;

import com.ibm.csm.common.hw.base.ConsistencyGroup;

public class ConsistencyGroupEvent extends BaseEvent
{
	private static final long serialVersionUID = 112113518680001L;

	private ConsistencyGroup consistencyGroup = null;

	/**
	 * The event type becomes -1, and getEventType then reports it as unknown.
	 */
	public ConsistencyGroupEvent(ConsistencyGroup consistencyGroup)
	{
		super(BaseEvent.EVENT_TYPE_UNKNOWN);
		this.consistencyGroup = consistencyGroup;
	}

	public ConsistencyGroupEvent(int eventType, ConsistencyGroup consistencyGroup)
	{
		super(eventType);
		this.consistencyGroup = consistencyGroup;
	}

	public final ConsistencyGroup getConsistencyGroup()
	{
		return this.consistencyGroup;
	}

	
	protected final String eventString()
	{
		// A null group makes this throw NullPointerException, so toString on the event fails as
		// well.
		return new StringBuffer("CGEVENT:").append(this.consistencyGroup.toString()).toString();
	}
}
