/*
 * Builds the state machine for a two-role copy session as tables keyed by name. The session has
 * one H1-H2 sequence that can run synchronously or asynchronously (the modes tagged GC) and can be
 * swapped, recovered and migrated. The constructor sets the fixed policy attributes. The
 * overridden build hooks then fill in the license, the valid-command list, the option table, the
 * single sequence, eleven mode tables of states and the operations table. States hold no object
 * links: a command or event names an operation key, a starting step and target state names. Each
 * operation in turn names the state it enters on "complete", "success" or "error". The role
 * strings passed to changeProdRole are the same strings used as mode names, so renaming one means
 * renaming every string that must match it.
 */
package com.ibm.csm.common.policy.rules;

import com.ibm.csm.common.license.FeatureLicense;
import com.ibm.csm.common.options.FreezePolicyOption;
import com.ibm.csm.common.options.HyperswapOptions;
import com.ibm.csm.common.options.MMFailIfTgtOnlineOption;
import com.ibm.csm.common.options.MMHyperswapOptions;
import com.ibm.csm.common.options.OpenSwapOptions;
import com.ibm.csm.common.options.Options;
import com.ibm.csm.common.options.ResetSecondaryReserveOption;
import com.ibm.csm.common.options.ZOSHardenedFreezeOption;
import com.ibm.csm.common.options.ZOSHardwareReservesOption;
import com.ibm.csm.common.options.ZOSSysplexOrSystemName;
import com.ibm.csm.common.policy.CopyRules;
import com.ibm.csm.common.policy.CopyRulesFormationException;
import com.ibm.csm.common.policy.Event;
import com.ibm.csm.common.policy.ForceStateMgrUpdateAction;
import com.ibm.csm.common.policy.MigrationAction;
import com.ibm.csm.common.policy.Operation;
import com.ibm.csm.common.policy.Sequence;
import com.ibm.csm.common.policy.SequenceOptions;
import com.ibm.csm.common.policy.SessionSiteRoleMap;
import com.ibm.csm.common.policy.State;
import com.ibm.csm.common.policy.StepBreakOnErrorAction;
import com.ibm.csm.common.policy.UserCommand;
import com.ibm.csm.common.policy.flags.CmdFlags;
import com.ibm.csm.common.policy.flags.ContinuousCmdOption;
import com.ibm.csm.common.policy.lib.SessionSteps;
import com.ibm.csm.common.policy.lib.ops.FreezeOperation;
import com.ibm.csm.common.policy.lib.ops.ThawOperation;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * Format the Metro Mirror FO/B copy rules
 */
public class MMRules extends CopyRules {
    /**
     * Serialization version id for this class; under Java serialization, changing it makes
     * instances written with the old value fail to read back.
     */
    private static final long serialVersionUID             = 17168131981100631L;
    /**
     * Display name of the policy; the no-argument constructor passes it as the name argument to
     * the CopyRules constructor.
     */
    public static final String NAME                        = "Metro Mirror Failover/Failback";
    /**
     * Passed by the no-argument constructor as both the short name and the sequence type, and
     * reused in buildSequences as the sequence type and as the display type for modes that have no
     * GC entry.
     */
    public static final String SHORT_NAME                  = "MM";

    /**
     * Feature license handed to setLicense in buildLicense.
     */
    private static final FeatureLicense LICENSE            = FeatureLicense.FEATURE_ADVANCED;
    /**
     * Holds the same value, 3, that the constructor writes as a literal into
     * requiredFeatureVersion, so the two must be kept in step by hand.
     */
    private static final int LICENSE_VERSION               = 3;

    /**
     * Mode names. Each one is both the key of a state table created in buildStates and a
     * production-role value that operations pass to changeProdRole. For example,
     * ENABLE_TO_SITE_2_OP sets the role to "H1*B", and "H1*B" is the mode whose Target Available
     * state offers Re-enable Copy to Site 1.
     */
    public static final String HOST_1_MODE_B               = "H1*B"; 
    public static final String HOST_2_MODE_B               = "H2*B";
    /**
     * The four GC mode strings, with and without "*B", are also the modes given asynchronous start
     * flags and the "GC" display type in buildSequences.
     */
    public static final String HOST_1_MODE_GC              = "H1*GC";
    public static final String HOST_2_MODE_GC              = "H2*GC"; 
    public static final String HOST_1_MODE_GC_B            = "H1*GC*B"; 
    public static final String HOST_2_MODE_GC_B            = "H2*GC*B";
    /**
     * "H2*[postHS]" is the role set by both HYPERSWAP_H1H2_OP and HYPERSWAP_EVENT_H1H2_OP. The
     * Target Available state in this mode offers only Start, Terminate and Release I/O, and it
     * reacts to no events.
     */
    public static final String HOST_2_MODE_POST_HS         = "H2*[postHS]";
    public static final String HOST_1_MODE_POST_HS         = "H1*[postHS]";
    /**
     * Role set at the end of a migration swap, by SWAP_H1H2_OP and SYNCANDSWAP_EVENT_H1H2_OP. Its
     * Target Available state has no Start commands, only Terminate, Release I/O, Unfence and Clip,
     * and Undo Clip.
     */
    public static final String HOST_2_MODE_POST_MIG        = "H2*[postMig]";

    /**
     * Name of the single sequence. It also forms event names by plain concatenation: "ALL " +
     * "H1-H2" + "Prepared" gives "ALL H1-H2Prepared", with no space between the sequence and the
     * state word. Any change to this text changes every such event name as well.
     */
    public static final String SEQUENCEH1H2                = "H1-H2";	
    /**
     * User command labels. The same strings are passed to State.hasCommand in buildStates and
     * listed in CSRCvalidCmds, so a label edited in one place is edited in both.
     */
    public static final String STARTH1H2_USERCMD           = "Start H1->H2";
    public static final String STARTGCH1H2_USERCMD         = "StartGC H1->H2";
    public static final String STARTH2H1_USERCMD           = "Start H2->H1";
    public static final String STARTGCH2H1_USERCMD         = "StartGC H2->H1";
    public static final String SUSPEND_USERCMD             = "Suspend";
    public static final String STOP_WHEN_DRAINED_USERCMD   = "Stop When Drained";
    public static final String STOP_USERCMD                = "Stop";
    public static final String TERMINATE_USERCMD           = "Terminate";
    public static final String RECOVER_USERCMD             = "Recover";
    /**
     * The command shown as "Release I/O" runs THAW_OP in each state that offers it.
     */
    public static final String UNFREEZE_USERCMD            = "Release I/O";
    public static final String HYPERSWAP_USERCMD           = "HyperSwap";
    public static final String SYNCANDSWAP_USERCMD         = "Sync And Swap";
    public static final String SYNC_USERCMD                = "Sync";
    public static final String SWAP_USERCMD                = "Swap";
    public static final String ENABLE_COPY_TO_SITE_1_USERCMD    = "Enable Copy to Site 1"; 
    public static final String ENABLE_COPY_TO_SITE_2_USERCMD    = "Enable Copy to Site 2";
    public static final String REENABLE_COPY_TO_SITE_1_USERCMD  = "Re-enable Copy to Site 1"; 
    public static final String REENABLE_COPY_TO_SITE_2_USERCMD  = "Re-enable Copy to Site 2";
    public static final String PREPARE_FOR_SECONDARY_MIGRATION_USERCMD = "Prepare for Secondary Migration";
    public static final String VALIDATE_FOR_SECONDARY_MIGRATION_USERCMD = "Validate for Secondary Migration";
    public static final String MIGRATE_SECONDARY_USERCMD   = "Migrate Secondary";
    public static final String UNFENCE_AND_CLIP            = "Unfence and Clip";
    public static final String UNDO_CLIP                   = "Undo Clip";

    /**
     * The 23 command labels this policy accepts. Each label that buildStates attaches through
     * hasCommand is in this list. The same array is passed by the no-argument constructor and
     * again by buildValidCommands.
     */
    public static final String[] CSRCvalidCmds = new String[] {
        STARTH2H1_USERCMD,
        STARTGCH2H1_USERCMD,
        STARTH1H2_USERCMD, 
        STARTGCH1H2_USERCMD,
        SUSPEND_USERCMD,
        STOP_WHEN_DRAINED_USERCMD,
        STOP_USERCMD,
        TERMINATE_USERCMD,
        RECOVER_USERCMD,
        UNFREEZE_USERCMD,
        ENABLE_COPY_TO_SITE_1_USERCMD,
        ENABLE_COPY_TO_SITE_2_USERCMD, 
        REENABLE_COPY_TO_SITE_1_USERCMD,
        REENABLE_COPY_TO_SITE_2_USERCMD,
        HYPERSWAP_USERCMD, 
        PREPARE_FOR_SECONDARY_MIGRATION_USERCMD,
        VALIDATE_FOR_SECONDARY_MIGRATION_USERCMD,
        MIGRATE_SECONDARY_USERCMD,
        SYNCANDSWAP_USERCMD,
        SYNC_USERCMD,
        SWAP_USERCMD,
        UNFENCE_AND_CLIP,
        UNDO_CLIP
    };       
    /**
     * Maps the site label "Site 1" to role H1 and "Site 2" to role H2. The Enable and Re-enable
     * Copy to Site commands use the same site numbering in their labels.
     */
    public static final SessionSiteRoleMap[] sessionSites =
        new SessionSiteRoleMap[] { new SessionSiteRoleMap("Site 1", new String[] { "H1" }),
                                   new SessionSiteRoleMap("Site 2", new String[] { "H2" })   
    };
    /**
     * Role names. Index 0, "H1", is the starting production role and the value written back by
     * Terminate and by the H1-side role changes. Index 1, "H2", is the value written by Recover
     * from H1 and by the other H2-side role changes.
     */
    public static final String[] roles = new String[] { "H1", "H2" };

    /**
     * Hardware platform names passed as supportedHW by the no-argument constructor.
     */
    public static final String[] hwSupported       = new String[] { "ESS",
                                                                    "DS6000",
                                                                    "DS8000",
                                                                    "SVC" };

    /**
     * Hardware command names given to runCmdAction and singleCmdStep. RECOVER_HWCMD carries the
     * text "failover", which the recover, hyperswap, swap and swap-recover operations all issue.
     */
    public static final String START_HWCMD             = "start";
    public static final String FREEZE_HWCMD            = "freeze";
    public static final String STOP_HWCMD              = "stop";
    public static final String TERMINATE_HWCMD         = "terminate";
    public static final String THAW_HWCMD              = "thaw";
    public static final String RECOVER_HWCMD           = "failover";
    public static final String CHECK_CONSISTENCY       = "checkConsistency";
    public static final String ADMIN_PATHS             = "administerPath";

    /**
     * Operation keys. Each one is both the name given to an Operation and its key in the
     * operations table. Commands and events reach operations only through these strings, so two
     * constants with equal text would share one table entry and the later put would replace the
     * earlier one. The text can differ from the constant name: START_OPH1 holds "START_OP".
     */
    public static final String START_OPH1              = "START_OP";
    public static final String STARTGC_OPH1            = "STARTGC_OP";
    public static final String STARTGC_READY_TO_MIG_OPH1            = "STARTGC_READY_TO_MIG_OPH1";
    public static final String START_OPH2              = "START_OPH2";
    public static final String STARTGC_OPH2            = "STARTGC_OPH2";
    public static final String STOP_OP                 = "STOP_OP";
    public static final String STOP_GC_OP              = "STOP_GC_OP";
    public static final String STOP_GC_READY_TO_MIGRATE_OP = "STOP_GC_READY_TO_MIGRATE_OP";
    public static final String STOP_WHEN_DRAINED_OP    = "STOP_WHEN_DRAINED_OP";
    public static final String SUSPEND_WHEN_DRAINED_READY_TO_MIG_OP    = "SUSPEND_WHEN_DRAINED_READY_TO_MIG_OP";
    public static final String FREEZE_OP               = "FREEZE_OP";
    public static final String SUSPEND_IOS_OP          = "SUSPEND_IOS_OP";
    public static final String FREEZE_RELEASE_IO_OP    = "FREEZE_RELEASE_IO_OP";
    public static final String GO_CONSISTENT_OP        = "GO_CONSISTENT_OP";
    public static final String GO_CONSISTENT_READY_TO_MIGRATE_OP        = "GO_CONSISTENT_READY_TO_MIGRATE_OP";
    public static final String GO_CONSISTENT_OPH2      = "GO_CONSISTENT_OPH2";
    public static final String CONVERT_TO_GC_OP        = "CONVERT_TO_GC_OP";
    public static final String CONVERT_TO_MM_OP        = "CONVERT_TO_MM_OP";
    public static final String CONVERT_TO_GC_OPH2      = "CONVERT_TO_GC_OPH2";
    public static final String CONVERT_TO_MM_OPH2      = "CONVERT_TO_MM_OPH2";
    public static final String TERMINATE_OP            = "TERMINATE";
    public static final String TERMINATE_READY_TO_MIGRATE_OP = "TERMINATE_READY_TO_MIGRATE_OP";
    /**
     * RECOVER_OP holds "RECOVER" and RECOVER_OP_H2 holds "RECOVER H2", with a space; lookups use
     * the exact text.
     */
    public static final String RECOVER_OP              = "RECOVER";
    public static final String RECOVER_OP_H2           = "RECOVER H2";
    public static final String RECOVER_GC_OP           = "RECOVER_GC_OP";
    public static final String RECOVER_GC_OP_H2        = "RECOVER_GC_OP_H2";
    public static final String SWAP_RECOVER_OP         = "SWAP_RECOVER";
    public static final String SWAP_RECOVER_OP_H2      = "SWAP_RECOVER_H2";
    public static final String THAW_OP                 = "THAW_OP"; 
    public static final String UNFENCE_AND_CLIP_OP     = "UNFENCE_AND_CLIP_OP";
    public static final String UNDO_CLIP_OP            = "UNDO_CLIP_OP";
    public static final String ENABLE_TO_SITE_1_OP     = "ENABLE_TO_SITE_1_OP";
    public static final String ENABLE_TO_SITE_1_GC_OP  = "ENABLE_TO_SITE_1_GC_OP";
    public static final String ENABLE_TO_SITE_2_OP     = "ENABLE_TO_SITE_2_OP";
    public static final String ENABLE_TO_SITE_2_GC_OP  = "ENABLE_TO_SITE_2_GC_OP";
    public static final String REENABLE_TO_SITE_1_OP   = "REENABLE_TO_SITE_1_OP";
    public static final String REENABLE_TO_SITE_1_GC_OP= "REENABLE_TO_SITE_1_GC_OP";
    public static final String REENABLE_TO_SITE_2_OP   = "REENABLE_TO_SITE_2_OP";
    public static final String REENABLE_TO_SITE_2_GC_OP= "REENABLE_TO_SITE_2_GC_OP";
    public static final String ENABLE_START_FROM_SITE_2_OP  = "ENABLE_START_FROM_SITE_2_OP";
    public static final String REENABLE_START_FROM_SITE_1_OP = "REENABLE_START_FROM_SITE_1_OP";
    public static final String MOVE_BACK_TO_SUS_H1_OP  = "MOVE_BACK_TO_SUS_H1_OP";
    public static final String MOVE_BACK_TO_SUS_H2_OP  = "MOVE_BACK_TO_SUS_H2_OP";
    public static final String HYPERSWAP_H1H2_OP       = "HYPERSWAP_H1H2_OP";
    /**
     * Operations run in reply to a "hyperswap event". Unlike HYPERSWAP_H1H2_OP and
     * HYPERSWAP_H2H1_OP, which the HyperSwap command runs, they issue no hyperswap command
     * themselves.
     */
    public static final String HYPERSWAP_EVENT_H1H2_OP = "HYPERSWAP_EVENT_H1H2_OP";
    public static final String RESTART_OPH1            = "RESTART_OPH1";
    /**
     * Despite reading like event names, ALL_PAIRS_SUSPENDED and ALL_PAIRS_DEFINED are operation
     * keys. Prepared in H2 runs ALL_PAIRS_DEFINED when the sequence reports Defined.
     */
    public static final String ALL_PAIRS_SUSPENDED     = "ALL_PAIRS_SUSPENDED";
    public static final String ALL_PAIRS_DEFINED       = "ALL_PAIRS_DEFINED";
    /**
     * Start operation used by the Start H1->H2 command from the Target Available states of modes
     * H2 and H2*GC, in place of START_OPH1.
     */
    public static final String START_AFTER_REC_H1      = "START_AFTER_REC_H1";
    public static final String HYPERSWAP_EVENT_H2H1_OP = "HYPERSWAP_EVENT_H2H1_OP";
    public static final String RESTART_OPH2            = "RESTART_OPH2";
    public static final String HYPERSWAP_H2H1_OP       = "HYPERSWAP_H2H1_OP";
    /**
     * Secondary-migration operations. PREP_SEC_MIGRATION_OP moves the session into Ready to
     * Migrate, and the CLEAN_* keys name cleanup operations built by the two helper methods at the
     * end of the class.
     */
    public static final String PREP_SEC_MIGRATION_OP   = "PREP_SEC_MIGRATION_OP";
    public static final String VAL_SEC_MIGRATION_OP   = "VAL_SEC_MIGRATION_OP";
    public static final String CLEAN_SEC_MIG_THEN_DEFINED_OP   = "CLEAN_SEC_MIG_THEN_DEFINED_OP";
    public static final String CLEAN_SEC_MIG_THEN_SUSPENDED_OP   = "CLEAN_SEC_MIG_THEN_SUSPENDED_OP";
    public static final String CLEAN_PRIM_MIG_THEN_DEFINED_OP   = "CLEAN_PRIM_MIG_THEN_DEFINED_OP";
    public static final String CLEAN_PRIM_MIG_THEN_SUSPENDED_OP   = "CLEAN_PRIM_MIG_THEN_SUSPENDED_OP";
    public static final String MIGRATE_SECONDARY_OP    = "MIGRATE_SECONDARY_OP";
    /**
     * Primary-migration swap operations. The Sync And Swap and Sync commands lead into Preparing
     * to Swap, and the Swap command and the hyperswap event finish the swap into the H2*[postMig]
     * mode.
     */
    public static final String SYNCANDSWAP_H1H2_OP     = "SYNCANDSWAP_H1H2_OP";
    public static final String SYNCANDSWAP_EVENT_H1H2_OP = "SYNCANDSWAP_EVENT_H1H2_OP";
    public static final String SYNC_H1H2_OP            = "SYNC_H1H2_OP";
    public static final String SWAP_H1H2_OP            = "SWAP_H1H2_OP";

    /**
     * Name given to the first step of most operations and passed to commandRuns and Event.runOp as
     * the step to start from. For example, START_OPH1's direction-change step is named "INIT", so
     * its commands start at that step.
     */
    public static final String INIT_STEP               = "INIT";
    /**
     * FREEZE_RELEASE_IO_OP names its first step with the literal "FREEZE", and the Suspending
     * states start that operation at FREEZE_STEP. The two strings are equal, which is what lets
     * the start step be found.
     */
    public static final String FREEZE_STEP             = "FREEZE";
    /**
     * Holds the same text as FREEZE_STEP, so either constant names the same step.
     */
    public static final String FREEZE_WITH_TPCR_STEP   = "FREEZE";
    public static final String THAW_STEP               = "THAW";

    /**
     * Event names handled by several Preparing, Prepared, Suspending, Suspended and Target
     * Available states. SWITCH_H1H2 always runs START_OPH1 and SWITCH_H2H1 always runs START_OPH2,
     * with no start step given.
     */
    public static final String SWITCH_H1H2             = "Switch to H1H2";
    public static final String SWITCH_H2H1             = "Switch to H2H1";
    /**
     * Event that sends Preparing to Swap back to Preparing.
     */
    public static final String SYNCANDSWAP_ERROR       = "SyncAndSwap Error";
    public static final String UNKNOWN_STATE           = "Unknown";
    
    //Create flags with all default options
    private static final CmdFlags defaultCreateFlags  = ContinuousCmdOption.getCmdFlagsWithDefaultOptions();
    /**
     * Default participating sequences. Java runs static initializers in textual order, so this
     * list is created here and filled with "H1-H2" by the static block below before any
     * constructor can read it.
     */
    public static final ArrayList<String> defpartSeqs = new ArrayList<String>();

    // the list of property enabled options
    public static ArrayList<String> PROP_ENABLED_OPTIONS = new ArrayList<String>() {};
    
    // build the static reference arrays
    static {
        // The only default participating sequence; it has to equal the key buildSequences puts
        // into the sequences table.
        defpartSeqs.add(SEQUENCEH1H2);
    }

    /**
     * Generic Constructor - to be consistent with the abstract constructor.
     * 
     * @param name           the name to provide for this policy.
     * @param shortName      the shortName to provide for this policy.
     * @param policySeqType  the Sequence type used within this policy.
     * @param roleNames      the role names that are allowed for this policy.
     */
    public MMRules(String name, String shortName, String policySeqType, int allowableNumVolumes, String[] validCmds, String[] supportedHW, SessionSiteRoleMap[] sessionSites, String[] roleNames, String category, List<String> defaultParticipatingSeqs) {
        // The superclass receives all descriptive values first; the setters that follow adjust the
        // instance after that.
        super(name, shortName, policySeqType, allowableNumVolumes, validCmds, supportedHW, sessionSites, roleNames, category, defaultParticipatingSeqs);
        // Enables freeze for this policy; FREEZE_OP and FREEZE_RELEASE_IO_OP are the operations in
        // this class that freeze.
        setAllowfreeze(true);
        // Written directly into the inherited field with a literal 3, the same value as
        // LICENSE_VERSION.
        requiredFeatureVersion = 3;
        // The command checker is named by a fully qualified class-name string, so renaming or
        // moving that class breaks this link without a compile error.
        setCheckCmdClass("com.ibm.csm.server.checkcmd.MMCmdChecker");  
        // The session starts with "H1" as its production role, the same value Terminate restores
        // in its last step.
        setStartingProductionRole(roles[0]);
	
        // set up the list of property enabled options
        setListOfPropertyEnabledOptions(PROP_ENABLED_OPTIONS);
    }

    /**
     * Constructor.
     */
    public MMRules() {
        // Uses NAME, SHORT_NAME as both the short name and the sequence type, the 23-entry command
        // list, the four hardware names, the two site mappings, the two roles, the category
        // "Synchronous" and the list holding "H1-H2".
        this(NAME, SHORT_NAME, SHORT_NAME, 2, CSRCvalidCmds, hwSupported, sessionSites, roles, "Synchronous", defpartSeqs);
    }

    /**
     * Setup the license
     */
    @Override
    protected void buildLicense () {
        // Hands LICENSE to the superclass; this class keeps no other license state.
        super.setLicense(LICENSE);
    }

    /**
     * Setup the Valid Commands that can be issued to sequences based on this rules's states (modes).
     */
    @Override
    protected void buildValidCommands() {
        // Sets the same CSRCvalidCmds array that the no-argument constructor already passed to the
        // superclass.
        super.setValidCmds(CSRCvalidCmds);
    }

    /**
     * Build and store additional options.
     */
    @Override
    protected void buildOptions() {
        // Nine options keyed by free-form strings that mix spaces and upper case. Code that reads
        // them must use the exact key text. Hashtable throws NullPointerException on a null value,
        // so every option object here must be non-null.
        Hashtable<String, Options> options = new Hashtable<String, Options>();
	options.put("Hardened Freeze", new ZOSHardenedFreezeOption(false));
	// Defaults: reserve reset is disabled, freeze uses the freeze-and-go policy, and the
	// fail-if-target-online check is set.
	options.put("RESET_SECONDARY_RESERVE", ResetSecondaryReserveOption.DISABLED);
	options.put("FREEZE_POLICY", FreezePolicyOption.FREEZE_AND_GO_POLICY);
	options.put("FAIL_IF_TGT_ONLINE", MMFailIfTgtOnlineOption.FAIL_IF_TGT_ONLINE_SET);
	// The three swap option objects are created fresh on each buildOptions call rather than shared
	// constants.
	options.put("HYPERSWAP", new HyperswapOptions());
	options.put("MMHYPER", new MMHyperswapOptions());
	options.put("OPENSWAP", new OpenSwapOptions());
	options.put("ZOSSysplexOrSystemName", ZOSSysplexOrSystemName.NONE);
	options.put("Hardware Reserves", new ZOSHardwareReservesOption(false));
        setOptions(options) ;
    }

    /**
     * Setup the default sequences
     */
    @Override
    protected void buildSequences() {
        // The source and target roles come from getRoles() indices 0 and 1, which for the
        // no-argument constructor are "H1" and "H2". SHORT_NAME is passed as both type arguments.
        Sequence sequenceAB = new Sequence(SEQUENCEH1H2, SHORT_NAME, SHORT_NAME, 0, 1, getRoles()[0], getRoles()[1]);
        // Marks the sequence as able to hyperswap; the LOAD_TEST, purge, suspend and swap
        // hyperswap actions in buildOperations all run on this sequence.
        sequenceAB.setHyperswapable(true);

        // Fallback start options for every mode without its own entry below, such as H1, H1*B, the
        // postHS modes and H2*[postMig]. It uses the default continuous flags and is shown with
        // type SHORT_NAME.
        sequenceAB.addOptionWhileInMode(
                SequenceOptions.ALL_NON_SPECIFIED_MODES,
                SequenceOptions.startPairsWithOptions(ContinuousCmdOption.getCmdFlagsWithDefaultOptions()).andShowAsType(SHORT_NAME));
        // Each of the four GC modes (H1*GC, H1*GC*B, H2*GC, H2*GC*B) gets the default asynchronous
        // flags and is shown as "GC". A new GC mode would fall back to the synchronous default
        // unless it is added here.
        sequenceAB.addOptionWhileInMode(
                HOST_1_MODE_GC,
                SequenceOptions.startPairsWithOptions(ContinuousCmdOption.getCmdFlagsWithDefaultAsyncOptions()).andShowAsType("GC"));
        sequenceAB.addOptionWhileInMode(
                HOST_1_MODE_GC_B,
                SequenceOptions.startPairsWithOptions(ContinuousCmdOption.getCmdFlagsWithDefaultAsyncOptions()).andShowAsType("GC"));
        sequenceAB.addOptionWhileInMode(
                HOST_2_MODE_GC,
                SequenceOptions.startPairsWithOptions(ContinuousCmdOption.getCmdFlagsWithDefaultAsyncOptions()).andShowAsType("GC"));
        sequenceAB.addOptionWhileInMode(
                HOST_2_MODE_GC_B,
                SequenceOptions.startPairsWithOptions(ContinuousCmdOption.getCmdFlagsWithDefaultAsyncOptions()).andShowAsType("GC"));
        // Stored under "H1-H2", the same key used by functionalSeqs, defpartSeqs and the
        // concatenated event names.
        sequences.put(SEQUENCEH1H2, sequenceAB );

    }

    /**
     * Setup the states
     */
    @Override
    protected void buildStates() {
        // Initialize the states within each mode.
        Hashtable<String, State> statesH1      = addStateToRules("H1");
        // Each call registers a mode and returns its state table. States enter a table either
        // through State.addToMode or addToModes, or by a direct put of the State under its own
        // name; both ways appear below. Eleven modes are created: five for H1 and six for H2.
        Hashtable<String, State> statesH1_B    = addStateToRules(HOST_1_MODE_B);
        Hashtable<String, State> statesH1_GC   = addStateToRules(HOST_1_MODE_GC);
        Hashtable<String, State> statesH1_GC_B = addStateToRules(HOST_1_MODE_GC_B);
        Hashtable<String, State> statesH1_posths = addStateToRules(HOST_1_MODE_POST_HS);

        Hashtable<String, State> statesH2      = addStateToRules("H2");
        Hashtable<String, State> statesH2_B    = addStateToRules(HOST_2_MODE_B);
        Hashtable<String, State> statesH2_GC   = addStateToRules(HOST_2_MODE_GC);
        Hashtable<String, State> statesH2_GC_B = addStateToRules(HOST_2_MODE_GC_B);
        Hashtable<String, State> statesH2_posths = addStateToRules(HOST_2_MODE_POST_HS);
        Hashtable<String, State> statesH2_postMig = addStateToRules(HOST_2_MODE_POST_MIG);

        // functional sequences in each state - default all to H1-H2
        ArrayList<String> functionalSeqs = new ArrayList<String>();
        // One list object is shared by every state below through setParticipatingSeqs, so changing
        // it after this point would affect all of them.
        functionalSeqs.add(SEQUENCEH1H2);

        // Initialize the states.
        State stateDefined = new State("Defined");
        // The same Defined state object is placed in four modes: H1, H2, H1*GC and H2*GC.
        stateDefined.addToModes(statesH1, statesH2, statesH1_GC, statesH2_GC);
        stateDefined.setParticipatingSeqs(functionalSeqs);
        // Start H1->H2 runs START_OPH1 from its INIT step; on "complete" that operation enters
        // Preparing.
        stateDefined.hasCommand(STARTH1H2_USERCMD, UserCommand.commandRuns(START_OPH1, INIT_STEP, new int[] { 15 })); 
        // In Defined, Start GC runs STARTGC_OPH1 directly, because there are no running pairs to
        // stop first.
        stateDefined.hasCommand(STARTGCH1H2_USERCMD, UserCommand.commandRuns(STARTGC_OPH1, INIT_STEP).withChecks(2)); 
        // Runs ENABLE_START_FROM_SITE_2_OP, which sets role "H2" and turns the sequence backward
        // but names no next state, so the session stays in Defined. allowIfNoCopysets lets it run
        // on a session that has no copy sets.
        stateDefined.hasCommand(ENABLE_COPY_TO_SITE_1_USERCMD, UserCommand.commandRuns(ENABLE_START_FROM_SITE_2_OP, INIT_STEP).inCategory(5002).withChecks(2).allowIfNoCopysets() );

        // Options for Defined in state H2*
        State stateDefinedH2 = new State("Defined");
        // Built after stateDefined and added to H2 and H2*GC, two of the modes that also received
        // stateDefined. It adds the H2-side Start commands.
        stateDefinedH2.addToModes(statesH2, statesH2_GC);
        stateDefinedH2.setParticipatingSeqs(functionalSeqs);
        stateDefinedH2.hasCommand(STARTH2H1_USERCMD, UserCommand.commandRuns(START_OPH2, INIT_STEP, new int[] { 15 })); 
        stateDefinedH2.hasCommand(STARTGCH2H1_USERCMD, UserCommand.commandRuns(STARTGC_OPH2, INIT_STEP).withChecks(2)); 
        // Re-enable Copy to Site 2 runs REENABLE_START_FROM_SITE_1_OP, the reverse of
        // ENABLE_START_FROM_SITE_2_OP: role "H1" and sequence direction forward.
        stateDefinedH2.hasCommand(REENABLE_COPY_TO_SITE_2_USERCMD, UserCommand.commandRuns(REENABLE_START_FROM_SITE_1_OP, INIT_STEP).inCategory(5002).allowIfNoCopysets());

        // Options for Preparing in H1
        State statePreparing = new State("Preparing");
        // Preparing in mode H1, entered when START_OPH1, START_AFTER_REC_H1 or the convert
        // operations complete.
        statePreparing.addToMode(statesH1);
        statePreparing.setParticipatingSeqs(functionalSeqs);
        statePreparing.hasCommand(STARTH1H2_USERCMD, UserCommand.commandRuns(START_OPH1, INIT_STEP, new int[] { 15 })); 
        // Here Start GC runs CONVERT_TO_GC_OP rather than STARTGC_OPH1, the operation Defined
        // uses. That operation stops the pairs and restarts them asynchronously, without
        // FULL_COPY.
        statePreparing.hasCommand(STARTGCH1H2_USERCMD, UserCommand.commandRuns(CONVERT_TO_GC_OP, INIT_STEP).withChecks(2)); 
        statePreparing.hasCommand(STOP_USERCMD, UserCommand.commandRuns(STOP_OP, INIT_STEP).withChecks(2));
        // Suspend runs FREEZE_OP, whose steps live in FreezeOperation; on "complete" it enters
        // Suspended.
        statePreparing.hasCommand(SUSPEND_USERCMD, UserCommand.commandRuns(FREEZE_OP, INIT_STEP));
        statePreparing.hasCommand(TERMINATE_USERCMD, UserCommand.commandRuns(TERMINATE_OP, INIT_STEP));
        // An unexpected suspend is handled by running the same freeze operation a user Suspend
        // runs.
        statePreparing.onEvent("UNEXPECTED Suspend", Event.runOp(FREEZE_OP, INIT_STEP));
        // Event names are built from the sequence name, as in "ALL H1-H2Prepared". changeStateTo
        // names the target only by state name.
        statePreparing.onEvent("ALL "+SEQUENCEH1H2+"Prepared", Event.changeStateTo("Prepared"));
        statePreparing.onEvent("ALL "+SEQUENCEH1H2+"Defined", Event.changeStateTo("Defined"));
	// The sequence-independent "ALL SEQUENCES DEFINED" leads to the same Defined state as the
	// per-sequence form.
	statePreparing.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
        statePreparing.onEvent("ALL "+SEQUENCEH1H2+"Suspended", Event.changeStateTo("Suspended"));
        // Running RECOVER_OP here fails over, turns the sequence direction, sets role "H2" and
        // then enters Target Available.
        statePreparing.onEvent("ALL "+SEQUENCEH1H2+"Target Available", Event.runOp(RECOVER_OP));
        // A hyperswap event from Preparing in H1 runs HYPERSWAP_EVENT_H1H2_OP from its INIT step,
        // ending in Target Available with role H2*[postHS].
        statePreparing.onEvent("hyperswap event", Event.runOp(HYPERSWAP_EVENT_H1H2_OP, INIT_STEP));
        statePreparing.onEvent(SWITCH_H2H1, Event.runOp(START_OPH2));

        // Options for Preparing in H2
        State statePreparingH2 = new State("Preparing");
        // Mirror of Preparing in H1. It uses START_OPH2, CONVERT_TO_GC_OPH2, RECOVER_OP_H2 and
        // HYPERSWAP_EVENT_H2H1_OP, and shares STOP_OP, FREEZE_OP and TERMINATE_OP with the H1
        // side.
        statePreparingH2.addToMode(statesH2);
        statePreparingH2.setParticipatingSeqs(functionalSeqs);
        statePreparingH2.hasCommand(STARTH2H1_USERCMD, UserCommand.commandRuns(START_OPH2, INIT_STEP, new int[] { 15 })); 
        statePreparingH2.hasCommand(STARTGCH2H1_USERCMD, UserCommand.commandRuns(CONVERT_TO_GC_OPH2, INIT_STEP).withChecks(2)); 
        statePreparingH2.hasCommand(STOP_USERCMD, UserCommand.commandRuns(STOP_OP, INIT_STEP).withChecks(2));
        statePreparingH2.hasCommand(SUSPEND_USERCMD, UserCommand.commandRuns(FREEZE_OP, INIT_STEP));
        statePreparingH2.hasCommand(TERMINATE_USERCMD, UserCommand.commandRuns(TERMINATE_OP, INIT_STEP));
        statePreparingH2.onEvent("UNEXPECTED Suspend", Event.runOp(FREEZE_OP, INIT_STEP));
        statePreparingH2.onEvent("ALL "+SEQUENCEH1H2+"Prepared", Event.changeStateTo("Prepared"));
        statePreparingH2.onEvent("ALL "+SEQUENCEH1H2+"Defined", Event.changeStateTo("Defined"));
	statePreparingH2.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
        statePreparingH2.onEvent("ALL "+SEQUENCEH1H2+"Suspended", Event.changeStateTo("Suspended"));
        statePreparingH2.onEvent("ALL "+SEQUENCEH1H2+"Target Available", Event.runOp(RECOVER_OP_H2));
        statePreparingH2.onEvent("hyperswap event", Event.runOp(HYPERSWAP_EVENT_H2H1_OP, INIT_STEP));
        statePreparingH2.onEvent(SWITCH_H1H2, Event.runOp(START_OPH1));

        // Options for Preparing in GC H1*
        State statePreparingGC = new State("Preparing");
        // Preparing in H1*GC. Start H1->H2 converts back with CONVERT_TO_MM_OP, Stop runs
        // STOP_GC_OP without the hyperswap purge, and Suspend drives the pairs consistent instead
        // of freezing.
        statePreparingGC.addToMode(statesH1_GC);
        statePreparingGC.setParticipatingSeqs(functionalSeqs);
        statePreparingGC.hasCommand(STARTH1H2_USERCMD, UserCommand.commandRuns(CONVERT_TO_MM_OP, INIT_STEP, new int[] { 15 })); 
        statePreparingGC.hasCommand(STARTGCH1H2_USERCMD, UserCommand.commandRuns(STARTGC_OPH1, INIT_STEP).withChecks(2)); 
        statePreparingGC.hasCommand(STOP_USERCMD, UserCommand.commandRuns(STOP_GC_OP, INIT_STEP).withChecks(2));
        // Suspend flow: GO_CONSISTENT_OP restarts synchronously, waits for consistency and on
        // "success" enters Suspending. In Suspending, "ALL H1-H2Prepared" runs
        // FREEZE_RELEASE_IO_OP, whose "complete" enters Suspended.
        statePreparingGC.hasCommand(SUSPEND_USERCMD, UserCommand.commandRuns(GO_CONSISTENT_OP, INIT_STEP));
        statePreparingGC.hasCommand(TERMINATE_USERCMD, UserCommand.commandRuns(TERMINATE_OP, INIT_STEP));
        // Stop When Drained flow: STOP_WHEN_DRAINED_OP starts a drain-polling thread and enters
        // Suspending. There the "H1-H2_OOS_DRAIN_COMPLETE" event runs STOP_GC_OP, which enters
        // Suspended.
        statePreparingGC.hasCommand(STOP_WHEN_DRAINED_USERCMD, UserCommand.commandRuns(STOP_WHEN_DRAINED_OP, INIT_STEP).withChecks(2));
        // Both secondary-migration commands are offered only in this Preparing state of H1*GC.
        // Preparing on "success" moves the session into Ready to Migrate.
        statePreparingGC.hasCommand(VALIDATE_FOR_SECONDARY_MIGRATION_USERCMD, UserCommand.commandRuns(VAL_SEC_MIGRATION_OP, INIT_STEP).withChecks(16, 21).inCategory(5004));
        statePreparingGC.hasCommand(PREPARE_FOR_SECONDARY_MIGRATION_USERCMD, UserCommand.commandRuns(PREP_SEC_MIGRATION_OP, INIT_STEP).withChecks(16, 21).inCategory(5004));
        // Sync And Swap runs SYNCANDSWAP_H1H2_OP, which prepares primary migration and triggers
        // the hyperswap sync-and-swap action. On "success" it enters Preparing to Swap.
        statePreparingGC.hasCommand(SYNCANDSWAP_USERCMD, UserCommand.commandRuns(SYNCANDSWAP_H1H2_OP, INIT_STEP).withChecks(20, 18));
        // Sync runs SYNC_H1H2_OP, which restarts the pairs synchronously with role "H1" and also
        // enters Preparing to Swap on "success".
        statePreparingGC.hasCommand(SYNC_USERCMD, UserCommand.commandRuns(SYNC_H1H2_OP, INIT_STEP).withChecks(20, 17));
        statePreparingGC.onEvent("ALL "+SEQUENCEH1H2+"Defined", Event.changeStateTo("Defined"));
	statePreparingGC.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
        statePreparingGC.onEvent("ALL "+SEQUENCEH1H2+"Preparing", Event.changeStateTo("Preparing"));
        statePreparingGC.onEvent("ALL "+SEQUENCEH1H2+"Suspended", Event.changeStateTo("Suspended"));
        // Uses the asynchronous recover, RECOVER_GC_OP, which ends with role H2*GC.
        statePreparingGC.onEvent("ALL "+SEQUENCEH1H2+"Target Available", Event.runOp(RECOVER_GC_OP));

        // Options for Preparing to Swap in H1 and GC H1*
        State statePreparingToSwap = new State("Preparing to Swap");
        // Added to both H1*GC and H1. Both SYNC_H1H2_OP, which sets role "H1", and
        // SYNCANDSWAP_H1H2_OP, which sets no role, transition into this state.
        statePreparingToSwap.addToModes(statesH1_GC, statesH1);
        statePreparingToSwap.setTransitioningState(true);
        statePreparingToSwap.setParticipatingSeqs(functionalSeqs);
        // Stop here runs STOP_GC_OP, a plain hardware stop with no hyperswap purge or role change.
        statePreparingToSwap.hasCommand(STOP_USERCMD, UserCommand.commandRuns(STOP_GC_OP, INIT_STEP).withChecks(2));
        statePreparingToSwap.hasCommand(TERMINATE_USERCMD, UserCommand.commandRuns(TERMINATE_OP, INIT_STEP));
        // A hyperswap event while preparing to swap runs SYNCANDSWAP_EVENT_H1H2_OP, which ends in
        // H2*[postMig] and runs MIGRATE_PRIMARY. The ordinary hyperswap-event operation ends in
        // H2*[postHS] instead.
        statePreparingToSwap.onEvent("hyperswap event", Event.runOp(SYNCANDSWAP_EVENT_H1H2_OP, INIT_STEP));
        // Once all pairs report Prepared the session moves on to Ready to Swap, where the Swap
        // command becomes available.
        statePreparingToSwap.onEvent("ALL "+SEQUENCEH1H2+"Prepared", Event.changeStateTo("Ready to Swap"));
        // A SyncAndSwap error returns the session to Preparing, leaving the swap commands
        // available again from that state.
        statePreparingToSwap.onEvent(SYNCANDSWAP_ERROR, Event.changeStateTo("Preparing"));

        // Options for Ready To Migrate in GC H1*
        State stateReadyToMigrateH1GC = new State("Ready to Migrate");
        // Ready to Migrate exists only in H1*GC. It is entered by PREP_SEC_MIGRATION_OP on
        // "success" and by STARTGC_READY_TO_MIG_OPH1 on "complete".
        stateReadyToMigrateH1GC.addToMode(statesH1_GC);
        stateReadyToMigrateH1GC.setTransitioningState(true);
        stateReadyToMigrateH1GC.setParticipatingSeqs(functionalSeqs);
        stateReadyToMigrateH1GC.setTransitioningState(true);
        // Most commands here run variants that also run CLEAN_SECONDARY_MIGRATION, so leaving this
        // state undoes the preparation. Start GC is the exception: its variant matches
        // STARTGC_OPH1 but completes back into Ready to Migrate.
        stateReadyToMigrateH1GC.hasCommand(STARTGCH1H2_USERCMD, UserCommand.commandRuns(STARTGC_READY_TO_MIG_OPH1, INIT_STEP).withChecks(2)); 
        stateReadyToMigrateH1GC.hasCommand(STOP_USERCMD, UserCommand.commandRuns(STOP_GC_READY_TO_MIGRATE_OP, INIT_STEP).withChecks(2));
        stateReadyToMigrateH1GC.hasCommand(SUSPEND_USERCMD, UserCommand.commandRuns(GO_CONSISTENT_READY_TO_MIGRATE_OP, INIT_STEP));
        stateReadyToMigrateH1GC.hasCommand(TERMINATE_USERCMD, UserCommand.commandRuns(TERMINATE_READY_TO_MIGRATE_OP, INIT_STEP));
        stateReadyToMigrateH1GC.hasCommand(STOP_WHEN_DRAINED_USERCMD, UserCommand.commandRuns(SUSPEND_WHEN_DRAINED_READY_TO_MIG_OP, INIT_STEP).withChecks(2));
        // MIGRATE_SECONDARY_OP declares no state transition, so the session does not change state
        // when it finishes.
        stateReadyToMigrateH1GC.hasCommand(MIGRATE_SECONDARY_USERCMD, UserCommand.commandRuns(MIGRATE_SECONDARY_OP, INIT_STEP).inCategory(5004).withChecks(2));
        // Unlike Preparing in H1*GC, which changes state directly, these events first run a
        // cleanup operation. That operation then enters Defined or Suspended on "complete".
        stateReadyToMigrateH1GC.onEvent("ALL "+SEQUENCEH1H2+"Defined", Event.runOp(CLEAN_SEC_MIG_THEN_DEFINED_OP));
	stateReadyToMigrateH1GC.onEvent("ALL SEQUENCES DEFINED", Event.runOp(CLEAN_SEC_MIG_THEN_DEFINED_OP));
        // Sequence activity reported as Preparing keeps the session in Ready to Migrate.
        stateReadyToMigrateH1GC.onEvent("ALL "+SEQUENCEH1H2+"Preparing", Event.changeStateTo("Ready to Migrate"));
        stateReadyToMigrateH1GC.onEvent("ALL "+SEQUENCEH1H2+"Suspended", Event.runOp(CLEAN_SEC_MIG_THEN_SUSPENDED_OP));
        // Target Available here runs the plain RECOVER_GC_OP, with no migration cleanup step.
        stateReadyToMigrateH1GC.onEvent("ALL "+SEQUENCEH1H2+"Target Available", Event.runOp(RECOVER_GC_OP));


        // Options for Ready To Swap in H1
        State stateReadyToSwapH1 = new State("Ready to Swap");
        // Added to H1 and H1*GC, matching the two modes of Preparing to Swap.
        stateReadyToSwapH1.addToModes(statesH1, statesH1_GC);
        stateReadyToSwapH1.setTransitioningState(true);
        stateReadyToSwapH1.setParticipatingSeqs(functionalSeqs);
        stateReadyToSwapH1.setTransitioningState(true);
        // Swap runs SWAP_H1H2_OP. That operation swaps, stops and fails over (ignoring errors on
        // both), sets role H2*[postMig], runs MIGRATE_PRIMARY and enters Target Available.
        stateReadyToSwapH1.hasCommand(SWAP_USERCMD, UserCommand.commandRuns(SWAP_H1H2_OP, INIT_STEP).withChecks(19));
        stateReadyToSwapH1.hasCommand(STOP_USERCMD, UserCommand.commandRuns(STOP_OP, INIT_STEP).withChecks(2));
        stateReadyToSwapH1.hasCommand(SUSPEND_USERCMD, UserCommand.commandRuns(FREEZE_OP, INIT_STEP));
        stateReadyToSwapH1.hasCommand(TERMINATE_USERCMD, UserCommand.commandRuns(TERMINATE_OP, INIT_STEP));
        // If the pairs fall back to Preparing, the session returns to Preparing to Swap rather
        // than to plain Preparing.
        stateReadyToSwapH1.onEvent("ALL "+SEQUENCEH1H2+"Preparing", Event.changeStateTo("Preparing to Swap"));
        stateReadyToSwapH1.onEvent("hyperswap event", Event.runOp(SYNCANDSWAP_EVENT_H1H2_OP, INIT_STEP));

        // Preparing in H2*GC mirrors the H1*GC state, using the H2-side operations. It has no
        // migration, Sync or Sync And Swap commands.
        State statePreparingGCH2 = new State("Preparing");
        statePreparingGCH2.addToMode(statesH2_GC);
        statePreparingGCH2.setParticipatingSeqs(functionalSeqs);
        statePreparingGCH2.hasCommand(STARTH2H1_USERCMD, UserCommand.commandRuns(CONVERT_TO_MM_OPH2, INIT_STEP, new int[] { 15 }));
        statePreparingGCH2.hasCommand(STARTGCH2H1_USERCMD, UserCommand.commandRuns(STARTGC_OPH2, INIT_STEP).withChecks(2)); 
        statePreparingGCH2.hasCommand(STOP_USERCMD, UserCommand.commandRuns(STOP_GC_OP, INIT_STEP).withChecks(2));
        statePreparingGCH2.hasCommand(SUSPEND_USERCMD, UserCommand.commandRuns(GO_CONSISTENT_OPH2, INIT_STEP));
        statePreparingGCH2.hasCommand(TERMINATE_USERCMD, UserCommand.commandRuns(TERMINATE_OP, INIT_STEP));
        statePreparingGCH2.hasCommand(STOP_WHEN_DRAINED_USERCMD, UserCommand.commandRuns(STOP_WHEN_DRAINED_OP, INIT_STEP).withChecks(2));
        statePreparingGCH2.onEvent("ALL "+SEQUENCEH1H2+"Defined", Event.changeStateTo("Defined"));
	statePreparingGCH2.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
        statePreparingGCH2.onEvent("ALL "+SEQUENCEH1H2+"Preparing", Event.changeStateTo("Preparing"));
        statePreparingGCH2.onEvent("ALL "+SEQUENCEH1H2+"Suspended", Event.changeStateTo("Suspended"));
        statePreparingGCH2.onEvent("ALL "+SEQUENCEH1H2+"Target Available", Event.runOp(RECOVER_GC_OP_H2));

        // initialize the options in state Prepared in H1
        State statePrepared = new State("Prepared");
        // Prepared in H1 is the state in which the user HyperSwap command is offered.
        statePrepared.addToMode(statesH1);
        statePrepared.setParticipatingSeqs(functionalSeqs);
        statePrepared.hasCommand(STARTH1H2_USERCMD, UserCommand.commandRuns(START_OPH1, INIT_STEP, new int[] { 15 })); 
        statePrepared.hasCommand(STARTGCH1H2_USERCMD, UserCommand.commandRuns(CONVERT_TO_GC_OP, INIT_STEP).withChecks(2)); 
        statePrepared.hasCommand(STOP_USERCMD, UserCommand.commandRuns(STOP_OP, INIT_STEP).withChecks(2));
        statePrepared.hasCommand(SUSPEND_USERCMD, UserCommand.commandRuns(FREEZE_OP, INIT_STEP));
        statePrepared.hasCommand(TERMINATE_USERCMD, UserCommand.commandRuns(TERMINATE_OP, INIT_STEP));
        // HyperSwap runs HYPERSWAP_H1H2_OP. That operation issues the hyperswap command, stops and
        // fails over the pairs while ignoring errors, sets role H2*[postHS] and enters Target
        // Available.
        statePrepared.hasCommand(HYPERSWAP_USERCMD, UserCommand.commandRuns(HYPERSWAP_H1H2_OP, INIT_STEP).withChecks(7));
        statePrepared.onEvent("UNEXPECTED Suspend", Event.runOp(FREEZE_OP, INIT_STEP));
        statePrepared.onEvent("ALL "+SEQUENCEH1H2+"Defined", Event.changeStateTo("Defined"));
        statePrepared.onEvent("ALL "+SEQUENCEH1H2+"Preparing", Event.changeStateTo("Preparing"));
        // This event text has a leading space, "ALL H1-H2 COPYING BUT NOT RECOVERABLE", unlike the
        // other concatenated names; the string sent by the event source must match it exactly.
        statePrepared.onEvent("ALL "+SEQUENCEH1H2+" COPYING BUT NOT RECOVERABLE", Event.changeStateTo("Preparing"));
	statePrepared.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
        statePrepared.onEvent("ALL "+SEQUENCEH1H2+"Suspended", Event.changeStateTo("Suspended"));
        statePrepared.onEvent("ALL "+SEQUENCEH1H2+"Target Available", Event.runOp(RECOVER_OP));
        statePrepared.onEvent("hyperswap event", Event.runOp(HYPERSWAP_EVENT_H1H2_OP, INIT_STEP));
        statePrepared.onEvent(SWITCH_H2H1, Event.runOp(START_OPH2));

        // initialize the options in state Prepared in H2
        State statePreparedH2 = new State("Prepared");
        // Prepared in H2 differs from the H1 version on Defined: it runs ALL_PAIRS_DEFINED, which
        // sets role "REMOVE_HYPERSWAP_MODE" before entering Defined, instead of changing state
        // directly.
        statePreparedH2.addToMode(statesH2);
        statePreparedH2.setParticipatingSeqs(functionalSeqs);
        statePreparedH2.hasCommand(STARTH2H1_USERCMD, UserCommand.commandRuns(START_OPH2, INIT_STEP, new int[] { 15 })); 
        statePreparedH2.hasCommand(STARTGCH2H1_USERCMD, UserCommand.commandRuns(CONVERT_TO_GC_OPH2, INIT_STEP).withChecks(2)); 
        statePreparedH2.hasCommand(STOP_USERCMD, UserCommand.commandRuns(STOP_OP, INIT_STEP).withChecks(2));
        statePreparedH2.hasCommand(SUSPEND_USERCMD, UserCommand.commandRuns(FREEZE_OP, INIT_STEP));
        statePreparedH2.hasCommand(TERMINATE_USERCMD, UserCommand.commandRuns(TERMINATE_OP, INIT_STEP));
        // The H2 HyperSwap runs HYPERSWAP_H2H1_OP, which ends with role H1*[postHS].
        statePreparedH2.hasCommand(HYPERSWAP_USERCMD, UserCommand.commandRuns(HYPERSWAP_H2H1_OP, INIT_STEP).withChecks(7));
        statePreparedH2.onEvent("UNEXPECTED Suspend", Event.runOp(FREEZE_OP, INIT_STEP));
        statePreparedH2.onEvent("ALL "+SEQUENCEH1H2+"Defined", Event.runOp(ALL_PAIRS_DEFINED, INIT_STEP));
        statePreparedH2.onEvent("ALL "+SEQUENCEH1H2+"Preparing", Event.changeStateTo("Preparing"));
        statePreparedH2.onEvent("ALL "+SEQUENCEH1H2+" COPYING BUT NOT RECOVERABLE", Event.changeStateTo("Preparing"));
	statePreparedH2.onEvent("ALL SEQUENCES DEFINED", Event.runOp(ALL_PAIRS_DEFINED, INIT_STEP));
        statePreparedH2.onEvent("ALL "+SEQUENCEH1H2+"Suspended", Event.changeStateTo("Suspended"));
        statePreparedH2.onEvent("ALL "+SEQUENCEH1H2+"Target Available", Event.runOp(RECOVER_OP_H2));
        statePreparedH2.onEvent("hyperswap event", Event.runOp(HYPERSWAP_EVENT_H2H1_OP, INIT_STEP));
        statePreparedH2.onEvent(SWITCH_H1H2, Event.runOp(START_OPH1));

        // state Prepared in GC_H1
        State statePreparedGC = new State("Prepared");
        // Prepared in H1*GC is never passed to addToMode. It is stored with the direct put below
        // under "Prepared", and it offers only Terminate.
        statePreparedGC.setParticipatingSeqs(functionalSeqs);
        statePreparedGC.hasCommand(TERMINATE_USERCMD, UserCommand.commandRuns(TERMINATE_OP, INIT_STEP));
        statePreparedGC.onEvent("ALL "+SEQUENCEH1H2+"Defined", Event.changeStateTo("Defined"));
	statePreparedGC.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
        statePreparedGC.onEvent("ALL "+SEQUENCEH1H2+"Suspended", Event.changeStateTo("Suspended"));
        statePreparedGC.onEvent("ALL "+SEQUENCEH1H2+"Target Available", Event.runOp(RECOVER_OP));
        // The key must equal the State's own name, because events look states up by their names,
        // for example changeStateTo("Prepared").
        statesH1_GC.put("Prepared", statePreparedGC);

        // state Prepared in GC_H2
        State statePreparedGC_H2 = new State("Prepared");
        // Prepared in H2*GC, stored the same way; the only difference is that recovery runs
        // RECOVER_OP_H2.
        statePreparedGC_H2.setParticipatingSeqs(functionalSeqs);
        statePreparedGC_H2.hasCommand(TERMINATE_USERCMD, UserCommand.commandRuns(TERMINATE_OP, INIT_STEP));
        statePreparedGC_H2.onEvent("ALL "+SEQUENCEH1H2+"Defined", Event.changeStateTo("Defined"));
	statePreparedGC_H2.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
        statePreparedGC_H2.onEvent("ALL "+SEQUENCEH1H2+"Suspended", Event.changeStateTo("Suspended"));
        statePreparedGC_H2.onEvent("ALL "+SEQUENCEH1H2+"Target Available", Event.runOp(RECOVER_OP_H2));
        statesH2_GC.put("Prepared", statePreparedGC_H2);

        // state Suspending in GC_H1
        State stateSuspendingH1 = new State("Suspending");
        stateSuspendingH1.setTransitioningState(true);
        stateSuspendingH1.setParticipatingSeqs(functionalSeqs);
        stateSuspendingH1.hasCommand(STOP_USERCMD, UserCommand.commandRuns(STOP_OP, INIT_STEP).withChecks(2));
        stateSuspendingH1.hasCommand(TERMINATE_USERCMD, UserCommand.commandRuns(TERMINATE_OP, INIT_STEP));
        stateSuspendingH1.onEvent("UNEXPECTED Suspend", Event.runOp(FREEZE_OP, INIT_STEP));
        stateSuspendingH1.onEvent("ALL "+SEQUENCEH1H2+"Defined", Event.changeStateTo("Defined"));
	stateSuspendingH1.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
        // When all pairs report Prepared, FREEZE_RELEASE_IO_OP starts at its "FREEZE" step. It
        // freezes, thaws and checks consistency, then enters Suspended.
        stateSuspendingH1.onEvent("ALL "+SEQUENCEH1H2+"Prepared", Event.runOp(FREEZE_RELEASE_IO_OP, FREEZE_STEP));
        stateSuspendingH1.onEvent("ALL "+SEQUENCEH1H2+"Suspended", Event.changeStateTo("Suspended"));
        stateSuspendingH1.onEvent("ALL "+SEQUENCEH1H2+"Target Available", Event.runOp(RECOVER_GC_OP));
        stateSuspendingH1.onEvent(SWITCH_H2H1, Event.runOp(START_OPH2));
        // The drain-complete event is a literal string, not built from SEQUENCEH1H2. It stops the
        // pairs with STOP_GC_OP, which enters Suspended.
        stateSuspendingH1.onEvent("H1-H2_OOS_DRAIN_COMPLETE", Event.runOp(STOP_GC_OP, INIT_STEP));
        statesH1_GC.put("Suspending", stateSuspendingH1);

        // state Suspending in GC_H2
        State stateSuspendingH2 = new State("Suspending");
        stateSuspendingH2.setTransitioningState(true);
        stateSuspendingH2.setParticipatingSeqs(functionalSeqs);
        stateSuspendingH2.hasCommand(STOP_USERCMD, UserCommand.commandRuns(STOP_OP, INIT_STEP).withChecks(2));
        stateSuspendingH2.hasCommand(TERMINATE_USERCMD, UserCommand.commandRuns(TERMINATE_OP, INIT_STEP));
        stateSuspendingH2.onEvent("UNEXPECTED Suspend", Event.runOp(FREEZE_OP, INIT_STEP));
        stateSuspendingH2.onEvent("ALL "+SEQUENCEH1H2+"Defined", Event.changeStateTo("Defined"));
	stateSuspendingH2.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
        stateSuspendingH2.onEvent("ALL "+SEQUENCEH1H2+"Prepared", Event.runOp(FREEZE_RELEASE_IO_OP, FREEZE_STEP));
        stateSuspendingH2.onEvent("ALL "+SEQUENCEH1H2+"Suspended", Event.changeStateTo("Suspended"));
        stateSuspendingH2.onEvent("ALL "+SEQUENCEH1H2+"Target Available", Event.runOp(RECOVER_GC_OP_H2));
        stateSuspendingH2.onEvent(SWITCH_H1H2, Event.runOp(START_OPH1));
        stateSuspendingH2.onEvent("H1-H2_OOS_DRAIN_COMPLETE", Event.runOp(STOP_GC_OP, INIT_STEP));
        statesH2_GC.put("Suspending", stateSuspendingH2);

        // Options for Suspended in H1
        State stateSuspendedH1 = new State("Suspended");
        // Suspended in H1 offers Recover and Release I/O but no Stop, since the pairs are already
        // suspended.
        stateSuspendedH1.addToMode(statesH1);
        stateSuspendedH1.setParticipatingSeqs(functionalSeqs);
        stateSuspendedH1.hasCommand(STARTH1H2_USERCMD, UserCommand.commandRuns(START_OPH1, INIT_STEP, new int[] { 15 })); 
        stateSuspendedH1.hasCommand(STARTGCH1H2_USERCMD, UserCommand.commandRuns(STARTGC_OPH1, INIT_STEP).withChecks(2)); 
        stateSuspendedH1.hasCommand(TERMINATE_USERCMD, UserCommand.commandRuns(TERMINATE_OP, INIT_STEP));
        // Recover runs RECOVER_OP. It fails over, sets the sequence direction, sets role "H2" and
        // enters Target Available.
        stateSuspendedH1.hasCommand(RECOVER_USERCMD, UserCommand.commandRuns(RECOVER_OP, INIT_STEP));
        // Release I/O runs THAW_OP, which is registered through registerOperation from
        // ThawOperation rather than built here.
        stateSuspendedH1.hasCommand(UNFREEZE_USERCMD, UserCommand.commandRuns(THAW_OP, INIT_STEP).withChecks(3));  
        stateSuspendedH1.onEvent("ALL "+SEQUENCEH1H2+"Defined", Event.changeStateTo("Defined"));
	stateSuspendedH1.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
        // Sequence states reported while suspended move the session back to Prepared or Preparing.
        stateSuspendedH1.onEvent("ALL "+SEQUENCEH1H2+"Prepared", Event.changeStateTo("Prepared"));
        stateSuspendedH1.onEvent("ALL "+SEQUENCEH1H2+"Preparing", Event.changeStateTo("Preparing"));
        stateSuspendedH1.onEvent("hyperswap event", Event.runOp(HYPERSWAP_EVENT_H1H2_OP, INIT_STEP));
        stateSuspendedH1.onEvent("ALL "+SEQUENCEH1H2+" COPYING BUT NOT RECOVERABLE", Event.changeStateTo("Preparing"));
        stateSuspendedH1.onEvent("ALL "+SEQUENCEH1H2+"Target Available", Event.runOp(RECOVER_OP));
        stateSuspendedH1.onEvent(SWITCH_H2H1, Event.runOp(START_OPH2));

        // Options for Suspended in H2
        State stateSuspendedH2 = new State("Suspended");
        // Suspended in H2 mirrors H1, using START_OPH2, RECOVER_OP_H2 and HYPERSWAP_EVENT_H2H1_OP.
        stateSuspendedH2.addToMode(statesH2);
        stateSuspendedH2.setParticipatingSeqs(functionalSeqs);
        stateSuspendedH2.hasCommand(STARTH2H1_USERCMD, UserCommand.commandRuns(START_OPH2, INIT_STEP, new int[] { 15 })); 
        stateSuspendedH2.hasCommand(STARTGCH2H1_USERCMD, UserCommand.commandRuns(STARTGC_OPH2, INIT_STEP).withChecks(2)); 
        stateSuspendedH2.hasCommand(TERMINATE_USERCMD, UserCommand.commandRuns(TERMINATE_OP, INIT_STEP));
        stateSuspendedH2.hasCommand(RECOVER_USERCMD, UserCommand.commandRuns(RECOVER_OP_H2, INIT_STEP));
        stateSuspendedH2.hasCommand(UNFREEZE_USERCMD, UserCommand.commandRuns(THAW_OP, INIT_STEP).withChecks(3));  
        stateSuspendedH2.onEvent("ALL "+SEQUENCEH1H2+"Defined", Event.changeStateTo("Defined"));
	stateSuspendedH2.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
        stateSuspendedH2.onEvent("ALL "+SEQUENCEH1H2+"Prepared", Event.changeStateTo("Prepared"));
        stateSuspendedH2.onEvent("ALL "+SEQUENCEH1H2+"Preparing", Event.changeStateTo("Preparing"));
        stateSuspendedH2.onEvent("hyperswap event", Event.runOp(HYPERSWAP_EVENT_H2H1_OP, INIT_STEP));
        stateSuspendedH2.onEvent("ALL "+SEQUENCEH1H2+" COPYING BUT NOT RECOVERABLE", Event.changeStateTo("Preparing"));
        stateSuspendedH2.onEvent("ALL "+SEQUENCEH1H2+"Target Available", Event.runOp(RECOVER_OP_H2));
        stateSuspendedH2.onEvent(SWITCH_H1H2, Event.runOp(START_OPH1));

        // Options for Suspended in GC_H1
        State stateSuspendedGCH1 = new State("Suspended");
        // Suspended in H1*GC has no Release I/O command and does not react to Prepared or
        // hyperswap events. Recover uses the asynchronous RECOVER_GC_OP.
        stateSuspendedGCH1.addToMode(statesH1_GC);
        stateSuspendedGCH1.setParticipatingSeqs(functionalSeqs);
        stateSuspendedGCH1.hasCommand(STARTH1H2_USERCMD, UserCommand.commandRuns(START_OPH1, INIT_STEP, new int[] { 15 })); 
        stateSuspendedGCH1.hasCommand(STARTGCH1H2_USERCMD, UserCommand.commandRuns(STARTGC_OPH1, INIT_STEP).withChecks(2)); 
        stateSuspendedGCH1.hasCommand(TERMINATE_USERCMD, UserCommand.commandRuns(TERMINATE_OP, INIT_STEP));
        stateSuspendedGCH1.hasCommand(RECOVER_USERCMD, UserCommand.commandRuns(RECOVER_GC_OP, INIT_STEP));
        stateSuspendedGCH1.onEvent("ALL "+SEQUENCEH1H2+"Defined", Event.changeStateTo("Defined"));
	stateSuspendedGCH1.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
        stateSuspendedGCH1.onEvent("ALL "+SEQUENCEH1H2+"Preparing", Event.changeStateTo("Preparing"));
        stateSuspendedGCH1.onEvent("ALL "+SEQUENCEH1H2+" COPYING BUT NOT RECOVERABLE", Event.changeStateTo("Preparing"));
        stateSuspendedGCH1.onEvent("ALL "+SEQUENCEH1H2+"Target Available", Event.runOp(RECOVER_GC_OP));

        // Suspended in H2*GC, the mirror of H1*GC, recovering with RECOVER_GC_OP_H2.
        State stateSuspendedH2GC = new State("Suspended");
        stateSuspendedH2GC.addToMode(statesH2_GC);
        stateSuspendedH2GC.setParticipatingSeqs(functionalSeqs);
        stateSuspendedH2GC.hasCommand(STARTH2H1_USERCMD, UserCommand.commandRuns(START_OPH2, INIT_STEP, new int[] { 15 })); 
        stateSuspendedH2GC.hasCommand(STARTGCH2H1_USERCMD, UserCommand.commandRuns(STARTGC_OPH2, INIT_STEP).withChecks(2)); 
        stateSuspendedH2GC.hasCommand(TERMINATE_USERCMD, UserCommand.commandRuns(TERMINATE_OP, INIT_STEP));
        stateSuspendedH2GC.hasCommand(RECOVER_USERCMD, UserCommand.commandRuns(RECOVER_GC_OP_H2, INIT_STEP));
        stateSuspendedH2GC.onEvent("ALL "+SEQUENCEH1H2+"Defined", Event.changeStateTo("Defined"));
	stateSuspendedH2GC.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
        stateSuspendedH2GC.onEvent("ALL "+SEQUENCEH1H2+"Preparing", Event.changeStateTo("Preparing"));
        stateSuspendedH2GC.onEvent("ALL "+SEQUENCEH1H2+" COPYING BUT NOT RECOVERABLE", Event.changeStateTo("Preparing"));
        stateSuspendedH2GC.onEvent("ALL "+SEQUENCEH1H2+"Target Available", Event.runOp(RECOVER_GC_OP_H2));

        // Options for Target Available in state H1
        State statetgtAvail = new State("Target Available");
        statetgtAvail.addToMode(statesH1);
        statetgtAvail.setParticipatingSeqs(functionalSeqs);
        // Enable Copy to Site 2 runs ENABLE_TO_SITE_2_OP. Its only step sets role "H1*B" and it
        // names no next state, so the session keeps the Target Available name under the H1*B mode.
        statetgtAvail.hasCommand(ENABLE_COPY_TO_SITE_2_USERCMD, UserCommand.commandRuns(ENABLE_TO_SITE_2_OP, INIT_STEP).inCategory(5002));
        statetgtAvail.hasCommand(STARTH2H1_USERCMD, UserCommand.commandRuns(START_OPH2, INIT_STEP, new int[] { 15 })); 
        statetgtAvail.hasCommand(STARTGCH2H1_USERCMD, UserCommand.commandRuns(STARTGC_OPH2, INIT_STEP).withChecks(2)); 
        statetgtAvail.hasCommand(TERMINATE_USERCMD, UserCommand.commandRuns(TERMINATE_OP, INIT_STEP));
        statetgtAvail.hasCommand(UNFREEZE_USERCMD, UserCommand.commandRuns(THAW_OP, INIT_STEP).withChecks(3));  
        // If the pairs report Suspended, MOVE_BACK_TO_SUS_H2_OP sets role "H2", changes the
        // sequence direction and enters Suspended.
        statetgtAvail.onEvent("ALL "+SEQUENCEH1H2+"Suspended", Event.runOp(MOVE_BACK_TO_SUS_H2_OP, INIT_STEP));
        // Pairs seen Preparing or Prepared from here trigger START_OPH2, which re-runs the H2-side
        // start.
        statetgtAvail.onEvent("ALL "+SEQUENCEH1H2+"Preparing", Event.runOp(START_OPH2));
        statetgtAvail.onEvent("ALL "+SEQUENCEH1H2+"Prepared", Event.runOp(START_OPH2));
        statetgtAvail.onEvent(SWITCH_H1H2, Event.runOp(START_OPH1));
        statetgtAvail.onEvent(SWITCH_H2H1, Event.runOp(START_OPH2));
        // A hyperswap event here runs the H2-to-H1 event operation, ending with role H1*[postHS].
        statetgtAvail.onEvent("hyperswap event", Event.runOp(HYPERSWAP_EVENT_H2H1_OP, INIT_STEP));

        // Target Available in H1*B has no Suspended or hyperswap events. Re-enable Copy to Site 1
        // runs REENABLE_TO_SITE_1_OP, which sets role "H1" back.
        State statetgtAvail_H1_B = new State("Target Available");
        statetgtAvail_H1_B.addToMode(statesH1_B);
        statetgtAvail_H1_B.setParticipatingSeqs(functionalSeqs);
        statetgtAvail_H1_B.hasCommand(STARTH1H2_USERCMD, UserCommand.commandRuns(START_OPH1, INIT_STEP, new int[] { 15 })); 
        statetgtAvail_H1_B.hasCommand(STARTGCH1H2_USERCMD, UserCommand.commandRuns(STARTGC_OPH1, INIT_STEP).withChecks(2)); 
        statetgtAvail_H1_B.hasCommand(REENABLE_COPY_TO_SITE_1_USERCMD, UserCommand.commandRuns(REENABLE_TO_SITE_1_OP, INIT_STEP).inCategory(5002));
        statetgtAvail_H1_B.hasCommand(TERMINATE_USERCMD, UserCommand.commandRuns(TERMINATE_OP, INIT_STEP));
        statetgtAvail_H1_B.hasCommand(UNFREEZE_USERCMD, UserCommand.commandRuns(THAW_OP, INIT_STEP).withChecks(3));  
        statetgtAvail_H1_B.onEvent("ALL "+SEQUENCEH1H2+"Preparing", Event.runOp(START_OPH2));
        statetgtAvail_H1_B.onEvent("ALL "+SEQUENCEH1H2+"Prepared", Event.runOp(START_OPH2));
        statetgtAvail_H1_B.onEvent(SWITCH_H1H2, Event.runOp(START_OPH1));
        statetgtAvail_H1_B.onEvent(SWITCH_H2H1, Event.runOp(START_OPH2));

        // Options for Target Available in state GC_H1
        State statetgtAvailGC = new State("Target Available");
        statetgtAvailGC.setParticipatingSeqs(functionalSeqs);
        statetgtAvailGC.hasCommand(ENABLE_COPY_TO_SITE_2_USERCMD, UserCommand.commandRuns(ENABLE_TO_SITE_2_GC_OP, INIT_STEP).inCategory(5002));
        statetgtAvailGC.hasCommand(STARTH2H1_USERCMD, UserCommand.commandRuns(START_OPH2, INIT_STEP, new int[] { 15 })); 
        statetgtAvailGC.hasCommand(STARTGCH2H1_USERCMD, UserCommand.commandRuns(STARTGC_OPH2, INIT_STEP).withChecks(2)); 
        statetgtAvailGC.hasCommand(TERMINATE_USERCMD, UserCommand.commandRuns(TERMINATE_OP, INIT_STEP));
        statetgtAvailGC.hasCommand(UNFREEZE_USERCMD, UserCommand.commandRuns(THAW_OP, INIT_STEP).withChecks(3));  
        statetgtAvailGC.onEvent("ALL "+SEQUENCEH1H2+"Suspended", Event.runOp(MOVE_BACK_TO_SUS_H2_OP, INIT_STEP));
        statetgtAvailGC.onEvent("ALL "+SEQUENCEH1H2+"Preparing", Event.runOp(STARTGC_OPH2));
        statetgtAvailGC.onEvent("ALL "+SEQUENCEH1H2+"Prepared", Event.runOp(START_OPH2));
        statesH1_GC.put("Target Available", statetgtAvailGC);

        // Target Available in H1*GC*B, reached when ENABLE_TO_SITE_2_GC_OP sets that role.
        // Re-enable runs REENABLE_TO_SITE_1_GC_OP, returning the role to H1*GC.
        State statetgtAvail_H1_GC_B = new State("Target Available");
        statetgtAvail_H1_GC_B.addToMode(statesH1_GC_B);
        statetgtAvail_H1_GC_B.setParticipatingSeqs(functionalSeqs);
        statetgtAvail_H1_GC_B.hasCommand(STARTH1H2_USERCMD, UserCommand.commandRuns(START_OPH1, INIT_STEP, new int[] { 15 })); 
        statetgtAvail_H1_GC_B.hasCommand(STARTGCH1H2_USERCMD, UserCommand.commandRuns(STARTGC_OPH1, INIT_STEP).withChecks(2)); 
        statetgtAvail_H1_GC_B.hasCommand(REENABLE_COPY_TO_SITE_1_USERCMD, UserCommand.commandRuns(REENABLE_TO_SITE_1_GC_OP, INIT_STEP).inCategory(5002));
        statetgtAvail_H1_GC_B.hasCommand(TERMINATE_USERCMD, UserCommand.commandRuns(TERMINATE_OP, INIT_STEP));
        statetgtAvail_H1_GC_B.hasCommand(UNFREEZE_USERCMD, UserCommand.commandRuns(THAW_OP, INIT_STEP).withChecks(3));  
        statetgtAvail_H1_GC_B.onEvent("ALL "+SEQUENCEH1H2+"Preparing", Event.runOp(STARTGC_OPH2));
        statetgtAvail_H1_GC_B.onEvent("ALL "+SEQUENCEH1H2+"Prepared", Event.runOp(START_OPH2));

        // Target Available in H1 after a hyperswap takes commands only, with no event handlers at
        // all.
        State statetgtAvail_H1_posths = new State("Target Available");
        statetgtAvail_H1_posths.addToMode(statesH1_posths);
        statetgtAvail_H1_posths.setParticipatingSeqs(functionalSeqs);
        statetgtAvail_H1_posths.hasCommand(STARTH1H2_USERCMD, UserCommand.commandRuns(START_OPH1, INIT_STEP, new int[] { 15 })); 
        statetgtAvail_H1_posths.hasCommand(STARTGCH1H2_USERCMD, UserCommand.commandRuns(STARTGC_OPH1, INIT_STEP).withChecks(2)); 
        statetgtAvail_H1_posths.hasCommand(TERMINATE_USERCMD, UserCommand.commandRuns(TERMINATE_OP, INIT_STEP));
        statetgtAvail_H1_posths.hasCommand(UNFREEZE_USERCMD, UserCommand.commandRuns(THAW_OP, INIT_STEP).withChecks(3));  

        // Options for Target Available in state H2
        State statetgtAvail_H2 = new State("Target Available");
        statetgtAvail_H2.addToMode(statesH2);
        statetgtAvail_H2.setParticipatingSeqs(functionalSeqs);
        statetgtAvail_H2.hasCommand(STARTH1H2_USERCMD, UserCommand.commandRuns(START_AFTER_REC_H1, INIT_STEP, new int[] { 15 })); 
        statetgtAvail_H2.hasCommand(STARTGCH1H2_USERCMD, UserCommand.commandRuns(STARTGC_OPH1, INIT_STEP).withChecks(2)); 
        // Enable Copy to Site 1 runs ENABLE_TO_SITE_1_OP, which only sets role "H2*B".
        statetgtAvail_H2.hasCommand(ENABLE_COPY_TO_SITE_1_USERCMD, UserCommand.commandRuns(ENABLE_TO_SITE_1_OP, INIT_STEP).inCategory(5002));
        statetgtAvail_H2.hasCommand(TERMINATE_USERCMD, UserCommand.commandRuns(TERMINATE_OP, INIT_STEP));
        statetgtAvail_H2.hasCommand(UNFREEZE_USERCMD, UserCommand.commandRuns(THAW_OP, INIT_STEP).withChecks(3));  
        // If the pairs report Suspended, MOVE_BACK_TO_SUS_H1_OP sets role "H1", changes the
        // sequence direction and enters Suspended.
        statetgtAvail_H2.onEvent("ALL "+SEQUENCEH1H2+"Suspended", Event.runOp(MOVE_BACK_TO_SUS_H1_OP, INIT_STEP));
        statetgtAvail_H2.onEvent("ALL "+SEQUENCEH1H2+"Preparing", Event.runOp(START_OPH1));
        statetgtAvail_H2.onEvent("ALL "+SEQUENCEH1H2+"Prepared", Event.runOp(START_OPH1));
        statetgtAvail_H2.onEvent(SWITCH_H1H2, Event.runOp(START_OPH1));
        statetgtAvail_H2.onEvent(SWITCH_H2H1, Event.runOp(START_OPH2));
        statetgtAvail_H2.onEvent("hyperswap event", Event.runOp(HYPERSWAP_EVENT_H1H2_OP, INIT_STEP));

        // Options for Target Available in state H2*B
        State statetgtAvail_H2_B = new State("Target Available");
        statetgtAvail_H2_B.addToMode(statesH2_B);
        statetgtAvail_H2_B.setParticipatingSeqs(functionalSeqs);
        statetgtAvail_H2_B.hasCommand(STARTH2H1_USERCMD, UserCommand.commandRuns(START_OPH2, INIT_STEP, new int[] { 15 })); 
        statetgtAvail_H2_B.hasCommand(STARTGCH2H1_USERCMD, UserCommand.commandRuns(STARTGC_OPH2, INIT_STEP).withChecks(2)); 
        statetgtAvail_H2_B.hasCommand(REENABLE_COPY_TO_SITE_2_USERCMD, UserCommand.commandRuns(REENABLE_TO_SITE_2_OP, INIT_STEP).inCategory(5002));
        statetgtAvail_H2_B.hasCommand(TERMINATE_USERCMD, UserCommand.commandRuns(TERMINATE_OP, INIT_STEP));
        statetgtAvail_H2_B.hasCommand(UNFREEZE_USERCMD, UserCommand.commandRuns(THAW_OP, INIT_STEP).withChecks(3));  
        statetgtAvail_H2_B.onEvent("ALL "+SEQUENCEH1H2+"Prepared", Event.runOp(START_OPH1));
        statetgtAvail_H2_B.onEvent("ALL "+SEQUENCEH1H2+"Preparing", Event.runOp(START_OPH1));
        statetgtAvail_H2_B.onEvent(SWITCH_H1H2, Event.runOp(START_OPH1));
        statetgtAvail_H2_B.onEvent(SWITCH_H2H1, Event.runOp(START_OPH2));

        // Options for Target Available in state GC_H2
        State statetgtAvail_H2GC = new State("Target Available");
        statetgtAvail_H2GC.addToMode(statesH2_GC);
        statetgtAvail_H2GC.setParticipatingSeqs(functionalSeqs);
        statetgtAvail_H2GC.hasCommand(STARTH1H2_USERCMD, UserCommand.commandRuns(START_AFTER_REC_H1, INIT_STEP, new int[] { 15 })); 
        statetgtAvail_H2GC.hasCommand(STARTGCH1H2_USERCMD, UserCommand.commandRuns(STARTGC_OPH1, INIT_STEP).withChecks(2)); 
        statetgtAvail_H2GC.hasCommand(ENABLE_COPY_TO_SITE_1_USERCMD, UserCommand.commandRuns(ENABLE_TO_SITE_1_GC_OP, INIT_STEP).inCategory(5002)); 
        statetgtAvail_H2GC.hasCommand(TERMINATE_USERCMD, UserCommand.commandRuns(TERMINATE_OP, INIT_STEP));
        statetgtAvail_H2GC.hasCommand(UNFREEZE_USERCMD, UserCommand.commandRuns(THAW_OP, INIT_STEP).withChecks(3));  
        statetgtAvail_H2GC.onEvent("ALL "+SEQUENCEH1H2+"Suspended", Event.runOp(MOVE_BACK_TO_SUS_H1_OP, INIT_STEP));
        statetgtAvail_H2GC.onEvent("ALL "+SEQUENCEH1H2+"Prepared", Event.runOp(START_OPH1));
        statetgtAvail_H2GC.onEvent("ALL "+SEQUENCEH1H2+"Preparing", Event.runOp(STARTGC_OPH1));

        // Options for Target Available in state H2*GC*B
        State statetgtAvail_H2_GC_B = new State("Target Available");
        statetgtAvail_H2_GC_B.addToMode(statesH2_GC_B);
        statetgtAvail_H2_GC_B.setParticipatingSeqs(functionalSeqs);
        statetgtAvail_H2_GC_B.hasCommand(STARTH2H1_USERCMD, UserCommand.commandRuns(START_OPH2, INIT_STEP, new int[] { 15 })); 
        statetgtAvail_H2_GC_B.hasCommand(STARTGCH2H1_USERCMD, UserCommand.commandRuns(STARTGC_OPH2, INIT_STEP).withChecks(2)); 
        statetgtAvail_H2_GC_B.hasCommand(REENABLE_COPY_TO_SITE_2_USERCMD, UserCommand.commandRuns(REENABLE_TO_SITE_2_GC_OP, INIT_STEP).inCategory(5002));
        statetgtAvail_H2_GC_B.hasCommand(TERMINATE_USERCMD, UserCommand.commandRuns(TERMINATE_OP, INIT_STEP));
        statetgtAvail_H2_GC_B.hasCommand(UNFREEZE_USERCMD, UserCommand.commandRuns(THAW_OP, INIT_STEP).withChecks(3));  
        statetgtAvail_H2_GC_B.onEvent("ALL "+SEQUENCEH1H2+"Preparing", Event.runOp(STARTGC_OPH1));
        statetgtAvail_H2_GC_B.onEvent("ALL "+SEQUENCEH1H2+"Prepared", Event.runOp(START_OPH1));

        // Options for Target Available in state H2 after HyperSwap
        State statetgtAvail_H2_posths = new State("Target Available");
        statetgtAvail_H2_posths.addToMode(statesH2_posths);
        statetgtAvail_H2_posths.setParticipatingSeqs(functionalSeqs);
        statetgtAvail_H2_posths.hasCommand(STARTH2H1_USERCMD, UserCommand.commandRuns(START_OPH2, INIT_STEP, new int[] { 15 })); 
        statetgtAvail_H2_posths.hasCommand(STARTGCH2H1_USERCMD, UserCommand.commandRuns(STARTGC_OPH2, INIT_STEP).withChecks(2)); 
        statetgtAvail_H2_posths.hasCommand(TERMINATE_USERCMD, UserCommand.commandRuns(TERMINATE_OP, INIT_STEP));
        statetgtAvail_H2_posths.hasCommand(UNFREEZE_USERCMD, UserCommand.commandRuns(THAW_OP, INIT_STEP).withChecks(3));  

        // Options for Target Available in state H2 after migration
        State statetgtAvail_H2_postMig = new State("Target Available");
        statetgtAvail_H2_postMig.addToMode(statesH2_postMig);
        statetgtAvail_H2_postMig.setParticipatingSeqs(functionalSeqs);
        statetgtAvail_H2_postMig.hasCommand(TERMINATE_USERCMD, UserCommand.commandRuns(TERMINATE_OP, INIT_STEP));
        statetgtAvail_H2_postMig.hasCommand(UNFREEZE_USERCMD, UserCommand.commandRuns(THAW_OP, INIT_STEP).withChecks(3));  
        // Unfence and Clip, like Undo Clip, runs an operation with no state transition, so the
        // session stays in Target Available.
        statetgtAvail_H2_postMig.hasCommand(UNFENCE_AND_CLIP, UserCommand.commandRuns(UNFENCE_AND_CLIP_OP, INIT_STEP));
        statetgtAvail_H2_postMig.hasCommand(UNDO_CLIP, UserCommand.commandRuns(UNDO_CLIP_OP, INIT_STEP));
    }

    /**
     * Setup the operations table
     */
    @Override
    protected void buildOperations() throws CopyRulesFormationException {

        // Create all Operations used by this policy
        // START_OP
        Operation activeModeInit = new Operation(START_OPH1);
        // START_OPH1 moves to Preparing on "complete"; the commands and events that run it rely on
        // that transition.
        activeModeInit.addStateTransition("complete", "Preparing");
        // The direction-change step is named INIT so that commandRuns(START_OPH1, INIT_STEP, ...)
        // begins here. START_OPH2 passes 3 where this passes 2.
        activeModeInit.addStep(SessionSteps.changeSeqDirStep(INIT_STEP, SEQUENCEH1H2, 2));
        // Runs the hyperswap LOAD_TEST action and then ends the operation if an error has
        // occurred. A failed load test therefore stops before the role change and the hardware
        // start.
        activeModeInit.addStep(SessionSteps.multiActionStep("Load test H1->H2", 
                                                            SessionSteps.runHyperswapAction("LOAD_TEST").on(SEQUENCEH1H2),
                                                            SessionSteps.stopRunningOpIfAnErrorHasOccurred()));
        // The production role becomes "H1" before the start command is issued.
        activeModeInit.addStep(SessionSteps.changeProdRoleStep("Change prod role Host 1", roles[0]));
        // Issues start with the shared defaultCreateFlags and waits in the same step until the
        // sequence is Prepared.
        activeModeInit.addStep(SessionSteps.multiActionStep("Issue Start",
                                                             SessionSteps.runCmdAction(START_HWCMD, SEQUENCEH1H2, defaultCreateFlags),
                                                             SessionSteps.waitForPreparedOn(SEQUENCEH1H2)));
        // The synchronous starts disable GC-only mode as their last step, while the GC starts
        // enable it.
        activeModeInit.addStep(SessionSteps.disableSeqGCOnlyMode("Disable GC Only mode", SEQUENCEH1H2));
        operations.put(START_OPH1, activeModeInit);

        // Same steps as START_OPH1 except the load-test step, which brackets the error check with
        // direction changes.
        Operation start_after_rec_h1_op = new Operation(START_AFTER_REC_H1);
        start_after_rec_h1_op.addStateTransition("complete", "Preparing");
        start_after_rec_h1_op.addStep(SessionSteps.changeSeqDirStep(INIT_STEP, SEQUENCEH1H2, 2));
        // The direction is set backward before the error check and forward after it. If the check
        // ends the operation, setSeqDirForward is never reached and the sequence stays backward.
        start_after_rec_h1_op.addStep(SessionSteps.multiActionStep("Load test H1->H2",
                SessionSteps.runHyperswapAction("LOAD_TEST").on(SEQUENCEH1H2),
                // set the sequence backward before the error check, then forward again
                SessionSteps.setSeqDirBackward(SEQUENCEH1H2),
                SessionSteps.stopRunningOpIfAnErrorHasOccurred(),
                SessionSteps.setSeqDirForward(SEQUENCEH1H2)
                ));
        start_after_rec_h1_op.addStep(SessionSteps.changeProdRoleStep("Change prod role Host 1", roles[0]));
        start_after_rec_h1_op.addStep(SessionSteps.multiActionStep("Issue Start",
                SessionSteps.runCmdAction(START_HWCMD, SEQUENCEH1H2, defaultCreateFlags),
                SessionSteps.waitForPreparedOn(SEQUENCEH1H2)));
	start_after_rec_h1_op.addStep(SessionSteps.disableSeqGCOnlyMode("Disable GC Only mode", SEQUENCEH1H2));
        operations.put(START_AFTER_REC_H1, start_after_rec_h1_op);

        // The restart operations skip the direction change, load test and role change. They only
        // start with the default flags, wait for Prepared and disable GC-only mode.
        Operation restartH1H2Op = new Operation(RESTART_OPH1);
        restartH1H2Op.addStateTransition("complete", "Preparing");
        restartH1H2Op.addStep(SessionSteps.multiActionStep(INIT_STEP,
                                                     SessionSteps.runCmdAction(START_HWCMD, SEQUENCEH1H2, defaultCreateFlags),
                                                     SessionSteps.waitForPreparedOn(SEQUENCEH1H2)));
	restartH1H2Op.addStep(SessionSteps.disableSeqGCOnlyMode("Disable GC Only mode", SEQUENCEH1H2));
        operations.put(RESTART_OPH1, restartH1H2Op);

        // RESTART_OPH2 has the same steps as RESTART_OPH1; only its key differs.
        Operation restartH2H1Op = new Operation(RESTART_OPH2);
        restartH2H1Op.addStateTransition("complete", "Preparing");
        restartH2H1Op.addStep(SessionSteps.multiActionStep(INIT_STEP,
                                                     SessionSteps.runCmdAction(START_HWCMD, SEQUENCEH1H2, defaultCreateFlags),
                                                     SessionSteps.waitForPreparedOn(SEQUENCEH1H2)));
	restartH2H1Op.addStep(SessionSteps.disableSeqGCOnlyMode("Disable GC Only mode", SEQUENCEH1H2));
        operations.put(RESTART_OPH2, restartH2H1Op);

        // START_OPH2 (Start in host 2)
        Operation startOpH2 = new Operation(START_OPH2);
        // START_OPH2 mirrors START_OPH1. Its direction value is 3 instead of 2 and it sets role
        // "H2" instead of "H1".
        startOpH2.addStateTransition("complete", "Preparing");
        startOpH2.addStep(SessionSteps.changeSeqDirStep(INIT_STEP, SEQUENCEH1H2, 3));
        startOpH2.addStep(SessionSteps.multiActionStep("Load test H2->H1",
                SessionSteps.runHyperswapAction("LOAD_TEST").on(SEQUENCEH1H2),
                SessionSteps.stopRunningOpIfAnErrorHasOccurred()));
        startOpH2.addStep(SessionSteps.changeProdRoleStep("Change prod role Host 2", roles[1]));
        startOpH2.addStep(SessionSteps.multiActionStep("Issue Start",
                                                     SessionSteps.runCmdAction(START_HWCMD, SEQUENCEH1H2, defaultCreateFlags),
                                                     SessionSteps.waitForPreparedOn(SEQUENCEH1H2)));
	startOpH2.addStep(SessionSteps.disableSeqGCOnlyMode("Disable GC Only mode", SEQUENCEH1H2));
        operations.put(START_OPH2, startOpH2);

        // STARTGC_OPH1
        Operation activeModeInitGC = new Operation(STARTGC_OPH1);
        // STARTGC_OPH1 has no load test and does not wait for Prepared. On "complete" it enters
        // Preparing, where the H1*GC Preparing state applies.
        activeModeInitGC.addStateTransition("complete", "Preparing");
        activeModeInitGC.addStep(SessionSteps.changeSeqDirStep(INIT_STEP, SEQUENCEH1H2, 2));
        // The role is set to the mode string "H1*GC" rather than a bare role name.
        activeModeInitGC.addStep(SessionSteps.changeProdRoleStep("Change prod role Host 1 mode GC", HOST_1_MODE_GC));
        // A GC start requests a full copy, asynchronous mode, re-established paths and extended
        // distance, issued as a single hardware command.
        activeModeInitGC.addStep(SessionSteps.singleCmdStep("Issue Start", START_HWCMD, SEQUENCEH1H2,
                                                            new CmdFlags(ContinuousCmdOption.FULL_COPY,
                                                                         ContinuousCmdOption.ASYNCHRONOUS,
                                                                         ContinuousCmdOption.REESTABLISH_ALL_PATHS,
                                                                         ContinuousCmdOption.EXTENDED_DISTANCE
                                                                         )));
	// Ends by enabling GC-only mode, the opposite of the synchronous starts.
	activeModeInitGC.addStep(SessionSteps.enableSeqGCOnlyMode("Enable GC Only mode", SEQUENCEH1H2));
        operations.put(STARTGC_OPH1, activeModeInitGC);

        // STARTGC_READY_TO_MIG_OPH1
        Operation startgcreadytomigOp = new Operation(STARTGC_READY_TO_MIG_OPH1);
        // Same steps as STARTGC_OPH1, but on "complete" it returns to Ready to Migrate instead of
        // Preparing.
        startgcreadytomigOp.addStateTransition("complete", "Ready to Migrate");
        startgcreadytomigOp.addStep(SessionSteps.changeSeqDirStep(INIT_STEP, SEQUENCEH1H2, 2));
        startgcreadytomigOp.addStep(SessionSteps.changeProdRoleStep("Change prod role Host 1 mode GC", HOST_1_MODE_GC));
        startgcreadytomigOp.addStep(SessionSteps.singleCmdStep("Issue Start", START_HWCMD, SEQUENCEH1H2,
                                                            new CmdFlags(ContinuousCmdOption.FULL_COPY,
                                                                         ContinuousCmdOption.ASYNCHRONOUS,
                                                                         ContinuousCmdOption.REESTABLISH_ALL_PATHS,
                                                                         ContinuousCmdOption.EXTENDED_DISTANCE
                                                                         )));
	startgcreadytomigOp.addStep(SessionSteps.enableSeqGCOnlyMode("Enable GC Only mode", SEQUENCEH1H2));
        operations.put(STARTGC_READY_TO_MIG_OPH1, startgcreadytomigOp);

        // STARTGC_OPH2
        Operation startOpGCH2 = new Operation(STARTGC_OPH2);
        // H2-side GC start: direction 3 and role "H2*GC", otherwise the same as STARTGC_OPH1.
        startOpGCH2.addStateTransition("complete", "Preparing");
        startOpGCH2.addStep(SessionSteps.changeSeqDirStep(INIT_STEP, SEQUENCEH1H2, 3));
        startOpGCH2.addStep(SessionSteps.changeProdRoleStep("Change prod role HOST 2 mode GC", HOST_2_MODE_GC));
        startOpGCH2.addStep(SessionSteps.singleCmdStep("Issue Start", START_HWCMD, SEQUENCEH1H2,
                                                       new CmdFlags(ContinuousCmdOption.FULL_COPY,
                                                                     ContinuousCmdOption.ASYNCHRONOUS,
                                                                     ContinuousCmdOption.REESTABLISH_ALL_PATHS,
                                                                     ContinuousCmdOption.EXTENDED_DISTANCE)));
	startOpGCH2.addStep(SessionSteps.enableSeqGCOnlyMode("Enable GC Only mode", SEQUENCEH1H2));
        operations.put(STARTGC_OPH2, startOpGCH2);

        // GO_CONSISTENT_OP
        Operation goConstOp = new Operation(GO_CONSISTENT_OP);
        // This transition is keyed "success", not "complete" as in the start operations. The
        // chosen key decides which result of the operation moves the session into Suspending.
        goConstOp.addStateTransition("success", "Suspending");
        // Restarts synchronously with BYPASS_MM_CHECK and DISABLE_HEARTBEAT, then waits in the
        // same step until the pairs are consistent.
        goConstOp.addStep(SessionSteps.multiActionStep(INIT_STEP,
                                                    SessionSteps.runCmdAction(START_HWCMD, SEQUENCEH1H2, 
                                                    new CmdFlags(ContinuousCmdOption.SYNCHRONOUS,
                                                                 ContinuousCmdOption.REESTABLISH_ALL_PATHS,
                                                                 ContinuousCmdOption.REESTABLISH_PAIRS,
                                                                 ContinuousCmdOption.BYPASS_MM_CHECK,
                                                                 ContinuousCmdOption.DISABLE_HEARTBEAT)),
                                                  SessionSteps.waitForConsistentOn(SEQUENCEH1H2)));
        operations.put(GO_CONSISTENT_OP, goConstOp);

        // GO_CONSISTENT_READY_TO_MIGRATE_OP
        Operation goConstReadyToMigOp = new Operation(GO_CONSISTENT_READY_TO_MIGRATE_OP);
        // Same steps as GO_CONSISTENT_OP with CLEAN_SECONDARY_MIGRATION added after the wait, so
        // the migration preparation is cleaned up on the way to Suspending.
        goConstReadyToMigOp.addStateTransition("success", "Suspending");
        goConstReadyToMigOp.addStep(SessionSteps.multiActionStep(INIT_STEP,
                                                    SessionSteps.runCmdAction(START_HWCMD, SEQUENCEH1H2, 
                                                    new CmdFlags(ContinuousCmdOption.SYNCHRONOUS,
                                                                 ContinuousCmdOption.REESTABLISH_ALL_PATHS,
                                                                 ContinuousCmdOption.REESTABLISH_PAIRS,
                                                                 ContinuousCmdOption.BYPASS_MM_CHECK,
                                                                 ContinuousCmdOption.DISABLE_HEARTBEAT)),
                                                  SessionSteps.waitForConsistentOn(SEQUENCEH1H2),
                                                  SessionSteps.runMigrationAction(SEQUENCEH1H2, 
                                                                                  MigrationAction.MigrationActionCommand.CLEAN_SECONDARY_MIGRATION)));
        operations.put(GO_CONSISTENT_READY_TO_MIGRATE_OP, goConstReadyToMigOp);

        // GO_CONSISTENT_OPH2
        Operation goConstOp2 = new Operation(GO_CONSISTENT_OPH2);
        // The H2 variant has the same steps as GO_CONSISTENT_OP; only the key differs.
        goConstOp2.addStateTransition("success", "Suspending");
        goConstOp2.addStep(SessionSteps.multiActionStep(INIT_STEP,
                                                    SessionSteps.runCmdAction(START_HWCMD, SEQUENCEH1H2, 
                                                    new CmdFlags(ContinuousCmdOption.SYNCHRONOUS,
                                                                 ContinuousCmdOption.REESTABLISH_ALL_PATHS,
                                                                 ContinuousCmdOption.REESTABLISH_PAIRS,
                                                                 ContinuousCmdOption.BYPASS_MM_CHECK,
                                                                 ContinuousCmdOption.DISABLE_HEARTBEAT)),
                                                  SessionSteps.waitForConsistentOn(SEQUENCEH1H2)));
        operations.put(GO_CONSISTENT_OPH2, goConstOp2);

        // CONVERT_TO_MM_OP
        Operation activeModeInitGCToMM = new Operation(CONVERT_TO_MM_OP);
        // Converting GC to synchronous sets role "H1" and restarts with FULL_COPY and SYNCHRONOUS
        // in the same step. It issues no stop first and does not wait for Prepared.
        activeModeInitGCToMM.addStateTransition("complete", "Preparing");
        activeModeInitGCToMM.addStep(SessionSteps.multiActionStep(INIT_STEP,
                                                                  SessionSteps.changeProdRole(roles[0]),
                                                                  SessionSteps.runCmdAction(START_HWCMD, SEQUENCEH1H2,
                                                                                            new CmdFlags(ContinuousCmdOption.FULL_COPY,
                                                                                                         ContinuousCmdOption.SYNCHRONOUS,
                                                                                                         ContinuousCmdOption.REESTABLISH_ALL_PATHS,
                                                                                                         ContinuousCmdOption.REESTABLISH_PAIRS))));
	activeModeInitGCToMM.addStep(SessionSteps.disableSeqGCOnlyMode("Disable GC Only mode", SEQUENCEH1H2));
        operations.put(CONVERT_TO_MM_OP, activeModeInitGCToMM);

        // CONVERT_TO_MM_OPH2
        Operation activeModeInitGCToMMH2 = new Operation(CONVERT_TO_MM_OPH2);
        // H2-side conversion to synchronous, setting role "H2".
        activeModeInitGCToMMH2.addStateTransition("complete", "Preparing");
        activeModeInitGCToMMH2.addStep(SessionSteps.multiActionStep(INIT_STEP,
                                                                  SessionSteps.changeProdRole(roles[1]),
                                                                  SessionSteps.runCmdAction(START_HWCMD, SEQUENCEH1H2,
                                                                                            new CmdFlags(ContinuousCmdOption.FULL_COPY,
                                                                                                         ContinuousCmdOption.SYNCHRONOUS,
                                                                                                         ContinuousCmdOption.REESTABLISH_ALL_PATHS,
                                                                                                         ContinuousCmdOption.REESTABLISH_PAIRS))));
	activeModeInitGCToMMH2.addStep(SessionSteps.disableSeqGCOnlyMode("Disable GC Only mode", SEQUENCEH1H2));

        operations.put(CONVERT_TO_MM_OPH2, activeModeInitGCToMMH2);

        // CONVERT_TO_GC_OP
        Operation activeModeInitMMToGC = new Operation(CONVERT_TO_GC_OP);
        // Converting synchronous to GC stops the pairs with no options, sets role H1*GC and
        // restarts asynchronously without FULL_COPY, all in one step.
        activeModeInitMMToGC.addStateTransition("complete", "Preparing");
        activeModeInitMMToGC.addStep(SessionSteps.multiActionStep(INIT_STEP,
                                                           SessionSteps.runCmdAction(STOP_HWCMD, SEQUENCEH1H2, ContinuousCmdOption.getCmdFlagsWithNoOptions()),
                                                           SessionSteps.changeProdRole(HOST_1_MODE_GC),
                                                           SessionSteps.runCmdAction(START_HWCMD, SEQUENCEH1H2,
                                                                                     new CmdFlags(ContinuousCmdOption.ASYNCHRONOUS,
                                                                                                  ContinuousCmdOption.REESTABLISH_ALL_PATHS,
                                                                                                  ContinuousCmdOption.REESTABLISH_PAIRS,
                                                                                                  ContinuousCmdOption.EXTENDED_DISTANCE))));
	     activeModeInitMMToGC.addStep(SessionSteps.enableSeqGCOnlyMode("Enable GC Only mode", SEQUENCEH1H2));
        operations.put(CONVERT_TO_GC_OP, activeModeInitMMToGC);

        // CONVERT_TO_GC_OPH2
        Operation activeModeInitMMToGCH2 = new Operation(CONVERT_TO_GC_OPH2);
        // H2-side conversion to GC, setting role H2*GC.
        activeModeInitMMToGCH2.addStateTransition("complete", "Preparing");
        activeModeInitMMToGCH2.addStep(SessionSteps.multiActionStep(INIT_STEP,
                                                           SessionSteps.runCmdAction(STOP_HWCMD, SEQUENCEH1H2, ContinuousCmdOption.getCmdFlagsWithNoOptions()),
                                                           SessionSteps.changeProdRole(HOST_2_MODE_GC),
                                                           SessionSteps.runCmdAction(START_HWCMD, SEQUENCEH1H2,
                                             new CmdFlags(ContinuousCmdOption.ASYNCHRONOUS,
                                                          ContinuousCmdOption.REESTABLISH_ALL_PATHS,
                                                          ContinuousCmdOption.REESTABLISH_PAIRS,
                                                          ContinuousCmdOption.EXTENDED_DISTANCE))));
	      activeModeInitMMToGCH2.addStep(SessionSteps.enableSeqGCOnlyMode("Enable GC Only mode", SEQUENCEH1H2));
        operations.put(CONVERT_TO_GC_OPH2, activeModeInitMMToGCH2);

        // FREEZE_OP
        FreezeOperation activeModeFreeze = new FreezeOperation(FREEZE_OP, SEQUENCEH1H2);
        // FreezeOperation builds its own steps. registerOperation takes no key here, so the table
        // key comes from the operation object, which is constructed with FREEZE_OP.
        activeModeFreeze.addStateTransition("complete", "Suspended");
        registerOperation(activeModeFreeze);

        // SUSPEND_IOS_OP
        Operation suspend_ios_op = new Operation(SUSPEND_IOS_OP);
        // SUSPEND_IOS_OP has a single step named "FREEZE". It suspends through hyperswap, stops
        // the pairs, ends the operation if an error has occurred and otherwise sets role
        // "REMOVE_HYPERSWAP_MODE".
        suspend_ios_op.addStateTransition("complete", "Suspended");
        suspend_ios_op.addStep(SessionSteps.multiActionStep(FREEZE_STEP,
                                                        SessionSteps.runHyperswapAction("SUSPEND").on(SEQUENCEH1H2),
                                                        SessionSteps.runCmdAction(STOP_HWCMD, SEQUENCEH1H2, ContinuousCmdOption.getCmdFlagsWithNoOptions()),
							SessionSteps.stopRunningOpIfAnErrorHasOccurred(),
                                                        SessionSteps.changeProdRole("REMOVE_HYPERSWAP_MODE")));
        operations.put(SUSPEND_IOS_OP, suspend_ios_op);

        // FREEZE_RELEASE_IO in GC_H1 and GC_H2
        Operation activeModeFrzRelIO = new Operation(FREEZE_RELEASE_IO_OP);
        // Run by the Suspending states starting at "FREEZE". It freezes and then thaws on every
        // affected driver, and then checks consistency before "complete" enters Suspended.
        activeModeFrzRelIO.addStateTransition("complete", "Suspended");
        activeModeFrzRelIO.addStep(SessionSteps.singleCmdStepOnAllAffectedDrivers("FREEZE", FREEZE_HWCMD, SEQUENCEH1H2,
                                                                                  ContinuousCmdOption.getCmdFlagsWithNoOptions()));
        activeModeFrzRelIO.addStep(SessionSteps.singleCmdStepOnAllAffectedDrivers("THAW", THAW_HWCMD, SEQUENCEH1H2,
                                                                                  ContinuousCmdOption.getCmdFlagsWithNoOptions()));
        // The consistency check runs as a thread created from a fully qualified class-name string,
        // bound to the H1-H2 sequence.
        activeModeFrzRelIO.addStep(SessionSteps.singleThreadAction("Check H1H2 consistency",
                                                                   SessionSteps.createThread("com.ibm.csm.server.session.policy.actions.CheckMMConsistency").on(SEQUENCEH1H2)));
        operations.put(FREEZE_RELEASE_IO_OP, activeModeFrzRelIO);
        // THAW_OP
        registerOperation(new ThawOperation(SEQUENCEH1H2));

        // STOP_OP
        Operation activeModeStop = new Operation(STOP_OP);
        // STOP_OP purges hyperswap, stops the pairs and sets role "REMOVE_HYPERSWAP_MODE" in one
        // step, then enters Suspended on "complete".
        activeModeStop.addStateTransition("complete", "Suspended");
        activeModeStop.addStep(SessionSteps.multiActionStep(INIT_STEP,
                                              SessionSteps.runHyperswapAction("Purge Action").on(SEQUENCEH1H2),
                                              SessionSteps.runCmdAction(STOP_HWCMD, SEQUENCEH1H2, ContinuousCmdOption.getCmdFlagsWithNoOptions()),
                                              SessionSteps.changeProdRole("REMOVE_HYPERSWAP_MODE")));
        operations.put(STOP_OP, activeModeStop);

        // STOP_GC_OP
        Operation activeModeStopGC = new Operation(STOP_GC_OP);
        // The GC stop issues only the hardware stop, with no purge and no role change.
        activeModeStopGC.addStateTransition("complete", "Suspended");
        activeModeStopGC.addStep(SessionSteps.multiActionStep(INIT_STEP,
                SessionSteps.runCmdAction(STOP_HWCMD, SEQUENCEH1H2, ContinuousCmdOption.getCmdFlagsWithNoOptions())));
        operations.put(STOP_GC_OP, activeModeStopGC);

        // STOP_GC_READY_TO_MIGRATE_OP
        Operation stopgcReadyToMigOp = new Operation(STOP_GC_READY_TO_MIGRATE_OP);
        // Ready-to-migrate stop: the same stop followed by CLEAN_SECONDARY_MIGRATION in the same
        // step.
        stopgcReadyToMigOp.addStateTransition("complete", "Suspended");
        stopgcReadyToMigOp.addStep(SessionSteps.multiActionStep(INIT_STEP,
                                                                SessionSteps.runCmdAction(STOP_HWCMD, SEQUENCEH1H2, 
									ContinuousCmdOption.getCmdFlagsWithNoOptions()),
                                                                SessionSteps.runMigrationAction(SEQUENCEH1H2, 
								          MigrationAction.MigrationActionCommand.CLEAN_SECONDARY_MIGRATION)));
        operations.put(STOP_GC_READY_TO_MIGRATE_OP, stopgcReadyToMigOp);

        // STOP_WHEN_DRAINED_OP
        Operation suspendWhenDrainedOp = new Operation(STOP_WHEN_DRAINED_OP);
        // On "complete" this enters Suspending, not Suspended. The stop itself is issued later, by
        // STOP_GC_OP, when the drain-complete event arrives.
        suspendWhenDrainedOp.addStateTransition("complete", "Suspending");
        // Starts the drain-polling thread, named by class string, and then runs
        // ForceStateMgrUpdateAction in the same step.
        suspendWhenDrainedOp.addStep(SessionSteps.multiActionStep(INIT_STEP,
                SessionSteps.createThread("com.ibm.csm.server.session.policy.actions.OOSDrainedPolling").on(SEQUENCEH1H2),
                new ForceStateMgrUpdateAction()));
        operations.put(STOP_WHEN_DRAINED_OP, suspendWhenDrainedOp);

        // SUSPEND_WHEN_DRAINED_READY_TO_MIG_OP
        Operation suspendWhenDrainedReadyToMigOp = new Operation(SUSPEND_WHEN_DRAINED_READY_TO_MIG_OP);
        // Same as STOP_WHEN_DRAINED_OP, with secondary-migration cleanup added at the end of the
        // step.
        suspendWhenDrainedReadyToMigOp.addStateTransition("complete", "Suspending");
        suspendWhenDrainedReadyToMigOp.addStep(SessionSteps.multiActionStep(INIT_STEP,
                SessionSteps.createThread("com.ibm.csm.server.session.policy.actions.OOSDrainedPolling").on(SEQUENCEH1H2),
                new ForceStateMgrUpdateAction(),
                SessionSteps.runMigrationAction(SEQUENCEH1H2, 
						MigrationAction.MigrationActionCommand.CLEAN_SECONDARY_MIGRATION)));
        operations.put(SUSPEND_WHEN_DRAINED_READY_TO_MIG_OP, suspendWhenDrainedReadyToMigOp);

        // TERMINATE_OP
        Operation terminateOP = new Operation(TERMINATE_OP);
        // Terminate enters Defined on "success".
        terminateOP.addStateTransition("success", "Defined");
        // Purges hyperswap critically first and ends the operation on error, so the hardware
        // terminate is never issued after a failed purge.
        terminateOP.addStep(SessionSteps.multiActionStep(INIT_STEP,
                                              SessionSteps.runHyperswapAction("CRITICAL_PURGE").on(SEQUENCEH1H2),
                                              SessionSteps.stopRunningOpIfAnErrorHasOccurred()));
        // Issues the hardware terminate with no options.
        terminateOP.addStep(SessionSteps.singleCmdStep("Terminate H1H2", TERMINATE_HWCMD, SEQUENCEH1H2, ContinuousCmdOption.getCmdFlagsWithNoOptions()));
        // Checks for errors again before turning the sequence forward, so a failed terminate
        // leaves the direction unchanged.
        terminateOP.addStep(SessionSteps.multiActionStep("change H1->H2 dir forwards",
                                              SessionSteps.stopRunningOpIfAnErrorHasOccurred(),
                                              SessionSteps.setSeqDirForward(SEQUENCEH1H2)));
        // Restores role "H1" unless an error has occurred, which matches the starting production
        // role set in the constructor.
        terminateOP.addStep(SessionSteps.changeProdRoleUnlessError("Production Role Change", roles[0]));
        operations.put(TERMINATE_OP, terminateOP);

        // TERMINATE_READY_TO_MIGRATE_OP
        Operation terminateReadyToMigOP = new Operation(TERMINATE_READY_TO_MIGRATE_OP);
        // Same steps as TERMINATE_OP, with a secondary-migration cleanup step added before the
        // role change.
        terminateReadyToMigOP.addStateTransition("success", "Defined");
        terminateReadyToMigOP.addStep(SessionSteps.multiActionStep(INIT_STEP,
                                              SessionSteps.runHyperswapAction("CRITICAL_PURGE").on(SEQUENCEH1H2),
                                              SessionSteps.stopRunningOpIfAnErrorHasOccurred()));
        terminateReadyToMigOP.addStep(SessionSteps.singleCmdStep("Terminate H1H2", TERMINATE_HWCMD, SEQUENCEH1H2, ContinuousCmdOption.getCmdFlagsWithNoOptions()));
        terminateReadyToMigOP.addStep(SessionSteps.multiActionStep("change H1->H2 dir forwards",
                                              SessionSteps.stopRunningOpIfAnErrorHasOccurred(),
                                              SessionSteps.setSeqDirForward(SEQUENCEH1H2)));
        terminateReadyToMigOP.addStep(SessionSteps.multiActionStep("cleanup secondary migration session",
                SessionSteps.runMigrationAction(SEQUENCEH1H2, MigrationAction.MigrationActionCommand.CLEAN_SECONDARY_MIGRATION)));
        terminateReadyToMigOP.addStep(SessionSteps.changeProdRoleUnlessError("Production Role Change", roles[0]));
        operations.put(TERMINATE_READY_TO_MIGRATE_OP, terminateReadyToMigOP);

        // RECOVER_OP
        Operation recoverOP = new Operation(RECOVER_OP);
        // RECOVER_OP fails over with no options, sets the sequence direction value 3, sets role
        // "H2" and enters Target Available on "complete".
        recoverOP.addStateTransition("complete", "Target Available");
        recoverOP.addStep(SessionSteps.singleCmdStep(INIT_STEP, RECOVER_HWCMD, SEQUENCEH1H2, ContinuousCmdOption.getCmdFlagsWithNoOptions()));
        recoverOP.addStep(SessionSteps.changeSeqDirStep("change H1<-H2 dir backwards", SEQUENCEH1H2, 3));
        recoverOP.addStep(SessionSteps.changeProdRoleStep("Production Role Change", roles[1]));
        operations.put(RECOVER_OP, recoverOP); 

        // RECOVER_OP_H2
        Operation recoverOPH2 = new Operation(RECOVER_OP_H2);
        // The H2-side recover uses direction value 2 and role "H1", so it ends in the Target
        // Available state of mode H1.
        recoverOPH2.addStateTransition("complete", "Target Available");
        recoverOPH2.addStep(SessionSteps.singleCmdStep(INIT_STEP, RECOVER_HWCMD, SEQUENCEH1H2, ContinuousCmdOption.getCmdFlagsWithNoOptions()));
        recoverOPH2.addStep(SessionSteps.changeSeqDirStep("reverse H1-H2 direction", SEQUENCEH1H2, 2));
        recoverOPH2.addStep(SessionSteps.changeProdRoleStep("Production Role Change", roles[0]));
        operations.put(RECOVER_OP_H2, recoverOPH2);
 
        // RECOVER_GC_OP
        Operation recoverGCOP = new Operation(RECOVER_GC_OP);
        // The GC recover fails over with ASYNCHRONOUS and EXTENDED_DISTANCE and ends with role
        // "H2*GC".
        recoverGCOP.addStateTransition("complete", "Target Available");
        recoverGCOP.addStep(SessionSteps.singleCmdStep(INIT_STEP, RECOVER_HWCMD, SEQUENCEH1H2, new CmdFlags(ContinuousCmdOption.ASYNCHRONOUS, ContinuousCmdOption.EXTENDED_DISTANCE)));
        recoverGCOP.addStep(SessionSteps.changeSeqDirStep("change H1<-H2 dir forward", SEQUENCEH1H2, 3));
        recoverGCOP.addStep(SessionSteps.changeProdRoleStep("Production Role Change", HOST_2_MODE_GC));
        operations.put(RECOVER_GC_OP, recoverGCOP); 

        // RECOVER_GC_OP_H2
        Operation recoverGCOPH2 = new Operation(RECOVER_GC_OP_H2);
        // The H2-side GC recover uses direction value 2 and role "H1*GC".
        recoverGCOPH2.addStateTransition("complete", "Target Available");
        recoverGCOPH2.addStep(SessionSteps.singleCmdStep(INIT_STEP, RECOVER_HWCMD, SEQUENCEH1H2, new CmdFlags(ContinuousCmdOption.ASYNCHRONOUS, ContinuousCmdOption.EXTENDED_DISTANCE)));
        recoverGCOPH2.addStep(SessionSteps.changeSeqDirStep("change H1<-H2 dir forward", SEQUENCEH1H2, 2));
        recoverGCOPH2.addStep(SessionSteps.changeProdRoleStep("Production Role Change", HOST_1_MODE_GC));
        operations.put(RECOVER_GC_OP_H2, recoverGCOPH2); 

        // SWAP_RECOVER_OP
        Operation swapRecoverOp = createSwapRecoverOperation(SWAP_RECOVER_OP, roles[1], 3);
        operations.put(SWAP_RECOVER_OP, swapRecoverOp);

        // SWAP_RECOVER_OP_H2
        Operation swapRecoverOpH2 = createSwapRecoverOperation(SWAP_RECOVER_OP_H2, roles[0], 2);
        operations.put(SWAP_RECOVER_OP_H2, swapRecoverOpH2);

        // ENABLE_TO_SITE_1_OP
        Operation enable_to_site_1_op = new Operation(ENABLE_TO_SITE_1_OP);
        // Enable and re-enable operations have one step that only sets the role and no state
        // transition, so the state name stays Target Available while the mode changes.
        enable_to_site_1_op.addStep(SessionSteps.changeProdRoleStep(INIT_STEP, HOST_2_MODE_B));
        operations.put(ENABLE_TO_SITE_1_OP, enable_to_site_1_op);

        // ENABLE_TO_SITE_1_GC_OP
        Operation enable_to_site_1_gc_op = new Operation(ENABLE_TO_SITE_1_GC_OP);
        enable_to_site_1_gc_op.addStep(SessionSteps.changeProdRoleStep(INIT_STEP, HOST_2_MODE_GC_B));
        operations.put(ENABLE_TO_SITE_1_GC_OP, enable_to_site_1_gc_op);

        // ENABLE_TO_SITE_2_OP
        Operation enable_to_site_2_op = new Operation(ENABLE_TO_SITE_2_OP);
        enable_to_site_2_op.addStep(SessionSteps.changeProdRoleStep(INIT_STEP, HOST_1_MODE_B));
        operations.put(ENABLE_TO_SITE_2_OP, enable_to_site_2_op);

        // ENABLE_TO_SITE_2_GC_OP
        Operation enable_to_site_2_gc_op = new Operation(ENABLE_TO_SITE_2_GC_OP);
        enable_to_site_2_gc_op.addStep(SessionSteps.changeProdRoleStep(INIT_STEP, HOST_1_MODE_GC_B));
        operations.put(ENABLE_TO_SITE_2_GC_OP, enable_to_site_2_gc_op);

        // REENABLE_TO_SITE_1_OP
        Operation reenable_to_site_1_op = new Operation(REENABLE_TO_SITE_1_OP);
        // The re-enable operations set the role back to the mode without "*B": "H1", "H1*GC", "H2"
        // or "H2*GC".
        reenable_to_site_1_op.addStep(SessionSteps.changeProdRoleStep(INIT_STEP, roles[0]));
        operations.put(REENABLE_TO_SITE_1_OP, reenable_to_site_1_op);

        // REENABLE_TO_SITE_1_GC_OP
        Operation reenable_to_site_1_GC_op = new Operation(REENABLE_TO_SITE_1_GC_OP);
        reenable_to_site_1_GC_op.addStep(SessionSteps.changeProdRoleStep(INIT_STEP, HOST_1_MODE_GC));
        operations.put(REENABLE_TO_SITE_1_GC_OP, reenable_to_site_1_GC_op);

        // REENABLE_TO_SITE_2_OP
        Operation reenable_to_site_2_op = new Operation(REENABLE_TO_SITE_2_OP);
        reenable_to_site_2_op.addStep(SessionSteps.changeProdRoleStep(INIT_STEP, roles[1]));
        operations.put(REENABLE_TO_SITE_2_OP, reenable_to_site_2_op);

        // REENABLE_TO_SITE_2_GC_OP
        Operation reenable_to_site_2_gc_op = new Operation(REENABLE_TO_SITE_2_GC_OP);
        reenable_to_site_2_gc_op.addStep(SessionSteps.changeProdRoleStep(INIT_STEP, HOST_2_MODE_GC));
        operations.put(REENABLE_TO_SITE_2_GC_OP, reenable_to_site_2_gc_op);

        // ENABLE_START_FROM_SITE_2_OP
        Operation enable_start_from_site_2_op = new Operation(ENABLE_START_FROM_SITE_2_OP);
        // Run from Defined: sets role "H2" and turns the sequence backward in one step, so the
        // H2-side Defined state and its Start H2->H1 command apply.
        enable_start_from_site_2_op.addStep(SessionSteps.multiActionStep(INIT_STEP,
                                              SessionSteps.changeProdRole(roles[1]),
                                              SessionSteps.setSeqDirBackward(SEQUENCEH1H2)
        ));
        operations.put(ENABLE_START_FROM_SITE_2_OP, enable_start_from_site_2_op);

        // REENABLE_START_FROM_SITE_1_OP
        Operation reenable_start_from_site_1_op = new Operation(REENABLE_START_FROM_SITE_1_OP);
        // Reverse of ENABLE_START_FROM_SITE_2_OP: role "H1" and sequence forward.
        reenable_start_from_site_1_op.addStep(SessionSteps.multiActionStep(INIT_STEP,
                SessionSteps.changeProdRole(roles[0]),
                SessionSteps.setSeqDirForward(SEQUENCEH1H2)
        ));
        operations.put(REENABLE_START_FROM_SITE_1_OP, reenable_start_from_site_1_op);

        // HYPERSWAP_H1H2_OP
        Operation hyperswap_h1h2_op = new Operation(HYPERSWAP_H1H2_OP);
        // User HyperSwap from H1, ending in Target Available on "complete".
        hyperswap_h1h2_op.addStateTransition("complete", "Target Available");
        // The hyperswap command runs first; the direction, stop, failover and role steps follow
        // it.
        hyperswap_h1h2_op.addStep(SessionSteps.hyperswapCmd(INIT_STEP, SEQUENCEH1H2));
        hyperswap_h1h2_op.addStep(SessionSteps.changeSeqDirStep("change H1->H2 dir forward", SEQUENCEH1H2, 2));
        // Stop and failover ignore errors, so the operation still reaches the role change to
        // H2*[postHS] if they fail.
        hyperswap_h1h2_op.addStep(SessionSteps.singleCmdStepButIgnoreErrors("Stop H1H2", STOP_HWCMD, SEQUENCEH1H2, ContinuousCmdOption.getCmdFlagsWithNoOptions()));
        hyperswap_h1h2_op.addStep(SessionSteps.singleCmdStepButIgnoreErrors("failover H1H2", RECOVER_HWCMD, SEQUENCEH1H2, ContinuousCmdOption.getCmdFlagsWithNoOptions()));
        hyperswap_h1h2_op.addStep(SessionSteps.changeSeqDirStep("change H1<-H2 dir backwards", SEQUENCEH1H2, 3));
        hyperswap_h1h2_op.addStep(SessionSteps.changeProdRoleStep("Production mode change H2", HOST_2_MODE_POST_HS));
        operations.put(HYPERSWAP_H1H2_OP, hyperswap_h1h2_op);

        // HYPERSWAP_H2H1_OP
        Operation hyperswap_h2h1_op = new Operation(HYPERSWAP_H2H1_OP);
        // User HyperSwap from H2: the same sequence of steps with the direction values swapped (3
        // then 2), ending with role H1*[postHS].
        hyperswap_h2h1_op.addStateTransition("complete", "Target Available");
        hyperswap_h2h1_op.addStep(SessionSteps.hyperswapCmd(INIT_STEP, SEQUENCEH1H2));
        hyperswap_h2h1_op.addStep(SessionSteps.changeSeqDirStep("change H1<-H2 dir backwards", SEQUENCEH1H2, 3));
        hyperswap_h2h1_op.addStep(SessionSteps.singleCmdStepButIgnoreErrors("Stop H1H2", STOP_HWCMD, SEQUENCEH1H2, ContinuousCmdOption.getCmdFlagsWithNoOptions()));
        hyperswap_h2h1_op.addStep(SessionSteps.singleCmdStepButIgnoreErrors("failover H1H2", RECOVER_HWCMD, SEQUENCEH1H2, ContinuousCmdOption.getCmdFlagsWithNoOptions()));
        hyperswap_h2h1_op.addStep(SessionSteps.changeSeqDirStep("change H1->H2 dir forward", SEQUENCEH1H2, 2));
        hyperswap_h2h1_op.addStep(SessionSteps.changeProdRoleStep("Production mode change H2", HOST_1_MODE_POST_HS));
        operations.put(HYPERSWAP_H2H1_OP, hyperswap_h2h1_op);

        // MOVE_BACK_TO_SUS_H1_OP
        Operation move_back_to_sus_h1_op = new Operation(MOVE_BACK_TO_SUS_H1_OP);
        // MOVE_BACK_TO_SUS_H1_OP sets role "H1" and direction value 2, then enters Suspended. The
        // Target Available states of H2 and H2*GC run it on Suspended.
        move_back_to_sus_h1_op.addStateTransition("complete", "Suspended");
        move_back_to_sus_h1_op.addStep(SessionSteps.changeProdRoleStep(INIT_STEP, roles[0]));
        move_back_to_sus_h1_op.addStep(SessionSteps.changeSeqDirStep("change H1->H2 dir forward", SEQUENCEH1H2, 2));
        operations.put(MOVE_BACK_TO_SUS_H1_OP, move_back_to_sus_h1_op);

        // MOVE_BACK_TO_SUS_H2_OP
        Operation move_back_to_sus_h2_op = new Operation(MOVE_BACK_TO_SUS_H2_OP);
        // MOVE_BACK_TO_SUS_H2_OP sets role "H2" and direction value 3, then enters Suspended.
        move_back_to_sus_h2_op.addStateTransition("complete", "Suspended");
        move_back_to_sus_h2_op.addStep(SessionSteps.changeProdRoleStep(INIT_STEP, roles[1]));
        move_back_to_sus_h2_op.addStep(SessionSteps.changeSeqDirStep("change H2<-H1 dir backwards", SEQUENCEH1H2, 3));
        operations.put(MOVE_BACK_TO_SUS_H2_OP, move_back_to_sus_h2_op);

        // HYPERSWAP_EVENT_H1H2_OP
        Operation hyperswap_event_h1h2_op = new Operation(HYPERSWAP_EVENT_H1H2_OP);
        // Event-driven variant of the H1-to-H2 swap. It issues no hyperswap command and sets role
        // H2*[postHS] first, before any hardware step.
        hyperswap_event_h1h2_op.addStateTransition("complete", "Target Available");
        hyperswap_event_h1h2_op.addStep(SessionSteps.changeProdRoleStep(INIT_STEP, HOST_2_MODE_POST_HS));
        hyperswap_event_h1h2_op.addStep(SessionSteps.changeSeqDirStep("change H1->H2 dir forward", SEQUENCEH1H2, 2));
        // Unlike the user HyperSwap, this stop does not ignore errors; only the failover after it
        // does.
        hyperswap_event_h1h2_op.addStep(SessionSteps.singleCmdStep("Stop H1H2", STOP_HWCMD, SEQUENCEH1H2, ContinuousCmdOption.getCmdFlagsWithNoOptions()));
        hyperswap_event_h1h2_op.addStep(SessionSteps.singleCmdStepButIgnoreErrors("failover H1H2", RECOVER_HWCMD, SEQUENCEH1H2, ContinuousCmdOption.getCmdFlagsWithNoOptions()));
        hyperswap_event_h1h2_op.addStep(SessionSteps.changeSeqDirStep("change H2<-H1 dir backwards", SEQUENCEH1H2, 3));
        operations.put(HYPERSWAP_EVENT_H1H2_OP, hyperswap_event_h1h2_op);

        // HYPERSWAP_EVENT_H2H1_OP                            
        Operation hyperswap_event_h2h1_op = new Operation(HYPERSWAP_EVENT_H2H1_OP);
        // Event-driven H2-to-H1 swap: role H1*[postHS] first, then direction value 3, stop,
        // failover ignoring errors, and direction value 2.
        hyperswap_event_h2h1_op.addStateTransition("complete", "Target Available");
        hyperswap_event_h2h1_op.addStep(SessionSteps.changeProdRoleStep(INIT_STEP, HOST_1_MODE_POST_HS));
        hyperswap_event_h2h1_op.addStep(SessionSteps.changeSeqDirStep("change H1->H2 dir forward", SEQUENCEH1H2, 3));
        hyperswap_event_h2h1_op.addStep(SessionSteps.singleCmdStep("Stop H1H2", STOP_HWCMD, SEQUENCEH1H2, ContinuousCmdOption.getCmdFlagsWithNoOptions()));
        hyperswap_event_h2h1_op.addStep(SessionSteps.singleCmdStepButIgnoreErrors("failover H1H2", RECOVER_HWCMD, SEQUENCEH1H2, ContinuousCmdOption.getCmdFlagsWithNoOptions()));
        hyperswap_event_h2h1_op.addStep(SessionSteps.changeSeqDirStep("change H1->H2 dir forwards", SEQUENCEH1H2, 2));
        operations.put(HYPERSWAP_EVENT_H2H1_OP, hyperswap_event_h2h1_op);

        // SYNCANDSWAP_H1H2_OP
        Operation syncandswap_h1h2_op = new Operation(SYNCANDSWAP_H1H2_OP);
        // SYNCANDSWAP_H1H2_OP enters Preparing to Swap on "success".
        syncandswap_h1h2_op.addStateTransition("success", "Preparing to Swap");
        // Prepares primary migration, and StepBreakOnErrorAction keeps the sync-and-swap hyperswap
        // action from running if that preparation fails.
        syncandswap_h1h2_op.addStep(SessionSteps.multiActionStep(INIT_STEP,
                SessionSteps.runMigrationAction(SEQUENCEH1H2, MigrationAction.MigrationActionCommand.PREPARE_PRIMARY_MIGRATION),
                new StepBreakOnErrorAction(),
                SessionSteps.runHyperswapAction("sync and swap").on(SEQUENCEH1H2)
        ));
        operations.put(SYNCANDSWAP_H1H2_OP, syncandswap_h1h2_op);

        // SYNCANDSWAP_EVENT_H1H2_OP
        Operation syncandswap_event_h1h2_op = new Operation(SYNCANDSWAP_EVENT_H1H2_OP);
        // Run by the hyperswap event during Preparing to Swap or Ready to Swap. It sets role
        // H2*[postMig] first, then stops and fails over like the other hyperswap-event operations.
        syncandswap_event_h1h2_op.addStateTransition("complete", "Target Available");
        syncandswap_event_h1h2_op.addStep(SessionSteps.changeProdRoleStep(INIT_STEP, HOST_2_MODE_POST_MIG));
        syncandswap_event_h1h2_op.addStep(SessionSteps.changeSeqDirStep("change H1->H2 dir forward", SEQUENCEH1H2, 2));
        syncandswap_event_h1h2_op.addStep(SessionSteps.singleCmdStep("Stop H1H2", STOP_HWCMD, SEQUENCEH1H2, ContinuousCmdOption.getCmdFlagsWithNoOptions()));
        syncandswap_event_h1h2_op.addStep(SessionSteps.singleCmdStepButIgnoreErrors("failover H1H2", RECOVER_HWCMD, SEQUENCEH1H2, ContinuousCmdOption.getCmdFlagsWithNoOptions()));
        syncandswap_event_h1h2_op.addStep(SessionSteps.changeSeqDirStep("change H2<-H1 dir backwards", SEQUENCEH1H2, 3));
        // MIGRATE_PRIMARY runs last, after the direction has been set back, as a step of its own.
        syncandswap_event_h1h2_op.addStep(SessionSteps.multiActionStep("perform post swap migration steps",
                SessionSteps.runMigrationAction(SEQUENCEH1H2, MigrationAction.MigrationActionCommand.MIGRATE_PRIMARY)
        ));
        operations.put(SYNCANDSWAP_EVENT_H1H2_OP, syncandswap_event_h1h2_op);

        // SYNC_H1H2_OP
        Operation sync_h1h2_op = new Operation(SYNC_H1H2_OP);
        // SYNC_H1H2_OP also enters Preparing to Swap on "success".
        sync_h1h2_op.addStateTransition("success", "Preparing to Swap");
        // Sets direction value 2 and role "H1" before starting, as START_OPH1 does.
        sync_h1h2_op.addStep(SessionSteps.changeSeqDirStep(INIT_STEP, SEQUENCEH1H2, 2));
        sync_h1h2_op.addStep(SessionSteps.changeProdRoleStep("Change prod role Host 1", roles[0]));
        // Prepares primary migration, breaks on error, then starts a synchronous full copy and
        // waits for Prepared, all in one step.
        sync_h1h2_op.addStep(SessionSteps.multiActionStep("Issue Start",
                SessionSteps.runMigrationAction(SEQUENCEH1H2, MigrationAction.MigrationActionCommand.PREPARE_PRIMARY_MIGRATION),
                new StepBreakOnErrorAction(),
                SessionSteps.runCmdAction(START_HWCMD, SEQUENCEH1H2,
                                      new CmdFlags(ContinuousCmdOption.FULL_COPY, 
                                                   ContinuousCmdOption.SYNCHRONOUS,
                                                   ContinuousCmdOption.REESTABLISH_ALL_PATHS,
                                                   ContinuousCmdOption.REESTABLISH_PAIRS)),
                SessionSteps.waitForPreparedOn(SEQUENCEH1H2)));
        sync_h1h2_op.addStep(SessionSteps.disableSeqGCOnlyMode("Disable GC Only mode", SEQUENCEH1H2));
        operations.put(SYNC_H1H2_OP, sync_h1h2_op);

        // SWAP_H1H2_OP
        Operation swap_h1h2_op = new Operation(SWAP_H1H2_OP);
        // SWAP_H1H2_OP is run by the Swap command from Ready to Swap. It uses migrationSwapCmd
        // rather than hyperswapCmd.
        swap_h1h2_op.addStateTransition("complete", "Target Available");
        swap_h1h2_op.addStep(SessionSteps.migrationSwapCmd(INIT_STEP, SEQUENCEH1H2));
        swap_h1h2_op.addStep(SessionSteps.changeSeqDirStep("change H1->H2 dir forward", SEQUENCEH1H2, 2));
        // Stop and failover ignore errors here as in the user HyperSwap, so the role change to
        // H2*[postMig] and MIGRATE_PRIMARY still run.
        swap_h1h2_op.addStep(SessionSteps.singleCmdStepButIgnoreErrors("Stop H1H2", STOP_HWCMD, SEQUENCEH1H2, ContinuousCmdOption.getCmdFlagsWithNoOptions()));
        swap_h1h2_op.addStep(SessionSteps.singleCmdStepButIgnoreErrors("failover H1H2", RECOVER_HWCMD, SEQUENCEH1H2, ContinuousCmdOption.getCmdFlagsWithNoOptions()));
        swap_h1h2_op.addStep(SessionSteps.changeSeqDirStep("change H1<-H2 dir backwards", SEQUENCEH1H2, 3));
        swap_h1h2_op.addStep(SessionSteps.changeProdRoleStep("Production mode change H2", HOST_2_MODE_POST_MIG));
        swap_h1h2_op.addStep(SessionSteps.multiActionStep("perform post swap migration steps",
                SessionSteps.runMigrationAction(SEQUENCEH1H2, MigrationAction.MigrationActionCommand.MIGRATE_PRIMARY)
        ));
        operations.put(SWAP_H1H2_OP, swap_h1h2_op);

        // ALL_PAIRS_SUSPENDED
        Operation all_pairs_sus_op = new Operation(ALL_PAIRS_SUSPENDED);
        // Purges hyperswap and sets role "REMOVE_HYPERSWAP_MODE" in one step, then enters
        // Suspended.
        all_pairs_sus_op.addStateTransition("complete", "Suspended");
        all_pairs_sus_op.addStep(SessionSteps.multiActionStep(INIT_STEP,
                SessionSteps.runHyperswapAction("Purge Action").on(SEQUENCEH1H2),
                SessionSteps.changeProdRole("REMOVE_HYPERSWAP_MODE")));
        operations.put(ALL_PAIRS_SUSPENDED, all_pairs_sus_op);

        // ALL_PAIRS_DEFINED
        Operation all_pairs_def_op = new Operation(ALL_PAIRS_DEFINED);
        // Sets role "REMOVE_HYPERSWAP_MODE" and enters Defined; Prepared in H2 runs it in place of
        // a direct state change.
        all_pairs_def_op.addStateTransition("complete", "Defined");
        all_pairs_def_op.addStep(SessionSteps.multiActionStep(INIT_STEP,
                                                              SessionSteps.changeProdRole("REMOVE_HYPERSWAP_MODE")));
        operations.put(ALL_PAIRS_DEFINED, all_pairs_def_op);

	// PREP_SEC_MIGRATION_OP
        Operation prepSecMig = new Operation(PREP_SEC_MIGRATION_OP);
        // Secondary-migration preparation enters Ready to Migrate on "success", the state whose
        // commands run the cleanup variants.
        prepSecMig.addStateTransition("success",  "Ready to Migrate");
	prepSecMig.addStep(SessionSteps.multiActionStep (INIT_STEP, 
                                  SessionSteps.runMigrationAction(SEQUENCEH1H2, 
			    MigrationAction.MigrationActionCommand.PREPARE_SECONDARY_MIGRATION)));
        operations.put(PREP_SEC_MIGRATION_OP, prepSecMig);

        // VAL_SEC_MIGRATION_OP
        Operation valSecMig = new Operation(VAL_SEC_MIGRATION_OP);
	// Validation runs the migration action and declares no state transition, so the session stays
	// in Preparing.
	valSecMig.addStep(SessionSteps.multiActionStep (INIT_STEP,
                                  SessionSteps.runMigrationAction(SEQUENCEH1H2, 
			    MigrationAction.MigrationActionCommand.VALIDATE_SECONDARY_MIGRATION)));
        operations.put(VAL_SEC_MIGRATION_OP, valSecMig);

	// MIGRATE_SECONDARY_OP
        Operation migSecOp = new Operation(MIGRATE_SECONDARY_OP);
	// MIGRATE_SECONDARY_OP also has no transition; the session stays in Ready to Migrate unless an
	// event moves it.
	migSecOp.addStep(SessionSteps.multiActionStep (INIT_STEP, 
                                  SessionSteps.runMigrationAction(SEQUENCEH1H2, MigrationAction.MigrationActionCommand.MIGRATE_SECONDARY)));
        operations.put(MIGRATE_SECONDARY_OP, migSecOp);

	// CLEAN_SEC_MIG_THEN_DEFINED_OP
	Operation cleanSecMigDefinedOp = cleanupSecondaryMigrationAssociatedSession(CLEAN_SEC_MIG_THEN_DEFINED_OP, "Defined");
        // Built by the helper with ending state "Defined". Ready to Migrate runs it for both forms
        // of the all-defined event.
        operations.put(CLEAN_SEC_MIG_THEN_DEFINED_OP, cleanSecMigDefinedOp);

	// CLEAN_SEC_MIG_THEN_SUSPENDED_OP
	Operation cleanSecMigSuspendedOp = cleanupSecondaryMigrationAssociatedSession(CLEAN_SEC_MIG_THEN_SUSPENDED_OP, "Suspended");
        // Same helper with ending state "Suspended", run when the sequence reports Suspended from
        // Ready to Migrate.
        operations.put(CLEAN_SEC_MIG_THEN_SUSPENDED_OP, cleanSecMigSuspendedOp);

	// CLEAN_PRIM_MIG_THEN_DEFINED_OP
	Operation cleanPrimMigDefinedOp = cleanupPrimaryMigrationAssociatedSession(CLEAN_PRIM_MIG_THEN_DEFINED_OP, "Defined");
        // Primary-migration cleanup ending in Defined. The states in this class never name it in a
        // command or event, so it is reached only through the operations table by other code.
        operations.put(CLEAN_PRIM_MIG_THEN_DEFINED_OP, cleanPrimMigDefinedOp);

	// CLEAN_PRIM_MIG_THEN_SUSPENDED_OP
	Operation cleanPrimMigSuspendedOp = cleanupPrimaryMigrationAssociatedSession(CLEAN_PRIM_MIG_THEN_SUSPENDED_OP, "Suspended");
        operations.put(CLEAN_PRIM_MIG_THEN_SUSPENDED_OP, cleanPrimMigSuspendedOp);

	// UNFENCE_AND_CLIP_OP
	Operation runUnfenceAndClipOP = new Operation(UNFENCE_AND_CLIP_OP);
	// Runs the hyperswap "UNFENCE_AND_CLIP" action on the sequence in one step and sets no state
	// transition.
	runUnfenceAndClipOP.addStep(SessionSteps.multiActionStep(INIT_STEP,
                                              SessionSteps.runHyperswapAction("UNFENCE_AND_CLIP").on(SEQUENCEH1H2)));
        operations.put(UNFENCE_AND_CLIP_OP, runUnfenceAndClipOP);

	// UNDO_CLIP_OP
	Operation runUndoClipOP = new Operation(UNDO_CLIP_OP);
	// Runs the hyperswap "UNDO_CLIP" action in one step, with no state transition.
	runUndoClipOP.addStep(SessionSteps.multiActionStep(INIT_STEP,
                                              SessionSteps.runHyperswapAction("UNDO_CLIP").on(SEQUENCEH1H2)));
        operations.put(UNDO_CLIP_OP, runUndoClipOP);
    }

      /**
       * Create a swap_recover operation for the swap_recover steps
       * 
       * @param operationName              the name to give to the created operation
       * @param prodRoleAfterSwap          specifies which role name should be the production host after the swap is performed
       * @param seqDirectionAfterSwap      specifies the sequence direction to set after a successful swap
       * @return                           Operation formed from the supplied information.
       */
      protected Operation createSwapRecoverOperation(String operationName, String prodRoleAfterSwap, int seqDirectionAfterSwap) throws CopyRulesFormationException {
        // Builds, but does not store, an operation; the caller puts it into the operations table
        // under the same name.
        Operation swapRecoverOp = new Operation(operationName);
        // Two transitions: "success" leads to Target Available and "error" to Suspended, so a
        // failed failover leaves the session suspended instead of in its previous state.
        swapRecoverOp.addStateTransition("success", "Target Available");
        swapRecoverOp.addStateTransition("error", "Suspended");
        // StepBreakOnErrorAction sits between the failover and the direction and role changes, so
        // those changes are not applied after a failed failover.
        swapRecoverOp.addStep(SessionSteps.multiActionStep(INIT_STEP,
                                              SessionSteps.runCmdAction(RECOVER_HWCMD, SEQUENCEH1H2, ContinuousCmdOption.getCmdFlagsForSwapRecover()),
                                              new StepBreakOnErrorAction(),
                                              SessionSteps.setSeqDir(SEQUENCEH1H2, seqDirectionAfterSwap),
                                              SessionSteps.changeProdRole(prodRoleAfterSwap)
                                             ));
        return swapRecoverOp;
    }

    /**
     * Create a cleanup session associated with secondary migration operation
     * 
     * @param operationName              the name to give to the created operation
     * @param endingState			     the state that this op will bring us to
     * @return                           Operation formed from the supplied information.
     */
     protected Operation cleanupSecondaryMigrationAssociatedSession(String operationName, String endingState) throws CopyRulesFormationException {
        // Returns an unstored operation whose single INIT step runs CLEAN_SECONDARY_MIGRATION. On
        // "complete" it enters endingState. For example, the "Defined" argument yields the
        // operation Ready to Migrate runs on all-defined events.
        Operation cleanOp = new Operation(operationName);
	cleanOp.addStateTransition("complete", endingState);
	cleanOp.addStep(SessionSteps.multiActionStep (INIT_STEP, SessionSteps.runMigrationAction(SEQUENCEH1H2, MigrationAction.MigrationActionCommand.CLEAN_SECONDARY_MIGRATION)));
        return cleanOp;
    }

    /**
     * Create a cleanup session associated with primary migration operation
     * 
     * @param operationName              the name to give to the created operation
     * @param endingState			     the state that this op will bring us to
     * @return                           Operation formed from the supplied information.
     */
     protected Operation cleanupPrimaryMigrationAssociatedSession(String operationName, String endingState) throws CopyRulesFormationException {
        // Same shape as the secondary cleanup, but its action is CLEAN_PRIMARY_MIGRATION.
        Operation cleanOp = new Operation(operationName);
	cleanOp.addStateTransition("complete", endingState);
	cleanOp.addStep(SessionSteps.multiActionStep (INIT_STEP, SessionSteps.runMigrationAction(SEQUENCEH1H2, MigrationAction.MigrationActionCommand.CLEAN_PRIMARY_MIGRATION)));
        return cleanOp;
    }

    /**
     * Returns a new empty list on each call, so no state in this policy blocks adding copy sets.
     */
    @Override
    protected List<String> getRestrictedAddCopySetStates() {
        // no states restrict adding copy sets
        return new ArrayList<String>();
    }
}
