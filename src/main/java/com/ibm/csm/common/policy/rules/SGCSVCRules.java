/*
 * Builds the Safeguarded Copy rule set for SVC on top of SGCRules: one volume per copy set and
 * roles H1, R1 and B1 on Site 1. The build hooks define an H1-B1 backup sequence and two FlashCopy
 * sequences, H1-R1 and B1-R1, cross-linked by relation name, plus recovery options and FlashCopy
 * options tied to B1-R1. The constructor then runs modifyOperations before modifyStates. It
 * extends the parent's RESTORE_OP with a wait on the H1->B1 background copy and adds Target
 * Available and Restoring states to the H1 mode. Restoring reacts to the copy-complete event by
 * running a completion operation that leads back to Target Available.
 */
package com.ibm.csm.common.policy.rules;

import com.ibm.csm.common.license.FeatureLicense;
import com.ibm.csm.common.options.Options;
import com.ibm.csm.common.options.SVCBackupRecoveryOptions;
import com.ibm.csm.common.options.SVCFCOptions;
import com.ibm.csm.common.policy.CopyRulesFormationException;
import com.ibm.csm.common.policy.Event;
import com.ibm.csm.common.policy.ForceStateMgrUpdateAction;
import com.ibm.csm.common.policy.Operation;
import com.ibm.csm.common.policy.Sequence;
import com.ibm.csm.common.policy.SessionSiteRoleMap;
import com.ibm.csm.common.policy.SessionStateChangeEvent;
import com.ibm.csm.common.policy.State;
import com.ibm.csm.common.policy.Step;
import com.ibm.csm.common.policy.UserCommand;
import com.ibm.csm.common.policy.actions.ThreadAction;
import com.ibm.csm.common.policy.flags.CmdFlagOption;
import com.ibm.csm.common.policy.flags.CmdFlags;
import com.ibm.csm.common.policy.flags.ContinuousCmdOption;
import com.ibm.csm.common.policy.lib.SessionSteps;

import java.util.ArrayList;
import java.util.Hashtable;

public class SGCSVCRules extends SGCRules {
	private static final long serialVersionUID = 1L;
	public static final String SHORT_NAME = "SGCSVC";
	private static final FeatureLicense LICENSE = FeatureLicense.FEATURE_ADVANCED;
	private static final String RESTORED_BGC_COMP_OP = "RESTORED BGC_COMP_OP";
	public static final String[] hwSupported = { "SVC" };
	public static final String SEQUENCEB1R1 = "B1-R1"; // sequence Backup To
														// Recovery
	public static final SessionSiteRoleMap[] sessionSites = { new SessionSiteRoleMap(
			"Site 1", new String[] { "H1", "R1", "B1" }) };
	public static final String[] roles = { "H1" };
	/**
	 * Holds the same two sequences, in the same order, as functionalSeqs; this list goes to the
	 * parent constructor and to Restoring, while functionalSeqs goes to Target Available.
	 */
	private static final ArrayList<String> defpartSeqs = new ArrayList<String>();
	static {
		defpartSeqs.add("H1-B1");
		defpartSeqs.add(SEQUENCEB1R1); // FC
	}//end static
	public static final ArrayList<String> functionalSeqs = new ArrayList<String>();
	static {
		functionalSeqs.add("H1-B1");
		functionalSeqs.add(SEQUENCEB1R1);

	}//end static
	
	/**
	 * validCmds is referenced inside the explicit super call, so it must be a static field from
	 * the parent chain. The call passes time orientation "Backup", one volume per copy set and
	 * category "Point in Time".
	 */
	public SGCSVCRules() {
		super("Safeguarded Copy", SHORT_NAME, "Backup", 1,
				validCmds
				, hwSupported, sessionSites, roles,
				"Point in Time", defpartSeqs);
		
		// If RESTORE_OP is absent from the parent's operations, modifyOperations throws on the
		// null lookup; the throwable is printed and modifyStates never runs.
		try {
			modifyOperations();
			modifyStates();
		}//end try
		catch (Throwable t) {
			t.printStackTrace();
		}// end catch
	}//end constructor

	@Override
	protected void buildOptions() {
		SVCBackupRecoveryOptions recoveryOptions = new SVCBackupRecoveryOptions();
		options.put("SVC Backup Recovery", recoveryOptions);
		// Keyed by prefix plus sequence name, so this entry is stored under "SVCFCB1-R1".
		Options svcfcoptions = new SVCFCOptions(0, SEQUENCEB1R1);
		options.put("SVCFC" + SEQUENCEB1R1, svcfcoptions);
		setOptions(options);
	}// end buildOptions

	@Override
	protected void buildSequences() {
		// The backup sequence is marked backup-capable and has its IgnoreOOS flag set. It links
		// its recovery relation to B1-R1 and its restore relation to H1-R1.
		Sequence sequenceHB = new Sequence("H1-B1", "Backup",
				"Backup", 0, 0, "H1", "B1", -1,
				Sequence.SEQ_ORDER_1, 1, Sequence.SEQ_ORDER_2);
		sequenceHB.setBackupSupported(true);
		sequenceHB.setIgnoreOOS(true);
		sequenceHB.relatedSequences.put("BACKUP_RECOVERY_RELATIONSHIP",
				"B1-R1");
		sequenceHB.relatedSequences.put("BACKUP_RESTORE_RELATIONSHIP",
				"H1-R1");
		sequences.put("H1-B1", sequenceHB);

		// Takes picture order 2 and both creation and deletion order 0, placing it ahead of B1-R1
		// at 2 and 1.
		Sequence sequenceHR = new Sequence("H1-R1", "FC",
				"FC", 0, 0, "H1", "R1");
		sequenceHR.setPicOrder(2);
		sequenceHR.setSequenceOrder(0);
		sequenceHR.setDeleteSequenceOrder(0);
		sequenceHR.setIgnoreOOS(true);
		sequenceHR.relatedSequences.put("BACKUP_RELATIONSHIP", "H1-B1");
		sequenceHR.relatedSequences.put("BACKUP_RECOVERY_RELATIONSHIP",
				"B1-R1");
		sequences.put("H1-R1", sequenceHR);
		Sequence sequenceBR = new Sequence("B1-R1", "FC",
				"FC", 0, 0, "B1", "R1");
		sequenceBR.setPicOrder(3);
		sequenceBR.setSequenceOrder(2);
		sequenceBR.setDeleteSequenceOrder(1);
		// H1-R1 and B1-R1 point at each other under BACKUP_RECOVERY_RELATIONSHIP, and both point
		// at H1-B1 as the backup.
		sequenceBR.relatedSequences.put("BACKUP_RELATIONSHIP", "H1-B1");
		sequenceBR.relatedSequences.put("BACKUP_RECOVERY_RELATIONSHIP",
				"H1-R1");
		sequences.put("B1-R1", sequenceBR);
	}//end buildSequences

	@Override
	protected void buildLicense() {
		super.setLicense(LICENSE);
	}//end buildLicense

	protected void modifyStates() {

		State stateTgtAvail;
		State stateRestoring;
		Hashtable<String, State> statesH1 = null;

		statesH1 = states.get("H1");
		// Target Available offers backup, recover, restore and the two terminate commands. "ALL
		// B1-R1Defined" moves the session to Protected and "NO BACKUPS EXIST" moves it to Defined.
		stateTgtAvail = new State("Target Available")
				.addToMode(statesH1);
		stateTgtAvail.setDoNotGoDefinedIfAllSeqDefined(true);
		stateTgtAvail.setParticipatingSeqs(functionalSeqs);
		/* command */
		stateTgtAvail.hasCommand("Backup",
				UserCommand.commandRuns("BACKUP_OP_TARGETAVAIL_STATE"));

		stateTgtAvail.hasCommand("Recover Backup",
				UserCommand.commandRuns("RECOVER_OP"));
		stateTgtAvail.hasCommand("Restore Backup to Production",
				UserCommand.commandRuns("RESTORE_OP"));
		stateTgtAvail.hasCommand("TerminateH1R1",
				UserCommand.commandRuns("TERMINATE_H1R1_OP"));
		stateTgtAvail.hasCommand("TerminateH1R1 Keep R1",
				UserCommand.commandRuns("TERMINATE_H1R1_KEEPR1_OP"));

		stateTgtAvail.onEvent(
				"ALL B1-R1Defined",
				new SessionStateChangeEvent(
						"ALL B1-R1Defined",
						"Protected"));
		stateTgtAvail.onEvent(
				"NO BACKUPS EXIST",
				new SessionStateChangeEvent("NO BACKUPS EXIST",
						"Defined"));

		// Marked as a transitioning state; it tracks defpartSeqs rather than functionalSeqs.
		stateRestoring = new State("Restoring")
				.addToMode(statesH1);
		stateRestoring.setDoNotGoDefinedIfAllSeqDefined(true);
		stateRestoring.setTransitioningState(true);
		stateRestoring.setParticipatingSeqs(defpartSeqs);
		/* command */
		stateRestoring.hasCommand("TerminateH1R1",
				UserCommand.commandRuns("TERMINATE_H1R1_OP"));
		
	    stateTgtAvail.hasCommand( "TerminateH1R1 Keep R1",
	            UserCommand.commandRuns( "TERMINATE_H1R1_KEEPR1_OP" ) ) ;
		
		/* event */
		stateRestoring.onEvent("H1-B1" + "_FC_COPY_COMPLETE", Event.runOp(RESTORED_BGC_COMP_OP, "INIT")); 
		stateRestoring.onEvent("NO BACKUPS EXIST", 
				              new SessionStateChangeEvent("NO BACKUPS EXIST", "Defined"));
	}// end modifyStates

	protected void modifyOperations() throws CopyRulesFormationException {
		// Built against H1-B1 with a flag set that carries no options.
		operations.put("TERMINATE_H1R1_OP", createTerminateRecoveredBackupOp(
				"TERMINATE_H1R1_OP", "H1-B1",
				ContinuousCmdOption.getCmdFlagsWithNoOptions()));
		operations.put(RESTORED_BGC_COMP_OP,
				createRestoreBGCCompleteOp(RESTORED_BGC_COMP_OP, "H1-B1"));
		/* the restore waits for the H1->B1 background copy to complete */
		Operation restoreOp = operations.get("RESTORE_OP");
		Step restore_fccopycompleteStep = new Step(
				"Wait for H1->B1 background copy complete");
		// The polling action is named by class-name string and bound to the H1-B1 sequence.
		ThreadAction restore_fccopycompleteAction = new ThreadAction("H1-B1",
				"com.ibm.csm.server.session.policy.actions.FCCopyCompletePolling");
		restore_fccopycompleteStep.actions.add(restore_fccopycompleteAction);
		restoreOp.steps.add(restore_fccopycompleteStep);
		operations.put("RESTORE_OP", restoreOp);
	}// end modifyOperations
	
    /**
     * Builds one "INIT" step with two actions: a completeRestore backup-ID command on H1-B1 with
     * empty flags and ignored errors, then a forced state-manager update. Its "complete"
     * transition leads to Target Available.
     */
    public Operation createRestoreBGCCompleteOp(String opName, String seq) throws CopyRulesFormationException {
        Operation restoreCompleteOp = new Operation(opName);

        restoreCompleteOp.addStateTransition("complete", "Target Available");
        restoreCompleteOp.addStep(SessionSteps.multiActionStep("INIT", 
                                   SessionSteps.runBackupIDCmdAction("completeRestore", "H1-B1", 
                                                                     new CmdFlags(new CmdFlagOption[0]))
                                               .ignoreErrors(),                                               
                                   new ForceStateMgrUpdateAction())
               );
        return restoreCompleteOp;
    }

}
