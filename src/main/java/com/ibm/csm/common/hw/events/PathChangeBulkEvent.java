/*
 * Bulk event of PathChangeEvent items; getPathChangeEvents casts getEvents back to the array type
 * the constructor takes.
 */
package com.ibm.csm.common.hw.events;

public final class PathChangeBulkEvent extends BaseBulkEvent
{
	private static final long serialVersionUID = 113874875873450001L;
	
	public PathChangeBulkEvent(PathChangeEvent[] events)
	{
		super(events);
	}

	public final PathChangeEvent[] getPathChangeEvents()
	{
		return (PathChangeEvent[]) getEvents();
	}
}
