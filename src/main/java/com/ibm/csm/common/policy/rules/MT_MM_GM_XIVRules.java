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

/**
 * Copy rules for the three site Metro Mirror - Global Mirror session on XIV storage.
 */
public class MT_MM_GM_XIVRules extends CopyRules {
	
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
		// Only H1-H2 and H1-H3 are default partition sequences, which mirrors production starting
		// at H1 as set in the constructor.
		defpartSeqs.add(SEQUENCEH1H2);
		defpartSeqs.add(SEQUENCEH1H3);
	}


	/** Default options */
	private static final CmdFlags defaultCreateFlags = ContinuousCmdOption.getCmdFlagsWithDefaultOptions();
	/** Options enabled through properties */
	public static ArrayList<String> XIVMMGM_PROP_ENABLED_OPTIONS = new ArrayList<String>() {
		{
			// The key must match the options key "XIVHYPERSWAP" used in buildOptions. It is listed
			// here so that the option can be enabled through properties. The list is public and
			// mutable, and the same instance is handed to every rules object.
			add("XIVHYPERSWAP");
		}
	};

	/**
	 * Constructor
	 */
	public MT_MM_GM_XIVRules() {
		// The LICENSE_VERSION and requiredFeatureVersion values are both 3, so a change to one
		// should be made to the other as well.
		super(NAME, SHORT_NAME, "MT-MM-GM",
				LICENSE_VERSION, VALID_USER_COMMANDS, hwSupported,
				sessionSites, roles,
				"Three Site", defpartSeqs);
		// The freeze action is turned off for this rule set.
		setAllowfreeze(false);
		requiredFeatureVersion = 3;
		// Commands are checked by a class loaded by name from this string, so renaming that class
		// breaks command checking without any compile error.
		setCheckCmdClass("com.ibm.csm.server.checkcmd.MT_MM_GM_CmdChecker");
		// This role must be one of the entries in roles, and it chooses the "H1" creation order in
		// buildSequences.
		setStartingProductionRole("H1");
		setListOfPropertyEnabledOptions(XIVMMGM_PROP_ENABLED_OPTIONS);
	}

	/**
	 * Sets the license required for these rules.
	 */
	@Override
	protected void buildLicense() {
		// The license is a prototype feature license.
		super.setLicense(LICENSE);
	}
	
	/**
	 * This passes in the same array given to the constructor, so the valid commands stay the same
	 * list.
	 */
	@Override
	protected void buildValidCommands() {
		super.setValidCmds(VALID_USER_COMMANDS);
	}
	
	/**
	 * Provides a place to add valid options for the new relationship. The function should put all valid options into the Options object.
	 */

	@Override
	protected void buildOptions() {
		// Option keys are the option type followed by the sequence name, for example "RPOH1-H3"
		// and "SCHEDULE_TYPEH2-H3". Only the two Global Mirror legs carry RPO and schedule
		// options. The H1-H2 leg only gets HyperSwap.
		Hashtable<String, Options> options = new Hashtable<String, Options>();
		options.put("XIVHYPERSWAP", new XIVHyperSwapOptions("H1-H2", true));
		final RPOOption rpoh1h3 = new RPOXIVOption("H1-H3");
		options.put("RPOH1-H3", rpoh1h3);
		final RPOOption rpoh2h3 = new RPOXIVOption("H2-H3");
		options.put("RPOH2-H3", rpoh2h3);
		ScheduleOption soh1h3 = new ScheduleOption("H1-H3");
		options.put("SCHEDULE_TYPEH1-H3", soh1h3);
		ScheduleOption soh2h3 = new ScheduleOption("H2-H3");
		options.put("SCHEDULE_TYPEH2-H3", soh2h3);
		setOptions(options);
	}

	@Override
	protected void buildSequences() {
		
		// The H1-H2 Metro Mirror pair uses site indexes 0 and 1 and role names from getRoles(), so
		// reordering the roles array changes which hosts this pair joins. It is the only sequence
		// marked hyperswapable, which matches the "XIVHYPERSWAP" option being bound to "H1-H2" in
		// buildOptions.
		final Sequence sequenceAB = new Sequence(SEQUENCEH1H2, "MM", "MM", 0, 1,
				getRoles()[0], getRoles()[1]);
		// The sequence order must be unique per sequence, here 0 for H1-H2, 1 for H1-H3 and 2 for
		// H2-H3.
		sequenceAB.setHyperswapable(true);
		sequenceAB.setSequenceOrder(0);

		// Each call builds a fresh set of default flags instead of reusing defaultCreateFlags. The
		// type shown outside any specified mode is "MM".
		sequenceAB.addOptionWhileInMode(SequenceOptions.ALL_NON_SPECIFIED_MODES,
				SequenceOptions.startPairsWithOptions(ContinuousCmdOption.getCmdFlagsWithDefaultOptions()).andShowAsType(
						"MM"));
		sequenceAB.setSequenceJob("MM_RELATIONSHIP");
		// The relatedSequences keys are job names, and each maps to the sequence name that fills
		// that job. From H1-H2 the forward Global Mirror leg is H1-H3 and the reverse leg is
		// H2-H3. These values must stay equal to the keys used in sequences.put below, or lookups
		// by job will miss.
		sequenceAB.relatedSequences.put("GM_MASTER_RELATIONSHIP", "H1-H3");
		sequenceAB.relatedSequences.put("GM_MASTER_REVERSE_RELATIONSHIP", "H2-H3");

		// The map key repeats SEQUENCEH1H2 as a literal, so both must be kept in step with each
		// other.
		sequences.put("H1-H2", sequenceAB);

		// The first type string "GM" differs from the second "GMXIV", so the generic and the
		// XIV-specific Global Mirror types are named separately. Sites 0 and 2 tie this pair to H1
		// and H3.
		final Sequence sequenceAC = new Sequence(SEQUENCEH1H3, "GM", "GMXIV",
				0, 2, getRoles()[0], getRoles()[2]);

		sequenceAC.addOptionWhileInMode(SequenceOptions.ALL_NON_SPECIFIED_MODES,
				SequenceOptions.startPairsWithOptions(ContinuousCmdOption.getCmdFlagsWithDefaultOptions()).andShowAsType(
						"GM"));
		sequenceAC.setSequenceOrder(1);
		// H1-H3 and H2-H3 share the job name GM_MASTER_RELATIONSHIP, so the job alone does not
		// tell them apart. Each one names the other as its GM_MASTER_IR_RELATIONSHIP, which is how
		// the counterpart leg is found.
		sequenceAC.setSequenceJob("GM_MASTER_RELATIONSHIP");
		sequenceAC.relatedSequences.put("GM_MASTER_IR_RELATIONSHIP", "H2-H3");
		sequenceAC.relatedSequences.put("MM_RELATIONSHIP", "H1-H2");
		sequences.put("H1-H3", sequenceAC);

		// Sites 1 and 2 tie this pair to H2 and H3. This sequence is absent from defpartSeqs, so
		// it is not among the default partition sequences passed to the superclass.
		final Sequence sequenceBC = new Sequence(SEQUENCEH2H3, "GM", "GMXIV",
				1, 2, getRoles()[1], getRoles()[2]);
		sequenceBC.addOptionWhileInMode(SequenceOptions.ALL_NON_SPECIFIED_MODES,
				SequenceOptions.startPairsWithOptions(ContinuousCmdOption.getCmdFlagsWithDefaultOptions()).andShowAsType(
						"GM"));
		sequenceBC.setSequenceOrder(2);
		sequenceBC.setSequenceJob("GM_MASTER_RELATIONSHIP");
		sequenceBC.relatedSequences.put("GM_MASTER_IR_RELATIONSHIP", "H1-H3");
		sequenceBC.relatedSequences.put("MM_RELATIONSHIP", "H1-H2");
		sequences.put("H2-H3", sequenceBC);

		// Set the delete order for the sequences
		sequenceAB.setDeleteSequenceOrder(0);
		sequenceAC.setDeleteSequenceOrder(1);
		sequenceBC.setDeleteSequenceOrder(2);

		// add sequence creation order based on the starting processing site
		addSeqOrderForCopysetCreation("H1", sequenceAB, sequenceAC, sequenceBC);
		addSeqOrderForCopysetCreation("H2", sequenceAB, sequenceBC, sequenceAC);
		addSeqOrderForCopysetCreation("H3", sequenceAC, sequenceBC, sequenceAB);
	}

}
