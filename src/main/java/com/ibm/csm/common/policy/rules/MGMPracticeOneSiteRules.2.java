package com.ibm.csm.common.policy.rules;
import com.ibm.csm.common.policy.CopyRules;

/**
 * Operation name constants used by the policy rules.
 */
public final class MGMPracticeOneSiteRules extends CopyRules {
	
	//state transition from H1 and H3 operation
	public final static String STARTH1H3_H3_MODE_B_OP = "STARTH1H3_H3_MODE_B_OP";
	/**
	 * Every value in this class is a distinct string, and in most constants it repeats the field
	 * name. Two operations given the same value could not be told apart by that value, so a new
	 * constant needs a string not already used here. Phase steps are separate constants, and
	 * nothing in this class ties a phase constant to its base operation.
	 */
	public final static String STARTH1H3_H3_MODE_B_PHASE_2_OP = "STARTH1H3_H3_MODE_B_PHASE_2_OP";

	//Terminate Practice Case Rules enumeration
	public final static String TERMINATE_OP_H1_B = "TERMINATE_OP_H1_B" ;
	//state transition from H3 , H1 and H2 operation

	public final static String STARTH3H1H2_OP = "STARTH3H1H2_OP";
	public final static String STARTH3H1H2_B_OP = "STARTH3H1H2_B_OP";
	public final static String STARTH3H1H2_RESTART_OP = "STARTH3H1H2_RESTART_OP";
	//state transition from H1 , H2 and H3 operation
	public final static String STARTH1H2H3_H2_RESTARTOP = "STARTH1H2H3_H2_RESTARTOP";
	/**
	 * The base restart value above ends in RESTARTOP with no underscore before OP. This phase 2
	 * value writes RESTART_PHASE2_OP, so the two differ by more than an appended phase.
	 */
	public final static String STARTH1H2H3_H2_RESTART_PHASE2_OP = "STARTH1H2H3_H2_RESTART_PHASE2_OP";

	//state transition from H2 , H1 and H3 operation
	public final static String STARTH2H1H3_OP = "STARTH2H1H3_OP";
	public final static String STARTH2H1H3_PHASE2_OP = "STARTH2H1H3_PHASE2_OP";
	public final static String STARTH2H1H3_PHASE3_OP= "STARTH2H1H3_PHASE3_OP";
	public final static String STARTH2H1H3_PHASE4_OP ="STARTH2H1H3_PHASE4_OP";
	/**
	 * The HSCMDAVAIL and HSCAPABLE variants are independent strings. Adding a base operation does
	 * not create them, and each one must be listed on its own.
	 */
	public final static String STARTH2H1H3_PHASE4_HSCMDAVAIL_OP ="STARTH2H1H3_PHASE4_HSCMDAVAIL_OP";
	public final static String STARTH2H1H3_PHASE4_HSCAPABLE_OP ="STARTH2H1H3_PHASE4_HSCAPABLE_OP";
	public final static String STARTH2H1H3_PHASE5_OP= "STARTH2H1H3_PHASE5_OP";
	public final static String STARTH2H1H3_PHASE5_HSCMDAVAIL_OP ="STARTH2H1H3_PHASE5_HSCMDAVAIL_OP";
	public final static String STARTH2H1H3_PHASE5_HSCAPABLE_OP ="STARTH2H1H3_PHASE5_HSCAPABLE_OP";
	public final static String SUSPEND_H1H3_OP = "SUSPEND_H1H3_OP";
	public final static String STARTH2H1H3_RESTART_OP = "STARTH2H1H3_RESTART_OP";

	/**
	 * A restart variant exists here only with the HSCMDAVAIL suffix; there is no HSCAPABLE
	 * counterpart in this class.
	 */
	public final static String STARTH2H1H3_RESTART_HSCMDAVAIL_OP = "STARTH2H1H3_RESTART_HSCMDAVAIL_OP";
	
	//state transition from H2, H3 and IR operation
	public final static String START_H2H3IR_OP = "STARTH2H3IR_OP";
	/**
	 * START_H2H3IR_OP above and the two phase 2 constants here are the only ones whose field name
	 * and string differ. The field has an underscore after START and the value does not, so
	 * START_H2H3IR_PHASE2_OP holds "STARTH2H3IR_PHASE2_OP". Any code that matches or builds these
	 * names as text must use the value's form.
	 */
	public final static String START_H2H3IR_PHASE2_OP = "STARTH2H3IR_PHASE2_OP";
	public final static String START_H2H3IR_PHASE2_RESTART_OP = "STARTH2H3IR_PHASE2_RESTART_OP";
	/**
	 * The name and value both spell H2J3IR here, not H2H3IR as in the start constants above. Text
	 * matching must use this exact spelling.
	 */
	public final static String SUSPEND_H2J3IR_OP = "SUSPEND_H2J3IR_OP";
	public final static String STARTH3H1H2_E_OP = "STARTH3H1H2_E_OP";
	public final static String STARTH2H1H3_OPH3 = "STARTH2H1H3_OPH3";
	public final static String RECOVERH3_H2_F_OP ="RECOVERH3_H2_F_OP";
	public final static String STARTH3H1H2_F_OP ="STARTH3H1H2_F_OP";
	//state transition from H2, H3 operation
	public final static String STARTH2H3_H3_MODE_F_OP = "STARTH2H3_H3_MODE_F_OP";
	public final static String STARTH2H3_H3_MODE_F_PHASE_2_OP = "STARTH2H3_H3_MODE_F_PHASE_2_OP";

	public final static String RECOVERH1_H2_D_OP ="RECOVERH1_H2_D_OP";
	/**
	 * Each DISC constant is its own value, separate from the recover operation it follows.
	 */
	public final static String RECOVERH1_H2_D_DISC_OP ="RECOVERH1_H2_D_DISC_OP";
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
	public final static String SUSPENDH2H3_H2_OP  ="SUSPENDH2H3_H2_OP";
	public final static String RECOVER_H1H3_H2_OP = "RECOVER_H1H3_H2_OP";
	public final static String RECOVER_H2H3_H1_OP = "RECOVER_H2H3_H1_OP";
	/**
	 * Both failover constants have a double underscore before TO, in the field and in the string.
	 * A value written with a single underscore is a different string and would not equal these.
	 */
	public final static String RECOVER_EXT_FAILOVER__TO_H2_OP = "RECOVER_EXT_FAILOVER__TO_H2_OP";
	public final static String RECOVER_EXT_FAILOVER__TO_H1_OP = "RECOVER_EXT_FAILOVER__TO_H1_OP";
	
	public final static String STARTH3H1H2_H3_H_OP = "STARTH3H1H2_H3_H_OP";
	public final static String SUSPEND_H3_I_OP = "SUSPEND_H3_I_OP";
	public final static String SUSPEND_H3_I_PHASE2_OP = "SUSPEND_H3_I_PHASE2_OP";
	public final static String SUSPEND_H3_I_PHASE3_OP = "SUSPEND_H3_I_PHASE3_OP";
	public final static String RECOVER_H3_I_OP = "RECOVER_H3_I_OP";
	public final static String STARTH3H1H2_I_RESTART_OP = "STARTH3H1H2_I_RESTART_OP";
	/**
	 * This constant has no _OP suffix in either name or value, unlike its neighbours. Text
	 * matching or building by suffix must leave the suffix off for it.
	 */
	public final static String START_H1H2H3_K_PHASE1 ="START_H1H2H3_K_PHASE1";
	public final static String STARTH1H2H3_H3_REDO_PHASE1_OP = "STARTH1H2H3_H3_REDO_PHASE1_OP";
	public final static String STARTH2H1H3_H2_J_PHASE2_OP ="STARTH2H1H3_H2_J_PHASE2_OP";
	public final static String STARTH2H1H3_H2_J_PHASE3_OP ="STARTH2H1H3_H2_J_PHASE3_OP";
	public final static String STARTH1H2H3_H2_RESTART_PHASE2_REDO_OP = "STARTH1H2H3_H2_RESTART_PHASE2_REDO_OP";
	public final static String  STARTH2H1H3_AGAIN_OP="STARTH2H1H3_AGAIN_OP";
	/**
	 * The AGAIN variants are separate values from the operations they repeat. A base operation and
	 * its AGAIN form never share a string.
	 */
	public final static String  STARTH2H1H3_PHASE3_AGAIN_OP="STARTH2H1H3_PHASE3_AGAIN_OP";
	public final static String  STARTH1H2H3_H1_H_AGAIN_OP="STARTH1H2H3_H1_H_AGAIN_OP";
	public final static String  STARTH1H2H3_H1_H_PHASE3_AGAIN_OP="STARTH1H2H3_H1_H_PHASE3_AGAIN_OP";
		
	public final static String START_RETURNTO_H2H1H3_PHASE2_AGAIN_OP ="START_RETURNTO_H2H1H3_PHASE2_AGAIN_OP";
	/**
	 * This value uses STEP3AGAIN, with no underscore before AGAIN. The other retry constants use
	 * PHASE and a separate _AGAIN. Keep the spelling exactly as written.
	 */
	public final static String START_RETURNTO_H1H2H3_STEP3AGAIN_OP = "START_RETURNTO_H1H2H3_STEP3AGAIN_OP";
	public final static String START_RETURNTO_H1H2H3_AGAIN_OP = "START_RETURNTO_H1H2H3_AGAIN_OP";
	public final static String START_RETURNTO_H2H1H3_AGAIN_OP = "START_RETURNTO_H2H1H3_AGAIN_OP";
	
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
	public final static String START_H2H1_OP = "START_H2H1_OP";
	public final static String RECOVERH1_H2_Q_OP = "RECOVERH1_H2_Q_OP" ;
	public final static String RECOVERH1_H2_Q_DISC_OP = "RECOVERH1_H2_Q_DISC_OP" ;
	public final static String START_H1H2_R_OP = "START_H1H2_R_OP";
	public final static String START_H2H1_R_OP = "START_H2H1_R_OP";
	/**
	 * This variant spells the suffix HSCMDAVAILABLE in full, while every other variant in the
	 * class uses HSCMDAVAIL. A search or match on the short suffix text does not find this one.
	 */
	public final static String START_H2H1_R_HSCMDAVAILABLE_OP = "START_H2H1_R_HSCMDAVAILABLE_OP";
	public final static String START_H2H1_R_HSCAPABLE_OP = "START_H2H1_R_HSCAPABLE_OP";
	public final static String STOP_GC_H3_OP = "STOP_GC_H3_OP";
	public final static String RECOVERH2_H1_R_OP = "RECOVERH2_H1_R_OP";
	public final static String RECOVERH2_H1_R_DISC_OP = "RECOVERH2_H1_R_DISC_OP";
	public final static String RECOVERH1_H2_R_OP = "RECOVERH1_H2_R_OP";
	
	/**
	 * A DISC form is listed for RECOVERH1_H2_R_OP as well, in the same way as for the D, P and Q
	 * recoveries.
	 */
	public final static String RECOVERH1_H2_R_DISC_OP = "RECOVERH1_H2_R_DISC_OP";
	public final static String RECOVERH3_SUSH1H3_OP = "RECOVERH3_SUSH1H3_OP";
	public final static String RECOVERH3_SUSH1H3_HSCMDAVAIL_OP = "RECOVERH3_SUSH1H3_HSCMDAVAIL_OP";
	public final static String RECOVERH3_SUSH1H3_HSCAPABLE_OP = "RECOVERH3_SUSH1H3_HSCAPABLE_OP";
	public final static String STARTH2H1H3_H2_R_OP = "STARTH2H1H3_H2_R_OP";
	public final static String STARTH2H1H3_H2_R_HSCMDAVAIL_OP = "STARTH2H1H3_H2_R_HSCMDAVAIL_OP";
	public final static String THAW_OP = "THAW_OP";

	//Session state suspension operations
	public final static String SUS_SESSION_STATE_H1_B_OP = "SUS_SESSION_STATE_H1_B_OP";
	public final static String SUS_SESSION_STATE_H1_H_OP = "SUS_SESSION_STATE_H1_H_OP";
	public final static String SUS_SESSION_STATE_H2_F_OP = "SUS_SESSION_STATE_H2_F_OP";
	public final static String SUS_SESSION_STATE_H2_OP = "SUS_SESSION_STATE_H2_OP";

	//Enable and re-enable operations and their posts
	public final static String ENABLE_START_FROM_SITE_2_OP = "ENABLE_START_FROM_SITE_2_OP";
	public final static String REENABLE_START_FROM_SITE_1_OP = "REENABLE_START_FROM_SITE_1_OP";
	/**
	 * Names and values in these post constants end in POST_OP. The trailing spaces after some
	 * declarations do not form part of the string.
	 */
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
	/**
	 * Each FLASHFAILED value is a separate string from its plain post. The H3_H post in this list
	 * exists only in its FLASHFAILED form.
	 */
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
	/**
	 * The re-enable posts mirror the enable posts with sites swapped, but only as far as listed
	 * here. The E posts stay on SITE_1 and the F posts use SITE_3.
	 */
	public final static String REENABLE_TO_SITE_2_H3_POST_FLASHFAILED_OP = "REENABLE_TO_SITE_2_H3_POST_FLASHFAILED_OP";
	public final static String REENABLE_TO_SITE_2_H3_B_POST_OP = "REENABLE_TO_SITE_2_H3_B_POST_OP";
	public final static String REENABLE_TO_SITE_2_H3_B_POST_FLASHFAILED_OP = "REENABLE_TO_SITE_2_H3_B_POST_FLASHFAILED_OP";
	public final static String REENABLE_TO_SITE_2_H3_H_POST_FLASHFAILED_OP = "REENABLE_TO_SITE_2_H3_H_POST_FLASHFAILED_OP";
	public final static String REENABLE_TO_SITE_1_H3_E_POST_OP = "REENABLE_TO_SITE_1_H3_E_POST_OP";
	public final static String REENABLE_TO_SITE_1_H3_E_POST_FLASHFAILED_OP = "REENABLE_TO_SITE_1_H3_E_POST_FLASHFAILED_OP";
	/**
	 * These two values spell SITE_3, in both field and string. They sit in a group where the other
	 * values name SITE_1 or SITE_2.
	 */
	public final static String REENABLE_TO_SITE_3_H3_F_POST_OP = "REENABLE_TO_SITE_3_H3_F_POST_OP";
	public final static String REENABLE_TO_SITE_3_H3_F_POST_FLASHFAILED_OP = "REENABLE_TO_SITE_3_H3_F_POST_FLASHFAILED_OP";
	

	
	public final static String RESTART_FIRST_PASS_COMPLETEH2I3_OP = "RESTART_FIRST_PASS_COMPLETEH2I3_OP";
	
	public final static String SUSPEND_H3_PHASE2_PLUS_OP = "SUSPEND_H3_PHASE2_PLUS_OP";
	
	public final static String ADDCOPYSET_H1_H1H2H3_OP = "ADDCOPYSET_H1_H1H2H3_OP";
	public final static String ADDCOPYSET_H2_OP = "ADDCOPYSET_H2_OP";
	public final static String ADDCOPYSET_H2_D_OP = "ADDCOPYSET_H2_D_OP";
	public final static String ADDCOPYSET_H2_F_OP = "ADDCOPYSET_H2_F_OP";
	public final static String ADDCOPYSET_H1_B_OP = "ADDCOPYSET_H1_B_OP";
	
	
	public final static String FLASH_OP = "FLASH_OP";
	public final static String FLASH_HSCMDAVAIL_OP = "FLASH_HSCMDAVAIL_OP";
	public final static String FLASH_PHASE2_OP = "FLASH_PHASE2_OP";
	public final static String FLASH_PHASE3_OP = "FLASH_PHASE3_OP";
	public final static String FLASH_PHASE3_HSCMDAVAIL_OP = "FLASH_PHASE3_HSCMDAVAIL_OP";
	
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
	 * The flash-after-recover group, starting with FLASH_AFTER_RECOVER above, carries no _OP
	 * suffix in names or values. This holds for every variant through line 236.
	 */
	public final static String FLASH_AFTER_RECOVER_H1_B = "FLASH_AFTER_RECOVER_H1_B";
	public final static String FLASH_AFTER_RECOVER_H1_H = "FLASH_AFTER_RECOVER_H1_H";
	public final static String FLASH_AFTER_RECOVER_H2_F  = "FLASH_AFTER_RECOVER_H2_F";
	/**
	 * The spacing inside this declaration does not change the value, which is exactly the field
	 * name.
	 */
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

}
