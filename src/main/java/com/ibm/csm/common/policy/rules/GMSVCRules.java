/*
 * Defines the replication policy for a two-role session (H1, H2) on SVC hardware with one
 * sequence, "H1-H2", as a table-driven state machine. The constructor passes the fixed parameters
 * to CopyRules, and the build overrides fill the inherited tables: license, valid commands,
 * options, sequences, states and operations. States are grouped into four tables keyed by
 * production role ("H1", "H2", "H1*B", "H2*B"). Each State maps user commands to an operation's
 * INIT step and maps aggregate sequence events to a state change or an operation. Each operation
 * is an ordered list of steps that issue hardware commands, set the sequence direction and switch
 * the production role, so the active state table can change.
 */
package com.ibm.csm.common.policy.rules;

import com.ibm.csm.common.license.FeatureLicense;
import com.ibm.csm.common.options.EnableAutoRestartOption;
import com.ibm.csm.common.policy.CommandAction;
import com.ibm.csm.common.policy.CopyRules;
import com.ibm.csm.common.policy.CopyRulesFormationException;
import com.ibm.csm.common.policy.Event;
import com.ibm.csm.common.policy.Operation;
import com.ibm.csm.common.policy.Sequence;
import com.ibm.csm.common.policy.SequenceAction;
import com.ibm.csm.common.policy.SequenceOptions;
import com.ibm.csm.common.policy.SessionProdRoleChangeAction;
import com.ibm.csm.common.policy.SessionSiteRoleMap;
import com.ibm.csm.common.policy.State;
import com.ibm.csm.common.policy.Step;
import com.ibm.csm.common.policy.StepBreakOnErrorAction;
import com.ibm.csm.common.policy.UserCommand;
import com.ibm.csm.common.policy.flags.ContinuousCmdOption;
import com.ibm.csm.common.policy.lib.SessionSteps;
import com.ibm.csm.common.policy.lib.ops.FreezeOperation;
import com.ibm.csm.common.policy.status.SetStatusMessageAction;
import com.ibm.csm.common.policy.status.WaitingForPreparedMessage;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * Declares no instance fields; everything it adds lives in the inherited tables that the build
 * methods fill.
 */
public class GMSVCRules extends CopyRules {

	private static final long serialVersionUID = 11042101200331L;

	// Copy rules parameters.
	public static final String NAME = "Global Mirror Failover/Failback";
	/**
	 * Also passed to the Sequence constructor in buildSequences.
	 */
	public static final String SHORT_NAME = "GMSVC";
	/**
	 * Applied through buildLicense, while LICENSE_VERSION is copied into requiredFeatureVersion by
	 * the constructor.
	 */
	private static final FeatureLicense LICENSE = FeatureLicense.FEATURE_ADVANCED;
	private static final int LICENSE_VERSION = 3;
	
	// Expanded states
	public static final String HOST_1_MODE_B = "H1*B";
	public static final String HOST_2_MODE_B = "H2*B";
	

	// Sequence names
	public static final String SEQUENCEH1H2 = "H1-H2";

	// Valid User Commands
	public static final String STARTH1H2_USERCMD = "Start H1->H2";
	public static final String STARTH2H1_USERCMD = "Start H2->H1";
	public static final String SUSPEND_USERCMD = "Suspend";
	public static final String TERMINATE_USERCMD = "Terminate";
	public static final String RECOVER_USERCMD = "Recover";
	
	// Options valid command
	public static final String ENABLE_COPY_TO_SITE_1_USERCMD = "Enable Copy to Site 1";
	public static final String ENABLE_COPY_TO_SITE_2_USERCMD = "Enable Copy to Site 2";	
	public static final String REENABLE_COPY_TO_SITE_1_USERCMD = "Re-enable Copy to Site 1";
	public static final String REENABLE_COPY_TO_SITE_2_USERCMD = "Re-enable Copy to Site 2";
	

	// Valid User Commands
	public static final String[] CSRCvalidCmds = { STARTH2H1_USERCMD,
		STARTH1H2_USERCMD, SUSPEND_USERCMD, TERMINATE_USERCMD, RECOVER_USERCMD,
		ENABLE_COPY_TO_SITE_1_USERCMD, ENABLE_COPY_TO_SITE_2_USERCMD, 
		REENABLE_COPY_TO_SITE_1_USERCMD, REENABLE_COPY_TO_SITE_2_USERCMD };
	
	
	/**
	 * Site 1 holds role H1 and Site 2 holds role H2, one role per site.
	 */
	public static final SessionSiteRoleMap [] sessionSites = new SessionSiteRoleMap[]{
		new SessionSiteRoleMap("Site 1", new String[]{ "H1" }),
		new SessionSiteRoleMap("Site 2", new String[] { "H2" })
	};

	/**
	 * Order is H1 then H2, and buildSequences reads the roles by index 0 and 1 for the sequence's
	 * two ends.
	 */
	public static final String[] roles = new String[] { "H1", "H2" };
	public static final String[] hwSupported = new String[] { "SVC" };
	/**
	 * The operations below pass the literals "start", "terminate" and "failover" to CommandAction
	 * instead of these constants, so editing these values does not change what is issued.
	 */
	public static final String START_HWCMD = "start";
	public static final String FREEZE_HWCMD = "freeze";
	public static final String TERMINATE_HWCMD = "terminate";
	public static final String RECOVER_HWCMD = "failover";

	// Operations
	public static final String START_OPH1 = "START_OP";
	public static final String START_OPH2 = "START_OPH2";
	/**
	 * Commands run this key, but the freeze operation is added through registerOperation with a
	 * FreezeOperation object, not put under this constant here.
	 */
	public static final String FREEZE_OP = "FREEZE_OP";
	public static final String TERMINATE_OP = "TERMINATE";
	public static final String RECOVER_OP = "RECOVER";
	/**
	 * The recover variant chosen when the production role is H2; it mirrors RECOVER_OP with the
	 * opposite direction value and role.
	 */
	public static final String RECOVER_OP_H2 = "RECOVER H2";
	public static final String ENABLE_TO_SITE_1_OP = "ENABLE_TO_SITE_1_OP";			
	public static final String ENABLE_TO_SITE_2_OP = "ENABLE_TO_SITE_2_OP";
	public static final String REENABLE_TO_SITE_1_OP = "REENABLE_TO_SITE_1_OP";
	public static final String REENABLE_TO_SITE_2_OP = "REENABLE_TO_SITE_2_OP";
	/**
	 * Run from the "Target Available" states of the H1 and H2 tables when all pairs report
	 * Suspended, returning the session to "Suspended" under the role it held before recovery.
	 */
	public static final String MOVE_BACK_TO_SUS_H1_OP = "MOVE_BACK_TO_SUS_H1_OP";
	public static final String MOVE_BACK_TO_SUS_H2_OP = "MOVE_BACK_TO_SUS_H2_OP";

	// Generic Steps
	public static final String INIT_STEP = "INIT";

	// Events
	public static final String UNEXPECTED_SUSPEND = "UNEXPECTED Suspend";
	/**
	 * Each switch event runs the start operation for the named direction, whichever table the
	 * session is in.
	 */
	public static final String SWITCH_H1H2 = "Switch to H1H2";
	public static final String SWITCH_H2H1 = "Switch to H2H1";
	
	public static final String UNKNOWN_STATE = "Unknown";

	/**
	 * Filled once in the static block and passed to the superclass constructor as the default
	 * participating sequences.
	 */
	protected static final ArrayList<String> defpartSeqs = new ArrayList<String>();

	static {
		defpartSeqs.add(SEQUENCEH1H2);
	}

	/**
	 * The "Asynchronous" label, hardware list, sites, roles and default sequences are fixed here.
	 * The starting production role is H1, the same role that terminate restores.
	 */
	public GMSVCRules() {

		super(NAME, SHORT_NAME, "GM", 2, CSRCvalidCmds,
				hwSupported, sessionSites, roles, "Asynchronous", defpartSeqs);
		setAllowfreeze(true);
		requiredFeatureVersion = LICENSE_VERSION;
		// Given as a class-name string, so the compiler does not check that the class exists or
		// keeps its name.
		setCheckCmdClass("com.ibm.csm.server.checkcmd.GMSVCCmdChecker");
	    setStartingProductionRole("H1");

	}

	@Override
	protected List<String> getRestrictedAddCopySetStates() {
		return new ArrayList<String>();
	}

	@Override
	protected void buildLicense() {
		super.setLicense(LICENSE);
	}

	@Override
	protected void buildValidCommands() {
		// Sets the same array the constructor already passed to the superclass.
		super.setValidCmds(CSRCvalidCmds);
	}


	@Override
	protected void buildOptions() {
		// Replaces the options table with a new one holding a single option, then hands it to
		// setOptions.
		options = new Hashtable<>();
		options.put("Enable Auto Restart", new EnableAutoRestartOption());
		setOptions(options);
	}

	@Override
	protected void buildSequences() {
		// The sequence's ends come from roles index 0 (H1) and 1 (H2); the other numeric arguments
		// are passed through as given.
		Sequence sequenceAB = new Sequence(SEQUENCEH1H2, "GM",
				SHORT_NAME, 0, 1, getRoles()[0],
				getRoles()[1]);

		// One SequenceOptions entry is registered under a null key, carrying the default
		// asynchronous command flags that the start commands also use.
		sequenceAB.addSequenceOption(null, new SequenceOptions(true,
						ContinuousCmdOption.getCmdFlagsWithDefaultAsyncOptions(),
						"GM"));
		// The map key must equal the sequence name used by the SequenceAction and CommandAction
		// entries in buildOperations.
		sequences.put(SEQUENCEH1H2, sequenceAB);

	}

	@Override
	protected void buildStates() {
		// State tables per production role, including the expanded "B" modes

		Hashtable<String, State> statesH1 = new Hashtable<String, State>();
		states.put("H1", statesH1);
		Hashtable<String, State> statesH1_B = new Hashtable<String, State>();
		states.put(HOST_1_MODE_B, statesH1_B);
		Hashtable<String, State> statesH2 = new Hashtable<String, State>();
		states.put("H2", statesH2);
		Hashtable<String, State> statesH2_B = new Hashtable<String, State>();
		states.put(HOST_2_MODE_B, statesH2_B);
		
		// This one list instance is given to every State built below as its participating
		// sequences.
		ArrayList<String> functionalSeqs = new ArrayList<String>();
		functionalSeqs.add(SEQUENCEH1H2);

		/**
		 * Defined State
		 */

		State stateDefined = new State("Defined");
		stateDefined.setParticipatingSeqs(functionalSeqs);
		
		// At Defined state run the INIT step of start H1-H2
		stateDefined.hasCommand(
				STARTH1H2_USERCMD,
				UserCommand.commandRuns(START_OPH1, INIT_STEP));
		statesH1.put("Defined", stateDefined);
		statesH2.put("Defined", stateDefined);

		/**
		 * Preparing State
		 */

		State statePreparing = new State("Preparing");
		statePreparing.setParticipatingSeqs(functionalSeqs);
		statePreparing.hasCommand(STARTH1H2_USERCMD,
				UserCommand.commandRuns(START_OPH1, INIT_STEP));
		statePreparing.hasCommand(SUSPEND_USERCMD,
				UserCommand.commandRuns(FREEZE_OP, INIT_STEP));
		statePreparing.hasCommand(TERMINATE_USERCMD,
				UserCommand.commandRuns(TERMINATE_OP, INIT_STEP));

		statePreparing.onEvent("ALL H1-H2Prepared",
				Event.changeStateTo("Prepared"));
		statePreparing.onEvent("ALL H1-H2Defined",
				Event.changeStateTo("Defined"));
		statePreparing.onEvent("ALL SEQUENCES DEFINED",
				Event.changeStateTo("Defined"));
		statePreparing.onEvent("ALL H1-H2Unknown",
				Event.changeStateToIfHeartbeatOn("Suspended"));
		statePreparing.onEvent("ALL H1-H2Suspended",
				Event.changeStateTo("Suspended"));
		// RECOVER_OP fails over, sets direction value 3 and role H2, then enters "Target
		// Available", which the H2 table maps to statetgtAvail_H2.
		statePreparing.onEvent("ALL H1-H2Target Available",
				Event.runOp(RECOVER_OP));

		statePreparing.onEvent(UNEXPECTED_SUSPEND,
				Event.runOp(START_OPH1));
		statePreparing.onEvent(SWITCH_H2H1,
				Event.runOp(START_OPH2));
		statesH1.put("Preparing", statePreparing);

		// Mirror of the H1 Preparing state for role H2: it starts with START_OPH2, recovers with
		// RECOVER_OP_H2, and treats SWITCH_H1H2 as the cross-direction event.
		State statePreparingH2 = new State("Preparing");
		statePreparingH2.setParticipatingSeqs(functionalSeqs);
		statePreparingH2.hasCommand(STARTH2H1_USERCMD,
				UserCommand.commandRuns(START_OPH2, INIT_STEP));
		statePreparingH2.hasCommand(SUSPEND_USERCMD,
				UserCommand.commandRuns(FREEZE_OP, INIT_STEP));
		statePreparingH2.hasCommand(TERMINATE_USERCMD,
				UserCommand.commandRuns(TERMINATE_OP, INIT_STEP));

		statePreparingH2.onEvent("ALL H1-H2Prepared",
				Event.changeStateTo("Prepared"));
		statePreparingH2.onEvent("ALL H1-H2Defined",
				Event.changeStateTo("Defined"));
		statePreparingH2.onEvent("ALL SEQUENCES DEFINED",
				Event.changeStateTo("Defined"));
		statePreparingH2.onEvent("ALL H1-H2Unknown",
				Event.changeStateToIfHeartbeatOn("Suspended"));
		statePreparingH2.onEvent("ALL H1-H2Suspended",
				Event.changeStateTo("Suspended"));
		statePreparingH2.onEvent("ALL H1-H2Target Available",
				Event.runOp(RECOVER_OP_H2));

		statePreparingH2.onEvent(UNEXPECTED_SUSPEND,
				Event.runOp(START_OPH2));
		statePreparingH2.onEvent(SWITCH_H1H2,
				Event.runOp(START_OPH1));
		statesH2.put("Preparing", statePreparingH2);

		/**
		 * Prepared State.
		 */

		State statePrepared = new State("Prepared");
		statePrepared.setParticipatingSeqs(functionalSeqs);
		statePrepared.hasCommand(STARTH1H2_USERCMD,
				UserCommand.commandRuns(START_OPH1, INIT_STEP));
		statePrepared.hasCommand(SUSPEND_USERCMD,
				UserCommand.commandRuns(FREEZE_OP, INIT_STEP));
		statePrepared.hasCommand(TERMINATE_USERCMD,
				UserCommand.commandRuns(TERMINATE_OP, INIT_STEP));

		statePrepared.onEvent("ALL H1-H2Defined",
				Event.changeStateTo("Defined"));
		statePrepared.onEvent("ALL SEQUENCES DEFINED",
				Event.changeStateTo("Defined"));
		statePrepared.onEvent("ALL H1-H2Unknown",
				Event.changeStateToIfHeartbeatOn("Suspended"));
		statePrepared.onEvent("ALL H1-H2Suspended",
				Event.changeStateTo("Suspended"));
		statePrepared.onEvent("ALL H1-H2Target Available",
				Event.runOp(RECOVER_OP));

		statePrepared.onEvent(UNEXPECTED_SUSPEND,
				Event.runOp(START_OPH1));
		statePrepared.onEvent(SWITCH_H2H1,
				Event.runOp(START_OPH2));
		statesH1.put("Prepared", statePrepared);

		State statePreparedH2 = new State("Prepared");
		statePreparedH2.setParticipatingSeqs(functionalSeqs);
		statePreparedH2.hasCommand(STARTH2H1_USERCMD,
				UserCommand.commandRuns(START_OPH2, INIT_STEP));
		statePreparedH2.hasCommand(SUSPEND_USERCMD,
				UserCommand.commandRuns(FREEZE_OP, INIT_STEP));
		statePreparedH2.hasCommand(TERMINATE_USERCMD,
				UserCommand.commandRuns(TERMINATE_OP, INIT_STEP));

		statePreparedH2.onEvent("ALL H1-H2Defined",
				Event.changeStateTo("Defined"));
		statePreparedH2.onEvent("ALL SEQUENCES DEFINED",
				Event.changeStateTo("Defined"));
		statePreparedH2.onEvent("ALL H1-H2Unknown",
				Event.changeStateToIfHeartbeatOn("Suspended"));
		statePreparedH2.onEvent("ALL H1-H2Suspended",
				Event.changeStateTo("Suspended"));
		statePreparedH2.onEvent("ALL H1-H2Target Available",
				Event.runOp(RECOVER_OP_H2));

		statePreparedH2.onEvent(UNEXPECTED_SUSPEND,
				Event.runOp(START_OPH2));
		statePreparedH2.onEvent(SWITCH_H1H2,
				Event.runOp(START_OPH1));
		statesH2.put("Prepared", statePreparedH2);

		/**
		 * Suspended State
		 */

		State stateSuspendedH1 = new State("Suspended");
		stateSuspendedH1.setParticipatingSeqs(functionalSeqs);
		stateSuspendedH1.hasCommand(STARTH1H2_USERCMD,
				UserCommand.commandRuns(START_OPH1, INIT_STEP));
		stateSuspendedH1.hasCommand(TERMINATE_USERCMD,
				UserCommand.commandRuns(TERMINATE_OP, INIT_STEP));
		
		stateSuspendedH1.hasCommand(RECOVER_USERCMD,
				UserCommand.commandRuns(RECOVER_OP, INIT_STEP));

		stateSuspendedH1.onEvent("ALL H1-H2Defined",
				Event.changeStateTo("Defined"));
		stateSuspendedH1.onEvent("ALL SEQUENCES DEFINED",
				Event.changeStateTo("Defined"));
		stateSuspendedH1.onEvent("ALL H1-H2Prepared",
				Event.changeStateTo("Prepared"));
		stateSuspendedH1.onEvent("ALL H1-H2Preparing",
				Event.changeStateTo("Preparing"));
		stateSuspendedH1.onEvent("ALL H1-H2 COPYING BUT NOT RECOVERABLE",
				Event.changeStateTo("Preparing"));

		stateSuspendedH1.onEvent("ALL H1-H2Target Available",
				Event.runOp(RECOVER_OP));

		stateSuspendedH1.onEvent(UNEXPECTED_SUSPEND,
				Event.runOp(START_OPH1));

		stateSuspendedH1.onEvent(SWITCH_H2H1,
				Event.runOp(START_OPH2));

		statesH1.put("Suspended", stateSuspendedH1);

		// Same layout as the H1 Suspended state, but Recover runs RECOVER_OP_H2, which sets role
		// H1 and so moves the session to the H1 table's "Target Available".
		State stateSuspendedH2 = new State("Suspended");
		stateSuspendedH2.setParticipatingSeqs(functionalSeqs);
		stateSuspendedH2.hasCommand(STARTH2H1_USERCMD,
				UserCommand.commandRuns(START_OPH2, INIT_STEP));
		stateSuspendedH2.hasCommand(TERMINATE_USERCMD,
				UserCommand.commandRuns(TERMINATE_OP, INIT_STEP));
		stateSuspendedH2.hasCommand(RECOVER_USERCMD,
				UserCommand.commandRuns(RECOVER_OP_H2, INIT_STEP));

		stateSuspendedH2.onEvent("ALL H1-H2Defined",
				Event.changeStateTo("Defined"));
		stateSuspendedH2.onEvent("ALL SEQUENCES DEFINED",
				Event.changeStateTo("Defined"));
		stateSuspendedH2.onEvent("ALL H1-H2Prepared",
				Event.changeStateTo("Prepared"));
		stateSuspendedH2.onEvent("ALL H1-H2Preparing",
				Event.changeStateTo("Preparing"));
		stateSuspendedH2.onEvent("ALL H1-H2 COPYING BUT NOT RECOVERABLE",
				Event.changeStateTo("Preparing"));

		stateSuspendedH2.onEvent("ALL H1-H2Target Available",
				Event.runOp(RECOVER_OP_H2));

		stateSuspendedH2.onEvent(UNEXPECTED_SUSPEND,
				Event.runOp(START_OPH2));
		stateSuspendedH2.onEvent(SWITCH_H1H2,
				Event.runOp(START_OPH1));
		statesH2.put("Suspended", stateSuspendedH2);

		/**
		 * Target Available State
		 */

		State statetgtAvail = new State("Target Available");
		statetgtAvail.setParticipatingSeqs(functionalSeqs);
		statetgtAvail.hasCommand(STARTH2H1_USERCMD,
				UserCommand.commandRuns(START_OPH2, INIT_STEP));
		statetgtAvail
				.hasCommand(
						ENABLE_COPY_TO_SITE_2_USERCMD,
						UserCommand.commandRuns(ENABLE_TO_SITE_2_OP, INIT_STEP)
								.inCategory(5002));
		statetgtAvail.hasCommand(
				TERMINATE_USERCMD,
				UserCommand.commandRuns(TERMINATE_OP, INIT_STEP));
		statetgtAvail.onEvent("ALL H1-H2Suspended",
				Event.runOp(MOVE_BACK_TO_SUS_H2_OP));
		// When the pairs report Preparing or Prepared while here, the H2->H1 start operation is
		// rerun instead of changing state directly.
		statetgtAvail.onEvent("ALL H1-H2Preparing",
				Event.runOp(START_OPH2));
		statetgtAvail.onEvent("ALL H1-H2Prepared",
				Event.runOp(START_OPH2));
		statetgtAvail.onEvent(SWITCH_H1H2,
				Event.runOp(START_OPH1));
		statetgtAvail.onEvent(SWITCH_H2H1,
				Event.runOp(START_OPH2));

		statesH1.put("Target Available", statetgtAvail);

		// The H1*B table holds only this state. Re-enable Copy to Site 1 sets role H1 again,
		// toggling back to statetgtAvail. There is no Suspended handler here, unlike the H1
		// table's version.
		State statetgtAvail_B = new State("Target Available");
		statetgtAvail_B.setParticipatingSeqs(functionalSeqs);
		statetgtAvail_B.hasCommand(STARTH1H2_USERCMD,
				UserCommand.commandRuns(START_OPH1, INIT_STEP));
		statetgtAvail_B
				.hasCommand(
						REENABLE_COPY_TO_SITE_1_USERCMD,
						UserCommand.commandRuns(REENABLE_TO_SITE_1_OP, INIT_STEP)
								.inCategory(5002));
		statetgtAvail_B.hasCommand(
				TERMINATE_USERCMD,
				UserCommand.commandRuns(TERMINATE_OP, INIT_STEP));

		statetgtAvail_B.onEvent("ALL H1-H2Preparing",
				Event.runOp(START_OPH1));
		statetgtAvail_B.onEvent("ALL H1-H2Prepared",
				Event.runOp(START_OPH1));
		statetgtAvail_B.onEvent(SWITCH_H1H2,
				Event.runOp(START_OPH1));
		statetgtAvail_B.onEvent(SWITCH_H2H1,
				Event.runOp(START_OPH2));

		statesH1_B.put("Target Available", statetgtAvail_B);

		// Reached under role H2 after RECOVER_OP. Enable Copy to Site 1 switches to role H2*B, and
		// a report of Suspended runs the move-back that restores role H1 and direction value 2.
		State statetgtAvail_H2 = new State("Target Available");
		statetgtAvail_H2.setParticipatingSeqs(functionalSeqs);
		statetgtAvail_H2.hasCommand(STARTH1H2_USERCMD,
				UserCommand.commandRuns(START_OPH1, INIT_STEP));
		statetgtAvail_H2
				.hasCommand(
						ENABLE_COPY_TO_SITE_1_USERCMD,
						UserCommand.commandRuns(ENABLE_TO_SITE_1_OP, INIT_STEP)
								.inCategory(5002));
		statetgtAvail_H2.hasCommand(
				TERMINATE_USERCMD,
				UserCommand.commandRuns(TERMINATE_OP, INIT_STEP));
		statetgtAvail_H2.onEvent("ALL H1-H2Suspended",
				Event.runOp(MOVE_BACK_TO_SUS_H1_OP));
		statetgtAvail_H2.onEvent("ALL H1-H2Preparing",
				Event.runOp(START_OPH1));
		statetgtAvail_H2.onEvent("ALL H1-H2Prepared",
				Event.runOp(START_OPH1));
		statetgtAvail_H2.onEvent(SWITCH_H1H2,
				Event.runOp(START_OPH1));
		statetgtAvail_H2.onEvent(SWITCH_H2H1,
				Event.runOp(START_OPH2));

		statesH2.put("Target Available", statetgtAvail_H2);

		// The only state in the H2*B table. Re-enable Copy to Site 2 sets role H2, which returns
		// the session to statetgtAvail_H2.
		State statetgtAvail_H2_B = new State("Target Available");
		statetgtAvail_H2_B.setParticipatingSeqs(functionalSeqs);
		statetgtAvail_H2_B.hasCommand(STARTH2H1_USERCMD,
				UserCommand.commandRuns(START_OPH2, INIT_STEP));
		statetgtAvail_H2_B
				.hasCommand(
						REENABLE_COPY_TO_SITE_2_USERCMD,
						UserCommand.commandRuns(REENABLE_TO_SITE_2_OP, INIT_STEP)
								.inCategory(5002));
		statetgtAvail_H2_B.hasCommand(
				TERMINATE_USERCMD,
				UserCommand.commandRuns(TERMINATE_OP, INIT_STEP));

		statetgtAvail_H2_B.onEvent("ALL H1-H2Preparing",
				Event.runOp(START_OPH2));
		statetgtAvail_H2_B.onEvent("ALL H1-H2Prepared",
				Event.runOp(START_OPH2));
		statetgtAvail_H2_B.onEvent(SWITCH_H1H2,
				Event.runOp(START_OPH1));
		statetgtAvail_H2_B.onEvent(SWITCH_H2H1,
				Event.runOp(START_OPH2));

		statesH2_B.put("Target Available", statetgtAvail_H2_B);
	}

	@Override
	protected void buildOperations() throws CopyRulesFormationException {
		/*
		 * Operations Section
		 */

		/**
		 * Start H1->H2 Operation
		 */
		Operation activeModeInit = new Operation(START_OPH1);
		activeModeInit.addStateTransition("complete",
				"Preparing");

		// The direction and production role are set in the first two steps, before the start
		// command is issued in the last step. The status message is set in the same step as the
		// start command.
		Step startH1_dirChangeStep = new Step(INIT_STEP);
		SequenceAction startH1_seqAction = new SequenceAction("H1-H2", 2);
		startH1_dirChangeStep.actions.add(startH1_seqAction);
		activeModeInit.steps.add(startH1_dirChangeStep);
		
		Step start_prodRoleChangeStepH1 = new Step(
				"Change prod role HOST 1");
		SessionProdRoleChangeAction start_roleChangeActionH1 = new SessionProdRoleChangeAction(
				"H1");
		start_prodRoleChangeStepH1.actions.add(start_roleChangeActionH1);
		activeModeInit.steps.add(start_prodRoleChangeStepH1);		

		Step activeModeInitStepInit = new Step("Issue Start");
		CommandAction startABAction = new CommandAction("start", "H1-H2",
				ContinuousCmdOption.getCmdFlagsWithDefaultAsyncOptions());
		activeModeInitStepInit.actions.add(startABAction);
		activeModeInitStepInit.actions.add(new SetStatusMessageAction(
				new WaitingForPreparedMessage("H1-H2")));
		activeModeInit.steps.add(activeModeInitStepInit);

		operations.put(START_OPH1, activeModeInit);

		/**
		 * Start H2->H1 Operation
		 */

		
		Operation startOpH2 = new Operation(START_OPH2);
		// On "complete" both start operations move the session to Preparing, where the "ALL H1-H2"
		// events take over.
		startOpH2.addStateTransition("complete",
				"Preparing");

		Step startH2_dirChangeStep = new Step(INIT_STEP);
		// Value 3 here, against 2 in START_OPH1, matching the role H2 set in the next step.
		SequenceAction startH2_seqAction = new SequenceAction("H1-H2", 3);
		startH2_dirChangeStep.actions.add(startH2_seqAction);
		startOpH2.steps.add(startH2_dirChangeStep);
		
		Step start_prodRoleChangeStepH2 = new Step(
				"Change prod role HOST 2");
		SessionProdRoleChangeAction start_roleChangeActionH2 = new SessionProdRoleChangeAction(
				"H2");
		start_prodRoleChangeStepH2.actions.add(start_roleChangeActionH2);
		startOpH2.steps.add(start_prodRoleChangeStepH2);		
		

		Step startOpH2StepInit = new Step("Issue Start");
		CommandAction startABActionH2 = new CommandAction("start", "H1-H2",
				ContinuousCmdOption.getCmdFlagsWithDefaultAsyncOptions());
		startOpH2StepInit.actions.add(startABActionH2);
		startOpH2StepInit.actions.add(new SetStatusMessageAction(
				new WaitingForPreparedMessage("H1-H2")));

		startOpH2.steps.add(startOpH2StepInit);

		operations.put(START_OPH2, startOpH2);

		/**
		 * Freeze Operation
		 */
		FreezeOperation activeModeFreeze = new FreezeOperation("H1-H2");
		// Uses the sequence name rather than an operation constant; on "complete" the session goes
		// to Suspended.
		activeModeFreeze.addStateTransition("complete",
				"Suspended");
		registerOperation(activeModeFreeze);

		/**
		 * Terminate Operation
		 */

		Operation terminateOP = new Operation(TERMINATE_OP);
		// This transition is keyed on "success", while the other operations here use "complete".
		terminateOP.addStateTransition("success",
				"Defined");

		Step terminateStepInit = new Step(INIT_STEP);
		CommandAction terminateABAction = new CommandAction("terminate", "H1-H2",
				ContinuousCmdOption.getCmdFlagsWithNoOptions());
		terminateStepInit.actions.add(terminateABAction);
		terminateOP.steps.add(terminateStepInit);

		// Runs after the terminate command; it stops the operation if an error has already
		// occurred and otherwise sets the sequence direction forward.
		terminateOP
				.addStep(SessionSteps
						.multiActionStep(
								"Direction Change After Terminate",
								SessionSteps.stopRunningOpIfAnErrorHasOccurred(),
								SessionSteps.setSeqDirForward("H1-H2")));

		// After terminating, the production role always goes back to H1.
		Step terminate_prodRoleChangeStepH2 = new Step(
				"Production Role Change");
		// The break-on-error action is added ahead of the role change within the same step.
		StepBreakOnErrorAction terminate_errorAction = new StepBreakOnErrorAction();

		terminate_prodRoleChangeStepH2.actions.add(terminate_errorAction);
		SessionProdRoleChangeAction terminate_roleChangeActionH2 = new SessionProdRoleChangeAction(
				"H1");
		terminate_prodRoleChangeStepH2.actions.add(terminate_roleChangeActionH2);

		terminateOP.steps.add(terminate_prodRoleChangeStepH2);

		operations.put(TERMINATE_OP, terminateOP);

		/**
		 * Recover H1 Operation
		 */
		Operation recoverOP = new Operation(RECOVER_OP);
		// Runs from role H1 states. The failover is followed by direction value 3 and role H2, so
		// the completed operation lands in the H2 table's "Target Available".
		recoverOP.addStateTransition("complete",
				"Target Available");

		Step recoverStepInit = new Step(INIT_STEP);
		CommandAction recoverAction = new CommandAction("failover", "H1-H2",
				ContinuousCmdOption.getCmdFlagsWithNoOptions());
		recoverStepInit.actions.add(recoverAction);
		recoverOP.steps.add(recoverStepInit);
		// also set to host 2 (direction change)
		Step rec_dirChangeStep = new Step("Direction Change After Recover");
		SequenceAction rec_seqAction = new SequenceAction("H1-H2", 3);
		rec_dirChangeStep.actions.add(rec_seqAction);
		recoverOP.steps.add(rec_dirChangeStep);

		Step rec_prodRoleChangeStepH1 = new Step(
				"Production Role Change");
		SessionProdRoleChangeAction rec_roleChangeActionH1 = new SessionProdRoleChangeAction(
				"H2");
		rec_prodRoleChangeStepH1.actions.add(rec_roleChangeActionH1);
		recoverOP.steps.add(rec_prodRoleChangeStepH1);

		operations.put(RECOVER_OP, recoverOP);

		// Mirror of RECOVER_OP for role H2: it fails over, then sets direction value 2 and role
		// H1, landing in the H1 table's "Target Available".
		Operation recoverOPH2 = new Operation(RECOVER_OP_H2);
		recoverOPH2.addStateTransition("complete",
				"Target Available");

		Step recoverStepInitH2 = new Step(INIT_STEP);
		CommandAction recoverActionH2 = new CommandAction("failover", "H1-H2",
				ContinuousCmdOption.getCmdFlagsWithNoOptions());
		recoverStepInitH2.actions.add(recoverActionH2);
		recoverOPH2.steps.add(recoverStepInitH2);

		Step rec_dirChangeStepH2 = new Step("Direction Change After Recover");
		SequenceAction rec_seqActionH2 = new SequenceAction("H1-H2", 2);
		rec_dirChangeStepH2.actions.add(rec_seqActionH2);
		recoverOPH2.steps.add(rec_dirChangeStepH2);
		
		Step rec_prodRoleChangeStepH2 = new Step(
				"Production Role Change");
		SessionProdRoleChangeAction rec_roleChangeActionH2 = new SessionProdRoleChangeAction(
				"H1");
		rec_prodRoleChangeStepH2.actions.add(rec_roleChangeActionH2);
		recoverOPH2.steps.add(rec_prodRoleChangeStepH2);

		operations.put(RECOVER_OP_H2, recoverOPH2);
		
		/**
		 * Enable to Site 1, Disable to Site 2
		 */
		Operation enable_to_site_1_op = new Operation(
				ENABLE_TO_SITE_1_OP);
		Step enable_to_site_1_step = new Step(
				INIT_STEP);
		enable_to_site_1_step.actions.add(new SessionProdRoleChangeAction(
				HOST_2_MODE_B));
		enable_to_site_1_op.steps.add(enable_to_site_1_step);
		operations.put(ENABLE_TO_SITE_1_OP, enable_to_site_1_op);
		
		/**
		 * Enable to Site 2, Disable to Site 1
		 */
		Operation enable_to_site_2_op = new Operation(
				ENABLE_TO_SITE_2_OP);
		Step enable_to_site_2_step = new Step(
				INIT_STEP);
		enable_to_site_2_step.actions.add(new SessionProdRoleChangeAction(
				HOST_1_MODE_B));
		enable_to_site_2_op.steps.add(enable_to_site_2_step);
		operations.put(ENABLE_TO_SITE_2_OP, enable_to_site_2_op);
		
		
		/**
		 * Re-enable To Site 1
		 */
		Operation reenable_to_site_1_op = new Operation(
				REENABLE_TO_SITE_1_OP);
		Step reenable_to_site_1_step = new Step(
				INIT_STEP);
		reenable_to_site_1_step.actions.add(new SessionProdRoleChangeAction(
				"H1"));
		reenable_to_site_1_op.steps.add(reenable_to_site_1_step);
		operations.put(REENABLE_TO_SITE_1_OP, reenable_to_site_1_op);
		
		
		/**
		 * Re-enable To Site 2
		 */
		Operation reenable_to_site_2_op = new Operation(
				REENABLE_TO_SITE_2_OP);
		Step reenable_to_site_2_step = new Step(
				INIT_STEP);
		reenable_to_site_2_step.actions.add(new SessionProdRoleChangeAction(
				"H2"));
		reenable_to_site_2_op.steps.add(reenable_to_site_2_step);
		operations.put(REENABLE_TO_SITE_2_OP, reenable_to_site_2_op);
		

		/**
		 * Move Back to Suspend H1
		 */
		Operation move_back_to_sus_h1_op = new Operation(
				MOVE_BACK_TO_SUS_H1_OP);
		move_back_to_sus_h1_op.addStateTransition("complete",
				"Suspended");
		Step move_back_to_sus_h1_prodh1_step = new Step(
				INIT_STEP);
		move_back_to_sus_h1_prodh1_step.actions
				.add(new SessionProdRoleChangeAction("H1"));

		move_back_to_sus_h1_op.steps.add(move_back_to_sus_h1_prodh1_step);
		// Set the sequence direction back to H1 -> H2
		Step move_back_to_sus_h1_seqdirh1h2_Step = new  Step(
				"Change Direction back to H1->H2");
		SequenceAction move_back_to_sus_h1_seqdirh1h2_Action = new SequenceAction(
				"H1-H2", 2);
		move_back_to_sus_h1_seqdirh1h2_Step.actions.add(move_back_to_sus_h1_seqdirh1h2_Action);
		move_back_to_sus_h1_op.steps.add(move_back_to_sus_h1_seqdirh1h2_Step);

		operations.put(MOVE_BACK_TO_SUS_H1_OP, move_back_to_sus_h1_op);

		/**
		 * Move Back to Suspend H2
		 */
		Operation move_back_to_sus_h2_op = new Operation(
				MOVE_BACK_TO_SUS_H2_OP);
		move_back_to_sus_h2_op.addStateTransition("complete",
				"Suspended");
		Step move_back_to_sus_h2_prodh1_step = new Step(
				INIT_STEP);
		move_back_to_sus_h2_prodh1_step.actions
				.add(new SessionProdRoleChangeAction("H2"));
		move_back_to_sus_h2_op.steps.add(move_back_to_sus_h2_prodh1_step);
		// Set the sequence direction back to H2 -> H1
		Step move_back_to_sus_h2_seqdirh1h2_Step = new  Step(
				"Change Direction back to H2->H1");
		SequenceAction move_back_to_sus_h2_seqdirh1h2_Action = new SequenceAction(
				"H1-H2", 3);
		move_back_to_sus_h2_seqdirh1h2_Step.actions.add(move_back_to_sus_h2_seqdirh1h2_Action);
		move_back_to_sus_h2_op.steps.add(move_back_to_sus_h2_seqdirh1h2_Step);

		operations.put(MOVE_BACK_TO_SUS_H2_OP, move_back_to_sus_h2_op);
	}

}
