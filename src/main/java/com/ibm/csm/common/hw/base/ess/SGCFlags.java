package com.ibm.csm.common.hw.base.ess;

import com.ibm.csm.common.hw.base.CopyTypeFlags;

/**
 * A session global command (SGC) flag class. This class will hold flags related to checkin and
 * recovery commands.
 */
public final class SGCFlags extends CopyTypeFlags
{
	private static final long serialVersionUID = 1654381687400001L;

	/* session global commands */
	public static final int SGC_CHECKIN = 0x1;
	public static final int SGC_RECOVERY = 0x2;
	
	/* remote command options */
	public static final int SGC_MODE_REMOTE_CMD = 0x09;
	/**
	 * The recover background copy option, 0x12, has the same value as the checkin bitmap valid
	 * option, so what an option means depends on the command it is sent with.
	 */
	public static final int SGC_RECOVER_BACKGROUND_COPY = 0x12;
	public static final int SGC_RECOVER_PERSISTENT = 0x16;
	public static final int SGC_RECOVER_SOURCE_WRITE_INHIBIT = 0x17;
	public static final int SGC_RECOVER_TARGET_WRITE_INHIBIT = 0x18;
	public static final int SGC_RECOVER_RELEASE_RECOVERY_SPACE = 0x19;
	
	/* global commands option values */
	public static final int SGC_CHECKIN_BITMAP_VALID = 0x12;
	public static final int SGC_PUBLIC_KEY_VALID = 0x13;
	public static final int SGC_DIGITAL_SIGNATURE_VALID = 0x14;
	public static final int SGC_TRACK_EXTENT_LIST_VALID = 0x15;
	
	/* pre/post recovery options */
	public static final int SGC_RECOVER_TO_RECOVERY_VOL = 0x39;
	public static final int SGC_RESTORE_TO_PROD_VOL = 0x3A;
	public static final int SGC_REVERT_THE_PROD_VOL = 0x3B;
	public static final int SGC_REMOVE_RECOVERY_RELATIONSHIP = 0x3C;
	public static final int SGC_INCREMENTAL_RECOVERY = 0x3D;
	public static final int SGC_BACKUP_NO_FREEZE = 0x50;


	/**
	 * Default constructor for a default checkin command
	 */
	public SGCFlags( )
	{
		// The default is a checkin command with no options.
		super( SGC_CHECKIN, new int[] {} );
	}

	/**
	 * Convenience constructor where no options are specified other than the command value
	 * 
	 * @param command
	 *        class command value
	 */
	public SGCFlags( int command )
	{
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
	public SGCFlags( int command, int[] options )
	{
		super( command, options );
	}
}
