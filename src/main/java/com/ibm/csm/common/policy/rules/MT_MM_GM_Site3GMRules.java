package com.ibm.csm.common.policy.rules;

import com.ibm.csm.common.license.FeatureLicense;
import com.ibm.csm.common.options.MaxCGDrainTimeOption;
import com.ibm.csm.common.options.RPOOption;
import com.ibm.csm.common.options.RPOSevereLevelThresholdOption;
import com.ibm.csm.common.options.RPOWarningLevelThresholdOption;
import com.ibm.csm.common.options.XDCCoordinationIntervalOption;
import com.ibm.csm.common.policy.CopyRulesFormationException;
import com.ibm.csm.common.policy.Operation;
import com.ibm.csm.common.policy.Sequence;
import com.ibm.csm.common.policy.SequenceOptions;
import com.ibm.csm.common.policy.SessionSiteRoleMap;
import com.ibm.csm.common.policy.flags.CmdFlags;
import com.ibm.csm.common.policy.flags.ContinuousCmdOption;
import com.ibm.csm.common.policy.lib.SessionSteps;
import com.ibm.csm.common.policy.lib.ops.FreezeOperation;
import com.ibm.csm.common.policy.lib.ops.PauseOperation;

import java.util.ArrayList;

public class MT_MM_GM_Site3GMRules extends MT_MM_GMRules {

	// Static variables
	/**
	 * Serial ID
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * User-friendly name for site
	 */
	public static final String NAME = "Metro Mirror - Global Mirror w/ Site 3 Global Mirror";
	/**
	 * Internal copyset name for site
	 */
	public static final String SHORT_NAME = "MT_MM_GM_Site3GM";
	/**
	 * Feature license
	 */
	private static final FeatureLicense LICENSE = FeatureLicense.FEATURE_THREE_SITE;

	public static final String SEQUENCEH1H2 = "H1-H2";
	public static final String SEQUENCEH1H3 = "H1-H3";
	public static final String SEQUENCEH2H3 = "H2-H3";
	public static final String SEQUENCEH1J3 = "H1-J3";
	public static final String SEQUENCEH2J3 = "H2-J3";
	public static final String SEQUENCEH3J1 = "H3-J1";
	public static final String SEQUENCEH3J2 = "H3-J2";
	public static final String SEQUENCEH3J3 = "H3-J3";
	public static final String SEQUENCEH1J1 = "H1-J1";
	public static final String SEQUENCEH2J2 = "H2-J2";

	/**
	 * List of enabled options: Hardened Freeze, HYPERSWAP, MMHYPER, ZOS etc.
	 */
	public static ArrayList<String> MT_MM_GM_SITE3GM_PROP_ENABLED_OPTIONS = new ArrayList<String>() {
		{
			add("Hardened Freeze");
			add("HYPERSWAP");
			add("MMHYPER");
			add("ZOSSysplexOrSystemName");
			add("Hardware Reserves");
		}
	};

	/**
	 * Session and Site mapping
	 */
	public static final SessionSiteRoleMap[] sessionSites = { new SessionSiteRoleMap("Site 1", new String[] { "H1", "J1" }),
			new SessionSiteRoleMap("Site 2", new String[] { "H2", "J2" }),
			new SessionSiteRoleMap("Site 3", new String[] { "H3", "J3" }) };
	/**
	 * Roles H1, J1, H2, J2, H3, J3
	 */
	public static final String[] roles = new String[] { "H1", "J1", "H2", "J2", "H3", "J3" };

	/**
	 * This is a shared static list passed to the superclass constructor. getSequencesH1() returns
	 * a separate list with the same contents.
	 */
	private static final ArrayList<String> sequencesH1 = new ArrayList<String>();
	static {
		sequencesH1.add(SEQUENCEH1H2); // Autostart
		sequencesH1.add(SEQUENCEH1H3); // GC
		sequencesH1.add(SEQUENCEH1J3); // GM (cascaded via H1)
		sequencesH1.add(SEQUENCEH3J3); // FC H3->J3
	}

	/**
	 * This function returns the list of sequences (in a copy set) from production site H1 prospective
	 *
	 * @return A list of sequences which will be in a copy set
	 */
	@Override
	public ArrayList<String> getSequencesH1() {
		// A new list is built on every call, so a caller can change it without touching the shared
		// static sequencesH1.
		ArrayList<String> sequences = new ArrayList<>();
		sequences.add(SEQUENCEH1H2); // Autostart
		sequences.add(SEQUENCEH1H3); // GC
		sequences.add(SEQUENCEH1J3); // GM (cascaded via H1)
		sequences.add(SEQUENCEH3J3); // FC H3->J3
		return sequences;
	}

	/*****************************
	 * Default governance routine *
	 *****************************/

	/**
	 * This function returns a list of sequences which should be active with H1 production when there is an active host. This should differ from
	 * getSequencesH1_TargetAvailable only when components can be active/master or inactive/subordinate depending on who is the active host. This will happen
	 * in two active site cases where asymmetric interlock has been used, or when cascading is used. Otherwise, it should return the same list as
	 * getSequencesH1_TargetAvailable.
	 *
	 * @return A list of sequences which will be in a copy set for H1 production with an active host
	 */
	@Override
	public ArrayList<String> getDefaultSequencesH1_TargetAvailable() {
		ArrayList<String> defaultSequences = new ArrayList<>();
		defaultSequences.add(SEQUENCEH1H2); // H1-H2
		defaultSequences.add(SEQUENCEH1H3); // H1-H3
		defaultSequences.add(SEQUENCEH3J3); // H3-J3
		return (defaultSequences);
	}

	/**
	 * This function returns a list of sequences which should be active with H2 production when there is an active host. This should differ from
	 * getSequencesH2_TargetAvailable only when components can be active/master or inactive/subordinate depending on who is the active host. This will happen
	 * in two active site cases where asymmetric interlock has been used, or when cascading is used. Otherwise, it should return the same list as
	 * getSequencesH2_TargetAvailable.
	 *
	 * @return A list of sequences which will be in a copy set for H2 production with an active host
	 */
	@Override
	public ArrayList<String> getDefaultSequencesH2_TargetAvailable() {
		ArrayList<String> defaultSequences = new ArrayList<>();
		defaultSequences.add(SEQUENCEH1H2); // H1-H2
		defaultSequences.add(SEQUENCEH2H3); // H2-H3
		defaultSequences.add(SEQUENCEH3J3); // H3-J3
		return (defaultSequences);
	}

	/**
	 * This function returns a list of conditional sequences which should be active with cascaded production (setCascadedState) for H1 production when there is
	 * an active host.
	 *
	 * @return A list of sequences which are conditional to H1 production with an active host
	 */
	@Override
	public ArrayList<String> getConditionalSequencesH1Cascaded_TargetAvailable() {
		ArrayList<String> h3Sequences = new ArrayList<>();
		h3Sequences.add(SEQUENCEH1H2); // H1-H2
		h3Sequences.add(SEQUENCEH1H3); // H1-H3
		h3Sequences.add(SEQUENCEH1J1); // H1-J1
		h3Sequences.add(SEQUENCEH3J1); // H3-J1
		return (h3Sequences);
	}

	/**
	 * This function returns a list of sequences (in a copy set) from production site H2 prospective
	 *
	 * @return A list of sequences which will be in a copy set
	 */
	@Override
	public ArrayList<String> getSequencesH2() {
		ArrayList<String> sequences = new ArrayList<>();
		sequences.add(SEQUENCEH1H2);
		sequences.add(SEQUENCEH2H3);
		sequences.add(SEQUENCEH2J3);
		sequences.add(SEQUENCEH3J3);
		return sequences;
	}

	/**
	 * This function returns a list of sequences which should be active with H2 production when there is an active host. This should differ from
	 * getSequencesH2 only when components can be active/master or inactive/subordinate depending on who is the active host. This will happen in two active
	 * site cases where asymmetric interlock has been used, or when cascading is used. Otherwise, it should return the same list as getSequencesH2.
	 *
	 * @return A list of sequences which will be in a copy set for H2 production with an active host
	 */
	@Override
	public ArrayList<String> getSequencesH2_TargetAvailable() {
		ArrayList<String> sequences = new ArrayList<>();
		sequences.add(SEQUENCEH1H2); // H1-H2
		sequences.add(SEQUENCEH2H3); // H2-H3
		sequences.add(SEQUENCEH3J3); // H3-J3
		return (sequences);
	}

	/**
	 * This function returns a list of conditional sequences which should be active with cascaded production (setCascadedState) for H2 production when there is
	 * an active host.
	 *
	 * @return A list of sequences which are conditional to H2 production with an active host
	 */
	@Override
	public ArrayList<String> getConditionalSequencesH2Cascaded_TargetAvailable() {
		ArrayList<String> h3Sequences = new ArrayList<>();
		h3Sequences.add(SEQUENCEH1H2); // H1-H2
		h3Sequences.add(SEQUENCEH2H3); // H2-H3
		h3Sequences.add(SEQUENCEH2J2); // H2-J2
		h3Sequences.add(SEQUENCEH3J2); // H3-J2
		return (h3Sequences);
	}

	/**
	 * This function returns the list of sequences (in a copy set) putting H3 into production.
	 *
	 * @return A list of sequences to include when putting H3 into production
	 */
	@Override
	public ArrayList<String> getSequencesH3() {
		// With H3 as production, only the Global Copy leg H1-H3 and the Metro Mirror leg are
		// included. The cascaded variants below add the local FlashCopy and the reverse master.
		ArrayList<String> sequences = new ArrayList<>();
		sequences.add(SEQUENCEH1H3); // GC H1->H3
		sequences.add(SEQUENCEH1H2); // MM H1->H2
		return sequences;
	}

	@Override
	public ArrayList<String> getSequencesH3_cascaded_to_h1() {
		ArrayList<String> sequences = new ArrayList<>();
		sequences.add(SEQUENCEH1H3); // GC H1->H3
		sequences.add(SEQUENCEH1H2); // MM H1->H2
		sequences.add(SEQUENCEH1J1); // FC H1->J1
		sequences.add(SEQUENCEH3J1); // GM H3->J1
		return sequences;
	}

	@Override
	public ArrayList<String> getSequencesH3_cascaded_to_h2() {
		ArrayList<String> sequences = new ArrayList<>();
		sequences.add(SEQUENCEH2H3); // GC H2->H3
		sequences.add(SEQUENCEH1H2); // MM H1->H2
		sequences.add(SEQUENCEH2J2); // FC H2->J2
		sequences.add(SEQUENCEH3J2); // GM H3->J2
		return sequences;
	}

	/**
	 * This function returns a list of sequences which should be active when H3 production when there is a usable or active host. This will differ from
	 * getSequencesH3 whenever components can be inactive depending on host status and when there are duplex state sequences to be started. This routine
	 * *must* include entries for any duplex state sequences.
	 *
	 * @return A list of sequences which should be started, or active when running with a usable or active host
	 */
	@Override
	public ArrayList<String> getSequencesH3_TargetAvailable() {
		// This returns the same five sequences as getSequencesH1_TargetAvailable(), with no
		// reverse masters and no local journals.
		ArrayList<String> sequences = new ArrayList<>();
		sequences.add(SEQUENCEH1H3); // GC H1->H3
		sequences.add(SEQUENCEH2H3); // GC H2->H3
		sequences.add(SEQUENCEH1J3); // GM H1->J3
		sequences.add(SEQUENCEH2J3); // GM H2->J3
		sequences.add(SEQUENCEH3J3); // FC H3->J3
		return sequences;
	}

	/**
	 * This function returns a list of sequences which should be active with production intervenes site host (H1). Normally copy sequences should not be
	 * included in such lists so that they do not impact the affected path counts. However at least one copy sequence or sequence with monitoring + a standby
	 * sequence must be in such lists so that multi-target validation can occur.
	 *
	 * @return A list of sequences which should be started, or active when running with an intervening site host (H1) and H1 as production, and which should not
	 *         have their path counts affected
	 */
	@Override
	public ArrayList<String> getSequencesH1_TargetAvailable() {
		ArrayList<String> sequences = new ArrayList<>();
		sequences.add(SEQUENCEH1H3); // GC H1->H3
		sequences.add(SEQUENCEH2H3); // GC H2->H3
		sequences.add(SEQUENCEH1J3); // GM H1->J3
		sequences.add(SEQUENCEH2J3); // GM H2->J3
		sequences.add(SEQUENCEH3J3); // FC H3->J3
		return sequences;
	}

	/**
	 * This function returns a list of sequences from H1, where target available is only the context of H2
	 *
	 * @return A list of sequences which should be started, or active when running with H2 target available only
	 */
	@Override
	public ArrayList<String> geth1h2OnlySequences() {
		ArrayList<String> sequences = new ArrayList<>();
		sequences.add(SEQUENCEH1H2); // H1-H2
		return sequences;
	}

	/**
	 * This function returns a list of sequences from H1, where target available is only the context of H3
	 *
	 * @return A list of sequences which should be started, or active when running with H3 target available only
	 */
	@Override
	public ArrayList<String> geth1h3OnlySequences() {
		ArrayList<String> sequences = new ArrayList<>();
		// Job 2 is H1-H3, job 3 is H1-J3 and job 9 is H3-J3.
		sequences.add(getSequenceByJob(2)); // H1-H3
		sequences.add(getSequenceByJob(3)); // H1-J3
		sequences.add(getSequenceByJob(9)); // H3-J3
		return sequences;
	}

	/**
	 * This function returns a list of sequences from H2, where target available is only the context of H3
	 *
	 * @return A list of sequences which should be started, or active when running with H3 target available only
	 */
	@Override
	public ArrayList<String> geth2h3OnlySequences() {
		ArrayList<String> sequences = new ArrayList<>();
		sequences.add(getSequenceByJob(5)); // H2-H3
		sequences.add(getSequenceByJob(6)); // H2-J3
		sequences.add(getSequenceByJob(9)); // H3-J3
		return sequences;
	}

	/**
	 * This function returns a list of sequences from H3, where target available is only the context of H2
	 *
	 * @return A list of sequences which should be started, or active when running with H2 target available only
	 */
	@Override
	public ArrayList<String> geth3h2OnlySequences() {
		ArrayList<String> sequences = new ArrayList<>();
		// Job 8 resolves to H2-H3, the same sequence as job 5.
		sequences.add(getSequenceByJob(8)); // H2-H3
		return sequences;
	}

	/**
	 * This function returns a list of sequences from H3, where target available is only the context of H1
	 *
	 * @return A list of sequences which should be started, or active when running with H1 target available only
	 */
	@Override
	public ArrayList<String> geth3h1OnlySequences() {
		ArrayList<String> sequences = new ArrayList<>();
		// Job 7 resolves to H1-H3, the same sequence as job 2.
		sequences.add(getSequenceByJob(7)); // H1-H3
		return sequences;
	}

	/**
	 * This function determines the relationship direction of each sequence for each production site. Returns true if the sequence direction is the same as
	 * the default for this configuration, otherwise false.
	 */
	@Override
	public Boolean defaultSequenceDirection(String sequence, String productionRole) {
		// Any role other than H1 or H2, including null, is treated as H3 production. So prodRole
		// is always 1, 2 or 3, and each switch below always returns once its sequence matches.
		int prodRole = 0;
		if ("H1".equals(productionRole)) {
			prodRole = 1;
		} else if ("H2".equals(productionRole)) {
			prodRole = 2;
		} else {
			prodRole = 3;
		}
		// H1-H2 runs against its default direction only when H2 is production.
		if ("H1-H2".equals(sequence)) {
			switch (prodRole) {
			case 1:
				return (true);
			case 2:
				return (false);
			case 3:
				return (true);
			}
		}
		// H1-H3, H1-J3, H2-H3, H2-J3, H3-J1 and H3-J2 all run against their default direction only
		// when H3 is production.
		if ("H1-H3".equals(sequence)) {
			switch (prodRole) {
			case 1:
				return (true);
			case 2:
				return (true);
			case 3:
				return (false);
			}
		}

		if ("H1-J3".equals(sequence)) {
			switch (prodRole) {
			case 1:
				return (true);
			case 2:
				return (true);
			case 3:
				return (false);
			}
		}
		if ("H2-H3".equals(sequence)) {
			switch (prodRole) {
			case 1:
				return (true);
			case 2:
				return (true);
			case 3:
				return (false);
			}
		}
		if ("H2-J3".equals(sequence)) {
			switch (prodRole) {
			case 1:
				return (true);
			case 2:
				return (true);
			case 3:
				return (false);
			}
		}
		// The FlashCopy legs H3-J3, H1-J1 and H2-J2 keep their default direction for every
		// production role.
		if ("H3-J3".equals(sequence)) {
			switch (prodRole) {
			default:
				return (true);
			}
		}
		if ("H1-J1".equals(sequence)) {
			switch (prodRole) {
			default:
				return (true);
			}
		}
		if ("H2-J2".equals(sequence)) {
			switch (prodRole) {
			default:
				return (true);
			}
		}
		if ("H3-J1".equals(sequence)) {
			switch (prodRole) {
			case 1:
				return (true);
			case 2:
				return (true);
			case 3:
				return (false);
			}
		}
		if ("H3-J2".equals(sequence)) {
			switch (prodRole) {
			case 1:
				return (true);
			case 2:
				return (true);
			case 3:
				return (false);
			}
		}
		// Only a sequence name not listed above reaches this throw. The role cannot cause it,
		// because every role maps to 1, 2 or 3.
		throw new IllegalArgumentException("Don't know " + productionRole + " " + sequence);
	}

	/**
	 * List of valid CSRC commands for this configuration.
	 */
	public static final ArrayList<String> MT_MM_GM_Site3GM_CSRCvalidCmdsList = new ArrayList<String>() {
		// The anonymous ArrayList subclass is Serializable, so it carries its own serial ID.
		private static final long serialVersionUID = 1L;
		{
			// This reads the inherited base command list while this class is statically
			// initialised. That list must therefore already be populated when the superclass is
			// initialised.
			addAll(baseValidCmdsList);
			add("StartGM H3->H1->H2"); // Start from site 3 cascadedGM
			add("StartGM H3->H2->H1"); // Start from site 3 cascadedGM
			add("StartGC H3->H1->H2"); // Start from site 3 cascadedGC
			add("StartGC H3->H2->H1"); // Start from site 3 cascadedGC
			add("Suspend When Drained");
		}
	};

	/**
	 * Array of valid CSRC commands for CSRC to use to populate validCmds property.
	 */
	public static final String[] MT_MM_GM_Site3GM_CSRCvalidCmds = new String[MT_MM_GM_Site3GM_CSRCvalidCmdsList.size()];
	static {MT_MM_GM_Site3GM_CSRCvalidCmdsList.toArray(MT_MM_GM_Site3GM_CSRCvalidCmds);}

	/**
	 * Method to construct a rules object that represents the MT_MM_GM_Site3GM configuration using Site 3 GM.
	 */
	public MT_MM_GM_Site3GMRules() {
		// The superclass receives the static sequencesH1 list, not the copy from getSequencesH1().
		// Both hold the same four entries, so a change to one must be made to the other.
		super(NAME, SHORT_NAME, "MT-MM-GM", 6, MT_MM_GM_Site3GM_CSRCvalidCmds, hwSupported, sessionSites, roles, "Three Site", sequencesH1);
		// Any Throwable thrown while adding options, operations or enabled options is printed and
		// swallowed. The object is still built, but may be missing whatever came after the failing
		// step.
		try {
			additionalOptions();
			modifyOperations();
			modifyStates();
			setListOfPropertyEnabledOptions(MT_MM_GM_SITE3GM_PROP_ENABLED_OPTIONS);
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}

	/**
	 * This method creates the license for the rules.
	 */
	@Override
	protected void buildLicense() {
		super.setLicense(LICENSE);
	}

	/**
	 * This method creates the list of valid commands for the rules.
	 */
	@Override
	protected void buildValidCommands() {
		super.setValidCmds(MT_MM_GM_Site3GM_CSRCvalidCmds);
	}

	@Override
	public String getSequenceByJob(int uniqueJobDescriptor) {
		// Jobs 2 and 7 both map to H1-H3, and jobs 5 and 8 both map to H2-H3. Job 4, and any
		// number outside 1 to 13, returns null, so a caller adding the result to a list would add
		// a null entry.
		switch (uniqueJobDescriptor) {
		case 1:
			return SEQUENCEH1H2;
		case 2:
			return SEQUENCEH1H3;
		case 3:
			return SEQUENCEH1J3;
		case 5:
			return SEQUENCEH2H3;
		case 6:
			return SEQUENCEH2J3;
		case 7:
			return SEQUENCEH1H3;
		case 8:
			return SEQUENCEH2H3;
		case 9:
			return SEQUENCEH3J3;
		case 10:
			return SEQUENCEH3J1;
		case 11:
			return SEQUENCEH3J2;
		case 12:
			return SEQUENCEH1J1;
		case 13:
			return SEQUENCEH2J2;
		default:
			return null;
		}
	}

	/**
	 * This function determines the intervening site GM sequence to suspend during a local host swap operation to move production away.
	 *
	 * @param currentProductionSite
	 *
	 * @return Intervening GM sequence to suspend
	 */
	@Override
	public String getProposedInactiveSequence(String currentProductionSite) {
		// This returns the Global Copy leg that does not touch the current production site. For H3
		// it returns the Metro Mirror leg H1-H2. A null or unknown site throws.
		if ("H1".equals(currentProductionSite)) {
			return (SEQUENCEH2H3);
		} else if ("H2".equals(currentProductionSite)) {
			return (SEQUENCEH1H3);
		} else if ("H3".equals(currentProductionSite)) {
			return (SEQUENCEH1H2);
		} else
			throw new IllegalArgumentException("Unmapped host to sequence case: " + currentProductionSite);
	}

	/**
	 * This function determines which sequence (CS) must be PAUSED during a swap operation to move production away from the given host swap target
	 *
	 * @param inactiveSeq
	 *            The sequence passed in by the external operation generator
	 * @param direction
	 *            The direction relationship passed in by the external operation generator
	 * @param prodRole
	 *            The host role to be swapped to: H1, H2, H3
	 */
	@Override
	public String getAssociatedSequence(String inactiveSeq, boolean direction, String prodRole) {
		// For each Global Copy or Metro Mirror leg, the direction flag picks which of the other
		// two legs is paused. Any other sequence name throws.
		if (SEQUENCEH1H2.equals(inactiveSeq)) {
			if (direction) {
				return (SEQUENCEH1H3);
			} else {
				return (SEQUENCEH2H3);
			}
		} else if (SEQUENCEH1H3.equals(inactiveSeq)) {
			if (direction) {
				return (SEQUENCEH1H2);
			} else {
				return (SEQUENCEH2H3);
			}
		} else if (SEQUENCEH2H3.equals(inactiveSeq)) {
			if (direction) {
				return (SEQUENCEH1H2);
			} else {
				return (SEQUENCEH1H3);
			}
		} else
			throw new IllegalArgumentException("Unable to handle the case.");
	}

	/**
	 * This function builds the sequences for this configuration.
	 */
	@Override
	protected void buildSequences() {
		Sequence sequenceH1H2 = createSequence(SEQUENCEH1H2, Sequence.baseSeqTypes.ESSMMSEQ, "H1", "H2");
		sequenceH1H2.setHyperswapable(true);
		sequenceH1H2.setSequenceOrder(0);
		SequenceOptions opt1 = new SequenceOptions(true,
				new CmdFlags(ContinuousCmdOption.NO_COPY, ContinuousCmdOption.PATHS_NO_CG, ContinuousCmdOption.EXTENDED_DISTANCE, ContinuousCmdOption.CASCADING),
				"GC");
		// When H3 is production, H1-H2 gets this option: no copy, paths with no consistency group,
		// extended distance and cascading, labelled "GC".
		sequenceH1H2.addSequenceOption("H3", opt1);
		Sequence sequenceH1H3 = createSequence(SEQUENCEH1H3, Sequence.baseSeqTypes.ESSGCSEQ, "H1", "H3");
		sequenceH1H3.setSequenceOrder(1);
		sequenceH1H3.setSequenceJob("GM_XD_RELATIONSHIP");
		sequenceH1H3.setMultiGMSequece(true);
		sequenceH1H3.relatedSequences.put("GM_MASTER_RELATIONSHIP", SEQUENCEH1J3);
		sequenceH1H3.relatedSequences.put("GM_MASTER_REVERSE_RELATIONSHIP", SEQUENCEH3J1);
		// H1-H3 and H2-H3 are not added as session members until H3-J3 is active, so the Global
		// Copy leg never runs without its FlashCopy at site 3.
		sequenceH1H3.doNotAddSessionMemberUntilFollowingSeqActive(SEQUENCEH3J3);
		Sequence sequenceH2H3 = createSequence(SEQUENCEH2H3, Sequence.baseSeqTypes.ESSGCSEQ, "H2", "H3");
		sequenceH2H3.setSequenceOrder(3);
		sequenceH2H3.setSequenceJob("GM_XD_RELATIONSHIP");
		sequenceH2H3.setMultiGMSequece(true);
		sequenceH2H3.relatedSequences.put("GM_MASTER_RELATIONSHIP", SEQUENCEH2J3);
		sequenceH2H3.relatedSequences.put("GM_MASTER_REVERSE_RELATIONSHIP", SEQUENCEH3J2);
		sequenceH2H3.doNotAddSessionMemberUntilFollowingSeqActive(SEQUENCEH3J3);
		// Create SequenceH3J3 then the GM MMs which share it
		Sequence sequenceH3J3 = createSequence(SEQUENCEH3J3, Sequence.baseSeqTypes.ESSFCSEQ, "H3", "J3");
		sequenceH3J3.setSequenceOrder(5);
		sequenceH3J3.setSequenceJob("GM_FC_RELATIONSHIP");
		// The three FlashCopy legs ignore out-of-sync state.
		sequenceH3J3.setIgnoreOOS(true);
		Sequence sequenceH1J1 = createSequence(SEQUENCEH1J1, Sequence.baseSeqTypes.ESSFCSEQ, "H1", "J1");
		sequenceH1J1.setSequenceOrder(6);
		sequenceH1J1.setSequenceJob("GM_FC_RELATIONSHIP");
		sequenceH1J1.setIgnoreOOS(true);
		Sequence sequenceH2J2 = createSequence(SEQUENCEH2J2, Sequence.baseSeqTypes.ESSFCSEQ, "H2", "J2");
		sequenceH2J2.setSequenceOrder(7);
		sequenceH2J2.setSequenceJob("GM_FC_RELATIONSHIP");
		sequenceH2J2.setIgnoreOOS(true);
		// H3-J3 is created first because the Global Mirror masters look up its job and name in
		// their relatedSequences.
		Sequence sequenceH1J3 = createSequence(SEQUENCEH1J3, Sequence.baseSeqTypes.ESSGMSEQ, "H1", "J3");
		sequenceH1J3.setSequenceOrder(2);
		sequenceH1J3.setSequenceJob("GM_MASTER_RELATIONSHIP");
		sequenceH1J3.setMasterSequence(true);
		sequenceH1J3.relatedSequences.put(sequenceH1H3.getSequenceJob(), sequenceH1H3.getName());
		sequenceH1J3.relatedSequences.put(sequenceH3J3.getSequenceJob(), sequenceH3J3.getName());
		// The Global Mirror masters are not started when the copy set is added. The cascaded and
		// phase 2 operations start them later.
		sequenceH1J3.doNotStartOnAdd();
		Sequence sequenceH2J3 = createSequence(SEQUENCEH2J3, Sequence.baseSeqTypes.ESSGMSEQ, "H2", "J3");
		sequenceH2J3.setSequenceOrder(4);
		sequenceH2J3.setSequenceJob("GM_MASTER_RELATIONSHIP");
		sequenceH2J3.setMasterSequence(true);
		sequenceH2J3.relatedSequences.put(sequenceH2H3.getSequenceJob(), sequenceH2H3.getName());
		sequenceH2J3.relatedSequences.put(sequenceH3J3.getSequenceJob(), sequenceH3J3.getName());
		sequenceH2J3.doNotStartOnAdd();
		// Now the reverse GM catcher seqs
		Sequence sequenceH3J1 = createSequence(SEQUENCEH3J1, Sequence.baseSeqTypes.ESSGMSEQ, "H3", "J1");
		sequenceH3J1.setSequenceOrder(8);
		sequenceH3J1.setSequenceJob("GM_MASTER_RELATIONSHIP");
		sequenceH3J1.setMasterSequence(true);
		// H3-J1 and H3-J2 are the reversible Global Mirror masters. They are tied to their Global
		// Copy leg and to the local FlashCopy at the returning site.
		sequenceH3J1.setReversibleGM(true);
		sequenceH3J1.relatedSequences.put(sequenceH1H3.getSequenceJob(), sequenceH1H3.getName());
		sequenceH3J1.relatedSequences.put(sequenceH1J1.getSequenceJob(), sequenceH1J1.getName());
		sequenceH3J1.doNotStartOnAdd();
		Sequence sequenceH3J2 = createSequence(SEQUENCEH3J2, Sequence.baseSeqTypes.ESSGMSEQ, "H3", "J2");
		sequenceH3J2.setSequenceOrder(9);
		sequenceH3J2.setSequenceJob("GM_MASTER_RELATIONSHIP");
		sequenceH3J2.setMasterSequence(true);
		sequenceH3J2.setReversibleGM(true);
		sequenceH3J2.relatedSequences.put(sequenceH2H3.getSequenceJob(), sequenceH2H3.getName());
		sequenceH3J2.relatedSequences.put(sequenceH2J2.getSequenceJob(), sequenceH2J2.getName());
		sequenceH3J2.doNotStartOnAdd();
		// The delete order runs Metro Mirror first, then Global Copy, the forward Global Mirror
		// masters, the FlashCopy legs, and the reverse masters last.
		sequenceH1H2.setDeleteSequenceOrder(0);
		sequenceH1H3.setDeleteSequenceOrder(1);
		sequenceH2H3.setDeleteSequenceOrder(2);
		sequenceH1J3.setDeleteSequenceOrder(3);
		sequenceH2J3.setDeleteSequenceOrder(4);
		sequenceH3J3.setDeleteSequenceOrder(5);
		sequenceH1J1.setDeleteSequenceOrder(6);
		sequenceH2J2.setDeleteSequenceOrder(7);
		sequenceH3J1.setDeleteSequenceOrder(8);
		sequenceH3J2.setDeleteSequenceOrder(9);
		// Order in which the sequences are created for a copyset, per production host
		addSeqOrderForCopysetCreation("H1", new Sequence[] { sequenceH1H2, sequenceH1H3, sequenceH3J3, sequenceH1J3, sequenceH2H3, sequenceH2J3,
				sequenceH3J1, sequenceH3J2, sequenceH1J1, sequenceH2J2 });
		// For H2 production, the H2 legs are created before the H1 legs. Otherwise this mirrors
		// the H1 order.
		addSeqOrderForCopysetCreation("H2", new Sequence[] { sequenceH1H2, sequenceH2H3, sequenceH3J3, sequenceH2J3, sequenceH1H3, sequenceH1J3,
				sequenceH3J1, sequenceH3J2, sequenceH1J1, sequenceH2J2 });
		// For H3 production, the Global Copy legs, the local FlashCopies and the reverse masters
		// come first, and the forward H1 and H2 paths come last.
		addSeqOrderForCopysetCreation("H3", new Sequence[] { sequenceH1H3, sequenceH2H3, sequenceH1J1, sequenceH2J2, sequenceH3J1, sequenceH3J2,
				sequenceH1H2, sequenceH1J3, sequenceH2J3, sequenceH3J3 });
	}

	/**
	 * This routine is responsible for putting in additional options as needed.
	 */
	protected void additionalOptions() {
		// Option keys are the option name joined to the sequence name, for example "RPO" + "H3-J1"
		// gives "RPOH3-J1". Only the two reverse Global Mirror masters get these options.
		options.put("RPO" + SEQUENCEH3J1, new RPOOption(SEQUENCEH3J1));
		options.put("RPO_WARNING_LEVEL_THRESHOLD" + SEQUENCEH3J1, new RPOWarningLevelThresholdOption(SEQUENCEH3J1));
		options.put("RPO_SEVERE_LEVEL_THRESHOLD" + SEQUENCEH3J1, new RPOSevereLevelThresholdOption(SEQUENCEH3J1));
		options.put("MaxCGDrainTime" + SEQUENCEH3J1, new MaxCGDrainTimeOption(SEQUENCEH3J1));
		options.put("XDCCoordinationInterval" + SEQUENCEH3J1, new XDCCoordinationIntervalOption(SEQUENCEH3J1));
		options.put("RPO" + SEQUENCEH3J2, new RPOOption(SEQUENCEH3J2));
		options.put("RPO_WARNING_LEVEL_THRESHOLD" + SEQUENCEH3J2, new RPOWarningLevelThresholdOption(SEQUENCEH3J2));
		options.put("RPO_SEVERE_LEVEL_THRESHOLD" + SEQUENCEH3J2, new RPOSevereLevelThresholdOption(SEQUENCEH3J2));
		options.put("MaxCGDrainTime" + SEQUENCEH3J2, new MaxCGDrainTimeOption(SEQUENCEH3J2));
		options.put("XDCCoordinationInterval" + SEQUENCEH3J2, new XDCCoordinationIntervalOption(SEQUENCEH3J2));
	}

	/**
	 * This routine is responsible for creating and putting in additional engine operations which may be needed.
	 */
	protected void modifyOperations() throws CopyRulesFormationException {
		// A cascaded start from H3 is built from the H3 to H1 Global Copy leg (job 7) and the
		// H1-H2 Metro Mirror leg (job 1). The H2 variant below uses job 8 instead of job 7.
		operations.put("STARTGM_H3H1H2_OPH3", createStartCascadedGCOperation("STARTGM_H3H1H2_OPH3", getSequenceByJob(7), 3, getSequenceByJob(1), 2,
				"H3*[Cascaded to H1]", true));
		operations.put("STARTGM_H3H2H1_OPH3", createStartCascadedGCOperation("STARTGM_H3H2H1_OPH3", getSequenceByJob(8), 3, getSequenceByJob(1), 3,
				"H3*[Cascaded to H2]", true));
		operations.put("STARTGM_H3H1H2_AFTER_REC_TO_H3_OPH3", createStartCascadedGCAfterRecoverOperation("STARTGM_H3H1H2_AFTER_REC_TO_H3_OPH3",
				getSequenceByJob(7), 3, getSequenceByJob(1), 2, getSequenceByJob(8), getSequenceByJob(9), "H3*[Cascaded to H1]", true));
		operations.put("STARTGM_H3H2H1_AFTER_REC_TO_H3_OPH3", createStartCascadedGCAfterRecoverOperation("STARTGM_H3H2H1_AFTER_REC_TO_H3_OPH3",
				getSequenceByJob(8), 3, getSequenceByJob(1), 3, getSequenceByJob(7), getSequenceByJob(9), "H3*[Cascaded to H2]", true));
		// Phase 2 starts the reverse Global Mirror master, H3-J1 (job 10) here and H3-J2 (job 11)
		// on the next line.
		operations.put("STARTGM_H3H1_PHASE2_OPH3", createStartGMOperationPhase2("STARTGM_H3H1_PHASE2_OPH3", getSequenceByJob(10), false, "Preparing"));
		operations.put("STARTGM_H3H2_PHASE2_OPH3", createStartGMOperationPhase2("STARTGM_H3H2_PHASE2_OPH3", getSequenceByJob(11), false, "Preparing"));
		operations.put("SUSPEND_H3H1_SUS_OP",
				createPauseOperationWithModeChange("SUSPEND_H3H1_SUS_OP", getSequenceByJob(10), true, "Suspending", "H3*[Cascaded to H1][Pausing]"));
		operations.put("SUSPEND_H3H2_SUS_OP",
				createPauseOperationWithModeChange("SUSPEND_H3H2_SUS_OP", getSequenceByJob(11), true, "Suspending", "H3*[Cascaded to H2][Pausing]"));
		// Recovering at H1 from H3 uses the H3-J1 master together with the H1-H2 and H2-H3 legs.
		// The H2 recovery swaps H2-H3 for H1-H3.
		operations.put("RECOVERGM_H1_FROM_H3_OP",
				createRecoverGMOp("RECOVERGM_H1_FROM_H3_OP", getSequenceByJob(10), getSequenceByJob(1), getSequenceByJob(5), "H1*[Cascaded to H1]"));
		operations.put("RECOVERGM_H2_FROM_H3_OP",
				createRecoverGMOp("RECOVERGM_H2_FROM_H3_OP", getSequenceByJob(11), getSequenceByJob(1), getSequenceByJob(2), "H2*[Cascaded to H2]"));
		// After recovery, the local FlashCopy (H1-J1 or H2-J2) is taken with the matching reverse
		// master and the Global Copy legs, and the session state becomes "Target Available".
		operations.put("FLASH_AFTER_RECOVER_FROM_H3_AT_H1_OP", createFlashAfterGMRecoverOp("FLASH_AFTER_RECOVER_FROM_H3_AT_H1_OP", getSequenceByJob(12),
				getSequenceByJob(10), getSequenceByJob(7), getSequenceByJob(8), getSequenceByJob(7), "Target Available"));
		operations.put("FLASH_AFTER_RECOVER_FROM_H3_AT_H2_OP", createFlashAfterGMRecoverOp("FLASH_AFTER_RECOVER_FROM_H3_AT_H2_OP", getSequenceByJob(13),
				getSequenceByJob(11), getSequenceByJob(8), getSequenceByJob(7), getSequenceByJob(8), "Target Available"));

		operations.put("TERMINATE", fullTerminateOperation("TERMINATE"));
		// Free journal operations for the H1 and H2 journals
		operations.put("FREE_JOURNAL_OPH1", createTerminateJournalSeqOp("FREE_JOURNAL_OPH1", SEQUENCEH1J1));
		operations.put("FREE_JOURNAL_OPH2", createTerminateJournalSeqOp("FREE_JOURNAL_OPH2", SEQUENCEH2J2));
	}

	/**
	 * This routine is responsible for creating and applying additional engine state attributes which may be needed.
	 */
	protected void modifyStates() {

	}

	/**
	 * Pause operation that also changes the state of the session as well as the new production role on the site.
	 *
	 * @param name             Name of operation
	 * @param sequence         The name of the sequence to pause
	 * @param changeState      Set true when the state needs to change on successful completion of this op, fill the completionState
	 * @param completionState  Set to the completion state to change to if desired
	 * @param prodRole         The production role for the session and callback
	 *
	 * @return Returns an operation which contains a pause step
	 */
	private Operation createPauseOperationWithModeChange(String name, String sequence, boolean changeState, String completionState, String prodRole) throws CopyRulesFormationException {
		FreezeOperation pauseOperation = PauseOperation.multiTargetSingleLegPauseOp(name, sequence);
		// The state changes to completionState only when changeState is true. The mode change step
		// below is always added.
		if (changeState)
			pauseOperation.addStateTransition("complete", completionState);
		// The production role is changed only after the pause step, because steps run in the order
		// they are added.
		pauseOperation.addStep(SessionSteps.multiActionStep("change mode to " + prodRole, SessionSteps.changeProdRole(prodRole)));
		return (pauseOperation);
	}

	/**
	 * Full terminate operation that terminates all sequences and then returns to the starting site.
	 *
	 * @param opName    Name of operation
	 *
	 * @return Returns an operation which contains the terminate steps
	 */
	@Override
	public Operation fullTerminateOperation(String opName) throws CopyRulesFormationException {
		Operation terminateOP = new Operation(opName);
		terminateOP.addStateTransition("success", "Defined");
		// A critical purge runs on H1-H2 before anything is terminated. If an error has already
		// occurred, the operation stops here.
		terminateOP.addStep(SessionSteps.multiActionStep("INIT", SessionSteps.runHyperswapAction("CRITICAL_PURGE").on(getSequenceByJob(1)),
				SessionSteps.stopRunningOpIfAnErrorHasOccurred()));
		// Jobs 7 and 8 repeat the H1-H3 and H2-H3 terminates from jobs 2 and 5, because they map
		// to the same sequences.
		terminateOP.addStep(SessionSteps.singleCmdStep("Terminate H1H2", "terminate", getSequenceByJob(1), ContinuousCmdOption.getCmdFlagsWithNoOptions()));
		terminateOP.addStep(SessionSteps.singleCmdStep("Terminate H1J3", "terminate", getSequenceByJob(3), ContinuousCmdOption.getCmdFlagsWithNoOptions()));
		terminateOP.addStep(SessionSteps.singleCmdStep("Terminate H2J3", "terminate", getSequenceByJob(6), ContinuousCmdOption.getCmdFlagsWithNoOptions()));
		terminateOP.addStep(SessionSteps.singleCmdStep("Terminate H1H3", "terminate", getSequenceByJob(2), ContinuousCmdOption.getCmdFlagsWithNoOptions()));
		terminateOP.addStep(SessionSteps.singleCmdStep("Terminate H2H3", "terminate", getSequenceByJob(5), ContinuousCmdOption.getCmdFlagsWithNoOptions()));
		terminateOP.addStep(SessionSteps.singleCmdStep("Terminate H3H2", "terminate", getSequenceByJob(8), ContinuousCmdOption.getCmdFlagsWithNoOptions()));
		terminateOP.addStep(SessionSteps.singleCmdStep("Terminate H3H1", "terminate", getSequenceByJob(7), ContinuousCmdOption.getCmdFlagsWithNoOptions()));
		terminateOP.addStep(SessionSteps.singleCmdStep("Terminate H3J1", "terminate", getSequenceByJob(10), ContinuousCmdOption.getCmdFlagsWithNoOptions()));
		terminateOP.addStep(SessionSteps.singleCmdStep("Terminate H3J2", "terminate", getSequenceByJob(11), ContinuousCmdOption.getCmdFlagsWithNoOptions()));
		// After an error, the operation does not return to a start site. Otherwise it runs the
		// terminate sub-operation and re-enables a start from whichever site the session started
		// at.
		terminateOP.addStep(SessionSteps.multiActionStep("Return to starting site", SessionSteps.stopRunningOpIfAnErrorHasOccurred(),
				SessionSteps.runOperationAction("TERMINATE_SUB_OP", "INIT"), SessionSteps.runOperationAction("ENABLE_START_FROM_SITE_1_OP", "INIT").ifStartRole("H1"),
				SessionSteps.runOperationAction("ENABLE_START_FROM_SITE_2_OP", "INIT").ifStartRole("H2"), SessionSteps.runOperationAction("ENABLE_START_FROM_SITE_3_OP", "INIT").ifStartRole("H3")));
		return (terminateOP);
	}

}
