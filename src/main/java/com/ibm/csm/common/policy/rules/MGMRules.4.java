package com.ibm.csm.common.policy.rules;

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
import com.ibm.csm.common.policy.Sequence;
import com.ibm.csm.common.policy.SequenceOptions;
import com.ibm.csm.common.policy.flags.CmdFlags;
import com.ibm.csm.common.policy.flags.ContinuousCmdOption;
import com.ibm.csm.common.policy.flags.ESSFCFlashCmdOption;
import java.util.Hashtable;

/**
 * Session rules for six sequences over sites H1, H2, H3 and J3: H1-H2 (ESSMMSEQ), H2-H3 and H1-H3
 * (ESSGCSEQ), H3-J3 (ESSFCSEQ), and the two ESSGMSEQ masters H2-J3 and H1-J3.
 */
public final class MGMRules extends CopyRules {

	/**
	 * Builds the option table for this session type.
	 */
	@Override
	protected void buildOptions() {
		// Hashtable takes no null keys or values, so every option put here must be non-null or the
		// build throws NullPointerException.
		Hashtable<String, Options> options = new Hashtable<String, Options>();

		Options hyperswapOptions = new HyperswapOptions();
		options.put("HYPERSWAP", hyperswapOptions);

		Options mmhyperOptions = new MMHyperswapOptions();
		options.put("MMHYPER", mmhyperOptions);

		options.put("Hardened Freeze", new ZOSHardenedFreezeOption(false));
		options.put("ZOSSysplexOrSystemName", ZOSSysplexOrSystemName.NONE);
		options.put("Hardware Reserves", new ZOSHardwareReservesOption(false));

		// Each key suffix and constructor argument must equal the master sequence name created in
		// buildSequences ("H2-J3" here, "H1-J3" below); both legs carry the same five options.
		Options rpoh2j3 = new RPOOption("H2-J3");
		options.put("RPOH2-J3", rpoh2j3);
		Options rpoThresholdWaringrpoh2j3 = new RPOWarningLevelThresholdOption("H2-J3");
		options.put("RPO_WARNING_LEVEL_THRESHOLDH2-J3", rpoThresholdWaringrpoh2j3);
		Options rpoThresholdSevereh2j3 = new RPOSevereLevelThresholdOption("H2-J3");
		options.put("RPO_SEVERE_LEVEL_THRESHOLDH2-J3", rpoThresholdSevereh2j3);
		Options maxcgh2j3 = new MaxCGDrainTimeOption("H2-J3");
		options.put("MaxCGDrainTimeH2-J3", maxcgh2j3);
		Options xdccoordh2j3 = new XDCCoordinationIntervalOption("H2-J3");
		options.put("XDCCoordinationIntervalH2-J3", xdccoordh2j3);

		Options rpoh1j3 = new RPOOption("H1-J3");
		options.put("RPOH1-J3", rpoh1j3);
		Options rpoThresholdWaringh1j3 = new RPOWarningLevelThresholdOption("H1-J3");
		options.put("RPO_WARNING_LEVEL_THRESHOLDH1-J3", rpoThresholdWaringh1j3);
		Options rpoThresholdSevereh1j3 = new RPOSevereLevelThresholdOption("H1-J3");
		options.put("RPO_SEVERE_LEVEL_THRESHOLDH1-J3", rpoThresholdSevereh1j3);
		Options maxcgh1j3 = new MaxCGDrainTimeOption("H1-J3");
		options.put("MaxCGDrainTimeH1-J3", maxcgh1j3);
		Options xdccoordh1j3 = new XDCCoordinationIntervalOption("H1-J3");
		options.put("XDCCoordinationIntervalH1-J3", xdccoordh1j3);

		options.put("FAIL_IF_TGT_ONLINE", MMFailIfTgtOnlineOption.FAIL_IF_TGT_ONLINE_SET);
		options.put("RESET_SECONDARY_RESERVE", ResetSecondaryReserveOption.DISABLED);
		options.put("FREEZE_POLICY", FreezePolicyOption.FREEZE_AND_GO_POLICY);

		options.put("Re-flash journal after recover", new FlashToJournalAfterRecoverOption(true));
		this.setOptions(options);
	}

	/**
	 * Service the request to make the sequences.
	 */
	@Override
	protected void buildSequences() {
		// These names are reused as option-key suffixes, relatedSequences values and flag
		// parameters, so renaming one means renaming every string copy.
		Sequence sequenceH1H2 = createSequence("H1-H2", Sequence.baseSeqTypes.ESSMMSEQ, "H1", "H2");
		Sequence sequenceH3J3 = createSequence("H3-J3", Sequence.baseSeqTypes.ESSFCSEQ, "H3", "J3");
		Sequence sequenceH2H3 = createSequence("H2-H3", Sequence.baseSeqTypes.ESSGCSEQ, "H2", "H3");

		Sequence sequenceH2J3 = createSequence("H2-J3", Sequence.baseSeqTypes.ESSGMSEQ, "H2", "J3");
		Sequence sequenceH1H3 = createSequence("H1-H3", Sequence.baseSeqTypes.ESSGCSEQ, "H1", "H3");
		Sequence sequenceH1J3 = createSequence("H1-J3", Sequence.baseSeqTypes.ESSGMSEQ, "H1", "J3");

		// Copyset creation order per starting host site.
		addSeqOrderForCopysetCreation("H1", sequenceH1H2, sequenceH2H3, sequenceH3J3, sequenceH2J3, sequenceH1H3, sequenceH1J3);
		// H1 and H2 share one creation order; H3 instead starts with the H1-H3 and H1-J3 legs
		// ahead of the H2 ones.
		addSeqOrderForCopysetCreation("H2", sequenceH1H2, sequenceH2H3, sequenceH3J3, sequenceH2J3, sequenceH1H3, sequenceH1J3);
		addSeqOrderForCopysetCreation("H3", sequenceH1H3, sequenceH1H2, sequenceH3J3, sequenceH1J3, sequenceH2H3, sequenceH2J3);

		sequenceH1H2.setHyperswapable(true);
		// sequenceOrder runs 0 to 5 and deleteSequenceOrder 0 to 5 across the six sequences, each
		// value used once; e.g. H1-H3 is created fifth but deleted first.
		sequenceH1H2.sequenceOrder = 0;
		sequenceH1H2.deleteSequenceOrder = 4;
		sequenceH1H2.setAssimilateFirst(false);
		sequenceH1H2.addSequenceOption(null, new SequenceOptions(true, new CmdFlags(ContinuousCmdOption.FULL_COPY,
				ContinuousCmdOption.INCREMENTAL_RESYNC_INIT), "MM"));

		// Unlike the neighbouring H1 entries, "H1*G" uses EXTENDED_DISTANCE with the "GC" label
		// instead of INCREMENTAL_RESYNC_INIT.
		sequenceH1H2.addSequenceOption("H1*G", new SequenceOptions(true, new CmdFlags(ContinuousCmdOption.EXTENDED_DISTANCE,
				ContinuousCmdOption.FULL_COPY), "GC"));
		// Every "HSIB" entry through "H2*R[hscmdavail][disconnected]" carries the same flags; the
		// keys differ only by state letter, [hscapable] or [hscmdavail], and [disconnected], so a
		// flag change must be repeated on each.
		sequenceH1H2.addSequenceOption("H1*[hscapable]", new SequenceOptions(true, new CmdFlags(ContinuousCmdOption.FULL_COPY,
				ContinuousCmdOption.INCREMENTAL_RESYNC_INIT), "HSIB"));
		sequenceH1H2.addSequenceOption("H1*[hscmdavail]", new SequenceOptions(true, new CmdFlags(ContinuousCmdOption.FULL_COPY,
				ContinuousCmdOption.INCREMENTAL_RESYNC_INIT), "HSIB"));
		sequenceH1H2.addSequenceOption("H1*[hscmdavail][disconnected]", new SequenceOptions(true, new CmdFlags(
				ContinuousCmdOption.FULL_COPY, ContinuousCmdOption.INCREMENTAL_RESYNC_INIT), "HSIB"));
		sequenceH1H2.addSequenceOption("H1*[hscapable][disconnected]", new SequenceOptions(true, new CmdFlags(
				ContinuousCmdOption.FULL_COPY, ContinuousCmdOption.INCREMENTAL_RESYNC_INIT), "HSIB"));
		sequenceH1H2.addSequenceOption("H1*P[hscapable]", new SequenceOptions(true, new CmdFlags(ContinuousCmdOption.FULL_COPY,
				ContinuousCmdOption.INCREMENTAL_RESYNC_INIT), "HSIB"));
		sequenceH1H2.addSequenceOption("H1*P[hscapable][disconnected]", new SequenceOptions(true, new CmdFlags(
				ContinuousCmdOption.FULL_COPY, ContinuousCmdOption.INCREMENTAL_RESYNC_INIT), "HSIB"));
		sequenceH1H2.addSequenceOption("H1*P[hscmdavail]", new SequenceOptions(true, new CmdFlags(ContinuousCmdOption.FULL_COPY,
				ContinuousCmdOption.INCREMENTAL_RESYNC_INIT), "HSIB"));
		sequenceH1H2.addSequenceOption("H1*P[hscmdavail][disconnected]", new SequenceOptions(true, new CmdFlags(
				ContinuousCmdOption.FULL_COPY, ContinuousCmdOption.INCREMENTAL_RESYNC_INIT), "HSIB"));

		sequenceH1H2.addSequenceOption("H1*R[hscapable]", new SequenceOptions(true, new CmdFlags(ContinuousCmdOption.FULL_COPY,
				ContinuousCmdOption.INCREMENTAL_RESYNC_INIT), "HSIB"));
		sequenceH1H2.addSequenceOption("H1*R[hscapable][disconnected]", new SequenceOptions(true, new CmdFlags(
				ContinuousCmdOption.FULL_COPY, ContinuousCmdOption.INCREMENTAL_RESYNC_INIT), "HSIB"));
		sequenceH1H2.addSequenceOption("H1*R[hscmdavail]", new SequenceOptions(true, new CmdFlags(ContinuousCmdOption.FULL_COPY,
				ContinuousCmdOption.INCREMENTAL_RESYNC_INIT), "HSIB"));
		sequenceH1H2.addSequenceOption("H1*R[hscmdavail][disconnected]", new SequenceOptions(true, new CmdFlags(
				ContinuousCmdOption.FULL_COPY, ContinuousCmdOption.INCREMENTAL_RESYNC_INIT), "HSIB"));
		sequenceH1H2.addSequenceOption("H2*C[hscapable]", new SequenceOptions(true, new CmdFlags(ContinuousCmdOption.FULL_COPY,
				ContinuousCmdOption.INCREMENTAL_RESYNC_INIT), "HSIB"));
		sequenceH1H2.addSequenceOption("H2*D[hscapable]", new SequenceOptions(true, new CmdFlags(ContinuousCmdOption.FULL_COPY,
				ContinuousCmdOption.INCREMENTAL_RESYNC_INIT), "HSIB"));
		sequenceH1H2.addSequenceOption("H2*D[hscapable][disconnected]", new SequenceOptions(true, new CmdFlags(
				ContinuousCmdOption.FULL_COPY, ContinuousCmdOption.INCREMENTAL_RESYNC_INIT), "HSIB"));
		sequenceH1H2.addSequenceOption("H2*D[hscmdavail]", new SequenceOptions(true, new CmdFlags(ContinuousCmdOption.FULL_COPY,
				ContinuousCmdOption.INCREMENTAL_RESYNC_INIT), "HSIB"));
		sequenceH1H2.addSequenceOption("H2*D[hscmdavail][disconnected]", new SequenceOptions(true, new CmdFlags(
				ContinuousCmdOption.FULL_COPY, ContinuousCmdOption.INCREMENTAL_RESYNC_INIT), "HSIB"));
		sequenceH1H2.addSequenceOption("H2*Q[hscapable]", new SequenceOptions(true, new CmdFlags(ContinuousCmdOption.FULL_COPY,
				ContinuousCmdOption.INCREMENTAL_RESYNC_INIT), "HSIB"));
		sequenceH1H2.addSequenceOption("H2*Q[hscapable][disconnected]", new SequenceOptions(true, new CmdFlags(
				ContinuousCmdOption.FULL_COPY, ContinuousCmdOption.INCREMENTAL_RESYNC_INIT), "HSIB"));
		sequenceH1H2.addSequenceOption("H2*Q[hscmdavail]", new SequenceOptions(true, new CmdFlags(ContinuousCmdOption.FULL_COPY,
				ContinuousCmdOption.INCREMENTAL_RESYNC_INIT), "HSIB"));
		sequenceH1H2.addSequenceOption("H2*Q[hscmdavail][disconnected]", new SequenceOptions(true, new CmdFlags(
				ContinuousCmdOption.FULL_COPY, ContinuousCmdOption.INCREMENTAL_RESYNC_INIT), "HSIB"));
		sequenceH1H2.addSequenceOption("H2*R[hscapable]", new SequenceOptions(true, new CmdFlags(ContinuousCmdOption.FULL_COPY,
				ContinuousCmdOption.INCREMENTAL_RESYNC_INIT), "HSIB"));
		sequenceH1H2.addSequenceOption("H2*R[hscapable][disconnected]", new SequenceOptions(true, new CmdFlags(
				ContinuousCmdOption.FULL_COPY, ContinuousCmdOption.INCREMENTAL_RESYNC_INIT), "HSIB"));
		sequenceH1H2.addSequenceOption("H2*R[hscmdavail]", new SequenceOptions(true, new CmdFlags(ContinuousCmdOption.FULL_COPY,
				ContinuousCmdOption.INCREMENTAL_RESYNC_INIT), "HSIB"));
		sequenceH1H2.addSequenceOption("H2*R[hscmdavail][disconnected]", new SequenceOptions(true, new CmdFlags(
				ContinuousCmdOption.FULL_COPY, ContinuousCmdOption.INCREMENTAL_RESYNC_INIT), "HSIB"));

		// The H3 entries add CASCADING; the bare "H3" key keeps the "MM" label while "H3*C",
		// "H3*D" and "H3*I" use "GC".
		sequenceH1H2.addSequenceOption("H3", new SequenceOptions(true, new CmdFlags(ContinuousCmdOption.EXTENDED_DISTANCE,
				ContinuousCmdOption.FULL_COPY, ContinuousCmdOption.CASCADING), "MM"));
		sequenceH1H2.addSequenceOption("H3*C", new SequenceOptions(true, new CmdFlags(ContinuousCmdOption.EXTENDED_DISTANCE,
				ContinuousCmdOption.FULL_COPY, ContinuousCmdOption.CASCADING), "GC"));
		sequenceH1H2.addSequenceOption("H3*D", new SequenceOptions(true, new CmdFlags(ContinuousCmdOption.EXTENDED_DISTANCE,
				ContinuousCmdOption.FULL_COPY, ContinuousCmdOption.CASCADING), "GC"));
		sequenceH1H2.addSequenceOption("H3*I", new SequenceOptions(true, new CmdFlags(ContinuousCmdOption.EXTENDED_DISTANCE,
				ContinuousCmdOption.FULL_COPY, ContinuousCmdOption.CASCADING), "GC"));

		sequenceH1H2.setSequenceJob("CASCADING_MM_RELATIONSHIP");
		sequenceH3J3.sequenceOrder = 2;
		sequenceH3J3.deleteSequenceOrder = 3;
		sequenceH3J3.setIgnoreOOS(true);
		// The H3-J3 entries are the only FC-labelled ones; "H1*B" switches to INCREMENTAL and
		// NO_COPY.
		sequenceH3J3.addSequenceOption(null, new SequenceOptions(false, ContinuousCmdOption.getCmdFlagsWithNoOptions(), "FC"));
		sequenceH3J3.addSequenceOption("H1*B", new SequenceOptions(false, new CmdFlags(ESSFCFlashCmdOption.INCREMENTAL,
				ESSFCFlashCmdOption.FLASH_ALWAYS_SET_ISCONSISTENT_FALSE, ESSFCFlashCmdOption.NO_COPY), "FC"));
		sequenceH3J3.setSequenceJob("GM_FC_RELATIONSHIP");

		sequenceH2H3.sequenceOrder = 1;
		sequenceH2H3.deleteSequenceOrder = 1;

		// Global Copy from H2 to H3.
		CmdFlags h2h3createFlags = new CmdFlags(ContinuousCmdOption.EXTENDED_DISTANCE, ContinuousCmdOption.PATHS_NO_CG, ContinuousCmdOption.NO_COPY);
		// Parameters name other sequences via getName(), so H1-H2 and H3-J3 must already exist
		// when this runs.
		h2h3createFlags.setOptionParameter(ContinuousCmdOption.SEQUENCE_X_DETERMINES_FULLCOPY, sequenceH1H2.getName());
		h2h3createFlags.setOptionParameter(ContinuousCmdOption.SEQUENCE_X_MUST_BE_TGT_AVAIL_FIRST, sequenceH3J3.getName());
		// The null-keyed entry uses NO_COPY, while the "H2" and "H2*F" entries below use
		// FULL_COPY.
		sequenceH2H3.addSequenceOption(null, new SequenceOptions(true, h2h3createFlags, "GC"));

		// Each key gets its own CmdFlags instance, so setOptionParameter on one never alters
		// another entry's flags.
		CmdFlags h2h3_h2_createFlags = new CmdFlags(ContinuousCmdOption.EXTENDED_DISTANCE, ContinuousCmdOption.PATHS_NO_CG,
				ContinuousCmdOption.FULL_COPY);
		h2h3_h2_createFlags.setOptionParameter(ContinuousCmdOption.SEQUENCE_X_MUST_BE_TGT_AVAIL_FIRST, sequenceH3J3.getName());
		sequenceH2H3.addSequenceOption("H2", new SequenceOptions(true, h2h3_h2_createFlags, "GC"));
		CmdFlags h2h3_h2_f_createFlags = new CmdFlags(ContinuousCmdOption.EXTENDED_DISTANCE, ContinuousCmdOption.PATHS_NO_CG,
				ContinuousCmdOption.FULL_COPY);
		h2h3_h2_f_createFlags.setOptionParameter(ContinuousCmdOption.SEQUENCE_X_MUST_BE_TGT_AVAIL_FIRST, sequenceH3J3.getName());
		sequenceH2H3.addSequenceOption("H2*F", new SequenceOptions(true, h2h3_h2_f_createFlags, "GC"));
		sequenceH2H3.setSequenceJob("GM_XD_RELATIONSHIP");

		// These literals must match the job set on H2-J3 and its name.
		sequenceH2H3.relatedSequences.put("GM_MASTER_RELATIONSHIP", "H2-J3");

		sequenceH2J3.setNoImage(true);
		sequenceH2J3.sequenceOrder = 3;
		sequenceH2J3.deleteSequenceOrder = 2;
		sequenceH2J3.setSequenceJob("GM_MASTER_RELATIONSHIP");
		sequenceH2J3.setMasterSequence(true);
		// getSequenceJob() is read here, so setSequenceJob on H2-H3 and H3-J3 must run before
		// these puts.
		sequenceH2J3.relatedSequences.put(sequenceH2H3.getSequenceJob(), sequenceH2H3.getName());
		sequenceH2J3.relatedSequences.put(sequenceH3J3.getSequenceJob(), sequenceH3J3.getName());
		// Both masters use DONT_START_ON_NEW_COPYSET with the "GM" label.
		sequenceH2J3.addSequenceOption(null, new SequenceOptions(false, new CmdFlags(ContinuousCmdOption.DONT_START_ON_NEW_COPYSET), "GM"));

		sequenceH1H3.sequenceOrder = 4;
		sequenceH1H3.deleteSequenceOrder = 0;
		CmdFlags h1h3createFlags = new CmdFlags(ContinuousCmdOption.EXTENDED_DISTANCE, ContinuousCmdOption.PATHS_NO_CG,
				ContinuousCmdOption.FULL_COPY);
		h1h3createFlags.setOptionParameter(ContinuousCmdOption.SEQUENCE_X_MUST_BE_TGT_AVAIL_FIRST, sequenceH3J3.getName());
		sequenceH1H3.addSequenceOption(null, new SequenceOptions(true, h1h3createFlags, "GC"));
		sequenceH1H3.setSequenceJob("GM_XD_IR_RELATIONSHIP");
		sequenceH1H3.relatedSequences.put("GM_MASTER_RELATIONSHIP", "H1-J3");

		sequenceH1J3.setNoImage(true);
		sequenceH1J3.sequenceOrder = 5;
		sequenceH1J3.deleteSequenceOrder = 5;
		sequenceH1J3.setSequenceJob("GM_MASTER_IR_RELATIONSHIP");
		sequenceH1J3.setMasterSequence(true);
		// Relies on setSequenceJob for H1-H3 having run above.
		sequenceH1J3.relatedSequences.put(sequenceH1H3.getSequenceJob(), sequenceH1H3.getName());
		sequenceH1J3.relatedSequences.put(sequenceH3J3.getSequenceJob(), sequenceH3J3.getName());

		sequenceH1J3.addSequenceOption(null, new SequenceOptions(false, new CmdFlags(ContinuousCmdOption.DONT_START_ON_NEW_COPYSET),
				"GM"));
	}

	/**
	 * Service the request to make the states.
	 */
	@Override
	protected void buildStates() {
		this.buildStatesPartOne();
		this.buildStatesPartTwo();
	}

}
