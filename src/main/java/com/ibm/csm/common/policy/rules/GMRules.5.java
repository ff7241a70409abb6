package com.ibm.csm.common.policy.rules;

import com.ibm.csm.common.policy.CopyRules;
import com.ibm.csm.common.policy.CopyRulesFormationException;
import com.ibm.csm.common.policy.ForceStateMgrUpdateAction;
import com.ibm.csm.common.policy.Operation;
import com.ibm.csm.common.policy.flags.CmdFlags;
import com.ibm.csm.common.policy.flags.ContinuousCmdOption;
import com.ibm.csm.common.policy.lib.SessionSteps;

public class GMRules extends CopyRules {

	
	
	/**
	 * The direction is set before start, and GC-only mode is enabled only after the start step.
	 */
	private Operation createStartGCtoBunker(String name, String gcSeq, int direction) throws CopyRulesFormationException
	{
		Operation startgc_op = new Operation(name); // start GC to Bunker
		startgc_op.addStep(SessionSteps.changeSeqDirStep("INIT", gcSeq, direction));
		startgc_op.addStep(SessionSteps.multiActionStep("Issue Start", 
			SessionSteps.runCmdAction("start", gcSeq, flagsGCStart()), new ForceStateMgrUpdateAction()));
		startgc_op.addStep(SessionSteps.enableSeqGCOnlyMode("Enable GC Only mode", gcSeq));
		return startgc_op;				
	}
	
	
	public Operation createRecoverGMwithBunkerOp(String name, String gmSequence, int newGMDir,
			   String gcSequence, int newGCDir, String newProdRole, boolean keepState,
			   String completionState, String cascSeq, int cascSeqDir) 
			throws CopyRulesFormationException
	{				
		Operation operation = new Operation(name);
		// When keepState is true no completion transition is added, and completionState has no
		// effect.
		if (!keepState)
			operation.addStateTransition("complete", completionState);
		
		
		// Recover is issued first, then the error check, then both direction updates, all in one
		// step, so directions change only after recover has been issued.
		operation.addStep(SessionSteps.multiActionStep("INIT", 
				SessionSteps.runCmdAction("recover", gmSequence, ContinuousCmdOption.getCmdFlagsWithNoOptions()),
				SessionSteps.stopRunningOpIfAnErrorHasOccurred(),
				SessionSteps.setSeqDir(gmSequence, newGMDir),
				SessionSteps.setSeqDir(gcSequence, newGCDir) ));
		// The cascaded leg's direction is changed before the start step below, so the restart runs
		// with the new direction.
		operation.addStep(SessionSteps.changeSeqDirStep("Change sequence direction for cascaded leg "+cascSeq, cascSeq, cascSeqDir));
		
		operation.addStep(SessionSteps.multiActionStep("restart replication to bunker site", 
				SessionSteps.runCmdAction("start", cascSeq, flagsGCStart()), new ForceStateMgrUpdateAction()));
		// The production role changes only after this polling step on the cascaded sequence that
		// was just restarted.
		operation.addStep(SessionSteps.multiActionStep("Check OOS for bunker seq " + cascSeq, SessionSteps.createThread(
				 "com.ibm.csm.server.session.policy.actions.OOSDrainedPolling").on(cascSeq), 
				new ForceStateMgrUpdateAction()));
		operation.addStep(SessionSteps.changeProdRoleStep("Production Role Change", newProdRole));	
		return operation;
	}
	
	
	public Operation createRecoverGCGMwithBunkerOp(String name, String gmSequence, int newGMDir,
			   String gcSequence, int newGCDir, String newProdRole, boolean keepState,
			   String completionState, String cascSeq, int cascSeqDir)
		throws CopyRulesFormationException
	{				
		Operation operation = new Operation(name);
		if (!keepState)
			operation.addStateTransition("complete", completionState);
		
		
		// Unlike the GM variant, recover runs on the GC sequence, and only its direction is
		// updated here.
		operation.addStep(SessionSteps.multiActionStep("INIT", 
				SessionSteps.runCmdAction("recover", gcSequence, ContinuousCmdOption.getCmdFlagsWithNoOptions()),
				SessionSteps.stopRunningOpIfAnErrorHasOccurred(),
				SessionSteps.setSeqDir(gcSequence, newGCDir) ));
		operation.addStep(SessionSteps.changeSeqDirStep("Change sequence direction for cascaded leg "+cascSeq, cascSeq, cascSeqDir));
		
		
		operation.addStep(SessionSteps.multiActionStep("restart replication to bunker site", 
				SessionSteps.runCmdAction("start", cascSeq, flagsGCStart()), new ForceStateMgrUpdateAction()));
		operation.addStep(SessionSteps.multiActionStep("Check OOS for bunker seq " + cascSeq, SessionSteps.createThread(
				 "com.ibm.csm.server.session.policy.actions.OOSDrainedPolling").on(cascSeq), 
				new ForceStateMgrUpdateAction()));
		operation.addStep(SessionSteps.changeProdRoleStep("Production Role Change", newProdRole));	
		return operation;
	}

	
	/**
	 * Every start toward the bunker uses this same option set, built fresh on each call.
	 */
	private static CmdFlags flagsGCStart()
	{
		return new CmdFlags(ContinuousCmdOption.FULL_COPY,
							ContinuousCmdOption.ASYNCHRONOUS,
							ContinuousCmdOption.REESTABLISH_ALL_PATHS,
							ContinuousCmdOption.EXTENDED_DISTANCE);
	}
}
