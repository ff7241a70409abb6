/*
 * Covers sessions end to end: creating, renaming and destroying them; adding copy sets and volume
 * groups; checking and running commands; editing options; and querying session, pair, copy set,
 * device and volume details. It also carries server-wide calls for log packages and log events,
 * heartbeat, licences, database backups, CSV history exports, scheduled tasks and volume
 * relationship summaries. Most methods throw CSMException. Several throw CSMClientException
 * instead, and isVolumeInUse also declares ResourceNotFoundException. Many commands come in pairs
 * where one form adds a CommandStatusListener or Options.
 */
package com.ibm.csm.common.iface;

import com.ibm.csm.client.CSMClientException;
import com.ibm.csm.common.CSMException;
import com.ibm.csm.common.CopySet;
import com.ibm.csm.common.VolumeGroup;
import com.ibm.csm.common.command.SnapGroupCommandContext;
import com.ibm.csm.common.communication.CommandStatusListener;
import com.ibm.csm.common.communication.LogEventListener;
import com.ibm.csm.common.communication.SessionInfoListener;
import com.ibm.csm.common.communication.SessionOverviewListener;
import com.ibm.csm.common.communication.SessionRPOAlertListener;
import com.ibm.csm.common.events.LogEventBundle;
import com.ibm.csm.common.license.LicenseCheckResult;
import com.ibm.csm.common.license.LicenseResult;
import com.ibm.csm.common.options.Options;
import com.ibm.csm.common.results.CSVExportCmdResult;
import com.ibm.csm.common.results.CSVExportConstraints;
import com.ibm.csm.common.results.CheckCmdResult;
import com.ibm.csm.common.results.CheckCompatibilityResult;
import com.ibm.csm.common.results.CmdResult;
import com.ibm.csm.common.results.ExportHistoryCmdResult;
import com.ibm.csm.common.results.FileDataCmdResult;
import com.ibm.csm.common.results.FileListResult;
import com.ibm.csm.common.results.RMCmdResult;
import com.ibm.csm.common.results.query.AvailableCmds;
import com.ibm.csm.common.results.query.BackupDetails;
import com.ibm.csm.common.results.query.CopyRulesResult;
import com.ibm.csm.common.results.query.CopysetInfo;
import com.ibm.csm.common.results.query.DeviceInfo;
import com.ibm.csm.common.results.query.GetHeartbeatResult;
import com.ibm.csm.common.results.query.OptionsInfo;
import com.ibm.csm.common.results.query.PairInfo;
import com.ibm.csm.common.results.query.SequenceInfo;
import com.ibm.csm.common.results.query.SequenceSpecificsResult;
import com.ibm.csm.common.results.query.SessionAssociation;
import com.ibm.csm.common.results.query.SessionInfo;
import com.ibm.csm.common.results.query.SessionList;
import com.ibm.csm.common.results.query.SessionVolumeMapResult;
import com.ibm.csm.common.results.query.SnapshotInfo;
import com.ibm.csm.common.results.query.SystemRoleInfo;
import com.ibm.csm.common.results.query.VolumeRelationshipSummary;
import com.ibm.csm.common.results.query.VolumeSessionMapping;
import com.ibm.csm.common.schedule.ScheduledActionOption;
import com.ibm.csm.common.schedule.ScheduledTaskInfo;
import com.ibm.csm.common.schedule.TaskSchedule;
import com.ibm.replication.ResourceNotFoundException;
import com.ibm.replication.hw.StorageSystem;
import com.ibm.replication.hw.Volume;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public interface SessionMgrInterface {
	
	/**
	 * A session can be created from a type string or from a VolumeGroup. Both forms take a
	 * free-text description and return an RMCmdResult.
	 */
	public RMCmdResult createSession(String session, String type, String description) throws CSMException;
	public RMCmdResult createSession(String session, VolumeGroup volumeGroup, String description) throws CSMException;
	public RMCmdResult destroySession(String session) throws CSMException;
	
	/**
	 * Progress for adding a volume group goes to the listener. deleteVolumeGroup at the end
	 * removes a group by uuid, not by session.
	 */
	public RMCmdResult addVolumeGroup(String session, VolumeGroup volumeGroup, CommandStatusListener listener) throws CSMException;
	
	/**
	 * Copy sets are created from CopySet objects, but destroyCopyset identifies them by string
	 * ids.
	 */
	public RMCmdResult createCopyset(String session, CopySet[] copysets) throws CSMException;
	public RMCmdResult createCopyset(String session, CopySet[] copysets, CommandStatusListener listener) throws CSMException;
	
	/**
	 * This form throws CSMException, while the two listener forms below throw CSMClientException,
	 * so switching overloads changes what a caller must catch.
	 */
	public RMCmdResult destroyCopyset(String session, String[] copysets, boolean releaseReserved) throws CSMException;
	public RMCmdResult destroyCopyset(String session, String[] copysets, boolean releaseReserved, CommandStatusListener listener) throws CSMClientException;
	/**
	 * retainTargets comes before releaseReserved. Both are booleans, so swapping them compiles but
	 * changes the meaning.
	 */
	public RMCmdResult destroyCopyset(String session, String[] copysets, boolean retainTargets, boolean releaseReserved, CommandStatusListener listener) throws CSMClientException;
	
	/**
	 * Takes the same session and command strings as runCommand but returns a CheckCmdResult
	 * instead of an RMCmdResult.
	 */
	public CheckCmdResult checkCommand(String session, String command) throws CSMException;
	public CheckCmdResult checkSnapGroupCommand(SnapGroupCommandContext context) throws CSMException;
	/**
	 * The client version is passed as an int, and this call throws CSMClientException rather than
	 * CSMException.
	 */
	public CheckCompatibilityResult checkCompatibility(int clientVersion) throws CSMClientException;
	
	public RMCmdResult runCommand(String session, String command) throws CSMException;
	public RMCmdResult runCommand(String session, String command, Options options) throws CSMException;
	public RMCmdResult runSnapGroupCommand(SnapGroupCommandContext context) throws CSMException;
	/**
	 * Deprecated; setOptionsAndDescription below takes a description together with options.
	 */
	@Deprecated
	public RMCmdResult modifyDescription(String session, String description) throws CSMException;
	/**
	 * These four calls take a session plus plain strings for site type, role, name, state or
	 * event, so the compiler does not restrict those values.
	 */
	public RMCmdResult setLocationsForSite(String session, String locationSiteType, String[] locations) throws CSMException;
	public RMCmdResult setSessionRolePairCGName(String session, String role, String cgName) throws CSMException;
	public RMCmdResult setSessionExternalHyperSwapManagedState(String session, String role, String state) throws CSMException;
	public RMCmdResult externalHyperSwapEventNotification(String session, String role, String event) throws CSMException;
	/**
	 * Deprecated like modifyDescription; the combined call below sets an Options array and the
	 * description in one call.
	 */
	@Deprecated
	public RMCmdResult setOptions(String session, Options[] options) throws CSMException;
	public RMCmdResult setOptionsAndDescription(String session, String description, Options[] options) throws CSMException;

	/**
	 * Overviews come back as a SessionList, the same type getSessionsByStorageSystem returns.
	 */
	public SessionList getSessionOverviews() throws CSMException;
	
	/**
	 * This method returns all info available about a particular session.
	 * 
	 * @param session
	 * 
	 * @return
	 * @throws CSMException
	 */
	public SessionInfo getSessionInfo(String session) throws CSMException;
	
	/**
	 * Identify whether the storage systems supplied are in a session. If the 
	 * storage system does not exist as part of a session, then this method returns
	 * false.
	 * 
	 * @param systems
	 * @return
	 * @throws CSMException
	 */
	public boolean isStorageSystemInUse(StorageSystem systems) throws CSMException;

    /**
     * Identify whether the volume supplied is in a session. If the 
     * volume does not exist as part of a session, then this method returns
     * false.
     *
     * @param volume
     * @return
     * @throws CSMException
     */
    public boolean isVolumeInUse(Volume volume) throws CSMException, ResourceNotFoundException;

	/**
	 * Takes a storage system id string, whereas isStorageSystemInUse above takes a StorageSystem
	 * object.
	 */
	public SessionList getSessionsByStorageSystem(String storageSystemId, boolean includeDetails) throws CSMException;
	
	public PairInfo getPairInfo(String session, String id) throws CSMException;
	public SnapshotInfo getSnapshotInfo(String session, String backupId) throws CSMException;
	public CopyRulesResult getAvailableCopyRules() throws CSMException;
	/**
	 * backupId is an int here, while getSnapshotInfo and getPairInfoByBackupID take backup
	 * identifiers as strings.
	 */
	public BackupDetails getBackupDetails(String session, String type, int backupId) throws CSMException;
	
	public CopysetInfo getAllCopysets(String session) throws CSMException;
	public AvailableCmds getAvailableCommands(String session) throws CSMException;
	
	public SequenceInfo getSequenceInfo(String session, String uuid) throws CSMException;
	public SequenceSpecificsResult getSequenceSpecifics(String session, String uuid) throws CSMException;
	
	/**
	 * copySetIds is a single string, not an array as in destroyCopyset.
	 */
	public PairInfo getPairInfoByCopyset(String session, String copySetIds) throws CSMException;
	public PairInfo getPairInfoByBackupID(String session, String backupType, String restoreIndex) throws CSMException;
	
	public OptionsInfo getOptions(String session) throws CSMException;
	
	/* Query Info */
	public DeviceInfo getSessionSystems(String session) throws CSMException;
	/**
	 * Returns SystemRoleInfo, while the neighbouring system and subsystem queries return
	 * DeviceInfo.
	 */
	public SystemRoleInfo getSessionSystemsAndRoles(String session) throws CSMException;
	public DeviceInfo getSystemSessions(String system) throws CSMException;
	public DeviceInfo getSessionSubSystems(String session, String system) throws CSMException;
	public CopysetInfo getSessionCopysetsByDevice(String session, String lowerSubsystem, String upperSubsystem) throws CSMException;
	
	/**
	 * The range is passed as an int array rather than as two separate bounds.
	 */
	public RMCmdResult getLastCommandResults(String session, int[] range) throws CSMException;
	
	/**
	 * Takes an array of volume strings; getSessionInfoByVolume below takes one volume serial and
	 * can add a filter.
	 */
	public VolumeSessionMapping getSessionsByVolume(String[] volumeInfo) throws CSMException;
	public SessionVolumeMapResult getSessionInfoByVolume(String volumeSerial) throws CSMException;
	/**
	 * The filter must be a concrete ArrayList, so a List of another kind has to be copied into one
	 * first.
	 */
	public SessionVolumeMapResult getSessionInfoByVolume(String volumeSerial, ArrayList<String> filter) throws CSMException;

	/**
	 * Generates a CSM log package on the Master Console that can be provided to support for debugging purposes.
	 * 
	 * @return The result of the log package creation.
	 * @throws CSMException
	 */
	public RMCmdResult makeLogPackage() throws CSMException;
	/**
	 * Takes no arguments like makeLogPackage, but returns a FileDataCmdResult instead of an
	 * RMCmdResult.
	 */
	public FileDataCmdResult makeLogPackageReturnFile() throws CSMException;
	
	/**
	 * Each add call has a matching remove call taking the same listener. The session info pair
	 * also takes the session name on both sides.
	 */
	public void addSessionOverviewListener(SessionOverviewListener listener) throws CSMException;
	public void removeSessionOverviewListener(SessionOverviewListener listener) throws CSMException;
	
	/**
	 * Add a listener for changes to the state of this session.
	 * @param session
	 * @param listener
	 * @throws CSMException
	 */
	public void addSessionInfoListener(String session, SessionInfoListener listener) throws CSMException;
	
	/**
	 * Remove a listener for changes to the state of the session.
	 * @param session
	 * @param listener
	 * @throws CSMException
	 */
	public void removeSessionInfoListener(String session, SessionInfoListener listener) throws CSMException;
	
	/**
	 * The RPO alert listener calls throw CSMClientException, unlike the other listener calls in
	 * this interface.
	 */
	public void addSessionRPOAlertListener(SessionRPOAlertListener listener) throws CSMClientException;
	public void removeSessionRPOAlertListener(SessionRPOAlertListener listener) throws CSMClientException;
	
	/**
	 * Takes an existing CmdResult as the message source and returns the outcome as an RMCmdResult.
	 */
	public RMCmdResult recordLogMessage(CmdResult infoToUse) throws CSMException;
	public void addLogEventListener(LogEventListener listener) throws CSMException;
	public void removeLogEventListener(LogEventListener listener) throws CSMException;
	/**
	 * Log events come back in a LogEventBundle: by bundle id, or as the most recent amt entries,
	 * either top level or for one named session.
	 */
	public LogEventBundle getLogEventBundle(long id) throws CSMException;
	public LogEventBundle getRecentTopLevelLogEvents(int amt) throws CSMException;
	public LogEventBundle getRecentSessionLogEvents(String sessionName, int amt) throws CSMException;
	
	/**
	 * Enables or disables the heartbeat.
	 *  
	 * @param enable
	 * @return
	 * @throws CSMException
	 */
	public RMCmdResult setHeartbeat(boolean enable) throws CSMException;
	/**
	 * Reads the heartbeat setting back as a GetHeartbeatResult.
	 */
	public GetHeartbeatResult getHeartbeat() throws CSMException;
	
	public RMCmdResult requeryStates(String session) throws CSMException;
	
	/**
	 * A licence can be supplied as a key string or as raw file bytes. checkLicenseKey returns a
	 * LicenseCheckResult rather than a LicenseResult.
	 */
	public LicenseResult queryLicense() throws CSMException;
	public LicenseResult updateLicense(String key) throws CSMException;
	public LicenseResult updateLicenseFile(byte[] file) throws CSMException;
	
	public RMCmdResult exportLicenseFiles() throws CSMException;
	public LicenseCheckResult checkLicenseKey(String licenseKey) throws CSMException;
	public CmdResult exportLicenseKey() throws CSMException;
	
	/**
	 * One backup form returns an RMCmdResult, and the other returns file data. getDatabaseBackups
	 * returns a FileListResult.
	 */
	public RMCmdResult backupDatabase() throws CSMException;
	public FileDataCmdResult backupDatabaseReturnFile() throws CSMException;
	public FileListResult getDatabaseBackups() throws CSMException;
	/**
	 * Dates and options are plain strings, so their format is not checked at compile time. The RPO
	 * and LSSOOS exports take a session name; the ESE volume and box exports do not.
	 */
	public CSVExportCmdResult exportRPOHistory(String sessionName, String startDate, String endDate, String options) throws CSMException;
	public CSVExportCmdResult exportESEVolumeHistory(String startDate, String endDate, String options) throws CSMException;
	public CSVExportCmdResult exportESEBoxHistory(String startDate, String endDate, String options) throws CSMException;
	public CSVExportCmdResult exportLSSOOSHistory(String sessionName, String startDate, String endDate, String options) throws CSMException;
	
	/**
	 * All three constraint lookups take a session name, including the ESE ones whose export calls
	 * above take none.
	 */
	public CSVExportConstraints exportRPOConstraints(String sessionName) throws CSMException;
	public CSVExportConstraints exportESEVolumeConstraints(String sessionName) throws CSMException;
	public CSVExportConstraints exportESEBoxConstraints(String sessionName) throws CSMException;
	
	/**
	 * These sit alongside getAllCopysets and also return CopysetInfo: one form takes only the
	 * session, the other a session and one copysetId.
	 */
	public CopysetInfo getAllCopysetsMinimal(String session) throws CSMException;
	public CopysetInfo getCopyset(String session, String copysetId) throws CSMException;
	
	/**
	 * Each history comes in two forms taking the same string arguments: an ExportHistoryCmdResult,
	 * or CSV file data in a FileDataCmdResult.
	 */
	public ExportHistoryCmdResult getRPOHistory(String sessionName, String startDate, String endDate, String options) throws CSMException;
	public FileDataCmdResult getRPOHistoryCSVData(String sessionName, String startDate, String endDate, String options) throws CSMException;
	public ExportHistoryCmdResult getLSSOOSHistory(String sessionName, String startDate, String endDate, String options) throws CSMException;
	public FileDataCmdResult getLSSOOSHistoryCSVData(String sessionName, String startDate, String endDate, String options) throws CSMException;
	public FileDataCmdResult getESEVolumeHistoryCSVData(String startDate, String endDate, String options) throws CSMException;
	public FileDataCmdResult getESEBoxHistoryCSVData(String startDate, String endDate, String options) throws CSMException;
	
	/**
	 * The whole List of session names is placed under a single groupName.
	 */
	public RMCmdResult setSessionGroup(List<String> sessions, String groupName) throws CSMException;
	
	/**
	 * options is varargs, so it may be left empty. Tasks are created by name but later addressed
	 * by an int id. getTask by name returns a List, while getTask by uid returns one
	 * ScheduledTaskInfo.
	 */
	public ScheduledTaskInfo createTask(String name, String description, TaskSchedule schedule, boolean enable, int start, int end, int delay, ScheduledActionOption ... options) throws CSMException;
	/**
	 * Takes the same fields as createTask except delay, so this call cannot change a delay.
	 */
	public ScheduledTaskInfo modifyTask(int taskId, String name, String description, TaskSchedule schedule, boolean enable, int start, int end, ScheduledActionOption ... options) throws CSMException;
	public List<ScheduledTaskInfo> getTasks() throws CSMException;
	public List<ScheduledTaskInfo> getTask(String name) throws CSMException;
	public ScheduledTaskInfo getTask(int uid) throws CSMException;
	public CmdResult removeTask(int uid) throws CSMException;
	public ScheduledTaskInfo runTaskNow(int uid) throws CSMException;
	/**
	 * runTaskNow comes with and without a wait flag. runTaskAtTime and the two-argument startTask
	 * take their time as a java.util.Date.
	 */
	public ScheduledTaskInfo runTaskNow(int uid, boolean wait) throws CSMException;
	public ScheduledTaskInfo runTaskAtTime(int uid, Date time) throws CSMException;
	public ScheduledTaskInfo startTask(int uid) throws CSMException;
	public ScheduledTaskInfo startTask(int uid, Date time) throws CSMException;
	public ScheduledTaskInfo pauseTask(int uid) throws CSMException;
	/**
	 * Returns an RMCmdResult, while pauseTask returns a ScheduledTaskInfo.
	 */
	public RMCmdResult pauseAllTasks() throws CSMException;
	
	/**
	 * The summary calls differ only in scope: no argument, all known volumes, or volumes selected
	 * by a box, subbox or boxType string.
	 */
	public VolumeRelationshipSummary getVolumeRelationshipSummary() throws CSMException;
	public VolumeRelationshipSummary getVolumeRelationshipSummaryForAllKnownVolumes() throws CSMException;
	public VolumeRelationshipSummary getVolumeRelationshipSummaryForVolumesWithGivenBox(String box) throws CSMException;
	public VolumeRelationshipSummary getVolumeRelationshipSummaryForVolumesWithGivenSubBox(String subbox) throws CSMException;
	public VolumeRelationshipSummary getVolumeRelationshipSummaryForVolumesWithGivenBoxType(String boxType) throws CSMException;
	
	/**
	 * Adding or updating is one call. Removal takes the same local session name and a
	 * SessionAssociation.
	 */
	public RMCmdResult addOrUpdateSessionAssociation(String localSession, SessionAssociation sessionAssociation) throws CSMException;
	
	public RMCmdResult removeSessionAssociation(String localSession, SessionAssociation sessionAssociation) throws CSMException;
	
	/**
	 * Both the old and the new name are plain strings.
	 */
	public RMCmdResult changeSessionName(String oldSessionName, String newSessionName) throws CSMException;
	
	/**
	 * Takes a volume group uuid and no session name, and throws CSMClientException. Its booleans
	 * are ordered releaseReserved then retainTargets, the reverse of the five-argument
	 * destroyCopyset.
	 */
	public RMCmdResult deleteVolumeGroup(String uuid, boolean releaseReserved, boolean retainTargets, CommandStatusListener listener) throws CSMClientException;
	
}
