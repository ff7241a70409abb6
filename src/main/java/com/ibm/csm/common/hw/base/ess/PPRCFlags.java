/*
 * Holds one PPRC copy command for the CopyTypeFlags base: a PPRC_COMMAND value is passed as the
 * command and PPRC_MODE values go in the options array. Every constructor only forwards to the
 * superclass, and the no-argument one builds an establish-pair command with no modes.
 */
package com.ibm.csm.common.hw.base.ess;

import com.ibm.csm.common.hw.base.CopyTypeFlags;

public final class PPRCFlags extends CopyTypeFlags
{
	private static final long serialVersionUID = 13354177854100001L;

	/**
	 * Command values run from 0x1 to 0x8 in order and are picked through the command argument of
	 * the constructors.
	 */
	public static final int PPRC_COMMAND_ESTABLISH_PAIR = 0x1;
	public static final int PPRC_COMMAND_RESYNC_PAIR = 0x2;
	public static final int PPRC_COMMAND_DELETE_PAIR = 0x3;
	public static final int PPRC_COMMAND_SUSPEND_PAIR = 0x4;
	public static final int PPRC_COMMAND_FREEZE_CGROUP = 0x5;
	public static final int PPRC_COMMAND_THAW_CGROUP = 0x6;
	public static final int PPRC_COMMAND_RESET_TO_ASYNC = 0x7;
	public static final int PPRC_COMMAND_RESET_TO_SYNC = 0x8;
	
	/**
	 * Several mode numbers equal command numbers (0x7 is both PPRC_MODE_FULL_COPY and
	 * PPRC_COMMAND_RESET_TO_ASYNC, 0x8 is both RESYNC values), so a number has a meaning only
	 * together with the slot it is passed in.
	 */
	public static final int PPRC_MODE_FULL_COPY = 0x7;
	public static final int PPRC_MODE_NO_COPY = 0x6;
	public static final int PPRC_MODE_RESYNC = 0x8;
	public static final int PPRC_MODE_CRITICAL = 0x4;
	public static final int PPRC_MODE_ONLINE_SEC = 0x64;
	public static final int PPRC_MODE_RESET_SECONDARY_RESERVE = 0x2;
	public static final int PPRC_MODE_ISSUE_SEC = 0x1;
	public static final int PPRC_MODE_EXTENDED_DISTANCE = 0x20;
	public static final int PPRC_MODE_SUS_AFTER_EST = 0x24;
	public static final int PPRC_MODE_FAILOVER = 0x29;
	public static final int PPRC_MODE_FAILBACK = 0x2A;
	public static final int PPRC_MODE_CASCADE = 0x2B;
	public static final int PPRC_MODE_ASYNC = 0x391;
	
	public static final int PPRC_MODE_SECONDARY_READ_DISABLED    = 0x0028;
	public static final int PPRC_MODE_PERFORM_DEVICE_MNGEMNT     = 0x0022;
	public static final int PPRC_MODE_ENABLE_SEC_SPACE_EFF_VOL   = 0x0025;
	public static final int PPRC_MODE_START_INC_RESYNC_W_INIT	 = 0x002C;
	public static final int PPRC_MODE_START_INC_RESYNC_NO_INIT	 = 0x002D;
	public static final int PPRC_MODE_EST_INCREMENTAL_RESYNC 	 = 0x002E;
	public static final int PPRC_MODE_OVERRIDE_INC_RESYNC_SOVC	 = 0x002F;
	public static final int PPRC_MODE_BYPASS_MM_CHECK = 0x0A;
	public static final int PPRC_MODE_FAILOVER_SGC_PREPARE_INCREMENTAL_RECOVERY = 0x0030;

	
	/**
	 * Default constructor for a default establish pair command
	 */
	public PPRCFlags( )
	{
		// Passes an explicit empty array, so the default command carries no modes.
		super( PPRC_COMMAND_ESTABLISH_PAIR, new int[] {} );
	}

	/**
	 * Convenience constructor where no options are specified other than the command value
	 * 
	 * @param command
	 *        class command value
	 */
	public PPRCFlags( int command )
	{
		// Options are left to whatever the one-argument CopyTypeFlags constructor sets.
		super( command );
	}

	/**
	 * Create a class flag object given the command and its options
	 * 
	 * @param command
	 *        class command value
	 * @param options
	 *        class option values
	 */
	public PPRCFlags( int command, int[] options )
	{
		// The options array is handed on as given, with no check here on its contents.
		super( command, options );
	}
	
}
