/*
 * Holds the id, time text and session name of one automatically rolled backup as a CSMEvent. The
 * constructor routes each value through its public setter, so all three fields can be overwritten
 * later.
 */
package com.ibm.csm.common.events;

import com.ibm.csm.common.communication.CSMEvent;

public class BackupAutoRollEvent extends CSMEvent {

	private static final long serialVersionUID = -4528435810459861791L;

	private int backupID;
	private String backupTime;
	private String sessionName;

	/**
	 * None of the setters checks its argument, so a null time or session name is stored as given.
	 */
	public BackupAutoRollEvent(int backupID, String backupTime, String sessionName) {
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
