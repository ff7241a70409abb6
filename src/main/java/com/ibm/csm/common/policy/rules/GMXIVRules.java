/*
 * Builds the rule set for a two-role asynchronous copy session on XIV hardware, in which H1 and H2
 * each take turns as production. The constructor hands fixed configuration to the superclass, and
 * the build hooks fill in the valid commands, the RPO and schedule options, the single H1-H2
 * sequence, the states and the operations. States live in four mode tables keyed "H1", "H2",
 * "H1*B" and "H2*B", which are the same strings the operations pass when they change the
 * production role. Each state maps event names to a state change or an operation, and maps user
 * commands to operations. Operations are looked up by the operation-name constants, so a name used
 * in buildStates needs a matching entry in buildOperations.
 */
package com.ibm.csm.common.policy.rules;

import com.ibm.csm.common.license.FeatureLicense;
import com.ibm.csm.common.options.Options;
import com.ibm.csm.common.options.RPOOption;
import com.ibm.csm.common.options.RPOXIVOption;
import com.ibm.csm.common.options.ScheduleOption;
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
 *         This class defines the copy rules for
 *         Global Mirror Failover/Failback on XIV.
 *         Besides the usual states, a Target Available
 *         state is defined for when production has been
 *         recovered to the other site. From there the copy
 *         can be enabled to the other site ("B" modes)
 *         and re-enabled afterwards.
 */

public class GMXIVRules extends CopyRules {

	private static final long serialVersionUID = 1L;

	public static final String NAME = "Global Mirror Failover/Failback";
	public static final String SHORT_NAME = "GMXIV";
	private static final FeatureLicense LICENSE = FeatureLicense.FEATURE_ADVANCED;
	private static final int LICENSE_VERSION = 3;
	/**
	 * Returned by getMaximumSessionNameLength.
	 */
	public static final int MAX_SESSION_NAME_LENGTH = 58;

	/**
	 * Keys for the operations map, shared by the state table entries that launch them. START_OPH1
	 * holds "START_OP", not its own identifier, so code must always refer to it through the
	 * constant.
	 */
	public static final String ENABLE_TO_SITE_1_OP = "ENABLE_TO_SITE_1_OP",
		ENABLE_TO_SITE_2_OP = "ENABLE_TO_SITE_2_OP",
		MOVE_BACK_TO_SUS_H1_OP = "MOVE_BACK_TO_SUS_H1_OP",
		MOVE_BACK_TO_SUS_H2_OP = "MOVE_BACK_TO_SUS_H2_OP",
		RECOVER_OPH1 = "RECOVER_OPH1",
		RECOVER_OPH2 = "RECOVER_OPH2",
		REENABLE_TO_SITE_1_OP = "REENABLE_TO_SITE_1_OP",
		REENABLE_TO_SITE_2_OP = "REENABLE_TO_SITE_2_OP",
		START_OPH1 = "START_OP",
		START_OPH2 = "START_OPH2",
		SUSPEND_OP = "SUSPEND_OP",
		TERMINATE_OP = "TERMINATE_OP";

	// Modes used after copy has been enabled to the other site
	public static final String HOST_1_MODE_B = "H1*B",
		HOST_2_MODE_B = "H2*B";

	/**
	 * Every operation built below names its first step with this value, and most commands and
	 * events pass it as the step to begin at.
	 */
	public static final String INIT_STEP = "INIT";

	/**
	 * Hardware command names given to runCmdAction and singleCmdStep, always run against
	 * SEQUENCEH1H2.
	 */
	public static final String START_HWCMD = "start",
		FREEZE_HWCMD = "freeze",
		TERMINATE_HWCMD = "terminate",
		THAW_HWCMD = "thaw",
		RECOVER_HWCMD = "recover";

	/**
	 * These labels appear both in VALID_USER_COMMANDS and as the keys of hasCommand entries, so
	 * renaming one means changing both.
	 */
	public static final String STARTH1H2_USERCMD = "Start H1->H2",
		STARTH2H1_USERCMD = "Start H2->H1",
		SUSPEND_USERCMD = "Suspend",
		TERMINATE_USERCMD = "Terminate",
		RECOVER_USERCMD = "Recover",
		ENABLE_COPY_TO_SITE_1_USERCMD = "Enable Copy to Site 1",
		ENABLE_COPY_TO_SITE_2_USERCMD = "Enable Copy to Site 2",
		REENABLE_COPY_TO_SITE_1_USERCMD = "Re-enable Copy to Site 1",
		REENABLE_COPY_TO_SITE_2_USERCMD = "Re-enable Copy to Site 2";

	/**
	 * Handled in Preparing, Prepared and Suspended of the H1 and H2 tables by running SUSPEND_OP.
	 * None of the Target Available states handle it.
	 */
	public static final String CONSISTENCY_GROUP_NOT_ACTIVE_EVENT = "Consistency Group Not Active Event";

	/**
	 * Registered twice: once through the superclass constructor and again in buildValidCommands.
	 */
	public static final String[] VALID_USER_COMMANDS = {STARTH2H1_USERCMD,
		STARTH1H2_USERCMD, SUSPEND_USERCMD, TERMINATE_USERCMD,
		RECOVER_USERCMD, ENABLE_COPY_TO_SITE_1_USERCMD,
		ENABLE_COPY_TO_SITE_2_USERCMD, REENABLE_COPY_TO_SITE_1_USERCMD,
		REENABLE_COPY_TO_SITE_2_USERCMD};

	/**
	 * Each site holds exactly one role: Site 1 holds H1 and Site 2 holds H2.
	 */
	public static final SessionSiteRoleMap[] sessionSites = {
		new SessionSiteRoleMap("Site 1", new String[]{"H1"}),
		new SessionSiteRoleMap("Site 2", new String[]{"H2"})};

	public static final String[] roles = {"H1", "H2"};
	public static final String[] hwSupported = {"XIV"};
	/**
	 * The only sequence. Every state participates in it, every hardware command targets it, and
	 * every state-change event name starts with "ALL H1-H2".
	 */
	public static final String SEQUENCEH1H2 = "H1-H2";

	/**
	 * Filled once in the static block and then passed to the superclass by every constructor call.
	 */
	private static final ArrayList<String> defpartSeqs = new ArrayList<String>();

	/**
	 * Flags used by both start operations. buildSequences asks ContinuousCmdOption for a fresh
	 * default set instead of reusing this one.
	 */
	private static final CmdFlags defaultCreateFlags;

	static {
		defpartSeqs.add(SEQUENCEH1H2);
		// The static block runs before any constructor, so defpartSeqs already holds its one entry
		// when the constructor passes it to super.
		defaultCreateFlags = ContinuousCmdOption.getCmdFlagsWithDefaultOptions();
	}

	public GMXIVRules() {
		super(NAME, SHORT_NAME, "GM", 2,
			VALID_USER_COMMANDS, hwSupported, sessionSites, roles,
			"Asynchronous", defpartSeqs);
		setAllowfreeze(false);
		this.requiredFeatureVersion = LICENSE_VERSION;
		// The checker is named by a string, so this class has no compile-time dependency on it.
		this.setCheckCmdClass("com.ibm.csm.server.checkcmd.GMSVCCmdChecker");
		// Options are tied to the only sequence, the same one buildSequences registers.
		this.setSeqForOptions(SEQUENCEH1H2);
		// H1 is also the only table that contains the Defined state, and TERMINATE_OP returns the
		// role to H1 when it succeeds.
		this.setStartingProductionRole("H1");
	}

	@Override
	public FeatureLicense getRequiredFeatureLicense() {
		return LICENSE;
	}

	@Override
	public int getRequiredFeatureVersion() {
		return LICENSE_VERSION;
	}

	/**
	 * A new empty list on every call, so no state is listed.
	 */
	@Override
	protected List<String> getRestrictedAddCopySetStates() {
		return new ArrayList<String>();
	}

	@Override
	public int getMaximumSessionNameLength() {
		return MAX_SESSION_NAME_LENGTH;
	}

	@Override
	protected void buildLicense() {
		// Uses the same constant that getRequiredFeatureLicense returns, so the two cannot
		// disagree.
		super.setLicense(LICENSE);
	}

	@Override
	protected void buildValidCommands() {
		super.setValidCmds(VALID_USER_COMMANDS);
	}

	@Override
	protected void buildOptions() {
		Hashtable<String, Options> options;
		RPOOption rpo;
		ScheduleOption so;

		options = new Hashtable<String, Options>();
		// The table is handed over before it is filled; the two put calls below add to that same
		// object.
		setOptions(options);
		// The RPO key gets the XIV-specific option subclass, stored under its RPOOption supertype.
		rpo = new RPOXIVOption();
		options.put("RPO", rpo);
		so = new ScheduleOption();
		options.put("SCHEDULE_TYPE", so);
	}

	@Override
	protected void buildSequences() {
		Sequence sequenceAB = new Sequence(SEQUENCEH1H2,
			"GM", SHORT_NAME,
			0,
			1, getRoles()[0], getRoles()[1]);

		// Applies in every mode that has no option of its own: starting pairs uses default command
		// flags and is shown as type "GM".
		sequenceAB.addOptionWhileInMode(SequenceOptions.ALL_NON_SPECIFIED_MODES,
			SequenceOptions.startPairsWithOptions(
			ContinuousCmdOption.getCmdFlagsWithDefaultOptions()).andShowAsType(
			"GM"));
		// Stored under SEQUENCEH1H2, the name that states, options and hardware steps all use to
		// refer to this sequence.
		sequences.put(SEQUENCEH1H2, sequenceAB);
	}

	@Override
	protected void buildStates() {
		// One state table per production role, plus the "B" modes entered
		// after copy has been enabled to the other site.
		Hashtable<String, State> statesH1 = addStateToRules("H1");
		// The B tables hold only a Target Available state. They are reached through the enable
		// operations and left through the re-enable or start operations.
		Hashtable<String, State> statesH1_B = addStateToRules(HOST_1_MODE_B);
		Hashtable<String, State> statesH2 = addStateToRules("H2");
		Hashtable<String, State> statesH2_B = addStateToRules(HOST_2_MODE_B);
		State stateDefined;
		State statePreparing_h1, statePreparing_h2;
		State statePrepared_h1, statePrepared_h2;
		State stateSuspended_h1, stateSuspended_h2;
		State statetgtAvail_H1, statetgtAvail_H1_B;
		State statetgtAvail_H2, statetgtAvail_H2_B;

		ArrayList<String> functionalSeqs = new ArrayList<String>();
		functionalSeqs.add(SEQUENCEH1H2);

		// Defined
		stateDefined = new State("Defined").addToModes(statesH1);
		stateDefined.setParticipatingSeqs(functionalSeqs);
		// Defined offers only Start H1->H2. START_OPH1 ends in Preparing with H1 as production.
		stateDefined.hasCommand(STARTH1H2_USERCMD, UserCommand.commandRuns(START_OPH1, INIT_STEP));

		// Preparing
		statePreparing_h1 = new State("Preparing").addToModes(statesH1);
		statePreparing_h1.setParticipatingSeqs(functionalSeqs);
		// These event names put the state name directly after "H1-H2" with no space, unlike the
		// "ALL H1-H2 COPYING BUT NOT RECOVERABLE" event.
		statePreparing_h1.onEvent("ALL H1-H2Defined", Event.changeStateTo("Defined"));
		statePreparing_h1.onEvent("ALL H1-H2Suspended", Event.changeStateTo("Suspended"));
		statePreparing_h1.onEvent("ALL H1-H2Prepared", Event.changeStateTo("Prepared"));
		statePreparing_h1.onEvent(CONSISTENCY_GROUP_NOT_ACTIVE_EVENT, Event.runOp(SUSPEND_OP, INIT_STEP));
		// When a Target Available event arrives outside the Target Available state, RECOVER_OPH1
		// runs without an explicit starting step, unlike the command entries.
		statePreparing_h1.onEvent("ALL H1-H2Target Available", Event.runOp(RECOVER_OPH1));
		statePreparing_h1.hasCommand(STARTH1H2_USERCMD, UserCommand.commandRuns(START_OPH1, INIT_STEP));
		statePreparing_h1.hasCommand(SUSPEND_USERCMD, UserCommand.commandRuns(SUSPEND_OP, INIT_STEP));
		statePreparing_h1.hasCommand(TERMINATE_USERCMD, UserCommand.commandRuns(TERMINATE_OP, INIT_STEP));

		// Same events as the H1 Preparing state, but the start command is Start H2->H1 and
		// recovery runs RECOVER_OPH2, because H2 is production in this table.
		statePreparing_h2 = new State("Preparing").addToModes(statesH2);
		statePreparing_h2.setParticipatingSeqs(functionalSeqs);
		statePreparing_h2.onEvent("ALL H1-H2Defined", Event.changeStateTo("Defined"));
		statePreparing_h2.onEvent("ALL H1-H2Suspended", Event.changeStateTo("Suspended"));
		statePreparing_h2.onEvent("ALL H1-H2Prepared", Event.changeStateTo("Prepared"));
		statePreparing_h2.onEvent(CONSISTENCY_GROUP_NOT_ACTIVE_EVENT, Event.runOp(SUSPEND_OP, INIT_STEP));
		statePreparing_h2.onEvent("ALL H1-H2Target Available", Event.runOp(RECOVER_OPH2));
		statePreparing_h2.hasCommand(STARTH2H1_USERCMD, UserCommand.commandRuns(START_OPH2, INIT_STEP));
		statePreparing_h2.hasCommand(SUSPEND_USERCMD, UserCommand.commandRuns(SUSPEND_OP, INIT_STEP));
		statePreparing_h2.hasCommand(TERMINATE_USERCMD, UserCommand.commandRuns(TERMINATE_OP, INIT_STEP));

		// Prepared
		statePrepared_h1 = new State("Prepared").addToModes(statesH1);
		statePrepared_h1.setParticipatingSeqs(functionalSeqs);
		statePrepared_h1.onEvent("ALL H1-H2Defined", Event.changeStateTo("Defined"));
		statePrepared_h1.onEvent("ALL H1-H2Suspended", Event.changeStateTo("Suspended"));
		statePrepared_h1.onEvent("ALL H1-H2Preparing", Event.changeStateTo("Preparing"));
		statePrepared_h1.onEvent(CONSISTENCY_GROUP_NOT_ACTIVE_EVENT, Event.runOp(SUSPEND_OP, INIT_STEP));
		// Copying that is not yet recoverable drops a Prepared session back to Preparing.
		statePrepared_h1.onEvent("ALL H1-H2 COPYING BUT NOT RECOVERABLE", Event.changeStateTo("Preparing"));
		statePrepared_h1.onEvent("ALL H1-H2Target Available", Event.runOp(RECOVER_OPH1));
		statePrepared_h1.hasCommand(STARTH1H2_USERCMD, UserCommand.commandRuns(START_OPH1, INIT_STEP));
		statePrepared_h1.hasCommand(SUSPEND_USERCMD, UserCommand.commandRuns(SUSPEND_OP, INIT_STEP));
		statePrepared_h1.hasCommand(TERMINATE_USERCMD, UserCommand.commandRuns(TERMINATE_OP, INIT_STEP));

		statePrepared_h2 = new State("Prepared").addToModes(statesH2);
		statePrepared_h2.setParticipatingSeqs(functionalSeqs);
		statePrepared_h2.onEvent("ALL H1-H2Defined", Event.changeStateTo("Defined"));
		statePrepared_h2.onEvent("ALL H1-H2Suspended", Event.changeStateTo("Suspended"));
		statePrepared_h2.onEvent("ALL H1-H2Preparing", Event.changeStateTo("Preparing"));
		statePrepared_h2.onEvent(CONSISTENCY_GROUP_NOT_ACTIVE_EVENT, Event.runOp(SUSPEND_OP, INIT_STEP));
		statePrepared_h2.onEvent("ALL H1-H2 COPYING BUT NOT RECOVERABLE", Event.changeStateTo("Preparing"));
		statePrepared_h2.onEvent("ALL H1-H2Target Available", Event.runOp(RECOVER_OPH2));
		statePrepared_h2.hasCommand(STARTH2H1_USERCMD, UserCommand.commandRuns(START_OPH2, INIT_STEP));
		statePrepared_h2.hasCommand(SUSPEND_USERCMD, UserCommand.commandRuns(SUSPEND_OP, INIT_STEP));
		statePrepared_h2.hasCommand(TERMINATE_USERCMD, UserCommand.commandRuns(TERMINATE_OP, INIT_STEP));

		// Suspended
		stateSuspended_h1 = new State("Suspended").addToModes(statesH1);
		stateSuspended_h1.setParticipatingSeqs(functionalSeqs);
		stateSuspended_h1.onEvent("ALL H1-H2Defined", Event.changeStateTo("Defined"));
		stateSuspended_h1.onEvent("ALL H1-H2Suspended", Event.changeStateTo("Suspended"));
		stateSuspended_h1.onEvent("ALL H1-H2Preparing", Event.changeStateTo("Preparing"));
		stateSuspended_h1.onEvent("ALL H1-H2Prepared", Event.changeStateTo("Prepared"));
		stateSuspended_h1.onEvent("ALL H1-H2 COPYING BUT NOT RECOVERABLE", Event.changeStateTo("Preparing"));
		stateSuspended_h1.onEvent(CONSISTENCY_GROUP_NOT_ACTIVE_EVENT, Event.runOp(SUSPEND_OP, INIT_STEP));
		stateSuspended_h1.onEvent("ALL H1-H2Target Available", Event.runOp(RECOVER_OPH1));
		stateSuspended_h1.hasCommand(STARTH1H2_USERCMD, UserCommand.commandRuns(START_OPH1, INIT_STEP));
		// Trace: Recover here runs RECOVER_OPH1. That operation leaves H2 as production in Target
		// Available, the state that offers Start H1->H2 and Enable Copy to Site 1.
		stateSuspended_h1.hasCommand(RECOVER_USERCMD, UserCommand.commandRuns(RECOVER_OPH1, INIT_STEP));
		stateSuspended_h1.hasCommand(TERMINATE_USERCMD, UserCommand.commandRuns(TERMINATE_OP, INIT_STEP));

		stateSuspended_h2 = new State("Suspended").addToModes(statesH2);
		stateSuspended_h2.setParticipatingSeqs(functionalSeqs);
		stateSuspended_h2.onEvent("ALL H1-H2Defined", Event.changeStateTo("Defined"));
		stateSuspended_h2.onEvent("ALL H1-H2Suspended", Event.changeStateTo("Suspended"));
		stateSuspended_h2.onEvent("ALL H1-H2Preparing", Event.changeStateTo("Preparing"));
		stateSuspended_h2.onEvent("ALL H1-H2Prepared", Event.changeStateTo("Prepared"));
		stateSuspended_h2.onEvent("ALL H1-H2 COPYING BUT NOT RECOVERABLE", Event.changeStateTo("Preparing"));
		stateSuspended_h2.onEvent(CONSISTENCY_GROUP_NOT_ACTIVE_EVENT, Event.runOp(SUSPEND_OP, INIT_STEP));
		stateSuspended_h2.onEvent("ALL H1-H2Target Available", Event.runOp(RECOVER_OPH2));
		stateSuspended_h2.hasCommand(STARTH2H1_USERCMD, UserCommand.commandRuns(START_OPH2, INIT_STEP));
		stateSuspended_h2.hasCommand(RECOVER_USERCMD, UserCommand.commandRuns(RECOVER_OPH2, INIT_STEP));
		stateSuspended_h2.hasCommand(TERMINATE_USERCMD, UserCommand.commandRuns(TERMINATE_OP, INIT_STEP));

		// Target Available
		statetgtAvail_H1 = new State("Target Available").addToMode(statesH1);
		statetgtAvail_H1.setParticipatingSeqs(functionalSeqs);
		statetgtAvail_H1.hasCommand(ENABLE_COPY_TO_SITE_2_USERCMD, UserCommand.commandRuns(ENABLE_TO_SITE_2_OP, INIT_STEP).inCategory(5002));
		statetgtAvail_H1.hasCommand(STARTH2H1_USERCMD, UserCommand.commandRuns(START_OPH2, INIT_STEP));
		statetgtAvail_H1.hasCommand(TERMINATE_USERCMD, UserCommand.commandRuns(TERMINATE_OP, INIT_STEP));
		// If the pairs report Suspended here, MOVE_BACK_TO_SUS_H2_OP returns production to H2,
		// resets the direction to the value labelled backwards, and ends in Suspended. No hardware
		// command is run.
		statetgtAvail_H1.onEvent("ALL H1-H2Suspended", Event.runOp(MOVE_BACK_TO_SUS_H2_OP, INIT_STEP));
		// Pairs reported as copying again cause START_OPH2 to run, re-establishing the H2-to-H1
		// start.
		statetgtAvail_H1.onEvent("ALL H1-H2Preparing", Event.runOp(START_OPH2));
		statetgtAvail_H1.onEvent("ALL H1-H2Prepared", Event.runOp(START_OPH2));

		// Unlike the H1 table, this state has no Suspended handler. Re-enable Copy to Site 1 sets
		// the role back to H1.
		statetgtAvail_H1_B = new State("Target Available").addToMode(statesH1_B);
		statetgtAvail_H1_B.setParticipatingSeqs(functionalSeqs);
		statetgtAvail_H1_B.hasCommand(STARTH1H2_USERCMD, UserCommand.commandRuns(START_OPH1, INIT_STEP));
		statetgtAvail_H1_B.hasCommand(REENABLE_COPY_TO_SITE_1_USERCMD, UserCommand.commandRuns(REENABLE_TO_SITE_1_OP, INIT_STEP).inCategory(5002));
		statetgtAvail_H1_B.hasCommand(TERMINATE_USERCMD, UserCommand.commandRuns(TERMINATE_OP, INIT_STEP));
		statetgtAvail_H1_B.onEvent("ALL H1-H2Preparing", Event.runOp(START_OPH2));
		statetgtAvail_H1_B.onEvent("ALL H1-H2Prepared", Event.runOp(START_OPH2));

		// Mirror of the H1 Target Available state: Enable Copy to Site 1 moves the role to H2*B,
		// and the Suspended event moves production back to H1.
		statetgtAvail_H2 = new State("Target Available").addToMode(statesH2);
		statetgtAvail_H2.setParticipatingSeqs(functionalSeqs);
		statetgtAvail_H2.hasCommand(STARTH1H2_USERCMD, UserCommand.commandRuns(START_OPH1, INIT_STEP));
		statetgtAvail_H2.hasCommand(ENABLE_COPY_TO_SITE_1_USERCMD, UserCommand.commandRuns(ENABLE_TO_SITE_1_OP, INIT_STEP).inCategory(5002));
		statetgtAvail_H2.hasCommand(TERMINATE_USERCMD, UserCommand.commandRuns(TERMINATE_OP, INIT_STEP));
		statetgtAvail_H2.onEvent("ALL H1-H2Suspended", Event.runOp(MOVE_BACK_TO_SUS_H1_OP, INIT_STEP));
		statetgtAvail_H2.onEvent("ALL H1-H2Preparing", Event.runOp(START_OPH1));
		statetgtAvail_H2.onEvent("ALL H1-H2Prepared", Event.runOp(START_OPH1));

		// Re-enable Copy to Site 2 sets the role back to H2. Start H2->H1 and the copying events
		// both run START_OPH2 and START_OPH1 as in the other tables.
		statetgtAvail_H2_B = new State("Target Available").addToMode(statesH2_B);
		statetgtAvail_H2_B.setParticipatingSeqs(functionalSeqs);
		statetgtAvail_H2_B.hasCommand(STARTH2H1_USERCMD, UserCommand.commandRuns(START_OPH2, INIT_STEP));
		statetgtAvail_H2_B.hasCommand(REENABLE_COPY_TO_SITE_2_USERCMD, UserCommand.commandRuns(REENABLE_TO_SITE_2_OP, INIT_STEP).inCategory(5002));
		statetgtAvail_H2_B.hasCommand(TERMINATE_USERCMD, UserCommand.commandRuns(TERMINATE_OP, INIT_STEP));
		statetgtAvail_H2_B.onEvent("ALL H1-H2Preparing", Event.runOp(START_OPH1));
		statetgtAvail_H2_B.onEvent("ALL H1-H2Prepared", Event.runOp(START_OPH1));
	}

	@Override
	protected void buildOperations() throws CopyRulesFormationException {
		Operation activeModeInit, startOpH2,
			recoverOP_h1, recoverOP_h2;
		Operation suspendOperation;
		Operation terminateOP;
		Operation move_back_to_sus_h1_op, move_back_to_sus_h2_op;
		Operation enable_to_site_1_op, enable_to_site_2_op;
		Operation reenable_to_site_1_op, reenable_to_site_2_op;

		// Start Operation for H1 - H2
		activeModeInit = new Operation(START_OPH1);
		activeModeInit.addStateTransition("complete", "Preparing");
		// Direction value 2 is the one every step labelled forwards uses, and 3 is the one
		// labelled backwards. It is set before the start command so the command runs in the
		// intended direction.
		activeModeInit.addStep(SessionSteps.changeSeqDirStep(INIT_STEP, SEQUENCEH1H2, 2));
		activeModeInit.addStep(SessionSteps.changeProdRoleStep("Change prod role Host 1", "H1"));
		activeModeInit.addStep(SessionSteps.multiActionStep("Issue Start",
			SessionSteps.runCmdAction(START_HWCMD, SEQUENCEH1H2, defaultCreateFlags),
			SessionSteps.waitForPreparedOn(SEQUENCEH1H2)));
		operations.put(START_OPH1, activeModeInit);

		// Start Operation for H2 - H1
		startOpH2 = new Operation(START_OPH2);
		startOpH2.addStateTransition("complete", "Preparing");
		// Uses direction 3 and makes H2 production, so the same sequence copies from H2 to H1.
		startOpH2.addStep(SessionSteps.changeSeqDirStep(INIT_STEP, SEQUENCEH1H2, 3));
		startOpH2.addStep(SessionSteps.changeProdRoleStep("Change prod role Host 2", "H2"));
		startOpH2.addStep(SessionSteps.multiActionStep("Issue Start",
			SessionSteps.runCmdAction(START_HWCMD, SEQUENCEH1H2, defaultCreateFlags),
			SessionSteps.waitForPreparedOn(SEQUENCEH1H2)));
		operations.put(START_OPH2, startOpH2);

		// Suspend operation
		suspendOperation =
			new Operation(SUSPEND_OP);
		suspendOperation.addStateTransition("complete", "Suspended");
		// Freezes the pairs with no command options. The operation works for both production
		// roles, since it only names the sequence.
		suspendOperation.addStep(SessionSteps.singleCmdStep(INIT_STEP, FREEZE_HWCMD, SEQUENCEH1H2, ContinuousCmdOption.getCmdFlagsWithNoOptions()));
		operations.put(SUSPEND_OP, suspendOperation);

		// Recover operation with host 1 in production
		recoverOP_h1 = new Operation(RECOVER_OPH1);
		// Recovery runs on the hardware first. Only after that do the direction flip to 3 and
		// production move to H2, the opposite of where recovery started.
		recoverOP_h1.addStateTransition("complete", "Target Available");
		recoverOP_h1.addStep(SessionSteps.singleCmdStep(INIT_STEP, RECOVER_HWCMD, SEQUENCEH1H2, ContinuousCmdOption.getCmdFlagsWithNoOptions()));
		recoverOP_h1.addStep(SessionSteps.changeSeqDirStep("change H1<-H2 dir backwards", SEQUENCEH1H2, 3));
		recoverOP_h1.addStep(SessionSteps.changeProdRoleStep("Production Role Change", "H2"));
		operations.put(RECOVER_OPH1, recoverOP_h1);

		// Recover operation with host 2 in production
		recoverOP_h2 = new Operation(RECOVER_OPH2);
		recoverOP_h2.addStateTransition("complete", "Target Available");
		recoverOP_h2.addStep(SessionSteps.singleCmdStep(INIT_STEP, RECOVER_HWCMD, SEQUENCEH1H2, ContinuousCmdOption.getCmdFlagsWithNoOptions()));
		// The H2-side recovery flips the direction to 2 and hands production to H1, so a later
		// Start H1->H2 follows the usual forward path.
		recoverOP_h2.addStep(SessionSteps.changeSeqDirStep("change H1->H2 dir forwards", SEQUENCEH1H2, 2));
		recoverOP_h2.addStep(SessionSteps.changeProdRoleStep("Production Role Change", "H1"));
		operations.put(RECOVER_OPH2, recoverOP_h2);

		// Terminate Operation
		terminateOP = new Operation(TERMINATE_OP);
		// Same Operation for both sites; direction and production role are only reset when no error occurred
		terminateOP.addStateTransition("success", "Defined");

		terminateOP.addStep(SessionSteps.singleCmdStep(INIT_STEP, TERMINATE_HWCMD, SEQUENCEH1H2, ContinuousCmdOption.getCmdFlagsWithNoOptions()));
		// The error check comes before setSeqDirForward, so a failed terminate command leaves the
		// direction unchanged.
		terminateOP.addStep(SessionSteps.multiActionStep("change H1->H2 dir forwards",
			SessionSteps.stopRunningOpIfAnErrorHasOccurred(),
			SessionSteps.setSeqDirForward(SEQUENCEH1H2)));
		// When an error occurs, the production role stays where it was; otherwise it returns to
		// H1, the only table holding Defined.
		terminateOP.addStep(SessionSteps.changeProdRoleUnlessError("Production Role Change", "H1"));
		operations.put(TERMINATE_OP, terminateOP);

		// Move Copy from H2 back to H1
		move_back_to_sus_h1_op = new Operation(MOVE_BACK_TO_SUS_H1_OP);
		// Runs no hardware command: it only resets the role and direction, after which the session
		// is Suspended with H1 as production.
		move_back_to_sus_h1_op.addStateTransition("complete", "Suspended");
		move_back_to_sus_h1_op.addStep(SessionSteps.changeProdRoleStep(INIT_STEP, "H1"));
		move_back_to_sus_h1_op.addStep(SessionSteps.changeSeqDirStep("change H1->H2 dir forward", SEQUENCEH1H2, 2));
		operations.put(MOVE_BACK_TO_SUS_H1_OP, move_back_to_sus_h1_op);
		// Move Copy from H1 back to H2
		move_back_to_sus_h2_op = new Operation(MOVE_BACK_TO_SUS_H2_OP);
		// Mirror of the H1 move-back: H2 becomes production with direction 3, again without any
		// hardware command.
		move_back_to_sus_h2_op.addStateTransition("complete", "Suspended");
		move_back_to_sus_h2_op.addStep(SessionSteps.changeProdRoleStep(INIT_STEP, "H2"));
		move_back_to_sus_h2_op.addStep(SessionSteps.changeSeqDirStep("change H2<-H1 dir backwards", SEQUENCEH1H2, 3));
		operations.put(MOVE_BACK_TO_SUS_H2_OP, move_back_to_sus_h2_op);

		// Enabling copy to a site switches the production role to the matching "B" mode;
		// re-enabling switches it back to the plain host role.
		enable_to_site_1_op = new Operation(ENABLE_TO_SITE_1_OP);
		// The enable operations add no state transition; they only change the production role.
		// Enabling to Site 1 moves production from H2 into H2*B.
		enable_to_site_1_op.addStep(SessionSteps.changeProdRoleStep(INIT_STEP, HOST_2_MODE_B));
		operations.put(ENABLE_TO_SITE_1_OP, enable_to_site_1_op);

		enable_to_site_2_op = new Operation(ENABLE_TO_SITE_2_OP);
		// Enabling to Site 2 moves production from H1 into H1*B.
		enable_to_site_2_op.addStep(SessionSteps.changeProdRoleStep(INIT_STEP, HOST_1_MODE_B));
		operations.put(ENABLE_TO_SITE_2_OP, enable_to_site_2_op);

		reenable_to_site_1_op = new Operation(REENABLE_TO_SITE_1_OP);
		// Re-enabling to Site 1 takes production from H1*B back to plain H1.
		reenable_to_site_1_op.addStep(SessionSteps.changeProdRoleStep(INIT_STEP, "H1"));
		operations.put(REENABLE_TO_SITE_1_OP, reenable_to_site_1_op);

		reenable_to_site_2_op = new Operation(REENABLE_TO_SITE_2_OP);
		// Re-enabling to Site 2 takes production from H2*B back to plain H2.
		reenable_to_site_2_op.addStep(SessionSteps.changeProdRoleStep(INIT_STEP, "H2"));
		operations.put(REENABLE_TO_SITE_2_OP, reenable_to_site_2_op);
	}
}
