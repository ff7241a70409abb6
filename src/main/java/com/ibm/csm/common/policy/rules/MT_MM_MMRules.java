package com.ibm.csm.common.policy.rules;

import com.ibm.csm.common.license.FeatureLicense;
import com.ibm.csm.common.policy.CopyRules;
import com.ibm.csm.common.policy.SessionSiteRoleMap;
import com.ibm.csm.common.options.FreezePolicyOption;
import com.ibm.csm.common.options.HyperSwapPriorityOption;
import com.ibm.csm.common.options.HyperswapOptions;
import com.ibm.csm.common.options.MMFailIfTgtOnlineOption;
import com.ibm.csm.common.options.MMHyperswapOptions;
import com.ibm.csm.common.options.Options;
import com.ibm.csm.common.options.ResetSecondaryReserveOption;
import com.ibm.csm.common.options.ZOSHardenedFreezeOption;
import com.ibm.csm.common.options.ZOSHardwareReservesOption;
import com.ibm.csm.common.options.ZOSSysplexOrSystemName;
import com.ibm.csm.common.policy.CopyRulesFormationException;
import com.ibm.csm.common.policy.Sequence;
import com.ibm.csm.common.policy.State;
import com.ibm.csm.common.policy.flags.CmdFlags;
import com.ibm.csm.common.policy.flags.ContinuousCmdOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;
import static com.ibm.csm.common.policy.Event.changeStateTo;
import static com.ibm.csm.common.policy.Event.runOp;
import static com.ibm.csm.common.policy.UserCommand.CmdConditional.*;
import static com.ibm.csm.common.policy.UserCommand.run;
import com.ibm.csm.common.policy.Event;
import com.ibm.csm.common.policy.UserCommand;
import com.ibm.csm.common.policy.Operation;
import com.ibm.csm.common.policy.SessionStartRoleChangeAction;
import com.ibm.csm.common.policy.lib.SessionSteps;
import com.ibm.csm.common.policy.lib.ops.FreezeOperation;
import com.ibm.csm.common.policy.lib.ops.ThawOperation;
import com.ibm.csm.common.policy.FailOverQueryAction;
import com.ibm.csm.common.policy.ForceStateMgrUpdateAction;
import com.ibm.csm.common.policy.StepBreakOnErrorAction;
import com.ibm.csm.common.policy.DriverCommand;
import com.ibm.csm.common.policy.StepBreakOnInfoAction;
import com.ibm.csm.common.policy.Step;

/**
 * Rules set for the three-site and four-site Metro Mirror session type. It is built only from
 * string and numeric constants: user command labels, mode and sequence state names, hardware
 * command names and keys for execution paths. Many of these values are combined with prefixes at
 * runtime, so the exact spelling of each value matters more than its name.
 */
public class MT_MM_MMRules extends CopyRules
{
	/**
	 * Fixed serial version. Change it only when the serialized form of this class changes
	 * incompatibly.
	 */
	private static final long serialVersionUID = 1L;

	/** Name of the rules set */
	public static final String NAME = "Metro Mirror - Metro Mirror";

	/** Short name of the rules set */
	public static final String SHORT_NAME = "MT_MM_MM";

	/** The license needed for this rules set */
	private static final FeatureLicense LICENSE = FeatureLicense.FEATURE_THREE_SITE;

	/** License verification code */
	private static final int LICENSE_VERSION = 3;

	/** Attribute values */
	private static final String WAIT_FOR = "WAIT_FOR";

	/** 3-site mode states */

	public static final String HOST_1_MODE_WAIT_FOR_H1H2 = "H1*" + WAIT_FOR +"H1-H2";

	/** 3-site mode states */
	public static final String HOST_1_MODE_WAIT_FOR_H1H3 = "H1*" + WAIT_FOR +"H1-H3";

	/** 3-site mode states */
	public static final String HOST_2_MODE_WAIT_FOR_H1H2 = "H2*" + WAIT_FOR +"H1-H2";

	/** 3-site mode states */
	public static final String HOST_2_MODE_WAIT_FOR_H2H3 = "H2*" + WAIT_FOR +"H2-H3";

	/** 3-site mode states */
	public static final String HOST_3_MODE_WAIT_FOR_H1H3 = "H3*" + WAIT_FOR +"H1-H3";

	/** 3-site mode states */
	public static final String HOST_3_MODE_WAIT_FOR_H2H3 = "H3*" + WAIT_FOR +"H2-H3";

	/** 4-site mode states */
	public static final String HOST_3_MODE_WAIT_FOR_H3H4 = "H3*" + WAIT_FOR + "H3-H4";

	/** 4-site mode states */
	public static final String HOST_4_MODE_WAIT_FOR_H1H4 = "H4*" + WAIT_FOR +"H1-H4";

	/** 4-site mode states */
	public static final String HOST_4_MODE_WAIT_FOR_H3H4 = "H4*" + WAIT_FOR + "H3-H4";


	/** 3-site mode states */
	public static final String ONLY = "_ONLY";

	/** 3-site mode states */
	public static final String HOST_1_MODE_H1H2_ONLY = "H1*H1-H2"+ONLY;

	/** 3-site mode states */
	public static final String HOST_1_MODE_H1H3_ONLY = "H1*H1-H3"+ONLY;
	
	/** 4-site mode states */
	public static final String HOST_1_MODE_H1H4_ONLY = "H1*H1-H4"+ONLY;

	/** 3-site mode states */
	public static final String HOST_2_MODE_H1H2_ONLY = "H2*H1-H2"+ONLY;

	/** 3-site mode states */
	public static final String HOST_2_MODE_H2H3_ONLY = "H2*H2-H3"+ONLY;

	/** 3-site mode states */
	public static final String HOST_3_MODE_H1H3_ONLY = "H3*H1-H3"+ONLY;

	/** 3-site mode states */
	public static final String HOST_3_MODE_H2H3_ONLY = "H3*H2-H3"+ONLY;

	/** 4-site mode states */
	public static final String HOST_3_MODE_H3H4_ONLY = "H3*H3-H4"+ONLY;

	/** 4-site mode states */
	public static final String HOST_4_MODE_H1H4_ONLY = "H4*H1-H4"+ONLY;

	/** 4-site mode states */
	public static final String HOST_4_MODE_H3H4_ONLY = "H4*H3-H4"+ONLY;



	/** 3-site mode states */
	public static final String HOST_1_MODE_B = "H1*B";

	/** 3-site mode states */
	public static final String HOST_2_MODE_B = "H2*B";

	/** 3-site mode states */
	public static final String POST_HS = "[postHS]";

	/** 3-site mode states */
	public static final String HOST_3_MODE_POST_HS = "H3*"+POST_HS;

	/** 3-site mode states */
	public static final String HOST_2_MODE_POST_HS = "H2*"+POST_HS;

	/** 3-site mode states */
	public static final String HOST_1_MODE_POST_HS = "H1*"+POST_HS;

	/** 4-site mode states */
	public static final String HOST_4_MODE_POST_HS = "H4*"+POST_HS;

	/** 3-site mode states */
	private static final String TA_DRAINING = "TA_DRAINING";

	/** 3-site mode states */
	public static final String HOST_1_TA_DRAINING = "H1*"+TA_DRAINING;

	/** 3-site mode states */
	public static final String HOST_2_TA_DRAINING = "H2*"+TA_DRAINING;

	/** 3-site mode states */
	public static final String HOST_3_TA_DRAINING = "H3*"+TA_DRAINING;

	/** 4-site mode states */
	public static final String HOST_4_TA_DRAINING = "H4*"+TA_DRAINING;

	/** Sequence states */
    public static final String SEQUENCEH1H2 = "H1-H2";
    /**
     * A sequence name is a pair of host roles with a dash, lower-numbered role first. The mode
     * states above embed the same text, for example "H1*" + "H1-H3" + "_ONLY" gives
     * "H1*H1-H3_ONLY". Changing a sequence string therefore also changes what the matching mode
     * strings have to look like.
     */
    public static final String SEQUENCEH1H3 = "H1-H3";
    public static final String SEQUENCEH2H3 = "H2-H3";
	/**
	 * The four-site pairs follow the same lower-first format as the three-site pairs.
	 */
	public static final String SEQUENCEH1H4 = "H1-H4";
    public static final String SEQUENCEH3H4 = "H3-H4";

	/** A list of all user commands */
	public static final String HYPERSWAP_H1_USERCMD="HyperSwap H1";
    /**
     * Each HyperSwap label names the host role that I/O moves to. The same texts appear literally
     * in CSRCvalidCmds.
     */
    public static final String HYPERSWAP_H2_USERCMD="HyperSwap H2";
    public static final String HYPERSWAP_H3_USERCMD="HyperSwap H3";
    public static final String HYPERSWAP_H4_USERCMD="HyperSwap H4";

	
    /**
     * The unqualified "Start" and "StartGC" leave the direction unstated. The forms with arrows
     * name the source role on the left and the target role on the right.
     */
    public static final String START_USERCMD="Start";
    /**
     * A multi-target start names two legs from one source, for example H1->H2 and H1->H3. The
     * shared source is always the first role in each pair.
     */
    public static final String STARTMT_H1H2H1H3_USERCMD="Start H1->H2 H1->H3";
    public static final String STARTMT_H2H1H2H3_USERCMD="Start H2->H1 H2->H3";
    /**
     * In the four-site starts, the H3 source pairs with H4 and H1, and the H4 source pairs with H1
     * and H3. No other combination is defined here.
     */
    public static final String STARTMT_H3H4H3H1_USERCMD="Start H3->H4 H3->H1";
    public static final String STARTMT_H4H1H4H3_USERCMD="Start H4->H1 H4->H3";
	public static final String STARTGC_USERCMD="StartGC";
	public static final String STARTGC_H1H2H1H3_USERCMD="StartGC H1->H2 H1->H3";
	public static final String STARTGC_H2H1H2H3_USERCMD="StartGC H2->H1 H2->H3";
	public static final String STARTGC_H3H4H3H1_USERCMD="StartGC H3->H4 H3->H1";
	public static final String STARTGC_H4H1H4H3_USERCMD="StartGC H4->H1 H4->H3";
	/**
	 * Single-leg start labels. Each direction has a Metro Mirror form and a "StartGC" form, and
	 * both forms are listed in CSRCvalidCmds.
	 */
	public static final String STARTH1H2_USERCMD="Start H1->H2";
	public static final String STARTGCH1H2_USERCMD="StartGC H1->H2";
	public static final String STARTH2H1_USERCMD="Start H2->H1";
	public static final String STARTGCH2H1_USERCMD="StartGC H2->H1";
	public static final String STARTH1H3_USERCMD="Start H1->H3";
	public static final String STARTGCH1H3_USERCMD="StartGC H1->H3";
	public static final String STARTH2H3_USERCMD="Start H2->H3";
	public static final String STARTGCH2H3_USERCMD="StartGC H2->H3";
	public static final String STARTH3H1_USERCMD="Start H3->H1";
	public static final String STARTGCH3H1_USERCMD="StartGC H3->H1";
	public static final String STARTH3H2_USERCMD="Start H3->H2";
	public static final String STARTGCH3H2_USERCMD="StartGC H3->H2";
	public static final String STARTH3H4_USERCMD="Start H3->H4";
	public static final String STARTGCH3H4_USERCMD="StartGC H3->H4";

	/**
	 * Starts with H4 as source. Only targets H1 and H3 are defined.
	 */
	public static final String STARTH4H1_USERCMD="Start H4->H1";
	public static final String STARTGCH4H1_USERCMD="StartGC H4->H1";
	public static final String STARTH4H3_USERCMD="Start H4->H3";
	public static final String STARTGCH4H3_USERCMD="StartGC H4->H3";


	/**
	 * Suspend and Stop labels join the two role names without a separator or arrow, unlike the
	 * Start labels. Code that builds these labels from roles must follow that style.
	 */
	public static final String SUSPEND_USERCMD="Suspend";
	public static final String SUSPENDH1H2_USERCMD="SuspendH1H2";
	public static final String SUSPENDH1H3_USERCMD="SuspendH1H3";
	public static final String SUSPENDH2H1_USERCMD="SuspendH2H1";
	public static final String SUSPENDH2H3_USERCMD="SuspendH2H3";
	public static final String SUSPENDH3H1_USERCMD="SuspendH3H1";
	public static final String SUSPENDH3H2_USERCMD="SuspendH3H2";
	public static final String SUSPENDH3H4_USERCMD="SuspendH3H4";
	public static final String SUSPENDH4H1_USERCMD="SuspendH4H1";
	public static final String SUSPENDH4H3_USERCMD="SuspendH4H3";


	/**
	 * Stop labels use the same source-then-target joining as the Suspend labels.
	 */
	public static final String STOP_USERCMD="Stop";
	public static final String STOPH1H2_USERCMD="StopH1H2";
	public static final String STOPH1H3_USERCMD="StopH1H3";
	public static final String STOPH2H1_USERCMD="StopH2H1";
	public static final String STOPH2H3_USERCMD="StopH2H3";
	public static final String STOPH3H1_USERCMD="StopH3H1";
	public static final String STOPH3H4_USERCMD="StopH3H4";
	public static final String STOPH3H2_USERCMD="StopH3H2";
	public static final String STOPH4H1_USERCMD="StopH4H1";
	public static final String STOPH4H3_USERCMD="StopH4H3";

	/**
	 * The terminate set covers both directions of every pair, including H1/H4, for which no
	 * Suspend or Stop label is defined.
	 */
	public static final String TERMINATE_USERCMD="Terminate";
	public static final String TERMINATEH1H2_USERCMD="TerminateH1H2";
	public static final String TERMINATEH2H1_USERCMD="TerminateH2H1";
	public static final String TERMINATEH1H3_USERCMD="TerminateH1H3";
	public static final String TERMINATEH3H1_USERCMD="TerminateH3H1";
	public static final String TERMINATEH2H3_USERCMD="TerminateH2H3";
	public static final String TERMINATEH3H2_USERCMD="TerminateH3H2";
	public static final String TERMINATEH1H4_USERCMD="TerminateH1H4";
	public static final String TERMINATEH4H1_USERCMD="TerminateH4H1";
	public static final String TERMINATEH3H4_USERCMD="TerminateH3H4";
	public static final String TERMINATEH4H3_USERCMD="TerminateH4H3";

	/**
	 * Recover and Failover labels take a single role, the site to recover or fail over to.
	 */
	public static final String RECOVER_USERCMD="Recover";
	public static final String RECOVERH1_USERCMD="RecoverH1";
	public static final String RECOVERH2_USERCMD="RecoverH2";
	public static final String RECOVERH3_USERCMD="RecoverH3";
	public static final String RECOVERH4_USERCMD="RecoverH4";


	/**
	 * The Failover family mirrors Recover one-for-one across H1 to H4.
	 */
	public static final String FAILOVER_USERCMD="Failover";
	public static final String FAILOVERH1_USERCMD="FailoverH1";
	public static final String FAILOVERH2_USERCMD="FailoverH2";
	public static final String FAILOVERH3_USERCMD="FailoverH3";
	public static final String FAILOVERH4_USERCMD="FailoverH4";


	/**
	 * The user-facing text differs from the name of the constant. Compare against the value, not
	 * the name.
	 */
	public static final String UNFREEZE_USERCMD="Release I/O";

	/**
	 * The site numbers in these labels line up with the names used in sessionSites, "Site 1" and
	 * so on.
	 */
	public static final String ENABLE_COPY_FROM_SITE_1_USERCMD="Set Production to Site 1";
	public static final String ENABLE_COPY_FROM_SITE_2_USERCMD="Set Production to Site 2";
	public static final String ENABLE_COPY_FROM_SITE_3_USERCMD="Set Production to Site 3";
	public static final String ENABLE_COPY_FROM_SITE_4_USERCMD="Set Production to Site 4";

	/**
	 * The Confirm Production labels use the same site numbering as the Set Production labels.
	 */
	public static final String CONFIRM_PRODUCTION_AT_SITE_1_USERCMD="Confirm Production at Site 1";
	public static final String CONFIRM_PRODUCTION_AT_SITE_2_USERCMD="Confirm Production at Site 2";
	public static final String CONFIRM_PRODUCTION_AT_SITE_3_USERCMD="Confirm Production at Site 3";
	public static final String CONFIRM_PRODUCTION_AT_SITE_4_USERCMD="Confirm Production at Site 4";
	/**
	 * These two labels are not listed in CSRCvalidCmds.
	 */
	public static final String REENABLE_ORIGINAL_DIRECTION_USERCMD="Re-enable Original Direction";
	public static final String OPTIONAL_CLEAR_MODE_STEP="Optional Clear Mode Step";

	/**
	 * Each entry repeats the text of a user command constant declared above rather than referring
	 * to it. Renaming a command string therefore means editing it here too, or the array and the
	 * constant will no longer match. The order is not grouped by kind, so anything read from this
	 * array should not depend on position.
	 */
	public static final String[] CSRCvalidCmds  = new String[]  {"Start H2->H1","StartGC H2->H1","Start H1->H2","StartGC H1->H2",
																 "Start H1->H3","StartGC H1->H3","Start H2->H3","StartGC H2->H3",
																 "Start H3->H1","StartGC H3->H1","Start H3->H2","StartGC H3->H2",
																 "Start H3->H4","StartGC H3->H4","Start H4->H1","StartGC H4->H1",
																 "Start H4->H3","StartGC H4->H3",
				                                                 "Start H1->H2 H1->H3",
				                                                 "Start H2->H1 H2->H3",
				                                                 "Start H3->H4 H3->H1",
                                                                 "Start H4->H1 H4->H3",
				                                                 "StartGC H1->H2 H1->H3",
				                                                 "StartGC H2->H1 H2->H3",
				                                                 "StartGC H3->H4 H3->H1",
                                                                 "StartGC H4->H1 H4->H3",
																 "Suspend","Stop","Terminate",
																 "TerminateH1H2","TerminateH1H3","TerminateH2H3","TerminateH1H4","TerminateH3H4",
																 "TerminateH3H1","TerminateH2H1","TerminateH4H1","TerminateH4H3","TerminateH3H2",
																 "Release I/O",
																 "HyperSwap H1","HyperSwap H2","HyperSwap H3","HyperSwap H4",
																 "Set Production to Site 1","Set Production to Site 2",
																 "Set Production to Site 4","Set Production to Site 3",
				                                                 "StartGC","Start","SuspendH1H2","SuspendH1H3","SuspendH2H1",
																 "SuspendH2H3","SuspendH3H1","SuspendH3H2","SuspendH3H4","SuspendH4H1",
																 "SuspendH4H3","StopH1H2","StopH1H3","StopH2H1","StopH2H3","StopH3H1",
																 "StopH3H2","StopH4H1","StopH4H3","StopH3H4",
				                                                 "FailoverH1","FailoverH2","FailoverH3","FailoverH4"
				                                                 ,"RecoverH1","RecoverH2","RecoverH3","RecoverH4"
										                         ,"Confirm Production at Site 1","Confirm Production at Site 4","Confirm Production at Site 2","Confirm Production at Site 3"
				                                                 ,"Re-enable Original Direction"
										                         };

	/** The sites of the session and the volume roles at each site */
	public static final SessionSiteRoleMap[] sessionSites = new SessionSiteRoleMap[] { new SessionSiteRoleMap("Site 1",new String[] { "H1" }),
			                                                                           new SessionSiteRoleMap("Site 2",new String[] { "H2" }),
			                                                                           new SessionSiteRoleMap("Site 3",new String[] { "H3" }) };
	
	/** The volume roles represented in the rules set */
	public static final String[] roles = new String[] { "H1", "H2", "H3" };


	/** The hardware supported by this rule set */
	public static final String[] hwSupported = new String[] { "DS8000" };
	
	/** Constants to use to retrieve the leg list */
	public static final int MT_H1H2_LEG = 1;
	/**
	 * Leg identifiers start at 1. They are used as keys to fetch a leg list, so the numbers must
	 * stay distinct and stable.
	 */
	public static final int MT_H1H3_LEG = 2;
	public static final int MT_H2H3_LEG = 3;
	public static final int MT_H1H4_LEG = 4;
	
	/** Hardware commands that could be used to execute the actions */
	public static final String START_HWCMD = "start";
	/**
	 * Names of hardware operations, kept separate from the user command labels. Several of them
	 * share no wording with the user command they serve; for example, the recover constant holds
	 * "failover".
	 */
	public static final String FREEZE_HWCMD = "freeze";
	public static final String STOP_HWCMD = "stop";
	public static final String TERMINATE_HWCMD = "terminate";
	public static final String THAW_HWCMD = "thaw";
	public static final String RECOVER_HWCMD = "failover";
	public static final String CHECK_CONSISTENCY = "checkConsistency"; 
	public static final String ADMIN_PATHS = "administerPath";
	/**
	 * A single operation name that stands for a freeze followed by a thaw.
	 */
	public static final String QUICK_SUSPEND = "freezeAndThaw";
	
	/** Constants used to retreive the execution paths */
	private static final String START_OPH1 = "START_OP";
	/**
	 * Keys for execution paths. Only the value is looked up, so two keys with the same string
	 * would collide. The H1 start key has no role suffix in its value, unlike its siblings.
	 */
	private static final String START_OPH2 = "START_OPH2";
	/**
	 * Public, unlike the other start keys, so it is reachable from outside this class.
	 */
	public static final String START_OPH3 = "START_OPH3";
	/**
	 * The four-site variant has its own key, so three-site and four-site starts from H3 resolve to
	 * separate paths.
	 */
	public static final String START_4SITE_OPH3 = "START_4SITE_OPH3";
	private static final String START_OPH4 = "START_OPH4";
	private static final String START_H1H2_OPH1 = "START_H1H2_OPH1";
	private static final String START_H1H3_OPH1 = "START_H1H3_OPH1";
	private static final String START_H2H1_OPH2 = "START_H2H1_OPH2";
	private static final String START_H2H3_OPH2 = "START_H2H3_OPH2";
	private static final String START_H3H1_OPH3 = "START_H3H1_OPH3";
	private static final String START_H3H1_4SITE_OPH3 = "START_H3H1_4SITE_OPH3";
	private static final String START_H3H2_OPH3 = "START_H3H2_OPH3";
	private static final String START_H3H4_OPH3 = "START_H3H4_OPH3";


	/**
	 * The "_SUS" keys are starts that bring a leg up in a suspended state. There is one per
	 * direction.
	 */
	private static final String START_H1H2_SUS_OPH1 = "START_H1H2_SUS_OPH1";
	private static final String START_H1H3_SUS_OPH1 = "START_H1H3_SUS_OPH1";
	private static final String START_H2H1_SUS_OPH2 = "START_H2H1_SUS_OPH2";
	private static final String START_H2H3_SUS_OPH2 = "START_H2H3_SUS_OPH2";
	private static final String START_H3H1_SUS_OPH3 = "START_H3H1_SUS_OPH3";
	private static final String START_H3H1_SUS_4SITE_OPH3 = "START_H3H1_SUS_4SITE_OPH3";
	private static final String START_H3H2_SUS_OPH3 = "START_H3H2_SUS_OPH3";
	private static final String START_H4H1_SUS_OPH4 = "START_H4H1_SUS_OPH4";
	/**
	 * The value does not follow the pattern of its name. Lookups use the value, so keep that in
	 * mind when matching or renaming.
	 */
	private static final String START_H4H3_SUS_OPH4 = "START_H4H4_SUS_OPH4";
	private static final String START_H3H4_SUS_OPH3 = "START_H3H4_SUS_OPH3";

	/**
	 * Active starts from H4. They follow the same naming pattern as the H1 to H3 keys above.
	 */
	private static final String START_H4H1_OPH4 = "START_H4H1_OPH4";
	private static final String START_H4H3_OPH4 = "START_H4H3_OPH4";

	/**
	 * The "_BOTH_ACTIVE" keys are for starting one leg while the source's other leg is also
	 * active. Each source role has one key per target role.
	 */
	private static final String START_H1H2_OPH1_BOTH_ACTIVE = "START_H1H2_OPH1_BOTH_ACTIVE";
	private static final String START_H1H3_OPH1_BOTH_ACTIVE = "START_H1H3_OPH1_BOTH_ACTIVE";
	private static final String START_H2H1_OPH2_BOTH_ACTIVE = "START_H2H1_OPH2_BOTH_ACTIVE";
	private static final String START_H2H3_OPH2_BOTH_ACTIVE = "START_H2H3_OPH2_BOTH_ACTIVE";
	private static final String START_H3H1_OPH3_BOTH_ACTIVE = "START_H3H1_OPH3_BOTH_ACTIVE";
	/**
	 * The four-site variant of the H3 to H1 both-active key, kept distinct from the three-site
	 * one.
	 */
	private static final String START_H3H1_OPH3_4SITE_BOTH_ACTIVE = "START_H3H1_OPH3_4SITE_BOTH_ACTIVE";
	private static final String START_H3H2_OPH3_BOTH_ACTIVE = "START_H3H2_OPH3_BOTH_ACTIVE";
	private static final String START_H3H4_OPH3_BOTH_ACTIVE = "START_H3H4_OPH3_BOTH_ACTIVE";
	private static final String START_H4H3_OPH4_BOTH_ACTIVE = "START_H4H3_OPH4_BOTH_ACTIVE";
	private static final String START_H4H1_OPH4_BOTH_ACTIVE = "START_H4H1_OPH4_BOTH_ACTIVE";

	/**
	 * Keys for starting one leg while the other leg from the same source is the only one
	 * suspended. The pairing of legs is fixed by the name, for example H1H2 goes with H1H3.
	 */
	private static final String START_H1H2_OPH1_WHILE_ONLY_H1H3_SUSPENDED = "START_H1H2_OPH1_WHILE_ONLY_H1H3_SUSPENDED";
	private static final String START_H1H3_OPH1_WHILE_ONLY_H1H2_SUSPENDED = "START_H1H3_OPH1_WHILE_ONLY_H1H2_SUSPENDED";
	private static final String START_H2H1_OPH2_WHILE_ONLY_H2H3_SUSPENDED = "START_H2H1_OPH2_WHILE_ONLY_H2H3_SUSPENDED";
	private static final String START_H2H3_OPH2_WHILE_ONLY_H2H1_SUSPENDED = "START_H2H3_OPH2_WHILE_ONLY_H2H1_SUSPENDED";
	private static final String START_H3H1_OPH3_WHILE_ONLY_H3H2_SUSPENDED = "START_H3H1_OPH3_WHILE_ONLY_H3H2_SUSPENDED";
	/**
	 * H3 has two such keys toward H1, one for each possible sibling leg, H3H2 or H3H4.
	 */
	private static final String START_H3H1_OPH3_WHILE_ONLY_H3H4_SUSPENDED = "START_H3H1_OPH3_WHILE_ONLY_H3H4_SUSPENDED";
	private static final String START_H3H2_OPH3_WHILE_ONLY_H3H1_SUSPENDED = "START_H3H2_OPH3_WHILE_ONLY_H3H1_SUSPENDED";
	private static final String START_H4H3_OPH4_WHILE_ONLY_H4H1_SUSPENDED = "START_H4H3_OPH4_WHILE_ONLY_H4H1_SUSPENDED";
	private static final String START_H4H1_OPH4_WHILE_ONLY_H4H3_SUSPENDED = "START_H4H1_OPH4_WHILE_ONLY_H4H3_SUSPENDED";

	
	/**
	 * The "StartGC" counterparts of the keys above. The structure and pairing are the same; only
	 * the prefix differs.
	 */
	private static final String STARTGC_H1H2_OPH1_WHILE_ONLY_H1H3_SUSPENDED = "STARTGC_H1H2_OPH1_WHILE_ONLY_H1H3_SUSPENDED";
	private static final String STARTGC_H1H3_OPH1_WHILE_ONLY_H1H2_SUSPENDED = "STARTGC_H1H3_OPH1_WHILE_ONLY_H1H2_SUSPENDED";
	private static final String STARTGC_H2H1_OPH2_WHILE_ONLY_H2H3_SUSPENDED = "STARTGC_H2H1_OPH2_WHILE_ONLY_H2H3_SUSPENDED";
	private static final String STARTGC_H2H3_OPH2_WHILE_ONLY_H2H1_SUSPENDED = "STARTGC_H2H3_OPH2_WHILE_ONLY_H2H1_SUSPENDED";
	private static final String STARTGC_H3H1_OPH3_WHILE_ONLY_H3H2_SUSPENDED = "STARTGC_H3H1_OPH3_WHILE_ONLY_H3H2_SUSPENDED";
	/**
	 * As with the Start keys, H3 to H1 has both a three-site and a four-site sibling case.
	 */
	private static final String STARTGC_H3H1_OPH3_WHILE_ONLY_H3H4_SUSPENDED = "STARTGC_H3H1_OPH3_WHILE_ONLY_H3H4_SUSPENDED"; 
	private static final String STARTGC_H3H2_OPH3_WHILE_ONLY_H3H1_SUSPENDED = "STARTGC_H3H2_OPH3_WHILE_ONLY_H3H1_SUSPENDED"; 
	private static final String STARTGC_H4H3_OPH4_WHILE_ONLY_H4H1_SUSPENDED = "STARTGC_H4H3_OPH4_WHILE_ONLY_H4H1_SUSPENDED";
	private static final String STARTGC_H4H1_OPH4_WHILE_ONLY_H4H3_SUSPENDED = "STARTGC_H4H1_OPH4_WHILE_ONLY_H4H3_SUSPENDED";

	//Start
	private final static String STARTGC_H2H1_OPH2_WHILE_ONLY_H2H1 = "STARTGC_H2H1_OPH2_WHILE_ONLY_H2H1";
	/**
	 * In each of these the string value is identical to the field name. Changing one without the
	 * other gives two spellings for the same operation, and lookups by string will then disagree
	 * with the field.
	 */
	private final static String STARTGC_H2H3_OPH2_WHILE_ONLY_H2H3 = "STARTGC_H2H3_OPH2_WHILE_ONLY_H2H3";
	private final static String STARTGC_H1H2_OPH1_WHILE_ONLY_H1H2 = "STARTGC_H1H2_OPH1_WHILE_ONLY_H1H2";
	private final static String STARTGC_H1H3_OPH1_WHILE_ONLY_H1H3 = "STARTGC_H1H3_OPH1_WHILE_ONLY_H1H3";
	private final static String STARTGC_H3H1_OPH3_WHILE_ONLY_H3H1 = "STARTGC_H3H1_OPH3_WHILE_ONLY_H3H1";
	/**
	 * Only the H3-to-H1 direction has a separate 4SITE form among the WHILE_ONLY starts. No other
	 * pair in this group has one.
	 */
	private final static String STARTGC_H3H1_OPH3_4SITE_WHILE_ONLY_H3H1 = "STARTGC_H3H1_OPH3_4SITE_WHILE_ONLY_H3H1";
	private final static String STARTGC_H3H2_OPH3_WHILE_ONLY_H3H2 = "STARTGC_H3H2_OPH3_WHILE_ONLY_H3H2";
	private final static String STARTGC_H4H1_OPH4_WHILE_ONLY_H4H1 = "STARTGC_H4H1_OPH4_WHILE_ONLY_H4H1";
	private final static String STARTGC_H4H3_OPH4_WHILE_ONLY_H4H3 = "STARTGC_H4H3_OPH4_WHILE_ONLY_H4H3";



	/**
	 * The value here is "STARTGC_OP", not the constant's own name. Anything that compares
	 * operation strings sees this text, so a rename of the field alone does not change what is
	 * matched.
	 */
	private final static String STARTGC_OPH1 = "STARTGC_OP";
	private final static String STARTGC_OPH2 = "STARTGC_OPH2";
	/**
	 * This constant is public, so other classes may depend on its exact text. Renaming it or
	 * changing its value reaches beyond this class, unlike the private constants around it.
	 */
	public final static String STARTGC_OPH3 = "STARTGC_OPH3";
	/**
	 * This is the 4SITE counterpart of STARTGC_OPH3. It is also public, so its text is part of
	 * what other classes can see.
	 */
	public final static String STARTGC_4SITE_OPH3 = "STARTGC_4SITE_OPH3";
	private final static String STARTGC_OPH4 = "STARTGC_OPH4";

	private final static String STARTGC_H1H2_OPH1 = "STARTGC_H1H2_OPH1";
	private final static String STARTGC_H1H3_OPH1 = "STARTGC_H1H3_OPH1";

	private final static String STARTGC_H2H1_OPH2 = "STARTGC_H2H1_OPH2";
	private final static String STARTGC_H2H3_OPH2 = "STARTGC_H2H3_OPH2";

	private final static String STARTGC_H3H1_OPH3 = "STARTGC_H3H1_OPH3";
	/**
	 * The public pair starts here read from H3, like STARTGC_H3H4_OPH3 below. Other code may
	 * reference them, so keep both the names and the values as they are.
	 */
	public final static String STARTGC_H3H2_OPH3 = "STARTGC_H3H2_OPH3";
	public final static String STARTGC_H3H4_OPH3 = "STARTGC_H3H4_OPH3";

	private final static String STARTGC_H4H1_OPH4 = "STARTGC_H4H1_OPH4";
	private final static String STARTGC_H4H3_OPH4 = "STARTGC_H4H3_OPH4";

	// startgc's with the suspend option
	private final static String STARTGC_H1H2_SUS_OPH1 = "STARTGC_H1H2_SUS_OPH1";
	private final static String STARTGC_H1H3_SUS_OPH1 = "STARTGC_H1H3_SUS_OPH1";
	private final static String STARTGC_H2H1_SUS_OPH2 = "STARTGC_H2H1_SUS_OPH2";
	private final static String STARTGC_H2H3_SUS_OPH2 = "STARTGC_H2H3_SUS_OPH2";
	private final static String STARTGC_H3H1_SUS_OPH3 = "STARTGC_H3H1_SUS_OPH3";
	/**
	 * The suspend-option starts mirror the plain pair starts. Only the H3-to-H1 direction also has
	 * a 4SITE variant here.
	 */
	private final static String STARTGC_H3H1_SUS_4SITE_OPH3 = "STARTGC_H3H1_SUS_4SITE_OPH3";
	private final static String STARTGC_H3H2_SUS_OPH3 = "STARTGC_H3H2_SUS_OPH3";
	private final static String STARTGC_H4H1_SUS_OPH4 = "STARTGC_H4H1_SUS_OPH4";
	private final static String STARTGC_H4H3_SUS_OPH4 = "STARTGC_H4H3_SUS_OPH4";
	/**
	 * STARTGC_H3H4_SUS_OPH3 sits last and out of source order. It still belongs with the other
	 * suspend-option starts.
	 */
	private final static String STARTGC_H3H4_SUS_OPH3 = "STARTGC_H3H4_SUS_OPH3";

	// All active startgc for MM-MM

	private final static String STARTGC_H1H2_OPH1_BOTH_ACTIVE = "STARTGC_H1H2_OPH1_BOTH_ACTIVE";
	private final static String STARTGC_H1H3_OPH1_BOTH_ACTIVE = "STARTGC_H1H3_OPH1_BOTH_ACTIVE";
	private final static String STARTGC_H2H1_OPH2_BOTH_ACTIVE = "STARTGC_H2H1_OPH2_BOTH_ACTIVE";
	private final static String STARTGC_H2H3_OPH2_BOTH_ACTIVE = "STARTGC_H2H3_OPH2_BOTH_ACTIVE";
	private final static String STARTGC_H3H1_OPH3_BOTH_ACTIVE = "STARTGC_H3H1_OPH3_BOTH_ACTIVE";
	/**
	 * Among the BOTH_ACTIVE starts, a 4SITE form exists only for H3 to H1.
	 */
	private final static String STARTGC_H3H1_OPH3_4SITE_BOTH_ACTIVE = "STARTGC_H3H1_OPH3_4SITE_BOTH_ACTIVE";
	private final static String STARTGC_H3H2_OPH3_BOTH_ACTIVE = "STARTGC_H3H2_OPH3_BOTH_ACTIVE";
	private final static String STARTGC_H3H4_OPH3_BOTH_ACTIVE = "STARTGC_H3H4_OPH3_BOTH_ACTIVE";
	private final static String STARTGC_H4H3_OPH4_BOTH_ACTIVE = "STARTGC_H4H3_OPH4_BOTH_ACTIVE";
	private final static String STARTGC_H4H1_OPH4_BOTH_ACTIVE = "STARTGC_H4H1_OPH4_BOTH_ACTIVE";

	/**
	 * Each of these four starts pairs two sites while naming a third site as the OP suffix. The
	 * suffix is not one of the two sites in the pair.
	 */
	private final static String STARTGC_H3H4_OPH1 = "STARTGC_H3H4_OPH1";

	private final static String STARTGC_H3H4_OPH2 = "STARTGC_H3H4_OPH2";

	private final static String STARTGC_H1H2_OPH3 = "STARTGC_H1H2_OPH3";

	private final static String STARTGC_H1H2_OPH4 = "STARTGC_H1H2_OPH4";


	// Stop
	private static final String STOP_H1_OP = "STOP_H1_OP";
	private static final String STOP_H2_OP = "STOP_H2_OP";
	private static final String STOP_H3_OP = "STOP_H3_OP";
	/**
	 * The single-site stops have a 4SITE variant only for H3. The same holds for freeze, freeze
	 * release and go consistent.
	 */
	private static final String STOP_H3_4SITE_OP = "STOP_H3_4SITE_OP";
	private static final String STOP_H4_OP = "STOP_H4_OP";

	private static final String STOP_H1H2_OP = "STOP_H1H2_OP";
	private static final String STOP_H1H3_OP = "STOP_H1H3_OP";
	private static final String STOP_H2H1_OP = "STOP_H2H1_OP";
	private static final String STOP_H2H3_OP = "STOP_H2H3_OP";
	private static final String STOP_H3H1_OP = "STOP_H3H1_OP";
	/**
	 * Among the pair stops, only H3 to H1 has a 4SITE variant. The same is true of
	 * STOP_H3H1_SUS_4SITE_OP below.
	 */
	private static final String STOP_H3H1_4SITE_OP = "STOP_H3H1_4SITE_OP";
	private static final String STOP_H3H2_OP = "STOP_H3H2_OP";
	private static final String STOP_H3H4_OP = "STOP_H3H4_OP";
	private static final String STOP_H4H1_OP = "STOP_H4H1_OP";
	private static final String STOP_H4H3_OP = "STOP_H4H3_OP";

	private static final String STOP_H1H2_SUS_OP = "STOP_H1H2_SUS_OP";
	private static final String STOP_H1H3_SUS_OP = "STOP_H1H3_SUS_OP";
	private static final String STOP_H2H1_SUS_OP = "STOP_H2H1_SUS_OP";
	private static final String STOP_H2H3_SUS_OP = "STOP_H2H3_SUS_OP";
	private static final String STOP_H3H1_SUS_OP = "STOP_H3H1_SUS_OP";
	private static final String STOP_H3H1_SUS_4SITE_OP = "STOP_H3H1_SUS_4SITE_OP";
	private static final String STOP_H3H2_SUS_OP = "STOP_H3H2_SUS_OP";
	private static final String STOP_H3H4_SUS_OP = "STOP_H3H4_SUS_OP";
	private static final String STOP_H4H1_SUS_OP = "STOP_H4H1_SUS_OP";
	private static final String STOP_H4H3_SUS_OP = "STOP_H4H3_SUS_OP";

	/**
	 * These stops name a pair and then a separate site: H3H4 with H1 or H2, and H1H2 with H3 or
	 * H4. Each pair is matched only with sites from the other pair.
	 */
	private static final String STOP_H3H4_H1_OP = "STOP_H3H4_H1_OP";
	private static final String STOP_H3H4_H2_OP = "STOP_H3H4_H2_OP";
	private static final String STOP_H1H2_H3_OP = "STOP_H1H2_H3_OP";
	private static final String STOP_H1H2_H4_OP = "STOP_H1H2_H4_OP";


	// Freeze

	private static final String FREEZE_H1_OP = "FREEZE_H1_OP";
	private static final String FREEZE_H2_OP = "FREEZE_H2_OP";
	private static final String FREEZE_H3_OP = "FREEZE_H3_OP";
	private static final String FREEZE_H3_4SITE_OP = "FREEZE_H3_4SITE_OP";
	private static final String FREEZE_H4_OP = "FREEZE_H4_OP";

	private static final String FREEZE_H1H2_OP = "FREEZE_H1H2_OP";
	private static final String FREEZE_H1H3_OP = "FREEZE_H1H3_OP";
	private static final String FREEZE_H2H1_OP = "FREEZE_H2H1_OP";
	private static final String FREEZE_H2H3_OP = "FREEZE_H2H3_OP";
	private static final String FREEZE_H3H1_OP = "FREEZE_H3H1_OP";
	private static final String FREEZE_H3H2_OP = "FREEZE_H3H2_OP";
	private static final String FREEZE_H3H4_OP = "FREEZE_H3H4_OP";
	private static final String FREEZE_H4H1_OP = "FREEZE_H4H1_OP";
	private static final String FREEZE_H4H3_OP = "FREEZE_H4H3_OP";

	/**
	 * There is a freeze release for each pair freeze above, covering the same nine directed pairs.
	 */
	private static final String FREEZE_RELEASE_H1H2_OP = "FREEZE_RELEASE_H1H2_OP";
	private static final String FREEZE_RELEASE_H1H3_OP = "FREEZE_RELEASE_H1H3_OP";
	private static final String FREEZE_RELEASE_H2H1_OP = "FREEZE_RELEASE_H2H1_OP";
	private static final String FREEZE_RELEASE_H2H3_OP = "FREEZE_RELEASE_H2H3_OP";
	private static final String FREEZE_RELEASE_H3H1_OP = "FREEZE_RELEASE_H3H1_OP";
	private static final String FREEZE_RELEASE_H3H2_OP = "FREEZE_RELEASE_H3H2_OP";
	private static final String FREEZE_RELEASE_H3H4_OP = "FREEZE_RELEASE_H3H4_OP";
	private static final String FREEZE_RELEASE_H4H1_OP = "FREEZE_RELEASE_H4H1_OP";
	private static final String FREEZE_RELEASE_H4H3_OP = "FREEZE_RELEASE_H4H3_OP";

	private static final String FREEZE_H1H2_SUS_OP = "FREEZE_H1H2_SUS_OP";
	private static final String FREEZE_H1H3_SUS_OP = "FREEZE_H1H3_SUS_OP";
	private static final String FREEZE_H2H1_SUS_OP = "FREEZE_H2H1_SUS_OP";
	private static final String FREEZE_H2H3_SUS_OP = "FREEZE_H2H3_SUS_OP";
	private static final String FREEZE_H3H1_SUS_OP = "FREEZE_H3H1_SUS_OP";
	private static final String FREEZE_H3H2_SUS_OP = "FREEZE_H3H2_SUS_OP";
	private static final String FREEZE_H3H4_SUS_OP = "FREEZE_H3H4_SUS_OP";
	private static final String FREEZE_H4H1_SUS_OP = "FREEZE_H4H1_SUS_OP";
	private static final String FREEZE_H4H3_SUS_OP = "FREEZE_H4H3_SUS_OP";

	private static final String FREEZE_RELEASE_H1H2_SUS_OP = "FREEZE_RELEASE_H1H2_SUS_OP";
	private static final String FREEZE_RELEASE_H1H3_SUS_OP = "FREEZE_RELEASE_H1H3_SUS_OP";
	private static final String FREEZE_RELEASE_H2H1_SUS_OP = "FREEZE_RELEASE_H2H1_SUS_OP";
	private static final String FREEZE_RELEASE_H2H3_SUS_OP = "FREEZE_RELEASE_H2H3_SUS_OP";
	private static final String FREEZE_RELEASE_H3H1_SUS_OP = "FREEZE_RELEASE_H3H1_SUS_OP";
	private static final String FREEZE_RELEASE_H3H2_SUS_OP = "FREEZE_RELEASE_H3H2_SUS_OP";
	private static final String FREEZE_RELEASE_H3H4_SUS_OP = "FREEZE_RELEASE_H3H4_SUS_OP";
	/**
	 * H4H3 comes before H4H1 here, the reverse of the neighbouring groups. Order has no effect on
	 * the values.
	 */
	private static final String FREEZE_RELEASE_H4H3_SUS_OP = "FREEZE_RELEASE_H4H3_SUS_OP";
	private static final String FREEZE_RELEASE_H4H1_SUS_OP = "FREEZE_RELEASE_H4H1_SUS_OP";

	/**
	 * The KEEP_STATE freezes cover eight pairs. H3H4 is not among them, although it appears in the
	 * plain freeze groups.
	 */
	private static final String FREEZE_H1H2_KEEP_STATE_OP = "FREEZE_H1H2_KEEP_STATE_OP";
	private static final String FREEZE_H1H3_KEEP_STATE_OP = "FREEZE_H1H3_KEEP_STATE_OP";
	private static final String FREEZE_H2H1_KEEP_STATE_OP = "FREEZE_H2H1_KEEP_STATE_OP";
	private static final String FREEZE_H2H3_KEEP_STATE_OP = "FREEZE_H2H3_KEEP_STATE_OP";
	private static final String FREEZE_H3H1_KEEP_STATE_OP = "FREEZE_H3H1_KEEP_STATE_OP";
	private static final String FREEZE_H3H2_KEEP_STATE_OP = "FREEZE_H3H2_KEEP_STATE_OP";
	private static final String FREEZE_H4H3_KEEP_STATE_OP = "FREEZE_H4H3_KEEP_STATE_OP";
	private static final String FREEZE_H4H1_KEEP_STATE_OP = "FREEZE_H4H1_KEEP_STATE_OP";

	/**
	 * The IGNORE_ERRORS form of KEEP_STATE covers only the pairs among H1, H2 and H3. None of them
	 * involve H4.
	 */
	private static final String FREEZE_H1H2_KEEP_STATE_IGNORE_ERRORS_OP = "FREEZE_H1H2_KEEP_STATE_IGNORE_ERRORS_OP";
	private static final String FREEZE_H1H3_KEEP_STATE_IGNORE_ERRORS_OP = "FREEZE_H1H3_KEEP_STATE_IGNORE_ERRORS_OP";
	private static final String FREEZE_H2H1_KEEP_STATE_IGNORE_ERRORS_OP = "FREEZE_H2H1_KEEP_STATE_IGNORE_ERRORS_OP";
	private static final String FREEZE_H2H3_KEEP_STATE_IGNORE_ERRORS_OP = "FREEZE_H2H3_KEEP_STATE_IGNORE_ERRORS_OP";
	private static final String FREEZE_H3H1_KEEP_STATE_IGNORE_ERRORS_OP = "FREEZE_H3H1_KEEP_STATE_IGNORE_ERRORS_OP";
	private static final String FREEZE_H3H2_KEEP_STATE_IGNORE_ERRORS_OP = "FREEZE_H3H2_KEEP_STATE_IGNORE_ERRORS_OP";

	private static final String FREEZE_RELEASE_H1_OP = "FREEZE_RELEASE_H1_OP";
	private static final String FREEZE_RELEASE_H2_OP = "FREEZE_RELEASE_H2_OP";
	private static final String FREEZE_RELEASE_H3_OP = "FREEZE_RELEASE_H3_OP";
	/**
	 * This is the 4SITE release that matches FREEZE_H3_4SITE_OP above.
	 */
	private static final String FREEZE_RELEASE_H3_4SITE_OP = "FREEZE_RELEASE_H3_4SITE_OP";
	private static final String FREEZE_RELEASE_H4_OP = "FREEZE_RELEASE_H4_OP";



	// Suspend
	private static final String SUSPEND_H3H4_PHASE1_OP = "SUSPEND_H3H4_PHASE1_OP";
	private static final String SUSPEND_H3H4_H1_PHASE2_OP = "SUSPEND_H3H4_H1_PHASE2_OP";
	private static final String SUSPEND_H3H4_H2_PHASE2_OP = "SUSPEND_H3H4_H2_PHASE2_OP";
	private static final String SUSPEND_H1H2_H1_PHASE2_OP = "SUSPEND_H1H2_H1_PHASE2_OP";
	/**
	 * The _ONLY suffix narrows the PHASE2 suspend to a single named pair, here H1H3 or H2H3, under
	 * the same H3H4 suspend.
	 */
	private static final String SUSPEND_H3H4_H1_H1H3_ONLY_PHASE2_OP = "SUSPEND_H3H4_H1_H1H3_ONLY_PHASE2_OP";
	private static final String SUSPEND_H3H4_H2_H2H3_ONLY_PHASE2_OP = "SUSPEND_H3H4_H2_H2H3_ONLY_PHASE2_OP";

	private static final String SUSPEND_H1H2_PHASE1_OP = "SUSPEND_H1H2_PHASE1_OP";
	private static final String SUSPEND_H1H2_H3_PHASE2_OP = "SUSPEND_H1H2_H3_PHASE2_OP";
	private static final String SUSPEND_H1H2_H4_PHASE2_OP = "SUSPEND_H1H2_H4_PHASE2_OP";
	private static final String SUSPEND_H3H4_H3_PHASE2_OP = "SUSPEND_H3H4_H3_PHASE2_OP";
	private static final String SUSPEND_H1H2_H3_H3H1_ONLY_PHASE2_OP = "SUSPEND_H1H2_H3_H3H1_ONLY_PHASE2_OP";
	private static final String SUSPEND_H1H2_H4_H4H1_ONLY_PHASE2_OP = "SUSPEND_H1H2_H4_H4H1_ONLY_PHASE2_OP";

	/**
	 * The TA forms name a target site and a source site, for example TAH1_FROMH2. Each target and
	 * source come from the same pair, and the suspend is on the other pair.
	 */
	private static final String SUSPEND_H3H4_TAH1_FROMH2_PHASE2_OP = "SUSPEND_H3H4_TAH1_FROMH2_PHASE2_OP";
	private static final String SUSPEND_H3H4_TAH2_FROMH1_PHASE2_OP = "SUSPEND_H3H4_TAH2_FROMH1_PHASE2_OP";
	private static final String SUSPEND_H1H2_TAH3_FROMH4_PHASE2_OP = "SUSPEND_H1H2_TAH3_FROMH4_PHASE2_OP";
	private static final String SUSPEND_H1H2_TAH4_FROMH3_PHASE2_OP = "SUSPEND_H1H2_TAH4_FROMH3_PHASE2_OP";
	/**
	 * The TA suspends have both PHASE1 and PHASE2 constants, unlike the plain per-site PHASE2
	 * forms.
	 */
	private static final String SUSPEND_H3H4_TAH1_FROMH2_PHASE1_OP = "SUSPEND_H3H4_TAH1_FROMH2_PHASE1_OP";
	private static final String SUSPEND_H1H2_TAH3_FROMH4_PHASE1_OP = "SUSPEND_H1H2_TAH3_FROMH4_PHASE1_OP";
	private static final String SUSPEND_H3H4_TAH2_FROMH1_PHASE1_OP = "SUSPEND_H3H4_TAH2_FROMH1_PHASE1_OP";
	private static final String SUSPEND_H1H2_TAH4_FROMH3_PHASE1_OP = "SUSPEND_H1H2_TAH4_FROMH3_PHASE1_OP";

	/**
	 * "posths" is lowercase in both the name and the value. Any string comparison against these
	 * must match that case exactly.
	 */
	private static final String SUSPEND_H3H4_H1_posths_PHASE2_OP = "SUSPEND_H3H4_H1_posths_PHASE2_OP";
	private static final String SUSPEND_H3H4_H2_posths_PHASE2_OP = "SUSPEND_H3H4_H2_posths_PHASE2_OP";
	private static final String SUSPEND_H3H4_H3_posths_PHASE2_OP = "SUSPEND_H3H4_H3_posths_PHASE2_OP";

	private static final String SUSPEND_H1H2_H1_posths_PHASE2_OP = "SUSPEND_H1H2_H1_posths_PHASE2_OP";
	private static final String SUSPEND_H1H2_H3_posths_PHASE2_OP = "SUSPEND_H1H2_H3_posths_PHASE2_OP";
	private static final String SUSPEND_H1H2_H4_posths_PHASE2_OP = "SUSPEND_H1H2_H4_posths_PHASE2_OP";

	// Go consistent

	private static final String GO_CONSISTENT_H1_OP = "GO_CONSISTENT_H1_OP";
	private static final String GO_CONSISTENT_H2_OP = "GO_CONSISTENT_H2_OP";
	private static final String GO_CONSISTENT_H3_OP = "GO_CONSISTENT_H3_OP";
	/**
	 * The go-consistent group also has a 4SITE form only for H3.
	 */
	private static final String GO_CONSISTENT_H3_4SITE_OP = "GO_CONSISTENT_H3_4SITE_OP";
	private static final String GO_CONSISTENT_H4_OP = "GO_CONSISTENT_H4_OP";

	/**
	 * The pair go-consistent constants have no pair starting from H4.
	 */
	private static final String GO_CONSISTENT_H1H2_OP = "GO_CONSISTENT_H1H2_OP";
	private static final String GO_CONSISTENT_H1H3_OP = "GO_CONSISTENT_H1H3_OP";
	private static final String GO_CONSISTENT_H2H1_OP = "GO_CONSISTENT_H2H1_OP";
	private static final String GO_CONSISTENT_H2H3_OP = "GO_CONSISTENT_H2H3_OP";
	private static final String GO_CONSISTENT_H3H1_OP = "GO_CONSISTENT_H3H1_OP";
	private static final String GO_CONSISTENT_H3H2_OP = "GO_CONSISTENT_H3H2_OP";
	private static final String GO_CONSISTENT_H3H4_OP = "GO_CONSISTENT_H3H4_OP";

	/**
	 * Only the H4H1 and H4H3 pairs have a plain GO_CONSISTENT entry. The other pairs appear only
	 * in the BOTH_ACTIVE group below. Pair order matters: H4H1 and H1H4 are different identifiers.
	 */
	private static final String GO_CONSISTENT_H4H1_OP = "GO_CONSISTENT_H4H1_OP";
	private static final String GO_CONSISTENT_H4H3_OP = "GO_CONSISTENT_H4H3_OP";

	/**
	 * Each group lists ordered host pairs, where the first host comes before the second in the
	 * name. The same nine pairs are used in this group and in each CONVERT_TO group: H1H2, H1H3,
	 * H2H1, H2H3, H3H1, H3H2, H3H4, H4H1 and H4H3. H1H4 and H2H4 are never among them.
	 */
	private static final String GO_CONSISTENT_H1H2_BOTH_ACTIVE_OP = "GO_CONSISTENT_H1H2_BOTH_ACTIVE_OP";
	private static final String GO_CONSISTENT_H1H3_BOTH_ACTIVE_OP = "GO_CONSISTENT_H1H3_BOTH_ACTIVE_OP";
	private static final String GO_CONSISTENT_H2H1_BOTH_ACTIVE_OP = "GO_CONSISTENT_H2H1_BOTH_ACTIVE_OP";
	private static final String GO_CONSISTENT_H2H3_BOTH_ACTIVE_OP = "GO_CONSISTENT_H2H3_BOTH_ACTIVE_OP";
	private static final String GO_CONSISTENT_H3H1_BOTH_ACTIVE_OP = "GO_CONSISTENT_H3H1_BOTH_ACTIVE_OP";
	private static final String GO_CONSISTENT_H3H2_BOTH_ACTIVE_OP = "GO_CONSISTENT_H3H2_BOTH_ACTIVE_OP";
	private static final String GO_CONSISTENT_H3H4_BOTH_ACTIVE_OP = "GO_CONSISTENT_H3H4_BOTH_ACTIVE_OP";
	private static final String GO_CONSISTENT_H4H1_BOTH_ACTIVE_OP = "GO_CONSISTENT_H4H1_BOTH_ACTIVE_OP";
	private static final String GO_CONSISTENT_H4H3_BOTH_ACTIVE_OP = "GO_CONSISTENT_H4H3_BOTH_ACTIVE_OP";

	private static final String CONVERT_TO_MM_H1H2_OP = "CONVERT_TO_MM_H1H2_OP";
	private static final String CONVERT_TO_MM_H1H3_OP = "CONVERT_TO_MM_H1H3_OP";
	private static final String CONVERT_TO_MM_H2H1_OP = "CONVERT_TO_MM_H2H1_OP";
	private static final String CONVERT_TO_MM_H2H3_OP = "CONVERT_TO_MM_H2H3_OP";
	private static final String CONVERT_TO_MM_H3H1_OP = "CONVERT_TO_MM_H3H1_OP";
	private static final String CONVERT_TO_MM_H3H2_OP = "CONVERT_TO_MM_H3H2_OP";
	private static final String CONVERT_TO_MM_H3H4_OP = "CONVERT_TO_MM_H3H4_OP";
	private static final String CONVERT_TO_MM_H4H1_OP = "CONVERT_TO_MM_H4H1_OP";
	private static final String CONVERT_TO_MM_H4H3_OP = "CONVERT_TO_MM_H4H3_OP";

	private static final String CONVERT_TO_GC_H1H2_OP = "CONVERT_TO_GC_H1H2_OP";
	private static final String CONVERT_TO_GC_H1H3_OP = "CONVERT_TO_GC_H1H3_OP";
	private static final String CONVERT_TO_GC_H2H1_OP = "CONVERT_TO_GC_H2H1_OP";
	private static final String CONVERT_TO_GC_H2H3_OP = "CONVERT_TO_GC_H2H3_OP";
	private static final String CONVERT_TO_GC_H3H1_OP = "CONVERT_TO_GC_H3H1_OP";
	private static final String CONVERT_TO_GC_H3H2_OP = "CONVERT_TO_GC_H3H2_OP";
	private static final String CONVERT_TO_GC_H3H4_OP = "CONVERT_TO_GC_H3H4_OP";
	private static final String CONVERT_TO_GC_H4H1_OP = "CONVERT_TO_GC_H4H1_OP";
	private static final String CONVERT_TO_GC_H4H3_OP = "CONVERT_TO_GC_H4H3_OP";

	/**
	 * In the WHILE_SUS variants, the suspended host named in the suffix is always the first host
	 * of the pair. For example, CONVERT_TO_MM_H2H3_OP_WHILE_SUS_H2 has H2 in both places. Keep
	 * this match when adding a pair.
	 */
	private static final String CONVERT_TO_MM_H1H2_OP_WHILE_SUS_H1 = "CONVERT_TO_MM_H1H2_OP_WHILE_SUS_H1";
	private static final String CONVERT_TO_MM_H1H3_OP_WHILE_SUS_H1 = "CONVERT_TO_MM_H1H3_OP_WHILE_SUS_H1";
	private static final String CONVERT_TO_MM_H2H1_OP_WHILE_SUS_H2 = "CONVERT_TO_MM_H2H1_OP_WHILE_SUS_H2";
	private static final String CONVERT_TO_MM_H2H3_OP_WHILE_SUS_H2 = "CONVERT_TO_MM_H2H3_OP_WHILE_SUS_H2";
	private static final String CONVERT_TO_MM_H3H1_OP_WHILE_SUS_H3 = "CONVERT_TO_MM_H3H1_OP_WHILE_SUS_H3";
	private static final String CONVERT_TO_MM_H3H2_OP_WHILE_SUS_H3 = "CONVERT_TO_MM_H3H2_OP_WHILE_SUS_H3";
	private static final String CONVERT_TO_MM_H3H4_OP_WHILE_SUS_H3 = "CONVERT_TO_MM_H3H4_OP_WHILE_SUS_H3";
	private static final String CONVERT_TO_MM_H4H1_OP_WHILE_SUS_H4 = "CONVERT_TO_MM_H4H1_OP_WHILE_SUS_H4";
	private static final String CONVERT_TO_MM_H4H3_OP_WHILE_SUS_H4 = "CONVERT_TO_MM_H4H3_OP_WHILE_SUS_H4";

	private static final String CONVERT_TO_GC_H1H2_OP_WHILE_SUS_H1 = "CONVERT_TO_GC_H1H2_OP_WHILE_SUS_H1";
	private static final String CONVERT_TO_GC_H1H3_OP_WHILE_SUS_H1 = "CONVERT_TO_GC_H1H3_OP_WHILE_SUS_H1";
	private static final String CONVERT_TO_GC_H2H1_OP_WHILE_SUS_H2 = "CONVERT_TO_GC_H2H1_OP_WHILE_SUS_H2";
	private static final String CONVERT_TO_GC_H2H3_OP_WHILE_SUS_H2 = "CONVERT_TO_GC_H2H3_OP_WHILE_SUS_H2";
	private static final String CONVERT_TO_GC_H3H1_OP_WHILE_SUS_H3 = "CONVERT_TO_GC_H3H1_OP_WHILE_SUS_H3";
	private static final String CONVERT_TO_GC_H3H2_OP_WHILE_SUS_H3 = "CONVERT_TO_GC_H3H2_OP_WHILE_SUS_H3";
	private static final String CONVERT_TO_GC_H3H4_OP_WHILE_SUS_H3 = "CONVERT_TO_GC_H3H4_OP_WHILE_SUS_H3";
	private static final String CONVERT_TO_GC_H4H1_OP_WHILE_SUS_H4 = "CONVERT_TO_GC_H4H1_OP_WHILE_SUS_H4";
	private static final String CONVERT_TO_GC_H4H3_OP_WHILE_SUS_H4 = "CONVERT_TO_GC_H4H3_OP_WHILE_SUS_H4";

	/**
	 * The BOTH_ACTIVE suffix comes after _OP here, but GO_CONSISTENT puts _OP last. The two
	 * spellings are separate values and are not interchangeable. In this group the H4H3 and H4H1
	 * entries are listed in the reverse order of the GC group; the order of the lines has no
	 * effect.
	 */
	private static final String CONVERT_TO_MM_H1H2_OP_BOTH_ACTIVE = "CONVERT_TO_MM_H1H2_OP_BOTH_ACTIVE";
	private static final String CONVERT_TO_MM_H1H3_OP_BOTH_ACTIVE = "CONVERT_TO_MM_H1H3_OP_BOTH_ACTIVE";
	private static final String CONVERT_TO_MM_H2H1_OP_BOTH_ACTIVE = "CONVERT_TO_MM_H2H1_OP_BOTH_ACTIVE";
	private static final String CONVERT_TO_MM_H2H3_OP_BOTH_ACTIVE = "CONVERT_TO_MM_H2H3_OP_BOTH_ACTIVE";
	private static final String CONVERT_TO_MM_H3H1_OP_BOTH_ACTIVE = "CONVERT_TO_MM_H3H1_OP_BOTH_ACTIVE";
	private static final String CONVERT_TO_MM_H3H2_OP_BOTH_ACTIVE = "CONVERT_TO_MM_H3H2_OP_BOTH_ACTIVE";
	private static final String CONVERT_TO_MM_H3H4_OP_BOTH_ACTIVE = "CONVERT_TO_MM_H3H4_OP_BOTH_ACTIVE";
	private static final String CONVERT_TO_MM_H4H3_OP_BOTH_ACTIVE = "CONVERT_TO_MM_H4H3_OP_BOTH_ACTIVE";
	private static final String CONVERT_TO_MM_H4H1_OP_BOTH_ACTIVE = "CONVERT_TO_MM_H4H1_OP_BOTH_ACTIVE";

	private static final String CONVERT_TO_GC_H1H2_OP_BOTH_ACTIVE = "CONVERT_TO_GC_H1H2_OP_BOTH_ACTIVE";
	private static final String CONVERT_TO_GC_H1H3_OP_BOTH_ACTIVE = "CONVERT_TO_GC_H1H3_OP_BOTH_ACTIVE";
	private static final String CONVERT_TO_GC_H2H1_OP_BOTH_ACTIVE = "CONVERT_TO_GC_H2H1_OP_BOTH_ACTIVE";
	private static final String CONVERT_TO_GC_H2H3_OP_BOTH_ACTIVE = "CONVERT_TO_GC_H2H3_OP_BOTH_ACTIVE";
	private static final String CONVERT_TO_GC_H3H1_OP_BOTH_ACTIVE = "CONVERT_TO_GC_H3H1_OP_BOTH_ACTIVE";
	private static final String CONVERT_TO_GC_H3H2_OP_BOTH_ACTIVE = "CONVERT_TO_GC_H3H2_OP_BOTH_ACTIVE";
	private static final String CONVERT_TO_GC_H3H4_OP_BOTH_ACTIVE = "CONVERT_TO_GC_H3H4_OP_BOTH_ACTIVE";
	private static final String CONVERT_TO_GC_H4H3_OP_BOTH_ACTIVE = "CONVERT_TO_GC_H4H3_OP_BOTH_ACTIVE";
	private static final String CONVERT_TO_GC_H4H1_OP_BOTH_ACTIVE = "CONVERT_TO_GC_H4H1_OP_BOTH_ACTIVE";

	/**
	 * TERMINATE_OP is the only constant here whose value differs from its name: it is the bare
	 * string "TERMINATE". Code that matches on the string must compare against this value and not
	 * build it from the constant's name. Renaming the constant keeps the value, but editing the
	 * value changes what every caller compares against.
	 */
	public final static String TERMINATE_OP = "TERMINATE";
	/**
	 * TERMINATE_SUB_OP and TERMINATE_OP are the only public constants in this class, so other
	 * classes may depend on these two values. Changing either value can affect code outside this
	 * class; all the remaining constants are private.
	 */
	public final static String TERMINATE_SUB_OP = "TERMINATE_SUB_OP";
	private final static String TERMINATE_H3H4_OP = "TERMINATE_H3H4_OP";
	private final static String TERMINATE_H1H2_OP = "TERMINATE_H1H2_OP";

	/**
	 * TERMINATE_Hx_pair names one host and then the pair that host belongs to. The named host is
	 * always one of the two hosts in the pair. The 4SITE form exists only for H3 with H1H3.
	 */
	private final static String TERMINATE_H1_H1H2_OP = "TERMINATE_H1_H1H2_OP";
	private final static String TERMINATE_H1_H1H3_OP = "TERMINATE_H1_H1H3_OP";
	private final static String TERMINATE_H2_H1H2_OP = "TERMINATE_H2_H1H2_OP";
	private final static String TERMINATE_H2_H2H3_OP = "TERMINATE_H2_H2H3_OP";
	private final static String TERMINATE_H3_H1H3_OP = "TERMINATE_H3_H1H3_OP";
	private final static String TERMINATE_H3_H1H3_4SITE_OP = "TERMINATE_H3_H1H3_4SITE_OP";
	private final static String TERMINATE_H3_H2H3_OP = "TERMINATE_H3_H2H3_OP";
	private final static String TERMINATE_H3_H3H4_OP = "TERMINATE_H3_H3H4_OP";
	private final static String TERMINATE_H4_H1H4_OP = "TERMINATE_H4_H1H4_OP";
	private final static String TERMINATE_H4_H3H4_OP = "TERMINATE_H4_H3H4_OP";

	/**
	 * The SET_STATE variants cover every plain TERMINATE_Hx_pair except the 4SITE one.
	 */
	private final static String TERMINATE_H1_H1H2_SET_STATE_OP = "TERMINATE_H1_H1H2_SET_STATE_OP";
	private final static String TERMINATE_H1_H1H3_SET_STATE_OP = "TERMINATE_H1_H1H3_SET_STATE_OP";

	private final static String TERMINATE_H2_H1H2_SET_STATE_OP = "TERMINATE_H2_H1H2_SET_STATE_OP";
	private final static String TERMINATE_H2_H2H3_SET_STATE_OP = "TERMINATE_H2_H2H3_SET_STATE_OP";

	private final static String TERMINATE_H3_H1H3_SET_STATE_OP = "TERMINATE_H3_H1H3_SET_STATE_OP";

	private final static String TERMINATE_H3_H2H3_SET_STATE_OP = "TERMINATE_H3_H2H3_SET_STATE_OP";
	private final static String TERMINATE_H3_H3H4_SET_STATE_OP = "TERMINATE_H3_H3H4_SET_STATE_OP";

	private final static String TERMINATE_H4_H1H4_SET_STATE_OP = "TERMINATE_H4_H1H4_SET_STATE_OP";
	private final static String TERMINATE_H4_H3H4_SET_STATE_OP = "TERMINATE_H4_H3H4_SET_STATE_OP";

	/**
	 * FAILOVER pairs are unordered names, unlike the HYPERSWAP pairs. H1H4 is listed here, but
	 * H2H4 is not.
	 */
	private final static String FAILOVER_H1H2_OP = "FAILOVER_H1H2_OP";
	private final static String FAILOVER_H1H3_OP = "FAILOVER_H1H3_OP";
	private final static String FAILOVER_H2H3_OP = "FAILOVER_H2H3_OP";
	private final static String FAILOVER_H1H4_OP = "FAILOVER_H1H4_OP";
	private final static String FAILOVER_H3H4_OP = "FAILOVER_H3H4_OP";

	private final static String RECOVER_H1_FROM_H2_OP = "RECOVER_H1_FROM_H2_OP";
	private final static String RECOVER_H1_FROM_H3_OP = "RECOVER_H1_FROM_H3_OP";

	private final static String RECOVER_H2_FROM_H1_OP = "RECOVER_H2_FROM_H1_OP";
	private final static String RECOVER_H2_FROM_H3_OP = "RECOVER_H2_FROM_H3_OP";

	private final static String RECOVER_H4_FROM_H3_OP = "RECOVER_H4_FROM_H3_OP";

	private final static String RECOVER_H3_FROM_H1_OP = "RECOVER_H3_FROM_H1_OP";
	private final static String RECOVER_H3_FROM_H2_OP = "RECOVER_H3_FROM_H2_OP";
	private final static String RECOVER_H3_FROM_H4_OP = "RECOVER_H3_FROM_H4_OP";

	private final static String RECOVER_H1_FROM_H4_OP = "RECOVER_H1_FROM_H4_OP";

	/**
	 * RECOVER_Hx_ONLYpair always names the recovered host as the second host of the pair. For
	 * example, RECOVER_H2_ONLYH3H2_OP recovers H2 from the H3H2 pair.
	 */
	private final static String RECOVER_H2_ONLYH1H2_OP = "RECOVER_H2_ONLYH1H2_OP";
	private final static String RECOVER_H3_ONLYH1H3_OP = "RECOVER_H3_ONLYH1H3_OP";

	private final static String RECOVER_H1_ONLYH2H1_OP = "RECOVER_H1_ONLYH2H1_OP";
	private final static String RECOVER_H3_ONLYH2H3_OP = "RECOVER_H3_ONLYH2H3_OP";

	private final static String RECOVER_H1_ONLYH3H1_OP = "RECOVER_H1_ONLYH3H1_OP";
	private final static String RECOVER_H2_ONLYH3H2_OP = "RECOVER_H2_ONLYH3H2_OP";
	private final static String RECOVER_H4_ONLYH3H4_OP = "RECOVER_H4_ONLYH3H4_OP";

	private final static String RECOVER_H1_ONLYH4H1_OP = "RECOVER_H1_ONLYH4H1_OP";
	private final static String RECOVER_H3_ONLYH4H3_OP = "RECOVER_H3_ONLYH4H3_OP";

	/**
	 * THAW_H3_4SITE_OP and the other 4SITE constants form a separate set of values alongside their
	 * non-4SITE forms.
	 */
	private final static String THAW_H1_OP = "THAW_H1_OP";
	private final static String THAW_H2_OP = "THAW_H2_OP";
	private final static String THAW_H3_OP = "THAW_H3_OP";
	private final static String THAW_H3_4SITE_OP = "THAW_H3_4SITE_OP";
	private final static String THAW_H4_OP = "THAW_H4_OP";

	private final static String THAW_ONLYH1H2_OP = "THAW_ONLYH1H2_OP";
	private final static String THAW_ONLYH1H3_OP = "THAW_ONLYH1H3_OP";
	private final static String THAW_ONLYH2H3_OP = "THAW_ONLYH2H3_OP";
	private final static String THAW_ONLYH1H4_OP = "THAW_ONLYH1H4_OP";
	private final static String THAW_ONLYH3H4_OP = "THAW_ONLYH3H4_OP";

	/**
	 * The ENABLE and REENABLE constants name sites by number (1 and 2) rather than by host. The
	 * MOVE_BACK constants cover H1 and H2 only.
	 */
	private final static String ENABLE_TO_SITE_1_OP = "ENABLE_TO_SITE_1_OP";
	private final static String ENABLE_TO_SITE_2_OP = "ENABLE_TO_SITE_2_OP";

	private final static String REENABLE_TO_SITE_1_OP = "REENABLE_TO_SITE_1_OP";
	private final static String REENABLE_TO_SITE_2_OP = "REENABLE_TO_SITE_2_OP";

	private final static String MOVE_BACK_TO_SUS_H1_OP = "MOVE_BACK_TO_SUS_H1_OP";
	private final static String MOVE_BACK_TO_SUS_H2_OP = "MOVE_BACK_TO_SUS_H2_OP";

	private final static String HYPERSWAP_H1H2_OP = "HYPERSWAP_H1H2_OP";
	private final static String HYPERSWAP_H1H3_OP = "HYPERSWAP_H1H3_OP";
	private final static String HYPERSWAP_H2H1_OP = "HYPERSWAP_H2H1_OP";
	private final static String HYPERSWAP_H2H3_OP = "HYPERSWAP_H2H3_OP";
	private final static String HYPERSWAP_H3H2_OP = "HYPERSWAP_H3H2_OP";
	private final static String HYPERSWAP_H3H4_OP = "HYPERSWAP_H3H4_OP";
	private final static String HYPERSWAP_H3H1_OP = "HYPERSWAP_H3H1_OP";
	private final static String HYPERSWAP_H3H1_4SITE_OP = "HYPERSWAP_H3H1_4SITE_OP";
	private final static String HYPERSWAP_H4H1_OP = "HYPERSWAP_H4H1_OP";
	private final static String HYPERSWAP_H4H3_OP = "HYPERSWAP_H4H3_OP";
	/**
	 * The _ONLY HYPERSWAP variants include every ordered pair of the non-ONLY list except the
	 * 4SITE one.
	 */
	private final static String HYPERSWAP_H1H2_ONLY_OP = "HYPERSWAP_H1H2_ONLY_OP";
	private final static String HYPERSWAP_H1H3_ONLY_OP = "HYPERSWAP_H1H3_ONLY_OP";
	private final static String HYPERSWAP_H2H1_ONLY_OP = "HYPERSWAP_H2H1_ONLY_OP";
	private final static String HYPERSWAP_H2H3_ONLY_OP = "HYPERSWAP_H2H3_ONLY_OP";
	private final static String HYPERSWAP_H3H2_ONLY_OP = "HYPERSWAP_H3H2_ONLY_OP";
	private final static String HYPERSWAP_H3H4_ONLY_OP = "HYPERSWAP_H3H4_ONLY_OP";
	private final static String HYPERSWAP_H3H1_ONLY_OP = "HYPERSWAP_H3H1_ONLY_OP";
	private final static String HYPERSWAP_H4H1_ONLY_OP = "HYPERSWAP_H4H1_ONLY_OP";
	private final static String HYPERSWAP_H4H3_ONLY_OP = "HYPERSWAP_H4H3_ONLY_OP";

	private final static String HYPERSWAP_EVENT_H1H2_OP = "HYPERSWAP_EVENT_H1H2_OP";
	private final static String HYPERSWAP_EVENT_H1H3_OP = "HYPERSWAP_EVENT_H1H3_OP";
	private final static String HYPERSWAP_EVENT_H2H1_OP = "HYPERSWAP_EVENT_H2H1_OP";
	private final static String HYPERSWAP_EVENT_H2H3_OP = "HYPERSWAP_EVENT_H2H3_OP";
	private final static String HYPERSWAP_EVENT_H3H1_OP = "HYPERSWAP_EVENT_H3H1_OP";
	private final static String HYPERSWAP_EVENT_H3H1_4SITE_OP = "HYPERSWAP_EVENT_H3H1_4SITE_OP";
	private final static String HYPERSWAP_EVENT_H3H2_OP = "HYPERSWAP_EVENT_H3H2_OP";
	private final static String HYPERSWAP_EVENT_H3H4_OP = "HYPERSWAP_EVENT_H3H4_OP";
	private final static String HYPERSWAP_EVENT_H4H1_OP = "HYPERSWAP_EVENT_H4H1_OP";
	private final static String HYPERSWAP_EVENT_H4H3_OP = "HYPERSWAP_EVENT_H4H3_OP";
	/**
	 * The _ONLY EVENT variants cover just four pairs: H1H2, H1H3, H2H1 and H2H3. This is fewer
	 * than the HYPERSWAP _ONLY list above.
	 */
	private final static String HYPERSWAP_EVENT_H1H2_ONLY_OP = "HYPERSWAP_EVENT_H1H2_ONLY_OP";
	private final static String HYPERSWAP_EVENT_H1H3_ONLY_OP = "HYPERSWAP_EVENT_H1H3_ONLY_OP";
	private final static String HYPERSWAP_EVENT_H2H1_ONLY_OP = "HYPERSWAP_EVENT_H2H1_ONLY_OP";
	private final static String HYPERSWAP_EVENT_H2H3_ONLY_OP = "HYPERSWAP_EVENT_H2H3_ONLY_OP";

    /**
     * Operation names for the fourth site, such as H3H4, H4H1 and the site 4 start and confirm
     * operations, are declared alongside the three-site ones. No H4 sequence is registered in this
     * class, though.
     */
    private static final String HYPERSWAP_EVENT_H3H1_ONLY_OP = "HYPERSWAP_EVENT_H3H1_ONLY_OP";
    private static final String HYPERSWAP_EVENT_H3H2_ONLY_OP = "HYPERSWAP_EVENT_H3H2_ONLY_OP";


    private static final String HYPERSWAP_EVENT_H3H4_ONLY_OP = "HYPERSWAP_EVENT_H3H4_ONLY_OP";
    private static final String HYPERSWAP_EVENT_H4H1_ONLY_OP = "HYPERSWAP_EVENT_H4H1_ONLY_OP";
    private static final String HYPERSWAP_EVENT_H4H3_ONLY_OP = "HYPERSWAP_EVENT_H4H3_ONLY_OP";

    private static final String ALL_PAIRS_SUSPENDED = "ALL_PAIRS_SUSPENDED";
    private static final String ALL_PAIRS_DEFINED = "ALL_PAIRS_DEFINED";

    public static final String ENABLE_START_FROM_SITE_1_OP = "ENABLE_START_FROM_SITE_1_OP";
    public static final String ENABLE_START_FROM_SITE_2_OP = "ENABLE_START_FROM_SITE_2_OP";
    public static final String ENABLE_START_FROM_SITE_3_OP = "ENABLE_START_FROM_SITE_3_OP";
    public static final String ENABLE_START_FROM_SITE_4_OP = "ENABLE_START_FROM_SITE_4_OP";

    private static final String CONVERT_TO_GC_OPH1 = "CONVERT_TO_GC_OPH1";
    private static final String CONVERT_TO_GC_OPH2 = "CONVERT_TO_GC_OPH2";
    private static final String CONVERT_TO_GC_OPH3 = "CONVERT_TO_GC_OPH3";
    private static final String CONVERT_TO_GC_4SITE_OPH3 = "CONVERT_TO_GC_4SITE_OPH3";

    private static final String CONVERT_TO_MM_OPH1 = "CONVERT_TO_MM_OPH1";
    private static final String CONVERT_TO_MM_OPH2 = "CONVERT_TO_MM_OPH2";
    private static final String CONVERT_TO_MM_OPH3 = "CONVERT_TO_MM_OPH3";
    private static final String CONVERT_TO_MM_4SITE_OPH3 = "CONVERT_TO_MM_4SITE_OPH3";

    private static final String CONVERT_TO_MM_OPH4 = "CONVERT_TO_MM_OPH4";
    private static final String CONVERT_TO_GC_OPH4 = "CONVERT_TO_GC_OPH4";

    private static final String CONVERT_TO_GC_H1H2_STARTGC_H1H3_OP = "CONVERT_TO_GC_H1H2_STARTGC_H1H3_OP";
    private static final String CONVERT_TO_GC_H1H3_STARTGC_H1H2_OP = "CONVERT_TO_GC_H1H3_STARTGC_H1H2_OP";
    private static final String CONVERT_TO_GC_H2H1_STARTGC_H2H3_OP = "CONVERT_TO_GC_H2H1_STARTGC_H2H3_OP";
    private static final String CONVERT_TO_GC_H2H3_STARTGC_H2H1_OP = "CONVERT_TO_GC_H2H3_STARTGC_H2H1_OP";
    private static final String CONVERT_TO_GC_H3H1_STARTGC_H3H2_OP = "CONVERT_TO_GC_H3H1_STARTGC_H3H2_OP";
    private static final String CONVERT_TO_GC_H3H2_STARTGC_H3H1_OP = "CONVERT_TO_GC_H3H2_STARTGC_H3H1_OP";

    private static final String CONVERT_TO_GC_H4H1_STARTGC_H4H3_OP = "CONVERT_TO_GC_H4H1_STARTGC_H4H3_OP";
    private static final String CONVERT_TO_GC_H4H3_STARTGC_H4H1_OP = "CONVERT_TO_GC_H4H3_STARTGC_H4H1_OP";
    private static final String CONVERT_TO_GC_H3H4_STARTGC_H3H1_OP = "CONVERT_TO_GC_H3H4_STARTGC_H3H1_OP";
    private static final String CONVERT_TO_GC_H3H1_STARTGC_H3H4_OP = "CONVERT_TO_GC_H3H1_STARTGC_H3H4_OP";

    private static final String CONVERT_TO_MM_H1H2_STARTMM_H1H3_OP = "CONVERT_TO_MM_H1H2_STARTMM_H1H3_OP";
    private static final String CONVERT_TO_MM_H1H3_STARTMM_H1H2_OP = "CONVERT_TO_MM_H1H3_STARTMM_H1H2_OP";
    private static final String CONVERT_TO_MM_H2H1_STARTMM_H2H3_OP = "CONVERT_TO_MM_H2H1_STARTMM_H2H3_OP";
    private static final String CONVERT_TO_MM_H2H3_STARTMM_H2H1_OP = "CONVERT_TO_MM_H2H3_STARTMM_H2H1_OP";
    private static final String CONVERT_TO_MM_H3H1_STARTMM_H3H2_OP = "CONVERT_TO_MM_H3H1_STARTMM_H3H2_OP";
    private static final String CONVERT_TO_MM_H3H2_STARTMM_H3H1_OP = "CONVERT_TO_MM_H3H2_STARTMM_H3H1_OP";

    private static final String CONVERT_TO_MM_H4H1_STARTMM_H4H3_OP = "CONVERT_TO_MM_H4H1_STARTMM_H4H3_OP";
    private static final String CONVERT_TO_MM_H4H3_STARTMM_H4H1_OP = "CONVERT_TO_MM_H4H3_STARTMM_H4H1_OP";
    private static final String CONVERT_TO_MM_H3H4_STARTMM_H3H1_OP = "CONVERT_TO_MM_H3H4_STARTMM_H3H1_OP";
    private static final String CONVERT_TO_MM_H3H1_STARTMM_H3H4_OP = "CONVERT_TO_MM_H3H1_STARTMM_H3H4_OP";
    private static final String CONFIRM_PRODUCTION_AT_SITE_1_OP = "CONFIRM_PRODUCTION_AT_SITE_1_OP";
    private static final String CONFIRM_PRODUCTION_AT_SITE_2_OP = "CONFIRM_PRODUCTION_AT_SITE_2_OP";
    private static final String CONFIRM_PRODUCTION_AT_SITE_3_OP = "CONFIRM_PRODUCTION_AT_SITE_3_OP";
    private static final String CONFIRM_PRODUCTION_AT_SITE_4_OP = "CONFIRM_PRODUCTION_AT_SITE_4_OP";
    private static final String REENABLE_ORIGINAL_DIRECTION_OP = "REENABLE_ORIGINAL_DIRECTION_OP";

    // H1
    private transient Hashtable<String, State> statesH1;

    private transient Hashtable<String, State> statesH1_waitForH1H2;

    private transient Hashtable<String, State> statesH1_waitForH1H3;

    private transient Hashtable<String, State> statesH1_H1H2_ONLY;

    private transient Hashtable<String, State> statesH1_H1H3_ONLY;

    private transient Hashtable<String, State> statesH1_H1H4_ONLY;

    private transient Hashtable<String, State> statesH1_posths;

    private transient Hashtable<String, State> statesH1_ta_draining;

    // H2
    private transient Hashtable<String, State> statesH2;

    private transient Hashtable<String, State> statesH2_waitForH1H2;

    private transient Hashtable<String, State> statesH2_waitForH2H3;

    private transient Hashtable<String, State> statesH2_H2H1_ONLY;

    private transient Hashtable<String, State> statesH2_H2H3_ONLY;

    private transient Hashtable<String, State> statesH2_posths;

    private transient Hashtable<String, State> statesH2_ta_draining;

    // H3
    private transient Hashtable<String, State> statesH3;

    private transient Hashtable<String, State> statesH3_waitForH1H3;

    private transient Hashtable<String, State> statesH3_waitForH2H3;

    private transient Hashtable<String, State> statesH3_waitForH3H4;

    private transient Hashtable<String, State> statesH3_H1H3_ONLY;

    private transient Hashtable<String, State> statesH3_H2H3_ONLY;

    private transient Hashtable<String, State> statesH3_H3H4_ONLY;

    private transient Hashtable<String, State> statesH3_ta_draining;

    private transient Hashtable<String, State> statesH3_posths;

    // H4
    private transient Hashtable<String, State> statesH4;

    private transient Hashtable<String, State> statesH4_waitForH1H4;

    private transient Hashtable<String, State> statesH4_waitForH3H4;

    private transient Hashtable<String, State> statesH4_H4H1_ONLY;

    private transient Hashtable<String, State> statesH4_H4H3_ONLY;

    private transient Hashtable<String, State> statesH4_posths;

    private transient Hashtable<String, State> statesH4_ta_draining;

    private static ArrayList<String> propEnabledOptions = new ArrayList<>(Arrays.asList(new String[0]));

    public static final String INIT_STEP = "INIT";

    private static final CmdFlags defaultCreateFlags = ContinuousCmdOption.getCmdFlagsWithDefaultOptions();

    // sequences per host
    private static final ArrayList<String> sequencesH1 = new ArrayList<>(2);

    static {
        sequencesH1.add("H1-H2");
        sequencesH1.add("H1-H3");
    }


    private static final ArrayList<String> sequencesH2;

    static {
        sequencesH2 = new ArrayList<>(2);
        sequencesH2.add("H1-H2");
        sequencesH2.add("H2-H3");
    }

    private static final ArrayList<String> sequencesH3;

    static {
        sequencesH3 = new ArrayList<>(2);
        sequencesH3.add("H1-H3");
        sequencesH3.add("H2-H3");
    }

    private static final ArrayList<String> sequencesH4;

    static {
        sequencesH4 = new ArrayList<>(2);
        sequencesH4.add("H1-H4");
        sequencesH4.add("H3-H4");
    }

    private static final ArrayList<String> h1h2OnlySequence;

    static {
        h1h2OnlySequence = new ArrayList<>(1);
        h1h2OnlySequence.add("H1-H2");
    }

    private static final ArrayList<String> h1h3OnlySequence;

    static {
        h1h3OnlySequence = new ArrayList<>(1);
        h1h3OnlySequence.add("H1-H3");
    }

    /**
     * This list holds "H1-H3", the same content as h1h3OnlySequence; the sequence is named by its
     * fixed name, not by direction.
     */
    private static final ArrayList<String> h3h1OnlySequence;

    static {
        h3h1OnlySequence = new ArrayList<>(1);
        h3h1OnlySequence.add("H1-H3");
    }

    private static final ArrayList<String> h2h3OnlySequence;

    static {
        h2h3OnlySequence = new ArrayList<>(1);
        h2h3OnlySequence.add("H2-H3");
    }

    private static final ArrayList<String> h1h4OnlySequence;

    static {
        h1h4OnlySequence = new ArrayList<>(1);
        h1h4OnlySequence.add("H1-H4");
    }

    private static final ArrayList<String> h3h4OnlySequence;

    static {
        h3h4OnlySequence = new ArrayList<>(1);
        h3h4OnlySequence.add("H3-H4");
    }


    /**
     * These getters return the shared static lists themselves, so any change a caller makes is
     * seen by every instance.
     */
    public ArrayList<String> getSequencesH1() {
        return sequencesH1;
    }

    public ArrayList<String> getSequencesH2() {
        return sequencesH2;
    }

    public ArrayList<String> getSequencesH3() {
        return sequencesH3;
    }

    public ArrayList<String> getSequencesH4() {
        return sequencesH4;
    }

    public ArrayList<String> getSequencesh1h3OnlySequence() {
        return h1h3OnlySequence;
    }

    public ArrayList<String> getSequencesh3h1OnlySequence() {
        return h3h1OnlySequence;
    }

    public ArrayList<String> getSequencesh2h3OnlySequence() {
        return h2h3OnlySequence;
    }

    public ArrayList<String> getSequencesh1h4OnlySequence() {
        return h1h4OnlySequence;
    }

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
     * Maps an inactive sequence and a direction flag to one of the other two three-site sequences.
     * Only H1-H2, H1-H3 and H2-H3 are accepted; anything else, including the H4 sequences, throws.
     * prodRole is not consulted.
     */
    @Override
    public String getAssociatedSequence(String inactiveSeq, boolean direction, String prodRole) {
        if ("H1-H2".equals(inactiveSeq)) {
            if (direction) {
                return "H1-H3";
            } else {
                return "H2-H3";
            }
        } else if ("H1-H3".equals(inactiveSeq)) {
            if (direction) {
                return "H1-H2";
            } else {
                return "H2-H3";
            }
        } else if ("H2-H3".equals(inactiveSeq)) {
            if (direction) {
                return "H1-H2";
            } else {
                return "H1-H3";
            }
        } else {
            throw new IllegalArgumentException("Unable to handle the case.");
        }
    }


    /**
     * Besides passing everything to CopyRules, this constructor turns on freeze support and
     * requires feature version 3. It names the command checker class by string, so a rename of
     * that class is not caught at compile time. The starting production role is H1.
     */
    public MT_MM_MMRules(String name, String shortName, String type, int numVolumes,
                         String[] validCmds, String[] supportedHW,
                         SessionSiteRoleMap[] sessionSites, String[] roleNames, String category,
                         List<String> defaultParticipatingSeqs) {
        super(name, shortName, type, numVolumes, validCmds, supportedHW, sessionSites, roleNames, category,
                defaultParticipatingSeqs);
        setAllowfreeze(true);
        this.requiredFeatureVersion = 3;
        setCheckCmdClass("com.ibm.csm.server.checkcmd.MT_MMCmdChecker");
        setStartingProductionRole("H1");
        // The property-enabled option list is static and starts empty, so every instance shares
        // the same list object.
        setListOfPropertyEnabledOptions(propEnabledOptions);
    }

    /**
     * Creates the default rules: three volumes per copy set, the shared valid command list, DS8000
     * only, and H1-H2 plus H1-H3 as the participating sequences by default.
     */
    public MT_MM_MMRules() {
        this("Metro Mirror - Metro Mirror", "MT_MM_MM",
                "MT", 3, CSRCvalidCmds, hwSupported,
                sessionSites, roles, "Three Site", sequencesH1);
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
        // Option keys are the option name with the sequence name appended directly, with no
        // separator. For example, "FREEZE_POLICY" with "H1-H2" becomes "FREEZE_POLICYH1-H2". Only
        // the three sequences built in buildSequences get per-sequence options.
        Hashtable<String, Options> options = new Hashtable<>();
        options.put("Hardened FreezeH1-H2", new ZOSHardenedFreezeOption("H1-H2", false));
        options.put("Hardened FreezeH1-H3", new ZOSHardenedFreezeOption("H1-H3", false));
        options.put("Hardened FreezeH2-H3", new ZOSHardenedFreezeOption("H2-H3", false));
        options.put("RESET_SECONDARY_RESERVEH1-H2", new ResetSecondaryReserveOption("H1-H2", false));
        options.put("RESET_SECONDARY_RESERVEH1-H3", new ResetSecondaryReserveOption("H1-H3", false));
        options.put("RESET_SECONDARY_RESERVEH2-H3", new ResetSecondaryReserveOption("H2-H3", false));
        options.put("FREEZE_POLICYH1-H2", new FreezePolicyOption("H1-H2", false));
        options.put("FREEZE_POLICYH1-H3", new FreezePolicyOption("H1-H3", false));
        options.put("FREEZE_POLICYH2-H3", new FreezePolicyOption("H2-H3", false));
        // Fail-if-target-online is the one per-sequence option here created with true; the freeze
        // and reserve options start as false.
        options.put("FAIL_IF_TGT_ONLINEH1-H2", new MMFailIfTgtOnlineOption("H1-H2", true));
        options.put("FAIL_IF_TGT_ONLINEH1-H3", new MMFailIfTgtOnlineOption("H1-H3", true));
        options.put("FAIL_IF_TGT_ONLINEH2-H3", new MMFailIfTgtOnlineOption("H2-H3", true));
        options.put("HYPERSWAPH1-H2", new HyperswapOptions("H1-H2"));
        options.put("HYPERSWAPH1-H3", new HyperswapOptions("H1-H3"));
        options.put("HYPERSWAPH2-H3", new HyperswapOptions("H2-H3"));
        options.put("MMHYPERH1-H2", new MMHyperswapOptions("H1-H2"));
        options.put("MMHYPERH1-H3", new MMHyperswapOptions("H1-H3"));
        options.put("MMHYPERH2-H3", new MMHyperswapOptions("H2-H3"));
        options.put("ZOSSysplexOrSystemName", ZOSSysplexOrSystemName.NONE);
        // default HyperSwap priority follows the role order
        List<String> defaultPriorityOrder = new ArrayList<>(roles.length);
        for (int i = 0; i < roles.length; i++) {
            defaultPriorityOrder.add(roles[i]);
        }
        HyperSwapPriorityOption hyperSwapPriorityOption = new HyperSwapPriorityOption(roles.length);
        hyperSwapPriorityOption.setSitesInPriorityOrder(defaultPriorityOrder);
        options.put("HyperSwapPriorityOption", hyperSwapPriorityOption);
        options.put("Hardware Reserves", new ZOSHardwareReservesOption(false));
        setOptions(options);
    }

    @Override
    protected void buildSequences() {
        // AB sequence info (H1-H2):
        Sequence sequenceAB = new Sequence("H1-H2", "MM", "MM",
                0, 1,
                getRoles()[0], getRoles()[1]);

        // AB sequence is an hyper swap candidate
        sequenceAB.setHyperswapable(true);
        sequences.put("H1-H2", sequenceAB);

        // AC sequence info (H1-H3):
        Sequence sequenceAC = new Sequence("H1-H3", "MM", "MM",
                0, 2,
                getRoles()[0], getRoles()[2],
                -1, Sequence.SEQ_ORDER_1,
                0, Sequence.SEQ_ORDER_1);
        sequenceAC.setHyperswapable(true);
        sequences.put("H1-H3", sequenceAC);

        // BC sequence info (H2-H3):
        Sequence sequenceBC = new Sequence("H2-H3", "MM", "MM",
                1, 2,
                getRoles()[1], getRoles()[2],
                -1, Sequence.SEQ_ORDER_2,
                0, Sequence.SEQ_ORDER_2);
        sequenceBC.setHyperswapable(true);
        sequences.put("H2-H3", sequenceBC);

        // Copy sets are created in a different sequence order depending on the production role.
        // The first sequence always pairs that role with one partner, and the sequence between the
        // two non-production sites comes last. For example, with production at H3 the order is
        // H1-H3, H2-H3, H1-H2.
        addSeqOrderForCopysetCreation("H1", sequenceAB, sequenceAC, sequenceBC);
        addSeqOrderForCopysetCreation("H2", sequenceAB, sequenceBC, sequenceAC);
        addSeqOrderForCopysetCreation("H3", sequenceAC, sequenceBC, sequenceAB);
    }

    @Override
    protected void buildStates() throws CopyRulesFormationException {
        // State tables are built in two passes, and part one runs before part two. Both passes are
        // defined outside this class body and may throw CopyRulesFormationException.
        buildStatesPartOne();
        buildStatesPartTwo();
    }

	/**
	 * Builds the first group of states. It registers every mode table, then the states that the
	 * start, suspend and recover operations move to: Defined, Preparing, Prepared, Suspending,
	 * Suspended and Suspended (Partial).
	 */
	private void buildStatesPartOne() {
		statesH1 = addStateToRules(HOST_1);
		statesH1_waitForH1H2 = addStateToRules(HOST_1_MODE_WAIT_FOR_H1H2);
		statesH1_waitForH1H3 = addStateToRules(HOST_1_MODE_WAIT_FOR_H1H3);
		statesH1_H1H2_ONLY = addStateToRules(HOST_1_MODE_H1H2_ONLY);
		statesH1_H1H3_ONLY = addStateToRules(HOST_1_MODE_H1H3_ONLY);
		statesH1_H1H4_ONLY = addStateToRules(HOST_1_MODE_H1H4_ONLY);
		statesH1_posths = addStateToRules(HOST_1_MODE_POST_HS);
		statesH1_ta_draining = addStateToRules(HOST_1_TA_DRAINING);

		statesH2 = addStateToRules(HOST_2);
		statesH2_waitForH1H2 = addStateToRules(HOST_2_MODE_WAIT_FOR_H1H2);
		statesH2_waitForH2H3 = addStateToRules(HOST_2_MODE_WAIT_FOR_H2H3);
		statesH2_H2H1_ONLY = addStateToRules(HOST_2_MODE_H1H2_ONLY);
		statesH2_H2H3_ONLY = addStateToRules(HOST_2_MODE_H2H3_ONLY);
		statesH2_posths = addStateToRules(HOST_2_MODE_POST_HS);
		statesH2_ta_draining = addStateToRules(HOST_2_TA_DRAINING);

		statesH3 = addStateToRules(HOST_3);
		statesH3_waitForH1H3 = addStateToRules(HOST_3_MODE_WAIT_FOR_H1H3);
		statesH3_waitForH2H3 = addStateToRules(HOST_3_MODE_WAIT_FOR_H2H3);
		statesH3_waitForH3H4 = addStateToRules(HOST_3_MODE_WAIT_FOR_H3H4);
		statesH3_H1H3_ONLY = addStateToRules(HOST_3_MODE_H1H3_ONLY);
		statesH3_H2H3_ONLY = addStateToRules(HOST_3_MODE_H2H3_ONLY);
		statesH3_H3H4_ONLY = addStateToRules(HOST_3_MODE_H3H4_ONLY);
		statesH3_ta_draining = addStateToRules(HOST_3_TA_DRAINING);
		statesH3_posths = addStateToRules(HOST_3_MODE_POST_HS);

		statesH4 = addStateToRules(HOST_4);
		statesH4_waitForH1H4 = addStateToRules(HOST_4_MODE_WAIT_FOR_H1H4);
		statesH4_waitForH3H4 = addStateToRules(HOST_4_MODE_WAIT_FOR_H3H4);
		statesH4_H4H1_ONLY = addStateToRules(HOST_4_MODE_H1H4_ONLY);
		statesH4_H4H3_ONLY = addStateToRules(HOST_4_MODE_H3H4_ONLY);
		statesH4_posths = addStateToRules(HOST_4_MODE_POST_HS);
		statesH4_ta_draining = addStateToRules(HOST_4_TA_DRAINING);

		// The states of each production site. A leg is {sequence, pair in the operation names,
		// target site, condition or null, operation of "Start" from Suspended or null}.
		buildSiteStates("H1", "", getSequencesH1(), new String[][] {{"H1-H2", "H1H2", "H2", null, null}, {"H1-H3", "H1H3", "H3", null, null}},
				new String[][] {{"Start", "H3H4_DOES_NOT_EXIST"}, {"Start H1->H2 H1->H3", "H3H4_EXISTS"}}, "234", statesH1,
				statesH1_waitForH1H2, statesH1_waitForH1H3, statesH1_posths, statesH1_ta_draining);
		buildSiteStates("H2", "H2", getSequencesH2(), new String[][] {{"H1-H2", "H2H1", "H1", null, null}, {"H2-H3", "H2H3", "H3", null, null}},
				new String[][] {{"Start", "H3H4_DOES_NOT_EXIST"}, {"Start H2->H1 H2->H3", "H3H4_EXISTS"}}, "134", statesH2,
				statesH2_waitForH1H2, statesH2_waitForH2H3, statesH2_posths, statesH2_ta_draining);
		buildSiteStates("H3", "H3", getSequencesH3(), new String[][] {{"H1-H3", "H3H1", "H1", null, null},
				{"H2-H3", "H3H2", "H2", "H3H4_DOES_NOT_EXIST", null}, {"H3-H4", "H3H4", "H4", "H3H4_EXISTS", null}},
				new String[][] {{"Start", "H3H4_DOES_NOT_EXIST"}, {"Start H3->H4 H3->H1", "H3H4_EXISTS"}}, "124", statesH3,
				statesH3_waitForH1H3, statesH3_waitForH2H3, statesH3_waitForH3H4, statesH3_posths, statesH3_ta_draining);
		buildSiteStates("H4", "H4", getSequencesH4(), new String[][] {{"H1-H4", "H4H1", "H1", null, null}, {"H3-H4", "H4H3", "H3", null, "START_H4H4_SUS_OPH4"}},
				new String[][] {{"Start H4->H1 H4->H3", null}}, "123", statesH4,
				statesH4_waitForH1H4, statesH4_waitForH3H4, statesH4_posths, statesH4_ta_draining);

		// The states of the modes in which only one leg is active.
		buildSingleLegStates("H1", "H1-H2", "H1H2", "H2", h1h2OnlySequence, "RECOVER_H2_ONLYH1H2_OP", "STARTGC_H1H2_OPH1_WHILE_ONLY_H1H2", "H1H3", "H3", "", statesH1_H1H2_ONLY);
		buildSingleLegStates("H1", "H1-H3", "H1H3", "H3", getSequencesh1h3OnlySequence(), "RECOVER_H3_ONLYH1H3_OP", "STARTGC_H1H3_OPH1_WHILE_ONLY_H1H3", "H1H2", "H2", "", statesH1_H1H3_ONLY);
		buildSingleLegStates("H2", "H1-H2", "H2H1", "H1", h1h2OnlySequence, "RECOVER_H1_ONLYH2H1_OP", "STARTGC_H2H1_OPH2_WHILE_ONLY_H2H1", "H2H3", "H3", "H2", statesH2_H2H1_ONLY);
		buildSingleLegStates("H2", "H2-H3", "H2H3", "H3", getSequencesh2h3OnlySequence(), "RECOVER_H3_ONLYH2H3_OP", "STARTGC_H2H3_OPH2_WHILE_ONLY_H2H3", "H2H1", "H1", "H2", statesH2_H2H3_ONLY);
		buildSingleLegStates("H3", "H1-H3", "H3H1", "H1", getSequencesh3h1OnlySequence(), "RECOVER_H1_ONLYH3H1_OP", "STARTGC_H3H1_OPH3_WHILE_ONLY_H3H1", "H3H2", "H2", "H3", statesH3_H1H3_ONLY);
		buildSingleLegStates("H3", "H2-H3", "H3H2", "H2", getSequencesh2h3OnlySequence(), "RECOVER_H2_ONLYH3H2_OP", "STARTGC_H3H2_OPH3_WHILE_ONLY_H3H2", "H3H1", "H1", "H3", statesH3_H2H3_ONLY);
		buildSingleLegStates("H3", "H3-H4", "H3H4", "H4", h3h4OnlySequence, "RECOVER_H4_ONLYH3H4_OP", "STARTGC_H3H4_OPH3", null, null, null, statesH3_H3H4_ONLY);
		buildSingleLegStates("H4", "H1-H4", "H4H1", "H1", getSequencesh1h4OnlySequence(), "RECOVER_H1_ONLYH4H1_OP", "STARTGC_H4H1_OPH4_WHILE_ONLY_H4H1", null, null, null, statesH4_H4H1_ONLY);
		buildSingleLegStates("H4", "H3-H4", "H4H3", "H3", h3h4OnlySequence, null, "STARTGC_H4H3_OPH4_WHILE_ONLY_H4H3", null, null, null, statesH4_H4H3_ONLY);

		// Suspend from Target Available in a single-leg mode also drains first.
		State stateDrainingH1_ONLY = new State("Draining").addToModes(statesH1_H1H2_ONLY, statesH1_H1H4_ONLY);
		stateDrainingH1_ONLY.setDescription("Waiting for H1H2 OOS to drain before suspending");
		stateDrainingH1_ONLY.setTransitioningState(true);
		stateDrainingH1_ONLY.setParticipatingSeqs(getSequencesH1());
		stateDrainingH1_ONLY.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
		stateDrainingH1_ONLY.hasCommand("StopH1H2", UserCommand.commandRuns(run("StopH1H2", "STOP_H1H2_OP", "INIT").inCase(H1H2_SHADOWING)));
		stateDrainingH1_ONLY.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
		stateDrainingH1_ONLY.onEvent("UNEXPECTED Suspend", runOp("FREEZE_H1H2_OP", "INIT"));
		stateDrainingH1_ONLY.onEvent("H1-H2_OOS_DRAIN_COMPLETE", runOp("SUSPEND_H1H2_H1_PHASE2_OP", "INIT"));

		State stateDrainingH3_H2H3_ONLY = new State("Draining").addToModes(statesH3_H2H3_ONLY);
		stateDrainingH3_H2H3_ONLY.setDescription("Waiting for H3H4 OOS to drain before suspending");
		stateDrainingH3_H2H3_ONLY.setTransitioningState(true);
		stateDrainingH3_H2H3_ONLY.setParticipatingSeqs(getSequencesH3());
		stateDrainingH3_H2H3_ONLY.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
		stateDrainingH3_H2H3_ONLY.hasCommand("StopH3H4", UserCommand.commandRuns(run("StopH3H4", "STOP_H3H4_OP", "INIT").inCase(H3H4_SHADOWING)));
		stateDrainingH3_H2H3_ONLY.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
		stateDrainingH3_H2H3_ONLY.onEvent("UNEXPECTED Suspend", runOp("FREEZE_H3H4_OP", "INIT"));
		stateDrainingH3_H2H3_ONLY.onEvent("H3-H4_OOS_DRAIN_COMPLETE", runOp("SUSPEND_H3H4_H3_PHASE2_OP", "INIT"));
	}

	/**
	 * Builds the Defined state of a production site in its plain mode, and its Preparing,
	 * Prepared, Suspending, Suspended (Partial) and Suspended states in the plain mode and in
	 * the other modes given. suffix ends the names of the operations that act on all legs
	 * (START_OP, START_OPH2 ...). combined holds the names and conditions of the commands that
	 * start all legs. otherSites lists the sites production can be set to.
	 */
	@SafeVarargs
	private final void buildSiteStates(String h, String suffix, ArrayList<String> seqs, String[][] legs, String[][] combined,
			String otherSites, Hashtable<String, State> base, Hashtable<String, State>... modes) {
		String[] pair = {legs[0][0], legs[1][0]};
		String anyLegMM = pair[0].replace("-", "") + "_OR_" + pair[1].replace("-", "") + "_MM";
		State defined = new State("Defined").addToMode(base);
		defined.setParticipatingSeqs(seqs);
		for (String[] leg : legs) {
			defined.hasCommand("Start " + h + "->" + leg[2], legCommand("Start " + h + "->" + leg[2], "START_" + leg[1] + "_OP" + h, leg[3]));
			defined.hasCommand("StartGC " + h + "->" + leg[2], legCommand("StartGC " + h + "->" + leg[2], "STARTGC_" + leg[1] + "_OP" + h, leg[3]));
		}
		for (String[] cmd : combined) {
			defined.hasCommand(cmd[0], legCommand(cmd[0], "START_OP" + suffix, cmd[1]));
			defined.hasCommand(cmd[0].replace("Start", "StartGC"), legCommand(cmd[0].replace("Start", "StartGC"), "STARTGC_OP" + suffix, cmd[1]));
		}
		for (char site : otherSites.toCharArray()) {
			defined.hasCommand("Set Production to Site " + site,
					UserCommand.commandRuns("ENABLE_START_FROM_SITE_" + site + "_OP", "INIT").inCategory(5002).allowIfNoCopysets());
		}

		for (String name : new String[] {"Preparing", "Prepared"}) {
			State state = new State(name).addToModes(base, modes);
			state.setParticipatingSeqs(seqs);
			for (String[] leg : legs) {
				state.hasCommand("Start " + h + "->" + leg[2], legCommand("Start " + h + "->" + leg[2], "START_" + leg[1] + "_OP" + h + "_BOTH_ACTIVE", leg[3]));
				state.hasCommand("StartGC " + h + "->" + leg[2], legCommand("StartGC " + h + "->" + leg[2], "CONVERT_TO_GC_" + leg[1] + "_OP_BOTH_ACTIVE", leg[3]));
				state.hasCommand("Suspend" + leg[1], legCommand("Suspend" + leg[1], "FREEZE_" + leg[1] + "_OP", leg[3]));
				state.hasCommand("Stop" + leg[1], legCommand("Stop" + leg[1], "STOP_" + leg[1] + "_OP", leg[3]));
				if (name.equals("Prepared")) {
					state.hasCommand("HyperSwap " + leg[2], legCommand("HyperSwap " + leg[2], "HYPERSWAP_" + leg[1] + "_OP", leg[3],
							hyperSwapCheck(leg[0])));
				}
			}
			state.hasCommand("Suspend", UserCommand.commandRuns("FREEZE_" + h + "_OP", "INIT"));
			state.hasCommand("Stop", UserCommand.commandRuns("STOP_" + h + "_OP", "INIT"));
			state.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
			terminateLegs(state, h, legs);
			state.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
			if (name.equals("Preparing")) {
				state.onEvent(whenSequencesAreInState("Prepared", pair), changeStateTo("Prepared"));
			} else {
				state.onEvent(whenSequencesAreInState("Preparing", pair), changeStateTo("Preparing"));
				state.onEvent("ALL " + pair[0] + " COPYING BUT NOT RECOVERABLE", changeStateTo("Preparing"));
			}
			state.onEvent(whenSequencesAreNotShadowing(pair[0]), changeStateTo("Suspended (Partial)"));
			state.onEvent(whenSequencesAreNotShadowing(pair[1]), changeStateTo("Suspended (Partial)"));
			state.onEvent(whenSequencesAreNotShadowing(pair), changeStateTo("Suspended"));
			state.onEvent("UNEXPECTED Suspend", runOp("FREEZE_" + h + "_OP", "INIT"));
			state.onEvent("hyperswap event", runOp("HYPERSWAP_EVENT_" + legs[0][1] + "_OP", "INIT"));
		}

		State suspending = new State("Suspending").addToModes(base, modes);
		suspending.setTransitioningState(true);
		suspending.setParticipatingSeqs(seqs);
		suspending.hasCommand("Stop", UserCommand.commandRuns("STOP_" + h + "_OP", "INIT"));
		suspending.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
		suspending.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
		suspending.onEvent(whenSequencesAreInState("Prepared", pair), runOp("FREEZE_" + h + "_OP", "INIT"));
		suspending.onEvent(whenSequencesAreInState("Suspended", pair), changeStateTo("Suspended"));
		suspending.onEvent("UNEXPECTED Suspend", runOp("FREEZE_" + h + "_OP", "INIT"));

		State partial = new State("Suspended (Partial)").addToModes(base, modes);
		partial.setTransitioningState(true);
		partial.setParticipatingSeqs(seqs);
		for (String[] leg : legs) {
			partial.hasCommand("Start " + h + "->" + leg[2], legCommand("Start " + h + "->" + leg[2], "START_" + leg[1] + "_OP" + h + "_BOTH_ACTIVE", leg[3]));
			partial.hasCommand("StartGC " + h + "->" + leg[2], legCommand("StartGC " + h + "->" + leg[2], "STARTGC_" + leg[1] + "_OP" + h + "_BOTH_ACTIVE", leg[3]));
			partial.hasCommand("Suspend" + leg[1], legCommand("Suspend" + leg[1], "FREEZE_" + leg[1] + "_SUS_OP", leg[3]));
			partial.hasCommand("Failover" + leg[2], legCommand("Failover" + leg[2], "FAILOVER_" + leg[0].replace("-", "") + "_OP",
					leg[0].replace("-", "") + "_NOT_SHADOWING"));
		}
		for (String[] cmd : combined) {
			partial.hasCommand(cmd[0], legCommand(cmd[0], "START_OP" + suffix, cmd[1]));
			partial.hasCommand(cmd[0].replace("Start", "StartGC"), legCommand(cmd[0].replace("Start", "StartGC"), "STARTGC_OP" + suffix, cmd[1]));
		}
		partial.hasCommand("Suspend", UserCommand.commandRuns("FREEZE_" + h + "_OP", "INIT"));
		partial.hasCommand("Stop", UserCommand.commandRuns("STOP_" + h + "_OP", "INIT"));
		partial.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
		terminateLegs(partial, h, legs);
		partial.hasCommand("Release I/O", legCommand("Release I/O", "THAW_" + h + "_OP", anyLegMM, 3));
		partial.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
		partial.onEvent("ALL SEQUENCES NOT SHADOWING", Event.changeStateTo("Suspended"));
		partial.onEvent(whenSequencesAreInState("Suspended", pair), changeStateTo("Suspended"));
		partial.onEvent(whenSequencesAreInState("Prepared", pair), changeStateTo("Prepared"));
		partial.onEvent("UNEXPECTED Suspend", runOp("FREEZE_" + h + "_OP", "INIT"));

		State suspended = new State("Suspended").addToModes(base, modes);
		suspended.setParticipatingSeqs(seqs);
		for (String[] leg : legs) {
			String start = leg[4] != null ? leg[4] : "START_" + leg[1] + "_SUS_OP" + h;
			suspended.hasCommand("Start " + h + "->" + leg[2], legCommand("Start " + h + "->" + leg[2], start, leg[3]));
			suspended.hasCommand("StartGC " + h + "->" + leg[2], legCommand("StartGC " + h + "->" + leg[2], "STARTGC_" + leg[1] + "_SUS_OP" + h, leg[3]));
			suspended.hasCommand("Recover" + leg[2], legCommand("Recover" + leg[2], "RECOVER_" + leg[2] + "_FROM_" + h + "_OP", leg[3]));
			suspended.hasCommand("Failover" + leg[2], legCommand("Failover" + leg[2], "FAILOVER_" + leg[0].replace("-", "") + "_OP", leg[3]));
		}
		for (String[] cmd : combined) {
			suspended.hasCommand(cmd[0], legCommand(cmd[0], "START_OP" + suffix, cmd[1]));
			suspended.hasCommand(cmd[0].replace("Start", "StartGC"), legCommand(cmd[0].replace("Start", "StartGC"), "STARTGC_OP" + suffix, cmd[1]));
		}
		suspended.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
		terminateLegs(suspended, h, legs);
		suspended.hasCommand("Release I/O", legCommand("Release I/O", "THAW_" + h + "_OP", anyLegMM, 3));
		suspended.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
		suspended.onEvent(whenSequencesAreInState("Preparing", pair), changeStateTo("Preparing"));
		suspended.onEvent(whenSequencesAreInState("Prepared", pair), changeStateTo("Prepared"));
	}

	/**
	 * Builds the Preparing, Prepared and Suspended states of a mode in which only the leg from h
	 * to target is active. recoverOp is null where no recover to the target exists. otherPair and
	 * otherTarget name the site's other leg, which can be started beside this one, and suffix
	 * ends the operations that start all legs (null in four-site modes: neither is offered).
	 */
	private void buildSingleLegStates(String h, String seq, String pair, String target, ArrayList<String> seqs,
			String recoverOp, String startGCOp, String otherPair, String otherTarget, String suffix, Hashtable<String, State> mode) {
		for (String name : new String[] {"Preparing", "Prepared", "Suspended"}) {
			State state = new State(name).addToMode(mode);
			state.setParticipatingSeqs(seqs);
			if (suffix != null) {
				state.hasCommand("Start", legCommand("Start", "START_OP" + suffix, "H3H4_DOES_NOT_EXIST"));
				state.hasCommand("StartGC", legCommand("StartGC", "STARTGC_OP" + suffix, "H3H4_DOES_NOT_EXIST"));
			}
			if (name.equals("Suspended")) {
				state.hasCommand("Start " + h + "->" + target, UserCommand.commandRuns("START_" + pair + "_OP" + h, "INIT"));
				state.hasCommand("StartGC " + h + "->" + target, UserCommand.commandRuns(startGCOp, "INIT"));
				if (otherPair != null) {
					state.hasCommand("Start " + h + "->" + otherTarget,
							UserCommand.commandRuns("START_" + otherPair + "_OP" + h + "_WHILE_ONLY_" + pair + "_SUSPENDED", "INIT"));
					state.hasCommand("StartGC " + h + "->" + otherTarget,
							UserCommand.commandRuns("STARTGC_" + otherPair + "_OP" + h + "_WHILE_ONLY_" + pair + "_SUSPENDED", "INIT"));
				}
				if (recoverOp != null) {
					state.hasCommand("Recover" + target, UserCommand.commandRuns(recoverOp, "INIT"));
				}
				state.hasCommand("Failover" + target, UserCommand.commandRuns("FAILOVER_" + seq.replace("-", "") + "_OP", "INIT"));
			} else {
				state.hasCommand("Start " + h + "->" + target, UserCommand.commandRuns("CONVERT_TO_MM_" + pair + "_OP", "INIT"));
				state.hasCommand("StartGC " + h + "->" + target, UserCommand.commandRuns("CONVERT_TO_GC_" + pair + "_OP", "INIT"));
				if (otherPair != null) {
					state.hasCommand("Start " + h + "->" + otherTarget, UserCommand.commandRuns("START_" + otherPair + "_OP" + h + "_BOTH_ACTIVE", "INIT"));
					state.hasCommand("StartGC " + h + "->" + otherTarget, UserCommand.commandRuns("STARTGC_" + otherPair + "_OP" + h + "_BOTH_ACTIVE", "INIT"));
				}
				state.hasCommand("Suspend" + pair, UserCommand.commandRuns("FREEZE_" + pair + "_SUS_OP", "INIT"));
				state.hasCommand("Stop" + pair, UserCommand.commandRuns("STOP_" + pair + "_SUS_OP", "INIT"));
				state.onEvent(whenSequencesAreNotShadowing(seq), changeStateTo("Suspended"));
				state.onEvent("UNEXPECTED Suspend", runOp("FREEZE_" + pair + "_SUS_OP", "INIT"));
				state.onEvent("hyperswap event", runOp("HYPERSWAP_EVENT_" + pair + "_ONLY_OP", "INIT"));
			}
			if (name.equals("Prepared")) {
				state.hasCommand("HyperSwap " + target, UserCommand.commandRuns("HYPERSWAP_" + pair + "_ONLY_OP", "INIT").withChecks(hyperSwapCheck(seq)));
			}
			state.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
			if (!name.equals("Preparing")) {
				state.hasCommand("Release I/O", UserCommand.commandRuns("THAW_ONLY" + seq.replace("-", "") + "_OP", "INIT").withChecks(3));
				state.onEvent(whenSequencesAreInState("Preparing", seq), changeStateTo("Preparing"));
			}
			if (!name.equals("Prepared")) {
				state.onEvent(whenSequencesAreInState("Prepared", seq), changeStateTo("Prepared"));
			}
			state.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
		}
	}

	/** The commands that terminate one leg ("TerminateH1H2"), whichever site is production. */
	private static void terminateLegs(State state, String h, String[][] legs) {
		for (String[] leg : legs) {
			String seq = leg[0].replace("-", "");
			state.hasCommand("Terminate" + seq, legCommand("Terminate" + seq, "TERMINATE_" + h + "_" + seq + "_OP", leg[3]));
		}
	}

	/** A command that runs the operation, only in the given condition when it is not null. */
	private static UserCommand legCommand(String name, String operation, String condition, int... checks) {
		return condition == null ? UserCommand.commandRuns(operation, "INIT").withChecks(checks)
				: UserCommand.commandRuns(run(name, operation, "INIT").withChecks(checks).inCase(UserCommand.CmdConditional.valueOf(condition)));
	}

	/** The check that the HyperSwap command of a sequence needs. */
	private static int hyperSwapCheck(String sequence) {
		switch (sequence) {
			case "H1-H2": return UserCommand.HS_CMD_AVAIL_H1H2;
			case "H1-H3": return UserCommand.HS_CMD_AVAIL_H1H3;
			case "H2-H3": return UserCommand.HS_CMD_AVAIL_H2H3;
			case "H3-H4": return UserCommand.HS_CMD_AVAIL_H3H4;
			default: return UserCommand.HS_CMD_AVAIL_H1H4;
		}
	}

	/**
	 * Builds the second group of states. Each state is created, registered in one or more mode
	 * tables, and then given commands and event handlers. Every mode table passed to addToModes
	 * must already exist when this runs; a state added to several tables is one shared object, so
	 * changing it affects all of those modes.
	 */
	private void buildStatesPartTwo() {
		// The same Draining state is shared by the plain H1 mode and both H1 wait modes. An event
		// or command added here appears in all three.
		State stateSuspendingH1_H3H4 = new State("Draining").addToModes(statesH1, statesH1_waitForH1H2, statesH1_waitForH1H3);
		stateSuspendingH1_H3H4.setDescription("Waiting for H3H4 OOS if Suspended H1 or H1H2 OOS if TAH1 from H3, before suspending");
		// Marks the state as transitioning. The session passes through it while an out-of-sync
		// drain finishes and then leaves on the "Suspended" trigger further down.
		stateSuspendingH1_H3H4.setTransitioningState(true);
		stateSuspendingH1_H3H4.setParticipatingSeqs(getSequencesH1());

		// Terminate is offered without conditions, so a session stuck in a drain can still be
		// ended.
		stateSuspendingH1_H3H4.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
		// StopH3H4 is offered only while H3H4 is shadowing, and StopH1H2 only while H1H2 is
		// shadowing. Outside those cases neither stop appears in this state.
		stateSuspendingH1_H3H4.hasCommand("StopH3H4", UserCommand.commandRuns(run("StopH3H4", "STOP_H3H4_OP", "INIT").inCase(H3H4_SHADOWING)));
		stateSuspendingH1_H3H4.hasCommand("StopH1H2", UserCommand.commandRuns(run("StopH1H2", "STOP_H1H2_OP", "INIT").inCase(H1H2_SHADOWING)));

		// Once every sequence reports Defined, the session returns to Defined. This overrides the
		// drain in progress.
		stateSuspendingH1_H3H4.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
		stateSuspendingH1_H3H4.onEvent("hyperswap event", runOp("HYPERSWAP_EVENT_H1H2_OP", "INIT"));
		stateSuspendingH1_H3H4.onEvent("UNEXPECTED Suspend", runOp("FREEZE_H1H2_OP", "INIT"));
		// The two drain-complete events each start phase two of their own suspend. Which event
		// arrives decides which pair is suspended, and both can be handled while the session stays
		// in this state.
		stateSuspendingH1_H3H4.onEvent("H3-H4_OOS_DRAIN_COMPLETE", runOp("SUSPEND_H3H4_H1_PHASE2_OP", "INIT"));
		stateSuspendingH1_H3H4.onEvent("H1-H2_OOS_DRAIN_COMPLETE", runOp("SUSPEND_H1H2_H1_PHASE2_OP", "INIT"));
		// The session leaves Draining only when the H3-H4 sequences reach Suspended. An H1-H2
		// suspend alone does not move the session out of this state.
		stateSuspendingH1_H3H4.onEvent(whenSequencesAreInState("Suspended", new String[]{"H3-H4"}), changeStateTo("Suspended"));

		// Same shape as the H1 Draining state above, but only for the H1H3-only mode. It tracks
		// only the H1H3-only sequence set.
		State stateSuspendingH1_H1H3ONLY_H3H4 = new State("Draining").addToModes(statesH1_H1H3_ONLY);
		stateSuspendingH1_H1H3ONLY_H3H4.setDescription("Waiting for H3H4 OOS if Suspended H1 or H1H2 OOS if TAH1 from H3, before suspending");
		stateSuspendingH1_H1H3ONLY_H3H4.setTransitioningState(true);
		stateSuspendingH1_H1H3ONLY_H3H4.setParticipatingSeqs(getSequencesh1h3OnlySequence());

		stateSuspendingH1_H1H3ONLY_H3H4.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
		stateSuspendingH1_H1H3ONLY_H3H4.hasCommand("StopH3H4", UserCommand.commandRuns(run("StopH3H4", "STOP_H3H4_OP", "INIT").inCase(H3H4_SHADOWING)));
		stateSuspendingH1_H1H3ONLY_H3H4.hasCommand("StopH1H2", UserCommand.commandRuns(run("StopH1H2", "STOP_H1H2_OP", "INIT").inCase(H1H2_SHADOWING)));

		stateSuspendingH1_H1H3ONLY_H3H4.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
		stateSuspendingH1_H1H3ONLY_H3H4.onEvent("hyperswap event", runOp("HYPERSWAP_EVENT_H1H2_OP", "INIT"));
		stateSuspendingH1_H1H3ONLY_H3H4.onEvent("UNEXPECTED Suspend", runOp("FREEZE_H1H2_OP", "INIT"));
		// This is the only difference from the shared H1 state: the H3-H4 drain runs the H1H3-only
		// variant of phase two.
		stateSuspendingH1_H1H3ONLY_H3H4.onEvent("H3-H4_OOS_DRAIN_COMPLETE", runOp("SUSPEND_H3H4_H1_H1H3_ONLY_PHASE2_OP", "INIT"));
		stateSuspendingH1_H1H3ONLY_H3H4.onEvent("H1-H2_OOS_DRAIN_COMPLETE", runOp("SUSPEND_H1H2_H1_PHASE2_OP", "INIT"));
		stateSuspendingH1_H1H3ONLY_H3H4.onEvent(whenSequencesAreInState("Suspended", new String[]{"H3-H4"}), changeStateTo("Suspended"));

		// Draining state for H1 after an H3H4 suspend was started from Target Available H1
		// (SUSPEND_H3H4_TAH1_FROMH2_PHASE1_OP). It waits for the H3-H4 drain before running phase
		// two.
		State stateDraining_TAFROMH2 = new State("Draining").addToModes(statesH1_ta_draining);
		stateDraining_TAFROMH2.setDescription("Waiting for H3H4 OOS to drain before suspending and going back to target available");
		stateDraining_TAFROMH2.setTransitioningState(true);
		stateDraining_TAFROMH2.setParticipatingSeqs(getSequencesH1());

		stateDraining_TAFROMH2.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
		// Only the H3H4 stop is offered here. No H1H2 stop command is registered in this state.
		stateDraining_TAFROMH2.hasCommand("StopH3H4", UserCommand.commandRuns(run("StopH3H4", "STOP_H3H4_OP", "INIT").inCase(H3H4_SHADOWING)));

		stateDraining_TAFROMH2.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
		stateDraining_TAFROMH2.onEvent("hyperswap event", runOp("HYPERSWAP_EVENT_H1H2_OP", "INIT"));
		stateDraining_TAFROMH2.onEvent("UNEXPECTED Suspend", runOp("FREEZE_H1H2_OP", "INIT"));
		// Phase two here is specific to this path. It is not the generic H1 suspend.
		stateDraining_TAFROMH2.onEvent("H3-H4_OOS_DRAIN_COMPLETE", runOp("SUSPEND_H3H4_TAH1_FROMH2_PHASE2_OP", "INIT"));
		// This state exits on H1-H2 reaching Suspended, not on H3-H4, even though the drain it
		// waits for is H3-H4.
		stateDraining_TAFROMH2.onEvent(whenSequencesAreInState("Suspended", new String[]{"H1-H2"}), changeStateTo("Suspended"));

		// Draining state for the H1 post-hyperswap mode. The StopH3H4 command below has no
		// shadowing condition, unlike the states above.
		State stateSuspendingH1_posths = new State("Draining").addToModes(statesH1_posths);
		stateSuspendingH1_posths.setDescription("Waiting for H1H2 OOS to drain before suspending");
		stateSuspendingH1_posths.setTransitioningState(true);
		stateSuspendingH1_posths.setParticipatingSeqs(getSequencesH1());

		stateSuspendingH1_posths.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
		// Offered whenever the state is active. There is no H3H4_SHADOWING condition here.
		stateSuspendingH1_posths.hasCommand("StopH3H4", UserCommand.commandRuns("STOP_H3H4_OP", "INIT"));

		stateSuspendingH1_posths.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
		stateSuspendingH1_posths.onEvent("hyperswap event", runOp("HYPERSWAP_EVENT_H1H2_OP", "INIT"));
		stateSuspendingH1_posths.onEvent("UNEXPECTED Suspend", runOp("FREEZE_H1H2_OP", "INIT"));
		stateSuspendingH1_posths.onEvent("H3-H4_OOS_DRAIN_COMPLETE", runOp("SUSPEND_H3H4_H1_posths_PHASE2_OP", "INIT"));
		stateSuspendingH1_posths.onEvent(whenSequencesAreInState("Suspended", new String[]{"H3-H4"}), changeStateTo("Suspended"));

		// Shared by the plain H2 mode, both H2 wait modes and the H2H3-only mode. The H2H3-only
		// table then also receives the state built just below, so that mode holds two states named
		// "Draining".
		State stateSuspendingH2_H3H4 = new State("Draining").addToModes(statesH2, statesH2_waitForH1H2, statesH2_waitForH2H3, statesH2_H2H3_ONLY);
		stateSuspendingH2_H3H4.setDescription("Waiting for H3H4 OOS to drain before suspending");
		stateSuspendingH2_H3H4.setTransitioningState(true);
		// Participates with the full H2 sequence set, including when it is reached through the
		// H2H3-only mode.
		stateSuspendingH2_H3H4.setParticipatingSeqs(getSequencesH2());

		stateSuspendingH2_H3H4.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
		stateSuspendingH2_H3H4.hasCommand("StopH3H4", UserCommand.commandRuns("STOP_H3H4_OP", "INIT"));

		stateSuspendingH2_H3H4.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
		stateSuspendingH2_H3H4.onEvent("hyperswap event", runOp("HYPERSWAP_EVENT_H1H2_OP", "INIT"));
		stateSuspendingH2_H3H4.onEvent("UNEXPECTED Suspend", runOp("FREEZE_H1H2_OP", "INIT"));
		// H2 has only one drain to wait for: the H3-H4 drain. This state has no handler for an
		// H1-H2 drain-complete event.
		stateSuspendingH2_H3H4.onEvent("H3-H4_OOS_DRAIN_COMPLETE", runOp("SUSPEND_H3H4_H2_PHASE2_OP", "INIT"));
		stateSuspendingH2_H3H4.onEvent(whenSequencesAreInState("Suspended", new String[]{"H3-H4"}), changeStateTo("Suspended"));

		// The H2H3-only variant. It uses the H2H3-only sequence set and its own phase-two
		// operation.
		State stateSuspendingH2_H2H3_ONLY_H3H4 = new State("Draining").addToModes(statesH2_H2H3_ONLY);
		stateSuspendingH2_H2H3_ONLY_H3H4.setDescription("Waiting for H3H4 OOS to drain before suspending");
		stateSuspendingH2_H2H3_ONLY_H3H4.setTransitioningState(true);
		stateSuspendingH2_H2H3_ONLY_H3H4.setParticipatingSeqs(getSequencesh2h3OnlySequence());

		stateSuspendingH2_H2H3_ONLY_H3H4.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
		stateSuspendingH2_H2H3_ONLY_H3H4.hasCommand("StopH3H4", UserCommand.commandRuns("STOP_H3H4_OP", "INIT"));

		stateSuspendingH2_H2H3_ONLY_H3H4.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
		stateSuspendingH2_H2H3_ONLY_H3H4.onEvent("hyperswap event", runOp("HYPERSWAP_EVENT_H1H2_OP", "INIT"));
		stateSuspendingH2_H2H3_ONLY_H3H4.onEvent("UNEXPECTED Suspend", runOp("FREEZE_H1H2_OP", "INIT"));
		stateSuspendingH2_H2H3_ONLY_H3H4.onEvent("H3-H4_OOS_DRAIN_COMPLETE", runOp("SUSPEND_H3H4_H2_H2H3_ONLY_PHASE2_OP", "INIT"));
		stateSuspendingH2_H2H3_ONLY_H3H4.onEvent(whenSequencesAreInState("Suspended", new String[]{"H3-H4"}), changeStateTo("Suspended"));

		// Draining state for the H2 target-available drain mode. It finishes with the TAH2-from-H1
		// phase-two operation.
		State stateDraining_FROMH1 = new State("Draining").addToModes(statesH2_ta_draining);
		stateDraining_FROMH1.setDescription("Waiting for H3H4 OOS to drain before suspending");
		stateDraining_FROMH1.setTransitioningState(true);
		stateDraining_FROMH1.setParticipatingSeqs(getSequencesH2());

		stateDraining_FROMH1.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
		stateDraining_FROMH1.hasCommand("StopH3H4", UserCommand.commandRuns("STOP_H3H4_OP", "INIT"));

		stateDraining_FROMH1.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
		stateDraining_FROMH1.onEvent("hyperswap event", runOp("HYPERSWAP_EVENT_H1H2_OP", "INIT"));
		stateDraining_FROMH1.onEvent("UNEXPECTED Suspend", runOp("FREEZE_H1H2_OP", "INIT"));
		stateDraining_FROMH1.onEvent("H3-H4_OOS_DRAIN_COMPLETE", runOp("SUSPEND_H3H4_TAH2_FROMH1_PHASE2_OP", "INIT"));
		stateDraining_FROMH1.onEvent(whenSequencesAreInState("Suspended", new String[]{"H3-H4"}), changeStateTo("Suspended"));

		// H2 post-hyperswap drain. It has the same triggers as the other H2 drains, with the
		// posths phase two.
		State stateSuspendingH2_posths = new State("Draining").addToModes(statesH2_posths);
		stateSuspendingH2_posths.setDescription("Waiting for H3H4 OOS to drain before suspending");
		stateSuspendingH2_posths.setTransitioningState(true);
		stateSuspendingH2_posths.setParticipatingSeqs(getSequencesH2());

		stateSuspendingH2_posths.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
		stateSuspendingH2_posths.hasCommand("StopH3H4", UserCommand.commandRuns("STOP_H3H4_OP", "INIT"));

		stateSuspendingH2_posths.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
		stateSuspendingH2_posths.onEvent("hyperswap event", runOp("HYPERSWAP_EVENT_H1H2_OP", "INIT"));
		stateSuspendingH2_posths.onEvent("UNEXPECTED Suspend", runOp("FREEZE_H1H2_OP", "INIT"));
		stateSuspendingH2_posths.onEvent("H3-H4_OOS_DRAIN_COMPLETE", runOp("SUSPEND_H3H4_H2_posths_PHASE2_OP", "INIT"));
		stateSuspendingH2_posths.onEvent(whenSequencesAreInState("Suspended", new String[]{"H3-H4"}), changeStateTo("Suspended"));

		// From here on the roles swap. H3 and H4 states wait on the H1-H2 drain, and their
		// hyperswap and freeze operations act on the H3H4 and H4H3 pairs.
		State stateSuspendingH3_H1H2 = new State("Draining").addToModes(statesH3, statesH3_waitForH3H4, statesH3_waitForH3H4);
		stateSuspendingH3_H1H2.setDescription("Waiting for H1H2 OOS to drain before suspending");
		stateSuspendingH3_H1H2.setTransitioningState(true);
		stateSuspendingH3_H1H2.setParticipatingSeqs(getSequencesH3());

		stateSuspendingH3_H1H2.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
		// Both stops are conditional on the pair currently shadowing, the same as in the H1
		// Draining state.
		stateSuspendingH3_H1H2.hasCommand("StopH1H2", UserCommand.commandRuns(run("StopH1H2", "STOP_H1H2_OP", "INIT").inCase(H1H2_SHADOWING)));
		stateSuspendingH3_H1H2.hasCommand("StopH3H4", UserCommand.commandRuns(run("StopH3H4", "STOP_H3H4_OP", "INIT").inCase(H3H4_SHADOWING)));

		stateSuspendingH3_H1H2.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
		// Hyperswap and unexpected-suspend events on the H3 side run the H3H4 variants, not the
		// H1H2 ones used by the H1 and H2 states.
		stateSuspendingH3_H1H2.onEvent("hyperswap event", runOp("HYPERSWAP_EVENT_H3H4_OP", "INIT"));
		stateSuspendingH3_H1H2.onEvent("UNEXPECTED Suspend", runOp("FREEZE_H3H4_OP", "INIT"));
		// Both drain-complete events are handled. The state exits only when H1-H2 reaches
		// Suspended.
		stateSuspendingH3_H1H2.onEvent("H1-H2_OOS_DRAIN_COMPLETE", runOp("SUSPEND_H1H2_H3_PHASE2_OP", "INIT"));
		stateSuspendingH3_H1H2.onEvent("H3-H4_OOS_DRAIN_COMPLETE", runOp("SUSPEND_H3H4_H3_PHASE2_OP", "INIT"));
		stateSuspendingH3_H1H2.onEvent(whenSequencesAreInState("Suspended", new String[]{"H1-H2"}), changeStateTo("Suspended"));

		// The H3 counterpart for the H1H3-only mode. Only its H1-H2 phase two differs from the
		// shared H3 state.
		State stateSuspendingH3_H3H1ONLY_H1H2 = new State("Draining").addToModes(statesH3_H1H3_ONLY);
		stateSuspendingH3_H3H1ONLY_H1H2.setDescription("Waiting for H1H2 OOS to drain before suspending");
		stateSuspendingH3_H3H1ONLY_H1H2.setTransitioningState(true);
		stateSuspendingH3_H3H1ONLY_H1H2.setParticipatingSeqs(getSequencesh1h3OnlySequence());

		stateSuspendingH3_H3H1ONLY_H1H2.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
		stateSuspendingH3_H3H1ONLY_H1H2.hasCommand("StopH1H2", UserCommand.commandRuns(run("StopH1H2", "STOP_H1H2_OP", "INIT").inCase(H1H2_SHADOWING)));
		stateSuspendingH3_H3H1ONLY_H1H2.hasCommand("StopH3H4", UserCommand.commandRuns(run("StopH3H4", "STOP_H3H4_OP", "INIT").inCase(H3H4_SHADOWING)));

		stateSuspendingH3_H3H1ONLY_H1H2.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
		stateSuspendingH3_H3H1ONLY_H1H2.onEvent("hyperswap event", runOp("HYPERSWAP_EVENT_H3H4_OP", "INIT"));
		stateSuspendingH3_H3H1ONLY_H1H2.onEvent("UNEXPECTED Suspend", runOp("FREEZE_H3H4_OP", "INIT"));
		stateSuspendingH3_H3H1ONLY_H1H2.onEvent("H1-H2_OOS_DRAIN_COMPLETE", runOp("SUSPEND_H1H2_H3_H3H1_ONLY_PHASE2_OP", "INIT"));
		stateSuspendingH3_H3H1ONLY_H1H2.onEvent("H3-H4_OOS_DRAIN_COMPLETE", runOp("SUSPEND_H3H4_H3_PHASE2_OP", "INIT"));
		stateSuspendingH3_H3H1ONLY_H1H2.onEvent(whenSequencesAreInState("Suspended", new String[]{"H1-H2"}), changeStateTo("Suspended"));

		// Drain after an H1H2 suspend started from Target Available H3
		// (SUSPEND_H1H2_TAH3_FROMH4_PHASE1_OP).
		State stateDraining_TAFromH4 = new State("Draining").addToModes(statesH3_ta_draining);
		stateDraining_TAFromH4.setDescription("Waiting for H1H2 OOS to drain before suspending");
		stateDraining_TAFromH4.setTransitioningState(true);
		stateDraining_TAFromH4.setParticipatingSeqs(getSequencesH3());

		stateDraining_TAFromH4.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
		stateDraining_TAFromH4.hasCommand("StopH1H2", UserCommand.commandRuns(run("StopH1H2", "STOP_H1H2_OP", "INIT").inCase(H1H2_SHADOWING)));

		stateDraining_TAFromH4.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
		stateDraining_TAFromH4.onEvent("hyperswap event", runOp("HYPERSWAP_EVENT_H3H4_OP", "INIT"));
		stateDraining_TAFromH4.onEvent("UNEXPECTED Suspend", runOp("FREEZE_H3H4_OP", "INIT"));
		stateDraining_TAFromH4.onEvent("H1-H2_OOS_DRAIN_COMPLETE", runOp("SUSPEND_H1H2_TAH3_FROMH4_PHASE2_OP", "INIT"));
		stateDraining_TAFromH4.onEvent(whenSequencesAreInState("Suspended", new String[]{"H1-H2"}), changeStateTo("Suspended"));

		// H3 post-hyperswap drain. Its StopH1H2 command below has no shadowing condition.
		State stateSuspendingH3_posths = new State("Draining").addToModes(statesH3_posths);
		stateSuspendingH3_posths.setDescription("Waiting for H3h4 OOS to drain before suspending");
		stateSuspendingH3_posths.setTransitioningState(true);
		stateSuspendingH3_posths.setParticipatingSeqs(getSequencesH3());

		stateSuspendingH3_posths.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
		stateSuspendingH3_posths.hasCommand("StopH1H2", UserCommand.commandRuns("STOP_H1H2_OP", "INIT"));

		stateSuspendingH3_posths.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
		stateSuspendingH3_posths.onEvent("hyperswap event", runOp("HYPERSWAP_EVENT_H3H4_OP", "INIT"));
		stateSuspendingH3_posths.onEvent("UNEXPECTED Suspend", runOp("FREEZE_H3H4_OP", "INIT"));
		stateSuspendingH3_posths.onEvent("H1-H2_OOS_DRAIN_COMPLETE", runOp("SUSPEND_H1H2_H3_posths_PHASE2_OP", "INIT"));
		stateSuspendingH3_posths.onEvent(whenSequencesAreInState("Suspended", new String[]{"H1-H2"}), changeStateTo("Suspended"));

		// Shared by the plain H4 mode, both H4 wait modes and the H4H1-only mode. The H4H1-only
		// table also receives the state built just below.
		State stateSuspendingH4_H4H1 = new State("Draining").addToModes(statesH4, statesH4_waitForH3H4, statesH4_waitForH1H4, statesH4_H4H1_ONLY);
		stateSuspendingH4_H4H1.setDescription("Waiting for H1H2 OOS to drain before suspending");
		stateSuspendingH4_H4H1.setTransitioningState(true);
		stateSuspendingH4_H4H1.setParticipatingSeqs(getSequencesH4());

		stateSuspendingH4_H4H1.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
		// On H4 the H1H2 stop runs the H4-specific operation, STOP_H1H2_H4_OP.
		stateSuspendingH4_H4H1.hasCommand("StopH1H2", UserCommand.commandRuns("STOP_H1H2_H4_OP", "INIT"));

		stateSuspendingH4_H4H1.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
		// H4 states use the H4H3 hyperswap and freeze operations.
		stateSuspendingH4_H4H1.onEvent("hyperswap event", runOp("HYPERSWAP_EVENT_H4H3_OP", "INIT"));
		stateSuspendingH4_H4H1.onEvent("UNEXPECTED Suspend", runOp("FREEZE_H4H3_OP", "INIT"));
		stateSuspendingH4_H4H1.onEvent("H1-H2_OOS_DRAIN_COMPLETE", runOp("SUSPEND_H1H2_H4_PHASE2_OP", "INIT"));
		stateSuspendingH4_H4H1.onEvent(whenSequencesAreInState("Suspended", new String[]{"H1-H2"}), changeStateTo("Suspended"));

		// The H4H1-only variant. Its stop command is registered under the name "Stop", not
		// "StopH1H2".
		State stateSuspendingH4_H4H1_ONLY_H1H2 = new State("Draining").addToModes(statesH4_H4H1_ONLY);
		stateSuspendingH4_H4H1_ONLY_H1H2.setDescription("Waiting for H1H2 OOS to drain before suspending");
		stateSuspendingH4_H4H1_ONLY_H1H2.setTransitioningState(true);
		stateSuspendingH4_H4H1_ONLY_H1H2.setParticipatingSeqs(getSequencesh1h4OnlySequence());

		stateSuspendingH4_H4H1_ONLY_H1H2.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
		stateSuspendingH4_H4H1_ONLY_H1H2.hasCommand("Stop", UserCommand.commandRuns("STOP_H1H2_H4_OP", "INIT"));

		stateSuspendingH4_H4H1_ONLY_H1H2.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
		stateSuspendingH4_H4H1_ONLY_H1H2.onEvent("hyperswap event", runOp("HYPERSWAP_EVENT_H4H3_OP", "INIT"));
		stateSuspendingH4_H4H1_ONLY_H1H2.onEvent("UNEXPECTED Suspend", runOp("FREEZE_H4H3_OP", "INIT"));
		stateSuspendingH4_H4H1_ONLY_H1H2.onEvent("H1-H2_OOS_DRAIN_COMPLETE", runOp("SUSPEND_H1H2_H4_H4H1_ONLY_PHASE2_OP", "INIT"));
		stateSuspendingH4_H4H1_ONLY_H1H2.onEvent(whenSequencesAreInState("Suspended", new String[]{"H1-H2"}), changeStateTo("Suspended"));

		// Drain after an H1H2 suspend started from Target Available H4. It finishes with the
		// TAH4-from-H3 phase two.
		State stateDraining_FROMH3 = new State("Draining").addToModes(statesH4_ta_draining);
		stateDraining_FROMH3.setDescription("Waiting for H1H2 OOS to drain before suspending");
		stateDraining_FROMH3.setTransitioningState(true);
		stateDraining_FROMH3.setParticipatingSeqs(getSequencesH4());

		stateDraining_FROMH3.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
		stateDraining_FROMH3.hasCommand("StopH1H2", UserCommand.commandRuns("STOP_H1H2_H4_OP", "INIT"));

		stateDraining_FROMH3.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
		stateDraining_FROMH3.onEvent("hyperswap event", runOp("HYPERSWAP_EVENT_H4H3_OP", "INIT"));
		stateDraining_FROMH3.onEvent("UNEXPECTED Suspend", runOp("FREEZE_H4H3_OP", "INIT"));
		stateDraining_FROMH3.onEvent("H1-H2_OOS_DRAIN_COMPLETE", runOp("SUSPEND_H1H2_TAH4_FROMH3_PHASE2_OP", "INIT"));
		stateDraining_FROMH3.onEvent(whenSequencesAreInState("Suspended", new String[]{"H1-H2"}), changeStateTo("Suspended"));

		// H4 post-hyperswap drain. It finishes with the H4 posths phase two.
		State stateDrainingH4_posths = new State("Draining").addToModes(statesH4_posths);
		stateDrainingH4_posths.setDescription("Waiting for H1H2 OOS to drain before suspending");
		stateDrainingH4_posths.setTransitioningState(true);
		stateDrainingH4_posths.setParticipatingSeqs(getSequencesH4());

		stateDrainingH4_posths.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
		stateDrainingH4_posths.hasCommand("StopH1H2", UserCommand.commandRuns("STOP_H1H2_H4_OP", "INIT"));

		stateDrainingH4_posths.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
		stateDrainingH4_posths.onEvent("hyperswap event", runOp("HYPERSWAP_EVENT_H4H3_OP", "INIT"));
		stateDrainingH4_posths.onEvent("UNEXPECTED Suspend", runOp("FREEZE_H4H3_OP", "INIT"));
		stateDrainingH4_posths.onEvent("H1-H2_OOS_DRAIN_COMPLETE", runOp("SUSPEND_H1H2_H4_posths_PHASE2_OP", "INIT"));
		stateDrainingH4_posths.onEvent(whenSequencesAreInState("Suspended", new String[]{"H1-H2"}), changeStateTo("Suspended"));

		// ----------------------------------------------------------------------------------------------------
		// STATE NAME: Target Available
		// ----------------------------------------------------------------------------------------------------
		State stateTargetAvailableH1 = new State("Target Available").addToModes(statesH1, statesH1_H1H2_ONLY, statesH1_H1H3_ONLY, statesH1_H1H4_ONLY);
		stateTargetAvailableH1.setParticipatingSeqs(getSequencesH1());

		// --- STARTS h1 ---
		stateTargetAvailableH1.hasCommand("Start H1->H2", UserCommand.commandRuns(
				run("Start H1->H2", "CONVERT_TO_MM_H1H2_OP_BOTH_ACTIVE").inCase(SESS_START_ROLE_H1, H1H3_ACTIVATED),
				run("Start H1->H2", "START_H1H2_OPH1").inCase(SESS_START_ROLE_H1)));
		stateTargetAvailableH1.hasCommand("StartGC H1->H2", UserCommand.commandRuns(
				run("StartGC H1->H2", "STARTGC_H1H2_SUS_OPH1").inCase(SESS_START_ROLE_H1, H1H3_ACTIVATED),
				run("StartGC H1->H2", "STARTGC_H1H2_OPH1_WHILE_ONLY_H1H2").inCase(SESS_START_ROLE_H1)));
		stateTargetAvailableH1.hasCommand("Start H1->H3", UserCommand.commandRuns(
				run("Start H1->H3", "START_H1H3_SUS_OPH1").inCase(SESS_START_ROLE_H1, H1H2_ACTIVATED),
				run("Start H1->H3", "START_H1H3_OPH1").inCase(SESS_START_ROLE_H1)));
		stateTargetAvailableH1.hasCommand("StartGC H1->H3", UserCommand.commandRuns(
				run("StartGC H1->H3", "STARTGC_H1H3_SUS_OPH1").inCase(SESS_START_ROLE_H1, H1H2_ACTIVATED),
				run("StartGC H1->H3", "STARTGC_H1H3_OPH1_WHILE_ONLY_H1H3").inCase(SESS_START_ROLE_H1)));

		stateTargetAvailableH1.hasCommand("Start H2->H1", UserCommand.commandRuns(
				run("Start H2->H1", "START_H2H1_SUS_OPH2").inCase(SESS_START_ROLE_H2, H2H3_ACTIVATED),
				run("Start H2->H1", "START_H2H1_OPH2").inCase(SESS_START_ROLE_H2)));
		stateTargetAvailableH1.hasCommand("StartGC H2->H1", UserCommand.commandRuns(
				run("StartGC H2->H1", "STARTGC_H2H1_SUS_OPH2").inCase(SESS_START_ROLE_H2, H2H3_ACTIVATED),
				run("StartGC H2->H1", "STARTGC_H2H1_OPH2").inCase(SESS_START_ROLE_H2)));
		stateTargetAvailableH1.hasCommand("Start H2->H3", UserCommand.commandRuns(
				run("Start H2->H3", "START_H2H3_SUS_OPH2").inCase(SESS_START_ROLE_H2, H1H2_ACTIVATED),
				run("Start H2->H3", "START_H2H3_OPH2").inCase(SESS_START_ROLE_H2)));
		stateTargetAvailableH1.hasCommand("StartGC H2->H3", UserCommand.commandRuns(
				run("StartGC H2->H3", "STARTGC_H2H3_SUS_OPH2").inCase(SESS_START_ROLE_H2, H1H2_ACTIVATED),
				run("StartGC H2->H3", "STARTGC_H2H3_OPH2").inCase(SESS_START_ROLE_H2)));

		stateTargetAvailableH1.hasCommand("Start H3->H1", UserCommand.commandRuns(
				run("Start H3->H1", "START_H3H1_SUS_OPH3").inCase(SESS_START_ROLE_H3, H2H3_ACTIVATED),
				run("Start H3->H1", "START_H3H1_OPH3").inCase(SESS_START_ROLE_H3)));
		stateTargetAvailableH1.hasCommand("StartGC H3->H1", UserCommand.commandRuns(
				run("StartGC H3->H1", "STARTGC_H3H1_SUS_OPH3").inCase(SESS_START_ROLE_H3, H2H3_ACTIVATED),
				run("StartGC H3->H1", "STARTGC_H3H1_OPH3").inCase(SESS_START_ROLE_H3)));
		// Starts toward H2 from H3 are offered only when H3H4 does not exist. The H3->H4 starts
		// below require H3H4_EXISTS, so for a given configuration only one of the two directions
		// is offered.
		stateTargetAvailableH1.hasCommand("Start H3->H2", UserCommand.commandRuns(
				run("Start H3->H2", "START_H3H2_SUS_OPH3").inCase(SESS_START_ROLE_H3, H1H3_ACTIVATED, H3H4_DOES_NOT_EXIST),
				run("Start H3->H2", "START_H3H2_OPH3").inCase(SESS_START_ROLE_H3, H3H4_DOES_NOT_EXIST)));
		stateTargetAvailableH1.hasCommand("StartGC H3->H2", UserCommand.commandRuns(
				run("StartGC H3->H2", "STARTGC_H3H2_SUS_OPH3").inCase(SESS_START_ROLE_H3, H1H3_ACTIVATED, H3H4_DOES_NOT_EXIST),
				run("StartGC H3->H2", "STARTGC_H3H2_OPH3").inCase(SESS_START_ROLE_H3, H3H4_DOES_NOT_EXIST)));
		stateTargetAvailableH1.hasCommand("Start H3->H4", UserCommand.commandRuns(
				run("Start H3->H4", "START_H3H4_SUS_OPH3").inCase(SESS_START_ROLE_H3, H1H3_ACTIVATED, H3H4_EXISTS),
				run("Start H3->H4", "START_H3H4_OPH3").inCase(SESS_START_ROLE_H3, H3H4_EXISTS)));
		stateTargetAvailableH1.hasCommand("StartGC H3->H4", UserCommand.commandRuns(
				run("StartGC H3->H4", "STARTGC_H3H4_SUS_OPH3").inCase(SESS_START_ROLE_H3, H1H3_ACTIVATED, H3H4_EXISTS),
				run("StartGC H3->H4", "STARTGC_H3H4_OPH3").inCase(SESS_START_ROLE_H3, H3H4_EXISTS)));

		stateTargetAvailableH1.hasCommand("Start H4->H1", UserCommand.commandRuns(
				run("Start H4->H1", "START_H4H1_SUS_OPH4").inCase(SESS_START_ROLE_H4, H3H4_ACTIVATED),
				run("Start H4->H1", "START_H4H1_OPH4").inCase(SESS_START_ROLE_H4)));
		stateTargetAvailableH1.hasCommand("StartGC H4->H1", UserCommand.commandRuns(
				run("StartGC H4->H1", "STARTGC_H4H1_SUS_OPH4").inCase(SESS_START_ROLE_H4, H3H4_ACTIVATED),
				run("StartGC H4->H1", "STARTGC_H4H1_OPH4").inCase(SESS_START_ROLE_H4)));
		stateTargetAvailableH1.hasCommand("Start H4->H3", UserCommand.commandRuns(
				run("Start H4->H3", "START_H4H4_SUS_OPH4").inCase(SESS_START_ROLE_H4, H1H4_ACTIVATED),
				run("Start H4->H3", "START_H4H3_OPH4").inCase(SESS_START_ROLE_H4)));
		stateTargetAvailableH1.hasCommand("StartGC H4->H3", UserCommand.commandRuns(
				run("StartGC H4->H3", "STARTGC_H4H3_SUS_OPH4").inCase(SESS_START_ROLE_H4, H1H4_ACTIVATED),
				run("StartGC H4->H3", "STARTGC_H4H3_OPH4").inCase(SESS_START_ROLE_H4)));

		// --- Concurrent actions ---
		stateTargetAvailableH1.hasCommand("Start", UserCommand.commandRuns(
				run("Start", "START_OP").inCase(SESS_START_ROLE_H1, H3H4_DOES_NOT_EXIST),
				run("Start", "START_OPH2").inCase(SESS_START_ROLE_H2, H3H4_DOES_NOT_EXIST),
				run("Start", "START_OPH3").inCase(SESS_START_ROLE_H3, H3H4_DOES_NOT_EXIST)));
		// Four alternatives, one for each MM/GC combination of H1H2 and H1H3. For example, with
		// H1H2 in GC and H1H3 in MM, H1H2 is converted to MM and H1H3 is started in MM.
		stateTargetAvailableH1.hasCommand("Start H1->H2 H1->H3", UserCommand.commandRuns(
				run("Start H1->H2 H1->H3", "START_OP").inCase(SESS_START_ROLE_H1, H1H2MM_H1H3MM, H3H4_EXISTS),
				run("Start H1->H2 H1->H3", "CONVERT_TO_MM_OPH1").inCase(SESS_START_ROLE_H1, H1H2GC_H1H3GC, H3H4_EXISTS),
				run("Start H1->H2 H1->H3", "CONVERT_TO_MM_H1H2_STARTMM_H1H3_OP").inCase(SESS_START_ROLE_H1, H1H2GC_H1H3MM, H3H4_EXISTS),
				run("Start H1->H2 H1->H3", "CONVERT_TO_MM_H1H3_STARTMM_H1H2_OP").inCase(SESS_START_ROLE_H1, H1H2MM_H1H3GC, H3H4_EXISTS)));
		stateTargetAvailableH1.hasCommand("Start H2->H1 H2->H3", UserCommand.commandRuns(
				run("Start H2->H1 H2->H3", "START_OPH2").inCase(SESS_START_ROLE_H2, H3H4_EXISTS)));
		stateTargetAvailableH1.hasCommand("Start H3->H4 H3->H1", UserCommand.commandRuns(
				run("Start H3->H4 H3->H1", "START_OPH3").inCase(SESS_START_ROLE_H3, H3H4_EXISTS)));
		stateTargetAvailableH1.hasCommand("Start H4->H1 H4->H3", UserCommand.commandRuns(
				run("Start H4->H1 H4->H3", "START_OPH4").inCase(SESS_START_ROLE_H4, H3H4_EXISTS)));
		stateTargetAvailableH1.hasCommand("StartGC", UserCommand.commandRuns(
				run("StartGC", "STARTGC_OP").inCase(SESS_START_ROLE_H1, H3H4_DOES_NOT_EXIST),
				run("StartGC", "STARTGC_OPH2").inCase(SESS_START_ROLE_H2, H3H4_DOES_NOT_EXIST),
				run("StartGC", "STARTGC_OPH3").inCase(SESS_START_ROLE_H3, H3H4_DOES_NOT_EXIST)));
		// Mirror of the MM start above. The operation chosen converts whichever pair is currently
		// in MM to GC.
		stateTargetAvailableH1.hasCommand("StartGC H1->H2 H1->H3", UserCommand.commandRuns(
				run("StartGC H1->H2 H1->H3", "STARTGC_OP").inCase(SESS_START_ROLE_H1, H1H2GC_H1H3GC, H3H4_EXISTS),
				run("StartGC H1->H2 H1->H3", "CONVERT_TO_GC_OPH1").inCase(SESS_START_ROLE_H1, H1H2MM_H1H3MM, H3H4_EXISTS),
				run("StartGC H1->H2 H1->H3", "CONVERT_TO_GC_H1H2_STARTGC_H1H3_OP").inCase(SESS_START_ROLE_H1, H1H2MM_H1H3GC, H3H4_EXISTS),
				run("StartGC H1->H2 H1->H3", "CONVERT_TO_GC_H1H3_STARTGC_H1H2_OP").inCase(SESS_START_ROLE_H1, H1H2GC_H1H3MM, H3H4_EXISTS)));
		stateTargetAvailableH1.hasCommand("StartGC H2->H1 H2->H3", UserCommand.commandRuns(
				run("StartGC H2->H1 H2->H3", "STARTGC_OPH2").inCase(SESS_START_ROLE_H2, H3H4_EXISTS)));
		stateTargetAvailableH1.hasCommand("StartGC H3->H4 H3->H1", UserCommand.commandRuns(
				run("StartGC H3->H4 H3->H1", "STARTGC_OPH3").inCase(SESS_START_ROLE_H3, H3H4_EXISTS)));
		stateTargetAvailableH1.hasCommand("StartGC H4->H1 H4->H3", UserCommand.commandRuns(
				run("StartGC H4->H1 H4->H3", "STARTGC_OPH4").inCase(SESS_START_ROLE_H4, H3H4_EXISTS)));

		// --- STOP/SUSPEND/FAILOVER ---
		stateTargetAvailableH1.hasCommand("StopH1H2", UserCommand.commandRuns(
				run("StopH1H2", "STOP_H1H2_H3_OP").inCase(H3H4_EXISTS, H1H2_SHADOWING)));
		// Suspend is phase one. Phase two is run by a Draining state on the matching
		// drain-complete event.
		stateTargetAvailableH1.hasCommand("SuspendH1H2", UserCommand.commandRuns(
				run("SuspendH1H2", "SUSPEND_H1H2_PHASE1_OP").inCase(SESS_START_ROLE_H1, H3H4_EXISTS, H1H2_SHADOWING, H1H3_NOT_SHADOWING)));
		// Failover of H2 requires H1H2 to be activated and not shadowing.
		stateTargetAvailableH1.hasCommand("FailoverH2", UserCommand.commandRuns(
				run("FailoverH2", "FAILOVER_H1H2_OP", "INIT").inCase(H3H4_EXISTS, H1H2_ACTIVATED, H1H2_NOT_SHADOWING)));
		stateTargetAvailableH1.hasCommand("StopH3H4", UserCommand.commandRuns(
				run("StopH3H4", "STOP_H3H4_H1_OP").inCase(H3H4_EXISTS, H3H4_SHADOWING)));
		stateTargetAvailableH1.hasCommand("SuspendH3H4", UserCommand.commandRuns(
				run("SuspendH3H4", "SUSPEND_H3H4_TAH1_FROMH2_PHASE1_OP").inCase(H3H4_EXISTS, H3H4_SHADOWING, H2H3_NOT_SHADOWING)));
		stateTargetAvailableH1.hasCommand("FailoverH4", UserCommand.commandRuns(
				run("FailoverH4", "FAILOVER_H3H4_OP", "INIT").inCase(H3H4_EXISTS, H3H4_ACTIVATED, H3H4_NOT_SHADOWING)));

		// --- Recovery ---
		stateTargetAvailableH1.hasCommand("RecoverH2", UserCommand.commandRuns(
				run("RecoverH2", "RECOVER_H2_FROM_H3_OP").inCase(SESS_START_ROLE_H3, H3H4_DOES_NOT_EXIST, allSeqsInMode("_ACTIVATED", new String[]{"H2-H3"})),
				run("RecoverH2", "RECOVER_H2_FROM_H1_OP").inCase(SESS_START_ROLE_H1, LAST_START_ROLE_NOT_H2, H3H4_EXISTS, H1H2_ACTIVATED, H1H2_NOT_SHADOWING)));
		stateTargetAvailableH1.hasCommand("RecoverH3", UserCommand.commandRuns(
				run("RecoverH3", "RECOVER_H3_FROM_H2_OP").inCase(SESS_START_ROLE_H2, allSeqsInMode("_ACTIVATED", new String[]{"H2-H3"})),
				run("RecoverH3", "RECOVER_H3_FROM_H4_OP").inCase(SESS_START_ROLE_H4, allSeqsInMode("_ACTIVATED", new String[]{"H1-H3"}))));
		stateTargetAvailableH1.hasCommand("RecoverH4", UserCommand.commandRuns(
				run("RecoverH4", "RECOVER_H4_FROM_H3_OP").inCase(SESS_START_ROLE_H3, allSeqsInMode("_ACTIVATED", new String[]{"H3-H4"}))));

		// --- Production confirmation / re-enable ---
		stateTargetAvailableH1.hasCommand("Confirm Production at Site 1", UserCommand.commandRuns(
				run("Confirm Production at Site 1", "CONFIRM_PRODUCTION_AT_SITE_1_OP").inCase(SESS_START_ROLE_H2).inCategory(5002),
				run("Confirm Production at Site 1", "CONFIRM_PRODUCTION_AT_SITE_1_OP").inCase(SESS_START_ROLE_H3).inCategory(5002),
				run("Confirm Production at Site 1", "CONFIRM_PRODUCTION_AT_SITE_1_OP").inCase(SESS_START_ROLE_H4).inCategory(5002)));
		// Re-enable is offered only when the start role is already H1.
		stateTargetAvailableH1.hasCommand("Re-enable Original Direction", UserCommand.commandRuns(
				run("Re-enable Original Direction", "REENABLE_ORIGINAL_DIRECTION_OP").inCase(SESS_START_ROLE_H1).inCategory(5002)));

		// --- Terminate / Thaw ---
		stateTargetAvailableH1.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
		// Release I/O performs a THAW with withChecks(3). It is offered only while H1H2 or H1H3 is
		// in MM.
		stateTargetAvailableH1.hasCommand("Release I/O", UserCommand.commandRuns(
				run("Release I/O", "THAW_H1_OP", "INIT").withChecks(3).inCase(H1H2_OR_H1H3_MM)));

		// ----------------------------------------------------------------------------------------------------
		// STATE NAME: Target Available (H2)
		// ----------------------------------------------------------------------------------------------------
		State stateTargetAvailableH2 = new State("Target Available").addToModes(statesH2, statesH2_H2H1_ONLY, statesH2_H2H3_ONLY);
		stateTargetAvailableH2.setParticipatingSeqs(getSequencesH2());

		// --- STARTS h2 ---
		stateTargetAvailableH2.hasCommand("Start H1->H2", UserCommand.commandRuns(
				run("Start H1->H2", "START_H1H2_SUS_OPH1").inCase(SESS_START_ROLE_H1, H1H3_ACTIVATED),
				run("Start H1->H2", "START_H1H2_OPH1").inCase(SESS_START_ROLE_H1)));
		stateTargetAvailableH2.hasCommand("StartGC H1->H2", UserCommand.commandRuns(
				run("StartGC H1->H2", "STARTGC_H1H2_SUS_OPH1").inCase(SESS_START_ROLE_H1, H1H3_ACTIVATED),
				run("StartGC H1->H2", "STARTGC_H1H2_OPH1").inCase(SESS_START_ROLE_H1)));
		stateTargetAvailableH2.hasCommand("Start H1->H3", UserCommand.commandRuns(
				run("Start H1->H3", "START_H1H3_SUS_OPH1").inCase(SESS_START_ROLE_H1, H1H2_ACTIVATED),
				run("Start H1->H3", "START_H1H3_OPH1").inCase(SESS_START_ROLE_H1)));
		stateTargetAvailableH2.hasCommand("StartGC H1->H3", UserCommand.commandRuns(
				run("StartGC H1->H3", "STARTGC_H1H3_SUS_OPH1").inCase(SESS_START_ROLE_H1, H1H2_ACTIVATED),
				run("StartGC H1->H3", "STARTGC_H1H3_OPH1").inCase(SESS_START_ROLE_H1)));

		stateTargetAvailableH2.hasCommand("Start H2->H1", UserCommand.commandRuns(
				run("Start H2->H1", "START_H2H1_SUS_OPH2").inCase(SESS_START_ROLE_H2, H2H3_ACTIVATED),
				run("Start H2->H1", "START_H2H1_OPH2").inCase(SESS_START_ROLE_H2)));
		stateTargetAvailableH2.hasCommand("StartGC H2->H1", UserCommand.commandRuns(
				run("StartGC H2->H1", "STARTGC_H2H1_SUS_OPH2").inCase(SESS_START_ROLE_H2, H2H3_ACTIVATED),
				run("StartGC H2->H1", "STARTGC_H2H1_OPH2_WHILE_ONLY_H2H1").inCase(SESS_START_ROLE_H2)));
		stateTargetAvailableH2.hasCommand("Start H2->H3", UserCommand.commandRuns(
				run("Start H2->H3", "START_H2H3_SUS_OPH2").inCase(SESS_START_ROLE_H2, H1H2_ACTIVATED),
				run("Start H2->H3", "START_H2H3_OPH2").inCase(SESS_START_ROLE_H2)));
		stateTargetAvailableH2.hasCommand("StartGC H2->H3", UserCommand.commandRuns(
				run("StartGC H2->H3", "STARTGC_H2H3_SUS_OPH2").inCase(SESS_START_ROLE_H2, H1H2_ACTIVATED),
				run("StartGC H2->H3", "STARTGC_H2H3_OPH2_WHILE_ONLY_H2H3").inCase(SESS_START_ROLE_H2)));

		stateTargetAvailableH2.hasCommand("Start H3->H1", UserCommand.commandRuns(
				run("Start H3->H1", "START_H3H1_SUS_OPH3").inCase(SESS_START_ROLE_H3, H2H3_ACTIVATED),
				run("Start H3->H1", "START_H3H1_OPH3").inCase(SESS_START_ROLE_H3)));
		stateTargetAvailableH2.hasCommand("StartGC H3->H1", UserCommand.commandRuns(
				run("StartGC H3->H1", "STARTGC_H3H1_SUS_OPH3").inCase(SESS_START_ROLE_H3, H2H3_ACTIVATED),
				run("StartGC H3->H1", "STARTGC_H3H1_OPH3").inCase(SESS_START_ROLE_H3)));
		stateTargetAvailableH2.hasCommand("Start H3->H2", UserCommand.commandRuns(
				run("Start H3->H2", "START_H3H2_SUS_OPH3").inCase(SESS_START_ROLE_H3, H1H3_ACTIVATED, H3H4_DOES_NOT_EXIST),
				run("Start H3->H2", "START_H3H2_OPH3").inCase(SESS_START_ROLE_H3, H3H4_DOES_NOT_EXIST)));
		stateTargetAvailableH2.hasCommand("StartGC H3->H2", UserCommand.commandRuns(
				run("StartGC H3->H2", "STARTGC_H3H2_SUS_OPH3").inCase(SESS_START_ROLE_H3, H1H3_ACTIVATED, H3H4_DOES_NOT_EXIST),
				run("StartGC H3->H2", "STARTGC_H3H2_OPH3").inCase(SESS_START_ROLE_H3, H3H4_DOES_NOT_EXIST)));
		stateTargetAvailableH2.hasCommand("Start H3->H4", UserCommand.commandRuns(
				run("Start H3->H4", "START_H3H4_SUS_OPH3").inCase(SESS_START_ROLE_H3, H1H3_ACTIVATED, H3H4_EXISTS),
				run("Start H3->H4", "START_H3H4_OPH3").inCase(SESS_START_ROLE_H3, H3H4_EXISTS)));
		stateTargetAvailableH2.hasCommand("StartGC H3->H4", UserCommand.commandRuns(
				run("StartGC H3->H4", "STARTGC_H3H4_SUS_OPH3").inCase(SESS_START_ROLE_H3, H1H3_ACTIVATED, H3H4_EXISTS),
				run("StartGC H3->H4", "STARTGC_H3H4_OPH3").inCase(SESS_START_ROLE_H3, H3H4_EXISTS)));

		// --- Concurrent actions ---
		stateTargetAvailableH2.hasCommand("Start", UserCommand.commandRuns(
				run("Start", "START_OP").inCase(SESS_START_ROLE_H1, H3H4_DOES_NOT_EXIST),
				run("Start", "START_OPH2").inCase(SESS_START_ROLE_H2, H3H4_DOES_NOT_EXIST),
				run("Start", "START_OPH3").inCase(SESS_START_ROLE_H3, H3H4_DOES_NOT_EXIST)));
		// Unlike the H1 state, the paired start for H1 has only one alternative here, with no
		// MM/GC split.
		stateTargetAvailableH2.hasCommand("Start H1->H2 H1->H3", UserCommand.commandRuns(
				run("Start H1->H2 H1->H3", "START_OP").inCase(SESS_START_ROLE_H1, H3H4_EXISTS)));
		stateTargetAvailableH2.hasCommand("Start H2->H1 H2->H3", UserCommand.commandRuns(
				run("Start H2->H1 H2->H3", "START_OPH2").inCase(SESS_START_ROLE_H2, H3H4_EXISTS)));
		stateTargetAvailableH2.hasCommand("Start H3->H4 H3->H1", UserCommand.commandRuns(
				run("Start H3->H4 H3->H1", "START_OPH3").inCase(SESS_START_ROLE_H3, H3H4_EXISTS)));
		stateTargetAvailableH2.hasCommand("Start H4->H1 H4->H3", UserCommand.commandRuns(
				run("Start H4->H1 H4->H3", "START_OPH4").inCase(SESS_START_ROLE_H4, H3H4_EXISTS)));
		stateTargetAvailableH2.hasCommand("StartGC", UserCommand.commandRuns(
				run("StartGC", "STARTGC_OP").inCase(SESS_START_ROLE_H1, H3H4_DOES_NOT_EXIST),
				run("StartGC", "STARTGC_OPH2").inCase(SESS_START_ROLE_H2, H3H4_DOES_NOT_EXIST),
				run("StartGC", "STARTGC_OPH3").inCase(SESS_START_ROLE_H3, H3H4_DOES_NOT_EXIST)));
		stateTargetAvailableH2.hasCommand("StartGC H1->H2 H1->H3", UserCommand.commandRuns(
				run("StartGC H1->H2 H1->H3", "STARTGC_OP").inCase(SESS_START_ROLE_H1, H3H4_EXISTS)));
		stateTargetAvailableH2.hasCommand("StartGC H2->H1 H2->H3", UserCommand.commandRuns(
				run("StartGC H2->H1 H2->H3", "STARTGC_OPH2").inCase(SESS_START_ROLE_H2, H3H4_EXISTS)));
		stateTargetAvailableH2.hasCommand("StartGC H3->H4 H3->H1", UserCommand.commandRuns(
				run("StartGC H3->H4 H3->H1", "STARTGC_OPH3").inCase(SESS_START_ROLE_H3, H3H4_EXISTS)));
		stateTargetAvailableH2.hasCommand("StartGC H4->H1 H4->H3", UserCommand.commandRuns(
				run("StartGC H4->H1 H4->H3", "STARTGC_OPH4").inCase(SESS_START_ROLE_H4, H3H4_EXISTS)));

		// --- STOP/SUSPEND/FAILOVER ---
		stateTargetAvailableH2.hasCommand("StopH3H4", UserCommand.commandRuns(
				run("StopH3H4", "STOP_H3H4_H1_OP").inCase(H3H4_EXISTS, H3H4_SHADOWING)));
		stateTargetAvailableH2.hasCommand("SuspendH3H4", UserCommand.commandRuns(
				run("SuspendH3H4", "SUSPEND_H3H4_TAH1_FROMH2_PHASE1_OP").inCase(H3H4_EXISTS, H3H4_SHADOWING, H2H3_NOT_SHADOWING)));
		stateTargetAvailableH2.hasCommand("FailoverH4", UserCommand.commandRuns(
				run("FailoverH4", "FAILOVER_H3H4_OP", "INIT").inCase(H3H4_EXISTS, H3H4_ACTIVATED, H3H4_NOT_SHADOWING)));

		// --- Recovery ---
		stateTargetAvailableH2.hasCommand("RecoverH3", UserCommand.commandRuns(
				run("RecoverH3", "RECOVER_H3_FROM_H1_OP").inCase(SESS_START_ROLE_H1, H1H3_ACTIVATED)));
		stateTargetAvailableH2.hasCommand("RecoverH1", UserCommand.commandRuns(
				run("RecoverH1", "RECOVER_H1_FROM_H3_OP").inCase(SESS_START_ROLE_H3, H1H3_ACTIVATED)));

		// Confirm Production and re-enable
		stateTargetAvailableH2.hasCommand("Confirm Production at Site 2", UserCommand.commandRuns(
				run("Confirm Production at Site 2", "CONFIRM_PRODUCTION_AT_SITE_2_OP").inCase(SESS_START_ROLE_H1).inCategory(5002),
				run("Confirm Production at Site 2", "CONFIRM_PRODUCTION_AT_SITE_2_OP").inCase(SESS_START_ROLE_H3).inCategory(5002)));
		stateTargetAvailableH2.hasCommand("Re-enable Original Direction", UserCommand.commandRuns(
				run("Re-enable Original Direction", "REENABLE_ORIGINAL_DIRECTION_OP").inCase(SESS_START_ROLE_H2).inCategory(5002)));
		stateTargetAvailableH2.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
		stateTargetAvailableH2.hasCommand("Release I/O", UserCommand.commandRuns(
				run("Release I/O", "THAW_H2_OP", "INIT").withChecks(3).inCase(H1H2_OR_H2H3_MM)));

		// ----------------------------------------------------------------------------------------------------
		// STATE NAME: Target Available (H3)
		// ----------------------------------------------------------------------------------------------------
		State stateTargetAvailableH3 = new State("Target Available").addToModes(statesH3, statesH3_H1H3_ONLY, statesH3_H2H3_ONLY);
		stateTargetAvailableH3.setParticipatingSeqs(getSequencesH3());

		// --- STARTS h3 ---
		stateTargetAvailableH3.hasCommand("Start H1->H2", UserCommand.commandRuns(
				run("Start H1->H2", "START_H1H2_SUS_OPH1").inCase(SESS_START_ROLE_H1, H1H3_ACTIVATED),
				run("Start H1->H2", "START_H1H2_OPH1").inCase(SESS_START_ROLE_H1)));
		stateTargetAvailableH3.hasCommand("StartGC H1->H2", UserCommand.commandRuns(
				run("StartGC H1->H2", "STARTGC_H1H2_SUS_OPH1").inCase(SESS_START_ROLE_H1, H1H3_ACTIVATED),
				run("StartGC H1->H2", "STARTGC_H1H2_OPH1").inCase(SESS_START_ROLE_H1)));
		stateTargetAvailableH3.hasCommand("Start H1->H3", UserCommand.commandRuns(
				run("Start H1->H3", "START_H1H3_SUS_OPH1").inCase(SESS_START_ROLE_H1, H1H2_ACTIVATED),
				run("Start H1->H3", "START_H1H3_OPH1").inCase(SESS_START_ROLE_H1)));
		stateTargetAvailableH3.hasCommand("StartGC H1->H3", UserCommand.commandRuns(
				run("StartGC H1->H3", "STARTGC_H1H3_SUS_OPH1").inCase(SESS_START_ROLE_H1, H1H2_ACTIVATED),
				run("StartGC H1->H3", "STARTGC_H1H3_OPH1").inCase(SESS_START_ROLE_H1)));

		stateTargetAvailableH3.hasCommand("Start H2->H1", UserCommand.commandRuns(
				run("Start H2->H1", "START_H2H1_SUS_OPH2").inCase(SESS_START_ROLE_H2, H2H3_ACTIVATED),
				run("Start H2->H1", "START_H2H1_OPH2").inCase(SESS_START_ROLE_H2)));
		stateTargetAvailableH3.hasCommand("StartGC H2->H1", UserCommand.commandRuns(
				run("StartGC H2->H1", "STARTGC_H2H1_SUS_OPH2").inCase(SESS_START_ROLE_H2, H2H3_ACTIVATED),
				run("StartGC H2->H1", "STARTGC_H2H1_OPH2").inCase(SESS_START_ROLE_H2)));
		stateTargetAvailableH3.hasCommand("Start H2->H3", UserCommand.commandRuns(
				run("Start H2->H3", "START_H2H3_SUS_OPH2").inCase(SESS_START_ROLE_H2, H1H2_ACTIVATED),
				run("Start H2->H3", "START_H2H3_OPH2").inCase(SESS_START_ROLE_H2)));
		stateTargetAvailableH3.hasCommand("StartGC H2->H3", UserCommand.commandRuns(
				run("StartGC H2->H3", "STARTGC_H2H3_SUS_OPH2").inCase(SESS_START_ROLE_H2, H1H2_ACTIVATED),
				run("StartGC H2->H3", "STARTGC_H2H3_OPH2").inCase(SESS_START_ROLE_H2)));

		// The choice among the four alternatives depends on which pair is activated and on whether
		// H3H4 exists. The 4SITE operations are used when H3H4 exists.
		stateTargetAvailableH3.hasCommand("Start H3->H1", UserCommand.commandRuns(
				run("Start H3->H1", "START_H3H1_SUS_OPH3").inCase(SESS_START_ROLE_H3, H2H3_ACTIVATED, H3H4_DOES_NOT_EXIST),
				run("Start H3->H1", "START_H3H1_OPH3").inCase(SESS_START_ROLE_H3, H1H3_ACTIVATED, H3H4_DOES_NOT_EXIST),
				run("Start H3->H1", "START_H3H1_SUS_4SITE_OPH3").inCase(SESS_START_ROLE_H3, H2H3_ACTIVATED, H3H4_EXISTS),
				run("Start H3->H1", "START_H3H1_4SITE_OPH3").inCase(SESS_START_ROLE_H3, H1H3_ACTIVATED, H3H4_EXISTS)));
		stateTargetAvailableH3.hasCommand("StartGC H3->H1", UserCommand.commandRuns(
				run("StartGC H3->H1", "STARTGC_H3H1_SUS_OPH3").inCase(SESS_START_ROLE_H3, H2H3_ACTIVATED, H3H4_DOES_NOT_EXIST),
				run("StartGC H3->H1", "STARTGC_H3H1_OPH3_WHILE_ONLY_H3H1").inCase(SESS_START_ROLE_H3, H1H3_ACTIVATED, H3H4_DOES_NOT_EXIST),
				run("StartGC H3->H1", "STARTGC_H3H1_SUS_4SITE_OPH3").inCase(SESS_START_ROLE_H3, H2H3_ACTIVATED, H3H4_EXISTS),
				run("StartGC H3->H1", "STARTGC_H3H1_OPH3_4SITE_WHILE_ONLY_H3H1").inCase(SESS_START_ROLE_H3, H1H3_ACTIVATED, H3H4_EXISTS)));
		stateTargetAvailableH3.hasCommand("Start H3->H2", UserCommand.commandRuns(
				run("Start H3->H2", "START_H3H2_SUS_OPH3").inCase(SESS_START_ROLE_H3, H1H3_ACTIVATED, H3H4_DOES_NOT_EXIST),
				run("Start H3->H2", "START_H3H2_OPH3").inCase(SESS_START_ROLE_H3, H2H3_ACTIVATED, H3H4_DOES_NOT_EXIST)));
		stateTargetAvailableH3.hasCommand("StartGC H3->H2", UserCommand.commandRuns(
				run("StartGC H3->H2", "STARTGC_H3H2_SUS_OPH3").inCase(SESS_START_ROLE_H3, H1H3_ACTIVATED, H3H4_DOES_NOT_EXIST),
				run("StartGC H3->H2", "STARTGC_H3H2_OPH3_WHILE_ONLY_H3H2").inCase(SESS_START_ROLE_H3, H2H3_ACTIVATED, H3H4_DOES_NOT_EXIST)));

		// Here the H1H3-activated case converts H3H4 to MM, and the H2H3-activated case starts
		// H3H4.
		stateTargetAvailableH3.hasCommand("Start H3->H4", UserCommand.commandRuns(
				run("Start H3->H4", "CONVERT_TO_MM_H3H4_OP_BOTH_ACTIVE").inCase(SESS_START_ROLE_H3, H1H3_ACTIVATED, H3H4_EXISTS),
				run("Start H3->H4", "START_H3H4_OPH3").inCase(SESS_START_ROLE_H3, H2H3_ACTIVATED, H3H4_EXISTS)));
		stateTargetAvailableH3.hasCommand("StartGC H3->H4", UserCommand.commandRuns(
				run("StartGC H3->H4", "STARTGC_H3H4_SUS_OPH3").inCase(SESS_START_ROLE_H3, H1H3_ACTIVATED, H3H4_EXISTS),
				run("StartGC H3->H4", "STARTGC_H3H4_OPH3").inCase(SESS_START_ROLE_H3, H3H4_EXISTS)));

		stateTargetAvailableH3.hasCommand("Start H4->H1", UserCommand.commandRuns(
				run("Start H4->H1", "START_H4H1_SUS_OPH4").inCase(SESS_START_ROLE_H4, H3H4_ACTIVATED),
				run("Start H4->H1", "START_H4H1_OPH4").inCase(SESS_START_ROLE_H4, H1H4_ACTIVATED)));
		stateTargetAvailableH3.hasCommand("StartGC H4->H1", UserCommand.commandRuns(
				run("StartGC H4->H1", "STARTGC_H4H1_SUS_OPH4").inCase(SESS_START_ROLE_H4, H3H4_ACTIVATED),
				run("StartGC H4->H1", "STARTGC_H4H1_OPH4_WHILE_ONLY_H4H1").inCase(SESS_START_ROLE_H4, H1H4_ACTIVATED)));
		stateTargetAvailableH3.hasCommand("Start H4->H3", UserCommand.commandRuns(
				run("Start H4->H3", "START_H4H4_SUS_OPH4").inCase(SESS_START_ROLE_H4, H1H4_ACTIVATED),
				run("Start H4->H3", "START_H4H3_OPH4").inCase(SESS_START_ROLE_H4, H3H4_ACTIVATED)));
		stateTargetAvailableH3.hasCommand("StartGC H4->H3", UserCommand.commandRuns(
				run("StartGC H4->H3", "STARTGC_H4H3_SUS_OPH4").inCase(SESS_START_ROLE_H4, H1H4_ACTIVATED),
				run("StartGC H4->H3", "STARTGC_H4H3_OPH4_WHILE_ONLY_H4H3").inCase(SESS_START_ROLE_H4, H3H4_ACTIVATED)));

		// --- Concurrent actions ---
		stateTargetAvailableH3.hasCommand("Start", UserCommand.commandRuns(
				run("Start", "START_OP").inCase(SESS_START_ROLE_H1, H3H4_DOES_NOT_EXIST),
				run("Start", "START_OPH2").inCase(SESS_START_ROLE_H2, H3H4_DOES_NOT_EXIST),
				run("Start", "START_OPH3").inCase(SESS_START_ROLE_H3, H3H4_DOES_NOT_EXIST)));
		stateTargetAvailableH3.hasCommand("Start H1->H2 H1->H3", UserCommand.commandRuns(
				run("Start H1->H2 H1->H3", "START_OP").inCase(SESS_START_ROLE_H1, H3H4_EXISTS)));
		stateTargetAvailableH3.hasCommand("Start H2->H1 H2->H3", UserCommand.commandRuns(
				run("Start H2->H1 H2->H3", "START_OPH2").inCase(SESS_START_ROLE_H2, H3H4_EXISTS)));
		// The H3 counterpart of the H1 paired start. It covers each MM/GC combination of H3H4 and
		// H1H3.
		stateTargetAvailableH3.hasCommand("Start H3->H4 H3->H1", UserCommand.commandRuns(
				run("Start H3->H4 H3->H1", "START_4SITE_OPH3").inCase(SESS_START_ROLE_H3, H3H4MM_H1H3MM, H3H4_EXISTS),
				run("Start H3->H4 H3->H1", "CONVERT_TO_MM_4SITE_OPH3").inCase(SESS_START_ROLE_H3, H3H4GC_H1H3GC, H3H4_EXISTS),
				run("Start H3->H4 H3->H1", "CONVERT_TO_MM_H3H4_STARTMM_H3H1_OP").inCase(SESS_START_ROLE_H3, H3H4GC_H1H3MM, H3H4_EXISTS),
				run("Start H3->H4 H3->H1", "CONVERT_TO_MM_H3H1_STARTMM_H3H4_OP").inCase(SESS_START_ROLE_H3, H3H4MM_H1H3GC, H3H4_EXISTS)));
		stateTargetAvailableH3.hasCommand("Start H4->H1 H4->H3", UserCommand.commandRuns(
				run("Start H4->H1 H4->H3", "START_OPH4").inCase(SESS_START_ROLE_H4, H3H4_EXISTS)));
		stateTargetAvailableH3.hasCommand("StartGC", UserCommand.commandRuns(
				run("StartGC", "STARTGC_OP").inCase(SESS_START_ROLE_H1, H3H4_DOES_NOT_EXIST),
				run("StartGC", "STARTGC_OPH2").inCase(SESS_START_ROLE_H2, H3H4_DOES_NOT_EXIST),
				run("StartGC", "STARTGC_OPH3").inCase(SESS_START_ROLE_H3, H3H4_DOES_NOT_EXIST)));
		stateTargetAvailableH3.hasCommand("StartGC H1->H2 H1->H3", UserCommand.commandRuns(
				run("StartGC H1->H2 H1->H3", "STARTGC_OP").inCase(SESS_START_ROLE_H1, H3H4_EXISTS)));
		stateTargetAvailableH3.hasCommand("StartGC H2->H1 H2->H3", UserCommand.commandRuns(
				run("StartGC H2->H1 H2->H3", "STARTGC_OPH2").inCase(SESS_START_ROLE_H2, H3H4_EXISTS)));
		stateTargetAvailableH3.hasCommand("StartGC H3->H4 H3->H1", UserCommand.commandRuns(
				run("StartGC H3->H4 H3->H1", "STARTGC_4SITE_OPH3").inCase(SESS_START_ROLE_H3, H3H4GC_H1H3GC, H3H4_EXISTS),
				run("StartGC H3->H4 H3->H1", "CONVERT_TO_GC_4SITE_OPH3").inCase(SESS_START_ROLE_H3, H3H4MM_H1H3MM, H3H4_EXISTS),
				run("StartGC H3->H4 H3->H1", "CONVERT_TO_GC_H3H4_STARTGC_H3H1_OP").inCase(SESS_START_ROLE_H3, H3H4MM_H1H3GC, H3H4_EXISTS),
				run("StartGC H3->H4 H3->H1", "CONVERT_TO_GC_H3H1_STARTGC_H3H4_OP").inCase(SESS_START_ROLE_H3, H3H4GC_H1H3MM, H3H4_EXISTS)));
		stateTargetAvailableH3.hasCommand("StartGC H4->H1 H4->H3", UserCommand.commandRuns(
				run("StartGC H4->H1 H4->H3", "STARTGC_OPH4").inCase(SESS_START_ROLE_H4, H3H4_EXISTS)));

		// --- STOP/SUSPEND/FAILOVER ---
		stateTargetAvailableH3.hasCommand("StopH1H2", UserCommand.commandRuns(
				run("StopH1H2", "STOP_H1H2_H4_OP").inCase(H3H4_EXISTS, H1H2_SHADOWING)));
		stateTargetAvailableH3.hasCommand("SuspendH1H2", UserCommand.commandRuns(
				run("SuspendH1H2", "SUSPEND_H1H2_TAH3_FROMH4_PHASE1_OP").inCase(H3H4_EXISTS, H1H2_SHADOWING, H1H4_NOT_SHADOWING)));
		stateTargetAvailableH3.hasCommand("FailoverH2", UserCommand.commandRuns(
				run("FailoverH2", "FAILOVER_H1H2_OP", "INIT").inCase(H1H2_ACTIVATED, H1H2_NOT_SHADOWING)));
		stateTargetAvailableH3.hasCommand("StopH3H4", UserCommand.commandRuns(
				run("StopH3H4", "STOP_H3H4_H1_OP").inCase(H3H4_EXISTS, H3H4_SHADOWING)));
		stateTargetAvailableH3.hasCommand("SuspendH3H4", UserCommand.commandRuns(
				run("SuspendH3H4", "SUSPEND_H3H4_PHASE1_OP").inCase(SESS_START_ROLE_H3, H3H4_EXISTS, H3H4_SHADOWING, H1H3_NOT_SHADOWING)));
		stateTargetAvailableH3.hasCommand("FailoverH4", UserCommand.commandRuns(
				run("FailoverH4", "FAILOVER_H3H4_OP", "INIT").inCase(H3H4_ACTIVATED, H3H4_NOT_SHADOWING)));

		// --- Recovery ---
		stateTargetAvailableH3.hasCommand("RecoverH1", UserCommand.commandRuns(
				run("RecoverH1", "RECOVER_H1_FROM_H2_OP").inCase(SESS_START_ROLE_H2, allSeqsInMode("_ACTIVATED", new String[]{"H1-H2"})),
				run("RecoverH1", "RECOVER_H1_FROM_H4_OP").inCase(SESS_START_ROLE_H4, allSeqsInMode("_ACTIVATED", new String[]{"H1-H4"}), H4J1_GCONLYMODE_IS_ENABLED)));
		stateTargetAvailableH3.hasCommand("RecoverH2", UserCommand.commandRuns(
				run("RecoverH2", "RECOVER_H2_FROM_H1_OP").inCase(SESS_START_ROLE_H1, allSeqsInMode("_ACTIVATED", new String[]{"H1-H2"}))));
		// Recovering H4 requires H3H4 to be activated and not shadowing, and a last start role
		// other than H4.
		stateTargetAvailableH3.hasCommand("RecoverH4", UserCommand.commandRuns(
				run("RecoverH4", "RECOVER_H4_FROM_H3_OP").inCase(SESS_START_ROLE_H3, LAST_START_ROLE_NOT_H4, H3H4_EXISTS, H3H4_ACTIVATED, H3H4_NOT_SHADOWING)));
		stateTargetAvailableH3.hasCommand("Confirm Production at Site 3", UserCommand.commandRuns(
				run("Confirm Production at Site 3", "CONFIRM_PRODUCTION_AT_SITE_3_OP").inCase(SESS_START_ROLE_H1).inCategory(5002),
				run("Confirm Production at Site 3", "CONFIRM_PRODUCTION_AT_SITE_3_OP").inCase(SESS_START_ROLE_H2).inCategory(5002),
				run("Confirm Production at Site 3", "CONFIRM_PRODUCTION_AT_SITE_3_OP").inCase(SESS_START_ROLE_H4).inCategory(5002)));
		stateTargetAvailableH3.hasCommand("Re-enable Original Direction", UserCommand.commandRuns(
				run("Re-enable Original Direction", "REENABLE_ORIGINAL_DIRECTION_OP").inCase(SESS_START_ROLE_H3).inCategory(5002)));
		stateTargetAvailableH3.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
		stateTargetAvailableH3.hasCommand("Release I/O", UserCommand.commandRuns(
				run("Release I/O", "THAW_H3_OP", "INIT").withChecks(3).inCase(H1H3_OR_H2H3_MM)));

		// ----------------------------------------------------------------------------------------------------
		// STATE NAME: Target Available (H4)
		// ----------------------------------------------------------------------------------------------------
		State stateTargetAvailableH4 = new State("Target Available").addToModes(statesH4, statesH4_H4H1_ONLY, statesH4_H4H3_ONLY);
		stateTargetAvailableH4.setParticipatingSeqs(getSequencesH4());

		// --- STARTS h4 ---
		stateTargetAvailableH4.hasCommand("Start H4->H1", UserCommand.commandRuns(
				run("Start H4->H1", "START_H4H1_SUS_OPH4").inCase(SESS_START_ROLE_H4, H3H4_ACTIVATED),
				run("Start H4->H1", "START_H4H1_OPH4").inCase(SESS_START_ROLE_H4)));
		stateTargetAvailableH4.hasCommand("StartGC H4->H1", UserCommand.commandRuns(
				run("StartGC H4->H1", "STARTGC_H4H1_SUS_OPH4").inCase(SESS_START_ROLE_H4, H3H4_ACTIVATED),
				run("StartGC H4->H1", "STARTGC_H4H1_OPH4_WHILE_ONLY_H4H1").inCase(SESS_START_ROLE_H4)));
		stateTargetAvailableH4.hasCommand("Start H4->H3", UserCommand.commandRuns(
				run("Start H4->H3", "START_H4H4_SUS_OPH4").inCase(SESS_START_ROLE_H4, H1H4_ACTIVATED),
				run("Start H4->H3", "START_H4H3_OPH4").inCase(SESS_START_ROLE_H4)));
		stateTargetAvailableH4.hasCommand("StartGC H4->H3", UserCommand.commandRuns(
				run("StartGC H4->H3", "STARTGC_H4H3_SUS_OPH4").inCase(SESS_START_ROLE_H4, H1H4_ACTIVATED),
				run("StartGC H4->H3", "STARTGC_H4H3_OPH4_WHILE_ONLY_H4H3").inCase(SESS_START_ROLE_H4)));

		stateTargetAvailableH4.hasCommand("Start H3->H4", UserCommand.commandRuns(
				run("Start H3->H4", "START_H3H4_SUS_OPH3").inCase(SESS_START_ROLE_H3, H3H4_ACTIVATED),
				run("Start H3->H4", "START_H3H4_OPH3").inCase(SESS_START_ROLE_H3)));
		stateTargetAvailableH4.hasCommand("StartGC H3->H4", UserCommand.commandRuns(
				run("StartGC H3->H4", "STARTGC_H3H4_SUS_OPH3").inCase(SESS_START_ROLE_H3, H3H4_ACTIVATED),
				run("StartGC H3->H4", "STARTGC_H3H4_OPH3").inCase(SESS_START_ROLE_H3)));
		stateTargetAvailableH4.hasCommand("Start H3->H1", UserCommand.commandRuns(
				run("Start H3->H1", "START_H3H1_SUS_OPH3").inCase(SESS_START_ROLE_H3, H1H3_ACTIVATED),
				run("Start H3->H1", "START_H3H1_OPH3").inCase(SESS_START_ROLE_H3)));
		stateTargetAvailableH4.hasCommand("StartGC H3->H1", UserCommand.commandRuns(
				run("StartGC H3->H1", "STARTGC_H3H1_SUS_OPH3").inCase(SESS_START_ROLE_H3, H1H3_ACTIVATED),
				run("StartGC H3->H1", "STARTGC_H3H1_OPH3").inCase(SESS_START_ROLE_H3)));

		// --- Concurrent actions ---
		stateTargetAvailableH4.hasCommand("Start H1->H2 H1->H3", UserCommand.commandRuns(
				run("Start H1->H2 H1->H3", "START_OP").inCase(SESS_START_ROLE_H1, H3H4_EXISTS)));
		stateTargetAvailableH4.hasCommand("Start H2->H1 H2->H3", UserCommand.commandRuns(
				run("Start H2->H1 H2->H3", "START_OPH2").inCase(SESS_START_ROLE_H2, H3H4_EXISTS)));
		stateTargetAvailableH4.hasCommand("Start H3->H4 H3->H1", UserCommand.commandRuns(
				run("Start H3->H4 H3->H1", "START_OPH3").inCase(SESS_START_ROLE_H3, H3H4_EXISTS)));
		stateTargetAvailableH4.hasCommand("Start H4->H1 H4->H3", UserCommand.commandRuns(
				run("Start H4->H1 H4->H3", "START_OPH4").inCase(SESS_START_ROLE_H4, H3H4_EXISTS)));
		stateTargetAvailableH4.hasCommand("StartGC H1->H2 H1->H3", UserCommand.commandRuns(
				run("StartGC H1->H2 H1->H3", "STARTGC_OP").inCase(SESS_START_ROLE_H1, H3H4_EXISTS)));
		stateTargetAvailableH4.hasCommand("StartGC H2->H1 H2->H3", UserCommand.commandRuns(
				run("StartGC H2->H1 H2->H3", "STARTGC_OPH2").inCase(SESS_START_ROLE_H2, H3H4_EXISTS)));
		stateTargetAvailableH4.hasCommand("StartGC H3->H4 H3->H1", UserCommand.commandRuns(
				run("StartGC H3->H4 H3->H1", "STARTGC_OPH3").inCase(SESS_START_ROLE_H3, H3H4_EXISTS)));
		stateTargetAvailableH4.hasCommand("StartGC H4->H1 H4->H3", UserCommand.commandRuns(
				run("StartGC H4->H1 H4->H3", "STARTGC_OPH4").inCase(SESS_START_ROLE_H4, H3H4_EXISTS)));

		// --- STOP/SUSPEND/FAILOVER ---
		stateTargetAvailableH4.hasCommand("StopH1H2", UserCommand.commandRuns(
				run("StopH1H2", "STOP_H1H2_H4_OP").inCase(H3H4_EXISTS, H1H2_SHADOWING)));
		stateTargetAvailableH4.hasCommand("SuspendH1H2", UserCommand.commandRuns(
				run("SuspendH1H2", "SUSPEND_H1H2_TAH4_FROMH3_PHASE1_OP").inCase(H3H4_EXISTS, H1H2_SHADOWING, H1H4_NOT_SHADOWING)));
		stateTargetAvailableH4.hasCommand("FailoverH2", UserCommand.commandRuns(
				run("FailoverH2", "FAILOVER_H1H2_OP", "INIT").inCase(H1H2_ACTIVATED, H1H2_NOT_SHADOWING)));

		// --- Recovery ---
		stateTargetAvailableH4.hasCommand("RecoverH1", UserCommand.commandRuns(
				run("RecoverH1", "RECOVER_H1_FROM_H4_OP").inCase(SESS_START_ROLE_H4, H1H4_ACTIVATED)));

		// Confirm Production and re-enable
		stateTargetAvailableH4.hasCommand("Confirm Production at Site 4", UserCommand.commandRuns(
				run("Confirm Production at Site 4", "CONFIRM_PRODUCTION_AT_SITE_4_OP").inCase(SESS_START_ROLE_H3).inCategory(5002)));
		stateTargetAvailableH4.hasCommand("Re-enable Original Direction", UserCommand.commandRuns(
				run("Re-enable Original Direction", "REENABLE_ORIGINAL_DIRECTION_OP").inCase(SESS_START_ROLE_H4).inCategory(5002)));
		stateTargetAvailableH4.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
		stateTargetAvailableH4.hasCommand("Release I/O", UserCommand.commandRuns(
				run("Release I/O", "THAW_H3_OP", "INIT").withChecks(3).inCase(H1H4_OR_H3H4_MM)));

		// ----------------------------------------------------------------------------------------------------
		// STATE NAME: Target Available - (POST HS)
		// ----------------------------------------------------------------------------------------------------
		State stateTargetAvailableH1_postHs = new State("Target Available").addToMode(statesH1_posths);
		stateTargetAvailableH1_postHs.setParticipatingSeqs(getSequencesH1());

		// --- STARTS h1 ---
		stateTargetAvailableH1_postHs.hasCommand("Start H1->H2", UserCommand.commandRuns(
				run("Start H1->H2", "CONVERT_TO_MM_H1H2_OP_BOTH_ACTIVE").inCase(SESS_START_ROLE_H1, H1H3_ACTIVATED),
				run("Start H1->H2", "START_H1H2_OPH1").inCase(SESS_START_ROLE_H1, H1H2_ACTIVATED)));
		stateTargetAvailableH1_postHs.hasCommand("StartGC H1->H2", UserCommand.commandRuns(
				run("StartGC H1->H2", "STARTGC_H1H2_SUS_OPH1").inCase(SESS_START_ROLE_H1, H1H3_ACTIVATED),
				run("StartGC H1->H2", "STARTGC_H1H2_OPH1_WHILE_ONLY_H1H2").inCase(SESS_START_ROLE_H1, H1H2_ACTIVATED)));
		stateTargetAvailableH1_postHs.hasCommand("Start H1->H3", UserCommand.commandRuns(
				run("Start H1->H3", "START_H1H3_SUS_OPH1").inCase(SESS_START_ROLE_H1, H1H2_ACTIVATED),
				run("Start H1->H3", "START_H1H3_OPH1").inCase(SESS_START_ROLE_H1, H1H3_ACTIVATED)));
		stateTargetAvailableH1_postHs.hasCommand("StartGC H1->H3", UserCommand.commandRuns(
				run("StartGC H1->H3", "STARTGC_H1H3_SUS_OPH1").inCase(SESS_START_ROLE_H1, H1H2_ACTIVATED),
				run("StartGC H1->H3", "STARTGC_H1H3_OPH1_WHILE_ONLY_H1H3").inCase(SESS_START_ROLE_H1, H1H3_ACTIVATED)));

		// --- Concurrent actions ---
		stateTargetAvailableH1_postHs.hasCommand("Start", UserCommand.commandRuns(
				run("Start", "START_OP").inCase(SESS_START_ROLE_H1, H3H4_DOES_NOT_EXIST)));
		stateTargetAvailableH1_postHs.hasCommand("Start H1->H2 H1->H3", UserCommand.commandRuns(
				run("Start H1->H2 H1->H3", "START_OP").inCase(SESS_START_ROLE_H1, H1H2MM_H1H3MM, H3H4_EXISTS),
				run("Start H1->H2 H1->H3", "CONVERT_TO_MM_OPH1").inCase(SESS_START_ROLE_H1, H1H2GC_H1H3GC, H3H4_EXISTS),
				run("Start H1->H2 H1->H3", "CONVERT_TO_MM_H1H2_STARTMM_H1H3_OP").inCase(SESS_START_ROLE_H1, H1H2GC_H1H3MM, H3H4_EXISTS),
				run("Start H1->H2 H1->H3", "CONVERT_TO_MM_H1H3_STARTMM_H1H2_OP").inCase(SESS_START_ROLE_H1, H1H2MM_H1H3GC, H3H4_EXISTS)));
		stateTargetAvailableH1_postHs.hasCommand("StartGC", UserCommand.commandRuns(
				run("StartGC", "STARTGC_OP").inCase(SESS_START_ROLE_H1, H3H4_DOES_NOT_EXIST)));
		stateTargetAvailableH1_postHs.hasCommand("StartGC H1->H2 H1->H3", UserCommand.commandRuns(
				run("StartGC H1->H2 H1->H3", "STARTGC_OP").inCase(SESS_START_ROLE_H1, H1H2GC_H1H3GC, H3H4_EXISTS),
				run("StartGC H1->H2 H1->H3", "CONVERT_TO_GC_OPH1").inCase(SESS_START_ROLE_H1, H1H2MM_H1H3MM, H3H4_EXISTS),
				run("StartGC H1->H2 H1->H3", "CONVERT_TO_GC_H1H2_STARTGC_H1H3_OP").inCase(SESS_START_ROLE_H1, H1H2MM_H1H3GC, H3H4_EXISTS),
				run("StartGC H1->H2 H1->H3", "CONVERT_TO_GC_H1H3_STARTGC_H1H2_OP").inCase(SESS_START_ROLE_H1, H1H2GC_H1H3MM, H3H4_EXISTS)));
		stateTargetAvailableH1_postHs.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));

		// --- STOP/SUSPEND/FAILOVER ---
		stateTargetAvailableH1_postHs.hasCommand("StopH3H4", UserCommand.commandRuns(
				run("StopH3H4", "STOP_H3H4_H1_OP").inCase(H3H4_EXISTS, H3H4_SHADOWING)));
		stateTargetAvailableH1_postHs.hasCommand("SuspendH3H4", UserCommand.commandRuns(
				run("SuspendH3H4", "SUSPEND_H3H4_PHASE1_OP").inCase(H3H4_EXISTS, H3H4_SHADOWING, H2H3_NOT_SHADOWING)));
		stateTargetAvailableH1_postHs.hasCommand("FailoverH4", UserCommand.commandRuns(
				run("FailoverH4", "FAILOVER_H3H4_OP", "INIT").inCase(H3H4_EXISTS, H3H4_ACTIVATED, H3H4_NOT_SHADOWING)));
		stateTargetAvailableH1_postHs.hasCommand("Release I/O", UserCommand.commandRuns(
				run("Release I/O", "THAW_H1_OP", "INIT").withChecks(3).inCase(H1H2_OR_H1H3_MM)));

		// --- AUTO RESTART ---
		stateTargetAvailableH1_postHs.onEvent(whenSequencesAreShadowing(new int[]{3}),
				new Event(whenSequencesAreShadowing(new int[]{3}), runOp("START_H1H3_SUS_OPH1", "INIT")
						.inCase(LAST_SESS_START_ROLE_H2, AUTO_RESTART_AFTER_SWAP_ENABLED, H2H3_SHADOWING_MM)));
		stateTargetAvailableH1_postHs.onEvent(whenSequencesAreInState("Suspended", new int[]{3}),
				new Event(whenSequencesAreInState("Suspended", new int[]{3}), runOp("START_H1H3_SUS_OPH1", "INIT")
						.inCase(LAST_SESS_START_ROLE_H2, AUTO_RESTART_AFTER_SWAP_ENABLED, SUSPEND_TIME_H2H3_WITHIN_X_MINS)));
		stateTargetAvailableH1_postHs.onEvent(whenSequencesAreInState("Target Available", new int[]{3}),
				new Event(whenSequencesAreInState("Target Available", new int[]{3}), runOp("START_H1H3_SUS_OPH1", "INIT")
						.inCase(LAST_SESS_START_ROLE_H2, AUTO_RESTART_AFTER_SWAP_ENABLED)));
		stateTargetAvailableH1_postHs.onEvent(whenSequencesAreInState("Unknown", new int[]{3}),
				new Event(whenSequencesAreInState("Unknown", new int[]{3}), runOp("START_H1H3_SUS_OPH1", "INIT")
						.inCase(LAST_SESS_START_ROLE_H2, AUTO_RESTART_AFTER_SWAP_ENABLED)));

		// ----------------------------------------------------------------------------------------------------
		// STATE NAME: Target Available - H2 (POST HS)
		// ----------------------------------------------------------------------------------------------------
		State stateTargetAvailableH2_postHs = new State("Target Available").addToMode(statesH2_posths);
		stateTargetAvailableH2_postHs.setParticipatingSeqs(getSequencesH2());

		// --- STARTS h2 ---
		stateTargetAvailableH2_postHs.hasCommand("Start H2->H1", UserCommand.commandRuns(
				run("Start H2->H1", "START_H2H1_SUS_OPH2").inCase(SESS_START_ROLE_H2, H2H3_ACTIVATED),
				run("Start H2->H1", "START_H2H1_OPH2").inCase(SESS_START_ROLE_H2, H1H2_ACTIVATED)));
		stateTargetAvailableH2_postHs.hasCommand("StartGC H2->H1", UserCommand.commandRuns(
				run("StartGC H2->H1", "STARTGC_H2H1_SUS_OPH2").inCase(SESS_START_ROLE_H2, H2H3_ACTIVATED),
				run("StartGC H2->H1", "STARTGC_H2H1_OPH2_WHILE_ONLY_H2H1").inCase(SESS_START_ROLE_H2, H1H2_ACTIVATED)));
		stateTargetAvailableH2_postHs.hasCommand("Start H2->H3", UserCommand.commandRuns(
				run("Start H2->H3", "START_H2H3_SUS_OPH2").inCase(SESS_START_ROLE_H2, H1H2_ACTIVATED),
				run("Start H2->H3", "START_H2H3_OPH2").inCase(SESS_START_ROLE_H2, H2H3_ACTIVATED)));
		stateTargetAvailableH2_postHs.hasCommand("StartGC H2->H3", UserCommand.commandRuns(
				run("StartGC H2->H3", "STARTGC_H2H3_SUS_OPH2").inCase(SESS_START_ROLE_H2, H1H2_ACTIVATED),
				run("StartGC H2->H3", "STARTGC_H2H3_OPH2_WHILE_ONLY_H2H3").inCase(SESS_START_ROLE_H2, H2H3_ACTIVATED)));

		// --- Concurrent actions ---
		stateTargetAvailableH2_postHs.hasCommand("Start", UserCommand.commandRuns(
				run("Start", "START_OPH2").inCase(SESS_START_ROLE_H2)));
		stateTargetAvailableH2_postHs.hasCommand("Start H2->H1 H2->H3", UserCommand.commandRuns(
				run("Start H2->H1 H2->H3", "START_OPH2").inCase(SESS_START_ROLE_H2, H3H4_EXISTS)));
		stateTargetAvailableH2_postHs.hasCommand("StartGC", UserCommand.commandRuns(
				run("StartGC", "STARTGC_OPH2").inCase(SESS_START_ROLE_H2, H3H4_DOES_NOT_EXIST)));
		stateTargetAvailableH2_postHs.hasCommand("StartGC H2->H1 H2->H3", UserCommand.commandRuns(
				run("StartGC H2->H1 H2->H3", "STARTGC_OPH2").inCase(SESS_START_ROLE_H2, H3H4_EXISTS)));
		stateTargetAvailableH2_postHs.hasCommand("StopH3H4", UserCommand.commandRuns(
				run("StopH3H4", "STOP_H3H4_H1_OP").inCase(H3H4_EXISTS, H3H4_SHADOWING)));
		stateTargetAvailableH2_postHs.hasCommand("SuspendH3H4", UserCommand.commandRuns(
				run("SuspendH3H4", "SUSPEND_H3H4_PHASE1_OP").inCase(H3H4_EXISTS, H3H4_SHADOWING, H2H3_NOT_SHADOWING)));
		stateTargetAvailableH2_postHs.hasCommand("FailoverH4", UserCommand.commandRuns(
				run("FailoverH4", "FAILOVER_H3H4_OP", "INIT").inCase(H3H4_EXISTS, H3H4_ACTIVATED, H3H4_NOT_SHADOWING)));
		stateTargetAvailableH2_postHs.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
		stateTargetAvailableH2_postHs.hasCommand("Release I/O", UserCommand.commandRuns(
				run("Release I/O", "THAW_H2_OP", "INIT").withChecks(3).inCase(H1H2_OR_H2H3_MM)));

		// --- AUTO RESTART ---
		stateTargetAvailableH2_postHs.onEvent(whenSequencesAreShadowing(new int[]{2}),
				new Event(whenSequencesAreShadowing(new int[]{2}), runOp("START_H2H3_SUS_OPH2", "INIT")
						.inCase(LAST_SESS_START_ROLE_H1, AUTO_RESTART_AFTER_SWAP_ENABLED, H1H3_SHADOWING_MM),
						runOp("START_H2H1_SUS_OPH2", "INIT")
								.inCase(LAST_SESS_START_ROLE_H3, AUTO_RESTART_AFTER_SWAP_ENABLED, H1H3_SHADOWING_MM)));
		stateTargetAvailableH2_postHs.onEvent(whenSequencesAreInState("Suspended", new int[]{2}),
				new Event(whenSequencesAreInState("Suspended", new int[]{2}), runOp("START_H2H3_SUS_OPH2", "INIT")
						.inCase(LAST_SESS_START_ROLE_H1, AUTO_RESTART_AFTER_SWAP_ENABLED, SUSPEND_TIME_H1H3_WITHIN_X_MINS),
						runOp("START_H2H1_SUS_OPH2", "INIT")
								.inCase(LAST_SESS_START_ROLE_H3, AUTO_RESTART_AFTER_SWAP_ENABLED, SUSPEND_TIME_H1H3_WITHIN_X_MINS)));
		stateTargetAvailableH2_postHs.onEvent(whenSequencesAreInState("Target Available", new int[]{2}),
				new Event(whenSequencesAreInState("Target Available", new int[]{2}), runOp("START_H2H3_SUS_OPH2", "INIT")
						.inCase(LAST_SESS_START_ROLE_H1, AUTO_RESTART_AFTER_SWAP_ENABLED),
						runOp("START_H2H1_SUS_OPH2", "INIT")
								.inCase(LAST_SESS_START_ROLE_H3, AUTO_RESTART_AFTER_SWAP_ENABLED)));
		stateTargetAvailableH2_postHs.onEvent(whenSequencesAreInState("Unknown", new int[]{2}),
				new Event(whenSequencesAreInState("Unknown", new int[]{2}), runOp("START_H2H3_SUS_OPH2", "INIT")
						.inCase(LAST_SESS_START_ROLE_H1, AUTO_RESTART_AFTER_SWAP_ENABLED),
						runOp("START_H2H1_SUS_OPH2", "INIT")
								.inCase(LAST_SESS_START_ROLE_H3, AUTO_RESTART_AFTER_SWAP_ENABLED)));

		// ----------------------------------------------------------------------------------------------------
		// STATE NAME: Target Available - H3 - (POST HS)
		// ----------------------------------------------------------------------------------------------------
		State stateTargetAvailableH3_postHs = new State("Target Available").addToMode(statesH3_posths);
		stateTargetAvailableH3_postHs.setParticipatingSeqs(getSequencesH3());

		// --- Concurrent actions ---
		stateTargetAvailableH3_postHs.hasCommand("Start", UserCommand.commandRuns(
				run("Start", "START_OPH3").inCase(SESS_START_ROLE_H3, H3H4_DOES_NOT_EXIST)));
		stateTargetAvailableH3_postHs.hasCommand("StartGC", UserCommand.commandRuns(
				run("StartGC", "STARTGC_OPH3").inCase(SESS_START_ROLE_H3, H3H4_DOES_NOT_EXIST)));
		stateTargetAvailableH3_postHs.hasCommand("StartGC H3->H4 H3->H1", UserCommand.commandRuns(
				run("StartGC H3->H4 H3->H1", "STARTGC_4SITE_OPH3").inCase(SESS_START_ROLE_H3, H3H4GC_H1H3GC, H3H4_EXISTS),
				run("StartGC H3->H4 H3->H1", "CONVERT_TO_GC_4SITE_OPH3").inCase(SESS_START_ROLE_H3, H3H4MM_H1H3MM, H3H4_EXISTS),
				run("StartGC H3->H4 H3->H1", "CONVERT_TO_GC_H3H4_STARTGC_H3H1_OP").inCase(SESS_START_ROLE_H3, H3H4MM_H1H3GC, H3H4_EXISTS),
				run("StartGC H3->H4 H3->H1", "CONVERT_TO_GC_H3H1_STARTGC_H3H4_OP").inCase(SESS_START_ROLE_H3, H3H4GC_H1H3MM, H3H4_EXISTS)));
		stateTargetAvailableH3_postHs.hasCommand("Start H3->H4 H3->H1", UserCommand.commandRuns(
				run("Start H3->H4 H3->H1", "START_4SITE_OPH3").inCase(SESS_START_ROLE_H3, H3H4MM_H1H3MM, H3H4_EXISTS),
				run("Start H3->H4 H3->H1", "CONVERT_TO_MM_4SITE_OPH3").inCase(SESS_START_ROLE_H3, H3H4GC_H1H3GC, H3H4_EXISTS),
				run("Start H3->H4 H3->H1", "CONVERT_TO_MM_H3H4_STARTMM_H3H1_OP").inCase(SESS_START_ROLE_H3, H3H4GC_H1H3MM, H3H4_EXISTS),
				run("Start H3->H4 H3->H1", "CONVERT_TO_MM_H3H1_STARTMM_H3H4_OP").inCase(SESS_START_ROLE_H3, H3H4MM_H1H3GC, H3H4_EXISTS)));

		// --- STARTS h3 ---
		stateTargetAvailableH3_postHs.hasCommand("Start H3->H1", UserCommand.commandRuns(
				run("Start H3->H1", "START_H3H1_SUS_OPH3").inCase(SESS_START_ROLE_H3, H2H3_ACTIVATED, H3H4_DOES_NOT_EXIST),
				run("Start H3->H1", "START_H3H1_OPH3").inCase(SESS_START_ROLE_H3, H1H3_ACTIVATED, H3H4_DOES_NOT_EXIST),
				run("Start H3->H1", "START_H3H1_SUS_4SITE_OPH3").inCase(SESS_START_ROLE_H3, H2H3_ACTIVATED, H3H4_EXISTS),
				run("Start H3->H1", "START_H3H1_4SITE_OPH3").inCase(SESS_START_ROLE_H3, H1H3_ACTIVATED, H3H4_EXISTS)));
		stateTargetAvailableH3_postHs.hasCommand("StartGC H3->H1", UserCommand.commandRuns(
				run("StartGC H3->H1", "STARTGC_H3H1_SUS_OPH3").inCase(SESS_START_ROLE_H3, H2H3_ACTIVATED, H3H4_DOES_NOT_EXIST),
				run("StartGC H3->H1", "STARTGC_H3H1_OPH3_WHILE_ONLY_H3H1").inCase(SESS_START_ROLE_H3, H1H3_ACTIVATED, H3H4_DOES_NOT_EXIST),
				run("StartGC H3->H1", "STARTGC_H3H1_SUS_4SITE_OPH3").inCase(SESS_START_ROLE_H3, H2H3_ACTIVATED, H3H4_EXISTS),
				run("StartGC H3->H1", "STARTGC_H3H1_OPH3_4SITE_WHILE_ONLY_H3H1").inCase(SESS_START_ROLE_H3, H1H3_ACTIVATED, H3H4_EXISTS)));
		stateTargetAvailableH3_postHs.hasCommand("Start H3->H2", UserCommand.commandRuns(
				run("Start H3->H2", "START_H3H2_SUS_OPH3").inCase(SESS_START_ROLE_H3, H1H3_ACTIVATED, H3H4_DOES_NOT_EXIST),
				run("Start H3->H2", "START_H3H2_OPH3").inCase(SESS_START_ROLE_H3, H2H3_ACTIVATED, H3H4_DOES_NOT_EXIST)));
		stateTargetAvailableH3_postHs.hasCommand("StartGC H3->H2", UserCommand.commandRuns(
				run("StartGC H3->H2", "STARTGC_H3H2_SUS_OPH3").inCase(SESS_START_ROLE_H3, H1H3_ACTIVATED, H3H4_DOES_NOT_EXIST),
				run("StartGC H3->H2", "STARTGC_H3H2_OPH3_WHILE_ONLY_H3H2").inCase(SESS_START_ROLE_H3, H2H3_ACTIVATED, H3H4_DOES_NOT_EXIST)));

		stateTargetAvailableH3_postHs.hasCommand("Start H3->H4", UserCommand.commandRuns(
				run("Start H3->H4", "CONVERT_TO_MM_H3H4_OP_BOTH_ACTIVE").inCase(SESS_START_ROLE_H3, H1H3_ACTIVATED, H3H4_EXISTS),
				run("Start H3->H4", "START_H3H4_OPH3").inCase(SESS_START_ROLE_H3, H2H3_ACTIVATED, H3H4_EXISTS)));
		stateTargetAvailableH3_postHs.hasCommand("StartGC H3->H4", UserCommand.commandRuns(
				run("StartGC H3->H4", "STARTGC_H3H4_SUS_OPH3").inCase(SESS_START_ROLE_H3, H1H3_ACTIVATED, H3H4_EXISTS),
				run("StartGC H3->H4", "STARTGC_H3H4_OPH3").inCase(SESS_START_ROLE_H3, H3H4_EXISTS)));

		// --- STOP/SUSPEND/FAILOVER ---
		stateTargetAvailableH3_postHs.hasCommand("StopH1H2", UserCommand.commandRuns(
				run("StopH1H2", "STOP_H1H2_H3_OP").inCase(H3H4_EXISTS, H1H2_SHADOWING)));
		stateTargetAvailableH3_postHs.hasCommand("SuspendH1H2", UserCommand.commandRuns(
				run("SuspendH1H2", "SUSPEND_H1H2_PHASE1_OP").inCase(H3H4_EXISTS, H1H2_SHADOWING, H1H4_NOT_SHADOWING)));
		stateTargetAvailableH3_postHs.hasCommand("FailoverH2", UserCommand.commandRuns(
				run("FailoverH2", "FAILOVER_H1H2_OP", "INIT").inCase(H1H2_ACTIVATED, H1H2_NOT_SHADOWING)));
		stateTargetAvailableH3_postHs.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
		stateTargetAvailableH3_postHs.hasCommand("Release I/O", UserCommand.commandRuns(
				run("Release I/O", "THAW_H3_OP", "INIT").withChecks(3).inCase(H1H3_OR_H2H3_MM)));

		// --- AUTO RESTART ---
		stateTargetAvailableH3_postHs.onEvent(whenSequencesAreShadowing(new int[]{4}),
				new Event(whenSequencesAreShadowing(new int[]{4}), runOp("START_H3H1_SUS_4SITE_OPH3", "INIT")
						.inCase(LAST_SESS_START_ROLE_H4, AUTO_RESTART_AFTER_SWAP_ENABLED, H1H4_SHADOWING_MM)));
		stateTargetAvailableH3_postHs.onEvent(whenSequencesAreInState("Suspended", new int[]{4}),
				new Event(whenSequencesAreInState("Suspended", new int[]{4}), runOp("START_H3H1_SUS_4SITE_OPH3", "INIT")
						.inCase(LAST_SESS_START_ROLE_H4, AUTO_RESTART_AFTER_SWAP_ENABLED, SUSPEND_TIME_H1H2_WITHIN_X_MINS)));
		stateTargetAvailableH3_postHs.onEvent(whenSequencesAreInState("Target Available", new int[]{4}),
				new Event(whenSequencesAreInState("Target Available", new int[]{4}), runOp("START_H3H1_SUS_4SITE_OPH3", "INIT")
						.inCase(LAST_SESS_START_ROLE_H4, AUTO_RESTART_AFTER_SWAP_ENABLED)));
		stateTargetAvailableH3_postHs.onEvent(whenSequencesAreInState("Unknown", new int[]{4}),
				new Event(whenSequencesAreInState("Unknown", new int[]{4}), runOp("START_H3H1_SUS_4SITE_OPH3", "INIT")
						.inCase(LAST_SESS_START_ROLE_H4, AUTO_RESTART_AFTER_SWAP_ENABLED)));

		// ----------------------------------------------------------------------------------------------------
		// STATE NAME: Target Available - H4 - (POST HS)
		// ----------------------------------------------------------------------------------------------------
		State stateTargetAvailableH4_postHs = new State("Target Available").addToMode(statesH4_posths);
		stateTargetAvailableH4_postHs.setParticipatingSeqs(getSequencesH4());

		// --- STARTS h4 ---
		stateTargetAvailableH4_postHs.hasCommand("Start H4->H1", UserCommand.commandRuns(
				run("Start H4->H1", "START_H4H1_SUS_OPH4").inCase(SESS_START_ROLE_H4, H3H4_ACTIVATED),
				run("Start H4->H1", "START_H4H1_OPH4").inCase(SESS_START_ROLE_H4, H1H4_ACTIVATED)));
		stateTargetAvailableH4_postHs.hasCommand("StartGC H4->H1", UserCommand.commandRuns(
				run("StartGC H4->H1", "STARTGC_H4H1_SUS_OPH4").inCase(SESS_START_ROLE_H4, H3H4_ACTIVATED),
				run("StartGC H4->H1", "STARTGC_H4H1_OPH4_WHILE_ONLY_H4H1").inCase(SESS_START_ROLE_H4, H1H4_ACTIVATED)));
		stateTargetAvailableH4_postHs.hasCommand("Start H4->H3", UserCommand.commandRuns(
				run("Start H4->H3", "START_H4H4_SUS_OPH4").inCase(SESS_START_ROLE_H4, H1H4_ACTIVATED),
				run("Start H4->H3", "START_H4H3_OPH4").inCase(SESS_START_ROLE_H4, H3H4_ACTIVATED)));
		stateTargetAvailableH4_postHs.hasCommand("StartGC H4->H3", UserCommand.commandRuns(
				run("StartGC H4->H3", "STARTGC_H4H3_SUS_OPH4").inCase(SESS_START_ROLE_H4, H1H4_ACTIVATED),
				run("StartGC H4->H3", "STARTGC_H4H3_OPH4_WHILE_ONLY_H4H3").inCase(SESS_START_ROLE_H4, H3H4_ACTIVATED)));

		// --- Concurrent actions ---
		stateTargetAvailableH4_postHs.hasCommand("Start H4->H1 H4->H3", UserCommand.commandRuns(
				run("Start H4->H1 H4->H3", "START_OPH4").inCase(SESS_START_ROLE_H4)));
		stateTargetAvailableH4_postHs.hasCommand("StartGC H4->H1 H4->H3", UserCommand.commandRuns(
				run("StartGC H4->H1 H4->H3", "STARTGC_OPH4").inCase(SESS_START_ROLE_H1)));
		stateTargetAvailableH4_postHs.hasCommand("StopH1H2", UserCommand.commandRuns(
				run("StopH1H2", "STOP_H1H2_H4_OP").inCase(H3H4_EXISTS, H1H2_SHADOWING)));
		stateTargetAvailableH4_postHs.hasCommand("SuspendH1H2", UserCommand.commandRuns(
				run("SuspendH1H2", "SUSPEND_H1H2_PHASE1_OP").inCase(H3H4_EXISTS, H1H2_SHADOWING, H1H4_NOT_SHADOWING)));
		stateTargetAvailableH4_postHs.hasCommand("FailoverH2", UserCommand.commandRuns(
				run("FailoverH2", "FAILOVER_H1H2_OP", "INIT").inCase(H1H2_ACTIVATED, H1H2_NOT_SHADOWING)));
		stateTargetAvailableH4_postHs.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
		stateTargetAvailableH4_postHs.hasCommand("Release I/O", UserCommand.commandRuns(
				run("Release I/O", "THAW_H3_OP", "INIT").withChecks(3).inCase(H1H4_OR_H3H4_MM)));

		// --- AUTO RESTART ---
		stateTargetAvailableH4_postHs.onEvent(whenSequencesAreShadowing(new int[]{2}),
				new Event(whenSequencesAreShadowing(new int[]{2}), runOp("START_H4H1_SUS_OPH4", "INIT")
						.inCase(LAST_SESS_START_ROLE_H3, AUTO_RESTART_AFTER_SWAP_ENABLED, H1H3_SHADOWING_MM)));
		stateTargetAvailableH4_postHs.onEvent(whenSequencesAreInState("Suspended", new int[]{2}),
				new Event(whenSequencesAreInState("Suspended", new int[]{2}), runOp("START_H4H1_SUS_OPH4", "INIT")
						.inCase(LAST_SESS_START_ROLE_H3, AUTO_RESTART_AFTER_SWAP_ENABLED, SUSPEND_TIME_H1H3_WITHIN_X_MINS)));
		stateTargetAvailableH4_postHs.onEvent(whenSequencesAreInState("Target Available", new int[]{2}),
				new Event(whenSequencesAreInState("Target Available", new int[]{2}), runOp("START_H4H1_SUS_OPH4", "INIT")
						.inCase(LAST_SESS_START_ROLE_H3, AUTO_RESTART_AFTER_SWAP_ENABLED)));
		stateTargetAvailableH4_postHs.onEvent(whenSequencesAreInState("Unknown", new int[]{2}),
				new Event(whenSequencesAreInState("Unknown", new int[]{2}), runOp("START_H4H1_SUS_OPH4", "INIT")
						.inCase(LAST_SESS_START_ROLE_H3, AUTO_RESTART_AFTER_SWAP_ENABLED)));
	}

    @Override
    protected void buildOperations() throws CopyRulesFormationException {
        /*
         * 1) Start operations for each site.
         */
        operations.put("START_OP",                  createStartOperation("START_OP","H1-H2","H1-H3","H2-H3", 2, 2, "H1","H1-H4"));
        // H2 starts with H1-H2 backwards (3) and H2-H3 forwards (2), so H2 is the source of both
        // legs.
        operations.put("START_OPH2",                createStartOperation("START_OPH2","H1-H2","H2-H3","H1-H3", 3, 2, "H2"));
        // H3 is the second site of both H1-H3 and H2-H3, so both are backwards (3).
        operations.put("START_OPH3",                createStartOperation("START_OPH3","H1-H3","H2-H3","H1-H2", 3, 3, "H3"));
        // The four-site H3 start uses H3-H4 instead of H2-H3 as its second leg and passes H2-H3 as
        // the extra sequence.
        operations.put("START_4SITE_OPH3",          createStartOperation("START_4SITE_OPH3","H1-H3","H3-H4","H1-H4", 3, 2, "H3", "H2-H3"));
        operations.put("START_OPH4",                createStartOperation("START_OPH4","H1-H4","H3-H4","H1-H3", 3, 3, "H4"));
        /*
         * 2) Start of a single leg, from Preparing or from Suspended (Partial).
         */
        operations.put("START_H1H2_OPH1",           createStartOperation("START_H1H2_OPH1","H1-H2","H2-H3","H1*H1-H2_ONLY", 2, false, "Preparing", "H1-H4"));
        operations.put("START_H1H3_OPH1",           createStartOperation("START_H1H3_OPH1","H1-H3","H2-H3","H1*H1-H3_ONLY", 2, false, "Preparing", "H1-H4"));
        operations.put("START_H2H1_OPH2",           createStartOperation("START_H2H1_OPH2","H1-H2","H1-H3","H2*H1-H2_ONLY", 3, false, "Preparing"));
        operations.put("START_H2H3_OPH2",           createStartOperation("START_H2H3_OPH2","H2-H3","H1-H3","H2*H2-H3_ONLY", 2, false, "Preparing"));
        operations.put("START_H3H1_OPH3",           createStartOperation("START_H3H1_OPH3","H1-H3","H1-H2","H3*H1-H3_ONLY", 3, false, "Preparing"));
        operations.put("START_H3H1_4SITE_OPH3",     createStartOperation("START_H3H1_4SITE_OPH3","H1-H3","H1-H4","H3*H1-H3_ONLY", 3, false, "Preparing", "H2-H3"));
        operations.put("START_H3H2_OPH3",           createStartOperation("START_H3H2_OPH3","H2-H3","H1-H2","H3*H2-H3_ONLY", 3, false, "Preparing"));
        operations.put("START_H3H4_OPH3",           createStartOperation("START_H3H4_OPH3","H3-H4","H1-H4","H3*H3-H4_ONLY", 2, false, "Preparing", "H2-H3"));
        operations.put("START_H4H1_OPH4",           createStartOperation("START_H4H1_OPH4","H1-H4","H1-H3","H4*H1-H4_ONLY", 3, false, "Preparing"));
        operations.put("START_H4H3_OPH4",           createStartOperation("START_H4H3_OPH4","H3-H4","H1-H3","H4*H3-H4_ONLY", 3, false, "Preparing"));
        // These Suspended (Partial) starts mirror the Preparing ones above with the same sequences
        // and directions; only the role and the required state differ.
        operations.put("START_H1H2_SUS_OPH1",       createStartOperation("START_H1H2_SUS_OPH1","H1-H2","H2-H3","H1", 2, false, "Suspended (Partial)"));
        operations.put("START_H1H3_SUS_OPH1",       createStartOperation("START_H1H3_SUS_OPH1","H1-H3","H2-H3","H1", 2, false, "Suspended (Partial)", "H1-H4"));
        operations.put("START_H2H1_SUS_OPH2",       createStartOperation("START_H2H1_SUS_OPH2","H1-H2","H1-H3","H2", 3, false, "Suspended (Partial)"));
        operations.put("START_H2H3_SUS_OPH2",       createStartOperation("START_H2H3_SUS_OPH2","H2-H3","H1-H3","H2", 2, false, "Suspended (Partial)"));
        operations.put("START_H3H1_SUS_OPH3",       createStartOperation("START_H3H1_SUS_OPH3","H1-H3","H1-H2","H3", 3, false, "Suspended (Partial)"));
        operations.put("START_H3H1_SUS_4SITE_OPH3", createStartOperation("START_H3H1_SUS_4SITE_OPH3","H1-H3","H1-H4","H3", 3, false, "Suspended (Partial)", "H2-H3"));
        operations.put("START_H3H4_SUS_OPH3",       createStartOperation("START_H3H4_SUS_OPH3","H3-H4","H1-H4","H3", 2, false, "Suspended (Partial)"));
        operations.put("START_H3H2_SUS_OPH3",       createStartOperation("START_H3H2_SUS_OPH3","H2-H3","H1-H2","H3", 3, false, "Suspended (Partial)"));
        operations.put("START_H4H1_SUS_OPH4",       createStartOperation("START_H4H1_SUS_OPH4","H1-H4","H1-H3","H4", 3, false, "Suspended (Partial)"));
        // The key says H4H4, but the arguments are the same as the H4-to-H3 Preparing start:
        // H3-H4, direction 3, role H4.
        operations.put("START_H4H4_SUS_OPH4",       createStartOperation("START_H4H4_SUS_OPH4","H3-H4","H1-H3","H4", 3, false, "Suspended (Partial)"));
        operations.put("STARTGC_H1H2_OPH1",         createStartGCOperation("STARTGC_H1H2_OPH1","H1-H2","H2-H3","H1*H1-H2_ONLY", 2, false, "Preparing"));
        operations.put("STARTGC_H1H3_OPH1",         createStartGCOperation("STARTGC_H1H3_OPH1","H1-H3","H2-H3","H1*H1-H3_ONLY", 2, false, "Preparing"));
        operations.put("STARTGC_H2H1_OPH2",         createStartGCOperation("STARTGC_H2H1_OPH2","H1-H2","H1-H3","H2*H1-H2_ONLY", 3, false, "Preparing"));
        operations.put("STARTGC_H2H3_OPH2",         createStartGCOperation("STARTGC_H2H3_OPH2","H2-H3","H1-H3","H2*H2-H3_ONLY", 2, false, "Preparing"));
        operations.put("STARTGC_H3H1_OPH3",         createStartGCOperation("STARTGC_H3H1_OPH3","H1-H3","H1-H2","H3*H1-H3_ONLY", 3, false, "Preparing"));
        operations.put("STARTGC_H3H2_OPH3",         createStartGCOperation("STARTGC_H3H2_OPH3","H2-H3","H1-H2","H3*H2-H3_ONLY", 3, false, "Preparing"));
        operations.put("STARTGC_H3H4_OPH3",         createStartGCOperation("STARTGC_H3H4_OPH3","H3-H4","H1-H4","H3*H3-H4_ONLY", 2, false, "Preparing", "H2-H3"));
        operations.put("STARTGC_H4H1_OPH4",         createStartGCOperation("STARTGC_H4H1_OPH4","H1-H4","H1-H3","H4*H1-H4_ONLY", 3, false, "Preparing"));
        operations.put("STARTGC_H4H3_OPH4",         createStartGCOperation("STARTGC_H4H3_OPH4","H3-H4","H1-H3","H4*H3-H4_ONLY", 3, false, "Preparing"));
        // These four-site GC starts take only one sequence, a direction and an extra sequence.
        // Each pair uses the same arguments for the OPH1/OPH2 and OPH3/OPH4 keys.
        operations.put("STARTGC_H3H4_OPH1",         createStartGCSite4Leg("STARTGC_H3H4_OPH1", "H3-H4", 2, "H1-H4"));
        operations.put("STARTGC_H3H4_OPH2",         createStartGCSite4Leg("STARTGC_H3H4_OPH2", "H3-H4", 2, "H1-H4"));
        operations.put("STARTGC_H1H2_OPH3",         createStartGCSite4Leg("STARTGC_H1H2_OPH3", "H1-H2", 2, "H2-H3"));
        operations.put("STARTGC_H1H2_OPH4",         createStartGCSite4Leg("STARTGC_H1H2_OPH4", "H1-H2", 2, "H2-H3"));
        operations.put("STARTGC_H1H2_SUS_OPH1",     createStartGCOperation("STARTGC_H1H2_SUS_OPH1","H1-H2","H2-H3","H1", 2, false, "Suspended (Partial)", "H1-H4"));
        operations.put("STARTGC_H1H3_SUS_OPH1",     createStartGCOperation("STARTGC_H1H3_SUS_OPH1","H1-H3","H2-H3","H1", 2, false, "Suspended (Partial)", "H1-H4"));
        operations.put("STARTGC_H2H1_SUS_OPH2",     createStartGCOperation("STARTGC_H2H1_SUS_OPH2","H1-H2","H1-H3","H2", 3, false, "Suspended (Partial)"));
        operations.put("STARTGC_H2H3_SUS_OPH2",     createStartGCOperation("STARTGC_H2H3_SUS_OPH2","H2-H3","H1-H3","H2", 2, false, "Suspended (Partial)"));
        operations.put("STARTGC_H3H1_SUS_OPH3",     createStartGCOperation("STARTGC_H3H1_SUS_OPH3","H1-H3","H1-H2","H3", 3, false, "Suspended (Partial)"));
        operations.put("STARTGC_H3H1_SUS_4SITE_OPH3", createStartGCOperation("STARTGC_H3H1_SUS_4SITE_OPH3","H1-H3","H1-H4","H3", 3, false, "Suspended (Partial)", "H2-H3"));
        operations.put("STARTGC_H3H2_SUS_OPH3",     createStartGCOperation("STARTGC_H3H2_SUS_OPH3","H2-H3","H1-H2","H3", 3, false, "Suspended (Partial)"));
        operations.put("STARTGC_H4H1_SUS_OPH4",     createStartGCOperation("STARTGC_H4H1_SUS_OPH4","H1-H4","H1-H3","H4", 3, false, "Suspended (Partial)"));
        operations.put("STARTGC_H4H3_SUS_OPH4",     createStartGCOperation("STARTGC_H4H3_SUS_OPH4","H3-H4","H1-H3","H4", 3, false, "Suspended (Partial)"));
        operations.put("STARTGC_H3H4_SUS_OPH3",     createStartGCOperation("STARTGC_H3H4_SUS_OPH3","H3-H4","H1-H4","H3", 2, false, "Suspended (Partial)", "H2-H3"));
        // These starts handle a site where only the other leg is Suspended. They take just the leg
        // to start, the third sequence, the site role and a direction, with no state string.
        operations.put("START_H1H2_OPH1_WHILE_ONLY_H1H3_SUSPENDED", createStartOfOtherLegFromSuspendedOnlyState("START_H1H2_OPH1_WHILE_ONLY_H1H3_SUSPENDED","H1-H2","H2-H3","H1", 2));
        operations.put("START_H1H3_OPH1_WHILE_ONLY_H1H2_SUSPENDED", createStartOfOtherLegFromSuspendedOnlyState("START_H1H3_OPH1_WHILE_ONLY_H1H2_SUSPENDED","H1-H3","H2-H3","H1", 2));
        operations.put("START_H2H1_OPH2_WHILE_ONLY_H2H3_SUSPENDED", createStartOfOtherLegFromSuspendedOnlyState("START_H2H1_OPH2_WHILE_ONLY_H2H3_SUSPENDED","H1-H2","H1-H3","H2", 3));
        operations.put("START_H2H3_OPH2_WHILE_ONLY_H2H1_SUSPENDED", createStartOfOtherLegFromSuspendedOnlyState("START_H2H3_OPH2_WHILE_ONLY_H2H1_SUSPENDED","H2-H3","H1-H3","H2", 2));
        operations.put("START_H3H1_OPH3_WHILE_ONLY_H3H2_SUSPENDED", createStartOfOtherLegFromSuspendedOnlyState("START_H3H1_OPH3_WHILE_ONLY_H3H2_SUSPENDED","H1-H3","H1-H2","H3", 3));
        operations.put("START_H3H1_OPH3_WHILE_ONLY_H3H4_SUSPENDED", createStartOfOtherLegFromSuspendedOnlyState("START_H3H1_OPH3_WHILE_ONLY_H3H4_SUSPENDED","H1-H3","H1-H4","H3", 3));
        operations.put("START_H3H2_OPH3_WHILE_ONLY_H3H1_SUSPENDED", createStartOfOtherLegFromSuspendedOnlyState("START_H3H2_OPH3_WHILE_ONLY_H3H1_SUSPENDED","H2-H3","H1-H2","H3", 3));
        operations.put("START_H4H3_OPH4_WHILE_ONLY_H4H1_SUSPENDED", createStartOfOtherLegFromSuspendedOnlyState("START_H4H3_OPH4_WHILE_ONLY_H4H1_SUSPENDED","H3-H4","H1-H3","H4", 3));
        operations.put("START_H4H1_OPH4_WHILE_ONLY_H4H3_SUSPENDED", createStartOfOtherLegFromSuspendedOnlyState("START_H4H1_OPH4_WHILE_ONLY_H4H3_SUSPENDED","H1-H4","H1-H3","H4", 3));

        operations.put("STARTGC_H1H2_OPH1_WHILE_ONLY_H1H3_SUSPENDED", createStartGCOperationOfOtherLegFromSuspendedOnlyState("STARTGC_H1H2_OPH1_WHILE_ONLY_H1H3_SUSPENDED","H1-H2","H2-H3","H1", 2));
        operations.put("STARTGC_H1H3_OPH1_WHILE_ONLY_H1H2_SUSPENDED", createStartGCOperationOfOtherLegFromSuspendedOnlyState("STARTGC_H1H3_OPH1_WHILE_ONLY_H1H2_SUSPENDED","H1-H3","H2-H3","H1", 2));
        operations.put("STARTGC_H2H1_OPH2_WHILE_ONLY_H2H3_SUSPENDED", createStartGCOperationOfOtherLegFromSuspendedOnlyState("STARTGC_H2H1_OPH2_WHILE_ONLY_H2H3_SUSPENDED","H1-H2","H1-H3","H2", 3));
        operations.put("STARTGC_H2H3_OPH2_WHILE_ONLY_H2H1_SUSPENDED", createStartGCOperationOfOtherLegFromSuspendedOnlyState("STARTGC_H2H3_OPH2_WHILE_ONLY_H2H1_SUSPENDED","H2-H3","H1-H3","H2", 2));
        operations.put("STARTGC_H3H1_OPH3_WHILE_ONLY_H3H2_SUSPENDED", createStartGCOperationOfOtherLegFromSuspendedOnlyState("STARTGC_H3H1_OPH3_WHILE_ONLY_H3H2_SUSPENDED","H1-H3","H1-H2","H3", 3));
        operations.put("STARTGC_H3H1_OPH3_WHILE_ONLY_H3H4_SUSPENDED", createStartGCOperationOfOtherLegFromSuspendedOnlyState("STARTGC_H3H1_OPH3_WHILE_ONLY_H3H4_SUSPENDED","H1-H3","H1-H4","H3", 3));
        operations.put("STARTGC_H3H2_OPH3_WHILE_ONLY_H3H1_SUSPENDED", createStartGCOperationOfOtherLegFromSuspendedOnlyState("STARTGC_H3H2_OPH3_WHILE_ONLY_H3H1_SUSPENDED","H2-H3","H1-H2","H3", 3));
        operations.put("STARTGC_H4H3_OPH4_WHILE_ONLY_H4H1_SUSPENDED", createStartGCOperationOfOtherLegFromSuspendedOnlyState("STARTGC_H4H3_OPH4_WHILE_ONLY_H4H1_SUSPENDED","H3-H4","H1-H3","H4", 3));
        operations.put("STARTGC_H4H1_OPH4_WHILE_ONLY_H4H3_SUSPENDED", createStartGCOperationOfOtherLegFromSuspendedOnlyState("STARTGC_H4H1_OPH4_WHILE_ONLY_H4H3_SUSPENDED","H1-H4","H1-H3","H4", 3));

        // These GC starts are for a site where only the named leg is active, so the role keeps the
        // _ONLY suffix of that leg.
        operations.put("STARTGC_H2H1_OPH2_WHILE_ONLY_H2H1",  createStartGCOperationOtherLegStillInactive("STARTGC_H2H1_OPH2_WHILE_ONLY_H2H1","H1-H2", "H2*H1-H2_ONLY", 3));
        operations.put("STARTGC_H2H3_OPH2_WHILE_ONLY_H2H3",  createStartGCOperationOtherLegStillInactive("STARTGC_H2H3_OPH2_WHILE_ONLY_H2H3","H2-H3", "H2*H2-H3_ONLY", 2));
        operations.put("STARTGC_H1H2_OPH1_WHILE_ONLY_H1H2",  createStartGCOperationOtherLegStillInactive("STARTGC_H1H2_OPH1_WHILE_ONLY_H1H2","H1-H2", "H1*H1-H2_ONLY", 2));
        operations.put("STARTGC_H1H3_OPH1_WHILE_ONLY_H1H3",  createStartGCOperationOtherLegStillInactive("STARTGC_H1H3_OPH1_WHILE_ONLY_H1H3","H1-H3", "H1*H1-H3_ONLY", 2));
        operations.put("STARTGC_H3H2_OPH3_WHILE_ONLY_H3H2",  createStartGCOperationOtherLegStillInactive("STARTGC_H3H2_OPH3_WHILE_ONLY_H3H2","H2-H3", "H3*H2-H3_ONLY", 3));
        operations.put("STARTGC_H3H1_OPH3_WHILE_ONLY_H3H1",  createStartGCOperationOtherLegStillInactive("STARTGC_H3H1_OPH3_WHILE_ONLY_H3H1","H1-H3", "H3*H1-H3_ONLY", 3));
        // Same arguments as STARTGC_H3H1_OPH3_WHILE_ONLY_H3H1; only the key differs.
        operations.put("STARTGC_H3H1_OPH3_4SITE_WHILE_ONLY_H3H1",  createStartGCOperationOtherLegStillInactive("STARTGC_H3H1_OPH3_4SITE_WHILE_ONLY_H3H1","H1-H3", "H3*H1-H3_ONLY", 3));
        operations.put("STARTGC_H4H1_OPH4_WHILE_ONLY_H4H1",  createStartGCOperationOtherLegStillInactive("STARTGC_H4H1_OPH4_WHILE_ONLY_H4H1","H1-H4", "H4*H1-H4_ONLY", 3));
        operations.put("STARTGC_H4H3_OPH4_WHILE_ONLY_H4H3",  createStartGCOperationOtherLegStillInactive("STARTGC_H4H3_OPH4_WHILE_ONLY_H4H3","H3-H4", "H4*H3-H4_ONLY", 3));


        /*
         * 3) Start of a leg when both legs of the site are in Preparing state.
         */
        operations.put("START_H1H2_OPH1_BOTH_ACTIVE",                   createStartOperation("START_H1H2_OPH1_BOTH_ACTIVE","H1-H2","H2-H3","H1", 2, false, "Preparing"));
        operations.put("START_H1H3_OPH1_BOTH_ACTIVE",                   createStartOperation("START_H1H3_OPH1_BOTH_ACTIVE","H1-H3","H2-H3","H1", 2, false, "Preparing"));
        operations.put("START_H2H1_OPH2_BOTH_ACTIVE",                   createStartOperation("START_H2H1_OPH2_BOTH_ACTIVE","H1-H2","H1-H3","H2", 3, false, "Preparing"));
        operations.put("START_H2H3_OPH2_BOTH_ACTIVE",                   createStartOperation("START_H2H3_OPH2_BOTH_ACTIVE","H2-H3","H1-H3","H2", 2, false, "Preparing"));
        operations.put("START_H3H1_OPH3_BOTH_ACTIVE",                   createStartOperation("START_H3H1_OPH3_BOTH_ACTIVE","H1-H3","H1-H2","H3", 3, false, "Preparing"));
        operations.put("START_H3H1_OPH3_4SITE_BOTH_ACTIVE",             createStartOperation("START_H3H1_OPH3_4SITE_BOTH_ACTIVE","H1-H3","H1-H4","H3", 3, false, "Preparing"));
        operations.put("START_H3H2_OPH3_BOTH_ACTIVE",                   createStartOperation("START_H3H2_OPH3_BOTH_ACTIVE","H2-H3","H1-H2","H3", 3, false, "Preparing"));
        operations.put("START_H3H4_OPH3_BOTH_ACTIVE",                   createStartOperation("START_H3H4_OPH3_BOTH_ACTIVE","H3-H4","H1-H4","H3", 2, false, "Preparing"));
        operations.put("START_H4H3_OPH4_BOTH_ACTIVE",                   createStartOperation("START_H4H3_OPH4_BOTH_ACTIVE","H3-H4","H1-H3","H4", 3, false, "Preparing"));
        operations.put("START_H4H1_OPH4_BOTH_ACTIVE",                   createStartOperation("START_H4H1_OPH4_BOTH_ACTIVE","H1-H4","H1-H3","H4", 3, false, "Preparing"));

        operations.put("STARTGC_H1H2_OPH1_BOTH_ACTIVE",                 createStartGCOperation("STARTGC_H1H2_OPH1_BOTH_ACTIVE","H1-H2","H2-H3","H1", 2, false, "Preparing"));
        operations.put("STARTGC_H1H3_OPH1_BOTH_ACTIVE",                 createStartGCOperation("STARTGC_H1H3_OPH1_BOTH_ACTIVE","H1-H3","H2-H3","H1", 2, false, "Preparing"));
        operations.put("STARTGC_H2H1_OPH2_BOTH_ACTIVE",                 createStartGCOperation("STARTGC_H2H1_OPH2_BOTH_ACTIVE","H1-H2","H1-H3","H2", 3, false, "Preparing"));
        operations.put("STARTGC_H2H3_OPH2_BOTH_ACTIVE",                 createStartGCOperation("STARTGC_H2H3_OPH2_BOTH_ACTIVE","H2-H3","H1-H3","H2", 2, false, "Preparing"));
        operations.put("STARTGC_H3H1_OPH3_BOTH_ACTIVE",                 createStartGCOperation("STARTGC_H3H1_OPH3_BOTH_ACTIVE","H1-H3","H1-H2","H3", 3, false, "Preparing"));
        operations.put("STARTGC_H3H1_OPH3_4SITE_BOTH_ACTIVE",           createStartGCOperation("STARTGC_H3H1_OPH3_4SITE_BOTH_ACTIVE","H1-H3","H1-H4","H3", 3, false, "Preparing"));
        operations.put("STARTGC_H3H2_OPH3_BOTH_ACTIVE",                 createStartGCOperation("STARTGC_H3H2_OPH3_BOTH_ACTIVE","H2-H3","H1-H2","H3", 3, false, "Preparing"));
        operations.put("STARTGC_H4H3_OPH4_BOTH_ACTIVE",                 createStartGCOperation("STARTGC_H4H3_OPH4_BOTH_ACTIVE","H3-H4","H1-H3","H4", 3, false, "Preparing"));
        operations.put("STARTGC_H4H1_OPH4_BOTH_ACTIVE",                 createStartGCOperation("STARTGC_H4H1_OPH4_BOTH_ACTIVE","H1-H4","H1-H3","H4", 3, false, "Preparing"));
        operations.put("STARTGC_H3H4_OPH3_BOTH_ACTIVE",                 createStartGCOperation("STARTGC_H3H4_OPH3_BOTH_ACTIVE","H3-H4","H1-H4","H3", 2, false, "Preparing"));
        // The two-leg GC starts use the same sequences, directions and extra sequences as the
        // plain starts of section 1, so the two sets should be changed together.
        operations.put("STARTGC_OP",                                    createStartBothGCOperation("STARTGC_OP","H1-H2","H1-H3","H2-H3", 2, 2, "H1","H1-H4"));
        operations.put("STARTGC_OPH2",                                  createStartBothGCOperation("STARTGC_OPH2","H1-H2","H2-H3","H1-H3", 3, 2, "H2"));
        operations.put("STARTGC_OPH3",                                  createStartBothGCOperation("STARTGC_OPH3","H1-H3","H2-H3","H1-H2", 3, 3, "H3"));
        operations.put("STARTGC_4SITE_OPH3",                            createStartBothGCOperation("STARTGC_4SITE_OPH3","H1-H3","H3-H4","H1-H4", 3, 2, "H3", "H2-H3"));
        operations.put("STARTGC_OPH4",                                  createStartBothGCOperation("STARTGC_OPH4","H1-H4","H3-H4","H1-H3", 3, 3, "H4"));
        /*
         * 4) GO CONSISTENT on both legs of a site.
         */
        operations.put("GO_CONSISTENT_H1_OP",       buildGoConsistentOp("GO_CONSISTENT_H1_OP", "H1-H2", "H1-H3" ));
        operations.put("GO_CONSISTENT_H2_OP",       buildGoConsistentOp("GO_CONSISTENT_H2_OP", "H1-H2", "H2-H3" ));
        operations.put("GO_CONSISTENT_H3_OP",       buildGoConsistentOp("GO_CONSISTENT_H3_OP", "H1-H3", "H2-H3" ));
        operations.put("GO_CONSISTENT_H3_4SITE_OP", buildGoConsistentOp("GO_CONSISTENT_H3_4SITE_OP", "H1-H3", "H3-H4" ));
        operations.put("GO_CONSISTENT_H4_OP",       buildGoConsistentOp("GO_CONSISTENT_H4_OP", "H1-H4", "H3-H4" ));

        /*
         * 5) Conversions of a single leg to Metro Mirror
         */

        operations.put("CONVERT_TO_MM_H1H2_OP",     createConvertToMMOperation("CONVERT_TO_MM_H1H2_OP","H1-H2","H1*H1-H2_ONLY","Preparing", 2));
        operations.put("CONVERT_TO_MM_H1H3_OP",     createConvertToMMOperation("CONVERT_TO_MM_H1H3_OP","H1-H3","H1*H1-H3_ONLY","Preparing", 2));
        operations.put("CONVERT_TO_MM_H2H1_OP",     createConvertToMMOperation("CONVERT_TO_MM_H2H1_OP","H1-H2","H2*H1-H2_ONLY","Preparing", 3));
        operations.put("CONVERT_TO_MM_H2H3_OP",     createConvertToMMOperation("CONVERT_TO_MM_H2H3_OP","H2-H3","H2*H2-H3_ONLY","Preparing", 2));
        operations.put("CONVERT_TO_MM_H3H1_OP",     createConvertToMMOperation("CONVERT_TO_MM_H3H1_OP","H1-H3","H3*H1-H3_ONLY","Preparing", 3));
        operations.put("CONVERT_TO_MM_H3H2_OP",     createConvertToMMOperation("CONVERT_TO_MM_H3H2_OP","H2-H3","H3*H2-H3_ONLY","Preparing", 3));
        operations.put("CONVERT_TO_MM_H3H4_OP",     createConvertToMMOperation("CONVERT_TO_MM_H3H4_OP","H3-H4","H3*H3-H4_ONLY","Preparing", 2));
        operations.put("CONVERT_TO_MM_H4H1_OP",     createConvertToMMOperation("CONVERT_TO_MM_H4H1_OP","H1-H4","H4*H1-H4_ONLY","Preparing", 3));
        operations.put("CONVERT_TO_MM_H4H3_OP",     createConvertToMMOperation("CONVERT_TO_MM_H4H3_OP","H3-H4","H4*H3-H4_ONLY","Preparing", 3));

        operations.put("CONVERT_TO_MM_H1H2_OP_WHILE_SUS_H1",          createConvertToMMOperation("CONVERT_TO_MM_H1H2_OP_WHILE_SUS_H1","H1-H2","H1","Suspended (Partial)", 2));
        operations.put("CONVERT_TO_MM_H1H3_OP_WHILE_SUS_H1",          createConvertToMMOperation("CONVERT_TO_MM_H1H3_OP_WHILE_SUS_H1","H1-H3","H1","Suspended (Partial)", 2));
        operations.put("CONVERT_TO_MM_H2H1_OP_WHILE_SUS_H2",          createConvertToMMOperation("CONVERT_TO_MM_H2H1_OP_WHILE_SUS_H2","H1-H2","H2","Suspended (Partial)", 3));
        operations.put("CONVERT_TO_MM_H2H3_OP_WHILE_SUS_H2",          createConvertToMMOperation("CONVERT_TO_MM_H2H3_OP_WHILE_SUS_H2","H2-H3","H2","Suspended (Partial)", 2));
        operations.put("CONVERT_TO_MM_H3H1_OP_WHILE_SUS_H3",          createConvertToMMOperation("CONVERT_TO_MM_H3H1_OP_WHILE_SUS_H3","H1-H3","H3","Suspended (Partial)", 3));
        operations.put("CONVERT_TO_MM_H3H2_OP_WHILE_SUS_H3",          createConvertToMMOperation("CONVERT_TO_MM_H3H2_OP_WHILE_SUS_H3","H2-H3","H3","Suspended (Partial)", 3));
        operations.put("CONVERT_TO_MM_H3H4_OP_WHILE_SUS_H3",          createConvertToMMOperation("CONVERT_TO_MM_H3H4_OP_WHILE_SUS_H3","H3-H4","H3","Suspended (Partial)", 2));
        operations.put("CONVERT_TO_MM_H4H1_OP_WHILE_SUS_H4",          createConvertToMMOperation("CONVERT_TO_MM_H4H1_OP_WHILE_SUS_H4","H1-H4","H4","Suspended (Partial)", 3));
        operations.put("CONVERT_TO_MM_H4H3_OP_WHILE_SUS_H4",          createConvertToMMOperation("CONVERT_TO_MM_H4H3_OP_WHILE_SUS_H4","H3-H4","H4","Suspended (Partial)", 3));

        // Only the H1-H2 and H3-H4 both-active conversions pass an extra sequence.
        operations.put("CONVERT_TO_MM_H1H2_OP_BOTH_ACTIVE",             createConvertToMMOperation("CONVERT_TO_MM_H1H2_OP_BOTH_ACTIVE","H1-H2","H1","Preparing", 2, "H1-H4"));
        operations.put("CONVERT_TO_MM_H1H3_OP_BOTH_ACTIVE",             createConvertToMMOperation("CONVERT_TO_MM_H1H3_OP_BOTH_ACTIVE","H1-H3","H1","Preparing", 2));
        operations.put("CONVERT_TO_MM_H2H1_OP_BOTH_ACTIVE",             createConvertToMMOperation("CONVERT_TO_MM_H2H1_OP_BOTH_ACTIVE","H1-H2","H2","Preparing", 3));
        operations.put("CONVERT_TO_MM_H2H3_OP_BOTH_ACTIVE",             createConvertToMMOperation("CONVERT_TO_MM_H2H3_OP_BOTH_ACTIVE","H2-H3","H2","Preparing", 2));
        operations.put("CONVERT_TO_MM_H3H1_OP_BOTH_ACTIVE",             createConvertToMMOperation("CONVERT_TO_MM_H3H1_OP_BOTH_ACTIVE","H1-H3","H3","Preparing", 3));
        operations.put("CONVERT_TO_MM_H3H2_OP_BOTH_ACTIVE",             createConvertToMMOperation("CONVERT_TO_MM_H3H2_OP_BOTH_ACTIVE","H2-H3","H3","Preparing", 3));
        operations.put("CONVERT_TO_MM_H3H4_OP_BOTH_ACTIVE",             createConvertToMMOperation("CONVERT_TO_MM_H3H4_OP_BOTH_ACTIVE","H3-H4","H3","Preparing", 2, "H2-H3"));
        operations.put("CONVERT_TO_MM_H4H3_OP_BOTH_ACTIVE",             createConvertToMMOperation("CONVERT_TO_MM_H4H3_OP_BOTH_ACTIVE","H3-H4","H4","Preparing", 3));
        operations.put("CONVERT_TO_MM_H4H1_OP_BOTH_ACTIVE",             createConvertToMMOperation("CONVERT_TO_MM_H4H1_OP_BOTH_ACTIVE","H1-H4","H4","Preparing", 3));
        
        /*
         * 5.1) Conversions of a single leg to Global Copy
         */
        operations.put("CONVERT_TO_GC_H1H2_OP",     createConvertToGCOperation("CONVERT_TO_GC_H1H2_OP","H1-H2", "H1*H1-H2_ONLY"));
        operations.put("CONVERT_TO_GC_H1H3_OP",     createConvertToGCOperation("CONVERT_TO_GC_H1H3_OP","H1-H3", "H1*H1-H3_ONLY"));
        operations.put("CONVERT_TO_GC_H2H1_OP",     createConvertToGCOperation("CONVERT_TO_GC_H2H1_OP","H1-H2", "H2*H1-H2_ONLY"));
        operations.put("CONVERT_TO_GC_H2H3_OP",     createConvertToGCOperation("CONVERT_TO_GC_H2H3_OP","H2-H3", "H2*H2-H3_ONLY"));
        operations.put("CONVERT_TO_GC_H3H1_OP",     createConvertToGCOperation("CONVERT_TO_GC_H3H1_OP","H1-H3", "H3*H1-H3_ONLY"));
        operations.put("CONVERT_TO_GC_H3H2_OP",     createConvertToGCOperation("CONVERT_TO_GC_H3H2_OP","H2-H3", "H3*H2-H3_ONLY"));
        operations.put("CONVERT_TO_GC_H3H4_OP",     createConvertToGCOperation("CONVERT_TO_GC_H3H4_OP","H3-H4", "H3*H3-H4_ONLY"));
        operations.put("CONVERT_TO_GC_H4H1_OP",     createConvertToGCOperation("CONVERT_TO_GC_H4H1_OP","H1-H4", "H4*H1-H4_ONLY"));
        operations.put("CONVERT_TO_GC_H4H3_OP",     createConvertToGCOperation("CONVERT_TO_GC_H4H3_OP","H3-H4", "H4*H3-H4_ONLY"));
        
        // These take no role argument; the direction alone (2 when the named site is the source of
        // the leg, 3 when it is the target) identifies the side.
        operations.put("CONVERT_TO_GC_H1H2_OP_WHILE_SUS_H1",          createConvertToGCOperation("CONVERT_TO_GC_H1H2_OP_WHILE_SUS_H1","H1-H2", 2));
        operations.put("CONVERT_TO_GC_H1H3_OP_WHILE_SUS_H1",          createConvertToGCOperation("CONVERT_TO_GC_H1H3_OP_WHILE_SUS_H1","H1-H3", 2));
        operations.put("CONVERT_TO_GC_H2H1_OP_WHILE_SUS_H2",          createConvertToGCOperation("CONVERT_TO_GC_H2H1_OP_WHILE_SUS_H2","H1-H2", 3));
        operations.put("CONVERT_TO_GC_H2H3_OP_WHILE_SUS_H2",          createConvertToGCOperation("CONVERT_TO_GC_H2H3_OP_WHILE_SUS_H2","H2-H3", 2));
        operations.put("CONVERT_TO_GC_H3H1_OP_WHILE_SUS_H3",          createConvertToGCOperation("CONVERT_TO_GC_H3H1_OP_WHILE_SUS_H3","H1-H3", 3));
        operations.put("CONVERT_TO_GC_H3H2_OP_WHILE_SUS_H3",          createConvertToGCOperation("CONVERT_TO_GC_H3H2_OP_WHILE_SUS_H3","H2-H3", 3));
        operations.put("CONVERT_TO_GC_H3H4_OP_WHILE_SUS_H3",          createConvertToGCOperation("CONVERT_TO_GC_H3H4_OP_WHILE_SUS_H3","H3-H4", 2));
        operations.put("CONVERT_TO_GC_H4H1_OP_WHILE_SUS_H4",          createConvertToGCOperation("CONVERT_TO_GC_H4H1_OP_WHILE_SUS_H4","H1-H4", 3));
        operations.put("CONVERT_TO_GC_H4H3_OP_WHILE_SUS_H4",          createConvertToGCOperation("CONVERT_TO_GC_H4H3_OP_WHILE_SUS_H4","H3-H4", 3));
        
        operations.put("CONVERT_TO_GC_H1H2_OP_BOTH_ACTIVE",           createConvertToGCOperation("CONVERT_TO_GC_H1H2_OP_BOTH_ACTIVE","H1-H2", "H1"));
        operations.put("CONVERT_TO_GC_H1H3_OP_BOTH_ACTIVE",           createConvertToGCOperation("CONVERT_TO_GC_H1H3_OP_BOTH_ACTIVE","H1-H3", "H1"));
        operations.put("CONVERT_TO_GC_H2H1_OP_BOTH_ACTIVE",           createConvertToGCOperation("CONVERT_TO_GC_H2H1_OP_BOTH_ACTIVE","H1-H2", "H2"));
        operations.put("CONVERT_TO_GC_H2H3_OP_BOTH_ACTIVE",           createConvertToGCOperation("CONVERT_TO_GC_H2H3_OP_BOTH_ACTIVE","H2-H3", "H2"));
        operations.put("CONVERT_TO_GC_H3H1_OP_BOTH_ACTIVE",           createConvertToGCOperation("CONVERT_TO_GC_H3H1_OP_BOTH_ACTIVE","H1-H3", "H3"));
        operations.put("CONVERT_TO_GC_H3H2_OP_BOTH_ACTIVE",           createConvertToGCOperation("CONVERT_TO_GC_H3H2_OP_BOTH_ACTIVE","H2-H3", "H3"));
        operations.put("CONVERT_TO_GC_H3H4_OP_BOTH_ACTIVE",           createConvertToGCOperation("CONVERT_TO_GC_H3H4_OP_BOTH_ACTIVE","H3-H4", "H3"));
        operations.put("CONVERT_TO_GC_H4H3_OP_BOTH_ACTIVE",           createConvertToGCOperation("CONVERT_TO_GC_H4H3_OP_BOTH_ACTIVE","H3-H4", "H4"));
        operations.put("CONVERT_TO_GC_H4H1_OP_BOTH_ACTIVE",           createConvertToGCOperation("CONVERT_TO_GC_H4H1_OP_BOTH_ACTIVE","H1-H4", "H4"));
        
        // KEEP_STATE freezes pass false where the SUS freezes pass true; both name Suspended as
        // the state.
        operations.put("FREEZE_H1H2_KEEP_STATE_OP",              createFreezeOperation("FREEZE_H1H2_KEEP_STATE_OP", "H1-H2", false, "Suspended"));
        operations.put("FREEZE_H1H3_KEEP_STATE_OP",              createFreezeOperation("FREEZE_H1H3_KEEP_STATE_OP", "H1-H3", false, "Suspended"));
        operations.put("FREEZE_H2H1_KEEP_STATE_OP",              createFreezeOperation("FREEZE_H2H1_KEEP_STATE_OP", "H1-H2", false, "Suspended"));
        operations.put("FREEZE_H2H3_KEEP_STATE_OP",              createFreezeOperation("FREEZE_H2H3_KEEP_STATE_OP", "H2-H3", false, "Suspended"));
        operations.put("FREEZE_H3H1_KEEP_STATE_OP",              createFreezeOperation("FREEZE_H3H1_KEEP_STATE_OP", "H1-H3", false, "Suspended"));
        operations.put("FREEZE_H3H2_KEEP_STATE_OP",              createFreezeOperation("FREEZE_H3H2_KEEP_STATE_OP", "H2-H3", false, "Suspended"));
        operations.put("FREEZE_H4H3_KEEP_STATE_OP",              createFreezeOperation("FREEZE_H4H3_KEEP_STATE_OP", "H3-H4", false, "Suspended"));
        operations.put("FREEZE_H4H1_KEEP_STATE_OP",              createFreezeOperation("FREEZE_H4H1_KEEP_STATE_OP", "H1-H4", false, "Suspended"));

        // The ignore-errors variant exists only for the H1-H2, H1-H3 and H2-H3 legs; the H1-H4 and
        // H3-H4 legs have no such entry.
        operations.put("FREEZE_H1H2_KEEP_STATE_IGNORE_ERRORS_OP",              createFreezeOperation("FREEZE_H1H2_KEEP_STATE_IGNORE_ERRORS_OP", "H1-H2", false, "Suspended", true));
        operations.put("FREEZE_H1H3_KEEP_STATE_IGNORE_ERRORS_OP",              createFreezeOperation("FREEZE_H1H3_KEEP_STATE_IGNORE_ERRORS_OP", "H1-H3", false, "Suspended", true));
        operations.put("FREEZE_H2H1_KEEP_STATE_IGNORE_ERRORS_OP",              createFreezeOperation("FREEZE_H2H1_KEEP_STATE_IGNORE_ERRORS_OP", "H1-H2", false, "Suspended", true));
        operations.put("FREEZE_H2H3_KEEP_STATE_IGNORE_ERRORS_OP",              createFreezeOperation("FREEZE_H2H3_KEEP_STATE_IGNORE_ERRORS_OP", "H2-H3", false, "Suspended", true));
        operations.put("FREEZE_H3H1_KEEP_STATE_IGNORE_ERRORS_OP",              createFreezeOperation("FREEZE_H3H1_KEEP_STATE_IGNORE_ERRORS_OP", "H1-H3", false, "Suspended", true));
        operations.put("FREEZE_H3H2_KEEP_STATE_IGNORE_ERRORS_OP",              createFreezeOperation("FREEZE_H3H2_KEEP_STATE_IGNORE_ERRORS_OP", "H2-H3", false, "Suspended", true));
                        
        // Each freeze has a matching FREEZE_RELEASE with the same sequence, flag and state. The
        // Suspended and Suspended (Partial) groups differ only in that state.
        operations.put("FREEZE_H1H2_SUS_OP",              createFreezeOperation("FREEZE_H1H2_SUS_OP", "H1-H2", true, "Suspended"));
        operations.put("FREEZE_H1H3_SUS_OP",              createFreezeOperation("FREEZE_H1H3_SUS_OP", "H1-H3", true, "Suspended"));
        operations.put("FREEZE_H2H1_SUS_OP",              createFreezeOperation("FREEZE_H2H1_SUS_OP", "H1-H2", true, "Suspended"));
        operations.put("FREEZE_H2H3_SUS_OP",              createFreezeOperation("FREEZE_H2H3_SUS_OP", "H2-H3", true, "Suspended"));
        operations.put("FREEZE_H3H1_SUS_OP",              createFreezeOperation("FREEZE_H3H1_SUS_OP", "H1-H3", true, "Suspended"));
        operations.put("FREEZE_H3H2_SUS_OP",              createFreezeOperation("FREEZE_H3H2_SUS_OP", "H2-H3", true, "Suspended"));
        operations.put("FREEZE_H3H4_SUS_OP",              createFreezeOperation("FREEZE_H3H4_SUS_OP", "H3-H4", true, "Suspended"));
        operations.put("FREEZE_H4H1_SUS_OP",              createFreezeOperation("FREEZE_H4H1_SUS_OP", "H1-H4", true, "Suspended"));
        operations.put("FREEZE_H4H3_SUS_OP",              createFreezeOperation("FREEZE_H4H3_SUS_OP", "H3-H4", true, "Suspended"));
        operations.put("FREEZE_RELEASE_H1H2_SUS_OP",      createFreezeReleaseOperation("FREEZE_RELEASE_H1H2_SUS_OP", "H1-H2", true, "Suspended"));
        operations.put("FREEZE_RELEASE_H1H3_SUS_OP",      createFreezeReleaseOperation("FREEZE_RELEASE_H1H3_SUS_OP", "H1-H3", true, "Suspended"));
        operations.put("FREEZE_RELEASE_H2H1_SUS_OP",      createFreezeReleaseOperation("FREEZE_RELEASE_H2H1_SUS_OP", "H1-H2", true, "Suspended"));
        operations.put("FREEZE_RELEASE_H2H3_SUS_OP",      createFreezeReleaseOperation("FREEZE_RELEASE_H2H3_SUS_OP", "H2-H3", true, "Suspended"));
        operations.put("FREEZE_RELEASE_H3H1_SUS_OP",      createFreezeReleaseOperation("FREEZE_RELEASE_H3H1_SUS_OP", "H1-H3", true, "Suspended"));
        operations.put("FREEZE_RELEASE_H3H2_SUS_OP",      createFreezeReleaseOperation("FREEZE_RELEASE_H3H2_SUS_OP", "H2-H3", true, "Suspended"));
        operations.put("FREEZE_RELEASE_H3H4_SUS_OP",      createFreezeReleaseOperation("FREEZE_RELEASE_H3H4_SUS_OP", "H3-H4", true, "Suspended"));
        operations.put("FREEZE_RELEASE_H4H3_SUS_OP",      createFreezeReleaseOperation("FREEZE_RELEASE_H4H3_SUS_OP", "H3-H4", true, "Suspended"));
        operations.put("FREEZE_RELEASE_H4H1_SUS_OP",      createFreezeReleaseOperation("FREEZE_RELEASE_H4H1_SUS_OP", "H1-H4", true, "Suspended"));

        operations.put("FREEZE_H1H2_OP",              createFreezeOperation("FREEZE_H1H2_OP", "H1-H2", true, "Suspended (Partial)"));
        operations.put("FREEZE_H1H3_OP",              createFreezeOperation("FREEZE_H1H3_OP", "H1-H3", true, "Suspended (Partial)"));
        operations.put("FREEZE_H2H1_OP",              createFreezeOperation("FREEZE_H2H1_OP", "H1-H2", true, "Suspended (Partial)"));
        operations.put("FREEZE_H2H3_OP",              createFreezeOperation("FREEZE_H2H3_OP", "H2-H3", true, "Suspended (Partial)"));
        operations.put("FREEZE_H3H1_OP",              createFreezeOperation("FREEZE_H3H1_OP", "H1-H3", true, "Suspended (Partial)"));
        operations.put("FREEZE_H3H2_OP",              createFreezeOperation("FREEZE_H3H2_OP", "H2-H3", true, "Suspended (Partial)"));
        operations.put("FREEZE_H3H4_OP",              createFreezeOperation("FREEZE_H3H4_OP", "H3-H4", true, "Suspended (Partial)"));
        operations.put("FREEZE_H4H1_OP",              createFreezeOperation("FREEZE_H4H1_OP", "H1-H4", true, "Suspended (Partial)"));
        operations.put("FREEZE_H4H3_OP",              createFreezeOperation("FREEZE_H4H3_OP", "H3-H4", true, "Suspended (Partial)"));
        operations.put("FREEZE_RELEASE_H1H2_OP",      createFreezeReleaseOperation("FREEZE_RELEASE_H1H2_OP", "H1-H2", true,"Suspended (Partial)"));
        operations.put("FREEZE_RELEASE_H1H3_OP",      createFreezeReleaseOperation("FREEZE_RELEASE_H1H3_OP", "H1-H3", true,"Suspended (Partial)"));
        operations.put("FREEZE_RELEASE_H2H1_OP",      createFreezeReleaseOperation("FREEZE_RELEASE_H2H1_OP", "H1-H2", true,"Suspended (Partial)"));
        operations.put("FREEZE_RELEASE_H2H3_OP",      createFreezeReleaseOperation("FREEZE_RELEASE_H2H3_OP", "H2-H3", true,"Suspended (Partial)"));
        operations.put("FREEZE_RELEASE_H3H1_OP",      createFreezeReleaseOperation("FREEZE_RELEASE_H3H1_OP", "H1-H3", true,"Suspended (Partial)"));
        operations.put("FREEZE_RELEASE_H3H2_OP",      createFreezeReleaseOperation("FREEZE_RELEASE_H3H2_OP", "H2-H3", true,"Suspended (Partial)"));
        operations.put("FREEZE_RELEASE_H3H4_OP",      createFreezeReleaseOperation("FREEZE_RELEASE_H3H4_OP", "H3-H4", true,"Suspended (Partial)"));
        operations.put("FREEZE_RELEASE_H4H1_OP",      createFreezeReleaseOperation("FREEZE_RELEASE_H4H1_OP", "H1-H4", true,"Suspended (Partial)"));
        operations.put("FREEZE_RELEASE_H4H3_OP",      createFreezeReleaseOperation("FREEZE_RELEASE_H4H3_OP", "H3-H4", true,"Suspended (Partial)"));

        // Suspending a four-site leg takes two ops: phase 1 waits while the leg is Draining, and a
        // phase 2 op then freezes it against the named leg for consistency.
        operations.put("SUSPEND_H3H4_PHASE1_OP",      createWaitForOOSOp("SUSPEND_H3H4_PHASE1_OP", "H3-H4", "Draining"));
        // In phase 2 the second sequence is the leg used for consistency, and the last argument is
        // the production role after the suspend.
        operations.put("SUSPEND_H3H4_H1_PHASE2_OP",   createFreezeSite4ForConsistencyOp("SUSPEND_H3H4_H1_PHASE2_OP", "H3-H4","H1-H3", "Suspended", "H1"));
        operations.put("SUSPEND_H3H4_H2_PHASE2_OP",   createFreezeSite4ForConsistencyOp("SUSPEND_H3H4_H2_PHASE2_OP", "H3-H4","H2-H3", "Suspended", "H2"));

        operations.put("SUSPEND_H1H2_PHASE1_OP",      createWaitForOOSOp("SUSPEND_H1H2_PHASE1_OP", "H1-H2", "Draining"));
        operations.put("SUSPEND_H1H2_H3_PHASE2_OP",   createFreezeSite4ForConsistencyOp("SUSPEND_H1H2_H3_PHASE2_OP", "H1-H2","H1-H3", "Suspended", "H3"));
        operations.put("SUSPEND_H1H2_H4_PHASE2_OP",   createFreezeSite4ForConsistencyOp("SUSPEND_H1H2_H4_PHASE2_OP", "H1-H2","H1-H4", "Suspended", "H4"));

        operations.put("SUSPEND_H3H4_H3_PHASE2_OP",   createFreezeSite4ForConsistencyOp("SUSPEND_H3H4_H3_PHASE2_OP", "H3-H4","H1-H3", "Suspended", "H3"));
        operations.put("SUSPEND_H3H4_H1_H1H3_ONLY_PHASE2_OP",   createFreezeSite4ForConsistencyOp("SUSPEND_H3H4_H1_H1H3_ONLY_PHASE2_OP", "H3-H4","H1-H3", "Suspended", "H1*H1-H3_ONLY"));
        operations.put("SUSPEND_H3H4_H2_H2H3_ONLY_PHASE2_OP",   createFreezeSite4ForConsistencyOp("SUSPEND_H3H4_H2_H2H3_ONLY_PHASE2_OP", "H3-H4","H2-H3", "Suspended", "H2*H2-H3_ONLY"));
        operations.put("SUSPEND_H1H2_H3_H3H1_ONLY_PHASE2_OP",   createFreezeSite4ForConsistencyOp("SUSPEND_H1H2_H3_H3H1_ONLY_PHASE2_OP", "H1-H2","H1-H3", "Suspended", "H3*H1-H3_ONLY"));
        operations.put("SUSPEND_H1H2_H4_H4H1_ONLY_PHASE2_OP",   createFreezeSite4ForConsistencyOp("SUSPEND_H1H2_H4_H4H1_ONLY_PHASE2_OP", "H1-H2","H1-H4", "Suspended", "H4*H1-H4_ONLY"));
        

        // The TA variants end in Target Available instead of Suspended. Their phase 1 ops carry a
        // TA_DRAINING role.
        operations.put("SUSPEND_H3H4_TAH1_FROMH2_PHASE2_OP",   createFreezeSite4ForConsistencyOp("SUSPEND_H3H4_TAH1_FROMH2_PHASE2_OP", "H3-H4","H1-H3", "Target Available", "H1"));
        // Unlike SUSPEND_H3H4_H2_PHASE2_OP, this variant checks against H1-H3, not H2-H3.
        operations.put("SUSPEND_H3H4_TAH2_FROMH1_PHASE2_OP",   createFreezeSite4ForConsistencyOp("SUSPEND_H3H4_TAH2_FROMH1_PHASE2_OP", "H3-H4","H1-H3", "Target Available", "H2"));

        operations.put("SUSPEND_H1H2_TAH3_FROMH4_PHASE2_OP",   createFreezeSite4ForConsistencyOp("SUSPEND_H1H2_TAH3_FROMH4_PHASE2_OP", "H1-H2","H1-H3", "Target Available", "H3"));
        operations.put("SUSPEND_H1H2_TAH4_FROMH3_PHASE2_OP",   createFreezeSite4ForConsistencyOp("SUSPEND_H1H2_TAH4_FROMH3_PHASE2_OP", "H1-H2","H1-H3", "Target Available", "H4"));

        // The postHS roles are for suspends after a HyperSwap; each of these ends in Target
        // Available.
        operations.put("SUSPEND_H3H4_H1_posths_PHASE2_OP",     createFreezeSite4ForConsistencyOp("SUSPEND_H3H4_H1_posths_PHASE2_OP", "H3-H4","H1-H3", "Target Available", "H1*[postHS]"));
        operations.put("SUSPEND_H3H4_H2_posths_PHASE2_OP",     createFreezeSite4ForConsistencyOp("SUSPEND_H3H4_H2_posths_PHASE2_OP", "H3-H4","H1-H3", "Target Available", "H2*[postHS]"));
        operations.put("SUSPEND_H3H4_H3_posths_PHASE2_OP",     createFreezeSite4ForConsistencyOp("SUSPEND_H3H4_H3_posths_PHASE2_OP", "H3-H4","H1-H3", "Target Available", "H3*[postHS]"));

        operations.put("SUSPEND_H1H2_H1_posths_PHASE2_OP",     createFreezeSite4ForConsistencyOp("SUSPEND_H1H2_H1_posths_PHASE2_OP", "H1-H2","H1-H3", "Target Available", "H1*[postHS]"));
        operations.put("SUSPEND_H1H2_H3_posths_PHASE2_OP",     createFreezeSite4ForConsistencyOp("SUSPEND_H1H2_H3_posths_PHASE2_OP", "H1-H2","H1-H3", "Target Available", "H3*[postHS]"));
        operations.put("SUSPEND_H1H2_H4_posths_PHASE2_OP",     createFreezeSite4ForConsistencyOp("SUSPEND_H1H2_H4_posths_PHASE2_OP", "H1-H2","H1-H3", "Target Available", "H4*[postHS]"));

        // This phase 1 passes the TA_DRAINING role for the site that will be Target Available,
        // which is the extra argument compared with SUSPEND_H3H4_PHASE1_OP.
        operations.put("SUSPEND_H3H4_TAH1_FROMH2_PHASE1_OP",   createWaitForOOSOp("SUSPEND_H3H4_TAH1_FROMH2_PHASE1_OP", "H3-H4", "Draining", "H1*TA_DRAINING"));
        operations.put("SUSPEND_H1H2_TAH3_FROMH4_PHASE1_OP",   createWaitForOOSOp("SUSPEND_H1H2_TAH3_FROMH4_PHASE1_OP", "H1-H2", "Draining", "H3*TA_DRAINING"));
        
        // H1 here is the same TA_DRAINING role as in the FROMH2 variant above, although the key
        // names H2.
        operations.put("SUSPEND_H3H4_TAH2_FROMH1_PHASE1_OP",   createWaitForOOSOp("SUSPEND_H3H4_TAH2_FROMH1_PHASE1_OP", "H3-H4", "Draining", "H2*TA_DRAINING"));
        operations.put("SUSPEND_H1H2_TAH4_FROMH3_PHASE1_OP",   createWaitForOOSOp("SUSPEND_H1H2_TAH4_FROMH3_PHASE1_OP", "H1-H2", "Draining", "H4*TA_DRAINING"));
        operations.put("SUSPEND_H1H2_H1_PHASE2_OP",   createFreezeSite4ForConsistencyOp("SUSPEND_H1H2_H1_PHASE2_OP", "H1-H2","H1-H3", "Target Available", "H1"));

        operations.put("GO_CONSISTENT_H1H2_OP",     createGoConsistentOperation("GO_CONSISTENT_H1H2_OP","H1-H2"));
        operations.put("GO_CONSISTENT_H1H3_OP",     createGoConsistentOperation("GO_CONSISTENT_H1H3_OP","H1-H3"));
        operations.put("GO_CONSISTENT_H2H1_OP",     createGoConsistentOperation("GO_CONSISTENT_H2H1_OP","H1-H2"));
        operations.put("GO_CONSISTENT_H2H3_OP",     createGoConsistentOperation("GO_CONSISTENT_H2H3_OP","H2-H3"));
        operations.put("GO_CONSISTENT_H3H1_OP",     createGoConsistentOperation("GO_CONSISTENT_H3H1_OP","H1-H3"));
        operations.put("GO_CONSISTENT_H3H2_OP",     createGoConsistentOperation("GO_CONSISTENT_H3H2_OP","H2-H3"));
        operations.put("GO_CONSISTENT_H3H4_OP",     createGoConsistentOperation("GO_CONSISTENT_H3H4_OP","H3-H4"));
        operations.put("GO_CONSISTENT_H4H1_OP",     createGoConsistentOperation("GO_CONSISTENT_H4H1_OP","H1-H4"));
        operations.put("GO_CONSISTENT_H4H3_OP",     createGoConsistentOperation("GO_CONSISTENT_H4H3_OP","H3-H4"));
        // These both-active variants add a WAIT_FOR role naming the leg, which the plain
        // GO_CONSISTENT ops above do not set.
        operations.put("GO_CONSISTENT_H1H2_BOTH_ACTIVE_OP",      createGoConsistentOperationWithProdRole("GO_CONSISTENT_H1H2_BOTH_ACTIVE_OP","H1-H2","H1*WAIT_FORH1-H2"));
        operations.put("GO_CONSISTENT_H1H3_BOTH_ACTIVE_OP",      createGoConsistentOperationWithProdRole("GO_CONSISTENT_H1H3_BOTH_ACTIVE_OP","H1-H3","H1*WAIT_FORH1-H3"));
        operations.put("GO_CONSISTENT_H2H1_BOTH_ACTIVE_OP",      createGoConsistentOperationWithProdRole("GO_CONSISTENT_H2H1_BOTH_ACTIVE_OP","H1-H2","H2*WAIT_FORH1-H2"));
        operations.put("GO_CONSISTENT_H2H3_BOTH_ACTIVE_OP",      createGoConsistentOperationWithProdRole("GO_CONSISTENT_H2H3_BOTH_ACTIVE_OP","H2-H3","H2*WAIT_FORH2-H3"));
        operations.put("GO_CONSISTENT_H3H1_BOTH_ACTIVE_OP",      createGoConsistentOperationWithProdRole("GO_CONSISTENT_H3H1_BOTH_ACTIVE_OP","H1-H3","H3*WAIT_FORH1-H3"));
        operations.put("GO_CONSISTENT_H3H2_BOTH_ACTIVE_OP",      createGoConsistentOperationWithProdRole("GO_CONSISTENT_H3H2_BOTH_ACTIVE_OP","H2-H3","H3*WAIT_FORH2-H3"));
        operations.put("GO_CONSISTENT_H3H4_BOTH_ACTIVE_OP",      createGoConsistentOperationWithProdRole("GO_CONSISTENT_H3H4_BOTH_ACTIVE_OP","H3-H4","H3*WAIT_FORH3-H4"));
        operations.put("GO_CONSISTENT_H4H1_BOTH_ACTIVE_OP",      createGoConsistentOperationWithProdRole("GO_CONSISTENT_H4H1_BOTH_ACTIVE_OP","H1-H4","H4*WAIT_FORH1-H4"));
        operations.put("GO_CONSISTENT_H4H3_BOTH_ACTIVE_OP",      createGoConsistentOperationWithProdRole("GO_CONSISTENT_H4H3_BOTH_ACTIVE_OP","H3-H4","H4*WAIT_FORH3-H4"));

        // The two numbers are each leg's direction, in the same order as the legs. For H1, both
        // are 2 because H1 is the source of H1-H2 and H1-H3.
        operations.put("CONVERT_TO_GC_OPH1",createConvertBothSequencesToGCOperation("CONVERT_TO_GC_OPH1","H1-H2",2,"H1-H3", 2,"H1", "H1-H4"));
        operations.put("CONVERT_TO_GC_OPH2",createConvertBothSequencesToGCOperation("CONVERT_TO_GC_OPH2","H1-H2",3,"H2-H3",2,"H2"));
        operations.put("CONVERT_TO_GC_OPH3",createConvertBothSequencesToGCOperation("CONVERT_TO_GC_OPH3","H1-H3",3,"H2-H3",3,"H3"));
        operations.put("CONVERT_TO_GC_4SITE_OPH3",createConvertBothSequencesToGCOperation("CONVERT_TO_GC_4SITE_OPH3","H1-H3",3,"H3-H4",2,"H3", "H2-H3"));
        operations.put("CONVERT_TO_GC_OPH4",createConvertBothSequencesToGCOperation("CONVERT_TO_GC_OPH4","H1-H4",3,"H3-H4",3,"H4"));

        // The MM conversion of both legs takes no directions, only the legs, the site role and an
        // optional extra sequence.
        operations.put("CONVERT_TO_MM_OPH1",createConvertBothSequencesToMMOperation("CONVERT_TO_MM_OPH1","H1-H2","H1-H3","H1", "H1-H4"));
        operations.put("CONVERT_TO_MM_OPH2",createConvertBothSequencesToMMOperation("CONVERT_TO_MM_OPH2","H1-H2","H2-H3","H2"));
        operations.put("CONVERT_TO_MM_OPH3",createConvertBothSequencesToMMOperation("CONVERT_TO_MM_OPH3","H1-H3","H2-H3","H3"));
        operations.put("CONVERT_TO_MM_4SITE_OPH3",createConvertBothSequencesToMMOperation("CONVERT_TO_MM_4SITE_OPH3","H1-H3","H3-H4","H3", "H2-H3"));
        operations.put("CONVERT_TO_MM_OPH4",createConvertBothSequencesToMMOperation("CONVERT_TO_MM_OPH4","H1-H4","H3-H4","H4"));

        /*
         * 7) Freeze a site from Active mode
         */
        FreezeOperation activeOpFreezeH1 = new FreezeOperation("FREEZE_H1_OP","H1-H2","H1-H3");
        activeOpFreezeH1.addStateTransition("complete","Suspended");
        registerOperation(activeOpFreezeH1);

        FreezeOperation activeOpFreezeH2 = new FreezeOperation("FREEZE_H2_OP","H1-H2","H2-H3");
        activeOpFreezeH2.addStateTransition("complete","Suspended");
        registerOperation(activeOpFreezeH2);

        FreezeOperation activeOpFreezeH3 = new FreezeOperation("FREEZE_H3_OP","H1-H3","H2-H3");
        activeOpFreezeH3.addStateTransition("complete","Suspended");
        registerOperation(activeOpFreezeH3);

        FreezeOperation activeOpFreezeH3_4Site = new FreezeOperation("FREEZE_H3_4SITE_OP","H1-H3","H3-H4");
        activeOpFreezeH3_4Site.addStateTransition("complete","Suspended");
        registerOperation(activeOpFreezeH3_4Site);

        FreezeOperation activeOpFreezeH4 = new FreezeOperation("FREEZE_H4_OP","H1-H4","H3-H4");
        activeOpFreezeH4.addStateTransition("complete","Suspended");
        registerOperation(activeOpFreezeH4);

        // The releases use the same leg pairs as the freezes above, so each FREEZE_H*_OP has a
        // release of the same name.
        registerOperation(FreezeOperation.multiTargetFreezeReleaseOp("FREEZE_RELEASE_H1_OP","H1-H2","H1-H3","Suspended"));
        registerOperation(FreezeOperation.multiTargetFreezeReleaseOp("FREEZE_RELEASE_H2_OP","H1-H2","H2-H3","Suspended"));
        registerOperation(FreezeOperation.multiTargetFreezeReleaseOp("FREEZE_RELEASE_H3_OP","H1-H3","H2-H3","Suspended"));
        registerOperation(FreezeOperation.multiTargetFreezeReleaseOp("FREEZE_RELEASE_H3_4SITE_OP","H1-H3","H3-H4","Suspended"));
        registerOperation(FreezeOperation.multiTargetFreezeReleaseOp("FREEZE_RELEASE_H4_OP","H1-H4","H3-H4","Suspended"));

        /*
         * 7.c) Thaw each site
         */
        registerOperation(ThawOperation.multiTargetThawOp("THAW_H1_OP", "H1-H2", "H1-H3", "H2-H3"));
        registerOperation(ThawOperation.multiTargetThawOp("THAW_H2_OP", "H1-H2", "H2-H3", "H1-H3"));
        registerOperation(ThawOperation.multiTargetThawOp("THAW_H3_OP", "H2-H3", "H1-H3", "H1-H2"));
        registerOperation(ThawOperation.multiTargetThawOp("THAW_H3_4SITE_OP", "H3-H4", "H1-H3", "H1-H4"));
        registerOperation(ThawOperation.multiTargetThawOp("THAW_H4_OP", "H3-H4", "H1-H4", "H1-H3"));

        // These single-sequence thaws go with the _ONLY states, where just one leg is active.
        registerOperation(new ThawOperation("THAW_ONLYH1H2_OP","H1-H2"));
        registerOperation(new ThawOperation("THAW_ONLYH1H3_OP","H1-H3"));
        registerOperation(new ThawOperation("THAW_ONLYH2H3_OP","H2-H3"));
        registerOperation(new ThawOperation("THAW_ONLYH1H4_OP","H1-H4"));
        registerOperation(new ThawOperation("THAW_ONLYH3H4_OP","H3-H4"));

        /*
         * 8) Stop
         */
        operations.put("STOP_H1_OP",createStopBothOp("STOP_H1_OP","H1-H2","H1-H3"));
        operations.put("STOP_H2_OP",createStopBothOp("STOP_H2_OP","H1-H2","H2-H3"));
        operations.put("STOP_H3_OP",createStopBothOp("STOP_H3_OP","H1-H3","H2-H3"));
        operations.put("STOP_H3_4SITE_OP",createStopBothOp("STOP_H3_4SITE_OP","H1-H3","H3-H4"));
        operations.put("STOP_H4_OP",createStopBothOp("STOP_H4_OP","H1-H4","H3-H4"));

        operations.put("STOP_H1H2_OP",createStopOp("STOP_H1H2_OP","H1-H2","Suspended (Partial)"));
        operations.put("STOP_H1H3_OP",createStopOp("STOP_H1H3_OP","H1-H3","Suspended (Partial)"));
        operations.put("STOP_H2H1_OP",createStopOp("STOP_H2H1_OP","H1-H2","Suspended (Partial)"));
        operations.put("STOP_H2H3_OP",createStopOp("STOP_H2H3_OP","H2-H3","Suspended (Partial)"));
        operations.put("STOP_H3H1_OP",createStopOp("STOP_H3H1_OP","H1-H3","Suspended (Partial)"));
        operations.put("STOP_H3H1_4SITE_OP", createStopOp("STOP_H3H1_4SITE_OP","H1-H3","Suspended (Partial)"));
        operations.put("STOP_H3H2_OP",createStopOp("STOP_H3H2_OP","H2-H3","Suspended (Partial)"));
        operations.put("STOP_H3H4_OP",createStopOp("STOP_H3H4_OP","H3-H4","Suspended (Partial)"));
        operations.put("STOP_H4H1_OP",createStopOp("STOP_H4H1_OP","H1-H4","Suspended (Partial)"));
        operations.put("STOP_H4H3_OP",createStopOp("STOP_H4H3_OP","H3-H4","Suspended (Partial)"));
        // The null last argument is passed explicitly. These ops pair a four-site leg with the leg
        // used for consistency.
        operations.put("STOP_H3H4_H1_OP",createStopSite4Op("STOP_H3H4_H1_OP","H3-H4","H1-H3",null));
        operations.put("STOP_H3H4_H2_OP",createStopSite4Op("STOP_H3H4_H2_OP","H3-H4","H2-H3",null));
        operations.put("STOP_H1H2_H3_OP",createStopSite4Op("STOP_H1H2_H3_OP","H1-H2","H1-H3",null));
        operations.put("STOP_H1H2_H4_OP",createStopSite4Op("STOP_H1H2_H4_OP","H1-H2","H1-H4",null));

        operations.put("STOP_H1H2_SUS_OP",createStopOp("STOP_H1H2_SUS_OP","H1-H2","Suspended"));
        operations.put("STOP_H1H3_SUS_OP",createStopOp("STOP_H1H3_SUS_OP","H1-H3","Suspended"));
        operations.put("STOP_H2H1_SUS_OP",createStopOp("STOP_H2H1_SUS_OP","H1-H2","Suspended"));
        operations.put("STOP_H2H3_SUS_OP",createStopOp("STOP_H2H3_SUS_OP","H2-H3","Suspended"));
        operations.put("STOP_H3H1_SUS_OP",createStopOp("STOP_H3H1_SUS_OP","H1-H3","Suspended"));
        operations.put("STOP_H3H1_SUS_4SITE_OP", createStopOp("STOP_H3H1_SUS_4SITE_OP","H1-H3","Suspended"));
        operations.put("STOP_H3H2_SUS_OP",createStopOp("STOP_H3H2_SUS_OP","H2-H3","Suspended"));
        operations.put("STOP_H4H1_SUS_OP",createStopOp("STOP_H4H1_SUS_OP","H1-H4","Suspended"));
        operations.put("STOP_H4H3_SUS_OP",createStopOp("STOP_H4H3_SUS_OP","H3-H4","Suspended"));

        /*
         * 9) Failover of each sequence
         */
        operations.put("FAILOVER_H1H2_OP",createFailoverOp("FAILOVER_H1H2_OP","H1-H2"));
        operations.put("FAILOVER_H1H3_OP",createFailoverOp("FAILOVER_H1H3_OP","H1-H3"));
        operations.put("FAILOVER_H2H3_OP",createFailoverOp("FAILOVER_H2H3_OP","H2-H3"));
        operations.put("FAILOVER_H1H4_OP",createFailoverOp("FAILOVER_H1H4_OP","H1-H4"));
        operations.put("FAILOVER_H3H4_OP",createFailoverOp("FAILOVER_H3H4_OP","H3-H4"));
        /*
         * 10) Recover a site from another site, ending in Target Available.
         */
        Operation recoverOPH2 = new Operation("RECOVER_H2_FROM_H1_OP");
        recoverOPH2.addStateTransition("complete","Target Available");
        recoverOPH2.addStep(SessionSteps.singleCmdStep("INIT","failover","H1-H2",ContinuousCmdOption.getCmdFlagsWithNoOptions()));
        // Direction 3 here matches the "Backwards" step names used by the ENABLE_START_FROM_SITE
        // ops; H2 is the second site of H1-H2, so it becomes the source.
        recoverOPH2.addStep(SessionSteps.changeSeqDirStep("set H1-H2 direction","H1-H2",3));
        recoverOPH2.addStep(SessionSteps.singleCmdStep("recover H1-H3 at H3","failover","H1-H3",ContinuousCmdOption.getCmdFlagsWithNoOptions()));
        recoverOPH2.addStep(SessionSteps.changeSeqDirStep("set H2-H3 direction","H2-H3",2));
        // The terminate ignores errors because it only cleans up relationships that were not fully
        // failed over; when the failover succeeded, there may be nothing to terminate.
        recoverOPH2.addStep(SessionSteps.singleCmdStepButIgnoreErrors("terminate h2h3 if not fully failed over","terminate", "H2-H3",ContinuousCmdOption.getCmdFlagsToCleanupMultiTgtNonFailedOverRels()));
        recoverOPH2.addStep(SessionSteps.changeProdRoleStep("Production Role Change","H2"));
        // The two sequences checked are the ones that now start or end at the recovered site,
        // H2-H3 and H1-H3, not the leg that was failed over first.
        recoverOPH2.addStep(buildConsistencyCheck("H2-H3", "H1-H3"));
        operations.put("RECOVER_H2_FROM_H1_OP",recoverOPH2);

        Operation recoverOPH2_FROM_H3 = new Operation("RECOVER_H2_FROM_H3_OP");
        recoverOPH2_FROM_H3.addStateTransition("complete","Target Available");
        recoverOPH2_FROM_H3.addStep(SessionSteps.singleCmdStep("INIT","failover","H2-H3",ContinuousCmdOption.getCmdFlagsWithNoOptions()));
        recoverOPH2_FROM_H3.addStep(SessionSteps.changeSeqDirStep("set H2-H3 direction","H2-H3",2));
        recoverOPH2_FROM_H3.addStep(SessionSteps.singleCmdStep("recover H1-H3","failover","H1-H3",ContinuousCmdOption.getCmdFlagsWithNoOptions()));
        recoverOPH2_FROM_H3.addStep(SessionSteps.changeSeqDirStep("set H1-H2 direction","H1-H2",3));
        recoverOPH2_FROM_H3.addStep(SessionSteps.singleCmdStepButIgnoreErrors("terminate h1h2 if not fully failed over","terminate", "H1-H2",ContinuousCmdOption.getCmdFlagsToCleanupMultiTgtNonFailedOverRels()));
        recoverOPH2_FROM_H3.addStep(SessionSteps.changeProdRoleStep("Production Role Change","H2"));
        recoverOPH2_FROM_H3.addStep(buildConsistencyCheck("H1-H2", "H1-H3"));
        operations.put("RECOVER_H2_FROM_H3_OP",recoverOPH2_FROM_H3);

        Operation recoverOPH4_FROM_H3 = new Operation("RECOVER_H4_FROM_H3_OP");
        recoverOPH4_FROM_H3.addStateTransition("complete","Target Available");
        recoverOPH4_FROM_H3.addStep(SessionSteps.singleCmdStep("INIT","failover","H3-H4",ContinuousCmdOption.getCmdFlagsWithNoOptions()));
        recoverOPH4_FROM_H3.addStep(SessionSteps.changeSeqDirStep("set H3-H4 direction","H3-H4",3));
        recoverOPH4_FROM_H3.addStep(SessionSteps.singleCmdStep("recover H1-H3","failover","H1-H3",ContinuousCmdOption.getCmdFlagsWithNoOptions()));
        recoverOPH4_FROM_H3.addStep(SessionSteps.changeSeqDirStep("set H1-H4 direction","H1-H4",3));
        recoverOPH4_FROM_H3.addStep(SessionSteps.singleCmdStepButIgnoreErrors("terminate h1h4 if not fully failed over","terminate", "H1-H4",ContinuousCmdOption.getCmdFlagsToCleanupMultiTgtNonFailedOverRels()));
        recoverOPH4_FROM_H3.addStep(SessionSteps.changeProdRoleStep("Production Role Change","H4"));
        recoverOPH4_FROM_H3.addStep(buildConsistencyCheck("H1-H4", "H1-H3"));
        operations.put("RECOVER_H4_FROM_H3_OP",recoverOPH4_FROM_H3);

        // The ONLY variants fail over a single leg and then just set the other leg's direction.
        // They have no second failover and no cleanup terminate, because the other leg is not
        // expected to be active.
        Operation recoverH2ONLYH1H2OP = new Operation("RECOVER_H2_ONLYH1H2_OP");
        recoverH2ONLYH1H2OP.addStateTransition("complete","Target Available");
        recoverH2ONLYH1H2OP.addStep(SessionSteps.singleCmdStep("INIT","failover","H1-H2",ContinuousCmdOption.getCmdFlagsWithNoOptions()));
        recoverH2ONLYH1H2OP.addStep(SessionSteps.changeSeqDirStep("set H1-H2 direction","H1-H2",3));
        recoverH2ONLYH1H2OP.addStep(SessionSteps.changeSeqDirStep("set H2-H3 direction","H2-H3",2));
        // The production role keeps the _ONLY suffix so later operations can tell that just H1-H2
        // was recovered to H2.
        recoverH2ONLYH1H2OP.addStep(SessionSteps.changeProdRoleStep("Production Role Change","H2*H1-H2_ONLY"));
        recoverH2ONLYH1H2OP.addStep(buildConsistencyCheck("H2-H3", "H1-H3"));
        operations.put("RECOVER_H2_ONLYH1H2_OP",recoverH2ONLYH1H2OP);

        Operation recoverH2ONLYH3H2OP = new Operation("RECOVER_H2_ONLYH3H2_OP");
        recoverH2ONLYH3H2OP.addStateTransition("complete","Target Available");
        recoverH2ONLYH3H2OP.addStep(SessionSteps.singleCmdStep("INIT","failover","H2-H3",ContinuousCmdOption.getCmdFlagsWithNoOptions()));
        recoverH2ONLYH3H2OP.addStep(SessionSteps.changeSeqDirStep("set H2-H3 direction","H2-H3",2));
        recoverH2ONLYH3H2OP.addStep(SessionSteps.changeSeqDirStep("set H1-H2 direction","H1-H2",3));
        recoverH2ONLYH3H2OP.addStep(SessionSteps.changeProdRoleStep("Production Role Change","H2*H2-H3_ONLY"));
        recoverH2ONLYH3H2OP.addStep(buildConsistencyCheck("H1-H2", "H1-H3"));
        operations.put("RECOVER_H2_ONLYH3H2_OP",recoverH2ONLYH3H2OP);

        Operation recoverH4ONLYH3H3OP = new Operation("RECOVER_H4_ONLYH3H4_OP");
        recoverH4ONLYH3H3OP.addStateTransition("complete","Target Available");
        recoverH4ONLYH3H3OP.addStep(SessionSteps.singleCmdStep("INIT","failover","H3-H4",ContinuousCmdOption.getCmdFlagsWithNoOptions()));
        recoverH4ONLYH3H3OP.addStep(SessionSteps.changeSeqDirStep("set H3-H4 direction","H3-H4",3));
        recoverH4ONLYH3H3OP.addStep(SessionSteps.changeSeqDirStep("set H1-H4 direction","H1-H4",3));
        recoverH4ONLYH3H3OP.addStep(SessionSteps.changeProdRoleStep("Production Role Change","H4*H3-H4_ONLY"));
        recoverH4ONLYH3H3OP.addStep(buildConsistencyCheck("H1-H4", "H1-H3"));
        operations.put("RECOVER_H4_ONLYH3H4_OP",recoverH4ONLYH3H3OP);

        Operation recoverH1ONLYH4H1OP = new Operation("RECOVER_H1_ONLYH4H1_OP");
        recoverH1ONLYH4H1OP.addStateTransition("complete","Target Available");
        recoverH1ONLYH4H1OP.addStep(SessionSteps.singleCmdStep("INIT","failover","H1-H4",ContinuousCmdOption.getCmdFlagsWithNoOptions()));
        // H1 is the first site of H1-H4, so direction 2 makes H1 the source again.
        recoverH1ONLYH4H1OP.addStep(SessionSteps.changeSeqDirStep("set H1-H4 direction","H1-H4",2));
        recoverH1ONLYH4H1OP.addStep(SessionSteps.changeSeqDirStep("set H1-H3 direction","H1-H3",3));
        recoverH1ONLYH4H1OP.addStep(SessionSteps.changeProdRoleStep("Production Role Change","H1*H1-H4_ONLY"));
        recoverH1ONLYH4H1OP.addStep(buildConsistencyCheck("H1-H4", "H1-H3"));
        operations.put("RECOVER_H1_ONLYH4H1_OP",recoverH1ONLYH4H1OP);

        Operation recoverOPH1 = new Operation("RECOVER_H1_FROM_H2_OP");
        recoverOPH1.addStateTransition("complete","Target Available");
        recoverOPH1.addStep(SessionSteps.singleCmdStep("INIT","failover","H1-H2",ContinuousCmdOption.getCmdFlagsWithNoOptions()));
        recoverOPH1.addStep(SessionSteps.changeSeqDirStep("set H1-H2 direction","H1-H2",2));
        recoverOPH1.addStep(SessionSteps.singleCmdStep("recover H2-H3","failover","H2-H3",ContinuousCmdOption.getCmdFlagsWithNoOptions()));
        recoverOPH1.addStep(SessionSteps.changeSeqDirStep("set H1-H3 direction","H1-H3",2));
        recoverOPH1.addStep(SessionSteps.singleCmdStepButIgnoreErrors("terminate h1h3 if not fully failed over","terminate", "H1-H3",ContinuousCmdOption.getCmdFlagsToCleanupMultiTgtNonFailedOverRels()));
        recoverOPH1.addStep(SessionSteps.changeProdRoleStep("Production Role Change","H1"));
        recoverOPH1.addStep(buildConsistencyCheck("H1-H3", "H2-H3"));
        operations.put("RECOVER_H1_FROM_H2_OP",recoverOPH1);

        Operation recoverOPH1_FROM_H3 = new Operation("RECOVER_H1_FROM_H3_OP");
        recoverOPH1_FROM_H3.addStateTransition("complete","Target Available");
        recoverOPH1_FROM_H3.addStep(SessionSteps.singleCmdStep("INIT","failover","H1-H3",ContinuousCmdOption.getCmdFlagsWithNoOptions()));
        recoverOPH1_FROM_H3.addStep(SessionSteps.changeSeqDirStep("set H1-H3 direction","H1-H3",2));
        recoverOPH1_FROM_H3.addStep(SessionSteps.singleCmdStep("recover H2-H3","failover","H2-H3",ContinuousCmdOption.getCmdFlagsWithNoOptions()));
        recoverOPH1_FROM_H3.addStep(SessionSteps.changeSeqDirStep("set H1-H2 direction","H1-H2",2));
        recoverOPH1_FROM_H3.addStep(SessionSteps.singleCmdStepButIgnoreErrors("terminate h1h2 if not fully failed over","terminate", "H1-H2",ContinuousCmdOption.getCmdFlagsToCleanupMultiTgtNonFailedOverRels()));
        recoverOPH1_FROM_H3.addStep(SessionSteps.changeProdRoleStep("Production Role Change","H1"));
        recoverOPH1_FROM_H3.addStep(buildConsistencyCheck("H1-H2", "H2-H3"));
        operations.put("RECOVER_H1_FROM_H3_OP",recoverOPH1_FROM_H3);

        Operation recoverOPH1_FROM_H4 = new Operation("RECOVER_H1_FROM_H4_OP");
        recoverOPH1_FROM_H4.addStateTransition("complete","Target Available");
        recoverOPH1_FROM_H4.addStep(SessionSteps.singleCmdStep("INIT","failover","H1-H4",ContinuousCmdOption.getCmdFlagsWithNoOptions()));
        recoverOPH1_FROM_H4.addStep(SessionSteps.changeSeqDirStep("set H1-H4 direction","H1-H4",2));
        recoverOPH1_FROM_H4.addStep(SessionSteps.singleCmdStep("recover H3-H4","failover","H3-H4",ContinuousCmdOption.getCmdFlagsWithNoOptions()));
        recoverOPH1_FROM_H4.addStep(SessionSteps.changeSeqDirStep("set H1-H3 direction","H1-H3",2));
        recoverOPH1_FROM_H4.addStep(SessionSteps.singleCmdStepButIgnoreErrors("terminate h1h3 if not fully failed over","terminate", "H1-H3",ContinuousCmdOption.getCmdFlagsToCleanupMultiTgtNonFailedOverRels()));
        recoverOPH1_FROM_H4.addStep(SessionSteps.changeProdRoleStep("Production Role Change","H1"));
        recoverOPH1_FROM_H4.addStep(buildConsistencyCheck("H1-H3", "H3-H4"));
        operations.put("RECOVER_H1_FROM_H4_OP",recoverOPH1_FROM_H4);

        Operation recoverH1ONLYH2H1OP = new Operation("RECOVER_H1_ONLYH2H1_OP");
        recoverH1ONLYH2H1OP.addStateTransition("complete","Target Available");
        recoverH1ONLYH2H1OP.addStep(SessionSteps.singleCmdStep("INIT","failover","H1-H2",ContinuousCmdOption.getCmdFlagsWithNoOptions()));
        recoverH1ONLYH2H1OP.addStep(SessionSteps.changeSeqDirStep("set H1-H2 direction","H1-H2",2));
        recoverH1ONLYH2H1OP.addStep(SessionSteps.changeSeqDirStep("set H1-H3 direction","H1-H3",2));
        recoverH1ONLYH2H1OP.addStep(SessionSteps.changeProdRoleStep("Production Role Change","H1*H1-H2_ONLY"));
        recoverH1ONLYH2H1OP.addStep(buildConsistencyCheck("H1-H3", "H2-H3"));
        operations.put("RECOVER_H1_ONLYH2H1_OP",recoverH1ONLYH2H1OP);

        Operation recoverH1ONLYH3H1OP = new Operation("RECOVER_H1_ONLYH3H1_OP");
        recoverH1ONLYH3H1OP.addStateTransition("complete","Target Available");
        recoverH1ONLYH3H1OP.addStep(SessionSteps.singleCmdStep("INIT","failover","H1-H3",ContinuousCmdOption.getCmdFlagsWithNoOptions()));
        recoverH1ONLYH3H1OP.addStep(SessionSteps.changeSeqDirStep("set H1-H3 direction","H1-H3",2));
        recoverH1ONLYH3H1OP.addStep(SessionSteps.changeSeqDirStep("set H1-H2 direction","H1-H2",2));
        recoverH1ONLYH3H1OP.addStep(SessionSteps.changeProdRoleStep("Production Role Change","H1*H1-H3_ONLY"));
        recoverH1ONLYH3H1OP.addStep(buildConsistencyCheck("H1-H2", "H2-H3"));
        operations.put("RECOVER_H1_ONLYH3H1_OP",recoverH1ONLYH3H1OP);

        Operation recoverOPH3 = new Operation("RECOVER_H3_FROM_H1_OP");
        recoverOPH3.addStateTransition("complete","Target Available");
        recoverOPH3.addStep(SessionSteps.singleCmdStep("INIT","failover","H1-H3",ContinuousCmdOption.getCmdFlagsWithNoOptions()));
        recoverOPH3.addStep(SessionSteps.changeSeqDirStep("set H1-H3 direction","H1-H3",3));
        recoverOPH3.addStep(SessionSteps.singleCmdStep("recover H1-H2","failover","H1-H2",ContinuousCmdOption.getCmdFlagsWithNoOptions()));
        recoverOPH3.addStep(SessionSteps.changeSeqDirStep("set H2-H3 direction","H2-H3",3));
        recoverOPH3.addStep(SessionSteps.singleCmdStepButIgnoreErrors("terminate h2h3 if not fully failed over","terminate", "H2-H3",ContinuousCmdOption.getCmdFlagsToCleanupMultiTgtNonFailedOverRels()));
        recoverOPH3.addStep(SessionSteps.changeProdRoleStep("Production Role Change","H3"));
        recoverOPH3.addStep(buildConsistencyCheck("H2-H3", "H1-H2"));
        operations.put("RECOVER_H3_FROM_H1_OP",recoverOPH3);

        Operation recoverOPH3_fromH2 = new Operation("RECOVER_H3_FROM_H2_OP");
        recoverOPH3_fromH2.addStateTransition("complete","Target Available");
        recoverOPH3_fromH2.addStep(SessionSteps.singleCmdStep("INIT","failover","H2-H3",ContinuousCmdOption.getCmdFlagsWithNoOptions()));
        recoverOPH3_fromH2.addStep(SessionSteps.changeSeqDirStep("set H2-H3 direction","H2-H3",3));
        recoverOPH3_fromH2.addStep(SessionSteps.singleCmdStep("recover H1-H2","failover","H1-H2",ContinuousCmdOption.getCmdFlagsWithNoOptions()));
        recoverOPH3_fromH2.addStep(SessionSteps.changeSeqDirStep("set H1-H3 direction","H1-H3",3));
        recoverOPH3_fromH2.addStep(SessionSteps.singleCmdStepButIgnoreErrors("terminate h1h3 if not fully failed over","terminate", "H1-H3",ContinuousCmdOption.getCmdFlagsToCleanupMultiTgtNonFailedOverRels()));
        recoverOPH3_fromH2.addStep(SessionSteps.changeProdRoleStep("Production Role Change","H3"));
        recoverOPH3_fromH2.addStep(buildConsistencyCheck("H1-H3", "H1-H2"));
        operations.put("RECOVER_H3_FROM_H2_OP",recoverOPH3_fromH2);

        // Unlike the other FROM ops, the leg whose direction is set here is the same H1-H4 leg
        // that was just failed over, while the cleanup terminate acts on H1-H3.
        Operation recoverOPH3_fromH4 = new Operation("RECOVER_H3_FROM_H4_OP");
        recoverOPH3_fromH4.addStateTransition("complete","Target Available");
        recoverOPH3_fromH4.addStep(SessionSteps.singleCmdStep("INIT","failover","H3-H4",ContinuousCmdOption.getCmdFlagsWithNoOptions()));
        recoverOPH3_fromH4.addStep(SessionSteps.changeSeqDirStep("set H3-H4 direction","H3-H4",2));
        recoverOPH3_fromH4.addStep(SessionSteps.singleCmdStep("recover H1-H4","failover","H1-H4",ContinuousCmdOption.getCmdFlagsWithNoOptions()));
        recoverOPH3_fromH4.addStep(SessionSteps.changeSeqDirStep("set H1-H4 direction","H1-H4",2));
        recoverOPH3_fromH4.addStep(SessionSteps.singleCmdStepButIgnoreErrors("terminate h1h3 if not fully failed over","terminate", "H1-H3",ContinuousCmdOption.getCmdFlagsToCleanupMultiTgtNonFailedOverRels()));
        recoverOPH3_fromH4.addStep(SessionSteps.changeProdRoleStep("Production Role Change","H3"));
        recoverOPH3_fromH4.addStep(buildConsistencyCheck("H1-H3", "H1-H4"));
        operations.put("RECOVER_H3_FROM_H4_OP",recoverOPH3_fromH4);

        Operation recoverH3ONLYH1H3OP = new Operation("RECOVER_H3_ONLYH1H3_OP");
        recoverH3ONLYH1H3OP.addStateTransition("complete","Target Available");
        recoverH3ONLYH1H3OP.addStep(SessionSteps.singleCmdStep("INIT","failover","H1-H3",ContinuousCmdOption.getCmdFlagsWithNoOptions()));
        recoverH3ONLYH1H3OP.addStep(SessionSteps.changeSeqDirStep("set H1-H3 direction","H1-H3",3));
        recoverH3ONLYH1H3OP.addStep(SessionSteps.changeSeqDirStep("set H2-H3 direction","H2-H3",3));
        recoverH3ONLYH1H3OP.addStep(SessionSteps.changeProdRoleStep("Production Role Change","H3*H1-H3_ONLY"));
        recoverH3ONLYH1H3OP.addStep(buildConsistencyCheck("H2-H3", "H1-H2"));
        operations.put("RECOVER_H3_ONLYH1H3_OP",recoverH3ONLYH1H3OP);

        Operation recoverH3ONLYH2H3OP = new Operation("RECOVER_H3_ONLYH2H3_OP");
        recoverH3ONLYH2H3OP.addStateTransition("complete","Target Available");
        recoverH3ONLYH2H3OP.addStep(SessionSteps.singleCmdStep("INIT","failover","H2-H3",ContinuousCmdOption.getCmdFlagsWithNoOptions()));
        recoverH3ONLYH2H3OP.addStep(SessionSteps.changeSeqDirStep("set H2-H3 direction","H2-H3",3));
        recoverH3ONLYH2H3OP.addStep(SessionSteps.changeSeqDirStep("set H1-H3 direction","H1-H3",3));
        recoverH3ONLYH2H3OP.addStep(SessionSteps.changeProdRoleStep("Production Role Change","H3*H2-H3_ONLY"));
        recoverH3ONLYH2H3OP.addStep(buildConsistencyCheck("H1-H3", "H1-H2"));
        operations.put("RECOVER_H3_ONLYH2H3_OP",recoverH3ONLYH2H3OP);

        // All of these keys except STOP_H3H4_SUS_OP were already put in section 8 with the same
        // arguments, so their entries are unchanged; STOP_H3H4_SUS_OP is first registered here.
        operations.put("STOP_H1_OP",createStopBothOp("STOP_H1_OP","H1-H2","H1-H3"));
        operations.put("STOP_H2_OP",createStopBothOp("STOP_H2_OP","H1-H2","H2-H3"));
        operations.put("STOP_H3_OP",createStopBothOp("STOP_H3_OP","H1-H3","H2-H3"));
        operations.put("STOP_H1H2_OP",createStopOp("STOP_H1H2_OP","H1-H2","Suspended (Partial)"));
        operations.put("STOP_H1H3_OP",createStopOp("STOP_H1H3_OP","H1-H3","Suspended (Partial)"));
        operations.put("STOP_H2H1_OP",createStopOp("STOP_H2H1_OP","H1-H2","Suspended (Partial)"));
        operations.put("STOP_H2H3_OP",createStopOp("STOP_H2H3_OP","H2-H3","Suspended (Partial)"));
        operations.put("STOP_H3H1_OP",createStopOp("STOP_H3H1_OP","H1-H3","Suspended (Partial)"));
        operations.put("STOP_H3H2_OP",createStopOp("STOP_H3H2_OP","H2-H3","Suspended (Partial)"));

        operations.put("STOP_H1H2_SUS_OP",createStopOp("STOP_H1H2_SUS_OP","H1-H2","Suspended"));
        operations.put("STOP_H1H3_SUS_OP",createStopOp("STOP_H1H3_SUS_OP","H1-H3","Suspended"));
        operations.put("STOP_H2H1_SUS_OP",createStopOp("STOP_H2H1_SUS_OP","H1-H2","Suspended"));
        operations.put("STOP_H2H3_SUS_OP",createStopOp("STOP_H2H3_SUS_OP","H2-H3","Suspended"));
        operations.put("STOP_H3H1_SUS_OP",createStopOp("STOP_H3H1_SUS_OP","H1-H3","Suspended"));
        // This is the only place STOP_H3H4_SUS_OP is registered; section 8 has no Suspended stop
        // for H3-H4.
        operations.put("STOP_H3H4_SUS_OP",createStopOp("STOP_H3H4_SUS_OP","H3-H4","Suspended"));
        operations.put("STOP_H3H2_SUS_OP",createStopOp("STOP_H3H2_SUS_OP","H2-H3","Suspended"));

        /*
         * 11) TERMINATE/ ENABLE THE SITE
         */

        /*
         * 11.1) TERMINATE
         */
        Operation terminateOP = new Operation("TERMINATE");
        /*
         * Terminate moves the session to Defined state.
         */
        terminateOP.addStateTransition("success", "Defined");
        // The purge runs on every sequence before any terminate command, and each purge step stops
        // the operation if an error has occurred, so a failed purge leaves all three sequences
        // unterminated.
        terminateOP.addStep(SessionSteps.multiActionStep("INIT",
                SessionSteps.runHyperswapAction("CRITICAL_PURGE").on("H1-H2"),
                SessionSteps.stopRunningOpIfAnErrorHasOccurred() ) );
        terminateOP.addStep(SessionSteps.multiActionStep("Purge H1H3",
                SessionSteps.runHyperswapAction("CRITICAL_PURGE").on("H1-H3"),
                SessionSteps.stopRunningOpIfAnErrorHasOccurred() ) );
        terminateOP.addStep(SessionSteps.multiActionStep("Purge H2H3",
                SessionSteps.runHyperswapAction("CRITICAL_PURGE").on("H2-H3"),
                SessionSteps.stopRunningOpIfAnErrorHasOccurred() ) );
        /*
         * 11.1.a) Terminate each of the three-site sequences.
         */
        terminateOP.addStep(SessionSteps.singleCmdStep("Terminate H1H2", "terminate", "H1-H2",ContinuousCmdOption.getCmdFlagsWithNoOptions()) );
        terminateOP.addStep(SessionSteps.singleCmdStep("Terminate H1H3", "terminate", "H1-H3",ContinuousCmdOption.getCmdFlagsWithNoOptions()) );
        terminateOP.addStep(SessionSteps.singleCmdStep("Terminate H2H3", "terminate", "H2-H3",ContinuousCmdOption.getCmdFlagsWithNoOptions()) );
        // The error check comes first so that a failure in any terminate step above stops the
        // operation before the production role is removed and a starting site is re-enabled.
        terminateOP.addStep(SessionSteps.multiActionStep("Return to starting site",
                SessionSteps.stopRunningOpIfAnErrorHasOccurred(),
                SessionSteps.runOperationAction("TERMINATE_SUB_OP","INIT"),
                SessionSteps.runOperationAction("ENABLE_START_FROM_SITE_1_OP","INIT").ifStartRole("H1"),
                SessionSteps.runOperationAction("ENABLE_START_FROM_SITE_2_OP","INIT").ifStartRole("H2"),
                SessionSteps.runOperationAction("ENABLE_START_FROM_SITE_3_OP","INIT").ifStartRole("H3")
                ));
        /*
         * 11.1.b) Clear the Global Copy role from each sequence.
         */
        terminateOP.addStep(SessionSteps.clearGCRoleFromSequence("Clear H1-H2 GC Mode", "H1-H2" ));
        terminateOP.addStep(SessionSteps.clearGCRoleFromSequence("Clear H1-H3 GC Mode", "H1-H3" ));
        terminateOP.addStep(SessionSteps.clearGCRoleFromSequence("Clear H2-H3 GC Mode", "H2-H3" ));

        /*
         * 11.1.c) Unfence the paths of each sequence, first without and then with the reverse paths.
         */
        terminateOP.addStep(SessionSteps.singleCmdStep("Unfence H1-H2", "administerPath", "H1-H2", new CmdFlags(
                ContinuousCmdOption.PATHS_NO_CG,
                ContinuousCmdOption.REESTABLISH_ALL_PATHS)));
        terminateOP.addStep(SessionSteps.singleCmdStep("Unfence H1-H3", "administerPath", "H1-H3", new CmdFlags(
                ContinuousCmdOption.PATHS_NO_CG,
                ContinuousCmdOption.REESTABLISH_ALL_PATHS)));
        terminateOP.addStep(SessionSteps.singleCmdStep("Unfence H2-H3", "administerPath", "H2-H3", new CmdFlags(
                ContinuousCmdOption.PATHS_NO_CG,
                ContinuousCmdOption.REESTABLISH_ALL_PATHS)));
        terminateOP.addStep(SessionSteps.singleCmdStep("Unfence H1-H2", "administerPath", "H1-H2", new CmdFlags(
                ContinuousCmdOption.PATHS_NO_CG,
                ContinuousCmdOption.REESTABLISH_ALL_PATHS,
                ContinuousCmdOption.ESTABLISH_REVERSE_PATHS)));
        terminateOP.addStep(SessionSteps.singleCmdStep("Unfence H1-H3", "administerPath", "H1-H3", new CmdFlags(
                ContinuousCmdOption.PATHS_NO_CG,
                ContinuousCmdOption.REESTABLISH_ALL_PATHS,
                ContinuousCmdOption.ESTABLISH_REVERSE_PATHS)));
        terminateOP.addStep(SessionSteps.singleCmdStep("Unfence H2-H3", "administerPath", "H2-H3", new CmdFlags(
                ContinuousCmdOption.PATHS_NO_CG,
                ContinuousCmdOption.REESTABLISH_ALL_PATHS,
                ContinuousCmdOption.ESTABLISH_REVERSE_PATHS)));

        operations.put("TERMINATE", terminateOP);

        /*
         * 11.1.d) Sub op which removes the production role. This op does transition to Defined!
         */
        Operation terminateSubOp = new Operation("TERMINATE_SUB_OP");
        // Like TERMINATE, this sub op moves the session to Defined when it succeeds, so running it
        // on its own also ends in Defined.
        terminateSubOp.addStateTransition("success", "Defined");
        // REMOVE_MODE is the only action; the op sends no commands to any sequence.
        terminateSubOp.addStep(SessionSteps.multiActionStep("INIT",SessionSteps.changeProdRole("REMOVE_MODE")));

        operations.put("TERMINATE_SUB_OP", terminateSubOp);

        operations.put("TERMINATE_H3H4_OP",  createTerminateSingleSeqOp("TERMINATE_H3H4_OP", "H3-H4"));
        operations.put("TERMINATE_H1H2_OP",  createTerminateSingleSeqOp("TERMINATE_H1H2_OP", "H1-H2"));
        // The role is the _ONLY role of the leg that survives, not of the leg being terminated.
        // The last argument is an extra sequence, or null when there is none.
        operations.put("TERMINATE_H1_H1H2_OP", singleLegTerminateOP("TERMINATE_H1_H1H2_OP", "H1-H2","H2-H3","H1*H1-H3_ONLY",null));
        operations.put("TERMINATE_H1_H1H3_OP", singleLegTerminateOP("TERMINATE_H1_H1H3_OP", "H1-H3","H2-H3","H1*H1-H2_ONLY","H3-H4"));
        operations.put("TERMINATE_H2_H1H2_OP", singleLegTerminateOP("TERMINATE_H2_H1H2_OP", "H1-H2","H1-H3","H2*H2-H3_ONLY",null));
        operations.put("TERMINATE_H2_H2H3_OP", singleLegTerminateOP("TERMINATE_H2_H2H3_OP", "H2-H3","H1-H3","H2*H1-H2_ONLY","H3-H4"));
        operations.put("TERMINATE_H3_H1H3_OP", singleLegTerminateOP("TERMINATE_H3_H1H3_OP", "H1-H3","H1-H2","H3*H2-H3_ONLY",null));
        // The four-site H3 variant keeps H3-H4 as the surviving leg and passes H1-H2 as the extra
        // sequence.
        operations.put("TERMINATE_H3_H1H3_4SITE_OP", singleLegTerminateOP("TERMINATE_H3_H1H3_4SITE_OP", "H1-H3","H1-H4","H3*H3-H4_ONLY","H1-H2"));
        operations.put("TERMINATE_H3_H2H3_OP", singleLegTerminateOP("TERMINATE_H3_H2H3_OP", "H2-H3","H1-H2","H3*H1-H3_ONLY",null));
        operations.put("TERMINATE_H3_H3H4_OP", singleLegTerminateOP("TERMINATE_H3_H3H4_OP", "H3-H4","H1-H4","H3*H1-H3_ONLY",null));
        operations.put("TERMINATE_H4_H1H4_OP", singleLegTerminateOP("TERMINATE_H4_H1H4_OP", "H1-H4","H1-H3","H4*H3-H4_ONLY","H1-H2"));
        operations.put("TERMINATE_H4_H3H4_OP", singleLegTerminateOP("TERMINATE_H4_H3H4_OP", "H3-H4","H1-H3","H4*H1-H4_ONLY",null));

        // The SET_STATE variants take the same arguments as the ops above; only the builder
        // differs.
        operations.put("TERMINATE_H1_H1H2_SET_STATE_OP", singleLegTerminateOPwithUserCommandStateTransition("TERMINATE_H1_H1H2_SET_STATE_OP", "H1-H2","H2-H3","H1*H1-H3_ONLY",null));
        operations.put("TERMINATE_H1_H1H3_SET_STATE_OP", singleLegTerminateOPwithUserCommandStateTransition("TERMINATE_H1_H1H3_SET_STATE_OP", "H1-H3","H2-H3","H1*H1-H2_ONLY","H3-H4"));
        operations.put("TERMINATE_H2_H1H2_SET_STATE_OP", singleLegTerminateOPwithUserCommandStateTransition("TERMINATE_H2_H1H2_SET_STATE_OP", "H1-H2","H1-H3","H2*H2-H3_ONLY",null));
        operations.put("TERMINATE_H2_H2H3_SET_STATE_OP", singleLegTerminateOPwithUserCommandStateTransition("TERMINATE_H2_H2H3_SET_STATE_OP", "H2-H3","H1-H3","H2*H1-H2_ONLY",null));

        operations.put("TERMINATE_H4_H1H4_SET_STATE_OP", singleLegTerminateOPwithUserCommandStateTransition("TERMINATE_H4_H1H4_SET_STATE_OP", "H1-H4","H1-H3","H4*H3-H4_ONLY","H1-H2"));
        operations.put("TERMINATE_H4_H3H4_SET_STATE_OP", singleLegTerminateOPwithUserCommandStateTransition("TERMINATE_H4_H3H4_SET_STATE_OP", "H3-H4","H1-H3","H4*H1-H4_ONLY",null));

        operations.put("TERMINATE_H3_H1H3_SET_STATE_OP", singleLegTerminateOPwithUserCommandStateTransition("TERMINATE_H3_H1H3_SET_STATE_OP", "H1-H3","H1-H2","H3*H2-H3_ONLY",null));
        operations.put("TERMINATE_H3_H2H3_SET_STATE_OP", singleLegTerminateOPwithUserCommandStateTransition("TERMINATE_H3_H2H3_SET_STATE_OP", "H2-H3","H1-H2","H3*H1-H3_ONLY",null));
        operations.put("TERMINATE_H3_H3H4_SET_STATE_OP", singleLegTerminateOPwithUserCommandStateTransition("TERMINATE_H3_H3H4_SET_STATE_OP", "H3-H4","H1-H4","H3*H1-H3_ONLY",null));

        /*
         * 11.2) CONFIRM PRODUCTION AT SITE 1 .. This has the only one step, which is to set the start role to H1...
         */
        Operation confirm_prod_at_1_op = new Operation("CONFIRM_PRODUCTION_AT_SITE_1_OP");
        confirm_prod_at_1_op.addStep(SessionSteps.changeStartRoleStep("INIT","H1"));

        operations.put("CONFIRM_PRODUCTION_AT_SITE_1_OP", confirm_prod_at_1_op);

        /*
         * 11.3) CONFIRM PRODUCTION AT SITE 2 .. This has the only one step, which is to set the start role to H2...
         */
        Operation confirm_prod_at_2_op = new Operation("CONFIRM_PRODUCTION_AT_SITE_2_OP");
        confirm_prod_at_2_op.addStep(SessionSteps.changeStartRoleStep("INIT","H2"));


        operations.put("CONFIRM_PRODUCTION_AT_SITE_2_OP", confirm_prod_at_2_op);

        /*
         * 11.3_1) CONFIRM PRODUCTION AT SITE 3 .. This has the only one step, which is to set the start role to H3...
         */
        Operation confirm_prod_at_3_op = new Operation("CONFIRM_PRODUCTION_AT_SITE_3_OP");
        confirm_prod_at_3_op.addStep(SessionSteps.changeStartRoleStep("INIT","H3"));


        operations.put("CONFIRM_PRODUCTION_AT_SITE_3_OP", confirm_prod_at_3_op);

        /*
         * 11.3_2) CONFIRM PRODUCTION AT SITE 4 .. This has the only one step, which is to set the start role to H4...
         */
        Operation confirm_prod_at_4_op = new Operation("CONFIRM_PRODUCTION_AT_SITE_4_OP");
        confirm_prod_at_4_op.addStep(SessionSteps.changeStartRoleStep("INIT","H4"));


        operations.put("CONFIRM_PRODUCTION_AT_SITE_4_OP", confirm_prod_at_4_op);

        /*
         * 11.4) REENABLE ORIGINAL DIRECTION .. This will be the single step operation which re-enables the last known start role.
         */
        Operation reenable_orig_dir_op = new Operation("REENABLE_ORIGINAL_DIRECTION_OP");
        // The start role is not fixed here. LAST_KNOWN_START_ROLE restores whatever start role the
        // session last held.
        reenable_orig_dir_op.addStep(SessionSteps.changeStartRoleStep("INIT", SessionStartRoleChangeAction.LAST_KNOWN_START_ROLE));


        operations.put("REENABLE_ORIGINAL_DIRECTION_OP", reenable_orig_dir_op);

        Operation enable_to_site_1_op = new Operation("ENABLE_TO_SITE_1_OP");
        // ENABLE_TO_SITE_1 sets role H2*B and ENABLE_TO_SITE_2 sets H1*B, so each enable op names
        // the opposite site in its role.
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

        // Order matters. The production role is set first, then the start role, then each sequence
        // direction so that all legs point away from H1; direction 2 is forwards.
        Operation enable_from_site_1_op = new Operation("ENABLE_START_FROM_SITE_1_OP");
        enable_from_site_1_op.addStep(SessionSteps.changeProdRoleStep("INIT", "H1"));
        enable_from_site_1_op.addStep(SessionSteps.changeStartRoleStep("Change Starting Role to H1", "H1"));
        enable_from_site_1_op.addStep(SessionSteps.changeSeqDirStep("Change H1-H2 Sequence Direction Forwards", "H1-H2", 2));
        enable_from_site_1_op.addStep(SessionSteps.changeSeqDirStep("Change H1-H3 Sequence Direction Forwards", "H1-H3", 2));
        enable_from_site_1_op.addStep(SessionSteps.changeSeqDirStep("Change H3-H4 Sequence Direction Forwards", "H3-H4", 2));
        operations.put("ENABLE_START_FROM_SITE_1_OP", enable_from_site_1_op);

        // With H2 as the start, H1-H2 must run backwards (3) so that H2 is its source, while H2-H3
        // and H3-H4 run forwards.
        Operation enable_from_site_2_op = new Operation("ENABLE_START_FROM_SITE_2_OP");
        enable_from_site_2_op.addStep(SessionSteps.changeProdRoleStep("INIT", "H2"));
        enable_from_site_2_op.addStep(SessionSteps.changeStartRoleStep("Change Starting Role to H2", "H2"));
        enable_from_site_2_op.addStep(SessionSteps.changeSeqDirStep("Change H1-H2 Sequence Direction Backwards", "H1-H2", 3));
        enable_from_site_2_op.addStep(SessionSteps.changeSeqDirStep("Change H2-H3 Sequence Direction Forwards", "H2-H3", 2));
        enable_from_site_2_op.addStep(SessionSteps.changeSeqDirStep("Change H3-H4 Sequence Direction Forwards", "H3-H4", 2));
        operations.put("ENABLE_START_FROM_SITE_2_OP", enable_from_site_2_op);

        // With H3 as the start, both legs into H3 run backwards (3); H1-H2 and H3-H4 stay
        // forwards.
        Operation enable_from_site_3_op = new Operation("ENABLE_START_FROM_SITE_3_OP");
        enable_from_site_3_op.addStep(SessionSteps.changeProdRoleStep("INIT", "H3"));
        enable_from_site_3_op.addStep(SessionSteps.changeStartRoleStep("Change Starting Role to H3", "H3"));
        enable_from_site_3_op.addStep(SessionSteps.changeSeqDirStep("Change H2-H3 Sequence Direction Backwards", "H2-H3", 3));
        enable_from_site_3_op.addStep(SessionSteps.changeSeqDirStep("Change H1-H3 Sequence Direction Backwards", "H1-H3", 3));
        enable_from_site_3_op.addStep(SessionSteps.changeSeqDirStep("Change H1-H2 Sequence Direction Forwards", "H1-H2", 2));
        enable_from_site_3_op.addStep(SessionSteps.changeSeqDirStep("Change H3-H4 Sequence Direction Forwards", "H3-H4", 2));
        operations.put("ENABLE_START_FROM_SITE_3_OP", enable_from_site_3_op);

        // With H4 as the start, H1-H4 and H3-H4 run backwards (3) so that H4 is their source;
        // H1-H2 is set to 2 even though its step name says Backwards.
        Operation enable_from_site_4_op = new Operation("ENABLE_START_FROM_SITE_4_OP");
        enable_from_site_4_op.addStep(SessionSteps.changeProdRoleStep("INIT", "H4"));
        enable_from_site_4_op.addStep(SessionSteps.changeStartRoleStep("Change Starting Role to H4", "H4"));
        enable_from_site_4_op.addStep(SessionSteps.changeSeqDirStep("Change H1-H2 Sequence Direction Backwards", "H1-H2", 2));
        enable_from_site_4_op.addStep(SessionSteps.changeSeqDirStep("Change H1-H4 Sequence Direction Backwards", "H1-H4", 3));
        enable_from_site_4_op.addStep(SessionSteps.changeSeqDirStep("Change H3-H4 Sequence Direction Backwards", "H3-H4", 3));
        operations.put("ENABLE_START_FROM_SITE_4_OP", enable_from_site_4_op);

        /*
         * 12. TRIGGER H1/H2/H3/H4 HYPERSWAP TO H1/H2/H3/H4
         */
        createAndPutHyperSwapOperation("HYPERSWAP_H1H2_OP","H1-H2",true,"H1-H3", false ,"H2-H3", true, "H2*[postHS]");
        createAndPutHyperSwapOperation("HYPERSWAP_H2H1_OP","H1-H2",false,"H2-H3", false, "H1-H3", true, "H1*[postHS]");

        createAndPutHyperSwapOperation("HYPERSWAP_H1H3_OP","H1-H3",true,"H1-H2",false , "H2-H3", false, "H3*[postHS]");
        createAndPutHyperSwapOperation("HYPERSWAP_H3H1_OP","H1-H3",false,"H2-H3",true , "H1-H2", true, "H1*[postHS]");
        createAndPutHyperSwapOperation("HYPERSWAP_H3H1_4SITE_OP","H1-H3",false,"H3-H4",true , "H1-H4", true, "H1*[postHS]");
        createAndPutHyperSwapOperation("HYPERSWAP_H2H3_OP","H2-H3",true,"H1-H2", true , "H1-H3",false, "H3*[postHS]");
        createAndPutHyperSwapOperation("HYPERSWAP_H3H2_OP","H2-H3",false,"H1-H3",true,"H1-H2",false, "H2*[postHS]");
        createAndPutHyperSwapOperation("HYPERSWAP_H3H4_OP","H3-H4",false,"H1-H3",true,"H1-H4",false, "H4*[postHS]");
        createAndPutHyperSwapOperation("HYPERSWAP_H4H1_OP","H1-H4", false,"H3-H4",false, "H1-H3", true, "H1*[postHS]");
        createAndPutHyperSwapOperation("HYPERSWAP_H4H3_OP","H3-H4", false,"H1-H4",false, "H1-H3", true, "H3*[postHS]");
        // The ONE_LEG builders take the same arguments as the two-leg swaps above, used when only
        // one leg is active.
        createAndPutOneLegHyperSwapOperation("HYPERSWAP_H1H2_ONLY_OP","H1-H2",true,"H1-H3",false,"H2-H3",true, "H2*[postHS]");
        createAndPutOneLegHyperSwapOperation("HYPERSWAP_H2H1_ONLY_OP","H1-H2",false,"H2-H3",false,"H1-H3",true, "H1*[postHS]");
        createAndPutOneLegHyperSwapOperation("HYPERSWAP_H1H3_ONLY_OP","H1-H3",true,"H1-H2",false,"H2-H3",false, "H3*[postHS]");
        createAndPutOneLegHyperSwapOperation("HYPERSWAP_H3H1_ONLY_OP","H1-H3",false,"H2-H3",true,"H1-H2",true, "H1*[postHS]");
        createAndPutOneLegHyperSwapOperation("HYPERSWAP_H2H3_ONLY_OP","H2-H3",true,"H1-H2",true,"H1-H3",false, "H3*[postHS]");
        createAndPutOneLegHyperSwapOperation("HYPERSWAP_H3H2_ONLY_OP","H2-H3",false,"H1-H3",true,"H1-H2",false, "H2*[postHS]");
        createAndPutOneLegHyperSwapOperation("HYPERSWAP_H3H4_ONLY_OP","H3-H4",false,"H1-H3",true,"H1-H4",false, "H4*[postHS]");
        createAndPutOneLegHyperSwapOperation("HYPERSWAP_H4H1_ONLY_OP","H1-H4", false,"H3-H4",true,"H1-H3",true, "H1*[postHS]");
        createAndPutOneLegHyperSwapOperation("HYPERSWAP_H4H3_ONLY_OP","H3-H4", false,"H1-H4",true,"H1-H3",true, "H3*[postHS]");

        /*
         * 13. HYPERSWAP operations initiated from events.
         */

        createAndPutHyperSwapEventOperation("HYPERSWAP_EVENT_H1H2_OP",   "H1-H2", true,  "H1-H3", false, "H2-H3", true,  "H2*[postHS]");
        createAndPutHyperSwapEventOperation("HYPERSWAP_EVENT_H2H1_OP",   "H1-H2", false, "H2-H3", false, "H1-H3", true,  "H1*[postHS]");
        createAndPutHyperSwapEventOperation("HYPERSWAP_EVENT_H1H3_OP",   "H1-H3", true,  "H1-H2", false, "H2-H3", false, "H3*[postHS]");
        createAndPutHyperSwapEventOperation("HYPERSWAP_EVENT_H3H1_OP",   "H1-H3", false, "H2-H3", true,  "H1-H2", true,  "H1*[postHS]");
        createAndPutHyperSwapEventOperation("HYPERSWAP_EVENT_H3H1_4SITE_OP",   "H1-H3", false, "H3-H4", true,  "H1-H4", true,  "H1*[postHS]");
        createAndPutHyperSwapEventOperation("HYPERSWAP_EVENT_H2H3_OP",   "H2-H3", true,  "H1-H2", true , "H1-H3",false, "H3*[postHS]");
        createAndPutHyperSwapEventOperation("HYPERSWAP_EVENT_H3H2_OP",   "H2-H3", false, "H1-H3", true,  "H1-H2",false, "H2*[postHS]");
        createAndPutHyperSwapEventOperation("HYPERSWAP_EVENT_H3H4_OP",   "H3-H4", false, "H1-H3", true,  "H1-H4",false, "H4*[postHS]");
        createAndPutHyperSwapEventOperation("HYPERSWAP_EVENT_H4H1_OP",   "H1-H4", false, "H3-H4", true,  "H1-H3",true , "H1*[postHS]");
        createAndPutHyperSwapEventOperation("HYPERSWAP_EVENT_H4H3_OP",   "H3-H4", false, "H1-H4", true,  "H1-H3",true , "H3*[postHS]");
        createAndPutOneLegHyperSwapEventOperation("HYPERSWAP_EVENT_H1H2_ONLY_OP",     "H1-H2", true,   "H1-H3",false,  "H2-H3", true, "H2*[postHS]");
        createAndPutOneLegHyperSwapEventOperation("HYPERSWAP_EVENT_H2H1_ONLY_OP",     "H1-H2", false,  "H2-H3",false,  "H1-H3", true, "H1*[postHS]");
        createAndPutOneLegHyperSwapEventOperation("HYPERSWAP_EVENT_H1H3_ONLY_OP",     "H1-H3", true,   "H1-H2",false,  "H2-H3",false, "H3*[postHS]");
        createAndPutOneLegHyperSwapEventOperation("HYPERSWAP_EVENT_H3H1_ONLY_OP",     "H1-H3", false,  "H2-H3",true,   "H1-H2",true,  "H1*[postHS]");
        createAndPutOneLegHyperSwapEventOperation("HYPERSWAP_EVENT_H3H4_ONLY_OP",     "H3-H4", false,   "H1-H3",true,   "H1-H4",true,  "H4*[postHS]");
        createAndPutOneLegHyperSwapEventOperation("HYPERSWAP_EVENT_H2H3_ONLY_OP",     "H2-H3", true,   "H1-H2",true, "H1-H3",false, "H3*[postHS]");
        createAndPutOneLegHyperSwapEventOperation("HYPERSWAP_EVENT_H3H2_ONLY_OP",     "H2-H3",false,   "H1-H3",true, "H1-H2",false, "H2*[postHS]");
        // This entry names H1-H4 both as the swapped leg and as the second sequence, unlike the
        // manual HYPERSWAP_H4H1_ONLY_OP, which uses H3-H4 and H1-H3.
        createAndPutOneLegHyperSwapEventOperation("HYPERSWAP_EVENT_H4H1_ONLY_OP",     "H1-H4", false,  "H3-H4",true,   "H1-H4",true,  "H1*[postHS]");
        createAndPutOneLegHyperSwapEventOperation("HYPERSWAP_EVENT_H4H3_ONLY_OP",     "H3-H4", false,  "H1-H4",true,   "H1-H3",true,  "H3*[postHS]");

        /*
         * 14. MOVE_BACK_TO_SUS_H1/MOVE_BACK_TO_SUS_H2...
         */
        Operation move_back_to_sus_h1_op = new Operation("MOVE_BACK_TO_SUS_H1_OP");
        // Both legs end Suspended. The production role is set back before the H1-H2 direction
        // changes to forwards (2).
        move_back_to_sus_h1_op.addStateTransition("complete","Suspended");
        move_back_to_sus_h1_op.addStep(SessionSteps.changeProdRoleStep("INIT", "H1"));
        move_back_to_sus_h1_op.addStep(SessionSteps.changeSeqDirStep("change H1->H2 dir forward","H1-H2",2));


        operations.put("MOVE_BACK_TO_SUS_H1_OP", move_back_to_sus_h1_op);

        Operation move_back_to_sus_h2_op = new Operation("MOVE_BACK_TO_SUS_H2_OP");
        move_back_to_sus_h2_op.addStateTransition("complete","Suspended");
        move_back_to_sus_h2_op.addStep(SessionSteps.changeProdRoleStep("INIT", "H2"));
        // H2 is the second site of H1-H2, so the direction is backwards (3) for H2 to be the
        // source.
        move_back_to_sus_h2_op.addStep(SessionSteps.changeSeqDirStep("change H2<-H1 dir backwards","H1-H2",3));

        operations.put("MOVE_BACK_TO_SUS_H2_OP", move_back_to_sus_h2_op);


        /*15 Sets all pairs to Suspended and removes the hyperswap mode
         */
        Operation all_pairs_sus_op = new Operation("ALL_PAIRS_SUSPENDED");
        all_pairs_sus_op.addStateTransition("complete", "Suspended");
        // The purge acts only on H1-H2, then hyperswap mode is removed from the production role.
        all_pairs_sus_op.addStep(SessionSteps.multiActionStep("INIT",
                SessionSteps.runHyperswapAction("Purge Action").on("H1-H2"),
                SessionSteps.changeProdRole("REMOVE_HYPERSWAP_MODE")));

        operations.put("ALL_PAIRS_SUSPENDED", all_pairs_sus_op);

        /*16 Sets all pairs to Defined and removes the hyperswap mode
         */
        Operation all_pairs_def_op = new Operation("ALL_PAIRS_DEFINED");
        // Unlike ALL_PAIRS_SUSPENDED, this op runs no purge; it only removes hyperswap mode and
        // moves to Defined.
        all_pairs_def_op.addStateTransition("complete", "Defined");
        all_pairs_def_op.addStep(SessionSteps.multiActionStep("INIT",
                SessionSteps.changeProdRole("REMOVE_HYPERSWAP_MODE")));

        operations.put("ALL_PAIRS_DEFINED", all_pairs_def_op);

        /*
         * Operations that convert one leg to GC (or MM) and start the other leg.
         */
        operations.put("CONVERT_TO_GC_H1H2_STARTGC_H1H3_OP",      createConvertToGCWithStartOP("CONVERT_TO_GC_H1H2_STARTGC_H1H3_OP","H1-H2","H1-H3","H2-H3","H1",2,2,"H1-H4"));
        operations.put("CONVERT_TO_GC_H1H3_STARTGC_H1H2_OP",      createConvertToGCWithStartOP("CONVERT_TO_GC_H1H3_STARTGC_H1H2_OP","H1-H3","H1-H2","H2-H3","H1",2,2,"H1-H4"));
        operations.put("CONVERT_TO_GC_H2H1_STARTGC_H2H3_OP",      createConvertToGCWithStartOP("CONVERT_TO_GC_H2H1_STARTGC_H2H3_OP","H1-H2","H2-H3","H1-H3","H2",3,2));
        operations.put("CONVERT_TO_GC_H2H3_STARTGC_H2H1_OP",      createConvertToGCWithStartOP("CONVERT_TO_GC_H2H3_STARTGC_H2H1_OP","H2-H3","H1-H2","H1-H3","H2",2,3));
        operations.put("CONVERT_TO_GC_H3H2_STARTGC_H3H1_OP",      createConvertToGCWithStartOP("CONVERT_TO_GC_H3H2_STARTGC_H3H1_OP","H2-H3","H1-H3","H1-H2","H3",3,3));
        operations.put("CONVERT_TO_GC_H3H1_STARTGC_H3H2_OP",      createConvertToGCWithStartOP("CONVERT_TO_GC_H3H1_STARTGC_H3H2_OP","H1-H3","H2-H3","H1-H2","H3",3,3));
        operations.put("CONVERT_TO_GC_H4H1_STARTGC_H4H3_OP",      createConvertToGCWithStartOP("CONVERT_TO_GC_H4H1_STARTGC_H4H3_OP","H1-H4","H3-H4","H1-H3","H4",3,3));
        operations.put("CONVERT_TO_GC_H4H3_STARTGC_H4H1_OP",      createConvertToGCWithStartOP("CONVERT_TO_GC_H4H3_STARTGC_H4H1_OP","H3-H4","H1-H4","H1-H3","H4",3,3));
        operations.put("CONVERT_TO_GC_H3H4_STARTGC_H3H1_OP",      createConvertToGCWithStartOP("CONVERT_TO_GC_H3H4_STARTGC_H3H1_OP","H3-H4","H1-H3","H1-H4","H3",2,3,"H2-H3"));
        operations.put("CONVERT_TO_GC_H3H1_STARTGC_H3H4_OP",      createConvertToGCWithStartOP("CONVERT_TO_GC_H3H1_STARTGC_H3H4_OP","H1-H3","H3-H4","H1-H4","H3",3,2,"H2-H3"));

        // The MM versions mirror the GC list above with the same sequences, directions and extra
        // sequences.
        operations.put("CONVERT_TO_MM_H1H2_STARTMM_H1H3_OP",      createConvertToMMWithStartOP("CONVERT_TO_MM_H1H2_STARTMM_H1H3_OP","H1-H2","H1-H3","H2-H3","H1",2,2,"H1-H4"));
        operations.put("CONVERT_TO_MM_H1H3_STARTMM_H1H2_OP",      createConvertToMMWithStartOP("CONVERT_TO_MM_H1H3_STARTMM_H1H2_OP","H1-H3","H1-H2","H2-H3","H1",2,2,"H1-H4"));
        operations.put("CONVERT_TO_MM_H2H1_STARTMM_H2H3_OP",      createConvertToMMWithStartOP("CONVERT_TO_MM_H2H1_STARTMM_H2H3_OP","H1-H2","H2-H3","H1-H3","H2",3,2));
        operations.put("CONVERT_TO_MM_H2H3_STARTMM_H2H1_OP",      createConvertToMMWithStartOP("CONVERT_TO_MM_H2H3_STARTMM_H2H1_OP","H2-H3","H1-H2","H1-H3","H2",2,3));
        operations.put("CONVERT_TO_MM_H3H2_STARTMM_H3H1_OP",      createConvertToMMWithStartOP("CONVERT_TO_MM_H3H2_STARTMM_H3H1_OP","H2-H3","H1-H3","H1-H2","H3",3,3));
        operations.put("CONVERT_TO_MM_H3H1_STARTMM_H3H2_OP",      createConvertToMMWithStartOP("CONVERT_TO_MM_H3H1_STARTMM_H3H2_OP","H1-H3","H2-H3","H1-H2","H3",3,3));
        operations.put("CONVERT_TO_MM_H3H1_STARTMM_H3H4_OP",      createConvertToMMWithStartOP("CONVERT_TO_MM_H3H1_STARTMM_H3H4_OP","H1-H3","H3-H4","H1-H4","H3",3,2,"H2-H3"));
        operations.put("CONVERT_TO_MM_H3H4_STARTMM_H3H1_OP",      createConvertToMMWithStartOP("CONVERT_TO_MM_H3H4_STARTMM_H3H1_OP","H3-H4","H1-H3","H1-H4","H3",2,3,"H2-H3"));

        operations.put("CONVERT_TO_MM_H4H1_STARTMM_H4H3_OP",      createConvertToMMWithStartOP("CONVERT_TO_MM_H4H1_STARTMM_H4H3_OP","H1-H4","H3-H4","H1-H3","H4",3,3));
        operations.put("CONVERT_TO_MM_H4H3_STARTMM_H4H1_OP",      createConvertToMMWithStartOP("CONVERT_TO_MM_H4H3_STARTMM_H4H1_OP","H3-H4","H1-H4","H1-H3","H4",3,3));


    }

    @Override
    protected List<String> getRestrictedAddCopySetStates() {
        return new ArrayList<String>();
    }

    /**
     * Eight-argument overload with the trailing argument fixed to null; that overload is not shown
     * in this class.
     */
    public Operation createStartGCOperation(String name, String sequence, String sequence3, String productionRole,
                                            int direction, boolean keepState, String completionState) throws CopyRulesFormationException {
        return createStartGCOperation(name, sequence, sequence3, productionRole, direction, keepState, completionState,
                null);
    }

    /**
     * Same as singleLegTerminateOP, plus enableUserCommandTransitions() on the finished Operation,
     * so the caller gets the fully built step list with that switch already set.
     */
    private Operation singleLegTerminateOPwithUserCommandStateTransition(String opName, String seqToTerminate, String mtseqToTerminate, String endingMode, String cascadedSeqToTerminate) {
        Operation op = singleLegTerminateOP(opName, seqToTerminate, mtseqToTerminate, endingMode, cascadedSeqToTerminate);
        op.enableUserCommandTransitions();
        return op;
    }

    /**
     * The INIT step runs a CRITICAL_PURGE hyperswap action on seqToTerminate and then stops the
     * operation if an error has occurred, so no terminate command is issued after a failed purge.
     */
    private Operation singleLegTerminateOP(String opName, String seqToTerminate, String mtseqToTerminate, String endingMode, String cascadedSeqToTerminate) {
        Operation op = new Operation(opName);
        op.addStep(SessionSteps.multiActionStep("INIT",
                SessionSteps.runHyperswapAction("CRITICAL_PURGE").on(seqToTerminate),
                SessionSteps.stopRunningOpIfAnErrorHasOccurred()
        ));
        // The first leg is terminated with no options; the second is terminated with
        // DO_NOT_TERM_TO_SEC_AS_SEC, so the two legs are not handled the same way.
        op.addStep(SessionSteps.singleCmdStep("Terminate " + seqToTerminate, "terminate", seqToTerminate,
                ContinuousCmdOption.getCmdFlagsWithNoOptions()));
        op.addStep(SessionSteps.singleCmdStep("Terminate " + mtseqToTerminate, "terminate", mtseqToTerminate,
                new CmdFlags(ContinuousCmdOption.DO_NOT_TERM_TO_SEC_AS_SEC)));
        // Optional third terminate. It ignores errors and runs only if sequence H3-H4 exists,
        // whatever name is passed in cascadedSeqToTerminate.
        if (cascadedSeqToTerminate != null) {
            op.addStep(SessionSteps.multiActionStep("Terminate " + cascadedSeqToTerminate,
                    SessionSteps.runCmdActionIgnoreErrors("terminate", cascadedSeqToTerminate,
                            ContinuousCmdOption.getCmdFlagsWithNoOptions()).ifSequenceExists("H3-H4")
            ));
        }
        // The production role changes only after every terminate step, and the GC role is cleared
        // from both legs only after that.
        op.addStep(SessionSteps.changeProdRoleStep("Production Role Change", endingMode));
        op.addStep(SessionSteps.clearGCRoleFromSequence("Clear GC Mode from " + seqToTerminate, seqToTerminate));
        op.addStep(SessionSteps.clearGCRoleFromSequence("Clear GC Mode from " + mtseqToTerminate, mtseqToTerminate));
        // Unfencing comes last and reestablishes all paths on seqToTerminate without consistency
        // groups.
        op.addStep(SessionSteps.singleCmdStep("Unfence " + seqToTerminate, "administerPath", seqToTerminate,
                new CmdFlags(ContinuousCmdOption.PATHS_NO_CG, ContinuousCmdOption.REESTABLISH_ALL_PATHS)));
        return op;
    }

    /**
     * One INIT step: terminate jSeq with no options, then force a state manager update in the same
     * step.
     */
    public Operation createTerminateSingleSeqOp(String opName, String jSeq) throws CopyRulesFormationException {
        Operation terminateSeqOP = new Operation(opName);
        terminateSeqOP.addStep(SessionSteps.multiActionStep("INIT",
                SessionSteps.runCmdAction("terminate", jSeq, ContinuousCmdOption.getCmdFlagsWithNoOptions()),
                new ForceStateMgrUpdateAction()
        ));
        return terminateSeqOP;
    }

    /**
     * Delegates with sequenceToTerminate null, so no terminate step is added.
     */
    private Operation createConvertToGCWithStartOP(String name, String mmSequence, String gcSequence, String inactiveSequence,
                                             String productionRole, int mmDirection, int gcDirection) throws CopyRulesFormationException {
        return createConvertToGCWithStartOP(name, mmSequence, gcSequence, inactiveSequence, productionRole, mmDirection, gcDirection, null);
    }

    private Operation createConvertToGCWithStartOP(String name, String mmSequence, String gcSequence, String inactiveSequence,
                                             String productionRole, int mmDirection, int gcDirection, String sequenceToTerminate)
            throws CopyRulesFormationException {
        Operation convertToGCWithStartOP = new Operation(name);
        // A complete run moves the session to Preparing.
        convertToGCWithStartOP.addStateTransition("complete", "Preparing");
        // Paths on the GC sequence are reestablished, without consistency groups, before any
        // direction change or start.
        convertToGCWithStartOP.addStep(
                SessionSteps.multiActionStep("INIT",
                        SessionSteps.runCmdAction("administerPath", gcSequence,
                                new CmdFlags(ContinuousCmdOption.REESTABLISH_ALL_PATHS, ContinuousCmdOption.PATHS_NO_CG)
                        )
                )
        );
        // The extra terminate runs after path setup and before direction changes. Its last
        // argument repeats the sequence name.
        if (sequenceToTerminate != null) {
            convertToGCWithStartOP.addStep(
                    SessionSteps.singleCmdStep("Terminate Sequence " + sequenceToTerminate, "terminate", sequenceToTerminate,
                            ContinuousCmdOption.getCmdFlagsWithNoOptions(), sequenceToTerminate
                    )
            );
        }
        convertToGCWithStartOP.addStep(SessionSteps.changeSeqDirStep("Change Sequence Direction for sequence " + gcSequence, gcSequence, gcDirection));
        convertToGCWithStartOP.addStep(SessionSteps.changeSeqDirStep("Change Sequence Direction for sequence " + mmSequence, mmSequence, mmDirection));
        // Within one step, the production role changes, then the MM sequence is stopped and
        // restarted asynchronously with extended distance. This is what turns the MM leg into a GC
        // leg.
        convertToGCWithStartOP.addStep(
                SessionSteps.multiActionStep("Issue Stop and restart",
                        SessionSteps.changeProdRole(productionRole),
                        SessionSteps.runCmdAction("stop", mmSequence, ContinuousCmdOption.getCmdFlagsWithNoOptions()),
                        SessionSteps.runCmdAction("start", mmSequence,
                                new CmdFlags(ContinuousCmdOption.ASYNCHRONOUS, ContinuousCmdOption.REESTABLISH_ALL_PATHS,
                                        ContinuousCmdOption.REESTABLISH_PAIRS, ContinuousCmdOption.EXTENDED_DISTANCE))
                )
        );
        // The GC sequence starts with a full copy only after the MM leg has been restarted.
        convertToGCWithStartOP.addStep(SessionSteps.singleCmdStep("Issue Start", "start", gcSequence,
                new CmdFlags(ContinuousCmdOption.FULL_COPY, ContinuousCmdOption.ASYNCHRONOUS, ContinuousCmdOption.REESTABLISH_ALL_PATHS,
                        ContinuousCmdOption.EXTENDED_DISTANCE)));
        // GC Only mode is enabled on both sequences only after both have started.
        convertToGCWithStartOP.addStep(SessionSteps.enableSeqGCOnlyMode("Enable GC Only mode", mmSequence));
        convertToGCWithStartOP.addStep(SessionSteps.enableSeqGCOnlyMode("Enable GC Only mode", gcSequence));
        // The failover check queries the inactive, GC and MM sequences, in that order.
        convertToGCWithStartOP.addStep(
                SessionSteps.multiActionStep("Query Failover Check", new FailOverQueryAction(inactiveSequence, gcSequence, mmSequence))
        );
        return convertToGCWithStartOP;
    }

    /**
     * Delegates with sequenceToTerminate null.
     */
    private Operation createConvertToMMWithStartOP(String name, String gcSequence, String mmSequence, String inactiveSequence,
                                             String productionRole, int gcDirection, int mmDirection) throws CopyRulesFormationException {
        return createConvertToMMWithStartOP(name, gcSequence, mmSequence, inactiveSequence, productionRole, gcDirection, mmDirection,
                null);
    }

    /**
     * Mirror of createConvertToGCWithStartOP, except that the GC sequence restarts synchronously
     * and GC Only mode is turned off instead of on.
     */
    private Operation createConvertToMMWithStartOP(String name, String gcSequence, String mmSequence, String inactiveSequence,
                                             String productionRole, int gcDirection, int mmDirection, String sequenceToTerminate)
            throws CopyRulesFormationException {
        Operation activeModeInitGCToMM = new Operation(name);
        activeModeInitGCToMM.addStateTransition("complete", "Preparing");
        activeModeInitGCToMM.addStep(
                SessionSteps.multiActionStep("INIT",
                        SessionSteps.runCmdAction("administerPath", gcSequence,
                                new CmdFlags(ContinuousCmdOption.REESTABLISH_ALL_PATHS, ContinuousCmdOption.PATHS_NO_CG)
                        )
                )
        );
        if (sequenceToTerminate != null) {
            activeModeInitGCToMM.addStep(
                    SessionSteps.singleCmdStep("Terminate Sequence " + sequenceToTerminate, "terminate", sequenceToTerminate,
                            ContinuousCmdOption.getCmdFlagsWithNoOptions(), sequenceToTerminate
                    )
            );
        }
        activeModeInitGCToMM.addStep(SessionSteps.changeSeqDirStep("Change Sequence Direction for sequence " + gcSequence, gcSequence, gcDirection));
        activeModeInitGCToMM.addStep(SessionSteps.changeSeqDirStep("Change Sequence Direction for sequence " + mmSequence, mmSequence, mmDirection));
        // The production role change and a synchronous full-copy start of gcSequence are grouped
        // in one step.
        activeModeInitGCToMM.addStep(
                SessionSteps.multiActionStep("Issue Start",
                        SessionSteps.changeProdRole(productionRole),
                        SessionSteps.runCmdAction("start", gcSequence,
                                new CmdFlags(ContinuousCmdOption.FULL_COPY, ContinuousCmdOption.SYNCHRONOUS, ContinuousCmdOption.REESTABLISH_ALL_PATHS,
                                        ContinuousCmdOption.REESTABLISH_PAIRS)
                        )
                )
        );
        // mmSequence starts with the default flags, and the step waits until it reaches prepared,
        // before GC Only mode is disabled.
        activeModeInitGCToMM.addStep(
                SessionSteps.multiActionStep("Issue Start",
                        SessionSteps.runCmdAction("start", mmSequence, defaultCreateFlags),
                        SessionSteps.waitForPreparedOn(mmSequence)
                )
        );

        activeModeInitGCToMM.addStep(SessionSteps.disableSeqGCOnlyMode("Disable GC Only mode", gcSequence));
        activeModeInitGCToMM.addStep(SessionSteps.disableSeqGCOnlyMode("Disable GC Only mode", mmSequence));
        activeModeInitGCToMM.addStep(
                SessionSteps.multiActionStep("Query Failover Check", new FailOverQueryAction(inactiveSequence, gcSequence, mmSequence))
        );
        return activeModeInitGCToMM;
    }

    /**
     * A single failover of mmSequence with no options; no state transition is registered.
     */
    private Operation createFailoverOp(String name, String mmSequence) throws CopyRulesFormationException {
        Operation operation = new Operation(name);
        operation.addStep(
                SessionSteps.multiActionStep("INIT",
                        SessionSteps.runCmdAction("failover", mmSequence, ContinuousCmdOption.getCmdFlagsWithNoOptions())
                )
        );
        return operation;
    }

    /**
     * Failover of H1-H2 with swap-recover flags. StepBreakOnErrorAction stops the step on error,
     * so the direction and production role are set only after a successful failover.
     */
    protected Operation createSwapRecoverOperation(String operationName, String prodRoleAfterSwap, int seqDirectionAfterSwap) throws CopyRulesFormationException {
        Operation swapRecoverOp = new Operation(operationName);
        // Success leads to Target Available; an error leads to Suspended.
        swapRecoverOp.addStateTransition("success", "Target Available");
        swapRecoverOp.addStateTransition("error", "Suspended");
        swapRecoverOp.addStep(
                SessionSteps.multiActionStep("INIT",
                        SessionSteps.runCmdAction("failover", "H1-H2", ContinuousCmdOption.getCmdFlagsForSwapRecover()),
                        new StepBreakOnErrorAction(),
                        SessionSteps.setSeqDir("H1-H2", seqDirectionAfterSwap),
                        SessionSteps.changeProdRole(prodRoleAfterSwap)
                )
        );
        return swapRecoverOp;
    }

    /**
     * On completion the session reaches Suspended (Partial). Unlike createStartOperation, this has
     * no load test and no terminate step.
     */
    private Operation createStartOfOtherLegFromSuspendedOnlyState(String name, String sequence, String sequence3, String productionRole, int direction)
            throws CopyRulesFormationException {
        Operation startOP = new Operation(name);
        startOP.addStateTransition("complete", "Suspended (Partial)");
        startOP.addStep(SessionSteps.changeSeqDirStep("INIT", sequence, direction));
        startOP.addStep(SessionSteps.changeProdRoleStep("Change prod role " + productionRole, productionRole));
        // Both forward and reverse paths are set up on sequence3 before it is failed over.
        startOP.addStep(
                SessionSteps.multiActionStep("Establish Paths",
                        SessionSteps.runCmdAction("administerPath", sequence3,
                                new CmdFlags(ContinuousCmdOption.REESTABLISH_ALL_PATHS, ContinuousCmdOption.PATHS_NO_CG)
                        ),
                        SessionSteps.runCmdAction("administerPath", sequence3,
                                new CmdFlags(ContinuousCmdOption.ESTABLISH_REVERSE_PATHS, ContinuousCmdOption.PATHS_NO_CG)
                        )
                )
        );
        // Errors from the sequence3 failover are ignored, so the start of sequence still runs.
        startOP.addStep(
                SessionSteps.multiActionStep("Issue Failover to sequence " + sequence3,
                    SessionSteps.runCmdActionIgnoreErrors("failover", sequence3, defaultCreateFlags)
                )
        );
        startOP.addStep(
                SessionSteps.multiActionStep("Issue Start",
                        SessionSteps.runCmdAction("start", sequence, defaultCreateFlags),
                        SessionSteps.waitForPreparedOn(sequence)
                )
        );
        startOP.addStep(SessionSteps.disableSeqGCOnlyMode("Disable GC Only mode", sequence));
        startOP.addStep(
                SessionSteps.multiActionStep("Query Failover Check", new FailOverQueryAction(sequence3, sequence))
        );
        return startOP;

    }

    /**
     * Delegates with sequenceToTerminate null.
     */
    public static Operation createStartOperation(String name, String sequence, String sequence3, String productionRole, int direction, boolean keepState,
            String newState) throws CopyRulesFormationException {
        return createStartOperation(name, sequence, sequence3, productionRole, direction, keepState, newState, null);
    }

    public static Operation createStartOperation(String name, String sequence, String sequence3, String productionRole, int direction,
            boolean keepState, String newState, String sequenceToTerminate) throws CopyRulesFormationException {
        Operation startOP = new Operation(name);
        // When keepState is true, no completion transition is registered and newState is unused.
        if (!keepState) {
            startOP.addStateTransition("complete", newState);
        }
        startOP.addStep(SessionSteps.changeSeqDirStep("INIT", sequence, direction));
        if (sequenceToTerminate != null) {
            startOP.addStep(
                    SessionSteps.singleCmdStep("Terminate Sequence " + sequenceToTerminate, "terminate", sequenceToTerminate,
                            ContinuousCmdOption.getCmdFlagsWithNoOptions(), sequenceToTerminate
                    )
            );
        }
        // A LOAD_TEST hyperswap action runs on sequence; if it errors, the operation stops before
        // the role change or any path command.
        startOP.addStep(
                SessionSteps.multiActionStep("Load test " + sequence,
                        SessionSteps.runHyperswapAction("LOAD_TEST").on(sequence),
                        SessionSteps.stopRunningOpIfAnErrorHasOccurred()
                )
        );
        // If the role carries no mode suffix, the step label is the plain role. Otherwise the
        // label shows the role without its mode, then sequence and ONLY. In both cases the full
        // productionRole is applied.
        if (productionRole.equals(removeModeFromProductionRole(productionRole))) {
            startOP.addStep(SessionSteps.changeProdRoleStep("Change prod role " + productionRole, productionRole));
        } else {
            startOP.addStep(SessionSteps.changeProdRoleStep("Change prod role " + removeModeFromProductionRole(productionRole) + " " + sequence + "ONLY", productionRole));
        }
        // SKIP_UNFENCE on both path commands separates this start from the other start paths here.
        startOP.addStep(
                SessionSteps.multiActionStep("Establish Paths",
                        SessionSteps.runCmdAction("administerPath", sequence3,
                                new CmdFlags(ContinuousCmdOption.SKIP_UNFENCE, ContinuousCmdOption.REESTABLISH_ALL_PATHS,
                                        ContinuousCmdOption.PATHS_NO_CG)
                        ),
                        SessionSteps.runCmdAction("administerPath", sequence3,
                                new CmdFlags(ContinuousCmdOption.SKIP_UNFENCE, ContinuousCmdOption.ESTABLISH_REVERSE_PATHS,
                                        ContinuousCmdOption.PATHS_NO_CG)
                        )
                )
        );
        // sequence3 is stopped and then failed over, ignoring errors in both, so a leg that is
        // already stopped or failed over does not end the operation.
        startOP.addStep(
                SessionSteps.multiActionStep("Issue Failover to sequence " + sequence3,
                        SessionSteps.runCmdActionIgnoreErrors("stop", sequence3, ContinuousCmdOption.getCmdFlagsWithNoOptions()),
                        SessionSteps.runCmdActionIgnoreErrors("failover", sequence3, ContinuousCmdOption.getCmdFlagsWithNoOptions())
                )
        );
        // The start of sequence waits until it is prepared, before GC Only mode is disabled and
        // the failover check runs.
        startOP.addStep(
                SessionSteps.multiActionStep("Issue Start",SessionSteps.runCmdAction("start", sequence, defaultCreateFlags),
                        SessionSteps.waitForPreparedOn(sequence)
                )
        );
        startOP.addStep(SessionSteps.disableSeqGCOnlyMode("Disable GC Only mode", sequence));
        startOP.addStep(
                SessionSteps.multiActionStep("Query Failover Check", new FailOverQueryAction(sequence3, sequence))
        );

        return startOP;
    }

    /**
     * Delegates with sequenceToTerminate null.
     */
    public Operation createStartBothGCOperation(String name, String sequence1, String sequence2, String sequence3, int sequence1Dir,
                                          int sequence2Dir, String prodRole) throws CopyRulesFormationException {
        return createStartBothGCOperation(name, sequence1, sequence2, sequence3, sequence1Dir, sequence2Dir, prodRole, null);
    }

    public Operation createStartBothGCOperation(String name, String sequence1, String sequence2, String sequence3, int sequence1Dir,
                                          int sequence2Dir, String prodRole, String sequenceToTerminate) throws CopyRulesFormationException {
        Operation activeModeInitGC = new Operation(name);
        activeModeInitGC.addStateTransition("complete", "Preparing");
        // Both directions and the production role are set before the paths on sequence3 are
        // established.
        activeModeInitGC.addStep(SessionSteps.changeSeqDirStep("INIT", sequence1, sequence1Dir));
        activeModeInitGC.addStep(SessionSteps.changeSeqDirStep("Change direction " + sequence2, sequence2, sequence2Dir));
        activeModeInitGC.addStep(SessionSteps.changeProdRoleStep("Change Production Role "+ prodRole, prodRole));
        activeModeInitGC.addStep(
                SessionSteps.multiActionStep("Establish Paths",
                        SessionSteps.runCmdAction("administerPath", sequence3,
                                new CmdFlags(ContinuousCmdOption.REESTABLISH_ALL_PATHS, ContinuousCmdOption.PATHS_NO_CG)
                        ),
                        SessionSteps.runCmdAction("administerPath", sequence3,
                                new CmdFlags(ContinuousCmdOption.ESTABLISH_REVERSE_PATHS, ContinuousCmdOption.PATHS_NO_CG)
                        )
                )
        );
        // In this operation the optional terminate runs after path setup and before the sequence3
        // failover.
        if (sequenceToTerminate != null) {
            activeModeInitGC.addStep(
                    SessionSteps.singleCmdStep("Terminate Sequence " + sequenceToTerminate, "terminate", sequenceToTerminate,
                            ContinuousCmdOption.getCmdFlagsWithNoOptions(), sequenceToTerminate
                    )
            );
        }
        activeModeInitGC.addStep(
                SessionSteps.multiActionStep("Issue Failover to sequence " + sequence3,
                        SessionSteps.runCmdActionIgnoreErrors("failover", sequence3, ContinuousCmdOption.getCmdFlagsWithNoOptions())
                )
        );
        // Both GC legs start asynchronously with a full copy, one after the other, and GC Only
        // mode is enabled on each only after both have started.
        activeModeInitGC.addStep(SessionSteps.singleCmdStep("Issue Start", "start", sequence1,
                                                                      new CmdFlags(ContinuousCmdOption.FULL_COPY, ContinuousCmdOption.ASYNCHRONOUS,
                                                                              ContinuousCmdOption.REESTABLISH_ALL_PATHS, ContinuousCmdOption.EXTENDED_DISTANCE)));
        activeModeInitGC.addStep(SessionSteps.singleCmdStep("Issue Start", "start", sequence2,
                                                                      new CmdFlags(ContinuousCmdOption.FULL_COPY, ContinuousCmdOption.ASYNCHRONOUS,
                                                                              ContinuousCmdOption.REESTABLISH_ALL_PATHS, ContinuousCmdOption.EXTENDED_DISTANCE)));
        activeModeInitGC.addStep(SessionSteps.enableSeqGCOnlyMode("Enable GC Only mode", sequence1));
        activeModeInitGC.addStep(SessionSteps.enableSeqGCOnlyMode("Enable GC Only mode", sequence2));
        activeModeInitGC.addStep(
                SessionSteps.multiActionStep("Query Failover Check", new FailOverQueryAction(sequence3, sequence1, sequence2))
        );
        return activeModeInitGC;
    }


	/**
	 * Builds the operation that starts the sequence in GC. With isPartialSuspended true, no
	 * "complete" transition is added, so the session state is left as it is. The steps run in this
	 * order: set direction, optional terminate, production role, paths, failover, start, GC-only
	 * mode, failover query.
	 */
	public Operation createStartGCOperation(String op_name, String sequence, String sec_seq, String prod_role, int sequence_direction, boolean isPartialSuspended,
			String suspendState, String sequenceToTerminate) throws CopyRulesFormationException {
		
		Operation startgc_op = new Operation(op_name);
		
		/*
		 * What state to go to after operation is complete
		 */
		if (!isPartialSuspended)
			startgc_op.addStateTransition("complete", suspendState);
		
		startgc_op.addStep(SessionSteps.changeSeqDirStep("INIT", sequence, sequence_direction));		
		
		// The terminate step is added only for a non-null sequenceToTerminate. It runs before the
		// production role changes and before paths are built for sec_seq.
		if (sequenceToTerminate != null) {
			startgc_op.addStep(SessionSteps.singleCmdStep("Terminate Sequence " + sequenceToTerminate, "terminate",
					sequenceToTerminate, ContinuousCmdOption.getCmdFlagsWithNoOptions(), sequenceToTerminate));
		}
		
		/*
		 * Change Production Role:		
		 */
		if (removeModeFromProductionRole(prod_role).equals(prod_role)) {
			/*
			 * Production Role does not contain mode...change to prod_role
			 */
			startgc_op.addStep(SessionSteps.changeProdRoleStep("Change prod role " + prod_role, prod_role));
		} else {
			/*
			 * Production Role contains mode: the step name shows the role without the mode
			 */			
			startgc_op.addStep(SessionSteps.changeProdRoleStep("Change prod role " + removeModeFromProductionRole(prod_role) + " " + sequence + "ONLY", prod_role));
		}
		
		// Both path actions sit in one step, so forward and reverse paths are set up together.
		// SKIP_UNFENCE appears only here; the partial-suspended variant below builds the same
		// paths without it.
		startgc_op.addStep(SessionSteps.multiActionStep("Establish Paths",
                SessionSteps.runCmdAction("administerPath", sec_seq,
                                          new CmdFlags(ContinuousCmdOption.SKIP_UNFENCE, ContinuousCmdOption.REESTABLISH_ALL_PATHS, ContinuousCmdOption.PATHS_NO_CG)),
                SessionSteps.runCmdAction("administerPath", sec_seq,
                                          new CmdFlags(ContinuousCmdOption.SKIP_UNFENCE, ContinuousCmdOption.ESTABLISH_REVERSE_PATHS, ContinuousCmdOption.PATHS_NO_CG))));
		
		// Failover errors are ignored, so a sequence that has already failed over does not stop
		// the operation before the start is issued.
		startgc_op.addStep(SessionSteps.multiActionStep("Issue Failover to sequence " + sec_seq,
				SessionSteps.runCmdActionIgnoreErrors("failover", sec_seq, ContinuousCmdOption.getCmdFlagsWithNoOptions())));

		// These flags match flagsCGStart(). If one set is changed, change the other too, or the
		// start variants will drift apart.
		startgc_op.addStep(SessionSteps.singleCmdStep("Issue Start", "start", sequence,
				new CmdFlags(ContinuousCmdOption.FULL_COPY, ContinuousCmdOption.ASYNCHRONOUS, ContinuousCmdOption.REESTABLISH_ALL_PATHS, ContinuousCmdOption.EXTENDED_DISTANCE)));
		
		startgc_op.addStep(SessionSteps.enableSeqGCOnlyMode("Enable GC Only mode", sequence));
		
		/*
		 * Query failover check
		 */
		startgc_op.addStep(SessionSteps.multiActionStep("Query Failover Check", new FailOverQueryAction(sec_seq, sequence)));
		
		return startgc_op;
	}
	
	/*
	 * Restarts the GC sequence of the other leg from the partially suspended state,
	 * leaving the state of the MM sequence alone.
	 */
	private Operation createStartGCOperationOfOtherLegFromSuspendedOnlyState(String op_name, String sequence, String sec_seq, String prod_role, int sequence_direction)
		throws CopyRulesFormationException {
	
		// Always ends in "Suspended (Partial)", whatever the prior state. It takes no terminate
		// sequence, and the full prod_role is used in the step name without stripping.
		Operation startgc_op = new Operation(op_name);
		
		/*
		 * What state to go to after operation is complete
		 */
		startgc_op.addStateTransition("complete", "Suspended (Partial)");
		
		startgc_op.addStep(SessionSteps.changeSeqDirStep("INIT", sequence, sequence_direction));		
		
		/*
		 * Change Production Role:		
		 */
		startgc_op.addStep(SessionSteps.changeProdRoleStep("Change prod role " + prod_role, prod_role));
				
		startgc_op.addStep(SessionSteps.multiActionStep("Establish Paths",
                SessionSteps.runCmdAction("administerPath", sec_seq,
                                          new CmdFlags(ContinuousCmdOption.REESTABLISH_ALL_PATHS, ContinuousCmdOption.PATHS_NO_CG)),
                SessionSteps.runCmdAction("administerPath", sec_seq,
                                          new CmdFlags(ContinuousCmdOption.ESTABLISH_REVERSE_PATHS, ContinuousCmdOption.PATHS_NO_CG))));
		
		startgc_op.addStep(SessionSteps.multiActionStep("Issue Failover to sequence " + sec_seq,
				SessionSteps.runCmdActionIgnoreErrors("failover", sec_seq, ContinuousCmdOption.getCmdFlagsWithNoOptions())));

		startgc_op.addStep(SessionSteps.singleCmdStep("Issue Start", "start", sequence,
				new CmdFlags(ContinuousCmdOption.FULL_COPY, ContinuousCmdOption.ASYNCHRONOUS, ContinuousCmdOption.REESTABLISH_ALL_PATHS, ContinuousCmdOption.EXTENDED_DISTANCE)));
		
		startgc_op.addStep(SessionSteps.enableSeqGCOnlyMode("Enable GC Only mode", sequence));
		
		/*
		 * Query failover check
		 */
		startgc_op.addStep(SessionSteps.multiActionStep("Query Failover Check", new FailOverQueryAction(sec_seq, sequence)));
		
		return startgc_op;
	}
	
	/*
	 * This operation works for the case where one GC sequence is up but the other is still inactive.
	 */
	private Operation createStartGCOperationOtherLegStillInactive(String op_name, String sequence, String prod_role, int sequence_direction)
		throws CopyRulesFormationException {
	
		// Has no paths, failover or failover query steps, because the other leg is still inactive.
		// The operation ends in "Preparing".
		Operation startgc_op = new Operation(op_name);
		
		/*
		 * What state to go to after operation is complete
		 */
		startgc_op.addStateTransition("complete", "Preparing");
		
		startgc_op.addStep(SessionSteps.changeSeqDirStep("INIT", sequence, sequence_direction));		
		
		/*
		 * Change Production Role:		
		 */
		startgc_op.addStep(SessionSteps.changeProdRoleStep("Change prod role " + prod_role, prod_role));

		startgc_op.addStep(SessionSteps.singleCmdStep("Issue Start", "start", sequence, flagsCGStart()));
		
		startgc_op.addStep(SessionSteps.enableSeqGCOnlyMode("Enable GC Only mode", sequence));
		
		return startgc_op;
	}

	/**
	 * Builds a new CmdFlags on every call, so a caller can change the result without affecting
	 * other operations.
	 */
	private static CmdFlags flagsCGStart() {
		return new CmdFlags(ContinuousCmdOption.FULL_COPY, ContinuousCmdOption.ASYNCHRONOUS, ContinuousCmdOption.REESTABLISH_ALL_PATHS, ContinuousCmdOption.EXTENDED_DISTANCE);
	}

	/*
	 * Strips the mode suffix (starting at '*') from a production role
	 */
	private static String removeModeFromProductionRole(String prod_role) {
		// Example: "H1*X" becomes "H1", and "H1" without '*' comes back unchanged as the same
		// instance. A null role throws NullPointerException here, so callers must always pass a
		// role.
		int index = prod_role.indexOf("*");
		if (index < 0) return prod_role;
		return prod_role.substring(0, index);
	}

	private Operation createConvertToMMOperation(String op_name, String sequence, String prod_role, String suspendState, int sequence_direction) throws CopyRulesFormationException {
		// Same as the full form, but with no sequence to terminate.
		return createConvertToMMOperation(op_name, sequence, prod_role, suspendState, sequence_direction, null);
	}
	
	private Operation createConvertToMMOperation(String op_name, String sequence, String prod_role, String suspendState, int sequence_direction,
			String sequenceToTerminate) throws CopyRulesFormationException {
		/*
		 * Operation for converting from GC to MM
		 */
		Operation activeModeInitGCToMM = new Operation(op_name);
		
		/*
		 * What state to go to after operation is complete
		 */
		activeModeInitGCToMM.addStateTransition("complete", suspendState);
	
		activeModeInitGCToMM.addStep(SessionSteps.changeSeqDirStep("INIT", sequence, sequence_direction));
		
		if (sequenceToTerminate != null) {
			activeModeInitGCToMM.addStep(SessionSteps.singleCmdStep("Terminate Sequence " + sequenceToTerminate, "terminate",
					sequenceToTerminate, ContinuousCmdOption.getCmdFlagsWithNoOptions(), sequenceToTerminate));
		}
		
		// If the load test fails, the following action stops the running operation. The production
		// role change and the synchronous start are then never reached.
		activeModeInitGCToMM.addStep(SessionSteps.multiActionStep("Load test " + sequence, SessionSteps.runHyperswapAction("LOAD_TEST").on(sequence), 
				SessionSteps.stopRunningOpIfAnErrorHasOccurred()));
		
		/*
		 * Change the production role and start the sequence in MM
		 */
		activeModeInitGCToMM.addStep(SessionSteps.multiActionStep("Start sequence " + sequence, SessionSteps.changeProdRole(prod_role), SessionSteps.runCmdAction(
				"start", sequence, new CmdFlags(ContinuousCmdOption.FULL_COPY, ContinuousCmdOption.SYNCHRONOUS, ContinuousCmdOption.REESTABLISH_ALL_PATHS, ContinuousCmdOption.REESTABLISH_PAIRS))));
		
		// GC-only mode is turned off only after the start step has been issued.
		activeModeInitGCToMM.addStep(SessionSteps.disableSeqGCOnlyMode("Disable GC Only mode", sequence));
		
		/*
		 * Query failover check
		 */
		activeModeInitGCToMM.addStep(SessionSteps.multiActionStep("Query Failover Check", new FailOverQueryAction()));
		
		return activeModeInitGCToMM;
	}

	private Operation createConvertToGCOperation(String op_name, String sequence, int sequence_direction) throws CopyRulesFormationException {
		
		/*
		 * When we do this...we go from MM to GC.
		 */
		Operation activeModeInitMMToGC = new Operation(op_name);
		
		/*
		 * What state to go to after operation is complete
		 */
		activeModeInitMMToGC.addStateTransition("complete", "Preparing");
	
		activeModeInitMMToGC.addStep(SessionSteps.changeSeqDirStep("INIT", sequence, sequence_direction));
		
		/*
		 * Stop the sequence and restart it in GC
		 */
		activeModeInitMMToGC.addStep(SessionSteps.multiActionStep("Start sequence " + sequence, SessionSteps.runCmdAction("stop", sequence, ContinuousCmdOption.getCmdFlagsWithNoOptions()), SessionSteps.runCmdAction(
				"start", sequence, new CmdFlags(ContinuousCmdOption.ASYNCHRONOUS, ContinuousCmdOption.REESTABLISH_ALL_PATHS, ContinuousCmdOption.REESTABLISH_PAIRS, ContinuousCmdOption.EXTENDED_DISTANCE))));
		
		activeModeInitMMToGC.addStep(SessionSteps.enableSeqGCOnlyMode("Enable GC Only mode", sequence));
		
		/*
		 * Query failover check
		 */
		activeModeInitMMToGC.addStep(SessionSteps.multiActionStep("Query Failover Check", new FailOverQueryAction()));
		
		return activeModeInitMMToGC;
	}

	/**
	 * Unlike the overload above, this one sets no sequence direction and runs no failover query.
	 * The role change, stop and start all share the single INIT step.
	 */
	private Operation createConvertToGCOperation(String op_name, String sequence, String prod_role)
			throws CopyRulesFormationException {
		
		/*
		 * When we do this...we go from MM to GC.
		 */
		Operation activeModeInitMMToGC = new Operation(op_name);
		
		/*
		 * What state to go to after operation is complete
		 */
		activeModeInitMMToGC.addStateTransition("complete", "Preparing");
	
		activeModeInitMMToGC.addStep(SessionSteps.multiActionStep("INIT", SessionSteps.changeProdRole(prod_role), 
				SessionSteps.runCmdAction("stop", sequence, ContinuousCmdOption.getCmdFlagsWithNoOptions()), SessionSteps.runCmdAction(
				"start", sequence, new CmdFlags(ContinuousCmdOption.ASYNCHRONOUS, ContinuousCmdOption.REESTABLISH_ALL_PATHS, ContinuousCmdOption.REESTABLISH_PAIRS, ContinuousCmdOption.EXTENDED_DISTANCE))));
		
		activeModeInitMMToGC.addStep(SessionSteps.enableSeqGCOnlyMode("Enable GC Only mode", sequence));
		
		return activeModeInitMMToGC;
	}
	
	private Operation createFreezeOperation(String op_name, String sequence, boolean isPartialSuspended, String suspendState) throws CopyRulesFormationException {
		// A non-hyperswap freeze of a single leg.
		return createFreezeOperation(op_name, sequence, isPartialSuspended, suspendState, false);
	}

	private Operation createFreezeReleaseOperation(String op_name, String sequence, boolean isPartialSuspended, String suspendState) throws CopyRulesFormationException {
		/*
		 * Freeze release on a single leg of the multi-target session
		 */			
		FreezeOperation activeModeFreeze = FreezeOperation.multiTargetSingleLegFreezeReleaseOp(op_name, sequence);
		
		// The "complete" transition is added only for a partial suspend; otherwise the state set
		// by the freeze operation itself is kept.
		if (isPartialSuspended)
			activeModeFreeze.addStateTransition("complete", suspendState);
		
		return activeModeFreeze;
	}

	public Operation createWaitForOOSOp(String operationName, String sequence, String state) throws CopyRulesFormationException {
		return createWaitForOOSOp(operationName, sequence, state, null);
	}
	
	public Operation createWaitForOOSOp(String operationName, String sequence, String state, String prodRole) throws CopyRulesFormationException {
	/*
	 * Installing this thread poller waits for the OOS bitmap
	 * of the sequence to be drained.
	 */
	Operation susOnDrainOp = new Operation(operationName);
					
	// Define the state transition
	susOnDrainOp.addStateTransition("complete", state);
					
	// Define and add the step
	susOnDrainOp.addStep(SessionSteps.multiActionStep("INIT", SessionSteps.createThread("com.ibm.csm.server.session.policy.actions.OOSDrainedPolling").on(sequence),
					new ForceStateMgrUpdateAction()));

	// The role change is added only when prodRole is non-null, and it runs as a separate step
	// after the drain poll step.
	if (prodRole != null) {
		susOnDrainOp.addStep(SessionSteps.changeProdRoleStep("Change prod role " + prodRole, prodRole));
	}

	return susOnDrainOp;
	}
	
	/*
	 * Freezes and thaws the sequence, then checks consistency once the OOS bitmaps
	 * are drained, optionally against the consistency of a second sequence.
	 */
	public Operation createFreezeSite4ForConsistencyOp(String op_name, String sequence, String sequenceTwo, String state, String prod_role)
		throws CopyRulesFormationException {
			
		Operation activeModeStop = new Operation(op_name);
			
		/*
		 * What state to go to after operation is complete
		 */
		if (state != null)
			activeModeStop.addStateTransition("complete", state);
		
		CmdFlags flags = new CmdFlags(ContinuousCmdOption.CHECK_OOS_DRAINED_FOR_CONSISTENCY);
		// USE_SEQ_X_CONSISTENCY is set only when a second sequence is given. These flags go only
		// to the consistency check, not to the freeze or the thaw.
		if (sequenceTwo != null) flags.setOptionParameter(ContinuousCmdOption.USE_SEQ_X_CONSISTENCY, sequenceTwo); 
		// The order within the step is freeze, thaw, consistency check, then production role
		// change.
		activeModeStop.addStep(SessionSteps.multiActionStep("INIT", SessionSteps.runCmdActionAllAffectedDrivers(DriverCommand.FREEZE, sequence),
			SessionSteps.runCmdActionAllAffectedDrivers(DriverCommand.THAW, sequence),
			SessionSteps.runCmdActionAllAffectedDrivers(DriverCommand.CHECK_CONSISTENCY, sequence, flags),
			SessionSteps.changeProdRole(prod_role)));
		return activeModeStop;
	}
	
	private Operation createFreezeOperation(String op_name, String sequence, boolean isPartialSuspended, String suspendState, boolean isHyperswap) throws CopyRulesFormationException {
		/*
		 * Freeze steps in active mode
		 */
		FreezeOperation activeModeFreeze;
		// isHyperswap chooses the hyperswap freeze over the single-leg freeze. The transition rule
		// below is the same for both.
		if (isHyperswap) {
			activeModeFreeze = FreezeOperation.multiTargetHyperswapFreezeOp(op_name, sequence);
		} else {
			activeModeFreeze = FreezeOperation.multiTargetSingleLegFreezeOp(op_name, sequence);
		}
		
		if (isPartialSuspended)
			activeModeFreeze.addStateTransition("complete", suspendState);
		
		return activeModeFreeze;
	}

	private Operation createGoConsistentOperation(String op_name, String sec_seq) throws CopyRulesFormationException {
	
		/*
		 * Start the sequence with a bypass mm check and then wait for consistency
		 */
		Operation goConstOp1 = new Operation(op_name);
		
		// This transition is keyed on "success", not on the "complete" used by the other
		// operations.
		goConstOp1.addStateTransition("success", "Suspending");		
		
		// The start and the wait for consistency share one step, so GC-only mode is turned off
		// only after sec_seq is consistent.
		goConstOp1.addStep(SessionSteps.multiActionStep("INIT", 
				SessionSteps.runCmdAction("start", sec_seq, new CmdFlags(ContinuousCmdOption.SYNCHRONOUS, ContinuousCmdOption.REESTABLISH_ALL_PATHS, ContinuousCmdOption.REESTABLISH_PAIRS, ContinuousCmdOption.BYPASS_MM_CHECK, ContinuousCmdOption.DISABLE_HEARTBEAT)),
				SessionSteps.waitForConsistentOn(sec_seq)));
		
		goConstOp1.addStep(SessionSteps.disableSeqGCOnlyMode("Disable GC Only mode", sec_seq));

		return goConstOp1;

	}

	private Operation createGoConsistentOperationWithProdRole(String op_name, String sec_seq, String prod_role) throws CopyRulesFormationException {
		
		/*
		 * Go consistent will have a single step
		 */
		Operation goConstOp1 = new Operation(op_name);
		
		goConstOp1.addStateTransition("success", "Suspending");		
		
		// The full prod_role is applied before the start. After the wait and
		// StepBreakOnInfoAction, the role is set again with its mode removed, so reordering these
		// actions changes which role stays in effect.
		goConstOp1.addStep(SessionSteps.multiActionStep("INIT", 
				SessionSteps.changeProdRole(prod_role),
				SessionSteps.runCmdAction("start", sec_seq, new CmdFlags(ContinuousCmdOption.SYNCHRONOUS, ContinuousCmdOption.REESTABLISH_ALL_PATHS, ContinuousCmdOption.REESTABLISH_PAIRS, ContinuousCmdOption.BYPASS_MM_CHECK, ContinuousCmdOption.DISABLE_HEARTBEAT)),
				SessionSteps.waitForConsistentOn(sec_seq),
				new StepBreakOnInfoAction(),
				SessionSteps.changeProdRole(removeModeFromProductionRole(prod_role))));
		
		return goConstOp1;
	}

	private Operation createConvertBothSequencesToGCOperation(String operationName, String active_seq,
			int active_seq_dir, String sec_seq, int sec_seq_dir, String prod_role) throws CopyRulesFormationException {
		// Same as the full form, but with no sequence to terminate.
		return createConvertBothSequencesToGCOperation(operationName, active_seq, active_seq_dir, sec_seq, sec_seq_dir, prod_role, null);
	}

	private Operation createConvertBothSequencesToGCOperation(String op_name, String sequence, int sequence_direction, String sequenceTwo, int sequenceTwoDir, String prod_role, 
			String sequenceToTerminate) throws CopyRulesFormationException {
		
		/*
		 * When we do this...we go from MM to GC on both sequences.
		 */
		Operation activeModeInitMMToGC = new Operation(op_name);
		
		/*
		 * What state to go to after operation is complete
		 */
		activeModeInitMMToGC.addStateTransition("complete", "Preparing");
	
		// Paths are re-established for the first sequence only, with PATHS_NO_CG, before any
		// terminate runs.
		activeModeInitMMToGC.addStep(SessionSteps.multiActionStep("INIT", SessionSteps.runCmdAction("administerPath", sequence,
                new CmdFlags(ContinuousCmdOption.REESTABLISH_ALL_PATHS, ContinuousCmdOption.PATHS_NO_CG))));
		
		if (sequenceToTerminate != null) {
			activeModeInitMMToGC.addStep(SessionSteps.singleCmdStep("Terminate Sequence " + sequenceToTerminate, "terminate",
					sequenceToTerminate, ContinuousCmdOption.getCmdFlagsWithNoOptions(), sequenceToTerminate));
		}
		
		/*
		 * Change the production role, then stop the first sequence and restart it in GC
		 */
		activeModeInitMMToGC.addStep(SessionSteps.multiActionStep("Stop then restart", SessionSteps.changeProdRole(prod_role), SessionSteps.setSeqDir(sequence, sequence_direction), SessionSteps.runCmdAction("stop", sequence, 
				ContinuousCmdOption.getCmdFlagsWithNoOptions()), SessionSteps.runCmdAction(
				"start", sequence, new CmdFlags(ContinuousCmdOption.ASYNCHRONOUS, ContinuousCmdOption.REESTABLISH_ALL_PATHS, ContinuousCmdOption.REESTABLISH_PAIRS, ContinuousCmdOption.EXTENDED_DISTANCE))));
		
		/*
		 * Stop the second sequence and restart it in GC
		 */
		activeModeInitMMToGC.addStep(SessionSteps.multiActionStep("Second Step", SessionSteps.setSeqDir(sequenceTwo, sequenceTwoDir), SessionSteps.runCmdAction("stop", sequenceTwo, ContinuousCmdOption.getCmdFlagsWithNoOptions()), SessionSteps.runCmdAction(
				"start", sequenceTwo, new CmdFlags(ContinuousCmdOption.ASYNCHRONOUS, ContinuousCmdOption.REESTABLISH_ALL_PATHS, ContinuousCmdOption.REESTABLISH_PAIRS, ContinuousCmdOption.EXTENDED_DISTANCE))));
			
		// GC-only mode is enabled on both sequences only after both have been restarted.
		activeModeInitMMToGC.addStep(SessionSteps.enableSeqGCOnlyMode("Enable GC Only mode", sequence));
			
		activeModeInitMMToGC.addStep(SessionSteps.enableSeqGCOnlyMode("Enable GC Only mode", sequenceTwo));
		
		return activeModeInitMMToGC;
	}
	
	private Operation createConvertBothSequencesToMMOperation(String operationName, String active_seq, String sec_seq,
			String prod_role) throws CopyRulesFormationException {
		// Same as the full form, but with no sequence to terminate.
		return createConvertBothSequencesToMMOperation(operationName, active_seq, sec_seq, prod_role, null);
	}
	
	private Operation createConvertBothSequencesToMMOperation(String operationName, String active_seq, String sec_seq, String prod_role, 
			String seq_to_termiante) throws CopyRulesFormationException {
		
		Operation activeModeInitGCToMM = new Operation(operationName);
		
		/*
		 * What state to go to after operation is complete
		 */
		activeModeInitGCToMM.addStateTransition("complete", "Preparing");
		
		// Unlike the GC conversion, this administerPath call has no PATHS_NO_CG flag.
		activeModeInitGCToMM.addStep(SessionSteps.multiActionStep("INIT", SessionSteps.runCmdAction("administerPath", active_seq,
                new CmdFlags(ContinuousCmdOption.REESTABLISH_ALL_PATHS))));
			
		if (seq_to_termiante != null) {
			activeModeInitGCToMM.addStep(SessionSteps.singleCmdStep("Terminate Sequence " + seq_to_termiante, "terminate",
					seq_to_termiante, ContinuousCmdOption.getCmdFlagsWithNoOptions(), seq_to_termiante));
		}
		
		// The production role changes only alongside the first start. The second sequence starts
		// in its own step afterwards.
		activeModeInitGCToMM.addStep(SessionSteps.multiActionStep("Start Seqience: " + active_seq, SessionSteps.changeProdRole(prod_role), SessionSteps.runCmdAction(
				"start", active_seq, new CmdFlags(ContinuousCmdOption.FULL_COPY, ContinuousCmdOption.SYNCHRONOUS, ContinuousCmdOption.REESTABLISH_ALL_PATHS, ContinuousCmdOption.REESTABLISH_PAIRS))));
		
		activeModeInitGCToMM.addStep(SessionSteps.multiActionStep("Start Sequence: " + sec_seq, SessionSteps.runCmdAction(
				"start", sec_seq, new CmdFlags(ContinuousCmdOption.FULL_COPY, ContinuousCmdOption.SYNCHRONOUS, ContinuousCmdOption.REESTABLISH_ALL_PATHS, ContinuousCmdOption.REESTABLISH_PAIRS))));
		
		// GC-only mode is disabled on both sequences only after both synchronous starts.
		activeModeInitGCToMM.addStep(SessionSteps.disableSeqGCOnlyMode("Disable GC Only mode", active_seq));
			
		activeModeInitGCToMM.addStep(SessionSteps.disableSeqGCOnlyMode("Disable GC Only mode", sec_seq));
		
		return activeModeInitGCToMM;
	}
			
	/**
	 * Overload with no sequence to terminate, so no terminate step is added.
	 */
	public static Operation createStartOperation(final String name, final String sequence1, final String sequence2, final String sequence3, final int sequence1Direction, final int sequence2Direction, final String productionRole) 
			throws CopyRulesFormationException 
	{
		return createStartOperation(name, sequence1, sequence2, sequence3, sequence1Direction, sequence2Direction, productionRole, null);
	}

	/**
	 * Builds the start operation for both active legs. The order matters: directions are set and
	 * load tests run first, and each load test stops the operation on error; then the optional
	 * terminate, paths on sequence3, failover of sequence3, and starts that each wait for Prepared
	 * before the role and mode changes.
	 */
	public static Operation createStartOperation(final String name, final String sequence1, final String sequence2, final String sequence3, 
			final int sequence1Direction, final int sequence2Direction, final String productionRole, final String sequenceToTerminate) 
					throws CopyRulesFormationException 
	{
			final Operation activeModeInit = new Operation(name);
			activeModeInit.addStateTransition("complete", "Preparing");
			activeModeInit.addStep(SessionSteps.changeSeqDirStep("INIT", sequence1, sequence1Direction));
			activeModeInit.addStep(SessionSteps.changeSeqDirStep("Sequence " + sequence2 + " init", sequence2, sequence2Direction));
			activeModeInit.addStep(SessionSteps.multiActionStep("Load test "+sequence1, 
					SessionSteps.runHyperswapAction("LOAD_TEST").on(sequence1),
					SessionSteps.stopRunningOpIfAnErrorHasOccurred()
					));
			activeModeInit.addStep(SessionSteps.multiActionStep("Load test "+sequence2, 
					SessionSteps.runHyperswapAction("LOAD_TEST").on(sequence2),
					SessionSteps.stopRunningOpIfAnErrorHasOccurred()
					));
			if (sequenceToTerminate!=null)
				activeModeInit.addStep(SessionSteps.singleCmdStep("Terminate Sequence " + sequenceToTerminate, "terminate", sequenceToTerminate, 
					ContinuousCmdOption.getCmdFlagsWithNoOptions(), sequenceToTerminate));
			// Forward and reverse paths are both established on sequence3, without consistency
			// groups, before its failover.
			activeModeInit.addStep(SessionSteps.multiActionStep("Establish Paths",
					SessionSteps.runCmdAction("administerPath", sequence3, new CmdFlags(ContinuousCmdOption.REESTABLISH_ALL_PATHS, ContinuousCmdOption.PATHS_NO_CG)),
					SessionSteps.runCmdAction("administerPath", sequence3, new CmdFlags(ContinuousCmdOption.ESTABLISH_REVERSE_PATHS, ContinuousCmdOption.PATHS_NO_CG)))
			);			
			// Freeze/thaw and failover on sequence3 ignore errors, so a sequence3 that is already
			// failed over does not stop the start.
			activeModeInit.addStep(SessionSteps.multiActionStep("Issue Failover to sequence " + sequence3, 
				SessionSteps.runCmdActionIgnoreErrors("freezeAndThaw", sequence3, ContinuousCmdOption.getCmdFlagsWithNoOptions()),
				SessionSteps.runCmdActionIgnoreErrors("failover", sequence3, ContinuousCmdOption.getCmdFlagsWithNoOptions())
			));
			activeModeInit.addStep(SessionSteps.multiActionStep("Issue Start", 
					SessionSteps.runCmdAction("start", sequence1, defaultCreateFlags),
					SessionSteps.waitForPreparedOn(sequence1)
			));
			activeModeInit.addStep(SessionSteps.multiActionStep("Issue Start", 
					SessionSteps.runCmdAction("start", sequence2, defaultCreateFlags),
					SessionSteps.waitForPreparedOn(sequence2)
			));
			activeModeInit.addStep(SessionSteps.changeProdRoleStep("Change prod role " + productionRole, productionRole));
			activeModeInit.addStep(SessionSteps.disableSeqGCOnlyMode("Disable GC Only mode", sequence1));
			activeModeInit.addStep(SessionSteps.disableSeqGCOnlyMode("Disable GC Only mode", sequence2));
			// The final check compares sequence3 against both started legs.
			activeModeInit.addStep(SessionSteps.multiActionStep("Query Failover Check", 
					new FailOverQueryAction(sequence3, sequence1, sequence2)
			));
			return activeModeInit;
	}

	public Operation createStopSite4Op(final String operationName, final String sequenceName, final String gcSequenceName, final String completionState) throws CopyRulesFormationException
	{
		final Operation activeModeStop = new Operation(operationName);
		// A null completionState leaves the operation with no "complete" transition.
		if (completionState!=null)
			activeModeStop.addStateTransition("complete", completionState);
		activeModeStop.addStep(SessionSteps.multiActionStep("INIT", 
			SessionSteps.runCmdAction("stop", sequenceName, ContinuousCmdOption.getCmdFlagsWithNoOptions()),
			new ForceStateMgrUpdateAction()
		));	
		return activeModeStop;

	}
	
	public Operation createStopOp(final String operationName, final String sequenceName, final String completionState) throws CopyRulesFormationException
	{
		final Operation activeModeStop = new Operation(operationName);
		activeModeStop.addStateTransition("complete", completionState);
		// The mode is cleared in its own step before the purge, stop and removal of the HyperSwap
		// mode.
		activeModeStop.addStep(SessionSteps.multiActionStep("Optional Clear Mode Step", 
				SessionSteps.changeProdRole("REMOVE_MODE")
		));
		activeModeStop.addStep(SessionSteps.multiActionStep("INIT", 
			SessionSteps.runHyperswapAction("Purge Action").on(sequenceName),
			SessionSteps.runCmdAction("stop", sequenceName, ContinuousCmdOption.getCmdFlagsWithNoOptions()),
			SessionSteps.changeProdRole("REMOVE_HYPERSWAP_MODE")
		));	
		return activeModeStop;

	}

	public Operation createStopBothOp(final String operationName, final String sequence1, final String sequence2) throws CopyRulesFormationException
	{
		final Operation activeModeStop = new Operation(operationName);
		activeModeStop.addStateTransition("complete", "Suspended");
		// Both legs are purged before either is stopped, and the HyperSwap mode is removed only
		// after both stops.
		activeModeStop.addStep(SessionSteps.multiActionStep("INIT", 
			SessionSteps.runHyperswapAction("Purge Action").on(sequence1),
			SessionSteps.runHyperswapAction("Purge Action").on(sequence2),
			SessionSteps.runCmdAction("stop", sequence1, ContinuousCmdOption.getCmdFlagsWithNoOptions()),
			SessionSteps.runCmdAction("stop", sequence2, ContinuousCmdOption.getCmdFlagsWithNoOptions()),
			SessionSteps.changeProdRole("REMOVE_HYPERSWAP_MODE")
		));	
		return activeModeStop;
	}

	public Operation buildGoConsistentOp(final String operationName, final String sequence1, final String sequence2) throws CopyRulesFormationException 
	{
		final Operation goConstOp1 = new Operation(operationName);
		goConstOp1.addStateTransition("success", "Suspending");
		// Both legs are started with synchronous mode, paths and pairs reestablished, the MM check
		// bypassed and the heartbeat disabled; the waits for Consistent come after both starts
		// have been issued.
		goConstOp1.addStep(SessionSteps.multiActionStep("INIT", 
			SessionSteps.runCmdAction("start", sequence1, new CmdFlags(ContinuousCmdOption.SYNCHRONOUS, ContinuousCmdOption.REESTABLISH_ALL_PATHS, 
					ContinuousCmdOption.REESTABLISH_PAIRS, ContinuousCmdOption.BYPASS_MM_CHECK, ContinuousCmdOption.DISABLE_HEARTBEAT)),
			SessionSteps.runCmdAction("start", sequence2, new CmdFlags(ContinuousCmdOption.SYNCHRONOUS, ContinuousCmdOption.REESTABLISH_ALL_PATHS, 
					ContinuousCmdOption.REESTABLISH_PAIRS, ContinuousCmdOption.BYPASS_MM_CHECK, ContinuousCmdOption.DISABLE_HEARTBEAT)),
			SessionSteps.waitForConsistentOn(sequence1),
			SessionSteps.waitForConsistentOn(sequence2)
		));
		return goConstOp1;
	}
	
	private Step buildConsistencyCheck(final String seqToSet, final String seqToCheck)
	{
		final CmdFlags flags = ContinuousCmdOption.getCmdFlagsWithNoOptions();
		// The failover of seqToSet uses the consistency of seqToCheck, passed in as an option
		// parameter.
		flags.setOptionParameter(ContinuousCmdOption.USE_SEQ_X_CONSISTENCY, seqToCheck);
		return SessionSteps.singleCmdStep("recover " + seqToSet, "failover", seqToSet, flags);
	}

	/**
	 * Builds a HyperSwap operation that swaps one leg while another leg is active, and registers
	 * it in operations under its name, replacing any earlier entry with that name. The
	 * otherSequenceDir parameter is not read here.
	 */
	private void createAndPutHyperSwapOperation(final String name, final String sequenceToSwap, final boolean direction, 
			final String otherActiveSequence, final boolean otherSequenceDir, final String internalSequence, 
			final boolean internalSequenceDir, final String targetMode) throws CopyRulesFormationException
	{
		final Operation hyperswap_op = new Operation(name);
		hyperswap_op.addStateTransition("complete", "Target Available");
		hyperswap_op.addStep(SessionSteps.hyperswapCmd("INIT", sequenceToSwap));
		// The swapped sequence is set to the requested direction (true maps to 2, false to 3)
		// before stop/failover, then flipped to the opposite value once failover has been issued.
		hyperswap_op.addStep(SessionSteps.changeSeqDirStep("change " + sequenceToSwap + " dir " + direction, sequenceToSwap, direction ? 2 : 3));
		// Stop and failover on the swapped sequence ignore errors, so the operation continues to
		// the other legs even if that sequence is already stopped or failed over.
		hyperswap_op.addStep(SessionSteps.singleCmdStepButIgnoreErrors("Stop " + sequenceToSwap, "stop", sequenceToSwap, ContinuousCmdOption.getCmdFlagsWithNoOptions()));		
		hyperswap_op.addStep(SessionSteps.singleCmdStepButIgnoreErrors("failover " + sequenceToSwap, "failover", sequenceToSwap, ContinuousCmdOption.getCmdFlagsWithNoOptions()));
		hyperswap_op.addStep(SessionSteps.changeSeqDirStep("change " + sequenceToSwap + " dir " + !direction, sequenceToSwap, direction ? 3 : 2));
		// The other active leg is frozen and then thawed in one step, suspending it so that the
		// following failover acts on a consistent copy.
		hyperswap_op.addStep(SessionSteps.multiActionStep("suspend seqquence " + otherActiveSequence, 
				FreezeOperation.buildFreezeCmd(otherActiveSequence, true),
				SessionSteps.runCmdActionAllAffectedDrivers(DriverCommand.THAW, otherActiveSequence)
			));		
		// Failover on the other active leg does not ignore errors, unlike the swapped leg; a
		// failure here stops the operation before the internal sequence is touched.
		hyperswap_op.addStep(SessionSteps.singleCmdStep("failover " + otherActiveSequence, "failover", otherActiveSequence, 
				ContinuousCmdOption.getCmdFlagsWithNoOptions()));
		// The internal sequence is terminated only for relationships left not fully failed over;
		// errors are ignored so an already clean sequence does not abort the swap.
		hyperswap_op.addStep(SessionSteps.singleCmdStepButIgnoreErrors("terminate non-participating seq if not fully failed over", "terminate",
				internalSequence, ContinuousCmdOption.getCmdFlagsToCleanupMultiTgtNonFailedOverRels()));
		hyperswap_op.addStep(SessionSteps.changeSeqDirStep("change " + internalSequence + " dir " + internalSequenceDir, internalSequence, internalSequenceDir ? 2 : 3));
		hyperswap_op.addStep(SessionSteps.changeProdRoleStep("Production mode change" + targetMode, targetMode));
		// The start role is derived from the target mode with its mode part removed, so a later
		// start uses the plain role.
		hyperswap_op.addStep(SessionSteps.changeStartRoleStep("Change Start Role", removeModeFromProductionRole(targetMode)));
		// Runs last, after the production role has changed, so the other leg is marked as not HF
		// loaded only once the swap has completed.
		hyperswap_op.addStep(SessionSteps.multiActionStep("Mark other leg as no longer HF loaded", 
				SessionSteps.setHFNotLoaded(otherActiveSequence)
			));
		operations.put(name, hyperswap_op);	
	}

	/**
	 * One-leg variant: the other leg is inactive, so it is not frozen or failed over; only its
	 * direction is set, and no terminate step or HF-not-loaded marking is added.
	 */
	private void createAndPutOneLegHyperSwapOperation(final String name, final String sequenceToSwap, final boolean direction, 
			final String inactiveSequence, final boolean inactiveSequenceDir, final String internalSequence, 
			final boolean internalSequenceDir, final String targetMode) throws CopyRulesFormationException
	{
		final Operation hyperswap_op = new Operation(name);
		hyperswap_op.addStateTransition("complete", "Target Available");
		hyperswap_op.addStep(SessionSteps.hyperswapCmd("INIT", sequenceToSwap));
		hyperswap_op.addStep(SessionSteps.changeSeqDirStep("change " + sequenceToSwap + " dir " + direction, sequenceToSwap, direction ? 2 : 3));
		hyperswap_op.addStep(SessionSteps.singleCmdStepButIgnoreErrors("Stop " + sequenceToSwap, "stop", sequenceToSwap, ContinuousCmdOption.getCmdFlagsWithNoOptions()));		
		hyperswap_op.addStep(SessionSteps.singleCmdStepButIgnoreErrors("failover " + sequenceToSwap, "failover", sequenceToSwap, ContinuousCmdOption.getCmdFlagsWithNoOptions()));
		hyperswap_op.addStep(SessionSteps.changeSeqDirStep("change " + sequenceToSwap + " dir " + !direction, sequenceToSwap, direction ? 3 : 2));
		hyperswap_op.addStep(SessionSteps.changeSeqDirStep("change " + inactiveSequence + " dir " + inactiveSequenceDir, inactiveSequence, inactiveSequenceDir ? 2 : 3));
		hyperswap_op.addStep(SessionSteps.changeSeqDirStep("change " + internalSequence + " dir " + internalSequenceDir, internalSequence, internalSequenceDir ? 2 : 3));
		hyperswap_op.addStep(SessionSteps.changeProdRoleStep("Production mode change" + targetMode, targetMode));
		hyperswap_op.addStep(SessionSteps.changeStartRoleStep("Change Start Role", removeModeFromProductionRole(targetMode)));
		operations.put(name, hyperswap_op);	
	}
	
	
	/**
	 * Same steps as createAndPutHyperSwapOperation, but without the initial hyperswap command; the
	 * swap is assumed to have already happened, so the first step only sets the direction.
	 */
	private void createAndPutHyperSwapEventOperation(final String name, final String sequenceToSwap, final boolean direction, 
			final String otherActiveSequence, final boolean otherSequenceDir, final String internalSequence, 
			final boolean internalSequenceDir, final String targetMode) throws CopyRulesFormationException
	{
		final Operation hyperswap_op = new Operation(name);
		hyperswap_op.addStateTransition("complete", "Target Available");
		// The INIT step itself sets the direction, since no hyperswap command comes first.
		hyperswap_op.addStep(SessionSteps.changeSeqDirStep("INIT", sequenceToSwap, direction ? 2 : 3));
		hyperswap_op.addStep(SessionSteps.singleCmdStepButIgnoreErrors("Stop " + sequenceToSwap, "stop", sequenceToSwap, ContinuousCmdOption.getCmdFlagsWithNoOptions()));		
		hyperswap_op.addStep(SessionSteps.singleCmdStepButIgnoreErrors("failover " + sequenceToSwap, "failover", sequenceToSwap, ContinuousCmdOption.getCmdFlagsWithNoOptions()));
		hyperswap_op.addStep(SessionSteps.changeSeqDirStep("change " + sequenceToSwap + " dir " + !direction, sequenceToSwap, direction ? 3 : 2));
		hyperswap_op.addStep(SessionSteps.multiActionStep("suspend seqquence " + otherActiveSequence, 
				FreezeOperation.buildFreezeCmd(otherActiveSequence, true),
				SessionSteps.runCmdActionAllAffectedDrivers(DriverCommand.THAW, otherActiveSequence)
			));		
		hyperswap_op.addStep(SessionSteps.singleCmdStep("failover " + otherActiveSequence, "failover", otherActiveSequence, 
				ContinuousCmdOption.getCmdFlagsWithNoOptions()));
		hyperswap_op.addStep(SessionSteps.singleCmdStepButIgnoreErrors("terminate non-participating seq if not fully failed over", "terminate",
				internalSequence, ContinuousCmdOption.getCmdFlagsToCleanupMultiTgtNonFailedOverRels()));
		hyperswap_op.addStep(SessionSteps.changeSeqDirStep("change " + internalSequence + " dir " + internalSequenceDir, internalSequence, internalSequenceDir ? 2 : 3));
		hyperswap_op.addStep(SessionSteps.changeProdRoleStep("Production mode change" + targetMode, targetMode));
		hyperswap_op.addStep(SessionSteps.changeStartRoleStep("Change Start Role", removeModeFromProductionRole(targetMode)));
		hyperswap_op.addStep(SessionSteps.multiActionStep("Mark other leg as no longer HF loaded", 
				SessionSteps.setHFNotLoaded(otherActiveSequence)
			));
		operations.put(name, hyperswap_op);	
	}

	/**
	 * Returns the name of the keep-state freeze operation for the given sequence and direction.
	 */
	private String findFreezeOperationName(final String sequence, final boolean otherSequenceDir)
	{
		// The direction selects the name order; for example, H1-H3 with true gives
		// FREEZE_H1H3_..., and with false gives FREEZE_H3H1_.... Any sequence other than H1-H2 and
		// H1-H3, including null, falls through to the H2/H3 names.
		if ("H1-H2".equals(sequence)) return otherSequenceDir ? "FREEZE_H1H2_KEEP_STATE_IGNORE_ERRORS_OP" : "FREEZE_H2H1_KEEP_STATE_IGNORE_ERRORS_OP";
		if ("H1-H3".equals(sequence)) return otherSequenceDir ? "FREEZE_H1H3_KEEP_STATE_IGNORE_ERRORS_OP" : "FREEZE_H3H1_KEEP_STATE_IGNORE_ERRORS_OP";
		return otherSequenceDir ? "FREEZE_H2H3_KEEP_STATE_IGNORE_ERRORS_OP" : "FREEZE_H3H2_KEEP_STATE_IGNORE_ERRORS_OP";
	}

	/**
	 * Event variant of the one-leg swap: it starts by setting the direction without issuing a
	 * hyperswap command.
	 */
	private void createAndPutOneLegHyperSwapEventOperation(final String name, final String sequenceToSwap, final boolean direction, 
			final String inactiveSequence, final boolean inactiveSequenceDir, final String internalSequence, 
			final boolean internalSequenceDir, final String targetMode) throws CopyRulesFormationException
	{
		final Operation hyperswap_op = new Operation(name);
		hyperswap_op.addStateTransition("complete", "Target Available");
		hyperswap_op.addStep(SessionSteps.changeSeqDirStep("INIT", sequenceToSwap, direction ? 2 : 3));
		hyperswap_op.addStep(SessionSteps.singleCmdStepButIgnoreErrors("Stop " + sequenceToSwap, "stop", sequenceToSwap, ContinuousCmdOption.getCmdFlagsWithNoOptions()));		
		hyperswap_op.addStep(SessionSteps.singleCmdStepButIgnoreErrors("failover " + sequenceToSwap, "failover", sequenceToSwap, ContinuousCmdOption.getCmdFlagsWithNoOptions()));
		hyperswap_op.addStep(SessionSteps.changeSeqDirStep("change " + sequenceToSwap + " dir " + !direction, sequenceToSwap, direction ? 3 : 2));
		hyperswap_op.addStep(SessionSteps.changeSeqDirStep("change " + inactiveSequence + " dir " + inactiveSequenceDir, inactiveSequence, inactiveSequenceDir ? 2 : 3));
		hyperswap_op.addStep(SessionSteps.changeSeqDirStep("change " + internalSequence + " dir " + internalSequenceDir, internalSequence, internalSequenceDir ? 2 : 3));
		hyperswap_op.addStep(SessionSteps.changeProdRoleStep("Production mode change" + targetMode, targetMode));
		hyperswap_op.addStep(SessionSteps.changeStartRoleStep("Change Start Role", removeModeFromProductionRole(targetMode)));
		operations.put(name, hyperswap_op);	
	}

	
	/**
	 * Starts the consistency-group leg to the fourth site; the sequence is terminated only after
	 * that start is issued, and the GC-only mode is enabled last.
	 */
	private Operation createStartGCSite4Leg(final String name, final String gcSeqTo4thSite, final int direction, final String sequenceToTerminate)
			throws CopyRulesFormationException 
	{
			final Operation startgc_op = new Operation(name);
			startgc_op.addStep(SessionSteps.changeSeqDirStep("INIT", gcSeqTo4thSite, direction));
			startgc_op.addStep(SessionSteps.multiActionStep("Issue Start", 
					SessionSteps.runCmdAction("start", gcSeqTo4thSite, flagsCGStart()),
						new ForceStateMgrUpdateAction()));
			if (sequenceToTerminate!=null)
				startgc_op.addStep(SessionSteps.singleCmdStep("Terminate Sequence " + sequenceToTerminate, "terminate", sequenceToTerminate, 
					ContinuousCmdOption.getCmdFlagsWithNoOptions(), sequenceToTerminate));
			startgc_op.addStep(SessionSteps.enableSeqGCOnlyMode("Enable GC Only mode", gcSeqTo4thSite));
			return startgc_op;
	}

	@Override
	public String getSequenceByJob(final int uniqueJobDescriptor) 
	{
		// Job descriptors 1 to 4 map to sequence names; any other value returns null.
		switch (uniqueJobDescriptor)
		{
			case 1:  return "H1-H2";
			case 2:  return "H1-H3";
			case 3:  return "H2-H3";
			case 4:  return "H1-H4";
		}
		return null;
	}
}
