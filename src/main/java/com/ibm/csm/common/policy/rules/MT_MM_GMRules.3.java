package com.ibm.csm.common.policy.rules;

import com.ibm.csm.common.license.FeatureLicense;
import com.ibm.csm.common.options.FlashToJournalAfterRecoverOption;
import com.ibm.csm.common.options.FreezePolicyOption;
import com.ibm.csm.common.options.HyperswapOptions;
import com.ibm.csm.common.options.MMFailIfTgtOnlineOption;
import com.ibm.csm.common.options.MMHyperswapOptions;
import com.ibm.csm.common.options.MaxCGDrainTimeOption;
import com.ibm.csm.common.options.Options;
import com.ibm.csm.common.options.RPOOption;
import com.ibm.csm.common.options.RPOSevereLevelThresholdOption;
import com.ibm.csm.common.options.RPOWarningLevelThresholdOption;
import com.ibm.csm.common.options.ResetSecondaryReserveOption;
import com.ibm.csm.common.options.XDCCoordinationIntervalOption;
import com.ibm.csm.common.options.ZOSHardenedFreezeOption;
import com.ibm.csm.common.options.ZOSHardwareReservesOption;
import com.ibm.csm.common.options.ZOSSysplexOrSystemName;
import com.ibm.csm.common.policy.CopyRules;
import com.ibm.csm.common.policy.CopyRulesFormationException;
import com.ibm.csm.common.policy.Sequence;
import com.ibm.csm.common.policy.SequenceOptions;
import com.ibm.csm.common.policy.State;
import com.ibm.csm.common.policy.flags.CmdFlags;
import com.ibm.csm.common.policy.flags.ContinuousCmdOption;

import java.util.ArrayList;
import java.util.Hashtable;

public class MT_MM_GMRules extends CopyRules {

	private static final FeatureLicense LICENSE = FeatureLicense.FEATURE_THREE_SITE;
	public static final String[] CSRCvalidCmds = MT_MM_GMRules.MT_MM_GM_CSRCvalidCmdsList
			.toArray(new String[MT_MM_GMRules.MT_MM_GM_CSRCvalidCmdsList.size()]);
	// Sequences that involve site H1
	private static final ArrayList<String> sequencesH1 = new ArrayList<>();
	static {
		sequencesH1.add("H1-H2");
		sequencesH1.add("H1-H3");
		sequencesH1.add("H1-J3");
		sequencesH1.add("H3-J3");
	}

	@Override
	protected void buildLicense() {
		super.setLicense(MT_MM_GMRules.LICENSE);

	}

	@Override
	protected void buildValidCommands() {
		super.setValidCmds(MT_MM_GMRules.CSRCvalidCmds);
	}

	// Build all the options for the grid
	@Override
	protected void buildOptions() {
		Hashtable<String, Options> options = new Hashtable<>();
		// hyperswap options
		if (!(this instanceof MT_MM_GM_4SiteRules)) {
			options.put("HYPERSWAP", new HyperswapOptions());
			options.put("ZOSSysplexOrSystemName", ZOSSysplexOrSystemName.NONE);
		}
		options.put("Hardened Freeze", new ZOSHardenedFreezeOption(false));
		options.put("MMHYPER", new MMHyperswapOptions());
		options.put("RESET_SECONDARY_RESERVE", ResetSecondaryReserveOption.DISABLED);
		options.put("FREEZE_POLICY", FreezePolicyOption.FREEZE_AND_GO_POLICY);
		options.put("FAIL_IF_TGT_ONLINE", MMFailIfTgtOnlineOption.FAIL_IF_TGT_ONLINE_SET);
		options.put("Hardware Reserves", new ZOSHardwareReservesOption(false));
		options.put("RPOH2-J3", new RPOOption("H2-J3"));
		options.put("RPO_WARNING_LEVEL_THRESHOLDH2-J3", new RPOWarningLevelThresholdOption("H2-J3"));
		options.put("RPO_SEVERE_LEVEL_THRESHOLDH2-J3", new RPOSevereLevelThresholdOption("H2-J3"));
		options.put("MaxCGDrainTimeH2-J3", new MaxCGDrainTimeOption("H2-J3"));
		options.put("XDCCoordinationIntervalH2-J3", new XDCCoordinationIntervalOption("H2-J3"));
		options.put("RPOH1-J3", new RPOOption("H1-J3"));
		options.put("RPO_WARNING_LEVEL_THRESHOLDH1-J3", new RPOWarningLevelThresholdOption("H1-J3"));
		options.put("RPO_SEVERE_LEVEL_THRESHOLDH1-J3", new RPOSevereLevelThresholdOption("H1-J3"));
		options.put("MaxCGDrainTimeH1-J3", new MaxCGDrainTimeOption("H1-J3"));
		options.put("XDCCoordinationIntervalH1-J3", new XDCCoordinationIntervalOption("H1-J3"));

		// Always re-flash the journal after recover
		options.put("Re-flash journal after recover", new FlashToJournalAfterRecoverOption(true));

		setOptions(options);
	}

	@Override
	public String getSequenceByJob(final int uniqueJobDescriptor) {
		switch (uniqueJobDescriptor) {
		case 1:
			return "H1-H2";

		case 2:
			return "H1-H3";

		case 3:
			return "H1-J3";

		case 5:
			return "H2-H3";

		case 6:
			return "H2-J3";

		case 7:
			return "H1-H3";

		case 8:
			return "H2-H3";

		case 9:
			return "H3-J3";

		case 10:
			return "H3-J1";

		case 14:
			return "H3-H4";

		case 15:
			return "H1-H4";

		case 16:
			return "H4-J1";
		default:
			return null;
		}
	}

	// Returns the sequence that is inactive while the given site is in production.
	@Override
	public String getProposedInactiveSequence(String currentProductionSite) {
		if ("H1".equals(currentProductionSite)) {
			return "H2-H3";
		} else if ("H2".equals(currentProductionSite)) {
			return "H1-H3";
		} else if ("H3".equals(currentProductionSite)) {
			return "H1-H2";
		} else {
			throw new IllegalArgumentException("Unmapped host to sequence case: " + currentProductionSite);
		}
	}

	/**
	 * Selects the sequence that goes with the given inactive sequence.
	 *
	 * @param inactiveSeq
	 *            the inactive sequence: H1-H2, H1-H3 or H2-H3
	 * @param fallbackToSite1
	 *            if true, a sequence that includes site H1 is chosen where
	 *            there is a choice
	 * @param prodRole
	 *            the production role; not used here
	 * @return the associated sequence
	 * @throws IllegalArgumentException
	 *             if the inactive sequence is not one of the handled ones
	 */
	@Override
	public String getAssociatedSequence(String inactiveSeq, boolean fallbackToSite1, String prodRole) {

		// H1-H2: if fallbackToSite1, H1-H3, else H2-H3
		// H1-H3: if fallbackToSite1, H1-H2, else H2-H3
		// H2-H3: if fallbackToSite1, H1-H2, else H1-H3
		if ("H1-H2".equals(inactiveSeq)) {

			if (fallbackToSite1) {
				return "H1-H3";
			} else {
				return "H2-H3";
			}
		} else if ("H1-H3".equals(inactiveSeq)) {

			if (fallbackToSite1) {
				return "H1-H2";
			} else {
				return "H2-H3";
			}
		} else if ("H2-H3".equals(inactiveSeq)) {

			if (fallbackToSite1) {
				return "H1-H2";
			} else {
				return "H1-H3";
			}

		} else {
			throw new IllegalArgumentException("Unable to handle the case.");
		}

	}

	@Override
	protected void buildSequences() {
		// Create our sequences
		Sequence sequenceH1H2 = createSequence("H1-H2", Sequence.baseSeqTypes.ESSMMSEQ, "H1", "H2");
		sequenceH1H2.setHyperswapable(true);
		sequenceH1H2.setSequenceOrder(0);
		sequenceH1H2.addSequenceOption("H3",
				new SequenceOptions(true, new CmdFlags(ContinuousCmdOption.NO_COPY, ContinuousCmdOption.PATHS_NO_CG,
						ContinuousCmdOption.EXTENDED_DISTANCE, ContinuousCmdOption.CASCADING), "GC"));

		Sequence sequenceH1H3 = createSequence("H1-H3", Sequence.baseSeqTypes.ESSGCSEQ, "H1", "H3");
		sequenceH1H3.setSequenceOrder(1);
		sequenceH1H3.setSequenceJob("GM_XD_RELATIONSHIP");
		sequenceH1H3.relatedSequences.put("GM_MASTER_RELATIONSHIP", "H1-J3");
		sequenceH1H3.doNotAddSessionMemberUntilFollowingSeqActive("H3-J3");

		Sequence sequenceH2H3 = createSequence("H2-H3", Sequence.baseSeqTypes.ESSGCSEQ, "H2", "H3");
		sequenceH2H3.setSequenceOrder(3);
		sequenceH2H3.setSequenceJob("GM_XD_RELATIONSHIP");
		sequenceH2H3.relatedSequences.put("GM_MASTER_RELATIONSHIP", "H2-J3");
		sequenceH2H3.doNotAddSessionMemberUntilFollowingSeqActive("H3-J3");

		Sequence sequenceH3J3 = createSequence("H3-J3", Sequence.baseSeqTypes.ESSFCSEQ, "H3", "J3");
		sequenceH3J3.setSequenceOrder(5);
		sequenceH3J3.setSequenceJob("GM_FC_RELATIONSHIP");
		sequenceH3J3.setIgnoreOOS(true);

		Sequence sequenceH1J3 = createSequence("H1-J3", Sequence.baseSeqTypes.ESSGMSEQ, "H1", "J3");
		sequenceH1J3.setSequenceOrder(2);
		sequenceH1J3.setSequenceJob("GM_MASTER_RELATIONSHIP");
		sequenceH1J3.setMasterSequence(true);
		sequenceH1J3.relatedSequences.put(sequenceH1H3.getSequenceJob(), sequenceH1H3.getName());
		sequenceH1J3.relatedSequences.put(sequenceH3J3.getSequenceJob(), sequenceH3J3.getName());
		sequenceH1J3.doNotStartOnAdd();

		Sequence sequenceH2J3 = createSequence("H2-J3", Sequence.baseSeqTypes.ESSGMSEQ, "H2", "J3");
		sequenceH2J3.setSequenceOrder(4);
		sequenceH2J3.setSequenceJob("GM_MASTER_RELATIONSHIP");
		sequenceH2J3.setMasterSequence(true);
		sequenceH2J3.relatedSequences.put(sequenceH2H3.getSequenceJob(), sequenceH2H3.getName());
		sequenceH2J3.relatedSequences.put(sequenceH3J3.getSequenceJob(), sequenceH3J3.getName());
		sequenceH2J3.doNotStartOnAdd();

		// The MM copyset is deleted before the GM legs.
		sequenceH1H2.setDeleteSequenceOrder(0);
		sequenceH1H3.setDeleteSequenceOrder(1);
		sequenceH2H3.setDeleteSequenceOrder(2);
		sequenceH1J3.setDeleteSequenceOrder(3);
		sequenceH2J3.setDeleteSequenceOrder(4);
		sequenceH3J3.setDeleteSequenceOrder(5);

		// Order of the sequences for copyset creation, per production site
		addSeqOrderForCopysetCreation("H1", sequenceH1H2, sequenceH1H3, sequenceH3J3, sequenceH1J3, sequenceH2H3, sequenceH2J3);
		addSeqOrderForCopysetCreation("H2", sequenceH1H2, sequenceH2H3, sequenceH3J3, sequenceH2J3, sequenceH1H3, sequenceH1J3);
		addSeqOrderForCopysetCreation("H3", sequenceH1H3, sequenceH2H3, sequenceH3J3, sequenceH1J3, sequenceH1H2, sequenceH2J3);

	}

	// h1
	private transient Hashtable<String, State> statesH1 = new Hashtable<>();
	private transient Hashtable<String, State> statesH1_waitForH1H2 = new Hashtable<>();
	private transient Hashtable<String, State> statesH1_waitForH1H3 = new Hashtable<>();
	private transient Hashtable<String, State> statesH1_H1H2_ONLY = new Hashtable<>();
	private transient Hashtable<String, State> statesH1_H1H3_ONLY = new Hashtable<>();
	private transient Hashtable<String, State> statesH1_posths = new Hashtable<>();

	private transient Hashtable<String, State> statesH1_Cascaded_to_h1 = new Hashtable<>();
	private transient Hashtable<String, State> statesH1_ta_draining = new Hashtable<>();
	private transient Hashtable<String, State> statesH1_suspending_h1h2h1h3 = new Hashtable<>();
	// the state name holds the site being cascaded to,
	// so "H1*[Cascaded to H3]" means site 1 was cascaded to site 3
	private transient Hashtable<String, State> statesH1_cascadedToH3 = new Hashtable<>();
	private transient Hashtable<String, State> statesH1_returnfromCascadedToH3 = new Hashtable<>();

	private transient Hashtable<String, State> statesH1_cascadedIRtoH3 = new Hashtable<>();
	private transient Hashtable<String, State> statesH1_returnfromCascadedIRToH3 = new Hashtable<>();

	// h2
	private transient Hashtable<String, State> statesH2 = new Hashtable<>();
	private transient Hashtable<String, State> statesH2_waitForH1H2 = new Hashtable<>();
	private transient Hashtable<String, State> statesH2_waitForH2H3 = new Hashtable<>();
	private transient Hashtable<String, State> statesH2_H2H1_ONLY = new Hashtable<>();
	private transient Hashtable<String, State> statesH2_H2H3_ONLY = new Hashtable<>();
	private transient Hashtable<String, State> statesH2_posths = new Hashtable<>();
	private transient Hashtable<String, State> statesH2_Cascaded_to_h2 = new Hashtable<>();
	private transient Hashtable<String, State> statesH2_ta_draining = new Hashtable<>();
	private transient Hashtable<String, State> statesH2_suspending_h1h2h2h3 = new Hashtable<>();
	// the state name holds the site being cascaded to,
	// so "H2*[Cascaded to H3]" means site 2 was cascaded to site 3
	private transient Hashtable<String, State> statesH2_cascadedToH3 = new Hashtable<>();
	private transient Hashtable<String, State> statesH2_returnfromCascadedToH3 = new Hashtable<>();

	private transient Hashtable<String, State> statesH2_cascadedIRtoH3 = new Hashtable<>();
	private transient Hashtable<String, State> statesH2_returnfromCascadedIRToH3 = new Hashtable<>();

	// h3 h4
	private transient Hashtable<String, State> statesH3 = new Hashtable<>();
	private transient Hashtable<String, State> statesH3_waitForH1H3 = new Hashtable<>();
	private transient Hashtable<String, State> statesH3_waitForH2H3 = new Hashtable<>();
	private transient Hashtable<String, State> statesH3_posths = new Hashtable<>();
	private transient Hashtable<String, State> statesH3_cascadedToH1 = new Hashtable<>();
	private transient Hashtable<String, State> statesH3_cascadedToH2 = new Hashtable<>();
	private transient Hashtable<String, State> statesH3_cascadedToH1_pausing = new Hashtable<>();
	private transient Hashtable<String, State> statesH3_cascadedToH2_pausing = new Hashtable<>();
	private transient Hashtable<String, State> statesH3_suspending_h1h3h3h4 = new Hashtable<>();
	private transient Hashtable<String, State> statesH3_cascadedIRtoH3 = new Hashtable<>();
	private transient Hashtable<String, State> statesH3_H3H1_ONLY = new Hashtable<>();
	private transient Hashtable<String, State> statesH3_H3H4_ONLY = new Hashtable<>();
	private transient Hashtable<String, State> statesH3_waitForH3H4 = new Hashtable<>();
	private transient Hashtable<String, State> statesH3_waitForH3H1 = new Hashtable<>();
	private transient Hashtable<String, State> statesH3_ta_draining = new Hashtable<>();
	private transient Hashtable<String, State> statesH3_cascadedtoH3 = new Hashtable<>();
	private transient Hashtable<String, State> statesH4 = new Hashtable<>();
	private transient Hashtable<String, State> statesH4_posths = new Hashtable<>();
	private transient Hashtable<String, State> statesH4_H4H3_ONLY = new Hashtable<>();
	private transient Hashtable<String, State> statesH4_H4H1_ONLY = new Hashtable<>();
	private transient Hashtable<String, State> statesH4_waitForH4H3 = new Hashtable<>();
	private transient Hashtable<String, State> statesH4_waitForH4H1 = new Hashtable<>();
	private transient Hashtable<String, State> statesH4_ta_draining = new Hashtable<>();
	private transient Hashtable<String, State> statesH4_suspending_h1h4h3h4 = new Hashtable<>();

	@Override
	protected void buildStates() throws CopyRulesFormationException {
		buildStateObjects();
		buildStatesPartOne();
		buildStatesPartTwo();
	}

	protected void buildStateObjects() {
		statesH1 = addStateToRules("H1");
		statesH1_waitForH1H2 = addStateToRules("H1*WAIT_FORH1-H2");
		statesH1_waitForH1H3 = addStateToRules("H1*WAIT_FORH1-H3");
		statesH1_H1H2_ONLY = addStateToRules("H1*H1-H2_ONLY");
		statesH1_H1H3_ONLY = addStateToRules("H1*H1-H3_ONLY");
		statesH1_posths = addStateToRules("H1*[postHS]");
		statesH1_Cascaded_to_h1 = addStateToRules("H1*[Cascaded to H1]");
		statesH1_ta_draining = addStateToRules("H1*TA_DRAINING");
		statesH1_cascadedToH3 = addStateToRules("H1*[Cascaded to H3]");
		statesH1_returnfromCascadedToH3 = addStateToRules("H1*[Returning from Cascaded to H3]");
		statesH1_cascadedIRtoH3 = addStateToRules("H1*[Cascaded IR to H3]");
		statesH1_returnfromCascadedIRToH3 = addStateToRules("H1*[Returning from Cascaded IR to H3]");
		statesH1_suspending_h1h2h1h3 = addStateToRules("H1*SUSPENDINGH1-H2H1-H3");

		// h2
		statesH2 = addStateToRules("H2");
		statesH2_waitForH1H2 = addStateToRules("H2*WAIT_FORH1-H2");
		statesH2_waitForH2H3 = addStateToRules("H2*WAIT_FORH2-H3");
		statesH2_H2H1_ONLY = addStateToRules("H2*H1-H2_ONLY");
		statesH2_H2H3_ONLY = addStateToRules("H2*H2-H3_ONLY");
		statesH2_posths = addStateToRules("H2*[postHS]");
		statesH2_Cascaded_to_h2 = addStateToRules("H2*[Cascaded to H2]");
		statesH2_ta_draining = addStateToRules("H2*TA_DRAINING");
		statesH2_cascadedToH3 = addStateToRules("H2*[Cascaded to H3]");
		statesH2_returnfromCascadedToH3 = addStateToRules("H2*[Returning from Cascaded to H3]");

		statesH2_cascadedIRtoH3 = addStateToRules("H2*[Cascaded IR to H3]");
		statesH2_returnfromCascadedIRToH3 = addStateToRules("H2*[Returning from Cascaded IR to H3]");
		statesH2_suspending_h1h2h2h3 = addStateToRules("H2*SUSPENDINGH1-H2H2-H3");

		// h3 h4
		statesH3 = addStateToRules("H3");
		statesH3_waitForH1H3 = addStateToRules("H3*WAIT_FORH1-H3");
		statesH3_waitForH2H3 = addStateToRules("H3*WAIT_FORH2-H3");
		statesH3_posths = addStateToRules("H3*[postHS]");
		statesH3_cascadedToH1 = addStateToRules("H3*[Cascaded to H1]");
		statesH3_cascadedToH2 = addStateToRules("H3*[Cascaded to H2]");
		statesH3_cascadedToH1_pausing = addStateToRules("H3*[Cascaded to H1][Pausing]");
		statesH3_cascadedToH2_pausing = addStateToRules("H3*[Cascaded to H2][Pausing]");
		statesH3_suspending_h1h3h3h4 = addStateToRules("H3*SUSPENDINGH1-H3H3-H4");
		statesH3_cascadedIRtoH3 = addStateToRules("H3*[Cascaded IR to H3]");
		statesH3_H3H1_ONLY = addStateToRules("H3*H1-H3_ONLY");
		statesH3_H3H4_ONLY = addStateToRules("H3*H3-H4_ONLY");
		statesH3_waitForH3H4 = addStateToRules("H3*WAIT_FORH3-H4");
		statesH3_waitForH3H1 = addStateToRules("H3*WAIT_FORH1-H3");
		statesH3_ta_draining = addStateToRules("H3*TA_DRAINING");
		statesH3_cascadedtoH3 = addStateToRules("H3*[Cascaded to H3]");

		statesH4 = addStateToRules("H4");
		statesH4_posths = addStateToRules("H4*[postHS]");
		statesH4_H4H3_ONLY = addStateToRules("H4*H3-H4_ONLY");
		statesH4_H4H1_ONLY = addStateToRules("H4*H1-H4_ONLY");
		statesH4_waitForH4H3 = addStateToRules("H4*WAIT_FORH3-H4");
		statesH4_waitForH4H1 = addStateToRules("H4*WAIT_FORH1-H4");
		statesH4_ta_draining = addStateToRules("H4*TA_DRAINING");
		statesH4_suspending_h1h4h3h4 = addStateToRules("H4*SUSPENDINGH1-H4H3-H4");

	}
}
