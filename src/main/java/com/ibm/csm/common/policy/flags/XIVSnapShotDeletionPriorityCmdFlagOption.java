/*
 * Provides one shared command flag option instance; the private constructor blocks others and
 * passes the name twice plus an empty int array.
 */
package com.ibm.csm.common.policy.flags;

public class XIVSnapShotDeletionPriorityCmdFlagOption extends CmdFlagOption {

	private static final long serialVersionUID = 1L;
	public static final String optionName = "XIV Snap Shot Deletion Priority";
	public static final XIVSnapShotDeletionPriorityCmdFlagOption option = new XIVSnapShotDeletionPriorityCmdFlagOption();

	private XIVSnapShotDeletionPriorityCmdFlagOption()
	{
		super(optionName, new int[] {}, optionName);
	}
}
