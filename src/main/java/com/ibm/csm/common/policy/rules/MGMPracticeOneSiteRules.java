/*
 * Defines one copy-rule set for a session whose roles H1, H2, H3, I3 and J3 sit at three sites. It
 * declares the command, role, sequence and operation names; the session options; eight sequences
 * with their per-role command options; the states of each role mode; and the operations those
 * states start. The superclass constructor receives the descriptors, and the build methods then
 * fill in options, sequences, state tables and operations. States offer user commands and react to
 * events by naming operations with string literals, and each operation names the state it ends in
 * and often a production role, the same strings that key the mode tables. buildStates creates the
 * background-copy operation and command that configMoreOperations later registers, so it has to
 * run first.
 */
package com.ibm.csm.common.policy.rules;

import com.ibm.csm.common.license.FeatureLicense;
import com.ibm.csm.common.policy.CopyRules;
import com.ibm.csm.common.policy.SessionSiteRoleMap;
import com.ibm.csm.common.policy.State;
import com.ibm.csm.common.policy.UserCommand;
import com.ibm.csm.common.policy.Event;
import com.ibm.csm.common.policy.lib.cmds.InitiateBGCopyUserCommand;
import com.ibm.csm.common.policy.lib.ops.InitiateBGCopyOperation;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;
import com.ibm.csm.common.options.ESSFCOptions;
import com.ibm.csm.common.options.FlashToJournalAfterRecoverOption;
import com.ibm.csm.common.options.FreezePolicyOption;
import com.ibm.csm.common.options.HyperswapOptions;
import com.ibm.csm.common.options.MMFailIfTgtOnlineOption;
import com.ibm.csm.common.options.MMHyperswapOptions;
import com.ibm.csm.common.options.MaxCGDrainTimeOption;
import com.ibm.csm.common.options.Options;
import com.ibm.csm.common.options.PreventReflashAfterFlashOrRecover;
import com.ibm.csm.common.options.RPOOption;
import com.ibm.csm.common.options.RPOSevereLevelThresholdOption;
import com.ibm.csm.common.options.RPOWarningLevelThresholdOption;
import com.ibm.csm.common.options.ResetSecondaryReserveOption;
import com.ibm.csm.common.options.XDCCoordinationIntervalOption;
import com.ibm.csm.common.options.ZOSHardenedFreezeOption;
import com.ibm.csm.common.options.ZOSHardwareReservesOption;
import com.ibm.csm.common.options.ZOSSysplexOrSystemName;
import com.ibm.csm.common.policy.Sequence;
import com.ibm.csm.common.policy.SequenceOptions;
import com.ibm.csm.common.policy.flags.CmdFlagOption;
import com.ibm.csm.common.policy.flags.CmdFlags;
import com.ibm.csm.common.policy.flags.ContinuousCmdOption;
import com.ibm.csm.common.policy.flags.ESSFCFlashCmdOption;
import com.ibm.csm.common.policy.CommandAction;
import com.ibm.csm.common.policy.CopyRulesFormationException;
import com.ibm.csm.common.policy.ForceStateMgrUpdateAction;
import com.ibm.csm.common.policy.HyperswapAction;
import com.ibm.csm.common.policy.Operation;
import com.ibm.csm.common.policy.SequenceAction;
import com.ibm.csm.common.policy.SessionProdRoleChangeAction;
import com.ibm.csm.common.policy.Step;
import com.ibm.csm.common.policy.actions.ThreadAction;
import com.ibm.csm.common.policy.lib.SessionSteps;
import com.ibm.csm.common.policy.lib.ops.FreezeOperation;

public final class MGMPracticeOneSiteRules extends CopyRules
{
    /**
     * Fixed Java serialization identifier. The fields marked transient below, the mode tables and
     * the two background-copy objects, are not written, so after deserialization they stay null
     * until buildStates runs.
     */
    private static final long serialVersionUID = 17168131981100631L;
    // Display values for rule set
    public static final String NAME = "Metro Global Mirror w/ Practice";
    /**
     * NAME and SHORT_NAME hold the same text as the first two literals the constructor passes to
     * the superclass, so the two copies stay equal only by hand.
     */
    public static final String SHORT_NAME = "MGMPracticeOneSite";

    /**
     * The feature passed to the superclass by buildLicense. LICENSE_VERSION holds 3, the same
     * number the constructor writes into requiredFeatureVersion as a literal.
     */
    private static final FeatureLicense LICENSE = FeatureLicense.FEATURE_MGM;
    private static final int LICENSE_VERSION = 3;

    /**
     * Suffixes appended to role strings. The results are keys for addStateToRules and
     * addSequenceOption and arguments to role-change actions, so every character counts. For
     * example, HOST_1_MODE_P_POST is "H1*P" + "-POST-ENABLE", which gives "H1*P-POST-ENABLE".
     */
    public static final String POST_ENABLE = "-POST-ENABLE";
    public static final String AFTER_FLASH = "-AFTER-FLASH";
    public static final String FLASHING = "-FLASHING";
    public static final String FLASHING_SUSH2H3 = "-FLASHING_SUSH2H3";
    public static final String FLASHING_SUSH1H3 = "-FLASHING_SUSH1H3";
    public static final String SUSH2H3 = "-SUSH2H3";
    public static final String FLASH_COMPLETE = "-FLASH_COMPLETE";

    /**
     * FLASH_FAILED starts with a dash, but H1_H3_FAILED and H2_H3_FAILED do not.
     * HOST_1_MODE_L_H1_H3_FAILED therefore concatenates to "H1*LH1_H3_FAILED", and
     * HOST_2_MODE_E_H2_H3_FAILED to "H2*EH2_H3_FAILED".
     */
    public static final String FLASH_FAILED = "-FLASH_FAILED";
    public static final String H1_H3_FAILED = "H1_H3_FAILED";
    public static final String H2_H3_FAILED = "H2_H3_FAILED";

    /**
     * H1 role strings are built as "H1*" + mode letter + suffix + bracketed tags.
     * HOST_1_MODE_P_AFTER_FLASH_HSCMDAVAIL yields "H1*P-AFTER-FLASH[hscmdavail]". The tagged
     * FLASHING form adds a "*" before the tag, giving "H1*-FLASHING*[hscmdavail]", which is the
     * exact literal buildSequences uses as an H1-H2 option key.
     */
    public static final String HOST_1_FLASHING = "H1*" + FLASHING;
    public static final String HOST_1_FLASHING_HSCMDAVAIL = "H1*" + FLASHING + "*[hscmdavail]";
    public static final String HOST_1_FLASHING_SUSH2H3 = "H1*" + FLASHING_SUSH2H3;
    public static final String HOST_1_SUSH2H3 = "H1*" + SUSH2H3;
    public static final String HOST_1_HSCMDAVAIL = "H1*[hscmdavail]";
    public static final String HOST_1_HSCAPABLE = "H1*[hscapable]";
    public static final String HOST_1_POST = "H1*" + POST_ENABLE;
    public static final String HOST_1_HSCMDAVAIL_DISC = "H1*[hscmdavail][disconnected]";
    public static final String HOST_1_HSCAPABLE_DISC = "H1*[hscapable][disconnected]";

    /**
     * This class adds states to five H1 tables: statesH1, statesH1_H, statesH1_P, statesH1_R and
     * statesH1_K. The tables for the other H1 strings are registered in buildStatesPartOne but get
     * no state here.
     */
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

    /**
     * H2 role strings. This class adds states only to statesH2, statesH2_D, statesH2_Q and
     * statesH2_R. HOST_2_D_FLASHING_HSCMDAVAIL gives "H2*D-FLASHING*[hscmdavail]", which
     * buildSequences repeats as a literal H1-H2 option key.
     */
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
     * H3 role strings, in which suffixes stack. HOST_3_MODE_B_POST_FLASHFAILED is "H3*B" +
     * "-POST-ENABLE" + "-FLASH_FAILED" = "H3*B-POST-ENABLE-FLASH_FAILED". This class adds states
     * to statesH3, statesH3_B, statesH3_E, statesH3_G and statesH3_I.
     */
    public static final String HOST_3_PRAC_FLASH_FAILED = "H3*" + FLASH_FAILED;
    public static final String HOST_3_DISCONNECTED = "H3*[disconnected]";
    public static final String HOST_3_POST = "H3*" + POST_ENABLE;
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
     * Each value names a source role and a target role joined by a dash. buildSequences creates
     * one sequence for each of these eight values, but it passes literals equal to them rather
     * than the constants.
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
     * User command labels. States bind commands by text, using literals equal to these values; for
     * example "Release I/O" is UNFREEZE_USERCMD. Every label passed to hasCommand in this class
     * also appears in CSRCvalidCmds.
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
     * The full command list, given to the superclass constructor and again to setValidCmds by
     * buildValidCommands. One entry, "Initiate Background Copy", is written as a literal and has
     * no constant in this class.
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
     * The five roles are exactly those that sessionSites places: H1 at Site 1, H2 at Site 2, and
     * H3, I3 and J3 together at Site 3. Every sequence created in buildSequences pairs two of
     * them.
     */
    public static final String[] roles  = {"H1", "H2", "H3", "I3", "J3"};
    public static final String[] hwSupported = {"DS8000", "ESS&H1"};

    public static final String UNKNOWN_STATE = "Unknown";

    // Hardware commands
    public static final String START_HWCMD = "start";
    /**
     * Hardware command verbs. configMoreOperations passes literals equal to these to CommandAction
     * and runCmdAction, for example "administerPath" (ADMIN_PATH) and "assimilatePairs"
     * (ASSIMILATE_HWCMD). The action strings in buildOperations begin with the same verbs, as in
     * "pause H2-J3".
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
     * Operation names. States reach an operation through the literal passed to commandRuns or
     * runOp, and buildOperations and configMoreOperations also register operations under literals.
     * A command therefore works only when its literal equals a registered name; these constants do
     * not link the two.
     */
    public static final String START_H1H2H3PHASE2 = "StartH1H2H3Phase2";
    public static final String START_H1H2H3PHASE1_HSCMDAVAIL = "START_H1H2H3PHASE1_HSCMDAVAIL";
    public static final String START_H1H2H3PHASE2B = "START_H1H2H3PHASE2B";
    /**
     * buildOperations registers "START_H1H2H3PHASE1_NOREESTABLISH" with the same arguments as the
     * restart and K-phase start operations, but no state in this class runs it.
     */
    public static final String START_H1H2H3PHASE1_NOREESTABLISH = "START_H1H2H3PHASE1_NOREESTABLISH";
    /**
     * "StartH1H3OP" is the operation that Start H1->H3 runs from the H1 Defined state. Its
     * registration names Preparing and role H1*H, so the session lands in the H1*H mode table.
     */
    public static final String START_H1H3OP = "StartH1H3OP";
    /**
     * "StartH2H3OP" is run by Start H2->H3 from the H2 Defined state, from H2 Target Available and
     * from the restart list of the plain H2 mode. Its registration names Preparing and role H2.
     */
    public static final String START_H2H3OP = "StartH2H3OP";
    public static final String START_H2H3_H2_POST_OP = "START_H2H3_H2_POST_OP";
    public static final String START_H1H3_PHASE2_OP  = "StartH1H3_Phase2_OP";
    public static final String START_H1H3_PHASE2_RESTART_OP = "StartH1H3_Phase2_RESTART_OP";
    public static final String START_H1H3_RESTART_OP  = "START_H1H3_RESTART_OP";
    /**
     * "TERMINATE" is what Terminate runs in every state built here except the Defined states,
     * which have no Terminate, and H3*B Target Available. Its registration names Defined with role
     * H1 and lists terminates for seven of the eight sequences, all but H1-H3.
     */
    public static final String TERMINATE_OP  = "TERMINATE";
    public static final String TERMINATE_SUB_OP = "TERMINATE_SUB_OP";
    /**
     * "SUSPEND_H1H2_OP" is the Suspend operation of modes H1*P, H1*R, H2*Q and H2*R. It freezes
     * and then thaws H1-H2 and names Suspended directly, because those modes have no Suspending
     * state.
     */
    public static final String SUSPEND_H1H2_OP = "SUSPEND_H1H2_OP";
    public static final String SUSPEND_H1H2_POST_OP = "SUSPEND_H1H2_POST_OP";
    public static final String SUSPEND_H1H2_NO_STATE_CHANGE_OP = "SUSPEND_H1H2_NO_STATE_CHANGE_OP";
    public static final String SUSPEND_H1H2_IOS_OP = "SUSPEND_H1H2_IOS_OP";
    public static final String SUSPEND_H1H2_IOS_NO_STATE_CHANGE_OP = "SUSPEND_H1H2_IOS_NO_STATE_CHANGE_OP";
    public static final String SUSPEND_H1H2_BYEVENT_OP = "SUSPEND_H1H2_BYEVENT_OP";
    /**
     * "SUSPEND_H2H3_OP" backs SuspendH2H3 in the statesH1 Preparing and Prepared states. It pauses
     * H2-J3, stops H2-I3 and names Suspended (Partial), a state that only statesH1 and statesH2_D
     * have.
     */
    public static final String SUSPEND_H2H3_OP = "SUSPEND_H2H3_OP";
    public static final String SUSPEND_H1J3IR_OP = "SUSPEND_H1J3IR_OP";
    /**
     * "SUSPEND_H3_OP" pauses H2-J3 and names Suspending. The statesH1 Suspending state then waits
     * for "ALL H2-J3Suspended" and runs SUSPEND_H3_PHASE2_OP, which freezes and thaws H1-H2 and
     * names Suspended. "SUSPEND_H1J3IR_OP" does the same with H1-J3 from mode H2*D.
     */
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
    /**
     * "RECOVERH2_H1_A_OP" is RecoverH2 from statesH1 Suspended. It fails over H1-H2 and names
     * Target Available with role H2, whose table has that state.
     */
    public static final String RECOVERH2_H1_A_OP = "RECOVERH2_H1_A_OP";
    public static final String RECOVERH2_H1_A_DISC_OP = "RECOVERH2_H1_A_DISC_OP";
    /**
     * The recovers toward H3 are "RECOVERH3_H1_A_OP" (role H3), "RECOVERH3_H1_B_OP" (H3*B),
     * "RECOVERH3_H2_D_OP" (H3*E) and "RECOVER_H3_OP" (H3*G). Each recovers either H2-J3 or H1-J3
     * and names Recovering, and buildStatesPartTwo gives each of those four roles a Recovering
     * state that continues with FLASH_AFTER_RECOVER.
     */
    public static final String RECOVERH3_H1_A_OP = "RECOVERH3_H1_A_OP";
    public static final String RECOVERH3_H1_A_PHASE2_OP = "RECOVERH3_H1_A_PHASE2_OP";
    public static final String RECOVERH3_H1_A_SUSH2H3_OP = "RECOVERH3_H1_A_SUSH2H3_OP";
    public static final String RECOVERH3_H1_A_DISC_OP = "RECOVERH3_H1_A_DISC_OP";
    public static final String RECOVERH3_H1_B_OP = "RECOVERH3_H1_B_OP";
    public static final String RECOVERH3_H2_D_PHASE1_OP = "RECOVERH3_H2_D_PHASE1_OP";
    public static final String RECOVERH3_H2_D_OP = "RECOVERH3_H2_D_OP";
    public static final String RECOVERH3_H2_D_DISC_OP = "RECOVERH3_H2_D_DISC_OP";
    public static final String RECOVER_H3_OP = "RECOVER_H3_OP";
    /**
     * "STARTH1H2H3_OPH3" is Start H1->H2->H3 from H3 Target Available. It is registered with the
     * same arguments as START_H1H2H3PHASE1, so it returns the session to role H1.
     */
    public static final String STARTH1H2H3_OPH3 = "STARTH1H2H3_OPH3";
    public static final String STARTH1H2H3_H3_PHASE2_OP = "STARTH1H2H3_H3_PHASE2_OP";
    public static final String STARTH1H2H3_H3_PHASE3_OP = "STARTH1H2H3_H3_PHASE3_OP";
	
	//state transition from H1 and H3 operation
	public final static String STARTH1H3_H3_MODE_B_OP = "STARTH1H3_H3_MODE_B_OP";
	public final static String STARTH1H3_H3_MODE_B_PHASE_2_OP = "STARTH1H3_H3_MODE_B_PHASE_2_OP";

	//Terminate Practice Case Rules enumeration
	public final static String TERMINATE_OP_H1_B = "TERMINATE_OP_H1_B" ;
	//state transition from H3 , H1 and H2 operation

	public final static String STARTH3H1H2_OP = "STARTH3H1H2_OP";
	public final static String STARTH3H1H2_B_OP = "STARTH3H1H2_B_OP";
	public final static String STARTH3H1H2_RESTART_OP = "STARTH3H1H2_RESTART_OP";
	//state transition from H1 , H2 and H3 operation
	public final static String STARTH1H2H3_H2_RESTARTOP = "STARTH1H2H3_H2_RESTARTOP";
	public final static String STARTH1H2H3_H2_RESTART_PHASE2_OP = "STARTH1H2H3_H2_RESTART_PHASE2_OP";

	//state transition from H2 , H1 and H3 operation
	public final static String STARTH2H1H3_OP = "STARTH2H1H3_OP";
	public final static String STARTH2H1H3_PHASE2_OP = "STARTH2H1H3_PHASE2_OP";
	public final static String STARTH2H1H3_PHASE3_OP= "STARTH2H1H3_PHASE3_OP";
	public final static String STARTH2H1H3_PHASE4_OP ="STARTH2H1H3_PHASE4_OP";
	public final static String STARTH2H1H3_PHASE4_HSCMDAVAIL_OP ="STARTH2H1H3_PHASE4_HSCMDAVAIL_OP";
	public final static String STARTH2H1H3_PHASE4_HSCAPABLE_OP ="STARTH2H1H3_PHASE4_HSCAPABLE_OP";
	public final static String STARTH2H1H3_PHASE5_OP= "STARTH2H1H3_PHASE5_OP";
	public final static String STARTH2H1H3_PHASE5_HSCMDAVAIL_OP ="STARTH2H1H3_PHASE5_HSCMDAVAIL_OP";
	public final static String STARTH2H1H3_PHASE5_HSCAPABLE_OP ="STARTH2H1H3_PHASE5_HSCAPABLE_OP";
	/**
	 * "SUSPEND_H1H3_OP" backs SuspendH1H3 in H2*D Preparing and Prepared. It pauses H1-J3, stops
	 * H1-I3 and names Suspended (Partial), the H1-side counterpart of SUSPEND_H2H3_OP.
	 */
	public final static String SUSPEND_H1H3_OP = "SUSPEND_H1H3_OP";
	public final static String STARTH2H1H3_RESTART_OP = "STARTH2H1H3_RESTART_OP";

	public final static String STARTH2H1H3_RESTART_HSCMDAVAIL_OP = "STARTH2H1H3_RESTART_HSCMDAVAIL_OP";
	
	//state transition from H2, H3 and IR operation
	public final static String START_H2H3IR_OP = "STARTH2H3IR_OP";
	/**
	 * The value "STARTH2H3IR_OP" is registered with the same arguments as StartH2H3OP, but no
	 * state in this class runs it.
	 */
	public final static String START_H2H3IR_PHASE2_OP = "STARTH2H3IR_PHASE2_OP";
	public final static String START_H2H3IR_PHASE2_RESTART_OP = "STARTH2H3IR_PHASE2_RESTART_OP";
	public final static String SUSPEND_H2J3IR_OP = "SUSPEND_H2J3IR_OP";
	public final static String STARTH3H1H2_E_OP = "STARTH3H1H2_E_OP";
	/**
	 * "STARTH2H1H3_OPH3" is Start H2->H1->H3 from H3*E Target Available. It shares the arguments
	 * of STARTH2H1H3_OP, so it names role H2*D.
	 */
	public final static String STARTH2H1H3_OPH3 = "STARTH2H1H3_OPH3";
	public final static String RECOVERH3_H2_F_OP ="RECOVERH3_H2_F_OP";
	public final static String STARTH3H1H2_F_OP ="STARTH3H1H2_F_OP";
	//state transition from H2, H3 operation
	public final static String STARTH2H3_H3_MODE_F_OP = "STARTH2H3_H3_MODE_F_OP";
	public final static String STARTH2H3_H3_MODE_F_PHASE_2_OP = "STARTH2H3_H3_MODE_F_PHASE_2_OP";

	/**
	 * "RECOVERH1_H2_D_OP" is RecoverH1 from H2*D Suspended. Like RECOVERH1_H2_Q_OP it fails over
	 * H1-H2 and names Target Available with role H1*P.
	 */
	public final static String RECOVERH1_H2_D_OP ="RECOVERH1_H2_D_OP";
	public final static String RECOVERH1_H2_D_DISC_OP ="RECOVERH1_H2_D_DISC_OP";
	/**
	 * "STARTH1H3_H1_H_OP" is the restart offered in H1*H. It is registered with the same arguments
	 * as StartH1H3OP, as are STARTH1H3_H1_H_POST_OP and STARTH1H3_H3_MODE_B_OP.
	 */
	public final static String STARTH1H3_H1_H_OP = "STARTH1H3_H1_H_OP";
	public final static String SUSPENDH1H3_H1_H_OP= "SUSPENDH1H3_H1_H_OP";
	public final static String STARTH1H2H3_H1_H_OP = "STARTH1H2H3_H1_H_OP";
	public final static String STARTH1H2H3_H1_H_PHASE2_OP = "STARTH1H2H3_H1_H_PHASE2_OP";
	public final static String STARTH1H2H3_H1_H_PHASE3_OP = "STARTH1H2H3_H1_H_PHASE3_OP";
	public final static String STARTH1H2H3_H1_H_PHASE4_OP = "STARTH1H2H3_H1_H_PHASE4_OP";
	public final static String STARTH1H2H3_H1_H_PHASE5_OP = "STARTH1H2H3_H1_H_PHASE5_OP";
	
	public final static String STARTH2H1H3_JK_OP ="STARTH2H1H3_JK_OP";
	public final static String STARTH2H1H3_JK_AGAIN_OP ="STARTH2H1H3_JK_AGAIN_OP";
	public final static String STARTH2H1H3_JK_PHASE2_OP ="STARTH2H1H3_JK_PHASE2_OP";
	/**
	 * "SUSPENDH2H3_H2_OP" is Suspend in the plain H2 mode. It pauses H2-J3 and names Suspended at
	 * once, because that mode is built without a journal sequence and so has no Suspending state.
	 */
	public final static String SUSPENDH2H3_H2_OP  ="SUSPENDH2H3_H2_OP";
	public final static String RECOVER_H1H3_H2_OP = "RECOVER_H1H3_H2_OP";
	public final static String RECOVER_H2H3_H1_OP = "RECOVER_H2H3_H1_OP";
	/**
	 * Both external-failover recover operations are built in configMoreOperations and name Target
	 * Available, but no state in this class runs them.
	 */
	public final static String RECOVER_EXT_FAILOVER__TO_H2_OP = "RECOVER_EXT_FAILOVER__TO_H2_OP";
	public final static String RECOVER_EXT_FAILOVER__TO_H1_OP = "RECOVER_EXT_FAILOVER__TO_H1_OP";
	
	public final static String STARTH3H1H2_H3_H_OP = "STARTH3H1H2_H3_H_OP";
	/**
	 * "SUSPEND_H3_I_OP" is Suspend in H3*I. It freezes and thaws H1-H2, stops H1-I3 and names
	 * Suspended.
	 */
	public final static String SUSPEND_H3_I_OP = "SUSPEND_H3_I_OP";
	public final static String SUSPEND_H3_I_PHASE2_OP = "SUSPEND_H3_I_PHASE2_OP";
	public final static String SUSPEND_H3_I_PHASE3_OP = "SUSPEND_H3_I_PHASE3_OP";
	/**
	 * "RECOVER_H3_I_OP" is RecoverH1 from H3*I Suspended. It fails over H1-I3 and names Target
	 * Available with role H1*K, whose state restarts through START_H1H2H3_K_PHASE1 or
	 * STARTH3H1H2_I_RESTART_OP.
	 */
	public final static String RECOVER_H3_I_OP = "RECOVER_H3_I_OP";
	public final static String STARTH3H1H2_I_RESTART_OP = "STARTH3H1H2_I_RESTART_OP";
	public final static String START_H1H2H3_K_PHASE1 ="START_H1H2H3_K_PHASE1";
	public final static String STARTH1H2H3_H3_REDO_PHASE1_OP = "STARTH1H2H3_H3_REDO_PHASE1_OP";
	public final static String STARTH2H1H3_H2_J_PHASE2_OP ="STARTH2H1H3_H2_J_PHASE2_OP";
	public final static String STARTH2H1H3_H2_J_PHASE3_OP ="STARTH2H1H3_H2_J_PHASE3_OP";
	public final static String STARTH1H2H3_H2_RESTART_PHASE2_REDO_OP = "STARTH1H2H3_H2_RESTART_PHASE2_REDO_OP";
	/**
	 * "STARTH2H1H3_AGAIN_OP" is the restart offered in H2*D's Suspended and Suspended (Partial)
	 * states. Its arguments equal those of STARTH2H1H3_OP.
	 */
	public final static String  STARTH2H1H3_AGAIN_OP="STARTH2H1H3_AGAIN_OP";
	public final static String  STARTH2H1H3_PHASE3_AGAIN_OP="STARTH2H1H3_PHASE3_AGAIN_OP";
	public final static String  STARTH1H2H3_H1_H_AGAIN_OP="STARTH1H2H3_H1_H_AGAIN_OP";
	public final static String  STARTH1H2H3_H1_H_PHASE3_AGAIN_OP="STARTH1H2H3_H1_H_PHASE3_AGAIN_OP";
		
	public final static String START_RETURNTO_H2H1H3_PHASE2_AGAIN_OP ="START_RETURNTO_H2H1H3_PHASE2_AGAIN_OP";
	public final static String START_RETURNTO_H1H2H3_STEP3AGAIN_OP = "START_RETURNTO_H1H2H3_STEP3AGAIN_OP";
	public final static String START_RETURNTO_H1H2H3_AGAIN_OP = "START_RETURNTO_H1H2H3_AGAIN_OP";
	public final static String START_RETURNTO_H2H1H3_AGAIN_OP = "START_RETURNTO_H2H1H3_AGAIN_OP";
	
	/**
	 * "START_H1H2_OP" moves H1-H2 forward, starts only H1-H2 and names Preparing in role H1*P. It
	 * runs from the H1 Defined state, the H1*P restarts, and the H1*P and H2*Q Target Available
	 * states.
	 */
	public final static String START_H1H2_OP = "START_H1H2_OP";
	
	public final static String START_H1H2_HSCMDAVAIL_OP = "START_H1H2_HSCMDAVAIL_OP";
	public final static String START_H1H2_HSCAPABLE_OP = "START_H1H2_HSCAPABLE_OP";
	public final static String START_H2H1_HSCMDAVAIL_OP = "START_H2H1_HSCMDAVAIL_OP";
	public final static String START_H2H1_HSCAPABLE_OP = "START_H2H1_HSCAPABLE_OP";
	
	public final static String START_H1H2_PREPARED_LOADCONFIG_OP = "START_H1H2_PREPARED_LOADCONFIG_OP";
	public final static String START_H2H1_PREPARED_LOADCONFIG_OP = "START_H2H1_PREPARED_LOADCONFIG_OP";
	
	
	public final static String RECOVERH3_SUSH2H3_OP = "RECOVERH3_SUSH2H3_OP";
	public final static String RECOVERH2_H1_P_OP = "RECOVERH2_H1_P_OP";
	public final static String RECOVERH2_H1_P_DISC_OP = "RECOVERH2_H1_P_DISC_OP";
	/**
	 * "START_H2H1_OP" is the backward counterpart of START_H1H2_OP and names role H2*Q.
	 */
	public final static String START_H2H1_OP = "START_H2H1_OP";
	public final static String RECOVERH1_H2_Q_OP = "RECOVERH1_H2_Q_OP" ;
	public final static String RECOVERH1_H2_Q_DISC_OP = "RECOVERH1_H2_Q_DISC_OP" ;
	/**
	 * The _R start pair repeats the actions of START_H1H2_OP and START_H2H1_OP but names roles
	 * H1*R and H2*R, so a session in the R modes stays in them in either direction.
	 */
	public final static String START_H1H2_R_OP = "START_H1H2_R_OP";
	public final static String START_H2H1_R_OP = "START_H2H1_R_OP";
	public final static String START_H2H1_R_HSCMDAVAILABLE_OP = "START_H2H1_R_HSCMDAVAILABLE_OP";
	public final static String START_H2H1_R_HSCAPABLE_OP = "START_H2H1_R_HSCAPABLE_OP";
	/**
	 * "STOP_GC_H3_OP" stops H1-H3 with no options and names Suspended; configMoreOperations builds
	 * it.
	 */
	public final static String STOP_GC_H3_OP = "STOP_GC_H3_OP";
	public final static String RECOVERH2_H1_R_OP = "RECOVERH2_H1_R_OP";
	public final static String RECOVERH2_H1_R_DISC_OP = "RECOVERH2_H1_R_DISC_OP";
	public final static String RECOVERH1_H2_R_OP = "RECOVERH1_H2_R_OP";
	
	public final static String RECOVERH1_H2_R_DISC_OP = "RECOVERH1_H2_R_DISC_OP";
	public final static String RECOVERH3_SUSH1H3_OP = "RECOVERH3_SUSH1H3_OP";
	public final static String RECOVERH3_SUSH1H3_HSCMDAVAIL_OP = "RECOVERH3_SUSH1H3_HSCMDAVAIL_OP";
	public final static String RECOVERH3_SUSH1H3_HSCAPABLE_OP = "RECOVERH3_SUSH1H3_HSCAPABLE_OP";
	public final static String STARTH2H1H3_H2_R_OP = "STARTH2H1H3_H2_R_OP";
	public final static String STARTH2H1H3_H2_R_HSCMDAVAIL_OP = "STARTH2H1H3_H2_R_HSCMDAVAIL_OP";
	/**
	 * "THAW_OP" only thaws H1-H2 and names no state or role. Release I/O runs it, with
	 * CHK_FOR_FREEZE_AND_STOP, from the Suspended state of modes built with releaseIO true and
	 * from six Target Available states.
	 */
	public final static String THAW_OP = "THAW_OP";

	//Session state suspension operations
	public final static String SUS_SESSION_STATE_H1_B_OP = "SUS_SESSION_STATE_H1_B_OP";
	public final static String SUS_SESSION_STATE_H1_H_OP = "SUS_SESSION_STATE_H1_H_OP";
	public final static String SUS_SESSION_STATE_H2_F_OP = "SUS_SESSION_STATE_H2_F_OP";
	public final static String SUS_SESSION_STATE_H2_OP = "SUS_SESSION_STATE_H2_OP";

	//Enable and re-enable operations and their posts
	public final static String ENABLE_START_FROM_SITE_2_OP = "ENABLE_START_FROM_SITE_2_OP";
	/**
	 * Both site-switch operations are registered with a role only, H2 for enable and H1 for
	 * re-enable, and with no actions or state. From a Defined state they move the session to the
	 * Defined state of the other table.
	 */
	public final static String REENABLE_START_FROM_SITE_1_OP = "REENABLE_START_FROM_SITE_1_OP";
	public final static String ENABLE_TO_SITE_2_G_POST_OP = "ENABLE_TO_SITE_2_G_POST_OP"; 
	public final static String ENABLE_TO_SITE_2_POST_OP = "ENABLE_TO_SITE_2_POST_OP"; 
	public final static String ENABLE_TO_SITE_2_H_POST_OP = "ENABLE_TO_SITE_2_H_POST_OP"; 
	public final static String ENABLE_TO_SITE_2_K_POST_OP = "ENABLE_TO_SITE_2_K_POST_OP";
	public final static String ENABLE_TO_SITE_2_P_POST_OP = "ENABLE_TO_SITE_2_P_POST_OP";
	public final static String ENABLE_TO_SITE_2_R_POST_OP = "ENABLE_TO_SITE_2_R_POST_OP";
	public final static String ENABLE_TO_SITE_1_POST_OP = "ENABLE_TO_SITE_1_POST_OP"; 
	public final static String ENABLE_TO_SITE_1_Q_POST_OP = "ENABLE_TO_SITE_1_Q_POST_OP"; 
	public final static String ENABLE_TO_SITE_1_R_POST_OP = "ENABLE_TO_SITE_1_R_POST_OP"; 
	
	public final static String ENABLE_TO_SITE_1_H3_POST_OP = "ENABLE_TO_SITE_1_H3_POST_OP";
	public final static String ENABLE_TO_SITE_1_H3_POST_FLASHFAILED_OP = "ENABLE_TO_SITE_1_H3_POST_FLASHFAILED_OP";
	public final static String ENABLE_TO_SITE_1_H3_B_POST_OP = "ENABLE_TO_SITE_1_H3_B_POST_OP";
	public final static String ENABLE_TO_SITE_1_H3_B_POST_FLASHFAILED_OP = "ENABLE_TO_SITE_1_H3_B_POST_FLASHFAILED_OP";
	public final static String ENABLE_TO_SITE_1_H3_H_POST_FLASHFAILED_OP = "ENABLE_TO_SITE_1_H3_H_POST_FLASHFAILED_OP";
	public final static String ENABLE_TO_SITE_1_H3_E_POST_OP = "ENABLE_TO_SITE_1_H3_E_POST_OP";
	public final static String ENABLE_TO_SITE_1_H3_E_POST_FLASHFAILED_OP = "ENABLE_TO_SITE_1_H3_E_POST_FLASHFAILED_OP";
	public final static String ENABLE_TO_SITE_1_H3_F_POST_OP = "ENABLE_TO_SITE_1_H3_F_POST_OP";
	public final static String ENABLE_TO_SITE_1_H3_F_POST_FLASHFAILED_OP = "ENABLE_TO_SITE_1_H3_F_POST_FLASHFAILED_OP";
	
	// Posts for re-enable PPRCFC
	public final static String REENABLE_TO_SITE_1_G_POST_OP = "REENABLE_TO_SITE_1_G_POST_OP"; 
	public final static String REENABLE_TO_SITE_1_H_POST_OP = "REENABLE_TO_SITE_1_H_POST_OP"; 
	public final static String REENABLE_TO_SITE_1_K_POST_OP = "REENABLE_TO_SITE_1_K_POST_OP";
	public final static String REENABLE_TO_SITE_1_P_POST_OP = "REENABLE_TO_SITE_1_P_POST_OP";
	public final static String REENABLE_TO_SITE_1_R_POST_OP = "REENABLE_TO_SITE_1_R_POST_OP";
	public final static String REENABLE_TO_SITE_2_POST_OP = "REENABLE_TO_SITE_2_POST_OP"; 
	public final static String REENABLE_TO_SITE_2_Q_POST_OP = "REENABLE_TO_SITE_2_Q_POST_OP"; 
	public final static String REENABLE_TO_SITE_2_R_POST_OP = "REENABLE_TO_SITE_2_R_POST_OP"; 
	public final static String REENABLE_TO_SITE_2_H3_POST_OP = "REENABLE_TO_SITE_2_H3_POST_OP";
	public final static String REENABLE_TO_SITE_2_H3_POST_FLASHFAILED_OP = "REENABLE_TO_SITE_2_H3_POST_FLASHFAILED_OP";
	public final static String REENABLE_TO_SITE_2_H3_B_POST_OP = "REENABLE_TO_SITE_2_H3_B_POST_OP";
	public final static String REENABLE_TO_SITE_2_H3_B_POST_FLASHFAILED_OP = "REENABLE_TO_SITE_2_H3_B_POST_FLASHFAILED_OP";
	public final static String REENABLE_TO_SITE_2_H3_H_POST_FLASHFAILED_OP = "REENABLE_TO_SITE_2_H3_H_POST_FLASHFAILED_OP";
	public final static String REENABLE_TO_SITE_1_H3_E_POST_OP = "REENABLE_TO_SITE_1_H3_E_POST_OP";
	public final static String REENABLE_TO_SITE_1_H3_E_POST_FLASHFAILED_OP = "REENABLE_TO_SITE_1_H3_E_POST_FLASHFAILED_OP";
	public final static String REENABLE_TO_SITE_3_H3_F_POST_OP = "REENABLE_TO_SITE_3_H3_F_POST_OP";
	public final static String REENABLE_TO_SITE_3_H3_F_POST_FLASHFAILED_OP = "REENABLE_TO_SITE_3_H3_F_POST_FLASHFAILED_OP";
	

	
	/**
	 * "RESTART_FIRST_PASS_COMPLETEH2I3_OP" starts the first-pass polling thread on H2-I3 and sets
	 * no state transition.
	 */
	public final static String RESTART_FIRST_PASS_COMPLETEH2I3_OP = "RESTART_FIRST_PASS_COMPLETEH2I3_OP";
	
	public final static String SUSPEND_H3_PHASE2_PLUS_OP = "SUSPEND_H3_PHASE2_PLUS_OP";
	
	public final static String ADDCOPYSET_H1_H1H2H3_OP = "ADDCOPYSET_H1_H1H2H3_OP";
	public final static String ADDCOPYSET_H2_OP = "ADDCOPYSET_H2_OP";
	public final static String ADDCOPYSET_H2_D_OP = "ADDCOPYSET_H2_D_OP";
	public final static String ADDCOPYSET_H2_F_OP = "ADDCOPYSET_H2_F_OP";
	public final static String ADDCOPYSET_H1_B_OP = "ADDCOPYSET_H1_B_OP";
	
	
	/**
	 * "FLASH_OP" is Flash in statesH1 Prepared. It pauses H2-J3, recovers H2-J3, flashes H3-I3 and
	 * starts H2-J3, naming Flashing with no role change. "FLASH_H2_OP" does the same on H2-J3 for
	 * the plain H2 mode.
	 */
	public final static String FLASH_OP = "FLASH_OP";
	public final static String FLASH_HSCMDAVAIL_OP = "FLASH_HSCMDAVAIL_OP";
	public final static String FLASH_PHASE2_OP = "FLASH_PHASE2_OP";
	public final static String FLASH_PHASE3_OP = "FLASH_PHASE3_OP";
	public final static String FLASH_PHASE3_HSCMDAVAIL_OP = "FLASH_PHASE3_HSCMDAVAIL_OP";
	
	/**
	 * "FLASH_H2_D_OP" and "FLASH_H1_H_OP" follow the FLASH_OP pattern on H1-J3 for modes H2*D and
	 * H1*H.
	 */
	public final static String FLASH_H2_D_OP = "FLASH_H2_D_OP";
	public final static String FLASH_H2_D_HSCMDAVAIL_OP= "FLASH_H2_D_HSCMDAVAIL_OP";
	public final static String FLASH_H2_D_PHASE2_OP = "FLASH_H2_D_PHASE2_OP";
	public final static String FLASH_H2_D_PHASE3_OP = "FLASH_H2_D_PHASE3_OP";
	public final static String FLASH_H2_D_PHASE3_HSCMDAVAIL_OP= "FLASH_H2_D_PHASE3_HSCMDAVAIL_OP";
	
	public final static String FLASH_H2_F_OP = "FLASH_H2_F_OP";
	public final static String FLASH_PHASE2_H2_F_OP = "FLASH_PHASE2_H2_F_OP";
	public final static String FLASH_PHASE3_H2_F_OP = "FLASH_PHASE3_H2_F_OP";
	public final static String FLASH_H2_OP = "FLASH_H2_OP";
	public final static String FLASH_PHASE2_H2_OP = "FLASH_PHASE2_H2_OP";
	public final static String FLASH_PHASE3_H2_OP = "FLASH_PHASE3_H2_OP";
	
	
	public final static String FLASH_SUSH2H3_OP = "FLASH_SUSH2H3_OP";
	public final static String FLASH_SUSH2H3_PHASE3_OP = "FLASH_SUSH2H3_PHASE3_OP";
	public final static String FLASH_SUSH1H3_OP = "FLASH_SUSH1H3_OP";
	public final static String FLASH_SUSH1H3_PHASE3_OP = "FLASH_SUSH1H3_PHASE3_OP";
	public final static String FLASH_PHASE3_H1_B_OP = "FLASH_PHASE3_H1_B_OP";
	public final static String FLASH_H1_H_OP = "FLASH_H1_H_OP";
	public final static String FLASH_PHASE2_H1_H_OP = "FLASH_PHASE2_H1_H_OP";
	public final static String FLASH_PHASE3_H1_H_OP = "FLASH_PHASE3_H1_H_OP";
	public final static String FLASH_H1_B_OP = "FLASH_H1_B_OP";
	public final static String FLASH_PHASE2_H1_B_OP = "FLASH_PHASE2_H1_B_OP";
	
	public final static String FLASHI3H3_OP = "FLASHI3H3_OP";
	public final static String FLASHI3H3_H1J3_OP = "FLASHI3H3_H1J3_OP";
	
	//Flash after recover
	public final static String FLASH_AFTER_RECOVER = "FLASH_AFTER_RECOVER";
	/**
	 * Of the flash-after-recover names, only "FLASH_AFTER_RECOVER" is registered in this class. It
	 * flashes H3-I3 and names Target Available with no role change, and all four Recovering states
	 * run it.
	 */
	public final static String FLASH_AFTER_RECOVER_H1_B = "FLASH_AFTER_RECOVER_H1_B";
	public final static String FLASH_AFTER_RECOVER_H1_H = "FLASH_AFTER_RECOVER_H1_H";
	public final static String FLASH_AFTER_RECOVER_H2_F  = "FLASH_AFTER_RECOVER_H2_F";
	public final static String FLASH_AFTER_RECOVER_H2    =   "FLASH_AFTER_RECOVER_H2";
	public final static String FLASH_AFTER_RECOVER_H2_D  = "FLASH_AFTER_RECOVER_H2_D";
	
	
	public final static String FLASH_AFTER_RECOVER_WHEN_SUSH2H3  =  "FLASH_AFTER_RECOVER_WHEN_SUSH2H3";
	public final static String FLASH_AFTER_RECOVER_WHEN_SUSH1H3  =     "FLASH_AFTER_RECOVER_WHEN_SUSH1H3";
	public final static String FLASH_AFTER_RECOVER_WHEN_SUSH2H3_HSCMDAVAIL      = "FLASH_AFTER_RECOVER_WHEN_SUSH2H3_HSCMDAVAIL";
	public final static String FLASH_AFTER_RECOVER_WHEN_SUSH2H3_HSCAPABLE       = "FLASH_AFTER_RECOVER_WHEN_SUSH2H3_HSCAPABLE";
	public final static String FLASH_AFTER_RECOVER_WHEN_SUSH1H3_HSCMDAVAIL      = "FLASH_AFTER_RECOVER_WHEN_SUSH1H3_HSCMDAVAIL";
	public final static String FLASH_AFTER_RECOVER_WHEN_SUSH1H3_HSCAPABLE   	= "FLASH_AFTER_RECOVER_WHEN_SUSH1H3_HSCAPABLE";
	 
	//HyperSwap enable and disable
	public final static String ENABLE_HYPERSWAP_H1_OP = "ENABLE_HYPERSWAP_H1_OP";
	public final static String DISABLE_HYPERSWAP_H1_OP = "DISABLE_HYPERSWAP_H1_OP";
    
    /**
     * Operation name for Disable hyperswap at Host 2 H2_Q
     */
    public static final String DISABLE_HYPERSWAP_H2_Q_OP = "DISABLE_HYPERSWAP_H2_Q_OP";
    /**
     * Operation name for Disable hyperswap at Host 1 H1_R
     */
    public static final String DISABLE_HYPERSWAP_H1_R_OP = "DISABLE_HYPERSWAP_H1_R_OP";
    /**
     * Operation name for Disable hyperswap at Host 2 H2_R
     */
    public static final String DISABLE_HYPERSWAP_H2_R_OP = "DISABLE_HYPERSWAP_H2_R_OP";
    /**
     * Operation name for Enable hyperswap at Host 2
     */
    public static final String ENABLE_HYPERSWAP_H2_OP = "ENABLE_HYPERSWAP_H2_OP";
    /**
     * Operation name for Disable hyperswap at Host 2
     */
    public static final String DISABLE_HYPERSWAP_H2_OP = "DISABLE_HYPERSWAP_H2_OP";
    
    /**
     * Operation name for Enable hyperswap at Host 2 H2_Q
     */
    public static final String ENABLE_HYPERSWAP_H2_Q_OP = "ENABLE_HYPERSWAP_H2_Q_OP";
    
    /**
     * Operation name for Enable hyperswap at Host 1 H1_R
     */
    public static final String ENABLE_HYPERSWAP_H1_R_OP = "ENABLE_HYPERSWAP_H1_R_OP";
    
    /**
     * Operation name for doing a hyperswap 
     */
    public static final String HYPERSWAP_H1H2_OP = "HYPERSWAP_H1H2_OP";
    
    /**
     * Operation name for doing a hyperswap 
     */
    public static final String HYPERSWAP_H2H1_OP = "HYPERSWAP_H2H1_OP";

    /**
     * Operation name for doing a hyperswap in practice
     */
    public static final String HYPERSWAP_H2H1_PRACTICE_MODE_Q_OP = "HYPERSWAP_H2H1_PRACTICE_MODE_Q_OP";
    public static final String HYPERSWAP_H1H2_PRACTICE_MODE_R_OP = "HYPERSWAP_H1H2_PRACTICE_MODE_R_OP";
    public static final String HYPERSWAP_H1H2_PRACTICE_MODE_P_OP = "HYPERSWAP_H1H2_PRACTICE_MODE_P_OP";
    public static final String HYPERSWAP_H2H1_PRACTICE_MODE_R_OP = "HYPERSWAP_H2H1_PRACTICE_MODE_R_OP";
   
    /**
     * Operation name for informing the user that a hyperswap is occuring or will occur.  
     */
    public static final String HYPERSWAP_EVENT_PREPARING_H1H2_OP = "HYPERSWAP_EVENT_PREPARING_H1H2_OP";
    public static final String HYPERSWAP_EVENT_PREPARING_H1H2_P_PRACTICE_OP = "HYPERSWAP_EVENT_PREPARING_H1H2_P_PRACTICE_OP";
    public static final String HYPERSWAP_EVENT_PREPARING_H2H1_Q_PRACTICE_OP = "HYPERSWAP_EVENT_PREPARING_H2H1_Q_PRACTICE_OP";
    public static final String HYPERSWAP_EVENT_PREPARING_H2H1_R_PRACTICE_OP = "HYPERSWAP_EVENT_PREPARING_H2H1_R_PRACTICE_OP";
    public static final String HYPERSWAP_EVENT_PREPARING_H1H2_R_PRACTICE_OP = "HYPERSWAP_EVENT_PREPARING_H1H2_R_PRACTICE_OP";
   
    /**
     * Operation name for adding h1 to the session under hyperswap condition
     */
    public static final String ADDCOPYSET_H1_HSCAPABLE_OP = "ADDCOPYSET_H1_HSCAPABLE_OP";
    /**
     * Operation name for adding h2 to the session under hyperswap condition
     */
    public static final String ADDCOPYSET_H2_Q_HSCAPABLE_OP = "ADDCOPYSET_H2_Q_HSCAPABLE_OP";
    /**
     * Operation name for adding h1 to the session under hyperswap condition
     */
    public static final String ADDCOPYSET_H1_R_HSCAPABLE_OP = "ADDCOPYSET_H1_R_HSCAPABLE_OP";
   
    /**
     * Operation names for hyperswap mode being activated
     */
    public static final String HYPERSWAP_MODE_ACTIVATED_OP = "HYPERSWAP_MODE_ACTIVATED_OP";
    /**
     * The WHILE_SUSH2H3 operation only sets role H1, and the WHILE_SUSH1H3 operation only sets
     * H2*D. Neither adds a hardware action or a state transition.
     */
    public static final String HYPERSWAP_MODE_ACTIVATED_WHILE_SUSH2H3_OP = "HYPERSWAP_MODE_ACTIVATED_WHILE_SUSH2H3_OP";
    public static final String HYPERSWAP_MODE_ACTIVATED_WHILE_SUSH1H3_OP = "HYPERSWAP_MODE_ACTIVATED_WHILE_SUSH1H3_OP";
    
    /**
     * Operation name for enabling hyperswap at Host 1 practice
     */
    public static final String ENABLE_HYPERSWAP_H1_P_OP = "ENABLE_HYPERSWAP_H1_P_OP";
    
    /**
     * Operation name for enabling hyperswap at Host 2 practice
     */
    public static final String ENABLE_HYPERSWAP_H2_R_OP = "ENABLE_HYPERSWAP_H2_R_OP";
    
    /**
     * Operation name for disabling hyperswap at Host 1 practice
     */
    public static final String DISABLE_HYPERSWAP_H1_P_OP = "DISABLE_HYPERSWAP_H1_P_OP";
    
    /**
     * Operation name for adding h1 to the session under hyperswap condition
     */
    public static final String ADDCOPYSET_H1_P_HSCAPABLE_OP = "ADDCOPYSET_H1_P_HSCAPABLE_OP";
   
    /**
     * Operation name for adding h2 to the session under hyperswap condition
     */
    public static final String ADDCOPYSET_H2_R_HSCAPABLE_OP = "ADDCOPYSET_H2_R_HSCAPABLE_OP";
    
    public static final String STARTH2H1H3_LOAD_OP = "STARTH2H1H3_LOAD_OP";

    /**
     * "HYPERSWAP_EVENT_PREPARING_H2H1_OP" is built step by step in configMoreOperations. It ends
     * with production role H1*H and start role H1 and names Preparing on completion.
     */
    public static final String HYPERSWAP_EVENT_PREPARING_H2H1_OP = "HYPERSWAP_EVENT_PREPARING_H2H1_OP";
   
    public static final String ADDCOPYSET_H2_HSCAPABLE_OP = "ADDCOPYSET_H2_HSCAPABLE_OP";
    /**
     * Operation name for recovering H3 under the H2<-> H3 suspended state with hyperswap commands available
     */
    public static final String RECOVERH3_SUSH2H3_HSCMDAVAIL_OP = "RECOVERH3_SUSH2H3_HSCMDAVAIL_OP";
    /**
     * Operation name for recovering H3 under the H2<-> H3 suspended state with hyperswap capable
     */
    public static final String RECOVERH3_SUSH2H3_HSCAPABLE_OP = "RECOVERH3_SUSH2H3_HSCAPABLE_OP";    
    /**
     * Operation name for IOS disconnect at host1 duplex hscmdavail
     */
    public static final String IOS_DISCONNECT_H1_HSCMDAVAIL_OP = "IOS_DISCONNECT_H1_HSCMDAVAIL_OP";
    /**
     * Operation name for IOS disconnect at host1 practice hscmdavail
     */
    public static final String IOS_DISCONNECT_H1_P_HSCMDAVAIL_OP = "IOS_DISCONNECT_H1_P_HSCMDAVAIL_OP";
    /**
     * Operation name for IOS disconnect at host2 H2_R duplex hscmdavail
     */
    public static final String IOS_DISCONNECT_H2_R_HSCMDAVAIL_OP = "IOS_DISCONNECT_H2_R_HSCMDAVAIL_OP";
    /**
     * Operation name for IOS disconnect at host2 H2_R duplex hscapable
     */
    public static final String IOS_DISCONNECT_H2_R_HSCAPABLE_OP = "IOS_DISCONNECT_H2_R_HSCAPABLE_OP";
    /**
     * Operation name for IOS disconnect at host1 Practice hscapable
     */
    public static final String IOS_DISCONNECT_H1_P_HSCAPABLE_OP = "IOS_DISCONNECT_H1_P_HSCAPABLE_OP";
    /**
     * Operation name for IOS disconnect at host1 H1_R hscmdavail
     */
    public static final String IOS_DISCONNECT_H1_R_HSCMDAVAIL_OP = "IOS_DISCONNECT_H1_R_HSCMDAVAIL_OP";
    /**
     * Operation name for IOS disconnect at host1 H1_R hscapable
     */
    public static final String IOS_DISCONNECT_H1_R_HSCAPABLE_OP = "IOS_DISCONNECT_H1_R_HSCAPABLE_OP";
    /**
     * Operation name for IOS disconnect at host2 H2_D duplex hscmdavail
     */
    public static final String IOS_DISCONNECT_H2_D_HSCMDAVAIL_OP = "IOS_DISCONNECT_H2_D_HSCMDAVAIL_OP";
    /**
     * Operation name for IOS disconnect at host2 H2_D duplex hscapable
     */
    public static final String IOS_DISCONNECT_H2_D_HSCAPABLE_OP = "IOS_DISCONNECT_H2_D_HSCAPABLE_OP";
    
    /**
     * Operation name for IOS disconnect at host2 H2_Q hscapable 
     */
    public static final String IOS_DISCONNECT_H2_Q_HSCAPABLE_OP = "IOS_DISCONNECT_H2_Q_HSCAPABLE_OP";
    /**
     * Operation name for IOS disconnect at host2 H2_Q hscmdavail
     */
    public static final String IOS_DISCONNECT_H2_Q_HSCMDAVAIL_OP = "IOS_DISCONNECT_H2_Q_HSCMDAVAIL_OP";

    /**
     * This operation and IOS_RECONNECT_H1_HSCAPABLE_OP are the only disconnect and reconnect pair
     * that configMoreOperations builds.
     */
    public static final String IOS_DISCONNECT_H1_HSCAPABLE_OP = "IOS_DISCONNECT_H1_HSCAPABLE_OP";
    /**
     * Operation name for IOS reconnect at host1 duplex
     */
    public static final String IOS_RECONNECT_H1_HSCMDAVAIL_OP = "IOS_RECONNECT_H1_HSCMDAVAIL_OP";
    /**
     * Operation name for IOS reconnect at host1 practice
     */
    public static final String IOS_RECONNECT_H1_P_HSCMDAVAIL_OP = "IOS_RECONNECT_H1_P_HSCMDAVAIL_OP";
    
    public static final String IOS_RECONNECT_H1_P_HSCAPABLE_OP = "IOS_RECONNECT_H1_P_HSCAPABLE_OP";
    
    public static final String IOS_RECONNECT_H1_HSCAPABLE_OP = "IOS_RECONNECT_H1_HSCAPABLE_OP";
    
    /**
     * Operation name for IOS reconnect at host2 duplex
     */
    public static final String IOS_RECONNECT_H2_D_HSCMDAVAIL_OP = "IOS_RECONNECT_H2_D_HSCMDAVAIL_OP";
    /**
     * Operation name for IOS reconnect at host2 duplex
     */
    public static final String IOS_RECONNECT_H2_D_HSCAPABLE_OP = "IOS_RECONNECT_H2_D_HSCAPABLE_OP";
    /**
     * Operation name for IOS reconnect at host1 practice
     */
    public static final String IOS_RECONNECT_H1_R_HSCMDAVAIL_OP = "IOS_RECONNECT_H1_R_HSCMDAVAIL_OP";
    /**
     * Operation name for IOS reconnect at host1 practice
     */
    public static final String IOS_RECONNECT_H1_R_HSCAPABLE_OP = "IOS_RECONNECT_H1_R_HSCAPABLE_OP";
    /**
     * Operation name for IOS reconnect at host2 duplex
     */
    public static final String IOS_RECONNECT_H2_Q_HSCAPABLE_OP = "IOS_RECONNECT_H2_Q_HSCAPABLE_OP";
    /**
     * Operation name for IOS reconnect at host2 duplex
     */
    public static final String IOS_RECONNECT_H2_Q_HSCMDAVAIL_OP = "IOS_RECONNECT_H2_Q_HSCMDAVAIL_OP";
    /*
     * Operation name for IOS reconnect at host2 duplex
     */
    public static final String IOS_RECONNECT_H2_R_HSCAPABLE_OP = "IOS_RECONNECT_H2_R_HSCAPABLE_OP";
    /*
     * Operation name for IOS reconnect at host2 duplex
     */
    public static final String IOS_RECONNECT_H2_R_HSCMDAVAIL_OP = "IOS_RECONNECT_H2_R_HSCMDAVAIL_OP";
    /**
     * Operation name for IOS reconnect at host2 duplex
     */
    public static final String IOS_RECONNECT_H2_Q_OP = "IOS_RECONNECT_H2_Q_OP";
    /**
     * Operation name for IOS reconnect at host2 practice
     */
    public static final String IOS_RECONNECT_H2_R_OP = "IOS_RECONNECT_H2_R_OP";
    /**
     * Operation name for IOS reconnect at host3
     */
    public static final String IOS_RECONNECT_H3_OP = "IOS_RECONNECT_H3_OP";
    /**
     * Operation name for IOS reconnect at host 3 H3_E
     */
    public static final String IOS_RECONNECT_H3_E_OP = "IOS_RECONNECT_H3_E_OP";

    /**
     * The reconnect operations registered here are those for H2*Q, H2*R, H3, H1*H, H1*P, H1*R,
     * H3*E and H1*[hscapable]. Each is one INIT step holding a single role change.
     */
    public static final String IOS_RECONNECT_H1_H_OP = "IOS_RECONNECT_H1_H_OP";

    /**
     * Operation name for setting H1_H_POST to p
     */
    public static final String IOS_RECONNECT_H1_P_OP = "IOS_RECONNECT_H1_P_OP";

    /**
     * Operation name for setting H1_H_POST to r
     */
    public static final String IOS_RECONNECT_H1_R_OP = "IOS_RECONNECT_H1_R_OP";

    /**
     * Operation name for PPRC H1 suspending
     */
    public static final String MOVE_BACK_TO_SUS_H1_OP = "MOVE_BACK_TO_SUS_H1_OP";

    /**
     * The four MOVE_BACK_TO_SUS operations name Suspended and reset the role together with the two
     * sequences that the role's mode works on.
     */
    public static final String MOVE_BACK_TO_SUS_H2_D_OP = "MOVE_BACK_TO_SUS_H2_D_OP";

    public static final String MOVE_BACK_TO_SUS_H2_OP = "MOVE_BACK_TO_SUS_H2_OP";

    public static final String MOVE_BACK_TO_SUS_H1_H_OP = "MOVE_BACK_TO_SUS_H1_H_OP";
    
    /** Operation name for running the newStart Phase 1 in H2 to H1 H3 case */
    public static final String NEWSTART_H2H1H3PHASE1= "NEWSTART_H2H1H3PHASE1";
    /** Operation name for running the newStart Phase 2 in H1 to H2 H3 case */
    public static final String NEWSTART_H1H2H3PHASE2= "NEWSTART_H1H2H3PHASE2";
    /** Operation name for running the newStart Phase 3 in H1 to H2 H3 case */
    public static final String NEWSTART_H1H2H3PHASE3= "NEWSTART_H1H2H3PHASE3";    
    /**
     * Operation name for running STOP command
     */
    public static final String STOP_H3H1_OP = "STOP_H3H1_OP";
    /**
     * "STARTH1H3_H1_H_POST_OP" is registered like StartH1H3OP, naming Preparing in H1*H, but no
     * state in this class runs it.
     */
    public static final String STARTH1H3_H1_H_POST_OP = "STARTH1H3_H1_H_POST_OP";
    /**
     * Operation name for running STOP command
     */
    public static final String STOP_H2J3_OP = "STOP_H2J3_OP";
    
    /**
     * Each stop operation stops one master sequence with no options.
     */
    public static final String STOP_H1J3_OP = "STOP_H1J3_OP";
    
    /**
     * The AFTERIR stop variants are built exactly like STOP_H1J3_OP and STOP_H2J3_OP and differ
     * only in name.
     */
    public static final String STOP_H1J3AFTERIR_OP = "STOP_H1J3AFTERIR_OP";
    
    public static final String STOP_H2J3AFTERIR_OP = "STOP_H2J3AFTERIR_OP";
    
    /**
     * The value "WAIT_FOR_DRAIN_H2H3_OP" is the name under which configMoreOperations registers
     * the drain wait on H2-I3.
     */
    public static final String WAIT_FOR_DRAIN_H2I3_OP = "WAIT_FOR_DRAIN_H2H3_OP";
    
    /**
     * The value "WAIT_FOR_DRAIN_H1H3_OP" is the name of the drain wait on H1-I3, which sets role
     * H2*D.
     */
    public static final String WAIT_FOR_DRAIN_H1I3_OP = "WAIT_FOR_DRAIN_H1H3_OP";
    
    /**
     * The planned-suspend operations are FreezeOperation objects on H1-H2 that add a pause of one
     * master sequence: H2-J3 for site 1 and H1-J3 for site 2.
     */
    public static final String PLANNED_SUSPEND_SITE1_OP = "PLANNED_SUSPEND_SITE1_OP";
    
    public static final String PLANNED_SUSPEND_SITE2_OP = "PLANNED_SUSPEND_SITE2_OP";
    /** Operation name of setting the session to H1->I3 */
    public static final String FREE_JOURNAL_OP = "FREE_JOURNAL_OP";
    /** Operation name of setting the H1 to P freezing journaled I3 volume */
    public static final String FREE_PRACTICE_OP = "FREE_PRACTICE_OP";
    /** Operation name of flashing I3 to J3 */
    public static final String ALLOW_FLASH_OP = "ALLOW_FLASH_OP";
    
    /** step ID for the init step of the INIT op */
    public static final String INIT_STEP = "INIT";
    /** step ID for the pre-init step of the INIT op */
    public static final String PRE_INIT_STEP = "PRE_INIT";

    public static final String FREEZE_WITH_TPCR_STEP = "FREEZE_WITH_TPCR_STEP";

    /** string for describing an unexpected suspend */
    public static final String UNEXPECTED_SUSPEND = "UNEXPECTED Suspend";
    /** string to describe hardware hyperswap events */
    public static final String HYPERSWAP_EVENT = "hyperswap event";

    /**
     * the default partitions for this role pair type when nothing is specified
     */
    private static final ArrayList<String> defpartSeqs = new ArrayList<String>();
    /**
     * Per-mode state tables. buildStatesPartOne fills each one with addStateToRules and the
     * matching role string, and buildModeStates or buildStatesPartTwo then add states to it.
     * Because they are transient, Java serialization skips them.
     */
    private transient Hashtable<String, State> statesH1;
    private transient Hashtable<String, State> statesH1_flashing;
    private transient Hashtable<String, State> statesH1_flashing_hscmdavail;
    private transient Hashtable<String, State> statesH1_flashing_sush2h3;
    
    private transient Hashtable<String, State> statesH1_hscmdavail;
    private transient Hashtable<String, State> statesH1_hscmdavail_disc;
    private transient Hashtable<String, State> statesH1_hscapable_disc;
    private transient Hashtable<String, State> statesH1_hscapable;
    private transient Hashtable<String, State> statesH1_post;
    
    private transient Hashtable<String, State> statesH1_B;
    private transient Hashtable<String, State> statesH1_B_flashing;
    private transient Hashtable<String, State> statesH1_C;
    private transient Hashtable<String, State> statesH1_C_phase3_run;
    private transient Hashtable<String, State> statesH1_D;
    private transient Hashtable<String, State> statesH1_E;
    private transient Hashtable<String, State> statesH1_F;
    private transient Hashtable<String, State> statesH1_G;
    private transient Hashtable<String, State> statesH1_G_post;
    
    private transient Hashtable<String, State> statesH1_H;
    private transient Hashtable<String, State> statesH1_H_disc;
    private transient Hashtable<String, State> statesH1_H_post;
    private transient Hashtable<String, State> statesH1_H_flashing;
    
    private transient Hashtable<String, State> statesH1_I;
    private transient Hashtable<String, State> statesH1_J;
    private transient Hashtable<String, State> statesH1_K;
    private transient Hashtable<String, State> statesH1_K_post;
    private transient Hashtable<String, State> statesH1_L;
    private transient Hashtable<String, State> statesH1_L_H1_H3_FAILED;
    private transient Hashtable<String, State> statesH1_M;
    private transient Hashtable<String, State> statesH1_N;
    private transient Hashtable<String, State> statesH1_O;
    private transient Hashtable<String, State> statesH1_P;
    private transient Hashtable<String, State> statesH1_P_disc;
    private transient Hashtable<String, State> statesH1_P_post;
    private transient Hashtable<String, State> statesH1_P_post_hyperswap;
    private transient Hashtable<String, State> statesH1_P_after_flash;
    private transient Hashtable<String, State> statesH1_P_after_flash_hscmdavail;
    private transient Hashtable<String, State> statesH1_P_after_flash_hscapable;
    private transient Hashtable<String, State> statesH1_P_hscmdavail;
    private transient Hashtable<String, State> statesH1_P_hscmdavail_disc;
    private transient Hashtable<String, State> statesH1_P_hscapable_disc;
    private transient Hashtable<String, State> statesH1_P_hscapable;
    private transient Hashtable<String, State> statesH1_R;
    private transient Hashtable<String, State> statesH1_R_disc;
    private transient Hashtable<String, State> statesH1_R_hscapable;
    private transient Hashtable<String, State> statesH1_R_hscapable_disc;
    private transient Hashtable<String, State> statesH1_R_hscmdavail_disc;    
    private transient Hashtable<String, State> statesH1_R_hscmdavail;
    private transient Hashtable<String, State> statesH1_R_post;
    private transient Hashtable<String, State> statesH1_R_post_hyperswap;
    
    private transient Hashtable<String, State> statesH2;
    private transient Hashtable<String, State> statesH2_disc;
    private transient Hashtable<String, State> statesH2_post;
    private transient Hashtable<String, State> statesH2_flashing;
    private transient Hashtable<String, State> statesH2_B;
    private transient Hashtable<String, State> statesH2_B_wait_for_oos;
    private transient Hashtable<String, State> statesH2_C;
    private transient Hashtable<String, State> statesH2_C_hscmdavail;
    private transient Hashtable<String, State> statesH2_C_hscapable;
    private transient Hashtable<String, State> statesH2_D;
    private transient Hashtable<String, State> statesH2_D_flashing;
    private transient Hashtable<String, State> statesH2_D_flashing_hscmdavail;
    private transient Hashtable<String, State> statesH2_D_hscmdavail;
    private transient Hashtable<String, State> statesH2_D_hscmdavail_disc;
    private transient Hashtable<String, State> statesH2_D_hscapable_disc;
    private transient Hashtable<String, State> statesH2_D_hscapable;
    private transient Hashtable<String, State> statesH2_D_flashing_sush1h3;
 
    private transient Hashtable<String, State> statesH2_E;
    private transient Hashtable<String, State> statesH2_E_H2_H3_FAILED;
    private transient Hashtable<String, State> statesH2_F;
    private transient Hashtable<String, State> statesH2_F_flashing;

    private transient Hashtable<String, State> statesH2_G;
    private transient Hashtable<String, State> statesH2_H;
    private transient Hashtable<String, State> statesH2_I;
    private transient Hashtable<String, State> statesH2_J;
    private transient Hashtable<String, State> statesH2_K;
    private transient Hashtable<String, State> statesH2_L;
    private transient Hashtable<String, State> statesH2_M;
    private transient Hashtable<String, State> statesH2_M_hscmdavail;
    private transient Hashtable<String, State> statesH2_N;
    private transient Hashtable<String, State> statesH2_O;
    private transient Hashtable<String, State> statesH2_P;

    private transient Hashtable<String, State> statesH2_Q;
    private transient Hashtable<String, State> statesH2_Q_disc;
    private transient Hashtable<String, State> statesH2_Q_post;
    private transient Hashtable<String, State> statesH2_Q_hscmdavail;
    private transient Hashtable<String, State> statesH2_Q_hscapable;
    private transient Hashtable<String, State> statesH2_Q_hscmdavail_disc;
    private transient Hashtable<String, State> statesH2_Q_hscapable_disc;
    private transient Hashtable<String, State> statesH2_Q_post_hyperswap;
    
    private transient Hashtable<String, State> statesH2_R;
    private transient Hashtable<String, State> statesH2_R_disc;
    private transient Hashtable<String, State> statesH2_R_hscmdavail;
    private transient Hashtable<String, State> statesH2_R_hscmdavail_disc;
    private transient Hashtable<String, State> statesH2_R_hscapable_disc;
    private transient Hashtable<String, State> statesH2_R_hscapable;
    private transient Hashtable<String, State> statesH2_R_post;
    private transient Hashtable<String, State> statesH2_R_post_hyperswap;
    private transient Hashtable<String, State> statesH2_R_after_flash;
    private transient Hashtable<String, State> statesH2_R_after_flash_hscmdavail;
    private transient Hashtable<String, State> statesH2_R_after_flash_hscapable;

    private transient Hashtable<String, State> statesH3;
    private transient Hashtable<String, State> statesH3_flashfailed;
    private transient Hashtable<String, State> statesH3_disc;
    private transient Hashtable<String, State> statesH3_post;
    private transient Hashtable<String, State> statesH3_post_flashfailed;
    private transient Hashtable<String, State> statesH3_B;
    private transient Hashtable<String, State> statesH3_B_post;
    private transient Hashtable<String, State> statesH3_b_flashfailed;
    private transient Hashtable<String, State> statesH3_h_flashfailed;

    private transient Hashtable<String, State> statesH3_B_post_flashfailed;

    private transient Hashtable<String, State> statesH3_H_post_flashfailed;
    private transient Hashtable<String, State> statesH3_C;
    private transient Hashtable<String, State> statesH3_D;
    private transient Hashtable<String, State> statesH3_E;
    private transient Hashtable<String, State> statesH3_E_disc;
    private transient Hashtable<String, State> statesH3_E_post;
    private transient Hashtable<String, State> statesH3_e_flashfailed; 
    private transient Hashtable<String, State> statesH3_E_post_flashfailed;
    
    private transient Hashtable<String, State> statesH3_F;
    private transient Hashtable<String, State> statesH3_F_post;
    private transient Hashtable<String, State> statesH3_f_flashfailed;
    private transient Hashtable<String, State> statesH3_F_post_flashfailed;

    private transient Hashtable<String, State> statesH3_G;
    private transient Hashtable<String, State> statesH3_G_flashfailed;
    private transient Hashtable<String, State> statesH3_H;
    private transient Hashtable<String, State> statesH3_I;
    private transient Hashtable<String, State> statesH3_J;
    
    /**
     * Shared by many states. buildStates creates both objects, every Preparing, Prepared,
     * Suspended, Flashing and Target Available state built here adds the same command object, and
     * configMoreOperations registers the operation under its own name.
     */
    private transient InitiateBGCopyOperation initiateBGCopyOperation;
    private transient UserCommand initiateBGCopyUserCommand;
    
    /* static initializer */
    static
    {
        // Runs once when the class is initialized, after the declaration above has created
        // defpartSeqs, so the list is full before any constructor passes it to the superclass. It
        // holds H1-H2, H2-I3, I3-J3, H2-J3 and H3-I3, and leaves out H1-I3, H1-J3 and H1-H3.
        defpartSeqs.add("H1-H2");
        defpartSeqs.add("H2-I3");
        defpartSeqs.add("I3-J3");
        defpartSeqs.add("H2-J3");
        defpartSeqs.add("H3-I3");
    }

    /**
     * Double-brace initialization: an anonymous ArrayList subclass whose instance initializer adds
     * one entry. "Hardware Reserves" is the same key that buildOptions uses for the reserves
     * option, and the constructor passes this list to setListOfPropertyEnabledOptions.
     */
    public static ArrayList<String> MGM_PROP_ENABLED_OPTIONS = new ArrayList<String>(){
    	{
    		add ("Hardware Reserves");
    	}
    };

    
    /* Constructor */

    /**
     * default constructor
     */
    public MGMPracticeOneSiteRules()
    {
        // The first two literals equal NAME and SHORT_NAME. The call also passes CSRCvalidCmds,
        // hwSupported, sessionSites, roles and defpartSeqs, all static and already filled when the
        // class was initialized.
        super("Metro Global Mirror w/ Practice", "MGMPracticeOneSite", "MGM", 5, CSRCvalidCmds, hwSupported, sessionSites, roles, "Three Site",
              defpartSeqs);

        /* set the main class attributes */

        setAllowfreeze(true);
        // Literal 3, the same value as LICENSE_VERSION.
        requiredFeatureVersion = 3;
        // The command checker class is named only as a string, so renaming that class is not
        // caught at compile time.
        setCheckCmdClass("com.ibm.csm.server.checkcmd.MGMPracticeOneSiteCmdChecker");
        // H2-J3 is one of the two sequences for which buildOptions creates RPO, drain-time and
        // coordination options; H1-J3 is the other.
        setSeqForOptions("H2-J3");
        // H1 is the role whose Defined state offers the first Start H1->H2->H3, Start H1->H2 and
        // Start H1->H3 commands.
        setStartingProductionRole("H1");
        setListOfPropertyEnabledOptions(MGM_PROP_ENABLED_OPTIONS);
    }
    
    /**
     * Returns a new fixed-size list on each call. Both names are states built in this class:
     * Recovering in the H3, H3*B, H3*E and H3*G tables, and Suspending in statesH1 and statesH2_D.
     */
    @Override
    protected List<String> getRestrictedAddCopySetStates()
    { return Arrays.asList("Recovering","Suspending"); }
    @Override
    protected void buildLicense() { super.setLicense(LICENSE);}

	/**
	 * Sets the same array reference that the constructor already passed to the superclass.
	 */
	@Override
	protected void buildValidCommands() {
		super.setValidCmds(CSRCvalidCmds);
	}

	/**
	 * Builds a fresh table of options keyed by name and hands it over with setOptions only at the
	 * end. Per-sequence keys are a prefix followed by the sequence name, so "RPO" + "H2-J3" gives
	 * "RPOH2-J3".
	 */
	@Override
	protected void buildOptions() {
		
		Hashtable<String, Options> options = new Hashtable<String, Options>();				
		
		// The two hyperswap option objects are stored under the short keys "HYPERSWAP" and
		// "MMHYPER".
		Options hyperswapOptions = new HyperswapOptions();
		options.put("HYPERSWAP", hyperswapOptions);

		Options mmhyperOptions = new MMHyperswapOptions();
		options.put("MMHYPER", mmhyperOptions);
		
		// Hardened freeze and hardware reserves start as false, and the sysplex or system name
		// starts as the NONE constant. The "Hardware Reserves" key here matches the entry in
		// MGM_PROP_ENABLED_OPTIONS.
		options.put("Hardened Freeze", new ZOSHardenedFreezeOption(false)); 
		options.put("ZOSSysplexOrSystemName", ZOSSysplexOrSystemName.NONE); 
		options.put("Hardware Reserves", new ZOSHardwareReservesOption(false));

		// The five options for H2-J3 are repeated below for H1-J3: RPO, its warning and severe
		// thresholds, the maximum drain time and the coordination interval. Each is created with
		// its sequence name, so one option class serves both sequences.
		Options rpoh2j3 = new RPOOption("H2-J3");
		options.put("RPOH2-J3", rpoh2j3);

		Options rpoThresholdWaringh2j3 = new RPOWarningLevelThresholdOption("H2-J3");
		options.put("RPO_WARNING_LEVEL_THRESHOLDH2-J3", rpoThresholdWaringh2j3);

		Options rpoThresholdSevereh2j3 = new RPOSevereLevelThresholdOption("H2-J3");
		options.put("RPO_SEVERE_LEVEL_THRESHOLDH2-J3", rpoThresholdSevereh2j3);

		Options maxcgh2j3 = new MaxCGDrainTimeOption("H2-J3");
		options.put("MaxCGDrainTimeH2-J3", maxcgh2j3);

		Options xdccoordh2j3 = new XDCCoordinationIntervalOption("H2-J3");
		options.put("XDCCoordinationIntervalH2-J3", xdccoordh2j3);

		Options rpoh1j3 = new RPOOption("H1-J3");
		options.put("RPOH1-J3", rpoh1j3);

		Options rpoThresholdWaringh1j3 = new RPOWarningLevelThresholdOption("H1-J3");
		options.put("RPO_WARNING_LEVEL_THRESHOLDH1-J3", rpoThresholdWaringh1j3);

		Options rpoThresholdSevereh1j3 = new RPOSevereLevelThresholdOption("H1-J3");
		options.put("RPO_SEVERE_LEVEL_THRESHOLDH1-J3", rpoThresholdSevereh1j3);

		Options maxcgh1j3 = new MaxCGDrainTimeOption("H1-J3");
		options.put("MaxCGDrainTimeH1-J3", maxcgh1j3);

		Options xdccoordh1j3 = new XDCCoordinationIntervalOption("H1-J3");
		options.put("XDCCoordinationIntervalH1-J3", xdccoordh1j3);
		
		// Fixed-value options taken from constants of their classes: fail-if-target-online set,
		// secondary reserve reset disabled, and freeze-and-go as the freeze policy.
		options.put("FAIL_IF_TGT_ONLINE", MMFailIfTgtOnlineOption.FAIL_IF_TGT_ONLINE_SET);
		
		options.put("RESET_SECONDARY_RESERVE", ResetSecondaryReserveOption.DISABLED);
		
		options.put("FREEZE_POLICY", FreezePolicyOption.FREEZE_AND_GO_POLICY);
		
		// Flash command flags for H3-I3. The key is "ESSFC" + "H3-I3", and the options object also
		// carries the sequence name.
		options.put("ESSFCH3-I3", new ESSFCOptions(
						"H3-I3",
						new CmdFlagOption[] {
								ESSFCFlashCmdOption.NO_COPY, // yes nocopy
								ESSFCFlashCmdOption.INCREMENTAL,
								ESSFCFlashCmdOption.NO_ONLINE_TARGET,
								ESSFCFlashCmdOption.RESET_TARGET_RESERVE
						}));

		// Two flash switches: re-flash of the journal after recover starts true, and prevention of
		// practice reflash after flash or recover starts false.
		options.put("Re-flash journal after recover", new FlashToJournalAfterRecoverOption(true));
		options.put("Prevent Reflash of Practice volume after Flash or Recover", new PreventReflashAfterFlashOrRecover(false));
		setOptions(options);
	}

	/**
	 * Creates the eight sequences and records the copy-set creation order for each start role. It
	 * then sets each sequence's order, deletion order, direction, job name, related sequences and
	 * command options. Each sequenceOrder value from 0 to 7 is used exactly once, and so is each
	 * deleteSequenceOrder value; H1-I3 has deletion order 0 and H1-H3 has 7.
	 */
	@Override
	protected void buildSequences() {
		
		// Create and initialize the sequences
		Sequence sequenceH1H2 = createSequence("H1-H2", Sequence.baseSeqTypes.ESSMMSEQ, "H1", "H2");
		// Base types: H1-H2 uses ESSMMSEQ, I3-J3 and H3-I3 use ESSFCSEQ, H2-I3, H1-I3 and H1-H3
		// use ESSGCSEQ with an extra number, and H2-J3 and H1-J3 use ESSGMSEQ.
		Sequence sequenceI3J3 = createSequence("I3-J3", Sequence.baseSeqTypes.ESSFCSEQ, "I3", "J3");
		Sequence sequenceH2I3 = createSequence("H2-I3", Sequence.baseSeqTypes.ESSGCSEQ, "H2", "I3", 4);
		Sequence sequenceH2J3 = createSequence("H2-J3", Sequence.baseSeqTypes.ESSGMSEQ, "H2", "J3");
		Sequence sequenceH1I3 = createSequence("H1-I3", Sequence.baseSeqTypes.ESSGCSEQ, "H1", "I3", 6);
		Sequence sequenceH1H3 = createSequence("H1-H3", Sequence.baseSeqTypes.ESSGCSEQ, "H1", "H3", 7);
		Sequence sequenceH1J3 = createSequence("H1-J3", Sequence.baseSeqTypes.ESSGMSEQ, "H1", "J3");
		Sequence sequenceH3I3 = createSequence("H3-I3", Sequence.baseSeqTypes.ESSFCSEQ, "H3", "I3", 2);
		
		
		// Start roles H1 and H2 get the same creation list, while H3 begins with H1-H3 and puts
		// H2-I3 last. All three lists name all eight sequences.
		addSeqOrderForCopysetCreation("H1", sequenceH1H2, sequenceH2I3, sequenceI3J3, sequenceH2J3, sequenceH1I3, sequenceH1J3, sequenceH3I3, sequenceH1H3);
		addSeqOrderForCopysetCreation("H2", sequenceH1H2, sequenceH2I3, sequenceI3J3, sequenceH2J3, sequenceH1I3, sequenceH1J3, sequenceH3I3, sequenceH1H3);
		
		addSeqOrderForCopysetCreation("H3", sequenceH1H3, sequenceH1H2, sequenceI3J3, sequenceH2J3, sequenceH1I3, sequenceH1J3, sequenceH3I3, sequenceH2I3);
  
		//sH1H2
		sequenceH1H2.setHyperswapable(true);
		// sequenceOrder and deleteSequenceOrder are public fields written directly, not through
		// setters.
		sequenceH1H2.sequenceOrder = 0;
		sequenceH1H2.deleteSequenceOrder = 4;
		sequenceH1H2.setAssimilateFirst(false);
		
		// The null-key entry, as on the other sequences here: label "MM" with FULL_COPY and
		// INCREMENTAL_RESYNC_INIT. The keyed entries below pair role strings with other flags or
		// labels.
		sequenceH1H2
				.addSequenceOption(
						null, 
						new SequenceOptions( 
								true,
								new CmdFlags(
										ContinuousCmdOption.FULL_COPY,
										ContinuousCmdOption.INCREMENTAL_RESYNC_INIT
								),"MM"));
		
		// "H1*G" equals HOST_1_MODE_G. For that key the label is "GC", and EXTENDED_DISTANCE takes
		// the place of INCREMENTAL_RESYNC_INIT.
		sequenceH1H2
		.addSequenceOption(
				"H1*G",
				new SequenceOptions(
						true,
						new CmdFlags(
								ContinuousCmdOption.EXTENDED_DISTANCE,
								ContinuousCmdOption.FULL_COPY
						),"GC"));
		
		// Every key from here through the H2*R entries carries an hscapable or hscmdavail tag.
		// Each entry has the same two flags as the null-key entry, and only the label changes, to
		// "HSIB".
		sequenceH1H2.addSequenceOption("H1*[hscapable]", new SequenceOptions(true, new CmdFlags(
				ContinuousCmdOption.FULL_COPY, ContinuousCmdOption.INCREMENTAL_RESYNC_INIT),"HSIB"));
		sequenceH1H2.addSequenceOption("H1*[hscmdavail]", new SequenceOptions(true, new CmdFlags(
				ContinuousCmdOption.FULL_COPY, ContinuousCmdOption.INCREMENTAL_RESYNC_INIT),"HSIB"));
		sequenceH1H2.addSequenceOption("H1*[hscmdavail][disconnected]", new SequenceOptions(true, new CmdFlags(
				ContinuousCmdOption.FULL_COPY, ContinuousCmdOption.INCREMENTAL_RESYNC_INIT),"HSIB"));
		sequenceH1H2.addSequenceOption("H1*[hscapable][disconnected]", new SequenceOptions(true, new CmdFlags(
				ContinuousCmdOption.FULL_COPY, ContinuousCmdOption.INCREMENTAL_RESYNC_INIT),"HSIB"));
		sequenceH1H2.addSequenceOption("H1*-FLASHING*[hscmdavail]", new SequenceOptions(true, new CmdFlags(
				ContinuousCmdOption.FULL_COPY, ContinuousCmdOption.INCREMENTAL_RESYNC_INIT),"HSIB"));
		sequenceH1H2.addSequenceOption("H1*P[hscapable]", new SequenceOptions(true, new CmdFlags(
				ContinuousCmdOption.FULL_COPY, ContinuousCmdOption.INCREMENTAL_RESYNC_INIT),"HSIB"));
		sequenceH1H2.addSequenceOption("H1*P[hscapable][disconnected]", new SequenceOptions(true, new CmdFlags(
				ContinuousCmdOption.FULL_COPY, ContinuousCmdOption.INCREMENTAL_RESYNC_INIT),"HSIB"));
		sequenceH1H2.addSequenceOption("H1*P[hscmdavail]", new SequenceOptions(true, new CmdFlags(
				ContinuousCmdOption.FULL_COPY, ContinuousCmdOption.INCREMENTAL_RESYNC_INIT),"HSIB"));
		sequenceH1H2.addSequenceOption("H1*P[hscmdavail][disconnected]", new SequenceOptions(true, new CmdFlags(
				ContinuousCmdOption.FULL_COPY, ContinuousCmdOption.INCREMENTAL_RESYNC_INIT),"HSIB"));
		sequenceH1H2.addSequenceOption("H1*R[hscapable]", new SequenceOptions(true, new CmdFlags(
				ContinuousCmdOption.FULL_COPY, ContinuousCmdOption.INCREMENTAL_RESYNC_INIT),"HSIB"));
		sequenceH1H2.addSequenceOption("H1*R[hscapable][disconnected]", new SequenceOptions(true, new CmdFlags(
				ContinuousCmdOption.FULL_COPY, ContinuousCmdOption.INCREMENTAL_RESYNC_INIT),"HSIB"));
		sequenceH1H2.addSequenceOption("H1*R[hscmdavail]", new SequenceOptions(true, new CmdFlags(
				ContinuousCmdOption.FULL_COPY, ContinuousCmdOption.INCREMENTAL_RESYNC_INIT),"HSIB"));
		sequenceH1H2.addSequenceOption("H1*R[hscmdavail][disconnected]", new SequenceOptions(true, new CmdFlags(
				ContinuousCmdOption.FULL_COPY, ContinuousCmdOption.INCREMENTAL_RESYNC_INIT),"HSIB"));
		sequenceH1H2.addSequenceOption("H2*C[hscapable]", new SequenceOptions(true, new CmdFlags(
				ContinuousCmdOption.FULL_COPY, ContinuousCmdOption.INCREMENTAL_RESYNC_INIT),"HSIB"));
		sequenceH1H2.addSequenceOption("H2*D-FLASHING*[hscmdavail]", new SequenceOptions(true, new CmdFlags(
				ContinuousCmdOption.FULL_COPY, ContinuousCmdOption.INCREMENTAL_RESYNC_INIT),"HSIB"));
		sequenceH1H2.addSequenceOption("H2*D[hscapable]", new SequenceOptions(true, new CmdFlags(
				ContinuousCmdOption.FULL_COPY, ContinuousCmdOption.INCREMENTAL_RESYNC_INIT),"HSIB"));
		sequenceH1H2.addSequenceOption("H2*D[hscapable][disconnected]", new SequenceOptions(true, new CmdFlags(
				ContinuousCmdOption.FULL_COPY, ContinuousCmdOption.INCREMENTAL_RESYNC_INIT),"HSIB"));
		sequenceH1H2.addSequenceOption("H2*D[hscmdavail]", new SequenceOptions(true, new CmdFlags(
				ContinuousCmdOption.FULL_COPY, ContinuousCmdOption.INCREMENTAL_RESYNC_INIT),"HSIB"));
		sequenceH1H2.addSequenceOption("H2*D[hscmdavail][disconnected]", new SequenceOptions(true, new CmdFlags(
				ContinuousCmdOption.FULL_COPY, ContinuousCmdOption.INCREMENTAL_RESYNC_INIT),"HSIB"));
		sequenceH1H2.addSequenceOption("H2*Q[hscapable]", new SequenceOptions(true, new CmdFlags(
				ContinuousCmdOption.FULL_COPY, ContinuousCmdOption.INCREMENTAL_RESYNC_INIT),"HSIB"));
		sequenceH1H2.addSequenceOption("H2*Q[hscapable][disconnected]", new SequenceOptions(true, new CmdFlags(
				ContinuousCmdOption.FULL_COPY, ContinuousCmdOption.INCREMENTAL_RESYNC_INIT),"HSIB"));
		sequenceH1H2.addSequenceOption("H2*Q[hscmdavail]", new SequenceOptions(true, new CmdFlags(
				ContinuousCmdOption.FULL_COPY, ContinuousCmdOption.INCREMENTAL_RESYNC_INIT),"HSIB"));
		sequenceH1H2.addSequenceOption("H2*Q[hscmdavail][disconnected]", new SequenceOptions(true, new CmdFlags(
				ContinuousCmdOption.FULL_COPY, ContinuousCmdOption.INCREMENTAL_RESYNC_INIT),"HSIB"));
		sequenceH1H2.addSequenceOption("H2*R[hscapable]", new SequenceOptions(true, new CmdFlags(
				ContinuousCmdOption.FULL_COPY, ContinuousCmdOption.INCREMENTAL_RESYNC_INIT),"HSIB"));
		sequenceH1H2.addSequenceOption("H2*R[hscapable][disconnected]", new SequenceOptions(true, new CmdFlags(
				ContinuousCmdOption.FULL_COPY, ContinuousCmdOption.INCREMENTAL_RESYNC_INIT),"HSIB"));
		sequenceH1H2.addSequenceOption("H2*R[hscmdavail]", new SequenceOptions(true, new CmdFlags(
				ContinuousCmdOption.FULL_COPY, ContinuousCmdOption.INCREMENTAL_RESYNC_INIT),"HSIB"));
		sequenceH1H2.addSequenceOption("H2*R[hscmdavail][disconnected]", new SequenceOptions(true, new CmdFlags(
				ContinuousCmdOption.FULL_COPY, ContinuousCmdOption.INCREMENTAL_RESYNC_INIT),"HSIB"));
		// Keys that begin with H3 add CASCADING and EXTENDED_DISTANCE to FULL_COPY. Plain "H3"
		// keeps the "MM" label, while "H3*C", "H3*D" and "H3*I" use "GC".
		sequenceH1H2
		.addSequenceOption(
				"H3",
				new SequenceOptions(
						true,
						new CmdFlags(
								ContinuousCmdOption.EXTENDED_DISTANCE,
								ContinuousCmdOption.FULL_COPY,
								ContinuousCmdOption.CASCADING
						),"MM"));
		sequenceH1H2.addSequenceOption("H3*C", new SequenceOptions(true, new CmdFlags(
				ContinuousCmdOption.EXTENDED_DISTANCE, ContinuousCmdOption.FULL_COPY,
				ContinuousCmdOption.CASCADING),"GC"));
		
		sequenceH1H2.addSequenceOption("H3*D", new SequenceOptions(true, new CmdFlags(
				ContinuousCmdOption.EXTENDED_DISTANCE, ContinuousCmdOption.FULL_COPY,
				ContinuousCmdOption.CASCADING),"GC"));

		sequenceH1H2.addSequenceOption("H3*I", new SequenceOptions(true, new CmdFlags(
				ContinuousCmdOption.EXTENDED_DISTANCE, ContinuousCmdOption.FULL_COPY,
				ContinuousCmdOption.CASCADING),"GC"));

		sequenceH1H2.setSequenceJob("CASCADING_MM_RELATIONSHIP");
		
		//sI3J3
		sequenceI3J3.sequenceOrder = 2;
		sequenceI3J3.deleteSequenceOrder = 3;
		sequenceI3J3.setIgnoreOOS(true);
		
		// I3-J3 gets no command flags under the null key, and its first SequenceOptions argument
		// is false, unlike the H1-H2 entries above.
		sequenceI3J3
		.addSequenceOption(
				null,
				new SequenceOptions( 
						false,
						ContinuousCmdOption.getCmdFlagsWithNoOptions()
						,"FC"));
		
		// For key "H1*B", equal to HOST_1_MODE_B, I3-J3 uses an incremental no-copy flash with
		// FLASH_ALWAYS_SET_ISCONSISTENT_FALSE.
		sequenceI3J3.addSequenceOption("H1*B", new SequenceOptions(false, new CmdFlags(
				ESSFCFlashCmdOption.INCREMENTAL,
				ESSFCFlashCmdOption.FLASH_ALWAYS_SET_ISCONSISTENT_FALSE,
				ESSFCFlashCmdOption.NO_COPY),"FC"));
		
		// I3-J3's job is set here, before H2-J3 and H1-J3 read it through getSequenceJob as a
		// relatedSequences key. If these puts came first, they would read the job before it is
		// set.
		sequenceI3J3.setSequenceJob("GM_FC_RELATIONSHIP");
		

//sH3I3
		
		sequenceH3I3.setSequenceDirection(false);
		// H3-I3 gets no addSequenceOption call in this method; the "ESSFCH3-I3" option in
		// buildOptions names this sequence.
		sequenceH3I3.sequenceOrder = 6;
		sequenceH3I3.deleteSequenceOrder = 6;
		
		// The job GM_FC_PRACTICE is read back below by both H2-J3 and H1-J3 as a related-sequence
		// key.
		sequenceH3I3
		.setSequenceJob("GM_FC_PRACTICE");
		//sH2I3
		sequenceH2I3.sequenceOrder = 1;
		sequenceH2I3.deleteSequenceOrder = 1;
		
		// h2i3 DependencyType NoCG
		CmdFlags h2h3createFlags = new CmdFlags(
				ContinuousCmdOption.EXTENDED_DISTANCE,
				ContinuousCmdOption.PATHS_NO_CG,
				ContinuousCmdOption.NO_COPY);
		// The null-key H2-I3 flags start with NO_COPY. SEQUENCE_X_DETERMINES_FULLCOPY is set to
		// H1-H2's name, and SEQUENCE_X_MUST_BE_TGT_AVAIL_FIRST to I3-J3's name.
		h2h3createFlags.setOptionParameter(ContinuousCmdOption.SEQUENCE_X_DETERMINES_FULLCOPY, sequenceH1H2.getName());
		h2h3createFlags.setOptionParameter(ContinuousCmdOption.SEQUENCE_X_MUST_BE_TGT_AVAIL_FIRST,sequenceI3J3.getName());
		sequenceH2I3
		.addSequenceOption(
				null,
				new SequenceOptions( 
						true,
						h2h3createFlags
						,"GC"));
		// h2 to i3 DependencyType NoCG
		CmdFlags h2h3_h2_createFlags = new CmdFlags(
				ContinuousCmdOption.EXTENDED_DISTANCE,
				ContinuousCmdOption.PATHS_NO_CG,
				ContinuousCmdOption.FULL_COPY);
		// The "H2" and "H2*F" variants use FULL_COPY and keep only the I3-J3 precondition, with no
		// sequence named through SEQUENCE_X_DETERMINES_FULLCOPY. Each variant builds its own
		// CmdFlags object rather than sharing one.
		h2h3_h2_createFlags.setOptionParameter(ContinuousCmdOption.SEQUENCE_X_MUST_BE_TGT_AVAIL_FIRST,sequenceI3J3.getName());
		
		sequenceH2I3
		.addSequenceOption(
				"H2",
				new SequenceOptions( 
						true,
						h2h3_h2_createFlags
						,"GC"));
		// h2 to i3 DependencyType NoCG
		CmdFlags h2h3_h2_f_createFlags = new CmdFlags(
				ContinuousCmdOption.EXTENDED_DISTANCE,
				ContinuousCmdOption.PATHS_NO_CG,
				ContinuousCmdOption.FULL_COPY);
		h2h3_h2_f_createFlags.setOptionParameter(ContinuousCmdOption.SEQUENCE_X_MUST_BE_TGT_AVAIL_FIRST,sequenceI3J3.getName());
		sequenceH2I3
		.addSequenceOption(
				"H2*F",
				new SequenceOptions( 
						true,
						h2h3_h2_f_createFlags
						,"GC"));
		// H2-I3's job is set here, ahead of the H2-J3 relatedSequences put that reads it.
		sequenceH2I3
		.setSequenceJob("GM_XD_RELATIONSHIP");
		
		// Maps the literal job name GM_MASTER_RELATIONSHIP, which H2-J3 receives just below, to
		// "H2-J3".
		sequenceH2I3.relatedSequences.put("GM_MASTER_RELATIONSHIP", "H2-J3");
				
		//sH2J3
		sequenceH2J3.setNoImage(true);
		// H2-J3 and H1-J3 are configured alike: no image, master sequence, three related sequences
		// and one null-key "GM" entry with DONT_START_ON_NEW_COPYSET.
		sequenceH2J3.sequenceOrder = 3;
		sequenceH2J3.deleteSequenceOrder = 2;
		
		sequenceH2J3
		.setSequenceJob("GM_MASTER_RELATIONSHIP");
		
		sequenceH2J3.setMasterSequence(true);
		
		// Resulting H2-J3 map: GM_XD_RELATIONSHIP to H2-I3, GM_FC_RELATIONSHIP to I3-J3 and
		// GM_FC_PRACTICE to H3-I3.
		sequenceH2J3.relatedSequences.put(sequenceH2I3.getSequenceJob(), sequenceH2I3.getName());
		sequenceH2J3.relatedSequences.put(sequenceI3J3.getSequenceJob(), sequenceI3J3.getName());
		sequenceH2J3.relatedSequences.put(sequenceH3I3.getSequenceJob(), sequenceH3I3.getName());
		
		sequenceH2J3
		.addSequenceOption(
				null,
				new SequenceOptions( 
						false,
						new CmdFlags(
								ContinuousCmdOption.DONT_START_ON_NEW_COPYSET
						),"GM"));
		
		//sH1I3
		
		sequenceH1I3.sequenceOrder = 4;
		// H1-I3 has deletion order 0, the lowest of the eight sequences.
		sequenceH1I3.deleteSequenceOrder = 0;
		// h1 to i3 DependencyType NoCG
		CmdFlags h1i3createFlags = new CmdFlags(ContinuousCmdOption.EXTENDED_DISTANCE,
				ContinuousCmdOption.PATHS_NO_CG,
				ContinuousCmdOption.FULL_COPY);
		// Unlike the null-key H2-I3 flags, H1-I3 starts with FULL_COPY and sets only the I3-J3
		// precondition.
		h1i3createFlags.setOptionParameter(ContinuousCmdOption.SEQUENCE_X_MUST_BE_TGT_AVAIL_FIRST, sequenceI3J3.getName());
		
		sequenceH1I3
		.addSequenceOption(
				null,
				new SequenceOptions( 
						true,
						h1i3createFlags
						,"GC"));
		
		sequenceH1I3
		.setSequenceJob("GM_XD_IR_RELATIONSHIP");
		
		// Both the key GM_MASTER_RELATIONSHIP and the value "H1-J3" are literals, not read from
		// the H1-J3 object.
		sequenceH1I3.relatedSequences.put("GM_MASTER_RELATIONSHIP", "H1-J3");
		
		//sH1H3
		
		sequenceH1H3.sequenceOrder = 7;
		sequenceH1H3.deleteSequenceOrder = 7;
		// H1-H3 and H3-I3 are the two sequences given setSequenceDirection(false) in this method.
		sequenceH1H3.setSequenceDirection(false);
		// No cg and full copy
		CmdFlags h1h3createFlags = new CmdFlags(
				ContinuousCmdOption.EXTENDED_DISTANCE,
				ContinuousCmdOption.PATHS_NO_CG,
				ContinuousCmdOption.FULL_COPY);
		sequenceH1H3.addSequenceOption(
				null,
				new SequenceOptions( 
						true,
						h1h3createFlags
						,"GC"));
		// H1-H3 has the same three flags as H1-I3 but sets no precondition parameter.
		sequenceH1H3.setSequenceJob("CASCADING_GC_RELATIONSHIP");
		
		//sH1J3
		
		sequenceH1J3.setNoImage(true);
		sequenceH1J3.sequenceOrder = 5;
		sequenceH1J3.deleteSequenceOrder = 5;
		
		sequenceH1J3
		.setSequenceJob("GM_MASTER_IR_RELATIONSHIP");
		
		sequenceH1J3.setMasterSequence(true);
		
		// Resulting H1-J3 map: GM_XD_IR_RELATIONSHIP to H1-I3, GM_FC_RELATIONSHIP to I3-J3 and
		// GM_FC_PRACTICE to H3-I3.
		sequenceH1J3.relatedSequences.put(sequenceH1I3.getSequenceJob(), sequenceH1I3.getName());
		sequenceH1J3.relatedSequences.put(sequenceI3J3.getSequenceJob(), sequenceI3J3.getName());
		sequenceH1J3.relatedSequences.put(sequenceH3I3.getSequenceJob(), sequenceH3I3.getName());
		
		sequenceH1J3
		.addSequenceOption(
				null,
				new SequenceOptions( 
						false,
						new CmdFlags(
								ContinuousCmdOption.DONT_START_ON_NEW_COPYSET
						),"GM"));
	}
	/**
	 * Part one must run before part two, because it registers the mode tables that part two adds
	 * Recovering and Target Available states to. configMoreOperations later reads
	 * initiateBGCopyOperation, so buildStates has to come before buildOperations.
	 */
	@Override
	protected void buildStates() {
		// The background copy of the practice FlashCopy H3-I3 is offered by the states built
		// below, so the operation and its command are created first, also on deserialisation.
		initiateBGCopyOperation = new InitiateBGCopyOperation("H3-I3");
		// The command wraps this operation object, the same instance that configMoreOperations
		// puts into the operations map.
		initiateBGCopyUserCommand = new InitiateBGCopyUserCommand(initiateBGCopyOperation);
		buildStatesPartOne();
		buildStatesPartTwo();
	}

	/**
	 * Registers every mode table and adds the Defined, Preparing, Prepared, Suspending, Suspended,
	 * Suspended (Partial) and Flashing states that the start, suspend and flash operations move to.
	 */
	private void buildStatesPartOne() {
		// Each role string is registered and its table kept in a field, because addToMode takes
		// the table object. Every table must exist before the first state is built.
		statesH1 = addStateToRules(HOST_1);
		statesH1_flashing = addStateToRules(HOST_1_FLASHING);
		statesH1_flashing_hscmdavail = addStateToRules(HOST_1_FLASHING_HSCMDAVAIL);
		statesH1_flashing_sush2h3 = addStateToRules(HOST_1_FLASHING_SUSH2H3);
		statesH1_hscmdavail = addStateToRules(HOST_1_HSCMDAVAIL);
		statesH1_hscmdavail_disc = addStateToRules(HOST_1_HSCMDAVAIL_DISC);
		statesH1_hscapable_disc = addStateToRules(HOST_1_HSCAPABLE_DISC);
		statesH1_hscapable = addStateToRules(HOST_1_HSCAPABLE);
		statesH1_post = addStateToRules(HOST_1_POST);
		statesH1_B = addStateToRules(HOST_1_MODE_B);
		statesH1_B_flashing = addStateToRules(HOST_1_MODE_B_FLASHING);
		statesH1_C = addStateToRules(HOST_1_MODE_C);
		statesH1_C_phase3_run = addStateToRules(HOST_1_MODE_C_PHASE3_RUN);
		statesH1_D = addStateToRules(HOST_1_MODE_D);
		statesH1_E = addStateToRules(HOST_1_MODE_E);
		statesH1_F = addStateToRules(HOST_1_MODE_F);
		statesH1_G = addStateToRules(HOST_1_MODE_G);
		statesH1_G_post = addStateToRules(HOST_1_MODE_G_POST);
		statesH1_H = addStateToRules(HOST_1_MODE_H);
		statesH1_H_disc = addStateToRules(HOST_1_MODE_H_DISCONNECTED);
		statesH1_H_post = addStateToRules(HOST_1_MODE_H_POST);
		statesH1_H_flashing = addStateToRules(HOST_1_MODE_H_FLASHING);
		statesH1_I = addStateToRules(HOST_1_MODE_I);
		statesH1_J = addStateToRules(HOST_1_MODE_J);
		statesH1_K = addStateToRules(HOST_1_MODE_K);
		statesH1_K_post = addStateToRules(HOST_1_MODE_K_POST);
		statesH1_L = addStateToRules(HOST_1_MODE_L);
		statesH1_L_H1_H3_FAILED = addStateToRules(HOST_1_MODE_L_H1_H3_FAILED);
		statesH1_M = addStateToRules(HOST_1_MODE_M);
		statesH1_N = addStateToRules(HOST_1_MODE_N);
		statesH1_O = addStateToRules(HOST_1_MODE_O);
		statesH1_P = addStateToRules(HOST_1_MODE_P);
		statesH1_P_disc = addStateToRules(HOST_1_MODE_P_DISCONNECTED);
		statesH1_P_post = addStateToRules(HOST_1_MODE_P_POST);
		statesH1_P_post_hyperswap = addStateToRules(HOST_1_MODE_P_POST_HYPERSWAP);
		statesH1_P_after_flash = addStateToRules(HOST_1_MODE_P_AFTER_FLASH);
		statesH1_P_after_flash_hscmdavail = addStateToRules(HOST_1_MODE_P_AFTER_FLASH_HSCMDAVAIL);
		statesH1_P_after_flash_hscapable = addStateToRules(HOST_1_MODE_P_AFTER_FLASH_HSCAPABLE);
		statesH1_P_hscmdavail = addStateToRules(HOST_1_MODE_P_HSCMDAVAIL);
		statesH1_P_hscmdavail_disc = addStateToRules(HOST_1_MODE_P_HSCMDAVAIL_DISC);
		statesH1_P_hscapable_disc = addStateToRules(HOST_1_MODE_P_HSCAPABLE_DISC);
		statesH1_P_hscapable = addStateToRules(HOST_1_MODE_P_HSCAPABLE);
		statesH1_R = addStateToRules(HOST_1_MODE_R);
		statesH1_R_disc = addStateToRules(HOST_1_MODE_R_DISCONNECTED);
		statesH1_R_hscapable = addStateToRules(HOST_1_MODE_R_HSCAPABLE);
		statesH1_R_hscapable_disc = addStateToRules(HOST_1_MODE_R_HSCAPABLE_DISC);
		statesH1_R_hscmdavail_disc = addStateToRules(HOST_1_MODE_R_HSCMDAVAIL_DISC);
		statesH1_R_hscmdavail = addStateToRules(HOST_1_MODE_R_HSCMDAVAIL);
		statesH1_R_post = addStateToRules(HOST_1_MODE_R_POST);
		statesH1_R_post_hyperswap = addStateToRules(HOST_1_MODE_R_POST_HYPERSWAP);
		statesH2 = addStateToRules(HOST_2);
		statesH2_disc = addStateToRules(HOST_2_DISCONNECTED);
		statesH2_post = addStateToRules(HOST_2_POST);
		statesH2_flashing = addStateToRules(HOST_2_MODE_FLASHING);
		statesH2_B = addStateToRules(HOST_2_MODE_B);
		statesH2_B_wait_for_oos = addStateToRules(HOST_2_MODE_B_WAIT_FOR_OOS);
		statesH2_C = addStateToRules(HOST_2_MODE_C);
		statesH2_C_hscmdavail = addStateToRules(HOST_2_MODE_C_HSCMDAVAIL);
		statesH2_C_hscapable = addStateToRules(HOST_2_MODE_C_HSCAPABLE);
		statesH2_D = addStateToRules(HOST_2_MODE_D);
		statesH2_D_flashing = addStateToRules(HOST_2_D_FLASHING);
		statesH2_D_flashing_hscmdavail = addStateToRules(HOST_2_D_FLASHING_HSCMDAVAIL);
		statesH2_D_hscmdavail = addStateToRules(HOST_2_MODE_D_HSCMDAVAIL);
		statesH2_D_hscmdavail_disc = addStateToRules(HOST_2_MODE_D_HSCMDAVAIL_DISC);
		statesH2_D_hscapable_disc = addStateToRules(HOST_2_MODE_D_HSCAPABLE_DISC);
		statesH2_D_hscapable = addStateToRules(HOST_2_MODE_D_HSCAPABLE);
		statesH2_D_flashing_sush1h3 = addStateToRules(HOST_2_D_FLASHING_SUSH1H3);
		statesH2_E = addStateToRules(HOST_2_MODE_E);
		statesH2_E_H2_H3_FAILED = addStateToRules(HOST_2_MODE_E_H2_H3_FAILED);
		statesH2_F = addStateToRules(HOST_2_MODE_F);
		statesH2_F_flashing = addStateToRules(HOST_2_MODE_F_FLASHING);
		statesH2_G = addStateToRules(HOST_2_MODE_G);
		statesH2_H = addStateToRules(HOST_2_MODE_H);
		statesH2_I = addStateToRules(HOST_2_MODE_I);
		statesH2_J = addStateToRules(HOST_2_MODE_J);
		statesH2_K = addStateToRules(HOST_2_MODE_K);
		statesH2_L = addStateToRules(HOST_2_MODE_L);
		statesH2_M = addStateToRules(HOST_2_MODE_M);
		statesH2_M_hscmdavail = addStateToRules(HOST_2_MODE_M_HSCMDAVAIL);
		statesH2_N = addStateToRules(HOST_2_MODE_N);
		statesH2_O = addStateToRules(HOST_2_MODE_O);
		statesH2_P = addStateToRules(HOST_2_MODE_P);
		statesH2_Q = addStateToRules(HOST_2_MODE_Q);
		statesH2_Q_disc = addStateToRules(HOST_2_MODE_Q_DISCONNECTED);
		statesH2_Q_post = addStateToRules(HOST_2_MODE_Q_POST);
		statesH2_Q_hscmdavail = addStateToRules(HOST_2_MODE_Q_HSCMDAVAIL);
		statesH2_Q_hscapable = addStateToRules(HOST_2_MODE_Q_HSCAPABLE);
		statesH2_Q_hscmdavail_disc = addStateToRules(HOST_2_MODE_Q_HSCMDAVAIL_DISC);
		statesH2_Q_hscapable_disc = addStateToRules(HOST_2_MODE_Q_HSCAPABLE_DISC);
		statesH2_Q_post_hyperswap = addStateToRules(HOST_2_MODE_Q_POST_HYPERSWAP);
		statesH2_R = addStateToRules(HOST_2_MODE_R);
		statesH2_R_disc = addStateToRules(HOST_2_MODE_R_DISCONNECTED);
		statesH2_R_hscmdavail = addStateToRules(HOST_2_MODE_R_HSCMDAVAIL);
		statesH2_R_hscmdavail_disc = addStateToRules(HOST_2_MODE_R_HSCMDAVAIL_DISC);
		statesH2_R_hscapable_disc = addStateToRules(HOST_2_MODE_R_HSCAPABLE_DISC);
		statesH2_R_hscapable = addStateToRules(HOST_2_MODE_R_HSCAPABLE);
		statesH2_R_post = addStateToRules(HOST_2_MODE_R_POST);
		statesH2_R_post_hyperswap = addStateToRules(HOST_2_MODE_R_POST_HYPERSWAP);
		statesH2_R_after_flash = addStateToRules(HOST_2_MODE_R_AFTER_FLASH);
		statesH2_R_after_flash_hscmdavail = addStateToRules(HOST_2_MODE_R_AFTER_FLASH_HSCMDAVAIL);
		statesH2_R_after_flash_hscapable = addStateToRules(HOST_2_MODE_R_AFTER_FLASH_HSCAPABLE);
		statesH3 = addStateToRules(HOST_3);
		statesH3_flashfailed = addStateToRules(HOST_3_PRAC_FLASH_FAILED);
		statesH3_disc = addStateToRules(HOST_3_DISCONNECTED);
		statesH3_post = addStateToRules(HOST_3_POST);
		statesH3_post_flashfailed = addStateToRules(HOST_3_POST_FLASHFAILED);
		statesH3_B = addStateToRules(HOST_3_MODE_B);
		statesH3_B_post = addStateToRules(HOST_3_MODE_B_POST);
		statesH3_b_flashfailed = addStateToRules(HOST_3_B_PRAC_FLASH_FAILED);
		statesH3_h_flashfailed = addStateToRules(HOST_3_H_PRAC_FLASH_FAILED);
		statesH3_B_post_flashfailed = addStateToRules(HOST_3_MODE_B_POST_FLASHFAILED);
		statesH3_H_post_flashfailed = addStateToRules(HOST_3_MODE_H_POST_FLASHFAILED);
		statesH3_C = addStateToRules(HOST_3_MODE_C);
		statesH3_D = addStateToRules(HOST_3_MODE_D);
		statesH3_E = addStateToRules(HOST_3_MODE_E);
		statesH3_E_disc = addStateToRules(HOST_3_MODE_E_DISCONNECTED);
		statesH3_E_post = addStateToRules(HOST_3_MODE_E_POST);
		statesH3_e_flashfailed = addStateToRules(HOST_3_E_PRAC_FLASH_FAILED);
		statesH3_E_post_flashfailed = addStateToRules(HOST_3_E_POST_PRAC_FLASH_FAILED);
		statesH3_F = addStateToRules(HOST_3_MODE_F);
		statesH3_F_post = addStateToRules(HOST_3_MODE_F_POST);
		statesH3_f_flashfailed = addStateToRules(HOST_3_F_PRAC_FLASH_FAILED);
		statesH3_F_post_flashfailed = addStateToRules(HOST_3_MODE_F_POST_FLASHFAILED);
		statesH3_G = addStateToRules(HOST_3_MODE_G);
		statesH3_G_flashfailed = addStateToRules(HOST_3_G_PRAC_FLASH_FAILED);
		statesH3_H = addStateToRules(HOST_3_MODE_H);
		statesH3_I = addStateToRules(HOST_3_MODE_I);
		statesH3_J = addStateToRules(HOST_3_MODE_J);

		// Defined: the starting states of each site.
		State stateDefinedH1 = new State("Defined").addToMode(statesH1);
		// The H1 Defined state lists the four sequences that the H1->H2->H3 start works on.
		stateDefinedH1.setParticipatingSeqs("H1-H2", "H2-I3", "I3-J3", "H2-J3");
		// The three start commands choose different modes. START_H1H2H3PHASE1 names Preparing in
		// H1, START_H1H2_OP Preparing in H1*P, and StartH1H3OP Preparing in H1*H.
		stateDefinedH1.hasCommand("Start H1->H2->H3", UserCommand.commandRuns("START_H1H2H3PHASE1", INIT_STEP));
		stateDefinedH1.hasCommand("Start H1->H2", UserCommand.commandRuns("START_H1H2_OP", INIT_STEP));
		stateDefinedH1.hasCommand("Start H1->H3", UserCommand.commandRuns("StartH1H3OP", INIT_STEP));
		// ENABLE_START_FROM_SITE_2_OP only changes the role to H2, which moves the session to the
		// statesH2 Defined state. allowIfNoCopysets marks the command as allowed when there are no
		// copy sets.
		stateDefinedH1.hasCommand("Enable Copy to Site 2", UserCommand.commandRuns("ENABLE_START_FROM_SITE_2_OP", INIT_STEP).inCategory(UserCommand.SITE_SWITCH_CATEGORY).allowIfNoCopysets());

		// The H2 Defined starts lead to H2*D (STARTH2H1H3_OP), H2*Q (START_H2H1_OP) and H2
		// (StartH2H3OP).
		State stateDefinedH2 = new State("Defined").addToMode(statesH2);
		stateDefinedH2.setParticipatingSeqs("H1-H2", "H1-I3", "I3-J3", "H1-J3");
		stateDefinedH2.hasCommand("Start H2->H1->H3", UserCommand.commandRuns("STARTH2H1H3_OP", INIT_STEP));
		stateDefinedH2.hasCommand("Start H2->H1", UserCommand.commandRuns("START_H2H1_OP", INIT_STEP));
		stateDefinedH2.hasCommand("Start H2->H3", UserCommand.commandRuns("StartH2H3OP", INIT_STEP));
		stateDefinedH2.hasCommand("Re-enable Copy to Site 1", UserCommand.commandRuns("REENABLE_START_FROM_SITE_1_OP", INIT_STEP).inCategory(UserCommand.SITE_SWITCH_CATEGORY).allowIfNoCopysets());

		// H3 Defined offers only Start H3->H1->H2, which names H3*I, and the re-enable, which
		// changes the role back to H1.
		State stateDefinedH3 = new State("Defined").addToMode(statesH3);
		stateDefinedH3.setParticipatingSeqs("H1-I3", "H1-H2");
		stateDefinedH3.hasCommand("Start H3->H1->H2", UserCommand.commandRuns("STARTH3H1H2_OP", INIT_STEP));
		stateDefinedH3.hasCommand("Re-enable Copy to Site 1", UserCommand.commandRuns("REENABLE_START_FROM_SITE_1_OP", INIT_STEP).inCategory(UserCommand.SITE_SWITCH_CATEGORY).allowIfNoCopysets());

		// The states of each mode a start or recover operation moves to.
		buildModeStates(statesH1, new String[] {"H1-H2", "H2-I3", "I3-J3", "H2-J3"}, new String[] {"H1-H2", "H2-J3"}, "SUSPEND_H3_OP", "H2-J3",
				new String[][] {{"SuspendH2H3", "SUSPEND_H2H3_OP"}}, new String[][] {{"RecoverH2", "RECOVERH2_H1_A_OP"}, {"RecoverH3", "RECOVERH3_H1_A_OP"}}, new String[][] {{"Start H1->H2->H3", "STARTH1H2H3_H2_RESTARTOP"}}, true, "FLASH_OP");
		// The statesH1 call just above builds the fullest mode: Suspending on H2-J3, a partial
		// suspend, two recovers and FLASH_OP. H1*H covers only H1-I3, I3-J3 and H1-J3 and has no
		// Suspending state, no partial suspend and no Release I/O.
		buildModeStates(statesH1_H, new String[] {"H1-I3", "I3-J3", "H1-J3"}, new String[] {"H1-J3"}, "SUSPENDH1H3_H1_H_OP", null,
				new String[][] {}, new String[][] {{"RecoverH3", "RECOVERH3_H1_B_OP"}}, new String[][] {{"Start H1->H3", "STARTH1H3_H1_H_OP"}}, false, "FLASH_H1_H_OP");
		// H1*P and H1*R cover only H1-H2 and both offer Release I/O. H1*P restarts as H1->H2 or
		// H1->H2->H3, and H1*R only as H1->H2 through the R operation. Neither has a flash
		// operation, so neither gets a Flash command or a Flashing state.
		buildModeStates(statesH1_P, new String[] {"H1-H2"}, new String[] {"H1-H2"}, "SUSPEND_H1H2_OP", null,
				new String[][] {}, new String[][] {{"RecoverH2", "RECOVERH2_H1_P_OP"}}, new String[][] {{"Start H1->H2", "START_H1H2_OP"}, {"Start H1->H2->H3", "START_H1H2H3PHASE1"}}, true, null);
		buildModeStates(statesH1_R, new String[] {"H1-H2"}, new String[] {"H1-H2"}, "SUSPEND_H1H2_OP", null,
				new String[][] {}, new String[][] {{"RecoverH2", "RECOVERH2_H1_R_OP"}}, new String[][] {{"Start H1->H2", "START_H1H2_R_OP"}}, true, null);
		// H2*D mirrors statesH1 on the H1 side. Suspend waits in Suspending for H1-J3, SuspendH1H3
		// leads to Suspended (Partial), RecoverH1 and RecoverH3 are offered, and Flash runs
		// FLASH_H2_D_OP.
		buildModeStates(statesH2_D, new String[] {"H1-H2", "H1-I3", "I3-J3", "H1-J3"}, new String[] {"H1-H2", "H1-J3"}, "SUSPEND_H1J3IR_OP", "H1-J3",
				new String[][] {{"SuspendH1H3", "SUSPEND_H1H3_OP"}}, new String[][] {{"RecoverH1", "RECOVERH1_H2_D_OP"}, {"RecoverH3", "RECOVERH3_H2_D_OP"}}, new String[][] {{"Start H2->H1->H3", "STARTH2H1H3_AGAIN_OP"}}, true, "FLASH_H2_D_OP");
		// The plain H2 mode works on H2-I3, I3-J3 and H2-J3 without H1-H2. Its Suspend goes
		// straight to Suspended, and RecoverH3 runs RECOVER_H3_OP, which names H3*G.
		buildModeStates(statesH2, new String[] {"H2-I3", "I3-J3", "H2-J3"}, new String[] {"H2-J3"}, "SUSPENDH2H3_H2_OP", null,
				new String[][] {}, new String[][] {{"RecoverH3", "RECOVER_H3_OP"}}, new String[][] {{"Start H2->H3", "StartH2H3OP"}}, false, "FLASH_H2_OP");
		// H2*Q and H2*R mirror H1*P and H1*R on the H2 side, with RecoverH1 leading to H1*P or
		// H1*R Target Available.
		buildModeStates(statesH2_Q, new String[] {"H1-H2"}, new String[] {"H1-H2"}, "SUSPEND_H1H2_OP", null,
				new String[][] {}, new String[][] {{"RecoverH1", "RECOVERH1_H2_Q_OP"}}, new String[][] {{"Start H2->H1", "START_H2H1_OP"}, {"Start H2->H1->H3", "STARTH2H1H3_OP"}}, true, null);
		buildModeStates(statesH2_R, new String[] {"H1-H2"}, new String[] {"H1-H2"}, "SUSPEND_H1H2_OP", null,
				new String[][] {}, new String[][] {{"RecoverH1", "RECOVERH1_H2_R_OP"}}, new String[][] {{"Start H2->H1", "START_H2H1_R_OP"}}, true, null);
		buildModeStates(statesH3_I, new String[] {"H1-I3", "H1-H2"}, new String[] {"H1-I3", "H1-H2"}, "SUSPEND_H3_I_OP", null,
				new String[][] {}, new String[][] {{"RecoverH1", "RECOVER_H3_I_OP"}}, new String[][] {{"Start H3->H1->H2", "STARTH3H1H2_H3_H_OP"}}, false, null);
	}

	/**
	 * Builds the Preparing, Prepared, Suspended and, where needed, Suspending and Suspended
	 * (Partial) states of one mode. The session is Prepared when the sequences in preparedWhen
	 * are. journalSeq, when not null, is the Global Mirror sequence whose suspension a suspend
	 * waits for in the Suspending state. partialSuspends, recovers and restarts are the {command,
	 * operation} pairs of the suspends of one leg, the recovers and the restarts. flashOp, when
	 * not null, takes the practice copy from Prepared, through the Flashing state.
	 */
	private void buildModeStates(Hashtable<String, State> mode, String[] seqs, String[] preparedWhen, String suspendOp,
			String journalSeq, String[][] partialSuspends, String[][] recovers, String[][] restarts, boolean releaseIO, String flashOp) {
		// One loop builds Preparing and Prepared. They differ only in the Flash command and in
		// which of the two each moves to; for statesH1 both follow H1-H2 and H2-J3.
		for (String name : new String[] {"Preparing", "Prepared"}) {
			State state = new State(name).addToMode(mode);
			state.setParticipatingSeqs(seqs);
			// Suspend runs suspendOp from both states. The unexpected-suspend event below runs the
			// same operation, so user-issued and event-driven suspends take one path.
			state.hasCommand("Suspend", UserCommand.commandRuns(suspendOp, INIT_STEP));
			for (String[] cmd : partialSuspends) {
				state.hasCommand(cmd[0], UserCommand.commandRuns(cmd[1], INIT_STEP));
			}
			state.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", INIT_STEP));
			// Flash is offered only in Prepared, and only in modes given a flash operation.
			if (name.equals("Prepared") && flashOp != null) {
				state.hasCommand(FLASH_USERCMD, UserCommand.commandRuns(flashOp, INIT_STEP));
			}
			// Allow Practice Flash appears in Preparing and Prepared of every mode. ALLOW_FLASH_OP
			// only changes the H3-I3 prevent-flash setting and forces a state manager update.
			state.hasCommand(ALLOW_PRACTICE_FLASH_USERCMD, UserCommand.commandRuns(ALLOW_FLASH_OP, INIT_STEP));
			state.addUserCommand(initiateBGCopyUserCommand);
			// Every state this method builds moves to Defined on "ALL SEQUENCES DEFINED".
			state.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
			// other is the opposite phase: Preparing listens for Prepared and Prepared for
			// Preparing, so the session can move both ways as the preparedWhen sequences change.
			String other = name.equals("Preparing") ? "Prepared" : "Preparing";
			state.onEvent(whenSequencesAreInState(other, preparedWhen), Event.changeStateTo(other));
			// Both phases move to Suspended when the preparedWhen sequences reach Suspended,
			// whether or not Suspend was issued from here.
			state.onEvent(whenSequencesAreInState("Suspended", preparedWhen), Event.changeStateTo("Suspended"));
			state.onEvent(UNEXPECTED_SUSPEND, Event.runOp(suspendOp, INIT_STEP));
		}
		// Suspending is built only for modes with a journal sequence, which here are statesH1 with
		// H2-J3 and statesH2_D with H1-J3. It is a transitioning state and offers only Terminate.
		if (journalSeq != null) {
			State suspending = new State("Suspending").addToMode(mode);
			suspending.setTransitioningState(true);
			suspending.setParticipatingSeqs(seqs);
			suspending.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", INIT_STEP));
			suspending.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
			// The event text is built by concatenation: for "H2-J3" it is "ALL " + "H2-J3" +
			// "Suspended" = "ALL H2-J3Suspended", with no space before Suspended, matching the
			// "ALL H2-J3Target Available" form in buildStatesPartTwo. Both modes continue with
			// SUSPEND_H3_PHASE2_OP, which freezes and thaws H1-H2.
			suspending.onEvent("ALL " + journalSeq + "Suspended", Event.runOp("SUSPEND_H3_PHASE2_OP", INIT_STEP));
		}
		// Suspended (Partial) is built only when partial-suspend commands are given, which here
		// means statesH1 and statesH2_D. It offers Suspend to finish suspending the whole mode,
		// plus the restarts.
		if (partialSuspends.length > 0) {
			State partial = new State("Suspended (Partial)").addToMode(mode);
			partial.setTransitioningState(true);
			partial.setParticipatingSeqs(seqs);
			partial.hasCommand("Suspend", UserCommand.commandRuns(suspendOp, INIT_STEP));
			for (String[] cmd : restarts) {
				partial.hasCommand(cmd[0], UserCommand.commandRuns(cmd[1], INIT_STEP));
			}
			partial.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", INIT_STEP));
			partial.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
			// The partial state follows the preparedWhen sequences to Suspended or back to
			// Prepared.
			partial.onEvent(whenSequencesAreInState("Suspended", preparedWhen), Event.changeStateTo("Suspended"));
			partial.onEvent(whenSequencesAreInState("Prepared", preparedWhen), Event.changeStateTo("Prepared"));
		}
		// Suspended is built for every mode. It offers restarts before recovers, each in the order
		// the caller gave.
		State suspended = new State("Suspended").addToMode(mode);
		suspended.setParticipatingSeqs(seqs);
		// Iterates over the two command arrays in turn. For statesH1 this adds Start H1->H2->H3,
		// then RecoverH2, then RecoverH3.
		for (String[][] cmds : new String[][][] {restarts, recovers}) {
			for (String[] cmd : cmds) {
				suspended.hasCommand(cmd[0], UserCommand.commandRuns(cmd[1], INIT_STEP));
			}
		}
		suspended.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", INIT_STEP));
		suspended.addUserCommand(initiateBGCopyUserCommand);
		// Release I/O runs THAW_OP under CHK_FOR_FREEZE_AND_STOP. Modes built with releaseIO
		// false, which are H1*H, H2 and H3*I, do not offer it.
		if (releaseIO) {
			suspended.hasCommand("Release I/O", UserCommand.commandRuns("THAW_OP", INIT_STEP).withChecks(UserCommand.CHK_FOR_FREEZE_AND_STOP));
		}
		suspended.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
		// A suspended mode goes to Preparing when the preparedWhen sequences reach Preparing, for
		// example after a restart command.
		suspended.onEvent(whenSequencesAreInState("Preparing", preparedWhen), Event.changeStateTo("Preparing"));
		// Flashing is built for statesH1, statesH1_H, statesH2_D and statesH2, the four modes
		// given a flash operation.
		if (flashOp != null) {
			State flashing = new State("Flashing").addToMode(mode);
			flashing.setTransitioningState(true);
			// Copies seqs into a new ArrayList before adding H3-I3. Arrays.asList alone gives a
			// fixed-size view of the caller's array, whose add throws
			// UnsupportedOperationException, and the copy also leaves seqs unchanged for the other
			// states. For statesH1 the result is H1-H2, H2-I3, I3-J3, H2-J3, H3-I3.
			ArrayList<String> flashingSeqs = new ArrayList<String>(Arrays.asList(seqs));
			flashingSeqs.add("H3-I3");
			flashing.setParticipatingSeqs(flashingSeqs);
			flashing.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", INIT_STEP));
			flashing.addUserCommand(initiateBGCopyUserCommand);
			flashing.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
			// Flashing ends when the preparedWhen sequences report Prepared or Preparing. The
			// flash operations list the start of the master sequence as their last action.
			flashing.onEvent(whenSequencesAreInState("Prepared", preparedWhen), Event.changeStateTo("Prepared"));
			flashing.onEvent(whenSequencesAreInState("Preparing", preparedWhen), Event.changeStateTo("Preparing"));
		}
	}

	/**
	 * Adds the Recovering states for H3 and the Target Available states that the recover
	 * operations move to.
	 */
	private void buildStatesPartTwo() {
		// H3 Recovering is entered through RECOVERH3_H1_A_OP from statesH1 Suspended, and it lists
		// the H2-side sequences.
		State stateRecovering_H3 = new State("Recovering").addToMode(statesH3);
		stateRecovering_H3.setTransitioningState(true);
		stateRecovering_H3.setParticipatingSeqs("H1-H2", "H2-I3", "I3-J3", "H2-J3");
		stateRecovering_H3.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", INIT_STEP));
		stateRecovering_H3.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
		// When H2-J3 reaches Target Available, FLASH_AFTER_RECOVER flashes H3-I3 and names Target
		// Available, the H3 state built below. The four Recovering states differ only in mode,
		// sequences and whether they wait on H2-J3 or H1-J3.
		stateRecovering_H3.onEvent("ALL H2-J3Target Available", Event.runOp("FLASH_AFTER_RECOVER", INIT_STEP));

		// Entered from H1*H Suspended through RECOVERH3_H1_B_OP; it waits on H1-J3.
		State stateRecovering_H3B = new State("Recovering").addToMode(statesH3_B);
		stateRecovering_H3B.setTransitioningState(true);
		stateRecovering_H3B.setParticipatingSeqs("H1-I3", "I3-J3", "H1-J3");
		stateRecovering_H3B.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", INIT_STEP));
		stateRecovering_H3B.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
		stateRecovering_H3B.onEvent("ALL H1-J3Target Available", Event.runOp("FLASH_AFTER_RECOVER", INIT_STEP));

		// Entered from H2*D Suspended through RECOVERH3_H2_D_OP with role H3*E. It lists H1-H2
		// together with the H1-side sequences.
		State stateRecovering_H3E = new State("Recovering").addToMode(statesH3_E);
		stateRecovering_H3E.setTransitioningState(true);
		stateRecovering_H3E.setParticipatingSeqs("H1-H2", "H1-I3", "I3-J3", "H1-J3");
		stateRecovering_H3E.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", INIT_STEP));
		stateRecovering_H3E.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
		stateRecovering_H3E.onEvent("ALL H1-J3Target Available", Event.runOp("FLASH_AFTER_RECOVER", INIT_STEP));

		// Entered from plain H2 Suspended through RECOVER_H3_OP with role H3*G; it waits on H2-J3.
		State stateRecovering_H3G = new State("Recovering").addToMode(statesH3_G);
		stateRecovering_H3G.setTransitioningState(true);
		stateRecovering_H3G.setParticipatingSeqs("H2-I3", "I3-J3", "H2-J3");
		stateRecovering_H3G.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", INIT_STEP));
		stateRecovering_H3G.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
		stateRecovering_H3G.onEvent("ALL H2-J3Target Available", Event.runOp("FLASH_AFTER_RECOVER", INIT_STEP));

		// Reached by RecoverH2 from statesH1 Suspended, which fails over H1-H2. It offers all
		// three H2-based starts plus Release I/O.
		State stateTargetAvailable_H2 = new State("Target Available").addToMode(statesH2);
		stateTargetAvailable_H2.setParticipatingSeqs("H1-H2", "H2-I3", "I3-J3", "H2-J3");
		stateTargetAvailable_H2.hasCommand("Start H2->H1->H3", UserCommand.commandRuns("STARTH2H1H3_OP", INIT_STEP));
		stateTargetAvailable_H2.hasCommand("Start H2->H1", UserCommand.commandRuns("START_H2H1_OP", INIT_STEP));
		stateTargetAvailable_H2.hasCommand("Start H2->H3", UserCommand.commandRuns("StartH2H3OP", INIT_STEP));
		stateTargetAvailable_H2.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", INIT_STEP));
		stateTargetAvailable_H2.hasCommand("Release I/O", UserCommand.commandRuns("THAW_OP", INIT_STEP).withChecks(UserCommand.CHK_FOR_FREEZE_AND_STOP));
		stateTargetAvailable_H2.addUserCommand(initiateBGCopyUserCommand);
		stateTargetAvailable_H2.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));

		// Reached by RecoverH2 from H1*P. Start H2->H1 keeps the session in H2*Q, while Start
		// H1->H2 names H1*P.
		State stateTargetAvailable_H2Q = new State("Target Available").addToMode(statesH2_Q);
		stateTargetAvailable_H2Q.setParticipatingSeqs("H1-H2");
		stateTargetAvailable_H2Q.hasCommand("Start H2->H1", UserCommand.commandRuns("START_H2H1_OP", INIT_STEP));
		stateTargetAvailable_H2Q.hasCommand("Start H1->H2", UserCommand.commandRuns("START_H1H2_OP", INIT_STEP));
		stateTargetAvailable_H2Q.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", INIT_STEP));
		stateTargetAvailable_H2Q.hasCommand("Release I/O", UserCommand.commandRuns("THAW_OP", INIT_STEP).withChecks(UserCommand.CHK_FOR_FREEZE_AND_STOP));
		stateTargetAvailable_H2Q.addUserCommand(initiateBGCopyUserCommand);
		stateTargetAvailable_H2Q.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));

		// The R-mode counterpart uses the _R start operations, so both directions keep the session
		// in H1*R or H2*R.
		State stateTargetAvailable_H2R = new State("Target Available").addToMode(statesH2_R);
		stateTargetAvailable_H2R.setParticipatingSeqs("H1-H2");
		stateTargetAvailable_H2R.hasCommand("Start H2->H1", UserCommand.commandRuns("START_H2H1_R_OP", INIT_STEP));
		stateTargetAvailable_H2R.hasCommand("Start H1->H2", UserCommand.commandRuns("START_H1H2_R_OP", INIT_STEP));
		stateTargetAvailable_H2R.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", INIT_STEP));
		stateTargetAvailable_H2R.hasCommand("Release I/O", UserCommand.commandRuns("THAW_OP", INIT_STEP).withChecks(UserCommand.CHK_FOR_FREEZE_AND_STOP));
		stateTargetAvailable_H2R.addUserCommand(initiateBGCopyUserCommand);
		stateTargetAvailable_H2R.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));

		// Reached by RecoverH1 from H2*Q or H2*D. Start H1->H2->H3 here runs START_H1H2H3PHASE1,
		// which names role H1 and so leaves the P mode.
		State stateTargetAvailable_H1P = new State("Target Available").addToMode(statesH1_P);
		stateTargetAvailable_H1P.setParticipatingSeqs("H1-H2");
		stateTargetAvailable_H1P.hasCommand("Start H1->H2", UserCommand.commandRuns("START_H1H2_OP", INIT_STEP));
		stateTargetAvailable_H1P.hasCommand("Start H2->H1", UserCommand.commandRuns("START_H2H1_OP", INIT_STEP));
		stateTargetAvailable_H1P.hasCommand("Start H1->H2->H3", UserCommand.commandRuns("START_H1H2H3PHASE1", INIT_STEP));
		stateTargetAvailable_H1P.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", INIT_STEP));
		stateTargetAvailable_H1P.hasCommand("Release I/O", UserCommand.commandRuns("THAW_OP", INIT_STEP).withChecks(UserCommand.CHK_FOR_FREEZE_AND_STOP));
		stateTargetAvailable_H1P.addUserCommand(initiateBGCopyUserCommand);
		stateTargetAvailable_H1P.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));

		// Reached by RecoverH1 from H2*R; both of its starts are R operations.
		State stateTargetAvailable_H1R = new State("Target Available").addToMode(statesH1_R);
		stateTargetAvailable_H1R.setParticipatingSeqs("H1-H2");
		stateTargetAvailable_H1R.hasCommand("Start H1->H2", UserCommand.commandRuns("START_H1H2_R_OP", INIT_STEP));
		stateTargetAvailable_H1R.hasCommand("Start H2->H1", UserCommand.commandRuns("START_H2H1_R_OP", INIT_STEP));
		stateTargetAvailable_H1R.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", INIT_STEP));
		stateTargetAvailable_H1R.hasCommand("Release I/O", UserCommand.commandRuns("THAW_OP", INIT_STEP).withChecks(UserCommand.CHK_FOR_FREEZE_AND_STOP));
		stateTargetAvailable_H1R.addUserCommand(initiateBGCopyUserCommand);
		stateTargetAvailable_H1R.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));

		// Reached by RecoverH1 from H3*I, which fails over H1-I3; it lists H1-H2 and H1-I3.
		State stateTargetAvailable_H1K = new State("Target Available").addToMode(statesH1_K);
		stateTargetAvailable_H1K.setParticipatingSeqs("H1-H2", "H1-I3");
		stateTargetAvailable_H1K.hasCommand("Start H1->H2->H3", UserCommand.commandRuns("START_H1H2H3_K_PHASE1", INIT_STEP));
		stateTargetAvailable_H1K.hasCommand("Start H3->H1->H2", UserCommand.commandRuns("STARTH3H1H2_I_RESTART_OP", INIT_STEP));
		stateTargetAvailable_H1K.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", INIT_STEP));
		stateTargetAvailable_H1K.hasCommand("Release I/O", UserCommand.commandRuns("THAW_OP", INIT_STEP).withChecks(UserCommand.CHK_FOR_FREEZE_AND_STOP));
		stateTargetAvailable_H1K.addUserCommand(initiateBGCopyUserCommand);
		stateTargetAvailable_H1K.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));

		// Lists H3-I3 with the H2-side sequences because FLASH_AFTER_RECOVER has just flashed it.
		// Free Journal Space terminates I3-J3, and TerminateH3I3 terminates H3-I3 and then allows
		// the practice flash again.
		State stateTargetAvailable_H3 = new State("Target Available").addToMode(statesH3);
		stateTargetAvailable_H3.setParticipatingSeqs("H1-H2", "H2-I3", "I3-J3", "H2-J3", "H3-I3");
		stateTargetAvailable_H3.hasCommand("Start H3->H1->H2", UserCommand.commandRuns("STARTH3H1H2_OP", INIT_STEP));
		stateTargetAvailable_H3.hasCommand("Start H1->H2->H3", UserCommand.commandRuns("STARTH1H2H3_OPH3", INIT_STEP));
		stateTargetAvailable_H3.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", INIT_STEP));
		stateTargetAvailable_H3.hasCommand(FREE_JOURNAL_SPACE_USERCMD, UserCommand.commandRuns("FREE_JOURNAL_OP", INIT_STEP));
		stateTargetAvailable_H3.hasCommand(TERMINATEH3I3_USERCMD, UserCommand.commandRuns("FREE_PRACTICE_OP", INIT_STEP));
		stateTargetAvailable_H3.addUserCommand(initiateBGCopyUserCommand);
		stateTargetAvailable_H3.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));

		State stateTargetAvailable_H3B = new State("Target Available").addToMode(statesH3_B);
		stateTargetAvailable_H3B.setParticipatingSeqs("H1-I3", "I3-J3", "H1-J3", "H3-I3");
		stateTargetAvailable_H3B.hasCommand("Start H3->H1->H2", UserCommand.commandRuns("STARTH3H1H2_B_OP", INIT_STEP));
		stateTargetAvailable_H3B.hasCommand("Start H1->H3", UserCommand.commandRuns("STARTH1H3_H3_MODE_B_OP", INIT_STEP));
		// H3*B is the only Target Available state whose Terminate runs TERMINATE_OP_H1_B, which
		// terminates only H1-J3, I3-J3 and H1-I3.
		stateTargetAvailable_H3B.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE_OP_H1_B", INIT_STEP));
		stateTargetAvailable_H3B.hasCommand(FREE_JOURNAL_SPACE_USERCMD, UserCommand.commandRuns("FREE_JOURNAL_OP", INIT_STEP));
		stateTargetAvailable_H3B.hasCommand(TERMINATEH3I3_USERCMD, UserCommand.commandRuns("FREE_PRACTICE_OP", INIT_STEP));
		stateTargetAvailable_H3B.addUserCommand(initiateBGCopyUserCommand);
		stateTargetAvailable_H3B.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));

		State stateTargetAvailable_H3E = new State("Target Available").addToMode(statesH3_E);
		stateTargetAvailable_H3E.setParticipatingSeqs("H1-H2", "H1-I3", "I3-J3", "H1-J3", "H3-I3");
		stateTargetAvailable_H3E.hasCommand("Start H3->H1->H2", UserCommand.commandRuns("STARTH3H1H2_E_OP", INIT_STEP));
		stateTargetAvailable_H3E.hasCommand("Start H2->H1->H3", UserCommand.commandRuns("STARTH2H1H3_OPH3", INIT_STEP));
		stateTargetAvailable_H3E.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", INIT_STEP));
		stateTargetAvailable_H3E.hasCommand(FREE_JOURNAL_SPACE_USERCMD, UserCommand.commandRuns("FREE_JOURNAL_OP", INIT_STEP));
		stateTargetAvailable_H3E.hasCommand(TERMINATEH3I3_USERCMD, UserCommand.commandRuns("FREE_PRACTICE_OP", INIT_STEP));
		stateTargetAvailable_H3E.addUserCommand(initiateBGCopyUserCommand);
		stateTargetAvailable_H3E.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));

		State stateTargetAvailable_H3G = new State("Target Available").addToMode(statesH3_G);
		stateTargetAvailable_H3G.setParticipatingSeqs("H2-I3", "I3-J3", "H2-J3", "H3-I3");
		stateTargetAvailable_H3G.hasCommand("Start H3->H1->H2", UserCommand.commandRuns("STARTH3H1H2_OP", INIT_STEP));
		// STARTH2H3_H3_MODE_F_OP is registered with the same arguments as StartH2H3OP and names
		// role H2.
		stateTargetAvailable_H3G.hasCommand("Start H2->H3", UserCommand.commandRuns("STARTH2H3_H3_MODE_F_OP", INIT_STEP));
		stateTargetAvailable_H3G.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", INIT_STEP));
		stateTargetAvailable_H3G.hasCommand(FREE_JOURNAL_SPACE_USERCMD, UserCommand.commandRuns("FREE_JOURNAL_OP", INIT_STEP));
		stateTargetAvailable_H3G.hasCommand(TERMINATEH3I3_USERCMD, UserCommand.commandRuns("FREE_PRACTICE_OP", INIT_STEP));
		stateTargetAvailable_H3G.addUserCommand(initiateBGCopyUserCommand);
		stateTargetAvailable_H3G.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
	}

	/**
	 * Builds the operations that the commands and events of the states name, then the ones that
	 * configMoreOperations adds, among them the background copy of the practice FlashCopy.
	 */
	@Override
	protected void buildOperations() throws CopyRulesFormationException {
		// Each createMGMOp call lists the operation name, a "complete" or "success" result with
		// the state it leads to, a role or null, and then "verb sequence" action strings. This
		// reading lines up with the addStateTransition and role-change calls written out in
		// configMoreOperations.
		registerOperation(MGMRules.createMGMOp("START_H1H2H3PHASE1", "complete", "Preparing", "H1", "forward H1-H2", "forward H2-I3", "start H1-H2", "start H2-I3", "flash I3-J3", "start H2-J3"));
		// Restart and alternate entry points repeat the arguments of START_H1H2H3PHASE1 and differ
		// only in name, so the state that runs each one decides how it is used.
		registerOperation(MGMRules.createMGMOp("STARTH1H2H3_H2_RESTARTOP", "complete", "Preparing", "H1", "forward H1-H2", "forward H2-I3", "start H1-H2", "start H2-I3", "flash I3-J3", "start H2-J3"));
		registerOperation(MGMRules.createMGMOp("START_H1H2H3PHASE1_NOREESTABLISH", "complete", "Preparing", "H1", "forward H1-H2", "forward H2-I3", "start H1-H2", "start H2-I3", "flash I3-J3", "start H2-J3"));
		registerOperation(MGMRules.createMGMOp("START_H1H2H3_K_PHASE1", "complete", "Preparing", "H1", "forward H1-H2", "forward H2-I3", "start H1-H2", "start H2-I3", "flash I3-J3", "start H2-J3"));
		registerOperation(MGMRules.createMGMOp("STARTH1H2H3_H1_H_OP", "complete", "Preparing", "H1", "forward H1-H2", "forward H2-I3", "start H1-H2", "start H2-I3", "flash I3-J3", "start H2-J3"));
		registerOperation(MGMRules.createMGMOp("STARTH1H2H3_OPH3", "complete", "Preparing", "H1", "forward H1-H2", "forward H2-I3", "start H1-H2", "start H2-I3", "flash I3-J3", "start H2-J3"));
		// Two-site starts act only on H1-H2: forward for H1->H2 and backward for H2->H1, with
		// separate roles for the P/Q modes and the R modes.
		registerOperation(MGMRules.createMGMOp("START_H1H2_OP", "complete", "Preparing", "H1*P", "forward H1-H2", "start H1-H2"));
		registerOperation(MGMRules.createMGMOp("START_H1H2_R_OP", "complete", "Preparing", "H1*R", "forward H1-H2", "start H1-H2"));
		registerOperation(MGMRules.createMGMOp("START_H2H1_OP", "complete", "Preparing", "H2*Q", "backward H1-H2", "start H1-H2"));
		registerOperation(MGMRules.createMGMOp("START_H2H1_R_OP", "complete", "Preparing", "H2*R", "backward H1-H2", "start H1-H2"));
		// The H2->H1->H3 family moves H1-H2 backward and H1-I3 forward, starts both, flashes
		// I3-J3, starts H1-J3 and names H2*D.
		registerOperation(MGMRules.createMGMOp("STARTH2H1H3_OP", "complete", "Preparing", "H2*D", "backward H1-H2", "forward H1-I3", "start H1-H2", "start H1-I3", "flash I3-J3", "start H1-J3"));
		registerOperation(MGMRules.createMGMOp("STARTH2H1H3_OPH3", "complete", "Preparing", "H2*D", "backward H1-H2", "forward H1-I3", "start H1-H2", "start H1-I3", "flash I3-J3", "start H1-J3"));
		registerOperation(MGMRules.createMGMOp("STARTH2H1H3_AGAIN_OP", "complete", "Preparing", "H2*D", "backward H1-H2", "forward H1-I3", "start H1-H2", "start H1-I3", "flash I3-J3", "start H1-J3"));
		// The H1->H3 family acts only on the H1-I3, I3-J3 and H1-J3 chain and names H1*H.
		registerOperation(MGMRules.createMGMOp("StartH1H3OP", "complete", "Preparing", "H1*H", "forward H1-I3", "start H1-I3", "flash I3-J3", "start H1-J3"));
		registerOperation(MGMRules.createMGMOp("STARTH1H3_H1_H_OP", "complete", "Preparing", "H1*H", "forward H1-I3", "start H1-I3", "flash I3-J3", "start H1-J3"));
		registerOperation(MGMRules.createMGMOp("STARTH1H3_H1_H_POST_OP", "complete", "Preparing", "H1*H", "forward H1-I3", "start H1-I3", "flash I3-J3", "start H1-J3"));
		registerOperation(MGMRules.createMGMOp("STARTH1H3_H3_MODE_B_OP", "complete", "Preparing", "H1*H", "forward H1-I3", "start H1-I3", "flash I3-J3", "start H1-J3"));
		// The H2->H3 family acts on the H2-I3, I3-J3 and H2-J3 chain and names role H2.
		registerOperation(MGMRules.createMGMOp("StartH2H3OP", "complete", "Preparing", "H2", "forward H2-I3", "start H2-I3", "flash I3-J3", "start H2-J3"));
		registerOperation(MGMRules.createMGMOp("STARTH2H3IR_OP", "complete", "Preparing", "H2", "forward H2-I3", "start H2-I3", "flash I3-J3", "start H2-J3"));
		registerOperation(MGMRules.createMGMOp("START_H2H3_H2_POST_OP", "complete", "Preparing", "H2", "forward H2-I3", "start H2-I3", "flash I3-J3", "start H2-J3"));
		registerOperation(MGMRules.createMGMOp("STARTH2H3_H3_MODE_F_OP", "complete", "Preparing", "H2", "forward H2-I3", "start H2-I3", "flash I3-J3", "start H2-J3"));
		// The H3->H1->H2 family moves H1-I3 backward and H1-H2 forward and names H3*I.
		registerOperation(MGMRules.createMGMOp("STARTH3H1H2_OP", "complete", "Preparing", "H3*I", "backward H1-I3", "start H1-I3", "forward H1-H2", "start H1-H2"));
		registerOperation(MGMRules.createMGMOp("STARTH3H1H2_B_OP", "complete", "Preparing", "H3*I", "backward H1-I3", "start H1-I3", "forward H1-H2", "start H1-H2"));
		registerOperation(MGMRules.createMGMOp("STARTH3H1H2_E_OP", "complete", "Preparing", "H3*I", "backward H1-I3", "start H1-I3", "forward H1-H2", "start H1-H2"));
		registerOperation(MGMRules.createMGMOp("STARTH3H1H2_F_OP", "complete", "Preparing", "H3*I", "backward H1-I3", "start H1-I3", "forward H1-H2", "start H1-H2"));
		registerOperation(MGMRules.createMGMOp("STARTH3H1H2_H3_H_OP", "complete", "Preparing", "H3*I", "backward H1-I3", "start H1-I3", "forward H1-H2", "start H1-H2"));
		registerOperation(MGMRules.createMGMOp("STARTH3H1H2_RESTART_OP", "complete", "Preparing", "H3*I", "backward H1-I3", "start H1-I3", "forward H1-H2", "start H1-H2"));
		registerOperation(MGMRules.createMGMOp("STARTH3H1H2_I_RESTART_OP", "complete", "Preparing", "H3*I", "backward H1-I3", "start H1-I3", "forward H1-H2", "start H1-H2"));
		// Suspends with a null role stay in the current mode table and name the state it must
		// already hold: Suspending, Suspended or Suspended (Partial).
		registerOperation(MGMRules.createMGMOp("SUSPEND_H3_OP", "complete", "Suspending", null, "pause H2-J3"));
		registerOperation(MGMRules.createMGMOp("SUSPEND_H1J3IR_OP", "complete", "Suspending", null, "pause H1-J3"));
		registerOperation(MGMRules.createMGMOp("SUSPEND_H3_PHASE2_OP", "complete", "Suspended", null, "freeze H1-H2", "thaw H1-H2"));
		registerOperation(MGMRules.createMGMOp("SUSPEND_H2H3_OP", "complete", "Suspended (Partial)", null, "pause H2-J3", "stop H2-I3"));
		registerOperation(MGMRules.createMGMOp("SUSPEND_H1H3_OP", "complete", "Suspended (Partial)", null, "pause H1-J3", "stop H1-I3"));
		registerOperation(MGMRules.createMGMOp("SUSPENDH1H3_H1_H_OP", "complete", "Suspended", null, "pause H1-J3"));
		registerOperation(MGMRules.createMGMOp("SUSPENDH2H3_H2_OP", "complete", "Suspended", null, "pause H2-J3"));
		registerOperation(MGMRules.createMGMOp("SUSPEND_H1H2_OP", "complete", "Suspended", null, "freeze H1-H2", "thaw H1-H2"));
		registerOperation(MGMRules.createMGMOp("SUSPEND_H3_I_OP", "complete", "Suspended", null, "freeze H1-H2", "thaw H1-H2", "stop H1-I3"));
		// Recovers toward H3 name Recovering in the H3 table matching their source mode. The
		// recovers below it name Target Available.
		registerOperation(MGMRules.createMGMOp("RECOVERH3_H1_A_OP", "complete", "Recovering", "H3", "recover H2-J3"));
		registerOperation(MGMRules.createMGMOp("RECOVERH3_H1_B_OP", "complete", "Recovering", "H3*B", "recover H1-J3"));
		registerOperation(MGMRules.createMGMOp("RECOVERH3_H2_D_OP", "complete", "Recovering", "H3*E", "recover H1-J3"));
		registerOperation(MGMRules.createMGMOp("RECOVER_H3_OP", "complete", "Recovering", "H3*G", "recover H2-J3"));
		registerOperation(MGMRules.createMGMOp("RECOVERH2_H1_A_OP", "complete", "Target Available", "H2", "failover H1-H2"));
		registerOperation(MGMRules.createMGMOp("RECOVERH2_H1_P_OP", "complete", "Target Available", "H2*Q", "failover H1-H2"));
		registerOperation(MGMRules.createMGMOp("RECOVERH2_H1_R_OP", "complete", "Target Available", "H2*R", "failover H1-H2"));
		registerOperation(MGMRules.createMGMOp("RECOVERH1_H2_Q_OP", "complete", "Target Available", "H1*P", "failover H1-H2"));
		registerOperation(MGMRules.createMGMOp("RECOVERH1_H2_D_OP", "complete", "Target Available", "H1*P", "failover H1-H2"));
		registerOperation(MGMRules.createMGMOp("RECOVERH1_H2_R_OP", "complete", "Target Available", "H1*R", "failover H1-H2"));
		// Failing over H1-I3 rather than H1-H2 puts the session in H1*K.
		registerOperation(MGMRules.createMGMOp("RECOVER_H3_I_OP", "complete", "Target Available", "H1*K", "failover H1-I3"));
		// Null role: the flash keeps whichever H3 table the recover chose, and each of those four
		// tables has a Target Available state.
		registerOperation(MGMRules.createMGMOp("FLASH_AFTER_RECOVER", "complete", "Target Available", null, "flash H3-I3"));
		// The flash operations pause, recover, flash H3-I3 and start again, on H2-J3 for H1 and H2
		// and on H1-J3 for H2*D and H1*H.
		registerOperation(MGMRules.createMGMOp("FLASH_OP", "complete", "Flashing", null, "pause H2-J3", "recover H2-J3", "flash H3-I3", "start H2-J3"));
		registerOperation(MGMRules.createMGMOp("FLASH_H2_OP", "complete", "Flashing", null, "pause H2-J3", "recover H2-J3", "flash H3-I3", "start H2-J3"));
		registerOperation(MGMRules.createMGMOp("FLASH_H2_D_OP", "complete", "Flashing", null, "pause H1-J3", "recover H1-J3", "flash H3-I3", "start H1-J3"));
		registerOperation(MGMRules.createMGMOp("FLASH_H1_H_OP", "complete", "Flashing", null, "pause H1-J3", "recover H1-J3", "flash H3-I3", "start H1-J3"));
		// Both terminates name Defined with role H1, so a terminate from any mode returns to the
		// statesH1 Defined state.
		registerOperation(MGMRules.createMGMOp("TERMINATE", "success", "Defined", "H1", "terminate H2-J3", "terminate H1-J3", "terminate I3-J3", "terminate H3-I3", "terminate H1-H2", "terminate H2-I3", "terminate H1-I3"));
		registerOperation(MGMRules.createMGMOp("TERMINATE_OP_H1_B", "success", "Defined", "H1", "terminate H1-J3", "terminate I3-J3", "terminate H1-I3"));
		// No result state and no role, so Release I/O leaves the session's state and mode where
		// they were.
		registerOperation(MGMRules.createMGMOp("THAW_OP", null, null, null, "thaw H1-H2"));
		// Role-only operations with no actions; they move the session between the Defined states
		// of statesH1 and statesH2.
		registerOperation(MGMRules.createMGMOp("ENABLE_START_FROM_SITE_2_OP", null, null, "H2"));
		registerOperation(MGMRules.createMGMOp("REENABLE_START_FROM_SITE_1_OP", null, null, "H1"));
		// configMoreOperations adds the hand-built operations. It reads initiateBGCopyOperation,
		// so buildStates must already have run.
		configMoreOperations();
	}


	/**
	 * Builds operations either with Operation, Step and action objects or with SessionSteps
	 * helpers. Most are stored straight into operations under the name they were created with, and
	 * a few go through registerOperation. Only some set a state transition; the rest change roles,
	 * directions or hardware relationships.
	 */
	private void configMoreOperations() throws CopyRulesFormationException {

		// Steps run in the order added: H1-H2 settings and a stop, two terminates of H1-H2, paths
		// and a failover on H2-I3, a full-copy start of H1-I3, and then the role and start-role
		// changes. The operation names Preparing on completion.
		Operation hyperswap_event_preparing_h2h1_op = new Operation("HYPERSWAP_EVENT_PREPARING_H2H1_OP");
		hyperswap_event_preparing_h2h1_op.addStateTransition("complete", "Preparing");

		Step hyperswap_event_preparing_h2h1_dirChangeForwardStep = new Step("INIT");
		hyperswap_event_preparing_h2h1_dirChangeForwardStep.actions.add(new SequenceAction("H1-H2", 3));
		hyperswap_event_preparing_h2h1_op.steps.add(hyperswap_event_preparing_h2h1_dirChangeForwardStep);

		// Stops H1-H2 with no options before the two terminates below.
		Step hyperswap_event_preparing_h2h1_stoph1h2_Step = new Step("Stop H2H1");
		hyperswap_event_preparing_h2h1_stoph1h2_Step.actions.add(new CommandAction("stop", "H1-H2", ContinuousCmdOption.getCmdFlagsWithNoOptions()));
		hyperswap_event_preparing_h2h1_op.steps.add(hyperswap_event_preparing_h2h1_stoph1h2_Step);
		
		// Terminate h2h1 at h1
		Step hyperswap_event_preparing_h2h1_dirChangeh2h1Step = new Step("change dir h1h2 backwards");
        hyperswap_event_preparing_h2h1_dirChangeh2h1Step.actions.add(new SequenceAction("H1-H2", 3));
        hyperswap_event_preparing_h2h1_op.steps.add(hyperswap_event_preparing_h2h1_dirChangeh2h1Step);
        Step hyperswap_event_preparing_h2h1_termh2h1Step = new Step("Terminate h2h1 at h1");
        // The first terminate goes to the secondary (ISSUE_TO_SEC), is limited to failed-over
        // secondaries and does not make pairs Defined. The second terminate drops ISSUE_TO_SEC and
        // is limited to failed-over primaries. Each is preceded by its own SequenceAction on H1-H2
        // with a different value.
        CommandAction hyperswap_event_preparing_h2h1_termh2h1Action = new CommandAction("terminate", "H1-H2", new CmdFlags(ContinuousCmdOption.ISSUE_TO_SEC, ContinuousCmdOption.DO_NOT_MAKE_DEFINED, ContinuousCmdOption.TERM_FAILED_OVER_SECONDARY_ONLY));
        hyperswap_event_preparing_h2h1_termh2h1Step.actions.add(hyperswap_event_preparing_h2h1_termh2h1Action);
        hyperswap_event_preparing_h2h1_op.steps.add(hyperswap_event_preparing_h2h1_termh2h1Step);

        // Terminate h1h2 at h1
        Step hyperswap_event_preparing_h2h1_dirChangeh1h2Step = new Step("change dir h1h2 forwards");
        hyperswap_event_preparing_h2h1_dirChangeh1h2Step.actions.add(new SequenceAction("H1-H2", 2));
        hyperswap_event_preparing_h2h1_op.steps.add(hyperswap_event_preparing_h2h1_dirChangeh1h2Step);
        Step hyperswap_event_preparing_h2h1_termh1h2Step = new Step("Terminate h1h2 at h1");
        CommandAction hyperswap_event_preparing_h2h1_termh1h2Action = new CommandAction("terminate", "H1-H2", new CmdFlags(ContinuousCmdOption.DO_NOT_MAKE_DEFINED, ContinuousCmdOption.TERM_FAILED_OVER_PRIMARY_ONLY));
        hyperswap_event_preparing_h2h1_termh1h2Step.actions.add(hyperswap_event_preparing_h2h1_termh1h2Action);
        hyperswap_event_preparing_h2h1_op.steps.add(hyperswap_event_preparing_h2h1_termh1h2Step);
        
        // establish i3 to h2
        Step hyperswap_event_preparing_h2h1_dirChangeh2h3Step = new Step("change dir h2i3 forwards");
        hyperswap_event_preparing_h2h1_dirChangeh2h3Step.actions.add(new SequenceAction("H2-I3", 2));
        hyperswap_event_preparing_h2h1_op.steps.add(hyperswap_event_preparing_h2h1_dirChangeh2h3Step);
        Step hyperswap_event_preparing_h2h1_establishPathh3h2Step = new Step("establish i3 to h2 paths");
        // H2-I3 paths are set up with reverse and re-establish-all options in their own step,
        // before the failover on the same sequence.
        CommandAction hyperswap_event_preparing_h2h1_establishPathh3h2Action = new CommandAction("administerPath", "H2-I3", new CmdFlags(ContinuousCmdOption.PATHS_NO_CG, ContinuousCmdOption.ESTABLISH_REVERSE_PATHS, ContinuousCmdOption.REESTABLISH_ALL_PATHS));
        hyperswap_event_preparing_h2h1_establishPathh3h2Step.actions.add(hyperswap_event_preparing_h2h1_establishPathh3h2Action);
        hyperswap_event_preparing_h2h1_op.steps.add(hyperswap_event_preparing_h2h1_establishPathh3h2Step);

        // failover i3 to h2
        Step hyperswap_event_preparing_h2h1_failoveri3h2Step = new Step("failover i3 to h2");
        CmdFlags hyperswap_event_preparing_h2h1_failoveri3h2StepParms = new CmdFlags(ContinuousCmdOption.CASCADING, ContinuousCmdOption.EXTENDED_DISTANCE, ContinuousCmdOption.INCREMENTAL_RESYNC_FAILBACK_FORCE);
        // The H2-I3 failover carries IF_SEQ_X_FROZEN with H1-I3 as its parameter, alongside
        // CASCADING, EXTENDED_DISTANCE and INCREMENTAL_RESYNC_FAILBACK_FORCE.
        hyperswap_event_preparing_h2h1_failoveri3h2StepParms.setOptionParameter(ContinuousCmdOption.IF_SEQ_X_FROZEN, "H1-I3");
        CommandAction hyperswap_event_preparing_h2h1_failoveri3h2Action = new CommandAction("failover", "H2-I3", hyperswap_event_preparing_h2h1_failoveri3h2StepParms);
        hyperswap_event_preparing_h2h1_failoveri3h2Step.actions.add(hyperswap_event_preparing_h2h1_failoveri3h2Action);
        hyperswap_event_preparing_h2h1_op.steps.add(hyperswap_event_preparing_h2h1_failoveri3h2Step);

        // change direction of h2i3 backwards
        Step hyperswap_event_preparing_h2h1_dirChangeh2h3BackwardsStep = new Step("change dir h2i3 backwards");
        hyperswap_event_preparing_h2h1_dirChangeh2h3BackwardsStep.actions.add(new SequenceAction("H2-I3", 3));
        hyperswap_event_preparing_h2h1_op.steps.add(hyperswap_event_preparing_h2h1_dirChangeh2h3BackwardsStep);

        // Restart h1 to i3
        Step hyperswap_event_preparing_h2h1_restarth1i3 = new Step("Restart h1 to i3");
        // Starts H1-I3 with FULL_COPY and EXTENDED_DISTANCE once H2-I3 has been handled.
        CommandAction hyperswap_event_preparing_h1h2_restarth1i3Action = new CommandAction("start", "H1-I3", new CmdFlags(ContinuousCmdOption.FULL_COPY, ContinuousCmdOption.EXTENDED_DISTANCE));
        hyperswap_event_preparing_h2h1_restarth1i3.actions.add(hyperswap_event_preparing_h1h2_restarth1i3Action);
        hyperswap_event_preparing_h2h1_op.steps.add(hyperswap_event_preparing_h2h1_restarth1i3);

        // change H1H role mode
		Step hyperswap_event_preparing_h2h1_prodRoleChangeStep = new Step("Change prod role H1 MODE H");
		// The role changes to H1*H, the mode built over H1-I3, I3-J3 and H1-J3. The SessionSteps
		// step that follows sets the start role to H1.
		hyperswap_event_preparing_h2h1_prodRoleChangeStep.actions.add(new SessionProdRoleChangeAction("H1*H"));		
		hyperswap_event_preparing_h2h1_op.steps.add(hyperswap_event_preparing_h2h1_prodRoleChangeStep);

		hyperswap_event_preparing_h2h1_op.addStep(SessionSteps.changeStartRoleStep("Change Start Role", "H1"));

        // Stored directly in the operations map, with the key repeating the operation's own name.
        operations.put("HYPERSWAP_EVENT_PREPARING_H2H1_OP", hyperswap_event_preparing_h2h1_op);

        // Each reconnect operation is one INIT step with a single role change and no state
        // transition. The roles set are H2*Q, H2*R, H3, H1*H, H1*P, H1*R and H3*E.
        Operation ios_reconnected_h2_q_Op = new Operation("IOS_RECONNECT_H2_Q_OP");
        Step ios_reconnected_h2_q_modechange_Step = new Step("INIT");
		ios_reconnected_h2_q_modechange_Step.actions.add(new SessionProdRoleChangeAction("H2*Q"));
        ios_reconnected_h2_q_Op.steps.add(ios_reconnected_h2_q_modechange_Step);
        operations.put("IOS_RECONNECT_H2_Q_OP", ios_reconnected_h2_q_Op);

        Operation ios_reconnected_h2_r_Op = new Operation("IOS_RECONNECT_H2_R_OP");
        Step ios_reconnected_h2_r_modechange_Step = new Step("INIT");
		ios_reconnected_h2_r_modechange_Step.actions.add(new SessionProdRoleChangeAction("H2*R"));
        ios_reconnected_h2_r_Op.steps.add(ios_reconnected_h2_r_modechange_Step);
        operations.put("IOS_RECONNECT_H2_R_OP", ios_reconnected_h2_r_Op);

		Operation ios_reconnected_h3_Op = new Operation("IOS_RECONNECT_H3_OP");
        Step ios_reconnected_h3_modechange_Step = new Step("INIT");
		ios_reconnected_h3_modechange_Step.actions.add(new SessionProdRoleChangeAction("H3"));
        ios_reconnected_h3_Op.steps.add(ios_reconnected_h3_modechange_Step);
		operations.put("IOS_RECONNECT_H3_OP", ios_reconnected_h3_Op);

		Operation ios_reconnected_h1_h_Op = new Operation("IOS_RECONNECT_H1_H_OP");
        Step ios_reconnected_h1_h_modechange_Step = new Step("INIT");
		ios_reconnected_h1_h_modechange_Step.actions.add(new SessionProdRoleChangeAction("H1*H"));
        ios_reconnected_h1_h_Op.steps.add(ios_reconnected_h1_h_modechange_Step);
		operations.put("IOS_RECONNECT_H1_H_OP", ios_reconnected_h1_h_Op);

		Operation ios_reconnected_h1_p_Op = new Operation("IOS_RECONNECT_H1_P_OP");
        Step ios_reconnected_h1_p_modechange_Step = new Step("INIT");
		ios_reconnected_h1_p_modechange_Step.actions.add(new SessionProdRoleChangeAction("H1*P"));
        ios_reconnected_h1_p_Op.steps.add(ios_reconnected_h1_p_modechange_Step);
        operations.put("IOS_RECONNECT_H1_P_OP", ios_reconnected_h1_p_Op);
        
        Operation ios_reconnected_h1_r_Op = new Operation("IOS_RECONNECT_H1_R_OP");
        Step ios_reconnected_h1_r_modechange_Step = new Step("INIT");
		ios_reconnected_h1_r_modechange_Step.actions.add(new SessionProdRoleChangeAction("H1*R"));
        ios_reconnected_h1_r_Op.steps.add(ios_reconnected_h1_r_modechange_Step);
        operations.put("IOS_RECONNECT_H1_R_OP", ios_reconnected_h1_r_Op);

        Operation ios_reconnected_h3_e_Op = new Operation("IOS_RECONNECT_H3_E_OP");
        Step ios_reconnected_h3_e_modechange_Step = new Step("INIT");
		ios_reconnected_h3_e_modechange_Step.actions.add(new SessionProdRoleChangeAction("H3*E"));
        ios_reconnected_h3_e_Op.steps.add(ios_reconnected_h3_e_modechange_Step);
        operations.put("IOS_RECONNECT_H3_E_OP", ios_reconnected_h3_e_Op);

        // The disconnect role string equals HOST_1_HSCAPABLE_DISC, and the reconnect role equals
        // HOST_1_HSCAPABLE.
        Operation ios_disconnected_h1_hscapableOp = new Operation("IOS_DISCONNECT_H1_HSCAPABLE_OP");
        Step ios_disconnected_h1_hscapable_modechange_Step = new Step("INIT");
		// The disconnect variant adds the [disconnected] tag to H1*[hscapable], and the reconnect
		// variant below sets the same role without it.
		ios_disconnected_h1_hscapable_modechange_Step.actions.add(new SessionProdRoleChangeAction("H1*[hscapable][disconnected]"));
        ios_disconnected_h1_hscapableOp.steps.add(ios_disconnected_h1_hscapable_modechange_Step);
		operations.put("IOS_DISCONNECT_H1_HSCAPABLE_OP", ios_disconnected_h1_hscapableOp);

        Operation ios_reconnected_h1_hscapableOp = new Operation("IOS_RECONNECT_H1_HSCAPABLE_OP");
        Step ios_reconnected_h1_hscapable_modechange_Step = new Step("INIT");
		ios_reconnected_h1_hscapable_modechange_Step.actions.add(new SessionProdRoleChangeAction("H1*[hscapable]"));
        ios_reconnected_h1_hscapableOp.steps.add(ios_reconnected_h1_hscapable_modechange_Step);
		operations.put("IOS_RECONNECT_H1_HSCAPABLE_OP", ios_reconnected_h1_hscapableOp);

        // Runs the LOAD_ASYNC action on H1-H2, with no state or role change.
        Operation hyperswap_mode_activatedOp = new Operation("HYPERSWAP_MODE_ACTIVATED_OP");
		Step hyperswap_mode_activatedOp_Step = new Step("INIT");
		hyperswap_mode_activatedOp_Step.actions.add(new HyperswapAction("LOAD_ASYNC", "H1-H2"));
		hyperswap_mode_activatedOp.steps.add(hyperswap_mode_activatedOp_Step);
		operations.put("HYPERSWAP_MODE_ACTIVATED_OP", hyperswap_mode_activatedOp);

    	// The WHILE_SUSH2H3 operation only sets role H1, and the WHILE_SUSH1H3 operation only sets
    	// H2*D.
    	Operation hyperswap_mode_activated_whilesush2h3_Op = new Operation("HYPERSWAP_MODE_ACTIVATED_WHILE_SUSH2H3_OP");
        Step hyperswap_mode_activated_whilesush2h3_prodchangeStep = new Step("INIT");
        hyperswap_mode_activated_whilesush2h3_prodchangeStep.actions.add(new SessionProdRoleChangeAction("H1"));
        hyperswap_mode_activated_whilesush2h3_Op.steps.add(hyperswap_mode_activated_whilesush2h3_prodchangeStep);
        operations.put("HYPERSWAP_MODE_ACTIVATED_WHILE_SUSH2H3_OP", hyperswap_mode_activated_whilesush2h3_Op);

    	Operation hyperswap_mode_activated_whilesush1h3_Op = new Operation("HYPERSWAP_MODE_ACTIVATED_WHILE_SUSH1H3_OP");
        Step hyperswap_mode_activated_whilesush1h3_prodchangeStep = new Step("INIT");
        hyperswap_mode_activated_whilesush1h3_prodchangeStep.actions.add(new SessionProdRoleChangeAction("H2*D"));
        hyperswap_mode_activated_whilesush1h3_Op.steps.add(hyperswap_mode_activated_whilesush1h3_prodchangeStep);
        operations.put("HYPERSWAP_MODE_ACTIVATED_WHILE_SUSH1H3_OP", hyperswap_mode_activated_whilesush1h3_Op);

        // Built with SessionSteps helpers. It names Preparing on completion and runs seven steps
        // in the order added.
        Operation newstart_h2h1h3phase1Op = new Operation("NEWSTART_H2H1H3PHASE1");
        newstart_h2h1h3phase1Op.addStateTransition("complete", "Preparing");
        // Sets H1-J3 and H1-I3 forward and H1-H2 backward before any command is issued.
        newstart_h2h1h3phase1Op.addStep(SessionSteps.multiActionStep("INIT",
    		SessionSteps.setSeqDirForward("H1-J3"),
    		SessionSteps.setSeqDirBackward("H1-H2"),
    		SessionSteps.setSeqDirForward("H1-I3")));
        // The second action stops the running operation if an error has occurred, so a failed load
        // test on H1-H2 ends the operation before any paths or pairs are touched.
        newstart_h2h1h3phase1Op.addStep(SessionSteps.multiActionStep("Load test H2->H1",
    		SessionSteps.runHyperswapAction("LOAD_TEST").on("H1-H2"),
    		SessionSteps.stopRunningOpIfAnErrorHasOccurred()));
    	// Establishes reverse paths for H2-I3 and H1-I3 in one step.
    	newstart_h2h1h3phase1Op.addStep(SessionSteps.multiActionStep("establish i3 -> h2 and i3 -> h1 paths",
    		SessionSteps.runCmdAction("administerPath", "H2-I3", new CmdFlags(
	            ContinuousCmdOption.PATHS_NO_CG,
	            ContinuousCmdOption.ESTABLISH_REVERSE_PATHS)),
    		SessionSteps.runCmdAction("administerPath", "H1-I3", new CmdFlags(
	            ContinuousCmdOption.PATHS_NO_CG,
	            ContinuousCmdOption.ESTABLISH_REVERSE_PATHS))));
        // Assimilates H1-H2 pairs with INCREMENTAL_RESYNC_INIT, NOT_SUSPENDED_PAIRS and
        // PATHS_WITH_CG.
        newstart_h2h1h3phase1Op.addStep(SessionSteps.multiActionStep("Assimilate H2H1",
    		SessionSteps.runCmdAction("assimilatePairs", "H1-H2", new CmdFlags(
	            ContinuousCmdOption.INCREMENTAL_RESYNC_INIT,
	            ContinuousCmdOption.NOT_SUSPENDED_PAIRS,
	            ContinuousCmdOption.PATHS_WITH_CG))));
        // H1-H2 is started twice. This step uses IF_TGT_ESE, and the last step starts it without
        // that flag and waits for Prepared, so the ESE pairs start before H1-I3.
        newstart_h2h1h3phase1Op.addStep(SessionSteps.multiActionStep("Start H1H2 ESE pairs first",
    		SessionSteps.runCmdAction("start", "H1-H2", new CmdFlags(
        		ContinuousCmdOption.FULL_COPY,
			    ContinuousCmdOption.INCREMENTAL_RESYNC_INIT,
			    ContinuousCmdOption.IF_TGT_ESE))));
        // H1-I3 starts with NO_COPY under two checks: one named for using full copy when H1-H2 is
        // active, and one named for adding to the consistency group only when I3-J3 is Target
        // Available.
        newstart_h2h1h3phase1Op.addStep(SessionSteps.multiActionStep("Issue startH1I3",
    		SessionSteps.runCmdAction("start", "H1-I3", new CmdFlags(
        		ContinuousCmdOption.NO_COPY,
        		ContinuousCmdOption.PATHS_NO_CG,
        		ContinuousCmdOption.EXTENDED_DISTANCE,
        		ContinuousCmdOption.CASCADING)).withChecks(
            	CommandAction.ifSequenceIsActiveUseFullCopy("H1-H2"),
            	CommandAction.onlyAddToCGIfSequenceIsTgtAvailable("I3-J3"))));
        // The final start of H1-H2 is followed by waitForPreparedOn("H1-H2") in the same step.
        newstart_h2h1h3phase1Op.addStep(SessionSteps.multiActionStep("Issue startH1H2",
			SessionSteps.runCmdAction("start", "H1-H2", new CmdFlags(
        		ContinuousCmdOption.FULL_COPY,
        		ContinuousCmdOption.INCREMENTAL_RESYNC_INIT)),
			SessionSteps.waitForPreparedOn("H1-H2")));
		operations.put("NEWSTART_H2H1H3PHASE1", newstart_h2h1h3phase1Op);

	    // Neither phase 2 nor phase 3 sets a state transition. Phase 2 starts first-pass polling
	    // on H1-I3, and phase 3 starts H1-J3 and then sets role H2*D, the role that STARTH2H1H3_OP
	    // names.
	    Operation newstart_h2h1h3phase2Op = new Operation("NEWSTART_H1H2H3PHASE2");
    	newstart_h2h1h3phase2Op.addStep(SessionSteps.singleThreadAction("INIT",
    		SessionSteps.createThread("com.ibm.csm.server.session.policy.actions.FirstPassCompletePolling").on("H1-I3")));
    	operations.put("NEWSTART_H1H2H3PHASE2", newstart_h2h1h3phase2Op);

	    Operation newstart_h2h1h3phase3Op = new Operation("NEWSTART_H1H2H3PHASE3");
    	newstart_h2h1h3phase3Op.addStep(SessionSteps.multiActionStep("INIT",
    		SessionSteps.runCmdAction("start", "H1-J3", ContinuousCmdOption.getCmdFlagsWithNoOptions())));
    	newstart_h2h1h3phase3Op.addStep(SessionSteps.changeProdRoleStep("Production Role Change h2 mode D", "H2*D"));
    	operations.put("NEWSTART_H1H2H3PHASE3", newstart_h2h1h3phase3Op);

		// Sets role H2 first. One step then terminates H1-H2 at the secondary, sets H1-H2
		// backward, terminates again, sets it forward and stops H1-H2 with
		// SET_TA_PAIRS_TO_SUSPENDED. The operation names Target Available, which statesH2 has.
		Operation rec_ext_fo_to_h2_OP = new Operation("RECOVER_EXT_FAILOVER__TO_H2_OP");
		rec_ext_fo_to_h2_OP.addStateTransition("complete", "Target Available");
		rec_ext_fo_to_h2_OP.addStep(SessionSteps.changeProdRoleStep("INIT", "H2"));
		rec_ext_fo_to_h2_OP.addStep(SessionSteps.multiActionStep("Terminate h1h2 at h2 H1-H2",
			SessionSteps.runCmdAction("terminate", "H1-H2", new CmdFlags(ContinuousCmdOption.ISSUE_TO_SEC, ContinuousCmdOption.DO_NOT_MAKE_DEFINED, ContinuousCmdOption.TERM_FAILED_OVER_SECONDARY_ONLY)),
			SessionSteps.setSeqDirBackward("H1-H2"),
			SessionSteps.runCmdAction("terminate", "H1-H2", new CmdFlags(ContinuousCmdOption.DO_NOT_MAKE_DEFINED, ContinuousCmdOption.TERM_FAILED_OVER_SECONDARY_ONLY)),
			SessionSteps.setSeqDirForward("H1-H2"),
			SessionSteps.runCmdAction("stop", "H1-H2", new CmdFlags(ContinuousCmdOption.SET_TA_PAIRS_TO_SUSPENDED))
			));
		operations.put("RECOVER_EXT_FAILOVER__TO_H2_OP", rec_ext_fo_to_h2_OP);

		// The H1 counterpart sets role H1*H and swaps the two direction calls relative to the H2
		// operation.
		Operation rec_ext_fo_to_h1_OP = new Operation("RECOVER_EXT_FAILOVER__TO_H1_OP");
		rec_ext_fo_to_h1_OP.addStateTransition("complete", "Target Available");
		rec_ext_fo_to_h1_OP.addStep(SessionSteps.changeProdRoleStep("INIT", "H1*H"));
		rec_ext_fo_to_h1_OP.addStep(SessionSteps.multiActionStep("Terminate h2h1 at h1 H1-H2",
			SessionSteps.runCmdAction("terminate", "H1-H2", new CmdFlags(ContinuousCmdOption.ISSUE_TO_SEC, ContinuousCmdOption.DO_NOT_MAKE_DEFINED, ContinuousCmdOption.TERM_FAILED_OVER_SECONDARY_ONLY)),
			SessionSteps.setSeqDirForward("H1-H2"),
			SessionSteps.runCmdAction("terminate", "H1-H2", new CmdFlags(ContinuousCmdOption.DO_NOT_MAKE_DEFINED, ContinuousCmdOption.TERM_FAILED_OVER_SECONDARY_ONLY)),
			SessionSteps.setSeqDirBackward("H1-H2"),
			SessionSteps.runCmdAction("stop", "H1-H2", new CmdFlags(ContinuousCmdOption.SET_TA_PAIRS_TO_SUSPENDED))
			));
		operations.put("RECOVER_EXT_FAILOVER__TO_H1_OP", rec_ext_fo_to_h1_OP);
        
		// Each MOVE_BACK operation names Suspended, sets a role, and then applies SequenceAction
		// with value 2 to the two sequences of that role's mode. H1 uses H2-I3 and H2-J3, H2*D
		// uses H1-I3 and H1-J3, H2 uses H2-I3 and H2-J3, and H1*H uses H1-I3 and H1-J3.
		Operation move_back_to_sus_h1_op = new Operation("MOVE_BACK_TO_SUS_H1_OP");
		move_back_to_sus_h1_op.addStateTransition("complete", "Suspended");

		Step move_back_to_sus_h1_prodh1_step = new Step("INIT");
		move_back_to_sus_h1_prodh1_step.actions.add(new SessionProdRoleChangeAction("H1"));
		move_back_to_sus_h1_op.steps.add(move_back_to_sus_h1_prodh1_step);

		Step move_back_to_sus_h1_seqdirh1h2_Step = new Step("Change Direction back to H2->I3");
		SequenceAction move_back_to_sus_h1_seqdirh1h2_Action = new SequenceAction("H2-I3", 2);
		move_back_to_sus_h1_seqdirh1h2_Step.actions.add(move_back_to_sus_h1_seqdirh1h2_Action);
		move_back_to_sus_h1_op.steps.add(move_back_to_sus_h1_seqdirh1h2_Step);

		Step move_back_to_sus_h1_seqdirh1j2_Step = new Step("Change Direction back to H2->J3");
		SequenceAction move_back_to_sus_h1_seqdirh1j2_Action = new SequenceAction("H2-J3", 2);
		move_back_to_sus_h1_seqdirh1j2_Step.actions.add(move_back_to_sus_h1_seqdirh1j2_Action);
		move_back_to_sus_h1_op.steps.add(move_back_to_sus_h1_seqdirh1j2_Step);

		operations.put("MOVE_BACK_TO_SUS_H1_OP", move_back_to_sus_h1_op);

		Operation move_back_to_sus_h2_D_op = new Operation("MOVE_BACK_TO_SUS_H2_D_OP");
		move_back_to_sus_h2_D_op.addStateTransition("complete", "Suspended");

		Step move_back_to_sus_h2_d_prodh1_step = new Step("INIT");
		move_back_to_sus_h2_d_prodh1_step.actions.add(new SessionProdRoleChangeAction("H2*D"));
		move_back_to_sus_h2_D_op.steps.add(move_back_to_sus_h2_d_prodh1_step);

		Step move_back_to_sus_h2_d_seqdirh1h2_Step = new Step("Change Direction back to H1->I3");
		SequenceAction move_back_to_sus_h2_d_seqdirh1h2_Action = new SequenceAction("H1-I3", 2);
		move_back_to_sus_h2_d_seqdirh1h2_Step.actions.add(move_back_to_sus_h2_d_seqdirh1h2_Action);
		move_back_to_sus_h2_D_op.steps.add(move_back_to_sus_h2_d_seqdirh1h2_Step);

		Step move_back_to_sus_h2_D_seqdirh1j2_Step = new Step("Change Direction back to H1->J3");
		SequenceAction move_back_to_sus_h2_D_seqdirh1j2_Action = new SequenceAction("H1-J3", 2);
		move_back_to_sus_h2_D_seqdirh1j2_Step.actions.add(move_back_to_sus_h2_D_seqdirh1j2_Action);
		move_back_to_sus_h2_D_op.steps.add(move_back_to_sus_h2_D_seqdirh1j2_Step);

		operations.put("MOVE_BACK_TO_SUS_H2_D_OP", move_back_to_sus_h2_D_op);

		Operation move_back_to_sus_h2_op = new Operation("MOVE_BACK_TO_SUS_H2_OP");
		move_back_to_sus_h2_op.addStateTransition("complete", "Suspended");

		Step move_back_to_sus_h2_prodh1_step = new Step("INIT");
		move_back_to_sus_h2_prodh1_step.actions.add(new SessionProdRoleChangeAction("H2"));
		move_back_to_sus_h2_op.steps.add(move_back_to_sus_h2_prodh1_step);

		Step move_back_to_sus_h2_seqdirh1h2_Step = new Step("Change Direction back to H2->I3");
		SequenceAction move_back_to_sus_h2_seqdirh1h2_Action = new SequenceAction("H2-I3", 2);
		move_back_to_sus_h2_seqdirh1h2_Step.actions.add(move_back_to_sus_h2_seqdirh1h2_Action);
		move_back_to_sus_h2_op.steps.add(move_back_to_sus_h2_seqdirh1h2_Step);

		Step move_back_to_sus_h2_seqdirh1j2_Step = new Step("Change Direction back to H2->J3");
		SequenceAction move_back_to_sus_h2_seqdirh1j2_Action = new SequenceAction("H2-J3", 2);
		move_back_to_sus_h2_seqdirh1j2_Step.actions.add(move_back_to_sus_h2_seqdirh1j2_Action);
		move_back_to_sus_h2_op.steps.add(move_back_to_sus_h2_seqdirh1j2_Step);

		operations.put("MOVE_BACK_TO_SUS_H2_OP", move_back_to_sus_h2_op);

		Operation move_back_to_sus_h1_h_op = new Operation("MOVE_BACK_TO_SUS_H1_H_OP");
		move_back_to_sus_h1_h_op.addStateTransition("complete", "Suspended");

		Step move_back_to_sus_h1_h_prodh1_step = new Step("INIT");
		move_back_to_sus_h1_h_prodh1_step.actions.add(new SessionProdRoleChangeAction("H1*H"));
		move_back_to_sus_h1_h_op.steps.add(move_back_to_sus_h1_h_prodh1_step);

		Step move_back_to_sus_h1_h_seqdirh1h2_Step = new Step("Change Direction back to H1->I3");
		SequenceAction move_back_to_sus_h1_h_seqdirh1h2_Action = new SequenceAction("H1-I3", 2);
		move_back_to_sus_h1_h_seqdirh1h2_Step.actions.add(move_back_to_sus_h1_h_seqdirh1h2_Action);
		move_back_to_sus_h1_h_op.steps.add(move_back_to_sus_h1_h_seqdirh1h2_Step);

		Step move_back_to_sus_h1_h_seqdirh1j2_Step = new Step("Change Direction back to H1->J3");
		SequenceAction move_back_to_sus_h1_h_seqdirh1j2_Action = new SequenceAction("H1-J3", 2);
		move_back_to_sus_h1_h_seqdirh1j2_Step.actions.add(move_back_to_sus_h1_h_seqdirh1j2_Action);
		move_back_to_sus_h1_h_op.steps.add(move_back_to_sus_h1_h_seqdirh1j2_Step);

		operations.put("MOVE_BACK_TO_SUS_H1_H_OP", move_back_to_sus_h1_h_op);

		// Stops H1-H3 and H1-H2 in one step and sets no state transition.
		Operation stop_h3h1_op = new Operation("STOP_H3H1_OP");

		stop_h3h1_op.addStep(SessionSteps.multiActionStep("INIT",
			SessionSteps.runCmdAction("stop", "H1-H3", ContinuousCmdOption.getCmdFlagsWithNoOptions()),
			SessionSteps.runCmdAction("stop", "H1-H2", ContinuousCmdOption.getCmdFlagsWithNoOptions())));

		operations.put("STOP_H3H1_OP", stop_h3h1_op);

		// Restarts first-pass polling on H2-I3 with a ThreadAction built directly, whereas
		// NEWSTART_H1H2H3PHASE2 starts the same class on H1-I3 through SessionSteps.
		Operation restartFirstPassCompleteH2I3Op = new Operation("RESTART_FIRST_PASS_COMPLETEH2I3_OP");
		Step restartFirstPassCompleteH2I3Step = new Step("INIT");
		restartFirstPassCompleteH2I3Step.actions.add(new ThreadAction("H2-I3", "com.ibm.csm.server.session.policy.actions.FirstPassCompletePolling"));
		restartFirstPassCompleteH2I3Op.addStep(restartFirstPassCompleteH2I3Step);
		operations.put("RESTART_FIRST_PASS_COMPLETEH2I3_OP", restartFirstPassCompleteH2I3Op);

		// Registers the shared background-copy operation created in buildStates under the name it
		// reports. If buildStates had not run, the field would be null here.
		operations.put(initiateBGCopyOperation.getName(), initiateBGCopyOperation);

        // Stops only H1-H3 and names Suspended.
        Operation stop_gc_h3_op = new Operation("STOP_GC_H3_OP");
        stop_gc_h3_op.addStateTransition("complete", "Suspended");

        stop_gc_h3_op.addStep(SessionSteps.multiActionStep("INIT",
        	SessionSteps.runCmdAction("stop", "H1-H3", ContinuousCmdOption.getCmdFlagsWithNoOptions())));

        operations.put("STOP_GC_H3_OP", stop_gc_h3_op);

        
        // Each of the four stop operations is one INIT step stopping one master sequence with
        // empty flags.
        Operation stopH2J3Op = new Operation("STOP_H2J3_OP");
        Step stopH2J3OpStepInit = new Step("INIT");
        CmdFlags stopH2J3ActionParms = ContinuousCmdOption.getCmdFlagsWithNoOptions();
        CommandAction stopH2J3Action  = new CommandAction("stop", "H2-J3", stopH2J3ActionParms);
        stopH2J3OpStepInit.actions.add(stopH2J3Action);
        stopH2J3Op.steps.add(stopH2J3OpStepInit);
        operations.put("STOP_H2J3_OP", stopH2J3Op);

        Operation stopH1J3Op = new Operation("STOP_H1J3_OP");
        Step stopH1J3OpStepInit = new Step("INIT");
        CmdFlags stopH1J3ActionParms = ContinuousCmdOption.getCmdFlagsWithNoOptions();
        CommandAction stopH1J3Action  = new CommandAction("stop", "H1-J3", stopH1J3ActionParms);
        stopH1J3OpStepInit.actions.add(stopH1J3Action);
        stopH1J3Op.steps.add(stopH1J3OpStepInit);
        operations.put("STOP_H1J3_OP", stopH1J3Op);

        Operation stopH1J3AfterIROp = new Operation("STOP_H1J3AFTERIR_OP");
        Step stopH1J3AfterIROpStepInit = new Step("INIT");
        CmdFlags stopH1J3AfterIRActionParms = ContinuousCmdOption.getCmdFlagsWithNoOptions();
        CommandAction stopH1J3AfterIRAction  = new CommandAction("stop", "H1-J3", stopH1J3AfterIRActionParms);
        stopH1J3AfterIROpStepInit.actions.add(stopH1J3AfterIRAction);
        stopH1J3AfterIROp.steps.add(stopH1J3AfterIROpStepInit);
        operations.put("STOP_H1J3AFTERIR_OP", stopH1J3AfterIROp);

        Operation stopH2J3AfterIROp = new Operation("STOP_H2J3AFTERIR_OP");
        Step stopH2J3AfterIROpStepInit = new Step("INIT");
        CmdFlags stopH2J3AfterIRActionParms = ContinuousCmdOption.getCmdFlagsWithNoOptions();
        CommandAction stopH2J3AfterIRAction  = new CommandAction("stop", "H2-J3", stopH2J3AfterIRActionParms);
        stopH2J3AfterIROpStepInit.actions.add(stopH2J3AfterIRAction);
        stopH2J3AfterIROp.steps.add(stopH2J3AfterIROpStepInit);
        operations.put("STOP_H2J3AFTERIR_OP", stopH2J3AfterIROp);

        // Both drain waits set a role, start the OOSDrainedPolling thread and name Suspending. The
        // H2-I3 wait sets role H1 and the H1-I3 wait sets H2*D, and both of those tables have a
        // Suspending state.
        Operation waitForDrainH2I3Op = new Operation("WAIT_FOR_DRAIN_H2H3_OP");
        waitForDrainH2I3Op.addStateTransition("complete", "Suspending");
        waitForDrainH2I3Op.addStep(SessionSteps.multiActionStep("INIT",
        	SessionSteps.changeProdRole("H1"),
        	SessionSteps.createThread("com.ibm.csm.server.session.policy.actions.OOSDrainedPolling").on("H2-I3")));
        operations.put("WAIT_FOR_DRAIN_H2H3_OP", waitForDrainH2I3Op);

        Operation waitForDrainH1I3Op = new Operation("WAIT_FOR_DRAIN_H1H3_OP");
        waitForDrainH1I3Op.addStateTransition("complete", "Suspending");
        waitForDrainH1I3Op.addStep(SessionSteps.multiActionStep("INIT",
        	SessionSteps.changeProdRole("H2*D"),
        	SessionSteps.createThread("com.ibm.csm.server.session.policy.actions.OOSDrainedPolling").on("H1-I3")));
        operations.put("WAIT_FOR_DRAIN_H1H3_OP", waitForDrainH1I3Op);

        // FreezeOperation on H1-H2 plus one added step that pauses H2-J3 with empty flags; it
        // names Suspended. The site 2 version pauses H1-J3 instead.
        FreezeOperation plannedSuspendSite1Op = new FreezeOperation("PLANNED_SUSPEND_SITE1_OP", "H1-H2");
        plannedSuspendSite1Op.addStateTransition("complete", "Suspended");
        plannedSuspendSite1Op.addStep(SessionSteps.multiActionStep("PAUSE GM",
    		SessionSteps.runCmdAction("pause", "H2-J3", new CmdFlags(new CmdFlagOption[0]))));
        registerOperation(plannedSuspendSite1Op);

        FreezeOperation plannedSuspendSite2Op = new FreezeOperation("PLANNED_SUSPEND_SITE2_OP", "H1-H2");
        plannedSuspendSite2Op.addStateTransition("complete", "Suspended");
        plannedSuspendSite2Op.addStep(SessionSteps.multiActionStep("PAUSE GM",
    		SessionSteps.runCmdAction("pause", "H1-J3", new CmdFlags(new CmdFlagOption[0]))));
        registerOperation(plannedSuspendSite2Op);

        // Terminates I3-J3 with no options and sets no state transition.
        Operation freeJournalOp = new Operation("FREE_JOURNAL_OP");
        freeJournalOp.addStep(SessionSteps.singleCmdStep("INIT",
    		"terminate",
    		"I3-J3",
    		ContinuousCmdOption.getCmdFlagsWithNoOptions()));
        registerOperation(freeJournalOp);

        // Terminates H3-I3 and then runs the same two actions as ALLOW_FLASH_OP, so the practice
        // flash is allowed again after the terminate.
        Operation freePracticeOp = new Operation("FREE_PRACTICE_OP");
        freePracticeOp.addStep(SessionSteps.singleCmdStep("INIT",
    		"terminate",
    		"H3-I3",
    		ContinuousCmdOption.getCmdFlagsWithNoOptions()));

        freePracticeOp.addStep(SessionSteps.multiActionStep("allow practice flash",
    		SessionSteps.setSeqPreventflash("H3-I3", 14),
    		new ForceStateMgrUpdateAction()));
        registerOperation(freePracticeOp);

        // Contains only the prevent-flash change on H3-I3 and the forced state manager update.
        // Allow Practice Flash runs it from every Preparing and Prepared state.
        Operation allowFlashOp = new Operation("ALLOW_FLASH_OP");
        allowFlashOp.addStep(SessionSteps.multiActionStep("INIT",
    		SessionSteps.setSeqPreventflash("H3-I3", 14),
    		new ForceStateMgrUpdateAction()));
        registerOperation(allowFlashOp);
    }
}
