/*
 * A CREATED snapshot-group event that also carries the XIV consistency group the new snapshot
 * group belongs to.
 */
package com.ibm.csm.common.hw.events.xiv;

import com.ibm.csm.common.hw.base.xiv.XIVConsistencyGroup;

public class XIVSnapGroupCreatedEvent extends XIVSnapGroupEvent {
    private static final long serialVersionUID = 1L;
    
    private final XIVConsistencyGroup consistencyGroup;
    
    public XIVSnapGroupCreatedEvent(String boxSerial, String snapGroupName, XIVConsistencyGroup consistencyGroup) {
        // The event type is fixed to CREATED; the text comes from the inherited eventString.
        super(EventType.CREATED, boxSerial, snapGroupName);
        this.consistencyGroup = consistencyGroup;
    }

    public XIVConsistencyGroup getConsistencyGroup() {
        return consistencyGroup;
    }
}
