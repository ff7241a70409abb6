/*
 * Holds one storage pool's ID, name, type, status, safeguarded flag, provisioning policy and an
 * optional associated pool name. The constructor sets the ID and name directly; neither has a
 * setter, so both are fixed after construction, while the other fields can change. Identity rests
 * on the ID alone: equals compares IDs and hashCode returns the ID, so two pools with the same ID
 * but different names are equal.
 */
package com.ibm.csm.common.hw.base.svc;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Represent a SVC pool (mdiskgrp).
 */
public class SVCPool implements Serializable {

    private static final long serialVersionUID = 0x1;

    /**
     * The -1 and null defaults are always overwritten, because the only constructor assigns both
     * fields.
     */
    private int id = -1;

    private String name = null;

    private String type = null;

    private String status = null;

    /**
     * Not set by the constructor; it stays null until setAssociatedPool is called, and neither the
     * JSON map nor toString includes it.
     */
    private String associatedPool = null;

    private boolean isSafeguarded = false;

    private String provisioningPolicy = null;

    public SVCPool(int id, String name, String type, boolean isSGC, String status,
            String provPolicy) {
        this.id = id;

        this.name = name;

        setType(type);

        setStatus(status);

        setSafeguarded(isSGC);

        setProvisioningPolicy(provPolicy);
    }

    public int getID() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAssociatedPool() {
        return associatedPool;
    }

    public void setAssociatedPool(String associatedPool) {
        this.associatedPool = associatedPool;
    }

    public boolean isSafeguarded() {
        return isSafeguarded;
    }

    public void setSafeguarded(boolean isSafeguarded) {
        this.isSafeguarded = isSafeguarded;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getProvisioningPolicy() {
        return provisioningPolicy;
    }

    /**
     * True for any non-null policy, including an empty string.
     */
    public boolean hasProvisioningPolicy() {
        return this.provisioningPolicy != null;
    }

    public void setProvisioningPolicy(String provisioningPolicy) {
        this.provisioningPolicy = provisioningPolicy;
    }

    /**
     * Names are ignored here, unlike in the host types, so a null name never causes an exception.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        if (o instanceof SVCPool) {
            SVCPool that = (SVCPool) o;
            return this.getID() == that.getID();
        }
        return false;
    }

    /**
     * Exports the safeguarded flag under the key isSGC; the provisioning policy and associated
     * pool are omitted.
     */
    public Map<String, Object> buildJSONMap() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("id", this.id); //$NON-NLS-1$
        map.put("name", this.name); //$NON-NLS-1$
        map.put("type", this.type); //$NON-NLS-1$
        map.put("status", this.status); //$NON-NLS-1$
        map.put("isSGC", this.isSafeguarded); //$NON-NLS-1$

        return map;
    }

    /**
     * Hashes the ID only, matching equals.
     */
    public int hashCode() {
        return this.id;
    }

    /**
     * Leaves out status, provisioning policy and associated pool.
     */
    public String toString() {
        StringBuffer text = new StringBuffer("SVCPool {"); //$NON-NLS-1$

        text.append("id=").append(getID()).append(", "); //$NON-NLS-1$ //$NON-NLS-2$

        text.append("name=").append(getName()).append(", "); //$NON-NLS-1$ //$NON-NLS-2$

        text.append("safeguarded=").append(isSafeguarded()).append(", "); //$NON-NLS-1$ //$NON-NLS-2$

        text.append("type=").append(getType()).append("}"); //$NON-NLS-1$ //$NON-NLS-2$

        return text.toString();
    }
}
