/*
 * Carries the outcome of a command or query for one backup in a session, adding to RMCmdResult the
 * backup ID and time, copy-set count, validity, retention, used capacity, track copy progress and
 * snapshot identity. One constructor takes validity and time as given. The other derives validity
 * from the message key and, when no time string is supplied, formats a time from the backup ID
 * read as seconds since the epoch. toString renders nested results and a bundle message before a
 * backup summary, while buildJSONMap adds the backup fields to the base map with inserts. Equality
 * and hash code use only the backup ID.
 */
package com.ibm.csm.common.results.query;

import com.ibm.csm.common.RMUtil;
import com.ibm.csm.common.hw.base.Capacity;
import com.ibm.csm.common.hw.base.CapacityType;
import com.ibm.csm.common.progress.CopyProgress;
import com.ibm.csm.common.results.CmdResult;
import com.ibm.csm.common.results.RMCmdResult;

import java.text.MessageFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.xml.bind.annotation.XmlElement;

public class BackupResult extends RMCmdResult {
	
	private static final long serialVersionUID = 8047756768915998233L;
	
	/**
	 * Multiplier that turns a backup ID, read as seconds since the epoch, into the milliseconds a
	 * Date expects.
	 */
	private static final long SEC_IN_MS = 1000L;
	
	private int backupID = 0;
	private String backupTime = null;
	private int numCopySets = 0;
	private boolean valid = false;
	private boolean allVolumesBackedUp = false;
	private boolean blockingExpansion = false;
	private String backupExpiration = null;
	/**
	 * -1 marks retention as unset; buildJSONMap passes it through unchanged as retention_in_hours.
	 */
	private int retentionValue = -1;
	/**
	 * The -1 default makes used capacity show as "--" in buildJSONMap and getUsedCapacityString,
	 * since both treat any value of zero or less as unknown.
	 */
	private Capacity usedCapacity = new Capacity(CapacityType.BYTES, -1);
	/**
	 * Zero total and copied tracks make getTracksCopiedProgressString return "-" until a real
	 * progress is set.
	 */
	private CopyProgress tracksCopiedProgress = new CopyProgress(0, 0, 
			new Capacity(CapacityType.BYTES, 0));

	/**
	 * -1 means no snapshot; isSnapshot checks only this, while isSnapshotResult also needs a name
	 * and a non-negative ID.
	 */
	private int snapshotID = -1;
	private String snapshotName = null;
	private boolean sgcSnapshot = false;
	
	/**
	 * Constructor.
	 */
	public BackupResult() {
		super();
	}
	
	/**
	 * Constructor.
	 * 
	 * @param msgKey
	 * @param inserts
	 * @param date
	 */
	public BackupResult(String msgKey, String[] inserts, Date date) {
		super(msgKey, inserts, date);
	}
	
	/**
	 * Constructor.
	 * 
	 * @param msgKey
	 * @param inserts
	 * @param date
	 * @param session
	 * @param backupID
	 * @param backupTime
	 */
	public BackupResult(String msgKey, String[] inserts, Date date, String session,
			int backupID, String backupTime) {
		super(msgKey, inserts, date);
		setSession(session);
		setBackupID(backupID);
		// setValidFromMsg reads the message key and success state that the super constructor has
		// just set, so it has to run after that call.
		setValidFromMsg();
		// A null or empty time string falls back to a time derived from the backup ID; ID 60 gives
		// a Date 60,000 ms after the epoch, which is then formatted without milliseconds and with
		// a time zone.
		if (backupTime != null && !backupTime.equals(""))
			setBackupTime(backupTime);
		else {
			Date backup_date = getDateFromBackupID(backupID);
			setBackupTime(RMUtil.getFormattedDateNoMsWithTZ(backup_date));
		}
	}
	
	/**
	 * Constructor.
	 * 
	 * @param msgKey
	 * @param inserts
	 * @param session
	 * @param backupID
	 * @param backupTime
	 * @param numCS
	 * @param valid
	 */
	public BackupResult(String msgKey, String[] inserts, Date date, String session,
			int backupID, String backupTime, int numCS, boolean valid) {
		super(msgKey, inserts, date);
		setSession(session);
		setBackupID(backupID);
		// Validity is taken as passed rather than derived from the message key, and a null
		// backupTime is stored as is.
		setBackupTime(backupTime);
		setNumCopySets(numCS);
		setValid(valid);
	}
	
	public String toString() {
		StringBuffer text = new StringBuffer("");	
		// With a result type of zero or less, only the backup summary line is produced.
		if (getResultType() > 0) {
			boolean haveBundle = false;
			ResourceBundle resBndl = null;
			try {
				resBndl = ResourceBundle.getBundle("RMMessages");
				haveBundle = true;
			} catch (MissingResourceException mre) {
				text.append("Error accessing resource bundle: Message text cannot be printed");
			}
			// Print results
			CmdResult[] results = getResults();
			if (results != null) {
				for(int i = 0; i < results.length; i++) {
					CmdResult result = results[i];
					text.append(result.toString());
				}
			}
			if (getMsgKey() != null) {
				if (haveBundle) {
					// The bundle pattern for the message key is filled with the inserts after they
					// pass through RMUtil.insertDate together with the common date.
					text.append(MessageFormat.format(resBndl.getString(getMsgKey()), RMUtil.insertDate(getInserts(),getCommonDate())) + 
							System.getProperty("line.separator"));
				}
				else {   
					text.append("MsgKey = " + getMsgKey() + " Inserts = " + Arrays.toString(getInserts()) + System.getProperty("line.separator"));
				}
			}
		}
		// A null backup time prints as "n/a".
		String tempBackupTime = (backupTime == null) ? "n/a" : backupTime;
		// Print out backup result
		text.append("BackupID = " + String.valueOf(backupID) + " BackupTime = " + tempBackupTime + 
				" Number of Copy Sets = " + String.valueOf(numCopySets) + " isValid = " + isValid());
		return text.toString();
		
	}
	
	/**
	 * Create a JSON Map for this object in result form
	 */
	public Map<String, Object> buildJSONMap() {
		// backupID, numCopySets, blockingExpansion and snapshotID are stored as strings, while
		// valid, sgcSnapshot and retention_in_hours keep their boxed types.
		Map<String, Object> map = super.buildJSONMapWithInserts();
		map.put("backupID", String.valueOf(this.backupID));
		map.put("backupTime", this.backupTime);
		map.put("numCopySets", String.valueOf(this.numCopySets));
		map.put("blockingExpansion", String.valueOf(this.blockingExpansion));
		map.put("valid", this.valid);
		map.put("snapshotID", String.valueOf(this.snapshotID));
		map.put("snapshotName", this.snapshotName);				
		map.put("sgcSnapshot", this.isSgcSnapshot());
		
		// A null expiration becomes an empty string, so the retention key is always present.
		if (this.backupExpiration == null) {
			map.put("retention", "");
		} else {
			map.put("retention", this.backupExpiration);
		}
		map.put("retention_in_hours", this.getRetentionValue());
		// The getter is already typed CopyProgress, so this test only guards against null; "n/a"
		// appears only after progress has been set to null.
		if (getTracksCopiedProgress() != null && 
			(getTracksCopiedProgress() instanceof CopyProgress)) {
			map.put("progress", this.getTracksCopiedProgress().buildJSONMap());
		} else {
			map.put("progress", "n/a");
		}
		
		Capacity usedCapacity = getUsedCapacity(); 
		
		// Zero or negative capacity, including the -1 default, shows "--". A cylinder capacity
		// uses the localized form with a "Cyls" label, and any other type uses the Capacity's
		// toString.
		if (usedCapacity.getValue() <= 0)
			map.put("used_capacity", "--");
		else if (usedCapacity.getType() == CapacityType.CYLINDERS) {
			map.put("used_capacity", usedCapacity.localizedString(null,"Cyls"));
		} else {
			map.put("used_capacity",usedCapacity.toString());
		}
		
		return map;
	}
	
	public String getTracksCopiedProgressString() {
		if (getTracksCopiedProgress() != null && 
			(getTracksCopiedProgress() instanceof CopyProgress)) {
					
			CopyProgress cp = getTracksCopiedProgress();
			long totalTracks = cp.getTotalTracksCount();
			long copiedTracks = cp.getCopiedTracksCount();
			long uncopiedTracks = totalTracks - copiedTracks;
			// A percentage appears only while tracks remain. For example, 100 total with 40 copied
			// leaves 60 uncopied, so the progress's own percent-complete is printed with a "%"
			// suffix. A finished copy or zero total prints "-".
			if (uncopiedTracks > 0 && totalTracks > 0) {
				StringBuilder strB = new StringBuilder();
				strB.append(String.valueOf(cp.getPercentComplete()) +"%");
				return strB.toString();				
			}
		}

		return "-";
	}
	
	public String getUsedCapacityString() {
		// Returns "--" for zero or less. Unlike buildJSONMap, there is no separate handling of
		// cylinder capacities here.
		if (usedCapacity.getValue() <= 0)
			return "--";
		
		return usedCapacity.toString();
	}

	/**
	 * @return the backupID
	 */
	@XmlElement
	public int getBackupID() {
		return backupID;
	}
	/**
	 * @param backupID the backupID to set
	 */
	public void setBackupID(int backupID) {
		this.backupID = backupID;
	}
	/**
	 * @return the backupTime
	 */
	@XmlElement
	public String getBackupTime() {
		return backupTime;
	}
	/**
	 * @param backupTime the backupTime to set
	 */
	public void setBackupTime(String backupTime) {
		this.backupTime = backupTime;
	}
	/**
	 * @return the numCopySets
	 */
	@XmlElement
	public int getNumCopySets() {
		return numCopySets;
	}
	/**
	 * @param numCopySets the numCopySets to set
	 */
	public void setNumCopySets(int numCopySets) {
		this.numCopySets = numCopySets;
	}
	/**
	 * @return the valid
	 */
	public boolean isValid() {
		return valid;
	}
	/**
	 * @param valid the valid to set
	 */
	public void setValid(boolean valid) {
		this.valid = valid;
	}

	/**
	 * If all the volumes in the backup are OK, "valid" will be true;
	 * otherwise, "valid" will be false
	 */
	public void setValidFromMsg() {
		// Validity is true when the result is successful or its key is IWNR2823E or IWNR2824E; any
		// other unsuccessful result makes it false.
		if (!this.isSuccessful() && !"IWNR2823E".equals(getMsgKey()) &&
				!"IWNR2824E".equals(getMsgKey()))
			this.valid = false;
		else 
			this.valid = true;
		
	}

	/**
	 * @return the allVolumesBackedUp
	 */
	public boolean areAllVolumesBackedUp() {
		return allVolumesBackedUp;
	}

	/**
	 * @param allVolumesBackedUp the allVolumesBackedUp to set
	 */
	public void setAllVolumesBackedUp(boolean allVolumesBackedUp) {
		this.allVolumesBackedUp = allVolumesBackedUp;
	}
	
	public static Date getDateFromBackupID(int backup_id) {
		// SEC_IN_MS is a long, so the product is computed in long and large IDs do not overflow
		// int; 1,000,000 gives 1,000,000,000 ms.
		long ms = backup_id * SEC_IN_MS;
		return new Date(ms);
	}

	public boolean isBlockingExpansion() {
		return blockingExpansion;
	}

	public void setBlockingExpansion(boolean blockingExpansion) {
		this.blockingExpansion = blockingExpansion;
	}

	/**
	 * @return the backupExpiration
	 */
	public String getBackupExpiration() {
		return backupExpiration;
	}

	/**
	 * @param expiration the backupExpiration to set
	 */
	public void setBackupExpiration(String expiration) {
		this.backupExpiration = expiration;
	}
	
	public boolean isExpired() {
		// Expiry comes from isMessage with IWNR2850W, not from backupExpiration or retentionValue.
		return isMessage("IWNR2850W");
	}
	
	public boolean isSnapshot() {
		// we assume that this id is set and that is the indication this is
		// this kind of backup
		return snapshotID != -1;
	}
	
	public int getSnapshotID() {
		return snapshotID;
	}
	
	public void setSnapshotID(int snapshotID) {
		this.snapshotID = snapshotID;
	}
	
	public String getSnapshotName() {
		return snapshotName;
	}
	
	public void setSnapshotName(String snapName) { 
		this.snapshotName = snapName; 
	}
	
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		
		if (o == null) {
			return false;
		}
		
		if (o instanceof BackupResult) {
			BackupResult br = (BackupResult) o;
			// Two results are equal when their backup IDs match, whatever their session, time or
			// snapshot fields; hashCode returns the ID itself to stay consistent with this.
			if (this.backupID == br.backupID) {
				return true;
			}
			else {
				return false;
			}
		}
		else {
			return false;
		}
	}
	
	 public int hashCode() {
		 return this.backupID;
	 }

	 /**
	 * @return the usedCapacity
	 */
	public Capacity getUsedCapacity() {
		return usedCapacity;
	}

	 /**
	 * @param usedCapacity the usedCapacity to set
	 */
	public void setUsedCapacity(Capacity usedCapacity) {
		this.usedCapacity = usedCapacity;
	}

	/**
	 * @return the tracksCopiedProgress
	 */
	public CopyProgress getTracksCopiedProgress() {
		return tracksCopiedProgress;
	}

	/**
	 * @param tracksCopiedProgress the tracksCopiedProgress to set
	 */
	public void setTracksCopiedProgress(CopyProgress tracksCopiedProgress) {
		this.tracksCopiedProgress = tracksCopiedProgress;
	}
	
	public void resetTracksCopiedProgress() {
		// Restores the same zero-track, zero-byte progress the field starts with.
		tracksCopiedProgress = new CopyProgress(0, 0, 
				new Capacity(CapacityType.BYTES, 0));
	}
	
	public boolean isSnapshotResult() {
		// Stricter than isSnapshot: ID 0 with a name counts, while a set ID without a name does
		// not.
		if (this.snapshotID >= 0 && this.snapshotName != null) {
			return true;
		}
		return false;
	}

	public int getRetentionValue() {
		return retentionValue;
	}

	public void setRetentionValue(int retentionValue) {
		this.retentionValue = retentionValue;
	}

	public boolean isSgcSnapshot() {
		return sgcSnapshot;
	}

	public void setSgcSnapshot(boolean sgcSnapshot) {
		this.sgcSnapshot = sgcSnapshot;
	}
}
