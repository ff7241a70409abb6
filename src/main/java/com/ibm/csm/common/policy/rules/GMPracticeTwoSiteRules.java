/*
 * Defines the replication policy for a two-site session with a practice copy at each site. It is
 * built as tables that a session engine reads: eight sequences, an options table, one state table
 * per production role, and named operations made of ordered steps. Each State maps user commands
 * and event names to operations, or to a target state, by string. Operations change the production
 * role, and that role selects the table the next State comes from. The tables are linked only
 * through shared string constants, so a name must match exactly everywhere it is used. The H1 and
 * H2 halves mirror each other with the site numbers swapped.
 */
package com.ibm.csm.common.policy.rules;

import com.ibm.csm.common.license.FeatureLicense;
import com.ibm.csm.common.options.ESSFCOptions;
import com.ibm.csm.common.options.FlashToJournalAfterRecoverOption;
import com.ibm.csm.common.options.MMFailIfTgtOnlineOption;
import com.ibm.csm.common.options.MaxCGDrainTimeOption;
import com.ibm.csm.common.options.Options;
import com.ibm.csm.common.options.PreventReflashAfterFlashOrRecover;
import com.ibm.csm.common.options.RPOOption;
import com.ibm.csm.common.options.RPOSevereLevelThresholdOption;
import com.ibm.csm.common.options.RPOWarningLevelThresholdOption;
import com.ibm.csm.common.options.ResetSecondaryReserveOption;
import com.ibm.csm.common.options.XDCCoordinationIntervalOption;
import com.ibm.csm.common.policy.CommandAction;
import com.ibm.csm.common.policy.CopyRules;
import com.ibm.csm.common.policy.CopyRulesFormationException;
import com.ibm.csm.common.policy.Event;
import com.ibm.csm.common.policy.ForceStateMgrUpdateAction;
import com.ibm.csm.common.policy.Operation;
import com.ibm.csm.common.policy.Sequence;
import com.ibm.csm.common.policy.SequenceAction;
import com.ibm.csm.common.policy.SequenceOptions;
import com.ibm.csm.common.policy.SessionProdRoleChangeAction;
import com.ibm.csm.common.policy.SessionSiteRoleMap;
import com.ibm.csm.common.policy.SessionStateChangeEvent;
import com.ibm.csm.common.policy.State;
import com.ibm.csm.common.policy.Step;
import com.ibm.csm.common.policy.StepBreakOnErrorAction;
import com.ibm.csm.common.policy.StepBreakOnSuccessAction;
import com.ibm.csm.common.policy.UserCommand;
import com.ibm.csm.common.policy.actions.ThreadAction;
import com.ibm.csm.common.policy.flags.ApplyFCOptionsCmdFlag;
import com.ibm.csm.common.policy.flags.CmdFlagOption;
import com.ibm.csm.common.policy.flags.CmdFlags;
import com.ibm.csm.common.policy.flags.ContinuousCmdOption;
import com.ibm.csm.common.policy.flags.ESSFCFlashCmdOption;
import com.ibm.csm.common.policy.flags.ESSFCTerminateCmdOption;
import com.ibm.csm.common.policy.lib.SessionSteps;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;

/** Global Mirror Two Site Practice Two Site rules
 * 
 *
 */
public final class GMPracticeTwoSiteRules extends CopyRules {    

    /**
     * Fixed stream id for Java serialization; changing it makes streams written with the old value
     * unreadable by this class.
     */
    private static final long serialVersionUID = 4033102012004042107L;

	/** Global Mirror Two Site Practice Name */
    public static final String NAME = "Global Mirror Either Direction w/ Two Site Practice";
    
    /** Global Mirror Two Site Practice Short Name */
    public static final String SHORT_NAME = "GMPracticeTwoSite";
    
    /** Feature license */
    private static final FeatureLicense LICENSE = FeatureLicense.FEATURE_ADVANCED;

    /** Feature version */
    private static final int LICENSE_VERSION = 3;
    
    /**
     * Sequence names, written source-target, one per copy relationship between two roles. They key
     * the inherited sequences table and form parts of event names. For example, "ALL " +
     * SEQUENCEH1J2 + "Prepared" gives "ALL H1-J2Prepared", so changing a value here changes every
     * event string built from it. buildOperations also spells four of these names as literals
     * ("I1-J1", "I2-J2", "H2-I2", "H1-I1"), and those literals would not follow a change here.
     */
    public static final String SEQUENCEI2J2 = "I2-J2";
    public static final String SEQUENCEH1J2 = "H1-J2";
    public static final String SEQUENCEH1I2 = "H1-I2";
    public static final String SEQUENCEH2I2 = "H2-I2";
    public static final String SEQUENCEH2I1 = "H2-I1";
    public static final String SEQUENCEI1J1 = "I1-J1";
    public static final String SEQUENCEH1I1 = "H1-I1";
    public static final String SEQUENCEH2J1 = "H2-J1";

    /**
     * Production role strings besides plain "H2". Each one is a key of the states table built in
     * buildStates and is also passed to SessionProdRoleChangeAction in buildOperations, so the
     * role an operation sets decides which table supplies the next State. H2*P0 is set by
     * START_OPH2 and FLASH_OP_TOH1. H2*B and H2*C are set by RECOVER_PHASE2_OP_TOH2 and by the
     * re-enable-to-site-2 operations. H2*D and H2*E are set by the enable-to-site-1 operations.
     */
    public static final String HOST_2_P0 = "H2*P0_BEFORE_FIRST_PASS";            
    public static final String HOST_2_B = "H2*B";
    public static final String HOST_2_C = "H2*C";
    public static final String HOST_2_D = "H2*D";
    public static final String HOST_2_E = "H2*E";

    /**
     * Site 1 counterparts of the role strings above. H1*P0 is set by START_OPH1 and FLASH_OP_TOH2.
     * H1*B and H1*C are set by RECOVER_PHASE2_OP_TOH1 and by the re-enable-to-site-1 operations.
     * H1*D and H1*E are set by the enable-to-site-2 operations.
     */
    public static final String HOST_1_P0 = "H1*P0_BEFORE_FIRST_PASS";    
    public static final String HOST_1_B = "H1*B";
    public static final String HOST_1_C = "H1*C";
    public static final String HOST_1_D = "H1*D";
    public static final String HOST_1_E = "H1*E";
    
    /**
     * Command names as users see them. They key the userCommands maps of each State and are all
     * listed in CSRCvalidCmds. What a command does depends on the State that maps it. For example,
     * Suspend runs PAUSE_OPH1 in the H1 Preparing state but STOP_OPH1 in the H1*P0 Preparing
     * state, and Start H1->H2 runs START_PHASE2_OPH1 in the H1 Prepared state but the full
     * START_OPH1 everywhere else.
     */
    public static final String STARTH1H2_USERCMD = "Start H1->H2";
    public static final String STARTH2H1_USERCMD = "Start H2->H1";
    public static final String SUSPEND_USERCMD = "Suspend";
    public static final String STOP_USERCMD = "Stop";
    public static final String TERMINATE_USERCMD = "Terminate";
    public static final String RECOVER_USERCMD = "Recover";
    public static final String FLASH_USERCMD = "Flash";
    public static final String ENABLE_COPY_TO_SITE_1_USERCMD = "Enable Copy to Site 1";
    public static final String ENABLE_COPY_TO_SITE_2_USERCMD = "Enable Copy to Site 2";
    public static final String REENABLE_COPY_TO_SITE_1_USERCMD = "Re-enable Copy to Site 1";
    public static final String REENABLE_COPY_TO_SITE_2_USERCMD = "Re-enable Copy to Site 2";
    public static final String FREE_JOURNAL_SPACE_USERCMD = "Free Journal Space";
    /**
     * These two commands map to FREE_PRACTICE_OPH1 and FREE_PRACTICE_OPH2. Those operations
     * terminate the practice sequence H2-I2 or H1-I1 and then pass it the same prevent-flash value
     * that the Allow Practice Flash operations use.
     */
    public static final String TERMINATEH2I2_USERCMD = "TerminateH2I2";
    public static final String TERMINATEH1I1_USERCMD = "TerminateH1I1";
    /**
     * Allow Practice Flash is only ever added through hasCommand with an H2I2_ or
     * H1I1_PREVENT_FLASH_ON condition. Flash in the Prepared states is added with the matching
     * _OFF condition, so the lock value that the flash and recover operations write decides which
     * of the two commands a State offers.
     */
    public static final String ALLOW_PRACTICE_FLASH_USERCMD = "Allow Practice Flash";
    
	/** Valid Commands */
    public static final String[] CSRCvalidCmds = {STARTH1H2_USERCMD, STARTH2H1_USERCMD, SUSPEND_USERCMD,
    		TERMINATE_USERCMD, RECOVER_USERCMD, FLASH_USERCMD, STOP_USERCMD, 
    		ENABLE_COPY_TO_SITE_1_USERCMD, ENABLE_COPY_TO_SITE_2_USERCMD, REENABLE_COPY_TO_SITE_1_USERCMD,
    		REENABLE_COPY_TO_SITE_2_USERCMD,FREE_JOURNAL_SPACE_USERCMD,
    		TERMINATEH2I2_USERCMD, TERMINATEH1I1_USERCMD, ALLOW_PRACTICE_FLASH_USERCMD};

    /** Local Site roles and Remote Site roles are specified */
    public static final SessionSiteRoleMap[] sessionSites = 
    	{new SessionSiteRoleMap("Site 1", new String[] {"H1", "I1", "J1"}),
         new SessionSiteRoleMap("Site 2", new String[] {"H2", "I2", "J2"})};
    
    /** Roles */
    public static final String[] roles = {"H1", "J1","I1", 
    									  "H2", "J2", "I2"};
        
    /** Hardware supported  */
    public static final String[] hwSupported = {"ESS", "DS6000", "DS8000"};
    /**
     * Command verbs passed to CommandAction for a sequence. ADMIN_PATH is used only in the two
     * recover phase 2 operations, which re-establish paths for H2-I1 or H1-I2 before flashing the
     * practice copy.
     */
    public static final String START_HWCMD = "start";
    public static final String PAUSE_HWCMD = "pause";
    public static final String TERMINATE_HWCMD = "terminate";
    public static final String RECOVER_HWCMD = "recover";
    public static final String STOP_HWCMD = "stop";
    public static final String FLASH_HWCMD = "flash";
    public static final String ADMIN_PATH = "administerPath";
    public static final String FAILOVER_HWCMD = "failover";

    /** Operations */
    public static final String START_OPH1 = "START_OPH1";
    /**
     * Operation names. They key the inherited operations table and are what UserCommand and Event
     * objects refer to. Most come in pairs, but the _OPH1/_OPH2 suffix does not always name the
     * production site: FREE_JOURNAL_OPH1 terminates I1-J1, and FREE_PRACTICE_OPH1 terminates H2-I2
     * and is offered in H1 states.
     */
    public static final String START_PHASE2_OPH1="START_PHASE2_OPH1";
    public static final String START_OPH2 = "START_OPH2";
    public static final String START_PHASE2_OPH2="START_PHASE2_OPH2";
    public static final String STOP_OPH1 = "STOP_OPH1";
    public static final String STOP_OPH2 = "STOP_OPH2";
    public static final String PAUSE_OPH1 = "PAUSE_OPH1";
    public static final String PAUSE_OPH2 = "PAUSE_OPH2";
    public static final String TERMINATE_OP = "TERMINATE";
    public static final String RECOVER_OP_TOH2 = "RECOVER_TO_H2";
    public static final String RECOVER_OP_TOH1 = "RECOVER_TO_H1";
    public static final String RECOVER_PHASE2_OP_TOH2 = "RECOVER_PHASE2_OP_TOH2";
    public static final String RECOVER_PHASE2_OP_TOH1 = "RECOVER_PHASE2_OP_TOH1";
    public static final String FLASH_OP_TOH2 = "FLASH_OP_TOH2";
    public static final String FLASH_OP_TOH1 = "FLASH_OP_TOH1";
    public static final String FLASHP2H2_OP = "FLASHP2H2_OP";
    public static final String FLASHP1H1_OP = "FLASHP1H1_OP";
    public static final String FLASHP2H2_H1_OP = "FLASHP2H2_H1_OP";
    public static final String FLASHP1H1_H2_OP = "FLASHP1H1_H2_OP";
    public static final String FLASH_PHASE2_OP_TOH2 = "FLASH_PHASE2_OP_TOH2";
    public static final String FLASH_PHASE2_OP_TOH1 = "FLASH_PHASE2_OP_TOH1";
    public static final String SUS_SESSION_STATE_OPH1 = "SUS_SESSION_STATE_OPH1";
    public static final String SUS_SESSION_STATE_OPH2 = "SUS_SESSION_STATE_OPH2";
    public static final String ENABLE_TO_SITE_1_D_OP = "ENABLE_TO_SITE_1_D_OP";
    public static final String ENABLE_TO_SITE_1_E_OP = "ENABLE_TO_SITE_1_E_OP";
    public static final String ENABLE_TO_SITE_2_D_OP = "ENABLE_TO_SITE_2_D_OP";
    public static final String ENABLE_TO_SITE_2_E_OP = "ENABLE_TO_SITE_2_E_OP";
    public static final String REENABLE_TO_SITE_1_D_OP = "REENABLE_TO_SITE_1_D_OP";
    public static final String REENABLE_TO_SITE_1_E_OP = "REENABLE_TO_SITE_1_E_OP";
    public static final String REENABLE_TO_SITE_2_D_OP = "REENABLE_TO_SITE_2_D_OP";
    public static final String REENABLE_TO_SITE_2_E_OP = "REENABLE_TO_SITE_2_E_OP";
    public static final String BACK_TO_H1_OP = "BACK_TO_H1_OP";
    public static final String BACK_TO_H2_OP = "BACK_TO_H2_OP";
    public static final String MOVE_BACK_TO_SUS_H1_OP =  "MOVE_BACK_TO_SUS_H1_OP";
    public static final String MOVE_BACK_TO_SUS_H2_OP =  "MOVE_BACK_TO_SUS_H2_OP";
    public static final String ALL_H1J2_PREPARED_H1_OP = "ALL_H1J2_PREPARED_H1_OP";
    public static final String ALL_H1J2_PREPARED_H2_OP = "ALL_H1J2_PREPARED_H2_OP";
    public static final String FREE_JOURNAL_OPH1 = "FREE_JOURNAL_OPH1";
    public static final String FREE_JOURNAL_OPH2 = "FREE_JOURNAL_OPH2";
    public static final String FREE_PRACTICE_OPH1 = "FREE_PRACTICE_OPH1";
    public static final String FREE_PRACTICE_OPH2 = "FREE_PRACTICE_OPH2";
    public static final String ALLOW_FLASH_TO_H1_OP = "ALLOW_FLASH_TO_H1_OP";
    public static final String ALLOW_FLASH_TO_H2_OP = "ALLOW_FLASH_TO_H2_OP";
    

    /** Initial Step of an Operation */
    public static final String INIT_STEP = "INIT";

    /** Default Partnership */
    private static final ArrayList<String> defpartSeqs = new ArrayList<String>();    
    /**
     * Fills the default partnership list once, when the class is initialized. Static initializers
     * run before any constructor, so the list is populated by the time the constructor passes it
     * to super. The entries are the four H1-production sequences H1-I2, H1-J2, I2-J2 and H2-I2,
     * the same set the Defined state lists as participating. The list is one static object shared
     * by every instance.
     */
    static 
    {	    
    	defpartSeqs.add(SEQUENCEH1I2);
    	defpartSeqs.add(SEQUENCEH1J2);
    	defpartSeqs.add(SEQUENCEI2J2);
    	defpartSeqs.add(SEQUENCEH2I2);
    }    
    
    /** Constructor */
    public GMPracticeTwoSiteRules()
    {
        // Hands the fixed tables from the static fields to CopyRules, then sets the remaining
        // settings through setters and a field. The starting production role "H1" matches the
        // H1-side sequences in defpartSeqs and the role that TERMINATE_OP restores. A new or
        // terminated session is therefore read from the "H1" table, which holds the Defined state.
        // requiredFeatureVersion is written here as the literal 3, the same number held in
        // LICENSE_VERSION.
        super(NAME, SHORT_NAME, "GM", 
        		6, CSRCvalidCmds, hwSupported, sessionSites, 
        		roles, "Asynchronous", defpartSeqs);
        setAllowfreeze(true);
        requiredFeatureVersion = 3;
        // The command checker is named by a string, so the compiler does not check it; a rename of
        // that class has to be made here by hand.
        setCheckCmdClass("com.ibm.csm.server.checkcmd.GMPracticeTwoSiteCmdChecker");
        // Names H1-J2 as the sequence for options. buildOptions gives the other master, H2-J1, its
        // own copies of the RPO, drain-time and coordination options, keyed with an "H2-J1"
        // suffix.
        setSeqForOptions(SEQUENCEH1J2);
        setStartingProductionRole("H1");
    }
        
    /** @see com.ibm.csm.common.policy.CopyRules#buildLicense() */
    @Override
    protected void buildLicense() 
    {
        // Sets the feature constant LICENSE; the feature version is set separately in the
        // constructor.
        super.setLicense(LICENSE);
    }

    /** @see com.ibm.csm.common.policy.CopyRules#buildValidCommands() */
    @Override
    protected void buildValidCommands() 
    {
        // Sets the same array that the constructor already passed to super.
        super.setValidCmds(CSRCvalidCmds);
    }
    
    /** @see com.ibm.csm.common.policy.CopyRules#buildOptions() */
    @Override
    protected void buildOptions() 
    {                	
        // Builds a fresh table of option objects and hands it to setOptions in one call at the
        // end. Hashtable does not accept null keys or values, and a repeated key would replace the
        // earlier entry. Two keys are read back by exact spelling in buildOperations through
        // SessionSteps.checkWhether: "Re-flash journal after recover" and "Prevent Reflash of
        // Practice volume after Flash or Recover". A key renamed here must be renamed there as
        // well.
        Hashtable<String, Options> options = new Hashtable<String, Options>();
    	
        // The first five options are built without a sequence name. The five built next pass
        // "H2-J1", the other master sequence, through their constructors.
        Options rpo = new RPOOption();    	
        options.put("RPO", rpo);

    	Options rpoThresholdWaring = new RPOWarningLevelThresholdOption();     	        
    	options.put("RPO_WARNING_LEVEL_THRESHOLD", rpoThresholdWaring);
    	
    	Options rpoThesholdSevere = new RPOSevereLevelThresholdOption();    	        
    	options.put("RPO_SEVERE_LEVEL_THRESHOLD", rpoThesholdSevere);
    	
    	Options maxcg = new MaxCGDrainTimeOption();    	    	        
    	options.put("MaxCGDrainTime", maxcg);
    	
    	Options xdccoord =  new XDCCoordinationIntervalOption();
    	options.put("XDCCoordinationInterval", xdccoord);
    	
    	// Keys for the H2-J1 copies are plain concatenations with no separator. For example, "RPO"
    	// + "H2-J1" gives "RPOH2-J1", and "MaxCGDrainTime" + "H2-J1" gives "MaxCGDrainTimeH2-J1".
    	// Any code that looks these options up must build the key the same way.
    	Options rpoh2j1 = new RPOOption("H2-J1");
    	options.put("RPO"+"H2-J1", rpoh2j1);
    	
    	Options rpoThresholdWaringh2j1 = new RPOWarningLevelThresholdOption("H2-J1");     	        
    	options.put("RPO_WARNING_LEVEL_THRESHOLD" +"H2-J1", rpoThresholdWaringh2j1);
    	
    	Options rpoThresholdSevereh2j1 = new RPOSevereLevelThresholdOption("H2-J1");    	        
    	options.put("RPO_SEVERE_LEVEL_THRESHOLD" +"H2-J1", rpoThresholdSevereh2j1);
    	
    	Options maxcgh2j1 = new MaxCGDrainTimeOption("H2-J1");    	    	        
    	options.put("MaxCGDrainTime" +"H2-J1", maxcgh2j1);
    	
    	Options xdccoordh2j1 =  new XDCCoordinationIntervalOption("H2-J1");
    	options.put("XDCCoordinationInterval" +"H2-J1", xdccoordh2j1);

    	// These two entries store shared constant values of their option classes rather than new
    	// instances like the entries above.
    	options.put("FAIL_IF_TGT_ONLINE", MMFailIfTgtOnlineOption.FAIL_IF_TGT_ONLINE_SET);

    	//Default this off, user can turn on for create
    	options.put("RESET_SECONDARY_RESERVE", ResetSecondaryReserveOption.DISABLED);
    	
    	// Flash options are built only for the two practice sequences, keyed "ESSFC" plus the
    	// sequence name: "ESSFCH1-I1" and "ESSFCH2-I2". Every flash action on H1-I1 or H2-I2 in
    	// buildOperations carries ApplyFCOptionsCmdFlag.APPLY_OPTION_FLAG. The journal sequences
    	// I1-J1 and I2-J2 instead get fixed flash flags in buildSequences.
    	ESSFCOptions essflash_h1i1;
    	essflash_h1i1 = new ESSFCOptions(SEQUENCEH1I1, new CmdFlagOption[] 
    	     {ESSFCFlashCmdOption.INCREMENTAL, ESSFCFlashCmdOption.NO_ONLINE_TARGET, ESSFCFlashCmdOption.RESET_TARGET_RESERVE});
    	options.put("ESSFC"+SEQUENCEH1I1, essflash_h1i1);
       
    	ESSFCOptions essflash;
        essflash = new ESSFCOptions(SEQUENCEH2I2, new CmdFlagOption[] 
            {ESSFCFlashCmdOption.INCREMENTAL, ESSFCFlashCmdOption.NO_ONLINE_TARGET, ESSFCFlashCmdOption.RESET_TARGET_RESERVE});
        options.put("ESSFC"+SEQUENCEH2I2, essflash);

       	// Defaults to true. Recover phase 2 has two steps that read this key, one testing true and
       	// one testing false. With the default, the step that re-flashes the journal (I2-J2 or
       	// I1-J1) acts, and the step that terminates the journal is skipped.
       	Options flashAfterRecover = new FlashToJournalAfterRecoverOption(true);
        options.put("Re-flash journal after recover", flashAfterRecover);
        
        // Defaults to false. The lock steps in the flash and recover operations check this key for
        // true before passing 13 to setSeqPreventflash, so by default those steps do not act.
        Options lockFlash = new PreventReflashAfterFlashOrRecover(false);
        options.put("Prevent Reflash of Practice volume after Flash or Recover", lockFlash);
        
        // The whole table replaces the options in one call; the entries above are only local until
        // this point.
        setOptions(options);
    }
    
    /** @see com.ibm.csm.common.policy.CopyRules#buildSequences() */
    @Override
    protected void buildSequences() 
    {
        // Creates the eight sequences, four for each production direction, and stores each under
        // its name in the inherited sequences table. Role objects are picked by position in
        // getRoles(). If that returns the roles array passed to super, in the order H1, J1, I1,
        // H2, J2, I2, then position 0 is H1 and position 5 is I2, matching this sequence's name,
        // and the two int arguments before the roles repeat those positions. Reordering roles
        // would therefore change every sequence below.
        Sequence sequenceH1I2 = new Sequence(SEQUENCEH1I2, "GC", "GC", 
                0, 5, getRoles()[0], getRoles()[5], 4);
        // All eight sequences get distinct sequenceOrder and deleteSequenceOrder values from 0 to
        // 7. Create order is I2-J2 0, I1-J1 1, H1-I2 2, H2-I1 3, H1-J2 4, H2-J1 5, H2-I2 6, H1-I1
        // 7. Delete order is H1-I2 0, H2-I1 1, I2-J2 2, I1-J1 3, H1-J2 4, H2-J1 5, H2-I2 6, H1-I1
        // 7. Each journal is numbered below the remote copy whose create flags name it, and above
        // that copy for deletion.
        sequenceH1I2.sequenceOrder = 2;
        sequenceH1I2.deleteSequenceOrder = 0;
        
        //GM_XD_RELATIONSHIP     
        CmdFlags h1p2createFlags = new CmdFlags(ContinuousCmdOption.EXTENDED_DISTANCE,ContinuousCmdOption.FULL_COPY);
        // The create flags tie this remote copy to its site-2 journal:
        // SEQUENCE_X_MUST_BE_TGT_AVAIL_FIRST takes I2-J2 as its parameter. H2-I1 below does the
        // same with I1-J1.
        h1p2createFlags.setOptionParameter(ContinuousCmdOption.SEQUENCE_X_MUST_BE_TGT_AVAIL_FIRST , SEQUENCEI2J2);
        
        // Every addSequenceOption call in this method uses a null key. The first SequenceOptions
        // argument is true only for the two remote copies, H1-I2 and H2-I1.
        sequenceH1I2.addSequenceOption(null, new SequenceOptions(true,h1p2createFlags,"GC"));
        // Links this sequence to its master: H1-I2 names H1-J2 under "GM_MASTER_RELATIONSHIP".
        // H1-J2 below links back to it under this sequence's own job name, "GM_XD_RELATIONSHIP".
        sequenceH1I2.setSequenceJob("GM_XD_RELATIONSHIP");
        sequenceH1I2.relatedSequences.put("GM_MASTER_RELATIONSHIP", SEQUENCEH1J2);
                        
        sequences.put(SEQUENCEH1I2, sequenceH1I2);
        
        Sequence sequenceI2J2 = new Sequence(SEQUENCEI2J2, "FC", "FC" , 
        		5, 4, getRoles()[5], getRoles()[4]);   
        
        // The site-1 journal I1-J1 below is built with an identical flag list, the same
        // setIgnoreOOS(true) and the same job "GM_FC_RELATIONSHIP". The two journals stay
        // symmetric only if both are edited together.
        sequenceI2J2.addSequenceOption(null, new SequenceOptions(false,
        		new CmdFlags(ESSFCFlashCmdOption.INCREMENTAL, ESSFCFlashCmdOption.FLASH_ALWAYS_SET_ISCONSISTENT_FALSE, 
        					 ESSFCFlashCmdOption.NO_COPY, ESSFCFlashCmdOption.ENABLE_SEFC, ESSFCFlashCmdOption.FAIL_FC_SEFC_OUT_OF_SPACE), 
        					 "FC")); 

        sequenceI2J2.sequenceOrder = 0;
        sequenceI2J2.deleteSequenceOrder = 2;
        sequenceI2J2.setIgnoreOOS(true);
        sequenceI2J2.setSequenceJob("GM_FC_RELATIONSHIP");                     
        sequences.put(SEQUENCEI2J2, sequenceI2J2);
        
        
        // One of the two practice sequences. It is created with setSequenceDirection(false) and
        // gets no SequenceOptions here. Its flash settings come from the "ESSFCH2-I2" option and
        // from the flags on the flash actions in buildOperations. TERMINATE_OP later sets this
        // sequence and H1-I1 backward while setting all others forward.
        Sequence sequenceH2I2 = new Sequence(SEQUENCEH2I2, "FC", "FC", 
        		3, 5, getRoles()[3], getRoles()[5], 2);
        sequenceH2I2.setSequenceDirection(false); //H2->I2
        sequenceH2I2.sequenceOrder = 6;
        sequenceH2I2.deleteSequenceOrder = 6;
        sequenceH2I2.setSequenceJob("GM_FC_PRACTICE");                
        sequences.put(SEQUENCEH2I2, sequenceH2I2);


        // The master sequence for H1 production. It is marked master and no-image, and
        // relatedSequences maps each helper's job to its name: "GM_XD_RELATIONSHIP" to H1-I2,
        // "GM_FC_RELATIONSHIP" to I2-J2, and "GM_FC_PRACTICE" to H2-I2. The keys are read back
        // from those Sequence objects, so this block must follow them and will follow any change
        // to their setSequenceJob calls. A later put under an existing key replaces the earlier
        // entry, so the three helpers need distinct jobs.
        Sequence sequenceH1J2 = new Sequence(SEQUENCEH1J2, "GM", "GM" , 
        		0, 4, getRoles()[0], getRoles()[4]);  
        sequenceH1J2.setNoImage(true);
        sequenceH1J2.sequenceOrder = 4;    
        sequenceH1J2.deleteSequenceOrder = 4;
        sequenceH1J2.setSequenceJob("GM_MASTER_RELATIONSHIP");        
        sequenceH1J2.setMasterSequence(true);
        sequenceH1J2.relatedSequences.put(sequenceH1I2.getSequenceJob(), sequenceH1I2.getName());
        sequenceH1J2.relatedSequences.put(sequenceI2J2.getSequenceJob(), sequenceI2J2.getName());
        sequenceH1J2.relatedSequences.put(sequenceH2I2.getSequenceJob(), sequenceH2I2.getName());
        sequenceH1J2.addSequenceOption(null, new SequenceOptions(false,
        		new CmdFlags(ContinuousCmdOption.DONT_START_ON_NEW_COPYSET, ContinuousCmdOption.START_FPC_POLLING), "GM"));       
        sequences.put(SEQUENCEH1J2, sequenceH1J2);
        
        // Mirror of H1-I2 for H2 production. The create flags name the site-1 journal I1-J1, and
        // the master link points to H2-J1.
        Sequence sequenceH2I1 = new Sequence(SEQUENCEH2I1, "GC", "GC", 
                3, 2, getRoles()[3], getRoles()[2], 5);
        sequenceH2I1.sequenceOrder = 3;  
        sequenceH2I1.deleteSequenceOrder = 1;        
        
        CmdFlags h2i1createFlags = new CmdFlags(ContinuousCmdOption.EXTENDED_DISTANCE,ContinuousCmdOption.FULL_COPY);
        h2i1createFlags.setOptionParameter(ContinuousCmdOption.SEQUENCE_X_MUST_BE_TGT_AVAIL_FIRST, SEQUENCEI1J1);
        
        sequenceH2I1.addSequenceOption(null, new SequenceOptions(true, h2i1createFlags, "GC"));
        sequenceH2I1.setSequenceJob("GM_XD_RELATIONSHIP");
        sequenceH2I1.relatedSequences.put("GM_MASTER_RELATIONSHIP", SEQUENCEH2J1);              
        sequences.put(SEQUENCEH2I1, sequenceH2I1);
        
        // Site-1 journal; its flash flags, ignore-OOS setting and job match I2-J2 above.
        Sequence sequenceI1J1 = new Sequence(SEQUENCEI1J1, "FC", 
                "FC", 2, 1, getRoles()[2], getRoles()[1]);        
        
        sequenceI1J1.addSequenceOption(null, new SequenceOptions(false,
        		new CmdFlags(ESSFCFlashCmdOption.INCREMENTAL, 
        				     ESSFCFlashCmdOption.FLASH_ALWAYS_SET_ISCONSISTENT_FALSE, ESSFCFlashCmdOption.NO_COPY, 
        				     ESSFCFlashCmdOption.ENABLE_SEFC, ESSFCFlashCmdOption.FAIL_FC_SEFC_OUT_OF_SPACE), "FC")); 
        
        sequenceI1J1.sequenceOrder = 1;      
        sequenceI1J1.deleteSequenceOrder = 3;
        sequenceI1J1.setIgnoreOOS(true);
        sequenceI1J1.setSequenceJob("GM_FC_RELATIONSHIP");                                       
        sequences.put(SEQUENCEI1J1, sequenceI1J1);
        
                
        // Site-1 practice sequence, built with the same settings as H2-I2: direction false, job
        // "GM_FC_PRACTICE", and no SequenceOptions.
        Sequence sequenceH1I1 = new Sequence(SEQUENCEH1I1, "FC", "FC", 
        		0, 2, getRoles()[0], getRoles()[2], 2);
        sequenceH1I1.setSequenceDirection(false); //H1->I1
        sequenceH1I1.sequenceOrder = 7;
        sequenceH1I1.deleteSequenceOrder = 7;
        sequenceH1I1.setSequenceJob("GM_FC_PRACTICE");                
        sequences.put(SEQUENCEH1I1, sequenceH1I1);


        // Master sequence for H2 production, set up like H1-J2. Its relatedSequences point to
        // H2-I1, I1-J1 and H1-I1 under the same three job keys, and it gets the same two
        // continuous flags.
        Sequence sequenceH2J1 = new Sequence(SEQUENCEH2J1, "GM", "GM" , 
        		3, 1, getRoles()[3], getRoles()[1]);  
        sequenceH2J1.setNoImage(true);
        sequenceH2J1.sequenceOrder = 5;    
        sequenceH2J1.deleteSequenceOrder = 5;
        sequenceH2J1.setSequenceJob("GM_MASTER_RELATIONSHIP");        
        sequenceH2J1.setMasterSequence(true);
        sequenceH2J1.relatedSequences.put(sequenceH2I1.getSequenceJob(), sequenceH2I1.getName());
        sequenceH2J1.relatedSequences.put(sequenceI1J1.getSequenceJob(), sequenceI1J1.getName());
        sequenceH2J1.relatedSequences.put(sequenceH1I1.getSequenceJob(), sequenceH1I1.getName());
        sequenceH2J1.addSequenceOption(null, new SequenceOptions(false,
        		new CmdFlags(ContinuousCmdOption.DONT_START_ON_NEW_COPYSET, ContinuousCmdOption.START_FPC_POLLING), "GM"));       
        sequences.put(SEQUENCEH2J1, sequenceH2J1);
    }
    
    
    /** @see com.ibm.csm.common.policy.CopyRules#buildStates() */
    @Override
    protected void buildStates() 
    {
    	// Creates one state table per production role (H1, H2, and their P0, B, C, D and E
    	// variants), each mapping a state name to a State. The tables are registered in the
    	// inherited states map while still empty and are filled afterwards through the same
    	// references. One state name, such as "Preparing", therefore exists as several separate
    	// State objects, and which one applies depends on the role the last operation set. Each
    	// table holds only the states used under its role; the D and E tables hold only "Target
    	// Available".
    	Hashtable<String, State> statesH1 = new Hashtable<String, State>();
        states.put("H1", statesH1);
        
    	Hashtable<String, State> statesH1_P0 = new Hashtable<String, State>();
        states.put(HOST_1_P0, statesH1_P0);
        
        Hashtable<String, State> statesH1_B = new Hashtable<String, State>();
        states.put(HOST_1_B, statesH1_B);
        
        Hashtable<String, State> statesH1_C = new Hashtable<String, State>();
        states.put(HOST_1_C, statesH1_C);
        
        Hashtable<String, State> statesH1_D = new Hashtable<String, State>();
        states.put(HOST_1_D, statesH1_D);
        
        Hashtable<String, State> statesH1_E = new Hashtable<String, State>();
        states.put(HOST_1_E, statesH1_E);
        
        Hashtable<String, State> statesH2 = new Hashtable<String, State>();
        states.put("H2", statesH2);
        
        Hashtable<String, State> statesH2_P0 = new Hashtable<String, State>();
        states.put(HOST_2_P0, statesH2_P0);
        
        Hashtable<String, State> statesH2_B = new Hashtable<String, State>();
        states.put(HOST_2_B, statesH2_B);
        
        Hashtable<String, State> statesH2_C = new Hashtable<String, State>();
        states.put(HOST_2_C, statesH2_C);
        
        Hashtable<String, State> statesH2_D = new Hashtable<String, State>();
        states.put(HOST_2_D, statesH2_D);
        
        Hashtable<String, State> statesH2_E = new Hashtable<String, State>();
        states.put(HOST_2_E, statesH2_E);
               
        /* Defined */
    	State stateDefined = new State("Defined");  	
        // One Defined State object is put in both the H1 and H2 tables, so an edit to it changes
        // both. Its only command starts H1 production, and its participating sequences are the
        // H1-side set, matching the starting role. No P0, B, C, D or E table has a Defined entry.
        // The last step of TERMINATE_OP sets the role to plain "H1" before its transition to
        // Defined.
        ArrayList<String> defined_seqs = new ArrayList<String>();
        defined_seqs.add(SEQUENCEH1I2);
        defined_seqs.add(SEQUENCEH1J2);
        defined_seqs.add(SEQUENCEI2J2);
        defined_seqs.add(SEQUENCEH2I2);
        
        stateDefined.setParticipatingSeqs(defined_seqs);
        stateDefined.userCommands.put(STARTH1H2_USERCMD,new UserCommand(STARTH1H2_USERCMD, START_OPH1, INIT_STEP));
    	statesH1.put("Defined", stateDefined);
    	statesH2.put("Defined", stateDefined);
        
    	 /* Preparing - H1 Production */
        State statePreparingH1 = new State("Preparing");        
        // Preparing under plain role H1, which START_PHASE2_OPH1 leads to after starting H1-J2.
        // Suspend here runs PAUSE_OPH1 and leaves the rest to the Suspending events, unlike the P0
        // variant below. Start H1->H2 reruns START_OPH1 from its first step, including the
        // terminate and direction steps.
        ArrayList<String> preparingH1_seqs = new ArrayList<String>();
        preparingH1_seqs.add(SEQUENCEH1I2);
        preparingH1_seqs.add(SEQUENCEH1J2);
        preparingH1_seqs.add(SEQUENCEI2J2);
        preparingH1_seqs.add(SEQUENCEH2I2);
        statePreparingH1.setParticipatingSeqs(preparingH1_seqs);
                
        statePreparingH1.userCommands.put(STARTH1H2_USERCMD,new UserCommand(STARTH1H2_USERCMD, START_OPH1, INIT_STEP));
        statePreparingH1.userCommands.put(SUSPEND_USERCMD,new UserCommand(SUSPEND_USERCMD, PAUSE_OPH1, INIT_STEP));
        statePreparingH1.userCommands.put(TERMINATE_USERCMD, new UserCommand(TERMINATE_USERCMD, TERMINATE_OP, INIT_STEP));
        // These hasCommand entries carry the site-2 housekeeping commands. Free Journal Space
        // terminates I2-J2. TerminateH2I2 terminates the practice sequence H2-I2 and resets its
        // prevent-flash value. Allow Practice Flash runs ALLOW_FLASH_TO_H2_OP only under the
        // H2I2_PREVENT_FLASH_ON condition.
        statePreparingH1.hasCommand(FREE_JOURNAL_SPACE_USERCMD, UserCommand.commandRuns(FREE_JOURNAL_OPH2));
        statePreparingH1.hasCommand(TERMINATEH2I2_USERCMD, UserCommand.commandRuns(FREE_PRACTICE_OPH1));
        statePreparingH1.hasCommand(ALLOW_PRACTICE_FLASH_USERCMD, UserCommand.commandRuns(
        		UserCommand.run(ALLOW_PRACTICE_FLASH_USERCMD, ALLOW_FLASH_TO_H2_OP, INIT_STEP).inCase(UserCommand.CmdConditional.H2I2_PREVENT_FLASH_ON)));

        
        // Event names must match exactly. This one is "ALL H1-J2Prepared", with no space before
        // "Prepared", while the copying event in the Suspended states carries a leading space ("
        // COPYING BUT NOT RECOVERABLE"). A SessionStateChangeEvent names only a target state in
        // the current role's table; an Event names an operation and the step to begin at.
        String eventNameH1 = "ALL " + SEQUENCEH1J2 + "Prepared";
        statePreparingH1.events.put(eventNameH1, new SessionStateChangeEvent(eventNameH1, "Prepared"));
                
        statePreparingH1.events.put("ALL SEQUENCES DEFINED", new SessionStateChangeEvent("ALL SEQUENCES DEFINED", "Defined"));
        
        /*default action for when session enters unknown with unknown operation (resume or stop) */  
        String prepingunkh1j2EventName = "ALL "+ SEQUENCEH1J2 + "Unknown";
     	// An Unknown summary from H1-J2 or H1-I2, and a Suspended or Target Available summary from
     	// H1-I2, all run SUS_SESSION_STATE_OPH1. That operation sets role H1 and completes into
     	// Suspended. A Suspended summary from H1-J2 instead moves to Suspended directly, with no
     	// operation. The Target Available mapping uses the one-argument form of Event.runOp,
     	// without INIT_STEP.
     	statePreparingH1.events.put(prepingunkh1j2EventName, new Event(prepingunkh1j2EventName, SUS_SESSION_STATE_OPH1,  INIT_STEP));                
           
        String prepingsusEventName = "ALL " + SEQUENCEH1J2 + "Suspended";
        statePreparingH1.events.put(prepingsusEventName, new SessionStateChangeEvent(prepingsusEventName, "Suspended"));
                        
        String prepingunkh1i2EventName = "ALL " + SEQUENCEH1I2 + "Unknown";
        statePreparingH1.events.put(prepingunkh1i2EventName, 
                new Event(prepingunkh1i2EventName, SUS_SESSION_STATE_OPH1, INIT_STEP));  
        statePreparingH1.onEvent("ALL " + SEQUENCEH1I2 + "Suspended", Event.runOp(SUS_SESSION_STATE_OPH1, INIT_STEP));
        statePreparingH1.onEvent("ALL " + SEQUENCEH1I2 + "Target Available", Event.runOp(SUS_SESSION_STATE_OPH1));
        
        /*first pass complete phase 2 */    
        String preping_firstpasscompleteEventName = SEQUENCEH1I2 + "_FIRST_PASS_COMPLETE";
        // The first-pass event is "H1-I2_FIRST_PASS_COMPLETE", with no "ALL " prefix. It runs
        // START_PHASE2_OPH1, which starts H1-J2 and sets role H1. START_OPH1 gives the
        // FirstPassCompletePolling class the same sequence, H1-I2, that this event name is built
        // from.
        statePreparingH1.events.put(preping_firstpasscompleteEventName, 
                new Event(preping_firstpasscompleteEventName, START_PHASE2_OPH1, INIT_STEP));       
     
        // Registers the same polling class on H1-I2 through addThreadActionforServerStartup. The
        // class is named by a string, so the compiler does not check the name.
        statePreparingH1.addThreadActionforServerStartup(
                new ThreadAction(SEQUENCEH1I2, "com.ibm.csm.server.session.policy.actions.FirstPassCompletePolling"));
        
        statesH1.put("Preparing", statePreparingH1);
        
         /* Preparing - H1 Production - at the beginning before first pass */
        State statePreparingH1_P0 = new State("Preparing");        
       
        // The H1*P0 Preparing state, where START_OPH1 leaves the session: its last role change is
        // to H1*P0, followed by its Preparing transition. It differs from plain H1 Preparing in
        // two ways. Suspend runs STOP_OPH1, which stops H1-J2, resets the role to H1 and goes
        // straight to Suspended. "ALL H1-J2Prepared" runs ALL_H1J2_PREPARED_H1_OP instead of a
        // bare state change, so the role is reset to H1 before Prepared.
        ArrayList<String> preparingH1_P0_seqs = new ArrayList<String>();
        preparingH1_P0_seqs.add(SEQUENCEH1I2);
        preparingH1_P0_seqs.add(SEQUENCEH1J2);
        preparingH1_P0_seqs.add(SEQUENCEI2J2);
        preparingH1_P0_seqs.add(SEQUENCEH2I2);
        statePreparingH1_P0.setParticipatingSeqs(preparingH1_P0_seqs);
               
        statePreparingH1_P0.userCommands.put(STARTH1H2_USERCMD,new UserCommand(STARTH1H2_USERCMD, START_OPH1, INIT_STEP));
        statePreparingH1_P0.userCommands.put(SUSPEND_USERCMD,new UserCommand(SUSPEND_USERCMD, STOP_OPH1, INIT_STEP));
        statePreparingH1_P0.userCommands.put(TERMINATE_USERCMD, new UserCommand(TERMINATE_USERCMD, TERMINATE_OP, INIT_STEP));
        statePreparingH1_P0.hasCommand(FREE_JOURNAL_SPACE_USERCMD, UserCommand.commandRuns(FREE_JOURNAL_OPH2));
        statePreparingH1_P0.hasCommand(TERMINATEH2I2_USERCMD, UserCommand.commandRuns(FREE_PRACTICE_OPH1));
        statePreparingH1_P0.hasCommand(ALLOW_PRACTICE_FLASH_USERCMD, UserCommand.commandRuns(
        		UserCommand.run(ALLOW_PRACTICE_FLASH_USERCMD, ALLOW_FLASH_TO_H2_OP, INIT_STEP).inCase(UserCommand.CmdConditional.H2I2_PREVENT_FLASH_ON)));

        String eventNameH1_P0 = "ALL " + SEQUENCEH1J2 + "Prepared";
        // Both ways out of H1*P0 reset the role. The first-pass event runs START_PHASE2_OPH1
        // (start H1-J2, role H1, then Preparing in the H1 table). A Prepared summary runs
        // ALL_H1J2_PREPARED_H1_OP (role H1, then Prepared in the H1 table).
        statePreparingH1_P0.onEvent(eventNameH1_P0, Event.runOp(ALL_H1J2_PREPARED_H1_OP, INIT_STEP));
                
        /*default action for when session enters unknown with unknown operation (resume or stop) */  
        String prepingunkh1j2EventName_P0 = "ALL " + SEQUENCEH1J2 + "Unknown";
     	statePreparingH1_P0.events.put(prepingunkh1j2EventName_P0, new Event(prepingunkh1j2EventName_P0, SUS_SESSION_STATE_OPH1,  INIT_STEP));                
           
        statePreparingH1_P0.events.put("ALL SEQUENCES DEFINED", new SessionStateChangeEvent("ALL SEQUENCES DEFINED", "Defined"));
        
        String prepingunkh1i2EventName_P0 = "ALL " + SEQUENCEH1I2 + "Unknown";
        statePreparingH1_P0.events.put(prepingunkh1i2EventName_P0, 
                new Event(prepingunkh1i2EventName_P0, SUS_SESSION_STATE_OPH1, INIT_STEP));  
        statePreparingH1_P0.onEvent("ALL " + SEQUENCEH1I2 + "Suspended", Event.runOp(SUS_SESSION_STATE_OPH1, INIT_STEP));
        statePreparingH1_P0.onEvent("ALL " + SEQUENCEH1I2 + "Target Available", Event.runOp(SUS_SESSION_STATE_OPH1));
        
        /*first pass complete phase 2 */    
        String preping_firstpasscompleteEventName_P0 = SEQUENCEH1I2 + "_FIRST_PASS_COMPLETE";
        statePreparingH1_P0.events.put(preping_firstpasscompleteEventName_P0, 
                new Event(preping_firstpasscompleteEventName_P0, START_PHASE2_OPH1, INIT_STEP));       
     
        statePreparingH1_P0.addThreadActionforServerStartup(
                new ThreadAction(SEQUENCEH1I2, "com.ibm.csm.server.session.policy.actions.FirstPassCompletePolling"));        
        
        statesH1_P0.put("Preparing", statePreparingH1_P0);
       
        /* Preparing - H2 Production */
        State statePreparingH2 = new State("Preparing");        
         
        // Mirror of the H1 Preparing state with the sites swapped. The participating sequences are
        // the H2-side set, Start H2->H1 reruns START_OPH2, and Suspend pauses H2-J1. The
        // housekeeping commands act on site 1: Free Journal Space terminates I1-J1, and
        // TerminateH1I1 frees H1-I1.
        ArrayList<String> preparingH2_seqs = new ArrayList<String>();
        preparingH2_seqs.add(SEQUENCEH2I1);
        preparingH2_seqs.add(SEQUENCEH2J1);
        preparingH2_seqs.add(SEQUENCEI1J1);
        preparingH2_seqs.add(SEQUENCEH1I1);
        statePreparingH2.setParticipatingSeqs(preparingH2_seqs);
        
        statePreparingH2.userCommands.put(STARTH2H1_USERCMD,new UserCommand(STARTH2H1_USERCMD, START_OPH2, INIT_STEP));
        statePreparingH2.userCommands.put(SUSPEND_USERCMD,new UserCommand(SUSPEND_USERCMD, PAUSE_OPH2, INIT_STEP));
        statePreparingH2.userCommands.put(TERMINATE_USERCMD, new UserCommand(TERMINATE_USERCMD, TERMINATE_OP, INIT_STEP));
        statePreparingH2.hasCommand(FREE_JOURNAL_SPACE_USERCMD, UserCommand.commandRuns(FREE_JOURNAL_OPH1));
        statePreparingH2.hasCommand(TERMINATEH1I1_USERCMD, UserCommand.commandRuns(FREE_PRACTICE_OPH2));
        statePreparingH2.hasCommand(ALLOW_PRACTICE_FLASH_USERCMD, UserCommand.commandRuns(
        		UserCommand.run(ALLOW_PRACTICE_FLASH_USERCMD, ALLOW_FLASH_TO_H1_OP, INIT_STEP).inCase(UserCommand.CmdConditional.H1I1_PREVENT_FLASH_ON)));

        
        String eventNameH2 = "ALL " + SEQUENCEH2J1 + "Prepared";
        statePreparingH2.events.put(eventNameH2, new SessionStateChangeEvent(eventNameH2, "Prepared"));
               
        statePreparingH2.events.put("ALL SEQUENCES DEFINED", new SessionStateChangeEvent("ALL SEQUENCES DEFINED", "Defined"));
                
        /*default action for when session enters unknown with unknown operation (resume or stop) */  
        String prepingunkh2j1EventName = "ALL "+ SEQUENCEH2J1 + "Unknown";
     	statePreparingH2.events.put(prepingunkh2j1EventName, new Event(prepingunkh2j1EventName, SUS_SESSION_STATE_OPH2,  INIT_STEP));                
           
        String prepingh2susEventName = "ALL " + SEQUENCEH2J1 + "Suspended";
        statePreparingH2.events.put(prepingh2susEventName, 
        		new SessionStateChangeEvent(prepingh2susEventName, "Suspended"));

        /*first pass complete phase 2 */
        String prepingh2_firstpasscompleteEventName = SEQUENCEH2I1 + "_FIRST_PASS_COMPLETE";
     	statePreparingH2.events.put(prepingh2_firstpasscompleteEventName,
     			new Event(prepingh2_firstpasscompleteEventName, START_PHASE2_OPH2, INIT_STEP));
        

        String prepingunkh2i1EventName = "ALL " + SEQUENCEH2I1 + "Unknown";
        statePreparingH2.events.put(prepingunkh2i1EventName, 
                new Event(prepingunkh2i1EventName, SUS_SESSION_STATE_OPH2, INIT_STEP));  
        statePreparingH2.onEvent("ALL " + SEQUENCEH2I1 + "Suspended", Event.runOp(SUS_SESSION_STATE_OPH2, INIT_STEP));
        statePreparingH2.onEvent("ALL " + SEQUENCEH2I1 + "Target Available", Event.runOp(SUS_SESSION_STATE_OPH2));
        
        statePreparingH2.addThreadActionforServerStartup(
                new ThreadAction(SEQUENCEH2I1, "com.ibm.csm.server.session.policy.actions.FirstPassCompletePolling"));
        
        statesH2.put("Preparing", statePreparingH2);
        
        /* Preparing - H2 Production - at the beginning before first pass */
        State statePreparingH2_P0 = new State("Preparing");        
         
        // Mirror of the H1*P0 Preparing state for site 2. Suspend runs STOP_OPH2, and the
        // first-pass event on H2-I1 runs START_PHASE2_OPH2.
        ArrayList<String> preparingH2_P0_seqs = new ArrayList<String>();
        preparingH2_P0_seqs.add(SEQUENCEH2I1);
        preparingH2_P0_seqs.add(SEQUENCEH2J1);
        preparingH2_P0_seqs.add(SEQUENCEI1J1);
        preparingH2_P0_seqs.add(SEQUENCEH1I1);
        statePreparingH2_P0.setParticipatingSeqs(preparingH2_P0_seqs);
        
        statePreparingH2_P0.userCommands.put(STARTH2H1_USERCMD,new UserCommand(STARTH2H1_USERCMD, START_OPH2, INIT_STEP));
        statePreparingH2_P0.userCommands.put(SUSPEND_USERCMD,new UserCommand(SUSPEND_USERCMD, STOP_OPH2, INIT_STEP));
        statePreparingH2_P0.userCommands.put(TERMINATE_USERCMD, new UserCommand(TERMINATE_USERCMD, TERMINATE_OP, INIT_STEP));
        statePreparingH2_P0.hasCommand(FREE_JOURNAL_SPACE_USERCMD, UserCommand.commandRuns(FREE_JOURNAL_OPH1));
        statePreparingH2_P0.hasCommand(TERMINATEH1I1_USERCMD, UserCommand.commandRuns(FREE_PRACTICE_OPH2));
        statePreparingH2_P0.hasCommand(ALLOW_PRACTICE_FLASH_USERCMD, UserCommand.commandRuns(
        		UserCommand.run(ALLOW_PRACTICE_FLASH_USERCMD, ALLOW_FLASH_TO_H1_OP, INIT_STEP).inCase(UserCommand.CmdConditional.H1I1_PREVENT_FLASH_ON)));

        
        String eventNameH2_P0 = "ALL " + SEQUENCEH2J1 + "Prepared";
        // "ALL H2-J1Prepared" runs ALL_H1J2_PREPARED_H2_OP, which sets role H2 and completes into
        // Prepared of the H2 table.
        statePreparingH2_P0.onEvent(eventNameH2_P0, Event.runOp(ALL_H1J2_PREPARED_H2_OP, INIT_STEP));
                
        /*default action for when session enters unknown with unknown operation (resume or stop) */  
        String prepingunkh2j1EventName_P0 = "ALL "+ SEQUENCEH2J1 + "Unknown";
     	statePreparingH2_P0.events.put(prepingunkh2j1EventName_P0, new Event(prepingunkh2j1EventName_P0, SUS_SESSION_STATE_OPH2,  INIT_STEP));                
           
        statePreparingH2_P0.events.put("ALL SEQUENCES DEFINED", new SessionStateChangeEvent("ALL SEQUENCES DEFINED", "Defined"));
        
        /*first pass complete phase 2 */
        String preping_firstpasscompleteEventNameH2_P0 = SEQUENCEH2I1 + "_FIRST_PASS_COMPLETE";
        statePreparingH2_P0.events.put(preping_firstpasscompleteEventNameH2_P0,
     			new Event(preping_firstpasscompleteEventNameH2_P0, START_PHASE2_OPH2, INIT_STEP));

        String prepingunkh2i1EventName_P0 = "ALL " + SEQUENCEH2I1 + "Unknown";
        statePreparingH2_P0.events.put(prepingunkh2i1EventName_P0, 
                new Event(prepingunkh2i1EventName_P0, SUS_SESSION_STATE_OPH2, INIT_STEP));  
        
        statePreparingH2_P0.onEvent("ALL " + SEQUENCEH2I1 + "Suspended", Event.runOp(SUS_SESSION_STATE_OPH2, INIT_STEP));
        statePreparingH2_P0.onEvent("ALL " + SEQUENCEH2I1 + "Target Available", Event.runOp(SUS_SESSION_STATE_OPH2));
        
        statePreparingH2_P0.addThreadActionforServerStartup(
                new ThreadAction(SEQUENCEH2I1, "com.ibm.csm.server.session.policy.actions.FirstPassCompletePolling"));
        
        statesH2_P0.put("Preparing", statePreparingH2_P0);
        
        
        /*Prepared - H1 Production */
        State statePreparedH1 = new State("Prepared");      
       
        // Prepared under role H1. Start H1->H2 here runs only START_PHASE2_OPH1 (start H1-J2, set
        // role H1), not the full START_OPH1. Suspend pauses H1-J2 through PAUSE_OPH1.
        ArrayList<String> preparedH1_seqs = new ArrayList<String>();
        preparedH1_seqs.add(SEQUENCEH1I2);
        preparedH1_seqs.add(SEQUENCEH1J2);
        preparedH1_seqs.add(SEQUENCEI2J2);
        preparedH1_seqs.add(SEQUENCEH2I2);
        statePreparedH1.setParticipatingSeqs(preparedH1_seqs);
        
        statePreparedH1.userCommands.put(STARTH1H2_USERCMD,new UserCommand(STARTH1H2_USERCMD, START_PHASE2_OPH1, INIT_STEP));
        statePreparedH1.userCommands.put(SUSPEND_USERCMD,new UserCommand(SUSPEND_USERCMD, PAUSE_OPH1, INIT_STEP));
        statePreparedH1.userCommands.put(TERMINATE_USERCMD,new UserCommand(TERMINATE_USERCMD, TERMINATE_OP, INIT_STEP));

        // Flash is offered under H2I2_PREVENT_FLASH_OFF and Allow Practice Flash under
        // H2I2_PREVENT_FLASH_ON. The lock step that passes 13 for H2-I2 and the allow steps that
        // pass 14 therefore switch which of the two applies.
        statePreparedH1.hasCommand(FLASH_USERCMD, UserCommand.commandRuns(UserCommand.run(FLASH_USERCMD,
        		FLASH_OP_TOH2, INIT_STEP).inCase(UserCommand.CmdConditional.H2I2_PREVENT_FLASH_OFF)));
        statePreparedH1.hasCommand(ALLOW_PRACTICE_FLASH_USERCMD, UserCommand.commandRuns(
        		UserCommand.run(ALLOW_PRACTICE_FLASH_USERCMD, ALLOW_FLASH_TO_H2_OP, INIT_STEP).inCase(UserCommand.CmdConditional.H2I2_PREVENT_FLASH_ON)));

        statePreparedH1.hasCommand(TERMINATEH2I2_USERCMD, UserCommand.commandRuns(FREE_PRACTICE_OPH1));
        
        // Suspended, Unknown or Defined summaries from H1-J2 all move to Suspended with no
        // operation, so the role stays H1. In the Preparing states, an Unknown summary instead
        // runs SUS_SESSION_STATE_OPH1.
        statePreparedH1.events.put("ALL SEQUENCES DEFINED", new SessionStateChangeEvent("ALL SEQUENCES DEFINED", "Defined"));
      
        String prepsusEventName = "ALL " + SEQUENCEH1J2 + "Suspended";        
        statePreparedH1.events.put(prepsusEventName, new SessionStateChangeEvent(prepsusEventName, "Suspended"));
        
        String prepunkh1j2EventName = "ALL " + SEQUENCEH1J2 + "Unknown";
        statePreparedH1.events.put(prepunkh1j2EventName, new SessionStateChangeEvent(prepunkh1j2EventName, "Suspended"));
        
        
        String prepdefh1j2EventName = "ALL " + SEQUENCEH1J2 + "Defined";
        statePreparedH1.events.put(prepdefh1j2EventName, new SessionStateChangeEvent(prepdefh1j2EventName, "Suspended"));
        
        /*first pass complete phase 2 */
        String preped_firstpasscompleteEventName = SEQUENCEH1I2 + "_FIRST_PASS_COMPLETE";
        // The first-pass event is also handled here; it runs START_PHASE2_OPH1, which issues the
        // start of H1-J2 again.
        statePreparedH1.events.put(preped_firstpasscompleteEventName,
     			new Event(preped_firstpasscompleteEventName, START_PHASE2_OPH1, INIT_STEP));

        statesH1.put("Prepared", statePreparedH1);
       
        /*Prepared - H1 Production - before first pass */
        State statePreparedH1_P0 = new State("Prepared");      
       
        // Prepared under H1*P0 offers only Terminate and has no events. ALL_H1J2_PREPARED_H1_OP
        // sets role H1 before its Prepared transition, so this entry applies only while the role
        // is still H1*P0 in Prepared.
        ArrayList<String> preparedH1_P0_seqs = new ArrayList<String>();
        preparedH1_P0_seqs.add(SEQUENCEH1I2);
        preparedH1_P0_seqs.add(SEQUENCEH1J2);
        preparedH1_P0_seqs.add(SEQUENCEI2J2);
        preparedH1_P0_seqs.add(SEQUENCEH2I2);
        statePreparedH1_P0.setParticipatingSeqs(preparedH1_P0_seqs);
        
        statePreparedH1_P0.userCommands.put(TERMINATE_USERCMD,new UserCommand(TERMINATE_USERCMD, TERMINATE_OP, INIT_STEP));
               
        statesH1_P0.put("Prepared", statePreparedH1_P0);
        
        /*Prepared - H2 Production */
        State statePreparedH2 = new State("Prepared");      
       
        ArrayList<String> preparedH2_seqs = new ArrayList<String>();
        preparedH2_seqs.add(SEQUENCEH2I1);
        preparedH2_seqs.add(SEQUENCEH2J1);
        preparedH2_seqs.add(SEQUENCEI1J1);
        preparedH2_seqs.add(SEQUENCEH1I1);
        statePreparedH2.setParticipatingSeqs(preparedH2_seqs);
        
        statePreparedH2.userCommands.put(STARTH2H1_USERCMD, new UserCommand(STARTH2H1_USERCMD, START_PHASE2_OPH2, INIT_STEP));
	    statePreparedH2.userCommands.put(SUSPEND_USERCMD,new UserCommand(SUSPEND_USERCMD, PAUSE_OPH2, INIT_STEP));
	    statePreparedH2.userCommands.put(TERMINATE_USERCMD, new UserCommand(TERMINATE_USERCMD, TERMINATE_OP, INIT_STEP));
	    statePreparedH2.hasCommand(FLASH_USERCMD, UserCommand.commandRuns(UserCommand.run(FLASH_USERCMD,
        		FLASH_OP_TOH1, INIT_STEP).inCase(UserCommand.CmdConditional.H1I1_PREVENT_FLASH_OFF)));
	    statePreparedH2.hasCommand(ALLOW_PRACTICE_FLASH_USERCMD, UserCommand.commandRuns(
        		UserCommand.run(ALLOW_PRACTICE_FLASH_USERCMD, ALLOW_FLASH_TO_H1_OP, INIT_STEP).inCase(UserCommand.CmdConditional.H1I1_PREVENT_FLASH_ON)));

	 
	    statePreparedH2.hasCommand(TERMINATEH1I1_USERCMD, UserCommand.commandRuns(FREE_PRACTICE_OPH2));
	    
	    statePreparedH2.events.put("ALL SEQUENCES DEFINED", new SessionStateChangeEvent("ALL SEQUENCES DEFINED", "Defined"));
	      
        String preph2susEventName = "ALL " + SEQUENCEH2J1 + "Suspended";        
        statePreparedH2.events.put(preph2susEventName, new SessionStateChangeEvent(preph2susEventName, "Suspended"));
        
        String prepunkh2j1EventName = "ALL " + SEQUENCEH2J1 + "Unknown";
        statePreparedH2.events.put(prepunkh2j1EventName, new SessionStateChangeEvent(prepunkh2j1EventName, "Suspended"));
        
        
        String prepdefh2j1EventName = "ALL " + SEQUENCEH2J1 + "Defined";
        statePreparedH2.events.put(prepdefh2j1EventName, new SessionStateChangeEvent(prepdefh2j1EventName, "Suspended"));
        
        /*first pass complete phase 2 */
        String prepedh2_firstpasscompleteEventName = SEQUENCEH2I1 + "_FIRST_PASS_COMPLETE";
        statePreparedH2.events.put(prepedh2_firstpasscompleteEventName,
     			new Event(prepedh2_firstpasscompleteEventName, START_PHASE2_OPH2, INIT_STEP));

	    statesH2.put("Prepared", statePreparedH2);
	   
	    /*Prepared - H2 Production - before first pass */
	    State statePreparedH2_P0 = new State("Prepared");      
	       
        ArrayList<String> preparedH2_P0_seqs = new ArrayList<String>();
        preparedH2_P0_seqs.add(SEQUENCEH2I1);
        preparedH2_P0_seqs.add(SEQUENCEH2J1);
        preparedH2_P0_seqs.add(SEQUENCEI1J1);
        preparedH2_P0_seqs.add(SEQUENCEH1I1);
        statePreparedH2_P0.setParticipatingSeqs(preparedH2_P0_seqs);
        
        statePreparedH2_P0.userCommands.put(TERMINATE_USERCMD,new UserCommand(TERMINATE_USERCMD, TERMINATE_OP, INIT_STEP));
               
        statesH2_P0.put("Prepared", statePreparedH2_P0);
        
        
        /*Suspending -Production H1  */
        State stateSuspending_H1 = new State("Suspending");
        // Suspending is marked transitioning and is entered through the success transition of
        // PAUSE_OPH1. It offers Stop (STOP_OPH1) and Terminate. It leaves for Suspended when H1-J2
        // reports all Suspended or all Defined. "Suspending" is one of the names returned by
        // getRestrictedAddCopySetStates.
        stateSuspending_H1.setTransitioningState(true); 
        ArrayList<String> suspendingH1_seqs = new ArrayList<String>();
        suspendingH1_seqs.add(SEQUENCEH1I2);
        suspendingH1_seqs.add(SEQUENCEH1J2);
        suspendingH1_seqs.add(SEQUENCEI2J2);
        suspendingH1_seqs.add(SEQUENCEH2I2);
        stateSuspending_H1.setParticipatingSeqs(suspendingH1_seqs); 
        
        stateSuspending_H1.userCommands.put(STOP_USERCMD,new UserCommand(STOP_USERCMD, STOP_OPH1,INIT_STEP));
        stateSuspending_H1.userCommands.put(TERMINATE_USERCMD, new UserCommand(TERMINATE_USERCMD, TERMINATE_OP, INIT_STEP));
        
        stateSuspending_H1.events.put("ALL SEQUENCES DEFINED",new SessionStateChangeEvent("ALL SEQUENCES DEFINED", "Defined"));
        
        String susing_suspendH1J2EventName = "ALL " + SEQUENCEH1J2 + "Suspended";        
        stateSuspending_H1.events.put(susing_suspendH1J2EventName, new SessionStateChangeEvent(susing_suspendH1J2EventName, "Suspended"));
        
        String susdefh1j2EventName = "ALL " + SEQUENCEH1J2 + "Defined";
        stateSuspending_H1.events.put(susdefh1j2EventName, new SessionStateChangeEvent(susdefh1j2EventName, "Suspended"));
        
        statesH1.put("Suspending", stateSuspending_H1);
        
        /*Suspending -Production H2  */
        State stateSuspending_H2 = new State("Suspending");
        // Mirror for H2 production, which PAUSE_OPH2 enters. It registers only the Suspended
        // summary from H2-J1, with no Defined event, as its exit to Suspended.
        stateSuspending_H2.setTransitioningState(true); 
        ArrayList<String> suspendingH2_seqs = new ArrayList<String>();
        suspendingH2_seqs.add(SEQUENCEH2I1);
        suspendingH2_seqs.add(SEQUENCEH2J1);
        suspendingH2_seqs.add(SEQUENCEI1J1);
        suspendingH2_seqs.add(SEQUENCEH1I1);
        stateSuspending_H2.setParticipatingSeqs(suspendingH2_seqs); 
        
        stateSuspending_H2.userCommands.put(STOP_USERCMD,new UserCommand(STOP_USERCMD, STOP_OPH2, INIT_STEP));
        stateSuspending_H2.userCommands.put(TERMINATE_USERCMD, new UserCommand(TERMINATE_USERCMD, TERMINATE_OP, INIT_STEP));
        
        stateSuspending_H2.events.put("ALL SEQUENCES DEFINED",new SessionStateChangeEvent("ALL SEQUENCES DEFINED", "Defined"));
        
        String susing_suspendH2J1EventName = "ALL " + SEQUENCEH2J1 + "Suspended";        
        stateSuspending_H2.events.put(susing_suspendH2J1EventName, new SessionStateChangeEvent(susing_suspendH2J1EventName, "Suspended"));
        
        statesH2.put("Suspending", stateSuspending_H2);

        /*Suspended - H1 Production */
        State stateSuspendedH1 = new State("Suspended");      
       
        // Suspended under role H1. It offers Start H1->H2 (a full START_OPH1), Terminate, and
        // Recover; Recover runs RECOVER_OP_TOH2, which moves production to H2. If H1-J2 later
        // reports all copying but not recoverable, or all prepared, the state follows it to
        // Preparing or Prepared with no operation.
        ArrayList<String> suspendedH1_seqs = new ArrayList<String>();
        suspendedH1_seqs.add(SEQUENCEH1I2);
        suspendedH1_seqs.add(SEQUENCEH1J2);
        suspendedH1_seqs.add(SEQUENCEI2J2);
        suspendedH1_seqs.add(SEQUENCEH2I2);
        stateSuspendedH1.setParticipatingSeqs(suspendedH1_seqs);
        
        stateSuspendedH1.userCommands.put(STARTH1H2_USERCMD, new UserCommand(STARTH1H2_USERCMD, START_OPH1, INIT_STEP));
        stateSuspendedH1.userCommands.put(TERMINATE_USERCMD, new UserCommand(TERMINATE_USERCMD, TERMINATE_OP, INIT_STEP));
        stateSuspendedH1.userCommands.put(RECOVER_USERCMD, new UserCommand(RECOVER_USERCMD, RECOVER_OP_TOH2, INIT_STEP));

        stateSuspendedH1.hasCommand(FREE_JOURNAL_SPACE_USERCMD, UserCommand.commandRuns(FREE_JOURNAL_OPH2));
        stateSuspendedH1.hasCommand(TERMINATEH2I2_USERCMD, UserCommand.commandRuns(FREE_PRACTICE_OPH1));
        
        stateSuspendedH1.events.put("ALL SEQUENCES DEFINED",new SessionStateChangeEvent("ALL SEQUENCES DEFINED", "Defined"));
       
        // This event name has a space after the sequence name ("ALL H1-J2 COPYING BUT NOT
        // RECOVERABLE"), unlike the "Prepared" name below.
        String suspreingH1EventName = "ALL " + SEQUENCEH1J2 + " COPYING BUT NOT RECOVERABLE";        
        stateSuspendedH1.events.put(suspreingH1EventName, new SessionStateChangeEvent(suspreingH1EventName, "Preparing"));
        String susprepH1EventName = "ALL " + SEQUENCEH1J2 + "Prepared";        
        stateSuspendedH1.events.put(susprepH1EventName, new SessionStateChangeEvent(susprepH1EventName, "Prepared"));

        statesH1.put("Suspended", stateSuspendedH1);
        
        /*Suspended - H1 Production - before first pass*/
        State stateSuspendedH1_P0 = new State("Suspended");      
       
        // Same commands as the H1 Suspended state, reached when STOP_OPH1 is not the path, because
        // STOP_OPH1 resets the role to H1. Here a Prepared summary from H1-J2 runs BACK_TO_H1_OP
        // instead of a state change. The copying event still moves to Preparing under the P0 role,
        // where the P0 Preparing rules apply.
        ArrayList<String> suspendedH1_P0_seqs = new ArrayList<String>();
        suspendedH1_P0_seqs.add(SEQUENCEH1I2);
        suspendedH1_P0_seqs.add(SEQUENCEH1J2);
        suspendedH1_P0_seqs.add(SEQUENCEI2J2);
        suspendedH1_P0_seqs.add(SEQUENCEH2I2);
        stateSuspendedH1_P0.setParticipatingSeqs(suspendedH1_P0_seqs);
        
        stateSuspendedH1_P0.userCommands.put(STARTH1H2_USERCMD, new UserCommand(STARTH1H2_USERCMD, START_OPH1, INIT_STEP));
        stateSuspendedH1_P0.userCommands.put(TERMINATE_USERCMD, new UserCommand(TERMINATE_USERCMD, TERMINATE_OP, INIT_STEP));
        stateSuspendedH1_P0.userCommands.put(RECOVER_USERCMD, new UserCommand(RECOVER_USERCMD, RECOVER_OP_TOH2, INIT_STEP));

        stateSuspendedH1_P0.hasCommand(FREE_JOURNAL_SPACE_USERCMD, UserCommand.commandRuns(FREE_JOURNAL_OPH2));
        stateSuspendedH1_P0.hasCommand(TERMINATEH2I2_USERCMD, UserCommand.commandRuns(FREE_PRACTICE_OPH1));
        
        stateSuspendedH1_P0.events.put("ALL SEQUENCES DEFINED",new SessionStateChangeEvent("ALL SEQUENCES DEFINED", "Defined"));
       
        String suspreingH1_B_EventName = "ALL " + SEQUENCEH1J2 + " COPYING BUT NOT RECOVERABLE";        
        stateSuspendedH1_P0.events.put(suspreingH1_B_EventName, new SessionStateChangeEvent(suspreingH1_B_EventName, "Preparing"));
        String susprepH1_P0_EventName = "ALL " + SEQUENCEH1J2 + "Prepared";        
        // BACK_TO_H1_OP only sets role H1 and declares no transition. The state stays Suspended
        // and is then read from the plain H1 table, whose Prepared event on H1-J2 is a direct move
        // to Prepared.
        stateSuspendedH1_P0.events.put(susprepH1_P0_EventName, new Event(susprepH1_P0_EventName, BACK_TO_H1_OP, INIT_STEP));

        statesH1_P0.put("Suspended", stateSuspendedH1_P0);
        
        /*Suspended - H2 Production */
        State stateSuspendedH2 = new State("Suspended");      
       
        // Mirror of the H1 Suspended state for site 2. Recover runs RECOVER_OP_TOH1, and the
        // housekeeping commands free I1-J1 or H1-I1.
        ArrayList<String> suspendedH2_seqs = new ArrayList<String>();
        suspendedH2_seqs.add(SEQUENCEH2I1);
        suspendedH2_seqs.add(SEQUENCEH2J1);
        suspendedH2_seqs.add(SEQUENCEI1J1);
        suspendedH2_seqs.add(SEQUENCEH1I1);
        stateSuspendedH2.setParticipatingSeqs(suspendedH2_seqs);
        
        stateSuspendedH2.userCommands.put(STARTH2H1_USERCMD, new UserCommand(STARTH2H1_USERCMD, START_OPH2, INIT_STEP));
        stateSuspendedH2.userCommands.put(TERMINATE_USERCMD, new UserCommand(TERMINATE_USERCMD, TERMINATE_OP, INIT_STEP));
        stateSuspendedH2.userCommands.put(RECOVER_USERCMD, new UserCommand(RECOVER_USERCMD, RECOVER_OP_TOH1, INIT_STEP));

        stateSuspendedH2.hasCommand(FREE_JOURNAL_SPACE_USERCMD, UserCommand.commandRuns(FREE_JOURNAL_OPH1));
        stateSuspendedH2.hasCommand(TERMINATEH1I1_USERCMD, UserCommand.commandRuns(FREE_PRACTICE_OPH2));
        
        stateSuspendedH2.events.put("ALL SEQUENCES DEFINED",new SessionStateChangeEvent("ALL SEQUENCES DEFINED", "Defined"));
       
        String suspreingH2EventName = "ALL " + SEQUENCEH2J1 + " COPYING BUT NOT RECOVERABLE";        
        stateSuspendedH2.events.put(suspreingH2EventName, new SessionStateChangeEvent(suspreingH2EventName, "Preparing"));
        String susprepH2EventName = "ALL " + SEQUENCEH2J1 + "Prepared";        
        stateSuspendedH2.events.put(susprepH2EventName, new SessionStateChangeEvent(susprepH2EventName, "Prepared"));

        statesH2.put("Suspended", stateSuspendedH2);
        
        
        /*Suspended - H2 Production - before first pass */
        State stateSuspendedH2_P0 = new State("Suspended");      
       
        // Mirror of the H1*P0 Suspended state; a Prepared summary from H2-J1 runs BACK_TO_H2_OP,
        // which sets role H2.
        ArrayList<String> suspendedH2_P0_seqs = new ArrayList<String>();
        suspendedH2_P0_seqs.add(SEQUENCEH2I1);
        suspendedH2_P0_seqs.add(SEQUENCEH2J1);
        suspendedH2_P0_seqs.add(SEQUENCEI1J1);
        suspendedH2_P0_seqs.add(SEQUENCEH1I1);
        stateSuspendedH2_P0.setParticipatingSeqs(suspendedH2_P0_seqs);
        
        stateSuspendedH2_P0.userCommands.put(STARTH2H1_USERCMD, new UserCommand(STARTH2H1_USERCMD, START_OPH2, INIT_STEP));
        stateSuspendedH2_P0.userCommands.put(TERMINATE_USERCMD, new UserCommand(TERMINATE_USERCMD, TERMINATE_OP, INIT_STEP));
        stateSuspendedH2_P0.userCommands.put(RECOVER_USERCMD, new UserCommand(RECOVER_USERCMD, RECOVER_OP_TOH1, INIT_STEP));

        stateSuspendedH2_P0.hasCommand(FREE_JOURNAL_SPACE_USERCMD, UserCommand.commandRuns(FREE_JOURNAL_OPH1));
        stateSuspendedH2_P0.hasCommand(TERMINATEH1I1_USERCMD, UserCommand.commandRuns(FREE_PRACTICE_OPH2));
        
        stateSuspendedH2_P0.events.put("ALL SEQUENCES DEFINED",new SessionStateChangeEvent("ALL SEQUENCES DEFINED", "Defined"));
       
        String suspreingH2_P0_EventName = "ALL " + SEQUENCEH2J1 + " COPYING BUT NOT RECOVERABLE";        
        stateSuspendedH2_P0.events.put(suspreingH2_P0_EventName, new SessionStateChangeEvent(suspreingH2_P0_EventName, "Preparing"));
        String susprepH2_P0_EventName = "ALL " + SEQUENCEH2J1 + "Prepared";        
        stateSuspendedH2_P0.events.put(susprepH2_P0_EventName, new Event(susprepH2_P0_EventName, BACK_TO_H2_OP, INIT_STEP));

        statesH2_P0.put("Suspended", stateSuspendedH2_P0);
        
        /*Flashing H1  */
        State stateFlashing_H1 = new State("Flashing");
        // Flashing under plain role H1, where FLASHP2H2_H1_OP leaves the session after flashing
        // H2-I2 and setting role H1. A Defined, Target Available, or combined " TGT AVAIL OR
        // DEFINED" summary from H2-I2 runs START_OPH1. That restarts H1 production from its first
        // step and sets role H1*P0. Flash and Start H1->H2 let a user run those two operations by
        // hand from here.
        stateFlashing_H1.setTransitioningState(true); 
        ArrayList<String> flashingH1_seqs = new ArrayList<String>();
        flashingH1_seqs.add(SEQUENCEH1I2);
        flashingH1_seqs.add(SEQUENCEH1J2);
        flashingH1_seqs.add(SEQUENCEI2J2);
        flashingH1_seqs.add(SEQUENCEH2I2);
        stateFlashing_H1.setParticipatingSeqs(flashingH1_seqs);
        
        stateFlashing_H1.userCommands.put(TERMINATE_USERCMD, new UserCommand(TERMINATE_USERCMD, TERMINATE_OP, INIT_STEP));
        stateFlashing_H1.userCommands.put(FLASH_USERCMD, new UserCommand(FLASH_USERCMD, FLASHP2H2_H1_OP, INIT_STEP));
        stateFlashing_H1.userCommands.put(STARTH1H2_USERCMD, new UserCommand(STARTH1H2_USERCMD, START_OPH1, INIT_STEP));
	   
        stateFlashing_H1.events.put("ALL SEQUENCES DEFINED",new SessionStateChangeEvent("ALL SEQUENCES DEFINED", "Defined"));
                
        // Three event names on H2-I2 map to the same START_OPH1. The middle one has a leading
        // space: "ALL H2-I2 TGT AVAIL OR DEFINED".
        String flashing_definedH2P2EventName = "ALL " + SEQUENCEH2I2 + "Defined";        
        stateFlashing_H1.events.put(flashing_definedH2P2EventName, new Event(flashing_definedH2P2EventName, START_OPH1, INIT_STEP));
        
        String flashing_tgtavailordefinedH2P2EventName = "ALL " + SEQUENCEH2I2 + " TGT AVAIL OR DEFINED";        
        stateFlashing_H1.events.put(flashing_tgtavailordefinedH2P2EventName, new Event(flashing_tgtavailordefinedH2P2EventName, START_OPH1, INIT_STEP));

        String flashing_tgtavailH2P2EventName = "ALL " + SEQUENCEH2I2 + "Target Available";        
        stateFlashing_H1.events.put(flashing_tgtavailH2P2EventName, new Event(flashing_tgtavailH2P2EventName, START_OPH1, INIT_STEP));
         
        statesH1.put("Flashing", stateFlashing_H1);
        
        /*Flashing H1 - before first pass */
        State stateFlashing_H1_P0 = new State("Flashing");
        // Worked path of a practice flash from Prepared(H1). FLASH_OP_TOH2 pauses H1-J2, sets role
        // H1*P0, and lands in this state on success. "ALL H1-J2Suspended" runs
        // FLASH_PHASE2_OP_TOH2, which recovers H1-J2 with PRACTICE_FLASH and stays here. "ALL
        // H1-J2Target Available" runs FLASHP2H2_H1_OP, which flashes H2-I2, sets role H1 and moves
        // to the H1 Flashing state above. Only Terminate is offered here.
        stateFlashing_H1_P0.setTransitioningState(true); 
        ArrayList<String> flashingH1_P0_seqs = new ArrayList<String>();
        flashingH1_P0_seqs.add(SEQUENCEH1I2);
        flashingH1_P0_seqs.add(SEQUENCEH1J2);
        flashingH1_P0_seqs.add(SEQUENCEI2J2);
        flashingH1_P0_seqs.add(SEQUENCEH2I2);
        stateFlashing_H1_P0.setParticipatingSeqs(flashingH1_P0_seqs);
        
        stateFlashing_H1_P0.userCommands.put(TERMINATE_USERCMD, new UserCommand(TERMINATE_USERCMD, TERMINATE_OP, INIT_STEP));
        stateFlashing_H1_P0.events.put("ALL SEQUENCES DEFINED",new SessionStateChangeEvent("ALL SEQUENCES DEFINED", "Defined"));
                
        String flashing_suspendH1J2EventName = "ALL " + SEQUENCEH1J2 + "Suspended";        
        stateFlashing_H1_P0.events.put(flashing_suspendH1J2EventName, new Event(flashing_suspendH1J2EventName, FLASH_PHASE2_OP_TOH2, INIT_STEP));
        
        String flashing_tgtavailH1J2EventName = "ALL " + SEQUENCEH1J2 + "Target Available";        
        stateFlashing_H1_P0.events.put(flashing_tgtavailH1J2EventName, new Event(flashing_tgtavailH1J2EventName, FLASHP2H2_H1_OP, INIT_STEP));

        statesH1_P0.put("Flashing", stateFlashing_H1_P0);
        
        /*Flashing H2  */
        State stateFlashing_H2 = new State("Flashing");
        // Mirror of the H1 Flashing state for site 2. Summaries from H1-I1 run START_OPH2, and
        // Flash runs FLASHP1H1_H2_OP.
        stateFlashing_H2.setTransitioningState(true); 
        ArrayList<String> flashingH2_seqs = new ArrayList<String>();
        flashingH2_seqs.add(SEQUENCEH2I1);
        flashingH2_seqs.add(SEQUENCEH2J1);
        flashingH2_seqs.add(SEQUENCEI1J1);
        flashingH2_seqs.add(SEQUENCEH1I1);
        stateFlashing_H2.setParticipatingSeqs(flashingH2_seqs);
        
        stateFlashing_H2.userCommands.put(TERMINATE_USERCMD, new UserCommand(TERMINATE_USERCMD, TERMINATE_OP, INIT_STEP));
        stateFlashing_H2.userCommands.put(FLASH_USERCMD, new UserCommand(FLASH_USERCMD, FLASHP1H1_H2_OP, INIT_STEP));
        stateFlashing_H2.userCommands.put(STARTH2H1_USERCMD, new UserCommand(STARTH2H1_USERCMD, START_OPH2, INIT_STEP));
	   
        stateFlashing_H2.events.put("ALL SEQUENCES DEFINED",new SessionStateChangeEvent("ALL SEQUENCES DEFINED", "Defined"));
                
        String flashing_tgtavailH1P1EventName = "ALL " + SEQUENCEH1I1 + "Target Available";        
        stateFlashing_H2.events.put(flashing_tgtavailH1P1EventName, new Event(flashing_tgtavailH1P1EventName, START_OPH2, INIT_STEP));
        
        String flashing_definedH1P1EventName = "ALL " + SEQUENCEH1I1 + "Defined";        
        stateFlashing_H2.events.put(flashing_definedH1P1EventName, new Event(flashing_definedH1P1EventName, START_OPH2, INIT_STEP));

        String flashing_tgtavailordefinedH1P1EventName = "ALL " + SEQUENCEH1I1 + " TGT AVAIL OR DEFINED";        
        stateFlashing_H2.events.put(flashing_tgtavailordefinedH1P1EventName, new Event(flashing_tgtavailordefinedH1P1EventName, START_OPH2, INIT_STEP));

        statesH2.put("Flashing", stateFlashing_H2); 
        
        
        /*Flashing H2 - before first pass */
        State stateFlashing_H2_P0 = new State("Flashing");
        // Mirror of the H1*P0 Flashing state. A Suspended summary from H2-J1 runs
        // FLASH_PHASE2_OP_TOH1, and a Target Available summary runs FLASHP1H1_H2_OP.
        stateFlashing_H2_P0.setTransitioningState(true); 
        ArrayList<String> flashingH2_P0_seqs = new ArrayList<String>();
        flashingH2_P0_seqs.add(SEQUENCEH2I1);
        flashingH2_P0_seqs.add(SEQUENCEH2J1);
        flashingH2_P0_seqs.add(SEQUENCEI1J1);
        flashingH2_P0_seqs.add(SEQUENCEH1I1);
        stateFlashing_H2_P0.setParticipatingSeqs(flashingH2_P0_seqs);
        
        stateFlashing_H2_P0.userCommands.put(TERMINATE_USERCMD, new UserCommand(TERMINATE_USERCMD, TERMINATE_OP, INIT_STEP));
        stateFlashing_H2_P0.events.put("ALL SEQUENCES DEFINED",new SessionStateChangeEvent("ALL SEQUENCES DEFINED", "Defined"));
                
        String flashing_suspendH2J1EventName = "ALL " + SEQUENCEH2J1 + "Suspended";        
        stateFlashing_H2_P0.events.put(flashing_suspendH2J1EventName, new Event(flashing_suspendH2J1EventName, FLASH_PHASE2_OP_TOH1, INIT_STEP));
        
        String flashing_tgtavailH2J1EventName = "ALL " + SEQUENCEH2J1 + "Target Available";        
        stateFlashing_H2_P0.events.put(flashing_tgtavailH2J1EventName, new Event(flashing_tgtavailH2J1EventName, FLASHP1H1_H2_OP, INIT_STEP));

        statesH2_P0.put("Flashing", stateFlashing_H2_P0);
        
        /*Recovering - H2 Practice */
        State stateRecoveringH2 = new State("Recovering");
        // Recovering under role H2 is marked transitioning. RECOVER_OP_TOH2 reaches it from
        // Suspended(H1), because its last step sets role H2 before its Recovering transition. "ALL
        // H1-J2Target Available" starts RECOVER_PHASE2_OP_TOH2. "Recovering" is one of the names
        // returned by getRestrictedAddCopySetStates.
        stateRecoveringH2.setTransitioningState(true); 
        ArrayList<String> recoveringdH2_seqs = new ArrayList<String>();
        
        recoveringdH2_seqs.add(SEQUENCEH1J2);
        recoveringdH2_seqs.add(SEQUENCEH2I2);
        recoveringdH2_seqs.add(SEQUENCEI2J2);
        stateRecoveringH2.setParticipatingSeqs(recoveringdH2_seqs);
        
        stateRecoveringH2.userCommands.put(TERMINATE_USERCMD, new UserCommand(TERMINATE_USERCMD, TERMINATE_OP, INIT_STEP));
        
        // If H1-I2 reports all Suspended instead, MOVE_BACK_TO_SUS_H1_OP sets role H1, gives H1-I2
        // and H1-J2 back direction value 2, and completes into Suspended of the H1 table.
        String suspendedafterrecoveringEventNameH2 = "ALL " + SEQUENCEH1I2 + "Suspended";        
        stateRecoveringH2.events.put(suspendedafterrecoveringEventNameH2, 
        		new Event(suspendedafterrecoveringEventNameH2, MOVE_BACK_TO_SUS_H1_OP, INIT_STEP));
        
        String recoveringdH2EventName = "ALL " + SEQUENCEH1J2 + "Target Available";
        stateRecoveringH2.events.put(recoveringdH2EventName, new Event(recoveringdH2EventName, RECOVER_PHASE2_OP_TOH2, INIT_STEP));
                
        statesH2.put("Recovering", stateRecoveringH2);
        
        /*Recovering - H2*B */
        State stateRecoveringH2_B = new State("Recovering");
        // RECOVER_PHASE2_OP_TOH2 sets role H2*B in its first step and declares no transition. The
        // state name stays Recovering, but it is now read from this table. Here an all Target
        // Available summary from H2-I2 moves to Target Available under H2*B. Unlike the H2
        // Recovering state, this one is not marked transitioning.
        ArrayList<String> recoveringdH2_B_seqs = new ArrayList<String>();
        
        
        recoveringdH2_B_seqs.add(SEQUENCEH1J2);
        recoveringdH2_B_seqs.add(SEQUENCEH2I2);
        recoveringdH2_B_seqs.add(SEQUENCEI2J2);
        stateRecoveringH2_B.setParticipatingSeqs(recoveringdH2_B_seqs);
        
        stateRecoveringH2_B.userCommands.put(TERMINATE_USERCMD, new UserCommand(TERMINATE_USERCMD, TERMINATE_OP, INIT_STEP));
        
        // The event is built from SEQUENCEH2I2, so the summary that ends recovery under H2*B comes
        // from the practice sequence and not from H1-J2.
        String recoveringEventNameH2_P0 = "ALL " + SEQUENCEH2I2 + "Target Available";
        stateRecoveringH2_B.events.put(recoveringEventNameH2_P0, new SessionStateChangeEvent(recoveringEventNameH2_P0, "Target Available"));
                
        statesH2_B.put("Recovering", stateRecoveringH2_B);
        
        /*Recovering - H2*C */
        State stateRecoveringH2_C = new State("Recovering");
        // Applies after the phase 2 flash step reaches its H2*C role change, which comes after
        // StepBreakOnSuccessAction in that step. Under H2*C the wait is for H1-J2, not H2-I2, to
        // report all Target Available before moving to Target Available.
        ArrayList<String> recoveringdH2_C_seqs = new ArrayList<String>();       
        
        recoveringdH2_C_seqs.add(SEQUENCEH1J2);
        recoveringdH2_C_seqs.add(SEQUENCEH2I2);
        recoveringdH2_C_seqs.add(SEQUENCEI2J2);
        stateRecoveringH2_C.setParticipatingSeqs(recoveringdH2_C_seqs);
                
        stateRecoveringH2_C.userCommands.put(TERMINATE_USERCMD, new UserCommand(TERMINATE_USERCMD, TERMINATE_OP, INIT_STEP));
        
        String recoveringEventNameH2_C = "ALL " + SEQUENCEH1J2 + "Target Available";
        stateRecoveringH2_C.events.put(recoveringEventNameH2_C, new SessionStateChangeEvent(recoveringEventNameH2_C, "Target Available"));
                
        statesH2_C.put("Recovering", stateRecoveringH2_C);
        
        /*Recovering - H1 Practice */
        State stateRecoveringH1 = new State("Recovering");
        // Mirror of the H2 Recovering state. It is entered after RECOVER_OP_TOH1 sets role H1.
        // H2-J1 Target Available runs RECOVER_PHASE2_OP_TOH1, and H2-I1 Suspended runs
        // MOVE_BACK_TO_SUS_H2_OP.
        stateRecoveringH1.setTransitioningState(true); 
        ArrayList<String> recoveringdH1_seqs = new ArrayList<String>();
        recoveringdH1_seqs.add(SEQUENCEH2J1);
        recoveringdH1_seqs.add(SEQUENCEH1I1);
        recoveringdH1_seqs.add(SEQUENCEI1J1);
        stateRecoveringH1.setParticipatingSeqs(recoveringdH1_seqs);
        
        stateRecoveringH1.userCommands.put(TERMINATE_USERCMD, new UserCommand(TERMINATE_USERCMD, TERMINATE_OP, INIT_STEP));
        
        String suspendedafterrecoveringEventNameH1_b = "ALL " + SEQUENCEH2I1 + "Suspended";        
        stateRecoveringH1.events.put(suspendedafterrecoveringEventNameH1_b, 
        		new Event(suspendedafterrecoveringEventNameH1_b, MOVE_BACK_TO_SUS_H2_OP, INIT_STEP));
        
        String recoveringdH1EventName = "ALL " + SEQUENCEH2J1 + "Target Available";
        stateRecoveringH1.events.put(recoveringdH1EventName, new Event(recoveringdH1EventName, RECOVER_PHASE2_OP_TOH1, INIT_STEP));
                
        statesH1.put("Recovering", stateRecoveringH1);
        
        /*Recovering - H1*B */
        State stateRecoveringH1_B = new State("Recovering");
        // Mirror of the H2*B Recovering state. RECOVER_PHASE2_OP_TOH1 sets role H1*B first.
        ArrayList<String> recoveringdH1_B_seqs = new ArrayList<String>();
        recoveringdH1_B_seqs.add(SEQUENCEH2J1);
        recoveringdH1_B_seqs.add(SEQUENCEH1I1);
        recoveringdH1_B_seqs.add(SEQUENCEI1J1);
        stateRecoveringH1_B.setParticipatingSeqs(recoveringdH1_B_seqs);
        
        stateRecoveringH1_B.userCommands.put(TERMINATE_USERCMD, new UserCommand(TERMINATE_USERCMD, TERMINATE_OP, INIT_STEP));
              
        // The exit here waits on the practice sequence H1-I1, matching the H2*B table's wait on
        // H2-I2.
        String recoveringEventNameH1_B = "ALL " + SEQUENCEH1I1 + "Target Available";
        stateRecoveringH1_B.events.put(recoveringEventNameH1_B, 
        		new SessionStateChangeEvent(recoveringEventNameH1_B, "Target Available"));

        statesH1_B.put("Recovering", stateRecoveringH1_B);
        
        /*Recovering - H1*C */
        State stateRecoveringH1_C = new State("Recovering");
        // Mirror of the H2*C Recovering state. The exit waits on the master H2-J1 reaching Target
        // Available.
        ArrayList<String> recoveringdH1_C_seqs = new ArrayList<String>();
        recoveringdH1_C_seqs.add(SEQUENCEH2J1);
        recoveringdH1_C_seqs.add(SEQUENCEH1I1);
        recoveringdH1_C_seqs.add(SEQUENCEI1J1);
        stateRecoveringH1_C.setParticipatingSeqs(recoveringdH1_C_seqs);
        
        stateRecoveringH1_C.userCommands.put(TERMINATE_USERCMD, new UserCommand(TERMINATE_USERCMD, TERMINATE_OP, INIT_STEP));
              
        String recoveringEventNameH1_C = "ALL " + SEQUENCEH2J1 + "Target Available";
        stateRecoveringH1_C.events.put(recoveringEventNameH1_C, 
        		new SessionStateChangeEvent(recoveringEventNameH1_C, "Target Available"));

        statesH1_C.put("Recovering", stateRecoveringH1_C);
        
        /*Target Available - H1 Production */
        State statetgtAvailH1 = new State("Target Available");
               
        // Target Available under plain H1 lists all eight sequences. It offers both start
        // directions, Terminate, and Flash of the site-1 practice copy onto H1 (FLASHP1H1_OP).
        // Free Journal Space here terminates I1-J1.
        ArrayList<String> tgtavailH1_seqs = new ArrayList<String>();
        tgtavailH1_seqs.add(SEQUENCEH1J2);
        tgtavailH1_seqs.add(SEQUENCEH1I2);
        tgtavailH1_seqs.add(SEQUENCEH2I2);       
        tgtavailH1_seqs.add(SEQUENCEI2J2);
        tgtavailH1_seqs.add(SEQUENCEH2J1);      
        tgtavailH1_seqs.add(SEQUENCEH2I1);
        tgtavailH1_seqs.add(SEQUENCEH1I1);        
        tgtavailH1_seqs.add(SEQUENCEI1J1);
        statetgtAvailH1.setParticipatingSeqs(tgtavailH1_seqs);
        
        statetgtAvailH1.userCommands.put(STARTH2H1_USERCMD, new UserCommand(STARTH2H1_USERCMD, START_OPH2, INIT_STEP));
        statetgtAvailH1.userCommands.put(STARTH1H2_USERCMD, new UserCommand(STARTH1H2_USERCMD, START_OPH1, INIT_STEP));
        statetgtAvailH1.userCommands.put(TERMINATE_USERCMD, new UserCommand(TERMINATE_USERCMD, TERMINATE_OP, INIT_STEP));
        statetgtAvailH1.userCommands.put(FLASH_USERCMD,  new UserCommand(FLASH_USERCMD, FLASHP1H1_OP, INIT_STEP));

        statetgtAvailH1.hasCommand(FREE_JOURNAL_SPACE_USERCMD, UserCommand.commandRuns(FREE_JOURNAL_OPH1));
        // A Preparing summary from H2-I1 runs START_OPH2, the full site-2 start, whose first step
        // terminates H1-I2.
        statetgtAvailH1.onEvent("ALL " + SEQUENCEH2I1 + "Preparing", Event.runOp(START_OPH2));
        
        statesH1.put("Target Available", statetgtAvailH1);
        
       /*Target Available - H1*P0_BEFORE_FIRST_PASS */
        State statetgtAvailH1_P0 = new State("Target Available");
               
        // Target Available under H1*P0 lists the H1-side set. Re-enable Copy to Site 1 runs
        // REENABLE_TO_SITE_1_D_OP, which sets role H1*B.
        ArrayList<String> tgtavailH1_P0_seqs = new ArrayList<String>();
        tgtavailH1_P0_seqs.add(SEQUENCEH1I2);
        tgtavailH1_P0_seqs.add(SEQUENCEH1J2);
        tgtavailH1_P0_seqs.add(SEQUENCEI2J2);       
        tgtavailH1_P0_seqs.add(SEQUENCEH2I2);
        statetgtAvailH1_P0.setParticipatingSeqs(tgtavailH1_P0_seqs);
        
        statetgtAvailH1_P0.userCommands.put(STARTH1H2_USERCMD, new UserCommand(STARTH1H2_USERCMD, START_OPH1, INIT_STEP));
        // Every enable and re-enable command in this method passes the same extra argument, 5002,
        // to UserCommand.
        statetgtAvailH1_P0.userCommands.put(REENABLE_COPY_TO_SITE_1_USERCMD, new UserCommand(REENABLE_COPY_TO_SITE_1_USERCMD, REENABLE_TO_SITE_1_D_OP, INIT_STEP,
        		5002));
        statetgtAvailH1_P0.userCommands.put(TERMINATE_USERCMD, new UserCommand(TERMINATE_USERCMD, TERMINATE_OP, INIT_STEP));
        statetgtAvailH1_P0.userCommands.put(FLASH_USERCMD,  new UserCommand(FLASH_USERCMD, FLASHP1H1_OP, INIT_STEP));

        statetgtAvailH1_P0.hasCommand(FREE_JOURNAL_SPACE_USERCMD, UserCommand.commandRuns(FREE_JOURNAL_OPH1));
        statetgtAvailH1_P0.onEvent("ALL " + SEQUENCEH2I1 + "Preparing", Event.runOp(START_OPH2));
        
        statesH1_P0.put("Target Available", statetgtAvailH1_P0);
        
       /*Target Available - H1*B backup production */
        State statetgtAvailH1_B = new State("Target Available");
               
        // Target Available under H1*B, reached after recover phase 2 to H1 and a Target Available
        // summary from H1-I1. Its participating sequences are the H2-side set. Start H2->H1 runs
        // START_OPH2 and Flash runs FLASHP1H1_OP.
        ArrayList<String> tgtavailH1_B_seqs = new ArrayList<String>();
        tgtavailH1_B_seqs.add(SEQUENCEH2I1);
        tgtavailH1_B_seqs.add(SEQUENCEH2J1);      
        tgtavailH1_B_seqs.add(SEQUENCEI1J1);
        tgtavailH1_B_seqs.add(SEQUENCEH1I1);        
        statetgtAvailH1_B.setParticipatingSeqs(tgtavailH1_B_seqs);
        
        statetgtAvailH1_B.userCommands.put(STARTH2H1_USERCMD, new UserCommand(STARTH2H1_USERCMD, START_OPH2, INIT_STEP));
        // Enable Copy to Site 2 runs ENABLE_TO_SITE_2_D_OP, which only sets role H1*D. In the H1*D
        // table, Re-enable Copy to Site 1 sets role H1*B again. The pair toggles between B and D
        // (and in the same way between C and E) without any hardware command, and the state name
        // stays Target Available.
        statetgtAvailH1_B.userCommands.put(ENABLE_COPY_TO_SITE_2_USERCMD, new UserCommand(ENABLE_COPY_TO_SITE_2_USERCMD,
        		                                                                 ENABLE_TO_SITE_2_D_OP, INIT_STEP, 5002));
        statetgtAvailH1_B.userCommands.put(TERMINATE_USERCMD, new UserCommand(TERMINATE_USERCMD, TERMINATE_OP, INIT_STEP));
        statetgtAvailH1_B.userCommands.put(FLASH_USERCMD,  new UserCommand(FLASH_USERCMD, FLASHP1H1_OP, INIT_STEP));
        
        statetgtAvailH1_B.hasCommand(FREE_JOURNAL_SPACE_USERCMD, UserCommand.commandRuns(FREE_JOURNAL_OPH1));
        
        // An all Suspended summary from H2-I1 runs MOVE_BACK_TO_SUS_H2_OP (role H2, direction
        // value 2 on H2-I1 and H2-J1, then Suspended). A Preparing summary from H2-I1 runs
        // START_OPH2.
        String suspendedafterrecoverEventNameH1_b = "ALL " + SEQUENCEH2I1 + "Suspended";        
        statetgtAvailH1_B.events.put(suspendedafterrecoverEventNameH1_b, 
        		new Event(suspendedafterrecoverEventNameH1_b, MOVE_BACK_TO_SUS_H2_OP, INIT_STEP));

        statetgtAvailH1_B.onEvent("ALL " + SEQUENCEH2I1 + "Preparing", Event.runOp(START_OPH2));
        
        statesH1_B.put("Target Available", statetgtAvailH1_B);
     
        /*Target Available - H1*C backup production */
        State statetgtAvailH1_C = new State("Target Available");
               
        // Same as the H1*B table, except that Enable Copy to Site 2 runs ENABLE_TO_SITE_2_E_OP,
        // which sets role H1*E.
        ArrayList<String> tgtavailH1_C_seqs = new ArrayList<String>();
        tgtavailH1_C_seqs.add(SEQUENCEH2I1);
        tgtavailH1_C_seqs.add(SEQUENCEH2J1);      
        tgtavailH1_C_seqs.add(SEQUENCEI1J1);
        tgtavailH1_C_seqs.add(SEQUENCEH1I1);        
        statetgtAvailH1_C.setParticipatingSeqs(tgtavailH1_C_seqs);
        
        statetgtAvailH1_C.userCommands.put(STARTH2H1_USERCMD, new UserCommand(STARTH2H1_USERCMD, START_OPH2, INIT_STEP));
        statetgtAvailH1_C.userCommands.put(ENABLE_COPY_TO_SITE_2_USERCMD, new UserCommand(ENABLE_COPY_TO_SITE_2_USERCMD, 
                                                                                                ENABLE_TO_SITE_2_E_OP, INIT_STEP, 5002));
        statetgtAvailH1_C.userCommands.put(TERMINATE_USERCMD, new UserCommand(TERMINATE_USERCMD, TERMINATE_OP, INIT_STEP));
        statetgtAvailH1_C.userCommands.put(FLASH_USERCMD,  new UserCommand(FLASH_USERCMD, FLASHP1H1_OP, INIT_STEP));
        
        statetgtAvailH1_C.hasCommand(FREE_JOURNAL_SPACE_USERCMD, UserCommand.commandRuns(FREE_JOURNAL_OPH1));

        String suspendedafterrecoverEventNameH1_c = "ALL " + SEQUENCEH2I1 + "Suspended";        
        statetgtAvailH1_C.events.put(suspendedafterrecoverEventNameH1_c, 
        		new Event(suspendedafterrecoverEventNameH1_c, MOVE_BACK_TO_SUS_H2_OP, INIT_STEP));

        statetgtAvailH1_C.onEvent("ALL " + SEQUENCEH2I1 + "Preparing", Event.runOp(START_OPH2));
        
        statesH1_C.put("Target Available", statetgtAvailH1_C);
         
        /*Target Available - H1*D production */
        State statetgtAvailH1_D = new State("Target Available");
               
        // Target Available under H1*D. The list is the H1-production set plus the site-1 journal
        // I1-J1 and practice sequence H1-I1. Start H1->H2 is offered here, where the B table
        // offers Start H2->H1. Re-enable Copy to Site 1 sets role H1*B.
        ArrayList<String> tgtavailH1_D_seqs = new ArrayList<String>();
        tgtavailH1_D_seqs.add(SEQUENCEH1I2);
        tgtavailH1_D_seqs.add(SEQUENCEH1J2);
        tgtavailH1_D_seqs.add(SEQUENCEI2J2);       
        tgtavailH1_D_seqs.add(SEQUENCEH2I2);
        tgtavailH1_D_seqs.add(SEQUENCEI1J1);
        tgtavailH1_D_seqs.add(SEQUENCEH1I1);        
        statetgtAvailH1_D.setParticipatingSeqs(tgtavailH1_D_seqs);
        
        statetgtAvailH1_D.userCommands.put(STARTH1H2_USERCMD, new UserCommand(STARTH1H2_USERCMD, START_OPH1, INIT_STEP));
        statetgtAvailH1_D.userCommands.put(REENABLE_COPY_TO_SITE_1_USERCMD, new UserCommand(REENABLE_COPY_TO_SITE_1_USERCMD,
        		                                                                 REENABLE_TO_SITE_1_D_OP, INIT_STEP, 5002));
        statetgtAvailH1_D.userCommands.put(TERMINATE_USERCMD, new UserCommand(TERMINATE_USERCMD, TERMINATE_OP, INIT_STEP));
        statetgtAvailH1_D.userCommands.put(FLASH_USERCMD,  new UserCommand(FLASH_USERCMD, FLASHP1H1_OP, INIT_STEP));
        
        statetgtAvailH1_D.hasCommand(FREE_JOURNAL_SPACE_USERCMD, UserCommand.commandRuns(FREE_JOURNAL_OPH1));
        
        statetgtAvailH1_D.onEvent("ALL " + SEQUENCEH2I1 + "Preparing", Event.runOp(START_OPH2));
    
        statesH1_D.put("Target Available", statetgtAvailH1_D);
   
        /*Target Available - H1*E production */
        State statetgtAvailH1_E = new State("Target Available");
               
        // Same as the H1*D table, except that Re-enable Copy to Site 1 runs
        // REENABLE_TO_SITE_1_E_OP, which sets role H1*C.
        ArrayList<String> tgtavailH1_E_seqs = new ArrayList<String>();
        tgtavailH1_E_seqs.add(SEQUENCEH1I2);
        tgtavailH1_E_seqs.add(SEQUENCEH1J2);
        tgtavailH1_E_seqs.add(SEQUENCEI2J2);       
        tgtavailH1_E_seqs.add(SEQUENCEH2I2);
        tgtavailH1_E_seqs.add(SEQUENCEI1J1);
        tgtavailH1_E_seqs.add(SEQUENCEH1I1);        
        statetgtAvailH1_E.setParticipatingSeqs(tgtavailH1_E_seqs);
        
        statetgtAvailH1_E.userCommands.put(STARTH1H2_USERCMD, new UserCommand(STARTH1H2_USERCMD, START_OPH1, INIT_STEP));
        statetgtAvailH1_E.userCommands.put(REENABLE_COPY_TO_SITE_1_USERCMD, new UserCommand(REENABLE_COPY_TO_SITE_1_USERCMD, 
                                                                                            REENABLE_TO_SITE_1_E_OP, INIT_STEP, 5002));
        statetgtAvailH1_E.userCommands.put(TERMINATE_USERCMD, new UserCommand(TERMINATE_USERCMD, TERMINATE_OP, INIT_STEP));
        statetgtAvailH1_E.userCommands.put(FLASH_USERCMD,  new UserCommand(FLASH_USERCMD, FLASHP1H1_OP, INIT_STEP));
        
        statetgtAvailH1_E.hasCommand(FREE_JOURNAL_SPACE_USERCMD, UserCommand.commandRuns(FREE_JOURNAL_OPH1));
               
        statetgtAvailH1_E.onEvent("ALL " + SEQUENCEH2I1 + "Preparing", Event.runOp(START_OPH2));
                     
        statesH1_E.put("Target Available", statetgtAvailH1_E);

        /*Target Available - H2 Production */
        State statetgtAvailH2 = new State("Target Available");
               
        // Target Available under plain H2. It offers both start directions, Terminate, and Flash
        // of the site-2 practice copy (FLASHP2H2_OP); Free Journal Space here terminates I2-J2.
        ArrayList<String> tgtavailH2_seqs = new ArrayList<String>();
        tgtavailH2_seqs.add(SEQUENCEH1J2);
        tgtavailH2_seqs.add(SEQUENCEH1I2);
        tgtavailH2_seqs.add(SEQUENCEH2I2);
        tgtavailH2_seqs.add(SEQUENCEI2J2);
        tgtavailH2_seqs.add(SEQUENCEH2J1);      
        tgtavailH2_seqs.add(SEQUENCEH2I1);
        tgtavailH2_seqs.add(SEQUENCEH1I1);        
        tgtavailH2_seqs.add(SEQUENCEI1J1);
        statetgtAvailH2.setParticipatingSeqs(tgtavailH1_seqs);

        statetgtAvailH2.userCommands.put(STARTH1H2_USERCMD, new UserCommand(STARTH1H2_USERCMD, START_OPH1, INIT_STEP));
        statetgtAvailH2.userCommands.put(STARTH2H1_USERCMD, new UserCommand(STARTH2H1_USERCMD, START_OPH2, INIT_STEP));
        statetgtAvailH2.userCommands.put(TERMINATE_USERCMD, new UserCommand(TERMINATE_USERCMD, TERMINATE_OP, INIT_STEP));
        statetgtAvailH2.userCommands.put(FLASH_USERCMD,  new UserCommand(FLASH_USERCMD, FLASHP2H2_OP, INIT_STEP));        
                      
        statetgtAvailH2.hasCommand(FREE_JOURNAL_SPACE_USERCMD, UserCommand.commandRuns(FREE_JOURNAL_OPH2));
       
        // An all Suspended summary from H1-I2 runs MOVE_BACK_TO_SUS_H1_OP, and a Preparing summary
        // from H1-I2 runs START_OPH1.
        String suspendedafterrecoverEventNameH2 = "ALL " + SEQUENCEH1I2 + "Suspended";        
        statetgtAvailH2.events.put(suspendedafterrecoverEventNameH2, 
        		new Event(suspendedafterrecoverEventNameH2, MOVE_BACK_TO_SUS_H1_OP, INIT_STEP));
                       
        statetgtAvailH2.onEvent("ALL " + SEQUENCEH1I2 + "Preparing", Event.runOp(START_OPH1));
        
        statesH2.put("Target Available", statetgtAvailH2);
               
        /*Target Available - H2*P0_BEFORE_FIRST_PASS */
        State statetgtAvailH2_P0 = new State("Target Available");
               
        // Target Available under H2*P0. Re-enable Copy to Site 2 runs REENABLE_TO_SITE_2_D_OP,
        // which sets role H2*B.
        ArrayList<String> tgtavailH2_P0_seqs = new ArrayList<String>();
        tgtavailH2_P0_seqs.add(SEQUENCEH1I2);
        tgtavailH2_P0_seqs.add(SEQUENCEH1J2);
        tgtavailH2_P0_seqs.add(SEQUENCEI2J2);       
        tgtavailH2_P0_seqs.add(SEQUENCEH2I2);
        statetgtAvailH2_P0.setParticipatingSeqs(tgtavailH2_P0_seqs);
        
        statetgtAvailH2_P0.userCommands.put(STARTH2H1_USERCMD, new UserCommand(STARTH2H1_USERCMD, START_OPH2, INIT_STEP));
        statetgtAvailH2_P0.userCommands.put(REENABLE_COPY_TO_SITE_2_USERCMD, new UserCommand(REENABLE_COPY_TO_SITE_2_USERCMD, REENABLE_TO_SITE_2_D_OP, INIT_STEP, 5002));
        statetgtAvailH2_P0.userCommands.put(TERMINATE_USERCMD, new UserCommand(TERMINATE_USERCMD, TERMINATE_OP, INIT_STEP));
        statetgtAvailH2_P0.userCommands.put(FLASH_USERCMD,  new UserCommand(FLASH_USERCMD, FLASHP2H2_OP, INIT_STEP));        

        statetgtAvailH2_P0.hasCommand(FREE_JOURNAL_SPACE_USERCMD, UserCommand.commandRuns(FREE_JOURNAL_OPH2));
       
        
        statetgtAvailH2_P0.onEvent("ALL " + SEQUENCEH1I2 + "Preparing", Event.runOp(START_OPH1));
        
        statesH2_P0.put("Target Available", statetgtAvailH2_P0);
        
       /*Target Available - H2*B backup production*/
        State statetgtAvailH2_B = new State("Target Available");
               
        // Target Available under H2*B, reached from recover phase 2 to H2 once H2-I2 reports
        // Target Available. Enable Copy to Site 1 runs ENABLE_TO_SITE_1_D_OP, which sets role
        // H2*D. Start H1->H2 is the start offered here.
        ArrayList<String> tgtavailH2_B_seqs = new ArrayList<String>();
        tgtavailH2_B_seqs.add(SEQUENCEH1I2);
        tgtavailH2_B_seqs.add(SEQUENCEH1J2);
        tgtavailH2_B_seqs.add(SEQUENCEI2J2);       
        tgtavailH2_B_seqs.add(SEQUENCEH2I2);
        statetgtAvailH2_B.setParticipatingSeqs(tgtavailH2_B_seqs);
        
        statetgtAvailH2_B.userCommands.put(STARTH1H2_USERCMD, new UserCommand(STARTH1H2_USERCMD, START_OPH1, INIT_STEP));
        statetgtAvailH2_B.userCommands.put(ENABLE_COPY_TO_SITE_1_USERCMD, new UserCommand(ENABLE_COPY_TO_SITE_1_USERCMD, ENABLE_TO_SITE_1_D_OP, INIT_STEP, 5002));
        statetgtAvailH2_B.userCommands.put(TERMINATE_USERCMD, new UserCommand(TERMINATE_USERCMD, TERMINATE_OP, INIT_STEP));
        statetgtAvailH2_B.userCommands.put(FLASH_USERCMD,  new UserCommand(FLASH_USERCMD, FLASHP2H2_OP, INIT_STEP));        
        statetgtAvailH2_B.hasCommand(FREE_JOURNAL_SPACE_USERCMD, UserCommand.commandRuns(FREE_JOURNAL_OPH2));
        
        String suspendedafterrecoverEventNameH2_b = "ALL " + SEQUENCEH1I2 + "Suspended";        
        statetgtAvailH2_B.events.put(suspendedafterrecoverEventNameH2_b, 
        		new Event(suspendedafterrecoverEventNameH2_b, MOVE_BACK_TO_SUS_H1_OP, INIT_STEP));

        statetgtAvailH2_B.onEvent("ALL " + SEQUENCEH1I2 + "Preparing", Event.runOp(START_OPH1));
        
        statesH2_B.put("Target Available", statetgtAvailH2_B);
              
        /*Target Available - H2*C backup production*/
        State statetgtAvailH2_C = new State("Target Available");
               
        // Same as the H2*B table, except that Enable Copy to Site 1 runs ENABLE_TO_SITE_1_E_OP,
        // which sets role H2*E.
        ArrayList<String> tgtavailH2_C_seqs = new ArrayList<String>();
        tgtavailH2_C_seqs.add(SEQUENCEH1I2);
        tgtavailH2_C_seqs.add(SEQUENCEH1J2);
        tgtavailH2_C_seqs.add(SEQUENCEI2J2);       
        tgtavailH2_C_seqs.add(SEQUENCEH2I2);
        statetgtAvailH2_C.setParticipatingSeqs(tgtavailH2_C_seqs);
        
        statetgtAvailH2_C.userCommands.put(STARTH1H2_USERCMD, new UserCommand(STARTH1H2_USERCMD, START_OPH1, INIT_STEP));
        statetgtAvailH2_C.userCommands.put(ENABLE_COPY_TO_SITE_1_USERCMD, new UserCommand(ENABLE_COPY_TO_SITE_1_USERCMD, ENABLE_TO_SITE_1_E_OP, INIT_STEP, 5002));
       
        statetgtAvailH2_C.userCommands.put(TERMINATE_USERCMD, new UserCommand(TERMINATE_USERCMD, TERMINATE_OP, INIT_STEP));
        statetgtAvailH2_C.userCommands.put(FLASH_USERCMD,  new UserCommand(FLASH_USERCMD, FLASHP2H2_OP, INIT_STEP));        

        statetgtAvailH2_C.hasCommand(FREE_JOURNAL_SPACE_USERCMD, UserCommand.commandRuns(FREE_JOURNAL_OPH2));
        
        String suspendedafterrecoverEventNameH2_c = "ALL " + SEQUENCEH1I2 + "Suspended";        
        statetgtAvailH2_C.events.put(suspendedafterrecoverEventNameH2_c, 
        		new Event(suspendedafterrecoverEventNameH2_c, MOVE_BACK_TO_SUS_H1_OP, INIT_STEP));

        statetgtAvailH2_C.onEvent("ALL " + SEQUENCEH1I2 + "Preparing", Event.runOp(START_OPH1));
        
        statesH2_C.put("Target Available", statetgtAvailH2_C);
        
       /*Target Available - H2*D production*/
        State statetgtAvailH2_D = new State("Target Available");
               
        // Target Available under H2*D. The list is the H2-production set plus I2-J2 and H2-I2.
        // Re-enable Copy to Site 2 sets role H2*B, and Start H2->H1 runs START_OPH2.
        ArrayList<String> tgtavailH2_D_seqs = new ArrayList<String>();
        tgtavailH2_D_seqs.add(SEQUENCEH2I1);
        tgtavailH2_D_seqs.add(SEQUENCEH2J1);
        tgtavailH2_D_seqs.add(SEQUENCEI1J1);       
        tgtavailH2_D_seqs.add(SEQUENCEH1I1);
        tgtavailH2_D_seqs.add(SEQUENCEI2J2);
        tgtavailH2_D_seqs.add(SEQUENCEH2I2);       
        statetgtAvailH2_D.setParticipatingSeqs(tgtavailH2_D_seqs);
        
        statetgtAvailH2_D.userCommands.put(STARTH2H1_USERCMD, new UserCommand(STARTH2H1_USERCMD, START_OPH2, INIT_STEP));
        statetgtAvailH2_D.userCommands.put(REENABLE_COPY_TO_SITE_2_USERCMD, new UserCommand(REENABLE_COPY_TO_SITE_2_USERCMD, REENABLE_TO_SITE_2_D_OP, INIT_STEP, 5002));
        statetgtAvailH2_D.userCommands.put(TERMINATE_USERCMD, new UserCommand(TERMINATE_USERCMD, TERMINATE_OP, INIT_STEP));
        statetgtAvailH2_D.userCommands.put(FLASH_USERCMD,  new UserCommand(FLASH_USERCMD, FLASHP2H2_OP, INIT_STEP));        

        statetgtAvailH2_D.hasCommand(FREE_JOURNAL_SPACE_USERCMD, UserCommand.commandRuns(FREE_JOURNAL_OPH2));
               
        statetgtAvailH2_D.onEvent("ALL " + SEQUENCEH1I2 + "Preparing", Event.runOp(START_OPH1));
        
        statesH2_D.put("Target Available", statetgtAvailH2_D);
        
       /*Target Available - H2*E production*/
        State statetgtAvailH2_E = new State("Target Available");
               
        // Same as the H2*D table, except that Re-enable Copy to Site 2 runs
        // REENABLE_TO_SITE_2_E_OP, which sets role H2*C.
        ArrayList<String> tgtavailH2_E_seqs = new ArrayList<String>();
        tgtavailH2_E_seqs.add(SEQUENCEH2I1);
        tgtavailH2_E_seqs.add(SEQUENCEH2J1);
        tgtavailH2_E_seqs.add(SEQUENCEI1J1);       
        tgtavailH2_E_seqs.add(SEQUENCEH1I1);
        tgtavailH2_E_seqs.add(SEQUENCEI2J2);
        tgtavailH2_E_seqs.add(SEQUENCEH2I2);       
        statetgtAvailH2_E.setParticipatingSeqs(tgtavailH2_E_seqs);
        
        statetgtAvailH2_E.userCommands.put(STARTH2H1_USERCMD, new UserCommand(STARTH2H1_USERCMD, START_OPH2, INIT_STEP));
        statetgtAvailH2_E.userCommands.put(REENABLE_COPY_TO_SITE_2_USERCMD, new UserCommand(REENABLE_COPY_TO_SITE_2_USERCMD, REENABLE_TO_SITE_2_E_OP, INIT_STEP, 5002));
        statetgtAvailH2_E.userCommands.put(TERMINATE_USERCMD, new UserCommand(TERMINATE_USERCMD, TERMINATE_OP, INIT_STEP));
        statetgtAvailH2_E.userCommands.put(FLASH_USERCMD,  new UserCommand(FLASH_USERCMD, FLASHP2H2_OP, INIT_STEP));        
               
        statetgtAvailH2_E.hasCommand(FREE_JOURNAL_SPACE_USERCMD, UserCommand.commandRuns(FREE_JOURNAL_OPH2));
        
        statetgtAvailH2_E.onEvent("ALL " + SEQUENCEH1I2 + "Preparing", Event.runOp(START_OPH1));
        
        statesH2_E.put("Target Available", statetgtAvailH2_E);
    }

    /** @see com.ibm.csm.common.policy.CopyRules#buildOperations() */
    @Override
    protected void buildOperations() throws CopyRulesFormationException 
    {        
    	//-------------------------------------------------
    	// Start H1
    	//-------------------------------------------------
    	
    	Operation startOpH1 = new Operation(START_OPH1);
        // Builds each operation as a list of steps, each step a list of actions, kept in the order
        // added, and stores it under its name. addStateTransition names the state to move to for
        // an outcome string ("complete" or "success"). An operation without one keeps the current
        // state name and acts only through its role change. START_OPH1 moves to Preparing; because
        // its role change is to H1*P0, that Preparing is read from the P0 table.
        startOpH1.addStateTransition("complete", "Preparing");
        
        // Terminate H2I1
        Step startOpH1_termH2I1_Step = new Step(INIT_STEP);
        // The first step terminates H2-I1, the site-2-to-site-1 remote copy, with no flags before
        // anything on the H1 side is changed.
        CommandAction startH1_termH2I1_Action = new CommandAction(TERMINATE_HWCMD, SEQUENCEH2I1, 
        		ContinuousCmdOption.getCmdFlagsWithNoOptions());      
        startOpH1_termH2I1_Step.actions.add(startH1_termH2I1_Action);
        startOpH1.steps.add(startOpH1_termH2I1_Step);
        
        // Direction Change
        Step start_dirChangeStepH1 = new Step("Change Direction to H1->H2");
        // Direction values are the integers passed to SequenceAction. START_OPH1 gives 2 to H1-J2,
        // H1-I2 and I2-J2, and 3 to H2-I2. RECOVER_OP_TOH2 later gives 1 to H1-J2 and H1-I2,
        // MOVE_BACK_TO_SUS_H1_OP gives them 2 again, and every flash onto H2 first sets 3 on
        // H2-I2. These values have to stay consistent across operations.
        start_dirChangeStepH1.actions.add(new SequenceAction(SEQUENCEH1J2, 2));
        start_dirChangeStepH1.actions.add(new SequenceAction(SEQUENCEH1I2, 2));
        start_dirChangeStepH1.actions.add(new SequenceAction(SEQUENCEH2I2, 3));
        start_dirChangeStepH1.actions.add(new SequenceAction(SEQUENCEI2J2, 2));
        startOpH1.steps.add(start_dirChangeStepH1);
        
        //start h1i2
        Step startOp_starth1i2Step = new Step("Start H1I2");
        // Starts H1-I2 with EXTENDED_DISTANCE, PATHS_NO_CG and FULL_COPY, the same three flags
        // that START_OPH2 uses for H2-I1.
        CmdFlags contFlag = new CmdFlags(ContinuousCmdOption.EXTENDED_DISTANCE, ContinuousCmdOption.PATHS_NO_CG, ContinuousCmdOption.FULL_COPY);
        CommandAction startOp_starth1i2Action = new CommandAction(START_HWCMD, SEQUENCEH1I2, contFlag);
        startOp_starth1i2Step.actions.add(startOp_starth1i2Action);
        startOpH1.steps.add(startOp_starth1i2Step);
        
        // Prod Role Change
        Step rec_prodRoleChangeStepH1_B = new Step("Production Role Change to H1*P0");
        // Sets the role to H1*P0 before the Preparing transition, so the session lands in the P0
        // Preparing state. It leaves that state only through the first-pass or Prepared events,
        // both of which set plain H1.
        rec_prodRoleChangeStepH1_B.actions.add(new SessionProdRoleChangeAction(HOST_1_P0));
        startOpH1.steps.add(rec_prodRoleChangeStepH1_B);

        Step startOp_passcompleteStep = new Step("first pass complete H1I2");
        // Starts the polling thread on H1-I2; the class is named by a string, so the compiler does
        // not check the name.
        startOp_passcompleteStep.actions.add(new ThreadAction(SEQUENCEH1I2, "com.ibm.csm.server.session.policy.actions.FirstPassCompletePolling"));
        startOpH1.steps.add(startOp_passcompleteStep);
        
        // Terminates the site-1 journal I1-J1 with two bypass flags in a step whose errors are
        // ignored, so the step that follows still runs.
        startOpH1.addStep(SessionSteps.singleCmdStepButIgnoreErrors("terminate i1j1", TERMINATE_HWCMD, SEQUENCEI1J1,
        		new CmdFlags(ESSFCTerminateCmdOption.BYPASS_IF_FREESPACE_DISABLED, ESSFCTerminateCmdOption.BYPASS_IF_DEFINED)));
        
        //because we did start from site 1 - ensure flashes to H1 can be issued
        startOpH1.addStep(SessionSteps.multiActionStep("allow flash to H1 since we started from site 1",
        		SessionSteps.setSeqPreventflash(SEQUENCEH1I1, 14),
        		new ForceStateMgrUpdateAction()));
        
        // The last step passes 14 to setSeqPreventflash for H1-I1, the same value that
        // ALLOW_FLASH_TO_H1_OP and FREE_PRACTICE_OPH2 pass. It then adds a
        // ForceStateMgrUpdateAction.
        operations.put(START_OPH1, startOpH1);
        
        
        //-------------------------------------------------
    	// START_PHASE2 on H1
    	//-------------------------------------------------        
     
    	Operation start_phase2_OpH1 = new Operation(START_PHASE2_OPH1);
    	// Phase 2 starts the master H1-J2 with no options and then sets role H1, so its Preparing
    	// transition lands in the plain H1 table. The first-pass event runs it, and so does Start
    	// H1->H2 in Prepared(H1).
    	start_phase2_OpH1.addStateTransition("complete", "Preparing");     	 
     	
     	// Start H1J2 and change production role to host 1
        Step startOpStepInitH1 = new Step(INIT_STEP);
        CmdFlags startActionParmsH1 = ContinuousCmdOption.getCmdFlagsWithNoOptions();
        CommandAction startActionH1 = new CommandAction(START_HWCMD, SEQUENCEH1J2, startActionParmsH1);
        startOpStepInitH1.actions.add(startActionH1);
       
        start_phase2_OpH1.steps.add(startOpStepInitH1);
        
        Step rec_prodRoleChangeStepH1 = new Step("change to production role host 1");
        rec_prodRoleChangeStepH1.actions.add(new SessionProdRoleChangeAction("H1"));
        start_phase2_OpH1.steps.add(rec_prodRoleChangeStepH1);
        
        operations.put(START_PHASE2_OPH1, start_phase2_OpH1);
        
         //-------------------------------------------------
    	// Start H2
    	//-------------------------------------------------
        
        Operation startOpH2 = new Operation(START_OPH2);        
        // Mirror of START_OPH1 for site 2. It terminates H1-I2, gives 2 to H2-J1, H2-I1 and I1-J1
        // and 3 to H1-I1, and starts H2-I1 with a full copy.
        startOpH2.addStateTransition("complete", "Preparing");
        
        // Terminate H1_I2
        Step startOpH2_termH1I2_Step = new Step(INIT_STEP);       
        CommandAction startH2_termH1I2_Action = new CommandAction(TERMINATE_HWCMD, SEQUENCEH1I2, 
        		ContinuousCmdOption.getCmdFlagsWithNoOptions());       
        startOpH2_termH1I2_Step.actions.add(startH2_termH1I2_Action);
        startOpH2.steps.add(startOpH2_termH1I2_Step);
        
        Step start_dirChangeStepH2 = new Step("Direction Change After Recover");
        start_dirChangeStepH2.actions.add(new SequenceAction(SEQUENCEH2J1, 2));
        start_dirChangeStepH2.actions.add(new SequenceAction(SEQUENCEH2I1, 2));
        start_dirChangeStepH2.actions.add(new SequenceAction(SEQUENCEH1I1, 3));
        start_dirChangeStepH2.actions.add(new SequenceAction(SEQUENCEI1J1, 2));
        startOpH2.steps.add(start_dirChangeStepH2);
        
        Step startOp_starth2i1Step = new Step("Start H2I1");
        CmdFlags contH2Flag = new CmdFlags(ContinuousCmdOption.EXTENDED_DISTANCE, ContinuousCmdOption.PATHS_NO_CG, ContinuousCmdOption.FULL_COPY);
        CommandAction startOp_starth2i1Action = new CommandAction(START_HWCMD, SEQUENCEH2I1, contH2Flag);
        startOp_starth2i1Step.actions.add(startOp_starth2i1Action);
        startOpH2.steps.add(startOp_starth2i1Step);
        
        // Prod Role Change
        Step rec_prodRoleChangeStepH2_B = new Step("Production Role Change to H2*P0");
        // Sets the role to H2*P0 before the Preparing transition, then starts polling for the
        // first pass on H2-I1.
        rec_prodRoleChangeStepH2_B.actions.add(new SessionProdRoleChangeAction(HOST_2_P0));
        startOpH2.steps.add(rec_prodRoleChangeStepH2_B);
        
        //start step for finding first pass complete on h2
        Step startOpH2_passcompleteStep = new Step("first pass complete H2I1");
        startOpH2_passcompleteStep.actions.add(new ThreadAction(SEQUENCEH2I1, "com.ibm.csm.server.session.policy.actions.FirstPassCompletePolling"));
        startOpH2.steps.add(startOpH2_passcompleteStep);
        
        // Terminates the site-2 journal I2-J2 with errors ignored. The next step then passes 14
        // for H2-I2 and forces a state-manager update.
        startOpH2.addStep(SessionSteps.singleCmdStepButIgnoreErrors("terminate i2j2", TERMINATE_HWCMD, SEQUENCEI2J2,
        		new CmdFlags(ESSFCTerminateCmdOption.BYPASS_IF_FREESPACE_DISABLED, ESSFCTerminateCmdOption.BYPASS_IF_DEFINED)));
        
        //because we did start from site 2 - ensure flashes to H2 can be issued
        startOpH2.addStep(SessionSteps.multiActionStep("allow flash to H2 since we started from site 2",
        		SessionSteps.setSeqPreventflash(SEQUENCEH2I2, 14),
        		new ForceStateMgrUpdateAction()));
        
        // Stored under START_OPH2, which the H2 Defined path does not reach. The shared Defined
        // state offers only Start H1->H2; the Target Available and Preparing-summary events are
        // what run it.
        operations.put(START_OPH2, startOpH2);
        
        
        //-------------------------------------------------
    	// START_PHASE2 on H2
    	//-------------------------------------------------        
     
    	Operation start_phase2_OpH2 = new Operation(START_PHASE2_OPH2);
    	// Mirror of START_PHASE2_OPH1: it starts H2-J1 and sets role H2 before the Preparing
    	// transition.
    	start_phase2_OpH2.addStateTransition("complete", "Preparing");     	 
     	
     	// Start H2J1 and change production role to host 2
        Step startOpStepInitH2 = new Step(INIT_STEP);
        CmdFlags startActionParmsH2 = ContinuousCmdOption.getCmdFlagsWithNoOptions();
        CommandAction startActionH2 = new CommandAction(START_HWCMD, SEQUENCEH2J1, startActionParmsH2);
        startOpStepInitH2.actions.add(startActionH2);
       
        start_phase2_OpH2.steps.add(startOpStepInitH2);
        
        Step rec_prodRoleChangeStepH2 = new Step("change to production role host 2");
        rec_prodRoleChangeStepH2.actions.add(new SessionProdRoleChangeAction("H2"));
        start_phase2_OpH2.steps.add(rec_prodRoleChangeStepH2);
        
        operations.put(START_PHASE2_OPH2, start_phase2_OpH2);
               
        //-------------------------------------------------
    	// Pause H1
    	//-------------------------------------------------
        Operation pauseOp = new Operation(PAUSE_OPH1);	       
        // Pauses only H1-J2 and, on success, moves to Suspending; the Suspending events complete
        // the move to Suspended.
        pauseOp.addStateTransition("success", "Suspending");
        
        Step pauseOpStepInit = new Step(INIT_STEP);   
        CmdFlags pauseActionParms = ContinuousCmdOption.getCmdFlagsWithNoOptions();
        CommandAction pauseAction = new CommandAction(PAUSE_HWCMD, SEQUENCEH1J2, pauseActionParms);   
        pauseOpStepInit.actions.add(pauseAction);
        pauseOp.steps.add(pauseOpStepInit);   
        
        operations.put(PAUSE_OPH1, pauseOp);
               
        //-------------------------------------------------
    	// Pause H2
    	//-------------------------------------------------
        Operation pauseOpH2 = new Operation(PAUSE_OPH2);	       
        pauseOpH2.addStateTransition("success", "Suspending");
        
        Step pauseOpH2StepInit = new Step(INIT_STEP);        
        // Uses the same pauseActionParms object as PAUSE_OPH1, so changing that object changes
        // both pauses.
        CommandAction pauseH2Action = new CommandAction(PAUSE_HWCMD, SEQUENCEH2J1, pauseActionParms);  
        pauseOpH2StepInit.actions.add(pauseH2Action);
        pauseOpH2.steps.add(pauseOpH2StepInit);      
        
        operations.put(PAUSE_OPH2, pauseOpH2);
               
        //-------------------------------------------------
    	// Stop H1
    	//-------------------------------------------------
        Operation stopOpH1 = new Operation(STOP_OPH1);	       
        // Stops H1-J2, resets the role to plain H1, and goes directly to Suspended. Suspend in the
        // H1*P0 Preparing state and Stop in the H1 Suspending state both map here. The role reset
        // makes the lookup land in the H1 table's Suspended state.
        stopOpH1.addStateTransition("success", "Suspended");
        
        Step stopOpH1StepInit = new Step(INIT_STEP);        
        CommandAction stopH1Action = new CommandAction(STOP_HWCMD, SEQUENCEH1J2, ContinuousCmdOption.getCmdFlagsWithNoOptions());  
        stopOpH1StepInit.actions.add(stopH1Action);
        stopOpH1.steps.add(stopOpH1StepInit);
        
        // Prod Role Change
        Step stop_prodRoleChangeStepH1 = new Step("Production Role Change H1");
        stop_prodRoleChangeStepH1.actions.add(new SessionProdRoleChangeAction("H1"));
        stopOpH1.steps.add(stop_prodRoleChangeStepH1);  
               
        operations.put(STOP_OPH1, stopOpH1);
        
        //-------------------------------------------------
    	// Stop H2
    	//-------------------------------------------------
        Operation stopOpH2 = new Operation(STOP_OPH2);	       
        // Mirror of STOP_OPH1: it stops H2-J1 and sets role H2.
        stopOpH2.addStateTransition("success", "Suspended");
        
        Step stopOpH2StepInit = new Step(INIT_STEP);        
        CommandAction stopH2Action = new CommandAction(STOP_HWCMD, SEQUENCEH2J1, ContinuousCmdOption.getCmdFlagsWithNoOptions());  
        stopOpH2StepInit.actions.add(stopH2Action);
        stopOpH2.steps.add(stopOpH2StepInit);
        
        // Prod Role Change
        Step stop_prodRoleChangeStepH2 = new Step("Production Role Change H2");
        stop_prodRoleChangeStepH2.actions.add(new SessionProdRoleChangeAction("H2"));
        stopOpH2.steps.add(stop_prodRoleChangeStepH2); 
        
        operations.put(STOP_OPH2, stopOpH2);
               
        //-------------------------------------------------
    	// TERMINATE
    	//-------------------------------------------------
    	Operation terminateOP = new Operation(TERMINATE_OP);	       
        // Terminates both masters with no options, then both practice sequences with
        // DO_NOT_FREE_SE_SPACE, and resets directions and the role. On success it moves to
        // Defined, which exists only in the H1 and H2 tables.
        terminateOP.addStateTransition("success", "Defined");
        
        Step terminateStepInit = new Step(INIT_STEP);        
        CmdFlags terminateABActionParms = ContinuousCmdOption.getCmdFlagsWithNoOptions();
        CommandAction terminateABAction = new CommandAction(TERMINATE_HWCMD, SEQUENCEH1J2, terminateABActionParms);  
        terminateStepInit.actions.add(terminateABAction);
        terminateOP.steps.add(terminateStepInit);
        
        // Terminate H2J1
        Step terminateh2j1Step = new Step("Terminate H2J1");        
        CommandAction terminateh2j1Action = new CommandAction(TERMINATE_HWCMD, SEQUENCEH2J1, ContinuousCmdOption.getCmdFlagsWithNoOptions());  
        terminateh2j1Step.actions.add(terminateh2j1Action);
        terminateOP.steps.add(terminateh2j1Step);
        
        // Terminate H2P2 no free freespace
        Step terminateh2p2Step = new Step("Terminate H2P2");        
        // The two practice terminates use a different flag from the master terminates, which pass
        // no options.
        CommandAction terminateh2p2Action = new CommandAction(TERMINATE_HWCMD, SEQUENCEH2I2, 
        		new CmdFlags(ESSFCTerminateCmdOption.DO_NOT_FREE_SE_SPACE));  
        terminateh2p2Step.actions.add(terminateh2p2Action);
        terminateOP.steps.add(terminateh2p2Step);
        
        // Terminate HI1 no free space
        Step terminateh21i1Step = new Step("Terminate H1I1");        
        CommandAction terminateh1i1Action = new CommandAction(TERMINATE_HWCMD, SEQUENCEH1I1, 
        	new CmdFlags(ESSFCTerminateCmdOption.DO_NOT_FREE_SE_SPACE));  
        terminateh21i1Step.actions.add(terminateh1i1Action);
        terminateOP.steps.add(terminateh21i1Step);
            
        // Sets every sequence forward except H2-I2 and H1-I1, which are set backward; those two
        // are also the ones created with setSequenceDirection(false). The step begins with
        // stopRunningOpIfAnErrorHasOccurred.
        terminateOP.addStep(SessionSteps.multiActionStep("Direction Change After Terminate", 
        		SessionSteps.stopRunningOpIfAnErrorHasOccurred(), SessionSteps.setSeqDirForward(SEQUENCEH1J2), SessionSteps.setSeqDirForward(SEQUENCEH1I2), SessionSteps.setSeqDirForward(SEQUENCEI2J2),
        		SessionSteps.setSeqDirBackward(SEQUENCEH2I2), SessionSteps.setSeqDirForward(SEQUENCEH2J1), SessionSteps.setSeqDirForward(SEQUENCEH2I1),
        		SessionSteps.setSeqDirForward(SEQUENCEI1J1), SessionSteps.setSeqDirBackward(SEQUENCEH1I1)));        
                                       
        // Prod Role Change
        Step terminate_prodRoleChangeStepH2 = new Step("Production Role Change H1");
        // StepBreakOnErrorAction comes before the role change in this step. The role set here,
        // "H1", is the starting production role set in the constructor.
        terminate_prodRoleChangeStepH2.actions.add(new StepBreakOnErrorAction());
        terminate_prodRoleChangeStepH2.actions.add(new SessionProdRoleChangeAction("H1"));
        terminateOP.steps.add(terminate_prodRoleChangeStepH2);
                
        operations.put(TERMINATE_OP, terminateOP);
        
        //-------------------------------------------------
    	// RECOVER to H2
    	//-------------------------------------------------
        Operation recoverOP = new Operation(RECOVER_OP_TOH2);	       
        // Runs from Suspended(H1). It gives H2-I1 direction value 2, terminates H2-I1, recovers
        // H1-J2, gives H1-J2 and H1-I2 direction value 1, and sets role H2. Its Recovering
        // transition therefore lands in the H2 table.
        recoverOP.addStateTransition("complete", "Recovering");
        
        Step rec_h2i1dirChangeStep = new Step(INIT_STEP);
        rec_h2i1dirChangeStep.actions.add(new SequenceAction(SEQUENCEH2I1, 2));
        recoverOP.steps.add(rec_h2i1dirChangeStep);      
       
        //terminate H2I1
        Step recover_termh2i1Step = new Step("terminate h2i1");  
        CommandAction recover_termh2i1Action = new CommandAction(TERMINATE_HWCMD, SEQUENCEH2I1, ContinuousCmdOption.getCmdFlagsWithNoOptions());
        // Errors from this terminate are ignored, so the recover of H1-J2 in the next step is
        // still issued.
        recover_termh2i1Action.setIgnoreErrors(true); 
        recover_termh2i1Step.actions.add(recover_termh2i1Action);
        recoverOP.steps.add(recover_termh2i1Step);
        
        Step recoverStepInit = new Step("Recover h1j2");        
        CommandAction recoverAction = new CommandAction(RECOVER_HWCMD, SEQUENCEH1J2, ContinuousCmdOption.getCmdFlagsWithNoOptions());  
        recoverStepInit.actions.add(recoverAction);
        recoverOP.steps.add(recoverStepInit);
        
        // Direction Change
        Step rec_dirChangeStep = new Step("Direction Change After Recover, H1J2 <-   H1P2 <-");
        // Value 1 on these two sequences is undone by MOVE_BACK_TO_SUS_H1_OP, which sets 2 on the
        // same pair.
        rec_dirChangeStep.actions.add(new SequenceAction(SEQUENCEH1J2, 1));
        rec_dirChangeStep.actions.add(new SequenceAction(SEQUENCEH1I2, 1));
        recoverOP.steps.add(rec_dirChangeStep);
        
        // Prod Role Change
        Step rec_prodRoleChangeStep = new Step("Production Role Change H2");
        rec_prodRoleChangeStep.actions.add(new SessionProdRoleChangeAction("H2"));
        recoverOP.steps.add(rec_prodRoleChangeStep);
               
        operations.put(RECOVER_OP_TOH2, recoverOP);
               
        //-------------------------------------------------
    	// RECOVER PHASE 2 RECOVER to H2
    	//-------------------------------------------------
        Operation recover_phase2_op = new Operation(RECOVER_PHASE2_OP_TOH2);        
                
        // RECOVER_PHASE2_OP_TOH2 has no state transition and changes the table by role instead:
        // H2*B at once, then H2*C in the flash step. Worked path with the default options: the
        // re-flash check is true, so I2-J2 is flashed. The H2-I1 paths are re-established, and
        // H2-I2 gets direction 3 and a full-copy flash. The Prevent Reflash check is false, so the
        // lock step does not act.
        Step recover_phase2_prodrolechangeh2_bStep = new Step(INIT_STEP);
        recover_phase2_prodrolechangeh2_bStep.actions.add(new SessionProdRoleChangeAction(HOST_2_B));
        recover_phase2_op.steps.add(recover_phase2_prodrolechangeh2_bStep);     
        
        // This step and the next check the same option for true and false. One flashes I2-J2 with
        // the consistency flags; the other terminates I2-J2. Each runs its command with errors
        // ignored.
        recover_phase2_op.addStep(SessionSteps.multiActionStep("Re-Flash I2J2",
        		SessionSteps.checkWhether("Re-flash journal after recover").is(true),
        		SessionSteps.runCmdActionIgnoreErrors(FLASH_HWCMD, SEQUENCEI2J2, 
        			new CmdFlags(ESSFCFlashCmdOption.NO_COPY, ESSFCFlashCmdOption.FLASH_CONSISTENT_PAIRS_ONLY, ESSFCFlashCmdOption.FLASH_CONSISTENT_SEND_SEQUENCE_NUMBER))));
        
        recover_phase2_op.addStep(SessionSteps.multiActionStep("terminate I2J2 if no flash after recover",
        		SessionSteps.checkWhether("Re-flash journal after recover").is(false),
        		SessionSteps.runCmdActionIgnoreErrors(TERMINATE_HWCMD, SEQUENCEI2J2, 
            			ESSFCFlashCmdOption.getCmdFlagsWithNoOptions())));
        
        // establish path from host 2 to i1
        Step recover_phase2_changeddirh2i1Step = new Step("change seq dir h2->i1");
        // Gives H2-I1 direction value 2, the value START_OPH2 gives it, before its paths are
        // re-established in the next step.
        recover_phase2_changeddirh2i1Step.actions.add(new SequenceAction(SEQUENCEH2I1, 2));
        recover_phase2_op.steps.add(recover_phase2_changeddirh2i1Step);
        
        Step recover_phase2_establishPathh2i1Step = new Step("establish h2 to i1 paths");
        // ADMIN_PATH with PATHS_NO_CG and REESTABLISH_ALL_PATHS acts on H2-I1, which
        // RECOVER_OP_TOH2 terminated earlier.
        CommandAction recover_phase2_establishPathh2i1Action = new CommandAction(ADMIN_PATH, SEQUENCEH2I1, 
        		new CmdFlags(ContinuousCmdOption.PATHS_NO_CG, ContinuousCmdOption.REESTABLISH_ALL_PATHS));         
        recover_phase2_establishPathh2i1Step.actions.add(recover_phase2_establishPathh2i1Action);
        recover_phase2_op.steps.add(recover_phase2_establishPathh2i1Step);
                
        //change dir from p2->h2
        Step recover_phase2_dirchangep2h2Step = new Step("change dir p2->h2");       
        // Value 3 on H2-I2 is the same value set before every other flash onto H2.
        recover_phase2_dirchangep2h2Step.actions.add(new SequenceAction(SEQUENCEH2I2, 3));
        recover_phase2_op.steps.add(recover_phase2_dirchangep2h2Step);
        
        // flash p2->h2
        Step recover_phase2_flashp2h2_step = new Step("Flash P2 to H2"); 
        // The flash of H2-I2 uses FULL_COPY and APPLY_OPTION_FLAG and names H1-I2 for both
        // USE_SEQ_X_CONSISTENCY and CHECK_SEQ_X_CONSISTENCY_FIRST. The plain flash operations
        // below set only USE_SEQ_X_CONSISTENCY.
        CmdFlags recover_phase2_flashp2h2_CmdFlags = new CmdFlags(ESSFCFlashCmdOption.FULL_COPY, 
        		ESSFCFlashCmdOption.ALLOW_PPRC_PRIMARY, ApplyFCOptionsCmdFlag.APPLY_OPTION_FLAG);
        recover_phase2_flashp2h2_CmdFlags.setOptionParameter(ContinuousCmdOption.USE_SEQ_X_CONSISTENCY, SEQUENCEH1I2);
        recover_phase2_flashp2h2_CmdFlags.setOptionParameter(ContinuousCmdOption.CHECK_SEQ_X_CONSISTENCY_FIRST, SEQUENCEH1I2);
        CommandAction recover_phase2_flashp2h2_Action = new CommandAction(FLASH_HWCMD, SEQUENCEH2I2, recover_phase2_flashp2h2_CmdFlags);
        recover_phase2_flashp2h2_step.actions.add(recover_phase2_flashp2h2_Action);
        // StepBreakOnSuccessAction sits between the flash and the H2*C role change in one step.
        // The role change is thus placed to act only when that action does not end the step. The
        // session then waits in the H2*C Recovering state on H1-J2 instead of on H2-I2.
        recover_phase2_flashp2h2_step.actions.add(new StepBreakOnSuccessAction());
        recover_phase2_flashp2h2_step.actions.add(new SessionProdRoleChangeAction(HOST_2_C));
        recover_phase2_op.steps.add(recover_phase2_flashp2h2_step);
      
        //if Prevent Reflash is set then lock the H2I2 relationship
        recover_phase2_op.addStep(SessionSteps.multiActionStep("lock practice flash if option is set",
        		SessionSteps.checkWhether("Prevent Reflash of Practice volume after Flash or Recover").is(true),
        		SessionSteps.setSeqPreventflash(SEQUENCEH2I2, 13)));
        
        // The lock step above passes 13 to setSeqPreventflash only when the Prevent Reflash option
        // reads true. The allow and free-practice operations pass 14.
        operations.put(RECOVER_PHASE2_OP_TOH2, recover_phase2_op);
        
        //-------------------------------------------------
    	// RECOVER to H1
    	//-------------------------------------------------
        Operation recoverOPH2 = new Operation(RECOVER_OP_TOH1);	       
        // Mirror of RECOVER_OP_TOH2 for site 1. It gives H1-I2 direction value 2 and terminates it
        // with errors ignored, recovers H2-J1, gives H2-J1 and H2-I1 value 1, and sets role H1
        // before its Recovering transition.
        recoverOPH2.addStateTransition("complete", "Recovering");
        
        Step rec_h1i2dirChangeStep = new Step(INIT_STEP);
        rec_h1i2dirChangeStep.actions.add(new SequenceAction(SEQUENCEH1I2, 2));
        recoverOPH2.steps.add(rec_h1i2dirChangeStep);  
        
        Step recover_termh1i2Step = new Step("terminate h2i1");  
        CommandAction recover_termh1i2Action = new CommandAction(TERMINATE_HWCMD, SEQUENCEH1I2, ContinuousCmdOption.getCmdFlagsWithNoOptions());
        recover_termh1i2Action.setIgnoreErrors(true);
        recover_termh1i2Step.actions.add(recover_termh1i2Action);
        recoverOPH2.steps.add(recover_termh1i2Step);
        
        Step recoverH1StepInit = new Step("Recover h2j1");        
        CommandAction recoverH2Action = new CommandAction(RECOVER_HWCMD, SEQUENCEH2J1, ContinuousCmdOption.getCmdFlagsWithNoOptions());  
        recoverH1StepInit.actions.add(recoverH2Action);
        recoverOPH2.steps.add(recoverH1StepInit);
        
        // Direction Change
        Step recH2_dirChangeStep = new Step("Direction Change After Recover, H2J1 <-   H2P1 <-");
        recH2_dirChangeStep.actions.add(new SequenceAction(SEQUENCEH2J1, 1));
        recH2_dirChangeStep.actions.add(new SequenceAction(SEQUENCEH2I1, 1));
        recoverOPH2.steps.add(recH2_dirChangeStep);
        
        // Prod Role Change
        Step recH2_prodRoleChangeStep = new Step("Production Role Change H1");
        recH2_prodRoleChangeStep.actions.add(new SessionProdRoleChangeAction("H1"));
        recoverOPH2.steps.add(recH2_prodRoleChangeStep);
               
        operations.put(RECOVER_OP_TOH1, recoverOPH2);
        
        //-------------------------------------------------
    	// RECOVER PHASE 2 RECOVER to H1
    	//-------------------------------------------------
        Operation recover_phase2_opH2 = new Operation(RECOVER_PHASE2_OP_TOH1);        
                
        // Mirror of RECOVER_PHASE2_OP_TOH2. It sets role H1*B, then re-flashes or terminates
        // I1-J1, re-establishes H1-I2 paths, gives H1-I1 direction 3, flashes H1-I1 using H2-I1
        // consistency, sets role H1*C if the step is not broken, and locks H1-I1 if the option is
        // set.
        Step recover_phase2H2_prodrolechangeh1_bStep = new Step(INIT_STEP);
        recover_phase2H2_prodrolechangeh1_bStep.actions.add(new SessionProdRoleChangeAction(HOST_1_B));
        recover_phase2_opH2.steps.add(recover_phase2H2_prodrolechangeh1_bStep);     
        
        recover_phase2_opH2.addStep(SessionSteps.multiActionStep("Re-Flash I1J1",
        		SessionSteps.checkWhether("Re-flash journal after recover").is(true),
        		SessionSteps.runCmdActionIgnoreErrors(FLASH_HWCMD, SEQUENCEI1J1, 
        			new CmdFlags(ESSFCFlashCmdOption.NO_COPY, ESSFCFlashCmdOption.FLASH_CONSISTENT_PAIRS_ONLY, ESSFCFlashCmdOption.FLASH_CONSISTENT_SEND_SEQUENCE_NUMBER))));
        
        recover_phase2_opH2.addStep(SessionSteps.multiActionStep("terminate I1J1 if no flash after recover",
        		SessionSteps.checkWhether("Re-flash journal after recover").is(false),
        		SessionSteps.runCmdActionIgnoreErrors(TERMINATE_HWCMD, SEQUENCEI1J1, 
            			ESSFCFlashCmdOption.getCmdFlagsWithNoOptions())));
        
        // change seq direction of h1->i2
        Step recover_phase2H2_changeddirh1i2Step = new Step("change seq dir h1->i2");
        recover_phase2H2_changeddirh1i2Step.actions.add(new SequenceAction(SEQUENCEH1I2, 2));
        recover_phase2_opH2.steps.add(recover_phase2H2_changeddirh1i2Step);
        
        // establish path
        Step recover_phase2H2_establishPathh2i1Step = new Step("establish h2 to h1 paths");
        CommandAction recover_phase2H2_establishPathh2i1Action = new CommandAction(ADMIN_PATH, SEQUENCEH1I2, 
        		new CmdFlags(ContinuousCmdOption.PATHS_NO_CG, ContinuousCmdOption.REESTABLISH_ALL_PATHS));         
        recover_phase2H2_establishPathh2i1Step.actions.add(recover_phase2H2_establishPathh2i1Action);
        recover_phase2_opH2.steps.add(recover_phase2H2_establishPathh2i1Step);
                
        //change dir from p1->h1
        Step recover_phase2H2_dirchangep1h1Step = new Step("change dir p1->h1");       
        recover_phase2H2_dirchangep1h1Step.actions.add(new SequenceAction(SEQUENCEH1I1, 3));
        recover_phase2_opH2.steps.add(recover_phase2H2_dirchangep1h1Step);
             
        // flash p1->h1
        Step recover_phase2H2_flashp1h1_step = new Step("Flash P1 to H1");        
        // Same flags as the H2 phase 2 flash, with H2-I1 named for both consistency parameters.
        CmdFlags recover_phase2H2_flashp1h1_CmdFlags = new CmdFlags(ESSFCFlashCmdOption.FULL_COPY, 
        		ESSFCFlashCmdOption.ALLOW_PPRC_PRIMARY, ApplyFCOptionsCmdFlag.APPLY_OPTION_FLAG);
        recover_phase2H2_flashp1h1_CmdFlags.setOptionParameter(ContinuousCmdOption.USE_SEQ_X_CONSISTENCY, SEQUENCEH2I1);
        recover_phase2H2_flashp1h1_CmdFlags.setOptionParameter(ContinuousCmdOption.CHECK_SEQ_X_CONSISTENCY_FIRST, SEQUENCEH2I1);
        CommandAction recover_phase2H2_flashp1h1_Action = new CommandAction(FLASH_HWCMD, SEQUENCEH1I1, recover_phase2H2_flashp1h1_CmdFlags);
        recover_phase2H2_flashp1h1_step.actions.add(recover_phase2H2_flashp1h1_Action);
        recover_phase2H2_flashp1h1_step.actions.add(new StepBreakOnSuccessAction());
        recover_phase2H2_flashp1h1_step.actions.add(new SessionProdRoleChangeAction(HOST_1_C));        
        recover_phase2_opH2.steps.add(recover_phase2H2_flashp1h1_step);
        
       //if Prevent Reflash is set then lock the H1I1 relationship
        recover_phase2_opH2.addStep(SessionSteps.multiActionStep("lock practice flash if option is set",
        		SessionSteps.checkWhether("Prevent Reflash of Practice volume after Flash or Recover").is(true),
        		SessionSteps.setSeqPreventflash(SEQUENCEH1I1, 13)));
        
        operations.put(RECOVER_PHASE2_OP_TOH1, recover_phase2_opH2);
        
        
     
        //-------------------------------------------------
    	// FLASH H2
    	//------------------------------------------------- 
        
        Operation flashp2h2_op = new Operation(FLASHP2H2_OP);
        
        // Direction Change
        Step flashp2h2_dirchangep2h2Step = new Step(INIT_STEP);
        // Offered as Flash in every H2-role Target Available table (H2, P0, B, C, D, E). It sets
        // direction 3 on H2-I2, flashes it using H1-I2 consistency, and locks it if the option is
        // set. There is no state transition or role change, so the session stays where it was.
        flashp2h2_dirchangep2h2Step.actions.add(new SequenceAction(SEQUENCEH2I2, 3));
        flashp2h2_op.steps.add(flashp2h2_dirchangep2h2Step);
        
        // Flash
        Step flashp2h2_step = new Step("Flash P2 to H2");
        CmdFlags flashp2h2_action_flags = new CmdFlags(ESSFCFlashCmdOption.FULL_COPY, 
        		ESSFCFlashCmdOption.ALLOW_PPRC_PRIMARY, ApplyFCOptionsCmdFlag.APPLY_OPTION_FLAG);
        flashp2h2_action_flags.setOptionParameter(ContinuousCmdOption.USE_SEQ_X_CONSISTENCY, SEQUENCEH1I2);
        CommandAction flashp2h2_action = new CommandAction(FLASH_HWCMD, SEQUENCEH2I2, flashp2h2_action_flags);
        flashp2h2_step.actions.add(flashp2h2_action);
        flashp2h2_op.steps.add(flashp2h2_step);
        
        //if Prevent Reflash is set then lock the H2I2 relationship
        flashp2h2_op.addStep(SessionSteps.multiActionStep("lock practice flash if option is set",
        		SessionSteps.checkWhether("Prevent Reflash of Practice volume after Flash or Recover").is(true),
        		SessionSteps.setSeqPreventflash(SEQUENCEH2I2, 13)));
        
        operations.put(FLASHP2H2_OP, flashp2h2_op);
        
        // Same direction step and flash as FLASHP2H2_OP, followed by a change to role H1. It runs
        // on H1-J2 Target Available in the H1*P0 Flashing state, or by Flash in the H1 Flashing
        // state. The next lookup therefore uses the H1 Flashing state, whose H2-I2 events run
        // START_OPH1.
        Operation flashp2h2_h1_op = new Operation(FLASHP2H2_H1_OP);
        
        // Direction Change
        Step flashp2h2_h1_dirchangep2h2Step = new Step(INIT_STEP);
        flashp2h2_h1_dirchangep2h2Step.actions.add(new SequenceAction(SEQUENCEH2I2, 3));
        flashp2h2_h1_op.steps.add(flashp2h2_h1_dirchangep2h2Step);
        
        // Flash
        Step flashp2h2_h1_step = new Step("Flash P2 to H2");
        CmdFlags flashp2h2_h1_action_flags = new CmdFlags(ESSFCFlashCmdOption.FULL_COPY, 
        		ESSFCFlashCmdOption.ALLOW_PPRC_PRIMARY, ApplyFCOptionsCmdFlag.APPLY_OPTION_FLAG);
        flashp2h2_h1_action_flags.setOptionParameter(ContinuousCmdOption.USE_SEQ_X_CONSISTENCY, SEQUENCEH1I2);
        CommandAction flashp2h2_h1_action = new CommandAction(FLASH_HWCMD, SEQUENCEH2I2, flashp2h2_h1_action_flags);
        flashp2h2_h1_step.actions.add(flashp2h2_h1_action);
        flashp2h2_h1_op.steps.add(flashp2h2_h1_step);
        
        // Prod Role Change
        Step flashp2h1_h1_prodrolechangeh1Step = new Step("Change Production Role to Host 1");
        // The role change comes after the flash and before the lock step, so the lock, when it
        // acts, runs under role H1.
        flashp2h1_h1_prodrolechangeh1Step.actions.add(new SessionProdRoleChangeAction("H1"));
        flashp2h2_h1_op.steps.add(flashp2h1_h1_prodrolechangeh1Step);  
        
        //if Prevent Reflash is set then lock the H2I2 relationship
        flashp2h2_h1_op.addStep(SessionSteps.multiActionStep("lock practice flash if option is set",
        		SessionSteps.checkWhether("Prevent Reflash of Practice volume after Flash or Recover").is(true),
        		SessionSteps.setSeqPreventflash(SEQUENCEH2I2, 13)));
        
        operations.put(FLASHP2H2_H1_OP, flashp2h2_h1_op);
       
        //-------------------------------------------------
    	// INITIATE FLASH to H2
    	//------------------------------------------------- 
        
        Operation flash_op = new Operation(FLASH_OP_TOH2);        
        // Starts a practice flash from Prepared(H1) when the H2-I2 lock is off. It pauses H1-J2
        // with SKIP_SUSPEND_GC, and the role changes to H1*P0 in the same step. On success the
        // Flashing transition lands in the P0 Flashing state.
        flash_op.addStateTransition("success", "Flashing");
       
        // Pause H1J2
        Step flash_pauseh1j2_step = new Step(INIT_STEP);
        CommandAction flash_pauseh1j2_action = new CommandAction(PAUSE_HWCMD, SEQUENCEH1J2, 
        		new CmdFlags(ContinuousCmdOption.SKIP_SUSPEND_GC));
        flash_pauseh1j2_step.actions.add(flash_pauseh1j2_action);
        // StepBreakOnErrorAction sits between the pause and the role change, so the H1*P0 change
        // is placed after the pause has been checked for errors.
        flash_pauseh1j2_step.actions.add(new StepBreakOnErrorAction());
        flash_pauseh1j2_step.actions.add(new SessionProdRoleChangeAction(HOST_1_P0));
        flash_op.steps.add(flash_pauseh1j2_step);
        
        operations.put(FLASH_OP_TOH2, flash_op);
    
        // Runs from the H1*P0 Flashing state when H1-J2 reports all Suspended. It recovers H1-J2
        // with PRACTICE_FLASH and re-enters Flashing under the unchanged H1*P0 role. There, H1-J2
        // Target Available runs FLASHP2H2_H1_OP.
        Operation flash_phase2_op = new Operation(FLASH_PHASE2_OP_TOH2);        
        flash_phase2_op.addStateTransition("success", "Flashing");
       
        // Recover to journal practice using H1J2
        Step flash_phase2_recoverh1j2_step = new Step(INIT_STEP);
        CommandAction flash_phase2_recoverh1j2_action = new CommandAction(RECOVER_HWCMD, SEQUENCEH1J2, new CmdFlags(ContinuousCmdOption.PRACTICE_FLASH));
        flash_phase2_recoverh1j2_step.actions.add(flash_phase2_recoverh1j2_action);
        flash_phase2_op.steps.add(flash_phase2_recoverh1j2_step);
        
        operations.put(FLASH_PHASE2_OP_TOH2, flash_phase2_op);
        
        //-------------------------------------------------
    	// FLASH H1
    	//------------------------------------------------- 
        
        Operation flashp1h1_op = new Operation(FLASHP1H1_OP);
        
        // Direction Change
        Step flashp1h1_dirchangep1h1Step = new Step(INIT_STEP);
        // Offered as Flash in every H1-role Target Available table. It is the mirror of
        // FLASHP2H2_OP: direction 3 on H1-I1, a flash using H2-I1 consistency, and a lock if the
        // option is set, with no transition.
        flashp1h1_dirchangep1h1Step.actions.add(new SequenceAction(SEQUENCEH1I1, 3));
        flashp1h1_op.steps.add(flashp1h1_dirchangep1h1Step);
        
        // Flash
        Step flashp1h1_step = new Step("Flash P1 to H1");
        CmdFlags flashp1h1_action_flags = new CmdFlags(ESSFCFlashCmdOption.FULL_COPY, 
        		ESSFCFlashCmdOption.ALLOW_PPRC_PRIMARY, ApplyFCOptionsCmdFlag.APPLY_OPTION_FLAG);
        flashp1h1_action_flags.setOptionParameter(ContinuousCmdOption.USE_SEQ_X_CONSISTENCY, SEQUENCEH2I1);
        CommandAction flashp1h1_action = new CommandAction(FLASH_HWCMD, SEQUENCEH1I1, flashp1h1_action_flags);
        flashp1h1_step.actions.add(flashp1h1_action);
        flashp1h1_op.steps.add(flashp1h1_step);
        
        //if Prevent Reflash is set then lock the H1I1 relationship
        flashp1h1_op.addStep(SessionSteps.multiActionStep("lock practice flash if option is set",
        		SessionSteps.checkWhether("Prevent Reflash of Practice volume after Flash or Recover").is(true),
        		SessionSteps.setSeqPreventflash(SEQUENCEH1I1, 13)));
        
        operations.put(FLASHP1H1_OP, flashp1h1_op);
        
        // Mirror of FLASHP2H2_H1_OP. It flashes H1-I1 and then sets role H2, so the H2 Flashing
        // state's H1-I1 events run START_OPH2.
        Operation flashp1h1_h2_op = new Operation(FLASHP1H1_H2_OP);
        
        // Direction Change
        Step flashp1h1_h2_dirchangep1h1Step = new Step(INIT_STEP);
        flashp1h1_h2_dirchangep1h1Step.actions.add(new SequenceAction(SEQUENCEH1I1, 3));
        flashp1h1_h2_op.steps.add(flashp1h1_h2_dirchangep1h1Step);
        
        // Flash
        Step flashp1h1_h2_step = new Step("Flash P1 to H1");
        CmdFlags flashp1h1_h2_action_flags = new CmdFlags(ESSFCFlashCmdOption.FULL_COPY, 
        		ESSFCFlashCmdOption.ALLOW_PPRC_PRIMARY, ApplyFCOptionsCmdFlag.APPLY_OPTION_FLAG);
        flashp1h1_h2_action_flags.setOptionParameter(ContinuousCmdOption.USE_SEQ_X_CONSISTENCY, SEQUENCEH2I1);
        CommandAction flashp1h1_h2_action = new CommandAction(FLASH_HWCMD, SEQUENCEH1I1, flashp1h1_h2_action_flags);
        flashp1h1_h2_step.actions.add(flashp1h1_h2_action);
        flashp1h1_h2_op.steps.add(flashp1h1_h2_step);
        
        // Prod Role Change
        Step flashp1h1_h2_prodrolechangeh1Step = new Step("Change Production Role to Host 2");
        flashp1h1_h2_prodrolechangeh1Step.actions.add(new SessionProdRoleChangeAction("H2"));
        flashp1h1_h2_op.steps.add(flashp1h1_h2_prodrolechangeh1Step);
        
        //if Prevent Reflash is set then lock the H1I1 relationship
        flashp1h1_h2_op.addStep(SessionSteps.multiActionStep("lock practice flash if option is set",
        		SessionSteps.checkWhether("Prevent Reflash of Practice volume after Flash or Recover").is(true),
        		SessionSteps.setSeqPreventflash(SEQUENCEH1I1, 13)));
        
        operations.put(FLASHP1H1_H2_OP, flashp1h1_h2_op);
        //-------------------------------------------------
    	// INITIATE FLASH to H1
    	//------------------------------------------------- 
        
        Operation flashH1_op = new Operation(FLASH_OP_TOH1);        
        // Mirror of FLASH_OP_TOH2 from Prepared(H2) when the H1-I1 lock is off. It pauses H2-J1,
        // stops the step on error, and sets role H2*P0 before Flashing.
        flashH1_op.addStateTransition("success", "Flashing");
       
        // Pause H2J1
        Step flash_pauseh2j1_step = new Step(INIT_STEP);
        CommandAction flash_pauseh2j1_action = new CommandAction(PAUSE_HWCMD, SEQUENCEH2J1, 
        		new CmdFlags(ContinuousCmdOption.SKIP_SUSPEND_GC));
        flash_pauseh2j1_step.actions.add(flash_pauseh2j1_action);
        flash_pauseh2j1_step.actions.add(new StepBreakOnErrorAction());
        flash_pauseh2j1_step.actions.add(new SessionProdRoleChangeAction(HOST_2_P0));
        flashH1_op.steps.add(flash_pauseh2j1_step);
        
        operations.put(FLASH_OP_TOH1, flashH1_op);
    
        // Runs from the H2*P0 Flashing state on an H2-J1 Suspended summary. It recovers H2-J1 with
        // PRACTICE_FLASH and stays in Flashing.
        Operation flashH1_phase2_op = new Operation(FLASH_PHASE2_OP_TOH1);        
        flashH1_phase2_op.addStateTransition("success", "Flashing");
       
        // Recover to journal practice using H2J1
        Step flashH1_phase2_recoverh2j1_step = new Step(INIT_STEP);
        CommandAction flashH1_phase2_recoverh2j1_action = new CommandAction(RECOVER_HWCMD, 
        		SEQUENCEH2J1, new CmdFlags(ContinuousCmdOption.PRACTICE_FLASH));
        flashH1_phase2_recoverh2j1_step.actions.add(flashH1_phase2_recoverh2j1_action);
        flashH1_phase2_op.steps.add(flashH1_phase2_recoverh2j1_step);
        
        operations.put(FLASH_PHASE2_OP_TOH1, flashH1_phase2_op);
               
        //-------------------------------------------------
    	// H1 Pause already happend through command and event has fired
    	//------------------------------------------------- 
        Operation sus_sess_state_op = new Operation(SUS_SESSION_STATE_OPH1);	       
        // Only updates session bookkeeping: it sets role H1 and completes into Suspended, with no
        // hardware command. The Preparing states run it when H1-J2 reports Unknown, or when H1-I2
        // reports Unknown, Suspended or Target Available.
        sus_sess_state_op.addStateTransition("complete", "Suspended");        
        Step sus_sess_state_Step = new Step(INIT_STEP);    
        sus_sess_state_Step.actions.add(new SessionProdRoleChangeAction("H1"));
        sus_sess_state_op.steps.add(sus_sess_state_Step);
        operations.put(SUS_SESSION_STATE_OPH1, sus_sess_state_op);
        
        //-------------------------------------------------
    	// H2 Pause already happend through command and event has fired
    	//------------------------------------------------- 
        Operation susH2_sess_state_op = new Operation(SUS_SESSION_STATE_OPH2);	       
        // Mirror for site 2. It sets role H2 and completes into Suspended after the H2 Preparing
        // states see those summaries on H2-J1 or H2-I1.
        susH2_sess_state_op.addStateTransition("complete", "Suspended");        
        Step susH2_sess_state_Step = new Step(INIT_STEP);    
        susH2_sess_state_Step.actions.add(new SessionProdRoleChangeAction("H2"));
        susH2_sess_state_op.steps.add(susH2_sess_state_Step);
        operations.put(SUS_SESSION_STATE_OPH2, susH2_sess_state_op);
        
        //-------------------------------------------------
    	// Enable copy to site 1: production role H2*D
    	//-------------------------------------------------
        Operation enable_to_site_1_d_op = new Operation(ENABLE_TO_SITE_1_D_OP);	       
      
        // The four enable and four re-enable operations each hold one step that only changes the
        // production role, with no state transition. Target Available is then re-read from the new
        // role's table. Enable to site 1 takes H2*B to H2*D and H2*C to H2*E. Re-enable to site 2
        // takes D back to B and E back to C. The site-2 and site-1 operations do the same for the
        // H1 roles.
        Step enable_to_site_1_d_step = new Step(INIT_STEP);    
        enable_to_site_1_d_step.actions.add(new SessionProdRoleChangeAction(HOST_2_D));
        enable_to_site_1_d_op.steps.add(enable_to_site_1_d_step);
        operations.put(ENABLE_TO_SITE_1_D_OP, enable_to_site_1_d_op);
        
        //-------------------------------------------------
    	// Enable copy to site 1: production role H2*E
    	//-------------------------------------------------
        Operation enable_to_site_1_e_op = new Operation(ENABLE_TO_SITE_1_E_OP);	       
      
        Step enable_to_site_1_e_step = new Step(INIT_STEP);    
        enable_to_site_1_e_step.actions.add(new SessionProdRoleChangeAction(HOST_2_E));
        enable_to_site_1_e_op.steps.add(enable_to_site_1_e_step);
        operations.put(ENABLE_TO_SITE_1_E_OP, enable_to_site_1_e_op);
        
        //-------------------------------------------------
    	// Enable copy to site 2: production role H1*D
    	//-------------------------------------------------
        Operation enable_to_site_2_d_op = new Operation(ENABLE_TO_SITE_2_D_OP);	       
      
        Step enable_to_site_2_d_step = new Step(INIT_STEP);    
        enable_to_site_2_d_step.actions.add(new SessionProdRoleChangeAction(HOST_1_D));
        enable_to_site_2_d_op.steps.add(enable_to_site_2_d_step);
        operations.put(ENABLE_TO_SITE_2_D_OP, enable_to_site_2_d_op);
        
        //-------------------------------------------------
    	// Enable copy to site 2: production role H1*E
    	//-------------------------------------------------
        Operation enable_to_site_2_e_op = new Operation(ENABLE_TO_SITE_2_E_OP);	       
      
        Step enable_to_site_2_e_step = new Step(INIT_STEP);    
        enable_to_site_2_e_step.actions.add(new SessionProdRoleChangeAction(HOST_1_E));
        enable_to_site_2_e_op.steps.add(enable_to_site_2_e_step);
        operations.put(ENABLE_TO_SITE_2_E_OP, enable_to_site_2_e_op);
        
        //-------------------------------------------------
    	// Re-enable copy to site 1: production role H1*B
    	//-------------------------------------------------
        Operation reenable_to_site_1_d_op = new Operation(REENABLE_TO_SITE_1_D_OP);	       
      
        // REENABLE_TO_SITE_1_D_OP sets H1*B. It is the operation that the H1*D and H1*P0 Target
        // Available tables map Re-enable Copy to Site 1 to.
        Step reenable_to_site_1_d_step = new Step(INIT_STEP);    
        reenable_to_site_1_d_step.actions.add(new SessionProdRoleChangeAction(HOST_1_B));
        reenable_to_site_1_d_op.steps.add(reenable_to_site_1_d_step);       
        operations.put(REENABLE_TO_SITE_1_D_OP, reenable_to_site_1_d_op);
        
        //-------------------------------------------------
    	// Re-enable copy to site 1: production role H1*C
    	//-------------------------------------------------
        Operation reenable_to_site_1_e_op = new Operation(REENABLE_TO_SITE_1_E_OP);	       
      
        Step reenable_to_site_1_e_step = new Step(INIT_STEP);    
        reenable_to_site_1_e_step.actions.add(new SessionProdRoleChangeAction(HOST_1_C));
        reenable_to_site_1_e_op.steps.add(reenable_to_site_1_e_step);
        operations.put(REENABLE_TO_SITE_1_E_OP, reenable_to_site_1_e_op);
        
        
        //-------------------------------------------------
    	// Re-enable copy to site 2: production role H2*B
    	//-------------------------------------------------
        Operation reenable_to_site_2_d_op = new Operation(REENABLE_TO_SITE_2_D_OP);	       
      
        Step reenable_to_site_2_d_step = new Step(INIT_STEP);    
        reenable_to_site_2_d_step.actions.add(new SessionProdRoleChangeAction(HOST_2_B));
        reenable_to_site_2_d_op.steps.add(reenable_to_site_2_d_step);
        operations.put(REENABLE_TO_SITE_2_D_OP, reenable_to_site_2_d_op);
        
        
        //-------------------------------------------------
    	// Re-enable copy to site 2: production role H2*C
    	//-------------------------------------------------
        Operation reenable_to_site_2_e_op = new Operation(REENABLE_TO_SITE_2_E_OP);	       
      
        Step reenable_to_site_2_e_step = new Step(INIT_STEP);    
        reenable_to_site_2_e_step.actions.add(new SessionProdRoleChangeAction(HOST_2_C));
        reenable_to_site_2_e_op.steps.add(reenable_to_site_2_e_step);
        operations.put(REENABLE_TO_SITE_2_E_OP, reenable_to_site_2_e_op);
        
        
        //-------------------------------------------------
    	// back to H1
    	//-------------------------------------------------
        Operation back_to_h1_op = new Operation(BACK_TO_H1_OP);	       
      
        // Role-only operation with no transition. The H1*P0 Suspended state runs it on an H1-J2
        // Prepared summary. The state stays Suspended and is then read from the plain H1 table.
        Step back_to_h1_step = new Step(INIT_STEP);    
        back_to_h1_step.actions.add(new SessionProdRoleChangeAction("H1"));
        back_to_h1_op.steps.add(back_to_h1_step);
        operations.put(BACK_TO_H1_OP, back_to_h1_op);
        
        //-------------------------------------------------
    	// back to H2
    	//-------------------------------------------------
        Operation back_to_h2_op = new Operation(BACK_TO_H2_OP);	       
      
        // Mirror for site 2: it sets role H2 from H2*P0, keeping the Suspended state name.
        Step back_to_h2_step = new Step(INIT_STEP);    
        back_to_h2_step.actions.add(new SessionProdRoleChangeAction("H2"));
        back_to_h2_op.steps.add(back_to_h2_step);
        operations.put(BACK_TO_H2_OP, back_to_h2_op);
        
        //-------------------------------------------------
    	// move back to suspend on H1.
    	//-------------------------------------------------
        Operation move_back_to_sus_h1_op = new Operation(MOVE_BACK_TO_SUS_H1_OP);        
        // Undoes the role and direction changes of RECOVER_OP_TOH2 when H1-I2 reports all
        // Suspended. The Recovering(H2) state and the H2, H2*B and H2*C Target Available states
        // run it. It sets role H1, gives H1-I2 and H1-J2 value 2 (RECOVER_OP_TOH2 gave 1), then
        // completes into Suspended of the H1 table, where Recover is offered again.
        move_back_to_sus_h1_op.addStateTransition("complete", "Suspended");
        
        Step move_back_to_sus_h1_prodh1_step = new Step(INIT_STEP);    
        move_back_to_sus_h1_prodh1_step.actions.add(new SessionProdRoleChangeAction("H1"));
        move_back_to_sus_h1_op.steps.add(move_back_to_sus_h1_prodh1_step);
        
        // The H1-I2 step comes before the H1-J2 step, in the same order START_OPH1 sets them.
        Step move_back_to_sus_h1_seqdirh1h2_Step = new Step("Change Direction back to H1->I2");
        SequenceAction move_back_to_sus_h1_seqdirh1h2_Action = new SequenceAction(SEQUENCEH1I2, 2 );
        move_back_to_sus_h1_seqdirh1h2_Step.actions.add(move_back_to_sus_h1_seqdirh1h2_Action);
        move_back_to_sus_h1_op.steps.add(move_back_to_sus_h1_seqdirh1h2_Step);
        
        Step move_back_to_sus_h1_seqdirh1j2_Step = new Step("Change Direction back to H1->J2");
        move_back_to_sus_h1_seqdirh1j2_Step.actions.add(new SequenceAction(SEQUENCEH1J2, 2 ));
        move_back_to_sus_h1_op.steps.add(move_back_to_sus_h1_seqdirh1j2_Step);
        
        operations.put(MOVE_BACK_TO_SUS_H1_OP, move_back_to_sus_h1_op);	 
        
        //-------------------------------------------------
    	// move back to suspend on H2
    	//-------------------------------------------------
        Operation move_back_to_sus_h2_op = new Operation(MOVE_BACK_TO_SUS_H2_OP);        
        // Mirror for site 2. It sets role H2, gives H2-I1 and H2-J1 direction 2, and completes
        // into Suspended after an H2-I1 Suspended summary.
        move_back_to_sus_h2_op.addStateTransition("complete", "Suspended");
        
        Step move_back_to_sus_h2_prodh1_step = new Step(INIT_STEP);    
        move_back_to_sus_h2_prodh1_step.actions.add(new SessionProdRoleChangeAction("H2"));
        move_back_to_sus_h2_op.steps.add(move_back_to_sus_h2_prodh1_step);
        
        Step move_back_to_sus_h2_seqdirh1h2_Step = new Step("Change Direction back to H2->I1");
        SequenceAction move_back_to_sus_h2_seqdirh1h2_Action = new SequenceAction(SEQUENCEH2I1, 2 );
        move_back_to_sus_h2_seqdirh1h2_Step.actions.add(move_back_to_sus_h2_seqdirh1h2_Action);
        move_back_to_sus_h2_op.steps.add(move_back_to_sus_h2_seqdirh1h2_Step);
        
        Step move_back_to_sus_h2_seqdirh2j1_Step = new Step("Change Direction back to H2->J1");
        move_back_to_sus_h2_seqdirh2j1_Step.actions.add(new SequenceAction(SEQUENCEH2J1, 2 ));
        move_back_to_sus_h2_op.steps.add(move_back_to_sus_h2_seqdirh2j1_Step);
        
        operations.put(MOVE_BACK_TO_SUS_H2_OP, move_back_to_sus_h2_op);	 
        
        //-------------------------------------------------
    	// Allow user commands after first pass complete for Host 1
    	//-------------------------------------------------
        Operation all_h1j2_prepared_h1_op = new Operation(ALL_H1J2_PREPARED_H1_OP);  
        // Run by the H1*P0 Preparing state on an H1-J2 Prepared summary. It resets the role to
        // plain H1 and then completes into Prepared, so the H1 table's Prepared state applies.
        all_h1j2_prepared_h1_op.addStateTransition("complete", "Prepared");
        
        Step remove_mode_StepH1 = new Step(INIT_STEP);
        remove_mode_StepH1.actions.add(new SessionProdRoleChangeAction("H1"));
        all_h1j2_prepared_h1_op.steps.add(remove_mode_StepH1);
        operations.put(ALL_H1J2_PREPARED_H1_OP, all_h1j2_prepared_h1_op);
        
        //-------------------------------------------------
    	// Allow user commands after first pass complete for Host2
    	//-------------------------------------------------
        Operation all_h1j2_prepared_h2_op = new Operation(ALL_H1J2_PREPARED_H2_OP);  
        // Site-2 counterpart despite its name: it sets role H2 and completes into Prepared. The
        // H2*P0 Preparing state runs it on an H2-J1 Prepared summary.
        all_h1j2_prepared_h2_op.addStateTransition("complete", "Prepared");
        
        Step remove_mode_StepH2 = new Step(INIT_STEP);
        remove_mode_StepH2.actions.add(new SessionProdRoleChangeAction("H2"));
        all_h1j2_prepared_h2_op.steps.add(remove_mode_StepH2);
        operations.put(ALL_H1J2_PREPARED_H2_OP, all_h1j2_prepared_h2_op);
        
        //-------------------------------------------------------------------------------
        //free journal space i1j1
        //-------------------------------------------------------------------------------
        Operation freeJournalOpH1 = new Operation(FREE_JOURNAL_OPH1);        
        
        // Terminates I1-J1 with no options, with no transition. The literal "I1-J1" equals
        // SEQUENCEI1J1, and the two must stay equal. Free Journal Space maps here in the H2
        // Preparing and Suspended states and in every H1 Target Available table.
        freeJournalOpH1.addStep(
        		SessionSteps.singleCmdStep(INIT_STEP, TERMINATE_HWCMD, "I1-J1", ContinuousCmdOption.getCmdFlagsWithNoOptions()));
        
        this.registerOperation(freeJournalOpH1);
        
        //-------------------------------------------------------------------------------
        //free journal space i2j2
        //-------------------------------------------------------------------------------
        Operation freeJournalOpH2 = new Operation(FREE_JOURNAL_OPH2);        
        
        // Terminates I2-J2, named by the literal "I2-J2". Free Journal Space maps here in the H1
        // Preparing and Suspended states and in every H2 Target Available table.
        freeJournalOpH2.addStep(
        		SessionSteps.singleCmdStep(INIT_STEP, TERMINATE_HWCMD, "I2-J2", ContinuousCmdOption.getCmdFlagsWithNoOptions()));
        
        this.registerOperation(freeJournalOpH2);
        
        //-------------------------------------------------------------------------------
        //free practice space h2i2
        //-------------------------------------------------------------------------------
        Operation freePracticeOpH1 = new Operation(FREE_PRACTICE_OPH1);        
        
        // Run by TerminateH2I2 in the H1 Preparing, Prepared and Suspended states. It terminates
        // H2-I2, named by a literal, with no options.
        freePracticeOpH1.addStep(
        		SessionSteps.singleCmdStep(INIT_STEP, TERMINATE_HWCMD, "H2-I2", ContinuousCmdOption.getCmdFlagsWithNoOptions()));
        // After the terminate, it passes 14 for H2-I2 and forces a state-manager update. These are
        // the same two actions as ALLOW_FLASH_TO_H2_OP, so freeing the practice copy also does
        // what Allow Practice Flash does.
        freePracticeOpH1.addStep(SessionSteps.multiActionStep("Allow practice flash",
        		SessionSteps.setSeqPreventflash(SEQUENCEH2I2, 14),
        		new ForceStateMgrUpdateAction()));
        
        this.registerOperation(freePracticeOpH1);
        
        //-------------------------------------------------------------------------------
        //free practice space h1i1
        //-------------------------------------------------------------------------------
        Operation freePracticeOpH2 = new Operation(FREE_PRACTICE_OPH2);        
        
        // Site-1 counterpart: TerminateH1I1 in the H2 states terminates H1-I1 and then passes 14
        // for it.
        freePracticeOpH2.addStep(
        		SessionSteps.singleCmdStep(INIT_STEP, TERMINATE_HWCMD, "H1-I1", ContinuousCmdOption.getCmdFlagsWithNoOptions()));
        freePracticeOpH2.addStep(SessionSteps.multiActionStep("Allow practice flash",
        		SessionSteps.setSeqPreventflash(SEQUENCEH1I1, 14),
        		new ForceStateMgrUpdateAction()));
        
        this.registerOperation(freePracticeOpH2);
        
        //-------------------------------------------------------------------------------
        //Allow practice flash again
        //-------------------------------------------------------------------------------
        Operation allowFlashH1Op = new Operation(ALLOW_FLASH_TO_H1_OP);              
        // One step with two actions: pass 14 for H1-I1, then force a state-manager update. It is
        // offered as Allow Practice Flash only under H1I1_PREVENT_FLASH_ON in the H2 Preparing and
        // Prepared states.
        allowFlashH1Op.addStep(SessionSteps.multiActionStep(INIT_STEP, SessionSteps.setSeqPreventflash(SEQUENCEH1I1,14), new ForceStateMgrUpdateAction()));
       
        this.registerOperation(allowFlashH1Op);
        
        Operation allowFlashH2Op = new Operation(ALLOW_FLASH_TO_H2_OP);              
        // Same as above for H2-I2, offered under H2I2_PREVENT_FLASH_ON in the H1 Preparing and
        // Prepared states.
        allowFlashH2Op.addStep(SessionSteps.multiActionStep(INIT_STEP, SessionSteps.setSeqPreventflash(SEQUENCEH2I2,14), new ForceStateMgrUpdateAction()));
       
        this.registerOperation(allowFlashH2Op);

    }

	/**
	 * Returns the state names in which adding copy sets is restricted. They are compared as
	 * written, so they must match the State names in buildStates exactly, capitals and spaces
	 * included. Arrays.asList gives a fixed-size list, so add or remove on it throws
	 * UnsupportedOperationException. Each call builds a new list.
	 */
	@Override
	protected List<String> getRestrictedAddCopySetStates() {
		return Arrays.asList("Recovering", "Suspending", "Flashing");
	}
}
