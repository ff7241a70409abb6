package com.ibm.csm.common.policy.rules;

import com.ibm.csm.common.license.FeatureLicense;
import com.ibm.csm.common.options.SVCBackupRecoveryOptions;
import com.ibm.csm.common.options.SnapshotRetentionOption;
import com.ibm.csm.common.policy.CopyRules;
import com.ibm.csm.common.policy.CopyRulesFormationException;
import com.ibm.csm.common.policy.ForceStateMgrUpdateAction;
import com.ibm.csm.common.policy.InputCommandAction;
import com.ibm.csm.common.policy.Operation;
import com.ibm.csm.common.policy.Sequence;
import com.ibm.csm.common.policy.SessionSiteRoleMap;
import com.ibm.csm.common.policy.SessionStateChangeEvent;
import com.ibm.csm.common.policy.State;
import com.ibm.csm.common.policy.Step;
import com.ibm.csm.common.policy.UserCommand;
import com.ibm.csm.common.policy.flags.ApplyFCOptionsCmdFlag;
import com.ibm.csm.common.policy.flags.CmdFlags;
import com.ibm.csm.common.policy.flags.SVCFCStartCmdOptions;
import com.ibm.csm.common.policy.lib.SessionSteps;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/** Describe a set of copy relationships
 * 
 * The main purpose of this class is to build a set of default copy relationships and operations
 * that are meant to be used on the various platforms that provide a specific function (eg. Snapshot
 * function).  This builds HB and HR sequence and a few operations that take advantage of those specific
 * sequences.
 *
 * <h2>Description:</h2>
 * Defines the rules for Snapshot on SVC
 *
 */
public class SnapshotSVCRules extends CopyRules {
	private static final long serialVersionUID = 1L;
	/*
	 * The NAME of the value must match the CopyRules setRuleName in the CopyRules CTOR when called 
	 * from <CopyRulesName>Rules classes
	 */
	public static final String NAME = "Snapshot";
	/**
	 * Passed as the short name in the no-argument constructor. NAME has to match the rule name
	 * that CopyRules expects.
	 */
	public static final String SHORT_NAME = "SnapshotSVC";
	
	private static final FeatureLicense LICENSE = FeatureLicense.FEATURE_ADVANCED;
	private static final int LICENSE_VERSION = 3;

	public static final String SEQUENCEH1S1 = "H1-S1"; 
	public static final String SEQUENCEH1R1 = "H1-R1";
	public static final String SEQUENCES1R1 = "S1-R1";
	/**
	 * HOST_1_B and SEQUENCES1R1 are not used by the rules built here. The S1-R1 events in Target
	 * Available refer only to their text form.
	 */
	public static final String HOST_1_B = "H1*B";
	public static final String SNAPSHOT_USERCMD = "Create Snapshot";
	public static final String SGC_SNAPSHOT_USERCMD = "Create Safeguarded Snapshot";
	public static final String THIN_CLONE_USERCMD = "Thin Clone Snapshot";
	public static final String DELETE_USERCMD = "Delete Snapshot";
	public static final String CLONE_USERCMD = "Clone Snapshot";
	public static final String DELETE_THIN_CLONE_USERCMD = "Delete Thin Clone";
	public static final String TERMINATE_USERCMD = "Terminate";
	
	/*
	The validCmds array is declared static to make sure it is initialized 
	at init of the class.  In this case, its contain constant values so why not do that at init.
	 */
	public static final String[] validCmds = {	
		SGC_SNAPSHOT_USERCMD,
		SNAPSHOT_USERCMD,		
		DELETE_USERCMD,
		THIN_CLONE_USERCMD,
		CLONE_USERCMD,
		DELETE_THIN_CLONE_USERCMD,
		TERMINATE_USERCMD
	};
	
	/*
	 Create the relationships between the various roles based on a list of sites to which they belong.  
	 This is done to simplify a user experience of specifying a company when the user selects their site before
	 issuing the session set command.
	 */
	public static final SessionSiteRoleMap[] sessionSites = { 
		new SessionSiteRoleMap ("Site 1", new String []{ "H1", "R1" })};
	
	/*
	 * If the hardware supports multiple roles or is sharing disk hardware, then build a set of valid roles to help the user map to the proper one.
	 * In this case, the only proper role for this client is the 'H' role so no need to map.
	 * The <Order Ascending> list must map directly to the ValidRoles setup.
	 */
	public static final String[] roles =  {
		    "H1"
	};
	

	// Define all the hardware this copy relationship supports
	public static final String[] hwSupported = { 
		"SVC" 
		};

	private static final String SNAPSHOT_HWCMD = "snapshot";
	private static final String RECOVER_HWCMD = "recoverSnapshot";
	private static final String CLONE_HWCMD = "cloneSnapshot";
	private static final String TERMINATE_HWCMD = "terminate";
	/**
	 * Used only by TERMINATE_H1R1_OP, which runs on H1-S1 with a backup ID.
	 */
	private static  final String TERMINATEH1R1_HWCMD = "terminateRecovery"; // terminate H1-R1 
	private static final String EXPIRE_HWCMD = "deleteSnapshot";
	

	// Define the set of operations that are required by this snapshot set of rules
	private static final String SNAPSHOT_OP = "SNAPSHOT_OP";
	// snapshot
	private static final String SNAPSHOT_UNPROTECTED_STATE_OP = "SNAPSHOT_UNPROTECTED_STATE_OP";
	// snapshot but state should be Unprotected state
	public static final String SNAPSHOT_TARGETAVAIL_STATE_OP = "SNAPSHOT_OP_TARGETAVAIL_STATE";
	// snapshot but state should be Target Available state

	private static final String SGC_SNAPSHOT_OP = "SGC_SNAPSHOT_OP";
	// snapshot
	private static final String SGC_SNAPSHOT_UNPROTECTED_STATE_OP = "SGC_SNAPSHOT_UNPROTECTED_STATE_OP";
	// snapshot but state should be Unprotected state
	public static final String SGC_SNAPSHOT_TARGETAVAIL_STATE_OP = "SGC_SNAPSHOT_OP_TARGETAVAIL_STATE";
	// snapshot but state should be Target Available state
	private static final String EXPIRE_OP = "EXPIRE_OP";
	// delete the selected snapshot from the Snap table, target used to get the snapshot details to delete
	public static final String RECOVER_OP = "RECOVER_OP";
	// do recover from the selected snapshot
	public static final String CLONE_OP = "CLONE_OP";
	// do clone from the selected snapshot
	private static final String TERMINATE_OP = "TERMINATE_OP";
	// Terminate , the production is unchanged
	public static final String TERMINATE_H1R1_OP = "TERMINATE_H1R1_OP";
	// if you want to user to delete the r1 volume to make free space on the disk
	
	public static final String INIT_STEP = "INIT";
	
	/**
	 * Built with double-brace initialization, which creates an anonymous ArrayList subclass. The
	 * field is public and not final, so other code can reassign or change it.
	 */
	public static ArrayList<String> SNAP_PROP_ENABLED_OPTIONS = new ArrayList<String>(){
		{
			add(SVCBackupRecoveryOptions.KEY);
		}};
	
	/*
	 When building an operation for multiple sessions to set the use policy flag, 
	 we can do it once and reuse it.
	 */
	private static final CmdFlags usePolicy = new CmdFlags();

	/*
	The ArrayList of defpartSeqs sequences array is declared static to make sure it is initialized
	at init of the class.  In this case, its contain constant values so why not do that at init.
	 */
	private static final ArrayList<String> defpartSeqs = new ArrayList<String>();
	static {
		defpartSeqs.add(SnapshotSVCRules.SEQUENCEH1S1);
		defpartSeqs.add(SEQUENCEH1R1);
	}
	
	/**
	 * Holds the same two sequences as defpartSeqs but is kept separate: it is the participating
	 * set for every H1 state, while defpartSeqs goes to the superclass.
	 */
	private static final ArrayList<String> functionalSeqs = new ArrayList<String>();
	static {
		functionalSeqs.add(SEQUENCEH1S1);	
		functionalSeqs.add(SEQUENCEH1R1);
	}

	/**
	 * Builds the copy rules for the Snapshot function on SVC.  Below is a list of thing that should happen once built.
	 * <ul><li>
	 * A list a sequences it supports and has built into the LUW object representation of the object
	 * </li></ul>
	 */
	public SnapshotSVCRules() {

		// Passes 2 as the volume count, one for each of H1-S1 and H1-R1, and uses defpartSeqs as
		// the default participating sequences.
		super (NAME, SnapshotSVCRules.SHORT_NAME, "Snap", 2, validCmds, hwSupported, sessionSites, roles, "Point in Time", defpartSeqs);

		// Must agree with LICENSE_VERSION; both are 3.
		requiredFeatureVersion = 3;

		/*
		 * The class to run to do all the common checks with CLP frontend. 
		 */
		this.setCheckCmdClass("com.ibm.csm.server.checkcmd.SnapshotSVCCmdChecker");

		/*
		 * Set this CopyRules to determine which sequence to fetch its sequence options from.
		 * Must match what you see when you do a CSM get options on this SET.
		 * 
		 */
			this.setSeqForOptions(SnapshotSVCRules.SEQUENCEH1S1);

			/*
		When building CopyRules, you should always set the production role.
		 */
			this.setStartingProductionRole("H1");

	}
	
	/**
	 * This constructor also registers SNAP_PROP_ENABLED_OPTIONS, which the no-argument constructor
	 * does not.
	 */
	public SnapshotSVCRules(String name, String shortName, String type, int numVolumes, String[] validCmds, String[] supportedHW,
			SessionSiteRoleMap[] sessionSites, String[] roleNames,
			String category, List<String> defaultParticipatingSeqs) {
		super (name, shortName, type, numVolumes, validCmds, supportedHW, sessionSites, roleNames, category, defaultParticipatingSeqs);
		requiredFeatureVersion = 3;

		/*
		 * The class to run to do all the common checks with CLP frontend. 
		 */
		this.setCheckCmdClass("com.ibm.csm.server.checkcmd.SnapshotSVCCmdChecker");

		/*
		 * Set this CopyRules to determine which sequence to fetch its sequence options from.
		 * Must match what you see when you do a CSM get options on this SET.
		 * 
		 */
		this.setSeqForOptions(SnapshotSVCRules.SEQUENCEH1S1);

		/*
	When building CopyRules, you should always set the production role.
		 */
		this.setStartingProductionRole("H1");
		// The static list is passed in and shared by every instance, so changing it affects them
		// all.
		this.setListOfPropertyEnabledOptions(SNAP_PROP_ENABLED_OPTIONS);
	}
	
	@Override
	protected void buildLicense() {
		super.setLicense(LICENSE);			
	}	

	@Override
	protected List<String> getRestrictedAddCopySetStates(){
		// An empty list places no state restriction on adding copy sets.
		return new ArrayList<String>();
	}

	@Override
	protected void buildValidCommands() {
		super.setValidCmds(validCmds);
	}

	@Override
	protected void buildOptions() {

		// The raw Hashtable is keyed by display name. Each key must stay unique, because a second
		// put with the same key replaces the first.
		Hashtable options = new Hashtable();

		/**
		* Add the needed options for management of snapshot
		*/
		SnapshotRetentionOption retentionOption = new SnapshotRetentionOption ();

		options.put("Snapshot Retention", retentionOption);

		SVCBackupRecoveryOptions backupRecoveryOptions = new SVCBackupRecoveryOptions();
		options.put("SVC Backup Recovery", backupRecoveryOptions);

		super.setOptions(options);
	}

	@Override
	protected void buildSequences() {

		// Build the sequences

		/**
		 * The HB is between H1 and S1 FlashCopy relationship
		 */
		Sequence sequenceHB = new Sequence(SEQUENCEH1S1, "Snap", "Snap",  0, 0, "H1","S1",  -1, Sequence.SEQ_ORDER_1, 0 , Sequence.SEQ_ORDER_1);
		sequenceHB.setBackupSupported(true);
		sequenceHB.relatedSequences.put("BACKUP_RECOVERY_RELATIONSHIP", SEQUENCEH1R1);
		sequences.put(SEQUENCEH1S1, sequenceHB);

		/**
		 *  The HR relationship H1-R1 is for thin clone
		 */
		Sequence sequenceHR = new Sequence(SEQUENCEH1R1, "Clone","Clone",0, 0,  "H1", "R1");
		// H1-R1 uses the short constructor, so its ordering is set here: it is drawn second, with
		// sequence and delete order 0.
		sequenceHR.setPicOrder(2);
		sequenceHR.setSequenceOrder(0);
		sequenceHR.setDeleteSequenceOrder(0);
		sequenceHR.relatedSequences.put("BACKUP_RELATIONSHIP", SEQUENCEH1S1);

		sequences.put(SEQUENCEH1R1, sequenceHR);

	}

	@Override   
	protected void buildStates() {

		Hashtable<String,State> statesH1 = new Hashtable<String,State>();
		// All states live under the single role H1, which matches the one entry in roles.
		super.states.put("H1", statesH1);
				
		// Define the Defined State
		State stateDefined = new State("Defined").addToMode(statesH1);
		// In Defined only snapshot and safeguarded snapshot are allowed. Clone, delete and
		// terminate need at least one backup to exist first.
		stateDefined.setParticipatingSeqs(functionalSeqs);
		stateDefined.hasCommand(SNAPSHOT_USERCMD, UserCommand.commandRuns(SNAPSHOT_OP));
		stateDefined.hasCommand(SGC_SNAPSHOT_USERCMD, UserCommand.commandRuns(SGC_SNAPSHOT_OP));
		 // If we backup sucessful, protected state
		stateDefined.onEvent("AT LEAST ONE SUCCESSFUL BACKUP",new SessionStateChangeEvent("AT LEAST ONE SUCCESSFUL BACKUP","Protected"));
		// If all backups are not valid anymore, change to unprotected state
		stateDefined.onEvent("ALL BACKUPS INVALID",new SessionStateChangeEvent("ALL BACKUPS INVALID","Unprotected"));
		// if no backups exist, stay at the Defined state
		stateDefined.onEvent("NO BACKUPS EXIST",new SessionStateChangeEvent("NO BACKUPS EXIST","Defined"));

		// Protected state
		State stateProtected = new State("Protected").addToMode(statesH1);

		// Keeps the session in Protected even when every participating sequence reports Defined,
		// so only the backup events below move it.
		stateProtected.setDoNotGoDefinedIfAllSeqDefined(true);

		stateProtected.setParticipatingSeqs(functionalSeqs);

		// new snapshot
		stateProtected.hasCommand(SNAPSHOT_USERCMD, UserCommand.commandRuns(SNAPSHOT_OP));

		stateProtected.hasCommand(SGC_SNAPSHOT_USERCMD, UserCommand.commandRuns(SGC_SNAPSHOT_OP));
		// thin clone snapshot, we need to pass in to the backup ID as option
		stateProtected.hasCommand(THIN_CLONE_USERCMD, UserCommand.commandRuns(RECOVER_OP));
		// clone snapshot, we need to pass in to the backup ID as option, Target volume for H1-R1
		stateProtected.hasCommand(CLONE_USERCMD, UserCommand.commandRuns(CLONE_OP));

		// delete snapshot
		stateProtected.hasCommand(DELETE_USERCMD, UserCommand.commandRuns(EXPIRE_OP));
		// terminate, change the state to Defined state
		stateProtected.hasCommand(TERMINATE_USERCMD, UserCommand.commandRuns(TERMINATE_OP).withChecks(2));

		// delete thin clone snapshot, this deletes the thin volume
		stateProtected.hasCommand(DELETE_THIN_CLONE_USERCMD, UserCommand.commandRuns(TERMINATE_H1R1_OP));
		
		// no snapshot then change state to Defined state
		stateProtected.onEvent("NO BACKUPS EXIST",new SessionStateChangeEvent("NO BACKUPS EXIST","Defined"));
		// The backup is invalid, change state to Unprotected state
		stateProtected.onEvent("ALL BACKUPS INVALID",new SessionStateChangeEvent("ALL BACKUPS INVALID","Unprotected"));

		// The event name has no space between "H1-R1" and "Target Available"; it must match the
		// name that is raised exactly.
		stateProtected.onEvent("ALL H1-R1Target Available",new SessionStateChangeEvent("ALL H1-R1Target Available","Target Available"));
		// if we recover sucessfully done, go to target available state
		stateProtected.onEvent("AT LEAST ONE RECOVERED SNAPSHOT",new SessionStateChangeEvent("AT LEAST ONE RECOVERED SNAPSHOT","Target Available"));



		// Unprotected state
		State stateUnProtected = new State("Unprotected").addToMode(statesH1);
		stateUnProtected.setParticipatingSeqs(functionalSeqs);
		stateUnProtected.setDoNotGoDefinedIfAllSeqDefined(true);
		stateUnProtected.hasCommand(SNAPSHOT_USERCMD, UserCommand.commandRuns(SNAPSHOT_UNPROTECTED_STATE_OP));
		stateUnProtected.hasCommand(SGC_SNAPSHOT_USERCMD, UserCommand.commandRuns(SGC_SNAPSHOT_UNPROTECTED_STATE_OP)); // snapshot UNPROTECTED state
		stateUnProtected.hasCommand(DELETE_USERCMD, UserCommand.commandRuns(EXPIRE_OP));  // delete snapshot

		stateUnProtected.hasCommand(TERMINATE_USERCMD, UserCommand.commandRuns(TERMINATE_OP));

		// delete thin clone snapshot

		stateUnProtected.hasCommand(DELETE_THIN_CLONE_USERCMD, UserCommand.commandRuns(TERMINATE_H1R1_OP));
		
		// no snapshot then change state to Defined state
		stateUnProtected.onEvent("NO BACKUPS EXIST",new SessionStateChangeEvent("NO BACKUPS EXIST","Defined"));
		
		// The backup is found and available then change protected state
		stateUnProtected.onEvent("AT LEAST ONE SUCCESSFUL BACKUP",new SessionStateChangeEvent("AT LEAST ONE SUCCESSFUL BACKUP","Protected"));


		// Target Available state
		State stateTargetAvailable = new State("Target Available").addToMode(statesH1);
		stateTargetAvailable.setParticipatingSeqs(functionalSeqs);
		stateTargetAvailable.setDoNotGoDefinedIfAllSeqDefined(true);
		
		// snapshot
		stateTargetAvailable.hasCommand(SNAPSHOT_USERCMD, UserCommand.commandRuns(SNAPSHOT_TARGETAVAIL_STATE_OP));

		stateTargetAvailable.hasCommand(SGC_SNAPSHOT_USERCMD, UserCommand.commandRuns(SGC_SNAPSHOT_TARGETAVAIL_STATE_OP));  // snapshot
		// delete snapshot
		stateTargetAvailable.hasCommand(DELETE_USERCMD, UserCommand.commandRuns(EXPIRE_OP));

		// recover using thin clone
		stateTargetAvailable.hasCommand(THIN_CLONE_USERCMD, UserCommand.commandRuns(RECOVER_OP));
		// clone snapshot
		stateTargetAvailable.hasCommand(CLONE_USERCMD, UserCommand.commandRuns(CLONE_OP));
		// delete clone vol
		stateTargetAvailable.hasCommand(DELETE_THIN_CLONE_USERCMD, UserCommand.commandRuns(TERMINATE_H1R1_OP));

		stateTargetAvailable.hasCommand(TERMINATE_USERCMD, UserCommand.commandRuns(TERMINATE_OP).withChecks(2));

		// all S1-R1 relationships are defined, go back to Protected state
		stateTargetAvailable.onEvent("ALL S1-R1Defined", new SessionStateChangeEvent("ALL S1-R1Defined", "Protected"));

		// no recovered snapshots left, go back to Protected state
		stateTargetAvailable.onEvent("NO RECOVERED SNAPSHOTS",new SessionStateChangeEvent("NO RECOVERED SNAPSHOTS","Protected"));

		// no backup exist, go to Defined state
		stateTargetAvailable.onEvent("NO BACKUPS EXIST",new SessionStateChangeEvent("NO BACKUPS EXIST","Defined"));


	}

	
	@Override
	protected void buildOperations() throws CopyRulesFormationException {

		// Create the operation for Snapshot
		operations.put(SNAPSHOT_OP, createSnapshotOperation(SNAPSHOT_OP, SEQUENCEH1S1, "Protected",null, null, usePolicy));
		// Create the operation for Safeguarded Snapshot
		operations.put(SGC_SNAPSHOT_OP, createSnapshotOperation(SGC_SNAPSHOT_OP, SEQUENCEH1S1, "Protected",null, null, new CmdFlags(SVCFCStartCmdOptions.SAFEGUARDED_SNAPSHOT)));
		// operation for snapshot, state should change to target available state
		operations.put(SNAPSHOT_TARGETAVAIL_STATE_OP, createSnapshotOperation(SNAPSHOT_TARGETAVAIL_STATE_OP, SEQUENCEH1S1, "Target Available", null, null, usePolicy));
		// operation for snapshot, state should change to target available state
		operations.put(SGC_SNAPSHOT_TARGETAVAIL_STATE_OP, createSnapshotOperation(SGC_SNAPSHOT_TARGETAVAIL_STATE_OP, SEQUENCEH1S1, "Target Available", null, null, new CmdFlags(SVCFCStartCmdOptions.SAFEGUARDED_SNAPSHOT)));

		// Create the operation for Snapshot from the Unprotected state
		operations.put(SNAPSHOT_UNPROTECTED_STATE_OP, createSnapshotOperation(SNAPSHOT_UNPROTECTED_STATE_OP, SEQUENCEH1S1, null,"Protected","Unprotected", usePolicy));
		// Create the operation for Safeguarded Snapshot from the Unprotected state
		operations.put(SGC_SNAPSHOT_UNPROTECTED_STATE_OP, createSnapshotOperation(SGC_SNAPSHOT_UNPROTECTED_STATE_OP, SEQUENCEH1S1, null,"Protected","Unprotected", new CmdFlags(SVCFCStartCmdOptions.SAFEGUARDED_SNAPSHOT)));

		// delete snap table entry based on the snap ID, need to target the snap ID
		operations.put(EXPIRE_OP, createBackupIDCmdOperation (EXPIRE_OP,  SEQUENCEH1S1, null,null,null,EXPIRE_HWCMD, new CmdFlags(), true) );

		// operation to recover and use it with thin clone
		operations.put(RECOVER_OP, createBackupIDCmdOperation (RECOVER_OP,  SEQUENCEH1S1, null,"Target Available","Protected", RECOVER_HWCMD, new CmdFlags(ApplyFCOptionsCmdFlag.APPLY_OPTION_FLAG), false) );
		// operation to recover and use it with clone
		operations.put(CLONE_OP, createBackupIDCmdOperation (CLONE_OP,  SEQUENCEH1S1, null,"Target Available","Protected", CLONE_HWCMD, new CmdFlags(ApplyFCOptionsCmdFlag.APPLY_OPTION_FLAG), false) );
		// operation to delete the H1-R1 relationship to free disk space 

		operations.put(TERMINATE_H1R1_OP, createBackupIDCmdOperation (TERMINATE_H1R1_OP,  SEQUENCEH1S1, null, null, null, TERMINATEH1R1_HWCMD, new CmdFlags(), true) );

		operations.put(TERMINATE_OP, createTerminateOperation(TERMINATE_OP));
	}       

	/**
	 * Builds a one-step operation that issues the "snapshot" input command on the given sequence.
	 * A non-null completionState wins and success/error are then ignored; with all three null the
	 * operation changes no state.
	 */
	private Operation createSnapshotOperation (String name, String sequence, String completionState, String successState, String errorState, CmdFlags flags) throws CopyRulesFormationException {

		Operation backupOp = new Operation(name);
		if (completionState != null) {
			backupOp.addStateTransition("complete", completionState);
		} else {
			if (successState != null) {
				backupOp.addStateTransition("success", successState);
			}
			if(errorState != null) {
				backupOp.addStateTransition("error", errorState);
			}
		}
		Step backupstep = new Step(INIT_STEP);
		backupstep.actions.add(new InputCommandAction("snapshot", sequence, flags));

		backupOp.addStep(backupstep);

		return backupOp;
	}

	// Build operation that takes a backup ID to do commands like delete snapshot and recover using it
	public Operation createBackupIDCmdOperation (String opName, String seq, String completionState, String successState, String errorState, String hwCmd, CmdFlags flags, boolean forceStateMgrUpdateAction) throws CopyRulesFormationException{

		// Same transition rule as the snapshot operation: completionState overrides success and
		// error. With forceStateMgrUpdateAction false the step holds only the backup-ID command;
		// with true a ForceStateMgrUpdateAction follows it in the same step.
		Operation op = new Operation(opName);
		if (completionState != null) {
			op.addStateTransition("complete", completionState);
		} else {
			if (successState != null) {
				op.addStateTransition("success", successState);
			}
			if(errorState != null) {
				op.addStateTransition("error", errorState);
			}
		}
		if (forceStateMgrUpdateAction) {
			op.addStep(SessionSteps.multiActionStep(INIT_STEP, SessionSteps.runBackupIDCmdAction(hwCmd,seq,flags), new ForceStateMgrUpdateAction()));
		}
		else {
			op.addStep(SessionSteps.singleActionStep(INIT_STEP, SessionSteps.runBackupIDCmdAction(hwCmd, seq, flags)));
		}
		return op;
	}

	/**
	 * Terminate is two steps in fixed order, H1-R1 before H1-S1. Each step stops the operation if
	 * an error has occurred, so a failed H1-R1 terminate leaves H1-S1 in place. Only success moves
	 * the session to Defined; no error transition is set.
	 */
	public Operation createTerminateOperation (String opName) throws CopyRulesFormationException{

		Operation terminateOp = new Operation(opName);

		// With no error transition, a failed terminate leaves the session in whatever state it was
		// in.
		terminateOp.addStateTransition("success", "Defined");

		// Terminate the H1-R1 relationship first
		terminateOp.addStep(
				SessionSteps.multiActionStep(INIT_STEP, SessionSteps.runCmdAction(TERMINATE_HWCMD,
						"H1-R1" ,usePolicy), SessionSteps.stopRunningOpIfAnErrorHasOccurred()));

		// Then terminate the H1-S1 relationship
		terminateOp.addStep(
				SessionSteps.multiActionStep("term H1S1", SessionSteps.runCmdAction(TERMINATE_HWCMD, 
						"H1-S1" ,usePolicy), SessionSteps.stopRunningOpIfAnErrorHasOccurred()));

		return terminateOp;
	} 
}
