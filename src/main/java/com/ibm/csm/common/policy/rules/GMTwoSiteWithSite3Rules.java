/*
 * Defines the copy rules for a three-site session: Site 1 and Site 2 each hold a host volume and a
 * journal (H1/J1 and H2/J2), and Site 3 holds only H3. The constructor passes the site map, the
 * roles and the H1 sequence list to the parent, then applies the operation overrides.
 * buildSequences wires seven sequences with creation and deletion orders and links each master
 * sequence to its related sequences by job name. The lookup methods pick the Site 3 leg from the
 * site that is not in production: H2-H3 when H1 produces and H1-H3 when H2 does. Terminate tears
 * down every sequence, puts both Site 3 legs back in GC-only mode, then hands off to
 * sub-operations chosen by the starting role.
 */
package com.ibm.csm.common.policy.rules;

import com.ibm.csm.common.license.FeatureLicense;
import com.ibm.csm.common.policy.CopyRulesFormationException;
import com.ibm.csm.common.policy.Operation;
import com.ibm.csm.common.policy.Sequence;
import com.ibm.csm.common.policy.SequenceOptions;
import com.ibm.csm.common.policy.SessionSiteRoleMap;
import com.ibm.csm.common.policy.Step;
import com.ibm.csm.common.policy.flags.CmdFlags;
import com.ibm.csm.common.policy.flags.ContinuousCmdOption;
import com.ibm.csm.common.policy.flags.ESSFCFlashCmdOption;
import com.ibm.csm.common.policy.lib.SessionSteps;

import java.util.ArrayList;

public class GMTwoSiteWithSite3Rules extends GMTwoSiteRules {

	private static final long serialVersionUID = 1L;
    public static final String NAME = "Global Mirror Either Direction w/ Site 3 Global Copy";
    public static final String SHORT_NAME = "GMTwoSiteWithSite3";
    private static final FeatureLicense LICENSE = FeatureLicense.FEATURE_ADVANCED;
    /**
     * The constructor passes this list to setListOfPropertyEnabledOptions; no code shown here adds
     * options to it.
     */
    public static ArrayList<String> GMTWOSITEWITHBUNKER_PROP_ENABLED_OPTIONS = new ArrayList<String>() { };
    /**
     * Each site lists the roles it owns; Site 3 has no journal role.
     */
    public static final SessionSiteRoleMap[] sessionSites ={
    	new SessionSiteRoleMap("Site 1", new String[] { "H1","J1"}),
		new SessionSiteRoleMap("Site 2", new String[] { "H2","J2"}),
		new SessionSiteRoleMap("Site 3", new String[] { "H3"})
		};
    
	/**
	 * Five roles, matching the count 5 passed to the parent constructor.
	 */
	public static final String[] roles ={"H1","J1","H2","J2","H3"};
	/**
	 * Filled by the static block during class initialisation, so it already holds its four names
	 * when the constructor hands it to super.
	 */
	private static final ArrayList<String> sequencesH1 = new ArrayList<String>();
	static { 
		sequencesH1.add("H1-H2");
		sequencesH1.add("H1-J2");
		sequencesH1.add("H2-J2");
		sequencesH1.add("H2-H3");
	}
	
	@Override
	public ArrayList<String> getSequencesH1()
    {
        // Builds a new list on each call, so a caller can change the result without affecting
        // other callers or the static list.
        ArrayList<String> sequences = new ArrayList<String>();
        sequences.add("H1-H2");
        sequences.add("H1-J2");
        sequences.add("H2-J2");
        sequences.add("H2-H3");

        return sequences;
    }
	
	@Override
	public ArrayList<String> getSequencesH2()
    {
        // When H2 is in production, the set mirrors the H1 case: H2-J1 and H1-J1 replace H1-J2 and
        // H2-J2, and H1-H3 becomes the Site 3 leg.
        ArrayList<String> sequences = new ArrayList<String>();
        sequences.add("H1-H2");
        sequences.add("H2-J1");
        sequences.add("H1-J1");
        sequences.add("H1-H3");

        return sequences;
    }
	@Override
	public ArrayList<String> getSequencesH1_GC_Only()
    {
        // GC-only sets drop the journal sequences and keep only the H1-H2 link plus the Site 3 leg
        // from the non-production site.
        ArrayList<String> sequences = new ArrayList<String>();
        sequences.add("H1-H2");
        sequences.add("H2-H3");

        return sequences;
    }

    @Override
    public ArrayList<String> getSequencesH2_GC_Only()
    {
        ArrayList<String> sequences = new ArrayList<String>();
        sequences.add("H1-H2");
        sequences.add("H1-H3");

        return sequences;
    }
	
	@Override
	public Boolean defaultSequenceDirection(String sequence, String productionRole)
    {
		// Any production role other than "H1", including null, maps to 2, so the default branches
		// below are never reached.
		int prodRole = 0;
        if("H1".equals(productionRole)){prodRole=1;}
        else{prodRole=2;}
        // H1-H2 is the only sequence whose direction depends on production: for example, ("H1-H2",
        // "H2") gives prodRole 2 and returns false.
        if ("H1-H2".equals(sequence)) {
			switch (prodRole) {
			case 1:
				return true;
			case 2:
				return false;
			default:
				return true;
			}
		}
		// Every other known sequence returns true whatever the production role.
		if ("H1-J2".equals(sequence)) {
			switch (prodRole) {
			case 1:
				return true;
			case 2:
				return true;
			default:
				return true;
			}
		}
		if ("H2-J1".equals(sequence)) {
			switch (prodRole) {
			case 1:
				return true;
			case 2:
				return true;
			default:
				return true;
			}
		}
		if ("H2-J2".equals(sequence)) {
			switch (prodRole) { 
			default:
				return true;
			}
		}
		if ("H1-J1".equals(sequence)) {
			switch (prodRole) { 
			default:
				return true;
			}
		}
		if ("H2-H3".equals(sequence)) {
			switch (prodRole) { 
			default:
				return true;
			}
		}
		if ("H1-H3".equals(sequence)) {
			switch (prodRole) { 
			default:
				return true;
			}
		}
		// Any name outside the seven known sequences, or a null sequence, ends here.
		throw new IllegalArgumentException("Don't know " + productionRole + " " + sequence);
	}
	
	public GMTwoSiteWithSite3Rules() {
        super(NAME, SHORT_NAME, "GM", 5, CSRCvalidCmds, hwSupported, sessionSites, roles,"Asynchronous", sequencesH1);
        // The overrides run after the parent constructor. Any Throwable is printed and swallowed,
        // so the object is still built even if a later step failed.
        try {
            additionalOptions();
            modifyOperations();
            modifyStates();
            setListOfPropertyEnabledOptions(GMTWOSITEWITHBUNKER_PROP_ENABLED_OPTIONS);
        }
        catch (Throwable t) {
            t.printStackTrace();
        }

    }

	@Override
	protected void buildLicense() {
		super.setLicense(LICENSE);
	}
	@Override
	public String getProposedInactiveSequence(String currentProductionSite) {
		// Matching uses a prefix, so any role starting with "H1" counts as Site 1. For example,
		// "H1" gives "H2-H3", and "H3" falls through to null.
		if (currentProductionSite == null)
			return null;
		
		if (currentProductionSite.startsWith("H1")) // SITE 1 version
			return "H2-H3";
		else if (currentProductionSite.startsWith("H2")) // SITE 2 version
			return "H1-H3";
		
		return null;
	}
	@Override
	public String getAssociatedSequence(String inactiveSeq, boolean direction, String prodRole) {
		// Maps one of the three global-copy links to one of the other two; prodRole is not used.
		// For example, "H1-H3" with direction true gives "H1-H2", and with false it gives "H2-H3".
		if ("H1-H2".equals(inactiveSeq)) {
			if (direction)
				return "H1-H3";
			return "H2-H3";
		}
		if ("H1-H3".equals(inactiveSeq)) {
			if (direction)
				return "H1-H2";
			return "H2-H3";
		}
		if ("H2-H3".equals(inactiveSeq)) {
			if (direction)
				return "H1-H2";
			return "H1-H3";
		}

		// Reached for any other sequence name, including null.
		throw new IllegalArgumentException("Unable to handle the case.");
	}

	@Override
	protected void buildSequences() { 
		// H1-H2 has creation order 1, after H2-J2 at 0. Its create flags also name H2-J2 as a
		// sequence that must be target-available first.
		Sequence sequenceH1H2 = createSequence("H1-H2", Sequence.baseSeqTypes.ESSGCSEQ, "H1", "H2");
        sequenceH1H2.setSequenceOrder(1);
        sequenceH1H2.setDeleteSequenceOrder(0);
        sequenceH1H2.setSequenceJob("GM_XD_RELATIONSHIP");

        CmdFlags h1h2createFlags = new CmdFlags(ContinuousCmdOption.EXTENDED_DISTANCE, ContinuousCmdOption.FULL_COPY);
        h1h2createFlags.setOptionParameter(ContinuousCmdOption.SEQUENCE_X_MUST_BE_TGT_AVAIL_FIRST, "H2-J2"); // H2-J2 must be target-available first
        sequenceH1H2.addSequenceOption(null, new SequenceOptions(true, h1h2createFlags, "GC"));

        // Both master sequences are linked by job name, so a lookup from the XD sequence finds the
        // forward master (H1-J2) and the reverse master (H2-J1).
        sequenceH1H2.setMultiGMSequece(true);
        sequenceH1H2.relatedSequences.put("GM_MASTER_RELATIONSHIP", "H1-J2");
        sequenceH1H2.relatedSequences.put("GM_MASTER_REVERSE_RELATIONSHIP", "H2-J1");
        
        // H2-J2 is created first (order 0) but deleted after H1-H2 (delete order 0).
        Sequence sequenceH2J2 = createSequence("H2-J2", Sequence.baseSeqTypes.ESSFCSEQ, "H2", "J2");
        sequenceH2J2.setSequenceOrder(0);
        sequenceH2J2.setDeleteSequenceOrder(1);
        sequenceH2J2.setSequenceJob("GM_FC_RELATIONSHIP");
        sequenceH2J2.setIgnoreOOS(true);
        sequenceH2J2.addSequenceOption(null, new SequenceOptions(false, new CmdFlags(ESSFCFlashCmdOption.INCREMENTAL, ESSFCFlashCmdOption.FLASH_ALWAYS_SET_ISCONSISTENT_FALSE, ESSFCFlashCmdOption.NO_COPY, ESSFCFlashCmdOption.ENABLE_SEFC, ESSFCFlashCmdOption.FAIL_FC_SEFC_OUT_OF_SPACE), "FC"));

        // The forward master is linked back to H1-H2 and to its flash leg H2-J2 under that leg's
        // own job name. doNotStartOnAdd and DONT_START_ON_NEW_COPYSET keep it from starting when
        // copy sets are added.
        Sequence sequenceH1J2 = createSequence("H1-J2", Sequence.baseSeqTypes.ESSGMSEQ, "H1", "J2");
        sequenceH1J2.setSequenceOrder(2);
        sequenceH1J2.setDeleteSequenceOrder(2);
        sequenceH1J2.setSequenceJob("GM_MASTER_RELATIONSHIP");
        sequenceH1J2.setMasterSequence(true);
        
        sequenceH1J2.relatedSequences.put("GM_XD_RELATIONSHIP", "H1-H2");
        sequenceH1J2.relatedSequences.put(sequenceH2J2.getSequenceJob(), sequenceH2J2.getName());
        sequenceH1J2.doNotStartOnAdd();
        sequenceH1J2.setNoImage(true);
        sequenceH1J2.addSequenceOption(null, new SequenceOptions(false, new CmdFlags(ContinuousCmdOption.DONT_START_ON_NEW_COPYSET, ContinuousCmdOption.START_FPC_POLLING), "GM"));
        
        // Flash leg for the reverse direction, with the same flags as H2-J2.
        Sequence sequenceH1J1 = createSequence("H1-J1", Sequence.baseSeqTypes.ESSFCSEQ, "H1", "J1");
        sequenceH1J1.setSequenceOrder(3);
        sequenceH1J1.setDeleteSequenceOrder(3);
        sequenceH1J1.setSequenceJob("GM_FC_RELATIONSHIP");
        sequenceH1J1.setIgnoreOOS(true);
        sequenceH1J1.addSequenceOption(null, new SequenceOptions(false, new CmdFlags(ESSFCFlashCmdOption.INCREMENTAL, ESSFCFlashCmdOption.FLASH_ALWAYS_SET_ISCONSISTENT_FALSE, ESSFCFlashCmdOption.NO_COPY, ESSFCFlashCmdOption.ENABLE_SEFC, ESSFCFlashCmdOption.FAIL_FC_SEFC_OUT_OF_SPACE), "FC"));

        // The reverse master mirrors H1-J2, paired with H1-J1 as its flash leg.
        Sequence sequenceH2J1 = createSequence("H2-J1", Sequence.baseSeqTypes.ESSGMSEQ, "H2", "J1");
        sequenceH2J1.setSequenceOrder(4);
        sequenceH2J1.setDeleteSequenceOrder(4);
        sequenceH2J1.setSequenceJob("GM_MASTER_RELATIONSHIP");
        sequenceH2J1.setMasterSequence(true);
        
        sequenceH2J1.relatedSequences.put("GM_XD_RELATIONSHIP", "H1-H2");
        sequenceH2J1.relatedSequences.put(sequenceH1J1.getSequenceJob(), sequenceH1J1.getName());
        sequenceH2J1.doNotStartOnAdd();
        sequenceH2J1.setNoImage(true);
        sequenceH2J1.addSequenceOption(null, new SequenceOptions(false, new CmdFlags(ContinuousCmdOption.DONT_START_ON_NEW_COPYSET, ContinuousCmdOption.START_FPC_POLLING), "GM"));
        
        // The two Site 3 legs are created and deleted last (orders 5 and 6) and start in GC-only
        // mode.
        Sequence sequenceH2H3 = createSequence("H2-H3",
                Sequence.baseSeqTypes.ESSGCSEQ,	"H2", "H3");
        sequenceH2H3.setSequenceOrder(5);
        sequenceH2H3.setDeleteSequenceOrder(5);
        
        sequenceH2H3.setGcModeOnly(true);
        CmdFlags h2h3createFlags = new CmdFlags(ContinuousCmdOption.EXTENDED_DISTANCE, ContinuousCmdOption.FULL_COPY);
        sequenceH2H3.addSequenceOption(null, new SequenceOptions(true, h2h3createFlags, "GC"));

        Sequence sequenceH1H3 = createSequence("H1-H3",
                Sequence.baseSeqTypes.ESSGCSEQ,	"H1", "H3");
        sequenceH1H3.setSequenceOrder(6);
        sequenceH1H3.setDeleteSequenceOrder(6);
        
        sequenceH1H3.setGcModeOnly(true);
        CmdFlags h1h3createFlags = new CmdFlags(ContinuousCmdOption.EXTENDED_DISTANCE, ContinuousCmdOption.FULL_COPY);
        sequenceH1H3.addSequenceOption(null, new SequenceOptions(true, h1h3createFlags, "GC"));
	}

	/**
	 * An empty override, so the constructor's call adds no options.
	 */
	@Override
	protected void additionalOptions() {	
	}

	/**
	 * An empty override, so the constructor's call changes no states.
	 */
	@Override
	protected void modifyStates() {
	}

	@Override
	protected void modifyOperations() throws CopyRulesFormationException {
		// The Site 1 variants pair H1-J2 with the Site 3 leg H2-H3 and target H2. The H2 variants
		// pair H2-J1 with H1-H3 and target H1.
		operations.put("TERMINATE", fullTerminateOperation("TERMINATE"));
		operations.put("RECOVER", createRecoverGMwithBunkerOp("RECOVER", "H1-J2", 3, "H1-H2", 3, "H2", false, "Recovering", "H2-H3", 2));
		operations.put("RECOVER H2", createRecoverGMwithBunkerOp("RECOVER H2", "H2-J1", 2, "H1-H2", 2, "H1", false, "Recovering", "H1-H3", 2));
		operations.put("RECOVER_GC_OP", createRecoverGCGMwithBunkerOp("RECOVER_GC_OP", "H1-J2", 3, "H1-H2", 3, "H2", false, "Recovering", "H2-H3", 2));
		operations.put("RECOVER_GC_OP_H2", createRecoverGCGMwithBunkerOp("RECOVER_GC_OP_H2", "H2-J1", 2, "H1-H2", 2, "H1", false, "Recovering", "H1-H3", 2));
	}

	@Override
	public Operation fullTerminateOperation(String opName) throws CopyRulesFormationException {
        // On success the session returns to "Defined".
        Operation terminateOP = new Operation(opName);
        terminateOP.addStateTransition("success", "Defined");
        
        // Terminates all seven sequences, masters first, then the XD link, the flash legs and the
        // Site 3 legs.
        terminateOP.addStep(SessionSteps.singleCmdStep("INIT", "terminate", "H1-J2", ContinuousCmdOption.getCmdFlagsWithNoOptions()));
        terminateOP.addStep(SessionSteps.singleCmdStep("Terminate H2J1", "terminate", "H2-J1",ContinuousCmdOption.getCmdFlagsWithNoOptions()));
        terminateOP.addStep(SessionSteps.singleCmdStep("Terminate H1H2", "terminate", "H1-H2",ContinuousCmdOption.getCmdFlagsWithNoOptions()));
        terminateOP.addStep(SessionSteps.singleCmdStep("Terminate H2J2", "terminate", "H2-J2",ContinuousCmdOption.getCmdFlagsWithNoOptions()));
    	terminateOP.addStep(SessionSteps.singleCmdStep("Terminate H1J1", "terminate", "H1-J1",ContinuousCmdOption.getCmdFlagsWithNoOptions()));
    	terminateOP.addStep(SessionSteps.singleCmdStep("Terminate H2H3", "terminate", "H2-H3",ContinuousCmdOption.getCmdFlagsWithNoOptions()));
    	terminateOP.addStep(SessionSteps.singleCmdStep("Terminate H1H3", "terminate", "H1-H3",ContinuousCmdOption.getCmdFlagsWithNoOptions()));
    	// Puts both Site 3 legs back in GC-only mode, matching how buildSequences configures them.
    	terminateOP.addStep(enableSeqGCOnlyMode("Enable GC Only mode", "H1-H3"));
    	terminateOP.addStep(enableSeqGCOnlyMode("Enable GC Only mode", "H2-H3"));
    	terminateOP.addStep(SessionSteps.multiActionStep("Change Production Mode to REMOVE_CASC_SETUP_MODE",SessionSteps.changeProdRole("REMOVE_CASC_SETUP_MODE")));
        // Stops here if an earlier step failed. Otherwise it runs TERMINATE_SUB_OP and then the
        // enable-start operation whose start role matches H1 or H2.
        terminateOP.addStep(SessionSteps.multiActionStep("Return to starting site",
        		SessionSteps.stopRunningOpIfAnErrorHasOccurred(),
                SessionSteps.runOperationAction("TERMINATE_SUB_OP","INIT"),
                SessionSteps.runOperationAction("ENABLE_START_FROM_SITE_1_OP", "INIT").ifStartRole("H1"),
                SessionSteps.runOperationAction("ENABLE_START_FROM_SITE_2_OP", "INIT").ifStartRole("H2")));
       
        return terminateOP;
    }
        
    /**
     * Returns null when seqName is null. Otherwise it returns a step with one action that sets the
     * sequence's mode with the value 6.
     */
    public static Step enableSeqGCOnlyMode(String stepName,String seqName) {
    	if (seqName != null) {
    		Step step = new Step(stepName);
            step.actions.add(SessionSteps.setSeqGCOnlyMode(seqName, 6));
            return step;
    	}
    	return null;
    }
    /**
     * Same shape as enableSeqGCOnlyMode, but passes 5 instead of 6.
     */
    public static Step disableSeqGCOnlyMode(String stepName,String seqName) {
    	if (seqName != null) {
    		Step step = new Step(stepName);
            step.actions.add(SessionSteps.setSeqGCOnlyMode(seqName, 5));
            return step;
    	}
    	return null;
    }


}
