package com.ibm.csm.common.policy.rules;

import com.ibm.csm.common.license.FeatureLicense;
import com.ibm.csm.common.policy.CopyRules;
import com.ibm.csm.common.policy.SessionSiteRoleMap;

import java.util.ArrayList;
import com.ibm.csm.common.policy.flags.CmdFlags;
import com.ibm.csm.common.policy.flags.ContinuousCmdOption;
import java.util.List;
import com.ibm.csm.common.options.FlashToJournalAfterRecoverOption;
import com.ibm.csm.common.options.FreezePolicyOption;
import com.ibm.csm.common.options.HyperswapOptions;
import com.ibm.csm.common.options.MMFailIfTgtOnlineOption;
import com.ibm.csm.common.options.MMHyperswapOptions;
import com.ibm.csm.common.options.MaxCGDrainTimeOption;
import com.ibm.csm.common.options.Options;
import com.ibm.csm.common.options.RPOOption;
import com.ibm.csm.common.options.RPOSevereLevelThresholdOption;
import com.ibm.csm.common.options.RPOWarningLevelThresholdOption;
import com.ibm.csm.common.options.ResetSecondaryReserveOption;
import com.ibm.csm.common.options.XDCCoordinationIntervalOption;
import com.ibm.csm.common.options.ZOSHardenedFreezeOption;
import com.ibm.csm.common.options.ZOSHardwareReservesOption;
import com.ibm.csm.common.options.ZOSSysplexOrSystemName;
import com.ibm.csm.common.policy.CopyRulesFormationException;
import com.ibm.csm.common.policy.Sequence;
import com.ibm.csm.common.policy.SequenceOptions;
import com.ibm.csm.common.policy.State;
import java.util.Hashtable;
import com.ibm.csm.common.policy.Event;
import com.ibm.csm.common.policy.UserCommand;
import com.ibm.csm.common.policy.Operation;
import com.ibm.csm.common.policy.SessionStartRoleChangeAction;
import com.ibm.csm.common.policy.lib.SessionSteps;
import com.ibm.csm.common.policy.lib.ops.FreezeOperation;
import com.ibm.csm.common.policy.lib.ops.InitiateBGCopyOperation;
import com.ibm.csm.common.policy.lib.ops.ThawOperation;
import com.ibm.csm.common.policy.FailOverQueryAction;
import com.ibm.csm.common.policy.ForceStateMgrUpdateAction;
import com.ibm.csm.common.policy.StepBreakOnErrorAction;
import com.ibm.csm.common.policy.flags.ESSFCTerminateCmdOption;
import static com.ibm.csm.common.policy.lib.SessionSteps.*;
import com.ibm.csm.common.policy.lib.ops.PauseOperation;
import com.ibm.csm.common.policy.DriverCommand;
import com.ibm.csm.common.policy.Step;
import com.ibm.csm.common.policy.StepBreakOnInfoAction;
import com.ibm.csm.common.policy.NoOpAction;
import com.ibm.csm.common.policy.flags.ESSFCFlashCmdOption;
import com.ibm.csm.common.policy.status.ClearStatusMessageAction;
import com.ibm.csm.common.policy.status.WaitingToJoinStatusMessage;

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

    /**
     * Some private operations for site
     */
    private static final String CONFIRM_PRODUCTION_AT_SITE_3_OP = "CONFIRM_PRODUCTION_AT_SITE_3_OP";
    private static final String CONFIRM_PRODUCTION_AT_SITE_4_OP = "CONFIRM_PRODUCTION_AT_SITE_4_OP";
    private static final String CONFIRM_PRODUCTION_AT_SITE_3_MGM_OP = "CONFIRM_PRODUCTION_AT_SITE_3_MGM_OP";
    private static final String REENABLE_PRODUCTION_AT_SITE_1_MGM_OP = "REENABLE_PRODUCTION_AT_SITE_1_MGM_OP";
    private static final String REENABLE_PRODUCTION_AT_SITE_2_MGM_OP = "REENABLE_PRODUCTION_AT_SITE_2_MGM_OP";
    private static final String REENABLE_ORIGINAL_DIRECTION_OP = "REENABLE_ORIGINAL_DIRECTION_OP";
    private static final String FIRST_PASS_H1_GC_OP = "FIRST_PASS_H1_GC_OP";
    private static final String FIRST_PASS_H2_GC_OP = "FIRST_PASS_H2_GC_OP";
    private static final String FIRST_PASS_H3_GC_OP = "FIRST_PASS_H3_GC_OP";
    private static final String FIRST_PASS_H4_GC_OP = "FIRST_PASS_H4_GC_OP";
    private static final String FIRST_PASS_H3H1H2_GC_OP = "FIRST_PASS_H3H1H2_GC_OP";
    private static final String FIRST_PASS_H3H2H1_GC_OP = "FIRST_PASS_H3H2H1_GC_OP";
    public static final String FLASH_AFTER_FAILOVER_H1_OP = "FLASH_AFTER_FAILOVER_H1_OP";
    public static final String FLASH_AFTER_FAILOVER_H2_OP = "FLASH_AFTER_FAILOVER_H2_OP";
    public static final String FLASH_AFTER_FAILOVER_H3_OP = "FLASH_AFTER_FAILOVER_H3_OP";
    public static final String FLASH_AFTER_FAILOVER_H4_OP = "FLASH_AFTER_FAILOVER_H4_OP";
    public static final String FLASH_AFTER_RECOVER_FROM_H1_OP = "FLASH_AFTER_RECOVER_FROM_H1_OP";
    public static final String FLASH_AFTER_RECOVER_FROM_H2_OP = "FLASH_AFTER_RECOVER_FROM_H2_OP";
    public static final String FLASH_AFTER_RECOVER_FROM_H3_AT_H1_OP = "FLASH_AFTER_RECOVER_FROM_H3_AT_H1_OP";
    public static final String FLASH_AFTER_RECOVER_FROM_H3_AT_H2_OP = "FLASH_AFTER_RECOVER_FROM_H3_AT_H2_OP";
    public static final String FLASH_AFTER_RECOVER_FROM_H4_AT_H1_OP = "FLASH_AFTER_RECOVER_FROM_H4_AT_H1_OP";
    public static final String FLASH_AFTER_FAILOVER_H1_MGM_OP = "FLASH_AFTER_FAILOVER_H1_MGM_OP";
    public static final String FLASH_AFTER_FAILOVER_H2_MGM_OP = "FLASH_AFTER_FAILOVER_H2_MGM_OP";
    public static final String FLASH_H1_PHASE1_OP = "FLASH_H1_PHASE1_OP";
    public static final String FLASH_H2_PHASE1_OP = "FLASH_H2_PHASE1_OP";
    public static final String FLASH_H1_PHASE2_OP = "FLASH_H1_PHASE2_OP";
    public static final String FLASH_H1_H1H3_ONLY_PHASE2_OP = "FLASH_H1_H1H3_ONLY_PHASE2_OP";
    public static final String FLASH_H2_PHASE2_OP = "FLASH_H2_PHASE2_OP";
    public static final String FLASH_H2_H2H3_ONLY_PHASE2_OP = "FLASH_H2_H2H3_ONLY_PHASE2_OP";
    public static final String FLASH_H2_MGM_PHASE2_OP = "FLASH_H2_MGM_PHASE2_OP";
    public static final String FLASH_H2_MGM_IR_PHASE2_OP = "FLASH_H2_MGM_IR_PHASE2_OP";
    public static final String FLASH_H1_MGM_PHASE2_OP = "FLASH_H1_MGM_PHASE2_OP";
    public static final String FLASH_H1_MGM_IR_PHASE2_OP = "FLASH_H1_MGM_IR_PHASE2_OP";
    public static final String FLASH_H1_PHASE3_OP = "FLASH_H1_PHASE3_OP";
    public static final String FLASH_H1_H1H3_ONLY_PHASE3_OP = "FLASH_H1_H1H3_ONLY_PHASE3_OP";
    public static final String FLASH_H2_PHASE3_OP = "FLASH_H2_PHASE3_OP";
    public static final String FLASH_H2_H2H3_ONLY_PHASE3_OP = "FLASH_H2_H2H3_ONLY_PHASE3_OP";
    public static final String FLASH_H2_MGM_PHASE3_OP = "FLASH_H2_MGM_PHASE3_OP";
    public static final String FLASH_H2_MGM_IR_PHASE3_OP = "FLASH_H2_MGM_IR_PHASE3_OP";
    public static final String FLASH_H1_MGM_PHASE3_OP = "FLASH_H1_MGM_PHASE3_OP";
    public static final String FLASH_H1_MGM_IR_PHASE3_OP = "FLASH_H1_MGM_IR_PHASE3_OP";
    public static final String WAIT_FOR_DRAINED_H1H2_CASCADED_TO_H1_OP = "WAIT_FOR_DRAINED_H1H2_CASCADED_TO_H1_OP";
    public static final String WAIT_FOR_DRAINED_H1H2_CASCADED_TO_H2_OP = "WAIT_FOR_DRAINED_H1H2_CASCADED_TO_H2_OP";
    public static final String WAIT_FOR_DRAINED_H1H2_CASCADED_TO_H1_PAUSING_OP = "WAIT_FOR_DRAINED_H1H2_CASCADED_TO_H1_PAUSING_OP";
    public static final String WAIT_FOR_DRAINED_H1H2_CASCADED_TO_H2_PAUSING_OP = "WAIT_FOR_DRAINED_H1H2_CASCADED_TO_H2_PAUSING_OP";

    public static final String FREE_JOURNAL_OPH1 = "FREE_JOURNAL_OPH1";
    public static final String FREE_JOURNAL_OPH2 = "FREE_JOURNAL_OPH2";
    public static final String FREE_JOURNAL_OPH3 = "FREE JOURNAL_OPH3";
    public static final String FREE_PRACTICE_OP = "FREE JOURNAL_OP";


    public static final String GO_TO_STATE_SUSPENDED_H1 = "GO_TO_STATE_SUSPENDED_H1";
    public static final String GO_TO_STATE_SUSPENDED_H2 = "GO_TO_STATE_SUSPENDED_H2";
    public static final String GO_TO_STATE_SUSPENDED_H3 = "GO_TO_STATE_SUSPENDED_H3";
    public static final String GO_TO_STATE_SUSPENDED_H4 = "GO_TO_STATE_SUSPENDED_H4";

    public static final String INITIATE_BGCOPY_OP = "INITIATE_BGCOPY_OP";
    public static final String ALLOW_FLASH_OP = "ALLOW_FLASH_OP";

    public static final String INIT_STEP = "INIT";


    private static final CmdFlags defaultCreateFlags =
            new CmdFlags(ContinuousCmdOption.FULL_COPY, ContinuousCmdOption.SYNCHRONOUS,
            ContinuousCmdOption.REESTABLISH_ALL_PATHS);

    private static final ArrayList<String> sequencesH1 = new ArrayList<String>();

    // Job identifiers passed to getSequenceByJob
    public static final int MT_MM_LEG = 1;
    public static final int MT_H1_GC_LEG = 2;
    public static final int MT_H1_GM_LEG = 3;
    public static final int MT_H3_PRACTICE_LEG = 4;
    public static final int MT_H2_GC_LEG = 5;
    public static final int MT_H2_GM_LEG = 6;
    public static final int MT_H3_GC_TO_1_LEG = 7;
    public static final int MT_H3_GC_TO_2_LEG = 8;
    public static final int MT_GM_FC = 9;
    public static final int MT_H3_GM_TO_1_LEG = 10;
    public static final int MT_H3_GM_TO_2_LEG = 11;
    public static final int MT_GM_H1_FC = 12;
    public static final int MT_GM_H2_FC = 13;
    public static final int MT_H3_SITE4_LEG = 14;
    public static final int MT_H4_GC_TO_1_LEG = 15;
    public static final int MT_H4_GM_TO_1_LEG = 16;

    public ArrayList<String> getSequencesH1() {
        ArrayList<String> sequences = new ArrayList<String>();
        sequences.add("H1-H2");
        sequences.add("H1-H3");
        sequences.add("H1-J3");
        sequences.add("H3-J3");

        if(getShortName().equals("MT_MM_GM_4Site")){
        	 sequences.add(getSequenceByJob(MT_H3_SITE4_LEG));
        }
        
        return sequences;
    }

    public ArrayList<String> getDefaultSequencesH1_TargetAvailable() {
    	ArrayList<String> defaultSequences = new ArrayList<String>();

    	defaultSequences.add("H1-H2");
    	defaultSequences.add("H1-H3");
    	defaultSequences.add("H1-J3");
    	defaultSequences.add("H3-J3");

    	return defaultSequences;
    }
    public ArrayList<String> getDefaultSequencesH2_TargetAvailable() {
    	ArrayList<String> defaultSequences = new ArrayList<String>();

    	defaultSequences.add("H1-H2");
    	defaultSequences.add("H2-H3");
    	defaultSequences.add("H3-J3");
    	defaultSequences.add("H2-J3");

    	return defaultSequences;
    }

    public ArrayList<String> getDefaultSequencesH3_TargetAvailable() {
    	ArrayList<String> defaultSequences = new ArrayList<String>();

    	defaultSequences.add("H1-H2");
    	defaultSequences.add("H1-H3");
    	return defaultSequences;
    }
    
    public ArrayList<String> getDefaultSequencesH4_TargetAvailable() {
    	ArrayList<String> defaultSequences = new ArrayList<String>();

    	defaultSequences.add("H1-H2");
    	defaultSequences.add("H1-H3");
    	return defaultSequences;
    }


    public ArrayList<String> getConditionalSequencesH1Cascaded_TargetAvailable() {
    	return getDefaultSequencesH1_TargetAvailable();
    }

    public ArrayList<String> getSequencesH2() {
        ArrayList<String> sequences = new ArrayList<String>();
        sequences.add("H1-H2");
        sequences.add("H2-H3");
        sequences.add("H2-J3");
        sequences.add("H3-J3");

        return sequences;
    }

    public ArrayList<String> getSequencesH2_TargetAvailable() {
        ArrayList<String> sequences = new ArrayList<String>();
    	sequences.add("H1-H2");
        sequences.add("H2-H3");
        sequences.add("H3-J3");

        return sequences;
    }
    public ArrayList<String> getSequencesH1_TargetAvailable() {
        ArrayList<String> sequences = new ArrayList<String>();
    	sequences.add("H1-H2");
        sequences.add("H1-H3");
        sequences.add("H3-J3");

        return sequences;
    }

    public ArrayList<String> getConditionalSequencesH2Cascaded_TargetAvailable() {
    	return getSequencesH2_TargetAvailable();
    }

    public ArrayList<String> getSequencesH3() {
        ArrayList<String> sequences = new ArrayList<String>();
        sequences.add("H1-H3");
        sequences.add("H1-H2");

        return sequences;
    }

    public ArrayList<String> getSequencesH3_cascaded_to_h1() {
        ArrayList<String> sequences = new ArrayList<String>();
        sequences.add("H1-H3");
        sequences.add("H1-H2");

        return sequences;
    }

    public ArrayList<String> getSequencesH3_cascaded_to_h2() {
        ArrayList<String> sequences = new ArrayList<String>();
        sequences.add("H2-H3");
        sequences.add("H1-H2");

        return sequences;
    }

    public ArrayList<String> getSequencesH3_TargetAvailable() {
        ArrayList<String> sequences = new ArrayList<String>();
    	sequences.add("H1-H3");
        sequences.add("H2-H3");
        sequences.add("H1-J3");
        sequences.add("H2-J3");
        sequences.add("H3-J3");

        return sequences;
    }

    public ArrayList<String> getSequencesH3_cascadedToH3_TargetAvailable() {
        ArrayList<String> sequences = new ArrayList<String>();
    	sequences.add("H1-H3");
        sequences.add("H2-H3");
        sequences.add("H1-J3");
        sequences.add("H2-J3");
        sequences.add("H3-J3");

        return sequences;
    }

    public ArrayList<String> getSequencesH3_FromH4_TargetAvailable() {
    	return getSequencesH3_TargetAvailable();
    }

    public ArrayList<String> getSequencesH4_TargetAvailable() {
        ArrayList<String> sequences = new ArrayList<String>();
    	sequences.add("H1-H3"); 
        sequences.add("H2-H3");
        sequences.add("H1-J3");
        sequences.add("H2-J3");
        sequences.add("H3-J3");

        return sequences;
    }
    
    public ArrayList<String> getSequencesH4() {
        ArrayList<String> sequences = new ArrayList<String>();
        sequences.add("H1-H3");
        sequences.add("H1-H2");

        return sequences;
    }
    
    public ArrayList<String> geth1h2OnlySequences() {
    	ArrayList<String> sequences = new ArrayList<String>();
        sequences.add("H1-H2");

        return sequences;
    }
    
    public ArrayList<String> geth3h4OnlySequences() {
    	ArrayList<String> sequences = new ArrayList<String>();
        sequences.add("H3-H4");
        return sequences;
    }
    
    public ArrayList<String> geth1h3OnlySequences() {
        ArrayList<String> sequences = new ArrayList<String>();
    	sequences.add(getSequenceByJob(MT_H1_GC_LEG));
        sequences.add(getSequenceByJob(MT_H1_GM_LEG));
        sequences.add(getSequenceByJob(MT_GM_FC));
     
        if(getShortName().equals("MT_MM_GM_4Site")){
        	 sequences.add(getSequenceByJob(MT_H3_SITE4_LEG));
        }
        
        return sequences;
    }
    
    public ArrayList<String> geth2h3OnlySequences() {
    	ArrayList<String> sequences = new ArrayList<String>();
        sequences.add(getSequenceByJob(MT_H2_GC_LEG));
        sequences.add(getSequenceByJob(MT_H2_GM_LEG));
        sequences.add(getSequenceByJob(MT_GM_FC));
     
        return sequences;
    }
    
    public ArrayList<String> geth3h2OnlySequences() {
    	ArrayList<String> sequences = new ArrayList<String>();
        sequences.add(getSequenceByJob(MT_H3_GC_TO_2_LEG));

        return sequences;
    }
    
    public ArrayList<String> geth3h1OnlySequences() {
    	ArrayList<String> sequences = new ArrayList<String>();
        sequences.add(getSequenceByJob(MT_H3_GC_TO_1_LEG));

        return sequences;
    }
    
    public ArrayList<String> geth4h1OnlySequences() {
    	ArrayList<String> sequences = new ArrayList<String>();
        sequences.add(getSequenceByJob(MT_H4_GC_TO_1_LEG));
        sequences.add(getSequenceByJob(MT_H4_GM_TO_1_LEG) );
      
        sequences.add(getSequenceByJob(MT_GM_H1_FC));
        sequences.add(getSequenceByJob(MT_MM_LEG)); 
        return sequences;
    }
    

    public ArrayList<String> getSequencesH1_cascaded_to_h3() {
        ArrayList<String> sequences = new ArrayList<String>();
        sequences.add(getSequenceByJob(MT_MM_LEG));
        sequences.add(getSequenceByJob(MT_H2_GC_LEG));
        sequences.add(getSequenceByJob(MT_H2_GM_LEG));
        sequences.add(getSequenceByJob(MT_GM_FC));
        return sequences;
    }

    public ArrayList<String> getSequencesH1_returningfrom_cascadedIR_to_h3() {
        ArrayList<String> sequences = new ArrayList<String>();
        sequences.add(getSequenceByJob(MT_MM_LEG));
        sequences.add(getSequenceByJob(MT_H2_GC_LEG));
        sequences.add(getSequenceByJob(MT_H1_GC_LEG));
        sequences.add(getSequenceByJob(MT_H1_GM_LEG));
        sequences.add(getSequenceByJob(MT_GM_FC));
        return sequences;
    }


    public ArrayList<String> getSequencesH1_cascaded_IR_to_h3() {
        ArrayList<String> sequences = new ArrayList<String>();
        sequences.add(getSequenceByJob(MT_H1_GC_LEG));
        sequences.add(getSequenceByJob(MT_H1_GM_LEG));
        sequences.add(getSequenceByJob(MT_GM_FC));
        return sequences;
    }

    public ArrayList<String> getSequencesH2_cascaded_to_h3() {
        ArrayList<String> sequences = new ArrayList<String>();
        sequences.add(getSequenceByJob(MT_MM_LEG));
        sequences.add(getSequenceByJob(MT_H1_GC_LEG));
        sequences.add(getSequenceByJob(MT_H1_GM_LEG));
        sequences.add(getSequenceByJob(MT_GM_FC));
        return sequences;
    }

    public ArrayList<String> getSequencesH2_returningfrom_cascadedIR_to_h3() {
        ArrayList<String> sequences = new ArrayList<String>();
        sequences.add(getSequenceByJob(MT_MM_LEG));
        sequences.add(getSequenceByJob(MT_H1_GC_LEG));
        sequences.add(getSequenceByJob(MT_H2_GC_LEG));
        sequences.add(getSequenceByJob(MT_H2_GM_LEG));
        sequences.add(getSequenceByJob(MT_GM_FC));
        return sequences;
    }

    public ArrayList<String> getSequencesH2_cascaded_IR_to_h3() {
        ArrayList<String> sequences = new ArrayList<String>();
        sequences.add(getSequenceByJob(MT_H2_GC_LEG));
        sequences.add(getSequenceByJob(MT_H2_GM_LEG));
        sequences.add(getSequenceByJob(MT_GM_FC));
        return sequences;
    }

    @Override
    public Boolean defaultSequenceDirection(String sequence, String productionRole) {
        int prodRole = 0;
        if ("H1".equals(productionRole)) {
            prodRole = 1;
        } else if ("H2".equals(productionRole)) {
            prodRole = 2;
        } else {
            prodRole = 3;
        }
        if ("H1-H2".equals(sequence)) {
            switch (prodRole) {
                case 1: return true;  // H1->H2
                case 2: return false; // H1<-H2
                case 3: return true;
                default: return true;
            }
        } else if ("H1-H3".equals(sequence)) {
            switch (prodRole) {
                case 1: return true;
                case 2: return true;
                case 3: return false;
                default: return true;
            }
        } else if ("H1-J3".equals(sequence)) {
            switch (prodRole) {
                case 1: return true;
                case 2: return true;
                case 3: return false;
                default: return true;
            }
        } else if ("H2-H3".equals(sequence)) {
            switch (prodRole) {
                case 1: return true;
                case 2: return true;
                case 3: return false;
                default: return true;
            }
        } else if ("H2-J3".equals(sequence)) {
            switch (prodRole) {
                case 1: return true;
                case 2: return true;
                case 3: return false;
                default: return true;
            }
        } else if ("H3-J3".equals(sequence)) {
            switch (prodRole) {
                // The production role does not affect this sequence
                default: return true;
            }
        }
        throw new IllegalArgumentException("Don't know " + productionRole + " " + sequence);
    }

  
  
    public MT_MM_GMRules() {
        this("Metro Mirror - Global Mirror", "MT_MM_GM", "MT-MM-GM",
                4, CSRCvalidCmds, hwSupported, sessionSites, roles,
                "Three Site", sequencesH1);
    }

    public MT_MM_GMRules(String name, String shortName, String type, int numVolumes,
        String[] validCmds, String[] supportedHW, SessionSiteRoleMap[] sessionSites,
        String[] roleNames, String category, List<String> defaultParticipatingSeqs) {
        super(name, shortName, type, numVolumes, validCmds, supportedHW,
              sessionSites, roleNames, category, defaultParticipatingSeqs);

        setAllowfreeze(true);
        requiredFeatureVersion = 3;
        setCheckCmdClass("com.ibm.csm.server.checkcmd.MT_MM_GM_CmdChecker");

        setStartingProductionRole("H1");

        setListOfPropertyEnabledOptions(MT_MM_GM_PROP_ENABLED_OPTIONS);
    }
	static {
		sequencesH1.add("H1-H2");
		sequencesH1.add("H1-H3");
		sequencesH1.add("H1-J3");
		sequencesH1.add("H3-J3");
	}

	@Override
	protected void buildLicense() {
		super.setLicense(MT_MM_GMRules.LICENSE);

	}

	@Override
	protected void buildValidCommands() {
		super.setValidCmds(MT_MM_GMRules.CSRCvalidCmds);
	}

	// Build all the options for the grid
	@Override
	protected void buildOptions() {
		Hashtable<String, Options> options = new Hashtable<>();
		// hyperswap options
		if (!(this instanceof MT_MM_GM_4SiteRules)) {
			options.put("HYPERSWAP", new HyperswapOptions());
			options.put("ZOSSysplexOrSystemName", ZOSSysplexOrSystemName.NONE);
		}
		options.put("Hardened Freeze", new ZOSHardenedFreezeOption(false));
		options.put("MMHYPER", new MMHyperswapOptions());
		options.put("RESET_SECONDARY_RESERVE", ResetSecondaryReserveOption.DISABLED);
		options.put("FREEZE_POLICY", FreezePolicyOption.FREEZE_AND_GO_POLICY);
		options.put("FAIL_IF_TGT_ONLINE", MMFailIfTgtOnlineOption.FAIL_IF_TGT_ONLINE_SET);
		options.put("Hardware Reserves", new ZOSHardwareReservesOption(false));
		options.put("RPOH2-J3", new RPOOption("H2-J3"));
		options.put("RPO_WARNING_LEVEL_THRESHOLDH2-J3", new RPOWarningLevelThresholdOption("H2-J3"));
		options.put("RPO_SEVERE_LEVEL_THRESHOLDH2-J3", new RPOSevereLevelThresholdOption("H2-J3"));
		options.put("MaxCGDrainTimeH2-J3", new MaxCGDrainTimeOption("H2-J3"));
		options.put("XDCCoordinationIntervalH2-J3", new XDCCoordinationIntervalOption("H2-J3"));
		options.put("RPOH1-J3", new RPOOption("H1-J3"));
		options.put("RPO_WARNING_LEVEL_THRESHOLDH1-J3", new RPOWarningLevelThresholdOption("H1-J3"));
		options.put("RPO_SEVERE_LEVEL_THRESHOLDH1-J3", new RPOSevereLevelThresholdOption("H1-J3"));
		options.put("MaxCGDrainTimeH1-J3", new MaxCGDrainTimeOption("H1-J3"));
		options.put("XDCCoordinationIntervalH1-J3", new XDCCoordinationIntervalOption("H1-J3"));

		// Always re-flash the journal after recover
		options.put("Re-flash journal after recover", new FlashToJournalAfterRecoverOption(true));

		setOptions(options);
	}

	@Override
	public String getSequenceByJob(final int uniqueJobDescriptor) {
		switch (uniqueJobDescriptor) {
		case 1:
			return "H1-H2";

		case 2:
			return "H1-H3";

		case 3:
			return "H1-J3";

		case 5:
			return "H2-H3";

		case 6:
			return "H2-J3";

		case 7:
			return "H1-H3";

		case 8:
			return "H2-H3";

		case 9:
			return "H3-J3";

		case 10:
			return "H3-J1";

		case 14:
			return "H3-H4";

		case 15:
			return "H1-H4";

		case 16:
			return "H4-J1";
		default:
			return null;
		}
	}

	// Returns the sequence that is inactive while the given site is in production.
	@Override
	public String getProposedInactiveSequence(String currentProductionSite) {
		if ("H1".equals(currentProductionSite)) {
			return "H2-H3";
		} else if ("H2".equals(currentProductionSite)) {
			return "H1-H3";
		} else if ("H3".equals(currentProductionSite)) {
			return "H1-H2";
		} else {
			throw new IllegalArgumentException("Unmapped host to sequence case: " + currentProductionSite);
		}
	}

	/**
	 * Selects the sequence that goes with the given inactive sequence.
	 *
	 * @param inactiveSeq
	 *            the inactive sequence: H1-H2, H1-H3 or H2-H3
	 * @param fallbackToSite1
	 *            if true, a sequence that includes site H1 is chosen where
	 *            there is a choice
	 * @param prodRole
	 *            the production role; not used here
	 * @return the associated sequence
	 * @throws IllegalArgumentException
	 *             if the inactive sequence is not one of the handled ones
	 */
	@Override
	public String getAssociatedSequence(String inactiveSeq, boolean fallbackToSite1, String prodRole) {

		// H1-H2: if fallbackToSite1, H1-H3, else H2-H3
		// H1-H3: if fallbackToSite1, H1-H2, else H2-H3
		// H2-H3: if fallbackToSite1, H1-H2, else H1-H3
		if ("H1-H2".equals(inactiveSeq)) {

			if (fallbackToSite1) {
				return "H1-H3";
			} else {
				return "H2-H3";
			}
		} else if ("H1-H3".equals(inactiveSeq)) {

			if (fallbackToSite1) {
				return "H1-H2";
			} else {
				return "H2-H3";
			}
		} else if ("H2-H3".equals(inactiveSeq)) {

			if (fallbackToSite1) {
				return "H1-H2";
			} else {
				return "H1-H3";
			}

		} else {
			throw new IllegalArgumentException("Unable to handle the case.");
		}

	}

	@Override
	protected void buildSequences() {
		// Create our sequences
		Sequence sequenceH1H2 = createSequence("H1-H2", Sequence.baseSeqTypes.ESSMMSEQ, "H1", "H2");
		sequenceH1H2.setHyperswapable(true);
		sequenceH1H2.setSequenceOrder(0);
		sequenceH1H2.addSequenceOption("H3",
				new SequenceOptions(true, new CmdFlags(ContinuousCmdOption.NO_COPY, ContinuousCmdOption.PATHS_NO_CG,
						ContinuousCmdOption.EXTENDED_DISTANCE, ContinuousCmdOption.CASCADING), "GC"));

		Sequence sequenceH1H3 = createSequence("H1-H3", Sequence.baseSeqTypes.ESSGCSEQ, "H1", "H3");
		sequenceH1H3.setSequenceOrder(1);
		sequenceH1H3.setSequenceJob("GM_XD_RELATIONSHIP");
		sequenceH1H3.relatedSequences.put("GM_MASTER_RELATIONSHIP", "H1-J3");
		sequenceH1H3.doNotAddSessionMemberUntilFollowingSeqActive("H3-J3");

		Sequence sequenceH2H3 = createSequence("H2-H3", Sequence.baseSeqTypes.ESSGCSEQ, "H2", "H3");
		sequenceH2H3.setSequenceOrder(3);
		sequenceH2H3.setSequenceJob("GM_XD_RELATIONSHIP");
		sequenceH2H3.relatedSequences.put("GM_MASTER_RELATIONSHIP", "H2-J3");
		sequenceH2H3.doNotAddSessionMemberUntilFollowingSeqActive("H3-J3");

		Sequence sequenceH3J3 = createSequence("H3-J3", Sequence.baseSeqTypes.ESSFCSEQ, "H3", "J3");
		sequenceH3J3.setSequenceOrder(5);
		sequenceH3J3.setSequenceJob("GM_FC_RELATIONSHIP");
		sequenceH3J3.setIgnoreOOS(true);

		Sequence sequenceH1J3 = createSequence("H1-J3", Sequence.baseSeqTypes.ESSGMSEQ, "H1", "J3");
		sequenceH1J3.setSequenceOrder(2);
		sequenceH1J3.setSequenceJob("GM_MASTER_RELATIONSHIP");
		sequenceH1J3.setMasterSequence(true);
		sequenceH1J3.relatedSequences.put(sequenceH1H3.getSequenceJob(), sequenceH1H3.getName());
		sequenceH1J3.relatedSequences.put(sequenceH3J3.getSequenceJob(), sequenceH3J3.getName());
		sequenceH1J3.doNotStartOnAdd();

		Sequence sequenceH2J3 = createSequence("H2-J3", Sequence.baseSeqTypes.ESSGMSEQ, "H2", "J3");
		sequenceH2J3.setSequenceOrder(4);
		sequenceH2J3.setSequenceJob("GM_MASTER_RELATIONSHIP");
		sequenceH2J3.setMasterSequence(true);
		sequenceH2J3.relatedSequences.put(sequenceH2H3.getSequenceJob(), sequenceH2H3.getName());
		sequenceH2J3.relatedSequences.put(sequenceH3J3.getSequenceJob(), sequenceH3J3.getName());
		sequenceH2J3.doNotStartOnAdd();

		// The MM copyset is deleted before the GM legs.
		sequenceH1H2.setDeleteSequenceOrder(0);
		sequenceH1H3.setDeleteSequenceOrder(1);
		sequenceH2H3.setDeleteSequenceOrder(2);
		sequenceH1J3.setDeleteSequenceOrder(3);
		sequenceH2J3.setDeleteSequenceOrder(4);
		sequenceH3J3.setDeleteSequenceOrder(5);

		// Order of the sequences for copyset creation, per production site
		addSeqOrderForCopysetCreation("H1", sequenceH1H2, sequenceH1H3, sequenceH3J3, sequenceH1J3, sequenceH2H3, sequenceH2J3);
		addSeqOrderForCopysetCreation("H2", sequenceH1H2, sequenceH2H3, sequenceH3J3, sequenceH2J3, sequenceH1H3, sequenceH1J3);
		addSeqOrderForCopysetCreation("H3", sequenceH1H3, sequenceH2H3, sequenceH3J3, sequenceH1J3, sequenceH1H2, sequenceH2J3);

	}

	// h1
	private transient Hashtable<String, State> statesH1 = new Hashtable<>();
	private transient Hashtable<String, State> statesH1_waitForH1H2 = new Hashtable<>();
	private transient Hashtable<String, State> statesH1_waitForH1H3 = new Hashtable<>();
	private transient Hashtable<String, State> statesH1_H1H2_ONLY = new Hashtable<>();
	private transient Hashtable<String, State> statesH1_H1H3_ONLY = new Hashtable<>();
	private transient Hashtable<String, State> statesH1_posths = new Hashtable<>();

	private transient Hashtable<String, State> statesH1_Cascaded_to_h1 = new Hashtable<>();
	private transient Hashtable<String, State> statesH1_ta_draining = new Hashtable<>();
	private transient Hashtable<String, State> statesH1_suspending_h1h2h1h3 = new Hashtable<>();
	// the state name holds the site being cascaded to,
	// so "H1*[Cascaded to H3]" means site 1 was cascaded to site 3
	private transient Hashtable<String, State> statesH1_cascadedToH3 = new Hashtable<>();
	private transient Hashtable<String, State> statesH1_returnfromCascadedToH3 = new Hashtable<>();

	private transient Hashtable<String, State> statesH1_cascadedIRtoH3 = new Hashtable<>();
	private transient Hashtable<String, State> statesH1_returnfromCascadedIRToH3 = new Hashtable<>();

	// h2
	private transient Hashtable<String, State> statesH2 = new Hashtable<>();
	private transient Hashtable<String, State> statesH2_waitForH1H2 = new Hashtable<>();
	private transient Hashtable<String, State> statesH2_waitForH2H3 = new Hashtable<>();
	private transient Hashtable<String, State> statesH2_H2H1_ONLY = new Hashtable<>();
	private transient Hashtable<String, State> statesH2_H2H3_ONLY = new Hashtable<>();
	private transient Hashtable<String, State> statesH2_posths = new Hashtable<>();
	private transient Hashtable<String, State> statesH2_Cascaded_to_h2 = new Hashtable<>();
	private transient Hashtable<String, State> statesH2_ta_draining = new Hashtable<>();
	private transient Hashtable<String, State> statesH2_suspending_h1h2h2h3 = new Hashtable<>();
	// the state name holds the site being cascaded to,
	// so "H2*[Cascaded to H3]" means site 2 was cascaded to site 3
	private transient Hashtable<String, State> statesH2_cascadedToH3 = new Hashtable<>();
	private transient Hashtable<String, State> statesH2_returnfromCascadedToH3 = new Hashtable<>();

	private transient Hashtable<String, State> statesH2_cascadedIRtoH3 = new Hashtable<>();
	private transient Hashtable<String, State> statesH2_returnfromCascadedIRToH3 = new Hashtable<>();

	// h3 h4
	private transient Hashtable<String, State> statesH3 = new Hashtable<>();
	private transient Hashtable<String, State> statesH3_waitForH1H3 = new Hashtable<>();
	private transient Hashtable<String, State> statesH3_waitForH2H3 = new Hashtable<>();
	private transient Hashtable<String, State> statesH3_posths = new Hashtable<>();
	private transient Hashtable<String, State> statesH3_cascadedToH1 = new Hashtable<>();
	private transient Hashtable<String, State> statesH3_cascadedToH2 = new Hashtable<>();
	private transient Hashtable<String, State> statesH3_cascadedToH1_pausing = new Hashtable<>();
	private transient Hashtable<String, State> statesH3_cascadedToH2_pausing = new Hashtable<>();
	private transient Hashtable<String, State> statesH3_suspending_h1h3h3h4 = new Hashtable<>();
	private transient Hashtable<String, State> statesH3_cascadedIRtoH3 = new Hashtable<>();
	private transient Hashtable<String, State> statesH3_H3H1_ONLY = new Hashtable<>();
	private transient Hashtable<String, State> statesH3_H3H4_ONLY = new Hashtable<>();
	private transient Hashtable<String, State> statesH3_waitForH3H4 = new Hashtable<>();
	private transient Hashtable<String, State> statesH3_waitForH3H1 = new Hashtable<>();
	private transient Hashtable<String, State> statesH3_ta_draining = new Hashtable<>();
	private transient Hashtable<String, State> statesH3_cascadedtoH3 = new Hashtable<>();
	private transient Hashtable<String, State> statesH4 = new Hashtable<>();
	private transient Hashtable<String, State> statesH4_posths = new Hashtable<>();
	private transient Hashtable<String, State> statesH4_H4H3_ONLY = new Hashtable<>();
	private transient Hashtable<String, State> statesH4_H4H1_ONLY = new Hashtable<>();
	private transient Hashtable<String, State> statesH4_waitForH4H3 = new Hashtable<>();
	private transient Hashtable<String, State> statesH4_waitForH4H1 = new Hashtable<>();
	private transient Hashtable<String, State> statesH4_ta_draining = new Hashtable<>();
	private transient Hashtable<String, State> statesH4_suspending_h1h4h3h4 = new Hashtable<>();

	@Override
	protected void buildStates() throws CopyRulesFormationException {
		buildStateObjects();
		buildStatesPartOne();
		buildStatesPartTwo();
	}

	protected void buildStateObjects() {
		statesH1 = addStateToRules("H1");
		statesH1_waitForH1H2 = addStateToRules("H1*WAIT_FORH1-H2");
		statesH1_waitForH1H3 = addStateToRules("H1*WAIT_FORH1-H3");
		statesH1_H1H2_ONLY = addStateToRules("H1*H1-H2_ONLY");
		statesH1_H1H3_ONLY = addStateToRules("H1*H1-H3_ONLY");
		statesH1_posths = addStateToRules("H1*[postHS]");
		statesH1_Cascaded_to_h1 = addStateToRules("H1*[Cascaded to H1]");
		statesH1_ta_draining = addStateToRules("H1*TA_DRAINING");
		statesH1_cascadedToH3 = addStateToRules("H1*[Cascaded to H3]");
		statesH1_returnfromCascadedToH3 = addStateToRules("H1*[Returning from Cascaded to H3]");
		statesH1_cascadedIRtoH3 = addStateToRules("H1*[Cascaded IR to H3]");
		statesH1_returnfromCascadedIRToH3 = addStateToRules("H1*[Returning from Cascaded IR to H3]");
		statesH1_suspending_h1h2h1h3 = addStateToRules("H1*SUSPENDINGH1-H2H1-H3");

		// h2
		statesH2 = addStateToRules("H2");
		statesH2_waitForH1H2 = addStateToRules("H2*WAIT_FORH1-H2");
		statesH2_waitForH2H3 = addStateToRules("H2*WAIT_FORH2-H3");
		statesH2_H2H1_ONLY = addStateToRules("H2*H1-H2_ONLY");
		statesH2_H2H3_ONLY = addStateToRules("H2*H2-H3_ONLY");
		statesH2_posths = addStateToRules("H2*[postHS]");
		statesH2_Cascaded_to_h2 = addStateToRules("H2*[Cascaded to H2]");
		statesH2_ta_draining = addStateToRules("H2*TA_DRAINING");
		statesH2_cascadedToH3 = addStateToRules("H2*[Cascaded to H3]");
		statesH2_returnfromCascadedToH3 = addStateToRules("H2*[Returning from Cascaded to H3]");

		statesH2_cascadedIRtoH3 = addStateToRules("H2*[Cascaded IR to H3]");
		statesH2_returnfromCascadedIRToH3 = addStateToRules("H2*[Returning from Cascaded IR to H3]");
		statesH2_suspending_h1h2h2h3 = addStateToRules("H2*SUSPENDINGH1-H2H2-H3");

		// h3 h4
		statesH3 = addStateToRules("H3");
		statesH3_waitForH1H3 = addStateToRules("H3*WAIT_FORH1-H3");
		statesH3_waitForH2H3 = addStateToRules("H3*WAIT_FORH2-H3");
		statesH3_posths = addStateToRules("H3*[postHS]");
		statesH3_cascadedToH1 = addStateToRules("H3*[Cascaded to H1]");
		statesH3_cascadedToH2 = addStateToRules("H3*[Cascaded to H2]");
		statesH3_cascadedToH1_pausing = addStateToRules("H3*[Cascaded to H1][Pausing]");
		statesH3_cascadedToH2_pausing = addStateToRules("H3*[Cascaded to H2][Pausing]");
		statesH3_suspending_h1h3h3h4 = addStateToRules("H3*SUSPENDINGH1-H3H3-H4");
		statesH3_cascadedIRtoH3 = addStateToRules("H3*[Cascaded IR to H3]");
		statesH3_H3H1_ONLY = addStateToRules("H3*H1-H3_ONLY");
		statesH3_H3H4_ONLY = addStateToRules("H3*H3-H4_ONLY");
		statesH3_waitForH3H4 = addStateToRules("H3*WAIT_FORH3-H4");
		statesH3_waitForH3H1 = addStateToRules("H3*WAIT_FORH1-H3");
		statesH3_ta_draining = addStateToRules("H3*TA_DRAINING");
		statesH3_cascadedtoH3 = addStateToRules("H3*[Cascaded to H3]");

		statesH4 = addStateToRules("H4");
		statesH4_posths = addStateToRules("H4*[postHS]");
		statesH4_H4H3_ONLY = addStateToRules("H4*H3-H4_ONLY");
		statesH4_H4H1_ONLY = addStateToRules("H4*H1-H4_ONLY");
		statesH4_waitForH4H3 = addStateToRules("H4*WAIT_FORH3-H4");
		statesH4_waitForH4H1 = addStateToRules("H4*WAIT_FORH1-H4");
		statesH4_ta_draining = addStateToRules("H4*TA_DRAINING");
		statesH4_suspending_h1h4h3h4 = addStateToRules("H4*SUSPENDINGH1-H4H3-H4");

	}
    
	/**
	 * Builds the first group of states: Defined, Preparing, Prepared, Suspending, Draining and
	 * Suspended (Partial), in the mode tables that buildStateObjects registered.
	 */
	protected void buildStatesPartOne() throws CopyRulesFormationException {
		// The states of each production site. A leg is {pair in the operation names, target site,
		// MM or GM, condition or null, suspend operation, start operation from Suspended,
		// suspend operation from Suspended (Partial), failover operation}; null leaves the
		// command out.
		String[][] drainsH1 = {{"H1-H2", "SUSPEND_H1H2_H1_PHASE2_OP"}, {"H3-H4", "SUSPEND_H3H4_H1_PHASE2_OP"}};
		String[][] drainsH2 = {{"H3-H4", "SUSPEND_H3H4_H2_PHASE2_OP"}};
		String[][] drainsH3 = {{"H1-H2", "SUSPEND_H1H2_H3_PHASE2_OP"}, {"H3-H4", "SUSPEND_H3H4_H3_PHASE2_OP"}};
		String[][] drainsH4 = {{"H1-H2", "SUSPEND_H1H2_H4_PHASE2_OP"}};
		buildSiteStates("H1", getSequencesH1(), new String[][] {
				{"H1H2", "H2", "MM", null, "FREEZE_H1H2_OP", "START_H1H2_SUS_OPH1", "FREEZE_H1H2_SUS_OP", "FAILOVER_H1H2_OP"},
				{"H1H3", "H3", "GM", null, "SUSPEND_H1H3_OP", "START_H1H3_SUS_OPH1", "SUSPEND_H1H3_SUS_OP", "FAILOVERGM_H1H3_OP"}},
				new String[] {"Start H1->H2 H1->H3", "START_OP", "STARTGC_OP"}, "234", new int[] {1, 3}, "HYPERSWAP_EVENT_H1H2_OP", drainsH1, statesH1,
				statesH1_waitForH1H2, statesH1_waitForH1H3, statesH1_posths, statesH1_ta_draining, statesH1_suspending_h1h2h1h3);
		buildSiteStates("H2", getSequencesH2(), new String[][] {
				{"H2H1", "H1", "MM", null, "FREEZE_H2H1_OP", "START_H2H1_SUS_OPH2", "FREEZE_H2H1_SUS_OP", null},
				{"H2H3", "H3", "GM", null, "FREEZE_H2H3_OP", "START_H2H3_SUS_OPH2", "SUSPEND_H2H3_SUS_OP", "FAILOVERGM_H2H3_OP"}},
				new String[] {"Start H2->H1 H2->H3", "START_OPH2", "STARTGC_OPH2"}, "134", new int[] {1, 6}, "HYPERSWAP_EVENT_H2H1_OP", drainsH2, statesH2,
				statesH2_waitForH1H2, statesH2_waitForH2H3, statesH2_posths, statesH2_ta_draining, statesH2_suspending_h1h2h2h3);
		buildSiteStates("H3", getSequencesH3(), new String[][] {
				{"H3H1", "H1", "GM", null, "FREEZE_H3H1_OP", null, "FREEZE_H3H1_SUS_OP", "FAILOVERGM_H3H1_OP"},
				{"H3H4", "H4", "MM", "H3H4_EXISTS", "FREEZE_H3H4_OP", "START_H3H4_SUS_OPH3", "FREEZE_H3H4_SUS_OP", "FAILOVER_H3H4_OP"}},
				new String[] {"Start H3->H4 H3->H1", "START_OPH3", "STARTGC_OPH3"}, "124", new int[] {7}, null, drainsH3, statesH3,
				statesH3_waitForH3H1, statesH3_waitForH2H3, statesH3_waitForH3H4, statesH3_posths, statesH3_ta_draining, statesH3_suspending_h1h3h3h4);
		buildSiteStates("H4", getSequencesH4(), new String[][] {
				{"H4H1", "H1", "GM", null, null, null, "SUSPEND_H4H1_SUS_OP", "FAILOVERGM_H4H1_OP"},
				{"H4H3", "H3", "MM", null, "FREEZE_H4H3_OP", "START_H4H3_SUS_OPH4", "FREEZE_H4H3_SUS_OP", "FAILOVER_H4H3_OP"}},
				new String[] {"Start H4->H3 H4->H1", "START_OPH4", "STARTGC_OPH4"}, "123", new int[] {16, 14}, "HYPERSWAP_EVENT_H4H3_OP", drainsH4, statesH4,
				statesH4_waitForH4H1, statesH4_waitForH4H3, statesH4_posths, statesH4_ta_draining, statesH4_suspending_h1h4h3h4);

		// The states of the modes in which only one leg is active.
		buildSingleLegStates("H1", "H1H2", "H2", "MM", 1, geth1h2OnlySequences(), "FREEZE_H1H2_SUS_OP", drainsH1, statesH1_H1H2_ONLY);
		buildSingleLegStates("H1", "H1H3", "H3", "GM", 3, geth1h3OnlySequences(), "SUSPEND_H1H3_SUS_OP", drainsH1, statesH1_H1H3_ONLY);
		buildSingleLegStates("H2", "H2H1", "H1", "MM", 1, geth1h2OnlySequences(), "FREEZE_H2H1_SUS_OP", drainsH2, statesH2_H2H1_ONLY);
		buildSingleLegStates("H2", "H2H3", "H3", "GM", 6, geth2h3OnlySequences(), "SUSPEND_H2H3_SUS_OP", drainsH2, statesH2_H2H3_ONLY);
		buildSingleLegStates("H3", "H3H1", "H1", "GM", 7, geth3h1OnlySequences(), "FREEZE_H3H1_SUS_OP", drainsH3, statesH3_H3H1_ONLY);
		buildSingleLegStates("H3", "H3H4", "H4", "MM", 14, geth3h4OnlySequences(), "FREEZE_H3H4_SUS_OP", drainsH3, statesH3_H3H4_ONLY);
		buildSingleLegStates("H4", "H4H1", "H1", "GM", 16, geth4h1OnlySequences(), "SUSPEND_H4H1_SUS_OP", drainsH4, statesH4_H4H1_ONLY);
		buildSingleLegStates("H4", "H4H3", "H3", "MM", 14, geth3h4OnlySequences(), "FREEZE_H4H3_SUS_OP", drainsH4, statesH4_H4H3_ONLY);

		// The Preparing and Prepared states of the cascaded modes, and the Suspended, Suspended
		// (Partial) and Draining states that part two does not define for them.
		buildCascadedStates(getSequencesH1_cascaded_to_h3(), "FREEZE_H1H2_MGM_OP", new int[] {1, 6}, statesH1_cascadedToH3);
		buildCascadedStates(getSequencesH2_cascaded_to_h3(), "FREEZE_H1H2_MGM_OP", new int[] {1, 3}, statesH2_cascadedToH3);
		buildCascadedStates(getSequencesH1_cascaded_IR_to_h3(), "SUSPEND_H1H3_OP", new int[] {3},
				statesH1_cascadedIRtoH3, statesH1_returnfromCascadedIRToH3, statesH1_returnfromCascadedToH3);
		buildCascadedStates(getSequencesH2_cascaded_IR_to_h3(), "SUSPEND_H2H3_SUS_OP", new int[] {6},
				statesH2_cascadedIRtoH3, statesH2_returnfromCascadedIRToH3, statesH2_returnfromCascadedToH3);
		buildCascadedStates(getSequencesH3_cascaded_to_h1(), "STOP_H3_CASCADED_TO_H1_OP", new int[] {7}, statesH3_cascadedToH1, statesH3_cascadedToH1_pausing);
		buildCascadedStates(getSequencesH3_cascaded_to_h2(), "STOP_H3_CASCADED_TO_H2_OP", new int[] {8}, statesH3_cascadedToH2, statesH3_cascadedToH2_pausing);
		buildCascadedStates(getSequencesH3_cascaded_to_h1(), "STOP_H3_CASCADED_TO_H1_OP", new int[] {10}, statesH1_Cascaded_to_h1);
		buildCascadedStates(getSequencesH3_cascaded_to_h2(), "STOP_H3_CASCADED_TO_H2_OP", new int[] {8}, statesH2_Cascaded_to_h2);
		buildCascadedStates(getSequencesH3_cascadedToH3_TargetAvailable(), "STOP_H3_OP", new int[] {7, 8}, statesH3_cascadedtoH3, statesH3_cascadedIRtoH3);
		buildCascadedSuspendedStates("Suspended", getSequencesH1_cascaded_IR_to_h3(), new int[] {3}, statesH1_returnfromCascadedIRToH3);
		buildCascadedSuspendedStates("Suspended", getSequencesH2_cascaded_IR_to_h3(), new int[] {6}, statesH2_returnfromCascadedIRToH3);
		buildCascadedSuspendedStates("Suspended", getSequencesH3_cascadedToH3_TargetAvailable(), new int[] {7, 8}, statesH3_cascadedtoH3, statesH3_cascadedIRtoH3);
		buildCascadedSuspendedStates("Suspended", getSequencesH3_cascaded_to_h1(), new int[] {10}, statesH1_Cascaded_to_h1);
		buildCascadedSuspendedStates("Suspended (Partial)", getSequencesH3_cascaded_to_h1(), new int[] {10}, statesH1_Cascaded_to_h1);
		buildCascadedSuspendedStates("Suspended", getSequencesH3_cascaded_to_h2(), new int[] {8}, statesH2_Cascaded_to_h2);
		buildCascadedSuspendedStates("Suspended (Partial)", getSequencesH3_cascaded_to_h2(), new int[] {8}, statesH2_Cascaded_to_h2);
		buildCascadedDrainingState(getSequencesH1_cascaded_to_h3(), "SUSPEND_H3H4_H1_PHASE2_OP", statesH1_cascadedToH3, statesH1_cascadedIRtoH3, statesH1_Cascaded_to_h1);
		buildCascadedDrainingState(getSequencesH2_cascaded_to_h3(), "SUSPEND_H3H4_H2_PHASE2_OP", statesH2_cascadedToH3, statesH2_cascadedIRtoH3);

		State targetAvailableH3H4Only = new State("Target Available").addToModes(statesH3_H3H4_ONLY);
		targetAvailableH3H4Only.setParticipatingSeqs(this.geth3h4OnlySequences());
		targetAvailableH3H4Only.hasCommand("Start H3->H4", UserCommand.commandRuns("START_H3H4_OPH3", "INIT"));
		targetAvailableH3H4Only.hasCommand("StartGC H3->H4", UserCommand.commandRuns("STARTGC_H3H4_OPH3", "INIT"));
		targetAvailableH3H4Only.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
		targetAvailableH3H4Only.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
		targetAvailableH3H4Only.onEvent(whenSequencesAreInState("Preparing", new int[]{14}), Event.changeStateTo("Preparing"));
	}

	/**
	 * Builds the Defined state of a production site in its plain mode, and its Preparing,
	 * Prepared, Suspending, Suspended (Partial), Suspended and Draining states in the plain mode
	 * and in the other modes given. combined holds the name of the command that starts all legs
	 * and its Metro Mirror and Global Copy operations. jobs are the legs that make up the
	 * session's state; drains the sequences whose drain a suspend waits for, with the operation
	 * that then suspends. hyperSwapEventOp, when not null, handles a HyperSwap event.
	 */
	@SafeVarargs
	private final void buildSiteStates(String h, ArrayList<String> seqs, String[][] legs, String[] combined, String otherSites,
			int[] jobs, String hyperSwapEventOp, String[][] drains, Hashtable<String, State> base, Hashtable<String, State>... modes) {
		State defined = new State("Defined").addToModes(base);
		defined.setParticipatingSeqs(seqs);
		for (String[] leg : legs) {
			defined.hasCommand(startLabel(h, leg), legCommand(startLabel(h, leg), startOp(h, leg), leg[3]));
			defined.hasCommand("StartGC " + h + "->" + leg[1], legCommand("StartGC " + h + "->" + leg[1], "STARTGC_" + leg[0] + "_OP" + h, leg[3]));
		}
		defined.hasCommand(combined[0], UserCommand.commandRuns(combined[1], "INIT"));
		defined.hasCommand(combined[0].replace("Start", "StartGC"), UserCommand.commandRuns(combined[2], "INIT"));
		for (char site : otherSites.toCharArray()) {
			defined.hasCommand("Set Production to Site " + site,
					UserCommand.commandRuns("ENABLE_START_FROM_SITE_" + site + "_OP", "INIT").inCategory(5002).allowIfNoCopysets());
		}

		for (String name : new String[] {"Preparing", "Prepared"}) {
			State state = new State(name).addToModes(base, modes);
			state.setParticipatingSeqs(seqs);
			for (String[] leg : legs) {
				state.hasCommand(startLabel(h, leg), legCommand(startLabel(h, leg), startOp(h, leg) + "_BOTH_ACTIVE", leg[3]));
				state.hasCommand("StartGC " + h + "->" + leg[1], legCommand("StartGC " + h + "->" + leg[1], "STARTGC_" + leg[0] + "_OP" + h + "_BOTH_ACTIVE", leg[3]));
				if (leg[4] != null) {
					state.hasCommand("Suspend" + leg[0], legCommand("Suspend" + leg[0], leg[4], leg[3]));
				}
				state.hasCommand("Stop" + leg[0], legCommand("Stop" + leg[0], "STOP_" + leg[0] + "_OP", leg[3]));
				if (name.equals("Prepared") && leg[2].equals("MM")) {
					state.hasCommand("HyperSwap " + leg[1], legCommand("HyperSwap " + leg[1], "HYPERSWAP_" + leg[0] + "_OP", leg[3], hyperSwapCheck(leg[0])));
				}
			}
			state.hasCommand(combined[0], UserCommand.commandRuns(combined[1], "INIT"));
			state.hasCommand("Suspend", UserCommand.commandRuns("FREEZE_AND_PAUSE_" + h + "_OP", "INIT"));
			state.hasCommand("Stop", UserCommand.commandRuns("STOP_" + h + "_OP", "INIT"));
			state.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
			state.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
			if (name.equals("Preparing")) {
				state.onEvent(whenSequencesAreInState("Prepared", jobs), Event.changeStateTo("Prepared"));
			} else {
				state.onEvent(whenSequencesAreInState("Preparing", jobs), Event.changeStateTo("Preparing"));
				state.onEvent(whenSequencesAreInState(" COPYING BUT NOT RECOVERABLE", jobs[0]), Event.changeStateTo("Preparing"));
			}
			for (int job : jobs) {
				state.onEvent(whenSequencesAreNotShadowing(job), Event.changeStateTo("Suspended (Partial)"));
			}
			state.onEvent(whenSequencesAreNotShadowing(jobs), Event.changeStateTo("Suspended"));
			state.onEvent("UNEXPECTED Suspend", Event.runOp("FREEZE_AND_PAUSE_" + h + "_OP", "INIT"));
			if (hyperSwapEventOp != null) {
				state.onEvent("hyperswap event", Event.runOp(hyperSwapEventOp, "INIT"));
			}
		}

		State suspending = new State("Suspending").addToModes(base, modes);
		suspending.setTransitioningState(true);
		suspending.setParticipatingSeqs(seqs);
		suspending.hasCommand("Stop", UserCommand.commandRuns("STOP_" + h + "_OP", "INIT"));
		suspending.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
		suspending.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
		for (int job : jobs) {
			suspending.onEvent(whenSequencesAreInState("Suspended", job), Event.changeStateTo("Suspended (Partial)"));
		}
		suspending.onEvent(whenSequencesAreInState("Suspended", jobs), Event.changeStateTo("Suspended"));

		State partial = new State("Suspended (Partial)").addToModes(base, modes);
		partial.setTransitioningState(true);
		partial.setParticipatingSeqs(seqs);
		for (String[] leg : legs) {
			partial.hasCommand(startLabel(h, leg), legCommand(startLabel(h, leg), startOp(h, leg) + "_BOTH_ACTIVE", leg[3]));
			partial.hasCommand("Suspend" + leg[0], legCommand("Suspend" + leg[0], leg[6], leg[3]));
		}
		partial.hasCommand(combined[0], UserCommand.commandRuns(combined[1], "INIT"));
		partial.hasCommand("Suspend", UserCommand.commandRuns("FREEZE_AND_PAUSE_" + h + "_OP", "INIT"));
		partial.hasCommand("Stop", UserCommand.commandRuns("STOP_" + h + "_OP", "INIT"));
		partial.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
		partial.hasCommand("Release I/O", UserCommand.commandRuns("THAW_" + h + "_OP", "INIT").withChecks(3));
		partial.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
		partial.onEvent("ALL SEQUENCES NOT SHADOWING", Event.changeStateTo("Suspended"));
		partial.onEvent(whenSequencesAreInState("Suspended", jobs), Event.changeStateTo("Suspended"));
		partial.onEvent(whenSequencesAreInState("Prepared", jobs), Event.changeStateTo("Prepared"));
		partial.onEvent("UNEXPECTED Suspend", Event.runOp("FREEZE_AND_PAUSE_" + h + "_OP", "INIT"));

		// Failover is offered in the plain mode only.
		for (boolean plainMode : new boolean[] {true, false}) {
			State suspended = plainMode ? new State("Suspended").addToModes(base) : new State("Suspended").addToModes(modes[0], modes);
			suspended.setParticipatingSeqs(seqs);
			for (String[] leg : legs) {
				if (leg[5] != null) {
					suspended.hasCommand(startLabel(h, leg), legCommand(startLabel(h, leg), leg[5], leg[3]));
				}
				suspended.hasCommand("StartGC " + h + "->" + leg[1], legCommand("StartGC " + h + "->" + leg[1], "STARTGC_" + leg[0] + "_SUS_OP" + h, leg[3]));
				suspended.hasCommand("Recover" + leg[1], legCommand("Recover" + leg[1], "RECOVER_" + leg[1] + "_FROM_" + h + "_OP", leg[3]));
				if (plainMode && leg[7] != null) {
					suspended.hasCommand("Failover" + leg[1], legCommand("Failover" + leg[1], leg[7], leg[3]));
				}
			}
			suspended.hasCommand(combined[0], UserCommand.commandRuns(combined[1], "INIT"));
			suspended.hasCommand(combined[0].replace("Start", "StartGC"), UserCommand.commandRuns(combined[2], "INIT"));
			suspended.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
			suspended.hasCommand("Release I/O", UserCommand.commandRuns("THAW_" + h + "_OP", "INIT").withChecks(3));
			suspended.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
			suspended.onEvent(whenSequencesAreInState("Preparing", jobs), Event.changeStateTo("Preparing"));
			suspended.onEvent(whenSequencesAreInState("Prepared", jobs), Event.changeStateTo("Prepared"));
		}

		State draining = new State("Draining").addToModes(base, modes);
		draining.setTransitioningState(true);
		draining.setParticipatingSeqs(seqs);
		draining.setDescription("Waiting for OOS to drain before suspending");
		draining.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
		draining.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
		draining.onEvent("UNEXPECTED Suspend", Event.runOp("FREEZE_AND_PAUSE_" + h + "_OP", "INIT"));
		for (String[] drain : drains) {
			draining.onEvent(drain[0] + "_OOS_DRAIN_COMPLETE", Event.runOp(drain[1], "INIT"));
			draining.onEvent(whenSequencesAreInState("Suspended", drain[0]), Event.changeStateTo("Suspended"));
		}
	}

	/**
	 * Builds the Preparing, Prepared and Draining states of a mode in which only the leg named
	 * pair is active, and for a Global Mirror leg its Suspended (Partial) state.
	 */
	private void buildSingleLegStates(String h, String pair, String target, String type, int job, ArrayList<String> seqs,
			String suspendOp, String[][] drains, Hashtable<String, State> mode) {
		String[] leg = {pair, target, type, null};
		for (String name : new String[] {"Preparing", "Prepared"}) {
			State state = new State(name).addToModes(mode);
			state.setParticipatingSeqs(seqs);
			state.hasCommand(startLabel(h, leg), UserCommand.commandRuns(startOp(h, leg), "INIT"));
			state.hasCommand("Suspend", UserCommand.commandRuns(suspendOp, "INIT"));
			state.hasCommand("Stop", UserCommand.commandRuns("STOP_" + pair + "_SUS_OP", "INIT"));
			if (name.equals("Prepared") && type.equals("MM")) {
				state.hasCommand("HyperSwap " + target, UserCommand.commandRuns("HYPERSWAP_" + pair + "_ONLY_OP", "INIT").withChecks(hyperSwapCheck(pair)));
			}
			state.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
			state.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
			state.onEvent(whenSequencesAreInState(name.equals("Preparing") ? "Prepared" : "Preparing", job),
					Event.changeStateTo(name.equals("Preparing") ? "Prepared" : "Preparing"));
			state.onEvent(whenSequencesAreInState("Suspended", job), Event.changeStateTo("Suspended"));
			state.onEvent(whenSequencesAreNotShadowing(job), Event.changeStateTo("Suspended"));
			state.onEvent("UNEXPECTED Suspend", Event.runOp(suspendOp, "INIT"));
			if (type.equals("MM")) {
				state.onEvent("hyperswap event", Event.runOp("HYPERSWAP_EVENT_" + pair + "_ONLY_OP", "INIT"));
			}
		}
		State draining = new State("Draining").addToModes(mode);
		draining.setTransitioningState(true);
		draining.setParticipatingSeqs(seqs);
		draining.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
		draining.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
		for (String[] drain : drains) {
			draining.onEvent(drain[0] + "_OOS_DRAIN_COMPLETE", Event.runOp(drain[1], "INIT"));
		}
		draining.onEvent(whenSequencesAreInState("Suspended", "H1-H2"), Event.changeStateTo("Suspended"));
		draining.onEvent(whenSequencesAreInState("Suspended", "H3-H4"), Event.changeStateTo("Suspended"));
		if (type.equals("GM")) {
			State partial = new State("Suspended (Partial)").addToModes(mode);
			partial.setTransitioningState(true);
			partial.setParticipatingSeqs(seqs);
			partial.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
			partial.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
			partial.onEvent(whenSequencesAreInState("Suspended", job), Event.changeStateTo("Suspended"));
		}
	}

	/** Builds the Preparing and Prepared states of cascaded modes. */
	@SafeVarargs
	private final void buildCascadedStates(ArrayList<String> seqs, String suspendOp, int[] jobs, Hashtable<String, State> mode,
			Hashtable<String, State>... modes) {
		for (String name : new String[] {"Preparing", "Prepared"}) {
			State state = new State(name).addToModes(mode, modes);
			state.setParticipatingSeqs(seqs);
			state.hasCommand("Suspend", UserCommand.commandRuns(suspendOp, "INIT"));
			state.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
			state.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
			state.onEvent(whenSequencesAreInState(name.equals("Preparing") ? "Prepared" : "Preparing", jobs),
					Event.changeStateTo(name.equals("Preparing") ? "Prepared" : "Preparing"));
			state.onEvent(whenSequencesAreNotShadowing(jobs), Event.changeStateTo("Suspended"));
		}
	}

	/** Builds a Suspended or Suspended (Partial) state of cascaded modes. */
	@SafeVarargs
	private final void buildCascadedSuspendedStates(String name, ArrayList<String> seqs, int[] jobs, Hashtable<String, State> mode,
			Hashtable<String, State>... modes) {
		State state = new State(name).addToModes(mode, modes);
		state.setTransitioningState(!name.equals("Suspended"));
		state.setParticipatingSeqs(seqs);
		state.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
		state.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
		state.onEvent(whenSequencesAreInState("Preparing", jobs), Event.changeStateTo("Preparing"));
		if (!name.equals("Suspended")) {
			state.onEvent(whenSequencesAreInState("Suspended", jobs), Event.changeStateTo("Suspended"));
		}
	}

	/** Builds the Draining state of cascaded modes, which suspends H3-H4 with suspendH3H4Op. */
	@SafeVarargs
	private final void buildCascadedDrainingState(ArrayList<String> seqs, String suspendH3H4Op, Hashtable<String, State> mode,
			Hashtable<String, State>... modes) {
		State draining = new State("Draining").addToModes(mode, modes);
		draining.setTransitioningState(true);
		draining.setParticipatingSeqs(seqs);
		draining.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
		draining.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
		draining.onEvent("H1-H2_OOS_DRAIN_COMPLETE", Event.runOp("SUSPEND_H1H2_H1_PHASE2_OP", "INIT"));
		draining.onEvent(whenSequencesAreInState("Suspended", "H1-H2"), Event.changeStateTo("Suspended"));
		draining.onEvent("H3-H4_OOS_DRAIN_COMPLETE", Event.runOp(suspendH3H4Op, "INIT"));
		draining.onEvent(whenSequencesAreInState("Suspended", "H3-H4"), Event.changeStateTo("Suspended"));
	}

	/** "Start" for a Metro Mirror leg, "StartGM" for a Global Mirror leg. */
	private static String startLabel(String h, String[] leg) {
		return (leg[2].equals("GM") ? "StartGM " : "Start ") + h + "->" + leg[1];
	}

	/** The operation that starts a leg from the Defined state. */
	private static String startOp(String h, String[] leg) {
		return (leg[2].equals("GM") ? "STARTGM_" + leg[0] + "_PHASE1_OP" : "START_" + leg[0] + "_OP") + h;
	}

	/** A command that runs the operation, only in the given condition when it is not null. */
	private static UserCommand legCommand(String name, String operation, String condition, int... checks) {
		return condition == null ? UserCommand.commandRuns(operation, "INIT").withChecks(checks)
				: UserCommand.commandRuns(UserCommand.run(name, operation, "INIT").withChecks(checks).inCase(UserCommand.CmdConditional.valueOf(condition)));
	}

	/** The check that the HyperSwap command of a leg needs. */
	private static int hyperSwapCheck(String pair) {
		return pair.contains("H3") && pair.contains("H4") ? UserCommand.HS_CMD_AVAIL_H3H4 : UserCommand.HS_CMD_AVAIL_H1H2;
	}

    protected void buildStatesPartTwo() throws CopyRulesFormationException
    {
        State suspendedH1H2OnlyState = new State( "Suspended" ).addToMode(statesH1_H1H2_ONLY);
        suspendedH1H2OnlyState.setParticipatingSeqs(this.geth1h2OnlySequences());
        
        suspendedH1H2OnlyState.hasCommand("Start H1->H2", UserCommand.commandRuns("START_H1H2_OPH1"));
        suspendedH1H2OnlyState.hasCommand("StartGC H1->H2", UserCommand.commandRuns("STARTGC_H1H2_OPH1"));
        suspendedH1H2OnlyState.hasCommand("StartGM H1->H3", UserCommand.commandRuns("STARTGM_H1H3_PHASE1_OPH1_BOTH_ACTIVE"));
        suspendedH1H2OnlyState.hasCommand("StartGC H1->H3", UserCommand.commandRuns("STARTGC_H1H3_OPH1_WHILE_ONLY_H1H2_SUSPENDED"));
        suspendedH1H2OnlyState.hasCommand("Start H1->H2 H1->H3", UserCommand.commandRuns("START_OP"));
        suspendedH1H2OnlyState.hasCommand("StartGC H1->H2 H1->H3", UserCommand.commandRuns("STARTGC_OP"));
        suspendedH1H2OnlyState.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
        suspendedH1H2OnlyState.hasCommand("Release I/O", UserCommand.commandRuns(UserCommand.run("Release I/O", "THAW_ONLYH1H2_OP", "INIT").withChecks(3).inCase(allSeqsInMode("MM", new int[]{1}))));
        suspendedH1H2OnlyState.hasCommand("FailoverH2", UserCommand.commandRuns("FAILOVER_H1H2_OP", "INIT"));
        suspendedH1H2OnlyState.hasCommand("RecoverH2", UserCommand.commandRuns("RECOVER_H2_ONLYH1H2_OP", "INIT"));

        suspendedH1H2OnlyState.onEvent( 
                whenSequencesAreInState("Defined", new int[]{1})
                , Event.changeStateTo("Defined"));
        suspendedH1H2OnlyState.onEvent( 
                "ALL SEQUENCES DEFINED"
                , Event.changeStateTo("Defined"));
        suspendedH1H2OnlyState.onEvent( 
                whenSequencesAreInState("Prepared", new int[]{1})
                , Event.changeStateTo("Prepared"));
        suspendedH1H2OnlyState.onEvent( 
                whenSequencesAreInState("Preparing", new int[]{1})
                , Event.changeStateTo("Preparing"));
        suspendedH1H2OnlyState.onEvent( 
                "hyperswap event"
                , Event.runOp("HYPERSWAP_EVENT_H1H2_ONLY_OP", "INIT"));
        suspendedH1H2OnlyState.onEvent( 
                whenSequencesAreInState(" COPYING BUT NOT RECOVERABLE", new int[]{1})
                , Event.changeStateTo("Preparing"));
        
        State suspendedH1H3OnlyState = new State( "Suspended" ).addToMode(statesH1_H1H3_ONLY);
        suspendedH1H3OnlyState.setParticipatingSeqs(this.geth1h3OnlySequences());
        
        suspendedH1H3OnlyState.hasCommand("Start H1->H2", UserCommand.commandRuns("START_H1H2_OPH1_WHILE_ONLY_H1H3_SUSPENDED"));
        suspendedH1H3OnlyState.hasCommand("StartGC H1->H2", UserCommand.commandRuns("STARTGC_H1H2_OPH1_WHILE_ONLY_H1H3_SUSPENDED"));
        suspendedH1H3OnlyState.hasCommand("StartGM H1->H3", UserCommand.commandRuns("STARTGM_H1H3_PHASE1_OPH1"));
        suspendedH1H3OnlyState.hasCommand("StartGC H1->H3", UserCommand.commandRuns("STARTGC_H1H3_OPH1"));
        suspendedH1H3OnlyState.hasCommand("Start H1->H2 H1->H3", UserCommand.commandRuns("START_OP"));
        suspendedH1H3OnlyState.hasCommand("StartGC H1->H2 H1->H3", UserCommand.commandRuns("STARTGC_OP"));
        suspendedH1H3OnlyState.hasCommand("StartGC H3->H4", UserCommand.commandRuns(UserCommand.run("StartGC H3->H4", "STARTGC_H3H4_OPH1").inCase(UserCommand.CmdConditional.H3H4_EXISTS, UserCommand.CmdConditional.H1H3_ACTIVATED)));
        suspendedH1H3OnlyState.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
        suspendedH1H3OnlyState.hasCommand("StopH3H4", UserCommand.commandRuns(UserCommand.run("StopH3H4", "STOP_H3H4_H1_OP").inCase(UserCommand.CmdConditional.H3H4_EXISTS, UserCommand.CmdConditional.H3H4_SHADOWING)));
        suspendedH1H3OnlyState.hasCommand("SuspendH3H4", UserCommand.commandRuns(UserCommand.run("SuspendH3H4", "SUSPEND_H3H4_PHASE1_OP").inCase(UserCommand.CmdConditional.H3H4_EXISTS, UserCommand.CmdConditional.H3H4_SHADOWING, UserCommand.CmdConditional.H1H3_NOT_SHADOWING)));
        suspendedH1H3OnlyState.hasCommand("FailoverH3", UserCommand.commandRuns(
                UserCommand.run("FailoverH3", "FAILOVER_H1H3_OP").inCase(UserCommand.CmdConditional.H1J3_GCONLYMODE_IS_ENABLED)
                ,UserCommand.run("FailoverH3", "FAILOVERGM_H1H3_OP").inCase(allSeqsInMode("_NOT_SHADOWING", new int[]{3}), UserCommand.CmdConditional.H1J3_GCONLYMODE_IS_DISABLED)));
        suspendedH1H3OnlyState.hasCommand("FailoverH4", UserCommand.commandRuns(UserCommand.run("FailoverH4", "FAILOVER_H3H4_OP", "INIT").inCase(UserCommand.CmdConditional.H3H4_EXISTS, UserCommand.CmdConditional.H3H4_ACTIVATED, UserCommand.CmdConditional.H3H4_NOT_SHADOWING)));
        suspendedH1H3OnlyState.hasCommand("RecoverH3", UserCommand.commandRuns(UserCommand.run("RecoverH3", "RECOVER_H3_FROM_H1_OP").inCase(UserCommand.CmdConditional.H1J3_GCONLYMODE_IS_ENABLED), UserCommand.run("RecoverH3", "RECOVERGM_H3_FROM_H1_OP").inCase(UserCommand.CmdConditional.H1J3_GCONLYMODE_IS_DISABLED)));
        suspendedH1H3OnlyState.hasCommand("Free Journal Space", UserCommand.commandRuns("FREE JOURNAL_OPH3"));
        suspendedH1H3OnlyState.hasCommand("TerminateH3I3", UserCommand.commandRuns(UserCommand.run("TerminateH3I3", "FREE JOURNAL_OP").inCase(UserCommand.CmdConditional.H3I3_EXISTS)));
        suspendedH1H3OnlyState.hasCommand("Initiate Background Copy", UserCommand.commandRuns(UserCommand.run("Initiate Background Copy", "INITIATE_BGCOPY_OP", "INIT").inCase(UserCommand.CmdConditional.H3I3_EXISTS)));
        
        suspendedH1H3OnlyState.onEvent( 
                whenSequencesAreInState("Defined", new int[]{2})
                , Event.changeStateTo("Defined"));
        suspendedH1H3OnlyState.onEvent( 
                "ALL SEQUENCES DEFINED"
                , Event.changeStateTo("Defined"));
        suspendedH1H3OnlyState.onEvent( 
                whenSequencesAreInState("Prepared", new int[]{2})
                , Event.changeStateTo("Prepared"));
        suspendedH1H3OnlyState.onEvent( 
                whenSequencesAreInState("Preparing", new int[]{2})
                , Event.changeStateTo("Preparing").inCase(UserCommand.CmdConditional.H1J3_GCONLYMODE_IS_ENABLED));
        suspendedH1H3OnlyState.onEvent( 
                whenSequencesAreInState(" COPYING BUT NOT RECOVERABLE", new int[]{2})
                , Event.changeStateTo("Preparing"));
        
        
        State suspendedH2H1OnlyState = new State( "Suspended" ).addToMode(statesH2_H2H1_ONLY);
        suspendedH2H1OnlyState.setParticipatingSeqs(this.geth1h2OnlySequences());
        
        suspendedH2H1OnlyState.hasCommand("Start H2->H1", UserCommand.commandRuns("START_H2H1_OPH2"));
        suspendedH2H1OnlyState.hasCommand("StartGC H2->H1", UserCommand.commandRuns("STARTGC_H2H1_OPH2"));
        suspendedH2H1OnlyState.hasCommand("StartGM H2->H3", UserCommand.commandRuns("STARTGM_H2H3_PHASE1_OPH2_BOTH_ACTIVE"));
        suspendedH2H1OnlyState.hasCommand("StartGC H2->H3", UserCommand.commandRuns("STARTGC_H2H3_OPH2_WHILE_ONLY_H2H1_SUSPENDED"));
        suspendedH2H1OnlyState.hasCommand("Start H2->H1 H2->H3", UserCommand.commandRuns("START_OPH2"));
        suspendedH2H1OnlyState.hasCommand("StartGC H2->H1 H2->H3", UserCommand.commandRuns("STARTGC_OPH2"));
        suspendedH2H1OnlyState.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
        suspendedH2H1OnlyState.hasCommand("Release I/O", UserCommand.commandRuns(UserCommand.run("Release I/O", "THAW_ONLYH1H2_OP", "INIT").withChecks(3).inCase(allSeqsInMode("MM", new int[]{1}))));
        suspendedH2H1OnlyState.hasCommand("FailoverH1", UserCommand.commandRuns("FAILOVER_H1H2_OP", "INIT"));
        suspendedH2H1OnlyState.hasCommand("RecoverH1", UserCommand.commandRuns("RECOVER_H1_ONLYH2H1_OP", "INIT"));

        suspendedH2H1OnlyState.onEvent( 
                whenSequencesAreInState("Defined", new int[]{1})
                , Event.changeStateTo("Defined"));
        suspendedH2H1OnlyState.onEvent( 
                "ALL SEQUENCES DEFINED"
                , Event.changeStateTo("Defined"));
        suspendedH2H1OnlyState.onEvent( 
                whenSequencesAreInState("Prepared", new int[]{1})
                , Event.changeStateTo("Prepared"));
        suspendedH2H1OnlyState.onEvent( 
                whenSequencesAreInState("Preparing", new int[]{1})
                , Event.changeStateTo("Preparing"));
        suspendedH2H1OnlyState.onEvent( 
                "hyperswap event"
                , Event.runOp("HYPERSWAP_EVENT_H2H1_ONLY_OP", "INIT"));
        suspendedH2H1OnlyState.onEvent( 
                whenSequencesAreInState(" COPYING BUT NOT RECOVERABLE", new int[]{1})
                , Event.changeStateTo("Preparing"));
        
        
        State suspendedH2H3OnlyState = new State( "Suspended" ).addToMode(statesH2_H2H3_ONLY);
        suspendedH2H3OnlyState.setParticipatingSeqs(this.geth2h3OnlySequences());
        
        suspendedH2H3OnlyState.hasCommand("Start H2->H1", UserCommand.commandRuns("START_H2H1_OPH2_WHILE_ONLY_H2H3_SUSPENDED"));
        suspendedH2H3OnlyState.hasCommand("StartGC H2->H1", UserCommand.commandRuns("STARTGC_H2H1_OPH2_WHILE_ONLY_H2H3_SUSPENDED"));
        suspendedH2H3OnlyState.hasCommand("StartGM H2->H3", UserCommand.commandRuns("STARTGM_H2H3_PHASE1_OPH2"));
        suspendedH2H3OnlyState.hasCommand("StartGC H2->H3", UserCommand.commandRuns("STARTGC_H2H3_OPH2"));
        suspendedH2H3OnlyState.hasCommand("Start H2->H1 H2->H3", UserCommand.commandRuns("START_OPH2"));
        suspendedH2H3OnlyState.hasCommand("StartGC H2->H1 H2->H3", UserCommand.commandRuns("STARTGC_OPH2"));
        suspendedH2H3OnlyState.hasCommand("StartGC H3->H4", UserCommand.commandRuns(UserCommand.run("StartGC H3->H4", "STARTGC_H3H4_OPH1").inCase(UserCommand.CmdConditional.H3H4_EXISTS, UserCommand.CmdConditional.H2H3_ACTIVATED)));
        suspendedH2H3OnlyState.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
        suspendedH2H3OnlyState.hasCommand("StopH3H4", UserCommand.commandRuns(UserCommand.run("StopH3H4", "STOP_H3H4_H1_OP").inCase(UserCommand.CmdConditional.H3H4_EXISTS, UserCommand.CmdConditional.H3H4_SHADOWING)));
        suspendedH2H3OnlyState.hasCommand("SuspendH3H4", UserCommand.commandRuns(UserCommand.run("SuspendH3H4", "SUSPEND_H3H4_PHASE1_OP").inCase(UserCommand.CmdConditional.H3H4_EXISTS, UserCommand.CmdConditional.H3H4_SHADOWING, UserCommand.CmdConditional.H1H3_NOT_SHADOWING)));
        suspendedH2H3OnlyState.hasCommand("FailoverH3", UserCommand.commandRuns(
                UserCommand.run("FailoverH3", "FAILOVER_H2H3_OP").inCase(UserCommand.CmdConditional.H2J3_GCONLYMODE_IS_ENABLED),
                UserCommand.run("FailoverH3", "FAILOVERGM_H2H3_OP").inCase(allSeqsInMode("_NOT_SHADOWING", new int[]{6}), UserCommand.CmdConditional.H2J3_GCONLYMODE_IS_DISABLED)));
        suspendedH2H3OnlyState.hasCommand("FailoverH4", UserCommand.commandRuns(UserCommand.run("FailoverH4", "FAILOVER_H3H4_OP", "INIT").inCase(UserCommand.CmdConditional.H3H4_EXISTS, UserCommand.CmdConditional.H3H4_ACTIVATED, UserCommand.CmdConditional.H3H4_NOT_SHADOWING)));
        suspendedH2H3OnlyState.hasCommand("RecoverH3", UserCommand.commandRuns(
                UserCommand.run("RecoverH3", "RECOVER_H3_FROM_H2_OP").inCase(UserCommand.CmdConditional.H2J3_GCONLYMODE_IS_ENABLED),
                UserCommand.run("RecoverH3", "RECOVERGM_H3_FROM_H2_OP").inCase(UserCommand.CmdConditional.H2J3_GCONLYMODE_IS_DISABLED)));
        suspendedH2H3OnlyState.hasCommand("Free Journal Space", UserCommand.commandRuns("FREE JOURNAL_OPH3"));
        suspendedH2H3OnlyState.hasCommand("TerminateH3I3", UserCommand.commandRuns(UserCommand.run("TerminateH3I3", "FREE JOURNAL_OP").inCase(UserCommand.CmdConditional.H3I3_EXISTS)));
        suspendedH2H3OnlyState.hasCommand("Initiate Background Copy", UserCommand.commandRuns(UserCommand.run("Initiate Background Copy", "INITIATE_BGCOPY_OP", "INIT").inCase(UserCommand.CmdConditional.H3I3_EXISTS)));
        
        suspendedH2H3OnlyState.onEvent( 
                whenSequencesAreInState("Defined", new int[]{5})
                , Event.changeStateTo("Defined"));
        suspendedH2H3OnlyState.onEvent( 
                "ALL SEQUENCES DEFINED"
                , Event.changeStateTo("Defined"));
        suspendedH2H3OnlyState.onEvent( 
                whenSequencesAreInState("Prepared", new int[]{5})
                , Event.changeStateTo("Prepared"));
        suspendedH2H3OnlyState.onEvent( 
                whenSequencesAreInState("Preparing", new int[]{5})
                , Event.changeStateTo("Preparing").inCase(UserCommand.CmdConditional.H2J3_GCONLYMODE_IS_ENABLED));
        suspendedH2H3OnlyState.onEvent( 
                whenSequencesAreInState(" COPYING BUT NOT RECOVERABLE", new int[]{5})
                , Event.changeStateTo("Preparing"));
        
        
        State suspendedH3H4OnlyState = new State( "Suspended" ).addToMode(statesH3_H3H4_ONLY);
        suspendedH3H4OnlyState.setParticipatingSeqs(this.geth3h4OnlySequences());
        
        suspendedH3H4OnlyState.hasCommand("Start H3->H4", UserCommand.commandRuns("START_H3H4_OPH3"));
        suspendedH3H4OnlyState.hasCommand("StartGC H3->H4", UserCommand.commandRuns("STARTGC_H3_H3H4_OPH1"));
        suspendedH3H4OnlyState.hasCommand("StartGM H3->H1", UserCommand.commandRuns("STARTGM_H3H1_PHASE1_OPH3_BOTH_ACTIVE"));
        suspendedH3H4OnlyState.hasCommand("StartGC H3->H1", UserCommand.commandRuns("STARTGC_H3H1_OPH3_WHILE_ONLY_H3H4_SUSPENDED"));
        suspendedH3H4OnlyState.hasCommand("Start H3->H4 H3->H1", UserCommand.commandRuns("START_OPH3"));
        suspendedH3H4OnlyState.hasCommand("StartGC H3->H4 H3->H1", UserCommand.commandRuns("STARTGC_OPH3"));
        suspendedH3H4OnlyState.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
        suspendedH3H4OnlyState.hasCommand("Release I/O", UserCommand.commandRuns(UserCommand.run("Release I/O", "THAW_ONLYH3H4_OP", "INIT").withChecks(3).inCase(allSeqsInMode("MM", new int[]{14}))));
        suspendedH3H4OnlyState.hasCommand("FailoverH4", UserCommand.commandRuns("FAILOVER_H3H4_OP", "INIT"));
        suspendedH3H4OnlyState.hasCommand("RecoverH4", UserCommand.commandRuns("RECOVER_H3_ONLYH3H4_OP", "INIT"));

        suspendedH3H4OnlyState.onEvent( 
                whenSequencesAreInState("Defined", new int[]{14})
                , Event.changeStateTo("Defined"));
        suspendedH3H4OnlyState.onEvent( 
                "ALL SEQUENCES DEFINED"
                , Event.changeStateTo("Defined"));
        suspendedH3H4OnlyState.onEvent( 
                whenSequencesAreInState("Prepared", new int[]{14})
                , Event.changeStateTo("Prepared"));
        suspendedH3H4OnlyState.onEvent( 
                whenSequencesAreInState("Preparing", new int[]{14})
                , Event.changeStateTo("Preparing"));
        suspendedH3H4OnlyState.onEvent( 
                "hyperswap event"
                , Event.runOp("HYPERSWAP_EVENT_H3H4_ONLY_OP", "INIT"));
        suspendedH3H4OnlyState.onEvent( 
                whenSequencesAreInState(" COPYING BUT NOT RECOVERABLE", new int[]{14})
                , Event.changeStateTo("Preparing"));
        

        State suspendedH3H1OnlyState = new State( "Suspended" ).addToMode(statesH3_H3H1_ONLY);
        suspendedH3H1OnlyState.setParticipatingSeqs(this.geth3h1OnlySequences());
        
        suspendedH3H1OnlyState.hasCommand("Start H3->H4", UserCommand.commandRuns("START_H3H4_OPH3_WHILE_ONLY_H3H1_SUSPENDED"));
        suspendedH3H1OnlyState.hasCommand("StartGC H3->H4", UserCommand.commandRuns("STARTGC_H3H4_OPH3_WHILE_ONLY_H3H1_SUSPENDED"));
        suspendedH3H1OnlyState.hasCommand("StartGM H3->H1", UserCommand.commandRuns("STARTGM_H3H1_PHASE1_OPH3"));
        suspendedH3H1OnlyState.hasCommand("StartGC H3->H1", UserCommand.commandRuns("STARTGC_H3H1_OPH3"));
        suspendedH3H1OnlyState.hasCommand("Start H3->H4 H3->H1", UserCommand.commandRuns("START_OPH3"));
        suspendedH3H1OnlyState.hasCommand("StartGC H3->H4 H3->H1", UserCommand.commandRuns("STARTGC_OPH3"));
        suspendedH3H1OnlyState.hasCommand("StartGC H1->H2", UserCommand.commandRuns(UserCommand.run("StartGC H1->H2", "STARTGC_H1H2_LEG4_OPH3").inCase(UserCommand.CmdConditional.H3H4_EXISTS, UserCommand.CmdConditional.H1H3_ACTIVATED)));
        suspendedH3H1OnlyState.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
        suspendedH3H1OnlyState.hasCommand("StopH1H2", UserCommand.commandRuns(UserCommand.run("StopH1H2", "STOP_H1H2_H3_OP").inCase(UserCommand.CmdConditional.H3H4_EXISTS, UserCommand.CmdConditional.H1H2_SHADOWING)));
        suspendedH3H1OnlyState.hasCommand("SuspendH1H2", UserCommand.commandRuns(UserCommand.run("SuspendH1H2", "SUSPEND_H1H2_PHASE1_OP").inCase(UserCommand.CmdConditional.H3H4_EXISTS, UserCommand.CmdConditional.H1H2_SHADOWING, UserCommand.CmdConditional.H1H3_NOT_SHADOWING)));
        suspendedH3H1OnlyState.hasCommand("FailoverH1", UserCommand.commandRuns(
                UserCommand.run("FailoverH1", "FAILOVER_H3H1_OP").inCase(UserCommand.CmdConditional.H3J1_GCONLYMODE_IS_ENABLED),
                UserCommand.run("FailoverH1", "FAILOVERGM_H3H1_OP").inCase(allSeqsInMode("_NOT_SHADOWING", new int[]{10}), UserCommand.CmdConditional.H3J1_GCONLYMODE_IS_DISABLED)));
        suspendedH3H1OnlyState.hasCommand("FailoverH2", UserCommand.commandRuns(UserCommand.run("FailoverH2", "FAILOVER_H1H2_OP", "INIT").inCase(UserCommand.CmdConditional.H3H4_EXISTS, UserCommand.CmdConditional.H1H2_ACTIVATED, UserCommand.CmdConditional.H1H2_NOT_SHADOWING)));
        suspendedH3H1OnlyState.hasCommand("RecoverH1", UserCommand.commandRuns(
                UserCommand.run("RecoverH1", "RECOVER_H1_FROM_H3_OP").inCase(UserCommand.CmdConditional.H3J1_GCONLYMODE_IS_ENABLED),
                UserCommand.run("RecoverH1", "RECOVERGM_H1_FROM_H3_OP").inCase(UserCommand.CmdConditional.H3J1_GCONLYMODE_IS_DISABLED)));
        suspendedH3H1OnlyState.hasCommand("Free Journal Space", UserCommand.commandRuns(UserCommand.run("Free Journal Space", "FREE_JOURNAL_OPH1").inCase(UserCommand.CmdConditional.H1J1_EXISTS)));
        
        suspendedH3H1OnlyState.onEvent( 
                whenSequencesAreInState("Defined", new int[]{7})
                , Event.changeStateTo("Defined"));
        suspendedH3H1OnlyState.onEvent( 
                "ALL SEQUENCES DEFINED"
                , Event.changeStateTo("Defined"));
        suspendedH3H1OnlyState.onEvent( 
                whenSequencesAreInState("Prepared", new int[]{7})
                , Event.changeStateTo("Prepared"));
        suspendedH3H1OnlyState.onEvent( 
                whenSequencesAreInState("Preparing", new int[]{7})
                , Event.changeStateTo("Preparing").inCase(UserCommand.CmdConditional.H3J1_GCONLYMODE_IS_ENABLED));
        suspendedH3H1OnlyState.onEvent( 
                whenSequencesAreInState(" COPYING BUT NOT RECOVERABLE", new int[]{7})
                , Event.changeStateTo("Preparing"));
        
        
        
        State suspendedH4H3OnlyState = new State( "Suspended" ).addToMode(statesH4_H4H3_ONLY);
        suspendedH4H3OnlyState.setParticipatingSeqs(this.geth3h4OnlySequences());
        
        suspendedH4H3OnlyState.hasCommand("Start H4->H3", UserCommand.commandRuns("START_H4H3_OPH4"));
        suspendedH4H3OnlyState.hasCommand("StartGC H4->H3", UserCommand.commandRuns("STARTGC_H4H3_OPH4"));
        suspendedH4H3OnlyState.hasCommand("StartGM H4->H1", UserCommand.commandRuns("STARTGM_H4H1_PHASE1_OPH4_BOTH_ACTIVE"));
        suspendedH4H3OnlyState.hasCommand("StartGC H4->H1", UserCommand.commandRuns("STARTGC_H4H1_OPH4_WHILE_ONLY_H4H3_SUSPENDED"));
        suspendedH4H3OnlyState.hasCommand("Start H4->H3 H4->H1", UserCommand.commandRuns("START_OPH4"));
        suspendedH4H3OnlyState.hasCommand("StartGC H4->H3 H4->H1", UserCommand.commandRuns("STARTGC_OPH4"));
        suspendedH4H3OnlyState.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
        suspendedH4H3OnlyState.hasCommand("Release I/O", UserCommand.commandRuns(UserCommand.run("Release I/O", "THAW_ONLYH3H4_OP", "INIT").withChecks(3).inCase(allSeqsInMode("MM", new int[]{14}))));
        suspendedH4H3OnlyState.hasCommand("FailoverH3", UserCommand.commandRuns("FAILOVER_H4H3_OP", "INIT"));
        suspendedH4H3OnlyState.hasCommand("RecoverH3", UserCommand.commandRuns("RECOVER_H3_ONLYH4H3_OP", "INIT"));

        suspendedH4H3OnlyState.onEvent( 
                whenSequencesAreInState("Defined", new int[]{14})
                , Event.changeStateTo("Defined"));
        suspendedH4H3OnlyState.onEvent( 
                "ALL SEQUENCES DEFINED"
                , Event.changeStateTo("Defined"));
        suspendedH4H3OnlyState.onEvent( 
                whenSequencesAreInState("Prepared", new int[]{14})
                , Event.changeStateTo("Prepared"));
        suspendedH4H3OnlyState.onEvent( 
                whenSequencesAreInState("Preparing", new int[]{14})
                , Event.changeStateTo("Preparing"));
        suspendedH4H3OnlyState.onEvent( 
                "hyperswap event"
                , Event.runOp("HYPERSWAP_EVENT_H4H3_ONLY_OP", "INIT"));
        suspendedH4H3OnlyState.onEvent( 
                whenSequencesAreInState(" COPYING BUT NOT RECOVERABLE", new int[]{14})
                , Event.changeStateTo("Preparing"));
        

        State suspendedH4H1OnlyState = new State( "Suspended" ).addToMode(statesH4_H4H1_ONLY);
        suspendedH4H1OnlyState.setParticipatingSeqs(this.geth4h1OnlySequences());
        
        suspendedH4H1OnlyState.hasCommand("Start H4->H3", UserCommand.commandRuns("START_H4H3_OPH4_WHILE_ONLY_H4H1_SUSPENDED"));
        suspendedH4H1OnlyState.hasCommand("StartGC H4->H3", UserCommand.commandRuns("STARTGC_H4H3_OPH4_WHILE_ONLY_H4H1_SUSPENDED"));
        suspendedH4H1OnlyState.hasCommand("StartGM H4->H1", UserCommand.commandRuns("STARTGM_H4H1_PHASE1_OPH4"));
        suspendedH4H1OnlyState.hasCommand("StartGC H4->H1", UserCommand.commandRuns("STARTGC_H4H1_OPH4"));
        suspendedH4H1OnlyState.hasCommand("Start H4->H3 H4->H1", UserCommand.commandRuns("START_OPH4"));
        suspendedH4H1OnlyState.hasCommand("StartGC H4->H3 H4->H1", UserCommand.commandRuns("STARTGC_OPH4"));
        suspendedH4H1OnlyState.hasCommand("StartGC H1->H2", UserCommand.commandRuns(UserCommand.run("StartGC H1->H2", "STARTGC_H1H2_LEG4_OPH4").inCase(UserCommand.CmdConditional.H3H4_EXISTS, UserCommand.CmdConditional.H1H4_ACTIVATED)));
        suspendedH4H1OnlyState.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
        suspendedH4H1OnlyState.hasCommand("StopH1H2", UserCommand.commandRuns(UserCommand.run("StopH1H2", "STOP_H1H2_H4_OP").inCase(UserCommand.CmdConditional.H3H4_EXISTS, UserCommand.CmdConditional.H1H2_SHADOWING)));
        suspendedH4H1OnlyState.hasCommand("SuspendH1H2", UserCommand.commandRuns(UserCommand.run("SuspendH1H2", "SUSPEND_H1H2_PHASE1_OP").inCase(UserCommand.CmdConditional.H3H4_EXISTS, UserCommand.CmdConditional.H1H2_SHADOWING, UserCommand.CmdConditional.H4H1_NOT_SHADOWING)));
        suspendedH4H1OnlyState.hasCommand("FailoverH1", UserCommand.commandRuns(
                UserCommand.run("FailoverH1", "FAILOVER_H4H1_OP").inCase(UserCommand.CmdConditional.H4J1_GCONLYMODE_IS_ENABLED),
                UserCommand.run("FailoverH1", "FAILOVERGM_H4H1_OP").inCase(allSeqsInMode("_NOT_SHADOWING", new int[]{16}), UserCommand.CmdConditional.H4J1_GCONLYMODE_IS_DISABLED)));
        suspendedH4H1OnlyState.hasCommand("FailoverH2", UserCommand.commandRuns(UserCommand.run("FailoverH2", "FAILOVER_H1H2_OP", "INIT").inCase(UserCommand.CmdConditional.H3H4_EXISTS, UserCommand.CmdConditional.H1H2_ACTIVATED, UserCommand.CmdConditional.H1H2_NOT_SHADOWING)));
        suspendedH4H1OnlyState.hasCommand("RecoverH1", UserCommand.commandRuns(
                UserCommand.run("RecoverH1", "RECOVER_H1_FROM_H4_OP").inCase(UserCommand.CmdConditional.H4J1_GCONLYMODE_IS_ENABLED),
                UserCommand.run("RecoverH1", "RECOVERGM_H1_FROM_H4_OP").inCase(UserCommand.CmdConditional.H4J1_GCONLYMODE_IS_DISABLED)));
        suspendedH4H1OnlyState.hasCommand("Free Journal Space", UserCommand.commandRuns(UserCommand.run("Free Journal Space", "FREE_JOURNAL_OPH1").inCase(UserCommand.CmdConditional.H1J1_EXISTS)));
        
        suspendedH4H1OnlyState.onEvent( 
                whenSequencesAreInState("Defined", new int[]{15})
                , Event.changeStateTo("Defined"));
        suspendedH4H1OnlyState.onEvent( 
                "ALL SEQUENCES DEFINED"
                , Event.changeStateTo("Defined"));
        suspendedH4H1OnlyState.onEvent( 
                whenSequencesAreInState("Prepared", new int[]{15})
                , Event.changeStateTo("Prepared"));
        suspendedH4H1OnlyState.onEvent( 
                whenSequencesAreInState("Preparing", new int[]{15})
                , Event.changeStateTo("Preparing").inCase(UserCommand.CmdConditional.H4J1_GCONLYMODE_IS_ENABLED));
        suspendedH4H1OnlyState.onEvent( 
                whenSequencesAreInState(" COPYING BUT NOT RECOVERABLE", new int[]{15})
                , Event.changeStateTo("Preparing"));
        
        
        
        
        //=============================================================================================================    
        //
        // cascaded states
        //
        //=============================================================================================================        
        
        // H3 Cascaded to H1 states
        
        State suspendedH3CascadedtoH1state = new State( "Suspended" ).addToMode(statesH3_cascadedToH1);
        suspendedH3CascadedtoH1state.setParticipatingSeqs(this.getSequencesH3_cascaded_to_h1());
        suspendedH3CascadedtoH1state.hasCommand("StartGC H3->H1->H2", UserCommand.commandRuns("STARTGC_H3H1H2_OPH3"));
        suspendedH3CascadedtoH1state.hasCommand("StartGM H3->H1->H2", UserCommand.commandRuns(UserCommand.run("StartGM H3->H1->H2", "STARTGM_H3H1H2_AFTER_REC_TO_H3_OPH3").inCase(UserCommand.CmdConditional.H1J1_EXISTS)));
        suspendedH3CascadedtoH1state.hasCommand("ResumeGM", UserCommand.commandRuns(UserCommand.run("ResumeGM", "RESUMEGM_H3H1_CASC_OP").inCase(UserCommand.CmdConditional.H1H3_NOT_TA, UserCommand.CmdConditional.H1J1_EXISTS, UserCommand.CmdConditional.H3H4_DOES_NOT_EXIST, UserCommand.CmdConditional.H3J1_GCONLYMODE_IS_DISABLED)));
        suspendedH3CascadedtoH1state.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
        suspendedH3CascadedtoH1state.hasCommand("RecoverH1", UserCommand.commandRuns("RECOVER_H1_CASCADED_TO_H1_OP", "INIT"));
        suspendedH3CascadedtoH1state.hasCommand("RecoverH2", UserCommand.commandRuns("RECOVER_H2_FROM_MGM_H2H1H3_OP", "INIT"));
        suspendedH3CascadedtoH1state.hasCommand("Free Journal Space", UserCommand.commandRuns(UserCommand.run("Free Journal Space", "FREE_JOURNAL_OPH1").inCase(UserCommand.CmdConditional.H1J1_EXISTS)));
        
        suspendedH3CascadedtoH1state.onEvent( 
                "ALL SEQUENCES DEFINED"
                , Event.changeStateTo("Defined"));
        suspendedH3CascadedtoH1state.onEvent( 
                whenSequencesAreInState("Preparing", new int[]{7})
                , Event.changeStateTo("Preparing"));
        suspendedH3CascadedtoH1state.onEvent( 
                whenSequencesAreInState(" COPYING BUT NOT RECOVERABLE", new int[]{7})
                , Event.changeStateTo("Preparing"));
        
        
        State suspendedH3CascadedtoH2state = new State( "Suspended" ).addToMode(statesH3_cascadedToH2);
        suspendedH3CascadedtoH2state.setParticipatingSeqs(this.getSequencesH3_cascaded_to_h2());
        suspendedH3CascadedtoH2state.hasCommand("StartGC H3->H2->H1", UserCommand.commandRuns("STARTGC_H3H2H1_OPH3"));
        suspendedH3CascadedtoH2state.hasCommand("StartGM H3->H2->H1", UserCommand.commandRuns(UserCommand.run("StartGM H3->H2->H1", "STARTGM_H3H2H1_AFTER_REC_TO_H3_OPH3").inCase(UserCommand.CmdConditional.H2J2_EXISTS)));
        suspendedH3CascadedtoH2state.hasCommand("ResumeGM", UserCommand.commandRuns(UserCommand.run("ResumeGM", "RESUMEGM_H3H2_OP").inCase(UserCommand.CmdConditional.H2H3_NOT_TA, UserCommand.CmdConditional.H2J2_EXISTS, UserCommand.CmdConditional.H3H4_DOES_NOT_EXIST, UserCommand.CmdConditional.H3J2_GCONLYMODE_IS_DISABLED)));
        suspendedH3CascadedtoH2state.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
        suspendedH3CascadedtoH2state.hasCommand("RecoverH2", UserCommand.commandRuns("RECOVER_H2_CASCADED_TO_H2_OP", "INIT"));
        suspendedH3CascadedtoH2state.hasCommand("RecoverH1", UserCommand.commandRuns("RECOVER_H1_FROM_MGM_H1H2H3_OP", "INIT"));
        suspendedH3CascadedtoH2state.hasCommand("Free Journal Space", UserCommand.commandRuns(UserCommand.run("Free Journal Space", "FREE_JOURNAL_OPH2").inCase(UserCommand.CmdConditional.H2J2_EXISTS)));
        
        suspendedH3CascadedtoH2state.onEvent( 
                "ALL SEQUENCES DEFINED"
                , Event.changeStateTo("Defined"));
        suspendedH3CascadedtoH2state.onEvent( 
                whenSequencesAreInState("Preparing", new int[]{8})
                , Event.changeStateTo("Preparing"));
        suspendedH3CascadedtoH2state.onEvent( 
                whenSequencesAreInState(" COPYING BUT NOT RECOVERABLE", new int[]{8})
                , Event.changeStateTo("Preparing"));            

        
        //
        // Pausing states
        //
        
        State suspendedH3CascadedtoH1PausingState = new State( "Suspended" ).addToMode(statesH3_cascadedToH1_pausing);
        suspendedH3CascadedtoH1PausingState.setParticipatingSeqs(this.getSequencesH3_cascaded_to_h1());
        suspendedH3CascadedtoH1PausingState.hasCommand("StartGC H3->H1->H2", UserCommand.commandRuns("STARTGC_H3H1H2_OPH3"));
        suspendedH3CascadedtoH1PausingState.hasCommand("StartGM H3->H1->H2", UserCommand.commandRuns(UserCommand.run("StartGM H3->H1->H2", "STARTGM_H3H1H2_AFTER_REC_TO_H3_OPH3").inCase(UserCommand.CmdConditional.H1J1_EXISTS)));
        suspendedH3CascadedtoH1PausingState.hasCommand("ResumeGM", UserCommand.commandRuns(UserCommand.run("ResumeGM", "RESUMEGM_H3H1_CASC_OP").inCase(UserCommand.CmdConditional.H1H3_NOT_TA, UserCommand.CmdConditional.H1J1_EXISTS, UserCommand.CmdConditional.H3H4_DOES_NOT_EXIST, UserCommand.CmdConditional.H3J1_GCONLYMODE_IS_DISABLED)));
        suspendedH3CascadedtoH1PausingState.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
        suspendedH3CascadedtoH1PausingState.hasCommand("RecoverH1", UserCommand.commandRuns("RECOVERGM_H1_FROM_H3_OP", "INIT"));
        suspendedH3CascadedtoH1PausingState.hasCommand("Free Journal Space", UserCommand.commandRuns(UserCommand.run("Free Journal Space", "FREE_JOURNAL_OPH1").inCase(UserCommand.CmdConditional.H1J1_EXISTS)));
        
        suspendedH3CascadedtoH1PausingState.onEvent( 
                "ALL SEQUENCES DEFINED"
                , Event.changeStateTo("Defined"));
        suspendedH3CascadedtoH1PausingState.onEvent( 
                whenSequencesAreInState("Preparing", new int[]{7})
                , Event.changeStateTo("Preparing"));
        suspendedH3CascadedtoH1PausingState.onEvent( 
                whenSequencesAreInState(" COPYING BUT NOT RECOVERABLE", new int[]{7})
                , Event.changeStateTo("Preparing"));
        
        
        State suspendedH3CascadedtoH2PausingState = new State( "Suspended" ).addToMode(statesH3_cascadedToH2_pausing);
        suspendedH3CascadedtoH2PausingState.setParticipatingSeqs(this.getSequencesH3_cascaded_to_h2());
        suspendedH3CascadedtoH2PausingState.hasCommand("StartGC H3->H2->H1", UserCommand.commandRuns("STARTGC_H3H2H1_OPH3"));
        suspendedH3CascadedtoH2PausingState.hasCommand("StartGM H3->H2->H1", UserCommand.commandRuns(UserCommand.run("StartGM H3->H2->H1", "STARTGM_H3H2H1_AFTER_REC_TO_H3_OPH3").inCase(UserCommand.CmdConditional.H2J2_EXISTS)));
        suspendedH3CascadedtoH2PausingState.hasCommand("ResumeGM", UserCommand.commandRuns(UserCommand.run("ResumeGM", "RESUMEGM_H3H2_OP").inCase(UserCommand.CmdConditional.H2H3_NOT_TA, UserCommand.CmdConditional.H2J2_EXISTS, UserCommand.CmdConditional.H3H4_DOES_NOT_EXIST, UserCommand.CmdConditional.H3J2_GCONLYMODE_IS_DISABLED)));
        suspendedH3CascadedtoH2PausingState.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
        suspendedH3CascadedtoH2PausingState.hasCommand("RecoverH2", UserCommand.commandRuns("RECOVERGM_H2_FROM_H3_OP", "INIT"));
        suspendedH3CascadedtoH2PausingState.hasCommand("Free Journal Space", UserCommand.commandRuns(UserCommand.run("Free Journal Space", "FREE_JOURNAL_OPH2").inCase(UserCommand.CmdConditional.H2J2_EXISTS)));
        
        suspendedH3CascadedtoH2PausingState.onEvent( 
                "ALL SEQUENCES DEFINED"
                , Event.changeStateTo("Defined"));
        suspendedH3CascadedtoH2PausingState.onEvent( 
                whenSequencesAreInState("Preparing", new int[]{8})
                , Event.changeStateTo("Preparing"));
        suspendedH3CascadedtoH2PausingState.onEvent( 
                whenSequencesAreInState(" COPYING BUT NOT RECOVERABLE", new int[]{8})
                , Event.changeStateTo("Preparing"));   
        
        
        //
        //  end of pausing states
        //
        
        
        
        State h4H3CascadedtoH3_H3H1_H2State = new State( "Suspended" ).addToMode(statesH1_cascadedToH3);
        h4H3CascadedtoH3_H3H1_H2State.setParticipatingSeqs(this.getSequencesH1_cascaded_to_h3());
        h4H3CascadedtoH3_H3H1_H2State.hasCommand("Start H1->H2->H3", UserCommand.commandRuns(UserCommand.run("Start H1->H2->H3", "START_MGM_FROM_SUS_OPH1", "INIT").inCase(UserCommand.CmdConditional.H3H4_DOES_NOT_EXIST)));
        h4H3CascadedtoH3_H3H1_H2State.hasCommand("Start H1->H2 H1->H3", UserCommand.commandRuns("START_CONVERT_MGM_TO_MT_PHASE1_OPH1"));
        h4H3CascadedtoH3_H3H1_H2State.hasCommand("RecoverH2", UserCommand.commandRuns("RECOVER_H2_FROM_H1_MGM_OP", "INIT"));
        h4H3CascadedtoH3_H3H1_H2State.hasCommand("RecoverH3", UserCommand.commandRuns("RECOVERGM_H3_FROM_H1_MGM_OP", "INIT"));
        h4H3CascadedtoH3_H3H1_H2State.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
        
        h4H3CascadedtoH3_H3H1_H2State.onEvent( 
                "ALL SEQUENCES DEFINED"
                , Event.changeStateTo("Defined"));
        
        
        
        State h1H3CascadedtoH3_H3H2_H1State = new State( "Suspended" ).addToMode(statesH2_cascadedToH3);
        h1H3CascadedtoH3_H3H2_H1State.setParticipatingSeqs(this.getSequencesH2_cascaded_to_h3());
        h1H3CascadedtoH3_H3H2_H1State.hasCommand("Start H2->H1->H3", UserCommand.commandRuns(UserCommand.run("Start H2->H1->H3", "START_MGM_FROM_SUS_OPH2", "INIT").inCase(UserCommand.CmdConditional.H3H4_DOES_NOT_EXIST)));
        h1H3CascadedtoH3_H3H2_H1State.hasCommand("Start H2->H1 H2->H3", UserCommand.commandRuns("START_CONVERT_MGM_TO_MT_PHASE1_OPH2"));
        h1H3CascadedtoH3_H3H2_H1State.hasCommand("RecoverH1", UserCommand.commandRuns("RECOVER_H1_FROM_H2_MGM_OP", "INIT"));
        h1H3CascadedtoH3_H3H2_H1State.hasCommand("RecoverH3", UserCommand.commandRuns("RECOVERGM_H3_FROM_H2_MGM_OP", "INIT"));
        h1H3CascadedtoH3_H3H2_H1State.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));

        h1H3CascadedtoH3_H3H2_H1State.onEvent( 
                "ALL SEQUENCES DEFINED"
                , Event.changeStateTo("Defined"));
        
        
    
        State h4H3CascadedtoH3_H2H1SuspendedState = new State( "SuspendedH2H3" ).addToMode(statesH1_cascadedToH3);
        h4H3CascadedtoH3_H2H1SuspendedState.setParticipatingSeqs(this.getSequencesH1_cascaded_to_h3());
        h4H3CascadedtoH3_H2H1SuspendedState.hasCommand("Start H1->H2->H3", UserCommand.commandRuns(UserCommand.run("Start H1->H2->H3", "START_MGM_OPH1", "INIT").inCase(UserCommand.CmdConditional.H3H4_DOES_NOT_EXIST)));
        h4H3CascadedtoH3_H2H1SuspendedState.hasCommand("Start H1->H2 H1->H3", UserCommand.commandRuns("START_CONVERT_MGM_TO_MT_PHASE1_OPH1"));
        h4H3CascadedtoH3_H2H1SuspendedState.hasCommand("Suspend", UserCommand.commandRuns("FREEZE_H1H2_MGM_OP"));
        h4H3CascadedtoH3_H2H1SuspendedState.hasCommand("HyperSwap H2", UserCommand.commandRuns("HYPERSWAP_H1H2_OP", "INIT").withChecks(8));
        h4H3CascadedtoH3_H2H1SuspendedState.hasCommand("FailoverH3", UserCommand.commandRuns("FAILOVERGM_H2H3_OP"));
        h4H3CascadedtoH3_H2H1SuspendedState.hasCommand("Free Journal Space", UserCommand.commandRuns("FREE JOURNAL_OPH3"));
        h4H3CascadedtoH3_H2H1SuspendedState.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
        h4H3CascadedtoH3_H2H1SuspendedState.hasCommand("StartGC H3->H4", UserCommand.commandRuns(UserCommand.run("StartGC H3->H4", "STARTGC_H3H4_OPH1").inCase(UserCommand.CmdConditional.H3H4_EXISTS, UserCommand.CmdConditional.H1H3_ACTIVATED)));
        h4H3CascadedtoH3_H2H1SuspendedState.hasCommand("ResumeGM", UserCommand.commandRuns(
                UserCommand.run("ResumeGM", "RESUMEGM_H2H3_OP").inCase(UserCommand.CmdConditional.H2H3_NOT_TA, UserCommand.CmdConditional.H3I3_DOES_NOT_EXIST),
                UserCommand.run("ResumeGM", "RESUMEGM_H2H3_OP").inCase(UserCommand.CmdConditional.H2I3_NOT_TA, UserCommand.CmdConditional.H3I3_EXISTS)));
        h4H3CascadedtoH3_H2H1SuspendedState.hasCommand("StopH3H4", UserCommand.commandRuns(
                UserCommand.run("StopH3H4", "STOP_H3H4_H1_OP").inCase(UserCommand.CmdConditional.H3H4_EXISTS, UserCommand.CmdConditional.H3H4_SHADOWING)));
        h4H3CascadedtoH3_H2H1SuspendedState.hasCommand("SuspendH3H4", UserCommand.commandRuns(
                UserCommand.run("SuspendH3H4", "SUSPEND_H3H4_PHASE1_OP").inCase(UserCommand.CmdConditional.H3H4_EXISTS, UserCommand.CmdConditional.H3H4_SHADOWING, UserCommand.CmdConditional.H1H3_NOT_SHADOWING)));
        h4H3CascadedtoH3_H2H1SuspendedState.hasCommand("FailoverH4", UserCommand.commandRuns(UserCommand.run("FailoverH4", "FAILOVER_H3H4_OP", "INIT").inCase(UserCommand.CmdConditional.H3H4_EXISTS, UserCommand.CmdConditional.H3H4_ACTIVATED, UserCommand.CmdConditional.H3H4_NOT_SHADOWING)));
        
        h4H3CascadedtoH3_H2H1SuspendedState.onEvent( 
                "ALL SEQUENCES DEFINED"
                , Event.changeStateTo("Defined"));
        h4H3CascadedtoH3_H2H1SuspendedState.onEvent( 
                "UNEXPECTED Suspend"
                , Event.runOp("FREEZE_H1H2_MGM_OP").inCase(allSeqsInMode("MM", new int[]{1})));
        h4H3CascadedtoH3_H2H1SuspendedState.onEvent( 
                whenSequencesAreInState("Suspended", new int[]{1})
                , Event.changeStateTo("Suspended"));
        h4H3CascadedtoH3_H2H1SuspendedState.onEvent( 
                whenSequencesAreInState("Prepared", new int[]{1, 6})
                , Event.changeStateTo("Prepared"));
        h4H3CascadedtoH3_H2H1SuspendedState.onEvent( 
                whenSequencesAreInState("Suspended", new int[]{1, 6})
                , Event.changeStateTo("Suspended"));
        h4H3CascadedtoH3_H2H1SuspendedState.onEvent( 
                whenSequencesAreInState("Suspended", new int[]{1, 5, 6})
                , Event.changeStateTo("Suspended"));
        h4H3CascadedtoH3_H2H1SuspendedState.onEvent( 
                whenSequencesAreInState("Target Available", new int[]{1})
                , Event.changeStateTo("Suspended"));
        h4H3CascadedtoH3_H2H1SuspendedState.onEvent( 
                whenSequencesAreInState(" TGT AVAIL OR DEFINED", new int[]{1})
                , Event.changeStateTo("Suspended"));    
        h4H3CascadedtoH3_H2H1SuspendedState.onEvent( 
                "hyperswap event"
                , Event.runOp("HYPERSWAP_EVENT_H1H2_OP", "INIT"));        
        
        
        State h1H3CascadedtoH3_H1H3SuspendedState = new State( "SuspendedH1H3" ).addToMode(statesH2_cascadedToH3);
        h1H3CascadedtoH3_H1H3SuspendedState.setParticipatingSeqs(this.getSequencesH2_cascaded_to_h3());
        h1H3CascadedtoH3_H1H3SuspendedState.hasCommand("Start H2->H1->H3", UserCommand.commandRuns(UserCommand.run("Start H2->H1->H3", "START_MGM_OPH2", "INIT").inCase(UserCommand.CmdConditional.H3H4_DOES_NOT_EXIST)));
        h1H3CascadedtoH3_H1H3SuspendedState.hasCommand("Start H2->H1 H2->H3", UserCommand.commandRuns("START_CONVERT_MGM_TO_MT_PHASE1_OPH2"));
        h1H3CascadedtoH3_H1H3SuspendedState.hasCommand("Suspend", UserCommand.commandRuns("FREEZE_H1H2_MGM_OP"));
        h1H3CascadedtoH3_H1H3SuspendedState.hasCommand("HyperSwap H1", UserCommand.commandRuns("HYPERSWAP_H2H1_OP", "INIT").withChecks(8));
        h1H3CascadedtoH3_H1H3SuspendedState.hasCommand("FailoverH3", UserCommand.commandRuns("FAILOVERGM_H1H3_OP"));
        h1H3CascadedtoH3_H1H3SuspendedState.hasCommand("Free Journal Space", UserCommand.commandRuns("FREE JOURNAL_OPH3"));
        h1H3CascadedtoH3_H1H3SuspendedState.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
        h1H3CascadedtoH3_H1H3SuspendedState.hasCommand("StartGC H3->H4", UserCommand.commandRuns(UserCommand.run("StartGC H3->H4", "STARTGC_H3H4_OPH1").inCase(UserCommand.CmdConditional.H3H4_EXISTS, UserCommand.CmdConditional.H1H3_ACTIVATED)));
        h1H3CascadedtoH3_H1H3SuspendedState.hasCommand("ResumeGM", UserCommand.commandRuns(
                UserCommand.run("ResumeGM", "RESUMEGM_H1H3_OP").inCase(UserCommand.CmdConditional.H1H3_NOT_TA, UserCommand.CmdConditional.H3I3_DOES_NOT_EXIST),
                UserCommand.run("ResumeGM", "RESUMEGM_H1H3_OP").inCase(UserCommand.CmdConditional.H1I3_NOT_TA, UserCommand.CmdConditional.H3I3_EXISTS)));
        h1H3CascadedtoH3_H1H3SuspendedState.hasCommand("StopH3H4", UserCommand.commandRuns(
                UserCommand.run("StopH3H4", "STOP_H3H4_H1_OP").inCase(UserCommand.CmdConditional.H3H4_EXISTS, UserCommand.CmdConditional.H3H4_SHADOWING)));
        h1H3CascadedtoH3_H1H3SuspendedState.hasCommand("SuspendH3H4", UserCommand.commandRuns(
                UserCommand.run("SuspendH3H4", "SUSPEND_H3H4_PHASE1_OP").inCase(UserCommand.CmdConditional.H3H4_EXISTS, UserCommand.CmdConditional.H3H4_SHADOWING, UserCommand.CmdConditional.H1H3_NOT_SHADOWING)));
        h1H3CascadedtoH3_H1H3SuspendedState.hasCommand("FailoverH4", UserCommand.commandRuns(UserCommand.run("FailoverH4", "FAILOVER_H3H4_OP", "INIT").inCase(UserCommand.CmdConditional.H3H4_EXISTS, UserCommand.CmdConditional.H3H4_ACTIVATED, UserCommand.CmdConditional.H3H4_NOT_SHADOWING)));
        
        h1H3CascadedtoH3_H1H3SuspendedState.onEvent( 
                "ALL SEQUENCES DEFINED"
                , Event.changeStateTo("Defined"));
        h1H3CascadedtoH3_H1H3SuspendedState.onEvent( 
                "UNEXPECTED Suspend"
                , Event.runOp("FREEZE_H1H2_MGM_OP").inCase(allSeqsInMode("MM", new int[]{1})));
        h1H3CascadedtoH3_H1H3SuspendedState.onEvent( 
                whenSequencesAreInState("Suspended", new int[]{1})
                , Event.changeStateTo("Suspended"));
        h1H3CascadedtoH3_H1H3SuspendedState.onEvent( 
                whenSequencesAreInState("Prepared", new int[]{1, 3})
                , Event.changeStateTo("Prepared"));
        h1H3CascadedtoH3_H1H3SuspendedState.onEvent( 
                whenSequencesAreInState("Suspended", new int[]{1, 3})
                , Event.changeStateTo("Suspended"));
        h1H3CascadedtoH3_H1H3SuspendedState.onEvent( 
                whenSequencesAreInState("Suspended", new int[]{1, 2, 3})
                , Event.changeStateTo("Suspended"));
        h1H3CascadedtoH3_H1H3SuspendedState.onEvent( 
                whenSequencesAreInState("Target Available", new int[]{1})
                , Event.changeStateTo("Suspended"));
        h1H3CascadedtoH3_H1H3SuspendedState.onEvent( 
                whenSequencesAreInState(" TGT AVAIL OR DEFINED", new int[]{1})
                , Event.changeStateTo("Suspended"));    
        h1H3CascadedtoH3_H1H3SuspendedState.onEvent( 
                "hyperswap event"
                , Event.runOp("HYPERSWAP_EVENT_H2H1_OP", "INIT"));
        
        
        
        
        
        State suspendedH1CascadedIRToH3state = new State( "Suspended" ).addToMode(statesH1_cascadedIRtoH3);
        suspendedH1CascadedIRToH3state.setParticipatingSeqs(this.getSequencesH1_cascaded_IR_to_h3());
        suspendedH1CascadedIRToH3state.hasCommand("StartGM H1->H3", UserCommand.commandRuns("START_RESTART_MGM_IR_OPH1"));
        suspendedH1CascadedIRToH3state.hasCommand("StartGC H3->H4", UserCommand.commandRuns(UserCommand.run("StartGC H3->H4", "STARTGC_H3H4_OPH1").inCase(UserCommand.CmdConditional.H3H4_EXISTS, UserCommand.CmdConditional.H1H3_ACTIVATED)));
        suspendedH1CascadedIRToH3state.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
        suspendedH1CascadedIRToH3state.hasCommand("StopH3H4", UserCommand.commandRuns(
                UserCommand.run("StopH3H4", "STOP_H3H4_H1_OP").inCase(UserCommand.CmdConditional.H3H4_EXISTS, UserCommand.CmdConditional.H3H4_SHADOWING)));
        suspendedH1CascadedIRToH3state.hasCommand("SuspendH3H4", UserCommand.commandRuns(
                UserCommand.run("SuspendH3H4", "SUSPEND_H3H4_PHASE1_OP").inCase(UserCommand.CmdConditional.H3H4_EXISTS, UserCommand.CmdConditional.H3H4_SHADOWING, UserCommand.CmdConditional.H1H3_NOT_SHADOWING)));
        suspendedH1CascadedIRToH3state.hasCommand("FailoverH4", UserCommand.commandRuns(UserCommand.run("FailoverH4", "FAILOVER_H3H4_OP", "INIT").inCase(UserCommand.CmdConditional.H3H4_EXISTS, UserCommand.CmdConditional.H3H4_ACTIVATED, UserCommand.CmdConditional.H3H4_NOT_SHADOWING)));
        suspendedH1CascadedIRToH3state.hasCommand("RecoverH3", UserCommand.commandRuns("RECOVERGM_H3_FROM_H1_MGMIR_OP", "INIT"));
        suspendedH1CascadedIRToH3state.hasCommand("Free Journal Space", UserCommand.commandRuns("FREE JOURNAL_OPH3"));
        suspendedH1CascadedIRToH3state.hasCommand("TerminateH3I3", UserCommand.commandRuns(UserCommand.run("TerminateH3I3", "FREE JOURNAL_OP").inCase(UserCommand.CmdConditional.H3I3_EXISTS)));
        suspendedH1CascadedIRToH3state.hasCommand("Initiate Background Copy", UserCommand.commandRuns(UserCommand.run("Initiate Background Copy", "INITIATE_BGCOPY_OP", "INIT").inCase(UserCommand.CmdConditional.H3I3_EXISTS)));
        
        suspendedH1CascadedIRToH3state.onEvent( 
                whenSequencesAreInState("Defined", new int[]{2})
                , Event.changeStateTo("Defined"));
        suspendedH1CascadedIRToH3state.onEvent( 
                "ALL SEQUENCES DEFINED"
                , Event.changeStateTo("Defined"));
        suspendedH1CascadedIRToH3state.onEvent( 
                whenSequencesAreInState("Prepared", new int[]{2})
                , Event.changeStateTo("Prepared"));
        suspendedH1CascadedIRToH3state.onEvent( 
                whenSequencesAreInState("Preparing", new int[]{2})
                , Event.changeStateTo("Preparing").inCase(UserCommand.CmdConditional.H1J3_GCONLYMODE_IS_ENABLED));
        suspendedH1CascadedIRToH3state.onEvent( 
                whenSequencesAreInState(" COPYING BUT NOT RECOVERABLE", new int[]{2})
                , Event.changeStateTo("Preparing"));
        
        
        
        State suspendedH2CascadedIRToH3state = new State( "Suspended" ).addToMode(statesH2_cascadedIRtoH3);
        suspendedH2CascadedIRToH3state.setParticipatingSeqs(this.getSequencesH2_cascaded_IR_to_h3());
        suspendedH2CascadedIRToH3state.hasCommand("StartGM H2->H3", UserCommand.commandRuns("START_RESTART_MGM_IR_OPH2"));
        suspendedH2CascadedIRToH3state.hasCommand("StartGC H3->H4", UserCommand.commandRuns(UserCommand.run("StartGC H3->H4", "STARTGC_H3H4_OPH1").inCase(UserCommand.CmdConditional.H3H4_EXISTS, UserCommand.CmdConditional.H1H3_ACTIVATED)));
        suspendedH2CascadedIRToH3state.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
        suspendedH2CascadedIRToH3state.hasCommand("StopH3H4", UserCommand.commandRuns(
                UserCommand.run("StopH3H4", "STOP_H3H4_H1_OP").inCase(UserCommand.CmdConditional.H3H4_EXISTS, UserCommand.CmdConditional.H3H4_SHADOWING)));
        suspendedH2CascadedIRToH3state.hasCommand("SuspendH3H4", UserCommand.commandRuns(
                UserCommand.run("SuspendH3H4", "SUSPEND_H3H4_PHASE1_OP").inCase(UserCommand.CmdConditional.H3H4_EXISTS, UserCommand.CmdConditional.H3H4_SHADOWING, UserCommand.CmdConditional.H1H3_NOT_SHADOWING)));
        suspendedH2CascadedIRToH3state.hasCommand("FailoverH4", UserCommand.commandRuns(UserCommand.run("FailoverH4", "FAILOVER_H3H4_OP", "INIT").inCase(UserCommand.CmdConditional.H3H4_EXISTS, UserCommand.CmdConditional.H3H4_ACTIVATED, UserCommand.CmdConditional.H3H4_NOT_SHADOWING)));
        suspendedH2CascadedIRToH3state.hasCommand("RecoverH3", UserCommand.commandRuns("RECOVERGM_H3_FROM_H2_MGMIR_OP", "INIT"));
        suspendedH2CascadedIRToH3state.hasCommand("Free Journal Space", UserCommand.commandRuns("FREE JOURNAL_OPH3"));
        suspendedH2CascadedIRToH3state.hasCommand("TerminateH3I3", UserCommand.commandRuns(UserCommand.run("TerminateH3I3", "FREE JOURNAL_OP").inCase(UserCommand.CmdConditional.H3I3_EXISTS)));
        suspendedH2CascadedIRToH3state.hasCommand("Initiate Background Copy", UserCommand.commandRuns(UserCommand.run("Initiate Background Copy", "INITIATE_BGCOPY_OP", "INIT").inCase(UserCommand.CmdConditional.H3I3_EXISTS)));
        
        suspendedH2CascadedIRToH3state.onEvent( 
                whenSequencesAreInState("Defined", new int[]{2})
                , Event.changeStateTo("Defined"));
        suspendedH2CascadedIRToH3state.onEvent( 
                "ALL SEQUENCES DEFINED"
                , Event.changeStateTo("Defined"));
        suspendedH2CascadedIRToH3state.onEvent( 
                whenSequencesAreInState("Prepared", new int[]{5})
                , Event.changeStateTo("Prepared"));
        suspendedH2CascadedIRToH3state.onEvent( 
                whenSequencesAreInState("Preparing", new int[]{5})
                , Event.changeStateTo("Preparing").inCase(UserCommand.CmdConditional.H2J3_GCONLYMODE_IS_ENABLED));
        suspendedH2CascadedIRToH3state.onEvent( 
                whenSequencesAreInState(" COPYING BUT NOT RECOVERABLE", new int[]{5})
                , Event.changeStateTo("Preparing"));
        
        
        
        State suspendedH1ReturningFromCascadedToH3state = new State( "Suspended" ).addToMode(statesH1_returnfromCascadedToH3);
        suspendedH1ReturningFromCascadedToH3state.setParticipatingSeqs(this.getSequencesH1_cascaded_to_h3());
        suspendedH1ReturningFromCascadedToH3state.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
        
        suspendedH1ReturningFromCascadedToH3state.onEvent( 
                "ALL SEQUENCES DEFINED"
                , Event.changeStateTo("Defined"));
        
        State suspendedH2ReturningFromCascadedToH3state = new State( "Suspended" ).addToMode(statesH2_returnfromCascadedToH3);
        suspendedH2ReturningFromCascadedToH3state.setParticipatingSeqs(this.getSequencesH2_cascaded_to_h3());
        suspendedH2ReturningFromCascadedToH3state.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
        
        suspendedH2ReturningFromCascadedToH3state.onEvent( 
                "ALL SEQUENCES DEFINED"
                , Event.changeStateTo("Defined"));
        

        //=============================================================================================================    
        //
        // failing over, recovering and target available states
        //
        //=============================================================================================================            

        State failingOverState = new State( "Failing Over" ).addToModes(statesH1, statesH1_H1H3_ONLY);
        failingOverState.setParticipatingSeqs(this.getSequencesH1());
        failingOverState.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
        failingOverState.onEvent( 
                whenSequencesAreInState("Target Available", new int[]{3})
                , Event.runOp("FLASH_AFTER_FAILOVER_H1_OP"));
        failingOverState.onEvent( 
                whenSequencesAreInState("Suspended", new int[]{1, 3})
                , Event.changeStateTo("Suspended"));
        failingOverState.onEvent( 
                whenSequencesAreInState("Suspended", new int[]{3})
                , Event.changeStateTo("Suspended (Partial)"));
        
        
        State failingOverH1CascadedtoH3state = new State( "Failing Over" ).addToModes(statesH1_cascadedToH3);
        failingOverH1CascadedtoH3state.setParticipatingSeqs(this.getSequencesH1_cascaded_to_h3());
        failingOverH1CascadedtoH3state.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
        failingOverH1CascadedtoH3state.onEvent( 
                whenSequencesAreInState("Target Available", new int[]{6})
                , Event.runOp("FLASH_AFTER_FAILOVER_H1_MGM_OP"));
        failingOverH1CascadedtoH3state.onEvent( 
                whenSequencesAreInState("Suspended", new int[]{1, 6})
                , Event.changeStateTo("Suspended"));
        failingOverH1CascadedtoH3state.onEvent( 
                whenSequencesAreInState("Suspended", new int[]{6})
                , Event.changeStateTo("SuspendedH2H3"));
        
        State failingOverH2CascadedtoH3state = new State( "Failing Over" ).addToModes(statesH2_cascadedToH3);
        failingOverH2CascadedtoH3state.setParticipatingSeqs(this.getSequencesH2_cascaded_to_h3());
        failingOverH2CascadedtoH3state.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
        failingOverH2CascadedtoH3state.onEvent( 
                whenSequencesAreInState("Target Available", new int[]{3})
                , Event.runOp("FLASH_AFTER_FAILOVER_H2_MGM_OP"));
        failingOverH2CascadedtoH3state.onEvent( 
                whenSequencesAreInState("Suspended", new int[]{1, 3})
                , Event.changeStateTo("Suspended"));
        failingOverH2CascadedtoH3state.onEvent( 
                whenSequencesAreInState("Suspended", new int[]{3})
                , Event.changeStateTo("SuspendedH1H3"));
        
        State failingOverH2 = new State( "Failing Over" ).addToModes(statesH2, statesH2_H2H3_ONLY);
        failingOverH2.setParticipatingSeqs(this.getSequencesH2());
        failingOverH2.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
        failingOverH2.onEvent( 
                whenSequencesAreInState("Target Available", new int[]{6})
                , Event.runOp("FLASH_AFTER_FAILOVER_H2_OP"));
        failingOverH2.onEvent( 
                whenSequencesAreInState("Suspended", new int[]{1, 6})
                , Event.changeStateTo("Suspended"));
        failingOverH2.onEvent( 
                whenSequencesAreInState("Suspended", new int[]{6})
                , Event.changeStateTo("Suspended (Partial)"));
        
        State failingOverH3 = new State( "Failing Over" ).addToModes(statesH3, statesH3_H3H1_ONLY );
        failingOverH3.setParticipatingSeqs(this.getSequencesH3());
        failingOverH3.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
        failingOverH3.onEvent( 
                whenSequencesAreInState("Target Available", new int[]{10})
                , Event.runOp("FLASH_AFTER_FAILOVER_H3_OP"));
        failingOverH3.onEvent( 
                whenSequencesAreInState("Suspended", new int[]{10, 14})
                , Event.changeStateTo("Suspended"));
        failingOverH3.onEvent( 
                whenSequencesAreInState("Suspended", new int[]{10})
                , Event.changeStateTo("Suspended (Partial)"));
        
        State failingOverH4 = new State( "Failing Over" ).addToModes(statesH4, statesH4_H4H1_ONLY);
        failingOverH4.setParticipatingSeqs(this.getSequencesH4());
        failingOverH4.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
        failingOverH4.onEvent( 
                whenSequencesAreInState("Target Available", new int[]{16})
                , Event.runOp("FLASH_AFTER_FAILOVER_H4_OP"));
        failingOverH4.onEvent( 
                whenSequencesAreInState("Suspended", new int[]{14, 16})
                , Event.changeStateTo("Suspended"));
        failingOverH4.onEvent( 
                whenSequencesAreInState("Suspended", new int[]{16})
                , Event.changeStateTo("Suspended (Partial)"));
        
        
        State recoveringH1state = new State( "Recovering" ).addToModes(statesH1);
        recoveringH1state.setParticipatingSeqs(this.getDefaultSequencesH1_TargetAvailable());
        recoveringH1state.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
        recoveringH1state.onEvent( 
                whenSequencesAreInState("Target Available", new int[]{10})
                , Event.runOp("FLASH_AFTER_RECOVER_FROM_H3_AT_H1_OP").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H3));
        recoveringH1state.onEvent( 
                whenSequencesAreInState("Target Available", new int[]{16})
                , Event.runOp("FLASH_AFTER_RECOVER_FROM_H4_AT_H1_OP").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H4));
        recoveringH1state.onEvent( 
                whenSequencesAreInState("Suspended", new int[]{10})
                , Event.changeStateTo("Suspended (Partial)").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H3));
        recoveringH1state.onEvent( 
                whenSequencesAreInState("Suspended", new int[]{16})
                , Event.changeStateTo("Suspended (Partial)").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H4));
        
        
        State recoveringH1cascadedstate = new State( "Recovering" ).addToModes(statesH1_Cascaded_to_h1);
        recoveringH1cascadedstate.setParticipatingSeqs(this.getConditionalSequencesH1Cascaded_TargetAvailable());
        recoveringH1cascadedstate.setUserCommands(recoveringH1state.userCommands);
        recoveringH1cascadedstate.setEvents(recoveringH1state.events);
        
        State recoveringH2state = new State( "Recovering" ).addToModes(statesH2);
        recoveringH2state.setParticipatingSeqs(this.getDefaultSequencesH2_TargetAvailable());
        recoveringH2state.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
        recoveringH2state.onEvent( 
                whenSequencesAreInState("Target Available", new int[]{11})
                , Event.runOp("FLASH_AFTER_RECOVER_FROM_H3_AT_H2_OP"));
        recoveringH2state.onEvent( 
                whenSequencesAreInState("Suspended", new int[]{11})
                , Event.changeStateTo("Suspended (Partial)"));
        
        
        State recoveringH2cascadedstate = new State( "Recovering" ).addToModes(statesH2_Cascaded_to_h2);
        recoveringH2cascadedstate.setParticipatingSeqs(this.getConditionalSequencesH2Cascaded_TargetAvailable());
        recoveringH2cascadedstate.setUserCommands(recoveringH2state.userCommands);
        recoveringH2cascadedstate.setEvents(recoveringH2state.events);
        
        State recoveringH3state = new State( "Recovering" ).addToModes(statesH3);
        recoveringH3state.setParticipatingSeqs(this.getSequencesH3_TargetAvailable());
        recoveringH3state.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
        recoveringH3state.onEvent( 
                whenSequencesAreInState("Target Available", new int[]{6})
                , Event.runOp("FLASH_AFTER_RECOVER_FROM_H2_OP").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2));
        recoveringH3state.onEvent( 
                whenSequencesAreInState("Target Available", new int[]{3})
                , Event.runOp("FLASH_AFTER_RECOVER_FROM_H1_OP").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1));
        recoveringH3state.onEvent( 
                whenSequencesAreInState("Suspended", new int[]{3})
                , Event.changeStateTo("Suspended (Partial)").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1));
        recoveringH3state.onEvent( 
                whenSequencesAreInState("Suspended", new int[]{6})
                , Event.changeStateTo("Suspended (Partial)").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2));
        
        
        State recoveringH3cascadedtoH3 = new State( "Recovering" ).addToModes(statesH3_cascadedtoH3);
        recoveringH3cascadedtoH3.setParticipatingSeqs(getSequencesH3_cascadedToH3_TargetAvailable());
        recoveringH3cascadedtoH3.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
        recoveringH3cascadedtoH3.onEvent( 
                whenSequencesAreInState("Target Available", new int[]{3})
                , Event.runOp("FLASH_AFTER_RECOVER_FROM_H1_OP").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2));
        recoveringH3cascadedtoH3.onEvent( 
                whenSequencesAreInState("Target Available", new int[]{6})
                , Event.runOp("FLASH_AFTER_RECOVER_FROM_H2_OP").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1));
        
        
        State recoveringH3cascadedIRtoH3 = new State( "Recovering" ).addToModes(statesH3_cascadedIRtoH3);
        recoveringH3cascadedIRtoH3.setParticipatingSeqs(getSequencesH1_cascaded_IR_to_h3());
        recoveringH3cascadedIRtoH3.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
        recoveringH3cascadedIRtoH3.onEvent( 
                whenSequencesAreInState("Target Available", new int[]{3})
                , Event.runOp("FLASH_AFTER_RECOVER_FROM_H1_OP").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2));
        recoveringH3cascadedIRtoH3.onEvent( 
                whenSequencesAreInState("Target Available", new int[]{6})
                , Event.runOp("FLASH_AFTER_RECOVER_FROM_H2_OP").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1));
        
        
        
        State tgtAvailH1State = new State("Target Available").addToModes(statesH1, statesH1_H1H2_ONLY, statesH1_H1H3_ONLY);
        tgtAvailH1State.setParticipatingSeqs(this.getDefaultSequencesH1_TargetAvailable());
        tgtAvailH1State.hasCommand("Start H2->H1 H2->H3"
                , UserCommand.commandRuns(
                        UserCommand.run("Start H2->H1 H2->H3", "START_OPH2").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2)));
        tgtAvailH1State.hasCommand("StartGC H2->H1 H2->H3"
                , UserCommand.commandRuns(
                        UserCommand.run("StartGC H2->H1 H2->H3", "STARTGC_OPH2").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2)));
        tgtAvailH1State.hasCommand("Start H2->H1"
                , UserCommand.commandRuns(
                        UserCommand.run("Start H2->H1", "START_H2H1_SUS_OPH2").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2, allSeqsInMode("_ACTIVATED", new int[]{5})),
                        UserCommand.run("Start H2->H1", "START_H2H1_OPH2").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2)));
        tgtAvailH1State.hasCommand("StartGC H2->H1"
                , UserCommand.commandRuns(
                        UserCommand.run("StartGC H2->H1", "STARTGC_H2H1_SUS_OPH2").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2, allSeqsInMode("_ACTIVATED", new int[]{5})),
                        UserCommand.run("StartGC H2->H1", "STARTGC_H2H1_OPH2").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2)));
        tgtAvailH1State.hasCommand("StartGM H2->H3"
                , UserCommand.commandRuns(
                        UserCommand.run("StartGM H2->H3", "STARTGM_H2H3_PHASE1_OPH2_BOTH_ACTIVE").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2, allSeqsInMode("_ACTIVATED", new int[]{1})),
                        UserCommand.run("StartGM H2->H3", "STARTGM_H2H3_PHASE1_OPH2").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2)));
        tgtAvailH1State.hasCommand("StartGC H2->H3"
                , UserCommand.commandRuns(
                        UserCommand.run("StartGC H2->H3", "STARTGC_H2H3_SUS_OPH2").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2, allSeqsInMode("_ACTIVATED", new int[]{1})),
                        UserCommand.run("StartGC H2->H3", "STARTGC_H2H3_OPH2").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2)));
        
        tgtAvailH1State.hasCommand("StartGC H3->H1->H2"
                , UserCommand.commandRuns(
                        UserCommand.run("StartGC H3->H1->H2", "STARTGC_H3H1H2_OPH3").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H3, UserCommand.CmdConditional.H3I3_EXISTS, UserCommand.CmdConditional.H3H4_DOES_NOT_EXIST, allSeqsInMode("_ACTIVATED", new int[]{7})),
                        UserCommand.run("StartGC H3->H1->H2", "STARTGC_H3H1H2_OPH3").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H3, UserCommand.CmdConditional.H3H4_DOES_NOT_EXIST, allSeqsInMode("_ACTIVATED", new int[]{2}))));
        tgtAvailH1State.hasCommand("StartGC H3->H2->H1"
                , UserCommand.commandRuns(
                        UserCommand.run("StartGC H3->H2->H1", "STARTGC_H3H2H1_OPH3").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H3, UserCommand.CmdConditional.H3I3_EXISTS, UserCommand.CmdConditional.H3H4_DOES_NOT_EXIST, allSeqsInMode("_ACTIVATED", new int[]{8})),
                        UserCommand.run("StartGC H3->H2->H1", "STARTGC_H3H2H1_OPH3").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H3, UserCommand.CmdConditional.H3H4_DOES_NOT_EXIST, allSeqsInMode("_ACTIVATED", new int[]{5}))));
        tgtAvailH1State.hasCommand("StartGM H3->H1->H2"
                , UserCommand.commandRuns(UserCommand.run("StartGM H3->H1->H2", "STARTGM_H3H1H2_AFTER_REC_TO_H3_OPH3").inCase(UserCommand.CmdConditional.H1J1_EXISTS, UserCommand.CmdConditional.SESS_START_ROLE_H3, UserCommand.CmdConditional.H3H4_DOES_NOT_EXIST, allSeqsInMode("_ACTIVATED", new int[]{2}))));
        tgtAvailH1State.hasCommand("StartGM H3->H2->H1"
                , UserCommand.commandRuns(UserCommand.run("StartGM H3->H2->H1", "STARTGM_H3H2H1_AFTER_REC_TO_H3_OPH3").inCase(UserCommand.CmdConditional.H2J2_EXISTS, UserCommand.CmdConditional.SESS_START_ROLE_H3, UserCommand.CmdConditional.H3H4_DOES_NOT_EXIST, allSeqsInMode("_ACTIVATED", new int[]{5}))));
        
        tgtAvailH1State.hasCommand("Start H3->H4 H3->H1"
                , UserCommand.commandRuns(UserCommand.run("Start H3->H4 H3->H1", "START_OPH3").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H3, UserCommand.CmdConditional.H3H4_EXISTS)));
        tgtAvailH1State.hasCommand("StartGC H3->H4 H3->H1"
                , UserCommand.commandRuns(UserCommand.run("StartGC H3->H4 H3->H1", "STARTGC_OPH3").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H3, UserCommand.CmdConditional.H3H4_EXISTS)));
        tgtAvailH1State.hasCommand("Start H3->H4"
                , UserCommand.commandRuns(
                        UserCommand.run("Start H3->H4", "START_H3H4_SUS_OPH3").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H3, UserCommand.CmdConditional.H3H4_EXISTS, allSeqsInMode("_ACTIVATED", new int[]{14})),
                        UserCommand.run("Start H3->H4", "START_H3H4_OPH3").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H3, UserCommand.CmdConditional.H3H4_EXISTS)));
        tgtAvailH1State.hasCommand("StartGC H3->H4"
                , UserCommand.commandRuns(
                        UserCommand.run("StartGC H3->H4", "STARTGC_H3H4_SUS_OPH3").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H3, UserCommand.CmdConditional.H3H4_EXISTS, allSeqsInMode("_ACTIVATED", new int[]{14})),
                        UserCommand.run("StartGC H3->H4", "STARTGC_H3H4_OPH3").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H3, UserCommand.CmdConditional.H3H4_EXISTS)));
        tgtAvailH1State.hasCommand("StartGM H3->H1"
                , UserCommand.commandRuns(
                        UserCommand.run("StartGM H3->H1", "STARTGM_H3H1_PHASE1_OPH3_BOTH_ACTIVE").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H3, UserCommand.CmdConditional.H3H4_EXISTS, allSeqsInMode("_ACTIVATED", new int[]{14})),
                        UserCommand.run("StartGM H3->H1", "STARTGM_H3H1_PHASE1_OPH3").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H3, UserCommand.CmdConditional.H3H4_EXISTS)));
        tgtAvailH1State.hasCommand("StartGC H3->H1"
                , UserCommand.commandRuns(
                        UserCommand.run("StartGC H3->H1", "STARTGC_H3H1_SUS_OPH3").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H3, UserCommand.CmdConditional.H3H4_EXISTS, allSeqsInMode("_ACTIVATED", new int[]{14})),
                        UserCommand.run("StartGC H3->H1", "STARTGC_H3H1_OPH3").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H3, UserCommand.CmdConditional.H3H4_EXISTS)));
        
        tgtAvailH1State.hasCommand("Start H1->H2->H3"
                , UserCommand.commandRuns(UserCommand.run("Start H1->H2->H3", "START_MGM_FROM_SUS_OPH1").inCase(UserCommand.CmdConditional.H3H4_DOES_NOT_EXIST, UserCommand.CmdConditional.SESS_START_ROLE_H1, allSeqsInMode("_ACTIVATED", new int[]{5}))));
        tgtAvailH1State.hasCommand("Start H1->H2 H1->H3"
                , UserCommand.commandRuns(
                        UserCommand.run("Start H1->H2 H1->H3", "START_OP").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1, UserCommand.CmdConditional.H3I3_EXISTS, allSeqsInMode("_ACTIVATED", new int[]{7})),
                        UserCommand.run("Start H1->H2 H1->H3", "START_OP").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1, allSeqsInMode("_ACTIVATED", new int[]{2}))));
        tgtAvailH1State.hasCommand("StartGC H1->H2 H1->H3"
                , UserCommand.commandRuns(
                        UserCommand.run("StartGC H1->H2 H1->H3", "STARTGC_OP").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1, UserCommand.CmdConditional.H3I3_EXISTS, allSeqsInMode("_ACTIVATED", new int[]{7})),
                        UserCommand.run("StartGC H1->H2 H1->H3", "STARTGC_OP").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1, allSeqsInMode("_ACTIVATED", new int[]{2}))));
        tgtAvailH1State.hasCommand("Start H1->H2"
                , UserCommand.commandRuns(
                        UserCommand.run("Start H1->H2", "START_H1H2_SUS_OPH1").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1, UserCommand.CmdConditional.H3I3_EXISTS, allSeqsInMode("_ACTIVATED", new int[]{7})),
                        UserCommand.run("Start H1->H2", "START_H1H2_SUS_OPH1").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1, allSeqsInMode("_ACTIVATED", new int[]{2})),
                        UserCommand.run("Start H1->H2", "START_H1H2_OPH1").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1)));
        tgtAvailH1State.hasCommand("StartGC H1->H2"
                , UserCommand.commandRuns(
                        UserCommand.run("StartGC H1->H2", "STARTGC_H1H2_SUS_OPH1").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1, UserCommand.CmdConditional.H3I3_EXISTS, allSeqsInMode("_ACTIVATED", new int[]{7})),
                        UserCommand.run("StartGC H1->H2", "STARTGC_H1H2_SUS_OPH1").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1, allSeqsInMode("_ACTIVATED", new int[]{2})),
                        UserCommand.run("StartGC H1->H2", "STARTGC_H1H2_OPH1").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1)));
        tgtAvailH1State.hasCommand("StartGM H1->H3"
                , UserCommand.commandRuns(
                        UserCommand.run("StartGM H1->H3", "STARTGM_H1H3_PHASE1_OPH1_BOTH_ACTIVE").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1, UserCommand.CmdConditional.H3I3_EXISTS, allSeqsInMode("_ACTIVATED", new int[]{1, 7})),
                        UserCommand.run("StartGM H1->H3", "STARTGM_H1H3_PHASE1_OPH1_BOTH_ACTIVE").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1, allSeqsInMode("_ACTIVATED", new int[]{1, 7})),
                        UserCommand.run("StartGM H1->H3", "STARTGM_H1H3_PHASE1_OPH1").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1, allSeqsInMode("_NOT_ACTIVATED", new int[]{1}))));                
        tgtAvailH1State.hasCommand("StartGC H1->H3"
                , UserCommand.commandRuns(
                        UserCommand.run("StartGC H1->H3", "STARTGC_H1H3_SUS_OPH1").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1, UserCommand.CmdConditional.H3I3_EXISTS, allSeqsInMode("_ACTIVATED", new int[]{1, 7})),
                        UserCommand.run("StartGC H1->H3", "STARTGC_H1H3_SUS_OPH1").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1, allSeqsInMode("_ACTIVATED", new int[]{1, 7})),
                        UserCommand.run("StartGC H1->H3", "STARTGC_H1H3_OPH1").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1, allSeqsInMode("_NOT_ACTIVATED", new int[]{1}))));
        
        tgtAvailH1State.hasCommand("Start H4->H3 H4->H1"
                , UserCommand.commandRuns(UserCommand.run("Start H4->H3 H4->H1", "START_OPH4").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H4, UserCommand.CmdConditional.H3H4_EXISTS)));
        tgtAvailH1State.hasCommand("StartGC H4->H3 H4->H1"
                , UserCommand.commandRuns(UserCommand.run("StartGC H4->H3 H4->H1", "STARTGC_OPH4").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H4, UserCommand.CmdConditional.H3H4_EXISTS)));
        tgtAvailH1State.hasCommand("Start H4->H3"
                , UserCommand.commandRuns(
                        UserCommand.run("Start H4->H3", "START_H4H3_SUS_OPH4").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H4, UserCommand.CmdConditional.H3H4_EXISTS, allSeqsInMode("_ACTIVATED", new int[]{14})),
                        UserCommand.run("Start H4->H3", "START_H4H3_OPH4").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H4, UserCommand.CmdConditional.H3H4_EXISTS)));
        tgtAvailH1State.hasCommand("StartGC H4->H3"
                , UserCommand.commandRuns(
                        UserCommand.run("StartGC H4->H3", "STARTGC_H4H3_SUS_OPH4").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H4, UserCommand.CmdConditional.H3H4_EXISTS, allSeqsInMode("_ACTIVATED", new int[]{14})),
                        UserCommand.run("StartGC H4->H3", "STARTGC_H4H3_OPH4").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H4, UserCommand.CmdConditional.H3H4_EXISTS)));
        tgtAvailH1State.hasCommand("StartGM H4->H1"
                , UserCommand.commandRuns(
                        UserCommand.run("StartGM H4->H1", "STARTGM_H4H1_PHASE1_OPH4_BOTH_ACTIVE").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H4, UserCommand.CmdConditional.H3H4_EXISTS, allSeqsInMode("_ACTIVATED", new int[]{14})),
                        UserCommand.run("StartGM H4->H1", "STARTGM_H4H1_PHASE1_OPH4").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H4, UserCommand.CmdConditional.H3H4_EXISTS)));
        tgtAvailH1State.hasCommand("StartGC H4->H1"
                , UserCommand.commandRuns(
                        UserCommand.run("StartGC H4->H1", "STARTGC_H4H1_SUS_OPH4").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H4, UserCommand.CmdConditional.H3H4_EXISTS, allSeqsInMode("_ACTIVATED", new int[]{14})),
                        UserCommand.run("StartGC H4->H1", "STARTGC_H4H1_OPH4").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H4, UserCommand.CmdConditional.H3H4_EXISTS)));
        
        
        tgtAvailH1State.hasCommand("StopH1H2", UserCommand.commandRuns(
                UserCommand.run("StopH1H2", "STOP_H1H2_H3_OP").inCase(UserCommand.CmdConditional.H3H4_EXISTS, UserCommand.CmdConditional.H1H2_SHADOWING)));
        tgtAvailH1State.hasCommand("SuspendH1H2", UserCommand.commandRuns(
                UserCommand.run("SuspendH1H2", "SUSPEND_H1H2_PHASE1_OP").inCase(UserCommand.CmdConditional.H3H4_EXISTS, UserCommand.CmdConditional.H1H2_SHADOWING, UserCommand.CmdConditional.H1H3_NOT_SHADOWING)));
        tgtAvailH1State.hasCommand("FailoverH2", UserCommand.commandRuns(UserCommand.run("FailoverH2", "FAILOVER_H1H2_OP", "INIT").inCase(UserCommand.CmdConditional.H3H4_EXISTS, UserCommand.CmdConditional.H1H2_ACTIVATED, UserCommand.CmdConditional.H1H2_NOT_SHADOWING)));
        tgtAvailH1State.hasCommand("StopH3H4", UserCommand.commandRuns(
                UserCommand.run("StopH3H4", "STOP_H3H4_H1_OP").inCase(UserCommand.CmdConditional.H3H4_EXISTS, UserCommand.CmdConditional.H3H4_SHADOWING)));
        tgtAvailH1State.hasCommand("SuspendH3H4", UserCommand.commandRuns(
                UserCommand.run("SuspendH3H4", "SUSPEND_H3H4_TAH1_FROMH2_PHASE1_OP").inCase(UserCommand.CmdConditional.H3H4_EXISTS, UserCommand.CmdConditional.H3H4_SHADOWING, UserCommand.CmdConditional.H2H3_NOT_SHADOWING)));
        tgtAvailH1State.hasCommand("FailoverH4", UserCommand.commandRuns(UserCommand.run("FailoverH4", "FAILOVER_H3H4_OP", "INIT").inCase(UserCommand.CmdConditional.H3H4_EXISTS, UserCommand.CmdConditional.H3H4_ACTIVATED, UserCommand.CmdConditional.H3H4_NOT_SHADOWING)));
        tgtAvailH1State.hasCommand("RecoverH4", UserCommand.commandRuns(
                UserCommand.run("RecoverH4", "RECOVER_H4_FROM_H3_OP").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H3, UserCommand.CmdConditional.H3H4_EXISTS, allSeqsInMode("_ACTIVATED", new int[]{14}))));
        
        tgtAvailH1State.hasCommand("RecoverH3", UserCommand.commandRuns(
                UserCommand.run("RecoverH3", "RECOVERGM_H3_FROM_H2_OP").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2, allSeqsInMode("_ACTIVATED", new int[]{5}), UserCommand.CmdConditional.H2J3_GCONLYMODE_IS_DISABLED),
                UserCommand.run("RecoverH3", "RECOVER_H3_FROM_H2_OP").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2, allSeqsInMode("_ACTIVATED", new int[]{5}), UserCommand.CmdConditional.H1J3_GCONLYMODE_IS_ENABLED),
                UserCommand.run("RecoverH3", "RECOVER_H3_FROM_H4_OP").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H4, allSeqsInMode("_ACTIVATED", new int[]{7}))));
        tgtAvailH1State.hasCommand("RecoverH2", UserCommand.commandRuns(
                UserCommand.run("RecoverH2", "RECOVER_H2_FROM_H3_OP").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H3, UserCommand.CmdConditional.H3H4_DOES_NOT_EXIST, allSeqsInMode("_ACTIVATED", new int[]{8})),
                UserCommand.run("RecoverH2", "RECOVER_H2_FROM_H1_OP").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1, UserCommand.CmdConditional.LAST_START_ROLE_NOT_H2, UserCommand.CmdConditional.H3H4_EXISTS, UserCommand.CmdConditional.H1H2_ACTIVATED, UserCommand.CmdConditional.H1H2_NOT_SHADOWING)));
        
        
        tgtAvailH1State.hasCommand("Confirm Production at Site 1", UserCommand.commandRuns(
                UserCommand.run("Confirm Production at Site 1", "CONFIRM_PRODUCTION_AT_SITE_1_OP").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2).inCategory(5002),
                UserCommand.run("Confirm Production at Site 1", "CONFIRM_PRODUCTION_AT_SITE_1_OP").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H3).inCategory(5002),
                UserCommand.run("Confirm Production at Site 1", "CONFIRM_PRODUCTION_AT_SITE_1_OP").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H4).inCategory(5002)));
        tgtAvailH1State.hasCommand("Re-enable Original Direction", UserCommand.commandRuns(
                UserCommand.run("Re-enable Original Direction", "REENABLE_ORIGINAL_DIRECTION_OP").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1).inCategory(5002)));
        tgtAvailH1State.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
        tgtAvailH1State.hasCommand("Release I/O", UserCommand.commandRuns(UserCommand.run("Release I/O", "THAW_H1_OP", "INIT").withChecks(3).inCase(eitherSeqsInMode("MM", 1, 2))));
        tgtAvailH1State.hasCommand("Free Journal Space", UserCommand.commandRuns(UserCommand.run("Free Journal Space", "FREE_JOURNAL_OPH1").inCase(UserCommand.CmdConditional.H1J1_EXISTS, UserCommand.CmdConditional.SESS_START_ROLE_H3)));
        tgtAvailH1State.hasCommand("Initiate Background Copy", UserCommand.commandRuns(UserCommand.run("Initiate Background Copy", "INITIATE_BGCOPY_OP", "INIT").inCase(UserCommand.CmdConditional.H3I3_EXISTS)));
        
        tgtAvailH1State.onEvent(
                "hyperswap event"
                , Event.runOp("HYPERSWAP_EVENT_H2H1_OP", "INIT"));

        
        
        State tgtAvailH1stateCascadedToH1 = new State("Target Available").addToModes(statesH1_Cascaded_to_h1);
        tgtAvailH1stateCascadedToH1.setParticipatingSeqs(this.getConditionalSequencesH1Cascaded_TargetAvailable());
        tgtAvailH1stateCascadedToH1.setUserCommands(tgtAvailH1State.userCommands);
        tgtAvailH1stateCascadedToH1.setEvents(tgtAvailH1State.events);
        
        State tgtAvailH1CascadedtoH3state = new State("Target Available").addToModes(statesH1_cascadedToH3);
        tgtAvailH1CascadedtoH3state.setParticipatingSeqs(this.getSequencesH1_TargetAvailable());
        
        tgtAvailH1CascadedtoH3state.hasCommand("Start H2->H1->H3"
                , UserCommand.commandRuns(UserCommand.run("Start H2->H1->H3", "START_MGM_FROM_SUS_OPH2").inCase(UserCommand.CmdConditional.H3H4_DOES_NOT_EXIST, UserCommand.CmdConditional.SESS_START_ROLE_H2)));
        tgtAvailH1CascadedtoH3state.hasCommand("StartGM H1->H3"
                , UserCommand.commandRuns(UserCommand.run("StartGM H1->H3", "STARTGM_H1H3_PHASE1_OPH1_BOTH_ACTIVE").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1)));
        tgtAvailH1CascadedtoH3state.hasCommand("Start H1->H2 H1->H3"
                , UserCommand.commandRuns(UserCommand.run("Start H1->H2 H1->H3", "START_OP").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1)));
        tgtAvailH1CascadedtoH3state.hasCommand("Confirm Production at Site 1", UserCommand.commandRuns(UserCommand.run("Confirm Production at Site 1", "CONFIRM_PRODUCTION_AT_SITE_1_OP").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2).inCategory(5002)));
        tgtAvailH1CascadedtoH3state.hasCommand("Re-enable Original Direction", UserCommand.commandRuns(UserCommand.run("Re-enable Original Direction", "REENABLE_ORIGINAL_DIRECTION_OP").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1).inCategory(5002)));
        tgtAvailH1CascadedtoH3state.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
        tgtAvailH1CascadedtoH3state.setEvents(tgtAvailH1State.events);
        
        
        State tgtAvailH2State = new State("Target Available").addToModes(statesH2, statesH2_H2H1_ONLY, statesH2_H2H3_ONLY);
        tgtAvailH2State.setParticipatingSeqs(this.getSequencesH2_TargetAvailable());
        
        tgtAvailH2State.hasCommand("Start H1->H2 H1->H3"
                , UserCommand.commandRuns(UserCommand.run("Start H1->H2 H1->H3", "START_OP").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1)));
        tgtAvailH2State.hasCommand("StartGC H1->H2 H1->H3"
                , UserCommand.commandRuns(UserCommand.run("StartGC H1->H2 H1->H3", "STARTGC_OP").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1)));        
        tgtAvailH2State.hasCommand("Start H1->H2"
                , UserCommand.commandRuns(
                        UserCommand.run("Start H1->H2", "START_H1H2_SUS_OPH1").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1, allSeqsInMode("_ACTIVATED", new int[]{2})),
                        UserCommand.run("Start H1->H2", "START_H1H2_OPH1").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1)));
        tgtAvailH2State.hasCommand("StartGC H1->H2"
                , UserCommand.commandRuns(
                        UserCommand.run("StartGC H1->H2", "STARTGC_H1H2_SUS_OPH1").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1, allSeqsInMode("_ACTIVATED", new int[]{2})),
                        UserCommand.run("StartGC H1->H2", "STARTGC_H1H2_OPH1").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1)));        
        tgtAvailH2State.hasCommand("StartGM H1->H3"
                , UserCommand.commandRuns(
                        UserCommand.run("StartGM H1->H3", "STARTGM_H1H3_PHASE1_OPH1_BOTH_ACTIVE").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1, allSeqsInMode("_ACTIVATED", new int[]{1})),
                        UserCommand.run("StartGM H1->H3", "STARTGM_H1H3_PHASE1_OPH1").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1)));
        tgtAvailH2State.hasCommand("StartGC H1->H3"
                , UserCommand.commandRuns(
                        UserCommand.run("StartGC H1->H3", "STARTGC_H1H3_SUS_OPH1").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1, allSeqsInMode("_ACTIVATED", new int[]{1})),
                        UserCommand.run("StartGC H1->H3", "STARTGC_H1H3_OPH1").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1)));

        
        tgtAvailH2State.hasCommand("StartGC H3->H2->H1"
                , UserCommand.commandRuns(UserCommand.run("StartGC H3->H2->H1", "STARTGC_H3H2H1_OPH3").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H3, UserCommand.CmdConditional.H3H4_DOES_NOT_EXIST, allSeqsInMode("_ACTIVATED", new int[]{8}))));
        tgtAvailH2State.hasCommand("StartGC H3->H1->H2"
                , UserCommand.commandRuns(UserCommand.run("StartGC H3->H1->H2", "STARTGC_H3H1H2_OPH3").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H3, UserCommand.CmdConditional.H3H4_DOES_NOT_EXIST, allSeqsInMode("_ACTIVATED", new int[]{7}))));        
        tgtAvailH2State.hasCommand("StartGM H3->H2->H1"
                , UserCommand.commandRuns(UserCommand.run("StartGM H3->H2->H1", "STARTGM_H3H2H1_AFTER_REC_TO_H3_OPH3").inCase(UserCommand.CmdConditional.H2J2_EXISTS, UserCommand.CmdConditional.SESS_START_ROLE_H3, allSeqsInMode("_ACTIVATED", new int[]{8}))));
        tgtAvailH2State.hasCommand("StartGM H3->H1->H2"
                , UserCommand.commandRuns(UserCommand.run("StartGM H3->H1->H2", "STARTGM_H3H1H2_AFTER_REC_TO_H3_OPH3").inCase(UserCommand.CmdConditional.H2J2_EXISTS, UserCommand.CmdConditional.SESS_START_ROLE_H3, allSeqsInMode("_ACTIVATED", new int[]{7}))));
        tgtAvailH2State.hasCommand("Start H2->H1->H3"
                , UserCommand.commandRuns(UserCommand.run("Start H2->H1->H3", "START_MGM_FROM_SUS_OPH2").inCase(UserCommand.CmdConditional.H3H4_DOES_NOT_EXIST, UserCommand.CmdConditional.SESS_START_ROLE_H2, allSeqsInMode("_ACTIVATED", new int[]{2}))));        
        
        tgtAvailH2State.hasCommand("Start H2->H1 H2->H3"
                , UserCommand.commandRuns(
                        UserCommand.run("Start H2->H1 H2->H3", "START_OPH2").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2, UserCommand.CmdConditional.H3I3_EXISTS, allSeqsInMode("_ACTIVATED", new int[]{8})),
                        UserCommand.run("Start H2->H1 H2->H3", "START_OPH2").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2, allSeqsInMode("_ACTIVATED", new int[]{5}))));     
        tgtAvailH2State.hasCommand("StartGC H2->H1 H2->H3"
                , UserCommand.commandRuns(
                        UserCommand.run("StartGC H2->H1 H2->H3", "STARTGC_OPH2").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2, UserCommand.CmdConditional.H3I3_EXISTS, allSeqsInMode("_ACTIVATED", new int[]{8})),
                        UserCommand.run("StartGC H2->H1 H2->H3", "STARTGC_OPH2").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2, allSeqsInMode("_ACTIVATED", new int[]{5}))));
        tgtAvailH2State.hasCommand("Start H2->H1"
                , UserCommand.commandRuns(
                        UserCommand.run("Start H2->H1", "START_H2H1_SUS_OPH2").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2, UserCommand.CmdConditional.H3I3_EXISTS, allSeqsInMode("_ACTIVATED", new int[]{8})),
                        UserCommand.run("Start H2->H1", "START_H2H1_SUS_OPH2").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2, allSeqsInMode("_ACTIVATED", new int[]{5})),
                        UserCommand.run("Start H2->H1", "START_H2H1_OPH2").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2)));     
        tgtAvailH2State.hasCommand("StartGC H2->H1"
                , UserCommand.commandRuns(
                        UserCommand.run("StartGC H2->H1", "STARTGC_H2H1_SUS_OPH2").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2, UserCommand.CmdConditional.H3I3_EXISTS, allSeqsInMode("_ACTIVATED", new int[]{8})),
                        UserCommand.run("StartGC H2->H1", "STARTGC_H2H1_SUS_OPH2").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2, allSeqsInMode("_ACTIVATED", new int[]{5})),
                        UserCommand.run("StartGC H2->H1", "STARTGC_H2H1_OPH2").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2)));     
        tgtAvailH2State.hasCommand("StartGM H2->H3"
                , UserCommand.commandRuns(
                        UserCommand.run("StartGM H2->H3", "STARTGM_H2H3_PHASE1_OPH2_BOTH_ACTIVE").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2, UserCommand.CmdConditional.H3I3_EXISTS, allSeqsInMode("_ACTIVATED", new int[]{1, 8})),
                        UserCommand.run("StartGM H2->H3", "STARTGM_H2H3_PHASE1_OPH2_BOTH_ACTIVE").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2, allSeqsInMode("_ACTIVATED", new int[]{1, 8})),
                        UserCommand.run("StartGM H2->H3", "STARTGM_H2H3_PHASE1_OPH2").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2, allSeqsInMode("_NOT_ACTIVATED", new int[]{1}))));             
        tgtAvailH2State.hasCommand("StartGC H2->H3"
                , UserCommand.commandRuns(
                        UserCommand.run("StartGC H2->H3", "STARTGC_H2H3_SUS_OPH2").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2, UserCommand.CmdConditional.H3I3_EXISTS, allSeqsInMode("_ACTIVATED", new int[]{1, 8})),
                        UserCommand.run("StartGC H2->H3", "STARTGC_H2H3_SUS_OPH2").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2, allSeqsInMode("_ACTIVATED", new int[]{1, 8})),
                        UserCommand.run("StartGC H2->H3", "STARTGC_H2H3_OPH2").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2, allSeqsInMode("_NOT_ACTIVATED", new int[]{1}))));                     
        
        
        tgtAvailH2State.hasCommand("StopH3H4", UserCommand.commandRuns(
                UserCommand.run("StopH3H4", "STOP_H3H4_H1_OP").inCase(UserCommand.CmdConditional.H3H4_EXISTS, UserCommand.CmdConditional.H3H4_SHADOWING)));
        tgtAvailH2State.hasCommand("SuspendH3H4", UserCommand.commandRuns(
                UserCommand.run("SuspendH3H4", "SUSPEND_H3H4_TAH2_FROMH1_PHASE1_OP").inCase(UserCommand.CmdConditional.H3H4_EXISTS, UserCommand.CmdConditional.H3H4_SHADOWING, UserCommand.CmdConditional.H2H3_NOT_SHADOWING)));
        tgtAvailH2State.hasCommand("FailoverH4", UserCommand.commandRuns(UserCommand.run("FailoverH4", "FAILOVER_H3H4_OP", "INIT").inCase(UserCommand.CmdConditional.H3H4_EXISTS, UserCommand.CmdConditional.H3H4_ACTIVATED, UserCommand.CmdConditional.H3H4_NOT_SHADOWING)));
        
        tgtAvailH2State.hasCommand("RecoverH3", UserCommand.commandRuns(
                UserCommand.run("RecoverH3", "RECOVERGM_H3_FROM_H1_OP").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1, allSeqsInMode("_ACTIVATED", new int[]{2}), UserCommand.CmdConditional.H1J3_GCONLYMODE_IS_DISABLED),
                UserCommand.run("RecoverH3", "RECOVER_H3_FROM_H1_OP").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1, allSeqsInMode("_ACTIVATED", new int[]{2}), UserCommand.CmdConditional.H1J3_GCONLYMODE_IS_ENABLED)));
        tgtAvailH2State.hasCommand("RecoverH1", UserCommand.commandRuns(UserCommand.run("RecoverH1", "RECOVER_H1_FROM_H3_OP").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H3, allSeqsInMode("_ACTIVATED", new int[]{7}), UserCommand.CmdConditional.H3H4_DOES_NOT_EXIST)));
        tgtAvailH2State.hasCommand("Confirm Production at Site 2", UserCommand.commandRuns(
                UserCommand.run("Confirm Production at Site 2", "CONFIRM_PRODUCTION_AT_SITE_2_OP").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1).inCategory(5002),
                UserCommand.run("Confirm Production at Site 2", "CONFIRM_PRODUCTION_AT_SITE_2_OP").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H3).inCategory(5002)));
        tgtAvailH2State.hasCommand("Re-enable Original Direction", UserCommand.commandRuns(
                UserCommand.run("Re-enable Original Direction", "REENABLE_ORIGINAL_DIRECTION_OP").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2).inCategory(5002)));
        tgtAvailH2State.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
        tgtAvailH2State.hasCommand("Release I/O", UserCommand.commandRuns(UserCommand.run("Release I/O", "THAW_H2_OP", "INIT").withChecks(3).inCase(eitherSeqsInMode("MM", 1, 5))));
        tgtAvailH2State.hasCommand("Free Journal Space", UserCommand.commandRuns(UserCommand.run("Free Journal Space", "FREE_JOURNAL_OPH2").inCase(UserCommand.CmdConditional.H2J2_EXISTS, UserCommand.CmdConditional.SESS_START_ROLE_H3)));
        tgtAvailH2State.hasCommand("Initiate Background Copy", UserCommand.commandRuns(UserCommand.run("Initiate Background Copy", "INITIATE_BGCOPY_OP", "INIT").inCase(UserCommand.CmdConditional.H3I3_EXISTS)));
        
        tgtAvailH2State.onEvent(
                "hyperswap event"
                , Event.runOp("HYPERSWAP_EVENT_H1H2_OP", "INIT"));

                
        
        State tgtAvailH2stateCascadedToH2 = new State("Target Available").addToModes(statesH2_Cascaded_to_h2);
        tgtAvailH2stateCascadedToH2.setParticipatingSeqs(this.getConditionalSequencesH2Cascaded_TargetAvailable());
        tgtAvailH2stateCascadedToH2.setUserCommands(tgtAvailH2State.userCommands);
        tgtAvailH2stateCascadedToH2.setEvents(tgtAvailH2State.events);
        
        State tgtAvailH2CascadedtoH3state = new State("Target Available").addToModes(statesH2_cascadedToH3);
        tgtAvailH2CascadedtoH3state.setParticipatingSeqs(this.getSequencesH2_TargetAvailable());
        
        tgtAvailH2CascadedtoH3state.hasCommand("Start H1->H2->H3"
                , UserCommand.commandRuns(UserCommand.run("Start H1->H2->H3", "START_MGM_FROM_SUS_OPH1").inCase(UserCommand.CmdConditional.H3H4_DOES_NOT_EXIST, UserCommand.CmdConditional.SESS_START_ROLE_H1)));
        tgtAvailH2CascadedtoH3state.hasCommand("StartGM H2->H3"
                , UserCommand.commandRuns(UserCommand.run("StartGM H2->H3", "STARTGM_H2H3_PHASE1_OPH2_BOTH_ACTIVE").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2)));
        tgtAvailH2CascadedtoH3state.hasCommand("Start H2->H1 H2->H3"
                , UserCommand.commandRuns(UserCommand.run("Start H2->H1 H2->H3", "START_OPH2").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2)));
        tgtAvailH2CascadedtoH3state.hasCommand("Confirm Production at Site 2", UserCommand.commandRuns(UserCommand.run("Confirm Production at Site 2", "CONFIRM_PRODUCTION_AT_SITE_2_OP").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1).inCategory(5002)));
        tgtAvailH2CascadedtoH3state.hasCommand("Re-enable Original Direction", UserCommand.commandRuns(UserCommand.run("Re-enable Original Direction", "REENABLE_ORIGINAL_DIRECTION_OP").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2).inCategory(5002)));
        tgtAvailH2CascadedtoH3state.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
        tgtAvailH2CascadedtoH3state.setEvents(tgtAvailH2State.events);
        

        
        
        
        State tgtAvailH3state = new State("Target Available").addToModes(statesH3);
        // participating sequences switch when the session was recovered from H4
        tgtAvailH3state.setParticipatingSeqs(this.getSequencesH3_TargetAvailable())
        		.unlessConditionIs(State.ParticipatingSeqConditional.RECOVERED_FROM_H4).thenSetParticipatingSequences(this.getSequencesH3_FromH4_TargetAvailable());
        tgtAvailH3state.hasCommand("Start H1->H2 H1->H3"
                , UserCommand.commandRuns(UserCommand.run("Start H1->H2 H1->H3", "START_OP").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1)));
        tgtAvailH3state.hasCommand("StartGC H1->H2 H1->H3"
                , UserCommand.commandRuns(UserCommand.run("StartGC H1->H2 H1->H3", "STARTGC_OP").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1)));
        tgtAvailH3state.hasCommand("Start H1->H2"
                , UserCommand.commandRuns(
                        UserCommand.run("Start H1->H2", "START_H1H2_SUS_OPH1").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1, allSeqsInMode("_ACTIVATED", new int[]{5})),
                        UserCommand.run("Start H1->H2", "START_H1H2_OPH1").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1)));        
        tgtAvailH3state.hasCommand("StartGC H1->H2"
                , UserCommand.commandRuns(
                        UserCommand.run("StartGC H1->H2", "STARTGC_H1H2_SUS_OPH1").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1, allSeqsInMode("_ACTIVATED", new int[]{5})),
                        UserCommand.run("StartGC H1->H2", "STARTGC_H1H2_OPH1").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1)));
        tgtAvailH3state.hasCommand("StartGM H1->H3"
                , UserCommand.commandRuns(
                        UserCommand.run("StartGM H1->H3", "STARTGM_H1H3_PHASE1_OPH1_BOTH_ACTIVE").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1, allSeqsInMode("_ACTIVATED", new int[]{1})),
                        UserCommand.run("StartGM H1->H3", "STARTGM_H1H3_PHASE1_OPH1").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1)));
        tgtAvailH3state.hasCommand("StartGC H1->H3"
                , UserCommand.commandRuns(
                        UserCommand.run("StartGC H1->H3", "STARTGC_H1H3_SUS_OPH1").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1, allSeqsInMode("_ACTIVATED", new int[]{1})),
                        UserCommand.run("StartGC H1->H3", "STARTGC_H1H3_OPH1").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1)));
        
        tgtAvailH3state.hasCommand("Start H2->H1 H2->H3"
                , UserCommand.commandRuns(UserCommand.run("Start H2->H1 H2->H3", "START_OPH2").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2)));
        tgtAvailH3state.hasCommand("StartGC H2->H1 H2->H3"
                , UserCommand.commandRuns(UserCommand.run("StartGC H2->H1 H2->H3", "STARTGC_OPH2").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2)));
        tgtAvailH3state.hasCommand("Start H2->H1"
                , UserCommand.commandRuns(
                        UserCommand.run("Start H2->H1", "START_H2H1_SUS_OPH2").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2, allSeqsInMode("_ACTIVATED", new int[]{2})),
                        UserCommand.run("Start H2->H1", "START_H2H1_OPH2").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2)));
        tgtAvailH3state.hasCommand("StartGC H2->H1"
                , UserCommand.commandRuns(
                        UserCommand.run("StartGC H2->H1", "STARTGC_H2H1_SUS_OPH2").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2, allSeqsInMode("_ACTIVATED", new int[]{2})),
                        UserCommand.run("StartGC H2->H1", "STARTGC_H2H1_OPH2").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2)));
        tgtAvailH3state.hasCommand("StartGM H2->H3"
                , UserCommand.commandRuns(
                        UserCommand.run("StartGM H2->H3", "STARTGM_H2H3_PHASE1_OPH2_BOTH_ACTIVE").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2, allSeqsInMode("_ACTIVATED", new int[]{1})),
                        UserCommand.run("StartGM H2->H3", "STARTGM_H2H3_PHASE1_OPH2").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2)));             
        tgtAvailH3state.hasCommand("StartGC H2->H3"
                , UserCommand.commandRuns(
                        UserCommand.run("StartGC H2->H3", "STARTGC_H2H3_SUS_OPH2").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2, allSeqsInMode("_ACTIVATED", new int[]{1})),
                        UserCommand.run("StartGC H2->H3", "STARTGC_H2H3_OPH2").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2)));                     
        
        tgtAvailH3state.hasCommand("StartGC H3->H1->H2"
                , UserCommand.commandRuns(
                        UserCommand.run("StartGC H3->H1->H2", "STARTGC_H3H1H2_AFTER_REC_TO_H3_OPH3").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H3, UserCommand.CmdConditional.H3H4_DOES_NOT_EXIST, allSeqsInMode("_ACTIVATED", new int[]{2})),
                        UserCommand.run("StartGC H3->H1->H2", "STARTGC_H3H1H2_AFTER_REC_TO_H3_OPH3").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H3, UserCommand.CmdConditional.H3H4_DOES_NOT_EXIST, allSeqsInMode("_NOT_ACTIVATED", new int[]{2, 5}))));
        tgtAvailH3state.hasCommand("StartGC H3->H2->H1"
                , UserCommand.commandRuns(
                        UserCommand.run("StartGC H3->H2->H1", "STARTGC_H3H2H1_AFTER_REC_TO_H3_OPH3").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H3, UserCommand.CmdConditional.H3H4_DOES_NOT_EXIST, allSeqsInMode("_ACTIVATED", new int[]{5})),
                        UserCommand.run("StartGC H3->H2->H1", "STARTGC_H3H2H1_AFTER_REC_TO_H3_OPH3").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H3, UserCommand.CmdConditional.H3H4_DOES_NOT_EXIST, allSeqsInMode("_NOT_ACTIVATED", new int[]{2, 5}))));        
        tgtAvailH3state.hasCommand("StartGM H3->H1->H2"
                , UserCommand.commandRuns(
                        UserCommand.run("StartGM H3->H1->H2", "STARTGM_H3H1H2_AFTER_REC_TO_H3_OPH3").inCase(UserCommand.CmdConditional.H1J1_EXISTS, UserCommand.CmdConditional.SESS_START_ROLE_H3, UserCommand.CmdConditional.H3H4_DOES_NOT_EXIST, allSeqsInMode("_ACTIVATED", new int[]{2})),
                        UserCommand.run("StartGM H3->H1->H2", "STARTGM_H3H1H2_AFTER_REC_TO_H3_OPH3").inCase(UserCommand.CmdConditional.H1J1_EXISTS, UserCommand.CmdConditional.SESS_START_ROLE_H3, UserCommand.CmdConditional.H3H4_DOES_NOT_EXIST, allSeqsInMode("_NOT_ACTIVATED", new int[]{2, 5}))));
        tgtAvailH3state.hasCommand("StartGM H3->H2->H1"
                , UserCommand.commandRuns(
                        UserCommand.run("StartGM H3->H2->H1", "STARTGM_H3H2H1_AFTER_REC_TO_H3_OPH3").inCase(UserCommand.CmdConditional.H2J2_EXISTS, UserCommand.CmdConditional.SESS_START_ROLE_H3, UserCommand.CmdConditional.H3H4_DOES_NOT_EXIST, allSeqsInMode("_ACTIVATED", new int[]{5})),
                        UserCommand.run("StartGM H3->H2->H1", "STARTGM_H3H2H1_AFTER_REC_TO_H3_OPH3").inCase(UserCommand.CmdConditional.H2J2_EXISTS, UserCommand.CmdConditional.SESS_START_ROLE_H3, UserCommand.CmdConditional.H3H4_DOES_NOT_EXIST, allSeqsInMode("_NOT_ACTIVATED", new int[]{2, 5}))));
        tgtAvailH3state.hasCommand("Start H3->H4 H3->H1"
                , UserCommand.commandRuns(UserCommand.run("Start H3->H4 H3->H1", "START_OPH3").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H3, UserCommand.CmdConditional.H3H4_EXISTS)));
        tgtAvailH3state.hasCommand("StartGC H3->H4 H3->H1"
                , UserCommand.commandRuns(UserCommand.run("StartGC H3->H4 H3->H1", "STARTGC_OPH3").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H3, UserCommand.CmdConditional.H3H4_EXISTS)));
        tgtAvailH3state.hasCommand("Start H3->H4"
                , UserCommand.commandRuns(
                        UserCommand.run("Start H3->H4", "START_H3H4_SUS_OPH3").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H3, UserCommand.CmdConditional.H3H4_EXISTS, allSeqsInMode("_ACTIVATED", new int[]{14})),
                        UserCommand.run("Start H3->H4", "START_H3H4_OPH3").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H3, UserCommand.CmdConditional.H3H4_EXISTS)));
        tgtAvailH3state.hasCommand("StartGC H3->H4"
                , UserCommand.commandRuns(
                        UserCommand.run("StartGC H3->H4", "STARTGC_H3H4_SUS_OPH3").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H3, UserCommand.CmdConditional.H3H4_EXISTS, allSeqsInMode("_ACTIVATED", new int[]{14})),
                        UserCommand.run("StartGC H3->H4", "STARTGC_H3H4_OPH3").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H3, UserCommand.CmdConditional.H3H4_EXISTS)));
        tgtAvailH3state.hasCommand("StartGM H3->H1"
                , UserCommand.commandRuns(
                        UserCommand.run("StartGM H3->H1", "STARTGM_H3H1_PHASE1_OPH3_BOTH_ACTIVE").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H3, UserCommand.CmdConditional.H3H4_EXISTS, allSeqsInMode("_ACTIVATED", new int[]{14})),
                        UserCommand.run("StartGM H3->H1", "STARTGM_H3H1_PHASE1_OPH3").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H3, UserCommand.CmdConditional.H3H4_EXISTS)));
        tgtAvailH3state.hasCommand("StartGC H3->H1"
                , UserCommand.commandRuns(
                        UserCommand.run("StartGC H3->H1", "STARTGC_H3H1_SUS_OPH3").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H3, UserCommand.CmdConditional.H3H4_EXISTS, allSeqsInMode("_ACTIVATED", new int[]{14})),
                        UserCommand.run("StartGC H3->H1", "STARTGC_H3H1_OPH3").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H3, UserCommand.CmdConditional.H3H4_EXISTS)));
        
        tgtAvailH3state.hasCommand("Start H4->H3 H4->H1"
                , UserCommand.commandRuns(UserCommand.run("Start H4->H3 H4->H1", "START_OPH4").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H4, UserCommand.CmdConditional.H3H4_EXISTS)));
        tgtAvailH3state.hasCommand("StartGC H4->H3 H4->H1"
                , UserCommand.commandRuns(UserCommand.run("StartGC H4->H3 H4->H1", "STARTGC_OPH4").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H4, UserCommand.CmdConditional.H3H4_EXISTS)));
        tgtAvailH3state.hasCommand("Start H4->H3"
                , UserCommand.commandRuns(
                        UserCommand.run("Start H4->H3", "START_H4H3_SUS_OPH4").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H4, UserCommand.CmdConditional.H3H4_EXISTS, allSeqsInMode("_ACTIVATED", new int[]{14})),
                        UserCommand.run("Start H4->H3", "START_H4H3_OPH4").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H4, UserCommand.CmdConditional.H3H4_EXISTS)));
        tgtAvailH3state.hasCommand("StartGC H4->H3"
                , UserCommand.commandRuns(
                        UserCommand.run("StartGC H4->H3", "STARTGC_H4H3_SUS_OPH4").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H4, UserCommand.CmdConditional.H3H4_EXISTS, allSeqsInMode("_ACTIVATED", new int[]{14})),
                        UserCommand.run("StartGC H4->H3", "STARTGC_H4H3_OPH4").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H4, UserCommand.CmdConditional.H3H4_EXISTS)));
        tgtAvailH3state.hasCommand("StartGM H4->H1"
                , UserCommand.commandRuns(
                        UserCommand.run("StartGM H4->H1", "STARTGM_H4H1_PHASE1_OPH4_BOTH_ACTIVE").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H4, UserCommand.CmdConditional.H3H4_EXISTS, allSeqsInMode("_ACTIVATED", new int[]{14})),
                        UserCommand.run("StartGM H4->H1", "STARTGM_H4H1_PHASE1_OPH4").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H4, UserCommand.CmdConditional.H3H4_EXISTS)));
        tgtAvailH3state.hasCommand("StartGC H4->H1"
                , UserCommand.commandRuns(
                        UserCommand.run("StartGC H4->H1", "STARTGC_H4H1_SUS_OPH4").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H4, UserCommand.CmdConditional.H3H4_EXISTS, allSeqsInMode("_ACTIVATED", new int[]{14})),
                        UserCommand.run("StartGC H4->H1", "STARTGC_H4H1_OPH4").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H4, UserCommand.CmdConditional.H3H4_EXISTS)));
        
        tgtAvailH3state.hasCommand("StopH1H2", UserCommand.commandRuns(
                UserCommand.run("StopH1H2", "STOP_H1H2_H4_OP").inCase(UserCommand.CmdConditional.H3H4_EXISTS, UserCommand.CmdConditional.H1H2_SHADOWING)));
        tgtAvailH3state.hasCommand("SuspendH1H2", UserCommand.commandRuns(
                UserCommand.run("SuspendH1H2", "SUSPEND_H1H2_TAH3_FROMH4_PHASE1_OP").inCase(UserCommand.CmdConditional.H3H4_EXISTS, UserCommand.CmdConditional.H1H2_SHADOWING, UserCommand.CmdConditional.H1H4_NOT_SHADOWING)));
        tgtAvailH3state.hasCommand("FailoverH2", UserCommand.commandRuns(UserCommand.run("FailoverH2", "FAILOVER_H1H2_OP", "INIT").inCase(UserCommand.CmdConditional.H1H2_ACTIVATED, UserCommand.CmdConditional.H1H2_NOT_SHADOWING)));
        tgtAvailH3state.hasCommand("StopH3H4", UserCommand.commandRuns(
                UserCommand.run("StopH3H4", "STOP_H3H4_H1_OP").inCase(UserCommand.CmdConditional.H3H4_EXISTS, UserCommand.CmdConditional.H3H4_SHADOWING)));
        tgtAvailH3state.hasCommand("SuspendH3H4", UserCommand.commandRuns(
                UserCommand.run("SuspendH3H4", "SUSPEND_H3H4_PHASE1_OP").inCase(UserCommand.CmdConditional.H3H4_EXISTS, UserCommand.CmdConditional.H3H4_SHADOWING, UserCommand.CmdConditional.H1H3_NOT_SHADOWING)));
        tgtAvailH3state.hasCommand("FailoverH4", UserCommand.commandRuns(UserCommand.run("FailoverH4", "FAILOVER_H3H4_OP", "INIT").inCase(UserCommand.CmdConditional.H3H4_ACTIVATED, UserCommand.CmdConditional.H3H4_NOT_SHADOWING)));
        
        tgtAvailH3state.hasCommand("RecoverH1", UserCommand.commandRuns(
                UserCommand.run("RecoverH1", "RECOVER_H1_FROM_H2_OP").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2, allSeqsInMode("_ACTIVATED", new int[]{1})),
                UserCommand.run("RecoverH1", "RECOVER_H1_FROM_H4_OP").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H4, allSeqsInMode("_ACTIVATED", new int[]{15}), UserCommand.CmdConditional.H4J1_GCONLYMODE_IS_ENABLED),
                UserCommand.run("RecoverH1", "RECOVERGM_H1_FROM_H4_OP").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H4, allSeqsInMode("_ACTIVATED", new int[]{15}), UserCommand.CmdConditional.H4J1_GCONLYMODE_IS_DISABLED)));
        tgtAvailH3state.hasCommand("RecoverH2", UserCommand.commandRuns(UserCommand.run("RecoverH2", "RECOVER_H2_FROM_H1_OP").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1, allSeqsInMode("_ACTIVATED", new int[]{1}))));
        tgtAvailH3state.hasCommand("RecoverH4", UserCommand.commandRuns(
                UserCommand.run("RecoverH4", "RECOVER_H4_FROM_H3_OP").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H3, UserCommand.CmdConditional.LAST_START_ROLE_NOT_H4, UserCommand.CmdConditional.H3H4_EXISTS, UserCommand.CmdConditional.H3H4_ACTIVATED, UserCommand.CmdConditional.H3H4_NOT_SHADOWING)));
        tgtAvailH3state.hasCommand("Flash", UserCommand.commandRuns(
                UserCommand.run("Flash", "FLASH_AFTER_RECOVER_FROM_H1_OP").inCase(UserCommand.CmdConditional.H3I3_EXISTS, UserCommand.CmdConditional.SESS_START_ROLE_H1),
                UserCommand.run("Flash", "FLASH_AFTER_RECOVER_FROM_H2_OP").inCase(UserCommand.CmdConditional.H3I3_EXISTS, UserCommand.CmdConditional.SESS_START_ROLE_H2)));
        tgtAvailH3state.hasCommand("Confirm Production at Site 3", UserCommand.commandRuns(
                UserCommand.run("Confirm Production at Site 3", "CONFIRM_PRODUCTION_AT_SITE_3_OP").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1).inCategory(5002),
                UserCommand.run("Confirm Production at Site 3", "CONFIRM_PRODUCTION_AT_SITE_3_OP").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2).inCategory(5002),
                UserCommand.run("Confirm Production at Site 3", "CONFIRM_PRODUCTION_AT_SITE_3_OP").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H4).inCategory(5002)));
        tgtAvailH3state.hasCommand("Re-enable Original Direction", UserCommand.commandRuns(
                UserCommand.run("Re-enable Original Direction", "REENABLE_PRODUCTION_AT_SITE_1_MGM_OP").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H3, UserCommand.CmdConditional.LAST_SESS_START_ROLE_H1, allSeqsInMode("_NOT_ACTIVATED", new int[]{2})).inCategory(5002),
                UserCommand.run("Re-enable Original Direction", "REENABLE_PRODUCTION_AT_SITE_2_MGM_OP").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H3, UserCommand.CmdConditional.LAST_SESS_START_ROLE_H2, allSeqsInMode("_NOT_ACTIVATED", new int[]{5})).inCategory(5002),
                UserCommand.run("Re-enable Original Direction", "REENABLE_ORIGINAL_DIRECTION_OP").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H3).inCategory(5002)));
        tgtAvailH3state.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
        tgtAvailH3state.hasCommand("Release I/O", UserCommand.commandRuns(UserCommand.run("Release I/O", "THAW_H3_OP", "INIT").withChecks(3).inCase(eitherSeqsInMode("MM", 2, 5))));
        tgtAvailH3state.hasCommand("Free Journal Space", UserCommand.commandRuns("FREE JOURNAL_OPH3"));
        tgtAvailH3state.hasCommand("Initiate Background Copy", UserCommand.commandRuns(UserCommand.run("Initiate Background Copy", "INITIATE_BGCOPY_OP", "INIT").inCase(UserCommand.CmdConditional.H3I3_EXISTS)));

        tgtAvailH3state.onEvent(
                "hyperswap event"
                , Event.runOp("HYPERSWAP_EVENT_H4H3_OP", "INIT"));

        
        State tgtAvailH3cascadedtoH3state = new State("Target Available").addToModes(statesH3_cascadedtoH3);
        tgtAvailH3cascadedtoH3state.setParticipatingSeqs(this.getSequencesH3_cascadedToH3_TargetAvailable());
        tgtAvailH3cascadedtoH3state.hasCommand("Start H1->H2->H3"
                , UserCommand.commandRuns(UserCommand.run("Start H1->H2->H3", "START_MGM_FROM_SUS_OPH1").inCase(UserCommand.CmdConditional.H3H4_DOES_NOT_EXIST, UserCommand.CmdConditional.SESS_START_ROLE_H1)));
        tgtAvailH3cascadedtoH3state.hasCommand("Start H2->H1->H3"
                , UserCommand.commandRuns(UserCommand.run("Start H2->H1->H3", "START_MGM_FROM_SUS_OPH2").inCase(UserCommand.CmdConditional.H3H4_DOES_NOT_EXIST, UserCommand.CmdConditional.SESS_START_ROLE_H2)));
        tgtAvailH3cascadedtoH3state.hasCommand("StopH3H4", UserCommand.commandRuns(
                UserCommand.run("StopH3H4", "STOP_H3H4_H1_OP").inCase(UserCommand.CmdConditional.H3H4_EXISTS, UserCommand.CmdConditional.H3H4_SHADOWING)));
        tgtAvailH3cascadedtoH3state.hasCommand("FailoverH4", UserCommand.commandRuns(UserCommand.run("FailoverH4", "FAILOVER_H3H4_OP", "INIT").inCase(UserCommand.CmdConditional.H3H4_EXISTS, UserCommand.CmdConditional.H3H4_ACTIVATED, UserCommand.CmdConditional.H3H4_NOT_SHADOWING)));
        tgtAvailH3cascadedtoH3state.hasCommand("Confirm Production at Site 3", UserCommand.commandRuns(
                UserCommand.run("Confirm Production at Site 3", "CONFIRM_PRODUCTION_AT_SITE_3_MGM_OP").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1).inCategory(5002),
                UserCommand.run("Confirm Production at Site 3", "CONFIRM_PRODUCTION_AT_SITE_3_MGM_OP").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2).inCategory(5002)));
        tgtAvailH3cascadedtoH3state.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
        
        State tgtAvailH3cascadedIRtoH3state = new State("Target Available").addToModes(statesH3_cascadedIRtoH3);
        tgtAvailH3cascadedIRtoH3state.setParticipatingSeqs(this.getSequencesH3_TargetAvailable());
        tgtAvailH3cascadedIRtoH3state.hasCommand("StartGM H1->H3"
                , UserCommand.commandRuns(UserCommand.run("StartGM H1->H3", "START_RESTART_MGM_IR_OPH1").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1)));
        tgtAvailH3cascadedIRtoH3state.hasCommand("StartGM H2->H3"
                , UserCommand.commandRuns(UserCommand.run("StartGM H2->H3", "START_RESTART_MGM_IR_OPH2").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2)));    
        tgtAvailH3cascadedIRtoH3state.hasCommand("StopH3H4", UserCommand.commandRuns(
                UserCommand.run("StopH3H4", "STOP_H3H4_H1_OP").inCase(UserCommand.CmdConditional.H3H4_EXISTS, UserCommand.CmdConditional.H3H4_SHADOWING)));
        tgtAvailH3cascadedIRtoH3state.hasCommand("FailoverH4", UserCommand.commandRuns(UserCommand.run("FailoverH4", "FAILOVER_H3H4_OP", "INIT").inCase(UserCommand.CmdConditional.H3H4_EXISTS, UserCommand.CmdConditional.H3H4_ACTIVATED, UserCommand.CmdConditional.H3H4_NOT_SHADOWING)));
        tgtAvailH3cascadedIRtoH3state.hasCommand("Confirm Production at Site 3", UserCommand.commandRuns(
                UserCommand.run("Confirm Production at Site 3", "CONFIRM_PRODUCTION_AT_SITE_3_MGM_OP").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1).inCategory(5002),
                UserCommand.run("Confirm Production at Site 3", "CONFIRM_PRODUCTION_AT_SITE_3_MGM_OP").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2).inCategory(5002)));
        tgtAvailH3cascadedIRtoH3state.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));

        State tgtAvailH4state = new State("Target Available").addToModes(statesH4);
        tgtAvailH4state.setParticipatingSeqs(this.getSequencesH4_TargetAvailable());
        tgtAvailH4state.hasCommand("Start H3->H4 H3->H1"
                , UserCommand.commandRuns(UserCommand.run("Start H3->H4 H3->H1", "START_OPH3").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H3, UserCommand.CmdConditional.H3H4_EXISTS)));
        tgtAvailH4state.hasCommand("StartGC H3->H4 H3->H1"
                , UserCommand.commandRuns(UserCommand.run("StartGC H3->H4 H3->H1", "STARTGC_OPH3").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H3, UserCommand.CmdConditional.H3H4_EXISTS)));
        tgtAvailH4state.hasCommand("Start H3->H4"
                , UserCommand.commandRuns(
                        UserCommand.run("Start H3->H4", "START_H3H4_SUS_OPH3").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H3, UserCommand.CmdConditional.H3H4_EXISTS, allSeqsInMode("_ACTIVATED", new int[]{14})),
                        UserCommand.run("Start H3->H4", "START_H3H4_OPH3").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H3, UserCommand.CmdConditional.H3H4_EXISTS)));
        tgtAvailH4state.hasCommand("StartGC H3->H4"
                , UserCommand.commandRuns(
                        UserCommand.run("StartGC H3->H4", "STARTGC_H3H4_SUS_OPH3").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H3, UserCommand.CmdConditional.H3H4_EXISTS, allSeqsInMode("_ACTIVATED", new int[]{14})),
                        UserCommand.run("StartGC H3->H4", "STARTGC_H3H4_OPH3").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H3, UserCommand.CmdConditional.H3H4_EXISTS)));
        tgtAvailH4state.hasCommand("StartGM H3->H1"
                , UserCommand.commandRuns(
                        UserCommand.run("StartGM H3->H1", "STARTGM_H3H1_PHASE1_OPH3_BOTH_ACTIVE").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H3, UserCommand.CmdConditional.H3H4_EXISTS, allSeqsInMode("_ACTIVATED", new int[]{14})),
                        UserCommand.run("StartGM H3->H1", "STARTGM_H3H1_PHASE1_OPH3").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H3, UserCommand.CmdConditional.H3H4_EXISTS)));
        tgtAvailH4state.hasCommand("StartGC H3->H1"
                , UserCommand.commandRuns(
                        UserCommand.run("StartGC H3->H1", "STARTGC_H3H1_SUS_OPH3").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H3, UserCommand.CmdConditional.H3H4_EXISTS, allSeqsInMode("_ACTIVATED", new int[]{14})),
                        UserCommand.run("StartGC H3->H1", "STARTGC_H3H1_OPH3").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H3, UserCommand.CmdConditional.H3H4_EXISTS)));
 
        tgtAvailH4state.hasCommand("Start H4->H3 H4->H1"
                , UserCommand.commandRuns(UserCommand.run("Start H4->H3 H4->H1", "START_OPH4").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H4, UserCommand.CmdConditional.H3H4_EXISTS)));
        tgtAvailH4state.hasCommand("StartGC H4->H3 H4->H1"
                , UserCommand.commandRuns(UserCommand.run("StartGC H4->H3 H4->H1", "STARTGC_OPH4").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H4, UserCommand.CmdConditional.H3H4_EXISTS)));
        tgtAvailH4state.hasCommand("Start H4->H3"
                , UserCommand.commandRuns(
                        UserCommand.run("Start H4->H3", "START_H4H3_SUS_OPH4").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H4, UserCommand.CmdConditional.H3H4_EXISTS, allSeqsInMode("_ACTIVATED", new int[]{14})),
                        UserCommand.run("Start H4->H3", "START_H4H3_OPH4").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H4, UserCommand.CmdConditional.H3H4_EXISTS)));
        tgtAvailH4state.hasCommand("StartGC H4->H3"
                , UserCommand.commandRuns(
                        UserCommand.run("StartGC H4->H3", "STARTGC_H4H3_SUS_OPH4").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H4, UserCommand.CmdConditional.H3H4_EXISTS, allSeqsInMode("_ACTIVATED", new int[]{14})),
                        UserCommand.run("StartGC H4->H3", "STARTGC_H4H3_OPH4").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H4, UserCommand.CmdConditional.H3H4_EXISTS)));
        tgtAvailH4state.hasCommand("StartGM H4->H1"
                , UserCommand.commandRuns(
                        UserCommand.run("StartGM H4->H1", "STARTGM_H4H1_PHASE1_OPH4_BOTH_ACTIVE").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H4, UserCommand.CmdConditional.H3H4_EXISTS, allSeqsInMode("_ACTIVATED", new int[]{14})),
                        UserCommand.run("StartGM H4->H1", "STARTGM_H4H1_PHASE1_OPH4").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H4, UserCommand.CmdConditional.H3H4_EXISTS)));
        tgtAvailH4state.hasCommand("StartGC H4->H1"
                , UserCommand.commandRuns(
                        UserCommand.run("StartGC H4->H1", "STARTGC_H4H1_SUS_OPH4").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H4, UserCommand.CmdConditional.H3H4_EXISTS, allSeqsInMode("_ACTIVATED", new int[]{14})),
                        UserCommand.run("StartGC H4->H1", "STARTGC_H4H1_OPH4").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H4, UserCommand.CmdConditional.H3H4_EXISTS)));
        
        tgtAvailH4state.hasCommand("StopH1H2", UserCommand.commandRuns(
                UserCommand.run("StopH1H2", "STOP_H1H2_H4_OP").inCase(UserCommand.CmdConditional.H3H4_EXISTS, UserCommand.CmdConditional.H1H2_SHADOWING)));
        tgtAvailH4state.hasCommand("SuspendH1H2", UserCommand.commandRuns(
                UserCommand.run("SuspendH1H2", "SUSPEND_H1H2_TAH4_FROMH3_PHASE1_OP").inCase(UserCommand.CmdConditional.H3H4_EXISTS, UserCommand.CmdConditional.H1H2_SHADOWING, UserCommand.CmdConditional.H1H4_NOT_SHADOWING)));
        tgtAvailH4state.hasCommand("FailoverH2", UserCommand.commandRuns(UserCommand.run("FailoverH2", "FAILOVER_H1H2_OP", "INIT").inCase(UserCommand.CmdConditional.H1H2_ACTIVATED, UserCommand.CmdConditional.H1H2_NOT_SHADOWING)));
        
        tgtAvailH4state.hasCommand("RecoverH1", UserCommand.commandRuns(
                UserCommand.run("RecoverH1", "RECOVER_H1_FROM_H3_OP").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H3, allSeqsInMode("_ACTIVATED", new int[]{14}), UserCommand.CmdConditional.H3J1_GCONLYMODE_IS_ENABLED),
                UserCommand.run("RecoverH1", "RECOVERGM_H1_FROM_H3_OP").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H3, allSeqsInMode("_ACTIVATED", new int[]{14}), UserCommand.CmdConditional.H3J1_GCONLYMODE_IS_DISABLED)));
        tgtAvailH4state.hasCommand("Confirm Production at Site 4", UserCommand.commandRuns(
                UserCommand.run("Confirm Production at Site 4", "CONFIRM_PRODUCTION_AT_SITE_4_OP").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H3).inCategory(5002)));
        tgtAvailH4state.hasCommand("Re-enable Original Direction", UserCommand.commandRuns(
                UserCommand.run("Re-enable Original Direction", "REENABLE_ORIGINAL_DIRECTION_OP").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H4).inCategory(5002)));
        tgtAvailH4state.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
        tgtAvailH4state.hasCommand("Release I/O", UserCommand.commandRuns(UserCommand.run("Release I/O", "THAW_H4_OP", "INIT").withChecks(3).inCase(eitherSeqsInMode("MM", 14, 15))));
        tgtAvailH4state.hasCommand("Free Journal Space", UserCommand.commandRuns(UserCommand.run("Free Journal Space", "FREE_JOURNAL_OPH1").inCase(UserCommand.CmdConditional.H1J1_EXISTS)));
        
        tgtAvailH4state.onEvent(
                "hyperswap event"
                , Event.runOp("HYPERSWAP_EVENT_H3H4_OP", "INIT"));

        
        
        //------------------------------------------- States Post Hyperswap
        
        // H1 target available post hs
        
        State tgtAvailH1stateposths = new State("Target Available").addToMode(statesH1_posths);
        tgtAvailH1stateposths.setParticipatingSeqs(this.getDefaultSequencesH1_TargetAvailable());
        tgtAvailH1stateposths.hasCommand("Start H1->H2->H3"
                , UserCommand.commandRuns(UserCommand.run("Start H1->H2->H3", "START_MGM_FROM_SUS_OPH1").inCase(UserCommand.CmdConditional.H3H4_DOES_NOT_EXIST, UserCommand.CmdConditional.SESS_START_ROLE_H1, allSeqsInMode("_ACTIVATED", new int[]{5}))));
        tgtAvailH1stateposths.hasCommand("Start H1->H2 H1->H3"
                , UserCommand.commandRuns(
                        UserCommand.run("Start H1->H2 H1->H3", "START_OP").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1)));
        tgtAvailH1stateposths.hasCommand("StartGC H1->H2 H1->H3"
                , UserCommand.commandRuns(UserCommand.run("StartGC H1->H2 H1->H3", "STARTGC_OP").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1)));                       
        tgtAvailH1stateposths.hasCommand("Start H1->H2"
                , UserCommand.commandRuns(
                        UserCommand.run("Start H1->H2", "START_H1H2_SUS_OPH1").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1, allSeqsInMode("_ACTIVATED", new int[]{5})),
                        UserCommand.run("Start H1->H2", "START_H1H2_OPH1").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1)));
        tgtAvailH1stateposths.hasCommand("StartGC H1->H2"
                , UserCommand.commandRuns(
                        UserCommand.run("StartGC H1->H2", "STARTGC_H1H2_SUS_OPH1").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1, allSeqsInMode("_ACTIVATED", new int[]{5})),
                        UserCommand.run("StartGC H1->H2", "STARTGC_H1H2_OPH1").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1)));
        tgtAvailH1stateposths.hasCommand("StartGM H1->H3"
                , UserCommand.commandRuns(
                        UserCommand.run("StartGM H1->H3", "STARTGM_H1H3_PHASE1_OPH1_BOTH_ACTIVE").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1, allSeqsInMode("_ACTIVATED", new int[]{1})),
                        UserCommand.run("StartGM H1->H3", "STARTGM_H1H3_PHASE1_OPH1").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1)));
        tgtAvailH1stateposths.hasCommand("StartGC H1->H3"
                , UserCommand.commandRuns(
                        UserCommand.run("StartGC H1->H3", "STARTGC_H1H3_SUS_OPH1").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1, allSeqsInMode("_ACTIVATED", new int[]{1})),
                        UserCommand.run("StartGC H1->H3", "STARTGC_H1H3_OPH1").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1)));
        tgtAvailH1stateposths.hasCommand("StopH3H4", UserCommand.commandRuns(UserCommand.run("StopH3H4", "STOP_H3H4_H1_OP").inCase(UserCommand.CmdConditional.H3H4_EXISTS, UserCommand.CmdConditional.H3H4_SHADOWING)));
        tgtAvailH1stateposths.hasCommand("SuspendH3H4", UserCommand.commandRuns(UserCommand.run("SuspendH3H4", "SUSPEND_H3H4_PHASE1_OP").inCase(UserCommand.CmdConditional.H3H4_EXISTS, UserCommand.CmdConditional.H3H4_SHADOWING, UserCommand.CmdConditional.H2H3_NOT_SHADOWING)));
        tgtAvailH1stateposths.hasCommand("FailoverH4", UserCommand.commandRuns(UserCommand.run("FailoverH4", "FAILOVER_H3H4_OP", "INIT").inCase(UserCommand.CmdConditional.H3H4_EXISTS, UserCommand.CmdConditional.H3H4_ACTIVATED, UserCommand.CmdConditional.H3H4_NOT_SHADOWING)));
        
        tgtAvailH1stateposths.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
        tgtAvailH1stateposths.hasCommand("Release I/O", UserCommand.commandRuns(UserCommand.run("Release I/O", "THAW_H1_OP", "INIT").withChecks(3).inCase(eitherSeqsInMode("MM", 1, 2))));
        tgtAvailH1stateposths.hasCommand("Initiate Background Copy", UserCommand.commandRuns(UserCommand.run("Initiate Background Copy", "INITIATE_BGCOPY_OP", "INIT").inCase(UserCommand.CmdConditional.H3I3_EXISTS)));
        
        tgtAvailH1stateposths.onEvent(
                whenSequencesAreInState("Prepared", new int[]{6})
                , Event.runOp("STARTGM_H1H3_PHASE1_OPH1_BOTH_ACTIVE", "INIT").inCase(UserCommand.CmdConditional.H2J3_GCONLYMODE_IS_DISABLED, UserCommand.CmdConditional.AUTO_RESTART_AFTER_SWAP_ENABLED));        
        tgtAvailH1stateposths.onEvent( 
                whenSequencesAreInState("Preparing", new int[]{5})
                , Event.runOp("STARTGC_H1H3_SUS_OPH1", "INIT").inCase(UserCommand.CmdConditional.H2J3_GCONLYMODE_IS_ENABLED, UserCommand.CmdConditional.AUTO_RESTART_AFTER_SWAP_ENABLED));
        tgtAvailH1stateposths.onEvent( 
                whenSequencesAreInState("Unknown", new int[]{5})
                , Event.runOp("STARTGC_H1H3_SUS_OPH1", "INIT").inCase(UserCommand.CmdConditional.AUTO_RESTART_AFTER_SWAP_ENABLED));
        
        // H2 target available post hs
        
        State tgtAvailH2stateposths = new State("Target Available").addToMode(statesH2_posths);
        tgtAvailH2stateposths.setParticipatingSeqs(this.getDefaultSequencesH2_TargetAvailable());
        tgtAvailH2stateposths.hasCommand("Start H2->H1->H3"
                , UserCommand.commandRuns(UserCommand.run("Start H2->H1->H3", "START_MGM_FROM_SUS_OPH2").inCase(UserCommand.CmdConditional.H3H4_DOES_NOT_EXIST, UserCommand.CmdConditional.SESS_START_ROLE_H2, allSeqsInMode("_ACTIVATED", new int[]{2}))));
        tgtAvailH2stateposths.hasCommand("Start H2->H1 H2->H3"
                , UserCommand.commandRuns(UserCommand.run("Start H2->H1 H2->H3", "START_OPH2").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2)));
        tgtAvailH2stateposths.hasCommand("StartGC H2->H1 H2->H3"
                , UserCommand.commandRuns(UserCommand.run("StartGC H2->H1 H2->H3", "STARTGC_OPH2").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2)));
        tgtAvailH2stateposths.hasCommand("Start H2->H1"
                , UserCommand.commandRuns(
                        UserCommand.run("Start H2->H1", "START_H2H1_SUS_OPH2").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2, allSeqsInMode("_ACTIVATED", new int[]{2})),
                        UserCommand.run("Start H2->H1", "START_H2H1_OPH2").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2)));
        tgtAvailH2stateposths.hasCommand("StartGC H2->H1"
                , UserCommand.commandRuns(
                        UserCommand.run("StartGC H2->H1", "STARTGC_H2H1_SUS_OPH2").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2, allSeqsInMode("_ACTIVATED", new int[]{2})),
                        UserCommand.run("StartGC H2->H1", "STARTGC_H2H1_OPH2").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2)));
        tgtAvailH2stateposths.hasCommand("StartGM H2->H3"
                , UserCommand.commandRuns(
                        UserCommand.run("StartGM H2->H3", "STARTGM_H2H3_PHASE1_OPH2_BOTH_ACTIVE").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2, allSeqsInMode("_ACTIVATED", new int[]{1})),
                        UserCommand.run("StartGM H2->H3", "STARTGM_H2H3_PHASE1_OPH2").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2)));             
        tgtAvailH2stateposths.hasCommand("StartGC H2->H3"
                , UserCommand.commandRuns(
                        UserCommand.run("StartGC H2->H3", "STARTGC_H2H3_SUS_OPH2").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2, allSeqsInMode("_ACTIVATED", new int[]{1})),
                        UserCommand.run("StartGC H2->H3", "STARTGC_H2H3_OPH2").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2)));
        tgtAvailH2stateposths.hasCommand("StopH3H4", UserCommand.commandRuns(UserCommand.run("StopH3H4", "STOP_H3H4_H1_OP").inCase(UserCommand.CmdConditional.H3H4_EXISTS, UserCommand.CmdConditional.H3H4_SHADOWING)));
        tgtAvailH2stateposths.hasCommand("SuspendH3H4", UserCommand.commandRuns(UserCommand.run("SuspendH3H4", "SUSPEND_H3H4_PHASE1_OP").inCase(UserCommand.CmdConditional.H3H4_EXISTS, UserCommand.CmdConditional.H3H4_SHADOWING, UserCommand.CmdConditional.H2H3_NOT_SHADOWING)));
        tgtAvailH2stateposths.hasCommand("FailoverH4", UserCommand.commandRuns(UserCommand.run("FailoverH4", "FAILOVER_H3H4_OP", "INIT").inCase(UserCommand.CmdConditional.H3H4_EXISTS, UserCommand.CmdConditional.H3H4_ACTIVATED, UserCommand.CmdConditional.H3H4_NOT_SHADOWING)));
        
        tgtAvailH2stateposths.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
        tgtAvailH2stateposths.hasCommand("Release I/O", UserCommand.commandRuns(UserCommand.run("Release I/O", "THAW_H2_OP", "INIT").withChecks(3).inCase(eitherSeqsInMode("MM", 1, 5))));
        tgtAvailH2stateposths.hasCommand("Initiate Background Copy", UserCommand.commandRuns(UserCommand.run("Initiate Background Copy", "INITIATE_BGCOPY_OP", "INIT").inCase(UserCommand.CmdConditional.H3I3_EXISTS)));
        
        tgtAvailH2stateposths.onEvent(
                whenSequencesAreInState("Prepared", new int[]{3})
                , Event.runOp("STARTGM_H2H3_PHASE1_OPH2_BOTH_ACTIVE", "INIT").inCase(UserCommand.CmdConditional.H1J3_GCONLYMODE_IS_DISABLED, UserCommand.CmdConditional.AUTO_RESTART_AFTER_SWAP_ENABLED));        
        tgtAvailH2stateposths.onEvent(
                whenSequencesAreInState("Preparing", new int[]{2})
                , Event.runOp("STARTGC_H2H3_SUS_OPH2", "INIT").inCase(UserCommand.CmdConditional.H1J3_GCONLYMODE_IS_ENABLED, UserCommand.CmdConditional.AUTO_RESTART_AFTER_SWAP_ENABLED));        
        tgtAvailH2stateposths.onEvent( 
                whenSequencesAreInState("Unknown", new int[]{2})
                , Event.runOp("STARTGC_H2H3_SUS_OPH2", "INIT").inCase(UserCommand.CmdConditional.AUTO_RESTART_AFTER_SWAP_ENABLED));
        
                
        // H3 target available post hs
        
        State tgtAvailH3stateposths = new State("Target Available").addToMode(statesH3_posths);
        tgtAvailH3stateposths.setParticipatingSeqs(this.getDefaultSequencesH3_TargetAvailable());
        tgtAvailH3stateposths.hasCommand("Start H3->H4 H3->H1"
                , UserCommand.commandRuns(UserCommand.run("Start H3->H4 H3->H1", "START_OPH3").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H3, UserCommand.CmdConditional.H3H4_EXISTS)));
        tgtAvailH3stateposths.hasCommand("StartGC H3->H4 H3->H1"
                , UserCommand.commandRuns(UserCommand.run("StartGC H3->H4 H3->H1", "STARTGC_OPH3").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H3, UserCommand.CmdConditional.H3H4_EXISTS)));
        tgtAvailH3stateposths.hasCommand("Start H3->H4"
                , UserCommand.commandRuns(
                        UserCommand.run("Start H3->H4", "START_H3H4_SUS_OPH3").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H3, UserCommand.CmdConditional.H3H4_EXISTS, allSeqsInMode("_ACTIVATED", new int[]{7})),
                        UserCommand.run("Start H3->H4", "START_H3H4_OPH3").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H3, UserCommand.CmdConditional.H3H4_EXISTS)));
        tgtAvailH3stateposths.hasCommand("StartGC H3->H4"
                , UserCommand.commandRuns(
                        UserCommand.run("StartGC H3->H4", "STARTGC_H3H4_SUS_OPH3").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H3, UserCommand.CmdConditional.H3H4_EXISTS, allSeqsInMode("_ACTIVATED", new int[]{7})),
                        UserCommand.run("StartGC H3->H4", "STARTGC_H3H4_OPH3").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H3, UserCommand.CmdConditional.H3H4_EXISTS)));
        tgtAvailH3stateposths.hasCommand("StartGM H3->H1"
                , UserCommand.commandRuns(
                        UserCommand.run("StartGM H3->H1", "STARTGM_H3H1_PHASE1_OPH3_BOTH_ACTIVE").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H3, UserCommand.CmdConditional.H3H4_EXISTS, allSeqsInMode("_ACTIVATED", new int[]{14})),
                        UserCommand.run("StartGM H3->H1", "STARTGM_H3H1_PHASE1_OPH3").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H3, UserCommand.CmdConditional.H3H4_EXISTS)));
        tgtAvailH3stateposths.hasCommand("StartGC H3->H1"
                , UserCommand.commandRuns(
                        UserCommand.run("StartGC H3->H1", "STARTGC_H3H1_SUS_OPH3").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H3, UserCommand.CmdConditional.H3H4_EXISTS, allSeqsInMode("_ACTIVATED", new int[]{14})),
                        UserCommand.run("StartGC H3->H1", "STARTGC_H3H1_OPH3").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H3, UserCommand.CmdConditional.H3H4_EXISTS)));
        tgtAvailH3stateposths.hasCommand("StopH1H2", UserCommand.commandRuns(UserCommand.run("StopH1H2", "STOP_H1H2_H3_OP").inCase(UserCommand.CmdConditional.H3H4_EXISTS, UserCommand.CmdConditional.H1H2_SHADOWING)));
        tgtAvailH3stateposths.hasCommand("SuspendH1H2", UserCommand.commandRuns(UserCommand.run("SuspendH1H2", "SUSPEND_H1H2_PHASE1_OP").inCase(UserCommand.CmdConditional.H3H4_EXISTS, UserCommand.CmdConditional.H1H2_SHADOWING, UserCommand.CmdConditional.H1H4_NOT_SHADOWING)));
        tgtAvailH3stateposths.hasCommand("FailoverH2", UserCommand.commandRuns(UserCommand.run("FailoverH2", "FAILOVER_H1H2_OP", "INIT").inCase(UserCommand.CmdConditional.H1H2_ACTIVATED, UserCommand.CmdConditional.H1H2_NOT_SHADOWING)));
        
        tgtAvailH3stateposths.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
        tgtAvailH3stateposths.hasCommand("Release I/O", UserCommand.commandRuns(UserCommand.run("Release I/O", "THAW_H3_OP", "INIT").withChecks(3).inCase(eitherSeqsInMode("MM", 14, 7))));
        
        tgtAvailH3stateposths.onEvent( 
                whenSequencesAreInState("Prepared", new int[]{10})
                , Event.runOp("STARTGM_H3H1_PHASE1_OPH3_BOTH_ACTIVE", "INIT").inCase(UserCommand.CmdConditional.H3J1_GCONLYMODE_IS_DISABLED, UserCommand.CmdConditional.AUTO_RESTART_AFTER_SWAP_ENABLED));
        tgtAvailH3stateposths.onEvent( 
                whenSequencesAreInState("Preparing", new int[]{7})
                , Event.runOp("STARTGC_H3H1_SUS_OPH3", "INIT").inCase(UserCommand.CmdConditional.H3J1_GCONLYMODE_IS_ENABLED, UserCommand.CmdConditional.AUTO_RESTART_AFTER_SWAP_ENABLED));
        tgtAvailH3stateposths.onEvent( 
                whenSequencesAreInState("Unknown", new int[]{7})
                , Event.runOp("STARTGC_H3H1_SUS_OPH3", "INIT").inCase(UserCommand.CmdConditional.AUTO_RESTART_AFTER_SWAP_ENABLED));
        
                
        // H4 target available post hs
                
        State tgtAvailH4stateposths = new State("Target Available").addToModes(statesH4_posths);
        tgtAvailH4stateposths.setParticipatingSeqs(this.getDefaultSequencesH4_TargetAvailable());
        tgtAvailH4stateposths.hasCommand("Start H4->H3 H4->H1"
                , UserCommand.commandRuns(UserCommand.run("Start H4->H3 H4->H1", "START_OPH4").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H4, UserCommand.CmdConditional.H3H4_EXISTS)));
        tgtAvailH4stateposths.hasCommand("StartGC H4->H3 H4->H1"
                , UserCommand.commandRuns(UserCommand.run("StartGC H4->H3 H4->H1", "STARTGC_OPH4").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H4, UserCommand.CmdConditional.H3H4_EXISTS)));
        tgtAvailH4stateposths.hasCommand("Start H4->H3"
                , UserCommand.commandRuns(
                        UserCommand.run("Start H4->H3", "START_H4H3_SUS_OPH4").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H4, UserCommand.CmdConditional.H3H4_EXISTS, allSeqsInMode("_ACTIVATED", new int[]{7})),
                        UserCommand.run("Start H4->H3", "START_H4H3_OPH4").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H4, UserCommand.CmdConditional.H3H4_EXISTS)));
        tgtAvailH4stateposths.hasCommand("StartGC H4->H3"
                , UserCommand.commandRuns(
                        UserCommand.run("StartGC H4->H3", "STARTGC_H4H3_SUS_OPH4").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H4, UserCommand.CmdConditional.H3H4_EXISTS, allSeqsInMode("_ACTIVATED", new int[]{7})),
                        UserCommand.run("StartGC H4->H3", "STARTGC_H4H3_OPH4").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H4, UserCommand.CmdConditional.H3H4_EXISTS)));
        tgtAvailH4stateposths.hasCommand("StartGM H4->H1"
                , UserCommand.commandRuns(
                        UserCommand.run("StartGM H4->H1", "STARTGM_H4H1_PHASE1_OPH4_BOTH_ACTIVE").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H4, UserCommand.CmdConditional.H3H4_EXISTS, allSeqsInMode("_ACTIVATED", new int[]{14})),
                        UserCommand.run("StartGM H4->H1", "STARTGM_H4H1_PHASE1_OPH4").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H4, UserCommand.CmdConditional.H3H4_EXISTS)));
        tgtAvailH4stateposths.hasCommand("StartGC H4->H1"
                , UserCommand.commandRuns(
                        UserCommand.run("StartGC H4->H1", "STARTGC_H4H1_SUS_OPH4").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H4, UserCommand.CmdConditional.H3H4_EXISTS, allSeqsInMode("_ACTIVATED", new int[]{14})),
                        UserCommand.run("StartGC H4->H1", "STARTGC_H4H1_OPH4").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H4, UserCommand.CmdConditional.H3H4_EXISTS)));
        tgtAvailH4stateposths.hasCommand("StopH1H2", UserCommand.commandRuns(UserCommand.run("StopH1H2", "STOP_H1H2_H4_OP").inCase(UserCommand.CmdConditional.H3H4_EXISTS, UserCommand.CmdConditional.H1H2_SHADOWING)));
        tgtAvailH4stateposths.hasCommand("SuspendH1H2", UserCommand.commandRuns(UserCommand.run("SuspendH1H2", "SUSPEND_H1H2_PHASE1_OP").inCase(UserCommand.CmdConditional.H3H4_EXISTS, UserCommand.CmdConditional.H1H2_SHADOWING, UserCommand.CmdConditional.H1H4_NOT_SHADOWING)));
        tgtAvailH4stateposths.hasCommand("FailoverH2", UserCommand.commandRuns(UserCommand.run("FailoverH2", "FAILOVER_H1H2_OP", "INIT").inCase(UserCommand.CmdConditional.H1H2_ACTIVATED, UserCommand.CmdConditional.H1H2_NOT_SHADOWING)));
        
        tgtAvailH4stateposths.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
        tgtAvailH4stateposths.hasCommand("Release I/O", UserCommand.commandRuns(UserCommand.run("Release I/O", "THAW_H4_OP", "INIT").withChecks(3).inCase(eitherSeqsInMode("MM", 14, 15))));
        tgtAvailH4stateposths.hasCommand("Free Journal Space", UserCommand.commandRuns(UserCommand.run("Free Journal Space", "FREE_JOURNAL_OPH1").inCase(UserCommand.CmdConditional.H1J1_EXISTS)));
    }

    @Override
    protected void buildOperations() throws CopyRulesFormationException {
        
        operations.put("START_OP",
                createStartOperation("START_OP",
                        getSequenceByJob(1),
                        getSequenceByJob(2),
                        getSequenceByJob(5),
                        getSequenceByJob(3),
                        getSequenceByJob(6),
                        2, 2, "H1",
                        true));

        operations.put("START_OPH2", createStartOperation(
                "START_OPH2",             
                getSequenceByJob(1),
                getSequenceByJob(5),
                getSequenceByJob(2),
                getSequenceByJob(6),
                getSequenceByJob(3),
                3, 2, "H2",
                true));

        operations.put("START_OPH3", createStartOperation(
                "START_OPH3",              
                getSequenceByJob(14),
                getSequenceByJob(2),
                getSequenceByJob(15),
                getSequenceByJob(10),
                getSequenceByJob(16),
                2, 3, "H3",
                false));

        operations.put("START_OPH4", createStartOperation(
                "START_OPH4",              
                getSequenceByJob(14),
                getSequenceByJob(15),
                getSequenceByJob(7),
                getSequenceByJob(16),
                getSequenceByJob(10),
                3, 3, "H4",
                false));
        
        operations.put("START_H1H2_OPH1", createStartOperation(
                "START_H1H2_OPH1",
                getSequenceByJob(1),
                getSequenceByJob(5),
                getSequenceByJob(6),
                "H1*H1-H2_ONLY",
                2, false,
                "Preparing",
                true));
          
        operations.put("START_H2H1_OPH2", createStartOperation(
                "START_H2H1_OPH2",
                getSequenceByJob(1),
                getSequenceByJob(2),
                getSequenceByJob(3),
                "H2*H1-H2_ONLY",
                3, false,
                "Preparing",
                true));
        
        operations.put("START_H3H4_OPH3", createStartOperation(
                "START_H3H4_OPH3",
                getSequenceByJob(14),
                getSequenceByJob(15),
                getSequenceByJob(16),
                "H3*H3-H4_ONLY",
                2, false,
                "Preparing",
                false));
        
        operations.put("START_H4H3_OPH4", createStartOperation(
                "START_H4H3_OPH4",
                getSequenceByJob(14),
                getSequenceByJob(7),
                getSequenceByJob(10),
                "H4*H3-H4_ONLY",
                3, false,
                "Preparing",
                false));
        operations.put("START_H1H2_SUS_OPH1", createStartOperation(
                "START_H1H2_SUS_OPH1",
                getSequenceByJob(1),
                getSequenceByJob(5),
                getSequenceByJob(6),
                "H1",
                2, false,
                "Suspended (Partial)",
                true));
        
        operations.put("START_H1H3_SUS_OPH1", createStartOperation(
                "START_H1H3_SUS_OPH1",
                getSequenceByJob(2),
                getSequenceByJob(5),
                getSequenceByJob(6),
                "H1",
                2, false,
                "Suspended (Partial)",
                true));
          
        operations.put("START_H2H1_SUS_OPH2", createStartOperation(
                "START_H2H1_SUS_OPH2",
                getSequenceByJob(1),
                getSequenceByJob(2),
                getSequenceByJob(3),
                "H2",
                3, false,
                "Suspended (Partial)",
                true));

        operations.put("START_H2H3_SUS_OPH2", createStartOperation(
                "START_H2H3_SUS_OPH2",
                getSequenceByJob(5),
                getSequenceByJob(2),
                getSequenceByJob(3),
                "H2",
                2, false,
                "Suspended (Partial)",
                true));

        
        operations.put("START_H3H4_SUS_OPH3", createStartOperation(
                "START_H3H4_SUS_OPH3",
                getSequenceByJob(14),
                getSequenceByJob(15),
                getSequenceByJob(16),
                "H3",
                2, false,
                "Suspended (Partial)",
                false));
        
        operations.put("START_H4H3_SUS_OPH4", createStartOperation(
                "START_H4H3_SUS_OPH4",
                getSequenceByJob(14),
                getSequenceByJob(7),
                getSequenceByJob(10),
                "H4",
                3, false,
                "Suspended (Partial)",
                false));
                
        operations.put("STARTGC_H1H2_OPH1", createStartGCOperation(
                "STARTGC_H1H2_OPH1",
                getSequenceByJob(1),
                getSequenceByJob(5),
                null,
                getSequenceByJob(6),
                "H1*H1-H2_ONLY",
                2, false,
                "Preparing",
                true));

        operations.put("STARTGC_H1H3_OPH1", createStartGCOperation(
                "STARTGC_H1H3_OPH1",
                getSequenceByJob(2),
                getSequenceByJob(5),
                getSequenceByJob(3),
                getSequenceByJob(6),
                "H1*H1-H3_ONLY",
                2, false,
                "Preparing",
                true));

        operations.put("STARTGC_H2H1_OPH2", createStartGCOperation(
                "STARTGC_H2H1_OPH2",
                getSequenceByJob(1),
                getSequenceByJob(2),
                null,
                getSequenceByJob(3),
                "H2*H1-H2_ONLY",
                3, false,
                "Preparing",
                true));

        operations.put("STARTGC_H2H3_OPH2", createStartGCOperation(
                "STARTGC_H2H3_OPH2",
                getSequenceByJob(5),
                getSequenceByJob(2),
                getSequenceByJob(6),
                getSequenceByJob(3),
                "H2*H2-H3_ONLY",
                2, false,
                "Preparing",
                true));

        operations.put("STARTGC_H3_H3H4_OPH1", createStartGCOperation(
                "STARTGC_H3_H3H4_OPH1",
                getSequenceByJob(14),
                getSequenceByJob(2),
                null,
                getSequenceByJob(10),
                "H3*H3-H4_ONLY",
                2, false,
                "Preparing",
                false));

        operations.put("STARTGC_H3H1_OPH3", createStartGCOperation(
                "STARTGC_H3H1_OPH3",
                getSequenceByJob(2),
                getSequenceByJob(15),
                getSequenceByJob(10),
                getSequenceByJob(16),
                "H3*H1-H3_ONLY",
                3, false,
                "Preparing",
                false));
        
        operations.put("STARTGC_H4H3_OPH4", createStartGCOperation(
                "STARTGC_H4H3_OPH4",
                getSequenceByJob(14),
                getSequenceByJob(7),
                null,
                getSequenceByJob(10),
                "H4*H3-H4_ONLY",
                3, false,
                "Preparing",
                false));
        
        operations.put("STARTGC_H4H1_OPH4", createStartGCOperation(
                "STARTGC_H4H1_OPH4",
                getSequenceByJob(15),
                getSequenceByJob(7),
                getSequenceByJob(16),
                getSequenceByJob(10),
                "H4*H1-H4_ONLY",
                3, false,
                "Preparing",
                false));
        
        operations.put("STARTGC_H3H4_OPH3", createStartGCOperation(
                "STARTGC_H3H4_OPH3",
                getSequenceByJob(14),
                getSequenceByJob(15),
                null,
                getSequenceByJob(10),
                "H3",
                2, false,
                "Preparing",
                false));
        
        operations.put("STARTGM_H1H3_PHASE1_OPH1", createStartGMOperationPhase1(
                "STARTGM_H1H3_PHASE1_OPH1",
                getSequenceByJob(2),
                getSequenceByJob(5),
                getSequenceByJob(3),
                getSequenceByJob(6),
                "H1*H1-H3_ONLY",
                2, false,
                "Preparing",
                true));
        
        operations.put("STARTGM_H1H3_PHASE2_OPH1", createStartGMOperationPhase2(
                "STARTGM_H1H3_PHASE2_OPH1",              
                getSequenceByJob(3),
                false,
                "Preparing"));
        
        operations.put("STARTGM_H2H3_PHASE1_OPH2", createStartGMOperationPhase1(
                "STARTGM_H2H3_PHASE1_OPH2",
                getSequenceByJob(5),
                getSequenceByJob(2),
                getSequenceByJob(6),
                getSequenceByJob(3),
                "H2*H2-H3_ONLY",
                2, false,
                "Preparing",
                true));
        
        operations.put("STARTGM_H2H3_PHASE2_OPH2", createStartGMOperationPhase2(
                "STARTGM_H2H3_PHASE2_OPH2",              
                getSequenceByJob(6),
                false,
                "Preparing"));
        
        operations.put("STARTGM_H3H1_PHASE1_OPH3", createStartGMOperationPhase1(
                "STARTGM_H3H1_PHASE1_OPH3",
                getSequenceByJob(2),
                getSequenceByJob(15),
                getSequenceByJob(10),
                getSequenceByJob(16),
                "H3*H1-H3_ONLY",
                3, false,
                "Preparing",
                false));
        
        operations.put("STARTGM_H4H1_PHASE1_OPH4", createStartGMOperationPhase1(
                "STARTGM_H4H1_PHASE1_OPH4",
                getSequenceByJob(15),
                getSequenceByJob(7),
                getSequenceByJob(16),
                getSequenceByJob(10),
                "H4*H1-H4_ONLY",
                3, false,
                "Preparing",
                false));
        
        operations.put("STARTGM_H4H1_PHASE2_OPH4", createStartGMOperationPhase2(
                "STARTGM_H4H1_PHASE2_OPH4",              
                getSequenceByJob(16),
                false,
                "Preparing"));
     
        operations.put("STARTGM_H1H3_PHASE1_OPH1_BOTH_ACTIVE", createStartGMOperationPhase1(
                "STARTGM_H1H3_PHASE1_OPH1_BOTH_ACTIVE",
                getSequenceByJob(2),
                getSequenceByJob(5),
                getSequenceByJob(3),
                getSequenceByJob(6),
                "H1",
                2, false,
                "Preparing",
                true));

        operations.put("STARTGM_H2H3_PHASE1_OPH2_BOTH_ACTIVE", createStartGMOperationPhase1(
                "STARTGM_H2H3_PHASE1_OPH2_BOTH_ACTIVE",
                getSequenceByJob(5),
                getSequenceByJob(2),
                getSequenceByJob(6),
                getSequenceByJob(3),
                "H2",
                2, false,
                "Preparing",
                true));

        operations.put("STARTGM_H3H1_PHASE1_OPH3_BOTH_ACTIVE", createStartGMOperationPhase1(
                "STARTGM_H3H1_PHASE1_OPH3_BOTH_ACTIVE",
                getSequenceByJob(2),
                getSequenceByJob(15),
                getSequenceByJob(10),
                getSequenceByJob(16),
                "H3",
                3, false,
                "Preparing",
                false));

        operations.put("STARTGM_H4H1_PHASE1_OPH4_BOTH_ACTIVE", createStartGMOperationPhase1(
                "STARTGM_H4H1_PHASE1_OPH4_BOTH_ACTIVE",
                getSequenceByJob(15),
                getSequenceByJob(7),
                getSequenceByJob(16),
                getSequenceByJob(10),
                "H4",
                3, false,
                "Preparing",
                false));

        operations.put("STARTGC_H3H4_OPH1", createStartGCSite4Leg(
                "STARTGC_H3H4_OPH1",
                getSequenceByJob(14),
                2));

        operations.put("START_H3H4_OPH1", createStartOperation(
                "START_H3H4_OPH1",
                getSequenceByJob(14),
                getSequenceByJob(2),
                getSequenceByJob(10),
                "H3*H3-H4_ONLY",
                2, false,
                "Preparing",
                false));
        operations.put("STARTGC_H1H2_LEG4_OPH3", createStartGCSite4Leg("STARTGC_H1H2_LEG4_OPH3", getSequenceByJob(1), 2));
        operations.put("STARTGC_H1H2_LEG4_OPH4", createStartGCSite4Leg("STARTGC_H1H2_LEG4_OPH4", getSequenceByJob(1), 2));
        operations.put("STARTGC_H1H2_SUS_OPH1", createStartGCOperation(
                "STARTGC_H1H2_SUS_OPH1",
                getSequenceByJob(1),
                getSequenceByJob(5),
                null,
                getSequenceByJob(6),
                "H1",
                2, false,
                "Suspended (Partial)",
                true));

        operations.put("STARTGC_H1H3_SUS_OPH1", createStartGCOperation(
                "STARTGC_H1H3_SUS_OPH1",
                getSequenceByJob(2),
                getSequenceByJob(5),
                getSequenceByJob(3),
                getSequenceByJob(6),
                "H1",
                2, false,
                "Suspended (Partial)",
                true));

        operations.put("STARTGC_H2H1_SUS_OPH2", createStartGCOperation(
                "STARTGC_H2H1_SUS_OPH2",
                getSequenceByJob(1),
                getSequenceByJob(2),
                null,
                getSequenceByJob(3),
                "H2",
                3, false,
                "Suspended (Partial)",
                true));

        operations.put("STARTGC_H2H3_SUS_OPH2", createStartGCOperation(
                "STARTGC_H2H3_SUS_OPH2",
                getSequenceByJob(5),
                getSequenceByJob(2),
                getSequenceByJob(6),
                getSequenceByJob(3),
                "H2",
                2, false,
                "Suspended (Partial)",
                true));

        operations.put("STARTGC_H3H4_SUS_OPH3", createStartGCOperation(
                "STARTGC_H3H4_SUS_OPH3",
                getSequenceByJob(14),
                getSequenceByJob(15),
                null,
                getSequenceByJob(16),
                "H3",
                2, false,
                "Suspended (Partial)",
                false));

        operations.put("STARTGC_H3H1_SUS_OPH3", createStartGCOperation(
                "STARTGC_H3H1_SUS_OPH3",
                getSequenceByJob(7),
                getSequenceByJob(15),
                getSequenceByJob(10),
                getSequenceByJob(16),
                "H3",
                3, false,
                "Suspended (Partial)",
                false));
        
        operations.put("STARTGC_H4H3_SUS_OPH4", createStartGCOperation(
                "STARTGC_H4H3_SUS_OPH4",
                getSequenceByJob(14),
                getSequenceByJob(7),
                null,
                getSequenceByJob(10),
                "H4",
                3, false,
                "Suspended (Partial)",
                false));
        
        operations.put("STARTGC_H4H1_SUS_OPH4", createStartGCOperation(
                "STARTGC_H4H1_SUS_OPH4",
                getSequenceByJob(15),
                getSequenceByJob(7),
                getSequenceByJob(16),
                getSequenceByJob(10),
                "H4",
                3, false,
                "Suspended (Partial)",
                false));
        
        operations.put("START_H1H2_OPH1_WHILE_ONLY_H1H3_SUSPENDED", createStartOfOtherLegFromSuspendedOnlyState(
                "START_H1H2_OPH1_WHILE_ONLY_H1H3_SUSPENDED",
                getSequenceByJob(1),
                getSequenceByJob(5),
                "H1",
                2));
        
       operations.put("START_H1H3_OPH1_WHILE_ONLY_H1H2_SUSPENDED", createStartOfOtherLegFromSuspendedOnlyState(
               "START_H1H3_OPH1_WHILE_ONLY_H1H2_SUSPENDED",
               getSequenceByJob(2),
               getSequenceByJob(5),
               "H1",
               2));
       
       operations.put("START_H2H1_OPH2_WHILE_ONLY_H2H3_SUSPENDED", createStartOfOtherLegFromSuspendedOnlyState(
               "START_H2H1_OPH2_WHILE_ONLY_H2H3_SUSPENDED",
               getSequenceByJob(1),
               getSequenceByJob(2),
               "H2",
               3));
       
       operations.put("START_H2H3_OPH2_WHILE_ONLY_H2H1_SUSPENDED", createStartOfOtherLegFromSuspendedOnlyState(
               "START_H2H3_OPH2_WHILE_ONLY_H2H1_SUSPENDED",
               getSequenceByJob(5),
               getSequenceByJob(2),
               "H2",
               2));
       
       operations.put("START_H3H1_OPH3_WHILE_ONLY_H3H2_SUSPENDED", createStartOfOtherLegFromSuspendedOnlyState(
               "START_H3H1_OPH3_WHILE_ONLY_H3H2_SUSPENDED",
               getSequenceByJob(7),
               getSequenceByJob(1),
               "H3",
               3));
       
       operations.put("START_H3H2_OPH3_WHILE_ONLY_H3H1_SUSPENDED", createStartOfOtherLegFromSuspendedOnlyState(
               "START_H3H2_OPH3_WHILE_ONLY_H3H1_SUSPENDED",
               getSequenceByJob(8),
               getSequenceByJob(1),
               "H3",
               3));
       
       
       operations.put("START_H3H4_OPH3_WHILE_ONLY_H3H1_SUSPENDED", createStartOfOtherLegFromSuspendedOnlyState(
               "START_H3H4_OPH3_WHILE_ONLY_H3H1_SUSPENDED",
               getSequenceByJob(14),
               getSequenceByJob(15),
               "H3",
               3));

       operations.put("START_H4H3_OPH4_WHILE_ONLY_H4H1_SUSPENDED", createStartOfOtherLegFromSuspendedOnlyState(
               "START_H4H3_OPH4_WHILE_ONLY_H4H1_SUSPENDED",
               getSequenceByJob(14),
               getSequenceByJob(7),
               "H4",
               3));
       
       operations.put("STARTGC_H1H2_OPH1_WHILE_ONLY_H1H3_SUSPENDED", createStartGCOperationOfOtherLegFromSuspendedOnlyState(
              "STARTGC_H1H2_OPH1_WHILE_ONLY_H1H3_SUSPENDED",
               getSequenceByJob(1),
               getSequenceByJob(5),
               null,
               "H1",
               2));
       
       
       operations.put("STARTGC_H1H3_OPH1_WHILE_ONLY_H1H2_SUSPENDED", createStartGCOperationOfOtherLegFromSuspendedOnlyState(
               "STARTGC_H1H3_OPH1_WHILE_ONLY_H1H2_SUSPENDED",
               getSequenceByJob(2),
               getSequenceByJob(5),
               getSequenceByJob(3),
               "H1",
               2));
       
      
       operations.put("STARTGC_H2H1_OPH2_WHILE_ONLY_H2H3_SUSPENDED", createStartGCOperationOfOtherLegFromSuspendedOnlyState(
               "STARTGC_H2H1_OPH2_WHILE_ONLY_H2H3_SUSPENDED",
               getSequenceByJob(1),
               getSequenceByJob(2),
               null,
               "H2",
               3));
       
     
       operations.put("STARTGC_H2H3_OPH2_WHILE_ONLY_H2H1_SUSPENDED", createStartGCOperationOfOtherLegFromSuspendedOnlyState(
               "STARTGC_H2H3_OPH2_WHILE_ONLY_H2H1_SUSPENDED",
               getSequenceByJob(5),
               getSequenceByJob(2),
               getSequenceByJob(6),
               "H2",
               2));
       
       operations.put("STARTGC_H3H1_OPH3_WHILE_ONLY_H3H2_SUSPENDED", createStartGCOperationOfOtherLegFromSuspendedOnlyState(
               "STARTGC_H3H1_OPH3_WHILE_ONLY_H3H2_SUSPENDED",
               getSequenceByJob(7),
               getSequenceByJob(1),
               null,
               "H3",
               3));
       
       operations.put("STARTGC_H3H2_OPH3_WHILE_ONLY_H3H1_SUSPENDED", createStartGCOperationOfOtherLegFromSuspendedOnlyState(
               "STARTGC_H3H2_OPH3_WHILE_ONLY_H3H1_SUSPENDED",
               getSequenceByJob(8),
               getSequenceByJob(1),
               null,
               "H3",
               3));
       
       operations.put("STARTGC_H3H1_OPH3_WHILE_ONLY_H3H4_SUSPENDED", createStartGCOperationOfOtherLegFromSuspendedOnlyState(
               "STARTGC_H3H1_OPH3_WHILE_ONLY_H3H4_SUSPENDED",
               getSequenceByJob(7),
               getSequenceByJob(15),
               getSequenceByJob(10),
               "H3",
               2));
       
       operations.put("STARTGC_H3H4_OPH3_WHILE_ONLY_H3H1_SUSPENDED", createStartGCOperationOfOtherLegFromSuspendedOnlyState(
               "STARTGC_H3H4_OPH3_WHILE_ONLY_H3H1_SUSPENDED",
               getSequenceByJob(14),
               getSequenceByJob(15),
               null,
               "H3",
               2));
       
       operations.put("STARTGC_H4H1_OPH4_WHILE_ONLY_H4H3_SUSPENDED", createStartGCOperationOfOtherLegFromSuspendedOnlyState(
               "STARTGC_H4H1_OPH4_WHILE_ONLY_H4H3_SUSPENDED",
               getSequenceByJob(15),
               getSequenceByJob(7),
               getSequenceByJob(16),
               "H4",
               3));
       
       operations.put("STARTGC_H4H3_OPH4_WHILE_ONLY_H4H1_SUSPENDED", createStartGCOperationOfOtherLegFromSuspendedOnlyState(
               "STARTGC_H4H3_OPH4_WHILE_ONLY_H4H1_SUSPENDED",
               getSequenceByJob(14),
               getSequenceByJob(7),
               null,
               "H4",
               3));
       
       operations.put("STARTGC_H2H1_OPH2_WHILE_ONLY_H2H1", createStartGCOperationOtherLegStillInactive(
               "STARTGC_H2H1_OPH2_WHILE_ONLY_H2H1",
               getSequenceByJob(1),
               null,
               "H2*H1-H2_ONLY",
               3));
               
      operations.put("STARTGC_H2H3_OPH2_WHILE_ONLY_H2H3", createStartGCOperationOtherLegStillInactive(
              "STARTGC_H2H3_OPH2_WHILE_ONLY_H2H3",
              getSequenceByJob(5),
              getSequenceByJob(6),
              "H2*H2-H3_ONLY",
              2));

      operations.put("STARTGC_H1H2_OPH1_WHILE_ONLY_H1H2", createStartGCOperationOtherLegStillInactive(
              "STARTGC_H1H2_OPH1_WHILE_ONLY_H1H2",
              getSequenceByJob(1),
              null,
              "H1*H1-H2_ONLY",
              2));
      
      operations.put("STARTGC_H1H3_OPH1_WHILE_ONLY_H1H3", createStartGCOperationOtherLegStillInactive(
              "STARTGC_H1H3_OPH1_WHILE_ONLY_H1H3",
              getSequenceByJob(2),
              getSequenceByJob(3),
              "H1*H1-H3_ONLY",
              2));
      

     operations.put("STARTGC_H3H2_OPH3_WHILE_ONLY_H3H2", createStartGCOperationOtherLegStillInactive(
             "STARTGC_H3H2_OPH3_WHILE_ONLY_H3H2",
             getSequenceByJob(8),
             null,
             "H3*H2-H3_ONLY",
             3));

     operations.put("STARTGC_H3H1_OPH3_WHILE_ONLY_H3H1", createStartGCOperationOtherLegStillInactive(
                "STARTGC_H3H1_OPH3_WHILE_ONLY_H3H1",
                getSequenceByJob(7),
                null,
                "H3*H1-H3_ONLY",
                3));
     
      operations.put("START_H1H2_OPH1_BOTH_ACTIVE", createStartOperation(
              "START_H1H2_OPH1_BOTH_ACTIVE",
              getSequenceByJob(1),
              getSequenceByJob(5),
              getSequenceByJob(6),
              "H1",
              2, false,
              "Preparing",
              true));
        
      operations.put("START_H1H3_OPH1_BOTH_ACTIVE", createStartOperation(
              "START_H1H3_OPH1_BOTH_ACTIVE",
              getSequenceByJob(2),
              getSequenceByJob(5),
              getSequenceByJob(6),
              "H1",
              2, false,
              "Preparing",
              true));

      operations.put("START_H2H1_OPH2_BOTH_ACTIVE", createStartOperation(
              "START_H2H1_OPH2_BOTH_ACTIVE",
              getSequenceByJob(1),
              getSequenceByJob(2),
              getSequenceByJob(3),
              "H2",
              3, false,
              "Preparing",
              true));

      operations.put("START_H2H3_OPH2_BOTH_ACTIVE", createStartOperation(
              "START_H2H3_OPH2_BOTH_ACTIVE",
              getSequenceByJob(5),
              getSequenceByJob(2),
              getSequenceByJob(3),
              "H2",
              2, false,
              "Preparing",
              true));

      operations.put("START_H3H4_OPH3_BOTH_ACTIVE", createStartOperation(
              "START_H3H4_OPH3_BOTH_ACTIVE",
              getSequenceByJob(14),
              getSequenceByJob(15),
              getSequenceByJob(16),
              "H3",
              2, false,
              "Preparing",
              false));

      operations.put("START_H4H3_OPH4_BOTH_ACTIVE", createStartOperation(
              "START_H4H3_OPH4_BOTH_ACTIVE",
              getSequenceByJob(14),
              getSequenceByJob(7),
              getSequenceByJob(10),
              "H4",
              3, false,
              "Preparing",
              false));

      operations.put("STARTGC_H1H2_OPH1_BOTH_ACTIVE", createStartGCOperation(
              "STARTGC_H1H2_OPH1_BOTH_ACTIVE",
              getSequenceByJob(1),
              getSequenceByJob(5),
              null,
              getSequenceByJob(6),
              "H1",
              2, false,
              "Preparing",
              true));

      operations.put("STARTGC_H1H3_OPH1_BOTH_ACTIVE", createStartGCOperation(
              "STARTGC_H1H3_OPH1_BOTH_ACTIVE",
              getSequenceByJob(2),
              getSequenceByJob(5),
              getSequenceByJob(3),
              getSequenceByJob(6),
              "H1",
              2, false,
              "Preparing",
              true));

      operations.put("STARTGC_H2H1_OPH2_BOTH_ACTIVE", createStartGCOperation(
              "STARTGC_H2H1_OPH2_BOTH_ACTIVE",
              getSequenceByJob(1),
              getSequenceByJob(2),
              null,
              getSequenceByJob(3),
              "H2",
              3, false,
              "Preparing",
              true));
      
      operations.put("STARTGC_H2H3_OPH2_BOTH_ACTIVE", createStartGCOperation(
              "STARTGC_H2H3_OPH2_BOTH_ACTIVE",
              getSequenceByJob(5),
              getSequenceByJob(2),
              getSequenceByJob(6),
              getSequenceByJob(3),
              "H2",
              2, false,
              "Preparing",
              true));
      
      operations.put("STARTGC_H3H1_OPH3_BOTH_ACTIVE", createStartGCOperation(
              "STARTGC_H3H1_OPH3_BOTH_ACTIVE",
              getSequenceByJob(2),
              getSequenceByJob(15),
              getSequenceByJob(10),
              getSequenceByJob(16),
              "H3",
              3, false,
              "Preparing",
              false));
    
      operations.put("STARTGC_H3H4_OPH3_BOTH_ACTIVE", createStartGCOperation(
              "STARTGC_H3H4_OPH3_BOTH_ACTIVE",
              getSequenceByJob(14),
              getSequenceByJob(15),
              null,
              getSequenceByJob(16),
              "H3",
              2, false,
              "Preparing",
              false));

      operations.put("STARTGC_H4H1_OPH4_BOTH_ACTIVE", createStartGCOperation(
              "STARTGC_H4H1_OPH4_BOTH_ACTIVE",
              getSequenceByJob(15),
              getSequenceByJob(7),
              getSequenceByJob(16),
              getSequenceByJob(10),
              "H4",
              3, false,
              "Preparing",
              false));
      
      operations.put("STARTGC_H4H3_OPH4_BOTH_ACTIVE", createStartGCOperation(
              "STARTGC_H4H3_OPH4_BOTH_ACTIVE",
              getSequenceByJob(14),
              getSequenceByJob(7),
              null,
              getSequenceByJob(10),
              "H4",
              3, false,
              "Preparing",
              false));
      
      operations.put("STARTGC_OP", createStartBothGCOperation(
              "STARTGC_OP",
              getSequenceByJob(1),
              getSequenceByJob(2),
              getSequenceByJob(5),
              getSequenceByJob(3),
              getSequenceByJob(6),
              2, 2, "H1",
              true));
      
      operations.put("STARTGC_OPH2", createStartBothGCOperation(
              "STARTGC_OPH2",
              getSequenceByJob(1),
              getSequenceByJob(5),
              getSequenceByJob(2),
              getSequenceByJob(6),
              getSequenceByJob(3),
              3, 2, "H2",
              true));
      
      operations.put("STARTGC_OPH3", createStartBothGCOperation(
              "STARTGC_OPH3",
              getSequenceByJob(14),
              getSequenceByJob(2),
              getSequenceByJob(15),
              getSequenceByJob(10),
              getSequenceByJob(16),
              2, 3, "H3",
              false));
      
      operations.put("STARTGC_OPH4", createStartBothGCOperation(
              "STARTGC_OPH4",
              getSequenceByJob(14),
              getSequenceByJob(15),
              getSequenceByJob(7),
              getSequenceByJob(16),
              getSequenceByJob(10),
              3, 3, "H4",
              false));
      
      operations.put("STARTGC_H3H1H2_OPH3", createStartCascadedGCOperation(
              "STARTGC_H3H1H2_OPH3",
              getSequenceByJob(7),
              3,
              getSequenceByJob(1),
              2,
              "H3*[Cascaded to H1]"));
      
      operations.put("STARTGC_H3H2H1_OPH3", createStartCascadedGCOperation(
              "STARTGC_H3H2H1_OPH3",
              getSequenceByJob(8),
              3,
              getSequenceByJob(1),
              3,
              "H3*[Cascaded to H2]"));
      
      operations.put("STARTGC_H3H1H2_AFTER_REC_TO_H3_OPH3", createStartCascadedGCAfterRecoverOperation(
              "STARTGC_H3H1H2_AFTER_REC_TO_H3_OPH3",
              getSequenceByJob(7),
              3,
              getSequenceByJob(1),
              2,
              getSequenceByJob(8),
              getSequenceByJob(9),
              "H3*[Cascaded to H1]",
              false));
      
      operations.put("STARTGC_H3H2H1_AFTER_REC_TO_H3_OPH3", createStartCascadedGCAfterRecoverOperation(
              "STARTGC_H3H2H1_AFTER_REC_TO_H3_OPH3",
              getSequenceByJob(8),
              3,
              getSequenceByJob(1),
              3,
              getSequenceByJob(7),
              getSequenceByJob(9),
              "H3*[Cascaded to H2]",
              false));

      operations.put("STARTGC_H3H1H2_AFTER_REC_TO_H3_PHASE2_OPH3", createNoOpOperation("STARTGC_H3H1H2_AFTER_REC_TO_H3_PHASE2_OPH3"));
      operations.put("STARTGC_H3H2H1_AFTER_REC_TO_H3_PHASE2_OPH3", createNoOpOperation("STARTGC_H3H2H1_AFTER_REC_TO_H3_PHASE2_OPH3"));

     operations.put("START_CONVERT_MT_TO_MGM_PHASE1_OPH1", createCovertFromMTtoCascadedOperationPhase1(
               "START_CONVERT_MT_TO_MGM_PHASE1_OPH1",
               getSequenceByJob(1),
               2,
               getSequenceByJob(2),
               getSequenceByJob(3),
               getSequenceByJob(5),
               2,
               "H1*[Cascaded to H3]"));
     
    operations.put("START_CONVERT_MT_TO_MGM_PHASE2_OPH1", createStartGMOperationPhase2("START_CONVERT_MT_TO_MGM_PHASE2_OPH1",
              getSequenceByJob(6),
              false,
              "Preparing"));
    
    operations.put("START_CONVERT_MT_TO_MGM_PHASE1_OPH2", createCovertFromMTtoCascadedOperationPhase1(
            "START_CONVERT_MT_TO_MGM_PHASE1_OPH2",
            getSequenceByJob(1),
            3,
            getSequenceByJob(5),
            getSequenceByJob(6),
            getSequenceByJob(2),
            2,
            "H2*[Cascaded to H3]"));
    
    operations.put("START_CONVERT_MT_TO_MGM_PHASE2_OPH2", createStartGMOperationPhase2("START_CONVERT_MT_TO_MGM_PHASE2_OPH2",
            getSequenceByJob(3),
            false,
            "Preparing"));
    
    operations.put("START_CONVERT_MGM_TO_MT_PHASE1_OPH1", createCovertFromCascadedToMTOperationPhase1(
            "START_CONVERT_MGM_TO_MT_PHASE1_OPH1",
            getSequenceByJob(1),
            getSequenceByJob(5),
            2,
            getSequenceByJob(6),
            getSequenceByJob(2),
            3,
            "H1*[Returning from Cascaded to H3]"));
    
    operations.put("START_CONVERT_MGM_TO_MT_PHASE2_OPH1", createCovertFromCascadedToMTOperationPhase2(
            "START_CONVERT_MGM_TO_MT_PHASE2_OPH1",
            getSequenceByJob(1),
            getSequenceByJob(5),
            getSequenceByJob(6),
            getSequenceByJob(2),
            2,
            "H1"));
    
    operations.put("START_CONVERT_MGM_TO_MT_PHASE1_OPH2", createCovertFromCascadedToMTOperationPhase1(
            "START_CONVERT_MGM_TO_MT_PHASE1_OPH2",
            getSequenceByJob(1),
            getSequenceByJob(2),
            2,
            getSequenceByJob(3),
            getSequenceByJob(5),
            3,
            "H2*[Returning from Cascaded to H3]"));
    
    operations.put("START_CONVERT_MGM_TO_MT_PHASE2_OPH2", createCovertFromCascadedToMTOperationPhase2(
            "START_CONVERT_MGM_TO_MT_PHASE2_OPH2",
            getSequenceByJob(1),
            getSequenceByJob(2),
            getSequenceByJob(3),
            getSequenceByJob(5),
            2,
            "H2"));

    operations.put("START_MGM_OPH1", createStartCascadedMGMOperation("START_MGM_OPH1", getSequenceByJob(1), 2, getSequenceByJob(5), getSequenceByJob(6), 2, "H1*[Cascaded to H3]"));
    operations.put("START_MGM_FROM_SUS_OPH1", createStartCascadedMGMFromSusOperation("START_MGM_FROM_SUS_OPH1", getSequenceByJob(1), 2, getSequenceByJob(5), getSequenceByJob(6), 2, getSequenceByJob(2), "H1*[Cascaded to H3]"));
    operations.put("START_MGM_OPH2", createStartCascadedMGMOperation("START_MGM_OPH2", getSequenceByJob(1), 3, getSequenceByJob(2), getSequenceByJob(3), 2, "H2*[Cascaded to H3]"));
    operations.put("START_MGM_FROM_SUS_OPH2", createStartCascadedMGMFromSusOperation("START_MGM_FROM_SUS_OPH2", getSequenceByJob(1), 3, getSequenceByJob(2), getSequenceByJob(3), 2, getSequenceByJob(5), "H2*[Cascaded to H3]"));

    operations.put("START_MGM_IR_PHASE1_OPH1", createStartCascadedMGMIRPhase1Operation("START_MGM_IR_PHASE1_OPH1",
            getSequenceByJob(1),
            getSequenceByJob(5),
            3,
            getSequenceByJob(6),
            getSequenceByJob(2),
            2,
            getSequenceByJob(3),
            "H1*[Cascaded IR to H3]"));
    
    operations.put("START_MGM_IR_PHASE2_OPH1", createStartCascadedMGMIRPhase2Operation("START_MGM_IR_PHASE2_OPH1", getSequenceByJob(3)));
    
    operations.put("START_MGM_IR_PHASE1_OPH2", createStartCascadedMGMIRPhase1Operation("START_MGM_IR_PHASE1_OPH2",
            getSequenceByJob(1),
            getSequenceByJob(2),
            3,
            getSequenceByJob(3),
            getSequenceByJob(5),
            2,
            getSequenceByJob(6),
            "H2*[Cascaded IR to H3]"));
    
    operations.put("START_MGM_IR_PHASE2_OPH2", createStartCascadedMGMIRPhase2Operation("START_MGM_IR_PHASE2_OPH2", getSequenceByJob(6)));
    
    operations.put("START_RESTART_MGM_IR_OPH1", createRestartCascadedMGMIROperation("START_RESTART_MGM_IR_OPH1", getSequenceByJob(2), getSequenceByJob(3), "H1*[Cascaded IR to H3]"));
    operations.put("START_RESTART_MGM_IR_OPH2", createRestartCascadedMGMIROperation("START_RESTART_MGM_IR_OPH2", getSequenceByJob(5), getSequenceByJob(6), "H2*[Cascaded IR to H3]"));
   
    operations.put("START_RETURN_FROM_MGM_IR_PHASE1_OPH1", createReturnFromMGMIRtoMGMOperationPhase1(
            "START_RETURN_FROM_MGM_IR_PHASE1_OPH1",
            getSequenceByJob(1),
            getSequenceByJob(2),
            getSequenceByJob(3),
            getSequenceByJob(5),
            3,
            "H1*[Returning from Cascaded IR to H3]"));
    
        
    operations.put("START_RETURN_FROM_MGM_IR_PHASE2_OPH1", createReturnFromMGMIRtoMGMOperationPhase2(
            "START_RETURN_FROM_MGM_IR_PHASE2_OPH1",
            getSequenceByJob(2),
            getSequenceByJob(3),
            getSequenceByJob(5),
            null));      
    
    operations.put("START_RETURN_FROM_MGM_IR_PHASE3_OPH1", createReturnFromMGMIRtoMGMOperationPhase3(
            "START_RETURN_FROM_MGM_IR_PHASE3_OPH1",
            getSequenceByJob(1),
            2,
            getSequenceByJob(2),
            getSequenceByJob(5),
            2,
            "H1*[Cascaded to H3]"));  
    
    operations.put("START_RETURN_FROM_MGM_IR_PHASE1_OPH2", createReturnFromMGMIRtoMGMOperationPhase1(
            "START_RETURN_FROM_MGM_IR_PHASE1_OPH2",
            getSequenceByJob(1),
            getSequenceByJob(5),
            getSequenceByJob(6),
            getSequenceByJob(2),
            3,
            "H2*[Returning from Cascaded IR to H3]"));
    
        
    operations.put("START_RETURN_FROM_MGM_IR_PHASE2_OPH2", createReturnFromMGMIRtoMGMOperationPhase2(
            "START_RETURN_FROM_MGM_IR_PHASE2_OPH2",
            getSequenceByJob(5),
            getSequenceByJob(6),
            getSequenceByJob(2),
            null));      
    
    operations.put("START_RETURN_FROM_MGM_IR_PHASE3_OPH2", createReturnFromMGMIRtoMGMOperationPhase3(
            "START_RETURN_FROM_MGM_IR_PHASE3_OPH2",
            getSequenceByJob(1),
            3,
            getSequenceByJob(5),
            getSequenceByJob(2),
            2,
            "H2*[Cascaded to H3]"));  
    
    operations.put("RESUMEGM_H1H3_OP", createResumeGMOperation("RESUMEGM_H1H3_OP",  getSequenceByJob(3), null));
    operations.put("RESUMEGM_H3H1_OP", createResumeGMOperation("RESUMEGM_H3H1_OP",  getSequenceByJob(10), null));
    operations.put("RESUMEGM_H3H1_CASC_OP", createResumeGMOperation("RESUMEGM_H3H1_CASC_OP",  getSequenceByJob(10), "H3*[Cascaded to H1]"));
    operations.put("RESUMEGM_H3H2_OP", createResumeGMOperation("RESUMEGM_H3H2_OP",  getSequenceByJob(11), "H3*[Cascaded to H2]"));
    operations.put("RESUMEGM_H2H3_OP", createResumeGMOperation("RESUMEGM_H2H3_OP", getSequenceByJob(6), null));
    operations.put("RESUMEGM_H4H1_OP", createResumeGMOperation("RESUMEGM_H4H1_OP", getSequenceByJob(16), null));
    
    operations.put("GO_CONSISTENT_H1_OP", buildGoConsistentOp("GO_CONSISTENT_H1_OP", getSequenceByJob(1), getSequenceByJob(2), "H1*SUSPENDINGH1-H2H1-H3"));
    operations.put("GO_CONSISTENT_H2_OP", buildGoConsistentOp("GO_CONSISTENT_H2_OP", getSequenceByJob(1), getSequenceByJob(5), "H2*SUSPENDINGH1-H2H2-H3"));
    operations.put("GO_CONSISTENT_H3_OP", buildGoConsistentOp("GO_CONSISTENT_H3_OP", getSequenceByJob(14), getSequenceByJob(7), "H3*SUSPENDINGH1-H3H3-H4"));
    operations.put("GO_CONSISTENT_H4_OP", buildGoConsistentOp("GO_CONSISTENT_H4_OP", getSequenceByJob(14), getSequenceByJob(15), "H4*SUSPENDINGH1-H4H3-H4"));
    operations.put("GO_CONSISTENT_H3_CASCADED_TO_H1_OP", createGoConsistentOperation("GO_CONSISTENT_H3_CASCADED_TO_H1_OP",  getSequenceByJob(7))); 
    operations.put("GO_CONSISTENT_H3_CASCADED_TO_H2_OP", createGoConsistentOperation("GO_CONSISTENT_H3_CASCADED_TO_H2_OP",  getSequenceByJob(8))); 
   
    operations.put("CONVERT_TO_MM_H1H2_OP", createConvertToMMOperation("CONVERT_TO_MM_H1H2_OP", getSequenceByJob(1), "H1*H1-H2_ONLY", "Preparing", 2));
    operations.put("CONVERT_TO_MM_H1H3_OP", createConvertToMMOperation("CONVERT_TO_MM_H1H3_OP", getSequenceByJob(2), "H1*H1-H3_ONLY", "Preparing", 2));
    operations.put("CONVERT_TO_MM_H2H1_OP", createConvertToMMOperation("CONVERT_TO_MM_H2H1_OP", getSequenceByJob(1), "H2*H1-H2_ONLY", "Preparing", 3));
    operations.put("CONVERT_TO_MM_H2H3_OP", createConvertToMMOperation("CONVERT_TO_MM_H2H3_OP", getSequenceByJob(5), "H2*H2-H3_ONLY", "Preparing", 2));
    operations.put("CONVERT_TO_MM_H3H1_OP", createConvertToMMOperation("CONVERT_TO_MM_H3H1_OP", getSequenceByJob(7), "H3*H1-H3_ONLY", "Preparing", 3));
    operations.put("CONVERT_TO_MM_H3H2_OP", createConvertToMMOperation("CONVERT_TO_MM_H3H2_OP", getSequenceByJob(8), "H3*H2-H3_ONLY", "Preparing", 3));
    operations.put("CONVERT_TO_MM_H3H4_OP", createConvertToMMOperation("CONVERT_TO_MM_H3H4_OP", getSequenceByJob(14), "H3*H3-H4_ONLY", "Preparing", 2));
    operations.put("CONVERT_TO_MM_H4H3_OP", createConvertToMMOperation("CONVERT_TO_MM_H4H3_OP", getSequenceByJob(14), "H4*H3-H4_ONLY", "Preparing", 3));

    operations.put("CONVERT_TO_MM_H1H2_OP_WHILE_SUS_H1", createConvertToMMOperation("CONVERT_TO_MM_H1H2_OP_WHILE_SUS_H1", getSequenceByJob(1), "H1", "Suspended (Partial)", 2));
    operations.put("CONVERT_TO_MM_H1H3_OP_WHILE_SUS_H1", createConvertToMMOperation("CONVERT_TO_MM_H1H3_OP_WHILE_SUS_H1", getSequenceByJob(2), "H1", "Suspended (Partial)", 2));
    operations.put("CONVERT_TO_MM_H2H1_OP_WHILE_SUS_H2", createConvertToMMOperation("CONVERT_TO_MM_H2H1_OP_WHILE_SUS_H2", getSequenceByJob(1), "H2", "Suspended (Partial)", 3));
    operations.put("CONVERT_TO_MM_H2H3_OP_WHILE_SUS_H2", createConvertToMMOperation("CONVERT_TO_MM_H2H3_OP_WHILE_SUS_H2", getSequenceByJob(5), "H2", "Suspended (Partial)", 2));
    operations.put("CONVERT_TO_MM_H3H1_OP_WHILE_SUS_H3", createConvertToMMOperation("CONVERT_TO_MM_H3H1_OP_WHILE_SUS_H3", getSequenceByJob(7), "H3", "Suspended (Partial)", 3));
    operations.put("CONVERT_TO_MM_H3H2_OP_WHILE_SUS_H3", createConvertToMMOperation("CONVERT_TO_MM_H3H2_OP_WHILE_SUS_H3", getSequenceByJob(8), "H3", "Suspended (Partial)", 3));
    operations.put("CONVERT_TO_MM_H3H4_OP_WHILE_SUS_H3", createConvertToMMOperation("CONVERT_TO_MM_H3H4_OP_WHILE_SUS_H3", getSequenceByJob(14), "H3", "Suspended (Partial)", 2));
    operations.put("CONVERT_TO_MM_H4H3_OP_WHILE_SUS_H4", createConvertToMMOperation("CONVERT_TO_MM_H4H3_OP_WHILE_SUS_H4", getSequenceByJob(14), "H4", "Suspended (Partial)", 3));
      
    operations.put("CONVERT_TO_MM_H1H2_OP_BOTH_ACTIVE", createConvertToMMOperation("CONVERT_TO_MM_H1H2_OP_BOTH_ACTIVE", getSequenceByJob(1), "H1", "Preparing", 2));
    operations.put("CONVERT_TO_MM_H1H3_OP_BOTH_ACTIVE", createConvertToMMOperation("CONVERT_TO_MM_H1H3_OP_BOTH_ACTIVE", getSequenceByJob(2), "H1", "Preparing", 2));
    operations.put("CONVERT_TO_MM_H2H1_OP_BOTH_ACTIVE", createConvertToMMOperation("CONVERT_TO_MM_H2H1_OP_BOTH_ACTIVE", getSequenceByJob(1), "H2", "Preparing", 3));
    operations.put("CONVERT_TO_MM_H2H3_OP_BOTH_ACTIVE", createConvertToMMOperation("CONVERT_TO_MM_H2H3_OP_BOTH_ACTIVE", getSequenceByJob(5), "H2", "Preparing", 2));
    operations.put("CONVERT_TO_MM_H3H1_OP_BOTH_ACTIVE", createConvertToMMOperation("CONVERT_TO_MM_H3H1_OP_BOTH_ACTIVE", getSequenceByJob(7), "H3", "Preparing", 3));
    operations.put("CONVERT_TO_MM_H3H2_OP_BOTH_ACTIVE", createConvertToMMOperation("CONVERT_TO_MM_H3H2_OP_BOTH_ACTIVE", getSequenceByJob(8), "H3", "Preparing", 3));
    operations.put("CONVERT_TO_MM_H3H4_OP_BOTH_ACTIVE", createConvertToMMOperation("CONVERT_TO_MM_H3H4_OP_BOTH_ACTIVE", getSequenceByJob(14), "H3", "Preparing", 2));
    operations.put("CONVERT_TO_MM_H4H3_OP_BOTH_ACTIVE", createConvertToMMOperation("CONVERT_TO_MM_H4H3_OP_BOTH_ACTIVE", getSequenceByJob(14), "H4", "Preparing", 3));
    operations.put("CONVERT_TO_GC_H1H2_OP", createConvertToGCOperation("CONVERT_TO_GC_H1H2_OP", getSequenceByJob(1), null, "H1*H1-H2_ONLY"));
    operations.put("CONVERT_TO_GC_H1H3_OP", createConvertToGCOperation("CONVERT_TO_GC_H1H3_OP", getSequenceByJob(2), getSequenceByJob(3), "H1*H1-H3_ONLY"));
    operations.put("CONVERT_TO_GC_H2H1_OP", createConvertToGCOperation("CONVERT_TO_GC_H2H1_OP", getSequenceByJob(1), null, "H2*H1-H2_ONLY"));
    operations.put("CONVERT_TO_GC_H2H3_OP", createConvertToGCOperation("CONVERT_TO_GC_H2H3_OP", getSequenceByJob(5), getSequenceByJob(6), "H2*H2-H3_ONLY"));
    operations.put("CONVERT_TO_GC_H3H1_OP", createConvertToGCOperation("CONVERT_TO_GC_H3H1_OP", getSequenceByJob(7), null, "H3*H1-H3_ONLY"));
    operations.put("CONVERT_TO_GC_H3H2_OP", createConvertToGCOperation("CONVERT_TO_GC_H3H2_OP", getSequenceByJob(8), null, "H3*H2-H3_ONLY"));
    operations.put("CONVERT_TO_GC_H3H4_OP", createConvertToGCOperation("CONVERT_TO_GC_H3H4_OP", getSequenceByJob(14), null, "H3*H3-H4_ONLY"));
    operations.put("CONVERT_TO_GC_H4H3_OP", createConvertToGCOperation("CONVERT_TO_GC_H4H3_OP", getSequenceByJob(14), null, "H4*H3-H4_ONLY"));

    operations.put("CONVERT_TO_GC_H1H2_OP_WHILE_SUS_H1", createConvertToGCOperation("CONVERT_TO_GC_H1H2_OP_WHILE_SUS_H1", getSequenceByJob(1), null, 2));
    operations.put("CONVERT_TO_GC_H1H3_OP_WHILE_SUS_H1", createConvertToGCOperation("CONVERT_TO_GC_H1H3_OP_WHILE_SUS_H1", getSequenceByJob(2), getSequenceByJob(3), 2));
    operations.put("CONVERT_TO_GC_H2H1_OP_WHILE_SUS_H2", createConvertToGCOperation("CONVERT_TO_GC_H2H1_OP_WHILE_SUS_H2", getSequenceByJob(1), null, 3));
    operations.put("CONVERT_TO_GC_H2H3_OP_WHILE_SUS_H2", createConvertToGCOperation("CONVERT_TO_GC_H2H3_OP_WHILE_SUS_H2", getSequenceByJob(5), getSequenceByJob(6), 2));
    operations.put("CONVERT_TO_GC_H3H1_OP_WHILE_SUS_H3", createConvertToGCOperation("CONVERT_TO_GC_H3H1_OP_WHILE_SUS_H3", getSequenceByJob(7), null, 3));
    operations.put("CONVERT_TO_GC_H3H2_OP_WHILE_SUS_H3", createConvertToGCOperation("CONVERT_TO_GC_H3H2_OP_WHILE_SUS_H3", getSequenceByJob(8), null, 3));
    operations.put("CONVERT_TO_GC_H3H4_OP_WHILE_SUS_H3", createConvertToGCOperation("CONVERT_TO_GC_H3H4_OP_WHILE_SUS_H3", getSequenceByJob(14), null, 2));
    operations.put("CONVERT_TO_GC_H4H3_OP_WHILE_SUS_H4", createConvertToGCOperation("CONVERT_TO_GC_H4H3_OP_WHILE_SUS_H4", getSequenceByJob(14), null, 3));

    operations.put("CONVERT_TO_GC_H1H2_OP_BOTH_ACTIVE", createConvertToGCOperation("CONVERT_TO_GC_H1H2_OP_BOTH_ACTIVE", getSequenceByJob(1), null, "H1"));
    operations.put("CONVERT_TO_GC_H1H3_OP_BOTH_ACTIVE", createConvertToGCOperation("CONVERT_TO_GC_H1H3_OP_BOTH_ACTIVE", getSequenceByJob(2), getSequenceByJob(3), "H1"));
    operations.put("CONVERT_TO_GC_H2H1_OP_BOTH_ACTIVE", createConvertToGCOperation("CONVERT_TO_GC_H2H1_OP_BOTH_ACTIVE", getSequenceByJob(1), null, "H2"));
    operations.put("CONVERT_TO_GC_H2H3_OP_BOTH_ACTIVE", createConvertToGCOperation("CONVERT_TO_GC_H2H3_OP_BOTH_ACTIVE", getSequenceByJob(5), getSequenceByJob(6), "H2"));
    operations.put("CONVERT_TO_GC_H3H1_OP_BOTH_ACTIVE", createConvertToGCOperation("CONVERT_TO_GC_H3H1_OP_BOTH_ACTIVE", getSequenceByJob(7), null, "H3"));
    operations.put("CONVERT_TO_GC_H3H2_OP_BOTH_ACTIVE", createConvertToGCOperation("CONVERT_TO_GC_H3H2_OP_BOTH_ACTIVE", getSequenceByJob(8), null, "H3"));
    operations.put("CONVERT_TO_GC_H3H4_OP_BOTH_ACTIVE", createConvertToGCOperation("CONVERT_TO_GC_H3H4_OP_BOTH_ACTIVE", getSequenceByJob(14), null, "H3"));
    operations.put("CONVERT_TO_GC_H4H3_OP_BOTH_ACTIVE", createConvertToGCOperation("CONVERT_TO_GC_H4H3_OP_BOTH_ACTIVE", getSequenceByJob(14), null, "H4"));
    operations.put("STARTGM_H3H1H2_AFTER_REC_TO_H3_OPH3", createNoOpOperation("STARTGM_H3H1H2_AFTER_REC_TO_H3_OPH3"));
    operations.put("STARTGM_H3H2H1_AFTER_REC_TO_H3_OPH3", createNoOpOperation("STARTGM_H3H2H1_AFTER_REC_TO_H3_OPH3"));
    
    operations.put("STARTGM_H3H1H2_OPH3", createNoOpOperation("STARTGM_H3H1H2_OPH3"));
    operations.put("STARTGM_H3H2H1_OPH3", createNoOpOperation("STARTGM_H3H2H1_OPH3"));

    operations.put("STARTGM_H3H1_PHASE2_OPH3", createNoOpOperation("STARTGM_H3H1_PHASE2_OPH3"));
    operations.put("STARTGM_H3H2_PHASE2_OPH3", createNoOpOperation("STARTGM_H3H2_PHASE2_OPH3"));

    operations.put("SUSPEND_H3H1_SUS_OP", createNoOpOperation("SUSPEND_H3H1_SUS_OP"));
    operations.put("SUSPEND_H3H2_SUS_OP", createNoOpOperation("SUSPEND_H3H2_SUS_OP"));
    operations.put("SUSPEND_H3H1_H3H1ONLY_SUS_OP", createNoOpOperation("SUSPEND_H3H1_H3H1ONLY_SUS_OP"));
    operations.put("FLASH_AFTER_RECOVER_FROM_H3_AT_H1_OP", createNoOpOperation("FLASH_AFTER_RECOVER_FROM_H3_AT_H1_OP"));
    operations.put("FLASH_AFTER_RECOVER_FROM_H3_AT_H2_OP", createNoOpOperation("FLASH_AFTER_RECOVER_FROM_H3_AT_H2_OP"));
    operations.put("FLASH_AFTER_RECOVER_FROM_H4_AT_H1_OP", 
            createFlashAfterGMRecoverOp("FLASH_AFTER_RECOVER_FROM_H4_AT_H1_OP",
                    getSequenceByJob(12),
                    getSequenceByJob(16),
                    getSequenceByJob(15),
                    getSequenceByJob(7),
                    getSequenceByJob(15),
                    "Target Available"));
    operations.put("RECOVERGM_H1_FROM_H3_OP", createNoOpOperation("RECOVERGM_H1_FROM_H3_OP"));
    operations.put("RECOVERGM_H2_FROM_H3_OP", createNoOpOperation("RECOVERGM_H2_FROM_H3_OP"));
    
    
    operations.put("FREEZE_H1H2_KEEP_STATE_OP", createFreezeOperation("FREEZE_H1H2_KEEP_STATE_OP", getSequenceByJob(1), false, "Suspended"));
    operations.put("FREEZE_H1H3_KEEP_STATE_OP", createFreezeOperation("FREEZE_H1H3_KEEP_STATE_OP", getSequenceByJob(2), false, "Suspended"));
    operations.put("FREEZE_H2H1_KEEP_STATE_OP", createFreezeOperation("FREEZE_H2H1_KEEP_STATE_OP", getSequenceByJob(1), false, "Suspended"));
    operations.put("FREEZE_H2H3_KEEP_STATE_OP", createFreezeOperation("FREEZE_H2H3_KEEP_STATE_OP", getSequenceByJob(5), false, "Suspended"));
    operations.put("FREEZE_H3H1_KEEP_STATE_OP", createFreezeOperation("FREEZE_H3H1_KEEP_STATE_OP", getSequenceByJob(7), false, "Suspended"));
    operations.put("FREEZE_H3H2_KEEP_STATE_OP", createFreezeOperation("FREEZE_H3H2_KEEP_STATE_OP", getSequenceByJob(8), false, "Suspended"));
    operations.put("FREEZE_H3H4_KEEP_STATE_OP", createFreezeOperation("FREEZE_H3H4_KEEP_STATE_OP", getSequenceByJob(14), false, "Suspended"));
    operations.put("FREEZE_H4H3_KEEP_STATE_OP", createFreezeOperation("FREEZE_H4H3_KEEP_STATE_OP", getSequenceByJob(14), false, "Suspended"));
    
    operations.put("FREEZE_H1H2_KEEP_STATE_IGNORE_ERRORS_OP", createFreezeOperation("FREEZE_H1H2_KEEP_STATE_IGNORE_ERRORS_OP", getSequenceByJob(1), false, "Suspended", true));
    operations.put("FREEZE_MT_H1_GC_KEEP_STATE_IGNORE_ERRORS_OP", createFreezeOperation("FREEZE_MT_H1_GC_KEEP_STATE_IGNORE_ERRORS_OP", getSequenceByJob(2), false, "Suspended", true));
    operations.put("FREEZE_MT_H2_GC_KEEP_STATE_IGNORE_ERRORS_OP", createFreezeOperation("FREEZE_MT_H2_GC_KEEP_STATE_IGNORE_ERRORS_OP", getSequenceByJob(5), false, "Suspended", true));
    
    operations.put("FREEZE_H1H2_SUS_OP", createFreezeOperation("FREEZE_H1H2_SUS_OP", getSequenceByJob(1), true, "Suspended"));
    operations.put("SUSPEND_H1H3_SUS_OP", createPauseOperation("SUSPEND_H1H3_SUS_OP", getSequenceByJob(3), getSequenceByJob(2), true, "Suspending"));
    operations.put("FREEZE_H2H1_SUS_OP", createFreezeOperation("FREEZE_H2H1_SUS_OP", getSequenceByJob(1), true, "Suspended"));
    operations.put("SUSPEND_H2H3_SUS_OP", createPauseOperation("SUSPEND_H2H3_SUS_OP", getSequenceByJob(6), getSequenceByJob(5), true, "Suspending"));
    operations.put("FREEZE_H3H1_SUS_OP", createFreezeOperation("FREEZE_H3H1_SUS_OP", getSequenceByJob(7), true, "Suspended"));
    operations.put("FREEZE_H3H2_SUS_OP", createFreezeOperation("FREEZE_H3H2_SUS_OP", getSequenceByJob(8), true, "Suspended"));
    operations.put("FREEZE_H3H4_SUS_OP", createFreezeOperation("FREEZE_H3H4_SUS_OP", getSequenceByJob(14), true, "Suspended"));
    operations.put("SUSPEND_H4H1_SUS_OP", createPauseOperation("SUSPEND_H4H1_SUS_OP", getSequenceByJob(16), getSequenceByJob(15), true,"Suspending"));
    operations.put("FREEZE_H4H3_SUS_OP", createFreezeOperation("FREEZE_H4H3_SUS_OP", getSequenceByJob(14), true, "Suspended"));
    operations.put("SUSPEND_H2H3_MGM_SUS_OP", createPauseOperation("SUSPEND_H2H3_MGM_SUS_OP", getSequenceByJob(6), getSequenceByJob(5), true, "Suspending"));
    operations.put("SUSPEND_H1H3_MGM_SUS_OP", createPauseOperation("SUSPEND_H1H3_MGM_SUS_OP", getSequenceByJob(3), getSequenceByJob(2), true, "Suspending"));


    operations.put("FREEZE_RELEASE_H1H2_SUS_OP", createFreezeReleaseOperation("FREEZE_RELEASE_H1H2_SUS_OP", getSequenceByJob(1), true, "Suspended"));
    operations.put("FREEZE_RELEASE_H1H3_SUS_OP", createFreezeReleaseOperation("FREEZE_RELEASE_H1H3_SUS_OP",  getSequenceByJob(2), true, "Suspended"));
    operations.put("FREEZE_RELEASE_H2H1_SUS_OP", createFreezeReleaseOperation("FREEZE_RELEASE_H2H1_SUS_OP",  getSequenceByJob(1), true, "Suspended"));
    operations.put("FREEZE_RELEASE_H2H3_SUS_OP", createFreezeReleaseOperation("FREEZE_RELEASE_H2H3_SUS_OP",  getSequenceByJob(5), true, "Suspended"));
    operations.put("FREEZE_RELEASE_H3H1_SUS_OP", createFreezeReleaseOperation("FREEZE_RELEASE_H3H1_SUS_OP",  getSequenceByJob(7), true, "Suspended"));
    operations.put("FREEZE_RELEASE_H3H2_SUS_OP", createFreezeReleaseOperation("FREEZE_RELEASE_H3H2_SUS_OP",  getSequenceByJob(8), true, "Suspended"));
    operations.put("FREEZE_RELEASE_H3H4_SUS_OP", createFreezeReleaseOperation("FREEZE_RELEASE_H3H4_SUS_OP",  getSequenceByJob(14), true, "Suspended"));
    operations.put("FREEZE_RELEASE_H4H3_SUS_OP", createFreezeReleaseOperation("FREEZE_RELEASE_H4H3_SUS_OP",  getSequenceByJob(14), true, "Suspended"));
    operations.put("FREEZE_RELEASE_H4H1_SUS_OP", createFreezeReleaseOperation("FREEZE_RELEASE_H4H1_SUS_OP",  getSequenceByJob(15), true, "Suspended"));
    
    operations.put("FREEZE_RELEASE_H1H2_SUSING_OP", createFreezeReleaseOperation("FREEZE_RELEASE_H1H2_SUSING_OP", getSequenceByJob(1), true, "Suspending"));
    operations.put("FREEZE_RELEASE_H1H3_SUSING_OP", createFreezeReleaseOperation("FREEZE_RELEASE_H1H3_SUSING_OP",  getSequenceByJob(2), true, "Suspending"));
    operations.put("FREEZE_RELEASE_H2H1_SUSING_OP", createFreezeReleaseOperation("FREEZE_RELEASE_H2H1_SUSING_OP",  getSequenceByJob(1), true, "Suspending"));
    operations.put("FREEZE_RELEASE_H2H3_SUSING_OP", createFreezeReleaseOperation("FREEZE_RELEASE_H2H3_SUSING_OP",  getSequenceByJob(5), true, "Suspending"));
    operations.put("FREEZE_RELEASE_H3H1_SUSING_OP", createFreezeReleaseOperation("FREEZE_RELEASE_H3H1_SUSING_OP",  getSequenceByJob(7), true, "Suspending"));
    operations.put("FREEZE_RELEASE_H3H4_SUSING_OP", createFreezeReleaseOperation("FREEZE_RELEASE_H3H4_SUSING_OP",  getSequenceByJob(14), true, "Suspending"));
    operations.put("FREEZE_RELEASE_H4H3_SUSING_OP", createFreezeReleaseOperation("FREEZE_RELEASE_H4H3_SUSING_OP",  getSequenceByJob(14), true, "Suspending"));
    operations.put("FREEZE_RELEASE_H4H1_SUSING_OP", createFreezeReleaseOperation("FREEZE_RELEASE_H4H1_SUSING_OP",  getSequenceByJob(15), true, "Suspending"));
    
    operations.put("FREEZE_RELEASE_H3_CASCADED_TO_H1_SUS_OP", createFreezeReleaseOperation("FREEZE_RELEASE_H3_CASCADED_TO_H1_SUS_OP",  getSequenceByJob(7), true, "Suspending"));  
    operations.put("FREEZE_RELEASE_H3_CASCADED_TO_H2_SUS_OP", createFreezeReleaseOperation("FREEZE_RELEASE_H3_CASCADED_TO_H2_SUS_OP",  getSequenceByJob(8), true, "Suspending"));  
    
    operations.put("FREEZE_H1H2_OP", createFreezeOperation("FREEZE_H1H2_OP", getSequenceByJob(1), true, "Suspended (Partial)"));
    operations.put("SUSPEND_H1H3_OP", createPauseOperation("SUSPEND_H1H3_OP", getSequenceByJob(3), getSequenceByJob(2), true, "Suspending"));
    operations.put("FREEZE_H2H1_OP", createFreezeOperation("FREEZE_H2H1_OP", getSequenceByJob(1), true, "Suspended (Partial)"));
    operations.put("FREEZE_H2H3_OP", createFreezeOperation("FREEZE_H2H3_OP", getSequenceByJob(5), true, "Suspended (Partial)"));
    operations.put("FREEZE_H3H1_OP", createFreezeOperation("FREEZE_H3H1_OP", getSequenceByJob(7), true, "Suspended (Partial)"));
    operations.put("FREEZE_H3H2_OP", createFreezeOperation("FREEZE_H3H2_OP", getSequenceByJob(8), true, "Suspended (Partial)"));
    operations.put("FREEZE_H3H4_OP", createFreezeOperation("FREEZE_H3H4_OP", getSequenceByJob(14), true, "Suspended (Partial)"));
    operations.put("FREEZE_H4H3_OP", createFreezeOperation("FREEZE_H4H3_OP", getSequenceByJob(14), true, "Suspended (Partial)"));
    
    operations.put("FREEZE_H1H2_MGM_OP", createFreezeOperation("FREEZE_H1H2_MGM_OP", getSequenceByJob(1), true, "Suspended"));
    
    operations.put("FREEZE_RELEASE_H1H2_OP", createFreezeReleaseOperation("FREEZE_RELEASE_H1H2_OP", getSequenceByJob(1), true, "Suspended (Partial)"));
    operations.put("FREEZE_RELEASE_H1H3_OP", createFreezeReleaseOperation("FREEZE_RELEASE_H1H3_OP",  getSequenceByJob(2), true, "Suspended (Partial)"));
    operations.put("FREEZE_RELEASE_H2H1_OP", createFreezeReleaseOperation("FREEZE_RELEASE_H2H1_OP",  getSequenceByJob(1), true, "Suspended (Partial)"));
    operations.put("FREEZE_RELEASE_H2H3_OP", createFreezeReleaseOperation("FREEZE_RELEASE_H2H3_OP",  getSequenceByJob(5), true, "Suspended (Partial)"));
    operations.put("FREEZE_RELEASE_H3H1_OP", createFreezeReleaseOperation("FREEZE_RELEASE_H3H1_OP",  getSequenceByJob(7), true, "Suspended (Partial)"));
    operations.put("FREEZE_RELEASE_H3H2_OP", createFreezeReleaseOperation("FREEZE_RELEASE_H3H2_OP",  getSequenceByJob(8), true, "Suspended (Partial)"));
    operations.put("FREEZE_RELEASE_H3H4_OP", createFreezeReleaseOperation("FREEZE_RELEASE_H3H4_OP",  getSequenceByJob(14), true, "Suspended (Partial)"));
    operations.put("FREEZE_RELEASE_H4H3_OP", createFreezeReleaseOperation("FREEZE_RELEASE_H4H3_OP",  getSequenceByJob(14), true, "Suspended (Partial)"));
    operations.put("FREEZE_RELEASE_H4H1_OP", createFreezeReleaseOperation("FREEZE_RELEASE_H4H1_OP",  getSequenceByJob(15), true, "Suspended (Partial)"));
        
    operations.put("GO_CONSISTENT_H1H2_OP", createGoConsistentOperation("GO_CONSISTENT_H1H2_OP", getSequenceByJob(1)));
    operations.put("GO_CONSISTENT_H1H3_OP", createGoConsistentOperation("GO_CONSISTENT_H1H3_OP", getSequenceByJob(2)));
    operations.put("GO_CONSISTENT_H2H1_OP", createGoConsistentOperation("GO_CONSISTENT_H2H1_OP", getSequenceByJob(1)));
    operations.put("GO_CONSISTENT_H2H3_OP", createGoConsistentOperation("GO_CONSISTENT_H2H3_OP", getSequenceByJob(5)));
    operations.put("GO_CONSISTENT_H3H1_OP", createGoConsistentOperation("GO_CONSISTENT_H3H1_OP", getSequenceByJob(7)));
    operations.put("GO_CONSISTENT_H3H2_OP", createGoConsistentOperation("GO_CONSISTENT_H3H2_OP", getSequenceByJob(8)));
    operations.put("GO_CONSISTENT_H3H4_OP", createGoConsistentOperation("GO_CONSISTENT_H3H4_OP", getSequenceByJob(14)));
    operations.put("GO_CONSISTENT_H4H3_OP", createGoConsistentOperation("GO_CONSISTENT_H4H3_OP", getSequenceByJob(14)));
    operations.put("GO_CONSISTENT_H4H1_OP", createGoConsistentOperation("GO_CONSISTENT_H4H1_OP", getSequenceByJob(15)));
    
    
    operations.put("GO_CONSISTENT_H1H2_BOTH_ACTIVE_OP", createGoConsistentOperationWithProdRole("GO_CONSISTENT_H1H2_BOTH_ACTIVE_OP", getSequenceByJob(1), "H1*WAIT_FORH1-H2"));
    operations.put("GO_CONSISTENT_H1H3_BOTH_ACTIVE_OP", createGoConsistentOperationWithProdRole("GO_CONSISTENT_H1H3_BOTH_ACTIVE_OP", getSequenceByJob(2), "H1*WAIT_FORH1-H3"));
    operations.put("GO_CONSISTENT_H2H1_BOTH_ACTIVE_OP", createGoConsistentOperationWithProdRole("GO_CONSISTENT_H2H1_BOTH_ACTIVE_OP", getSequenceByJob(1), "H2*WAIT_FORH1-H2"));
    operations.put("GO_CONSISTENT_H2H3_BOTH_ACTIVE_OP", createGoConsistentOperationWithProdRole("GO_CONSISTENT_H2H3_BOTH_ACTIVE_OP", getSequenceByJob(5), "H2*WAIT_FORH2-H3"));
    operations.put("GO_CONSISTENT_H3H1_BOTH_ACTIVE_OP", createGoConsistentOperationWithProdRole("GO_CONSISTENT_H3H1_BOTH_ACTIVE_OP", getSequenceByJob(7), "H3*WAIT_FORH1-H3"));
    operations.put("GO_CONSISTENT_H3H2_BOTH_ACTIVE_OP", createGoConsistentOperationWithProdRole("GO_CONSISTENT_H3H2_BOTH_ACTIVE_OP", getSequenceByJob(8), "H3*WAIT_FORH2-H3"));
    operations.put("GO_CONSISTENT_H3H4_BOTH_ACTIVE_OP", createGoConsistentOperationWithProdRole("GO_CONSISTENT_H3H4_BOTH_ACTIVE_OP", getSequenceByJob(14), "H3*WAIT_FORH3-H4"));
    operations.put("GO_CONSISTENT_H4H3_BOTH_ACTIVE_OP", createGoConsistentOperationWithProdRole("GO_CONSISTENT_H4H3_BOTH_ACTIVE_OP", getSequenceByJob(14), "H4*WAIT_FORH3-H4"));
    operations.put("GO_CONSISTENT_H4H1_BOTH_ACTIVE_OP", createGoConsistentOperationWithProdRole("GO_CONSISTENT_H4H1_BOTH_ACTIVE_OP", getSequenceByJob(15), "H4*WAIT_FORH1-H4"));

    
    operations.put("CONVERT_TO_GC_OPH1", createConvertBothSequencesToGCOperation(
            "CONVERT_TO_GC_OPH1",
            getSequenceByJob(1),
            2,
            getSequenceByJob(2),
            2,
            getSequenceByJob(3),
            "H1"));
    
    operations.put("CONVERT_TO_GC_OPH2", createConvertBothSequencesToGCOperation(
            "CONVERT_TO_GC_OPH2",
            getSequenceByJob(1),
            3,
            getSequenceByJob(5),
            2,
            getSequenceByJob(6),
            "H2"));
    
    operations.put("CONVERT_TO_GC_OPH3", createConvertBothSequencesToGCOperation(
            "CONVERT_TO_GC_OPH3",
            getSequenceByJob(7),
            3,
            getSequenceByJob(8),
            3,
            null,
            "H3"));
    
    operations.put("CONVERT_TO_MM_OPH1", createConvertBothSequencesToMMOperation(
            "CONVERT_TO_MM_OPH1",
            getSequenceByJob(1),
            getSequenceByJob(2),
            "H1"));
    
    operations.put("CONVERT_TO_MM_OPH2", createConvertBothSequencesToMMOperation(
            "CONVERT_TO_MM_OPH2",
            getSequenceByJob(1),
            getSequenceByJob(5),
            "H2"));
    
    operations.put("CONVERT_TO_MM_OPH3", createConvertBothSequencesToMMOperation(
            "CONVERT_TO_MM_OPH3",
            getSequenceByJob(7),
            getSequenceByJob(8),
            "H3"));
    
    operations.put("FIRST_PASS_H1_GC_OP", createFirstPassPollerOperation(
            "FIRST_PASS_H1_GC_OP",
            getSequenceByJob(2),
            getSequenceByJob(3),
            "Preparing"));
    
    operations.put("FIRST_PASS_H2_GC_OP", createFirstPassPollerOperation(
            "FIRST_PASS_H2_GC_OP",
            getSequenceByJob(5),
            getSequenceByJob(6),
            "Preparing"));
    
    operations.put("FIRST_PASS_H3_GC_OP", createFirstPassPollerOperation(
            "FIRST_PASS_H3_GC_OP",
            getSequenceByJob(7),
            getSequenceByJob(10),
            "Preparing"));
    
    operations.put("FIRST_PASS_H4_GC_OP", createFirstPassPollerOperation(
            "FIRST_PASS_H4_GC_OP",
            getSequenceByJob(15),
            getSequenceByJob(16),
            "Preparing"));
    
    operations.put("FIRST_PASS_H3H1H2_GC_OP", createFirstPassPollerOperation(
            "FIRST_PASS_H3H1H2_GC_OP",
            getSequenceByJob(7),
            getSequenceByJob(10),
            null));
    
    operations.put("FIRST_PASS_H3H2H1_GC_OP", createFirstPassPollerOperation(
            "FIRST_PASS_H3H2H1_GC_OP",
            getSequenceByJob(8),
            getSequenceByJob(11),
            null));
    
    operations.put("FREEZE_AND_PAUSE_H1_OP", createFreezeAndPauseOperation(
            "FREEZE_AND_PAUSE_H1_OP",
            getSequenceByJob(1),
            getSequenceByJob(3),
            getSequenceByJob(2),
            true,
            "Suspending"));
    
    operations.put("FREEZE_AND_PAUSE_H2_OP", createFreezeAndPauseOperation(
            "FREEZE_AND_PAUSE_H2_OP",
            getSequenceByJob(1),
            getSequenceByJob(6),
            getSequenceByJob(5),
            true,
            "Suspending"));
    
    operations.put("FREEZE_AND_PAUSE_H3_OP", createFreezeAndPauseOperation(
            "FREEZE_AND_PAUSE_H3_OP",
            getSequenceByJob(14),
            getSequenceByJob(10),
            getSequenceByJob(7),
            true,
            "Suspending"));
    
    operations.put("FREEZE_AND_PAUSE_H4_OP", createFreezeAndPauseOperation(
            "FREEZE_AND_PAUSE_H4_OP",
            getSequenceByJob(14),
            getSequenceByJob(16),
            getSequenceByJob(15),
            true,
            "Suspending"));
    
    operations.put("GO_CONSISTENT_AND_PAUSE_H1_OP", createGoConsistentAndPauseOperation(
            "GO_CONSISTENT_AND_PAUSE_H1_OP",
            getSequenceByJob(1),
            getSequenceByJob(3),
            getSequenceByJob(2),
            true,
            "Suspending"));
    
    operations.put("GO_CONSISTENT_AND_PAUSE_H2_OP", createGoConsistentAndPauseOperation(
            "GO_CONSISTENT_AND_PAUSE_H2_OP",
            getSequenceByJob(1),
            getSequenceByJob(6),
            getSequenceByJob(5),
            true,
            "Suspending"));
    
    operations.put("GO_CONSISTENT_AND_PAUSE_H3_OP", createGoConsistentAndPauseOperation(
            "GO_CONSISTENT_AND_PAUSE_H3_OP",
            getSequenceByJob(14),
            getSequenceByJob(10),
            getSequenceByJob(7),
            true,
            "Suspending"));
    
    operations.put("GO_CONSISTENT_AND_PAUSE_H4_OP", createGoConsistentAndPauseOperation(
            "GO_CONSISTENT_AND_PAUSE_H4_OP",
            getSequenceByJob(14),
            getSequenceByJob(16),
            getSequenceByJob(15),
            true,
            "Suspending"));
    
    
    FreezeOperation activeModeFreezeH3 = new FreezeOperation("FREEZE_H3_OP", getSequenceByJob(7), getSequenceByJob(8));
    activeModeFreezeH3.addStateTransition("complete", "Suspended");
    registerOperation(activeModeFreezeH3);
    
    registerOperation(FreezeOperation.multiTargetFreezeReleaseOp("FREEZE_RELEASE_H1_OP", getSequenceByJob(1), getSequenceByJob(2), "Suspended"));  
    registerOperation(FreezeOperation.multiTargetFreezeReleaseOp("FREEZE_RELEASE_H2_OP", getSequenceByJob(1), getSequenceByJob(5), "Suspended"));   
    registerOperation(FreezeOperation.multiTargetFreezeReleaseOp("FREEZE_RELEASE_H3_OP", getSequenceByJob(7), getSequenceByJob(14), "Suspended"));  
    registerOperation(FreezeOperation.multiTargetFreezeReleaseOp("FREEZE_RELEASE_H4_OP", getSequenceByJob(14), getSequenceByJob(15), "Suspended"));
    
    registerOperation(ThawOperation.multiTargetThawOp("THAW_H1_OP", getSequenceByJob(1), getSequenceByJob(2), getSequenceByJob(5)));
    registerOperation(ThawOperation.multiTargetThawOp("THAW_H2_OP", getSequenceByJob(1), getSequenceByJob(5), getSequenceByJob(2)));
    registerOperation(ThawOperation.multiTargetThawOp("THAW_H3_OP", getSequenceByJob(8), getSequenceByJob(7), getSequenceByJob(1)));
    registerOperation(ThawOperation.multiTargetThawOp("THAW_H4_OP", getSequenceByJob(14), getSequenceByJob(15), getSequenceByJob(7)));
    registerOperation(new ThawOperation("THAW_ONLYH1H2_OP", getSequenceByJob(1)));
    registerOperation(new ThawOperation("THAW_ONLYH1H3_OP", getSequenceByJob(2)));
    registerOperation(new ThawOperation("THAW_ONLYH2H3_OP", getSequenceByJob(5)));
    registerOperation(new ThawOperation("THAW_ONLYH3H4_OP", getSequenceByJob(14)));
     
    operations.put("SUSPEND_H3H4_PHASE1_OP", createWaitForOOSOp("SUSPEND_H3H4_PHASE1_OP", getSequenceByJob(14), "Draining"));
    operations.put("SUSPEND_H3H4_H1_PHASE2_OP", createFreezeSite4ForConsistencyOp("SUSPEND_H3H4_H1_PHASE2_OP", getSequenceByJob(14), getSequenceByJob(2), "Suspended", "H1"));
    operations.put("SUSPEND_H3H4_H1_H1H3_ONLY_PHASE2_OP", createFreezeSite4ForConsistencyOp("SUSPEND_H3H4_H1_H1H3_ONLY_PHASE2_OP", getSequenceByJob(14), getSequenceByJob(2), "Suspended", "H1*H1-H3_ONLY"));
    operations.put("SUSPEND_H3H4_H2_PHASE2_OP", createFreezeSite4ForConsistencyOp("SUSPEND_H3H4_H2_PHASE2_OP", getSequenceByJob(14), getSequenceByJob(5), "Suspended", "H2"));
    operations.put("SUSPEND_H3H4_H2_H2H3_ONLY_PHASE2_OP", createFreezeSite4ForConsistencyOp("SUSPEND_H3H4_H2_H2H3_ONLY_PHASE2_OP", getSequenceByJob(14), getSequenceByJob(5), "Suspended", "H2*H2-H3_ONLY"));
    operations.put("SUSPEND_H1H2_H4_H4H1_ONLY_PHASE2_OP", createFreezeSite4ForConsistencyOp("SUSPEND_H1H2_H4_H4H1_ONLY_PHASE2_OP", getSequenceByJob(1), getSequenceByJob(15), "Suspended", "H4*H1-H4_ONLY"));
    operations.put("SUSPEND_H1H2_PHASE1_OP", createWaitForOOSOp("SUSPEND_H1H2_PHASE1_OP", getSequenceByJob(1), "Draining"));
    operations.put("SUSPEND_H1H2_H3_H3H1_ONLY_PHASE2_OP", createNoOpOperation("SUSPEND_H1H2_H3_H3H1_ONLY_PHASE2_OP"));
    operations.put("SUSPEND_H3H4_TAH1_FROMH2_PHASE1_OP", createWaitForOOSOp("SUSPEND_H3H4_TAH1_FROMH2_PHASE1_OP", getSequenceByJob(14), "Draining", "H1*TA_DRAINING"));
    operations.put("SUSPEND_H1H2_TAH3_FROMH4_PHASE1_OP", createWaitForOOSOp("SUSPEND_H1H2_TAH3_FROMH4_PHASE1_OP", getSequenceByJob(1), "Draining", "H3*TA_DRAINING"));
    operations.put("SUSPEND_H3H4_TAH2_FROMH1_PHASE1_OP", createWaitForOOSOp("SUSPEND_H3H4_TAH2_FROMH1_PHASE1_OP", getSequenceByJob(14), "Draining", "H2*TA_DRAINING"));
    operations.put("SUSPEND_H1H2_TAH4_FROMH3_PHASE1_OP", createWaitForOOSOp("SUSPEND_H1H2_TAH4_FROMH3_PHASE1_OP", getSequenceByJob(1), "Draining", "H4*TA_DRAINING"));
    operations.put("SUSPEND_H1H2_H3_PHASE2_OP", createFreezeSite4ForConsistencyOp("SUSPEND_H1H2_H3_PHASE2_OP", getSequenceByJob(1), getSequenceByJob(7), "Suspended", "H3"));
    operations.put("SUSPEND_H1H2_H4_PHASE2_OP", createFreezeSite4ForConsistencyOp("SUSPEND_H1H2_H4_PHASE2_OP", getSequenceByJob(1), getSequenceByJob(15), "Suspended", "H4"));
    operations.put("SUSPEND_H3H4_H3_PHASE2_OP", createFreezeSite4ForConsistencyOp("SUSPEND_H3H4_H3_PHASE2_OP", getSequenceByJob(14), getSequenceByJob(2), "Target Available", "H3"));
    operations.put("SUSPEND_H1H2_H1_PHASE2_OP", createFreezeSite4ForConsistencyOp("SUSPEND_H1H2_H1_PHASE2_OP", getSequenceByJob(1), getSequenceByJob(7), "Target Available", "H1"));
    operations.put("SUSPEND_H3H4_TAH1_FROMH2_PHASE2_OP", createFreezeSite4ForConsistencyOp("SUSPEND_H3H4_TAH1_FROMH2_PHASE2_OP", getSequenceByJob(14), getSequenceByJob(2), "Target Available", "H1"));
    operations.put("SUSPEND_H1H2_TAH3_FROMH4_PHASE2_OP", createFreezeSite4ForConsistencyOp("SUSPEND_H1H2_TAH3_FROMH4_PHASE2_OP", getSequenceByJob(1), getSequenceByJob(2), "Target Available", "H3"));
    operations.put("SUSPEND_H3H4_TAH2_FROMH1_PHASE2_OP", createFreezeSite4ForConsistencyOp("SUSPEND_H3H4_TAH2_FROMH1_PHASE2_OP", getSequenceByJob(14), getSequenceByJob(2), "Target Available", "H2"));
    operations.put("SUSPEND_H1H2_TAH4_FROMH3_PHASE2_OP", createFreezeSite4ForConsistencyOp("SUSPEND_H1H2_TAH4_FROMH3_PHASE2_OP", getSequenceByJob(1), getSequenceByJob(2), "Target Available", "H4"));
    
    operations.put("SUSPEND_H3H4_H1_posths_PHASE2_OP", createFreezeSite4ForConsistencyOp("SUSPEND_H3H4_H1_posths_PHASE2_OP", getSequenceByJob(14), getSequenceByJob(2), "Target Available", "H1*[postHS]"));
    operations.put("SUSPEND_H3H4_H2_posths_PHASE2_OP", createFreezeSite4ForConsistencyOp("SUSPEND_H3H4_H2_posths_PHASE2_OP", getSequenceByJob(14), getSequenceByJob(2), "Target Available", "H2*[postHS]"));
    operations.put("SUSPEND_H3H4_H3_posths_PHASE2_OP", createFreezeSite4ForConsistencyOp("SUSPEND_H3H4_H3_posths_PHASE2_OP", getSequenceByJob(14), getSequenceByJob(2), "Target Available", "H3*[postHS]"));
    operations.put("SUSPEND_H1H2_H1_posths_PHASE2_OP", createFreezeSite4ForConsistencyOp("SUSPEND_H1H2_H1_posths_PHASE2_OP", getSequenceByJob(1), getSequenceByJob(7), "Target Available", "H1*[postHS]"));
    operations.put("SUSPEND_H1H2_H3_posths_PHASE2_OP", createFreezeSite4ForConsistencyOp("SUSPEND_H1H2_H3_posths_PHASE2_OP", getSequenceByJob(1), getSequenceByJob(2), "Target Available", "H3*[postHS]"));    
    operations.put("SUSPEND_H1H2_H4_posths_PHASE2_OP", createFreezeSite4ForConsistencyOp("SUSPEND_H1H2_H4_posths_PHASE2_OP", getSequenceByJob(1), getSequenceByJob(7), "Target Available", "H4*[postHS]"));
    
    operations.put("STOP_H1_OP", createStopBothOp("STOP_H1_OP", getSequenceByJob(1), getSequenceByJob(2), getSequenceByJob(3)));
    operations.put("STOP_H2_OP", createStopBothOp("STOP_H2_OP", getSequenceByJob(1), getSequenceByJob(5), getSequenceByJob(6)));
    operations.put("STOP_H3_OP", createStopBothOp("STOP_H3_OP", getSequenceByJob(14), getSequenceByJob(7), getSequenceByJob(10)));
    operations.put("STOP_H4_OP", createStopBothOp("STOP_H4_OP", getSequenceByJob(14), getSequenceByJob(15), getSequenceByJob(16)));
    operations.put("STOP_H3_CASCADED_TO_H1_OP", createStopBothOpWithModeChange("STOP_H3_CASCADED_TO_H1_OP", getSequenceByJob(7), getSequenceByJob(1), null, "H3*[Cascaded to H1]"));
    operations.put("STOP_H3_CASCADED_TO_H2_OP", createStopBothOpWithModeChange("STOP_H3_CASCADED_TO_H2_OP", getSequenceByJob(8), getSequenceByJob(1), null, "H3*[Cascaded to H2]"));
    operations.put("STOP_H3_CASCADED_GM_TO_H1_OP", createStopBothOpWithModeChange("STOP_H3_CASCADED_GM_TO_H1_OP", getSequenceByJob(7), getSequenceByJob(1), null, "H3*[Cascaded to H1]"));
    operations.put("STOP_H3_CASCADED_GM_TO_H2_OP", createStopBothOpWithModeChange("STOP_H3_CASCADED_GM_TO_H2_OP", getSequenceByJob(8), getSequenceByJob(1), null, "H3*[Cascaded to H2]"));
    
    operations.put("STOP_H1H2_OP", createStopOp("STOP_H1H2_OP", getSequenceByJob(1), null, "Suspended (Partial)"));
    operations.put("STOP_H1H3_OP", createStopOp("STOP_H1H3_OP", getSequenceByJob(2), getSequenceByJob(3), "Suspended (Partial)"));
    operations.put("STOPGM_H1H3_OP", createStopOp("STOPGM_H1H3_OP", getSequenceByJob(3), null, "Suspended (Partial)"));
    operations.put("STOP_H2H1_OP", createStopOp("STOP_H2H1_OP", getSequenceByJob(1), null, "Suspended (Partial)"));
    operations.put("STOP_H2H3_OP", createStopOp("STOP_H2H3_OP", getSequenceByJob(5), getSequenceByJob(6), "Suspended (Partial)"));
    operations.put("STOPGM_H2H3_OP", createStopOp("STOPGM_H2H3_OP", getSequenceByJob(6), null, "Suspended (Partial)"));
    operations.put("STOP_H3H1_OP", createStopOp("STOP_H3H1_OP", getSequenceByJob(7), null, "Suspended (Partial)"));
    operations.put("STOPGM_H3H1_OP", createStopOp("STOPGM_H3H1_OP", getSequenceByJob(7), null, "Suspended (Partial)"));
    operations.put("STOP_H3H2_OP", createStopOp("STOP_H3H2_OP", getSequenceByJob(8), null, "Suspended (Partial)"));
    operations.put("STOP_H3H4_OP", createStopOp("STOP_H3H4_OP", getSequenceByJob(14), null, "Suspended (Partial)"));
    operations.put("STOP_H4H3_OP", createStopOp("STOP_H4H3_OP", getSequenceByJob(14), null, "Suspended (Partial)"));
    operations.put("STOP_H4H1_OP", createStopOp("STOP_H4H1_OP", getSequenceByJob(15), getSequenceByJob(16), "Suspended (Partial)"));
    operations.put("STOPGM_H4H1_OP", createStopOp("STOPGM_H4H1_OP", getSequenceByJob(16), null, "Suspended (Partial)"));
    
    operations.put("STOP_H1H2_SUS_OP", createStopOp("STOP_H1H2_SUS_OP", getSequenceByJob(1), null, "Suspended"));
    operations.put("STOP_H1H3_SUS_OP", createStopOp("STOP_H1H3_SUS_OP", getSequenceByJob(2), getSequenceByJob(3), "Suspended"));
    operations.put("STOP_H2H1_SUS_OP", createStopOp("STOP_H2H1_SUS_OP", getSequenceByJob(1), null, "Suspended"));
    operations.put("STOP_H2H3_SUS_OP", createStopOp("STOP_H2H3_SUS_OP", getSequenceByJob(5), getSequenceByJob(6), "Suspended"));
    operations.put("STOP_H3H1_SUS_OP", createStopOp("STOP_H3H1_SUS_OP", getSequenceByJob(7), null, "Suspended"));
    operations.put("STOP_H3H2_SUS_OP", createStopOp("STOP_H3H2_SUS_OP", getSequenceByJob(8), null, "Suspended"));
    operations.put("STOP_H3H4_SUS_OP", createStopOp("STOP_H3H4_SUS_OP", getSequenceByJob(14), null, "Suspended"));
    operations.put("STOP_H4H3_SUS_OP", createStopOp("STOP_H4H3_SUS_OP", getSequenceByJob(14), null, "Suspended"));
    operations.put("STOP_H4H1_SUS_OP", createStopOp("STOP_H4H1_SUS_OP", getSequenceByJob(15), getSequenceByJob(16), "Suspended"));
    operations.put("STOP_H3H4_H1_OP", createStopSite4Op("STOP_H3H4_H1_OP", getSequenceByJob(14), getSequenceByJob(2), null));
    operations.put("STOP_H3H4_H2_OP", createStopSite4Op("STOP_H3H4_H2_OP", getSequenceByJob(14), getSequenceByJob(5), null));
    operations.put("STOP_H1H2_H3_OP", createStopSite4Op("STOP_H1H2_H3_OP", getSequenceByJob(1), getSequenceByJob(7), null));
    operations.put("STOP_H1H2_H4_OP", createStopSite4Op("STOP_H1H2_H4_OP", getSequenceByJob(1), getSequenceByJob(15), null));
    operations.put( "FAILOVER_H1H2_OP", createFailoverOp("FAILOVER_H1H2_OP", getSequenceByJob(1)));
    operations.put( "FAILOVER_H3H1_OP", createFailoverOp("FAILOVER_H3H1_OP", getSequenceByJob(7)));
    operations.put( "FAILOVER_H3H2_OP", createFailoverOp("FAILOVER_H3H2_OP", getSequenceByJob(8)));
    operations.put( "FAILOVER_H1H3_OP", createFailoverOp("FAILOVER_H1H3_OP", getSequenceByJob(2)));
    operations.put( "FAILOVER_H2H3_OP", createFailoverOp("FAILOVER_H2H3_OP", getSequenceByJob(5)));
    operations.put( "FAILOVER_H3H4_OP", createFailoverOp("FAILOVER_H3H4_OP", getSequenceByJob(14)));
    operations.put( "FAILOVER_H4H3_OP", createFailoverOp("FAILOVER_H4H3_OP", getSequenceByJob(14)));
    operations.put( "FAILOVER_H4H1_OP", createFailoverOp("FAILOVER_H4H1_OP", getSequenceByJob(15)));
    operations.put( "FAILOVERGM_H1H3_OP", createFailoverGMOp("FAILOVERGM_H1H3_OP", getSequenceByJob(3)));
    operations.put( "FAILOVERGM_H2H3_OP", createFailoverGMOp("FAILOVERGM_H2H3_OP", getSequenceByJob(6)));
    operations.put( "FAILOVERGM_H3H1_OP", createFailoverGMOp("FAILOVERGM_H3H1_OP", getSequenceByJob(10)));
    operations.put( "FAILOVERGM_H4H1_OP", createFailoverGMOp("FAILOVERGM_H4H1_OP", getSequenceByJob(16)));
    
    operations.put("FLASH_AFTER_FAILOVER_H1_OP",
            createFlashAfterGMRecoverOp("FLASH_AFTER_FAILOVER_H1_OP",
                    getSequenceByJob(9),
                    getSequenceByJob(3),
                    getSequenceByJob(7),
                    getSequenceByJob(8),
                    getSequenceByJob(2),
                    "Suspended"));
    
    operations.put("FLASH_AFTER_FAILOVER_H2_OP",
           createFlashAfterGMRecoverOp("FLASH_AFTER_FAILOVER_H2_OP",
                    getSequenceByJob(9),
                    getSequenceByJob(6),
                    getSequenceByJob(8),
                    getSequenceByJob(7),
                    getSequenceByJob(5),
                    "Suspended"));
    
    operations.put("FLASH_AFTER_FAILOVER_H3_OP", createNoOpOperation("FLASH_AFTER_FAILOVER_H3_OP"));
    
    operations.put("FLASH_AFTER_FAILOVER_H4_OP",
            createFlashAfterGMRecoverOp("FLASH_AFTER_FAILOVER_H4_OP",
                    getSequenceByJob(12),
                    getSequenceByJob(16),
                    getSequenceByJob(8),
                    getSequenceByJob(7),
                    getSequenceByJob(15),
                    "Suspended"));
    
    operations.put("FLASH_AFTER_FAILOVER_H1_MGM_OP",
            createFlashAfterGMRecoverOp("FLASH_AFTER_FAILOVER_H1_MGM_OP",
                    getSequenceByJob(9),
                    getSequenceByJob(6),
                    getSequenceByJob(8),
                    getSequenceByJob(7),
                    getSequenceByJob(5),
                    "SuspendedH2H3"));
    
    operations.put("FLASH_AFTER_FAILOVER_H2_MGM_OP",
            createFlashAfterGMRecoverOp("FLASH_AFTER_FAILOVER_H2_MGM_OP",
                    getSequenceByJob(9),
                    getSequenceByJob(3),
                    getSequenceByJob(7),
                    getSequenceByJob(8),
                    getSequenceByJob(2),
                    "SuspendedH1H3"));
    
    operations.put("FLASH_H1_PHASE1_OP",
            createNoOpOperation("FLASH_H1_PHASE1_OP"));
    
    operations.put("FLASH_H2_PHASE1_OP",
            createNoOpOperation("FLASH_H2_PHASE1_OP"));
    
    operations.put("FLASH_H1_PHASE2_OP",
            createNoOpOperation("FLASH_H1_PHASE2_OP"));
    
    operations.put("FLASH_H1_H1H3_ONLY_PHASE2_OP",
            createNoOpOperation("FLASH_H1_H1H3_ONLY_PHASE2_OP"));
    operations.put("FLASH_H2_PHASE2_OP",
            createNoOpOperation("FLASH_H2_PHASE2_OP"));
    
    operations.put("FLASH_H2_H2H3_ONLY_PHASE2_OP",
            createNoOpOperation("FLASH_H2_H2H3_ONLY_PHASE2_OP"));
    
    operations.put("FLASH_H1_PHASE3_OP",
            createNoOpOperation("FLASH_H1_PHASE3_OP"));
    
    operations.put("FLASH_H1_H1H3_ONLY_PHASE3_OP",
            createNoOpOperation("FLASH_H1_H1H3_ONLY_PHASE3_OP"));
    
    operations.put("FLASH_H2_PHASE3_OP",
            createNoOpOperation("FLASH_H2_PHASE3_OP"));
    
    operations.put("FLASH_H2_H2H3_ONLY_PHASE3_OP",
            createNoOpOperation("FLASH_H2_H2H3_ONLY_PHASE3_OP"));
    
    operations.put("RECOVERGM_H3_FROM_H1_OP", createRecoverGMOp("RECOVERGM_H3_FROM_H1_OP", getSequenceByJob(3), getSequenceByJob(1), getSequenceByJob(5), "H3"));
    operations.put("RECOVERGM_H3_FROM_H2_OP", createRecoverGMOp("RECOVERGM_H3_FROM_H2_OP", getSequenceByJob(6), getSequenceByJob(1), getSequenceByJob(2), "H3"));
    operations.put("RECOVERGM_H1_FROM_H4_OP", createRecoverGMOp("RECOVERGM_H1_FROM_H4_OP", getSequenceByJob(16), getSequenceByJob(14), getSequenceByJob(7), "H1"));
    operations.put("RECOVERGM_H3_FROM_H1_MGMIR_OP", createRecoverGMOp("RECOVERGM_H3_FROM_H1_MGMIR_OP", getSequenceByJob(3), getSequenceByJob(1), getSequenceByJob(5), "H3*[Cascaded IR to H3]"));
    operations.put("RECOVERGM_H3_FROM_H2_MGMIR_OP", createRecoverGMOp("RECOVERGM_H3_FROM_H2_MGMIR_OP", getSequenceByJob(6), getSequenceByJob(1), getSequenceByJob(2), "H3*[Cascaded IR to H3]"));
    
    operations.put("FLASH_AFTER_RECOVER_FROM_H1_OP",
            createFlashAfterGMRecoverOp("FLASH_AFTER_RECOVER_FROM_H1_OP",
                    getSequenceByJob(9),
                    getSequenceByJob(3),
                    getSequenceByJob(7),
                    getSequenceByJob(8),
                    getSequenceByJob(2),
                    "Target Available"));
    
    operations.put("FLASH_AFTER_RECOVER_FROM_H2_OP",
            createFlashAfterGMRecoverOp("FLASH_AFTER_RECOVER_FROM_H2_OP",
                    getSequenceByJob(9),
                    getSequenceByJob(6),
                    getSequenceByJob(8),
                    getSequenceByJob(7),
                    getSequenceByJob(5),
                    "Target Available"));

    
    operations.put("RECOVER_H3_FROM_H1_OP", createRecoverBasicOp("RECOVER_H3_FROM_H1_OP",
            getSequenceByJob(2),
            getSequenceByJob(1),
            getSequenceByJob(5),
            3,
            "H3",
            3, 3));
    operations.put("RECOVER_H3_FROM_H2_OP", createRecoverBasicOp("RECOVER_H3_FROM_H2_OP",
            getSequenceByJob(5),
            getSequenceByJob(1),
            getSequenceByJob(2),
            3,
            "H3",
            3, 2));
    operations.put("RECOVER_H1_FROM_H4_OP", createRecoverBasicOp("RECOVER_H1_FROM_H4_OP",
            getSequenceByJob(15),
            getSequenceByJob(14),
            getSequenceByJob(7),
            3,
            "H1",
            2, 2 ));
    
    operations.put("RECOVER_H1_CASCADED_TO_H1_OP", createRecoverCascadedOp("RECOVER_H1_CASCADED_TO_H1_OP",
            getSequenceByJob(7),
            3,
            getSequenceByJob(1),
            2,
            "H1"));
    
    operations.put("RECOVER_H2_CASCADED_TO_H2_OP", createRecoverCascadedOp("RECOVER_H2_CASCADED_TO_H2_OP",
            getSequenceByJob(8),
            3,
            getSequenceByJob(1),
            3,
            "H2"));
    
    operations.put("RECOVER_H2_FROM_H1_OP", createRecoverBasicOp("RECOVER_H2_FROM_H1_OP",
            getSequenceByJob(1),
            getSequenceByJob(2),
            getSequenceByJob(5),
            2,
            "H2",
            3, 3));
    
    operations.put("RECOVER_H4_FROM_H3_OP", createRecoverBasicOp("RECOVER_H4_FROM_H3_OP",
            getSequenceByJob(14),
            getSequenceByJob(7),
            getSequenceByJob(15),
            2,
            "H4",
            3, 3));
    
    operations.put("RECOVER_H2_FROM_H1_MGM_OP", createRecoverBasicOp("RECOVER_H2_FROM_H1_MGM_OP",
            getSequenceByJob(1),
            getSequenceByJob(2),
            getSequenceByJob(5),
            2,
            "H2*[Cascaded to H3]",
            3, 3));
    
    operations.put("RECOVERGM_H3_FROM_H1_MGM_OP", createRecoverGMOp("RECOVERGM_H3_FROM_H1_MGM_OP", getSequenceByJob(6), getSequenceByJob(1), getSequenceByJob(2), "H3*[Cascaded to H3]"));
    
    operations.put("RECOVER_H1_FROM_H2_MGM_OP", createRecoverBasicOp("RECOVER_H1_FROM_H2_MGM_OP",
            getSequenceByJob(1),
            getSequenceByJob(5),
            getSequenceByJob(2),
            2,
            "H1*[Cascaded to H3]",
            3, 3));
    
    operations.put("RECOVERGM_H3_FROM_H2_MGM_OP", createRecoverGMOp("RECOVERGM_H3_FROM_H2_MGM_OP", getSequenceByJob(3), getSequenceByJob(1), getSequenceByJob(5), "H3*[Cascaded to H3]"));

    operations.put("RECOVER_H2_FROM_H3_OP", createRecoverBasicOp("RECOVER_H2_FROM_H3_OP",
            getSequenceByJob(8),
            getSequenceByJob(7),
            getSequenceByJob(1),
            3,
            "H2",
            2, 2));
    
    operations.put("RECOVER_H2_ONLYH1H2_OP", createRecoverSingleLegModeOp("RECOVER_H2_ONLYH1H2_OP",
            getSequenceByJob(1),
            getSequenceByJob(2),
            getSequenceByJob(5),
            "H2*H1-H2_ONLY"));
    
    operations.put("RECOVER_H3_ONLYH3H4_OP", createRecoverSingleLegModeOp("RECOVER_H3_ONLYH3H4_OP",
            getSequenceByJob(14),
            getSequenceByJob(7),
            getSequenceByJob(15),
            "H3*H3-H4_ONLY"));
    
    operations.put("RECOVER_H2_ONLYH3H2_OP", createRecoverSingleLegModeOp("RECOVER_H2_ONLYH3H2_OP",
            getSequenceByJob(8),
            getSequenceByJob(7),
            getSequenceByJob(1),
            "H2*H2-H3_ONLY"));
    operations.put("RECOVER_H1_FROM_H2_OP", createRecoverBasicOp("RECOVER_H1_FROM_H2_OP",
            getSequenceByJob(1),
            getSequenceByJob(5),
            getSequenceByJob(2),
            2,
            "H1",
            2, 3));
    
    operations.put("RECOVER_H3_FROM_H4_OP", createRecoverBasicOp("RECOVER_H3_FROM_H4_OP",
            getSequenceByJob(14),
            getSequenceByJob(15),
            getSequenceByJob(7),
            3,
            "H3",
            2, 2));
    
    operations.put("RECOVER_H1_FROM_H3_OP", createRecoverBasicOp("RECOVER_H1_FROM_H3_OP",
            getSequenceByJob(7),
            getSequenceByJob(8),
            getSequenceByJob(1),
            2,
            "H1",
            2, 2));
    
    operations.put("RECOVER_H1_ONLYH2H1_OP", createRecoverSingleLegModeOp("RECOVER_H1_ONLYH2H1_OP",
            getSequenceByJob(1),
            getSequenceByJob(5),
            getSequenceByJob(2),
            "H1*H1-H2_ONLY"));
    
    
    operations.put("RECOVER_H3_ONLYH4H3_OP", createRecoverSingleLegModeOp("RECOVER_H3_ONLYH4H3_OP",
            getSequenceByJob(14),
            getSequenceByJob(15),
            getSequenceByJob(7),
            "H3*H3-H4_ONLY"));
    
    operations.put("RECOVER_H1_ONLYH3H1_OP", createRecoverSingleLegModeOp("RECOVER_H1_ONLYH3H1_OP",
            getSequenceByJob(7),
            getSequenceByJob(8),
            getSequenceByJob(1),
            "H1*H1-H3_ONLY"));
    
    operations.put("RECOVER_H1_FROM_MGM_H1H2H3_OP", createRecoverCascadedBasicOp("RECOVER_H1_FROM_MGM_H1H2H3_OP", 
            getSequenceByJob(8),
            getSequenceByJob(1),
            getSequenceByJob(8),
            2,
            "H1",
            2, 2));
    
    operations.put("RECOVER_H1_FROM_MGM_H2H1H3_OP", createRecoverCascadedBasicOp("RECOVER_H1_FROM_MGM_H2H1H3_OP", 
            getSequenceByJob(7),
            getSequenceByJob(1),
            getSequenceByJob(7),
            2,
            "H1",
            2, 2));
    
    operations.put("RECOVER_H2_FROM_MGM_H2H1H3_OP", createRecoverCascadedBasicOp("RECOVER_H2_FROM_MGM_H2H1H3_OP", 
            getSequenceByJob(7),
            getSequenceByJob(1),
            getSequenceByJob(7),
            2,
            "H2",
            2, 3));
    
    operations.put("RECOVER_H2_FROM_MGM_H1H2H3_OP", createRecoverCascadedBasicOp("RECOVER_H2_FROM_MGM_H1H2H3_OP", 
            getSequenceByJob(8),
            getSequenceByJob(1),
            getSequenceByJob(8),
            2,
            "H2",
            2, 3));
    
    operations.put("GO_TO_STATE_SUSPENDED_H1", createGoToStateOp("GO_TO_STATE_SUSPENDED_H1", "Suspended", "H1"));
    operations.put("GO_TO_STATE_SUSPENDED_H2", createGoToStateOp("GO_TO_STATE_SUSPENDED_H2", "Suspended", "H2"));
    operations.put("GO_TO_STATE_SUSPENDED_H3", createGoToStateOp("GO_TO_STATE_SUSPENDED_H3", "Suspended", "H3"));
    operations.put("GO_TO_STATE_SUSPENDED_H4", createGoToStateOp("GO_TO_STATE_SUSPENDED_H4", "Suspended", "H4"));
    
    operations.put("TERMINATE", fullTerminateOperation("TERMINATE"));
    
    Operation terminateSubOp = new Operation("TERMINATE_SUB_OP");
    terminateSubOp.addStateTransition("success", "Defined");
    terminateSubOp.addStep(SessionSteps.multiActionStep("INIT", SessionSteps.changeProdRole("REMOVE_MODE")));
    operations.put("TERMINATE_SUB_OP", terminateSubOp);
    
    operations.put("TERMINATE_H1_H1H2_OP", singleLegTerminateOP("TERMINATE_H1_H1H2_OP", getSequenceByJob(1), getSequenceByJob(5), "H1*H1-H3_ONLY")); 
    operations.put("TERMINATE_H1_H1H3_OP", singleLegGMTerminateOP("TERMINATE_H1_H1H3_OP", getSequenceByJob(3), getSequenceByJob(2),getSequenceByJob(9), getSequenceByJob(5), "H1*H1-H2_ONLY")); 
    operations.put("TERMINATE_H3_H3H4_OP", singleLegTerminateOP("TERMINATE_H3_H3H4_OP", getSequenceByJob(14), getSequenceByJob(15), "H3*H1-H3_ONLY")); 
    operations.put("TERMINATE_H3_H3H1_OP", singleLegGMTerminateOP("TERMINATE_H3_H3H1_OP", getSequenceByJob(10), getSequenceByJob(7), getSequenceByJob(12),getSequenceByJob(15), "H3*H3-H4_ONLY")); 
    operations.put("TERMINATE_H2_H1H2_OP", singleLegTerminateOP("TERMINATE_H2_H1H2_OP", getSequenceByJob(1), getSequenceByJob(2), "H2*H2-H3_ONLY")); 
    operations.put("TERMINATE_H2_H2H3_OP", singleLegGMTerminateOP("TERMINATE_H2_H2H3_OP", getSequenceByJob(6), getSequenceByJob(5),getSequenceByJob(9), getSequenceByJob(2), "H2*H1-H2_ONLY")); 
    operations.put("TERMINATE_H4_H4H3_OP", singleLegTerminateOP("TERMINATE_H4_H4H3_OP", getSequenceByJob(14), getSequenceByJob(7), "H4*H1-H4_ONLY")); 
    operations.put("TERMINATE_H4_H4H1_OP", singleLegGMTerminateOP("TERMINATE_H4_H4H1_OP", getSequenceByJob(16), getSequenceByJob(15),getSequenceByJob(12), getSequenceByJob(7), "H4*H3-H4_ONLY"));
    
    operations.put("TERMINATE_H3_H1H3_OP", singleLegTerminateOP("TERMINATE_H3_H1H3_OP", getSequenceByJob(7), getSequenceByJob(1), "H3*H2-H3_ONLY")); 
    operations.put("TERMINATE_H3_H2H3_OP", singleLegTerminateOP("TERMINATE_H3_H2H3_OP", getSequenceByJob(8), getSequenceByJob(1), "H3*H1-H3_ONLY"));
    
    operations.put("TERMINATE_H1_H1H2_SET_STATE_OP", singleLegTerminateOPwithUserCommandStateTransition("TERMINATE_H1_H1H2_SET_STATE_OP", getSequenceByJob(1), getSequenceByJob(5), "H1*H1-H3_ONLY")); 
    operations.put("TERMINATE_H1_H1H3_SET_STATE_OP", singleLegGMTerminateOPwithUserCommandStateTransition("TERMINATE_H1_H1H3_SET_STATE_OP", getSequenceByJob(3), getSequenceByJob(2),getSequenceByJob(9), getSequenceByJob(5), "H1*H1-H2_ONLY"));
    operations.put("TERMINATE_H3_H3H4_SET_STATE_OP", singleLegTerminateOPwithUserCommandStateTransition("TERMINATE_H3_H3H4_SET_STATE_OP", getSequenceByJob(14), getSequenceByJob(15), "H3*H1-H3_ONLY")); 
    operations.put("TERMINATE_H3_H3H1_SET_STATE_OP", singleLegGMTerminateOPwithUserCommandStateTransition("TERMINATE_H3_H3H1_SET_STATE_OP", getSequenceByJob(10), getSequenceByJob(7), getSequenceByJob(12),getSequenceByJob(15), "H3*H3-H4_ONLY")); 
    operations.put("TERMINATE_H2_H1H2_SET_STATE_OP", singleLegTerminateOPwithUserCommandStateTransition("TERMINATE_H2_H1H2_SET_STATE_OP", getSequenceByJob(1), getSequenceByJob(2), "H2*H2-H3_ONLY")); 
    operations.put("TERMINATE_H2_H2H3_SET_STATE_OP", singleLegGMTerminateOPwithUserCommandStateTransition("TERMINATE_H2_H2H3_SET_STATE_OP", getSequenceByJob(6), getSequenceByJob(5),getSequenceByJob(9), getSequenceByJob(2), "H2*H1-H2_ONLY")); 
    operations.put("TERMINATE_H4_H4H3_SET_STATE_OP", singleLegTerminateOPwithUserCommandStateTransition("TERMINATE_H4_H4H3_SET_STATE_OP", getSequenceByJob(14), getSequenceByJob(7), "H4*H1-H4_ONLY")); 
    operations.put("TERMINATE_H4_H4H1_SET_STATE_OP", singleLegGMTerminateOPwithUserCommandStateTransition("TERMINATE_H4_H4H1_SET_STATE_OP", getSequenceByJob(16), getSequenceByJob(15),getSequenceByJob(12), getSequenceByJob(7), "H4*H3-H4_ONLY"));
    
    operations.put("TERMINATE_H3_H1H3_SET_STATE_OP", singleLegTerminateOPwithUserCommandStateTransition("TERMINATE_H3_H1H3_SET_STATE_OP", getSequenceByJob(2), getSequenceByJob(1), "H3*H2-H3_ONLY")); 
    operations.put("TERMINATE_H3_H2H3_SET_STATE_OP", singleLegTerminateOPwithUserCommandStateTransition("TERMINATE_H3_H2H3_SET_STATE_OP", getSequenceByJob(5), getSequenceByJob(1), "H3*H1-H3_ONLY"));
     
    operations.put("TERMINATE_H3H4_OP", createTerminateSingleSeqOp("TERMINATE_H3H4_OP", getSequenceByJob(14)));
    operations.put("TERMINATE_H1H2_OP", createTerminateSingleSeqOp("TERMINATE_H1H2_OP", getSequenceByJob(1)));
    
    Operation confirm_prod_at_1_op = new Operation("CONFIRM_PRODUCTION_AT_SITE_1_OP");
    confirm_prod_at_1_op.addStep(SessionSteps.changeStartRoleStep("INIT", "H1"));
    operations.put("CONFIRM_PRODUCTION_AT_SITE_1_OP", confirm_prod_at_1_op);
    
    Operation confirm_prod_at_2_op = new Operation("CONFIRM_PRODUCTION_AT_SITE_2_OP");
    confirm_prod_at_2_op.addStep(SessionSteps.changeStartRoleStep("INIT", "H2"));
    operations.put("CONFIRM_PRODUCTION_AT_SITE_2_OP", confirm_prod_at_2_op);
    
    Operation confirm_prod_at_3_op = new Operation("CONFIRM_PRODUCTION_AT_SITE_3_OP");
    confirm_prod_at_3_op.addStep(SessionSteps.changeStartRoleStep("INIT", "H3"));
    operations.put("CONFIRM_PRODUCTION_AT_SITE_3_OP", confirm_prod_at_3_op);
    
    Operation confirm_prod_at_3_mgm_op = new Operation("CONFIRM_PRODUCTION_AT_SITE_3_MGM_OP");
    confirm_prod_at_3_mgm_op.addStep(SessionSteps.changeStartRoleStep("INIT", "H3"));
    confirm_prod_at_3_mgm_op.addStep(SessionSteps.changeProdRoleStep("Set prod role to site 3", "H3"));
    operations.put("CONFIRM_PRODUCTION_AT_SITE_3_MGM_OP", confirm_prod_at_3_mgm_op);
    
    Operation reenable_prod_site1_mgm_op = new Operation("REENABLE_PRODUCTION_AT_SITE_1_MGM_OP");
    reenable_prod_site1_mgm_op.addStep(SessionSteps.changeStartRoleStep("INIT", "H1"));
    reenable_prod_site1_mgm_op.addStep(SessionSteps.changeProdRoleStep("Set prod role to cascaded tosite 3", "H3*[Cascaded to H3]"));
    operations.put("REENABLE_PRODUCTION_AT_SITE_1_MGM_OP", reenable_prod_site1_mgm_op);
    
    Operation reenable_prod_site2_mgm_op = new Operation("REENABLE_PRODUCTION_AT_SITE_2_MGM_OP");
    reenable_prod_site2_mgm_op.addStep(SessionSteps.changeStartRoleStep("INIT", "H2"));
    reenable_prod_site2_mgm_op.addStep(SessionSteps.changeProdRoleStep("Set prod role to cascaded site 3", "H3*[Cascaded to H3]"));
    operations.put("REENABLE_PRODUCTION_AT_SITE_2_MGM_OP", reenable_prod_site2_mgm_op);
    
    Operation confirm_prod_at_4_op = new Operation("CONFIRM_PRODUCTION_AT_SITE_4_OP");
    confirm_prod_at_4_op.addStep(SessionSteps.changeStartRoleStep("INIT", "H4"));
    operations.put("CONFIRM_PRODUCTION_AT_SITE_4_OP", confirm_prod_at_4_op);
    
    Operation reenable_orig_dir_op = new Operation("REENABLE_ORIGINAL_DIRECTION_OP");
    reenable_orig_dir_op.addStep(SessionSteps.changeStartRoleStep("INIT", SessionStartRoleChangeAction.LAST_KNOWN_START_ROLE));
    operations.put("REENABLE_ORIGINAL_DIRECTION_OP", reenable_orig_dir_op);
    
    Operation enable_to_site_1_op = new Operation("ENABLE_TO_SITE_1_OP");
    enable_to_site_1_op.addStep(SessionSteps.changeProdRoleStep("INIT", "H2*B"));
    operations.put("ENABLE_TO_SITE_1_OP", enable_to_site_1_op);
    
    Operation enable_to_site_2_op = new Operation("ENABLE_TO_SITE_2_OP");
    enable_to_site_2_op.addStep(SessionSteps.changeProdRoleStep("INIT", "H1*B"));
    operations.put("ENABLE_TO_SITE_2_OP", enable_to_site_2_op);
    
    Operation reenable_to_site_1_op = new Operation("REENABLE_TO_SITE_1_OP");
    reenable_to_site_1_op.addStep(SessionSteps.changeProdRoleStep("INIT", "H1"));
    operations.put("REENABLE_TO_SITE_1_OP", reenable_to_site_1_op);
    
    Operation reenable_to_site_2_op = new Operation("REENABLE_TO_SITE_2_OP");
    reenable_to_site_2_op.addStep(SessionSteps.changeProdRoleStep("INIT", "H2"));
    operations.put("REENABLE_TO_SITE_2_OP", reenable_to_site_2_op);
    
    Operation enable_from_site_1_op = new Operation("ENABLE_START_FROM_SITE_1_OP");
    enable_from_site_1_op.addStep(SessionSteps.changeProdRoleStep("INIT", "H1"));
    enable_from_site_1_op.addStep(SessionSteps.changeStartRoleStep("Change Starting Role to H1", "H1"));
    enable_from_site_1_op.addStep(SessionSteps.changeSeqDirStep("Change H1-H2 Sequence Direction Forwards", getSequenceByJob(1), 2));
    enable_from_site_1_op.addStep(SessionSteps.changeSeqDirStep("Change H1-H3 Sequence Direction Forwards", getSequenceByJob(2), 2));
    enable_from_site_1_op.addStep(SessionSteps.changeSeqDirStep("Change H3-H1 Sequence Direction Forwards", getSequenceByJob(7), 2));
    enable_from_site_1_op.addStep(SessionSteps.changeSeqDirStep("Change H3-H2 Sequence Direction Forwards", getSequenceByJob(8), 2));
    
    enable_from_site_1_op.addStep(SessionSteps.changeSeqDirStep("Change H1-J3 Sequence Direction Forwards", getSequenceByJob(3), 2));
    enable_from_site_1_op.addStep(SessionSteps.changeSeqDirStep("Change H2-J3 Sequence Direction Forwards", getSequenceByJob(6), 2));
    
    enable_from_site_1_op.addStep(SessionSteps.setSeqCopyType("set h1h12 as MM", "H1-H2", "MM"));
    enable_from_site_1_op.addStep(SessionSteps.disableSeqGCOnlyMode("Disable GC Only mode for h1h2", "H1-H2"));

    enable_from_site_1_op.addStep(SessionSteps.setSeqCopyType("set h3h4 as MM", getSequenceByJob(14), "GC"));
    enable_from_site_1_op.addStep(SessionSteps.enableSeqGCOnlyMode("Enable GC Only mode", getSequenceByJob(14)));
    
    operations.put("ENABLE_START_FROM_SITE_1_OP", enable_from_site_1_op);
    
    Operation enable_from_site_2_op = new Operation("ENABLE_START_FROM_SITE_2_OP");
    enable_from_site_2_op.addStep(SessionSteps.changeProdRoleStep("INIT", "H2"));
    enable_from_site_2_op.addStep(SessionSteps.changeStartRoleStep("Change Starting Role to H2", "H2"));
    enable_from_site_2_op.addStep(SessionSteps.changeSeqDirStep("Change H1-H2 Sequence Direction Backwards", getSequenceByJob(1), 3));
    enable_from_site_2_op.addStep(SessionSteps.changeSeqDirStep("Change H2-H3 Sequence Direction Forwards", getSequenceByJob(5), 2));
    enable_from_site_2_op.addStep(SessionSteps.changeSeqDirStep("Change H3-H1 Sequence Direction Forwards", getSequenceByJob(7), 2));
    enable_from_site_2_op.addStep(SessionSteps.changeSeqDirStep("Change H3-H2 Sequence Direction Forwards", getSequenceByJob(8), 2));
    
    enable_from_site_2_op.addStep(SessionSteps.changeSeqDirStep("Change H1-J3 Sequence Direction Forwards", getSequenceByJob(3), 2));
    enable_from_site_2_op.addStep(SessionSteps.changeSeqDirStep("Change H2-J3 Sequence Direction Forwards", getSequenceByJob(6), 2));
    
    enable_from_site_2_op.addStep(SessionSteps.setSeqCopyType("set h1h12 as MM", "H1-H2", "MM"));
    enable_from_site_2_op.addStep(SessionSteps.disableSeqGCOnlyMode("Disable GC Only mode for h1h2", "H1-H2"));

    enable_from_site_2_op.addStep(SessionSteps.setSeqCopyType("set h3h4 as MM", getSequenceByJob(14), "GC"));
    enable_from_site_2_op.addStep(SessionSteps.enableSeqGCOnlyMode("Enable GC Only mode", getSequenceByJob(14)));
    
    operations.put("ENABLE_START_FROM_SITE_2_OP", enable_from_site_2_op);
    
    Operation enable_from_site_3_op = new Operation("ENABLE_START_FROM_SITE_3_OP");
    enable_from_site_3_op.addStep(SessionSteps.changeProdRoleStep("INIT", "H3"));
    enable_from_site_3_op.addStep(SessionSteps.changeStartRoleStep("Change Starting Role to H3", "H3"));
    enable_from_site_3_op.addStep(SessionSteps.changeSeqDirStep("Change H1-H3 Sequence Direction Backwards", getSequenceByJob(7), 3));
    enable_from_site_3_op.addStep(SessionSteps.changeSeqDirStep("Change H2-H3 Sequence Direction Backwards", getSequenceByJob(8), 3));
    enable_from_site_3_op.addStep(SessionSteps.changeSeqDirStep("Change H1-H2 Sequence Direction Forwards", getSequenceByJob(1), 2));

    enable_from_site_3_op.addStep(SessionSteps.changeSeqDirStep("Change H3-H4 Sequence Direction Forwards", getSequenceByJob(14), 2));
    
    enable_from_site_3_op.addStep(SessionSteps.setSeqCopyType("set h1h12 as GC", "H1-H2", "GC"));
    enable_from_site_3_op.addStep(SessionSteps.enableSeqGCOnlyMode("Enable GC Only mode", "H1-H2"));

    enable_from_site_3_op.addStep(SessionSteps.setSeqCopyType("set h3h4 as MM", getSequenceByJob(14), "MM"));
    enable_from_site_3_op.addStep(SessionSteps.disableSeqGCOnlyMode("Disable GC Only mode for h1h2", getSequenceByJob(14)));
    
    operations.put("ENABLE_START_FROM_SITE_3_OP", enable_from_site_3_op);
    
    Operation enable_from_site_4_op = new Operation("ENABLE_START_FROM_SITE_4_OP");
    enable_from_site_4_op.addStep(SessionSteps.changeProdRoleStep("INIT", "H4"));
    enable_from_site_4_op.addStep(SessionSteps.changeStartRoleStep("Change Starting Role to H4", "H4"));
    enable_from_site_4_op.addStep(SessionSteps.changeSeqDirStep("Change H1-H3 Sequence Direction Backwards", getSequenceByJob(7), 3));
    enable_from_site_4_op.addStep(SessionSteps.changeSeqDirStep("Change H2-H3 Sequence Direction Backwards", getSequenceByJob(8), 3));
    enable_from_site_4_op.addStep(SessionSteps.changeSeqDirStep("Change H1-H2 Sequence Direction Forwards", getSequenceByJob(1), 2));
    enable_from_site_4_op.addStep(SessionSteps.changeSeqDirStep("Change H3-H4 Sequence Direction Backwards", getSequenceByJob(14), 3));
    enable_from_site_4_op.addStep(SessionSteps.changeSeqDirStep("Change H1-H4 Sequence Direction Backwards", getSequenceByJob(15), 3));
    
    enable_from_site_4_op.addStep(SessionSteps.setSeqCopyType("set h1h12 as GC", "H1-H2", "GC"));
    enable_from_site_4_op.addStep(SessionSteps.enableSeqGCOnlyMode("Enable GC Only mode", "H1-H2"));

    enable_from_site_4_op.addStep(SessionSteps.setSeqCopyType("set h3h4 as MM", getSequenceByJob(14), "MM"));
    enable_from_site_4_op.addStep(SessionSteps.disableSeqGCOnlyMode("Disable GC Only mode for h1h2", getSequenceByJob(14)));
    
    operations.put("ENABLE_START_FROM_SITE_4_OP", enable_from_site_4_op);
    

    createAndPutHyperSwapOperation("HYPERSWAP_H1H2_OP", 
            getSequenceByJob(1), true,
            getSequenceByJob(2), false,
            getSequenceByJob(5), true,
            getSequenceByJob(3), "H2*[postHS]");
    
      createAndPutHyperSwapOperation("HYPERSWAP_H2H1_OP", 
            getSequenceByJob(1), false,
            getSequenceByJob(5), false,
            getSequenceByJob(2), true,
            getSequenceByJob(6), "H1*[postHS]");

      createAndPutHyperSwapOperation("HYPERSWAP_H4H3_OP", 
              getSequenceByJob(14), false,
              getSequenceByJob(15), false,
              getSequenceByJob(7), true,
              getSequenceByJob(16), "H3*[postHS]");
      
      createAndPutHyperSwapOperation("HYPERSWAP_H3H4_OP", 
              getSequenceByJob(14), true,
              getSequenceByJob(7), false,
              getSequenceByJob(15), true,
              getSequenceByJob(10), "H4*[postHS]");
      
      createAndPutOneLegHyperSwapOperation("HYPERSWAP_H1H2_ONLY_OP",
              getSequenceByJob(1), true,
              getSequenceByJob(2), false,
              getSequenceByJob(5), true,
              "H2*[postHS]");
      
      createAndPutOneLegHyperSwapOperation("HYPERSWAP_H2H1_ONLY_OP",
              getSequenceByJob(1), false,
              getSequenceByJob(5), false,
              getSequenceByJob(2), true,
              "H1*[postHS]");
      
      createAndPutOneLegHyperSwapOperation("HYPERSWAP_H4H3_ONLY_OP",
              getSequenceByJob(14), false,
              getSequenceByJob(15), false,
              getSequenceByJob(7), true,
              "H3*[postHS]");
      
      createAndPutOneLegHyperSwapOperation("HYPERSWAP_H1H3_ONLY_OP",
              getSequenceByJob(2), true,
              getSequenceByJob(1), false,
              getSequenceByJob(5), false,
              "H3*[postHS]");
      
      createAndPutOneLegHyperSwapOperation("HYPERSWAP_H3H1_ONLY_OP",
              getSequenceByJob(2), false,
              getSequenceByJob(5), true,
              getSequenceByJob(1), true,
              "H1*[postHS]");
      
      createAndPutOneLegHyperSwapOperation("HYPERSWAP_H2H3_ONLY_OP",
              getSequenceByJob(5), true,
              getSequenceByJob(1), true,
              getSequenceByJob(2), false,
              "H3*[postHS]");

      createAndPutOneLegHyperSwapOperation("HYPERSWAP_H3H2_ONLY_OP",
              getSequenceByJob(5), false,
              getSequenceByJob(2), true,
              getSequenceByJob(1), false,
              "H2*[postHS]");
      
      createAndPutOneLegHyperSwapOperation("HYPERSWAP_H3H4_ONLY_OP",
              getSequenceByJob(14), true,
              getSequenceByJob(7), false,
              getSequenceByJob(15), true,
              "H4*[postHS]");


      createAndPutHyperSwapEventOperation("HYPERSWAP_EVENT_H1H2_OP", 
            getSequenceByJob(1), true,
            getSequenceByJob(2), false,
            getSequenceByJob(5), true,
            getSequenceByJob(3), "H2*[postHS]");
    
      createAndPutHyperSwapEventOperation("HYPERSWAP_EVENT_H2H1_OP", 
            getSequenceByJob(1), false,
            getSequenceByJob(5), false,
            getSequenceByJob(2), true,
            getSequenceByJob(6), "H1*[postHS]");

      createAndPutHyperSwapEventOperation("HYPERSWAP_EVENT_H4H3_OP", 
              getSequenceByJob(14), false,
              getSequenceByJob(15), false,
              getSequenceByJob(7), true,
              getSequenceByJob(16), "H3*[postHS]");
      
      createAndPutHyperSwapEventOperation("HYPERSWAP_EVENT_H3H4_OP", 
              getSequenceByJob(14), true,
              getSequenceByJob(2), false,
              getSequenceByJob(15), true,
              getSequenceByJob(10), "H4*[postHS]");
      
      createAndPutOneLegHyperSwapEventOperation("HYPERSWAP_EVENT_H1H2_ONLY_OP",
              getSequenceByJob(1), true,
              getSequenceByJob(2), false,
              getSequenceByJob(5), true,
              "H2*[postHS]");
      
      createAndPutOneLegHyperSwapEventOperation("HYPERSWAP_EVENT_H2H1_ONLY_OP",
              getSequenceByJob(1), false,
              getSequenceByJob(5), false,
              getSequenceByJob(2), true,
              "H1*[postHS]");
      
      createAndPutOneLegHyperSwapEventOperation("HYPERSWAP_EVENT_H4H3_ONLY_OP",
              getSequenceByJob(14), false,
              getSequenceByJob(15), false,
              getSequenceByJob(7), true,
              "H3*[postHS]");
      
      createAndPutOneLegHyperSwapEventOperation("HYPERSWAP_EVENT_H1H3_ONLY_OP",
              getSequenceByJob(2), true,
              getSequenceByJob(1), false,
              getSequenceByJob(5), false,
              "H3*[postHS]");
      
      createAndPutOneLegHyperSwapEventOperation("HYPERSWAP_EVENT_H3H1_ONLY_OP",
              getSequenceByJob(2), false,
              getSequenceByJob(5), true,
              getSequenceByJob(1), true,
              "H1*[postHS]");
      
      createAndPutOneLegHyperSwapEventOperation("HYPERSWAP_EVENT_H2H3_ONLY_OP",
              getSequenceByJob(5), true,
              getSequenceByJob(1), true,
              getSequenceByJob(2), false,
              "H3*[postHS]");

      createAndPutOneLegHyperSwapEventOperation("HYPERSWAP_EVENT_H3H2_ONLY_OP",
              getSequenceByJob(5), false,
              getSequenceByJob(2), true,
              getSequenceByJob(1), false,
              "H2*[postHS]");
      
      createAndPutOneLegHyperSwapEventOperation("HYPERSWAP_EVENT_H3H4_ONLY_OP",
              getSequenceByJob(14), true,
              getSequenceByJob(7), false,
              getSequenceByJob(15), true,
              "H4*[postHS]");

      Operation move_back_to_sus_h1_op = new Operation("MOVE_BACK_TO_SUS_H1_OP");
      move_back_to_sus_h1_op.addStateTransition("complete", "Suspended");
      move_back_to_sus_h1_op.addStep(SessionSteps.changeProdRoleStep("INIT", "H1"));
      move_back_to_sus_h1_op.addStep(SessionSteps.changeSeqDirStep("change H1->H2 dir forward", getSequenceByJob(1), 2));
      operations.put("MOVE_BACK_TO_SUS_H1_OP", move_back_to_sus_h1_op);
      
      Operation move_back_to_sus_h2_op = new Operation("MOVE_BACK_TO_SUS_H2_OP");
      move_back_to_sus_h2_op.addStateTransition("complete", "Suspended");
      move_back_to_sus_h2_op.addStep(SessionSteps.changeProdRoleStep("INIT", "H2"));
      move_back_to_sus_h2_op.addStep(SessionSteps.changeSeqDirStep("change H2<-H1 dir backwards", getSequenceByJob(1), 3));
      operations.put("MOVE_BACK_TO_SUS_H2_OP", move_back_to_sus_h2_op);
      
      Operation all_pairs_sus_op = new Operation("ALL_PAIRS_SUSPENDED");
      all_pairs_sus_op.addStateTransition("complete", "Suspended");
      all_pairs_sus_op.addStep(SessionSteps.multiActionStep("INIT",
              SessionSteps.runHyperswapAction("Purge Action").on(getSequenceByJob(1)),
              SessionSteps.changeProdRole("REMOVE_HYPERSWAP_MODE")));
      operations.put("ALL_PAIRS_SUSPENDED", all_pairs_sus_op);
      
      Operation all_pairs_def_op = new Operation("ALL_PAIRS_DEFINED");
      all_pairs_def_op.addStateTransition("complete", "Defined");
      all_pairs_def_op.addStep(SessionSteps.multiActionStep("INIT",
              SessionSteps.changeProdRole("REMOVE_HYPERSWAP_MODE")));
      operations.put("ALL_PAIRS_DEFINED", all_pairs_def_op);
      
      
      operations.put("CONVERT_TO_GC_H1H2_STARTGC_H1H3_OP", 
              createConvertToGCWithStartOP("CONVERT_TO_GC_H1H2_STARTGC_H1H3_OP",
                      getSequenceByJob(1),
                      getSequenceByJob(2),
                      2,
                      getSequenceByJob(5),
                      getSequenceByJob(3),
                      "H1"));
      
      operations.put("CONVERT_TO_GC_H1H3_STARTGC_H1H2_OP", 
              createConvertToGCWithStartOP("CONVERT_TO_GC_H1H3_STARTGC_H1H2_OP",
                      getSequenceByJob(2),
                      getSequenceByJob(1),
                      2,
                      getSequenceByJob(5),
                      getSequenceByJob(3),
                      "H1"));
      
      operations.put("CONVERT_TO_GC_H2H1_STARTGC_H2H3_OP", 
              createConvertToGCWithStartOP("CONVERT_TO_GC_H2H1_STARTGC_H2H3_OP",
                      getSequenceByJob(1),
                      getSequenceByJob(5),
                      2,
                      getSequenceByJob(2),
                      getSequenceByJob(6),
                      "H2"));
      
      operations.put("CONVERT_TO_GC_H2H3_STARTGC_H2H1_OP", 
              createConvertToGCWithStartOP("CONVERT_TO_GC_H2H3_STARTGC_H2H1_OP",
                      getSequenceByJob(5),
                      getSequenceByJob(1),
                      2,
                      getSequenceByJob(2),
                      getSequenceByJob(6),
                      "H2"));
      
      operations.put("CONVERT_TO_GC_H3H2_STARTGC_H3H1_OP", 
              createConvertToGCWithStartOP("CONVERT_TO_GC_H3H2_STARTGC_H3H1_OP",
                      getSequenceByJob(8),
                      getSequenceByJob(7),
                      3,
                      getSequenceByJob(1),
                      null,
                      "H3"));
      
      
      operations.put("CONVERT_TO_GC_H3H1_STARTGC_H3H2_OP", 
              createConvertToGCWithStartOP("CONVERT_TO_GC_H3H1_STARTGC_H3H2_OP",
                      getSequenceByJob(7),
                      getSequenceByJob(8),
                      3,
                      getSequenceByJob(1),
                      null,
                      "H3"));
      
      operations.put("CONVERT_TO_GC_H3H4_STARTGC_H3H1_OP", 
              createConvertToGCWithStartOP("CONVERT_TO_GC_H3H4_STARTGC_H3H1_OP",
                      getSequenceByJob(14),
                      getSequenceByJob(7),
                      3,
                      getSequenceByJob(15),
                      getSequenceByJob(10),
                      "H3"));
      
      operations.put("CONVERT_TO_GC_H4H3_STARTGC_H4H1_OP", 
              createConvertToGCWithStartOP("CONVERT_TO_GC_H4H3_STARTGC_H4H1_OP",
                      getSequenceByJob(14),
                      getSequenceByJob(15),
                      3,
                      getSequenceByJob(7),
                      getSequenceByJob(16),
                      "H4"));
      
      operations.put("CONVERT_TO_MM_H1H2_STARTMM_H1H3_OP", 
              createConvertToMMWithStartOP("CONVERT_TO_MM_H1H2_STARTMM_H1H3_OP",
                      getSequenceByJob(1),
                      getSequenceByJob(2),
                      getSequenceByJob(5),
                      "H1"));
      
       operations.put("CONVERT_TO_MM_H1H3_STARTMM_H1H2_OP", 
                 createConvertToMMWithStartOP("CONVERT_TO_MM_H1H3_STARTMM_H1H2_OP",
                         getSequenceByJob(2),
                         getSequenceByJob(1),
                         getSequenceByJob(5),
                         "H1"));
       
      operations.put("CONVERT_TO_MM_H2H1_STARTMM_H2H3_OP", 
                createConvertToMMWithStartOP("CONVERT_TO_MM_H2H1_STARTMM_H2H3_OP",
                        getSequenceByJob(1),
                        getSequenceByJob(5),
                        getSequenceByJob(2),
                        "H2"));
      
      operations.put("CONVERT_TO_MM_H2H3_STARTMM_H2H1_OP", 
                createConvertToMMWithStartOP("CONVERT_TO_MM_H2H3_STARTMM_H2H1_OP",
                        getSequenceByJob(5),
                        getSequenceByJob(1),
                        getSequenceByJob(2),
                        "H2"));
      
      operations.put("CONVERT_TO_MM_H3H2_STARTMM_H3H1_OP", 
                createConvertToMMWithStartOP("CONVERT_TO_MM_H3H2_STARTMM_H3H1_OP",
                        getSequenceByJob(5),
                        getSequenceByJob(2),
                        getSequenceByJob(1),
                        "H3"));
      
      
      operations.put("CONVERT_TO_MM_H3H1_STARTMM_H3H2_OP", 
               createConvertToMMWithStartOP("CONVERT_TO_MM_H3H1_STARTMM_H3H2_OP",
                       getSequenceByJob(2),
                       getSequenceByJob(5),
                       getSequenceByJob(1),
                       "H3"));
      
      Operation waitForDrainH1H2CascadedToH1Op = new Operation("WAIT_FOR_DRAINED_H1H2_CASCADED_TO_H1_OP");
      waitForDrainH1H2CascadedToH1Op.addStateTransition("complete", "Suspending");
      waitForDrainH1H2CascadedToH1Op.addStep(SessionSteps.multiActionStep("INIT",
              SessionSteps.changeProdRole("H3*[Cascaded to H1]"),
              SessionSteps.createThread("com.ibm.csm.server.session.policy.actions.OOSDrainedPolling").on("H1-H2")));
      operations.put("WAIT_FOR_DRAINED_H1H2_CASCADED_TO_H1_OP", waitForDrainH1H2CascadedToH1Op);
      
      Operation waitForDrainH1H2CascadedToH2Op = new Operation("WAIT_FOR_DRAINED_H1H2_CASCADED_TO_H2_OP");
      waitForDrainH1H2CascadedToH2Op.addStateTransition("complete", "Suspending");
      waitForDrainH1H2CascadedToH2Op.addStep(SessionSteps.multiActionStep("INIT",
              SessionSteps.changeProdRole("H3*[Cascaded to H2]"),
              SessionSteps.createThread("com.ibm.csm.server.session.policy.actions.OOSDrainedPolling").on("H1-H2")));
      operations.put("WAIT_FOR_DRAINED_H1H2_CASCADED_TO_H2_OP", waitForDrainH1H2CascadedToH2Op);

      Operation waitForDrainH1H2CascadedToH1PausingOp = new Operation("WAIT_FOR_DRAINED_H1H2_CASCADED_TO_H1_PAUSING_OP");
      waitForDrainH1H2CascadedToH1PausingOp.addStateTransition("complete", "Suspending");
      waitForDrainH1H2CascadedToH1PausingOp.addStep(SessionSteps.multiActionStep("INIT",
              SessionSteps.changeProdRole("H3*[Cascaded to H1][Pausing]"),
              SessionSteps.createThread("com.ibm.csm.server.session.policy.actions.OOSDrainedPolling").on("H1-H2")));
      operations.put("WAIT_FOR_DRAINED_H1H2_CASCADED_TO_H1_PAUSING_OP", waitForDrainH1H2CascadedToH1PausingOp);
      
      Operation waitForDrainH1H2CascadedToH2PausingOp = new Operation("WAIT_FOR_DRAINED_H1H2_CASCADED_TO_H2_PAUSING_OP");
      waitForDrainH1H2CascadedToH2PausingOp.addStateTransition("complete", "Suspending");
      waitForDrainH1H2CascadedToH2PausingOp.addStep(SessionSteps.multiActionStep("INIT",
              SessionSteps.changeProdRole("H3*[Cascaded to H2][Pausing]"),
              SessionSteps.createThread("com.ibm.csm.server.session.policy.actions.OOSDrainedPolling").on("H1-H2")));
      operations.put("WAIT_FOR_DRAINED_H1H2_CASCADED_TO_H2_PAUSING_OP", waitForDrainH1H2CascadedToH2PausingOp);
      
      operations.put("FREE JOURNAL_OPH3", createTerminateJournalSeqOp("FREE JOURNAL_OPH3", "H3-J3"));
      
      operations.put("INITIATE_BGCOPY_OP",  new InitiateBGCopyOperation("H3-I3"));
    }

    /**
     * Used for SingleLeg terminate operations that need to transition from ANY
     * OTHER state, like defining or defined.
     */
    private Operation singleLegTerminateOPwithUserCommandStateTransition(String opName,
            String seqToTerminate, String mtseqToTerminate, String endingMode) {

        Operation op = singleLegTerminateOP(opName, seqToTerminate, mtseqToTerminate, endingMode);
        op.enableUserCommandTransitions();

        return op;
    }

    /**
     * Used for SingleLeg GM terminate operations that need to transition from
     * ANY OTHER state, like defining or defined.
     */
    private Operation singleLegGMTerminateOPwithUserCommandStateTransition(String opName,
            String gmSeqToTerminate, String gcSeqToTerminate, String fcSeqToTerminate,
            String mtseqToTerminate, String endingMode) {

        Operation op = singleLegGMTerminateOP(opName, gmSeqToTerminate, gcSeqToTerminate,
                fcSeqToTerminate, mtseqToTerminate, endingMode);
        op.enableUserCommandTransitions();

        return op;
    }

    /**
     * This method creates a full terminate operation. All sequences are
     * terminated and the session then returns to the site it was started from
     * by running the matching enable start operation.
     * 
     * @param opName
     *            The name of the operation that will be created by this method.
     * 
     * @exception com.ibm.csm.common.policy.CopyRulesFormationException
     * 
     * @return Operation that cleans out known sequences.
     */
    public Operation fullTerminateOperation(String opName) throws CopyRulesFormationException {

        Operation terminateOP = new Operation(opName);

        terminateOP.addStateTransition("success", "Defined");
        terminateOP.addStep(SessionSteps.multiActionStep("INIT", SessionSteps.runHyperswapAction(
                "CRITICAL_PURGE").on(getSequenceByJob(1)), SessionSteps
                .stopRunningOpIfAnErrorHasOccurred()));
        terminateOP.addStep(SessionSteps.singleCmdStep("Terminate H1H2", "terminate",
                getSequenceByJob(1), ContinuousCmdOption.getCmdFlagsWithNoOptions()));
        terminateOP.addStep(SessionSteps.singleCmdStep("Terminate H1J3", "terminate",
                getSequenceByJob(3), ContinuousCmdOption.getCmdFlagsWithNoOptions()));
        terminateOP.addStep(SessionSteps.singleCmdStep("Terminate H2J3", "terminate",
                getSequenceByJob(6), ContinuousCmdOption.getCmdFlagsWithNoOptions()));
        terminateOP.addStep(SessionSteps.singleCmdStep("Terminate H1H3", "terminate",
                getSequenceByJob(2), ContinuousCmdOption.getCmdFlagsWithNoOptions()));
        terminateOP.addStep(SessionSteps.singleCmdStep("Terminate H2H3", "terminate",
                getSequenceByJob(5), ContinuousCmdOption.getCmdFlagsWithNoOptions()));
        terminateOP.addStep(SessionSteps.singleCmdStep("Terminate H3H2", "terminate",
                getSequenceByJob(8), ContinuousCmdOption.getCmdFlagsWithNoOptions()));
        terminateOP.addStep(SessionSteps.singleCmdStep("Terminate H3H1", "terminate",
                getSequenceByJob(7), ContinuousCmdOption.getCmdFlagsWithNoOptions()));

        // Return to the site we started from
        terminateOP.addStep(SessionSteps.multiActionStep("Return to starting site", SessionSteps
                .stopRunningOpIfAnErrorHasOccurred(), SessionSteps.runOperationAction(
                "TERMINATE_SUB_OP", "INIT"), SessionSteps.runOperationAction(
                "ENABLE_START_FROM_SITE_1_OP", "INIT").ifStartRole("H1"),
                SessionSteps.runOperationAction("ENABLE_START_FROM_SITE_2_OP", "INIT")
                        .ifStartRole("H2"), SessionSteps.runOperationAction(
                        "ENABLE_START_FROM_SITE_3_OP", "INIT").ifStartRole("H3")));

        return terminateOP;

    }

    /**
     * Provides function used by single leg op creation methods to build simple
     * terminate operations.
     */
    private Operation singleLegTerminateOP(String opName, String seqToTerminate,
            String mtseqToTerminate, String endingMode) {

        Operation op = new Operation(opName);

        op.addStep(SessionSteps.multiActionStep("INIT", SessionSteps.runHyperswapAction(
                "CRITICAL_PURGE").on(seqToTerminate), SessionSteps
                .stopRunningOpIfAnErrorHasOccurred()));
        op.addStep(SessionSteps.singleCmdStep("Terminate " + seqToTerminate, "terminate",
                seqToTerminate, ContinuousCmdOption.getCmdFlagsWithNoOptions()));
        op.addStep(SessionSteps.singleCmdStep("Terminate " + mtseqToTerminate, "terminate",
                mtseqToTerminate, new CmdFlags(ContinuousCmdOption.DO_NOT_TERM_TO_SEC_AS_SEC)));
        op.addStep(SessionSteps.changeProdRoleStep("Production Role Change", endingMode));
        op.addStep(SessionSteps.clearGCRoleFromSequence("Clear GC Mode from " + seqToTerminate,
                seqToTerminate));
        op.addStep(SessionSteps.clearGCRoleFromSequence("Clear GC Mode from " + mtseqToTerminate,
                mtseqToTerminate));
        return op;
    }

    /**
     * Provides function used by single leg GM op creation methods to build
     * simple terminate operations.
     */
    private Operation singleLegGMTerminateOP(String opName, String gmSeqToTerminate,
            String gcSeqToTerminate, String fcSeqToTerminate, String mtseqToTerminate,
            String endingMode) {

        Operation op = new Operation(opName);

        op.addStep(SessionSteps.singleCmdStep("INIT", "terminate", gmSeqToTerminate,
                ContinuousCmdOption.getCmdFlagsWithNoOptions()));
        op.addStep(SessionSteps.singleCmdStep("Terminate " + gcSeqToTerminate, "terminate",
                gcSeqToTerminate, ContinuousCmdOption.getCmdFlagsWithNoOptions()));
        op.addStep(SessionSteps.singleCmdStep("Terminate " + fcSeqToTerminate, "terminate",
                fcSeqToTerminate, ContinuousCmdOption.getCmdFlagsWithNoOptions()));
        op.addStep(SessionSteps.singleCmdStep("Terminate " + mtseqToTerminate, "terminate",
                mtseqToTerminate, new CmdFlags(ContinuousCmdOption.DO_NOT_TERM_TO_SEC_AS_SEC)));
        op.addStep(SessionSteps.changeProdRoleStep("Production Role Change", endingMode));

        return op;
    }

    /**
     * This op terminates the given journal sequence.
     * 
     * @param opName
     *            The name of the operation that will be created by this method.
     * 
     * @exception com.ibm.csm.common.policy.CopyRulesFormationException
     * 
     * @return Operation that terminates the specified sequence.
     */
    public Operation createTerminateJournalSeqOp(String opName, String seq)
            throws CopyRulesFormationException {

        return createTerminateSingleSeqOp(opName, seq);

    }

    /**
     * This op is used to terminate a single sequence and force a state manager
     * update.
     * 
     * @param opName
     *            The name of the operation that will be created by this method.
     * 
     * @exception com.ibm.csm.common.policy.CopyRulesFormationException
     * 
     * @return Operation that terminates the specified sequence.
     */
    public Operation createTerminateSingleSeqOp(String opName, String jSeq)
            throws CopyRulesFormationException {

        Operation terminateSeqOP = new Operation(opName);

        terminateSeqOP.addStep(SessionSteps.multiActionStep("INIT", SessionSteps.runCmdAction(
                "terminate", jSeq, ContinuousCmdOption.getCmdFlagsWithNoOptions()),
                new ForceStateMgrUpdateAction()));

        return terminateSeqOP;
    }

    /**
     * This op is used to terminate the sequence that is used for practice
     * flashes.
     * 
     * @param opName
     *            The name of the operation that will be created by this method.
     * 
     * @exception com.ibm.csm.common.policy.CopyRulesFormationException
     * 
     * @return Operation that terminates the sequence used for practice flashes
     *         and ensures that flashes are not hindered.
     */
    public Operation createTerminatePracticeSeqOp(String opName, String seq)
            throws CopyRulesFormationException {

        Operation termPracticeOp = createTerminateSingleSeqOp(opName, seq);
        termPracticeOp.addStep(SessionSteps.multiActionStep("allow practice flash", SessionSteps
                .setSeqPreventflash(seq, 14), new ForceStateMgrUpdateAction()));

        return termPracticeOp;
    }

    /**
     * Used to convert from an active mode to GC with starts.
     * 
     * @exception com.ibm.csm.common.policy.CopyRulesFormationException
     * 
     * @return Operation
     */
    private Operation createConvertToGCWithStartOP(String name, String mmSequence,
            String gcSequence, int gcSequenceDir, String inactiveSequence, String sequenceGM,
            String productionRole) throws CopyRulesFormationException {

        Operation convertToGCWithStartOP = new Operation(name);

        convertToGCWithStartOP.addStateTransition("complete", "Preparing");
        convertToGCWithStartOP
                .addStep(SessionSteps.multiActionStep(
                        "INIT",
                        SessionSteps.changeProdRole(productionRole),
                        SessionSteps.runCmdAction("stop", mmSequence,
                                ContinuousCmdOption.getCmdFlagsWithNoOptions()),
                        SessionSteps.runCmdAction("start", mmSequence,
                                new CmdFlags(ContinuousCmdOption.ASYNCHRONOUS,
                                        ContinuousCmdOption.REESTABLISH_ALL_PATHS,
                                        ContinuousCmdOption.REESTABLISH_PAIRS,
                                        ContinuousCmdOption.EXTENDED_DISTANCE))));
        convertToGCWithStartOP.addStep(SessionSteps.changeSeqDirStep("INIT", gcSequence,
                gcSequenceDir));

        convertToGCWithStartOP.addStep(SessionSteps.singleCmdStep("Issue Start", "start",
                gcSequence, new CmdFlags(ContinuousCmdOption.FULL_COPY,
                        ContinuousCmdOption.ASYNCHRONOUS, ContinuousCmdOption.REESTABLISH_ALL_PATHS,
                        ContinuousCmdOption.EXTENDED_DISTANCE)));

        convertToGCWithStartOP
                .addStep(SessionSteps.enableSeqGCOnlyMode("Enable GC Only mode", mmSequence));
        convertToGCWithStartOP
                .addStep(SessionSteps.enableSeqGCOnlyMode("Enable GC Only mode", gcSequence));
        convertToGCWithStartOP.addStep(SessionSteps.enableSeqGCOnlyMode("Enable GC Only mode",
                sequenceGM));
        convertToGCWithStartOP.addStep(SessionSteps.multiActionStep("Query Failover Check",
                new FailOverQueryAction(inactiveSequence, gcSequence, mmSequence)));

        return convertToGCWithStartOP;
    }

    /**
     * Used to convert from GC to an active MM mode.
     * 
     * @exception com.ibm.csm.common.policy.CopyRulesFormationException
     * 
     * @return Operation
     */
    private Operation createConvertToMMWithStartOP(String name, String gcSequence,
            String mmSequence, String inactiveSequence, String productionRole)
            throws CopyRulesFormationException {

        // Create the new Operation
        Operation activeModeInitGCToMM = new Operation(name);
        activeModeInitGCToMM.addStateTransition("complete", "Preparing");
        activeModeInitGCToMM.addStep(SessionSteps.multiActionStep("INIT", SessionSteps
                .changeProdRole(productionRole), SessionSteps.runCmdAction("start", gcSequence,
                new CmdFlags(ContinuousCmdOption.FULL_COPY,
                        ContinuousCmdOption.SYNCHRONOUS, ContinuousCmdOption.REESTABLISH_ALL_PATHS,
                        ContinuousCmdOption.REESTABLISH_PAIRS))));
        activeModeInitGCToMM.addStep(SessionSteps.multiActionStep("Issue Start", SessionSteps
                .runCmdAction("start", mmSequence, new CmdFlags(
                        ContinuousCmdOption.FULL_COPY, ContinuousCmdOption.SYNCHRONOUS,
                        ContinuousCmdOption.REESTABLISH_ALL_PATHS,
                        ContinuousCmdOption.REESTABLISH_PAIRS)), SessionSteps
                .waitForPreparedOn(mmSequence)));
        activeModeInitGCToMM.addStep(SessionSteps.multiActionStep("Query Failover Check",
                new FailOverQueryAction(inactiveSequence, gcSequence, mmSequence)));
        return activeModeInitGCToMM;

    }

    /**
     * Creates the failover operation.
     * 
     * @exception com.ibm.csm.common.policy.CopyRulesFormationException
     * 
     * @return Operation
     */
    private Operation createFailoverOp(String name, String mmSequence)
            throws CopyRulesFormationException {
        // Create the new Operation
        Operation operation = new Operation(name);
        operation.addStep(SessionSteps.multiActionStep("INIT", SessionSteps.runCmdAction(
                "failover", mmSequence, ContinuousCmdOption.getCmdFlagsWithNoOptions())));
        return operation;
    }

    /**
     * Creates the recover operation to be executed on the GM sequence.
     * 
     * @exception com.ibm.csm.common.policy.CopyRulesFormationException
     * 
     * @return Operation
     */
    public Operation createFailoverGMOp(String name, String gmSequence)
            throws CopyRulesFormationException {

        Operation operation = new Operation(name);
        operation.addStateTransition("complete", "Failing Over");
        operation.addStep(SessionSteps.multiActionStep("INIT", SessionSteps.runCmdAction("recover",
                gmSequence, ContinuousCmdOption.getCmdFlagsWithNoOptions())));
        return operation;

    }

    /**
     * This operation performs a swap recover: it fails over the first
     * sequence, then sets its direction and the production role.
     * 
     * @param operationName
     *            The name of the operation that will be created by this method.
     * 
     * @param prodRoleAfterSwap
     *            The production role to set after the swap.
     * 
     * @param seqDirectionAfterSwap
     *            The direction of the sequence after the swap.
     * 
     * @exception com.ibm.csm.common.policy.CopyRulesFormationException
     * 
     * @return Operation
     */
    protected Operation createSwapRecoverOperation(String operationName, String prodRoleAfterSwap,
            int seqDirectionAfterSwap) throws CopyRulesFormationException {

        Operation swapRecoverOp = new Operation(operationName);

        swapRecoverOp.addStateTransition("success", "Target Available");
        swapRecoverOp.addStateTransition("error", "Suspended");

        swapRecoverOp.addStep(SessionSteps.multiActionStep("INIT", SessionSteps
                .runCmdAction("failover", getSequenceByJob(1),
                        ContinuousCmdOption.getCmdFlagsForSwapRecover()),
                new StepBreakOnErrorAction(), SessionSteps.setSeqDir(getSequenceByJob(1),
                        seqDirectionAfterSwap), SessionSteps.changeProdRole(prodRoleAfterSwap)));

        return swapRecoverOp;
    }

    /**
     * No states restrict adding copy sets.
     * 
     * @return List
     */
    @Override
    protected List<String> getRestrictedAddCopySetStates() {
        return new ArrayList<String>();
    }

    /**
     * Creates a start other leg from suspended operation.
     */
    private Operation createStartOfOtherLegFromSuspendedOnlyState(String name, String sequence,
            String sequence3, String productionRole, int direction)
            throws CopyRulesFormationException {

        Operation startOP = new Operation(name);

        startOP.addStateTransition("complete", "Suspended (Partial)");

        startOP.addStep(SessionSteps.changeSeqDirStep("INIT", sequence, direction));
        startOP.addStep(SessionSteps.changeProdRoleStep("Change prod role " + productionRole,
                productionRole));
        startOP.addStep(SessionSteps.multiActionStep("Establish Paths", SessionSteps
                .runCmdAction("administerPath", sequence3, new CmdFlags(
                        ContinuousCmdOption.REESTABLISH_ALL_PATHS, ContinuousCmdOption.PATHS_NO_CG)),
                SessionSteps.runCmdAction("administerPath", sequence3, new CmdFlags(
                        ContinuousCmdOption.ESTABLISH_REVERSE_PATHS, ContinuousCmdOption.PATHS_NO_CG))));

        startOP.addStep(SessionSteps.multiActionStep("Issue Failover to sequence " + sequence3,
                SessionSteps.runCmdActionIgnoreErrors("freezeAndThaw", sequence3,
                        ContinuousCmdOption.getCmdFlagsWithNoOptions()), SessionSteps
                        .runCmdActionIgnoreErrors("failover", sequence3, defaultCreateFlags)));

        startOP.addStep(SessionSteps.multiActionStep("Issue Start", SessionSteps.runCmdAction(
                "start", sequence, defaultCreateFlags), SessionSteps.waitForPreparedOn(sequence)));
        startOP.addStep(SessionSteps.disableSeqGCOnlyMode("Disable GC Only mode", sequence));
        startOP.addStep(SessionSteps.multiActionStep("Query Failover Check",
                new FailOverQueryAction(sequence3, sequence)));

        return startOP;
    }

    /**
     * Creates a start operation that fails over sequence3 and then starts the
     * given sequence.
     */
    private Operation createStartOperation(String name, String sequence, String sequence3,
            String inactiveGMSequence, String productionRole, int direction, boolean keepState,
            String newState, boolean cleanGMFC) throws CopyRulesFormationException {

        Operation startOP = new Operation(name);

        if (!keepState) {
            startOP.addStateTransition("complete", newState);
        }

        startOP
                .addStep(SessionSteps
                        .multiActionStep(
                                "INIT",

                                SessionSteps.setSeqDir(getSequenceByJob(7), 3).ifSequenceExists(
                                        "H3-I3"),
                                SessionSteps.runCmdAction("terminate", getSequenceByJob(7),
                                        ContinuousCmdOption.getCmdFlagsWithNoOptions())
                                        .ifSequenceExists("H3-I3"),

                                SessionSteps.setSeqDir(getSequenceByJob(8), 3).ifSequenceExists(
                                        "H3-I3"),
                                SessionSteps.runCmdAction("terminate", getSequenceByJob(8),
                                        ContinuousCmdOption.getCmdFlagsWithNoOptions())
                                        .ifSequenceExists("H3-I3")));

        // Terminate leftover Global Mirror FlashCopy pairs. The command options
        // bypass pairs whose free space is disabled or that are still defined.
        if (cleanGMFC) {
            startOP
                    .addStep(SessionSteps.multiActionStep(
                            "Terminate GM FC pairs",
                            SessionSteps.runCmdAction("terminate", getSequenceByJob(12),
                                    new CmdFlags(
                                            ESSFCTerminateCmdOption.BYPASS_IF_FREESPACE_DISABLED,
                                            ESSFCTerminateCmdOption.BYPASS_IF_DEFINED))
                                    .ifSequenceExists("H1-J1"),
                            SessionSteps.runCmdAction("terminate", getSequenceByJob(13),
                                    new CmdFlags(
                                            ESSFCTerminateCmdOption.BYPASS_IF_FREESPACE_DISABLED,
                                            ESSFCTerminateCmdOption.BYPASS_IF_DEFINED))
                                    .ifSequenceExists("H2-J2")));
        }
        startOP.addStep(SessionSteps.changeSeqDirStep("Change sequence direction " + sequence,
                sequence, direction));
        startOP.addStep(SessionSteps.multiActionStep("Load test " + sequence,
                SessionSteps.runHyperswapAction("LOAD_TEST").on(sequence), SessionSteps
                        .stopRunningOpIfAnErrorHasOccurred()));

        if (productionRole.equals(removeModeFromProductionRole(productionRole))) {

            startOP.addStep(SessionSteps.changeProdRoleStep("Change prod role " + productionRole,
                    productionRole));
        } else {

            startOP.addStep(SessionSteps.changeProdRoleStep("Change prod role "
                    + removeModeFromProductionRole(productionRole) + " " + sequence + "ONLY",
                    productionRole));
        }

        startOP.addStep(SessionSteps.multiActionStep("Establish Paths", SessionSteps
                .runCmdAction("administerPath", sequence3, new CmdFlags(
                        ContinuousCmdOption.REESTABLISH_ALL_PATHS, ContinuousCmdOption.PATHS_NO_CG)),
                SessionSteps.runCmdAction("administerPath", sequence3, new CmdFlags(
                        ContinuousCmdOption.ESTABLISH_REVERSE_PATHS, ContinuousCmdOption.PATHS_NO_CG))));

        startOP.addStep(SessionSteps.multiActionStep("Issue Failover to sequence " + sequence3,
                SessionSteps.runCmdActionIgnoreErrors("freezeAndThaw", sequence3,
                        ContinuousCmdOption.getCmdFlagsWithNoOptions()), SessionSteps
                        .runCmdActionIgnoreErrors("failover", sequence3,
                                ContinuousCmdOption.getCmdFlagsWithNoOptions()), SessionSteps
                        .runCmdActionIgnoreErrors("recover", inactiveGMSequence, new CmdFlags(
                                ContinuousCmdOption.SKIP_GM_FRR_DURING_RECOVER))));

        startOP
                .addStep(SessionSteps.multiActionStep("Issue Start", SessionSteps.runCmdAction(
                        "start", sequence, defaultCreateFlags), SessionSteps
                        .waitForPreparedOn(sequence)));
        startOP.addStep(SessionSteps.disableSeqGCOnlyMode("Disable GC Only mode", sequence));
        startOP.addStep(SessionSteps.multiActionStep("Query Failover Check",
                new FailOverQueryAction(sequence3, sequence)));

        return startOP;
    }


	private Operation createStartGMOperationPhase1(String name, String sequence, 
			String sequence3, String sequenceGM, String inactiveGMSequence, 
			String productionRole, int direction, boolean keepState, String completionState, boolean cleanGMFC) throws CopyRulesFormationException {

		Operation startgc_op = new Operation(name);

		if (!keepState)
			startgc_op.addStateTransition("complete", completionState);

		startgc_op.addStep(
				SessionSteps.multiActionStep("INIT", 

			SessionSteps.setSeqDir(getSequenceByJob(7), 3).
				ifSequenceExists("H3-I3"),
			
			SessionSteps.runCmdAction("terminate", getSequenceByJob(7), 
				ContinuousCmdOption.getCmdFlagsWithNoOptions()).
				ifSequenceExists("H3-I3"),
			
			SessionSteps.setSeqDir(getSequenceByJob(8), 3).
				ifSequenceExists("H3-I3"),
			
			SessionSteps.runCmdAction("terminate", getSequenceByJob(8), 
				ContinuousCmdOption.getCmdFlagsWithNoOptions()).
				ifSequenceExists("H3-I3")
		));
		
	if (cleanGMFC) {
		startgc_op.addStep(
				SessionSteps.multiActionStep("Clean FCs for GM legs", 	

			SessionSteps.runCmdAction("terminate", getSequenceByJob(12), 
					new CmdFlags(
							ESSFCTerminateCmdOption.BYPASS_IF_FREESPACE_DISABLED,
							ESSFCTerminateCmdOption.BYPASS_IF_DEFINED
						) ).
				ifSequenceExists("H1-J1"),
						
			SessionSteps.runCmdAction("terminate", getSequenceByJob(13), 
					new CmdFlags(
							ESSFCTerminateCmdOption.BYPASS_IF_FREESPACE_DISABLED,
							ESSFCTerminateCmdOption.BYPASS_IF_DEFINED
						) ).
				ifSequenceExists("H2-J2")

		));
	}
		
		startgc_op.addStep(SessionSteps.changeSeqDirStep("Change sequence direction " + sequence, sequence, direction));

		if (removeModeFromProductionRole(productionRole).equals(productionRole)) {
			startgc_op.addStep(SessionSteps.changeProdRoleStep("Change prod role " + productionRole,
					productionRole));	
		} else {
			startgc_op.addStep(SessionSteps.changeProdRoleStep("Change prod role " +
				removeModeFromProductionRole(productionRole) + " " + sequence + "ONLY", 
				productionRole));
		}
		
		startgc_op.addStep(
				SessionSteps.multiActionStep("Issue Failover to sequence " + sequence3,
			SessionSteps.runCmdActionIgnoreErrors("freezeAndThaw", sequence3, 
					ContinuousCmdOption.getCmdFlagsWithNoOptions()),
			SessionSteps.runCmdActionIgnoreErrors("failover", sequence3, 
					ContinuousCmdOption.getCmdFlagsWithNoOptions()),
			SessionSteps.runCmdActionIgnoreErrors("recover", inactiveGMSequence, 						
					new CmdFlags(ContinuousCmdOption.SKIP_GM_FRR_DURING_RECOVER)) ));

		startgc_op.addStep(SessionSteps.singleCmdStep("Issue Start", "start", sequence, 
				new CmdFlags(
						ContinuousCmdOption.FULL_COPY, 
						ContinuousCmdOption.ASYNCHRONOUS,
						ContinuousCmdOption.PATHS_NO_CG,
						ContinuousCmdOption.REESTABLISH_ALL_PATHS,
						ContinuousCmdOption.EXTENDED_DISTANCE
				) ));
		
		startgc_op.addStep (SessionSteps.disableSeqGCOnlyMode("Disable GC Only mode", sequence	));
		
		startgc_op.addStep (SessionSteps.disableSeqGCOnlyMode("Disable GC Only mode", sequenceGM));
		
		startgc_op.addStep (SessionSteps.removeGMLegSuspended("Remove GM Leg Suspended", sequenceGM));

		startgc_op.addStep(
				SessionSteps.multiActionStep("Establish site 3 paths to reserve CUTAB",
			SessionSteps.runCmdActionIgnoreErrors("administerPath", getSequenceByJob(7),
					 new CmdFlags(
					 ContinuousCmdOption.PATHS_NO_CG,
					 ContinuousCmdOption.ESTABLISH_REVERSE_PATHS
					 ) ),
			SessionSteps.runCmdActionIgnoreErrors("administerPath", getSequenceByJob(8),
					 new CmdFlags(
					 ContinuousCmdOption.PATHS_NO_CG,
					 ContinuousCmdOption.ESTABLISH_REVERSE_PATHS
					 ) )

		 ));
			
		
		startgc_op.addStep(
			SessionSteps.multiActionStep("Query Failover Check",	
					new FailOverQueryAction (sequence3, sequence)
						));
			
		// initial complete thread poller
		startgc_op.addStep(
				SessionSteps.multiActionStep("first pass complete GC sequence",
						SessionSteps.createThread(
							"com.ibm.csm.server.session.policy.actions.FirstPassCompletePolling").on(sequence)) );

		return startgc_op;
		
	}


	
	protected Operation createStartGMOperationPhase2(String name, 
			String sequence, boolean keepState, String completionState) throws CopyRulesFormationException {
		Operation startgc_op = new Operation(name);
		if (!keepState)
			startgc_op.addStateTransition("complete", completionState);
		startgc_op.addStep(
				SessionSteps.multiActionStep("INIT", 
			SessionSteps.setSeqDir(sequence, 2)));
		startgc_op.addStep(SessionSteps.disableSeqGCOnlyMode("Disable GC Only mode for role pair " + sequence,
				sequence)
		);
		startgc_op.addStep(
				SessionSteps.multiActionStep("start GM sequence",
			SessionSteps.runCmdAction("start", sequence, 
					ContinuousCmdOption.getCmdFlagsWithNoOptions())));

		return startgc_op;
	}
	
	
	protected Operation createStartCascadedGCOperation(
			String name, String seq1, int seq1Dir, 
			String seq2, int seq2Dir, String endingMode)
					throws CopyRulesFormationException {
		return createStartCascadedGCOperation(name,seq1,seq1Dir,
				seq2,seq2Dir,endingMode, false);
	}



	protected Operation createCovertFromMTtoCascadedOperationPhase1(
			String name, String mmSeq, int mmSeqDir, String gc1Seq,
			String gm1Seq, String newGCSeq, int newGCSeqDir,
			String endingMode)
					throws CopyRulesFormationException {
		

		Operation op = new Operation(name);
		op.addStateTransition("complete", "Preparing");
		op.addStep(
				SessionSteps.multiActionStep("INIT", 		

			SessionSteps.runCmdAction("terminateMaster", gm1Seq, 
				new CmdFlags(ContinuousCmdOption.DO_NOT_TERM_GM_FC_PAIRS)), 
			SessionSteps.runCmdActionIgnoreErrors("recover", gm1Seq, 
				new CmdFlags(ContinuousCmdOption.SKIP_GM_FRR_DURING_RECOVER))
				));

		
		op.addStep(
				SessionSteps.multiActionStep("Assimilate MM pairs on sequence " + mmSeq + " if needed",
						
			SessionSteps.setSeqDir(mmSeq, mmSeqDir),
			SessionSteps.runCmdAction("assimilatePairs", mmSeq, 
				new CmdFlags(
					ContinuousCmdOption.INCREMENTAL_RESYNC_INIT, 
					ContinuousCmdOption.NOT_SUSPENDED_PAIRS, 
					ContinuousCmdOption.PATHS_WITH_CG
				)),
			SessionSteps.waitForPreparedOn(mmSeq) ));
		
		op.addStep(
				SessionSteps.multiActionStep("Restart MM pairs on sequence " + mmSeq + " if needed",
			SessionSteps.runCmdAction("start", mmSeq, 
				new CmdFlags(
					ContinuousCmdOption.FULL_COPY, 
					ContinuousCmdOption.SYNCHRONOUS,
					ContinuousCmdOption.INCREMENTAL_RESYNC_INIT,
					ContinuousCmdOption.REESTABLISH_ALL_PATHS
				)),
			SessionSteps.waitForPreparedOn(mmSeq) ));
		
		op.addStep(SessionSteps.disableSeqGCOnlyMode("Disable GC Only mode for role pair " + mmSeq,
				mmSeq)
		);
		
        op.addStep(SessionSteps.disableSeqGCOnlyMode("Disable GC Only mode for role pair " + newGCSeq,
				newGCSeq)
		);

		op.addStep(
				SessionSteps.multiActionStep("Failback cascaded sequence " + newGCSeq,
			SessionSteps.setSeqDir(newGCSeq, newGCSeqDir),
			SessionSteps.runCmdAction("start", newGCSeq, 
				new CmdFlags(
						ContinuousCmdOption.PATHS_NO_CG, 
						ContinuousCmdOption.EXTENDED_DISTANCE, 
						ContinuousCmdOption.CASCADING, 
						ContinuousCmdOption.FULL_COPY
					))));

		op.addStep(
				SessionSteps.multiActionStep("Terminate old GC/GM seq: " + gc1Seq,
			SessionSteps.setSeqDir(gc1Seq, 2),
			SessionSteps.runCmdActionIgnoreErrors("terminate", gc1Seq, 
					ContinuousCmdOption.getCmdFlagsWithNoOptions()),
			SessionSteps.setSeqDir(gc1Seq, 3),
			SessionSteps.runCmdActionIgnoreErrors("terminate", gc1Seq, 
					ContinuousCmdOption.getCmdFlagsWithNoOptions()))	);

		// initial complete thread poller
		op.addStep(
				SessionSteps.multiActionStep("first pass complete GC sequence",
						SessionSteps.createThread(
							"com.ibm.csm.server.session.policy.actions.FirstPassCompletePolling").on(newGCSeq)) );

		if (endingMode != null)
			op.addStep(
					SessionSteps.multiActionStep("Change Production Mode to " + endingMode,
				SessionSteps.changeProdRole(endingMode)));
		return op;
	}

	
	
	protected Operation createCovertFromCascadedToMTOperationPhase1(
			String name, String mmSeq, 
			String cascGCSeq, int cascGCSeqDir, String cascGMSeq,
			String newGCSeq, int newGCSeqDir, String endingMode)
					throws CopyRulesFormationException {
		

		Operation op = new Operation(name);
		op.addStateTransition("complete", "Preparing");
		op.addStep(
				SessionSteps.multiActionStep("INIT", 
			/*
			 * SafeGuard run this before doing anything!
			 */
			SessionSteps.runCmdAction("administerPath", newGCSeq, 
				new CmdFlags(
					ContinuousCmdOption.ESTABLISH_REVERSE_PATHS, 
					ContinuousCmdOption.PATHS_NO_CG,
					ContinuousCmdOption.REESTABLISH_ALL_PATHS
				)),
			SessionSteps.setSeqDir(newGCSeq, newGCSeqDir),
			SessionSteps.runCmdAction("failover", newGCSeq, 
				new CmdFlags(
					ContinuousCmdOption.CASCADING, 
					ContinuousCmdOption.EXTENDED_DISTANCE,
					ContinuousCmdOption.INCREMENTAL_RESYNC_FAILBACK_FORCE
				))) );
		
		op.addStep(
				SessionSteps.multiActionStep("Terminate and Quick Recover of GM " 
						+ cascGMSeq + " then restart " + cascGCSeq, 
							
			SessionSteps.runCmdAction("terminateMaster", cascGMSeq, 
				new CmdFlags(ContinuousCmdOption.DO_NOT_TERM_GM_FC_PAIRS)), 
			SessionSteps.runCmdActionIgnoreErrors("recover", cascGMSeq, 
				new CmdFlags(ContinuousCmdOption.SKIP_GM_FRR_DURING_RECOVER)),
			
			SessionSteps.setSeqDir(cascGCSeq, cascGCSeqDir),
			SessionSteps.runCmdAction("start", cascGCSeq, 
				new CmdFlags(
						ContinuousCmdOption.PATHS_NO_CG, 
						ContinuousCmdOption.EXTENDED_DISTANCE, 
						ContinuousCmdOption.CASCADING, 
						ContinuousCmdOption.FULL_COPY
					))));
				

		op.addStep(
				SessionSteps.multiActionStep("Stop MM pairs in seq " + mmSeq,
						
			SessionSteps.runCmdAction("stop", mmSeq, ContinuousCmdOption.getCmdFlagsWithNoOptions()) ));
		
		
		op.addStep(
			SessionSteps.multiActionStep("Wait for OOS to drain on sequence " + cascGCSeq,
					SessionSteps.createThread(
					"com.ibm.csm.server.session.policy.actions.OOSDrainedPolling").on(cascGCSeq),
					new ForceStateMgrUpdateAction()
				)); 

		if (endingMode != null)
			op.addStep(
					SessionSteps.multiActionStep("Change Production Mode to " + endingMode,
				SessionSteps.changeProdRole(endingMode))
			);
		return op;
	}
	
	

	protected Operation createCovertFromCascadedToMTOperationPhase2(
			String name, String mmSeq, 
			String cascGCSeq, String cascGMSeq,
			String newGCSeq, int newGCSeqDir, String endingMode)
					throws CopyRulesFormationException {
		

		Operation op = new Operation(name);
		op.addStateTransition("complete", "Preparing");
		op.addStep(
				SessionSteps.multiActionStep("INIT", 
			SessionSteps.runCmdAction("stop", cascGCSeq, ContinuousCmdOption.getCmdFlagsWithNoOptions()), 
			SessionSteps.runCmdAction("failover", cascGCSeq, ContinuousCmdOption.getCmdFlagsWithNoOptions())));
	

		op.addStep(
				SessionSteps.multiActionStep("Restart MM pairs on sequence " + mmSeq,
			
			SessionSteps.runCmdAction("start", mmSeq, 
				new CmdFlags(
					ContinuousCmdOption.FULL_COPY, 
					ContinuousCmdOption.SYNCHRONOUS,
					ContinuousCmdOption.REESTABLISH_ALL_PATHS
				)),
			SessionSteps.waitForPreparedOn(mmSeq) ));
		
		op.addStep(
				SessionSteps.multiActionStep("Force failback sequence " + newGCSeq,
			SessionSteps.setSeqDir(newGCSeq, newGCSeqDir),
			SessionSteps.runCmdAction("start", newGCSeq, 
				new CmdFlags(
					ContinuousCmdOption.EXTENDED_DISTANCE, 
					ContinuousCmdOption.FULL_COPY, 
					ContinuousCmdOption.INCREMENTAL_RESYNC_FAILBACK_FORCE
		))));
		
		// initial complete thread poller
		op.addStep(
				SessionSteps.multiActionStep("first pass complete GC sequence " + newGCSeq,
				
					SessionSteps.createThread(
							"com.ibm.csm.server.session.policy.actions.FirstPassCompletePolling").on(newGCSeq)) );

		if (endingMode != null)
			op.addStep(
					SessionSteps.multiActionStep("Change Production Mode to " + endingMode,
				SessionSteps.changeProdRole(endingMode))
			);
		return op;
	}


	// Starts the MM sequence with incremental resync, then the cascaded GC sequence
	protected Operation createStartCascadedMGMOperation(
			String name, String mmSeq, int mmSeqDir, String gc1Seq,
			String gm1Seq, int gc1SeqDir, String endingMode)
					throws CopyRulesFormationException {
		

		Operation op = new Operation(name);
		op.addStateTransition("complete", "Preparing");
		op.addStep(
				SessionSteps.multiActionStep("INIT", 
			SessionSteps.setSeqDir(mmSeq, mmSeqDir),
			
			SessionSteps.runCmdAction("start", mmSeq, 
				new CmdFlags(
					ContinuousCmdOption.FULL_COPY, 
					ContinuousCmdOption.SYNCHRONOUS,
					ContinuousCmdOption.INCREMENTAL_RESYNC_INIT,
					ContinuousCmdOption.REESTABLISH_ALL_PATHS
				)),
			SessionSteps.waitForPreparedOn(mmSeq) ));

		// clear GC Only mode on both legs before starting the cascade
	    op.addStep(SessionSteps.disableSeqGCOnlyMode("Disable GC Only mode for role pair " + mmSeq,
				mmSeq)
		);
		
        op.addStep(SessionSteps.disableSeqGCOnlyMode("Disable GC Only mode for role pair " + gc1Seq,
				gc1Seq)
		);
        
        op.addStep(
				SessionSteps.multiActionStep("Start cascaded sequence " + gc1Seq,
			SessionSteps.setSeqDir(gc1Seq, gc1SeqDir),
			SessionSteps.runCmdAction("start", gc1Seq, 
				new CmdFlags(
						ContinuousCmdOption.PATHS_NO_CG, 
						ContinuousCmdOption.EXTENDED_DISTANCE, 
						ContinuousCmdOption.CASCADING,
						ContinuousCmdOption.FULL_COPY
					))));

		op.addStep(
				SessionSteps.multiActionStep("Establish site 3 paths to reserve CUTAB",					
			SessionSteps.runCmdActionIgnoreErrors("administerPath", getSequenceByJob(7),
					 new CmdFlags(
					 ContinuousCmdOption.PATHS_NO_CG,
					 ContinuousCmdOption.ESTABLISH_REVERSE_PATHS
					 ) ),
			SessionSteps.runCmdActionIgnoreErrors("administerPath", getSequenceByJob(8), 
					 new CmdFlags(
					 ContinuousCmdOption.PATHS_NO_CG,
					 ContinuousCmdOption.ESTABLISH_REVERSE_PATHS
					 ) ) ));
		
		
		if (endingMode != null)
			op.addStep(
					SessionSteps.multiActionStep("Change Production Mode to " + endingMode,
				SessionSteps.changeProdRole(endingMode))
			);
		
		// initial complete thread poller
		op.addStep(
				SessionSteps.multiActionStep("first pass complete GC sequence", 		
					SessionSteps.createThread(
						"com.ibm.csm.server.session.policy.actions.FirstPassCompletePolling").on(gc1Seq)) );

		return op;
	}
	
	// Starts the cascaded triplet from suspended MM pairs (does not issue FAILOVER)
	protected Operation createStartCascadedMGMFromSusOperation(
			String name, String mmSeq, int mmSeqDir, String gc1Seq,
			String gm1Seq, int gc1SeqDir, String gc2Seq, String endingMode)
					throws CopyRulesFormationException {
		

		Operation op = new Operation(name);
		op.addStateTransition("complete", "Preparing");
		op.addStep(
				SessionSteps.multiActionStep("INIT", 
			SessionSteps.setSeqDir(mmSeq, mmSeqDir),
			
			SessionSteps.runCmdAction("start", mmSeq, 
				new CmdFlags(
					ContinuousCmdOption.FULL_COPY, 
					ContinuousCmdOption.SYNCHRONOUS,				
					ContinuousCmdOption.REESTABLISH_ALL_PATHS
				)) ));
		
		// restart with IR
		op.addStep(
				SessionSteps.multiActionStep("Stop seq " + mmSeq + " so we can set IR", 		
			
			SessionSteps.runCmdAction("stop", mmSeq, 
				ContinuousCmdOption.getCmdFlagsWithNoOptions()) ) );
	
		op.addStep(
				SessionSteps.multiActionStep("Restart seq " + mmSeq + " with IR",
					
			SessionSteps.runCmdAction("start", mmSeq, 
				new CmdFlags(
					ContinuousCmdOption.FULL_COPY, 
					ContinuousCmdOption.SYNCHRONOUS,
					ContinuousCmdOption.INCREMENTAL_RESYNC_INIT,
					ContinuousCmdOption.REESTABLISH_ALL_PATHS
				)),
			SessionSteps.waitForPreparedOn(mmSeq) ));

	    op.addStep(SessionSteps.disableSeqGCOnlyMode("Disable GC Only mode",				
				mmSeq));
		
        op.addStep(SessionSteps.disableSeqGCOnlyMode("Disable GC Only mode for role pair " + gc1Seq,
				gc1Seq)
		);
        
        op.addStep(
				SessionSteps.multiActionStep("Start cascaded sequence " + gc1Seq,
			SessionSteps.setSeqDir(gc1Seq, gc1SeqDir),
			SessionSteps.runCmdAction("start", gc1Seq, 
				new CmdFlags(
						ContinuousCmdOption.PATHS_NO_CG, 
						ContinuousCmdOption.EXTENDED_DISTANCE, 
						ContinuousCmdOption.CASCADING,
						ContinuousCmdOption.FULL_COPY
					))));

		// terminate the old GC/GM sequence in both directions
		op.addStep(SessionSteps.multiActionStep("Terminate old GC/GM seq: " + gc2Seq,					
			
			SessionSteps.setSeqDir(gc2Seq, 2),
			SessionSteps.runCmdActionIgnoreErrors("terminate", gc2Seq, 
					ContinuousCmdOption.getCmdFlagsWithNoOptions()),
			SessionSteps.setSeqDir(gc2Seq, 3),
			SessionSteps.runCmdActionIgnoreErrors("terminate", gc2Seq, 
					ContinuousCmdOption.getCmdFlagsWithNoOptions()))	);
		
		
		if (endingMode != null)
			op.addStep(
					SessionSteps.multiActionStep("Change Production Mode to " + endingMode,
				SessionSteps.changeProdRole(endingMode))
			);
		
		// initial complete thread poller
		op.addStep(
				SessionSteps.multiActionStep("first pass complete GC sequence",					
					SessionSteps.createThread(
						"com.ibm.csm.server.session.policy.actions.FirstPassCompletePolling").on(gc1Seq)) );
	
		return op;
	}

//	---------------------------------------------------------------------------------------------------------	
//	-- Return from cascaded MGM/IR to MGM
//	---------------------------------------------------------------------------------------------------------	
        protected Operation createReturnFromMGMIRtoMGMOperationPhase1 (String opName, String mmseq, String gmseq1, String mgseq1, String gmseq2, int gmseq2NewSeqDir, String finalProdMode) throws CopyRulesFormationException {
    	
        	Operation op = new Operation(opName);        	
        	op.addStateTransition("complete", "Preparing");
        	
        	
        	op.addStep(SessionSteps.multiActionStep("INIT",
		   	    		SessionSteps.runCmdAction("terminate", mmseq, new CmdFlags(				       			
		   	                       	ContinuousCmdOption.ISSUE_TO_SEC,
		   	                       	ContinuousCmdOption.TERM_DEFINED_PAIRS,
		   	                       	ContinuousCmdOption.DO_NOT_MAKE_DEFINED))));
    	
        	
        	op.addStep(SessionSteps.multiActionStep("restart seq " + gmseq1 + " if necessary",     	    				           				
		   	    		SessionSteps.runCmdAction("start", gmseq1, new CmdFlags(				       			
		   	    				ContinuousCmdOption.PATHS_NO_CG,
		   	                       	ContinuousCmdOption.EXTENDED_DISTANCE,
		   	                       	ContinuousCmdOption.FULL_COPY,
		   	                       	ContinuousCmdOption.REESTABLISH_ALL_PATHS,
		   	    		        	 ContinuousCmdOption.NO_CASCADING
		   	    		))));
    	
        	
        	op.addStep(SessionSteps.multiActionStep("Failback sequence " + gmseq2,		   	                    	    				
		   	    		SessionSteps.setSeqDir(gmseq2, gmseq2NewSeqDir),		   	     				           				
		   	    		SessionSteps.runCmdAction("start", gmseq2, new CmdFlags(				       			
		   	    				ContinuousCmdOption.EXTENDED_DISTANCE,
		   	    			   	ContinuousCmdOption.FULL_COPY,
		   	    			   	ContinuousCmdOption.FORCE_TERM_F12_PAIRS	 
		   	    ))));
    	
        	
        	
        	op.addStep(SessionSteps.multiActionStep("first pass complete GC sequence " + gmseq2,
            		SessionSteps.createThread("com.ibm.csm.server.session.policy.actions.FirstPassCompletePolling").
	    			   on(gmseq2)));


        	if (finalProdMode != null){	    		
	    		//Set the production role
        		op.addStep(SessionSteps.multiActionStep("Change Production Mode to " + finalProdMode,	 
		   	    	    SessionSteps.changeProdRole(finalProdMode)));
        	}
        	    	
        	return op;        	        	
        }
        
        protected Operation createReturnFromMGMIRtoMGMOperationPhase2 (String opName, String mmseq, String gmseq1, String mgseq1, String finalProdMode) throws CopyRulesFormationException {
        	Operation op = new Operation(opName);        	
        	op.addStateTransition("complete", "Preparing");
        	        	
        	
        	op.addStep(SessionSteps.multiActionStep("INIT",
		   	    		SessionSteps.runCmdAction("start", mmseq, new CmdFlags(				       			
		   	    				ContinuousCmdOption.PATHS_NO_CG,
		   	    				ContinuousCmdOption.EXTENDED_DISTANCE,
		   	                       	ContinuousCmdOption.INCREMENTAL_RESYNC_NO_INIT,
		   	                       	ContinuousCmdOption.REESTABLISH_PAIRS,
		   	    		        	 ContinuousCmdOption.NO_CASCADING
		   	    ))));

        	
        	op.addStep(SessionSteps.multiActionStep("Terminate and Quick Recover of GM " + gmseq1,	 
		   	    		SessionSteps.runCmdAction("stop", mmseq, ContinuousCmdOption.getCmdFlagsWithNoOptions()),
	            		SessionSteps.runCmdAction("terminateMaster", gmseq1, new CmdFlags(				       			
	            				 ContinuousCmdOption.DO_NOT_TERM_GM_FC_PAIRS)),
	            		SessionSteps.runCmdActionIgnoreErrors("recover", gmseq1, new CmdFlags(				       			
	            				 ContinuousCmdOption.SKIP_GM_FRR_DURING_RECOVER))
            ));
	    	    	
        	
        	op.addStep(SessionSteps.multiActionStep("wait for OOS to drain on GC sequence " + mgseq1,
            		SessionSteps.createThread("com.ibm.csm.server.session.policy.actions.OOSDrainedPolling").
	    			   on(mgseq1)));	   
                	
        	
        	if (finalProdMode != null){
        		//Set the production role
        		op.addStep(SessionSteps.multiActionStep("Change Production Mode to " + finalProdMode,	 
		   	    	    SessionSteps.changeProdRole(finalProdMode)));
        	}
        	


        	return op;        	        	
        }
        
        
        
        protected Operation createReturnFromMGMIRtoMGMOperationPhase3 (String opName, String mmseq, int mmSeqNewSeqDir, String gmseq1, String gmseq2, int gmseq2NewSeqDir, String finalProdMode) throws CopyRulesFormationException {
        	Operation op = new Operation(opName);        	
        	op.addStateTransition("complete", "Preparing");

        	
	    	op.addStep(SessionSteps.multiActionStep("INIT",	 	    			                  	    				           				
		   	    		SessionSteps.runCmdAction("stop", gmseq2, ContinuousCmdOption.getCmdFlagsWithNoOptions()),
		   	    		SessionSteps.runCmdAction("failover", gmseq2, new CmdFlags(				       			
		   	    				ContinuousCmdOption.EXTENDED_DISTANCE)),
		   	    		SessionSteps.setSeqDir(gmseq2, gmseq2NewSeqDir)
        	));
        		
        	
        	op.addStep(SessionSteps.multiActionStep("Terminate seq " + gmseq1 + " at secondary",				    				           				
		   	    		SessionSteps.runCmdAction("terminate", gmseq1, new CmdFlags(				       			
		   	    				ContinuousCmdOption.ISSUE_TO_SEC))));
    		
        		
        	op.addStep(SessionSteps.multiActionStep("Force failback mmseq " + mmseq,	    			          				 				
		   	    		SessionSteps.runCmdAction("start", mmseq, new CmdFlags(				       			
		   	    				ContinuousCmdOption.SYNCHRONOUS,
		   	      			    ContinuousCmdOption.INCREMENTAL_RESYNC,
		   	      				ContinuousCmdOption.INCREMENTAL_RESYNC_FAILBACK_FORCE,
		   	      				ContinuousCmdOption.RESYNC
	        	))));            		
          	       		
        	
        	op.addStep(SessionSteps.multiActionStep("Failback cascaded seq " + gmseq2,	    			          				 				
		   	    		SessionSteps.runCmdAction("start", gmseq2, new CmdFlags(				       			
		   	    				ContinuousCmdOption.EXTENDED_DISTANCE
    	  ))));
            	      
        
		    op.addStep(SessionSteps.multiActionStep("start " + "h1h2" + " with init",	    			          				 				
			   	    		SessionSteps.runCmdAction("start", "H1-H2", new CmdFlags(				       			
			   	    				ContinuousCmdOption.SYNCHRONOUS,
			   	    		        		ContinuousCmdOption.INCREMENTAL_RESYNC_INIT,
			   	    		        		ContinuousCmdOption.REESTABLISH_PAIRS,
			   	    		        		ContinuousCmdOption.IF_8000_ONLY_IN_COPYSET
			   	    ))));
		    

        	op.addStep(SessionSteps.multiActionStep("wait for first pass complete on GC sequence " + gmseq2,
            		SessionSteps.createThread("com.ibm.csm.server.session.policy.actions.FirstPassCompletePolling").
	    			   on(gmseq2)));
    		

        	if (finalProdMode != null){ 
        		//Set the production role
        		op.addStep(SessionSteps.multiActionStep("Change Production Mode to " + finalProdMode,	 
		   	    	    SessionSteps.changeProdRole(finalProdMode)));
        	}

        	
        	return op;        	        	
        }        
 
        
//-------------------------------------------------------------------------------------------------------	
//-- Start cascaded MGM IR
//-------------------------------------------------------------------------------------------------------	
         protected Operation createStartCascadedMGMIRPhase1Operation (String opName, String mmseq,
        		String gmseq1, int gmseq1NewSeqDir, String gmseq1GM, String gmseq2, int gmseq2NewSeqDir, String gmseq2GM, String finalProdMode
        		) throws CopyRulesFormationException {
        	Operation op = new FreezeOperation(opName, mmseq, false, false);     	
        	op.addStateTransition("complete", "Preparing");

        	
        	op.addStep(SessionSteps.multiActionStep("Failover cascaded GC sequence " + gmseq1 + " and terminate/recover Master " + gmseq1GM,	 
		   	    		SessionSteps.runCmdAction("stop", gmseq1, ContinuousCmdOption.getCmdFlagsWithNoOptions()),
	            		SessionSteps.runCmdAction("terminateMaster", gmseq1GM, new CmdFlags(				       			
	            				 ContinuousCmdOption.DO_NOT_TERM_GM_FC_PAIRS)),
		   	    		SessionSteps.runCmdActionIgnoreErrors("recover", gmseq1GM, new CmdFlags(				       			
		   	    				ContinuousCmdOption.SKIP_GM_FRR_DURING_RECOVER)),
		   	    		SessionSteps.setSeqDir(gmseq1, gmseq1NewSeqDir),
		   	    		SessionSteps.stopRunningOpIfAnErrorHasOccurred())); 
		   	    	   	    

        	
        	op.addStep(SessionSteps.multiActionStep("Force failback for Incremental Resync seq " + gmseq2,	 
		   	    		SessionSteps.setSeqDir(gmseq2, gmseq2NewSeqDir),
		   	    		SessionSteps.runCmdAction("start", gmseq2, new CmdFlags(				       			
		   	    				ContinuousCmdOption.PATHS_NO_CG,
		   	    				ContinuousCmdOption.EXTENDED_DISTANCE,
		   	    			    ContinuousCmdOption.INCREMENTAL_RESYNC,
		   	      				ContinuousCmdOption.RESYNC,
		   	    				ContinuousCmdOption.REESTABLISH_ALL_PATHS,
		   	    	        	ContinuousCmdOption.NO_CASCADING    		    		        				   	    	     				     				                  			
	            )),
		   	    		SessionSteps.changeProdRole(finalProdMode),
		   	    		SessionSteps.stopRunningOpIfAnErrorHasOccurred())); 
        	
        
        	op.addStep(SessionSteps.disableSeqGCOnlyMode("Disable GC Only mode for role pair " + gmseq2, gmseq2));
 

        	op.addStep(SessionSteps.multiActionStep("Terminate seq " + mmseq + " at the secondary",			
		   	    		SessionSteps.runCmdAction("terminate", mmseq, new CmdFlags(				       			
		   	    				ContinuousCmdOption.ISSUE_TO_SEC, 
		   	    		   ContinuousCmdOption.TERM_DEFINED_PAIRS,
   	                       ContinuousCmdOption.DO_NOT_MAKE_DEFINED))));
  
        	
        	op.addStep(SessionSteps.multiActionStep("first pass complete on seq " + gmseq2,
            		SessionSteps.createThread("com.ibm.csm.server.session.policy.actions.FirstPassCompletePolling").
	    			   on(gmseq2)));

           	
        	return op;
        	
        }
        
        
         
         protected Operation createStartCascadedMGMIRPhase2Operation (String opName, String gmseq1) throws CopyRulesFormationException {
         	Operation op = new Operation(opName);        	     	     	
         	op.addStateTransition("complete", "Preparing");
         	
         	
         	op.addStep(SessionSteps.multiActionStep("INIT",
		   	    		SessionSteps.setSeqDir(gmseq1, 2),
		   	    		SessionSteps.runCmdAction("start", gmseq1, ContinuousCmdOption.getCmdFlagsWithNoOptions())));
   	    	    
           	return op;       	        	
         }

         protected Operation createRestartCascadedMGMIROperation (String opName, String gmseq1, String mmseq, String finalProdMode) throws CopyRulesFormationException {
         	Operation op = new Operation(opName);        	
	    	    	
         	op.addStateTransition("complete", "Preparing");
         	
     		op.addStep(SessionSteps.multiActionStep("INIT",	 	    			       
		   	    		SessionSteps.runCmdAction("start", gmseq1, new CmdFlags(				       			
		   	    				ContinuousCmdOption.PATHS_NO_CG,
		   	                       	ContinuousCmdOption.EXTENDED_DISTANCE,
		   	                       	ContinuousCmdOption.RESYNC,
		   	                       	ContinuousCmdOption.REESTABLISH_ALL_PATHS,
		   	    		        	 ContinuousCmdOption.NO_CASCADING
		   	    		)),
		   	    		SessionSteps.changeProdRole(finalProdMode),
		   	    		SessionSteps.stopRunningOpIfAnErrorHasOccurred()));
         	
         	op.addStep(SessionSteps.multiActionStep("first pass complete on seq " + gmseq1,
            		SessionSteps.createThread("com.ibm.csm.server.session.policy.actions.FirstPassCompletePolling").
	    			   on(gmseq1)));

           	return op;        	        	
         }         
       
         
        protected Operation createStartCascadedGCOperation 
        	(String opName, String gmseqUpstream, int gmseqUpstreamDir, String gmseqDownstream, int gmseqDownstreamDir, 
        	String endingProdRole, boolean bGMExistsAtUpstreamLocation) throws CopyRulesFormationException {
        	
        	Operation op = new Operation(opName);        	
	    	    	
        	op.addStateTransition("complete", "Preparing");
    	
        	
	    	op.addStep(SessionSteps.multiActionStep("INIT",	 	    			                  	    				           				
		   	    		SessionSteps.setSeqDir(gmseqUpstream, gmseqUpstreamDir),		   	     					 		 
		   	    		SessionSteps.setSeqDir(gmseqDownstream, gmseqDownstreamDir)));

    	
        	op.addStep(SessionSteps.multiActionStep("Assimilate pairs in sequence " + gmseqUpstream,	
		   	    		SessionSteps.runCmdAction("assimilatePairs", gmseqUpstream, new CmdFlags(				       			
		   	    		  ContinuousCmdOption.NOT_SUSPENDED_PAIRS,
		   	    		  ContinuousCmdOption.EXTENDED_DISTANCE,
		   	    			    ContinuousCmdOption.CASCADING,
		   	    			ContinuousCmdOption.PATHS_NO_CG
		   	    			  ))));    	

        						
        	//Start the ESE target pairs of seq1 first
        	
        	op.addStep(SessionSteps.singleCmdStep("Start seq1 ESE pairs first: " + gmseqUpstream,   	       		                  		    	   
        			"start", gmseqUpstream, new CmdFlags(	    			 
		   	    			    ContinuousCmdOption.FULL_COPY,
			        	    	ContinuousCmdOption.IF_TGT_ESE,
			        	    	ContinuousCmdOption.EXTENDED_DISTANCE,			        	    	
			        	    	ContinuousCmdOption.CASCADING,
			        	    	ContinuousCmdOption.PATHS_NO_CG))); 
        	
     
            //start seq2 without copy; seq1 determines whether a full copy is needed
            CmdFlags noCopyActionParms = new CmdFlags (
            		ContinuousCmdOption.NO_COPY,    		
            		ContinuousCmdOption.PATHS_NO_CG,	    			    	
            		ContinuousCmdOption.EXTENDED_DISTANCE,
            		ContinuousCmdOption.CASCADING
            		);
        	noCopyActionParms.setOptionParameter(ContinuousCmdOption.SEQUENCE_X_DETERMINES_FULLCOPY, gmseqUpstream);            
        	op.addStep(SessionSteps.multiActionStep("Start seq2: " + gmseqDownstream,	    			          				 				
		   	    		SessionSteps.runCmdAction("start", gmseqDownstream, noCopyActionParms)));
            
        	    	
        	//Then full copy pairs from seq1
        	op.addStep(SessionSteps.multiActionStep("Start seq1: " + gmseqUpstream,	    			          				 				
		   	    		SessionSteps.runCmdAction("start", gmseqUpstream, new CmdFlags(				       			
		   	    						ContinuousCmdOption.PATHS_NO_CG,
		   	      						ContinuousCmdOption.EXTENDED_DISTANCE,
		   	      						ContinuousCmdOption.CASCADING,
		   	    		        	ContinuousCmdOption.FULL_COPY    		    		        				   	    	     				     				                  			
		   	    		         ))));

        	if (bGMExistsAtUpstreamLocation){

            	if (gmseqUpstream.equals(getSequenceByJob(2)))	    		    	
            		//Wait for first pass complete on the upstream GC sequence when H1-J1 exists
	            	op.addStep(SessionSteps.multiActionStep("first pass complete GC sequence",	    			          				 				
			   	    		SessionSteps.createThread("com.ibm.csm.server.session.policy.actions.FirstPassCompletePolling").
			    			   on(gmseqUpstream).inCase(UserCommand.CmdConditional.H1J1_EXISTS)));
            	else
            	    //Wait for first pass complete on the upstream GC sequence when H2-J2 exists
	            	op.addStep(SessionSteps.multiActionStep("first pass complete GC sequence",	    			          				 				
			   	    		SessionSteps.createThread("com.ibm.csm.server.session.policy.actions.FirstPassCompletePolling").
			    			   on(gmseqUpstream).inCase(UserCommand.CmdConditional.H2J2_EXISTS)));
	            	
        		op.addStep(SessionSteps.disableSeqGCOnlyMode("Disable GC Only mode", gmseqUpstream));
 
        	}else{
        		op.addStep(SessionSteps.enableSeqGCOnlyMode("Enable GC Only mode", gmseqUpstream));
        	}
        	
    		op.addStep(SessionSteps.enableSeqGCOnlyMode("Enable GC Only mode", gmseqDownstream));
                	
	    	//Set the production role
	    	op.addStep(SessionSteps.multiActionStep("Change Production Mode to " + endingProdRole,	 
			   	    SessionSteps.changeProdRole(endingProdRole)));
	    	
	    	
           	return op;        	
         }
        

        
         protected Operation createStartCascadedGCAfterRecoverOperation 
        	(String opName, String gmseqUpstream, int gmseqUpstreamDir, String gmseqDownstream, 
        		int gmseqDownstreamDir, String mgmirseq, String fullcopyseq, String endingProdRole, boolean bGMExistsAtUpstreamLocation) throws CopyRulesFormationException {
        	
        	Operation op = new Operation(opName);        	
	    	    	
        	op.addStateTransition("success", "Preparing");
        	
    	
	    	op.addStep(SessionSteps.multiActionStep("INIT",	 	    			                  	    				           				
		   	    		SessionSteps.setSeqDir(gmseqUpstream, gmseqUpstreamDir),		   	     			 		 
		   	    		SessionSteps.setSeqDir(gmseqDownstream, gmseqDownstreamDir)));
        	
	    	op.addStep(SessionSteps.multiActionStep("Terminate seq3: " + mgmirseq,	 	    			  
			   	    	//terminate this sequence twice, once with sequence direction 2 and once with direction 3
	    				SessionSteps.setSeqDir(mgmirseq, 2),
			   	    	SessionSteps.runCmdActionIgnoreErrors("terminate", mgmirseq, new CmdFlags(
			   	    			ContinuousCmdOption.TERM_DEFINED_PAIRS		   	    		
			   	    	)),
	    				SessionSteps.setSeqDir(mgmirseq, 3),
			   	    	SessionSteps.runCmdActionIgnoreErrors("terminate", mgmirseq, new CmdFlags(
			   	    			ContinuousCmdOption.TERM_DEFINED_PAIRS		   	    		
			   	    	))));             			
 
        	op.addStep(SessionSteps.multiActionStep("Start seq1: " + gmseqUpstream,	    			          				 				
		   	    		SessionSteps.runCmdAction("start", gmseqUpstream, new CmdFlags(				       			
		   	    				ContinuousCmdOption.PATHS_NO_CG,
		   	    		        		ContinuousCmdOption.EXTENDED_DISTANCE,
		   	    		        		ContinuousCmdOption.CASCADING,		   	    		        	
		   	    		        	ContinuousCmdOption.FULL_COPY    		    		        				   	    	     				     				                  			
                        ))));
        	
        	op.addStep(SessionSteps.multiActionStep("Start seq2: " + gmseqDownstream,	    			          				 				
		   	    		SessionSteps.runCmdAction("start", gmseqDownstream, new CmdFlags(				       			
		   	    				ContinuousCmdOption.PATHS_NO_CG,
		   	    		        		ContinuousCmdOption.EXTENDED_DISTANCE,
		   	    		        		ContinuousCmdOption.CASCADING,		   	    		        	
		   	    		        	ContinuousCmdOption.FULL_COPY    		    		        				   	    	     				     				                  			
                        ))));

        	
        	
        	if(bGMExistsAtUpstreamLocation){

            	if (gmseqUpstream.equals(getSequenceByJob(2)))	    		    	
            		//Wait for first pass complete on the upstream GC sequence when H1-J1 exists
	            	op.addStep(SessionSteps.multiActionStep("first pass complete GC sequence",	    			          				 				
			   	    		SessionSteps.createThread("com.ibm.csm.server.session.policy.actions.FirstPassCompletePolling").
			    			   on(gmseqUpstream).inCase(UserCommand.CmdConditional.H1J1_EXISTS)));
            	else
            	    //Wait for first pass complete on the upstream GC sequence when H2-J2 exists
	            	op.addStep(SessionSteps.multiActionStep("first pass complete GC sequence",	    			          				 				
			   	    		SessionSteps.createThread("com.ibm.csm.server.session.policy.actions.FirstPassCompletePolling").
			    			   on(gmseqUpstream).inCase(UserCommand.CmdConditional.H2J2_EXISTS)));
	            	
	            	
	    	    		    op.addStep(SessionSteps.disableSeqGCOnlyMode("Disable GC Only mode", gmseqUpstream));
	 
	    	    }else{
	    	    		    op.addStep(SessionSteps.enableSeqGCOnlyMode("Enable GC Only mode", gmseqUpstream));
	    	    }
	        	
	    		op.addStep(SessionSteps.enableSeqGCOnlyMode("Enable GC Only mode", gmseqDownstream));

        	
	    	//Set the production role
	    	op.addStep(SessionSteps.multiActionStep("Change Production Mode to " + endingProdRole,	 
			   	    SessionSteps.changeProdRole(endingProdRole))); 

	    	op.addStep(SessionSteps.singleCmdStepButIgnoreErrors("terminate old GM FC seq", "terminate", fullcopyseq, new CmdFlags(		    		   ESSFCTerminateCmdOption.BYPASS_IF_FREESPACE_DISABLED, 
		    				ESSFCTerminateCmdOption.BYPASS_IF_DEFINED)));
	    	
	    			      			           	
           	return op;        	
         } 
        

        private Operation createStartCascadedGCOperation (String opName) throws CopyRulesFormationException {
        	
        	return new Operation(opName);
        	
        }
  
  	private Operation createStartBothGCOperation(String name, String sequence1, String sequence2, String sequence3, 
			String sequenceGM, String inactiveGMSequence, int direction1, int direction2, String productionRole, boolean cleanGmfc)
			throws CopyRulesFormationException {
  	  Operation activeModeInitGC = new Operation(name);
  	  
  	  activeModeInitGC.addStateTransition("complete", "Preparing");
  	  activeModeInitGC.addStep(multiActionStep("INIT",
  			  					setSeqDir(getSequenceByJob(7), 3).ifSequenceExists("H3-I3"),
  	  			  	   			runCmdAction("terminate", getSequenceByJob(7), ContinuousCmdOption.getCmdFlagsWithNoOptions()).ifSequenceExists("H3-I3"),
  	  			  	    		setSeqDir(getSequenceByJob(8), 3).ifSequenceExists("H3-I3"),
  	  			  	    		runCmdAction("terminate", getSequenceByJob(8), ContinuousCmdOption.getCmdFlagsWithNoOptions()).ifSequenceExists("H3-I3")
  	  			  ));

  	  if (cleanGmfc) {
  		activeModeInitGC.addStep(multiActionStep("Clean GM FCs", 
  					 runCmdAction("terminate", 
  							 	  getSequenceByJob(12), 
  							 	  new CmdFlags(ESSFCTerminateCmdOption.BYPASS_IF_FREESPACE_DISABLED, ESSFCTerminateCmdOption.BYPASS_IF_DEFINED)
  								 ).ifSequenceExists("H1-J1"),
  					 runCmdAction("terminate", 
  							 	  getSequenceByJob(13), 
  							 	  new CmdFlags(ESSFCTerminateCmdOption.BYPASS_IF_FREESPACE_DISABLED, ESSFCTerminateCmdOption.BYPASS_IF_DEFINED)
  								 ).ifSequenceExists("H2-J2")
   	  					));

  	  }
      activeModeInitGC.addStep(changeSeqDirStep("Change direction sequence " + sequence1, sequence1, direction1));
      activeModeInitGC.addStep(changeSeqDirStep("Change direction sequence " + sequence2, sequence2, direction2));
      activeModeInitGC.addStep(changeProdRoleStep("Change Production Role " + productionRole, productionRole));
      activeModeInitGC.addStep(multiActionStep("Establish Paths",
				  		   runCmdAction("administerPath", sequence3, new CmdFlags(ContinuousCmdOption.REESTABLISH_ALL_PATHS,ContinuousCmdOption.PATHS_NO_CG)),
				  		   runCmdAction("administerPath", sequence3, new CmdFlags(ContinuousCmdOption.ESTABLISH_REVERSE_PATHS, ContinuousCmdOption.PATHS_NO_CG))
				  		   ));
      
      activeModeInitGC.addStep(multiActionStep("Issue Failover to sequence " + sequence3, 
      				  runCmdActionIgnoreErrors("freezeAndThaw", sequence3,
      						  					ContinuousCmdOption.getCmdFlagsWithNoOptions()),
				      runCmdActionIgnoreErrors("failover", sequence3, ContinuousCmdOption.getCmdFlagsWithNoOptions()),
				      runCmdActionIgnoreErrors("recover", inactiveGMSequence, new CmdFlags(ContinuousCmdOption.SKIP_GM_FRR_DURING_RECOVER))
				     ));
      activeModeInitGC.addStep(singleCmdStep("Issue Start", "start", sequence1, new CmdFlags(ContinuousCmdOption.FULL_COPY, 
              ContinuousCmdOption.ASYNCHRONOUS, ContinuousCmdOption.REESTABLISH_ALL_PATHS,ContinuousCmdOption.EXTENDED_DISTANCE)));
      activeModeInitGC.addStep(singleCmdStep("Issue Start", "start", sequence2, new CmdFlags(ContinuousCmdOption.FULL_COPY, 
              ContinuousCmdOption.ASYNCHRONOUS, ContinuousCmdOption.REESTABLISH_ALL_PATHS,ContinuousCmdOption.EXTENDED_DISTANCE)));
      activeModeInitGC.addStep(enableSeqGCOnlyMode("Enable GC Only mode", sequence1));
      activeModeInitGC.addStep(enableSeqGCOnlyMode("Enable GC Only mode", sequence2));
      activeModeInitGC.addStep(enableSeqGCOnlyMode("Enable GC Only mode", sequenceGM));
      activeModeInitGC.addStep(multiActionStep("Query Failover Check", new FailOverQueryAction(sequence3, sequence1, sequence2)));
  	  
  	  return activeModeInitGC;
    }
  
  	private Operation createStartGCOperation(String name, String sequence, String sequence3, String sequenceGM, String sequenceGMObs, 
			String productionRole, int direction, boolean obsolete, String state, boolean cleanGMFC)
			throws CopyRulesFormationException {
	  Operation startgc_op = new Operation(name);
  	  if(!obsolete)
  		  startgc_op.addStateTransition("complete", state);
  	  startgc_op.addStep(multiActionStep("INIT",
			  				setSeqDir(getSequenceByJob(7), 3).ifSequenceExists("H3-I3"),
			  	  			runCmdAction("terminate", getSequenceByJob(7), ContinuousCmdOption.getCmdFlagsWithNoOptions()).ifSequenceExists("H3-I3"),
			  	    		setSeqDir(getSequenceByJob(8), 3).ifSequenceExists("H3-I3"),
			  	    		runCmdAction("terminate", getSequenceByJob(8), ContinuousCmdOption.getCmdFlagsWithNoOptions()).ifSequenceExists("H3-I3")
			  	    ));
  	  if (cleanGMFC) {
  		startgc_op.addStep(multiActionStep("Clean GM FCs", 
	  					   runCmdAction("terminate", 
	  							 		getSequenceByJob(12), 
	  							 		new CmdFlags(ESSFCTerminateCmdOption.BYPASS_IF_FREESPACE_DISABLED, ESSFCTerminateCmdOption.BYPASS_IF_DEFINED)
	  							       ).ifSequenceExists("H1-J1"),
	  					   runCmdAction("terminate", 
	  							 		getSequenceByJob(13), 
	  							 		new CmdFlags(ESSFCTerminateCmdOption.BYPASS_IF_FREESPACE_DISABLED, ESSFCTerminateCmdOption.BYPASS_IF_DEFINED)
	  							   ).ifSequenceExists("H2-J2")
  	  									));
  	  }
  	  startgc_op.addStep(changeSeqDirStep("Change sequence direction " + sequence, sequence, direction));
      if (removeModeFromProductionRole(productionRole).equals(productionRole)) {
        startgc_op.addStep(changeProdRoleStep("Change prod role " + productionRole, productionRole));      	  
      } else {
        startgc_op.addStep(changeProdRoleStep("Change prod role " + removeModeFromProductionRole(productionRole) + " " + sequence + "ONLY", productionRole));
      }
      startgc_op.addStep(multiActionStep("Issue Failover to sequence " + sequence3, 
    		  				runCmdActionIgnoreErrors("freezeAndThaw", sequence3,
								  					ContinuousCmdOption.getCmdFlagsWithNoOptions()),
							runCmdActionIgnoreErrors("failover", sequence3, ContinuousCmdOption.getCmdFlagsWithNoOptions()),
							runCmdActionIgnoreErrors("recover", sequenceGMObs, new CmdFlags(ContinuousCmdOption.SKIP_GM_FRR_DURING_RECOVER))
					    ));      
      startgc_op.addStep(singleCmdStep("Issue Start", "start", sequence, new CmdFlags(ContinuousCmdOption.FULL_COPY, 
    		  ContinuousCmdOption.ASYNCHRONOUS, ContinuousCmdOption.REESTABLISH_ALL_PATHS,ContinuousCmdOption.EXTENDED_DISTANCE)));
      startgc_op.addStep(enableSeqGCOnlyMode("Enable GC Only mode", sequence));
      startgc_op.addStep(enableSeqGCOnlyMode("Enable GC Only mode", sequenceGM));
      startgc_op.addStep(multiActionStep("Establish site 3 paths to reserve CUTAB", 
    		  							  runCmdActionIgnoreErrors("administerPath", getSequenceByJob(7), new CmdFlags(ContinuousCmdOption.PATHS_NO_CG,ContinuousCmdOption.ESTABLISH_REVERSE_PATHS)),
    		  							  runCmdActionIgnoreErrors("administerPath", getSequenceByJob(8), new CmdFlags(ContinuousCmdOption.PATHS_NO_CG,ContinuousCmdOption.ESTABLISH_REVERSE_PATHS))
    		  							 ));
      
      startgc_op.addStep(multiActionStep("Query Failover Check", new FailOverQueryAction(sequence3, sequence)));
  	  return startgc_op;
    }  
    
	private Operation createStartGCOperationOfOtherLegFromSuspendedOnlyState(String name, String sequence, String sequence3, String sequenceGM,
			String productionRole, int direction) throws CopyRulesFormationException {
	  Operation startgc_op = new Operation(name);
  	  startgc_op.addStateTransition("complete", "Suspended (Partial)");
  	  startgc_op.addStep(changeSeqDirStep("INIT", sequence, direction));
  	  startgc_op.addStep(changeProdRoleStep("Change prod role " + productionRole, productionRole));
   	  startgc_op.addStep(multiActionStep("Establish Paths",
	  		   runCmdAction("administerPath", sequence3, new CmdFlags(ContinuousCmdOption.REESTABLISH_ALL_PATHS,ContinuousCmdOption.PATHS_NO_CG)),
	  		   runCmdAction("administerPath", sequence3, new CmdFlags(ContinuousCmdOption.ESTABLISH_REVERSE_PATHS, ContinuousCmdOption.PATHS_NO_CG))
	  		   ));
   	  startgc_op.addStep(multiActionStep("Issue Failover to sequence " + sequence3, 
   				  							runCmdActionIgnoreErrors("freezeAndThaw", sequence3,
   										      						ContinuousCmdOption.getCmdFlagsWithNoOptions()),
   									        runCmdActionIgnoreErrors("failover", sequence3, ContinuousCmdOption.getCmdFlagsWithNoOptions())
   									       ));
   	  startgc_op.addStep(singleCmdStep("Issue Start", "start", sequence, new CmdFlags(ContinuousCmdOption.FULL_COPY, 
   			  ContinuousCmdOption.ASYNCHRONOUS, ContinuousCmdOption.REESTABLISH_ALL_PATHS, ContinuousCmdOption.EXTENDED_DISTANCE)));
     startgc_op.addStep(enableSeqGCOnlyMode("Enable GC Only mode", sequence));
     startgc_op.addStep(enableSeqGCOnlyMode("Enable GC Only mode", sequenceGM));
     startgc_op.addStep(multiActionStep("Query Failover Check", new FailOverQueryAction(sequence3, sequence)));
  	  
  	  return startgc_op;
	}
	
	
	private Operation createStartGCSite4Leg(String name, String gcSeqTo4thSite, int flashcopySite) throws CopyRulesFormationException {
		Operation startgc_site4 = new Operation(name);

		startgc_site4.addStep(changeSeqDirStep("INIT", gcSeqTo4thSite, flashcopySite));
		startgc_site4.addStep(multiActionStep("Issue Start", 
				 							      runCmdAction("start", gcSeqTo4thSite, flagsCGStart()),
				 							      new ForceStateMgrUpdateAction()
				 							  ));
		startgc_site4.addStep(enableSeqGCOnlyMode("Enable GC Only mode", gcSeqTo4thSite));

		return startgc_site4;
	}

	private Operation createStartGCOperationOtherLegStillInactive(String name, String sequence, String sequenceGM, String productionRole, int direction) throws CopyRulesFormationException {
	  Operation startgc_op = new Operation(name);
  	  startgc_op.addStateTransition("complete", "Preparing");
  	  startgc_op.addStep(changeSeqDirStep("INIT", sequence, direction));
  	  startgc_op.addStep(changeProdRoleStep("Change prod role " + productionRole, productionRole));
      startgc_op.addStep(singleCmdStep("Issue Start", "start", sequence, flagsCGStart()));
      startgc_op.addStep(enableSeqGCOnlyMode("Enable GC Only mode", sequence));
      startgc_op.addStep(enableSeqGCOnlyMode("Enable GC Only mode", sequenceGM));
  	  return startgc_op;
	}
	
    private static CmdFlags flagsCGStart() {
    	return new CmdFlags(ContinuousCmdOption.FULL_COPY,ContinuousCmdOption.ASYNCHRONOUS, ContinuousCmdOption.REESTABLISH_ALL_PATHS, ContinuousCmdOption.EXTENDED_DISTANCE);
	}

	private String removeModeFromProductionRole(String productionRole) {
      // Strips the mode suffix, starting at '*', from the production role if one is present.
      int index = productionRole.indexOf("*");
      if (index < 0) {
          return productionRole; 
      }
      return productionRole.substring(0, index);
  }


    private Operation createConvertToMMOperation(String name, String sequence, String productionRole, String state, int direction) throws CopyRulesFormationException {
  	  Operation activeModeInitGCToMM = new Operation(name);
  	  activeModeInitGCToMM.addStateTransition("complete", state);
  	  activeModeInitGCToMM.addStep(changeSeqDirStep("INIT", sequence, direction));
  	  // Load test before conversion
  	  activeModeInitGCToMM.addStep(multiActionStep("Load test " + sequence, 
  	       		       runHyperswapAction("LOAD_TEST").on(sequence),
  	       		       stopRunningOpIfAnErrorHasOccurred()
  	       	)); 
  	  activeModeInitGCToMM.addStep(multiActionStep("Start sequence " + sequence, 
  			  					   changeProdRole(productionRole),
      	       	   			       runCmdAction("start", sequence, new CmdFlags(ContinuousCmdOption.FULL_COPY, 
      	       	   			    		   ContinuousCmdOption.SYNCHRONOUS, ContinuousCmdOption.REESTABLISH_ALL_PATHS, ContinuousCmdOption.REESTABLISH_PAIRS))
      	       	   		));
  	  activeModeInitGCToMM.addStep(disableSeqGCOnlyMode("Disable GC Only mode", sequence));
  	  activeModeInitGCToMM.addStep(multiActionStep("Query Failover Check", new FailOverQueryAction()));
  	  
  	  return activeModeInitGCToMM;
    }
    
    private Operation createConvertToGCOperation(String name, String sequence, String sequenceGM, int direction) throws CopyRulesFormationException {
  	  Operation activeModeInitMMToGC = new Operation(name);
  	  activeModeInitMMToGC.addStep(changeSeqDirStep("INIT", sequence, direction));
  	  activeModeInitMMToGC.addStep(multiActionStep("Start sequence " + sequence, 
      				  					   runCmdAction("stop", sequence, ContinuousCmdOption.getCmdFlagsWithNoOptions()),
      				  					   runCmdAction("start", sequence, new CmdFlags(ContinuousCmdOption.ASYNCHRONOUS, 
      				  							   		ContinuousCmdOption.REESTABLISH_ALL_PATHS,ContinuousCmdOption.REESTABLISH_PAIRS, ContinuousCmdOption.EXTENDED_DISTANCE))
      				  					   ));
  	  activeModeInitMMToGC.addStep(enableSeqGCOnlyMode("Enable GC Only mode", sequence));
  	  activeModeInitMMToGC.addStep(enableSeqGCOnlyMode("Enable GC Only mode", sequenceGM));
  	  activeModeInitMMToGC.addStep(multiActionStep("Query Failover Check", new FailOverQueryAction()));
  	  
  	  return activeModeInitMMToGC;
    }    

    private Operation createConvertToGCOperation(String name, String sequence, String sequenceGM, String productionRole) throws CopyRulesFormationException {
  	  Operation activeModeInitMMToGC = new Operation(name);
  	  activeModeInitMMToGC.addStateTransition("complete", "Preparing");
  	  activeModeInitMMToGC.addStep(multiActionStep("INIT",
  			  					    changeProdRole(productionRole),
		  				   			runCmdAction("stop", sequence, ContinuousCmdOption.getCmdFlagsWithNoOptions()),
		  				   			runCmdAction("start", sequence, new CmdFlags(ContinuousCmdOption.ASYNCHRONOUS, 
		  				   					ContinuousCmdOption.REESTABLISH_ALL_PATHS,ContinuousCmdOption.REESTABLISH_PAIRS, ContinuousCmdOption.EXTENDED_DISTANCE))
		  				   			));
  	  activeModeInitMMToGC.addStep(enableSeqGCOnlyMode("Enable GC Only mode", sequence));
  	  activeModeInitMMToGC.addStep(enableSeqGCOnlyMode("Enable GC Only mode", sequenceGM));

  	  return activeModeInitMMToGC;
    }

    private Operation createFreezeOperation(String name, String sequence, boolean obsolete, String state) throws CopyRulesFormationException {
  	  return createFreezeOperation(name,sequence ,obsolete,state, false);
    }

    private Operation createFreezeReleaseOperation(String name, String sequence, boolean obsolete, String state) throws CopyRulesFormationException {
      FreezeOperation activeModeFreeze = FreezeOperation.multiTargetSingleLegFreezeReleaseOp(name, sequence);
      if(obsolete)
    	  activeModeFreeze.addStateTransition("complete", state);
      return activeModeFreeze;
    }
    
    private Operation createFreezeOperation(String name, String sequence, boolean obsolete, String state, boolean ignoreErrors) throws CopyRulesFormationException {
  	  
  	  FreezeOperation activeModeFreeze; 
  	  if (ignoreErrors) {
  		  activeModeFreeze = new FreezeOperation(name, sequence, false, true);
  	  } else {
  		  activeModeFreeze = new FreezeOperation(name, sequence, false, false);
  	  }
      if(obsolete)
    	  activeModeFreeze.addStateTransition("complete", state);
      
      return activeModeFreeze;
    }
    
    private Operation createPauseOperation(String name, String sequence, String sequenceGM, boolean obsolete, String state) throws CopyRulesFormationException {
        FreezeOperation pauseOperation = PauseOperation.multiTargetSingleLegPauseOp(name, sequence);
        if(obsolete)
      	  pauseOperation.addStateTransition("complete", state);
        return pauseOperation;
    }  
    
    private Operation createFreezeAndPauseOperation(String name, String mmSequence, String gmSequence, String gcSequence, boolean obsolete, String state) throws CopyRulesFormationException {
        FreezeOperation pauseOperation = PauseOperation.multiTargetFreezeandPauseOp(name, mmSequence, gmSequence);
        if(obsolete)
      	  pauseOperation.addStateTransition("complete", state);
        return pauseOperation;
    }
    
    private Operation createGoConsistentAndPauseOperation(String name, String mmSequence, String gmSequence, String gcSequence, boolean obsolete, String state) throws CopyRulesFormationException {
        FreezeOperation pauseOperation = PauseOperation.multiTargetGoConsistentandPauseOp(name, mmSequence, gmSequence);
        if(obsolete)
      	  pauseOperation.addStateTransition("complete", state);
        return pauseOperation;
    }

	/**
	 * Builds and returns an operation with the name given that will issue a "start" and wait for CONSISTENT state on the
	 * sequence sequence.
	 */
	private Operation createGoConsistentOperation( String operationName, String sequence ) throws CopyRulesFormationException
	{
		Operation goConstOp1 = new Operation( operationName );

		goConstOp1.addStateTransition( "success", "Suspending" );
		goConstOp1.addStep( SessionSteps.multiActionStep( "INIT",
				SessionSteps.runCmdAction( "start", sequence, new CmdFlags( ContinuousCmdOption.SYNCHRONOUS, ContinuousCmdOption.REESTABLISH_ALL_PATHS, ContinuousCmdOption.REESTABLISH_PAIRS,
						ContinuousCmdOption.BYPASS_MM_CHECK, ContinuousCmdOption.DISABLE_HEARTBEAT ) ),
				SessionSteps.waitForConsistentOn( sequence ) ) );

		return goConstOp1;
	}


	/**
	 * Creates and returns an operation with given name that will issue a "start" and wait for CONSISTENT state on the sequence
	 * sequence. This method is different from it's cousin createGoConsistentOperation in that this method will issue the
	 * "Change prod role" step with a given prodRole and then drop off the mode prior to terminating.
	 */
	private Operation createGoConsistentOperationWithProdRole( String operationName, String sequence, String prodRole ) throws CopyRulesFormationException
	{
		Operation goConstOp1 = new Operation( operationName );

		goConstOp1.addStateTransition( "success", "Suspending" );
		goConstOp1.addStep( SessionSteps.multiActionStep( "INIT", SessionSteps.changeProdRole( prodRole ),
				SessionSteps.runCmdAction( "start", sequence, new CmdFlags( ContinuousCmdOption.SYNCHRONOUS, ContinuousCmdOption.REESTABLISH_ALL_PATHS, ContinuousCmdOption.REESTABLISH_PAIRS,
						ContinuousCmdOption.BYPASS_MM_CHECK, ContinuousCmdOption.DISABLE_HEARTBEAT ) ),
				SessionSteps.waitForConsistentOn( sequence ), new StepBreakOnInfoAction(), SessionSteps.changeProdRole( removeModeFromProductionRole( prodRole ) ) ) );

		return goConstOp1;
	}


	/**
	 * Creates and returns an operation which converts two sequences from a MM mode to a GC mode. This includes a stop and start
	 * with the sequences direction changed as specified.
	 */
	private Operation createConvertBothSequencesToGCOperation( String name, String sequence1, int seq1Dir, String sequence2, int seq2Dir, String sequenceGM, String productionRole )
			throws CopyRulesFormationException
	{
		Operation activeModeInitMMToGC = new Operation( name );
		activeModeInitMMToGC.addStateTransition( "complete", "Preparing" );

		// First step is to stop and start the sequence at the requested direction.
		activeModeInitMMToGC.addStep( SessionSteps.multiActionStep( "INIT", SessionSteps.changeProdRole( productionRole ), SessionSteps.setSeqDir( sequence1, seq1Dir ),
				SessionSteps.runCmdAction( "stop", sequence1, ContinuousCmdOption.getCmdFlagsWithNoOptions() ),
				SessionSteps.runCmdAction( "start", sequence1,
						new CmdFlags( ContinuousCmdOption.ASYNCHRONOUS, ContinuousCmdOption.REESTABLISH_ALL_PATHS, ContinuousCmdOption.REESTABLISH_PAIRS, ContinuousCmdOption.EXTENDED_DISTANCE ) ) ) );

		// Second step is to stop and start the sequence at the requested direction.
		activeModeInitMMToGC.addStep( SessionSteps.multiActionStep( "Second Step", SessionSteps.setSeqDir( sequence2, seq2Dir ), SessionSteps.runCmdAction( "stop", sequence2, ContinuousCmdOption.getCmdFlagsWithNoOptions() ),
				SessionSteps.runCmdAction( "start", sequence2,
						new CmdFlags( ContinuousCmdOption.ASYNCHRONOUS, ContinuousCmdOption.REESTABLISH_ALL_PATHS, ContinuousCmdOption.REESTABLISH_PAIRS, ContinuousCmdOption.EXTENDED_DISTANCE ) ) ) );

		// Enable the GC Only mode for each sequence.
		activeModeInitMMToGC.addStep( SessionSteps.enableSeqGCOnlyMode( "Enable GC Only mode", sequence1 ) );

		activeModeInitMMToGC.addStep( SessionSteps.enableSeqGCOnlyMode( "Enable GC Only mode", sequence2 ) );

		activeModeInitMMToGC.addStep( SessionSteps.enableSeqGCOnlyMode( "Enable GC Only mode", sequenceGM ) );

		return activeModeInitMMToGC;
	}


	/**
	 * Creates and returns an operation which converts two sequences from a GC mode to a MM mode. This includes a start issued on
	 * each sequence which will result in them both going into "Preparing".
	 */
	private Operation createConvertBothSequencesToMMOperation( String name, String sequence1, String sequence2, String productionRole ) throws CopyRulesFormationException
	{
		Operation activeModeInitGCToMM = new Operation( name );
		activeModeInitGCToMM.addStateTransition( "complete", "Preparing" );

		// Just issue a start on each sequence to migrate to MM, without waiting for "Preparing".
		activeModeInitGCToMM.addStep( SessionSteps.multiActionStep( "INIT", SessionSteps.changeProdRole( productionRole ), SessionSteps.runCmdAction( "start", sequence1,
				new CmdFlags( ContinuousCmdOption.FULL_COPY, ContinuousCmdOption.SYNCHRONOUS, ContinuousCmdOption.REESTABLISH_ALL_PATHS, ContinuousCmdOption.REESTABLISH_PAIRS ) ) ) );

		activeModeInitGCToMM.addStep( SessionSteps.multiActionStep( "Start Sequence: " + sequence2,
				SessionSteps.runCmdAction( "start", sequence2, new CmdFlags( ContinuousCmdOption.FULL_COPY, ContinuousCmdOption.SYNCHRONOUS, ContinuousCmdOption.REESTABLISH_ALL_PATHS,
						ContinuousCmdOption.REESTABLISH_PAIRS ) ) ) );

		return activeModeInitGCToMM;
	}


	/**
	 * Creates and returns the start operation. It terminates the site 3 sequences, optionally cleans up the GM FlashCopies,
	 * sets the sequence directions, establishes paths, fails over the third sequence, starts both sequences, disables the GC
	 * Only mode and establishes the site 3 paths to the reserve CuTabs.
	 */
	private Operation createStartOperation( String name, String sequence1, String sequence2, String sequence3, String sequenceGM, String inactiveGMSequence, int sequence1Direction,
			int sequence2Direction, String productionRole, boolean cleanGMFC ) throws CopyRulesFormationException
	{
		Operation activeModeInit = new Operation( name );
		activeModeInit.addStateTransition( "complete", "Preparing" );

		activeModeInit.addStep( SessionSteps
				.multiActionStep( "INIT",
						SessionSteps.setSeqDir( getSequenceByJob( 7 ), 3 ).ifSequenceExists( "H3-I3" ),
						SessionSteps.runCmdAction( "terminate", getSequenceByJob( 7 ), ContinuousCmdOption.getCmdFlagsWithNoOptions() ).ifSequenceExists( "H3-I3" ),
						SessionSteps.setSeqDir( getSequenceByJob( 8 ), 3 ).ifSequenceExists( "H3-I3" ),
						SessionSteps.runCmdAction( "terminate", getSequenceByJob( 8 ), ContinuousCmdOption.getCmdFlagsWithNoOptions() ).ifSequenceExists( "H3-I3" ) ) );

		if( cleanGMFC ) {
			activeModeInit.addStep( SessionSteps.multiActionStep( "Clean GM FCs",
					// Terminate all frozen copy pairs that exist on site 4.
					SessionSteps.runCmdAction( "terminate", getSequenceByJob( 12 ),
							new CmdFlags( ESSFCTerminateCmdOption.BYPASS_IF_FREESPACE_DISABLED, ESSFCTerminateCmdOption.BYPASS_IF_DEFINED ) ).ifSequenceExists( "H1-J1" ),
					SessionSteps.runCmdAction( "terminate", getSequenceByJob( 13 ),
							new CmdFlags( ESSFCTerminateCmdOption.BYPASS_IF_FREESPACE_DISABLED, ESSFCTerminateCmdOption.BYPASS_IF_DEFINED ) ).ifSequenceExists( "H2-J2" ) ) );
		}

		activeModeInit.addStep( SessionSteps.changeSeqDirStep( "Change sequence direction " + sequence1, sequence1, sequence1Direction ) );
		activeModeInit.addStep( SessionSteps.changeSeqDirStep( "Change sequence direction " + sequence2, sequence2, sequence2Direction ) );

		activeModeInit.addStep( SessionSteps.multiActionStep( "Load test " + sequence1, SessionSteps.runHyperswapAction( "LOAD_TEST" ).on( sequence1 ),
				SessionSteps.stopRunningOpIfAnErrorHasOccurred() ) );

		activeModeInit.addStep( SessionSteps.multiActionStep( "Establish Paths",
				SessionSteps.runCmdAction( "administerPath", sequence3, new CmdFlags( ContinuousCmdOption.REESTABLISH_ALL_PATHS, ContinuousCmdOption.PATHS_NO_CG ) ),
				SessionSteps.runCmdAction( "administerPath", sequence3, new CmdFlags( ContinuousCmdOption.ESTABLISH_REVERSE_PATHS, ContinuousCmdOption.PATHS_NO_CG ) ) ) );

		activeModeInit.addStep( SessionSteps.changeProdRoleStep( "Change prod role " + productionRole, productionRole ) );

		activeModeInit.addStep( SessionSteps.multiActionStep( "Issue Failover to sequence " + sequence3,
				SessionSteps.runCmdActionIgnoreErrors( "freezeAndThaw", sequence3, ContinuousCmdOption.getCmdFlagsWithNoOptions() ),
				SessionSteps.runCmdActionIgnoreErrors( "failover", sequence3, ContinuousCmdOption.getCmdFlagsWithNoOptions() ),
				SessionSteps.runCmdActionIgnoreErrors( "recover", inactiveGMSequence, new CmdFlags( ContinuousCmdOption.SKIP_GM_FRR_DURING_RECOVER ) ) ) );

		// Next steps or moving on to starts. We must fire the start on sequence 1, and wait for prepared on it.
		// Once we've got prepared, we should be ready to fire the second start.
		activeModeInit.addStep( SessionSteps
				.multiActionStep( "Issue Start",
						SessionSteps.runCmdAction( "start", sequence1,
								new CmdFlags( ContinuousCmdOption.FULL_COPY, ContinuousCmdOption.SYNCHRONOUS, ContinuousCmdOption.REESTABLISH_ALL_PATHS ) ),
						SessionSteps.waitForPreparedOn( sequence1 ) ) );

		// Our third step is to issue a start on the second sequence.

		activeModeInit.addStep( SessionSteps.singleCmdStep( "Issue Start", "start", sequence2,
				new CmdFlags( ContinuousCmdOption.FULL_COPY, ContinuousCmdOption.ASYNCHRONOUS, ContinuousCmdOption.PATHS_NO_CG, ContinuousCmdOption.REESTABLISH_ALL_PATHS, ContinuousCmdOption.EXTENDED_DISTANCE ) ) );

		// Disable the GC Only mode for each sequence.
		activeModeInit.addStep( SessionSteps.disableSeqGCOnlyMode( "Disable GC Only mode", sequence1 ) );

		// Disable the GC Only mode for each sequence.
		activeModeInit.addStep( SessionSteps.disableSeqGCOnlyMode( "Disable GC Only mode", sequence2 ) );

		// Disable the GC Only mode for the GM sequence.
		activeModeInit.addStep( SessionSteps.disableSeqGCOnlyMode( "Disable GC Only mode", sequenceGM ) );

		activeModeInit.addStep( SessionSteps.removeGMLegSuspended( "Remove GM Leg Suspended", sequenceGM ) );

		activeModeInit.addStep( SessionSteps.multiActionStep( "Establish site 3 paths to reserve CUTAB",
				// Errors are ignored for this path command.
				SessionSteps.runCmdActionIgnoreErrors( "administerPath", getSequenceByJob( 7 ),
						new CmdFlags( ContinuousCmdOption.PATHS_NO_CG, ContinuousCmdOption.ESTABLISH_REVERSE_PATHS ) ),
				// Errors are ignored for this path command.
				SessionSteps.runCmdActionIgnoreErrors( "administerPath", getSequenceByJob( 8 ),
						new CmdFlags( ContinuousCmdOption.PATHS_NO_CG, ContinuousCmdOption.ESTABLISH_REVERSE_PATHS ) ) ) );

		// Next step is to query the failover state.
		activeModeInit.addStep( SessionSteps.multiActionStep( "Query Failover Check", new FailOverQueryAction( sequence3, sequence1, sequence2 ) ) );

		activeModeInit.addStep( SessionSteps.multiActionStep( "first pass complete GC sequence",
				SessionSteps.createThread( "com.ibm.csm.server.session.policy.actions.FirstPassCompletePolling" ).on( sequence2 ) ) );

		return activeModeInit;
	}


	/**
	 * Creates and returns an operation that clears the mode, purges the hyperswap data of the sequence, stops it and removes
	 * the hyperswap mode.
	 */
	public Operation createStopOp( String operationName, String sequenceName, String sequenceGM, String completionState ) throws CopyRulesFormationException
	{
		Operation activeModeStop = new Operation( operationName );

		if( completionState != null ) {
			activeModeStop.addStateTransition( "complete", completionState );
		}

		// First step is to clear the mode.
		activeModeStop.addStep( SessionSteps.multiActionStep( "Optional Clear Mode Step", SessionSteps.changeProdRole( "REMOVE_MODE" ) ) );

		activeModeStop.addStep( SessionSteps.multiActionStep( "INIT", SessionSteps.runHyperswapAction( "Purge Action" ).on( sequenceName ),
				SessionSteps.runCmdAction( "stop", sequenceName, ContinuousCmdOption.getCmdFlagsWithNoOptions() ), SessionSteps.changeProdRole( "REMOVE_HYPERSWAP_MODE" ) ) );

		return activeModeStop;
	}


	/**
	 * Creates and returns an operation that stops the given sequence and forces a state manager update.
	 */
	public Operation createStopSite4Op( String operationName, String sequenceName, String gcSequenceName, String completionState ) throws CopyRulesFormationException
	{
		Operation activeModeStop = new Operation( operationName );

		if( completionState != null ) {
			activeModeStop.addStateTransition( "complete", completionState );
		}

		// Stop the sequence.
		activeModeStop.addStep( SessionSteps.multiActionStep( "INIT", SessionSteps.runCmdAction( "stop", sequenceName, ContinuousCmdOption.getCmdFlagsWithNoOptions() ), new ForceStateMgrUpdateAction() ) );

		return activeModeStop;
	}


	/**
	 * Creates and returns an operation that freezes and thaws all affected drivers of the sequence, checks the consistency and
	 * changes the production role.
	 */
	public Operation createFreezeSite4ForConsistencyOp( String operationName, String sequenceName, String gcSequenceName, String completionState, String prodRole )
			throws CopyRulesFormationException
	{
		Operation activeModeStop = new Operation( operationName );

		if( completionState != null ) {
			activeModeStop.addStateTransition( "complete", completionState );
		}

		CmdFlags flags = new CmdFlags( ContinuousCmdOption.CHECK_OOS_DRAINED_FOR_CONSISTENCY );
		if( gcSequenceName != null ) {
			// Take the consistency from the GC sequence when one is given.
			flags.setOptionParameter( ContinuousCmdOption.USE_SEQ_X_CONSISTENCY, gcSequenceName );
		}
		activeModeStop.addStep( SessionSteps.multiActionStep( "INIT", SessionSteps.runCmdActionAllAffectedDrivers( DriverCommand.FREEZE, sequenceName ),
				SessionSteps.runCmdActionAllAffectedDrivers( DriverCommand.THAW, sequenceName ),
				SessionSteps.runCmdActionAllAffectedDrivers( DriverCommand.CHECK_CONSISTENCY, sequenceName, flags ), SessionSteps.changeProdRole( prodRole ) ) );

		return activeModeStop;
	}


	/**
	 * Creates and returns an operation that purges the hyperswap data of both sequences, stops them and removes the hyperswap
	 * mode.
	 */
	public Operation createStopBothOp( String operationName, String sequence1, String sequence2, String sequenceGM ) throws CopyRulesFormationException
	{
		Operation activeModeStop = new Operation( operationName );

		activeModeStop.addStateTransition( "complete", "Suspended" );

		activeModeStop.addStep( SessionSteps.multiActionStep( "INIT", SessionSteps.runHyperswapAction( "Purge Action" ).on( sequence1 ),
				SessionSteps.runHyperswapAction( "Purge Action" ).on( sequence2 ), SessionSteps.runCmdAction( "stop", sequence1, ContinuousCmdOption.getCmdFlagsWithNoOptions() ),
				SessionSteps.runCmdAction( "stop", sequence2, ContinuousCmdOption.getCmdFlagsWithNoOptions() ), SessionSteps.changeProdRole( "REMOVE_HYPERSWAP_MODE" ) ) );

		return activeModeStop;
	}

	public Operation createStopBothOpWithModeChange( String operationName, String sequence1, String sequence2, String sequenceGM, String prodRole ) throws CopyRulesFormationException
	{
		Operation activeModeStop = new Operation( operationName );

		activeModeStop.addStateTransition( "complete", "Suspended" );

		activeModeStop.addStep( SessionSteps.multiActionStep( "INIT", SessionSteps.runHyperswapAction( "Purge Action" ).on( sequence1 ),
				SessionSteps.runHyperswapAction( "Purge Action" ).on( sequence2 ), SessionSteps.runCmdAction( "stop", sequence1, ContinuousCmdOption.getCmdFlagsWithNoOptions() ),
				SessionSteps.runCmdAction( "stop", sequence2, ContinuousCmdOption.getCmdFlagsWithNoOptions() ), SessionSteps.changeProdRole( prodRole ) ) );

		return activeModeStop;
	}


	/**
	 * Creates and returns an operation that purges the hyperswap data of both sequences, stops them and removes the hyperswap
	 * mode.
	 */
	public Operation createStopBothWithOOSWaitOp( String operationName, String sequence1, String sequence2, String sequenceGM ) throws CopyRulesFormationException
	{
		Operation activeModeStop = new Operation( operationName );

		activeModeStop.addStateTransition( "complete", "Suspended" );

		activeModeStop.addStep( SessionSteps.multiActionStep( "INIT", SessionSteps.runHyperswapAction( "Purge Action" ).on( sequence1 ),
				SessionSteps.runHyperswapAction( "Purge Action" ).on( sequence2 ), SessionSteps.runCmdAction( "stop", sequence1, ContinuousCmdOption.getCmdFlagsWithNoOptions() ),
				SessionSteps.runCmdAction( "stop", sequence2, ContinuousCmdOption.getCmdFlagsWithNoOptions() ), SessionSteps.changeProdRole( "REMOVE_HYPERSWAP_MODE" ) ) );

		return activeModeStop;
	}


	/**
	 * Creates and returns an operation that waits for the out of sync tracks of the sequence to drain, without changing the
	 * production role.
	 */
	public Operation createWaitForOOSOp( String operationName, String sequence, String completionState ) throws CopyRulesFormationException
	{
		return createWaitForOOSOp( operationName, sequence, completionState, null );
	}


	/**
	 * Creates and returns an operation that waits for the out of sync tracks of the sequence to drain and then, if a production
	 * role is given, changes to it.
	 */
	public Operation createWaitForOOSOp( String operationName, String sequence, String completionState, String productionRole ) throws CopyRulesFormationException
	{
		Operation susOnDrainOp = new Operation( operationName );

		susOnDrainOp.addStateTransition( "complete", completionState );

		susOnDrainOp.addStep( SessionSteps.multiActionStep( "INIT", SessionSteps
				.createThread( "com.ibm.csm.server.session.policy.actions.OOSDrainedPolling" ).on( sequence ), new ForceStateMgrUpdateAction() ) );

		if( productionRole != null ) {
			susOnDrainOp.addStep( SessionSteps.changeProdRoleStep( "Change prod role " + productionRole, productionRole ) );
		}

		return susOnDrainOp;
	}


	/**
	 * Builds a go consistent operation with name given that changes to the target mode and starts both sequences, waiting for
	 * both to become consistent.
	 */
	public Operation buildGoConsistentOp( String operationName, String sequenceName1, String sequenceName2, String targetMode ) throws CopyRulesFormationException
	{
		Operation goConstOp1 = new Operation( operationName );
		goConstOp1.addStateTransition( "success", "Suspending" );

		goConstOp1.addStep( SessionSteps.changeProdRoleStep( "INIT", targetMode ) );

		goConstOp1.addStep( SessionSteps
				.multiActionStep( "start both legs in MM mode",
						SessionSteps.runCmdAction( "start", sequenceName1, new CmdFlags( ContinuousCmdOption.SYNCHRONOUS, ContinuousCmdOption.REESTABLISH_ALL_PATHS,
								ContinuousCmdOption.REESTABLISH_PAIRS, ContinuousCmdOption.BYPASS_MM_CHECK, ContinuousCmdOption.DISABLE_HEARTBEAT ) ),
						SessionSteps.runCmdAction( "start", sequenceName2, new CmdFlags( ContinuousCmdOption.SYNCHRONOUS, ContinuousCmdOption.REESTABLISH_ALL_PATHS, ContinuousCmdOption.REESTABLISH_PAIRS,
								ContinuousCmdOption.BYPASS_MM_CHECK, ContinuousCmdOption.DISABLE_HEARTBEAT ) ),
						SessionSteps.waitForConsistentOn( sequenceName1 ), SessionSteps.waitForConsistentOn( sequenceName2 ) ) );

		return goConstOp1;
	}


	/**
	 * Forms a step that will set the consistency of one sequence from the pairs on another sequence.
	 */
	private Step setConsistencyFromUsingAnotherSeq( String seqToSet, String seqToCheck )
	{
		CmdFlags flags = ContinuousCmdOption.getCmdFlagsWithNoOptions();
		flags.setOptionParameter( ContinuousCmdOption.USE_SEQ_X_CONSISTENCY, seqToCheck );

		return SessionSteps.singleCmdStep( "Set the consistency or seq " + seqToSet + " from the pair on sequence " + seqToCheck, "failover", seqToSet, flags );
	}
	
	private void createAndPutHyperSwapOperation(String name, String sequenceToSwap, boolean direction, String otherActiveSequence,
			boolean otherSequenceDir, String internalSequence, boolean internalSequenceDir, String gmSequence, String targetMode) throws CopyRulesFormationException {

		Operation hyperswap_op = new Operation(name);
		
		hyperswap_op.addStateTransition("complete", "Target Available");

		hyperswap_op.addStep(SessionSteps.hyperswapCmd("INIT", sequenceToSwap));
		hyperswap_op.addStep(SessionSteps.changeSeqDirStep("change "+sequenceToSwap+" dir "+direction, sequenceToSwap, direction ? 2 : 3));
		hyperswap_op.addStep(SessionSteps.singleCmdStepButIgnoreErrors("Stop "+sequenceToSwap, "stop", sequenceToSwap, ContinuousCmdOption.getCmdFlagsWithNoOptions()));
		
		hyperswap_op.addStep(SessionSteps.singleCmdStepButIgnoreErrors("failover "+sequenceToSwap, "failover", sequenceToSwap, ContinuousCmdOption.getCmdFlagsWithNoOptions()));
		hyperswap_op.addStep(SessionSteps.changeSeqDirStep("change "+sequenceToSwap+" dir "+!direction, sequenceToSwap, direction ? 3 : 2));

			hyperswap_op.addStep(SessionSteps.singleCmdStepButIgnoreErrors("terminate non-participating seq if not fully failed over", "terminate", internalSequence, ContinuousCmdOption.getCmdFlagsToCleanupMultiTgtNonFailedOverRels()));
					
		hyperswap_op.addStep(SessionSteps.changeSeqDirStep("change "+internalSequence+" dir "+internalSequenceDir, internalSequence, 
				internalSequenceDir ? 2 : 3));
		
		hyperswap_op.addStep(SessionSteps.changeProdRoleStep("Production mode change" + targetMode, targetMode));
		hyperswap_op.addStep(SessionSteps.changeStartRoleStep("Change Start Role",	removeModeFromProductionRole(targetMode)));

		hyperswap_op.addStep(SessionSteps.multiActionStep("remove waiting for joined status message on sequence "+gmSequence, 
				new ClearStatusMessageAction(new WaitingToJoinStatusMessage(gmSequence))));
		
		operations.put(name, hyperswap_op);
	}


	private void createAndPutOneLegHyperSwapOperation(String name, String sequenceToSwap, boolean direction, String inactiveSequence,
			boolean inactiveSequenceDir, String internalSequence, boolean internalSequenceDir,
			String targetMode) throws CopyRulesFormationException {

		Operation hyperswap_op = new Operation(name);
		
		hyperswap_op.addStateTransition("complete", "Target Available");

		hyperswap_op.addStep(SessionSteps.hyperswapCmd("INIT", sequenceToSwap));
		hyperswap_op.addStep(SessionSteps.changeSeqDirStep("change "+sequenceToSwap+" dir "+direction, sequenceToSwap, direction ? 2 : 3));
		hyperswap_op.addStep(SessionSteps.singleCmdStepButIgnoreErrors("Stop "+sequenceToSwap, "stop", sequenceToSwap,
				ContinuousCmdOption.getCmdFlagsWithNoOptions()));
		
		hyperswap_op.addStep(SessionSteps.singleCmdStepButIgnoreErrors("failover "+sequenceToSwap, "failover", sequenceToSwap,
				ContinuousCmdOption.getCmdFlagsWithNoOptions()));
		hyperswap_op.addStep(SessionSteps.changeSeqDirStep("change "+sequenceToSwap+" dir "+!direction, sequenceToSwap, direction ? 3 : 2));

			hyperswap_op.addStep(SessionSteps.singleCmdStepButIgnoreErrors("terminate non-participating seq", "terminate", internalSequence,
					ContinuousCmdOption.getCmdFlagsWithNoOptions()));
					
		hyperswap_op.addStep(SessionSteps.changeSeqDirStep("change "+inactiveSequence+" dir "+inactiveSequenceDir, inactiveSequence, 
				inactiveSequenceDir ? 2 : 3));
		
		hyperswap_op.addStep(SessionSteps.changeSeqDirStep("change "+internalSequence+" dir "+internalSequenceDir, internalSequence, 
				internalSequenceDir ? 2 : 3));
		
		hyperswap_op.addStep(SessionSteps.changeProdRoleStep("Production mode change" + targetMode, targetMode));
		hyperswap_op.addStep(SessionSteps.changeStartRoleStep("Change Start Role",	removeModeFromProductionRole(targetMode)));
		operations.put(name, hyperswap_op);
	}


	private void createAndPutHyperSwapEventOperation(String name, String sequenceToSwap, boolean direction, String otherActiveSequence,
			boolean otherSequenceDir, String internalSequence, boolean internalSequenceDir, String gmSequence, String targetMode) throws CopyRulesFormationException {

		Operation hyperswap_op = new Operation(name);
		
		hyperswap_op.addStateTransition("complete", "Target Available");

		hyperswap_op.addStep(SessionSteps.changeSeqDirStep("INIT", sequenceToSwap, direction ? 2 : 3));
		
		hyperswap_op.addStep(SessionSteps.singleCmdStepButIgnoreErrors("Stop "+sequenceToSwap, "stop", sequenceToSwap, ContinuousCmdOption.getCmdFlagsWithNoOptions()));
		
		hyperswap_op.addStep(SessionSteps.singleCmdStepButIgnoreErrors("failover "+sequenceToSwap, "failover", sequenceToSwap, ContinuousCmdOption.getCmdFlagsWithNoOptions()));
		hyperswap_op.addStep(SessionSteps.changeSeqDirStep("change "+sequenceToSwap+" dir "+!direction, sequenceToSwap, direction ? 3 : 2));

			hyperswap_op.addStep(SessionSteps.singleCmdStepButIgnoreErrors("terminate non-participating seq if not fully failed over", "terminate", internalSequence, ContinuousCmdOption.getCmdFlagsToCleanupMultiTgtNonFailedOverRels()));
					
		hyperswap_op.addStep(SessionSteps.changeSeqDirStep("change "+internalSequence+" dir "+internalSequenceDir, internalSequence, 
				internalSequenceDir ? 2 : 3));
		
		hyperswap_op.addStep(SessionSteps.changeProdRoleStep("Production mode change" + targetMode, targetMode));
		hyperswap_op.addStep(SessionSteps.changeStartRoleStep("Change Start Role",	removeModeFromProductionRole(targetMode)));

		hyperswap_op.addStep(SessionSteps.multiActionStep("remove waiting for joined status message on sequence "+gmSequence, 
				new ClearStatusMessageAction(new WaitingToJoinStatusMessage(gmSequence))));
		
		operations.put(name, hyperswap_op);
	}
	
	private String findFreezeOperationName(String sequence, boolean otherSequenceDir ) {
		if (getSequenceByJob(1).equals(sequence)) {
			return "FREEZE_H1H2_KEEP_STATE_IGNORE_ERRORS_OP";
		} else if (getSequenceByJob(2).equals(sequence)) {
			return "FREEZE_MT_H1_GC_KEEP_STATE_IGNORE_ERRORS_OP";
		}
		return "FREEZE_MT_H2_GC_KEEP_STATE_IGNORE_ERRORS_OP";
	}

	private void createAndPutOneLegHyperSwapEventOperation(String name, String sequenceToSwap, boolean direction, String inactiveSequence,
			boolean inactiveSequenceDir, String internalSequence, boolean internalSequenceDir,
			String targetMode) throws CopyRulesFormationException {

		Operation hyperswap_op = new Operation(name);
		
		hyperswap_op.addStateTransition("complete", "Target Available");

		hyperswap_op.addStep(SessionSteps.changeSeqDirStep("INIT", sequenceToSwap, direction ? 2 : 3));
		
		hyperswap_op.addStep(SessionSteps.singleCmdStepButIgnoreErrors("Stop "+sequenceToSwap, "stop", sequenceToSwap, ContinuousCmdOption.getCmdFlagsWithNoOptions()));
		
		hyperswap_op.addStep(SessionSteps.singleCmdStepButIgnoreErrors("failover "+sequenceToSwap, "failover", sequenceToSwap,
				ContinuousCmdOption.getCmdFlagsWithNoOptions()));
		hyperswap_op.addStep(SessionSteps.changeSeqDirStep("change "+sequenceToSwap+" dir "+!direction, sequenceToSwap, direction ? 3 : 2));

			hyperswap_op.addStep(SessionSteps.singleCmdStepButIgnoreErrors("terminate non-participating seq", "terminate", internalSequence, ContinuousCmdOption.getCmdFlagsWithNoOptions()));
					
		hyperswap_op.addStep(SessionSteps.changeSeqDirStep("change "+inactiveSequence+" dir "+inactiveSequenceDir, inactiveSequence, 
				inactiveSequenceDir ? 2 : 3));
		
		hyperswap_op.addStep(SessionSteps.changeSeqDirStep("change "+internalSequence+" dir "+internalSequenceDir, internalSequence, 
				internalSequenceDir ? 2 : 3));
		
		hyperswap_op.addStep(SessionSteps.changeProdRoleStep("Production mode change" + targetMode, targetMode));
		hyperswap_op.addStep(SessionSteps.changeStartRoleStep("Change Start Role",	removeModeFromProductionRole(targetMode)));
		
		operations.put(name, hyperswap_op);
	}
	
	private Operation createFirstPassPollerOperation(String name, String sequenceName, String sequenceGM, String uponCompleteState) throws CopyRulesFormationException {
		Operation fpcOp = new Operation(name);
		
		if (uponCompleteState!=null) fpcOp.addStateTransition("complete", uponCompleteState);
		
		fpcOp.addStep(SessionSteps.disableSeqGCOnlyMode("INIT", sequenceName));
		fpcOp.addStep(SessionSteps.disableSeqGCOnlyMode("INIT", sequenceGM));
		fpcOp.addStep(SessionSteps.removeGMLegSuspended("Remove GM Leg Suspended", sequenceGM));
		
		
		fpcOp.addStep(SessionSteps.multiActionStep("First Pass complete Thread", 
				SessionSteps.createThread("com.ibm.csm.server.session.policy.actions.FirstPassCompletePolling").on(sequenceName)));
		
		return fpcOp;
	}
	
	public Operation createFlashAfterGMRecoverOp(String name, String fcSequenceName, String gmSequenceName,
			String gcSequence1, String gcSequence2, String gmGCSequence,
			String uponCompletionState) throws CopyRulesFormationException {
		
		Operation fpcOp = new Operation(name);
		
		fpcOp.addStateTransition("complete", uponCompletionState);
		
		fpcOp.addStep(SessionSteps.multiActionStep("INIT", 
				//if flash after recover checkbox is selected, flash
				SessionSteps.checkWhether("Re-flash journal after recover").is(true), 
				SessionSteps.runCmdAction("flash", fcSequenceName, 
				new CmdFlags(ESSFCFlashCmdOption.NO_COPY, 
						ESSFCFlashCmdOption.FLASH_CONSISTENT_PAIRS_ONLY,
						ESSFCFlashCmdOption.FLASH_CONSISTENT_SEND_SEQUENCE_NUMBER))));
		
		fpcOp.addStep(SessionSteps.multiActionStep("terminate if no flash after recover",
						SessionSteps.checkWhether("Re-flash journal after recover").is(false),
						SessionSteps.runCmdActionIgnoreErrors("terminate", fcSequenceName, ESSFCFlashCmdOption.getCmdFlagsWithNoOptions())));
		
		return fpcOp;
	}
	
	public Operation createRecoverBasicOp(String name, String seq1, String seq2, String inactiveSeq, int inactiveSeqDir, String endingMode,
			int endingSeq1Dir, int endingSeq2Dir) throws CopyRulesFormationException {
		
		Operation recoverOPH2 = new Operation(name);
		recoverOPH2.addStateTransition("complete", "Target Available");
				
		recoverOPH2.addStep(SessionSteps.singleCmdStep("INIT", "failover", seq1, ContinuousCmdOption.getCmdFlagsWithNoOptions()));
		recoverOPH2.addStep(SessionSteps.changeSeqDirStep("set direction to " + endingSeq1Dir + " for " + seq1, seq1, endingSeq1Dir));
		recoverOPH2.addStep(SessionSteps.singleCmdStep("failover " + seq2, "failover", seq2, ContinuousCmdOption.getCmdFlagsWithNoOptions()));
		recoverOPH2.addStep(SessionSteps.changeSeqDirStep("set direction to " + endingSeq2Dir + " for " + seq2, seq2, endingSeq2Dir));
		recoverOPH2.addStep(SessionSteps.changeSeqDirStep("set direction forwards for " + inactiveSeq, inactiveSeq, 2));
		recoverOPH2.addStep(SessionSteps.singleCmdStepButIgnoreErrors("terminate if not fully failed over " +inactiveSeq, "terminate", inactiveSeq,
				 ContinuousCmdOption.getCmdFlagsToCleanupMultiTgtNonFailedOverRels()));
		recoverOPH2.addStep(SessionSteps.changeProdRoleStep("Production Role Change", endingMode));
		recoverOPH2.addStep(SessionSteps.changeSeqDirStep("set direction forwards for " + inactiveSeq, inactiveSeq, inactiveSeqDir));
		recoverOPH2.addStep(setConsistencyFromUsingAnotherSeq(inactiveSeq, seq2));
		return recoverOPH2;
	}

	public Operation createRecoverCascadedBasicOp(String name, String seq1, String seq2, String inactiveSeq, int inactiveSeqDir, String endingMode,
			int endingSeq1Dir, int endingSeq2Dir) throws CopyRulesFormationException {
		
		Operation recoverOPH2 = new Operation(name);
		recoverOPH2.addStateTransition("complete", "Target Available");
				
		recoverOPH2.addStep(SessionSteps.singleCmdStep("INIT", "failover", seq1, ContinuousCmdOption.getCmdFlagsWithNoOptions()));
		recoverOPH2.addStep(SessionSteps.changeSeqDirStep("set direction to " + endingSeq1Dir + " for " + seq1, seq1, endingSeq1Dir));
		recoverOPH2.addStep(SessionSteps.singleCmdStep("recover seq " + seq2, "failover", seq2, ContinuousCmdOption.getCmdFlagsWithNoOptions()));
		recoverOPH2.addStep(setConsistencyFromUsingAnotherSeq(seq2, seq1));
		recoverOPH2.addStep(SessionSteps.changeSeqDirStep("set direction to " + endingSeq2Dir + " for " + seq2, seq2, endingSeq2Dir));	
		
		recoverOPH2.addStep(SessionSteps.changeSeqDirStep("set direction forwards for " + inactiveSeq, inactiveSeq, 2));
		recoverOPH2.addStep(SessionSteps.singleCmdStepButIgnoreErrors("terminate if not fully failed over " +inactiveSeq, "terminate", inactiveSeq,
				 ContinuousCmdOption.getCmdFlagsToCleanupMultiTgtNonFailedOverRels()));
		recoverOPH2.addStep(SessionSteps.changeProdRoleStep("Production Role Change", endingMode));
		recoverOPH2.addStep(SessionSteps.changeSeqDirStep("set direction forwards for " + inactiveSeq, inactiveSeq, inactiveSeqDir));
		recoverOPH2.addStep(setConsistencyFromUsingAnotherSeq(inactiveSeq, seq2));
		return recoverOPH2;
	}
	
	public Operation createRecoverSingleLegModeOp(String name, String seq1, String seq2, String seq3, String endingMode)
			throws CopyRulesFormationException {
		
		Operation recoverOp = new Operation(name);
		recoverOp.addStateTransition("complete", "Target Available");
				
		recoverOp.addStep(SessionSteps.singleCmdStep("INIT", "failover", seq1, ContinuousCmdOption.getCmdFlagsWithNoOptions()));
		recoverOp.addStep(SessionSteps.changeSeqDirStep("set direction backwards for sequence " + seq1, seq1, 3));
		recoverOp.addStep(SessionSteps.changeSeqDirStep("set direction forwards for sequence " + seq3, seq3, 2));	
		recoverOp.addStep(SessionSteps.changeProdRoleStep("Production Role Change", endingMode));
		recoverOp.addStep(setConsistencyFromUsingAnotherSeq(seq3, seq2));
		return recoverOp;
	}
	
	
	
	/**
	 * Recovers the GM sequence, fails over the MM sequence and sets the inactive sequence backwards.
	 * @param name
	 * @param gmSequence
	 * @param mmSequence
	 * @param inactiveSeq
	 * @param endingMode production role to change to afterwards, or null to keep it
	 * @return
	 * @throws CopyRulesFormationException
	 */
	public Operation createRecoverGMOp(String name, String gmSequence, String mmSequence, String inactiveSeq, String endingMode) throws CopyRulesFormationException {
		
		Operation operation = new Operation(name);
		operation.addStateTransition("complete", "Recovering");
		
		operation.addStep(SessionSteps.multiActionStep("INIT", 
				SessionSteps.runCmdAction("recover", gmSequence, ContinuousCmdOption.getCmdFlagsWithNoOptions()),
				SessionSteps.runCmdAction("failover", mmSequence, ContinuousCmdOption.getCmdFlagsWithNoOptions()),
				SessionSteps.setSeqDir(inactiveSeq,3)));
		
		
		if (endingMode!=null) {
			operation.addStep(SessionSteps.changeProdRoleStep("Production Role Change", endingMode));
		}

		return operation;
	}

	
	/**
	 * Sets the direction of sequence 1 and fails it over, then does the same for sequence 2.
	 * @param name
	 * @param seq1
	 * @param seq1Dir
	 * @param seq2
	 * @param seq2Dir
	 * @param endingMode production role to change to afterwards, or null to keep it
	 * @return
	 * @throws CopyRulesFormationException
	 */
	public Operation createRecoverCascadedOp(String name, String seq1, int seq1Dir, String seq2, int seq2Dir, String endingMode) throws CopyRulesFormationException {
		Operation operation = new Operation(name);
		operation.addStateTransition("complete", "Target Available");
		
		operation.addStep(SessionSteps.multiActionStep("INIT", 
			SessionSteps.setSeqDir(seq1, seq1Dir),
			SessionSteps.runCmdAction("failover", seq1, ContinuousCmdOption.getCmdFlagsWithNoOptions()),
			SessionSteps.setSeqDir(seq2, seq2Dir),
			SessionSteps.runCmdAction("failover", seq2, ContinuousCmdOption.getCmdFlagsWithNoOptions())
			));
		if (endingMode!=null) {
			operation.addStep(SessionSteps.changeProdRoleStep("Production Role Change to "+endingMode, endingMode));
		}
		return operation;
	}
	
	
	
	public Operation createGoToStateOp(String name, String state, String mode) throws CopyRulesFormationException {
		Operation operation = new Operation(name);
		operation.addStateTransition("complete", state);
		operation.addStep(SessionSteps.changeProdRoleStep("INIT", mode));
		return operation;
	}
	
	
	public Operation createNoOpOperation(String name) throws CopyRulesFormationException {
		Operation operation = new Operation(name);
		operation.addStep(SessionSteps.multiActionStep("INIT", new NoOpAction()));
		return operation;
	}
	
	public Operation createAllowFlashOp(String name, String seqName) throws CopyRulesFormationException {
		Operation operation = new Operation(name);
		operation.addStep(SessionSteps.multiActionStep("INIT", SessionSteps.setSeqPreventflash(seqName, 14),
				new ForceStateMgrUpdateAction()));
		return operation;
	}
	
	private Operation createResumeGMOperation(String name, String rolepair, String endingMode) throws CopyRulesFormationException {
		Operation resumeGMOP = new Operation(name);
		resumeGMOP.addStep(SessionSteps.multiActionStep("INIT",
				SessionSteps.runCmdAction("resumegm", rolepair, new CmdFlags()),
				new ForceStateMgrUpdateAction()));
		if (endingMode!=null) {
			resumeGMOP.addStep(SessionSteps.multiActionStep("Change Production Mode to "+endingMode, SessionSteps.changeProdRole(endingMode)));
		}
		return resumeGMOP;
	}

}
