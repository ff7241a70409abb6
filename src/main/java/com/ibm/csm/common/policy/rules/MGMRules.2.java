package com.ibm.csm.common.policy.rules;
import com.ibm.csm.common.policy.CopyRules;

/**
 * Holds the operation ID strings for this rule set. The string value is the ID and the field name
 * is not, so renaming a field leaves the ID alone but editing a value changes it. Every value has
 * to stay unique in the class, or two operations would compare equal. The $NON-NLS-1$ markers tell
 * Eclipse externalization that these IDs are not translatable text.
 */
public final class MGMRules extends CopyRules {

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

}
