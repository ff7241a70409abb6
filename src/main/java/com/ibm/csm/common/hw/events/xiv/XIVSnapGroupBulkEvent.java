/*
 * Wraps an array of snapshot-group events into one bulk event and casts the stored events back to
 * XIVSnapGroupEvent[] on request.
 */
package com.ibm.csm.common.hw.events.xiv;

import com.ibm.csm.common.hw.events.BaseBulkEvent;

public class XIVSnapGroupBulkEvent extends BaseBulkEvent {
    private static final long serialVersionUID = 1L;

    public XIVSnapGroupBulkEvent(XIVSnapGroupEvent[] events) {
        super(events);
    }

    public XIVSnapGroupEvent[] getSnapGroupEvents() {
        // Throws ClassCastException unless getEvents returns an array whose runtime type is
        // XIVSnapGroupEvent[] or a subtype.
        return (XIVSnapGroupEvent[])getEvents();
    }
}
