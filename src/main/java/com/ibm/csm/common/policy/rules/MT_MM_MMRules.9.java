package com.ibm.csm.common.policy.rules;

import com.ibm.csm.common.policy.CopyRules;
import com.ibm.csm.common.policy.CopyRulesFormationException;
import com.ibm.csm.common.policy.DriverCommand;
import com.ibm.csm.common.policy.FailOverQueryAction;
import com.ibm.csm.common.policy.ForceStateMgrUpdateAction;
import com.ibm.csm.common.policy.Operation;
import com.ibm.csm.common.policy.Step;
import com.ibm.csm.common.policy.flags.CmdFlags;
import com.ibm.csm.common.policy.flags.ContinuousCmdOption;
import com.ibm.csm.common.policy.lib.SessionSteps;
import com.ibm.csm.common.policy.lib.ops.FreezeOperation;

public class MT_MM_MMRules extends CopyRules 
{
	private static final CmdFlags defaultCreateFlags = ContinuousCmdOption.getCmdFlagsWithDefaultOptions();
			
	/**
	 * Overload with no sequence to terminate, so no terminate step is added.
	 */
	public static Operation createStartOperation(final String name, final String sequence1, final String sequence2, final String sequence3, final int sequence1Direction, final int sequence2Direction, final String productionRole) 
			throws CopyRulesFormationException 
	{
		return createStartOperation(name, sequence1, sequence2, sequence3, sequence1Direction, sequence2Direction, productionRole, null);
	}

	/**
	 * Builds the start operation for both active legs. The order matters: directions are set and
	 * load tests run first, and each load test stops the operation on error; then the optional
	 * terminate, paths on sequence3, failover of sequence3, and starts that each wait for Prepared
	 * before the role and mode changes.
	 */
	public static Operation createStartOperation(final String name, final String sequence1, final String sequence2, final String sequence3, 
			final int sequence1Direction, final int sequence2Direction, final String productionRole, final String sequenceToTerminate) 
					throws CopyRulesFormationException 
	{
			final Operation activeModeInit = new Operation(name);
			activeModeInit.addStateTransition("complete", "Preparing");
			activeModeInit.addStep(SessionSteps.changeSeqDirStep("INIT", sequence1, sequence1Direction));
			activeModeInit.addStep(SessionSteps.changeSeqDirStep("Sequence " + sequence2 + " init", sequence2, sequence2Direction));
			activeModeInit.addStep(SessionSteps.multiActionStep("Load test "+sequence1, 
					SessionSteps.runHyperswapAction("LOAD_TEST").on(sequence1),
					SessionSteps.stopRunningOpIfAnErrorHasOccurred()
					));
			activeModeInit.addStep(SessionSteps.multiActionStep("Load test "+sequence2, 
					SessionSteps.runHyperswapAction("LOAD_TEST").on(sequence2),
					SessionSteps.stopRunningOpIfAnErrorHasOccurred()
					));
			if (sequenceToTerminate!=null)
				activeModeInit.addStep(SessionSteps.singleCmdStep("Terminate Sequence " + sequenceToTerminate, "terminate", sequenceToTerminate, 
					ContinuousCmdOption.getCmdFlagsWithNoOptions(), sequenceToTerminate));
			// Forward and reverse paths are both established on sequence3, without consistency
			// groups, before its failover.
			activeModeInit.addStep(SessionSteps.multiActionStep("Establish Paths",
					SessionSteps.runCmdAction("administerPath", sequence3, new CmdFlags(ContinuousCmdOption.REESTABLISH_ALL_PATHS, ContinuousCmdOption.PATHS_NO_CG)),
					SessionSteps.runCmdAction("administerPath", sequence3, new CmdFlags(ContinuousCmdOption.ESTABLISH_REVERSE_PATHS, ContinuousCmdOption.PATHS_NO_CG)))
			);			
			// Freeze/thaw and failover on sequence3 ignore errors, so a sequence3 that is already
			// failed over does not stop the start.
			activeModeInit.addStep(SessionSteps.multiActionStep("Issue Failover to sequence " + sequence3, 
				SessionSteps.runCmdActionIgnoreErrors("freezeAndThaw", sequence3, ContinuousCmdOption.getCmdFlagsWithNoOptions()),
				SessionSteps.runCmdActionIgnoreErrors("failover", sequence3, ContinuousCmdOption.getCmdFlagsWithNoOptions())
			));
			activeModeInit.addStep(SessionSteps.multiActionStep("Issue Start", 
					SessionSteps.runCmdAction("start", sequence1, defaultCreateFlags),
					SessionSteps.waitForPreparedOn(sequence1)
			));
			activeModeInit.addStep(SessionSteps.multiActionStep("Issue Start", 
					SessionSteps.runCmdAction("start", sequence2, defaultCreateFlags),
					SessionSteps.waitForPreparedOn(sequence2)
			));
			activeModeInit.addStep(SessionSteps.changeProdRoleStep("Change prod role " + productionRole, productionRole));
			activeModeInit.addStep(SessionSteps.disableSeqGCOnlyMode("Disable GC Only mode", sequence1));
			activeModeInit.addStep(SessionSteps.disableSeqGCOnlyMode("Disable GC Only mode", sequence2));
			// The final check compares sequence3 against both started legs.
			activeModeInit.addStep(SessionSteps.multiActionStep("Query Failover Check", 
					new FailOverQueryAction(sequence3, sequence1, sequence2)
			));
			return activeModeInit;
	}

	public Operation createStopSite4Op(final String operationName, final String sequenceName, final String gcSequenceName, final String completionState) throws CopyRulesFormationException
	{
		final Operation activeModeStop = new Operation(operationName);
		// A null completionState leaves the operation with no "complete" transition.
		if (completionState!=null)
			activeModeStop.addStateTransition("complete", completionState);
		activeModeStop.addStep(SessionSteps.multiActionStep("INIT", 
			SessionSteps.runCmdAction("stop", sequenceName, ContinuousCmdOption.getCmdFlagsWithNoOptions()),
			new ForceStateMgrUpdateAction()
		));	
		return activeModeStop;

	}
	
	public Operation createStopOp(final String operationName, final String sequenceName, final String completionState) throws CopyRulesFormationException
	{
		final Operation activeModeStop = new Operation(operationName);
		activeModeStop.addStateTransition("complete", completionState);
		// The mode is cleared in its own step before the purge, stop and removal of the HyperSwap
		// mode.
		activeModeStop.addStep(SessionSteps.multiActionStep("Optional Clear Mode Step", 
				SessionSteps.changeProdRole("REMOVE_MODE")
		));
		activeModeStop.addStep(SessionSteps.multiActionStep("INIT", 
			SessionSteps.runHyperswapAction("Purge Action").on(sequenceName),
			SessionSteps.runCmdAction("stop", sequenceName, ContinuousCmdOption.getCmdFlagsWithNoOptions()),
			SessionSteps.changeProdRole("REMOVE_HYPERSWAP_MODE")
		));	
		return activeModeStop;

	}

	public Operation createStopBothOp(final String operationName, final String sequence1, final String sequence2) throws CopyRulesFormationException
	{
		final Operation activeModeStop = new Operation(operationName);
		activeModeStop.addStateTransition("complete", "Suspended");
		// Both legs are purged before either is stopped, and the HyperSwap mode is removed only
		// after both stops.
		activeModeStop.addStep(SessionSteps.multiActionStep("INIT", 
			SessionSteps.runHyperswapAction("Purge Action").on(sequence1),
			SessionSteps.runHyperswapAction("Purge Action").on(sequence2),
			SessionSteps.runCmdAction("stop", sequence1, ContinuousCmdOption.getCmdFlagsWithNoOptions()),
			SessionSteps.runCmdAction("stop", sequence2, ContinuousCmdOption.getCmdFlagsWithNoOptions()),
			SessionSteps.changeProdRole("REMOVE_HYPERSWAP_MODE")
		));	
		return activeModeStop;
	}

	public Operation buildGoConsistentOp(final String operationName, final String sequence1, final String sequence2) throws CopyRulesFormationException 
	{
		final Operation goConstOp1 = new Operation(operationName);
		goConstOp1.addStateTransition("success", "Suspending");
		// Both legs are started with synchronous mode, paths and pairs reestablished, the MM check
		// bypassed and the heartbeat disabled; the waits for Consistent come after both starts
		// have been issued.
		goConstOp1.addStep(SessionSteps.multiActionStep("INIT", 
			SessionSteps.runCmdAction("start", sequence1, new CmdFlags(ContinuousCmdOption.SYNCHRONOUS, ContinuousCmdOption.REESTABLISH_ALL_PATHS, 
					ContinuousCmdOption.REESTABLISH_PAIRS, ContinuousCmdOption.BYPASS_MM_CHECK, ContinuousCmdOption.DISABLE_HEARTBEAT)),
			SessionSteps.runCmdAction("start", sequence2, new CmdFlags(ContinuousCmdOption.SYNCHRONOUS, ContinuousCmdOption.REESTABLISH_ALL_PATHS, 
					ContinuousCmdOption.REESTABLISH_PAIRS, ContinuousCmdOption.BYPASS_MM_CHECK, ContinuousCmdOption.DISABLE_HEARTBEAT)),
			SessionSteps.waitForConsistentOn(sequence1),
			SessionSteps.waitForConsistentOn(sequence2)
		));
		return goConstOp1;
	}
	
	private Step buildConsistencyCheck(final String seqToSet, final String seqToCheck)
	{
		final CmdFlags flags = ContinuousCmdOption.getCmdFlagsWithNoOptions();
		// The failover of seqToSet uses the consistency of seqToCheck, passed in as an option
		// parameter.
		flags.setOptionParameter(ContinuousCmdOption.USE_SEQ_X_CONSISTENCY, seqToCheck);
		return SessionSteps.singleCmdStep("recover " + seqToSet, "failover", seqToSet, flags);
	}

	/**
	 * Builds a HyperSwap operation that swaps one leg while another leg is active, and registers
	 * it in operations under its name, replacing any earlier entry with that name. The
	 * otherSequenceDir parameter is not read here.
	 */
	private void createAndPutHyperSwapOperation(final String name, final String sequenceToSwap, final boolean direction, 
			final String otherActiveSequence, final boolean otherSequenceDir, final String internalSequence, 
			final boolean internalSequenceDir, final String targetMode) throws CopyRulesFormationException
	{
		final Operation hyperswap_op = new Operation(name);
		hyperswap_op.addStateTransition("complete", "Target Available");
		hyperswap_op.addStep(SessionSteps.hyperswapCmd("INIT", sequenceToSwap));
		// The swapped sequence is set to the requested direction (true maps to 2, false to 3)
		// before stop/failover, then flipped to the opposite value once failover has been issued.
		hyperswap_op.addStep(SessionSteps.changeSeqDirStep("change " + sequenceToSwap + " dir " + direction, sequenceToSwap, direction ? 2 : 3));
		// Stop and failover on the swapped sequence ignore errors, so the operation continues to
		// the other legs even if that sequence is already stopped or failed over.
		hyperswap_op.addStep(SessionSteps.singleCmdStepButIgnoreErrors("Stop " + sequenceToSwap, "stop", sequenceToSwap, ContinuousCmdOption.getCmdFlagsWithNoOptions()));		
		hyperswap_op.addStep(SessionSteps.singleCmdStepButIgnoreErrors("failover " + sequenceToSwap, "failover", sequenceToSwap, ContinuousCmdOption.getCmdFlagsWithNoOptions()));
		hyperswap_op.addStep(SessionSteps.changeSeqDirStep("change " + sequenceToSwap + " dir " + !direction, sequenceToSwap, direction ? 3 : 2));
		// The other active leg is frozen and then thawed in one step, suspending it so that the
		// following failover acts on a consistent copy.
		hyperswap_op.addStep(SessionSteps.multiActionStep("suspend seqquence " + otherActiveSequence, 
				FreezeOperation.buildFreezeCmd(otherActiveSequence, true),
				SessionSteps.runCmdActionAllAffectedDrivers(DriverCommand.THAW, otherActiveSequence)
			));		
		// Failover on the other active leg does not ignore errors, unlike the swapped leg; a
		// failure here stops the operation before the internal sequence is touched.
		hyperswap_op.addStep(SessionSteps.singleCmdStep("failover " + otherActiveSequence, "failover", otherActiveSequence, 
				ContinuousCmdOption.getCmdFlagsWithNoOptions()));
		// The internal sequence is terminated only for relationships left not fully failed over;
		// errors are ignored so an already clean sequence does not abort the swap.
		hyperswap_op.addStep(SessionSteps.singleCmdStepButIgnoreErrors("terminate non-participating seq if not fully failed over", "terminate",
				internalSequence, ContinuousCmdOption.getCmdFlagsToCleanupMultiTgtNonFailedOverRels()));
		hyperswap_op.addStep(SessionSteps.changeSeqDirStep("change " + internalSequence + " dir " + internalSequenceDir, internalSequence, internalSequenceDir ? 2 : 3));
		hyperswap_op.addStep(SessionSteps.changeProdRoleStep("Production mode change" + targetMode, targetMode));
		// The start role is derived from the target mode with its mode part removed, so a later
		// start uses the plain role.
		hyperswap_op.addStep(SessionSteps.changeStartRoleStep("Change Start Role", removeModeFromProductionRole(targetMode)));
		// Runs last, after the production role has changed, so the other leg is marked as not HF
		// loaded only once the swap has completed.
		hyperswap_op.addStep(SessionSteps.multiActionStep("Mark other leg as no longer HF loaded", 
				SessionSteps.setHFNotLoaded(otherActiveSequence)
			));
		operations.put(name, hyperswap_op);	
	}

	/**
	 * One-leg variant: the other leg is inactive, so it is not frozen or failed over; only its
	 * direction is set, and no terminate step or HF-not-loaded marking is added.
	 */
	private void createAndPutOneLegHyperSwapOperation(final String name, final String sequenceToSwap, final boolean direction, 
			final String inactiveSequence, final boolean inactiveSequenceDir, final String internalSequence, 
			final boolean internalSequenceDir, final String targetMode) throws CopyRulesFormationException
	{
		final Operation hyperswap_op = new Operation(name);
		hyperswap_op.addStateTransition("complete", "Target Available");
		hyperswap_op.addStep(SessionSteps.hyperswapCmd("INIT", sequenceToSwap));
		hyperswap_op.addStep(SessionSteps.changeSeqDirStep("change " + sequenceToSwap + " dir " + direction, sequenceToSwap, direction ? 2 : 3));
		hyperswap_op.addStep(SessionSteps.singleCmdStepButIgnoreErrors("Stop " + sequenceToSwap, "stop", sequenceToSwap, ContinuousCmdOption.getCmdFlagsWithNoOptions()));		
		hyperswap_op.addStep(SessionSteps.singleCmdStepButIgnoreErrors("failover " + sequenceToSwap, "failover", sequenceToSwap, ContinuousCmdOption.getCmdFlagsWithNoOptions()));
		hyperswap_op.addStep(SessionSteps.changeSeqDirStep("change " + sequenceToSwap + " dir " + !direction, sequenceToSwap, direction ? 3 : 2));
		hyperswap_op.addStep(SessionSteps.changeSeqDirStep("change " + inactiveSequence + " dir " + inactiveSequenceDir, inactiveSequence, inactiveSequenceDir ? 2 : 3));
		hyperswap_op.addStep(SessionSteps.changeSeqDirStep("change " + internalSequence + " dir " + internalSequenceDir, internalSequence, internalSequenceDir ? 2 : 3));
		hyperswap_op.addStep(SessionSteps.changeProdRoleStep("Production mode change" + targetMode, targetMode));
		hyperswap_op.addStep(SessionSteps.changeStartRoleStep("Change Start Role", removeModeFromProductionRole(targetMode)));
		operations.put(name, hyperswap_op);	
	}
	
	
	/**
	 * Same steps as createAndPutHyperSwapOperation, but without the initial hyperswap command; the
	 * swap is assumed to have already happened, so the first step only sets the direction.
	 */
	private void createAndPutHyperSwapEventOperation(final String name, final String sequenceToSwap, final boolean direction, 
			final String otherActiveSequence, final boolean otherSequenceDir, final String internalSequence, 
			final boolean internalSequenceDir, final String targetMode) throws CopyRulesFormationException
	{
		final Operation hyperswap_op = new Operation(name);
		hyperswap_op.addStateTransition("complete", "Target Available");
		// The INIT step itself sets the direction, since no hyperswap command comes first.
		hyperswap_op.addStep(SessionSteps.changeSeqDirStep("INIT", sequenceToSwap, direction ? 2 : 3));
		hyperswap_op.addStep(SessionSteps.singleCmdStepButIgnoreErrors("Stop " + sequenceToSwap, "stop", sequenceToSwap, ContinuousCmdOption.getCmdFlagsWithNoOptions()));		
		hyperswap_op.addStep(SessionSteps.singleCmdStepButIgnoreErrors("failover " + sequenceToSwap, "failover", sequenceToSwap, ContinuousCmdOption.getCmdFlagsWithNoOptions()));
		hyperswap_op.addStep(SessionSteps.changeSeqDirStep("change " + sequenceToSwap + " dir " + !direction, sequenceToSwap, direction ? 3 : 2));
		hyperswap_op.addStep(SessionSteps.multiActionStep("suspend seqquence " + otherActiveSequence, 
				FreezeOperation.buildFreezeCmd(otherActiveSequence, true),
				SessionSteps.runCmdActionAllAffectedDrivers(DriverCommand.THAW, otherActiveSequence)
			));		
		hyperswap_op.addStep(SessionSteps.singleCmdStep("failover " + otherActiveSequence, "failover", otherActiveSequence, 
				ContinuousCmdOption.getCmdFlagsWithNoOptions()));
		hyperswap_op.addStep(SessionSteps.singleCmdStepButIgnoreErrors("terminate non-participating seq if not fully failed over", "terminate",
				internalSequence, ContinuousCmdOption.getCmdFlagsToCleanupMultiTgtNonFailedOverRels()));
		hyperswap_op.addStep(SessionSteps.changeSeqDirStep("change " + internalSequence + " dir " + internalSequenceDir, internalSequence, internalSequenceDir ? 2 : 3));
		hyperswap_op.addStep(SessionSteps.changeProdRoleStep("Production mode change" + targetMode, targetMode));
		hyperswap_op.addStep(SessionSteps.changeStartRoleStep("Change Start Role", removeModeFromProductionRole(targetMode)));
		hyperswap_op.addStep(SessionSteps.multiActionStep("Mark other leg as no longer HF loaded", 
				SessionSteps.setHFNotLoaded(otherActiveSequence)
			));
		operations.put(name, hyperswap_op);	
	}

	/**
	 * Returns the name of the keep-state freeze operation for the given sequence and direction.
	 */
	private String findFreezeOperationName(final String sequence, final boolean otherSequenceDir)
	{
		// The direction selects the name order; for example, H1-H3 with true gives
		// FREEZE_H1H3_..., and with false gives FREEZE_H3H1_.... Any sequence other than H1-H2 and
		// H1-H3, including null, falls through to the H2/H3 names.
		if ("H1-H2".equals(sequence)) return otherSequenceDir ? "FREEZE_H1H2_KEEP_STATE_IGNORE_ERRORS_OP" : "FREEZE_H2H1_KEEP_STATE_IGNORE_ERRORS_OP";
		if ("H1-H3".equals(sequence)) return otherSequenceDir ? "FREEZE_H1H3_KEEP_STATE_IGNORE_ERRORS_OP" : "FREEZE_H3H1_KEEP_STATE_IGNORE_ERRORS_OP";
		return otherSequenceDir ? "FREEZE_H2H3_KEEP_STATE_IGNORE_ERRORS_OP" : "FREEZE_H3H2_KEEP_STATE_IGNORE_ERRORS_OP";
	}

	/**
	 * Event variant of the one-leg swap: it starts by setting the direction without issuing a
	 * hyperswap command.
	 */
	private void createAndPutOneLegHyperSwapEventOperation(final String name, final String sequenceToSwap, final boolean direction, 
			final String inactiveSequence, final boolean inactiveSequenceDir, final String internalSequence, 
			final boolean internalSequenceDir, final String targetMode) throws CopyRulesFormationException
	{
		final Operation hyperswap_op = new Operation(name);
		hyperswap_op.addStateTransition("complete", "Target Available");
		hyperswap_op.addStep(SessionSteps.changeSeqDirStep("INIT", sequenceToSwap, direction ? 2 : 3));
		hyperswap_op.addStep(SessionSteps.singleCmdStepButIgnoreErrors("Stop " + sequenceToSwap, "stop", sequenceToSwap, ContinuousCmdOption.getCmdFlagsWithNoOptions()));		
		hyperswap_op.addStep(SessionSteps.singleCmdStepButIgnoreErrors("failover " + sequenceToSwap, "failover", sequenceToSwap, ContinuousCmdOption.getCmdFlagsWithNoOptions()));
		hyperswap_op.addStep(SessionSteps.changeSeqDirStep("change " + sequenceToSwap + " dir " + !direction, sequenceToSwap, direction ? 3 : 2));
		hyperswap_op.addStep(SessionSteps.changeSeqDirStep("change " + inactiveSequence + " dir " + inactiveSequenceDir, inactiveSequence, inactiveSequenceDir ? 2 : 3));
		hyperswap_op.addStep(SessionSteps.changeSeqDirStep("change " + internalSequence + " dir " + internalSequenceDir, internalSequence, internalSequenceDir ? 2 : 3));
		hyperswap_op.addStep(SessionSteps.changeProdRoleStep("Production mode change" + targetMode, targetMode));
		hyperswap_op.addStep(SessionSteps.changeStartRoleStep("Change Start Role", removeModeFromProductionRole(targetMode)));
		operations.put(name, hyperswap_op);	
	}

	
	/**
	 * Starts the consistency-group leg to the fourth site; the sequence is terminated only after
	 * that start is issued, and the GC-only mode is enabled last.
	 */
	private Operation createStartGCSite4Leg(final String name, final String gcSeqTo4thSite, final int direction, final String sequenceToTerminate)
			throws CopyRulesFormationException 
	{
			final Operation startgc_op = new Operation(name);
			startgc_op.addStep(SessionSteps.changeSeqDirStep("INIT", gcSeqTo4thSite, direction));
			startgc_op.addStep(SessionSteps.multiActionStep("Issue Start", 
					SessionSteps.runCmdAction("start", gcSeqTo4thSite, flagsCGStart()),
						new ForceStateMgrUpdateAction()));
			if (sequenceToTerminate!=null)
				startgc_op.addStep(SessionSteps.singleCmdStep("Terminate Sequence " + sequenceToTerminate, "terminate", sequenceToTerminate, 
					ContinuousCmdOption.getCmdFlagsWithNoOptions(), sequenceToTerminate));
			startgc_op.addStep(SessionSteps.enableSeqGCOnlyMode("Enable GC Only mode", gcSeqTo4thSite));
			return startgc_op;
	}

	@Override
	public String getSequenceByJob(final int uniqueJobDescriptor) 
	{
		// Job descriptors 1 to 4 map to sequence names; any other value returns null.
		switch (uniqueJobDescriptor)
		{
			case 1:  return "H1-H2";
			case 2:  return "H1-H3";
			case 3:  return "H2-H3";
			case 4:  return "H1-H4";
		}
		return null;
	}

	
}
