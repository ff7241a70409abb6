/*
 * Plain value holder for one SVC snapshot: its ID, name, volume group, time, state, safeguarded
 * flag and expiration, plus a deletion check over the state text. equals and hashCode rest on the
 * ID and the name.
 */
package com.ibm.csm.common.hw.base.svc;

import java.io.Serializable;

public class SVCSnapshot implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * State strings that isDeleting treats as a snapshot being deleted, matched without case.
     */
    private static final String DELETING_STATE = "deleting";
    private static final String DEPENDENT_DELETING_STATE = "dependent_deleting";

    private int id=-1;
    private String name;
    private String volumeGroupName;
    private int volumeGroupId;
    private String time;
    private String state;
    private boolean safeguarded = false;
    /**
     * Neither constructor sets this; only setExpiration fills it.
     */
    private String expiration;

    /**
     * Leaves the volume group name null, the group ID 0, the state null and safeguarded false.
     */
    public SVCSnapshot(int id, String name) {
        setID(id);
        setName(name);
    }

    public SVCSnapshot(int id, String name, int volumeGroupId, String volumeGroupName,
            String time, String state, boolean safeguarded) {
        setID(id);
        setName(name);
        setVolumeGroupId(volumeGroupId);
        setVolumeGroupName(volumeGroupName);
        setTime(time);
        setState(state);
        setSafeguarded(safeguarded);
    }

    public int getID() {
        return id;
    }

    public void setID(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVolumeGroupName() {
        return volumeGroupName;
    }

    public void setVolumeGroupName(String volumeGroupName) {
        this.volumeGroupName = volumeGroupName;
    }

    public int getVolumeGroupId() {
        return volumeGroupId;
    }

    public void setVolumeGroupId(int volumeGroupId) {
        this.volumeGroupId = volumeGroupId;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
    
    /**
     * True for "deleting" or "dependent_deleting" in any case; a null state gives false because
     * equalsIgnoreCase returns false for null.
     */
    public boolean isDeleting() {
        if ( !DELETING_STATE.equalsIgnoreCase(state) &&
            !DEPENDENT_DELETING_STATE.equalsIgnoreCase(state)
        )
            return false;
        
        return true;
    }

    public boolean isSafeguarded() {
        return safeguarded;
    }

    public void setSafeguarded(boolean safeguarded) {
        this.safeguarded = safeguarded;
    }

    public String getExpiration() {
        return expiration;
    }

    public void setExpiration(String expiration) {
        this.expiration = expiration;
    }

    @Override
    public int hashCode() {
        // Hashes the ID alone, which keeps equal objects, which share an ID, in the same bucket.
        return Integer.toString(getID()).hashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof SVCSnapshot)) {
            return false;
        }

        SVCSnapshot that = (SVCSnapshot) o;
        // Requires the same ID and names equal without case, so two objects with ID 5 named "Snap"
        // and "snap" are equal.
        return (getID() == that.getID()) && getName().equalsIgnoreCase(that.getName());
    }

    @Override
    public String toString() {
        StringBuilder strBuilder = new StringBuilder();
        strBuilder.append("snapshotID: ").append(getID());
        strBuilder.append("snapshotName: ").append(getName());
        strBuilder.append("volumeGroupName: ").append(getVolumeGroupName());
        strBuilder.append("volumeGroupID: ").append(getVolumeGroupId());
        return strBuilder.toString();
    }
}
