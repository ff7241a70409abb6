package com.ibm.csm.common.results.query;

import com.ibm.csm.common.hw.base.Capacity;
import com.ibm.csm.common.hw.base.CapacityType;
import com.ibm.csm.common.schedule.ScheduledTaskInfo;
import com.ibm.csm.common.serializable.XMLableBasic;
import com.ibm.csm.util.SystemConstants;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.concurrent.ConcurrentSkipListMap;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

/**
 * Backup information for a backup sequence of a session. It holds the backup results, the recovered backups and the backup
 * tasks.
 */
@XmlRootElement
public class BackupInfo extends XMLableBasic implements Serializable {

	/**
	 * Serial Version for this class
	 */
	private static final long serialVersionUID = 2348657157505427904L;

	public static final int DEFAULT_MAX_BACKUPS = 500;

	/** session name. */
	private String sessionName = null;

	/**
	 * The backup sequence for this backup information.
	 */
	private String backupSequence = null;

	/** last backup time. */
	private String lastBackupTime = null;

	/** The last recoverable backup time. */
	private String lastRecoverableTime = null;

	/** last backup ID. */
	private int lastBackupID = 0;

	/** backup recovery sequence. */
	private String backupRecoverySequence = null;

	/** last recovered backup time. */
	private String lastRecoveredBackup = null;

	/**
	 * Holds either a recovered or a restored backup ID, as the accessor names show; 0 means none
	 * has been set.
	 */
	private int lastRecoveredBackupID = 0;

	/** The maximum number of backups to maintain for this backup sequence. */
	private int maxBackups = DEFAULT_MAX_BACKUPS;

	/** full volume group name. */
	private String volumeGroup = null;

	/**
	 * The last time that this copyset had a restore/recovery from a backup.
	 */
	private String lastRestoredTimestamp = null;

	/**
	 * When the last restore/recovery was done for the pairs, this time reflects the time of the backup that was used for the
	 * recovery.
	 */
	private String lastRestoredBackupTime = null;

	// Default is an empty list of backups
	private ConcurrentSkipListMap<Integer, BackupResult> backups = new ConcurrentSkipListMap<>();

	// Default is an empty list of recovered backups
	private HashMap<Integer, BackupRecoveryResult> recoveredBackups = new HashMap<Integer, BackupRecoveryResult>();

	// Default is an empty list of backup tasks
	private HashMap<Integer, ScheduledTaskInfo> backupTasks = new HashMap<Integer, ScheduledTaskInfo>();

	/**
	 * Used capacity for the SGC driver. The default is -1 bytes.
	 */
	private Capacity usedCapacityForSGCDriver = new Capacity(CapacityType.BYTES, -1L);

	/** Constructor. */
	public BackupInfo(String sessionName, String backupSequence, String backupRecovSeq) {
		setSessionName(sessionName);
		setBackupSequence(backupSequence);
		setBackupRecoverySequence(backupRecovSeq);
		// Constructors start with the default limit; setMaxBackups is the only place it changes.
		setMaxBackups(DEFAULT_MAX_BACKUPS);

		// Determine the last recoverable time from the backups
		setLastRecoverableTime();
	}

	// Constructor
	public BackupInfo(String sessionName, String backupSequence, int lastBackupID, String lastBackupTime, String recovSequence,
			String lastRecoveryTime, int lastRecoveryID, String lastRestoredTime, String lastRestoredBackup) {

		// Set Base Properties
		setSessionName(sessionName);
		setBackupSequence(backupSequence);
		setLastBackupID(lastBackupID);
		setLastBackupTime(lastBackupTime);

		// Set Recovery Properties
		setBackupRecoverySequence(recovSequence);
		setLastRecoveredBackup(lastRecoveryTime);
		setLastRecoveredOrRestoredBackupID(lastRecoveryID);

		// Set Other Properties
		setMaxBackups(DEFAULT_MAX_BACKUPS);

		// Determine the last recoverable time from the backups
		setLastRecoverableTime();

		// The last time that a backup was restored for the copyset
		setLastRestoredTimestamp(lastRestoredTime);
		setLastRestoredBackupTime(lastRestoredBackup);
	}

	/**
	 * No-argument constructor for XML binding and serialization; fields keep their declared
	 * defaults.
	 */
	public BackupInfo() {
	}

	/**
	 * get session name.
	 *
	 * @return session name string.
	 */
	@XmlAttribute
	public String getSessionName() {
		return sessionName;
	}

	/**
	 * set session name.
	 *
	 * @param sessionName session name string.
	 */
	public void setSessionName(String sessionName) {
		this.sessionName = sessionName;
	}

	/**
	 * get last backup time.
	 *
	 * @return last backup time string.
	 */
	@XmlElement
	public String getLastBackupTime() {
		return lastBackupTime;
	}

	/**
	 * get last recoverable backup time.
	 *
	 * @return last recoverable backup time string.
	 */
	@XmlElement
	public String getLastRecoverableTime() {
		// Recomputed on every read because backups can be added or removed through the live map
		// from getBackupMap without going through addBackup or removeBackup, so the cached field
		// could otherwise go stale.
		setLastRecoverableTime();
		return lastRecoverableTime;
	}

	/**
	 * set last backup time.
	 *
	 * @param lastBackupTime last backup time string.
	 */
	public void setLastBackupTime(String lastBackupTime) {
		this.lastBackupTime = lastBackupTime;
	}

	/**
	 * set last recoverable backup time from the last recoverable backup.
	 */
	public void setLastRecoverableTime() {

		BackupResult br = getLastRecoverableBackup();

		if (br != null) {
			this.lastRecoverableTime = br.getBackupTime();
		} else {
			this.lastRecoverableTime = null;
		}
	}

	/**
	 * get last backup ID.
	 *
	 * @return last backup ID.
	 */
	public int getLastBackupID() {
		return lastBackupID;
	}

	/**
	 * set last backup ID.
	 *
	 * @param lastBackupID last backup ID.
	 */
	public void setLastBackupID(int lastBackupID) {
		this.lastBackupID = lastBackupID;
	}

	/**
	 * get last recovered backup.
	 *
	 * @return last recovered backup string.
	 */
	@XmlElement
	public String getLastRecoveredBackup() {
		return lastRecoveredBackup;
	}

	/**
	 * set last recovered backup.
	 *
	 * @param lastRecoveredBackup last recovered backup string.
	 */
	public void setLastRecoveredBackup(String lastRecoveredBackup) {
		this.lastRecoveredBackup = lastRecoveredBackup;
	}

	/**
	 * get last recovered backup ID.
	 *
	 * @return last recovered backup ID.
	 */
	public int getLastRecoveredOrRestoredBackupID() {
		return lastRecoveredBackupID;
	}

	/**
	 * set last recovered or restored backup ID.
	 *
	 * @param lastRecoveredBackupID last recovered backup ID.
	 */
	public void setLastRecoveredOrRestoredBackupID(int lastRecoveredBackupID) {
		this.lastRecoveredBackupID = lastRecoveredBackupID;
	}

	/**
	 * get the backup sequence.
	 *
	 * @return the backup sequence.
	 */
	@XmlElement
	public String getBackupSequence() {
		return backupSequence;
	}

	/**
	 * set the backup sequence.
	 *
	 * @param backupSequence the backup sequence.
	 */
	public void setBackupSequence(String backupSequence) {
		this.backupSequence = backupSequence;
	}

	/**
	 * get the backup recovery sequence.
	 *
	 * @return the backup recovery sequence.
	 */
	@XmlElement
	public String getBackupRecoverySequence() {
		return backupRecoverySequence;
	}

	/**
	 * set the backup recovery sequence.
	 *
	 * @param backupRecoverySequence the backup recovery sequence.
	 */
	public void setBackupRecoverySequence(String backupRecoverySequence) {
		this.backupRecoverySequence = backupRecoverySequence;
	}

	/**
	 * get total number of backups by the number of backup results for this backup sequence.
	 *
	 * @return the number of backups.
	 */
	@XmlElement
	public int getTotalNumBackups() {

		return getBackups().size();
	}

	/**
	 * get total number of failed backups by the number of backup results for this backup sequence.
	 *
	 * @return the number of failed backups.
	 */
	@XmlElement
	public int getTotalFailedBackups() {

		int failedBackups = 0;

		// Calculate
		for (BackupResult br : getBackups()) {
			// Counts only entries whose isValid is false; the successful count below uses the
			// opposite test, so the two totals always add up to the total number of backups.
			if (!br.isValid()) {
				failedBackups++;
			}
		}
		return failedBackups;
	}

	/**
	 * get total number of successful backups by the number of backup results for this backup sequence.
	 *
	 * @return the number of successful backups.
	 */
	@XmlElement
	public int getTotalSuccessfulBackups() {

		int successfulBackups = 0;

		// Calculate
		for (BackupResult br : getBackups()) {
			if (br.isValid()) {
				successfulBackups++;
			}
		}
		return successfulBackups;
	}

	/**
	 * returns backup result in the map for the given backup ID.
	 *
	 * @param backupID backup ID
	 */
	public BackupResult getBackupResult(int backupID) {
		return backups.get(backupID);
	}

	/**
	 * returns collection of backup results.
	 *
	 * @return collection of backup results.
	 */
	@XmlElement
	public Collection<BackupResult> getBackups() {
		// A live view of the map values in ascending ID order, so the XML and text output list
		// backups oldest ID first.
		return backups.values();
	}

	/**
	 * Returns the list of backups as a ConcurrentSkipListMap.
	 *
	 * @return backups - ConcurrentSkipListMap<Integer, BackupResult>
	 */
	public ConcurrentSkipListMap<Integer, BackupResult> getBackupMap() {
		// Returns the live map, not a copy, so changes made by callers bypass the last backup
		// bookkeeping in addBackup and removeBackup.
		return backups;
	}

	/**
	 * sets collection of backup results.
	 *
	 * @param backupList collection of backup results.
	 * @precondition backupList can be empty but not null
	 */
	public void setBackups(Collection<BackupResult> backupList) {

		for (BackupResult br : backupList) {
			// Entries are keyed by backup ID, so a later result with the same ID replaces an
			// earlier one, and existing entries not in the list are kept. Unlike addBackup, this
			// does not update the last backup ID, time or recoverable time.
			this.backups.put(br.getBackupID(), br);
		}
	}

	/**
	 * Add a backup object to the map.
	 *
	 * @param br backup object.
	 * @precondition backup object != null
	 */
	public void addBackup(BackupResult br) {

		// Add to the map of backups
		this.backups.put(br.getBackupID(), br);

		// Set the last backup ID and time if this ID is greater than the set ID
		if (br.getBackupID() > this.lastBackupID) {
			setLastBackupID(br.getBackupID());
			setLastBackupTime(br.getBackupTime());
		}

		// Recalculate the last recoverable time
		setLastRecoverableTime();
	}

	/**
	 * Remove this backup object from the map.
	 *
	 * @param backupID backup ID.
	 */
	public void removeBackup(int backupID) {

		BackupResult bu = backups.get(backupID);
		// Removing an ID that is not present leaves the map unchanged, and the last backup fields
		// are still re-checked below.
		backups.remove(backupID);

		// If the backups are empty, set the last backup attributes to 0 or null
		if (this.backups.isEmpty()) {
			this.lastBackupID = 0;
			this.lastBackupTime = null;
		}
		// Otherwise, if the removed backup was the last backup ID, reset the most recent
		else if (backupID == this.lastBackupID) {
			// The skip list map is ordered by ID, so lastKey gives the highest remaining ID; the
			// map is known to be non-empty here because the empty case was handled just above.
			BackupResult lastBackup = backups.get(backups.lastKey());
			this.lastBackupID = lastBackup.getBackupID();
			this.lastBackupTime = lastBackup.getBackupTime();
		}

		bu = null;

		// Set the last recoverable time
		setLastRecoverableTime();
	}

	/**
	 * Get only successful backups
	 *
	 * @return collection of backups that are successful
	 */
	public Collection<BackupResult> getValidBackups() {
		Collection<BackupResult> validBackups = new ArrayList<>();
		for (BackupResult backup : this.backups.values()) {
			// Uses isSuccessful, not isValid, so this may select a different set of backups from
			// the recoverable and successful counts, which use isValid.
			if (backup.isSuccessful()) {
				validBackups.add(backup);
			}
		}
		return validBackups;
	}

	/**
	 * Retrieves the valid backup with the highest backup ID, looping through the backups in reverse order.
	 *
	 * @return the last recoverable backup or null if none exist.
	 */
	public BackupResult getLastRecoverableBackup() {

		NavigableMap<Integer, BackupResult> backupsReversed = backups.descendingMap();

		if (backupsReversed == null || backupsReversed.isEmpty()) {
			return null;
		}

		// Find the last valid backup by looking at the backups in reverse order
		for (BackupResult backup : backupsReversed.values()) {
			if (backup.isValid()) {
				return backup;
			}
		}

		return null;
	}

	/**
	 * Retrieves the backup that comes right before the most recent valid backup, looping through the backups in reverse order.
	 *
	 * @return the backup preceding the most recent valid backup or null if none exist.
	 */
	public BackupResult getRecoverableBackupForRetention() {

		NavigableMap<Integer, BackupResult> backupsReversed = backups.descendingMap();

		if (backupsReversed == null || backupsReversed.isEmpty()) {
			return null;
		}

		// Find the last valid backup by looking at the backups in reverse order
		boolean returnNextBackup = false;
		// Returns the entry that follows the highest valid backup in descending ID order, whether
		// or not that entry is itself valid; for IDs 9 (invalid), 8 (valid) and 7, the result is
		// 7. If the only valid backup has the lowest ID, the result is null.
		for (BackupResult backup : backupsReversed.values()) {
			if (returnNextBackup) {
				return backup;
			}
			if (backup.isValid()) {
				returnNextBackup = true;
			}
		}

		return null;
	}

	/**
	 * gets backup tasks.
	 *
	 * @return array of backups for a given copyset.
	 */
	@XmlTransient
	public ScheduledTaskInfo[] getBackupTasks() {
		Collection<ScheduledTaskInfo> tasks = backupTasks.values();
		return tasks.toArray(new ScheduledTaskInfo[tasks.size()]);
	}

	/**
	 * add backup task.
	 * 
	 * @param backupTask task for a copyset.
	 */
	public void addBackupTask(ScheduledTaskInfo backupTask) {
		// The put alone would replace an entry with the same task ID; the remove before it does
		// not change the result.
		backupTasks.remove(backupTask.getId());
		backupTasks.put(backupTask.getId(), backupTask);
	}

	/**
	 * remove backup task.
	 *
	 * @param taskID remove given task ID.
	 */
	public void removeBackupTask(int taskID) {
		backupTasks.remove(taskID);
	}

	/**
	 * gets recovered backups.
	 *
	 * @return array of recovered backups for a given copyset.
	 */
	@XmlTransient
	public BackupRecoveryResult[] getRecoveredBackups() {
		Collection<BackupRecoveryResult> recoveries = recoveredBackups.values();
		return recoveries.toArray(new BackupRecoveryResult[recoveries.size()]);
	}

	/**
	 * Returns the recovered backup found for the backupID.
	 *
	 * @param backupID backup ID.
	 */
	public BackupRecoveryResult getRecoveredBackup(int backupID) {
		return recoveredBackups.get(backupID);
	}

	/**
	 * add recovered backup.
	 *
	 * @param recoveredBackup recovered backup for a given copyset.
	 */
	public void addRecoveredBackup(BackupRecoveryResult recoveredBackup) {
		// The recovered backups are keyed by the ID of the wrapped backup, so getBackup must be
		// set before this call, and a second recovery of the same backup replaces the first.
		recoveredBackups.remove(recoveredBackup.getBackup().getBackupID());
		recoveredBackups.put(recoveredBackup.getBackup().getBackupID(), recoveredBackup);
	}

	/**
	 * remove recovered backup.
	 *
	 * @param backupID remove given recovered backup ID.
	 */
	public void removeRecoveredBackup(int backupID) {
		recoveredBackups.remove(backupID);
	}

	/**
	 * Clears all of the information stored for getting recovered backups.
	 */
	public void clearRecoveredBackups() {
		recoveredBackups.clear();
	}

	/**
	 * gets maximum backups.
	 *
	 * @return maximum number of backups for a given copyset.
	 */
	public int getMaxBackups() {
		return maxBackups;
	}

	/**
	 * sets maximum backups.
	 *
	 * @param max maximum number of backups for a given copyset.
	 */
	public void setMaxBackups(int max) {
		maxBackups = max;
	}

	/**
	 * gets volume group name.
	 *
	 * @return volume group name for a given copyset
	 */
	public String getVolumeGroup() {
		return volumeGroup;
	}

	/**
	 * sets volume group name.
	 *
	 * @param volumeGroup volume group name for a given copyset
	 */
	public void setVolumeGroup(String volumeGroup) {
		this.volumeGroup = volumeGroup;
	}

	/**
	 * Returns the last restore time of a backup to the copyset.
	 *
	 * @return the lastRestoredTimestamp
	 */
	public String getLastRestoredTimestamp() {
		return lastRestoredTimestamp;
	}

	/**
	 * Sets the last restore time of a recovered backup.
	 *
	 * @param lastRestoredTime the lastRestoredTimestamp to set
	 */
	public void setLastRestoredTimestamp(String lastRestoredTime) {
		this.lastRestoredTimestamp = lastRestoredTime;
	}

	/**
	 * Retrieves the last backup time for the backup restored for a given copyset.
	 *
	 * @return the lastRestoredBackupTime
	 */
	public String getLastRestoredBackupTime() {
		return lastRestoredBackupTime;
	}

	/**
	 * Sets the last backup time for the backup being restored for a given copyset.
	 *
	 * @param lastRestoredBackup the lastRestoredBackupTime to set
	 */
	public void setLastRestoredBackupTime(String lastRestoredBackup) {
		this.lastRestoredBackupTime = lastRestoredBackup;
	}

	/**
	 * build JSON map.
	 *
	 * @return JSON format map.
	 */
	public Map<String, Object> buildJSONMap() {

		int numBackups = getTotalNumBackups();
		int failedBackups = getTotalFailedBackups();
		int totalSuccessfulBackups = getTotalSuccessfulBackups();

		Map<String, Object> map = new HashMap<String, Object>();

		map.put("sessionName", sessionName);
		map.put("lastBackupTime", lastBackupTime);
		// Goes through the getter so the recoverable time is recomputed from the current backups
		// first.
		map.put("lastRecoverableTime", getLastRecoverableTime());
		map.put("lastRecoveredBackup", lastRecoveredBackup);
		map.put("backupSequence", backupSequence);
		map.put("backupRecoverySequence", backupRecoverySequence);
		// Counts are stored as strings, not numbers, in the JSON map.
		map.put("totalNumBackups", String.valueOf(numBackups));
		map.put("totalFailedBackups", String.valueOf(failedBackups));
		map.put("totalSuccessfulBackups", String.valueOf(totalSuccessfulBackups));
		map.put("lastRestoredBackupTime", getLastRestoredBackupTime());
		map.put("lastRestoredTimestamp", getLastRestoredTimestamp());

		// Build the backupResults
		List<Map<String, Object>> backupMaps = new ArrayList<>();
		if (this.backups != null) {
			for (BackupResult br : this.backups.values()) {
				backupMaps.add(br.buildJSONMap());
			}
		}
		map.put("BackupResults", backupMaps);

		// Build the volume group
		map.put("volumeGroup", getVolumeGroup());

		// Build the backupTasks
		List<Map<String, Object>> taskMaps = new ArrayList<>();
		if (this.backupTasks != null) {
			for (ScheduledTaskInfo task : this.backupTasks.values()) {
				taskMaps.add(task.buildJSONMap());
			}
		}
		map.put("backupTasks", taskMaps);

		// Build the recoveredBackups
		List<Map<String, Object>> recoveryMaps = new ArrayList<>();
		if (this.recoveredBackups != null) {
			for (BackupRecoveryResult bu : this.recoveredBackups.values()) {
				recoveryMaps.add(bu.buildJSONMap());
			}

		}
		map.put("recoveredBackups", recoveryMaps);

		// build the total used capacity information
		Capacity totalUsedCapacity = getUsedCapacityForSGCDriver();
		// Zero or negative capacity, including the default of -1 bytes, is shown as "--" instead
		// of a number.
		if (totalUsedCapacity.getValue() <= 0L) {
			map.put("total_used_capacity", "--");
		} else {
			// Cylinder capacity is formatted with the "Cyls" unit; every other type uses the
			// Capacity toString output.
			if (totalUsedCapacity.getType() == CapacityType.CYLINDERS) {
				map.put("total_used_capacity", totalUsedCapacity.localizedString(null, "Cyls"));
			} else {
				map.put("total_used_capacity", totalUsedCapacity.toString());
			}
		}

		return map;
	}

	@Override
	public String toString() {

		StringBuffer text = new StringBuffer();

		// Add information about this Object
		text.append("     LastBackupID = ").append(getLastBackupID()).append(SystemConstants.LINE_SEPARATOR);
		text.append("     LastBackupTime = ").append(getLastBackupTime()).append(SystemConstants.LINE_SEPARATOR);
		text.append("     LastRecoverableTime = ").append(getLastRecoverableTime()).append(SystemConstants.LINE_SEPARATOR);
		text.append("     TotalNumBackups = ").append(getTotalNumBackups()).append(SystemConstants.LINE_SEPARATOR);
		text.append("     TotalFailedBackups = ").append(getTotalFailedBackups()).append(SystemConstants.LINE_SEPARATOR);
		text.append("     TotalSuccessfulBackups = ").append(getTotalSuccessfulBackups()).append(SystemConstants.LINE_SEPARATOR);

		// Show the list of backups for the sequence
		text.append("Backups for sequence: ").append(getBackupSequence()).append(SystemConstants.LINE_SEPARATOR);
		for (BackupResult br : getBackups()) {
			text.append("\t id:").append(br.getBackupID()).append(" time: ").append(br.getBackupTime()).append(" isRecoverable: ")
					.append(br.isValid()).append(" lastMsg: ").append(br.getMsgKey())
					.append(System.getProperty("line.separator"));
		}
		return text.toString();
	}

	/**
	 * get used capacity for SGC driver.
	 *
	 * @return capacity for SGC driver.
	 */
	public Capacity getUsedCapacityForSGCDriver() {
		return usedCapacityForSGCDriver;
	}

	/**
	 * set used capacity for SGC driver.
	 *
	 * @param usedCapacityForSGCDriver capacity for SGC driver.
	 */
	public void setUsedCapacityForSGCDriver(Capacity usedCapacityForSGCDriver) {
		this.usedCapacityForSGCDriver = usedCapacityForSGCDriver;
	}
}
