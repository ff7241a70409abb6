/*
 * Holds one I/O group's ID, name, node, vdisk and host counts, plus a list of SVCVDisk objects
 * that can be searched by name or ID. The list starts empty and getVDisks hands out the list
 * itself, so entries are added through it. Both lookups lock on that same list object while
 * scanning. The counts are stored as given and are not derived from the list's size. Equality uses
 * the ID plus a case-insensitive name, and the hash uses the ID.
 */
package com.ibm.csm.common.hw.base.svc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Represent a TPC I/O Group.
 */
public class SVCIOGroup implements Serializable {

    private static final long serialVersionUID = 0x1;

    public static final String IOGROUP_0_NAME = "io_grp0"; //$NON-NLS-1$

    public static final String IOGROUP_1_NAME = "io_grp1"; //$NON-NLS-1$

    public static final String IOGROUP_2_NAME = "io_grp2"; //$NON-NLS-1$

    public static final String IOGROUP_3_NAME = "io_grp3"; //$NON-NLS-1$

    public static final String RECOVERY_IOGROUP_NAME = "recovery_io_grp"; //$NON-NLS-1$

    private int id;

    private String name;

    /**
     * Defaults to 2, but the only constructor overwrites it with its argument.
     */
    private int nodeCount = 2;

    private int vdiskCount;

    private int hostCount;

    /**
     * Raw list whose elements the lookups cast to SVCVDisk, so any other element type throws
     * ClassCastException during a scan.
     */
    private ArrayList vdisks = new ArrayList();

    public SVCIOGroup(int id, String name, int nodeCount, int vdiskCount, int hostCount) {
        setID(id);

        setName(name);

        setNodeCount(nodeCount);

        setVDiskCount(vdiskCount);

        setHostCount(hostCount);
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

    /**
     * Comparing from the constant makes a null name return false instead of throwing.
     */
    public boolean isRecoveryIoGroup() {
        return RECOVERY_IOGROUP_NAME.equalsIgnoreCase(this.name);
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNodeCount() {
        return nodeCount;
    }

    public void setNodeCount(int nodeCount) {
        this.nodeCount = nodeCount;
    }

    public int getVDiskCount() {
        return vdiskCount;
    }

    public void setVDiskCount(int vdiskCount) {
        this.vdiskCount = vdiskCount;
    }

    public int getHostCount() {
        return hostCount;
    }

    public void setHostCount(int hostCount) {
        this.hostCount = hostCount;
    }

    /**
     * Returns the backing list itself rather than a copy; changes made through it are seen by the
     * lookup methods.
     */
    public Collection getVDisks() {
        return this.vdisks;
    }

    /**
     * Linear, case-insensitive scan that returns the first match. Null or empty names return null
     * without scanning, and an element whose name is null throws NullPointerException.
     */
    public SVCVDisk getVDiskByName(String name) {
        if (this.vdisks == null)
            return null;

        if (name == null || "".equals(name)) //$NON-NLS-1$
            return null;

        synchronized (this.vdisks) {

            for (Iterator i = this.vdisks.iterator(); i.hasNext();) {
                SVCVDisk vdisk = (SVCVDisk) i.next();

                if (vdisk.getName().equalsIgnoreCase(name)) {
                    return vdisk;
                }
            }

            return null;
        }
    }

    public SVCVDisk getVDiskByID(int id) {
        if (this.vdisks == null)
            return null;

        // Negative IDs return null without scanning, so -1 never matches even if a disk carries
        // it.
        if (id < 0)
            return null;

        synchronized (this.vdisks) {

            for (Iterator i = this.vdisks.iterator(); i.hasNext();) {
                SVCVDisk vdisk = (SVCVDisk) i.next();

                if (vdisk.getID() == id) {
                    return vdisk;
                }
            }

            return null;
        }
    }

    /**
     * Membership is by ID alone, so a different disk object with the same ID counts as contained.
     */
    public boolean containsVDisk(SVCVDisk vdisk) {
        if (vdisk == null)
            return false;

        return this.getVDiskByID(vdisk.getID()) != null;
    }

    public int hashCode() {
        return Integer.toString(getID()).hashCode();
    }

    public boolean equals(Object o) {
        if (!(o instanceof SVCIOGroup))
            return false;
        SVCIOGroup that = (SVCIOGroup) o;
        return this.getID() == that.getID() && this.getName().equalsIgnoreCase(that.getName());
    }
}
