package com.ibm.csm.common.hw.results.ess;

import com.ibm.csm.common.hw.base.ess.ESSSGCConsistencyGroup;
import com.ibm.csm.common.hw.base.ess.ESSVolumeIdentification;
import com.ibm.csm.common.hw.results.HWCmdResult;

/**
 * Return result holder for an SGC volume query.
 * <p>
 * Contains the following members:
 * - {@link #isSgcRelationship()}
 * - {@link #isSgcRelationshipFailedState()}
 * - {@link #isSgcRecoveryRelationshipFailedState()}
 * - {@link #isBackupCapacityExpanding()}
 * - {@link #numTracksLeftToCopyForCurrentBackup}
 * - {@link #cgReservationScanInProgress}
 * - {@link #cgReservationScanComplete}
 * - {@link #cgCheckinInProgress}
 * - {@link #sgcRecoverToRecoveryVolume}
 * - {@link #sgcIncrementalRecoveryActive}
 * - {@link #sgcPreparedForFailbackInIncrementalRecovery}
 * <p>
 * Extended from {@link HWCmdResult}
 */
public final class QuerySGCVolumesResult extends HWCmdResult {
    /**
     * Names the three consistency group reservation phases that the int constants
     * CG_RESERVATION_SCAN_IN_PROGRESS, CG_RESERVATION_SCAN_COMPLETE and CG_CHECKIN_IN_PROGRESS
     * number 1 to 3; the class stores them as separate boolean fields instead.
     */
    public static enum CG_RESERVATION_STATE {
        /**
         * State of Virtual Volume is either:
         * VolumeStateSGC::CONSISTENCY_GROUP_AVAILABLE
         * or
         * VolumeStateSGC::CONSISTENCY_GROUP_GRANTED
         */
        SCAN_IN_PROGRESS,

        /**
         * State of Virtual Volume is:
         * VolumeStateSGC::CONSISTENCY_GROUP_RESERVED
         */
        SCAN_COMPLETE,

        // Set iff State of Virtual Volume is:
        // VolumeStateSGC::ASSOCIATED
        // or
        // VolumeStateSGC::FREE
        // and the VolumeOfTheResult volume is the secondary volume
        CHECKIN_IN_PROGRESS

    };

    /**
     * Changing this value makes instances serialized under the old value fail to deserialize.
     */
    private static final long serialVersionUID = 1723657376543440001L;

    /**
     * The Storage Controller has contacted
     * other devices in a Copy Set and is currently in the process of
     * locking out Foreign Write I/O operations to a specific
     * Consistency Group chunk.
     * <p>
     * Set iff contacting other devices.
     * - State of the Virtual Volume is VolumeStateSGC::CONSISTENCY_GROUP_AVAILABLE
     * - State of the Virtual Volume is VolumeStateSGC::CONSISTENCY_GROUP_GRANTED
     */
    public boolean cgReservationScanInProgress = false;
    /**
     * Numeric code that pairs with the cgReservationScanInProgress flag and the SCAN_IN_PROGRESS
     * enum entry.
     */
    public static final int CG_RESERVATION_SCAN_IN_PROGRESS = 1;

    /**
     * The Storage Controller has contacted other devices in a Copy Set
     * and locked out Foreign Write I/O operations to a specific
     * Consistency Group chunk. The Storage Controller is waiting
     * for the user to perform a Consistency Group Group Command
     * function to complete the Consistency Group.
     * <p>
     * Set iff contacting other devices completed.
     * - State of the Virtual Volume is VolumeStateSGC::CONSISTENCY_GROUP_RESERVED
     */
    public boolean cgReservationScanComplete = false;
    /**
     * Numeric code that pairs with the cgReservationScanComplete flag and the SCAN_COMPLETE enum
     * entry.
     */
    public static final int CG_RESERVATION_SCAN_COMPLETE = 2;

    /**
     * The Storage Controller has contacted other devices in a Copy Set
     * and checked in a Consistency Group chunk. The Storage Controller
     * is waiting for the user to perform a Consistency Group Group Command function
     * to complete the Consistency Group checkin process.
     * <p>
     * Set iff contacting other devices and checking in a Consistency Group chunk.
     * - State of the Virtual Volume is VolumeStateSGC::ASSOCIATED
     *    or
     *   State of the Virtual Volume is VolumeStateSGC::FREE
     *    and the VolumeOfTheResult volume is the secondary volume
     */
    public boolean cgCheckinInProgress = false;
    /**
     * Numeric code that pairs with the cgCheckinInProgress flag and the CHECKIN_IN_PROGRESS enum
     * entry.
     */
    public static final int CG_CHECKIN_IN_PROGRESS = 3;

    /**
     * A consistency group has been captured on this volume.
     * It is unknown whether the consistency group is complete,
     * or whether a consistency group is in progress.
     */
    public static final int CG_CAPTURED = 4;

    /**
     * Zero is the value commandReturnCode holds until a setter assigns another one.
     */
    public static final int NO_RETURN_CODE = 0;

    /**
     * The input volume
     */
    private ESSVolumeIdentification volume = null;

    /**
     * Whether the volume takes part in an SGC relationship
     */
    private boolean sgcRelationship = false;

    /**
     * A FlashCopy failure has occurred preventing the copying of track data from the Physical Capacity volume to the Backup Capacity volume.
     * This requires that an additional Recovery command be issued to cause the volume state to become “Available”.
     */
    private boolean sgcRelationshipFailedState = false;

    /**
     * Incremental Recovery state
     *
     * The Storage Controller finished creating a complete backup of the volume on the
     * Recovery Volume at the Recovery Client.
     */
    private boolean sgcRecoveryRelationshipFailedState = false;

    /**
     * When a volume is selected as the source volume for a Dynamic Relocation operation,
     * that volume acts as the source volume of a FlashCopy operation that moves undo tracks
     * from the Physical Capacity volume to the Backup Capacity volume. Depending upon
     * caching conditions associated with the volume, this may result in direct moves of collision
     * tracks from SSD to Bulk Volume Storage. The attempt to perform these direct collision
     * activities may result in those tracks being found to be access locked. As a result, the
     * direct move is not performed, and the collision track is moved to the Backup Capacity
     * volume as part of the undo activity. While this does not impact the completion of the
     * Backup Capacity move off the volume, it does cause a larger percentage of the tracks
     * created on the Backup Capacity volume to contain undo data instead of free space.
     */
    private boolean sgcRecoverToRecoveryVolume = false;


    /**
     * Incremental Recovery state
     *
     * The Storage Controller is the Source Controller for this Recovery relationship.
     * The volume associated with this Volume State Report has undergone an
     * incremental backup of its client data to the Recovery Target volume.
     * - If the Volume State Report is for the Active Volume, then the Active
     * Volume and Recovery Target volumes have been brought into
     * synchronization and the Active Volume is available for the processing
     * of Foreign I/O operations.
     * - If the Volume State Report is for the Recovery Target volume, then
     * Incremental Recovery backup has been completed. The active
     * FlashCopy relationship (created when activating Incremental Recovery)
     * has been removed, and the Recovery Target volume is available for
     * Recovery relationship activity.
     */
    private boolean sgcIncrementalRecoveryActive = false;

    /**
     * Incremental Recovery state
     *
     * The Storage Controller is the Source Controller for this Recovery relationship.
     * The volume associated with this Volume State Report is in the process
     * of an incremental backup of its client data to the Recovery Target volume.
     * - If the Volume State Report is for the Active Volume, then a completed
     * incremental backup has been performed, and the Active Volume is
     * prepared for a failback operation. In order to failback the client data
     * back to the Active Volume, a Recovery Reverse command can be executed.
     * This Reverse command will cause the creation of a FlashCopy
     * relationship back from the Recovery Target volume to the Active Volume.
     *
     */
    private boolean sgcPreparedForFailbackInIncrementalRecovery = false;

    /**
     * The Recovery Client volume has an abnormal condition
     * involving the available capacity necessary to maintain redundancy.
     * <p>
     * When the backup of the Recovery Client
     * data is initiated, and if there is insufficient free capacity available on the Bulk
     * Volume Storage backing array of the Recovery Client volume, then:
     * - Physical capacity growth activities may be blocked.
     * - Conversion of blank tracks to UBER SRC tracks may be blocked on the
     * Recovery Client.
     * <p>
     * In most cases the user should expand storage pool(s) associated with the
     * Recovery volume as soon as this event is detected, and then re-initiate
     * the volume backup.
     * <p>
     * Note that a backup attempt might last 24 hours or more; if the user does
     * not determine that this event has occurred then they may experience
     * loss of access to current data for multiple hours.
     */
    private boolean backupCapacityExpanding = false;

    /**
     * The number of tracks left to copy for the current backup
     */
    private int numTracksLeftToCopyForCurrentBackup = 0;

    /**
     * The list of consistency groups
     */
    private ESSSGCConsistencyGroup[] theConsistencyGroups = null;

    /**
     * The return code of the SSM command
     */
    private int commandReturnCode = 0;

    /**
     * The String rep of the return code of the SSM command
     */
    private String stringReturnCode = null;

    /**
     * The byte array containing extra return information
     */
    private byte[] byteArrayReturnInfo = null;

    /**
     * The list of query SGC volumes result objects
     */
    private QuerySGCVolumesResult[] theResults = null;

    /**
     * Default constructor to define this object.
     * Set the return code to IWNH1000I to indicate no failures
     *
     */
    public QuerySGCVolumesResult() {
        // An empty inserts array rather than null, so message formatting has no inserts to fill.
        super("IWNH1000I", new String[0]);
    }

    /**
     * Constructor to define this object.
     * Set the return code to the specific string for tracking if there are any failures or infos
     *
     * @param msgKey  indicates the return string code
     * @param inserts indicate inserts to properly format return code message
     */
    public QuerySGCVolumesResult(String msgKey, String[] inserts) {
        super(msgKey, inserts);
    }

    /**
     * Constructor to create this object from a source volume
     * Set the return code to IWNH1000I to indicate no failures
     *
     * @param sourceVolume - the ESSVolumeIdentification object
     */
    public QuerySGCVolumesResult(ESSVolumeIdentification sourceVolume) {
        // Delegates first so the no-failure message key is in place before the volume is stored.
        this();
        // The reference is stored as given, so later changes to the caller's volume object show
        // through this result.
        setVolume(sourceVolume);
    }

    /**
     * Constructor to define this object.
     * Copy some fields from the input volume even though some of these fields may be null
     *
     * @param volResult - the result object to copy value from
     */
    public QuerySGCVolumesResult(QuerySGCVolumesResult volResult) {
        // The message key and inserts come from the source result, so a failure status carries
        // over to the copy.
        this(volResult.getMsgKey(), volResult.getInserts());
        // Only the fields set below are carried over; every other field keeps its default of
        // false, 0 or null.
        setVolume(volResult.getVolume());
        setCommandReturnCode(volResult.getCommandReturnCode());
        setStringReturnCode(volResult.getStringReturnCode());
        // The byte array and the consistency group array are shared with the source rather than
        // cloned, so changing an element in one shows in both.
        setByteArrayReturnInfo(volResult.getByteArrayReturnInfo());
        setSgcRelationship(volResult.isSgcRelationship());
        setSgcRelationshipFailedState(volResult.isSgcRelationshipFailedState());
        setSgcRecoveryRelationshipFailedState(volResult.isSgcRecoveryRelationshipFailedState());
        setBackupCapacityExpanding(volResult.isBackupCapacityExpanding());
        setNumberOfTracksLeftToCopyForCurrentBackup(volResult.getNumberOfTracksLeftToCopyForCurrentBackup());
        setTheConsistencyGroups(volResult.getTheConsistencyGroups());
        setCgCheckinInProgress(volResult.isCgCheckinInProgress());
        setCgReservationScanComplete(volResult.isCgReservationScanComplete());
        setCgReservationScanInProgress(volResult.isCgReservationScanInProgress());
        setSgcRecoverToRecoveryVolume(volResult.isSgcRecoverToRecoveryVolume());
        setSgcIncrementalRecoveryActive(volResult.isSgcIncrementalRecoveryActive());
        setSgcPreparedForFailbackInIncrementalRecovery(volResult.isSgcPreparedForFailbackInIncrementalRecovery());
    }

    /**
     * Gets the list of query SGC volume result objects.
     *
     * @return an array of {@link QuerySGCVolumesResult} objects
     */
    public QuerySGCVolumesResult[] getTheResults() {
        return theResults;
    }

    /**
     * Sets the array of query SGC volume result objects.
     *
     * @param theResults an array of {@link QuerySGCVolumesResult} objects
     */
    public void setTheResults(QuerySGCVolumesResult[] theResults) {
        // Holds per-volume results when one query covers several volumes; the array is stored
        // without copying.
        this.theResults = theResults;
    }

    /**
     * Gets the input volume.
     *
     * @return a {@link ESSVolumeIdentification} object
     */
    public ESSVolumeIdentification getVolume() {
        return volume;
    }

    /**
     * Sets the input volume.
     *
     * @param volume a {@link ESSVolumeIdentification} object
     */
    public void setVolume(ESSVolumeIdentification volume) {
        this.volume = volume;
    }

    /**
     * Gets list of consistency groups.
     *
     * @return a {@link ESSSGCConsistencyGroup} array
     */
    public ESSSGCConsistencyGroup[] getTheConsistencyGroups() {
        return theConsistencyGroups;
    }

    /**
     * Sets the list of consistency groups.
     *
     * @param consistencyGroups a {@link ESSSGCConsistencyGroup} array
     */
    public void setTheConsistencyGroups(ESSSGCConsistencyGroup[] consistencyGroups) {
        // Stored as given; callers should expect null when no groups were reported.
        this.theConsistencyGroups = consistencyGroups;
    }

    /**
     * Gets the return hex code.
     *
     * @return the int
     */
    public int getCommandReturnCode() {
        return commandReturnCode;
    }

    /**
     * Sets the return hex code.
     *
     * @param commandReturnCode the int value
     */
    public void setCommandReturnCode(int commandReturnCode) {
        this.commandReturnCode = commandReturnCode;
    }

    /**
     * Gets the String rep of the return code of the SSM command
     *
     * @return the String
     */
    public String getStringReturnCode() {
        return stringReturnCode;
    }

    /**
     * Sets the String rep of the return code of the SSM command
     *
     * @param stringReturnCode the String rep
     */
    public void setStringReturnCode(String stringReturnCode) {
        this.stringReturnCode = stringReturnCode;
    }

    /**
     * Gets the return byte array of transaction.
     *
     * @return the byte[]
     */
    public byte[] getByteArrayReturnInfo() {
        return byteArrayReturnInfo;
    }

    /**
     * Sets the return byte array of transaction.
     *
     * @param byteArrayReturnInfo - the byte [] return value
     */
    public void setByteArrayReturnInfo(byte[] byteArrayReturnInfo) {
        // Stored by reference; changing the caller's array afterward changes this result.
        this.byteArrayReturnInfo = byteArrayReturnInfo;
    }

    /**
     * Returns true if this is taking part in a consistency relationship.
     *
     * @return boolean - true if consistency relationship is set
     */
    public boolean isSgcRelationship() {
        return sgcRelationship;
    }

    /**
     * Sets consistency relationship.
     *
     * @param consistencyRelationship the boolean
     */
    public void setSgcRelationship(boolean consistencyRelationship) {
        this.sgcRelationship = consistencyRelationship;
    }

    /**
     * Returns true if consistency relationship failed state.
     * Failed relationship means that a FlashCopy failure has occurred preventing
     * the copying of track data from the Physical Capacity volume to the
     * Backup Capacity volume.
     *
     * This requires that an additional Recovery command be issued to cause
     * the volume state to become “Available”.
     *
     * @return boolean - true if consistency relationship failed state
     */
    public boolean isSgcRelationshipFailedState() {
        return sgcRelationshipFailedState;
    }

    /**
     * Sets consistency relationship failed state.
     *
     * @param consistencyRelationshipFailedState the boolean
     */
    public void setSgcRelationshipFailedState(boolean consistencyRelationshipFailedState) {
        this.sgcRelationshipFailedState = consistencyRelationshipFailedState;
    }

    /**
     * Returns true if this consistency relationship recovery failed state.
     * Incremental Recovery state:
     *
     * The Storage Controller finished creating a complete backup of the
     * volume on the Recovery Volume at the Recovery Client.
     *
     * @return boolean - true if this consistency relationship failed state
     */
    public boolean isSgcRecoveryRelationshipFailedState() {
        return sgcRecoveryRelationshipFailedState;
    }

    /**
     * Sets consistency relationship recovery failed state.
     *
     * @param consistencyRecoveryRelationshipFailedState the boolean
     */
    public void setSgcRecoveryRelationshipFailedState(boolean consistencyRecoveryRelationshipFailedState) {
        this.sgcRecoveryRelationshipFailedState = consistencyRecoveryRelationshipFailedState;
    }

    /**
     * Returns true if this is a Backup Capacity volume and it is being expanded.
     *
     * This event applies only to a Recovery Client.
     *
     * The Recovery Client volume has an abnormal condition involving the
     * available capacity necessary to maintain redundancy. When the backup
     * of the Recovery Client data is initiated, and if there is insufficient
     * free capacity available on the Bulk Volume Storage backing array of the
     * Recovery Client volume, then:
     *
     * - Physical capacity growth activities may be blocked.
     * - Conversion of blank tracks to UBER SRC tracks may be blocked on the Recovery Client.
     *
     * In most cases the user should expand storage pool(s) associated with the Recovery
     * volume as soon as this event is detected, and then re-initiate the volume backup.
     *
     * Note that a backup attempt might last 24 hours or more; if the user does not determine
     * that this event has occurred then they may experience loss of access to current
     * data for multiple hours.
     *
     * @return boolean - true if this consistency relationship backup capacity expanding
     */
    public boolean isBackupCapacityExpanding() {
        return backupCapacityExpanding;
    }

    /**
     * Sets state of backup capacity expansion.
     *
     * @param backupCapacityExpanding the boolean
     */
    public void setBackupCapacityExpanding(boolean backupCapacityExpanding) {
        this.backupCapacityExpanding = backupCapacityExpanding;
    }

    /**
     * Returns true if the highest level of Consistency Group Reservation state is in progress.
     * This state is present if a Consistency Group capture has begun.
     *
     * Is it true If:
     * - State of the Virtual Volume is VolumeStateSGC::CONSISTENCY_GROUP_AVAILABLE
     *   or
     * - State of the Virtual Volume is VolumeStateSGC::CONSISTENCY_GROUP_GRANTED
     *
     * @return the boolean
     */
    public boolean isCgReservationScanInProgress() {
        return cgReservationScanInProgress;
    }

    /**
     * Sets if ConsistencyGroup reservation scan in progress.
     *
     * @param cgReservatiopnScanInProgress the boolean
     */
    public void setCgReservationScanInProgress(boolean cgReservatiopnScanInProgress) {
        this.cgReservationScanInProgress = cgReservatiopnScanInProgress;
    }

    /**
     * Returns true if the middle level of Consistency Group Reservation state is waiting to complete.
     * This state is present if a Consistency Group capture has been asked to complete.
     *
     * Is it true if:
     * - State of the Virtual Volume is VolumeStateSGC::CONSISTENCY_GROUP_RESERVED
     *
     * @return the boolean
     */
    public boolean isCgReservationScanComplete() {
        return cgReservationScanComplete;
    }

    /**
     * Sets ConsistencyGroup reservation scan complete.
     *
     * @param consistencyGroupReservationScanComplete the boolean
     */
    public void setCgReservationScanComplete(boolean consistencyGroupReservationScanComplete) {
        this.cgReservationScanComplete = consistencyGroupReservationScanComplete;
    }

    /**
     * Returns true if the Consistency Group Reservation state shows this in progress.
     * This state is present if a Consistency Group capture has currently checked-in and
     * should be able to be completed.
     * <p>
     * Is it true If:
     * - State of the Virtual Volume is VolumeStateSGC::ASSOCIATED
     * or
     * - State of the Virtual Volume is VolumeStateSGC::FREE
     * and the VolumeOfTheResult volume is the secondary volume
     *
     * @return True if relationship in progress
     */
    public boolean isCgCheckinInProgress() {
        return cgCheckinInProgress;
    }

    /**
     * Sets ConsistencyGroup checkin in progress.
     *
     * @param cgCheckinInProgress the boolean
     */
    public void setCgCheckinInProgress(boolean cgCheckinInProgress) {
        this.cgCheckinInProgress = cgCheckinInProgress;
    }

    /**
     * Returns true if this is current state is a Recovery Volume.
     *
     * This issue if a FlashCopy operation that moves undo tracks from the Physical Capacity volume to the Backup Capacity volume.
     *
     * @return boolean - true if current state is a Recovery Volume
     */
    public boolean isSgcRecoverToRecoveryVolume() {
        return sgcRecoverToRecoveryVolume;
    }

    /**
     * Sets recover state to a Recover Volume
     *
     * @param cgRecoveryVolume the boolean
     */
    public void setSgcRecoverToRecoveryVolume(boolean cgRecoveryVolume) {
        this.sgcRecoverToRecoveryVolume = cgRecoveryVolume;
    }

    /**
     * Returns true if incremental recovery is active.
     * The Storage Controller is the Source Controller for this Recovery relationship.
     * The volume associated with this Volume State Report has undergone an
     * incremental backup of its client data to the Recovery Target volume.
     * - If the Volume State Report is for the Active Volume, then the Active
     * Volume and Recovery Target volumes have been brought into
     * synchronization and the Active Volume is available for the processing
     * of Foreign I/O operations.
     * - If the Volume State Report is for the Recovery Target volume, then
     * Incremental Recovery backup has been completed. The active
     * FlashCopy relationship (created when activating Incremental Recovery)
     * has been removed, and the Recovery Target volume is available for
     * Recovery relationship activity.
     *
     * @return the boolean
     */
    public boolean isSgcIncrementalRecoveryActive() {
        return sgcIncrementalRecoveryActive;
    }

    /**
     * Sets ConsistencyGroup Recovery backup active
     *
     * @param sgcIncrementalRecoveryActive the boolean representing the active Recovery Backup
     */
    public void setSgcIncrementalRecoveryActive(boolean sgcIncrementalRecoveryActive) {
        this.sgcIncrementalRecoveryActive = sgcIncrementalRecoveryActive;
    }

    /**
     * Returns true if this consistency relationship of failback is recovery state.
     * The Storage Controller is the Source Controller for this Recovery relationship.
     * The volume associated with this Volume State Report is in the process
     * of an incremental backup of its client data to the Recovery Target volume.
     * - If the Volume State Report is for the Active Volume, then a completed
     * incremental backup has been performed, and the Active Volume is
     * prepared for a failback operation. In order to failback the client data
     * back to the Active Volume, a Recovery Reverse command can be executed.
     * This Reverse command will cause the creation of a FlashCopy
     * relationship back from the Recovery Target volume to the Active Volume.
     *
     * @return the boolean
     */
    public boolean isSgcPreparedForFailbackInIncrementalRecovery() {
        return sgcPreparedForFailbackInIncrementalRecovery;
    }

    /**
     * Sets State of ConsistencyGroup prepared for FailBack
     *
     * @param sgcPreparedForFailbackInIncrementalRecovery the boolean representing true if prepared for FailBack
     */
    public void setSgcPreparedForFailbackInIncrementalRecovery(boolean sgcPreparedForFailbackInIncrementalRecovery) {
        this.sgcPreparedForFailbackInIncrementalRecovery = sgcPreparedForFailbackInIncrementalRecovery;
    }

    /**
     * Record the number of tracks to copy for a capture state.
     *
     * @param numTracksLeftToCopy the number of tracks to copy
     */
    public void setNumberOfTracksLeftToCopyForCurrentBackup(int numTracksLeftToCopy) {
        this.numTracksLeftToCopyForCurrentBackup = numTracksLeftToCopy;
    }

    /**
     * Returns the number of tracks left to copy in this capture state.
     *
     * @return the int
     */
    public int getNumberOfTracksLeftToCopyForCurrentBackup() {
        return numTracksLeftToCopyForCurrentBackup;
    }

    /**
     * Public method to help print out the state values of this result as a String.
     *
     * Note that the commandReturnCode value is not printed and the numTracksLeftToCopyForCurrentBackup
     * value is not printed out either.
     *
     */
    public String volumeResultsAsString() {
        // Only the boolean state flags are listed, in a fixed order; volume, return codes, the
        // byte info and the track count are left out.
        StringBuilder strBld = new StringBuilder();

        strBld.append("isBackupCapacityExpanding: ").append(isBackupCapacityExpanding());
        strBld.append(", isSgcPreparedForFailbackInIncrementalRecovery: ").append(isSgcPreparedForFailbackInIncrementalRecovery());
        strBld.append(", isCgCheckinInProgress: ").append(isCgCheckinInProgress());
        strBld.append(", isCgReservationScanComplete: ").append(isCgReservationScanComplete());
        strBld.append(", isCgReservationScanInProgress: ").append(isCgReservationScanInProgress());
        strBld.append(", isSgcIncrementalRecoveryActive: ").append(isSgcIncrementalRecoveryActive());
        strBld.append(", isSgcRecoverToRecoveryVolume: ").append(isSgcRecoverToRecoveryVolume());
        strBld.append(", isSgcRecoveryRelationshipFailedState: ").append(isSgcRecoveryRelationshipFailedState());
        strBld.append(", isSgcRelationship: ").append(isSgcRelationship());

        // Always yields a single line beginning with "isBackupCapacityExpanding: " and containing
        // nine comma-separated name and value pairs.
        return strBld.toString();
    }
}
