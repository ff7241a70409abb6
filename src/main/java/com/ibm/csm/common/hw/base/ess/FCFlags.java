/*
 * Carries a command code (establish or withdraw) and an integer option list through CopyTypeFlags,
 * plus a sequence number and a release-space switch. The mode and option constants are values
 * placed in that list. Several share a value (11, 0xC5, 26 and 0x18 each appear more than once),
 * so the meaning of a value depends on the command it travels with.
 */
package com.ibm.csm.common.hw.base.ess;

import com.ibm.csm.common.hw.base.CopyTypeFlags;

public class FCFlags extends CopyTypeFlags {

	private static final long serialVersionUID = 1654381687400001L;
	
	/**
	 * Defaults to 0 until setSequenceNumber is called.
	 */
	private int sequenceNumber=0;
	  
	public static final int FC_COMMAND_ESTABLISH = 1;
	public static final int FC_COMMAND_WITHDRAW = 2;
	
	/**
	 * Starts true, so release of space is requested unless it is turned off.
	 */
	private boolean releaseSpace = true;
	
	public static final int FC_MODE_NOCOPY = 20;
	public static final int FC_MODE_NO_ONLINE_TGT = 21;
	public static final int FC_MODE_ACCEL_DESTAGE = 0x11;
	
	public static final int FC_MODE_PERSISTENT_FC = 25;
		
	public static final int FC_MODE_PRESERVE_MIRROR_NO = 0xD0;
	public static final int FC_MODE_PRESERVE_MIRROR_PREFERRED = 0xD1;
	public static final int FC_MODE_PRESERVE_MIRROR_REQUIRED = 0xD2;
	
	public static final int FC_OPTION_RESET_PERSISTENT_FC = 0x07;
	
	public static final int FC_MODE_FREEZE = 10;
	public static final int FC_MODE_RESTART = 11;
	
	public static final int FC_MODE_INCR_FC_INHIBIT_WRITES_TO_TARGET = 0x18;
	public static final int FC_MODE_ISSUE_TO_TARGET = 0x02;
	public static final int FC_MODE_START_CHANGE_RECORDING = 0x17;
	public static final int FC_MODE_START_CHANGE_RECORDING_TYPE2 = 0xCA;
	public static final int FC_MODE_CONT_ESTABLISHED_CHNG_RECORDING = 0xCB;
	public static final int FC_MODE_STOP_CHANGE_RECORDING = 0x04;
	public static final int FC_MODE_INITIATE_BACKGROUND_COPY = 0x05;
	public static final int FC_MODE_COMMIT = 27;
	public static final int FC_MODE_REVERT = 26;
	public static final int FC_MODE_REVERTIBLE = 0xC2;
	
	/**
	 * Same value as FC_MODE_REVERT, so the two cannot be told apart in an option list.
	 */
	public static final int FC_MODE_ALLOW_PPRC_PRIMARY = FC_MODE_REVERT;
	public static final int FC_MODE_INHIBIT_SOURCE_WRITES = 0xC3;
	public static final int FC_MODE_INHIBIT_TARGET_WRITES = FC_MODE_INCR_FC_INHIBIT_WRITES_TO_TARGET;
	public static final int FC_MODE_RESTORE_FUNCTION = 0x1C;
	
	public static final int FC_MODE_FAST_REVERSE_RESTORE = 0xC5;
	public static final int FC_MODE_PERMIT_SPACE_EFFICIENT_TARGET = 0xC6;
	public static final int FC_MODE_FAIL_FC_SPACE_EFF_OUT_OF_SPACE = 0xC7;
	public static final int FC_MODE_RESET_TARGET_RESERVE = 0xC9;
	
	public static final int FC_MODE_SAFEGUARD_ESTABLISH = 15;
	/**
	 * FC_MODE_RESTART, this value and FC_MODE_SCG_RESERVATION are all 11.
	 */
	public static final int FC_MODE_SAFEGUARD_WITHDRAW = 11;
	
	public static final int FC_MODE_SCG_RESERVATION = 11;
	/**
	 * These three values are above 0xFF, unlike the other mode values.
	 */
	public static final int FC_MODE_REMOVE_RESERVATION = 0x0101;
	public static final int FC_MODE_REMOVE_CONSISTENCY_GROUP = 0x0102;
	public static final int FC_MODE_INVALIDATE = 0x0103;
	
	/**
	 * Equal to FC_MODE_FAST_REVERSE_RESTORE.
	 */
	public static final int FC_RELEASE_SPACE_ON_WITHDRAW = 0xC5;
		
	/**
	 * Default is an establish command with an empty option array.
	 */
	public FCFlags() {
		super(FC_COMMAND_ESTABLISH, new int[0]);
	}
	
	public FCFlags(int command) {
		super(command);
	}
	
	public FCFlags(int command, int[] options) {
		super(command, options);
	}
	
 	public int getSequenceNumber() {
		return sequenceNumber;
	}

	public void setSequenceNumber(int sequenceNumber) {
		this.sequenceNumber = sequenceNumber;
	}
    
 	public boolean isReleaseSpace() {
		return releaseSpace;
	}

	public void setReleaseSpace(boolean releaseSpace) {
		this.releaseSpace = releaseSpace;
	}
  
}
