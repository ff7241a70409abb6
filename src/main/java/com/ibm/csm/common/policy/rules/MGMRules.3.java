package com.ibm.csm.common.policy.rules;

import com.ibm.csm.common.license.FeatureLicense;
import com.ibm.csm.common.policy.CopyRules;
import com.ibm.csm.common.policy.SessionSiteRoleMap;
import com.ibm.csm.common.policy.State;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;

/**
 * The class is final, so no subclass can change these overrides further.
 */
public final class MGMRules extends CopyRules
{
	private static final FeatureLicense LICENSE = FeatureLicense.FEATURE_MGM;
	
	
	
	/**
	 * Each site lists the roles placed there, and Site 3 holds two of them, H3 and J3. The roles
	 * array below repeats all four names in site order, so edit both together.
	 */
	public static final SessionSiteRoleMap[] sessionSites = {
		new SessionSiteRoleMap("Site 1", new String[]{"H1"}),
		new SessionSiteRoleMap("Site 2", new String[]{"H2"}),
		new SessionSiteRoleMap("Site 3", new String[]{"H3", "J3"})} ;
	
	public static final String[] roles = {"H1", "H2", "H3", "J3"};
	
	public static final String[] hwSupported = {"DS8000", "ESS&H1"};
	
	
	
	
	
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

}
