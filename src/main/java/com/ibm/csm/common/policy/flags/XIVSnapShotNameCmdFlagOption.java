/*
 * Holds the single shared command flag option instance, built from the option name, given twice,
 * and an empty int array.
 */
package com.ibm.csm.common.policy.flags;

public class XIVSnapShotNameCmdFlagOption extends CmdFlagOption {

	private static final long serialVersionUID = 1L;
	public static final String optionName = "XIV Snap Shot Name";
	public static final XIVSnapShotNameCmdFlagOption option = new XIVSnapShotNameCmdFlagOption();

	private XIVSnapShotNameCmdFlagOption()
	{
		super(optionName, new int[] {}, optionName);
	}
}
