package com.ibm.csm.common.hw.base;

import java.io.Serializable;

/**
 * Contains information on the path state between the HA server and the storage system
 */
public class HAStorageSystemConnInfo implements Serializable {
	
	//Serial version UID
	private static final long serialVersionUID = -1773169344517576258L;
	
	private String haServerName;
	private int state;
	
	/**
	 * Constructor
	 * @param haServerName the name of the HA server
	 * @param state the state
	 */
	public HAStorageSystemConnInfo(String haServerName, int state) {
		// No checks are made; the meaning of the state values is decided by the callers.
		this.haServerName = haServerName;
		this.state = state;
	}
	/**
	 * Gets the HA server name
	 * @return the HA server name
	 */
	public String getHaServerName() {
		return haServerName;
	}
	/**
	 * Gets the state of the connection
	 * @return the state of the connection
	 */
	public int getState() {
		return state;
	}
	
	public String toString() {
		// Output is for example "HA Server: srv1, state = 2".
		return "HA Server: " + haServerName + ", state = " + state;
	}
	
}
