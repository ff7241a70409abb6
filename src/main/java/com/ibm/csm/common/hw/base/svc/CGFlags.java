package com.ibm.csm.common.hw.base.svc;

import com.ibm.csm.common.hw.base.CopyTypeFlags;

/**
 * Bitmask that indicates how to create and use consistency group.
 *
 */
public abstract class CGFlags extends CopyTypeFlags {
	/** Create new consistency group. */
	public static final int COMMAND_CREATE_CG = 100;

	/** Delete consistency group. */
	public static final int COMMAND_DELETE_CG = 101;


	/** Force deletion of the CG, even if it is not empty. */
	public static final int OPTION_FORCE_DELETE_CG = 502;
	

	/** Add a pair to the CG. */
	public static final int COMMAND_ADD_PAIR = 0;
	/** Remove a pair from the CG. */
	public static final int COMMAND_REMOVE_PAIR = 1;
	/** Detach all the pairs from the CG. */
	public static final int COMMAND_DETACH_ALL_PAIRS = 2;

	
	/** Query the CG. */
	public static final int COMMAND_QUERY_CG = -2;

	
	/**
	 * Issue this copy service command on the secondary if not running on the primary..
	 */
	public static final int OPTION_ISSUE_SECONDARY = 507;

	/**
	 * Force this copy service command.
	 */
	public static final int OPTION_FORCE_COMMAND = 508;

	/**
	 * Do not issue secondary.
	 */
	public static final int OPTION_DO_NOT_ISSUE_SECONDARY = 509;

	/**
	 *	Do not issue primary.
	 */
	public static final int OPTION_DO_NOT_ISSUE_PRIMARY = 510;


	/**
	 * The command is one of the COMMAND_ values, such as COMMAND_CREATE_CG or COMMAND_QUERY_CG.
	 */
	public CGFlags(int command) {
		super(command);
	}

	/**
	 * The options are OPTION_ values; some share numbers with options of sibling classes, so their
	 * meaning depends on the flags class.
	 */
	public CGFlags(int command, int[] options) {
		super(command, options);
	}
}
