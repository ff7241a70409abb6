package com.ibm.csm.common.hw.base.svc;

/**
 * A <code>FCFlags</code> object is used to indicate how
 * to create and use a pair for the IBM TotalStorage
 * SVC FlashCopy copy service.
 *
 */
public final class FCFlags 
extends SVCCopyTypeFlags {

	private static final long serialVersionUID = 16358168132100001L;
	/** Make FC targets. */
	public static final int COMMAND_CREATE = 101;

	/** Detach the pair. */
	public static final int COMMAND_DETACH = 2;

	/** Provide independent targets. */
	public static final int COMMAND_STOP = 32769;			// '32768 + 1'

	/** Make the targets appear to hosts as primary. */
	public static final int COMMAND_RESYNC = 4;
	/** Create FC target to be used with COMMAND_RESYNC. */
	public static final int COMMAND_PREPARE = 6;

	/** FC pair control command to modify pair's parameter settings. */
	public static final int COMMAND_MODIFY_COPYRATE = -1;
	/** String FC pair command parameter for background copy rate. */
	public static final String COPY_RATE = "CopyRate";
	
	/**
	 * Valid rates run from 0 to 150; -1 means the rate was not set.
	 */
	public static final int MIN_BACKGROUND_COPY_RATE =   0;
	public static final int MAX_BACKGROUND_COPY_RATE = 150;
	public static final int DEFAULT_BACKGROUND_COPY_RATE = -1;
	/**
	 * The rate starts at the -1 default, so isCopyRateValid returns false until a rate in range is
	 * set.
	 */
	private int backgroundCopyRate = DEFAULT_BACKGROUND_COPY_RATE;
	
	public static final String CLEAN_RATE = "CleanRate";
	public static final int MIN_CLEAN_RATE =   0;
	public static final int MAX_CLEAN_RATE = 150;
	public static final int DEFAULT_CLEAN_RATE = -1;
	private int cleanRate = DEFAULT_CLEAN_RATE;

    private boolean incremental = false;

    private boolean autodelete = false;

	// ********************************************************************
	// *** Constructors 
	// ********************************************************************
	
	/**
	 * Full constructor.
	 * @param command Copy service command, which can have values COMMAND_CREATE, COMMAND_DETACH, or COMMAND_RESYNC. It is set to the value passed as a parameter to the constructor.
	 * @param options Array of IBM TotalStorage FlashCopy service options set on.
	 */
	public FCFlags(int command, int[] options) {
		super(command, options);
	}

	/**
	 * Partial constructor, passing one flag value.
	 * @param command Copy service command, which can have values COMMAND_CREATE, COMMAND_DETACH, or COMMAND_RESYNC. It is set to the value passed as a parameter to the constructor.
	 */
	public FCFlags(int command) {
		super(command);
	}

	/**
	 * Default constructor - is set to COMMAND_CREATE.
	 */
	public FCFlags() {
		super(COMMAND_CREATE);
	}

	// ********************************************************************
	// *** Background copy rate 
	// ********************************************************************

	/**
	 * The FC background copy rate
	 */
	public final int getBackgroundCopyRate() {
		return this.backgroundCopyRate;
	}
	/**
	 * Set the FC background copy value between MIN_BACKGROUND_COPY_RATE and MAX_BACKGROUND_COPY_RATE
	 * If value is out of range, the value is set to MIN_BACKGROUND_COPY_RATE or MAX_BACKGROUND_COPY_RATE accordingly
	 */
	public final void setBackgroundCopyRate(int copyRate) {
		// -1 is kept as the "not set" marker; any other negative becomes 0, for example -5 gives
		// 0.
		if (copyRate < 0 && copyRate != -1 ) {
			this.backgroundCopyRate = MIN_BACKGROUND_COPY_RATE;
		}
		else if ( copyRate > MAX_BACKGROUND_COPY_RATE ) {
			// Values above the maximum are capped, for example 200 gives 150.
			this.backgroundCopyRate = MAX_BACKGROUND_COPY_RATE;
		}
		else {
			this.backgroundCopyRate = copyRate;
		}
	}

	/**
	 * Returns false for any flags object that is not an FCFlags, and for the -1 default.
	 */
	public static final boolean isCopyRateValid(SVCCopyTypeFlags copyRateFlags) {
		if (!(copyRateFlags instanceof FCFlags))
            return false;
		int value = ((FCFlags)copyRateFlags).getBackgroundCopyRate();
		if (value >= MIN_BACKGROUND_COPY_RATE && value <= MAX_BACKGROUND_COPY_RATE)
			return true;
		else
			return false;
	}

	// ********************************************************************
	// *** Clean rate 
	// ********************************************************************

	/**
	 * The FC clean rate
	 */
	public final int getCleanRate() {
		return this.cleanRate;
	}
	/**
	 * Set the FC clean value between MIN_CLEAN_RATE and MAX_CLEAN_RATE
	 * If value is out of range, the value is set to MIN_CLEAN_RATE or MAX_CLEAN_RATE accordingly
	 */
	public final void setCleanRate(int value) {
		// This follows the same rule as the copy rate: -1 stays as "not set", other negatives
		// become 0 and values above 150 become 150.
		if (value < 0 && value != -1 ) {
			this.cleanRate = MIN_CLEAN_RATE;
		}
		else if ( value > MAX_CLEAN_RATE ) {
			this.cleanRate = MAX_CLEAN_RATE;
		}
		else {
			this.cleanRate = value;
		}
	}

	/**
	 * Returns false for any object that is not an FCFlags and for the -1 default, so only 0 to 150
	 * passes.
	 */
	public static final boolean isCleanRateValid(SVCCopyTypeFlags cleanRateFlags) {
		if ( ! (cleanRateFlags instanceof FCFlags) )
            return false;
		int value = ((FCFlags)cleanRateFlags).getCleanRate();
		if (value >= MIN_CLEAN_RATE && value <= MAX_CLEAN_RATE)
			return true;
		else
			return false;
	}

	// ********************************************************************
	// *** Incremental setting
	// ********************************************************************

	/**
	 * The FC background incremental flag
	 */
	public final void setIncremental(boolean incremental) {
		this.incremental = incremental;
	}
	/**
	 * Return if the FC background is set to incremental copy.
	 */
	public boolean isIncremental() {
		return incremental;
	}

	/**
	 * Return if the FC copy is set to autodelete mode
	 */
	public boolean isAutodelete() {
		return autodelete;
	}
	/**
	 * Set the FC copy autodelete mode
	 */
	public void setAutodelete(boolean autodelete) {
		this.autodelete = autodelete;
	}
}
