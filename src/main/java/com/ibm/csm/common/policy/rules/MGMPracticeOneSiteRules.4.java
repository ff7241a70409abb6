package com.ibm.csm.common.policy.rules;

import com.ibm.csm.common.options.ESSFCOptions;
import com.ibm.csm.common.options.FlashToJournalAfterRecoverOption;
import com.ibm.csm.common.options.FreezePolicyOption;
import com.ibm.csm.common.options.HyperswapOptions;
import com.ibm.csm.common.options.MMFailIfTgtOnlineOption;
import com.ibm.csm.common.options.MMHyperswapOptions;
import com.ibm.csm.common.options.MaxCGDrainTimeOption;
import com.ibm.csm.common.options.Options;
import com.ibm.csm.common.options.PreventReflashAfterFlashOrRecover;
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
import com.ibm.csm.common.policy.flags.CmdFlagOption;
import com.ibm.csm.common.policy.flags.CmdFlags;
import com.ibm.csm.common.policy.flags.ContinuousCmdOption;
import com.ibm.csm.common.policy.flags.ESSFCFlashCmdOption;
import java.util.Hashtable;

/**
 * Copy rules for this session type: the command set, the option table, eight sequences linking H1,
 * H2, H3, I3 and J3, and the states. The class is final, so all overrides end here.
 */
public final class MGMPracticeOneSiteRules extends CopyRules {

	@Override
	protected void buildValidCommands() {
		// Reuses the CSRCvalidCmds set rather than building a list of its own.
		super.setValidCmds(CSRCvalidCmds);
	}

	@Override
	protected void buildOptions() {
		
		// Hashtable rejects null keys and values with a NullPointerException, so every option put
		// here must be non-null. A repeated key silently replaces the earlier entry.
		Hashtable<String, Options> options = new Hashtable<String, Options>();				
		
		Options hyperswapOptions = new HyperswapOptions();
		options.put("HYPERSWAP", hyperswapOptions);

		Options mmhyperOptions = new MMHyperswapOptions();
		options.put("MMHYPER", mmhyperOptions);
		
		options.put("Hardened Freeze", new ZOSHardenedFreezeOption(false)); 
		options.put("ZOSSysplexOrSystemName", ZOSSysplexOrSystemName.NONE); 
		options.put("Hardware Reserves", new ZOSHardwareReservesOption(false));

		// Per-sequence option keys are the option prefix plus a sequence name, e.g. "RPO" +
		// "H2-J3" = "RPOH2-J3". The name passed to the option and the key suffix must both match
		// the sequence names created in buildSequences; renaming a sequence means changing all
		// three.
		Options rpoh2j3 = new RPOOption("H2-J3");
		options.put("RPOH2-J3", rpoh2j3);

		Options rpoThresholdWaringh2j3 = new RPOWarningLevelThresholdOption("H2-J3");
		options.put("RPO_WARNING_LEVEL_THRESHOLDH2-J3", rpoThresholdWaringh2j3);

		Options rpoThresholdSevereh2j3 = new RPOSevereLevelThresholdOption("H2-J3");
		options.put("RPO_SEVERE_LEVEL_THRESHOLDH2-J3", rpoThresholdSevereh2j3);

		Options maxcgh2j3 = new MaxCGDrainTimeOption("H2-J3");
		options.put("MaxCGDrainTimeH2-J3", maxcgh2j3);

		Options xdccoordh2j3 = new XDCCoordinationIntervalOption("H2-J3");
		options.put("XDCCoordinationIntervalH2-J3", xdccoordh2j3);

		// Same five options as the H2-J3 block, repeated for the other master sequence, H1-J3.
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
		
		// Keyed with the name of the H3-I3 FlashCopy sequence built in buildSequences.
		options.put("ESSFCH3-I3", new ESSFCOptions(
						"H3-I3",
						new CmdFlagOption[] {
								ESSFCFlashCmdOption.NO_COPY, // yes nocopy
								ESSFCFlashCmdOption.INCREMENTAL,
								ESSFCFlashCmdOption.NO_ONLINE_TARGET,
								ESSFCFlashCmdOption.RESET_TARGET_RESERVE
						}));

		options.put("Re-flash journal after recover", new FlashToJournalAfterRecoverOption(true));
		options.put("Prevent Reflash of Practice volume after Flash or Recover", new PreventReflashAfterFlashOrRecover(false));
		setOptions(options);
	}

	@Override
	protected void buildSequences() {
		
		// Create and initialize the sequences
		Sequence sequenceH1H2 = createSequence("H1-H2", Sequence.baseSeqTypes.ESSMMSEQ, "H1", "H2");
		Sequence sequenceI3J3 = createSequence("I3-J3", Sequence.baseSeqTypes.ESSFCSEQ, "I3", "J3");
		// H2-I3, H1-I3, H1-H3 and H3-I3 pass an extra number; the other four do not.
		Sequence sequenceH2I3 = createSequence("H2-I3", Sequence.baseSeqTypes.ESSGCSEQ, "H2", "I3", 4);
		Sequence sequenceH2J3 = createSequence("H2-J3", Sequence.baseSeqTypes.ESSGMSEQ, "H2", "J3");
		Sequence sequenceH1I3 = createSequence("H1-I3", Sequence.baseSeqTypes.ESSGCSEQ, "H1", "I3", 6);
		Sequence sequenceH1H3 = createSequence("H1-H3", Sequence.baseSeqTypes.ESSGCSEQ, "H1", "H3", 7);
		Sequence sequenceH1J3 = createSequence("H1-J3", Sequence.baseSeqTypes.ESSGMSEQ, "H1", "J3");
		Sequence sequenceH3I3 = createSequence("H3-I3", Sequence.baseSeqTypes.ESSFCSEQ, "H3", "I3", 2);
		
		
		// Every creation order lists all eight sequences exactly once. H1 and H2 share one order.
		// H3 starts with H1-H3 and moves H2-I3 to the end.
		addSeqOrderForCopysetCreation("H1", sequenceH1H2, sequenceH2I3, sequenceI3J3, sequenceH2J3, sequenceH1I3, sequenceH1J3, sequenceH3I3, sequenceH1H3);
		addSeqOrderForCopysetCreation("H2", sequenceH1H2, sequenceH2I3, sequenceI3J3, sequenceH2J3, sequenceH1I3, sequenceH1J3, sequenceH3I3, sequenceH1H3);
		
		addSeqOrderForCopysetCreation("H3", sequenceH1H3, sequenceH1H2, sequenceI3J3, sequenceH2J3, sequenceH1I3, sequenceH1J3, sequenceH3I3, sequenceH2I3);
  
		//sH1H2
		sequenceH1H2.setHyperswapable(true);
		// sequenceOrder and deleteSequenceOrder each take every value from 0 to 7 exactly once
		// across the eight sequences. Keep them a permutation when adding or renumbering.
		sequenceH1H2.sequenceOrder = 0;
		sequenceH1H2.deleteSequenceOrder = 4;
		sequenceH1H2.setAssimilateFirst(false);
		
		// The null-keyed entry is registered before the pattern-keyed entries that follow.
		sequenceH1H2
				.addSequenceOption(
						null, 
						new SequenceOptions( 
								true,
								new CmdFlags(
										ContinuousCmdOption.FULL_COPY,
										ContinuousCmdOption.INCREMENTAL_RESYNC_INIT
								),"MM"));
		
		sequenceH1H2
		.addSequenceOption(
				"H1*G",
				new SequenceOptions(
						true,
						new CmdFlags(
								ContinuousCmdOption.EXTENDED_DISTANCE,
								ContinuousCmdOption.FULL_COPY
						),"GC"));
		
		// Every HSIB entry below carries the same flags, FULL_COPY and INCREMENTAL_RESYNC_INIT.
		// They differ only in the state pattern, so a flag change for one hyperswap state must be
		// repeated in all of them.
		sequenceH1H2.addSequenceOption("H1*[hscapable]", new SequenceOptions(true, new CmdFlags(
				ContinuousCmdOption.FULL_COPY, ContinuousCmdOption.INCREMENTAL_RESYNC_INIT),"HSIB"));
		sequenceH1H2.addSequenceOption("H1*[hscmdavail]", new SequenceOptions(true, new CmdFlags(
				ContinuousCmdOption.FULL_COPY, ContinuousCmdOption.INCREMENTAL_RESYNC_INIT),"HSIB"));
		sequenceH1H2.addSequenceOption("H1*[hscmdavail][disconnected]", new SequenceOptions(true, new CmdFlags(
				ContinuousCmdOption.FULL_COPY, ContinuousCmdOption.INCREMENTAL_RESYNC_INIT),"HSIB"));
		sequenceH1H2.addSequenceOption("H1*[hscapable][disconnected]", new SequenceOptions(true, new CmdFlags(
				ContinuousCmdOption.FULL_COPY, ContinuousCmdOption.INCREMENTAL_RESYNC_INIT),"HSIB"));
		sequenceH1H2.addSequenceOption("H1*-FLASHING*[hscmdavail]", new SequenceOptions(true, new CmdFlags(
				ContinuousCmdOption.FULL_COPY, ContinuousCmdOption.INCREMENTAL_RESYNC_INIT),"HSIB"));
		sequenceH1H2.addSequenceOption("H1*P[hscapable]", new SequenceOptions(true, new CmdFlags(
				ContinuousCmdOption.FULL_COPY, ContinuousCmdOption.INCREMENTAL_RESYNC_INIT),"HSIB"));
		sequenceH1H2.addSequenceOption("H1*P[hscapable][disconnected]", new SequenceOptions(true, new CmdFlags(
				ContinuousCmdOption.FULL_COPY, ContinuousCmdOption.INCREMENTAL_RESYNC_INIT),"HSIB"));
		sequenceH1H2.addSequenceOption("H1*P[hscmdavail]", new SequenceOptions(true, new CmdFlags(
				ContinuousCmdOption.FULL_COPY, ContinuousCmdOption.INCREMENTAL_RESYNC_INIT),"HSIB"));
		sequenceH1H2.addSequenceOption("H1*P[hscmdavail][disconnected]", new SequenceOptions(true, new CmdFlags(
				ContinuousCmdOption.FULL_COPY, ContinuousCmdOption.INCREMENTAL_RESYNC_INIT),"HSIB"));
		sequenceH1H2.addSequenceOption("H1*R[hscapable]", new SequenceOptions(true, new CmdFlags(
				ContinuousCmdOption.FULL_COPY, ContinuousCmdOption.INCREMENTAL_RESYNC_INIT),"HSIB"));
		sequenceH1H2.addSequenceOption("H1*R[hscapable][disconnected]", new SequenceOptions(true, new CmdFlags(
				ContinuousCmdOption.FULL_COPY, ContinuousCmdOption.INCREMENTAL_RESYNC_INIT),"HSIB"));
		sequenceH1H2.addSequenceOption("H1*R[hscmdavail]", new SequenceOptions(true, new CmdFlags(
				ContinuousCmdOption.FULL_COPY, ContinuousCmdOption.INCREMENTAL_RESYNC_INIT),"HSIB"));
		sequenceH1H2.addSequenceOption("H1*R[hscmdavail][disconnected]", new SequenceOptions(true, new CmdFlags(
				ContinuousCmdOption.FULL_COPY, ContinuousCmdOption.INCREMENTAL_RESYNC_INIT),"HSIB"));
		sequenceH1H2.addSequenceOption("H2*C[hscapable]", new SequenceOptions(true, new CmdFlags(
				ContinuousCmdOption.FULL_COPY, ContinuousCmdOption.INCREMENTAL_RESYNC_INIT),"HSIB"));
		sequenceH1H2.addSequenceOption("H2*D-FLASHING*[hscmdavail]", new SequenceOptions(true, new CmdFlags(
				ContinuousCmdOption.FULL_COPY, ContinuousCmdOption.INCREMENTAL_RESYNC_INIT),"HSIB"));
		sequenceH1H2.addSequenceOption("H2*D[hscapable]", new SequenceOptions(true, new CmdFlags(
				ContinuousCmdOption.FULL_COPY, ContinuousCmdOption.INCREMENTAL_RESYNC_INIT),"HSIB"));
		sequenceH1H2.addSequenceOption("H2*D[hscapable][disconnected]", new SequenceOptions(true, new CmdFlags(
				ContinuousCmdOption.FULL_COPY, ContinuousCmdOption.INCREMENTAL_RESYNC_INIT),"HSIB"));
		sequenceH1H2.addSequenceOption("H2*D[hscmdavail]", new SequenceOptions(true, new CmdFlags(
				ContinuousCmdOption.FULL_COPY, ContinuousCmdOption.INCREMENTAL_RESYNC_INIT),"HSIB"));
		sequenceH1H2.addSequenceOption("H2*D[hscmdavail][disconnected]", new SequenceOptions(true, new CmdFlags(
				ContinuousCmdOption.FULL_COPY, ContinuousCmdOption.INCREMENTAL_RESYNC_INIT),"HSIB"));
		sequenceH1H2.addSequenceOption("H2*Q[hscapable]", new SequenceOptions(true, new CmdFlags(
				ContinuousCmdOption.FULL_COPY, ContinuousCmdOption.INCREMENTAL_RESYNC_INIT),"HSIB"));
		sequenceH1H2.addSequenceOption("H2*Q[hscapable][disconnected]", new SequenceOptions(true, new CmdFlags(
				ContinuousCmdOption.FULL_COPY, ContinuousCmdOption.INCREMENTAL_RESYNC_INIT),"HSIB"));
		sequenceH1H2.addSequenceOption("H2*Q[hscmdavail]", new SequenceOptions(true, new CmdFlags(
				ContinuousCmdOption.FULL_COPY, ContinuousCmdOption.INCREMENTAL_RESYNC_INIT),"HSIB"));
		sequenceH1H2.addSequenceOption("H2*Q[hscmdavail][disconnected]", new SequenceOptions(true, new CmdFlags(
				ContinuousCmdOption.FULL_COPY, ContinuousCmdOption.INCREMENTAL_RESYNC_INIT),"HSIB"));
		sequenceH1H2.addSequenceOption("H2*R[hscapable]", new SequenceOptions(true, new CmdFlags(
				ContinuousCmdOption.FULL_COPY, ContinuousCmdOption.INCREMENTAL_RESYNC_INIT),"HSIB"));
		sequenceH1H2.addSequenceOption("H2*R[hscapable][disconnected]", new SequenceOptions(true, new CmdFlags(
				ContinuousCmdOption.FULL_COPY, ContinuousCmdOption.INCREMENTAL_RESYNC_INIT),"HSIB"));
		sequenceH1H2.addSequenceOption("H2*R[hscmdavail]", new SequenceOptions(true, new CmdFlags(
				ContinuousCmdOption.FULL_COPY, ContinuousCmdOption.INCREMENTAL_RESYNC_INIT),"HSIB"));
		sequenceH1H2.addSequenceOption("H2*R[hscmdavail][disconnected]", new SequenceOptions(true, new CmdFlags(
				ContinuousCmdOption.FULL_COPY, ContinuousCmdOption.INCREMENTAL_RESYNC_INIT),"HSIB"));
		sequenceH1H2
		.addSequenceOption(
				"H3",
				new SequenceOptions(
						true,
						new CmdFlags(
								ContinuousCmdOption.EXTENDED_DISTANCE,
								ContinuousCmdOption.FULL_COPY,
								ContinuousCmdOption.CASCADING
						),"MM"));
		sequenceH1H2.addSequenceOption("H3*C", new SequenceOptions(true, new CmdFlags(
				ContinuousCmdOption.EXTENDED_DISTANCE, ContinuousCmdOption.FULL_COPY,
				ContinuousCmdOption.CASCADING),"GC"));
		
		sequenceH1H2.addSequenceOption("H3*D", new SequenceOptions(true, new CmdFlags(
				ContinuousCmdOption.EXTENDED_DISTANCE, ContinuousCmdOption.FULL_COPY,
				ContinuousCmdOption.CASCADING),"GC"));

		sequenceH1H2.addSequenceOption("H3*I", new SequenceOptions(true, new CmdFlags(
				ContinuousCmdOption.EXTENDED_DISTANCE, ContinuousCmdOption.FULL_COPY,
				ContinuousCmdOption.CASCADING),"GC"));

		sequenceH1H2.setSequenceJob("CASCADING_MM_RELATIONSHIP");
		
		//sI3J3
		sequenceI3J3.sequenceOrder = 2;
		sequenceI3J3.deleteSequenceOrder = 3;
		sequenceI3J3.setIgnoreOOS(true);
		
		sequenceI3J3
		.addSequenceOption(
				null,
				new SequenceOptions( 
						false,
						ContinuousCmdOption.getCmdFlagsWithNoOptions()
						,"FC"));
		
		// In state H1*B the flash is incremental and no-copy, and it always marks the target
		// inconsistent. Every other state gets the option-less flags above.
		sequenceI3J3.addSequenceOption("H1*B", new SequenceOptions(false, new CmdFlags(
				ESSFCFlashCmdOption.INCREMENTAL,
				ESSFCFlashCmdOption.FLASH_ALWAYS_SET_ISCONSISTENT_FALSE,
				ESSFCFlashCmdOption.NO_COPY),"FC"));
		
		sequenceI3J3.setSequenceJob("GM_FC_RELATIONSHIP");
		

//sH3I3
		
		sequenceH3I3.setSequenceDirection(false);
		sequenceH3I3.sequenceOrder = 6;
		sequenceH3I3.deleteSequenceOrder = 6;
		
		sequenceH3I3
		.setSequenceJob("GM_FC_PRACTICE");
		//sH2I3
		sequenceH2I3.sequenceOrder = 1;
		sequenceH2I3.deleteSequenceOrder = 1;
		
		// h2i3 DependencyType NoCG
		CmdFlags h2h3createFlags = new CmdFlags(
				ContinuousCmdOption.EXTENDED_DISTANCE,
				ContinuousCmdOption.PATHS_NO_CG,
				ContinuousCmdOption.NO_COPY);
		// The default H2-I3 entry uses NO_COPY and leaves the full-copy decision to H1-H2. It also
		// requires I3-J3's target to be available first. The names come from getName(), so they
		// follow any rename.
		h2h3createFlags.setOptionParameter(ContinuousCmdOption.SEQUENCE_X_DETERMINES_FULLCOPY, sequenceH1H2.getName());
		h2h3createFlags.setOptionParameter(ContinuousCmdOption.SEQUENCE_X_MUST_BE_TGT_AVAIL_FIRST,sequenceI3J3.getName());
		sequenceH2I3
		.addSequenceOption(
				null,
				new SequenceOptions( 
						true,
						h2h3createFlags
						,"GC"));
		// h2 to i3 DependencyType NoCG
		CmdFlags h2h3_h2_createFlags = new CmdFlags(
				ContinuousCmdOption.EXTENDED_DISTANCE,
				ContinuousCmdOption.PATHS_NO_CG,
				ContinuousCmdOption.FULL_COPY);
		// The H2 and H2*F entries use FULL_COPY and keep only the I3-J3 dependency. Each builds
		// its own CmdFlags, so a later setOptionParameter on one does not touch the other.
		h2h3_h2_createFlags.setOptionParameter(ContinuousCmdOption.SEQUENCE_X_MUST_BE_TGT_AVAIL_FIRST,sequenceI3J3.getName());
		
		sequenceH2I3
		.addSequenceOption(
				"H2",
				new SequenceOptions( 
						true,
						h2h3_h2_createFlags
						,"GC"));
		// h2 to i3 DependencyType NoCG
		CmdFlags h2h3_h2_f_createFlags = new CmdFlags(
				ContinuousCmdOption.EXTENDED_DISTANCE,
				ContinuousCmdOption.PATHS_NO_CG,
				ContinuousCmdOption.FULL_COPY);
		h2h3_h2_f_createFlags.setOptionParameter(ContinuousCmdOption.SEQUENCE_X_MUST_BE_TGT_AVAIL_FIRST,sequenceI3J3.getName());
		sequenceH2I3
		.addSequenceOption(
				"H2*F",
				new SequenceOptions( 
						true,
						h2h3_h2_f_createFlags
						,"GC"));
		sequenceH2I3
		.setSequenceJob("GM_XD_RELATIONSHIP");
		
		// The literal "H2-J3" must match the name given to sequenceH2J3 at creation, and the key
		// must match the job set on it just below.
		sequenceH2I3.relatedSequences.put("GM_MASTER_RELATIONSHIP", "H2-J3");
				
		//sH2J3
		sequenceH2J3.setNoImage(true);
		sequenceH2J3.sequenceOrder = 3;
		sequenceH2J3.deleteSequenceOrder = 2;
		
		sequenceH2J3
		.setSequenceJob("GM_MASTER_RELATIONSHIP");
		
		sequenceH2J3.setMasterSequence(true);
		
		// getSequenceJob() is read here, so the setSequenceJob calls for I3-J3, H3-I3 and H2-I3
		// must stay above these lines. Moved below, they would leave the keys unset.
		sequenceH2J3.relatedSequences.put(sequenceH2I3.getSequenceJob(), sequenceH2I3.getName());
		sequenceH2J3.relatedSequences.put(sequenceI3J3.getSequenceJob(), sequenceI3J3.getName());
		sequenceH2J3.relatedSequences.put(sequenceH3I3.getSequenceJob(), sequenceH3I3.getName());
		
		// Both master sequences (H2-J3 and H1-J3) are no-image and are not started when a copy set
		// is added.
		sequenceH2J3
		.addSequenceOption(
				null,
				new SequenceOptions( 
						false,
						new CmdFlags(
								ContinuousCmdOption.DONT_START_ON_NEW_COPYSET
						),"GM"));
		
		//sH1I3
		
		sequenceH1I3.sequenceOrder = 4;
		// H1-I3 is numbered 0 for deletion, the lowest of all. H2-I3 (1) is numbered just below
		// its master H2-J3 (2).
		sequenceH1I3.deleteSequenceOrder = 0;
		// h1 to i3 DependencyType NoCG
		CmdFlags h1i3createFlags = new CmdFlags(ContinuousCmdOption.EXTENDED_DISTANCE,
				ContinuousCmdOption.PATHS_NO_CG,
				ContinuousCmdOption.FULL_COPY);
		// Unlike the default H2-I3 entry, H1-I3 always uses FULL_COPY and has no
		// SEQUENCE_X_DETERMINES_FULLCOPY dependency.
		h1i3createFlags.setOptionParameter(ContinuousCmdOption.SEQUENCE_X_MUST_BE_TGT_AVAIL_FIRST, sequenceI3J3.getName());
		
		sequenceH1I3
		.addSequenceOption(
				null,
				new SequenceOptions( 
						true,
						h1i3createFlags
						,"GC"));
		
		sequenceH1I3
		.setSequenceJob("GM_XD_IR_RELATIONSHIP");
		
		sequenceH1I3.relatedSequences.put("GM_MASTER_RELATIONSHIP", "H1-J3");
		
		//sH1H3
		
		sequenceH1H3.sequenceOrder = 7;
		sequenceH1H3.deleteSequenceOrder = 7;
		// H1-H3 and H3-I3 are the only two sequences given setSequenceDirection(false).
		sequenceH1H3.setSequenceDirection(false);
		// No cg and full copy
		CmdFlags h1h3createFlags = new CmdFlags(
				ContinuousCmdOption.EXTENDED_DISTANCE,
				ContinuousCmdOption.PATHS_NO_CG,
				ContinuousCmdOption.FULL_COPY);
		sequenceH1H3.addSequenceOption(
				null,
				new SequenceOptions( 
						true,
						h1h3createFlags
						,"GC"));
		sequenceH1H3.setSequenceJob("CASCADING_GC_RELATIONSHIP");
		
		//sH1J3
		
		sequenceH1J3.setNoImage(true);
		sequenceH1J3.sequenceOrder = 5;
		sequenceH1J3.deleteSequenceOrder = 5;
		
		sequenceH1J3
		.setSequenceJob("GM_MASTER_IR_RELATIONSHIP");
		
		sequenceH1J3.setMasterSequence(true);
		
		// As with H2-J3, the jobs of H1-I3, I3-J3 and H3-I3 must already be set before they are
		// used as keys here. I3-J3 and H3-I3 are shared by both masters.
		sequenceH1J3.relatedSequences.put(sequenceH1I3.getSequenceJob(), sequenceH1I3.getName());
		sequenceH1J3.relatedSequences.put(sequenceI3J3.getSequenceJob(), sequenceI3J3.getName());
		sequenceH1J3.relatedSequences.put(sequenceH3I3.getSequenceJob(), sequenceH3I3.getName());
		
		sequenceH1J3
		.addSequenceOption(
				null,
				new SequenceOptions( 
						false,
						new CmdFlags(
								ContinuousCmdOption.DONT_START_ON_NEW_COPYSET
						),"GM"));
	}
	@Override
	protected void buildStates() {
		// States are built in two parts, always in this order.
		buildStatesPartOne();
		buildStatesPartTwo();
	}

}
