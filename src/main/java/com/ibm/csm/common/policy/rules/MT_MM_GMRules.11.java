package com.ibm.csm.common.policy.rules;
import com.ibm.csm.common.policy.CopyRules;
import com.ibm.csm.common.policy.CopyRulesFormationException;
import com.ibm.csm.common.policy.ForceStateMgrUpdateAction;
import com.ibm.csm.common.policy.NoOpAction;
import com.ibm.csm.common.policy.Operation;
import com.ibm.csm.common.policy.flags.CmdFlags;
import com.ibm.csm.common.policy.flags.ContinuousCmdOption;
import com.ibm.csm.common.policy.flags.ESSFCFlashCmdOption;
import com.ibm.csm.common.policy.lib.SessionSteps;
import com.ibm.csm.common.policy.status.ClearStatusMessageAction;
import com.ibm.csm.common.policy.status.WaitingToJoinStatusMessage;

public class MT_MM_GMRules extends CopyRules {
	
	private void createAndPutHyperSwapOperation(String name, String sequenceToSwap, boolean direction, String otherActiveSequence,
			boolean otherSequenceDir, String internalSequence, boolean internalSequenceDir, String gmSequence, String targetMode) throws CopyRulesFormationException {

		Operation hyperswap_op = new Operation(name);
		
		hyperswap_op.addStateTransition("complete", "Target Available");

		hyperswap_op.addStep(SessionSteps.hyperswapCmd("INIT", sequenceToSwap));
		hyperswap_op.addStep(SessionSteps.changeSeqDirStep("change "+sequenceToSwap+" dir "+direction, sequenceToSwap, direction ? 2 : 3));
		hyperswap_op.addStep(SessionSteps.singleCmdStepButIgnoreErrors("Stop "+sequenceToSwap, "stop", sequenceToSwap, ContinuousCmdOption.getCmdFlagsWithNoOptions()));
		
		hyperswap_op.addStep(SessionSteps.singleCmdStepButIgnoreErrors("failover "+sequenceToSwap, "failover", sequenceToSwap, ContinuousCmdOption.getCmdFlagsWithNoOptions()));
		hyperswap_op.addStep(SessionSteps.changeSeqDirStep("change "+sequenceToSwap+" dir "+!direction, sequenceToSwap, direction ? 3 : 2));

			hyperswap_op.addStep(SessionSteps.singleCmdStepButIgnoreErrors("terminate non-participating seq if not fully failed over", "terminate", internalSequence, ContinuousCmdOption.getCmdFlagsToCleanupMultiTgtNonFailedOverRels()));
					
		hyperswap_op.addStep(SessionSteps.changeSeqDirStep("change "+internalSequence+" dir "+internalSequenceDir, internalSequence, 
				internalSequenceDir ? 2 : 3));
		
		hyperswap_op.addStep(SessionSteps.changeProdRoleStep("Production mode change" + targetMode, targetMode));
		hyperswap_op.addStep(SessionSteps.changeStartRoleStep("Change Start Role",	removeModeFromProductionRole(targetMode)));

		hyperswap_op.addStep(SessionSteps.multiActionStep("remove waiting for joined status message on sequence "+gmSequence, 
				new ClearStatusMessageAction(new WaitingToJoinStatusMessage(gmSequence))));
		
		operations.put(name, hyperswap_op);
	}


	private void createAndPutOneLegHyperSwapOperation(String name, String sequenceToSwap, boolean direction, String inactiveSequence,
			boolean inactiveSequenceDir, String internalSequence, boolean internalSequenceDir,
			String targetMode) throws CopyRulesFormationException {

		Operation hyperswap_op = new Operation(name);
		
		hyperswap_op.addStateTransition("complete", "Target Available");

		hyperswap_op.addStep(SessionSteps.hyperswapCmd("INIT", sequenceToSwap));
		hyperswap_op.addStep(SessionSteps.changeSeqDirStep("change "+sequenceToSwap+" dir "+direction, sequenceToSwap, direction ? 2 : 3));
		hyperswap_op.addStep(SessionSteps.singleCmdStepButIgnoreErrors("Stop "+sequenceToSwap, "stop", sequenceToSwap,
				ContinuousCmdOption.getCmdFlagsWithNoOptions()));
		
		hyperswap_op.addStep(SessionSteps.singleCmdStepButIgnoreErrors("failover "+sequenceToSwap, "failover", sequenceToSwap,
				ContinuousCmdOption.getCmdFlagsWithNoOptions()));
		hyperswap_op.addStep(SessionSteps.changeSeqDirStep("change "+sequenceToSwap+" dir "+!direction, sequenceToSwap, direction ? 3 : 2));

			hyperswap_op.addStep(SessionSteps.singleCmdStepButIgnoreErrors("terminate non-participating seq", "terminate", internalSequence,
					ContinuousCmdOption.getCmdFlagsWithNoOptions()));
					
		hyperswap_op.addStep(SessionSteps.changeSeqDirStep("change "+inactiveSequence+" dir "+inactiveSequenceDir, inactiveSequence, 
				inactiveSequenceDir ? 2 : 3));
		
		hyperswap_op.addStep(SessionSteps.changeSeqDirStep("change "+internalSequence+" dir "+internalSequenceDir, internalSequence, 
				internalSequenceDir ? 2 : 3));
		
		hyperswap_op.addStep(SessionSteps.changeProdRoleStep("Production mode change" + targetMode, targetMode));
		hyperswap_op.addStep(SessionSteps.changeStartRoleStep("Change Start Role",	removeModeFromProductionRole(targetMode)));
		operations.put(name, hyperswap_op);
	}


	private void createAndPutHyperSwapEventOperation(String name, String sequenceToSwap, boolean direction, String otherActiveSequence,
			boolean otherSequenceDir, String internalSequence, boolean internalSequenceDir, String gmSequence, String targetMode) throws CopyRulesFormationException {

		Operation hyperswap_op = new Operation(name);
		
		hyperswap_op.addStateTransition("complete", "Target Available");

		hyperswap_op.addStep(SessionSteps.changeSeqDirStep("INIT", sequenceToSwap, direction ? 2 : 3));
		
		hyperswap_op.addStep(SessionSteps.singleCmdStepButIgnoreErrors("Stop "+sequenceToSwap, "stop", sequenceToSwap, ContinuousCmdOption.getCmdFlagsWithNoOptions()));
		
		hyperswap_op.addStep(SessionSteps.singleCmdStepButIgnoreErrors("failover "+sequenceToSwap, "failover", sequenceToSwap, ContinuousCmdOption.getCmdFlagsWithNoOptions()));
		hyperswap_op.addStep(SessionSteps.changeSeqDirStep("change "+sequenceToSwap+" dir "+!direction, sequenceToSwap, direction ? 3 : 2));

			hyperswap_op.addStep(SessionSteps.singleCmdStepButIgnoreErrors("terminate non-participating seq if not fully failed over", "terminate", internalSequence, ContinuousCmdOption.getCmdFlagsToCleanupMultiTgtNonFailedOverRels()));
					
		hyperswap_op.addStep(SessionSteps.changeSeqDirStep("change "+internalSequence+" dir "+internalSequenceDir, internalSequence, 
				internalSequenceDir ? 2 : 3));
		
		hyperswap_op.addStep(SessionSteps.changeProdRoleStep("Production mode change" + targetMode, targetMode));
		hyperswap_op.addStep(SessionSteps.changeStartRoleStep("Change Start Role",	removeModeFromProductionRole(targetMode)));

		hyperswap_op.addStep(SessionSteps.multiActionStep("remove waiting for joined status message on sequence "+gmSequence, 
				new ClearStatusMessageAction(new WaitingToJoinStatusMessage(gmSequence))));
		
		operations.put(name, hyperswap_op);
	}
	
	private String findFreezeOperationName(String sequence, boolean otherSequenceDir ) {
		if (getSequenceByJob(1).equals(sequence)) {
			return "FREEZE_H1H2_KEEP_STATE_IGNORE_ERRORS_OP";
		} else if (getSequenceByJob(2).equals(sequence)) {
			return "FREEZE_MT_H1_GC_KEEP_STATE_IGNORE_ERRORS_OP";
		}
		return "FREEZE_MT_H2_GC_KEEP_STATE_IGNORE_ERRORS_OP";
	}

	private void createAndPutOneLegHyperSwapEventOperation(String name, String sequenceToSwap, boolean direction, String inactiveSequence,
			boolean inactiveSequenceDir, String internalSequence, boolean internalSequenceDir,
			String targetMode) throws CopyRulesFormationException {

		Operation hyperswap_op = new Operation(name);
		
		hyperswap_op.addStateTransition("complete", "Target Available");

		hyperswap_op.addStep(SessionSteps.changeSeqDirStep("INIT", sequenceToSwap, direction ? 2 : 3));
		
		hyperswap_op.addStep(SessionSteps.singleCmdStepButIgnoreErrors("Stop "+sequenceToSwap, "stop", sequenceToSwap, ContinuousCmdOption.getCmdFlagsWithNoOptions()));
		
		hyperswap_op.addStep(SessionSteps.singleCmdStepButIgnoreErrors("failover "+sequenceToSwap, "failover", sequenceToSwap,
				ContinuousCmdOption.getCmdFlagsWithNoOptions()));
		hyperswap_op.addStep(SessionSteps.changeSeqDirStep("change "+sequenceToSwap+" dir "+!direction, sequenceToSwap, direction ? 3 : 2));

			hyperswap_op.addStep(SessionSteps.singleCmdStepButIgnoreErrors("terminate non-participating seq", "terminate", internalSequence, ContinuousCmdOption.getCmdFlagsWithNoOptions()));
					
		hyperswap_op.addStep(SessionSteps.changeSeqDirStep("change "+inactiveSequence+" dir "+inactiveSequenceDir, inactiveSequence, 
				inactiveSequenceDir ? 2 : 3));
		
		hyperswap_op.addStep(SessionSteps.changeSeqDirStep("change "+internalSequence+" dir "+internalSequenceDir, internalSequence, 
				internalSequenceDir ? 2 : 3));
		
		hyperswap_op.addStep(SessionSteps.changeProdRoleStep("Production mode change" + targetMode, targetMode));
		hyperswap_op.addStep(SessionSteps.changeStartRoleStep("Change Start Role",	removeModeFromProductionRole(targetMode)));
		
		operations.put(name, hyperswap_op);
	}
	
	private Operation createFirstPassPollerOperation(String name, String sequenceName, String sequenceGM, String uponCompleteState) throws CopyRulesFormationException {
		Operation fpcOp = new Operation(name);
		
		if (uponCompleteState!=null) fpcOp.addStateTransition("complete", uponCompleteState);
		
		fpcOp.addStep(SessionSteps.disableSeqGCOnlyMode("INIT", sequenceName));
		fpcOp.addStep(SessionSteps.disableSeqGCOnlyMode("INIT", sequenceGM));
		fpcOp.addStep(SessionSteps.removeGMLegSuspended("Remove GM Leg Suspended", sequenceGM));
		
		
		fpcOp.addStep(SessionSteps.multiActionStep("First Pass complete Thread", 
				SessionSteps.createThread("com.ibm.csm.server.session.policy.actions.FirstPassCompletePolling").on(sequenceName)));
		
		return fpcOp;
	}
	
	public Operation createFlashAfterGMRecoverOp(String name, String fcSequenceName, String gmSequenceName,
			String gcSequence1, String gcSequence2, String gmGCSequence,
			String uponCompletionState) throws CopyRulesFormationException {
		
		Operation fpcOp = new Operation(name);
		
		fpcOp.addStateTransition("complete", uponCompletionState);
		
		fpcOp.addStep(SessionSteps.multiActionStep("INIT", 
				//if flash after recover checkbox is selected, flash
				SessionSteps.checkWhether("Re-flash journal after recover").is(true), 
				SessionSteps.runCmdAction("flash", fcSequenceName, 
				new CmdFlags(ESSFCFlashCmdOption.NO_COPY, 
						ESSFCFlashCmdOption.FLASH_CONSISTENT_PAIRS_ONLY,
						ESSFCFlashCmdOption.FLASH_CONSISTENT_SEND_SEQUENCE_NUMBER))));
		
		fpcOp.addStep(SessionSteps.multiActionStep("terminate if no flash after recover",
						SessionSteps.checkWhether("Re-flash journal after recover").is(false),
						SessionSteps.runCmdActionIgnoreErrors("terminate", fcSequenceName, ESSFCFlashCmdOption.getCmdFlagsWithNoOptions())));
		
		return fpcOp;
	}
	
	public Operation createRecoverBasicOp(String name, String seq1, String seq2, String inactiveSeq, int inactiveSeqDir, String endingMode,
			int endingSeq1Dir, int endingSeq2Dir) throws CopyRulesFormationException {
		
		Operation recoverOPH2 = new Operation(name);
		recoverOPH2.addStateTransition("complete", "Target Available");
				
		recoverOPH2.addStep(SessionSteps.singleCmdStep("INIT", "failover", seq1, ContinuousCmdOption.getCmdFlagsWithNoOptions()));
		recoverOPH2.addStep(SessionSteps.changeSeqDirStep("set direction to " + endingSeq1Dir + " for " + seq1, seq1, endingSeq1Dir));
		recoverOPH2.addStep(SessionSteps.singleCmdStep("failover " + seq2, "failover", seq2, ContinuousCmdOption.getCmdFlagsWithNoOptions()));
		recoverOPH2.addStep(SessionSteps.changeSeqDirStep("set direction to " + endingSeq2Dir + " for " + seq2, seq2, endingSeq2Dir));
		recoverOPH2.addStep(SessionSteps.changeSeqDirStep("set direction forwards for " + inactiveSeq, inactiveSeq, 2));
		recoverOPH2.addStep(SessionSteps.singleCmdStepButIgnoreErrors("terminate if not fully failed over " +inactiveSeq, "terminate", inactiveSeq,
				 ContinuousCmdOption.getCmdFlagsToCleanupMultiTgtNonFailedOverRels()));
		recoverOPH2.addStep(SessionSteps.changeProdRoleStep("Production Role Change", endingMode));
		recoverOPH2.addStep(SessionSteps.changeSeqDirStep("set direction forwards for " + inactiveSeq, inactiveSeq, inactiveSeqDir));
		recoverOPH2.addStep(setConsistencyFromUsingAnotherSeq(inactiveSeq, seq2));
		return recoverOPH2;
	}

	public Operation createRecoverCascadedBasicOp(String name, String seq1, String seq2, String inactiveSeq, int inactiveSeqDir, String endingMode,
			int endingSeq1Dir, int endingSeq2Dir) throws CopyRulesFormationException {
		
		Operation recoverOPH2 = new Operation(name);
		recoverOPH2.addStateTransition("complete", "Target Available");
				
		recoverOPH2.addStep(SessionSteps.singleCmdStep("INIT", "failover", seq1, ContinuousCmdOption.getCmdFlagsWithNoOptions()));
		recoverOPH2.addStep(SessionSteps.changeSeqDirStep("set direction to " + endingSeq1Dir + " for " + seq1, seq1, endingSeq1Dir));
		recoverOPH2.addStep(SessionSteps.singleCmdStep("recover seq " + seq2, "failover", seq2, ContinuousCmdOption.getCmdFlagsWithNoOptions()));
		recoverOPH2.addStep(setConsistencyFromUsingAnotherSeq(seq2, seq1));
		recoverOPH2.addStep(SessionSteps.changeSeqDirStep("set direction to " + endingSeq2Dir + " for " + seq2, seq2, endingSeq2Dir));	
		
		recoverOPH2.addStep(SessionSteps.changeSeqDirStep("set direction forwards for " + inactiveSeq, inactiveSeq, 2));
		recoverOPH2.addStep(SessionSteps.singleCmdStepButIgnoreErrors("terminate if not fully failed over " +inactiveSeq, "terminate", inactiveSeq,
				 ContinuousCmdOption.getCmdFlagsToCleanupMultiTgtNonFailedOverRels()));
		recoverOPH2.addStep(SessionSteps.changeProdRoleStep("Production Role Change", endingMode));
		recoverOPH2.addStep(SessionSteps.changeSeqDirStep("set direction forwards for " + inactiveSeq, inactiveSeq, inactiveSeqDir));
		recoverOPH2.addStep(setConsistencyFromUsingAnotherSeq(inactiveSeq, seq2));
		return recoverOPH2;
	}
	
	public Operation createRecoverSingleLegModeOp(String name, String seq1, String seq2, String seq3, String endingMode)
			throws CopyRulesFormationException {
		
		Operation recoverOp = new Operation(name);
		recoverOp.addStateTransition("complete", "Target Available");
				
		recoverOp.addStep(SessionSteps.singleCmdStep("INIT", "failover", seq1, ContinuousCmdOption.getCmdFlagsWithNoOptions()));
		recoverOp.addStep(SessionSteps.changeSeqDirStep("set direction backwards for sequence " + seq1, seq1, 3));
		recoverOp.addStep(SessionSteps.changeSeqDirStep("set direction forwards for sequence " + seq3, seq3, 2));	
		recoverOp.addStep(SessionSteps.changeProdRoleStep("Production Role Change", endingMode));
		recoverOp.addStep(setConsistencyFromUsingAnotherSeq(seq3, seq2));
		return recoverOp;
	}
	
	
	
	/**
	 * Recovers the GM sequence, fails over the MM sequence and sets the inactive sequence backwards.
	 * @param name
	 * @param gmSequence
	 * @param mmSequence
	 * @param inactiveSeq
	 * @param endingMode production role to change to afterwards, or null to keep it
	 * @return
	 * @throws CopyRulesFormationException
	 */
	public Operation createRecoverGMOp(String name, String gmSequence, String mmSequence, String inactiveSeq, String endingMode) throws CopyRulesFormationException {
		
		Operation operation = new Operation(name);
		operation.addStateTransition("complete", "Recovering");
		
		operation.addStep(SessionSteps.multiActionStep("INIT", 
				SessionSteps.runCmdAction("recover", gmSequence, ContinuousCmdOption.getCmdFlagsWithNoOptions()),
				SessionSteps.runCmdAction("failover", mmSequence, ContinuousCmdOption.getCmdFlagsWithNoOptions()),
				SessionSteps.setSeqDir(inactiveSeq,3)));
		
		
		if (endingMode!=null) {
			operation.addStep(SessionSteps.changeProdRoleStep("Production Role Change", endingMode));
		}

		return operation;
	}

	
	/**
	 * Sets the direction of sequence 1 and fails it over, then does the same for sequence 2.
	 * @param name
	 * @param seq1
	 * @param seq1Dir
	 * @param seq2
	 * @param seq2Dir
	 * @param endingMode production role to change to afterwards, or null to keep it
	 * @return
	 * @throws CopyRulesFormationException
	 */
	public Operation createRecoverCascadedOp(String name, String seq1, int seq1Dir, String seq2, int seq2Dir, String endingMode) throws CopyRulesFormationException {
		Operation operation = new Operation(name);
		operation.addStateTransition("complete", "Target Available");
		
		operation.addStep(SessionSteps.multiActionStep("INIT", 
			SessionSteps.setSeqDir(seq1, seq1Dir),
			SessionSteps.runCmdAction("failover", seq1, ContinuousCmdOption.getCmdFlagsWithNoOptions()),
			SessionSteps.setSeqDir(seq2, seq2Dir),
			SessionSteps.runCmdAction("failover", seq2, ContinuousCmdOption.getCmdFlagsWithNoOptions())
			));
		if (endingMode!=null) {
			operation.addStep(SessionSteps.changeProdRoleStep("Production Role Change to "+endingMode, endingMode));
		}
		return operation;
	}
	
	
	
	public Operation createGoToStateOp(String name, String state, String mode) throws CopyRulesFormationException {
		Operation operation = new Operation(name);
		operation.addStateTransition("complete", state);
		operation.addStep(SessionSteps.changeProdRoleStep("INIT", mode));
		return operation;
	}
	
	
	public Operation createNoOpOperation(String name) throws CopyRulesFormationException {
		Operation operation = new Operation(name);
		operation.addStep(SessionSteps.multiActionStep("INIT", new NoOpAction()));
		return operation;
	}
	
	public Operation createAllowFlashOp(String name, String seqName) throws CopyRulesFormationException {
		Operation operation = new Operation(name);
		operation.addStep(SessionSteps.multiActionStep("INIT", SessionSteps.setSeqPreventflash(seqName, 14),
				new ForceStateMgrUpdateAction()));
		return operation;
	}
	
	private Operation createResumeGMOperation(String name, String rolepair, String endingMode) throws CopyRulesFormationException {
		Operation resumeGMOP = new Operation(name);
		resumeGMOP.addStep(SessionSteps.multiActionStep("INIT",
				SessionSteps.runCmdAction("resumegm", rolepair, new CmdFlags()),
				new ForceStateMgrUpdateAction()));
		if (endingMode!=null) {
			resumeGMOP.addStep(SessionSteps.multiActionStep("Change Production Mode to "+endingMode, SessionSteps.changeProdRole(endingMode)));
		}
		return resumeGMOP;
	}
}
