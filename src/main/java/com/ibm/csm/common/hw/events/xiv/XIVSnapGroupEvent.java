package com.ibm.csm.common.hw.events.xiv;

import com.ibm.csm.common.hw.events.BaseEvent;

public class XIVSnapGroupEvent extends BaseEvent {
    private static final long serialVersionUID = 1L;
    private final String boxSerial;
    private final String snapGroupName;
    private final EventType eventType;

    /**
     * Codes 1 to 10 overlap the consistency-group codes, so the integer code alone does not tell
     * which kind of event it is; getType gives the typed value.
     */
    public static enum EventType {
        CREATED(1),
        DELETED(2),
        LOCKED(3),
        UNLOCKED(4),
        RENAMED(5),
        DUPLICATED(6),
        DISBANDED(7),
        OVERWRITTEN(8), 
        PRIORITY_CHANGED(9),
        RESTORED(10);

        private int intForm;
        private EventType(int intForm) {
            this.intForm = intForm;
        }

        public int toInt() { return intForm; }

    }
    public XIVSnapGroupEvent(EventType type, String boxSerial, String snapGroupName) {
        super(type.toInt());
        eventType = type;
        this.boxSerial = boxSerial;
        this.snapGroupName = snapGroupName;
    }
    
    public EventType getType() {
        return eventType;
    }
    
    public String getBoxSerial() {
        return boxSerial;
    }

    public String getSnapGroupName() {
        return snapGroupName;
    }

    @Override
    protected String eventString() {
        // getType prints the enum constant's name, so a LOCKED event for group g1 on box 123 reads
        // "Snapshot Group g1 was LOCKED on box 123".
        return "Snapshot Group " + getSnapGroupName() + " was " + getType() + " on box " + getBoxSerial();
    }
}
