/*
 * Bulk event holding PairStateChangeEvent items; getPairEvents casts getEvents back to the array
 * type the constructor accepts.
 */
package com.ibm.csm.common.hw.events;

public final class PairStateChangeBulkEvent extends BaseBulkEvent
{
	private static final long serialVersionUID = 115789767567450001L;
	
	public PairStateChangeBulkEvent(PairStateChangeEvent[] events)
	{
		super(events);
	}

	public final PairStateChangeEvent[] getPairEvents()
	{
		return (PairStateChangeEvent[]) getEvents();
	}
}
