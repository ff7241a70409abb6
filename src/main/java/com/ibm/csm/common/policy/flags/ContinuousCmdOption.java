/*
 * Defines the fixed set of options for continuous copy commands. Each option pairs a name and a
 * description with a hardware flag array, and a few factory methods bundle common options into
 * CmdFlags. Options are created only here, through a private constructor, and are exposed as
 * public static fields that callers combine into CmdFlags. The hardware array takes three shapes
 * in this file: one hex code, an empty array, or null. What each shape means is left to
 * CmdFlagOption. Each factory method builds a new CmdFlags from a fixed combination of options.
 */
package com.ibm.csm.common.policy.flags;

/**
 * Because the class is final and its constructor is private, no subclass or outside code can add
 * options, so the option set is exactly the static fields declared below.
 */
public final class ContinuousCmdOption extends CmdFlagOption {
	
	/**
	 * Java serialization uses this value to check that a stream matches the class, so changing it
	 * makes instances serialized earlier unreadable.
	 */
	private static final long serialVersionUID = 1715376454500651L;

	/**
	 * All three values go straight to CmdFlagOption without checks, so a null or empty hwFlag
	 * reaches the superclass just as written in each field below.
	 */
	private ContinuousCmdOption(String name, int[] hwFlag, String desc ) {
		super(  name, hwFlag,  desc );
	}
	
	/**
	 * Options built with a one-element array carry a single hardware code, and no two options in
	 * this class share a code, e.g. FULL_COPY uses 0x7 while NO_COPY uses 0x6.
	 */
	public static ContinuousCmdOption FULL_COPY =  	new  ContinuousCmdOption("FULL_COPY", new int[]{0x7},"Full Copy");
	public static ContinuousCmdOption NO_COPY = 	new  ContinuousCmdOption("NO_COPY",new int[]{0x6},"No Copy");
	public static ContinuousCmdOption RESYNC = 		new  ContinuousCmdOption("RESYNC",new int[]{0x8},"Resync");
	/**
	 * ASYNCHRONOUS and SYNCHRONOUS pass an empty array rather than null, so they name a copy mode
	 * without contributing any hardware code; the default factories below pair each of them with
	 * FULL_COPY.
	 */
	public static ContinuousCmdOption ASYNCHRONOUS =new  ContinuousCmdOption("ASYNCHRONOUS",new int[]{},"Asynchronous");
	public static ContinuousCmdOption SYNCHRONOUS =	new  ContinuousCmdOption("SYNCHRONOUS",new int[]{},"Synchronous");
	public static ContinuousCmdOption EXTENDED_DISTANCE = new  ContinuousCmdOption("EXTENDED_DISTANCE",new int[]{0x20},"Extended Distance");

 	/**
 	 * This option passes null for hwFlag instead of an empty array, as do most options below, so
 	 * code that reads an option's hardware flags sees both null and empty arrays across this
 	 * class.
 	 */
 	public static ContinuousCmdOption DO_NOT_FREEZE_IF_CONFIG_LOADED = new  ContinuousCmdOption("DO_NOT_FREEZE_IF_CONFIG_LOADED",null,"Only freeze directly to hardware if a load has not been completed");
	public static ContinuousCmdOption  BYPASS_MM_CHECK = 			new  ContinuousCmdOption("BYPASS_MM_CHECK",new int[]{0xa},"Bypass hw license check on go to sync");
	public static ContinuousCmdOption  THAW_ONLY_IF_FREEZE_STOP_SET = 	new  ContinuousCmdOption("THAW_ONLY_IF_FREEZE_STOP_SET",null,"Thaw only if FreezeStop policy is set");
	/**
	 * The four incremental resync options use the consecutive codes 0x2c, 0x2d, 0x2e and 0x2f, one
	 * per variant, so each variant is a separate object that can be added to a CmdFlags on its
	 * own.
	 */
	public static ContinuousCmdOption INCREMENTAL_RESYNC_INIT = 		new  ContinuousCmdOption("INCREMENTAL_RESYNC_INIT",new int[]{0x2c},"Incremental Resync Init");
	public static ContinuousCmdOption INCREMENTAL_RESYNC_NO_INIT = 		new  ContinuousCmdOption("INCREMENTAL_RESYNC_NO_INIT",new int[]{0x2d},"Incremental Resync No Initialization");
	public static ContinuousCmdOption INCREMENTAL_RESYNC = 		new  ContinuousCmdOption("INCREMENTAL_RESYNC",new int[]{0x2e},"Incremental Resync");
	public static ContinuousCmdOption INCREMENTAL_RESYNC_FAILBACK_FORCE =	new  ContinuousCmdOption("INCREMENTAL_RESYNC_FAILBACK_FORCE",new int[]{0x2f},"Override Incremental Resync time sequence or partner volume check");
	public static ContinuousCmdOption ENABLE_SUSPENSION_ON_DUPLEX =	new  ContinuousCmdOption("ENABLE_SUSPENSION_ON_DUPLEX",new int[]{0x24},"Cause pair to suspend once reaching Duplex");
	public static ContinuousCmdOption PREPARE_INCREMENTAL_RECOVERY =	new  ContinuousCmdOption("PREPARE_INCREMENTAL_RECOVERY",new int[]{0x30},"Prepare Incremental Recovery");
	/**
	 * Unlike most of the pair-filtering options around it, ISSUE_TO_SEC carries a hardware code,
	 * 0x1.
	 */
	public static ContinuousCmdOption ISSUE_TO_SEC =	new  ContinuousCmdOption("ISSUE_TO_SEC",new int[]{0x1},"Issue command to the secondary");
	/**
	 * NO_CASCADING has no hardware code, while CASCADING further down carries 0x2b; they are two
	 * independent objects.
	 */
	public static ContinuousCmdOption NO_CASCADING =	new  ContinuousCmdOption("NO_CASCADING",null,"Do not turn on cascading");
	public static ContinuousCmdOption DO_NOT_STOP_XD_FOR_GM_RECOVER =	new  ContinuousCmdOption("DO_NOT_STOP_XD_FOR_GM_RECOVER",null,"Will cause GM recover to skip the stop XD step ");
	public static ContinuousCmdOption INCLUDE_SUSPENDED_PAIRS =	new  ContinuousCmdOption("INCLUDE_SUSPENDED_PAIRS",null,"Will cause suspended pairs to be included in the command .");
	public static ContinuousCmdOption SET_TA_PAIRS_TO_SUSPENDED =	new  ContinuousCmdOption("SET_TA_PAIRS_TO_SUSPENDED",null,"set target available pairs as supsended");
	public static ContinuousCmdOption ONLY_PAIRS_NOT_IN_CG =	new  ContinuousCmdOption("ONLY_PAIRS_NOT_IN_CG",null,"Will only issue the command to pairs that are not in the CG.");
	public static ContinuousCmdOption FAILOVER_TGTAVAIL_PAIRS =	new  ContinuousCmdOption("FAILOVER_TGTAVAIL_PAIRS",null,"Failover tgt available pairs");
	public static ContinuousCmdOption NOT_SUSPENDED_PAIRS =	new  ContinuousCmdOption("NOT_SUSPENDED_PAIRS",null,"Will only issue the command to Pairs that are not Suspended.");
	public static ContinuousCmdOption ONLY_DEFINED_PAIRS =	new  ContinuousCmdOption("ONLY_DEFINED_PAIRS",null,"Will only issue the command to Defined Pairs.");
	public static ContinuousCmdOption CLEAR_GM_INFO_ON_SUCCESS =		new  ContinuousCmdOption("CLEAR_GM_INFO_ON_SUCCESS",null," Clear all GM Master info on successful terminate");

	/**
	 * Every option from here through the XIV options has a null hardware array, apart from
	 * CASCADING at 0x2b and RESET_SECONDARY_RESERVE at 0x2.
	 */
	public static ContinuousCmdOption DO_NOT_ADD_TO_GROUP =						new  ContinuousCmdOption("DO_NOT_ADD_TO_GROUP",null,"Do not add the pair to the hw cg group");
	public static ContinuousCmdOption DO_NOT_MAKE_DEFINED =						new  ContinuousCmdOption("DO_NOT_MAKE_DEFINED",null,"Do not make the pair defined when terminate issued to secondary");
	public static ContinuousCmdOption TERM_FAILED_OVER_SECONDARY_ONLY =			new  ContinuousCmdOption("TERM_FAILED_OVER_SECONDARY_ONLY",null,"Do not terminate the primary of a failed over pair");
	public static ContinuousCmdOption TERM_FAILED_OVER_PRIMARY_ONLY =			new  ContinuousCmdOption("TERM_FAILED_OVER_PRIMARY_ONLY",null,"Do not terminate the secondary of a failed over pair");
	public static ContinuousCmdOption TERM_DEFINED_PAIRS =						new  ContinuousCmdOption("TERM_DEFINED_PAIRS",null,"Terminate defined pairs");
	public static ContinuousCmdOption TERM_ONLY_DEFINED_PAIRS =					new  ContinuousCmdOption("TERM_ONLY_DEFINED_PAIRS",null,"Terminate ONLY the defined pairs");
	public static ContinuousCmdOption TERM_ONLY_NON_FAILED_OVER_MT_PAIRS =		new  ContinuousCmdOption("TERM_ONLY_NON_FAILED_OVER_MT_PAIRS",null,"Terminate ONLY non failed over multi tgt pairs");
	public static ContinuousCmdOption TERM_IF_6K_800_IN_COPYSET =				new  ContinuousCmdOption("TERM_IF_6K_800_IN_COPYSET",null,"Issue terminate command if any volume in the copyset is 6k or 800");
	public static ContinuousCmdOption IF_6K_800_IN_COPYSET =					new  ContinuousCmdOption("IF_6K_800_IN_COPYSET",null,"Issue command if any volume in the copyset is 6k or 800");
	public static ContinuousCmdOption IF_8000_ONLY_IN_COPYSET =					new  ContinuousCmdOption("IF_8000_ONLY_IN_COPYSET",null,"Issue command only if all volumes in the copyset are 8000 volumes");
	public static ContinuousCmdOption IF_TGT_ESE =								new  ContinuousCmdOption("IF_TGT_ESE",null,"Issue command only if the pair has an ESE tgt volume");
	/**
	 * FORCE_TERM_F12_PAIRS and DO_NOT_ASSIMILATE_PAIRS are separate options with opposite
	 * descriptions, and nothing in this class keeps a caller from putting both in one CmdFlags.
	 */
	public static ContinuousCmdOption FORCE_TERM_F12_PAIRS =					new  ContinuousCmdOption("FORCE_TERM_F12_PAIRS",null,"Terminate pairs that received an F12 and we can not assimilate");
	public static ContinuousCmdOption DO_NOT_ASSIMILATE_PAIRS = new ContinuousCmdOption("DO_NOT_ASSIMILATE_PAIRS",null,"Pairs will not be assimilated if they get an F12 error");
	
	public static ContinuousCmdOption TERM_6K_ESS_PAIRS_ONLY =					new  ContinuousCmdOption("TERM_6K_ESS_PAIRS_ONLY",null,"Only terminate 6K or ESS pairs");
	public static ContinuousCmdOption MARK_SUS_AFTER_STOP =						new  ContinuousCmdOption("MARK_SUS_AFTER_STOP",null,"Mark pairs suspended after the stop");
	public static ContinuousCmdOption CHANGE_GM_OPTIONS =						new  ContinuousCmdOption("CHANGE_GM_OPTIONS",null,"Change the GM options");
	public static ContinuousCmdOption PATHS_NO_CG =								new  ContinuousCmdOption("PATHS_NO_CG", null,"Paths with no consistency group");
	public static ContinuousCmdOption WAIT_FOR_GM_RECOVER_TO_COMPLETE =			new  ContinuousCmdOption("WAIT_FOR_GM_RECOVER_TO_COMPLETE", null,"Wait for the GM recover to complete");
	public static ContinuousCmdOption SKIP_GM_FRR_DURING_RECOVER =				new  ContinuousCmdOption("SKIP_GM_FRR_DURING_RECOVER", null,"Skip the FRR on GM Recover");
	public static ContinuousCmdOption  ALLOW_BYPASS_OF_REMOTE_PATH_ESTABLISH =	new  ContinuousCmdOption("ALLOW_BYPASS_OF_REMOTE_PATH_ESTABLISH", null,"Allows by pass of path establish");
	public static ContinuousCmdOption PATHS_WITH_CG =							new  ContinuousCmdOption("PATHS_WITH_CG", null,"Paths with  consistency group");
	public static ContinuousCmdOption REESTABLISH_ALL_PATHS = 					new  ContinuousCmdOption("REESTABLISH_ALL_PATHS", null,"Reestablish all paths");
	public static ContinuousCmdOption SKIP_PATH_ESTABALISH_PATHS = 				new  ContinuousCmdOption("SKIP_PATH_ESTABALISH_PATHS", null,"Skip reestablish of paths");
	public static ContinuousCmdOption NO_PRE_PURGE =	 						new  ContinuousCmdOption("NO_PRE_PURGE", null,"Do not issue a purge before the stop");
	
	public static ContinuousCmdOption KEEP_ORIGINAL_PAIR_DIRECTION_ON_FAILOVER =new  ContinuousCmdOption("KEEP_ORIGINAL_PAIR_DIRECTION_ON_FAILOVER", null,"Keep Pair direction on FAILOVER");
	public static ContinuousCmdOption ESTABLISH_REVERSE_PATHS = 				new  ContinuousCmdOption("ESTABLISH_REVERSE_PATHS", null,"establish reverse paths");
	public static ContinuousCmdOption REESTABLISH_PAIRS = 						new  ContinuousCmdOption("REESTABLISH_PAIRS", null,"Reestablish pairs");
	public static ContinuousCmdOption PAIRS_DRAINED_AND_CONSISTENT = 			new  ContinuousCmdOption("PAIRS_DRAINED_AND_CONSISTENT", null,"Pairs drained and consistent");
	public static ContinuousCmdOption SEQUENCE_X_DETERMINES_FULLCOPY = 			new  ContinuousCmdOption("SEQUENCE_X_DETERMINES_FULLCOPY", null,"Another sequence determines fullcopy");
	public static ContinuousCmdOption TERM_ONLY_IF_SEQ_X_DEFINED =				new  ContinuousCmdOption("TERM_ONLY_IF_SEQ_X_DEFINED", null,"Only do the terminate if the sequence specified is in a defined state");
	public static ContinuousCmdOption DO_NOT_TERM_TO_SEC_AS_SEC =				new  ContinuousCmdOption("DO_NOT_TERM_TO_SEC_AS_SEC", null,"Do not issue the terminate to the secondary as a secondary");
	public static ContinuousCmdOption SEQUENCE_X_MUST_BE_TGT_AVAIL_FIRST =		new  ContinuousCmdOption("SEQUENCE_X_MUST_BE_TGT_AVAIL_FIRST", null,"Another sequence must be in target available first");
	public static ContinuousCmdOption USE_SEQ_X_CONSISTENCY =					new  ContinuousCmdOption("USE_SEQ_X_CONSISTENCY", null,"use consistency of sequence x if the flash for the pair was successful");
	public static ContinuousCmdOption CHECK_SEQ_X_CONSISTENCY_FIRST =			new  ContinuousCmdOption("CHECK_SEQ_X_CONSISTENCY_FIRST", null,"check consistency of sequence x first");
	public static ContinuousCmdOption CHECK_OOS_DRAINED_FOR_CONSISTENCY =		new  ContinuousCmdOption("CHECK_OOS_DRAINED_FOR_CONSISTENCY", null,"validate OOS is zero for consistency");

	public static ContinuousCmdOption NO_TERMINATE_MARK_TGT_DEFINED	=			new  ContinuousCmdOption("NO_TERMINATE_MARK_TGT_DEFINED",null,"do not issue a terminate...just mark all pairs tgt defined");		

	public static ContinuousCmdOption DONT_START_ON_NEW_COPYSET =				new  ContinuousCmdOption("DONT_START_ON_NEW_COPYSET", null,"GM will be not be started when a new copyset is added to an active session");		
	public static ContinuousCmdOption ALLOW_START_WITH_PRODUCTION_ROLE_TARGET =	new  ContinuousCmdOption("ALLOW_START_WITH_PRODUCTION_ROLE_TARGET", null,"allow the start even though production role is on H2");		
	public static ContinuousCmdOption START_FPC_POLLING =						new  ContinuousCmdOption("START_FPC_POLLING", null,"GM will start the first pass complete poller for the XD sequence");		
	public static ContinuousCmdOption GM_PAUSE_NOT_CONSISTENT =					new  ContinuousCmdOption("GM_PAUSE_NOT_CONSISTENT", null,"GM will mark pairs inconsistent on the pause");
	public static ContinuousCmdOption MM_CONSISTENT_AFTER_STOP =				new  ContinuousCmdOption("MM_CONSISTENT_AFTER_STOP", null,"MM will mark pairs consistent on the stop");

	/**
	 * TERM_GM_FC_PAIRS and DO_NOT_TERM_GM_FC_PAIRS are two distinct objects rather than one option
	 * with a value, so whichever one appears in a CmdFlags must be checked separately by the code
	 * that reads it.
	 */
	public static ContinuousCmdOption TERM_GM_FC_PAIRS = new  ContinuousCmdOption("TERM_GM_FC_PAIRS", null,"Terminate the GM FC journal pairs when terminating the Master");
	public static ContinuousCmdOption DO_NOT_TERM_GM_FC_PAIRS = new  ContinuousCmdOption("DO_NOT_TERM_GM_FC_PAIRS", null,"Do NOT Terminate the GM FC journal pairs when terminating the Master");
	
	/**
	 * CASCADING carries hardware code 0x2b, in contrast to NO_CASCADING earlier in the list, which
	 * has none.
	 */
	public static ContinuousCmdOption CASCADING =  new  ContinuousCmdOption("CASCADING",new int[]{0x2b},"Cascading");
	/**
	 * RESET_SECONDARY_RESERVE carries code 0x2, which is distinct from ISSUE_TO_SEC at 0x1.
	 */
	public static ContinuousCmdOption RESET_SECONDARY_RESERVE =  new  ContinuousCmdOption("RESET_SECONDARY_RESERVE",new int[]{0x2},"PPRC establishments will reset any reserves on the secondary site.");
	public static ContinuousCmdOption ENABLE_ACCESS = 					new  ContinuousCmdOption("ENABLE_ACCESS",null,"Will allow access to target volume and start change recording.");
	public static ContinuousCmdOption DISABLE_HEARTBEAT = 				new  ContinuousCmdOption("DISABLE_HEARTBEAT",null,"Disabling heartbeat");
	/**
	 * The name string passed here is PREPARED_PAIRS, not the field name, so anything that works
	 * from the option's name sees PREPARED_PAIRS.
	 */
	public static ContinuousCmdOption ONLY_PREPARED_PAIRS = 			new  ContinuousCmdOption("PREPARED_PAIRS",null,"Filter by pairs marked as prepared.");
	public static ContinuousCmdOption ONLY_PAIRS_IN_CG = 				new  ContinuousCmdOption("ONLY_PAIRS_IN_CG",null,"Filter by pairs marked as in hardware consistency group");
	public static ContinuousCmdOption FORCE_REMOVE_PAIR = 					new  ContinuousCmdOption("FORCE_REMOVE_PAIR",null,"Remove the pair even if an error occurs on the hardware");
	public static ContinuousCmdOption SKIP_SUSPEND_GC = 					new  ContinuousCmdOption("SKIP_SUSPEND_GC",null,"Do not suspend the Global Copy pairs");
	public static ContinuousCmdOption BYPASS_PAUSE_WITH_CONSISTENCY = 		new  ContinuousCmdOption("BYPASS_PAUSE_WITH_CONSISTENCY",null,"Bypass all options to suspend with consistency");
	public static ContinuousCmdOption PRACTICE_FLASH = 						new  ContinuousCmdOption("PRACTICE_FLASH",null,"This is a practice flash");
	public static ContinuousCmdOption IF_SEQ_X_FROZEN = 					new  ContinuousCmdOption("IF_SEQ_X_FROZEN",null,"If pair in seq X is frozen then issue forced failover after unplanned hyperswap");
	/**
	 * The name string passed here is ONLY_UNFENCE_TARGET, not the field name, and the description
	 * matches that string, so anything that works from the option's name sees ONLY_UNFENCE_TARGET.
	 */
	public static ContinuousCmdOption SKIP_UNFENCE = 						new  ContinuousCmdOption("ONLY_UNFENCE_TARGET",null,"Only unfence the target");
	public static ContinuousCmdOption DONT_TERM_IF_PAIRS_TGT_DEFINED_PENDING =new  ContinuousCmdOption("DONT_TERM_IF_PAIRS_TGT_DEFINED_PENDING",null,"Dont terminate at the target if defined pending");
	public static ContinuousCmdOption KEEP_MASTER_SELECTION = 				new  ContinuousCmdOption("KEEP_MASTER_SELECTION",null,"keep the master selection info");
	public static ContinuousCmdOption REMOVE_LSS_SESSIONS = 				new  ContinuousCmdOption("REMOVE_LSS_SESSIONS",null,"remove the lss sessions and volumes from the lss sessions");
	public static ContinuousCmdOption XIV_START_SKIP_ACTIVATE = 			new  ContinuousCmdOption("XIV_START_SKIP_ACTIVATE",null,"During XIV start skip activating the mirrors");
	public static ContinuousCmdOption XIV_START_ACTIVATE_ONLY = 			new  ContinuousCmdOption("XIV_START_ACTIVATE_ONLY",null,"During XIV start activate the existing mirrors");

	/**
	 * Builds a new CmdFlags on each call rather than sharing one instance, holding FULL_COPY (0x7)
	 * and SYNCHRONOUS (empty array).
	 */
	public static CmdFlags getCmdFlagsWithDefaultOptions(){
		return new CmdFlags( FULL_COPY, SYNCHRONOUS );
	}

	/**
	 * This is the asynchronous counterpart of the default: it swaps SYNCHRONOUS for ASYNCHRONOUS
	 * and adds EXTENDED_DISTANCE, so the bundle carries codes 0x7 and 0x20.
	 */
	public static CmdFlags getCmdFlagsWithDefaultAsyncOptions(){
		return new CmdFlags( FULL_COPY, ASYNCHRONOUS, EXTENDED_DISTANCE );
	}

	/**
	 * Uses the no-argument CmdFlags constructor, giving a bundle that holds no option from this
	 * class.
	 */
	public static CmdFlags getCmdFlagsWithNoOptions(){
		return new CmdFlags();
	}
	
	/**
	 * Wraps the single option TERM_ONLY_NON_FAILED_OVER_MT_PAIRS, which has a null hardware array.
	 */
	public static CmdFlags getCmdFlagsToCleanupMultiTgtNonFailedOverRels(){
		return new CmdFlags( TERM_ONLY_NON_FAILED_OVER_MT_PAIRS);
	}

	/**
	 * Wraps the single option THAW_ONLY_IF_FREEZE_STOP_SET, which has a null hardware array.
	 */
	public static CmdFlags getCmdFlagsForInternalThawOnStart(){
		return new CmdFlags( THAW_ONLY_IF_FREEZE_STOP_SET );
	}
	
	/**
	 * Wraps the single option ONLY_PAIRS_IN_CG, which has a null hardware array.
	 */
	public static CmdFlags getCmdFlagsForSwapRecover(){
		return new CmdFlags( ONLY_PAIRS_IN_CG );
	}
	
	/**
	 * Same as getCmdFlagsWithDefaultOptions except that RESYNC (0x8) replaces FULL_COPY (0x7).
	 */
	public static CmdFlags getCmdFlagsWithResyncOptions(){
		return new CmdFlags( RESYNC, SYNCHRONOUS );
	}
	
}
