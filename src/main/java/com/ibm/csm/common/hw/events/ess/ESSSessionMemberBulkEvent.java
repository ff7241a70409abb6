/*
 * Bulk event wrapping an array of ESSSessionMemberEvent items; getSessionMemberEvents casts
 * getEvents back to that array type for typed access.
 */
package com.ibm.csm.common.hw.events.ess;

import com.ibm.csm.common.hw.events.BaseBulkEvent;

public final class ESSSessionMemberBulkEvent extends BaseBulkEvent
{
	private static final long serialVersionUID = 115467876467650001L;
	
	public ESSSessionMemberBulkEvent(ESSSessionMemberEvent[] events)
	{
		super(events);
	}

	public final ESSSessionMemberEvent[] getSessionMemberEvents()
	{
		return (ESSSessionMemberEvent[]) getEvents();
	}
}
