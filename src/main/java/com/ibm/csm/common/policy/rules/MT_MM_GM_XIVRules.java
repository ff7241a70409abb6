/*
 * Builds a copy rule set for three roles, H1, H2 and H3, linked by three sequences: H1-H2, H1-H3
 * and H2-H3. The constructor hands the static command, role, site and partition lists to
 * CopyRules. The build hooks then fill the inherited sequences and operations maps and create one
 * state machine per production mode through addStateToRules. States hold no operations directly:
 * events and user commands name operations, target states and modes by string. Each operation name
 * used in buildStates must therefore match a key put in buildOperations, and each mode string must
 * match a productionRole argument given to the operation factories. Every operation's first step
 * is named "INIT", the start step that the states name when they run one.
 */
package com.ibm.csm.common.policy.rules;

import com.ibm.csm.common.license.FeatureLicense;
import com.ibm.csm.common.options.Options;
import com.ibm.csm.common.options.RPOOption;
import com.ibm.csm.common.options.RPOXIVOption;
import com.ibm.csm.common.options.ScheduleOption;
import com.ibm.csm.common.options.XIVHyperSwapOptions;
import com.ibm.csm.common.policy.CopyRules;
import com.ibm.csm.common.policy.Sequence;
import com.ibm.csm.common.policy.SequenceOptions;
import com.ibm.csm.common.policy.SessionSiteRoleMap;
import com.ibm.csm.common.policy.flags.CmdFlags;
import com.ibm.csm.common.policy.flags.ContinuousCmdOption;

import java.util.ArrayList;
import java.util.Hashtable;
import com.ibm.csm.common.policy.Event;
import com.ibm.csm.common.policy.State;
import com.ibm.csm.common.policy.UserCommand;
import com.ibm.csm.common.policy.Operation;
import com.ibm.csm.common.policy.SessionStartRoleChangeAction;
import com.ibm.csm.common.policy.lib.SessionSteps;
import com.ibm.csm.common.policy.CopyRulesFormationException;
import com.ibm.csm.common.policy.ForceStateMgrUpdateAction;
import java.util.List;

/**
 * Copy rules for the three site Metro Mirror - Global Mirror session on XIV storage.
 */
public class MT_MM_GM_XIVRules extends CopyRules {
	
	/**
	 * Fixed serialization version for this rule class; it must be changed by hand if the
	 * serialized shape of the class is changed in an incompatible way.
	 */
	private static final long serialVersionUID = 1L;
	
	/** Name of the copy rules. */
	public static final String NAME = "Metro Mirror - Global Mirror";
	/** Short name for the copy rules */
	public static final String SHORT_NAME = "MT_MM_GM_XIV";

	/** License required for the rule */
	private static final FeatureLicense LICENSE = FeatureLicense.FEATURE_PROTOTYPE;
	/** License version number */
	private static final int LICENSE_VERSION = 3;

	/** Maximum length of a session name. */
	public static final int MAX_SESSION_NAME_LENGTH = 58;



	/** Move back to original H1 site */
	public static final String MOVE_BACK_TO_SUS_H1_OP = "MOVE_BACK_TO_SUS_H1_OP";
	/** Move back to original H2 site */
	public static final String MOVE_BACK_TO_SUS_H2_OP = "MOVE_BACK_TO_SUS_H2_OP";
	/** Move back to the defined state */
	public static final String MOVE_BACK_TO_DEFINED_OP = "MOVE_BACK_TO_DEFINED_OP";

	/** Ruleop to recover the h2 site rel. */
	public static final String RECOVER_H2_H1H2_ONLY = "RECOVER_H2_H1H2_ONLY";
	/** Ruleop to recover the h1 site rel. */
	public static final String RECOVER_H1_H1H2_ONLY = "RECOVER_H1_H1H2_ONLY";
	/** Ruleop to recover the h3 h1 site rel. */
	public static final String RECOVER_H3_H1H3_ONLY = "RECOVER_H3_H1H3_ONLY";
	/** Ruleop to recover the h3 h2 site rel. */
	public static final String RECOVER_H3_H2H3_ONLY = "RECOVER_H3_H2H3_ONLY";


	/** Recover the H2 site from the H1 site */
	public static final String RECOVER_H1_OPH2 = "RECOVER_H1_OPH2";
	/** Recover the H1 site from the H2 site */
	public static final String RECOVER_H2_OPH1 = "RECOVER_H2_OPH1";
	/** Recover the H1 site from the H3 site */
	public static final String RECOVER_H3_OPH1 = "RECOVER_H3_OPH1";
	/** Recover the H2 site from the H3 site */
	public static final String RECOVER_H3_OPH2 = "RECOVER_H3_OPH2";
	/** Recover the H3 site from the H1 site */
	public static final String RECOVER_H1_OPH3 = "RECOVER_H1_OPH3";
	/** Recover the H3 site from the H2 site */
	public static final String RECOVER_H2_OPH3 = "RECOVER_H2_OPH3";



	/** The sequence operation for h3 failover to h1*/
	public static final String FAILOVER_H3_OPH1 = "FAILOVER_H3_OPH1";
	/** The sequence operation for h3 failover to h2*/
	public static final String FAILOVER_H3_OPH2 = "FAILOVER_H3_OPH2";
	/** The sequence operation for h1 failover to h2*/
	public static final String FAILOVER_H1_OPH2 = "FAILOVER_H1_OPH2";
	/** The sequence operation for h2 failover to h1*/
	public static final String FAILOVER_H2_OPH1 = "FAILOVER_H2_OPH1";

	/** Start copying from site 1 */
	public static final String ENABLE_START_FROM_SITE_1_OP = "ENABLE_START_FROM_SITE_1_OP";
	/** Start copying from site 2 */
	public static final String ENABLE_START_FROM_SITE_2_OP = "ENABLE_START_FROM_SITE_2_OP";
	/** Start copying from site 3 */
	public static final String ENABLE_START_FROM_SITE_3_OP = "ENABLE_START_FROM_SITE_3_OP";

	/** Starting from OP H1 */
	public static final String START_OPH1 = "START_OPH1";
	/** Starting from OP H2 */
	public static final String START_OPH2 = "START_OPH2";
	/** Starting H1 H2 from OP H1 */
	public static final String START_H1H2_OPH1 = "START_H1H2_OPH1";
	/**  Starting H1 H3 from OP H1 */
	public static final String START_H1H3_OPH1 = "START_H1H3_OPH1";
	/** Starting for H2  H1 OP at H2  */
	public static final String START_H2H1_OPH2 = "START_H2H1_OPH2";
	/** Starting for H2 H3 OP at H2 */
	public static final String START_H2H3_OPH2 = "START_H2H3_OPH2";

	/** Starting for  H1 H2 OP at H1 both active */
	public static final String START_H1H2_BOTH_ACTIVE_OPH1 = "START_H1H2_BOTH_ACTIVE_OPH1";
	/** Starting for  H2 -> H1 OP at H2 both active */
	public static final String START_H2H1_BOTH_ACTIVE_OPH2 = "START_H2H1_BOTH_ACTIVE_OPH2";
	/** Starting for  H1 -> H3 OP at H1 both active */
	public static final String START_H1H3_BOTH_ACTIVE_OPH1 = "START_H1H3_BOTH_ACTIVE_OPH1";
	/** Starting for  H2 -> H3 OP at H2 both active */
	public static final String START_H2H3_BOTH_ACTIVE_OPH2 = "START_H2H3_BOTH_ACTIVE_OPH2";
	/** Starting H3 H1 from OP H3 */
	public static final String START_H3H1_OPH3 = "START_H3H1_OPH3";
	/** Starting H3 H2 from OP H3 */
	public static final String START_H3H2_OPH3 = "START_H3H2_OPH3";


	/** Re-starting H3 H1 from OP H3 */
	public static final String RESTART_H3H1_OPH3 = "RESTART_H3H1_OPH3";
	/** Re-starting H3 H2 from OP H3 */
	public static final String RESTART_H3H2_OPH3 = "RESTART_H3H2_OPH3";

	/** Suspend ruleop at site 1 */
	public static final String SUSPEND_OPH1 = "SUSPEND_OPH1";
	/** Suspend ruleop at site 2*/
	public static final String SUSPEND_OPH2 = "SUSPEND_OPH2";

	/** Suspend ruleop at site H1 */
	public static final String SUSPEND_H1H2_ONLY_OPH1 = "SUSPEND_H1H2_ONLY_OPH1";
	/** Suspend ruleop at site 2 for h2 h1 */
	public static final String SUSPEND_H2H1_ONLY_OPH2 = "SUSPEND_H2H1_ONLY_OPH2";

	/** Suspend ruleop at site H1 for h1 H3 desired state set to suspended */
	public static final String SUSPEND_H1H3_ONLY_OPH1 = "SUSPEND_H1H3_ONLY_OPH1";
	/** Suspend ruleop at site 2 for H2 H3 desired state set to suspended */
	public static final String SUSPEND_H2H3_ONLY_OPH2 = "SUSPEND_H2H3_ONLY_OPH2";

	/** Suspend ruleop for site 3 for h3 h1 */
	public static final String SUSPEND_H3H1_ONLY_OPH3 = "SUSPEND_H3H1_ONLY_OPH3";
	/** Suspend ruleop for site 3 for h3 h2 */
	public static final String SUSPEND_H3H2_ONLY_OPH3 = "SUSPEND_H3H2_ONLY_OPH3";

	/** Suspend ruleop for site 1 h1 h2*/
	public static final String SUSPENDH1H2_OPH1 = "SUSPENDH1H2_OPH1";

	/** Suspend ruleop for site 1 h1 h3*/
	public static final String SUSPENDH1H3_OPH1 = "SUSPENDH1H3_OPH1";


	/** Suspend ruleop for site 2 h2 h1*/
	public static final String SUSPENDH2H1_OPH2 = "SUSPENDH2H1_OPH2";

	/** Suspend ruleop for site 2 h2 h3*/
	public static final String SUSPENDH2H3_OPH2 = "SUSPENDH2H3_OPH2";

	/** Whole copyset terminate command. */
	public static final String TERMINATE_OP = "TERMINATE_OP";

	/** Pair wise terminate of h3 h1 <br>and h3 h2 command. */
	public static final String TERMINATE_H3_OP = "TERMINATE_H3_OP";
	/** Pair wise terminate of  h1 h2 command. */
	public static final String TERMINATE_H1H2_H1OP = "TERMINATE_H1H2_H1OP";
	/** Pair wise terminate of  h1 h3 command. */
	public static final String TERMINATE_H1H3_H1OP = "TERMINATE_H1H3_H1OP";
	/** Pair wise terminate of  h2 h1 command. */
	public static final String TERMINATE_H2H1_H2OP = "TERMINATE_H2H1_H2OP";
	/** Pair wise terminate of  h2 h3 command. */
	public static final String TERMINATE_H2H3_H2OP = "TERMINATE_H2H3_H2OP";

	/** Terminate Op set state for h1 h2 */
	public static final String TERMINATE_H1_H1H2_SET_STATE_OP = "TERMINATE_H1_H1H2_SET_STATE_OP";
	/** Terminate Op set state for h1 h3 */
	public static final String TERMINATE_H1_H1H3_SET_STATE_OP = "TERMINATE_H1_H1H3_SET_STATE_OP";
	/** Terminate Op set state for h2 h1 */
	public static final String TERMINATE_H2_H1H2_SET_STATE_OP = "TERMINATE_H2_H1H2_SET_STATE_OP";
	/** Terminate Op set state for h2 H3 */
	public static final String TERMINATE_H2_H2H3_SET_STATE_OP = "TERMINATE_H2_H2H3_SET_STATE_OP";
	
	
	/** HyperSwap Op h1h2. */
	public static final String HYPERSWAP_H1H2_OP = "HYPERSWAP_H1H2_OP";
	/** HyperSwap Op h2h1. */
	public static final String HYPERSWAP_H2H1_OP = "HYPERSWAP_H2H1_OP";
	/** HyperSwap event Op h1h2. */
	public static final String HYPERSWAP_EVENT_H1H2_OP = "HYPERSWAP_EVENT_H1H2_OP";
	/** HyperSwap event Op h2h1. */
	public static final String HYPERSWAP_EVENT_H2H1_OP = "HYPERSWAP_EVENT_H2H1_OP";
	
	/** HyperSwap Op h1h2 with H1H2 only. */
	public static final String HYPERSWAP_H1H2_H1H2_ONLY_OP = "HYPERSWAP_H1H2_H1H2_ONLY_OP";
	/** HyperSwap Op h2h1 with H1H2 only. */
	public static final String HYPERSWAP_H2H1_H1H2_ONLY_OP = "HYPERSWAP_H2H1_H1H2_ONLY_OP";
	/** HyperSwap event Op h1h2 with H1H2 only. */
	public static final String HYPERSWAP_EVENT_H1H2_H1H2_ONLY_OP = "HYPERSWAP_EVENT_H1H2_H1H2_ONLY_OP";
	/** HyperSwap event Op h2h1 with H1H2 only. */
	public static final String HYPERSWAP_EVENT_H2H1_H1H2_ONLY_OP = "HYPERSWAP_EVENT_H2H1_H1H2_ONLY_OP";
	/** Terminate a sub-copyset. */
	public static final String TERMINATE_SUB_OP = "TERMINATE_SUB_OP";


	/** Confirm production at site 1 */
	private static final String CONFIRM_PRODUCTION_AT_SITE_1_OP = "CONFIRM_PRODUCTION_AT_SITE_1_OP";
	/** Confirm production at site 2 */
	private static final String CONFIRM_PRODUCTION_AT_SITE_2_OP = "CONFIRM_PRODUCTION_AT_SITE_2_OP";
	/** Confirm production at site 3 */
	private static final String CONFIRM_PRODUCTION_AT_SITE_3_OP = "CONFIRM_PRODUCTION_AT_SITE_3_OP";
	/** Re-enabling start after suspended and enabled at other site*/
	private static final String REENABLE_ORIGINAL_DIRECTION_OP = "REENABLE_ORIGINAL_DIRECTION_OP";



	/** Command to switch hardware to use storage system B from storage system A */
	public static final String SWITCH_H1H2 = "Switch to H1H2";
	/** Command to switch hardware to use storage system A from storage system B */
	public static final String SWITCH_H2H1 = "Switch to H2H1";


	/** Command to switch hardware to use storage system C from storage system A */
	public static final String SWITCH_H1H3 = "Switch to H1H3";

	/** Command to switch hardware to use storage system A from storage system C */
	public static final String SWITCH_H3H1 = "Switch to H3H1";

	/** Command to switch hardware to use storage system C from storage system B */
	public static final String SWITCH_H2H3 = "Switch to H2H3";

	/** Command to switch hardware to use storage system B from storage system C */
	public static final String SWITCH_H3H2 = "Switch to H3H2";

	/** The start state at h3 */
	public static final String INIT_STEP = "INIT";

	/** Commands send to hardware for starting copying */
	public static final String START_HWCMD = "start";
	/** Commands send to hardware for freezing consistency point */
	public static final String FREEZE_HWCMD = "freeze";
	/** Commands send to hardware for terminating copy source direction */
	public static final String TERMINATE_HWCMD = "terminate";
	/** Commands send to hardware for enabling copy source direction */
	public static final String THAW_HWCMD = "thaw";
	/** Commands send to hardware for recovering. */
	public static final String RECOVER_HWCMD = "recover";
	/** Commands send to hardware before terminating. */
	public static final String PRETERM_HWCMD = "preterminate";

	/** For starting the MM relationship H1->H2 */
	public static final String STARTH1H2_USERCMD = "Start H1->H2";
	/** For starting the MM relationship H2->H1 */
	public static final String STARTH2H1_USERCMD = "Start H2->H1";
	/** For starting the GM relationship H1->H3 */
	public static final String STARTH1H3_USERCMD = "StartGM H1->H3";
	/** For starting the GM relationship H2->H3 */
	public static final String STARTH2H3_USERCMD = "StartGM H2->H3";
	/** For starting the MM relationship and GM relationship H1->H2 H1->H3 */
	public static final String STARTMT_H1H2H1H3_USERCMD = "Start H1->H2 H1->H3";
	/** For starting the MM relationship and GM relationship H2->H1 H2->H3 */
	public static final String STARTMT_H2H1H2H3_USERCMD = "Start H2->H1 H2->H3";
	/** For starting the GM relationship H3->H1 after suspension.*/
	public static final String STARTH3H1_USERCMD = "StartGM H3->H1";
	/** For starting the GM relationship H3->H2 after suspension.*/
	public static final String STARTH3H2_USERCMD = "StartGM H3->H2";

	/** Suspend all of the relationships. */
	public static final String SUSPEND_USERCMD = "Suspend";
	/** Suspend H1->H2 relationship. */
	public static final String SUSPENDH1H2_USERCMD = "SuspendH1H2";
	/** Suspend H1->H3 relationship. */
	public static final String SUSPENDH1H3_USERCMD = "SuspendH1H3";
	/** Suspend H2->H1 relationship. */
	public static final String SUSPENDH2H1_USERCMD = "SuspendH2H1";
	/** Suspend H2->H3 relationship. */
	public static final String SUSPENDH2H3_USERCMD = "SuspendH2H3";
	/** Suspend H3->H1 relationship. */
	public static final String SUSPENDH3H1_USERCMD = "SuspendH3H1";
	/**Suspend H3->H2 relationship. */
	public static final String SUSPENDH3H2_USERCMD = "SuspendH3H2";

	/** Terminate all of the relationships. */
	public static final String TERMINATE_USERCMD = "Terminate";

	/** Terminate H1->H2 relationship. */
	public static final String TERMINATE_H1H2_USERCMD = "TerminateH1H2";

	/** Terminate H1->H3 relationship. */
	public static final String TERMINATE_H1H3_USERCMD = "TerminateH1H3";

	/** Terminate H2->H1 relationship. */
	public static final String TERMINATE_H2H1_USERCMD = "TerminateH2H1";

	/** Terminate H2->H3 relationship. */
	public static final String TERMINATE_H2H3_USERCMD = "TerminateH2H3";

	/** For recovering from available at the H1 site. */
	public static final String RECOVERH1_USERCMD = "RecoverH1";
	/** For recovering from available at the H2 site. */
	public static final String RECOVERH2_USERCMD = "RecoverH2";
	/** For recovering from available at the H3 site. */
	public static final String RECOVERH3_USERCMD = "RecoverH3";

	/** Failover to the H1 site. */
	public static final String FAILOVERH1_USERCMD = "FailoverH1";
	/** Failover to the H2 site. */
	public static final String FAILOVERH2_USERCMD = "FailoverH2";
	/** Failover to the H3 site. */
	public static final String FAILOVERH3_USERCMD = "FailoverH3";


	/** Set production to site 1. */
	public static final String ENABLE_COPY_FROM_SITE_1_USERCMD = "Set Production to Site 1";
	/** Set production to site 2. */
	public static final String ENABLE_COPY_FROM_SITE_2_USERCMD = "Set Production to Site 2";
	/** Set production to site 3. */
	public static final String ENABLE_COPY_FROM_SITE_3_USERCMD = "Set Production to Site 3";

	/** Confirm production at site 1. */
	public static final String CONFIRM_PRODUCTION_AT_SITE_1_USERCMD = "Confirm Production at Site 1";
	/** Confirm production at site 2. */
	public static final String CONFIRM_PRODUCTION_AT_SITE_2_USERCMD = "Confirm Production at Site 2";
	/** Confirm production at site 3. */
	public static final String CONFIRM_PRODUCTION_AT_SITE_3_USERCMD = "Confirm Production at Site 3";
	/** Start copying in the original direction. */
	public static final String REENABLE_ORIGINAL_DIRECTION_USERCMD = "Re-enable Original Direction";
	/** HyperSwap Command */
	public static final String HYPERSWAP_H1_USERCMD = "HyperSwap H1";
	/** HyperSwap Command */
	public static final String HYPERSWAP_H2_USERCMD = "HyperSwap H2";
	
	/*
	 * Events
	 */

	public static final String CONSISTENCY_GROUP_NOT_ACTIVE_EVENT = "Consistency Group Not Active Event";


	/**
	 * The list of valid user commands for this rule.
	 */
	public static final String[] VALID_USER_COMMANDS = {
			STARTMT_H1H2H1H3_USERCMD,
			STARTMT_H2H1H2H3_USERCMD,
			STARTH2H1_USERCMD,
			STARTH1H2_USERCMD,
			STARTH1H3_USERCMD,
			STARTH2H3_USERCMD,
			STARTH3H1_USERCMD,
			STARTH3H2_USERCMD,
			SUSPEND_USERCMD,
			SUSPENDH1H2_USERCMD,
			SUSPENDH1H3_USERCMD,
			SUSPENDH2H1_USERCMD,
			SUSPENDH2H3_USERCMD,
			SUSPENDH3H1_USERCMD,
			SUSPENDH3H2_USERCMD,
			TERMINATE_USERCMD,
			TERMINATE_H1H2_USERCMD,
			TERMINATE_H1H3_USERCMD,
			TERMINATE_H2H1_USERCMD,
			TERMINATE_H2H3_USERCMD,
			FAILOVERH1_USERCMD,
			FAILOVERH2_USERCMD,
			FAILOVERH3_USERCMD,
			RECOVERH1_USERCMD,
			RECOVERH2_USERCMD,
			RECOVERH3_USERCMD,
			ENABLE_COPY_FROM_SITE_1_USERCMD,
			ENABLE_COPY_FROM_SITE_2_USERCMD,
			ENABLE_COPY_FROM_SITE_3_USERCMD,
			CONFIRM_PRODUCTION_AT_SITE_1_USERCMD,
			CONFIRM_PRODUCTION_AT_SITE_2_USERCMD,
			CONFIRM_PRODUCTION_AT_SITE_3_USERCMD,
			REENABLE_ORIGINAL_DIRECTION_USERCMD,
			HYPERSWAP_H1_USERCMD,
			HYPERSWAP_H2_USERCMD
	};

	/**
	 * The names of the session site roles.
	 */
	public static final SessionSiteRoleMap sessionSites[] = { new SessionSiteRoleMap("Site 1", new String[] { "H1" }), new SessionSiteRoleMap("Site 2", new String[] { "H2" }), new SessionSiteRoleMap("Site 3", new String[] { "H3" }) };

	/**
	 * The role names, one for each of the hosts to be used with this session.
	 */
	public static final String[] roles = { "H1", "H2", "H3" };

	/** Mode marker used after a HyperSwap */
	public static final String POST_HS = "[postHS]";

	/** H1 at postHS */
	public static final String HOST_1_MODE_POST_HS = "H1*" + POST_HS;
	/** H1 at postHS and H1H2_only enabled */
	public static final String HOST_1_MODE_POST_HS_H1H2_ONLY = "H1*" + POST_HS + "*H1-H2_ONLY";
	/** H2 at postHS */
	public static final String HOST_2_MODE_POST_HS = "H2*" + POST_HS;
	/** H2 at postHS with H1H2_ONLY enabled */
	public static final String HOST_2_MODE_POST_HS_H2H1_ONLY = "H2*" + POST_HS + "*H1-H2_ONLY";


	/** H1 set to H1H2_ONLY */
	public static final String HOST_1_MODE_H1H2_ONLY = "H1*H1-H2_ONLY";

	/** H1 set to H1H3_ONLY */
	public static final String HOST_1_MODE_H1H3_ONLY = "H1*H1-H3_ONLY";

	/** H2 set to H1H2_ONLY */
	public static final String HOST_2_MODE_H1H2_ONLY = "H2*H1-H2_ONLY";

	/** H2 set to H2H3_ONLY */
	public static final String HOST_2_MODE_H2H3_ONLY = "H2*H2-H3_ONLY";


	/** H3 set to H1H3_ONLY */
	public static final String HOST_3_MODE_H1H3_ONLY = "H3*H1-H3_ONLY";

	/** H3 set to H2H3_ONLY */
	public static final String HOST_3_MODE_H2H3_ONLY ="H3*H2-H3_ONLY";

	/**
	 * The names of the hardware models, one for each of the storage systems to be used with this session.
	 */
	public static final String[] hwSupported = new String[] { "XIV" };

	/** the name for h1-h2. */
	public static final String SEQUENCEH1H2 = "H1-H2";
	/** the name for h1-h3. */
	public static final String SEQUENCEH1H3 = "H1-H3";
	/** the name for h2-h3. */
	public static final String SEQUENCEH2H3 = "H2-H3";

	/** The default partition sequences */
	private static final ArrayList<String> defpartSeqs = new ArrayList<String>();
	static {
		// Only H1-H2 and H1-H3 go into the default partition list; H2-H3 is left out. The same
		// static list is handed to the superclass constructor and set as the participating
		// sequences of the H1-mode Defined state.
		defpartSeqs.add(SEQUENCEH1H2);
		// Insertion order puts H1-H2 before H1-H3, matching the sequence order and delete order
		// given to those two sequences in buildSequences.
		defpartSeqs.add(SEQUENCEH1H3);
	}


	/** Default options */
	private static final CmdFlags defaultCreateFlags = ContinuousCmdOption.getCmdFlagsWithDefaultOptions();
	/** Options enabled through properties */
	public static ArrayList<String> XIVMMGM_PROP_ENABLED_OPTIONS = new ArrayList<String>() {
		{
			// The "XIVHYPERSWAP" entry is the same key under which buildOptions stores the
			// XIVHyperSwapOptions object. The list is passed to setListOfPropertyEnabledOptions in
			// the constructor, so the two strings must stay equal.
			add("XIVHYPERSWAP");
		}
	};

	/**
	 * Constructor
	 */
	public MT_MM_GM_XIVRules() {
		// Passes the display name, the short name, a further "MT-MM-GM" label and LICENSE_VERSION
		// (3) to CopyRules, together with the static command, hardware, site and role arrays, the
		// "Three Site" label and the default partition list. The build hooks later look up those
		// same strings.
		super(NAME, SHORT_NAME, "MT-MM-GM",
				LICENSE_VERSION, VALID_USER_COMMANDS, hwSupported,
				sessionSites, roles,
				"Three Site", defpartSeqs);
		// Turns the inherited allow-freeze setting off for this rule set; the explicit "freeze"
		// hardware commands used by the suspend and hyperswap operations below are still built.
		setAllowfreeze(false);
		// Keep this value equal to LICENSE_VERSION and to what getRequiredFeatureVersion returns;
		// all three are 3 here.
		requiredFeatureVersion = 3;
		// The checker is named by a fully qualified class string, so renaming or moving that class
		// is not caught at compile time and must be mirrored here by hand.
		setCheckCmdClass("com.ibm.csm.server.checkcmd.MT_MM_GM_CmdChecker");
		// H1 starts as the production role. This matches MOVE_BACK_TO_DEFINED_OP and
		// ENABLE_START_FROM_SITE_1_OP, which also set the production role to H1.
		setStartingProductionRole("H1");
		// Registers the static list holding "XIVHYPERSWAP". Because the list is a public mutable
		// static, entries added elsewhere would also reach every new instance.
		setListOfPropertyEnabledOptions(XIVMMGM_PROP_ENABLED_OPTIONS);
	}

	/**
	 * Sets the license required for these rules.
	 */
	@Override
	protected void buildLicense() {
		// Uses the private LICENSE constant. Note that getRequiredFeatureLicense further down
		// returns its own constant rather than reading this field.
		super.setLicense(LICENSE);
	}
	
	/**
	 * Rebuilds the valid command list from the same VALID_USER_COMMANDS array that the constructor
	 * passed to the superclass.
	 */
	@Override
	protected void buildValidCommands() {
		// Every command string registered with hasCommand in buildStates appears in this array. A
		// new user command must be added to the array and to the states that offer it.
		super.setValidCmds(VALID_USER_COMMANDS);
	}
	
	/**
	 * Provides a place to add valid options for the new relationship. The function should put all valid options into the Options object.
	 */

	@Override
	protected void buildOptions() {
		// The table is keyed by option name. The RPO and schedule entries are keyed as a prefix
		// plus a sequence name, and they exist only for H1-H3 and H2-H3, the two sequences that
		// end at H3.
		Hashtable<String, Options> options = new Hashtable<String, Options>();
		// The hyperswap option is bound to the H1-H2 sequence, the one sequence that
		// buildSequences marks as hyperswapable. The boolean is passed through unchanged.
		options.put("XIVHYPERSWAP", new XIVHyperSwapOptions("H1-H2", true));
		// The H1-H3 option object is built with that sequence name and stored under "RPOH1-H3";
		// the key and the constructor argument must name the same sequence.
		final RPOOption rpoh1h3 = new RPOXIVOption("H1-H3");
		options.put("RPOH1-H3", rpoh1h3);
		// Same pattern for H2-H3, stored under "RPOH2-H3".
		final RPOOption rpoh2h3 = new RPOXIVOption("H2-H3");
		options.put("RPOH2-H3", rpoh2h3);
		// A schedule option per sequence ending at H3, keyed "SCHEDULE_TYPE" plus the sequence
		// name, e.g. "SCHEDULE_TYPEH1-H3".
		ScheduleOption soh1h3 = new ScheduleOption("H1-H3");
		options.put("SCHEDULE_TYPEH1-H3", soh1h3);
		ScheduleOption soh2h3 = new ScheduleOption("H2-H3");
		options.put("SCHEDULE_TYPEH2-H3", soh2h3);
		// Hands the whole table to the superclass in one call, after all five entries have been
		// put.
		setOptions(options);
	}

	/**
	 * Creates the three sequences, links them to one another by job name and fixes their creation
	 * and delete order. Sequences are stored in the inherited sequences map under the same names
	 * that states and operations use as strings.
	 */
	@Override
	protected void buildSequences() {
		
		// H1-H2 gets the types "MM"/"MM" and role positions 0 and 1, paired with getRoles()[0] and
		// getRoles()[1]. The position numbers and the array indexes must stay in step.
		final Sequence sequenceAB = new Sequence(SEQUENCEH1H2, "MM", "MM", 0, 1,
				getRoles()[0], getRoles()[1]);
		// Only this sequence is hyperswapable. Every hyperswap operation built in buildOperations
		// acts on "H1-H2", so adding another swappable leg needs both places changed.
		sequenceAB.setHyperswapable(true);
		// Sequence order 0 places H1-H2 first; H1-H3 is 1 and H2-H3 is 2.
		sequenceAB.setSequenceOrder(0);

		// In every mode without a specific option, pairs on H1-H2 are started with a fresh default
		// flag set from ContinuousCmdOption and shown as type "MM".
		sequenceAB.addOptionWhileInMode(SequenceOptions.ALL_NON_SPECIFIED_MODES,
				SequenceOptions.startPairsWithOptions(ContinuousCmdOption.getCmdFlagsWithDefaultOptions()).andShowAsType(
						"MM"));
		// The job name "MM_RELATIONSHIP" is the same key the two other sequences use in
		// relatedSequences to point back at H1-H2.
		sequenceAB.setSequenceJob("MM_RELATIONSHIP");
		// relatedSequences maps a job name to a sequence name. From H1-H2, the
		// "GM_MASTER_RELATIONSHIP" is H1-H3 and the reverse one is H2-H3.
		sequenceAB.relatedSequences.put("GM_MASTER_RELATIONSHIP", "H1-H3");
		sequenceAB.relatedSequences.put("GM_MASTER_REVERSE_RELATIONSHIP", "H2-H3");

		// Stored under the literal "H1-H2", which equals SEQUENCEH1H2. Each state and operation
		// names it by that string.
		sequences.put("H1-H2", sequenceAB);

		// H1-H3 uses types "GM"/"GMXIV" and role positions 0 and 2, paired with the first and
		// third roles.
		final Sequence sequenceAC = new Sequence(SEQUENCEH1H3, "GM", "GMXIV",
				0, 2, getRoles()[0], getRoles()[2]);

		// Same start-with-defaults option as H1-H2, but shown as type "GM".
		sequenceAC.addOptionWhileInMode(SequenceOptions.ALL_NON_SPECIFIED_MODES,
				SequenceOptions.startPairsWithOptions(ContinuousCmdOption.getCmdFlagsWithDefaultOptions()).andShowAsType(
						"GM"));
		// Second in sequence order.
		sequenceAC.setSequenceOrder(1);
		// H1-H3 and H2-H3 share the job name "GM_MASTER_RELATIONSHIP", so that job name alone does
		// not tell the two apart.
		sequenceAC.setSequenceJob("GM_MASTER_RELATIONSHIP");
		// Each GM sequence lists the other under "GM_MASTER_IR_RELATIONSHIP" and H1-H2 under
		// "MM_RELATIONSHIP". The pairing is symmetric with H2-H3's entries.
		sequenceAC.relatedSequences.put("GM_MASTER_IR_RELATIONSHIP", "H2-H3");
		sequenceAC.relatedSequences.put("MM_RELATIONSHIP", "H1-H2");
		// Stored under "H1-H3", equal to SEQUENCEH1H3.
		sequences.put("H1-H3", sequenceAC);

		// H2-H3 uses role positions 1 and 2, paired with the second and third roles, and the same
		// "GM"/"GMXIV" types.
		final Sequence sequenceBC = new Sequence(SEQUENCEH2H3, "GM", "GMXIV",
				1, 2, getRoles()[1], getRoles()[2]);
		// Same start option as H1-H3, shown as "GM".
		sequenceBC.addOptionWhileInMode(SequenceOptions.ALL_NON_SPECIFIED_MODES,
				SequenceOptions.startPairsWithOptions(ContinuousCmdOption.getCmdFlagsWithDefaultOptions()).andShowAsType(
						"GM"));
		// Last in sequence order.
		sequenceBC.setSequenceOrder(2);
		// Shares the GM master job name with H1-H3.
		sequenceBC.setSequenceJob("GM_MASTER_RELATIONSHIP");
		// Points back at H1-H3 as its IR partner, mirroring H1-H3's entry.
		sequenceBC.relatedSequences.put("GM_MASTER_IR_RELATIONSHIP", "H1-H3");
		sequenceBC.relatedSequences.put("MM_RELATIONSHIP", "H1-H2");
		// Stored under "H2-H3", equal to SEQUENCEH2H3.
		sequences.put("H2-H3", sequenceBC);

		// Set the delete order for the sequences
		sequenceAB.setDeleteSequenceOrder(0);
		// Delete order (H1-H2 at 0, H1-H3 at 1, H2-H3 at 2) repeats the sequence order set above.
		sequenceAC.setDeleteSequenceOrder(1);
		sequenceBC.setDeleteSequenceOrder(2);

		// add sequence creation order based on the starting processing site
		addSeqOrderForCopysetCreation("H1", sequenceAB, sequenceAC, sequenceBC);
		// Creation order depends on the starting site, and each list begins with the sequences
		// that touch that site. From H1: H1-H2, H1-H3, H2-H3. From H2: H1-H2, H2-H3, H1-H3. From
		// H3: H1-H3, H2-H3, H1-H2.
		addSeqOrderForCopysetCreation("H2", sequenceAB, sequenceBC, sequenceAC);
		// For H3 the two sequences that end at H3 come first and H1-H2 comes last.
		addSeqOrderForCopysetCreation("H3", sequenceAC, sequenceBC, sequenceAB);
	}

    /**
     * Builds one state table per production mode with addStateToRules, then fills it with states.
     * A state is a name, the modes it joins, its participating sequences, event handlers (a state
     * change or a named operation) and user commands (a named operation, some guarded by
     * conditionals).
     */
    @Override
    protected void buildStates()
    {
        // A failure anywhere in the block is caught below and printed. States created before the
        // failure stay registered, and later ones are not added.
        try
        {
            // Thirteen mode strings are registered in all. Plain "H1" holds the states used while
            // both legs from H1 run; suffixes such as "*H1-H2_ONLY" or "*[postHS]" mark modes with
            // fewer legs. These literals must equal the HOST_*_MODE constants and the
            // productionRole arguments in buildOperations.
            Hashtable<String, State> statesH1 = addStateToRules("H1");
            // Reached through START_H1H2_OPH1, SUSPEND_H1H2_ONLY_OPH1, TERMINATE_H1H3_H1OP and the
            // hyperswap operation that swaps back to H1, each of which sets "H1*H1-H2_ONLY" as
            // production role.
            Hashtable<String, State> statesH1_H1H2_ONLY = addStateToRules("H1*H1-H2_ONLY");

            // Reached through START_H1H3_OPH1 and the terminate operations that remove H1-H2 while
            // H1 is production.
            Hashtable<String, State> statesH1_H1H3_ONLY = addStateToRules("H1*H1-H3_ONLY");
            // This mode holds a single Target Available state, as does the other postHS mode below
            // it.
            Hashtable<String, State> statesH1_postHS = addStateToRules("H1*[postHS]");
            // The mode set by HYPERSWAP_EVENT_H2H1_H1H2_ONLY_OP; its only state is Target
            // Available.
            Hashtable<String, State> statesH1_postHS_h1h2only = addStateToRules("H1*[postHS]*H1-H2_ONLY");

            // Plain H2 mode: both H1-H2 and H2-H3 active with H2 as production.
            Hashtable<String, State> statesH2 = addStateToRules("H2");
            // Reached through START_H2H1_OPH2 and HYPERSWAP_H1H2_H1H2_ONLY_OP, which set
            // "H2*H1-H2_ONLY".
            Hashtable<String, State> statesH2_H1H2_ONLY = addStateToRules("H2*H1-H2_ONLY");

            // Reached through START_H2H3_OPH2 and the terminates of H1-H2 run from H2.
            Hashtable<String, State> statesH2_H2H3_ONLY = addStateToRules("H2*H2-H3_ONLY");
            // Like the H1 postHS mode, this holds only a Target Available state.
            Hashtable<String, State> statesH2_postHS = addStateToRules("H2*[postHS]");
            // The target of HYPERSWAP_EVENT_H1H2_H1H2_ONLY_OP; the string equals
            // HOST_2_MODE_POST_HS_H2H1_ONLY.
            Hashtable<String, State> statesH2_postHS_h2h1only = addStateToRules("H2*[postHS]*H1-H2_ONLY");

            // Plain H3 mode holds only Defined and Target Available.
            Hashtable<String, State> statesH3 = addStateToRules("H3");
            // Set by START_H3H1_OPH3 and RESTART_H3H1_OPH3.
            Hashtable<String, State> statesH3_h1h3_only = addStateToRules("H3*H1-H3_ONLY");

            // Set by START_H3H2_OPH3 and RESTART_H3H2_OPH3.
            Hashtable<String, State> statesH3_h2h3_only = addStateToRules("H3*H2-H3_ONLY");


            // One list holding only H1-H2. The same list object is passed to every H1-H2-only
            // Preparing, Prepared and Suspended state in both H1 and H2 modes, so it must not be
            // changed after construction.
            ArrayList<String> functionalSeqs = new ArrayList<>();
            functionalSeqs.add("H1-H2");

            // Defined in plain H1 mode uses the static default partition list (H1-H2 and H1-H3) as
            // its participating sequences.
            State stateDefined = new State("Defined").addToModes(statesH1);
            stateDefined.setParticipatingSeqs(defpartSeqs);
            // Each command names the operation to run and the step to begin at. "INIT" is the
            // first step of every operation built in buildOperations.
            stateDefined.hasCommand("Start H1->H2", UserCommand.commandRuns("START_H1H2_OPH1", "INIT"));
            stateDefined.hasCommand("StartGM H1->H3", UserCommand.commandRuns("START_H1H3_OPH1", "INIT"));
            // The combined start runs START_OPH1, which starts both legs and keeps the production
            // role as plain "H1".
            stateDefined.hasCommand("Start H1->H2 H1->H3", UserCommand.commandRuns("START_OPH1", "INIT"));
            // Moving production to another site is marked allowIfNoCopysets, so it is offered even
            // before copysets exist. Category 5002 is passed through as given.
            stateDefined.hasCommand("Set Production to Site 2", UserCommand.commandRuns("ENABLE_START_FROM_SITE_2_OP", "INIT")
                    .inCategory(5002).allowIfNoCopysets());
            stateDefined.hasCommand("Set Production to Site 3", UserCommand.commandRuns("ENABLE_START_FROM_SITE_3_OP", "INIT")
                    .inCategory(5002).allowIfNoCopysets());

            // Defined in H2 mode participates with H1-H2 and H2-H3.
            State stateDefinedH2 = new State("Defined").addToModes(statesH2);
            ArrayList definedH2_seqs = new ArrayList<>();
            definedH2_seqs.add("H1-H2");
            definedH2_seqs.add("H2-H3");
            stateDefinedH2.setParticipatingSeqs(definedH2_seqs);
            // Offers the H2-side starts: the MM leg reversed, the GM leg to H3, and both together.
            stateDefinedH2.hasCommand("Start H2->H1", UserCommand.commandRuns("START_H2H1_OPH2", "INIT"));
            stateDefinedH2.hasCommand("StartGM H2->H3", UserCommand.commandRuns("START_H2H3_OPH2", "INIT"));
            stateDefinedH2.hasCommand("Start H2->H1 H2->H3", UserCommand.commandRuns("START_OPH2", "INIT"));
            // From H2, production can move to site 1 or site 3.
            stateDefinedH2.hasCommand("Set Production to Site 1", UserCommand.commandRuns("ENABLE_START_FROM_SITE_1_OP", "INIT")
                    .inCategory(5002).allowIfNoCopysets());
            stateDefinedH2.hasCommand("Set Production to Site 3", UserCommand.commandRuns("ENABLE_START_FROM_SITE_3_OP", "INIT")
                    .inCategory(5002).allowIfNoCopysets());

            // Defined in H3 mode participates only with H1-H3.
            State stateDefinedH3 = new State("Defined").addToModes(statesH3);
            ArrayList definedH3_seqs = new ArrayList<>();
            definedH3_seqs.add("H1-H3");
            stateDefinedH3.setParticipatingSeqs(definedH3_seqs);
            stateDefinedH3.hasCommand("Set Production to Site 2", UserCommand.commandRuns("ENABLE_START_FROM_SITE_2_OP", "INIT")
                    .inCategory(5002).allowIfNoCopysets());
            stateDefinedH3.hasCommand("Set Production to Site 1", UserCommand.commandRuns("ENABLE_START_FROM_SITE_1_OP", "INIT")
                    .inCategory(5002).allowIfNoCopysets());
            // From H3 both GM legs can be started with the full site-3 start, which first
            // terminates all three sequences.
            stateDefinedH3.hasCommand("StartGM H3->H1", UserCommand.commandRuns("START_H3H1_OPH3", "INIT"));
            stateDefinedH3.hasCommand("StartGM H3->H2", UserCommand.commandRuns("START_H3H2_OPH3", "INIT"));


            // H1-H2-only Preparing. Its events are all "ALL H1-H2..." forms, because H1-H2 is its
            // only participating sequence.
            State statePreparing_H1H2_ONLY = new State("Preparing").addToMode(statesH1_H1H2_ONLY);
            statePreparing_H1H2_ONLY.setParticipatingSeqs(functionalSeqs);
            // When every H1-H2 pair is back at Defined, MOVE_BACK_TO_DEFINED_OP resets the
            // production role to H1 and all three directions to 2 before entering Defined.
            statePreparing_H1H2_ONLY.onEvent("ALL H1-H2Defined", Event.runOp("MOVE_BACK_TO_DEFINED_OP", "INIT"));
            // Plain state changes follow the hardware state of H1-H2 without running an operation.
            statePreparing_H1H2_ONLY.onEvent("ALL H1-H2Suspended", Event.changeStateTo("Suspended"));
            statePreparing_H1H2_ONLY.onEvent("ALL H1-H2Prepared", Event.changeStateTo("Prepared"));
            // Target Available on H1-H2 runs RECOVER_H2_H1H2_ONLY with no start step given. That
            // operation recovers H1-H2, sets direction 3 and production role "H2", then moves to
            // Target Available.
            statePreparing_H1H2_ONLY.onEvent("ALL H1-H2Target Available", Event.runOp("RECOVER_H2_H1H2_ONLY"));
            // A consistency group that is no longer active freezes H1-H2 through
            // SUSPEND_H1H2_ONLY_OPH1, which ends in Suspended.
            statePreparing_H1H2_ONLY.onEvent("Consistency Group Not Active Event", Event.runOp("SUSPEND_H1H2_ONLY_OPH1", "INIT"));
            // A hyperswap event recovers H1-H2, flips it to direction 3 and sets mode
            // "H2*[postHS]*H1-H2_ONLY" with start role H2, then enters Target Available.
            statePreparing_H1H2_ONLY.onEvent("hyperswap event", Event.runOp("HYPERSWAP_EVENT_H1H2_H1H2_ONLY_OP", "INIT"));

            // Starting H1->H2 again reruns the one-leg start, so the mode stays "H1*H1-H2_ONLY".
            statePreparing_H1H2_ONLY.hasCommand("Start H1->H2", UserCommand.commandRuns("START_H1H2_OPH1", "INIT"));
            statePreparing_H1H2_ONLY.hasCommand("SuspendH1H2", UserCommand.commandRuns("SUSPEND_H1H2_ONLY_OPH1", "INIT"));
            // Terminate runs the full TERMINATE_OP even though only one leg is active here.
            statePreparing_H1H2_ONLY.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE_OP", "INIT"));

            // Mirror of the H1 one-leg Preparing state, for H2 mode.
            State statePreparing_H2H1_ONLY = new State("Preparing").addToMode(statesH2_H1H2_ONLY);
            statePreparing_H2H1_ONLY.setParticipatingSeqs(functionalSeqs);
            statePreparing_H2H1_ONLY.onEvent("ALL H1-H2Defined", Event.runOp("MOVE_BACK_TO_DEFINED_OP", "INIT"));
            statePreparing_H2H1_ONLY.onEvent("ALL H1-H2Suspended", Event.changeStateTo("Suspended"));
            statePreparing_H2H1_ONLY.onEvent("ALL H1-H2Prepared", Event.changeStateTo("Prepared"));
            // Here Target Available recovers toward H1: H1-H2 is set to direction 2 and the
            // production role becomes "H1".
            statePreparing_H2H1_ONLY.onEvent("ALL H1-H2Target Available", Event.runOp("RECOVER_H1_H1H2_ONLY"));
            statePreparing_H2H1_ONLY.onEvent("Consistency Group Not Active Event", Event.runOp("SUSPEND_H2H1_ONLY_OPH2", "INIT"));
            // The hyperswap event here runs the H2-to-H1 event operation, ending in mode
            // "H1*[postHS]*H1-H2_ONLY".
            statePreparing_H2H1_ONLY.onEvent("hyperswap event", Event.runOp("HYPERSWAP_EVENT_H2H1_H1H2_ONLY_OP", "INIT"));

            statePreparing_H2H1_ONLY.hasCommand("Start H2->H1", UserCommand.commandRuns("START_H2H1_OPH2", "INIT"));
            statePreparing_H2H1_ONLY.hasCommand("SuspendH2H1", UserCommand.commandRuns("SUSPEND_H2H1_ONLY_OPH2", "INIT"));
            statePreparing_H2H1_ONLY.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE_OP", "INIT"));

            // H1-H3-only Preparing. It has no hyperswap event, since H1-H3 is not hyperswapable.
            State statePreparing_H1H3_ONLY = new State("Preparing").addToMode(statesH1_H1H3_ONLY);
            ArrayList preparingH1H3_seqs = new ArrayList<>();
            preparingH1H3_seqs.add("H1-H3");
            statePreparing_H1H3_ONLY.setParticipatingSeqs(preparingH1H3_seqs);
            statePreparing_H1H3_ONLY.onEvent("ALL H1-H3Defined", Event.runOp("MOVE_BACK_TO_DEFINED_OP", "INIT"));
            statePreparing_H1H3_ONLY.onEvent("ALL H1-H3Suspended", Event.changeStateTo("Suspended"));
            statePreparing_H1H3_ONLY.onEvent("ALL H1-H3Prepared", Event.changeStateTo("Prepared"));
            // Target Available on H1-H3 recovers that leg, sets direction 3 and production role
            // "H3".
            statePreparing_H1H3_ONLY.onEvent("ALL H1-H3Target Available", Event.runOp("RECOVER_H3_H1H3_ONLY"));
            // Freezes only H1-H3 and moves to Suspended.
            statePreparing_H1H3_ONLY.onEvent("Consistency Group Not Active Event", Event.runOp("SUSPEND_H1H3_ONLY_OPH1", "INIT"));

            statePreparing_H1H3_ONLY.hasCommand("StartGM H1->H3", UserCommand.commandRuns("START_H1H3_OPH1", "INIT"));
            statePreparing_H1H3_ONLY.hasCommand("SuspendH1H3", UserCommand.commandRuns("SUSPEND_H1H3_ONLY_OPH1", "INIT"));
            statePreparing_H1H3_ONLY.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE_OP", "INIT"));

            // H2-H3-only Preparing, built like the H1-H3 one with H2 in place of H1.
            State statePreparing_H2H3_ONLY = new State("Preparing").addToMode(statesH2_H2H3_ONLY);
            ArrayList preparingH2H3_seqs = new ArrayList<>();
            preparingH2H3_seqs.add("H2-H3");
            statePreparing_H2H3_ONLY.setParticipatingSeqs(preparingH2H3_seqs);
            statePreparing_H2H3_ONLY.onEvent("ALL H2-H3Defined", Event.runOp("MOVE_BACK_TO_DEFINED_OP", "INIT"));
            statePreparing_H2H3_ONLY.onEvent("ALL H2-H3Suspended", Event.changeStateTo("Suspended"));
            statePreparing_H2H3_ONLY.onEvent("ALL H2-H3Prepared", Event.changeStateTo("Prepared"));
            // Recovers H2-H3 toward H3: direction 3 and production role "H3".
            statePreparing_H2H3_ONLY.onEvent("ALL H2-H3Target Available", Event.runOp("RECOVER_H3_H2H3_ONLY"));
            statePreparing_H2H3_ONLY.onEvent("Consistency Group Not Active Event", Event.runOp("SUSPEND_H2H3_ONLY_OPH2", "INIT"));


            statePreparing_H2H3_ONLY.hasCommand("StartGM H2->H3", UserCommand.commandRuns("START_H2H3_OPH2", "INIT"));
            statePreparing_H2H3_ONLY.hasCommand("SuspendH2H3", UserCommand.commandRuns("SUSPEND_H2H3_ONLY_OPH2", "INIT"));
            statePreparing_H2H3_ONLY.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE_OP", "INIT"));

            // Preparing in plain H1 mode. Both legs from H1 participate, and the events use
            // predicates over those sequences rather than fixed event names.
            State statePreparing_h1 = new State("Preparing").addToModes(statesH1);
            ArrayList statePreparing_h1_seqs = new ArrayList<>();
            statePreparing_h1_seqs.add("H1-H2");
            statePreparing_h1_seqs.add("H1-H3");
            statePreparing_h1.setParticipatingSeqs(statePreparing_h1_seqs);
            // If every sequence returns to Defined, the state changes to Defined directly, without
            // resetting directions.
            statePreparing_h1.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
            // One leg not shadowing gives Suspended (Partial); the predicate over both legs gives
            // Suspended. Which handler applies when several match is decided by State, not here.
            statePreparing_h1.onEvent(whenSequencesAreNotShadowing(new String[]{"H1-H2"}), Event.changeStateTo("Suspended (Partial)"));
            statePreparing_h1.onEvent(whenSequencesAreNotShadowing(new String[]{"H1-H3"}), Event.changeStateTo("Suspended (Partial)"));
            statePreparing_h1.onEvent(whenSequencesAreNotShadowing(new String[]{"H1-H2", "H1-H3"}), Event.changeStateTo("Suspended"));
            // Both legs Suspended also leads to Suspended.
            statePreparing_h1.onEvent(whenSequencesAreInState("Suspended", new String[]{"H1-H2", "H1-H3"}), Event.changeStateTo("Suspended"));
            // Both legs in the same named state move the session to that state; "Preparing" keeps
            // the current one.
            statePreparing_h1.onEvent(whenSequencesAreInState("Prepared", new String[]{"H1-H2", "H1-H3"}), Event.changeStateTo("Prepared"));
            statePreparing_h1.onEvent(whenSequencesAreInState("Preparing", new String[]{"H1-H2", "H1-H3"}), Event.changeStateTo("Preparing"));
            // A consistency group that is no longer active freezes both H1-H2 and H1-H3 through
            // SUSPEND_OPH1.
            statePreparing_h1.onEvent("Consistency Group Not Active Event", Event.runOp("SUSPEND_OPH1", "INIT"));
            // The hyperswap event runs HYPERSWAP_EVENT_H1H2_OP. It freezes H1-H3, recovers and
            // reverses H1-H2, starts H1-H2 and H2-H3, sets production role "H2", and ends in
            // Suspended (Partial).
            statePreparing_h1.onEvent("hyperswap event", Event.runOp("HYPERSWAP_EVENT_H1H2_OP", "INIT"));

            // In plain H1 mode the single-leg starts use the BOTH_ACTIVE variants, which set
            // production role "H1" rather than a one-leg mode, so the other leg stays in the
            // picture.
            statePreparing_h1.hasCommand("Start H1->H2", UserCommand.commandRuns("START_H1H2_BOTH_ACTIVE_OPH1", "INIT"));
            statePreparing_h1.hasCommand("StartGM H1->H3", UserCommand.commandRuns("START_H1H3_BOTH_ACTIVE_OPH1", "INIT"));
            statePreparing_h1.hasCommand("Start H1->H2 H1->H3", UserCommand.commandRuns("START_OPH1", "INIT"));
            // Suspend freezes both legs; the operation ends in Suspended.
            statePreparing_h1.hasCommand("Suspend", UserCommand.commandRuns("SUSPEND_OPH1", "INIT"));
            // SuspendH1H2 freezes only H1-H2 and ends in Suspended (Partial), leaving H1-H3
            // running.
            statePreparing_h1.hasCommand("SuspendH1H2", UserCommand.commandRuns("SUSPENDH1H2_OPH1", "INIT"));
            statePreparing_h1.hasCommand("SuspendH1H3", UserCommand.commandRuns("SUSPENDH1H3_OPH1", "INIT"));
            statePreparing_h1.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE_OP", "INIT"));
            // TerminateH1H2 terminates H1-H2 and H2-H3 and sets mode "H1*H1-H3_ONLY". That
            // operation registers no state transition.
            statePreparing_h1.hasCommand("TerminateH1H2", UserCommand.commandRuns("TERMINATE_H1H2_H1OP", "INIT"));
            // TerminateH1H3 terminates H1-H3 and H2-H3 and sets mode "H1*H1-H2_ONLY".
            statePreparing_h1.hasCommand("TerminateH1H3", UserCommand.commandRuns("TERMINATE_H1H3_H1OP", "INIT"));


            // Preparing in plain H2 mode, with H1-H2 and H2-H3 participating. It has no handler
            // for both legs Suspended, unlike the H1 state.
            State statePreparing_h2 = new State("Preparing").addToModes(statesH2);
            ArrayList statePreparing_h2_seqs = new ArrayList<>();
            statePreparing_h2_seqs.add("H1-H2");
            statePreparing_h2_seqs.add("H2-H3");
            statePreparing_h2.setParticipatingSeqs(statePreparing_h2_seqs);
            statePreparing_h2.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
            statePreparing_h2.onEvent(whenSequencesAreNotShadowing(new String[]{"H1-H2"}), Event.changeStateTo("Suspended (Partial)"));
            statePreparing_h2.onEvent(whenSequencesAreNotShadowing(new String[]{"H2-H3"}), Event.changeStateTo("Suspended (Partial)"));
            statePreparing_h2.onEvent(whenSequencesAreNotShadowing(new String[]{"H1-H2", "H2-H3"}), Event.changeStateTo("Suspended"));
            statePreparing_h2.onEvent(whenSequencesAreInState("Prepared", new String[]{"H1-H2", "H2-H3"}), Event.changeStateTo("Prepared"));
            statePreparing_h2.onEvent(whenSequencesAreInState("Preparing", new String[]{"H1-H2", "H2-H3"}), Event.changeStateTo("Preparing"));
            // Freezes H1-H2 and H2-H3.
            statePreparing_h2.onEvent("Consistency Group Not Active Event", Event.runOp("SUSPEND_OPH2", "INIT"));
            // Runs the H2-to-H1 hyperswap: it freezes H2-H3, recovers H1-H2 to direction 2, starts
            // H1-H2 and H1-H3, and sets production role "H1".
            statePreparing_h2.onEvent("hyperswap event", Event.runOp("HYPERSWAP_EVENT_H2H1_OP", "INIT"));

            // BOTH_ACTIVE starts keep the production role "H2".
            statePreparing_h2.hasCommand("Start H2->H1", UserCommand.commandRuns("START_H2H1_BOTH_ACTIVE_OPH2", "INIT"));
            statePreparing_h2.hasCommand("StartGM H2->H3", UserCommand.commandRuns("START_H2H3_BOTH_ACTIVE_OPH2", "INIT"));
            statePreparing_h2.hasCommand("Start H2->H1 H2->H3", UserCommand.commandRuns("START_OPH2", "INIT"));
            statePreparing_h2.hasCommand("Suspend", UserCommand.commandRuns("SUSPEND_OPH2", "INIT"));
            statePreparing_h2.hasCommand("SuspendH2H1", UserCommand.commandRuns("SUSPENDH2H1_OPH2", "INIT"));
            statePreparing_h2.hasCommand("SuspendH2H3", UserCommand.commandRuns("SUSPENDH2H3_OPH2", "INIT"));
            statePreparing_h2.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE_OP", "INIT"));
            // TerminateH2H1 terminates H1-H2 and the standby H1-H3, leaving mode "H2*H2-H3_ONLY".
            statePreparing_h2.hasCommand("TerminateH2H1", UserCommand.commandRuns("TERMINATE_H2H1_H2OP", "INIT"));
            // TerminateH2H3 terminates H2-H3 and H1-H3, leaving mode "H2*H1-H2_ONLY".
            statePreparing_h2.hasCommand("TerminateH2H3", UserCommand.commandRuns("TERMINATE_H2H3_H2OP", "INIT"));

            // H3 H1-H3-only Preparing. Every event here takes effect only when the H1H3_SHADOWING
            // conditional holds.
            State statePreparing_H3_h1h3 = new State("Preparing").addToMode(statesH3_h1h3_only);
            ArrayList preparingH3_H1H3seqs = new ArrayList<>();
            preparingH3_H1H3seqs.add("H1-H3");
            statePreparing_H3_h1h3.setParticipatingSeqs(preparingH3_H1H3seqs);
            // Even the return to Defined through MOVE_BACK_TO_DEFINED_OP is guarded by the
            // shadowing conditional.
            statePreparing_H3_h1h3.onEvent("ALL H1-H3Defined", Event.runOp("MOVE_BACK_TO_DEFINED_OP", "INIT").inCase(UserCommand.CmdConditional.H1H3_SHADOWING));
            statePreparing_H3_h1h3.onEvent("ALL H1-H3Suspended", Event.changeStateTo("Suspended").inCase(UserCommand.CmdConditional.H1H3_SHADOWING));
            statePreparing_H3_h1h3.onEvent("ALL H1-H3Prepared", Event.changeStateTo("Prepared").inCase(UserCommand.CmdConditional.H1H3_SHADOWING));
            // The restart only changes H1-H3's direction to 3, sets mode "H3*H1-H3_ONLY" and
            // starts it. It runs no terminate step, unlike the first start from Defined.
            statePreparing_H3_h1h3.hasCommand("StartGM H3->H1",
                    UserCommand.commandRuns(UserCommand.run("StartGM H3->H1", "RESTART_H3H1_OPH3", "INIT").inCase(UserCommand.CmdConditional.H1H3_SHADOWING)));
            // Suspending from H3 freezes H1-H3 and ends in Suspended.
            statePreparing_H3_h1h3.hasCommand("SuspendH3H1",
                    UserCommand.commandRuns(UserCommand.run("SuspendH3H1", "SUSPEND_H3H1_ONLY_OPH3", "INIT").inCase(UserCommand.CmdConditional.H1H3_SHADOWING)));
            // Terminate from H3 runs TERMINATE_H3_OP. It terminates H1-H3 and H2-H3 but not H1-H2,
            // then returns to the starting site.
            statePreparing_H3_h1h3.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE_H3_OP", "INIT"));

            // H3 H2-H3-only Preparing, with the H2H3 conditionals in place of the H1H3 ones.
            State statePreparing_H3_h2h3 = new State("Preparing").addToMode(statesH3_h2h3_only);
            ArrayList preparingH3_H2H3seqs = new ArrayList<>();
            preparingH3_H2H3seqs.add("H2-H3");
            statePreparing_H3_h2h3.setParticipatingSeqs(preparingH3_H2H3seqs);
            statePreparing_H3_h2h3.onEvent("ALL H2-H3Defined", Event.runOp("MOVE_BACK_TO_DEFINED_OP", "INIT").inCase(UserCommand.CmdConditional.H2H3_SHADOWING));
            statePreparing_H3_h2h3.onEvent("ALL H2-H3Suspended", Event.changeStateTo("Suspended").inCase(UserCommand.CmdConditional.H2H3_SHADOWING));
            statePreparing_H3_h2h3.onEvent("ALL H2-H3Prepared", Event.changeStateTo("Prepared").inCase(UserCommand.CmdConditional.H2H3_SHADOWING));
            // Restarts H2-H3 in direction 3 under mode "H3*H2-H3_ONLY".
            statePreparing_H3_h2h3.hasCommand("StartGM H3->H2",
                    UserCommand.commandRuns(UserCommand.run("StartGM H3->H2", "RESTART_H3H2_OPH3", "INIT").inCase(UserCommand.CmdConditional.H2H3_SHADOWING)));
            statePreparing_H3_h2h3.hasCommand("SuspendH3H2",
                    UserCommand.commandRuns(UserCommand.run("SuspendH3H2", "SUSPEND_H3H2_ONLY_OPH3", "INIT").inCase(UserCommand.CmdConditional.H2H3_SHADOWING)));
            statePreparing_H3_h2h3.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE_H3_OP", "INIT"));


            // H1-H2-only Prepared. Besides the state events it reacts to the "Switch to ..."
            // events, whose names equal the SWITCH_* constants.
            State statePrepared_h1_h1h2_only = new State("Prepared").addToModes(statesH1_H1H2_ONLY);
            statePrepared_h1_h1h2_only.setParticipatingSeqs(functionalSeqs);
            statePrepared_h1_h1h2_only.onEvent("ALL H1-H2Defined", Event.runOp("MOVE_BACK_TO_DEFINED_OP", "INIT"));
            statePrepared_h1_h1h2_only.onEvent("ALL H1-H2Suspended", Event.changeStateTo("Suspended"));
            // Falling back to Preparing on any leg state tracks resynchronisation without running
            // an operation.
            statePrepared_h1_h1h2_only.onEvent("ALL H1-H2Preparing", Event.changeStateTo("Preparing"));
            statePrepared_h1_h1h2_only.onEvent("Consistency Group Not Active Event", Event.runOp("SUSPEND_H1H2_ONLY_OPH1", "INIT"));
            // Pairs that copy but are not recoverable drop the state back to Preparing.
            statePrepared_h1_h1h2_only.onEvent("ALL H1-H2 COPYING BUT NOT RECOVERABLE", Event.changeStateTo("Preparing"));
            statePrepared_h1_h1h2_only.onEvent("ALL H1-H2Target Available", Event.runOp("RECOVER_H2_H1H2_ONLY"));
            // "Switch to H1H2" runs the H2-to-H1 one-leg event operation, ending in mode
            // "H1*[postHS]*H1-H2_ONLY". "Switch to H2H1" runs the H1-to-H2 one, ending in
            // "H2*[postHS]*H1-H2_ONLY". The event name gives the new direction and the operation
            // name gives the old one.
            statePrepared_h1_h1h2_only.onEvent("Switch to H1H2", Event.runOp("HYPERSWAP_EVENT_H2H1_H1H2_ONLY_OP"));
            statePrepared_h1_h1h2_only.onEvent("Switch to H2H1", Event.runOp("HYPERSWAP_EVENT_H1H2_H1H2_ONLY_OP"));
            // Unlike the switch events, the plain hyperswap event is started from the "INIT" step
            // by name.
            statePrepared_h1_h1h2_only.onEvent("hyperswap event", Event.runOp("HYPERSWAP_EVENT_H1H2_H1H2_ONLY_OP", "INIT"));


            statePrepared_h1_h1h2_only.hasCommand("Start H1->H2", UserCommand.commandRuns("START_H1H2_OPH1", "INIT"));
            // Adding H1-H3 from this one-leg mode uses the BOTH_ACTIVE start, which sets
            // production role "H1" and so leaves the one-leg mode.
            statePrepared_h1_h1h2_only.hasCommand("StartGM H1->H3", UserCommand.commandRuns("START_H1H3_BOTH_ACTIVE_OPH1", "INIT"));
            statePrepared_h1_h1h2_only.hasCommand("Start H1->H2 H1->H3", UserCommand.commandRuns("START_OPH1", "INIT"));
            statePrepared_h1_h1h2_only.hasCommand("SuspendH1H2", UserCommand.commandRuns("SUSPEND_H1H2_ONLY_OPH1", "INIT"));
            statePrepared_h1_h1h2_only.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE_OP", "INIT"));
            // HyperSwap H2 runs a hyperswap action on H1-H2 and stops the operation if it fails.
            // Otherwise it sets direction 3, mode "H2*H1-H2_ONLY" and start role H2, then enters
            // Prepared. The withChecks value 12 is passed through as given.
            statePrepared_h1_h1h2_only.hasCommand("HyperSwap H2", UserCommand.commandRuns("HYPERSWAP_H1H2_H1H2_ONLY_OP", "INIT").withChecks(12));

            // H2-side copy of the one-leg Prepared state.
            State statePrepared_h2_h1h2_only = new State("Prepared").addToModes(statesH2_H1H2_ONLY);
            statePrepared_h2_h1h2_only.setParticipatingSeqs(functionalSeqs);
            statePrepared_h2_h1h2_only.onEvent("ALL H1-H2Defined", Event.runOp("MOVE_BACK_TO_DEFINED_OP", "INIT"));
            statePrepared_h2_h1h2_only.onEvent("ALL H1-H2Suspended", Event.changeStateTo("Suspended"));
            statePrepared_h2_h1h2_only.onEvent("ALL H1-H2Preparing", Event.changeStateTo("Preparing"));
            statePrepared_h2_h1h2_only.onEvent("Consistency Group Not Active Event", Event.runOp("SUSPEND_H2H1_ONLY_OPH2", "INIT"));
            statePrepared_h2_h1h2_only.onEvent("ALL H1-H2 COPYING BUT NOT RECOVERABLE", Event.changeStateTo("Preparing"));
            // Target Available recovers toward H1 with direction 2.
            statePrepared_h2_h1h2_only.onEvent("ALL H1-H2Target Available", Event.runOp("RECOVER_H1_H1H2_ONLY"));
            statePrepared_h2_h1h2_only.onEvent("Switch to H1H2", Event.runOp("HYPERSWAP_EVENT_H2H1_H1H2_ONLY_OP"));
            statePrepared_h2_h1h2_only.onEvent("Switch to H2H1", Event.runOp("HYPERSWAP_EVENT_H1H2_H1H2_ONLY_OP"));
            statePrepared_h2_h1h2_only.onEvent("hyperswap event", Event.runOp("HYPERSWAP_EVENT_H2H1_H1H2_ONLY_OP", "INIT"));

            statePrepared_h2_h1h2_only.hasCommand("Start H2->H1", UserCommand.commandRuns("START_H2H1_OPH2", "INIT"));
            statePrepared_h2_h1h2_only.hasCommand("StartGM H2->H3", UserCommand.commandRuns("START_H2H3_BOTH_ACTIVE_OPH2", "INIT"));
            statePrepared_h2_h1h2_only.hasCommand("Start H2->H1 H2->H3", UserCommand.commandRuns("START_OPH2", "INIT"));
            statePrepared_h2_h1h2_only.hasCommand("SuspendH2H1", UserCommand.commandRuns("SUSPEND_H2H1_ONLY_OPH2", "INIT"));
            statePrepared_h2_h1h2_only.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE_OP", "INIT"));
            // HyperSwap H1 swaps back with direction false, i.e. direction 2, giving mode
            // "H1*H1-H2_ONLY" and start role H1.
            statePrepared_h2_h1h2_only.hasCommand("HyperSwap H1", UserCommand.commandRuns("HYPERSWAP_H2H1_H1H2_ONLY_OP", "INIT").withChecks(12));

            // H1-H3-only Prepared. H1-H3 is not hyperswapable, so the switch events here just
            // rerun the H1-H3 start.
            State statePrepared_h1_h1h3_only = new State("Prepared").addToModes(statesH1_H1H3_ONLY);
            ArrayList preparedH1H3_seqs = new ArrayList<>();
            preparedH1H3_seqs.add("H1-H3");
            statePrepared_h1_h1h3_only.setParticipatingSeqs(preparedH1H3_seqs);
            statePrepared_h1_h1h3_only.onEvent("ALL H1-H3Defined", Event.runOp("MOVE_BACK_TO_DEFINED_OP", "INIT"));
            statePrepared_h1_h1h3_only.onEvent("ALL H1-H3Suspended", Event.changeStateTo("Suspended"));
            statePrepared_h1_h1h3_only.onEvent("ALL H1-H3Preparing", Event.changeStateTo("Preparing"));
            statePrepared_h1_h1h3_only.onEvent("Consistency Group Not Active Event", Event.runOp("SUSPEND_H1H3_ONLY_OPH1", "INIT"));
            statePrepared_h1_h1h3_only.onEvent("ALL H1-H3 COPYING BUT NOT RECOVERABLE", Event.changeStateTo("Preparing"));
            statePrepared_h1_h1h3_only.onEvent("ALL H1-H3Target Available", Event.runOp("RECOVER_H3_H1H3_ONLY"));
            // Both switch directions run the same START_H1H3_OPH1, which sets H1-H3, H1-H2 and
            // H2-H3 to direction 2 and starts H1-H3.
            statePrepared_h1_h1h3_only.onEvent("Switch to H1H3", Event.runOp("START_H1H3_OPH1"));
            statePrepared_h1_h1h3_only.onEvent("Switch to H3H1", Event.runOp("START_H1H3_OPH1"));

            statePrepared_h1_h1h3_only.hasCommand("StartGM H1->H3", UserCommand.commandRuns("START_H1H3_OPH1", "INIT"));
            // Adding the MM leg uses the BOTH_ACTIVE start and returns to plain H1 mode.
            statePrepared_h1_h1h3_only.hasCommand("Start H1->H2", UserCommand.commandRuns("START_H1H2_BOTH_ACTIVE_OPH1", "INIT"));
            statePrepared_h1_h1h3_only.hasCommand("Start H1->H2 H1->H3", UserCommand.commandRuns("START_OPH1", "INIT"));
            statePrepared_h1_h1h3_only.hasCommand("SuspendH1H3", UserCommand.commandRuns("SUSPEND_H1H3_ONLY_OPH1", "INIT"));
            statePrepared_h1_h1h3_only.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE_OP", "INIT"));

            // H2-H3-only Prepared, shaped like the H1-H3 one.
            State statePrepared_h2_h2h3_only = new State("Prepared").addToModes(statesH2_H2H3_ONLY);
            ArrayList preparedH2H3_seqs = new ArrayList<>();
            preparedH2H3_seqs.add("H2-H3");
            statePrepared_h2_h2h3_only.setParticipatingSeqs(preparedH2H3_seqs);
            statePrepared_h2_h2h3_only.onEvent("ALL H2-H3Defined", Event.runOp("MOVE_BACK_TO_DEFINED_OP", "INIT"));
            statePrepared_h2_h2h3_only.onEvent("ALL H2-H3Suspended", Event.changeStateTo("Suspended"));
            statePrepared_h2_h2h3_only.onEvent("ALL H2-H3Preparing", Event.changeStateTo("Preparing"));
            statePrepared_h2_h2h3_only.onEvent("Consistency Group Not Active Event", Event.runOp("SUSPEND_H2H3_ONLY_OPH2", "INIT"));
            statePrepared_h2_h2h3_only.onEvent("ALL H2-H3 COPYING BUT NOT RECOVERABLE", Event.changeStateTo("Preparing"));
            statePrepared_h2_h2h3_only.onEvent("ALL H2-H3Target Available", Event.runOp("RECOVER_H3_H2H3_ONLY"));
            // Both switch events restart H2-H3 through START_H2H3_OPH2.
            statePrepared_h2_h2h3_only.onEvent("Switch to H2H3", Event.runOp("START_H2H3_OPH2"));
            statePrepared_h2_h2h3_only.onEvent("Switch to H3H2", Event.runOp("START_H2H3_OPH2"));
            statePrepared_h2_h2h3_only.hasCommand("StartGM H2->H3", UserCommand.commandRuns("START_H2H3_OPH2", "INIT"));
            statePrepared_h2_h2h3_only.hasCommand("Start H2->H1", UserCommand.commandRuns("START_H2H1_BOTH_ACTIVE_OPH2", "INIT"));
            statePrepared_h2_h2h3_only.hasCommand("Start H2->H1 H2->H3", UserCommand.commandRuns("START_OPH2", "INIT"));
            statePrepared_h2_h2h3_only.hasCommand("SuspendH2H3", UserCommand.commandRuns("SUSPEND_H2H3_ONLY_OPH2", "INIT"));
            statePrepared_h2_h2h3_only.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE_OP", "INIT"));

            // Prepared in plain H1 mode. This is the usual steady state after both legs from H1
            // are started.
            State statePrepared_h1 = new State("Prepared").addToModes(statesH1);
            ArrayList statePrepared_h1_seqs = new ArrayList<>();
            statePrepared_h1_seqs.add("H1-H2");
            statePrepared_h1_seqs.add("H1-H3");
            statePrepared_h1.setParticipatingSeqs(statePrepared_h1_seqs);
            statePrepared_h1.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
            statePrepared_h1.onEvent(whenSequencesAreNotShadowing(new String[]{"H1-H2"}), Event.changeStateTo("Suspended (Partial)"));
            statePrepared_h1.onEvent(whenSequencesAreNotShadowing(new String[]{"H1-H3"}), Event.changeStateTo("Suspended (Partial)"));
            statePrepared_h1.onEvent(whenSequencesAreNotShadowing(new String[]{"H1-H2", "H1-H3"}), Event.changeStateTo("Suspended"));
            statePrepared_h1.onEvent(whenSequencesAreInState("Prepared", new String[]{"H1-H2", "H1-H3"}), Event.changeStateTo("Prepared"));
            statePrepared_h1.onEvent(whenSequencesAreInState("Preparing", new String[]{"H1-H2", "H1-H3"}), Event.changeStateTo("Preparing"));
            statePrepared_h1.onEvent("Consistency Group Not Active Event", Event.runOp("SUSPEND_OPH1", "INIT"));
            // Switch events map crosswise here as well: "Switch to H1H2" runs the H2H1 event
            // operation and "Switch to H2H1" runs the H1H2 one.
            statePrepared_h1.onEvent("Switch to H1H2", Event.runOp("HYPERSWAP_EVENT_H2H1_OP"));
            statePrepared_h1.onEvent("Switch to H2H1", Event.runOp("HYPERSWAP_EVENT_H1H2_OP"));
            // The hyperswap event gives the same result as in Preparing: production role "H2" and
            // state Suspended (Partial).
            statePrepared_h1.onEvent("hyperswap event", Event.runOp("HYPERSWAP_EVENT_H1H2_OP", "INIT"));

            statePrepared_h1.hasCommand("Start H1->H2", UserCommand.commandRuns("START_H1H2_BOTH_ACTIVE_OPH1", "INIT"));
            statePrepared_h1.hasCommand("StartGM H1->H3", UserCommand.commandRuns("START_H1H3_BOTH_ACTIVE_OPH1", "INIT"));
            statePrepared_h1.hasCommand("Start H1->H2 H1->H3", UserCommand.commandRuns("START_OPH1", "INIT"));
            statePrepared_h1.hasCommand("Suspend", UserCommand.commandRuns("SUSPEND_OPH1", "INIT"));
            statePrepared_h1.hasCommand("SuspendH1H2", UserCommand.commandRuns("SUSPENDH1H2_OPH1", "INIT"));
            statePrepared_h1.hasCommand("SuspendH1H3", UserCommand.commandRuns("SUSPENDH1H3_OPH1", "INIT"));
            statePrepared_h1.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE_OP", "INIT"));
            statePrepared_h1.hasCommand("TerminateH1H2", UserCommand.commandRuns("TERMINATE_H1H2_H1OP", "INIT"));
            statePrepared_h1.hasCommand("TerminateH1H3", UserCommand.commandRuns("TERMINATE_H1H3_H1OP", "INIT"));
            // HyperSwap H2 runs HYPERSWAP_H1H2_OP. It freezes H1-H3 first, swaps H1-H2 and stops
            // on error, sets direction 3, starts H1-H2 and H2-H3, sets production role and start
            // role "H2", and ends in Suspended (Partial) because H1-H3 stays frozen.
            statePrepared_h1.hasCommand("HyperSwap H2", UserCommand.commandRuns("HYPERSWAP_H1H2_OP", "INIT").withChecks(12));

            // Prepared in plain H2 mode, with H1-H2 and H2-H3 participating.
            State statePrepared_h2 = new State("Prepared").addToModes(statesH2);
            ArrayList statePrepared_h2_seqs = new ArrayList<>();
            statePrepared_h2_seqs.add("H1-H2");
            statePrepared_h2_seqs.add("H2-H3");
            statePrepared_h2.setParticipatingSeqs(statePrepared_h2_seqs);
            statePrepared_h2.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
            statePrepared_h2.onEvent(whenSequencesAreNotShadowing(new String[]{"H1-H2"}), Event.changeStateTo("Suspended (Partial)"));
            statePrepared_h2.onEvent(whenSequencesAreNotShadowing(new String[]{"H2-H3"}), Event.changeStateTo("Suspended (Partial)"));
            statePrepared_h2.onEvent(whenSequencesAreNotShadowing(new String[]{"H1-H2", "H2-H3"}), Event.changeStateTo("Suspended"));
            statePrepared_h2.onEvent(whenSequencesAreInState("Prepared", new String[]{"H1-H2", "H2-H3"}), Event.changeStateTo("Prepared"));
            statePrepared_h2.onEvent(whenSequencesAreInState("Preparing", new String[]{"H1-H2", "H2-H3"}), Event.changeStateTo("Preparing"));
            statePrepared_h2.onEvent("Consistency Group Not Active Event", Event.runOp("SUSPEND_OPH2", "INIT"));
            // Not recoverable on H1-H2 returns the state to Preparing.
            statePrepared_h2.onEvent("ALL H1-H2 COPYING BUT NOT RECOVERABLE", Event.changeStateTo("Preparing"));
            statePrepared_h2.onEvent("ALL H1-H3 COPYING BUT NOT RECOVERABLE", Event.changeStateTo("Preparing"));
            statePrepared_h2.onEvent("Switch to H1H2", Event.runOp("HYPERSWAP_EVENT_H2H1_OP"));
            statePrepared_h2.onEvent("Switch to H2H1", Event.runOp("HYPERSWAP_EVENT_H1H2_OP"));
            // Hyperswap event here runs the H2-to-H1 event operation.
            statePrepared_h2.onEvent("hyperswap event", Event.runOp("HYPERSWAP_EVENT_H2H1_OP", "INIT"));

            statePrepared_h2.hasCommand("Start H2->H1", UserCommand.commandRuns("START_H2H1_BOTH_ACTIVE_OPH2", "INIT"));
            statePrepared_h2.hasCommand("StartGM H2->H3", UserCommand.commandRuns("START_H2H3_BOTH_ACTIVE_OPH2", "INIT"));
            statePrepared_h2.hasCommand("Start H2->H1 H2->H3", UserCommand.commandRuns("START_OPH2", "INIT"));
            statePrepared_h2.hasCommand("Suspend", UserCommand.commandRuns("SUSPEND_OPH2", "INIT"));
            statePrepared_h2.hasCommand("SuspendH2H1", UserCommand.commandRuns("SUSPENDH2H1_OPH2", "INIT"));
            statePrepared_h2.hasCommand("SuspendH2H3", UserCommand.commandRuns("SUSPENDH2H3_OPH2", "INIT"));
            statePrepared_h2.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE_OP", "INIT"));
            statePrepared_h2.hasCommand("TerminateH2H1", UserCommand.commandRuns("TERMINATE_H2H1_H2OP", "INIT"));
            statePrepared_h2.hasCommand("TerminateH2H3", UserCommand.commandRuns("TERMINATE_H2H3_H2OP", "INIT"));
            // HyperSwap H1 freezes H2-H3, swaps H1-H2 back to direction 2, starts H1-H2 and H1-H3,
            // and sets role "H1".
            statePrepared_h2.hasCommand("HyperSwap H1", UserCommand.commandRuns("HYPERSWAP_H2H1_OP", "INIT").withChecks(12));

            // H3 H1-H3-only Prepared. Its events are guarded by H1H3_SHADOWING.
            State statePrepared_H3_h1h3 = new State("Prepared").addToMode(statesH3_h1h3_only);
            ArrayList preparedH3_H1H3seqs = new ArrayList<>();
            preparedH3_H1H3seqs.add("H1-H3");
            statePrepared_H3_h1h3.setParticipatingSeqs(preparedH3_H1H3seqs);
            statePrepared_H3_h1h3.onEvent("ALL H1-H3Defined", Event.runOp("MOVE_BACK_TO_DEFINED_OP", "INIT").inCase(UserCommand.CmdConditional.H1H3_SHADOWING));
            statePrepared_H3_h1h3.onEvent("ALL H1-H3Suspended", Event.changeStateTo("Suspended").inCase(UserCommand.CmdConditional.H1H3_SHADOWING));
            statePrepared_H3_h1h3.onEvent("ALL H1-H3Prepared", Event.changeStateTo("Prepared").inCase(UserCommand.CmdConditional.H1H3_SHADOWING));


            // Unlike in Preparing, the restart here is offered when H1H3_ACTIVATED holds rather
            // than H1H3_SHADOWING.
            statePrepared_H3_h1h3.hasCommand("StartGM H3->H1", UserCommand.commandRuns(UserCommand.run("StartGM H3->H1", "RESTART_H3H1_OPH3", "INIT").inCase(UserCommand.CmdConditional.H1H3_ACTIVATED)));
            statePrepared_H3_h1h3.hasCommand("SuspendH3H1", UserCommand.commandRuns(UserCommand.run("SuspendH3H1", "SUSPEND_H3H1_ONLY_OPH3", "INIT").inCase(UserCommand.CmdConditional.H1H3_SHADOWING)));
            statePrepared_H3_h1h3.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE_H3_OP", "INIT"));

            // H3 H2-H3-only Prepared, the H2-H3 counterpart.
            State statePrepared_H3_h2h3 = new State("Prepared").addToMode(statesH3_h2h3_only);
            ArrayList preparedH3_H2H3seqs = new ArrayList<>();
            preparedH3_H2H3seqs.add("H2-H3");
            statePrepared_H3_h2h3.setParticipatingSeqs(preparedH3_H2H3seqs);
            statePrepared_H3_h2h3.onEvent("ALL H2-H3Defined", Event.runOp("MOVE_BACK_TO_DEFINED_OP", "INIT").inCase(UserCommand.CmdConditional.H2H3_SHADOWING));
            statePrepared_H3_h2h3.onEvent("ALL H2-H3Suspended", Event.changeStateTo("Suspended").inCase(UserCommand.CmdConditional.H2H3_SHADOWING));
            statePrepared_H3_h2h3.onEvent("ALL H2-H3Prepared", Event.changeStateTo("Prepared").inCase(UserCommand.CmdConditional.H2H3_SHADOWING));


            // Restart guarded by H2H3_ACTIVATED.
            statePrepared_H3_h2h3.hasCommand("StartGM H3->H2", UserCommand.commandRuns(UserCommand.run("StartGM H3->H2", "RESTART_H3H2_OPH3", "INIT").inCase(UserCommand.CmdConditional.H2H3_ACTIVATED)));
            statePrepared_H3_h2h3.hasCommand("SuspendH3H2", UserCommand.commandRuns(UserCommand.run("SuspendH3H2", "SUSPEND_H3H2_ONLY_OPH3", "INIT").inCase(UserCommand.CmdConditional.H2H3_SHADOWING)));
            statePrepared_H3_h2h3.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE_H3_OP", "INIT"));


            // H1-H2-only Suspended. It adds RecoverH2, and its switch events behave as in
            // Prepared.
            State stateSuspended_h1_h1h2_only = new State("Suspended").addToModes(statesH1_H1H2_ONLY);
            stateSuspended_h1_h1h2_only.setParticipatingSeqs(functionalSeqs);
            stateSuspended_h1_h1h2_only.onEvent("ALL H1-H2Defined", Event.runOp("MOVE_BACK_TO_DEFINED_OP", "INIT"));
            stateSuspended_h1_h1h2_only.onEvent("ALL H1-H2Suspended", Event.changeStateTo("Suspended"));
            stateSuspended_h1_h1h2_only.onEvent("ALL H1-H2Preparing", Event.changeStateTo("Preparing"));
            stateSuspended_h1_h1h2_only.onEvent("ALL H1-H2Prepared", Event.changeStateTo("Prepared"));
            stateSuspended_h1_h1h2_only.onEvent("Consistency Group Not Active Event", Event.runOp("SUSPEND_H1H2_ONLY_OPH1", "INIT"));
            stateSuspended_h1_h1h2_only.onEvent("ALL H1-H2 COPYING BUT NOT RECOVERABLE", Event.changeStateTo("Preparing"));
            stateSuspended_h1_h1h2_only.onEvent("ALL H1-H2Target Available", Event.runOp("RECOVER_H2_H1H2_ONLY"));
            stateSuspended_h1_h1h2_only.onEvent("Switch to H1H2", Event.runOp("HYPERSWAP_EVENT_H2H1_H1H2_ONLY_OP"));
            stateSuspended_h1_h1h2_only.onEvent("Switch to H2H1", Event.runOp("HYPERSWAP_EVENT_H1H2_H1H2_ONLY_OP"));


            stateSuspended_h1_h1h2_only.hasCommand("Start H1->H2", UserCommand.commandRuns("START_H1H2_OPH1", "INIT"));
            stateSuspended_h1_h1h2_only.hasCommand("StartGM H1->H3", UserCommand.commandRuns("START_H1H3_BOTH_ACTIVE_OPH1", "INIT"));
            stateSuspended_h1_h1h2_only.hasCommand("Start H1->H2 H1->H3", UserCommand.commandRuns("START_OPH1", "INIT"));
            // RecoverH2 recovers H1-H2, sets direction 3 and production role "H2", then moves to
            // Target Available.
            stateSuspended_h1_h1h2_only.hasCommand("RecoverH2", UserCommand.commandRuns("RECOVER_H2_H1H2_ONLY", "INIT"));
            stateSuspended_h1_h1h2_only.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE_OP", "INIT"));

            // H2-side one-leg Suspended.
            State stateSuspended_h2_h1h2_only = new State("Suspended").addToModes(statesH2_H1H2_ONLY);
            stateSuspended_h2_h1h2_only.setParticipatingSeqs(functionalSeqs);
            stateSuspended_h2_h1h2_only.onEvent("ALL H1-H2Defined", Event.runOp("MOVE_BACK_TO_DEFINED_OP", "INIT"));
            stateSuspended_h2_h1h2_only.onEvent("ALL H1-H2Suspended", Event.changeStateTo("Suspended"));
            stateSuspended_h2_h1h2_only.onEvent("ALL H1-H2Preparing", Event.changeStateTo("Preparing"));
            stateSuspended_h2_h1h2_only.onEvent("ALL H1-H2Prepared", Event.changeStateTo("Prepared"));
            stateSuspended_h2_h1h2_only.onEvent("Consistency Group Not Active Event", Event.runOp("SUSPEND_H2H1_ONLY_OPH2", "INIT"));
            stateSuspended_h2_h1h2_only.onEvent("ALL H1-H2 COPYING BUT NOT RECOVERABLE", Event.changeStateTo("Preparing"));
            stateSuspended_h2_h1h2_only.onEvent("ALL H1-H2Target Available", Event.runOp("RECOVER_H1_H1H2_ONLY"));
            stateSuspended_h2_h1h2_only.onEvent("Switch to H1H2", Event.runOp("HYPERSWAP_EVENT_H2H1_H1H2_ONLY_OP"));
            stateSuspended_h2_h1h2_only.onEvent("Switch to H2H1", Event.runOp("HYPERSWAP_EVENT_H1H2_H1H2_ONLY_OP"));


            stateSuspended_h2_h1h2_only.hasCommand("Start H2->H1", UserCommand.commandRuns("START_H2H1_OPH2", "INIT"));
            stateSuspended_h2_h1h2_only.hasCommand("StartGM H2->H3", UserCommand.commandRuns("START_H2H3_BOTH_ACTIVE_OPH2", "INIT"));
            stateSuspended_h2_h1h2_only.hasCommand("Start H2->H1 H2->H3", UserCommand.commandRuns("START_OPH2", "INIT"));
            // RecoverH1 recovers H1-H2 back to direction 2 with production role "H1".
            stateSuspended_h2_h1h2_only.hasCommand("RecoverH1", UserCommand.commandRuns("RECOVER_H1_H1H2_ONLY", "INIT"));
            stateSuspended_h2_h1h2_only.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE_OP", "INIT"));

            // H1-H3-only Suspended.
            State stateSuspended_h1_h1h3_only = new State("Suspended").addToModes(statesH1_H1H3_ONLY);
            ArrayList suspendedH1H3_seqs = new ArrayList<>();
            suspendedH1H3_seqs.add("H1-H3");
            stateSuspended_h1_h1h3_only.setParticipatingSeqs(suspendedH1H3_seqs);
            stateSuspended_h1_h1h3_only.onEvent("ALL H1-H3Defined", Event.runOp("MOVE_BACK_TO_DEFINED_OP", "INIT"));
            stateSuspended_h1_h1h3_only.onEvent("ALL H1-H3Suspended", Event.changeStateTo("Suspended"));
            stateSuspended_h1_h1h3_only.onEvent("ALL H1-H3Preparing", Event.changeStateTo("Preparing"));
            stateSuspended_h1_h1h3_only.onEvent("ALL H1-H3Prepared", Event.changeStateTo("Prepared"));
            stateSuspended_h1_h1h3_only.onEvent("Consistency Group Not Active Event", Event.runOp("SUSPEND_H1H3_ONLY_OPH1", "INIT"));
            stateSuspended_h1_h1h3_only.onEvent("ALL H1-H3 COPYING BUT NOT RECOVERABLE", Event.changeStateTo("Preparing"));
            stateSuspended_h1_h1h3_only.onEvent("ALL H1-H3Target Available", Event.runOp("RECOVER_H3_H1H3_ONLY"));
            stateSuspended_h1_h1h3_only.onEvent("Switch to H1H3", Event.runOp("START_H1H3_OPH1"));
            stateSuspended_h1_h1h3_only.onEvent("Switch to H3H1", Event.runOp("START_H1H3_OPH1"));

            stateSuspended_h1_h1h3_only.hasCommand("StartGM H1->H3", UserCommand.commandRuns("START_H1H3_OPH1", "INIT"));
            stateSuspended_h1_h1h3_only.hasCommand("Start H1->H2", UserCommand.commandRuns("START_H1H2_BOTH_ACTIVE_OPH1", "INIT"));
            stateSuspended_h1_h1h3_only.hasCommand("Start H1->H2 H1->H3", UserCommand.commandRuns("START_OPH1", "INIT"));
            // RecoverH3 recovers H1-H3 with direction 3 and production role "H3", ending in Target
            // Available.
            stateSuspended_h1_h1h3_only.hasCommand("RecoverH3", UserCommand.commandRuns("RECOVER_H3_H1H3_ONLY", "INIT"));
            stateSuspended_h1_h1h3_only.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE_OP", "INIT"));

            // H2-H3-only Suspended.
            State stateSuspended_h2_h2h3_only = new State("Suspended").addToModes(statesH2_H2H3_ONLY);
            ArrayList suspendedH2H3_seqs = new ArrayList<>();
            suspendedH2H3_seqs.add("H2-H3");
            stateSuspended_h2_h2h3_only.setParticipatingSeqs(suspendedH2H3_seqs);
            stateSuspended_h2_h2h3_only.onEvent("ALL H2-H3Defined", Event.runOp("MOVE_BACK_TO_DEFINED_OP", "INIT"));
            stateSuspended_h2_h2h3_only.onEvent("ALL H2-H3Suspended", Event.changeStateTo("Suspended"));
            stateSuspended_h2_h2h3_only.onEvent("ALL H2-H3Preparing", Event.changeStateTo("Preparing"));
            stateSuspended_h2_h2h3_only.onEvent("ALL H2-H3Prepared", Event.changeStateTo("Prepared"));
            stateSuspended_h2_h2h3_only.onEvent("Consistency Group Not Active Event", Event.runOp("SUSPEND_H2H3_ONLY_OPH2", "INIT"));
            stateSuspended_h2_h2h3_only.onEvent("ALL H2-H3 COPYING BUT NOT RECOVERABLE", Event.changeStateTo("Preparing"));
            stateSuspended_h2_h2h3_only.onEvent("ALL H2-H3Target Available", Event.runOp("RECOVER_H3_H2H3_ONLY"));
            stateSuspended_h2_h2h3_only.onEvent("Switch to H2H3", Event.runOp("START_H2H3_OPH2"));
            stateSuspended_h2_h2h3_only.onEvent("Switch to H3H2", Event.runOp("START_H2H3_OPH2"));
            stateSuspended_h2_h2h3_only.hasCommand("StartGM H2->H3", UserCommand.commandRuns("START_H2H3_OPH2", "INIT"));
            stateSuspended_h2_h2h3_only.hasCommand("Start H2->H1", UserCommand.commandRuns("START_H2H1_BOTH_ACTIVE_OPH2", "INIT"));
            stateSuspended_h2_h2h3_only.hasCommand("Start H2->H1 H2->H3", UserCommand.commandRuns("START_OPH2", "INIT"));
            // Recovers H2-H3 with direction 3 and production role "H3".
            stateSuspended_h2_h2h3_only.hasCommand("RecoverH3", UserCommand.commandRuns("RECOVER_H3_H2H3_ONLY", "INIT"));
            stateSuspended_h2_h2h3_only.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE_OP", "INIT"));

            // Suspended in plain H1 mode, with both legs from H1 participating.
            State stateSuspended_h1 = new State("Suspended").addToModes(statesH1);
            // Marked as a transitioning state. Suspended (Partial) and every Target Available
            // state in this method carry the same flag.
            stateSuspended_h1.setTransitioningState(true);
            ArrayList stateSuspended_h1_seqs = new ArrayList<>();
            stateSuspended_h1_seqs.add("H1-H2");
            stateSuspended_h1_seqs.add("H1-H3");
            stateSuspended_h1.setParticipatingSeqs(stateSuspended_h1_seqs);
            // Its events use H1-H2 names only. A return to Defined here changes the state directly
            // instead of running MOVE_BACK_TO_DEFINED_OP as the one-leg states do.
            stateSuspended_h1.onEvent("ALL H1-H2Defined", Event.changeStateTo("Defined"));
            stateSuspended_h1.onEvent("ALL H1-H2Suspended", Event.changeStateTo("Suspended"));
            stateSuspended_h1.onEvent("ALL H1-H2Preparing", Event.changeStateTo("Preparing"));
            stateSuspended_h1.onEvent("ALL H1-H2Prepared", Event.changeStateTo("Prepared"));
            stateSuspended_h1.onEvent("Consistency Group Not Active Event", Event.runOp("SUSPEND_OPH1", "INIT"));
            stateSuspended_h1.onEvent("ALL H1-H2 COPYING BUT NOT RECOVERABLE", Event.changeStateTo("Preparing"));
            stateSuspended_h1.onEvent("Switch to H1H2", Event.runOp("HYPERSWAP_EVENT_H2H1_OP"));
            stateSuspended_h1.onEvent("Switch to H2H1", Event.runOp("HYPERSWAP_EVENT_H1H2_OP"));

            stateSuspended_h1.hasCommand("Start H1->H2", UserCommand.commandRuns("START_H1H2_BOTH_ACTIVE_OPH1", "INIT"));
            stateSuspended_h1.hasCommand("StartGM H1->H3", UserCommand.commandRuns("START_H1H3_BOTH_ACTIVE_OPH1", "INIT"));
            stateSuspended_h1.hasCommand("Start H1->H2 H1->H3", UserCommand.commandRuns("START_OPH1", "INIT"));
            // RecoverH2 runs RECOVER_H2_OPH1. It recovers H1-H2 and sets it to direction 3,
            // recovers H1-H3 and H2-H3, sets production role "H2", and ends in Target Available.
            stateSuspended_h1.hasCommand("RecoverH2", UserCommand.commandRuns("RECOVER_H2_OPH1", "INIT"));
            // RecoverH3 runs RECOVER_H3_OPH1. It recovers H1-H3 with direction 3, then H1-H2 and
            // H2-H3, and sets production role "H3".
            stateSuspended_h1.hasCommand("RecoverH3", UserCommand.commandRuns("RECOVER_H3_OPH1", "INIT"));

            // Failover is offered only when every H1-H2 pair is in a "_NOT_SHADOWING" mode. The
            // failover operation recovers the leg and forces a state manager update, but registers
            // no state transition of its own.
            stateSuspended_h1.hasCommand("FailoverH2",
                    UserCommand.commandRuns(UserCommand.run("FailoverH2", "FAILOVER_H2_OPH1", "INIT").inCase(allSeqsInMode("_NOT_SHADOWING", new String[]{"H1-H2"}))));
            // Failover to H3 needs H1-H3 to be not shadowing and runs the recover on H1-H3.
            stateSuspended_h1.hasCommand("FailoverH3",
                    UserCommand.commandRuns(UserCommand.run("FailoverH3", "FAILOVER_H3_OPH1", "INIT").inCase(allSeqsInMode("_NOT_SHADOWING", new String[]{"H1-H3"}))));

            stateSuspended_h1.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE_OP", "INIT"));
            // The one-leg terminates here use run without a start step, and they apply only when
            // both H1H3_NOT_TA and H1H2_NOT_TA hold.
            stateSuspended_h1.hasCommand("TerminateH1H2",
                    UserCommand.commandRuns(UserCommand.run("TerminateH1H2", "TERMINATE_H1H2_H1OP")
                            .inCase(UserCommand.CmdConditional.H1H3_NOT_TA, UserCommand.CmdConditional.H1H2_NOT_TA)));
            stateSuspended_h1.hasCommand("TerminateH1H3",
                    UserCommand.commandRuns(UserCommand.run("TerminateH1H3", "TERMINATE_H1H3_H1OP")
                            .inCase(UserCommand.CmdConditional.H1H3_NOT_TA, UserCommand.CmdConditional.H1H2_NOT_TA)));

            // Suspended in plain H2 mode, with H1-H2 and H2-H3 participating.
            State stateSuspended_h2 = new State("Suspended").addToModes(statesH2);
            stateSuspended_h2.setTransitioningState(true);
            ArrayList stateSuspended_h2_seqs = new ArrayList<>();
            stateSuspended_h2_seqs.add("H1-H2");
            stateSuspended_h2_seqs.add("H2-H3");
            stateSuspended_h2.setParticipatingSeqs(stateSuspended_h2_seqs);
            stateSuspended_h2.onEvent("ALL H1-H2Defined", Event.changeStateTo("Defined"));
            stateSuspended_h2.onEvent("ALL H1-H2Suspended", Event.changeStateTo("Suspended"));
            stateSuspended_h2.onEvent("ALL H1-H2Preparing", Event.changeStateTo("Preparing"));
            stateSuspended_h2.onEvent("ALL H1-H2Prepared", Event.changeStateTo("Prepared"));
            stateSuspended_h2.onEvent("ALL H1-H2 COPYING BUT NOT RECOVERABLE", Event.changeStateTo("Preparing"));
            stateSuspended_h2.onEvent("Consistency Group Not Active Event", Event.runOp("SUSPEND_OPH2", "INIT"));
            stateSuspended_h2.onEvent("Switch to H1H2", Event.runOp("HYPERSWAP_EVENT_H2H1_OP"));
            stateSuspended_h2.onEvent("Switch to H2H1", Event.runOp("HYPERSWAP_EVENT_H1H2_OP"));

            stateSuspended_h2.hasCommand("Start H2->H1", UserCommand.commandRuns("START_H2H1_BOTH_ACTIVE_OPH2", "INIT"));
            stateSuspended_h2.hasCommand("StartGM H2->H3", UserCommand.commandRuns("START_H2H3_BOTH_ACTIVE_OPH2", "INIT"));
            stateSuspended_h2.hasCommand("Start H2->H1 H2->H3", UserCommand.commandRuns("START_OPH2", "INIT"));
            // RecoverH1 recovers H1-H2 to direction 2 and also recovers H2-H3 and H1-H3, with
            // production role "H1".
            stateSuspended_h2.hasCommand("RecoverH1", UserCommand.commandRuns("RECOVER_H1_OPH2", "INIT"));
            // RecoverH3 recovers H2-H3 with direction 3, then H1-H2 and H1-H3, with production
            // role "H3".
            stateSuspended_h2.hasCommand("RecoverH3", UserCommand.commandRuns("RECOVER_H3_OPH2", "INIT"));

            // FailoverH1 recovers H1-H2 when it is not shadowing.
            stateSuspended_h2.hasCommand("FailoverH1",
                    UserCommand.commandRuns(UserCommand.run("FailoverH1", "FAILOVER_H1_OPH2", "INIT").inCase(allSeqsInMode("_NOT_SHADOWING", new String[]{"H1-H2"}))));
            stateSuspended_h2.hasCommand("FailoverH3",
                    UserCommand.commandRuns(UserCommand.run("FailoverH3", "FAILOVER_H3_OPH2", "INIT").inCase(allSeqsInMode("_NOT_SHADOWING", new String[]{"H2-H3"}))));

            stateSuspended_h2.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE_OP", "INIT"));
            // Guards mirror the H1 state, using H2H3_NOT_TA together with H1H2_NOT_TA.
            stateSuspended_h2.hasCommand("TerminateH2H1",
                    UserCommand.commandRuns(UserCommand.run("TerminateH2H1", "TERMINATE_H2H1_H2OP")
                            .inCase(UserCommand.CmdConditional.H2H3_NOT_TA, UserCommand.CmdConditional.H1H2_NOT_TA)));
            stateSuspended_h2.hasCommand("TerminateH2H3",
                    UserCommand.commandRuns(UserCommand.run("TerminateH2H3", "TERMINATE_H2H3_H2OP")
                            .inCase(UserCommand.CmdConditional.H2H3_NOT_TA, UserCommand.CmdConditional.H1H2_NOT_TA)));

            // H3 H1-H3-only Suspended. Staying Suspended needs H1H3_ACTIVATED, while the other
            // events need H1H3_SHADOWING.
            State stateSuspended_H3_h1h3 = new State("Suspended").addToMode(statesH3_h1h3_only);
            ArrayList suspendedH3_H1H3seqs = new ArrayList<>();
            suspendedH3_H1H3seqs.add("H1-H3");
            stateSuspended_H3_h1h3.setParticipatingSeqs(suspendedH3_H1H3seqs);
            stateSuspended_H3_h1h3.onEvent("ALL H1-H3Defined", Event.runOp("MOVE_BACK_TO_DEFINED_OP", "INIT").inCase(UserCommand.CmdConditional.H1H3_SHADOWING));
            stateSuspended_H3_h1h3.onEvent("ALL H1-H3Suspended", Event.changeStateTo("Suspended").inCase(UserCommand.CmdConditional.H1H3_ACTIVATED));
            stateSuspended_H3_h1h3.onEvent("ALL H1-H3Preparing", Event.changeStateTo("Preparing").inCase(UserCommand.CmdConditional.H1H3_SHADOWING));
            stateSuspended_H3_h1h3.onEvent("ALL H1-H3Prepared", Event.changeStateTo("Prepared").inCase(UserCommand.CmdConditional.H1H3_SHADOWING));
            // Target Available runs RECOVER_H1_OPH3 without a guard. It recovers H1-H3 to
            // direction 2, recovers H1-H2 and H2-H3, and sets production role "H1".
            stateSuspended_H3_h1h3.onEvent("ALL H1-H3Target Available", Event.runOp("RECOVER_H1_OPH3"));

            stateSuspended_H3_h1h3.hasCommand("StartGM H3->H1", UserCommand.commandRuns(UserCommand.run("StartGM H3->H1", "RESTART_H3H1_OPH3", "INIT").inCase(UserCommand.CmdConditional.H1H3_ACTIVATED)));
            stateSuspended_H3_h1h3.hasCommand("SuspendH3H1", UserCommand.commandRuns(UserCommand.run("SuspendH3H1", "SUSPEND_H3H1_ONLY_OPH3", "INIT").inCase(UserCommand.CmdConditional.H1H3_SHADOWING)));
            // The manual RecoverH1 runs the same operation as the event, but only when
            // H1H3_ACTIVATED holds.
            stateSuspended_H3_h1h3.hasCommand("RecoverH1", UserCommand.commandRuns(UserCommand.run("RecoverH1", "RECOVER_H1_OPH3", "INIT").inCase(UserCommand.CmdConditional.H1H3_ACTIVATED)));
            // Terminate from H3 leaves H1-H2 untouched.
            stateSuspended_H3_h1h3.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE_H3_OP", "INIT"));


            // H3 H2-H3-only Suspended, the H2-H3 counterpart.
            State stateSuspended_H3_h2h3 = new State("Suspended").addToMode(statesH3_h2h3_only);
            ArrayList suspendedH3_H2H3seqs = new ArrayList<>();
            suspendedH3_H2H3seqs.add("H2-H3");
            stateSuspended_H3_h2h3.setParticipatingSeqs(suspendedH3_H2H3seqs);
            stateSuspended_H3_h2h3.onEvent("ALL H2-H3Defined", Event.runOp("MOVE_BACK_TO_DEFINED_OP", "INIT").inCase(UserCommand.CmdConditional.H2H3_SHADOWING));
            stateSuspended_H3_h2h3.onEvent("ALL H2-H3Suspended", Event.changeStateTo("Suspended").inCase(UserCommand.CmdConditional.H2H3_ACTIVATED));
            stateSuspended_H3_h2h3.onEvent("ALL H2-H3Preparing", Event.changeStateTo("Preparing").inCase(UserCommand.CmdConditional.H2H3_SHADOWING));
            stateSuspended_H3_h2h3.onEvent("ALL H2-H3Prepared", Event.changeStateTo("Prepared").inCase(UserCommand.CmdConditional.H2H3_SHADOWING));
            // Recovers H2-H3 to direction 2 and sets production role "H2".
            stateSuspended_H3_h2h3.onEvent("ALL H2-H3Target Available", Event.runOp("RECOVER_H2_OPH3"));

            stateSuspended_H3_h2h3.hasCommand("StartGM H3->H2", UserCommand.commandRuns(UserCommand.run("StartGM H3->H2", "RESTART_H3H2_OPH3", "INIT").inCase(UserCommand.CmdConditional.H2H3_ACTIVATED)));
            stateSuspended_H3_h2h3.hasCommand("SuspendH3H2", UserCommand.commandRuns(UserCommand.run("SuspendH3H2", "SUSPEND_H3H2_ONLY_OPH3", "INIT").inCase(UserCommand.CmdConditional.H2H3_SHADOWING)));
            stateSuspended_H3_h2h3.hasCommand("RecoverH2", UserCommand.commandRuns(UserCommand.run("RecoverH2", "RECOVER_H2_OPH3", "INIT").inCase(UserCommand.CmdConditional.H2H3_ACTIVATED)));
            stateSuspended_H3_h2h3.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE_H3_OP", "INIT"));

            // One Suspended (Partial) state object serves plain H1 mode and both H1 one-leg modes.
            // Commands here therefore guard on sequence modes rather than on which mode is
            // current.
            State stateSuspended_partial_h1 = new State("Suspended (Partial)").addToModes(statesH1, statesH1_H1H2_ONLY, statesH1_H1H3_ONLY);
            stateSuspended_partial_h1.setTransitioningState(true);
            ArrayList stateSuspended_partial_h1_seqs = new ArrayList<>();
            stateSuspended_partial_h1_seqs.add("H1-H2");
            stateSuspended_partial_h1_seqs.add("H1-H3");
            stateSuspended_partial_h1.setParticipatingSeqs(stateSuspended_partial_h1_seqs);
            stateSuspended_partial_h1.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
            // When no sequence shadows any more, the partial suspension becomes a full Suspended.
            stateSuspended_partial_h1.onEvent("ALL SEQUENCES NOT SHADOWING", Event.changeStateTo("Suspended"));
            stateSuspended_partial_h1.onEvent(whenSequencesAreInState("Suspended", new String[]{"H1-H2", "H1-H3"}), Event.changeStateTo("Suspended"));
            stateSuspended_partial_h1.onEvent(whenSequencesAreInState("Prepared", new String[]{"H1-H2", "H1-H3"}), Event.changeStateTo("Prepared"));
            stateSuspended_partial_h1.onEvent(whenSequencesAreInState("Preparing", new String[]{"H1-H2", "H1-H3"}), Event.changeStateTo("Preparing"));
            stateSuspended_partial_h1.onEvent("Consistency Group Not Active Event", Event.runOp("SUSPEND_OPH1", "INIT"));
            stateSuspended_partial_h1.onEvent("ALL H1-H2 COPYING BUT NOT RECOVERABLE", Event.changeStateTo("Preparing"));
            stateSuspended_partial_h1.onEvent("Switch to H1H2", Event.runOp("HYPERSWAP_EVENT_H2H1_OP"));
            stateSuspended_partial_h1.onEvent("Switch to H2H1", Event.runOp("HYPERSWAP_EVENT_H1H2_OP"));
            // A single-leg restart is blocked while the other leg is still Preparing. Starting
            // H1-H2 needs H1H3_NOT_PREPARING, and starting H1-H3 needs H1H2_NOT_PREPARING.
            stateSuspended_partial_h1.hasCommand("Start H1->H2", UserCommand.commandRuns(UserCommand.run("Start H1->H2", "START_H1H2_BOTH_ACTIVE_OPH1", "INIT").inCase(UserCommand.CmdConditional.H1H3_NOT_PREPARING)));
            stateSuspended_partial_h1.hasCommand("StartGM H1->H3", UserCommand.commandRuns(UserCommand.run("StartGM H1->H3", "START_H1H3_BOTH_ACTIVE_OPH1", "INIT").inCase(UserCommand.CmdConditional.H1H2_NOT_PREPARING)));
            // The combined start needs both legs to be out of Preparing.
            stateSuspended_partial_h1.hasCommand("Start H1->H2 H1->H3", UserCommand.commandRuns(UserCommand.run("Start H1->H2 H1->H3", "START_OPH1", "INIT").inCase(UserCommand.CmdConditional.H1H3_NOT_PREPARING, UserCommand.CmdConditional.H1H2_NOT_PREPARING)));
            stateSuspended_partial_h1.hasCommand("Suspend", UserCommand.commandRuns("SUSPEND_OPH1", "INIT"));
            // Suspending one leg is offered only while that leg's sequence is in a "_SHADOWING"
            // mode, i.e. the leg that is still copying.
            stateSuspended_partial_h1.hasCommand("SuspendH1H2", UserCommand.commandRuns(UserCommand.run("SuspendH1H2", "SUSPENDH1H2_OPH1", "INIT").inCase(allSeqsInMode("_SHADOWING", new String[]{"H1-H2"}))));
            stateSuspended_partial_h1.hasCommand("SuspendH1H3", UserCommand.commandRuns(UserCommand.run("SuspendH1H3", "SUSPENDH1H3_OPH1", "INIT").inCase(allSeqsInMode("_SHADOWING", new String[]{"H1-H3"}))));
            // HyperSwap is also offered from the partial state, for instance right after an
            // earlier swap left H1-H3 frozen.
            stateSuspended_partial_h1.hasCommand("HyperSwap H2", UserCommand.commandRuns("HYPERSWAP_H1H2_OP", "INIT").withChecks(12));

            // Failover needs the chosen leg to be not shadowing, the same guard as in Suspended.
            stateSuspended_partial_h1.hasCommand("FailoverH2", UserCommand.commandRuns(UserCommand.run("FailoverH2", "FAILOVER_H2_OPH1", "INIT").inCase(allSeqsInMode("_NOT_SHADOWING", new String[]{"H1-H2"}))));
            stateSuspended_partial_h1.hasCommand("FailoverH3", UserCommand.commandRuns(UserCommand.run("FailoverH3", "FAILOVER_H3_OPH1", "INIT").inCase(allSeqsInMode("_NOT_SHADOWING", new String[]{"H1-H3"}))));
            stateSuspended_partial_h1.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE_OP", "INIT"));
            // Two alternatives pick the next state. If H1-H2 is activated and H1-H3 not shadowing,
            // success gives Suspended. If H1-H2 is not shadowing and H1-H3 activated, success
            // gives Preparing. Both need NOT_TA on both legs. The SET_STATE operation is the
            // variant built with enableUserCommandTransitions, which pairs with these onSuccess
            // targets.
            stateSuspended_partial_h1.hasCommand("TerminateH1H2", UserCommand.commandRuns(UserCommand.run("TerminateH1H2", "TERMINATE_H1_H1H2_SET_STATE_OP")
                    .inCase(allSeqsInMode("_ACTIVATED", new String[]{"H1-H2"}), allSeqsInMode("_NOT_SHADOWING", new String[]{"H1-H3"}), UserCommand.CmdConditional.H1H3_NOT_TA, UserCommand.CmdConditional.H1H2_NOT_TA).onSuccess("Suspended"),
                    UserCommand.run("TerminateH1H2", "TERMINATE_H1_H1H2_SET_STATE_OP")
                            .inCase(allSeqsInMode("_NOT_SHADOWING", new String[]{"H1-H2"}), allSeqsInMode("_ACTIVATED", new String[]{"H1-H3"}), UserCommand.CmdConditional.H1H3_NOT_TA, UserCommand.CmdConditional.H1H2_NOT_TA).onSuccess("Preparing")));
            // Same two-way choice with the legs swapped. The terminated H1-H3 leaves mode
            // "H1*H1-H2_ONLY".
            stateSuspended_partial_h1.hasCommand("TerminateH1H3", UserCommand.commandRuns(UserCommand.run("TerminateH1H3", "TERMINATE_H1_H1H3_SET_STATE_OP")
                    .inCase(allSeqsInMode("_ACTIVATED", new String[]{"H1-H3"}), allSeqsInMode("_NOT_SHADOWING", new String[]{"H1-H2"}), UserCommand.CmdConditional.H1H3_NOT_TA, UserCommand.CmdConditional.H1H2_NOT_TA).onSuccess("Suspended"),
                    UserCommand.run("TerminateH1H3", "TERMINATE_H1_H1H3_SET_STATE_OP")
                            .inCase(allSeqsInMode("_NOT_SHADOWING", new String[]{"H1-H3"}), allSeqsInMode("_ACTIVATED", new String[]{"H1-H2"}), UserCommand.CmdConditional.H1H3_NOT_TA, UserCommand.CmdConditional.H1H2_NOT_TA).onSuccess("Preparing")));
            // The H2 partial state serves plain H2 mode and both H2 one-leg modes.
            State stateSuspended_partial_h2 = new State("Suspended (Partial)").addToModes(statesH2, statesH2_H1H2_ONLY, statesH2_H2H3_ONLY);
            stateSuspended_partial_h2.setTransitioningState(true);
            ArrayList stateSuspended_partial_h2_seqs = new ArrayList<>();
            stateSuspended_partial_h2_seqs.add("H1-H2");
            stateSuspended_partial_h2_seqs.add("H2-H3");
            stateSuspended_partial_h2.setParticipatingSeqs(stateSuspended_partial_h2_seqs);
            stateSuspended_partial_h2.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
            stateSuspended_partial_h2.onEvent("ALL SEQUENCES NOT SHADOWING", Event.changeStateTo("Suspended"));
            stateSuspended_partial_h2.onEvent(whenSequencesAreInState("Suspended", new String[]{"H1-H2", "H2-H3"}), Event.changeStateTo("Suspended"));
            stateSuspended_partial_h2.onEvent(whenSequencesAreInState("Prepared", new String[]{"H1-H2", "H2-H3"}), Event.changeStateTo("Prepared"));
            stateSuspended_partial_h2.onEvent(whenSequencesAreInState("Preparing", new String[]{"H1-H2", "H2-H3"}), Event.changeStateTo("Preparing"));
            stateSuspended_partial_h2.onEvent("Consistency Group Not Active Event", Event.runOp("SUSPEND_OPH2", "INIT"));
            stateSuspended_partial_h2.onEvent("ALL H1-H2 COPYING BUT NOT RECOVERABLE", Event.changeStateTo("Preparing"));
            stateSuspended_partial_h2.onEvent("Switch to H1H2", Event.runOp("HYPERSWAP_EVENT_H2H1_OP"));
            stateSuspended_partial_h2.onEvent("Switch to H2H1", Event.runOp("HYPERSWAP_EVENT_H1H2_OP"));
            // Guards match the H1 partial state, using H2H3_NOT_PREPARING and H1H2_NOT_PREPARING.
            stateSuspended_partial_h2.hasCommand("Start H2->H1", UserCommand.commandRuns(UserCommand.run("Start H2->H1", "START_H2H1_BOTH_ACTIVE_OPH2", "INIT").inCase(UserCommand.CmdConditional.H2H3_NOT_PREPARING)));
            stateSuspended_partial_h2.hasCommand("StartGM H2->H3", UserCommand.commandRuns(UserCommand.run("StartGM H2->H3", "START_H2H3_BOTH_ACTIVE_OPH2", "INIT").inCase(UserCommand.CmdConditional.H1H2_NOT_PREPARING)));
            stateSuspended_partial_h2.hasCommand("Start H2->H1 H2->H3", UserCommand.commandRuns(UserCommand.run("Start H2->H1 H2->H3", "START_OPH2", "INIT").inCase(UserCommand.CmdConditional.H2H3_NOT_PREPARING, UserCommand.CmdConditional.H1H2_NOT_PREPARING)));
            stateSuspended_partial_h2.hasCommand("Suspend", UserCommand.commandRuns("SUSPEND_OPH2", "INIT"));
            stateSuspended_partial_h2.hasCommand("SuspendH2H1", UserCommand.commandRuns(UserCommand.run("SuspendH2H1", "SUSPENDH2H1_OPH2", "INIT").inCase(allSeqsInMode("_SHADOWING", new String[]{"H1-H2"}))));
            stateSuspended_partial_h2.hasCommand("SuspendH2H3", UserCommand.commandRuns(UserCommand.run("SuspendH2H3", "SUSPENDH2H3_OPH2", "INIT").inCase(allSeqsInMode("_SHADOWING", new String[]{"H2-H3"}))));
            // HyperSwap H1 from the partial state runs HYPERSWAP_H2H1_OP.
            stateSuspended_partial_h2.hasCommand("HyperSwap H1", UserCommand.commandRuns("HYPERSWAP_H2H1_OP", "INIT").withChecks(12));

            stateSuspended_partial_h2.hasCommand("FailoverH1", UserCommand.commandRuns(UserCommand.run("FailoverH1", "FAILOVER_H1_OPH2", "INIT").inCase(allSeqsInMode("_NOT_SHADOWING", new String[]{"H1-H2"}))));
            stateSuspended_partial_h2.hasCommand("FailoverH3", UserCommand.commandRuns(UserCommand.run("FailoverH3", "FAILOVER_H3_OPH2", "INIT").inCase(allSeqsInMode("_NOT_SHADOWING", new String[]{"H2-H3"}))));

            stateSuspended_partial_h2.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE_OP", "INIT"));
            // Suspended when H1-H2 is activated and H2-H3 not shadowing, Preparing when the
            // reverse holds. The operation terminates H1-H2 and H1-H3 and leaves mode
            // "H2*H2-H3_ONLY".
            stateSuspended_partial_h2.hasCommand("TerminateH2H1", UserCommand.commandRuns(
                    UserCommand.run("TerminateH2H1", "TERMINATE_H2_H1H2_SET_STATE_OP")
                            .inCase(allSeqsInMode("_ACTIVATED", new String[]{"H1-H2"}), allSeqsInMode("_NOT_SHADOWING", new String[]{"H2-H3"}), UserCommand.CmdConditional.H2H3_NOT_TA, UserCommand.CmdConditional.H1H2_NOT_TA).onSuccess("Suspended"),
                    UserCommand.run("TerminateH2H1", "TERMINATE_H2_H1H2_SET_STATE_OP")
                            .inCase(allSeqsInMode("_NOT_SHADOWING", new String[]{"H1-H2"}), allSeqsInMode("_ACTIVATED", new String[]{"H2-H3"}), UserCommand.CmdConditional.H2H3_NOT_TA, UserCommand.CmdConditional.H1H2_NOT_TA).onSuccess("Preparing")));
            // Terminating H2-H3 also terminates H1-H3 and leaves mode "H2*H1-H2_ONLY".
            stateSuspended_partial_h2.hasCommand("TerminateH2H3", UserCommand.commandRuns(
                    UserCommand.run("TerminateH2H3", "TERMINATE_H2_H2H3_SET_STATE_OP")
                            .inCase(allSeqsInMode("_ACTIVATED", new String[]{"H2-H3"}), allSeqsInMode("_NOT_SHADOWING", new String[]{"H1-H2"}), UserCommand.CmdConditional.H2H3_NOT_TA, UserCommand.CmdConditional.H1H2_NOT_TA).onSuccess("Suspended"),
                    UserCommand.run("TerminateH2H3", "TERMINATE_H2_H2H3_SET_STATE_OP")
                            .inCase(allSeqsInMode("_NOT_SHADOWING", new String[]{"H2-H3"}), allSeqsInMode("_ACTIVATED", new String[]{"H1-H2"}), UserCommand.CmdConditional.H2H3_NOT_TA, UserCommand.CmdConditional.H1H2_NOT_TA).onSuccess("Preparing")));

            // Target Available in plain H1 mode. Which commands apply depends on the session start
            // role conditionals (SESS_START_ROLE_H1/H2/H3), and most commands offer two
            // alternatives.
            State statetgtAvail_H1 = new State("Target Available").addToMode(statesH1);
            statetgtAvail_H1.setTransitioningState(true);
            ArrayList taH1_seqs = new ArrayList<>();
            taH1_seqs.add("H1-H2");
            taH1_seqs.add("H1-H3");
            statetgtAvail_H1.setParticipatingSeqs(taH1_seqs);
            // The first alternative adds an activation guard and picks the BOTH_ACTIVE start,
            // which keeps plain "H1". The second, with only the start-role guard, picks the
            // one-leg start, which sets "H1*H1-H2_ONLY".
            statetgtAvail_H1.hasCommand("Start H1->H2",
                    UserCommand.commandRuns(UserCommand.run("Start H1->H2", "START_H1H2_BOTH_ACTIVE_OPH1").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1, allSeqsInMode("_ACTIVATED", new String[]{"H2-H3"})),
                            UserCommand.run("Start H1->H2", "START_H1H2_OPH1").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1)));
            statetgtAvail_H1.hasCommand("Start H2->H1",
                    UserCommand.commandRuns(UserCommand.run("Start H2->H1", "START_H2H1_BOTH_ACTIVE_OPH2").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2, allSeqsInMode("_ACTIVATED", new String[]{"H2-H3"}), allSeqsInMode("_ACTIVATED", new String[]{"H2-H3"})),
                            UserCommand.run("Start H2->H1", "START_H2H1_OPH2").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2, allSeqsInMode("_ACTIVATED", new String[]{"H2-H3"}))));
            // Both alternatives need H1-H3 activated; the first also needs H1-H2 activated and
            // then keeps both legs.
            statetgtAvail_H1.hasCommand("StartGM H1->H3",
                    UserCommand.commandRuns(UserCommand.run("StartGM H1->H3", "START_H1H3_BOTH_ACTIVE_OPH1").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1, allSeqsInMode("_ACTIVATED", new String[]{"H1-H2"}), allSeqsInMode("_ACTIVATED", new String[]{"H1-H3"})),
                            UserCommand.run("StartGM H1->H3", "START_H1H3_OPH1").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1, allSeqsInMode("_ACTIVATED", new String[]{"H1-H3"}))));
            statetgtAvail_H1.hasCommand("StartGM H2->H3",
                    UserCommand.commandRuns(UserCommand.run("StartGM H2->H3", "START_H2H3_BOTH_ACTIVE_OPH2").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2, allSeqsInMode("_ACTIVATED", new String[]{"H1-H2"})),
                            UserCommand.run("StartGM H2->H3", "START_H2H3_OPH2").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2)));

            // The combined start from here needs start role H1 and an activated H1-H3.
            statetgtAvail_H1.hasCommand("Start H1->H2 H1->H3", UserCommand.commandRuns(UserCommand.run("Start H1->H2 H1->H3", "START_OPH1", "INIT").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1, allSeqsInMode("_ACTIVATED", new String[]{"H1-H3"}))));
            statetgtAvail_H1.hasCommand("Start H2->H1 H2->H3", UserCommand.commandRuns(UserCommand.run("Start H2->H1 H2->H3", "START_OPH2", "INIT").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2, allSeqsInMode("_ACTIVATED", new String[]{"H1-H3"}))));
            // With start role H3, this restarts H1-H3 from H3 without the terminate steps that the
            // full site-3 start runs.
            statetgtAvail_H1.hasCommand("StartGM H3->H1", UserCommand.commandRuns(UserCommand.run("StartGM H3->H1", "RESTART_H3H1_OPH3", "INIT").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H3, allSeqsInMode("_ACTIVATED", new String[]{"H1-H3"}))));

            statetgtAvail_H1.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE_OP", "INIT"));
            // Confirming production at site 1 is offered when the start role is H2 or H3. The
            // operation only changes the start role to H1; it changes no direction or production
            // role.
            statetgtAvail_H1.hasCommand("Confirm Production at Site 1",
                    UserCommand.commandRuns(UserCommand.run("Confirm Production at Site 1", "CONFIRM_PRODUCTION_AT_SITE_1_OP").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2).inCategory(5002),
                            UserCommand.run("Confirm Production at Site 1", "CONFIRM_PRODUCTION_AT_SITE_1_OP").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H3).inCategory(5002)));
            // With start role H1, the start role is reset to
            // SessionStartRoleChangeAction.LAST_KNOWN_START_ROLE.
            statetgtAvail_H1.hasCommand("Re-enable Original Direction",
                    UserCommand.commandRuns(UserCommand.run("Re-enable Original Direction", "REENABLE_ORIGINAL_DIRECTION_OP").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1).inCategory(5002)));
            // Recovery commands here need start role H2 and use the H2-side recover operations.
            statetgtAvail_H1.hasCommand("RecoverH1", UserCommand.commandRuns(UserCommand.run("RecoverH1", "RECOVER_H1_OPH2").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2)));
            statetgtAvail_H1.hasCommand("RecoverH3", UserCommand.commandRuns(UserCommand.run("RecoverH3", "RECOVER_H3_OPH2").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2)));

            // If H1-H2 turns Suspended, MOVE_BACK_TO_SUS_H2_OP sets production role "H2" and H1-H2
            // direction 3, then enters Suspended.
            statetgtAvail_H1.onEvent("ALL H1-H2Suspended", Event.runOp("MOVE_BACK_TO_SUS_H2_OP", "INIT"));
            // Preparing or Prepared on H1-H2 runs START_H2H1_OPH2 without a start step. That start
            // sets H1-H2 to 3, the GM legs to 2, and mode "H2*H1-H2_ONLY", then starts H1-H2.
            statetgtAvail_H1.onEvent("ALL H1-H2Preparing", Event.runOp("START_H2H1_OPH2"));
            statetgtAvail_H1.onEvent("ALL H1-H2Prepared", Event.runOp("START_H2H1_OPH2"));
            // Switch events map to the hyperswap event operations as in the other H1-mode states.
            statetgtAvail_H1.onEvent("Switch to H1H2", Event.runOp("HYPERSWAP_EVENT_H2H1_OP"));
            statetgtAvail_H1.onEvent("Switch to H2H1", Event.runOp("HYPERSWAP_EVENT_H1H2_OP"));

            // Target Available in "H1*[postHS]". It offers only starts and Terminate; there are no
            // recover or confirm commands.
            State statetgtAvail_H1_postHS = new State("Target Available").addToMode(statesH1_postHS);
            statetgtAvail_H1_postHS.setTransitioningState(true);
            ArrayList taH1_post_seqs = new ArrayList<>();
            taH1_post_seqs.add("H1-H2");
            taH1_post_seqs.add("H1-H3");
            statetgtAvail_H1_postHS.setParticipatingSeqs(taH1_post_seqs);
            statetgtAvail_H1_postHS.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE_OP", "INIT"));
            statetgtAvail_H1_postHS.hasCommand("Start H1->H2",
                    UserCommand.commandRuns(UserCommand.run("Start H1->H2", "START_H1H2_BOTH_ACTIVE_OPH1").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1, allSeqsInMode("_ACTIVATED", new String[]{"H2-H3"})),
                            UserCommand.run("Start H1->H2", "START_H1H2_OPH1").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1)));
            statetgtAvail_H1_postHS.hasCommand("StartGM H1->H3",
                    UserCommand.commandRuns(UserCommand.run("StartGM H1->H3", "START_H1H3_BOTH_ACTIVE_OPH1").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1, allSeqsInMode("_ACTIVATED", new String[]{"H1-H2"})),
                            UserCommand.run("StartGM H1->H3", "START_H1H3_OPH1").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1)));
            statetgtAvail_H1_postHS.hasCommand("Start H1->H2 H1->H3", UserCommand.commandRuns(UserCommand.run("Start H1->H2 H1->H3", "START_OPH1", "INIT").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1)));
            // Once H1-H2 is Preparing or Prepared again, the BOTH_ACTIVE start runs, setting plain
            // "H1" and leaving the postHS mode.
            statetgtAvail_H1_postHS.onEvent("ALL H1-H2Preparing", Event.runOp("START_H1H2_BOTH_ACTIVE_OPH1"));
            statetgtAvail_H1_postHS.onEvent("ALL H1-H2Prepared", Event.runOp("START_H1H2_BOTH_ACTIVE_OPH1"));

            // Target Available for "H1*[postHS]*H1-H2_ONLY", where only H1-H2 participates.
            State statetgtAvail_H1_postHS_h1h2only = new State("Target Available").addToMode(statesH1_postHS_h1h2only);
            statetgtAvail_H1_postHS_h1h2only.setTransitioningState(true);
            ArrayList taH1_post_h1h2only_seqs = new ArrayList<>();
            taH1_post_h1h2only_seqs.add("H1-H2");

            statetgtAvail_H1_postHS_h1h2only.setParticipatingSeqs(taH1_post_h1h2only_seqs);
            statetgtAvail_H1_postHS_h1h2only.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE_OP", "INIT"));
            statetgtAvail_H1_postHS_h1h2only.hasCommand("Start H1->H2",
                    UserCommand.commandRuns(UserCommand.run("Start H1->H2", "START_H1H2_BOTH_ACTIVE_OPH1").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1, allSeqsInMode("_ACTIVATED", new String[]{"H2-H3"})),
                            UserCommand.run("Start H1->H2", "START_H1H2_OPH1").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1)));
            statetgtAvail_H1_postHS_h1h2only.hasCommand("StartGM H1->H3",
                    UserCommand.commandRuns(UserCommand.run("StartGM H1->H3", "START_H1H3_BOTH_ACTIVE_OPH1").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1, allSeqsInMode("_ACTIVATED", new String[]{"H1-H2"})),
                            UserCommand.run("StartGM H1->H3", "START_H1H3_OPH1").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1)));
            // Here resync events run the one-leg start instead, so the mode becomes
            // "H1*H1-H2_ONLY".
            statetgtAvail_H1_postHS_h1h2only.onEvent("ALL H1-H2Preparing", Event.runOp("START_H1H2_OPH1"));
            statetgtAvail_H1_postHS_h1h2only.onEvent("ALL H1-H2Prepared", Event.runOp("START_H1H2_OPH1"));

            // Target Available in plain H2 mode.
            State statetgtAvail_H2 = new State("Target Available").addToMode(statesH2);
            statetgtAvail_H2.setTransitioningState(true);
            ArrayList taH2_seqs = new ArrayList<>();
            taH2_seqs.add("H1-H2");
            taH2_seqs.add("H2-H3");
            statetgtAvail_H2.setParticipatingSeqs(taH2_seqs);
            statetgtAvail_H2.hasCommand("Start H1->H2", UserCommand.commandRuns(UserCommand.run("Start H1->H2", "START_H1H2_OPH1", "INIT").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1)));
            statetgtAvail_H2.hasCommand("Start H2->H1", UserCommand.commandRuns(UserCommand.run("Start H2->H1", "START_H2H1_OPH2", "INIT").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2)));
            statetgtAvail_H2.hasCommand("Start H1->H2",
                    UserCommand.commandRuns(UserCommand.run("Start H1->H2", "START_H1H2_BOTH_ACTIVE_OPH1").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1, allSeqsInMode("_ACTIVATED", new String[]{"H2-H3"})),
                            UserCommand.run("Start H1->H2", "START_H1H2_OPH1").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1)));
            statetgtAvail_H2.hasCommand("Start H2->H1",
                    UserCommand.commandRuns(UserCommand.run("Start H2->H1", "START_H2H1_BOTH_ACTIVE_OPH2").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2, allSeqsInMode("_ACTIVATED", new String[]{"H2-H3"})),
                            UserCommand.run("Start H2->H1", "START_H2H1_OPH2").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2)));
            // StartGM H1->H3 needs start role H1 and H1-H3 activated; the first alternative adds
            // H1-H2 activated and keeps both legs.
            statetgtAvail_H2.hasCommand("StartGM H1->H3",
                    UserCommand.commandRuns(UserCommand.run("StartGM H1->H3", "START_H1H3_BOTH_ACTIVE_OPH1").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1, allSeqsInMode("_ACTIVATED", new String[]{"H1-H2"}), allSeqsInMode("_ACTIVATED", new String[]{"H1-H3"})),
                            UserCommand.run("StartGM H1->H3", "START_H1H3_OPH1").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1, allSeqsInMode("_ACTIVATED", new String[]{"H1-H3"}))));
            statetgtAvail_H2.hasCommand("StartGM H2->H3",
                    UserCommand.commandRuns(UserCommand.run("StartGM H2->H3", "START_H2H3_BOTH_ACTIVE_OPH2").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2, allSeqsInMode("_ACTIVATED", new String[]{"H1-H2"}), allSeqsInMode("_ACTIVATED", new String[]{"H2-H3"})),
                            UserCommand.run("StartGM H2->H3", "START_H2H3_OPH2").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2, allSeqsInMode("_ACTIVATED", new String[]{"H2-H3"}))));
            // The combined H1 start needs start role H1 and an activated H2-H3.
            statetgtAvail_H2.hasCommand("Start H1->H2 H1->H3", UserCommand.commandRuns(UserCommand.run("Start H1->H2 H1->H3", "START_OPH1", "INIT").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1, allSeqsInMode("_ACTIVATED", new String[]{"H2-H3"}))));
            statetgtAvail_H2.hasCommand("Start H2->H1 H2->H3", UserCommand.commandRuns(UserCommand.run("Start H2->H1 H2->H3", "START_OPH2", "INIT").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2, allSeqsInMode("_ACTIVATED", new String[]{"H2-H3"}))));
            // With start role H3, H2-H3 is restarted from H3 when it is activated.
            statetgtAvail_H2.hasCommand("StartGM H3->H2", UserCommand.commandRuns(UserCommand.run("StartGM H3->H2", "RESTART_H3H2_OPH3", "INIT").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H3, allSeqsInMode("_ACTIVATED", new String[]{"H2-H3"}))));

            statetgtAvail_H2.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE_OP", "INIT"));
            // Recovery from here needs start role H1 and uses RECOVER_H2_OPH1 and RECOVER_H3_OPH1.
            statetgtAvail_H2.hasCommand("RecoverH2", UserCommand.commandRuns(UserCommand.run("RecoverH2", "RECOVER_H2_OPH1").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1)));
            statetgtAvail_H2.hasCommand("RecoverH3", UserCommand.commandRuns(UserCommand.run("RecoverH3", "RECOVER_H3_OPH1").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1)));
            // Confirming production at site 2 is offered for start role H1 or H3 and only sets the
            // start role to H2.
            statetgtAvail_H2.hasCommand("Confirm Production at Site 2",
                    UserCommand.commandRuns(UserCommand.run("Confirm Production at Site 2", "CONFIRM_PRODUCTION_AT_SITE_2_OP").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1).inCategory(5002),
                            UserCommand.run("Confirm Production at Site 2", "CONFIRM_PRODUCTION_AT_SITE_2_OP").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H3).inCategory(5002)));
            statetgtAvail_H2.hasCommand("Re-enable Original Direction", UserCommand.commandRuns(UserCommand.run("Re-enable Original Direction", "REENABLE_ORIGINAL_DIRECTION_OP").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2).inCategory(5002)));

            // If H1-H2 turns Suspended, MOVE_BACK_TO_SUS_H1_OP sets production role "H1" and H1-H2
            // direction 2.
            statetgtAvail_H2.onEvent("ALL H1-H2Suspended", Event.runOp("MOVE_BACK_TO_SUS_H1_OP", "INIT"));
            // Resync on H1-H2 runs START_H1H2_OPH1, which leaves mode "H1*H1-H2_ONLY".
            statetgtAvail_H2.onEvent("ALL H1-H2Preparing", Event.runOp("START_H1H2_OPH1"));
            statetgtAvail_H2.onEvent("ALL H1-H2Prepared", Event.runOp("START_H1H2_OPH1"));

            statetgtAvail_H2.onEvent("Switch to H1H2", Event.runOp("HYPERSWAP_EVENT_H2H1_OP"));
            statetgtAvail_H2.onEvent("Switch to H2H1", Event.runOp("HYPERSWAP_EVENT_H1H2_OP"));

            // Target Available in "H2*[postHS]", the H2 counterpart of the H1 postHS state.
            State statetgtAvail_H2_postHS = new State("Target Available").addToMode(statesH2_postHS);
            statetgtAvail_H2_postHS.setTransitioningState(true);
            ArrayList taH2_post_seqs = new ArrayList<>();
            taH2_post_seqs.add("H1-H2");
            taH2_post_seqs.add("H2-H3");
            statetgtAvail_H2_postHS.setParticipatingSeqs(taH2_post_seqs);
            statetgtAvail_H2_postHS.hasCommand("Start H2->H1",
                    UserCommand.commandRuns(UserCommand.run("Start H2->H1", "START_H2H1_BOTH_ACTIVE_OPH2").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2, allSeqsInMode("_ACTIVATED", new String[]{"H1-H3"})),
                            UserCommand.run("Start H2->H1", "START_H2H1_OPH2").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2)));
            statetgtAvail_H2_postHS.hasCommand("StartGM H2->H3",
                    UserCommand.commandRuns(UserCommand.run("StartGM H2->H3", "START_H2H3_BOTH_ACTIVE_OPH2").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2, allSeqsInMode("_ACTIVATED", new String[]{"H1-H2"})),
                            UserCommand.run("StartGM H2->H3", "START_H2H3_OPH2").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2)));
            statetgtAvail_H2_postHS.hasCommand("Start H2->H1 H2->H3", UserCommand.commandRuns(UserCommand.run("Start H2->H1 H2->H3", "START_OPH2", "INIT").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2)));
            statetgtAvail_H2_postHS.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE_OP", "INIT"));
            // Resync runs the BOTH_ACTIVE H2 start, returning to plain "H2".
            statetgtAvail_H2_postHS.onEvent("ALL H1-H2Preparing", Event.runOp("START_H2H1_BOTH_ACTIVE_OPH2"));
            statetgtAvail_H2_postHS.onEvent("ALL H1-H2Prepared", Event.runOp("START_H2H1_BOTH_ACTIVE_OPH2"));

            // Target Available in "H2*[postHS]*H1-H2_ONLY".
            State statetgtAvail_H2_postHS_h2h1only = new State("Target Available").addToMode(statesH2_postHS_h2h1only);
            statetgtAvail_H2_postHS_h2h1only.setTransitioningState(true);
            ArrayList taH2_post_h2h1only_seqs = new ArrayList<>();
            taH2_post_h2h1only_seqs.add("H1-H2");

            statetgtAvail_H2_postHS_h2h1only.setParticipatingSeqs(taH2_post_h2h1only_seqs);
            statetgtAvail_H2_postHS_h2h1only.hasCommand("Start H2->H1",
                    UserCommand.commandRuns(UserCommand.run("Start H2->H1", "START_H2H1_BOTH_ACTIVE_OPH2").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2, allSeqsInMode("_ACTIVATED", new String[]{"H1-H3"})),
                            UserCommand.run("Start H2->H1", "START_H2H1_OPH2").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2)));
            statetgtAvail_H2_postHS_h2h1only.hasCommand("StartGM H2->H3",
                    UserCommand.commandRuns(UserCommand.run("StartGM H2->H3", "START_H2H3_BOTH_ACTIVE_OPH2").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2, allSeqsInMode("_ACTIVATED", new String[]{"H1-H2"})),
                            UserCommand.run("StartGM H2->H3", "START_H2H3_OPH2").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2)));
            statetgtAvail_H2_postHS_h2h1only.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE_OP", "INIT"));
            // Resync runs the one-leg H2 start, giving "H2*H1-H2_ONLY".
            statetgtAvail_H2_postHS_h2h1only.onEvent("ALL H1-H2Preparing", Event.runOp("START_H2H1_OPH2"));
            statetgtAvail_H2_postHS_h2h1only.onEvent("ALL H1-H2Prepared", Event.runOp("START_H2H1_OPH2"));

            // Target Available in plain H3 mode, with H1-H3 and H2-H3 participating. It offers
            // starts for all three start roles.
            State statetgtAvail_H3 = new State("Target Available").addToMode(statesH3);
            statetgtAvail_H3.setTransitioningState(true);
            ArrayList taH3_seqs = new ArrayList<>();
            taH3_seqs.add("H1-H3");
            taH3_seqs.add("H2-H3");
            statetgtAvail_H3.setParticipatingSeqs(taH3_seqs);
            // Without "INIT" the combined start is run with no named start step.
            statetgtAvail_H3.hasCommand("Start H1->H2 H1->H3", UserCommand.commandRuns(UserCommand.run("Start H1->H2 H1->H3", "START_OPH1").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1)));
            statetgtAvail_H3.hasCommand("Start H1->H2",
                    UserCommand.commandRuns(UserCommand.run("Start H1->H2", "START_H1H2_BOTH_ACTIVE_OPH1").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1, allSeqsInMode("_ACTIVATED", new String[]{"H1-H3"})),
                            UserCommand.run("Start H1->H2", "START_H1H2_OPH1").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1)));
            statetgtAvail_H3.hasCommand("StartGM H1->H3",
                    UserCommand.commandRuns(UserCommand.run("StartGM H1->H3", "START_H1H3_BOTH_ACTIVE_OPH1").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1, allSeqsInMode("_ACTIVATED", new String[]{"H1-H2"})),
                            UserCommand.run("StartGM H1->H3", "START_H1H3_OPH1").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1)));
            statetgtAvail_H3.hasCommand("Start H2->H1 H2->H3", UserCommand.commandRuns(UserCommand.run("Start H2->H1 H2->H3", "START_OPH2").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2)));
            statetgtAvail_H3.hasCommand("Start H2->H1",
                    UserCommand.commandRuns(UserCommand.run("Start H2->H1", "START_H2H1_BOTH_ACTIVE_OPH2").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2, allSeqsInMode("_ACTIVATED", new String[]{"H2-H3"})),
                            UserCommand.run("Start H2->H1", "START_H2H1_OPH2").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2)));
            statetgtAvail_H3.hasCommand("StartGM H2->H3",
                    UserCommand.commandRuns(UserCommand.run("StartGM H2->H3", "START_H2H3_BOTH_ACTIVE_OPH2").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2, allSeqsInMode("_ACTIVATED", new String[]{"H1-H2"})),
                            UserCommand.run("StartGM H2->H3", "START_H2H3_OPH2").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2)));
            // From H3 with start role H3, StartGM runs the full site-3 start. That start
            // terminates H1-H2, H1-H3 and H2-H3 before starting the chosen leg in direction 3.
            statetgtAvail_H3.hasCommand("StartGM H3->H1", UserCommand.commandRuns(UserCommand.run("StartGM H3->H1", "START_H3H1_OPH3").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H3)));
            statetgtAvail_H3.hasCommand("StartGM H3->H2", UserCommand.commandRuns(UserCommand.run("StartGM H3->H2", "START_H3H2_OPH3").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H3)));
            statetgtAvail_H3.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE_OP", "INIT"));
            // Recovery needs start role H1 for RecoverH2 and start role H2 for RecoverH1.
            statetgtAvail_H3.hasCommand("RecoverH2", UserCommand.commandRuns(UserCommand.run("RecoverH2", "RECOVER_H2_OPH1").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1)));
            statetgtAvail_H3.hasCommand("RecoverH1", UserCommand.commandRuns(UserCommand.run("RecoverH1", "RECOVER_H1_OPH2").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2)));
            // Confirming production at site 3 is offered for start role H1 or H2 and sets the
            // start role to H3.
            statetgtAvail_H3.hasCommand("Confirm Production at Site 3",
                    UserCommand.commandRuns(UserCommand.run("Confirm Production at Site 3", "CONFIRM_PRODUCTION_AT_SITE_3_OP").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1).inCategory(5002),
                            UserCommand.run("Confirm Production at Site 3", "CONFIRM_PRODUCTION_AT_SITE_3_OP").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2).inCategory(5002)));
            // Re-enabling the original direction is offered when the start role is H3.
            statetgtAvail_H3.hasCommand("Re-enable Original Direction", UserCommand.commandRuns(UserCommand.run("Re-enable Original Direction", "REENABLE_ORIGINAL_DIRECTION_OP").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H3).inCategory(5002)));


        }
        catch (Throwable t)
        {
            // Prints the failure. The rule set keeps whatever states were added before it, and
            // nothing is rethrown.
            t.printStackTrace();
        }

    }
	/**
	 * Fills the inherited operations map, keyed by the names the states use. Most entries come
	 * from private factories that take sequence names, directions, a production role or mode, and
	 * a target state.
	 */
	@Override
	protected void buildOperations()
	{
		// As in buildStates, any failure is caught and printed, so operations put before it remain
		// and later ones are missing.
		try {
			// One-leg starts set all three directions, then the mode, then start one leg. For
			// START_H1H2_OPH1: H1-H2, H1-H3 and H2-H3 all go to 2, mode becomes "H1*H1-H2_ONLY",
			// H1-H2 is started and the state becomes Preparing.
			operations.put("START_H1H2_OPH1", createStartOneLegOperation("START_H1H2_OPH1", "H1-H2", 2, "H1-H3", 2, "H2-H3", 2, "H1*H1-H2_ONLY", "Preparing"));
			operations.put("START_H1H3_OPH1", createStartOneLegOperation("START_H1H3_OPH1", "H1-H3", 2, "H1-H2", 2, "H2-H3", 2, "H1*H1-H3_ONLY", "Preparing"));
			// From H2 the H1-H2 leg is set to direction 3. The step labels in this file pair 3
			// with "backwards" and 2 with "forward".
			operations.put("START_H2H1_OPH2", createStartOneLegOperation("START_H2H1_OPH2", "H1-H2", 3, "H2-H3", 2, "H1-H3", 2, "H2*H1-H2_ONLY", "Preparing"));
			// START_H2H3_OPH2 also flips H1-H2 to 3 while starting only H2-H3.
			operations.put("START_H2H3_OPH2", createStartOneLegOperation("START_H2H3_OPH2", "H2-H3", 2, "H1-H2", 3, "H1-H3", 2, "H2*H2-H3_ONLY", "Preparing"));

			//Active-Active start-both-legs
			operations.put("START_H1H2_BOTH_ACTIVE_OPH1", createStartOneLegOperation("START_H1H2_BOTH_ACTIVE_OPH1", "H1-H2", 2, "H1-H3", 2, "H2-H3", 2, "H1", "Preparing"));
			// The BOTH_ACTIVE variants use the same factory but pass plain "H1" or "H2" as mode,
			// so the session stays in the two-leg state tables.
			operations.put("START_H2H1_BOTH_ACTIVE_OPH2", createStartOneLegOperation("START_H2H1_BOTH_ACTIVE_OPH2", "H1-H2", 3, "H2-H3", 2, "H1-H3", 2, "H2", "Preparing"));
			operations.put("START_H1H3_BOTH_ACTIVE_OPH1", createStartOneLegOperation("START_H1H3_BOTH_ACTIVE_OPH1", "H1-H3", 2, "H1-H2", 2, "H2-H3", 2, "H1", "Preparing"));
			operations.put("START_H2H3_BOTH_ACTIVE_OPH2", createStartOneLegOperation("START_H2H3_BOTH_ACTIVE_OPH2", "H2-H3", 2, "H1-H2", 3, "H1-H3", 2, "H2", "Preparing"));

			// START_OPH1 sets directions as the H1 starts do and mode "H1", then starts H1-H2 and
			// H1-H3 in two phases.
			operations.put("START_OPH1", createStartBothLegsOperation("START_OPH1", "H1-H2", 2, "H1-H3", 2, "H2-H3", 2, "H1", "Preparing"));
			// START_OPH2 uses H1-H2 at 3 with H2-H3 as the GM leg.
			operations.put("START_OPH2", createStartBothLegsOperation("START_OPH2", "H1-H2", 3, "H2-H3", 2, "H1-H3", 2, "H2", "Preparing"));

			//MT3 Start
			operations.put("START_H3H1_OPH3", createStartSite3Operation("START_H3H1_OPH3", "H1-H3", 3, "H1-H2", "H2-H3", "H3*H1-H3_ONLY", "Preparing"));
			// The site-3 starts terminate every sequence first. For START_H3H2_OPH3, H2-H3 is then
			// set to 3 and started, with mode "H3*H2-H3_ONLY".
			operations.put("START_H3H2_OPH3", createStartSite3Operation("START_H3H2_OPH3", "H2-H3", 3, "H1-H2", "H1-H3", "H3*H2-H3_ONLY", "Preparing"));

			//MT3 ReStart
			operations.put("RESTART_H3H1_OPH3", createReStartSite3Operation("RESTART_H3H1_OPH3", "H1-H3", 3, "H1-H2", "H2-H3", "H3*H1-H3_ONLY", "Preparing"));
			// The restarts skip the terminates and only set direction, mode and start.
			operations.put("RESTART_H3H2_OPH3", createReStartSite3Operation("RESTART_H3H2_OPH3", "H2-H3", 3, "H1-H2", "H1-H3", "H3*H2-H3_ONLY", "Preparing"));

			//suspend one leg operations
			operations.put("SUSPEND_H1H2_ONLY_OPH1", createSuspendOneLegOperations("SUSPEND_H1H2_ONLY_OPH1", "H1-H2", "H1-H3", "H2-H3", "H1*H1-H2_ONLY", "Suspended"));
			// One-leg suspends freeze one sequence and end in Suspended. The remaining arguments
			// only describe the call.
			operations.put("SUSPEND_H2H1_ONLY_OPH2", createSuspendOneLegOperations("SUSPEND_H2H1_ONLY_OPH2", "H1-H2", "H2-H3", "H1-H3", "H2*H1-H2_ONLY", "Suspended"));
			operations.put("SUSPEND_H1H3_ONLY_OPH1", createSuspendOneLegOperations("SUSPEND_H1H3_ONLY_OPH1", "H1-H3", "H1-H2", "H2-H3", "H1*H1-H3_ONLY", "Suspended"));
			operations.put("SUSPEND_H2H3_ONLY_OPH2", createSuspendOneLegOperations("SUSPEND_H2H3_ONLY_OPH2", "H2-H3", "H1-H2", "H1-H3", "H2*H2-H3_ONLY", "Suspended"));

			// Active-Active suspend-both-legs
			operations.put("SUSPEND_OPH1", createSuspendBothLegsOperations("SUSPEND_OPH1", "H1-H2", "H1-H3", "H2-H3", "H1", "Suspended"));

			// SUSPEND_OPH2 freezes H1-H2, then H2-H3.
			operations.put("SUSPEND_OPH2", createSuspendBothLegsOperations("SUSPEND_OPH2", "H1-H2", "H2-H3", "H1-H3", "H2", "Suspended"));

			// Active-Active from-both-legs-is-primary-box
			operations.put("SUSPENDH1H2_OPH1", createSuspendOneLegOperations("SUSPENDH1H2_OPH1", "H1-H2", "H1-H3", "H2-H3", "H1", "Suspended (Partial)"));
			// These suspends freeze one leg of a two-leg mode and end in Suspended (Partial),
			// which the partial states then handle.
			operations.put("SUSPENDH1H3_OPH1", createSuspendOneLegOperations("SUSPENDH1H3_OPH1", "H1-H3", "H1-H2", "H2-H3", "H1", "Suspended (Partial)"));
			operations.put("SUSPENDH2H1_OPH2", createSuspendOneLegOperations("SUSPENDH2H1_OPH2", "H1-H2", "H2-H3", "H1-H3", "H2", "Suspended (Partial)"));
			operations.put("SUSPENDH2H3_OPH2", createSuspendOneLegOperations("SUSPENDH2H3_OPH2", "H2-H3", "H1-H2", "H1-H3", "H2", "Suspended (Partial)"));

			//suspend one leg operations
			operations.put("SUSPEND_H3H1_ONLY_OPH3", createSuspendOneLegOperations("SUSPEND_H3H1_ONLY_OPH3", "H1-H3", "H2-H3", "H1-H2", "H3*H1-H3_ONLY", "Suspended"));
			// Suspends issued from H3 freeze H1-H3 or H2-H3.
			operations.put("SUSPEND_H3H2_ONLY_OPH3", createSuspendOneLegOperations("SUSPEND_H3H2_ONLY_OPH3", "H2-H3", "H1-H3", "H1-H2", "H3*H2-H3_ONLY", "Suspended"));

			//recover one leg operations
			operations.put("RECOVER_H1_H1H2_ONLY", createRecoverOneLegOperations("RECOVER_H1_H1H2_ONLY", "H1-H2", 2, "H2-H3", "H1-H3", "H1", "Target Available"));
			// One-leg recovers run recover, set the leg's direction and set the production role.
			// For RECOVER_H2_H1H2_ONLY that is H1-H2 at 3 and role "H2", ending in Target
			// Available.
			operations.put("RECOVER_H2_H1H2_ONLY", createRecoverOneLegOperations("RECOVER_H2_H1H2_ONLY", "H1-H2", 3, "H1-H3", "H2-H3", "H2", "Target Available"));
			operations.put("RECOVER_H3_H1H3_ONLY", createRecoverOneLegOperations("RECOVER_H3_H1H3_ONLY", "H1-H3", 3, "H1-H2", "H2-H3", "H3", "Target Available"));
			operations.put("RECOVER_H3_H2H3_ONLY", createRecoverOneLegOperations("RECOVER_H3_H2H3_ONLY", "H2-H3", 3, "H1-H2", "H1-H3", "H3", "Target Available"));
			
			//recover in both-active-state operations
			operations.put("RECOVER_H1_OPH2", createRecoverBothLegsActiveOperations("RECOVER_H1_OPH2", "H1-H2", 2, "H2-H3", 3, "H1-H3", "H1", "Target Available"));
			// Two-leg recovers also recover the two other sequences. RECOVER_H2_OPH1 recovers
			// H1-H2, sets it to 3, recovers H1-H3 and H2-H3, then sets role "H2".
			operations.put("RECOVER_H2_OPH1", createRecoverBothLegsActiveOperations("RECOVER_H2_OPH1", "H1-H2", 3, "H1-H3", 3, "H2-H3", "H2", "Target Available"));
			operations.put("RECOVER_H3_OPH1", createRecoverBothLegsActiveOperations("RECOVER_H3_OPH1", "H1-H3", 3, "H1-H2", 3, "H2-H3", "H3", "Target Available"));
			// RECOVER_H3_OPH2 recovers H2-H3 to direction 3 before recovering H1-H2 and H1-H3.
			operations.put("RECOVER_H3_OPH2", createRecoverBothLegsActiveOperations("RECOVER_H3_OPH2", "H2-H3", 3, "H1-H2", 2, "H1-H3", "H3", "Target Available"));
			
			//recover from site 3 back to site 1 or site 2 in both-active-state
			operations.put("RECOVER_H1_OPH3", createRecoverBothLegsActiveOperations("RECOVER_H1_OPH3", "H1-H3", 2, "H1-H2", 2, "H2-H3", "H1", "Target Available"));
			// From H3 the recovered leg gets direction 2, e.g. H2-H3 for RECOVER_H2_OPH3 with role
			// "H2".
			operations.put("RECOVER_H2_OPH3", createRecoverBothLegsActiveOperations("RECOVER_H2_OPH3", "H2-H3", 2, "H1-H2", 2, "H1-H3", "H2", "Target Available"));

			//failover operations
			operations.put("FAILOVER_H3_OPH1", createFailoverOperations("FAILOVER_H3_OPH1", "H1-H3", 3, "H1-H2", "H2-H3"));
			// Failovers take only the sequence to recover. The direction and other sequence
			// arguments are not used in building the steps.
			operations.put("FAILOVER_H3_OPH2", createFailoverOperations("FAILOVER_H3_OPH2", "H2-H3", 3, "H1-H2", "H1-H3"));
			operations.put("FAILOVER_H1_OPH2", createFailoverOperations("FAILOVER_H1_OPH2", "H1-H2", 2, "H2-H3", "H1-H3"));
			operations.put("FAILOVER_H2_OPH1", createFailoverOperations("FAILOVER_H2_OPH1", "H1-H2", 3, "H1-H3", "H2-H3"));

			// Resets the session for Defined: production role H1 and H1-H2, H1-H3 and H2-H3 all at
			// direction 2.
			Operation move_to_defined_op = new Operation("MOVE_BACK_TO_DEFINED_OP");
			// Transition key "complete" is used here; the terminate operations use "success".
			move_to_defined_op.addStateTransition("complete", "Defined");
			move_to_defined_op.addStep(SessionSteps.changeProdRoleStep("INIT", "H1"));
			move_to_defined_op.addStep(SessionSteps.changeSeqDirStep("change H1->H2 dir forward", "H1-H2", 2));
			move_to_defined_op.addStep(SessionSteps.changeSeqDirStep("change H1->H3 dir forward", "H1-H3", 2));
			move_to_defined_op.addStep(SessionSteps.changeSeqDirStep("change H2->H3 dir forward", "H2-H3", 2));
			operations.put("MOVE_BACK_TO_DEFINED_OP", move_to_defined_op);

			// Sets production role H1 and H1-H2 direction 2, then enters Suspended. Used when
			// H1-H2 is suspended while in Target Available in H2 mode.
			Operation move_to_suspend_H1op = new Operation("MOVE_BACK_TO_SUS_H1_OP");
			move_to_suspend_H1op.addStateTransition("complete", "Suspended");
			move_to_suspend_H1op.addStep(SessionSteps.changeProdRoleStep("INIT", "H1"));
			move_to_suspend_H1op.addStep(SessionSteps.changeSeqDirStep("change H1->H2 dir forward", "H1-H2", 2));
			operations.put("MOVE_BACK_TO_SUS_H1_OP", move_to_suspend_H1op);
			
			// The H2 counterpart: role H2 and H1-H2 direction 3.
			Operation move_to_suspend_H2op = new Operation("MOVE_BACK_TO_SUS_H2_OP");
			move_to_suspend_H2op.addStateTransition("complete", "Suspended");
			move_to_suspend_H2op.addStep(SessionSteps.changeProdRoleStep("INIT", "H2"));
			move_to_suspend_H2op.addStep(SessionSteps.changeSeqDirStep("change H2<-H1 dir backwards", "H1-H2", 3));
			operations.put("MOVE_BACK_TO_SUS_H2_OP", move_to_suspend_H2op);

			// Confirm operations change only the start role and register no state transition.
			Operation confirm_prod_at_1op = new Operation("CONFIRM_PRODUCTION_AT_SITE_1_OP");
			confirm_prod_at_1op.addStep(SessionSteps.changeStartRoleStep("INIT", "H1"));
			operations.put("CONFIRM_PRODUCTION_AT_SITE_1_OP", confirm_prod_at_1op);

			Operation confirm_prod_at_2op = new Operation("CONFIRM_PRODUCTION_AT_SITE_2_OP");
			confirm_prod_at_2op.addStep(SessionSteps.changeStartRoleStep("INIT", "H2"));
			operations.put("CONFIRM_PRODUCTION_AT_SITE_2_OP", confirm_prod_at_2op);

			Operation confirm_prod_at_3op = new Operation("CONFIRM_PRODUCTION_AT_SITE_3_OP");
			confirm_prod_at_3op.addStep(SessionSteps.changeStartRoleStep("INIT", "H3"));
			operations.put("CONFIRM_PRODUCTION_AT_SITE_3_OP", confirm_prod_at_3op);

			
			// Restores the start role from SessionStartRoleChangeAction.LAST_KNOWN_START_ROLE
			// rather than a fixed role.
			Operation reenable_orig_dir_op = new Operation("REENABLE_ORIGINAL_DIRECTION_OP");
			reenable_orig_dir_op.addStep(SessionSteps.changeStartRoleStep("INIT", SessionStartRoleChangeAction.LAST_KNOWN_START_ROLE));
			operations.put("REENABLE_ORIGINAL_DIRECTION_OP", reenable_orig_dir_op);

			// Sets production and start role to H1 and all three directions to 2, matching the
			// Defined reset.
			Operation enable_from_site1_op = new Operation("ENABLE_START_FROM_SITE_1_OP");
			enable_from_site1_op.addStep(SessionSteps.changeProdRoleStep("INIT", "H1"));
			enable_from_site1_op.addStep(SessionSteps.changeStartRoleStep("Change Starting Role to H1", "H1"));
			enable_from_site1_op.addStep(SessionSteps.changeSeqDirStep("Change H1-H2 Sequence Direction Forwards", "H1-H2",2));
			enable_from_site1_op.addStep(SessionSteps.changeSeqDirStep("Change H1-H3 Sequence Direction Forwards", "H1-H3",2));
			enable_from_site1_op.addStep(SessionSteps.changeSeqDirStep("Change H2-H3 Sequence Direction Forwards", "H2-H3",2));
			operations.put("ENABLE_START_FROM_SITE_1_OP", enable_from_site1_op);

			// For site 2, H1-H2 goes to 3 and the GM legs stay at 2, although the step label says
			// "Forwards".
			Operation enable_from_site2_op = new Operation("ENABLE_START_FROM_SITE_2_OP");
			enable_from_site2_op.addStep(SessionSteps.changeProdRoleStep("INIT", "H2"));
			enable_from_site2_op.addStep(SessionSteps.changeStartRoleStep("Change Starting Role to H2", "H2"));
			enable_from_site2_op.addStep(SessionSteps.changeSeqDirStep("Change H1-H2 Sequence Direction Forwards", "H1-H2",3));
			enable_from_site2_op.addStep(SessionSteps.changeSeqDirStep("Change H1-H3 Sequence Direction Forwards", "H1-H3",2));
			enable_from_site2_op.addStep(SessionSteps.changeSeqDirStep("Change H2-H3 Sequence Direction Forwards", "H2-H3",2));
			operations.put("ENABLE_START_FROM_SITE_2_OP", enable_from_site2_op);

			// For site 3, H1-H3 goes to 3 while the two other directions stay at 2.
			Operation enable_from_site3_op = new Operation("ENABLE_START_FROM_SITE_3_OP");
			enable_from_site3_op.addStep(SessionSteps.changeProdRoleStep("INIT", "H3"));
			enable_from_site3_op.addStep(SessionSteps.changeStartRoleStep("Change Starting Role to H3", "H3"));
			enable_from_site3_op.addStep(SessionSteps.changeSeqDirStep("Change H1-H2 Sequence Direction Forwards", "H1-H2",2));
			enable_from_site3_op.addStep(SessionSteps.changeSeqDirStep("Change H1-H3 Sequence Direction Forwards", "H1-H3",3));
			enable_from_site3_op.addStep(SessionSteps.changeSeqDirStep("Change H2-H3 Sequence Direction Forwards", "H2-H3",2));
			operations.put("ENABLE_START_FROM_SITE_3_OP", enable_from_site3_op);

			// HyperSwap operations for active-active, swapping on the H1-H2 leg
			createAndPutHyperSwapOperation("HYPERSWAP_H1H2_OP", "H1-H2", true, "H1-H3", 3, "H2", "H2-H3");
			// Swapping back: the boolean false gives H1-H2 direction 2. H2-H3 is frozen first,
			// H1-H2 and H1-H3 are started, and mode and start role become "H1".
			createAndPutHyperSwapOperation("HYPERSWAP_H2H1_OP", "H1-H2", false, "H2-H3", 3, "H1", "H1-H3");

			// Event variants replace the hyperswap action with a recover of H1-H2 but otherwise
			// follow the same steps.
			createAndPutHyperSwapEventOperation("HYPERSWAP_EVENT_H1H2_OP", "H1-H2", true, "H1-H3", 3, "H2", "H2-H3");
			createAndPutHyperSwapEventOperation("HYPERSWAP_EVENT_H2H1_OP", "H1-H2", false, "H2-H3", 3, "H1", "H1-H3");

			// HyperSwap operations for active-active - including only MM leg
			createAndPutHyperSwapOneLegOperation("HYPERSWAP_H1H2_H1H2_ONLY_OP", "H1-H2", true, "H2*H1-H2_ONLY" );
			// The one-leg swap back sets mode "H1*H1-H2_ONLY"; start role becomes "H1" once the
			// suffix is removed.
			createAndPutHyperSwapOneLegOperation("HYPERSWAP_H2H1_H1H2_ONLY_OP", "H1-H2", false, "H1*H1-H2_ONLY");

			// The event one-leg operations end in the postHS modes that buildStates gives only a
			// Target Available state.
			createAndPutHyperSwapEventOneLegOperation("HYPERSWAP_EVENT_H1H2_H1H2_ONLY_OP", "H1-H2", true, "H2*[postHS]*H1-H2_ONLY" );
			createAndPutHyperSwapEventOneLegOperation("HYPERSWAP_EVENT_H2H1_H1H2_ONLY_OP", "H1-H2", false, "H1*[postHS]*H1-H2_ONLY");

			// Full terminate, used by most Terminate commands, including the one-leg states.
			operations.put("TERMINATE_OP", fullTerminateOperation("TERMINATE_OP"));
			// Terminate for H3-started sessions, which leaves H1-H2 alone.
			operations.put("TERMINATE_H3_OP", fullTerminateH3Operation("TERMINATE_H3_OP"));
			
			// One-leg terminates remove one leg plus H2-H3 or H1-H3, and set the mode for the leg
			// that remains, e.g. "H1*H1-H3_ONLY" after removing H1-H2.
			operations.put("TERMINATE_H1H2_H1OP", terminateOneLegOperation("TERMINATE_H1H2_H1OP", "H1-H2", "H1-H3", "H2-H3", "H1*H1-H3_ONLY"));
			operations.put("TERMINATE_H1H3_H1OP", terminateOneLegOperation("TERMINATE_H1H3_H1OP", "H1-H3", "H1-H2", "H2-H3", "H1*H1-H2_ONLY"));
			operations.put("TERMINATE_H2H1_H2OP", terminateOneLegOperation("TERMINATE_H2H1_H2OP", "H1-H2", "H2-H3", "H1-H3", "H2*H2-H3_ONLY"));
			operations.put("TERMINATE_H2H3_H2OP", terminateOneLegOperation("TERMINATE_H2H3_H2OP", "H2-H3", "H1-H2", "H1-H3", "H2*H1-H2_ONLY"));
			
			// single leg terminate with a user command state transition
			operations.put("TERMINATE_H1_H1H2_SET_STATE_OP", singleLegTerminateOPwithUserCommandStateTransition("TERMINATE_H1_H1H2_SET_STATE_OP", "H1-H2", "H1-H3", "H2-H3", "H1*H1-H3_ONLY"));
			// The SET_STATE variants build the same steps and enable user-command transitions, so
			// the partial states can pick the next state through onSuccess.
			operations.put("TERMINATE_H1_H1H3_SET_STATE_OP", singleLegTerminateOPwithUserCommandStateTransition("TERMINATE_H1_H1H3_SET_STATE_OP", "H1-H3", "H1-H2", "H2-H3", "H1*H1-H2_ONLY"));
			operations.put("TERMINATE_H2_H1H2_SET_STATE_OP", singleLegTerminateOPwithUserCommandStateTransition("TERMINATE_H2_H1H2_SET_STATE_OP", "H1-H2", "H2-H3", "H1-H3", "H2*H2-H3_ONLY"));
			operations.put("TERMINATE_H2_H2H3_SET_STATE_OP", singleLegTerminateOPwithUserCommandStateTransition("TERMINATE_H2_H2H3_SET_STATE_OP", "H2-H3", "H1-H2", "H1-H3", "H2*H1-H2_ONLY"));
			
			// Sub-operation run from the full terminates. Its single "INIT" step changes the
			// production role with the argument "REMOVE_MODE", and "success" leads to Defined.
			Operation terminateSubOp = new Operation("TERMINATE_SUB_OP");
			terminateSubOp.addStateTransition("success", "Defined");
			terminateSubOp.addStep(SessionSteps.multiActionStep("INIT", SessionSteps.changeProdRole("REMOVE_MODE")));
			operations.put("TERMINATE_SUB_OP", terminateSubOp);
		} catch (Throwable t) {
			// Same catch-and-print as buildStates.
			t.printStackTrace();
		}
	}
    
    /**
     * Builds a one-leg start. It sets the direction of the leg to start and of the two other
     * sequences, sets the production role or mode, then starts the leg with defaultCreateFlags,
     * and on "complete" enters newState.
     */
    private Operation createStartOneLegOperation(
                    String name,
                    String seq_to_start, 
                    int seq_to_start_direction,
                    String mt_sequence,
                    int    mt_direction,
                    String standby_mt_sequence,
                    int standby_mt_direction,
                    String productionRole,
                    String newState
                    ) throws CopyRulesFormationException {
        Operation startOP = new Operation(name);
        startOP.addStateTransition("complete", newState);
        // The first step must be named "INIT", because states run this operation from that step.
        startOP.addStep(SessionSteps.changeSeqDirStep("INIT", seq_to_start, seq_to_start_direction));  
        // Step labels embed the sequence and direction, e.g. "Change seq H1-H3 direction to 2".
        startOP.addStep(SessionSteps.changeSeqDirStep("Change seq " + mt_sequence + " direction to " + mt_direction, mt_sequence, mt_direction));
        startOP.addStep(SessionSteps.changeSeqDirStep("Change seq " + standby_mt_sequence + " direction to " + standby_mt_direction, standby_mt_sequence, standby_mt_direction));
        // Setting the mode here, e.g. "H1*H1-H2_ONLY", is what moves the session into that mode's
        // state table.
        startOP.addStep(SessionSteps.changeProdRoleStep("Change prod role " + productionRole, productionRole));
    	// defaultCreateFlags is one static CmdFlags built once from the default options and shared
    	// by every start built in this class.
    	startOP.addStep(SessionSteps.multiActionStep("Issue Start", 
    											   SessionSteps.runCmdAction("start", seq_to_start, defaultCreateFlags)
    											));
    	return startOP;
    }
    
    /**
     * Builds the site-3 start. It terminates H1-H2, sets H1-H3 to 2 and terminates it, sets H2-H3
     * to 2 and terminates it, then sets the chosen leg's direction and the mode and starts that
     * leg.
     */
    private Operation createStartSite3Operation(
                    String name,
                    String seq_to_start, 
                    int seq_to_start_direction,
                    String mt_sequence,
                    String standby_mt_sequence,
                    String productionRole,
                    String newState
                    ) throws CopyRulesFormationException {
        Operation startOP = new Operation(name);
        startOP.addStateTransition("complete", newState);
        // The sequences terminated here are fixed strings, so all three relations are removed
        // whichever leg is started afterwards.
        startOP.addStep(SessionSteps.singleCmdStep("INIT", "terminate", "H1-H2", ContinuousCmdOption.getCmdFlagsWithNoOptions()));
        // Each GM sequence is set to direction 2 just before its terminate, as in
        // fullTerminateOperation.
        startOP.addStep(SessionSteps.changeSeqDirStep("Change direction of sequence H1-H3 to true", "H1-H3", 2));
        startOP.addStep(SessionSteps.singleCmdStep("Terminate H1H3", "terminate", "H1-H3", ContinuousCmdOption.getCmdFlagsWithNoOptions()));
        startOP.addStep(SessionSteps.changeSeqDirStep("Change direction of sequence H2-H3 to true", "H2-H3", 2));
        startOP.addStep(SessionSteps.singleCmdStep("Terminate H2H3", "terminate", "H2-H3", ContinuousCmdOption.getCmdFlagsWithNoOptions()));
        // For START_H3H1_OPH3 this step sets H1-H3 to 3 after it was set to 2 and terminated
        // above.
        startOP.addStep(SessionSteps.changeSeqDirStep("Change direction of sequence " + seq_to_start + " to " + seq_to_start_direction, seq_to_start, seq_to_start_direction));
        startOP.addStep(SessionSteps.changeProdRoleStep("Change prod role " + productionRole, productionRole));
    	startOP.addStep(SessionSteps.multiActionStep("Issue Start", 
    											   SessionSteps.runCmdAction("start", seq_to_start, defaultCreateFlags)
    											));
    	return startOP;
    }    
    
    /**
     * Builds the site-3 restart: set direction, set mode and start, with no terminates. It is
     * meant for a leg that still exists.
     */
    private Operation createReStartSite3Operation(
            String name,
            String seq_to_start, 
            int seq_to_start_direction,
            String mt_sequence,
            String standby_mt_sequence,
            String productionRole,
            String newState
            ) throws CopyRulesFormationException {
        Operation startOP = new Operation(name);
        startOP.addStateTransition("complete", newState);
        startOP.addStep(SessionSteps.changeSeqDirStep("INIT", seq_to_start, seq_to_start_direction));
        startOP.addStep(SessionSteps.changeProdRoleStep("Change prod role " + productionRole, productionRole));
        startOP.addStep(SessionSteps.multiActionStep("Issue Start", 
				   SessionSteps.runCmdAction("start", seq_to_start, defaultCreateFlags)
				));
        return startOP;
    }    
    
    /**
     * Builds the two-leg start. It sets three directions and the production role, then starts the
     * MM and GM legs in two phases.
     */
    private Operation createStartBothLegsOperation(
            String name,
            String mm_seq, 
            int mm_seq_direction,
            String gm_seq,
            int gm_seq_direction,
            String standby_mt_sequence,
            int standby_mt_direction,
            String productionRole,
            String newState
            ) throws CopyRulesFormationException {
        Operation startOP = new Operation(name);
        startOP.addStateTransition("complete", newState);
        startOP.addStep(SessionSteps.changeSeqDirStep("INIT", mm_seq, mm_seq_direction));  
        startOP.addStep(SessionSteps.changeSeqDirStep("Change seq " + gm_seq + " direction to " + gm_seq_direction, gm_seq, gm_seq_direction));  
        startOP.addStep(SessionSteps.changeSeqDirStep("Change seq " + standby_mt_sequence + " direction to " + standby_mt_direction, standby_mt_sequence, standby_mt_direction));
        startOP.addStep(SessionSteps.changeProdRoleStep("Change prod role " + productionRole, productionRole));
        // Start both legs without activation first, then activate each of them
        startOP.addStep(SessionSteps.multiActionStep("Issue Start", 
                SessionSteps.runCmdAction("start", mm_seq, new CmdFlags(ContinuousCmdOption.XIV_START_SKIP_ACTIVATE))
            ));
        // Phase one issues start on both legs with XIV_START_SKIP_ACTIVATE, MM first, then GM.
        startOP.addStep(SessionSteps.multiActionStep("Issue Start", 
                SessionSteps.runCmdAction("start", gm_seq, new CmdFlags(ContinuousCmdOption.XIV_START_SKIP_ACTIVATE))
            ));
        // Phase two issues start again with XIV_START_ACTIVATE_ONLY, MM first. Both legs are
        // therefore created before either is activated.
        startOP.addStep(SessionSteps.multiActionStep("Issue Start", 
                SessionSteps.runCmdAction("start", mm_seq, new CmdFlags(ContinuousCmdOption.XIV_START_ACTIVATE_ONLY))
            ));
        // The GM leg is activated last.
        startOP.addStep(SessionSteps.multiActionStep("Issue Start", 
                SessionSteps.runCmdAction("start", gm_seq, new CmdFlags(ContinuousCmdOption.XIV_START_ACTIVATE_ONLY))
            ));
        return startOP;
    }    
    

    /**
     * Builds a one-leg recover. It issues recover on the leg, sets its direction and sets the
     * production role, then enters newState on "complete".
     */
    private Operation createRecoverOneLegOperations(
    			String name,
    			String seq_to_recover, 
    			int	direction,
    			String mt_sequence,
    			String standby_mt_sequence,
    			String productionRole,
    			String newState
                ) throws CopyRulesFormationException {    							   
    				Operation recoverOP_h1 = new Operation(name); 
    				recoverOP_h1.addStateTransition("complete", newState);
    				// Recover runs before the direction change, so the sequence direction is
    				// updated only after the hardware command step.
    				recoverOP_h1.addStep(SessionSteps.singleCmdStep("INIT", "recover",         seq_to_recover, ContinuousCmdOption.getCmdFlagsWithNoOptions()));
    				// The label reads like "change H1-H2 + to dir 3", with the literal " + " kept
    				// inside the string.
    				recoverOP_h1.addStep(SessionSteps.changeSeqDirStep("change " + seq_to_recover + " + to dir " + direction, seq_to_recover, direction));
    				recoverOP_h1.addStep(SessionSteps.changeProdRoleStep("Production Role Change",productionRole));
    				return recoverOP_h1;
    }
    
    /**
     * Builds a two-leg recover. It recovers the main leg and sets its direction, then recovers the
     * other two sequences, and sets the production role last.
     */
    private Operation createRecoverBothLegsActiveOperations(
    			String name,
    			String seq_to_recover, 
    			int	direction,
    			String mt_sequence,
    			int    mt_seq_direction,
    			String standby_mt_sequence,
    			String productionRole,
    			String newState
                ) throws CopyRulesFormationException {    							   
    				Operation recoverOP_h1 = new Operation(name); 
    				recoverOP_h1.addStateTransition("complete", newState);
    				recoverOP_h1.addStep(SessionSteps.singleCmdStep("INIT", "recover",         seq_to_recover, ContinuousCmdOption.getCmdFlagsWithNoOptions()));
    				recoverOP_h1.addStep(SessionSteps.changeSeqDirStep("change " + seq_to_recover + " + to dir " + direction, seq_to_recover, direction));
    				// Recovers the other two-leg sequence with no options.
    				recoverOP_h1.addStep(SessionSteps.singleCmdStep("recover other MT sequence " + mt_sequence, "recover", mt_sequence, ContinuousCmdOption.getCmdFlagsWithNoOptions()));
    				// Then the standby sequence, so all three sequences have been recovered before
    				// the role changes.
    				recoverOP_h1.addStep(SessionSteps.singleCmdStep("recover standby sequence " + standby_mt_sequence, "recover", standby_mt_sequence, ContinuousCmdOption.getCmdFlagsWithNoOptions()));

    				recoverOP_h1.addStep(SessionSteps.changeProdRoleStep("Production Role Change",productionRole));
    				return recoverOP_h1;
    }
    
    /**
     * Builds a failover: recover one sequence, then force a state manager update. No state
     * transition is registered, so the next state comes from the events this update leads to.
     */
    private Operation createFailoverOperations(
			String name,
			String seq_to_failover, 
			int	direction,
			String mt_sequence,
			String standby_mt_sequence) throws CopyRulesFormationException    							   
				{
				Operation recoverOP_h1 = new Operation(name); 
				recoverOP_h1.addStep(SessionSteps.singleCmdStep("INIT", "recover",         seq_to_failover, ContinuousCmdOption.getCmdFlagsWithNoOptions()));
				// ForceStateMgrUpdateAction runs as the second and last step.
				recoverOP_h1.addStep(SessionSteps.multiActionStep("force update", new ForceStateMgrUpdateAction()
				));
				return recoverOP_h1;
				}
    
    /**
     * Builds a suspend: one "freeze" step on seq_to_suspend, then newState on "complete".
     */
    private Operation createSuspendOneLegOperations(
    			String name,
    			String seq_to_suspend, 
    			String mt_sequence,
    			String standby_mt_sequence,
    			String productionRole,
    			String newState
                ) throws CopyRulesFormationException {    							   
    				Operation suspendOperation = new Operation(name);       
    				suspendOperation.addStateTransition("complete", newState);
    				suspendOperation.addStep(SessionSteps.singleCmdStep("INIT", "freeze", seq_to_suspend, ContinuousCmdOption.getCmdFlagsWithNoOptions()));
    				return suspendOperation;
    }
    
    /**
     * Builds a suspend of two legs: freeze the MM sequence, then the GM sequence, then newState on
     * "complete".
     */
    private Operation createSuspendBothLegsOperations(
    			String name,
    			String mm_seq, 
    			String gm_sequence,
    			String standby_mt_sequence,
    			String productionRole,
    			String newState
                ) throws CopyRulesFormationException {    							   
    				Operation suspendOperation = new Operation(name);       
    				suspendOperation.addStateTransition("complete", newState);
    				suspendOperation.addStep(SessionSteps.singleCmdStep("INIT", "freeze", mm_seq,    ContinuousCmdOption.getCmdFlagsWithNoOptions()));
    				// The second freeze step is also labelled "INIT".
    				suspendOperation.addStep(SessionSteps.singleCmdStep("INIT", "freeze", gm_sequence, ContinuousCmdOption.getCmdFlagsWithNoOptions()));
    				return suspendOperation;
    }
    
    /**
     * Builds a one-leg hyperswap and puts it into the operations map itself. It swaps, sets
     * direction, then mode and start role, and ends in Prepared.
     */
    private void createAndPutHyperSwapOneLegOperation(String name, String sequenceToSwap, boolean direction, String targetMode) throws CopyRulesFormationException {
        Operation hyperswap_op = new Operation(name);
        hyperswap_op.addStateTransition("complete", "Prepared");
        // The hyperswap action and stopRunningOpIfAnErrorHasOccurred share one step, so the later
        // direction and role steps run only after the swap step has passed that check.
        hyperswap_op.addStep(SessionSteps.multiActionStep("INIT",	
                SessionSteps.runHyperswapAction("hyperswap").on(sequenceToSwap),
                SessionSteps.stopRunningOpIfAnErrorHasOccurred()));
        // true gives direction 3 and false gives 2. The label prints the negated flag, e.g.
        // "change H1-H2 dir false" for a swap to direction 3.
        hyperswap_op.addStep(SessionSteps.changeSeqDirStep("change " + sequenceToSwap + " dir " + !direction, sequenceToSwap, direction ? 3:2));
        hyperswap_op.addStep(SessionSteps.changeProdRoleStep("Production mode change" + targetMode, targetMode));
        // The start role is the mode with its suffix removed, e.g. "H2*H1-H2_ONLY" gives "H2".
        hyperswap_op.addStep(SessionSteps.changeStartRoleStep("Change Start Role", removeModeFromProductionRole(targetMode)));
        operations.put(name, hyperswap_op);
    }
    
    /**
     * Event version of the one-leg swap. It issues recover instead of a hyperswap action and ends
     * in Target Available.
     */
    private void createAndPutHyperSwapEventOneLegOperation(String name, String sequenceToSwap, boolean direction, String targetMode) throws CopyRulesFormationException {
        Operation hyperswap_op = new Operation(name);
        hyperswap_op.addStateTransition("complete", "Target Available");
        hyperswap_op.addStep(SessionSteps.singleCmdStep("INIT", "recover", sequenceToSwap, ContinuousCmdOption.getCmdFlagsWithNoOptions()));
        hyperswap_op.addStep(SessionSteps.changeSeqDirStep("change " + sequenceToSwap + " dir " + !direction, sequenceToSwap, direction ? 3:2));
        hyperswap_op.addStep(SessionSteps.changeProdRoleStep("Production mode change" + targetMode, targetMode));
        // For "H2*[postHS]*H1-H2_ONLY" the start role becomes "H2".
        hyperswap_op.addStep(SessionSteps.changeStartRoleStep("Change Start Role", removeModeFromProductionRole(targetMode)));
        operations.put(name, hyperswap_op);
    }

    /**
     * Builds a two-leg hyperswap. It freezes the GM leg first, swaps the MM leg with an error
     * check, sets its direction, starts it and the standby GM leg, then sets mode and start role,
     * and ends in Suspended (Partial).
     */
    private void createAndPutHyperSwapOperation(String name, String sequenceToSwap, boolean direction, String gm_seq, int gm_seq_direction, String targetMode, String standby_seq) throws CopyRulesFormationException {
        Operation hyperswap_op = new Operation(name);
        hyperswap_op.addStateTransition("complete", "Suspended (Partial)");
        // Freezing the GM leg on the old production site comes before the swap.
        hyperswap_op.addStep(SessionSteps.singleCmdStep("INIT", "freeze", gm_seq, ContinuousCmdOption.getCmdFlagsWithNoOptions()));
        // The step is labelled "swap" plus the sequence name; an error here stops the operation
        // before the direction change.
        hyperswap_op.addStep(SessionSteps.multiActionStep("swap " + sequenceToSwap, 	
                SessionSteps.runHyperswapAction("hyperswap").on(sequenceToSwap),
                SessionSteps.stopRunningOpIfAnErrorHasOccurred()));
        // Same flag-to-direction rule as the one-leg swap: true gives 3.
        hyperswap_op.addStep(SessionSteps.changeSeqDirStep("change " + sequenceToSwap + " dir " + !direction, sequenceToSwap, direction ? 3:2));
        // Restarts the swapped leg with the shared default flags.
        hyperswap_op.addStep(SessionSteps.multiActionStep("Issue Start",
                                                                               SessionSteps.runCmdAction("start", sequenceToSwap, defaultCreateFlags)    										   
                                                                          ));
        // Starts the standby sequence from the new production site, e.g. H2-H3 after swapping to
        // H2. The frozen GM leg is not restarted, which is why the target state is Suspended
        // (Partial).
        hyperswap_op.addStep(SessionSteps.multiActionStep("Issue Start", 
				   SessionSteps.runCmdAction("start", standby_seq, defaultCreateFlags)
				));
        // The mode is plain "H1" or "H2" here, so the start role equals the mode.
        hyperswap_op.addStep(SessionSteps.changeProdRoleStep("Production mode change" + targetMode, targetMode));
        hyperswap_op.addStep(SessionSteps.changeStartRoleStep("Change Start Role", removeModeFromProductionRole(targetMode)));
        operations.put(name, hyperswap_op);
    }
    
    // Strips the mode suffix that starts at "*" from a production role
    private String removeModeFromProductionRole(String productionRole) {
        // Only the first "*" matters. Everything from it on is dropped.
        int index = productionRole.indexOf("*");
        // A role with no "*", such as "H2", is returned unchanged.
        if (index < 0)
            return productionRole;
        // For "H1*[postHS]*H1-H2_ONLY" the first "*" is at index 2, giving "H1".
        return productionRole.substring(0, index);
    }
    
    /**
     * Event version of the two-leg swap. It issues recover on the MM leg in place of the hyperswap
     * action; the other steps are the same.
     */
    private void createAndPutHyperSwapEventOperation(String name, String sequenceToSwap, boolean direction, String gm_seq, int gm_seq_direction, String targetMode, String standby_seq) throws CopyRulesFormationException {
        Operation hyperswap_op = new Operation(name);
        hyperswap_op.addStateTransition("complete", "Suspended (Partial)");
        // Freezes the GM leg first, as the command-driven swap does.
        hyperswap_op.addStep(SessionSteps.singleCmdStep("INIT", "freeze", gm_seq, ContinuousCmdOption.getCmdFlagsWithNoOptions())); 
        // Recovers the pairs of the swapped sequence before its direction is changed.
        hyperswap_op.addStep(SessionSteps.singleCmdStep("recover any pairs not in cg for sequence " + sequenceToSwap, "recover", sequenceToSwap, ContinuousCmdOption.getCmdFlagsWithNoOptions()));
        hyperswap_op.addStep(SessionSteps.changeSeqDirStep("change " + sequenceToSwap + " dir " + !direction, sequenceToSwap, direction ? 3:2));
        hyperswap_op.addStep(SessionSteps.multiActionStep("Issue Start", 
                                                                               SessionSteps.runCmdAction("start", sequenceToSwap, defaultCreateFlags)  										   
                                                                          ) );
        hyperswap_op.addStep(SessionSteps.multiActionStep("Issue Start", 
				   SessionSteps.runCmdAction("start", standby_seq, defaultCreateFlags)
				));
        // Sets plain "H1" or "H2" as production role and as start role.
        hyperswap_op.addStep(SessionSteps.changeProdRoleStep("Production mode change" + targetMode, targetMode));
        hyperswap_op.addStep(SessionSteps.changeStartRoleStep("Change Start Role", removeModeFromProductionRole(targetMode)));
        operations.put(name, hyperswap_op);
    }
    
    @Override
    public FeatureLicense getRequiredFeatureLicense() {
        // Returns FeatureLicense.FEATURE_ADVANCED directly rather than the LICENSE field set in
        // buildLicense.
        return FeatureLicense.FEATURE_ADVANCED;
    }
    
    @Override
    public int getRequiredFeatureVersion() {
        // Literal 3, the same value as LICENSE_VERSION and the field set in the constructor.
        return 3;
    }

    @Override
    protected List<String> getRestrictedAddCopySetStates() {
        // Returns a new empty list on each call, so this rule set names no restricted states for
        // adding copysets.
        return new ArrayList<String>();
    }

    @Override
    public int getMaximumSessionNameLength() {
     // Literal 58, equal to MAX_SESSION_NAME_LENGTH; the two must be changed together.
     return 58;
    }
    
    /**
     * Terminates seqToTerminate, then standbySeqToTerminate, then sets the ending mode. No state
     * transition is registered, and mtSeqToTerminate is not terminated.
     */
    public Operation terminateOneLegOperation(String opName, String seqToTerminate, String mtSeqToTerminate, String standbySeqToTerminate, String endingMode) throws CopyRulesFormationException 
    {
        Operation terminateOP = new Operation(opName);
        // The terminate of the named leg is the "INIT" step.
        terminateOP.addStep(SessionSteps.singleCmdStep("INIT", "terminate", seqToTerminate, ContinuousCmdOption.getCmdFlagsWithNoOptions()));
        terminateOP.addStep(SessionSteps.singleCmdStep("Terminate to seq " + standbySeqToTerminate, "terminate", standbySeqToTerminate, ContinuousCmdOption.getCmdFlagsWithNoOptions()));
        // The ending mode, e.g. "H1*H1-H3_ONLY", moves the session into that mode's state table.
        terminateOP.addStep(SessionSteps.changeProdRoleStep("Production Role Change", endingMode));
        return terminateOP;
    }
    
    /**
     * Builds the same operation as terminateOneLegOperation and then enables user-command
     * transitions on it.
     */
    private Operation singleLegTerminateOPwithUserCommandStateTransition(String opName, String seqToTerminate, String mtseqToTerminate, String standbySeqToTerminate, String endingMode) throws CopyRulesFormationException 
    {
        Operation op = terminateOneLegOperation(opName, seqToTerminate, mtseqToTerminate, standbySeqToTerminate, endingMode);
        // Lets the onSuccess target chosen by the running user command decide the next state, as
        // the partial states use.
        op.enableUserCommandTransitions();
        return op;
    }
    
    /**
     * Terminates all three sequences and then returns the session to its starting site. On
     * "success" it enters Defined.
     */
    public Operation fullTerminateOperation(String opName) throws CopyRulesFormationException {
        Operation terminateOP = new Operation(opName);
        terminateOP.addStateTransition("success", "Defined");
        // H1-H2 is terminated first, without a direction change.
        terminateOP.addStep(SessionSteps.singleCmdStep("INIT", "terminate", "H1-H2", ContinuousCmdOption.getCmdFlagsWithNoOptions()));
        // Each GM sequence is set to direction 2 before it is terminated.
        terminateOP.addStep(SessionSteps.changeSeqDirStep("change H1-H3 + to dir true", "H1-H3", 2));
        terminateOP.addStep(SessionSteps.singleCmdStep("Terminate H1H3", "terminate", "H1-H3", ContinuousCmdOption.getCmdFlagsWithNoOptions()));
        terminateOP.addStep(SessionSteps.changeSeqDirStep("change H2-H3 + to dir true", "H2-H3", 2));
        terminateOP.addStep(SessionSteps.singleCmdStep("Terminate H2H3", "terminate", "H2-H3", ContinuousCmdOption.getCmdFlagsWithNoOptions()));
        // The final step stops if an error has occurred, runs TERMINATE_SUB_OP, and then runs
        // ENABLE_START_FROM_SITE_n_OP for the site matching the current start role. That resets
        // roles and directions for that site.
        terminateOP.addStep(SessionSteps.multiActionStep("Return to starting site", 
                                                                               SessionSteps.stopRunningOpIfAnErrorHasOccurred(),
                                                                               SessionSteps.runOperationAction("TERMINATE_SUB_OP", "INIT"),
                                                                               SessionSteps.runOperationAction("ENABLE_START_FROM_SITE_1_OP", "INIT").ifStartRole("H1"),
                                                                               SessionSteps.runOperationAction("ENABLE_START_FROM_SITE_2_OP", "INIT").ifStartRole("H2"),
                                                                               SessionSteps.runOperationAction("ENABLE_START_FROM_SITE_3_OP", "INIT").ifStartRole("H3")
                                                                          ) );
        return terminateOP;
    }
    
    /**
     * Terminates H1-H3 and H2-H3 without changing directions, leaving H1-H2 in place. It then
     * returns to the starting site in the same way as the full terminate and enters Defined on
     * "success".
     */
    public Operation fullTerminateH3Operation(String opName) throws CopyRulesFormationException {
        Operation terminateOP = new Operation(opName);
        terminateOP.addStateTransition("success", "Defined");
        terminateOP.addStep(SessionSteps.singleCmdStep("INIT", "terminate", "H1-H3", ContinuousCmdOption.getCmdFlagsWithNoOptions()));
        terminateOP.addStep(SessionSteps.singleCmdStep("Terminate H2H3", "terminate", "H2-H3", ContinuousCmdOption.getCmdFlagsWithNoOptions()));
        // Same return step as the full terminate, so the chosen ENABLE_START_FROM_SITE_n_OP also
        // resets H1-H2's direction.
        terminateOP.addStep(SessionSteps.multiActionStep("Return to starting site", 
                                                                               SessionSteps.stopRunningOpIfAnErrorHasOccurred(),
                                                                               SessionSteps.runOperationAction("TERMINATE_SUB_OP", "INIT"),
                                                                               SessionSteps.runOperationAction("ENABLE_START_FROM_SITE_1_OP", "INIT").ifStartRole("H1"),
                                                                               SessionSteps.runOperationAction("ENABLE_START_FROM_SITE_2_OP", "INIT").ifStartRole("H2"),
                                                                               SessionSteps.runOperationAction("ENABLE_START_FROM_SITE_3_OP", "INIT").ifStartRole("H3")
                                                                          ) );
        return terminateOP;
    }

}
