/*
 * Assembles freeze operations as lists of steps built from the shared SessionSteps helpers. The
 * single-sequence constructor clears the mode, suspends HyperSwap, freezes all affected drivers,
 * pairs a FREEZE_POLICY check with a thaw, starts a consistency-check thread, and then stops the
 * sequence and removes modes. The two-sequence constructor and the static factories follow the
 * same order: suspend, freeze, thaw, consistency thread, stop. They either spread it across two
 * sequences or fold the thaw into the freeze step. The public static builders let other operation
 * classes reuse the suspend and freeze actions.
 */
package com.ibm.csm.common.policy.lib.ops;

import static com.ibm.csm.common.policy.lib.SessionSteps.*;

import com.ibm.csm.common.policy.Action;
import com.ibm.csm.common.policy.CheckBinarySessionOptionAction;
import com.ibm.csm.common.policy.CommandAction;
import com.ibm.csm.common.policy.CopyRulesFormationException;
import com.ibm.csm.common.policy.DriverCommand;
import com.ibm.csm.common.policy.HyperswapAction;
import com.ibm.csm.common.policy.Operation;
import com.ibm.csm.common.policy.flags.CmdFlags;
import com.ibm.csm.common.policy.flags.ContinuousCmdOption;

public class FreezeOperation extends Operation {

	private static final long serialVersionUID = 1L;
	public static final String FREEZE_OP = "FREEZE_OP";
	public static final String INIT_STEP = "INIT";
	public static final String FREEZE_WITH_TPCR_STEP = "FREEZE_WITH_TPCR_STEP";
	/**
	 * One instance is shared by every FREEZE command built in this class, so each carries the same
	 * DO_NOT_FREEZE_IF_CONFIG_LOADED option.
	 */
	private static final CmdFlags FREEZE_FLAGS = new CmdFlags(ContinuousCmdOption.DO_NOT_FREEZE_IF_CONFIG_LOADED);
	public static final String OPTIONAL_CLEAR_MODE_STEP = "Optional Clear Mode Step";

	/**
	 * Leaves the name unset and adds no steps; the static factories and PauseOperation call it and
	 * then set the name and add steps themselves.
	 */
	public FreezeOperation() {
	}
	
	public FreezeOperation(String sequenceName) {
		this(FREEZE_OP , sequenceName, false, false);
	}

	public FreezeOperation(String opName, String sequenceName) {
		this(opName , sequenceName, false, false);
	}

	/**
	 * useSeqNameInPolicyCheck decides whether the FREEZE_POLICY check names sequenceName.
	 * ignoreErrorsOnFreezeStep marks both the HyperSwap suspend and the FREEZE command to ignore
	 * errors. Both are false when reached through the two shorter constructors.
	 */
	public FreezeOperation(String opName, String sequenceName, boolean useSeqNameInPolicyCheck, boolean ignoreErrorsOnFreezeStep) {
		super(opName);
		
		this.addStep(multiActionStep(OPTIONAL_CLEAR_MODE_STEP,
				changeProdRole("REMOVE_MODE")));
		
		this.addStep(multiActionStep(INIT_STEP, buildHyperswapAction(sequenceName, ignoreErrorsOnFreezeStep)));

		this.addStep(multiActionStep(FREEZE_WITH_TPCR_STEP, buildFreezeCmd(sequenceName, ignoreErrorsOnFreezeStep)));

		
		// The step holds the FREEZE_POLICY check, expecting false, ahead of the THAW on all
		// affected drivers of the sequence.
		this.addStep(multiActionStep("Issue thaw on drivers if freeze and go policy set",
				isFreezeAndHold(sequenceName, useSeqNameInPolicyCheck), 
				runCmdActionAllAffectedDrivers(DriverCommand.THAW, sequenceName)));

		this.addStep(multiActionStep(
				"Create check consistency thread",
				createThread("com.ibm.csm.server.session.policy.actions.CheckMMConsistency").on(sequenceName)));

		// STOP ignores errors and uses flags with no options. The same step then removes the
		// HyperSwap mode and calls setHFNotLoaded for the sequence.
		this.addStep(multiActionStep("Hardened Freeze Mode Maintenance",
				runCmdActionIgnoreErrors(DriverCommand.STOP.toString(), sequenceName, ContinuousCmdOption.getCmdFlagsWithNoOptions()), 
				changeProdRole("REMOVE_HYPERSWAP_MODE"),
				setHFNotLoaded(sequenceName)));
		
	}

	/**
	 * Two-sequence variant. It has no clear-mode step, gives each thaw its own step with a
	 * per-sequence policy check, sends STOP with NO_PRE_PURGE instead of ignoring errors, and
	 * never calls setHFNotLoaded.
	 */
	public FreezeOperation(String opName, String sequence1, String sequence2) {
		super(opName);

		this.addStep(multiActionStep(INIT_STEP,
				runHyperswapAction("SUSPEND").on(sequence1),
				runHyperswapAction("SUSPEND").on(sequence2)));

		this.addStep(multiActionStep(FREEZE_WITH_TPCR_STEP, 
				runCmdActionAllAffectedDrivers(DriverCommand.FREEZE, sequence1, FREEZE_FLAGS),
				runCmdActionAllAffectedDrivers(DriverCommand.FREEZE, sequence2, FREEZE_FLAGS))
				);

		this.addStep(multiActionStep("THAW " + sequence1, 
				checkWhether("FREEZE_POLICY", sequence1).is(false),
				runCmdActionAllAffectedDrivers(DriverCommand.THAW, sequence1)));
		
		this.addStep(multiActionStep("THAW " + sequence2,
				checkWhether("FREEZE_POLICY", sequence2).is(false),
				runCmdActionAllAffectedDrivers(DriverCommand.THAW, sequence2)));

		this.addStep(multiActionStep("Check sequence consistency",
				createThread("com.ibm.csm.server.session.policy.actions.CheckMMConsistency").on(sequence1),
				createThread("com.ibm.csm.server.session.policy.actions.CheckMMConsistency").on(sequence2)));

		this.addStep(multiActionStep("Hardened Freeze Mode Maintenance",
				runCmdAction(DriverCommand.STOP, sequence1, new CmdFlags(ContinuousCmdOption.NO_PRE_PURGE)),
				runCmdAction(DriverCommand.STOP, sequence2, new CmdFlags(ContinuousCmdOption.NO_PRE_PURGE)),
				changeProdRole("REMOVE_HYPERSWAP_MODE")));

	}

	/**
	 * Both multi-target factories key the policy check by sequence; only the HyperSwap variant
	 * also ignores errors on the suspend and freeze actions.
	 */
	public static FreezeOperation multiTargetSingleLegFreezeOp(String opName, String sequenceName) {
		return new FreezeOperation(opName, sequenceName, true, false);
	}
	public static FreezeOperation multiTargetHyperswapFreezeOp(String opName, String sequenceName) {
		return new FreezeOperation(opName, sequenceName, true, true);
	}
	
	/**
	 * Unlike the two-sequence constructor, the thaws and consistency threads sit in the same step
	 * as the freezes, with no policy check. The built operation also gets a transition from
	 * complete to endingState.
	 */
	public static FreezeOperation multiTargetFreezeReleaseOp(String opName, String sequence1, String sequence2,
			String endingState) throws CopyRulesFormationException {

		FreezeOperation op = new FreezeOperation();
		op.setName(opName);

		op.addStep(multiActionStep(INIT_STEP,
				runHyperswapAction("SUSPEND").on(sequence1),
				runHyperswapAction("SUSPEND").on(sequence2)));

		op.addStep(multiActionStep(FREEZE_WITH_TPCR_STEP, 
				runCmdActionAllAffectedDrivers(DriverCommand.FREEZE, sequence1, FREEZE_FLAGS),
				runCmdActionAllAffectedDrivers(DriverCommand.FREEZE, sequence2, FREEZE_FLAGS),
				runCmdActionAllAffectedDrivers(DriverCommand.THAW, sequence1),
				runCmdActionAllAffectedDrivers(DriverCommand.THAW, sequence2),
				createThread("com.ibm.csm.server.session.policy.actions.CheckMMConsistency").on(sequence1),
				createThread("com.ibm.csm.server.session.policy.actions.CheckMMConsistency").on(sequence2)));

		op.addStep(multiActionStep("Hardened Freeze Mode Maintenance",
				runCmdAction(DriverCommand.STOP, sequence1, new CmdFlags(ContinuousCmdOption.NO_PRE_PURGE)),
				runCmdAction(DriverCommand.STOP, sequence2, new CmdFlags(ContinuousCmdOption.NO_PRE_PURGE)),
				changeProdRole("REMOVE_HYPERSWAP_MODE")));

		op.addStateTransition("complete", endingState);
		
		return op;
	}
	
	/**
	 * Errors are never ignored here. The thaw and consistency thread join the freeze step without
	 * a policy check, STOP is sent without explicit flags, and no state transition is added.
	 */
	public static FreezeOperation multiTargetSingleLegFreezeReleaseOp(String opName, String sequenceName) {
		boolean ignoreErrorsOnFreezeStep = false;
		FreezeOperation op = new FreezeOperation();
		op.setName(opName);

		op.addStep(multiActionStep(OPTIONAL_CLEAR_MODE_STEP,
				changeProdRole("REMOVE_MODE")));
		op.addStep(multiActionStep(INIT_STEP, buildHyperswapAction(sequenceName, ignoreErrorsOnFreezeStep)));

		op.addStep(multiActionStep(FREEZE_WITH_TPCR_STEP, 
				buildFreezeCmd(sequenceName, ignoreErrorsOnFreezeStep),
				runCmdActionAllAffectedDrivers(DriverCommand.THAW, sequenceName),
				createThread("com.ibm.csm.server.session.policy.actions.CheckMMConsistency").on(sequenceName)));

		op.addStep(multiActionStep("Hardened Freeze Mode Maintenance",
				runCmdAction(DriverCommand.STOP, sequenceName),
				changeProdRole("REMOVE_HYPERSWAP_MODE")));

		return op;
	}

	public static Action buildHyperswapAction(String sequenceName, boolean ignoreErrorsOnFreezeStep) {
		HyperswapAction action = runHyperswapAction("SUSPEND").on(sequenceName);
		if (ignoreErrorsOnFreezeStep) {
			action.setIgnoreErrors();
		}
		return action;
	}
	
	public static CommandAction buildFreezeCmd(String sequenceName, boolean ignoreErrors) {
		CommandAction action = runCmdActionAllAffectedDrivers(DriverCommand.FREEZE, sequenceName, FREEZE_FLAGS);
		if (ignoreErrors) {
			// Keeps the action returned by ignoreErrors, so the result holds whether that call
			// edits the action or returns a new one.
			action = action.ignoreErrors();
		}
		return action;
	}
	
	/**
	 * Returns the FREEZE_POLICY check expecting false, keyed by sequence only when
	 * useSeqNameInPolicyCheck is true. For example, multiTargetSingleLegFreezeOp passes true, so
	 * it gets checkWhether("FREEZE_POLICY", sequenceName).
	 */
	public CheckBinarySessionOptionAction isFreezeAndHold(String sequenceName, boolean useSeqNameInPolicyCheck) {
		CheckBinarySessionOptionAction check; 
		
		if (useSeqNameInPolicyCheck) {
			check =	checkWhether("FREEZE_POLICY", sequenceName);
		} else {
			check =	checkWhether("FREEZE_POLICY");
		}
		check.is(false);
		return check;
	}
}
