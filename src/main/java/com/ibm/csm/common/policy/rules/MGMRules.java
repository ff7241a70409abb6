package com.ibm.csm.common.policy.rules;

import com.ibm.csm.common.license.FeatureLicense;
import com.ibm.csm.common.policy.CopyRules;
import com.ibm.csm.common.policy.SessionSiteRoleMap;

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
    
}
