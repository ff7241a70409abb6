package com.ibm.csm.common.policy.rules;
import com.ibm.csm.common.policy.CopyRules;
import com.ibm.csm.common.policy.CopyRulesFormationException;
import com.ibm.csm.common.policy.DriverCommand;
import com.ibm.csm.common.policy.FailOverQueryAction;
import com.ibm.csm.common.policy.ForceStateMgrUpdateAction;
import com.ibm.csm.common.policy.Operation;
import com.ibm.csm.common.policy.StepBreakOnInfoAction;
import com.ibm.csm.common.policy.flags.CmdFlags;
import com.ibm.csm.common.policy.flags.ContinuousCmdOption;
import com.ibm.csm.common.policy.lib.SessionSteps;
import com.ibm.csm.common.policy.lib.ops.FreezeOperation;

public class MT_MM_MMRules extends CopyRules {


	/**
	 * Builds the operation that starts the sequence in GC. With isPartialSuspended true, no
	 * "complete" transition is added, so the session state is left as it is. The steps run in this
	 * order: set direction, optional terminate, production role, paths, failover, start, GC-only
	 * mode, failover query.
	 */
	public Operation createStartGCOperation(String op_name, String sequence, String sec_seq, String prod_role, int sequence_direction, boolean isPartialSuspended,
			String suspendState, String sequenceToTerminate) throws CopyRulesFormationException {
		
		Operation startgc_op = new Operation(op_name);
		
		/*
		 * What state to go to after operation is complete
		 */
		if (!isPartialSuspended)
			startgc_op.addStateTransition("complete", suspendState);
		
		startgc_op.addStep(SessionSteps.changeSeqDirStep("INIT", sequence, sequence_direction));		
		
		// The terminate step is added only for a non-null sequenceToTerminate. It runs before the
		// production role changes and before paths are built for sec_seq.
		if (sequenceToTerminate != null) {
			startgc_op.addStep(SessionSteps.singleCmdStep("Terminate Sequence " + sequenceToTerminate, "terminate",
					sequenceToTerminate, ContinuousCmdOption.getCmdFlagsWithNoOptions(), sequenceToTerminate));
		}
		
		/*
		 * Change Production Role:		
		 */
		if (removeModeFromProductionRole(prod_role).equals(prod_role)) {
			/*
			 * Production Role does not contain mode...change to prod_role
			 */
			startgc_op.addStep(SessionSteps.changeProdRoleStep("Change prod role " + prod_role, prod_role));
		} else {
			/*
			 * Production Role contains mode: the step name shows the role without the mode
			 */			
			startgc_op.addStep(SessionSteps.changeProdRoleStep("Change prod role " + removeModeFromProductionRole(prod_role) + " " + sequence + "ONLY", prod_role));
		}
		
		// Both path actions sit in one step, so forward and reverse paths are set up together.
		// SKIP_UNFENCE appears only here; the partial-suspended variant below builds the same
		// paths without it.
		startgc_op.addStep(SessionSteps.multiActionStep("Establish Paths",
                SessionSteps.runCmdAction("administerPath", sec_seq,
                                          new CmdFlags(ContinuousCmdOption.SKIP_UNFENCE, ContinuousCmdOption.REESTABLISH_ALL_PATHS, ContinuousCmdOption.PATHS_NO_CG)),
                SessionSteps.runCmdAction("administerPath", sec_seq,
                                          new CmdFlags(ContinuousCmdOption.SKIP_UNFENCE, ContinuousCmdOption.ESTABLISH_REVERSE_PATHS, ContinuousCmdOption.PATHS_NO_CG))));
		
		// Failover errors are ignored, so a sequence that has already failed over does not stop
		// the operation before the start is issued.
		startgc_op.addStep(SessionSteps.multiActionStep("Issue Failover to sequence " + sec_seq,
				SessionSteps.runCmdActionIgnoreErrors("failover", sec_seq, ContinuousCmdOption.getCmdFlagsWithNoOptions())));

		// These flags match flagsCGStart(). If one set is changed, change the other too, or the
		// start variants will drift apart.
		startgc_op.addStep(SessionSteps.singleCmdStep("Issue Start", "start", sequence,
				new CmdFlags(ContinuousCmdOption.FULL_COPY, ContinuousCmdOption.ASYNCHRONOUS, ContinuousCmdOption.REESTABLISH_ALL_PATHS, ContinuousCmdOption.EXTENDED_DISTANCE)));
		
		startgc_op.addStep(SessionSteps.enableSeqGCOnlyMode("Enable GC Only mode", sequence));
		
		/*
		 * Query failover check
		 */
		startgc_op.addStep(SessionSteps.multiActionStep("Query Failover Check", new FailOverQueryAction(sec_seq, sequence)));
		
		return startgc_op;
	}
	
	/*
	 * Restarts the GC sequence of the other leg from the partially suspended state,
	 * leaving the state of the MM sequence alone.
	 */
	private Operation createStartGCOperationOfOtherLegFromSuspendedOnlyState(String op_name, String sequence, String sec_seq, String prod_role, int sequence_direction)
		throws CopyRulesFormationException {
	
		// Always ends in "Suspended (Partial)", whatever the prior state. It takes no terminate
		// sequence, and the full prod_role is used in the step name without stripping.
		Operation startgc_op = new Operation(op_name);
		
		/*
		 * What state to go to after operation is complete
		 */
		startgc_op.addStateTransition("complete", "Suspended (Partial)");
		
		startgc_op.addStep(SessionSteps.changeSeqDirStep("INIT", sequence, sequence_direction));		
		
		/*
		 * Change Production Role:		
		 */
		startgc_op.addStep(SessionSteps.changeProdRoleStep("Change prod role " + prod_role, prod_role));
				
		startgc_op.addStep(SessionSteps.multiActionStep("Establish Paths",
                SessionSteps.runCmdAction("administerPath", sec_seq,
                                          new CmdFlags(ContinuousCmdOption.REESTABLISH_ALL_PATHS, ContinuousCmdOption.PATHS_NO_CG)),
                SessionSteps.runCmdAction("administerPath", sec_seq,
                                          new CmdFlags(ContinuousCmdOption.ESTABLISH_REVERSE_PATHS, ContinuousCmdOption.PATHS_NO_CG))));
		
		startgc_op.addStep(SessionSteps.multiActionStep("Issue Failover to sequence " + sec_seq,
				SessionSteps.runCmdActionIgnoreErrors("failover", sec_seq, ContinuousCmdOption.getCmdFlagsWithNoOptions())));

		startgc_op.addStep(SessionSteps.singleCmdStep("Issue Start", "start", sequence,
				new CmdFlags(ContinuousCmdOption.FULL_COPY, ContinuousCmdOption.ASYNCHRONOUS, ContinuousCmdOption.REESTABLISH_ALL_PATHS, ContinuousCmdOption.EXTENDED_DISTANCE)));
		
		startgc_op.addStep(SessionSteps.enableSeqGCOnlyMode("Enable GC Only mode", sequence));
		
		/*
		 * Query failover check
		 */
		startgc_op.addStep(SessionSteps.multiActionStep("Query Failover Check", new FailOverQueryAction(sec_seq, sequence)));
		
		return startgc_op;
	}
	
	/*
	 * This operation works for the case where one GC sequence is up but the other is still inactive.
	 */
	private Operation createStartGCOperationOtherLegStillInactive(String op_name, String sequence, String prod_role, int sequence_direction)
		throws CopyRulesFormationException {
	
		// Has no paths, failover or failover query steps, because the other leg is still inactive.
		// The operation ends in "Preparing".
		Operation startgc_op = new Operation(op_name);
		
		/*
		 * What state to go to after operation is complete
		 */
		startgc_op.addStateTransition("complete", "Preparing");
		
		startgc_op.addStep(SessionSteps.changeSeqDirStep("INIT", sequence, sequence_direction));		
		
		/*
		 * Change Production Role:		
		 */
		startgc_op.addStep(SessionSteps.changeProdRoleStep("Change prod role " + prod_role, prod_role));

		startgc_op.addStep(SessionSteps.singleCmdStep("Issue Start", "start", sequence, flagsCGStart()));
		
		startgc_op.addStep(SessionSteps.enableSeqGCOnlyMode("Enable GC Only mode", sequence));
		
		return startgc_op;
	}

	/**
	 * Builds a new CmdFlags on every call, so a caller can change the result without affecting
	 * other operations.
	 */
	private static CmdFlags flagsCGStart() {
		return new CmdFlags(ContinuousCmdOption.FULL_COPY, ContinuousCmdOption.ASYNCHRONOUS, ContinuousCmdOption.REESTABLISH_ALL_PATHS, ContinuousCmdOption.EXTENDED_DISTANCE);
	}

	/*
	 * Strips the mode suffix (starting at '*') from a production role
	 */
	private static String removeModeFromProductionRole(String prod_role) {
		// Example: "H1*X" becomes "H1", and "H1" without '*' comes back unchanged as the same
		// instance. A null role throws NullPointerException here, so callers must always pass a
		// role.
		int index = prod_role.indexOf("*");
		if (index < 0) return prod_role;
		return prod_role.substring(0, index);
	}

	private Operation createConvertToMMOperation(String op_name, String sequence, String prod_role, String suspendState, int sequence_direction) throws CopyRulesFormationException {
		// Same as the full form, but with no sequence to terminate.
		return createConvertToMMOperation(op_name, sequence, prod_role, suspendState, sequence_direction, null);
	}
	
	private Operation createConvertToMMOperation(String op_name, String sequence, String prod_role, String suspendState, int sequence_direction,
			String sequenceToTerminate) throws CopyRulesFormationException {
		/*
		 * Operation for converting from GC to MM
		 */
		Operation activeModeInitGCToMM = new Operation(op_name);
		
		/*
		 * What state to go to after operation is complete
		 */
		activeModeInitGCToMM.addStateTransition("complete", suspendState);
	
		activeModeInitGCToMM.addStep(SessionSteps.changeSeqDirStep("INIT", sequence, sequence_direction));
		
		if (sequenceToTerminate != null) {
			activeModeInitGCToMM.addStep(SessionSteps.singleCmdStep("Terminate Sequence " + sequenceToTerminate, "terminate",
					sequenceToTerminate, ContinuousCmdOption.getCmdFlagsWithNoOptions(), sequenceToTerminate));
		}
		
		// If the load test fails, the following action stops the running operation. The production
		// role change and the synchronous start are then never reached.
		activeModeInitGCToMM.addStep(SessionSteps.multiActionStep("Load test " + sequence, SessionSteps.runHyperswapAction("LOAD_TEST").on(sequence), 
				SessionSteps.stopRunningOpIfAnErrorHasOccurred()));
		
		/*
		 * Change the production role and start the sequence in MM
		 */
		activeModeInitGCToMM.addStep(SessionSteps.multiActionStep("Start sequence " + sequence, SessionSteps.changeProdRole(prod_role), SessionSteps.runCmdAction(
				"start", sequence, new CmdFlags(ContinuousCmdOption.FULL_COPY, ContinuousCmdOption.SYNCHRONOUS, ContinuousCmdOption.REESTABLISH_ALL_PATHS, ContinuousCmdOption.REESTABLISH_PAIRS))));
		
		// GC-only mode is turned off only after the start step has been issued.
		activeModeInitGCToMM.addStep(SessionSteps.disableSeqGCOnlyMode("Disable GC Only mode", sequence));
		
		/*
		 * Query failover check
		 */
		activeModeInitGCToMM.addStep(SessionSteps.multiActionStep("Query Failover Check", new FailOverQueryAction()));
		
		return activeModeInitGCToMM;
	}

	private Operation createConvertToGCOperation(String op_name, String sequence, int sequence_direction) throws CopyRulesFormationException {
		
		/*
		 * When we do this...we go from MM to GC.
		 */
		Operation activeModeInitMMToGC = new Operation(op_name);
		
		/*
		 * What state to go to after operation is complete
		 */
		activeModeInitMMToGC.addStateTransition("complete", "Preparing");
	
		activeModeInitMMToGC.addStep(SessionSteps.changeSeqDirStep("INIT", sequence, sequence_direction));
		
		/*
		 * Stop the sequence and restart it in GC
		 */
		activeModeInitMMToGC.addStep(SessionSteps.multiActionStep("Start sequence " + sequence, SessionSteps.runCmdAction("stop", sequence, ContinuousCmdOption.getCmdFlagsWithNoOptions()), SessionSteps.runCmdAction(
				"start", sequence, new CmdFlags(ContinuousCmdOption.ASYNCHRONOUS, ContinuousCmdOption.REESTABLISH_ALL_PATHS, ContinuousCmdOption.REESTABLISH_PAIRS, ContinuousCmdOption.EXTENDED_DISTANCE))));
		
		activeModeInitMMToGC.addStep(SessionSteps.enableSeqGCOnlyMode("Enable GC Only mode", sequence));
		
		/*
		 * Query failover check
		 */
		activeModeInitMMToGC.addStep(SessionSteps.multiActionStep("Query Failover Check", new FailOverQueryAction()));
		
		return activeModeInitMMToGC;
	}

	/**
	 * Unlike the overload above, this one sets no sequence direction and runs no failover query.
	 * The role change, stop and start all share the single INIT step.
	 */
	private Operation createConvertToGCOperation(String op_name, String sequence, String prod_role)
			throws CopyRulesFormationException {
		
		/*
		 * When we do this...we go from MM to GC.
		 */
		Operation activeModeInitMMToGC = new Operation(op_name);
		
		/*
		 * What state to go to after operation is complete
		 */
		activeModeInitMMToGC.addStateTransition("complete", "Preparing");
	
		activeModeInitMMToGC.addStep(SessionSteps.multiActionStep("INIT", SessionSteps.changeProdRole(prod_role), 
				SessionSteps.runCmdAction("stop", sequence, ContinuousCmdOption.getCmdFlagsWithNoOptions()), SessionSteps.runCmdAction(
				"start", sequence, new CmdFlags(ContinuousCmdOption.ASYNCHRONOUS, ContinuousCmdOption.REESTABLISH_ALL_PATHS, ContinuousCmdOption.REESTABLISH_PAIRS, ContinuousCmdOption.EXTENDED_DISTANCE))));
		
		activeModeInitMMToGC.addStep(SessionSteps.enableSeqGCOnlyMode("Enable GC Only mode", sequence));
		
		return activeModeInitMMToGC;
	}
	
	private Operation createFreezeOperation(String op_name, String sequence, boolean isPartialSuspended, String suspendState) throws CopyRulesFormationException {
		// A non-hyperswap freeze of a single leg.
		return createFreezeOperation(op_name, sequence, isPartialSuspended, suspendState, false);
	}

	private Operation createFreezeReleaseOperation(String op_name, String sequence, boolean isPartialSuspended, String suspendState) throws CopyRulesFormationException {
		/*
		 * Freeze release on a single leg of the multi-target session
		 */			
		FreezeOperation activeModeFreeze = FreezeOperation.multiTargetSingleLegFreezeReleaseOp(op_name, sequence);
		
		// The "complete" transition is added only for a partial suspend; otherwise the state set
		// by the freeze operation itself is kept.
		if (isPartialSuspended)
			activeModeFreeze.addStateTransition("complete", suspendState);
		
		return activeModeFreeze;
	}

	public Operation createWaitForOOSOp(String operationName, String sequence, String state) throws CopyRulesFormationException {
		return createWaitForOOSOp(operationName, sequence, state, null);
	}
	
	public Operation createWaitForOOSOp(String operationName, String sequence, String state, String prodRole) throws CopyRulesFormationException {
	/*
	 * Installing this thread poller waits for the OOS bitmap
	 * of the sequence to be drained.
	 */
	Operation susOnDrainOp = new Operation(operationName);
					
	// Define the state transition
	susOnDrainOp.addStateTransition("complete", state);
					
	// Define and add the step
	susOnDrainOp.addStep(SessionSteps.multiActionStep("INIT", SessionSteps.createThread("com.ibm.csm.server.session.policy.actions.OOSDrainedPolling").on(sequence),
					new ForceStateMgrUpdateAction()));

	// The role change is added only when prodRole is non-null, and it runs as a separate step
	// after the drain poll step.
	if (prodRole != null) {
		susOnDrainOp.addStep(SessionSteps.changeProdRoleStep("Change prod role " + prodRole, prodRole));
	}

	return susOnDrainOp;
	}
	
	/*
	 * Freezes and thaws the sequence, then checks consistency once the OOS bitmaps
	 * are drained, optionally against the consistency of a second sequence.
	 */
	public Operation createFreezeSite4ForConsistencyOp(String op_name, String sequence, String sequenceTwo, String state, String prod_role)
		throws CopyRulesFormationException {
			
		Operation activeModeStop = new Operation(op_name);
			
		/*
		 * What state to go to after operation is complete
		 */
		if (state != null)
			activeModeStop.addStateTransition("complete", state);
		
		CmdFlags flags = new CmdFlags(ContinuousCmdOption.CHECK_OOS_DRAINED_FOR_CONSISTENCY);
		// USE_SEQ_X_CONSISTENCY is set only when a second sequence is given. These flags go only
		// to the consistency check, not to the freeze or the thaw.
		if (sequenceTwo != null) flags.setOptionParameter(ContinuousCmdOption.USE_SEQ_X_CONSISTENCY, sequenceTwo); 
		// The order within the step is freeze, thaw, consistency check, then production role
		// change.
		activeModeStop.addStep(SessionSteps.multiActionStep("INIT", SessionSteps.runCmdActionAllAffectedDrivers(DriverCommand.FREEZE, sequence),
			SessionSteps.runCmdActionAllAffectedDrivers(DriverCommand.THAW, sequence),
			SessionSteps.runCmdActionAllAffectedDrivers(DriverCommand.CHECK_CONSISTENCY, sequence, flags),
			SessionSteps.changeProdRole(prod_role)));
		return activeModeStop;
	}
	
	private Operation createFreezeOperation(String op_name, String sequence, boolean isPartialSuspended, String suspendState, boolean isHyperswap) throws CopyRulesFormationException {
		/*
		 * Freeze steps in active mode
		 */
		FreezeOperation activeModeFreeze;
		// isHyperswap chooses the hyperswap freeze over the single-leg freeze. The transition rule
		// below is the same for both.
		if (isHyperswap) {
			activeModeFreeze = FreezeOperation.multiTargetHyperswapFreezeOp(op_name, sequence);
		} else {
			activeModeFreeze = FreezeOperation.multiTargetSingleLegFreezeOp(op_name, sequence);
		}
		
		if (isPartialSuspended)
			activeModeFreeze.addStateTransition("complete", suspendState);
		
		return activeModeFreeze;
	}

	private Operation createGoConsistentOperation(String op_name, String sec_seq) throws CopyRulesFormationException {
	
		/*
		 * Start the sequence with a bypass mm check and then wait for consistency
		 */
		Operation goConstOp1 = new Operation(op_name);
		
		// This transition is keyed on "success", not on the "complete" used by the other
		// operations.
		goConstOp1.addStateTransition("success", "Suspending");		
		
		// The start and the wait for consistency share one step, so GC-only mode is turned off
		// only after sec_seq is consistent.
		goConstOp1.addStep(SessionSteps.multiActionStep("INIT", 
				SessionSteps.runCmdAction("start", sec_seq, new CmdFlags(ContinuousCmdOption.SYNCHRONOUS, ContinuousCmdOption.REESTABLISH_ALL_PATHS, ContinuousCmdOption.REESTABLISH_PAIRS, ContinuousCmdOption.BYPASS_MM_CHECK, ContinuousCmdOption.DISABLE_HEARTBEAT)),
				SessionSteps.waitForConsistentOn(sec_seq)));
		
		goConstOp1.addStep(SessionSteps.disableSeqGCOnlyMode("Disable GC Only mode", sec_seq));

		return goConstOp1;

	}

	private Operation createGoConsistentOperationWithProdRole(String op_name, String sec_seq, String prod_role) throws CopyRulesFormationException {
		
		/*
		 * Go consistent will have a single step
		 */
		Operation goConstOp1 = new Operation(op_name);
		
		goConstOp1.addStateTransition("success", "Suspending");		
		
		// The full prod_role is applied before the start. After the wait and
		// StepBreakOnInfoAction, the role is set again with its mode removed, so reordering these
		// actions changes which role stays in effect.
		goConstOp1.addStep(SessionSteps.multiActionStep("INIT", 
				SessionSteps.changeProdRole(prod_role),
				SessionSteps.runCmdAction("start", sec_seq, new CmdFlags(ContinuousCmdOption.SYNCHRONOUS, ContinuousCmdOption.REESTABLISH_ALL_PATHS, ContinuousCmdOption.REESTABLISH_PAIRS, ContinuousCmdOption.BYPASS_MM_CHECK, ContinuousCmdOption.DISABLE_HEARTBEAT)),
				SessionSteps.waitForConsistentOn(sec_seq),
				new StepBreakOnInfoAction(),
				SessionSteps.changeProdRole(removeModeFromProductionRole(prod_role))));
		
		return goConstOp1;
	}

	private Operation createConvertBothSequencesToGCOperation(String operationName, String active_seq,
			int active_seq_dir, String sec_seq, int sec_seq_dir, String prod_role) throws CopyRulesFormationException {
		// Same as the full form, but with no sequence to terminate.
		return createConvertBothSequencesToGCOperation(operationName, active_seq, active_seq_dir, sec_seq, sec_seq_dir, prod_role, null);
	}

	private Operation createConvertBothSequencesToGCOperation(String op_name, String sequence, int sequence_direction, String sequenceTwo, int sequenceTwoDir, String prod_role, 
			String sequenceToTerminate) throws CopyRulesFormationException {
		
		/*
		 * When we do this...we go from MM to GC on both sequences.
		 */
		Operation activeModeInitMMToGC = new Operation(op_name);
		
		/*
		 * What state to go to after operation is complete
		 */
		activeModeInitMMToGC.addStateTransition("complete", "Preparing");
	
		// Paths are re-established for the first sequence only, with PATHS_NO_CG, before any
		// terminate runs.
		activeModeInitMMToGC.addStep(SessionSteps.multiActionStep("INIT", SessionSteps.runCmdAction("administerPath", sequence,
                new CmdFlags(ContinuousCmdOption.REESTABLISH_ALL_PATHS, ContinuousCmdOption.PATHS_NO_CG))));
		
		if (sequenceToTerminate != null) {
			activeModeInitMMToGC.addStep(SessionSteps.singleCmdStep("Terminate Sequence " + sequenceToTerminate, "terminate",
					sequenceToTerminate, ContinuousCmdOption.getCmdFlagsWithNoOptions(), sequenceToTerminate));
		}
		
		/*
		 * Change the production role, then stop the first sequence and restart it in GC
		 */
		activeModeInitMMToGC.addStep(SessionSteps.multiActionStep("Stop then restart", SessionSteps.changeProdRole(prod_role), SessionSteps.setSeqDir(sequence, sequence_direction), SessionSteps.runCmdAction("stop", sequence, 
				ContinuousCmdOption.getCmdFlagsWithNoOptions()), SessionSteps.runCmdAction(
				"start", sequence, new CmdFlags(ContinuousCmdOption.ASYNCHRONOUS, ContinuousCmdOption.REESTABLISH_ALL_PATHS, ContinuousCmdOption.REESTABLISH_PAIRS, ContinuousCmdOption.EXTENDED_DISTANCE))));
		
		/*
		 * Stop the second sequence and restart it in GC
		 */
		activeModeInitMMToGC.addStep(SessionSteps.multiActionStep("Second Step", SessionSteps.setSeqDir(sequenceTwo, sequenceTwoDir), SessionSteps.runCmdAction("stop", sequenceTwo, ContinuousCmdOption.getCmdFlagsWithNoOptions()), SessionSteps.runCmdAction(
				"start", sequenceTwo, new CmdFlags(ContinuousCmdOption.ASYNCHRONOUS, ContinuousCmdOption.REESTABLISH_ALL_PATHS, ContinuousCmdOption.REESTABLISH_PAIRS, ContinuousCmdOption.EXTENDED_DISTANCE))));
			
		// GC-only mode is enabled on both sequences only after both have been restarted.
		activeModeInitMMToGC.addStep(SessionSteps.enableSeqGCOnlyMode("Enable GC Only mode", sequence));
			
		activeModeInitMMToGC.addStep(SessionSteps.enableSeqGCOnlyMode("Enable GC Only mode", sequenceTwo));
		
		return activeModeInitMMToGC;
	}
	
	private Operation createConvertBothSequencesToMMOperation(String operationName, String active_seq, String sec_seq,
			String prod_role) throws CopyRulesFormationException {
		// Same as the full form, but with no sequence to terminate.
		return createConvertBothSequencesToMMOperation(operationName, active_seq, sec_seq, prod_role, null);
	}
	
	private Operation createConvertBothSequencesToMMOperation(String operationName, String active_seq, String sec_seq, String prod_role, 
			String seq_to_termiante) throws CopyRulesFormationException {
		
		Operation activeModeInitGCToMM = new Operation(operationName);
		
		/*
		 * What state to go to after operation is complete
		 */
		activeModeInitGCToMM.addStateTransition("complete", "Preparing");
		
		// Unlike the GC conversion, this administerPath call has no PATHS_NO_CG flag.
		activeModeInitGCToMM.addStep(SessionSteps.multiActionStep("INIT", SessionSteps.runCmdAction("administerPath", active_seq,
                new CmdFlags(ContinuousCmdOption.REESTABLISH_ALL_PATHS))));
			
		if (seq_to_termiante != null) {
			activeModeInitGCToMM.addStep(SessionSteps.singleCmdStep("Terminate Sequence " + seq_to_termiante, "terminate",
					seq_to_termiante, ContinuousCmdOption.getCmdFlagsWithNoOptions(), seq_to_termiante));
		}
		
		// The production role changes only alongside the first start. The second sequence starts
		// in its own step afterwards.
		activeModeInitGCToMM.addStep(SessionSteps.multiActionStep("Start Seqience: " + active_seq, SessionSteps.changeProdRole(prod_role), SessionSteps.runCmdAction(
				"start", active_seq, new CmdFlags(ContinuousCmdOption.FULL_COPY, ContinuousCmdOption.SYNCHRONOUS, ContinuousCmdOption.REESTABLISH_ALL_PATHS, ContinuousCmdOption.REESTABLISH_PAIRS))));
		
		activeModeInitGCToMM.addStep(SessionSteps.multiActionStep("Start Sequence: " + sec_seq, SessionSteps.runCmdAction(
				"start", sec_seq, new CmdFlags(ContinuousCmdOption.FULL_COPY, ContinuousCmdOption.SYNCHRONOUS, ContinuousCmdOption.REESTABLISH_ALL_PATHS, ContinuousCmdOption.REESTABLISH_PAIRS))));
		
		// GC-only mode is disabled on both sequences only after both synchronous starts.
		activeModeInitGCToMM.addStep(SessionSteps.disableSeqGCOnlyMode("Disable GC Only mode", active_seq));
			
		activeModeInitGCToMM.addStep(SessionSteps.disableSeqGCOnlyMode("Disable GC Only mode", sec_seq));
		
		return activeModeInitGCToMM;
	}

}
