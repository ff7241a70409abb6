/*
 * Holds the id, time text and session name of one backup for a failed retention expiry as a
 * CSMEvent. The constructor stores each value through its public setter, so callers can overwrite
 * any field later.
 */
package com.ibm.csm.common.events;

import com.ibm.csm.common.communication.CSMEvent;

public class BackupRetentionExpireFailureEvent	 extends CSMEvent {

	private static final long serialVersionUID = -4528435810459861791L;
	
	private int backupID;
	private String backupTime;
	private String sessionName;

	/**
	 * The setters take their arguments as given, so a null time or session name is kept and
	 * returned unchanged by the getters.
	 */
	public BackupRetentionExpireFailureEvent(int backupID, String backupTime, String sessionName) {
		setBackupID(backupID);
		setBackupTime(backupTime);
		setSessionName(sessionName);
	}
	
	public int getBackupID() {
		return backupID;
	}

	public void setBackupID(int backupID) {
		this.backupID = backupID;
	}

	public String getBackupTime() {
		return backupTime;
	}

	public void setBackupTime(String backupTime) {
		this.backupTime = backupTime;
	}

	public String getSessionName() {
		return sessionName;
	}

	public void setSessionName(String sessionName) {
		this.sessionName = sessionName;
	}
}
