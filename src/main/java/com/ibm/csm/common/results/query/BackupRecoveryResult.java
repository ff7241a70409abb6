package com.ibm.csm.common.results.query;

import com.ibm.csm.common.RMUtil;
import com.ibm.csm.common.results.CmdResult;
import com.ibm.csm.common.results.RMCmdResult;

import java.text.MessageFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/** This class contains information of backup recovery result and cloned backup group. */
public class BackupRecoveryResult extends RMCmdResult {

	/**
	 * Serial Version for this class
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The Backup that has been queried.
	 */
	private BackupResult backup;

	/**
	 * The number of valid physical pairs.
	 */
	private int numPairs = 0;

	/**
	 * Indicates whether the backup is in error
	 */
	private boolean error = false;

	/**
	 * Name of the cloned vol group.
	 */
	private String cloneVolGroupName = null;

	/** ID of the cloned vol group. */
	private int cloneVolGroupID = -1;

	/** Constructor. */
	public BackupRecoveryResult() { // No arg Constructor for serialization
	}

	/** Constructor. */
	public BackupRecoveryResult(String msgKey, String[] inserts, Date date) {
		super(msgKey, inserts, date);
	}

	/**
	 * Constructor. The backup must not be null and must have an associated session.
	 *
	 * @param session session name for this recovered backup.
	 * @param backup recovered backup object.
	 * @param numPairs number of physical pairs in the backup at the time the query is invoked.
	 */
	public BackupRecoveryResult(String session, BackupResult backup, int numPairs) {
		// The backup must be non-null because its time is read here, before any field is set; the
		// session and backup time become the message inserts.
		super("IWNR2814I", new String[] { session, backup.getBackupTime() }, new Date());
		setBackup(backup);
		setSession(session);
		setError(false);
		setNumPairs(numPairs);
	}

	@Override
	public String toString() {
		StringBuffer text = new StringBuffer("");

		// Message text is added only when the result type is greater than zero; the backup details
		// below are always appended.
		if (getResultType() > 0) {

			// Munge through the Message text
			boolean haveBundle = false;
			ResourceBundle resBndl = null;
			try {
				resBndl = ResourceBundle.getBundle("RMMessages");
				haveBundle = true;
			} catch (MissingResourceException mre) { // Note it if we can't
														// access message pkg
				text.append("Error accessing resource bundle: Message text cannot be printed");
			}

			// First look at any CmdResults held in this object.
			CmdResult[] results = getResults();

			if (results != null) {
				for (int i = 0; i < results.length; i++) {
					CmdResult result = results[i];
					text.append(result.toString());
				}
			}

			// Output message text corresponding to the MsgKey and Inserts
			if (getMsgKey() != null) {
				if (haveBundle) {
					// getString throws MissingResourceException if the message key is missing from
					// the bundle, even when the bundle loaded.
					text.append(MessageFormat.format(resBndl.getString(getMsgKey()),
							(Object[]) RMUtil.insertDate(getInserts(), getCommonDate()))
							+ System.getProperty("line.separator"));
				} else {
					text.append("MsgKey = " + getMsgKey() + " Inserts = " + Arrays.toString(getInserts())
							+ System.getProperty("line.separator"));
				}
			}
		}

		// Append the information for this object
		String tempBackupTime = (backup.getBackupTime() == null) ? "n/a" : backup.getBackupTime();
		text.append("BackupID = " + backup.getBackupID() + " BackupTime = " + tempBackupTime + " Number of Copy Sets = "
				+ backup.getNumCopySets() + " isError = " + isError() + " cloneVolumeGroupName = " + cloneVolGroupName
				+ " cloneVolumeGroupID = " + cloneVolGroupID);

		return text.toString();
	}

	/**
	 * build JSON map.
	 *
	 * @return JSON format map.
	 */
	@Override
	public Map<String, Object> buildJSONMap() {

		// All backup recovery queries are for being command results
		Map<String, Object> map = super.buildJSONMapWithInserts();

		// As in toString, this needs a backup to have been set first.
		map.put("BackupResult", backup.buildJSONMap());

		map.put("error", this.error);
		map.put("numpairs", numPairs);
		map.put("clone_volgroupid", cloneVolGroupID);
		map.put("clone_volgroupname", cloneVolGroupName);

		if (backup.getSnapshotName() != null && !backup.getSnapshotName().equals("")) {
			map.put("snapshotName", backup.getSnapshotName());
		}

		return map;
	}

	/**
	 * Returns the backup information.
	 * 
	 * @return the backup object which contains backup information.
	 */
	public BackupResult getBackup() {
		return backup;
	}

	/**
	 * Sets the backup.
	 * 
	 * @param backup The backup object.
	 */
	public void setBackup(BackupResult backup) {
		this.backup = backup;
	}

	/**
	 * Returns the volume group ID of the cloned volume group.
	 *
	 * @return volume group ID
	 */
	public int getCloneVolGroupID() {
		return cloneVolGroupID;
	}

	/**
	 * Sets the volume group ID of the cloned volume group.
	 * 
	 * @param cloneVolGroupID The new volume group ID.
	 */
	public void setCloneVolGroupID(int cloneVolGroupID) {
		this.cloneVolGroupID = cloneVolGroupID;
	}

	/**
	 * Returns the volume group name of the cloned volume group.
	 *
	 * @return volume group name
	 */
	public String getCloneVolGroupName() {
		return cloneVolGroupName;
	}

	/**
	 * Sets the volume group name of the cloned volume group.
	 * 
	 * @param cloneVolGroupName The new volume group name.
	 */
	public void setCloneVolGroupName(String cloneVolGroupName) {
		this.cloneVolGroupName = cloneVolGroupName;
	}

	/**
	 * Sets the backup to the given snapshot if it is a snapshot.
	 * 
	 * @param snap Snapshot object.
	 */
	public void setClonedSnapshot(BackupResult snap) {
		// Non-snapshot backups are ignored, so the current backup is kept.
		if (snap.isSnapshot()) {
			setBackup(snap);
		}
	}

	/**
	 * Returns true if a cloned volume group ID is set.
	 * 
	 * @return boolean
	 */
	public boolean isClonedSnapshot() {
		// -1 is the default set at construction and means no clone volume group ID has been
		// assigned.
		return (cloneVolGroupID != -1);
	}

	/**
	 * Returns the backup if it is a snapshot.
	 * 
	 * @return snapshot, or null if the backup is not a snapshot
	 */
	public BackupResult getClonedSnapshot() {
		if (getBackup().isSnapshot()) {
			return getBackup();
		} else {
			return null;
		}
	}

	/**
	 * Determine whether there was an error
	 * 
	 * @return true if there is an error, false otherwise
	 */
	@Override
	public boolean isError() {
		return error;
	}

	/**
	 * Sets the error flag for the recovered backup.
	 * 
	 * @param error the error to set
	 */
	public void setError(boolean error) {
		this.error = error;
	}

	/**
	 * Returns the number of physical pairs for the recovered backup.
	 *
	 * @return number of physical pairs for the recovered backup.
	 */
	public int getNumPairs() {
		return numPairs;
	}

	/**
	 * Sets the number of valid physical pairs for the recovered backup.
	 * 
	 * @param numPairs the numPairs to set
	 */
	public void setNumPairs(int numPairs) {
		this.numPairs = numPairs;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}

		if (o == null) {
			return false;
		}

		if (!(o instanceof BackupRecoveryResult)) {
			return false;
		}

		BackupRecoveryResult br = (BackupRecoveryResult) o;

		// Equality is by identity of the wrapped backup object, not by its ID or contents, so two
		// recovery results wrapping equal but separate backup objects are not equal.
		if (this.backup == br.getBackup()) {
			return true;
		}

		return false;
	}

	@Override
	public int hashCode() {
		// Consistent with equals only when BackupResult keeps the default identity hash; this
		// throws if no backup has been set.
		return this.backup.hashCode();
	}

}
