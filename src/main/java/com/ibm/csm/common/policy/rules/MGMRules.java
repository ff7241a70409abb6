package com.ibm.csm.common.policy.rules;

import com.ibm.csm.common.license.FeatureLicense;
import com.ibm.csm.common.policy.CopyRules;
import com.ibm.csm.common.policy.CopyRulesFormationException;
import com.ibm.csm.common.policy.SessionSiteRoleMap;
import com.ibm.csm.common.policy.State;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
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
import com.ibm.csm.common.policy.Sequence;
import com.ibm.csm.common.policy.SequenceOptions;
import com.ibm.csm.common.policy.flags.CmdFlags;
import com.ibm.csm.common.policy.flags.ContinuousCmdOption;
import com.ibm.csm.common.policy.flags.ESSFCFlashCmdOption;
import com.ibm.csm.common.policy.Event;
import com.ibm.csm.common.policy.UserCommand;
import com.ibm.csm.common.policy.lib.SessionSteps;
import com.ibm.csm.common.policy.Operation;

/**
 * Holds the fixed strings for Metro Global Mirror sessions: host states, copy sequences, user and
 * hardware commands, and internal operation names. Each value is plain text, so a state or command
 * is identified by its exact spelling. That includes case, spaces, hyphens and brackets.
 */
public final class MGMRules extends CopyRules
{
    /** Serialization identifier for this object. */
    private static final long serialVersionUID = 17168131981100631L;

    /** Class name constants. */
    public static final String NAME = "Metro Global Mirror";
    /**
     * Short form of NAME: "MGM" against "Metro Global Mirror".
     */
    public static final String SHORT_NAME = "MGM";

    /** license constants */
    private static final FeatureLicense LICENSE = FeatureLicense.FEATURE_MGM;
    private static final int LICENSE_VERSION = 3;
     
     /**
     * Auxiliary constants to be concatenated with session state values to follow 
     * these states
     */
    public static final String POST_ENABLE = "-POST-ENABLE"; 
    /**
     * Both suffixes begin with a hyphen and are appended directly to a state. HOST_1_MODE_P +
     * AFTER_FLASH is "H1*P-AFTER-FLASH", and a bracket tag goes after the suffix, giving
     * "H1*P-AFTER-FLASH[hscmdavail]".
     */
    public static final String AFTER_FLASH = "-AFTER-FLASH"; 

    /**
     * Auxiliary state constants for the second level of state changed status
     */    
    public static final String H1_H3_FAILED = "H1_H3_FAILED";
    /**
     * These two have no leading hyphen or bracket, unlike POST_ENABLE and AFTER_FLASH. The text
     * before them runs straight in: HOST_1_MODE_L + H1_H3_FAILED gives "H1*LH1_H3_FAILED".
     */
    public static final String H2_H3_FAILED = "H2_H3_FAILED"; 
    
    /**
     * Host session state constants.
     */
    public static final String HOST_1_HSCMDAVAIL = "H1*[hscmdavail]";
    /**
     * A tag can follow the host prefix with no mode letter, as in "H1*[hscmdavail]". These are
     * different values from the mode P and R forms such as "H1*P[hscmdavail]".
     */
    public static final String HOST_1_HSCAPABLE = "H1*[hscapable]";
    /**
     * The suffix follows the host prefix directly, giving "H1*-POST-ENABLE".
     */
    public static final String HOST_1_POST = "H1*" + POST_ENABLE;
    public static final String HOST_1_HSCMDAVAIL_DISC =
            HOST_1_HSCMDAVAIL + "[disconnected]";
    public static final String HOST_1_HSCAPABLE_DISC = HOST_1_HSCAPABLE
            + "[disconnected]";
    /**
     * Mode states append one capital letter to the host prefix, giving "H1*B". Tags and suffixes
     * are then added after that letter.
     */
    public static final String HOST_1_MODE_B = "H1*B";
    public static final String HOST_1_MODE_C = "H1*C";
    public static final String HOST_1_MODE_C_PHASE3_RUN =
            HOST_1_MODE_C + "[phase3run]";
    public static final String HOST_1_MODE_D = "H1*D";
    public static final String HOST_1_MODE_E = "H1*E";
    public static final String HOST_1_MODE_F = "H1*F";
    public static final String HOST_1_MODE_G = "H1*G";
    public static final String HOST_1_MODE_G_POST = HOST_1_MODE_G + POST_ENABLE;
    public static final String HOST_1_MODE_H = "H1*H";
    public static final String HOST_1_MODE_H_DISCONNECTED = HOST_1_MODE_H + "[disconnected]";
    public static final String HOST_1_MODE_H_POST = HOST_1_MODE_H + POST_ENABLE;
    public static final String HOST_1_MODE_I = "H1*I";
    public static final String HOST_1_MODE_J = "H1*J";
    public static final String HOST_1_MODE_K = "H1*K";
    public static final String HOST_1_MODE_K_POST =
            HOST_1_MODE_K + POST_ENABLE;
    public static final String HOST_1_MODE_L = "H1*L";
    /**
     * Joined with no separator, so the value is "H1*LH1_H3_FAILED". Anything built to match this
     * state has to use the same unseparated form.
     */
    public static final String HOST_1_MODE_L_H1_H3_FAILED = 
                                         HOST_1_MODE_L + H1_H3_FAILED;
    public static final String HOST_1_MODE_M = "H1*M";
    public static final String HOST_1_MODE_N = "H1*N";
    public static final String HOST_1_MODE_O = "H1*O";
    public static final String HOST_1_MODE_P = "H1*P";
    public static final String HOST_1_MODE_P_DISCONNECTED = HOST_1_MODE_P + "[disconnected]";
    public static final String HOST_1_MODE_P_POST = HOST_1_MODE_P + POST_ENABLE;
    /**
     * "[post hyperswap]" is a bracket tag of its own, not POST_ENABLE. "H1*P[post hyperswap]" and
     * "H1*P-POST-ENABLE" are two different states.
     */
    public static final String HOST_1_MODE_P_POST_HYPERSWAP = HOST_1_MODE_P + "[post hyperswap]";
    public static final String HOST_1_MODE_P_AFTER_FLASH =
                                       HOST_1_MODE_P + AFTER_FLASH;
    public static final String HOST_1_MODE_P_AFTER_FLASH_HSCMDAVAIL =
            HOST_1_MODE_P_AFTER_FLASH + "[hscmdavail]";
    public static final String HOST_1_MODE_P_AFTER_FLASH_HSCAPABLE =
            HOST_1_MODE_P_AFTER_FLASH + "[hscapable]";
    public static final String HOST_1_MODE_P_HSCMDAVAIL = HOST_1_MODE_P
        + "[hscmdavail]";
    public static final String HOST_1_MODE_P_HSCMDAVAIL_DISC = HOST_1_MODE_P_HSCMDAVAIL
            + "[disconnected]";
    /**
     * Spelled out with literals rather than built from HOST_1_MODE_P_HSCAPABLE, yet the text is
     * the same: "H1*P[hscapable][disconnected]". In every _DISC state here, "[disconnected]" comes
     * after the capability tag.
     */
    public static final String HOST_1_MODE_P_HSCAPABLE_DISC = HOST_1_MODE_P
            + "[hscapable]" + "[disconnected]";
    public static final String HOST_1_MODE_P_HSCAPABLE = HOST_1_MODE_P
            + "[hscapable]";
    public static final String HOST_1_MODE_R = "H1*R";
    public static final String HOST_1_MODE_R_DISCONNECTED = HOST_1_MODE_R
         + "[disconnected]";
    public static final String HOST_1_MODE_R_POST = HOST_1_MODE_R + POST_ENABLE;
    public static final String HOST_1_MODE_R_POST_HYPERSWAP = HOST_1_MODE_R + "[post hyperswap]";
    public static final String HOST_1_MODE_R_HSCAPABLE = HOST_1_MODE_R + "[hscapable]";
    public static final String HOST_1_MODE_R_HSCMDAVAIL = HOST_1_MODE_R + "[hscmdavail]";
    /**
     * Same text as it would have if built from HOST_1_MODE_R_HSCMDAVAIL:
     * "H1*R[hscmdavail][disconnected]".
     */
    public static final String HOST_1_MODE_R_HSCMDAVAIL_DISC = HOST_1_MODE_R + "[hscmdavail]" +
                                                               "[disconnected]";
    public static final String HOST_1_MODE_R_HSCAPABLE_DISC  = HOST_1_MODE_R + "[hscapable]" +
                                                               "[disconnected]";
 
    /**
     * Host 2 and host 3 each have a disconnected state with no mode letter, "H2*[disconnected]"
     * and "H3*[disconnected]". Every host 1 disconnected state here carries a tag or a mode
     * letter.
     */
    public static final String HOST_2_DISCONNECTED = "H2*[disconnected]";
    public static final String HOST_2_POST = "H2*" + POST_ENABLE;
    public static final String HOST_2_MODE_B = "H2*B";
    /**
     * Written as a literal with a space inside the bracket, "H2*B[Wait for OOS]". It still begins
     * with the HOST_2_MODE_B text "H2*B".
     */
    public static final String HOST_2_MODE_B_WAIT_FOR_OOS = "H2*B[Wait for OOS]";
    public static final String HOST_2_MODE_C = "H2*C";
    public static final String HOST_2_MODE_C_HSCMDAVAIL = HOST_2_MODE_C + "[hscmdavail]";
    public static final String HOST_2_MODE_C_HSCAPABLE = HOST_2_MODE_C + "[hscapable]";
    public static final String HOST_2_MODE_D = "H2*D";
    public static final String HOST_2_MODE_D_HSCMDAVAIL =  HOST_2_MODE_D + "[hscmdavail]";
    public static final String HOST_2_MODE_D_HSCAPABLE = HOST_2_MODE_D + "[hscapable]";
    public static final String HOST_2_MODE_D_HSCMDAVAIL_DISC = HOST_2_MODE_D_HSCMDAVAIL 
                                                               + "[disconnected]";
    public static final String HOST_2_MODE_D_HSCAPABLE_DISC = HOST_2_MODE_D_HSCAPABLE 
                                                               + "[disconnected]";    
    public static final String HOST_2_MODE_E = "H2*E";
    /**
     * Also joined with no separator: "H2*E" + "H2_H3_FAILED" gives "H2*EH2_H3_FAILED".
     */
    public static final String HOST_2_MODE_E_H2_H3_FAILED = HOST_2_MODE_E + H2_H3_FAILED;
    public static final String HOST_2_MODE_F = "H2*F";
    public static final String HOST_2_MODE_G = "H2*G";
    public static final String HOST_2_MODE_H = "H2*H";
    public static final String HOST_2_MODE_I = "H2*I";
    public static final String HOST_2_MODE_J = "H2*J";
    public static final String HOST_2_MODE_K = "H2*K";
    public static final String HOST_2_MODE_L = "H2*L";
    public static final String HOST_2_MODE_M = "H2*M";
    public static final String HOST_2_MODE_M_HSCMDAVAIL = HOST_2_MODE_M + "[hscmdavail]";
    public static final String HOST_2_MODE_N = "H2*N";
    public static final String HOST_2_MODE_O = "H2*O";
    public static final String HOST_2_MODE_P = "H2*P";
    public static final String HOST_2_MODE_Q = "H2*Q";
    public static final String HOST_2_MODE_Q_DISCONNECTED = HOST_2_MODE_Q + "[disconnected]";
    public static final String HOST_2_MODE_Q_POST = HOST_2_MODE_Q + POST_ENABLE;
    public static final String HOST_2_MODE_Q_POST_HYPERSWAP = HOST_2_MODE_Q + "[post hyperswap]";
    public static final String HOST_2_MODE_Q_HSCMDAVAIL = HOST_2_MODE_Q + "[hscmdavail]";
    public static final String HOST_2_MODE_Q_HSCAPABLE = HOST_2_MODE_Q + "[hscapable]";
    public static final String HOST_2_MODE_Q_HSCAPABLE_DISC = HOST_2_MODE_Q + "[hscapable]" + 
                                                              "[disconnected]";
    public static final String HOST_2_MODE_Q_HSCMDAVAIL_DISC = HOST_2_MODE_Q +
                                                               "[hscmdavail]" + "[disconnected]";
    public static final String HOST_2_MODE_R = "H2*R";
    public static final String HOST_2_MODE_R_DISCONNECTED = HOST_2_MODE_R + "[disconnected]";
    public static final String HOST_2_MODE_R_POST = HOST_2_MODE_R + POST_ENABLE;
    public static final String HOST_2_MODE_R_AFTER_FLASH = HOST_2_MODE_R + AFTER_FLASH;
    public static final String HOST_2_MODE_R_HSCMDAVAIL = HOST_2_MODE_R + "[hscmdavail]";
    public static final String HOST_2_MODE_R_HSCAPABLE = HOST_2_MODE_R + "[hscapable]";
    public static final String HOST_2_MODE_R_AFTER_FLASH_HSCMDAVAIL  = HOST_2_MODE_R_AFTER_FLASH + "[hscmdavail]";
    public static final String HOST_2_MODE_R_AFTER_FLASH_HSCAPABLE   = HOST_2_MODE_R_AFTER_FLASH + "[hscapable]";
    public static final String HOST_2_MODE_R_POST_HYPERSWAP  = HOST_2_MODE_R + "[post hyperswap]";
    public static final String HOST_2_MODE_R_HSCMDAVAIL_DISC = HOST_2_MODE_R + "[hscmdavail]" + 
                                                               "[disconnected]";
    public static final String HOST_2_MODE_R_HSCAPABLE_DISC  = HOST_2_MODE_R + "[hscapable]" + 
                                                               "[disconnected]";

    public static final String HOST_3_DISCONNECTED = "H3*[disconnected]";
    public static final String HOST_3_POST = "H3*" + POST_ENABLE;
    public static final String HOST_3_MODE_B = "H3*B";
    public static final String HOST_3_MODE_B_POST = HOST_3_MODE_B + POST_ENABLE;
    public static final String HOST_3_MODE_C = "H3*C";
    public static final String HOST_3_MODE_D = "H3*D";
    public static final String HOST_3_MODE_E = "H3*E";
    public static final String HOST_3_MODE_E_DISCONNECTED = HOST_3_MODE_E + "[disconnected]";
    public static final String HOST_3_MODE_E_POST = HOST_3_MODE_E + POST_ENABLE;
    public static final String HOST_3_MODE_F = "H3*F";
    /**
     * This literal has the same text as HOST_3_MODE_F + POST_ENABLE, "H3*F-POST-ENABLE", but it is
     * not built from POST_ENABLE. If that suffix changes, every other -POST-ENABLE state changes
     * with it and this one does not.
     */
    public static final String HOST_3_MODE_F_POST = "H3*F-POST-ENABLE";
    public static final String HOST_3_MODE_G = "H3*G";
    public static final String HOST_3_MODE_H = "H3*H";
    public static final String HOST_3_MODE_I = "H3*I";
    public static final String HOST_3_MODE_J = "H3*J";    

    /**
     * Session sequence constants.
     */
    public static final String SEQUENCEH1H2 = "H1-H2";
    /**
     * Each sequence names two roles joined by "-", such as "H2-J3". J3 only ever appears second.
     */
    public static final String SEQUENCEH2H3 = "H2-H3";
    public static final String SEQUENCEH3J3 = "H3-J3";
    public static final String SEQUENCEH2J3 = "H2-J3";
    public static final String SEQUENCEH1H3 = "H1-H3";
    public static final String SEQUENCEH1J3 = "H1-J3";

    /**  
     * User command constants.
     */
    public static final String STARTH1H2H3_USERCMD = "Start H1->H2->H3";
    public static final String STARTH1H2_USERCMD = "Start H1->H2";
    public static final String STARTH2H1_USERCMD = "Start H2->H1";
    public static final String STARTH1H3_USERCMD = "Start H1->H3";
    public static final String STARTH3H1H2_USERCMD = "Start H3->H1->H2";
    public static final String STARTH2H1H3_USERCMD = "Start H2->H1->H3";
    public static final String STARTH2H3_USERCMD = "Start H2->H3";
    public static final String TERMINATE_USERCMD = "Terminate";
    public static final String SUSPEND_USERCMD = "Suspend";
    /**
     * These two have no spaces, "SuspendH2H3" and "SuspendH1H3", while other commands such as
     * "Suspend When Drained" keep theirs.
     */
    public static final String SUSPENDH2H3_USERCMD = "SuspendH2H3";
    public static final String SUSPENDH1H3_USERCMD = "SuspendH1H3";
    /**
     * The value has spaces between words and differs from the field name.
     */
    public static final String SUSPEND_WHEN_DRAINED_USERCMD =  "Suspend When Drained"; 
    public static final String RECOVER_USERCMD = "Recover";
    public static final String RECOVERH1_USERCMD = "RecoverH1";
    public static final String RECOVERH2_USERCMD = "RecoverH2";
    public static final String RECOVERH3_USERCMD = "RecoverH3";
    /**
     * The field name and the text differ; the command string is "Release I/O".
     */
    public static final String UNFREEZE_USERCMD = "Release I/O"; 
    public static final String ENABLE_COPY_TO_SITE_1_USERCMD = "Enable Copy to Site 1";
    public static final String ENABLE_COPY_TO_SITE_2_USERCMD = "Enable Copy to Site 2";
    public static final String REENABLE_COPY_TO_SITE_1_USERCMD = "Re-enable Copy to Site 1";
    public static final String REENABLE_COPY_TO_SITE_2_USERCMD = "Re-enable Copy to Site 2";
    public static final String REENABLE_COPY_TO_SITE_3_USERCMD = "Re-enable Copy to Site 3";
    public static final String HYPERSWAP_USERCMD = "HyperSwap";
    public static final String STOP_USERCMD = "Stop";
    public static final String FREE_JOURNAL_SPACE_USERCMD = "Free Journal Space";


    /**
     * This lists every user command constant declared above, once each, 25 in all, in no sorted
     * order. A new user command constant is not in this list until it is added here as well.
     */
    public static final String[] CSRCvalidCmds =
            { STARTH1H2H3_USERCMD, TERMINATE_USERCMD, SUSPEND_USERCMD,
              SUSPENDH2H3_USERCMD, SUSPENDH1H3_USERCMD, STARTH1H3_USERCMD,
              RECOVERH3_USERCMD, RECOVER_USERCMD, RECOVERH2_USERCMD,
              STARTH3H1H2_USERCMD, STARTH2H3_USERCMD, STARTH2H1H3_USERCMD,
              RECOVERH1_USERCMD, STARTH1H2_USERCMD, STARTH2H1_USERCMD,
              UNFREEZE_USERCMD, ENABLE_COPY_TO_SITE_2_USERCMD, 
              ENABLE_COPY_TO_SITE_1_USERCMD, REENABLE_COPY_TO_SITE_1_USERCMD, 
              REENABLE_COPY_TO_SITE_2_USERCMD, REENABLE_COPY_TO_SITE_3_USERCMD,
              HYPERSWAP_USERCMD, STOP_USERCMD, SUSPEND_WHEN_DRAINED_USERCMD,
              FREE_JOURNAL_SPACE_USERCMD };
    /**
     * CS role to site mapping.
     */
    public static final SessionSiteRoleMap[] sessionSites = {
            new SessionSiteRoleMap("Site 1", new String[] { "H1" }),
            new SessionSiteRoleMap("Site 2", new String[] { "H2" }),
            new SessionSiteRoleMap("Site 3", new String[] { "H3", "J3" }) 
    };
    
    /** The participant roles for this mode. */
    public static final String[] roles =
            new String[] { "H1", "H2", "H3", "J3" };

    /**   
     * Supported hardware types.
     */
    public static final String[] hwSupported =
            new String[] { "DS8000", "ESS&H1" };

    /** Default session state when the state is unknown. */
    public static final String UNKNOWN_STATE = "Unknown";

    /**
     * Hardware command constants
     */
    public static final String START_HWCMD = "start";
    /**
     * Hardware command text is lower camel case and separate from the user command text.
     * TERMINATE_USERCMD is "Terminate" while TERMINATE_HWCMD is "terminate", so the two sets
     * cannot be swapped.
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

    /**
     * Start operations
     */
    public static final String START_H1H2H3PHASE1 = "StartH1H2H3Phase1";
    /**
     * Operation values use two spellings. Some are camel case, such as "StartH1H2H3Phase2"; others
     * repeat the field name in capitals, such as "START_H1H2H3PHASE2B". The value is the text in
     * effect, and renaming the field alone leaves it as it was.
     */
    public static final String START_H1H2H3PHASE2 = "StartH1H2H3Phase2";
    public static final String START_H1H2H3PHASE1_HSCMDAVAIL = "START_H1H2H3PHASE1_HSCMDAVAIL";
    public static final String START_H1H2H3PHASE2B = "START_H1H2H3PHASE2B";
    public static final String START_H1H2H3PHASE1_NOREESTABLISH = "START_H1H2H3PHASE1_NOREESTABLISH";
    /**
     * Camel case like the phase 1 and phase 2 values, "StartH1H3OP", while the restart variants
     * below are in capitals.
     */
    public static final String START_H1H3OP = "StartH1H3OP";
    public static final String START_H2H3OP = "StartH2H3OP";
    public static final String START_H2H3_H2_POST_OP = 
                                "START_H2H3_H2_POST_OP";
    public static final String START_H1H3_PHASE2_OP =
                            "StartH1H3_Phase2_OP";
    public static final String START_H1H3_PHASE2_RESTART_OP =
                            "StartH1H3_Phase2_RESTART_OP";  
    public static final String START_H1H3_RESTART_OP =
                            "START_H1H3_RESTART_OP";      
    
    /**
     * Auxiliary end operations
     */
    public static final String TERMINATE_OP = "TERMINATE";
    /**
     * TERMINATE_OP just above has the value "TERMINATE", which is not its field name; this one
     * does repeat its name.
     */
    public static final String TERMINATE_SUB_OP = "TERMINATE_SUB_OP";

    public static final String SUSPEND_H1H2_OP = "SUSPEND_H1H2_OP";
    public static final String SUSPEND_H1H2_POST_OP = "SUSPEND_H1H2_POST_OP";
    public static final String SUSPEND_H1H2_IOS_OP = "SUSPEND_H1H2_IOS_OP";
    public static final String SUSPEND_H1H2_BYEVENT_OP = "SUSPEND_H1H2_BYEVENT_OP";
    public static final String SUSPEND_H1H2_IOS_BYEVENT_OP = "SUSPEND_H1H2_IOS_BYEVENT_OP";
    public static final String SUSPEND_H2H3_OP = "SUSPEND_H2H3_OP";    
    public static final String SUSPEND_H1J3IR_OP = "SUSPEND_H1J3IR_OP";
    public static final String SUSPEND_H3_OP = "SUSPEND_H3_OP";
    public static final String SUSPEND_H3_PHASE2_OP   = "SUSPEND_H3_PHASE2_OP";
    public static final String SUSPEND_H3_PHASE3_OP   = "SUSPEND_H3_PHASE3_OP";

    /**
     * Return and recover operations
     */
    public static final String START_RETURNTO_H1H2H3OP = 
                     "START_RETURNTO_H1H2H3OP"; 
    
    public static final String START_RETURNTO_H1H2H3_PHASE2_OP = 
                     "START_RETURNTO_H1H2H3_PHASE2_OP";
    public static final String START_RETURNTO_H1H2H3_PHASE3_OP = 
                     "START_RETURNTO_H1H2H3_PHASE3_OP";
    
    public static final String START_RETURNTO_H1H2H3_PHASE4_OP = 
                     "START_RETURNTO_H1H2H3_PHASE4_OP"; 
    
    public static final String START_RETURNTO_H1H2H3_PHASE5_OP = 
                     "START_RETURNTO_H1H2H3_PHASE5_OP";      
    
    public static final String START_RETURNTO_H2H1H3OP = 
                     "START_RETURNTO_H2H1H3OP";
    
    public static final String START_RETURNTO_H2H1H3_PHASE2_OP = 
                     "START_RETURNTO_H2H1H3_PHASE2_OP"; 
    
    public static final String START_RETURNTO_H2H1H3_PHASE3_OP = 
                     "START_RETURNTO_H2H1H3_PHASE3_OP"; 
    
    /**
     * A separate value from START_RETURNTO_H2H1H3_PHASE3_OP, so the two name different operations.
     */
    public static final String START_RETURNTO_H2H1H3_PHASE3AGAIN_OP = 
                     "START_RETURNTO_H2H1H3_PHASE3AGAIN_OP";
    
    public static final String START_RETURNTO_H2H1H3_PHASE4_OP = 
                    "START_RETURNTO_H2H1H3_PHASE4_OP";
    
    public static final String START_RETURNTO_H2H1H3_PHASE5_OP = 
                    "START_RETURNTO_H2H1H3_PHASE5_OP";
    
    public static final String RECOVERH2_H1_A_OP = "RECOVERH2_H1_A_OP";
    
    /**
     * The double underscore belongs to the value as well as the name:
     * "RECOVER_EXT_FAILOVER__TO_H2_OP".
     */
    public static final String RECOVER_EXT_FAILOVER__TO_H2_OP =
                         "RECOVER_EXT_FAILOVER__TO_H2_OP";    
    
    public static final String RECOVER_EXT_FAILOVER__TO_H1_OP =
                         "RECOVER_EXT_FAILOVER__TO_H1_OP";
    
    public static final String RECOVERH2_H1_A_DISC_OP = 
                         "RECOVERH2_H1_A_DISC_OP";

    public static final String RECOVERH3_H1_A_OP = "RECOVERH3_H1_A_OP";
    public static final String RECOVERH3_H1_A_DISC_OP =
                         "RECOVERH3_H1_A_DISC_OP";
    public static final String RECOVERH3_H1_B_OP = "RECOVERH3_H1_B_OP";
    public static final String RECOVERH3_H2_D_OP = "RECOVERH3_H2_D_OP";
    public static final String RECOVERH3_H2_D_DISC_OP =
                         "RECOVERH3_H2_D_DISC_OP";

    public static final String RECOVER_H3_OP = "RECOVER_H3_OP";

    // This is STARTH1H2H3 from H3
    public static final String STARTH1H2H3_OPH3 = "STARTH1H2H3_OPH3";
    public static final String STARTH1H2H3_H3_PHASE2_OP =
                     "STARTH1H2H3_H3_PHASE2_OP";
    public static final String STARTH1H2H3_H3_PHASE3_OP =
                     "STARTH1H2H3_H3_PHASE3_OP";

    // This is STARTH1H3 From H3
    public static final String STARTH1H3_H3_MODE_B_OP =
                     "STARTH1H3_H3_MODE_B_OP";
    public static final String STARTH1H3_H3_MODE_B_PHASE_2_OP =
                     "STARTH1H3_H3_MODE_B_PHASE_2_OP";

    // This is TERMINATE on H1 in mode B
    public static final String TERMINATE_OP_H1_B = "TERMINATE_OP_H1_B";

    // StartH3H1H2 from H3
    public static final String STARTH3H1H2_OP = "STARTH3H1H2_OP";
    public static final String STARTH3H1H2_B_OP = "STARTH3H1H2_B_OP";
    public static final String STARTH3H1H2_RESTART_OP =
                     "STARTH3H1H2_RESTART_OP";

	// operationID for STARTH1H2H3 from H2 Restart path.
	public static final String STARTH1H2H3_H2_RESTARTOP = "STARTH1H2H3_H2_RESTARTOP"; // $NON-NLS-1$

	// operationID for STARTH1H2H3_PHASE2 from H2 Restart path.
	public static final String STARTH1H2H3_H2_RESTART_PHASE2_OP = "STARTH1H2H3_H2_RESTART_PHASE2_OP"; // $NON-NLS-1$

	/**
	 * This is the first ID of the STARTH2H1H3 sequence; the PHASE2 to PHASE5 IDs below name its
	 * later steps. The order is carried only by the names, and nothing in this class enforces it.
	 */
	public static final String STARTH2H1H3_OP = "STARTH2H1H3_OP"; // $NON-NLS-1$

	public static final String STARTH2H1H3_PHASE2_OP = "STARTH2H1H3_PHASE2_OP"; // $NON-NLS-1$

	public static final String STARTH2H1H3_PHASE3_OP = "STARTH2H1H3_PHASE3_OP"; // $NON-NLS-1$

	public static final String STARTH2H1H3_PHASE4_OP = "STARTH2H1H3_PHASE4_OP"; // $NON-NLS-1$

	/**
	 * This is a separate ID from STARTH2H1H3_PHASE4_OP. A check for the plain phase 4 ID matches
	 * neither this HSCMDAVAIL variant nor the HSCAPABLE one below.
	 */
	public static final String STARTH2H1H3_PHASE4_HSCMDAVAIL_OP = "STARTH2H1H3_PHASE4_HSCMDAVAIL_OP";

	public static final String STARTH2H1H3_PHASE4_HSCAPABLE_OP = "STARTH2H1H3_PHASE4_HSCAPABLE_OP";

	public static final String STARTH2H1H3_PHASE5_OP = "STARTH2H1H3_PHASE5_OP"; // $NON-NLS-1$

	/**
	 * As with phase 4, the HSCMDAVAIL and HSCAPABLE phase 5 IDs are distinct from
	 * STARTH2H1H3_PHASE5_OP and never equal it.
	 */
	public static final String STARTH2H1H3_PHASE5_HSCMDAVAIL_OP = "STARTH2H1H3_PHASE5_HSCMDAVAIL_OP";

	public static final String STARTH2H1H3_PHASE5_HSCAPABLE_OP = "STARTH2H1H3_PHASE5_HSCAPABLE_OP";

	public static final String SUSPEND_H1H3_OP = "SUSPEND_H1H3_OP"; // $NON-NLS-1$

	/**
	 * The restart ID and its HSCMDAVAIL variant are separate from STARTH2H1H3_OP and from
	 * STARTH2H1H3_RESTART_OP respectively.
	 */
	public final static String STARTH2H1H3_RESTART_OP = "STARTH2H1H3_RESTART_OP";

	public final static String STARTH2H1H3_RESTART_HSCMDAVAIL_OP = "STARTH2H1H3_RESTART_HSCMDAVAIL_OP";

	// H2 is Site2, H3 is Site3, IR is intermediateRecovery.
	public static final String START_H2H3IR_OP = "STARTH2H3IR_OP"; // $NON-NLS-1$

	/**
	 * As with START_H2H3IR_OP above, the value has no underscore after START although the field
	 * name does. A search for the field name's text will not find this ID in text that carries the
	 * value.
	 */
	public static final String START_H2H3IR_PHASE2_OP = "STARTH2H3IR_PHASE2_OP"; // $NON-NLS-1$

	/**
	 * The value has the same missing underscore after START as START_H2H3IR_PHASE2_OP.
	 */
	public static final String START_H2H3IR_PHASE2_RESTART_OP = "STARTH2H3IR_PHASE2_RESTART_OP"; // $NON-NLS-1$

	// H2 is Site2, H3 is Site3, IR is intermediateRecovery
	public static final String SUSPEND_H2J3IR_OP = "SUSPEND_H2J3IR_OP"; // $NON-NLS-1$

	public static final String STARTH3H1H2_E_OP = "STARTH3H1H2_E_OP";

	// Site4 is trying to start in site2 using site 3 data.
	public static final String STARTH2H1H3_OPH3 = "STARTH2H1H3_OPH3"; // $NON-NLS-1$

	// Recovery H3 first.
	public static final String RECOVERH3_H2_F_OP = "RECOVERH3_H2_F_OP"; // $NON-NLS-1$

	// Start h3h1h2 when state of h3 is re-synch.
	public static final String STARTH3H1H2_F_OP = "STARTH3H1H2_F_OP"; // $NON-NLS-1$

	public static final String STARTH2H3_H3_MODE_F_OP = "STARTH2H3_H3_MODE_F_OP"; // $NON-NLS-1$

	public static final String STARTH2H3_H3_MODE_F_PHASE_2_OP = "STARTH2H3_H3_MODE_F_PHASE_2_OP"; // $NON-NLS-1$

	// Recovery H1 first
	public static final String RECOVERH1_H2_D_OP = "RECOVERH1_H2_D_OP"; // $NON-NLS-1$

	/**
	 * This is kept apart from RECOVERH1_H2_D_OP so the DISC case has its own ID; the two strings
	 * never compare equal.
	 */
	public static final String RECOVERH1_H2_D_DISC_OP = "RECOVERH1_H2_D_DISC_OP"; // $NON-NLS-1$

	public static final String STARTH1H3_H1_H_OP = "STARTH1H3_H1_H_OP"; // $NON-NLS-1$

	public static final String SUSPENDH1H3_H1_H_OP = "SUSPENDH1H3_H1_H_OP"; // $NON-NLS-1$

	public static final String STARTH1H2H3_H1_H_OP = "STARTH1H2H3_H1_H_OP"; // $NON-NLS-1$

	public static final String STARTH1H2H3_H1_H_PHASE2_OP = "STARTH1H2H3_H1_H_PHASE2_OP"; // $NON-NLS-1$

	public static final String STARTH1H2H3_H1_H_PHASE3_OP = "STARTH1H2H3_H1_H_PHASE3_OP"; // $NON-NLS-1$

	public static final String STARTH1H2H3_H1_H_PHASE4_OP = "STARTH1H2H3_H1_H_PHASE4_OP"; // $NON-NLS-1$

	public static final String STARTH1H2H3_H1_H_PHASE5_OP = "STARTH1H2H3_H1_H_PHASE5_OP"; // $NON-NLS-1$

	public static final String STARTH2H1H3_JK_OP = "STARTH2H1H3_JK_OP"; // $NON-NLS-1$

	public static final String STARTH2H1H3_JK_AGAIN_OP = "STARTH2H1H3_JK_AGAIN_OP"; // $NON-NLS-1$

	public static final String STARTH2H1H3_JK_PHASE2_OP = "STARTH2H1H3_JK_PHASE2_OP"; // $NON-NLS-1$

	public static final String SUSPENDH2H3_H2_OP = "SUSPENDH2H3_H2_OP"; // $NON-NLS-1$

	public static final String RECOVER_H1H3_H2_OP = "RECOVER_H1H3_H2_OP"; // $NON-NLS-1$

	public static final String RECOVER_H2H3_H1_OP = "RECOVER_H2H3_H1_OP"; // $NON-NLS-1$

	public static final String STARTH3H1H2_H3_H_OP = "STARTH3H1H2_H3_H_OP"; // $NON-NLS-1$

	public static final String SUSPEND_H3_I_OP = "SUSPEND_H3_I_OP"; // $NON-NLS-1$

	public static final String SUSPEND_H3_I_PHASE2_OP = "SUSPEND_H3_I_PHASE2_OP"; // $NON-NLS-1$

	public static final String SUSPEND_H3_I_PHASE3_OP = "SUSPEND_H3_I_PHASE3_OP"; // $NON-NLS-1$

	public static final String RECOVER_H3_I_OP = "RECOVER_H3_I_OP"; // $NON-NLS-1$

	public static final String STARTH3H1H2_I_RESTART_OP = "STARTH3H1H2_I_RESTART_OP"; // $NON-NLS-1$

	// First step in sequence to start from site 1.
	public static final String START_H1H2H3_K_PHASE1 = "START_H1H2H3_K_PHASE1"; // $NON-NLS-1$

	// Start in site 1 when drawing from Site 3.
	public static final String STARTH1H2H3_H3_REDO_PHASE1_OP = "STARTH1H2H3_H3_REDO_PHASE1_OP"; // $NON-NLS-1$

	/**
	 * This J sequence starts at PHASE2; the class declares no PHASE1 ID with this prefix.
	 */
	public static final String STARTH2H1H3_H2_J_PHASE2_OP = "STARTH2H1H3_H2_J_PHASE2_OP"; // $NON-NLS-1$

	public static final String STARTH2H1H3_H2_J_PHASE3_OP = "STARTH2H1H3_H2_J_PHASE3_OP"; // $NON-NLS-1$

	public static final String STARTH1H2H3_H2_RESTART_PHASE2_REDO_OP = "STARTH1H2H3_H2_RESTART_PHASE2_REDO_OP"; // $NON-NLS-1$

	/**
	 * Each AGAIN ID differs from the first-attempt ID it repeats, here STARTH2H1H3_OP, so a
	 * repeated run can be told apart from the first one.
	 */
	public static final String STARTH2H1H3_AGAIN_OP = "STARTH2H1H3_AGAIN_OP"; // $NON-NLS-1$

	public static final String STARTH2H1H3_PHASE3_AGAIN_OP = "STARTH2H1H3_PHASE3_AGAIN_OP"; // $NON-NLS-1$

	public static final String STARTH1H2H3_H1_H_AGAIN_OP = "STARTH1H2H3_H1_H_AGAIN_OP"; // $NON-NLS-1$

	public static final String STARTH1H2H3_H1_H_PHASE3_AGAIN_OP = "STARTH1H2H3_H1_H_PHASE3_AGAIN_OP"; // $NON-NLS-1$

	public static final String START_RETURNTO_H2H1H3_PHASE2_AGAIN_OP = "START_RETURNTO_H2H1H3_PHASE2_AGAIN_OP"; // $NON-NLS-1$

	public static final String START_RETURNTO_H1H2H3_STEP3AGAIN_OP = "START_RETURNTO_H1H2H3_STEP3AGAIN_OP"; // $NON-NLS-1$

	public static final String START_RETURNTO_H1H2H3_AGAIN_OP = "START_RETURNTO_H1H2H3_AGAIN_OP"; // $NON-NLS-1$

	public static final String START_RETURNTO_H2H1H3_AGAIN_OP = "START_RETURNTO_H2H1H3_AGAIN_OP"; // $NON-NLS-1$

	// Operation ID for starting H1/H2 configuration
	public final static String START_H1H2_OP = "START_H1H2_OP";

	public final static String START_H1H2_HSCMDAVAIL_OP = "START_H1H2_HSCMDAVAIL_OP";

	public final static String START_H1H2_HSCAPABLE_OP = "START_H1H2_HSCAPABLE_OP";

	/**
	 * These START_H2H1 variants are declared ahead of their base ID START_H2H1_OP, which comes
	 * further down.
	 */
	public final static String START_H2H1_HSCMDAVAIL_OP = "START_H2H1_HSCMDAVAIL_OP";

	public final static String START_H2H1_HSCAPABLE_OP = "START_H2H1_HSCAPABLE_OP";

	public static final String START_H1H2_PREPARED_LOADCONFIG_OP = "START_H1H2_PREPARED_LOADCONFIG_OP"; // $NON-NLS-1$

	public static final String START_H2H1_PREPARED_LOADCONFIG_OP = "START_H2H1_PREPARED_LOADCONFIG_OP"; // $NON-NLS-1$

	public static final String RECOVERH3_SUSH2H3_OP = "RECOVERH3_SUSH2H3_OP"; // $NON-NLS-1$

	public static final String RECOVERH2_H1_P_OP = "RECOVERH2_H1_P_OP"; // $NON-NLS-1$

	public static final String RECOVERH2_H1_P_DISC_OP = "RECOVERH2_H1_P_DISC_OP"; // $NON-NLS-1$

	public static final String START_H2H1_OP = "START_H2H1_OP"; // $NON-NLS-1$

	// Recover H1 then H2.
	public static final String RECOVERH1_H2_Q_OP = "RECOVERH1_H2_Q_OP"; // $NON-NLS-1$

	public static final String RECOVERH1_H2_Q_DISC_OP = "RECOVERH1_H2_Q_DISC_OP"; // $NON-NLS-1$

	public static final String START_H1H2_R_OP = "START_H1H2_R_OP"; // $NON-NLS-1$

	public static final String START_H2H1_R_OP = "START_H2H1_R_OP"; // $NON-NLS-1$

	/**
	 * The field name and value spell out HSCMDAVAILABLE, where the other variants use HSCMDAVAIL.
	 * The two spellings are different strings, so code that expects one form will not match the
	 * other.
	 */
	public static final String START_H2H1_R_HSCMDAVAILABLE_OP = "START_H2H1_R_HSCMDAVAILABLE_OP"; // $NON-NLS-1$

	public static final String START_H2H1_R_HSCAPABLE_OP = "START_H2H1_R_HSCAPABLE_OP"; // $NON-NLS-1$

	public static final String STOP_GC_H3_OP = "STOP_GC_H3_OP"; // $NON-NLS-1$

	// Operations for H2H1R
	public static final String RECOVERH2_H1_R_OP = "RECOVERH2_H1_R_OP"; // $NON-NLS-1$

	public static final String RECOVERH2_H1_R_DISC_OP = "RECOVERH2_H1_R_DISC_OP"; // $NON-NLS-1$

	public static final String RECOVERH1_H2_R_OP = "RECOVERH1_H2_R_OP"; // $NON-NLS-1$

	public static final String RECOVERH1_H2_R_DISC_OP = "RECOVERH1_H2_R_DISC_OP"; // $NON-NLS-1$

	// Recovery H3 first -- suspended from h1.
	public static final String RECOVERH3_SUSH1H3_OP = "RECOVERH3_SUSH1H3_OP"; // $NON-NLS-1$

	/**
	 * These are the HSCMDAVAIL and HSCAPABLE counterparts of RECOVERH3_SUSH1H3_OP; each is matched
	 * on its own.
	 */
	public static final String RECOVERH3_SUSH1H3_HSCMDAVAIL_OP = "RECOVERH3_SUSH1H3_HSCMDAVAIL_OP"; // $NON-NLS-1$

	public static final String RECOVERH3_SUSH1H3_HSCAPABLE_OP = "RECOVERH3_SUSH1H3_HSCAPABLE_OP"; // $NON-NLS-1$

	public static final String STARTH2H1H3_H2_R_OP = "STARTH2H1H3_H2_R_OP"; // $NON-NLS-1$

	public static final String STARTH2H1H3_H2_R_HSCMDAVAIL_OP = "STARTH2H1H3_H2_R_HSCMDAVAIL_OP"; // $NON-NLS-1$

	public static final String THAW_OP = "THAW_OP"; // $NON-NLS-1$

	public static final String SUS_SESSION_STATE_H1_B_OP = "SUS_SESSION_STATE_H1_B_OP"; // $NON-NLS-1$

	public static final String SUS_SESSION_STATE_H1_H_OP = "SUS_SESSION_STATE_H1_H_OP"; // $NON-NLS-1$

	public static final String SUS_SESSION_STATE_H2_F_OP = "SUS_SESSION_STATE_H2_F_OP"; // $NON-NLS-1$

	public static final String SUS_SESSION_STATE_H2_OP = "SUS_SESSION_STATE_H2_OP"; // $NON-NLS-1$

	public static final String ENABLE_TO_SITE_2_G_POST_OP = "ENABLE_TO_SITE_2_G_POST_OP"; // $NON-NLS-1$

	public static final String ENABLE_TO_SITE_2_POST_OP = "ENABLE_TO_SITE_2_POST_OP"; // $NON-NLS-1$

	public static final String ENABLE_TO_SITE_2_H_POST_OP = "ENABLE_TO_SITE_2_H_POST_OP"; // $NON-NLS-1$

	public static final String ENABLE_TO_SITE_2_K_POST_OP = "ENABLE_TO_SITE_2_K_POST_OP"; // $NON-NLS-1$

	public static final String ENABLE_TO_SITE_2_P_POST_OP = "ENABLE_TO_SITE_2_P_POST_OP"; // $NON-NLS-1$

	public static final String ENABLE_TO_SITE_2_R_POST_OP = "ENABLE_TO_SITE_2_R_POST_OP"; // $NON-NLS-1$

	public static final String ENABLE_TO_SITE_1_POST_OP = "ENABLE_TO_SITE_1_POST_OP"; // $NON-NLS-1$

	public static final String ENABLE_TO_SITE_1_Q_POST_OP = "ENABLE_TO_SITE_1_Q_POST_OP"; // $NON-NLS-1$

	public static final String ENABLE_TO_SITE_1_R_POST_OP = "ENABLE_TO_SITE_1_R_POST_OP"; // $NON-NLS-1$

	public static final String ENABLE_TO_SITE_1_H3_POST_OP = "ENABLE_TO_SITE_1_H3_POST_OP"; // $NON-NLS-1$

	public static final String ENABLE_TO_SITE_1_H3_B_POST_OP = "ENABLE_TO_SITE_1_H3_B_POST_OP"; // $NON-NLS-1$

	public static final String ENABLE_TO_SITE_1_H3_E_POST_OP = "ENABLE_TO_SITE_1_H3_E_POST_OP"; // $NON-NLS-1$

	public static final String ENABLE_TO_SITE_1_H3_F_POST_OP = "ENABLE_TO_SITE_1_H3_F_POST_OP"; // $NON-NLS-1$

	public static final String ENABLE_START_FROM_SITE_2_OP = "ENABLE_START_FROM_SITE_2_OP"; // $NON-NLS-1$

	public static final String REENABLE_START_FROM_SITE_1_OP = "REENABLE_START_FROM_SITE_1_OP"; // $NON-NLS-1$

	public static final String REENABLE_TO_SITE_1_G_POST_OP = "REENABLE_TO_SITE_1_G_POST_OP"; // $NON-NLS-1$

	public static final String REENABLE_TO_SITE_1_H_POST_OP = "REENABLE_TO_SITE_1_H_POST_OP"; // $NON-NLS-1$

	public static final String REENABLE_TO_SITE_1_K_POST_OP = "REENABLE_TO_SITE_1_K_POST_OP"; // $NON-NLS-1$

	public static final String REENABLE_TO_SITE_1_P_POST_OP = "REENABLE_TO_SITE_1_P_POST_OP"; // $NON-NLS-1$

	public static final String REENABLE_TO_SITE_1_R_POST_OP = "REENABLE_TO_SITE_1_R_POST_OP"; // $NON-NLS-1$

	public static final String REENABLE_TO_SITE_2_POST_OP = "REENABLE_TO_SITE_2_POST_OP"; // $NON-NLS-1$

	public static final String REENABLE_TO_SITE_2_Q_POST_OP = "REENABLE_TO_SITE_2_Q_POST_OP"; // $NON-NLS-1$

	public static final String REENABLE_TO_SITE_2_R_POST_OP = "REENABLE_TO_SITE_2_R_POST_OP"; // $NON-NLS-1$

	public static final String REENABLE_TO_SITE_2_H3_POST_OP = "REENABLE_TO_SITE_2_H3_POST_OP"; // $NON-NLS-1$

	public static final String REENABLE_TO_SITE_2_H3_B_POST_OP = "REENABLE_TO_SITE_2_H3_B_POST_OP"; // $NON-NLS-1$

	public static final String REENABLE_TO_SITE_1_H3_E_POST_OP = "REENABLE_TO_SITE_1_H3_E_POST_OP"; // $NON-NLS-1$

	public static final String REENABLE_TO_SITE_3_H3_F_POST_OP = "REENABLE_TO_SITE_3_H3_F_POST_OP"; // $NON-NLS-1$

	public static final String RESTART_FIRST_PASS_COMPLETEH2H3_OP = "RESTART_FIRST_PASS_COMPLETEH2H3_OP"; // $NON-NLS-1$

	public static final String SUSPEND_H3_PHASE2_PLUS_OP = "SUSPEND_H3_PHASE2_PLUS_OP"; // $NON-NLS-1$

	public static final String ADDCOPYSET_H1_H1H2H3_OP = "ADDCOPYSET_H1_H1H2H3_OP"; // $NON-NLS-1$

	public static final String ADDCOPYSET_H2_OP = "ADDCOPYSET_H2_OP"; // $NON-NLS-1$

	public static final String ADDCOPYSET_H2_D_OP = "ADDCOPYSET_H2_D_OP"; // $NON-NLS-1$

	public static final String ADDCOPYSET_H2_F_OP = "ADDCOPYSET_H2_F_OP"; // $NON-NLS-1$

	public static final String ADDCOPYSET_H1_B_OP = "ADDCOPYSET_H1_B_OP"; // $NON-NLS-1$

	public static final String FLASH_AFTER_RECOVER = "FLASH_AFTER_RECOVER"; // $NON-NLS-1$

	public static final String FLASH_AFTER_RECOVER_WHEN_SUSH2H3 = "FLASH_AFTER_RECOVER_WHEN_SUSH2H3"; // $NON-NLS-1$

	public static final String FLASH_AFTER_RECOVER_WHEN_SUSH1H3 = "FLASH_AFTER_RECOVER_WHEN_SUSH1H3"; // $NON-NLS-1$

	/**
	 * The HSCMDAVAIL and HSCAPABLE variants exist for both the SUSH2H3 and SUSH1H3 cases, but not
	 * for the plain FLASH_AFTER_RECOVER.
	 */
	public static final String FLASH_AFTER_RECOVER_WHEN_SUSH2H3_HSCMDAVAIL = "FLASH_AFTER_RECOVER_WHEN_SUSH2H3_HSCMDAVAIL"; // $NON-NLS-1$

	public static final String FLASH_AFTER_RECOVER_WHEN_SUSH2H3_HSCAPABLE = "FLASH_AFTER_RECOVER_WHEN_SUSH2H3_HSCAPABLE"; // $NON-NLS-1$

	public static final String FLASH_AFTER_RECOVER_WHEN_SUSH1H3_HSCMDAVAIL = "FLASH_AFTER_RECOVER_WHEN_SUSH1H3_HSCMDAVAIL"; // $NON-NLS-1$

	public static final String FLASH_AFTER_RECOVER_WHEN_SUSH1H3_HSCAPABLE = "FLASH_AFTER_RECOVER_WHEN_SUSH1H3_HSCAPABLE"; // $NON-NLS-1$

	// ==============================
	// Hyperswap Specific OP
	// ==============================

	public final static String ENABLE_HYPERSWAP_H1_OP = "ENABLE_HYPERSWAP_H1_OP";

	public final static String DISABLE_HYPERSWAP_H1_OP = "DISABLE_HYPERSWAP_H1_OP";

	public final static String DISABLE_HYPERSWAP_H2_Q_OP = "DISABLE_HYPERSWAP_H2_Q_OP";

	public final static String DISABLE_HYPERSWAP_H1_R_OP = "DISABLE_HYPERSWAP_H1_R_OP";

	public final static String DISABLE_HYPERSWAP_H2_R_OP = "DISABLE_HYPERSWAP_H2_R_OP";

	public final static String ENABLE_HYPERSWAP_H2_OP = "ENABLE_HYPERSWAP_H2_OP";

	public final static String ENABLE_HYPERSWAP_H2_C_OP = "ENABLE_HYPERSWAP_H2_C_OP";

	public final static String DISABLE_HYPERSWAP_H2_OP = "DISABLE_HYPERSWAP_H2_OP";

	public final static String ENABLE_HYPERSWAP_H2_Q_OP = "ENABLE_HYPERSWAP_H2_Q_OP";

	public final static String ENABLE_HYPERSWAP_H1_R_OP = "ENABLE_HYPERSWAP_H1_R_OP";

	public final static String HYPERSWAP_H1H2_OP = "HYPERSWAP_H1H2_OP";

	public final static String HYPERSWAP_H2H1_OP = "HYPERSWAP_H2H1_OP";

	/**
	 * Practice mode IDs are declared only for some pairings: Q with H2H1, P with H1H2, and R with
	 * both directions.
	 */
	public final static String HYPERSWAP_H2H1_PRACTICE_MODE_Q_OP = "HYPERSWAP_H2H1_PRACTICE_MODE_Q_OP";

	public final static String HYPERSWAP_H1H2_PRACTICE_MODE_R_OP = "HYPERSWAP_H1H2_PRACTICE_MODE_R_OP";

	public final static String HYPERSWAP_H1H2_PRACTICE_MODE_P_OP = "HYPERSWAP_H1H2_PRACTICE_MODE_P_OP";

	public final static String HYPERSWAP_H2H1_PRACTICE_MODE_R_OP = "HYPERSWAP_H2H1_PRACTICE_MODE_R_OP";

	public final static String HYPERSWAP_EVENT_PREPARING_H1H2_OP = "HYPERSWAP_EVENT_PREPARING_H1H2_OP";

	// recover H1H2 from preparing
	public final static String HYPERSWAP_EVENT_PREPARING_H1H2_P_PRACTICE_OP = "HYPERSWAP_EVENT_PREPARING_H1H2_P_PRACTICE_OP";

	// recover H2H1 from preparing
	public final static String HYPERSWAP_EVENT_PREPARING_H2H1_Q_PRACTICE_OP = "HYPERSWAP_EVENT_PREPARING_H2H1_Q_PRACTICE_OP";

	// recover H2H1 from preparing
	public final static String HYPERSWAP_EVENT_PREPARING_H2H1_R_PRACTICE_OP = "HYPERSWAP_EVENT_PREPARING_H2H1_R_PRACTICE_OP";

	// recover H1H2 from preparing
	public final static String HYPERSWAP_EVENT_PREPARING_H1H2_R_PRACTICE_OP = "HYPERSWAP_EVENT_PREPARING_H1H2_R_PRACTICE_OP";

	public final static String ADDCOPYSET_H1_HSCAPABLE_OP = "ADDCOPYSET_H1_HSCAPABLE_OP";

	public final static String ADDCOPYSET_H2_Q_HSCAPABLE_OP = "ADDCOPYSET_H2_Q_HSCAPABLE_OP";

	public final static String ADDCOPYSET_H1_R_HSCAPABLE_OP = "ADDCOPYSET_H1_R_HSCAPABLE_OP";

	public final static String HYPERSWAP_MODE_ACTIVATED_OP = "HYPERSWAP_MODE_ACTIVATED_OP";
	
	
	
	
	
	/**
	 * Each operation constant holds its own field name as its value, so the text alone identifies
	 * which constant it came from.
	 */
	public final static String HYPERSWAP_MODE_ACTIVATED_WHILE_SUSH2H3_OP = "HYPERSWAP_MODE_ACTIVATED_WHILE_SUSH2H3_OP";
	public final static String HYPERSWAP_MODE_ACTIVATED_WHILE_SUSH1H3_OP = "HYPERSWAP_MODE_ACTIVATED_WHILE_SUSH1H3_OP";
	public final static String ENABLE_HYPERSWAP_H1_P_OP="ENABLE_HYPERSWAP_H1_P_OP";
	public final static String ENABLE_HYPERSWAP_H2_R_OP="ENABLE_HYPERSWAP_H2_R_OP";
	public final static String DISABLE_HYPERSWAP_H1_P_OP="DISABLE_HYPERSWAP_H1_P_OP";
	public final static String ADDCOPYSET_H1_P_HSCAPABLE_OP="ADDCOPYSET_H1_P_HSCAPABLE_OP";
	public final static String ADDCOPYSET_H2_R_HSCAPABLE_OP="ADDCOPYSET_H2_R_HSCAPABLE_OP";
	
	
	public final static String STARTH2H1H3_LOAD_OP = "STARTH2H1H3_LOAD_OP";
	
	public final static String HYPERSWAP_EVENT_PREPARING_H2H1_OP = "HYPERSWAP_EVENT_PREPARING_H2H1_OP";
	
	
	public final static String ADDCOPYSET_H2_HSCAPABLE_OP = "ADDCOPYSET_H2_HSCAPABLE_OP";
	
	public final static String RECOVERH3_SUSH2H3_HSCMDAVAIL_OP = "RECOVERH3_SUSH2H3_HSCMDAVAIL_OP";
	public final static String RECOVERH3_SUSH2H3_HSCAPABLE_OP = "RECOVERH3_SUSH2H3_HSCAPABLE_OP";
	
	
	public final static String IOS_DISCONNECT_H1_HSCMDAVAIL_OP = "IOS_DISCONNECT_H1_HSCMDAVAIL_OP";
	public final static String IOS_DISCONNECT_H1_P_HSCMDAVAIL_OP = "IOS_DISCONNECT_H1_P_HSCMDAVAIL_OP";
	public final static String IOS_DISCONNECT_H2_R_HSCMDAVAIL_OP = "IOS_DISCONNECT_H2_R_HSCMDAVAIL_OP";
	public final static String IOS_DISCONNECT_H2_R_HSCAPABLE_OP = "IOS_DISCONNECT_H2_R_HSCAPABLE_OP";
	public static final String IOS_DISCONNECT_H1_P_HSCAPABLE_OP = "IOS_DISCONNECT_H1_P_HSCAPABLE_OP";
	public static final String IOS_DISCONNECT_H1_R_HSCMDAVAIL_OP = "IOS_DISCONNECT_H1_R_HSCMDAVAIL_OP";
	public static final String IOS_DISCONNECT_H1_R_HSCAPABLE_OP = "IOS_DISCONNECT_H1_R_HSCAPABLE_OP";
	public static final String IOS_DISCONNECT_H2_D_HSCMDAVAIL_OP = "IOS_DISCONNECT_H2_D_HSCMDAVAIL_OP";
	public static final String IOS_DISCONNECT_H2_D_HSCAPABLE_OP = "IOS_DISCONNECT_H2_D_HSCAPABLE_OP";
	public static final String IOS_DISCONNECT_H2_Q_HSCAPABLE_OP = "IOS_DISCONNECT_H2_Q_HSCAPABLE_OP";
	public static final String IOS_DISCONNECT_H2_Q_HSCMDAVAIL_OP = "IOS_DISCONNECT_H2_Q_HSCMDAVAIL_OP";
	public static final String IOS_DISCONNECT_H1_HSCAPABLE_OP = "IOS_DISCONNECT_H1_HSCAPABLE_OP";
	
	
	public final static String IOS_RECONNECT_H1_HSCMDAVAIL_OP = "IOS_RECONNECT_H1_HSCMDAVAIL_OP";
	public final static String IOS_RECONNECT_H1_P_HSCMDAVAIL_OP = "IOS_RECONNECT_H1_P_HSCMDAVAIL_OP";
	public static final String IOS_RECONNECT_H1_P_HSCAPABLE_OP = "IOS_RECONNECT_H1_P_HSCAPABLE_OP";
	public static final String IOS_RECONNECT_H1_HSCAPABLE_OP = "IOS_RECONNECT_H1_HSCAPABLE_OP";
	public static final String IOS_RECONNECT_H2_D_HSCMDAVAIL_OP = "IOS_RECONNECT_H2_D_HSCMDAVAIL_OP";
	public static final String IOS_RECONNECT_H2_D_HSCAPABLE_OP = "IOS_RECONNECT_H2_D_HSCAPABLE_OP";
	public static final String IOS_RECONNECT_H1_R_HSCMDAVAIL_OP = "IOS_RECONNECT_H1_R_HSCMDAVAIL_OP";
	public static final String IOS_RECONNECT_H1_R_HSCAPABLE_OP = "IOS_RECONNECT_H1_R_HSCAPABLE_OP";
	public static final String IOS_RECONNECT_H2_Q_HSCAPABLE_OP = "IOS_RECONNECT_H2_Q_HSCAPABLE_OP";
	public static final String IOS_RECONNECT_H2_Q_HSCMDAVAIL_OP = "IOS_RECONNECT_H2_Q_HSCMDAVAIL_OP";
	public static final String IOS_RECONNECT_H2_R_HSCAPABLE_OP = "IOS_RECONNECT_H2_R_HSCAPABLE_OP";
	public static final String IOS_RECONNECT_H2_R_HSCMDAVAIL_OP = "IOS_RECONNECT_H2_R_HSCMDAVAIL_OP";
	public static final String IOS_RECONNECT_H2_Q_OP = "IOS_RECONNECT_H2_Q_OP";
	public static final String IOS_RECONNECT_H2_R_OP = "IOS_RECONNECT_H2_R_OP";
	public static final String IOS_RECONNECT_H3_OP = "IOS_RECONNECT_H3_OP";
	public static final String IOS_RECONNECT_H3_E_OP = "IOS_RECONNECT_H3_E_OP";
	public static final String IOS_RECONNECT_H1_H_OP = "IOS_RECONNECT_H1_H_OP";
	public static final String IOS_RECONNECT_H1_P_OP = "IOS_RECONNECT_H1_P_OP";
	public static final String IOS_RECONNECT_H1_R_OP = "IOS_RECONNECT_H1_R_OP";
	
	public static final String MOVE_BACK_TO_SUS_H1_OP = "MOVE_BACK_TO_SUS_H1_OP";
	public static final String MOVE_BACK_TO_SUS_H2_D_OP = "MOVE_BACK_TO_SUS_H2_D_OP";
	public static final String MOVE_BACK_TO_SUS_H2_OP = "MOVE_BACK_TO_SUS_H2_OP";
	public static final String MOVE_BACK_TO_SUS_H1_H_OP = "MOVE_BACK_TO_SUS_H1_H_OP";
	
	
	public static final String STOP_H3H1_OP = "STOP_H3H1_OP";
	public static final String STARTH1H3_H1_H_POST_OP = "STARTH1H3_H1_H_POST_OP";
	public static final String NEWSTART_H2H1H3PHASE1 = "NEWSTART_H2H1H3PHASE1";
	public static final String NEWSTART_H1H2H3PHASE2 = "NEWSTART_H1H2H3PHASE2";
	public static final String NEWSTART_H1H2H3PHASE3 = "NEWSTART_H1H2H3PHASE3";
	public static final String STOP_H2J3_OP = "STOP_H2J3_OP";
	public static final String STOP_H1J3_OP = "STOP_H1J3_OP";
	
	public static final String STOP_H1J3AFTERIR_OP = "STOP_H1J3AFTERIR_OP";
	public static final String STOP_H2J3AFTERIR_OP = "STOP_H2J3AFTERIR_OP";
	
	public static final String WAIT_FOR_DRAIN_H2H3_OP ="WAIT_FOR_DRAIN_H2H3_OP";
	public static final String WAIT_FOR_DRAIN_H1H3_OP ="WAIT_FOR_DRAIN_H1H3_OP";
	
	
	public static final String PLANNED_SUSPEND_SITE1_OP ="PLANNED_SUSPEND_SITE1_OP";
	public static final String PLANNED_SUSPEND_SITE2_OP ="PLANNED_SUSPEND_SITE2_OP";
	public static final String FREE_JOURNAL_OP ="FREE_JOURNAL_OP";
	
	/**
	 * INIT_STEP and PRE_INIT_STEP hold shorter text than their names ("INIT", "PRE_INIT"), so a
	 * comparison by value must use that text.
	 */
	public static final String INIT_STEP = "INIT";
	public static final String PRE_INIT_STEP = "PRE_INIT";
	public static final String FREEZE_WITH_TPCR_STEP = "FREEZE_WITH_TPCR_STEP";
	
	/**
	 * Unlike the other constants, these two values contain spaces and mixed case. String.equals is
	 * case-sensitive, so text compared against them must match exactly.
	 */
	public static final String UNEXPECTED_SUSPEND = "UNEXPECTED Suspend";
	public static final String HYPERSWAP_EVENT = "hyperswap event";
	
	/**
	 * Every instance shares this one static list. The constructor hands the same object to the
	 * superclass, so a change made through any instance shows in all of them.
	 */
	private static final ArrayList<String> defpartSeqs = new ArrayList<String>();
	

	static {
		// The static block runs once, at class initialization and before any constructor, so the
		// list is already full when the constructor passes it on. Each entry joins two names from
		// roles with a hyphen; keep the entries in step with that array.
		defpartSeqs.add("H1-H2");defpartSeqs.add("H2-H3");defpartSeqs.add("H3-J3");defpartSeqs.add("H2-J3");
		
	}
	
	
	 /**
	  * These tables are transient, so Java serialization skips them. An instance read back from a
	  * stream has every one of them null until something assigns it again.
	  */
	 private transient Hashtable<String, State> statesH1;
	 
	 private transient Hashtable<String, State> statesH1_hscmdavail;
	 private transient Hashtable<String, State> statesH1_hscmdavail_disc;
	 private transient Hashtable<String, State> statesH1_hscapable_disc;
	 private transient Hashtable<String, State> statesH1_hscapable;
	 private transient Hashtable<String, State> statesH1_post;
	 private transient Hashtable<String, State> statesH1_B;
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
	 private transient Hashtable<String, State> statesH2_B;
	 
	 private transient Hashtable<String, State> statesH2_B_wait_for_oos;
	 private transient Hashtable<String, State> statesH2_C;
	 
	 private transient Hashtable<String, State> statesH2_C_hscmdavail;
	 private transient Hashtable<String, State> statesH2_C_hscapable;

	 private transient Hashtable<String, State> statesH2_D;
	 private transient Hashtable<String, State> statesH2_D_hscmdavail;
	 private transient Hashtable<String, State> statesH2_D_hscmdavail_disc;
	 private transient Hashtable<String, State> statesH2_D_hscapable_disc;
	 private transient Hashtable<String, State> statesH2_D_hscapable;

	 private transient Hashtable<String, State> statesH2_E;
	 
	 private transient Hashtable<String, State> statesH2_E_H2_H3_FAILED;
	 private transient Hashtable<String, State> statesH2_F;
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
	 private transient Hashtable<String, State> statesH3_disc;
	 private transient Hashtable<String, State> statesH3_post;
	 private transient Hashtable<String, State> statesH3_B;
	 private transient Hashtable<String, State> statesH3_B_post;
	 private transient Hashtable<String, State> statesH3_C;
	 private transient Hashtable<String, State> statesH3_D;
	 private transient Hashtable<String, State> statesH3_E;
	 private transient Hashtable<String, State> statesH3_E_disc;
	 private transient Hashtable<String, State> statesH3_E_post;
	 private transient Hashtable<String, State> statesH3_F;
	 private transient Hashtable<String, State> statesH3_F_post;
	 private transient Hashtable<String, State> statesH3_G;
	 private transient Hashtable<String, State> statesH3_H;
	 private transient Hashtable<String, State> statesH3_I;
	 private transient Hashtable<String, State> statesH3_J;

	
	/**
	 * A list of properties that should be enabled for this copy category
	 */
	public static ArrayList<String> MGM_PROP_ENABLED_OPTIONS = new ArrayList<String>() {{add("Hardware Reserves");}};

	
	public MGMRules()
	{
		super("Metro Global Mirror", "MGM", "MGM", 4, 
		
				CSRCvalidCmds, 
				
				MGMRules.hwSupported, sessionSites, roles, "Three Site", defpartSeqs);
		
		// These settings run only after super(...) has returned, so the superclass constructor
		// cannot see any of them while it runs.
		this.setAllowfreeze(true);
		this.requiredFeatureVersion = 3;
		
			setCheckCmdClass("com.ibm.csm.server.checkcmd.MGMCmdChecker");
			// "H2-J3" must stay one of the entries in defpartSeqs.
			setSeqForOptions("H2-J3");
			// H1 is the only role at Site 1 in sessionSites.
			setStartingProductionRole("H1");
			// Every instance gets the same static list object. The field is public and not final,
			// so other code can add to it or replace it; an instance built after a replacement
			// gets the new list.
			setListOfPropertyEnabledOptions(MGM_PROP_ENABLED_OPTIONS);
			
	}
	
	@Override
	protected List<String> getRestrictedAddCopySetStates() {
		// Arrays.asList gives a fixed-size list, so a caller that adds or removes entries gets
		// UnsupportedOperationException. A new list is built on every call.
		return Arrays.asList("Recovering", "Suspending");
	}
	
	@Override
	protected void buildLicense() {
		// The license is always the MGM feature constant, whichever instance calls this.
		super.setLicense(LICENSE);
		
	}
	@Override
	protected void buildValidCommands() {
		// This passes the same array the constructor gave the superclass, so both paths set the
		// same commands.
		super.setValidCmds(CSRCvalidCmds);
	}

	/**
	 * Builds the option table for this session type.
	 */
	@Override
	protected void buildOptions() {
		// Hashtable takes no null keys or values, so every option put here must be non-null or the
		// build throws NullPointerException.
		Hashtable<String, Options> options = new Hashtable<String, Options>();

		Options hyperswapOptions = new HyperswapOptions();
		options.put("HYPERSWAP", hyperswapOptions);

		Options mmhyperOptions = new MMHyperswapOptions();
		options.put("MMHYPER", mmhyperOptions);

		options.put("Hardened Freeze", new ZOSHardenedFreezeOption(false));
		options.put("ZOSSysplexOrSystemName", ZOSSysplexOrSystemName.NONE);
		options.put("Hardware Reserves", new ZOSHardwareReservesOption(false));

		// Each key suffix and constructor argument must equal the master sequence name created in
		// buildSequences ("H2-J3" here, "H1-J3" below); both legs carry the same five options.
		Options rpoh2j3 = new RPOOption("H2-J3");
		options.put("RPOH2-J3", rpoh2j3);
		Options rpoThresholdWaringrpoh2j3 = new RPOWarningLevelThresholdOption("H2-J3");
		options.put("RPO_WARNING_LEVEL_THRESHOLDH2-J3", rpoThresholdWaringrpoh2j3);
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

		options.put("FAIL_IF_TGT_ONLINE", MMFailIfTgtOnlineOption.FAIL_IF_TGT_ONLINE_SET);
		options.put("RESET_SECONDARY_RESERVE", ResetSecondaryReserveOption.DISABLED);
		options.put("FREEZE_POLICY", FreezePolicyOption.FREEZE_AND_GO_POLICY);

		options.put("Re-flash journal after recover", new FlashToJournalAfterRecoverOption(true));
		this.setOptions(options);
	}

	/**
	 * Service the request to make the sequences.
	 */
	@Override
	protected void buildSequences() {
		// These names are reused as option-key suffixes, relatedSequences values and flag
		// parameters, so renaming one means renaming every string copy.
		Sequence sequenceH1H2 = createSequence("H1-H2", Sequence.baseSeqTypes.ESSMMSEQ, "H1", "H2");
		Sequence sequenceH3J3 = createSequence("H3-J3", Sequence.baseSeqTypes.ESSFCSEQ, "H3", "J3");
		Sequence sequenceH2H3 = createSequence("H2-H3", Sequence.baseSeqTypes.ESSGCSEQ, "H2", "H3");

		Sequence sequenceH2J3 = createSequence("H2-J3", Sequence.baseSeqTypes.ESSGMSEQ, "H2", "J3");
		Sequence sequenceH1H3 = createSequence("H1-H3", Sequence.baseSeqTypes.ESSGCSEQ, "H1", "H3");
		Sequence sequenceH1J3 = createSequence("H1-J3", Sequence.baseSeqTypes.ESSGMSEQ, "H1", "J3");

		// Copyset creation order per starting host site.
		addSeqOrderForCopysetCreation("H1", sequenceH1H2, sequenceH2H3, sequenceH3J3, sequenceH2J3, sequenceH1H3, sequenceH1J3);
		// H1 and H2 share one creation order; H3 instead starts with the H1-H3 and H1-J3 legs
		// ahead of the H2 ones.
		addSeqOrderForCopysetCreation("H2", sequenceH1H2, sequenceH2H3, sequenceH3J3, sequenceH2J3, sequenceH1H3, sequenceH1J3);
		addSeqOrderForCopysetCreation("H3", sequenceH1H3, sequenceH1H2, sequenceH3J3, sequenceH1J3, sequenceH2H3, sequenceH2J3);

		sequenceH1H2.setHyperswapable(true);
		// sequenceOrder runs 0 to 5 and deleteSequenceOrder 0 to 5 across the six sequences, each
		// value used once; e.g. H1-H3 is created fifth but deleted first.
		sequenceH1H2.sequenceOrder = 0;
		sequenceH1H2.deleteSequenceOrder = 4;
		sequenceH1H2.setAssimilateFirst(false);
		sequenceH1H2.addSequenceOption(null, new SequenceOptions(true, new CmdFlags(ContinuousCmdOption.FULL_COPY,
				ContinuousCmdOption.INCREMENTAL_RESYNC_INIT), "MM"));

		// Unlike the neighbouring H1 entries, "H1*G" uses EXTENDED_DISTANCE with the "GC" label
		// instead of INCREMENTAL_RESYNC_INIT.
		sequenceH1H2.addSequenceOption("H1*G", new SequenceOptions(true, new CmdFlags(ContinuousCmdOption.EXTENDED_DISTANCE,
				ContinuousCmdOption.FULL_COPY), "GC"));
		// Every "HSIB" entry through "H2*R[hscmdavail][disconnected]" carries the same flags; the
		// keys differ only by state letter, [hscapable] or [hscmdavail], and [disconnected], so a
		// flag change must be repeated on each.
		sequenceH1H2.addSequenceOption("H1*[hscapable]", new SequenceOptions(true, new CmdFlags(ContinuousCmdOption.FULL_COPY,
				ContinuousCmdOption.INCREMENTAL_RESYNC_INIT), "HSIB"));
		sequenceH1H2.addSequenceOption("H1*[hscmdavail]", new SequenceOptions(true, new CmdFlags(ContinuousCmdOption.FULL_COPY,
				ContinuousCmdOption.INCREMENTAL_RESYNC_INIT), "HSIB"));
		sequenceH1H2.addSequenceOption("H1*[hscmdavail][disconnected]", new SequenceOptions(true, new CmdFlags(
				ContinuousCmdOption.FULL_COPY, ContinuousCmdOption.INCREMENTAL_RESYNC_INIT), "HSIB"));
		sequenceH1H2.addSequenceOption("H1*[hscapable][disconnected]", new SequenceOptions(true, new CmdFlags(
				ContinuousCmdOption.FULL_COPY, ContinuousCmdOption.INCREMENTAL_RESYNC_INIT), "HSIB"));
		sequenceH1H2.addSequenceOption("H1*P[hscapable]", new SequenceOptions(true, new CmdFlags(ContinuousCmdOption.FULL_COPY,
				ContinuousCmdOption.INCREMENTAL_RESYNC_INIT), "HSIB"));
		sequenceH1H2.addSequenceOption("H1*P[hscapable][disconnected]", new SequenceOptions(true, new CmdFlags(
				ContinuousCmdOption.FULL_COPY, ContinuousCmdOption.INCREMENTAL_RESYNC_INIT), "HSIB"));
		sequenceH1H2.addSequenceOption("H1*P[hscmdavail]", new SequenceOptions(true, new CmdFlags(ContinuousCmdOption.FULL_COPY,
				ContinuousCmdOption.INCREMENTAL_RESYNC_INIT), "HSIB"));
		sequenceH1H2.addSequenceOption("H1*P[hscmdavail][disconnected]", new SequenceOptions(true, new CmdFlags(
				ContinuousCmdOption.FULL_COPY, ContinuousCmdOption.INCREMENTAL_RESYNC_INIT), "HSIB"));

		sequenceH1H2.addSequenceOption("H1*R[hscapable]", new SequenceOptions(true, new CmdFlags(ContinuousCmdOption.FULL_COPY,
				ContinuousCmdOption.INCREMENTAL_RESYNC_INIT), "HSIB"));
		sequenceH1H2.addSequenceOption("H1*R[hscapable][disconnected]", new SequenceOptions(true, new CmdFlags(
				ContinuousCmdOption.FULL_COPY, ContinuousCmdOption.INCREMENTAL_RESYNC_INIT), "HSIB"));
		sequenceH1H2.addSequenceOption("H1*R[hscmdavail]", new SequenceOptions(true, new CmdFlags(ContinuousCmdOption.FULL_COPY,
				ContinuousCmdOption.INCREMENTAL_RESYNC_INIT), "HSIB"));
		sequenceH1H2.addSequenceOption("H1*R[hscmdavail][disconnected]", new SequenceOptions(true, new CmdFlags(
				ContinuousCmdOption.FULL_COPY, ContinuousCmdOption.INCREMENTAL_RESYNC_INIT), "HSIB"));
		sequenceH1H2.addSequenceOption("H2*C[hscapable]", new SequenceOptions(true, new CmdFlags(ContinuousCmdOption.FULL_COPY,
				ContinuousCmdOption.INCREMENTAL_RESYNC_INIT), "HSIB"));
		sequenceH1H2.addSequenceOption("H2*D[hscapable]", new SequenceOptions(true, new CmdFlags(ContinuousCmdOption.FULL_COPY,
				ContinuousCmdOption.INCREMENTAL_RESYNC_INIT), "HSIB"));
		sequenceH1H2.addSequenceOption("H2*D[hscapable][disconnected]", new SequenceOptions(true, new CmdFlags(
				ContinuousCmdOption.FULL_COPY, ContinuousCmdOption.INCREMENTAL_RESYNC_INIT), "HSIB"));
		sequenceH1H2.addSequenceOption("H2*D[hscmdavail]", new SequenceOptions(true, new CmdFlags(ContinuousCmdOption.FULL_COPY,
				ContinuousCmdOption.INCREMENTAL_RESYNC_INIT), "HSIB"));
		sequenceH1H2.addSequenceOption("H2*D[hscmdavail][disconnected]", new SequenceOptions(true, new CmdFlags(
				ContinuousCmdOption.FULL_COPY, ContinuousCmdOption.INCREMENTAL_RESYNC_INIT), "HSIB"));
		sequenceH1H2.addSequenceOption("H2*Q[hscapable]", new SequenceOptions(true, new CmdFlags(ContinuousCmdOption.FULL_COPY,
				ContinuousCmdOption.INCREMENTAL_RESYNC_INIT), "HSIB"));
		sequenceH1H2.addSequenceOption("H2*Q[hscapable][disconnected]", new SequenceOptions(true, new CmdFlags(
				ContinuousCmdOption.FULL_COPY, ContinuousCmdOption.INCREMENTAL_RESYNC_INIT), "HSIB"));
		sequenceH1H2.addSequenceOption("H2*Q[hscmdavail]", new SequenceOptions(true, new CmdFlags(ContinuousCmdOption.FULL_COPY,
				ContinuousCmdOption.INCREMENTAL_RESYNC_INIT), "HSIB"));
		sequenceH1H2.addSequenceOption("H2*Q[hscmdavail][disconnected]", new SequenceOptions(true, new CmdFlags(
				ContinuousCmdOption.FULL_COPY, ContinuousCmdOption.INCREMENTAL_RESYNC_INIT), "HSIB"));
		sequenceH1H2.addSequenceOption("H2*R[hscapable]", new SequenceOptions(true, new CmdFlags(ContinuousCmdOption.FULL_COPY,
				ContinuousCmdOption.INCREMENTAL_RESYNC_INIT), "HSIB"));
		sequenceH1H2.addSequenceOption("H2*R[hscapable][disconnected]", new SequenceOptions(true, new CmdFlags(
				ContinuousCmdOption.FULL_COPY, ContinuousCmdOption.INCREMENTAL_RESYNC_INIT), "HSIB"));
		sequenceH1H2.addSequenceOption("H2*R[hscmdavail]", new SequenceOptions(true, new CmdFlags(ContinuousCmdOption.FULL_COPY,
				ContinuousCmdOption.INCREMENTAL_RESYNC_INIT), "HSIB"));
		sequenceH1H2.addSequenceOption("H2*R[hscmdavail][disconnected]", new SequenceOptions(true, new CmdFlags(
				ContinuousCmdOption.FULL_COPY, ContinuousCmdOption.INCREMENTAL_RESYNC_INIT), "HSIB"));

		// The H3 entries add CASCADING; the bare "H3" key keeps the "MM" label while "H3*C",
		// "H3*D" and "H3*I" use "GC".
		sequenceH1H2.addSequenceOption("H3", new SequenceOptions(true, new CmdFlags(ContinuousCmdOption.EXTENDED_DISTANCE,
				ContinuousCmdOption.FULL_COPY, ContinuousCmdOption.CASCADING), "MM"));
		sequenceH1H2.addSequenceOption("H3*C", new SequenceOptions(true, new CmdFlags(ContinuousCmdOption.EXTENDED_DISTANCE,
				ContinuousCmdOption.FULL_COPY, ContinuousCmdOption.CASCADING), "GC"));
		sequenceH1H2.addSequenceOption("H3*D", new SequenceOptions(true, new CmdFlags(ContinuousCmdOption.EXTENDED_DISTANCE,
				ContinuousCmdOption.FULL_COPY, ContinuousCmdOption.CASCADING), "GC"));
		sequenceH1H2.addSequenceOption("H3*I", new SequenceOptions(true, new CmdFlags(ContinuousCmdOption.EXTENDED_DISTANCE,
				ContinuousCmdOption.FULL_COPY, ContinuousCmdOption.CASCADING), "GC"));

		sequenceH1H2.setSequenceJob("CASCADING_MM_RELATIONSHIP");
		sequenceH3J3.sequenceOrder = 2;
		sequenceH3J3.deleteSequenceOrder = 3;
		sequenceH3J3.setIgnoreOOS(true);
		// The H3-J3 entries are the only FC-labelled ones; "H1*B" switches to INCREMENTAL and
		// NO_COPY.
		sequenceH3J3.addSequenceOption(null, new SequenceOptions(false, ContinuousCmdOption.getCmdFlagsWithNoOptions(), "FC"));
		sequenceH3J3.addSequenceOption("H1*B", new SequenceOptions(false, new CmdFlags(ESSFCFlashCmdOption.INCREMENTAL,
				ESSFCFlashCmdOption.FLASH_ALWAYS_SET_ISCONSISTENT_FALSE, ESSFCFlashCmdOption.NO_COPY), "FC"));
		sequenceH3J3.setSequenceJob("GM_FC_RELATIONSHIP");

		sequenceH2H3.sequenceOrder = 1;
		sequenceH2H3.deleteSequenceOrder = 1;

		// Global Copy from H2 to H3.
		CmdFlags h2h3createFlags = new CmdFlags(ContinuousCmdOption.EXTENDED_DISTANCE, ContinuousCmdOption.PATHS_NO_CG, ContinuousCmdOption.NO_COPY);
		// Parameters name other sequences via getName(), so H1-H2 and H3-J3 must already exist
		// when this runs.
		h2h3createFlags.setOptionParameter(ContinuousCmdOption.SEQUENCE_X_DETERMINES_FULLCOPY, sequenceH1H2.getName());
		h2h3createFlags.setOptionParameter(ContinuousCmdOption.SEQUENCE_X_MUST_BE_TGT_AVAIL_FIRST, sequenceH3J3.getName());
		// The null-keyed entry uses NO_COPY, while the "H2" and "H2*F" entries below use
		// FULL_COPY.
		sequenceH2H3.addSequenceOption(null, new SequenceOptions(true, h2h3createFlags, "GC"));

		// Each key gets its own CmdFlags instance, so setOptionParameter on one never alters
		// another entry's flags.
		CmdFlags h2h3_h2_createFlags = new CmdFlags(ContinuousCmdOption.EXTENDED_DISTANCE, ContinuousCmdOption.PATHS_NO_CG,
				ContinuousCmdOption.FULL_COPY);
		h2h3_h2_createFlags.setOptionParameter(ContinuousCmdOption.SEQUENCE_X_MUST_BE_TGT_AVAIL_FIRST, sequenceH3J3.getName());
		sequenceH2H3.addSequenceOption("H2", new SequenceOptions(true, h2h3_h2_createFlags, "GC"));
		CmdFlags h2h3_h2_f_createFlags = new CmdFlags(ContinuousCmdOption.EXTENDED_DISTANCE, ContinuousCmdOption.PATHS_NO_CG,
				ContinuousCmdOption.FULL_COPY);
		h2h3_h2_f_createFlags.setOptionParameter(ContinuousCmdOption.SEQUENCE_X_MUST_BE_TGT_AVAIL_FIRST, sequenceH3J3.getName());
		sequenceH2H3.addSequenceOption("H2*F", new SequenceOptions(true, h2h3_h2_f_createFlags, "GC"));
		sequenceH2H3.setSequenceJob("GM_XD_RELATIONSHIP");

		// These literals must match the job set on H2-J3 and its name.
		sequenceH2H3.relatedSequences.put("GM_MASTER_RELATIONSHIP", "H2-J3");

		sequenceH2J3.setNoImage(true);
		sequenceH2J3.sequenceOrder = 3;
		sequenceH2J3.deleteSequenceOrder = 2;
		sequenceH2J3.setSequenceJob("GM_MASTER_RELATIONSHIP");
		sequenceH2J3.setMasterSequence(true);
		// getSequenceJob() is read here, so setSequenceJob on H2-H3 and H3-J3 must run before
		// these puts.
		sequenceH2J3.relatedSequences.put(sequenceH2H3.getSequenceJob(), sequenceH2H3.getName());
		sequenceH2J3.relatedSequences.put(sequenceH3J3.getSequenceJob(), sequenceH3J3.getName());
		// Both masters use DONT_START_ON_NEW_COPYSET with the "GM" label.
		sequenceH2J3.addSequenceOption(null, new SequenceOptions(false, new CmdFlags(ContinuousCmdOption.DONT_START_ON_NEW_COPYSET), "GM"));

		sequenceH1H3.sequenceOrder = 4;
		sequenceH1H3.deleteSequenceOrder = 0;
		CmdFlags h1h3createFlags = new CmdFlags(ContinuousCmdOption.EXTENDED_DISTANCE, ContinuousCmdOption.PATHS_NO_CG,
				ContinuousCmdOption.FULL_COPY);
		h1h3createFlags.setOptionParameter(ContinuousCmdOption.SEQUENCE_X_MUST_BE_TGT_AVAIL_FIRST, sequenceH3J3.getName());
		sequenceH1H3.addSequenceOption(null, new SequenceOptions(true, h1h3createFlags, "GC"));
		sequenceH1H3.setSequenceJob("GM_XD_IR_RELATIONSHIP");
		sequenceH1H3.relatedSequences.put("GM_MASTER_RELATIONSHIP", "H1-J3");

		sequenceH1J3.setNoImage(true);
		sequenceH1J3.sequenceOrder = 5;
		sequenceH1J3.deleteSequenceOrder = 5;
		sequenceH1J3.setSequenceJob("GM_MASTER_IR_RELATIONSHIP");
		sequenceH1J3.setMasterSequence(true);
		// Relies on setSequenceJob for H1-H3 having run above.
		sequenceH1J3.relatedSequences.put(sequenceH1H3.getSequenceJob(), sequenceH1H3.getName());
		sequenceH1J3.relatedSequences.put(sequenceH3J3.getSequenceJob(), sequenceH3J3.getName());

		sequenceH1J3.addSequenceOption(null, new SequenceOptions(false, new CmdFlags(ContinuousCmdOption.DONT_START_ON_NEW_COPYSET),
				"GM"));
	}

	/**
	 * Service the request to make the states.
	 */
	@Override
	protected void buildStates() {
		this.buildStatesPartOne();
		this.buildStatesPartTwo();
	}

	/**
	 * This method registers every mode table and adds the states that the start, suspend and
	 * failover operations move to: Defined, Preparing, Prepared, Suspending, Suspended and
	 * Suspended (Partial).
	 */
	private void buildStatesPartOne() {
		statesH1 = addStateToRules(HOST_1);
		statesH1_hscmdavail = addStateToRules(HOST_1_HSCMDAVAIL);
		statesH1_hscmdavail_disc = addStateToRules(HOST_1_HSCMDAVAIL_DISC);
		statesH1_hscapable_disc = addStateToRules(HOST_1_HSCAPABLE_DISC);
		statesH1_hscapable = addStateToRules(HOST_1_HSCAPABLE);
		statesH1_post = addStateToRules(HOST_1_POST);
		statesH1_B = addStateToRules(HOST_1_MODE_B);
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
		statesH2_B = addStateToRules(HOST_2_MODE_B);
		statesH2_B_wait_for_oos = addStateToRules(HOST_2_MODE_B_WAIT_FOR_OOS);
		statesH2_C = addStateToRules(HOST_2_MODE_C);
		statesH2_C_hscmdavail = addStateToRules(HOST_2_MODE_C_HSCMDAVAIL);
		statesH2_C_hscapable = addStateToRules(HOST_2_MODE_C_HSCAPABLE);
		statesH2_D = addStateToRules(HOST_2_MODE_D);
		statesH2_D_hscmdavail = addStateToRules(HOST_2_MODE_D_HSCMDAVAIL);
		statesH2_D_hscmdavail_disc = addStateToRules(HOST_2_MODE_D_HSCMDAVAIL_DISC);
		statesH2_D_hscapable_disc = addStateToRules(HOST_2_MODE_D_HSCAPABLE_DISC);
		statesH2_D_hscapable = addStateToRules(HOST_2_MODE_D_HSCAPABLE);
		statesH2_E = addStateToRules(HOST_2_MODE_E);
		statesH2_E_H2_H3_FAILED = addStateToRules(HOST_2_MODE_E_H2_H3_FAILED);
		statesH2_F = addStateToRules(HOST_2_MODE_F);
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
		statesH3_disc = addStateToRules(HOST_3_DISCONNECTED);
		statesH3_post = addStateToRules(HOST_3_POST);
		statesH3_B = addStateToRules(HOST_3_MODE_B);
		statesH3_B_post = addStateToRules(HOST_3_MODE_B_POST);
		statesH3_C = addStateToRules(HOST_3_MODE_C);
		statesH3_D = addStateToRules(HOST_3_MODE_D);
		statesH3_E = addStateToRules(HOST_3_MODE_E);
		statesH3_E_disc = addStateToRules(HOST_3_MODE_E_DISCONNECTED);
		statesH3_E_post = addStateToRules(HOST_3_MODE_E_POST);
		statesH3_F = addStateToRules(HOST_3_MODE_F);
		statesH3_F_post = addStateToRules(HOST_3_MODE_F_POST);
		statesH3_G = addStateToRules(HOST_3_MODE_G);
		statesH3_H = addStateToRules(HOST_3_MODE_H);
		statesH3_I = addStateToRules(HOST_3_MODE_I);
		statesH3_J = addStateToRules(HOST_3_MODE_J);

		// Defined: the starting states of each site.
		State stateDefinedH1 = new State("Defined").addToMode(statesH1);
		stateDefinedH1.setParticipatingSeqs("H1-H2", "H2-H3", "H3-J3", "H2-J3");
		stateDefinedH1.hasCommand("Start H1->H2->H3", UserCommand.commandRuns("START_H1H2H3PHASE1", INIT_STEP));
		stateDefinedH1.hasCommand("Start H1->H2", UserCommand.commandRuns("START_H1H2_OP", INIT_STEP));
		stateDefinedH1.hasCommand("Start H1->H3", UserCommand.commandRuns("StartH1H3OP", INIT_STEP));
		stateDefinedH1.hasCommand("Enable Copy to Site 2", UserCommand.commandRuns("ENABLE_START_FROM_SITE_2_OP", INIT_STEP).inCategory(UserCommand.SITE_SWITCH_CATEGORY).allowIfNoCopysets());

		State stateDefinedH2 = new State("Defined").addToMode(statesH2);
		stateDefinedH2.setParticipatingSeqs("H1-H2", "H1-H3", "H3-J3", "H1-J3");
		stateDefinedH2.hasCommand("Start H2->H1->H3", UserCommand.commandRuns("STARTH2H1H3_OP", INIT_STEP));
		stateDefinedH2.hasCommand("Start H2->H1", UserCommand.commandRuns("START_H2H1_OP", INIT_STEP));
		stateDefinedH2.hasCommand("Start H2->H3", UserCommand.commandRuns("StartH2H3OP", INIT_STEP));
		stateDefinedH2.hasCommand("Re-enable Copy to Site 1", UserCommand.commandRuns("REENABLE_START_FROM_SITE_1_OP", INIT_STEP).inCategory(UserCommand.SITE_SWITCH_CATEGORY).allowIfNoCopysets());

		State stateDefinedH3 = new State("Defined").addToMode(statesH3);
		stateDefinedH3.setParticipatingSeqs("H1-H3", "H1-H2");
		stateDefinedH3.hasCommand("Start H3->H1->H2", UserCommand.commandRuns("STARTH3H1H2_OP", INIT_STEP));
		stateDefinedH3.hasCommand("Re-enable Copy to Site 1", UserCommand.commandRuns("REENABLE_START_FROM_SITE_1_OP", INIT_STEP).inCategory(UserCommand.SITE_SWITCH_CATEGORY).allowIfNoCopysets());

		// The states of each mode a start or recover operation moves to.
		buildModeStates(statesH1, new String[] {"H1-H2", "H2-H3", "H3-J3", "H2-J3"}, new String[] {"H1-H2", "H2-J3"}, "SUSPEND_H3_OP", "H2-J3",
				new String[][] {{"SuspendH2H3", "SUSPEND_H2H3_OP"}}, new String[][] {{"RecoverH2", "RECOVERH2_H1_A_OP"}, {"RecoverH3", "RECOVERH3_H1_A_OP"}}, new String[][] {{"Start H1->H2->H3", "STARTH1H2H3_H2_RESTARTOP"}}, true);
		buildModeStates(statesH1_H, new String[] {"H1-H3", "H3-J3", "H1-J3"}, new String[] {"H1-J3"}, "SUSPENDH1H3_H1_H_OP", null,
				new String[][] {}, new String[][] {{"RecoverH3", "RECOVERH3_H1_B_OP"}}, new String[][] {{"Start H1->H3", "STARTH1H3_H1_H_OP"}}, false);
		buildModeStates(statesH1_P, new String[] {"H1-H2"}, new String[] {"H1-H2"}, "SUSPEND_H1H2_OP", null,
				new String[][] {}, new String[][] {{"RecoverH2", "RECOVERH2_H1_P_OP"}}, new String[][] {{"Start H1->H2", "START_H1H2_OP"}, {"Start H1->H2->H3", "START_H1H2H3PHASE1"}}, true);
		buildModeStates(statesH1_R, new String[] {"H1-H2"}, new String[] {"H1-H2"}, "SUSPEND_H1H2_OP", null,
				new String[][] {}, new String[][] {{"RecoverH2", "RECOVERH2_H1_R_OP"}}, new String[][] {{"Start H1->H2", "START_H1H2_R_OP"}}, true);
		buildModeStates(statesH2_D, new String[] {"H1-H2", "H1-H3", "H3-J3", "H1-J3"}, new String[] {"H1-H2", "H1-J3"}, "SUSPEND_H1J3IR_OP", "H1-J3",
				new String[][] {{"SuspendH1H3", "SUSPEND_H1H3_OP"}}, new String[][] {{"RecoverH1", "RECOVERH1_H2_D_OP"}, {"RecoverH3", "RECOVERH3_H2_D_OP"}}, new String[][] {{"Start H2->H1->H3", "STARTH2H1H3_AGAIN_OP"}}, true);
		buildModeStates(statesH2, new String[] {"H2-H3", "H3-J3", "H2-J3"}, new String[] {"H2-J3"}, "SUSPENDH2H3_H2_OP", null,
				new String[][] {}, new String[][] {{"RecoverH3", "RECOVER_H3_OP"}}, new String[][] {{"Start H2->H3", "StartH2H3OP"}}, false);
		buildModeStates(statesH2_Q, new String[] {"H1-H2"}, new String[] {"H1-H2"}, "SUSPEND_H1H2_OP", null,
				new String[][] {}, new String[][] {{"RecoverH1", "RECOVERH1_H2_Q_OP"}}, new String[][] {{"Start H2->H1", "START_H2H1_OP"}, {"Start H2->H1->H3", "STARTH2H1H3_OP"}}, true);
		buildModeStates(statesH2_R, new String[] {"H1-H2"}, new String[] {"H1-H2"}, "SUSPEND_H1H2_OP", null,
				new String[][] {}, new String[][] {{"RecoverH1", "RECOVERH1_H2_R_OP"}}, new String[][] {{"Start H2->H1", "START_H2H1_R_OP"}}, true);
		buildModeStates(statesH3_I, new String[] {"H1-H3", "H1-H2"}, new String[] {"H1-H3", "H1-H2"}, "SUSPEND_H3_I_OP", null,
				new String[][] {}, new String[][] {{"RecoverH1", "RECOVER_H3_I_OP"}}, new String[][] {{"Start H3->H1->H2", "STARTH3H1H2_H3_H_OP"}}, false);
	}

	/**
	 * Builds the Preparing, Prepared, Suspended and, where needed, Suspending and Suspended
	 * (Partial) states of one mode. The session is Prepared when the sequences in preparedWhen
	 * are. journalSeq, when not null, is the Global Mirror sequence whose suspension a suspend
	 * waits for in the Suspending state. partialSuspends, recovers and restarts are the {command,
	 * operation} pairs of the suspends of one leg, the recovers and the restarts.
	 */
	private void buildModeStates(Hashtable<String, State> mode, String[] seqs, String[] preparedWhen, String suspendOp,
			String journalSeq, String[][] partialSuspends, String[][] recovers, String[][] restarts, boolean releaseIO) {
		for (String name : new String[] {"Preparing", "Prepared"}) {
			State state = new State(name).addToMode(mode);
			state.setParticipatingSeqs(seqs);
			state.hasCommand("Suspend", UserCommand.commandRuns(suspendOp, INIT_STEP));
			for (String[] cmd : partialSuspends) {
				state.hasCommand(cmd[0], UserCommand.commandRuns(cmd[1], INIT_STEP));
			}
			state.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", INIT_STEP));
			state.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
			String other = name.equals("Preparing") ? "Prepared" : "Preparing";
			state.onEvent(whenSequencesAreInState(other, preparedWhen), Event.changeStateTo(other));
			state.onEvent(whenSequencesAreInState("Suspended", preparedWhen), Event.changeStateTo("Suspended"));
			state.onEvent(UNEXPECTED_SUSPEND, Event.runOp(suspendOp, INIT_STEP));
		}
		if (journalSeq != null) {
			State suspending = new State("Suspending").addToMode(mode);
			suspending.setTransitioningState(true);
			suspending.setParticipatingSeqs(seqs);
			suspending.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", INIT_STEP));
			suspending.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
			suspending.onEvent("ALL " + journalSeq + "Suspended", Event.runOp("SUSPEND_H3_PHASE2_OP", INIT_STEP));
		}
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
			partial.onEvent(whenSequencesAreInState("Suspended", preparedWhen), Event.changeStateTo("Suspended"));
			partial.onEvent(whenSequencesAreInState("Prepared", preparedWhen), Event.changeStateTo("Prepared"));
		}
		State suspended = new State("Suspended").addToMode(mode);
		suspended.setParticipatingSeqs(seqs);
		for (String[][] cmds : new String[][][] {restarts, recovers}) {
			for (String[] cmd : cmds) {
				suspended.hasCommand(cmd[0], UserCommand.commandRuns(cmd[1], INIT_STEP));
			}
		}
		suspended.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", INIT_STEP));
		if (releaseIO) {
			suspended.hasCommand("Release I/O", UserCommand.commandRuns("THAW_OP", INIT_STEP).withChecks(UserCommand.CHK_FOR_FREEZE_AND_STOP));
		}
		suspended.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
		suspended.onEvent(whenSequencesAreInState("Preparing", preparedWhen), Event.changeStateTo("Preparing"));
	}

	/**
	 * Builds the operations that the commands and events of the states name. Each start moves to
	 * Preparing in the mode of its copy direction, each suspend to Suspending, Suspended or
	 * Suspended (Partial), each recover to Recovering or Target Available at the recovered site.
	 * The enable, re-enable and IOS reconnect operations only change the mode.
	 */
	@Override
	protected void buildOperations() throws CopyRulesFormationException {
		registerOperation(createMGMOp("START_H1H2H3PHASE1", "complete", "Preparing", "H1", "forward H1-H2", "forward H2-H3", "start H1-H2", "start H2-H3", "flash H3-J3", "start H2-J3"));
		registerOperation(createMGMOp("STARTH1H2H3_H2_RESTARTOP", "complete", "Preparing", "H1", "forward H1-H2", "forward H2-H3", "start H1-H2", "start H2-H3", "flash H3-J3", "start H2-J3"));
		registerOperation(createMGMOp("START_H1H2H3PHASE1_NOREESTABLISH", "complete", "Preparing", "H1", "forward H1-H2", "forward H2-H3", "start H1-H2", "start H2-H3", "flash H3-J3", "start H2-J3"));
		registerOperation(createMGMOp("START_H1H2H3_K_PHASE1", "complete", "Preparing", "H1", "forward H1-H2", "forward H2-H3", "start H1-H2", "start H2-H3", "flash H3-J3", "start H2-J3"));
		registerOperation(createMGMOp("STARTH1H2H3_H1_H_OP", "complete", "Preparing", "H1", "forward H1-H2", "forward H2-H3", "start H1-H2", "start H2-H3", "flash H3-J3", "start H2-J3"));
		registerOperation(createMGMOp("STARTH1H2H3_OPH3", "complete", "Preparing", "H1", "forward H1-H2", "forward H2-H3", "start H1-H2", "start H2-H3", "flash H3-J3", "start H2-J3"));
		registerOperation(createMGMOp("START_H1H2_OP", "complete", "Preparing", "H1*P", "forward H1-H2", "start H1-H2"));
		registerOperation(createMGMOp("START_H1H2_R_OP", "complete", "Preparing", "H1*R", "forward H1-H2", "start H1-H2"));
		registerOperation(createMGMOp("START_H2H1_OP", "complete", "Preparing", "H2*Q", "backward H1-H2", "start H1-H2"));
		registerOperation(createMGMOp("START_H2H1_R_OP", "complete", "Preparing", "H2*R", "backward H1-H2", "start H1-H2"));
		registerOperation(createMGMOp("STARTH2H1H3_OP", "complete", "Preparing", "H2*D", "backward H1-H2", "forward H1-H3", "start H1-H2", "start H1-H3", "flash H3-J3", "start H1-J3"));
		registerOperation(createMGMOp("STARTH2H1H3_OPH3", "complete", "Preparing", "H2*D", "backward H1-H2", "forward H1-H3", "start H1-H2", "start H1-H3", "flash H3-J3", "start H1-J3"));
		registerOperation(createMGMOp("STARTH2H1H3_AGAIN_OP", "complete", "Preparing", "H2*D", "backward H1-H2", "forward H1-H3", "start H1-H2", "start H1-H3", "flash H3-J3", "start H1-J3"));
		registerOperation(createMGMOp("StartH1H3OP", "complete", "Preparing", "H1*H", "forward H1-H3", "start H1-H3", "flash H3-J3", "start H1-J3"));
		registerOperation(createMGMOp("STARTH1H3_H1_H_OP", "complete", "Preparing", "H1*H", "forward H1-H3", "start H1-H3", "flash H3-J3", "start H1-J3"));
		registerOperation(createMGMOp("STARTH1H3_H1_H_POST_OP", "complete", "Preparing", "H1*H", "forward H1-H3", "start H1-H3", "flash H3-J3", "start H1-J3"));
		registerOperation(createMGMOp("STARTH1H3_H3_MODE_B_OP", "complete", "Preparing", "H1*H", "forward H1-H3", "start H1-H3", "flash H3-J3", "start H1-J3"));
		registerOperation(createMGMOp("StartH2H3OP", "complete", "Preparing", "H2", "forward H2-H3", "start H2-H3", "flash H3-J3", "start H2-J3"));
		registerOperation(createMGMOp("STARTH2H3IR_OP", "complete", "Preparing", "H2", "forward H2-H3", "start H2-H3", "flash H3-J3", "start H2-J3"));
		registerOperation(createMGMOp("START_H2H3_H2_POST_OP", "complete", "Preparing", "H2", "forward H2-H3", "start H2-H3", "flash H3-J3", "start H2-J3"));
		registerOperation(createMGMOp("STARTH2H3_H3_MODE_F_OP", "complete", "Preparing", "H2", "forward H2-H3", "start H2-H3", "flash H3-J3", "start H2-J3"));
		registerOperation(createMGMOp("STARTH3H1H2_OP", "complete", "Preparing", "H3*I", "backward H1-H3", "start H1-H3", "forward H1-H2", "start H1-H2"));
		registerOperation(createMGMOp("STARTH3H1H2_B_OP", "complete", "Preparing", "H3*I", "backward H1-H3", "start H1-H3", "forward H1-H2", "start H1-H2"));
		registerOperation(createMGMOp("STARTH3H1H2_E_OP", "complete", "Preparing", "H3*I", "backward H1-H3", "start H1-H3", "forward H1-H2", "start H1-H2"));
		registerOperation(createMGMOp("STARTH3H1H2_F_OP", "complete", "Preparing", "H3*I", "backward H1-H3", "start H1-H3", "forward H1-H2", "start H1-H2"));
		registerOperation(createMGMOp("STARTH3H1H2_H3_H_OP", "complete", "Preparing", "H3*I", "backward H1-H3", "start H1-H3", "forward H1-H2", "start H1-H2"));
		registerOperation(createMGMOp("STARTH3H1H2_RESTART_OP", "complete", "Preparing", "H3*I", "backward H1-H3", "start H1-H3", "forward H1-H2", "start H1-H2"));
		registerOperation(createMGMOp("STARTH3H1H2_I_RESTART_OP", "complete", "Preparing", "H3*I", "backward H1-H3", "start H1-H3", "forward H1-H2", "start H1-H2"));
		registerOperation(createMGMOp("SUSPEND_H3_OP", "complete", "Suspending", null, "pause H2-J3"));
		registerOperation(createMGMOp("SUSPEND_H1J3IR_OP", "complete", "Suspending", null, "pause H1-J3"));
		registerOperation(createMGMOp("SUSPEND_H3_PHASE2_OP", "complete", "Suspended", null, "freeze H1-H2", "thaw H1-H2"));
		registerOperation(createMGMOp("SUSPEND_H2H3_OP", "complete", "Suspended (Partial)", null, "pause H2-J3", "stop H2-H3"));
		registerOperation(createMGMOp("SUSPEND_H1H3_OP", "complete", "Suspended (Partial)", null, "pause H1-J3", "stop H1-H3"));
		registerOperation(createMGMOp("SUSPENDH1H3_H1_H_OP", "complete", "Suspended", null, "pause H1-J3"));
		registerOperation(createMGMOp("SUSPENDH2H3_H2_OP", "complete", "Suspended", null, "pause H2-J3"));
		registerOperation(createMGMOp("SUSPEND_H1H2_OP", "complete", "Suspended", null, "freeze H1-H2", "thaw H1-H2"));
		registerOperation(createMGMOp("SUSPEND_H3_I_OP", "complete", "Suspended", null, "freeze H1-H2", "thaw H1-H2", "stop H1-H3"));
		registerOperation(createMGMOp("RECOVERH3_H1_A_OP", "complete", "Recovering", "H3", "recover H2-J3"));
		registerOperation(createMGMOp("RECOVERH3_H1_B_OP", "complete", "Recovering", "H3*B", "recover H1-J3"));
		registerOperation(createMGMOp("RECOVERH3_H2_D_OP", "complete", "Recovering", "H3*E", "recover H1-J3"));
		registerOperation(createMGMOp("RECOVER_H3_OP", "complete", "Recovering", "H3*G", "recover H2-J3"));
		registerOperation(createMGMOp("RECOVERH2_H1_A_OP", "complete", "Target Available", "H2", "failover H1-H2"));
		registerOperation(createMGMOp("RECOVERH2_H1_P_OP", "complete", "Target Available", "H2*Q", "failover H1-H2"));
		registerOperation(createMGMOp("RECOVERH2_H1_R_OP", "complete", "Target Available", "H2*R", "failover H1-H2"));
		registerOperation(createMGMOp("RECOVERH1_H2_Q_OP", "complete", "Target Available", "H1*P", "failover H1-H2"));
		registerOperation(createMGMOp("RECOVERH1_H2_D_OP", "complete", "Target Available", "H1*H", "failover H1-H2"));
		registerOperation(createMGMOp("RECOVERH1_H2_R_OP", "complete", "Target Available", "H1*R", "failover H1-H2"));
		registerOperation(createMGMOp("RECOVER_H3_I_OP", "complete", "Target Available", "H1*K", "failover H1-H3"));
		registerOperation(createMGMOp("FLASH_AFTER_RECOVER", "complete", "Target Available", null, "flash H3-J3"));
		registerOperation(createMGMOp("MOVE_BACK_TO_SUS_H1_OP", "complete", "Suspended", "H1"));
		registerOperation(createMGMOp("MOVE_BACK_TO_SUS_H1_H_OP", "complete", "Suspended", "H1*H"));
		registerOperation(createMGMOp("MOVE_BACK_TO_SUS_H2_D_OP", "complete", "Suspended", "H2*D"));
		registerOperation(createMGMOp("MOVE_BACK_TO_SUS_H2_OP", "complete", "Suspended", "H2"));
		registerOperation(createMGMOp("TERMINATE", "success", "Defined", "H1", "terminate H2-J3", "terminate H1-J3", "terminate H3-J3", "terminate H1-H2", "terminate H2-H3", "terminate H1-H3"));
		registerOperation(createMGMOp("TERMINATE_OP_H1_B", "success", "Defined", "H1", "terminate H1-J3", "terminate H3-J3", "terminate H1-H3"));
		registerOperation(createMGMOp("THAW_OP", null, null, null, "thaw H1-H2"));
		registerOperation(createMGMOp("FREE_JOURNAL_OP", null, null, null, "terminate H3-J3"));
		registerOperation(createMGMOp("ENABLE_START_FROM_SITE_2_OP", null, null, "H2"));
		registerOperation(createMGMOp("REENABLE_START_FROM_SITE_1_OP", null, null, "H1"));
		registerOperation(createMGMOp("ENABLE_TO_SITE_2_POST_OP", null, null, "H1*-POST-ENABLE"));
		registerOperation(createMGMOp("ENABLE_TO_SITE_2_G_POST_OP", null, null, "H1*G-POST-ENABLE"));
		registerOperation(createMGMOp("ENABLE_TO_SITE_2_H_POST_OP", null, null, "H1*H-POST-ENABLE"));
		registerOperation(createMGMOp("ENABLE_TO_SITE_2_K_POST_OP", null, null, "H1*K-POST-ENABLE"));
		registerOperation(createMGMOp("ENABLE_TO_SITE_2_P_POST_OP", null, null, "H1*P-POST-ENABLE"));
		registerOperation(createMGMOp("ENABLE_TO_SITE_2_R_POST_OP", null, null, "H1*R-POST-ENABLE"));
		registerOperation(createMGMOp("ENABLE_TO_SITE_1_POST_OP", null, null, "H2*-POST-ENABLE"));
		registerOperation(createMGMOp("ENABLE_TO_SITE_1_Q_POST_OP", null, null, "H2*Q-POST-ENABLE"));
		registerOperation(createMGMOp("ENABLE_TO_SITE_1_R_POST_OP", null, null, "H2*R-POST-ENABLE"));
		registerOperation(createMGMOp("ENABLE_TO_SITE_1_H3_POST_OP", null, null, "H3*-POST-ENABLE"));
		registerOperation(createMGMOp("ENABLE_TO_SITE_1_H3_B_POST_OP", null, null, "H3*B-POST-ENABLE"));
		registerOperation(createMGMOp("ENABLE_TO_SITE_1_H3_E_POST_OP", null, null, "H3*E-POST-ENABLE"));
		registerOperation(createMGMOp("ENABLE_TO_SITE_1_H3_F_POST_OP", null, null, "H3*F-POST-ENABLE"));
		registerOperation(createMGMOp("REENABLE_TO_SITE_1_G_POST_OP", null, null, "H1*G"));
		registerOperation(createMGMOp("REENABLE_TO_SITE_1_H_POST_OP", null, null, "H1*H"));
		registerOperation(createMGMOp("REENABLE_TO_SITE_1_K_POST_OP", null, null, "H1*K"));
		registerOperation(createMGMOp("REENABLE_TO_SITE_1_P_POST_OP", null, null, "H1*P"));
		registerOperation(createMGMOp("REENABLE_TO_SITE_1_R_POST_OP", null, null, "H1*R"));
		registerOperation(createMGMOp("REENABLE_TO_SITE_2_POST_OP", null, null, "H2"));
		registerOperation(createMGMOp("REENABLE_TO_SITE_2_Q_POST_OP", null, null, "H2*Q"));
		registerOperation(createMGMOp("REENABLE_TO_SITE_2_R_POST_OP", null, null, "H2*R"));
		registerOperation(createMGMOp("REENABLE_TO_SITE_2_H3_POST_OP", null, null, "H3"));
		registerOperation(createMGMOp("REENABLE_TO_SITE_2_H3_B_POST_OP", null, null, "H3*B"));
		registerOperation(createMGMOp("REENABLE_TO_SITE_1_H3_E_POST_OP", null, null, "H3*E"));
		registerOperation(createMGMOp("REENABLE_TO_SITE_3_H3_F_POST_OP", null, null, "H3*F"));
		registerOperation(createMGMOp("IOS_RECONNECT_H1_H_OP", null, null, "H1*H"));
		registerOperation(createMGMOp("IOS_RECONNECT_H1_P_OP", null, null, "H1*P"));
		registerOperation(createMGMOp("IOS_RECONNECT_H1_R_OP", null, null, "H1*R"));
		registerOperation(createMGMOp("IOS_RECONNECT_H2_Q_OP", null, null, "H2*Q"));
		registerOperation(createMGMOp("IOS_RECONNECT_H2_R_OP", null, null, "H2*R"));
		registerOperation(createMGMOp("IOS_RECONNECT_H3_E_OP", null, null, "H3*E"));
		registerOperation(createMGMOp("IOS_RECONNECT_H3_OP", null, null, "H3"));
	}

	/**
	 * Builds an operation with one step per "command sequence" pair, run in the given order, for
	 * example "start H1-H2". The pairs "forward H1-H2" and "backward H1-H2" set the direction of
	 * the sequence instead. A last step changes the production role to mode when mode is not
	 * null. state, when not null, is the state entered on the given transition.
	 */
	static Operation createMGMOp(String name, String transition, String state, String mode, String... cmds)
			throws CopyRulesFormationException {
		Operation op = new Operation(name);
		if (state != null) {
			op.addStateTransition(transition, state);
		}
		for (String cmdAndSeq : cmds) {
			String[] cmd = cmdAndSeq.split(" ");
			String stepName = op.getSteps().isEmpty() ? INIT_STEP : cmdAndSeq;
			if ("forward".equals(cmd[0]) || "backward".equals(cmd[0])) {
				op.addStep(SessionSteps.changeSeqDirStep(stepName, cmd[1], "forward".equals(cmd[0]) ? 2 : 3));
				continue;
			}
			CmdFlags flags = ContinuousCmdOption.getCmdFlagsWithNoOptions();
			if (FLASH_HWCMD.equals(cmd[0])) {
				flags = new CmdFlags(ESSFCFlashCmdOption.NO_COPY);
			} else if (START_HWCMD.equals(cmd[0]) && SEQUENCEH1H2.equals(cmd[1])) {
				flags = ContinuousCmdOption.getCmdFlagsWithDefaultOptions();
			} else if (START_HWCMD.equals(cmd[0]) && !cmd[1].endsWith("J3")) {
				flags = new CmdFlags(ContinuousCmdOption.CASCADING, ContinuousCmdOption.EXTENDED_DISTANCE);
			}
			op.addStep(SessionSteps.singleCmdStep(stepName, cmd[0], cmd[1], flags));
		}
		if (mode != null) {
			op.addStep(SessionSteps.changeProdRoleStep(op.getSteps().isEmpty() ? INIT_STEP : "Change prod role to " + mode, mode));
		}
		return op;
	}

	/**
	 * This method adds the Recovering states for H3 and the Target Available
	 * states for H1, H2 and H3.
	 */
	private void buildStatesPartTwo() {
		/*
		 * The Recovering state for recovery to H3 from H1 -> H2 -> H3
		 */
		State stateRecoveringH3 = new State("Recovering");
		stateRecoveringH3.setDescription("Recovering to H3 from H1->H2->H3");
		// Every Recovering state built in this method is marked transitioning. Some disconnected
		// Target Available states are marked as well.
		stateRecoveringH3.setTransitioningState(true);
		// Every state gets its own new sequence list, and no list is shared between two states
		// here. Changing one state's participating sequences therefore cannot alter another
		// through this method.
		ArrayList stateRecoveringH3_seqs = new ArrayList();
		stateRecoveringH3_seqs.add("H1-H2");
		stateRecoveringH3_seqs.add("H2-H3");
		stateRecoveringH3_seqs.add("H3-J3");
		stateRecoveringH3_seqs.add("H2-J3");
		stateRecoveringH3.setParticipatingSeqs(stateRecoveringH3_seqs);

		// User commands.
		stateRecoveringH3.userCommands.put("Terminate",
				new UserCommand("Terminate", "TERMINATE", "INIT"));
		/*
		 * The event fired when the primary suspends while recovering we will
		 * move the recovery back to MGM H1 Phase
		 */
		String recoveringsusH3EventName = "ALL H2-H3Suspended";

		// This Hashtable key is compared exactly, so "ALL H2-H3Suspended" must keep its spacing. A
		// key that differs by one character is a separate entry and never matches the event.
		stateRecoveringH3.events.put(recoveringsusH3EventName, new Event(
				recoveringsusH3EventName, "MOVE_BACK_TO_SUS_H1_OP", "INIT"));

		/*
		 * The event which causes us to get to the target available state This
		 * event occurs when all H2-J3 pairs are target available
		 */
		String recoveringH3EventName = "ALL H2-J3Target Available";

		// This key must match the fired event text character for character, and there is no space
		// between "H2-J3" and "Target Available". Recovery to H3 finishes on the journal pair fed
		// by the site that feeds H3. Routes ending H2->H3 (H3, H3_disc, F, G) wait for H2-J3.
		// Routes ending H1->H3 (B, E, E_disc, H) wait for H1-J3. Every one runs
		// FLASH_AFTER_RECOVER.
		stateRecoveringH3.events.put(recoveringH3EventName, new Event(
				recoveringH3EventName, "FLASH_AFTER_RECOVER", "INIT"));

		// statesH3 and every other table used below must already exist when this method runs. The
		// fields are transient, so a deserialized instance has them null and the first put on such
		// a table throws NullPointerException. Hashtable also rejects null keys and values. The
		// key here matches the State's own name, "Recovering", and the two should be kept equal.
		this.statesH3.put("Recovering", stateRecoveringH3);

		/*
		 * The Recovering state for recovery to H3 from H1 -> H2 -> H3 if the
		 * IOS is disconnected
		 */
		State stateRecoveringH3_disc = new State("Recovering");
		stateRecoveringH3_disc
				.setDescription("Recovering to H3 from H1->H2->H3 but ios disconnected");
		stateRecoveringH3_disc.setTransitioningState(true);
		ArrayList stateRecoveringH3_disc_seqs = new ArrayList();
		stateRecoveringH3_disc_seqs.add("H1-H2");
		stateRecoveringH3_disc_seqs.add("H2-H3");
		stateRecoveringH3_disc_seqs.add("H3-J3");
		stateRecoveringH3_disc_seqs.add("H2-J3");
		stateRecoveringH3_disc.setParticipatingSeqs(stateRecoveringH3_disc_seqs);

		// User commands.
		stateRecoveringH3_disc.userCommands.put("Terminate",
				new UserCommand("Terminate", "TERMINATE", "INIT"));
		/*
		 * The event which causes us to get to the target available state This
		 * event occurs when all H2-J3 pairs are target available
		 */
		String recoveringH3_discEventName = "ALL H2-J3Target Available";

		// This disconnected variant carries the same sequences, Terminate command, completion
		// event and suspension event as the connected Recovering state above. It adds
		// IOS_RECONNECTED on top of those, so a change to one of the pair belongs in the other
		// too.
		stateRecoveringH3_disc.events.put(recoveringH3_discEventName, new Event(
				recoveringH3_discEventName, "FLASH_AFTER_RECOVER", "INIT"));
		// Only the disconnected variants register IOS_RECONNECTED, each with its own op. This op,
		// IOS_RECONNECT_H3_OP, is also used by the disconnected H3 Target Available state further
		// down.
		stateRecoveringH3_disc.events.put("IOS_RECONNECTED", new Event(
				"IOS_RECONNECTED", "IOS_RECONNECT_H3_OP", "INIT"));
		/*
		 * The event fired when the primary suspends while recovering we will
		 * move the recovery back to MGM H1 Phase
		 */
		String recoveringsusH3discEventName = "ALL H2-H3Suspended";

		stateRecoveringH3_disc.events.put(recoveringsusH3discEventName, new Event(
				recoveringsusH3discEventName, "MOVE_BACK_TO_SUS_H1_OP", "INIT"));

		// statesH3_disc later also receives its Target Available state. The two keys differ, so
		// neither entry replaces the other.
		this.statesH3_disc.put("Recovering", stateRecoveringH3_disc);

		State stateRecoveringH3_B = new State("Recovering");
		stateRecoveringH3_B.setTransitioningState(true);
		ArrayList stateRecoveringH3_B_seqs = new ArrayList();
		stateRecoveringH3_B_seqs.add("H1-H3");
		stateRecoveringH3_B_seqs.add("H3-J3");
		stateRecoveringH3_B_seqs.add("H1-J3");
		// This state lists only the H1->H3 pairs and their journal pair. It completes on H1-J3
		// rather than H2-J3.
		stateRecoveringH3_B.setParticipatingSeqs(stateRecoveringH3_B_seqs);

		// User commands.
		stateRecoveringH3_B.userCommands.put("Terminate",
				new UserCommand("Terminate", "TERMINATE", "INIT"));
		/*
		 * The event which causes us to get to the target available state goes
		 * from recovering to target available state for H3 when all H1-J3
		 * pairs are target available
		 */
		String recoveringH3_B_EventName = "ALL H1-J3Target Available";

		stateRecoveringH3_B.events.put(recoveringH3_B_EventName, new Event(
				recoveringH3_B_EventName, "FLASH_AFTER_RECOVER", "INIT"));
		/*
		 * The event fired when the primary suspends while recovering we will
		 * move the recovery back to MGM H1 Phase
		 */
		String recoveringsusH3_bEventName = "ALL H2-H3Suspended";

		stateRecoveringH3_B.events.put(recoveringsusH3_bEventName, new Event(
				recoveringsusH3_bEventName, "MOVE_BACK_TO_SUS_H1_OP", "INIT"));

		this.statesH3_B.put("Recovering", stateRecoveringH3_B);

		/*
		 * The Recovering state for recovery to H3 from H2 -> H1 -> H3
		 */
		State stateRecoveringH3_E = new State("Recovering");
		stateRecoveringH3_E.setDescription("Recovering to H3 from H2->H1->H3");
		stateRecoveringH3_E.setTransitioningState(true);
		ArrayList stateRecoveringH3_E_seqs = new ArrayList();
		stateRecoveringH3_E_seqs.add("H1-H2");
		stateRecoveringH3_E_seqs.add("H1-H3");
		stateRecoveringH3_E_seqs.add("H3-J3");
		stateRecoveringH3_E_seqs.add("H1-J3");
		// Both H1-H2 and H1-H3 take part on the H2->H1->H3 route. Completion still depends only on
		// the H1-J3 event below.
		stateRecoveringH3_E.setParticipatingSeqs(stateRecoveringH3_E_seqs);

		// User commands.
		stateRecoveringH3_E.userCommands.put("Terminate",
				new UserCommand("Terminate", "TERMINATE", "INIT"));
		/*
		 * User command to release the Host I/O
		 */
		stateRecoveringH3_E.userCommands.put("Release I/O", new UserCommand(
				"Release I/O", "THAW_OP", "INIT", new int[] {
						3,
				}));
		/*
		 * The event which causes us to get to the target available state goes
		 * from recovering to target available state for H3 when all H1-J3
		 * pairs are target available
		 */
		String recoveringH3_E_EventName = "ALL H1-J3Target Available";

		// H1 feeds H3 on this route, so completion waits for all H1-J3 pairs.
		stateRecoveringH3_E.events.put(recoveringH3_E_EventName, new Event(
				recoveringH3_E_EventName, "FLASH_AFTER_RECOVER", "INIT"));

		/*
		 * The event fired when H1-H3 suspends while recovering
		 */
		String recoveringsusH3_eEventName = "ALL H1-H3Suspended";

		// A suspension of H1-H3 on this route runs MOVE_BACK_TO_SUS_H2_D_OP, not the
		// MOVE_BACK_TO_SUS_H1_OP used on the H1->H2->H3 route.
		stateRecoveringH3_E.events.put(recoveringsusH3_eEventName, new Event(
				recoveringsusH3_eEventName, "MOVE_BACK_TO_SUS_H2_D_OP", "INIT"));

		// statesH3_E also receives its Target Available state later in this method, under a
		// different key.
		this.statesH3_E.put("Recovering", stateRecoveringH3_E);

		/*
		 * The Recovering state for recovery to H3 from H2 -> H1 -> H3 when the
		 * IOS is disconnected
		 */
		State stateRecoveringH3_E_disc = new State("Recovering");
		stateRecoveringH3_E_disc
				.setDescription("Recovering to H3 from H2->H1->H3 but ios disconnected");
		stateRecoveringH3_E_disc.setTransitioningState(true);
		ArrayList stateRecoveringH3_E_disc_seqs = new ArrayList();
		stateRecoveringH3_E_disc_seqs.add("H1-H2");
		stateRecoveringH3_E_disc_seqs.add("H1-H3");
		stateRecoveringH3_E_disc_seqs.add("H3-J3");
		stateRecoveringH3_E_disc_seqs.add("H1-J3");
		stateRecoveringH3_E_disc.setParticipatingSeqs(stateRecoveringH3_E_disc_seqs);

		// User commands.
		stateRecoveringH3_E_disc.userCommands.put("Terminate",
				new UserCommand("Terminate", "TERMINATE", "INIT"));
		/*
		 * User command to release the Host I/O
		 */
		stateRecoveringH3_E_disc.userCommands.put("Release I/O", new UserCommand(
				"Release I/O", "THAW_OP", "INIT", new int[] {
						3,
				}));
		/*
		 * The event which causes us to get to the target available state goes
		 * from recovering to target available state for H3 when all H1-J3
		 * pairs are target available
		 */
		String recoveringH3_E_disc_EventName = "ALL H1-J3Target Available";

		stateRecoveringH3_E_disc.events.put(recoveringH3_E_disc_EventName, new Event(
				recoveringH3_E_disc_EventName, "FLASH_AFTER_RECOVER", "INIT"));

		// Reconnecting runs IOS_RECONNECT_H3_E_OP, the same op used by the disconnected H3_E
		// Target Available state below.
		stateRecoveringH3_E_disc.events.put("IOS_RECONNECTED", new Event(
				"IOS_RECONNECTED", "IOS_RECONNECT_H3_E_OP", "INIT"));
		/*
		 * The event fired when H1-H3 suspends while recovering
		 */
		String recoveringsusH3_e_discEventName = "ALL H1-H3Suspended";

		// The suspension handling matches the connected H3_E Recovering state.
		stateRecoveringH3_E_disc.events.put(recoveringsusH3_e_discEventName, new Event(
				recoveringsusH3_e_discEventName, "MOVE_BACK_TO_SUS_H2_D_OP", "INIT"));

		this.statesH3_E_disc.put("Recovering", stateRecoveringH3_E_disc);

		/*
		 * The Recovering state for recovery to H3 from H2 -> H3
		 */
		State stateRecoveringH3_F = new State("Recovering");
		stateRecoveringH3_F.setTransitioningState(true);
		stateRecoveringH3_F.setDescription("Recovering to H3 from H2->H3 IR");
		ArrayList stateRecoveringH3_F_seqs = new ArrayList();
		stateRecoveringH3_F_seqs.add("H2-H3");
		stateRecoveringH3_F_seqs.add("H3-J3");
		stateRecoveringH3_F_seqs.add("H2-J3");
		// This route lists only the H2->H3 pair and its journal pairs. It has no H1-H2 entry,
		// unlike the H3 Recovering state above.
		stateRecoveringH3_F.setParticipatingSeqs(stateRecoveringH3_F_seqs);

		// User commands.
		stateRecoveringH3_F.userCommands.put("Terminate",
				new UserCommand("Terminate", "TERMINATE", "INIT"));
		/*
		 * The event which causes us to get to the target available state goes
		 * from recovering to target available state for H3
		 */
		String recoveringH3_F_EventName = "ALL H2-J3Target Available";

		stateRecoveringH3_F.events.put(recoveringH3_F_EventName, new Event(
				recoveringH3_F_EventName, "FLASH_AFTER_RECOVER", "INIT"));

		/*
		 * The event fired when H1-H3 suspends while recovering
		 */
		String recoveringsusH3_f_EventName = "ALL H1-H3Suspended";

		stateRecoveringH3_F.events.put(recoveringsusH3_f_EventName, new Event(
				recoveringsusH3_f_EventName, "MOVE_BACK_TO_SUS_H2_D_OP", "INIT"));

		this.statesH3_F.put("Recovering", stateRecoveringH3_F);

		/*
		 * The Recovering state for recovery to H3 from running H2 -> H3 after
		 * recovering to H2 from H1 -> H2 -> H3
		 */
		State stateRecoveringH3_G = new State("Recovering");
		stateRecoveringH3_G
				.setDescription("Recovering to H3 from running H2->H3 after recovering to H2 from H1->H2->H3");
		stateRecoveringH3_G.setTransitioningState(true);
		ArrayList stateRecoveringH3_G_seqs = new ArrayList();
		stateRecoveringH3_G_seqs.add("H2-H3");
		stateRecoveringH3_G_seqs.add("H3-J3");
		stateRecoveringH3_G_seqs.add("H2-J3");
		// The sequences are the same as for H3_F. This state differs in its suspension op,
		// MOVE_BACK_TO_SUS_H2_OP.
		stateRecoveringH3_G.setParticipatingSeqs(stateRecoveringH3_G_seqs);

		// User commands.
		stateRecoveringH3_G.userCommands.put("Terminate",
				new UserCommand("Terminate", "TERMINATE", "INIT"));
		/*
		 * The event which causes us to get to the target available state goes
		 * from recovering the target available state for H3 from H3_G phase
		 */
		String recoveringH3_G_EventName = "ALL H2-J3Target Available";

		stateRecoveringH3_G.events.put(recoveringH3_G_EventName, new Event(
				recoveringH3_G_EventName, "FLASH_AFTER_RECOVER", "INIT"));

		/*
		 * The event fired when the primary suspends while recovering we will
		 * move the recovery back to MGM H2 Phase
		 */
		String recoveringsusH3_g_EventName = "ALL H2-H3Suspended";

		// After a first recovery to H2, suspension on this route runs MOVE_BACK_TO_SUS_H2_OP
		// rather than either H1 variant.
		stateRecoveringH3_G.events.put(recoveringsusH3_g_EventName, new Event(
				recoveringsusH3_g_EventName, "MOVE_BACK_TO_SUS_H2_OP", "INIT"));

		this.statesH3_G.put("Recovering", stateRecoveringH3_G);

		/*
		 * The Recovering state for recovery to H3 from running H1 -> H3 after
		 * recovering to H1 from H2 -> H1 -> H3
		 */
		State stateRecoveringH3_H = new State("Recovering");
		stateRecoveringH3_H.setTransitioningState(true);
		stateRecoveringH3_H
				.setDescription("Recovering to H3 from running H1->H3 after recovering to H1 from H2->H1->H3");
		ArrayList stateRecoveringH3_H_seqs = new ArrayList();
		stateRecoveringH3_H_seqs.add("H1-H3");
		stateRecoveringH3_H_seqs.add("H3-J3");
		stateRecoveringH3_H_seqs.add("H1-J3");
		stateRecoveringH3_H.setParticipatingSeqs(stateRecoveringH3_H_seqs);

		// User commands.
		stateRecoveringH3_H.userCommands.put("Terminate",
				new UserCommand("Terminate", "TERMINATE", "INIT"));
		/*
		 * The event which causes us to get to the target available state goes
		 * from recovering to target available state for H3 in H3_H phase
		 */
		String recoveringH3_H_EventName = "ALL H1-J3Target Available";

		stateRecoveringH3_H.events.put(recoveringH3_H_EventName, new Event(
				recoveringH3_H_EventName, "FLASH_AFTER_RECOVER", "INIT"));

		/*
		 * The event fired when the primary suspends while recovering we will
		 * move the recovery back to MGM H1 Phase
		 */
		String recoveringsusH3_h_EventName = "ALL H1-H3Suspended";

		// MOVE_BACK_TO_SUS_H1_H_OP is used only by this H3_H Recovering state.
		stateRecoveringH3_H.events.put(recoveringsusH3_h_EventName, new Event(
				recoveringsusH3_h_EventName, "MOVE_BACK_TO_SUS_H1_H_OP", "INIT"));

		this.statesH3_H.put("Recovering", stateRecoveringH3_H);

		/*
		 * The Target Available state after recovering to H1
		 */
		State statetgtAvailH1 = new State("Target Available");
		statetgtAvailH1.setDescription("Recovered to H1");
		ArrayList statetgtAvailH1_seqs = new ArrayList();
		statetgtAvailH1_seqs.add("H1-H3");
		statetgtAvailH1_seqs.add("H1-H2");
		// Every H1 Target Available state built from a three-site route here lists H1-H3 and
		// H1-H2. The H and M variants add the H3-J3 and H1-J3 journal pairs.
		statetgtAvailH1.setParticipatingSeqs(statetgtAvailH1_seqs);

		// User commands.
		statetgtAvailH1.userCommands.put("Terminate", new UserCommand(
				"Terminate", "TERMINATE", "INIT"));
		/*
		 * The user command which starts H3 -> H1 -> H2
		 */
		statetgtAvailH1.userCommands.put("Start H3->H1->H2", new UserCommand(
				"Start H3->H1->H2", "STARTH3H1H2_RESTART_OP", "INIT"));
		/*
		 * User Command to enable copy to site 2 for H1
		 */
		statetgtAvailH1.userCommands.put("Enable Copy to Site 2",
				new UserCommand("Enable Copy to Site 2",
						"ENABLE_TO_SITE_2_POST_OP", "INIT", 5002));

		// Throughout this method, the map key of each user command equals the command's first
		// constructor argument. Keep them equal when renaming a command. Every Enable and
		// Re-enable Copy command here passes 5002 as its fourth argument.
		this.statesH1.put("Target Available", statetgtAvailH1);
		/*
		 * The Target Available state after recovering to H1 with copy to site 2
		 * enabled
		 */
		State statetgtAvailH1_post = new State("Target Available");
		statetgtAvailH1_post.setDescription("Recovered to H1 copy to site 2 enabled");
		ArrayList statetgtAvailH1_post_seqs = new ArrayList();
		statetgtAvailH1_post_seqs.add("H1-H3");
		statetgtAvailH1_post_seqs.add("H1-H2");
		statetgtAvailH1_post.setParticipatingSeqs(statetgtAvailH1_post_seqs);

		// User commands.
		statetgtAvailH1_post.userCommands.put("Terminate", new UserCommand(
				"Terminate", "TERMINATE", "INIT"));
		/*
		 * The user command which initiates start H1 -> H2 -> H3
		 */
		statetgtAvailH1_post.userCommands.put("Start H1->H2->H3",
				new UserCommand("Start H1->H2->H3",
						"START_H1H2H3PHASE1_NOREESTABLISH", "INIT"));

		// START_H1H2H3PHASE1_NOREESTABLISH is shared with H1_G_post. H1_K_post uses
		// START_H1H2H3_K_PHASE1 instead.
		this.statesH1_post.put("Target Available", statetgtAvailH1_post);

		/*
		 * The Target Available state after recovering to H1 from H3 -> H1 -> H2
		 */
		State statetgtAvailH1_G = new State("Target Available");
		statetgtAvailH1_G
				.setDescription("Recovered to H1 from H3->H1->H2");
		ArrayList statetgtAvailH1_G_seqs = new ArrayList();
		statetgtAvailH1_G_seqs.add("H1-H3");
		statetgtAvailH1_G_seqs.add("H1-H2");
		statetgtAvailH1_G.setParticipatingSeqs(statetgtAvailH1_G_seqs);

		// User commands.
		statetgtAvailH1_G.userCommands.put("Terminate", new UserCommand(
				"Terminate", "TERMINATE", "INIT"));
		/*
		 * The user command which starts H3 -> H1 -> H2
		 */
		statetgtAvailH1_G.userCommands.put("Start H3->H1->H2", new UserCommand(
				"Start H3->H1->H2", "STARTH3H1H2_RESTART_OP", "INIT"));
		/*
		 * User Command to enable copy to site 2 for H1
		 */
		statetgtAvailH1_G.userCommands.put("Enable Copy to Site 2",
				new UserCommand("Enable Copy to Site 2",
						"ENABLE_TO_SITE_2_G_POST_OP", "INIT", 5002));

		// H1_G matches H1 except for its enable op, ENABLE_TO_SITE_2_G_POST_OP. Both run
		// STARTH3H1H2_RESTART_OP for Start H3->H1->H2.
		this.statesH1_G.put("Target Available", statetgtAvailH1_G);
		/*
		 * The Target Available state after recovering to H1 from H3 -> H1 -> H2
		 * with copy allowed to site 2
		 */
		State statetgtAvailH1_G_post = new State("Target Available");
		statetgtAvailH1_G_post
				.setDescription("Recovered to H1 from H3->H1->H2 Copy now allowed to site 2");
		ArrayList statetgtAvailH1_G_post_seqs = new ArrayList();
		statetgtAvailH1_G_post_seqs.add("H1-H3");
		statetgtAvailH1_G_post_seqs.add("H1-H2");
		statetgtAvailH1_G_post.setParticipatingSeqs(statetgtAvailH1_G_post_seqs);

		// User commands.
		statetgtAvailH1_G_post.userCommands.put("Terminate", new UserCommand(
				"Terminate", "TERMINATE", "INIT"));
		/*
		 * The user command which initiates start H1 -> H2 -> H3
		 */
		statetgtAvailH1_G_post.userCommands.put("Start H1->H2->H3",
				new UserCommand("Start H1->H2->H3",
						"START_H1H2H3PHASE1_NOREESTABLISH", "INIT"));
		/*
		 * User command Re-enable Copy to Site 1 command.
		 */
		statetgtAvailH1_G_post.userCommands.put("Re-enable Copy to Site 1",
				new UserCommand("Re-enable Copy to Site 1",
						"REENABLE_TO_SITE_1_G_POST_OP", "INIT", 5002));

		// Unlike H1_post, this post state also offers Re-enable Copy to Site 1.
		this.statesH1_G_post.put("Target Available", statetgtAvailH1_G_post);

		/*
		 * The Target Available state after recovering to H1 from H2 -> H1 -> H3
		 */
		State statetgtAvailH1_H = new State("Target Available");
		statetgtAvailH1_H.setDescription("Recovered to H1 from H2->H1->H3");
		ArrayList stateTgtAvailH1_H_seqs = new ArrayList();
		stateTgtAvailH1_H_seqs.add("H1-H2");
		stateTgtAvailH1_H_seqs.add("H1-H3");
		stateTgtAvailH1_H_seqs.add("H3-J3");
		stateTgtAvailH1_H_seqs.add("H1-J3");
		statetgtAvailH1_H.setParticipatingSeqs(stateTgtAvailH1_H_seqs);

		// User commands.
		statetgtAvailH1_H.userCommands.put("Terminate", new UserCommand(
				"Terminate", "TERMINATE", "INIT"));
		// From H1 after the H2->H1->H3 route, Start H2->H3 runs STARTH2H3IR_OP.
		statetgtAvailH1_H.userCommands.put("Start H2->H3", new UserCommand(
				"Start H2->H3", "STARTH2H3IR_OP", "INIT"));
		/*
		 * User Command to enable copy to site 2 for H1
		 */
		statetgtAvailH1_H.userCommands.put("Enable Copy to Site 2",
				new UserCommand("Enable Copy to Site 2",
						"ENABLE_TO_SITE_2_H_POST_OP", "INIT",
						5002));
		/*
		 * User command to release the Host I/O to H1
		 */
		statetgtAvailH1_H.userCommands.put("Release I/O", new UserCommand(
				"Release I/O", "THAW_OP",
				"INIT", new int[] {
						3,
				}));

		// H1_H is the only H1 Target Available state here that offers Start H2->H3.
		this.statesH1_H.put("Target Available", statetgtAvailH1_H);
		/*
		 * The Target Available state after recovering to H1 from H2 -> H1 -> H3
		 * while the IOS is disconnected
		 */
		State statetgtAvailH1_H_disc = new State("Target Available");
		// The disconnected H1_H variant keeps only Terminate and Release I/O and adds
		// IOS_RECONNECTED. It has no start or enable command.
		statetgtAvailH1_H_disc.setDescription("Recovered to H1 from H2->H1->H3 but IOS is disconnected");
		ArrayList stateTgtAvailH1_H_disc_seqs = new ArrayList();
		stateTgtAvailH1_H_disc_seqs.add("H1-H2");
		stateTgtAvailH1_H_disc_seqs.add("H1-H3");
		stateTgtAvailH1_H_disc_seqs.add("H3-J3");
		stateTgtAvailH1_H_disc_seqs.add("H1-J3");
		statetgtAvailH1_H_disc.setParticipatingSeqs(stateTgtAvailH1_H_disc_seqs);

		// User commands.
		statetgtAvailH1_H_disc.userCommands.put("Terminate", new UserCommand(
				"Terminate", "TERMINATE", "INIT"));
		/*
		 * User command to release the Host I/O to H1
		 */
		statetgtAvailH1_H_disc.userCommands.put("Release I/O", new UserCommand(
				"Release I/O", "THAW_OP",
				"INIT", new int[] {
						3,
				}));
		// IOS_RECONNECT_H1_H_OP is specific to this state.
		statetgtAvailH1_H_disc.events.put("IOS_RECONNECTED", new Event(
				"IOS_RECONNECTED", "IOS_RECONNECT_H1_H_OP", "INIT"));

		this.statesH1_H_disc.put("Target Available", statetgtAvailH1_H_disc);

		/*
		 * The Target Available state after recovering to H1 from H2 -> H1 -> H3
		 * with copy allowed to site 2
		 */
		State statetgtAvailH1_H_post = new State("Target Available");
		statetgtAvailH1_H_post.setDescription("Recovered to H1 from H2->H1->H3 Copy now allowed to Site 2");
		ArrayList stateTgtAvailH1_H_post_seqs = new ArrayList();
		stateTgtAvailH1_H_post_seqs.add("H1-H2");
		stateTgtAvailH1_H_post_seqs.add("H1-H3");
		stateTgtAvailH1_H_post_seqs.add("H3-J3");
		stateTgtAvailH1_H_post_seqs.add("H1-J3");
		statetgtAvailH1_H_post.setParticipatingSeqs(stateTgtAvailH1_H_post_seqs);

		// User commands.
		statetgtAvailH1_H_post.userCommands.put("Terminate", new UserCommand(
				"Terminate", "TERMINATE", "INIT"));
		// This command uses PRE_INIT rather than INIT. Only this command and Start H2->H1->H3 in
		// the H2_post state use PRE_INIT in this method.
		statetgtAvailH1_H_post.userCommands.put("Start H1->H2->H3",
				new UserCommand("Start H1->H2->H3", "STARTH1H2H3_H1_H_OP",
						"PRE_INIT"));
		// H1_H_post offers two start commands, Start H1->H2->H3 with PRE_INIT and Start H1->H3
		// with INIT.
		statetgtAvailH1_H_post.userCommands.put("Start H1->H3", new UserCommand(
				"Start H1->H3", "STARTH1H3_H1_H_POST_OP", "INIT"));
		statetgtAvailH1_H_post.userCommands.put("Re-enable Copy to Site 1",
				new UserCommand("Re-enable Copy to Site 1",
						"REENABLE_TO_SITE_1_H_POST_OP", "INIT", 5002));
		/*
		 * User command to release the Host I/O to H1
		 */
		statetgtAvailH1_H_post.userCommands.put("Release I/O", new UserCommand(
				"Release I/O", "THAW_OP",
				"INIT", new int[] {
						3,
				}));

		this.statesH1_H_post.put("Target Available", statetgtAvailH1_H_post);

		/*
		 * The Target Available state after recovering to H1 after running
		 * H3 -> H1 -> H2
		 */
		State statetgtAvailH1_K = new State("Target Available");
		statetgtAvailH1_K
				.setDescription("Recovered to H1 after running H3->H1->H2");
		ArrayList statetgtAvailH1_K_seqs = new ArrayList();
		statetgtAvailH1_K_seqs.add("H1-H3");
		statetgtAvailH1_K_seqs.add("H1-H2");
		statetgtAvailH1_K.setParticipatingSeqs(statetgtAvailH1_K_seqs);

		// User commands.
		statetgtAvailH1_K.userCommands.put("Terminate", new UserCommand(
				"Terminate", "TERMINATE", "INIT"));
		/*
		 * The user command which starts H3 -> H1 -> H2
		 */
		statetgtAvailH1_K.userCommands.put("Start H3->H1->H2", new UserCommand(
				"Start H3->H1->H2", "STARTH3H1H2_I_RESTART_OP", "INIT"));
		/*
		 * User Command to enable copy to site 2 for H1
		 */
		statetgtAvailH1_K.userCommands.put("Enable Copy to Site 2",
				new UserCommand("Enable Copy to Site 2",
						"ENABLE_TO_SITE_2_K_POST_OP", "INIT", 5002));

		// H1_K differs from H1 and H1_G only in its ops. Start H3->H1->H2 runs
		// STARTH3H1H2_I_RESTART_OP and enable runs ENABLE_TO_SITE_2_K_POST_OP.
		this.statesH1_K.put("Target Available", statetgtAvailH1_K);
		/*
		 * The Target Available state after recovering to H1 after running
		 * H3 -> H1 -> H2 with copy allowed to site 2
		 */
		State statetgtAvailH1_K_post = new State("Target Available");
		statetgtAvailH1_K_post
				.setDescription("Recovered to H1 after running H3->H1->H2 Copy now allowed to Site 2");
		ArrayList statetgtAvailH1_K_post_seqs = new ArrayList();
		statetgtAvailH1_K_post_seqs.add("H1-H3");
		statetgtAvailH1_K_post_seqs.add("H1-H2");
		statetgtAvailH1_K_post.setParticipatingSeqs(statetgtAvailH1_K_post_seqs);

		// User commands.
		statetgtAvailH1_K_post.userCommands.put("Terminate", new UserCommand(
				"Terminate", "TERMINATE", "INIT"));
		/*
		 * The user command which initiates start H1 -> H2 -> H3
		 */
		statetgtAvailH1_K_post.userCommands.put("Start H1->H2->H3",
				new UserCommand("Start H1->H2->H3",
						"START_H1H2H3_K_PHASE1", "INIT"));
		/*
		 * User command Re-enable Copy to Site 1 command.
		 */
		statetgtAvailH1_K_post.userCommands.put("Re-enable Copy to Site 1",
				new UserCommand("Re-enable Copy to Site 1",
						"REENABLE_TO_SITE_1_K_POST_OP", "INIT", 5002));

		this.statesH1_K_post.put("Target Available", statetgtAvailH1_K_post);

		/*
		 * The Target Available state after running H2 -> H1 in Practice Mode
		 * from H1 -> H2 -> H3
		 */
		State statetgtAvailH1_P = new State("Target Available");
		statetgtAvailH1_P
				.setDescription("Recovered to H1 after running H2->H1 in Practice Mode from H1->H2->H3");
		ArrayList stateTgtAvailH1_P_seqs = new ArrayList();
		stateTgtAvailH1_P_seqs.add("H1-H2");
		// Practice Mode states (P, Q, R and their disc, post and hyperswap variants) list only the
		// H1-H2 pair.
		statetgtAvailH1_P.setParticipatingSeqs(stateTgtAvailH1_P_seqs);

		// User commands.
		statetgtAvailH1_P.userCommands.put("Terminate", new UserCommand(
				"Terminate", "TERMINATE", "INIT"));
		// The P variants run START_H2H1_OP, and the R variants run START_H2H1_R_OP for the same
		// command.
		statetgtAvailH1_P.userCommands.put("Start H2->H1", new UserCommand(
				"Start H2->H1", "START_H2H1_OP", "INIT"));
		statetgtAvailH1_P.userCommands.put("Enable Copy to Site 2",
				new UserCommand("Enable Copy to Site 2",
						"ENABLE_TO_SITE_2_P_POST_OP", "INIT", 5002));
		/*
		 * User command to release the Host I/O to H1
		 */
		statetgtAvailH1_P.userCommands.put("Release I/O", new UserCommand(
				"Release I/O", "THAW_OP",
				"INIT", new int[] {
						3,
				}));

		this.statesH1_P.put("Target Available", statetgtAvailH1_P);
		/*
		 * The Target Available state after running H2 -> H1 in Practice Mode
		 * from H1 -> H2 -> H3 with only the terminate command
		 */
		State statetgtAvailH1_P_hscmdavail = new State("Target Available");
		statetgtAvailH1_P_hscmdavail
				.setDescription("Recovered to H1 after running H2->H1 in Practice Mode from H1->H2->H3 hscmdavail");
		ArrayList stateTgtAvailH1_P_hscmdavail_seqs = new ArrayList();
		stateTgtAvailH1_P_hscmdavail_seqs.add("H1-H2");
		statetgtAvailH1_P_hscmdavail
				.setParticipatingSeqs(stateTgtAvailH1_P_hscmdavail_seqs);

		// User commands.
		statetgtAvailH1_P_hscmdavail.userCommands.put("Terminate",
				new UserCommand("Terminate", "TERMINATE", "INIT"));
		// This state offers Terminate only. There is no Release I/O, start or enable command, and
		// no event is registered.
		this.statesH1_P_hscmdavail.put("Target Available", statetgtAvailH1_P_hscmdavail);

		/*
		 * The Target Available state after running H2 -> H1 in Practice Mode
		 * from H1 -> H2 -> H3 while the IOS is disconnected
		 */
		State statetgtAvailH1_P_disc = new State("Target Available");
		statetgtAvailH1_P_disc
				.setDescription("Recovered to H1 after running H2->H1 in Practice Mode from H1->H2->H3 but ios disconnected");
		// This state is marked transitioning even though it is named Target Available. H1_R_disc,
		// H2_Q_disc and H3_disc are marked the same way.
		statetgtAvailH1_P_disc.setTransitioningState(true);
		ArrayList stateTgtAvailH1_P_disc_seqs = new ArrayList();
		stateTgtAvailH1_P_disc_seqs.add("H1-H2");
		statetgtAvailH1_P_disc.setParticipatingSeqs(stateTgtAvailH1_P_disc_seqs);

		// User commands.
		statetgtAvailH1_P_disc.userCommands.put("Terminate", new UserCommand(
				"Terminate", "TERMINATE", "INIT"));
		/*
		 * User command to release the Host I/O to H1
		 */
		statetgtAvailH1_P_disc.userCommands.put("Release I/O", new UserCommand(
				"Release I/O", "THAW_OP",
				"INIT", new int[] {
						3,
				}));

		// IOS_RECONNECT_H1_P_OP is used only here.
		statetgtAvailH1_P_disc.events.put("IOS_RECONNECTED", new Event(
				"IOS_RECONNECTED", "IOS_RECONNECT_H1_P_OP", "INIT"));
		this.statesH1_P_disc.put("Target Available", statetgtAvailH1_P_disc);

		/*
		 * The Target Available state after running H2 -> H1 in Practice Mode
		 * from H1 -> H2 -> H3 with copy enabled to site 2
		 */
		State statetgtAvailH1_P_post = new State("Target Available");
		statetgtAvailH1_P_post
				.setDescription("Recovered to H1 after running H2->H1 in Practice Mode from H1->H2->H3 copy enbabled to site 2");
		ArrayList stateTgtAvailH1_P_post_seqs = new ArrayList();
		stateTgtAvailH1_P_post_seqs.add("H1-H2");
		statetgtAvailH1_P_post.setParticipatingSeqs(stateTgtAvailH1_P_post_seqs);

		// User commands.
		statetgtAvailH1_P_post.userCommands.put("Terminate", new UserCommand(
				"Terminate", "TERMINATE", "INIT"));
		// The post and post_hyperswap P states both run START_H1H2_OP.
		statetgtAvailH1_P_post.userCommands.put("Start H1->H2", new UserCommand(
				"Start H1->H2", "START_H1H2_OP", "INIT"));
		statetgtAvailH1_P_post.userCommands.put("Re-enable Copy to Site 1",
				new UserCommand("Re-enable Copy to Site 1",
						"REENABLE_TO_SITE_1_P_POST_OP", "INIT", 5002));
		/*
		 * User command to release the Host I/O to H1
		 */
		statetgtAvailH1_P_post.userCommands.put("Release I/O", new UserCommand(
				"Release I/O", "THAW_OP",
				"INIT", new int[] {
						3,
				}));


		this.statesH1_P_post.put("Target Available", statetgtAvailH1_P_post);

		/*
		 * The Target Available state after running H2 -> H1 in Practice Mode
		 * from H1 -> H2 -> H3 after a hyperswap
		 */
		State statetgtAvailH1_P_post_hyperswap = new State("Target Available");
		statetgtAvailH1_P_post_hyperswap
				.setDescription("Recovered to H1 after running H2->H1 in Practice Mode from H1->H2->H3 after hyperswap");
		ArrayList stateTgtAvailH1_P_post_hyperswap_seqs = new ArrayList();
		stateTgtAvailH1_P_post_hyperswap_seqs.add("H1-H2");
		statetgtAvailH1_P_post_hyperswap
				.setParticipatingSeqs(stateTgtAvailH1_P_post_hyperswap_seqs);

		// User commands.
		statetgtAvailH1_P_post_hyperswap.userCommands.put("Terminate",
				new UserCommand("Terminate", "TERMINATE", "INIT"));
		// The hyperswap variant keeps Start H1->H2 and Release I/O but has no Re-enable Copy to
		// Site 1 command.
		statetgtAvailH1_P_post_hyperswap.userCommands.put("Start H1->H2",
				new UserCommand("Start H1->H2", "START_H1H2_OP", "INIT"));
		statetgtAvailH1_P_post_hyperswap.userCommands.put("Release I/O",
				new UserCommand("Release I/O", "THAW_OP",
						"INIT", new int[] {
								3,
						}));

		// This goes into statesH1_P_post_hyperswap, a table separate from statesH1_P_post.
		this.statesH1_P_post_hyperswap.put("Target Available",
				statetgtAvailH1_P_post_hyperswap);
		/*
		 * The Target Available state after running H2 -> H1 in Practice Mode
		 * from H2 -> H1 -> H3
		 */
		State statetgtAvailH1_R = new State("Target Available");
		statetgtAvailH1_R
				.setDescription("Recovered to H1 after running H2->H1 in Practice Mode from H2->H1->H3");
		ArrayList stateTgtAvailH1_R_seqs = new ArrayList();
		stateTgtAvailH1_R_seqs.add("H1-H2");
		statetgtAvailH1_R.setParticipatingSeqs(stateTgtAvailH1_R_seqs);

		// User commands.
		statetgtAvailH1_R.userCommands.put("Terminate", new UserCommand(
				"Terminate", "TERMINATE", "INIT"));
		statetgtAvailH1_R.userCommands.put("Start H2->H1", new UserCommand(
				"Start H2->H1", "START_H2H1_R_OP", "INIT"));
		statetgtAvailH1_R.userCommands.put("Enable Copy to Site 2",
				new UserCommand("Enable Copy to Site 2",
						"ENABLE_TO_SITE_2_R_POST_OP", "INIT", 5002));
		/*
		 * User command to release the Host I/O to H1
		 */
		statetgtAvailH1_R.userCommands.put("Release I/O", new UserCommand(
				"Release I/O", "THAW_OP",
				"INIT", new int[] {
						3,
				}));

		// H1_R mirrors H1_P but uses the R ops: START_H2H1_R_OP and ENABLE_TO_SITE_2_R_POST_OP.
		this.statesH1_R.put("Target Available", statetgtAvailH1_R);

		/*
		 * The Target Available state after running H2 -> H1 in Practice Mode
		 * from H2 -> H1 -> H3 while the IOS is disconnected
		 */
		State statetgtAvailH1_R_disc = new State("Target Available");
		statetgtAvailH1_R_disc
				.setDescription("Recovered to H1 after running H2->H1 in Practice Mode from H2->H1->H3 but ios disconnected");
		// Marked transitioning, as is the disconnected P state above.
		statetgtAvailH1_R_disc.setTransitioningState(true);
		ArrayList stateTgtAvailH1_R_disc_seqs = new ArrayList();
		stateTgtAvailH1_R_disc_seqs.add("H1-H2");
		statetgtAvailH1_R_disc.setParticipatingSeqs(stateTgtAvailH1_R_disc_seqs);

		// User commands.
		statetgtAvailH1_R_disc.userCommands.put("Terminate", new UserCommand(
				"Terminate", "TERMINATE", "INIT"));
		/*
		 * User command to release the Host I/O to H1
		 */
		statetgtAvailH1_R_disc.userCommands.put("Release I/O", new UserCommand(
				"Release I/O", "THAW_OP",
				"INIT", new int[] {
						3,
				}));

		// IOS_RECONNECT_H1_R_OP is used only here.
		statetgtAvailH1_R_disc.events.put("IOS_RECONNECTED", new Event(
				"IOS_RECONNECTED", "IOS_RECONNECT_H1_R_OP", "INIT"));
		this.statesH1_R_disc.put("Target Available", statetgtAvailH1_R_disc);

		/*
		 * The Target Available state after running H2 -> H1 in Practice Mode
		 * from H2 -> H1 -> H3 with copy enabled to site 2
		 */
		State statetgtAvailH1_R_post = new State("Target Available");
		statetgtAvailH1_R_post
				.setDescription("Recovered to H1 after running H2->H1 in Practice Mode from H2->H1->H3 copy enabled to site 2");
		ArrayList stateTgtAvailH1_R_post_seqs = new ArrayList();
		stateTgtAvailH1_R_post_seqs.add("H1-H2");
		statetgtAvailH1_R_post.setParticipatingSeqs(stateTgtAvailH1_R_post_seqs);

		// User commands.
		statetgtAvailH1_R_post.userCommands.put("Terminate", new UserCommand(
				"Terminate", "TERMINATE", "INIT"));
		// The R post states run START_H1H2_R_OP, while the P post states run START_H1H2_OP.
		statetgtAvailH1_R_post.userCommands.put("Start H1->H2", new UserCommand(
				"Start H1->H2", "START_H1H2_R_OP", "INIT"));
		statetgtAvailH1_R_post.userCommands.put("Re-enable Copy to Site 1",
				new UserCommand("Re-enable Copy to Site 1",
						"REENABLE_TO_SITE_1_R_POST_OP", "INIT", 5002));
		/*
		 * User command to release the Host I/O to H1
		 */
		statetgtAvailH1_R_post.userCommands.put("Release I/O", new UserCommand(
				"Release I/O", "THAW_OP",
				"INIT", new int[] {
						3,
				}));

		this.statesH1_R_post.put("Target Available", statetgtAvailH1_R_post);

		/*
		 * The Target Available state after running H2 -> H1 in Practice Mode
		 * from H2 -> H1 -> H3 after a hyperswap
		 */
		State statetgtAvailH1_R_post_hs = new State("Target Available");
		statetgtAvailH1_R_post_hs
				.setDescription("Recovered to H1 after running H2->H1 in Practice Mode from H2->H1->H3 after a hyperswap");
		ArrayList stateTgtAvailH1_R_post_hs_seqs = new ArrayList();
		stateTgtAvailH1_R_post_hs_seqs.add("H1-H2");
		statetgtAvailH1_R_post_hs
				.setParticipatingSeqs(stateTgtAvailH1_R_post_hs_seqs);

		// User commands.
		statetgtAvailH1_R_post_hs.userCommands.put("Terminate", new UserCommand(
				"Terminate", "TERMINATE", "INIT"));
		statetgtAvailH1_R_post_hs.userCommands.put("Start H1->H2",
				new UserCommand("Start H1->H2", "START_H1H2_R_OP", "INIT"));
		statetgtAvailH1_R_post_hs.userCommands.put("Release I/O",
				new UserCommand("Release I/O", "THAW_OP",
						"INIT", new int[] {
								3,
						}));

		// The local variable uses the short suffix _hs, but the table is
		// statesH1_R_post_hyperswap.
		this.statesH1_R_post_hyperswap.put("Target Available",
				statetgtAvailH1_R_post_hs);
		/*
		 * This is a seperate target available state we enter into if recovering
		 * from a mixed copy state
		 */
		State statetgtavailH1_M = new State("Target Available");
		// H1_M lists the same four pairs as H1_H, including H3-J3 and H1-J3. It has no description
		// and offers Terminate only.
		ArrayList stateTgtAvailH1_M_seqs = new ArrayList();
		stateTgtAvailH1_M_seqs.add("H1-H2");
		stateTgtAvailH1_M_seqs.add("H1-H3");
		stateTgtAvailH1_M_seqs.add("H3-J3");
		stateTgtAvailH1_M_seqs.add("H1-J3");
		statetgtavailH1_M.setParticipatingSeqs(stateTgtAvailH1_M_seqs);
		statetgtavailH1_M.userCommands.put("Terminate", new UserCommand(
				"Terminate", "TERMINATE", "INIT"));
		// This goes into statesH1_M, the table the field comment ties to the mixed copy state.
		this.statesH1_M.put("Target Available", statetgtavailH1_M);

		/*
		 * The state Target Available from H2. This occurs if we have recovered
		 * from a failure where the recovery target was H2 and recovery has
		 * completed.
		 */
		State statetgtAvailH2 = new State("Target Available");
		// No description is set for the H2 Target Available states that are not Practice Mode
		// states.
		ArrayList stateTgtAvailH2_seqs = new ArrayList();
		stateTgtAvailH2_seqs.add("H1-H2");
		stateTgtAvailH2_seqs.add("H2-H3");
		stateTgtAvailH2_seqs.add("H3-J3");
		stateTgtAvailH2_seqs.add("H2-J3");
		statetgtAvailH2.setParticipatingSeqs(stateTgtAvailH2_seqs);

		// User commands for the state

		/*
		 * User Command to Terminate the Target Available on H2
		 */
		statetgtAvailH2.userCommands.put("Terminate", new UserCommand(
				"Terminate", "TERMINATE", "INIT"));
		/*
		 * User Command to start H1 -> H3
		 */
		statetgtAvailH2.userCommands.put("Start H1->H3", new UserCommand(
				"Start H1->H3", "StartH1H3OP", "INIT"));
		/*
		 * User command to enable copy to site 1
		 */
		statetgtAvailH2.userCommands.put("Enable Copy to Site 1",
				new UserCommand("Enable Copy to Site 1",
						"ENABLE_TO_SITE_1_POST_OP", "INIT",
						5002));
		/*
		 * User command to release the Host I/O to the recovery target H2
		 */
		statetgtAvailH2.userCommands.put("Release I/O", new UserCommand(
				"Release I/O", "THAW_OP",
				"INIT", new int[] {
						3,
				}));

		// Start H1->H3 from H2 runs StartH1H3OP, the only mixed-case op name in this method.
		this.statesH2.put("Target Available", statetgtAvailH2);

		/*
		 * The state Target Available from H2 with copy enabled to site 1.
		 */
		State statetgtAvailH2_post = new State("Target Available");
		ArrayList stateTgtAvailH2_post_seqs = new ArrayList();
		stateTgtAvailH2_post_seqs.add("H1-H2");
		stateTgtAvailH2_post_seqs.add("H2-H3");
		stateTgtAvailH2_post_seqs.add("H3-J3");
		stateTgtAvailH2_post_seqs.add("H2-J3");
		statetgtAvailH2_post.setParticipatingSeqs(stateTgtAvailH2_post_seqs);

		// User commands for the state

		/*
		 * User Command to Terminate the Target Available on H2
		 */
		statetgtAvailH2_post.userCommands.put("Terminate", new UserCommand(
				"Terminate", "TERMINATE", "INIT"));
		/*
		 * User Command to start H2 -> H3
		 */
		statetgtAvailH2_post.userCommands.put("Start H2->H3", new UserCommand(
				"Start H2->H3", "START_H2H3_H2_POST_OP", "INIT"));
		/*
		 * User command to start H2 -> H1 -> H3
		 */
		statetgtAvailH2_post.userCommands.put("Start H2->H1->H3", new UserCommand(
				"Start H2->H1->H3", "STARTH2H1H3_OP",
				"PRE_INIT"));

		/*
		 * User command to reenable copy to site 2
		 */
		statetgtAvailH2_post.userCommands.put("Re-enable Copy to Site 2",
				new UserCommand("Re-enable Copy to Site 2",
						"REENABLE_TO_SITE_2_POST_OP", "INIT", 5002));
		/*
		 * User command to release the Host I/O to the recovery target H2
		 */
		statetgtAvailH2_post.userCommands.put("Release I/O", new UserCommand(
				"Release I/O", "THAW_OP",
				"INIT", new int[] {
						3,
				}));

		// statesH2_post offers both Start H2->H3 with INIT and Start H2->H1->H3 with PRE_INIT.
		this.statesH2_post.put("Target Available", statetgtAvailH2_post);

		/*
		 * Target available state for H2 that only allows terminate.
		 */
		State statetgtAvailH2_L = new State("Target Available");
		ArrayList stateTgtAvailH2_L_seqs = new ArrayList();
		stateTgtAvailH2_L_seqs.add("H1-H2");
		stateTgtAvailH2_L_seqs.add("H2-H3");
		stateTgtAvailH2_L_seqs.add("H3-J3");
		stateTgtAvailH2_L_seqs.add("H2-J3");
		statetgtAvailH2_L.setParticipatingSeqs(stateTgtAvailH2_L_seqs);
		// H2_L offers Terminate only, over the same four pairs as H2.
		statetgtAvailH2_L.userCommands.put("Terminate", new UserCommand(
				"Terminate", "TERMINATE", "INIT"));
		this.statesH2_L.put("Target Available", statetgtAvailH2_L);

		/*
		 * The state Target Available on H2 after running H1 -> H2 in Practice
		 * Mode.
		 */
		State statetgtAvailH2_Q = new State("Target Available");
		statetgtAvailH2_Q
				.setDescription("Recovered to H2 after Running H1->H2 in Practice Mode");
		ArrayList stateTgtAvailH2_Q_seqs = new ArrayList();
		stateTgtAvailH2_Q_seqs.add("H1-H2");
		statetgtAvailH2_Q.setParticipatingSeqs(stateTgtAvailH2_Q_seqs);

		// User commands for the state

		/*
		 * User Command to Terminate the Target Available on H2
		 */
		statetgtAvailH2_Q.userCommands.put("Terminate", new UserCommand(
				"Terminate", "TERMINATE", "INIT"));
		/*
		 * User Command to start H1 -> H2
		 */
		statetgtAvailH2_Q.userCommands.put("Start H1->H2", new UserCommand(
				"Start H1->H2", "START_H1H2_OP", "INIT"));
		/*
		 * User command to enable copy to site 1
		 */
		statetgtAvailH2_Q.userCommands.put("Enable Copy to Site 1",
				new UserCommand("Enable Copy to Site 1",
						"ENABLE_TO_SITE_1_Q_POST_OP", "INIT", 5002));
		/*
		 * User command to release the Host I/O to the recovery target H2
		 */
		statetgtAvailH2_Q.userCommands.put("Release I/O", new UserCommand(
				"Release I/O", "THAW_OP",
				"INIT", new int[] {
						3,
				}));

		this.statesH2_Q.put("Target Available", statetgtAvailH2_Q);

		/*
		 * The state Target Available on H2 after running H1 -> H2 in Practice
		 * Mode while the IOS is disconnected.
		 */
		State statetgtAvailH2_Q_disc = new State("Target Available");
		statetgtAvailH2_Q_disc
				.setDescription("Recovered to H2 after Running H1->H2 in Practice Mode but IOS is disconnected");
		// Marked transitioning, like the disconnected P states.
		statetgtAvailH2_Q_disc.setTransitioningState(true);
		ArrayList stateTgtAvailH2_Q_disc_seqs = new ArrayList();
		stateTgtAvailH2_Q_disc_seqs.add("H1-H2");
		statetgtAvailH2_Q_disc.setParticipatingSeqs(stateTgtAvailH2_Q_disc_seqs);

		// User commands for the state

		/*
		 * User Command to Terminate the Target Available on H2
		 */
		statetgtAvailH2_Q_disc.userCommands.put("Terminate", new UserCommand(
				"Terminate", "TERMINATE", "INIT"));
		/*
		 * User command to release the Host I/O to the recovery target H2
		 */
		statetgtAvailH2_Q_disc.userCommands.put("Release I/O", new UserCommand(
				"Release I/O", "THAW_OP",
				"INIT", new int[] {
						3,
				}));

		// IOS_RECONNECT_H2_Q_OP is used only here.
		statetgtAvailH2_Q_disc.events.put("IOS_RECONNECTED", new Event(
				"IOS_RECONNECTED", "IOS_RECONNECT_H2_Q_OP", "INIT"));

		this.statesH2_Q_disc.put("Target Available", statetgtAvailH2_Q_disc);

		/*
		 * The state Target Available on H2 after running H1 -> H2 in Practice
		 * Mode with copy enabled to site 1.
		 */
		State statetgtAvailH2_Q_post = new State("Target Available");
		statetgtAvailH2_Q_post
				.setDescription("Recovered to H2 after Running H1->H2 in Practice Mode copy enabled to site 1");
		ArrayList stateTgtAvailH2_Q_post_seqs = new ArrayList();
		stateTgtAvailH2_Q_post_seqs.add("H1-H2");
		statetgtAvailH2_Q_post.setParticipatingSeqs(stateTgtAvailH2_Q_post_seqs);

		// User commands for the state

		/*
		 * User Command to Terminate the Target Available on H2
		 */
		statetgtAvailH2_Q_post.userCommands.put("Terminate", new UserCommand(
				"Terminate", "TERMINATE", "INIT"));
		/*
		 * User Command to start H2 -> H1
		 */
		statetgtAvailH2_Q_post.userCommands.put("Start H2->H1", new UserCommand(
				"Start H2->H1", "START_H2H1_OP", "INIT"));
		/*
		 * User command to reenable copy to site 2
		 */
		statetgtAvailH2_Q_post.userCommands.put("Re-enable Copy to Site 2",
				new UserCommand("Re-enable Copy to Site 2",
						"REENABLE_TO_SITE_2_Q_POST_OP", "INIT", 5002));
		/*
		 * User command to release the Host I/O to the recovery target H2
		 */
		statetgtAvailH2_Q_post.userCommands.put("Release I/O", new UserCommand(
				"Release I/O", "THAW_OP",
				"INIT", new int[] {
						3,
				}));

		// Q post runs START_H2H1_OP, the same op as the P Target Available state on H1.
		this.statesH2_Q_post.put("Target Available", statetgtAvailH2_Q_post);

		/*
		 * The state Target Available on H2 after running H1 -> H2 in Practice
		 * Mode after a hyperswap.
		 */
		State statetgtAvailH2_Q_post_hyperswap = new State("Target Available");
		statetgtAvailH2_Q_post_hyperswap
				.setDescription("Recovered to H2 after Running H1->H2 in Practice Mode after a hyperswap");
		ArrayList stateTgtAvailH2_Q_post_hyperswap_seqs = new ArrayList();
		stateTgtAvailH2_Q_post_hyperswap_seqs.add("H1-H2");
		statetgtAvailH2_Q_post_hyperswap
				.setParticipatingSeqs(stateTgtAvailH2_Q_post_hyperswap_seqs);

		// User commands for the state

		/*
		 * User Command to Terminate the Target Available on H2
		 */
		statetgtAvailH2_Q_post_hyperswap.userCommands.put("Terminate",
				new UserCommand("Terminate", "TERMINATE", "INIT"));
		/*
		 * User Command to start H2 -> H1
		 */
		statetgtAvailH2_Q_post_hyperswap.userCommands.put("Start H2->H1",
				new UserCommand("Start H2->H1", "START_H2H1_OP", "INIT"));
		/*
		 * User command to release the Host I/O to the recovery target H2
		 */
		statetgtAvailH2_Q_post_hyperswap.userCommands.put("Release I/O",
				new UserCommand("Release I/O", "THAW_OP",
						"INIT", new int[] {
								3,
						}));

		// The hyperswap Q state has no Re-enable Copy to Site 2 command.
		this.statesH2_Q_post_hyperswap.put("Target Available",
				statetgtAvailH2_Q_post_hyperswap);
		/*
		 * The state Target Available on H2 after running H1 -> H2 in Practice
		 * Mode from H2 -> H1 -> H3.
		 */
		State statetgtAvailH2_R = new State("Target Available");
		statetgtAvailH2_R
				.setDescription("Recovered to H2 after running H1->H2 in Practice Mode from H2->H1->H3");
		ArrayList stateTgtAvailH2_R_seqs = new ArrayList();
		stateTgtAvailH2_R_seqs.add("H1-H2");
		statetgtAvailH2_R.setParticipatingSeqs(stateTgtAvailH2_R_seqs);

		// User commands for the state

		/*
		 * User Command to Terminate the Target Available on H2
		 */
		statetgtAvailH2_R.userCommands.put("Terminate", new UserCommand(
				"Terminate", "TERMINATE", "INIT"));
		/*
		 * User Command to start H1 -> H2
		 */
		statetgtAvailH2_R.userCommands.put("Start H1->H2", new UserCommand(
				"Start H1->H2", "START_H1H2_R_OP", "INIT"));
		/*
		 * User command to enable copy to site 1
		 */
		statetgtAvailH2_R.userCommands.put("Enable Copy to Site 1",
				new UserCommand("Enable Copy to Site 1",
						"ENABLE_TO_SITE_1_R_POST_OP", "INIT", 5002));
		/*
		 * User command to release the Host I/O to the recovery target H2
		 */
		statetgtAvailH2_R.userCommands.put("Release I/O", new UserCommand(
				"Release I/O", "THAW_OP",
				"INIT", new int[] {
						3,
				}));

		// H2_R mirrors H2_Q with the R ops: START_H1H2_R_OP and ENABLE_TO_SITE_1_R_POST_OP.
		this.statesH2_R.put("Target Available", statetgtAvailH2_R);

		/*
		 * The state Target Available on H2 after running H1 -> H2 in Practice
		 * Mode from H2 -> H1 -> H3 while the IOS is disconnected.
		 */
		State statetgtAvailH2_R_disc = new State("Target Available");
		statetgtAvailH2_R_disc
				.setDescription("Recovered to H2 after running H1->H2 in Practice Mode from H2->H1->H3 but ios disconnected");
		ArrayList stateTgtAvailH2_R_disc_seqs = new ArrayList();
		stateTgtAvailH2_R_disc_seqs.add("H1-H2");
		statetgtAvailH2_R_disc.setParticipatingSeqs(stateTgtAvailH2_R_disc_seqs);

		// User commands for the state

		/*
		 * User Command to Terminate the Target Available on H2
		 */
		statetgtAvailH2_R_disc.userCommands.put("Terminate", new UserCommand(
				"Terminate", "TERMINATE", "INIT"));
		/*
		 * User command to release the Host I/O to the recovery target H2
		 */
		statetgtAvailH2_R_disc.userCommands.put("Release I/O", new UserCommand(
				"Release I/O", "THAW_OP",
				"INIT", new int[] {
						3,
				}));

		// IOS_RECONNECT_H2_R_OP is used only here.
		statetgtAvailH2_R_disc.events.put("IOS_RECONNECTED", new Event(
				"IOS_RECONNECTED", "IOS_RECONNECT_H2_R_OP", "INIT"));

		this.statesH2_R_disc.put("Target Available", statetgtAvailH2_R_disc);

		/*
		 * The state Target Available on H2 after running H1 -> H2 in Practice
		 * Mode from H2 -> H1 -> H3 with copy enabled to site 1.
		 */
		State statetgtAvailH2_R_post = new State("Target Available");
		statetgtAvailH2_R_post
				.setDescription("Recovered to H2 after running H1->H2 in Practice Mode from H2->H1->H3 copy enabled to site 1");
		ArrayList stateTgtAvailH2_R_post_seqs = new ArrayList();
		stateTgtAvailH2_R_post_seqs.add("H1-H2");
		statetgtAvailH2_R_post.setParticipatingSeqs(stateTgtAvailH2_R_post_seqs);

		// User commands for the state

		/*
		 * User Command to Terminate the Target Available on H2
		 */
		statetgtAvailH2_R_post.userCommands.put("Terminate", new UserCommand(
				"Terminate", "TERMINATE", "INIT"));
		/*
		 * User Command to start H2 -> H1
		 */
		statetgtAvailH2_R_post.userCommands.put("Start H2->H1", new UserCommand(
				"Start H2->H1", "START_H2H1_R_OP", "INIT"));
		/*
		 * User command to reenable copy to site 2
		 */
		statetgtAvailH2_R_post.userCommands.put("Re-enable Copy to Site 2",
				new UserCommand("Re-enable Copy to Site 2",
						"REENABLE_TO_SITE_2_R_POST_OP", "INIT", 5002));
		/*
		 * User command to release the Host I/O to the recovery target H2
		 */
		statetgtAvailH2_R_post.userCommands.put("Release I/O", new UserCommand(
				"Release I/O", "THAW_OP",
				"INIT", new int[] {
						3,
				}));

		// R post runs START_H2H1_R_OP, the same op used by H3_E's Start H2->H1.
		this.statesH2_R_post.put("Target Available", statetgtAvailH2_R_post);

		/*
		 * The state Target Available on H2 after running H1 -> H2 in Practice
		 * Mode from H2 -> H1 -> H3 after a hyperswap.
		 */
		State statetgtAvailH2_R_post_hyperswap = new State("Target Available");
		statetgtAvailH2_R_post_hyperswap
				.setDescription("Recovered to H2 after running H1->H2 in Practice Mode from H2->H1->H3 after a hyperswap");
		ArrayList stateTgtAvailH2_R_post_hyperswap_seqs = new ArrayList();
		stateTgtAvailH2_R_post_hyperswap_seqs.add("H1-H2");
		statetgtAvailH2_R_post_hyperswap
				.setParticipatingSeqs(stateTgtAvailH2_R_post_hyperswap_seqs);

		// User commands for the state

		/*
		 * User Command to Terminate the Target Available on H2
		 */
		statetgtAvailH2_R_post_hyperswap.userCommands.put("Terminate",
				new UserCommand("Terminate", "TERMINATE", "INIT"));
		/*
		 * User Command to start H2 -> H1
		 */
		statetgtAvailH2_R_post_hyperswap.userCommands.put("Start H2->H1",
				new UserCommand("Start H2->H1", "START_H2H1_R_OP", "INIT"));
		/*
		 * User command to release the Host I/O to the recovery target H2
		 */
		statetgtAvailH2_R_post_hyperswap.userCommands.put("Release I/O",
				new UserCommand("Release I/O", "THAW_OP",
						"INIT", new int[] {
								3,
						}));

		this.statesH2_R_post_hyperswap.put("Target Available",
				statetgtAvailH2_R_post_hyperswap);
		/*
		 * The state Target Available from H3 This occurs if we have recovered
		 * from a failure where the recovery target was H3 and recovery has
		 * completed.
		 */
		State statetgtAvailH3 = new State("Target Available");
		statetgtAvailH3.setDescription("Recovered to H3 from H1->H2->H3");
		ArrayList statetgtAvailH3_seqs = new ArrayList();
		statetgtAvailH3_seqs.add("H1-H2");
		statetgtAvailH3_seqs.add("H2-H3");
		statetgtAvailH3_seqs.add("H3-J3");
		statetgtAvailH3_seqs.add("H2-J3");
		// This state lists the same four pairs as the H3 Recovering state, so the sequence set
		// does not change once recovery completes.
		statetgtAvailH3.setParticipatingSeqs(statetgtAvailH3_seqs);

		// User commands for the state

		/*
		 * User Command to start H1 -> H2 -> H3
		 */
		statetgtAvailH3.userCommands.put("Start H1->H2->H3", new UserCommand(
				"Start H1->H2->H3", "STARTH1H2H3_OPH3", "INIT"));
		/*
		 * User Command to Terminate the Target Available on H3
		 */
		statetgtAvailH3.userCommands.put("Terminate", new UserCommand(
				"Terminate", "TERMINATE", "INIT"));
		/*
		 * User Command to start H1 -> H2
		 */
		statetgtAvailH3.userCommands.put("Start H1->H2", new UserCommand(
				"Start H1->H2", "START_H1H2_OP", "INIT"));
		/*
		 * User command to enable copy to site 1 again
		 */
		statetgtAvailH3.userCommands.put("Enable Copy to Site 1",
				new UserCommand("Enable Copy to Site 1",
						"ENABLE_TO_SITE_1_H3_POST_OP", "INIT", 5002));
		// Free Journal Space is added through hasCommand rather than put straight into
		// userCommands. Every H3 Target Available state in this method gets it, including the
		// disconnected ones, and always with FREE_JOURNAL_OP. No H1 or H2 state gets it.
		statetgtAvailH3.hasCommand("Free Journal Space", UserCommand.commandRuns("FREE_JOURNAL_OP"));

		this.statesH3.put("Target Available", statetgtAvailH3);

		/*
		 * The state Target Available from H3 while the IOS is disconnected.
		 */
		State statetgtAvailH3_disc = new State("Target Available");
		statetgtAvailH3_disc.setDescription("Recovered to H3 from H1->H2->H3 but ios is disconnected");
		// Marked transitioning. It keeps only Terminate and Free Journal Space and adds
		// IOS_RECONNECTED.
		statetgtAvailH3_disc.setTransitioningState(true);
		ArrayList statetgtAvailH3_disc_seqs = new ArrayList();
		statetgtAvailH3_disc_seqs.add("H1-H2");
		statetgtAvailH3_disc_seqs.add("H2-H3");
		statetgtAvailH3_disc_seqs.add("H3-J3");
		statetgtAvailH3_disc_seqs.add("H2-J3");
		statetgtAvailH3_disc.setParticipatingSeqs(statetgtAvailH3_disc_seqs);

		// User commands for the state

		/*
		 * User Command to Terminate the Target Available on H3
		 */
		statetgtAvailH3_disc.userCommands.put("Terminate", new UserCommand(
				"Terminate", "TERMINATE", "INIT"));
		statetgtAvailH3_disc.hasCommand("Free Journal Space", UserCommand.commandRuns("FREE_JOURNAL_OP"));
		// IOS_RECONNECT_H3_OP is the same op as the disconnected H3 Recovering state's.
		statetgtAvailH3_disc.events.put("IOS_RECONNECTED", new Event(
				"IOS_RECONNECTED", "IOS_RECONNECT_H3_OP", "INIT"));

		this.statesH3_disc.put("Target Available", statetgtAvailH3_disc);
		/*
		 * The state Target Available from H3_Post This occurs if we have
		 * recovered from a failure where the recovery target was H3 and recovery
		 * has completed. Copy is enabled to site 1
		 */
		State statetgtAvailH3_post = new State("Target Available");
		statetgtAvailH3_post
				.setDescription("Recovered to H3 from H1->H2->H3 copy enabled to Site 1");
		ArrayList statetgtAvailH3_post_seqs = new ArrayList();
		statetgtAvailH3_post_seqs.add("H1-H2");
		statetgtAvailH3_post_seqs.add("H2-H3");
		statetgtAvailH3_post_seqs.add("H3-J3");
		statetgtAvailH3_post_seqs.add("H2-J3");
		statetgtAvailH3_post.setParticipatingSeqs(statetgtAvailH3_post_seqs);

		// User commands for the state

		/*
		 * User Command to Terminate the Target Available on H3
		 */
		statetgtAvailH3_post.userCommands.put("Terminate", new UserCommand(
				"Terminate", "TERMINATE", "INIT"));
		/*
		 * User Command to start H3 -> H1 -> H2
		 */
		statetgtAvailH3_post.userCommands.put("Start H3->H1->H2", new UserCommand(
				"Start H3->H1->H2", "STARTH3H1H2_OP", "INIT"));

		// H3_post has no Start H1->H2 or Start H1->H2->H3. Start H3->H1->H2 runs STARTH3H1H2_OP,
		// the same op used by H3_G.
		statetgtAvailH3_post.userCommands.put("Re-enable Copy to Site 2",
				new UserCommand("Re-enable Copy to Site 2",
						"REENABLE_TO_SITE_2_H3_POST_OP", "INIT", 5002));
		statetgtAvailH3_post.hasCommand("Free Journal Space", UserCommand.commandRuns("FREE_JOURNAL_OP"));

		this.statesH3_post.put("Target Available", statetgtAvailH3_post);

		/*
		 * The state Target Available from H3 B This occurs if we have recovered
		 * from a failure where the recovery target was H3 and recovery has
		 * completed.
		 */
		State statetgtAvailH3_B = new State("Target Available");
		statetgtAvailH3_B.setDescription("Recovered to H3 from H1->H3 IR");
		ArrayList statetgtAvailH3_B_seqs = new ArrayList();
		statetgtAvailH3_B_seqs.add("H1-H3");
		statetgtAvailH3_B_seqs.add("H1-J3");
		statetgtAvailH3_B_seqs.add("H3-J3");
		// Terminate here runs TERMINATE_OP_H1_B instead of TERMINATE. H3_B_post does the
		// same, and every other state in this method runs TERMINATE.
		statetgtAvailH3_B.setParticipatingSeqs(statetgtAvailH3_B_seqs);

		// User commands for the state

		/*
		 * User Command to Terminate the Target Available on H3
		 */
		statetgtAvailH3_B.userCommands.put("Terminate", new UserCommand(
				"Terminate", "TERMINATE_OP_H1_B", "INIT"));
		/*
		 * User Command to start H1 -> H3
		 */
		statetgtAvailH3_B.userCommands.put("Start H1->H3", new UserCommand(
				"Start H1->H3", "STARTH1H3_H3_MODE_B_OP", "INIT"));
		/*
		 * User command to enable copy to site 1
		 */
		statetgtAvailH3_B.userCommands.put("Enable Copy to Site 1",
				new UserCommand("Enable Copy to Site 1",
						"ENABLE_TO_SITE_1_H3_B_POST_OP", "INIT", 5002));
		// H3_B lists only H1-H3 and its journal pairs.
		statetgtAvailH3_B.hasCommand("Free Journal Space", UserCommand.commandRuns("FREE_JOURNAL_OP"));

		this.statesH3_B.put("Target Available", statetgtAvailH3_B);
		/*
		 * The state Target Available from H3 B post This occurs if we have
		 * recovered from a failure where the recovery target was H3 and recovery
		 * has completed. Copy is now enabled to site 1
		 */
		State statetgtAvailH3_B_post = new State("Target Available");
		statetgtAvailH3_B_post
				.setDescription("Recovered to H3 from H1->H3 IR copy enabled to site 1");
		ArrayList statetgtAvailH3_B_post_seqs = new ArrayList();
		statetgtAvailH3_B_post_seqs.add("H1-H3");
		statetgtAvailH3_B_post_seqs.add("H1-J3");
		statetgtAvailH3_B_post_seqs.add("H3-J3");
		statetgtAvailH3_B_post.setParticipatingSeqs(statetgtAvailH3_B_post_seqs);

		// User commands for the state

		/*
		 * User Command to Terminate the Target Available on H3
		 */
		statetgtAvailH3_B_post.userCommands
				.put("Terminate", new UserCommand("Terminate",
						"TERMINATE_OP_H1_B", "INIT"));
		/*
		 * User Command to start H3 -> H1 -> H2
		 */
		statetgtAvailH3_B_post.userCommands.put("Start H3->H1->H2",
				new UserCommand("Start H3->H1->H2",
						"STARTH3H1H2_B_OP", "INIT"));

		statetgtAvailH3_B_post.userCommands.put("Re-enable Copy to Site 3",
				new UserCommand("Re-enable Copy to Site 3",
						"REENABLE_TO_SITE_2_H3_B_POST_OP", "INIT", 5002));
		// Free Journal Space is added here as on every H3 Target Available state.
		statetgtAvailH3_B_post.hasCommand("Free Journal Space", UserCommand.commandRuns("FREE_JOURNAL_OP"));

		this.statesH3_B_post.put("Target Available", statetgtAvailH3_B_post);

		/*
		 * The state Target Available from H3 E This occurs if we have recovered
		 * from a failure where the recovery target was H3 and recovery has
		 * completed.
		 */
		State statetgtAvailH3_E = new State("Target Available");
		statetgtAvailH3_E.setDescription("Recovered to H3 from H2->H1->H3");
		ArrayList statetgtAvailH3_E_seqs = new ArrayList();
		statetgtAvailH3_E_seqs.add("H1-H2");
		statetgtAvailH3_E_seqs.add("H1-H3");
		statetgtAvailH3_E_seqs.add("H3-J3");
		statetgtAvailH3_E_seqs.add("H1-J3");
		statetgtAvailH3_E.setParticipatingSeqs(statetgtAvailH3_E_seqs);

		// User commands for the state

		/*
		 * User Command to start H2 -> H1 -> H3
		 */
		statetgtAvailH3_E.userCommands.put("Start H2->H1->H3", new UserCommand(
				"Start H2->H1->H3", "STARTH2H1H3_OPH3", "INIT"));
		/*
		 * User Command to Terminate the Target Available on H3
		 */
		statetgtAvailH3_E.userCommands.put("Terminate", new UserCommand(
				"Terminate", "TERMINATE", "INIT"));
		/*
		 * User Command to start H2 -> H1
		 */
		statetgtAvailH3_E.userCommands.put("Start H2->H1", new UserCommand(
				"Start H2->H1", "START_H2H1_R_OP", "INIT"));
		/*
		 * User command to enable copy to site 1
		 */
		statetgtAvailH3_E.userCommands.put("Enable Copy to Site 1",
				new UserCommand("Enable Copy to Site 1",
						"ENABLE_TO_SITE_1_H3_E_POST_OP", "INIT", 5002));
		/*
		 * User command to release the Host I/O
		 */
		statetgtAvailH3_E.userCommands.put("Release I/O", new UserCommand(
				"Release I/O", "THAW_OP",
				"INIT", new int[] {
						3,
				}));
		// H3_E is the only H3 Target Available state offering both Start H2->H1->H3 and Start
		// H2->H1.
		statetgtAvailH3_E.hasCommand("Free Journal Space", UserCommand.commandRuns("FREE_JOURNAL_OP"));

		this.statesH3_E.put("Target Available", statetgtAvailH3_E);

		/*
		 * The state Target Available from H3 E while the IOS is disconnected.
		 */
		State statetgtAvailH3_E_disc = new State("Target Available");
		statetgtAvailH3_E_disc
				.setDescription("Recovered to H3 from H2->H1->H3 but ios disconnected");
		ArrayList statetgtAvailH3_E_disc_seqs = new ArrayList();
		statetgtAvailH3_E_disc_seqs.add("H1-H2");
		statetgtAvailH3_E_disc_seqs.add("H1-H3");
		statetgtAvailH3_E_disc_seqs.add("H3-J3");
		statetgtAvailH3_E_disc_seqs.add("H1-J3");
		statetgtAvailH3_E_disc.setParticipatingSeqs(statetgtAvailH3_E_disc_seqs);

		// User commands for the state

		/*
		 * User Command to Terminate the Target Available on H3
		 */
		statetgtAvailH3_E_disc.userCommands.put("Terminate", new UserCommand(
				"Terminate", "TERMINATE", "INIT"));
		/*
		 * User command to release the Host I/O
		 */

		statetgtAvailH3_E_disc.userCommands.put("Release I/O", new UserCommand(
				"Release I/O", "THAW_OP",
				"INIT", new int[] {
						3,
				}));
		statetgtAvailH3_E_disc.hasCommand("Free Journal Space", UserCommand.commandRuns("FREE_JOURNAL_OP"));

		// Reconnecting runs the same op as the disconnected H3_E Recovering state.
		statetgtAvailH3_E_disc.events.put("IOS_RECONNECTED", new Event(
				"IOS_RECONNECTED", "IOS_RECONNECT_H3_E_OP", "INIT"));

		this.statesH3_E_disc.put("Target Available", statetgtAvailH3_E_disc);
		/*
		 * The state Target Available from H3 E post. This occurs if we have
		 * recovered from a failure where the recovery target was H3 and recovery
		 * has completed. Copy is now enabled to site 1
		 */
		State statetgtAvailH3_E_post = new State("Target Available");
		statetgtAvailH3_E_post
				.setDescription("Recovered to H3 from H2->H1->H3 copy enabled to site 1");
		ArrayList statetgtAvailH3_E_post_seqs = new ArrayList();
		statetgtAvailH3_E_post_seqs.add("H1-H2");
		statetgtAvailH3_E_post_seqs.add("H1-H3");
		statetgtAvailH3_E_post_seqs.add("H3-J3");
		statetgtAvailH3_E_post_seqs.add("H1-J3");
		statetgtAvailH3_E_post.setParticipatingSeqs(statetgtAvailH3_E_post_seqs);

		// User commands for the state

		/*
		 * User Command to Terminate the Target Available on H3
		 */
		statetgtAvailH3_E_post.userCommands.put("Terminate", new UserCommand(
				"Terminate", "TERMINATE", "INIT"));
		/*
		 * User Command to start H3 -> H1 -> H2
		 */
		statetgtAvailH3_E_post.userCommands.put("Start H3->H1->H2",
				new UserCommand("Start H3->H1->H2",
						"STARTH3H1H2_E_OP", "INIT"));
		/*
		 * User command to reenable copy to site 1
		 */
		statetgtAvailH3_E_post.userCommands.put("Re-enable Copy to Site 1",
				new UserCommand("Re-enable Copy to Site 1",
						"REENABLE_TO_SITE_1_H3_E_POST_OP", "INIT", 5002));
		/*
		 * User command to release the Host I/O
		 */
		statetgtAvailH3_E_post.userCommands.put("Release I/O", new UserCommand(
				"Release I/O", "THAW_OP",
				"INIT", new int[] {
						3,
				}));
		// H3_E_post keeps Release I/O alongside Free Journal Space.
		statetgtAvailH3_E_post.hasCommand("Free Journal Space", UserCommand.commandRuns("FREE_JOURNAL_OP"));

		this.statesH3_E_post.put("Target Available", statetgtAvailH3_E_post);

		/*
		 * The state Target Available from H3 F This occurs if we have recovered
		 * from a failure where the recovery target was H3 and recovery has
		 * completed.
		 */
		State statetgtAvailH3_F = new State("Target Available");
		statetgtAvailH3_F.setDescription("Recovered to H3 from H2->H3 IR");
		ArrayList statetgtAvailH3_F_seqs = new ArrayList();
		statetgtAvailH3_F_seqs.add("H2-H3");
		statetgtAvailH3_F_seqs.add("H2-J3");
		statetgtAvailH3_F_seqs.add("H3-J3");
		statetgtAvailH3_F.setParticipatingSeqs(statetgtAvailH3_F_seqs);

		// User commands for the state

		/*
		 * User Command to Terminate the Target Available on H3
		 */
		statetgtAvailH3_F.userCommands.put("Terminate", new UserCommand(
				"Terminate", "TERMINATE", "INIT"));
		/*
		 * User Command to start H2 -> H3
		 */
		statetgtAvailH3_F.userCommands.put("Start H2->H3", new UserCommand(
				"Start H2->H3", "STARTH2H3_H3_MODE_F_OP", "INIT"));
		/*
		 * User command to enable copy to site 1
		 */
		statetgtAvailH3_F.userCommands.put("Enable Copy to Site 1",
				new UserCommand("Enable Copy to Site 1",
						"ENABLE_TO_SITE_1_H3_F_POST_OP", "INIT", 5002));
		// H3_F lists only H2-H3 and its journal pairs, and Start H2->H3 runs
		// STARTH2H3_H3_MODE_F_OP.
		statetgtAvailH3_F.hasCommand("Free Journal Space", UserCommand.commandRuns("FREE_JOURNAL_OP"));

		this.statesH3_F.put("Target Available", statetgtAvailH3_F);
		/*
		 * The state Target Available from H3 F post. This occurs if we have
		 * recovered from a failure where the recovery target was H3 and recovery
		 * has completed but copy is now enabled to site 1
		 */
		State statetgtAvailH3_F_post = new State("Target Available");
		statetgtAvailH3_F_post
				.setDescription("Recovered to H3 from H2->H3 IR copy enabled to H1");
		ArrayList statetgtAvailH3_F_post_seqs = new ArrayList();
		statetgtAvailH3_F_post_seqs.add("H2-H3");
		statetgtAvailH3_F_post_seqs.add("H2-J3");
		statetgtAvailH3_F_post_seqs.add("H3-J3");
		statetgtAvailH3_F_post.setParticipatingSeqs(statetgtAvailH3_F_post_seqs);

		// User commands for the state

		/*
		 * User Command to Terminate the Target Available on H3
		 */
		statetgtAvailH3_F_post.userCommands
				.put("Terminate", new UserCommand("Terminate",
						"TERMINATE", "INIT"));
		/*
		 * User Command to start H3 -> H1 -> H2
		 */
		statetgtAvailH3_F_post.userCommands.put("Start H3->H1->H2",
				new UserCommand("Start H3->H1->H2",
						"STARTH3H1H2_F_OP", "INIT"));
		/*
		 * User command to reenable copy to site 3
		 */
		statetgtAvailH3_F_post.userCommands.put("Re-enable Copy to Site 3",
				new UserCommand("Re-enable Copy to Site 3",
						"REENABLE_TO_SITE_3_H3_F_POST_OP", "INIT", 5002));
		statetgtAvailH3_F_post.hasCommand("Free Journal Space", UserCommand.commandRuns("FREE_JOURNAL_OP"));

		this.statesH3_F_post.put("Target Available", statetgtAvailH3_F_post);

		/*
		 * The state Target Available from H3 This occurs if we have recovered
		 * from a failure where the recovery target was H3 and recovery has
		 * completed resuming running on H3 after recovering to H2 from a H1 ->
		 * H2 -> H3 state
		 */
		State statetgtAvailH3_G = new State("Target Available");
		statetgtAvailH3_G
				.setDescription("Recovered to H3 from running H2->H3 after recovering to H2 from H1->H2->H3");
		ArrayList stateTgtAvailH3_G_seqs = new ArrayList();
		stateTgtAvailH3_G_seqs.add("H2-H3");
		stateTgtAvailH3_G_seqs.add("H3-J3");
		stateTgtAvailH3_G_seqs.add("H2-J3");
		statetgtAvailH3_G.setParticipatingSeqs(stateTgtAvailH3_G_seqs);

		// User commands for the state

		/*
		 * User Command to Terminate the Target Available on H3
		 */
		statetgtAvailH3_G.userCommands.put("Terminate", new UserCommand(
				"Terminate", "TERMINATE", "INIT"));
		/*
		 * User Command to start H3 -> H1 -> H2
		 */
		statetgtAvailH3_G.userCommands.put("Start H3->H1->H2", new UserCommand(
				"Start H3->H1->H2", "STARTH3H1H2_OP", "INIT"));
		// H3_G offers Terminate and Start H3->H1->H2, plus Free Journal Space.
		statetgtAvailH3_G.hasCommand("Free Journal Space", UserCommand.commandRuns("FREE_JOURNAL_OP"));

		this.statesH3_G.put("Target Available", statetgtAvailH3_G);

		/*
		 * The state Target Available from H3 after running H1 -> H3 following
		 * recovery to H1 from H2 -> H1 -> H3
		 */
		State statetgtAvailH3_H = new State("Target Available");
		statetgtAvailH3_H
				.setDescription("Recovered to H3 from running H1->H3 after recovering to H1 from H2->H1->H3");
		ArrayList stateTgtAvailH3_H_seqs = new ArrayList();
		stateTgtAvailH3_H_seqs.add("H1-H3");
		stateTgtAvailH3_H_seqs.add("H3-J3");
		stateTgtAvailH3_H_seqs.add("H1-J3");
		statetgtAvailH3_H.setParticipatingSeqs(stateTgtAvailH3_H_seqs);

		// User commands for the state

		/*
		 * User Command to Terminate the Target Available on H3
		 */
		statetgtAvailH3_H.userCommands.put("Terminate", new UserCommand(
				"Terminate", "TERMINATE", "INIT"));
		/*
		 * User Command to start H3 -> H1 -> H2
		 */
		statetgtAvailH3_H.userCommands.put("Start H3->H1->H2", new UserCommand(
				"Start H3->H1->H2", "STARTH3H1H2_H3_H_OP", "INIT"));
		// H3_H runs STARTH3H1H2_H3_H_OP for Start H3->H1->H2.
		statetgtAvailH3_H.hasCommand("Free Journal Space", UserCommand.commandRuns("FREE_JOURNAL_OP"));

		// This is the last put. By this point every table named in this method holds a Target
		// Available entry, and the H3 tables hold a Recovering entry as well.
		this.statesH3_H.put("Target Available", statetgtAvailH3_H);

	}
    
}
