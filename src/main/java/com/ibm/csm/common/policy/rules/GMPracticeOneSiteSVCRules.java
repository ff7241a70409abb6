/*
 * Defines, as data, a replication policy for SVC storage with three roles: H1 on Site 1, and H2
 * and I2 on Site 2. The roles are joined by an H1-I2 and an H1-H2 Global Mirror pair and an H2-I2
 * FlashCopy pair. The overridden build methods fill tables inherited from CopyRules.
 * buildSequences registers the three pairs, buildStates fills one table of session states per
 * production-role key, and buildOperations registers the operations those states name. States bind
 * user commands and sequence events to operation keys, and operations run ordered steps of
 * hardware commands, direction changes and production-role changes whose role values are keys of
 * the states map.
 */
package com.ibm.csm.common.policy.rules;

import com.ibm.csm.common.license.FeatureLicense;
import com.ibm.csm.common.options.EnableAutoRestartOption;
import com.ibm.csm.common.options.Options;
import com.ibm.csm.common.options.SVCFCOptions;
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
import com.ibm.csm.common.policy.SessionStateChangeEvent;
import com.ibm.csm.common.policy.State;
import com.ibm.csm.common.policy.Step;
import com.ibm.csm.common.policy.StepBreakOnErrorAction;
import com.ibm.csm.common.policy.StepBreakOnSuccessAction;
import com.ibm.csm.common.policy.UserCommand;
import com.ibm.csm.common.policy.actions.ThreadAction;
import com.ibm.csm.common.policy.flags.CmdFlagOption;
import com.ibm.csm.common.policy.flags.CmdFlags;
import com.ibm.csm.common.policy.flags.ContinuousCmdOption;
import com.ibm.csm.common.policy.flags.PointInTimeCmdOption;
import com.ibm.csm.common.policy.flags.SVCFCTerminateCmdOptions;
import com.ibm.csm.common.policy.lib.SessionSteps;
import com.ibm.csm.common.policy.lib.ops.FreezeOperation;
import com.ibm.csm.common.policy.status.SetStatusMessageAction;
import com.ibm.csm.common.policy.status.WaitingForPreparedMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;

/**
 * Declares no instance fields; every build method here either writes into a table inherited from
 * CopyRules (sequences, states, operations) or calls a base setter.
 */
public final class GMPracticeOneSiteSVCRules extends CopyRules {
	private static final long serialVersionUID = 17168131981100631L;
	public static final String NAME = "Global Mirror Failover/Failback w/ Practice";
	public static final String SHORT_NAME = "GMPracticeOneSiteSVC";
	/**
	 * The license feature and its numeric version travel separately: LICENSE goes to setLicense in
	 * buildLicense, while LICENSE_VERSION is passed to the base constructor and also copied into
	 * requiredFeatureVersion.
	 */
	private static final FeatureLicense LICENSE = FeatureLicense.FEATURE_ADVANCED;
	private static final int LICENSE_VERSION = 3;
	
	// sequences
	public static final String SEQUENCEH1H2 = "H1-H2"; // The H1->H2 GM
	
	public static final String SEQUENCEH1I2 = "H1-I2"; // The H1->I2 GM
	
	/**
	 * The value is "H2-I2" although the name and comment read I2->H2. buildOptions and the two
	 * "_FC_COPY_COMPLETE" event names repeat the literal "H2-I2" instead of using this constant,
	 * so changing the value means changing those literals as well.
	 */
	public static final String SEQUENCEI2H2 = "H2-I2"; // The I2->H2 copy sequence
	
	// session states
	public static final String HOST_1_B = "H1*B";

	/**
	 * HOST_1_B and these H2 keys name extra state tables beside the plain "H1" and "H2" ones in
	 * buildStates. The same strings are passed to SessionProdRoleChangeAction in buildOperations,
	 * so an operation that sets, for example, "H2*C" pairs with the statesH2_C table.
	 */
	public static final String HOST_2_B = "H2*B";

	public static final String HOST_2_C = "H2*C";
	
	public static final String HOST_2_D = "H2*D";

	public static final String HOST_2_E = "H2*E";
	
	// user commands
	public static final String STARTH1H2_USERCMD = "Start H1->H2";
	
	/**
	 * Offered in H2-keyed tables and in the H1 Target Available table; it maps to START_OPH2,
	 * which makes H2 production and starts the H1-H2 pair.
	 */
	public static final String STARTH2H1_USERCMD = "Start H2->H1"; // H2 is production
	
	public static final String FLASH_USERCMD = "Flash";

	public static final String SUSPEND_USERCMD = "Suspend";

	public static final String TERMINATE_USERCMD = "Terminate";
	
	public static final String RECOVER_USERCMD = "Recover";
	
	public static final String ENABLE_COPY_TO_SITE_1_USERCMD = "Enable Copy to Site 1";

	public static final String ENABLE_COPY_TO_SITE_2_USERCMD = "Enable Copy to Site 2";
	
	public static final String REENABLE_COPY_TO_SITE_1_USERCMD = "Re-enable Copy to Site 1";

	public static final String REENABLE_COPY_TO_SITE_2_USERCMD = "Re-enable Copy to Site 2";	
	
	// these are the commands that the user can run.
	public static final String[] CSRCvalidCmds = { STARTH2H1_USERCMD, STARTH1H2_USERCMD, SUSPEND_USERCMD, TERMINATE_USERCMD, RECOVER_USERCMD, 
		FLASH_USERCMD, ENABLE_COPY_TO_SITE_1_USERCMD, ENABLE_COPY_TO_SITE_2_USERCMD, REENABLE_COPY_TO_SITE_1_USERCMD, REENABLE_COPY_TO_SITE_2_USERCMD };
	
	// server sites
	public static final SessionSiteRoleMap[] sessionSites = { new SessionSiteRoleMap("Site 1", new String[] { "H1" }),
			new SessionSiteRoleMap("Site 2", new String[] { "H2", "I2" }) };
		
	/**
	 * Order matters: buildSequences reads getRoles()[0], [1] and [2] as H1, H2 and I2 and passes
	 * the index pairs 0,1 / 0,2 / 2,1 beside them. Reordering this array would make the indices
	 * and role names disagree.
	 */
	public static final String[] roles = { "H1", "H2", "I2" };

	/**
	 * Only SVC hardware is listed, and the same array goes to the base constructor.
	 */
	public static final String[] hwSupported = { "SVC" };

	/**
	 * Hardware command verbs handed to CommandAction. RECOVER_HWCMD is sent as "failover" against
	 * a Global Mirror pair in RECOVER_OP and RECOVER_OP_H2. FLASH_HWCMD appears only in the
	 * phase-two operations that follow a start of the H2-I2 pair.
	 */
	public static final String START_HWCMD = "start";
	public static final String FREEZE_HWCMD = "freeze";
	public static final String TERMINATE_HWCMD = "terminate";
	public static final String RECOVER_HWCMD = "failover";
	public static final String CHECK_CONSISTENCY = "checkConsistency";
	public static final String FLASH_HWCMD = "flash";
	

	/**
	 * Operation keys serve both as keys in the operations table and as targets of UserCommand and
	 * Event entries in buildStates, so both sides must use the same constant. START_OPH1 carries
	 * the value "START_OP", not its own name.
	 */
	public static final String START_OPH1 = "START_OP";
	public static final String START_OPH2 = "START_OPH2";	
	public static final String STOPH1P2_OP = "STOPH1P2_OP";
	public static final String STOPH1H2_OP = "STOPH1H2_OP";	
	public static final String FREEZE_OP = "FREEZE_OP";
	public static final String TERMINATE_OP = "TERMINATE";
	public static final String RECOVER_OP = "RECOVER";
	public static final String RECOVER_PHASE2_OP = "RECOVER_PHASE2_OP";
	public static final String RECOVER_OP_H2 = "RECOVER H2";
	public static final String FLASH_OP = "FLASH_OP";
	public static final String FLASHOP_PHASE2 = "FLASHOP_PHASE2";
	public static final String STARTH1H2_H2_OP = "STARTH1H2_H2_OP";	
	public static final String FREEZEH1H2_OP = "FREEZEH1H2_OP";	
	public static final String STARTH1H2_H1_OP = "STARTH1H2_H1_OP";
	public static final String STARTH1H2_H1_PHASE2_OP = "STARTH1H2_H1_PHASE2_OP";	
	public static final String STARTH1H2_H1_PHASE3_OP = "STARTH1H2_H1_PHASE3_OP";	
	public static final String STARTH1H2_H1_PHASE4_OP = "STARTH1H2_H1_PHASE4_OP";	
	public static final String REFLASH_OP = "REFLASH_OP";
	public static final String REFLASH_PHASE2_OP = "REFLASH_PHASE2_OP";
	public static final String THAW_OP = "THAW_OP";
	public static final String THAW_H1H2_OP = "THAW_H1H2_OP";
	public static final String I2H2_COPY_COMPLETE = "I2H2_COPY_COMPLETE";
	public static final String FREEZE_H2_OP = "FREEZE_H2_OP";
	public static final String ENABLE_TO_SITE_2_OP = "ENABLE_TO_SITE_2_OP";
	public static final String ENABLE_TO_SITE_1_D_OP = "ENABLE_TO_SITE_1_D_OP";
	public static final String REENABLE_TO_SITE_1_OP = "REENABLE_TO_SITE_1_OP";
	public static final String REENABLE_TO_SITE_2_D_OP = "REENABLE_TO_SITE_2_D_OP";
	public static final String CHECK_FOR_BKGRD_COPY_OP = "CHECK_FOR_BKGRD_COPY_OP";
	public static final String EXTERNAL_FAILOVER_OP = "EXTERNAL_FAILOVER_OP";

	public static final String INIT_STEP = "INIT";
	/**
	 * Event key for a suspend the session did not request. Every state that handles it reruns the
	 * start of its own direction: START_OPH1 in the H1 table and START_OPH2 in the H2 table.
	 */
	public static final String UNEXPECTED_SUSPEND = "UNEXPECTED Suspend";

	public static final String UNKNOWN_STATE = "Unknown";
	
	// default create flags
	private static final CmdFlags defaultCreateFlags = ContinuousCmdOption.getCmdFlagsWithDefaultOptions();
	/**
	 * Sequences that take part by default; H1-H2 is left out. The states that list H1-H2 are H2
	 * Preparing, Prepared and Suspended and every Target Available state.
	 */
	private static final ArrayList<String> defpartSeqs = new ArrayList<String>();
	static {
		defpartSeqs.add(SEQUENCEH1I2);
		defpartSeqs.add(SEQUENCEI2H2);
	}
	
	/**
	 * Default constructor
	 */
	public GMPracticeOneSiteSVCRules() {
		// The base constructor receives the full command list, the hardware list, the site-to-role
		// map, the roles and the default participating sequences. "GM" and "Asynchronous" are
		// passed as plain literals, and the two mirror sequences also use "GM" as their type.
		super(NAME, SHORT_NAME, "GM", LICENSE_VERSION, CSRCvalidCmds, hwSupported,
				sessionSites, roles, "Asynchronous", defpartSeqs);
		// Enables freeze support in the base class; the two FreezeOperation entries registered in
		// buildOperations back the Suspend command.
		super.setAllowfreeze(true);
		requiredFeatureVersion=LICENSE_VERSION;
		// The command checker is named by a fully qualified string rather than a class reference,
		// so renaming or moving that class is not caught at compile time.
		this.setCheckCmdClass("com.ibm.csm.server.checkcmd.GMPracticeOneSiteSVCCmdChecker");
		// The starting production role equals the "H1" key of the states map, whose Defined state
		// offers only Start H1->H2.
		setStartingProductionRole("H1");
	}

	@Override
	protected void buildLicense() {
		super.setLicense(LICENSE);
	}

	/**
	 * Re-applies the same array that the constructor already passed to the base class.
	 */
	@Override
	protected void buildValidCommands() {
		super.setValidCmds(CSRCvalidCmds);
	}

	/**
	 * The SVC FlashCopy options apply only to the H2-I2 pair and are stored under "SVCFC" plus the
	 * pair name, which gives the key "SVCFCH2-I2". The auto-restart option is stored under its
	 * display text.
	 */
	@Override
	protected void buildOptions() {
		Hashtable<String, Options> options = new Hashtable<String, Options>();
		Options svcfcoptions = new SVCFCOptions(true, "H2-I2");
		options.put("SVCFC"+"H2-I2", svcfcoptions);
		options.put("Enable Auto Restart", new EnableAutoRestartOption());
		super.setOptions(options);
	}

	/**
	 * Sets two independent orderings. sequenceOrder runs H1-I2 (0), H2-I2 (1), H1-H2 (2), while
	 * deleteSequenceOrder runs H1-I2 (0), H1-H2 (1), H2-I2 (2). The FlashCopy pair therefore comes
	 * before the H1-H2 mirror on creation and after it on deletion.
	 */
	@Override
	protected void buildSequences() {
		Sequence sequenceH1H2 = new Sequence(SEQUENCEH1H2,
			"GM", "GMSVC", 0, 1, getRoles()[0], getRoles()[1]);
		sequenceH1H2.sequenceOrder=2;
		sequenceH1H2.deleteSequenceOrder=1;
		// The option keyed by null applies the default continuous create flags. The second option,
		// keyed by the role "H2", carries ALLOW_START_WITH_PRODUCTION_ROLE_TARGET, which matches
		// START_OPH2 making H2 production before it starts this pair.
		sequenceH1H2.addSequenceOption(null, new SequenceOptions(true, defaultCreateFlags, "GM"));
		sequenceH1H2.addSequenceOption("H2", new SequenceOptions(true,
				new CmdFlags(ContinuousCmdOption.ALLOW_START_WITH_PRODUCTION_ROLE_TARGET), "GM"));

		sequences.put(SEQUENCEH1H2, sequenceH1H2);

		Sequence sequenceH1I2 = new Sequence(SEQUENCEH1I2,
			"GM", "GMSVC", 0, 2, getRoles()[0], getRoles()[2],4);
		sequenceH1I2.sequenceOrder = 0;
		sequenceH1I2.deleteSequenceOrder=0;
		sequenceH1I2.addSequenceOption(null, new SequenceOptions(true, defaultCreateFlags, "GM"));
		sequences.put(SEQUENCEH1I2, sequenceH1I2);
		
		// The H2-I2 pair is built as "FC" from index 2 (I2) to index 1 (H2) and gets no
		// SequenceOptions here; its FlashCopy settings come from the SVCFC option in buildOptions.
		Sequence sequenceI2H2 = new Sequence(SEQUENCEI2H2,
				"FC", "FC", 2, 1, getRoles()[2], getRoles()[1],3);
		sequenceI2H2.sequenceOrder = 1;
		sequenceI2H2.deleteSequenceOrder=2;
		sequences.put(SEQUENCEI2H2, sequenceI2H2);
		}

	/**
	 * Puts one inner Hashtable per production-role key into the outer states map, then fills each
	 * inner table by state name. Each state lists its participating sequences and the user
	 * commands it allows, each command mapped to an operation key starting at the INIT step. Its
	 * events either rename the session state (SessionStateChangeEvent) or run an operation (Event,
	 * Event.runOp, onEvents). Apart from Defined, each State object is stored under exactly one
	 * key.
	 */
	@Override
	protected void buildStates() {
		Hashtable<String, State> statesH1 = new Hashtable<String, State>();
		states.put("H1",statesH1);

		Hashtable<String, State> statesH1_B = new Hashtable<String, State>();
		states.put(HOST_1_B,statesH1_B);

		Hashtable<String, State> statesH2 = new Hashtable<String, State>();
		states.put("H2",statesH2);

		Hashtable<String, State> statesH2_B = new Hashtable<String, State>();
		states.put(HOST_2_B,statesH2_B);
		
		Hashtable<String, State> statesH2_C = new Hashtable<String, State>();
		states.put(HOST_2_C,statesH2_C);
		
		Hashtable<String, State> statesH2_D = new Hashtable<String, State>();
		states.put(HOST_2_D,statesH2_D);
		
		Hashtable<String, State> statesH2_E = new Hashtable<String, State>();
		states.put(HOST_2_E,statesH2_E);

		// The default participating list for states that use both the H1-I2 mirror and the H2-I2
		// FlashCopy; this one ArrayList instance is passed to each of those states.
		ArrayList<String> functionalSeqs = new ArrayList<String>();
		functionalSeqs.add(SEQUENCEH1I2);
		functionalSeqs.add(SEQUENCEI2H2);

		// defined State

		State stateDefined = new State("Defined");
		stateDefined.setParticipatingSeqs(functionalSeqs);
		stateDefined.userCommands.put(STARTH1H2_USERCMD, new UserCommand(STARTH1H2_USERCMD, START_OPH1, INIT_STEP));
		
		// One Defined instance sits in both the "H1" and "H2" tables, so adding a command or event
		// to it affects both roles.
		statesH1.put("Defined", stateDefined);
		statesH2.put("Defined", stateDefined);
		
		// Preparing State
		State statePreparing = new State("Preparing");
		statePreparing.setParticipatingSeqs(functionalSeqs);
		statePreparing.userCommands.put(STARTH1H2_USERCMD,
				new UserCommand(STARTH1H2_USERCMD, START_OPH1, INIT_STEP));
		statePreparing.userCommands.put(SUSPEND_USERCMD,
				new UserCommand(SUSPEND_USERCMD, FREEZE_OP, INIT_STEP));
		statePreparing.userCommands.put(TERMINATE_USERCMD,
				new UserCommand(TERMINATE_USERCMD, TERMINATE_OP, INIT_STEP));
		// Event keys are plain concatenations with no space, so "ALL " + "H1-I2" + "Prepared"
		// gives "ALL H1-I2Prepared", while the " COPYING BUT NOT RECOVERABLE" suffix used
		// elsewhere starts with a space. Because these are Hashtable keys, only the exact text
		// matches.
		String eventName = "ALL " + SEQUENCEH1I2 + "Prepared";
		statePreparing.events.put(eventName,
		new SessionStateChangeEvent(eventName,"Prepared"));			
		
		statePreparing.events.put("ALL SEQUENCES Defined",
		new SessionStateChangeEvent("ALL SEQUENCES Defined","Defined"));
		// An Unknown report from the H1-I2 pair also moves the session to Suspended. The Unknown
		// transitions are the only ones in this method built with the extra true argument.
		String prepingunkEventName = "ALL " + SEQUENCEH1I2 + "Unknown";
		statePreparing.events.put(prepingunkEventName,new SessionStateChangeEvent(prepingunkEventName,
				"Suspended", true));
		
		// Events
		String susEventNameH1 = "ALL " + SEQUENCEH1I2
				+ "Suspended";
		statePreparing.events.put(susEventNameH1,
		new SessionStateChangeEvent(susEventNameH1, "Suspended"));
		
		// When the H2-I2 FlashCopy pair reports Prepared, the phase-two flash runs even from
		// Preparing. Prepared, Flashing and Suspended under "H1" register the same mapping, so
		// FLASHOP_PHASE2 is reached from any of these four states.
		String preparingi2h1eventName = "ALL " + SEQUENCEI2H2 + "Prepared";
		statePreparing.events.put(preparingi2h1eventName,
		new Event(preparingi2h1eventName,FLASHOP_PHASE2,INIT_STEP));		
		
		// A Target Available report from H1-I2 runs EXTERNAL_FAILOVER_OP, which sets both H1
		// mirrors backward and makes H2 production. H1 Prepared and Suspended map the same event.
		statePreparing.onEvent("ALL " + SEQUENCEH1I2 + "Target Available", 
				Event.runOp(EXTERNAL_FAILOVER_OP));
		
		statePreparing.onEvent(UNEXPECTED_SUSPEND, Event.runOp(START_OPH1));
		
		statesH1.put("Preparing", statePreparing);
		

		// Preparing State fOR H2
		State statePreparingH2 = new State("Preparing");
		// Under "H2", Preparing watches only the H1-H2 pair, so its events are the H1-H2
		// counterparts of the H1 Preparing events, and Suspend maps to FREEZE_H2_OP instead of
		// FREEZE_OP.
		ArrayList<String> preping_h2_seqs = new ArrayList<String>();
		preping_h2_seqs.add(SEQUENCEH1H2);
		statePreparingH2.setParticipatingSeqs(preping_h2_seqs);
		statePreparingH2.userCommands.put(STARTH2H1_USERCMD,
				new UserCommand(STARTH2H1_USERCMD, START_OPH2, INIT_STEP));
		statePreparingH2.userCommands.put(SUSPEND_USERCMD,
				new UserCommand(SUSPEND_USERCMD, FREEZE_H2_OP, INIT_STEP));
		statePreparingH2.userCommands.put(TERMINATE_USERCMD,
				new UserCommand(TERMINATE_USERCMD, TERMINATE_OP, INIT_STEP));
		String eventNameH2 = "ALL " + SEQUENCEH1H2
				+ "Prepared";
		statePreparingH2.events.put(eventNameH2,
		new SessionStateChangeEvent(eventNameH2,"Prepared"));		
		
		statePreparingH2.events.put("ALL SEQUENCES Defined",
		new SessionStateChangeEvent("ALL SEQUENCES Defined","Defined"));
		String prepingunkEventNameH2 = "ALL " + SEQUENCEH1H2 + "Unknown";
		statePreparingH2.events.put(prepingunkEventNameH2,new SessionStateChangeEvent(prepingunkEventNameH2,
				"Suspended", true));
		
		// Events
		String susEventNameH2 = "ALL " + SEQUENCEH1H2
				+ "Suspended";
		statePreparingH2.events.put(susEventNameH2,
		new SessionStateChangeEvent(susEventNameH2, "Suspended"));
		
		// Here a Target Available report from H1-H2 runs RECOVER_OP_H2, which fails over H1-H2 and
		// returns production to "H1", instead of the external failover used by the H1 states.
		statePreparingH2.onEvent("ALL " + SEQUENCEH1H2 + "Target Available", 
				Event.runOp(RECOVER_OP_H2));
		
		statePreparingH2.onEvent(UNEXPECTED_SUSPEND, Event.runOp(START_OPH2));		
		
		statesH2.put("Preparing", statePreparingH2);		

		// Prepared State
		State statePrepared = new State("Prepared");
		// Prepared under "H1" is the only H1 state offering Flash, which starts the H2-I2
		// FlashCopy through FLASH_OP.
		statePrepared.setParticipatingSeqs(functionalSeqs);
		statePrepared.userCommands.put(STARTH1H2_USERCMD, new UserCommand(STARTH1H2_USERCMD, START_OPH1, INIT_STEP));
		statePrepared.userCommands.put(SUSPEND_USERCMD, new UserCommand(SUSPEND_USERCMD, FREEZE_OP, INIT_STEP));
		statePrepared.userCommands.put(TERMINATE_USERCMD, new UserCommand(TERMINATE_USERCMD, TERMINATE_OP, INIT_STEP));
		statePrepared.userCommands.put(FLASH_USERCMD, new UserCommand(FLASH_USERCMD, FLASH_OP, INIT_STEP));
		
		statePrepared.events.put("ALL SEQUENCES Defined",
		new SessionStateChangeEvent("ALL SEQUENCES Defined","Defined"));
		String prepunkEventName = "ALL " + SEQUENCEH1I2 + "Unknown";
		statePrepared.events.put(prepunkEventName,new SessionStateChangeEvent(prepunkEventName,
				"Suspended", true));
		
		// Events
		String prepsusEventNameH1 = "ALL " + SEQUENCEH1I2 + "Suspended";
		statePrepared.events.put(prepsusEventNameH1,new SessionStateChangeEvent(prepsusEventNameH1, "Suspended"));
		
		String preparedi2h1eventName = "ALL " + SEQUENCEI2H2 + "Prepared";
		statePrepared.events.put(preparedi2h1eventName,
		new Event(preparedi2h1eventName,FLASHOP_PHASE2,INIT_STEP));		
		
		statePrepared.onEvent("ALL " + SEQUENCEH1I2 + "Target Available", 
				Event.runOp(EXTERNAL_FAILOVER_OP));
		
		statePrepared.onEvent(UNEXPECTED_SUSPEND, Event.runOp(START_OPH1));
		
		statesH1.put("Prepared", statePrepared);

		// Prepared State fOR H2
		State statePreparedH2 = new State("Prepared");
		// Prepared under "H2" has the same participating pair, commands and H1-H2 events as H2
		// Preparing. It lacks the Prepared-to-Prepared event and offers no Flash.
		ArrayList<String> prepared_h2_seqs = new ArrayList<String>();
		prepared_h2_seqs.add(SEQUENCEH1H2);
		statePreparedH2.setParticipatingSeqs(prepared_h2_seqs);
		statePreparedH2.userCommands.put(STARTH2H1_USERCMD, new UserCommand(STARTH2H1_USERCMD, START_OPH2, INIT_STEP));
		statePreparedH2.userCommands.put(SUSPEND_USERCMD, new UserCommand(SUSPEND_USERCMD, FREEZE_H2_OP, INIT_STEP));
		statePreparedH2.userCommands.put(TERMINATE_USERCMD, new UserCommand(TERMINATE_USERCMD, TERMINATE_OP, INIT_STEP));

		statePreparedH2.events.put("ALL SEQUENCES Defined",
		new SessionStateChangeEvent("ALL SEQUENCES Defined","Defined"));
		String prepunkEventNameH2 = "ALL " + SEQUENCEH1H2 + "Unknown";
		statePreparedH2.events.put(prepunkEventNameH2,new SessionStateChangeEvent(prepunkEventNameH2,
				"Suspended", true));
		
		// Events
		String prepsusEventNameH2 = "ALL " + SEQUENCEH1H2 + "Suspended";
		statePreparedH2.events.put(prepsusEventNameH2,
		new SessionStateChangeEvent(prepsusEventNameH2, "Suspended"));
		
		statePreparedH2.onEvent("ALL " + SEQUENCEH1H2 + "Target Available", 
				Event.runOp(RECOVER_OP_H2));
		
		statePreparedH2.onEvent(UNEXPECTED_SUSPEND, Event.runOp(START_OPH2));
		
		statesH2.put("Prepared", statePreparedH2);

		// State Flashing
		State stateFlashing = new State("Flashing");
		// Flashing is flagged as transitioning and is one of the two names returned by
		// getRestrictedAddCopySetStates. An H2-I2 report of Defined or Target Available returns
		// the session to Prepared, and a Prepared report runs the phase-two flash.
		stateFlashing.setTransitioningState(true);
		stateFlashing.setParticipatingSeqs(functionalSeqs);
		stateFlashing.userCommands.put(STARTH1H2_USERCMD,
				new UserCommand(STARTH1H2_USERCMD, START_OPH1, INIT_STEP));
		stateFlashing.userCommands.put(SUSPEND_USERCMD,
				new UserCommand(SUSPEND_USERCMD, FREEZE_OP, INIT_STEP));
		stateFlashing.userCommands.put(TERMINATE_USERCMD,
				new UserCommand(TERMINATE_USERCMD, TERMINATE_OP, INIT_STEP));
		
		String flashing_preparedeventName = "ALL " + SEQUENCEI2H2 + "Prepared";
		stateFlashing.events.put(flashing_preparedeventName,
		new Event(flashing_preparedeventName, FLASHOP_PHASE2, INIT_STEP));
		
		String flashing_defined_eventName = "ALL " + SEQUENCEI2H2 + "Defined";
		stateFlashing.events.put(flashing_defined_eventName,
		new SessionStateChangeEvent(flashing_defined_eventName, "Prepared"));
		
		String flashing_tgtavail_eventName = "ALL " + SEQUENCEI2H2 + "Target Available";
		stateFlashing.events.put(flashing_tgtavail_eventName,
		new SessionStateChangeEvent(flashing_tgtavail_eventName, "Prepared"));

		stateFlashing.events.put("ALL SEQUENCES Defined",
		new SessionStateChangeEvent("ALL SEQUENCES Defined","Defined"));
		String flashingunkEventName = "ALL " + SEQUENCEH1I2 + "Unknown";
		stateFlashing.events.put(flashingunkEventName,new SessionStateChangeEvent(flashingunkEventName,
					"Suspended", true));
		String flashing_susEventNameH1 = "ALL " + SEQUENCEH1I2 + "Suspended";
		stateFlashing.events.put(flashing_susEventNameH1,new SessionStateChangeEvent(flashing_susEventNameH1,
						"Suspended"));
		
		statesH1.put("Flashing", stateFlashing);			
		
		// State Flashing for H2
		State stateFlashingH2 = new State("Flashing");
		// The H2-table Flashing state allows only Terminate, and its H2-I2 Prepared event runs
		// REFLASH_PHASE2_OP rather than FLASHOP_PHASE2. Apart from the all-Defined event it has no
		// event that leaves Flashing, so leaving otherwise depends on the completion transition of
		// REFLASH_PHASE2_OP.
		stateFlashingH2.setTransitioningState(true);
		stateFlashingH2.setParticipatingSeqs(functionalSeqs);
		stateFlashingH2.userCommands.put(TERMINATE_USERCMD, new UserCommand(TERMINATE_USERCMD, TERMINATE_OP, INIT_STEP));

		String flashingH2_preparedeventName = "ALL " + SEQUENCEI2H2 + "Prepared";
		stateFlashingH2.events.put(flashingH2_preparedeventName,
		new Event(flashingH2_preparedeventName, REFLASH_PHASE2_OP, INIT_STEP));		
		
		stateFlashingH2.events.put("ALL SEQUENCES Defined",
		new SessionStateChangeEvent("ALL SEQUENCES Defined","Defined"));		
		
		statesH2.put("Flashing", stateFlashingH2);			
		
		// Flashing State during Host 2 C phase
		State stateFlashingH2_C = new State("Flashing");
		// Same content as the H2 Flashing state but stored under "H2*C". This is where the H2*C
		// Target Available state's Preparing event, which renames the state to Flashing, leads.
		stateFlashingH2_C.setTransitioningState(true);
		stateFlashingH2_C.setParticipatingSeqs(functionalSeqs);
		stateFlashingH2_C.userCommands.put(TERMINATE_USERCMD, new UserCommand(TERMINATE_USERCMD, TERMINATE_OP, INIT_STEP));
		
		String flashingH2_C_preparedeventName = "ALL " + SEQUENCEI2H2 + "Prepared";
		
		stateFlashingH2_C.events.put(flashingH2_C_preparedeventName,
			new Event(flashingH2_C_preparedeventName, REFLASH_PHASE2_OP, INIT_STEP));		
			
		stateFlashingH2_C.events.put("ALL SEQUENCES Defined",
		new SessionStateChangeEvent("ALL SEQUENCES Defined","Defined"));		
		
		statesH2_C.put("Flashing", stateFlashingH2_C);				
		
		// Suspended state for H1
		State stateSuspendedH1 = new State("Suspended");
		stateSuspendedH1.setParticipatingSeqs(functionalSeqs);
		stateSuspendedH1.userCommands.put(STARTH1H2_USERCMD,
				new UserCommand(STARTH1H2_USERCMD, START_OPH1, INIT_STEP));
		stateSuspendedH1.userCommands.put(TERMINATE_USERCMD,
				new UserCommand(TERMINATE_USERCMD, TERMINATE_OP, INIT_STEP));		
		// Recover is offered only from Suspended: under "H1" it runs RECOVER_OP, and under "H2"
		// RECOVER_OP_H2.
		stateSuspendedH1.userCommands.put(RECOVER_USERCMD,
				new UserCommand(RECOVER_USERCMD, RECOVER_OP, INIT_STEP));
		
		// State Events
		stateSuspendedH1.onEvent(UNEXPECTED_SUSPEND,
				Event.runOp(START_OPH1));
		
		stateSuspendedH1.events.put("ALL SEQUENCES Defined",
		new SessionStateChangeEvent("ALL SEQUENCES Defined","Defined"));
		String susprepEventName = "ALL "+SEQUENCEH1I2+"Prepared";
		stateSuspendedH1.events.put(susprepEventName,new SessionStateChangeEvent(susprepEventName,"Prepared"));
		
		String susprepingEventName = "ALL "+SEQUENCEH1I2+"Preparing";
		stateSuspendedH1.events.put(susprepingEventName,new SessionStateChangeEvent(susprepingEventName,"Preparing"));		
		
		// An H1-I2 pair reported as copying but not recoverable is treated like one that is
		// preparing, so the session state becomes Preparing.
		String suspreingEventName = "ALL "+SEQUENCEH1I2+" COPYING BUT NOT RECOVERABLE";
		stateSuspendedH1.events.put(suspreingEventName,
				new SessionStateChangeEvent(suspreingEventName,"Preparing"));						
		
		String suspreparedi2h1eventName = "ALL " + SEQUENCEI2H2 + "Prepared";
		stateSuspendedH1.events.put(suspreparedi2h1eventName,
		new Event(suspreparedi2h1eventName,FLASHOP_PHASE2,INIT_STEP));			
				
		stateSuspendedH1.onEvent("ALL " + SEQUENCEH1I2 + "Target Available", 
				Event.runOp(EXTERNAL_FAILOVER_OP));		
		
		statesH1.put("Suspended", stateSuspendedH1);
		
		// Suspended state for H2
		State stateSuspendedH2 = new State("Suspended");
		ArrayList<String> suspended_h2_seqs = new ArrayList<String>();
		suspended_h2_seqs.add(SEQUENCEH1H2);
		// Suspended under "H2" tracks only H1-H2, so it has no H2-I2 Prepared event, and its
		// Target Available event runs RECOVER_OP_H2.
		stateSuspendedH2.setParticipatingSeqs(suspended_h2_seqs);
		stateSuspendedH2.userCommands.put(STARTH2H1_USERCMD,
				new UserCommand(STARTH2H1_USERCMD, START_OPH2, INIT_STEP));
		stateSuspendedH2.userCommands.put(TERMINATE_USERCMD,
				new UserCommand(TERMINATE_USERCMD, TERMINATE_OP, INIT_STEP));		
		stateSuspendedH2.userCommands.put(RECOVER_USERCMD,
				new UserCommand(RECOVER_USERCMD, RECOVER_OP_H2, INIT_STEP));
		
		// State Events
		stateSuspendedH2.onEvent(UNEXPECTED_SUSPEND,
				Event.runOp(START_OPH2));
		
		stateSuspendedH2.events.put("ALL SEQUENCES Defined",
		new SessionStateChangeEvent("ALL SEQUENCES Defined","Defined"));
		String susprepH2EventName = "ALL "+SEQUENCEH1H2+"Prepared";
		stateSuspendedH2.events.put(susprepH2EventName,new SessionStateChangeEvent(susprepH2EventName,"Prepared"));
		
		String susprepingH2EventName = "ALL "+SEQUENCEH1H2+"Preparing";
		stateSuspendedH2.events.put(susprepingH2EventName,new SessionStateChangeEvent(susprepingH2EventName,"Preparing"));		
		
		String suspreingH2EventName = "ALL "+SEQUENCEH1H2+" COPYING BUT NOT RECOVERABLE";
		stateSuspendedH2.events.put(suspreingH2EventName,
				new SessionStateChangeEvent(suspreingH2EventName,"Preparing"));						
		
		stateSuspendedH2.onEvent("ALL " + SEQUENCEH1H2 + "Target Available", 
				Event.runOp(RECOVER_OP_H2));		
		
		statesH2.put("Suspended", stateSuspendedH2);		
		
		// Suspended state for H2 during phase C
		State stateSuspendedH2_C = new State("Suspended");
		// Suspended under "H2*C" offers only Terminate and reacts only to all sequences becoming
		// Defined.
		stateSuspendedH2_C.setParticipatingSeqs(functionalSeqs);
		stateSuspendedH2_C.userCommands.put(TERMINATE_USERCMD,
				new UserCommand(TERMINATE_USERCMD, TERMINATE_OP, INIT_STEP));		
		
		stateSuspendedH2_C.events.put("ALL SEQUENCES Defined",
		new SessionStateChangeEvent("ALL SEQUENCES Defined","Defined"));

		statesH2_C.put("Suspended", stateSuspendedH2_C);				
		
		// Recovering State
		State stateRecoveringH2 = new State("Recovering");
		// Recovering is the completion state of RECOVER_OP. Under "H2", an H2-I2 Prepared report
		// triggers RECOVER_PHASE2_OP, while Target Available or Defined only renames the state to
		// Target Available. Flash here starts REFLASH_OP.
		stateRecoveringH2.setTransitioningState(true);
		stateRecoveringH2.setParticipatingSeqs(functionalSeqs);
		stateRecoveringH2.userCommands.put(TERMINATE_USERCMD,
				new UserCommand(TERMINATE_USERCMD, TERMINATE_OP, INIT_STEP));
		stateRecoveringH2.userCommands.put(FLASH_USERCMD, new UserCommand(FLASH_USERCMD, REFLASH_OP, INIT_STEP));
		
		stateRecoveringH2.events.put("ALL SEQUENCES Defined",
				new SessionStateChangeEvent("ALL SEQUENCES Defined","Defined"));	
		
		String recingprepEventName = "ALL " + SEQUENCEI2H2 + "Prepared";
		stateRecoveringH2.events.put(recingprepEventName,new Event(recingprepEventName,RECOVER_PHASE2_OP,INIT_STEP));
			
		// Target Available State
		String recingH2_tgtavailEventName = "ALL " + SEQUENCEI2H2 + "Target Available";
		stateRecoveringH2.events.put(recingH2_tgtavailEventName,
		new SessionStateChangeEvent(recingH2_tgtavailEventName, "Target Available"));

		// Defined State
		String recingH2_defEventName = "ALL " + SEQUENCEI2H2 + "Defined";
		stateRecoveringH2.events.put(recingH2_defEventName,
		new SessionStateChangeEvent(recingH2_defEventName, "Target Available"));
	
		statesH2.put("Recovering", stateRecoveringH2);		

		// Recovering State H2 during phase B
		State stateRecoveringH2_B = new State("Recovering");
		// "H2*B" is the role RECOVER_OP sets before its FlashCopy start, and the role the
		// phase-two steps set after their break action. Here Recovering offers Flash through
		// REFLASH_OP but has no Prepared event, and each H2-I2 Target Available, Defined or
		// combined "TGT AVAIL OR DEFINED" report only renames the state to Target Available.
		stateRecoveringH2_B.setTransitioningState(true);
		stateRecoveringH2_B.setParticipatingSeqs(functionalSeqs);
		stateRecoveringH2_B.userCommands.put(TERMINATE_USERCMD,
				new UserCommand(TERMINATE_USERCMD, TERMINATE_OP, INIT_STEP));
		stateRecoveringH2_B.userCommands.put(FLASH_USERCMD, new UserCommand(FLASH_USERCMD, REFLASH_OP, INIT_STEP));
		
		stateRecoveringH2_B.events.put("ALL SEQUENCES Defined",
				new SessionStateChangeEvent("ALL SEQUENCES Defined","Defined"));			
			
		// Target Available State
		String recingH2_B_tgtavailEventName = "ALL " + SEQUENCEI2H2 + "Target Available";
		stateRecoveringH2_B.events.put(recingH2_B_tgtavailEventName, new SessionStateChangeEvent(recingH2_B_tgtavailEventName, "Target Available"));

		// Defined State
		String recingH2_B_defEventName = "ALL " + SEQUENCEI2H2 + "Defined";
		stateRecoveringH2_B.events.put(recingH2_B_defEventName,
		new SessionStateChangeEvent(recingH2_B_defEventName, "Target Available"));

		// A Target Available State for all I2H2 sessions in target available or defined state
		String recingH2_B_tgtavaildefEventName = "ALL "+ SEQUENCEI2H2 +" TGT AVAIL OR DEFINED";
		stateRecoveringH2_B.events.put(recingH2_B_tgtavaildefEventName,
				new SessionStateChangeEvent(recingH2_B_tgtavaildefEventName, "Target Available"));				
		
		statesH2_B.put("Recovering", stateRecoveringH2_B);					
		
		// Recovering State H2 during phase C
		State stateRecoveringH2_C = new State("Recovering");
		// Under "H2*C", which RECOVER_OP sets after its FlashCopy start, Recovering drops Flash.
		// Unlike the H2 table, it sends an H2-I2 Target Available report to
		// CHECK_FOR_BKGRD_COPY_OP, which moves the role to "H2*E" and starts the background-copy
		// poller.
		stateRecoveringH2_C.setTransitioningState(true);
		stateRecoveringH2_C.setParticipatingSeqs(functionalSeqs);
		stateRecoveringH2_C.userCommands.put(TERMINATE_USERCMD,
				new UserCommand(TERMINATE_USERCMD, TERMINATE_OP, INIT_STEP));
		
		stateRecoveringH2_C.events.put("ALL SEQUENCES Defined",
				new SessionStateChangeEvent("ALL SEQUENCES Defined","Defined"));			
			
		String recingprepEventNameH2_C = "ALL " + SEQUENCEI2H2 + "Prepared";
		
		stateRecoveringH2_C.events.put(recingprepEventNameH2_C,new Event(recingprepEventNameH2_C,RECOVER_PHASE2_OP,INIT_STEP));
			
		// Target Available State
		String recingH2_C_tgtavailEventName = "ALL " + SEQUENCEI2H2 + "Target Available";
		stateRecoveringH2_C.events.put(recingH2_C_tgtavailEventName, new Event(recingH2_C_tgtavailEventName, CHECK_FOR_BKGRD_COPY_OP,INIT_STEP));

		// Defined State
		String recingH2_C_defEventName = "ALL " + SEQUENCEI2H2 + "Defined";
		stateRecoveringH2_C.events.put(recingH2_C_defEventName,
		new SessionStateChangeEvent(recingH2_C_defEventName, "Target Available"));
	
		statesH2_C.put("Recovering", stateRecoveringH2_C);
		
		// Target Available State H1
		State statetgtAvail_H1 = new State("Target Available");
		// Reached when RECOVER_OP_H2 completes, since that operation sets role "H1" and the Target
		// Available state name. Only H1-H2 participates here. If that pair reports copying,
		// preparing or prepared, START_OPH2 runs and ends in H2 Preparing.
		ArrayList<String> tgtavail_h1_seqs = new ArrayList<String>();
		tgtavail_h1_seqs.add(SEQUENCEH1H2);
		statetgtAvail_H1.setParticipatingSeqs(tgtavail_h1_seqs);
		statetgtAvail_H1.userCommands.put(STARTH2H1_USERCMD,
				new UserCommand(STARTH2H1_USERCMD, START_OPH2, INIT_STEP));			
	
		// The same trailing 5002 accompanies each Enable and Re-enable command. Running this one
		// only sets the role to "H1*B", whose Target Available state offers Start H1->H2 instead
		// of Start H2->H1.
		statetgtAvail_H1.userCommands.put(ENABLE_COPY_TO_SITE_2_USERCMD, new UserCommand(ENABLE_COPY_TO_SITE_2_USERCMD, ENABLE_TO_SITE_2_OP,INIT_STEP,5002));

		statetgtAvail_H1.userCommands.put(TERMINATE_USERCMD,
				new UserCommand(TERMINATE_USERCMD, TERMINATE_OP, INIT_STEP));		

		statetgtAvail_H1.onEvents("ALL "+SEQUENCEH1H2+" COPYING BUT NOT RECOVERABLE", "ALL "+SEQUENCEH1H2+"Preparing", 
				"ALL "+SEQUENCEH1H2+"Prepared").runOp(START_OPH2);	
		
		statesH1.put("Target Available", statetgtAvail_H1);
		
		// Target Available State B from site 1
		State statetgtAvail_H1_B = new State("Target Available");
		ArrayList<String> tgtavail_h1_b_seqs = new ArrayList<String>();
		tgtavail_h1_b_seqs.add(SEQUENCEH1H2);
		statetgtAvail_H1_B.setParticipatingSeqs(tgtavail_h1_b_seqs);
		statetgtAvail_H1_B.userCommands.put(STARTH1H2_USERCMD,
				new UserCommand(STARTH1H2_USERCMD, START_OPH1, INIT_STEP));					
		
		// Re-enable returns the role to "H1", which restores Start H2->H1. The H1-H2 events in
		// this table run START_OPH2, the same as under "H1".
		statetgtAvail_H1_B.userCommands.put(REENABLE_COPY_TO_SITE_1_USERCMD, new UserCommand(REENABLE_COPY_TO_SITE_1_USERCMD, REENABLE_TO_SITE_1_OP,INIT_STEP,5002));
		
		
		statetgtAvail_H1_B.userCommands.put(TERMINATE_USERCMD,
				new UserCommand(TERMINATE_USERCMD, TERMINATE_OP, INIT_STEP));		
		
		statetgtAvail_H1_B.onEvents("ALL "+SEQUENCEH1H2+" COPYING BUT NOT RECOVERABLE",
		"ALL "+SEQUENCEH1H2+"Preparing", 
		"ALL "+SEQUENCEH1H2+"Prepared").runOp(START_OPH2);		
		
		statesH1_B.put("Target Available", statetgtAvail_H1_B);				
				
		
		// Target Available State H2
		State statetgtAvail_H2 = new State("Target Available");
		// Completion target of EXTERNAL_FAILOVER_OP, which also sets role "H2". Both H1-H2 and
		// H2-I2 participate, and H1-I2 reports of copying, preparing or prepared run START_OPH1.
		ArrayList<String> tgtavail_h2_seqs = new ArrayList<String>();
		tgtavail_h2_seqs.add(SEQUENCEH1H2);
		tgtavail_h2_seqs.add(SEQUENCEI2H2);
		statetgtAvail_H2.setParticipatingSeqs(tgtavail_h2_seqs);
		statetgtAvail_H2.userCommands.put(STARTH1H2_USERCMD,
				new UserCommand(STARTH1H2_USERCMD, START_OPH1, INIT_STEP));			
	
		// Enable Copy to Site 1 moves the role to "H2*D", whose Target Available state replaces
		// Start H1->H2 and Flash with Start H2->H1 and Re-enable Copy to Site 2.
		statetgtAvail_H2.userCommands.put(ENABLE_COPY_TO_SITE_1_USERCMD, new UserCommand(ENABLE_COPY_TO_SITE_1_USERCMD, ENABLE_TO_SITE_1_D_OP,INIT_STEP,5002));
		
		statetgtAvail_H2.userCommands.put(TERMINATE_USERCMD,
				new UserCommand(TERMINATE_USERCMD, TERMINATE_OP, INIT_STEP));
		
		// Flash from here runs REFLASH_OP, which starts H2-I2 again without the H1-I2 consistency
		// check that FLASH_OP uses.
		statetgtAvail_H2.userCommands.put(FLASH_USERCMD, new UserCommand(FLASH_USERCMD, REFLASH_OP, INIT_STEP));		
		
		statetgtAvail_H2.onEvents("ALL "+SEQUENCEH1I2+" COPYING BUT NOT RECOVERABLE", "ALL "+SEQUENCEH1I2+"Preparing", "ALL "+SEQUENCEH1I2+"Prepared").runOp(START_OPH1);
		
		statesH2.put("Target Available", statetgtAvail_H2);		
		
		// Target Available State H2 B
		State statetgtAvail_H2_B = new State("Target Available");
		// Same as the "H2" Target Available state without Enable Copy to Site 1. It is the state
		// name reached when H2*B Recovering sees H2-I2 become available or defined.
		ArrayList<String> tgtavail_h2_b_seqs = new ArrayList<String>();
		tgtavail_h2_b_seqs.add(SEQUENCEH1H2);
		tgtavail_h2_b_seqs.add(SEQUENCEI2H2);
		statetgtAvail_H2_B.setParticipatingSeqs(tgtavail_h2_b_seqs);
		statetgtAvail_H2_B.userCommands.put(STARTH1H2_USERCMD,
				new UserCommand(STARTH1H2_USERCMD, START_OPH1, INIT_STEP));	
		
		statetgtAvail_H2_B.userCommands.put(TERMINATE_USERCMD,
				new UserCommand(TERMINATE_USERCMD, TERMINATE_OP, INIT_STEP));
		statetgtAvail_H2_B.userCommands.put(FLASH_USERCMD, new UserCommand(FLASH_USERCMD, REFLASH_OP, INIT_STEP));
		
		statetgtAvail_H2_B.onEvents("ALL "+SEQUENCEH1I2+" COPYING BUT NOT RECOVERABLE", "ALL "+SEQUENCEH1I2+"Preparing", "ALL "+SEQUENCEH1I2+"Prepared").runOp(START_OPH1);
		
		statesH2_B.put("Target Available", statetgtAvail_H2_B);	
		
		// Target Available State H2 C
		State statetgtAvail_H2_C = new State("Target Available");
		// Under "H2*C", Target Available is flagged as transitioning. The event "H2-I2" +
		// "_FC_COPY_COMPLETE", giving "H2-I2_FC_COPY_COMPLETE", runs I2H2_COPY_COMPLETE to set
		// role "H2", and an H2-I2 Preparing report renames the state to Flashing.
		statetgtAvail_H2_C.setTransitioningState(true);
		ArrayList<String> tgtavail_h2_C_seqs = new ArrayList<String>();
		tgtavail_h2_C_seqs.add(SEQUENCEH1H2);
		tgtavail_h2_C_seqs.add(SEQUENCEI2H2);
		statetgtAvail_H2_C.setParticipatingSeqs(tgtavail_h2_C_seqs);
		statetgtAvail_H2_C.userCommands.put(STARTH1H2_USERCMD,
				new UserCommand(STARTH1H2_USERCMD, START_OPH1, INIT_STEP));	
		
		statetgtAvail_H2_C.userCommands.put(TERMINATE_USERCMD,
				new UserCommand(TERMINATE_USERCMD, TERMINATE_OP, INIT_STEP));
		statetgtAvail_H2_C.userCommands.put(FLASH_USERCMD, new UserCommand(FLASH_USERCMD, REFLASH_OP, INIT_STEP));
		
		String preping_fccopycompleteEventName_H1_C = "H2-I2" + "_FC_COPY_COMPLETE";
		statetgtAvail_H2_C.events.put(preping_fccopycompleteEventName_H1_C,
				new Event(preping_fccopycompleteEventName_H1_C, I2H2_COPY_COMPLETE, INIT_STEP));	

		statetgtAvail_H2_C.onEvents("ALL "+SEQUENCEH1I2+" COPYING BUT NOT RECOVERABLE", "ALL "+SEQUENCEH1I2+"Preparing", "ALL "+SEQUENCEH1I2+"Prepared").runOp(START_OPH1);
		
		String recingH2_C_prepingEventName = "ALL " + SEQUENCEI2H2 + "Preparing";
		statetgtAvail_H2_C.events.put(recingH2_C_prepingEventName,
		new SessionStateChangeEvent(recingH2_C_prepingEventName, "Flashing"));				
		
		// Registers FCCopyCompletePolling for H2-I2 through the server-startup method.
		// RECOVER_PHASE2_OP, REFLASH_PHASE2_OP and CHECK_FOR_BKGRD_COPY_OP start the same poller
		// class as a step, and the class is named by string in each place.
		statetgtAvail_H2_C.addThreadActionforServerStartup(new ThreadAction(SEQUENCEI2H2,"com.ibm.csm.server.session.policy.actions.FCCopyCompletePolling"));
			
		statesH2_C.put("Target Available", statetgtAvail_H2_C);			
		
		// Target Available State H2 D
		State statetgtAvail_H2_D = new State("Target Available");
		ArrayList<String> tgtavail_h2_d_seqs = new ArrayList<String>();
		tgtavail_h2_d_seqs.add(SEQUENCEH1H2);
		tgtavail_h2_d_seqs.add(SEQUENCEI2H2);
		statetgtAvail_H2_D.setParticipatingSeqs(tgtavail_h2_d_seqs);
		statetgtAvail_H2_D.userCommands.put(STARTH2H1_USERCMD,
				new UserCommand(STARTH2H1_USERCMD, START_OPH2, INIT_STEP));
		
		statetgtAvail_H2_D.userCommands.put(REENABLE_COPY_TO_SITE_2_USERCMD, new UserCommand(REENABLE_COPY_TO_SITE_2_USERCMD, REENABLE_TO_SITE_2_D_OP,INIT_STEP,5002));		
	
		statetgtAvail_H2_D.userCommands.put(TERMINATE_USERCMD,
				new UserCommand(TERMINATE_USERCMD, TERMINATE_OP, INIT_STEP));	
		
		statetgtAvail_H2_D.onEvents("ALL "+SEQUENCEH1I2+" COPYING BUT NOT RECOVERABLE", "ALL "+SEQUENCEH1I2+"Preparing", "ALL "+SEQUENCEH1I2+"Prepared").runOp(START_OPH1);		
		
		statesH2_D.put("Target Available", statetgtAvail_H2_D);						
		
		// Target Available State H2 E
		State statetgtAvail_H2_E = new State("Target Available");
		// "H2*E" is set by RECOVER_PHASE2_OP's first step and by CHECK_FOR_BKGRD_COPY_OP. This
		// Target Available state has the same commands as the "H2*B" one and the same
		// copy-complete event and startup poller as "H2*C", but it is not flagged as transitioning
		// and has no Preparing-to-Flashing event.
		ArrayList<String> tgtavail_h2_E_seqs = new ArrayList<String>();
		tgtavail_h2_E_seqs.add(SEQUENCEH1H2);
		tgtavail_h2_E_seqs.add(SEQUENCEI2H2);
		statetgtAvail_H2_E.setParticipatingSeqs(tgtavail_h2_E_seqs);
		statetgtAvail_H2_E.userCommands.put(STARTH1H2_USERCMD,
				new UserCommand(STARTH1H2_USERCMD, START_OPH1, INIT_STEP));			
		
		statetgtAvail_H2_E.userCommands.put(TERMINATE_USERCMD,
				new UserCommand(TERMINATE_USERCMD, TERMINATE_OP, INIT_STEP));
		statetgtAvail_H2_E.userCommands.put(FLASH_USERCMD, new UserCommand(FLASH_USERCMD, REFLASH_OP, INIT_STEP));
		
		String preping_fccopycompleteEventName_H1_E = "H2-I2" + "_FC_COPY_COMPLETE";
		statetgtAvail_H2_E.events.put(preping_fccopycompleteEventName_H1_E,
				new Event(preping_fccopycompleteEventName_H1_E, I2H2_COPY_COMPLETE, INIT_STEP));			
		
		statetgtAvail_H2_E.onEvents("ALL "+SEQUENCEH1I2+" COPYING BUT NOT RECOVERABLE", "ALL "+SEQUENCEH1I2+"Preparing", "ALL "+SEQUENCEH1I2+"Prepared").runOp(START_OPH1);
		
		statetgtAvail_H2_E.addThreadActionforServerStartup(new ThreadAction(SEQUENCEI2H2,"com.ibm.csm.server.session.policy.actions.FCCopyCompletePolling"));
			
		statesH2_E.put("Target Available", statetgtAvail_H2_E);									
	}

	/**
	 * Builds each operation as an ordered list of steps, each holding ordered actions, and stores
	 * it with operations.put or registerOperation. The transition names the session state on
	 * "complete", or on "success" for TERMINATE_OP and FLASH_OP. Many operations change the
	 * production role, which moves the session between the role-keyed tables of buildStates. The
	 * recover, flash and reflash flows leave a phase-two operation to be run by a later H2-I2
	 * Prepared event.
	 */
	@Override
	protected void buildOperations() throws CopyRulesFormationException {

		// Active Mode INIT OP
		Operation activeModeInit = new Operation(START_OPH1);
		// START_OPH1 terminates H1-H2, resets directions and makes H1 production before it starts
		// H1-I2, then completes into Preparing.
		activeModeInit.addStateTransition("complete", "Preparing");
		Step start_termH2H1Step = new Step("INIT");	
		CommandAction start_termH2H1Action = new CommandAction(TERMINATE_HWCMD,
				SEQUENCEH1H2, ContinuousCmdOption.getCmdFlagsWithNoOptions());
		// Errors from this terminate are ignored, so the start continues when the H1-H2 terminate
		// fails.
		start_termH2H1Action.setIgnoreErrors(true);
		start_termH2H1Step.actions.add(start_termH2H1Action);
		activeModeInit.steps.add(start_termH2H1Step);
		
		// Reset sequence directions, a recover may have changed them
		Step startH1_dirChangeStep = new Step("Direction Change After Recover");
		// Both mirrors receive code 2, the same code RECOVER_OP_H2 gives H1-H2; RECOVER_OP gives
		// both of them 3.
		startH1_dirChangeStep.actions.add(new SequenceAction(SEQUENCEH1I2,2));
		startH1_dirChangeStep.actions.add(new SequenceAction(SEQUENCEH1H2,2));
		activeModeInit.steps.add(startH1_dirChangeStep);			
		
		Step start_prodRoleChangeStepH1 = new Step("Change prod role HOST 1");
		start_prodRoleChangeStepH1.actions.add(new SessionProdRoleChangeAction("H1"));
		activeModeInit.steps.add(start_prodRoleChangeStepH1);				
		Step activeModeInitStepInit = new Step("Issue Start");
		// The start uses the default asynchronous flags, and the status message reports waiting
		// for H1-I2 to reach Prepared, the event that H1 Preparing turns into the Prepared state.
		CommandAction startABAction = new CommandAction(START_HWCMD,
				SEQUENCEH1I2, ContinuousCmdOption.getCmdFlagsWithDefaultAsyncOptions());
		activeModeInitStepInit.actions.add(startABAction);
		activeModeInitStepInit
				.actions
				.add(new SetStatusMessageAction(
						new WaitingForPreparedMessage(
								SEQUENCEH1I2)));
		activeModeInit.steps.add(activeModeInitStepInit);
		operations.put(START_OPH1, activeModeInit);

		// Start for H2
		Operation startOpH2 = new Operation(START_OPH2);
		// START_OPH2 terminates the H2-I2 FlashCopy (with TERM_LEAVE_TGT_AVAIL) and the H1-I2
		// mirror, each ignoring errors. It then sets the H1-H2 direction code, makes H2 production
		// and starts H1-H2.
		startOpH2.addStateTransition("complete",
				"Preparing");
		Step startOpH2_termI2H2Step = new Step(
				"INIT");
		CommandAction startOpH2_termI2H2Action = new CommandAction(TERMINATE_HWCMD,
				SEQUENCEI2H2, new CmdFlags(SVCFCTerminateCmdOptions.TERM_LEAVE_TGT_AVAIL));
		startOpH2_termI2H2Action.setIgnoreErrors(true);
		startOpH2_termI2H2Step.actions.add(startOpH2_termI2H2Action);
		startOpH2.steps.add(startOpH2_termI2H2Step);
		
		Step startOpH2_termH1I2Step = new Step("Terminate H1I2");
		CommandAction startOpH2_termH1I2Action = new CommandAction(TERMINATE_HWCMD,
				SEQUENCEH1I2, ContinuousCmdOption.getCmdFlagsWithNoOptions());
		startOpH2_termH1I2Action.setIgnoreErrors(true);
		startOpH2_termH1I2Step.actions.add(startOpH2_termH1I2Action);
		startOpH2.steps.add(startOpH2_termH1I2Step);				
		
		// Reset the H1-H2 direction, a recover may have changed it
		Step startH2_dirChangeStep = new Step("Direction Change After Recover h2->h1");
		// H1-H2 gets code 3 here, the code RECOVER_OP also uses, whereas START_OPH1 gives it 2.
		startH2_dirChangeStep.actions.add(new SequenceAction(SEQUENCEH1H2,3));
		startOpH2.steps.add(startH2_dirChangeStep);		
		
		Step start_prodRoleChangeStepH2 = new Step("Change prod role HOST 2");
		// The role changes before the start step, so the start runs with H2 as production, and
		// completion lands in H2 Preparing, which watches only H1-H2.
		start_prodRoleChangeStepH2.actions.add(new SessionProdRoleChangeAction( "H2"));
		startOpH2.steps.add(start_prodRoleChangeStepH2);		
		
		Step startOpH2StepInit = new Step("Issue Start");
		CommandAction startABActionH2 = new CommandAction(START_HWCMD,
				SEQUENCEH1H2, ContinuousCmdOption.getCmdFlagsWithDefaultAsyncOptions());
		startOpH2StepInit.actions.add(startABActionH2);		
		startOpH2StepInit
				.actions
				.add(new SetStatusMessageAction(
						new WaitingForPreparedMessage(
								SEQUENCEH1H2)));		
		
		startOpH2.steps.add(startOpH2StepInit);
		operations.put(START_OPH2, startOpH2);		
		
		// Suspend H1->I2
		FreezeOperation activeModeFreeze = new FreezeOperation(FREEZE_OP,
				SEQUENCEH1I2);
		// Suspend in the H1 states freezes H1-I2 and sets Suspended on completion;
		// registerOperation stores this one instead of the operations.put calls used elsewhere.
		activeModeFreeze.addStateTransition(
				"complete",
				"Suspended");
		registerOperation(activeModeFreeze);
		
		// Suspend H1-H2
		FreezeOperation activeModeFreezeH2 = new FreezeOperation(
				FREEZE_H2_OP, SEQUENCEH1H2);
		activeModeFreezeH2.addStateTransition(
				"complete",
				"Suspended");
		registerOperation(activeModeFreezeH2);		
		
		// Terminate
		Operation terminateOP = new Operation(TERMINATE_OP);
		// Terminate tears the pairs down in the same order as deleteSequenceOrder (H1-I2, H1-H2,
		// H2-I2). It then sets every direction forward and makes H1 production, ending in Defined
		// on success.
		terminateOP.addStateTransition(
				"success",
				"Defined");	

		Step termop_termh1p2Step = new Step("INIT");
		CommandAction termop_termh1p2Action = new CommandAction(TERMINATE_HWCMD,
				SEQUENCEH1I2, ContinuousCmdOption.getCmdFlagsWithNoOptions());
		termop_termh1p2Step.actions.add(termop_termh1p2Action);
		terminateOP.steps.add(termop_termh1p2Step);   
    	
		Step termop_termh1h2Step = new Step("Terminate h1h2");
		// Each step after the first leads with StepBreakOnErrorAction, which places a break check
		// before its terminate command. The first H1-I2 terminate has no such check and, unlike
		// the start operations, does not ignore errors.
		termop_termh1h2Step.actions.add(new StepBreakOnErrorAction());
		CommandAction termop_termh1h2Action = new CommandAction(TERMINATE_HWCMD,
				SEQUENCEH1H2,ContinuousCmdOption.getCmdFlagsWithNoOptions());
		termop_termh1h2Step.actions.add(termop_termh1h2Action);				
    	terminateOP.steps.add(termop_termh1h2Step);

    	Step termop_termp2h2Step = new Step("Term p2h2");
		termop_termp2h2Step.actions.add(new StepBreakOnErrorAction());
		CommandAction termop_termp2h2Action = new CommandAction(
				TERMINATE_HWCMD, SEQUENCEI2H2, ContinuousCmdOption.getCmdFlagsWithNoOptions());
		termop_termp2h2Step.actions.add(termop_termp2h2Action);			
    	terminateOP.steps.add(termop_termp2h2Step);
    	
		// Reset all sequence directions to forward
    	terminateOP.addStep(SessionSteps.multiActionStep("Direction Change After Terminate", 
    			SessionSteps.stopRunningOpIfAnErrorHasOccurred(),
    			SessionSteps.setSeqDirForward(SEQUENCEH1H2),
    			SessionSteps.setSeqDirForward(SEQUENCEH1I2),
    			SessionSteps.setSeqDirForward(SEQUENCEI2H2)));

    	// Returning to "H1" matters because only the "H1" and "H2" tables hold a Defined state;
    	// the H1*B, H2*B, H2*C, H2*D and H2*E tables have none.
    	Step terminate_prodRoleChangeStepH2 = new Step("Production Role Change");
		terminate_prodRoleChangeStepH2.actions.add(new StepBreakOnErrorAction());
		terminate_prodRoleChangeStepH2.actions .add(new SessionProdRoleChangeAction("H1"));	
		terminateOP.steps.add(terminate_prodRoleChangeStepH2);    	    	
		
		
		operations.put(TERMINATE_OP, terminateOP);			

		// External Failover Operation: reverse directions, make H2 production and start I2->H2
		Operation externalFailoverOp = new Operation(
				EXTERNAL_FAILOVER_OP);
		// Runs on an H1-I2 Target Available report from an H1 state. All four actions sit in one
		// INIT step: set both H1 mirrors backward, make H2 production, and start H2-I2 with
		// NO_FLASH_EXTERNAL_FAILOVER. Completion then yields Target Available under "H2".
		externalFailoverOp.addStateTransition("complete", 
				"Target Available");
    	externalFailoverOp.addStep(SessionSteps.multiActionStep(INIT_STEP, 
    			SessionSteps.setSeqDirBackward(SEQUENCEH1I2),
    			SessionSteps.setSeqDirBackward(SEQUENCEH1H2),
    			SessionSteps.changeProdRole("H2"),
				SessionSteps.runCmdAction(START_HWCMD, SEQUENCEI2H2, new CmdFlags(PointInTimeCmdOption.NO_FLASH_EXTERNAL_FAILOVER))));
		registerOperation(externalFailoverOp);
		
		// Recover H1
		Operation recoverOP = new Operation(
				RECOVER_OP);
		// Recover from H1 Suspended is the first of two phases. It fails over H1-I2, sets code 3
		// on both mirrors, sets role "H2*B", then starts H2-I2 against H1-I2 consistency and
		// completes into Recovering. The flash itself is left to RECOVER_PHASE2_OP, which runs
		// when H2-I2 reports Prepared.
		recoverOP.addStateTransition(
				"complete",
				"Recovering");			
		Step recoverStepInit = new Step(INIT_STEP);
		
		CommandAction recoverAction = new CommandAction(RECOVER_HWCMD,
				SEQUENCEH1I2, ContinuousCmdOption.getCmdFlagsWithNoOptions());
		recoverStepInit.actions.add(recoverAction);
		recoverOP.steps.add(recoverStepInit);
		
		Step recoverop_dirChangeStep = new Step("Direction Change After Recover");
		recoverop_dirChangeStep.actions.add(new SequenceAction(SEQUENCEH1I2, 3));
		recoverop_dirChangeStep.actions.add(new SequenceAction(SEQUENCEH1H2, 3));
		recoverOP.steps.add(recoverop_dirChangeStep);		
		
		Step rec_prodRoleChangeStepH1 = new Step("Production Role Change");
		rec_prodRoleChangeStepH1.actions.add(new SessionProdRoleChangeAction( "H2*B"));
		recoverOP.steps.add(rec_prodRoleChangeStepH1);		
		
		// Prepare the I2->H2 flash copy
		Step recoverop_flashp2h2Step = new Step("Flash I2 to H2 (Prepare step)");
		CmdFlags recoverop_flashp2h2Step_CmdFlags = ContinuousCmdOption.getCmdFlagsWithNoOptions();
		// CHECK_SEQ_X_CONSISTENCY_FIRST is parameterised with the H1-I2 sequence name, which ties
		// this H2-I2 start to H1-I2. The later flash uses USE_SEQ_X_CONSISTENCY with the same
		// name.
		recoverop_flashp2h2Step_CmdFlags.setOptionParameter(ContinuousCmdOption.CHECK_SEQ_X_CONSISTENCY_FIRST, SEQUENCEH1I2);
		CommandAction recoverop_flashp2h2Action = new CommandAction(
				START_HWCMD, SEQUENCEI2H2, recoverop_flashp2h2Step_CmdFlags);
		recoverop_flashp2h2Step.actions.add(recoverop_flashp2h2Action);				
		
		recoverop_flashp2h2Step
				.actions
				.add(new SetStatusMessageAction(
						new WaitingForPreparedMessage(
								SEQUENCEI2H2)));		
		
		// The break-on-error action sits between the start and the role change, so "H2*C" below
		// follows only a start that did not break. Otherwise the role stays "H2*B", whose
		// Recovering state offers Flash.
		recoverop_flashp2h2Step
				.actions
				.add(new StepBreakOnErrorAction());		
		
		recoverop_flashp2h2Step
				.actions
				.add(new SessionProdRoleChangeAction("H2*C"));		
		
		recoverOP.steps.add(recoverop_flashp2h2Step);							
	
		operations.put(RECOVER_OP, recoverOP);
		
		// Recover Phase 2 for H2 
		Operation recover_p2_OP = new Operation(
				RECOVER_PHASE2_OP);
		// RECOVER_PHASE2_OP first sets "H2*E", then flashes H2-I2 using H1-I2 consistency.
		// StepBreakOnSuccessAction follows the flash, so the "H2*B" change after it is the path
		// when the flash does not succeed. The last step starts FCCopyCompletePolling for H2-I2.
		// Completion sets Target Available, so under "H2*E" the session waits for the
		// copy-complete event that moves it to "H2".
		recover_p2_OP.addStateTransition(
				"complete",
				"Target Available" );
		Step recover_p2_OP_prodRoleChangeStep = new Step(INIT_STEP);
		recover_p2_OP_prodRoleChangeStep.actions.add(new SessionProdRoleChangeAction( "H2*E"));
		recover_p2_OP.steps.add(recover_p2_OP_prodRoleChangeStep);
		
		Step recoverop_p2_flashp2h2Step = new Step("flash i2h2");
		CmdFlags recoverop__p2_flashp2h2Step_CmdFlags = ContinuousCmdOption.getCmdFlagsWithNoOptions();
		recoverop__p2_flashp2h2Step_CmdFlags.setOptionParameter(ContinuousCmdOption.USE_SEQ_X_CONSISTENCY, SEQUENCEH1I2);
		CommandAction recoverop__p2_flashp2h2Action = new CommandAction(
				FLASH_HWCMD, SEQUENCEI2H2, recoverop__p2_flashp2h2Step_CmdFlags);
		recoverop_p2_flashp2h2Step.actions.add(recoverop__p2_flashp2h2Action);		
		
		recoverop_p2_flashp2h2Step
				.actions
				.add(new StepBreakOnSuccessAction());
		
		recoverop_p2_flashp2h2Step
		.actions
		.add(new SessionProdRoleChangeAction("H2*B"));		

		recover_p2_OP.steps.add(recoverop_p2_flashp2h2Step);			
		
		Step recoverop_p2_fccopycompleteStep = new Step(
		"Wait for I2->H2 background copy to complete");

		ThreadAction recoverop_p2_fccopycompleteAction = new ThreadAction(SEQUENCEI2H2, "com.ibm.csm.server.session.policy.actions.FCCopyCompletePolling");
		
		recoverop_p2_fccopycompleteStep.actions.add(recoverop_p2_fccopycompleteAction);
		
		recover_p2_OP.steps.add(recoverop_p2_fccopycompleteStep);	
		
		operations.put(RECOVER_PHASE2_OP, recover_p2_OP);
		
		// Recover H2
		Operation recoverOPH2 = new Operation(
				RECOVER_OP_H2);
		// RECOVER_OP_H2 fails over H1-H2, sets its direction code to 2 and makes H1 production.
		// The session lands in Target Available under "H1", where Start H2->H1 and Enable Copy to
		// Site 2 are offered.
		recoverOPH2.addStateTransition(
				"complete",
				"Target Available");			
		Step recoverStepInitH2 = new Step(INIT_STEP);
		
		CommandAction recoverActionH2 = new CommandAction(RECOVER_HWCMD,
				SEQUENCEH1H2, ContinuousCmdOption.getCmdFlagsWithNoOptions());
		recoverStepInitH2.actions.add(recoverActionH2);
		recoverOPH2.steps.add(recoverStepInitH2);
		
		Step rec_dirChangeStepH2 = new Step("Direction Change After Recover");
		rec_dirChangeStepH2.actions .add(new SequenceAction(SEQUENCEH1H2, 2));
		recoverOPH2.steps.add(rec_dirChangeStepH2);			
		
		Step rec_prodRoleChangeStepH2 = new Step("Production Role Change");
		rec_prodRoleChangeStepH2.actions.add(new SessionProdRoleChangeAction( "H1"));
		recoverOPH2.steps.add(rec_prodRoleChangeStepH2);		
		
		operations.put(RECOVER_OP_H2, recoverOPH2);
		
		// Flash Op
		Operation flash_op = new Operation(
				FLASH_OP);
		// Flash from H1 Prepared starts H2-I2 with the H1-I2 consistency check and ends in
		// Flashing on success. No role change happens, so H1 Flashing takes over and runs
		// FLASHOP_PHASE2 when H2-I2 reports Prepared.
		flash_op.addStateTransition(
				"success",
				"Flashing");				
		
		Step flashop_flashp2h2Step = new Step(INIT_STEP);
		CmdFlags flashop_flashp2h2Step_CmdFlags = ContinuousCmdOption.getCmdFlagsWithNoOptions();
		flashop_flashp2h2Step_CmdFlags.setOptionParameter(ContinuousCmdOption.CHECK_SEQ_X_CONSISTENCY_FIRST, SEQUENCEH1I2);
		CommandAction flashop_flashp2h2Action = new CommandAction(
				START_HWCMD, SEQUENCEI2H2,flashop_flashp2h2Step_CmdFlags);
		flashop_flashp2h2Step.actions.add(flashop_flashp2h2Action);				
		
		flashop_flashp2h2Step
				.actions
				.add(new SetStatusMessageAction(
						new WaitingForPreparedMessage(
								SEQUENCEI2H2)));			
		flash_op.steps.add(flashop_flashp2h2Step);			
		
		operations.put(FLASH_OP, flash_op);		
		
		// Flash Op phase 2
		Operation flash_op_phase2 = new Operation(
				FLASHOP_PHASE2);
		
		// FLASHOP_PHASE2 issues the flash with USE_SEQ_X_CONSISTENCY for H1-I2 and then sets role
		// "H1". It registers no state transition of its own, so the state name changes through
		// events such as Flashing's H2-I2 Defined or Target Available reports, which set Prepared.
		Step flashop_p2_flashp2h2Step = new Step(INIT_STEP);
		CmdFlags flashop_p2_flashp2h2Action_Cmdflags = ContinuousCmdOption.getCmdFlagsWithNoOptions();
		flashop_p2_flashp2h2Action_Cmdflags.setOptionParameter(ContinuousCmdOption.USE_SEQ_X_CONSISTENCY, SEQUENCEH1I2);		
		CommandAction flashop_p2_flashp2h2Action = new CommandAction(
				FLASH_HWCMD, SEQUENCEI2H2,flashop_p2_flashp2h2Action_Cmdflags);
		flashop_p2_flashp2h2Step.actions.add(flashop_p2_flashp2h2Action);					
		flash_op_phase2.steps.add(flashop_p2_flashp2h2Step);			
		
		Step flashop_p2_prodRoleChangeStepH2 = new Step("Production Role Change H1");
		flashop_p2_prodRoleChangeStepH2.actions.add(new SessionProdRoleChangeAction("H1"));		
		flash_op_phase2.steps.add(flashop_p2_prodRoleChangeStepH2);			
		
		operations.put(FLASHOP_PHASE2, flash_op_phase2);		
		
		// Reflash Op
		Operation reflash_op = new Operation(
				REFLASH_OP);
		
		Step reflashop_flashp2h2Step = new Step(INIT_STEP);
		// REFLASH_OP builds its flags from CmdFlagOption rather than ContinuousCmdOption and sets
		// no consistency parameter, so this start is not tied to H1-I2.
		CommandAction reflashop_flashp2h2Action = new CommandAction(
				START_HWCMD, SEQUENCEI2H2,CmdFlagOption.getCmdFlagsWithNoOptions());
		reflashop_flashp2h2Step.actions.add(reflashop_flashp2h2Action);				
		
		reflashop_flashp2h2Step
				.actions
				.add(new SetStatusMessageAction(
						new WaitingForPreparedMessage(
								SEQUENCEI2H2)));		

		// The "H2*B" change follows the break-on-success action. The following step then sets
		// "H2*C", whose Target Available state renames itself to Flashing when H2-I2 reports
		// Preparing.
		reflashop_flashp2h2Step
				.actions
				.add(new StepBreakOnSuccessAction());						
		
		reflashop_flashp2h2Step
				.actions
				.add(new SessionProdRoleChangeAction("H2*B"));		
		
		reflash_op.steps.add(reflashop_flashp2h2Step);		
		
		Step reflashop_prodRoleChangeStepH2_C = new Step("Production Role Change H2 C");
		reflashop_prodRoleChangeStepH2_C.actions.add(new SessionProdRoleChangeAction( "H2*C"));		
		
		reflash_op.steps.add(reflashop_prodRoleChangeStepH2_C);
			
		operations.put(REFLASH_OP, reflash_op);				
		
		// Reflash phase 2 Op
		Operation reflash_p2_op = new Operation(REFLASH_PHASE2_OP);
		// REFLASH_PHASE2_OP runs on an H2-I2 Prepared report from the H2 and H2*C Flashing states.
		// It flashes with H1-I2 consistency, sets "H2*B" after the break action as
		// RECOVER_PHASE2_OP does, starts the copy poller and finally sets "H2*C", completing into
		// that table's Target Available state.
		reflash_p2_op.addStateTransition("complete", "Target Available" );		
		
		Step reflashop_p2_flashp2h2Step = new Step(INIT_STEP);
		CmdFlags reflashop_p2_flashp2h2Action_Cmdflags = ContinuousCmdOption.getCmdFlagsWithNoOptions();
		reflashop_p2_flashp2h2Action_Cmdflags.setOptionParameter(ContinuousCmdOption.USE_SEQ_X_CONSISTENCY, SEQUENCEH1I2);		
		CommandAction reflashop_p2_flashp2h2Action = new CommandAction(
				FLASH_HWCMD, SEQUENCEI2H2,reflashop_p2_flashp2h2Action_Cmdflags);
		reflashop_p2_flashp2h2Step.actions.add(reflashop_p2_flashp2h2Action);			
		reflashop_p2_flashp2h2Step.actions.add(new StepBreakOnSuccessAction());
		reflashop_p2_flashp2h2Step.actions.add(new SessionProdRoleChangeAction("H2*B"));
		reflash_p2_op.steps.add(reflashop_p2_flashp2h2Step);			
		
		Step reflash_p2_fccopycompleteStep = new Step(
		"Wait for I2->H2 background copy to complete");

		ThreadAction reflash_p2_fccopycompleteAction = new ThreadAction(SEQUENCEI2H2, "com.ibm.csm.server.session.policy.actions.FCCopyCompletePolling");
	
		reflash_p2_fccopycompleteStep.actions.add(reflash_p2_fccopycompleteAction);	
		reflash_p2_op.steps.add(reflash_p2_fccopycompleteStep);
		
		Step reflashop_prodRoleChangeStepH2 = new Step("Production Role Change H2 C");
		reflashop_prodRoleChangeStepH2.actions.add(new SessionProdRoleChangeAction( "H2*C"));
		
		reflash_p2_op.steps.add(reflashop_prodRoleChangeStepH2);
		
		operations.put(REFLASH_PHASE2_OP, reflash_p2_op);								
		
		// BACKGROUND COPY COMPLETED EVENT OCCURED ON H2
		Operation i2h2_copy_complete_OP = new Operation(
				I2H2_COPY_COMPLETE);
		// Run by the "H2-I2_FC_COPY_COMPLETE" event from the H2*C and H2*E Target Available
		// states. Setting role "H2" moves the session to the plain H2 Target Available table,
		// which offers Enable Copy to Site 1.
		Step i2h2_copy_complete_prodRoleChangeStep = new Step(INIT_STEP);
		i2h2_copy_complete_prodRoleChangeStep.actions.add(new SessionProdRoleChangeAction( "H2"));
		i2h2_copy_complete_OP.steps.add(i2h2_copy_complete_prodRoleChangeStep);
		operations.put(I2H2_COPY_COMPLETE, i2h2_copy_complete_OP);			
		
		// Enable copy to site 2
		Operation enable_to_site_2_op = new Operation(
				ENABLE_TO_SITE_2_OP);
		// The Enable and Re-enable operations issue no hardware command and each only switches the
		// production role. Enable to site 2 goes from "H1" to "H1*B" and Re-enable to site 1 goes
		// back to "H1". Enable to site 1 goes from "H2" to "H2*D" and Re-enable to site 2 goes
		// back to "H2".
		Step enable_to_site_2_step = new Step(INIT_STEP);
		enable_to_site_2_step.actions.add(new SessionProdRoleChangeAction( "H1*B"));
		enable_to_site_2_op.steps.add(enable_to_site_2_step);
		operations.put(ENABLE_TO_SITE_2_OP, enable_to_site_2_op);							
		
		// Enable copy to site 1
		Operation enable_to_site_1_d_op = new Operation(
				ENABLE_TO_SITE_1_D_OP);
		Step enable_to_site_1_d_step = new Step(INIT_STEP);
		enable_to_site_1_d_step.actions.add(new SessionProdRoleChangeAction( "H2*D"));
		enable_to_site_1_d_op.steps.add(enable_to_site_1_d_step);
		operations.put(ENABLE_TO_SITE_1_D_OP, enable_to_site_1_d_op);					
		
		// Re-enable copy to site 1
		Operation reenable_to_site_1_op = new Operation(
				REENABLE_TO_SITE_1_OP);
		Step reenable_to_site_1_step = new Step(INIT_STEP);
		reenable_to_site_1_step.actions.add(new SessionProdRoleChangeAction( "H1"));
		reenable_to_site_1_op.steps.add(reenable_to_site_1_step);
		operations.put(REENABLE_TO_SITE_1_OP, reenable_to_site_1_op);					
		
		// Re-enable copy to site 2 for phase D
		Operation reenable_to_site_2_d_op = new Operation(REENABLE_TO_SITE_2_D_OP);
		Step reenable_to_site_2_d_step = new Step(INIT_STEP);
		reenable_to_site_2_d_step.actions.add(new SessionProdRoleChangeAction( "H2"));
		reenable_to_site_2_d_op.steps.add(reenable_to_site_2_d_step);
		operations.put(REENABLE_TO_SITE_2_D_OP, reenable_to_site_2_d_op);				
		
		// Check whether the I2->H2 background copy is complete
		Operation check_for_bkgrd_copy_op = new Operation(CHECK_FOR_BKGRD_COPY_OP);
		// Runs on an H2-I2 Target Available report in H2*C Recovering. It sets "H2*E" before
		// starting the poller, so the copy-complete event is handled by the H2*E Target Available
		// state that this transition selects.
		check_for_bkgrd_copy_op.addStateTransition("complete", "Target Available" );
		Step check_fccopycompleteStep = new Step(INIT_STEP);
		check_fccopycompleteStep.actions.add(new SessionProdRoleChangeAction( "H2*E"));
		check_for_bkgrd_copy_op.steps.add(check_fccopycompleteStep);
		
		Step  check_fccopycomplete_startpollerStep= new Step("Start FCCopyCompletePolling");
		check_fccopycomplete_startpollerStep.actions.add(new ThreadAction(SEQUENCEI2H2, "com.ibm.csm.server.session.policy.actions.FCCopyCompletePolling"));
		check_for_bkgrd_copy_op.steps.add(check_fccopycomplete_startpollerStep);
		
		operations.put(CHECK_FOR_BKGRD_COPY_OP, check_for_bkgrd_copy_op);					
		
	}

	@Override
	protected List<String> getRestrictedAddCopySetStates() {
		// Both names are states built with setTransitioningState(true) in buildStates.
		// Arrays.asList returns a fixed-size list, so callers cannot add or remove entries.
		return Arrays.asList(new String[]{ "Recovering", "Flashing" });
	}
}
