/*
 * Bulk event for HA overview events. getHAOverviewEvents casts the stored array, so the
 * constructor must receive an array created as HaOverviewEvent[]; otherwise the cast throws
 * ClassCastException.
 */
package com.ibm.csm.common.events;

import com.ibm.csm.common.communication.CSMEvent;

public final class HAOverviewBulkEvent extends CSMBulkEvent {

	public HAOverviewBulkEvent(final CSMEvent[] events) {
		super(events);
	}

	private static final long serialVersionUID = 13131313L;

	public final HaOverviewEvent[] getHAOverviewEvents() {
		return (HaOverviewEvent[]) super.getEvents();
	}

}
