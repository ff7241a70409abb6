/*
 * Interprets a query result bitmap that describes asynchronous peer-to-peer remote copy sessions.
 * The data has a five-byte header, then variable-length master blocks, each followed by its slave
 * blocks, then a list of master-to-slave associations. buildBitmapResult walks the data once to
 * find where each block starts and wraps each start offset in a small view object. The inner views
 * keep only that offset and read each field on demand through the enclosing result's getByteValue,
 * getByteLongValue and checkBitValue, so they share its byte data. Character fields such as
 * control-unit type, plant of manufacture and sequence number are EBCDIC text decoded with code
 * page 037.
 */
package com.ibm.csm.common.hw.results.ess;

import com.ibm.csm.util.ByteArrayConverter;
import com.ibm.replication.util.ElementIDUtils;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.TreeSet;

/**
 * Offsets named BYTE_ are absolute positions for the first master and its first slave; the views
 * add their own start offset to reach later blocks, so changing one constant moves every field
 * read through it.
 */
public class QueryAsyncPPRCStatusResult extends QuerySessionResult implements Cloneable, Serializable {

	private static final long serialVersionUID = 1778374653434560001L;

	/**
	 * The CU type fills the first two bytes of each control-unit identity field, so the numeric
	 * sequence-number reads start this many bytes past the field start.
	 */
	private static final int CU_TYPE_LENGTH = 2;  // Length in bytes of type information...
	private static final int POM_LENGTH = 2; // Length in bytes of PoM information.	
	/**
	 * Number of EBCDIC characters read by the sequence-number-as-string methods.
	 */
	private static final int SEQUENCE_NUMBER_LENGTH = 5; // Length in bytes of sequence number information.

	/**
	 * Charset name for EBCDIC code page 037; a JVM without it makes each string decoder here throw
	 * UnsupportedEncodingException.
	 */
	private static final String EBCDIC_ENCODING_37 = "cp037"; // EBCDIC Encoding to use for character information.

	private static final boolean DEBUG_MODE = false;

	//  Asynchronous PPRC States.
	public static final int STATE_NOT_USED								   = 0;
	/**
	 * Values of the one-byte state field returned by getAsyncPeerToPeerRemoteCopyState;
	 * isMasterStatePaused treats 2, 7 and 9 as paused.
	 */
	public static final int STATE_ASYNC_RUNNING				               = 1;
	public static final int STATE_ASYNC_PAUSED				               = 2;
	public static final int STATE_ASYNC_FATAL								= 3;
	public static final int STATE_ASYNC_PAUSE_IN_PROGRESS					= 4;
	public static final int STATE_ASYNC_NOT_OWNED_BY_CLUSTER				= 5;
	public static final int STATE_ASYNC_RECOVER_IN_PROGRESS				    = 6;
	public static final int STATE_ASYNC_PAUSED_WITH_CONSISTENCY			= 7;
	public static final int STATE_ASYNC_PAUSING_WITH_CONSISTENCY			= 8;
	public static final int STATE_ASYNC_PAUSED_BUT_CONSISTENCY_AND_UNSUSPEND_FAILED = 9;

	//  Asynchronous PPRC Fatal Reasons.
	public static final int FATAL_REASON_NOT_FATAL                          = 0;
	/**
	 * Values of the one-byte field returned by getTheFatalReasonCode.
	 */
	public static final int FATAL_REASON_REVERT_FC_FAILED                   = 1;
	public static final int FATAL_REASON_STRUCTURES_INACCESSIBLE            = 2;
	public static final int FATAL_REASON_SEQ_CONSISTENCY_CHECK_FAILED       = 3;
	public static final int FATAL_REASON_INVALID_SESSION_ID              	= 4;
	public static final int FATAL_REASON_CONSISTENCY_GROUP_CORRUPTED        = 5;
	public static final int FATAL_REASON_CONSISTENCY_CHECK_TIMEOUT          = 6;
	public static final int FATAL_REASON_COMMUNICATION_FAILURE              = 7;
	public static final int FATAL_REASON_CONSISTENCY_COMPLETION_FAILURE     = 8;
	public static final int FATAL_REASON_CONSISTENCY_BUSY_CONDITION         = 9;
	public static final int FATAL_REASON_REVERT_FC_TIMEOUT_FAILURE          = 10;
	public static final int FATAL_REASON_SLAVE_TERMINATION_ERROR            = 11;

	// Common
	protected static final int NUMBER_OF_CONFIG_INFO_BYTES                              = 5;

	/**
	 * Header layout: byte 0 holds flag bits, bytes 2 and 3 hold the total data length, and byte 4
	 * holds the master count; the first master's fields begin at byte 5, which matches
	 * NUMBER_OF_CONFIG_INFO_BYTES.
	 */
	private static final int BYTE_FLAGS						  						    = 0;
	private static final int BIT_ASYNC_PEER_TO_PEER_REMOTE_CONFIGURATION            = 0;
	private static final int BIT_INACCESSIBILITY_OF_STRUCTURES                      = 4;
	private static final int BIT_INACCESSIBLE_MASTER_STRUCTURES                     = 5;
	private static final int BIT_INACCESSIBLE_SLAVE_STRUCTURES                      = 6;

	private static final int BYTE_TOTAL_DATA_LENGTH                      			= 2;
	private static final int BYTE_NUMBER_ASYNC_PEER_TO_PEER_REMOTE_COPY_MASTERS     = 4;

	// Master Related
	protected static final int NUMBER_OF_MASTER_SESSION_BYTES                       = 135;

	/**
	 * Master field offsets already include the five header bytes, so they are exact for the first
	 * master; AsyncMasterInformation adds the byte length of all earlier masters.
	 */
	private static final int BYTE_MASTER_FLAGS						  	        	= 5;
	private static final int BIT_MASTER_INACCESSIBILITY_OF_STRUCTURES             	= 4;

	private static final int BYTE_SESSION_TYPE                      				= 6;
	private static final int BYTE_SESSION_ID                       					= 7;
	private static final int BYTE_ASYNC_PEER_TO_PEER_REMOTE_COPY_STATE              = 8;
	private static final int BYTE_FATAL_REASON                                      = 9;
	private static final int BYTE_CONSISTENCY_GROUP_INTERVAL_TIME                   = 10;
	private static final int BYTE_XD_MAX_COORDINATION_INTERVAL                      = 12;
	private static final int BYTE_MAX_CONSISTENCY_GROUP_DRAIN_TIME                  = 14;
	private static final int BYTE_CURRENT_TIME                                      = 16;
	private static final int BYTE_LAST_SUCCESSFUL_CONSISTENCY_GROUP_TIME            = 24;
	private static final int BYTE_NUMBER_OF_UNSUCCESSFUL_CG_FORMATION_ATTEMPTS      = 32;
	private static final int BYTE_PERCENTAGE_OF_CG_FORMATION_SUCCESSFUL_ATTEMPTS    = 36;
	private static final int BYTE_TOTAL_NUMBER_SUCCESSFUL_CONSISTENCY_GROUPS        = 40;
	private static final int BYTE_TOTAL_NUMBER_UNSUCCESSFUL_CONSISTENCY_GROUPS      = 44;
	/**
	 * Three 16-byte consistency group failure records at 80, 96 and 112, each decoded by
	 * ConsistencyGroupFailure.
	 */
	private static final int BYTE_FIRST_CONSISTENCY_GROUP_FAILURE                   = 80;
	private static final int BYTE_PREVIOUS_CONSISTENCY_GROUP_FAILURE                = 96;
	private static final int BYTE_MOST_RECENT_CONSISTENCY_GROUP_FAILURE             = 112;
	private static final int BYTE_MASTER_POM                                        = 131;
	/**
	 * Identity field of the master control unit: getMasterCUSequenceNumber skips CU_TYPE_LENGTH
	 * and reads eight bytes from 130 for the first master.
	 */
	private static final int BYTE_MASTER_CU_SEQUENCE_NUMBER                         = 128;
	/**
	 * The master's slave count is at byte 138. The AsyncMasterInformation constructor reads it to
	 * size its slave array, and the master LSS follows at 139.
	 */
	private static final int BYTE_COUNT_OF_SLAVE_ASSOCIATIONS                       = 138;
	private static final int BYTE_MASTER_LOGICAL_SUBSYSTEM                          = BYTE_COUNT_OF_SLAVE_ASSOCIATIONS + 1;

	/**
	 * Offsets within one ConsistencyGroupFailure record: identity at 0 through 9, LSS at 10,
	 * two-byte error reason at 12 and master state at 14.
	 */
	private static final int BYTE_FAILING_CU_SEQUENCE_NUMBER_OF_FAILING_ESS         = 0;
	private static final int BYTE_FAILING_LOGICAL_SUBSYSTEM                         = 10;
	private static final int BYTE_FAILING_ERROR_REASON                              = BYTE_FAILING_LOGICAL_SUBSYSTEM + 2;
	private static final int BYTE_FAILING_MASTER_STATE                              = BYTE_FAILING_ERROR_REASON + 2;

	// Slave Related
	protected static final int NUMBER_OF_SLAVE_SESSION_BYTES                        = 16;

	/**
	 * The first slave of the first master starts at 140, which is 5 header bytes plus 135 master
	 * bytes. Each slave covers 16 bytes: SSIDs at 140 and 142, LSS bytes at 144 and 145, CU type
	 * at 146, plant of manufacture at 149 and sequence number at 151 to 155.
	 */
	private static final int BYTE_MASTER_SSID                                       = 140;
	private static final int BYTE_SLAVE_SSID                                        = BYTE_MASTER_SSID + 2;
	private static final int BYTE_MASTER_PATH_ASSOCIATION_LOGICAL_SUBSYSTEM         = BYTE_SLAVE_SSID + 2;
	private static final int BYTE_SLAVE_PATH_ASSOCIATION_LOGICAL_SUBSYSTEM          = BYTE_MASTER_PATH_ASSOCIATION_LOGICAL_SUBSYSTEM + 1;
	private static final int BYTE_SLAVE_CU_SEQUENCE_NUMBER                          = BYTE_SLAVE_PATH_ASSOCIATION_LOGICAL_SUBSYSTEM + 1;
	private static final int BYTE_SLAVE_CU_TYPE                                     = BYTE_SLAVE_CU_SEQUENCE_NUMBER;
	private static final int BYTE_SLAVE_CU_POM                                      = BYTE_SLAVE_CU_TYPE + 3;
	private static final int BYTE_SLAVE_CU_SEQUENCE_NUM                             = BYTE_SLAVE_CU_POM + 2;

	// Slave Assoc Related
	protected static final int NUMBER_OF_SLAVE_SESSION_ASSOCIATION_SETUP_BYTES      = 2;

	/**
	 * After the masters come two setup bytes, the association count and then a flag byte. Adding
	 * masterSlaveAssociationSetupIndex to 140 puts the count right after the last master: one
	 * master with two slaves is 167 bytes, the index is 32 and the count is at 172.
	 */
	private static final int BYTE_COUNT_OF_ASYNC_MASTER_TO_SLAVE_ASSOCIATIONS 		= 140;
	private static final int BYTE_SLAVE_FLAGS						  		  		= 1 + BYTE_COUNT_OF_ASYNC_MASTER_TO_SLAVE_ASSOCIATIONS;
	private static final int BIT_SLAVE_INACCESSIBILITY_OF_STRUCTURES             	= 4;

	/**
	 * Each association entry is 12 bytes. Its field offsets 5 to 7 are relative to an index that
	 * already skips the setup bytes, so in the example above the first entry's session type is at
	 * byte 174.
	 */
	protected static final int NUMBER_OF_SLAVE_SESSION_ASSOCIATION_BYTES            = 12;
	
	private static final int BYTE_SLAVE_SESSION_TYPE                      	        = 5;
	private static final int BYTE_SLAVE_SESSION_ID                       			= 6;
	private static final int BYTE_OWNING_ASYNC_MASTER_CU_SEQUENCE_NUMBER            = 7;
	
	/** Collection of information for Asynchronous PPRC Master sessions. */
    private AsyncMasterInformation[] masterInformation = null;

    /** Collection of information for Asynchronous PPRC Slave session associations. */
    private AsyncSlaveAssociation[] slaveAssociationInformation = null;

    /** Master Slave Association Index. Used for offsets in the byte array. */
    private int masterSlaveAssociationSetupIndex    = -1;

    /**
     * Uses the fixed message key with no inserts; the view arrays stay null until
     * buildBitmapResult runs.
     */
    public QueryAsyncPPRCStatusResult() {
    	super("IWNH1000I", new String[0] ); // $NON-NLS-1$
    }

    public QueryAsyncPPRCStatusResult(int commandReturnCode) {
        super(commandReturnCode);
    }

    /**
     * Same message key as the no-argument constructor, and then passes the stream to the inherited
     * setBitmapStream.
     */
    public QueryAsyncPPRCStatusResult(int[] bitmapStream) {
    	super("IWNH1000I", new String[0] ); // $NON-NLS-1$
        setBitmapStream(bitmapStream);
    }

    public QueryAsyncPPRCStatusResult(String msgKey, String[] inserts) {
        super(msgKey, inserts);
    }

    /**
     * Builds the copy through the message-key constructor rather than super.clone, then copies
     * each inherited value through its setter, with the bitmap data set last.
     */
    @Override
    public Object clone() {
        QueryAsyncPPRCStatusResult clone = new QueryAsyncPPRCStatusResult(getMsgKey(), getInserts());
        clone.setBaseDate(getBaseDate());
        clone.setStringReturnCode(getStringReturnCode());
        clone.setCommandReturnCode(getCommandReturnCode());
        clone.setByteArrayReturnInfo(getByteArrayReturnInfo());
        clone.setBitmapStream(getBitmapStream());
        return clone;
    }

    /**
     * Runs in two passes that must keep this order: the master loop sets
     * masterSlaveAssociationSetupIndex, and getNumberOfAsyncMasterSlaveAssociations needs it to
     * find the association count byte. The bitmapStream argument is not read here; every value
     * comes through the inherited byte accessors.
     */
    @Override
	protected void buildBitmapResult(int[] bitmapStream) {
    	// Master...
        int numMasters = getNumberOfAsyncPeerToPeerRemoteCopyMasters();
        // Negative counts are clamped to zero so that allocating the array cannot throw
        // NegativeArraySizeException.
        if( numMasters < 0 ) {
        	numMasters = 0;
        }
        masterInformation = new AsyncMasterInformation[numMasters];
        int masterStartingIndex     = 0;
        for (int i = 0; i < numMasters; i++) {
            // A master's length depends on its own slave count, so the next start is known only
            // after this one is built. For example, masters with 2 and 0 slaves start at 0 and 167
            // (135 + 2*16), and the loop ends at 318 (167 + 151).
            masterInformation[i] = new AsyncMasterInformation(masterStartingIndex);
            masterStartingIndex += masterInformation[i].getTotalNumberOfBytes();
        }
        if( numMasters > 0 ) {
            // Subtracting 135 makes 140 plus this index equal 5 plus masterStartingIndex, the byte
            // right after the last master: a total of 167 gives index 32 and a count read at 172.
            masterSlaveAssociationSetupIndex = masterStartingIndex - NUMBER_OF_MASTER_SESSION_BYTES;
        } else {
        	// With no masters the layout still reserves one master block and one slave block (151
        	// bytes), so the count is read at 156 and the entries start at 158.
        	masterSlaveAssociationSetupIndex = NUMBER_OF_SLAVE_SESSION_BYTES;
        	masterStartingIndex = NUMBER_OF_MASTER_SESSION_BYTES + NUMBER_OF_SLAVE_SESSION_BYTES;
        }
        
        // Slave Associations...
        int numSlaveAssociations = getNumberOfAsyncMasterSlaveAssociations(); 
        if( numSlaveAssociations < 0 ) {
        	numSlaveAssociations = 0;
        }
        slaveAssociationInformation = new AsyncSlaveAssociation[numSlaveAssociations];
        // Skips the count and flag bytes; the entry field constants then add 5 to 7, so the first
        // session type is at 5 + masterStartingIndex + 2.
        int masterSlaveAssociationIndex              = masterStartingIndex + NUMBER_OF_SLAVE_SESSION_ASSOCIATION_SETUP_BYTES;
        for (int i = 0; i < numSlaveAssociations; i++) {
            slaveAssociationInformation[i] = new AsyncSlaveAssociation(masterSlaveAssociationIndex);
            masterSlaveAssociationIndex += NUMBER_OF_SLAVE_SESSION_ASSOCIATION_BYTES;
        }
    }

    /**
     * Returns the raw value of bit 0 of header byte 0, as reported by checkBitValue.
     */
    public boolean hasNoAsyncPeerToPeerRemoteCopyConfig() {
        return checkBitValue(BYTE_FLAGS, BIT_ASYNC_PEER_TO_PEER_REMOTE_CONFIGURATION);
    }

    /**
     * Bits 4, 5 and 6 of the same header byte report inaccessible structures overall, for masters
     * and for slaves.
     */
    public boolean inAccessibilityOfStructures() {
        return checkBitValue(BYTE_FLAGS, BIT_INACCESSIBILITY_OF_STRUCTURES);
    }

    public boolean inAccessibeMasterStructures() {
        return checkBitValue(BYTE_FLAGS, BIT_INACCESSIBLE_MASTER_STRUCTURES);
    }

    public boolean inAccessibeSlaveStructures() {
        return checkBitValue(BYTE_FLAGS, BIT_INACCESSIBLE_SLAVE_STRUCTURES);
    }

    /**
     * Two-byte value taken from header bytes 2 and 3; it is not recomputed from the parsed blocks.
     */
    public int getTotalDataLengthInBytes() {
        return getByteValue(BYTE_TOTAL_DATA_LENGTH, 2);
    }

    /**
     * One-byte count from header byte 4; buildBitmapResult uses it to size masterInformation.
     */
    public int getNumberOfAsyncPeerToPeerRemoteCopyMasters() {
        return getByteValue(BYTE_NUMBER_ASYNC_PEER_TO_PEER_REMOTE_COPY_MASTERS, 1);
    }

    /**
     * Only meaningful after buildBitmapResult has set masterSlaveAssociationSetupIndex; with the
     * initial value of -1 the read falls on byte 139.
     */
    public int getNumberOfAsyncMasterSlaveAssociations() {
    	return getByteValue(BYTE_COUNT_OF_ASYNC_MASTER_TO_SLAVE_ASSOCIATIONS + masterSlaveAssociationSetupIndex, 1);
    }

    /**
     * Reads the flag byte just after the association count, using the same setup offset.
     */
    public boolean isSlaveAssociationDataNotAccessible() {
        return checkBitValue(BYTE_SLAVE_FLAGS + masterSlaveAssociationSetupIndex, BIT_SLAVE_INACCESSIBILITY_OF_STRUCTURES);
    }

    /**
     * Returns the array reference held by this result, which is null before buildBitmapResult
     * runs.
     */
    public AsyncMasterInformation[] getMasterInformation() {
        return masterInformation;
    }

    /**
     * Linear search that returns the first master whose one-byte session ID matches, or null when
     * nothing matches or the views are not built yet.
     */
    public AsyncMasterInformation getMasterInformation(int sessionId) {
        if (masterInformation == null) {
            return null;
        }
        for (AsyncMasterInformation masterInfo : masterInformation) {
            if (masterInfo.getSessionID() == sessionId) {
                return masterInfo;
            }
        }
        return null;
    }

    public AsyncSlaveAssociation[] getSlaveAssociationInformation() {
        return slaveAssociationInformation;
    }

    /**
     * Merges master and association session IDs into a sorted set, so each ID appears once:
     * masters 3 and 1 plus an association with 3 give [1, 3]. Both view arrays must already be
     * built, because neither loop checks for null.
     */
    public TreeSet<Integer> getAllSessionIDs() {
        TreeSet<Integer> ids = new TreeSet<Integer>();

        for (AsyncMasterInformation masterInfo : masterInformation) {
            ids.add(masterInfo.getSessionID());
        }

        for (AsyncSlaveAssociation slaveAssociation : slaveAssociationInformation) {
            ids.add(slaveAssociation.getSessionID());
        }

        return ids;
    }
    
    /**
     * Verifies whether a specific ASYNC PPRC is paused or not.
     * @param asyncState ASYNC PPRC state.
     * @return true if paused, otherwise false.
     */
    public static boolean isMasterStatePaused( int asyncState ) {
    	// Only settled paused states count; pause in progress (4), pausing with consistency (8)
    	// and any unknown value return false.
    	switch (asyncState) {
    	    case QueryAsyncPPRCStatusResult.STATE_ASYNC_PAUSED                                   :
    	    case QueryAsyncPPRCStatusResult.STATE_ASYNC_PAUSED_WITH_CONSISTENCY                  :
    	    case QueryAsyncPPRCStatusResult.STATE_ASYNC_PAUSED_BUT_CONSISTENCY_AND_UNSUSPEND_FAILED    :
    	        return true;
    	    default:
    	        return false;
    	}
    }
    
    /**
     * Class used to store the information for A-PPRC Master and it's associations.
     */
    public class AsyncMasterInformation implements Serializable {

    	private static final long serialVersionUID = 1698658168100002L;

        /**
         * Start of this master's block relative to the first master; it is added to every
         * master-relative BYTE_ offset.
         */
        private int masterIndexIdentifier = -1;
        private AsyncSlaveInformation[] slaveInformation = null;

        /**
         * The offset must be assigned before the slave count is read, because
         * getSlaveAssociationCount reads relative to it. Slave views start at this same offset
         * since BYTE_MASTER_SSID already skips the header and the 135 master bytes; each later
         * slave is 16 bytes further on.
         */
        private AsyncMasterInformation(int masterIndexIdentifier) {
            this.masterIndexIdentifier = masterIndexIdentifier;
            int numSlaves = getSlaveAssociationCount();
            slaveInformation = new AsyncSlaveInformation[numSlaves];
            int slaveStartingIndex = masterIndexIdentifier;
            for (int i = 0; i < numSlaves; i++) {
                slaveInformation[i] = new AsyncSlaveInformation(slaveStartingIndex);
                slaveStartingIndex += (NUMBER_OF_SLAVE_SESSION_BYTES);
            }
        }

        public int getTotalNumberOfBytes() {
            // Reserves one slave block even when there are no slaves, to match the layout: 0
            // slaves give 151 bytes and 3 slaves give 183.
            return NUMBER_OF_MASTER_SESSION_BYTES + (Math.max(1, slaveInformation.length)) * NUMBER_OF_SLAVE_SESSION_BYTES;
        }

        public boolean isDataNotAccessible() {
            // Bit 4 of this master's flag byte, which is byte 5 for the first master.
            return checkBitValue(BYTE_MASTER_FLAGS + masterIndexIdentifier, BIT_MASTER_INACCESSIBILITY_OF_STRUCTURES);
        }

        public boolean isAllDataAvailable() {
            // Returns false only for states 5 and 6; every other value, including 0 and unknown
            // codes, counts as available.
            int state = getAsyncPeerToPeerRemoteCopyState();
            return (state != STATE_ASYNC_NOT_OWNED_BY_CLUSTER && state != STATE_ASYNC_RECOVER_IN_PROGRESS);
        }

        public int getSessionType() {
            return getByteValue(BYTE_SESSION_TYPE + masterIndexIdentifier, 1);
        }

        public int getSessionID() {
            return getByteValue(BYTE_SESSION_ID + masterIndexIdentifier, 1);
        }

        public int getAsyncPeerToPeerRemoteCopyState() {
            return getByteValue(BYTE_ASYNC_PEER_TO_PEER_REMOTE_COPY_STATE + masterIndexIdentifier, 1);
        }

        /**
         * Each of these predicates compares the single state byte with a different constant, so at
         * most one of them is true for a given read.
         */
        public boolean isRunning() {
            return getAsyncPeerToPeerRemoteCopyState() == STATE_ASYNC_RUNNING;
        }

        public boolean isPaused() {
            return getAsyncPeerToPeerRemoteCopyState() == STATE_ASYNC_PAUSED;
        }

        public boolean isFatal() {
            return getAsyncPeerToPeerRemoteCopyState() == STATE_ASYNC_FATAL;
        }

        public boolean isPauseInProgress() {
            return getAsyncPeerToPeerRemoteCopyState() == STATE_ASYNC_PAUSE_IN_PROGRESS;
        }

        public boolean isPausedWithConsistency() {
            return getAsyncPeerToPeerRemoteCopyState() == STATE_ASYNC_PAUSED_WITH_CONSISTENCY;
        }

        public boolean isPausingWithConsistency() {
            return getAsyncPeerToPeerRemoteCopyState() == STATE_ASYNC_PAUSING_WITH_CONSISTENCY;
        }

        public boolean isPausedButFailedToPauseWithConsistency() {
            return getAsyncPeerToPeerRemoteCopyState() == STATE_ASYNC_PAUSED_BUT_CONSISTENCY_AND_UNSUSPEND_FAILED;
        }

        public boolean isNotOwnedByCluster() {
            return getAsyncPeerToPeerRemoteCopyState() == STATE_ASYNC_NOT_OWNED_BY_CLUSTER;
        }

        public boolean isRecoverInProgress() {
            return getAsyncPeerToPeerRemoteCopyState() == STATE_ASYNC_RECOVER_IN_PROGRESS;
        }

        public int getTheFatalReasonCode() {
            return getByteValue(BYTE_FATAL_REASON + masterIndexIdentifier, 1);
        }

        public int getTheConsistencyGroupIntervalTime() {
            return getByteValue(BYTE_CONSISTENCY_GROUP_INTERVAL_TIME + masterIndexIdentifier, 2);
        }

        public int getTheXDConsistencyMaximumCoordinationInterval() {
            return getByteValue(BYTE_XD_MAX_COORDINATION_INTERVAL + masterIndexIdentifier, 2);
        }

        public int getTheMaximumConsistencyGroupDrainTime() {
            return getByteValue(BYTE_MAX_CONSISTENCY_GROUP_DRAIN_TIME + masterIndexIdentifier, 2);
        }

        /**
         * Eight-byte values read through getByteLongValue; the two timestamps are at 16 and 24 of
         * the master block.
         */
        public long getTheCurrentTime() {
            return getByteLongValue(BYTE_CURRENT_TIME + masterIndexIdentifier, 8);
        }

        public long getTimeOfFormationOfLastSuccessfulConsistencyGroup( ) {
            return getByteLongValue(BYTE_LAST_SUCCESSFUL_CONSISTENCY_GROUP_TIME + masterIndexIdentifier, 8);
        }

        /**
         * Four-byte counters are at 32, 40 and 44; the percentage at 36 is a single byte.
         */
        public int getNumberOfUnsuccessfulAttemptsToFormConsistencyGroup() {
            return getByteValue(BYTE_NUMBER_OF_UNSUCCESSFUL_CG_FORMATION_ATTEMPTS + masterIndexIdentifier, 4);
        }

        public int getPercentageOfSuccessfulCGroupFormationAttempts() {
            return getByteValue(BYTE_PERCENTAGE_OF_CG_FORMATION_SUCCESSFUL_ATTEMPTS + masterIndexIdentifier, 1);
        }

        public int getTotalNumberOfSuccessfulConsistencyGroups() {
            return getByteValue(BYTE_TOTAL_NUMBER_SUCCESSFUL_CONSISTENCY_GROUPS + masterIndexIdentifier, 4);
        }

        public int getTotalNumberOfUnsuccessfulConsistencyGroups() {
            return getByteValue(BYTE_TOTAL_NUMBER_UNSUCCESSFUL_CONSISTENCY_GROUPS + masterIndexIdentifier, 4);
        }

        /**
         * Each call creates a new view over the 16-byte record at 80, 96 or 112 past this master's
         * start; nothing is cached.
         */
        public ConsistencyGroupFailure getFirstConsistencyGroupFailure() {
            return new ConsistencyGroupFailure(BYTE_FIRST_CONSISTENCY_GROUP_FAILURE + masterIndexIdentifier);
        }

        public ConsistencyGroupFailure getPreviousConsistencyGroupFailure() {
            return new ConsistencyGroupFailure(BYTE_PREVIOUS_CONSISTENCY_GROUP_FAILURE + masterIndexIdentifier);
        }

        public ConsistencyGroupFailure getMostRecentConsistencyGroupFailure() {
            return new ConsistencyGroupFailure(BYTE_MOST_RECENT_CONSISTENCY_GROUP_FAILURE + masterIndexIdentifier);
        }

        /**
         * Skips the two CU type bytes at 128 and reads eight bytes from 130 as a number; toString
         * turns it back into text with getEBCDICFromLong.
         */
        public long getMasterCUSequenceNumber() {
            return getByteLongValue(BYTE_MASTER_CU_SEQUENCE_NUMBER + masterIndexIdentifier + CU_TYPE_LENGTH, 8);
        }

        /**
         * Reads two bytes one at a time and decodes them as EBCDIC code page 037 text.
         */
        public String getMasterPlantOfManufacture() throws UnsupportedEncodingException {
            byte[] pomBytes = new byte[POM_LENGTH];

            for (int i = 0; i < POM_LENGTH; i++) {
                pomBytes[i] = (byte)getByteValue(BYTE_MASTER_POM + masterIndexIdentifier + i, 1);
            }
            // Character data is EBCDIC encoded...
            return new String(pomBytes, EBCDIC_ENCODING_37);
        }
        /**
         * Read in the constructor to size the slave array, so the array reflects the count in the
         * data at that moment.
         */
        public int getSlaveAssociationCount() {
            return getByteValue(BYTE_COUNT_OF_SLAVE_ASSOCIATIONS + masterIndexIdentifier, 1);
        }

        public int getMasterLogicalSubsystem() {
            return getByteValue(BYTE_MASTER_LOGICAL_SUBSYSTEM + masterIndexIdentifier, 1);
        }

        public AsyncSlaveInformation[] getSlaveInformation() {
            return slaveInformation;
        }
        
        /**
         * Builds a diagnostic line from each getter, including the failure records' own toString
         * output. If the EBCDIC charset is missing, only the plant-of-manufacture entry is
         * dropped.
         */
        @Override
		public String toString(){
        	StringBuilder sb = new StringBuilder();
        	
        	sb.append("getAsyncPeerToPeerRemoteCopyState: " + getAsyncPeerToPeerRemoteCopyState() );
        	sb.append(", getFirstConsistencyGroupFailure: " + getFirstConsistencyGroupFailure() );
        	sb.append(", getMasterCUSequenceNumber: " + getEBCDICFromLong(getMasterCUSequenceNumber()));
        	sb.append(", getMasterLogicalSubsystem: " + getMasterLogicalSubsystem());
        	
        	try {  	
        	    sb.append(", getMasterPlantOfManufacture: " + getMasterPlantOfManufacture() );
        	} catch (UnsupportedEncodingException e) {
        		// ignore...
        	}
        		
        	sb.append(", getMostRecentConsistencyGroupFailure: " + getMostRecentConsistencyGroupFailure() );
        	sb.append(", getNumberOfUnsuccessfulAttemptsToFormConsistencyGroup: " + getNumberOfUnsuccessfulAttemptsToFormConsistencyGroup() );
        	sb.append(", getPercentageOfSuccessfulCGroupFormationAttempts: " + getPercentageOfSuccessfulCGroupFormationAttempts() );
        	sb.append(", getPreviousConsistencyGroupFailure: " + getPreviousConsistencyGroupFailure() );
        	sb.append(", getSessionID: " + getSessionID() );
        	sb.append(", getSessionType: " + getSessionType() );
        	sb.append(", getSlaveAssociationCount: " + getSlaveAssociationCount() );
        	sb.append(", getSlaveInformation: " + Arrays.toString(getSlaveInformation() ));
        	sb.append(", getTheConsistencyGroupIntervalTime: " + getTheConsistencyGroupIntervalTime() );
        	sb.append(", getTheCurrentTime: " + getTheCurrentTime() );
        	sb.append(", getTheFatalReasonCode: " + getTheFatalReasonCode() );
        	sb.append(", getTheMaximumConsistencyGroupDrainTime: " + getTheMaximumConsistencyGroupDrainTime() );
        	sb.append(", getTheXDConsistencyMaximumCoordinationInterval: " + getTheXDConsistencyMaximumCoordinationInterval() );
        	sb.append(", getTimeOfFormationOfLastSuccessfulConsistencyGroup: " + getTimeOfFormationOfLastSuccessfulConsistencyGroup() );
        	sb.append(", getTotalNumberOfBytes: " + getTotalNumberOfBytes() );
        	sb.append(", getTotalNumberOfSuccessfulConsistencyGroups: " + getTotalNumberOfSuccessfulConsistencyGroups() );
        	sb.append(", getTotalNumberOfUnsuccessfulConsistencyGroups: " + getTotalNumberOfUnsuccessfulConsistencyGroups() );
        	sb.append(", isAllDataAvailable: " + isAllDataAvailable() );
        	sb.append(", isDataNotAccessible: " + isDataNotAccessible() );
        	
        	String results = sb.toString();
        	
        	// Remove any null characters ...
        	results = results.replaceAll("\0", " ");
        	
        	return results;
        }

		/**
		 * Hash and equality use only the block offset and the slave views, which are themselves
		 * compared by offset. Views from two results with the same layout therefore compare equal
		 * whatever their bytes.
		 */
		@Override
		public int hashCode() {
			final int prime = 31;
			int result = 1;
			result = prime * result + masterIndexIdentifier;
			result = prime * result + Arrays.hashCode(slaveInformation);
			return result;
		}

		@Override
		public boolean equals(Object obj) {
			if (this == obj)
				return true;
			if (obj == null)
				return false;
			if (getClass() != obj.getClass())
				return false;
			AsyncMasterInformation other = (AsyncMasterInformation) obj;
			if (masterIndexIdentifier != other.masterIndexIdentifier)
				return false;
			if (!Arrays.equals(slaveInformation, other.slaveInformation))
				return false;
			return true;
		}

    }

    /**
     * Class used to store the information for A-PPRC Slave information.
     */
    public final class AsyncSlaveInformation implements  Serializable {

		private static final long serialVersionUID = 166169638900002L;

		/**
		 * Absolute slave position minus 140, so adding a slave BYTE_ constant gives its bytes; a
		 * master's first slave shares the master's offset.
		 */
		private int slaveIndexIdentifier = -1;

        private AsyncSlaveInformation(int slaveIndexIdentifier) {
            this.slaveIndexIdentifier = slaveIndexIdentifier;
        }

        /**
         * Two-byte SSIDs at 140 and 142 of the slave block.
         */
        public int getTheMasterSSID() {
            return getByteValue(BYTE_MASTER_SSID + slaveIndexIdentifier, 2);
        }

        public int getTheSlaveSSID() {
            return getByteValue(BYTE_SLAVE_SSID + slaveIndexIdentifier, 2);
        }

        public int getMasterPathAssociationLogicalSubsystem() {
            return getByteValue(BYTE_MASTER_PATH_ASSOCIATION_LOGICAL_SUBSYSTEM + slaveIndexIdentifier, 1);
        }

        public int getSlavePathAssociationLogicalSubsystem() {
            return getByteValue(BYTE_SLAVE_PATH_ASSOCIATION_LOGICAL_SUBSYSTEM + slaveIndexIdentifier, 1);
        }

        /**
         * Skips the two-byte CU type at 146 and reads eight bytes from 148 as a number.
         */
        public long getTheSlaveCUSequenceNumber() {
            return getByteLongValue(BYTE_SLAVE_CU_SEQUENCE_NUMBER + slaveIndexIdentifier + CU_TYPE_LENGTH, 8);
        }

        /**
         * Decodes the two EBCDIC type characters and parses them as hexadecimal before mapping
         * through ElementIDUtils. Text such as A8 parses to 168, and anything that is not
         * hexadecimal leaves the type at 0.
         */
        public String getSlaveControlUnitType() throws UnsupportedEncodingException {
            byte[] typeBytes = new byte[CU_TYPE_LENGTH];
            for (int i = 0; i < CU_TYPE_LENGTH; i++) {
                typeBytes[i] = (byte)getByteValue(BYTE_SLAVE_CU_TYPE + slaveIndexIdentifier + i, 1);
            }
            // Character data is EBCDIC encoded...
            String typeString = new String(typeBytes, EBCDIC_ENCODING_37);
            int type = 0;
            try {
                type = Integer.parseInt(typeString, 16);
            } catch (NumberFormatException nfe) {
                // Type stays 0.
            }
            return ElementIDUtils.getCUTypeAsString(type);
        }

        /**
         * Two characters at 149 and 150 of the slave block.
         */
        public String getSlavePlantOfManufacture() throws UnsupportedEncodingException {
            byte[] pomBytes = new byte[POM_LENGTH];
            for (int i = 0; i < POM_LENGTH; i++) {
                pomBytes[i] = (byte)getByteValue(BYTE_SLAVE_CU_POM + slaveIndexIdentifier + i, 1);
            }
            // Character data is EBCDIC encoded...
            return new String(pomBytes, EBCDIC_ENCODING_37);
        }

        /**
         * Five EBCDIC characters at 151 to 155, returned without trimming.
         */
        public String getSlaveCUSequenceNumberAsString() throws UnsupportedEncodingException {
            byte[] sequenceNumber = new byte[SEQUENCE_NUMBER_LENGTH];
            for (int i = 0; i < SEQUENCE_NUMBER_LENGTH; i++ ) {
                sequenceNumber[i] = (byte)getByteValue(BYTE_SLAVE_CU_SEQUENCE_NUM + slaveIndexIdentifier + i, 1);
            }
            return new String(sequenceNumber, EBCDIC_ENCODING_37);
        }

        /**
         * Joins the decoded type and sequence number into an ESS name, then adds the slave-side
         * LSS byte at 145 to form the element ID; encoding errors from either decoder propagate.
         */
        public String getSlaveLSSAsElementID() throws UnsupportedEncodingException {
            String cuType = getSlaveControlUnitType();
            String sequenceNumber = getSlaveCUSequenceNumberAsString();

            String essName = ElementIDUtils.buildESSName(cuType, sequenceNumber);
            int lssNumber = getSlavePathAssociationLogicalSubsystem();
            return ElementIDUtils.buildLSSElementId(essName, lssNumber);
        }

		/**
		 * Hash and equality depend only on the offset, not on the enclosing result or its bytes.
		 */
		@Override
		public int hashCode() {
			final int prime = 31;
			int result = 1;
			result = prime * result + slaveIndexIdentifier;
			return result;
		}

		@Override
		public boolean equals(Object obj) {
			if (this == obj)
				return true;
			if (obj == null)
				return false;
			if (getClass() != obj.getClass())
				return false;
			AsyncSlaveInformation other = (AsyncSlaveInformation) obj;
			if (slaveIndexIdentifier != other.slaveIndexIdentifier)
				return false;
			return true;
		}
    }

    /**
     * Class holding Master - Slave association information for A-PPRC.
     */
    public final class AsyncSlaveAssociation  implements  Serializable {

		private static final long serialVersionUID = 1335818786861002L;

		/**
		 * Index set by buildBitmapResult: end of the masters, plus 2 setup bytes, plus 12 per
		 * earlier entry; field constants 5 to 7 then add the header length.
		 */
		private int slaveAssociationIndexIdentifier = -1;

        private AsyncSlaveAssociation(int slaveAssociationIndexIdentifier) {
            this.slaveAssociationIndexIdentifier = slaveAssociationIndexIdentifier;
        }

        public int getSessionType() {
            return getByteValue(BYTE_SLAVE_SESSION_TYPE + slaveAssociationIndexIdentifier, 1);
        }

        public int getSessionID() {
            return getByteValue(BYTE_SLAVE_SESSION_ID + slaveAssociationIndexIdentifier, 1);
        }

        /**
         * Skips the CU type bytes at entry offsets 7 and 8 and reads eight bytes from 9, which
         * ends on the entry's last byte.
         */
        public long getOwningAsyncMasterCUSequenceNumber() {
            return getByteLongValue(BYTE_OWNING_ASYNC_MASTER_CU_SEQUENCE_NUMBER + slaveAssociationIndexIdentifier + CU_TYPE_LENGTH, 8);
        }

		/**
		 * Hash and equality depend only on the entry offset.
		 */
		@Override
		public int hashCode() {
			final int prime = 31;
			int result = 1;
			result = prime * result + slaveAssociationIndexIdentifier;
			return result;
		}

		@Override
		public boolean equals(Object obj) {
			if (this == obj)
				return true;
			if (obj == null)
				return false;
			if (getClass() != obj.getClass())
				return false;
			AsyncSlaveAssociation other = (AsyncSlaveAssociation) obj;
			if (slaveAssociationIndexIdentifier != other.slaveAssociationIndexIdentifier)
				return false;
			return true;
		}
    }

    /**
     * Class containing the consistency group failure information for A-PPRC.
     */
    public final class ConsistencyGroupFailure  implements  Serializable {
		private static final long serialVersionUID = 13321313864846002L;

		// Master States.
        public static final int MASTER_STATE_PAUSE_OR_TERM_IN_PROGRESS                  = 1;
        /**
         * Values of the byte returned by getMasterState.
         */
        public static final int MASTER_STATE_START_OR_RESUME_IN_PROGRESS                = 2;
        public static final int MASTER_STATE_BETWEEN_CG_FORMATIONS                      = 3;

        public static final int MASTER_STATE_XDC_START_INCREMENT_IN_PROGRESS            = 4;
        public static final int MASTER_STATE_XDC_RUN_IN_PROGRESS                        = 5;
        public static final int MASTER_STATE_DRAIN_IN_PROGRESS                          = 6;
        public static final int MASTER_STATE_DSO_ESTABLISH_FC_WITH_REVERT_IN_PROGRESS   = 7;
        public static final int MASTER_STATE_DSO_WITHDRAW_FC_WITH_COMMIT_IN_PROGRESS   = 8;
        public static final int MASTER_STATE_XDC_INCREMENT_COMPLETE_IN_PROGRESS         = 9;
        public static final int MASTER_STATE_DSO_WITHDRAW_FC_WITH_REVERT_IN_PROGRESS   = 10;

        public static final int MASTER_STATE_ASYNC_PPRC_PAUSED                          = 11; //  Paused/Inactive
        public static final int MASTER_STATE_ASYNC_PPRC_POST_CG                         = 12; //  Post Consistency Group Start/End
        public static final int MASTER_STATE_ASYNC_PPRC_FATAL                           = 13; //  Fatal reason info is valid
        public static final int MASTER_STATE_ASYNC_PPRC_ERROR_RECOVERY                  = 14; //  Error reason info is valid

        /**
         * Positions within the 10-byte identity at the start of a record: type at 0 and 1, plant
         * of manufacture at 3 and 4, sequence number at 5 to 9.
         */
        private static final int CU_TYPE_START      						 = 0;
        private static final int POM_START          						 = 3;
        private static final int SEQUENCE_NUMBER_START          	   = POM_START + POM_LENGTH;

        /**
         * Absolute record start as built by the master view: 80, 96 or 112 plus the master offset.
         */
        private int consistencyGroupIndexIdentifier = -1;

        private ConsistencyGroupFailure(int consistencyGroupIndexIdentifier) {
            this.consistencyGroupIndexIdentifier = consistencyGroupIndexIdentifier;
        }

        /**
         * Reads eight bytes as a number starting at record offset 2, just past the type.
         */
        public long getCUSequenceNumberOfFailingESS() {
            return getByteLongValue(BYTE_FAILING_CU_SEQUENCE_NUMBER_OF_FAILING_ESS + consistencyGroupIndexIdentifier + CU_TYPE_LENGTH, 8);
        }

        /**
         * Same hexadecimal parse as getSlaveControlUnitType: text that is not hexadecimal gives
         * type 0 before the mapping.
         */
        public String getControlUnitTypeOfFailingESS() throws UnsupportedEncodingException {
            byte[] typeBytes = new byte[CU_TYPE_LENGTH];
            for (int i = 0; i < CU_TYPE_LENGTH; i++) {
                typeBytes[i] = (byte)getByteValue(BYTE_FAILING_CU_SEQUENCE_NUMBER_OF_FAILING_ESS + consistencyGroupIndexIdentifier + CU_TYPE_START + i, 1);
            }
            // Character data is EBCDIC encoded...
            String typeString = new String(typeBytes, EBCDIC_ENCODING_37);
            int type = 0;
            try {
                type = Integer.parseInt(typeString, 16);
            } catch (NumberFormatException nfe) {
                // Type stays 0.
            }
            return ElementIDUtils.getCUTypeAsString(type);
        }

        public String getPlantOfManufactureOfFailingESS() throws UnsupportedEncodingException {
            byte[] pomBytes = new byte[POM_LENGTH];
            for (int i = 0; i < POM_LENGTH; i++) {
                pomBytes[i] = (byte)getByteValue(BYTE_FAILING_CU_SEQUENCE_NUMBER_OF_FAILING_ESS + consistencyGroupIndexIdentifier + POM_START + i, 1);
            }
            // Character data is EBCDIC encoded...
            return new String(pomBytes, EBCDIC_ENCODING_37);
        }

        public String getCUSequenceNumberOfFailingESSAsString() throws UnsupportedEncodingException {
            byte[] sequenceNumber = new byte[SEQUENCE_NUMBER_LENGTH];
            for (int i = 0; i < SEQUENCE_NUMBER_LENGTH; i++ ) {
                sequenceNumber[i] = (byte)getByteValue(BYTE_FAILING_CU_SEQUENCE_NUMBER_OF_FAILING_ESS + consistencyGroupIndexIdentifier + SEQUENCE_NUMBER_START + i, 1);
            }
            return new String(sequenceNumber, EBCDIC_ENCODING_37);
        }

        public int getFailingLogicalSubsystem() {
            return getByteValue(BYTE_FAILING_LOGICAL_SUBSYSTEM + consistencyGroupIndexIdentifier, 1);
        }

        /**
         * Builds the failing LSS element ID from the decoded identity and the LSS byte at record
         * offset 10; encoding errors propagate.
         */
        public String getFailingLSSAsElementID() throws UnsupportedEncodingException {
            String cuType = getControlUnitTypeOfFailingESS();
            String sequenceNumber = getCUSequenceNumberOfFailingESSAsString();
            String essName = ElementIDUtils.buildESSName(cuType, sequenceNumber);
            int lssNumber = getFailingLogicalSubsystem();
            return ElementIDUtils.buildLSSElementId(essName, lssNumber);
        }

        /**
         * Two-byte reason at record offset 12; the master state is the single byte at 14.
         */
        public int getFailingErrorReason() {
            return getByteValue(BYTE_FAILING_ERROR_REASON + consistencyGroupIndexIdentifier, 2);
        }

        public int getMasterState() {
            return getByteValue(BYTE_FAILING_MASTER_STATE + consistencyGroupIndexIdentifier, 1);
        }
        
        /**
         * One try block covers every append, so an encoding failure stops the output at that point
         * and returns what was built so far.
         */
        @Override
        public String toString(){
        	StringBuilder sb = new StringBuilder();
        	try{
        	sb.append("getControlUnitTypeOfFailingESS: " + getControlUnitTypeOfFailingESS() );
        	sb.append(", getCUSequenceNumberOfFailingESS = : " + getCUSequenceNumberOfFailingESS() );
        	sb.append(", getCUSequenceNumberOfFailingESSAsString: " + getCUSequenceNumberOfFailingESSAsString() );
        	sb.append(", getFailingErrorReason = : " + getFailingErrorReason() );
        	sb.append(", getFailingLogicalSubsystem = : " + getFailingLogicalSubsystem());
        	sb.append(", getFailingLSSAsElementID = : " + getFailingLSSAsElementID());
        	sb.append(", getMasterState = : " + getMasterState() );
        	sb.append(", getPlantOfManufactureOfFailingESS = : " + getPlantOfManufactureOfFailingESS() );
        	}catch ( UnsupportedEncodingException e){
        		// ignore
        	}      	
        	return sb.toString();
        }
    }
    
	/**
	 * Combines the inherited hash with the view arrays and the setup offset; because the views
	 * compare by offset, this adds layout rather than field values to whatever the superclass
	 * covers.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + Arrays.hashCode(masterInformation);
		result = prime * result + masterSlaveAssociationSetupIndex;
		result = prime * result + Arrays.hashCode(slaveAssociationInformation);
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!super.equals(obj))
			return false;
		if (getClass() != obj.getClass())
			return false;
		QueryAsyncPPRCStatusResult other = (QueryAsyncPPRCStatusResult) obj;
		if (!Arrays.equals(masterInformation, other.masterInformation))
			return false;
		if (masterSlaveAssociationSetupIndex != other.masterSlaveAssociationSetupIndex)
			return false;
		if (!Arrays.equals(slaveAssociationInformation, other.slaveAssociationInformation))
			return false;
		return true;
	}
	
	/**
	 * Helper method to get the char string from a long value from result/return code information.
	 */
    public static String getEBCDICFromLong( long input ) {	
    	// Splits the long into bytes with ByteArrayConverter and decodes them as EBCDIC; the
    	// master toString uses it for the sequence number.
    	byte[] systemNameArr = ByteArrayConverter.buildByteArrayFromLong(input);
    	return ByteArrayConverter.getStringFromEBCDICBytes(systemNameArr);
    }

}
