/*
 * Records a change of a snapshot group's deletion priority, keeping the values from before and
 * after the change next to the group data.
 */
package com.ibm.csm.common.hw.events.xiv;

import com.ibm.csm.common.hw.base.xiv.XIVDeletionPriority;

public class XIVSnapGroupPriorityChangedEvent extends XIVSnapGroupEvent {
    private static final long serialVersionUID = 1L;
    
    private final XIVDeletionPriority oldPriority;
    private final XIVDeletionPriority newPriority;
    
    public XIVSnapGroupPriorityChangedEvent(String boxSerial, String snapGroupName, XIVDeletionPriority oldPriority, XIVDeletionPriority newPriority) {
        // The event type is fixed to PRIORITY_CHANGED, and the inherited eventString does not
        // include either priority.
        super(EventType.PRIORITY_CHANGED, boxSerial, snapGroupName);
        this.oldPriority = oldPriority;
        this.newPriority = newPriority;
    }

    /**
     * @return the oldPriority
     */
    public XIVDeletionPriority getOldPriority() {
        return oldPriority;
    }

    /**
     * @return the newPriority
     */
    public XIVDeletionPriority getNewPriority() {
        return newPriority;
    }
}
