/*
 * Defines the copy rules for a three-site session whose site 3 holds the I3 and J3 roles alongside
 * H3. These rules cover nine role-pair sequences over H1, H2, H3, I3 and J3, the operations that
 * drive them, and the Flash commands added to Prepared states. The constructor hands the names,
 * site map, roles and valid commands to the parent, then runs additionalOptions, modifyOperations
 * and modifyStates in that order, extending the inherited options, operations and states tables in
 * place. Operations name sequences through getSequenceByJob's numeric ids and name each other
 * through string keys, so the Flashing states built in modifyStates depend on operation names
 * registered in modifyOperations. The list helpers and defaultSequenceDirection answer layout and
 * direction questions from fixed tables.
 */
package com.ibm.csm.common.policy.rules;

import com.ibm.csm.common.options.ESSFCOptions;
import com.ibm.csm.common.options.PreventReflashAfterFlashOrRecover;
import com.ibm.csm.common.policy.CopyRulesFormationException;
import com.ibm.csm.common.policy.Event;
import com.ibm.csm.common.policy.ForceStateMgrUpdateAction;
import com.ibm.csm.common.policy.Operation;
import com.ibm.csm.common.policy.Sequence;
import com.ibm.csm.common.policy.SessionSiteRoleMap;
import com.ibm.csm.common.policy.State;
import com.ibm.csm.common.policy.UserCommand;
import com.ibm.csm.common.policy.flags.ApplyFCOptionsCmdFlag;
import com.ibm.csm.common.policy.flags.CmdFlagOption;
import com.ibm.csm.common.policy.flags.CmdFlags;
import com.ibm.csm.common.policy.flags.ContinuousCmdOption;
import com.ibm.csm.common.policy.flags.ESSFCFlashCmdOption;
import com.ibm.csm.common.policy.flags.ESSFCTerminateCmdOption;

import static com.ibm.csm.common.policy.lib.SessionSteps.*;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * Builds on MT_MM_GMRules and writes into its inherited options, operations and states maps; the
 * parent's hwSupported and baseValidCmdsList feed the constructor and the command list.
 */
public class MT_MM_GMPracticeRules extends MT_MM_GMRules {

    /**
     * Display name and short name, passed first to the parent constructor.
     */
    public static final String NAME       = "Metro Mirror - Global Mirror w/ Practice";
    public static final String SHORT_NAME = "MT_MM_GMPractice";
    
    private static final long       serialVersionUID         = 1L ;

    /**
     * Each label is source role, hyphen, target role; labels are used by createSequence,
     * getSequenceByJob and the layout lists, so a changed label must also match literal copies
     * such as "H3-I3" in buildSequences and the strings tested in defaultSequenceDirection.
     */
    public static final String SEQUENCEH1H2 = "H1-H2";
    public static final String SEQUENCEH1I3 = "H1-I3";
    public static final String SEQUENCEH1H3 = "H1-H3";
    public static final String SEQUENCEH2H3 = "H2-H3";
    public static final String SEQUENCEH1J3 = "H1-J3";
    public static final String SEQUENCEH2J3 = "H2-J3";
    public static final String SEQUENCEI3J3 = "I3-J3";
    public static final String SEQUENCEH3I3= "H3-I3";
    public static final String SEQUENCEH2I3 = "H2-I3";
    /**
     * Site 3 carries three roles, H3, I3 and J3, while sites 1 and 2 carry one each; the array
     * goes to the parent constructor.
     */
    public static final SessionSiteRoleMap[] sessionSites  = { new SessionSiteRoleMap("Site 1", new String[]{"H1"}),
                                                               new SessionSiteRoleMap("Site 2", new String[]{"H2"}),
                                                               new SessionSiteRoleMap("Site 3", new String[]{"H3","I3", "J3"})                  
                                                             } ;

    /**
     * All five roles, in site order.
     */
    public static final String[] roles = {"H1", "H2", "H3", "I3", "J3"};

    /**
     * Assigned in the static block with the same five labels as getSequencesH1 and passed as the
     * last argument of the parent constructor.
     */
    private static final ArrayList<String> sequencesH1;

    /**
     * Returns a fresh list on each call, so a caller may change it without touching sequencesH1 or
     * lists handed to other callers.
     */
    public ArrayList<String> getSequencesH1(){
    
        ArrayList<String> sequences = new ArrayList<String>();
        sequences.add(SEQUENCEH1H2);
        sequences.add(SEQUENCEH1I3);
        sequences.add(SEQUENCEH1J3);
        sequences.add(SEQUENCEI3J3);
        sequences.add(SEQUENCEH3I3);

        return sequences;
    }

    /**
     * Same five labels as getSequencesH1 but ordered H1-H2, H1-I3, I3-J3, H3-I3, H1-J3, so the
     * master pair H1-J3 comes last.
     */
    public ArrayList<String> getDefaultSequencesH1_TargetAvailable(){
        
        ArrayList<String> defaultSequences = new ArrayList<String>();
        defaultSequences.add(SEQUENCEH1H2);
        defaultSequences.add(SEQUENCEH1I3);
        defaultSequences.add(SEQUENCEI3J3);
        defaultSequences.add(SEQUENCEH3I3);
        defaultSequences.add(SEQUENCEH1J3);
        
        return defaultSequences;
    }
    
    /**
     * H2 counterpart of the H1 default layout: H2-I3 and H2-J3 take the places of H1-I3 and H1-J3.
     */
    public ArrayList<String> getDefaultSequencesH2_TargetAvailable(){
        
        ArrayList<String> defaultSequences = new ArrayList<String>();
        defaultSequences.add(SEQUENCEH1H2);
        defaultSequences.add(SEQUENCEH2I3);
        defaultSequences.add(SEQUENCEI3J3);
        defaultSequences.add(SEQUENCEH3I3);
        defaultSequences.add(SEQUENCEH2J3);
        
        return defaultSequences;
    }
    /* Used in conditional layout when H1 is cascaded. */
    public ArrayList<String> getConditionalSequencesH1Cascaded_TargetAvailable(){
        
        // Four entries: H1-H3 replaces both H1 legs to site 3, so neither H1-I3 nor H1-J3 appears.
        ArrayList<String> h3Sequences = new ArrayList<String>();
        h3Sequences.add(SEQUENCEH1H2);
        h3Sequences.add(SEQUENCEH1H3);
        h3Sequences.add(SEQUENCEI3J3);
        h3Sequences.add(SEQUENCEH3I3);
        return h3Sequences;
    }
    
    /* Used in conditional layout when H2 is cascaded.*/    
    public ArrayList<String> getConditionalSequencesH2Cascaded_TargetAvailable(){
        
        // Mirrors the H1 cascaded list with H2-H3 in place of H1-H3.
        ArrayList<String> h3Sequences = new ArrayList<String>();
        h3Sequences.add(SEQUENCEH1H2);
        h3Sequences.add(SEQUENCEH2H3);
        h3Sequences.add(SEQUENCEI3J3);
        h3Sequences.add(SEQUENCEH3I3);
        
        return h3Sequences;
    }
    
    /**
     * H2 counterpart of getSequencesH1, in the same order, with the H2 legs to I3 and J3.
     */
    public ArrayList<String> getSequencesH2(){
    
        ArrayList<String> sequences = new ArrayList<String>();
        sequences.add(SEQUENCEH1H2);
        sequences.add(SEQUENCEH2I3);
        sequences.add(SEQUENCEH2J3);
        sequences.add(SEQUENCEI3J3);
        sequences.add(SEQUENCEH3I3);
        return sequences;
    }
    
    /**
     * Unlike getSequencesH2 this omits H2-J3, leaving four entries.
     */
    public ArrayList<String> getSequencesH2_TargetAvailable(){
        
        ArrayList<String> sequences = new ArrayList<String>();
        sequences.add(SEQUENCEH1H2);
        sequences.add(SEQUENCEH2I3);
        sequences.add(SEQUENCEI3J3);
        sequences.add(SEQUENCEH3I3);
        
        return sequences;
    }

    /**
     * Lists the legs from H1 and H2 to I3 and J3 plus "H3-J3", which has no constant and no job
     * id; H1-H2, H3-I3 and I3-J3 are left out.
     */
    public ArrayList<String> getSequencesH3_cascadedToH3_TargetAvailable(){
        
        ArrayList<String> sequences = new ArrayList<String>();
        sequences.add(SEQUENCEH1I3);
        sequences.add(SEQUENCEH2I3);
        sequences.add(SEQUENCEH1J3);
        sequences.add(SEQUENCEH2J3);
        sequences.add("H3-J3");
        return sequences ;
    }

    /**
     * Built from job ids rather than constants: 1, 5, 6, 9, 4 give H1-H2, H2-I3, H2-J3, I3-J3,
     * H3-I3, so the H1 cascaded layout lists the H2 legs to site 3.
     */
    public ArrayList<String> getSequencesH1_cascaded_to_h3(){
        
        ArrayList<String> sequences = new ArrayList<String>();
        sequences.add(getSequenceByJob(1));
        sequences.add(getSequenceByJob(5));
        sequences.add(getSequenceByJob(6));
        sequences.add(getSequenceByJob(9));
        sequences.add(getSequenceByJob(4));
        return sequences;
    }
    
    /**
     * Ids 2, 3, 9, 4 give H1-I3, H1-J3, I3-J3, H3-I3; the same content as geth1h3OnlySequences.
     */
    public ArrayList<String> getSequencesH1_cascaded_IR_to_h3(){
        
        ArrayList<String> sequences = new ArrayList<String>();
        sequences.add(getSequenceByJob(2));
        sequences.add(getSequenceByJob(3));
        sequences.add(getSequenceByJob(9));
        sequences.add(getSequenceByJob(4));
        return sequences;
    }
    
    /**
     * Ids 1, 2, 3, 9, 4 give H1-H2, H1-I3, H1-J3, I3-J3, H3-I3, which are the H1 legs, for the H2
     * cascaded layout.
     */
    public ArrayList<String> getSequencesH2_cascaded_to_h3(){
        
        ArrayList<String> sequences = new ArrayList<String>();
        sequences.add(getSequenceByJob(1));
        sequences.add(getSequenceByJob(2));
        sequences.add(getSequenceByJob(3));
        sequences.add(getSequenceByJob(9));
        sequences.add(getSequenceByJob(4));
        return sequences;
    }
    
    /**
     * Ids 5, 6, 9, 4 give H2-I3, H2-J3, I3-J3, H3-I3; the same content as geth2h3OnlySequences.
     */
    public ArrayList<String> getSequencesH2_cascaded_IR_to_h3(){
        
        ArrayList<String> sequences = new ArrayList<String>();
        sequences.add(getSequenceByJob(5));
        sequences.add(getSequenceByJob(6));
        sequences.add(getSequenceByJob(9));
        sequences.add(getSequenceByJob(4));
        return sequences;
    }
    
    /**
     * Only the two pairs that end at H3.
     */
    public ArrayList<String> getSequencesH3(){
        
        ArrayList<String> sequences = new ArrayList<String>();
        sequences.add(SEQUENCEH1H3);
        sequences.add(SEQUENCEH2H3);
        return sequences;
    }
    
    /**
     * Seven entries: the four H1 and H2 legs to I3 and J3, then "H3-J3", H3-I3 and I3-J3.
     */
    public ArrayList<String> getSequencesH3_TargetAvailable(){
        
        ArrayList<String> sequences = new ArrayList<String>();
        sequences.add(SEQUENCEH1I3);
        sequences.add(SEQUENCEH2I3);
        sequences.add(SEQUENCEH1J3);
        sequences.add(SEQUENCEH2J3);
        sequences.add("H3-J3");
        sequences.add(SEQUENCEH3I3);
        sequences.add(SEQUENCEI3J3);
        return sequences;
    }
    
    /**
     * Ids 2, 3, 9, 4, the same list as getSequencesH1_cascaded_IR_to_h3.
     */
    public ArrayList<String> geth1h3OnlySequences(){
        
        ArrayList<String> sequences = new ArrayList<String>();
        sequences.add(getSequenceByJob(2));
        sequences.add(getSequenceByJob(3));
        sequences.add(getSequenceByJob(9));
        sequences.add(getSequenceByJob(4));
        return sequences;
    }
    
    /**
     * Ids 5, 6, 9, 4, the same list as getSequencesH2_cascaded_IR_to_h3.
     */
    public ArrayList<String> geth2h3OnlySequences(){
        
        ArrayList<String> sequences = new ArrayList<String>();
        sequences.add(getSequenceByJob(5));
        sequences.add(getSequenceByJob(6));
        sequences.add(getSequenceByJob(9));
        sequences.add(getSequenceByJob(4));
        return sequences;
    }

    /**
     * Looks up a fixed true or false per sequence and production role. The role is folded to 1 for
     * "H1", 2 for "H2" and 3 for anything else, including "H3" and null. For example ("H1-H2",
     * "H2") gives false, ("H2-J3", "H3") gives false and ("H2-J3", "H1") gives true.
     */
    public Boolean defaultSequenceDirection(String sequence, String productionRole) {
        // Always ends as 1, 2 or 3, so only the numbered cases in the switches below are taken.
        int prodRole = 0;
        
        if ("H1".equals(productionRole))
            prodRole = 1 ;
        else if ("H2".equals(productionRole))
            prodRole = 2 ;
        else
            prodRole = 3 ;
        
        // H1-H2 is false only when H2 is production.
        if ("H1-H2".equals(sequence)) {
        
            switch(prodRole) {
                case 1: return  true;
                case 2: return  false ;
                case 3: return  true ;
                default : return true ;
            }
        }
        
        // From here through H2-J3, every pair into site 3 is false only when production is at H3
        // (role 3).
        if ("H1-H3".equals(sequence)) {
            
            switch(prodRole) {
                case 1: return  true ;
                case 2: return  true ;
                case 3: return  false ;
                default : return true ;
            }
        }
        
        if ("H1-I3".equals(sequence)) {
        
            switch(prodRole) {
                case 1: return  true ;
                case 2: return  true ;
                case 3: return  false ;
                default : return true ;
            }
        }
        
        if ("H1-J3".equals(sequence)) {
            
            switch(prodRole) {
                case 1: return  true ;
                case 2: return  true ;
                case 3: return  false ;
                default : return true ;
            }
        }
        
        if ("H2-H3".equals(sequence)) {
            
            switch(prodRole) {
                case 1: return  true ;
                case 2: return  true ;
                case 3: return  false ;
                default : return true ;
            }
        }
        
        if ("H2-I3".equals(sequence)) {
        
            switch(prodRole) {
                case 1: return  true ;
                case 2: return  true ;
                case 3: return  false ;
                default : return true ;
            }
        }
        
        if ("H2-J3".equals(sequence)) {
            
            switch(prodRole) {
                case 1: return  true ;
                case 2: return  true ;
                case 3: return  false ;
                default : return true ;
            }
        }
        
        // I3-J3 is true for every role.
        if ("I3-J3".equals(sequence)) {
            
            switch(prodRole) {
                case 1: return  true ;
                case 2: return  true ;
                case 3: return  true ;
                default : return true ;
            }
        }
        // H3-I3 is false for every role, matching the fixed direction set on that sequence at the
        // end of buildSequences.
        if ("H3-I3".equals(sequence)) {
            
            switch(prodRole) {
                case 1: return  false ;
                case 2: return  false ;
                case 3: return  false ;
                default : return false ;
            }
        } else {
            // Any other label throws, including null and the "H3-J3" literal used by the list
            // helpers.
            throw new IllegalArgumentException("Don't know " + productionRole + " " + sequence);
        }
    }
    
    
    /**
     * Assigned in the static block: the parent's base commands followed by seven commands for
     * flash, cascaded start, drain, termination, background copy and practice flash.
     */
    public final static ArrayList<String> MT_MM_GMP_CSRCvalidCmdsList;

    static {
        
        // Static initializers run in textual order, so this block must stay above the
        // MT_MM_GMP_CSRCvalidCmds initializer, which copies the list into an array. Placed below
        // it, that copy would meet a null list and class initialization would fail.
        // baseValidCmdsList comes from the parent class, which Java initializes first.
        sequencesH1 = new ArrayList<String>(2) ;
        sequencesH1.add(SEQUENCEH1H2);
        sequencesH1.add(SEQUENCEH1I3);
        sequencesH1.add(SEQUENCEH1J3);
        sequencesH1.add(SEQUENCEI3J3);
        sequencesH1.add(SEQUENCEH3I3);
        
        // Anonymous ArrayList subclass filled by its instance initializer; because ArrayList is
        // Serializable, the subclass declares its own serialVersionUID.
        MT_MM_GMP_CSRCvalidCmdsList = new ArrayList<String>() { 
            private static final long serialVersionUID = 1L ;
            {
                // Base commands go first, so the seven added here follow them in the array.
                addAll(baseValidCmdsList);
                add("Flash");
                add("StartGC H3->H1->H2");
                add("StartGC H3->H2->H1");
                add("Suspend When Drained");
                add("TerminateH3I3");
                add("Initiate Background Copy");
                add("Allow Practice Flash");
            }
        };
    }
    
    /**
     * A one-time array copy of the list; later changes to the list don't reach this array, which
     * the constructor and buildValidCommands pass on.
     */
    public final static String[] MT_MM_GMP_CSRCvalidCmds = MT_MM_GMP_CSRCvalidCmdsList.toArray(new String[MT_MM_GMP_CSRCvalidCmdsList.size()]);

    public MT_MM_GMPracticeRules() {
        // The three steps below write into the inherited tables, and modifyStates reads each
        // mode's Prepared state from states, so those entries must exist once the super call
        // returns.
        super(NAME, SHORT_NAME, "MT-MM-GM", 5, MT_MM_GMP_CSRCvalidCmds, hwSupported, sessionSites, roles, "Three Site", sequencesH1);

        // The Flashing states that modifyStates builds call their phase 2 and phase 3 operations
        // by name, and those names are the keys modifyOperations registers.
        try {
            additionalOptions();
            modifyOperations();
            modifyStates();
        } catch (Throwable t) { 
            t.printStackTrace();
        }
    }

	@Override
	protected void buildValidCommands() {
		// Sets the same array that was given to the parent constructor.
		super.setValidCmds(MT_MM_GMP_CSRCvalidCmds);
	}    

    /**
     *    Maps a job descriptor to the name of its sequence.
     *
     *    @param uniqueJobDescriptor the job descriptor
     *    @return a Sequence name/label, or null for an unknown descriptor.
     */
    public String getSequenceByJob(int uniqueJobDescriptor) {
        // Ids 1 to 9 map to H1-H2, H1-I3, H1-J3, H3-I3, H2-I3, H2-J3, H1-H3, H2-H3 and I3-J3; any
        // other int, such as 0 or 10, returns null. Every call in this class passes an id in
        // range.
        switch(uniqueJobDescriptor) {
        
            case 1:
                return SEQUENCEH1H2 ;
            case 2:
                return SEQUENCEH1I3 ;
            case 3:
                return SEQUENCEH1J3 ;
            case 4:
                return SEQUENCEH3I3 ;
            case 5:
                return SEQUENCEH2I3 ;
            case 6:
                return SEQUENCEH2J3 ;
            case 7:
                return SEQUENCEH1H3 ;
            case 8:
                return SEQUENCEH2H3 ;
            case 9:
                return SEQUENCEI3J3 ;

            default:
                return null ;
        }
    }

    /**
     * Returns the sequence left out of use for each production role: H1 gives H2-I3, H2 gives
     * H1-I3, H3 gives H1-H2. Any other value throws, null included; calling equals on the literal
     * avoids a NullPointerException.
     */
    public String getProposedInactiveSequence(String currentProductionSite) {
        if ("H1".equals(currentProductionSite))
            return "H2-I3" ;

        if ("H2".equals(currentProductionSite))
            return "H1-I3" ;

        if ("H3".equals(currentProductionSite))
            return "H1-H2" ;

        throw new IllegalArgumentException("Unmapped host to sequence case: "  + currentProductionSite) ;
    }

    /**
     * Handles only the three labels getProposedInactiveSequence can return, and the boolean picks
     * one of two partners. For example, H1-I3 with true gives H1-H2, and with false gives H2-I3;
     * any other label throws.
     */
    public String getAssociatedSequence(String inactiveSeq, boolean direction, String prodRole){  
        if (SEQUENCEH1H2.equals(inactiveSeq)){
            if (direction) {
                return SEQUENCEH1H3;
            } else {
                return SEQUENCEH2H3;
            }
        } else if (SEQUENCEH1I3.equals(inactiveSeq)) {
            if (direction){
                return SEQUENCEH1H2;
            } else {
                return SEQUENCEH2I3;
            }
        } else if (SEQUENCEH2I3.equals(inactiveSeq)) {
            if (direction) {
                return SEQUENCEH1H2;
            } else {
                return SEQUENCEH1I3;
            }
        } 
        throw new IllegalArgumentException("Unable to handle the case.");
    }

    @Override
    protected void buildSequences()
    {
        /*  H1->H2
         */        
        Sequence sequenceH1H2 = createSequence(SEQUENCEH1H2, Sequence.baseSeqTypes.ESSMMSEQ, "H1", "H2") ;
        // Only the ESSMMSEQ pair H1-H2 is marked hyperswapable; fullTerminateOperation purges it
        // before any terminate.
        sequenceH1H2.setHyperswapable(true);
        sequenceH1H2.setSequenceOrder(0);

        /*  H1->I3
         */        
        Sequence sequenceH1I3 = createSequence(SEQUENCEH1I3, Sequence.baseSeqTypes.ESSGCSEQ, "H1", "I3") ;
        // Creation order values are H1-H2 0, H1-I3 1, H1-H3 2, H2-H3 3, H1-J3 4, H2-J3 5, I3-J3 6,
        // H3-I3 7, H2-I3 8. The GM_XD_RELATIONSHIP job ties H1-I3 to its master H1-J3, and adding
        // session members waits on I3-J3.
        sequenceH1I3.setSequenceOrder(1);
        sequenceH1I3.setSequenceJob("GM_XD_RELATIONSHIP");
        sequenceH1I3.relatedSequences.put("GM_MASTER_RELATIONSHIP", SEQUENCEH1J3);
        sequenceH1I3.doNotAddSessionMemberUntilFollowingSeqActive(SEQUENCEI3J3);
        
        /*  H2->I3
         */        
        Sequence sequenceH2I3 = createSequence(SEQUENCEH2I3, Sequence.baseSeqTypes.ESSGCSEQ, "H2", "I3") ;
        // Same shape as H1-I3 for the H2 side, but with order 8, the highest value, so it sorts
        // after every other sequence.
        sequenceH2I3.setSequenceOrder(8);
        sequenceH2I3.setSequenceJob("GM_XD_RELATIONSHIP");
        sequenceH2I3.relatedSequences.put("GM_MASTER_RELATIONSHIP", SEQUENCEH2J3);
        sequenceH2I3.doNotAddSessionMemberUntilFollowingSeqActive(SEQUENCEI3J3);
        
        /*  H1->H3
         */        
        Sequence sequenceH1H3 = createSequence(SEQUENCEH1H3, Sequence.baseSeqTypes.ESSGCSEQ, "H1", "H3") ;
        sequenceH1H3.setSequenceOrder(2);
        
        /*  H2->H3
         */        
        Sequence sequenceH2H3 = createSequence(SEQUENCEH2H3, Sequence.baseSeqTypes.ESSGCSEQ, "H2", "H3") ;
        sequenceH2H3.setSequenceOrder(3);
        
        /*  I3->J3
         */        
        Sequence sequenceI3J3 = createSequence(SEQUENCEI3J3, Sequence.baseSeqTypes.ESSFCSEQ, "I3", "J3") ;
        // I3-J3 is the flash pair tagged GM_FC_RELATIONSHIP, the key under which both masters
        // record it.
        sequenceI3J3.setSequenceOrder(6);
        sequenceI3J3.setSequenceJob("GM_FC_RELATIONSHIP");
        sequenceI3J3.setIgnoreOOS(true);
        
        /*  H1->J3
         */
        Sequence sequenceH1J3 = createSequence(SEQUENCEH1J3, Sequence.baseSeqTypes.ESSGMSEQ, "H1", "J3");
        // H1-J3 is a master whose relatedSequences map job names to sequence names:
        // GM_XD_RELATIONSHIP to H1-I3, GM_FC_RELATIONSHIP to I3-J3 and GM_FC_PRACTICE to H3-I3.
        // The keys are read through getSequenceJob(), so the setSequenceJob calls on H1-I3 and
        // I3-J3 above must run first.
        sequenceH1J3.setSequenceOrder(4);
        sequenceH1J3.setSequenceJob("GM_MASTER_RELATIONSHIP");
        sequenceH1J3.setMasterSequence(true);
        sequenceH1J3.relatedSequences.put(sequenceH1I3.getSequenceJob(), sequenceH1I3.getName());
        sequenceH1J3.relatedSequences.put(sequenceI3J3.getSequenceJob(), sequenceI3J3.getName());
        // H3-I3 is created further down, so its name is given as a literal that must equal
        // SEQUENCEH3I3.
        sequenceH1J3.relatedSequences.put("GM_FC_PRACTICE", "H3-I3");
        sequenceH1J3.doNotStartOnAdd();
        
        /*  H2->J3
         */
        Sequence sequenceH2J3 = createSequence(SEQUENCEH2J3, Sequence.baseSeqTypes.ESSGMSEQ, "H2", "J3");
        // H2 master, with the same relations as H1-J3 except that H2-I3 is its GM_XD_RELATIONSHIP.
        sequenceH2J3.setSequenceOrder(5);
        sequenceH2J3.setSequenceJob("GM_MASTER_RELATIONSHIP");
        sequenceH2J3.setMasterSequence(true);
        sequenceH2J3.relatedSequences.put(sequenceH2I3.getSequenceJob(), sequenceH2I3.getName());
        sequenceH2J3.relatedSequences.put(sequenceI3J3.getSequenceJob(), sequenceI3J3.getName());
        sequenceH2J3.relatedSequences.put("GM_FC_PRACTICE", "H3-I3");
        sequenceH2J3.doNotStartOnAdd();
        
        /*  H3->I3
         */
        Sequence sequenceH3I3 = createSequence(SEQUENCEH3I3, Sequence.baseSeqTypes.ESSFCSEQ, "H3", "I3");
        // GM_FC_PRACTICE is the job name under which both masters record this pair.
        sequenceH3I3.setSequenceOrder(7);
        sequenceH3I3.setSequenceJob("GM_FC_PRACTICE");

        /* Set the delete order in which these sequences need to be deleted.
         */
        sequenceH1H2.setDeleteSequenceOrder(0);
        // Delete order differs from creation order: H1-H2 first, then the I3 legs, the two
        // masters, I3-J3 and H3-I3, with the two pairs into H3 last.
        sequenceH1I3.setDeleteSequenceOrder(1);
        sequenceH2I3.setDeleteSequenceOrder(2);
        sequenceH1J3.setDeleteSequenceOrder(3);
        sequenceH2J3.setDeleteSequenceOrder(4);
        sequenceI3J3.setDeleteSequenceOrder(5);
        sequenceH3I3.setDeleteSequenceOrder(6);
        sequenceH1H3.setDeleteSequenceOrder(7);
        sequenceH2H3.setDeleteSequenceOrder(8);

        /* Set the copyset creation order for each production role.
         */
        addSeqOrderForCopysetCreation("H1", sequenceH1H2, sequenceH1I3, sequenceI3J3, sequenceH1J3, sequenceH3I3,
                                      sequenceH2H3, sequenceH2J3, sequenceH1H3, sequenceH2I3);

        // Each production role lists all nine sequences once; the H2 order starts H1-H2, H2-I3,
        // I3-J3, H2-J3, the H2 counterpart of the H1 list.
        addSeqOrderForCopysetCreation("H2", sequenceH1H2, sequenceH2I3, sequenceI3J3, sequenceH2J3, sequenceH3I3,
                                      sequenceH1H3, sequenceH1J3, sequenceH2H3, sequenceH1I3);

        // With H3 in production, the two pairs into H3 come first and the practice pair H3-I3
        // last.
        addSeqOrderForCopysetCreation("H3", sequenceH1H3, sequenceH2H3, sequenceI3J3, sequenceH1H2, sequenceH1J3,
                                          sequenceH2J3, sequenceH1I3, sequenceH2I3, sequenceH3I3);
        
        sequenceH3I3.setSequenceDirection(false);   // Always keep the direction to H3-I3 for H3-I3 sequence.

    }

    protected void additionalOptions(){
       // Registers the flash flags offered for H3-I3 under the key "ESSFCH3-I3".
       options.put("ESSFCH3-I3", new ESSFCOptions(SEQUENCEH3I3,
                                                                           new CmdFlagOption[]{ESSFCFlashCmdOption.NO_COPY,
                                                                                               ESSFCFlashCmdOption.INCREMENTAL,
                                                                                               ESSFCFlashCmdOption.NO_ONLINE_TARGET,
                                                                                               ESSFCFlashCmdOption.RESET_TARGET_RESERVE}));
       // The reflash lock option starts at false; its name must match, character for character,
       // the checkWhether strings in createFlashAfterGMRecoverOp and createFlashGM_Phase3_Op.
       options.put("Prevent Reflash of Practice volume after Flash or Recover", new PreventReflashAfterFlashOrRecover(false));
    }
    
    protected void modifyOperations() throws CopyRulesFormationException {
        
        // Every operation is stored under a key equal to its own name. Sequences come through
        // getSequenceByJob, so here id 3 is H1-J3 and in the H2 form id 6 is H2-J3.
        operations.put("FAILOVERGM_H1H3_OP", 
                createFailoverGMOp("FAILOVERGM_H1H3_OP", getSequenceByJob(3))) ;
        
        operations.put("FAILOVERGM_H2H3_OP", 
                createFailoverGMOp("FAILOVERGM_H2H3_OP", getSequenceByJob(6))) ;
        
        // Arguments by id: flash pair 9 (I3-J3), master 3 (H1-J3), gc pairs 7 (H1-H3) then 8
        // (H2-H3), and consistency source 2 (H1-I3); it ends in Suspended. The H2 form swaps 7 and
        // 8 and uses 5 (H2-I3).
        operations.put("FLASH_AFTER_FAILOVER_H1_OP", 
                createFlashAfterGMRecoverOp("FLASH_AFTER_FAILOVER_H1_OP", getSequenceByJob(9), getSequenceByJob(3), 
                getSequenceByJob(7), getSequenceByJob(8), getSequenceByJob(2), "Suspended")) ;
        
        operations.put("FLASH_AFTER_FAILOVER_H2_OP", 
                createFlashAfterGMRecoverOp("FLASH_AFTER_FAILOVER_H2_OP", getSequenceByJob(9), getSequenceByJob(6), 
                getSequenceByJob(8), getSequenceByJob(7), getSequenceByJob(5), "Suspended")) ;
        
        // Recovering at H3 from H1 recovers H1-J3, fails over H1-H2, sets H2-I3 to direction 3 and
        // moves production to H3; the H2 form uses H2-J3 and H1-I3.
        operations.put("RECOVERGM_H3_FROM_H1_OP", createRecoverGMOp("RECOVERGM_H3_FROM_H1_OP", getSequenceByJob(3), getSequenceByJob(1),
                                                                    getSequenceByJob(5), "H3"));

        operations.put("RECOVERGM_H3_FROM_H2_OP", createRecoverGMOp("RECOVERGM_H3_FROM_H2_OP", getSequenceByJob(6), getSequenceByJob(1),
                                                                    getSequenceByJob(2), "H3"));
        
        
        // Same arguments as the failover forms, but these end in Target Available instead of
        // Suspended.
        operations.put("FLASH_AFTER_RECOVER_FROM_H1_OP", 
                createFlashAfterGMRecoverOp("FLASH_AFTER_RECOVER_FROM_H1_OP", getSequenceByJob(9), getSequenceByJob(3), 
                getSequenceByJob(7), getSequenceByJob(8), getSequenceByJob(2), "Target Available")) ;
        
        operations.put("FLASH_AFTER_RECOVER_FROM_H2_OP", createFlashAfterGMRecoverOp("FLASH_AFTER_RECOVER_FROM_H2_OP",
                                                                                     getSequenceByJob(9), getSequenceByJob(6), 
                                                                                     getSequenceByJob(8), getSequenceByJob(7), 
                                                                                     getSequenceByJob(5), "Target Available")) ;
        
        // For H3 to H1 to H2, H1-I3 and H2-H3 are terminated and H1-H3 is started back from H3.
        // H1-H2 is then started with direction 2, ending in mode H3*[Cascaded to H1]. The H3 to H2
        // to H1 form swaps the H1 and H2 pairs and starts H1-H2 with direction 3.
        operations.put("STARTGC_H3H1H2_AFTER_REC_TO_H3_OPH3", 
                createStartCascadedGCAfterPracticeRecoverOperation("STARTGC_H3H1H2_AFTER_REC_TO_H3_OPH3", getSequenceByJob(2), 3, 
                getSequenceByJob(7), 3, getSequenceByJob(1), 2, getSequenceByJob(8), 3, "H3*[Cascaded to H1]"));
        
        operations.put("STARTGC_H3H2H1_AFTER_REC_TO_H3_OPH3", 
                createStartCascadedGCAfterPracticeRecoverOperation("STARTGC_H3H2H1_AFTER_REC_TO_H3_OPH3", getSequenceByJob(5), 3, 
                getSequenceByJob(8), 3, getSequenceByJob(1), 3, getSequenceByJob(7), 3, "H3*[Cascaded to H2]"));
        
        // Phase 2 forms take the same arguments as their phase 1 forms, and the phase 2 factory
        // also terminates seq1 a second time after setting it to the given direction, 3 in both.
        operations.put("STARTGC_H3H1H2_AFTER_REC_TO_H3_PHASE2_OPH3", 
                createStartCascadedGCAfterPracticeRecoverPhase2Operation("STARTGC_H3H1H2_AFTER_REC_TO_H3_PHASE2_OPH3", getSequenceByJob(2), 3, 
                getSequenceByJob(7), 3, getSequenceByJob(1), 2, getSequenceByJob(8), 3, "H3*[Cascaded to H1]"));
        
        operations.put("STARTGC_H3H2H1_AFTER_REC_TO_H3_PHASE2_OPH3", 
                createStartCascadedGCAfterPracticeRecoverPhase2Operation("STARTGC_H3H2H1_AFTER_REC_TO_H3_PHASE2_OPH3", getSequenceByJob(5), 3, 
                getSequenceByJob(8), 3, getSequenceByJob(1), 3, getSequenceByJob(7), 3, "H3*[Cascaded to H2]"));
                
        // Ids 7 and 1 give H1-H3 and H1-H2, with directions 3 and 2; the H2 form uses 8 and 1 with
        // 3 and 3.
        operations.put("RECOVER_H1_CASCADED_TO_H1_OP", 
                createRecoverCascadedOp("RECOVER_H1_CASCADED_TO_H1_OP", getSequenceByJob(7), 3, getSequenceByJob(1), 2, "H1*[Cascaded to H1]")) ;
        
        operations.put("RECOVER_H2_CASCADED_TO_H2_OP", 
                createRecoverCascadedOp("RECOVER_H2_CASCADED_TO_H2_OP", getSequenceByJob(8), 3, getSequenceByJob(1), 3, "H2*[Cascaded to H2]")) ;
        
        // Acts on H3-I3 (id 4) and is run by the Allow Practice Flash command that modifyStates
        // adds to Prepared.
        operations.put("ALLOW_FLASH_OP", 
                createAllowFlashOp("ALLOW_FLASH_OP", getSequenceByJob(4))) ;
        
        // Phase 1 pauses the master, H1-J3 here and H2-J3 below; modifyStates runs these from the
        // Flash command in Prepared.
        operations.put("FLASH_H1_PHASE1_OP", 
                createFlashGM_Phase1_Op("FLASH_H1_PHASE1_OP", getSequenceByJob(3))) ;
        
        operations.put("FLASH_H2_PHASE1_OP", 
                createFlashGM_Phase1_Op("FLASH_H2_PHASE1_OP", getSequenceByJob(6))) ;
        
        // Phase 2 forms pass the master, H3-I3 and the operation to start if the practice recover
        // fails. Each phase 2 and phase 3 pair with the same prefix names the same restart
        // operation; for example, FLASH_H1 uses STARTGM_H1H3_PHASE1_OPH1_BOTH_ACTIVE in both.
        operations.put("FLASH_H1_PHASE2_OP", 
                createFlashGM_Phase2_Op("FLASH_H1_PHASE2_OP", getSequenceByJob(3), getSequenceByJob(4), "STARTGM_H1H3_PHASE1_OPH1_BOTH_ACTIVE")) ;
        
        operations.put("FLASH_H2_PHASE2_OP", 
                createFlashGM_Phase2_Op("FLASH_H2_PHASE2_OP", getSequenceByJob(6), getSequenceByJob(4), "STARTGM_H2H3_PHASE1_OPH2_BOTH_ACTIVE")) ;
        
        operations.put("FLASH_H1_H1H3_ONLY_PHASE2_OP", 
                createFlashGM_Phase2_Op("FLASH_H1_H1H3_ONLY_PHASE2_OP", getSequenceByJob(3), getSequenceByJob(4), "STARTGM_H1H3_PHASE1_OPH1")) ;
        
        operations.put("FLASH_H2_H2H3_ONLY_PHASE2_OP", 
                createFlashGM_Phase2_Op("FLASH_H2_H2H3_ONLY_PHASE2_OP", getSequenceByJob(6), getSequenceByJob(4), "STARTGM_H2H3_PHASE1_OPH2")) ;
        
         
        // modifyStates builds only these two MGM prefixes from its rows: mode H1*[Cascaded to H3]
        // runs FLASH_H2_MGM_* and mode H2*[Cascaded to H3] runs FLASH_H1_MGM_*.
        operations.put("FLASH_H2_MGM_PHASE2_OP", 
                createFlashGM_Phase2_Op("FLASH_H2_MGM_PHASE2_OP", getSequenceByJob(6), getSequenceByJob(4), 
                                        "START_MGM_OPH1")) ;
        
        operations.put("FLASH_H2_MGM_IR_PHASE2_OP", 
                createFlashGM_Phase2_Op("FLASH_H2_MGM_IR_PHASE2_OP", getSequenceByJob(3), getSequenceByJob(4), 
                                        "START_RESTART_MGM_IR_OPH1")) ;
        
        operations.put("FLASH_H1_MGM_PHASE2_OP", 
                createFlashGM_Phase2_Op("FLASH_H1_MGM_PHASE2_OP", getSequenceByJob(3), getSequenceByJob(4), 
                                        "START_MGM_OPH2")) ;
       
        operations.put("FLASH_H1_MGM_IR_PHASE2_OP", 
                createFlashGM_Phase2_Op("FLASH_H1_MGM_IR_PHASE2_OP", getSequenceByJob(6), getSequenceByJob(4), 
                                        "START_RESTART_MGM_IR_OPH2")) ;
       
        // Phase 3 forms add the leg used as consistency source for the practice flash: H1-I3 for
        // the H1 forms and H2-I3 for the H2 forms.
        operations.put("FLASH_H1_PHASE3_OP", 
                createFlashGM_Phase3_Op("FLASH_H1_PHASE3_OP", getSequenceByJob(3), getSequenceByJob(2), getSequenceByJob(4), 
                                        "STARTGM_H1H3_PHASE1_OPH1_BOTH_ACTIVE")) ;
        
        operations.put("FLASH_H2_PHASE3_OP", 
                createFlashGM_Phase3_Op("FLASH_H2_PHASE3_OP", getSequenceByJob(6), getSequenceByJob(5), getSequenceByJob(4), 
                                        "STARTGM_H2H3_PHASE1_OPH2_BOTH_ACTIVE")) ;
        
        operations.put("FLASH_H1_H1H3_ONLY_PHASE3_OP", 
                createFlashGM_Phase3_Op("FLASH_H1_H1H3_ONLY_PHASE3_OP", getSequenceByJob(3), getSequenceByJob(2), getSequenceByJob(4), 
                                        "STARTGM_H1H3_PHASE1_OPH1")) ;
        
        operations.put("FLASH_H2_H2H3_ONLY_PHASE3_OP", 
                createFlashGM_Phase3_Op("FLASH_H2_H2H3_ONLY_PHASE3_OP", getSequenceByJob(6), getSequenceByJob(5), getSequenceByJob(4), 
                                        "STARTGM_H2H3_PHASE1_OPH2")) ;
    
        operations.put("FLASH_H2_MGM_PHASE3_OP", 
                createFlashGM_Phase3_Op("FLASH_H2_MGM_PHASE3_OP", getSequenceByJob(6), getSequenceByJob(5), getSequenceByJob(4),  "START_MGM_OPH1")) ;
        
        operations.put("FLASH_H2_MGM_IR_PHASE3_OP", 
                createFlashGM_Phase3_Op("FLASH_H2_MGM_IR_PHASE3_OP", getSequenceByJob(6), getSequenceByJob(5), getSequenceByJob(4), "START_RESTART_MGM_IR_OPH1")) ;
        
        operations.put("FLASH_H1_MGM_PHASE3_OP", 
                createFlashGM_Phase3_Op("FLASH_H1_MGM_PHASE3_OP", getSequenceByJob(3), getSequenceByJob(2), getSequenceByJob(4), "START_MGM_OPH2")) ;
        
        operations.put("FLASH_H1_MGM_IR_PHASE3_OP", 
                createFlashGM_Phase3_Op("FLASH_H1_MGM_IR_PHASE3_OP", getSequenceByJob(3), getSequenceByJob(2), getSequenceByJob(4), "START_RESTART_MGM_IR_OPH2")) ;
        
        // TERMINATE is also what the Terminate command in each Flashing state runs.
        operations.put("TERMINATE",
                fullTerminateOperation("TERMINATE")) ;

        // The journal pair I3-J3 and the practice pair H3-I3 each get their own free operation,
        // keyed with and without the OPH3 suffix.
        operations.put("FREE JOURNAL_OPH3",
                createTerminateJournalSeqOp("FREE JOURNAL_OPH3", SEQUENCEI3J3));
        
        operations.put("FREE JOURNAL_OP",
                createTerminatePracticeSeqOp("FREE JOURNAL_OP", SEQUENCEH3I3));
         
    }

    /**
     * Prepared offers Flash, which pauses the Global Mirror leg and moves to Flashing. There, the
     * leg's suspension runs phase 2 (recover for the practice flash) and its Target Available runs
     * phase 3 (flash H3-I3 and restart). Each row: mode, Global Mirror sequence, phase 1 operation,
     * name of the phase 2 and 3 operations up to _PHASE. The Flashing state joins every mode that
     * shares the Prepared state.
     */
    protected void modifyStates(){
        // Each row holds the mode, the master to watch, the phase 1 operation and the name prefix.
        // The cascaded rows cross over: H1*[Cascaded to H3] pauses and watches H2-J3, while
        // H2*[Cascaded to H3] uses H1-J3.
        String[][] flashes = {{"H1", SEQUENCEH1J3, FLASH_H1_PHASE1_OP, "FLASH_H1"}, {"H1*H1-H3_ONLY", SEQUENCEH1J3, FLASH_H1_PHASE1_OP, "FLASH_H1_H1H3_ONLY"},
                              {"H2", SEQUENCEH2J3, FLASH_H2_PHASE1_OP, "FLASH_H2"}, {"H2*H2-H3_ONLY", SEQUENCEH2J3, FLASH_H2_PHASE1_OP, "FLASH_H2_H2H3_ONLY"},
                              {"H1*[Cascaded to H3]", SEQUENCEH2J3, FLASH_H2_PHASE1_OP, "FLASH_H2_MGM"}, {"H2*[Cascaded to H3]", SEQUENCEH1J3, FLASH_H1_PHASE1_OP, "FLASH_H1_MGM"}};
        for (String[] flash : flashes) {
            // A mode missing from states, or one with no Prepared state, throws
            // NullPointerException here or on the next call. The constructor catches it, and the
            // remaining rows are skipped.
            State prepared = states.get(flash[0]).get("Prepared");
            // Flash runs the phase 1 operation only under H3I3_PREVENT_FLASH_OFF, and Allow
            // Practice Flash runs ALLOW_FLASH_OP only under H3I3_PREVENT_FLASH_ON.
            prepared.hasCommand(FLASH_USERCMD, UserCommand.commandRuns(
                    UserCommand.run(FLASH_USERCMD, flash[2], "INIT").inCase(UserCommand.CmdConditional.H3I3_PREVENT_FLASH_OFF)));
            prepared.hasCommand(ALLOW_PRACTICE_FLASH_USERCMD, UserCommand.commandRuns(
                    UserCommand.run(ALLOW_PRACTICE_FLASH_USERCMD, ALLOW_FLASH_OP, "INIT").inCase(UserCommand.CmdConditional.H3I3_PREVENT_FLASH_ON)));

            // A new state per row; the phase 1 operation's success transition is what leads into
            // it.
            State flashing = new State("Flashing");
            flashing.setTransitioningState(true);
            // Takes the participating sequences from Prepared, so the events below apply to the
            // same sequences.
            flashing.setParticipatingSeqs(prepared.getParticipatingSeqs());
            flashing.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
            flashing.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
            // Operation names are built from the row prefix; for example, "FLASH_H1_H1H3_ONLY"
            // gives FLASH_H1_H1H3_ONLY_PHASE2_OP here and _PHASE3_OP below. The master reaching
            // Suspended starts phase 2, and reaching Target Available starts phase 3.
            flashing.onEvent(whenSequencesAreInState("Suspended", flash[1]), Event.runOp(flash[3] + "_PHASE2_OP"));
            flashing.onEvent(whenSequencesAreInState("Target Available", flash[1]), Event.runOp(flash[3] + "_PHASE3_OP"));
            // Matches by reference, so every mode sharing this Prepared object gets this Flashing
            // state; a later row with the same Prepared would replace it in all of them.
            for (Hashtable<String, State> mode : states.values()) {
                if (mode.get("Prepared") == prepared) {
                    mode.put("Flashing", flashing);
                }
            }
        }
    }
    
    /**
     * After a purge on H1-H2 that stops the operation on error, pairs are terminated in the order
     * H1-H2, H1-J3, H2-J3, H3-I3, H1-I3, H2-I3, H2-H3, H1-H3. A final step then runs
     * TERMINATE_SUB_OP and re-enables the start site matching the session's start role.
     */
    public Operation fullTerminateOperation(String opName) throws CopyRulesFormationException {
        
        Operation terminateOP = new Operation(opName);
        // Success returns the session to Defined.
        terminateOP.addStateTransition("success", "Defined");

        // Purge HyperSwap on H1-H2 before terminating sequences
        terminateOP.addStep(multiActionStep("INIT",
                runHyperswapAction("CRITICAL_PURGE").on(getSequenceByJob(1)),
                stopRunningOpIfAnErrorHasOccurred())) ;

        // Terminate H1-H2
        terminateOP.addStep(singleCmdStep("Terminate H1H2", "terminate", getSequenceByJob(1),
                ContinuousCmdOption.getCmdFlagsWithNoOptions())) ;

        // Terminate H1-J3
        terminateOP.addStep(singleCmdStep("Terminate H1J3","terminate", getSequenceByJob(3),
                ContinuousCmdOption.getCmdFlagsWithNoOptions())) ;

        // Terminate H2-J3
        terminateOP.addStep(singleCmdStep("Terminate H2J3","terminate", getSequenceByJob(6),
                ContinuousCmdOption.getCmdFlagsWithNoOptions())) ;

        // Terminate H3-I3
        terminateOP.addStep(singleCmdStep("Terminate H3I3",  "terminate", getSequenceByJob(4),
                                          new CmdFlags (ESSFCTerminateCmdOption.DO_NOT_FREE_SE_SPACE)));

        // Terminate H1-I3
        terminateOP.addStep(singleCmdStep("Terminate H1I3", "terminate", getSequenceByJob(2),
                ContinuousCmdOption.getCmdFlagsWithNoOptions())) ;

        // Terminate H2-I3
        terminateOP.addStep(singleCmdStep("Terminate H2I3", "terminate", getSequenceByJob(5),
                ContinuousCmdOption.getCmdFlagsWithNoOptions())) ;

        // Terminate H3-H2
        terminateOP.addStep(singleCmdStep("Terminate H3H2", "terminate", getSequenceByJob(8),
                ContinuousCmdOption.getCmdFlagsWithNoOptions())) ;        

        // Terminate H3-H1
        terminateOP.addStep(singleCmdStep("Terminate H3H1", "terminate", getSequenceByJob(7),
                ContinuousCmdOption.getCmdFlagsWithNoOptions())) ;
        
     // Return to the starting site.
        terminateOP.addStep(multiActionStep("Return to starting site",
                stopRunningOpIfAnErrorHasOccurred(),
                runOperationAction("TERMINATE_SUB_OP", "INIT"),
                runOperationAction("ENABLE_START_FROM_SITE_1_OP", "INIT").ifStartRole("H1"),
                runOperationAction("ENABLE_START_FROM_SITE_2_OP", "INIT").ifStartRole("H2"),
                runOperationAction("ENABLE_START_FROM_SITE_3_OP", "INIT").ifStartRole("H3")));

        return terminateOP;
    }
    
    /**
     * Completion leads to Failing Over. The practice pair is terminated with TERM_LEAVE_TGT_AVAIL
     * and its errors are ignored, so a failure there does not stop the recover of the master in
     * the next step.
     */
    public Operation createFailoverGMOp(String name, String gmSequence) throws CopyRulesFormationException {
        Operation operation = new Operation(name);
        operation.addStateTransition("complete", "Failing Over");

        // Terminate the Practice sequence, ignoring all errors.
        operation.addStep(multiActionStep("INIT",
                runCmdAction("terminate", SEQUENCEH3I3, new CmdFlags(ESSFCTerminateCmdOption.TERM_LEAVE_TGT_AVAIL)).ignoreErrors()));

        // Perform recover.
        operation.addStep(multiActionStep("Recover GM role pair " + gmSequence,
                runCmdAction("recover", gmSequence, ContinuousCmdOption.getCmdFlagsWithNoOptions())));

        return operation;
    }

    /**
     * The three INIT actions run in order: recover the master, fail over the mm pair, then set the
     * inactive pair to direction 3; completion goes to Recovering.
     */
    public Operation createRecoverGMOp(String name, String gmSequence, String mmSequence, String inactiveSeq,
                String endingMode) throws CopyRulesFormationException {
        Operation operation = new Operation(name);
        operation.addStateTransition("complete", "Recovering");

        operation.addStep(
                    multiActionStep("INIT",
                      runCmdAction("recover", gmSequence, ContinuousCmdOption.getCmdFlagsWithNoOptions()),
                      runCmdAction("failover", mmSequence, ContinuousCmdOption.getCmdFlagsWithNoOptions()),
                      setSeqDir(inactiveSeq, 3)));

        // A null endingMode skips the role change; both registered callers pass H3.
        if (endingMode != null) {
            operation.addStep(changeProdRoleStep("Production Role Change", endingMode));
        }
        return operation;
    } 
    
    /**
     * Steps run in order: re-flash or release the journal, reverse and fully flash the practice
     * pair, optionally lock it, then force a failover on both gc pairs.
     */
    public Operation createFlashAfterGMRecoverOp(String name, String fcSequenceName, String gmSequenceName,
					      String gcSequence1, String gcSequence2, String gmGCSequenceName, String uponCompletionState)
    throws CopyRulesFormationException {
        Operation fpcOp = new Operation(name);
        // The callers pass Suspended for the failover forms and Target Available for the recover
        // forms.
        fpcOp.addStateTransition("complete", uponCompletionState);

        // Only when the Re-flash journal after recover option is true does this step flash the
        // journal pair, with NO_COPY and the two consistent-flash flags; an error stops the rest
        // of the step.
        fpcOp.addStep(multiActionStep("INIT",
            checkWhether("Re-flash journal after recover").is(true),
                stopRunningStepIfAnErrorHasOccurred(),
                runCmdAction("flash", fcSequenceName,
                      new CmdFlags(ESSFCFlashCmdOption.NO_COPY,
                                   ESSFCFlashCmdOption.FLASH_CONSISTENT_PAIRS_ONLY,
                                   ESSFCFlashCmdOption.FLASH_CONSISTENT_SEND_SEQUENCE_NUMBER)) ));
            
        // Covers the false case of the same option, terminating the journal pair with errors
        // ignored, so exactly one of this step and INIT acts. The following steps set H3-I3 to
        // direction 3 and full-copy flash it, checking gmGCSequenceName for consistency first.
        fpcOp.addStep(multiActionStep("terminate " + fcSequenceName + " if no flash after recover",
                                    checkWhether("Re-flash journal after recover").is(false),
                                    runCmdActionIgnoreErrors("terminate", fcSequenceName, ESSFCFlashCmdOption.getCmdFlagsWithNoOptions())));

        // Change direction of the I3-H3.
        fpcOp.addStep(changeSeqDirStep("Change direction I3 to H3", SEQUENCEH3I3, 3));

        // Now perform a full Practice flash from I3 to H3.
        fpcOp.addStep(multiActionStep("Flash I3 to H3",
                                      runCmdAction("flash", SEQUENCEH3I3,
                                                 new CmdFlags(ESSFCFlashCmdOption.FULL_COPY,
                                                              ESSFCFlashCmdOption.ALLOW_PPRC_PRIMARY,
                                                              ApplyFCOptionsCmdFlag.APPLY_OPTION_FLAG)
                                                 .useSequenceForConsistency(gmGCSequenceName)
                                                 .checkSequenceConsistencyFirst(gmGCSequenceName))));
            
        // Locks the practice pair with value 13 only when the reflash option is true; the cascaded
        // start operations set 14 on the same pair.
        fpcOp.addStep(multiActionStep("lock practice flash if option is set",
                                      checkWhether("Prevent Reflash of Practice volume after Flash or Recover").is(true),
                                      setSeqPreventflash(SEQUENCEH3I3, 13)));
        
        // Set up forced failover on both Global Copy sequences.
        fpcOp.addStep(multiActionStep("Setup forced failover on sequence " + gcSequence1,
                      stopRunningStepIfAnErrorHasOccurred(),
                      setSeqDirForward(gcSequence1),
                      runCmdAction("administerPath", gcSequence1, new CmdFlags(ContinuousCmdOption.PATHS_NO_CG, ContinuousCmdOption.ESTABLISH_REVERSE_PATHS)),
                      runCmdAction("administerPath", gcSequence1, new CmdFlags(ContinuousCmdOption.PATHS_NO_CG, ContinuousCmdOption.REESTABLISH_ALL_PATHS)),
                      runCmdAction("failover", gcSequence1,
                                   new CmdFlags(ContinuousCmdOption.EXTENDED_DISTANCE,
                                                ContinuousCmdOption.INCREMENTAL_RESYNC_FAILBACK_FORCE)),
                      setSeqDirBackward(gcSequence1)));

         // Same five actions as for gcSequence1: direction forward, reverse paths, all paths,
         // forced failover with incremental resync, then direction backward. Each gc pair is
         // therefore left marked backward after its failover.
         fpcOp.addStep(multiActionStep("Setup forced failover on sequence " + gcSequence2,
                       stopRunningStepIfAnErrorHasOccurred(),
                       setSeqDirForward(gcSequence2),
                       runCmdAction("administerPath", gcSequence2, new CmdFlags(ContinuousCmdOption.PATHS_NO_CG, ContinuousCmdOption.ESTABLISH_REVERSE_PATHS)),
                       runCmdAction("administerPath", gcSequence2, new CmdFlags(ContinuousCmdOption.PATHS_NO_CG, ContinuousCmdOption.REESTABLISH_ALL_PATHS)),
                       runCmdAction("failover", gcSequence2,
                                   new CmdFlags(ContinuousCmdOption.EXTENDED_DISTANCE,
                                                ContinuousCmdOption.INCREMENTAL_RESYNC_FAILBACK_FORCE)),
                       setSeqDirBackward(gcSequence2)));


        return fpcOp;
    }
    
    /**
     * Pausing the master with SKIP_SUSPEND_GC and succeeding moves the session to Flashing, where
     * the master later reaching Suspended starts phase 2.
     */
    public Operation createFlashGM_Phase1_Op(String name, String gmSequence)
        throws CopyRulesFormationException {
        Operation operation = new Operation(name);
        operation.addStateTransition("success", "Flashing");

        operation.addStep(
                multiActionStep("INIT",
                runCmdAction("pause", gmSequence, new CmdFlags(ContinuousCmdOption.SKIP_SUSPEND_GC)),
                stopRunningStepIfAnErrorHasOccurred()));

        return operation;
    }
    
    public Operation createFlashGM_Phase2_Op(String name, String gmSequence, String practiceSequence,
					      String opToRestartIfError) throws CopyRulesFormationException {
        Operation operation = new Operation(name);
        // Recovers the master with PRACTICE_FLASH.
        operation.addStep(
                multiActionStep("INIT",
                runCmdAction("recover", gmSequence, new CmdFlags(ContinuousCmdOption.PRACTICE_FLASH))));

        // stopRunningStepIfSuccessful ends this step when the recover worked, so the restart
        // operation runs only after a failure.
        operation.addStep(
                    multiActionStep("Check if need to restart due to error",
                    stopRunningStepIfSuccessful(),
                    runOperationAction(opToRestartIfError, "INIT")));

        return operation;
    }

     /**
      * Flashes the practice pair, recovers the master, optionally locks the practice pair, then
      * restarts the session.
      */
     public Operation createFlashGM_Phase3_Op(String name, String gmSequence, String gcSequence,
	          String practiceSequence, String restartOp) throws CopyRulesFormationException {
        Operation operation = new Operation(name);

        // Consistency is taken from gcSequence, and checked first, through the two option
        // parameters set below.
        CmdFlags flags = new CmdFlags(ESSFCFlashCmdOption.FULL_COPY,
                                      ESSFCFlashCmdOption.ALLOW_PPRC_PRIMARY,
                                      ApplyFCOptionsCmdFlag.APPLY_OPTION_FLAG);
        flags.setOptionParameter(ContinuousCmdOption.USE_SEQ_X_CONSISTENCY, gcSequence);
        flags.setOptionParameter(ContinuousCmdOption.CHECK_SEQ_X_CONSISTENCY_FIRST, gcSequence);

        // In one step, H3-I3 is set to direction 3 and flashed before the master is recovered.
        operation.addStep(multiActionStep("INIT",
            setSeqDir(practiceSequence,3),
            runCmdAction("flash", practiceSequence, flags),
            runCmdAction("recover", gmSequence, ContinuousCmdOption.getCmdFlagsWithNoOptions())));

        // Locks with value 13 only when the reflash option is true.
        operation.addStep(multiActionStep("lock practice flash if option is set",
                                          checkWhether("Prevent Reflash of Practice volume after Flash or Recover").is(true),
                                          setSeqPreventflash(practiceSequence, 13)));
        
        // Always runs restartOp, the same operation that phase 2 runs after a failure.
        operation.addStep(multiActionStep("restart the session",
               runOperationAction(restartOp, "INIT")));

        return operation;
    }

     private Operation createStartCascadedGCAfterPracticeRecoverOperation(String name, String seq1, int seq1Dir, String seq2, int seq2Dir,
                                                                          String seq3, int seq3Dir, String seq4, int seq4Dir, String endingMode)
             throws CopyRulesFormationException {

         Operation op = new Operation(name);

         // Completion moves the session to Preparing.
         op.addStateTransition("complete", "Preparing");

         // seq1 is set to direction 3 before seq1 and seq4 are terminated.
         op.addStep(multiActionStep("INIT",
                  setSeqDir(seq1, 3),
                  runCmdAction("terminate", seq1, ContinuousCmdOption.getCmdFlagsWithNoOptions()),
                  runCmdAction("terminate", seq4, ContinuousCmdOption.getCmdFlagsWithNoOptions())));

         // Paths on seq2 are re-established and reversed before seq2 is turned to direction 3 and
         // started with CASCADING and FULL_COPY; a failed start stops the whole operation.
         op.addStep(multiActionStep("Establish Paths",
                  runCmdAction("administerPath", seq2, new CmdFlags(ContinuousCmdOption.PATHS_NO_CG,ContinuousCmdOption.REESTABLISH_ALL_PATHS)),
                  runCmdAction("administerPath", seq2, new CmdFlags(ContinuousCmdOption.PATHS_NO_CG,ContinuousCmdOption.ESTABLISH_REVERSE_PATHS))));

         // Set the direction the production sequence H3->Hx
         op.addStep(changeSeqDirStep("Direction Change After Recover", seq2, 3));

         // Start Failback sequence.
         op.addStep(multiActionStep("Failback H3 to Hx...sequence " + seq2,
                 runCmdAction("start", seq2, new CmdFlags(ContinuousCmdOption.EXTENDED_DISTANCE,
                                                          ContinuousCmdOption.PATHS_NO_CG,
                                                          ContinuousCmdOption.CASCADING,ContinuousCmdOption.FULL_COPY)),
                 stopRunningOpIfAnErrorHasOccurred()));

         // Now mark I3H3 as inconsistent for successive I3 flashes.
         // Ignore all errors.
         op.addStep(singleCmdStepButIgnoreErrors("Mark I2 to H2","flash", getSequenceByJob(4), new CmdFlags(ESSFCFlashCmdOption.NO_FLASH_MARK_INCONSISTENT)));
         
         // Allow flash for I3-H3 since we recovered from H3.
         op.addStep(multiActionStep("allow flash since we started from site 3",
                 setSeqPreventflash(SEQUENCEH3I3, 14), new ForceStateMgrUpdateAction()));
         
         // Change the direction to the one that needs to be started as cascaded.
         op.addStep(multiActionStep("change seq direction",
                  setSeqDir(seq3,seq3Dir)));

         // Start the cascaded leg seq3.
         op.addStep(multiActionStep("Start cascaded leg seq3: " + seq3,
                                    runCmdAction("start", seq3, new CmdFlags(ContinuousCmdOption.PATHS_NO_CG,
                                                                             ContinuousCmdOption.EXTENDED_DISTANCE,
                                                                             ContinuousCmdOption.CASCADING,
                                                                             ContinuousCmdOption.FULL_COPY))));

         // Enable GC Only mode for seq2 and Seq 3.
         op.addStep(enableSeqGCOnlyMode("Enable GC Only mode", seq2));
         // Both legs switch to GC only mode after both have started. Before this, the practice
         // pair was marked inconsistent with errors ignored, set to 14 with a forced state update,
         // and seq3 was started in seq3Dir with CASCADING and FULL_COPY.
         op.addStep(enableSeqGCOnlyMode("Enable GC Only mode", seq3));


         // The production role changes last, after both legs are running.
         op.addStep(changeProdRoleStep("Change to production role to " + endingMode, endingMode));
         return op;
     }

     /**
      *  Phase 2 of starting the cascaded Global Copy after a practice recover.
      *  Retries the terminate of seq1 in its other direction before the
      *  failback of seq2 and the start of the cascaded leg seq3.
      *
      *  @throws CopyRulesFormationException
      */
     private Operation createStartCascadedGCAfterPracticeRecoverPhase2Operation(String name, String seq1, int seq1Dir, String seq2, int seq2Dir,
                                                                          String seq3, int seq3Dir, String seq4, int seq4Dir, String endingMode)
             throws CopyRulesFormationException {

         // Differs from phase 1 in two ways: seq1 is terminated a second time, and there is no
         // separate path step, because the seq2 start carries REESTABLISH_ALL_PATHS and
         // INCREMENTAL_RESYNC_FAILBACK_FORCE itself.
         Operation op = new Operation(name);

         // Completes to Preparing, as phase 1 does.
         op.addStateTransition("complete", "Preparing");

         // Same INIT as phase 1: seq1 to direction 3, then seq1 and seq4 terminated.
         op.addStep(multiActionStep("INIT",
                  setSeqDir(seq1, 3),
                  runCmdAction("terminate", seq1, ContinuousCmdOption.getCmdFlagsWithNoOptions()),
                  runCmdAction("terminate", seq4, ContinuousCmdOption.getCmdFlagsWithNoOptions())));
         
         // Sets seq1 to seq1Dir (3 for both registered callers) before terminating it again with
         // TERM_DEFINED_PAIRS.
         op.addStep(changeSeqDirStep("Change sequence " + seq1 + " direction to retry terminate", seq1, seq1Dir));
         op.addStep(multiActionStep("term seq " + seq1 + " in backwards direction as well, to avoid 0f74 error",
                 runCmdAction("terminate", seq1, new CmdFlags(ContinuousCmdOption.TERM_DEFINED_PAIRS))));

         // Set the direction the production sequence H3->Hx
         op.addStep(changeSeqDirStep("Direction Change After Recover", seq2, 3));

         // Start Failback sequence.
         op.addStep(multiActionStep("Failback H3 to Hx...sequence " + seq2,
                 runCmdAction("start", seq2, new CmdFlags(ContinuousCmdOption.EXTENDED_DISTANCE, 
                                                          ContinuousCmdOption.PATHS_NO_CG, 
                                                          ContinuousCmdOption.INCREMENTAL_RESYNC_FAILBACK_FORCE,
                                                          ContinuousCmdOption.REESTABLISH_ALL_PATHS,
                                                          ContinuousCmdOption.CASCADING,ContinuousCmdOption.FULL_COPY)),
                 stopRunningOpIfAnErrorHasOccurred()));
         
         // Now mark I3H3 as inconsistent for successive I3 flashes.
         // Ignore all errors.
         op.addStep(singleCmdStepButIgnoreErrors("Mark I2 to H2","flash", getSequenceByJob(4), new CmdFlags(ESSFCFlashCmdOption.NO_FLASH_MARK_INCONSISTENT)));
         
         // Allow flash for I3-H3 since we recovered from H3.
         op.addStep(multiActionStep("allow flash since we started from site 3",
                 setSeqPreventflash(SEQUENCEH3I3, 14),new ForceStateMgrUpdateAction()));
                  
         // Change the direction to the one that needs to be started as cascaded.
         op.addStep(multiActionStep("change seq direction",
                  setSeqDir(seq3,seq3Dir)));

         // Start the cascaded leg seq3.
         op.addStep(multiActionStep("Start cascaded leg seq3: " + seq3,
                                    runCmdAction("start", seq3, new CmdFlags(ContinuousCmdOption.PATHS_NO_CG,
                                                                             ContinuousCmdOption.EXTENDED_DISTANCE,
                                                                             ContinuousCmdOption.CASCADING,
                                                                             ContinuousCmdOption.FULL_COPY))));

         // Enable GC Only mode for seq2 and Seq 3.
         op.addStep(enableSeqGCOnlyMode("Enable GC Only mode", seq2));
         // As in phase 1, GC only mode is enabled on both legs only after seq3 has started.
         op.addStep(enableSeqGCOnlyMode("Enable GC Only mode", seq3));


         // The production role changes last, so the ending mode is set only once both legs are
         // started.
         op.addStep(changeProdRoleStep("Change to production role to " + endingMode, endingMode));
         return op;
     }

}
