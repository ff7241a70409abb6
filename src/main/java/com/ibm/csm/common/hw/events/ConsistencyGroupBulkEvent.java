/*
 * Bulk event whose entries are ConsistencyGroupEvent objects.
 */
package com.ibm.csm.common.hw.events;

public class ConsistencyGroupBulkEvent extends BaseBulkEvent
{

	private final static long serialVersionUID = 1375676645656760001L;


	public ConsistencyGroupBulkEvent(ConsistencyGroupEvent[] events)
	{
		super(events);
	}

	public final ConsistencyGroupEvent[] getGroupEvents()
	{
		// The cast succeeds because the constructor only accepts a ConsistencyGroupEvent array.
		return (ConsistencyGroupEvent[])this.getEvents();
	}
}
