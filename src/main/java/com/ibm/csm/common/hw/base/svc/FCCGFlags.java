package com.ibm.csm.common.hw.base.svc;

/**
 * A <code>FCCGFlags</code> object is used to indicate how
 * to create and use a consistency group for the IBM TotalStorage
 * SVC FlashCopy copy service.
 *
 */
public final class FCCGFlags 
extends CGFlags {

	/**
	 * A fixed serial id keeps serialized flag objects readable as long as the class stays
	 * compatible.
	 */
	private static final long serialVersionUID = 19042576544550001L;

	/** Create FC targets for all pairs in CG. */
	public static final int COMMAND_PREPARE_ALL = 6;
	/** Provide independent targets for all pairs in CG. */
	public static final int COMMAND_STOP_ALL = 32769;			// '32768 + 1'
	/** Make the targets for all pairs in CG appear to hosts as primary. */
	public static final int COMMAND_RESYNC_ALL = 4;
	/**
	 * Approve the restore of the targets for all point-in-time copy 
	 * relationships in a consistency group to the source disks. 
	 * 
	 * You must have FlashCopy mappings in a consistency group 
	 * with multiple relationships for this option to work. 
	 * 
	 * If you have single relationship consistency groups, then 
	 * you must use the FlashCopy start -restore option.
	 */
	public static final int OPTION_RESTORE_COMMAND = 0x001C;	// '28'
	
	/**
	 * Override reported the state of the VDisks in the consistency 
	 * group and use the State which you issue on the command.
	 */
	public static final int OPTION_FORCE_COMMAND = 503;


	// ********************************************************************
	// *** Constructors 
	// ********************************************************************
	
	/**
	 * Full constructor.
	 * @param command Copy service command.
	 * @param options Array of IBM TotalStorage FlashCopy service options set on.
	 */
	public FCCGFlags(int command, int[] options) {
		super(command, options);
	}

	/**
	 * Partial constructor, passing one flag value.
	 * @param command Copy service command, which can have values COMMAND_CREATE_CG, and COMMAND_DELETE_CG
	 */
	public FCCGFlags(int command) {
		super(command);
	}

	/**
	 * Default constructor - is set to COMMAND_CREATE_CG.
	 */
	public FCCGFlags() {
		// Creating a consistency group is the default command.
		super(COMMAND_CREATE_CG);
	}
}
