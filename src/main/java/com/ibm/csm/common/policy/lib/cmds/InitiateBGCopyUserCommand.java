/*
 * Defines the background-copy user command, which pairs a fixed display name with the target
 * operation's name and a step behaviour that defaults to INIT.
 */
package com.ibm.csm.common.policy.lib.cmds;

import com.ibm.csm.common.policy.Operation;
import com.ibm.csm.common.policy.UserCommand;

public class InitiateBGCopyUserCommand extends UserCommand {

	private static final long serialVersionUID = 1L;
	public static final String COMMAND_NAME = "Initiate Background Copy";

	public InitiateBGCopyUserCommand(Operation operation) {
		this(operation, "INIT");
	}
	
	public InitiateBGCopyUserCommand(Operation operation, String initStepBehavior) {
		// The operation's name is read here, so a null operation fails at construction.
		super(COMMAND_NAME, operation.getName(), initStepBehavior);
	}

	@Override
	public int[] getCmdChecks() {
		return new int[]{2};
	}
}
