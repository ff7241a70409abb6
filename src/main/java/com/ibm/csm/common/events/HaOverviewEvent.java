/*
 * Carries a snapshot of high-availability status as seen from the local server: its host name, IP
 * address, active or standby role and whether a connection error occurred, plus the current and
 * previous info for the alternate server. The remote getters all read the current alternate info.
 * didStateChange and didStatusChange compare the current info with the previous info so listeners
 * can tell whether the HA state or status moved. Every field is set once in the constructor and
 * there are no setters, so each event is a fixed record of one observation.
 */
package com.ibm.csm.common.events;

import com.ibm.csm.common.HAServerInfo;
import com.ibm.csm.common.communication.CSMEvent;

public final class HaOverviewEvent extends CSMEvent {
	private static final long serialVersionUID = 14929340204036L;

	// local server info
	private final String localHostName;
	private final String localIpAddress;
	/**
	 * Defaults to true, but the constructor always overwrites it from its argument;
	 * getLocalServerRole turns it into ACTIVE or STANDBY.
	 */
	private boolean isActive = true; // else it is Standby

	private boolean conError = false;

	/**
	 * May be null, which didStateChange and didStatusChange both treat as a first observation with
	 * nothing to compare against.
	 */
	private final HAServerInfo prevAltHaServerInfo; // the alternate server info prior to the current one
	private final HAServerInfo currAltHaServerInfo; // the current alternate server info

	/*
	 * ----------------------------------------------------------------------------------------------- Construction
	 * 
	 * -----------------------------------------------------------------------------------------------
	 */

	public HaOverviewEvent(String localHostName, String localAddress, boolean isActive, boolean connectionError,
			HAServerInfo current, HAServerInfo prev) {
		this.localHostName = localHostName;
		this.localIpAddress = localAddress;
		this.isActive = isActive;

		this.conError = connectionError;

		this.currAltHaServerInfo = current;
		this.prevAltHaServerInfo = prev;
	}

	/*
	 * ----------------------------------------------------------------------------------------------- Access
	 * 
	 * -----------------------------------------------------------------------------------------------
	 */

	public final String getLocalServerHostName() {
		return this.localHostName;
	}

	public final String getRemoteServerHostName() {
		return this.currAltHaServerInfo.getServerHostName();
	}

	public final String getLocalServerIpAddress() {
		return this.localIpAddress;
	}

	public final String getRemoteServerHostNameIpAddress() {
		return this.currAltHaServerInfo.getServerIpAddress();
	}

	public final String getLocalServerRole() {
		// The role string comes only from the flag; for example, false gives "STANDBY".
		return (this.isActive) ? "ACTIVE" : "STANDBY";
	}

	public final String getRemoteServerRole() {
		return this.currAltHaServerInfo.getServerRole();
	}

	public final int getHaState() {
		return this.currAltHaServerInfo.getHaState();
	}

	/**
	 * When previous info is present, a change means the integer HA states differ; for example,
	 * previous 2 and current 3 gives true, and equal states give false. The connection error flag
	 * is not consulted on that path.
	 */
	public boolean didStateChange() {
		// no previous info: a change only if there is current info and no connection error
		if (this.prevAltHaServerInfo == null) {
			if (this.conError) {
				return false;
			}
			if (this.currAltHaServerInfo == null) {
				return false;
			}

			return true;
		}

		if (this.currAltHaServerInfo.getHaState() != this.prevAltHaServerInfo.getHaState()) {
			return true;
		}

		return false;
	}

	public final String getHaStatus() {
		return this.currAltHaServerInfo.getHaStatus();
	}

	/**
	 * Unlike didStateChange, this treats missing previous info as a change whatever the connection
	 * error flag says. Otherwise it compares the status strings with equals, so identical text
	 * held in distinct string objects counts as unchanged.
	 */
	public boolean didStatusChange() {
		if (this.prevAltHaServerInfo == null) {
			return true;
		}

		if (!this.currAltHaServerInfo.getHaStatus().equals(this.prevAltHaServerInfo.getHaStatus())) {
			return true;
		}

		return false;
	}

	public boolean didConnError() {
		return this.conError;
	}

	public boolean isActive() {
		return this.isActive;
	}

	/*
	 * ----------------------------------------------------------------------------------------------- Java
	 * 
	 * -----------------------------------------------------------------------------------------------
	 */

	@Override
	public final String toString() {
		// StringBuffer appends null fields as "null", so the current and previous info need not be
		// present for this to work.
		return (new StringBuffer()).append("host=").append(this.localHostName).append(",ip=")
				.append(this.localIpAddress).append(",isActive=").append(this.isActive).append(",connectionError=")
				.append(this.conError).append(",curr=").append(this.currAltHaServerInfo).append(",prev=")
				.append(this.prevAltHaServerInfo).toString();
	}
}
