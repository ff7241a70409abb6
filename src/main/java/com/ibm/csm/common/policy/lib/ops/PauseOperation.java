/*
 * Extends FreezeOperation to build pause operations through three static factories, each calling
 * its own private constructor. The single-sequence form clears the mode and then pauses. The MM/GM
 * forms first freeze or synchronize the MM sequence and then append a pause of the GM sequence
 * through addPauseStep.
 */
package com.ibm.csm.common.policy.lib.ops;

import static com.ibm.csm.common.policy.lib.SessionSteps.*;

import com.ibm.csm.common.policy.DriverCommand;
import com.ibm.csm.common.policy.flags.CmdFlags;
import com.ibm.csm.common.policy.flags.ContinuousCmdOption;

/**
 * The private constructors with no super(opName) call use FreezeOperation's no-arg constructor, so
 * they set the name themselves.
 */
public class PauseOperation extends FreezeOperation {

	private static final long serialVersionUID = 1L;

	public static PauseOperation multiTargetSingleLegPauseOp(String opName, String sequenceName) {
		return new PauseOperation(opName, sequenceName);
	}
	
	/**
	 * Freezes the MM sequence, then pauses the GM sequence. multiTargetGoConsistentandPauseOp
	 * brings the MM sequence consistent instead of freezing it.
	 */
	public static PauseOperation multiTargetFreezeandPauseOp(String opName, String mmSequence, String gmSequence) {
		return new PauseOperation(opName, mmSequence, gmSequence);
	}
	
	public static PauseOperation multiTargetGoConsistentandPauseOp(String opName, String mmSequence, String gmSequence) {
		return new PauseOperation(opName, mmSequence, gmSequence, true);
	}

	/**
	 * No suspend, freeze or thaw is issued; after the clear-mode step the sequence is only paused.
	 */
	private PauseOperation(String opName, String sequenceName) {
		setName(opName);
		this.addStep(multiActionStep(OPTIONAL_CLEAR_MODE_STEP,
				changeProdRole("REMOVE_MODE")));
		
		this.addStep(multiActionStep(INIT_STEP, runCmdAction(DriverCommand.PAUSE, sequenceName)));
	}
	
	private PauseOperation(String opName, String mmSequence, String gmSequence) {
		// Runs the full single-sequence freeze on the MM sequence, with the policy check not keyed
		// by sequence and errors ignored on suspend and freeze. It then appends the GM pause as a
		// second step also named INIT.
		super(opName, mmSequence, false, true);
		addPauseStep(gmSequence);
	}
	
	private PauseOperation(String opName, String mmSequence, String gmSequence, boolean goConsistent) {
		setName(opName);
		// START with the synchronous, path and pair re-establish options is followed, in the same
		// step, by a wait for the MM sequence to become consistent, before the GM pause step is
		// added.
		this.addStep(multiActionStep(INIT_STEP, 
				runCmdAction(DriverCommand.START, mmSequence,
						new CmdFlags(ContinuousCmdOption.SYNCHRONOUS, ContinuousCmdOption.REESTABLISH_ALL_PATHS, ContinuousCmdOption.REESTABLISH_PAIRS, ContinuousCmdOption.BYPASS_MM_CHECK, ContinuousCmdOption.DISABLE_HEARTBEAT))
				,
				waitForConsistentOn(mmSequence)
				));
		addPauseStep(gmSequence);
	}

	private void addPauseStep(String sequenceName) {
		this.addStep(multiActionStep(INIT_STEP, runCmdAction(DriverCommand.PAUSE, sequenceName)));
	}
}
