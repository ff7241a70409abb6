/*
 * Defines the rule set for a two-site synchronous copy session on XIV hardware, with one sequence,
 * H1-H2, running between roles H1 and H2. The build methods fill the inherited tables:
 * buildSequences registers the sequence, buildStates registers states in six modes, and
 * buildOperations registers the operations those states run. States name operations only through
 * the string constants that buildOperations uses as keys in operations, so a constant used in a
 * state must also be registered there. A session starts in Defined under mode H1. Start moves it
 * to Preparing, and hardware events then move it among Preparing, Prepared and Suspended. Recover
 * and HyperSwap operations flip the sequence direction and production role, and the session ends
 * in Target Available or Prepared under the other host's mode.
 */
package com.ibm.csm.common.policy.rules;

import com.ibm.csm.common.license.FeatureLicense;
import com.ibm.csm.common.options.Options;
import com.ibm.csm.common.options.XIVHyperSwapOptions;
import com.ibm.csm.common.policy.CopyRules;
import com.ibm.csm.common.policy.CopyRulesFormationException;
import com.ibm.csm.common.policy.Event;
import com.ibm.csm.common.policy.Operation;
import com.ibm.csm.common.policy.Sequence;
import com.ibm.csm.common.policy.SequenceOptions;
import com.ibm.csm.common.policy.SessionSiteRoleMap;
import com.ibm.csm.common.policy.State;
import com.ibm.csm.common.policy.UserCommand;
import com.ibm.csm.common.policy.flags.CmdFlags;
import com.ibm.csm.common.policy.flags.ContinuousCmdOption;
import com.ibm.csm.common.policy.lib.SessionSteps;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * MetroMirror Rule set for xiv
 *
 */
public class MMXIVRules extends CopyRules {
	
    private static final long serialVersionUID = 1L;

	public static final String NAME = "Metro Mirror Failover/Failback";
	
	public static final String SHORT_NAME = "MMXIV";
	
	/**
	 * buildLicense installs this value, but getRequiredFeatureLicense returns
	 * FeatureLicense.FEATURE_ADVANCED directly, so changing this field alone does not change that
	 * method's result.
	 */
	private static final FeatureLicense LICENSE = FeatureLicense.FEATURE_ADVANCED;
	
	/**
	 * This value is read twice: the constructor copies it into requiredFeatureVersion, and
	 * getRequiredFeatureVersion returns it.
	 */
	private static final int LICENSE_VERSION = 3;
	
	/**
	 * Returned unchanged by getMaximumSessionNameLength.
	 */
	public static final int MAX_SESSION_NAME_LENGTH = 58;	

	/**
	 * Operations
	 */
	public static final String ENABLE_TO_SITE_1_OP = "ENABLE_TO_SITE_1_OP";
	public static final String ENABLE_TO_SITE_2_OP = "ENABLE_TO_SITE_2_OP";
	public static final String MOVE_BACK_TO_SUS_H1_OP = "MOVE_BACK_TO_SUS_H1_OP";
	public static final String MOVE_BACK_TO_SUS_H2_OP = "MOVE_BACK_TO_SUS_H2_OP";
	public static final String RECOVER_OPH1 = "RECOVER_OPH1";
	public static final String RECOVER_OPH2 = "RECOVER_OPH2";
	public static final String REENABLE_TO_SITE_1_OP = "REENABLE_TO_SITE_1_OP";
	public static final String REENABLE_TO_SITE_2_OP = "REENABLE_TO_SITE_2_OP";
	/**
	 * This constant holds the string "START_OP", not "START_OPH1", and that string is the key
	 * under which buildOperations stores the H1 start operation.
	 */
	public static final String START_OPH1 = "START_OP";
	public static final String START_OPH2 = "START_OPH2";
	public static final String SUSPEND_OP = "SUSPEND_OP";
	public static final String TERMINATE_OP = "TERMINATE_OP";
	public static final String HYPERSWAP_H1H2_OP = "HYPERSWAP_H1H2_OP";
	public static final String HYPERSWAP_H2H1_OP = "HYPERSWAP_H2H1_OP";
	public static final String HYPERSWAP_EVENT_H1H2_OP = "HYPERSWAP_EVENT_H1H2_OP";
	public static final String HYPERSWAP_EVENT_H2H1_OP = "HYPERSWAP_EVENT_H2H1_OP";
	/**
	 * These two values are used only as event names passed to onEvent, not as operation keys.
	 * Prepared, Suspended and most Target Available states map SWITCH_H1H2 to START_OPH1 and
	 * SWITCH_H2H1 to START_OPH2.
	 */
	public static final String SWITCH_H1H2 = "Switch to H1H2";
	public static final String SWITCH_H2H1 = "Switch to H2H1";
	
	/**
	 * States
	 */
	public static final String HOST_1_MODE_B = "H1*B";
	public static final String HOST_2_MODE_B = "H2*B";
	/**
	 * Op Steps for HW
	 */
	public static final String INIT_STEP = "INIT";
	/**
	 * These hardware command names reach runCmdAction and singleCmdStep. Suspend issues freeze,
	 * and Recover and the HyperSwap-event operations both issue recover. The thaw name is not
	 * referenced in this class.
	 */
	public static final String START_HWCMD = "start";
	public static final String FREEZE_HWCMD = "freeze";
	public static final String TERMINATE_HWCMD = "terminate";
	public static final String THAW_HWCMD = "thaw";
	public static final String RECOVER_HWCMD = "recover";

	/**
	 * GUI user commands
	 */
	public static final String STARTH1H2_USERCMD = "Start H1->H2";
	public static final String STARTH2H1_USERCMD = "Start H2->H1";
	public static final String SUSPEND_USERCMD = "Suspend";
	public static final String TERMINATE_USERCMD = "Terminate";
	public static final String RECOVER_USERCMD = "Recover";
	public static final String ENABLE_COPY_TO_SITE_1_USERCMD = "Enable Copy to Site 1";
	public static final String ENABLE_COPY_TO_SITE_2_USERCMD = "Enable Copy to Site 2";
	public static final String REENABLE_COPY_TO_SITE_1_USERCMD = "Re-enable Copy to Site 1";
	public static final String REENABLE_COPY_TO_SITE_2_USERCMD = "Re-enable Copy to Site 2";
	public static final String HYPERSWAP_USERCMD = "HyperSwap";

	/**
	 * Events
	 */
	public static final String CONSISTENCY_GROUP_NOT_ACTIVE_EVENT = "Consistency Group Not Active Event";

	/*
	 * Supported Commands
	 */
	public static final String[] VALID_USER_COMMANDS = { STARTH2H1_USERCMD, 
		STARTH1H2_USERCMD, SUSPEND_USERCMD, TERMINATE_USERCMD, RECOVER_USERCMD, ENABLE_COPY_TO_SITE_1_USERCMD, ENABLE_COPY_TO_SITE_2_USERCMD, REENABLE_COPY_TO_SITE_1_USERCMD, REENABLE_COPY_TO_SITE_2_USERCMD, HYPERSWAP_USERCMD };

	/*
	 * Site & Roles supported
	 */
	public static final SessionSiteRoleMap[] sessionSites = { new SessionSiteRoleMap("Site 1", new String[] { "H1" }),
			new SessionSiteRoleMap("Site 2", new String[] { "H2" }) };

	/**
	 * Passed to the superclass constructor. buildSequences reads entries 0 and 1 of getRoles() as
	 * the two ends of the sequence.
	 */
	public static final String[] roles = { "H1", "H2"};
	
	public static final String POST_HS = "[postHS]";
	
	/**
	 * Concatenates to "H1*[postHS]", and the next line gives "H2*[postHS]". These are the modes
	 * that the HyperSwap-event operations switch into.
	 */
	public static final String HOST_1_MODE_POST_HS = "H1*" + POST_HS;
	
	public static final String HOST_2_MODE_POST_HS = "H2*" + POST_HS;

	/**
	 * Hardware supported
	 */
	public static final String[] hwSupported = { "XIV" };

	public static final String SEQUENCEH1H2 = "H1-H2";

	/**
	 * Filled with the single name "H1-H2" by the static block below, before any constructor can
	 * pass it to the superclass.
	 */
	private static final ArrayList<String> defpartSeqs = new ArrayList<String>();

	static {
		defpartSeqs.add(SEQUENCEH1H2);
	}

	/**
	 * A single static flags object is passed to the start command of both START_OPH1 and
	 * START_OPH2. buildSequences instead asks ContinuousCmdOption for a fresh one.
	 */
	private static final CmdFlags defaultCreateFlags = ContinuousCmdOption.getCmdFlagsWithDefaultOptions();
	
	/**
	 * Empty at creation. The constructor passes this same static list to
	 * setListOfPropertyEnabledOptions, so every instance is handed the one list.
	 */
	public static ArrayList<String> XIVMM_PROP_ENABLED_OPTIONS = new ArrayList<String>() {};

	/**
	 * Arguments to super are the name, short name, the "MM" type, the count 2, valid commands,
	 * supported hardware, site-role map, roles, the "Synchronous" label and the default
	 * participating sequences.
	 */
	public MMXIVRules() {
		super( NAME, SHORT_NAME, "MM", 2, VALID_USER_COMMANDS, hwSupported, sessionSites, roles, "Synchronous", defpartSeqs);
		setAllowfreeze(false);
		requiredFeatureVersion = LICENSE_VERSION;
		// The checker class is given by its fully qualified name as a string, so renaming that
		// class requires changing this literal.
		setCheckCmdClass("com.ibm.csm.server.checkcmd.MMCmdChecker");
		// H1 is the starting role, and Defined is registered only under mode H1, so a new session
		// begins where Start H1->H2 is available.
		setStartingProductionRole("H1");
		setListOfPropertyEnabledOptions( XIVMM_PROP_ENABLED_OPTIONS );
	}

	/*
	 * Override abstract methods with HW specific information.
	 */
	protected void buildLicense() {
		super.setLicense(LICENSE);
	}

	protected void buildValidCommands() {
		super.setValidCmds(VALID_USER_COMMANDS);
	}

	protected void buildOptions() {
		/* Configure options for this rule set */
		Hashtable<String, Options> options = new Hashtable<String, Options>();
		// Only one option set exists, stored under the key "XIVHYPERSWAP" and built for sequence
		// H1-H2.
		options.put("XIVHYPERSWAP", new XIVHyperSwapOptions(SEQUENCEH1H2));
		setOptions(options);
	}

	protected void buildSequences() {
		/*
		 * H1 is the sequence direction is forward, H2 is the sequence direction is backward
		 */
		Sequence sequenceAB = new Sequence(MMXIVRules.SEQUENCEH1H2, "MM", "MM", 0, 1, getRoles()[0], getRoles()[1]);
		// Marking the sequence hyperswapable goes with the HyperSwap user commands and events that
		// buildStates wires for Prepared and Preparing.
		sequenceAB.setHyperswapable(true);
		// In every mode not given its own option, starting pairs uses the default continuous flags
		// and is shown as type "MM".
		sequenceAB.addOptionWhileInMode(SequenceOptions.ALL_NON_SPECIFIED_MODES, SequenceOptions.startPairsWithOptions(ContinuousCmdOption.getCmdFlagsWithDefaultOptions()).andShowAsType("MM"));
		sequences.put(MMXIVRules.SEQUENCEH1H2, sequenceAB);
	}

	/**
	 * Builds the states of the H1, H2, B and post-HyperSwap modes together with the events and user commands
	 * each state reacts to.
	 */
	protected void buildStates() {

		// Any Throwable here is printed and swallowed. States registered before the failure stay
		// in place, the remaining states are never built, and no exception reaches the caller.
		try {
			// Each call registers a mode and returns its state table: plain H1/H2, the B modes
			// reached by enable-copy commands, and the post-HyperSwap modes.
			Hashtable<String, State> statesH1 = addStateToRules("H1");
			Hashtable<String, State> statesH1B = addStateToRules(HOST_1_MODE_B);
			Hashtable<String, State> statesH1postHS = addStateToRules(HOST_1_MODE_POST_HS);
			Hashtable<String, State> statesH2 = addStateToRules("H2");
			Hashtable<String, State> statesH2B = addStateToRules(HOST_2_MODE_B);
			Hashtable<String, State> statesH2postHS = addStateToRules(HOST_2_MODE_POST_HS);

			// One list object is given to every state as its participating sequences. Adding a
			// second sequence here would make all states include it.
			ArrayList<String> functionalSeqs = new ArrayList<String>();
			functionalSeqs.add(SEQUENCEH1H2);

			//
			// define states and payload of state
			//
			State stateDefined = new State("Defined").addToModes(statesH1);
			stateDefined.setParticipatingSeqs(functionalSeqs);

			/* Commands for Production site */
			stateDefined.hasCommand(STARTH1H2_USERCMD, UserCommand.commandRuns(START_OPH1, INIT_STEP));

			/** BUILD PREPARING STATES ******************************************/
			
			State statePreparing_h1 = new State("Preparing").addToModes(statesH1);
			statePreparing_h1.setParticipatingSeqs(functionalSeqs);
			// Event keys join the prefix and the state name with no separator, so this key is "ALL
			// H1-H2Defined". Only the "COPYING BUT NOT RECOVERABLE" key carries a space.
			statePreparing_h1.onEvent("ALL H1-H2" + "Defined", Event.changeStateTo("Defined"));
			statePreparing_h1.onEvent("ALL H1-H2" + "Suspended", Event.changeStateTo("Suspended"));
			statePreparing_h1.onEvent("ALL H1-H2" + "Prepared", Event.changeStateTo("Prepared"));
			statePreparing_h1.onEvent(CONSISTENCY_GROUP_NOT_ACTIVE_EVENT, Event.runOp(SUSPEND_OP, INIT_STEP));
			// RECOVER_OPH1 issues recover, turns the direction backward and sets production role
			// H2. The state is therefore left for Target Available in mode H2, not H1.
			statePreparing_h1.onEvent("ALL H1-H2" + "Target Available", Event.runOp(RECOVER_OPH1)); // RECOVER!
			// An unplanned HyperSwap in mode H1 runs the H1-to-H2 event operation, which ends in
			// Target Available under "H2*[postHS]".
			statePreparing_h1.onEvent("hyperswap event", Event.runOp(HYPERSWAP_EVENT_H1H2_OP, INIT_STEP));
			// user commands
			statePreparing_h1.hasCommand(STARTH1H2_USERCMD, UserCommand.commandRuns(START_OPH1, INIT_STEP));
			statePreparing_h1.hasCommand(SUSPEND_USERCMD, UserCommand.commandRuns(SUSPEND_OP, INIT_STEP));
			statePreparing_h1.hasCommand(TERMINATE_USERCMD, UserCommand.commandRuns(TERMINATE_OP, INIT_STEP));

			// This is the mirror of the H1 Preparing state. It uses Start H2->H1, RECOVER_OPH2 and
			// the H2-to-H1 HyperSwap event, while the event keys still say H1-H2 because there is
			// only one sequence.
			State statePreparing_h2 = new State("Preparing").addToModes(statesH2);
			statePreparing_h2.setParticipatingSeqs(functionalSeqs);
			statePreparing_h2.onEvent("ALL H1-H2" + "Defined", Event.changeStateTo("Defined"));
			statePreparing_h2.onEvent("ALL H1-H2" + "Suspended", Event.changeStateTo("Suspended"));
			statePreparing_h2.onEvent("ALL H1-H2" + "Prepared", Event.changeStateTo("Prepared"));
			statePreparing_h2.onEvent(CONSISTENCY_GROUP_NOT_ACTIVE_EVENT, Event.runOp(SUSPEND_OP, INIT_STEP));
			statePreparing_h2.onEvent("ALL H1-H2" + "Target Available", Event.runOp(RECOVER_OPH2)); // RECOVER!
			statePreparing_h2.onEvent("hyperswap event", Event.runOp(HYPERSWAP_EVENT_H2H1_OP, INIT_STEP));
			// user commands
			statePreparing_h2.hasCommand(STARTH2H1_USERCMD, UserCommand.commandRuns(START_OPH2, INIT_STEP));
			statePreparing_h2.hasCommand(SUSPEND_USERCMD, UserCommand.commandRuns(SUSPEND_OP, INIT_STEP));
			statePreparing_h2.hasCommand(TERMINATE_USERCMD, UserCommand.commandRuns(TERMINATE_OP, INIT_STEP));

			/** BUILD PREPARED STATES *******************************************/
			State statePrepared_h1 = new State("Prepared").addToModes(statesH1);
			statePrepared_h1.setParticipatingSeqs(functionalSeqs);
			statePrepared_h1.onEvent("ALL H1-H2" + "Defined", Event.changeStateTo("Defined"));
			statePrepared_h1.onEvent("ALL H1-H2" + "Suspended", Event.changeStateTo("Suspended"));
			statePrepared_h1.onEvent("ALL H1-H2" + "Preparing", Event.changeStateTo("Preparing"));
			statePrepared_h1.onEvent(CONSISTENCY_GROUP_NOT_ACTIVE_EVENT, Event.runOp(SUSPEND_OP, INIT_STEP));
			// A sequence that is copying but not recoverable drops the state back to Preparing.
			statePrepared_h1.onEvent("ALL H1-H2 COPYING BUT NOT RECOVERABLE", Event.changeStateTo("Preparing"));
			statePrepared_h1.onEvent("ALL H1-H2" + "Target Available", Event.runOp(RECOVER_OPH1)); // RECOVER!
			statePrepared_h1.onEvent(SWITCH_H1H2, Event.runOp(START_OPH1));
			statePrepared_h1.onEvent(SWITCH_H2H1, Event.runOp(START_OPH2));
			statePrepared_h1.onEvent("hyperswap event", Event.runOp(HYPERSWAP_EVENT_H1H2_OP, INIT_STEP));
			// user commands
			statePrepared_h1.hasCommand(STARTH1H2_USERCMD, UserCommand.commandRuns(START_OPH1, INIT_STEP));
			statePrepared_h1.hasCommand(SUSPEND_USERCMD, UserCommand.commandRuns(SUSPEND_OP, INIT_STEP));
			statePrepared_h1.hasCommand(TERMINATE_USERCMD, UserCommand.commandRuns(TERMINATE_OP, INIT_STEP));
			// The manual HyperSwap command exists only in Prepared states. It runs
			// HYPERSWAP_H1H2_OP with the check value 12.
			statePrepared_h1.hasCommand(HYPERSWAP_USERCMD, UserCommand.commandRuns(HYPERSWAP_H1H2_OP, INIT_STEP).withChecks(12));

			State statePrepared_h2 = new State("Prepared").addToModes(statesH2);
			statePrepared_h2.setParticipatingSeqs(functionalSeqs);
			statePrepared_h2.onEvent("ALL H1-H2" + "Defined", Event.changeStateTo("Defined"));
			statePrepared_h2.onEvent("ALL H1-H2" + "Suspended", Event.changeStateTo("Suspended"));
			statePrepared_h2.onEvent("ALL H1-H2" + "Preparing", Event.changeStateTo("Preparing"));
			statePrepared_h2.onEvent(CONSISTENCY_GROUP_NOT_ACTIVE_EVENT, Event.runOp(SUSPEND_OP, INIT_STEP));
			statePrepared_h2.onEvent("ALL H1-H2 COPYING BUT NOT RECOVERABLE", Event.changeStateTo("Preparing"));
			statePrepared_h2.onEvent("ALL H1-H2" + "Target Available", Event.runOp(RECOVER_OPH2)); // RECOVER!
			statePrepared_h2.onEvent(SWITCH_H1H2, Event.runOp(START_OPH1));
			statePrepared_h2.onEvent(SWITCH_H2H1, Event.runOp(START_OPH2));
			statePrepared_h2.onEvent("hyperswap event", Event.runOp(HYPERSWAP_EVENT_H2H1_OP, INIT_STEP));
			// user commands
			statePrepared_h2.hasCommand(STARTH2H1_USERCMD, UserCommand.commandRuns(START_OPH2, INIT_STEP));
			statePrepared_h2.hasCommand(SUSPEND_USERCMD, UserCommand.commandRuns(SUSPEND_OP, INIT_STEP));
			statePrepared_h2.hasCommand(TERMINATE_USERCMD, UserCommand.commandRuns(TERMINATE_OP, INIT_STEP));
			statePrepared_h2.hasCommand(HYPERSWAP_USERCMD, UserCommand.commandRuns(HYPERSWAP_H2H1_OP,INIT_STEP).withChecks(12));

			/** BUILD SUSPENDED STATES ******************************************/
			//
			// define states and payload of state
			//
			State stateSuspended_h1 = new State("Suspended").addToModes(statesH1);
			stateSuspended_h1.setParticipatingSeqs(functionalSeqs);
			stateSuspended_h1.onEvent("ALL H1-H2" + "Defined", Event.changeStateTo("Defined"));
			stateSuspended_h1.onEvent("ALL H1-H2" + "Suspended", Event.changeStateTo("Suspended"));
			stateSuspended_h1.onEvent("ALL H1-H2" + "Preparing", Event.changeStateTo("Preparing"));
			stateSuspended_h1.onEvent("ALL H1-H2" + "Prepared", Event.changeStateTo("Prepared"));
			stateSuspended_h1.onEvent(CONSISTENCY_GROUP_NOT_ACTIVE_EVENT, Event.runOp(SUSPEND_OP, INIT_STEP));
			stateSuspended_h1.onEvent("ALL H1-H2 COPYING BUT NOT RECOVERABLE", Event.changeStateTo("Preparing"));
			stateSuspended_h1.onEvent("ALL H1-H2" + "Target Available", Event.runOp(RECOVER_OPH1)); // RECOVER!
			stateSuspended_h1.onEvent(SWITCH_H1H2, Event.runOp(START_OPH1));
			stateSuspended_h1.onEvent(SWITCH_H2H1, Event.runOp(START_OPH2));
			// user commands
			stateSuspended_h1.hasCommand(STARTH1H2_USERCMD, UserCommand.commandRuns(START_OPH1, INIT_STEP));
			stateSuspended_h1.hasCommand(RECOVER_USERCMD, UserCommand.commandRuns(RECOVER_OPH1, INIT_STEP));
			stateSuspended_h1.hasCommand(TERMINATE_USERCMD, UserCommand.commandRuns(TERMINATE_OP, INIT_STEP));

			State stateSuspended_h2 = new State("Suspended").addToModes(statesH2);
			stateSuspended_h2.setParticipatingSeqs(functionalSeqs);
			stateSuspended_h2.onEvent("ALL H1-H2" + "Defined", Event.changeStateTo("Defined"));
			stateSuspended_h2.onEvent("ALL H1-H2" + "Suspended", Event.changeStateTo("Suspended"));
			stateSuspended_h2.onEvent("ALL H1-H2" + "Preparing", Event.changeStateTo("Preparing"));
			stateSuspended_h2.onEvent("ALL H1-H2" + "Prepared", Event.changeStateTo("Prepared"));
			stateSuspended_h2.onEvent("ALL H1-H2 COPYING BUT NOT RECOVERABLE", Event.changeStateTo("Preparing"));
			stateSuspended_h2.onEvent(CONSISTENCY_GROUP_NOT_ACTIVE_EVENT, Event.runOp(SUSPEND_OP, INIT_STEP));
			stateSuspended_h2.onEvent("ALL H1-H2" + "Target Available", Event.runOp(RECOVER_OPH2)); // RECOVER!
			stateSuspended_h2.onEvent(SWITCH_H1H2, Event.runOp(START_OPH1));
			stateSuspended_h2.onEvent(SWITCH_H2H1, Event.runOp(START_OPH2));
			// user commands
			stateSuspended_h2.hasCommand(STARTH2H1_USERCMD, UserCommand.commandRuns(START_OPH2, INIT_STEP));
			stateSuspended_h2.hasCommand(RECOVER_USERCMD, UserCommand.commandRuns(RECOVER_OPH2, INIT_STEP));
			stateSuspended_h2.hasCommand(TERMINATE_USERCMD, UserCommand.commandRuns(TERMINATE_OP, INIT_STEP));

			/** BUILD TARGET AVAILABLE STATE ************************************/
			//
			// define states and payload of state
			//
			State statetgtAvail_H1 = new State("Target Available").addToMode(statesH1);
			statetgtAvail_H1.setParticipatingSeqs(functionalSeqs);

			statetgtAvail_H1.hasCommand(ENABLE_COPY_TO_SITE_2_USERCMD, UserCommand.commandRuns(ENABLE_TO_SITE_2_OP, INIT_STEP).inCategory(5002));
			statetgtAvail_H1.hasCommand(STARTH2H1_USERCMD, UserCommand.commandRuns(START_OPH2, INIT_STEP));
			statetgtAvail_H1.hasCommand(TERMINATE_USERCMD, UserCommand.commandRuns(TERMINATE_OP, INIT_STEP));
			// If the hardware reports Suspended, MOVE_BACK_TO_SUS_H2_OP restores role H2 and
			// backward direction. This undoes the role and direction set by RECOVER_OPH2, which
			// entered this mode.
			statetgtAvail_H1.onEvent("ALL H1-H2" + "Suspended", Event.runOp(MOVE_BACK_TO_SUS_H2_OP, INIT_STEP));
			statetgtAvail_H1.onEvent("ALL H1-H2" + "Preparing", Event.runOp(START_OPH2));
			statetgtAvail_H1.onEvent("ALL H1-H2" + "Prepared", Event.runOp(START_OPH2));
			statetgtAvail_H1.onEvent(SWITCH_H1H2, Event.runOp(START_OPH1));
			statetgtAvail_H1.onEvent(SWITCH_H2H1, Event.runOp(START_OPH2));

			// "H1*B" offers Start H1->H2 instead of Start H2->H1, and Re-enable Copy to Site 1
			// returns the role to plain "H1". The variable is reused for a new State object.
			statetgtAvail_H1 = new State("Target Available").addToMode(statesH1B);
			statetgtAvail_H1.setParticipatingSeqs(functionalSeqs);
			statetgtAvail_H1.hasCommand(STARTH1H2_USERCMD, UserCommand.commandRuns(START_OPH1, INIT_STEP));
			statetgtAvail_H1.hasCommand(REENABLE_COPY_TO_SITE_1_USERCMD, UserCommand.commandRuns(REENABLE_TO_SITE_1_OP, INIT_STEP).inCategory(5002));
			statetgtAvail_H1.hasCommand(TERMINATE_USERCMD, UserCommand.commandRuns(TERMINATE_OP, INIT_STEP));
			statetgtAvail_H1.onEvent("ALL H1-H2" + "Preparing", Event.runOp(START_OPH2));
			statetgtAvail_H1.onEvent("ALL H1-H2" + "Prepared", Event.runOp(START_OPH2));
			statetgtAvail_H1.onEvent(SWITCH_H1H2, Event.runOp(START_OPH1));
			statetgtAvail_H1.onEvent(SWITCH_H2H1, Event.runOp(START_OPH2));

			/**
			 * H1 postHS* Mode
			 */
			statetgtAvail_H1 = new State("Target Available").addToMode(statesH1postHS);
			statetgtAvail_H1.setParticipatingSeqs(functionalSeqs);
			statetgtAvail_H1.hasCommand(STARTH1H2_USERCMD, UserCommand.commandRuns(START_OPH1, INIT_STEP));
			statetgtAvail_H1.hasCommand(TERMINATE_USERCMD, UserCommand.commandRuns(TERMINATE_OP, INIT_STEP));
			statetgtAvail_H1.onEvent("ALL H1-H2" + "Preparing", Event.runOp(START_OPH1));
			statetgtAvail_H1.onEvent("ALL H1-H2" + "Prepared", Event.runOp(START_OPH1));

			// This is the mirror of mode H1. Mode H2 is entered through RECOVER_OPH1 or
			// REENABLE_TO_SITE_2_OP, and Enable Copy to Site 1 switches to "H2*B".
			State statetgtAvail_H2  = new State("Target Available").addToMode(statesH2);
			statetgtAvail_H2.setParticipatingSeqs(functionalSeqs);
			statetgtAvail_H2.hasCommand(STARTH1H2_USERCMD, UserCommand.commandRuns(START_OPH1, INIT_STEP));
			statetgtAvail_H2.hasCommand(ENABLE_COPY_TO_SITE_1_USERCMD, UserCommand.commandRuns(ENABLE_TO_SITE_1_OP, INIT_STEP).inCategory(5002));
			statetgtAvail_H2.hasCommand(TERMINATE_USERCMD, UserCommand.commandRuns(TERMINATE_OP, INIT_STEP));
			statetgtAvail_H2.onEvent("ALL H1-H2" + "Suspended", Event.runOp(MOVE_BACK_TO_SUS_H1_OP, INIT_STEP));
			statetgtAvail_H2.onEvent("ALL H1-H2" + "Preparing", Event.runOp(START_OPH1));
			statetgtAvail_H2.onEvent("ALL H1-H2" + "Prepared", Event.runOp(START_OPH1));
			statetgtAvail_H2.onEvent(SWITCH_H1H2, Event.runOp(START_OPH1));
			statetgtAvail_H2.onEvent(SWITCH_H2H1, Event.runOp(START_OPH2));

			// "H2*B" offers Start H2->H1, and Re-enable Copy to Site 2 changes the role back to
			// plain "H2".
			statetgtAvail_H2 = new State("Target Available").addToMode(statesH2B);
			statetgtAvail_H2.setParticipatingSeqs(functionalSeqs);
			statetgtAvail_H2.hasCommand(STARTH2H1_USERCMD, UserCommand.commandRuns(START_OPH2, INIT_STEP));
			statetgtAvail_H2.hasCommand(REENABLE_COPY_TO_SITE_2_USERCMD, UserCommand.commandRuns(REENABLE_TO_SITE_2_OP, INIT_STEP).inCategory(5002));
			statetgtAvail_H2.hasCommand(TERMINATE_USERCMD, UserCommand.commandRuns(TERMINATE_OP, INIT_STEP));
			statetgtAvail_H2.onEvent("ALL H1-H2" + "Preparing", Event.runOp(START_OPH1));
			statetgtAvail_H2.onEvent("ALL H1-H2" + "Prepared", Event.runOp(START_OPH1));
			statetgtAvail_H2.onEvent(SWITCH_H1H2, Event.runOp(START_OPH1));
			statetgtAvail_H2.onEvent(SWITCH_H2H1, Event.runOp(START_OPH2));

			/**
			 * H2 postHS* Mode
			 */
			statetgtAvail_H2 = new State("Target Available").addToMode(statesH2postHS);
			statetgtAvail_H2.setParticipatingSeqs(functionalSeqs);
			statetgtAvail_H2.hasCommand(STARTH2H1_USERCMD, UserCommand.commandRuns(START_OPH2, INIT_STEP));
			statetgtAvail_H2.hasCommand(TERMINATE_USERCMD, UserCommand.commandRuns(TERMINATE_OP, INIT_STEP));
			statetgtAvail_H2.onEvent("ALL H1-H2" + "Preparing", Event.runOp(START_OPH2));
			statetgtAvail_H2.onEvent("ALL H1-H2" + "Prepared", Event.runOp(START_OPH2));
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}

	protected void buildOperations() {
		// Each operation is built in its own block so its local variable cannot leak into the
		// next. As in buildStates, one Throwable stops all later registrations.
		try {
			/**
			 * START_OP COMMAND
			 * 
			 */ {
				Operation activeModeInit = new Operation(START_OPH1);
				activeModeInit.addStateTransition("complete", "Preparing");
				// Direction code 2 is the value every step labelled "forward" uses, and it is
				// paired with production role H1. Code 3 goes with "backward" and role H2.
				activeModeInit.addStep(SessionSteps.changeSeqDirStep(INIT_STEP, SEQUENCEH1H2, 2));
				activeModeInit.addStep(SessionSteps.changeProdRoleStep("Change prod role Host 1", "H1"));
				// Issuing start and waiting for H1-H2 to reach Prepared are grouped in one step.
				// The "complete" transition then moves the session to Preparing.
				activeModeInit.addStep(SessionSteps.multiActionStep("Issue Start", SessionSteps.runCmdAction(START_HWCMD, SEQUENCEH1H2, defaultCreateFlags),
						SessionSteps.waitForPreparedOn(SEQUENCEH1H2) // wait for h1-h2
				));
				operations.put(START_OPH1, activeModeInit);
			}

			{
				Operation startOpH2 = new Operation(START_OPH2);
				startOpH2.addStateTransition("complete", "Preparing");
				// Identical to START_OPH1 except for backward direction 3 and production role H2.
				// The hardware start command is sent to the same H1-H2 sequence.
				startOpH2.addStep(SessionSteps.changeSeqDirStep(INIT_STEP, SEQUENCEH1H2, 3));
				startOpH2.addStep(SessionSteps.changeProdRoleStep("Change prod role Host 2", "H2"));
				startOpH2.addStep(SessionSteps.multiActionStep("Issue Start", SessionSteps.runCmdAction(START_HWCMD, SEQUENCEH1H2, defaultCreateFlags),
						SessionSteps.waitForPreparedOn(SEQUENCEH1H2) // wait for h1-h2
				));
				operations.put(START_OPH2, startOpH2);
			}
			/**
			 * SUSPEND_OP COMMAND
			 * 
			 */{
				Operation suspendOperation = new Operation(SUSPEND_OP);
				suspendOperation.addStateTransition("complete", "Suspended");
				// Suspend is a freeze command with no options, and completing it sets the state to
				// Suspended.
				suspendOperation.addStep(SessionSteps.singleCmdStep(INIT_STEP, FREEZE_HWCMD, SEQUENCEH1H2, ContinuousCmdOption.getCmdFlagsWithNoOptions()));
				operations.put(SUSPEND_OP, suspendOperation);
			}
			/**
			 * Recover: user command for XIV
			 * 
			 */ {
				final Operation recoverOP_h1 = new Operation(RECOVER_OPH1);
				recoverOP_h1.addStateTransition("complete", "Target Available");
				// The hardware recover runs first, and the direction and role change afterwards.
				// For RECOVER_OPH1 that means backward direction 3 and role H2, so the state is
				// Target Available under mode H2.
				recoverOP_h1.addStep(SessionSteps.singleCmdStep(INIT_STEP, RECOVER_HWCMD, SEQUENCEH1H2, ContinuousCmdOption.getCmdFlagsWithNoOptions()));
				recoverOP_h1.addStep(SessionSteps.changeSeqDirStep("change H1<-H2 dir backwards", SEQUENCEH1H2, 3));
				recoverOP_h1.addStep(SessionSteps.changeProdRoleStep("Production Role Change", "H2"));
				operations.put(RECOVER_OPH1, recoverOP_h1);
			}
			/**
			 * Recover: user command
			 * 
			 */ { 
				final Operation recoverOP_h2 = new Operation(RECOVER_OPH2);
				recoverOP_h2.addStateTransition("complete", "Target Available");
				// This recover mirrors the one above: after the hardware recover, it sets forward
				// direction 2 and role H1, ending in Target Available under mode H1.
				recoverOP_h2.addStep(SessionSteps.singleCmdStep(INIT_STEP, RECOVER_HWCMD, SEQUENCEH1H2, ContinuousCmdOption.getCmdFlagsWithNoOptions()));
				recoverOP_h2.addStep(SessionSteps.changeSeqDirStep("change H1->H2 dir forwards", SEQUENCEH1H2, 2));
				recoverOP_h2.addStep(SessionSteps.changeProdRoleStep("Production Role Change", "H1"));
				operations.put(RECOVER_OPH2, recoverOP_h2);		
			}
			/*
			 * TERMINATE_OP
			 * 
			 */ {
				Operation terminateOP = new Operation(TERMINATE_OP);
				// This operation's transition key is "success", while the others use "complete".
				terminateOP.addStateTransition("success", "Defined");
				terminateOP.addStep(SessionSteps.singleCmdStep(INIT_STEP, TERMINATE_HWCMD, SEQUENCEH1H2, ContinuousCmdOption.getCmdFlagsWithNoOptions()));
				// The error check runs before the direction is reset to forward, so a failed
				// terminate leaves the direction unchanged. The next step likewise skips the role
				// change on error.
				terminateOP.addStep(SessionSteps.multiActionStep("change H1->H2 dir forwards", SessionSteps.stopRunningOpIfAnErrorHasOccurred(), SessionSteps.setSeqDirForward(SEQUENCEH1H2)));
				terminateOP.addStep(SessionSteps.changeProdRoleUnlessError("Production Role Change", "H1"));
				operations.put(TERMINATE_OP, terminateOP);
			}

			/** Called from Target Available on H2 when all sequences are suspended; moves back to Suspended on H1. */{
				// No hardware command is issued here. Only the role and direction are restored, so
				// the state becomes Suspended under mode H1.
				final Operation	move_back_to_sus_h1_op	= new Operation(MOVE_BACK_TO_SUS_H1_OP);
				move_back_to_sus_h1_op.addStateTransition("complete", "Suspended");
				move_back_to_sus_h1_op.addStep(SessionSteps.changeProdRoleStep(INIT_STEP, "H1"));
				move_back_to_sus_h1_op.addStep(SessionSteps.changeSeqDirStep("change H1->H2 dir forward", SEQUENCEH1H2, 2));
				operations.put(MOVE_BACK_TO_SUS_H1_OP, move_back_to_sus_h1_op);
			}
			/** Called from Target Available on H1 when all sequences are suspended; moves back to Suspended on H2. */
			{
				final Operation move_back_to_sus_h2_op = new Operation(MOVE_BACK_TO_SUS_H2_OP);
				move_back_to_sus_h2_op.addStateTransition("complete", "Suspended");
				move_back_to_sus_h2_op.addStep(SessionSteps.changeProdRoleStep(INIT_STEP, "H2"));
				move_back_to_sus_h2_op.addStep(SessionSteps.changeSeqDirStep("change H2<-H1 dir backwards", SEQUENCEH1H2, 3));
				operations.put(MOVE_BACK_TO_SUS_H2_OP, move_back_to_sus_h2_op);
			}

			/**
			 * Enable to Site 1 - enable copy to h1
			 * 
			 */ {
				final Operation enable_to_site_1_op = new Operation(ENABLE_TO_SITE_1_OP);
				// No state transition is added. The only effect is a production role change to
				// "H2*B", so the session stays in Target Available, the only state that mode
				// defines.
				enable_to_site_1_op.addStep(SessionSteps.changeProdRoleStep(INIT_STEP, HOST_2_MODE_B));
				operations.put(ENABLE_TO_SITE_1_OP, enable_to_site_1_op);
			}

			/**
			 * Enable to Site 2 - enable copy to h2
			 * 
			 */
			{
				final Operation enable_to_site_2_op = new Operation(ENABLE_TO_SITE_2_OP);
				// Switches mode H1 to "H1*B", which is likewise left in Target Available because
				// no transition is set.
				enable_to_site_2_op.addStep(SessionSteps.changeProdRoleStep(INIT_STEP, HOST_1_MODE_B));
				operations.put(ENABLE_TO_SITE_2_OP, enable_to_site_2_op);
			}

			/**
			 * Re-enable copy to Site 1
			 * 
			 */
			{
				Operation reenable_to_site_1_op = new Operation(REENABLE_TO_SITE_1_OP);
				// Returns from "H1*B" to plain "H1", again with no state transition.
				reenable_to_site_1_op.addStep(SessionSteps.changeProdRoleStep(INIT_STEP, "H1"));
				operations.put(REENABLE_TO_SITE_1_OP, reenable_to_site_1_op);
			}

			/**
			 * Re-enable copy to Site 2
			 * 
			 */
			{
				Operation reenable_to_site_2_op = new Operation(REENABLE_TO_SITE_2_OP);
				reenable_to_site_2_op.addStep(SessionSteps.changeProdRoleStep(INIT_STEP, "H2"));
				operations.put(REENABLE_TO_SITE_2_OP, reenable_to_site_2_op);
			}
			
			/**
			 * Manual HyperSwap H1 to H2
			 */ {
				// Passing direction true gives backward code 3 and target role H2. Passing false
				// gives forward code 2 and role H1.
				createAndPutHyperSwapOperation(HYPERSWAP_H1H2_OP, SEQUENCEH1H2, true, "H2");
			}
			/**
			 * Manual HyperSwap H2 to H1
			 */
			{
				createAndPutHyperSwapOperation(HYPERSWAP_H2H1_OP, SEQUENCEH1H2, false, "H1");
			} 	
			/**
			 * HyperSwap Event H1 to H2
			 */
			{
				// The event variants land in the post-HyperSwap modes rather than plain H1 or H2.
				// That is why those modes define their own Target Available state.
				createAndPutHyperSwapEventOperation(HYPERSWAP_EVENT_H1H2_OP, SEQUENCEH1H2, true, HOST_2_MODE_POST_HS);
			} 
			/**
			 * HyperSwap Event H2 to H1
			 */
			{
				createAndPutHyperSwapEventOperation(HYPERSWAP_EVENT_H2H1_OP, SEQUENCEH1H2, false, HOST_1_MODE_POST_HS);
			} 			
		}
		catch (Throwable t) {
			t.printStackTrace();
		}
	}

	/**
	 * Builds a manual HyperSwap operation that ends in Prepared. It stores the operation in
	 * operations under the given name, replacing any earlier entry with that key.
	 */
	private void createAndPutHyperSwapOperation( final String name, final String sequenceToSwap, final boolean direction, final String targetMode)
			throws CopyRulesFormationException {
		final Operation hyperswap_op = new Operation(name);
		hyperswap_op.addStateTransition("complete", "Prepared");
		// The HyperSwap action and the stop-on-error check share one step, so a failed swap
		// prevents the direction and role changes that follow.
		hyperswap_op.addStep(SessionSteps.multiActionStep(INIT_STEP, SessionSteps.runHyperswapAction("hyperswap").on(sequenceToSwap), 
				SessionSteps.stopRunningOpIfAnErrorHasOccurred()));
		// The direction code comes from the flag. For example, direction true gives the label
		// "change H1-H2 dir false" and code 3, and false gives "change H1-H2 dir true" and code 2.
		hyperswap_op.addStep(SessionSteps.changeSeqDirStep("change " + sequenceToSwap + " dir " + (!direction), sequenceToSwap, ( (direction) ? 3 : 2 ) ) ); 
		// The label is formed by plain concatenation, for example "Production mode changeH2", with
		// no space.
		hyperswap_op.addStep(SessionSteps.changeProdRoleStep("Production mode change" + targetMode, targetMode));
		operations.put(name, hyperswap_op);
	}
	
	/**
	 * This event variant differs from the manual one in two ways. It issues the hardware recover
	 * instead of a HyperSwap action, and it ends in Target Available instead of Prepared.
	 */
	private void createAndPutHyperSwapEventOperation( final String name, final String sequenceToSwap, final boolean direction, final String targetMode)
			throws CopyRulesFormationException {
		final Operation hyperswap_op = new Operation(name);
		hyperswap_op.addStateTransition("complete", "Target Available");	
		// No stop-on-error step follows the recover, so the direction and role steps come straight
		// after it.
		hyperswap_op.addStep(SessionSteps.singleCmdStep(INIT_STEP, RECOVER_HWCMD, sequenceToSwap, ContinuousCmdOption.getCmdFlagsWithNoOptions()));
		hyperswap_op.addStep(SessionSteps.changeSeqDirStep("change " + sequenceToSwap + " dir " + (!direction), sequenceToSwap, ( (direction) ? 3 : 2 ) ) ); 
		hyperswap_op.addStep(SessionSteps.changeProdRoleStep("Production mode change" + targetMode, targetMode));
		operations.put(name, hyperswap_op);
	}
	

	//begin overriding Abstract CopyRules Implementation
	/**
	 * @return The license level that is required by this rule set .
	 */
	public FeatureLicense getRequiredFeatureLicense() {
		// Returns the constant directly, without reading LICENSE.
		return FeatureLicense.FEATURE_ADVANCED;
	}

	/**
	 * @return The version of the licence given in {@link #getRequiredFeatureLicense()}
	 */
	@Override
	public int getRequiredFeatureVersion() {
		// Returns the same value the constructor stored in requiredFeatureVersion.
		return LICENSE_VERSION;
	}

	/**
	 * @return A List of Strings that correspond to the StateNames that a Sequence may be Added to a Consistency Group
	 *         from.
	 */
	@Override
	protected List<String> getRestrictedAddCopySetStates() {
		// A new empty list is returned on each call, so no state names are listed.
		return new ArrayList<String>();
	}
	
	/** Additional restrictions for Session names */

	public int getMaximumSessionNameLength() {
		// Returns 58 from MAX_SESSION_NAME_LENGTH.
		return MAX_SESSION_NAME_LENGTH;
	}

}
