package com.ibm.csm.common.policy.rules;

import com.ibm.csm.common.policy.CopyRules;
import com.ibm.csm.common.policy.SessionSiteRoleMap;
import com.ibm.csm.common.policy.flags.CmdFlags;
import com.ibm.csm.common.policy.flags.ContinuousCmdOption;

import java.util.ArrayList;
import java.util.List;

public class MT_MM_GMRules    extends CopyRules {



    public static ArrayList<String> MT_MM_GM_PROP_ENABLED_OPTIONS = new ArrayList<String>() {};

    public static final String[] CSRCvalidCmds = MT_MM_GM_CSRCvalidCmdsList.toArray(new String[MT_MM_GM_CSRCvalidCmdsList.size()]);

    public static final SessionSiteRoleMap[] sessionSites = {
        new SessionSiteRoleMap("Site 1", new String[]{"H1"}),
        new SessionSiteRoleMap("Site 2", new String[]{"H2"}),
        new SessionSiteRoleMap("Site 3", new String[]{"H3", "J3"}),
    };

    public static final String[] roles = {
        "H1", "H2", "H3", "J3",
    };

    public static final String[] hwSupported = {
        "DS8000",
    };

    /**
     * Some private operations for site
     */
    private static final String CONFIRM_PRODUCTION_AT_SITE_3_OP = "CONFIRM_PRODUCTION_AT_SITE_3_OP";
    private static final String CONFIRM_PRODUCTION_AT_SITE_4_OP = "CONFIRM_PRODUCTION_AT_SITE_4_OP";
    private static final String CONFIRM_PRODUCTION_AT_SITE_3_MGM_OP = "CONFIRM_PRODUCTION_AT_SITE_3_MGM_OP";
    private static final String REENABLE_PRODUCTION_AT_SITE_1_MGM_OP = "REENABLE_PRODUCTION_AT_SITE_1_MGM_OP";
    private static final String REENABLE_PRODUCTION_AT_SITE_2_MGM_OP = "REENABLE_PRODUCTION_AT_SITE_2_MGM_OP";
    private static final String REENABLE_ORIGINAL_DIRECTION_OP = "REENABLE_ORIGINAL_DIRECTION_OP";
    private static final String FIRST_PASS_H1_GC_OP = "FIRST_PASS_H1_GC_OP";
    private static final String FIRST_PASS_H2_GC_OP = "FIRST_PASS_H2_GC_OP";
    private static final String FIRST_PASS_H3_GC_OP = "FIRST_PASS_H3_GC_OP";
    private static final String FIRST_PASS_H4_GC_OP = "FIRST_PASS_H4_GC_OP";
    private static final String FIRST_PASS_H3H1H2_GC_OP = "FIRST_PASS_H3H1H2_GC_OP";
    private static final String FIRST_PASS_H3H2H1_GC_OP = "FIRST_PASS_H3H2H1_GC_OP";
    public static final String FLASH_AFTER_FAILOVER_H1_OP = "FLASH_AFTER_FAILOVER_H1_OP";
    public static final String FLASH_AFTER_FAILOVER_H2_OP = "FLASH_AFTER_FAILOVER_H2_OP";
    public static final String FLASH_AFTER_FAILOVER_H3_OP = "FLASH_AFTER_FAILOVER_H3_OP";
    public static final String FLASH_AFTER_FAILOVER_H4_OP = "FLASH_AFTER_FAILOVER_H4_OP";
    public static final String FLASH_AFTER_RECOVER_FROM_H1_OP = "FLASH_AFTER_RECOVER_FROM_H1_OP";
    public static final String FLASH_AFTER_RECOVER_FROM_H2_OP = "FLASH_AFTER_RECOVER_FROM_H2_OP";
    public static final String FLASH_AFTER_RECOVER_FROM_H3_AT_H1_OP = "FLASH_AFTER_RECOVER_FROM_H3_AT_H1_OP";
    public static final String FLASH_AFTER_RECOVER_FROM_H3_AT_H2_OP = "FLASH_AFTER_RECOVER_FROM_H3_AT_H2_OP";
    public static final String FLASH_AFTER_RECOVER_FROM_H4_AT_H1_OP = "FLASH_AFTER_RECOVER_FROM_H4_AT_H1_OP";
    public static final String FLASH_AFTER_FAILOVER_H1_MGM_OP = "FLASH_AFTER_FAILOVER_H1_MGM_OP";
    public static final String FLASH_AFTER_FAILOVER_H2_MGM_OP = "FLASH_AFTER_FAILOVER_H2_MGM_OP";
    public static final String FLASH_H1_PHASE1_OP = "FLASH_H1_PHASE1_OP";
    public static final String FLASH_H2_PHASE1_OP = "FLASH_H2_PHASE1_OP";
    public static final String FLASH_H1_PHASE2_OP = "FLASH_H1_PHASE2_OP";
    public static final String FLASH_H1_H1H3_ONLY_PHASE2_OP = "FLASH_H1_H1H3_ONLY_PHASE2_OP";
    public static final String FLASH_H2_PHASE2_OP = "FLASH_H2_PHASE2_OP";
    public static final String FLASH_H2_H2H3_ONLY_PHASE2_OP = "FLASH_H2_H2H3_ONLY_PHASE2_OP";
    public static final String FLASH_H2_MGM_PHASE2_OP = "FLASH_H2_MGM_PHASE2_OP";
    public static final String FLASH_H2_MGM_IR_PHASE2_OP = "FLASH_H2_MGM_IR_PHASE2_OP";
    public static final String FLASH_H1_MGM_PHASE2_OP = "FLASH_H1_MGM_PHASE2_OP";
    public static final String FLASH_H1_MGM_IR_PHASE2_OP = "FLASH_H1_MGM_IR_PHASE2_OP";
    public static final String FLASH_H1_PHASE3_OP = "FLASH_H1_PHASE3_OP";
    public static final String FLASH_H1_H1H3_ONLY_PHASE3_OP = "FLASH_H1_H1H3_ONLY_PHASE3_OP";
    public static final String FLASH_H2_PHASE3_OP = "FLASH_H2_PHASE3_OP";
    public static final String FLASH_H2_H2H3_ONLY_PHASE3_OP = "FLASH_H2_H2H3_ONLY_PHASE3_OP";
    public static final String FLASH_H2_MGM_PHASE3_OP = "FLASH_H2_MGM_PHASE3_OP";
    public static final String FLASH_H2_MGM_IR_PHASE3_OP = "FLASH_H2_MGM_IR_PHASE3_OP";
    public static final String FLASH_H1_MGM_PHASE3_OP = "FLASH_H1_MGM_PHASE3_OP";
    public static final String FLASH_H1_MGM_IR_PHASE3_OP = "FLASH_H1_MGM_IR_PHASE3_OP";
    public static final String WAIT_FOR_DRAINED_H1H2_CASCADED_TO_H1_OP = "WAIT_FOR_DRAINED_H1H2_CASCADED_TO_H1_OP";
    public static final String WAIT_FOR_DRAINED_H1H2_CASCADED_TO_H2_OP = "WAIT_FOR_DRAINED_H1H2_CASCADED_TO_H2_OP";
    public static final String WAIT_FOR_DRAINED_H1H2_CASCADED_TO_H1_PAUSING_OP = "WAIT_FOR_DRAINED_H1H2_CASCADED_TO_H1_PAUSING_OP";
    public static final String WAIT_FOR_DRAINED_H1H2_CASCADED_TO_H2_PAUSING_OP = "WAIT_FOR_DRAINED_H1H2_CASCADED_TO_H2_PAUSING_OP";

    public static final String FREE_JOURNAL_OPH1 = "FREE_JOURNAL_OPH1";
    public static final String FREE_JOURNAL_OPH2 = "FREE_JOURNAL_OPH2";
    public static final String FREE_JOURNAL_OPH3 = "FREE JOURNAL_OPH3";
    public static final String FREE_PRACTICE_OP = "FREE JOURNAL_OP";


    public static final String GO_TO_STATE_SUSPENDED_H1 = "GO_TO_STATE_SUSPENDED_H1";
    public static final String GO_TO_STATE_SUSPENDED_H2 = "GO_TO_STATE_SUSPENDED_H2";
    public static final String GO_TO_STATE_SUSPENDED_H3 = "GO_TO_STATE_SUSPENDED_H3";
    public static final String GO_TO_STATE_SUSPENDED_H4 = "GO_TO_STATE_SUSPENDED_H4";

    public static final String INITIATE_BGCOPY_OP = "INITIATE_BGCOPY_OP";
    public static final String ALLOW_FLASH_OP = "ALLOW_FLASH_OP";

    public static final String INIT_STEP = "INIT";


    private static final CmdFlags defaultCreateFlags =
            new CmdFlags(ContinuousCmdOption.FULL_COPY, ContinuousCmdOption.SYNCHRONOUS,
            ContinuousCmdOption.REESTABLISH_ALL_PATHS);

    private static final ArrayList<String> sequencesH1 = new ArrayList<String>();

    // Job identifiers passed to getSequenceByJob
    public static final int MT_MM_LEG = 1;
    public static final int MT_H1_GC_LEG = 2;
    public static final int MT_H1_GM_LEG = 3;
    public static final int MT_H3_PRACTICE_LEG = 4;
    public static final int MT_H2_GC_LEG = 5;
    public static final int MT_H2_GM_LEG = 6;
    public static final int MT_H3_GC_TO_1_LEG = 7;
    public static final int MT_H3_GC_TO_2_LEG = 8;
    public static final int MT_GM_FC = 9;
    public static final int MT_H3_GM_TO_1_LEG = 10;
    public static final int MT_H3_GM_TO_2_LEG = 11;
    public static final int MT_GM_H1_FC = 12;
    public static final int MT_GM_H2_FC = 13;
    public static final int MT_H3_SITE4_LEG = 14;
    public static final int MT_H4_GC_TO_1_LEG = 15;
    public static final int MT_H4_GM_TO_1_LEG = 16;

    public ArrayList<String> getSequencesH1() {
        ArrayList<String> sequences = new ArrayList<String>();
        sequences.add("H1-H2");
        sequences.add("H1-H3");
        sequences.add("H1-J3");
        sequences.add("H3-J3");

        if(getShortName().equals("MT_MM_GM_4Site")){
        	 sequences.add(getSequenceByJob(MT_H3_SITE4_LEG));
        }
        
        return sequences;
    }

    public ArrayList<String> getDefaultSequencesH1_TargetAvailable() {
    	ArrayList<String> defaultSequences = new ArrayList<String>();

    	defaultSequences.add("H1-H2");
    	defaultSequences.add("H1-H3");
    	defaultSequences.add("H1-J3");
    	defaultSequences.add("H3-J3");

    	return defaultSequences;
    }
    public ArrayList<String> getDefaultSequencesH2_TargetAvailable() {
    	ArrayList<String> defaultSequences = new ArrayList<String>();

    	defaultSequences.add("H1-H2");
    	defaultSequences.add("H2-H3");
    	defaultSequences.add("H3-J3");
    	defaultSequences.add("H2-J3");

    	return defaultSequences;
    }

    public ArrayList<String> getDefaultSequencesH3_TargetAvailable() {
    	ArrayList<String> defaultSequences = new ArrayList<String>();

    	defaultSequences.add("H1-H2");
    	defaultSequences.add("H1-H3");
    	return defaultSequences;
    }
    
    public ArrayList<String> getDefaultSequencesH4_TargetAvailable() {
    	ArrayList<String> defaultSequences = new ArrayList<String>();

    	defaultSequences.add("H1-H2");
    	defaultSequences.add("H1-H3");
    	return defaultSequences;
    }


    public ArrayList<String> getConditionalSequencesH1Cascaded_TargetAvailable() {
    	return getDefaultSequencesH1_TargetAvailable();
    }

    public ArrayList<String> getSequencesH2() {
        ArrayList<String> sequences = new ArrayList<String>();
        sequences.add("H1-H2");
        sequences.add("H2-H3");
        sequences.add("H2-J3");
        sequences.add("H3-J3");

        return sequences;
    }

    public ArrayList<String> getSequencesH2_TargetAvailable() {
        ArrayList<String> sequences = new ArrayList<String>();
    	sequences.add("H1-H2");
        sequences.add("H2-H3");
        sequences.add("H3-J3");

        return sequences;
    }
    public ArrayList<String> getSequencesH1_TargetAvailable() {
        ArrayList<String> sequences = new ArrayList<String>();
    	sequences.add("H1-H2");
        sequences.add("H1-H3");
        sequences.add("H3-J3");

        return sequences;
    }

    public ArrayList<String> getConditionalSequencesH2Cascaded_TargetAvailable() {
    	return getSequencesH2_TargetAvailable();
    }

    public ArrayList<String> getSequencesH3() {
        ArrayList<String> sequences = new ArrayList<String>();
        sequences.add("H1-H3");
        sequences.add("H1-H2");

        return sequences;
    }

    public ArrayList<String> getSequencesH3_cascaded_to_h1() {
        ArrayList<String> sequences = new ArrayList<String>();
        sequences.add("H1-H3");
        sequences.add("H1-H2");

        return sequences;
    }

    public ArrayList<String> getSequencesH3_cascaded_to_h2() {
        ArrayList<String> sequences = new ArrayList<String>();
        sequences.add("H2-H3");
        sequences.add("H1-H2");

        return sequences;
    }

    public ArrayList<String> getSequencesH3_TargetAvailable() {
        ArrayList<String> sequences = new ArrayList<String>();
    	sequences.add("H1-H3");
        sequences.add("H2-H3");
        sequences.add("H1-J3");
        sequences.add("H2-J3");
        sequences.add("H3-J3");

        return sequences;
    }

    public ArrayList<String> getSequencesH3_cascadedToH3_TargetAvailable() {
        ArrayList<String> sequences = new ArrayList<String>();
    	sequences.add("H1-H3");
        sequences.add("H2-H3");
        sequences.add("H1-J3");
        sequences.add("H2-J3");
        sequences.add("H3-J3");

        return sequences;
    }

    public ArrayList<String> getSequencesH3_FromH4_TargetAvailable() {
    	return getSequencesH3_TargetAvailable();
    }

    public ArrayList<String> getSequencesH4_TargetAvailable() {
        ArrayList<String> sequences = new ArrayList<String>();
    	sequences.add("H1-H3"); 
        sequences.add("H2-H3");
        sequences.add("H1-J3");
        sequences.add("H2-J3");
        sequences.add("H3-J3");

        return sequences;
    }
    
    public ArrayList<String> getSequencesH4() {
        ArrayList<String> sequences = new ArrayList<String>();
        sequences.add("H1-H3");
        sequences.add("H1-H2");

        return sequences;
    }
    
    public ArrayList<String> geth1h2OnlySequences() {
    	ArrayList<String> sequences = new ArrayList<String>();
        sequences.add("H1-H2");

        return sequences;
    }
    
    public ArrayList<String> geth3h4OnlySequences() {
    	ArrayList<String> sequences = new ArrayList<String>();
        sequences.add("H3-H4");
        return sequences;
    }
    
    public ArrayList<String> geth1h3OnlySequences() {
        ArrayList<String> sequences = new ArrayList<String>();
    	sequences.add(getSequenceByJob(MT_H1_GC_LEG));
        sequences.add(getSequenceByJob(MT_H1_GM_LEG));
        sequences.add(getSequenceByJob(MT_GM_FC));
     
        if(getShortName().equals("MT_MM_GM_4Site")){
        	 sequences.add(getSequenceByJob(MT_H3_SITE4_LEG));
        }
        
        return sequences;
    }
    
    public ArrayList<String> geth2h3OnlySequences() {
    	ArrayList<String> sequences = new ArrayList<String>();
        sequences.add(getSequenceByJob(MT_H2_GC_LEG));
        sequences.add(getSequenceByJob(MT_H2_GM_LEG));
        sequences.add(getSequenceByJob(MT_GM_FC));
     
        return sequences;
    }
    
    public ArrayList<String> geth3h2OnlySequences() {
    	ArrayList<String> sequences = new ArrayList<String>();
        sequences.add(getSequenceByJob(MT_H3_GC_TO_2_LEG));

        return sequences;
    }
    
    public ArrayList<String> geth3h1OnlySequences() {
    	ArrayList<String> sequences = new ArrayList<String>();
        sequences.add(getSequenceByJob(MT_H3_GC_TO_1_LEG));

        return sequences;
    }
    
    public ArrayList<String> geth4h1OnlySequences() {
    	ArrayList<String> sequences = new ArrayList<String>();
        sequences.add(getSequenceByJob(MT_H4_GC_TO_1_LEG));
        sequences.add(getSequenceByJob(MT_H4_GM_TO_1_LEG) );
      
        sequences.add(getSequenceByJob(MT_GM_H1_FC));
        sequences.add(getSequenceByJob(MT_MM_LEG)); 
        return sequences;
    }
    

    public ArrayList<String> getSequencesH1_cascaded_to_h3() {
        ArrayList<String> sequences = new ArrayList<String>();
        sequences.add(getSequenceByJob(MT_MM_LEG));
        sequences.add(getSequenceByJob(MT_H2_GC_LEG));
        sequences.add(getSequenceByJob(MT_H2_GM_LEG));
        sequences.add(getSequenceByJob(MT_GM_FC));
        return sequences;
    }

    public ArrayList<String> getSequencesH1_returningfrom_cascadedIR_to_h3() {
        ArrayList<String> sequences = new ArrayList<String>();
        sequences.add(getSequenceByJob(MT_MM_LEG));
        sequences.add(getSequenceByJob(MT_H2_GC_LEG));
        sequences.add(getSequenceByJob(MT_H1_GC_LEG));
        sequences.add(getSequenceByJob(MT_H1_GM_LEG));
        sequences.add(getSequenceByJob(MT_GM_FC));
        return sequences;
    }


    public ArrayList<String> getSequencesH1_cascaded_IR_to_h3() {
        ArrayList<String> sequences = new ArrayList<String>();
        sequences.add(getSequenceByJob(MT_H1_GC_LEG));
        sequences.add(getSequenceByJob(MT_H1_GM_LEG));
        sequences.add(getSequenceByJob(MT_GM_FC));
        return sequences;
    }

    public ArrayList<String> getSequencesH2_cascaded_to_h3() {
        ArrayList<String> sequences = new ArrayList<String>();
        sequences.add(getSequenceByJob(MT_MM_LEG));
        sequences.add(getSequenceByJob(MT_H1_GC_LEG));
        sequences.add(getSequenceByJob(MT_H1_GM_LEG));
        sequences.add(getSequenceByJob(MT_GM_FC));
        return sequences;
    }

    public ArrayList<String> getSequencesH2_returningfrom_cascadedIR_to_h3() {
        ArrayList<String> sequences = new ArrayList<String>();
        sequences.add(getSequenceByJob(MT_MM_LEG));
        sequences.add(getSequenceByJob(MT_H1_GC_LEG));
        sequences.add(getSequenceByJob(MT_H2_GC_LEG));
        sequences.add(getSequenceByJob(MT_H2_GM_LEG));
        sequences.add(getSequenceByJob(MT_GM_FC));
        return sequences;
    }

    public ArrayList<String> getSequencesH2_cascaded_IR_to_h3() {
        ArrayList<String> sequences = new ArrayList<String>();
        sequences.add(getSequenceByJob(MT_H2_GC_LEG));
        sequences.add(getSequenceByJob(MT_H2_GM_LEG));
        sequences.add(getSequenceByJob(MT_GM_FC));
        return sequences;
    }

    @Override
    public Boolean defaultSequenceDirection(String sequence, String productionRole) {
        int prodRole = 0;
        if ("H1".equals(productionRole)) {
            prodRole = 1;
        } else if ("H2".equals(productionRole)) {
            prodRole = 2;
        } else {
            prodRole = 3;
        }
        if ("H1-H2".equals(sequence)) {
            switch (prodRole) {
                case 1: return true;  // H1->H2
                case 2: return false; // H1<-H2
                case 3: return true;
                default: return true;
            }
        } else if ("H1-H3".equals(sequence)) {
            switch (prodRole) {
                case 1: return true;
                case 2: return true;
                case 3: return false;
                default: return true;
            }
        } else if ("H1-J3".equals(sequence)) {
            switch (prodRole) {
                case 1: return true;
                case 2: return true;
                case 3: return false;
                default: return true;
            }
        } else if ("H2-H3".equals(sequence)) {
            switch (prodRole) {
                case 1: return true;
                case 2: return true;
                case 3: return false;
                default: return true;
            }
        } else if ("H2-J3".equals(sequence)) {
            switch (prodRole) {
                case 1: return true;
                case 2: return true;
                case 3: return false;
                default: return true;
            }
        } else if ("H3-J3".equals(sequence)) {
            switch (prodRole) {
                // The production role does not affect this sequence
                default: return true;
            }
        }
        throw new IllegalArgumentException("Don't know " + productionRole + " " + sequence);
    }

  
  
    public MT_MM_GMRules() {
        this("Metro Mirror - Global Mirror", "MT_MM_GM", "MT-MM-GM",
                4, CSRCvalidCmds, hwSupported, sessionSites, roles,
                "Three Site", sequencesH1);
    }

    public MT_MM_GMRules(String name, String shortName, String type, int numVolumes,
        String[] validCmds, String[] supportedHW, SessionSiteRoleMap[] sessionSites,
        String[] roleNames, String category, List<String> defaultParticipatingSeqs) {
        super(name, shortName, type, numVolumes, validCmds, supportedHW,
              sessionSites, roleNames, category, defaultParticipatingSeqs);

        setAllowfreeze(true);
        requiredFeatureVersion = 3;
        setCheckCmdClass("com.ibm.csm.server.checkcmd.MT_MM_GM_CmdChecker");

        setStartingProductionRole("H1");

        setListOfPropertyEnabledOptions(MT_MM_GM_PROP_ENABLED_OPTIONS);
    }

}
