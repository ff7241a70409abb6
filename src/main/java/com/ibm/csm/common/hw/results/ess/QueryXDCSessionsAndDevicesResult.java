package com.ibm.csm.common.hw.results.ess;

import java.io.Serializable;

/**
 * The Result implementation of the QueryXDCSessionsAndDevices
 */
public final class QueryXDCSessionsAndDevicesResult extends QuerySessionResult
{
	///////////////////////////////////
	// CONSTANTS

	/** The serialVersionUID */
	private static final long serialVersionUID = 1745634564352640001L;
	private static final boolean DEBUG_MODE = false;

	public static final int SESSION_STATE_UNKNOWN = -1;
	public static final int SESSION_STATE_XD_CONSISTENCY_NORMAL = 0x00;
	public static final int SESSION_STATE_XDC_INCREMENT_PENDING = 0x01;
	public static final int SESSION_STATE_XDC_CONSISTENCY_GROUP_IN_PROGRESS = 0x02;
	
	public static final int VOLUME_STATE_SIMPLEX = 0x00;
	public static final int VOLUME_STATE_DUPLEX_PENDING = 0x01;
	public static final int VOLUME_STATE_FULL_DUPLEX = 0x02;
	public static final int VOLUME_STATE_SUSPENDED = 0x03;

	/** Definitions for byte value segments */
	private static final int BYTE_TOTAL_DATA_LENGTH = 0;
	private static final int BYTE_NUMBER_OF_SESSIONS = 2;
	private static final int BYTE_FLAGS = 3;
	
	/** Definitions for bit value segments */
	private static final int BIT_OUTPUT_FORMAT = 1;
	private static final int BIT_INACCESSIBILITY_OF_STRUCTURES = 4;

	/** Definitions for session information segment */
	private static final int NUMBER_OF_SESSION_BYTES = 6;
	private static final int BYTE_SESSION_TYPE = 4;
	private static final int BYTE_SESSION_ID = 5;
	private static final int BYTE_SESSION_FLAGS = 6;
	private static final int BYTE_SESSION_STATUS = 7;
	private static final int BIT_NO_ACTIVE_VOLUMES_IN_SESSION = 0;
	private static final int BIT_SESSION_STATE = 1;
	private static final int BYTE_NUMBER_OF_VOLUMES_IN_SESSION = 8;

	/** Definitions for volume in session information segment */
	private static final int NUMBER_OF_VOLUME_BYTES = 6;
	private static final int NUMBER_OF_VOLUME_BYTES_MT_FORMAT = 32;
	private static final int BYTE_DEVICE_NUMBER_LSS = 10;
	private static final int BYTE_DEVICE_NUMBER_DEVICE = 11;
	private static final int BYTE_VOLUME_STATUS = 12;
	private static final int BIT_VOLUME_STATUS_VOLUME_IN_XDC = 0;
	private static final int BIT_VOLUME_STATUS_CASCADING_ALLOWED_STATE = 1;
	private static final int BIT_VOLUME_STATUS_XDC_JOIN_PENDING = 2;
	private static final int BIT_VOLUME_STATUS_XDC_REMOVE_PENDING = 3;
	private static final int BIT_PPRC_IN_FIRST_PASS_OF_INITIAL_COPY = 4;
	private static final int BYTE_PRIMARY_VOLUME_STATUS = 13;
	private static final int BIT_ASYNC_START_INCREMENT_FAILURES = 0;
	private static final int BIT_PRIMARY_VOLUME_STATE = 6;
	private static final int BYTE_SECONDARY_VOLUME_STATUS = 14;
	private static final int BYTE_NUMBER_RELATIONSHIPS_FOR_PRIMARY = 15;
	private static final int BYTE_SECONDARY_CU_SEQUENCE_NUMBER = 16;

	/** Definitions for volume in session multi-target information segment */
	private static final int BYTE_SECONDARY_VOLUME_ID = 26;
	private static final int BYTE_SECONDARY_DEVICE_ID = 27;

	/** Definitions for volume in session multi-target secondary information segment */
	private static final int NUMBER_SECONDARY_VOLUME_BYTES = 2;
	private static final int BIT_SECONDARY_VOLUME_STATE = 6;
	
	///////////////////////////////////
	// VARIABLES
	
	private int totalDataLength = 0;
	private int totalNumberOfSessions = 0;
	private boolean dataNotAccessible = false;
	private boolean isMTformat = false;
	private SessionInformation[] theSessions = null;
	private final QueryXDCSessionsAndDevicesResult[] theResults;
	
	///////////////////////////////////
	// CONSTRUCTORS
	
	/**
	 * Non-Parameterized Constructor
	 */
	public QueryXDCSessionsAndDevicesResult()
	{
		// Call the superclass, passing a successful message key
		super("IWNH1000I", new String[0]);
		this.theResults = null;
	}
	
	/**
	 * Constructor for merging results together
	 * @param theResults - Array of QueryXDCSessionsAndDevicesResult objects
	 */
	public QueryXDCSessionsAndDevicesResult(final QueryXDCSessionsAndDevicesResult[] theResults)
	{
		// Call the superclass, passing a successful message key
		super("IWNH1000I", new String[0]);
		// Holds the merged results unchanged; the other constructors leave this null.
		this.theResults = theResults;
	}
		
	/**
	 * Constructor passing in constructor parameters
	 * @param commandReturnCode
	 */
	public QueryXDCSessionsAndDevicesResult(final int commandReturnCode)
	{
		super(commandReturnCode);
		this.theResults = null;
	}
	
	/**
	 * Constructor passing constructor parameters
	 * @param bitmapStream - byte stream returned by device
	 */
	public QueryXDCSessionsAndDevicesResult(final int[] bitmapStream)
	{
		// Call the superclass, passing a successful message key
		super("IWNH1000I", new String[0]);
		
		// Passing the stream to the superclass is expected to trigger buildBitmapResult, which
		// fills the session fields.
		setBitmapStream(bitmapStream);	
		this.theResults = null;
	}
	
	/**
	 * Constructor for failure case return code
	 * @param msgKey - The message key
	 * @param inserts - The message insert data
	 */
	public QueryXDCSessionsAndDevicesResult(final String msgKey, final String[] inserts)
	{
		// Call the superclass, passing a failure message key
		super(msgKey, inserts);
		this.theResults = null;
	}
	
	/**
	 * Get the aggregate merge array
	 * @return QueryXDCSessionsAndDevicesResult[]
	 */
	public final QueryXDCSessionsAndDevicesResult[] getTheResults()
	{
		return this.theResults;
	}
	
	/* (non-Javadoc)
	 * @see QuerySessionResult#buildBitmapResult(int[])
	 */
	@Override
	protected void buildBitmapResult(final int[] bitmapStream)
	{
		if (bitmapStream == null)
			return;
			
		// Fields are read from the bitmap held by the superclass, so setBitmapStream must have
		// stored it before this runs; the null check covers only the argument.
		this.totalDataLength = super.getByteValue(BYTE_TOTAL_DATA_LENGTH, 2);
		this.totalNumberOfSessions = super.getByteValue(BYTE_NUMBER_OF_SESSIONS, 1);
		this.dataNotAccessible = checkBitValue(BYTE_FLAGS, BIT_INACCESSIBILITY_OF_STRUCTURES);
		// isMTformat must be set before any SessionInformation is built, because the volume stride
		// and the secondary-volume parsing both read it.
		this.isMTformat = checkBitValue(BYTE_FLAGS, BIT_OUTPUT_FORMAT);

		// Session offsets start at zero, and each session's byte fields are added to this base, so
		// the first session's type is at byte 4 and its ID at byte 5.
		int sessionStartingIndex = 0;

		// The count is a single byte, so the array holds at most 255 sessions; a count of zero
		// leaves an empty array rather than null.
		this.theSessions = new SessionInformation[this.totalNumberOfSessions];
		for (int i = 0; i < totalNumberOfSessions; i++)
		{
			this.theSessions[i] = new SessionInformation(sessionStartingIndex);
			// The next session begins where this one ends. With 2 volumes in the 6-byte format, a
			// session spans 6 + 2*6 = 18 bytes; in the multi-target format it spans 6 + 2*32 = 70.
			sessionStartingIndex += this.theSessions[i].getTotalNumberOfBytes();
		}
	}
	
	////////////////////
	// STATIC HELPER METHODS
	
	/**
	 * Helper method to convert the byte array of the CCW into a hex string.
	 * @param ccw byte array used in constructor for the DCCB builder
	 * @return String representation of the CCW in hex - aligned 4 bytes per 32-bits.
	 */
	public final static String buildCCWInfoString(final byte[] ccw)
	{
		final StringBuffer ccwStr = new StringBuffer();
		// A null array throws NullPointerException; an empty one returns "".
		final int arrLen = ccw.length;
		for (int i = 0; i < arrLen; i++)
		{
			// A negative byte widens to a negative int, which gives eight hex digits; only the
			// last two are kept below. For example, 0xF3 gives "fffffff3", which becomes "f3".
			final String hexString = Integer.toHexString(ccw[i]);

			//Add a delimiting space for ever 4 bytes
			if (i > 0 && i % 4 == 0)
				ccwStr.append(" ");

			//Make sure each byte is 2 characters
			final int len = hexString.length();
			if (len < 2)
				ccwStr.append("0").append(hexString);
			//Only use the last 2 characters
			else if (len > 2)
				ccwStr.append(hexString.substring(len - 2));
			else
				ccwStr.append(hexString);
		}

		return ccwStr.toString();
	}

	/**
	 * Helper method to convert the integer array stream to a byte array
	 * @param integerArray int array stream
	 * @return A byte array associated with the integer array stream
	 */
	public final static byte[] buildByteArrayFromIntArray(final int[] integerArray)
	{
		final int intArrLen = integerArray.length;
		// Each int becomes 4 bytes, most significant first. For example, 0x0102A0FF becomes 01 02
		// A0 FF.
		final byte[] theByteArray = new byte[intArrLen * 4];

		for (int i = 0; i < intArrLen; i++)
		{
			final int indexOffset = i * 4;
			theByteArray[indexOffset] = (byte)(integerArray[i] >> 24 & 0xFF);
			theByteArray[indexOffset + 1] = (byte)(integerArray[i] >> 16 & 0xFF);
			theByteArray[indexOffset + 2] = (byte)(integerArray[i] >> 8 & 0xFF);
			theByteArray[indexOffset + 3] = (byte)(integerArray[i] & 0xFF);
		}
		return theByteArray;
	}

	////////////////////
	// DATA ACCESS METHODS
	
	/**
	 * Get the total number of sessions in the result
	 * @return Integer
	 */
	public int getTotalNumberOfSessions()
	{
		return totalNumberOfSessions;
	}
	
	/**
	 * Indicates if the data is accessible
	 * @return True if data is not accessible
	 */
	public boolean isDataNotAccessible()
	{
		return this.dataNotAccessible;
	}
	
	/**
	 * Get the session information array
	 * @return Array of SessionInformation objects
	 */
	public SessionInformation[] getTheSessions()
	{
		return theSessions;
	}

	/**
	 * Get the Session by the session ID
	 * @param sessionID
	 * @return SessionInformation object related to the session ID
	 */
	public SessionInformation getSessionInformation(final int sessionID)
	{
		// Returns null both before any bitmap is parsed and when no session matches; if IDs are
		// duplicated, the first match wins.
		if (this.theSessions == null)
			return null;
		
		for (int i = 0; i < this.theSessions.length; i++)
		{
			if (this.theSessions[i].getSessionID() == sessionID)
				return this.theSessions[i];
		}
		
		return null;
	}
	
	////////////////////
	// COMPOSITE CLASS: SessionInformation
	
	/**
	 * Encapsulates the reported session information
	 */
	public final class SessionInformation implements Serializable
	{
		/** The serialVersionUID */
		private static final long serialVersionUID = 113843518900002L;
	
		////////////////
		// VARIABLES
		
		private int sessionIndexIdentifier = -1;
		private int sessionID = -1;
		private boolean activeVolumesInSession = false;
		private int sessionState = SESSION_STATE_UNKNOWN;
		
		private VolumeMemberInformation[] volumeMembers = null;
		
		////////////////
		// CONSTRUCTOR
		
		/**
		 * Constructor passing the starting index of the session information
		 * @param sessionIndexIdentifier
		 */
		private SessionInformation(final int sessionIndexIdentifier) 
		{
			super();
			
			this.sessionIndexIdentifier = sessionIndexIdentifier;
			sessionID = getByteValue(sessionIndexIdentifier + BYTE_SESSION_ID, 1);
			// The bit marks that the session has no active volumes, so it is inverted;
			// sessionState keeps SESSION_STATE_UNKNOWN unless volumes are active.
			activeVolumesInSession = !checkBitValue(sessionIndexIdentifier + BYTE_SESSION_STATUS, BIT_NO_ACTIVE_VOLUMES_IN_SESSION);
			if (activeVolumesInSession)
				sessionState = getBitValue(sessionIndexIdentifier + BYTE_SESSION_STATUS, BIT_SESSION_STATE, 2);

			// The volume count is two bytes wide; a negative value is clamped to zero so the array
			// size stays valid.
			int numberOfVolumeMembers = getByteValue(sessionIndexIdentifier + BYTE_NUMBER_OF_VOLUMES_IN_SESSION, 2);
			if (numberOfVolumeMembers < 0)
				numberOfVolumeMembers = 0;
			// Volume offsets begin at the session's own base, and the volume field constants (from
			// 10 upward) already include the session header bytes.
			int volumeStartingIndex = sessionIndexIdentifier;

			volumeMembers = new VolumeMemberInformation[numberOfVolumeMembers];
			for (int i = 0; i < numberOfVolumeMembers; i++)
			{
				volumeMembers[i] = new VolumeMemberInformation(volumeStartingIndex);
				// The stride must match getTotalNumberOfBytes, or the next session's offset will
				// be wrong.
				if (!isMTformat)
					volumeStartingIndex += NUMBER_OF_VOLUME_BYTES;
				else
					volumeStartingIndex += NUMBER_OF_VOLUME_BYTES_MT_FORMAT;
			}
		}
		
		////////////////
		// DATA ACCESS METHODS
		
		public boolean isActiveVolumesInSession()
		{
			return activeVolumesInSession;
		}
		
		public int getSessionType()
		{
			return getByteValue(sessionIndexIdentifier + BYTE_SESSION_TYPE, 1);
		}
		
		public int getSessionID()
		{
			return sessionID;
		}
		
		public int getSessionState()
		{
			return sessionState;
		}
		
		/**
		 * This value drives where the next session starts, so it must use the same per-volume size
		 * as the constructor loop.
		 */
		public int getTotalNumberOfBytes()
		{
			if (!isMTformat)
				return NUMBER_OF_SESSION_BYTES + (volumeMembers.length * NUMBER_OF_VOLUME_BYTES);
			else
				return NUMBER_OF_SESSION_BYTES + (volumeMembers.length * NUMBER_OF_VOLUME_BYTES_MT_FORMAT);
		}
		
		/**
		 * Get the Volume Members in the session
		 * @return Array of VolumeMemberInformation objects
		 */
		public VolumeMemberInformation[] getVolumeMembers()
		{
			return this.volumeMembers;
		}

		/**
		 * Get the Volume Member for the lss and device
		 * @param lss
		 * @param cca
		 * @return Volume Member Information related to the lss and device combination
		 */
		public VolumeMemberInformation getVolumeMember(final int lss, final int cca)
		{
			// Returns the first member whose LSS and device bytes both match; if several match,
			// later ones are never returned.
			if (this.volumeMembers == null)
				return null;
			
			for (int i = 0; i < this.volumeMembers.length; i++)
				if (this.volumeMembers[i].getDeviceNumberLSS() == lss && this.volumeMembers[i].getDeviceNumberDevice() == cca)
					return this.volumeMembers[i];
			
			return null;
		}
	}

	////////////////////
	// COMPOSITE CLASS: VolumeMemberInformation
	
	/**
	 * Encapsulates the reported volume member information
	 */
	public class VolumeMemberInformation implements Serializable
	{
		/** The serialVersionUID */
		private static final long serialVersionUID = 1699818354400002L;
	
		////////////////
		// VARIABLES
		
		private int volumeIndexIdentifier = -1;
		
		private SecondaryVolumeInformation[] secondaryVolumes = null;
		
		////////////////
		// CONSTRUCTOR
		
		/**
		 * Constructor passing the starting index of the volume information
		 * @param volumeIndexIdentifier
		 */
		private VolumeMemberInformation(final int volumeIndexIdentifier)
		{
			super();
			
			this.volumeIndexIdentifier = volumeIndexIdentifier;
			// Secondary volumes exist only in the multi-target format; otherwise secondaryVolumes
			// stays null.
			if (isMTformat)
			{
				// Each secondary entry is 2 bytes (LSS, then device), starting at offset 26. For
				// example, 3 relationships occupy bytes 26 to 31 of the volume entry.
				int secondaryVolumeStartingIndex = volumeIndexIdentifier + BYTE_SECONDARY_VOLUME_ID;
				int numSecondaryVolumes = getNumberRelationshipsReportedForPrimaryVolume();
				secondaryVolumes = new SecondaryVolumeInformation[numSecondaryVolumes];
				for (int i = 0; i < numSecondaryVolumes; i++)
				{
					secondaryVolumes[i] = new SecondaryVolumeInformation(secondaryVolumeStartingIndex);
					secondaryVolumeStartingIndex += NUMBER_SECONDARY_VOLUME_BYTES;
				}
			}
		}
		
		////////////////
		// DATA ACCESS METHODS
		
		public int getDeviceNumberLSS()
		{
			return getByteValue(volumeIndexIdentifier + BYTE_DEVICE_NUMBER_LSS, 1);
		}
		
		public int getDeviceNumberDevice()
		{
			return getByteValue(volumeIndexIdentifier + BYTE_DEVICE_NUMBER_DEVICE, 1);
		}
		
		public boolean isVolumeInXDCSession()
		{
			return checkBitValue(volumeIndexIdentifier + BYTE_VOLUME_STATUS, BIT_VOLUME_STATUS_VOLUME_IN_XDC);
		}
		
		public boolean isVolumeInCascadingAllowedState()
		{
			return checkBitValue(volumeIndexIdentifier + BYTE_VOLUME_STATUS, BIT_VOLUME_STATUS_CASCADING_ALLOWED_STATE);
		}
		
		public boolean isVolumeInJoinPendingState()
		{
			return checkBitValue(volumeIndexIdentifier + BYTE_VOLUME_STATUS, BIT_VOLUME_STATUS_XDC_JOIN_PENDING);
		}
		
		public boolean isVolumeInRemovePendingState()
		{
			return checkBitValue(volumeIndexIdentifier + BYTE_VOLUME_STATUS, BIT_VOLUME_STATUS_XDC_REMOVE_PENDING);
		}
		
		public boolean isPPRCInFirstPassOfInitialCopy()
		{
			return checkBitValue(volumeIndexIdentifier + BYTE_VOLUME_STATUS, BIT_PPRC_IN_FIRST_PASS_OF_INITIAL_COPY);
		}
		
		public boolean isVolumeCausingAsyncStartIncrementFailures()
		{
			return checkBitValue(volumeIndexIdentifier + BYTE_PRIMARY_VOLUME_STATUS, BIT_ASYNC_START_INCREMENT_FAILURES);
		}
		
		public int getPrimaryVolumeState()
		{
			return getBitValue(volumeIndexIdentifier + BYTE_PRIMARY_VOLUME_STATUS, BIT_PRIMARY_VOLUME_STATE, 2);
		}
		
		public int getSecondaryVolumeState()
		{
			// This reads the same bit position as the primary state, but from the secondary status
			// byte.
			return getBitValue(volumeIndexIdentifier + BYTE_SECONDARY_VOLUME_STATUS, BIT_PRIMARY_VOLUME_STATE, 2);
		}
		
		public boolean isMultiTargetFormat()
		{
			return QueryXDCSessionsAndDevicesResult.this.isMTformat;
		}

		public int getNumberRelationshipsReportedForPrimaryVolume()
		{
			return getByteValue(volumeIndexIdentifier + BYTE_NUMBER_RELATIONSHIPS_FOR_PRIMARY, 1);
		}

		public long getSecondaryCUSequenceNumber()
		{
			// The read starts 2 bytes into the sequence number field and takes 8 bytes, so it
			// covers offsets 18 through 25, just before the secondary volume entries.
			return getByteLongValue(volumeIndexIdentifier + BYTE_SECONDARY_CU_SEQUENCE_NUMBER + 2, 8);
		}

		public SecondaryVolumeInformation[] getSecondaryVolumes()
		{
			return secondaryVolumes;
		}
	}

	////////////////////
	// COMPOSITE CLASS: SecondaryVolumeInformation
	
	/**
	 * Encapsulates the reported secondary volume information
	 */
	public class SecondaryVolumeInformation implements Serializable
	{
		/** The serialVersionUID */
		private static final long serialVersionUID = 1699818354400002L;
	
		////////////////
		// VARIABLES
		
		private int volumeIndexIdentifier = -1;
		
		////////////////
		// CONSTRUCTOR
		
		/**
		 * Constructor passing the starting index of the volume information
		 * @param volumeIndexIdentifier
		 */
		private SecondaryVolumeInformation(final int volumeIndexIdentifier)
		{
			super();
			
			this.volumeIndexIdentifier = volumeIndexIdentifier;
		}
		
		////////////////
		// DATA ACCESS METHODS
		
		public int getDeviceNumberLSS()
		{
			return getByteValue(volumeIndexIdentifier, 1);
		}
		public int getDeviceNumberDevice()
		{
			return getByteValue(volumeIndexIdentifier + 1, 1);
		}
	}
}
