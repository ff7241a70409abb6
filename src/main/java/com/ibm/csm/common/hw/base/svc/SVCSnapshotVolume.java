/*
 * Plain value holder for one snapshot volume: its ID, name, volume group, time, expiration, state
 * text, parent UID and the snapshot it belongs to. The SnapshotState enum lists state names, but
 * the state field is kept as a string and this class does no conversion between the two. Equality
 * and hashing follow the ID and the name.
 */
package com.ibm.csm.common.hw.base.svc;

import java.io.Serializable;

public class SVCSnapshotVolume implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The constants are lower case, and Enum.valueOf matches a state string only when its case is
     * the same.
     */
    public enum SnapshotState {
        unknown,
        ready,
        active,
        deleting,
        failed
    }

    private int id=-1;
    private String name;
    private String volumeGroupName;
    private int volumeGroupId;
    private String time;
    private String expiration_time;
    private String state;
    private int parent_uid;
    private int snapshotId;
    private String snapshotName;

    /**
     * Every field other than the ID and name stays at null or 0.
     */
    public SVCSnapshotVolume(int id, String name) {
        setID(id);
        setName(name);
    }

    public SVCSnapshotVolume(int id, String name, int volumeGroupId, String volumeGroupName,
            String time, String expiration_time, String state,
            int parent_uid, int snapshotId, String snapshotName) {
        setID(id);
        setName(name);
        setVolumeGroupId(volumeGroupId);
        setVolumeGroupName(volumeGroupName);
        setTime(time);
        setExpiration_time(expiration_time);
        setState(state);
        setParent_uid(parent_uid);
        setSnapshotId(snapshotId);
        setSnapshotName(snapshotName);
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

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    @Override
    public int hashCode() {
        // Hashes the ID alone; equal objects always share an ID and therefore share a hash.
        return Integer.toString(getID()).hashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof SVCSnapshotVolume)) {
            return false;
        }

        SVCSnapshotVolume that = (SVCSnapshotVolume) o;
        // Same ID plus names equal without case, so volumes with ID 12 named "vol_a" and "VOL_A"
        // are equal.
        return (getID() == that.getID()) && getName().equalsIgnoreCase(that.getName());
    }

    @Override
    public String toString() {
        // Reports the volume, its snapshot and its group name; the time, expiration, state and
        // parent UID are left out.
        StringBuilder strBuilder = new StringBuilder();
        strBuilder.append("volumeID: ").append(getID());
        strBuilder.append("volumenName: ").append(getName());
        strBuilder.append("snapshotID: ").append(getSnapshotId());
        strBuilder.append("snapshotName: ").append(getSnapshotName());
        strBuilder.append("volGroupName: ").append(getVolumeGroupName());
        return strBuilder.toString();
    }

    public int getParent_uid() {
        return parent_uid;
    }

    public void setParent_uid(int parent_uid) {
        this.parent_uid = parent_uid;
    }

    public int getSnapshotId() {
        return snapshotId;
    }

    public void setSnapshotId(int snapshotId) {
        this.snapshotId = snapshotId;
    }

    public String getSnapshotName() {
        return snapshotName;
    }

    public void setSnapshotName(String snapshotName) {
        this.snapshotName = snapshotName;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getExpiration_time() {
        return expiration_time;
    }

    public void setExpiration_time(String expiration_time) {
        this.expiration_time = expiration_time;
    }
}
