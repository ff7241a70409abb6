/*
 * A RENAMED snapshot-group event whose superclass holds the old name while this class keeps the
 * new one.
 */
package com.ibm.csm.common.hw.events.xiv;

public class XIVSnapGroupRenamedEvent extends XIVSnapGroupEvent {
    private static final long serialVersionUID = 1L;
        private final String newSnapGroupName;
        public XIVSnapGroupRenamedEvent(String serial, String oldName, String newName) {
            super(EventType.RENAMED, serial, oldName);
            newSnapGroupName = newName;
        }
        
        public String getNewSnapGroupName() {
            return newSnapGroupName;
        }

        @Override
        protected String eventString() {
            // Overrides the generic text, which would print only the old name; with serial 7, old
            // a and new b it reads "SnapshotGroup on 7 was renamed from a to b".
            return "SnapshotGroup on " + getBoxSerial() + " was renamed from " + getSnapGroupName() + " to " + getNewSnapGroupName();
        }
}
