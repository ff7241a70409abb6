/*
 * Holds one host cluster's ID, name, port, host and mapping counts, status and protocol as a
 * serializable value, all filled through the setters by the single constructor. As with hosts,
 * equality needs the same ID and a case-insensitive name match, while the hash depends on the ID
 * alone. buildJSONMap and toString each publish a different subset of the fields.
 */
package com.ibm.csm.common.hw.base.svc;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Represent a SVC TPC HostCLuster.
 */
public class SVCHostCluster implements Serializable {

	private static final long serialVersionUID = 0x1;

	private int id;
	private String name;
	private int portCount;
	private int mappingCount;
	private int hostCount;
	private String protocol;
	private String status;

	/**
	 * Parameter order differs from field order: hostCount comes before mappingCount, and status
	 * before protocol, so callers must follow this signature.
	 */
	public SVCHostCluster(int id, String name, int portCount, int hostCount,
			int mappingCount, String status, String protocol) {
		setID(id);
		setName(name);
		setPortCount(portCount);
		setStatus(status);
		setHostCount(hostCount);
		setMappingCount(mappingCount);
		setProtocol(protocol);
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

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public int getMappingCount() {
		return mappingCount;
	}

	public void setMappingCount(int mappingCount) {
		this.mappingCount = mappingCount;
	}

	public int getHostCount() {
		return hostCount;
	}

	public void setHostCount(int hostCount) {
		this.hostCount = hostCount;
	}

	public int getPortCount() {
		return portCount;
	}

	public void setPortCount(int portCount) {
		this.portCount = portCount;
	}

	public String getProtocol() {
		return protocol;
	}

	public void setProtocol(String protocol) {
		this.protocol = protocol;
	}

	public int hashCode() {
		// Hashes the ID's decimal string, so equal clusters, which must share an ID, always hash
		// alike.
		return Integer.toString(getID()).hashCode();
	}

	public boolean equals(Object o) {
		if (!(o instanceof SVCHostCluster))
			return false;
		SVCHostCluster that = (SVCHostCluster) o;
		// Names are compared only after the IDs match; a null name on this side then throws
		// NullPointerException.
		return this.getID() == that.getID()
				&& this.getName().equalsIgnoreCase(that.getName());
	}

	/**
	 * Adds hostcount under a lowercase key beyond what the host map carries; port and mapping
	 * counts are not exported.
	 */
	public Map<String, Object> buildJSONMap() {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("id", this.id); //$NON-NLS-1$
		map.put("name", this.name); //$NON-NLS-1$
		map.put("protocol", this.protocol); //$NON-NLS-1$
		map.put("status", this.status); //$NON-NLS-1$
		map.put("hostcount", this.hostCount); //$NON-NLS-1$
		return map;
	}

	/**
	 * Omits protocol; mappingCount comes last and closes the brace.
	 */
	public String toString() {
		StringBuffer text = new StringBuffer("HostCluster {"); //$NON-NLS-1$

		text.append("id=").append(getID()).append(", "); //$NON-NLS-1$ //$NON-NLS-2$

		text.append("name=").append(getName()).append(", "); //$NON-NLS-1$ //$NON-NLS-2$

		text.append("portCount=").append(getPortCount()).append(", "); //$NON-NLS-1$ //$NON-NLS-2$

		text.append("hostCount=").append(getHostCount()).append(", "); //$NON-NLS-1$ //$NON-NLS-2$

		text.append("status=").append(getStatus()).append(", "); //$NON-NLS-1$ //$NON-NLS-2$

		text.append("mappingCount=").append(getMappingCount()).append("}"); //$NON-NLS-1$ //$NON-NLS-2$

		return text.toString();
	}
}
