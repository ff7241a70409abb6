package com.ibm.csm.common.hw.results.ess;

/**
 * Return result holder for querying a XDC increment status type session.
 * <p>
 * Extended from {@link QuerySessionResult}
 */
public final class QueryXDCIncrementStatusResult extends QuerySessionResult {

    /**
     * The serial version UID
     */
    private static final long serialVersionUID = 1788737846578240001L;

    /**
     * Byte with general flags
     */
    private static final int BYTE_FLAGS = 0x00;
    /**
     * Bit positions count from the most significant bit: position 0 tests 0x80 and position 5
     * tests 0x04 of the flags byte.
     */
    private static final int BIT_NO_VOLUMES_IN_THE_SPECIFIED_SESSION = 0x00;
    private static final int BIT_VALID_SESSION_ID_AND_OUTOFSYNC_TRACK_SUMMATION = 0x01;
    private static final int BIT_VALID_CG_AND_SESSION_ID_AND_FC_SEQUENCE_NUMBER = 0x02;
    private static final int BIT_VALID_CG_CORRUPTED_BIT_AND_SESSION_ID_AND_FC_INFO = 0x03;
    private static final int BIT_INACCESSIBILITY_OF_STRUCTURES = 0x04;
    private static final int BIT_ASYNC_PPRC_NOT_STARTED = 0x05;

    /**
     * Byte with consistency group related flags (providing CGs are enabled, otherwise this byte will be all zeroes)
     */
    private static final int BYTE_CONSISTENCY_GROUP_FLAGS = 0x01;
    /**
     * The consistency group flags are meaningful only when consistency groups are enabled;
     * otherwise the byte is all zeroes, so every getter on it returns false.
     */
    private static final int BIT_AT_LEASE_ONE_NOT_REVERTIBLE_FC_IN_SESSION = 0x00;
    private static final int BIT_ALL_VOLUMES_NOT_REVERTIBLE_IN_SESSION = 0x01;
    private static final int BIT_REVERTIBLE_AND_NOT_REVERTIBLE_VOLUMES_IN_SESSION = 0x02;
    private static final int BIT_ALL_VOLUMES_REVERTIBLE_IN_SESSION = 0x03;
    private static final int BIT_CONSISTENCY_GROUP_CORRUPTED = 0x04;

    /**
     * the session type
     */
    private static final int BYTE_SESSION_TYPE = 0x02;

    /**
     * The session Identification
     */
    private static final int BYTE_SESSION_ID = 0x03;

    /**
     * The all sum of out of sync track count below the session
     */
    private static final int BYTE_ALL_OUT_OF_SYNC_TRACKS = 0x04;

    /**
     * The offload data rate
     */
    private static final int BYTE_OFFLOAD_DATA_RATE_IN_MBPS = 0x0C;

    /**
     * The predicted time to offload data
     */
    private static final int BYTE_PREDICTED_TIME_TO_OFFLOAD_DATA = 0x10;

    /**
     * The flash copy tracks left to copy for this Flash Copy increment process in order to finish
     */
    private static final int BYTE_FLASH_COPY_TRACKS_LEFT_TO_COPY = 0x24;

    /**
     * The Flash Copy sequence number *BELONGING TO* the last CG attempted
     * Populated when CG is enabled, 4 byte.
     */
    private static final int BYTE_FLASH_COPY_SEQUENCE_NUMBER_FOR_LAST_CG_ATTEMPTED = 0x2C;

    /**
     * Constructor to define this object.
     * Set the return code to IWNH1000I to indicate no failures
     */
    public QueryXDCIncrementStatusResult() {
        // Without a stream, every getter here returns -1 or false.
        super("IWNH1000I", new String[0]);
    }

    /**
     * Constructor to define this object.
     * Set the return code to IWNH1000I to indicate no failures
     *
     * @param commandReturnCode - the command return code from the Storage Subsystem
     */
    public QueryXDCIncrementStatusResult(int commandReturnCode) {
        // The stream stays null until setBitmapStream is called, so the readers return -1 or false
        // until then.
        super(commandReturnCode);
    }

    /**
     * Constructor to define this object.
     * Set the return code to IWNH1000I to indicate no failures
     * Sets the bitmap stream.
     *
     * @param stream - the object retrieved from the Storage Subsystem
     */
    public QueryXDCIncrementStatusResult(int[] stream) {
        super("IWNH1000I", new String[0]);
        // Parsing happens here, so a null stream leaves every getter returning -1 or false.
        setBitmapStream(stream);
    }

    /**
     * Constructor to define this object.
     * Set the return code to the specific string for tracking if there are any failures or infos
     *
     * @param msgKey  - indicates the return string code
     * @param inserts - indicate inserts to properly format return code message
     */
    public QueryXDCIncrementStatusResult(String msgKey, String[] inserts) {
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
     * Specifies there are no known volumes in a session.
     *
     * @return true if there are no volumes/pairs in a session
     */
    public boolean hasNoVolumesInSpecifiedSession() {
        // Byte 0 holds the general flags. The layout is: byte 1 consistency group flags, byte 2
        // session type, byte 3 session id, bytes 4 to 11 out-of-sync total, 12 to 15 rate, 16 to
        // 19 predicted time, 36 to 43 FlashCopy tracks, 44 to 47 sequence number.
        return checkBitValue(BYTE_FLAGS, BIT_NO_VOLUMES_IN_THE_SPECIFIED_SESSION);
    }

    /**
     * Valid only when there are volumes on the storage system associated with the specified session
     * ID (this would also include the case of a bitmap zero-out).
     *
     * @return true if session id and outOfSyncTrackCount are valid
     */
    public boolean areSessionIDAndOutOfSyncTracksValid() {
        return checkBitValue(BYTE_FLAGS, BIT_VALID_SESSION_ID_AND_OUTOFSYNC_TRACK_SUMMATION);
    }

    /**
     * Valid only Consistency Group are enabled (otherwise this byte will be all zeroes),
     * type of Flash Copy Consistency Group operation that should be performed.
     *
     * @return true if the CG flags, session id and FC sequence number are valid
     */
    public boolean areGCFlagsSessionIDAndFCSequenceNumberValid() {
        return checkBitValue(BYTE_FLAGS, BIT_VALID_CG_AND_SESSION_ID_AND_FC_SEQUENCE_NUMBER);
    }

    /**
     * Valid only Consistency Group are enabled (otherwise this byte will be all zeroes)
     *
     * @return true if have valid session id, CG corrupted bits, and FC information
     */
    public boolean areGCCorruptedBitSessionIDAndFCInformationValid() {
        return checkBitValue(BYTE_FLAGS, BIT_VALID_CG_CORRUPTED_BIT_AND_SESSION_ID_AND_FC_INFO);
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
     * 1. At least one volume in the session has a FlashCopy relationship that cannot be reverted.
     * 2. ReverseRestore is only requested for sessions that contain all revertible FC relationships
     * All the FC relationships that cannot be reverted are relationships that were established with
     * the No Background Copy (NOCOPY) option and have had some track data updated on either the C volumes.
     *
     * @return true if at least one FlashCopy relationship in the session cannot be reverted
     */
    public boolean hasAtLeastOneNotRevertibleFCInSession() {
        return checkBitValue(BYTE_CONSISTENCY_GROUP_FLAGS, BIT_AT_LEASE_ONE_NOT_REVERTIBLE_FC_IN_SESSION);
    }

    /**
     * all FlashCopy relationships in a session that cannot be reverted
     *
     * @return true if all FlashCopy relationships in the session cannot be reverted
     */
    public boolean hasAllFCRelationsNotRevertibleInSession() {
        return checkBitValue(BYTE_CONSISTENCY_GROUP_FLAGS, BIT_ALL_VOLUMES_NOT_REVERTIBLE_IN_SESSION);
    }

    /**
     * has at least one volume (including LSS-associated volumes when the LSS is enabled) in a session
     * whose FlashCopy relationship can be reverted and one whose FlashCopy relationship cannot be reverted.
     *
     * @return true if the session has both revertible and not revertible FlashCopy relationships
     */
    public boolean hasRevertibleAndNotRevertibleFCRelationsInSession() {
        return checkBitValue(BYTE_CONSISTENCY_GROUP_FLAGS, BIT_REVERTIBLE_AND_NOT_REVERTIBLE_VOLUMES_IN_SESSION);
    }

    /**
     * each volume in the session can be reverted
     * Valid only Consistency Group are enabled (otherwise this byte will be all zeroes)
     *
     * @return true if all fc are revertible
     */
    public boolean hasAllFCRelationsAsRevertibleInSession() {
        return checkBitValue(BYTE_CONSISTENCY_GROUP_FLAGS, BIT_ALL_VOLUMES_REVERTIBLE_IN_SESSION);
    }

    /**
     * Whether or not the CG corrupted.
     * Valid only Consistency Group are enabled (otherwise this byte will be all zeroes)
     *
     * @return true if the CG corruption bit is set to true
     */
    public boolean isConsistencyGroupCorrupted() {
        return checkBitValue(BYTE_CONSISTENCY_GROUP_FLAGS, BIT_CONSISTENCY_GROUP_CORRUPTED);
    }

    /**
     * The session type
     *
     * @return the int
     */
    public int getSessionType() {
        // Compare the result with the SESSION_TYPE_* constants in QuerySessionResult.
        return getByteValue(BYTE_SESSION_TYPE, 1);
    }

    /**
     * The Session Identification
     *
     * @return the int
     */
    public int getSessionID() {
        return getByteValue(BYTE_SESSION_ID, 1);
    }

    /**
     * The sum of all out of sync track count for the session
     *
     * @return the long
     */
    public long getAllOutOfSyncTracks() {
        // Eight big-endian bytes starting at offset 4, assembled from stream ints 1 and 2.
        return getByteLongValue(BYTE_ALL_OUT_OF_SYNC_TRACKS, 8);
    }

    /**
     * the offload data rate.
     *
     * @return the int
     */
    public int getOffloadDataRate() {
        // Uses all four bytes, so a value with the top bit set comes back negative.
        return getByteValue(BYTE_OFFLOAD_DATA_RATE_IN_MBPS, 4);
    }

    /**
     * the predicted time to offload the data.
     *
     * @return the int
     */
    public int getPredictedTimeToOffloadData() {
        return getByteValue(BYTE_PREDICTED_TIME_TO_OFFLOAD_DATA, 4);
    }

    /**
     * The flash copy tracks left to copy for this Flash Copy increment process in order to finish
     *
     * @return the long
     */
    public long getFCTracksLeftToCopy() {
        // Reads bytes 36 to 43, which are stream ints 9 and 10.
        return getByteLongValue(BYTE_FLASH_COPY_TRACKS_LEFT_TO_COPY, 8);
    }

    /**
     * The Flash Copy sequence number *BELONGING TO* the last CG attempted
     * Populated when CG is enabled.
     * 4 byte.
     *
     * @return the int
     */
    public int getFCSequenceNumber() {
        // Bytes 44 to 47, which is stream int 11 in full.
        return getByteValue(BYTE_FLASH_COPY_SEQUENCE_NUMBER_FOR_LAST_CG_ATTEMPTED, 4);
    }
}
