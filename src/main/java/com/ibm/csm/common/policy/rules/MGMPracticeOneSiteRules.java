package com.ibm.csm.common.policy.rules;

import com.ibm.csm.common.license.FeatureLicense;
import com.ibm.csm.common.policy.CopyRules;
import com.ibm.csm.common.policy.SessionSiteRoleMap;

/**
 * Rule set constants for the three-site Metro Global Mirror with Practice session: host state
 * strings, role sequences, user command labels, the role-to-site map, hardware commands and
 * operation names. Most values are plain strings, so any edit changes the exact text that other
 * code receives.
 */
public final class MGMPracticeOneSiteRules extends CopyRules
{
    /**
     * Changing serialVersionUID makes instances serialized under the old value fail to deserialize
     * with InvalidClassException.
     */
    private static final long serialVersionUID = 17168131981100631L;
    // Display values for rule set
    public static final String NAME = "Metro Global Mirror w/ Practice";
    /**
     * SHORT_NAME is the compact form of NAME, with no spaces or "w/".
     */
    public static final String SHORT_NAME = "MGMPracticeOneSite";

    /**
     * Pairs the MGM feature with license version 3 for this rule set. Both fields are private to
     * this class.
     */
    private static final FeatureLicense LICENSE = FeatureLicense.FEATURE_MGM;
    private static final int LICENSE_VERSION = 3;

    public static final String POST_ENABLE = "-POST-ENABLE";
    public static final String AFTER_FLASH = "-AFTER-FLASH";
    public static final String FLASHING = "-FLASHING";
    /**
     * FLASHING_SUSH2H3 and FLASHING_SUSH1H3 join with an underscore, while SUSH2H3 uses a hyphen.
     * HOST_1_FLASHING_SUSH2H3 is therefore "H1*-FLASHING_SUSH2H3", which is not FLASHING followed
     * by SUSH2H3.
     */
    public static final String FLASHING_SUSH2H3 = "-FLASHING_SUSH2H3";
    public static final String FLASHING_SUSH1H3 = "-FLASHING_SUSH1H3";
    public static final String SUSH2H3 = "-SUSH2H3";
    public static final String FLASH_COMPLETE = "-FLASH_COMPLETE";

    public static final String FLASH_FAILED = "-FLASH_FAILED";
    /**
     * Unlike the other suffixes, H1_H3_FAILED and H2_H3_FAILED carry no leading hyphen.
     * HOST_1_MODE_L_H1_H3_FAILED is therefore "H1*LH1_H3_FAILED" and HOST_2_MODE_E_H2_H3_FAILED is
     * "H2*EH2_H3_FAILED". Editing either value changes both composed strings.
     */
    public static final String H1_H3_FAILED = "H1_H3_FAILED";
    public static final String H2_H3_FAILED = "H2_H3_FAILED";

    /**
     * Host state strings are built from the role, "*", an optional mode letter, then optional
     * suffixes and bracketed qualifiers; HOST_1_FLASHING is "H1*-FLASHING". H1 modes run from B to
     * P plus R, with no Q. H2 modes run from B to R. H3 modes run from B to J.
     */
    public static final String HOST_1_FLASHING = "H1*" + FLASHING;
    /**
     * The flashing variants put an extra "*" before the bracket, giving
     * "H1*-FLASHING*[hscmdavail]". The after-flash variants append the bracket directly, as in
     * "H1*P-AFTER-FLASH[hscmdavail]". Each constant is one exact string, so the two forms never
     * compare equal.
     */
    public static final String HOST_1_FLASHING_HSCMDAVAIL = "H1*" + FLASHING + "*[hscmdavail]";
    public static final String HOST_1_FLASHING_SUSH2H3 = "H1*" + FLASHING_SUSH2H3;
    public static final String HOST_1_SUSH2H3 = "H1*" + SUSH2H3;
    public static final String HOST_1_HSCMDAVAIL = "H1*[hscmdavail]";
    public static final String HOST_1_HSCAPABLE = "H1*[hscapable]";
    public static final String HOST_1_POST = "H1*" + POST_ENABLE;
    /**
     * When qualifiers combine, "[disconnected]" comes after the capability qualifier, as in
     * "H1*[hscmdavail][disconnected]". The bracket order is part of the value.
     */
    public static final String HOST_1_HSCMDAVAIL_DISC = "H1*[hscmdavail][disconnected]";
    public static final String HOST_1_HSCAPABLE_DISC = "H1*[hscapable][disconnected]";

    public static final String HOST_1_MODE_B = "H1*B";
    public static final String HOST_1_MODE_B_FLASHING = "H1*B" + FLASHING;
    public static final String HOST_1_MODE_C = "H1*C";
    public static final String HOST_1_MODE_C_PHASE3_RUN = "H1*C[phase3run]";
    public static final String HOST_1_MODE_D = "H1*D";
    public static final String HOST_1_MODE_E = "H1*E";
    public static final String HOST_1_MODE_F = "H1*F";
    public static final String HOST_1_MODE_G = "H1*G";
    public static final String HOST_1_MODE_G_POST = "H1*G" + POST_ENABLE;
    public static final String HOST_1_MODE_H = "H1*H";
    public static final String HOST_1_MODE_H_DISCONNECTED = "H1*H[disconnected]";
    public static final String HOST_1_MODE_H_POST = "H1*H" + POST_ENABLE;
    public static final String HOST_1_MODE_H_FLASHING = "H1*H" + FLASHING;
    public static final String HOST_1_MODE_I = "H1*I";
    public static final String HOST_1_MODE_J = "H1*J";
    public static final String HOST_1_MODE_K = "H1*K";
    public static final String HOST_1_MODE_K_POST = "H1*K" + POST_ENABLE;
    public static final String HOST_1_MODE_L = "H1*L";
    public static final String HOST_1_MODE_L_H1_H3_FAILED = "H1*L" + H1_H3_FAILED;
    public static final String HOST_1_MODE_M = "H1*M";
    public static final String HOST_1_MODE_N = "H1*N";
    public static final String HOST_1_MODE_O = "H1*O";
    public static final String HOST_1_MODE_P = "H1*P";
    public static final String HOST_1_MODE_P_DISCONNECTED = "H1*P[disconnected]";
    public static final String HOST_1_MODE_P_POST = "H1*P" + POST_ENABLE;
    public static final String HOST_1_MODE_P_POST_HYPERSWAP = "H1*P[post hyperswap]";
    public static final String HOST_1_MODE_P_AFTER_FLASH = "H1*P" + AFTER_FLASH;
    public static final String HOST_1_MODE_P_AFTER_FLASH_HSCMDAVAIL = "H1*P" + AFTER_FLASH + "[hscmdavail]";
    public static final String HOST_1_MODE_P_AFTER_FLASH_HSCAPABLE = "H1*P" + AFTER_FLASH + "[hscapable]";
    public static final String HOST_1_MODE_P_HSCMDAVAIL = "H1*P[hscmdavail]";
    public static final String HOST_1_MODE_P_HSCMDAVAIL_DISC = "H1*P[hscmdavail][disconnected]";
    public static final String HOST_1_MODE_P_HSCAPABLE_DISC = "H1*P[hscapable][disconnected]";
    public static final String HOST_1_MODE_P_HSCAPABLE = "H1*P[hscapable]";
    public static final String HOST_1_MODE_R = "H1*R";
    public static final String HOST_1_MODE_R_DISCONNECTED = "H1*R[disconnected]";
    public static final String HOST_1_MODE_R_POST = "H1*R" + POST_ENABLE;
    public static final String HOST_1_MODE_R_POST_HYPERSWAP = "H1*R[post hyperswap]";
    public static final String HOST_1_MODE_R_HSCAPABLE = "H1*R[hscapable]";
    public static final String HOST_1_MODE_R_HSCMDAVAIL = "H1*R[hscmdavail]";
    public static final String HOST_1_MODE_R_HSCMDAVAIL_DISC = "H1*R[hscmdavail][disconnected]";
    public static final String HOST_1_MODE_R_HSCAPABLE_DISC = "H1*R[hscapable][disconnected]";

    public static final String HOST_2_DISCONNECTED = "H2*[disconnected]";
    public static final String HOST_2_POST = "H2*" + POST_ENABLE;
    public static final String HOST_2_MODE_FLASHING = "H2*" + FLASHING;
    public static final String HOST_2_MODE_B = "H2*B";
    public static final String HOST_2_MODE_B_WAIT_FOR_OOS = "H2*B[Wait for OOS]";
    public static final String HOST_2_MODE_C = "H2*C";
    public static final String HOST_2_MODE_C_HSCMDAVAIL = "H2*C[hscmdavail]";
    public static final String HOST_2_MODE_C_HSCAPABLE = "H2*C[hscapable]";
    public static final String HOST_2_MODE_D = "H2*D";
    public static final String HOST_2_D_FLASHING = "H2*D" + FLASHING;
    public static final String HOST_2_D_FLASHING_HSCMDAVAIL = "H2*D" + FLASHING + "*[hscmdavail]";
    public static final String HOST_2_D_FLASHING_SUSH1H3 = "H2*D" + FLASHING_SUSH1H3;
    public static final String HOST_2_MODE_D_HSCMDAVAIL = "H2*D[hscmdavail]";
    public static final String HOST_2_MODE_D_HSCAPABLE = "H2*D[hscapable]";
    public static final String HOST_2_MODE_D_HSCMDAVAIL_DISC = "H2*D[hscmdavail][disconnected]";
    public static final String HOST_2_MODE_D_HSCAPABLE_DISC = "H2*D[hscapable][disconnected]";
    public static final String HOST_2_MODE_E = "H2*E";
    public static final String HOST_2_MODE_E_H2_H3_FAILED = "H2*E" + H2_H3_FAILED;
    public static final String HOST_2_MODE_F_FLASHING = "H2*F" + FLASHING;
    public static final String HOST_2_MODE_F = "H2*F";
    public static final String HOST_2_MODE_G = "H2*G";
    public static final String HOST_2_MODE_H = "H2*H";
    public static final String HOST_2_MODE_I = "H2*I";
    public static final String HOST_2_MODE_J = "H2*J";
    public static final String HOST_2_MODE_K = "H2*K";
    public static final String HOST_2_MODE_L = "H2*L";
    public static final String HOST_2_MODE_M = "H2*M";
    public static final String HOST_2_MODE_M_HSCMDAVAIL = "H2*M[hscmdavail]";
    public static final String HOST_2_MODE_N = "H2*N";
    public static final String HOST_2_MODE_O = "H2*O";
    public static final String HOST_2_MODE_P = "H2*P";
    public static final String HOST_2_MODE_Q = "H2*Q";
    public static final String HOST_2_MODE_Q_DISCONNECTED = "H2*Q[disconnected]";
    public static final String HOST_2_MODE_Q_POST = "H2*Q" + POST_ENABLE;
    public static final String HOST_2_MODE_Q_POST_HYPERSWAP = "H2*Q[post hyperswap]";
    public static final String HOST_2_MODE_Q_HSCMDAVAIL = "H2*Q[hscmdavail]";
    public static final String HOST_2_MODE_Q_HSCAPABLE = "H2*Q[hscapable]";
    public static final String HOST_2_MODE_Q_HSCAPABLE_DISC = "H2*Q[hscapable][disconnected]";
    public static final String HOST_2_MODE_Q_HSCMDAVAIL_DISC = "H2*Q[hscmdavail][disconnected]";
    public static final String HOST_2_MODE_R = "H2*R";
    public static final String HOST_2_MODE_R_DISCONNECTED = "H2*R[disconnected]";
    public static final String HOST_2_MODE_R_POST = "H2*R" + POST_ENABLE;
    public static final String HOST_2_MODE_R_AFTER_FLASH = "H2*R" + AFTER_FLASH;    
    public static final String HOST_2_MODE_R_HSCMDAVAIL = "H2*R[hscmdavail]";
    public static final String HOST_2_MODE_R_HSCAPABLE = "H2*R[hscapable]";
    public static final String HOST_2_MODE_R_AFTER_FLASH_HSCMDAVAIL = "H2*R" + AFTER_FLASH + "[hscmdavail]";
    public static final String HOST_2_MODE_R_AFTER_FLASH_HSCAPABLE = "H2*R" + AFTER_FLASH + "[hscapable]";    
    public static final String HOST_2_MODE_R_POST_HYPERSWAP = "H2*R[post hyperswap]";
    public static final String HOST_2_MODE_R_HSCMDAVAIL_DISC = "H2*R[hscmdavail][disconnected]";
    public static final String HOST_2_MODE_R_HSCAPABLE_DISC = "H2*R[hscapable][disconnected]";

    /**
     * HOST_3_PRAC_FLASH_FAILED has no mode letter, giving "H3*-FLASH_FAILED". The lettered
     * variants put the letter first, e.g. "H3*B-FLASH_FAILED".
     */
    public static final String HOST_3_PRAC_FLASH_FAILED = "H3*" + FLASH_FAILED;
    public static final String HOST_3_DISCONNECTED = "H3*[disconnected]";
    public static final String HOST_3_POST = "H3*" + POST_ENABLE;
    /**
     * Suffixes stack in a fixed order, post-enable before flash-failed: "H3*" + "-POST-ENABLE" +
     * "-FLASH_FAILED" gives "H3*-POST-ENABLE-FLASH_FAILED". Joining them the other way round
     * yields a different string.
     */
    public static final String HOST_3_POST_FLASHFAILED = "H3*" + POST_ENABLE + FLASH_FAILED;
    public static final String HOST_3_MODE_B = "H3*B";
    public static final String HOST_3_MODE_B_POST = "H3*B" + POST_ENABLE;
    public static final String HOST_3_B_PRAC_FLASH_FAILED = "H3*B" + FLASH_FAILED;
    public static final String HOST_3_MODE_B_POST_FLASHFAILED = "H3*B" + POST_ENABLE + FLASH_FAILED;
    public static final String HOST_3_E_PRAC_FLASH_FAILED = "H3*E" + FLASH_FAILED;
    public static final String HOST_3_F_PRAC_FLASH_FAILED = "H3*F" + FLASH_FAILED;
    public static final String HOST_3_G_PRAC_FLASH_FAILED = "H3*G" + FLASH_FAILED;

    public static final String HOST_3_MODE_C = "H3*C";
    public static final String HOST_3_MODE_D = "H3*D";
    public static final String HOST_3_MODE_E = "H3*E";
    public static final String HOST_3_MODE_E_DISCONNECTED = "H3*E[disconnected]";
    public static final String HOST_3_MODE_E_POST = "H3*E" + POST_ENABLE;
    public static final String HOST_3_E_POST_PRAC_FLASH_FAILED = "H3*E" + POST_ENABLE + FLASH_FAILED;
    public static final String HOST_3_MODE_F = "H3*F";
    public static final String HOST_3_MODE_F_POST = "H3*F" + POST_ENABLE;
    public static final String HOST_3_MODE_F_POST_FLASHFAILED = "H3*F" + POST_ENABLE + FLASH_FAILED;
    public static final String HOST_3_MODE_G = "H3*G";
    public static final String HOST_3_MODE_H = "H3*H";
    public static final String HOST_3_MODE_H_POST_FLASHFAILED = "H3*H" + POST_ENABLE + FLASH_FAILED;
    public static final String HOST_3_H_PRAC_FLASH_FAILED = "H3*H" + FLASH_FAILED;
    public static final String HOST_3_MODE_I = "H3*I";
    public static final String HOST_3_MODE_J = "H3*J";

    // sequence
    public static final String SEQUENCEH1H2 = "H1-H2";
    /**
     * Each sequence joins two entries of roles with a hyphen, e.g. "H2-I3". The user commands use
     * "->" between hosts instead, so the two notations do not match as strings.
     */
    public static final String SEQUENCEH2I3 = "H2-I3";
    public static final String SEQUENCEI3J3 = "I3-J3";
    public static final String SEQUENCEH2J3 = "H2-J3";
    public static final String SEQUENCEH1I3 = "H1-I3";
    public static final String SEQUENCEH1J3 = "H1-J3";
    public static final String SEQUENCEH1H3 = "H1-H3";
    public static final String SEQUENCEH3I3 = "H3-I3";

    // User commands
    public static final String STARTH1H2H3_USERCMD = "Start H1->H2->H3";
    /**
     * The value, not the constant name, is the command text. Several differ from their names:
     * UNFREEZE_USERCMD is "Release I/O", and SUSPENDH2H3_USERCMD is "SuspendH2H3" with no spaces.
     */
    public static final String STARTH1H2_USERCMD = "Start H1->H2";
    public static final String STARTH2H1_USERCMD = "Start H2->H1";
    public static final String STARTH1H3_USERCMD = "Start H1->H3";
    public static final String STARTH3H1H2_USERCMD = "Start H3->H1->H2";
    public static final String STARTH2H1H3_USERCMD = "Start H2->H1->H3";
    public static final String STARTH2H3_USERCMD = "Start H2->H3";
    public static final String TERMINATE_USERCMD = "Terminate";
    public static final String SUSPEND_USERCMD = "Suspend";
    public static final String SUSPENDH2H3_USERCMD = "SuspendH2H3";
    public static final String SUSPENDH1H3_USERCMD = "SuspendH1H3";
    public static final String SUSPEND_WHEN_DRAINED_USERCMD = "Suspend When Drained";
    public static final String RECOVER_USERCMD = "Recover";
    public static final String RECOVERH1_USERCMD = "RecoverH1";
    public static final String RECOVERH2_USERCMD = "RecoverH2";
    public static final String RECOVERH3_USERCMD = "RecoverH3";
    public static final String UNFREEZE_USERCMD = "Release I/O";
    public static final String ENABLE_COPY_TO_SITE_1_USERCMD = "Enable Copy to Site 1";
    public static final String ENABLE_COPY_TO_SITE_2_USERCMD = "Enable Copy to Site 2";
    public static final String REENABLE_COPY_TO_SITE_1_USERCMD = "Re-enable Copy to Site 1";
    public static final String REENABLE_COPY_TO_SITE_2_USERCMD = "Re-enable Copy to Site 2";
    public static final String REENABLE_COPY_TO_SITE_3_USERCMD = "Re-enable Copy to Site 3";
    public static final String HYPERSWAP_USERCMD = "HyperSwap";
    public static final String FLASH_USERCMD = "Flash";
    public static final String STOP_USERCMD = "Stop";
    public static final String FREE_JOURNAL_SPACE_USERCMD = "Free Journal Space";
    public static final String TERMINATEH3I3_USERCMD = "TerminateH3I3";
    public static final String ALLOW_PRACTICE_FLASH_USERCMD = "Allow Practice Flash";

    /**
     * Holds all 28 user command constants plus "Initiate Background Copy", which appears only here
     * as a literal with no constant of its own, for 29 entries. A new command constant must be
     * added here as well to be listed.
     */
    public static final String[] CSRCvalidCmds =
    {
        STARTH1H2H3_USERCMD,
        TERMINATE_USERCMD,
        SUSPEND_USERCMD,
        SUSPENDH2H3_USERCMD,
        SUSPENDH1H3_USERCMD,
        STARTH1H3_USERCMD,
        RECOVERH3_USERCMD,
        RECOVER_USERCMD,
        RECOVERH2_USERCMD,
        STARTH3H1H2_USERCMD,
        STARTH2H3_USERCMD,
        STARTH2H1H3_USERCMD,
        RECOVERH1_USERCMD,
        STARTH1H2_USERCMD,
        STARTH2H1_USERCMD,
        UNFREEZE_USERCMD,
        ENABLE_COPY_TO_SITE_2_USERCMD,
        ENABLE_COPY_TO_SITE_1_USERCMD,
        REENABLE_COPY_TO_SITE_1_USERCMD,
        REENABLE_COPY_TO_SITE_2_USERCMD,
        REENABLE_COPY_TO_SITE_3_USERCMD,
        HYPERSWAP_USERCMD,
        FLASH_USERCMD,
        STOP_USERCMD,
        "Initiate Background Copy",
        SUSPEND_WHEN_DRAINED_USERCMD,
        FREE_JOURNAL_SPACE_USERCMD,
        TERMINATEH3I3_USERCMD,
        ALLOW_PRACTICE_FLASH_USERCMD
    };

    // Static mapping of roles to sites
    public static final SessionSiteRoleMap sessionSites[] =
    {
        new SessionSiteRoleMap("Site 1", new String[]  {"H1"}),
        new SessionSiteRoleMap("Site 2", new String[]  {"H2"}),
        new SessionSiteRoleMap("Site 3", new String[]  {"H3", "I3", "J3"})
    };

    /**
     * roles lists exactly the five roles spread across sessionSites: H1 on Site 1, H2 on Site 2,
     * and H3, I3 and J3 on Site 3. The two must be kept in step.
     */
    public static final String[] roles  = {"H1", "H2", "H3", "I3", "J3"};
    public static final String[] hwSupported = {"DS8000", "ESS&H1"};

    /**
     * "Unknown" has no "H1*", "H2*" or "H3*" prefix, so it cannot equal any of the host state
     * strings above.
     */
    public static final String UNKNOWN_STATE = "Unknown";

    // Hardware commands
    public static final String START_HWCMD = "start";
    /**
     * ADMIN_PATH and CHECK_CONSISTENCY belong to this group of hardware command strings even
     * though they lack the _HWCMD suffix. All values here are lower camel case, e.g.
     * "terminateMaster" and "assimilatePairs".
     */
    public static final String TERMINATE_HWCMD = "terminate";
    public static final String TERMINATEMASTER_HWCMD = "terminateMaster";
    public static final String FREEZE_HWCMD = "freeze";
    public static final String THAW_HWCMD = "thaw";
    public static final String PAUSE_HWCMD = "pause";
    public static final String PAUSENOWAIT_HWCMD = "pauseNoWait";
    public static final String FAILOVER_HWCMD = "failover";
    public static final String STOP_HWCMD = "stop";
    public static final String RECOVER_HWCMD = "recover";
    public static final String ADMIN_PATH = "administerPath";
    public static final String CHECK_CONSISTENCY = "checkConsistency";    
    public static final String FLASH_HWCMD = "flash";
    public static final String ASSIMILATE_HWCMD = "assimilatePairs";

    // Operation names
    public static final String START_H1H2H3PHASE1 = "StartH1H2H3Phase1";
    /**
     * Operation values follow no single pattern. START_H1H2H3PHASE1 is "StartH1H2H3Phase1" and
     * TERMINATE_OP is "TERMINATE", while START_H1H2H3PHASE1_HSCMDAVAIL equals its own name. The
     * string cannot be derived from the constant name.
     */
    public static final String START_H1H2H3PHASE2 = "StartH1H2H3Phase2";
    public static final String START_H1H2H3PHASE1_HSCMDAVAIL = "START_H1H2H3PHASE1_HSCMDAVAIL";
    public static final String START_H1H2H3PHASE2B = "START_H1H2H3PHASE2B";
    public static final String START_H1H2H3PHASE1_NOREESTABLISH = "START_H1H2H3PHASE1_NOREESTABLISH";
    public static final String START_H1H3OP = "StartH1H3OP";
    public static final String START_H2H3OP = "StartH2H3OP";
    public static final String START_H2H3_H2_POST_OP = "START_H2H3_H2_POST_OP";
    public static final String START_H1H3_PHASE2_OP  = "StartH1H3_Phase2_OP";
    public static final String START_H1H3_PHASE2_RESTART_OP = "StartH1H3_Phase2_RESTART_OP";
    public static final String START_H1H3_RESTART_OP  = "START_H1H3_RESTART_OP";
    public static final String TERMINATE_OP  = "TERMINATE";
    public static final String TERMINATE_SUB_OP = "TERMINATE_SUB_OP";
    public static final String SUSPEND_H1H2_OP = "SUSPEND_H1H2_OP";
    public static final String SUSPEND_H1H2_POST_OP = "SUSPEND_H1H2_POST_OP";
    public static final String SUSPEND_H1H2_NO_STATE_CHANGE_OP = "SUSPEND_H1H2_NO_STATE_CHANGE_OP";
    public static final String SUSPEND_H1H2_IOS_OP = "SUSPEND_H1H2_IOS_OP";
    public static final String SUSPEND_H1H2_IOS_NO_STATE_CHANGE_OP = "SUSPEND_H1H2_IOS_NO_STATE_CHANGE_OP";
    public static final String SUSPEND_H1H2_BYEVENT_OP = "SUSPEND_H1H2_BYEVENT_OP";
    public static final String SUSPEND_H2H3_OP = "SUSPEND_H2H3_OP";
    public static final String SUSPEND_H1J3IR_OP = "SUSPEND_H1J3IR_OP";
    public static final String SUSPEND_H3_OP = "SUSPEND_H3_OP";
    public static final String SUSPEND_H3_PHASE2_OP = "SUSPEND_H3_PHASE2_OP";
    public static final String SUSPEND_H3_PHASE3_OP = "SUSPEND_H3_PHASE3_OP";
    public static final String START_RETURNTO_H1H2H3OP = "START_RETURNTO_H1H2H3OP";
    public static final String START_RETURNTO_H1H2H3_PHASE2_OP = "START_RETURNTO_H1H2H3_PHASE2_OP";
    public static final String START_RETURNTO_H1H2H3_PHASE3_OP = "START_RETURNTO_H1H2H3_PHASE3_OP";
    public static final String START_RETURNTO_H1H2H3_PHASE4_OP = "START_RETURNTO_H1H2H3_PHASE4_OP";
    public static final String START_RETURNTO_H1H2H3_PHASE5_OP = "START_RETURNTO_H1H2H3_PHASE5_OP";
    public static final String START_RETURNTO_H2H1H3OP = "START_RETURNTO_H2H1H3OP";
    public static final String START_RETURNTO_H2H1H3_PHASE2_OP = "START_RETURNTO_H2H1H3_PHASE2_OP";
    public static final String START_RETURNTO_H2H1H3_PHASE3_OP = "START_RETURNTO_H2H1H3_PHASE3_OP";
    public static final String START_RETURNTO_H2H1H3_PHASE3AGAIN_OP = "START_RETURNTO_H2H1H3_PHASE3AGAIN_OP";
    public static final String START_RETURNTO_H2H1H3_PHASE4_OP = "START_RETURNTO_H2H1H3_PHASE4_OP";
    public static final String START_RETURNTO_H2H1H3_PHASE5_OP = "START_RETURNTO_H2H1H3_PHASE5_OP";
    public static final String RECOVERH2_H1_A_OP = "RECOVERH2_H1_A_OP";
    public static final String RECOVERH2_H1_A_DISC_OP = "RECOVERH2_H1_A_DISC_OP";
    public static final String RECOVERH3_H1_A_OP = "RECOVERH3_H1_A_OP";
    public static final String RECOVERH3_H1_A_PHASE2_OP = "RECOVERH3_H1_A_PHASE2_OP";
    public static final String RECOVERH3_H1_A_SUSH2H3_OP = "RECOVERH3_H1_A_SUSH2H3_OP";
    public static final String RECOVERH3_H1_A_DISC_OP = "RECOVERH3_H1_A_DISC_OP";
    public static final String RECOVERH3_H1_B_OP = "RECOVERH3_H1_B_OP";
    public static final String RECOVERH3_H2_D_PHASE1_OP = "RECOVERH3_H2_D_PHASE1_OP";
    public static final String RECOVERH3_H2_D_OP = "RECOVERH3_H2_D_OP";
    public static final String RECOVERH3_H2_D_DISC_OP = "RECOVERH3_H2_D_DISC_OP";
    public static final String RECOVER_H3_OP = "RECOVER_H3_OP";
    public static final String STARTH1H2H3_OPH3 = "STARTH1H2H3_OPH3";
    public static final String STARTH1H2H3_H3_PHASE2_OP = "STARTH1H2H3_H3_PHASE2_OP";
    public static final String STARTH1H2H3_H3_PHASE3_OP = "STARTH1H2H3_H3_PHASE3_OP";
}
