/*
 * Builds the replication policy for a two-site synchronous mirror session with a practice copy at
 * site 2. It works over three roles (H1, H2, I2) and three sequences: the H1-H2 and H1-I2 mirror
 * pairs and the H2-I2 FlashCopy. The build methods fill the inherited options, sequences, states
 * and operations tables. buildStates keys a table of named states by production role (H1, H1*B,
 * H2*GC and so on), and each state maps user commands and sequence events to operation names.
 * buildOperations registers those names as ordered steps; a role change inside an operation
 * decides which role's state table handles what comes next.
 */
package com.ibm.csm.common.policy.rules;

import com.ibm.csm.common.license.FeatureLicense;
import com.ibm.csm.common.options.ESSFCOptions;
import com.ibm.csm.common.options.FreezePolicyOption;
import com.ibm.csm.common.options.MMFailIfTgtOnlineOption;
import com.ibm.csm.common.options.Options;
import com.ibm.csm.common.options.PreventReflashAfterFlashOrRecover;
import com.ibm.csm.common.options.ResetSecondaryReserveOption;
import com.ibm.csm.common.options.ZOSHardenedFreezeOption;
import com.ibm.csm.common.options.ZOSSysplexOrSystemName;
import com.ibm.csm.common.policy.CheckBinarySessionOptionAction;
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
import com.ibm.csm.common.policy.flags.PointInTimeCmdOption;
import com.ibm.csm.common.policy.lib.SessionSteps;
import com.ibm.csm.common.policy.lib.ops.FreezeOperation;
import com.ibm.csm.common.policy.lib.ops.ThawOperation;
import com.ibm.csm.common.policy.status.ClearStatusMessageAction;
import com.ibm.csm.common.policy.status.SetStatusMessageAction;
import com.ibm.csm.common.policy.status.WaitingForConsistentMessage;
import com.ibm.csm.common.policy.status.WaitingForPreparedMessage;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * Rules for Metro Mirror Failover/Failback with Practice.
 * Metro Mirror is also known as PPRC Synchronous.
 */
public final class MMPracticeOneSiteRules extends CopyRules {
	// UID
	private static final long serialVersionUID = 17168131981100631L;
	
	/**
	 * NAME and SHORT_NAME go only into the CopyRules constructor, together with the type string
	 * "MM" and the mode label "Synchronous"; no build method reads them again.
	 */
	public static final String NAME = "Metro Mirror Failover/Failback w/ Practice";
	public static final String SHORT_NAME = "MMPracticeOneSite";
	/**
	 * LICENSE is applied in buildLicense, while LICENSE_VERSION (3) goes to the superclass
	 * constructor; the constructor also sets requiredFeatureVersion to the literal 3, so changing
	 * one value leaves the other as it was.
	 */
	private static final FeatureLicense LICENSE = FeatureLicense.FEATURE_ADVANCED;
	private static final int LICENSE_VERSION = 3;
	
	/**
	 * Sequence names are keys in the inherited sequences table and the stem of sequence event
	 * names, which buildStates forms as "ALL " + name + state with no space: "ALL " + SEQUENCEH1I2
	 * + "Prepared" gives "ALL H1-I2Prepared". SEQUENCEI2H2 holds "H2-I2", which is also the prefix
	 * of the hard-coded event "H2-I2_FC_COPY_COMPLETE" and of the option key "ESSFCH2-I2".
	 */
	public static final String SEQUENCEH1H2 = "H1-H2";
	public static final String SEQUENCEH1I2 = "H1-I2";
	public static final String SEQUENCEI2H2 = "H2-I2";
	
	/**
	 * Production-role keys. buildStates keys most of its state tables by these strings (the rest
	 * by the bare "H1" and "H2"), and SessionProdRoleChangeAction switches the session to them, so
	 * each value must match in both places. The suffixes pick variants of a site's tables; for
	 * example, H1*B, H1*C and H1*D hold the Preparing states that step the phased H1 restart
	 * through its FlashCopy waits.
	 */
	public static final String HOST_1_B = "H1*B";
	public static final String HOST_1_C = "H1*C";
	public static final String HOST_1_D = "H1*D";
	public static final String HOST_2_B = "H2*B";
	public static final String HOST_2_C = "H2*C";
	public static final String HOST_2_D = "H2*D";
	public static final String HOST_1_GC = "H1*GC";
	public static final String HOST_1_GC_B = "H1*GC*B";
	public static final String HOST_1_GC_C = "H1*GC*C";
	public static final String HOST_1_GC_D = "H1*GC*D";
	public static final String HOST_2_GC = "H2*GC";
	public static final String HOST_2_GC_B = "H2*GC*B";
	public static final String HOST_2_GC_C = "H2*GC*C";
	public static final String HOST_2_GC_D = "H2*GC*D";
	
	
	// user commands
	public static final String STARTH1H2_USERCMD = "Start H1->H2";
	/**
	 * These labels are the keys of each State's userCommands map, and all sixteen make up
	 * CSRCvalidCmds. A state that registers no entry for a label offers nothing for it. For
	 * example, Flash is registered only in H1 Prepared and in the H2-side Target Available tables.
	 */
	public static final String STARTGCH1H2_USERCMD = "StartGC H1->H2";	
	public static final String STARTH2H1_USERCMD = "Start H2->H1";
	public static final String STARTGCH2H1_USERCMD = "StartGC H2->H1";
	public static final String FLASH_USERCMD = "Flash";
	public static final String SUSPEND_USERCMD = "Suspend";
	public static final String STOP_USERCMD = "Stop";
	public static final String TERMINATE_USERCMD = "Terminate";
	public static final String RECOVER_USERCMD = "Recover";
	public static final String UNFREEZE_USERCMD = "Release I/O";
	public static final String ENABLE_COPY_TO_SITE_1_USERCMD = "Enable Copy to Site 1";
	public static final String ENABLE_COPY_TO_SITE_2_USERCMD = "Enable Copy to Site 2";
	public static final String REENABLE_COPY_TO_SITE_1_USERCMD = "Re-enable Copy to Site 1";
	public static final String REENABLE_COPY_TO_SITE_2_USERCMD = "Re-enable Copy to Site 2";
	public static final String TERMINATEH2I2_USERCMD = "TerminateH2I2";
	public static final String ALLOW_PRACTICE_FLASH_USERCMD = "Allow Practice Flash";

	
	// commands that are valid in this product configuration
	public static final String[] CSRCvalidCmds = {STARTH2H1_USERCMD, STARTGCH2H1_USERCMD, STARTH1H2_USERCMD, 
		STARTGCH1H2_USERCMD, SUSPEND_USERCMD, STOP_USERCMD, TERMINATE_USERCMD, RECOVER_USERCMD, FLASH_USERCMD, UNFREEZE_USERCMD,
		ENABLE_COPY_TO_SITE_1_USERCMD, ENABLE_COPY_TO_SITE_2_USERCMD, REENABLE_COPY_TO_SITE_1_USERCMD, REENABLE_COPY_TO_SITE_2_USERCMD,
		TERMINATEH2I2_USERCMD, ALLOW_PRACTICE_FLASH_USERCMD};
	
	
	/**
	 * Site 1 holds H1, while Site 2 holds both the H2 mirror target and the practice role I2, so
	 * the practice copy lives at the same site as H2.
	 */
	public static final SessionSiteRoleMap[] sessionSites = { 
		new SessionSiteRoleMap("Site 1", new String[] { "H1" }),
		new SessionSiteRoleMap("Site 2", new String[] { "H2",  "I2" } )
	};
	
	/**
	 * The constructor passes this array to CopyRules, and buildSequences reads roles through
	 * getRoles() by index 0, 1 and 2. The order therefore fixes which index means H1, H2 and I2 in
	 * every Sequence built there.
	 */
	public static final String[] roles = new String[] { "H1",  "H2", "I2" }; // I2 - practice volume at site 2
	

	// hw types supported by this product configuration
	public static final String[] hwSupported = new String[] {"ESS", "DS6000", "DS8000"};
	
	/**
	 * Hardware command verbs handed to CommandAction. RECOVER_HWCMD and FAILOVER_HWCMD hold the
	 * same string "failover", so the recover operations and the forced-failover steps send one
	 * command and differ only in their CmdFlags.
	 */
	public static final String START_HWCMD = "start";
	public static final String FREEZE_HWCMD = "freeze";
	public static final String STOP_HWCMD = "stop";
	public static final String TERMINATE_HWCMD = "terminate";
	public static final String THAW_HWCMD = "thaw";
	public static final String RECOVER_HWCMD = "failover";
	public static final String CHECK_CONSISTENCY = "checkConsistency"; 
	/**
	 * EXTERNAL_FAILOVER_OP and RECOVER_GC_OP spell this verb as the literal "flash" rather than
	 * using the constant, so changing the value here alone would split the two spellings.
	 */
	public static final String FLASH_HWCMD = "flash";
	/**
	 * The path command is sent on a mirror sequence with ESTABLISH_REVERSE_PATHS and
	 * REESTABLISH_ALL_PATHS before most start and failover steps that reverse or restart that
	 * mirror.
	 */
	public static final String ADMIN_PATH = "administerPath";
	public static final String FAILOVER_HWCMD = "failover";
	/**
	 * Operation names are the keys of the inherited operations table, and UserCommand and Event
	 * entries refer to them by this text. The value, not the constant name, is the key; for
	 * example, START_OPH1 is stored as "START_OP".
	 */
	public static final String START_OPH1 = "START_OP";
	public static final String STARTGC_OPH1 = "STARTGC_OP";
	public static final String START_OPH2 = "START_OPH2";
	public static final String STARTGC_OPH2 = "STARTGC_OPH2";
	public static final String STOPH1P2_OP = "STOPH1P2_OP";
	public static final String STOPH1H2_OP = "STOPH1H2_OP";
	public static final String FREEZE_OP = "FREEZE_OP";
	public static final String FREEZEH1H2_OP = "FREEZEH1H2_OP";
	public static final String FREEZEH1I2_RELEASE_IO_OP = "FREEZEH1I2_RELEASE_IO_OP";
	public static final String FREEZEH1H2_RELEASE_IO_OP = "FREEZEH1H2_RELEASE_IO_OP";
	public static final String GO_CONSISTENT_OP1 = "GO_CONSISTENT_OP1";  // for H1I2 seq
	public static final String GO_CONSISTENT_OP2 = "GO_CONSISTENT_OP2";
	public static final String CONVERT_TO_GC_OP = "CONVERT_TO_GC_OP";
	public static final String CONVERT_TO_MM_OP = "CONVERT_TO_MM_OP";
	public static final String CONVERT_TO_GC_OPH2 = "CONVERT_TO_GC_OPH2";
	public static final String CONVERT_TO_MM_OPH2 = "CONVERT_TO_MM_OPH2";
	/**
	 * Several values differ from their constant names: TERMINATE_OP is "TERMINATE", RECOVER_OP is
	 * "RECOVER" and RECOVER_OP_H2 is "RECOVER H2", with a space.
	 */
	public static final String TERMINATE_OP = "TERMINATE";
	public static final String RECOVER_OP = "RECOVER";
	public static final String RECOVER_OP_H2 = "RECOVER H2";
	public static final String RECOVER_GC_OP = "RECOVER_GC_OP";
	public static final String RECOVER_GC_OP_H2 = "RECOVER_GC_OP_H2";
	public static final String FLASH_OP = "FLASH_OP";
	/**
	 * buildStates and buildOperations also write some of these names as string literals, such as
	 * "STARTH1H2_H2_OP" and "STARTH1H2_H1_PHASE2_OP". Changing a constant's value alone would stop
	 * the literal and the constant from naming the same operation.
	 */
	public static final String STARTH1H2_H2_OP = "STARTH1H2_H2_OP";
	public static final String STARTH1H2_H2_TEMP_OP = "STARTH1H2_H2_TEMP_OP";
	public static final String STARTGCH1H2_H2_TEMP_OP = "STARTGCH1H2_H2_TEMP_OP";
	public static final String STARTH1H2_H1_OP = "STARTH1H2_H1_OP";
	/**
	 * The phase names chain through role changes and the H2-I2_FC_COPY_COMPLETE event.
	 * STARTH1H2_H1_OP ends with role H1*B, whose Preparing state runs PHASE2 on that event. PHASE2
	 * ends with H1*C, which runs PHASE3. PHASE3 ends with H1*D, which runs PHASE4, and PHASE4
	 * returns the role to H1.
	 */
	public static final String STARTH1H2_H1_PHASE2_OP = "STARTH1H2_H1_PHASE2_OP";
	public static final String STARTH1H2_H1_PHASE3_OP = "STARTH1H2_H1_PHASE3_OP";
	public static final String STARTH1H2_H1_PHASE4_OP = "STARTH1H2_H1_PHASE4_OP";
	public static final String STARTGCH1H2_H1_PHASE4_OP = "STARTGCH1H2_H1_PHASE4_OP";
	
	/**
	 * The RESTART operations reverse and restart H1-H2 from H2 without the thaw, H1-I2 terminate
	 * and practice-flash steps that START_OPH2 and STARTGC_OPH2 carry.
	 */
	public static final String RESTART_OPH2 = "RESTART_OPH2";
	public static final String RESTARTGC_OPH2 = "RESTARTGC_OPH2";
	
	/**
	 * REFLASH_OP is the Flash command of each H2-side Target Available state. THAW_OP and
	 * THAW_H1H2_OP serve Release I/O for H1-I2 and H1-H2 respectively.
	 */
	public static final String REFLASH_OP = "REFLASH_OP";
	public static final String THAW_OP = "THAW_OP";
	public static final String THAW_H1H2_OP = "THAW_H1H2_OP";
	/**
	 * Each enable and re-enable operation holds a single step that only changes the production
	 * role, toggling between paired Target Available tables.
	 */
	public static final String ENABLE_TO_SITE_1_C_OP = "ENABLE_TO_SITE_1_C_OP";
	public static final String ENABLE_TO_SITE_1_D_OP = "ENABLE_TO_SITE_1_D_OP";
	public static final String ENABLE_TO_SITE_1_GC_C_OP = "ENABLE_TO_SITE_1_GC_C_OP";
	public static final String ENABLE_TO_SITE_1_GC_D_OP = "ENABLE_TO_SITE_1_GC_D_OP";
	public static final String ENABLE_TO_SITE_2_OP = "ENABLE_TO_SITE_2_OP";
	public static final String ENABLE_TO_SITE_2_GC_OP = "ENABLE_TO_SITE_2_GC_OP";
	public static final String REENABLE_TO_SITE_1_OP = "REENABLE_TO_SITE_1_OP";
	public static final String REENABLE_TO_SITE_1_GC_OP = "REENABLE_TO_SITE_1_GC_OP";
	public static final String REENABLE_TO_SITE_2_C_OP = "REENABLE_TO_SITE_2_C_OP";
	public static final String REENABLE_TO_SITE_2_GC_C_OP = "REENABLE_TO_SITE_2_GC_C_OP";
	public static final String REENABLE_TO_SITE_2_D_OP = "REENABLE_TO_SITE_2_D_OP";
	public static final String REENABLE_TO_SITE_2_GC_D_OP = "REENABLE_TO_SITE_2_GC_D_OP";
	
	/**
	 * ATTEMPT_HS_LOAD and ATTEMPT_HS_LOAD_H1H2 are run by the Prepared events of H1 Preparing and
	 * H2 Preparing. Their completion is what moves those states to Prepared.
	 */
	public static final String ATTEMPT_HS_LOAD = "ATTEMPT_HS_LOAD";
	public static final String ATTEMPT_HS_LOAD_H1H2 = "ATTEMPT_HS_LOAD_H1H2";
	public static final String EXTERNAL_FAILOVER_OP = "EXTERNAL_FAILOVER_OP";
	public static final String FREE_PRACTICE_OP = "FREE_PRACTICE_OP";
	public static final String ALLOW_FLASH_OP = "ALLOW_FLASH_OP";
	
	// step names
	public static final String INIT_STEP = "INIT";
	/**
	 * Events in the two GC Suspending states start the freeze-and-release operations at
	 * FREEZE_STEP, the name of their first step. Most other commands and events start at
	 * INIT_STEP.
	 */
	public static final String FREEZE_STEP = "FREEZE";
	public static final String THAW_STEP = "THAW";
	public static final String FREEZE_WITH_TPCR_STEP = "FREEZE_WITH_TPCR_STEP";
	
	// event names/keywords
	public static final String UNEXPECTED_SUSPEND = "UNEXPECTED Suspend";
	public static final String UNKNOWN_STATE = "Unknown";
	
	/**
	 * One CmdFlags instance is shared by the H1-I2 start commands in START_OP,
	 * STARTH1H2_H2_TEMP_OP, STARTH1H2_H2_OP and FLASH_OP.
	 */
	private static final CmdFlags defaultCreateFlags;
	/**
	 * This holds the same pair of sequences as functionalSeqs in buildStates: H1-I2 and H2-I2,
	 * without H1-H2. It is handed to the superclass constructor.
	 */
	private static final ArrayList<String> defpartSeqs = new ArrayList<String>();

	static {
		// The static block runs before any constructor, so defaultCreateFlags is set before
		// buildOperations can put it into CommandActions.
		defaultCreateFlags = ContinuousCmdOption.getCmdFlagsWithDefaultOptions();
		
		defpartSeqs.add(SEQUENCEH1I2);
		defpartSeqs.add(SEQUENCEI2H2);
	}
	
	/**
	 * Default Constructor for the MMPracticeOneSite Rules
	 */
	public MMPracticeOneSiteRules() {
		
		// The role, site and sequence arrays passed here are the same static arrays that
		// buildSequences later reads back through getRoles().
		super(NAME, SHORT_NAME, "MM", LICENSE_VERSION, CSRCvalidCmds, hwSupported, sessionSites, roles, "Synchronous", defpartSeqs);
		
		// Freeze support is needed so setAllowfreeze is set to true 
		setAllowfreeze(true);
		
		// The inherited field is set directly to 3, the same number as LICENSE_VERSION.
		requiredFeatureVersion = 3;	
		
		// The checker class is named by a string, so a rename or move of that class is not caught
		// at compile time.
		setCheckCmdClass("com.ibm.csm.server.checkcmd.MMPracticeOneSiteCmdChecker");
		
		// the starting production role for MMPracticeOneSite is H1
		setStartingProductionRole("H1");
	}

	/**
	 *  no states restrict adding copy sets
	 */
	@Override
	protected List<String> getRestrictedAddCopySetStates()  {
		// A new empty list is returned on each call, so no state blocks adding copy sets, and a
		// caller that modifies the list does not affect later calls.
		return new ArrayList<String>();
	}
	
	// Build the license required for this replication type
	@Override
	protected void buildLicense() {
		// Every instance reports the static FEATURE_ADVANCED license.
		super.setLicense(LICENSE);
	}
	
	@Override
	protected void buildValidCommands() {
		// This passes the same CSRCvalidCmds array that the constructor already gave to CopyRules.
		super.setValidCmds(CSRCvalidCmds);
	}

	@Override
	protected void buildOptions() {
		// Option keys are looked up elsewhere by their exact text. The thaw steps call
		// CheckBinarySessionOptionAction("FREEZE_POLICY", true), and the lock steps call
		// checkWhether with the full "Prevent Reflash ..." key, so renaming a key here breaks
		// those lookups.
		Hashtable<String, Options> options = new Hashtable<String, Options>();
		
		// Hardened Freeze Option
		Options op = new ZOSHardenedFreezeOption(false);
		// Hardened freeze is created disabled (false).
		options.put("Hardened Freeze",  op);
		
		// Reset Secondary Reserve
		op = ResetSecondaryReserveOption.DISABLED;
		options.put("RESET_SECONDARY_RESERVE",  op);
		
		// Freeze Policy
		op = FreezePolicyOption.FREEZE_AND_GO_POLICY;
		// FREEZE_AND_GO_POLICY is the default value read by the FREEZE_POLICY checks in
		// STARTH1H2_H2_OP, STARTH1H2_H1_PHASE2_OP, START_OPH2 and STARTGC_OPH2.
		options.put("FREEZE_POLICY", op);
		
		// Fail if target online
		op = MMFailIfTgtOnlineOption.FAIL_IF_TGT_ONLINE_SET;
		options.put("FAIL_IF_TGT_ONLINE", op);
		
		// ESS FC options for H2-I2
		op = new ESSFCOptions(SEQUENCEI2H2, new CmdFlagOption[] {ESSFCFlashCmdOption.PERSISTENT, ESSFCFlashCmdOption.INCREMENTAL, ESSFCFlashCmdOption.NO_ONLINE_TARGET, ESSFCFlashCmdOption.RESET_TARGET_RESERVE});
		// The key is "ESSFC" + "H2-I2" = "ESSFCH2-I2". It binds PERSISTENT, INCREMENTAL,
		// NO_ONLINE_TARGET and RESET_TARGET_RESERVE to the FlashCopy sequence, and the flash
		// commands in the recover, flash and reflash operations carry
		// ApplyFCOptionsCmdFlag.APPLY_OPTION_FLAG.
		options.put("ESSFC" + SEQUENCEI2H2,  op);
		
		// ZOSSysplexOrSystemName option
		op = ZOSSysplexOrSystemName.NONE;
		options.put("ZOSSysplexOrSystemName", op);
		
		// Prevent flash option
		op = new PreventReflashAfterFlashOrRecover(false);
		// This option starts false. The lock steps in RECOVER_OP, RECOVER_GC_OP and FLASH_OP open
		// with checkWhether on this key and .is(true), so under the default that check does not
		// hold.
		options.put("Prevent Reflash of Practice volume after Flash or Recover", op);

		// The whole table is installed in one call after all seven entries are added.
		setOptions(options);
	}
	
	@Override
	protected void buildSequences() {
		// create H1-H2 Sequence
		Sequence seq = new Sequence(SEQUENCEH1H2, "MM", "MM", 0, 1, getRoles()[0], getRoles()[1]);
		// Across the three sequences, sequenceOrder is 0 for H1-I2, 1 for H2-I2 and 2 for H1-H2.
		// deleteSequenceOrder is 0 for H1-I2, 1 for H1-H2 and 2 for H2-I2.
		seq.sequenceOrder = 2;
		seq.deleteSequenceOrder = 1;
		seq.setHyperswapable(true);
		
		SequenceOptions seqop = new SequenceOptions(true, ContinuousCmdOption.getCmdFlagsWithDefaultOptions(), "MM");
		// The null key holds the default synchronous options, and the role-keyed entries below
		// give Global Copy roles asynchronous flags.
		seq.addSequenceOption(null, seqop);
		
		// On H1-H2, H1*GC is the only H1 role with a GC entry, while the H2 side lists H2*GC and
		// its B, C and D variants. Each entry gets its own SequenceOptions instance.
		seqop = new SequenceOptions(true, ContinuousCmdOption.getCmdFlagsWithDefaultAsyncOptions(), "GC");
		seq.addSequenceOption(HOST_1_GC, seqop);
		
		// the reverse direction should use these flags
		seqop = new SequenceOptions(true, ContinuousCmdOption.getCmdFlagsWithDefaultAsyncOptions(), "GC");
		seq.addSequenceOption(HOST_2_GC, seqop);		
		seqop = new SequenceOptions(true, ContinuousCmdOption.getCmdFlagsWithDefaultAsyncOptions(), "GC");
		seq.addSequenceOption(HOST_2_GC_B, seqop);		
		seqop = new SequenceOptions(true, ContinuousCmdOption.getCmdFlagsWithDefaultAsyncOptions(), "GC");
		seq.addSequenceOption(HOST_2_GC_C, seqop);
		seqop = new SequenceOptions(true, ContinuousCmdOption.getCmdFlagsWithDefaultAsyncOptions(), "GC");
		seq.addSequenceOption(HOST_2_GC_D, seqop);

		sequences.put(SEQUENCEH1H2, seq);
		
		// H1I2 sequence
		seq = new Sequence(SEQUENCEH1I2, "MM", "MM", 0, 2, getRoles()[0], getRoles()[2], 4);
		seq.sequenceOrder = 0;
		seq.deleteSequenceOrder = 0;
		seq.setHyperswapable(true);
		
		seqop = new SequenceOptions(true, ContinuousCmdOption.getCmdFlagsWithDefaultOptions(), "MM");
		seq.addSequenceOption(null, seqop);
		
		seqop = new SequenceOptions(true, ContinuousCmdOption.getCmdFlagsWithDefaultAsyncOptions(), "GC");
		seq.addSequenceOption(HOST_1_GC, seqop);
		
		// H1*GC*B gets the same asynchronous flags as H1*GC on H1-I2.
		seqop = new SequenceOptions(true, ContinuousCmdOption.getCmdFlagsWithDefaultAsyncOptions(), "GC");
		seq.addSequenceOption(HOST_1_GC_B, seqop);
		
		sequences.put(SEQUENCEH1I2, seq);
		
		// H2I2 FlashCopy sequence
		seq = new Sequence(SEQUENCEI2H2, "FC", "FC", 2, 1, getRoles()[2], getRoles()[1], 3);
		seq.sequenceOrder = 1;
		seq.deleteSequenceOrder = 2;
		sequences.put(SEQUENCEI2H2, seq);
	}
	
	@Override
	protected void buildStates() {
		// build hashtable of states for H1
		Hashtable<String, State> statesH1 = new Hashtable<String, State>();
		states.put("H1", statesH1);
		Hashtable<String, State> statesH1_B = new Hashtable<String, State>();
		states.put(HOST_1_B, statesH1_B);
		Hashtable<String, State> statesH1_C = new Hashtable<String, State>();
		states.put(HOST_1_C, statesH1_C);
		Hashtable<String, State> statesH1_D = new Hashtable<String, State>();
		states.put(HOST_1_D, statesH1_D);
		Hashtable<String, State> statesH1_GC = new Hashtable<String, State>();
		states.put(HOST_1_GC, statesH1_GC);
		Hashtable<String, State> statesH1_GC_B = new Hashtable<String, State>();
		states.put(HOST_1_GC_B, statesH1_GC_B);
		
		// build hashtable of states for H2
		Hashtable<String, State> statesH2 = new Hashtable<String, State>();
		states.put("H2", statesH2);
		Hashtable<String, State> statesH2_B = new Hashtable<String, State>();
		states.put(HOST_2_B, statesH2_B);
		Hashtable<String, State> statesH2_C = new Hashtable<String, State>();
		states.put(HOST_2_C, statesH2_C);
		Hashtable<String, State> statesH2_D = new Hashtable<String, State>();
		states.put(HOST_2_D, statesH2_D);
		
		Hashtable<String, State> statesH2_GC = new Hashtable<String, State>();
		states.put(HOST_2_GC, statesH2_GC);
		Hashtable<String, State> statesH2_GC_B = new Hashtable<String, State>();
		states.put(HOST_2_GC_B, statesH2_GC_B);
		Hashtable<String, State> statesH2_GC_C = new Hashtable<String, State>();
		states.put(HOST_2_GC_C, statesH2_GC_C);
		Hashtable<String, State> statesH2_GC_D = new Hashtable<String, State>();
		states.put(HOST_2_GC_D, statesH2_GC_D);
		
		// The same list object goes to the Defined state and to the H1-side Preparing, Prepared,
		// Suspending and Suspended states, so all of them name H1-I2 and H2-I2. The matching
		// H2-side states name H1-H2 only.
		ArrayList<String> functionalSeqs = new ArrayList<String>();
		functionalSeqs.add(SEQUENCEH1I2);
		functionalSeqs.add(SEQUENCEI2H2);
				
		// Defined state shared by H1, H2 and their GC roles
		State state = new State("Defined");
		state.setParticipatingSeqs(functionalSeqs);

		state.userCommands.put(STARTH1H2_USERCMD, new UserCommand(STARTH1H2_USERCMD, START_OPH1, INIT_STEP));
		state.userCommands.put(STARTGCH1H2_USERCMD, new UserCommand(STARTGCH1H2_USERCMD, STARTGC_OPH1,  INIT_STEP));
		statesH1.put("Defined", state);
		statesH2.put("Defined", state);
		statesH1_GC.put("Defined", state);
		statesH2_GC.put("Defined", state);
		
		// state for preparing host 1
		state = new State("Preparing");
		state.setParticipatingSeqs(functionalSeqs);

		state.userCommands.put(STARTH1H2_USERCMD, new UserCommand(STARTH1H2_USERCMD, START_OPH1, INIT_STEP));
		state.userCommands.put(STARTGCH1H2_USERCMD, new UserCommand(STARTGCH1H2_USERCMD, CONVERT_TO_GC_OP,  INIT_STEP));		
		state.userCommands.put(STOP_USERCMD, new UserCommand(STOP_USERCMD, STOPH1P2_OP, INIT_STEP));
		state.userCommands.put(SUSPEND_USERCMD, new UserCommand(SUSPEND_USERCMD, FREEZE_OP, INIT_STEP));
		state.userCommands.put(TERMINATE_USERCMD, new UserCommand(TERMINATE_USERCMD, TERMINATE_OP, INIT_STEP));
		// TerminateH2I2 is offered without a condition. Allow Practice Flash is wrapped in
		// inCase(H2I2_PREVENT_FLASH_ON), and H1 Prepared pairs Flash with the opposite
		// H2I2_PREVENT_FLASH_OFF condition.
		state.hasCommand(TERMINATEH2I2_USERCMD, UserCommand.commandRuns(FREE_PRACTICE_OP));
		state.hasCommand(ALLOW_PRACTICE_FLASH_USERCMD, UserCommand.commandRuns(
		UserCommand.run(ALLOW_PRACTICE_FLASH_USERCMD, ALLOW_FLASH_OP, INIT_STEP).inCase(UserCommand.CmdConditional.H2I2_PREVENT_FLASH_ON)));
		// When all H1-I2 pairs report Prepared, ATTEMPT_HS_LOAD runs a hyperswap load whose
		// completion moves this state to Prepared. An H1-I2 Target Available event, seen without a
		// Recover command, runs EXTERNAL_FAILOVER_OP, which ends in Target Available with role
		// H2*B.
		state.onEvent(UNEXPECTED_SUSPEND, Event.runOp(FREEZE_OP));
		state.onEvent("ALL "+SEQUENCEH1I2+"Prepared", Event.runOp(ATTEMPT_HS_LOAD, INIT_STEP));
		state.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));		
		state.onEvent("ALL "+SEQUENCEH1I2+"Unknown", Event.changeStateToIfHeartbeatOn("Suspended"));	
		state.onEvent("ALL "+SEQUENCEH1I2+"Suspended", Event.changeStateTo("Suspended"));
		state.onEvent("ALL "+SEQUENCEH1I2+"Target Available", Event.runOp(EXTERNAL_FAILOVER_OP));
		statesH1.put("Preparing", state);
		
		// state for preparing host 1 GC
		state = new State("Preparing");
		state.setParticipatingSeqs(functionalSeqs);
		
		// in GC Preparing, allow switch to synchronous and allow going suspended to consistent
		state.userCommands.put(STARTH1H2_USERCMD, new UserCommand(STARTH1H2_USERCMD, CONVERT_TO_MM_OP,  INIT_STEP));		
		state.userCommands.put(STARTGCH1H2_USERCMD, new UserCommand(STARTGCH1H2_USERCMD, STARTGC_OPH1,  INIT_STEP));
		state.userCommands.put(STOP_USERCMD, new UserCommand(STOP_USERCMD, STOPH1P2_OP, INIT_STEP));
		state.userCommands.put(SUSPEND_USERCMD, new UserCommand(SUSPEND_USERCMD, GO_CONSISTENT_OP1, INIT_STEP));
		state.userCommands.put(TERMINATE_USERCMD, new UserCommand(TERMINATE_USERCMD, TERMINATE_OP, INIT_STEP));
		state.hasCommand(TERMINATEH2I2_USERCMD, UserCommand.commandRuns(FREE_PRACTICE_OP));
		state.hasCommand(ALLOW_PRACTICE_FLASH_USERCMD, UserCommand.commandRuns(
		UserCommand.run(ALLOW_PRACTICE_FLASH_USERCMD, ALLOW_FLASH_OP, INIT_STEP).inCase(UserCommand.CmdConditional.H2I2_PREVENT_FLASH_ON)));
		state.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
		state.onEvent("ALL "+SEQUENCEH1I2+"Unknown", Event.changeStateToIfHeartbeatOn("Suspended"));	
		state.onEvent("ALL "+SEQUENCEH1I2+"Suspended", Event.changeStateTo("Suspended"));	
		state.onEvent("ALL "+SEQUENCEH1I2+"Target Available", Event.runOp(RECOVER_GC_OP));
		statesH1_GC.put("Preparing", state);
		
		// H1*B waits for the H2-I2 FlashCopy to complete before phase 2
		state = new State("Preparing");
		state.setTransitioningState(true);
		state.setParticipatingSeqs(functionalSeqs);
		state.userCommands.put(TERMINATE_USERCMD, new UserCommand(TERMINATE_USERCMD, TERMINATE_OP, INIT_STEP));
		state.hasCommand(ALLOW_PRACTICE_FLASH_USERCMD, UserCommand.commandRuns(
		UserCommand.run(ALLOW_PRACTICE_FLASH_USERCMD, ALLOW_FLASH_OP, INIT_STEP).inCase(UserCommand.CmdConditional.H2I2_PREVENT_FLASH_ON)));
		state.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
		// The operation is named by a string literal rather than the STARTH1H2_H1_PHASE2_OP
		// constant. Both hold the same text, and only the text is matched.
		state.onEvent("H2-I2_FC_COPY_COMPLETE", Event.runOp("STARTH1H2_H1_PHASE2_OP"));
		state.addThreadActionforServerStartup(new ThreadAction(SEQUENCEI2H2, "com.ibm.csm.server.session.policy.actions.FCCopyCompletePolling"));
		statesH1_B.put("Preparing", state);
		
		// H1*C Preparing is reached at the end of PHASE2. The same copy-complete event now runs
		// STARTH1H2_H1_PHASE3_OP. This state is written with events.put and explicit Event objects
		// instead of onEvent.
		state = new State("Preparing");
		state.setTransitioningState(true);
		state.setParticipatingSeqs(functionalSeqs);
		state.userCommands.put(TERMINATE_USERCMD, new UserCommand(TERMINATE_USERCMD, TERMINATE_OP, INIT_STEP));
		state.hasCommand(ALLOW_PRACTICE_FLASH_USERCMD, UserCommand.commandRuns(
		UserCommand.run(ALLOW_PRACTICE_FLASH_USERCMD, ALLOW_FLASH_OP, INIT_STEP).inCase(UserCommand.CmdConditional.H2I2_PREVENT_FLASH_ON)));
		state.events.put("ALL SEQUENCES DEFINED", new SessionStateChangeEvent("ALL SEQUENCES DEFINED", "Defined"));
		// This is the same literal as in the H1*B and H1*D states; the three states differ only in
		// which phase operation this event starts.
		String preping_fccopycompleteEventName = "H2-I2_FC_COPY_COMPLETE";
		state.events.put(preping_fccopycompleteEventName, new Event(preping_fccopycompleteEventName, "STARTH1H2_H1_PHASE3_OP", INIT_STEP));
		state.addThreadActionforServerStartup(new ThreadAction(SEQUENCEI2H2, "com.ibm.csm.server.session.policy.actions.FCCopyCompletePolling"));
		statesH1_C.put("Preparing", state);
		
		// H1*D Preparing is reached at the end of PHASE3. The event now runs
		// STARTH1H2_H1_PHASE4_OP, which returns the role to H1 and restarts H1-I2.
		state = new State("Preparing");
		state.setTransitioningState(true);
		state.setParticipatingSeqs(functionalSeqs);
		state.userCommands.put(TERMINATE_USERCMD, new UserCommand(TERMINATE_USERCMD, TERMINATE_OP, INIT_STEP));
		state.hasCommand(ALLOW_PRACTICE_FLASH_USERCMD, UserCommand.commandRuns(
		UserCommand.run(ALLOW_PRACTICE_FLASH_USERCMD, ALLOW_FLASH_OP, INIT_STEP).inCase(UserCommand.CmdConditional.H2I2_PREVENT_FLASH_ON)));
		state.events.put("ALL SEQUENCES DEFINED", new SessionStateChangeEvent("ALL SEQUENCES DEFINED", "Defined"));
		String preping_fccopycompleteEventName_H1_D = "H2-I2_FC_COPY_COMPLETE";
		state.events.put(preping_fccopycompleteEventName_H1_D, new Event(preping_fccopycompleteEventName_H1_D, "STARTH1H2_H1_PHASE4_OP", INIT_STEP));
		state.addThreadActionforServerStartup(new ThreadAction(SEQUENCEI2H2, "com.ibm.csm.server.session.policy.actions.FCCopyCompletePolling"));
		statesH1_D.put("Preparing", state);
		
		// state for preparing host 2
		state = new State("Preparing");
		state.setParticipatingSeqs(SEQUENCEH1H2);
		state.userCommands.put(STARTH2H1_USERCMD, new UserCommand(STARTH2H1_USERCMD, START_OPH2, INIT_STEP));
		state.userCommands.put(STARTGCH2H1_USERCMD, new UserCommand(STARTGCH2H1_USERCMD, CONVERT_TO_GC_OPH2,  INIT_STEP));
		state.userCommands.put(STOP_USERCMD, new UserCommand(STOP_USERCMD, STOPH1H2_OP, INIT_STEP));
		state.userCommands.put(SUSPEND_USERCMD, new UserCommand(SUSPEND_USERCMD, FREEZEH1H2_OP, INIT_STEP));
		state.userCommands.put(TERMINATE_USERCMD, new UserCommand(TERMINATE_USERCMD, TERMINATE_OP, INIT_STEP));
		state.onEvent(UNEXPECTED_SUSPEND, Event.runOp(FREEZEH1H2_OP));
		state.onEvent("ALL "+SEQUENCEH1H2+"Prepared", Event.runOp(ATTEMPT_HS_LOAD_H1H2, INIT_STEP));
		state.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
		state.onEvent("ALL "+SEQUENCEH1H2+"Unknown", Event.changeStateToIfHeartbeatOn("Suspended"));		
		state.onEvent("ALL "+SEQUENCEH1H2+"Suspended", Event.changeStateTo("Suspended"));
		state.onEvent("ALL "+SEQUENCEH1H2+"Target Available", Event.runOp(RECOVER_OP_H2));
		statesH2.put("Preparing", state);
		
		// state for preparing host 2 GC
		state = new State("Preparing");
		state.setParticipatingSeqs(SEQUENCEH1H2);
		state.userCommands.put(STARTH2H1_USERCMD, new UserCommand(STARTH2H1_USERCMD, CONVERT_TO_MM_OPH2,  INIT_STEP));
		state.userCommands.put(STARTGCH2H1_USERCMD, new UserCommand(STARTGCH2H1_USERCMD, STARTGC_OPH2,  INIT_STEP));
		state.userCommands.put(STOP_USERCMD, new UserCommand(STOP_USERCMD, STOPH1H2_OP, INIT_STEP));
		state.userCommands.put(SUSPEND_USERCMD, new UserCommand(SUSPEND_USERCMD, GO_CONSISTENT_OP2, INIT_STEP));
		state.userCommands.put(TERMINATE_USERCMD, new UserCommand(TERMINATE_USERCMD, TERMINATE_OP, INIT_STEP));
		state.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));		
		state.onEvent("ALL "+SEQUENCEH1H2+"Unknown", Event.changeStateToIfHeartbeatOn("Suspended"));	
		state.onEvent("ALL "+SEQUENCEH1H2+"Suspended", Event.changeStateTo("Suspended"));	
		state.onEvent("ALL "+SEQUENCEH1H2+"Target Available", Event.runOp(RECOVER_GC_OP_H2));
		statesH2_GC.put("Preparing", state);
		
		// state for prepared host 1
		state = new State("Prepared");
		state.setParticipatingSeqs(functionalSeqs);
		state.userCommands.put(STARTH1H2_USERCMD, new UserCommand(STARTH1H2_USERCMD, START_OPH1, INIT_STEP));
		state.userCommands.put(STARTGCH1H2_USERCMD, new UserCommand(STARTGCH1H2_USERCMD, CONVERT_TO_GC_OP,  INIT_STEP));
		state.userCommands.put(STOP_USERCMD, new UserCommand(STOP_USERCMD, STOPH1P2_OP, INIT_STEP));
		state.userCommands.put(SUSPEND_USERCMD, new UserCommand(SUSPEND_USERCMD, FREEZE_OP, INIT_STEP));
		state.userCommands.put(TERMINATE_USERCMD, new UserCommand(TERMINATE_USERCMD, TERMINATE_OP, INIT_STEP));
		state.hasCommand(FLASH_USERCMD, UserCommand.commandRuns(
		UserCommand.run(FLASH_USERCMD, FLASH_OP, INIT_STEP).inCase(UserCommand.CmdConditional.H2I2_PREVENT_FLASH_OFF)));
		state.hasCommand(ALLOW_PRACTICE_FLASH_USERCMD, UserCommand.commandRuns(
		UserCommand.run(ALLOW_PRACTICE_FLASH_USERCMD, ALLOW_FLASH_OP, INIT_STEP).inCase(UserCommand.CmdConditional.H2I2_PREVENT_FLASH_ON)));
		state.hasCommand(TERMINATEH2I2_USERCMD, UserCommand.commandRuns(FREE_PRACTICE_OP));
		state.events.put(UNEXPECTED_SUSPEND, new Event(UNEXPECTED_SUSPEND, FREEZE_OP, INIT_STEP));
		state.events.put("ALL SEQUENCES DEFINED", new SessionStateChangeEvent("ALL SEQUENCES DEFINED", "Defined"));
		String prepunkEventName = "ALL "+SEQUENCEH1I2+"Unknown";
		// Here the Unknown event is a SessionStateChangeEvent with a third argument of true. The
		// onEvent-style states use changeStateToIfHeartbeatOn for the same event name.
		state.events.put(prepunkEventName, new SessionStateChangeEvent(prepunkEventName, "Suspended", true));
		String prepingnrEventNameH1 = "ALL "+SEQUENCEH1I2+"Preparing";
		state.events.put(prepingnrEventNameH1, new SessionStateChangeEvent(prepingnrEventNameH1, "Preparing"));
		// This event name has a space before COPYING, unlike the Prepared, Suspended and Unknown
		// names, which join sequence and state directly. Both this event and the Preparing event
		// move the state back to Preparing.
		String prepingEventNameH1 = "ALL "+SEQUENCEH1I2+" COPYING BUT NOT RECOVERABLE";
		state.events.put(prepingEventNameH1, new SessionStateChangeEvent(prepingEventNameH1, "Preparing"));
		String prepsusEventNameH1 = "ALL "+SEQUENCEH1I2+"Suspended";
		state.events.put(prepsusEventNameH1, new SessionStateChangeEvent(prepsusEventNameH1, "Suspended"));
		state.onEvent("ALL "+SEQUENCEH1I2+"Target Available", Event.runOp(EXTERNAL_FAILOVER_OP));
		statesH1.put("Prepared", state);
		
		// state for prepared host 2
		state = new State("Prepared");
		state.setParticipatingSeqs(SEQUENCEH1H2);
		state.userCommands.put(STARTH2H1_USERCMD, new UserCommand(STARTH2H1_USERCMD, START_OPH2, INIT_STEP));
		state.userCommands.put(STARTGCH2H1_USERCMD, new UserCommand(STARTGCH2H1_USERCMD, CONVERT_TO_GC_OPH2,  INIT_STEP));
		state.userCommands.put(STOP_USERCMD, new UserCommand(STOP_USERCMD, STOPH1H2_OP, INIT_STEP));
		state.userCommands.put(SUSPEND_USERCMD, new UserCommand(SUSPEND_USERCMD, FREEZEH1H2_OP, INIT_STEP));
		state.userCommands.put(TERMINATE_USERCMD, new UserCommand(TERMINATE_USERCMD, TERMINATE_OP, INIT_STEP));
		state.events.put(UNEXPECTED_SUSPEND, new Event(UNEXPECTED_SUSPEND, FREEZEH1H2_OP, INIT_STEP));
		state.events.put("ALL SEQUENCES DEFINED", new SessionStateChangeEvent("ALL SEQUENCES DEFINED", "Defined"));
		String prepunkEventNameH2 = "ALL "+SEQUENCEH1H2+"Unknown";
		state.events.put(prepunkEventNameH2, new SessionStateChangeEvent(prepunkEventNameH2, "Suspended", true));
		String prepingEventNameH2 = "ALL "+SEQUENCEH1H2+"Preparing";
		state.events.put(prepingEventNameH2, new SessionStateChangeEvent(prepingEventNameH2, "Preparing"));
		String prepingnrEventNameH2 = "ALL "+SEQUENCEH1H2+" COPYING BUT NOT RECOVERABLE";
		state.events.put(prepingnrEventNameH2, new SessionStateChangeEvent(prepingnrEventNameH2, "Preparing"));
		String prepsusEventNameH2 = "ALL "+SEQUENCEH1H2+"Suspended";
		state.events.put(prepsusEventNameH2, new SessionStateChangeEvent(prepsusEventNameH2, "Suspended"));
		state.onEvent("ALL "+SEQUENCEH1H2+"Target Available", Event.runOp(RECOVER_OP_H2));
		statesH2.put("Prepared", state);
		
		// state for prepared host 1 GC
		state = new State("Prepared");
		state.setParticipatingSeqs(functionalSeqs);
		state.userCommands.put(TERMINATE_USERCMD, new UserCommand(TERMINATE_USERCMD, TERMINATE_OP, INIT_STEP));
		String prepdefEventNameGC = "ALL "+SEQUENCEH1I2+"Defined";
		state.events.put(prepdefEventNameGC, new SessionStateChangeEvent(prepdefEventNameGC, "Defined"));
		state.events.put("ALL SEQUENCES DEFINED", new SessionStateChangeEvent("ALL SEQUENCES DEFINED", "Defined"));
		String prepunkEventNameGC = "ALL "+SEQUENCEH1I2+"Unknown";
		state.events.put(prepunkEventNameGC, new SessionStateChangeEvent(prepunkEventNameGC, "Suspended", true));
		String prepsusEventNameGC = "ALL "+SEQUENCEH1I2+"Suspended";
		state.events.put(prepsusEventNameGC, new SessionStateChangeEvent(prepsusEventNameGC, "Suspended"));
		state.onEvent("ALL "+SEQUENCEH1I2+"Target Available", Event.runOp(EXTERNAL_FAILOVER_OP));
		statesH1_GC.put("Prepared", state);
		
		// state for prepared host 2 GC
		state = new State("Prepared");
		state.setParticipatingSeqs(SEQUENCEH1H2);
		state.userCommands.put(TERMINATE_USERCMD, new UserCommand(TERMINATE_USERCMD, TERMINATE_OP, INIT_STEP));
		String prepdefEventNameGCH2 = "ALL "+SEQUENCEH1H2+"Defined";
		state.events.put(prepdefEventNameGCH2, new SessionStateChangeEvent(prepdefEventNameGCH2, "Defined"));
		state.events.put("ALL SEQUENCES DEFINED", new SessionStateChangeEvent("ALL SEQUENCES DEFINED", "Defined"));
		String prepunkEventNameGCH2 = "ALL "+SEQUENCEH1H2+"Unknown";
		state.events.put(prepunkEventNameGCH2, new SessionStateChangeEvent(prepunkEventNameGCH2, "Suspended", true));
		String prepsusEventNameGCH2 = "ALL "+SEQUENCEH1H2+"Suspended";
		state.events.put(prepsusEventNameGCH2, new SessionStateChangeEvent(prepsusEventNameGCH2, "Suspended"));
		state.onEvent("ALL "+SEQUENCEH1H2+"Target Available", Event.runOp(RECOVER_OP_H2));
		statesH2_GC.put("Prepared", state);
		
		// state for suspending host 1 GC
		state = new State("Suspending");
		state.setTransitioningState(true);
		state.setParticipatingSeqs(functionalSeqs);
		state.userCommands.put(STOP_USERCMD, new UserCommand(STOP_USERCMD, STOPH1P2_OP, INIT_STEP));
		state.userCommands.put(TERMINATE_USERCMD, new UserCommand(TERMINATE_USERCMD, TERMINATE_OP, INIT_STEP));
		state.events.put(UNEXPECTED_SUSPEND, new Event(UNEXPECTED_SUSPEND, FREEZE_OP, INIT_STEP));
		String pairSuspendH1I2EventName = "ALL "+SEQUENCEH1I2+"Suspending";
		// Suspending on H1-I2 maps to this same state name, so that event leaves the state
		// unchanged.
		state.events.put(pairSuspendH1I2EventName, new SessionStateChangeEvent(pairSuspendH1I2EventName, "Suspending"));
		state.events.put("ALL SEQUENCES DEFINED", new SessionStateChangeEvent("ALL SEQUENCES DEFINED", "Defined"));
		String susAllPreparedEvent = "ALL "+SEQUENCEH1I2+"Prepared";
		state.events.put(susAllPreparedEvent, new Event(susAllPreparedEvent, FREEZEH1I2_RELEASE_IO_OP, FREEZE_STEP));
		// This reacts to H1-I2 "Suspended", the sequence the state tracks.
		String suspendingH1SusEventName = "ALL "+SEQUENCEH1I2+"Suspended";
		state.events.put(suspendingH1SusEventName, new SessionStateChangeEvent(suspendingH1SusEventName, "Suspended"));
		state.onEvent("ALL "+SEQUENCEH1I2+"Target Available", Event.runOp(RECOVER_GC_OP));
		statesH1_GC.put("Suspending", state);
		
		// state for suspending host 2 GC
		state = new State("Suspending");
		state.setTransitioningState(true);
		state.setParticipatingSeqs(SEQUENCEH1H2);
		state.userCommands.put(STOP_USERCMD, new UserCommand(STOP_USERCMD, STOPH1H2_OP, INIT_STEP));
		state.userCommands.put(TERMINATE_USERCMD, new UserCommand(TERMINATE_USERCMD, TERMINATE_OP, INIT_STEP));
		state.events.put(UNEXPECTED_SUSPEND, new Event(UNEXPECTED_SUSPEND, FREEZEH1H2_OP, INIT_STEP));
		String pairSuspendH2H1EventName = "ALL "+SEQUENCEH1H2+"Suspending";
		state.events.put(pairSuspendH2H1EventName, new SessionStateChangeEvent(pairSuspendH2H1EventName, "Suspending"));
		state.events.put("ALL SEQUENCES DEFINED", new SessionStateChangeEvent("ALL SEQUENCES DEFINED", "Defined"));
		String susAllPreparedEventH2 = "ALL "+SEQUENCEH1H2+"Prepared";
		state.events.put(susAllPreparedEventH2, new Event(susAllPreparedEventH2, FREEZEH1H2_RELEASE_IO_OP, FREEZE_STEP));
		String suspendingH2SusEventName = "ALL "+SEQUENCEH1H2+"Suspended";
		state.events.put(suspendingH2SusEventName, new SessionStateChangeEvent(suspendingH2SusEventName, "Suspended"));
		state.onEvent("ALL "+SEQUENCEH1H2+"Target Available", Event.runOp(RECOVER_GC_OP_H2));
		statesH2_GC.put("Suspending", state);
		
		// state for suspended host 1
		state = new State("Suspended");
		state.setParticipatingSeqs(functionalSeqs);
		state.userCommands.put(STARTH1H2_USERCMD, new UserCommand(STARTH1H2_USERCMD, START_OPH1, INIT_STEP));
		state.userCommands.put(STARTGCH1H2_USERCMD, new UserCommand(STARTGCH1H2_USERCMD, STARTGC_OPH1,  INIT_STEP));
		state.userCommands.put(TERMINATE_USERCMD, new UserCommand(TERMINATE_USERCMD, TERMINATE_OP, INIT_STEP));
		state.userCommands.put(RECOVER_USERCMD, new UserCommand(RECOVER_USERCMD, RECOVER_OP, INIT_STEP));
		state.userCommands.put(UNFREEZE_USERCMD, new UserCommand(UNFREEZE_USERCMD, THAW_OP, INIT_STEP, new int[] {3}));
		state.hasCommand(TERMINATEH2I2_USERCMD, UserCommand.commandRuns(FREE_PRACTICE_OP));
		state.events.put(UNEXPECTED_SUSPEND, new Event(UNEXPECTED_SUSPEND, FREEZE_OP, INIT_STEP));
		state.events.put("ALL SEQUENCES DEFINED", new SessionStateChangeEvent("ALL SEQUENCES DEFINED", "Defined"));
		// Prepared, Preparing and COPYING BUT NOT RECOVERABLE events on H1-I2 move the state
		// straight to Prepared or Preparing, so the session follows pairs that resume copying
		// without a command.
		String susprepEventName = "ALL "+SEQUENCEH1I2+"Prepared";
		state.events.put(susprepEventName, new SessionStateChangeEvent(susprepEventName, "Prepared"));
		String susprepingEventName = "ALL "+SEQUENCEH1I2+"Preparing";
		state.events.put(susprepingEventName, new SessionStateChangeEvent(susprepingEventName, "Preparing"));
		String suspreingEventName = "ALL "+SEQUENCEH1I2+" COPYING BUT NOT RECOVERABLE";
		state.events.put(suspreingEventName, new SessionStateChangeEvent(suspreingEventName, "Preparing"));
		state.onEvent("ALL "+SEQUENCEH1I2+"Target Available", Event.runOp(EXTERNAL_FAILOVER_OP));
		statesH1.put("Suspended", state);
		
		// state for suspended host 2
		state = new State("Suspended");
		state.setParticipatingSeqs(SEQUENCEH1H2);
		state.userCommands.put(STARTH2H1_USERCMD, new UserCommand(STARTH2H1_USERCMD, RESTART_OPH2, INIT_STEP));
		state.userCommands.put(STARTGCH2H1_USERCMD, new UserCommand(STARTGCH2H1_USERCMD, RESTARTGC_OPH2,  INIT_STEP));
		state.userCommands.put(TERMINATE_USERCMD, new UserCommand(TERMINATE_USERCMD, TERMINATE_OP, INIT_STEP));
		state.userCommands.put(RECOVER_USERCMD, new UserCommand(RECOVER_USERCMD, RECOVER_OP_H2, INIT_STEP));
		state.userCommands.put(UNFREEZE_USERCMD, new UserCommand(UNFREEZE_USERCMD, THAW_H1H2_OP, INIT_STEP, new int[] {3}));
		state.events.put(UNEXPECTED_SUSPEND, new Event(UNEXPECTED_SUSPEND, FREEZEH1H2_OP, INIT_STEP));
		state.events.put("ALL SEQUENCES DEFINED", new SessionStateChangeEvent("ALL SEQUENCES DEFINED", "Defined"));
		String susprepH2EventName = "ALL "+SEQUENCEH1H2+"Prepared";
		state.events.put(susprepH2EventName, new SessionStateChangeEvent(susprepH2EventName, "Prepared"));
		String susprepingH2EventName = "ALL "+SEQUENCEH1H2+"Preparing";
		state.events.put(susprepingH2EventName, new SessionStateChangeEvent(susprepingH2EventName, "Preparing"));
		String suspreingH2EventName = "ALL "+SEQUENCEH1H2+" COPYING BUT NOT RECOVERABLE";
		state.events.put(suspreingH2EventName, new SessionStateChangeEvent(suspreingH2EventName, "Preparing"));
		state.onEvent("ALL "+SEQUENCEH1H2+"Target Available", Event.runOp(RECOVER_OP_H2));
		statesH2.put("Suspended", state);
		
		// state for suspended host 1 GC
		state = new State("Suspended");
		state.setParticipatingSeqs(functionalSeqs);
		state.userCommands.put(STARTH1H2_USERCMD, new UserCommand(STARTH1H2_USERCMD, START_OPH1, INIT_STEP));
		state.userCommands.put(STARTGCH1H2_USERCMD, new UserCommand(STARTGCH1H2_USERCMD, STARTGC_OPH1,  INIT_STEP));
		state.userCommands.put(TERMINATE_USERCMD, new UserCommand(TERMINATE_USERCMD, TERMINATE_OP, INIT_STEP));
		state.userCommands.put(RECOVER_USERCMD, new UserCommand(RECOVER_USERCMD, RECOVER_GC_OP, INIT_STEP));
		state.hasCommand(TERMINATEH2I2_USERCMD, UserCommand.commandRuns(FREE_PRACTICE_OP));
		String susdefEventNameGC = "ALL "+SEQUENCEH1I2+"Defined";
		state.events.put(susdefEventNameGC, new SessionStateChangeEvent(susdefEventNameGC, "Defined"));
		state.events.put("ALL SEQUENCES DEFINED", new SessionStateChangeEvent("ALL SEQUENCES DEFINED", "Defined"));
		String susprepingEventNameGC = "ALL "+SEQUENCEH1I2+"Preparing";
		state.events.put(susprepingEventNameGC, new SessionStateChangeEvent(susprepingEventNameGC, "Preparing"));
		String suspreingEventNameGC = "ALL "+SEQUENCEH1I2+" COPYING BUT NOT RECOVERABLE";
		state.events.put(suspreingEventNameGC, new SessionStateChangeEvent(suspreingEventNameGC, "Preparing"));
		state.onEvent("ALL "+SEQUENCEH1I2+"Target Available", Event.runOp(RECOVER_GC_OP));
		statesH1_GC.put("Suspended", state);
		
		// state for suspended host 2 GC
		state = new State("Suspended");
		state.setParticipatingSeqs(SEQUENCEH1H2);
		state.userCommands.put(STARTH2H1_USERCMD, new UserCommand(STARTH2H1_USERCMD, RESTART_OPH2, INIT_STEP));
		state.userCommands.put(STARTGCH2H1_USERCMD, new UserCommand(STARTGCH2H1_USERCMD, RESTARTGC_OPH2,  INIT_STEP));
		state.userCommands.put(TERMINATE_USERCMD, new UserCommand(TERMINATE_USERCMD, TERMINATE_OP, INIT_STEP));
		state.userCommands.put(RECOVER_USERCMD, new UserCommand(RECOVER_USERCMD, RECOVER_GC_OP_H2, INIT_STEP));
		String susdefEventNameGCH2 = "ALL "+SEQUENCEH1H2+"Defined";
		state.events.put(susdefEventNameGCH2, new SessionStateChangeEvent(susdefEventNameGCH2, "Defined"));
		state.events.put("ALL SEQUENCES DEFINED", new SessionStateChangeEvent("ALL SEQUENCES DEFINED", "Defined"));
		String susprepingGCH2EventName = "ALL "+SEQUENCEH1H2+"Preparing";
		state.events.put(susprepingGCH2EventName, new SessionStateChangeEvent(susprepingGCH2EventName, "Preparing"));
		String suspreingGCH2EventName = "ALL "+SEQUENCEH1H2+" COPYING BUT NOT RECOVERABLE";
		state.events.put(suspreingGCH2EventName, new SessionStateChangeEvent(suspreingGCH2EventName, "Preparing"));
		state.onEvent("ALL "+SEQUENCEH1H2+"Target Available", Event.runOp(RECOVER_GC_OP_H2));
		statesH2_GC.put("Suspended", state);
		
		// state for host 1 Target Available
		state = new State("Target Available");
		state.setParticipatingSeqs(SEQUENCEH1H2);
		state.userCommands.put(STARTH2H1_USERCMD, new UserCommand(STARTH2H1_USERCMD, RESTART_OPH2, INIT_STEP));
		state.userCommands.put(STARTGCH2H1_USERCMD, new UserCommand(STARTGCH2H1_USERCMD, RESTARTGC_OPH2,  INIT_STEP));
		state.userCommands.put(ENABLE_COPY_TO_SITE_2_USERCMD, new UserCommand(ENABLE_COPY_TO_SITE_2_USERCMD, ENABLE_TO_SITE_2_OP,  INIT_STEP, 5002));
		state.userCommands.put(TERMINATE_USERCMD, new UserCommand(TERMINATE_USERCMD, TERMINATE_OP, INIT_STEP));
		state.userCommands.put(UNFREEZE_USERCMD, new UserCommand(UNFREEZE_USERCMD, THAW_H1H2_OP, INIT_STEP, new int[] {3}));
		// If H1-H2 reports Preparing or Prepared while in this state, START_OPH2 runs. In H1*GC
		// Target Available, the Preparing event starts STARTGC_OPH2 instead.
		state.onEvent("ALL "+SEQUENCEH1H2+"Preparing", Event.runOp(START_OPH2));
		state.onEvent("ALL "+SEQUENCEH1H2+"Prepared", Event.runOp(START_OPH2));
		statesH1.put("Target Available", state);
		
		// In H1*B Target Available, Start H1->H2 runs STARTH1H2_H2_TEMP_OP, which terminates both
		// mirrors and starts H1-I2 again from H1. Re-enable Copy to Site 1 returns the role to H1.
		state = new State("Target Available");
		state.setParticipatingSeqs(SEQUENCEH1H2);
		state.userCommands.put(STARTH1H2_USERCMD, new UserCommand(STARTH1H2_USERCMD, STARTH1H2_H2_TEMP_OP, INIT_STEP));
		state.userCommands.put(STARTGCH1H2_USERCMD, new UserCommand(STARTGCH1H2_USERCMD, STARTGCH1H2_H2_TEMP_OP,  INIT_STEP));
		state.userCommands.put(REENABLE_COPY_TO_SITE_1_USERCMD, new UserCommand(REENABLE_COPY_TO_SITE_1_USERCMD, REENABLE_TO_SITE_1_OP,  INIT_STEP, 5002));
		state.userCommands.put(TERMINATE_USERCMD, new UserCommand(TERMINATE_USERCMD, TERMINATE_OP, INIT_STEP));
		state.userCommands.put(UNFREEZE_USERCMD, new UserCommand(UNFREEZE_USERCMD, THAW_H1H2_OP, INIT_STEP, new int[] {3}));
		state.onEvent("ALL "+SEQUENCEH1H2+"Preparing", Event.runOp(START_OPH2));
		state.onEvent("ALL "+SEQUENCEH1H2+"Prepared", Event.runOp(START_OPH2));
		statesH1_B.put("Target Available", state);
		
		// H2 Target Available is entered after RECOVER_OP has made H2 the production role. H1-H2
		// and the H2-I2 FlashCopy participate here. Start H1->H2 runs STARTH1H2_H2_OP, Flash
		// retakes the practice copy through REFLASH_OP, and Release I/O thaws H1-I2.
		state = new State("Target Available");
		state.setParticipatingSeqs(SEQUENCEH1H2, SEQUENCEI2H2);
		state.userCommands.put(STARTH1H2_USERCMD, new UserCommand(STARTH1H2_USERCMD, STARTH1H2_H2_OP, INIT_STEP));
		state.userCommands.put(STARTGCH1H2_USERCMD, new UserCommand(STARTGCH1H2_USERCMD, STARTGC_OPH1,  INIT_STEP));		
		state.userCommands.put(ENABLE_COPY_TO_SITE_1_USERCMD, new UserCommand(ENABLE_COPY_TO_SITE_1_USERCMD, ENABLE_TO_SITE_1_C_OP,  INIT_STEP, 5002));
		state.userCommands.put(TERMINATE_USERCMD, new UserCommand(TERMINATE_USERCMD, TERMINATE_OP, INIT_STEP));
		state.userCommands.put(FLASH_USERCMD, new UserCommand(FLASH_USERCMD, REFLASH_OP, INIT_STEP));
		state.userCommands.put(UNFREEZE_USERCMD, new UserCommand(UNFREEZE_USERCMD, THAW_OP, INIT_STEP, new int[] {3}));
		// Preparing or Prepared on H1-I2 runs STARTH1H2_H2_OP, the same operation as the Start
		// H1->H2 command.
		state.onEvent("ALL "+SEQUENCEH1I2+"Preparing", Event.runOp(STARTH1H2_H2_OP));
		state.onEvent("ALL "+SEQUENCEH1I2+"Prepared", Event.runOp(STARTH1H2_H2_OP));
		statesH2.put("Target Available", state);
		
		// H2*B is set by EXTERNAL_FAILOVER_OP and by the flash step of RECOVER_OP. Its Target
		// Available state has the same commands as H2, except that Enable Copy to Site 1 moves to
		// H2*D.
		state = new State("Target Available");
		state.setParticipatingSeqs(SEQUENCEH1H2, SEQUENCEI2H2);
		state.userCommands.put(STARTH1H2_USERCMD, new UserCommand(STARTH1H2_USERCMD, STARTH1H2_H2_OP, INIT_STEP));
		state.userCommands.put(STARTGCH1H2_USERCMD, new UserCommand(STARTGCH1H2_USERCMD, STARTGC_OPH1,  INIT_STEP));
		state.userCommands.put(ENABLE_COPY_TO_SITE_1_USERCMD, new UserCommand(ENABLE_COPY_TO_SITE_1_USERCMD, ENABLE_TO_SITE_1_D_OP,  INIT_STEP, 5002));
		state.userCommands.put(TERMINATE_USERCMD, new UserCommand(TERMINATE_USERCMD, TERMINATE_OP, INIT_STEP));
		state.userCommands.put(FLASH_USERCMD, new UserCommand(FLASH_USERCMD, REFLASH_OP, INIT_STEP));
		state.userCommands.put(UNFREEZE_USERCMD, new UserCommand(UNFREEZE_USERCMD, THAW_OP, INIT_STEP, new int[] {3}));
		state.onEvent("ALL "+SEQUENCEH1I2+"Preparing", Event.runOp(STARTH1H2_H2_OP));
		state.onEvent("ALL "+SEQUENCEH1I2+"Prepared", Event.runOp(STARTH1H2_H2_OP));
		statesH2_B.put("Target Available", state);
		
		// In H2*C Target Available, Start H2->H1 runs START_OPH2, and Re-enable Copy to Site 2
		// returns the role to H2.
		state = new State("Target Available");
		state.setParticipatingSeqs(SEQUENCEH1H2, SEQUENCEI2H2);
		state.userCommands.put(STARTH2H1_USERCMD, new UserCommand(STARTH2H1_USERCMD, START_OPH2, INIT_STEP));
		state.userCommands.put(STARTGCH2H1_USERCMD, new UserCommand(STARTGCH2H1_USERCMD, STARTGC_OPH2,  INIT_STEP));		
		state.userCommands.put(REENABLE_COPY_TO_SITE_2_USERCMD, new UserCommand(REENABLE_COPY_TO_SITE_2_USERCMD, REENABLE_TO_SITE_2_C_OP,  INIT_STEP, 5002));
		state.userCommands.put(TERMINATE_USERCMD, new UserCommand(TERMINATE_USERCMD, TERMINATE_OP, INIT_STEP));
		state.userCommands.put(FLASH_USERCMD, new UserCommand(FLASH_USERCMD, REFLASH_OP, INIT_STEP));
		state.userCommands.put(UNFREEZE_USERCMD, new UserCommand(UNFREEZE_USERCMD, THAW_OP, INIT_STEP, new int[] {3}));
		state.onEvent("ALL "+SEQUENCEH1I2+"Preparing", Event.runOp(STARTH1H2_H2_OP));
		state.onEvent("ALL "+SEQUENCEH1I2+"Prepared", Event.runOp(STARTH1H2_H2_OP));
		statesH2_C.put("Target Available", state);
		
		// H2*D Target Available mirrors H2*C, with re-enable returning to H2*B.
		state = new State("Target Available");
		state.setParticipatingSeqs(SEQUENCEH1H2, SEQUENCEI2H2);
		state.userCommands.put(STARTH2H1_USERCMD, new UserCommand(STARTH2H1_USERCMD, START_OPH2, INIT_STEP));
		state.userCommands.put(STARTGCH2H1_USERCMD, new UserCommand(STARTGCH2H1_USERCMD, STARTGC_OPH2,  INIT_STEP));		
		state.userCommands.put(REENABLE_COPY_TO_SITE_2_USERCMD, new UserCommand(REENABLE_COPY_TO_SITE_2_USERCMD, REENABLE_TO_SITE_2_D_OP,  INIT_STEP, 5002));
		state.userCommands.put(TERMINATE_USERCMD, new UserCommand(TERMINATE_USERCMD, TERMINATE_OP, INIT_STEP));
		state.userCommands.put(FLASH_USERCMD, new UserCommand(FLASH_USERCMD, REFLASH_OP, INIT_STEP));
		state.userCommands.put(UNFREEZE_USERCMD, new UserCommand(UNFREEZE_USERCMD, THAW_OP, INIT_STEP, new int[] {3}));
		state.onEvent("ALL "+SEQUENCEH1I2+"Preparing", Event.runOp(STARTH1H2_H2_OP));
		state.onEvent("ALL "+SEQUENCEH1I2+"Prepared", Event.runOp(STARTH1H2_H2_OP));
		statesH2_D.put("Target Available", state);
		
		
		// H1*GC Target Available is the asynchronous counterpart of H1 Target Available. An H1-H2
		// Preparing event starts STARTGC_OPH2, while Prepared starts the synchronous START_OPH2.
		state = new State("Target Available");
		state.setParticipatingSeqs(SEQUENCEH1H2);
		state.userCommands.put(STARTH2H1_USERCMD, new UserCommand(STARTH2H1_USERCMD, RESTART_OPH2, INIT_STEP));
		state.userCommands.put(STARTGCH2H1_USERCMD, new UserCommand(STARTGCH2H1_USERCMD, RESTARTGC_OPH2,  INIT_STEP));
		state.userCommands.put(ENABLE_COPY_TO_SITE_2_USERCMD, new UserCommand(ENABLE_COPY_TO_SITE_2_USERCMD, ENABLE_TO_SITE_2_GC_OP,  INIT_STEP, 5002));
		state.userCommands.put(TERMINATE_USERCMD, new UserCommand(TERMINATE_USERCMD, TERMINATE_OP, INIT_STEP));
		state.userCommands.put(UNFREEZE_USERCMD, new UserCommand(UNFREEZE_USERCMD, THAW_H1H2_OP, INIT_STEP, new int[] {3}));
		state.onEvent("ALL "+SEQUENCEH1H2+"Preparing", Event.runOp(STARTGC_OPH2));
		state.onEvent("ALL "+SEQUENCEH1H2+"Prepared", Event.runOp(START_OPH2));
		statesH1_GC.put("Target Available", state);
		
		// In H1*GC*B Target Available, the Start variants run the TEMP operations, and re-enable
		// returns the role to H1*GC.
		state = new State("Target Available");
		state.setParticipatingSeqs(SEQUENCEH1H2);
		state.userCommands.put(STARTH1H2_USERCMD, new UserCommand(STARTH1H2_USERCMD, STARTH1H2_H2_TEMP_OP, INIT_STEP));
		state.userCommands.put(STARTGCH1H2_USERCMD, new UserCommand(STARTGCH1H2_USERCMD, STARTGCH1H2_H2_TEMP_OP,  INIT_STEP));
		state.userCommands.put(REENABLE_COPY_TO_SITE_1_USERCMD, new UserCommand(REENABLE_COPY_TO_SITE_1_USERCMD, REENABLE_TO_SITE_1_GC_OP,  INIT_STEP, 5002));
		state.userCommands.put(TERMINATE_USERCMD, new UserCommand(TERMINATE_USERCMD, TERMINATE_OP, INIT_STEP));
		state.userCommands.put(UNFREEZE_USERCMD, new UserCommand(UNFREEZE_USERCMD, THAW_H1H2_OP, INIT_STEP, new int[] {3}));
		state.onEvent("ALL "+SEQUENCEH1H2+"Preparing", Event.runOp(STARTGC_OPH2));
		state.onEvent("ALL "+SEQUENCEH1H2+"Prepared", Event.runOp(START_OPH2));
		statesH1_GC_B.put("Target Available", state);
		
		
		// H2*GC is set by RECOVER_GC_OP. Here, Start GC H1->H2 and the H1-I2 Preparing event run
		// STARTGC_OPH1, while H1-I2 Prepared runs STARTH1H2_H2_OP.
		state = new State("Target Available");
		state.setParticipatingSeqs(SEQUENCEH1H2, SEQUENCEI2H2);
		state.userCommands.put(STARTH1H2_USERCMD, new UserCommand(STARTH1H2_USERCMD, STARTH1H2_H2_OP, INIT_STEP));
		state.userCommands.put(STARTGCH1H2_USERCMD, new UserCommand(STARTGCH1H2_USERCMD, STARTGC_OPH1,  INIT_STEP));
		state.userCommands.put(ENABLE_COPY_TO_SITE_1_USERCMD, new UserCommand(ENABLE_COPY_TO_SITE_1_USERCMD, ENABLE_TO_SITE_1_GC_C_OP,  INIT_STEP, 5002));
		state.userCommands.put(TERMINATE_USERCMD, new UserCommand(TERMINATE_USERCMD, TERMINATE_OP, INIT_STEP));
		state.userCommands.put(FLASH_USERCMD, new UserCommand(FLASH_USERCMD, REFLASH_OP, INIT_STEP));
		state.userCommands.put(UNFREEZE_USERCMD, new UserCommand(UNFREEZE_USERCMD, THAW_OP, INIT_STEP, new int[] {3}));
		state.onEvent("ALL "+SEQUENCEH1I2+"Preparing", Event.runOp(STARTGC_OPH1));
		state.onEvent("ALL "+SEQUENCEH1I2+"Prepared", Event.runOp(STARTH1H2_H2_OP));
		statesH2_GC.put("Target Available", state);
		
		// H2*GC*B is set by the flash step of RECOVER_GC_OP. It matches H2*GC, except that enable
		// moves to H2*GC*D.
		state = new State("Target Available");
		state.setParticipatingSeqs(SEQUENCEH1H2, SEQUENCEI2H2);
		state.userCommands.put(STARTH1H2_USERCMD, new UserCommand(STARTH1H2_USERCMD, STARTH1H2_H2_OP, INIT_STEP));
		state.userCommands.put(STARTGCH1H2_USERCMD, new UserCommand(STARTGCH1H2_USERCMD, STARTGC_OPH1,  INIT_STEP));
		state.userCommands.put(ENABLE_COPY_TO_SITE_1_USERCMD, new UserCommand(ENABLE_COPY_TO_SITE_1_USERCMD, ENABLE_TO_SITE_1_GC_D_OP,  INIT_STEP, 5002));
		state.userCommands.put(TERMINATE_USERCMD, new UserCommand(TERMINATE_USERCMD, TERMINATE_OP, INIT_STEP));
		state.userCommands.put(FLASH_USERCMD, new UserCommand(FLASH_USERCMD, REFLASH_OP, INIT_STEP));
		state.userCommands.put(UNFREEZE_USERCMD, new UserCommand(UNFREEZE_USERCMD, THAW_OP, INIT_STEP, new int[] {3}));
		state.onEvent("ALL "+SEQUENCEH1I2+"Preparing", Event.runOp(STARTGC_OPH1));
		state.onEvent("ALL "+SEQUENCEH1I2+"Prepared", Event.runOp(STARTH1H2_H2_OP));
		statesH2_GC_B.put("Target Available", state);
		
		// In H2*GC*C, an H1-I2 Prepared event runs START_OPH1, whereas in H2*C the same event runs
		// STARTH1H2_H2_OP.
		state = new State("Target Available");
		state.setParticipatingSeqs(SEQUENCEH1H2, SEQUENCEI2H2);
		state.userCommands.put(STARTH2H1_USERCMD, new UserCommand(STARTH2H1_USERCMD, START_OPH2, INIT_STEP));
		state.userCommands.put(STARTGCH2H1_USERCMD, new UserCommand(STARTGCH2H1_USERCMD, STARTGC_OPH2,  INIT_STEP));		
		state.userCommands.put(REENABLE_COPY_TO_SITE_2_USERCMD, new UserCommand(REENABLE_COPY_TO_SITE_2_USERCMD, REENABLE_TO_SITE_2_GC_C_OP,  INIT_STEP, 5002));
		state.userCommands.put(TERMINATE_USERCMD, new UserCommand(TERMINATE_USERCMD, TERMINATE_OP, INIT_STEP));
		state.userCommands.put(FLASH_USERCMD, new UserCommand(FLASH_USERCMD, REFLASH_OP, INIT_STEP));
		state.userCommands.put(UNFREEZE_USERCMD, new UserCommand(UNFREEZE_USERCMD, THAW_OP, INIT_STEP, new int[] {3}));
		state.onEvent("ALL "+SEQUENCEH1I2+"Preparing", Event.runOp(STARTGC_OPH1));
		state.onEvent("ALL "+SEQUENCEH1I2+"Prepared", Event.runOp(START_OPH1));
		statesH2_GC_C.put("Target Available", state);
		
		// H2*GC*D Target Available mirrors H2*GC*C, with re-enable returning to H2*GC*B.
		state = new State("Target Available");
		state.setParticipatingSeqs(SEQUENCEH1H2, SEQUENCEI2H2);
		state.userCommands.put(STARTH2H1_USERCMD, new UserCommand(STARTH2H1_USERCMD, START_OPH2, INIT_STEP));
		state.userCommands.put(STARTGCH2H1_USERCMD, new UserCommand(STARTGCH2H1_USERCMD, STARTGC_OPH2,  INIT_STEP));
		state.userCommands.put(REENABLE_COPY_TO_SITE_2_USERCMD, new UserCommand(REENABLE_COPY_TO_SITE_2_USERCMD, REENABLE_TO_SITE_2_GC_D_OP,  INIT_STEP, 5002));
		state.userCommands.put(TERMINATE_USERCMD, new UserCommand(TERMINATE_USERCMD, TERMINATE_OP, INIT_STEP));
		state.userCommands.put(FLASH_USERCMD, new UserCommand(FLASH_USERCMD, REFLASH_OP, INIT_STEP));
		state.userCommands.put(UNFREEZE_USERCMD, new UserCommand(UNFREEZE_USERCMD, THAW_OP, INIT_STEP, new int[] {3}));
		state.onEvent("ALL "+SEQUENCEH1I2+"Preparing", Event.runOp(STARTGC_OPH1));
		state.onEvent("ALL "+SEQUENCEH1I2+"Prepared", Event.runOp(START_OPH1));
		statesH2_GC_D.put("Target Available", state);
	}
	

	// Build the Replication Steps for this Replication Type (Policy)
	@Override
	protected void buildOperations() throws CopyRulesFormationException {
  		// START_OP is the first start from H1. It sets H1-I2 and H1-H2 forward, makes H1
  		// production, establishes the H2->H1 paths of H1-H2, then starts H1-I2 and posts a
  		// waiting-for-Prepared message. Its complete transition enters Preparing, where H1-I2
  		// Prepared runs the hyperswap load.
  		Operation activeModeInit = new Operation(START_OPH1);
		activeModeInit.addStateTransition("complete", "Preparing");
		// Direction value 2 is the value this code's own comments call forward. This step runs
		// before any hardware command in the operation.
		Step startH1_dirChangeStep = new Step(INIT_STEP);
		startH1_dirChangeStep.actions.add(new SequenceAction(SEQUENCEH1I2, 2));
		startH1_dirChangeStep.actions.add(new SequenceAction(SEQUENCEH1H2, 2));		
		activeModeInit.steps.add(startH1_dirChangeStep);
		
		Step start_prodRoleChangeStepH1 = new Step("Change prod role HOST 1");
		start_prodRoleChangeStepH1.actions.add(new SessionProdRoleChangeAction("H1"));
		activeModeInit.steps.add(start_prodRoleChangeStepH1);
		
		Step startoph1_establishpathh2h1Step = new Step("establish h2 to h1 paths");
		// The path command goes to H1-H2 even though only H1-I2 is started here.
		// ALLOW_BYPASS_OF_REMOTE_PATH_ESTABLISH is in these flags but not in the two TEMP
		// operations' path flags.
		CmdFlags startoph1_establishpathh2h1CmdFlags = new CmdFlags(ContinuousCmdOption.ESTABLISH_REVERSE_PATHS, ContinuousCmdOption.REESTABLISH_ALL_PATHS, ContinuousCmdOption.ALLOW_BYPASS_OF_REMOTE_PATH_ESTABLISH);
		CommandAction startoph1_establishpathh2h1Action = new CommandAction(ADMIN_PATH, SEQUENCEH1H2, startoph1_establishpathh2h1CmdFlags);
		startoph1_establishpathh2h1Step.actions.add(startoph1_establishpathh2h1Action);
		activeModeInit.steps.add(startoph1_establishpathh2h1Step);

  		Step activeModeInitStepInit = new Step("Issue Start");
		CommandAction startABAction = new CommandAction(START_HWCMD, SEQUENCEH1I2, defaultCreateFlags);
		activeModeInitStepInit.actions.add(startABAction);
		
		// The waiting message is added after the start command in the same step. CONVERT_TO_GC_OP
		// clears a message of the same type for H1-I2.
		activeModeInitStepInit.actions.add(new SetStatusMessageAction(new WaitingForPreparedMessage(SEQUENCEH1I2)));
  		activeModeInit.steps.add(activeModeInitStepInit);
  		operations.put(START_OPH1, activeModeInit);
  
  		// STARTGC_OP is the asynchronous first start from H1, with role H1*GC. It has no path step
  		// and no waiting message, and it builds its start flags inline instead of using
  		// defaultCreateFlags.
  		Operation activeModeInitGC = new Operation(STARTGC_OPH1);
		activeModeInitGC.addStateTransition("complete", "Preparing");
		Step startGCH1_dirChangeStep = new Step(INIT_STEP);
		startGCH1_dirChangeStep.actions.add(new SequenceAction(SEQUENCEH1I2, 2));
		startGCH1_dirChangeStep.actions.add(new SequenceAction(SEQUENCEH1H2, 2));		
		activeModeInitGC.steps.add(startGCH1_dirChangeStep);
		
		Step start_prodRoleChangeStepGCH1 = new Step("Change prod role HOST 1 GC");
		start_prodRoleChangeStepGCH1.actions.add(new SessionProdRoleChangeAction(HOST_1_GC));
		activeModeInitGC.steps.add(start_prodRoleChangeStepGCH1);
		
  		Step activeModeInitStepInitGC = new Step("Issue Start");
		CmdFlags startGCActionParms = new CmdFlags(ContinuousCmdOption.FULL_COPY, ContinuousCmdOption.ASYNCHRONOUS,
	             ContinuousCmdOption.REESTABLISH_ALL_PATHS, ContinuousCmdOption.EXTENDED_DISTANCE, ContinuousCmdOption.ALLOW_BYPASS_OF_REMOTE_PATH_ESTABLISH);
		CommandAction startABActionGC = new CommandAction(START_HWCMD, SEQUENCEH1I2, startGCActionParms);
		activeModeInitStepInitGC.actions.add(startABActionGC);
  		activeModeInitGC.steps.add(activeModeInitStepInitGC);
  		operations.put(STARTGC_OPH1, activeModeInitGC);
  		
  		// STARTH1H2_H2_TEMP_OP runs Start H1->H2 from H1*B. It sets both mirrors forward,
  		// terminates H1-H2 and then H1-I2, and establishes H2->H1 paths with PATHS_NO_CG. It then
  		// switches the role to H1 and starts H1-I2 again with defaultCreateFlags.
  		Operation starth1h2_h2_temp_op = new Operation("STARTH1H2_H2_TEMP_OP");
  		starth1h2_h2_temp_op.addStateTransition("complete", "Preparing");
		Step starth1h2_h2_temp_op_dirChangeStep = new Step(INIT_STEP);
		starth1h2_h2_temp_op_dirChangeStep.actions.add(new SequenceAction(SEQUENCEH1I2, 2));
		starth1h2_h2_temp_op_dirChangeStep.actions.add(new SequenceAction(SEQUENCEH1H2, 2));		
		starth1h2_h2_temp_op.steps.add(starth1h2_h2_temp_op_dirChangeStep);
		
		Step starth1h2_h2_temp_op_termh1h2Step = new Step("Terminate h1h2 ");
		CommandAction starth1h2_h2_temp_op_termh1h2Action = new CommandAction(TERMINATE_HWCMD, SEQUENCEH1H2, ContinuousCmdOption.getCmdFlagsWithNoOptions());
		starth1h2_h2_temp_op_termh1h2Step.actions.add(starth1h2_h2_temp_op_termh1h2Action);
  		starth1h2_h2_temp_op.steps.add(starth1h2_h2_temp_op_termh1h2Step);
  		
  		Step starth1h2_h2_temp_op_termh1i2Step = new Step("Terminate h1i2 ");
		CommandAction starth1h2_h2_temp_op_termh1i2Action = new CommandAction(TERMINATE_HWCMD, SEQUENCEH1I2, ContinuousCmdOption.getCmdFlagsWithNoOptions());
		starth1h2_h2_temp_op_termh1i2Step.actions.add(starth1h2_h2_temp_op_termh1i2Action);
  		starth1h2_h2_temp_op.steps.add(starth1h2_h2_temp_op_termh1i2Step);
  		
  		Step starth1h2_h2_temp_op_establishpathh2h1Step = new Step("establish h2 to h1 paths");
		CmdFlags starth1h2_h2_temp_op_establishpathh2h1CmdFlags = new CmdFlags(ContinuousCmdOption.PATHS_NO_CG,
				ContinuousCmdOption.ESTABLISH_REVERSE_PATHS, ContinuousCmdOption.REESTABLISH_ALL_PATHS);
		CommandAction starth1h2_h2_temp_op_establishpathh2h1Action = new CommandAction(ADMIN_PATH, SEQUENCEH1H2, starth1h2_h2_temp_op_establishpathh2h1CmdFlags);
		starth1h2_h2_temp_op_establishpathh2h1Step.actions.add(starth1h2_h2_temp_op_establishpathh2h1Action);
  		starth1h2_h2_temp_op.steps.add(starth1h2_h2_temp_op_establishpathh2h1Step);
  		
  		Step starth1h2_h2_temp_op_prodRoleChangeStepH1 = new Step("Change prod role HOST 1");
  		starth1h2_h2_temp_op_prodRoleChangeStepH1.actions.add(new SessionProdRoleChangeAction("H1"));
        starth1h2_h2_temp_op.steps.add(starth1h2_h2_temp_op_prodRoleChangeStepH1);
        
  		Step starth1h2_h2_temp_op_starth1i2Step = new Step("Issue Start");
		CommandAction starth1h2_h2_temp_op_starth1i2Action = new CommandAction(START_HWCMD, SEQUENCEH1I2, defaultCreateFlags);
		starth1h2_h2_temp_op_starth1i2Step.actions.add(starth1h2_h2_temp_op_starth1i2Action);
		starth1h2_h2_temp_op_starth1i2Step.actions.add(new SetStatusMessageAction(new WaitingForPreparedMessage(SEQUENCEH1I2)));
  		starth1h2_h2_temp_op.steps.add(starth1h2_h2_temp_op_starth1i2Step);
  		operations.put("STARTH1H2_H2_TEMP_OP", starth1h2_h2_temp_op);
  		
  		// This is the asynchronous twin of the TEMP operation. It has the same terminate and path
  		// steps, then role H1*GC and an asynchronous full-copy start of H1-I2.
  		Operation startGCh1h2_h2_temp_op = new Operation("STARTGCH1H2_H2_TEMP_OP");
  		startGCh1h2_h2_temp_op.addStateTransition("complete", "Preparing");
		Step startGCh1h2_h2_temp_op_dirChangeStep = new Step(INIT_STEP);
		startGCh1h2_h2_temp_op_dirChangeStep.actions.add(new SequenceAction(SEQUENCEH1I2, 2));
		startGCh1h2_h2_temp_op_dirChangeStep.actions.add(new SequenceAction(SEQUENCEH1H2, 2));		
		startGCh1h2_h2_temp_op.steps.add(startGCh1h2_h2_temp_op_dirChangeStep);
		
		Step startGCh1h2_h2_temp_op_termh1h2Step = new Step("Terminate h1h2 ");
		CommandAction startGCh1h2_h2_temp_op_termh1h2Action = new CommandAction(TERMINATE_HWCMD, SEQUENCEH1H2, ContinuousCmdOption.getCmdFlagsWithNoOptions());
		startGCh1h2_h2_temp_op_termh1h2Step.actions.add(startGCh1h2_h2_temp_op_termh1h2Action);
  		startGCh1h2_h2_temp_op.steps.add(startGCh1h2_h2_temp_op_termh1h2Step);
  		
  		Step startGCh1h2_h2_temp_op_termh1i2Step = new Step("Terminate h1i2 ");
		CommandAction startGCh1h2_h2_temp_op_termh1i2Action = new CommandAction(TERMINATE_HWCMD, SEQUENCEH1I2, ContinuousCmdOption.getCmdFlagsWithNoOptions());
		startGCh1h2_h2_temp_op_termh1i2Step.actions.add(startGCh1h2_h2_temp_op_termh1i2Action);
  		startGCh1h2_h2_temp_op.steps.add(startGCh1h2_h2_temp_op_termh1i2Step);
  		
  		Step startGCh1h2_h2_temp_op_establishpathh2h1Step = new Step("establish h2 to h1 paths");
		CmdFlags startGCh1h2_h2_temp_op_establishpathh2h1CmdFlags = new CmdFlags(ContinuousCmdOption.ESTABLISH_REVERSE_PATHS,ContinuousCmdOption.PATHS_NO_CG,
				ContinuousCmdOption.REESTABLISH_ALL_PATHS);
		CommandAction startGCh1h2_h2_temp_op_establishpathh2h1Action = new CommandAction(ADMIN_PATH, SEQUENCEH1H2, startGCh1h2_h2_temp_op_establishpathh2h1CmdFlags);
		startGCh1h2_h2_temp_op_establishpathh2h1Step.actions.add(startGCh1h2_h2_temp_op_establishpathh2h1Action);
  		startGCh1h2_h2_temp_op.steps.add(startGCh1h2_h2_temp_op_establishpathh2h1Step);
  		
  		Step startGCh1h2_h2_temp_op_prodRoleChangeStepH1 = new Step("Change prod HOST 1 GC");
  		startGCh1h2_h2_temp_op_prodRoleChangeStepH1.actions.add(new SessionProdRoleChangeAction(HOST_1_GC));
        startGCh1h2_h2_temp_op.steps.add(startGCh1h2_h2_temp_op_prodRoleChangeStepH1);
        
  		Step startGCh1h2_h2_temp_op_starth1i2Step = new Step("Issue Start");
  		CmdFlags startGCH2ActionParms = new CmdFlags(ContinuousCmdOption.FULL_COPY, ContinuousCmdOption.ASYNCHRONOUS,
  	             ContinuousCmdOption.REESTABLISH_ALL_PATHS, ContinuousCmdOption.EXTENDED_DISTANCE);
		CommandAction startGCh1h2_h2_temp_op_starth1i2Action = new CommandAction(START_HWCMD, SEQUENCEH1I2, startGCH2ActionParms);
		startGCh1h2_h2_temp_op_starth1i2Step.actions.add(startGCh1h2_h2_temp_op_starth1i2Action);
  		startGCh1h2_h2_temp_op.steps.add(startGCh1h2_h2_temp_op_starth1i2Step);
  		operations.put("STARTGCH1H2_H2_TEMP_OP", startGCh1h2_h2_temp_op);
  		
  		// STARTH1H2_H2_OP returns production to H1 after running on H2. It thaws H1-I2, terminates
  		// H1-H2, sets both mirrors forward, establishes H2->H1 paths, makes H1 production and
  		// restarts H1-I2. Start H1->H2 runs it from the H2, H2*B, H2*GC and H2*GC*B tables, and
  		// H1-I2 events in several H2-side tables run it too.
  		Operation starth1h2_h2_op = new Operation("STARTH1H2_H2_OP");
  		starth1h2_h2_op.addStateTransition("complete", "Preparing");
  		
  		Step starth1h2_h2_thawh1i2Step = new Step(INIT_STEP);
  		// The thaw shares its step with a CheckBinarySessionOptionAction on FREEZE_POLICY.
  		// setAllAffectedDrivers widens the thaw to every affected driver, and setIgnoreErrors
  		// keeps a failed thaw from counting against the terminate and start steps that follow.
  		starth1h2_h2_thawh1i2Step.actions.add(new CheckBinarySessionOptionAction("FREEZE_POLICY", true));
		CommandAction starth1h2_h2_thawh1i2Action = new CommandAction(THAW_HWCMD, SEQUENCEH1I2, ContinuousCmdOption.getCmdFlagsWithNoOptions());  
		starth1h2_h2_thawh1i2Action.setAllAffectedDrivers(true);
		starth1h2_h2_thawh1i2Action.setIgnoreErrors(true);
        starth1h2_h2_thawh1i2Step.actions.add(starth1h2_h2_thawh1i2Action);

        starth1h2_h2_op.steps.add(starth1h2_h2_thawh1i2Step);
		
		// H1-H2 is terminated before the direction change, so the old H2->H1 relationship is gone
		// before H1-I2 restarts from H1.
		Step starth1h2_h2_termh1h2Step = new Step("Terminate h1h2 ");
		CommandAction starth1h2_h2_termh1h2Action = new CommandAction(TERMINATE_HWCMD, SEQUENCEH1H2, ContinuousCmdOption.getCmdFlagsWithNoOptions());
		starth1h2_h2_termh1h2Step.actions.add(starth1h2_h2_termh1h2Action);
  		starth1h2_h2_op.steps.add(starth1h2_h2_termh1h2Step);
  		
		// set H1-I2 and H1-H2 forward
  		Step starth1h2_h2_dirChangeStep = new Step("Direction Change After Recover");
		starth1h2_h2_dirChangeStep.actions.add(new SequenceAction(SEQUENCEH1I2, 2));	
		starth1h2_h2_dirChangeStep.actions.add(new SequenceAction(SEQUENCEH1H2, 2));
  		starth1h2_h2_op.steps.add(starth1h2_h2_dirChangeStep);
  		
  		Step starth1h2_h2_establishpathh2h1Step = new Step("establish h2 to h1 paths");
		CmdFlags starth1h2_h2_establishpathh2h1CmdFlags = new CmdFlags(ContinuousCmdOption.PATHS_NO_CG, 
				ContinuousCmdOption.ESTABLISH_REVERSE_PATHS, ContinuousCmdOption.REESTABLISH_ALL_PATHS);
		CommandAction starth1h2_h2_establishpathh2h1Action = new CommandAction(ADMIN_PATH, SEQUENCEH1H2, starth1h2_h2_establishpathh2h1CmdFlags);
		starth1h2_h2_establishpathh2h1Step.actions.add(starth1h2_h2_establishpathh2h1Action);
  		starth1h2_h2_op.steps.add(starth1h2_h2_establishpathh2h1Step);
  		
  		Step starth1h2_h2_prodRoleChangeStepH1 = new Step("Change prod role HOST 1");
  		starth1h2_h2_prodRoleChangeStepH1.actions.add(new SessionProdRoleChangeAction("H1"));
        starth1h2_h2_op.steps.add(starth1h2_h2_prodRoleChangeStepH1);
		
        
  		Step starth1h2_h2_starth1p2Step = new Step("Issue Start");
		CommandAction starth1h2_h2_starth1p2Action = new CommandAction(START_HWCMD, SEQUENCEH1I2, defaultCreateFlags);
		starth1h2_h2_starth1p2Step.actions.add(starth1h2_h2_starth1p2Action);
		
		starth1h2_h2_starth1p2Step.actions.add(new SetStatusMessageAction(new WaitingForPreparedMessage(SEQUENCEH1I2)));
  		starth1h2_h2_op.steps.add(starth1h2_h2_starth1p2Step);
  		operations.put("STARTH1H2_H2_OP", starth1h2_h2_op);
  		
  		// STARTH1H2_H1_OP is phase 1 of the phased H1 restart. It sets H1-I2 forward, establishes
  		// its paths, forces a failover on H1-I2 and reverses it, waits for the H2-I2 copy, then
  		// switches the role to H1*B. Its complete transition gives Preparing, so the H1*B
  		// Preparing state handles the copy-complete event that starts phase 2.
  		Operation starth1h2_h1_op = new Operation("STARTH1H2_H1_OP");
  		starth1h2_h1_op.addStateTransition("complete", "Preparing");
  		// change dir H1 to I2
  		Step starth1h2_h1_dirChangeStep = new Step(INIT_STEP);
  		starth1h2_h1_dirChangeStep.actions.add(new SequenceAction(SEQUENCEH1I2, 2));	
  		starth1h2_h1_op.steps.add(starth1h2_h1_dirChangeStep);
  		
  		// establish path H1 to I2
  		Step starth1h2_h1_establishPathh1i2Step = new Step("establish h1i2 paths");
	    CommandAction starth1h2_h1_establishPathh1i2Action = new CommandAction(ADMIN_PATH, SEQUENCEH1I2, new CmdFlags(ContinuousCmdOption.ESTABLISH_REVERSE_PATHS,
		             ContinuousCmdOption.REESTABLISH_ALL_PATHS));
		starth1h2_h1_establishPathh1i2Step.actions.add(starth1h2_h1_establishPathh1i2Action);
		starth1h2_h1_op.steps.add(starth1h2_h1_establishPathh1i2Step);
		
		// force failover h1 to i2
		Step starth1h2_h1_failoverh1i2Step = new Step("failover h1 to i2 force");
		CommandAction starth1h2_h1_failoverh1i2Action = new CommandAction(FAILOVER_HWCMD, SEQUENCEH1I2, new CmdFlags(ContinuousCmdOption.INCREMENTAL_RESYNC_FAILBACK_FORCE));
		starth1h2_h1_failoverh1i2Step.actions.add(starth1h2_h1_failoverh1i2Action);
		starth1h2_h1_op.steps.add(starth1h2_h1_failoverh1i2Step);
		
		// reverse H1-I2 direction
  		Step starth1h2_h1_h1i2dirChangeStep = new Step(INIT_STEP);
  		starth1h2_h1_h1i2dirChangeStep.actions.add(new SequenceAction(SEQUENCEH1I2, 3));	
  		starth1h2_h1_op.steps.add(starth1h2_h1_h1i2dirChangeStep);
  		
  		// wait for the H2-I2 FlashCopy to complete
  		Step starth1h2_reverse_fccopycompleteStep = new Step(INIT_STEP);
		// Polling runs here as a step of the operation. The H1*B, H1*C and H1*D Preparing states
		// also register the same polling class for server startup.
		ThreadAction starth1h2_reverse_fccopycompleteAction = new ThreadAction(SEQUENCEI2H2, "com.ibm.csm.server.session.policy.actions.FCCopyCompletePolling");
	    starth1h2_reverse_fccopycompleteStep.actions.add(starth1h2_reverse_fccopycompleteAction);
	    starth1h2_h1_op.steps.add(starth1h2_reverse_fccopycompleteStep);
		
		// Change prod role to B
  		Step starth1h2_h1_prodRoleChangeStepH1_B = new Step("Change Production Role H1 B");
  		starth1h2_h1_prodRoleChangeStepH1_B.actions.add(new SessionProdRoleChangeAction(HOST_1_B));
        starth1h2_h1_op.steps.add(starth1h2_h1_prodRoleChangeStepH1_B);
		operations.put("STARTH1H2_H1_OP", starth1h2_h1_op);
		
		// Phase 2 adds no state transition. It reverses H2-I2, runs the FREEZE_POLICY-checked thaw
		// of H1-H2, restore-flashes H2-I2, switches to H1*C and polls for the copy. The H1*C
		// table's copy-complete event then starts phase 3.
		Operation starth1h2_h1_phase2_op = new Operation("STARTH1H2_H1_PHASE2_OP");
		// reverse H2-I2 direction
		Step starth1h2_h1_phase2_dirChangeStep = new Step(INIT_STEP);
  		starth1h2_h1_phase2_dirChangeStep.actions.add(new SequenceAction(SEQUENCEI2H2, 3));	
  		starth1h2_h1_phase2_op.steps.add(starth1h2_h1_phase2_dirChangeStep);
  		
  		// thaw H1-H2 if the freeze policy option is set
  		Step starth1h2_h1_thawh1i2Step = new Step("Thaw h2h1 if necessary at h2");
		// This thaw targets H1-H2, while the similar option-checked thaws in STARTH1H2_H2_OP,
		// START_OPH2 and STARTGC_OPH2 target H1-I2.
		starth1h2_h1_thawh1i2Step.actions.add(new CheckBinarySessionOptionAction("FREEZE_POLICY", true));
		CommandAction starth1h2_h1_thawh1i2Action = new CommandAction(THAW_HWCMD, SEQUENCEH1H2, ContinuousCmdOption.getCmdFlagsWithNoOptions());  
		starth1h2_h1_thawh1i2Action.setAllAffectedDrivers(true);
		starth1h2_h1_thawh1i2Action.setIgnoreErrors(true);
        starth1h2_h1_thawh1i2Step.actions.add(starth1h2_h1_thawh1i2Action);
        starth1h2_h1_phase2_op.steps.add(starth1h2_h1_thawh1i2Step);
		
		// Reverse Flash H2 to P2
		Step starth1h2_h1_phase2_rvflash_h2p2Step = new Step("Reverse Flash H2 to P2");
		// Both restore flashes, in phase 2 and phase 3, use RESTORE and ALLOW_PPRC_PRIMARY. The
		// first runs with H2-I2 reversed; the second runs after phase 3 sets it forward again.
		CommandAction starth1h2_h1_phase2_rvflash_h2p2Action = new CommandAction(FLASH_HWCMD, SEQUENCEI2H2, new CmdFlags(ESSFCFlashCmdOption.RESTORE,ESSFCFlashCmdOption.ALLOW_PPRC_PRIMARY));
		starth1h2_h1_phase2_rvflash_h2p2Step.actions.add(starth1h2_h1_phase2_rvflash_h2p2Action);
		starth1h2_h1_phase2_op.steps.add(starth1h2_h1_phase2_rvflash_h2p2Step);
		
		// Change prod role to C
		Step starth1h2_h1_phase2_prodRoleChangeStepH1_C = new Step("Change Production Role H1 C");
  		starth1h2_h1_phase2_prodRoleChangeStepH1_C.actions.add(new SessionProdRoleChangeAction(HOST_1_C));
        starth1h2_h1_phase2_op.steps.add(starth1h2_h1_phase2_prodRoleChangeStepH1_C);
        
        // Wait for H2->P2 FC copy to finish
        Step starth1h2_h1_phase2_reverse_fccopycompleteStep = new Step("Wait for H2->P2 background copy complete");
		ThreadAction starth1h2_h1_phase2_reverse_fccopycompleteAction = new ThreadAction(SEQUENCEI2H2, "com.ibm.csm.server.session.policy.actions.FCCopyCompletePolling");
	    starth1h2_h1_phase2_reverse_fccopycompleteStep.actions.add(starth1h2_h1_phase2_reverse_fccopycompleteAction);
	    starth1h2_h1_phase2_op.steps.add(starth1h2_h1_phase2_reverse_fccopycompleteStep);
	    
	    operations.put("STARTH1H2_H1_PHASE2_OP", starth1h2_h1_phase2_op);
	    
	    // Phase 3 sets H2-I2 forward, restore-flashes again and waits for the copy before
	    // switching to H1*D. Phase 2, by contrast, switches roles before its wait.
	    Operation starth1h2_h1_phase3_op = new Operation("STARTH1H2_H1_PHASE3_OP");
	    // set H2-I2 forward
	    Step starth1h2_h1_phase3_dirChangeStep = new Step(INIT_STEP);
  		starth1h2_h1_phase3_dirChangeStep.actions.add(new SequenceAction(SEQUENCEI2H2, 2));	
  		starth1h2_h1_phase3_op.steps.add(starth1h2_h1_phase3_dirChangeStep);
  		
  		// Reverse Flash H2 to P2
		Step starth1h2_h1_phase3_rvflash_h2p2Step = new Step("Reverse Flash H2 to P2");
		CommandAction starth1h2_h1_phase3_rvflash_h2p2Action = new CommandAction(FLASH_HWCMD, SEQUENCEI2H2, new CmdFlags(ESSFCFlashCmdOption.RESTORE,ESSFCFlashCmdOption.ALLOW_PPRC_PRIMARY));
		starth1h2_h1_phase3_rvflash_h2p2Step.actions.add(starth1h2_h1_phase3_rvflash_h2p2Action);
		starth1h2_h1_phase3_op.steps.add(starth1h2_h1_phase3_rvflash_h2p2Step);
		
		// Wait for H2->P2 FC copy to finish
		Step starth1h2_h1_phase3_reverse_fccopycompleteStep = new Step("Wait for H2->P2 background copy complete");
		ThreadAction starth1h2_h1_phase3_reverse_fccopycompleteAction = new ThreadAction(SEQUENCEI2H2, "com.ibm.csm.server.session.policy.actions.FCCopyCompletePolling");
	    starth1h2_h1_phase3_reverse_fccopycompleteStep.actions.add(starth1h2_h1_phase3_reverse_fccopycompleteAction);
	    starth1h2_h1_phase3_op.steps.add(starth1h2_h1_phase3_reverse_fccopycompleteStep);

	    // Role changes to D
		Step starth1h2_h1_phase3_prodRoleChangeStepH1_D = new Step("Change Production Role H1 D");
  		starth1h2_h1_phase3_prodRoleChangeStepH1_D.actions.add(new SessionProdRoleChangeAction(HOST_1_D));
        starth1h2_h1_phase3_op.steps.add(starth1h2_h1_phase3_prodRoleChangeStepH1_D);
        
        operations.put("STARTH1H2_H1_PHASE3_OP", starth1h2_h1_phase3_op);
        
        // Phase 4 sets H1-I2 forward, reverses H1-H2, terminates H1-H2, makes H1 production and
        // starts H1-I2 with failback force and full copy. With the role back at H1, the H1
        // Preparing state then handles H1-I2 events, where Prepared runs the hyperswap load.
        Operation starth1h2_h1_phase4_op = new Operation("STARTH1H2_H1_PHASE4_OP");
        // set H1-I2 forward
	    Step starth1h2_h1_phase4_dirChangeh1i2Step = new Step(INIT_STEP);
  		starth1h2_h1_phase4_dirChangeh1i2Step.actions.add(new SequenceAction(SEQUENCEH1I2, 2));	
  		starth1h2_h1_phase4_op.steps.add(starth1h2_h1_phase4_dirChangeh1i2Step);
  		
  		// reverse H1-H2 direction
	    Step starth1h2_h1_phase4_dirChangeStep = new Step("change seq dir h2->h1");
  		starth1h2_h1_phase4_dirChangeStep.actions.add(new SequenceAction(SEQUENCEH1H2, 3));	
  		starth1h2_h1_phase4_op.steps.add(starth1h2_h1_phase4_dirChangeStep);
  		
  		// terminate h1h2
  		Step starth1h2_h1_phase4_termh2h1Step = new Step("Terminate H2 H1");
		CommandAction starth1h2_h1_phase4_termh2h1Action = new CommandAction(TERMINATE_HWCMD, SEQUENCEH1H2, ContinuousCmdOption.getCmdFlagsWithNoOptions());
		// Errors from this terminate are ignored, so the role change and the H1-I2 start still run
		// when it fails.
		starth1h2_h1_phase4_termh2h1Action.setIgnoreErrors(true);
		starth1h2_h1_phase4_termh2h1Step.actions.add(starth1h2_h1_phase4_termh2h1Action);
  		starth1h2_h1_phase4_op.steps.add(starth1h2_h1_phase4_termh2h1Step);
  		
  		// set prod role H1
		Step starth1h2_h1_phase4_prodRoleChangeStepH1 = new Step("Change Production Role H1");
  		starth1h2_h1_phase4_prodRoleChangeStepH1.actions.add(new SessionProdRoleChangeAction("H1"));
        starth1h2_h1_phase4_op.steps.add(starth1h2_h1_phase4_prodRoleChangeStepH1);
        
        // start h1p2
        Step starth1h2_h1_phase4_starth1p2Step = new Step("start h1->i2");
		CommandAction starth1h2_h1_phase4_starth1p2Action = new CommandAction(START_HWCMD, SEQUENCEH1I2, new CmdFlags(ContinuousCmdOption.INCREMENTAL_RESYNC_FAILBACK_FORCE, ContinuousCmdOption.FULL_COPY));
		starth1h2_h1_phase4_starth1p2Step.actions.add(starth1h2_h1_phase4_starth1p2Action);
		starth1h2_h1_phase4_starth1p2Step.actions.add(new SetStatusMessageAction(new WaitingForPreparedMessage(SEQUENCEH1I2)));
		starth1h2_h1_phase4_op.steps.add(starth1h2_h1_phase4_starth1p2Step);
        
	    operations.put("STARTH1H2_H1_PHASE4_OP", starth1h2_h1_phase4_op);
	    
	    
	    // START_OPH2 thaws H1-I2 after the option check and terminates H1-I2 when H1-H2 is
	    // defined. It then reverses H1-H2, makes H2 production, starts H1-H2 with failback force
	    // and full copy, marks H2-I2 and resets the practice-flash value. Its complete transition
	    // enters Preparing in the H2 table.
	    Operation startOpH2 = new Operation(START_OPH2);
  		startOpH2.addStateTransition("complete", "Preparing");
		Step startOpH2_thawh1i2Step = new Step(INIT_STEP);
		startOpH2_thawh1i2Step.actions.add(new CheckBinarySessionOptionAction("FREEZE_POLICY", true));
		CommandAction startOpH2_thawh1i2Action = new CommandAction(THAW_HWCMD, SEQUENCEH1I2, ContinuousCmdOption.getCmdFlagsWithNoOptions());  
		startOpH2_thawh1i2Action.setAllAffectedDrivers(true);
		startOpH2_thawh1i2Action.setIgnoreErrors(true);
        startOpH2_thawh1i2Step.actions.add(startOpH2_thawh1i2Action);      
        startOpH2.steps.add(startOpH2_thawh1i2Step);
  		
        // onlyIfTheFollowingSeqIsDefined(SEQUENCEH1H2) makes this H1-I2 terminate depend on H1-H2
        // being defined. It passes an empty CmdFlags rather than getCmdFlagsWithNoOptions().
        startOpH2.addStep(SessionSteps.multiActionStep("term I2->H1 if h1h2 defined", 
				SessionSteps.runCmdAction(TERMINATE_HWCMD, SEQUENCEH1I2, new CmdFlags()).onlyIfTheFollowingSeqIsDefined(SEQUENCEH1H2)
			));
		
		// reverse H1-H2 direction
		Step startH2_dirChangeStep = new Step("Direction Change After Recover h2->h1");
		startH2_dirChangeStep.actions.add(new SequenceAction(SEQUENCEH1H2, 3));	
		startOpH2.steps.add(startH2_dirChangeStep);
		
		Step start_prodRoleChangeStepH2 = new Step("Change prod role HOST 2");
		start_prodRoleChangeStepH2.actions.add(new SessionProdRoleChangeAction("H2"));
		startOpH2.steps.add(start_prodRoleChangeStepH2);
        
  		Step startOpH2StepInit = new Step("Issue Start");
		CommandAction startABActionH2 = new CommandAction(START_HWCMD, SEQUENCEH1H2, new CmdFlags(ContinuousCmdOption.INCREMENTAL_RESYNC_FAILBACK_FORCE, 
				ContinuousCmdOption.FULL_COPY));
		startOpH2StepInit.actions.add(startABActionH2);
		startOpH2StepInit.actions.add(new SetStatusMessageAction(new WaitingForPreparedMessage(SEQUENCEH1H2)));
  		startOpH2.steps.add(startOpH2StepInit);
  		
  		Step startOph2_marki2h2inconsistent_step = new Step("Mark I2 to H2");
  		// The H2-I2 command uses NO_FLASH_MARK_INCONSISTENT and ignores errors, so a failure here
  		// does not keep the following practice-flash step from running.
  		CommandAction startOph2_marki2h2inconsistent_action = new CommandAction(FLASH_HWCMD, SEQUENCEI2H2, new CmdFlags(ESSFCFlashCmdOption.NO_FLASH_MARK_INCONSISTENT));
  		startOph2_marki2h2inconsistent_action.setIgnoreErrors(true);
  		startOph2_marki2h2inconsistent_step.actions.add(startOph2_marki2h2inconsistent_action);
		startOpH2.steps.add(startOph2_marki2h2inconsistent_step);
  		// Each of the four steps that pass 14 (here, in STARTGC_OPH2, in FREE_PRACTICE_OP and in
  		// ALLOW_FLASH_OP) pairs it with ForceStateMgrUpdateAction. The lock steps that pass 13
  		// have no such action.
  		Step startOph2PrevFlash = SessionSteps.multiActionStep("allow flash since we started from site 2", 
  			SessionSteps.setSeqPreventflash(SEQUENCEI2H2, 14),
  			new ForceStateMgrUpdateAction()
  			);
  		startOpH2.addStep(startOph2PrevFlash);
  		operations.put(START_OPH2, startOpH2);
  		
  		// STARTGC_OPH2 is the asynchronous twin of START_OPH2 and ends with role H2*GC. It posts
  		// no waiting-for-Prepared message after its start.
  		Operation activeModeInitH2GC = new Operation(STARTGC_OPH2);
  		activeModeInitH2GC.addStateTransition("complete", "Preparing");
		Step startOpGCH2_thawh1i2Step = new Step(INIT_STEP);
		startOpGCH2_thawh1i2Step.actions.add(new CheckBinarySessionOptionAction("FREEZE_POLICY", true));
		CommandAction startOpGCH2_thawh1i2Action = new CommandAction(THAW_HWCMD, SEQUENCEH1I2, ContinuousCmdOption.getCmdFlagsWithNoOptions());  
		startOpGCH2_thawh1i2Action.setAllAffectedDrivers(true);
		startOpGCH2_thawh1i2Action.setIgnoreErrors(true);
        startOpGCH2_thawh1i2Step.actions.add(startOpGCH2_thawh1i2Action);      
        activeModeInitH2GC.steps.add(startOpGCH2_thawh1i2Step);
  		
		Step startOpH2_termi2h1Step = SessionSteps.multiActionStep("Term i2->h1", 
    			SessionSteps.runCmdAction(TERMINATE_HWCMD, SEQUENCEH1I2, new CmdFlags()).onlyIfTheFollowingSeqIsDefined(SEQUENCEH1H2)
    		);
		activeModeInitH2GC.steps.add(startOpH2_termi2h1Step);
		
		// reverse H1-H2 direction
		Step startGCH2_dirChangeStep = new Step("Direction Change After Recover");
		startGCH2_dirChangeStep.actions.add(new SequenceAction(SEQUENCEH1H2, 3));	
  		activeModeInitH2GC.steps.add(startGCH2_dirChangeStep);

		Step start_prodRoleChangeStepGCH2 = new Step("Change prod role HOST 2 GC");
		start_prodRoleChangeStepGCH2.actions.add(new SessionProdRoleChangeAction(HOST_2_GC));
		activeModeInitH2GC.steps.add(start_prodRoleChangeStepGCH2);

  		Step activeModeInitStepInitGCH2 = new Step("Issue Start");
  		CmdFlags startGCActionParmsH2 = new CmdFlags(ContinuousCmdOption.FULL_COPY,ContinuousCmdOption.INCREMENTAL_RESYNC_FAILBACK_FORCE, ContinuousCmdOption.ASYNCHRONOUS,
  	             ContinuousCmdOption.REESTABLISH_ALL_PATHS, ContinuousCmdOption.EXTENDED_DISTANCE);
		CommandAction startABActionGCH2 = new CommandAction(START_HWCMD, SEQUENCEH1H2, startGCActionParmsH2);
		activeModeInitStepInitGCH2.actions.add(startABActionGCH2);
  		activeModeInitH2GC.steps.add(activeModeInitStepInitGCH2);
  		
		Step startOpGCh2_marki2h2inconsistent_step = new Step("Mark I2 to H2");
		CommandAction startOpGCh2_marki2h2inconsistent_action = new CommandAction(FLASH_HWCMD, SEQUENCEI2H2, new CmdFlags(ESSFCFlashCmdOption.NO_FLASH_MARK_INCONSISTENT));
  		startOpGCh2_marki2h2inconsistent_action.setIgnoreErrors(true);
  		startOpGCh2_marki2h2inconsistent_step.actions.add(startOpGCh2_marki2h2inconsistent_action);
		activeModeInitH2GC.steps.add(startOpGCh2_marki2h2inconsistent_step);
		
  		Step startOphGCC2PrevFlash = SessionSteps.multiActionStep("allow flash since we started from site 2", 
  			SessionSteps.setSeqPreventflash(SEQUENCEI2H2, 14),
  			new ForceStateMgrUpdateAction()
			);
  		activeModeInitH2GC.addStep(startOphGCC2PrevFlash);
  		operations.put(STARTGC_OPH2, activeModeInitH2GC);
  		
  		// restart the H2->H1 copy
  		Operation restartOpH2 = new Operation(RESTART_OPH2);
  		restartOpH2.addStateTransition("complete", "Preparing");
  		restartOpH2.addStep(SessionSteps.changeSeqDirStep(INIT_STEP, SEQUENCEH1H2, 3));
  		restartOpH2.addStep(SessionSteps.multiActionStep("Issue Start",
  		        SessionSteps.runCmdAction(START_HWCMD, SEQUENCEH1H2, new CmdFlags(ContinuousCmdOption.SYNCHRONOUS, ContinuousCmdOption.FULL_COPY)),
                SessionSteps.waitForPreparedOn(SEQUENCEH1H2)));
  		restartOpH2.addStep(SessionSteps.changeProdRoleStep("Change prod role HOST 2", "H2"));

		operations.put(RESTART_OPH2, restartOpH2);
  		
  		// restart the H2->H1 copy as Global Copy
  		Operation restartGCOpH2 = new Operation(RESTARTGC_OPH2);
  		restartGCOpH2.addStateTransition("complete", "Preparing");
  		restartGCOpH2.addStep(SessionSteps.changeSeqDirStep(INIT_STEP, SEQUENCEH1H2, 3));
  		restartGCOpH2.addStep(SessionSteps.multiActionStep("Issue Start", 
  		        SessionSteps.runCmdAction(START_HWCMD, SEQUENCEH1H2, new CmdFlags(ContinuousCmdOption.ASYNCHRONOUS, ContinuousCmdOption.FULL_COPY, ContinuousCmdOption.EXTENDED_DISTANCE, ContinuousCmdOption.REESTABLISH_ALL_PATHS)),
                SessionSteps.waitForPreparedOn(SEQUENCEH1H2)));
  		restartGCOpH2.addStep(SessionSteps.changeProdRoleStep("Change prod role HOST 2", HOST_2_GC));
  		operations.put(RESTARTGC_OPH2, restartGCOpH2);
  		
  		// go to consistent operation for H1-I2
  		Operation goConstOp1 = new Operation(GO_CONSISTENT_OP1);
		goConstOp1.addStateTransition("success", "Suspending");
  		Step goConstStepInit1 = new Step(INIT_STEP);
  		CmdFlags goConstActionParms1 = new CmdFlags(ContinuousCmdOption.SYNCHRONOUS,ContinuousCmdOption.REESTABLISH_ALL_PATHS,
  				ContinuousCmdOption.REESTABLISH_PAIRS, ContinuousCmdOption.BYPASS_MM_CHECK, ContinuousCmdOption.DISABLE_HEARTBEAT);
		CommandAction goConstAction1 = new CommandAction(START_HWCMD, SEQUENCEH1I2, goConstActionParms1);
  		goConstStepInit1.actions.add(goConstAction1);
		
		goConstStepInit1.actions.add(new SetStatusMessageAction(new WaitingForConsistentMessage(SEQUENCEH1I2)));
  		goConstOp1.steps.add(goConstStepInit1);
  		
  		operations.put(GO_CONSISTENT_OP1, goConstOp1);
  		
  		// go to consistent operation for H1-H2
  		Operation goConstOp2 = new Operation(GO_CONSISTENT_OP2);
		goConstOp2.addStateTransition("success", "Suspending");
  		Step goConstStepInit2 = new Step(INIT_STEP);
  		CmdFlags goConstActionParms2 = new CmdFlags(ContinuousCmdOption.SYNCHRONOUS,ContinuousCmdOption.REESTABLISH_ALL_PATHS,
  				ContinuousCmdOption.REESTABLISH_PAIRS, ContinuousCmdOption.BYPASS_MM_CHECK, ContinuousCmdOption.DISABLE_HEARTBEAT);
		CommandAction goConstAction2 = new CommandAction(START_HWCMD, SEQUENCEH1H2, goConstActionParms2);
  		goConstStepInit2.actions.add(goConstAction2);
		
		goConstStepInit2.actions.add(new SetStatusMessageAction(new WaitingForConsistentMessage(SEQUENCEH1H2)));
  		goConstOp2.steps.add(goConstStepInit2);
  		
  		operations.put(GO_CONSISTENT_OP2, goConstOp2);
  		
		
  		// steps for converting from mm to global copy
  		Operation activeModeInitMMToGC = new Operation(CONVERT_TO_GC_OP);
		activeModeInitMMToGC.addStateTransition("complete", "Preparing");
  		Step activeModeInitStepInitMMToGC = new Step(INIT_STEP);
  		CommandAction stopABActionMMToGC = new CommandAction(STOP_HWCMD, SEQUENCEH1I2, ContinuousCmdOption.getCmdFlagsWithNoOptions());
  		activeModeInitStepInitMMToGC.actions.add(stopABActionMMToGC);
		
  		CmdFlags startMMToGCActionParms = new CmdFlags(ContinuousCmdOption.ASYNCHRONOUS,
  	             ContinuousCmdOption.REESTABLISH_ALL_PATHS, ContinuousCmdOption.REESTABLISH_PAIRS, ContinuousCmdOption.EXTENDED_DISTANCE);
		CommandAction startABActionMMToGC = new CommandAction(START_HWCMD, SEQUENCEH1I2, startMMToGCActionParms);
		activeModeInitStepInitMMToGC.actions.add(startABActionMMToGC);
		
		activeModeInitStepInitMMToGC.actions.add(new ClearStatusMessageAction(new WaitingForPreparedMessage(SEQUENCEH1I2)));
		
		SessionProdRoleChangeAction changeMMToGCAction = new SessionProdRoleChangeAction(HOST_1_GC);
		activeModeInitStepInitMMToGC.actions.add(changeMMToGCAction);
		activeModeInitMMToGC.steps.add(activeModeInitStepInitMMToGC);
		
  		operations.put(CONVERT_TO_GC_OP, activeModeInitMMToGC);
  		
  		// H2 ops for converting from mm to global copy
  		Operation activeModeInitMMToGCH2 = new Operation(CONVERT_TO_GC_OPH2);
  		activeModeInitMMToGCH2.addStateTransition("complete", "Preparing");
  		Step activeModeInitStepInitMMToGCH2 = new Step(INIT_STEP);
  		CommandAction stopABActionMMToGCH2 = new CommandAction(STOP_HWCMD, SEQUENCEH1H2, ContinuousCmdOption.getCmdFlagsWithNoOptions());
  		activeModeInitStepInitMMToGCH2.actions.add(stopABActionMMToGCH2);
		
  		CmdFlags startMMToGCActionParmsH2 = new CmdFlags(ContinuousCmdOption.ASYNCHRONOUS,
  	             ContinuousCmdOption.REESTABLISH_ALL_PATHS, ContinuousCmdOption.REESTABLISH_PAIRS, ContinuousCmdOption.EXTENDED_DISTANCE);
		CommandAction startABActionMMToGCH2 = new CommandAction(START_HWCMD, SEQUENCEH1H2, startMMToGCActionParmsH2);
  		activeModeInitStepInitMMToGCH2.actions.add(startABActionMMToGCH2);
		
  		activeModeInitStepInitMMToGCH2.actions.add(new ClearStatusMessageAction(new WaitingForPreparedMessage(SEQUENCEH1H2)));
		
		SessionProdRoleChangeAction changeMMToGCActionH2 = new SessionProdRoleChangeAction(HOST_2_GC);
		activeModeInitStepInitMMToGCH2.actions.add(changeMMToGCActionH2);
		activeModeInitMMToGCH2.steps.add(activeModeInitStepInitMMToGCH2);
		
  		operations.put(CONVERT_TO_GC_OPH2, activeModeInitMMToGCH2);
  		
  		// steps for converting from global copy to mm
  		Operation activeModeInitGCToMM = new Operation(CONVERT_TO_MM_OP);
		activeModeInitGCToMM.addStateTransition("complete", "Preparing");
  		Step activeModeInitStepInitGCToMM = new Step(INIT_STEP);
  		
  		CmdFlags startGCToMMActionParms = new CmdFlags(ContinuousCmdOption.FULL_COPY, ContinuousCmdOption.SYNCHRONOUS,
  	             ContinuousCmdOption.REESTABLISH_ALL_PATHS, ContinuousCmdOption.REESTABLISH_PAIRS);
		CommandAction startABActionGCToMM = new CommandAction(START_HWCMD, SEQUENCEH1I2, startGCToMMActionParms);
		activeModeInitStepInitGCToMM.actions.add(startABActionGCToMM);

		SessionProdRoleChangeAction changeGCToMMAction = new SessionProdRoleChangeAction("H1");
		activeModeInitStepInitGCToMM.actions.add(changeGCToMMAction);
		activeModeInitStepInitGCToMM.actions.add(new SetStatusMessageAction(new WaitingForPreparedMessage(SEQUENCEH1I2)));
		
  		activeModeInitGCToMM.steps.add(activeModeInitStepInitGCToMM);
  		operations.put(CONVERT_TO_MM_OP, activeModeInitGCToMM);
  		
  		// H2 ops for converting from global copy to mm
  		Operation activeModeInitGCToMMH2 = new Operation(CONVERT_TO_MM_OPH2);
  		activeModeInitGCToMMH2.addStateTransition("complete", "Preparing");
  		Step activeModeInitStepInitGCToMMH2 = new Step(INIT_STEP);
  		
  		CmdFlags startGCToMMActionParmsH2 = new CmdFlags(ContinuousCmdOption.FULL_COPY, ContinuousCmdOption.SYNCHRONOUS,
  	             ContinuousCmdOption.REESTABLISH_ALL_PATHS, ContinuousCmdOption.REESTABLISH_PAIRS);
		CommandAction startABActionGCToMMH2 = new CommandAction(START_HWCMD, SEQUENCEH1H2, startGCToMMActionParmsH2);
		activeModeInitStepInitGCToMMH2.actions.add(startABActionGCToMMH2);

		SessionProdRoleChangeAction changeGCToMMActionH2 = new SessionProdRoleChangeAction("H2");
		activeModeInitStepInitGCToMMH2.actions.add(changeGCToMMActionH2);
		activeModeInitStepInitGCToMMH2.actions.add(new SetStatusMessageAction(new WaitingForPreparedMessage(SEQUENCEH1H2)));
		
  		activeModeInitGCToMMH2.steps.add(activeModeInitStepInitGCToMMH2);
  		operations.put(CONVERT_TO_MM_OPH2, activeModeInitGCToMMH2);
  		
  		// FREEZE_OP takes its steps from the library FreezeOperation for H1-I2 and is added
  		// through registerOperation instead of operations.put. Suspend and UNEXPECTED_SUSPEND in
  		// the H1 states run it.
  		FreezeOperation activeModeFreeze = new FreezeOperation(FREEZE_OP, SEQUENCEH1I2);
		activeModeFreeze.addStateTransition("complete", "Suspended");

  		registerOperation(activeModeFreeze);
		
  		// FREEZEH1I2_RELEASE_IO_OP freezes H1-I2 on all affected drivers at FREEZE_STEP, thaws it
  		// at THAW_STEP, then runs CheckMMConsistency on H1-I2. The H1*GC Suspending state enters
  		// it at FREEZE_STEP, its first step.
  		Operation activeModeFreezeH1I2 = new Operation(FREEZEH1I2_RELEASE_IO_OP);
		activeModeFreezeH1I2.addStateTransition("complete", "Suspended");
		
		Step activeModeFreezeStepFreezeH1I2 = new Step(FREEZE_STEP);		
		CommandAction freezeActionH1P2 = new CommandAction(FREEZE_HWCMD, SEQUENCEH1I2, ContinuousCmdOption.getCmdFlagsWithNoOptions());
		freezeActionH1P2.setAllAffectedDrivers(true);
		activeModeFreezeStepFreezeH1I2.actions.add(freezeActionH1P2);
		activeModeFreezeH1I2.steps.add(activeModeFreezeStepFreezeH1I2);
		
		Step activeModeFreezeStepThawH1I2 = new Step(THAW_STEP);
		CommandAction thawABActionH1I2 = new CommandAction(THAW_HWCMD, SEQUENCEH1I2, ContinuousCmdOption.getCmdFlagsWithNoOptions());
		thawABActionH1I2.setAllAffectedDrivers(true);
		activeModeFreezeStepThawH1I2.actions.add(thawABActionH1I2);
		activeModeFreezeH1I2.steps.add(activeModeFreezeStepThawH1I2);
		
		Step checkconsistencyStepH1I2 = new Step("Check H1P2 consistency");
		ThreadAction checkconsistencyActionH1I2 = new ThreadAction(SEQUENCEH1I2, "com.ibm.csm.server.session.policy.actions.CheckMMConsistency");
		checkconsistencyStepH1I2.actions.add(checkconsistencyActionH1I2);
		activeModeFreezeH1I2.steps.add(checkconsistencyStepH1I2);
		operations.put(FREEZEH1I2_RELEASE_IO_OP, activeModeFreezeH1I2);
  		
  		// The two H1-H2 freeze operations are held in variables that differ only in case.
  		// freezeh1h2_op is the library FreezeOperation, and freezeH1H2_op is the explicit freeze,
  		// thaw and check sequence.
  		FreezeOperation freezeh1h2_op = new FreezeOperation(FREEZEH1H2_OP, SEQUENCEH1H2);
		freezeh1h2_op.addStateTransition("complete", "Suspended");

  		registerOperation(freezeh1h2_op);
		
  		Operation freezeH1H2_op = new Operation(FREEZEH1H2_RELEASE_IO_OP);
		freezeH1H2_op.addStateTransition("complete", "Suspended");

		Step freezeStepH1H2 = new Step(FREEZE_STEP);
		
		CommandAction freezeActionH1H2 = new CommandAction(FREEZE_HWCMD, SEQUENCEH1H2, ContinuousCmdOption.getCmdFlagsWithNoOptions());
		freezeActionH1H2.setAllAffectedDrivers(true);
		
		freezeStepH1H2.actions.add(freezeActionH1H2);
		freezeH1H2_op.steps.add(freezeStepH1H2);
		
		Step thawStepH1H2 = new Step(THAW_STEP);
		CommandAction thawActionH1H2 = new CommandAction(THAW_HWCMD, SEQUENCEH1H2, ContinuousCmdOption.getCmdFlagsWithNoOptions());
		thawActionH1H2.setAllAffectedDrivers(true);
		
		thawStepH1H2.actions.add(thawActionH1H2);
		freezeH1H2_op.steps.add(thawStepH1H2);
		
		Step freezecheckconsistencyStepH1H2 = new Step("Check H1H2 consistency");
		ThreadAction freezecheckconsistencyActionH1H2 = new ThreadAction(SEQUENCEH1H2, "com.ibm.csm.server.session.policy.actions.CheckMMConsistency");
		freezecheckconsistencyStepH1H2.actions.add(freezecheckconsistencyActionH1H2);
		freezeH1H2_op.steps.add(freezecheckconsistencyStepH1H2);
  		
		operations.put(FREEZEH1H2_RELEASE_IO_OP, freezeH1H2_op);
  		
  		// Release I/O runs THAW_OP (H1-I2) or THAW_H1H2_OP (H1-H2), depending on the state table
  		// that receives it. Both come from the library ThawOperation and get no transition here.
  		ThawOperation unfreezeOpH2 = new ThawOperation(THAW_OP, SEQUENCEH1I2);  		
  		registerOperation(unfreezeOpH2);
  		
  		ThawOperation thawOpH1H2 = new ThawOperation(THAW_H1H2_OP, SEQUENCEH1H2);  		
  		registerOperation(thawOpH1H2);
  		
  		// Stop on H1-I2 and Stop on H1-H2 are one-step stop commands, and each transition goes to
  		// Suspended.
  		Operation activeModeStop = new Operation(STOPH1P2_OP);
  		activeModeStop.addStateTransition("complete", "Suspended");
  		Step activeModeStopStepInit = new Step(INIT_STEP);
  		CommandAction stopABAction = new CommandAction(STOP_HWCMD, SEQUENCEH1I2, ContinuousCmdOption.getCmdFlagsWithNoOptions());
  		activeModeStopStepInit.actions.add(stopABAction);
  		activeModeStop.steps.add(activeModeStopStepInit);
  		operations.put(STOPH1P2_OP, activeModeStop);
  		
  		Operation stoph1h2_op = new Operation(STOPH1H2_OP);
  		stoph1h2_op.addStateTransition("complete", "Suspended");
  		Step stoph1h2_stoph1h2Step = new Step(INIT_STEP);
  		CommandAction stoph1h2_stoph1h2Action = new CommandAction(STOP_HWCMD, SEQUENCEH1H2, ContinuousCmdOption.getCmdFlagsWithNoOptions());
  		stoph1h2_stoph1h2Step.actions.add(stoph1h2_stoph1h2Action);
  		stoph1h2_op.steps.add(stoph1h2_stoph1h2Step);
  		operations.put(STOPH1H2_OP, stoph1h2_op);
  		
  		// TERMINATE_OP purges hyperswap on H1-I2 and then on H1-H2, stopping on an error after
  		// each. It then terminates H1-I2, H1-H2 and the H2-I2 FlashCopy, and, if no error
  		// occurred, sets all three sequences forward and makes H1 production. The "success"
  		// transition returns the state to Defined.
  		Operation terminateOP = new Operation(TERMINATE_OP);
  		terminateOP.addStateTransition("success", "Defined");
		terminateOP.addStep(SessionSteps.multiActionStep(INIT_STEP,
			SessionSteps.runHyperswapAction("CRITICAL_PURGE").on(SEQUENCEH1I2), 
			SessionSteps.stopRunningOpIfAnErrorHasOccurred()		
		));
		
		terminateOP.addStep(SessionSteps.multiActionStep("Purge H1H2",
			SessionSteps.runHyperswapAction("CRITICAL_PURGE").on(SEQUENCEH1H2), 
			SessionSteps.stopRunningOpIfAnErrorHasOccurred()		
		));
		
  		Step termop_termh1p2Step = new Step("Terminate H1I2");
  		CommandAction termop_termh1p2Action = new CommandAction(TERMINATE_HWCMD, SEQUENCEH1I2, ContinuousCmdOption.getCmdFlagsWithNoOptions());
  		termop_termh1p2Step.actions.add(termop_termh1p2Action);
  		terminateOP.steps.add(termop_termh1p2Step);
  		
  		Step termop_termh1h2Step = new Step("Terminate h1h2");
  		CommandAction termop_termh1h2Action = new CommandAction(TERMINATE_HWCMD, SEQUENCEH1H2, ContinuousCmdOption.getCmdFlagsWithNoOptions());
  		termop_termh1h2Step.actions.add(termop_termh1h2Action);
  		terminateOP.steps.add(termop_termh1h2Step);		
        
  		Step termop_termp2h2Step = new Step("Term p2h2");
  		// In this operation, only the FlashCopy terminate passes DO_NOT_FREE_SE_SPACE; the two
  		// mirror terminates use getCmdFlagsWithNoOptions().
  		CommandAction termop_termp2h2Action = new CommandAction(TERMINATE_HWCMD, SEQUENCEI2H2, new CmdFlags(ESSFCTerminateCmdOption.DO_NOT_FREE_SE_SPACE));
  		termop_termp2h2Step.actions.add(termop_termp2h2Action);
  		terminateOP.steps.add(termop_termp2h2Step);		
		
		terminateOP.addStep(SessionSteps.multiActionStep(
			"Direction change after terminate", 
			SessionSteps.stopRunningOpIfAnErrorHasOccurred(),
			SessionSteps.setSeqDirForward(SEQUENCEH1H2), 
			SessionSteps.setSeqDirForward(SEQUENCEH1I2),
			SessionSteps.setSeqDirForward(SEQUENCEI2H2)
		));

        // Change prod role if previous step is successful
  		Step terminate_prodRoleChangeStepH2 = new Step("Production Role Change");
  		// Like the stopRunningOpIfAnErrorHasOccurred check in the step before,
  		// StepBreakOnErrorAction keeps the role change to H1 from running after an earlier error.
  		terminate_prodRoleChangeStepH2.actions.add(new StepBreakOnErrorAction());
		terminate_prodRoleChangeStepH2.actions.add(new SessionProdRoleChangeAction("H1"));
        terminateOP.steps.add(terminate_prodRoleChangeStepH2);
    
		operations.put(TERMINATE_OP, terminateOP);
		
		// EXTERNAL_FAILOVER_OP handles H1-I2 reaching Target Available without a Recover command.
		// It marks H1-I2 backward, then flashes H2-I2 with NO_FLASH_EXTERNAL_FAILOVER and switches
		// to H2*B in the same step. Its complete transition lands in the H2*B Target Available
		// state.
		Operation externalFailoverOp = new Operation(EXTERNAL_FAILOVER_OP);
		externalFailoverOp.addStateTransition("complete", "Target Available");
		
		externalFailoverOp.addStep(SessionSteps.multiActionStep("INIT",
			SessionSteps.setSeqDirBackward(SEQUENCEH1I2)
		));
		
		externalFailoverOp.addStep(SessionSteps.multiActionStep("Flash I2 to H2",
			SessionSteps.runCmdAction("flash", SEQUENCEI2H2, new CmdFlags(PointInTimeCmdOption.NO_FLASH_EXTERNAL_FAILOVER)),
			SessionSteps.changeProdRole(HOST_2_B)
		));
		
		registerOperation(externalFailoverOp);
  		
  		// RECOVER_OP fails over and reverses H1-I2, flashes I2 to H2 and applies the optional
  		// practice lock. Then, each behind StepBreakOnErrorAction, it sets H1-H2 forward,
  		// establishes H2->H1 paths, forces and reverses an H1-H2 failover, and makes H2
  		// production.
  		Operation recoverOP = new Operation(RECOVER_OP);
		recoverOP.addStateTransition("complete", "Target Available");
  		
  		Step recoverStepInit = new Step(INIT_STEP);
  		CommandAction recoverAction = new CommandAction(RECOVER_HWCMD, SEQUENCEH1I2, ContinuousCmdOption.getCmdFlagsWithNoOptions());
  		recoverStepInit.actions.add(recoverAction);
		recoverStepInit.actions.add(new SequenceAction(SEQUENCEH1I2, 3));
  		recoverOP.steps.add(recoverStepInit);
		
		// flash P2 to H2
		Step recoverop_flashp2h2Step = new Step("Flash P2 to H2");
		CmdFlags recoverop_flashp2h2Step_CmdFlags = new CmdFlags(ESSFCFlashCmdOption.FULL_COPY, ESSFCFlashCmdOption.ALLOW_PPRC_PRIMARY, ApplyFCOptionsCmdFlag.APPLY_OPTION_FLAG);
		// Both option parameters point the flash at the H1-I2 sequence for its consistency
		// settings.
		recoverop_flashp2h2Step_CmdFlags.setOptionParameter(ContinuousCmdOption.USE_SEQ_X_CONSISTENCY, SEQUENCEH1I2);
		recoverop_flashp2h2Step_CmdFlags.setOptionParameter(ContinuousCmdOption.CHECK_SEQ_X_CONSISTENCY_FIRST, SEQUENCEH1I2);
		CommandAction recoverop_flashp2h2Action = new CommandAction(FLASH_HWCMD, SEQUENCEI2H2, recoverop_flashp2h2Step_CmdFlags);
		recoverop_flashp2h2Step.actions.add(recoverop_flashp2h2Action);
		// StepBreakOnSuccessAction sits between the flash and the change to role H2*B, so whether
		// that role change runs depends on how the flash ended. RECOVER_GC_OP orders its flash
		// step the same way, with H2*GC*B.
		recoverop_flashp2h2Step.actions.add(new StepBreakOnSuccessAction());
        recoverop_flashp2h2Step.actions.add(new SessionProdRoleChangeAction(HOST_2_B));
		recoverOP.steps.add(recoverop_flashp2h2Step);
		
        // The lock step opens with checkWhether on the reflash option key (default false) and
        // passes 13 to setSeqPreventflash. RECOVER_GC_OP and FLASH_OP contain the same step.
        recoverOP.addStep(SessionSteps.multiActionStep("lock practice flash if option is set", 
        	SessionSteps.checkWhether("Prevent Reflash of Practice volume after Flash or Recover").is(true),
        	SessionSteps.setSeqPreventflash(SEQUENCEI2H2, 13)		
        ));		
  		
  		// stop here if an earlier step failed
  		// if successful, change the direction of H1H2 seq
  		Step recoverop_changeddirh1h2Step = new Step("Direction Change H1->H2");
  		recoverop_changeddirh1h2Step.actions.add(new StepBreakOnErrorAction());
  		recoverop_changeddirh1h2Step.actions.add(new SequenceAction(SEQUENCEH1H2, 2));
  		recoverOP.steps.add(recoverop_changeddirh1h2Step);
  		
        // establish path from H2 to H1
  		Step recoverop_establishPathh2h1Step = new Step("establish h2 to h1 paths");  	
  		recoverop_establishPathh2h1Step.actions.add(new StepBreakOnErrorAction());        
        CommandAction recoverop_establishPathh2h1Action = new CommandAction(ADMIN_PATH, SEQUENCEH1H2, new CmdFlags(ContinuousCmdOption.PATHS_NO_CG,
             ContinuousCmdOption.ESTABLISH_REVERSE_PATHS, ContinuousCmdOption.REESTABLISH_ALL_PATHS));
        // The H1-H2 path and failover commands ignore their own errors, so a failure there does
        // not trip the StepBreakOnErrorAction of the final role-change step.
        recoverop_establishPathh2h1Action.setIgnoreErrors(true);
  		recoverop_establishPathh2h1Step.actions.add(recoverop_establishPathh2h1Action);
        recoverOP.steps.add(recoverop_establishPathh2h1Step);
        
        Step recoverop_failoverh2h1Step = new Step("failover h2 to h1 force");
        recoverop_failoverh2h1Step.actions.add(new StepBreakOnErrorAction());
        CommandAction recoverop_failoverh2h1Action = new CommandAction(FAILOVER_HWCMD, SEQUENCEH1H2, new CmdFlags(ContinuousCmdOption.INCREMENTAL_RESYNC_FAILBACK_FORCE));
  		recoverop_failoverh2h1Action.setIgnoreErrors(true);
        recoverop_failoverh2h1Step.actions.add(recoverop_failoverh2h1Action);
        // then reverse H1-H2 direction
        recoverop_failoverh2h1Step.actions.add(new SequenceAction(SEQUENCEH1H2, 3));
        recoverOP.steps.add(recoverop_failoverh2h1Step);
      
        Step rec_prodRoleChangeStepH1 = new Step("Production Role Change");
        // The role is set to H2 only when no earlier step failed.
        rec_prodRoleChangeStepH1.actions.add(new StepBreakOnErrorAction());
        rec_prodRoleChangeStepH1.actions.add(new SessionProdRoleChangeAction("H2"));
        recoverOP.steps.add(rec_prodRoleChangeStepH1);
  		operations.put(RECOVER_OP, recoverOP);		
  		
  		// RECOVER_GC_OP differs from RECOVER_OP in several ways. Its H1-I2 failover uses
  		// asynchronous flags and is reversed only in the later direction step. Its flash step sets
  		// H2*GC*B, its direction, path and failover steps have no StepBreakOnErrorAction, and its
  		// final role is H2*GC.
  		Operation recoverGCOP = new Operation(RECOVER_GC_OP);
		recoverGCOP.addStateTransition("complete", "Target Available");
		Step recoverGCStepInit = new Step(INIT_STEP);
		CmdFlags recoverGCFlags = new CmdFlags(ContinuousCmdOption.ASYNCHRONOUS, ContinuousCmdOption.EXTENDED_DISTANCE);
		CommandAction recoverGCAction = new CommandAction(RECOVER_HWCMD, SEQUENCEH1I2, recoverGCFlags);
		recoverGCStepInit.actions.add(recoverGCAction);
		recoverGCOP.steps.add(recoverGCStepInit);
		
		Step recovergcop_flashp2h2Step = new Step("Flash P2 to H2");
		CmdFlags recovergcop_flashp2h2Step_CmdFlags = new CmdFlags(ESSFCFlashCmdOption.FULL_COPY, ESSFCFlashCmdOption.ALLOW_PPRC_PRIMARY, ApplyFCOptionsCmdFlag.APPLY_OPTION_FLAG);
		recovergcop_flashp2h2Step_CmdFlags.setOptionParameter(ContinuousCmdOption.USE_SEQ_X_CONSISTENCY, SEQUENCEH1I2);
		recovergcop_flashp2h2Step_CmdFlags.setOptionParameter(ContinuousCmdOption.CHECK_SEQ_X_CONSISTENCY_FIRST, SEQUENCEH1I2);

		CommandAction recovergcop_flashp2h2Action = new CommandAction("flash", SEQUENCEI2H2, recovergcop_flashp2h2Step_CmdFlags);
		recovergcop_flashp2h2Step.actions.add(recovergcop_flashp2h2Action);
		recovergcop_flashp2h2Step.actions.add(new StepBreakOnSuccessAction());
		recovergcop_flashp2h2Step.actions.add(new SessionProdRoleChangeAction(HOST_2_GC_B));
		recoverGCOP.steps.add(recovergcop_flashp2h2Step);
		
        recoverGCOP.addStep(SessionSteps.multiActionStep("lock practice flash if option is set", 
    		    SessionSteps.checkWhether("Prevent Reflash of Practice volume after Flash or Recover").is(true),
    		    SessionSteps.setSeqPreventflash(SEQUENCEI2H2, 13)							
		));     
  		
  		// set H1-H2 forward
  		Step recoverop_changeddirgch1h2Step = new Step("Direction Change H1->H2");
  		recoverop_changeddirgch1h2Step.actions.add(new SequenceAction(SEQUENCEH1H2, 2));
  		recoverGCOP.steps.add(recoverop_changeddirgch1h2Step);
  		
        // establish path from H2 to H1
  		Step recoverop_establishPathgch2h1Step = new Step("establish h2 to h1 paths");  		        
        CmdFlags establishGCFlags = new CmdFlags(ContinuousCmdOption.ESTABLISH_REVERSE_PATHS, ContinuousCmdOption.REESTABLISH_ALL_PATHS,
        		ContinuousCmdOption.PATHS_NO_CG, ContinuousCmdOption.ASYNCHRONOUS, ContinuousCmdOption.EXTENDED_DISTANCE);
        CommandAction recoverop_establishPathgch2h1Action = new CommandAction(ADMIN_PATH, SEQUENCEH1H2, establishGCFlags);
        recoverop_establishPathgch2h1Action.setIgnoreErrors(true);
        recoverop_establishPathgch2h1Step.actions.add(recoverop_establishPathgch2h1Action);
        recoverGCOP.steps.add(recoverop_establishPathgch2h1Step);
        
        Step recovergcop_failoverh2h1Step = new Step("failover h2 to h1 force");        
        CommandAction recovergcop_failoverh2h1Action = new CommandAction(FAILOVER_HWCMD, SEQUENCEH1H2, 
        		new CmdFlags(ContinuousCmdOption.INCREMENTAL_RESYNC_FAILBACK_FORCE, ContinuousCmdOption.ASYNCHRONOUS, ContinuousCmdOption.EXTENDED_DISTANCE));
        recovergcop_failoverh2h1Action.setIgnoreErrors(true);
        recovergcop_failoverh2h1Step.actions.add(recovergcop_failoverh2h1Action);
        recoverGCOP.steps.add(recovergcop_failoverh2h1Step);
        
  		// Both mirrors are reversed together here, after the failovers, whereas RECOVER_OP
  		// reverses H1-I2 in its first step.
  		Step recovergcop_dirChangeStep = new Step("Direction Change After Recover");
    	recovergcop_dirChangeStep.actions.add(new SequenceAction(SEQUENCEH1I2, 3));	
    	recovergcop_dirChangeStep.actions.add(new SequenceAction(SEQUENCEH1H2, 3));
      	recoverGCOP.steps.add(recovergcop_dirChangeStep);      	
      	
        Step rec_prodRoleChangeStepGCH1 = new Step("Production Role Change");
        rec_prodRoleChangeStepGCH1.actions.add(new StepBreakOnErrorAction());
        rec_prodRoleChangeStepGCH1.actions.add(new SessionProdRoleChangeAction(HOST_2_GC));
        recoverGCOP.steps.add(rec_prodRoleChangeStepGCH1);
  		operations.put(RECOVER_GC_OP, recoverGCOP);  
  		
  		// RECOVER_OP_H2 moves production back to H1. It reverses H1-I2, establishes H1-I2 paths,
  		// recovers H1-H2, sets H1-H2 forward and switches the role to H1, with no
  		// StepBreakOnErrorAction anywhere. Its complete transition lands in H1 Target Available.
  		Operation recoverOPH2 = new Operation(RECOVER_OP_H2);
		recoverOPH2.addStateTransition("complete", "Target Available");
		
		// reverse H1-I2 direction for failback
		Step recoverOPH2_dirChangei2h1Step = new Step(INIT_STEP);
    	recoverOPH2_dirChangei2h1Step.actions.add(new SequenceAction(SEQUENCEH1I2, 3));		
		recoverOPH2.steps.add(recoverOPH2_dirChangei2h1Step);
		
        // establish path from H1 to I2
  		Step recoverOPH2_establishPathh1i2Step = new Step("establish h1i2 paths");        
  		CommandAction recoverOPH2_establishPathh1i2Action = new CommandAction(ADMIN_PATH, SEQUENCEH1I2, new CmdFlags(ContinuousCmdOption.ESTABLISH_REVERSE_PATHS,
             ContinuousCmdOption.REESTABLISH_ALL_PATHS));
        recoverOPH2_establishPathh1i2Step.actions.add(recoverOPH2_establishPathh1i2Action);
        recoverOPH2.steps.add(recoverOPH2_establishPathh1i2Step);
  		
  		Step recoverStepInitH2 = new Step("recover h1h2");
  		CommandAction recoverActionH2 = new CommandAction(RECOVER_HWCMD, SEQUENCEH1H2, ContinuousCmdOption.getCmdFlagsWithNoOptions());
  		recoverStepInitH2.actions.add(recoverActionH2);
  		recoverOPH2.steps.add(recoverStepInitH2);
  		
		// set H1-H2 forward after recover
		Step rec_dirChangeStepH2 = new Step("Direction Change After Recover");
		rec_dirChangeStepH2.actions.add(new SequenceAction(SEQUENCEH1H2, 2));	
  		recoverOPH2.steps.add(rec_dirChangeStepH2);

        Step rec_prodRoleChangeStepH2 = new Step("Production Role Change");
        rec_prodRoleChangeStepH2.actions.add(new SessionProdRoleChangeAction("H1"));
        recoverOPH2.steps.add(rec_prodRoleChangeStepH2);
  		
  		operations.put(RECOVER_OP_H2, recoverOPH2);  
  		
  		// RECOVER_GC_OP_H2 is the asynchronous counterpart, but it sets H1-I2 forward in its first
  		// step, where RECOVER_OP_H2 reverses it. Its paths and recover use ASYNCHRONOUS and
  		// EXTENDED_DISTANCE, and the role ends at H1*GC.
  		Operation recoverGCOPH2 = new Operation(RECOVER_GC_OP_H2);
		recoverGCOPH2.addStateTransition("complete", "Target Available");
		
		// set H1-I2 forward
		Step recoverGCOPH2_dirChangei2h1Step = new Step(INIT_STEP);
    	recoverGCOPH2_dirChangei2h1Step.actions.add(new SequenceAction(SEQUENCEH1I2, 2));		
		recoverGCOPH2.steps.add(recoverGCOPH2_dirChangei2h1Step);
		
        // establish path from H1 to I2
  		Step recoverGCOPH2_establishPathh1i2Step = new Step("establish h1i2 paths");        
  		CommandAction recoverGCOPH2_establishPathh1i2Action = new CommandAction(ADMIN_PATH, SEQUENCEH1I2, new CmdFlags(ContinuousCmdOption.ESTABLISH_REVERSE_PATHS,
             ContinuousCmdOption.REESTABLISH_ALL_PATHS, ContinuousCmdOption.ASYNCHRONOUS, ContinuousCmdOption.EXTENDED_DISTANCE));
        recoverGCOPH2_establishPathh1i2Step.actions.add(recoverGCOPH2_establishPathh1i2Action);
        recoverGCOPH2.steps.add(recoverGCOPH2_establishPathh1i2Step);
		
        Step recoverStepInitGCH2 = new Step("recover h1h2");
        CmdFlags recoverGCH2Flags = new CmdFlags(ContinuousCmdOption.ASYNCHRONOUS, ContinuousCmdOption.EXTENDED_DISTANCE);
  		CommandAction recoverActionGCH2 = new CommandAction(RECOVER_HWCMD, SEQUENCEH1H2, recoverGCH2Flags);
  		recoverStepInitGCH2.actions.add(recoverActionGCH2);
  		recoverGCOPH2.steps.add(recoverStepInitGCH2);
  		
        Step rec_dirChangeStepGCH2 = new Step("Direction Change After Recover");
        rec_dirChangeStepGCH2.actions.add(new SequenceAction(SEQUENCEH1H2, 2));	
        recoverGCOPH2.steps.add(rec_dirChangeStepGCH2);      

        Step rec_prodRoleChangeStepGCH2 = new Step("Production Role Change");
        rec_prodRoleChangeStepGCH2.actions.add(new SessionProdRoleChangeAction(HOST_1_GC));
        recoverGCOPH2.steps.add(rec_prodRoleChangeStepGCH2);
        operations.put(RECOVER_GC_OP_H2, recoverGCOPH2);  	
  		
  		// FLASH_OP is a library FreezeOperation on H1-I2 with three steps added after it: flash I2
  		// to H2 with full copy using H1-I2 consistency, the optional practice lock, and a restart
  		// of H1-I2 with defaultCreateFlags. Its complete transition returns to Preparing.
  		FreezeOperation flash_op = new FreezeOperation(FLASH_OP, SEQUENCEH1I2);
		flash_op.addStateTransition("complete", "Preparing");
		
		Step flashop_flashp2h2Step = new Step("Flash P2 to H2");
		// Unlike the recover and reflash flash flags, these carry neither ALLOW_PPRC_PRIMARY nor
		// CHECK_SEQ_X_CONSISTENCY_FIRST.
		CmdFlags flashop_flashp2h2Action_Cmdflags = new CmdFlags(ApplyFCOptionsCmdFlag.APPLY_OPTION_FLAG, ESSFCFlashCmdOption.FULL_COPY);
		flashop_flashp2h2Action_Cmdflags.setOptionParameter(ContinuousCmdOption.USE_SEQ_X_CONSISTENCY, SEQUENCEH1I2);
		
		CommandAction flashop_flashp2h2Action = new CommandAction(FLASH_HWCMD, SEQUENCEI2H2, flashop_flashp2h2Action_Cmdflags);
		flashop_flashp2h2Step.actions.add(flashop_flashp2h2Action);
		
		flash_op.steps.add(flashop_flashp2h2Step);
		
        flash_op.addStep(SessionSteps.multiActionStep("lock practice flash if option is set", 
        	SessionSteps.checkWhether("Prevent Reflash of Practice volume after Flash or Recover").is(true),
        	SessionSteps.setSeqPreventflash(SEQUENCEI2H2, 13)
        ));
        
		Step flashop_starth1p2Step = new Step("Issue Start h1p2");
		CommandAction flashop_starth1p2Action = new CommandAction(START_HWCMD, SEQUENCEH1I2, defaultCreateFlags);
		flashop_starth1p2Step.actions.add(flashop_starth1p2Action);
		
		flash_op.steps.add(flashop_starth1p2Step);
		operations.put(FLASH_OP, flash_op);
		
		// REFLASH_OP flashes I2 to H2 with ALLOW_PPRC_PRIMARY. Then, in one step behind
		// StepBreakOnErrorAction, it sets H1-H2 forward, establishes H2->H1 paths, forces an H1-H2
		// failover and reverses H1-H2. It adds no state transition.
		Operation reflash_op = new Operation(REFLASH_OP);
		
		Step reflashop_flashp2h2Step = new Step(INIT_STEP);
		CmdFlags reflashop_flashp2h2Action_Cmdflags = new CmdFlags(ApplyFCOptionsCmdFlag.APPLY_OPTION_FLAG,
				ESSFCFlashCmdOption.FULL_COPY, ESSFCFlashCmdOption.ALLOW_PPRC_PRIMARY);
		reflashop_flashp2h2Action_Cmdflags.setOptionParameter(ContinuousCmdOption.USE_SEQ_X_CONSISTENCY, SEQUENCEH1I2);
		
		CommandAction reflashop_flashp2h2Action = new CommandAction(FLASH_HWCMD, SEQUENCEI2H2, reflashop_flashp2h2Action_Cmdflags);
		reflashop_flashp2h2Step.actions.add(reflashop_flashp2h2Action);
		
		reflash_op.steps.add(reflashop_flashp2h2Step);
		
  		Step flashp2h2_failoverh2h1Step = new Step("failover h2 to h1 force");
  		flashp2h2_failoverh2h1Step.actions.add(new StepBreakOnErrorAction());
		flashp2h2_failoverh2h1Step.actions.add(new SequenceAction(SEQUENCEH1H2, 2));
        
        // establish h2 to h1 paths
        CommandAction rflashp2h2_establishPathh2h1Action = new CommandAction(ADMIN_PATH, SEQUENCEH1H2, new CmdFlags(ContinuousCmdOption.PATHS_NO_CG,
                 ContinuousCmdOption.ESTABLISH_REVERSE_PATHS, ContinuousCmdOption.REESTABLISH_ALL_PATHS));
        flashp2h2_failoverh2h1Step.actions.add(rflashp2h2_establishPathh2h1Action);
        
  		CommandAction flashp2h2_failoverh2h1Action = new CommandAction(FAILOVER_HWCMD, SEQUENCEH1H2, 
  				new CmdFlags(ContinuousCmdOption.EXTENDED_DISTANCE, ContinuousCmdOption.INCREMENTAL_RESYNC_FAILBACK_FORCE));
  		flashp2h2_failoverh2h1Step.actions.add(flashp2h2_failoverh2h1Action);
  		flashp2h2_failoverh2h1Step.actions.add(new SequenceAction(SEQUENCEH1H2, 3));
  		reflash_op.steps.add(flashp2h2_failoverh2h1Step);
  		
  		operations.put(REFLASH_OP, reflash_op);	
		
  		// Sets the production role to H2*C
  		Operation enable_to_site_1_c_op = new Operation(ENABLE_TO_SITE_1_C_OP);
  		Step enable_to_site_1_c_step = new Step(INIT_STEP);
  		enable_to_site_1_c_step.actions.add(new SessionProdRoleChangeAction(HOST_2_C));
  		enable_to_site_1_c_op.steps.add(enable_to_site_1_c_step);
  		operations.put(ENABLE_TO_SITE_1_C_OP, enable_to_site_1_c_op);
  		
  		// Sets the production role to H2*GC*C
  		Operation enable_to_site_1__gc_c_op = new Operation(ENABLE_TO_SITE_1_GC_C_OP);
  		Step enable_to_site_1_gc_c_step = new Step(INIT_STEP);
  		enable_to_site_1_gc_c_step.actions.add(new SessionProdRoleChangeAction(HOST_2_GC_C));
  		enable_to_site_1__gc_c_op.steps.add(enable_to_site_1_gc_c_step);
  		operations.put(ENABLE_TO_SITE_1_GC_C_OP, enable_to_site_1__gc_c_op);
  		
  		// Sets the production role to H2*D
  		Operation enable_to_site_1_d_op = new Operation(ENABLE_TO_SITE_1_D_OP);
  		Step enable_to_site_1_d_step = new Step(INIT_STEP);
  		enable_to_site_1_d_step.actions.add(new SessionProdRoleChangeAction(HOST_2_D));
  		enable_to_site_1_d_op.steps.add(enable_to_site_1_d_step);
  		operations.put(ENABLE_TO_SITE_1_D_OP, enable_to_site_1_d_op);
  		
  		// Sets the production role to H2*GC*D
  		Operation enable_to_site_1_gc_d_op = new Operation(ENABLE_TO_SITE_1_GC_D_OP);
  		Step enable_to_site_1_gc_d_step = new Step(INIT_STEP);
  		enable_to_site_1_gc_d_step.actions.add(new SessionProdRoleChangeAction(HOST_2_GC_D));
  		enable_to_site_1_gc_d_op.steps.add(enable_to_site_1_gc_d_step);
  		operations.put(ENABLE_TO_SITE_1_GC_D_OP, enable_to_site_1_gc_d_op);
  		
  		// Sets the production role to H1*B
  		Operation enable_to_site_2_op = new Operation(ENABLE_TO_SITE_2_OP);
  		Step enable_to_site_2_step = new Step(INIT_STEP);
  		enable_to_site_2_step.actions.add(new SessionProdRoleChangeAction(HOST_1_B));
  		enable_to_site_2_op.steps.add(enable_to_site_2_step);
  		operations.put(ENABLE_TO_SITE_2_OP, enable_to_site_2_op);
  		
  		// Sets the production role to H1*GC*B
  		Operation enable_to_site_2_gc_op = new Operation(ENABLE_TO_SITE_2_GC_OP);
  		Step enable_to_site_2_gc_step = new Step(INIT_STEP);
  		enable_to_site_2_gc_step.actions.add(new SessionProdRoleChangeAction(HOST_1_GC_B));
  		enable_to_site_2_gc_op.steps.add(enable_to_site_2_gc_step);
  		operations.put(ENABLE_TO_SITE_2_GC_OP, enable_to_site_2_gc_op);
  		
  		// Sets the production role to H1
  		Operation reenable_to_site_1_op = new Operation(REENABLE_TO_SITE_1_OP);
  		Step reenable_to_site_1_step = new Step(INIT_STEP);
  		reenable_to_site_1_step.actions.add(new SessionProdRoleChangeAction("H1"));
  		reenable_to_site_1_op.steps.add(reenable_to_site_1_step);
  		operations.put(REENABLE_TO_SITE_1_OP, reenable_to_site_1_op);
  		
  		// Sets the production role to H1*GC
  		Operation reenable_to_site_1_gc_op = new Operation(REENABLE_TO_SITE_1_GC_OP);
  		Step reenable_to_site_1_gc_step = new Step(INIT_STEP);
  		reenable_to_site_1_gc_step.actions.add(new SessionProdRoleChangeAction(HOST_1_GC));
  		reenable_to_site_1_gc_op.steps.add(reenable_to_site_1_gc_step);
  		operations.put(REENABLE_TO_SITE_1_GC_OP, reenable_to_site_1_gc_op);
  		
  		// Sets the production role to H2
  		Operation reenable_to_site_2_c_op = new Operation(REENABLE_TO_SITE_2_C_OP);
  		Step reenable_to_site_2_c_step = new Step(INIT_STEP);
  		reenable_to_site_2_c_step.actions.add(new SessionProdRoleChangeAction("H2"));
  		reenable_to_site_2_c_op.steps.add(reenable_to_site_2_c_step);
  		operations.put(REENABLE_TO_SITE_2_C_OP, reenable_to_site_2_c_op);
  		
  		// Sets the production role to H2*GC
  		Operation reenable_to_site_2_gc_c_op = new Operation(REENABLE_TO_SITE_2_GC_C_OP);
  		Step reenable_to_site_2_gc_c_step = new Step(INIT_STEP);
  		reenable_to_site_2_gc_c_step.actions.add(new SessionProdRoleChangeAction(HOST_2_GC));
  		reenable_to_site_2_gc_c_op.steps.add(reenable_to_site_2_gc_c_step);
  		operations.put(REENABLE_TO_SITE_2_GC_C_OP, reenable_to_site_2_gc_c_op);
  		
  		// Sets the production role to H2*B
  		Operation reenable_to_site_2_d_op = new Operation(REENABLE_TO_SITE_2_D_OP);
  		Step reenable_to_site_1_d_step = new Step(INIT_STEP);
  		reenable_to_site_1_d_step.actions.add(new SessionProdRoleChangeAction(HOST_2_B));
  		reenable_to_site_2_d_op.steps.add(reenable_to_site_1_d_step);
  		operations.put(REENABLE_TO_SITE_2_D_OP, reenable_to_site_2_d_op);
  		
  		// Sets the production role to H2*GC*B
  		Operation reenable_to_site_2_gc_d_op = new Operation(REENABLE_TO_SITE_2_GC_D_OP);
  		Step reenable_to_site_1_gc_d_step = new Step(INIT_STEP);
  		reenable_to_site_1_gc_d_step.actions.add(new SessionProdRoleChangeAction(HOST_2_GC_B));
  		reenable_to_site_2_gc_d_op.steps.add(reenable_to_site_1_gc_d_step);
  		operations.put(REENABLE_TO_SITE_2_GC_D_OP, reenable_to_site_2_gc_d_op);
  		
  		// HS Load Op
  		Operation preparedh1h2_reached_op = new Operation(ATTEMPT_HS_LOAD);
  		preparedh1h2_reached_op.addStateTransition("complete", "Prepared");
  		preparedh1h2_reached_op.addStep(SessionSteps.hyperswapLoadAsync(INIT_STEP, SEQUENCEH1I2));
  		operations.put(ATTEMPT_HS_LOAD, preparedh1h2_reached_op);
  		
  		// HS Load Op for H1H2
  		Operation hs_load_H1H2_op = new Operation(ATTEMPT_HS_LOAD_H1H2);
  		hs_load_H1H2_op.addStateTransition("complete", "Prepared");
  		hs_load_H1H2_op.addStep(SessionSteps.hyperswapLoadAsync(INIT_STEP, SEQUENCEH1H2));
  		operations.put(ATTEMPT_HS_LOAD_H1H2, hs_load_H1H2_op);
  		
  		// FREE_PRACTICE_OP is run by TerminateH2I2 in H1 and H1*GC Preparing, in H1 Prepared, and
  		// in the H1 and H1*GC Suspended states. It terminates the H2-I2 FlashCopy, then sets the
  		// practice-flash value 14 and forces a state-manager update, with no state transition.
  		Operation freePracticeOp = new Operation(FREE_PRACTICE_OP);
  		freePracticeOp.addStep(SessionSteps.singleCmdStep(INIT_STEP, TERMINATE_HWCMD, SEQUENCEI2H2, ContinuousCmdOption.getCmdFlagsWithNoOptions()));
  		freePracticeOp.addStep(SessionSteps.multiActionStep("allow practice flash", 
  			SessionSteps.setSeqPreventflash(SEQUENCEI2H2, 14),
  			new ForceStateMgrUpdateAction()
		));
  		registerOperation(freePracticeOp);

  		// ALLOW_FLASH_OP repeats the second step of FREE_PRACTICE_OP without terminating H2-I2.
  		// Allow Practice Flash runs it under the H2I2_PREVENT_FLASH_ON condition.
  		Operation allowFlashOp = new Operation(ALLOW_FLASH_OP);
  		allowFlashOp.addStep(SessionSteps.multiActionStep(INIT_STEP, 
  			SessionSteps.setSeqPreventflash(SEQUENCEI2H2, 14),
  			new ForceStateMgrUpdateAction()
		));
  		registerOperation(allowFlashOp);
	}
}
