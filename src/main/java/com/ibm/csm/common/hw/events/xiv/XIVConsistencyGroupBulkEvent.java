/*
 * Wraps an array of XIV consistency-group events into one bulk event, and the getter casts the
 * superclass's stored events back to the XIV array type.
 */
package com.ibm.csm.common.hw.events.xiv;

import com.ibm.csm.common.hw.events.ConsistencyGroupBulkEvent;

public class XIVConsistencyGroupBulkEvent extends ConsistencyGroupBulkEvent {
    private static final long serialVersionUID = 1L;

    public XIVConsistencyGroupBulkEvent(XIVConsistencyGroupEvent[] events) {
        super(events);
    }

    /**
     * The cast works only if getEvents returns an array whose runtime type is
     * XIVConsistencyGroupEvent[]; any other array type throws ClassCastException.
     */
    public XIVConsistencyGroupEvent[] getXIVConsistencyGroupEvents() {
        return (XIVConsistencyGroupEvent[])getEvents();
    }

}
