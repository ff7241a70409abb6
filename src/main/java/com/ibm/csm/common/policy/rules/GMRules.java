package com.ibm.csm.common.policy.rules;

import com.ibm.csm.common.license.FeatureLicense;
import com.ibm.csm.common.options.FlashToJournalAfterRecoverOption;
import com.ibm.csm.common.options.MMFailIfTgtOnlineOption;
import com.ibm.csm.common.options.MaxCGDrainTimeOption;
import com.ibm.csm.common.options.Options;
import com.ibm.csm.common.options.RPOOption;
import com.ibm.csm.common.options.RPOSevereLevelThresholdOption;
import com.ibm.csm.common.options.RPOWarningLevelThresholdOption;
import com.ibm.csm.common.options.ResetSecondaryReserveOption;
import com.ibm.csm.common.options.XDCCoordinationIntervalOption;
import com.ibm.csm.common.policy.CopyRules;
import com.ibm.csm.common.policy.Sequence;
import com.ibm.csm.common.policy.SequenceOptions;
import com.ibm.csm.common.policy.SessionSiteRoleMap;
import com.ibm.csm.common.policy.flags.CmdFlags;
import com.ibm.csm.common.policy.flags.ContinuousCmdOption;
import com.ibm.csm.common.policy.flags.ESSFCFlashCmdOption;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;

/**
 * Copy rules for the Global Mirror Failover/Failback policy: command, role,
 * operation and sequence constants, the default sequence lists, and the
 * builders that set up licence, commands, options and sequences.
 */
public class GMRules extends CopyRules {
	/**
	 * Keep this value fixed so that rule objects serialized earlier still deserialize.
	 */
	private static final long serialVersionUID = 17168131981100631L;

	public static final String NAME = "Global Mirror Failover/Failback";

	public static final String SHORT_NAME = "GM";

	/*
	 * License Required
	 */
	private static final FeatureLicense LICENSE = FeatureLicense.FEATURE_ADVANCED;

	/*
	 * Version required for this rule
	 */
	private static final int LICENSE_VERSION = 3;

	/*
	 * SEQUENCE NAMES
	 */
	public static final String SEQUENCEH1H2 = "H1-H2";

	public static final String SEQUENCEH2J2 = "H2-J2";

	public static final String SEQUENCEH1J2 = "H1-J2";

	public static final String SEQUENCEH1J1 = "H1-J1";

	public static final String SEQUENCEH2J1 = "H2-J1";

	public static final String SEQUENCEH2H3 = "H2-H3";
	public static final String SEQUENCEH1H3 = "H1-H3";

	/*
	 * ROLE NAMES
	 */

	public static final String HOST_2_B = "H2*B";

	public static final String HOST_1_B = "H1*B";

	public static final String HOST_1_GC = "H1*GC";

	public static final String HOST_2_GC = "H2*GC";
	public static final String HOST_2_GC_B = "H2*GC*B";

	/**
	 * The six role names below are built from this suffix; for example, HOST_1_B_CASC_SETUP is
	 * "H1*B" + "_CASC_SETUP" = "H1*B_CASC_SETUP". Changing CASC_SETUP renames all six.
	 */
	public static final String CASC_SETUP = "_CASC_SETUP";
	public static final String HOST_1_CASC_SETUP = "H1" + CASC_SETUP;
	public static final String HOST_1_B_CASC_SETUP = HOST_1_B + CASC_SETUP;
	public static final String HOST_1_GC_CASC_SETUP = HOST_1_GC + CASC_SETUP;
	public static final String HOST_2_CASC_SETUP = "H2" + CASC_SETUP;
	public static final String HOST_2_B_CASC_SETUP = HOST_2_B + CASC_SETUP;
	public static final String HOST_2_GC_CASC_SETUP = HOST_2_GC + CASC_SETUP;

	/*
	 * Associate Mode (Append/Remove) CASC_SETUP
	 */
	public static final String APPEND_CASC_SETUP_MODE = "APPEND_CASC_SETUP_MODE";

	public static final String REMOVE_CASC_SETUP_MODE = "REMOVE_CASC_SETUP_MODE";

	/*
	 * USER COMMANDS
	 */
	public static final String STARTH1H2_USERCMD = "Start H1->H2";

	public static final String STARTGCH1H2_USERCMD = "StartGC H1->H2";

	public static final String STARTH2H1_USERCMD = "Start H2->H1";

	public static final String STARTGCH2H1_USERCMD = "StartGC H2->H1";

	public static final String STARTGCH2H3_USERCMD = "StartGC H2->H3";
	public static final String STARTGCH1H3_USERCMD = "StartGC H1->H3";

	public static final String RESUMEGM_USERCMD = "ResumeGM";

	public static final String STOP_USERCMD = "Stop";

	public static final String STOP_WHEN_DRAINED_USERCMD = "Stop When Drained";

	public static final String SUSPEND_USERCMD = "Suspend";
	public static final String SUSPENDH2H3_USERCMD = "SuspendH2H3";
	public static final String SUSPENDH1H3_USERCMD = "SuspendH1H3";

	public static final String TERMINATE_USERCMD = "Terminate";

	public static final String RECOVER_USERCMD = "Recover";

	// Go Consistent
	public static final String GO_CONSISTENT_USERCMD = "Suspend";

	// Enable Copy Command
	public static final String ENABLE_COPY_TO_SITE_1_USERCMD = "Enable Copy to Site 1";

	public static final String ENABLE_COPY_TO_SITE_2_USERCMD = "Enable Copy to Site 2";

	// RE-Enable Copy Command
	public static final String REENABLE_COPY_TO_SITE_1_USERCMD = "Re-enable Copy to Site 1";

	public static final String REENABLE_COPY_TO_SITE_2_USERCMD = "Re-enable Copy to Site 2";

	// Set production site
	public static final String ENABLE_COPY_FROM_SITE_1_USERCMD = "Set Production to Site 1";

	public static final String ENABLE_COPY_FROM_SITE_2_USERCMD = "Set Production to Site 2";

	// Free Journal Space
	public static final String FREE_JOURNAL_SPACE_USERCMD = "Free Journal Space";

	// FailoverH3
	public static final String FAILOVERH3_USERCMD = "FailoverH3";

	/**
	 * GO_CONSISTENT_USERCMD is not listed on its own; its text equals SUSPEND_USERCMD, so the
	 * single "Suspend" entry stands for both.
	 */
	public static final String[] CSRCvalidCmds = { STARTH1H2_USERCMD, STARTGCH1H2_USERCMD, STARTH2H1_USERCMD,
			STARTGCH2H1_USERCMD, STARTGCH2H3_USERCMD, STARTGCH1H3_USERCMD, RESUMEGM_USERCMD, SUSPEND_USERCMD,
			SUSPENDH2H3_USERCMD, SUSPENDH1H3_USERCMD, FAILOVERH3_USERCMD, TERMINATE_USERCMD, RECOVER_USERCMD,
			ENABLE_COPY_TO_SITE_1_USERCMD, ENABLE_COPY_TO_SITE_2_USERCMD, REENABLE_COPY_TO_SITE_1_USERCMD,
			REENABLE_COPY_TO_SITE_2_USERCMD, STOP_USERCMD, STOP_WHEN_DRAINED_USERCMD, ENABLE_COPY_FROM_SITE_1_USERCMD,
			ENABLE_COPY_FROM_SITE_2_USERCMD, FREE_JOURNAL_SPACE_USERCMD };

	/**
	 * Each call builds a new list, so a caller can change it without touching other calls. It
	 * holds the same three sequences as defpartSeqs, in the same order.
	 */
	public ArrayList<String> getSequencesH1() {
		ArrayList<String> sequences = new ArrayList<String>();
		sequences.add(SEQUENCEH1H2);
		sequences.add(SEQUENCEH1J2);
		sequences.add(SEQUENCEH2J2);
		return sequences;
	}

	/**
	 * Returns only H1-H2, while getSequencesH1 also returns the journal sequences H1-J2 and H2-J2.
	 */
	public ArrayList<String> getSequencesH2() {
		ArrayList<String> sequences = new ArrayList<String>();
		sequences.add(SEQUENCEH1H2);
		return sequences;
	}

	public ArrayList<String> getSequencesH1_GC_Only() {
		ArrayList<String> sequences = new ArrayList<String>();
		sequences.add(SEQUENCEH1H2);
		return sequences;
	}

	public ArrayList<String> getSequencesH2_GC_Only() {
		ArrayList<String> sequences = new ArrayList<String>();
		sequences.add(SEQUENCEH1H2);
		return sequences;
	}

	/**
	 * Each entry of roles is placed in exactly one site: H1 at Site 1, and H2 and J2 at Site 2.
	 */
	public static final SessionSiteRoleMap[] sessionSites = { new SessionSiteRoleMap("Site 1", new String[] { "H1" }),
			new SessionSiteRoleMap("Site 2", new String[] { "H2", "J2" }) };

	public static final String[] roles = { "H1", "H2", "J2" };

	public static final String[] hwSupported = { "ESS", "DS6000", "DS8000" };

	/**
	 * One static list, filled once at class load and handed to the constructor of every instance
	 * made with the no-argument constructor.
	 */
	private static final ArrayList<String> defpartSeqs = new ArrayList<String>();

	static {
		defpartSeqs.add(SEQUENCEH1H2);
		defpartSeqs.add(SEQUENCEH1J2);
		defpartSeqs.add(SEQUENCEH2J2);
	}

	/*******************************************************************************************************************
	 * GM ENGINE SPECIFIC DATA
	 ******************************************************************************************************************/

	/*
	 * Engine Constants
	 */
	public static final String START_HWCMD = "start";

	public static final String PAUSE_HWCMD = "pause";

	public static final String TERMINATE_HWCMD = "terminate";

	public static final String RECOVER_HWCMD = "recover";

	public static final String STOP_HWCMD = "stop";

	private static final String FLASH_HWCMD = "flash";

	private static final String FAILOVER_HWCMD = "failover";

	private static final String FREEZE_HWCMD = "freeze";

	private static final String THAW_HWCMD = "thaw";

	public static final String ADMIN_PATHS = "administerPath";

	public static final String TERMINATEMASTER_HWCMD = "terminateMaster";

	public static final String RESUMEGM_HWCMD = "resumegm";

	/*******************************************************************************************************************
	 * ENGINE JOBS - OP CONSTANTS
	 ******************************************************************************************************************/

	public static final String START_OPH1 = "START_OPH1";

	public static final String STARTGC_OPH1 = "STARTGC_OPH1";

	public static final String START_PHASE2_OPH1 = "START_PHASE2_OPH1";

	public static final String START_PHASE2_OPH2 = "START_PHASE2_OPH2";

	public static final String START_OPH2 = "START_OPH2";

	public static final String STARTGC_H2H3_OPH1 = "STARTGC_H2H3_OPH1";
	public static final String STARTGC_H1H3_OPH2 = "STARTGC_H1H3_OPH2";

	public static final String STARTGC_H2H3_INIT_PHASE1_OPH1 = "STARTGC_H2H3_INIT_PHASE1_OPH1";
	public static final String STARTGC_H1H3_INIT_PHASE1_OPH2 = "STARTGC_H1H3_INIT_PHASE1_OPH2";

	public static final String STARTGC_H2H3_INIT_PHASE2_OPH1 = "STARTGC_H2H3_INIT_PHASE2_OPH1";
	public static final String STARTGC_H1H3_INIT_PHASE2_OPH2 = "STARTGC_H1H3_INIT_PHASE2_OPH2";

	public static final String RESUMEGM_H1_OP = "RESUMEGM_H1_OP";

	public static final String RESUMEGM_H2_OP = "RESUMEGM_H2_OP";

	public static final String FREEZE_RELEASE_IO_OP = "FREEZE_RELEASE_IO_OP";

	public static final String STOP_OPH1 = "STOP_OPH1";

	public static final String STOPGC_OPH1 = "STOPGC_OPH1";

	public static final String STOP_OPH2 = "STOP_OPH2";

	public static final String STOPGC_OPH2 = "STOPGC_OPH2";

	public static final String STOP_WHEN_DRAINED_OP = "STOP_WHEN_DRAINED_OP";

	public static final String PAUSE_OP = "PAUSE_OP";

	public static final String PAUSE_H2_OP = "PAUSE_H2_OP";

	public static final String PAUSE_OP_B = "PAUSE_OP_B";

	/**
	 * The values do not all follow the constant names: TERMINATE_OP is "TERMINATE", RECOVER_OP is
	 * "RECOVER" and RECOVER_OP_H2 is "RECOVER H2" with a space. Match on the value, not the name.
	 */
	public static final String TERMINATE_OP = "TERMINATE";

	public static final String TERMINATE_SUB_OP = "TERMINATE_SUB_OP";

	public static final String RECOVER_OP = "RECOVER";

	public static final String RECOVER_GC_OP = "RECOVER_GC_OP";

	public static final String RECOVER_OP_H2 = "RECOVER H2";

	public static final String RECOVER_GC_OP_H2 = "RECOVER_GC_OP_H2";

	/* Go Consistent Ops */
	public static final String GO_CONSISTENT_OP = "GO CONSISTENT";

	public static final String GO_CONSISTENT_H1H2_OP = "GO_CONSISTENT_H1H2_OP";

	public static final String SUSPEND_GC_H1_OP = "SUSPEND_GC_H1_OP";

	public static final String SUSPEND_GC_H2_OP = "SUSPEND_GC_H2_OP";

	public static final String PROD_CHANGE_H2_OP = "PROD_CHANGE_H2_OP";

	public static final String SUS_SESSION_STATE_OP = "SUS_SESSION_STATE_OP";

	public static final String SUS_SESSION_STATE_H2OP = "SUS_SESSION_STATE_H2OP";

	public static final String ENABLE_TO_SITE_1_OP = "ENABLE_TO_SITE_1_OP";

	public static final String ENABLE_TO_SITE_1_GC_OP = "ENABLE_TO_SITE_1_GC_OP";

	public static final String ENABLE_TO_SITE_2_OP = "ENABLE_TO_SITE_2_OP";

	public static final String REENABLE_TO_SITE_1_OP = "REENABLE_TO_SITE_1_OP";

	public static final String REENABLE_TO_SITE_2_OP = "REENABLE_TO_SITE_2_OP";

	public static final String REENABLE_TO_SITE_2_GC_OP = "REENABLE_TO_SITE_2_GC_OP";

	/* Flash after recover */

	public static final String FLASH_AFTER_RECOVER = "FLASH_AFTER_RECOVER";

	public static final String FLASH_SITE1_AFTER_RECOVER = "FLASH_SITE1_AFTER_RECOVER";

	public static final String MOVE_BACK_TO_SUS_H1_OP = "MOVE_BACK_TO_SUS_H1_OP";

	public static final String MOVE_BACK_TO_GC_SUS_H1_OP = "MOVE_BACK_TO_GC_SUS_H1_OP";

	public static final String MOVE_BACK_TO_SUS_H2_OP = "MOVE_BACK_TO_SUS_H2_OP";

	public static final String MOVE_TO_GC_TGT_AVAIL_EXT_FAILOVER_OP = "MOVE_TO_GC_TGT_AVAIL_EXT_FAILOVER_OP";

	public static final String ALL_H1J2_PREPARED_H1_OP = "ALL_H1J2_PREPARED_H1_OP";

	public static final String ALL_H2J1_PREPARED_H2_OP = "ALL_H2J1_PREPARED_H2_OP";

	public static final String ALL_H1H2_TARGET_AVAILABLE_OP = "ALL_H1H2_TARGET_AVAILABLE_OP";

	public static final String ALL_H1H2_TARGET_AVAILABLE_H2OP = "ALL_H1H2_TARGET_AVAILABLE_H2OP";

	public static final String ENABLE_START_FROM_SITE_1_OP = "ENABLE_START_FROM_SITE_1_OP";

	public static final String ENABLE_START_FROM_SITE_2_OP = "ENABLE_START_FROM_SITE_2_OP";

	/**
	 * The value is "START_TWO_SITE_OPH2", not the constant's name, so code that compares strings
	 * must use this value.
	 */
	public static final String START_PHASE1_OPH2 = "START_TWO_SITE_OPH2";

	public static final String START_TWO_SITE_GC_OPH2 = "START_TWO_SITE_GC_OPH2";

	public static final String FREE_JOURNAL_OP = "FREE_JOURNAL_OP";

	public static final String FREE_JOURNAL_OPH1 = "FREE_JOURNAL_OPH1";

	public static final String SUSPEND_H2H3_PHASE1_OP = "SUSPEND_H2H3_PHASE1_OP";
	public static final String SUSPEND_H1H3_PHASE1_OP = "SUSPEND_H1H3_PHASE1_OP";
	public static final String SUSPEND_H2H3_PHASE2_OP = "SUSPEND_H2H3_PHASE2_OP";
	public static final String SUSPEND_H1H3_PHASE2_OP = "SUSPEND_H1H3_PHASE2_OP";
	public static final String SUSPEND_H1H3_ON_RECOVER_OP = "SUSPEND_H1H3_ON_RECOVER_OP";
	public static final String SUSPEND_H2H3_ON_RECOVER_OP = "SUSPEND_H2H3_ON_RECOVER_OP";

	public static final String FAILOVER_H2H3_OP = "FAILOVER_H2H3_OP";
	public static final String FAILOVER_H1H3_OP = "FAILOVER_H1H3_OP";
	public static final String FAILOVER_H2H3_THEN_RESTARTGM_PHASE1_OP = "FAILOVER_H2H3_THEN_RESTARTGM_PHASE1_OP";
	public static final String FAILOVER_H2H3_THEN_RESTARTGM_PHASE2_OP = "FAILOVER_H2H3_THEN_RESTARTGM_PHASE2_OP";
	public static final String FAILOVER_H2H3_THEN_RESTARTGM_PHASE3_OP = "FAILOVER_H2H3_THEN_RESTARTGM_PHASE3_OP";
	public static final String FAILOVER_H1H3_THEN_RESTARTGM_PHASE1_OP = "FAILOVER_H1H3_THEN_RESTARTGM_PHASE1_OP";
	public static final String FAILOVER_H1H3_THEN_RESTARTGM_PHASE2_OP = "FAILOVER_H1H3_THEN_RESTARTGM_PHASE2_OP";
	public static final String FAILOVER_H1H3_THEN_RESTARTGM_PHASE3_OP = "FAILOVER_H1H3_THEN_RESTARTGM_PHASE3_OP";

	/* Pre-Exec Init Steps */
	public static final String INIT_STEP = "INIT";

	public static final String FREEZE_STEP = "FREEZE";

	public static final String THAW_STEP = "THAW";

	public GMRules(String name, String shortName, String type, int numVolumes, String[] validCmds,
			String[] supportedHW, SessionSiteRoleMap[] sessionSites, String[] roleNames, String category,
			List<String> defaultParticipatingSeqs) {
		super(name, shortName, type, numVolumes, validCmds, supportedHW, sessionSites, roleNames, category,
				defaultParticipatingSeqs);
		setAllowfreeze(true);
		requiredFeatureVersion = LICENSE_VERSION;
		// The checker class is given as a string, so the compiler does not check that it exists.
		setCheckCmdClass("com.ibm.csm.server.checkcmd.GMCmdChecker");
		// Options are tied to H1-J2, which buildSequences marks as the master sequence.
		setSeqForOptions(SEQUENCEH1J2);
		// H1 is the only role at Site 1 in sessionSites.
		setStartingProductionRole("H1");
	}

	public GMRules() {
		// Three volumes per copy set, one for each entry of roles (H1, H2, J2).
		this(NAME, SHORT_NAME, "GM", 3, CSRCvalidCmds, hwSupported, sessionSites, roles, "Asynchronous",
				defpartSeqs);
	}

	/**
	 * Copy sets cannot be added while the session is recovering or suspending.
	 */
	@Override
	protected List<String> getRestrictedAddCopySetStates() {
		// Arrays.asList returns a fixed-size list; add or remove on it throws
		// UnsupportedOperationException.
		return Arrays.asList(new String[] { "Recovering", "Suspending" });
	}

	@Override
	protected void buildLicense() {
		super.setLicense(LICENSE);
	}

	@Override
	protected void buildValidCommands() {
		super.setValidCmds(CSRCvalidCmds);
	}

	@Override
	protected void buildOptions() {

		// Hashtable throws NullPointerException on a null key or value, so every option stored
		// here must be non-null. The keys are the names the options are stored under, including
		// the display-style "Re-flash journal after recover" with its spaces.
		Hashtable<String, Options> options = new Hashtable<String, Options>();

		Options rpo = new RPOOption();
		options.put("RPO", rpo);

		Options rpoThresholdWarning = new RPOWarningLevelThresholdOption();
		options.put("RPO_WARNING_LEVEL_THRESHOLD", rpoThresholdWarning);

		Options rpoThresholdSevere = new RPOSevereLevelThresholdOption();
		options.put("RPO_SEVERE_LEVEL_THRESHOLD", rpoThresholdSevere);

		Options maxcg = new MaxCGDrainTimeOption();
		options.put("MaxCGDrainTime", maxcg);

		Options xdccoord = new XDCCoordinationIntervalOption();
		options.put("XDCCoordinationInterval", xdccoord);

		options.put("FAIL_IF_TGT_ONLINE", MMFailIfTgtOnlineOption.FAIL_IF_TGT_ONLINE_SET);
		options.put("RESET_SECONDARY_RESERVE", ResetSecondaryReserveOption.DISABLED);
		options.put("Re-flash journal after recover", new FlashToJournalAfterRecoverOption(true));

		setOptions(options);
	}

	@Override
	protected void buildSequences() {

		// The getRoles() indices assume the order H1, H2, J2, as in roles. The bit numbers follow
		// the same positions: H1-H2 uses 0 and 1, H2-J2 uses 1 and 2, and H1-J2 uses 0 and 2. A
		// constructor call with a differently ordered roleNames array changes which roles each
		// sequence joins.
		Sequence sequenceH1H2 = new Sequence(SEQUENCEH1H2, "GC",
				"GC", 0, 1, // bit numbers
				getRoles()[0], getRoles()[1]);
		// The sequenceOrder values are H2-J2 0, H1-H2 1 and H1-J2 2. The deleteSequenceOrder
		// values are H1-H2 0, H2-J2 1 and H1-J2 2. The master H1-J2 has the highest value in both.
		sequenceH1H2.sequenceOrder = 1;
		sequenceH1H2.deleteSequenceOrder = 0;
		CmdFlags h1h2createFlags = new CmdFlags(ContinuousCmdOption.EXTENDED_DISTANCE, ContinuousCmdOption.FULL_COPY);
		// Names H2-J2 as the sequence that must be target available before H1-H2. H2-J2 also has
		// the lower sequenceOrder.
		h1h2createFlags.setOptionParameter(ContinuousCmdOption.SEQUENCE_X_MUST_BE_TGT_AVAIL_FIRST, SEQUENCEH2J2);
		sequenceH1H2.addSequenceOption(null, new SequenceOptions(true, h1h2createFlags, "GC"));
		sequenceH1H2.setSequenceJob("GM_XD_RELATIONSHIP");
		// The key must equal the job string set on H1-J2 further down. It is written as a literal
		// because H1-J2 is not built yet.
		sequenceH1H2.relatedSequences.put("GM_MASTER_RELATIONSHIP", SEQUENCEH1J2);
		sequences.put(SEQUENCEH1H2, sequenceH1H2);

		Sequence sequenceH2J2 = new Sequence(SEQUENCEH2J2, "FC", "FC", 1, 2, // bit numbers
				getRoles()[1], getRoles()[2]);

		sequenceH2J2.addSequenceOption(null, new SequenceOptions(false,
				new CmdFlags(ESSFCFlashCmdOption.INCREMENTAL,
						ESSFCFlashCmdOption.FLASH_ALWAYS_SET_ISCONSISTENT_FALSE, ESSFCFlashCmdOption.NO_COPY,
						ESSFCFlashCmdOption.ENABLE_SEFC, ESSFCFlashCmdOption.FAIL_FC_SEFC_OUT_OF_SPACE),
				"FC"));

		sequenceH2J2.sequenceOrder = 0;
		sequenceH2J2.deleteSequenceOrder = 1;
		sequenceH2J2.setIgnoreOOS(true);
		sequenceH2J2.setSequenceJob("GM_FC_RELATIONSHIP");
		sequences.put(SEQUENCEH2J2, sequenceH2J2);

		Sequence sequenceH1J2 = new Sequence(SEQUENCEH1J2, "GM", "GM", 0,
				2, // bit numbers
				getRoles()[0], getRoles()[2]);
		sequenceH1J2.setNoImage(true); // Use full copy only.
		sequenceH1J2.sequenceOrder = 2;
		sequenceH1J2.deleteSequenceOrder = 2;

		sequenceH1J2.setSequenceJob("GM_MASTER_RELATIONSHIP");
		// Only H1-J2 is marked master. It is also the sequence the constructor passes to
		// setSeqForOptions.
		sequenceH1J2.setMasterSequence(true);
		// These entries are keyed by each related sequence's job name, so they must come after the
		// setSequenceJob calls on H1-H2 and H2-J2 above.
		sequenceH1J2.relatedSequences.put(sequenceH1H2.getSequenceJob(), sequenceH1H2.getName());
		sequenceH1J2.relatedSequences.put(sequenceH2J2.getSequenceJob(), sequenceH2J2.getName());

		sequenceH1J2.addSequenceOption(null, new SequenceOptions(false,
				new CmdFlags(ContinuousCmdOption.DONT_START_ON_NEW_COPYSET, ContinuousCmdOption.START_FPC_POLLING),
				"GM"));
		sequences.put(SEQUENCEH1J2, sequenceH1J2);

	}

}
