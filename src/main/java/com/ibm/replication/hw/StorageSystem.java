/*
 * Abstract base for managed storage systems. It holds the serial, an optional name, the vendor,
 * the site location, the connections and a feature set, and leaves the type and unique identifier
 * to subclasses. equals and hashCode rest only on getUniqueIdentifier, so two objects with the
 * same identifier match even when their names differ. buildJSONMap flattens this state, including
 * each connection's own map, into a key-value map that subclasses extend with more entries.
 */
package com.ibm.replication.hw;

import com.ibm.csm.common.SiteLocation;
import com.ibm.csm.common.hw.base.ServerConfig;
import com.ibm.replication.Resource;
import com.ibm.replication.hw.conn.Connection;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * This class provides an abstraction for a storage system.
 *
 */
public abstract class StorageSystem implements Resource, Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Starts as an empty array so that getConnections and the JSON loop work before setConnections
     * is called.
     */
    protected Connection[] connections = new Connection[0];
    protected String serial = null;
    protected String name = null;

    /**
     * Read from ServerConfig when the object is created; no method in this class changes it
     * afterwards.
     */
    protected String vendor = ServerConfig.getDefaultManufacturer();

    protected SiteLocation location = null;
    protected Set<String> features = new HashSet<String>();

    protected StorageSystem(String serial) {
        this.serial = serial;
    }

    protected StorageSystem(String serial, String name) {
        this.serial = serial;
        this.name = name;
    }

    public abstract StorageSystemType getStorageSystemType();

    public String getName() {
        // Falls back to the serial when no name was given, as happens with the one-argument
        // constructor.
        if (this.name == null) {
            return this.serial;
        }

        return this.name;
    }

    public String getVendor() {
        return this.vendor;
    }

    public SiteLocation getLocation() {
        return location;
    }

    public void setLocation(SiteLocation location) {
        this.location = location;
    }

    public String getSerial() {
        return this.serial;
    }

    public abstract String getUniqueIdentifier();

    public Connection[] getConnections() {
        return connections;
    }

    public void setConnections(Connection[] connections) throws IllegalArgumentException {
        this.connections = connections;
    }

    public void addFeatures(Set<String> moreFeatures) {
        // Merges into the existing set: duplicates collapse and features added earlier are kept.
        this.features.addAll(moreFeatures);
    }

    public boolean hasFeature(String feature) {
        return this.features.contains(feature);
    }

    @Override
    public boolean equals(Object o) {
        // instanceof also rejects null, so equals(null) returns false.
        if (!(o instanceof StorageSystem)) {
            return false;
        }

        final StorageSystem ss = (StorageSystem) o;

        // Two XIVs with serial "12345" and different names compare equal. A DS8000 with the same
        // serial does not, because its identifier has a different type prefix.
        if (this.getUniqueIdentifier().equals(ss.getUniqueIdentifier())) {
            return true;
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the same identifier string that equals compares, so equal objects share a hash
        // code.
        return this.getUniqueIdentifier().hashCode();
    }

    public Map<String, Object> buildJSONMap() {
        // store off all json data
        Map<String, Object> map = new HashMap<>();

        String deviceID = getUniqueIdentifier();
        String deviceName = getName();
        // These stay null and -1 in the map when no location is set.
        String location = null;
        int locationID = -1;
        String serial = getSerial();
        String systemType = null;
        String vendor = getVendor();
        List<Map<String, Object>> theConnections = new ArrayList<>();
        for (Connection c : getConnections()) {
            theConnections.add(c.buildJSONMap());
        }
        // If a subclass returns a null type, "systemtype" is stored as null.
        if (getStorageSystemType() != null) {
            systemType = getStorageSystemType().getType();
        }
        if (getLocation() != null) {
            location = getLocation().getSiteLocationName();
            locationID = getLocation().getSiteLocationID();
        }

        map.put("deviceid", deviceID);
        map.put("devicename", deviceName);
        map.put("manufacturer", vendor);
        map.put("location", location);
        map.put("locationid", locationID);
        map.put("serial", serial);
        map.put("systemtype", systemType);
        map.put("connections", theConnections);

        return map;
    }

}
