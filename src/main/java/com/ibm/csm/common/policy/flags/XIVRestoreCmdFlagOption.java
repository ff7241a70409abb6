/*
 * Provides one shared command flag option instance, built privately from its name passed twice and
 * an empty int array.
 */
package com.ibm.csm.common.policy.flags;

public class XIVRestoreCmdFlagOption extends CmdFlagOption {

	private static final long serialVersionUID = 1L;
	public static final String optionName = "XIV Restore Snap Group Name";
	public static final XIVRestoreCmdFlagOption option = new XIVRestoreCmdFlagOption();

	private XIVRestoreCmdFlagOption()
	{
		super(optionName, new int[] {}, optionName);
	}
}
