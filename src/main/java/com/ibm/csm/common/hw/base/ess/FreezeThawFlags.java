/*
 * Holds a freeze (1) or thaw (2) command and its options through CopyTypeFlags; the no-argument
 * constructor gives a freeze with no options.
 */
package com.ibm.csm.common.hw.base.ess;

import com.ibm.csm.common.hw.base.CopyTypeFlags;

public final class FreezeThawFlags extends CopyTypeFlags {
	
	private static final long serialVersionUID = 133734589624500001L;
	public static final int COMMAND_FREEZE = 1;
	public static final int COMMAND_THAW = 2;
	
	public FreezeThawFlags() {
		super(COMMAND_FREEZE, new int[0]);
	}
	
	public FreezeThawFlags(int command) {
		super(command);
	}
	
	public FreezeThawFlags(int command, int[] options) {
		super(command, options);
	}

}
