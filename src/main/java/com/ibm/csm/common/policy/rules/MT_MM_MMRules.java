package com.ibm.csm.common.policy.rules;

import com.ibm.csm.common.license.FeatureLicense;
import com.ibm.csm.common.policy.CopyRules;
import com.ibm.csm.common.policy.SessionSiteRoleMap;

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
	public static final String HOST_2_TA_DRAINING = "H1*"+TA_DRAINING;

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
}
