/*
 * Defines the rules for a backup session type built from three copy sequences: H1-B1 holds the
 * backups, H1-R1 recovers a backup onto R1, and R1-P2 copies a recovered backup back to
 * production. The build methods fill the inherited sequence, option, state and operation tables.
 * Each state maps a user command string to an operation name, and buildOperations registers
 * operations under those same names, so the string constants are what link the two. A restore
 * moves the session to Restoring. The failback operation then switches the production role to the
 * key of a second state table. Once all R1-P2 pairs are prepared, a cleanup operation switches the
 * role back to H1.
 */
package com.ibm.csm.common.policy.rules;

import com.ibm.csm.common.license.FeatureLicense;
import com.ibm.csm.common.options.BackupExpireOnAutoRollOption;
import com.ibm.csm.common.options.BackupFrequencyOption;
import com.ibm.csm.common.options.BackupRecoveryOptions;
import com.ibm.csm.common.options.BackupRetentionOption;
import com.ibm.csm.common.options.Options;
import com.ibm.csm.common.options.ZOSSysplexOrSystemName;
import com.ibm.csm.common.policy.BackupIDCommandAction;
import com.ibm.csm.common.policy.CommandAction;
import com.ibm.csm.common.policy.CopyRules;
import com.ibm.csm.common.policy.CopyRulesFormationException;
import com.ibm.csm.common.policy.Event;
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
import com.ibm.csm.common.policy.flags.CmdFlagOption;
import com.ibm.csm.common.policy.flags.CmdFlags;
import com.ibm.csm.common.policy.flags.ContinuousCmdOption;
import com.ibm.csm.common.policy.flags.ESSBackupCmdFlagOption;
import com.ibm.csm.common.policy.flags.SVCFCTerminateCmdOptions;
import com.ibm.csm.common.policy.lib.SessionSteps;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * Contains the Safeguarded Copy implementation rules for DS8000.
 */
public class SGCRules extends CopyRules
{

	private static final long serialVersionUID = 17168131981100791L;
	public static final String NAME = "Safeguarded Copy";
	public static final String SHORT_NAME = "SGC";
	/**
	 * Installed by buildLicense; LICENSE_VERSION is copied into requiredFeatureVersion by both
	 * constructors.
	 */
	private static final FeatureLicense LICENSE = FeatureLicense.FEATURE_ADVANCED;
	private static final int LICENSE_VERSION = 3;
	
	/**
	 * Sequence names are the keys of the sequences table and also form event names, such as "ALL "
	 * + "H1-R1" + "Defined".
	 */
	public static final String SEQUENCEH1B1 = "H1-B1";
	public static final String SEQUENCEH1R1 = "H1-R1";
	public static final String SEQUENCER1P2 = "R1-P2";
	
	// Host 1 roles
	public static final String HOST_1_B = "H1*B";
	
	// String used to represent the user commands
	public static final String BACKUP_USERCMD = "Backup";
	/**
	 * Each user command string is a key that states pass to hasCommand; validCmds gathers all of
	 * them.
	 */
	public static final String RECOVER_USERCMD =  "Recover Backup";
	public static final String EXPIRE_USERCMD =  "Expire Backup";
	public static final String TERMINATEH1R1_USERCMD = "TerminateH1R1";
	public static final String TERMINATEH1R1_KEEPR1_USERCMD = "TerminateH1R1 Keep R1";
	public static final String TERMINATE_USERCMD = "Terminate";
	public static final String INITBGC_USERCMD = "Initiate Background Copy";
	public static final String RESTORE_USERCMD = "Restore Backup to Production";
	public static final String RESTART_COPY_TO_PROD_USERCMD = "Restart Copy To Production";

	// User commands valid for this session type
    public static final String[] validCmds = {
        BACKUP_USERCMD, RECOVER_USERCMD,
        RESTORE_USERCMD, RESTART_COPY_TO_PROD_USERCMD,
        TERMINATE_USERCMD, EXPIRE_USERCMD,
        INITBGC_USERCMD,
        TERMINATEH1R1_USERCMD, TERMINATEH1R1_KEEPR1_USERCMD
       };

	// define the session sites and associate roles with sites
	public static final SessionSiteRoleMap[] sessionSites = {
		new SessionSiteRoleMap("Site 1", new String[] { "H1", "R1" }), };

	// define the roles
	public static final String roles[] = { "H1", "R1" };

	// defines the supported HW families
	public static final String hwSupported[] = { "DS8000" };

    /**
     * HOST_1_RESTORING_TO_P2 becomes "H1*RESTORING_TO_P2". It is the key of the second state table
     * in buildStates and the production role set by the restore failback operation.
     */
    private static final String RESTORING_TO_P2="RESTORING_TO_P2";
    public static final String HOST_1_RESTORING_TO_P2 = "H1*" + RESTORING_TO_P2;

	// Hardware commands
	private static final String BACKUP_HWCMD = "backup";
	/**
	 * Hardware command names handed to the command actions built in buildOperations.
	 */
	private static final String RECOVER_HWCMD = "recoverBackup";
	protected static final String RESTORE_HWCMD="restoreBackup";
	private static final String TERMINATE_HWCMD = "terminate";
	private static final String TERMINATEH1R1_HWCMD = "terminateRecovery";
	private static final String EXPIRE_HWCMD = "expire";
	private static final String FAILBACK_TO_PROD_HWCMD="failbackToProd";
	private static final String CLEANUP_FROM_RESTORE="cleanupFromRestore";
	public static final String COMPLETE_RESTORE="completeRestore";
	// currently used as internal commands
	public static final String FREEZE_HWCMD = "freeze";
	public static final String THAW_HWCMD = "thaw";
	public static final String START_HWCMD = "start";
	
	// List of Operations supported. The operation run for a user command
	// depends on the state of the session.
	private static final String BACKUP_OP = "BACKUP_OP";
	/**
	 * Operation names are shared by states, which name them in commandRuns or runOp, and by
	 * operations.put. A state that refers to a name never put in the operations table has no
	 * operation to run.
	 */
	private static final String BACKUP_UNPROTECTED_STATE_OP = "BACKUP_UNPROTECTED_STATE_OP";
	public static final String BACKUP_TARGETAVAIL_STATE_OP = "BACKUP_OP_TARGETAVAIL_STATE";
	private static final String EXPIRE_OP = "EXPIRE_OP";
	public static final String  RECOVER_OP = "RECOVER_OP";
	private static final String INITBGC_OP = "INITBGC_OP";
	private static final String TERMINATE_OP = "TERMINATE_OP";
	public static final String  TERMINATE_H1R1_OP = "TERMINATE_H1R1_OP";
	public static final String  TERMINATE_H1R1_KEEPR1_OP = "TERMINATE_H1R1_KEEPR1_OP";
	private static final String START_R1P2_OP = "START_R1P2_OP";
	public static final String  RESTORE_OP = "RESTORE_OP";
	private static final String RESTORE_FAILBACK_FROMR1_OP = "RESTORE_FAILBACK_FROMR1_OP";
	private static final String RESTORE_SUSPEND_AND_CLEANUP_R1P2_OP = "RESTORE_SUSPEND_AND_CLEANUP_R1P2_OP";


	// supported Steps of the Operations
	public static final String INIT_STEP = "INIT";
	/**
	 * Currently empty: the double-brace form makes an anonymous ArrayList subclass whose instance
	 * initializer adds nothing. Only the second constructor registers it.
	 */
	public static ArrayList<String> SGC_PROP_ENABLED_OPTIONS = new ArrayList<String>()
			{
				{
				}
			};

	// where necessary, we use our standard options
	private static final CmdFlags usePolicy = new CmdFlags();
	
	
	// Caution when adding additional sessions. The order is significant
	private static final ArrayList<String> defpartSeqs = new ArrayList<String>();
	static
	{
		defpartSeqs.add(SGCRules.SEQUENCEH1B1);
		defpartSeqs.add(SGCRules.SEQUENCEH1R1);
		defpartSeqs.add(SGCRules.SEQUENCER1P2);
	}
	
	/**
	 * Leaves out R1-P2, so the Defined, Protected, Unprotected and Target Available states involve
	 * only the backup and recovery sequences.
	 */
	private static final ArrayList<String> functionalSeqs = new ArrayList<String>();
	static
	{
		functionalSeqs.add(SGCRules.SEQUENCEH1B1);
		functionalSeqs.add(SGCRules.SEQUENCEH1R1);
		}

	// constructor
	public SGCRules()
	{
		// Read against the second constructor's parameter order, the Backup command string is
		// passed as the type, 2 as the volume count and "Point in Time" as the category.
		super(NAME, SHORT_NAME, BACKUP_USERCMD, 2, validCmds, hwSupported, sessionSites, roles,
				"Point in Time", defpartSeqs);
		requiredFeatureVersion = LICENSE_VERSION;
		// The command checker is named by class name string rather than referenced directly.
		setCheckCmdClass("com.ibm.csm.server.checkcmd.SGCCmdChecker");
		
		// The purpose of the option sequence is to provide
		// a place to store options that are not
		// associated with a particular command. It
		// indicates that a particular sequence must be used
		// to find the options.
		setSeqForOptions(SEQUENCEH1B1);
				
		// Define the main H1-B1 site as being the production site
		// at the CSM level.
		setStartingProductionRole("H1");
	}

	/**
	 * Builds the same rules under a caller-supplied name, commands, sites, roles and participating
	 * sequences.
	 */
	public SGCRules(String name, String shortName, String type, int numVolumes,
			String[] validCmds, String[] supportedHW, SessionSiteRoleMap[] sessionSites,
			String[] roleNames, String category, List<String> defaultParticipatingSeqs)
	{
		super(name, shortName, type, numVolumes, validCmds, supportedHW,
					sessionSites, roleNames, category, defaultParticipatingSeqs);
		
		requiredFeatureVersion = LICENSE_VERSION;
		setCheckCmdClass("com.ibm.csm.server.checkcmd.SGCCmdChecker");
		
		// The purpose of the option sequence is to provide
		// a place to store options that are not
		// associated with a particular command. It
		// indicates that a particular sequence must be used
		// to find the options.
		setSeqForOptions(SEQUENCEH1B1);
		
		// Define the main H1-B1 site as being the production site
		// at the CSM level. 
		setStartingProductionRole("H1");
		
		// Only this constructor registers the property-enabled options list; the no-argument one
		// does not.
		setListOfPropertyEnabledOptions(SGC_PROP_ENABLED_OPTIONS);
	}

	/**
	 * Build and add the license to the copy rules object
	 */
	@Override
	protected void buildLicense()
	{
		super.setLicense(LICENSE);
	}
	
	@Override   
	 protected List<String> getRestrictedAddCopySetStates(){
		 // An empty list means that no state blocks adding copy sets.
		 List<String> restrictedAddCopySetStates = new ArrayList<>();
		 // we currently don't have any
		 return restrictedAddCopySetStates;
	 }

	/**
	 * Builds and then adds the valid commands to the CopyRules object
	 */
	@Override
	protected void buildValidCommands()
	{
		super.setValidCmds(validCmds);
	}

	/**
	 * Builds the backup and recovery options of the copy rules object.
	 */
	@Override
	protected void buildOptions()
	{
	
		// Backup options
		Hashtable options = new Hashtable();
		// The string keys are the option names; ZOSSysplexOrSystemName.NONE is stored as the
		// default value.
		options.put("Backup Frequency", new BackupFrequencyOption());
		options.put("Backup Retention", new BackupRetentionOption());
		options.put("Expire On AutoRoll", new BackupExpireOnAutoRollOption());
		options.put("ZOSSysplexOrSystemName", ZOSSysplexOrSystemName.NONE);
		// Recovery options
		Options recoverOptions = new BackupRecoveryOptions();
		// Recovery options sit in the same table as the backup options under their own key.
		options.put("Backup Recovery", recoverOptions);
		setOptions(options);
	}
	

	/**
	 * This method defines and adds the sequences supported by the copy rules object.
	 */
	@Override
	protected void buildSequences()
	{
		// H1-B1 uses getRoles()[0] as both its source and target role, so backups stay on the host
		// role. It is the only sequence marked as supporting backups. Its related-sequence entries
		// point to H1-R1 for recovery and to R1-P2 for restore to production.
		Sequence sequenceHB = new Sequence(SEQUENCEH1B1, "Backup", "Backup", 0, 0, getRoles()[0], getRoles()[0], -1, Sequence.SEQ_ORDER_1, 1, Sequence.SEQ_ORDER_1);
		sequenceHB.setBackupSupported(true);
		sequenceHB.relatedSequences.put("BACKUP_RECOVERY_RELATIONSHIP", SEQUENCEH1R1);
		sequenceHB.relatedSequences.put("RESTORE_TO_PROD_RELATIONSHIP", SEQUENCER1P2); 
		sequences.put(SEQUENCEH1B1, sequenceHB);


		// H1-R1 runs from getRoles()[0] to getRoles()[1]. It gets picture order 2 and order 0 for
		// both creation and deletion.
		Sequence sequenceHR =new Sequence(SEQUENCEH1R1, "FC", "FC", 0, 1, getRoles()[0], getRoles()[1]);
		sequenceHR.setPicOrder(2);
		sequenceHR.setSequenceOrder(0);
		sequenceHR.setDeleteSequenceOrder(0);
		sequenceHR.relatedSequences.put("BACKUP_RELATIONSHIP", SEQUENCEH1B1);
		sequences.put(SEQUENCEH1R1, sequenceHR);
		// R1-P2 names its roles "R1" and "P2" directly rather than through getRoles(). Its
		// relationship entry points back to H1-B1.
		Sequence sequenceR1P2B = new Sequence(SEQUENCER1P2, "GC", "GC", 1, 1, "R1", "P2", -1, Sequence.SEQ_ORDER_2, 1, Sequence.SEQ_ORDER_2);
		sequenceR1P2B.relatedSequences.put("BACKUP_RELATIONSHIP", SEQUENCEH1B1);
		// the R1-P2 pairs are not created with the sequence
		sequenceR1P2B.setSkipPairCreation(true);

		sequences.put(SEQUENCER1P2, sequenceR1P2B);

	}

	/**
	 * This method defines and adds the session states supported by the copy rules object.
	 */
	@Override
	protected void buildStates()
	{
		// Two state tables are kept. statesH1 is keyed by "H1", and the second is keyed by the
		// same string that the failback operation sets as production role. Each table has its own
		// state named "Restoring".
		Hashtable statesH1 = new Hashtable();
		states.put("H1", statesH1);
		// used when we are restoring to production
		Hashtable statesH1_Restoring_to_p2 = new Hashtable();
		states.put(SGCRules.HOST_1_RESTORING_TO_P2, statesH1_Restoring_to_p2);

		/**
		 * State definitions for the Site 1 "H1" side of the session.
		 */
		State stateDefined = new State("Defined").addToMode(statesH1);
		stateDefined.setParticipatingSeqs(functionalSeqs);
		// From Defined, only Backup is accepted. The three events below move the session to
		// Protected, Unprotected or back to Defined.
		stateDefined.hasCommand(BACKUP_USERCMD, UserCommand.commandRuns(BACKUP_OP));
		stateDefined.onEvent("AT LEAST ONE SUCCESSFUL BACKUP" , new SessionStateChangeEvent("AT LEAST ONE SUCCESSFUL BACKUP","Protected") );
		stateDefined.onEvent("ALL BACKUPS INVALID", new SessionStateChangeEvent("ALL BACKUPS INVALID","Unprotected" ) );
		stateDefined.onEvent("NO BACKUPS EXIST", new SessionStateChangeEvent("NO BACKUPS EXIST","Defined" ) );
	
		// Protected State

		State stateProtected = new State("Protected").addToMode(statesH1);
		stateProtected.setDoNotGoDefinedIfAllSeqDefined(true);
		stateProtected.setParticipatingSeqs(functionalSeqs);
		stateProtected.hasCommand(BACKUP_USERCMD, UserCommand.commandRuns(BACKUP_OP));
		stateProtected.hasCommand(RECOVER_USERCMD, UserCommand.commandRuns(RECOVER_OP));
		// Expire and Terminate carry withChecks(2), while Backup and Recover do not.
		stateProtected.hasCommand(EXPIRE_USERCMD, UserCommand.commandRuns(EXPIRE_OP)
				.withChecks(2));
			stateProtected.hasCommand(TERMINATE_USERCMD, UserCommand.commandRuns(TERMINATE_OP).withChecks(2));
			stateProtected.hasCommand(TERMINATEH1R1_USERCMD, UserCommand.commandRuns(TERMINATE_H1R1_OP));
			// Keep R1 and Restore pass INIT_STEP with an int array holding 1. The Restore command
			// in Target Available passes only INIT_STEP.
			stateProtected.hasCommand(TERMINATEH1R1_KEEPR1_USERCMD, UserCommand.commandRuns(TERMINATE_H1R1_KEEPR1_OP,
					INIT_STEP, new int[] { 1 }));
				stateProtected.hasCommand( RESTORE_USERCMD,
						UserCommand.commandRuns(RESTORE_OP, INIT_STEP,
								new int[] { 1 }));
				
			stateProtected.onEvent("NO BACKUPS EXIST", new SessionStateChangeEvent("NO BACKUPS EXIST","Defined" ) );
			stateProtected.onEvent("ALL BACKUPS INVALID", new SessionStateChangeEvent("ALL BACKUPS INVALID","Unprotected" ) );
			// The event name follows the pattern "ALL " + sequence + state name, here for H1-R1
			// reaching Target Available.
			stateProtected.onEvent("ALL H1-R1Target Available", new SessionStateChangeEvent("ALL H1-R1Target Available","Target Available" ) );

		
		// Unprotected State
		State stateUnProtected = new State("Unprotected").addToMode(statesH1);
		stateUnProtected.setDoNotGoDefinedIfAllSeqDefined(true);
		stateUnProtected.setParticipatingSeqs(functionalSeqs);
		// This backup variant moves to Protected on success and stays Unprotected on error. In
		// Protected the plain backup operation completes back in Protected.
		stateUnProtected.hasCommand(BACKUP_USERCMD, UserCommand.commandRuns(BACKUP_UNPROTECTED_STATE_OP));
		stateUnProtected.hasCommand(RECOVER_USERCMD, UserCommand.commandRuns(RECOVER_OP));

		stateUnProtected.hasCommand(EXPIRE_USERCMD, UserCommand.commandRuns(EXPIRE_OP)
				.withChecks(2));
			stateUnProtected.hasCommand(TERMINATE_USERCMD, UserCommand.commandRuns(TERMINATE_OP).withChecks(2));
			stateUnProtected.hasCommand(TERMINATEH1R1_USERCMD, UserCommand.commandRuns(TERMINATE_H1R1_OP));
			stateUnProtected
					.hasCommand(TERMINATEH1R1_KEEPR1_USERCMD, UserCommand.commandRuns(TERMINATE_H1R1_KEEPR1_OP,
							INIT_STEP, new int[] { 1 }));
			stateUnProtected.onEvent("NO BACKUPS EXIST", new SessionStateChangeEvent("NO BACKUPS EXIST","Defined" ) );
			stateUnProtected.onEvent("AT LEAST ONE SUCCESSFUL BACKUP", new SessionStateChangeEvent("AT LEAST ONE SUCCESSFUL BACKUP","Protected" ) );
	
			
			// Target Available
			State stateTargetAvailable = new State("Target Available").addToMode(statesH1);
			stateTargetAvailable.setDoNotGoDefinedIfAllSeqDefined(true);
			stateTargetAvailable.setParticipatingSeqs(functionalSeqs);
			// This variant completes in Target Available, so a backup taken while a recovery is
			// active does not leave that state.
			stateTargetAvailable.hasCommand(BACKUP_USERCMD, UserCommand.commandRuns(BACKUP_TARGETAVAIL_STATE_OP));
			stateTargetAvailable.hasCommand(EXPIRE_USERCMD, UserCommand.commandRuns(EXPIRE_OP)
					.withChecks(2));
			stateTargetAvailable.hasCommand(RECOVER_USERCMD, UserCommand.commandRuns(RECOVER_OP));
			// Initiate Background Copy is offered only in Target Available.
			stateTargetAvailable.hasCommand(INITBGC_USERCMD,
					UserCommand.commandRuns(INITBGC_OP).withChecks(2));
			stateTargetAvailable.hasCommand(TERMINATE_USERCMD, UserCommand.commandRuns(TERMINATE_OP)
					.withChecks(2));
			stateTargetAvailable.hasCommand(TERMINATEH1R1_USERCMD, UserCommand.commandRuns(TERMINATE_H1R1_OP));
			stateTargetAvailable.hasCommand(RESTORE_USERCMD, UserCommand.commandRuns(RESTORE_OP, INIT_STEP));
			// Evaluates to "ALL H1-R1Defined". The entry is put straight into the events table, so
			// the session returns to Protected once H1-R1 is fully defined again.
			String TADefEventName  =  "ALL " +  SGCRules.SEQUENCEH1R1 + "Defined";
			stateTargetAvailable.events.put(TADefEventName,
					new SessionStateChangeEvent(TADefEventName, "Protected"));
			// When H1-B1 reports it is prepared for restore, the failback operation runs from its
			// INIT step instead of a plain state change.
			stateTargetAvailable.onEvent("H1-B1_PREPARED_FOR_RESTORE", Event.runOp(RESTORE_FAILBACK_FROMR1_OP, INIT_STEP));

		
			// Transitioning state while the restore is being initiated
			State stateRestoring = new State("Restoring").addToMode(statesH1);
			stateRestoring.setDoNotGoDefinedIfAllSeqDefined(true);
			stateRestoring.setTransitioningState(true);
			stateRestoring.setParticipatingSeqs(defpartSeqs);
			
			stateRestoring.hasCommand(TERMINATE_USERCMD, UserCommand.commandRuns(TERMINATE_OP).withChecks(2));
			stateRestoring.hasCommand(TERMINATEH1R1_USERCMD, UserCommand.commandRuns(TERMINATE_H1R1_OP));
			String defEventName = "ALL " +  SGCRules.SEQUENCEH1R1 + "Defined";
			stateRestoring.events.put(defEventName, new SessionStateChangeEvent(defEventName,"Protected" ) );
			// The same event is handled in Target Available and here, so the failback runs
			// whichever of the two states the session is in.
			stateRestoring.onEvent("H1-B1_PREPARED_FOR_RESTORE", Event.runOp(RESTORE_FAILBACK_FROMR1_OP, INIT_STEP));
			
			// Has the same name as the H1 Restoring state but lives in the restoring-to-P2 table.
			// It adds Restart Copy To Production.
			State stateRestoring_to_P2 = new State("Restoring").addToMode(statesH1_Restoring_to_p2);
			stateRestoring_to_P2.setDoNotGoDefinedIfAllSeqDefined(true);
			stateRestoring_to_P2.setTransitioningState(true);
			stateRestoring_to_P2.setParticipatingSeqs(defpartSeqs);
			
			stateRestoring_to_P2.hasCommand(TERMINATE_USERCMD, UserCommand.commandRuns(TERMINATE_OP).withChecks(2));
			stateRestoring_to_P2.hasCommand(TERMINATEH1R1_USERCMD, UserCommand.commandRuns(TERMINATE_H1R1_OP));
			stateRestoring_to_P2.hasCommand(RESTART_COPY_TO_PROD_USERCMD, UserCommand.commandRuns(START_R1P2_OP));
			String defEventNamerp2 = "ALL " +  SGCRules.SEQUENCEH1R1 + "Defined";
			stateRestoring_to_P2.events.put(defEventNamerp2, new SessionStateChangeEvent(defEventNamerp2,"Protected" ) );
			
			// Once all R1-P2 pairs are prepared, the suspend-and-cleanup operation runs from
			// INIT_STEP.
			stateRestoring_to_P2
					.onEvent("ALL R1-P2Prepared",
							Event.runOp(RESTORE_SUSPEND_AND_CLEANUP_R1P2_OP, INIT_STEP));
			
			
	}

	/**
	 * Defines and adds the session operations supported by the copy rules object.
	 * @throws CopyRulesFormationException if a problem was encountered creating the copy rules object
	 */
	@Override
	protected void buildOperations()
			throws CopyRulesFormationException
	{
		// Operation to start a backup of the session
		
		operations.put(BACKUP_OP, createBackupOperation(BACKUP_OP, SGCRules.SEQUENCEH1B1, "Protected", null, null));
		
		// In Target Available, backup completes back in Target Available. In Unprotected, the
		// variant below moves to Protected on success or stays Unprotected on error.
		operations.put(BACKUP_TARGETAVAIL_STATE_OP, createBackupOperation(BACKUP_TARGETAVAIL_STATE_OP, SGCRules.SEQUENCEH1B1, "Target Available", null, null));
		
		operations.put(BACKUP_UNPROTECTED_STATE_OP, createBackupOperation(BACKUP_UNPROTECTED_STATE_OP, SGCRules.SEQUENCEH1B1, null, "Protected", "Unprotected") );
		// The leave-target-available flag is what separates Keep R1 from a plain recovery
		// terminate.
		operations.put(TERMINATE_H1R1_KEEPR1_OP,
				this.createTerminateRecoveredBackupOp(TERMINATE_H1R1_KEEPR1_OP, SEQUENCEH1B1, new CmdFlags(SVCFCTerminateCmdOptions.TERM_LEAVE_TGT_AVAIL) ));
		
		// -------------
	// Expire only applies to our Backup sequence
	
	Operation expireOp = new Operation(EXPIRE_OP);
	
	// Expires the chosen backup on H1-B1 and then forces a state manager update. The operation has
	// no state transition, so the next state depends on backup events such as NO BACKUPS EXIST.
	Step expireInitStep = new Step(INIT_STEP);
	CommandAction expireCmd = new BackupIDCommandAction(EXPIRE_HWCMD, SGCRules.SEQUENCEH1B1, new CmdFlags());
	expireInitStep.actions.add(expireCmd);
	expireInitStep.actions.add(new ForceStateMgrUpdateAction());

	expireOp.addStep(expireInitStep);
	operations.put(EXPIRE_OP, expireOp);
	
	// --------------------
	
	Operation recoverOp = new Operation(RECOVER_OP);
	// An error always returns to Protected, even when Recover was issued from Unprotected or
	// Target Available.
	recoverOp.addStateTransition("success", "Target Available");
	recoverOp.addStateTransition("error", "Protected");
	Step recoverInitStep = new Step(INIT_STEP);

	// The recover command is built with the apply-options flag.
	CommandAction recoverCmd = new BackupIDCommandAction(RECOVER_HWCMD, SGCRules.SEQUENCEH1B1,  new CmdFlags(ApplyFCOptionsCmdFlag.APPLY_OPTION_FLAG));

	recoverInitStep.actions.add(recoverCmd);
	recoverOp.addStep(recoverInitStep);
	operations.put(RECOVER_OP, recoverOp);

	//------------------------
	
		
		Operation restoreOp = new Operation(RESTORE_OP);
		// Only success is mapped. The move on from Restoring is driven by the
		// H1-B1_PREPARED_FOR_RESTORE event.
		restoreOp.addStateTransition("success", "Restoring");

		Step restoreInitStep = new Step(INIT_STEP);
		// An empty flag array gives a CmdFlags with no options.
		CommandAction restoreCmd = new BackupIDCommandAction(RESTORE_HWCMD, SGCRules.SEQUENCEH1B1,  new CmdFlags(new CmdFlagOption[0]));

		restoreInitStep.actions.add(restoreCmd);
		restoreOp.addStep(restoreInitStep);
		operations.put(RESTORE_OP, restoreOp);
		
		//-----------------------
		
		Operation restoreFailbackFromR1Op = new Operation(RESTORE_FAILBACK_FROMR1_OP);
		restoreFailbackFromR1Op.addStateTransition("complete", "Restoring");
	
		// Step order matters: the production role changes only if failbackToProd raised no error,
		// because the stop action ends the operation first.
		restoreFailbackFromR1Op.addStep(
				SessionSteps.multiActionStep("INIT",
						SessionSteps.runBackupIDCmdAction(FAILBACK_TO_PROD_HWCMD, SGCRules.SEQUENCEH1B1,  new CmdFlags(new CmdFlagOption[0])),
						SessionSteps.stopRunningOpIfAnErrorHasOccurred(),
						SessionSteps.changeProdRole(HOST_1_RESTORING_TO_P2) ));

		operations.put(RESTORE_FAILBACK_FROMR1_OP, restoreFailbackFromR1Op);

		
		//-----------------------------
		
		
		Operation restoreSuspendR1P2Op = new Operation(RESTORE_SUSPEND_AND_CLEANUP_R1P2_OP);
	
		 // The first step freezes and then thaws R1-P2 on every affected driver.
		 restoreSuspendR1P2Op.addStep(SessionSteps.multiActionStep(INIT_STEP,
				SessionSteps.runCmdActionAllAffectedDrivers(FREEZE_HWCMD, SGCRules.SEQUENCER1P2, ContinuousCmdOption.getCmdFlagsWithNoOptions()),
				SessionSteps.runCmdActionAllAffectedDrivers(THAW_HWCMD, SGCRules.SEQUENCER1P2, ContinuousCmdOption.getCmdFlagsWithNoOptions())));
		
		 // The second step completes the restore on H1-B1, ignoring its errors. It then terminates
		 // H1-R1 and returns the production role to H1. This step has no stop-on-error action, so
		 // the role change is attempted even if the terminate fails.
		 restoreSuspendR1P2Op.addStep(
				SessionSteps.multiActionStep("cleanup relationships",
						SessionSteps.runBackupIDCmdAction(COMPLETE_RESTORE, SGCRules.SEQUENCEH1B1,  new CmdFlags(new CmdFlagOption[0])).ignoreErrors(),
						SessionSteps.runCmdAction(TERMINATE_HWCMD, SGCRules.SEQUENCEH1R1, usePolicy),
						SessionSteps.changeProdRole("H1") ));
			operations.put(RESTORE_SUSPEND_AND_CLEANUP_R1P2_OP, restoreSuspendR1P2Op);
		
		//-----------------------------
			
		Operation startR1P2Op = new Operation(START_R1P2_OP);
			// Restarts R1-P2 as a full synchronous copy, re-establishing all paths and pairs with
			// the listed options.
			startR1P2Op.addStep(SessionSteps.multiActionStep(INIT_STEP,
					SessionSteps.runCmdAction(START_HWCMD, SGCRules.SEQUENCER1P2, new CmdFlags(ContinuousCmdOption.FULL_COPY, ContinuousCmdOption.SYNCHRONOUS,
					ContinuousCmdOption.REESTABLISH_ALL_PATHS, ContinuousCmdOption.PATHS_NO_CG, ContinuousCmdOption.REESTABLISH_PAIRS,
					ContinuousCmdOption.BYPASS_MM_CHECK))));
			operations.put(START_R1P2_OP, startR1P2Op);
	
			//-------------------------------
			// initiate BGC step
			
			Operation  initBGCOp= new Operation(INITBGC_OP);
			// Background copy reuses the recoverBackup hardware command, and the background-copy
			// flag is what tells it apart from Recover.
			initBGCOp.addStep(SessionSteps.singleCmdStep(INIT_STEP, RECOVER_HWCMD, SEQUENCEH1B1,
					new CmdFlags(ESSBackupCmdFlagOption.SGC_BACKGROUND_COPY, ApplyFCOptionsCmdFlag.APPLY_OPTION_FLAG)));
			operations.put(INITBGC_OP, initBGCOp);
			
			//--------------
			
			Operation freeRecoveryOp = new Operation(TERMINATE_H1R1_OP);
			// The steps are: terminate H1-R1, then clean up from the restore while ignoring
			// errors, then set the production role back to H1. Success leads to Protected.
			freeRecoveryOp.addStateTransition("success", "Protected");
			freeRecoveryOp
				.addStep(SessionSteps.singleCmdStep(INIT_STEP, TERMINATE_HWCMD, SEQUENCEH1R1, usePolicy)); 
			
			/* we need to clean up after the start of H1-R1, if necessary */
			freeRecoveryOp.addStep(SessionSteps.multiActionStep("Clean up from restore",
					new BackupIDCommandAction(CLEANUP_FROM_RESTORE, SEQUENCEH1B1, new CmdFlags(new CmdFlagOption[0])).ignoreErrors()
					));
			
		/* We need to change the "production role" back to H1 */
			freeRecoveryOp.addStep(SessionSteps.changeProdRoleStep("Production Role Change", "H1"));
			operations.put(TERMINATE_H1R1_OP, freeRecoveryOp);
		
		//----------------
			

		Operation terminateOp = new Operation(TERMINATE_OP);
		// Full terminate ends in Defined. H1-R1 is terminated first, and an error there stops the
		// operation before restore cleanup and before H1-B1 is terminated.
		terminateOp.addStateTransition("success", "Defined");
		
		terminateOp
				.addStep(SessionSteps.multiActionStep(INIT_STEP,
						SessionSteps.runCmdAction(TERMINATE_HWCMD, SGCRules.SEQUENCEH1R1, usePolicy),
						SessionSteps.stopRunningOpIfAnErrorHasOccurred()
						));
	
	/* we need to clean up after the start of H1-R1, if necessary */
		terminateOp.addStep(SessionSteps.multiActionStep("Clean up from restore",
				new BackupIDCommandAction(CLEANUP_FROM_RESTORE, SEQUENCEH1B1, new CmdFlags(new CmdFlagOption[0])).ignoreErrors()
				));
		
		// H1-B1 is terminated last, after any recovery relationship on H1-R1 has been removed.
		terminateOp.addStep(SessionSteps.multiActionStep("term H1B1", 
				SessionSteps.runCmdAction(TERMINATE_HWCMD, SGCRules.SEQUENCEH1B1, usePolicy),
				SessionSteps.stopRunningOpIfAnErrorHasOccurred()));
	
		operations.put(TERMINATE_OP, terminateOp);
	}
	
	
	/**
	 * completionState takes precedence: when it is non-null, only a "complete" transition is
	 * added. For example, (null, "Protected", "Unprotected") adds success to Protected and error
	 * to Unprotected.
	 */
	private Operation createBackupOperation(String name, String sequence, String completionState,
			String successState, String errorState) throws CopyRulesFormationException {
		Operation backupOp = new Operation(name);
		if(completionState != null)
			backupOp.addStateTransition("complete", completionState);
		else {
			if(successState != null)
				backupOp.addStateTransition("success", successState);
			if(errorState != null)
				backupOp.addStateTransition("error", errorState);
		}

		  Step backupstep = new Step(INIT_STEP);
		  // The single INIT step runs the backup hardware command on the given sequence with the
		  // shared option-free flags.
		  backupstep.actions.add(new InputCommandAction(BACKUP_HWCMD, sequence,
				  usePolicy));
		
		  backupOp.addStep(backupstep);
		 
		return backupOp;
	}


	/**
	 * Terminates the relationship needed between the H1 backup and what is recovered.
	 * @param opName The name of the operation to run.
	 * @param seq The sequence
	 * @param flags Hardware Command Flags Bitset
	 * @return the terminate operation
	 * @throws CopyRulesFormationException if one of the steps throws an exception.
	 */
	public Operation createTerminateRecoveredBackupOp(String opName, String seq, CmdFlags flags)
			throws CopyRulesFormationException
	{
		// Adds no state transitions. The single INIT step sends terminateRecovery for the chosen
		// backup on seq with the caller's flags, then forces a state manager update.
		Operation terminateOP = new Operation(opName);
		terminateOP.addStep(SessionSteps.multiActionStep(INIT_STEP, SessionSteps.runBackupIDCmdAction(TERMINATEH1R1_HWCMD, seq, flags), 
				new ForceStateMgrUpdateAction()));
		return terminateOP;
	}
	
	
}
