/*
 * Defines the rule set for a Global Mirror failover/failback session: user command names,
 * production-role names, the three built copy sequences, per-role state machines and the named
 * operations those states run. The framework hooks buildLicense, buildValidCommands, buildOptions,
 * buildSequences, buildStates and buildOperations each fill inherited tables such as options,
 * sequences, states and operations. States are grouped into one table per production-role name,
 * and each state maps a command name or an event name to an operation key or a target state.
 * Operations are ordered lists of steps, and many steps set the production role to one of the same
 * names that key the role tables. A state reaches an operation only through a matching string, so
 * the literal keys in buildStates must stay equal to the keys under which buildOperations stores
 * each operation.
 */
package com.ibm.csm.common.policy.rules;

import com.ibm.csm.common.license.FeatureLicense;
import com.ibm.csm.common.options.FlashToJournalAfterRecoverOption;
import com.ibm.csm.common.options.MMFailIfTgtOnlineOption;
import com.ibm.csm.common.options.MaxCGDrainTimeOption;
import com.ibm.csm.common.options.Options;
import com.ibm.csm.common.options.RPOOption;
import com.ibm.csm.common.options.RPOSevereLevelThresholdOption;
import com.ibm.csm.common.options.RPOWarningLevelThresholdOption;
import com.ibm.csm.common.options.ResetSecondaryReserveOption;
import com.ibm.csm.common.options.XDCCoordinationIntervalOption;
import com.ibm.csm.common.policy.CopyRules;
import com.ibm.csm.common.policy.Sequence;
import com.ibm.csm.common.policy.SequenceOptions;
import com.ibm.csm.common.policy.SessionSiteRoleMap;
import com.ibm.csm.common.policy.flags.CmdFlags;
import com.ibm.csm.common.policy.flags.ContinuousCmdOption;
import com.ibm.csm.common.policy.flags.ESSFCFlashCmdOption;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;
import static com.ibm.csm.common.policy.UserCommand.run;
import com.ibm.csm.common.policy.Event;
import com.ibm.csm.common.policy.State;
import com.ibm.csm.common.policy.UserCommand;
import com.ibm.csm.common.policy.UserCommand.CmdConditional;
import com.ibm.csm.common.policy.actions.ThreadAction;
import com.ibm.csm.common.policy.CommandAction;
import com.ibm.csm.common.policy.CopyRulesFormationException;
import com.ibm.csm.common.policy.ForceStateMgrUpdateAction;
import com.ibm.csm.common.policy.Operation;
import com.ibm.csm.common.policy.SequenceAction;
import com.ibm.csm.common.policy.SessionProdRoleChangeAction;
import com.ibm.csm.common.policy.Step;
import com.ibm.csm.common.policy.StepBreakOnErrorAction;
import com.ibm.csm.common.policy.flags.ESSFCTerminateCmdOption;
import com.ibm.csm.common.policy.lib.SessionSteps;
import com.ibm.csm.common.policy.status.SetStatusMessageAction;
import com.ibm.csm.common.policy.status.WaitingForConsistentMessage;
import com.ibm.csm.common.policy.DelayXSecondsAction;
import com.ibm.csm.common.policy.DriverCommand;
import com.ibm.csm.common.policy.FailOverQueryAction;
import com.ibm.csm.common.policy.lib.ops.FreezeOperation;
import com.ibm.csm.common.policy.lib.ops.PauseOperation;

/**
 * Copy rules for the Global Mirror Failover/Failback policy: command, role,
 * operation and sequence constants, the default sequence lists, and the
 * builders that set up licence, commands, options and sequences.
 */
public class GMRules extends CopyRules {
	/**
	 * Fixed serialization id; Java serialization compares it when a stored instance is read back,
	 * so changing it makes previously serialized forms of this class unreadable.
	 */
	private static final long serialVersionUID = 17168131981100631L;

	/**
	 * Full display name, passed to the superclass by the no-argument constructor together with
	 * SHORT_NAME.
	 */
	public static final String NAME = "Global Mirror Failover/Failback";

	public static final String SHORT_NAME = "GM";

	/*
	 * License Required
	 */
	private static final FeatureLicense LICENSE = FeatureLicense.FEATURE_ADVANCED;

	/*
	 * Version required for this rule
	 */
	private static final int LICENSE_VERSION = 3;

	/*
	 * SEQUENCE NAMES
	 */
	public static final String SEQUENCEH1H2 = "H1-H2";

	/**
	 * Sequence names are source-target role pairs. buildSequences builds only H1-H2, H2-J2 and
	 * H1-J2; the other names are used only as strings in states and operations.
	 */
	public static final String SEQUENCEH2J2 = "H2-J2";

	public static final String SEQUENCEH1J2 = "H1-J2";

	public static final String SEQUENCEH1J1 = "H1-J1";

	public static final String SEQUENCEH2J1 = "H2-J1";

	/**
	 * H2-H3 and H1-H3 are the cascaded legs used by the StartGC H2->H3 and H1->H3, SuspendH2H3 and
	 * SuspendH1H3, and FailoverH3 flows.
	 */
	public static final String SEQUENCEH2H3 = "H2-H3";
	public static final String SEQUENCEH1H3 = "H1-H3";

	/*
	 * ROLE NAMES
	 */

	public static final String HOST_2_B = "H2*B";

	/**
	 * Production-role names. buildStates creates one state table per role using the same literal
	 * strings, for example states.put("H1*B", ...), so a change here has to be mirrored there.
	 */
	public static final String HOST_1_B = "H1*B";

	public static final String HOST_1_GC = "H1*GC";

	public static final String HOST_2_GC = "H2*GC";
	public static final String HOST_2_GC_B = "H2*GC*B";

	/**
	 * Suffix added to six base roles; "H1" + CASC_SETUP gives "H1_CASC_SETUP", the key under which
	 * buildStates stores statesH1_casc_setup.
	 */
	public static final String CASC_SETUP = "_CASC_SETUP";
	public static final String HOST_1_CASC_SETUP = "H1" + CASC_SETUP;
	public static final String HOST_1_B_CASC_SETUP = HOST_1_B + CASC_SETUP;
	public static final String HOST_1_GC_CASC_SETUP = HOST_1_GC + CASC_SETUP;
	public static final String HOST_2_CASC_SETUP = "H2" + CASC_SETUP;
	public static final String HOST_2_B_CASC_SETUP = HOST_2_B + CASC_SETUP;
	public static final String HOST_2_GC_CASC_SETUP = HOST_2_GC + CASC_SETUP;

	/*
	 * Associate Mode (Append/Remove) CASC_SETUP
	 */
	public static final String APPEND_CASC_SETUP_MODE = "APPEND_CASC_SETUP_MODE";

	/**
	 * Both mode strings are passed as endingMode to the cascaded-start builders, which pass them
	 * to changeProdRole; phase 1 ends with APPEND_CASC_SETUP_MODE and phase 2 with
	 * REMOVE_CASC_SETUP_MODE.
	 */
	public static final String REMOVE_CASC_SETUP_MODE = "REMOVE_CASC_SETUP_MODE";

	/*
	 * USER COMMANDS
	 */
	public static final String STARTH1H2_USERCMD = "Start H1->H2";

	/**
	 * User command names are the strings that states register through hasCommand. buildStates
	 * writes them as literals, so each constant and its literal must match exactly, including the
	 * arrow in "Start H1->H2".
	 */
	public static final String STARTGCH1H2_USERCMD = "StartGC H1->H2";

	public static final String STARTH2H1_USERCMD = "Start H2->H1";

	public static final String STARTGCH2H1_USERCMD = "StartGC H2->H1";

	public static final String STARTGCH2H3_USERCMD = "StartGC H2->H3";
	public static final String STARTGCH1H3_USERCMD = "StartGC H1->H3";

	/**
	 * ResumeGM is offered in Suspended states. It runs RESUMEGM_H1_OP on the H1 side, and
	 * RESUMEGM_H2_OP on the H2 side only when H1J1_EXISTS holds.
	 */
	public static final String RESUMEGM_USERCMD = "ResumeGM";

	public static final String STOP_USERCMD = "Stop";

	/**
	 * Stop When Drained starts a drain-polling thread on H1-H2 and moves to Suspending. The stop
	 * itself runs later, when the Suspending state receives H1-H2_OOS_DRAIN_COMPLETE.
	 */
	public static final String STOP_WHEN_DRAINED_USERCMD = "Stop When Drained";

	public static final String SUSPEND_USERCMD = "Suspend";
	/**
	 * The two cascaded suspends run in two phases: phase 1 waits in the Draining state for the leg
	 * to drain, and phase 2 freezes it and checks consistency against H1-H2.
	 */
	public static final String SUSPENDH2H3_USERCMD = "SuspendH2H3";
	public static final String SUSPENDH1H3_USERCMD = "SuspendH1H3";

	public static final String TERMINATE_USERCMD = "Terminate";

	/**
	 * Recover maps to a different operation in each state: RECOVER from H1 Suspended,
	 * RECOVER_GC_OP from H1*GC Suspended, and RECOVER H2 or RECOVER_GC_OP_H2 on the H2 side,
	 * depending on conditionals.
	 */
	public static final String RECOVER_USERCMD = "Recover";

	// Go Consistent
	public static final String GO_CONSISTENT_USERCMD = "Suspend";

	// Enable Copy Command
	public static final String ENABLE_COPY_TO_SITE_1_USERCMD = "Enable Copy to Site 1";

	/**
	 * The Enable Copy commands are registered with inCategory(5002) in Target Available states.
	 * Enable Copy to Site 2 runs ENABLE_TO_SITE_2_OP, which sets production role H1*B and start
	 * role H1.
	 */
	public static final String ENABLE_COPY_TO_SITE_2_USERCMD = "Enable Copy to Site 2";

	// RE-Enable Copy Command
	public static final String REENABLE_COPY_TO_SITE_1_USERCMD = "Re-enable Copy to Site 1";

	/**
	 * The Re-enable commands are offered from the *B Target Available states. They set the
	 * production role back to plain H1 or H2, or to H2*GC in the GC variant.
	 */
	public static final String REENABLE_COPY_TO_SITE_2_USERCMD = "Re-enable Copy to Site 2";

	// Set production site
	public static final String ENABLE_COPY_FROM_SITE_1_USERCMD = "Set Production to Site 1";

	/**
	 * The Set Production commands are offered only in Defined states, with allowIfNoCopysets. "Set
	 * Production to Site 2" runs ENABLE_START_FROM_SITE_2_OP, which makes H2 both the production
	 * role and the start role and resets sequence directions.
	 */
	public static final String ENABLE_COPY_FROM_SITE_2_USERCMD = "Set Production to Site 2";

	// Free Journal Space
	public static final String FREE_JOURNAL_SPACE_USERCMD = "Free Journal Space";

	// FailoverH3
	public static final String FAILOVERH3_USERCMD = "FailoverH3";

	/**
	 * buildValidCommands installs this array as the valid command set. GO_CONSISTENT_USERCMD is
	 * not listed by name, but it holds the same string "Suspend" as SUSPEND_USERCMD, which is
	 * listed.
	 */
	public static final String[] CSRCvalidCmds = { STARTH1H2_USERCMD, STARTGCH1H2_USERCMD, STARTH2H1_USERCMD,
			STARTGCH2H1_USERCMD, STARTGCH2H3_USERCMD, STARTGCH1H3_USERCMD, RESUMEGM_USERCMD, SUSPEND_USERCMD,
			SUSPENDH2H3_USERCMD, SUSPENDH1H3_USERCMD, FAILOVERH3_USERCMD, TERMINATE_USERCMD, RECOVER_USERCMD,
			ENABLE_COPY_TO_SITE_1_USERCMD, ENABLE_COPY_TO_SITE_2_USERCMD, REENABLE_COPY_TO_SITE_1_USERCMD,
			REENABLE_COPY_TO_SITE_2_USERCMD, STOP_USERCMD, STOP_WHEN_DRAINED_USERCMD, ENABLE_COPY_FROM_SITE_1_USERCMD,
			ENABLE_COPY_FROM_SITE_2_USERCMD, FREE_JOURNAL_SPACE_USERCMD };

	/**
	 * Participating sequences for the H1-side GM states: H1-H2, H1-J2 and H2-J2, the same names
	 * and order as defpartSeqs. Each call builds a new list, so lists handed to different states
	 * are separate objects.
	 */
	public ArrayList<String> getSequencesH1() {
		ArrayList<String> sequences = new ArrayList<String>();
		sequences.add(SEQUENCEH1H2);
		sequences.add(SEQUENCEH1J2);
		sequences.add(SEQUENCEH2J2);
		return sequences;
	}

	/**
	 * Returns only H1-H2. Used by the H2-side states, and also by Recovering and both Target
	 * Available states stored under the H1 and H1*B roles.
	 */
	public ArrayList<String> getSequencesH2() {
		ArrayList<String> sequences = new ArrayList<String>();
		sequences.add(SEQUENCEH1H2);
		return sequences;
	}

	/**
	 * Returns the same single-entry list as getSequencesH2. Used by the H1*GC Preparing,
	 * Suspending and Suspended states and by the two Target Available states in the H2*GC and
	 * H2*GC*B tables.
	 */
	public ArrayList<String> getSequencesH1_GC_Only() {
		ArrayList<String> sequences = new ArrayList<String>();
		sequences.add(SEQUENCEH1H2);
		return sequences;
	}

	/**
	 * Used by the H2*GC Preparing, Suspending and Suspended states.
	 */
	public ArrayList<String> getSequencesH2_GC_Only() {
		ArrayList<String> sequences = new ArrayList<String>();
		sequences.add(SEQUENCEH1H2);
		return sequences;
	}

	/**
	 * Maps site names to the roles located there: Site 1 holds H1, and Site 2 holds H2 and J2.
	 */
	public static final SessionSiteRoleMap[] sessionSites = { new SessionSiteRoleMap("Site 1", new String[] { "H1" }),
			new SessionSiteRoleMap("Site 2", new String[] { "H2", "J2" }) };

	/**
	 * Order matters. buildSequences reads roles by index through getRoles(), and in this array
	 * positions 0, 1 and 2 hold H1, H2 and J2.
	 */
	public static final String[] roles = { "H1", "H2", "J2" };

	/**
	 * Hardware type names accepted for this session type, passed to the superclass as supportedHW.
	 */
	public static final String[] hwSupported = { "ESS", "DS6000", "DS8000" };

	/**
	 * Default participating sequences. The static block below fills the list once, when the class
	 * is initialised, and every instance made with the no-argument constructor is given this same
	 * list.
	 */
	private static final ArrayList<String> defpartSeqs = new ArrayList<String>();

	static {
		// Same three names, in the same order, as getSequencesH1 returns.
		defpartSeqs.add(SEQUENCEH1H2);
		defpartSeqs.add(SEQUENCEH1J2);
		defpartSeqs.add(SEQUENCEH2J2);
	}

	/*******************************************************************************************************************
	 * GM ENGINE SPECIFIC DATA
	 ******************************************************************************************************************/

	/*
	 * Engine Constants
	 */
	public static final String START_HWCMD = "start";

	/**
	 * Hardware command verbs. The builders below pass the same words as literals, such as "pause",
	 * "stop" and "resumegm", to CommandAction and SessionSteps.runCmdAction rather than using
	 * these constants.
	 */
	public static final String PAUSE_HWCMD = "pause";

	public static final String TERMINATE_HWCMD = "terminate";

	public static final String RECOVER_HWCMD = "recover";

	public static final String STOP_HWCMD = "stop";

	private static final String FLASH_HWCMD = "flash";

	private static final String FAILOVER_HWCMD = "failover";

	private static final String FREEZE_HWCMD = "freeze";

	private static final String THAW_HWCMD = "thaw";

	public static final String ADMIN_PATHS = "administerPath";

	/**
	 * terminateMaster is issued with REMOVE_LSS_SESSIONS before a GC start, and with
	 * KEEP_MASTER_SELECTION when the H2-side start builders clean up the old master leg.
	 */
	public static final String TERMINATEMASTER_HWCMD = "terminateMaster";

	public static final String RESUMEGM_HWCMD = "resumegm";

	/*******************************************************************************************************************
	 * ENGINE JOBS - OP CONSTANTS
	 ******************************************************************************************************************/

	public static final String START_OPH1 = "START_OPH1";

	/**
	 * Operation keys. buildStates names operations by literal string and buildOperations stores
	 * each one under the same string, so a command or event reaches an operation only when the two
	 * strings match exactly.
	 */
	public static final String STARTGC_OPH1 = "STARTGC_OPH1";

	/**
	 * START_PHASE2_OPH1 starts H1-J2 and sets role H1. It runs on the H1-H2_FIRST_PASS_COMPLETE
	 * event and from the Start H1->H2 command in the H1 Prepared state.
	 */
	public static final String START_PHASE2_OPH1 = "START_PHASE2_OPH1";

	/**
	 * START_PHASE2_OPH2 sets H2-J1 to direction value 2 and starts it. It runs on the same
	 * first-pass event on the H2 side and from Start H2->H1 in the H2 Prepared state.
	 */
	public static final String START_PHASE2_OPH2 = "START_PHASE2_OPH2";

	public static final String START_OPH2 = "START_OPH2";

	public static final String STARTGC_H2H3_OPH1 = "STARTGC_H2H3_OPH1";
	public static final String STARTGC_H1H3_OPH2 = "STARTGC_H1H3_OPH2";

	/**
	 * Phase-1 and phase-2 keys of the cascaded start. Phase 1 is the StartGC alternative tied to
	 * H2H3_EXISTS and H1H2_ACTIVATED; phase 2 runs from the CASC_SETUP states on ALL H2-H3Target
	 * Available.
	 */
	public static final String STARTGC_H2H3_INIT_PHASE1_OPH1 = "STARTGC_H2H3_INIT_PHASE1_OPH1";
	public static final String STARTGC_H1H3_INIT_PHASE1_OPH2 = "STARTGC_H1H3_INIT_PHASE1_OPH2";

	public static final String STARTGC_H2H3_INIT_PHASE2_OPH1 = "STARTGC_H2H3_INIT_PHASE2_OPH1";
	public static final String STARTGC_H1H3_INIT_PHASE2_OPH2 = "STARTGC_H1H3_INIT_PHASE2_OPH2";

	public static final String RESUMEGM_H1_OP = "RESUMEGM_H1_OP";

	public static final String RESUMEGM_H2_OP = "RESUMEGM_H2_OP";

	/**
	 * Run from the H2 Suspending state on ALL H1-H2Prepared, entering at its FREEZE step. It
	 * freezes and thaws H1-H2 on all affected drivers, then checks consistency.
	 */
	public static final String FREEZE_RELEASE_IO_OP = "FREEZE_RELEASE_IO_OP";

	public static final String STOP_OPH1 = "STOP_OPH1";

	public static final String STOPGC_OPH1 = "STOPGC_OPH1";

	public static final String STOP_OPH2 = "STOP_OPH2";

	public static final String STOPGC_OPH2 = "STOPGC_OPH2";

	public static final String STOP_WHEN_DRAINED_OP = "STOP_WHEN_DRAINED_OP";

	public static final String PAUSE_OP = "PAUSE_OP";

	public static final String PAUSE_H2_OP = "PAUSE_H2_OP";

	/**
	 * PAUSE_OP_B differs from PAUSE_OP in two ways: it issues the pause on all affected drivers,
	 * and it then sets the production role to H2*B.
	 */
	public static final String PAUSE_OP_B = "PAUSE_OP_B";

	/**
	 * Holds "TERMINATE", not "TERMINATE_OP"; the states run the operation through the literal
	 * "TERMINATE".
	 */
	public static final String TERMINATE_OP = "TERMINATE";

	public static final String TERMINATE_SUB_OP = "TERMINATE_SUB_OP";

	public static final String RECOVER_OP = "RECOVER";

	public static final String RECOVER_GC_OP = "RECOVER_GC_OP";

	/**
	 * Holds "RECOVER H2", with a space. operations.put and the Recover command of the H2 Suspended
	 * state both use this exact string.
	 */
	public static final String RECOVER_OP_H2 = "RECOVER H2";

	public static final String RECOVER_GC_OP_H2 = "RECOVER_GC_OP_H2";

	/* Go Consistent Ops */
	public static final String GO_CONSISTENT_OP = "GO CONSISTENT";

	/**
	 * GO_CONSISTENT_OP above holds "GO CONSISTENT", with a space. GO_CONSISTENT_H1H2_OP is the
	 * GC-only variant, which also posts a waiting-for-consistency status message.
	 */
	public static final String GO_CONSISTENT_H1H2_OP = "GO_CONSISTENT_H1H2_OP";

	public static final String SUSPEND_GC_H1_OP = "SUSPEND_GC_H1_OP";

	public static final String SUSPEND_GC_H2_OP = "SUSPEND_GC_H2_OP";

	public static final String PROD_CHANGE_H2_OP = "PROD_CHANGE_H2_OP";

	/**
	 * Sets production role H1, or H2 for the H2OP variant, and completes into Suspended. Several
	 * Preparing states run it when their pairs report Unknown, Suspended or Target Available.
	 */
	public static final String SUS_SESSION_STATE_OP = "SUS_SESSION_STATE_OP";

	public static final String SUS_SESSION_STATE_H2OP = "SUS_SESSION_STATE_H2OP";

	public static final String ENABLE_TO_SITE_1_OP = "ENABLE_TO_SITE_1_OP";

	public static final String ENABLE_TO_SITE_1_GC_OP = "ENABLE_TO_SITE_1_GC_OP";

	public static final String ENABLE_TO_SITE_2_OP = "ENABLE_TO_SITE_2_OP";

	public static final String REENABLE_TO_SITE_1_OP = "REENABLE_TO_SITE_1_OP";

	public static final String REENABLE_TO_SITE_2_OP = "REENABLE_TO_SITE_2_OP";

	public static final String REENABLE_TO_SITE_2_GC_OP = "REENABLE_TO_SITE_2_GC_OP";

	/* Flash after recover */

	public static final String FLASH_AFTER_RECOVER = "FLASH_AFTER_RECOVER";

	public static final String FLASH_SITE1_AFTER_RECOVER = "FLASH_SITE1_AFTER_RECOVER";

	/**
	 * The MOVE_BACK ops set the role, reset sequence directions and complete into Suspended. They
	 * run when H1-H2 reports Suspended while the session is Recovering or Target Available.
	 */
	public static final String MOVE_BACK_TO_SUS_H1_OP = "MOVE_BACK_TO_SUS_H1_OP";

	public static final String MOVE_BACK_TO_GC_SUS_H1_OP = "MOVE_BACK_TO_GC_SUS_H1_OP";

	public static final String MOVE_BACK_TO_SUS_H2_OP = "MOVE_BACK_TO_SUS_H2_OP";

	/**
	 * Sets role H2*GC and completes into Target Available. The GC-only Preparing states run it
	 * when H1-H2 reaches Target Available.
	 */
	public static final String MOVE_TO_GC_TGT_AVAIL_EXT_FAILOVER_OP = "MOVE_TO_GC_TGT_AVAIL_EXT_FAILOVER_OP";

	public static final String ALL_H1J2_PREPARED_H1_OP = "ALL_H1J2_PREPARED_H1_OP";

	public static final String ALL_H2J1_PREPARED_H2_OP = "ALL_H2J1_PREPARED_H2_OP";

	public static final String ALL_H1H2_TARGET_AVAILABLE_OP = "ALL_H1H2_TARGET_AVAILABLE_OP";

	public static final String ALL_H1H2_TARGET_AVAILABLE_H2OP = "ALL_H1H2_TARGET_AVAILABLE_H2OP";

	public static final String ENABLE_START_FROM_SITE_1_OP = "ENABLE_START_FROM_SITE_1_OP";

	public static final String ENABLE_START_FROM_SITE_2_OP = "ENABLE_START_FROM_SITE_2_OP";

	/**
	 * Holds "START_TWO_SITE_OPH2", the key under which buildOperations stores the result of
	 * createStartGMOperationPhase1; the constant's name and its value differ.
	 */
	public static final String START_PHASE1_OPH2 = "START_TWO_SITE_OPH2";

	public static final String START_TWO_SITE_GC_OPH2 = "START_TWO_SITE_GC_OPH2";

	/**
	 * FREE_JOURNAL_OP terminates H2-J2, and FREE_JOURNAL_OPH1 below terminates H1-J1. Neither adds
	 * a state transition.
	 */
	public static final String FREE_JOURNAL_OP = "FREE_JOURNAL_OP";

	public static final String FREE_JOURNAL_OPH1 = "FREE_JOURNAL_OPH1";

	public static final String SUSPEND_H2H3_PHASE1_OP = "SUSPEND_H2H3_PHASE1_OP";
	public static final String SUSPEND_H1H3_PHASE1_OP = "SUSPEND_H1H3_PHASE1_OP";
	public static final String SUSPEND_H2H3_PHASE2_OP = "SUSPEND_H2H3_PHASE2_OP";
	public static final String SUSPEND_H1H3_PHASE2_OP = "SUSPEND_H1H3_PHASE2_OP";
	/**
	 * The ON_RECOVER ops run when a cascaded leg finishes draining while the session is Recovering
	 * or Target Available. They freeze the leg, check its consistency and fail it over, without
	 * adding a state transition.
	 */
	public static final String SUSPEND_H1H3_ON_RECOVER_OP = "SUSPEND_H1H3_ON_RECOVER_OP";
	public static final String SUSPEND_H2H3_ON_RECOVER_OP = "SUSPEND_H2H3_ON_RECOVER_OP";

	/**
	 * The FAILOVER_*_OP keys fail over only the cascaded leg. The THEN_RESTARTGM phases pause GM,
	 * wait in Failing Over for the leg to drain, fail the leg over and then resume GM.
	 */
	public static final String FAILOVER_H2H3_OP = "FAILOVER_H2H3_OP";
	public static final String FAILOVER_H1H3_OP = "FAILOVER_H1H3_OP";
	public static final String FAILOVER_H2H3_THEN_RESTARTGM_PHASE1_OP = "FAILOVER_H2H3_THEN_RESTARTGM_PHASE1_OP";
	public static final String FAILOVER_H2H3_THEN_RESTARTGM_PHASE2_OP = "FAILOVER_H2H3_THEN_RESTARTGM_PHASE2_OP";
	public static final String FAILOVER_H2H3_THEN_RESTARTGM_PHASE3_OP = "FAILOVER_H2H3_THEN_RESTARTGM_PHASE3_OP";
	public static final String FAILOVER_H1H3_THEN_RESTARTGM_PHASE1_OP = "FAILOVER_H1H3_THEN_RESTARTGM_PHASE1_OP";
	public static final String FAILOVER_H1H3_THEN_RESTARTGM_PHASE2_OP = "FAILOVER_H1H3_THEN_RESTARTGM_PHASE2_OP";
	public static final String FAILOVER_H1H3_THEN_RESTARTGM_PHASE3_OP = "FAILOVER_H1H3_THEN_RESTARTGM_PHASE3_OP";

	/* Pre-Exec Init Steps */
	public static final String INIT_STEP = "INIT";

	/**
	 * Step names used as entry points. Commands and events pass "INIT" or "FREEZE" as a second
	 * argument, and in each case it equals the name of the first step of the operation being run.
	 */
	public static final String FREEZE_STEP = "FREEZE";

	public static final String THAW_STEP = "THAW";

	/**
	 * Passes all structural data to CopyRules, then sets the GM-specific values: freeze allowed,
	 * required licence version, checker class, H1-J2 passed to setSeqForOptions, and H1 as the
	 * starting production role.
	 */
	public GMRules(String name, String shortName, String type, int numVolumes, String[] validCmds,
			String[] supportedHW, SessionSiteRoleMap[] sessionSites, String[] roleNames, String category,
			List<String> defaultParticipatingSeqs) {
		super(name, shortName, type, numVolumes, validCmds, supportedHW, sessionSites, roleNames, category,
				defaultParticipatingSeqs);
		setAllowfreeze(true);
		// requiredFeatureVersion is an inherited field, assigned after super() returns, so
		// LICENSE_VERSION replaces any value the superclass constructor stored there.
		requiredFeatureVersion = LICENSE_VERSION;
		// The checker is named by a class-name string, so the compiler cannot detect that class
		// being renamed or moved.
		setCheckCmdClass("com.ibm.csm.server.checkcmd.GMCmdChecker");
		setSeqForOptions(SEQUENCEH1J2);
		setStartingProductionRole("H1");
	}

	/**
	 * Default configuration: type "GM", numVolumes 3 (one per role H1, H2, J2), the full command
	 * array, category "Asynchronous", and the static site, role and sequence defaults.
	 */
	public GMRules() {
		this(NAME, SHORT_NAME, "GM", 3, CSRCvalidCmds, hwSupported, sessionSites, roles, "Asynchronous",
				defpartSeqs);
	}

	/**
	 * Copy sets cannot be added while the session is recovering or suspending.
	 */
	@Override
	protected List<String> getRestrictedAddCopySetStates() {
		// Arrays.asList returns a fixed-size list, so a caller that adds or removes entries gets
		// UnsupportedOperationException. The two strings match the names of the Recovering and
		// Suspending states built in buildStates.
		return Arrays.asList(new String[] { "Recovering", "Suspending" });
	}

	@Override
	protected void buildLicense() {
		// Sets the advanced feature licence. The version check is set separately, through
		// requiredFeatureVersion in the constructor.
		super.setLicense(LICENSE);
	}

	@Override
	protected void buildValidCommands() {
		// Installs CSRCvalidCmds whatever validCmds the full constructor received, whenever the
		// framework calls this hook.
		super.setValidCmds(CSRCvalidCmds);
	}

	@Override
	protected void buildOptions() {

		// Keys are the names other code reads back; for example, checkWhether in both
		// flash-after-recover operations tests "Re-flash journal after recover". Hashtable rejects
		// null keys and values, so every entry needs a non-null option object.
		Hashtable<String, Options> options = new Hashtable<String, Options>();

		Options rpo = new RPOOption();
		options.put("RPO", rpo);

		Options rpoThresholdWarning = new RPOWarningLevelThresholdOption();
		options.put("RPO_WARNING_LEVEL_THRESHOLD", rpoThresholdWarning);

		Options rpoThresholdSevere = new RPOSevereLevelThresholdOption();
		options.put("RPO_SEVERE_LEVEL_THRESHOLD", rpoThresholdSevere);

		Options maxcg = new MaxCGDrainTimeOption();
		options.put("MaxCGDrainTime", maxcg);

		Options xdccoord = new XDCCoordinationIntervalOption();
		options.put("XDCCoordinationInterval", xdccoord);

		// These two entries use static option values from their classes. The re-flash option is
		// built with true, which selects the flash branch of FLASH_AFTER_RECOVER and
		// FLASH_SITE1_AFTER_RECOVER.
		options.put("FAIL_IF_TGT_ONLINE", MMFailIfTgtOnlineOption.FAIL_IF_TGT_ONLINE_SET);
		options.put("RESET_SECONDARY_RESERVE", ResetSecondaryReserveOption.DISABLED);
		options.put("Re-flash journal after recover", new FlashToJournalAfterRecoverOption(true));

		setOptions(options);
	}

	@Override
	protected void buildSequences() {

		// Arguments are name, two copy-type strings, two bit numbers, then source and target role.
		// H1-H2 uses bits 0 and 1 with roles at indexes 0 and 1, which are H1 and H2 in the
		// default roles array.
		Sequence sequenceH1H2 = new Sequence(SEQUENCEH1H2, "GC",
				"GC", 0, 1, // bit numbers
				getRoles()[0], getRoles()[1]);
		// sequenceOrder is 0 for H2-J2, 1 for H1-H2 and 2 for H1-J2. deleteSequenceOrder is 0 for
		// H1-H2, 1 for H2-J2 and 2 for H1-J2, so the two orderings swap the first two and keep
		// H1-J2 last.
		sequenceH1H2.sequenceOrder = 1;
		sequenceH1H2.deleteSequenceOrder = 0;
		CmdFlags h1h2createFlags = new CmdFlags(ContinuousCmdOption.EXTENDED_DISTANCE, ContinuousCmdOption.FULL_COPY);
		// Sets H2-J2 as the parameter of SEQUENCE_X_MUST_BE_TGT_AVAIL_FIRST, only on the create
		// flags of H1-H2.
		h1h2createFlags.setOptionParameter(ContinuousCmdOption.SEQUENCE_X_MUST_BE_TGT_AVAIL_FIRST, SEQUENCEH2J2);
		sequenceH1H2.addSequenceOption(null, new SequenceOptions(true, h1h2createFlags, "GC"));
		sequenceH1H2.setSequenceJob("GM_XD_RELATIONSHIP");
		// H1-H2 points to H1-J2 under the job name GM_MASTER_RELATIONSHIP, which is the job set on
		// H1-J2 further down.
		sequenceH1H2.relatedSequences.put("GM_MASTER_RELATIONSHIP", SEQUENCEH1J2);
		sequences.put(SEQUENCEH1H2, sequenceH1H2);

		Sequence sequenceH2J2 = new Sequence(SEQUENCEH2J2, "FC", "FC", 1, 2, // bit numbers
				getRoles()[1], getRoles()[2]);

		// H2-J2 flash options are INCREMENTAL, NO_COPY, ENABLE_SEFC and FAIL_FC_SEFC_OUT_OF_SPACE,
		// with isConsistent always set false on flash.
		sequenceH2J2.addSequenceOption(null, new SequenceOptions(false,
				new CmdFlags(ESSFCFlashCmdOption.INCREMENTAL,
						ESSFCFlashCmdOption.FLASH_ALWAYS_SET_ISCONSISTENT_FALSE, ESSFCFlashCmdOption.NO_COPY,
						ESSFCFlashCmdOption.ENABLE_SEFC, ESSFCFlashCmdOption.FAIL_FC_SEFC_OUT_OF_SPACE),
				"FC"));

		sequenceH2J2.sequenceOrder = 0;
		sequenceH2J2.deleteSequenceOrder = 1;
		// setIgnoreOOS(true) is called only on H2-J2.
		sequenceH2J2.setIgnoreOOS(true);
		sequenceH2J2.setSequenceJob("GM_FC_RELATIONSHIP");
		sequences.put(SEQUENCEH2J2, sequenceH2J2);

		Sequence sequenceH1J2 = new Sequence(SEQUENCEH1J2, "GM", "GM", 0,
				2, // bit numbers
				getRoles()[0], getRoles()[2]);
		sequenceH1J2.setNoImage(true); // Use full copy only.
		sequenceH1J2.sequenceOrder = 2;
		sequenceH1J2.deleteSequenceOrder = 2;

		sequenceH1J2.setSequenceJob("GM_MASTER_RELATIONSHIP");
		// H1-J2 is the only sequence marked as the master sequence.
		sequenceH1J2.setMasterSequence(true);
		// These puts read the jobs of sequenceH1H2 and sequenceH2J2, so the setSequenceJob calls
		// on those two sequences must run before this point; otherwise the job read here would not
		// yet be set.
		sequenceH1J2.relatedSequences.put(sequenceH1H2.getSequenceJob(), sequenceH1H2.getName());
		sequenceH1J2.relatedSequences.put(sequenceH2J2.getSequenceJob(), sequenceH2J2.getName());

		// The H1-J2 options are DONT_START_ON_NEW_COPYSET and START_FPC_POLLING. The operations
		// start H1-J2 explicitly, in START_PHASE2_OPH1 and in START_OPH2.
		sequenceH1J2.addSequenceOption(null, new SequenceOptions(false,
				new CmdFlags(ContinuousCmdOption.DONT_START_ON_NEW_COPYSET, ContinuousCmdOption.START_FPC_POLLING),
				"GM"));
		sequences.put(SEQUENCEH1J2, sequenceH1J2);

	}

	@Override
	protected void buildStates(){


		// One table per production role, each keyed by state name. The keys put into states are
		// the same strings as the HOST_* and *_CASC_SETUP constants, written here as literals.
		Hashtable<String, State> statesH1 = new Hashtable<String, State>();
		states.put ("H1", statesH1);

		Hashtable<String, State> statesH1_B = new Hashtable<String, State>();
		states.put ("H1*B", statesH1_B);

		Hashtable<String, State> statesH1_GC = new Hashtable<String, State>();
		states.put ("H1*GC", statesH1_GC);

		Hashtable<String, State> statesH2 = new Hashtable<String, State>();
		states.put ("H2", statesH2);

		Hashtable<String, State> statesH2_B = new Hashtable<String, State>();
		states.put ("H2*B", statesH2_B);

		Hashtable<String, State> statesH2_GC = new Hashtable<String, State>();
		states.put ("H2*GC", statesH2_GC);

		Hashtable<String, State> statesH2_GC_B = new Hashtable<String, State>();
		states.put ("H2*GC*B", statesH2_GC_B);

		// The CASC_SETUP tables receive cloned Preparing states (all six roles), cloned Prepared
		// states (H1, H2) and cloned Suspended states (H1, H1*GC, H2, H2*GC), plus the Suspending
		// states added through addToModes.
		Hashtable<String, State> statesH1_casc_setup = new Hashtable<String, State>();
		states.put ("H1_CASC_SETUP", statesH1_casc_setup);

		Hashtable<String, State> statesH1_b_casc_setup = new Hashtable<String, State>();
		states.put ("H1*B_CASC_SETUP", statesH1_b_casc_setup);
		
		Hashtable<String, State> statesH1_gc_casc_setup = new Hashtable<String, State>();
		states.put("H1*GC_CASC_SETUP", statesH1_gc_casc_setup);
		
		Hashtable<String, State> statesH2_casc_setup = new Hashtable<String, State>();
		states.put("H2_CASC_SETUP", statesH2_casc_setup);
		
		Hashtable<String, State> statesH2_b_casc_setup = new Hashtable<String, State>();
		states.put("H2*B_CASC_SETUP", statesH2_b_casc_setup);
		
		Hashtable<String, State> statesH2_gc_casc_setup = new Hashtable<String, State>();
		states.put("H2*GC_CASC_SETUP", statesH2_gc_casc_setup);
		

		// 'Defined' state common to H1, H1GC
		State stateDefined = new State("Defined");

		stateDefined.setParticipatingSeqs(getSequencesH1());

		stateDefined.hasCommand("Start H1->H2", UserCommand.commandRuns("START_OPH1"));
		stateDefined.hasCommand("StartGC H1->H2", UserCommand.commandRuns("STARTGC_OPH1"));
		// inCategory(5002) and allowIfNoCopysets appear only on the two Set Production commands.
		// This one runs ENABLE_START_FROM_SITE_2_OP starting at its INIT step.
		stateDefined.hasCommand("Set Production to Site 2", UserCommand.commandRuns("ENABLE_START_FROM_SITE_2_OP", "INIT")
				.inCategory(5002)
				.allowIfNoCopysets());
		// The same stateDefined object is put into both the H1 and H1*GC tables, so any later
		// change to it shows up under both roles.
		statesH1.put("Defined", stateDefined);
		statesH1_GC.put("Defined", stateDefined);

		// Separate Defined state for the H2 side; it is likewise shared between the H2 and H2*GC
		// tables.
		State stateDefinedH2 = new State("Defined");

		stateDefinedH2.setParticipatingSeqs(getSequencesH2());

		// Two alternatives with opposite conditionals: H1J1_EXISTS is tied to the two-site start
		// START_TWO_SITE_OPH2, and H1J1_DOES_NOT_EXIST to START_OPH2.
		stateDefinedH2.hasCommand("Start H2->H1", UserCommand.commandRuns(
				run("Start H2->H1", "START_TWO_SITE_OPH2").inCase(UserCommand.CmdConditional.H1J1_EXISTS),
				run("Start H2->H1", "START_OPH2").inCase(UserCommand.CmdConditional.H1J1_DOES_NOT_EXIST)));
		stateDefinedH2.hasCommand("StartGC H2->H1", UserCommand.commandRuns(
				run("StartGC H2->H1", "START_TWO_SITE_GC_OPH2").inCase(UserCommand.CmdConditional.H1J1_EXISTS),
				run("StartGC H2->H1", "START_OPH2").inCase(UserCommand.CmdConditional.H1J1_DOES_NOT_EXIST)));
		stateDefinedH2.hasCommand("Set Production to Site 1", UserCommand.commandRuns("ENABLE_START_FROM_SITE_1_OP", "INIT")
				.inCategory(5002)
				.allowIfNoCopysets());
		statesH2.put("Defined", stateDefinedH2);
		statesH2_GC.put("Defined", stateDefinedH2);

		// Plain H1 Preparing state, the state in which START_PHASE2_OPH1 completes.
		State statePreparingH1 = new State("Preparing");

		statePreparingH1.setParticipatingSeqs(getSequencesH1());

		// While H1 is Preparing, Start H1->H2 reruns START_OPH1 from INIT, and Suspend pauses
		// H1-J2 through PAUSE_OP.
		statePreparingH1.hasCommand("Start H1->H2", UserCommand.commandRuns("START_OPH1", "INIT"));
		statePreparingH1.hasCommand("Suspend", UserCommand.commandRuns("PAUSE_OP", "INIT"));
		statePreparingH1.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
		// The first alternative requires H2H3_ACTIVATED and runs the plain GC start to the bunker.
		// The second lists H2H3_EXISTS and H1H2_ACTIVATED and runs phase 1 of the cascaded setup.
		statePreparingH1.hasCommand("StartGC H2->H3", UserCommand.commandRuns(
				run("StartGC H2->H3", "STARTGC_H2H3_OPH1").inCase(CmdConditional.H2H3_EXISTS, CmdConditional.H2H3_ACTIVATED, CmdConditional.H1H2_ACTIVATED),
				run("StartGC H2->H3", "STARTGC_H2H3_INIT_PHASE1_OPH1").inCase(CmdConditional.H2H3_EXISTS, CmdConditional.H1H2_ACTIVATED)));

		// Event names follow the pattern "ALL " + sequence + pair state, or sequence +
		// "_FIRST_PASS_COMPLETE" or "_OOS_DRAIN_COMPLETE". They must match what the framework
		// reports for these sequences.
		statePreparingH1.onEvent("ALL H1-J2Prepared", Event.changeStateTo("Prepared"));
		statePreparingH1.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
		statePreparingH1.onEvent("ALL H1-J2Suspended", Event.changeStateTo("Suspended"));
		// Unknown on H1-J2 or on H1-H2 runs SUS_SESSION_STATE_OP, which sets role H1 and completes
		// into Suspended.
		statePreparingH1.onEvent("ALL H1-J2Unknown", Event.runOp("SUS_SESSION_STATE_OP"));
		statePreparingH1.onEvent("ALL H1-H2Unknown", Event.runOp("SUS_SESSION_STATE_OP"));
		statePreparingH1.onEvent("H1-H2_FIRST_PASS_COMPLETE", Event.runOp("START_PHASE2_OPH1"));
		// The server-startup thread on H1-H2 here is FCCopyCompletePolling, while the H1*B and
		// H2*B Preparing states register FirstPassCompletePolling.
		statePreparingH1.addThreadActionforServerStartup(
				new ThreadAction("H1-H2", "com.ibm.csm.server.session.policy.actions.FCCopyCompletePolling"));
		
		statesH1.put("Preparing", statePreparingH1);	

		// preparing state in casc setup for h1
		State statePreparingH1_CASC_SETUP = statePreparingH1.cloneExceptEvents();
		// The clone is followed by explicit onEvent calls. The handlers of the original for H1-J2
		// Prepared, Suspended and Unknown are not repeated on this copy. H2-H3 reaching Target
		// Available runs phase 2 of the cascaded start.
		statePreparingH1_CASC_SETUP.onEvent("ALL H2-H3Target Available", Event.runOp("STARTGC_H2H3_INIT_PHASE2_OPH1"));
		statePreparingH1_CASC_SETUP.onEvent("H1-H2_FIRST_PASS_COMPLETE", Event.runOp("START_PHASE2_OPH1"));
		statesH1_casc_setup.put("Preparing", statePreparingH1_CASC_SETUP);
		
		State statePreparingH1_B = new State("Preparing");

		statePreparingH1_B.setParticipatingSeqs(getSequencesH1());

		// The H1*B Preparing state. Its Start commands pass no INIT argument, and its Suspend runs
		// STOP_OPH1 instead of PAUSE_OP.
		statePreparingH1_B.hasCommand("Start H1->H2", UserCommand.commandRuns("START_OPH1"));
		statePreparingH1_B.hasCommand("StartGC H1->H2", UserCommand.commandRuns("STARTGC_OPH1"));
		statePreparingH1_B.hasCommand("StartGC H2->H3", UserCommand.commandRuns(
				run("StartGC H2->H3", "STARTGC_H2H3_OPH1").inCase(CmdConditional.H2H3_EXISTS, CmdConditional.H2H3_ACTIVATED, CmdConditional.H1H2_ACTIVATED),
				run("StartGC H2->H3", "STARTGC_H2H3_INIT_PHASE1_OPH1").inCase(CmdConditional.H2H3_EXISTS, CmdConditional.H1H2_ACTIVATED)));
		statePreparingH1_B.hasCommand("Suspend", UserCommand.commandRuns("STOP_OPH1"));
		statePreparingH1_B.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE"));

		// H1-J2 Prepared runs ALL_H1J2_PREPARED_H1_OP here instead of a direct state change; that
		// operation sets role H1 and completes into Prepared.
		statePreparingH1_B.onEvent("ALL H1-J2Prepared", Event.runOp("ALL_H1J2_PREPARED_H1_OP"));
		statePreparingH1_B.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
		statePreparingH1_B.onEvent("ALL H1-J2Unknown", Event.runOp("SUS_SESSION_STATE_OP"));
		statePreparingH1_B.onEvent("ALL H1-H2Unknown", Event.runOp("SUS_SESSION_STATE_OP"));
		statePreparingH1_B.onEvent("ALL H1-H2Suspended", Event.runOp("SUS_SESSION_STATE_OP"));
		// START_OPH1 ends by starting a FirstPassCompletePolling thread on H1-H2. The first-pass
		// event runs START_PHASE2_OPH1 here, which starts H1-J2 and sets role H1.
		statePreparingH1_B.onEvent("H1-H2_FIRST_PASS_COMPLETE", Event.runOp("START_PHASE2_OPH1"));
		// H1-H2 reaching Target Available while in the H1*B Preparing state runs
		// SUS_SESSION_STATE_OP, which sets role H1 and completes into Suspended.
		statePreparingH1_B.onEvent("ALL H1-H2Target Available", Event.runOp("SUS_SESSION_STATE_OP"));
		statePreparingH1_B.addThreadActionforServerStartup(
				new ThreadAction("H1-H2", "com.ibm.csm.server.session.policy.actions.FirstPassCompletePolling"));
		
		statesH1_B.put("Preparing", statePreparingH1_B);
		
		//preparing state in casc setup for h1b
		State statePreparingH1_B_CASC_SETUP = statePreparingH1_B.cloneExceptEvents();
		statePreparingH1_B_CASC_SETUP.onEvent("ALL H2-H3Target Available", Event.runOp("STARTGC_H2H3_INIT_PHASE2_OPH1"));
		statesH1_b_casc_setup.put("Preparing", statePreparingH1_B_CASC_SETUP);
	

		// H1*GC Preparing, entered after STARTGC_OPH1. It tracks only H1-H2 through
		// getSequencesH1_GC_Only.
		State statePreparingH1_GC = new State("Preparing");

		statePreparingH1_GC.setParticipatingSeqs(getSequencesH1_GC_Only());

		statePreparingH1_GC.hasCommand("Start H1->H2", UserCommand.commandRuns("START_OPH1"));
		statePreparingH1_GC.hasCommand("StartGC H1->H2", UserCommand.commandRuns("STARTGC_OPH1"));
		statePreparingH1_GC.hasCommand("StartGC H2->H3", UserCommand.commandRuns(
				run("StartGC H2->H3", "STARTGC_H2H3_OPH1").inCase(CmdConditional.H2H3_EXISTS, CmdConditional.H2H3_ACTIVATED, CmdConditional.H1H2_ACTIVATED),
				run("StartGC H2->H3", "STARTGC_H2H3_INIT_PHASE1_OPH1").inCase(CmdConditional.H2H3_EXISTS, CmdConditional.H1H2_ACTIVATED)));
		// Both Stop and Stop When Drained end in STOPGC_OPH1: Stop runs it directly, and Stop When
		// Drained reaches it after the drain event in the GC Suspending state.
		statePreparingH1_GC.hasCommand("Stop", UserCommand.commandRuns("STOPGC_OPH1"));
		statePreparingH1_GC.hasCommand("Stop When Drained", UserCommand.commandRuns("STOP_WHEN_DRAINED_OP","INIT"));
		// Suspend runs GO_CONSISTENT_H1H2_OP, a synchronous H1-H2 start. The GC Suspending state
		// then freezes and thaws H1-H2 once H1-H2 reports Prepared.
		statePreparingH1_GC.hasCommand("Suspend", UserCommand.commandRuns("GO_CONSISTENT_H1H2_OP"));
		statePreparingH1_GC.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE"));

		statePreparingH1_GC.onEvent("ALL H1-H2Suspended", Event.changeStateTo("Suspended"));
		statePreparingH1_GC.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
		// H1-H2 reaching Target Available runs MOVE_TO_GC_TGT_AVAIL_EXT_FAILOVER_OP, which sets
		// role H2*GC and completes into Target Available.
		statePreparingH1_GC.onEvent("ALL H1-H2Target Available", Event.runOp("MOVE_TO_GC_TGT_AVAIL_EXT_FAILOVER_OP"));
		
		statesH1_GC.put("Preparing", statePreparingH1_GC);
		
		//preparing state in casc setup for h1gc
		State statePreparingH1_GC_CASC_SETUP = statePreparingH1_GC.cloneExceptEvents();
		statePreparingH1_GC_CASC_SETUP.onEvent("ALL H2-H3Target Available", Event.runOp("STARTGC_H2H3_INIT_PHASE2_OPH1"));
		// The GC copy re-registers ALL H1-H2Suspended but not the Target Available handler of the
		// original.
		statePreparingH1_GC_CASC_SETUP.onEvent("ALL H1-H2Suspended", Event.changeStateTo("Suspended"));
		statesH1_gc_casc_setup.put("Preparing", statePreparingH1_GC_CASC_SETUP);

		
		// Preparing state for h2
		State statePreparingH2 = new State("Preparing");

		// H2 Preparing, entered from START_OPH2 and START_PHASE2_OPH2. Its participating list
		// holds only H1-H2.
		statePreparingH2.setParticipatingSeqs(getSequencesH2());

		statePreparingH2.hasCommand("Start H2->H1", 
				UserCommand.commandRuns(
						run("Start H2->H1", "START_TWO_SITE_OPH2").inCase(CmdConditional.H1J1_EXISTS),
						run("Start H2->H1", "START_OPH2").inCase(CmdConditional.H1J1_DOES_NOT_EXIST)));
		statePreparingH2.hasCommand("StartGC H1->H3", UserCommand.commandRuns(
				run("StartGC H1->H3", "STARTGC_H1H3_OPH2").inCase(CmdConditional.H1H3_EXISTS, CmdConditional.H1H3_ACTIVATED, CmdConditional.H1H2_ACTIVATED),
				run("StartGC H1->H3", "STARTGC_H1H3_INIT_PHASE1_OPH2").inCase(CmdConditional.H1H3_EXISTS, CmdConditional.H1H2_ACTIVATED)));
		statePreparingH2.hasCommand("Stop", UserCommand.commandRuns("STOPGC_OPH2"));
		statePreparingH2.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE"));
		statePreparingH2.hasCommand("Stop When Drained", UserCommand.commandRuns("STOP_WHEN_DRAINED_OP","INIT"));
		
		// PAUSE_H2_OP is tied to H1J1_EXISTS together with GC-only mode disabled on H2-J1; GO
		// CONSISTENT is tied to H1H2_ACTIVATED alone.
		statePreparingH2.hasCommand("Suspend", UserCommand.commandRuns(
				run("Suspend", "PAUSE_H2_OP").inCase(CmdConditional.H1J1_EXISTS, CmdConditional.H2J1_GCONLYMODE_IS_DISABLED),
				run("Suspend", "GO CONSISTENT").inCase(CmdConditional.H1H2_ACTIVATED)));
		// The inCase on the event means ALL_H2J1_PREPARED_H2_OP is tied to H2-J1 GC-only mode
		// being disabled.
		statePreparingH2.onEvent("ALL H2-J1Prepared", Event.runOp("ALL_H2J1_PREPARED_H2_OP").inCase(CmdConditional.H2J1_GCONLYMODE_IS_DISABLED));
		// ALL H1-H2Prepared runs PAUSE_OP here, which pauses H1-J2 and moves to Suspending on
		// success.
		statePreparingH2.onEvent("ALL H1-H2Prepared", Event.runOp("PAUSE_OP"));
		statePreparingH2.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
		statePreparingH2.onEvent("ALL H1-H2Suspended", Event.changeStateTo("Suspended"));
		statePreparingH2.onEvent("ALL H1-H2Target Available", Event.runOp("SUS_SESSION_STATE_H2OP"));
		statePreparingH2.onEvent("H1-H2_FIRST_PASS_COMPLETE", Event.runOp("START_PHASE2_OPH2"));
		
		statesH2.put("Preparing", statePreparingH2);	
		
		//preparing state in casc setup for h2
		State statePreparingH2_CASC_SETUP = statePreparingH2.cloneExceptEvents();
		// The H2 CASC copy adds phase 2 of the H1-H3 cascaded start and re-adds the first-pass
		// handler.
		statePreparingH2_CASC_SETUP.onEvent("ALL H1-H3Target Available", Event.runOp("STARTGC_H1H3_INIT_PHASE2_OPH2"));
		statePreparingH2_CASC_SETUP.onEvent("H1-H2_FIRST_PASS_COMPLETE", Event.runOp("START_PHASE2_OPH2"));
		statesH2_casc_setup.put("Preparing", statePreparingH2_CASC_SETUP);	

		State statePreparingH2_B = new State("Preparing");

		statePreparingH2_B.setParticipatingSeqs(getSequencesH2());
		
		// The H2*B Start commands always run the two-site operations, with no H1J1 conditional.
		// This state is entered after START_TWO_SITE_OPH2 sets role H2*B.
		statePreparingH2_B.hasCommand("Start H2->H1", UserCommand.commandRuns("START_TWO_SITE_OPH2"));
		statePreparingH2_B.hasCommand("StartGC H2->H1", UserCommand.commandRuns("START_TWO_SITE_GC_OPH2"));
		statePreparingH2_B.hasCommand("StartGC H1->H3", UserCommand.commandRuns(
				run("StartGC H1->H3", "STARTGC_H1H3_OPH2").inCase(CmdConditional.H1H3_EXISTS, CmdConditional.H1H3_ACTIVATED, CmdConditional.H1H2_ACTIVATED),
				run("StartGC H1->H3", "STARTGC_H1H3_INIT_PHASE1_OPH2").inCase(CmdConditional.H1H3_EXISTS, CmdConditional.H1H2_ACTIVATED)));
		statePreparingH2_B.hasCommand("Suspend", UserCommand.commandRuns("STOP_OPH2"));
		statePreparingH2_B.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE"));

		// Same pattern as H1*B, with H2-J1 as the GM leg: the first-pass event runs
		// START_PHASE2_OPH2, and ALL H2-J1Prepared sets role H2 and completes into Prepared.
		statePreparingH2_B.onEvent("ALL H2-J1Prepared", Event.runOp("ALL_H2J1_PREPARED_H2_OP"));
		statePreparingH2_B.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
		statePreparingH2_B.onEvent("ALL H2-J1Unknown", Event.runOp("SUS_SESSION_STATE_OP"));
		statePreparingH2_B.onEvent("ALL H1-H2Unknown", Event.runOp("SUS_SESSION_STATE_OP"));
		statePreparingH2_B.onEvent("ALL H1-H2Suspended", Event.runOp("SUS_SESSION_STATE_OP"));
		statePreparingH2_B.onEvent("H1-H2_FIRST_PASS_COMPLETE", Event.runOp("START_PHASE2_OPH2"));
		statePreparingH2_B.onEvent("ALL H1-H2Target Available", Event.runOp("SUS_SESSION_STATE_H2OP"));
		statePreparingH2_B.addThreadActionforServerStartup(
				new ThreadAction("H1-H2", "com.ibm.csm.server.session.policy.actions.FirstPassCompletePolling"));
		
		statesH2_B.put("Preparing", statePreparingH2_B);
		
		//preparing state in casc setup for h2b
		State statePreparingH2_B_CASC_SETUP = statePreparingH2_B.cloneExceptEvents();
		statePreparingH2_B_CASC_SETUP.onEvent("ALL H1-H3Target Available", Event.runOp("STARTGC_H1H3_INIT_PHASE2_OPH2"));
		statesH2_b_casc_setup.put("Preparing", statePreparingH2_B_CASC_SETUP);	


		// H2*GC Preparing, entered after START_TWO_SITE_GC_OPH2 sets role H2*GC.
		State statePreparingH2_GC = new State("Preparing");

		statePreparingH2_GC.setParticipatingSeqs(getSequencesH2_GC_Only());

		statePreparingH2_GC.hasCommand("Start H2->H1", UserCommand.commandRuns(
				run("Start H2->H1", "START_TWO_SITE_OPH2").inCase(CmdConditional.H1J1_EXISTS),
				run("Start H2->H1", "START_OPH2").inCase(CmdConditional.H1J1_DOES_NOT_EXIST)));
		statePreparingH2_GC.hasCommand("StartGC H2->H1", UserCommand.commandRuns(
				run("StartGC H2->H1", "START_TWO_SITE_GC_OPH2").inCase(CmdConditional.H1J1_EXISTS),
				run("StartGC H2->H1", "START_OPH2").inCase(CmdConditional.H1J1_DOES_NOT_EXIST)));
		statePreparingH2_GC.hasCommand("StartGC H1->H3", UserCommand.commandRuns(
				run("StartGC H1->H3", "STARTGC_H1H3_OPH2").inCase(CmdConditional.H1H3_EXISTS, CmdConditional.H1H3_ACTIVATED, CmdConditional.H1H2_ACTIVATED),
				run("StartGC H1->H3", "STARTGC_H1H3_INIT_PHASE1_OPH2").inCase(CmdConditional.H1H3_EXISTS, CmdConditional.H1H2_ACTIVATED)));
		statePreparingH2_GC.hasCommand("Stop", UserCommand.commandRuns("STOPGC_OPH2"));
		statePreparingH2_GC.hasCommand("Suspend", UserCommand.commandRuns("GO_CONSISTENT_H1H2_OP"));
		statePreparingH2_GC.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE"));

		statePreparingH2_GC.onEvent("ALL H1-H2Suspended", Event.changeStateTo("Suspended"));
		statePreparingH2_GC.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
		statePreparingH2_GC.onEvent("ALL H1-H2Target Available", Event.runOp("MOVE_TO_GC_TGT_AVAIL_EXT_FAILOVER_OP"));
		// Same drain-then-stop path as the H1*GC state: STOP_WHEN_DRAINED_OP, followed by
		// STOPGC_OPH2 on the drain event in Suspending.
		statePreparingH2_GC.hasCommand("Stop When Drained", UserCommand.commandRuns("STOP_WHEN_DRAINED_OP","INIT"));
		
		statesH2_GC.put("Preparing", statePreparingH2_GC);
		
		//preparing state in casc setup for h2gc
		State statePreparingH2_GC_CASC_SETUP = statePreparingH2_GC.cloneExceptEvents();
		statePreparingH2_GC_CASC_SETUP.onEvent("ALL H1-H3Target Available", Event.runOp("STARTGC_H1H3_INIT_PHASE2_OPH2"));
		statePreparingH2_GC_CASC_SETUP.onEvent("ALL H1-H2Suspended", Event.changeStateTo("Suspended"));
		statesH2_gc_casc_setup.put("Preparing", statePreparingH2_GC_CASC_SETUP);
		
		
		/*
		 * Prepared
		 */

		State statePrepared_H1 = new State("Prepared");

		// Prepared means the GM leg H1-J2 is forming consistency groups in this role's flow;
		// commands here act on a running GM.
		statePrepared_H1.setParticipatingSeqs(getSequencesH1());

		// Start H1->H2 from Prepared goes straight to phase 2, starting H1-J2 again without
		// running START_OPH1.
		statePrepared_H1.hasCommand("Start H1->H2", UserCommand.commandRuns("START_PHASE2_OPH1"));
		statePrepared_H1.hasCommand("StartGC H2->H3", UserCommand.commandRuns(
				run("StartGC H2->H3", "STARTGC_H2H3_OPH1").inCase(CmdConditional.H2H3_EXISTS, CmdConditional.H2H3_ACTIVATED, CmdConditional.H1H2_ACTIVATED),
				run("StartGC H2->H3", "STARTGC_H2H3_INIT_PHASE1_OPH1").inCase(CmdConditional.H2H3_EXISTS, CmdConditional.H1H2_ACTIVATED)));
		// FailoverH3 requires H2-H3 to be shadowing. It runs phase 1 of the failover-and-restart:
		// pause H1-J2 and move to Failing Over, where the remaining phases are driven by events.
		statePrepared_H1.hasCommand("FailoverH3", UserCommand.commandRuns(
				run("FailoverH3", "FAILOVER_H2H3_THEN_RESTARTGM_PHASE1_OP","INIT")
				.inCase(CmdConditional.H2H3_EXISTS, CmdConditional.H2H3_ACTIVATED, CmdConditional.H2H3_SHADOWING)));
		statePrepared_H1.hasCommand("Suspend", UserCommand.commandRuns("PAUSE_OP"));
		statePrepared_H1.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE"));

		statePrepared_H1.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
		statePrepared_H1.onEvent("ALL H1-J2Suspended", Event.changeStateTo("Suspended"));
		// H1-J2 reporting Defined or Unknown also moves the session to Suspended, not to Defined.
		statePrepared_H1.onEvent("ALL H1-J2Defined", Event.changeStateTo("Suspended"));
		statePrepared_H1.onEvent("ALL H1-J2Unknown", Event.changeStateTo("Suspended"));
		statePrepared_H1.onEvent("H1-H2_FIRST_PASS_COMPLETE", Event.runOp("START_PHASE2_OPH1"));
		
		statesH1.put("Prepared", statePrepared_H1);
		
		//prepared state in casc setup for h1
		State statePrepared_H1_CASC_SETUP = statePrepared_H1.cloneExceptEvents();
		// The Prepared CASC copy adds phase 2 of the H2-H3 start and re-adds the first-pass
		// handler, but none of the H1-J2 state changes.
		statePrepared_H1_CASC_SETUP.onEvent("ALL H2-H3Target Available", Event.runOp("STARTGC_H2H3_INIT_PHASE2_OPH1"));
		statePrepared_H1_CASC_SETUP.onEvent("H1-H2_FIRST_PASS_COMPLETE", Event.runOp("START_PHASE2_OPH1"));
		statesH1_casc_setup.put("Prepared", statePrepared_H1_CASC_SETUP);

		State statePrepared_H1_B = new State("Prepared");

		statePrepared_H1_B.setParticipatingSeqs(getSequencesH1());

		// Only Terminate and the first-pass event are registered on the H1*B Prepared state.
		statePrepared_H1_B.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE"));

		statePrepared_H1_B.onEvent("H1-H2_FIRST_PASS_COMPLETE", Event.runOp("START_PHASE2_OPH1"));	
		
		statesH1_B.put("Prepared", statePrepared_H1_B);

		State statePrepared_H2 = new State("Prepared");

		statePrepared_H2.setParticipatingSeqs(getSequencesH2());

		// Start H2->H1 from Prepared goes straight to phase 2 on H2-J1.
		statePrepared_H2.hasCommand("Start H2->H1", UserCommand.commandRuns("START_PHASE2_OPH2"));
		statePrepared_H2.hasCommand("StartGC H1->H3", UserCommand.commandRuns(
				run("StartGC H1->H3", "STARTGC_H1H3_OPH2").inCase(CmdConditional.H1H3_EXISTS, CmdConditional.H1H3_ACTIVATED, CmdConditional.H1H2_ACTIVATED),
				run("StartGC H1->H3", "STARTGC_H1H3_INIT_PHASE1_OPH2").inCase(CmdConditional.H1H3_EXISTS, CmdConditional.H1H2_ACTIVATED)));
		// The H2-side mirror of FailoverH3: it pauses H2-J1 and then drives H1-H3 through the
		// Failing Over state.
		statePrepared_H2.hasCommand("FailoverH3", UserCommand.commandRuns(
				run("FailoverH3", "FAILOVER_H1H3_THEN_RESTARTGM_PHASE1_OP","INIT")
				.inCase(CmdConditional.H1H3_EXISTS, CmdConditional.H1H3_ACTIVATED, CmdConditional.H1H3_SHADOWING)));
		statePrepared_H2.hasCommand("Suspend", UserCommand.commandRuns("PAUSE_H2_OP"));
		statePrepared_H2.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE"));

		statePrepared_H2.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
		statePrepared_H2.onEvent("ALL H2-J1Suspended", Event.changeStateTo("Suspended"));
		statePrepared_H2.onEvent("ALL H2-J1Defined", Event.changeStateTo("Suspended"));
		statePrepared_H2.onEvent("ALL H2-J1Unknown", Event.changeStateTo("Suspended"));
		statePrepared_H2.onEvent("H1-H2_FIRST_PASS_COMPLETE", Event.runOp("START_PHASE2_OPH2"));
		
		statesH2.put("Prepared", statePrepared_H2);
		
		//prepared state in casc setup for h2
		State statePrepared_H2_CASC_SETUP = statePrepared_H2.cloneExceptEvents();
		statePrepared_H2_CASC_SETUP.onEvent("ALL H1-H3Target Available", Event.runOp("STARTGC_H1H3_INIT_PHASE2_OPH2"));
		statePrepared_H2_CASC_SETUP.onEvent("H1-H2_FIRST_PASS_COMPLETE", Event.runOp("START_PHASE2_OPH2"));
		statesH2_casc_setup.put("Prepared", statePrepared_H2_CASC_SETUP);

		State statePrepared_H2_B = new State("Prepared");

		statePrepared_H2_B.setParticipatingSeqs(getSequencesH2());

		statePrepared_H2_B.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE"));

		statePrepared_H2_B.onEvent("H1-H2_FIRST_PASS_COMPLETE", Event.runOp("START_PHASE2_OPH2"));	
		
		statesH2_B.put("Prepared", statePrepared_H2_B);


		// Entered through the success transition of FAILOVER_H2H3_THEN_RESTARTGM_PHASE1_OP after
		// H1-J2 has been paused.
		State stateFailingOver_H2H3H1 = new State("Failing Over");

		stateFailingOver_H2H3H1.setParticipatingSeqs(getSequencesH1());

		stateFailingOver_H2H3H1.hasCommand("Stop", UserCommand.commandRuns("STOPGC_OPH1"));
		stateFailingOver_H2H3H1.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE"));

		stateFailingOver_H2H3H1.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
		// Phase 2 only starts a drain poll on H2-H3 and adds no transition. The H2-H3 drain event
		// then runs phase 3, whose complete transition leads to Suspended.
		stateFailingOver_H2H3H1.onEvent("ALL H1-H2Suspended", Event.runOp("FAILOVER_H2H3_THEN_RESTARTGM_PHASE2_OP"));
		stateFailingOver_H2H3H1.onEvent("H2-H3_OOS_DRAIN_COMPLETE", Event.runOp("FAILOVER_H2H3_THEN_RESTARTGM_PHASE3_OP", "INIT"));
		
		statesH1.put("Failing Over", stateFailingOver_H2H3H1);

		State stateFailingOver_H1H3H2 = new State("Failing Over");

		stateFailingOver_H1H3H2.setParticipatingSeqs(getSequencesH2());

		stateFailingOver_H1H3H2.hasCommand("Stop", UserCommand.commandRuns("STOPGC_OPH2"));
		stateFailingOver_H1H3H2.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE"));

		stateFailingOver_H1H3H2.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
		stateFailingOver_H1H3H2.onEvent("ALL H1-H2Suspended", Event.runOp("FAILOVER_H1H3_THEN_RESTARTGM_PHASE2_OP"));
		stateFailingOver_H1H3H2.onEvent("H1-H3_OOS_DRAIN_COMPLETE", Event.runOp("FAILOVER_H1H3_THEN_RESTARTGM_PHASE3_OP", "INIT"));
		
		statesH2.put("Failing Over", stateFailingOver_H1H3H2);

		// The Suspending states are not added with put. addToModes receives two role tables
		// instead, the plain one and its CASC_SETUP counterpart.
		State stateSuspending_H1  = new State("Suspending").addToModes(statesH1, statesH1_casc_setup);
		stateSuspending_H1.setDescription("Waiting for the hardware to complete the pause/terminate of the master.");
		// Marked as transitioning, as are the other Suspending states and both Recovering states.
		stateSuspending_H1.setTransitioningState(true);

		stateSuspending_H1.setParticipatingSeqs(getSequencesH1());

		// Stop passes new int[]{2} after the operation name. The H1*B and H2 Suspending states
		// pass INIT along with the same array.
		stateSuspending_H1.hasCommand("Stop", UserCommand.commandRuns("STOP_OPH1", new int[]{2}));
		stateSuspending_H1.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE"));

		stateSuspending_H1.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
		stateSuspending_H1.onEvent("ALL H1-J2Suspended", Event.changeStateTo("Suspended"));
		stateSuspending_H1.onEvent("ALL H1-J2Defined", Event.changeStateTo("Suspended"));

		//suspending_gc_h1
		State stateSuspendingGC_H1 = new State("Suspending").addToModes(statesH1_GC, statesH1_gc_casc_setup);
		// The GC Suspending state waits for H1-H2 to become consistent after GO_CONSISTENT_H1H2_OP
		// or STOP_WHEN_DRAINED_OP.
		stateSuspendingGC_H1.setDescription("Waiting for the H1H2 pairs to reach consistent state.");
		stateSuspendingGC_H1.setTransitioningState(true);

		stateSuspendingGC_H1.setParticipatingSeqs(getSequencesH1_GC_Only());

		stateSuspendingGC_H1.hasCommand("Stop", UserCommand.commandRuns("STOPGC_OPH1"));
		stateSuspendingGC_H1.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE"));

		stateSuspendingGC_H1.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
		stateSuspendingGC_H1.onEvent("ALL H1-H2Suspended", Event.changeStateTo("Suspended"));
		// ALL H1-H2Prepared runs SUSPEND_GC_H1_OP, which freezes and thaws H1-H2, checks
		// consistency and completes into Suspended.
		stateSuspendingGC_H1.onEvent("ALL H1-H2Prepared", Event.runOp("SUSPEND_GC_H1_OP"));
		// The drain event from STOP_WHEN_DRAINED_OP's polling thread stops H1-H2 through
		// STOPGC_OPH1, entering at INIT.
		stateSuspendingGC_H1.onEvent("H1-H2_OOS_DRAIN_COMPLETE", Event.runOp("STOPGC_OPH1", "INIT"));
		
		//suspending_b_h1
		State stateSuspending_H1_B = new State("Suspending").addToModes(statesH1_B, statesH1_b_casc_setup);
		stateSuspending_H1_B.setTransitioningState(true);

		stateSuspending_H1_B.setParticipatingSeqs(getSequencesH1());

		stateSuspending_H1_B.hasCommand("Stop", UserCommand.commandRuns("STOP_OPH1", "INIT", new int[]{2}));
		stateSuspending_H1_B.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE"));

		stateSuspending_H1_B.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
		stateSuspending_H1_B.onEvent("ALL H1-J2Suspended", Event.changeStateTo("Suspended"));
		// ALL H1-J2Defined leads to Defined here, whereas the H1 Suspending state sends the same
		// event to Suspended.
		stateSuspending_H1_B.onEvent("ALL H1-J2Defined", Event.changeStateTo("Defined"));
		
		//suspending_h2
		State stateSuspendingH2 = new State("Suspending").addToModes(statesH2, statesH2_casc_setup);
		// H2 Suspending, entered from PAUSE_OP, PAUSE_H2_OP, GO CONSISTENT or STOP_WHEN_DRAINED_OP
		// on the H2 side.
		stateSuspendingH2.setTransitioningState(true);

		stateSuspendingH2.setParticipatingSeqs(getSequencesH2());

		stateSuspendingH2.hasCommand("Stop", UserCommand.commandRuns("STOP_OPH2", "INIT", new int[]{2}));
		stateSuspendingH2.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE"));
		stateSuspendingH2.hasCommand("Suspend", UserCommand.commandRuns("GO CONSISTENT"));

		// Enters FREEZE_RELEASE_IO_OP at its FREEZE step, which is its first step.
		stateSuspendingH2.onEvent("ALL H1-H2Prepared", Event.runOp("FREEZE_RELEASE_IO_OP","FREEZE"));
		stateSuspendingH2.onEvent("ALL H1-H2Suspended", Event.changeStateTo("Suspended"));
		// Leads to Suspended through H2-J1 only when H2-J1 GC-only mode is disabled.
		stateSuspendingH2.onEvent("ALL H2-J1Suspended", Event.changeStateTo("Suspended").inCase(CmdConditional.H2J1_GCONLYMODE_IS_DISABLED));
		stateSuspendingH2.onEvent("H1-H2_OOS_DRAIN_COMPLETE", Event.runOp("STOPGC_OPH2", "INIT"));
		// H1-H2 reaching Target Available runs ALL_H1H2_TARGET_AVAILABLE_H2OP, which sets role
		// H2*B and completes into Target Available.
		stateSuspendingH2.onEvent("ALL H1-H2Target Available", Event.runOp("ALL_H1H2_TARGET_AVAILABLE_H2OP"));
		
		//suspending_b_h2
		State stateSuspendingH2_B = new State("Suspending").addToModes(statesH2_B, statesH2_b_casc_setup);

		stateSuspendingH2_B.setTransitioningState(true);

		stateSuspendingH2_B.setParticipatingSeqs(getSequencesH2());

		stateSuspendingH2_B.hasCommand("Stop", UserCommand.commandRuns("STOP_OPH2", new int[]{2}));
		stateSuspendingH2_B.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE"));

		// The only event on this state: ALL H1-H2Suspended runs PROD_CHANGE_H2_OP, which sets role
		// H2 and adds no state transition.
		stateSuspendingH2_B.onEvent("ALL H1-H2Suspended", Event.runOp("PROD_CHANGE_H2_OP"));
		
		//suspending_gc_h2
		State stateSuspendingGC_H2 = new State("Suspending").addToModes(statesH2_GC, statesH2_gc_casc_setup);
		stateSuspendingGC_H2.setDescription("Waiting for the H1H2 pairs to reach consistent state.");
		stateSuspendingGC_H2.setTransitioningState(true);

		stateSuspendingGC_H2.setParticipatingSeqs(getSequencesH2_GC_Only());

		stateSuspendingGC_H2.hasCommand("Stop", UserCommand.commandRuns("STOPGC_OPH2"));
		stateSuspendingGC_H2.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE"));

		stateSuspendingGC_H2.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
		stateSuspendingGC_H2.onEvent("ALL H1-H2Suspended", Event.changeStateTo("Suspended"));
		// Same freeze, thaw and check path as the H1*GC Suspending state, through
		// SUSPEND_GC_H2_OP.
		stateSuspendingGC_H2.onEvent("ALL H1-H2Prepared", Event.runOp("SUSPEND_GC_H2_OP"));
		stateSuspendingGC_H2.onEvent("H1-H2_OOS_DRAIN_COMPLETE", Event.runOp("STOPGC_OPH2", "INIT"));

		
		//state_suspended_h1
		State stateSuspended_H1 = new State("Suspended");

		// H1 Suspended offers restart, cascaded operations, recovery and journal release.
		stateSuspended_H1.setParticipatingSeqs(getSequencesH1());

		stateSuspended_H1.hasCommand("Start H1->H2", UserCommand.commandRuns("START_OPH1"));
		stateSuspended_H1.hasCommand("StartGC H1->H2", UserCommand.commandRuns("STARTGC_OPH1"));
		stateSuspended_H1.hasCommand("StartGC H2->H3", UserCommand.commandRuns(
				run("StartGC H2->H3", "STARTGC_H2H3_OPH1").inCase(CmdConditional.H2H3_EXISTS, CmdConditional.H2H3_ACTIVATED, CmdConditional.H1H2_ACTIVATED),
				run("StartGC H2->H3", "STARTGC_H2H3_INIT_PHASE1_OPH1").inCase(CmdConditional.H2H3_EXISTS, CmdConditional.H2H3_NOT_ACTIVATED, CmdConditional.H1H2_ACTIVATED)));
		// SuspendH2H3 requires H2-H3 shadowing while H1-H2 is not shadowing. It runs
		// SUSPEND_H2H3_PHASE1_OP, which polls H2-H3 for drain and completes into Draining.
		stateSuspended_H1.hasCommand("SuspendH2H3", UserCommand.commandRuns(
				run("SuspendH2H3", "SUSPEND_H2H3_PHASE1_OP")
				.inCase(CmdConditional.H2H3_EXISTS, CmdConditional.H2H3_SHADOWING, CmdConditional.H1H2_NOT_SHADOWING)));
		// FailoverH3 here requires the leg to be activated but not shadowing. It runs the single
		// failover operation, which adds no state transition.
		stateSuspended_H1.hasCommand("FailoverH3", UserCommand.commandRuns(
				run("FailoverH3", "FAILOVER_H2H3_OP","INIT")
				.inCase(CmdConditional.H2H3_EXISTS, CmdConditional.H2H3_ACTIVATED, CmdConditional.H2H3_NOT_SHADOWING)));
		stateSuspended_H1.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE"));
		// RECOVER recovers H1-J2, gives H1-J2 and H1-H2 direction value 1, sets role H2 and
		// completes into Recovering, the Recovering state stored under H2.
		stateSuspended_H1.hasCommand("Recover", UserCommand.commandRuns("RECOVER"));
		stateSuspended_H1.hasCommand("Free Journal Space", UserCommand.commandRuns("FREE_JOURNAL_OP"));
		// Resumes GM on H1-J2 from its INIT step; the operation itself adds no state transition.
		stateSuspended_H1.hasCommand("ResumeGM", UserCommand.commandRuns("RESUMEGM_H1_OP","INIT"));

		stateSuspended_H1.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
		// Pairs that are copying but not recoverable move the state back to Preparing.
		stateSuspended_H1.onEvent("ALL H1-J2 COPYING BUT NOT RECOVERABLE", Event.changeStateTo("Preparing"));
		stateSuspended_H1.onEvent("ALL H1-J2Prepared", Event.changeStateTo("Prepared"));
		
		statesH1.put("Suspended", stateSuspended_H1);
		
		//suspended state in casc setup for h1
		State stateSuspended_H1_CASC_SETUP = stateSuspended_H1.cloneExceptEvents();
		// The Suspended CASC copy reacts only to H2-H3 reaching Target Available, by running phase
		// 2 of the cascaded start.
		stateSuspended_H1_CASC_SETUP.onEvent("ALL H2-H3Target Available", Event.runOp("STARTGC_H2H3_INIT_PHASE2_OPH1"));
		statesH1_casc_setup.put("Suspended", stateSuspended_H1_CASC_SETUP);

		//suspended_gc_h1
		State stateSuspended_H1GC = new State("Suspended");

		// H1*GC Suspended, reached from the GC Suspending state or from STOPGC_OPH1 and
		// MOVE_BACK_TO_GC_SUS_H1_OP.
		stateSuspended_H1GC.setParticipatingSeqs(getSequencesH1_GC_Only());

		stateSuspended_H1GC.hasCommand("Start H1->H2", UserCommand.commandRuns("START_OPH1"));
		stateSuspended_H1GC.hasCommand("StartGC H1->H2", UserCommand.commandRuns("STARTGC_OPH1"));
		stateSuspended_H1GC.hasCommand("StartGC H2->H3", UserCommand.commandRuns(
					run("StartGC H2->H3", "STARTGC_H2H3_OPH1").inCase(CmdConditional.H2H3_EXISTS, CmdConditional.H2H3_ACTIVATED, CmdConditional.H1H2_ACTIVATED),
					run("StartGC H2->H3", "STARTGC_H2H3_INIT_PHASE1_OPH1").inCase(CmdConditional.H2H3_EXISTS, CmdConditional.H2H3_NOT_ACTIVATED, CmdConditional.H1H2_ACTIVATED)));
		stateSuspended_H1GC.hasCommand("SuspendH2H3", UserCommand.commandRuns(
				run("SuspendH2H3", "SUSPEND_H2H3_PHASE1_OP")
				.inCase(CmdConditional.H2H3_EXISTS, CmdConditional.H2H3_SHADOWING, CmdConditional.H1H2_NOT_SHADOWING)));
		stateSuspended_H1GC.hasCommand("FailoverH3", UserCommand.commandRuns(
				run("FailoverH3", "FAILOVER_H2H3_OP","INIT")
				.inCase(CmdConditional.H2H3_EXISTS, CmdConditional.H2H3_ACTIVATED, CmdConditional.H2H3_NOT_SHADOWING)));
		stateSuspended_H1GC.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE"));
		// GC-only recovery: RECOVER_GC_OP fails H1-H2 over and moves to Target Available with role
		// H2*GC, with no H1-J2 recover.
		stateSuspended_H1GC.hasCommand("Recover", UserCommand.commandRuns("RECOVER_GC_OP"));
		stateSuspended_H1GC.hasCommand("Free Journal Space", UserCommand.commandRuns("FREE_JOURNAL_OP"));

		stateSuspended_H1GC.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
		stateSuspended_H1GC.onEvent("ALL H1-H2Preparing", Event.changeStateTo("Preparing"));
		statesH1_GC.put("Suspended", stateSuspended_H1GC);
		
		//suspended state in casc setup for h1gc
		State stateSuspended_H1GC_CASC_SETUP = stateSuspended_H1GC.cloneExceptEvents();
		stateSuspended_H1GC_CASC_SETUP.onEvent("ALL H2-H3Target Available", Event.runOp("STARTGC_H2H3_INIT_PHASE2_OPH1"));
		statesH1_gc_casc_setup.put("Suspended", stateSuspended_H1GC_CASC_SETUP);
		
		//suspended state for h2
		State stateSuspendedH2 = new State("Suspended");

		// H2 Suspended, reached from the H2 Suspending states, MOVE_BACK_TO_SUS_H2_OP and the
		// second phase of the H1-H3 suspend.
		stateSuspendedH2.setParticipatingSeqs(getSequencesH2());

		stateSuspendedH2.hasCommand("Start H2->H1", UserCommand.commandRuns(
				run("Start H2->H1", "START_TWO_SITE_OPH2").inCase(CmdConditional.H1J1_EXISTS),
				run("Start H2->H1", "START_OPH2").inCase(CmdConditional.H1J1_DOES_NOT_EXIST)));
		stateSuspendedH2.hasCommand("StartGC H2->H1", UserCommand.commandRuns(
				run("StartGC H2->H1", "START_TWO_SITE_GC_OPH2").inCase(CmdConditional.H1J1_EXISTS),
				run("StartGC H2->H1", "START_OPH2").inCase(CmdConditional.H1J1_DOES_NOT_EXIST)));
		stateSuspendedH2.hasCommand("StartGC H1->H3", UserCommand.commandRuns(
				run("StartGC H1->H3", "STARTGC_H1H3_OPH2").inCase(CmdConditional.H1H3_EXISTS, CmdConditional.H1H3_ACTIVATED, CmdConditional.H1H2_ACTIVATED),
				run("StartGC H1->H3", "STARTGC_H1H3_INIT_PHASE1_OPH2").inCase(CmdConditional.H1H3_EXISTS, CmdConditional.H1H3_NOT_ACTIVATED, CmdConditional.H1H2_ACTIVATED)));
		stateSuspendedH2.hasCommand("SuspendH1H3", UserCommand.commandRuns(
				run("SuspendH1H3", "SUSPEND_H1H3_PHASE1_OP")
				.inCase(CmdConditional.H1H3_EXISTS, CmdConditional.H1H3_SHADOWING, CmdConditional.H1H2_NOT_SHADOWING)));
		stateSuspendedH2.hasCommand("FailoverH3", UserCommand.commandRuns(
				run("FailoverH3", "FAILOVER_H1H3_OP","INIT")
				.inCase(CmdConditional.H1H3_EXISTS, CmdConditional.H1H3_ACTIVATED, CmdConditional.H1H3_NOT_SHADOWING)));
		stateSuspendedH2.hasCommand("Free Journal Space", UserCommand.commandRuns(
				run("Free Journal Space", "FREE_JOURNAL_OPH1","INIT").inCase(CmdConditional.H1J1_EXISTS)));
		// ResumeGM on the H2 side is tied to H1J1_EXISTS and runs RESUMEGM_H2_OP on H2-J1.
		stateSuspendedH2.hasCommand("ResumeGM", UserCommand.commandRuns(
				run("ResumeGM", "RESUMEGM_H2_OP","INIT").inCase(CmdConditional.H1J1_EXISTS)));
		stateSuspendedH2.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE"));
		// Three alternatives: RECOVER H2 is tied to H1J1_DOES_NOT_EXIST and, separately, to H2-J1
		// GC-only mode disabled. RECOVER_GC_OP_H2 is tied to H1J1_EXISTS together with that mode
		// enabled.
		stateSuspendedH2.hasCommand("Recover", UserCommand.commandRuns(
				run("Recover","RECOVER H2").inCase(CmdConditional.H1J1_DOES_NOT_EXIST),
				run("Recover","RECOVER H2").inCase(CmdConditional.H2J1_GCONLYMODE_IS_DISABLED),
				run("Recover","RECOVER_GC_OP_H2").inCase(CmdConditional.H1J1_EXISTS, CmdConditional.H2J1_GCONLYMODE_IS_ENABLED)));

		stateSuspendedH2.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
		// H1-H2 reaching Target Available while Suspended runs ALL_H1H2_TARGET_AVAILABLE_H2OP,
		// which sets role H2*B.
		stateSuspendedH2.onEvent("ALL H1-H2Target Available", Event.runOp("ALL_H1H2_TARGET_AVAILABLE_H2OP"));
		stateSuspendedH2.onEvent("ALL H2-J1 COPYING BUT NOT RECOVERABLE", Event.changeStateTo("Preparing"));
		stateSuspendedH2.onEvent("ALL H2-J1Prepared", Event.changeStateTo("Prepared"));
		// Back to Preparing on H1-H2 Preparing, but only when H2-J1 GC-only mode is enabled.
		stateSuspendedH2.onEvent("ALL H1-H2Preparing", Event.changeStateTo("Preparing").inCase(CmdConditional.H2J1_GCONLYMODE_IS_ENABLED));		
		
		statesH2.put("Suspended", stateSuspendedH2);
		
		//suspended state in casc setup for h2
		State stateSuspendedH2_CASC_SETUP = stateSuspendedH2.cloneExceptEvents();
		// The H2 Suspended CASC copy reacts to H1-H3 reaching Target Available by running phase 2
		// of the H1-H3 cascaded start.
		stateSuspendedH2_CASC_SETUP.onEvent("ALL H1-H3Target Available", Event.runOp("STARTGC_H1H3_INIT_PHASE2_OPH2"));
		statesH2_casc_setup.put("Suspended", stateSuspendedH2_CASC_SETUP);

		//suspended_gc_h2
		State stateSuspendedH2GC = new State("Suspended");

		// H2*GC Suspended; every Start path from here leads toward the two-site operations or
		// START_OPH2.
		stateSuspendedH2GC.setParticipatingSeqs(getSequencesH2_GC_Only());

		stateSuspendedH2GC.hasCommand("Start H2->H1", UserCommand.commandRuns(
				run("Start H2->H1", "START_TWO_SITE_OPH2").inCase(CmdConditional.H1J1_EXISTS),
				run("Start H2->H1", "START_OPH2").inCase(CmdConditional.H1J1_DOES_NOT_EXIST)));
		// StartGC H2->H1 here always runs the two-site GC start, with no H1J1 conditional.
		stateSuspendedH2GC.hasCommand("StartGC H2->H1", UserCommand.commandRuns("START_TWO_SITE_GC_OPH2"));
		stateSuspendedH2GC.hasCommand("StartGC H1->H3", UserCommand.commandRuns(
					run("StartGC H1->H3", "STARTGC_H1H3_OPH2").inCase(CmdConditional.H1H3_EXISTS, CmdConditional.H1H3_ACTIVATED, CmdConditional.H1H2_ACTIVATED),
					run("StartGC H1->H3", "STARTGC_H1H3_INIT_PHASE1_OPH2").inCase(CmdConditional.H1H3_EXISTS, CmdConditional.H1H3_NOT_ACTIVATED, CmdConditional.H1H2_ACTIVATED)));
		stateSuspendedH2GC.hasCommand("SuspendH1H3", UserCommand.commandRuns(
				run("SuspendH1H3", "SUSPEND_H1H3_PHASE1_OP")
				.inCase(CmdConditional.H1H3_EXISTS, CmdConditional.H1H3_SHADOWING, CmdConditional.H1H2_NOT_SHADOWING)));
		stateSuspendedH2GC.hasCommand("FailoverH3", UserCommand.commandRuns(
				run("FailoverH3", "FAILOVER_H1H3_OP","INIT")
				.inCase(CmdConditional.H1H3_EXISTS, CmdConditional.H1H3_ACTIVATED, CmdConditional.H1H3_NOT_SHADOWING)));
		stateSuspendedH2GC.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE"));
		// Recover here is tied to H1J1_EXISTS only.
		stateSuspendedH2GC.hasCommand("Recover", UserCommand.commandRuns(run("Recover", "RECOVER_GC_OP_H2").inCase(CmdConditional.H1J1_EXISTS)));
		stateSuspendedH2GC.hasCommand("Free Journal Space", UserCommand.commandRuns("FREE_JOURNAL_OP"));

		stateSuspendedH2GC.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
		stateSuspendedH2GC.onEvent("ALL H1-H2Preparing", Event.changeStateTo("Preparing"));
		statesH2_GC.put("Suspended", stateSuspendedH2GC);
		
		//suspended state in casc setup for h2gc
		State stateSuspendedH2GC_CASC_SETUP = stateSuspendedH2GC.cloneExceptEvents();
		stateSuspendedH2GC_CASC_SETUP.onEvent("ALL H1-H3Target Available", Event.runOp("STARTGC_H1H3_INIT_PHASE2_OPH2"));
		statesH2_gc_casc_setup.put("Suspended", stateSuspendedH2GC_CASC_SETUP);
		
		

		// Recovering state stored under H1. RECOVER H2 sets role H1 before completing into
		// Recovering.
		State stateRecovering_H1 = new State("Recovering");

		stateRecovering_H1.setTransitioningState(true);

		// Uses the H2-side participating list (H1-H2 only), although the state is stored in the H1
		// table.
		stateRecovering_H1.setParticipatingSeqs(getSequencesH2());

		stateRecovering_H1.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE"));

		stateRecovering_H1.onEvent("ALL H1-H2Target Available", Event.changeStateTo("Target Available"));
		stateRecovering_H1.onEvent("ALL H1-J2 TGT AVAIL OR DEFINED", Event.changeStateTo("Target Available"));
		// If H1-H3 finishes draining during recovery, SUSPEND_H1H3_ON_RECOVER_OP freezes it,
		// checks consistency and fails it over.
		stateRecovering_H1.onEvent("H1-H3_OOS_DRAIN_COMPLETE", Event.runOp("SUSPEND_H1H3_ON_RECOVER_OP", "INIT"));
		stateRecovering_H1.onEvent("ALL H1-H2Suspended", Event.runOp("MOVE_BACK_TO_SUS_H2_OP"));
		stateRecovering_H1.onEvent("ALL H1-H2Target Available", 
				Event.changeStateTo("Target Available").inCase(CmdConditional.H2J1_GCONLYMODE_IS_ENABLED));
		// ALL H2-J1Target Available runs FLASH_SITE1_AFTER_RECOVER, which flashes or terminates
		// H1-J1 depending on the re-flash option, then sets role H1 and completes into Target
		// Available.
		stateRecovering_H1.onEvent("ALL H2-J1Target Available", Event.runOp("FLASH_SITE1_AFTER_RECOVER"));
		
		statesH1.put("Recovering", stateRecovering_H1);

		// Recovering state stored under H2, entered after RECOVER sets role H2.
		State stateRecovering_H2 = new State("Recovering");

		stateRecovering_H2.setTransitioningState(true);

		stateRecovering_H2.setParticipatingSeqs(getSequencesH1());

		stateRecovering_H2.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE"));

		// ALL H1-H2Suspended runs MOVE_BACK_TO_SUS_H1_OP, which restores role H1, gives H1-H2 and
		// H1-J2 direction value 2 and completes into Suspended.
		stateRecovering_H2.onEvent("ALL H1-H2Suspended", Event.runOp("MOVE_BACK_TO_SUS_H1_OP"));
		stateRecovering_H2.onEvent("ALL H1-H2Target Available",
				Event.changeStateTo("Target Available").inCase(CmdConditional.H1J2_GCONLYMODE_IS_ENABLED));
		// ALL H1-J2Target Available runs FLASH_AFTER_RECOVER, which completes into Target
		// Available with role H2.
		stateRecovering_H2.onEvent("ALL H1-J2Target Available", Event.runOp("FLASH_AFTER_RECOVER"));
		// An H2-H3 drain during recovery runs the freeze, check and failover of that leg, entering
		// at INIT.
		stateRecovering_H2.onEvent("H2-H3_OOS_DRAIN_COMPLETE", Event.runOp("SUSPEND_H2H3_ON_RECOVER_OP", "INIT"));
		
		statesH2.put("Recovering", stateRecovering_H2);

		// Draining is entered from the complete transition of SUSPEND_H2H3_PHASE1_OP. The drain
		// event then runs phase 2, which freezes H2-H3, checks consistency against H1-H2, sets
		// role H1 and completes into Suspended.
		State stateDraining_H1 = new State("Draining");

		stateDraining_H1.setParticipatingSeqs(getSequencesH1());

		stateDraining_H1.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE"));

		stateDraining_H1.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
		stateDraining_H1.onEvent("H2-H3_OOS_DRAIN_COMPLETE", Event.runOp("SUSPEND_H2H3_PHASE2_OP", "INIT"));
		
		statesH1.put("Draining", stateDraining_H1);

		State stateDraining_H1GC = new State("Draining");

		// The H1*GC Draining state uses getSequencesH1, not the GC-only list.
		stateDraining_H1GC.setParticipatingSeqs(getSequencesH1());

		stateDraining_H1GC.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE"));

		stateDraining_H1GC.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
		stateDraining_H1GC.onEvent("H2-H3_OOS_DRAIN_COMPLETE", Event.runOp("SUSPEND_H2H3_PHASE2_OP", "INIT"));
		
		statesH1_GC.put("Draining", stateDraining_H1GC);

		State stateDraining_H2 = new State("Draining");

		stateDraining_H2.setParticipatingSeqs(getSequencesH2());

		stateDraining_H2.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE"));

		stateDraining_H2.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
		// On the H2 side, phase 2 for H1-H3 sets role H2 before completing into Suspended.
		stateDraining_H2.onEvent("H1-H3_OOS_DRAIN_COMPLETE", Event.runOp("SUSPEND_H1H3_PHASE2_OP", "INIT"));
		
		statesH2.put("Draining", stateDraining_H2);

		State stateDraining_H2GC = new State("Draining");

		stateDraining_H2GC.setParticipatingSeqs(getSequencesH2());

		stateDraining_H2GC.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE"));

		stateDraining_H2GC.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
		stateDraining_H2GC.onEvent("H1-H3_OOS_DRAIN_COMPLETE", Event.runOp("SUSPEND_H1H3_PHASE2_OP", "INIT"));
		
		statesH2_GC.put("Draining", stateDraining_H2GC);

		State statetgtAvailH1 = new State("Target Available");

		// Target Available stored under H1, reached through the recover flows that end with role
		// H1, such as FLASH_SITE1_AFTER_RECOVER.
		statetgtAvailH1.setParticipatingSeqs(getSequencesH2());
		
		// ENABLE_TO_SITE_2_OP sets role H1*B and start role H1 and adds no transition. The H1*B
		// table holds its own Target Available state.
		statetgtAvailH1.hasCommand("Enable Copy to Site 2", UserCommand.commandRuns("ENABLE_TO_SITE_2_OP")
				.inCategory(5002));
		statetgtAvailH1.hasCommand("Start H2->H1", UserCommand.commandRuns(
				run("Start H2->H1", "START_TWO_SITE_OPH2").inCase(CmdConditional.H1J1_EXISTS),
				run("Start H2->H1", "START_OPH2").inCase(CmdConditional.H1J1_DOES_NOT_EXIST)));
		statetgtAvailH1.hasCommand("StartGC H2->H1", UserCommand.commandRuns(
				run("StartGC H2->H1", "START_TWO_SITE_GC_OPH2").inCase(CmdConditional.H1J1_EXISTS),
				run("StartGC H2->H1", "START_OPH2").inCase(CmdConditional.H1J1_DOES_NOT_EXIST)));
		statetgtAvailH1.hasCommand("Free Journal Space", UserCommand.commandRuns(
				run("Free Journal Space", "FREE_JOURNAL_OPH1","INIT").inCase(CmdConditional.H1J1_EXISTS)));
		statetgtAvailH1.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE"));

		statetgtAvailH1.onEvent("ALL H1-H2Suspended", Event.runOp("MOVE_BACK_TO_SUS_H2_OP"));
		// ALL H1-H2Preparing runs START_OPH2.
		statetgtAvailH1.onEvent("ALL H1-H2Preparing", Event.runOp("START_OPH2"));
		statetgtAvailH1.onEvent("H1-H3_OOS_DRAIN_COMPLETE", Event.runOp("SUSPEND_H1H3_ON_RECOVER_OP", "INIT"));
		
		statesH1.put("Target Available", statetgtAvailH1);

		
		State statetgtAvailH1_B = new State("Target Available");
		// Description text shown for this state; the value is only used as a description.
		statetgtAvailH1_B.setDescription("Target Available at Site 1 After confirm production at Site 1 command");

		statetgtAvailH1_B.setParticipatingSeqs(getSequencesH2());

		// From the H1*B Target Available state, both H1->H2 starts and Re-enable Copy to Site 1
		// are offered.
		statetgtAvailH1_B.hasCommand("Start H1->H2", UserCommand.commandRuns("START_OPH1"));
		statetgtAvailH1_B.hasCommand("StartGC H1->H2", UserCommand.commandRuns("STARTGC_OPH1"));
		// REENABLE_TO_SITE_1_OP sets role H1 and start role H1 and adds no transition.
		statetgtAvailH1_B.hasCommand("Re-enable Copy to Site 1", UserCommand.commandRuns("REENABLE_TO_SITE_1_OP")
				.inCategory(5002));
		statetgtAvailH1_B.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE"));
		statetgtAvailH1_B.hasCommand("Free Journal Space", UserCommand.commandRuns(
				run("Free Journal Space", "FREE_JOURNAL_OPH1","INIT").inCase(CmdConditional.H1J1_EXISTS)));

		statetgtAvailH1_B.onEvent("ALL H1-H2Suspended", Event.runOp("MOVE_BACK_TO_SUS_H2_OP"));
		statetgtAvailH1_B.onEvent("ALL H1-H2Preparing", Event.runOp("START_OPH2"));
		
		statesH1_B.put("Target Available", statetgtAvailH1_B);

		State statetgtAvailH2 = new State("Target Available");
		// Target Available stored under H2, reached from FLASH_AFTER_RECOVER and
		// ALL_H1H2_TARGET_AVAILABLE_OP paths that set role H2.
		statetgtAvailH2.setParticipatingSeqs(getSequencesH1());

		statetgtAvailH2.hasCommand("Start H1->H2", UserCommand.commandRuns("START_OPH1"));
		statetgtAvailH2.hasCommand("StartGC H1->H2", UserCommand.commandRuns("STARTGC_OPH1"));
		// ENABLE_TO_SITE_1_OP sets role H2*B and start role H2.
		statetgtAvailH2.hasCommand("Enable Copy to Site 1", UserCommand.commandRuns("ENABLE_TO_SITE_1_OP")
				.inCategory(5002));
		statetgtAvailH2.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE"));
		statetgtAvailH2.hasCommand("Free Journal Space", UserCommand.commandRuns("FREE_JOURNAL_OP"));

		statetgtAvailH2.onEvent("ALL H1-H2Suspended", Event.runOp("MOVE_BACK_TO_SUS_H1_OP"));
		// ALL H1-H2Preparing runs START_OPH1 here.
		statetgtAvailH2.onEvent("ALL H1-H2Preparing", Event.runOp("START_OPH1"));
		// An H2-H3 drain while Target Available freezes that leg, checks it and fails it over.
		statetgtAvailH2.onEvent("H2-H3_OOS_DRAIN_COMPLETE", Event.runOp("SUSPEND_H2H3_ON_RECOVER_OP", "INIT"));
		
		statesH2.put("Target Available", statetgtAvailH2);

		State statetgtAvailH2_B = new State("Target Available");
		statetgtAvailH2_B.setDescription("Target Available at Site 2 After confirm production at Site 2 command");
		statetgtAvailH2_B.setParticipatingSeqs(getSequencesH1());

		statetgtAvailH2_B.hasCommand("Start H2->H1", UserCommand.commandRuns(
				run("Start H2->H1", "START_TWO_SITE_OPH2").inCase(CmdConditional.H1J1_EXISTS),
				run("Start H2->H1", "START_OPH2").inCase(CmdConditional.H1J1_DOES_NOT_EXIST)));
		statetgtAvailH2_B.hasCommand("StartGC H2->H1", UserCommand.commandRuns(
				run("StartGC H2->H1", "START_TWO_SITE_GC_OPH2").inCase(CmdConditional.H1J1_EXISTS),
				run("StartGC H2->H1", "START_OPH2").inCase(CmdConditional.H1J1_DOES_NOT_EXIST)));
		// REENABLE_TO_SITE_2_OP sets role H2 and start role H2.
		statetgtAvailH2_B.hasCommand("Re-enable Copy to Site 2", UserCommand.commandRuns("REENABLE_TO_SITE_2_OP")
				.inCategory(5002));
		statetgtAvailH2_B.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE"));
		statetgtAvailH2_B.hasCommand("Free Journal Space", UserCommand.commandRuns("FREE_JOURNAL_OP"));

		statetgtAvailH2_B.onEvent("ALL H1-H2Suspended", Event.runOp("MOVE_BACK_TO_SUS_H1_OP"));
		statetgtAvailH2_B.onEvent("ALL H1-H2Preparing", Event.runOp("START_OPH2"));
		
		statesH2_B.put("Target Available", statetgtAvailH2_B);
		

		// Target Available stored in the H2*GC table. RECOVER_GC_OP and
		// MOVE_TO_GC_TGT_AVAIL_EXT_FAILOVER_OP both set role H2*GC and complete into Target
		// Available.
		State statetgtAvail_B_H2_GC = new State("Target Available");
		
		statetgtAvail_B_H2_GC.setParticipatingSeqs(getSequencesH1_GC_Only());

		statetgtAvail_B_H2_GC.hasCommand("Start H1->H2", UserCommand.commandRuns("START_OPH1"));
		statetgtAvail_B_H2_GC.hasCommand("StartGC H1->H2", UserCommand.commandRuns("STARTGC_OPH1"));
		// ENABLE_TO_SITE_1_GC_OP sets role H2*GC*B, the role whose table holds only this Target
		// Available state.
		statetgtAvail_B_H2_GC.hasCommand("Enable Copy to Site 1", UserCommand.commandRuns("ENABLE_TO_SITE_1_GC_OP")
				.inCategory(5002));
		statetgtAvail_B_H2_GC.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE"));
		statetgtAvail_B_H2_GC.hasCommand("Free Journal Space", UserCommand.commandRuns("FREE_JOURNAL_OP"));

		// ALL H1-H2Suspended runs MOVE_BACK_TO_GC_SUS_H1_OP, which sets role H1*GC, sets both
		// directions forward and completes into Suspended.
		statetgtAvail_B_H2_GC.onEvent("ALL H1-H2Suspended", Event.runOp("MOVE_BACK_TO_GC_SUS_H1_OP"));
		statetgtAvail_B_H2_GC.onEvent("ALL H1-H2Preparing", Event.runOp("STARTGC_OPH1"));
		
		
		statesH2_GC.put("Target Available", statetgtAvail_B_H2_GC);
		
		State statetgtAvail_B_H2_GC_B = new State("Target Available");
				
		statetgtAvail_B_H2_GC_B.setParticipatingSeqs(getSequencesH1_GC_Only());

		statetgtAvail_B_H2_GC_B.hasCommand("Start H2->H1", UserCommand.commandRuns(
				run("Start H2->H1", "START_TWO_SITE_OPH2").inCase(CmdConditional.H1J1_EXISTS),
				run("Start H2->H1", "START_OPH2").inCase(CmdConditional.H1J1_DOES_NOT_EXIST)));
		statetgtAvail_B_H2_GC_B.hasCommand("StartGC H2->H1", UserCommand.commandRuns(
				run("StartGC H2->H1", "START_TWO_SITE_GC_OPH2").inCase(CmdConditional.H1J1_EXISTS),
				run("StartGC H2->H1", "START_OPH2").inCase(CmdConditional.H1J1_DOES_NOT_EXIST)));
		// REENABLE_TO_SITE_2_GC_OP sets role H2*GC again and adds no transition.
		statetgtAvail_B_H2_GC_B.hasCommand("Re-enable Copy to Site 2", UserCommand.commandRuns("REENABLE_TO_SITE_2_GC_OP")
				.inCategory(5002));
		statetgtAvail_B_H2_GC_B.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE"));
		statetgtAvail_B_H2_GC_B.hasCommand("Free Journal Space", UserCommand.commandRuns("FREE_JOURNAL_OP"));

		statetgtAvail_B_H2_GC_B.onEvent("ALL H1-H2Suspended", Event.runOp("MOVE_BACK_TO_GC_SUS_H1_OP"));
		statetgtAvail_B_H2_GC_B.onEvent("ALL H1-H2Preparing", Event.runOp("STARTGC_OPH1"));
		
		statesH2_GC_B.put("Target Available", statetgtAvail_B_H2_GC_B);
		
	}

    // --------------------------------------------------------
    // Operation builders
    // --------------------------------------------------------

    @Override
    protected void buildOperations () throws CopyRulesFormationException {

        // The ResumeGM operations issue resumegm on H1-J2 or H2-J1 with empty flags and force a
        // state-manager update. They add no state transition.
        operations.put("RESUMEGM_H1_OP", createResumeGMOperation("RESUMEGM_H1_OP", "H1-J2"));
        operations.put("RESUMEGM_H2_OP", createResumeGMOperation("RESUMEGM_H2_OP", "H2-J1"));
        
        // --------------------------------------------------------
        Operation startOpH1 = new Operation("START_OPH1");
        // START_OPH1 completes into Preparing. Its last steps set role H1*B and start
        // FirstPassCompletePolling on H1-H2, and the H1*B Preparing state handles the first-pass
        // event.
        startOpH1.addStateTransition("complete", "Preparing");

        Step start_dirChangeStepH2 = new Step("INIT");
        // The INIT step gives direction value 2 to both H1-J2 and H1-H2 before any hardware
        // command, so the H1-H2 start below is issued after those directions are set.
        SequenceAction start_seqH1J2ActionH2 = new SequenceAction("H1-J2",2);
        start_dirChangeStepH2.actions.add(start_seqH1J2ActionH2);

        SequenceAction start_seqH1H2ActionH2 = new SequenceAction("H1-H2",2);
        start_dirChangeStepH2.actions.add(start_seqH1H2ActionH2);
        startOpH1.steps.add(start_dirChangeStepH2);

        Step startOp_starth1h2Step = new Step("Start H1H2");
        // EXTENDED_DISTANCE, PATHS_NO_CG and FULL_COPY; FULL_COPY also appears in the create flags
        // given to H1-H2 in buildSequences.
        CmdFlags contFlag = new CmdFlags(ContinuousCmdOption.EXTENDED_DISTANCE, ContinuousCmdOption.PATHS_NO_CG, ContinuousCmdOption.FULL_COPY);
        CommandAction startOp_starth1h2Action = new CommandAction("start", "H1-H2", contFlag);
        startOp_starth1h2Step.actions.add(startOp_starth1h2Action);
        startOpH1.steps.add(startOp_starth1h2Step);

        // Disable GC only mode on both sequences
        startOpH1.addStep(SessionSteps.disableSeqGCOnlyMode("Disable GC Only mode","H1-H2"));
        startOpH1.addStep(SessionSteps.disableSeqGCOnlyMode("Disable GC Only mode","H1-J2"));

        // By step order, the role change to H1*B comes after the H1-H2 start and the two GC-only
        // changes.
        Step rec_prodRoleChangeStepH1_B = new Step("Production Role Change");
        SessionProdRoleChangeAction rec_roleChangeActionH1_B = new SessionProdRoleChangeAction("H1*B");
        rec_prodRoleChangeStepH1_B.actions.add(rec_roleChangeActionH1_B);
        startOpH1.steps.add(rec_prodRoleChangeStepH1_B);

        // invoke a polling thread to wait for 1st pass complete
        Step startOp_passcompleteStep = new Step("first pass complete H1H2");
        ThreadAction startOp_passcompleteAction = new ThreadAction("H1-H2", "com.ibm.csm.server.session.policy.actions.FirstPassCompletePolling");
        startOp_passcompleteStep.actions.add(startOp_passcompleteAction);
        startOpH1.steps.add(startOp_passcompleteStep);
        // Stored under the same string as its constructor name; buildStates reaches it through the
        // literal "START_OPH1".
        operations.put ("START_OPH1", startOpH1);

        // --------------------------------------------------------
        Operation startGCOpH1 = new Operation ("STARTGC_OPH1");
        // STARTGC_OPH1 completes into Preparing with role H1*GC, the H1*GC Preparing state.
        startGCOpH1.addStateTransition("complete", "Preparing");

        // One INIT step sets role H1*GC and both sequences forward before the H1-J2 master is
        // terminated with REMOVE_LSS_SESSIONS.
        startGCOpH1.addStep(SessionSteps.multiActionStep("INIT", 
                                                       SessionSteps.changeProdRole("H1*GC"), 
                                                       SessionSteps.setSeqDirForward("H1-J2"), 
                                                       SessionSteps.setSeqDirForward("H1-H2")));
        startGCOpH1.addStep(SessionSteps.multiActionStep("Cleanup Master",
                                                         SessionSteps.runCmdAction("terminateMaster", "H1-J2", new CmdFlags(ContinuousCmdOption.REMOVE_LSS_SESSIONS))));
        startGCOpH1.addStep(SessionSteps.multiActionStep("Start H1H2", 
                                                         SessionSteps.runCmdAction("start", "H1-H2", 
                                                                                   new CmdFlags(ContinuousCmdOption.EXTENDED_DISTANCE, 
                                                                                                ContinuousCmdOption.PATHS_NO_CG, 
                                                                                                ContinuousCmdOption.FULL_COPY))
                                                ));
        
        // Unlike START_OPH1, this operation turns GC-only mode on for both sequences and never
        // starts H1-J2.
        startGCOpH1.addStep(SessionSteps.enableSeqGCOnlyMode("Enable GC Only mode","H1-H2"));
        startGCOpH1.addStep(SessionSteps.enableSeqGCOnlyMode("Enable GC Only mode","H1-J2"));
        
        // Registered through registerOperation instead of operations.put with an explicit key.
        registerOperation (startGCOpH1);

        // --------------------------------------------------------
        Operation start_phase2_OpH1 = new Operation("START_PHASE2_OPH1");
        start_phase2_OpH1.addStateTransition("complete", "Preparing");
        Step startOpStepInitH1 = new Step("INIT");   
        // getCmdFlagsWithNoOptions is used where a command takes no options.
        // getCmdFlagsWithDefaultOptions appears only in the GC stop operations and the GC freeze
        // and thaw steps.
        CmdFlags startActionParmsH1 = ContinuousCmdOption.getCmdFlagsWithNoOptions();
        CommandAction startActionH1 = new CommandAction("start", "H1-J2", startActionParmsH1);
        startOpStepInitH1.actions.add(startActionH1);
        start_phase2_OpH1.steps.add(startOpStepInitH1);

        // START_PHASE2_OPH1 sets role H1 after starting H1-J2 and completes into Preparing, where
        // the H1 state waits for ALL H1-J2Prepared.
        Step rec_prodRoleChangeStepH1 = new Step("change production to Host 1");
        SessionProdRoleChangeAction rec_roleChangeActionH1 = new SessionProdRoleChangeAction("H1");
        rec_prodRoleChangeStepH1.actions.add(rec_roleChangeActionH1);
        start_phase2_OpH1.steps.add(rec_prodRoleChangeStepH1);
        operations.put ("START_PHASE2_OPH1", start_phase2_OpH1);
        // --------------------------------------------------------
        Operation startOpH2 = new Operation("START_OPH2");
        // START_OPH2 sets role H2 first, gives H1-J2 and H1-H2 direction value 3, starts H1-J2,
        // enables GC-only on H1-H2 and finally terminates H2-J2.
        startOpH2.addStateTransition("complete", "Preparing");

        Step start_prodRoleChangeStepH2 = new Step("INIT");
        SessionProdRoleChangeAction start_roleChangeActionH2 = new SessionProdRoleChangeAction("H2");
        start_prodRoleChangeStepH2.actions.add(start_roleChangeActionH2);
        startOpH2.steps.add(start_prodRoleChangeStepH2);

        Step startH2_dirChangeStepH2 = new Step("Direction Change After Recover");
        SequenceAction startH2_seqH1J2ActionH2 = new SequenceAction("H1-J2",3);
        startH2_dirChangeStepH2.actions.add(startH2_seqH1J2ActionH2);

        SequenceAction startH2_seqH1H2ActionH2 = new SequenceAction("H1-H2",3);
        startH2_dirChangeStepH2.actions.add(startH2_seqH1H2ActionH2);
        startOpH2.steps.add(startH2_dirChangeStepH2);

        Step startOpStepInitH2 = new Step("Issue start");   
        CmdFlags startActionParmsH2 = ContinuousCmdOption.getCmdFlagsWithNoOptions();
        CommandAction startActionH2 = new CommandAction("start", "H1-J2", startActionParmsH2);
        startOpStepInitH2.actions.add(startActionH2);
        startOpH2.steps.add(startOpStepInitH2);
        
        startOpH2.addStep(SessionSteps.enableSeqGCOnlyMode("Enable GC Only mode","H1-H2"));
        // The H2-J2 terminate carries BYPASS_IF_FREESPACE_DISABLED and BYPASS_IF_DEFINED and is
        // built by singleCmdStepButIgnoreErrors, so its errors are ignored.
        startOpH2.addStep(SessionSteps.singleCmdStepButIgnoreErrors("terminate h2j2", "terminate", "H2-J2", new CmdFlags(ESSFCTerminateCmdOption.BYPASS_IF_FREESPACE_DISABLED, ESSFCTerminateCmdOption.BYPASS_IF_DEFINED)));

        operations.put ("START_OPH2", startOpH2);

        // --------------------------------------------------------
        Operation pauseOp = new Operation("PAUSE_OP");
        // Uses the success key. PAUSE_OP_B, PAUSE_H2_OP, STOP_OPH1, STOP_OPH2, TERMINATE,
        // TERMINATE_SUB_OP, both GO CONSISTENT operations and failover-and-restart phase 1 use
        // success too.
        pauseOp.addStateTransition("success", "Suspending");
        
        Step pauseOpStepInit = new Step("INIT");    
        CmdFlags pauseActionParms = ContinuousCmdOption.getCmdFlagsWithNoOptions();
        CommandAction pauseAction = new CommandAction("pause", "H1-J2", pauseActionParms);
        pauseOpStepInit.actions.add(pauseAction);

        pauseOp.steps.add(pauseOpStepInit);

        operations.put ("PAUSE_OP" ,pauseOp);
        // PAUSE_OP_B pauses H1-J2 and then sets role H2*B in a second step.
        Operation pauseOp_B = new Operation("PAUSE_OP_B");
        pauseOp_B.addStateTransition("success", "Suspending");

        Step pauseOpStepInit_B = new Step("INIT");    
        CmdFlags pauseActionParms_B = ContinuousCmdOption.getCmdFlagsWithNoOptions();
        CommandAction pauseAction_B = new CommandAction("pause", "H1-J2", pauseActionParms_B);
        pauseAction_B.setAllAffectedDrivers(true);    // only do this for pause B
        pauseOpStepInit_B.actions.add(pauseAction_B);

        pauseOp_B.steps.add(pauseOpStepInit_B); 

        Step goConst_prodRoleChangeStep = new Step ("Production Role Change");
        SessionProdRoleChangeAction goConst_prodRoleChangeAction = new SessionProdRoleChangeAction ("H2*B");
        goConst_prodRoleChangeStep.actions.add(goConst_prodRoleChangeAction);
        pauseOp_B.steps.add(goConst_prodRoleChangeStep);
        operations.put ("PAUSE_OP_B" ,pauseOp_B);
        // --------------------------------------------------------
        Operation pauseH2Op = new Operation("PAUSE_H2_OP");
        pauseH2Op.addStateTransition("success", "Suspending");
        
        Step pauseH2OpStepInit = new Step("INIT");    
        CmdFlags pauseH2ActionParms = ContinuousCmdOption.getCmdFlagsWithNoOptions();
        // PAUSE_H2_OP pauses H2-J1, the GM leg on the H2 side.
        CommandAction pauseH2Action = new CommandAction("pause", "H2-J1", pauseH2ActionParms);
        pauseH2OpStepInit.actions.add(pauseH2Action);

        pauseH2Op.steps.add(pauseH2OpStepInit);
        operations.put ("PAUSE_H2_OP", pauseH2Op);

        // --------------------------------------------------------
        Operation activeModeFrzRelIO = new Operation("FREEZE_RELEASE_IO_OP");
        activeModeFrzRelIO.addStateTransition("complete", "Suspended");
        
        // FREEZE and THAW are separate steps, each run on all affected drivers of H1-H2.
        activeModeFrzRelIO.addStep(SessionSteps.singleCmdStepOnAllAffectedDrivers("FREEZE", "freeze", "H1-H2", ContinuousCmdOption.getCmdFlagsWithNoOptions()));
        activeModeFrzRelIO.addStep(SessionSteps.singleCmdStepOnAllAffectedDrivers("THAW", "thaw", "H1-H2", ContinuousCmdOption.getCmdFlagsWithNoOptions())); 

        // A CheckMMConsistency thread on H1-H2 follows the thaw; the operation completes into
        // Suspended.
        activeModeFrzRelIO.addStep(SessionSteps.singleThreadAction("Check H1H2 consistency", 
                                                                   SessionSteps.createThread("com.ibm.csm.server.session.policy.actions.CheckMMConsistency").on("H1-H2")));
                                                                   
        operations.put ("FREEZE_RELEASE_IO_OP", activeModeFrzRelIO);

        // --------------------------------------------------------
        Operation stopOp = new Operation("STOP_OPH1");
        // STOP_OPH1 stops H1-J2 and then sets role H1; success leads to Suspended.
        stopOp.addStateTransition("success", "Suspended");
        
        Step stopOpStepInit = new Step("INIT");    
        CmdFlags stopActionParms = ContinuousCmdOption.getCmdFlagsWithNoOptions();
        CommandAction stopAction = new CommandAction("stop", "H1-J2", stopActionParms);
        stopOpStepInit.actions.add(stopAction);

        stopOp.steps.add(stopOpStepInit);

        Step stop_prodRoleChangeStepH1 = new Step("Production Role Change H1");
        stop_prodRoleChangeStepH1.actions.add ( new SessionProdRoleChangeAction ("H1"));
        stopOp.steps.add(stop_prodRoleChangeStepH1);

        operations.put ("STOP_OPH1" ,stopOp);
        

        // --------------------------------------------------------
        Operation stopGCOpH1 = new Operation("STOPGC_OPH1");
        stopGCOpH1.addStateTransition("complete", "Suspended");

        // Stop and role change share one INIT step: stop H1-H2 with default options, then set role
        // H1*GC.
        stopGCOpH1.addStep(SessionSteps.multiActionStep("INIT", 
                                                       SessionSteps.runCmdAction("stop", "H1-H2", ContinuousCmdOption.getCmdFlagsWithDefaultOptions()),
                                                       SessionSteps.changeProdRole("H1*GC")));
        registerOperation (stopGCOpH1);
            
        // --------------------------------------------------------
        Operation stopH2H1Op = new Operation("STOP_OPH2");
        stopH2H1Op.addStateTransition("success", "Suspended");
        Step stopH2OpStepInit = new Step("INIT");
        CmdFlags stopH2ActionParms = ContinuousCmdOption.getCmdFlagsWithNoOptions();
        // STOP_OPH2 stops H1-H2, not a GM leg, then sets role H2.
        CommandAction stopH2Action = new CommandAction("stop", "H1-H2", stopH2ActionParms);
        stopH2OpStepInit.actions.add(stopH2Action);
        stopH2H1Op.steps.add(stopH2OpStepInit);

        Step stop_prodRoleChangeStepH2 = new Step("Production Role Change H2");
        stop_prodRoleChangeStepH2.actions.add ( new SessionProdRoleChangeAction ("H2"));
        stopH2H1Op.steps.add( stop_prodRoleChangeStepH2);
        operations.put ("STOP_OPH2" ,stopH2H1Op);

        

        
        // --------------------------------------------------------
        Operation stopGCOpH2 = new Operation("STOPGC_OPH2");
        stopGCOpH2.addStateTransition("complete", "Suspended");

        stopGCOpH2.addStep(SessionSteps.multiActionStep("INIT", 
                                                       SessionSteps.runCmdAction("stop", "H1-H2", ContinuousCmdOption.getCmdFlagsWithDefaultOptions()),
                                                       SessionSteps.changeProdRole("H2")));
        registerOperation (stopGCOpH2);


        // --------------------------------------------------------
        Operation prodchange_h2Op = new Operation ("PROD_CHANGE_H2_OP");
        // PROD_CHANGE_H2_OP has only a role change to H2 and no state transition.
        Step prodchange_h2Step = new Step("INIT");
        SessionProdRoleChangeAction prodchange_h2Action = new SessionProdRoleChangeAction ("H2");
        prodchange_h2Step.actions.add(prodchange_h2Action);
        prodchange_h2Op.steps.add(prodchange_h2Step);
        operations.put ("PROD_CHANGE_H2_OP", prodchange_h2Op);
        // --------------------------------------------------------
        
        Operation terminateOP = new Operation("TERMINATE");
        // Only H1-J2 is terminated here; fullTerminateOperation is the variant that terminates
        // every sequence.
        terminateOP.addStateTransition("success","Defined");
        Step terminateStepInit = new Step("INIT");
        CmdFlags terminateABActionParms = ContinuousCmdOption.getCmdFlagsWithNoOptions();
        CommandAction terminateABAction = new CommandAction("terminate", "H1-J2", terminateABActionParms);
        terminateStepInit.actions.add(terminateABAction);
        terminateOP.steps.add(terminateStepInit); 
  
        // if a problem occurred above, the rest of the operation is skipped
        terminateOP.addStep(SessionSteps.multiActionStep("Direction Change After Terminate", 
                                                       SessionSteps.stopRunningOpIfAnErrorHasOccurred(),
                                                       SessionSteps.setSeqDirForward("H1-J2"),
                                                       SessionSteps.setSeqDirForward("H1-H2")));

        Step terminate_prodRoleChangeStepH2 = new Step("Production Role Change");
        // break the step on error, then set the role.
 
        terminate_prodRoleChangeStepH2.actions.add(new StepBreakOnErrorAction());
        // Role H1 is set only when the break-on-error action above lets the step continue.
        SessionProdRoleChangeAction terminate_roleChangeActionH2 = new SessionProdRoleChangeAction("H1");

        terminate_prodRoleChangeStepH2.actions.add(terminate_roleChangeActionH2);
        terminateOP.steps.add(terminate_prodRoleChangeStepH2);
        operations.put("TERMINATE", terminateOP);

        // --------------------------------------------------------
        Operation terminateSubOp = new Operation("TERMINATE_SUB_OP");
        terminateSubOp.addStateTransition("success","Defined");
        // REMOVE_MODE is passed as the production role. fullTerminateOperation runs this operation
        // before choosing a starting site.
        terminateSubOp.addStep(SessionSteps.multiActionStep("INIT", SessionSteps.changeProdRole("REMOVE_MODE")));
        operations.put("TERMINATE_SUB_OP", terminateSubOp);
        
        // --------------------------------------------------------
        Operation freeJournalOp = new Operation("FREE_JOURNAL_OP");
        // FREE_JOURNAL_OP terminates H2-J2 and adds no transition.
        freeJournalOp.addStep(SessionSteps.singleCmdStep("INIT", "terminate","H2-J2", ContinuousCmdOption.getCmdFlagsWithNoOptions()));
        registerOperation (freeJournalOp);

        // --------------------------------------------------------
        Operation recoverOP = new Operation ("RECOVER");
        // RECOVER completes into Recovering with role H2.
        recoverOP.addStateTransition("complete", "Recovering");
        Step recoverStepInit = new Step("INIT");    
        CommandAction recoverAction = new CommandAction("recover", "H1-J2", ContinuousCmdOption.getCmdFlagsWithNoOptions());
        recoverStepInit.actions.add (recoverAction);
        recoverOP.steps.add(recoverStepInit);
        
        Step rec_dirChangeStep = new Step("Direction Change After Recover");
        // Both sequences get direction value 1 in one step right after the recover command and
        // before the role change.
        SequenceAction rec_seqH1J2Action = new SequenceAction("H1-J2",1);
        rec_dirChangeStep.actions.add(rec_seqH1J2Action);
  
        SequenceAction rec_seqH1H2Action = new SequenceAction("H1-H2",1);
        rec_dirChangeStep.actions.add(rec_seqH1H2Action);
        recoverOP.steps.add(rec_dirChangeStep);
  
  
        Step rec_prodRoleChangeStep = new Step("Production Role Change");
        SessionProdRoleChangeAction rec_roleChangeAction = new SessionProdRoleChangeAction ("H2");
        rec_prodRoleChangeStep.actions.add (rec_roleChangeAction);
        recoverOP.steps.add(rec_prodRoleChangeStep);
        operations.put ("RECOVER", recoverOP);

        // --------------------------------------------------------
        
        Operation recoverGCOP = new Operation ("RECOVER_GC_OP");
        // RECOVER_GC_OP fails over H1-H2 with ASYNCHRONOUS and EXTENDED_DISTANCE and sets H1-H2
        // backward in the same step, then sets role H2*GC. Complete leads to Target Available.
        recoverGCOP.addStateTransition("complete", "Target Available");
        recoverGCOP.addStep(SessionSteps.multiActionStep("INIT", 
                                                         SessionSteps.runCmdAction("failover", "H1-H2", new CmdFlags(ContinuousCmdOption.ASYNCHRONOUS, ContinuousCmdOption.EXTENDED_DISTANCE)), 
                                                         SessionSteps.setSeqDirBackward("H1-H2")));
        recoverGCOP.addStep(SessionSteps.changeProdRoleStep("Change Production Role to H2*GC", "H2*GC"));
        registerOperation (recoverGCOP);
       

        // --------------------------------------------------------
        Operation recoverOPH2 = new Operation ("RECOVER H2");
        // Same shape as RECOVER, including the recover of H1-J2, but the final role is H1.
        recoverOPH2.addStateTransition("complete", "Recovering");
  
        Step recoverStepInitH2 = new Step("INIT");    
        CommandAction recoverActionH2 = new CommandAction("recover", "H1-J2", ContinuousCmdOption.getCmdFlagsWithNoOptions());
        recoverStepInitH2.actions.add (recoverActionH2);
        recoverOPH2.steps.add(recoverStepInitH2);
        
        Step rec_dirChangeStepH2 = new Step("Direction Change After Recover");
        SequenceAction rec_seqH1J2ActionH2 = new SequenceAction("H1-J2",1);
        rec_dirChangeStepH2.actions.add(rec_seqH1J2ActionH2);
  
        SequenceAction rec_seqH1H2ActionH2 = new SequenceAction("H1-H2",1);
        rec_dirChangeStepH2.actions.add(rec_seqH1H2ActionH2);
        recoverOPH2.steps.add(rec_dirChangeStepH2);
  
        Step rec_prodRoleChangeStepH2 = new Step("Production Role Change");
        SessionProdRoleChangeAction rec_roleChangeActionH2 = new SessionProdRoleChangeAction ("H1");
        rec_prodRoleChangeStepH2.actions.add (rec_roleChangeActionH2);
        recoverOPH2.steps.add(rec_prodRoleChangeStepH2);
        operations.put ("RECOVER H2", recoverOPH2);

        // --------------------------------------------------------
        Operation flashAfterRecoverOp = new Operation ("FLASH_AFTER_RECOVER");
        // FLASH_AFTER_RECOVER completes into Target Available with role H2.
        flashAfterRecoverOp.addStateTransition("complete", "Target Available");
  
        // The two steps test the same option, once for true and once for false. The flash uses
        // NO_COPY, FLASH_CONSISTENT_PAIRS_ONLY and FLASH_CONSISTENT_SEND_SEQUENCE_NUMBER, and both
        // actions ignore errors so the role step still follows.
        flashAfterRecoverOp.addStep(SessionSteps.multiActionStep("INIT", 
                                                     SessionSteps.checkWhether("Re-flash journal after recover").is(true), 
                                                     SessionSteps.runCmdActionIgnoreErrors("flash", "H2-J2", new CmdFlags(ESSFCFlashCmdOption.NO_COPY, ESSFCFlashCmdOption.FLASH_CONSISTENT_PAIRS_ONLY, ESSFCFlashCmdOption.FLASH_CONSISTENT_SEND_SEQUENCE_NUMBER))));
  
        flashAfterRecoverOp.addStep(SessionSteps.multiActionStep("terminate h2j2 if no flash after recover",
                                                     SessionSteps.checkWhether("Re-flash journal after recover").is(false),
                                                     SessionSteps.runCmdActionIgnoreErrors("terminate", "H2-J2", ESSFCFlashCmdOption.getCmdFlagsWithNoOptions()) ));  

        flashAfterRecoverOp.addStep (SessionSteps.changeProdRoleStep("Change prod role H2", "H2"));    
        operations.put("FLASH_AFTER_RECOVER", flashAfterRecoverOp);
  
        Operation flashSite1AfterRecoverOp = new Operation ("FLASH_SITE1_AFTER_RECOVER");
        flashSite1AfterRecoverOp.addStateTransition("complete", "Target Available");
  
        // Site-1 counterpart: flashes or terminates H1-J1 and ends with role H1.
        flashSite1AfterRecoverOp.addStep(SessionSteps.multiActionStep("INIT", 
                                                     SessionSteps.checkWhether("Re-flash journal after recover").is(true), 
                                                     SessionSteps.runCmdActionIgnoreErrors("flash", "H1-J1", new CmdFlags(ESSFCFlashCmdOption.NO_COPY, ESSFCFlashCmdOption.FLASH_CONSISTENT_PAIRS_ONLY, ESSFCFlashCmdOption.FLASH_CONSISTENT_SEND_SEQUENCE_NUMBER))));
  
        flashSite1AfterRecoverOp.addStep(SessionSteps.multiActionStep("terminate h1j1 if no flash after recover",
                                                     SessionSteps.checkWhether("Re-flash journal after recover").is(false),
                                                     SessionSteps.runCmdActionIgnoreErrors("terminate", "H1-J1", ESSFCFlashCmdOption.getCmdFlagsWithNoOptions()) ));  

        flashSite1AfterRecoverOp.addStep (SessionSteps.changeProdRoleStep("Change prod role H1", "H1"));    
        operations.put("FLASH_SITE1_AFTER_RECOVER", flashSite1AfterRecoverOp);
 
        // --------------------------------------------------------
        Operation goConstOp = new Operation("GO CONSISTENT");
        // GO CONSISTENT restarts H1-H2 with FULL_COPY, SYNCHRONOUS, REESTABLISH_ALL_PATHS,
        // REESTABLISH_PAIRS and BYPASS_MM_CHECK, then moves to Suspending; the H2 Suspending state
        // freezes on ALL H1-H2Prepared.
        goConstOp.addStateTransition("success", "Suspending");
        
        Step goConstStepInit = new Step("INIT");
        CmdFlags goConstActionParms = new CmdFlags(ContinuousCmdOption.FULL_COPY, ContinuousCmdOption.SYNCHRONOUS, 
                ContinuousCmdOption.REESTABLISH_ALL_PATHS, ContinuousCmdOption.REESTABLISH_PAIRS, ContinuousCmdOption.BYPASS_MM_CHECK);

        CommandAction goConstAction = new CommandAction("start", "H1-H2", goConstActionParms);
        goConstStepInit.actions.add(goConstAction);
        goConstOp.steps.add(goConstStepInit);

        operations.put ("GO CONSISTENT", goConstOp);

        // --------------------------------------------------------
        Operation goConstOp_H1 = new Operation ("GO_CONSISTENT_H1H2_OP");
        goConstOp_H1.addStateTransition("success", "Suspending");

        CmdFlags goConsistentFlags = new CmdFlags(ContinuousCmdOption.FULL_COPY, ContinuousCmdOption.SYNCHRONOUS, 
                                                  ContinuousCmdOption.REESTABLISH_ALL_PATHS, ContinuousCmdOption.REESTABLISH_PAIRS, 
                                                  ContinuousCmdOption.BYPASS_MM_CHECK);
        // Same flags as GO CONSISTENT, plus a status message naming H1-H2 while the session waits.
        goConstOp_H1.addStep(SessionSteps.multiActionStep("INIT",
                                                          SessionSteps.runCmdAction("start", "H1-H2", goConsistentFlags),
                                                          new SetStatusMessageAction(new WaitingForConsistentMessage("H1-H2"))));

        registerOperation (goConstOp_H1);

        // --------------------------------------------------------
        Operation suspendGCH1_OP = new Operation ("SUSPEND_GC_H1_OP");
        suspendGCH1_OP.addStateTransition("complete", "Suspended");

        // stopRunningStepIfAnErrorHasOccurred sits between freeze and thaw, so a failed freeze
        // skips the thaw in this step. The consistency check is in the next step.
        suspendGCH1_OP.addStep(SessionSteps.multiActionStep("INIT",
                                                      SessionSteps.runCmdAction("freeze", "H1-H2", ContinuousCmdOption.getCmdFlagsWithDefaultOptions()),
                                                      SessionSteps.stopRunningStepIfAnErrorHasOccurred(),
                                                      SessionSteps.runCmdAction("thaw", "H1-H2", ContinuousCmdOption.getCmdFlagsWithDefaultOptions())));
         
        suspendGCH1_OP.addStep(SessionSteps.singleThreadAction("Check H1H2 consistency", 
                                                               new ThreadAction("H1-H2", "com.ibm.csm.server.session.policy.actions.CheckMMConsistency")));

        registerOperation (suspendGCH1_OP);


        // --------------------------------------------------------
        Operation suspendGCH2_OP = new Operation ("SUSPEND_GC_H2_OP");
        // Same freeze, thaw and check on H1-H2 as the H1 variant; neither changes the role.
        suspendGCH2_OP.addStateTransition("complete", "Suspended");

        suspendGCH2_OP.addStep(SessionSteps.multiActionStep("INIT",
                                                           SessionSteps.runCmdAction("freeze", "H1-H2", ContinuousCmdOption.getCmdFlagsWithDefaultOptions()),
                                                           SessionSteps.stopRunningStepIfAnErrorHasOccurred(),
                                                           SessionSteps.runCmdAction("thaw", "H1-H2", ContinuousCmdOption.getCmdFlagsWithDefaultOptions())));
         
        suspendGCH2_OP.addStep(SessionSteps.singleThreadAction("Check H1H2 consistency", 
                                                               new ThreadAction("H1-H2", "com.ibm.csm.server.session.policy.actions.CheckMMConsistency")));

        registerOperation (suspendGCH2_OP);

        
        // --------------------------------------------------------
        // start a polling thread that waits for H1-H2 to drain
        Operation suspendWhenDrainedOp = new Operation("STOP_WHEN_DRAINED_OP");
        suspendWhenDrainedOp.addStateTransition("complete", "Suspending");
        // The forced state-manager update follows the thread creation in the same step. Complete
        // leads to Suspending, where H1-H2_OOS_DRAIN_COMPLETE runs STOPGC_OPH1 or STOPGC_OPH2.
        suspendWhenDrainedOp.addStep(SessionSteps.multiActionStep("INIT", SessionSteps.createThread("com.ibm.csm.server.session.policy.actions.OOSDrainedPolling").on("H1-H2"), new ForceStateMgrUpdateAction()));
        operations.put ("STOP_WHEN_DRAINED_OP", suspendWhenDrainedOp);

        // --------------------------------------------------------
        Operation sus_sess_state_op = new Operation("SUS_SESSION_STATE_OP");
        // SUS_SESSION_STATE_OP sets role H1 and completes into Suspended.
        sus_sess_state_op.addStateTransition("complete", "Suspended");
        Step sus_sess_state_Step = new Step("INIT");
        sus_sess_state_Step.actions.add(new SessionProdRoleChangeAction("H1"));
        sus_sess_state_op.steps.add(sus_sess_state_Step);
        operations.put ("SUS_SESSION_STATE_OP", sus_sess_state_op);

        // --------------------------------------------------------
        Operation sus_sess_state_h2op = new Operation("SUS_SESSION_STATE_H2OP");
        // The H2 counterpart sets role H2.
        sus_sess_state_h2op.addStateTransition("complete", "Suspended");
        Step sus_sess_state_h2Step = new Step("INIT");
        sus_sess_state_h2Step.actions.add(new SessionProdRoleChangeAction("H2"));
        sus_sess_state_h2op.steps.add(sus_sess_state_h2Step);
        operations.put ("SUS_SESSION_STATE_H2OP", sus_sess_state_h2op);        


        // --------------------------------------------------------
        Operation enable_to_site_1_op = new Operation("ENABLE_TO_SITE_1_OP");
        Step enable_to_site_1_step = new Step("INIT");
        enable_to_site_1_step.actions.add(new SessionProdRoleChangeAction("H2*B"));
        enable_to_site_1_op.steps.add(enable_to_site_1_step);
        // ENABLE_TO_SITE_1_OP sets role H2*B and start role H2 and adds no transition.
        enable_to_site_1_op.addStep(SessionSteps.changeStartRoleStep("Change Start Role", "H2"));
        operations.put ("ENABLE_TO_SITE_1_OP", enable_to_site_1_op);

        // --------------------------------------------------------
        Operation enable_to_site_2_op = new Operation("ENABLE_TO_SITE_2_OP");
        Step enable_to_site_2_step = new Step("INIT");
        enable_to_site_2_step.actions.add(new SessionProdRoleChangeAction("H1*B"));
        enable_to_site_2_op.steps.add(enable_to_site_2_step);
        // ENABLE_TO_SITE_2_OP sets role H1*B and start role H1.
        enable_to_site_2_op.addStep(SessionSteps.changeStartRoleStep("Change Start Role", "H1"));
        operations.put ("ENABLE_TO_SITE_2_OP", enable_to_site_2_op);

        // --------------------------------------------------------
 
        Operation reenable_to_site_1_op = new Operation("REENABLE_TO_SITE_1_OP");
        Step reenable_to_site_1_step = new Step("INIT");
        reenable_to_site_1_step.actions.add(new SessionProdRoleChangeAction("H1"));
        reenable_to_site_1_op.steps.add(reenable_to_site_1_step);
        // The re-enable operations set role and start role to the same site, H1 here and H2 below.
        reenable_to_site_1_op.addStep(SessionSteps.changeStartRoleStep("Change Start Role", "H1"));    
        operations.put ("REENABLE_TO_SITE_1_OP", reenable_to_site_1_op);
        
        // --------------------------------------------------------

        Operation reenable_to_site_2_op = new Operation("REENABLE_TO_SITE_2_OP");
        Step reenable_to_site_2_step = new Step("INIT");
        reenable_to_site_2_step.actions.add(new SessionProdRoleChangeAction("H2"));
        reenable_to_site_2_op.steps.add(reenable_to_site_2_step);
        reenable_to_site_2_op.addStep(SessionSteps.changeStartRoleStep("Change Start Role", "H2"));    
        operations.put ("REENABLE_TO_SITE_2_OP", reenable_to_site_2_op);
        
        // --------------------------------------------------------
        Operation move_back_to_sus_h1_op = new Operation("MOVE_BACK_TO_SUS_H1_OP");
        // Role H1 is set first, then H1-H2 and H1-J2 each get direction value 2 in a step of their
        // own; complete leads to Suspended.
        move_back_to_sus_h1_op.addStateTransition("complete", "Suspended");
        Step move_back_to_sus_h1_prodh1_step = new Step("INIT");
        move_back_to_sus_h1_prodh1_step.actions.add(new SessionProdRoleChangeAction("H1"));
        move_back_to_sus_h1_op.steps.add(move_back_to_sus_h1_prodh1_step);
        
        Step move_back_to_sus_h1_seqdirh1h2_Step = new Step ("Change Direction back to H1->H2");
        SequenceAction move_back_to_sus_h1_seqdirh1h2_Action = new SequenceAction("H1-H2",2);
        move_back_to_sus_h1_seqdirh1h2_Step.actions.add(move_back_to_sus_h1_seqdirh1h2_Action);
        move_back_to_sus_h1_op.steps.add(move_back_to_sus_h1_seqdirh1h2_Step);

        Step move_back_to_sus_h1_seqdirh1j2_Step = new Step ("Change Direction back to H1->J2");
        SequenceAction move_back_to_sus_h1_seqdirh1j2_Action = new SequenceAction("H1-J2",2);
        move_back_to_sus_h1_seqdirh1j2_Step.actions.add(move_back_to_sus_h1_seqdirh1j2_Action);
        move_back_to_sus_h1_op.steps.add(move_back_to_sus_h1_seqdirh1j2_Step);        

        operations.put ("MOVE_BACK_TO_SUS_H1_OP", move_back_to_sus_h1_op);
        
        // --------------------------------------------------------
        Operation move_back_to_sus_h1_gc_op = new Operation ("MOVE_BACK_TO_GC_SUS_H1_OP");
        move_back_to_sus_h1_gc_op.addStateTransition("complete", "Suspended");
        // GC variant: role H1*GC and both sequences forward in one INIT step.
        move_back_to_sus_h1_gc_op.addStep(SessionSteps.multiActionStep("INIT", 
                                                       SessionSteps.changeProdRole("H1*GC"), 
                                                       SessionSteps.setSeqDirForward("H1-H2"), 
                                                       SessionSteps.setSeqDirForward("H1-J2")));
                                                       
        registerOperation (move_back_to_sus_h1_gc_op);

        // --------------------------------------------------------
        Operation move_back_to_sus_h2_op = new Operation("MOVE_BACK_TO_SUS_H2_OP");
        move_back_to_sus_h2_op.addStateTransition("complete", "Suspended");
        Step move_back_to_sus_h2_prodh1_step = new Step("INIT");
        move_back_to_sus_h2_prodh1_step.actions.add(new SessionProdRoleChangeAction("H2"));
        move_back_to_sus_h2_op.steps.add(move_back_to_sus_h2_prodh1_step);
        
        Step move_back_to_sus_h2_seqdirh1h2_Step = new Step ("Change Direction back to H1->H2");
        // Only H1-H2 gets a direction here (value 3); H1-J2 is not touched.
        SequenceAction move_back_to_sus_h2_seqdirh1h2_Action = new SequenceAction("H1-H2",3);
        move_back_to_sus_h2_seqdirh1h2_Step.actions.add(move_back_to_sus_h2_seqdirh1h2_Action);
        move_back_to_sus_h2_op.steps.add(move_back_to_sus_h2_seqdirh1h2_Step);
        
        operations.put ("MOVE_BACK_TO_SUS_H2_OP", move_back_to_sus_h2_op);

        // --------------------------------------------------------

        Operation allH1H2TargetAvailableOp = new Operation("ALL_H1H2_TARGET_AVAILABLE_OP");
        // ALL_H1H2_TARGET_AVAILABLE_OP sets role H1 and completes into Target Available.
        allH1H2TargetAvailableOp.addStateTransition("complete", "Target Available");
        allH1H2TargetAvailableOp.addStep(SessionSteps.changeProdRoleStep("INIT", "H1"));   
        registerOperation (allH1H2TargetAvailableOp);

        // --------------------------------------------------------

        Operation allH1H2TargetAvailableH2Op = new Operation("ALL_H1H2_TARGET_AVAILABLE_H2OP");
        allH1H2TargetAvailableH2Op.addStateTransition("complete", "Target Available");
        // The H2OP variant sets role H2*B. It runs from the H2 Suspending and Suspended states on
        // ALL H1-H2Target Available.
        allH1H2TargetAvailableH2Op.addStep(SessionSteps.changeProdRoleStep("INIT", "H2*B"));   
        registerOperation (allH1H2TargetAvailableH2Op);

        // --------------------------------------------------------


        Operation all_h1j2_prepared_h1_op = new Operation("ALL_H1J2_PREPARED_H1_OP");
        // Sets role H1 and completes into Prepared; run from H1*B Preparing on ALL H1-J2Prepared.
        all_h1j2_prepared_h1_op.addStateTransition("complete", "Prepared");
        Step remove_mode_StepH1 = new Step("INIT");
        remove_mode_StepH1.actions.add(new SessionProdRoleChangeAction("H1"));
        all_h1j2_prepared_h1_op.steps.add(remove_mode_StepH1); 

        operations.put ("ALL_H1J2_PREPARED_H1_OP", all_h1j2_prepared_h1_op);

        // --------------------------------------------------------
        Operation all_h2j1_prepared_h2_op = new Operation("ALL_H2J1_PREPARED_H2_OP");
        // Sets role H2 and completes into Prepared; run from the H2 and H2*B Preparing states on
        // ALL H2-J1Prepared.
        all_h2j1_prepared_h2_op.addStateTransition("complete", "Prepared");
        Step remove_mode_StepH2 = new Step("INIT");
        remove_mode_StepH2.actions.add(new SessionProdRoleChangeAction("H2"));
        all_h2j1_prepared_h2_op.steps.add(remove_mode_StepH2); 

        operations.put ("ALL_H2J1_PREPARED_H2_OP", all_h2j1_prepared_h2_op);

        // --------------------------------------------------------

        Operation enable_to_site_1_gc_op = new Operation ("ENABLE_TO_SITE_1_GC_OP");    
        // No transition: only the role changes, to H2*GC*B.
        enable_to_site_1_gc_op.addStep(SessionSteps.changeProdRoleStep("INIT", "H2*GC*B"));
        registerOperation (enable_to_site_1_gc_op);

        // --------------------------------------------------------
        Operation reenable_to_site_2_gc_op = new Operation ("REENABLE_TO_SITE_2_GC_OP");
        reenable_to_site_2_gc_op.addStep(SessionSteps.changeProdRoleStep("INIT", "H2*GC"));
        registerOperation (reenable_to_site_2_gc_op);

        // --------------------------------------------------------
        
        Operation handleGCModeExt_FailoverOp  = new Operation("MOVE_TO_GC_TGT_AVAIL_EXT_FAILOVER_OP");
        // Sets role H2*GC and completes into Target Available.
        handleGCModeExt_FailoverOp.addStateTransition("complete", "Target Available");
        handleGCModeExt_FailoverOp.addStep(SessionSteps.changeProdRoleStep("INIT", "H2*GC"));
        registerOperation (handleGCModeExt_FailoverOp);

        // --------------------------------------------------------

   
        Operation enable_from_site_1_op = new Operation("ENABLE_START_FROM_SITE_1_OP");
        // time to change role from removed mode to site 1
        enable_from_site_1_op.addStep(SessionSteps.changeProdRoleStep("INIT", "H1"));

        // time to set site1 as new start.
        enable_from_site_1_op.addStep(SessionSteps.changeStartRoleStep("Change Starting Role to H1", "H1"));

        // After role and start role are set to H1, H1-H2, H1-J2 and H2-J2 each get direction value
        // 2 in a separate step, and then the copy type of H1-H2 is set to GC.
        enable_from_site_1_op.addStep(SessionSteps.changeSeqDirStep("Change H1-H2 Sequence Direction Backwards", "H1-H2",2));
   
        enable_from_site_1_op.addStep(SessionSteps.changeSeqDirStep("Change H1-J2 Sequence Direction Forwards", "H1-J2",2));
        
        enable_from_site_1_op.addStep(SessionSteps.changeSeqDirStep("Change H2-J2 Sequence Direction Forwards", "H2-J2",2));

        // now set h1h2 back to GC
        enable_from_site_1_op.addStep(SessionSteps.setSeqCopyType("set h1h2 as GC", "H1-H2", "GC"));
        // Run from the Defined H2 state's Set Production to Site 1 command, and by
        // fullTerminateOperation when the start role is H1.
        operations.put("ENABLE_START_FROM_SITE_1_OP", enable_from_site_1_op);
         
        // --------------------------------------------------------
         
        Operation enable_from_site_2_op = new Operation ("ENABLE_START_FROM_SITE_2_OP");

        // time to change role from removed mode to site 2
        enable_from_site_2_op.addStep(SessionSteps.changeProdRoleStep("INIT", "H2"));

        // time to set site2 as new start.
        enable_from_site_2_op.addStep(SessionSteps.changeStartRoleStep("Change Starting Role to H2", "H2"));

        // H1-H2 gets value 3, while H2-J1 and H1-J1 get value 2; the H2 side sets directions on
        // the J1 sequences instead of the J2 ones.
        enable_from_site_2_op.addStep(SessionSteps.changeSeqDirStep("Change H1-H2 Sequence Direction Backwards", "H1-H2",3));
   
        enable_from_site_2_op.addStep(SessionSteps.changeSeqDirStep("Change H2-J1 Sequence Direction Forwards", "H2-J1",2));
                
        enable_from_site_2_op.addStep(SessionSteps.changeSeqDirStep("Change H1-J1 Sequence Direction Forwards", "H1-J1",2));

        // now set h1h2 back to GC
        enable_from_site_2_op.addStep(SessionSteps.setSeqCopyType("set h1h12 as GC", "H1-H2", "GC"));
        // Stored under the key "ENABLE_START_FROM_SITE_2_OP". The puts that follow build the
        // cascaded, two-site start, drain, failover and restart operations through the helper
        // methods below.
        operations.put("ENABLE_START_FROM_SITE_2_OP", enable_from_site_2_op);


        // --------------------------------------------------------
        operations.put("STARTGC_H2H3_INIT_PHASE1_OPH1", createStartMTGCforBunkerPhase1_Op("STARTGC_H2H3_INIT_PHASE1_OPH1",
                                                                                            "H1-H2", "H1-H3", 2,"H2-H3", "APPEND_CASC_SETUP_MODE"));
        // --------------------------------------------------------
        operations.put("STARTGC_H2H3_INIT_PHASE2_OPH1", createStartMTGCforBunkerPhase2_Op("STARTGC_H2H3_INIT_PHASE2_OPH1",
                                                                                            "H1-H2", "H1-H3", 2,"H2-H3", "REMOVE_CASC_SETUP_MODE"));
        // --------------------------------------------------------
        operations.put("STARTGC_H1H3_INIT_PHASE1_OPH2", createStartMTGCforBunkerPhase1_Op("STARTGC_H1H3_INIT_PHASE1_OPH2",
                                                                                            "H1-H2", "H2-H3", 2,"H1-H3", "APPEND_CASC_SETUP_MODE"));
        // --------------------------------------------------------
        operations.put("STARTGC_H1H3_INIT_PHASE2_OPH2", createStartMTGCforBunkerPhase2_Op("STARTGC_H1H3_INIT_PHASE2_OPH2",
                                                                                            "H1-H2", "H2-H3", 2,"H1-H3", "REMOVE_CASC_SETUP_MODE"));
        // --------------------------------------------------------
        operations.put("STARTGC_H2H3_OPH1", createStartGCtoBunker("STARTGC_H2H3_OPH1", "H2-H3", 2));

        // --------------------------------------------------------
        operations.put("STARTGC_H1H3_OPH2", createStartGCtoBunker("STARTGC_H1H3_OPH2", "H1-H3", 2));

        // --------------------------------------------------------
        operations.put("START_TWO_SITE_OPH2", createStartGMOperationPhase1("START_TWO_SITE_OPH2", "H1-H2", 3, "H2-J1", 2, "H1-J1", 2, "H1-J2", 3, "H2-J2", "H2*B", false, "Preparing"));

        // --------------------------------------------------------
        operations.put("START_PHASE2_OPH2", createStartGMOperationPhase2 ("START_PHASE2_OPH2", "H2-J1", false, "Preparing"));
        // --------------------------------------------------------   

        operations.put("START_TWO_SITE_GC_OPH2", createStartGCOperation("START_TWO_SITE_GC_OPH2", "H1-H2", 3, "H2-J1", "H1-J2", 3, "H2*GC", false, "Preparing"));
        // --------------------------------------------------------

        operations.put("FREE_JOURNAL_OPH1", createTerminateSeqOperation ("FREE_JOURNAL_OPH1", "H1-J1"));

        // --------------------------------------------------------
        operations.put("SUSPEND_H2H3_PHASE1_OP", createWaitForOOSOp ("SUSPEND_H2H3_PHASE1_OP", "H2-H3", "Draining"));


        // --------------------------------------------------------
        operations.put("SUSPEND_H1H3_PHASE1_OP", createWaitForOOSOp ("SUSPEND_H1H3_PHASE1_OP", "H1-H3", "Draining"));

        // --------------------------------------------------------
        operations.put("SUSPEND_H2H3_PHASE2_OP", createFreezeBunkerSiteForConsistencyOp("SUSPEND_H2H3_PHASE2_OP", 
                                                                                            "H2-H3", "H1-H2", "Suspended", "H1"));

        // --------------------------------------------------------
        operations.put("SUSPEND_H1H3_PHASE2_OP", createFreezeBunkerSiteForConsistencyOp("SUSPEND_H1H3_PHASE2_OP", 
                                                                                            "H1-H3", "H1-H2", "Suspended", "H2"));
        // --------------------------------------------------------
        operations.put("SUSPEND_H1H3_ON_RECOVER_OP", createSuspendAndFailoverBunkerSiteOp("SUSPEND_H1H3_ON_RECOVER_OP", "H1-H3", "H1-H2", null));

        // --------------------------------------------------------
        operations.put("SUSPEND_H2H3_ON_RECOVER_OP", createSuspendAndFailoverBunkerSiteOp("SUSPEND_H2H3_ON_RECOVER_OP", "H2-H3", "H1-H2", null));

        // --------------------------------------------------------
        operations.put("FAILOVER_H2H3_OP", createFailoverOp("FAILOVER_H2H3_OP", "H2-H3"));

        // --------------------------------------------------------
        operations.put("FAILOVER_H1H3_OP", createFailoverOp("FAILOVER_H1H3_OP", "H1-H3"));

        // --------------------------------------------------------
        operations.put("FAILOVER_H2H3_THEN_RESTARTGM_PHASE1_OP", createFailoverAndRestart_Phase1_Op("FAILOVER_H2H3_THEN_RESTARTGM_PHASE1_OP", "H1-J2"));
 
        // --------------------------------------------------------
        operations.put("FAILOVER_H2H3_THEN_RESTARTGM_PHASE2_OP", createFailoverAndRestart_Phase2_Op("FAILOVER_H2H3_THEN_RESTARTGM_PHASE2_OP", "H2-H3"));

        // --------------------------------------------------------
        operations.put("FAILOVER_H2H3_THEN_RESTARTGM_PHASE3_OP", createFailoverAndRestart_Phase3_Op("FAILOVER_H2H3_THEN_RESTARTGM_PHASE3_OP", "H1-H2", "H1-J2", "H2-H3"));

        // --------------------------------------------------------
        operations.put("FAILOVER_H1H3_THEN_RESTARTGM_PHASE1_OP", createFailoverAndRestart_Phase1_Op("FAILOVER_H1H3_THEN_RESTARTGM_PHASE1_OP", "H2-J1"));
  
        // --------------------------------------------------------
        operations.put("FAILOVER_H1H3_THEN_RESTARTGM_PHASE2_OP", createFailoverAndRestart_Phase2_Op("FAILOVER_H1H3_THEN_RESTARTGM_PHASE2_OP", "H1-H3"));

        // --------------------------------------------------------
        operations.put("FAILOVER_H1H3_THEN_RESTARTGM_PHASE3_OP", createFailoverAndRestart_Phase3_Op("FAILOVER_H1H3_THEN_RESTARTGM_PHASE3_OP", "H1-H2", "H2-J1", "H1-H3"));
    }



    /**
     * Form with no production-role change. The SUSPEND_H2H3_PHASE1_OP and SUSPEND_H1H3_PHASE1_OP
     * operations are built through it, with Draining as the target.
     */
    public Operation createWaitForOOSOp(String opName, String oosSeq, String recoverOpName) throws CopyRulesFormationException {
        return createWaitForOOSOp(opName, oosSeq, recoverOpName, null);
    }

    /**
     * recoverOpName is used as the target of the complete transition, so callers pass a state name
     * such as Draining. One step starts an OOSDrainedPolling thread on oosSeq and forces a
     * state-manager update.
     */
    public Operation createWaitForOOSOp(String opName, String oosSeq, String recoverOpName,  String newProductionRole) throws CopyRulesFormationException {
        Operation waitForOOSOp = new Operation( opName );
        waitForOOSOp.addStateTransition( "complete" , recoverOpName);

		waitForOOSOp.addStep(SessionSteps.multiActionStep(
				"INIT",
				SessionSteps.createThread("com.ibm.csm.server.session.policy.actions.OOSDrainedPolling")
				.on(oosSeq),
				new ForceStateMgrUpdateAction()
		));
		
	    // A null role skips the step entirely; a non-null role gets a step whose name includes it.
	    if ( newProductionRole != null ) {
	    	waitForOOSOp.addStep( SessionSteps.changeProdRoleStep( "Change prod role " + newProductionRole, newProductionRole));
	    }        
        
        return waitForOOSOp;
    }

    /**
     * Called with the cascaded leg, H1-H2 as the GM sequence, Suspended as target and H1 or H2 as
     * role. A null pauseGMOp, activeGMSeq or productionRole drops, respectively, the transition,
     * the USE_SEQ_X_CONSISTENCY parameter or the role step.
     */
    public Operation createFreezeBunkerSiteForConsistencyOp( String opName, String activeMetroMirrorSeq, String activeGMSeq, String pauseGMOp,  String productionRole ) throws CopyRulesFormationException {
        Operation _freeze_bunker_op = new Operation( opName );

        if ( pauseGMOp != null ) _freeze_bunker_op.addStateTransition( "complete" , pauseGMOp  );

        // freeze the active Metro Mirror and check consistency once OOS has drained
        CmdFlags flags = new CmdFlags(ContinuousCmdOption.CHECK_OOS_DRAINED_FOR_CONSISTENCY);
        // The parameter is set on the flags created just above, which only this operation's
        // consistency check uses.
        if ( activeGMSeq != null ) flags.setOptionParameter(ContinuousCmdOption.USE_SEQ_X_CONSISTENCY, activeGMSeq);

        // FREEZE, THAW and CHECK_CONSISTENCY run in that order, all in one step and on all
        // affected drivers; only the check receives the flags.
        _freeze_bunker_op.addStep( SessionSteps.multiActionStep(
                "INIT",
                SessionSteps.runCmdActionAllAffectedDrivers(  DriverCommand.FREEZE , activeMetroMirrorSeq),
                SessionSteps.runCmdActionAllAffectedDrivers(  DriverCommand.THAW , activeMetroMirrorSeq),
                SessionSteps.runCmdActionAllAffectedDrivers( DriverCommand.CHECK_CONSISTENCY , activeMetroMirrorSeq , flags) ) );

        if ( productionRole != null )
            _freeze_bunker_op.addStep( SessionSteps.multiActionStep( "Change Prod Role",
                    SessionSteps.changeProdRole( productionRole )
            ));
        return _freeze_bunker_op;
    }


    /**
     * Recovers the given leg, then gives it direction value 3 in a separate step. No transition is
     * added; FAILOVER_H2H3_OP and FAILOVER_H1H3_OP are built here.
     */
    private Operation createFailoverOp( String opName , String seqToFailover  ) throws CopyRulesFormationException{
        Operation recoveryOp_Phase1 = new Operation( opName );

        recoveryOp_Phase1.addStep( SessionSteps.multiActionStep( "INIT" ,
                SessionSteps.runCmdAction( "recover" , seqToFailover , ContinuousCmdOption.getCmdFlagsWithNoOptions() )));

        recoveryOp_Phase1.addStep( SessionSteps.changeSeqDirStep( "set direction for sequence " + seqToFailover, seqToFailover, 3 ));

        return  recoveryOp_Phase1;
    }

    /**
     * Pauses the GM leg (H1-J2 or H2-J1) and moves to Failing Over on success. The rest of the
     * failover is driven by events in that state.
     */
    private Operation createFailoverAndRestart_Phase1_Op(String opName , String seqToSuspend  ) throws CopyRulesFormationException{
        Operation recoveryOp_Phase1 = new Operation( opName );

        recoveryOp_Phase1.addStateTransition( "success" , "Failing Over" );

        recoveryOp_Phase1.addStep( SessionSteps.multiActionStep( "INIT" ,
                SessionSteps.runCmdAction( "pause" , seqToSuspend , ContinuousCmdOption.getCmdFlagsWithNoOptions() )));

        return  recoveryOp_Phase1;
    }

    /**
     * Starts a drain poll on the cascaded leg and forces an update, with no transition. The leg's
     * OOS_DRAIN_COMPLETE event in Failing Over then runs phase 3.
     */
    private Operation createFailoverAndRestart_Phase2_Op(String opName , String seqToDrain  ) throws CopyRulesFormationException{
        Operation recoveryOp_Phase1 = new Operation( opName );

        recoveryOp_Phase1.addStep( SessionSteps.multiActionStep( "INIT" ,
                SessionSteps.createThread("com.ibm.csm.server.session.policy.actions.OOSDrainedPolling")
                        .on(seqToDrain),

                new ForceStateMgrUpdateAction()
        ));

        return  recoveryOp_Phase1;
    }


    /**
     * For the H2H3 variant the arguments are H1-H2, H1-J2 and H2-H3; for H1H3 they are H1-H2,
     * H2-J1 and H1-H3. gmGCSeq supplies USE_SEQ_X_CONSISTENCY for the check. Completes into
     * Suspended.
     */
    private Operation createFailoverAndRestart_Phase3_Op(String opName , String gmGCSeq , String gmSeqToRestart, String seqToStopAndFailover  ) throws CopyRulesFormationException{
        Operation recoveryOp_Phase1 = new Operation( opName );

        recoveryOp_Phase1.addStateTransition( "complete" ,  "Suspended" );

        CmdFlags flags = new CmdFlags(ContinuousCmdOption.CHECK_OOS_DRAINED_FOR_CONSISTENCY);
        if ( gmGCSeq != null ) flags.setOptionParameter(ContinuousCmdOption.USE_SEQ_X_CONSISTENCY, gmGCSeq);

        // freeze the cascaded leg
        recoveryOp_Phase1.addStep( SessionSteps.multiActionStep( "INIT" ,
                SessionSteps.runCmdActionAllAffectedDrivers( DriverCommand.FREEZE , seqToStopAndFailover),
                SessionSteps.runCmdActionAllAffectedDrivers( DriverCommand.THAW , seqToStopAndFailover ),
                SessionSteps.runCmdActionAllAffectedDrivers( DriverCommand.CHECK_CONSISTENCY, seqToStopAndFailover ,flags )));

        // run failover on the cascaded leg
        recoveryOp_Phase1.addStep( SessionSteps.multiActionStep( "Failover the cascaded sequence" ,
                SessionSteps.runCmdAction( "recover" , seqToStopAndFailover , ContinuousCmdOption.getCmdFlagsWithNoOptions() ),
                SessionSteps.setSeqDir( seqToStopAndFailover , 3 )
        ));

        // restart the GM session
        recoveryOp_Phase1.addStep( SessionSteps.multiActionStep( "Restart the GM session" ,
                SessionSteps.runCmdAction( "resumegm" , gmSeqToRestart , new CmdFlags() ),
                new ForceStateMgrUpdateAction()
        ));

        return  recoveryOp_Phase1;
    }


    /**
     * Like the freeze builder, but without the role step and with a failover of the same leg
     * afterwards. Both callers pass null for pauseGMOp, so the resulting operations add no
     * transition.
     */
    public Operation createSuspendAndFailoverBunkerSiteOp( String opName, String activeMetroMirrorSeq,  String activeGMSeq, String pauseGMOp) throws CopyRulesFormationException {
        Operation _freeze_bunker_op = new Operation( opName );

        if ( pauseGMOp != null ) _freeze_bunker_op.addStateTransition( "complete" , pauseGMOp  );

        // freeze the active Metro Mirror and check consistency once OOS has drained
        CmdFlags flags = new CmdFlags(ContinuousCmdOption.CHECK_OOS_DRAINED_FOR_CONSISTENCY);
        if ( activeGMSeq != null ) flags.setOptionParameter(ContinuousCmdOption.USE_SEQ_X_CONSISTENCY, activeGMSeq);

        _freeze_bunker_op.addStep( SessionSteps.multiActionStep(
                "INIT",
                SessionSteps.runCmdActionAllAffectedDrivers(  DriverCommand.FREEZE , activeMetroMirrorSeq),
                SessionSteps.runCmdActionAllAffectedDrivers(  DriverCommand.THAW , activeMetroMirrorSeq),
                SessionSteps.runCmdActionAllAffectedDrivers( DriverCommand.CHECK_CONSISTENCY , activeMetroMirrorSeq , flags) ) );


        // Recover and direction value 3 share one step, after the step that checked consistency.
        _freeze_bunker_op.addStep( SessionSteps.multiActionStep( "Failover the cascaded sequence" ,
                SessionSteps.runCmdAction( "recover" , activeMetroMirrorSeq , ContinuousCmdOption.getCmdFlagsWithNoOptions() ),
                SessionSteps.setSeqDir( activeMetroMirrorSeq , 3 )
        ));


        return _freeze_bunker_op;
    }


    /**
     * Static builder. START_TWO_SITE_GC_OPH2 passes H1-H2 with 3 as gcfromdisk, H2-J1 as
     * gcfrickletop, H1-J2 with 3 as oldfrickletop, role H2*GC and next state Preparing.
     * keepOpState true skips the transition.
     */
    public static Operation createStartGCOperation(String opName,
    String   gcfromdisk,
    int    dirfromdisk,

    String   gcfrickletop,
    String   oldfrickletop,
    int  oldDir,

    String   productionRole,
    boolean  keepOpState,
    String   nextOp
            )
            throws CopyRulesFormationException {

        Operation startgc_op = new Operation( opName );

        if ( !keepOpState)
            startgc_op.addStateTransition( "complete" , nextOp );

        // The role is set before any direction change or hardware command.
        startgc_op.addStep( SessionSteps.changeProdRoleStep( "INIT" , productionRole ));
        startgc_op.addStep( SessionSteps.multiActionStep("Direction Change After Recover",
                          SessionSteps.setSeqDir(gcfromdisk,dirfromdisk),
			              SessionSteps.setSeqDir(oldfrickletop,oldDir)) );

        // terminateMaster on the new GM leg uses REMOVE_LSS_SESSIONS and does not ignore errors,
        // while the last step's terminateMaster on the old leg keeps the master selection and
        // ignores errors.
        startgc_op.addStep( SessionSteps.multiActionStep( "Cleanup Master" ,
                        SessionSteps.runCmdAction("terminateMaster" , gcfrickletop ,
                                new CmdFlags(ContinuousCmdOption.REMOVE_LSS_SESSIONS) )));
        // Starts gcfromdisk with FULL_COPY, ASYNCHRONOUS, REESTABLISH_ALL_PATHS and
        // EXTENDED_DISTANCE, without PATHS_NO_CG.
        startgc_op.addStep( SessionSteps.singleCmdStep( "Issue Start" , "start" , 
			gcfromdisk, 
        	new CmdFlags(
               ContinuousCmdOption.FULL_COPY ,  
               ContinuousCmdOption.ASYNCHRONOUS,  
			   ContinuousCmdOption.REESTABLISH_ALL_PATHS,   
			   ContinuousCmdOption.EXTENDED_DISTANCE  
			)
		) );

        // start is complete; put both sequences in GC only mode
        startgc_op.addStep( SessionSteps.enableSeqGCOnlyMode( "Enable GC Only mode" , gcfromdisk ));


        startgc_op.addStep( SessionSteps.enableSeqGCOnlyMode( "Enable GC Only mode" , gcfrickletop ));

        startgc_op.addStep( SessionSteps.singleCmdStepButIgnoreErrors("Terminate Master " + oldfrickletop ,  "terminateMaster" ,  oldfrickletop  ,
                new CmdFlags(ContinuousCmdOption.KEEP_MASTER_SELECTION)
        ));

        return startgc_op;
    }

    /**
     * Starts from PauseOperation.multiTargetSingleLegPauseOp, which returns a FreezeOperation, and
     * appends a role change to newProdRole. placeInNewState controls whether complete moves to
     * nextOpName.
     */
    private Operation createPauseOperationWithModeChange(String opname , String seqToPause , boolean placeInNewState , String nextOpName ,  String newProdRole) throws CopyRulesFormationException{
        FreezeOperation pauseSeq = PauseOperation.multiTargetSingleLegPauseOp( opname , seqToPause  ) ;
        if ( placeInNewState )
            pauseSeq.addStateTransition( "complete" ,  nextOpName );

        pauseSeq.addStep( SessionSteps.multiActionStep("change mode to " + newProdRole ,
                SessionSteps.changeProdRole( newProdRole )));
        return pauseSeq;
    }


    /**
     * Terminates H1-J2, H2-J1, H1-H2, H2-J2 and H1-J1, one step each in that order. A final step
     * then resets the role and the starting site. success leads to Defined.
     */
    public Operation fullTerminateOperation( String opName ) throws CopyRulesFormationException {
        Operation terminateOP = new Operation (opName);

        terminateOP.addStateTransition( "success" ,   "Defined" );

        terminateOP.addStep( SessionSteps.singleCmdStep(
                "INIT",
                "terminate",
                "H1-J2",
                ContinuousCmdOption.getCmdFlagsWithNoOptions()));

        terminateOP.addStep( SessionSteps.singleCmdStep(
                "Terminate H2J1",
                "terminate",
                "H2-J1",
                ContinuousCmdOption.getCmdFlagsWithNoOptions()));

        terminateOP.addStep( SessionSteps.singleCmdStep(
                "Terminate H1H2",
                "terminate",
                "H1-H2",
                ContinuousCmdOption.getCmdFlagsWithNoOptions()));

        terminateOP.addStep( SessionSteps.singleCmdStep(
                "Terminate H2J2",
                "terminate",
                "H2-J2",
                ContinuousCmdOption.getCmdFlagsWithNoOptions()));

        terminateOP.addStep( SessionSteps.singleCmdStep(
                "Terminate H1J1",
                "terminate",
                "H1-J1",
                ContinuousCmdOption.getCmdFlagsWithNoOptions()));

        // The final step stops if any earlier error occurred, runs TERMINATE_SUB_OP from INIT,
        // then runs the site operation whose ifStartRole guard (H1 or H2) matches.
        terminateOP.addStep( SessionSteps.multiActionStep(
                        "Return to starting site",
                            SessionSteps.stopRunningOpIfAnErrorHasOccurred() ,
                            SessionSteps.runOperationAction( "TERMINATE_SUB_OP" , "INIT" ) ,
                            SessionSteps.runOperationAction( "ENABLE_START_FROM_SITE_1_OP" , "INIT" ).ifStartRole( "H1" ) ,
                            SessionSteps.runOperationAction( "ENABLE_START_FROM_SITE_2_OP" , "INIT" ).ifStartRole( "H2" )
        ));

        return terminateOP;

    }


    /**
     * A single terminate with no transition; FREE_JOURNAL_OPH1 uses it on H1-J1.
     */
    public Operation createTerminateSeqOperation( String opName, String jSeq ) throws CopyRulesFormationException {
        Operation terminateSeqOP = new Operation (opName);

        terminateSeqOP.addStep( SessionSteps.singleCmdStep(
                "INIT",
                "terminate",
                jSeq,
                ContinuousCmdOption.getCmdFlagsWithNoOptions()));

        return terminateSeqOP;
    }

    /**
     * Builds START_TWO_SITE_OPH2 from H1-H2 with 3, H2-J1 with 2, H1-J1 with 2, old master H1-J2
     * with 3, alternate FC H2-J2, role H2*B and next state Preparing.
     */
    protected Operation createStartGMOperationPhase1(String opName,
                                                     String   gcfromdisk,
                                                     int    gcfromdiskDir,
                                                     String   gcfromdiskGM,
                                                     int    gcfromdiskGMDir,
                                                     String   gcfromdiskCV,
                                                     int  gcfromdiskCVDir,

                                                     String   oldfrickletop,
                                                     int  oldDir,

                                                     String   altFCSeq,

                                                     String   productionRole,
                                                     boolean  keepOpState,
                                                     String   nextOp
    )
            throws CopyRulesFormationException {

        Operation startgc_op = new Operation(opName);

        if (!keepOpState)
            startgc_op.addStateTransition("complete", nextOp);

        startgc_op.addStep(SessionSteps.changeProdRoleStep("INIT", productionRole));

        // All four direction changes share one step, so they are applied before the old master is
        // cleaned up.
        startgc_op.addStep(SessionSteps.multiActionStep("Direction Change After Recover",

                SessionSteps.setSeqDir(gcfromdisk, gcfromdiskDir),   // main GC seq
                SessionSteps.setSeqDir(gcfromdiskGM, gcfromdiskGMDir),  // driver seq
                SessionSteps.setSeqDir(gcfromdiskCV, gcfromdiskCVDir),
                SessionSteps.setSeqDir(oldfrickletop, oldDir)   // old master

        ));

        // clean up the old master before the new start
        startgc_op.addStep(SessionSteps.multiActionStep("Cleanup",
                SessionSteps.runCmdAction("terminateMaster",
                        oldfrickletop, new CmdFlags(ContinuousCmdOption.KEEP_MASTER_SELECTION))
        ));

        // The production role is set again after the cleanup step, to the same value as in INIT.
        startgc_op.addStep( SessionSteps.changeProdRoleStep( "Change prod role " + productionRole , productionRole ));
        // This start adds PATHS_NO_CG to the flags used by createStartGCOperation.
        startgc_op.addStep(SessionSteps.singleCmdStep("Issue Start", "start",
                gcfromdisk,
                new CmdFlags(
                        ContinuousCmdOption.FULL_COPY,
                        ContinuousCmdOption.ASYNCHRONOUS,
                        ContinuousCmdOption.PATHS_NO_CG,
                        ContinuousCmdOption.REESTABLISH_ALL_PATHS,
                        ContinuousCmdOption.EXTENDED_DISTANCE)
        ));


        startgc_op.addStep(SessionSteps.disableSeqGCOnlyMode("Disable GC Only mode", gcfromdisk));
        startgc_op.addStep(SessionSteps.disableSeqGCOnlyMode("Disable GC Only mode", gcfromdiskGM));

        // removeGMLegSuspended is applied to the GM leg after GC-only mode is disabled and before
        // the first-pass poll starts.
        startgc_op.addStep(SessionSteps.removeGMLegSuspended("Remove GM Leg Suspended", gcfromdiskGM));

        // The H2*B Preparing state handles H1-H2_FIRST_PASS_COMPLETE by running START_PHASE2_OPH2,
        // which starts the GM leg.
        startgc_op.addStep(SessionSteps.multiActionStep("first pass complete GC sequence",
                SessionSteps.createThread( "com.ibm.csm.server.session.policy.actions.FirstPassCompletePolling")
                        .on( gcfromdisk )
        ));

        // terminate the old fc relationship after new seq is created and gc only is off
        startgc_op.addStep( SessionSteps.singleCmdStepButIgnoreErrors("terminate alt FC seq","terminate",altFCSeq, new CmdFlags( ESSFCTerminateCmdOption.BYPASS_IF_FREESPACE_DISABLED, ESSFCTerminateCmdOption.BYPASS_IF_DEFINED ))  );

        return startgc_op;
    }


    /**
     * Used for START_PHASE2_OPH2 with H2-J1, keepOpState false and next state Preparing.
     */
    protected Operation createStartGMOperationPhase2(String opName,
                                                     String   gcfromdiskGM,
                                                     boolean  keepOpState,
                                                     String   nextOp
    )
            throws CopyRulesFormationException {

        Operation startgc_op = new Operation(opName);

        if (!keepOpState)
            startgc_op.addStateTransition("complete", nextOp);

        // The direction change to value 2 and the start of the GM leg with no options share the
        // INIT step.
        startgc_op.addStep(SessionSteps.multiActionStep("INIT",

                SessionSteps.setSeqDir(gcfromdiskGM, 2),  // driver seq


                SessionSteps.runCmdAction( "start" , gcfromdiskGM , ContinuousCmdOption.getCmdFlagsWithNoOptions() )
        ));
        return startgc_op;
    }

    /**
     * Recovers gmSeq; stopRunningOpIfAnErrorHasOccurred ends the operation before any direction
     * change if that fails. Otherwise both sequences get their new directions and the role changes
     * in a separate step.
     */
    public Operation createRecoverGMOp( String opName , String gmSeq , int gmSeqDir,  String gcSeq , int gcSeqDir, String productionRole , boolean keepOpState , String nextOp ) throws CopyRulesFormationException{

        Operation recoverGMOp = new Operation(opName );
        if ( !keepOpState)
            recoverGMOp.addStateTransition( "complete" , nextOp );

        recoverGMOp.addStep(  SessionSteps.multiActionStep( "INIT",
                SessionSteps.runCmdAction( "recover" , gmSeq  , ContinuousCmdOption.getCmdFlagsWithNoOptions() ),
                SessionSteps.stopRunningOpIfAnErrorHasOccurred(),
                SessionSteps.setSeqDir( gmSeq , gmSeqDir),
                SessionSteps.setSeqDir( gcSeq , gcSeqDir) ));

        recoverGMOp.addStep( SessionSteps.changeProdRoleStep( "Production Role Change" , productionRole ));
        return recoverGMOp;
    }

    /**
     * Recover, direction and role each have their own step, with no error guard between them.
     */
    public Operation createRecoverOp(String opName , String gcSeq, int gcSeqDir , String productionRole ,  boolean keepOpState , String nextOp ) throws CopyRulesFormationException{
        Operation recoverOp = new Operation(opName );
        if ( !keepOpState)
            recoverOp.addStateTransition( "complete" , nextOp );

        recoverOp.addStep( SessionSteps.singleCmdStep( "INIT" , "recover" , gcSeq ,  ContinuousCmdOption.getCmdFlagsWithNoOptions() ));
        recoverOp.addStep( SessionSteps.changeSeqDirStep( "set direction for sequence " + gcSeq, gcSeq, gcSeqDir ));
        recoverOp.addStep( SessionSteps.changeProdRoleStep( "Production Role Change" , productionRole ));
        return recoverOp;
    }



    /**
     * resumegm with empty flags plus a forced update, and no transition. rolepair is a sequence
     * name such as H1-J2.
     */
    private Operation createResumeGMOperation( String opName , String rolepair) throws CopyRulesFormationException{

        Operation resumeGMOP = new Operation( opName );

        resumeGMOP.addStep(
                SessionSteps.multiActionStep( "INIT" ,
                SessionSteps.runCmdAction( "resumegm" , rolepair, new CmdFlags() ),
                        new ForceStateMgrUpdateAction()));

        return resumeGMOP;
    }



    /**
     * Phase 1 of the cascaded start. For H2H3 the arguments are gmGCSeq H1-H2, mtSeq H1-H3 with 2,
     * cascaded leg H2-H3 and mode APPEND_CASC_SETUP_MODE; the H1H3 variant swaps H1-H3 and H2-H3.
     */
    private Operation createStartMTGCforBunkerPhase1_Op( String opName ,  String gmGCSeq, String mtSeq, int mtSeqDir,  String aOSrcGCDelta,  String endingMode) throws CopyRulesFormationException {
        Operation mtGCPhase1_Op = new Operation(opName );

        mtGCPhase1_Op.addStep( SessionSteps.changeSeqDirStep( "INIT" , mtSeq , mtSeqDir ));
        // The cascaded leg gets direction value 3 for the first terminate and value 2 for the
        // second.
        mtGCPhase1_Op.addStep( SessionSteps.changeSeqDirStep( "Change cascaded seq direction backwards for terminate" , aOSrcGCDelta , 3 ));

        // terminate the cascaded leg in both directions so the hardware creates the MT bitmaps
        mtGCPhase1_Op.addStep( SessionSteps.multiActionStep( "Issue Terminate to cascaded leg...this will allow the MT bitmaps to be created by the hw" ,
                SessionSteps.runCmdActionIgnoreErrors( "terminate" , aOSrcGCDelta, flagsGCStart())));

        mtGCPhase1_Op.addStep( SessionSteps.changeSeqDirStep( "Change cascaded seq direction forwards for terminate" , aOSrcGCDelta , 2 ));
        mtGCPhase1_Op.addStep( SessionSteps.multiActionStep( "Issue Terminate to cascaded leg...this will allow the MT bitmaps to be created by the hw" ,
                SessionSteps.runCmdActionIgnoreErrors( "terminate" , aOSrcGCDelta, flagsGCStart())));

        // mtSeq is started with the shared GC start flags; the forced update follows in the same
        // step.
        mtGCPhase1_Op.addStep( SessionSteps.multiActionStep( "Issue Start to create the MT relationship from the source volume" , SessionSteps.runCmdAction( "start" , mtSeq , flagsGCStart()),
                new ForceStateMgrUpdateAction()));

        // The query action receives the cascaded leg, the GM GC sequence and mtSeq, in that order.
        // It is built with andWaitForToggle and sits in its own step between the mtSeq start and
        // the GC-only switch.
        mtGCPhase1_Op.addStep( SessionSteps.multiActionStep( "Query Failover Check" ,
				new FailOverQueryAction( aOSrcGCDelta,  gmGCSeq, mtSeq )
				.andWaitForToggle()));

        mtGCPhase1_Op.addStep( SessionSteps.enableSeqGCOnlyMode( "Enable GC Only mode" , mtSeq));

        // A null endingMode leaves the production role unchanged.
        if ( endingMode != null )
            mtGCPhase1_Op.addStep( SessionSteps.multiActionStep( "Change Production Mode to " + endingMode , SessionSteps.changeProdRole( endingMode )));
        return  mtGCPhase1_Op;
    }

    /**
     * Phase 2, run by the CASC_SETUP states when the cascaded leg reaches Target Available. For
     * H2H3 the values are H1-H2, mtSeq H1-H3, seqBackInAutoCGMT 2, leg H2-H3 and
     * REMOVE_CASC_SETUP_MODE.
     */
    private Operation createStartMTGCforBunkerPhase2_Op( String opName , String gmGCSeq, String mtSeq, int seqBackInAutoCGMT,  String aOSrcGCDelta, String endingMode
    ) throws CopyRulesFormationException {


        Operation mtGCPhase2_Op = new Operation(opName );

        // The INIT step runs DelayXSecondsAction with 1L before it stops and then recovers mtSeq.
        mtGCPhase2_Op.addStep( SessionSteps.multiActionStep( "INIT" ,
                new DelayXSecondsAction( 1L , ".GMED_WITHGC" ),
                SessionSteps.runCmdAction( "stop" , mtSeq , ContinuousCmdOption.getCmdFlagsWithNoOptions() ),
                SessionSteps.runCmdAction( "recover" , mtSeq , ContinuousCmdOption.getCmdFlagsWithNoOptions() )));


        // The mode change comes before the cascaded leg is restarted.
        if ( endingMode != null )
            mtGCPhase2_Op.addStep( SessionSteps.multiActionStep( "Change Production Mode to " + endingMode , SessionSteps.changeProdRole( endingMode )));

        mtGCPhase2_Op.addStep( SessionSteps.changeSeqDirStep( "Change sequence direction for cascaded leg " + aOSrcGCDelta , aOSrcGCDelta , seqBackInAutoCGMT  ));
        // The cascaded leg is restarted with the GC start flags, then placed in GC-only mode.
        mtGCPhase2_Op.addStep( SessionSteps.multiActionStep( "Failback the cascaded leg" ,
                SessionSteps.runCmdAction("start",aOSrcGCDelta,flagsGCStart()), new ForceStateMgrUpdateAction() ));

        mtGCPhase2_Op.addStep(
                SessionSteps.enableSeqGCOnlyMode( "Enable GC Only mode" , aOSrcGCDelta  )
        );
        // terminate the MT leg in both directions
        mtGCPhase2_Op.addStep( SessionSteps.changeSeqDirStep( "Change MT seq direction backwards for terminate" , mtSeq , 3 ));
        mtGCPhase2_Op.addStep( SessionSteps.multiActionStep( "Issue Terminate to MT leg" ,
                SessionSteps.runCmdActionIgnoreErrors("terminate",mtSeq,flagsGCStart())
        ) );
        // mtSeq is terminated twice, first with direction value 3 and then with 2, and errors are
        // ignored both times.
        mtGCPhase2_Op.addStep( SessionSteps.changeSeqDirStep( "Change MT seq direction forwards for terminate" , mtSeq , 2 ));
        mtGCPhase2_Op.addStep( SessionSteps.multiActionStep( "Issue Terminate to MT leg" ,
                SessionSteps.runCmdActionIgnoreErrors("terminate",mtSeq,flagsGCStart())
        ) );



        return  mtGCPhase2_Op;
    }

	
	
	/**
	 * Used for STARTGC_H2H3_OPH1 and STARTGC_H1H3_OPH2 with direction 2: sets the direction,
	 * starts the leg with the GC start flags and a forced update, then enables GC-only mode. No
	 * transition is added.
	 */
	private Operation createStartGCtoBunker(String name, String gcSeq, int direction) throws CopyRulesFormationException
	{
		Operation startgc_op = new Operation(name); // start GC to Bunker
		startgc_op.addStep(SessionSteps.changeSeqDirStep("INIT", gcSeq, direction));
		startgc_op.addStep(SessionSteps.multiActionStep("Issue Start", 
			SessionSteps.runCmdAction("start", gcSeq, flagsGCStart()), new ForceStateMgrUpdateAction()));
		startgc_op.addStep(SessionSteps.enableSeqGCOnlyMode("Enable GC Only mode", gcSeq));
		return startgc_op;				
	}
	
	
	/**
	 * Recovers gmSequence and stops the operation on error; otherwise sets both directions, sets
	 * the cascaded leg's direction, restarts that leg, polls it for drain and changes the role.
	 * keepState true drops the complete transition.
	 */
	public Operation createRecoverGMwithBunkerOp(String name, String gmSequence, int newGMDir,
			   String gcSequence, int newGCDir, String newProdRole, boolean keepState,
			   String completionState, String cascSeq, int cascSeqDir) 
			throws CopyRulesFormationException
	{				
		Operation operation = new Operation(name);
		if (!keepState)
			operation.addStateTransition("complete", completionState);
		
		
		operation.addStep(SessionSteps.multiActionStep("INIT", 
				SessionSteps.runCmdAction("recover", gmSequence, ContinuousCmdOption.getCmdFlagsWithNoOptions()),
				SessionSteps.stopRunningOpIfAnErrorHasOccurred(),
				SessionSteps.setSeqDir(gmSequence, newGMDir),
				SessionSteps.setSeqDir(gcSequence, newGCDir) ));
		operation.addStep(SessionSteps.changeSeqDirStep("Change sequence direction for cascaded leg "+cascSeq, cascSeq, cascSeqDir));
		
		operation.addStep(SessionSteps.multiActionStep("restart replication to bunker site", 
				SessionSteps.runCmdAction("start", cascSeq, flagsGCStart()), new ForceStateMgrUpdateAction()));
		operation.addStep(SessionSteps.multiActionStep("Check OOS for bunker seq " + cascSeq, SessionSteps.createThread(
				 "com.ibm.csm.server.session.policy.actions.OOSDrainedPolling").on(cascSeq), 
				new ForceStateMgrUpdateAction()));
		operation.addStep(SessionSteps.changeProdRoleStep("Production Role Change", newProdRole));	
		return operation;
	}
	
	
	/**
	 * Same steps, except that the recover and the first direction change act on gcSequence.
	 */
	public Operation createRecoverGCGMwithBunkerOp(String name, String gmSequence, int newGMDir,
			   String gcSequence, int newGCDir, String newProdRole, boolean keepState,
			   String completionState, String cascSeq, int cascSeqDir)
		throws CopyRulesFormationException
	{				
		Operation operation = new Operation(name);
		if (!keepState)
			operation.addStateTransition("complete", completionState);
		
		
		operation.addStep(SessionSteps.multiActionStep("INIT", 
				SessionSteps.runCmdAction("recover", gcSequence, ContinuousCmdOption.getCmdFlagsWithNoOptions()),
				SessionSteps.stopRunningOpIfAnErrorHasOccurred(),
				SessionSteps.setSeqDir(gcSequence, newGCDir) ));
		operation.addStep(SessionSteps.changeSeqDirStep("Change sequence direction for cascaded leg "+cascSeq, cascSeq, cascSeqDir));
		
		
		operation.addStep(SessionSteps.multiActionStep("restart replication to bunker site", 
				SessionSteps.runCmdAction("start", cascSeq, flagsGCStart()), new ForceStateMgrUpdateAction()));
		operation.addStep(SessionSteps.multiActionStep("Check OOS for bunker seq " + cascSeq, SessionSteps.createThread(
				 "com.ibm.csm.server.session.policy.actions.OOSDrainedPolling").on(cascSeq), 
				new ForceStateMgrUpdateAction()));
		operation.addStep(SessionSteps.changeProdRoleStep("Production Role Change", newProdRole));	
		return operation;
	}

	
	/**
	 * Builds a new CmdFlags on every call, so a caller that sets option parameters on its flags
	 * leaves the flags of other steps unchanged. Used by the cascaded start, terminate and recover
	 * builders.
	 */
	private static CmdFlags flagsGCStart()
	{
		return new CmdFlags(ContinuousCmdOption.FULL_COPY,
							ContinuousCmdOption.ASYNCHRONOUS,
							ContinuousCmdOption.REESTABLISH_ALL_PATHS,
							ContinuousCmdOption.EXTENDED_DISTANCE);
	}

}
