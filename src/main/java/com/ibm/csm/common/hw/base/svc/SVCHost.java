/*
 * Holds one host's ID, name, port and I/O group counts, status, protocol and optional host cluster
 * membership as a serializable value. Both constructors set every field through the setters. The
 * four-argument form leaves the counts at 0 and status and protocol null. Membership is judged
 * from the cluster name, not the cluster ID, so the two should be set together. Equality needs the
 * same numeric ID and a case-insensitive name match, while the hash depends on the ID alone, so
 * equal hosts always share a hash.
 */
package com.ibm.csm.common.hw.base.svc;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Represent a SVC TPC host.
 */
public class SVCHost implements Serializable {

    private static final long serialVersionUID = 0x1;

    private int id;

    private String name;

    private int portCount;

    private int ioGrpCount;

    //  -1 means it's not in a hostcluster
    private int hostClusterID = -1;

    /**
     * A null name is what inHostCluster tests; the -1 default of the ID above is not consulted
     * there.
     */
    private String hostClusterName = null;

    private String protocol;
    
    private String status;

    public SVCHost(int id, String name, int portCount, int iogrpCount, String status, 
    		String hostcluster, int hostcluterID, String protocol) {
        setID(id);

        setName(name);

        setPortCount(portCount);

        setIoGrpCount(iogrpCount);
        
        setStatus(status);

        setHostClusterName(hostcluster);

        setHostClusterID(hostcluterID);

        setProtocol(protocol);
    }
    
    /**
     * Leaves portCount and ioGrpCount at 0 and status and protocol null, so toString prints 0 and
     * null for them and buildJSONMap stores null values.
     */
    public SVCHost(int id, String name, String hostcluster, int hostcluterID) {
        setID(id);

        setName(name);

        setHostClusterName(hostcluster);

        setHostClusterID(hostcluterID); 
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

    public int getPortCount() {
        return portCount;
    }

    public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setPortCount(int portCount) {
        this.portCount = portCount;
    }

    public int getIoGrpCount() {
        return ioGrpCount;
    }

    public void setIoGrpCount(int ioGrpCount) {
        this.ioGrpCount = ioGrpCount;
    }

    public int getHostClusterID() {
        return hostClusterID;
    }

    public void setHostClusterID(int hostClusterID) {
        this.hostClusterID = hostClusterID;
    }

    public String getHostClusterName() {
        return hostClusterName;
    }

    public void setHostClusterName(String hostClusteName) {
        this.hostClusterName = hostClusteName;
    }

    public String getProtocol() {
        return protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    /**
     * Decided by the name only: a host given a null cluster name but a non-negative cluster ID
     * still reports false.
     */
    public boolean inHostCluster() {
        return this.hostClusterName != null;
    }

    public int hashCode() {
        // Hashes the decimal string of the ID; for example ID 7 hashes as "7".hashCode(), which is
        // 55. Hosts with the same ID but different names collide here yet stay unequal.
        return Integer.toString(getID()).hashCode();
    }

    public boolean equals(Object o) {
        if (!(o instanceof SVCHost))
            return false;
        SVCHost that = (SVCHost) o;
        // The ID test runs first, so equalsIgnoreCase is reached only when the IDs match; if this
        // host's name is null at that point, a NullPointerException is thrown.
        return this.getID() == that.getID() && this.getName().equalsIgnoreCase(that.getName());
    }

    /**
     * Exports only id, name, protocol and status; the counts and cluster fields are left out. A
     * new map is built on each call.
     */
    public Map<String, Object> buildJSONMap() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("id", this.id); //$NON-NLS-1$
        map.put("name", this.name); //$NON-NLS-1$
        map.put("protocol", this.protocol); //$NON-NLS-1$
        map.put("status", this.status); //$NON-NLS-1$
        return map;
    }
    
    /**
     * Prints the cluster name but not the cluster ID; a null cluster name appears as the text
     * null.
     */
    public String toString() {
        StringBuffer text = new StringBuffer("host {"); //$NON-NLS-1$

        text.append("id=").append(getID()).append(", "); //$NON-NLS-1$ //$NON-NLS-2$

        text.append("name=").append(getName()).append(", "); //$NON-NLS-1$ //$NON-NLS-2$

        text.append("portCount=").append(getPortCount()).append(", "); //$NON-NLS-1$ //$NON-NLS-2$

        text.append("ioGrpCount=").append(getIoGrpCount()).append(", "); //$NON-NLS-1$ //$NON-NLS-2$
        
        text.append("status=").append(getStatus()).append(", "); //$NON-NLS-1$ //$NON-NLS-2$

        text.append("protocol=").append(getProtocol()).append(", "); //$NON-NLS-1$ //$NON-NLS-2$
       
        text.append("hostCluster=").append(getHostClusterName()).append("}"); //$NON-NLS-1$ //$NON-NLS-2$

        return text.toString();
    }
}
