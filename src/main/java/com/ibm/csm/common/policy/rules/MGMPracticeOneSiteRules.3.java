package com.ibm.csm.common.policy.rules;

import com.ibm.csm.common.license.FeatureLicense;
import com.ibm.csm.common.policy.CopyRules;
import com.ibm.csm.common.policy.SessionSiteRoleMap;
import com.ibm.csm.common.policy.State;
import com.ibm.csm.common.policy.UserCommand;
import com.ibm.csm.common.policy.lib.ops.InitiateBGCopyOperation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;

/**
 * Policy rules for the Metro Global Mirror with Practice session type: three sites, five roles,
 * and the operation and step names declared below. The class is final, so no subclass can alter
 * these rules.
 */
public final class MGMPracticeOneSiteRules extends CopyRules
{
/**
 * Read only by buildLicense, which ties this session type to the MGM feature.
 */
private static final FeatureLicense LICENSE = FeatureLicense.FEATURE_MGM;
		
    /* site to role mappings for this session type */
    public static final SessionSiteRoleMap[] sessionSites = 
    new SessionSiteRoleMap[]
    {
    	new SessionSiteRoleMap("Site 1", new String[]  {"H1"}),
    	new SessionSiteRoleMap("Site 2", new String[]  {"H2"}),
    	new SessionSiteRoleMap("Site 3", new String[]  {"H3", "I3", "J3"}),
    };

    /**
     * Valid roles for this session type 
     */
    public static final String[] roles    = new String[] {"H1","H2", "H3", "I3", "J3"}; 
    /**
     * Handed unchanged to the super constructor as the supported hardware list.
     */
    public static final String[] hwSupported = new String[] {"DS8000", "ESS&H1"};
    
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
    /**
     * Practice-mode hyperswap operations for R and P, alongside the Q variant above. Each value
     * equals its constant name.
     */
    public static final String HYPERSWAP_H1H2_PRACTICE_MODE_R_OP = "HYPERSWAP_H1H2_PRACTICE_MODE_R_OP";
    public static final String HYPERSWAP_H1H2_PRACTICE_MODE_P_OP = "HYPERSWAP_H1H2_PRACTICE_MODE_P_OP";
    public static final String HYPERSWAP_H2H1_PRACTICE_MODE_R_OP = "HYPERSWAP_H2H1_PRACTICE_MODE_R_OP";
   
    /**
     * Operation name for informing the user that a hyperswap is occuring or will occur.  
     */
    public static final String HYPERSWAP_EVENT_PREPARING_H1H2_OP = "HYPERSWAP_EVENT_PREPARING_H1H2_OP";
    /**
     * Practice variants of HYPERSWAP_EVENT_PREPARING_H1H2_OP for P, Q and R in both directions.
     * Each value equals its constant name.
     */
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
     * Variants of HYPERSWAP_MODE_ACTIVATED_OP for the SUSH2H3 and SUSH1H3 cases named in them.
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
     * This is the hscapable counterpart of IOS_DISCONNECT_H1_HSCMDAVAIL_OP.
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
    
    /**
     * This is the hscapable counterpart of IOS_RECONNECT_H1_P_HSCMDAVAIL_OP.
     */
    public static final String IOS_RECONNECT_H1_P_HSCAPABLE_OP = "IOS_RECONNECT_H1_P_HSCAPABLE_OP";
    
    /**
     * This is the hscapable counterpart of IOS_RECONNECT_H1_HSCMDAVAIL_OP.
     */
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
     * Reconnect operation for H1_H, alongside the P and R variants below.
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
     * Move-back operations for H2_D, H2 and H1_H, extending MOVE_BACK_TO_SUS_H1_OP.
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
    public static final String STARTH1H3_H1_H_POST_OP = "STARTH1H3_H1_H_POST_OP";
    /**
     * Operation name for running STOP command
     */
    public static final String STOP_H2J3_OP = "STOP_H2J3_OP";
    
    /**
     * STOP counterpart of STOP_H2J3_OP with H1 in place of H2.
     */
    public static final String STOP_H1J3_OP = "STOP_H1J3_OP";
    
    /**
     * AFTERIR variants of the two J3 stop operations above, one for H1 and one for H2.
     */
    public static final String STOP_H1J3AFTERIR_OP = "STOP_H1J3AFTERIR_OP";
    
    public static final String STOP_H2J3AFTERIR_OP = "STOP_H2J3AFTERIR_OP";
    
    /**
     * The constant name says I3 but its string value says H2H3. Anything that looks this operation
     * up by string must use the value as written, so renaming only one side breaks the match.
     */
    public static final String WAIT_FOR_DRAIN_H2I3_OP = "WAIT_FOR_DRAIN_H2H3_OP";
    
    /**
     * As above, the value ends in H1H3 while the name says H1I3. Lookups go by the value, not by
     * the constant name.
     */
    public static final String WAIT_FOR_DRAIN_H1I3_OP = "WAIT_FOR_DRAIN_H1H3_OP";
    
    /**
     * Planned-suspend operations exist only for sites 1 and 2; no Site 3 variant is declared here.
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

    /**
     * Step ID declared alongside INIT_STEP and PRE_INIT_STEP; its value equals its constant name.
     */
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
     * Every state table is transient, so Java serialization skips it and a deserialized instance
     * holds null here until the table is built again. Each table maps a String key to a State.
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
     * These are also transient and come back null after deserialization, like the state tables.
     */
    private transient InitiateBGCopyOperation initiateBGCopyOperation;
    private transient UserCommand initiateBGCopyUserCommand;
    
    /* static initializer */
    static
    {
        // This runs once at class load, before any constructor, so the super call always receives
        // these five pair sequences in this order. Each entry joins two of the declared roles with
        // a hyphen.
        defpartSeqs.add("H1-H2");
        defpartSeqs.add("H2-I3");
        defpartSeqs.add("I3-J3");
        defpartSeqs.add("H2-J3");
        defpartSeqs.add("H3-I3");
    }

    /**
     * Double-brace initialisation creates an anonymous ArrayList subclass whose instance
     * initializer adds the single option. The field is public, static and not final, so any change
     * to it or its contents affects what every later constructor passes to
     * setListOfPropertyEnabledOptions.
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
        // Every static array and list passed here is already filled, since static initialisation
        // finishes before the first instance is built. The roles array holds exactly the roles
        // spread across sessionSites: one at Site 1, one at Site 2 and three at Site 3, five in
        // all.
        super("Metro Global Mirror w/ Practice", "MGMPracticeOneSite", "MGM", 5, CSRCvalidCmds, hwSupported, sessionSites, roles, "Three Site",
              defpartSeqs);

        /* set the main class attributes */

        setAllowfreeze(true);
        requiredFeatureVersion = 3;
        // The checker is named by a string, so moving or renaming that class is not caught at
        // compile time. The error only shows up when the name is resolved.
        setCheckCmdClass("com.ibm.csm.server.checkcmd.MGMPracticeOneSiteCmdChecker");
        // H2-J3 is one of the default pair sequences added in the static block, so keep the two in
        // step if either changes.
        setSeqForOptions("H2-J3");
        // H1 is the only role at Site 1, so production starts at Site 1.
        setStartingProductionRole("H1");
        setListOfPropertyEnabledOptions(MGM_PROP_ENABLED_OPTIONS);
    }
    
    /**
     * Arrays.asList gives a fixed-size list, built anew on each call. Adding or removing entries
     * throws UnsupportedOperationException, although existing entries can be replaced.
     */
    @Override
    protected List<String> getRestrictedAddCopySetStates()
    { return Arrays.asList("Recovering","Suspending"); }
    /**
     * This always installs the MGM feature license held in LICENSE; no other license is set here.
     */
    @Override
    protected void buildLicense() { super.setLicense(LICENSE);}
}
