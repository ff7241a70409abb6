/*
 * Bulk event of VolumeRepositoryEvent items; getVolumeRepositoryEvents casts getEvents back to the
 * array type the constructor takes.
 */
package com.ibm.csm.common.hw.events;

public final class VolumeRepositoryBulkEvent extends BaseBulkEvent
{
	private static final long serialVersionUID = 1790925887741626001L;
	
	public VolumeRepositoryBulkEvent(VolumeRepositoryEvent[] events)
	{
		super(events);
	}

	public final VolumeRepositoryEvent[] getVolumeRepositoryEvents()
	{
		return (VolumeRepositoryEvent[]) getEvents();
	}
}
