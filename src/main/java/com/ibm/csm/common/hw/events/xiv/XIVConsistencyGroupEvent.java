/*
 * Describes a change to an XIV consistency group. The event keeps an enum type and the group, and
 * passes the enum's integer code and the group to the generic consistency-group event.
 */
package com.ibm.csm.common.hw.events.xiv;

import com.ibm.csm.common.hw.base.xiv.XIVConsistencyGroup;
import com.ibm.csm.common.hw.events.ConsistencyGroupEvent;

public class XIVConsistencyGroupEvent extends ConsistencyGroupEvent {
    private static final long serialVersionUID = 1L;
    /**
     * The enum itself is kept here so callers get the typed value back without mapping the integer
     * code in the superclass back to a constant.
     */
    private final EventType eventType;

    /**
     * Each constant carries a fixed integer code, 1 through 25, plus 99 for UNKNOWN; these codes
     * are what the superclass stores, so renumbering changes every stored or compared code.
     */
    public static enum EventType {
        CREATED(1),
        DELETED(2),
        RENAMED(3),
        MEMBER_ADDED(4),
        MEMBER_DELETED(5),
        ACTIVATED(6),
        DEACTIVATED(7), 
        SYNC_STARTED(8), 
        SYNC_ENDED(9),
        MIRROR_DELETED(10),
        
        RPO_OK(11),
        RPO_LAGGING(12),
        ROLES_TO_SLAVE(13),
        ROLES_TO_MASTER(14),
        REVERSE_ROLES_TO_MASTER(15),
        REVERSE_ROLES_TO_SLAVE(16),
        FAILOVER(17),
        
        CONVERT_TO_MIRROR(18),
        CONVERT_TO_HA_START(19),
        CONVERT_TO_HA_END(20),
        HA_ENABLED(21),
        HA_DISABLED(22),
        QW_COMM_UP(23),
        QW_COMM_DOWN(24),
        MULTISITE_SWITCH_ROLES_TO_MASTER(25),
        
        /**
         * UNKNOWN sits apart at 99, leaving 26 to 98 free so new constants can keep consecutive
         * codes.
         */
        UNKNOWN(99);
        
        private int intForm;
        private EventType(int val) {
            intForm = val;
        }
        
        public int toInt() {
            return intForm;
        }
    }

    public XIVConsistencyGroupEvent(EventType eventType, XIVConsistencyGroup cg) {
        // A null eventType throws NullPointerException here, before the superclass sees the group.
        super(eventType.toInt(), cg);
        this.eventType = eventType;
    }

    public XIVConsistencyGroup getXIVConsistencyGroup() {
        return (XIVConsistencyGroup)getConsistencyGroup();
    }

    public EventType getConsistencyGroupEventType() {
        return eventType;
    }

}
