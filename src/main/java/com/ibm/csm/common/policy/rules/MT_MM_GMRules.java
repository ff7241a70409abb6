package com.ibm.csm.common.policy.rules;

import com.ibm.csm.common.license.FeatureLicense;
import com.ibm.csm.common.policy.CopyRules;
import com.ibm.csm.common.policy.SessionSiteRoleMap;

import java.util.ArrayList;

public class MT_MM_GMRules extends CopyRules
{
	private static final long serialVersionUID = 1L;
	/** The name of the policy */
	public static final String NAME = "Metro Mirror - Global Mirror";

	/**
	 * Short name to be used in the license server
	 */
	public static final String SHORT_NAME = "MT_MM_GM";

	private static final FeatureLicense LICENSE = FeatureLicense.FEATURE_THREE_SITE;
	private static final int LICENSE_VERSION = 3;

	/**
	 * The advanced properties options list for this policy
	 */
	public static ArrayList<String> MT_MM_GM_PROP_ENABLED_OPTIONS = new ArrayList<String>()
		{
		};
	/*
	 * special host modes: wait, TA_DRAINING, and SUSPENDING
	 */
	private static final String WAIT_FOR = "WAIT_FOR"; //$NON-NLS-1$
	private static final String TA_DRAINING = "TA_DRAINING"; //$NON-NLS-1$
	private static final String SUSPENDING = "SUSPENDING"; //$NON-NLS-1$
	public static final String HOST_1_TA_DRAINING = "H1*" + TA_DRAINING;
	public static final String HOST_2_TA_DRAINING = "H2*" + TA_DRAINING;
	public static final String HOST_3_TA_DRAINING = "H3*" + TA_DRAINING;
	public static final String HOST_4_TA_DRAINING = "H4*" + TA_DRAINING;

	/*
	* suspending modes specific to MT
	*/

	public static final String HOST_1_MODE_SUSPENDING_H1H2_H1H3 = "H1*" + SUSPENDING
			+ "H1-H2" + "H1-H3";
	public static final String HOST_2_MODE_SUSPENDING_H1H2_H2H3 = "H2*" + SUSPENDING
			+ "H1-H2" + "H2-H3";
	public static final String HOST_3_MODE_SUSPENDING_H1H3_H3H4 = "H3*" + SUSPENDING
			+ "H1-H3" + "H3-H4";
	public static final String HOST_4_MODE_SUSPENDING_H1H4_H3H4 = "H4*" + SUSPENDING
			+ "H1-H4" + "H3-H4";

	/**
	 * Host modes specific to a wait session sequence
	 */
	public static final String HOST_1_MODE_WAIT_FOR_H1H2 = "H1*" + WAIT_FOR
			+ "H1-H2";
	public static final String HOST_1_MODE_WAIT_FOR_H1H3 = "H1*" + WAIT_FOR
			+ "H1-H3";
	public static final String HOST_2_MODE_WAIT_FOR_H1H2 = "H2*" + WAIT_FOR
			+ "H1-H2";
	public static final String HOST_2_MODE_WAIT_FOR_H2H3 = "H2*" + WAIT_FOR
			+ "H2-H3";
	public static final String HOST_3_MODE_WAIT_FOR_H1H3 = "H3*" + WAIT_FOR
			+ "H1-H3";
	public static final String HOST_3_MODE_WAIT_FOR_H2H3 = "H3*" + WAIT_FOR
			+ "H2-H3";
	public static final String HOST_3_MODE_WAIT_FOR_H3H4 = "H3*" + WAIT_FOR
			+ "H3-H4";
	public static final String HOST_3_MODE_WAIT_FOR_H3H1 = "H3*" + WAIT_FOR
			+ "H1-H3";
	public static final String HOST_4_MODE_WAIT_FOR_H4H3 = "H4*" + WAIT_FOR
			+ "H3-H4";
	public static final String HOST_4_MODE_WAIT_FOR_H4H1 = "H4*" + WAIT_FOR
			+ "H1-H4";


	/**
	 * Host modes specific to a MM session sequence
	 */
	public static final String HOST_1_MODE_H1H2_ONLY = "H1*"
			+ "H1-H2_ONLY";
	public static final String HOST_1_MODE_H1H3_ONLY = "H1*"
			+ "H1-H3_ONLY";
	public static final String HOST_2_MODE_H1H2_ONLY = "H2*"
			+ "H1-H2_ONLY";
	public static final String HOST_2_MODE_H2H3_ONLY = "H2*"
			+ "H2-H3_ONLY";
	public static final String HOST_3_MODE_H1H3_ONLY = "H3*"
			+ "H1-H3_ONLY";
	public static final String HOST_3_MODE_H2H3_ONLY = "H3*"
			+ "H2-H3_ONLY";
	public static final String HOST_3_MODE_H3H4_ONLY = "H3*"
			+ "H3-H4_ONLY";
	public static final String HOST_3_MODE_H3H1_ONLY = "H3*"
			+ "H1-H3_ONLY";
	public static final String HOST_1_MODE_B = "H1*" + "B";
	public static final String HOST_4_MODE_H4H3_ONLY = "H4*"
			+ "H3-H4_ONLY";
	public static final String HOST_4_MODE_H4H1_ONLY = "H4*"
			+ "H1-H4_ONLY";
	public static final String HOST_2_MODE_B = "H2*" + "B";
	/**
	 * the host mode post hyperswap.
	 */
	public static final String POST_HS = "[postHS]";

	public static final String CASCADED_TO_H1 = "[Cascaded to H1]";
	public static final String CASCADED_TO_H2 = "[Cascaded to H2]";
	public static final String CASCADED_TO_H3 = "[Cascaded to H3]";
	public static final String CASCADED_IR_TO_H3 = "[Cascaded IR to H3]";
	public static final String RETURNING_FROM_CASCADED_TO_H3 = "[Returning from Cascaded to H3]";
	public static final String RETURNING_FROM_CASCADED_IR_TO_H3 = "[Returning from Cascaded IR to H3]";
	public static final String PAUSING = "[Pausing]";

	public static final String HOST_3_MODE_POST_HS = "H3*" + POST_HS;
	public static final String HOST_2_MODE_POST_HS = "H2*" + POST_HS;
	public static final String HOST_1_MODE_POST_HS = "H1*" + POST_HS;
	public static final String HOST_4_MODE_POST_HS = "H4*" + POST_HS;

	public static final String HOST_3_CASCADED_TO_H1 = "H3*" + CASCADED_TO_H1;
	public static final String HOST_3_CASCADED_TO_H2 = "H3*" + CASCADED_TO_H2;
	public static final String HOST_1_CASCADED_TO_H1 = "H1*" + CASCADED_TO_H1;
	public static final String HOST_2_CASCADED_TO_H2 = "H2*" + CASCADED_TO_H2;
	public static final String HOST_3_CASCADED_TO_H1_PAUSING = "H3*" + CASCADED_TO_H1
			+ PAUSING;
	public static final String HOST_3_CASCADED_TO_H2_PAUSING = "H3*" + CASCADED_TO_H2
			+ PAUSING;
	public static final String HOST_1_MODE_CASCADED_TO_H3 = "H1*" + CASCADED_TO_H3;
	public static final String HOST_2_MODE_CASCADED_TO_H3 = "H2*" + CASCADED_TO_H3;
	public static final String HOST_1_MODE_RETURNING_FROM_CASCADED_TO_H3 = "H1*"
			+ RETURNING_FROM_CASCADED_TO_H3;
	public static final String HOST_2_MODE_RETURNING_FROM_CASCADED_TO_H3 = "H2*"
			+ RETURNING_FROM_CASCADED_TO_H3;
	public static final String HOST_1_MODE_CASCADED_IR_TO_H3 = "H1*" + CASCADED_IR_TO_H3;
	public static final String HOST_2_MODE_CASCADED_IR_TO_H3 = "H2*" + CASCADED_IR_TO_H3;

	public static final String HOST_1_MODE_RETURNING_FROM_CASCADED_IR_TO_H3 = "H1*"
			+ RETURNING_FROM_CASCADED_IR_TO_H3;
	public static final String HOST_2_MODE_RETURNING_FROM_CASCADED_IR_TO_H3 = "H2*"
			+ RETURNING_FROM_CASCADED_IR_TO_H3;
	public static final String HOST_3_MODE_CASCADED_TO_H3 = "H3*" + CASCADED_TO_H3;
	public static final String HOST_3_MODE_CASCADED_IR_TO_H3 = "H3*" + CASCADED_IR_TO_H3;

	public static final String SEQUENCEH1H2 = "H1-H2";
	public static final String SEQUENCEH1H3 = "H1-H3";
	public static final String SEQUENCEH2H3 = "H2-H3";
	public static final String SEQUENCEH1J3 = "H1-J3";
	public static final String SEQUENCEH2J3 = "H2-J3";
	public static final String SEQUENCEH3J3 = "H3-J3";

	/* User Commands -- GUI GE actions or CLI commands */
	public static final String HYPERSWAP_USERCMD = "HyperSwap"; //$NON-NLS-1$
	/** User Command to perform a Hyperswap H1. */
	public static final String HYPERSWAP_H1_USERCMD = "HyperSwap H1"; //$NON-NLS-1$
	/**
	 * User Command to perform a Hyperswap H2.
	 */
	public static final String HYPERSWAP_H2_USERCMD = "HyperSwap H2"; //$NON-NLS-1$
	/**
	 * User Command to perform a Hyperswap H3.
	 */
	public static final String HYPERSWAP_H3_USERCMD = "HyperSwap H3"; //$NON-NLS-1$
	/**
	 * User Command to perform a Hyperswap H4.
	 */
	public static final String HYPERSWAP_H4_USERCMD = "HyperSwap H4"; //$NON-NLS-1$
	public static final String START_USERCMD = "Start";
	public static final String STARTGC_USERCMD = "StartGC";
	public static final String STARTGM_USERCMD = "StartGM";

	public static final String STARTMMH1H2_USERCMD = "Start H1->H2";
	public static final String STARTGCH1H2_USERCMD = "StartGC H1->H2";
	public static final String STARTMMH2H1_USERCMD = "Start H2->H1";
	public static final String STARTGCH2H1_USERCMD = "StartGC H2->H1";
	public static final String STARTMMH4H3_USERCMD = "Start H4->H3";
	public static final String STARTGCH4H3_USERCMD = "StartGC H4->H3";
	public static final String STARTGCH1H3_USERCMD = "StartGC H1->H3";
	public static final String STARTGCH2H3_USERCMD = "StartGC H2->H3";
	public static final String STARTH3H1_USERCMD = "Start H3->H1";
	public static final String STARTGCH3H1_USERCMD = "StartGC H3->H1";
	public static final String STARTH3H2_USERCMD = "Start H3->H2";
	public static final String STARTGCH3H2_USERCMD = "StartGC H3->H2";
	public static final String STARTGCH3H4_USERCMD = "StartGC H3->H4";
	public static final String STARTMMH3H4_USERCMD = "Start H3->H4";
	public static final String RESUMEGM_USERCMD = "ResumeGM";
	public static final String STARTGMH1H3_USERCMD = "StartGM H1->H3";
	public static final String STARTMT_H1H2H1H3_USERCMD = "Start H1->H2 H1->H3";
	public static final String STARTGCH1H2H1H3_USERCMD = "StartGC H1->H2 H1->H3";
	public static final String STARTGMH2H3_USERCMD = "StartGM H2->H3";
	public static final String STARTMT_H2H1H2H3_USERCMD = "Start H2->H1 H2->H3";
	public static final String STARTGCH2H1H2H3_USERCMD = "StartGC H2->H1 H2->H3";
	public static final String STARTGCH3H1H2_USERCMD = "StartGC H3->H1->H2";
	public static final String STARTGCH3H2H1_USERCMD = "StartGC H3->H2->H1";
	public static final String STARTGMH3H1H2_USERCMD = "StartGM H3->H1->H2";
	public static final String STARTGMH3H2H1_USERCMD = "StartGM H3->H2->H1";
	public static final String STARTGMH3H1_USERCMD = "StartGM H3->H1";
	public static final String STARTMT_H3H4H3H1_USERCMD = "Start H3->H4 H3->H1";
	public static final String STARTGCH3H4H3H1_USERCMD = "StartGC H3->H4 H3->H1";
	public static final String STARTGCH4H1_USERCMD = "StartGC H4->H1";
	public static final String STARTGMH4H1_USERCMD = "StartGM H4->H1";
	public static final String STARTGCH4H3H4H1_USERCMD = "StartGC H4->H3 H4->H1";
	public static final String STARTMT_H4H3H4H1_USERCMD = "Start H4->H3 H4->H1";
	public static final String STARTMGM_H1H2H3_USERCMD = "Start H1->H2->H3";
	public static final String STARTMGM_H2H1H3_USERCMD = "Start H2->H1->H3";

	public static final String SUSPEND_USERCMD = "Suspend";
	public static final String SUSPEND_WHEN_DRAINED_USERCMD = "Suspend When Drained";
	public static final String SUSPENDH1H2_USERCMD = "SuspendH1H2";
	public static final String SUSPENDH1H3_USERCMD = "SuspendH1H3";
	public static final String SUSPENDH3H4_USERCMD = "SuspendH3H4";
	public static final String SUSPENDH2H1_USERCMD = "SuspendH2H1";
	public static final String SUSPENDH2H3_USERCMD = "SuspendH2H3";
	public static final String SUSPENDH3H1_USERCMD = "SuspendH3H1";
	public static final String SUSPENDH3H2_USERCMD = "SuspendH3H2"; //$NON-NLS-1$
	public static final String SUSPENDH4H3_USERCMD = "SuspendH4H3"; //$NON-NLS-1$
	public static final String SUSPENDH4H1_USERCMD = "SuspendH4H1"; //$NON-NLS-1$

	public static final String STOP_USERCMD = "Stop";
	public static final String STOPH1H2_USERCMD = "StopH1H2";
	public static final String STOPH1H3_USERCMD = "StopH1H3";
	public static final String STOPH2H1_USERCMD = "StopH2H1";
	public static final String STOPH2H3_USERCMD = "StopH2H3";
	public static final String STOPH3H1_USERCMD = "StopH3H1";
	public static final String STOPH3H2_USERCMD = "StopH3H2";
	public static final String STOPH3H4_USERCMD = "StopH3H4";
	public static final String STOPH4H3_USERCMD = "StopH4H3"; //$NON-NLS-1$
	public static final String STOPH4H1_USERCMD = "StopH4H1"; //$NON-NLS-1$

	public static final String TERMINATE_USERCMD = "Terminate";
	public static final String TERMINATEH1H2_USERCMD = "TerminateH1H2";
	public static final String TERMINATEH2H1_USERCMD = "TerminateH2H1";
	public static final String TERMINATEH1H3_USERCMD = "TerminateH1H3";
	public static final String TERMINATEH2H3_USERCMD = "TerminateH2H3";
	public static final String TERMINATEH3H4_USERCMD = "TerminateH3H4";
	public static final String TERMINATEH3H1_USERCMD = "TerminateH3H1";
	public static final String TERMINATEH4H3_USERCMD = "TerminateH4H3"; //$NON-NLS-1$
	public static final String TERMINATEH4H1_USERCMD = "TerminateH4H1"; //$NON-NLS-1$

	public static final String FLASH_USERCMD = "Flash";
	public static final String RECOVER_USERCMD = "Recover";
	public static final String RECOVERH1_USERCMD = "RecoverH1";
	public static final String RECOVERH2_USERCMD = "RecoverH2";
	public static final String RECOVERH3_USERCMD = "RecoverH3";
	public static final String RECOVERH4_USERCMD = "RecoverH4"; //$NON-NLS-1$
	public static final String FAILOVER_USERCMD = "Failover";
	public static final String FAILOVERH1_USERCMD = "FailoverH1";
	public static final String FAILOVERH2_USERCMD = "FailoverH2";
	public static final String FAILOVERH3_USERCMD = "FailoverH3";
	public static final String FAILOVERH4_USERCMD = "FailoverH4"; //$NON-NLS-1$
	/**
	 * User command to release the I/O freeze.
	 */
	public static final String UNFREEZE_USERCMD = "Release I/O"; //$NON-NLS-1$

	/**
	 * User command to set the production site using h1.
	 */
	public static final String ENABLE_COPY_FROM_SITE_1_USERCMD = "Set Production to Site 1"; //$NON-NLS-1$

	/**
	 * User command to set the production site using h2.
	 */
	public static final String ENABLE_COPY_FROM_SITE_2_USERCMD = "Set Production to Site 2"; //$NON-NLS-1$

	/**
	 * User command to set the production site using h3.
	 */
	public static final String ENABLE_COPY_FROM_SITE_3_USERCMD = "Set Production to Site 3"; //$NON-NLS-1$

	/**
	 * User command to set the production site using h4.
	 */
	public static final String ENABLE_COPY_FROM_SITE_4_USERCMD = "Set Production to Site 4"; //$NON-NLS-1$

	/**
	 * User Command to confirm source at Site 1.
	 */
	public static final String CONFIRM_PRODUCTION_AT_SITE_1_USERCMD = "Confirm Production at Site 1"; //$NON-NLS-1$

	/**
	 * User Command to confirm source at Site 2.
	 */
	public static final String CONFIRM_PRODUCTION_AT_SITE_2_USERCMD = "Confirm Production at Site 2"; //$NON-NLS-1$

	/**
	 * User Command to confirm source at Site 3.
	 */
	public static final String CONFIRM_PRODUCTION_AT_SITE_3_USERCMD = "Confirm Production at Site 3"; //$NON-NLS-1$
	/**
	 * User Command to confirm source at Site 4.
	 */
	public static final String CONFIRM_PRODUCTION_AT_SITE_4_USERCMD = "Confirm Production at Site 4";

	public static final String REENABLE_ORIGINAL_DIRECTION_USERCMD = "Re-enable Original Direction";

	/**
	 * Optional step used for clear mode scenarios.
	 */
	public static final String OPTIONAL_CLEAR_MODE_STEP = "Optional Clear Mode Step"; //$NON-NLS-1$
	/**
	 * User command to free journal space.
	 */
	public static final String FREE_JOURNAL_SPACE_USERCMD = "Free Journal Space"; //$NON-NLS-1$
	/**
	 * User command to terminate H3I3.
	 */
	public static final String TERMINATEH3I3_USERCMD = "TerminateH3I3"; //$NON-NLS-1$
	/**
	 * User command to initiate a background copy.
	 */
	public static final String INITIATE_BGCOPY_USERCMD = "Initiate Background Copy"; //$NON-NLS-1$
	/**
	 * Allow Practice Flash command.
	 */
	public static final String ALLOW_PRACTICE_FLASH_USERCMD = "Allow Practice Flash"; //$NON-NLS-1$
	/** Defines the valid commands for non-CSRC (regular) states */
	public static final ArrayList<String> baseValidCmdsList = new ArrayList<String>()
		{
			private static final long serialVersionUID = 1L;  // Generated serialVersionUID

			{
				add(STARTMMH2H1_USERCMD);
				add(STARTGCH2H1_USERCMD);
				add(STARTMMH1H2_USERCMD);
				add(STARTGCH1H2_USERCMD);
				add(STARTGMH1H3_USERCMD);
				add(STARTGCH1H3_USERCMD);
				add(STARTGMH2H3_USERCMD);
				add(STARTGCH2H3_USERCMD);
				add(STARTMT_H1H2H1H3_USERCMD);
				add(STARTGCH1H2H1H3_USERCMD);
				add(STARTMT_H2H1H2H3_USERCMD);
				add(STARTGCH2H1H2H3_USERCMD);

				add(STARTMGM_H1H2H3_USERCMD);
				add(STARTMGM_H2H1H3_USERCMD);

				add(RESUMEGM_USERCMD);

				add(SUSPEND_USERCMD);
				add(SUSPENDH1H2_USERCMD);
				add(SUSPENDH1H3_USERCMD);
				add(SUSPENDH2H1_USERCMD);
				add(SUSPENDH2H3_USERCMD);

				add(STOP_USERCMD);
				add(STOPH1H2_USERCMD);
				add(STOPH1H3_USERCMD);
				add(STOPH2H1_USERCMD);
				add(STOPH2H3_USERCMD);

				add(FAILOVERH1_USERCMD);
				add(FAILOVERH2_USERCMD);
				add(FAILOVERH3_USERCMD);

				add(RECOVERH1_USERCMD);
				add(RECOVERH2_USERCMD);
				add(RECOVERH3_USERCMD);

				add(TERMINATE_USERCMD);
				add(TERMINATEH1H2_USERCMD);
				add(TERMINATEH1H3_USERCMD);
				add(TERMINATEH2H3_USERCMD);
				add(TERMINATEH2H1_USERCMD);

				add(UNFREEZE_USERCMD);

				add(ENABLE_COPY_FROM_SITE_1_USERCMD);
				add(ENABLE_COPY_FROM_SITE_2_USERCMD);
				add(ENABLE_COPY_FROM_SITE_3_USERCMD);

				add(CONFIRM_PRODUCTION_AT_SITE_1_USERCMD);
				add(CONFIRM_PRODUCTION_AT_SITE_2_USERCMD);
				add(CONFIRM_PRODUCTION_AT_SITE_3_USERCMD);

				add(REENABLE_ORIGINAL_DIRECTION_USERCMD);
				add(FREE_JOURNAL_SPACE_USERCMD);

				add(HYPERSWAP_H1_USERCMD);
				add(HYPERSWAP_H2_USERCMD);
			}
		};
	/** Defines the valid commands for CSRC states */
	public static final ArrayList<String> MT_MM_GM_CSRCvalidCmdsList = new ArrayList<String>()
		{
			private static final long serialVersionUID = 1L;  // Generated serialVersionUID
			{
				addAll(baseValidCmdsList);
				add(STARTGCH3H1H2_USERCMD);
				add(STARTGCH3H2H1_USERCMD);
				add(SUSPEND_WHEN_DRAINED_USERCMD);

			}
		};

	public static final String[] CSRCvalidCmds = MT_MM_GM_CSRCvalidCmdsList
			.toArray(new String[MT_MM_GM_CSRCvalidCmdsList.size()]);

	public static final SessionSiteRoleMap[] sessionSites = new SessionSiteRoleMap[]
		{
			new SessionSiteRoleMap("Site 1", new String[]
				{"H1"}), //$NON-NLS-1$
			new SessionSiteRoleMap("Site 2", new String[]
				{"H2"}), //$NON-NLS-1$
			new SessionSiteRoleMap("Site 3", new String[]
				{"H3", "J3"}), //$NON-NLS-1$

		};

	/** The roles in this policy */
	public static final String[] roles = new String[]
		{"H1", "H2","H3", "J3"}; //$NON-NLS-1$ //$NON-NLS-2$

	/** The HW that is supported by this policy */
	public static final String[] hwSupported = new String[]
		{"DS8000"};

	public static final String
	//
	START_HWCMD = "start", //$NON-NLS-1$
	FREEZE_HWCMD = "freeze", //$NON-NLS-1$
	STOP_HWCMD = "stop", //$NON-NLS-1$
	TERMINATE_HWCMD = "terminate", //$NON-NLS-1$
	TERMINATEMASTER_HWCMD = "terminateMaster", //$NON-NLS-1$
	THAW_HWCMD = "thaw", //$NON-NLS-1$
	RECOVER_HWCMD = "failover", //$NON-NLS-1$
	RECOVERGM_HWCMD = "recover",
	CHECK_CONSISTENCY = "checkConsistency", //$NON-NLS-1$
	ADMIN_PATHS = "administerPath", //$NON-NLS-1$
	FLASH_HWCMD = "flash", //$NON-NLS-1$
	ASSIMILATE_HWCMD = "assimilatePairs", //$NON-NLS-1$
	PAUSE_HWCMD = "pause", //$NON-NLS-1$
	QUICK_SUSPEND = "freezeAndThaw", //$NON-NLS-1$
	RESUMEGM_HWCMD = "resumegm"; //$NON-NLS-1$

	private static final String START_OPH1 = "START_OP";
	private static final String START_OPH2 = "START_OPH2";
	private static final String START_OPH3 = "START_OPH3";
	private static final String START_OPH4 = "START_OPH4";

	private static final String START_H1H2_OPH1 = "START_H1H2_OPH1";
	private static final String START_H2H1_OPH2 = "START_H2H1_OPH2";

	private static final String START_H3H1_OPH3 = "START_H3H1_OPH3";
	private static final String START_H3H2_OPH3 = "START_H3H2_OPH3";
	private static final String START_H3H4_OPH3 = "START_H3H4_OPH3";
	private static final String START_H4H3_OPH4 = "START_H4H3_OPH4";

	private static final String START_H1H2_SUS_OPH1 = "START_H1H2_SUS_OPH1";
	private static final String START_H1H3_SUS_OPH1 = "START_H1H3_SUS_OPH1";
	private static final String START_H2H1_SUS_OPH2 = "START_H2H1_SUS_OPH2";
	private static final String START_H2H3_SUS_OPH2 = "START_H2H3_SUS_OPH2";
	private static final String START_H3H1_SUS_OPH3 = "START_H3H1_SUS_OPH3";
	private static final String START_H3H2_SUS_OPH3 = "START_H3H2_SUS_OPH3";
	private static final String START_H3H4_SUS_OPH3 = "START_H3H4_SUS_OPH3";
	private static final String START_H4H3_SUS_OPH4 = "START_H4H3_SUS_OPH4";


	public static final String STARTGM_H1H3_PHASE1_OPH1 = "STARTGM_H1H3_PHASE1_OPH1";
	private static final String STARTGM_H1H3_PHASE2_OPH1 = "STARTGM_H1H3_PHASE2_OPH1";

}
