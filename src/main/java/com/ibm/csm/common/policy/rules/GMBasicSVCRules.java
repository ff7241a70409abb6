/*
 * Defines the copy rules for a one-way SVC Global Mirror session between roles H1 and H2: a single
 * H1-H2 sequence, one option, four user commands, five states and the operations those commands
 * run. The constructor hands the command list, site and role tables and default participating
 * sequences to CopyRules, and the overridden build methods fill the inherited license, command,
 * option, sequence, state and operation tables. States tie the pieces together: a user command
 * names an operation and its INIT step, an operation sends a hardware command on H1-H2 and names
 * its next state, and events named after H1-H2 pair states move the session between states.
 */
package com.ibm.csm.common.policy.rules;

import com.ibm.csm.common.license.FeatureLicense;
import com.ibm.csm.common.options.EnableAutoRestartOption;
import com.ibm.csm.common.options.Options;
import com.ibm.csm.common.policy.CommandAction;
import com.ibm.csm.common.policy.CopyRules;
import com.ibm.csm.common.policy.CopyRulesFormationException;
import com.ibm.csm.common.policy.Event;
import com.ibm.csm.common.policy.Operation;
import com.ibm.csm.common.policy.Sequence;
import com.ibm.csm.common.policy.SequenceOptions;
import com.ibm.csm.common.policy.SessionSiteRoleMap;
import com.ibm.csm.common.policy.State;
import com.ibm.csm.common.policy.Step;
import com.ibm.csm.common.policy.UserCommand;
import com.ibm.csm.common.policy.flags.ContinuousCmdOption;
import com.ibm.csm.common.policy.lib.ops.FreezeOperation;
import com.ibm.csm.common.policy.status.SetStatusMessageAction;
import com.ibm.csm.common.policy.status.WaitingForPreparedMessage;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * SVC Global Mirror copy rules for a single direction (H1 to H2).
 */
public final class GMBasicSVCRules extends CopyRules {
	
	private static final long serialVersionUID = 17168106180321L;
	
	//name of the template
	public static final String NAME = "Global Mirror Single Direction";
	//short name of the template
	public static final String SHORT_NAME = "GMBasicSVC";
	//license
	private static final FeatureLicense LICENSE = FeatureLicense.FEATURE_BASIC;
	
	//Feature version
	private static final int LICENSE_VERSION = 3;
	/****************************
	 * Sequence Strings
	 ****************************/
	public static final String SEQUENCEH1H2 = "H1-H2";

	/****************************
	 * User Command Strings
	 ****************************/
	public static final String START_USERCMD = "Start";
	public static final String SUSPEND_USERCMD = "Suspend";
	public static final String TERMINATE_USERCMD = "Terminate";
	public static final String RECOVER_USERCMD = "Recover";
	
	/**
	 * Commands a user may issue, though each state below accepts only some of them; for example
	 * Recover is bound only in Suspended, and Suspend only in Preparing and Prepared.
	 */
	public static final String[] CSRCvalidCmds = {START_USERCMD, SUSPEND_USERCMD, TERMINATE_USERCMD, RECOVER_USERCMD};

	public static final SessionSiteRoleMap[] sessionSites = {
			new SessionSiteRoleMap("Site 1", new String[] { "H1" }),
			new SessionSiteRoleMap("Site 2", new String[] { "H2" }) };
	
	public static final String[] roles = {"H1", "H2"};

	public static final String[] hwSupported = {"SVC"};
	
	//Hardware commands
	public static final String START_HWCMD = "start";
	public static final String FREEZE_HWCMD = "freeze";
	public static final String TERMINATE_HWCMD = "terminate";
	public static final String RECOVER_HWCMD = "failover";
	
	//Operations
	
	public static final String START_OP = "START_OP";
	public static final String FREEZE_OP = "FREEZE_OP";
	public static final String TERMINATE_OP = "TERMINATE";
	public static final String RECOVER_OP = "RECOVER";
	
	//Steps
	public static final String INIT_STEP = "INIT";

	//states
	public static final String UNEXPECTED_SUSPEND = "UNEXPECTED Suspend";
	public static final String UNKNOWN_STATE = "Unknown";
	
	//Default participating sequences
	private static final ArrayList<String> defpartSeqs = new ArrayList<String>();
	static {
		// Runs during class initialization, so the list already holds H1-H2 when the constructor
		// passes it to CopyRules as the default participating sequences.
		defpartSeqs.add(SEQUENCEH1H2);
	}
	
	//constructor
	public GMBasicSVCRules() {
		super(NAME, SHORT_NAME, "GM", 2, CSRCvalidCmds, hwSupported, sessionSites,
				roles, "Asynchronous", defpartSeqs);
		// Allowing freeze matches the Suspend command, which runs the freeze operation built in
		// buildOperations.
		setAllowfreeze(true);
        requiredFeatureVersion = 3;
		setCheckCmdClass("com.ibm.csm.server.checkcmd.GMSVCCmdChecker");
        // H1 starts as the production role, which is the source side of the H1-H2 sequence built
        // in buildSequences.
        setStartingProductionRole("H1");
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
		// A fresh table is built on each call, so Enable Auto Restart is the only option this
		// template sets.
		Hashtable<String, Options> options = new Hashtable<String, Options>();
		options.put("Enable Auto Restart", new EnableAutoRestartOption());
		super.setOptions(options);
	}

	@Override
	protected void buildSequences() {
		// Index arguments 0 and 1 pair with getRoles()[0] (H1) and getRoles()[1] (H2), so the
		// sequence copies from H1 to H2; states and operations refer to it by the key
		// SEQUENCEH1H2.
		Sequence sequenceAB = new Sequence(SEQUENCEH1H2, "GM", "GMSVC", 0, 1, getRoles()[0], getRoles()[1]);
		//add options
		sequenceAB.addSequenceOption(null, new SequenceOptions(true, ContinuousCmdOption.getCmdFlagsWithDefaultAsyncOptions(), "GM"));
		sequences.put(SEQUENCEH1H2, sequenceAB);
	}

	@Override
	protected void buildStates() {
		Hashtable<String, State> statesH1 = new Hashtable<String, State>();
		// Every state is kept under the H1 role; the map is registered before it is filled, so the
		// later puts land in the shared states table.
		states.put("H1", statesH1);

		ArrayList<String> functionalSeqs = new ArrayList<String>();
		functionalSeqs.add(SEQUENCEH1H2);
		
		State stateDefined = new State("Defined");
		// All five states share this one list, naming H1-H2 as their participating sequence.
		stateDefined.setParticipatingSeqs(functionalSeqs);
		// Defined accepts only Start; START_OP completes into Preparing.
		stateDefined.hasCommand(START_USERCMD, UserCommand.commandRuns(START_OP, INIT_STEP));		
		statesH1.put("Defined", stateDefined);

		State statePreparing = new State("Preparing");
		statePreparing.setParticipatingSeqs(functionalSeqs);
		statePreparing.hasCommand(START_USERCMD, UserCommand.commandRuns(START_OP, INIT_STEP));
		statePreparing.hasCommand(SUSPEND_USERCMD, UserCommand.commandRuns(FREEZE_OP, INIT_STEP));
		statePreparing.hasCommand(TERMINATE_USERCMD, UserCommand.commandRuns(TERMINATE_OP, INIT_STEP));		
		// Event names join "ALL ", the sequence name and a pair state with no separator, as in
		// "ALL H1-H2Prepared".
		statePreparing.onEvent("ALL H1-H2Prepared", Event.changeStateTo("Prepared"));
		statePreparing.onEvent("ALL H1-H2Defined", Event.changeStateTo("Defined"));
		statePreparing.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
		// An Unknown pair state reaches Suspended only through the heartbeat-conditional
		// transition, unlike the plain changeStateTo used when pairs report Suspended.
		statePreparing.onEvent("ALL H1-H2Unknown", Event.changeStateToIfHeartbeatOn("Suspended"));		
		statePreparing.onEvent("ALL H1-H2Suspended", Event.changeStateTo("Suspended"));
		statePreparing.onEvent("ALL H1-H2Target Available", Event.changeStateTo("Target Available"));
        // An unexpected suspend reruns START_OP instead of changing state; when that operation
        // completes, the session returns to Preparing.
        statePreparing.onEvent(UNEXPECTED_SUSPEND, Event.runOp(START_OP));
		statesH1.put("Preparing", statePreparing);

		State statePrepared = new State("Prepared");
		statePrepared.setParticipatingSeqs(functionalSeqs);
		statePrepared.hasCommand(START_USERCMD, UserCommand.commandRuns(START_OP, INIT_STEP));
		statePrepared.hasCommand(SUSPEND_USERCMD, UserCommand.commandRuns(FREEZE_OP, INIT_STEP));
		statePrepared.hasCommand(TERMINATE_USERCMD, UserCommand.commandRuns(TERMINATE_OP, INIT_STEP));		
		statePrepared.onEvent("ALL H1-H2Defined", Event.changeStateTo("Defined"));
		statePrepared.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
		statePrepared.onEvent("ALL H1-H2Unknown", Event.changeStateToIfHeartbeatOn("Suspended"));
		statePrepared.onEvent("ALL H1-H2Suspended", Event.changeStateTo("Suspended"));
		statePrepared.onEvent("ALL H1-H2Target Available", Event.changeStateTo("Target Available"));
        statePrepared.onEvent(UNEXPECTED_SUSPEND, Event.runOp(START_OP));
		statesH1.put("Prepared", statePrepared);
		
		State stateSuspended = new State("Suspended");
		stateSuspended.setParticipatingSeqs(functionalSeqs);
		stateSuspended.hasCommand(START_USERCMD, UserCommand.commandRuns(START_OP, INIT_STEP));
		stateSuspended.hasCommand(TERMINATE_USERCMD, UserCommand.commandRuns(TERMINATE_OP, INIT_STEP));
		// Suspended is the only state that offers Recover; RECOVER_OP issues failover and leads to
		// Target Available.
		stateSuspended.hasCommand(RECOVER_USERCMD, UserCommand.commandRuns(RECOVER_OP, INIT_STEP));	
		stateSuspended.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
		stateSuspended.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
		stateSuspended.onEvent("ALL H1-H2Prepared", Event.changeStateTo("Prepared"));
		stateSuspended.onEvent("ALL H1-H2Preparing", Event.changeStateTo("Preparing"));
		// Copying that is not yet recoverable is treated the same as Preparing.
		stateSuspended.onEvent("ALL H1-H2 COPYING BUT NOT RECOVERABLE", Event.changeStateTo("Preparing"));
		stateSuspended.onEvent("ALL H1-H2Target Available", Event.changeStateTo("Target Available"));
        stateSuspended.onEvent(UNEXPECTED_SUSPEND, Event.runOp(START_OP));
		statesH1.put("Suspended", stateSuspended);

		State statetgtAvail = new State("Target Available");
		statetgtAvail.setParticipatingSeqs(functionalSeqs);
		statetgtAvail.hasCommand(START_USERCMD, UserCommand.commandRuns(START_OP, INIT_STEP));
		statetgtAvail.hasCommand(TERMINATE_USERCMD, UserCommand.commandRuns(TERMINATE_OP, INIT_STEP));
		statetgtAvail.onEvent("ALL H1-H2Suspended", Event.changeStateTo("Suspended"));
		// Here Preparing or Prepared pairs rerun START_OP rather than changing state directly;
		// that operation's completion then leads to Preparing.
		statetgtAvail.onEvent("ALL H1-H2Preparing", Event.runOp(START_OP));
		statetgtAvail.onEvent("ALL H1-H2Prepared", Event.runOp(START_OP));
		statesH1.put("Target Available", statetgtAvail);
	}

	@Override
	protected void buildOperations() throws CopyRulesFormationException {
		// START_OP has one INIT step that sends start on H1-H2 and then sets the
		// waiting-for-prepared status; on complete the session enters Preparing, and the Prepared
		// event moves it on.
		Operation activeModeInit = new Operation(START_OP);
		// next states
		activeModeInit.addStateTransition("complete", "Preparing");
		Step activeModeInitStepInit = new Step(INIT_STEP);
		// Uses the same default async flag set as the H1-H2 sequence option, whereas terminate and
		// failover send no options.
		CommandAction startABAction = new CommandAction(START_HWCMD, SEQUENCEH1H2,
				ContinuousCmdOption.getCmdFlagsWithDefaultAsyncOptions());
		activeModeInitStepInit.actions.add(startABAction);
		activeModeInitStepInit.actions.add(new SetStatusMessageAction(new WaitingForPreparedMessage(SEQUENCEH1H2)));
		activeModeInit.steps.add(activeModeInitStepInit);
		operations.put(START_OP, activeModeInit);

		// FreezeOperation builds the freeze for H1-H2 and is added through registerOperation
		// rather than put by key; on complete it leads to Suspended.
		FreezeOperation activeModeFreeze = new FreezeOperation(SEQUENCEH1H2);
		activeModeFreeze.addStateTransition("complete", "Suspended");
		registerOperation(activeModeFreeze);

		// Terminate sends terminate with no flags, and its transition back to Defined is keyed on
		// success rather than complete.
		Operation terminateOP = new Operation(TERMINATE_OP);
		// next states
		terminateOP.addStateTransition("success", "Defined");
		Step terminateStepInit = new Step(INIT_STEP);
		CommandAction terminateABAction = new CommandAction(
				TERMINATE_HWCMD, SEQUENCEH1H2, ContinuousCmdOption.getCmdFlagsWithNoOptions());
		terminateStepInit.actions.add(terminateABAction);
		terminateOP.steps.add(terminateStepInit);
		operations.put(TERMINATE_OP, terminateOP);

		// Recover sends failover on H1-H2 with no flags and moves the session to Target Available
		// on complete.
		Operation recoverOP = new Operation(RECOVER_OP);
		// next states
		recoverOP.addStateTransition("complete", "Target Available");
		Step recoverStepInit = new Step(INIT_STEP);
		CommandAction recoverAction = new CommandAction(
				RECOVER_HWCMD, SEQUENCEH1H2, ContinuousCmdOption.getCmdFlagsWithNoOptions());
		recoverStepInit.actions.add(recoverAction);
		recoverOP.steps.add(recoverStepInit);
		operations.put(RECOVER_OP, recoverOP);
	}

	/**
	 * Returns a new empty list on each call, so copy sets may be added in any state.
	 */
	@Override
	protected List<String> getRestrictedAddCopySetStates() {
		//no states restrict adding copy sets
		return new ArrayList<String>();
	}
}
