package com.ibm.replication.rest.results;

import java.util.ArrayList;
import java.util.List;

/**
 * A storage system as the server lists it (the keys of StorageSystem.buildJSONMap).
 */
public class StorageDevice {

	private String deviceid;
	private String devicename;
	private String manufacturer;
	private String location;
	/**
	 * -1 when the system has no site location.
	 */
	private int locationid = -1;
	private String serial;
	private String systemtype;
	/**
	 * Empty by default; getConnections returns this live list, so changes made through it show
	 * here.
	 */
	private List<Connection> connections = new ArrayList<Connection>();

	public String getDeviceID() {
		return deviceid;
	}

	/**
	 * @return the box name as the server configs carry it
	 */
	public String getServerConfigDeviceName() {
		return devicename;
	}

	public String getManufacturer() {
		return manufacturer;
	}

	public String getLocation() {
		return location;
	}

	public int getLocationID() {
		// Also -1 when the server omits the field, since that is the default.
		return locationid;
	}

	public String getSerial() {
		return serial;
	}

	public String getSystemType() {
		return systemtype;
	}

	public List<Connection> getConnections() {
		return connections;
	}

	public String toString() {
		return "StorageDevice: " + deviceid + " " + devicename + " " + systemtype + " " + connections.size() + " connections";
	}
}
