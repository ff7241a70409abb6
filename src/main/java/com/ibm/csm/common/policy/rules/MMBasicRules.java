/*
 * Builds the policy for one-way mirroring from role H1 to role H2 as a table-driven state machine
 * that the CopyRules base class fills through the constructor and the build* overrides. States map
 * user commands and sequence-wide events either to a named operation or straight to another state
 * name. Operations hold ordered steps of actions and name the state that follows on "complete" or
 * "success". There are two state tables, keyed by production role: "H1" for synchronous mode and
 * HOST_1_MODE_GC for global copy mode; the start and convert operations set the production role to
 * one of these same keys. Every lookup is by string, so state names, operation names and step
 * names used in transitions must match the keys put into the tables.
 */
package com.ibm.csm.common.policy.rules;

import com.ibm.csm.common.license.FeatureLicense;
import com.ibm.csm.common.options.FreezePolicyOption;
import com.ibm.csm.common.options.MMFailIfTgtOnlineOption;
import com.ibm.csm.common.options.Options;
import com.ibm.csm.common.options.ResetSecondaryReserveOption;
import com.ibm.csm.common.options.ZOSHardenedFreezeOption;
import com.ibm.csm.common.options.ZOSSysplexOrSystemName;
import com.ibm.csm.common.policy.CommandAction;
import com.ibm.csm.common.policy.CopyRules;
import com.ibm.csm.common.policy.CopyRulesFormationException;
import com.ibm.csm.common.policy.Event;
import com.ibm.csm.common.policy.Operation;
import com.ibm.csm.common.policy.Sequence;
import com.ibm.csm.common.policy.SequenceOptions;
import com.ibm.csm.common.policy.SessionProdRoleChangeAction;
import com.ibm.csm.common.policy.SessionSiteRoleMap;
import com.ibm.csm.common.policy.State;
import com.ibm.csm.common.policy.Step;
import com.ibm.csm.common.policy.UserCommand;
import com.ibm.csm.common.policy.actions.ThreadAction;
import com.ibm.csm.common.policy.flags.CmdFlags;
import com.ibm.csm.common.policy.flags.ContinuousCmdOption;
import com.ibm.csm.common.policy.lib.SessionSteps;
import com.ibm.csm.common.policy.lib.ops.FreezeOperation;
import com.ibm.csm.common.policy.lib.ops.ManagePathsOperation;
import com.ibm.csm.common.policy.lib.ops.ThawOperation;
import com.ibm.csm.common.policy.status.ClearStatusMessageAction;
import com.ibm.csm.common.policy.status.SetStatusMessageAction;
import com.ibm.csm.common.policy.status.WaitingForConsistentMessage;
import com.ibm.csm.common.policy.status.WaitingForPreparedMessage;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class MMBasicRules extends CopyRules {

	private static final long serialVersionUID = 17168131981100631L;
	public static final String NAME = "Metro Mirror Single Direction";
	public static final String SHORT_NAME = "MMBasic";
	/**
	 * Applied in buildLicense; LICENSE_VERSION is copied to requiredFeatureVersion in the
	 * constructor.
	 */
	private static final FeatureLicense LICENSE = FeatureLicense.FEATURE_BASIC;	
	private static final int LICENSE_VERSION = 3;
   
    /**
     * Used in three places: as the key of the global copy state table, as the key of the
     * asynchronous sequence option, and as the production role set by STARTGC_OP and
     * CONVERT_TO_GC_OP.
     */
    public static final String HOST_1_MODE_GC = "H1*GC";
    
	/**
	 * Event names are built by prefixing "ALL " and appending a state name with no space, e.g.
	 * "ALL H1-H2Prepared"; the copying-but-not-recoverable events carry their own leading space
	 * and read "ALL H1-H2 COPYING BUT NOT RECOVERABLE".
	 */
	public static final String SEQUENCEH1H2 = "H1-H2";
	
    //CSR commands
    public final static String START_USERCMD = "Start";
    public final static String STARTGC_USERCMD = "StartGC";
    public final static String SUSPEND_USERCMD = "Suspend";
    public final static String STOP_USERCMD = "Stop";
    public final static String TERMINATE_USERCMD = "Terminate";
    public final static String RECOVER_USERCMD = "Recover";
    public final static String UNFREEZE_USERCMD = "Release I/O";
    /**
     * Given to the superclass constructor and again in buildValidCommands; each name here must
     * match a hasCommand key in buildStates for the command to do anything.
     */
    public static final String[] CSRCvalidCmds = {START_USERCMD, STARTGC_USERCMD, SUSPEND_USERCMD, STOP_USERCMD, TERMINATE_USERCMD, RECOVER_USERCMD, UNFREEZE_USERCMD};
	/**
	 * Each site holds exactly one role, so Site 1 is H1 and Site 2 is H2.
	 */
	public static final SessionSiteRoleMap[] sessionSites = {new SessionSiteRoleMap("Site 1", new String[] {"H1"}), new SessionSiteRoleMap("Site 2", new String[]{"H2"})};
    /**
     * buildSequences reads elements 0 and 1 through getRoles() as the source and target of the
     * single sequence.
     */
    public static final String[] roles = {"H1", "H2"};
    public static final String[] hwSupported = {"ESS", "SVC", "DS6000", "DS8000"};
    
	//HW command 
    public static final String START_HWCMD = "start";
    public static final String FREEZE_HWCMD = "freeze";
    public static final String STOP_HWCMD = "stop";
    public static final String TERMINATE_HWCMD = "terminate";
	public static final String THAW_HWCMD = "thaw";
	public static final String RECOVER_HWCMD = "failover";
	public static final String CHECK_CONSISTENCY = "checkConsistency";
	public static final String ADMIN_PATH = "administerPath";

	//Operation name
	public final static String START_OP = "START_OP";
	public final static String STARTGC_OP = "STARTGC_OP";
	public final static String GO_CONSISTENT_OP = "GO_CONSISTENT_OP";
    public final static String CONVERT_TO_GC_OP = "CONVERT_TO_GC_OP";
    public final static String CONVERT_TO_MM_OP = "CONVERT_TO_MM_OP";
	public final static String STOP_OP = "STOP_OP";
	public final static String FREEZE_OP = "FREEZE_OP";
	public final static String FREEZE_RELEASE_IO_OP = "FREEZE_RELEASE_IO_OP";
	public final static String TERMINATE_OP = "TERMINATE";
	public final static String RECOVER_OP = "RECOVER";
	public final static String RECOVER_GC_OP = "RECOVER_GC_OP";
	public final static String THAW_OP = "THAW_OP";	
	public final static String ATTEMPT_HS_LOAD = "ATTEMPT_HS_LOAD";
	public final static String MANAGE_PATHS_OP = "MANAGE_PATHS_OP";
	
	//Steps
	public static final String INIT_STEP = "INIT";
	public static final String FREEZE_STEP = "FREEZE";
	public static final String THAW_STEP = "THAW";
	public static final String FREEZE_WITH_TPCR_STEP = "FREEZE_WITH_TPCR_STEP";
	
	//Events
	public static final String UNEXPECTED_SUSPEND = "UNEXPECTED Suspend";
	
	public static final String UNKNOWN_STATE = "Unknown";

	/**
	 * Passed to the start command in START_OP; buildSequences calls the same factory again instead
	 * of reusing this instance.
	 */
	private static final CmdFlags defaultCreateFlags = ContinuousCmdOption.getCmdFlagsWithDefaultOptions();
	/**
	 * Static and filled once in the static block, so every instance of these rules hands the same
	 * list to the superclass constructor.
	 */
	private static final ArrayList<String> defpartSeqs = new ArrayList<String>();
	static {
		defpartSeqs.add(SEQUENCEH1H2);
	}
	
	public MMBasicRules() {
		super(NAME, SHORT_NAME, "MM", 2, CSRCvalidCmds, hwSupported, sessionSites, roles, "Synchronous", defpartSeqs);
		
		setAllowfreeze(true); // TODO: does this only apply to user commands?
		// Sets requiredFeatureVersion to 3, the value of LICENSE_VERSION.
		requiredFeatureVersion = LICENSE_VERSION;
		setCheckCmdClass("com.ibm.csm.server.checkcmd.MMCmdChecker");
		
		// "H1" is also the key of the synchronous state table built in buildStates.
		setStartingProductionRole("H1");
	}

	/**
	 * In MM basic, add copyset is allowed in any state.
	 */
	@Override
	protected List<String> getRestrictedAddCopySetStates() {
		// A new empty list is built on every call, so no state is restricted and a caller that
		// changes the returned list affects nothing here.
		return new ArrayList<String>();
	}

	@Override
	protected void buildLicense() {
		super.setLicense(LICENSE);	
	}

	@Override
	protected void buildValidCommands() {
		super.setValidCmds(CSRCvalidCmds);
	}

	@Override
	protected void buildOptions() {
		// Default session options, keyed by name: hardened freeze off, reset of the secondary
		// reserve disabled, freeze-and-go policy, fail if the target is online, and no system or
		// sysplex name.
		Hashtable<String, Options> options = new Hashtable<String, Options>();
		options.put("Hardened Freeze", new ZOSHardenedFreezeOption(false));
		options.put("RESET_SECONDARY_RESERVE", ResetSecondaryReserveOption.DISABLED);
		options.put("FREEZE_POLICY", FreezePolicyOption.FREEZE_AND_GO_POLICY);
		options.put("FAIL_IF_TGT_ONLINE", MMFailIfTgtOnlineOption.FAIL_IF_TGT_ONLINE_SET);
		options.put("ZOSSysplexOrSystemName", ZOSSysplexOrSystemName.NONE);
		super.setOptions(options);		
	}

	@Override
	protected void buildSequences() {
		
		// The single sequence copies from getRoles()[0] (H1) to getRoles()[1] (H2) and is marked
		// as able to take part in hyperswap.
		Sequence sequenceAB = new Sequence(SEQUENCEH1H2, "MM", "MM", 0, 1, getRoles()[0], getRoles()[1]);
		sequenceAB.setHyperswapable(true);
		// The default synchronous flags are registered under a null key, and the asynchronous set
		// under HOST_1_MODE_GC, the same key as the global copy state table.
		sequenceAB.addSequenceOption(null, new SequenceOptions(true, ContinuousCmdOption.getCmdFlagsWithDefaultOptions(), "MM")); 
		sequenceAB.addSequenceOption(HOST_1_MODE_GC, new SequenceOptions(true, ContinuousCmdOption.getCmdFlagsWithDefaultAsyncOptions(), "GC")); 
		
		sequences.put(SEQUENCEH1H2, sequenceAB);
					
	}

	@Override
	protected void buildStates() {
		
		// One list instance is shared by every state built below.
		ArrayList<String> functionalSeqs = new ArrayList<String>();
		functionalSeqs.add(SEQUENCEH1H2);
 		
		// The two tables are keyed by production role, so the role set by an operation's
		// SessionProdRoleChangeAction ties it to one table.
		Hashtable<String, State> mm_states = new Hashtable<String, State>();
		super.states.put("H1", mm_states);
		Hashtable<String, State> gc_states = new Hashtable<String, State>();
		super.states.put(HOST_1_MODE_GC, gc_states);
		
		// This one Defined object goes into both tables, so a change to its commands affects both
		// modes.
		State stateDefined = new State("Defined");
		stateDefined.setParticipatingSeqs(functionalSeqs);
		stateDefined.hasCommand(START_USERCMD,  UserCommand.commandRuns(START_OP, INIT_STEP));
		stateDefined.hasCommand(STARTGC_USERCMD,  UserCommand.commandRuns(STARTGC_OP, INIT_STEP, new int[] {2}));

		mm_states.put("Defined", stateDefined);
		gc_states.put("Defined", stateDefined);
		
		/*
		// if both roles are defined, both seqs are defined, but one seq is not prepared
		// if seqs are all suspended, move to Suspended
		 * 
		 */
		
		State statePreparingMM = new State("Preparing");
		statePreparingMM.setParticipatingSeqs(functionalSeqs);
		statePreparingMM.hasCommand(START_USERCMD, UserCommand.commandRuns(START_OP, INIT_STEP)); //restart flow if preparing takes too long
		statePreparingMM.hasCommand(STARTGC_USERCMD, UserCommand.commandRuns(CONVERT_TO_GC_OP, INIT_STEP, new int[] {2})); //go to H1 GC
		statePreparingMM.hasCommand(STOP_USERCMD, UserCommand.commandRuns(STOP_OP, INIT_STEP, new int[] {2})); 
		statePreparingMM.hasCommand(SUSPEND_USERCMD, UserCommand.commandRuns(FREEZE_OP, INIT_STEP)); 
		statePreparingMM.hasCommand(TERMINATE_USERCMD, UserCommand.commandRuns(TERMINATE_OP, INIT_STEP));
		statePreparingMM.onEvent(UNEXPECTED_SUSPEND, Event.runOp(FREEZE_OP, INIT_STEP));		
		// Reaching Prepared does not change state directly; it runs ATTEMPT_HS_LOAD, whose
		// "complete" transition moves the session to Prepared.
		statePreparingMM.onEvent("ALL " + SEQUENCEH1H2 + "Prepared", Event.runOp(ATTEMPT_HS_LOAD, INIT_STEP)); 
		statePreparingMM.onEvent("ALL " + SEQUENCEH1H2 + "Defined", Event.changeStateTo("Defined"));
		statePreparingMM.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
		// An Unknown sequence state moves to Suspended only through changeStateToIfHeartbeatOn,
		// unlike the global copy table, which moves unconditionally.
		statePreparingMM.onEvent("ALL " + SEQUENCEH1H2 + "Unknown", Event.changeStateToIfHeartbeatOn("Suspended")); 
		statePreparingMM.onEvent("ALL " + SEQUENCEH1H2 + "Suspended", Event.changeStateTo("Suspended")); 
		statePreparingMM.onEvent("ALL " + SEQUENCEH1H2 + "Target Available", Event.changeStateTo("Target Available"));
		mm_states.put("Preparing", statePreparingMM);
		
		// Global copy Preparing: Start converts back to synchronous, and Suspend runs
		// GO_CONSISTENT_OP instead of a freeze. There is no UNEXPECTED_SUSPEND handler and no
		// Prepared event in this state.
		State statePreparingGC = new State("Preparing");
		statePreparingGC.setParticipatingSeqs(functionalSeqs);
		statePreparingGC.hasCommand(START_USERCMD, UserCommand.commandRuns(CONVERT_TO_MM_OP, INIT_STEP)); //go to H1 MM
		statePreparingGC.hasCommand(STARTGC_USERCMD, UserCommand.commandRuns(STARTGC_OP, INIT_STEP, new int[] {2})); //restart flow if preparing takes too long
		statePreparingGC.hasCommand(STOP_USERCMD, UserCommand.commandRuns(STOP_OP, INIT_STEP, new int[] {2})); 
		statePreparingGC.hasCommand(SUSPEND_USERCMD, UserCommand.commandRuns(GO_CONSISTENT_OP, INIT_STEP)); 
		statePreparingGC.hasCommand(TERMINATE_USERCMD, UserCommand.commandRuns(TERMINATE_OP, INIT_STEP));
		statePreparingGC.onEvent("ALL " + SEQUENCEH1H2 + "Suspended", Event.changeStateTo("Suspended")); 
		statePreparingGC.onEvent("ALL " + SEQUENCEH1H2 + "Defined", Event.changeStateTo("Defined"));
		statePreparingGC.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
		statePreparingGC.onEvent("ALL " + SEQUENCEH1H2 + "Unknown", Event.changeStateTo("Suspended")); 
		statePreparingGC.onEvent("ALL " + SEQUENCEH1H2 + "Target Available", Event.changeStateTo("Target Available"));
		gc_states.put("Preparing", statePreparingGC);
		
		/*
		 * All seqs are prepared 
		 */
		State statePrepared = new State("Prepared");
		statePrepared.setParticipatingSeqs(functionalSeqs);
		statePrepared.hasCommand(START_USERCMD, UserCommand.commandRuns(START_OP, INIT_STEP));
		statePrepared.hasCommand(STARTGC_USERCMD, UserCommand.commandRuns(CONVERT_TO_GC_OP, INIT_STEP, new int[] {2})); //go to H1 GC
		statePrepared.hasCommand(STOP_USERCMD, UserCommand.commandRuns(STOP_OP, INIT_STEP, new int[] {2})); 
		statePrepared.hasCommand(SUSPEND_USERCMD, UserCommand.commandRuns(FREEZE_OP, INIT_STEP)); 
		statePrepared.hasCommand(TERMINATE_USERCMD, UserCommand.commandRuns(TERMINATE_OP, INIT_STEP));
		statePrepared.onEvent(UNEXPECTED_SUSPEND, Event.runOp(FREEZE_OP, INIT_STEP));
		statePrepared.onEvent("ALL " + SEQUENCEH1H2 + "Defined", Event.changeStateTo("Defined"));		
		statePrepared.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
		statePrepared.onEvent("ALL " + SEQUENCEH1H2 + "Preparing", Event.changeStateTo("Preparing"));
		statePrepared.onEvent("ALL " + SEQUENCEH1H2 + " COPYING BUT NOT RECOVERABLE", Event.changeStateTo("Preparing"));			
		statePrepared.onEvent("ALL " + SEQUENCEH1H2 + "Unknown", Event.changeStateToIfHeartbeatOn("Suspended"));
		statePrepared.onEvent("ALL " + SEQUENCEH1H2 + "Suspended", Event.changeStateTo("Suspended"));
		statePrepared.onEvent("ALL " + SEQUENCEH1H2 + "Target Available", Event.changeStateTo("Target Available"));
		mm_states.put("Prepared", statePrepared);
		
		/*
		 * All seqs are prepared 
		 */
		State statePreparedGC = new State("Prepared");
		statePreparedGC.setDescription("Temporary state when transitioning from metro mirror to global copy mode");	
		statePreparedGC.setTransitioningState(true);
		statePreparedGC.setParticipatingSeqs(functionalSeqs);
		statePreparedGC.hasCommand(TERMINATE_USERCMD, UserCommand.commandRuns(TERMINATE_OP, INIT_STEP));
		statePreparedGC.onEvent("ALL " + SEQUENCEH1H2 + "Defined", Event.changeStateTo("Defined"));
		statePreparedGC.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));	
		statePreparedGC.onEvent("ALL " + SEQUENCEH1H2 + "Unknown", Event.changeStateToIfHeartbeatOn("Suspended"));
		statePreparedGC.onEvent("ALL " + SEQUENCEH1H2 + "Suspended", Event.changeStateTo("Suspended"));
		statePreparedGC.onEvent("ALL " + SEQUENCEH1H2 + "Target Available", Event.changeStateTo("Target Available"));
		gc_states.put("Prepared", statePreparedGC);
		
		// Exists only in the global copy table and is entered when GO_CONSISTENT_OP succeeds. Once
		// the sequence reports Prepared, it runs FREEZE_RELEASE_IO_OP from FREEZE_STEP, which
		// freezes, thaws, checks consistency and completes to Suspended.
		State stateSuspending = new State("Suspending");
		stateSuspending.setDescription("Driving the H1H2 sequence to synchronous in order to suspend consistently.");	
		stateSuspending.setTransitioningState(true);
		stateSuspending.setParticipatingSeqs(functionalSeqs);
		stateSuspending.hasCommand(STOP_USERCMD, UserCommand.commandRuns(STOP_OP, INIT_STEP, new int[] {2}));
		stateSuspending.hasCommand(TERMINATE_USERCMD, UserCommand.commandRuns(TERMINATE_OP, INIT_STEP));
		stateSuspending.onEvent("ALL " + SEQUENCEH1H2 + "Suspended", Event.changeStateTo("Suspended"));
		stateSuspending.onEvent("ALL " + SEQUENCEH1H2 + "Defined", Event.changeStateTo("Defined"));
		stateSuspending.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
		stateSuspending.onEvent("ALL " + SEQUENCEH1H2 + "Prepared", Event.runOp(FREEZE_RELEASE_IO_OP, FREEZE_STEP));
		stateSuspending.onEvent("ALL " + SEQUENCEH1H2 + "Target Available", Event.changeStateTo("Target Available"));	
		gc_states.put("Suspending", stateSuspending);
		
		// Synchronous Suspended: Recover runs RECOVER_OP and Release I/O runs THAW_OP. Prepared,
		// Preparing and copying events do not change state here; they run MANAGE_PATHS_OP, whose
		// "complete" transition leads to Preparing.
		State stateSuspended = new State("Suspended");
		stateSuspended.setParticipatingSeqs(functionalSeqs);
		stateSuspended.hasCommand(START_USERCMD, UserCommand.commandRuns(START_OP, INIT_STEP));
		stateSuspended.hasCommand(STARTGC_USERCMD, UserCommand.commandRuns(STARTGC_OP, INIT_STEP, new int[] {2}));
		stateSuspended.hasCommand(TERMINATE_USERCMD, UserCommand.commandRuns(TERMINATE_OP, INIT_STEP));
		stateSuspended.hasCommand(RECOVER_USERCMD, UserCommand.commandRuns(RECOVER_OP, INIT_STEP));
		stateSuspended.hasCommand(UNFREEZE_USERCMD, UserCommand.commandRuns(THAW_OP, INIT_STEP, new int[] {3}));
		stateSuspended.onEvent(UNEXPECTED_SUSPEND, Event.runOp(FREEZE_OP, INIT_STEP));
		stateSuspended.onEvent("ALL " + SEQUENCEH1H2 + "Defined", Event.changeStateTo("Defined"));
		stateSuspended.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
		stateSuspended.onEvent("ALL " + SEQUENCEH1H2 + "Prepared", Event.runOp(MANAGE_PATHS_OP));
		stateSuspended.onEvent("ALL " + SEQUENCEH1H2 + "Preparing", Event.runOp(MANAGE_PATHS_OP));
		stateSuspended.onEvent("ALL " + SEQUENCEH1H2 + " COPYING BUT NOT RECOVERABLE", Event.runOp(MANAGE_PATHS_OP));		
		stateSuspended.onEvent("ALL " + SEQUENCEH1H2 + "Target Available", Event.changeStateTo("Target Available"));			
		mm_states.put("Suspended", stateSuspended);
		
		// Global copy Suspended differs from the synchronous one in three ways: Recover runs
		// RECOVER_GC_OP, there is no Release I/O command, and copy events change state directly
		// without running MANAGE_PATHS_OP.
		State stateSuspendedGC = new State("Suspended");
		stateSuspendedGC.setParticipatingSeqs(functionalSeqs);
		stateSuspendedGC.hasCommand(START_USERCMD, UserCommand.commandRuns(START_OP, INIT_STEP));
		stateSuspendedGC.hasCommand(STARTGC_USERCMD, UserCommand.commandRuns(STARTGC_OP, INIT_STEP, new int[] {2}));
		stateSuspendedGC.hasCommand(TERMINATE_USERCMD, UserCommand.commandRuns(TERMINATE_OP, INIT_STEP));
		stateSuspendedGC.hasCommand(RECOVER_USERCMD, UserCommand.commandRuns(RECOVER_GC_OP, INIT_STEP));
		stateSuspendedGC.onEvent("ALL " + SEQUENCEH1H2 + "Defined", Event.changeStateTo("Defined"));
		stateSuspendedGC.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
		stateSuspendedGC.onEvent("ALL " + SEQUENCEH1H2 + "Prepared", Event.changeStateTo("Prepared"));
		stateSuspendedGC.onEvent("ALL " + SEQUENCEH1H2 + "Preparing", Event.changeStateTo("Preparing"));
		stateSuspendedGC.onEvent("ALL " + SEQUENCEH1H2 + " COPYING BUT NOT RECOVERABLE", Event.changeStateTo("Preparing"));		
		stateSuspendedGC.onEvent("ALL " + SEQUENCEH1H2 + "Target Available", Event.changeStateTo("Target Available"));			
		gc_states.put("Suspended", stateSuspendedGC);
		
		// shared by both the MM and GC state tables
		State statetgtAvail = new State("Target Available");
		// Has no Recover command and no Defined event, so leaving this state goes through Start,
		// StartGC, Terminate, a freeze or a Suspended event.
		statetgtAvail.setParticipatingSeqs(functionalSeqs);
		statetgtAvail.hasCommand(START_USERCMD, UserCommand.commandRuns(START_OP, INIT_STEP));
		statetgtAvail.hasCommand(STARTGC_USERCMD, UserCommand.commandRuns(STARTGC_OP, INIT_STEP, new int[] {2}));
		statetgtAvail.hasCommand(TERMINATE_USERCMD, UserCommand.commandRuns(TERMINATE_OP, INIT_STEP));
		statetgtAvail.hasCommand(UNFREEZE_USERCMD, UserCommand.commandRuns(THAW_OP, INIT_STEP, new int[] {3}));	
		statetgtAvail.onEvent("UNEXPECTED Suspend", Event.runOp(FREEZE_OP, INIT_STEP));
		statetgtAvail.onEvent("ALL " + SEQUENCEH1H2 + "Suspended", Event.changeStateTo("Suspended"));
		// As in synchronous Suspended, copy events here run MANAGE_PATHS_OP rather than setting
		// the state.
		statetgtAvail.onEvent("ALL " + SEQUENCEH1H2 + "Preparing", Event.runOp(MANAGE_PATHS_OP));
		statetgtAvail.onEvent("ALL " + SEQUENCEH1H2 + "Prepared", Event.runOp(MANAGE_PATHS_OP));	
		gc_states.put("Target Available", statetgtAvail);
		mm_states.put("Target Available", statetgtAvail);
		
	}

	@Override
	protected void buildOperations() throws CopyRulesFormationException {
			
		
        /*
		 * MANAGE_PATHS_OP
		 */
		ManagePathsOperation managePathsOp = new ManagePathsOperation("H1-H2");		
		// Completion moves the session to Preparing; Suspended and Target Available run this
		// operation when the sequence reports copying again.
		managePathsOp.addStateTransition("complete", "Preparing");
		this.registerOperation(managePathsOp);
		
		//ACTIVE_MODE_INIT_OP - while this supports only H1->H2
		
		Operation activeModeInit = new Operation(START_OP);	
		activeModeInit.addStateTransition("complete", "Preparing");
		
		Step activeModeInitStepInit = new Step(INIT_STEP);
		SessionProdRoleChangeAction changeToMMAction = new SessionProdRoleChangeAction("H1"); 
		activeModeInitStepInit.actions.add(changeToMMAction);
		
		CommandAction startABAction = new CommandAction("start", "H1-H2", defaultCreateFlags);	
		activeModeInitStepInit.actions.add(startABAction);	
		
		activeModeInitStepInit.actions.add(new SetStatusMessageAction(new WaitingForPreparedMessage("H1-H2")));
		
		activeModeInit.steps.add(activeModeInitStepInit);
			
		this.operations.put(START_OP, activeModeInit);
		
		Operation activeModeInitGC = new Operation(STARTGC_OP);	
		// The role change to HOST_1_MODE_GC happens before the start, in the same step.
		activeModeInitGC.addStateTransition("complete", "Preparing");
		
		Step activeModeInitStepInitGC = new Step(INIT_STEP);
		SessionProdRoleChangeAction changeToGCAction = new SessionProdRoleChangeAction(HOST_1_MODE_GC); 
		activeModeInitStepInitGC.actions.add(changeToGCAction);
		
		// A full copy in asynchronous mode over extended distance that re-establishes paths and
		// pairs.
		CmdFlags startGCActionParms = new CmdFlags(ContinuousCmdOption.FULL_COPY, ContinuousCmdOption.ASYNCHRONOUS, ContinuousCmdOption.REESTABLISH_ALL_PATHS, ContinuousCmdOption.REESTABLISH_PAIRS, ContinuousCmdOption.EXTENDED_DISTANCE); 
		
		CommandAction startABActionGC = new CommandAction("start", "H1-H2", startGCActionParms);
		activeModeInitStepInitGC.actions.add(startABActionGC);
		
		// Global copy start clears the waiting-for-prepared message that START_OP and
		// CONVERT_TO_MM_OP set.
		activeModeInitStepInitGC.actions.add(new ClearStatusMessageAction(new WaitingForPreparedMessage("H1-H2")));
		
		activeModeInitGC.steps.add(activeModeInitStepInitGC);
				
		this.operations.put(STARTGC_OP, activeModeInitGC);
		
        // Converts global copy to synchronous: the role goes back to "H1" and H1-H2 is restarted
        // synchronously with a full copy, reposting the waiting-for-prepared message.
        Operation activeModeInitGCToMM = new Operation(CONVERT_TO_MM_OP);  
        activeModeInitGCToMM.addStateTransition("complete", "Preparing");    
        Step activeModeInitStepInitGCToMM = new Step(INIT_STEP);
        SessionProdRoleChangeAction changeGCToMMAction = new SessionProdRoleChangeAction("H1"); 
        activeModeInitStepInitGCToMM.actions.add(changeGCToMMAction);
        CmdFlags startGCToMMActionParms = new CmdFlags(ContinuousCmdOption.FULL_COPY, ContinuousCmdOption.SYNCHRONOUS, ContinuousCmdOption.REESTABLISH_ALL_PATHS, ContinuousCmdOption.REESTABLISH_PAIRS); 
        CommandAction startABActionGCToMM = new CommandAction("start", "H1-H2", startGCToMMActionParms);
        activeModeInitStepInitGCToMM.actions.add(startABActionGCToMM); 
        activeModeInitStepInitGCToMM.actions.add(new SetStatusMessageAction(new WaitingForPreparedMessage("H1-H2")));
        activeModeInitGCToMM.steps.add(activeModeInitStepInitGCToMM);           
        this.operations.put(CONVERT_TO_MM_OP, activeModeInitGCToMM);   
       

        // Converts synchronous to global copy inside one step: role change, message cleared, stop,
        // then restart.
        Operation activeModeInitMMToGC = new Operation(CONVERT_TO_GC_OP); 
        activeModeInitMMToGC.addStateTransition("complete", "Preparing"); 
        Step activeModeInitStepInitMMToGC = new Step(INIT_STEP);      
        SessionProdRoleChangeAction changeMMToGCAction = new SessionProdRoleChangeAction(HOST_1_MODE_GC); 
        activeModeInitStepInitMMToGC.actions.add(changeMMToGCAction);
                
        activeModeInitStepInitMMToGC.actions.add(new ClearStatusMessageAction(new WaitingForPreparedMessage("H1-H2")));
        
        CmdFlags stopMMToGCActionParms = ContinuousCmdOption.getCmdFlagsWithNoOptions(); 
        // Added before the start action, so the pairs are stopped before being restarted in
        // asynchronous mode.
        CommandAction stopABActionMMToGC = new CommandAction("stop", "H1-H2", stopMMToGCActionParms);
        activeModeInitStepInitMMToGC.actions.add(stopABActionMMToGC);
        	
        // Unlike STARTGC_OP, this restart has no FULL_COPY flag.
        CmdFlags startMMToGCActionParms = new CmdFlags(ContinuousCmdOption.ASYNCHRONOUS, ContinuousCmdOption.REESTABLISH_ALL_PATHS, ContinuousCmdOption.REESTABLISH_PAIRS, ContinuousCmdOption.EXTENDED_DISTANCE); 
        CommandAction startABActionMMToGC = new CommandAction("start", "H1-H2", startMMToGCActionParms);
        activeModeInitStepInitMMToGC.actions.add(startABActionMMToGC);  
        activeModeInitMMToGC.steps.add(activeModeInitStepInitMMToGC);           
        this.operations.put(CONVERT_TO_GC_OP, activeModeInitMMToGC);           
		

		/*
		 * GO_CONSISTENT_OP
         */
		Operation goConstOp = new Operation(GO_CONSISTENT_OP);
		// This operation moves on "success", not "complete", to Suspending, where the Prepared
		// event then drives the freeze.
		goConstOp.addStateTransition("success", "Suspending");
		
		Step goConstStepInit = new Step(INIT_STEP);
        // Restarts H1-H2 synchronously so the pairs become consistent before suspending; the flags
        // also bypass the MM check and disable the heartbeat.
        CmdFlags goConstActionParms = new CmdFlags(ContinuousCmdOption.SYNCHRONOUS, ContinuousCmdOption.REESTABLISH_ALL_PATHS, ContinuousCmdOption.REESTABLISH_PAIRS, ContinuousCmdOption.BYPASS_MM_CHECK, ContinuousCmdOption.DISABLE_HEARTBEAT); 
		CommandAction goConstAction = new CommandAction("start", "H1-H2", goConstActionParms);
		goConstStepInit.actions.add(goConstAction);
						
		goConstStepInit.actions.add(new SetStatusMessageAction(new WaitingForConsistentMessage("H1-H2")));
        
		goConstOp.steps.add(goConstStepInit);
		
		this.operations.put(GO_CONSISTENT_OP, goConstOp);
		

		/*
		 * FREEZE_OP
		 */
        FreezeOperation activeModeFreeze = new FreezeOperation(FREEZE_OP, "H1-H2");
        // Used by Suspend in synchronous mode and by UNEXPECTED_SUSPEND events; completion always
        // lands in Suspended.
        activeModeFreeze.addStateTransition("complete", "Suspended");
        this.registerOperation(activeModeFreeze);
				
		/*
		 * FREEZE_RELEASE_IO_OP
		 */
        Operation activeModeFrzRelIO = new Operation(FREEZE_RELEASE_IO_OP);
        activeModeFrzRelIO.addStateTransition("complete", "Suspended");
        Step activeModeFreezeStep = new Step(FREEZE_STEP);
        
		CmdFlags freezeActionParms = ContinuousCmdOption.getCmdFlagsWithNoOptions();
		
        CommandAction freezeAction = new CommandAction("freeze", "H1-H2", freezeActionParms);
    	// Both the freeze and the thaw are applied with setAllAffectedDrivers(true).
    	freezeAction.setAllAffectedDrivers(true);
        activeModeFreezeStep.actions.add(freezeAction);
        
        activeModeFrzRelIO.steps.add(activeModeFreezeStep);        
        
        Step activeModeThawStep = new Step(THAW_STEP);
        
		CmdFlags thawActionParms = ContinuousCmdOption.getCmdFlagsWithNoOptions();
		
        CommandAction thawAction = new CommandAction("thaw", "H1-H2", thawActionParms);
        thawAction.setAllAffectedDrivers(true);
        activeModeThawStep.actions.add(thawAction);
        
        activeModeFrzRelIO.steps.add(activeModeThawStep);
                        
        Step checkConsistencyStep = new Step("Check H1H2 consistency");
        // The consistency check runs as a thread action, with the class given by its fully
        // qualified name.
        ThreadAction checkConsistencyAction = new ThreadAction("H1-H2", "com.ibm.csm.server.session.policy.actions.CheckMMConsistency");
        checkConsistencyStep.actions.add(checkConsistencyAction);   
        
        activeModeFrzRelIO.steps.add(checkConsistencyStep);        
        this.operations.put(FREEZE_RELEASE_IO_OP, activeModeFrzRelIO);
		
		/*
		 * THAW_OP
		 */
        this.registerOperation(new ThawOperation("H1-H2"));

		/*
		 * STOP_OP
		 */
        Operation activeModeStop = new Operation(STOP_OP);
        // Stop issues a stop with no options and lands in Suspended; it is offered in Preparing,
        // Prepared and Suspending.
        activeModeStop.addStateTransition("complete", "Suspended");
        
        Step activeModeStopStepInit = new Step(INIT_STEP);
		CmdFlags stopABActionParms = ContinuousCmdOption.getCmdFlagsWithNoOptions(); 
		CommandAction stopABAction = new CommandAction("stop", "H1-H2", stopABActionParms);
		activeModeStopStepInit.actions.add(stopABAction);
        
        activeModeStop.steps.add(activeModeStopStepInit);
        
        this.operations.put(STOP_OP, activeModeStop);
	
		/*
		 * TERMINATE_OP 
		 */
		Operation terminateOP = new Operation(TERMINATE_OP);
		// Terminate moves to Defined on "success", matching the Defined state that Start and
		// StartGC begin from.
		terminateOP.addStateTransition("success", "Defined");
		// The first step purges the hyperswap configuration for H1-H2 and stops the operation if
		// an error occurred, so the terminate command in the next step runs only after a clean
		// purge.
		terminateOP.addStep(SessionSteps.multiActionStep(INIT_STEP,
				SessionSteps.runHyperswapAction("CRITICAL_PURGE").on("H1-H2"),
				SessionSteps.stopRunningOpIfAnErrorHasOccurred()));
		
		terminateOP.addStep(SessionSteps.singleCmdStep("Terminate H1H2", "terminate", "H1-H2", ContinuousCmdOption.getCmdFlagsWithNoOptions()));
		
		this.operations.put(TERMINATE_OP, terminateOP);
		
		/*
		 * RECOVER_OP
		 */
        Operation recoverOP = new Operation(RECOVER_OP);	
        // Failover with no options, reached from synchronous Suspended; completion gives Target
        // Available.
        recoverOP.addStateTransition("complete", "Target Available");

        Step recoverStepInit = new Step(INIT_STEP);
        
        CommandAction recoverAction = new CommandAction(RECOVER_HWCMD, "H1-H2", ContinuousCmdOption.getCmdFlagsWithNoOptions());
		recoverStepInit.actions.add(recoverAction);
	
		recoverOP.steps.add(recoverStepInit);
		
		this.operations.put(RECOVER_OP, recoverOP);
			

		/*
		 * RECOVER_GC_OP
		 */
        Operation recoverGC_OP = new Operation(RECOVER_GC_OP);	
        recoverGC_OP.addStateTransition("complete", "Target Available");

        Step recoverGCStepInit = new Step(INIT_STEP);
        
        // The global copy failover keeps the asynchronous and extended-distance flags used when
        // global copy was started.
        CmdFlags recoverGCFlags = new CmdFlags(ContinuousCmdOption.ASYNCHRONOUS, ContinuousCmdOption.EXTENDED_DISTANCE); 
        
        CommandAction recoverGCAction = new CommandAction(RECOVER_HWCMD, "H1-H2", recoverGCFlags);
		recoverGCStepInit.actions.add(recoverGCAction);
	
		recoverGC_OP.steps.add(recoverGCStepInit);
		
		this.operations.put(RECOVER_GC_OP, recoverGC_OP);
        
        // Run from synchronous Preparing when the sequence reports Prepared. It loads hyperswap
        // asynchronously and then completes to Prepared, so the session does not show Prepared
        // before this load is attempted.
        Operation preparedh1h2_reached_op = new Operation(ATTEMPT_HS_LOAD);
		preparedh1h2_reached_op.addStateTransition("complete", "Prepared");
		preparedh1h2_reached_op.addStep(SessionSteps.hyperswapLoadAsync(INIT_STEP, "H1-H2"));		
       
		this.operations.put(ATTEMPT_HS_LOAD, preparedh1h2_reached_op);
        
        		
    }
	
}
