/*
 * Defines the copy rules for a two-site Global Mirror session: Site 1 holds roles H1 and J1, Site
 * 2 holds H2 and J2, with a master mirror from each host to the other site's journal. The
 * no-argument constructor passes names, roles and default sequences to GMRules, then init_rules
 * adds per-sequence options for the reverse mirror H2-J1 and registers several operations.
 * buildSequences defines five sequences: the H1-H2 link, the masters H1-J2 and H2-J1, and their
 * flash sequences H2-J2 and H1-J1, tied together through relatedSequences by job name. The
 * remaining overrides say which sequences take part, and in which direction, for a given
 * production role.
 */
package com.ibm.csm.common.policy.rules;

import com.ibm.csm.common.license.FeatureLicense;
import com.ibm.csm.common.options.MaxCGDrainTimeOption;
import com.ibm.csm.common.options.RPOOption;
import com.ibm.csm.common.options.RPOSevereLevelThresholdOption;
import com.ibm.csm.common.options.RPOWarningLevelThresholdOption;
import com.ibm.csm.common.options.XDCCoordinationIntervalOption;
import com.ibm.csm.common.policy.CopyRulesFormationException;
import com.ibm.csm.common.policy.Sequence;
import com.ibm.csm.common.policy.SequenceOptions;
import com.ibm.csm.common.policy.SessionSiteRoleMap;
import com.ibm.csm.common.policy.flags.CmdFlags;
import com.ibm.csm.common.policy.flags.ContinuousCmdOption;
import com.ibm.csm.common.policy.flags.ESSFCFlashCmdOption;

import java.util.ArrayList;
import java.util.List;

public class GMTwoSiteRules extends GMRules{
	private static final long serialVersionUID = 1L;

	/**
	 * The no-argument constructor passes NAME and SHORT_NAME to the base class, while the long
	 * constructor takes its names from the caller.
	 */
	public static final String NAME = "Global Mirror Either Direction", 
			SHORT_NAME = "GMTwoSite";
	
	private static final FeatureLicense LICENSE = FeatureLicense.FEATURE_ADVANCED;
	
	/**
	 * This empty list is handed to setListOfPropertyEnabledOptions only by the no-argument
	 * constructor; the long constructor never sets it.
	 */
	public static ArrayList<String> GMTWOSITE_PROP_ENABLED_OPTIONS = 
			 new ArrayList<String>()
	  {};

    /**
     * Each site pairs a host role with its journal role, and together they cover the four entries
     * of roles.
     */
    public static final SessionSiteRoleMap[] sessionSites = 
    		new SessionSiteRoleMap[] { new SessionSiteRoleMap("Site 1", new String[]{ "H1", "J1" }),
    				 				   new SessionSiteRoleMap("Site 2", new String[]{ "H2", "J2" })};
    
    public static final String[] roles = new String[] { "H1", "J1", "H2", "J2" };
    
    /**
     * These are the default participating sequences. The static block fills them at class
     * initialization, so the list is ready before the no-argument constructor passes it to super.
     */
    private static final ArrayList<String> sequencesH1;
    
    static
    {
    	sequencesH1 = new ArrayList<String>();
    	sequencesH1.add("H1-H2");
    	sequencesH1.add("H1-J2");
    	sequencesH1.add("H2-J2");
    }
    
    /**
     * Builds a new list on each call with the same three entries as sequencesH1, so a caller can
     * change the result without touching the default list.
     */
    @Override
	public ArrayList<String> getSequencesH1() 
    {
    	ArrayList<String> sequences = new ArrayList<String>();
    	sequences.add("H1-H2");
    	sequences.add("H1-J2");
    	sequences.add("H2-J2");
    	return sequences;
	}
    
    /**
     * With H2 as production, the reverse mirror H2-J1 and its flash H1-J1 replace H1-J2 and H2-J2,
     * and H1-H2 appears in both sets.
     */
    @Override
	public ArrayList<String> getSequencesH2() {
    	ArrayList<String> sequences = new ArrayList<String>();
    	sequences.add("H1-H2");
    	sequences.add("H2-J1");
    	sequences.add("H1-J1");
    	return sequences;
	}
    
    /**
     * Global Copy only mode uses just the H1-H2 link whichever host is production, so the H1 and
     * H2 variants return identical lists.
     */
    @Override
	public ArrayList<String> getSequencesH1_GC_Only() 
    {
    	ArrayList<String> sequences = new ArrayList<String>();
    	sequences.add("H1-H2");
    	return sequences;
	}

    @Override
	public ArrayList<String> getSequencesH2_GC_Only() {
    	ArrayList<String> sequences = new ArrayList<String>();
    	sequences.add("H1-H2");
    	return sequences;
	}

	/**
	 * Only H1-H2 changes direction: it returns true when production is H1 and false for any other
	 * role, null included. The other four known sequences return true for every role. An unknown
	 * or null sequence throws IllegalArgumentException.
	 */
	@Override
	public Boolean defaultSequenceDirection(String sequence, String productionRole) 
	{
		// production is encoded as 1 for H1 and 2 for any other role
		int prodRole = 0;
		if ("H1".equals(productionRole))
			prodRole =1;
		else 
			prodRole = 2;
		
		if ("H1-H2".equals(sequence))
			switch (prodRole)
			{
			case 1: return true; // on H1 prod
			case 2: return false; // on H2 prod
			default: return true;
			}
		else if ("H1-J2".equals(sequence))
			switch (prodRole)
			{
			case 1: return true; // on H1 prod
			case 2: return true; // on H2 prod
			default: return true;
			}
		else if ("H2-J1".equals(sequence))
			switch (prodRole)
			{
			case 1: return true; // on H1 prod
			case 2: return true; // on H2 prod
			default: return true;
			}	
		else if ("H2-J2".equals(sequence))
			switch (prodRole)
			{
			default: return true; // one direction only
			}	
		else if ("H1-J1".equals(sequence))
			switch (prodRole)
			{
			default: return true; // one direction only
			}	
		else 
			throw new IllegalArgumentException("Don't know " + productionRole + " " + sequence);
	}
	
	/**
	 * init_rules runs after the base constructor returns, so its entries are written into the
	 * inherited options and operations maps afterwards.
	 */
	public GMTwoSiteRules()
	{
		super(NAME, SHORT_NAME, "GM", 4, 
				CSRCvalidCmds, 
				hwSupported, 
				sessionSites, 
				roles, 
				"Asynchronous",
				sequencesH1);
		
		init_rules();
		setListOfPropertyEnabledOptions(GMTWOSITE_PROP_ENABLED_OPTIONS);
	}
	
	/**
	 * Lets a subclass supply its own names, roles and sequences. It runs init_rules as well but
	 * leaves the property-enabled option list unset.
	 */
	public GMTwoSiteRules(	String name, 
						String shortName, 
						String type,
						int numVolumes,
						String[] validCmds,
						String[] supportedHW,
						SessionSiteRoleMap[] sessionSites,
						String[] roleNames,
						String category,
						List<String> defaultParticipatingSeqs)
	{
		super(	name, 
				shortName, 
				type, 
				numVolumes, 
				validCmds, 
				supportedHW,
				sessionSites, 
				roleNames,
				category,
				defaultParticipatingSeqs);
		
		init_rules();
	}

	/**
	 * Order is options, then operations, then states. Any Throwable, including
	 * CopyRulesFormationException from modifyOperations, is printed and swallowed, so construction
	 * still completes, although a failure in modifyOperations also skips modifyStates.
	 */
	private void init_rules()
	{
		try
		{
			additionalOptions();
			modifyOperations();
			modifyStates();
		}
		catch(Throwable t)
		{
			t.printStackTrace();
		}
	}

	@Override
	protected void buildLicense() {
		super.setLicense(LICENSE);
	}

	/**
	 * Returns the pair that leaves out the given host; for example, H2 gives H1-H3. Any other
	 * value, null included, throws IllegalArgumentException.
	 */
	@Override
	public String getProposedInactiveSequence(
			String currentProductionSite) {
		
		if ("H1".equals(currentProductionSite))
			return "H2-H3";
		else if ("H2".equals(currentProductionSite))
			return "H1-H3";
		else if ("H3".equals(currentProductionSite))
			return "H1-H2";
		
		throw new IllegalArgumentException("Unmapped host to sequence case: " + currentProductionSite);
	}

	/**
	 * For each of the three pair sequences, direction picks one of the other two pairs. For
	 * example, H1-H2 gives H1-H3 when true and H2-H3 when false, and H2-H3 gives H1-H2 or H1-H3.
	 * Any other sequence throws.
	 */
	@Override
	public String getAssociatedSequence(String inactiveSeq, boolean direction, String prodRole)
	{
		if("H1-H2".equals(inactiveSeq))
		{
			if(direction)
				return "H1-H3";
			else
				return "H2-H3";
		}
		else if("H1-H3".equals(inactiveSeq))
		{
			if(direction)
				return "H1-H2";
			else
				return "H2-H3";
		}
		else if("H2-H3".equals(inactiveSeq))
		{
			if(direction)
				return "H1-H2";
			else
				return "H1-H3";
		}
		
		throw new IllegalArgumentException("Unable to handle the case.");
	}

	/**
	 * Create order runs H2-J2 (0), H1-H2 (1), H1-J2 (2), H1-J1 (3), H2-J1 (4). Delete order swaps
	 * the first two, so H1-H2 is removed before H2-J2.
	 */
	@Override
	protected void buildSequences() 
	{
		Sequence sequenceH1H2 = createSequence("H1-H2", Sequence.baseSeqTypes.ESSGCSEQ, "H1", "H2");
		sequenceH1H2.setSequenceOrder(1);
		sequenceH1H2.setDeleteSequenceOrder(0);
		sequenceH1H2.setSequenceJob("GM_XD_RELATIONSHIP");
        CmdFlags h1h2createFlags = new CmdFlags(ContinuousCmdOption.EXTENDED_DISTANCE,ContinuousCmdOption.FULL_COPY);
        h1h2createFlags.setOptionParameter(ContinuousCmdOption.SEQUENCE_X_MUST_BE_TGT_AVAIL_FIRST, "H2-J2");
        sequenceH1H2.addSequenceOption(null, new SequenceOptions(true, h1h2createFlags, "GC"));
        sequenceH1H2.setMultiGMSequece(true);
        // Keys are job names, so GM_MASTER_RELATIONSHIP resolves to H1-J2 and
        // GM_MASTER_REVERSE_RELATIONSHIP to H2-J1. Each key can hold only one sequence.
        sequenceH1H2.relatedSequences.put("GM_MASTER_RELATIONSHIP", "H1-J2");
        sequenceH1H2.relatedSequences.put("GM_MASTER_REVERSE_RELATIONSHIP", "H2-J1");
        
        // H2-J2 and H1-J1 share the job GM_FC_RELATIONSHIP, so each master finds its own flash
        // partner through its relatedSequences entry under that job.
        Sequence sequenceH2J2 = createSequence("H2-J2", Sequence.baseSeqTypes.ESSFCSEQ, "H2", "J2");
        sequenceH2J2.setSequenceOrder(0);
        sequenceH2J2.setDeleteSequenceOrder(1);
        sequenceH2J2.setSequenceJob("GM_FC_RELATIONSHIP");
        sequenceH2J2.setIgnoreOOS(true);
    	sequenceH2J2.addSequenceOption(	null,
    			new SequenceOptions(false, 
    					new CmdFlags(	ESSFCFlashCmdOption.INCREMENTAL,
    							ESSFCFlashCmdOption.FLASH_ALWAYS_SET_ISCONSISTENT_FALSE,
    							ESSFCFlashCmdOption.NO_COPY,
    							ESSFCFlashCmdOption.ENABLE_SEFC,
    							ESSFCFlashCmdOption.FAIL_FC_SEFC_OUT_OF_SPACE),
    							"FC"));
        
        Sequence sequenceH1J2 = createSequence("H1-J2", Sequence.baseSeqTypes.ESSGMSEQ, "H1", "J2");
        sequenceH1J2.setSequenceOrder(2);
        sequenceH1J2.setDeleteSequenceOrder(2);
        sequenceH1J2.setSequenceJob("GM_MASTER_RELATIONSHIP");
        sequenceH1J2.setMasterSequence(true);
        sequenceH1J2.relatedSequences.put("GM_XD_RELATIONSHIP", "H1-H2");
        // Reads the job and name from sequenceH2J2, so H2-J2 must be created earlier in this
        // method.
        sequenceH1J2.relatedSequences.put(sequenceH2J2.getSequenceJob(), sequenceH2J2.getName());
        sequenceH1J2.doNotStartOnAdd();
        sequenceH1J2.setNoImage(true);
    	sequenceH1J2.addSequenceOption(	null, 
    										new SequenceOptions(false, 
    																	new CmdFlags(ContinuousCmdOption.DONT_START_ON_NEW_COPYSET,
    																						ContinuousCmdOption.START_FPC_POLLING),
    																						"GM")
    															   );
       
        Sequence sequenceH1J1 = createSequence("H1-J1", Sequence.baseSeqTypes.ESSFCSEQ, "H1", "J1");
        sequenceH1J1.setSequenceOrder(3);
        sequenceH1J1.setDeleteSequenceOrder(3);
        sequenceH1J1.setSequenceJob("GM_FC_RELATIONSHIP");
        sequenceH1J1.setIgnoreOOS(true);
        sequenceH1J1.addSequenceOption(null, new SequenceOptions(false, new CmdFlags(ESSFCFlashCmdOption.INCREMENTAL, ESSFCFlashCmdOption.FLASH_ALWAYS_SET_ISCONSISTENT_FALSE, ESSFCFlashCmdOption.NO_COPY, ESSFCFlashCmdOption.ENABLE_SEFC, ESSFCFlashCmdOption.FAIL_FC_SEFC_OUT_OF_SPACE), "FC"));
        
        // Reverse master set up like H1-J2, with the same job, flags, no-start and no-image
        // settings, but linked to H1-H2 and to its own flash partner H1-J1.
        Sequence sequenceH2J1 = createSequence("H2-J1", Sequence.baseSeqTypes.ESSGMSEQ, "H2", "J1");
        sequenceH2J1.setSequenceOrder(4);
        sequenceH2J1.setDeleteSequenceOrder(4);
        sequenceH2J1.setSequenceJob("GM_MASTER_RELATIONSHIP");
        sequenceH2J1.setMasterSequence(true);
        sequenceH2J1.relatedSequences.put("GM_XD_RELATIONSHIP", "H1-H2");
        // Depends on sequenceH1J1 being created above, just as H1-J2 depends on H2-J2.
        sequenceH2J1.relatedSequences.put(sequenceH1J1.getSequenceJob(), sequenceH1J1.getName());
        sequenceH2J1.doNotStartOnAdd();
        sequenceH2J1.setNoImage(true);
    	sequenceH2J1.addSequenceOption(	null, 
    										new SequenceOptions(false, 
    																	new CmdFlags(ContinuousCmdOption.DONT_START_ON_NEW_COPYSET,
    																						ContinuousCmdOption.START_FPC_POLLING),
    																						"GM")
    															   );
        
	}
	
	/**
	 * Registers five options for the reverse mirror H2-J1. Each is keyed by the option prefix plus
	 * the sequence name; for example, RPO plus H2-J1 gives RPOH2-J1.
	 */
	protected void additionalOptions()
	{
		options.put("RPOH2-J1", new RPOOption("H2-J1"));
		options.put("RPO_WARNING_LEVEL_THRESHOLDH2-J1", new RPOWarningLevelThresholdOption("H2-J1"));
		options.put("RPO_SEVERE_LEVEL_THRESHOLDH2-J1", new RPOSevereLevelThresholdOption("H2-J1"));
		options.put("MaxCGDrainTimeH2-J1", new MaxCGDrainTimeOption("H2-J1"));
		options.put("XDCCoordinationIntervalH2-J1", new XDCCoordinationIntervalOption("H2-J1"));
	}
	
	/**
	 * No state changes are made here; init_rules calls it last.
	 */
	protected void modifyStates()
	{
		return;
	}
	
	/**
	 * Registers START_OPH1 over all five sequences, with H1-J1 as the reverse flash, then two
	 * recovery operations for H2 and TERMINATE. A CopyRulesFormationException skips the remaining
	 * registrations and is caught in init_rules.
	 */
	protected void modifyOperations() throws CopyRulesFormationException
	{
		//START_OPH1 accounting for H2-J1 as sequence 4
		operations.put(	"START_OPH1",//tag
				createStartGMOperationPhase1(	"START_OPH1",	//tag
												"H1-H2", 2,		//GC_seq and order
												"H1-J2", 2,		//MM_seq and order
												"H2-J2", 2,		//FC_seq and order
												"H2-J1", 3,		//RevMM_seq and order
												"H1-J1", 		//RevFC_seq
												"H1*B",			//Copy Direction
												false,			//CopyDirectionConstant
												"Preparing"	//expectedEndState
												)
						);
		
        //operations needed to recover data on H2 if H1 is no longer accessible. 
        operations.put("RECOVER H2", createRecoverGMOp("RECOVER H2", "H2-J1", 2, "H1-H2", 2, "H1", false, "Recovering"));
        // RECOVER H2 uses H2-J1 with H1-H2 and ends in Recovering. RECOVER_GC_OP_H2 uses only
        // H1-H2, matching the Global Copy only lists, and ends in Target Available.
        operations.put("RECOVER_GC_OP_H2", createRecoverOp("RECOVER_GC_OP_H2", "H1-H2", 2, "H1", false, "Target Available"));
		
		// Registered last, so it is present only when every earlier builder in this method
		// returned without throwing.
		operations.put("TERMINATE", fullTerminateOperation("TERMINATE"));
	}
}
