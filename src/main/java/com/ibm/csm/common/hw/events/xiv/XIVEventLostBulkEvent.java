/*
 * Wraps lost-event notices for one box serial into a bulk event and returns them as an
 * XIVEventLostEvent array.
 */
package com.ibm.csm.common.hw.events.xiv;

import com.ibm.csm.common.hw.events.EventLostBulkEvent;

public class XIVEventLostBulkEvent extends EventLostBulkEvent {
    private static final long serialVersionUID = 1L;
    private final String boxSerial;
    
    public XIVEventLostBulkEvent(String boxSerial, XIVEventLostEvent event) { 
        // Wrapping the single event in a new XIVEventLostEvent[] makes the cast in
        // getXIVEventLostEvents succeed for this constructor.
        this(boxSerial, new XIVEventLostEvent[] {event});
    }

    public XIVEventLostBulkEvent(String boxSerial, XIVEventLostEvent[] events) {
        super(events);
        // Nothing checks that this serial matches the serials held by the individual events.
        this.boxSerial = boxSerial;
    }
    
    public String getBoxSerial() { return boxSerial; } 

    public XIVEventLostEvent[] getXIVEventLostEvents() { 
        return (XIVEventLostEvent[])getEvents();
    }
}
