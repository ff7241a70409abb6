package com.ibm.csm.common.hw.results.ess;

/**
 * Return result holder for querying a XDC out of sync status type session.
 * <p>
 * Extended from {@link QuerySessionResult}
 */
public final class QueryXDCOutOfSyncStatusResult extends QuerySessionResult {

    /**
     * The serial version UID
     */
    private static final long serialVersionUID = 1783457585635670001L;

    /**
     * Byte with general flags
     */
    private static final int BYTE_FLAGS = 0x00;
    /**
     * This layout differs from the increment status layout: session type is byte 4, session id is
     * byte 5, and the volume count is bytes 6 and 7.
     */
    private static final int BIT_ALL_VOLUMES_READY_FOR_CGROUP_CREATION = 0x00;
    private static final int BIT_SESSION_IN_INVALID_CGROUP_FORMATION_STATE = 0x01;
    private static final int BIT_INACCESSIBILITY_OF_STRUCTURES = 0x04;
    private static final int BIT_ASYNC_PPRC_NOT_STARTED = 0x05;

    /**
     * Byte with reason codes.
     */
    private static final int BYTE_REASON_CODES = 0x01;
    /**
     * Reason code bits are numbered from the most significant bit of byte 1.
     */
    private static final int BIT_SOME_VOLUMES_ARE_DOING_SOMETHING = 0x00;
    private static final int BIT_CHANGE_RECORDING_CANNOT_BE_ACTIVATED = 0x01;
    private static final int BIT_SOME_VOLUMES_IN_BAD_STATE = 0x02;
    private static final int BIT_SOME_VOLUMES_IN_INCORRECT_STATE = 0x03;
    private static final int BIT_PRIMARY_PPRC_HAS_ESCON_PATHS = 0x04;

    /**
     * the session type
     */
    private static final int BYTE_SESSION_TYPE = 0x04;

    /**
     * The session ID
     */
    private static final int BYTE_SESSION_ID = 0x05;

    /**
     * The non-zero OOS Bitmap volume count for this session
     */
    private static final int BYTE_VOLUME_COUNT_NOT_ZEROED_OOS = 0x06;

    /**
     * Constructor to define this object.
     * Set the return code to IWNH1000I to indicate no failures
     */
    public QueryXDCOutOfSyncStatusResult() {
        super("IWNH1000I", new String[0]);
    }

    /**
     * Constructor to define this object.
     * Sets the command return code from the Storage Subsystem.
     *
     * @param commandReturnCode - the command return code from the Storage Subsystem
     */
    public QueryXDCOutOfSyncStatusResult(int commandReturnCode) {
        // No stream is set here, so all readers return -1 or false until setBitmapStream is
        // called.
        super(commandReturnCode);
    }

    /**
     * Constructor to define this object.
     * Set the return code to IWNH1000I to indicate no failures
     * Sets the bitmap stream.
     *
     * @param stream the object retrieved from the Storage Subsystem
     */
    public QueryXDCOutOfSyncStatusResult(int[] stream) {
        super("IWNH1000I", new String[0]);
        // A stream shorter than 2 ints makes the count getter return -1, because bytes 6 and 7 sit
        // in int 1.
        setBitmapStream(stream);
    }

    /**
     * Constructor to define this object.
     * Set the return code to the specific string for tracking if there are any failures or infos
     *
     * @param msgKey  - indicates the return string code
     * @param inserts - indicate inserts to properly format return code message
     */
    public QueryXDCOutOfSyncStatusResult(String msgKey, String[] inserts) {
        super(msgKey, inserts);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void buildBitmapResult(int[] stream) {
        //Nothing to translate.
    }

    /**
     * Check to see if all volumes are ready for consistency group creation.
     *
     * @return true if ready for CGroup creation
     */
    public boolean areAllVolumesReadyForCGroupCreation() {
        return checkBitValue(BYTE_FLAGS, BIT_ALL_VOLUMES_READY_FOR_CGROUP_CREATION);
    }

    /**
     * <p> Valid only when Consistency Group are enabled<br>
     * Invalid CGroup formation state
     *
     * @return true if in invalid state
     */
    public boolean isSessionInInvalidCGroupFormationState() {
        return checkBitValue(BYTE_FLAGS, BIT_SESSION_IN_INVALID_CGROUP_FORMATION_STATE);
    }

    /**
     * Checks whether the structures are inaccessible.
     *
     * @return true if structures are inaccessible
     */
    public boolean areStructuresInaccessible() {
        return checkBitValue(BYTE_FLAGS, BIT_INACCESSIBILITY_OF_STRUCTURES);
    }

    /**
     * This occurs typically when the volumes are in duplex-pending XD state
     *
     * @return true if async pprc is not started
     */
    public boolean hasAsyncPPRCBeenStarted() {
        // This returns true when the bit named BIT_ASYNC_PPRC_NOT_STARTED is set.
        return checkBitValue(BYTE_FLAGS, BIT_ASYNC_PPRC_NOT_STARTED);
    }

    /**
     * Check to see if some volumes are doing something.
     *
     * @return true if some volumes are doing something
     */
    public boolean areSomeVolumesDoingSomething() {
        return checkBitValue(BYTE_REASON_CODES, BIT_SOME_VOLUMES_ARE_DOING_SOMETHING);
    }

    /**
     * can Change Recording Not Be Activated (It is not currently active on all volumes in the session)
     *
     * @return true if change recording cannot be activated
     */
    public boolean canChangeRecordingNotBeActivated() {
        return checkBitValue(BYTE_REASON_CODES, BIT_CHANGE_RECORDING_CANNOT_BE_ACTIVATED);
    }

    /**
     * are Some Volumes In Bad State
     *
     * @return true if some volumes are in a bad state
     */
    public boolean areSomeVolumesInBadState() {
        return checkBitValue(BYTE_REASON_CODES, BIT_SOME_VOLUMES_IN_BAD_STATE);
    }

    /**
     * Some Volumes In Incorrect State (Not Consistency Group 'able' or not an MWC session)
     *
     * @return true if some volumes are in an incorrect state
     */
    public boolean areSomeVolumesInIncorrectState() {
        return checkBitValue(BYTE_REASON_CODES, BIT_SOME_VOLUMES_IN_INCORRECT_STATE);
    }

    /**
     * do Some Volumes In PPRC Use Escon Paths
     *
     * @return true if some PPRC volumes use ESCON paths
     */
    public boolean doSomeVolumesInPPRCUseEsconPaths() {
        return checkBitValue(BYTE_REASON_CODES, BIT_PRIMARY_PPRC_HAS_ESCON_PATHS);
    }

    /**
     * The session type.
     *
     * @return the int
     */
    public int getSessionType() {
        return getByteValue(BYTE_SESSION_TYPE, 1);
    }

    /**
     * The Session Identification.
     *
     * @return the int
     */
    public int getSessionID() {
        return getByteValue(BYTE_SESSION_ID, 1);
    }

    /**
     * The non-zero OOS Bitmap volume count for this session
     *
     * @return the int
     */
    public int getVolumeCountForNonZeroedOOSBitmap() {
        // Bytes 6 and 7 lie in the low 16 bits of int 1, so the shift is 0 and the result is 0 to
        // 65535.
        return getByteValue(BYTE_VOLUME_COUNT_NOT_ZEROED_OOS, 2);
    }
}
