package com.ibm.csm.common.connections;

/**
 * The ConnectionStatus enumeration defines the possible
 * states of a connection.
 *
 */
public enum ConnectionStatus
{
	/**
	 * Each constant maps to a severity string returned by getState.
	 */
	Disconnected("ERROR"),
	Connecting("WARNING"),
	Connected("NORMAL"),
	Unknown("UNKNOWN"),
	Disconnecting("WARNING"),
	Uninitialized("WARNING"),
	Degraded("WARNING"),
	Pending("PENDING"),
    /**
     * Several statuses share the same state string, so getState cannot be mapped back to a single
     * constant.
     */
    Inactive("INACTIVE")
	;

	final String state;

	ConnectionStatus(String state) {
		this.state = state;
	}
	
	public String getState() {
		return state;
	}
}
