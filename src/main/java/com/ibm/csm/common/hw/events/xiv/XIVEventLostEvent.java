/*
 * A marker event that says events were lost for one box serial, with a type code no enum-based
 * event in these files uses.
 */
package com.ibm.csm.common.hw.events.xiv;

import com.ibm.csm.common.hw.events.BaseEvent;

public class XIVEventLostEvent extends BaseEvent {
    private static final long serialVersionUID = 1L;
    /**
     * Integer.MAX_VALUE lies above every code of the consistency-group (1 to 99) and
     * snapshot-group (1 to 10) enums, so this code cannot clash with them.
     */
    public static final int EVENT_LOST_EVENT_TYPE = Integer.MAX_VALUE;

    private final String boxSerial;
    public XIVEventLostEvent(String boxSerial) {
        super(EVENT_LOST_EVENT_TYPE);
        this.boxSerial = boxSerial;
    }

    public String getBoxSerial() {
        return boxSerial;
    }
    @Override
    protected String eventString() {
        // A null serial prints as "null" through string concatenation.
        return "Events were lost for " + getBoxSerial();
    }
}
