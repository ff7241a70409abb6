/*
 * Records a consistency-group rename as a RENAMED event: the group before the rename is held by
 * the superclass and the group after it is held here.
 */
package com.ibm.csm.common.hw.events.xiv;

import com.ibm.csm.common.hw.base.xiv.XIVConsistencyGroup;

public class XIVConsistencyGroupRenameEvent extends XIVConsistencyGroupEvent {

    private static final long serialVersionUID = 1L;
    private final XIVConsistencyGroup newGroup;

    public XIVConsistencyGroupRenameEvent(XIVConsistencyGroup origGroup, XIVConsistencyGroup newGroup) {
        super(XIVConsistencyGroupEvent.EventType.RENAMED, origGroup);
        this.newGroup = newGroup;
    }
    
    /**
     * Returns the same object as getXIVConsistencyGroup, because the original group is what the
     * constructor passed to super.
     */
    public XIVConsistencyGroup getOldConsistencyGroupInfo() {
        return (XIVConsistencyGroup)getConsistencyGroup();
    }

    public XIVConsistencyGroup getNewConsistencyGroupInfo() {
        return newGroup;
    }

}
