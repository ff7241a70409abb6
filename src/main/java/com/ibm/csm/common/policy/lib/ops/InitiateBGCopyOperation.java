/*
 * Builds an operation named INIT_BG_OP with a single INIT step that sends one terminate command to
 * the given sequence, flagged to initiate a background copy. It fills the inherited steps and
 * actions lists directly instead of going through addStep or the SessionSteps helpers.
 */
package com.ibm.csm.common.policy.lib.ops;

import com.ibm.csm.common.policy.CommandAction;
import com.ibm.csm.common.policy.Operation;
import com.ibm.csm.common.policy.Step;
import com.ibm.csm.common.policy.flags.CmdFlags;
import com.ibm.csm.common.policy.flags.ESSFCTerminateCmdOption;

/**
 * Issues a background copy against an ESS-FC FlashCopy session by sending
 * a terminate command with the initiate-background-copy option.
 */
public class InitiateBGCopyOperation extends Operation {

	private static final long serialVersionUID = 1L;
	private static final String OPERATION_NAME = "INIT_BG_OP";
	private static final String TERMINATE_HWCMD = "terminate";

	public InitiateBGCopyOperation(String sequenceName) {
		super(OPERATION_NAME);
	
		// Uses the same INIT step name as the other operations in this package.
		Step initStep = new Step("INIT");
		
		CmdFlags flags = new CmdFlags(ESSFCTerminateCmdOption.INITIATE_BACKGROUND_COPY);
		
		CommandAction commandAction = new CommandAction(TERMINATE_HWCMD, sequenceName, flags);
		initStep.actions.add(commandAction);
		
		this.steps.add(initStep);
	}
}
