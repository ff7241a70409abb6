/*
 * Defines the copy rules for a Global Mirror session with four roles and a practice copy. Its
 * build methods fill the sequences, states and operations tables of CopyRules, along with options,
 * license and valid commands. buildSequences declares five role pairs. buildStates creates ten
 * state tables, one per production-role key (H1, H1*B, H1*GC, H2, H2*B, H2*C, H2*D, H2*E, H2*GC,
 * H2*GC*B); in each, a state name maps to a State that lists allowed user commands and reactions
 * to named events. buildOperations defines each operation as ordered steps of hardware commands,
 * direction changes, role changes, threads and status updates. A command or event runs an
 * operation, the operation's role change moves the session to another role key, and its declared
 * transition names the next state. All of these links are plain strings, so option, state, event
 * and operation names must match exactly across the methods.
 */
package com.ibm.csm.common.policy.rules;

import com.ibm.csm.common.license.FeatureLicense;
import com.ibm.csm.common.options.ESSFCOptions;
import com.ibm.csm.common.options.FlashToJournalAfterRecoverOption;
import com.ibm.csm.common.options.MMFailIfTgtOnlineOption;
import com.ibm.csm.common.options.MaxCGDrainTimeOption;
import com.ibm.csm.common.options.Options;
import com.ibm.csm.common.options.PreventReflashAfterFlashOrRecover;
import com.ibm.csm.common.options.RPOOption;
import com.ibm.csm.common.options.RPOSevereLevelThresholdOption;
import com.ibm.csm.common.options.RPOWarningLevelThresholdOption;
import com.ibm.csm.common.options.ResetSecondaryReserveOption;
import com.ibm.csm.common.options.XDCCoordinationIntervalOption;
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
import com.ibm.csm.common.policy.lib.cmds.InitiateBGCopyUserCommand;
import com.ibm.csm.common.policy.lib.ops.InitiateBGCopyOperation;
import com.ibm.csm.common.policy.status.SetStatusMessageAction;
import com.ibm.csm.common.policy.status.WaitingForConsistentMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;

/**
 * The rule set hands fixed names, commands, hardware types, sites and roles to the CopyRules
 * constructor. The protected build methods then fill license, valid commands, options, sequences,
 * states and operations. The only links between buildStates and buildOperations are the string
 * constants declared below.
 */
public final class GMPracticeOneSiteRules extends CopyRules
{
    private static final long serialVersionUID = 17168131981100631L;
    public static final String NAME = "Global Mirror Failover/Failback w/ Practice";
    public static final String SHORT_NAME = "GMPracticeOneSite";
    // Used to indicate minimum license required
    private static final FeatureLicense    LICENSE = FeatureLicense.FEATURE_ADVANCED;
    
    // Used to indicate the minimum code version supported
    private static final int requiredCodeVersion = 3;

    // Session Sequence Names
    public static final String SEQUENCEH1H2 = "H1-H2";
    /**
     * Sequence names have the form source-target. Event keys in buildStates embed them as written;
     * for example "ALL " + "H1-J2" + "Prepared" gives "ALL H1-J2Prepared". Renaming one of these
     * values therefore leaves the literal event keys unchanged.
     */
    public static final String SEQUENCEI2J2 = "I2-J2";
    public static final String SEQUENCEH1J2 = "H1-J2";
    public static final String SEQUENCEH1I2 = "H1-I2";
    public static final String SEQUENCEH2I2 = "H2-I2";

    /**
     * These are production-role keys. Each HOST_ value is the key of one state table in
     * buildStates and a target of role changes in buildOperations, alongside the plain roles "H1"
     * and "H2".
     */
    public static final String HOST_2_B = "H2*B";

    public static final String HOST_2_C = "H2*C";

    public static final String HOST_2_D = "H2*D";

    public static final String HOST_2_E = "H2*E";
    public static final String HOST_1_B = "H1*B";

    public static final String HOST_1_GC = "H1*GC";

    public static final String HOST_2_GC = "H2*GC";

    public static final String HOST_2_GC_B = "H2*GC*B";

    /**
     * These are user-command names. Each state maps them to the operation the command runs, and
     * CSRCvalidCmds lists the ones the session accepts.
     */
    public static final String STARTH1H2_USERCMD = "Start H1->H2";

    public static final String STARTGCH1H2_USERCMD = "StartGC H1->H2";

    public static final String STARTH2H1_USERCMD = "Start H2->H1";

    public static final String RESUMEGM_USERCMD = "ResumeGM";

    public static final String STOP_USERCMD = "Stop";

    public static final String SUSPEND_USERCMD = "Suspend";

    public static final String TERMINATE_USERCMD = "Terminate";

    public static final String RECOVER_USERCMD = "Recover";

    /**
     * This holds the same string as SUSPEND_USERCMD. The state tables register Suspend commands
     * only through SUSPEND_USERCMD, and CSRCvalidCmds lists the string once.
     */
    public static final String GO_CONSISTENT_USERCMD = "Suspend";

    public static final String FLASH_USERCMD = "Flash";

    public static final String ENABLE_COPY_TO_SITE_1_USERCMD = "Enable Copy to Site 1";

    public static final String ENABLE_COPY_TO_SITE_2_USERCMD = "Enable Copy to Site 2";
    
    public static final String REENABLE_COPY_TO_SITE_1_USERCMD = "Re-enable Copy to Site 1";

    public static final String REENABLE_COPY_TO_SITE_2_USERCMD = "Re-enable Copy to Site 2";

    public static final String FREE_JOURNAL_SPACE_USERCMD = "Free Journal Space";
    
    public static final String TERMINATEH2I2_USERCMD = "TerminateH2I2";

    public static final String ALLOW_PRACTICE_FLASH_USERCMD = "Allow Practice Flash";
    
    /**
     * Lists seventeen accepted command names, including the literal "Initiate Background Copy",
     * which has no constant in this class. The constructor and buildValidCommands both pass this
     * same array.
     */
    public static final String[] CSRCvalidCmds = new String[] { STARTH1H2_USERCMD,
        STARTH2H1_USERCMD, RESUMEGM_USERCMD, SUSPEND_USERCMD, TERMINATE_USERCMD,
        RECOVER_USERCMD, FLASH_USERCMD, ENABLE_COPY_TO_SITE_1_USERCMD, ENABLE_COPY_TO_SITE_2_USERCMD,
        REENABLE_COPY_TO_SITE_1_USERCMD, REENABLE_COPY_TO_SITE_2_USERCMD, STOP_USERCMD, 
        "Initiate Background Copy", STARTGCH1H2_USERCMD, FREE_JOURNAL_SPACE_USERCMD, 
        TERMINATEH2I2_USERCMD, ALLOW_PRACTICE_FLASH_USERCMD };

    /**
     * Site 1 holds only H1, and Site 2 holds H2, I2 and J2, so every role other than H1 sits at
     * Site 2.
     */
    public static final SessionSiteRoleMap[] sessionSites = {
        new SessionSiteRoleMap("Site 1", new String[] { "H1" }),
        new SessionSiteRoleMap("Site 2", new String[] { "H2", "I2", "J2" }) };

    /**
     * The order matters. buildSequences reads getRoles() by index with numbers that follow it: 0
     * is H1, 1 is H2, 2 is J2 and 3 is I2. For example, I2-J2 is built with indexes 3 and 2.
     */
    public static final String[] roles = new String[] { "H1", "H2", "J2", "I2" };

    public static final String[] hwSupported = { "ESS", "DS6000", "DS8000" };

    /**
     * These are hardware command names handed to CommandAction and runCmdAction. START_OPH2 passes
     * the literal "start", which equals START_HWCMD.
     */
    public static final String START_HWCMD = "start";

    public static final String PAUSE_HWCMD = "pause";

    public static final String TERMINATE_HWCMD = "terminate";

    public static final String RECOVER_HWCMD = "recover";
    
    public static final String STOP_HWCMD = "stop";

    public static final String FLASH_HWCMD = "flash";

    public static final String FREEZE_HWCMD = "freeze";

    public static final String THAW_HWCMD = "thaw";

    public static final String ADMIN_PATH = "administerPath";

    public static final String FAILOVER_HWCMD = "failover";
    
    public static final String RESUMEGM_HWCMD = "resumegm";

    /**
     * These are operation names. States and events refer to an operation only by one of these
     * strings, and buildOperations builds each operation with the same string as its name, so
     * every value here is distinct.
     */
    public static final String START_OPH1 = "START_OPH1";
    
    public static final String STARTGC_OPH1 = "STARTGC_OPH1";
    
    public static final String START_PHASE2_OPH1 = "START_PHASE2_OPH1";

    public static final String START_OPH2 = "START_OPH2";

    public static final String START_OPH2_PHASE2 = "START_OPH2_PHASE2";

    public static final String START_OPH2_PHASE3 = "START_OPH2_PHASE3";

    public static final String RESTART_OPH2 = "RESTART_OPH2";
    
    public static final String STOP_OPH1 = "STOP_OPH1";
    
    public static final String STOPGC_OPH1 = "STOPGC_OPH1";
    
    public static final String STOP_OPH2 = "STOP_OPH2";
    
    public static final String STOPGC_OPH2 = "STOPGC_OPH2";
    
    public static final String PAUSE_OP = "PAUSE_OP";
    
    public static final String PAUSE_OP_B = "PAUSE_OP_B";
    
    
    /**
     * Several values differ from their constant names, such as "TERMINATE" here, "RECOVER H2",
     * "GO_CONSISTENT_H1_OP" and "STARTH1H2GC_OPH1_H2". Only the value is ever used as a key.
     */
    public static final String TERMINATE_OP = "TERMINATE";
    
    public static final String RECOVER_OP = "RECOVER";
    
    public static final String RECOVER_GC_OP = "RECOVER_GC_OP";
    
    public static final String RECOVER_OP_H2 = "RECOVER H2";

    public static final String GO_CONSISTENT_OP = "GO CONSISTENT";
    
    public static final String GO_CONSISTENT_H1H2_OP = "GO_CONSISTENT_H1_OP";
    
    public static final String SUSPEND_GC_H1_OP =  "SUSPEND_GC_H1_OP";
    
    
    public static final String PROD_CHANGE_H2_OP = "PROD_CHANGE_H2_OP";

    public static final String FLASHP2H2_OP = "FLASHP2H2_OP";
    
    public static final String FLASHGCP2H2_OP = "FLASHGCP2H2_OP";

    public static final String FLASHP2H2_H1_OP = "FLASHP2H2_H1_OP";

    public static final String FLASH_OP = "FLASH_OP";

    public static final String STARTH1H2_REVERSE_OP = "STARTH1H2_REVERSE_OP";
    
    public static final String STARTGCH1H2_REVERSE_OP = "STARTGCH1H2_REVERSE_OP";
    
    public static final String STARTH1H2_REVERSE_PHASE2_OP = "STARTH1H2_REVERSE_PHASE2_OP";

    public static final String STARTH1H2_REVERSE_PHASE3_OP = "STARTH1H2_REVERSE_PHASE3_OP";

    public static final String STARTH1H2_REVERSE_PHASE4_OP = "STARTH1H2_REVERSE_PHASE4_OP";

    public static final String RECOVER_PHASE2_OP = "RECOVER_PHASE2_OP";

    public static final String STARTH1H2_H2_OP = "STARTH1H2_H2_OP";
    
    public static final String STARTH1H2GC_H2_OP = "STARTH1H2GC_OPH1_H2";

    public static final String FLASH_PHASE2_OP = "FLASH_PHASE2_OP";

    public static final String SUS_SESSION_STATE_OP = "SUS_SESSION_STATE_OP";

    public static final String ENABLE_TO_SITE_1_D_OP = "ENABLE_TO_SITE_1_D_OP";

    public static final String ENABLE_TO_SITE_1_E_OP = "ENABLE_TO_SITE_1_E_OP";

    public static final String ENABLE_TO_SITE_2_OP = "ENABLE_TO_SITE_2_OP";
    
    public static final String ENABLE_TO_SITE_1_GC_OP = "ENABLE_TO_SITE_1_GC_OP";
    
    public static final String REENABLE_TO_SITE_1_OP = "REENABLE_TO_SITE_1_OP";
    
    public static final String REENABLE_TO_SITE_2_D_OP = "REENABLE_TO_SITE_2_D_OP";

    public static final String REENABLE_TO_SITE_2_E_OP = "REENABLE_TO_SITE_2_E_OP";
    
    public static final String REENABLE_TO_SITE_2_GC_OP = "REENABLE_TO_SITE_2_GC_OP";

    public static final String BACK_TO_H1_OP = "BACK_TO_H1_OP";

    public static final String MOVE_BACK_TO_SUS_H1_OP = "MOVE_BACK_TO_SUS_H1_OP";

    public static final String MOVE_BACK_TO_GC_SUS_H1_OP = "MOVE_BACK_TO_GC_SUS_H1_OP";
    
    public static final String MOVE_BACK_TO_SUS_H2_OP = "MOVE_BACK_TO_SUS_H2_OP";

    public static final String ALL_H1J2_PREPARED_H1_OP = "ALL_H1J2_PREPARED_H1_OP";

    public static final String EXTERNAL_FAILOVER_OP = "EXTERNAL_FAILOVER_OP";
    
    public static final String FREE_JOURNAL_OP = "FREE_JOURNAL_OP";
    
    public static final String FREE_PRACTICE_OP = "FREE_PRACTICE_OP";
    
    public static final String ALLOW_FLASH_OP = "ALLOW_FLASH_OP";
    
    public static final String RESUMEGM_H1H3_OP = "RESUMEGM_H1H3_OP";

    /**
     * Every operation built in this class begins with a step of this name. The UserCommand and
     * Event constructors receive it together with the operation name.
     */
    public static final String INIT_STEP = "INIT";

    // Default participating sequences
    private static final ArrayList<String> defpartSeqs = new ArrayList<String>();
    /**
     * The defaults are the four sequences other than H1-H2, the same set the H1-side states list
     * as participating. Static initializers run before any constructor, so the list is already
     * filled when the constructor passes it to super.
     */
    static
    {
        defpartSeqs.add(SEQUENCEH1I2);
        defpartSeqs.add(SEQUENCEH1J2);
        defpartSeqs.add(SEQUENCEI2J2);
        defpartSeqs.add(SEQUENCEH2I2);
    }
    
    /**
     * These fields are static and shared. Every instance, and every state that adds the command
     * through addUserCommand, refers to the same two objects.
     */
    private static InitiateBGCopyOperation initiateBGCopyOperation;
    private static UserCommand initiateBGCopyUserCommand;

    /**
     * The operation is created before the command that wraps it. buildOperations later stores this
     * same operation under its own name, so the command and the operations table refer to one
     * instance.
     */
    static 
    {
        initiateBGCopyOperation = new InitiateBGCopyOperation(SEQUENCEH2I2);
        initiateBGCopyUserCommand = new InitiateBGCopyUserCommand(initiateBGCopyOperation);
    }
    
    /**
     * Passes the static lists to CopyRules, then sets the session flags. It allows freeze, copies
     * requiredCodeVersion (3) into requiredFeatureVersion, names the command checker, passes H1-J2
     * to setSeqForOptions and makes H1 the starting production role.
     */
    public GMPracticeOneSiteRules()
    {
        super(NAME, SHORT_NAME, "GM", 4, CSRCvalidCmds, hwSupported, sessionSites,
                roles, "Asynchronous", defpartSeqs);
        setAllowfreeze(true);
        requiredFeatureVersion = requiredCodeVersion;
        // The checker class is named only as a string, so renaming that class is not caught at
        // compile time.
        setCheckCmdClass("com.ibm.csm.server.checkcmd.GMPracticeOneSiteCmdChecker");
        setSeqForOptions(SEQUENCEH1J2);
        // H1 is also the role that START_PHASE2_OPH1, STOP_OPH1 and TERMINATE_OP switch to. The
        // "H1" state table holds the shared Defined state.
        setStartingProductionRole("H1");
    }

    protected void buildLicense()
    {
        super.setLicense(LICENSE);
    }

    protected void buildValidCommands()
    {
        super.setValidCmds(CSRCvalidCmds);
    }

    /**
     * Builds a new Hashtable on each call and hands it to setOptions. The key strings are the only
     * link to readers, and two of them are read back word for word by checkWhether in
     * buildOperations.
     */
    protected void buildOptions()
    {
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
        // Hashtable throws a NullPointerException for a null value, so each constant stored here
        // must be non-null when this method runs.
        options.put("FAIL_IF_TGT_ONLINE",
                MMFailIfTgtOnlineOption.FAIL_IF_TGT_ONLINE_SET);
        options.put("RESET_SECONDARY_RESERVE",
                ResetSecondaryReserveOption.DISABLED);
        // The key concatenates to "ESSFCH2-I2". The ESSFCOptions object also names H2-I2 and
        // carries five flash flags for it, including persistent, no-copy and incremental.
        options.put("ESSFC" + SEQUENCEH2I2, 
                new ESSFCOptions(SEQUENCEH2I2, new CmdFlagOption[]{
                        ESSFCFlashCmdOption.PERSISTENT,
                        ESSFCFlashCmdOption.NO_COPY,
                        ESSFCFlashCmdOption.INCREMENTAL,
                        ESSFCFlashCmdOption.NO_ONLINE_TARGET,
                        ESSFCFlashCmdOption.RESET_TARGET_RESERVE                      
                }));
        
        // RECOVER_PHASE2_OP reads this option back. Its "Re-Flash I2J2" step checks it for true
        // and its terminate-I2J2 step checks it for false, so with this default of true the
        // re-flash step's check is the one that holds.
        options.put("Re-flash journal after recover", new FlashToJournalAfterRecoverOption(true));
        
        // RECOVER_GC_OP, RECOVER_PHASE2_OP and FLASHP2H2_H1_OP read this option. Each has a lock
        // step that checks it for true before calling setSeqPreventflash on H2-I2 with 13. The
        // default of false leaves that check unmet.
        options.put("Prevent Reflash of Practice volume after Flash or Recover", new PreventReflashAfterFlashOrRecover(false));
        
        
        setOptions(options);
    }

    /**
     * Each Sequence gets a name, two type labels, the two role indexes and the two role names. The
     * indexes always match the role order; for example, H1-I2 gets 0 and 3 with H1 and I2. Each
     * sequence is stored in the inherited sequences map under its name.
     */
    protected void buildSequences()
    {
        Sequence sequenceH1H2 = new Sequence(SEQUENCEH1H2, "GC",
                "GC", 0, 1,
                getRoles()[0], getRoles()[1]);
        // Ordered by sequenceOrder from 0 to 4, the sequences run I2-J2, H1-I2, H1-J2, H2-I2,
        // H1-H2. Ordered by deleteSequenceOrder from 0 to 4, they run H1-I2, I2-J2, H1-J2, H1-H2,
        // H2-I2. Each number is used once per field.
        sequenceH1H2.sequenceOrder = 4;
        sequenceH1H2.deleteSequenceOrder = 3;
        CmdFlags h1h2createFlags = new CmdFlags(ContinuousCmdOption.EXTENDED_DISTANCE,
                ContinuousCmdOption.FULL_COPY);
        sequenceH1H2.addSequenceOption(null, new SequenceOptions(true, h1h2createFlags,
                "GC"));
        sequenceH1H2.setSequenceJob("GM_XD_RELATIONSHIP");
        sequences.put(SEQUENCEH1H2, sequenceH1H2);

        // H1-I2 uses the same create flags as H1-H2, plus one option parameter that names I2-J2.
        // It also carries the same job string as H1-H2, GM_XD_RELATIONSHIP.
        Sequence sequenceH1P2 = new Sequence(SEQUENCEH1I2, "GC",
                "GC", 0, 3,
                getRoles()[0], getRoles()[3], 4);
        sequenceH1P2.sequenceOrder = 1;
        sequenceH1P2.deleteSequenceOrder = 0;
        CmdFlags h1p2createFlags = new CmdFlags(ContinuousCmdOption.EXTENDED_DISTANCE,
                ContinuousCmdOption.FULL_COPY);
        h1p2createFlags.setOptionParameter(
                ContinuousCmdOption.SEQUENCE_X_MUST_BE_TGT_AVAIL_FIRST, SEQUENCEI2J2);
        sequenceH1P2.addSequenceOption(null, new SequenceOptions(true, h1p2createFlags,
                "GC"));
        sequenceH1P2.setSequenceJob("GM_XD_RELATIONSHIP");
        // This links back to the master. The key GM_MASTER_RELATIONSHIP is the job string that
        // H1-J2 sets on itself below, and the value is H1-J2's name.
        sequenceH1P2.relatedSequences.put("GM_MASTER_RELATIONSHIP",
                SEQUENCEH1J2);
        sequences.put(SEQUENCEH1I2, sequenceH1P2);

        // I2-J2 is an FC-type pair. Its flags are incremental, no-copy and
        // always-set-inconsistent, plus ENABLE_SEFC and FAIL_FC_SEFC_OUT_OF_SPACE. Its
        // SequenceOptions passes false where H1-H2 and H1-I2 pass true.
        Sequence sequenceP2J2 = new Sequence(SEQUENCEI2J2, "FC",
                "FC", 3, 2,
                getRoles()[3], getRoles()[2]);
        sequenceP2J2.addSequenceOption(null, new SequenceOptions(false, new CmdFlags(
                ESSFCFlashCmdOption.INCREMENTAL, ESSFCFlashCmdOption.FLASH_ALWAYS_SET_ISCONSISTENT_FALSE,
                ESSFCFlashCmdOption.NO_COPY,
                ESSFCFlashCmdOption.ENABLE_SEFC,
                ESSFCFlashCmdOption.FAIL_FC_SEFC_OUT_OF_SPACE),
                "FC"));

        sequenceP2J2.sequenceOrder = 0;
        sequenceP2J2.deleteSequenceOrder = 1;
        // Of the five sequences, only I2-J2 calls setIgnoreOOS(true).
        sequenceP2J2.setIgnoreOOS(true);
        sequenceP2J2.setSequenceJob("GM_FC_RELATIONSHIP");
        sequences.put(SEQUENCEI2J2, sequenceP2J2);

        Sequence sequenceH2P2 = new Sequence(SEQUENCEH2I2, "FC",
                "FC", 1, 3,
                getRoles()[1], getRoles()[3], 2);
        // H2-I2 is the only sequence given setSequenceDirection(false). FLASHP2H2_OP,
        // FLASHGCP2H2_OP, FLASHP2H2_H1_OP, RECOVER_GC_OP and RECOVER_PHASE2_OP each set its
        // direction again, with code 3 or setSeqDirBackward, just before their flash.
        sequenceH2P2.setSequenceDirection(false);
        sequenceH2P2.sequenceOrder = 3;
        sequenceH2P2.deleteSequenceOrder = 4;
        sequenceH2P2.setSequenceJob("GM_FC_PRACTICE");
        sequences.put(SEQUENCEH2I2, sequenceH2P2);

        // H1-J2 is the only master sequence and the only one with setNoImage(true). Its GM-type
        // options add DONT_START_ON_NEW_COPYSET and START_FPC_POLLING.
        Sequence sequenceH1J2 = new Sequence(SEQUENCEH1J2, "GM", "GM",
                0, 2, getRoles()[0], getRoles()[2]);
        sequenceH1J2.setNoImage(true);
        sequenceH1J2.sequenceOrder = 2;
        sequenceH1J2.deleteSequenceOrder = 2;
        sequenceH1J2.setSequenceJob("GM_MASTER_RELATIONSHIP");
        sequenceH1J2.setMasterSequence(true);
        // The map ends up with GM_XD_RELATIONSHIP pointing to H1-I2, GM_FC_RELATIONSHIP to I2-J2
        // and GM_FC_PRACTICE to H2-I2. These getSequenceJob() reads rely on the setSequenceJob
        // calls above having already run.
        sequenceH1J2.relatedSequences.put(sequenceH1P2.getSequenceJob(), sequenceH1P2.getName());
        sequenceH1J2.relatedSequences.put(sequenceP2J2.getSequenceJob(), sequenceP2J2.getName());
        sequenceH1J2.relatedSequences.put(sequenceH2P2.getSequenceJob(), sequenceH2P2.getName());
        sequenceH1J2.addSequenceOption(null, new SequenceOptions(false, new CmdFlags(
                ContinuousCmdOption.DONT_START_ON_NEW_COPYSET, ContinuousCmdOption.START_FPC_POLLING),
                "GM"));
        sequences.put(SEQUENCEH1J2, sequenceH1J2);
    }

    /**
     * Creates the ten role tables, then fills each with State objects keyed by state name. A State
     * lists participating sequences, user commands mapped to operation names, and events that
     * either run an operation or change to a named state. The same state name appears in several
     * tables with different content; Preparing, for example, appears under H1, H1*B, H1*GC, H2,
     * H2*B and H2*C.
     */
    protected void buildStates()
    {
        // Each table is put into states before it is filled. The later puts write into the same
        // Hashtable object, so the filled content is what the states map holds.
        Hashtable<String, State> statesH1 = new Hashtable<String, State>();
        states.put("H1", statesH1);
        Hashtable<String, State> statesH1_B = new Hashtable<String, State>();
        states.put(HOST_1_B, statesH1_B);
        Hashtable<String, State> statesH1_GC = new Hashtable<String, State>();
        states.put(HOST_1_GC, statesH1_GC);
        Hashtable<String, State> statesH2 = new Hashtable<String, State>();
        states.put("H2", statesH2);
        Hashtable<String, State> statesH2_B = new Hashtable<String, State>();
        states.put(HOST_2_B, statesH2_B);
        Hashtable<String, State> statesH2_C = new Hashtable<String, State>();
        states.put(HOST_2_C, statesH2_C);
        Hashtable<String, State> statesH2_D = new Hashtable<String, State>();
        states.put(HOST_2_D, statesH2_D);
        Hashtable<String, State> statesH2_E = new Hashtable<String, State>();
        states.put(HOST_2_E, statesH2_E);
        Hashtable<String, State> statesH2_GC = new Hashtable<String, State>();
        states.put(HOST_2_GC, statesH2_GC);
        Hashtable<String, State> statesH2_GC_B = new Hashtable<String, State>();
        states.put(HOST_2_GC_B, statesH2_GC_B);

        /* Defined state for H1, H2 and H1*GC */
        State stateDefined = new State("Defined");
        // The participants are the four default sequences. This state offers only the two start
        // commands.
        ArrayList<String> defined_seqs = new ArrayList<String>();
        defined_seqs.add(SEQUENCEH1I2);
        defined_seqs.add(SEQUENCEH1J2);
        defined_seqs.add(SEQUENCEI2J2);
        defined_seqs.add(SEQUENCEH2I2);
        stateDefined.setParticipatingSeqs(defined_seqs);
        stateDefined.userCommands.put(STARTH1H2_USERCMD, new UserCommand(STARTH1H2_USERCMD,
                START_OPH1, INIT_STEP));
        
        stateDefined.hasCommand(STARTGCH1H2_USERCMD, UserCommand.commandRuns(STARTGC_OPH1));
                    
        // One State object serves H1, H2 and H1*GC, so any command or event added to it appears in
        // all three tables. Start H1->H2 runs START_OPH1, which ends with role H1*B in that
        // table's Preparing state.
        statesH1.put("Defined", stateDefined);
        statesH2.put("Defined", stateDefined);
        statesH1_GC.put("Defined", stateDefined);

        /* Preparing H1 state */
        State statePreparingH1 = new State("Preparing");
        // Preparing for role H1 is where START_PHASE2_OPH1 leaves the session: that operation
        // starts H1-J2 and sets role H1 before its transition to Preparing.
        ArrayList<String> preparingH1_seqs = new ArrayList<String>();
        preparingH1_seqs.add(SEQUENCEH1I2);
        preparingH1_seqs.add(SEQUENCEH1J2);
        preparingH1_seqs.add(SEQUENCEI2J2);
        preparingH1_seqs.add(SEQUENCEH2I2);
        statePreparingH1.setParticipatingSeqs(preparingH1_seqs);
        statePreparingH1.userCommands.put(STARTH1H2_USERCMD, new UserCommand(STARTH1H2_USERCMD,
                START_OPH1, INIT_STEP));
        // Suspend runs PAUSE_OP, which pauses H1-J2 and moves to Suspending without a role change,
        // so the H1 Suspending state comes next.
        statePreparingH1.userCommands.put(SUSPEND_USERCMD, new UserCommand(SUSPEND_USERCMD,
                PAUSE_OP, INIT_STEP));
        statePreparingH1.userCommands.put(TERMINATE_USERCMD, new UserCommand(TERMINATE_USERCMD,
                TERMINATE_OP, INIT_STEP));
        statePreparingH1.hasCommand(TERMINATEH2I2_USERCMD, UserCommand.commandRuns(FREE_PRACTICE_OP));
        statePreparingH1.hasCommand(FREE_JOURNAL_SPACE_USERCMD, UserCommand.commandRuns(FREE_JOURNAL_OP));
        // Allow Practice Flash is offered only when H2I2_PREVENT_FLASH_ON holds. It runs
        // ALLOW_FLASH_OP, which calls setSeqPreventflash on H2-I2 with 14 and forces a state
        // manager update. Several later states repeat this same entry.
        statePreparingH1.hasCommand(ALLOW_PRACTICE_FLASH_USERCMD, UserCommand.commandRuns(UserCommand.run(ALLOW_PRACTICE_FLASH_USERCMD, ALLOW_FLASH_OP, INIT_STEP).inCase(UserCommand.CmdConditional.H2I2_PREVENT_FLASH_ON)));
        // This is the shared static initiateBGCopyUserCommand; the same object is added to most
        // states in this method.
        statePreparingH1.addUserCommand(initiateBGCopyUserCommand);

        // Event keys are plain literals. "ALL H1-J2Prepared" has no space before Prepared, while
        // keys such as "ALL H1-J2 COPYING BUT NOT RECOVERABLE" use spaces.
        String eventNameH1 = "ALL H1-J2Prepared";
        statePreparingH1.events.put(eventNameH1, new SessionStateChangeEvent(eventNameH1,
                "Prepared"));
        
        statePreparingH1.events.put("ALL SEQUENCES DEFINED", 
                new SessionStateChangeEvent("ALL SEQUENCES DEFINED", "Defined"));

        String prepingunkh1j2EventName = "ALL H1-J2Unknown";
        // The Unknown events for H1-J2 here and H1-I2 below both run SUS_SESSION_STATE_OP, which
        // sets role H1 and moves to Suspended.
        statePreparingH1.events.put(prepingunkh1j2EventName, new Event(
                prepingunkh1j2EventName, SUS_SESSION_STATE_OP, INIT_STEP));

        String prepingsusEventName = "ALL H1-J2Suspended";
        statePreparingH1.events.put(prepingsusEventName, new SessionStateChangeEvent(
                prepingsusEventName, "Suspended"));

        String prepingunkh1i2EventName = "ALL H1-I2Unknown";
        statePreparingH1.events.put(prepingunkh1i2EventName, new Event(
                prepingunkh1i2EventName, SUS_SESSION_STATE_OP, INIT_STEP));
        
        String preping_firstpasscompleteEventName = "H1-I2_FIRST_PASS_COMPLETE";                
        // The H1-I2 first-pass event runs START_PHASE2_OPH1 from INIT. In this H1 state, that
        // restarts H1-J2 and keeps role H1.
        statePreparingH1.events.put(preping_firstpasscompleteEventName, new Event(
                preping_firstpasscompleteEventName, START_PHASE2_OPH1, INIT_STEP));                

        // Registers, through this state's server-startup hook, the same FirstPassCompletePolling
        // class on H1-I2 that START_OPH1 launches in its last step.
        statePreparingH1.addThreadActionforServerStartup(new ThreadAction(SEQUENCEH1I2, "com.ibm.csm.server.session.policy.actions.FirstPassCompletePolling"));
        
        statesH1.put("Preparing", statePreparingH1);

        /* Preparing H1*GC state */
        State statePreparingH1_GC = new State("Preparing");
        // Preparing for H1*GC is reached from STARTGC_OPH1 and lists only H1-I2 and H2-I2; this
        // form of setParticipatingSeqs takes the names directly.
        statePreparingH1_GC.setParticipatingSeqs(SEQUENCEH1I2, SEQUENCEH2I2);
        
        // Start H1->H2 runs only START_PHASE2_OPH1, because STARTGC_OPH1 has already started
        // H1-I2. That operation starts H1-J2, disables GC-only mode on H1-I2 and H1-J2, sets role
        // H1, and ends in H1 Preparing.
        statePreparingH1_GC.hasCommand(STARTH1H2_USERCMD, UserCommand.commandRuns(START_PHASE2_OPH1));
        statePreparingH1_GC.hasCommand(STARTGCH1H2_USERCMD, UserCommand.commandRuns(STARTGC_OPH1));
        statePreparingH1_GC.hasCommand(STOP_USERCMD, UserCommand.commandRuns(STOPGC_OPH1));
        // Suspend runs GO_CONSISTENT_H1H2_OP and goes to Suspending in this same H1*GC table.
        // There, an H1-I2 Prepared event runs SUSPEND_GC_H1_OP.
        statePreparingH1_GC.hasCommand(SUSPEND_USERCMD, UserCommand.commandRuns(GO_CONSISTENT_H1H2_OP));
        statePreparingH1_GC.hasCommand(TERMINATE_USERCMD, new UserCommand(TERMINATE_USERCMD, TERMINATE_OP, INIT_STEP));
        statePreparingH1_GC.hasCommand(TERMINATEH2I2_USERCMD, UserCommand.commandRuns(FREE_PRACTICE_OP));
        statePreparingH1_GC.hasCommand(FREE_JOURNAL_SPACE_USERCMD, UserCommand.commandRuns(FREE_JOURNAL_OP));
        statePreparingH1_GC.addUserCommand(initiateBGCopyUserCommand);
        statePreparingH1_GC.hasCommand(ALLOW_PRACTICE_FLASH_USERCMD, UserCommand.commandRuns(UserCommand.run(ALLOW_PRACTICE_FLASH_USERCMD, ALLOW_FLASH_OP, INIT_STEP).inCase(UserCommand.CmdConditional.H2I2_PREVENT_FLASH_ON)));

        statePreparingH1_GC.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
        statePreparingH1_GC.onEvent("ALL H1-I2Suspended", Event.changeStateTo("Suspended"));
        // If H1-I2 reaches Target Available while preparing, EXTERNAL_FAILOVER_OP sets H1-I2 and
        // H1-J2 backward, flashes H2-I2 and sets role H2*GC. It ends in Target Available in that
        // table.
        statePreparingH1_GC.onEvent("ALL H1-I2Target Available", Event.runOp(EXTERNAL_FAILOVER_OP));

        statesH1_GC.put("Preparing", statePreparingH1_GC);

        /* Preparing H1*B state */
        State statePreparingH1_B = new State("Preparing");
        // Preparing for H1*B is where START_OPH1, STARTH1H2_H2_OP and STARTH1H2_REVERSE_OP leave
        // the session. It waits for first pass complete on H1-I2 before starting H1-J2.
        ArrayList<String> preparingH1_B_seqs = new ArrayList<String>();
        preparingH1_B_seqs.add(SEQUENCEH1I2);
        preparingH1_B_seqs.add(SEQUENCEH1J2);
        preparingH1_B_seqs.add(SEQUENCEI2J2);
        preparingH1_B_seqs.add(SEQUENCEH2I2);
        statePreparingH1_B.setParticipatingSeqs(preparingH1_B_seqs);
        statePreparingH1_B.userCommands.put(STARTH1H2_USERCMD, new UserCommand(STARTH1H2_USERCMD,
                START_OPH1, INIT_STEP));
        statePreparingH1_B.hasCommand(STARTGCH1H2_USERCMD, UserCommand.commandRuns(STARTGC_OPH1));
        // Unlike in the H1 table, Suspend here runs STOP_OPH1. That operation stops H1-J2, sets
        // role H1 and moves to Suspended.
        statePreparingH1_B.userCommands.put(SUSPEND_USERCMD, new UserCommand(SUSPEND_USERCMD,
                STOP_OPH1, INIT_STEP));
        statePreparingH1_B.userCommands.put(TERMINATE_USERCMD, new UserCommand(TERMINATE_USERCMD,
                TERMINATE_OP, INIT_STEP));
        statePreparingH1_B.hasCommand(TERMINATEH2I2_USERCMD, UserCommand.commandRuns(FREE_PRACTICE_OP));
        statePreparingH1_B.hasCommand(FREE_JOURNAL_SPACE_USERCMD, UserCommand.commandRuns(FREE_JOURNAL_OP));
        statePreparingH1_B.addUserCommand(initiateBGCopyUserCommand);
        statePreparingH1_B.hasCommand(ALLOW_PRACTICE_FLASH_USERCMD, UserCommand.commandRuns(UserCommand.run(ALLOW_PRACTICE_FLASH_USERCMD, ALLOW_FLASH_OP, INIT_STEP).inCase(UserCommand.CmdConditional.H2I2_PREVENT_FLASH_ON)));

        String eventNameH1_B = "ALL H1-J2Prepared";
        // When H1-J2 reaches Prepared, ALL_H1J2_PREPARED_H1_OP sets role H1 and moves to Prepared,
        // so the session lands in the H1 Prepared state.
        statePreparingH1_B.onEvent(eventNameH1_B, Event.runOp(ALL_H1J2_PREPARED_H1_OP, INIT_STEP));

        String prepingunkh1j2EventName_B = "ALL H1-J2Unknown";
        statePreparingH1_B.events.put(prepingunkh1j2EventName_B, new Event(
                prepingunkh1j2EventName_B, SUS_SESSION_STATE_OP, INIT_STEP));

        String prepingunkh1i2EventName_B = "ALL H1-I2Unknown";
        statePreparingH1_B.events.put(prepingunkh1i2EventName_B, new Event(
                prepingunkh1i2EventName_B, SUS_SESSION_STATE_OP, INIT_STEP));
    
        // Both of these H1-I2 events run SUS_SESSION_STATE_OP and end in H1 Suspended.
        statePreparingH1_B.onEvent("ALL H1-I2Suspended", Event.runOp(SUS_SESSION_STATE_OP));
        statePreparingH1_B.onEvent("ALL H1-I2Target Available", Event.runOp(SUS_SESSION_STATE_OP));
        
        statePreparingH1_B.events.put("ALL SEQUENCES DEFINED", 
                new SessionStateChangeEvent("ALL SEQUENCES DEFINED", "Defined"));

        String preping_firstpasscompleteEventName_B = "H1-I2_FIRST_PASS_COMPLETE";                
        statePreparingH1_B.events.put(preping_firstpasscompleteEventName_B, new Event(
                preping_firstpasscompleteEventName_B, START_PHASE2_OPH1, INIT_STEP));                
        statePreparingH1_B.addThreadActionforServerStartup(new ThreadAction(SEQUENCEH1I2, "com.ibm.csm.server.session.policy.actions.FirstPassCompletePolling"));
        
        statesH1_B.put("Preparing", statePreparingH1_B);

        /* Preparing H2 state */
        State statePreparingH2 = new State("Preparing");
        // Preparing for H2 is reached from START_OPH2_PHASE3 and RESTART_OPH2, which both set role
        // H2 and start H1-H2. Only H1-H2 participates.
        statePreparingH2.setDescription("Copying H2 to H1, ready for the user to drive to sync.");
        ArrayList<String> preparingH2_seqs = new ArrayList<String>();
        preparingH2_seqs.add(SEQUENCEH1H2);
        statePreparingH2.setParticipatingSeqs(preparingH2_seqs);
        // Start H2->H1 reruns all of START_OPH2_PHASE3 from INIT, including its H1-H2 start and
        // flash.
        statePreparingH2.userCommands.put(STARTH2H1_USERCMD, new UserCommand(STARTH2H1_USERCMD,
                START_OPH2_PHASE3, INIT_STEP));
        statePreparingH2.userCommands.put(TERMINATE_USERCMD, new UserCommand(TERMINATE_USERCMD,
                TERMINATE_OP, INIT_STEP));
        // Stop runs STOPGC_OPH2 and Suspend runs GO_CONSISTENT_OP. They end in Suspended and
        // Suspending of this same H2 table, because STOPGC_OPH2 sets role H2 and GO_CONSISTENT_OP
        // changes no role.
        statePreparingH2.userCommands.put(STOP_USERCMD, new UserCommand(STOP_USERCMD, STOPGC_OPH2,
                INIT_STEP));
        statePreparingH2.userCommands.put(SUSPEND_USERCMD, new UserCommand(SUSPEND_USERCMD,
                GO_CONSISTENT_OP, INIT_STEP));
        statePreparingH2.addUserCommand(initiateBGCopyUserCommand);

        String eventNameH2 = "ALL H1-H2Prepared";
        // An H1-H2 Prepared event runs PAUSE_OP_B, which freezes and thaws H1-H2, checks its
        // consistency and moves to Suspended.
        statePreparingH2.events.put(eventNameH2, new Event(eventNameH2, PAUSE_OP_B,
                INIT_STEP));

        statePreparingH2.onEvent("ALL H1-H2Suspended", Event.changeStateTo("Suspended"));
        // An H1-H2 Target Available event runs RECOVER_OP_H2, which ends with role H1 in the H1
        // Target Available state.
        statePreparingH2.onEvent("ALL H1-H2Target Available", Event.runOp(RECOVER_OP_H2));           
        statePreparingH2.onEvent("ALL SEQUENCES DEFINED", 
                new SessionStateChangeEvent("ALL SEQUENCES DEFINED", "Defined"));     
        // This key uses spaces between its words, unlike the Target Available key above. It runs
        // START_OPH2_PHASE3 from INIT.
        statePreparingH2.onEvent("ALL H1-I2 TGT AVAIL OR DEFINED", Event.runOp(START_OPH2_PHASE3, INIT_STEP));                
        
        
        statesH2.put("Preparing", statePreparingH2);

        /* Preparing H2*B state - Copy I2 back to H1 */
        State statePreparingH2_B = new State("Preparing");
        // Preparing for H2*B is entered through START_OPH2, after that operation starts H1-I2 with
        // direction code 3.
        statePreparingH2_B.setDescription("Copying I2 to H1 in order to force failback H2 back to H1");
        statePreparingH2_B.setTransitioningState(true);
        
        ArrayList<String> preparingH2_B_seqs = new ArrayList<String>();
        preparingH2_B_seqs.add(SEQUENCEH1H2);
        preparingH2_B_seqs.add(SEQUENCEH1I2);
        statePreparingH2_B.setParticipatingSeqs(preparingH2_B_seqs);
        // Start H2->H1 reruns START_OPH2 from its first step.
        statePreparingH2_B.userCommands.put(STARTH2H1_USERCMD, new UserCommand(STARTH2H1_USERCMD,
                START_OPH2, INIT_STEP));
        statePreparingH2_B.userCommands.put(TERMINATE_USERCMD, new UserCommand(TERMINATE_USERCMD,
                TERMINATE_OP, INIT_STEP));
        statePreparingH2_B.addUserCommand(initiateBGCopyUserCommand);

        statePreparingH2_B.onEvent("ALL H1-I2Suspended", Event.changeStateTo("Suspended"));
        statePreparingH2_B.events.put("ALL SEQUENCES DEFINED", 
                new SessionStateChangeEvent("ALL SEQUENCES DEFINED", "Defined"));
        // START_OPH2 attaches the OOSDrainedPolling thread to H1-I2. This drain event runs
        // START_OPH2_PHASE2, which switches the role to H2*C.
        statePreparingH2_B.onEvent("H1-I2_OOS_DRAIN_COMPLETE", Event.runOp(START_OPH2_PHASE2, INIT_STEP));                

        statesH2_B.put("Preparing", statePreparingH2_B);

        /* Preparing H2*C state - FailOver I2->H1 */
        State statePreparingH2_C = new State("Preparing");
        // Preparing for H2*C follows START_OPH2_PHASE2, which sets role H2*C and declares no state
        // transition of its own.
        statePreparingH2_C.setDescription("Temporary state - failing over I2 to H1 in order to start the copy H2 to H1");        
        
        ArrayList<String> preparingH2_C_seqs = new ArrayList<String>();
        preparingH2_C_seqs.add(SEQUENCEH1H2);
        preparingH2_C_seqs.add(SEQUENCEH1I2);
        statePreparingH2_C.setParticipatingSeqs(preparingH2_C_seqs);
        statePreparingH2_C.setTransitioningState(true);
        // Start H2->H1 reruns START_OPH2_PHASE2 from INIT.
        statePreparingH2_C.userCommands.put(STARTH2H1_USERCMD, new UserCommand(STARTH2H1_USERCMD,
                START_OPH2_PHASE2, INIT_STEP));
        statePreparingH2_C.userCommands.put(TERMINATE_USERCMD, new UserCommand(TERMINATE_USERCMD,
                TERMINATE_OP, INIT_STEP));
        statePreparingH2_C.addUserCommand(initiateBGCopyUserCommand);
        statePreparingH2_C.onEvent("ALL H1-I2Suspended", Event.changeStateTo("Suspended"));
        statePreparingH2_C.onEvent("ALL SEQUENCES DEFINED", 
                new SessionStateChangeEvent("ALL SEQUENCES DEFINED", "Defined"));
        // Three H1-I2 events (Target Available, the combined TGT AVAIL OR DEFINED, and Defined)
        // all run START_OPH2_PHASE3, so phase 3 starts on whichever of them arrives.
        statePreparingH2_C.onEvent("ALL H1-I2Target Available", Event.runOp(START_OPH2_PHASE3, INIT_STEP));                
        statePreparingH2_C.onEvent("ALL H1-I2 TGT AVAIL OR DEFINED", Event.runOp(START_OPH2_PHASE3, INIT_STEP));                
        statePreparingH2_C.onEvent("ALL H1-I2Defined", Event.runOp(START_OPH2_PHASE3, INIT_STEP));                
        
        statesH2_C.put("Preparing", statePreparingH2_C);

        /* H1 Prepared State */
        State statePreparedH1 = new State("Prepared");
        // Prepared for role H1 is reached through ALL_H1J2_PREPARED_H1_OP, or through the Prepared
        // event of the H1 Preparing and Suspended states.
        ArrayList<String> preparedH1_seqs = new ArrayList<String>();
        preparedH1_seqs.add(SEQUENCEH1I2);
        preparedH1_seqs.add(SEQUENCEH1J2);
        preparedH1_seqs.add(SEQUENCEI2J2);
        preparedH1_seqs.add(SEQUENCEH2I2);
        statePreparedH1.setParticipatingSeqs(preparedH1_seqs);
        // Start H1->H2 here runs START_PHASE2_OPH1, which starts H1-J2 alone rather than the whole
        // START_OPH1 sequence.
        statePreparedH1.userCommands.put(STARTH1H2_USERCMD, new UserCommand(STARTH1H2_USERCMD,
                START_PHASE2_OPH1, INIT_STEP));
        statePreparedH1.userCommands.put(SUSPEND_USERCMD, new UserCommand(SUSPEND_USERCMD,
                PAUSE_OP, INIT_STEP));
        statePreparedH1.userCommands.put(TERMINATE_USERCMD, new UserCommand(TERMINATE_USERCMD,
                TERMINATE_OP, INIT_STEP));
        // Flash is offered only when H2I2_PREVENT_FLASH_OFF holds, the counterpart of the
        // condition that gates Allow Practice Flash. It runs FLASH_OP, which pauses H1-J2 and
        // moves to H1*B Flashing.
        statePreparedH1.hasCommand(FLASH_USERCMD, UserCommand.commandRuns(UserCommand.run(FLASH_USERCMD, FLASH_OP, INIT_STEP).inCase(UserCommand.CmdConditional.H2I2_PREVENT_FLASH_OFF)));
        statePreparedH1.hasCommand(TERMINATEH2I2_USERCMD, UserCommand.commandRuns(FREE_PRACTICE_OP));
        statePreparedH1.addUserCommand(initiateBGCopyUserCommand);
        statePreparedH1.hasCommand(ALLOW_PRACTICE_FLASH_USERCMD, UserCommand.commandRuns(UserCommand.run(ALLOW_PRACTICE_FLASH_USERCMD, ALLOW_FLASH_OP, INIT_STEP).inCase(UserCommand.CmdConditional.H2I2_PREVENT_FLASH_ON)));
        
        statePreparedH1.events.put("ALL SEQUENCES DEFINED", 
                new SessionStateChangeEvent("ALL SEQUENCES DEFINED", "Defined"));
        
        // Three H1-J2 events (Suspended, Unknown and Defined) all change straight to Suspended in
        // this H1 table, without running an operation.
        String prepsusEventName = "ALL H1-J2Suspended";
        statePreparedH1.events.put(prepsusEventName, new SessionStateChangeEvent(prepsusEventName,
                "Suspended"));
        
        String prepunkh1j2EventName = "ALL H1-J2Unknown";
        statePreparedH1.events.put(prepunkh1j2EventName, new SessionStateChangeEvent(prepunkh1j2EventName,
                "Suspended"));
        
        String prepdefh1j2EventName = "ALL H1-J2Defined";
        statePreparedH1.events.put(prepdefh1j2EventName, new SessionStateChangeEvent(prepdefh1j2EventName,
                "Suspended"));
                        
        String preped_firstpasscompleteEventName = "H1-I2_FIRST_PASS_COMPLETE";                
        statePreparedH1.events.put(preped_firstpasscompleteEventName, new Event(
                preped_firstpasscompleteEventName, START_PHASE2_OPH1, INIT_STEP));                
        
        statesH1.put("Prepared", statePreparedH1);

        /* H1*B Prepared State */
        State statePreparedH1_B = new State("Prepared");
        // Prepared for H1*B offers only Terminate and Allow Practice Flash, and reacts to no
        // events.
        ArrayList<String> preparedH1_B_seqs = new ArrayList<String>();
        preparedH1_B_seqs.add(SEQUENCEH1I2);
        preparedH1_B_seqs.add(SEQUENCEH1J2);
        preparedH1_B_seqs.add(SEQUENCEI2J2);
        preparedH1_B_seqs.add(SEQUENCEH2I2);
        statePreparedH1_B.setParticipatingSeqs(preparedH1_B_seqs);
        statePreparedH1_B.userCommands.put(TERMINATE_USERCMD, new UserCommand(TERMINATE_USERCMD, TERMINATE_OP, INIT_STEP));
        statePreparedH1_B.hasCommand(ALLOW_PRACTICE_FLASH_USERCMD, UserCommand.commandRuns(UserCommand.run(ALLOW_PRACTICE_FLASH_USERCMD, ALLOW_FLASH_OP, INIT_STEP).inCase(UserCommand.CmdConditional.H2I2_PREVENT_FLASH_ON)));
        statesH1_B.put("Prepared", statePreparedH1_B);

        
        /* H1 Suspending state */
        State stateSuspending_H1 = new State("Suspending");
        // Suspending for H1 follows PAUSE_OP. It leaves on H1-J2 Suspended or Defined, or on ALL
        // SEQUENCES DEFINED.
        stateSuspending_H1.setTransitioningState(true);

        ArrayList<String> suspendingH1_seqs = new ArrayList<String>();
        suspendingH1_seqs.add(SEQUENCEH1I2);
        suspendingH1_seqs.add(SEQUENCEH1J2);
        suspendingH1_seqs.add(SEQUENCEI2J2);
        suspendingH1_seqs.add(SEQUENCEH2I2);
        stateSuspending_H1.setParticipatingSeqs(suspendingH1_seqs);
        // Stop runs STOP_OPH1 with an extra int array {2}; all three Suspending states give their
        // Stop command this same array.
        stateSuspending_H1.userCommands.put(STOP_USERCMD, new UserCommand(STOP_USERCMD,
                STOP_OPH1, INIT_STEP, new int[] { 2 }));
        stateSuspending_H1.userCommands.put(TERMINATE_USERCMD, new UserCommand(TERMINATE_USERCMD,
                TERMINATE_OP, INIT_STEP));
        stateSuspending_H1.events.put("ALL SEQUENCES DEFINED", 
                new SessionStateChangeEvent("ALL SEQUENCES DEFINED", "Defined"));
        String susing_suspendH1J2EventName = "ALL H1-J2Suspended";
        stateSuspending_H1.events.put(susing_suspendH1J2EventName, new SessionStateChangeEvent(susing_suspendH1J2EventName,
                "Suspended"));

        String susdefh1j2EventName = "ALL H1-J2Defined";
        stateSuspending_H1.events.put(susdefh1j2EventName, new SessionStateChangeEvent(susdefh1j2EventName,
                "Suspended"));
        
        statesH1.put("Suspending", stateSuspending_H1);
        
        /* H1*GC Suspending state */
        State stateSuspending_H1_GC = new State("Suspending");
        // Suspending for H1*GC follows GO_CONSISTENT_H1H2_OP and tracks only H1-I2 and H2-I2.
        stateSuspending_H1_GC.setTransitioningState(true);
        
        stateSuspending_H1_GC.setParticipatingSeqs(SEQUENCEH1I2, SEQUENCEH2I2);
        stateSuspending_H1_GC.hasCommand(STOP_USERCMD, new UserCommand(STOP_USERCMD, STOPGC_OPH1, INIT_STEP, new int[] { 2 }));
        stateSuspending_H1_GC.hasCommand(TERMINATE_USERCMD, new UserCommand(TERMINATE_USERCMD, TERMINATE_OP, INIT_STEP));
         
        stateSuspending_H1_GC.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
        stateSuspending_H1_GC.onEvent("ALL H1-I2Suspended", Event.changeStateTo("Suspended"));
        // An H1-I2 Prepared event runs SUSPEND_GC_H1_OP, which freezes and thaws H1-I2, checks its
        // consistency and moves to Suspended in this H1*GC table.
        stateSuspending_H1_GC.onEvent("ALL H1-I2Prepared", Event.runOp(SUSPEND_GC_H1_OP));               
        
        statesH1_GC.put("Suspending", stateSuspending_H1_GC);
        
        
        /* H2 Suspending state */
        State stateSuspendingH2 = new State("Suspending");
        // Suspending for H2 follows GO_CONSISTENT_OP, which starts H1-H2 with the SYNCHRONOUS and
        // FULL_COPY flags.
        stateSuspendingH2.setTransitioningState(true);

        stateSuspendingH2.setParticipatingSeqs(SEQUENCEH1H2);
        stateSuspendingH2.userCommands.put(STOP_USERCMD, new UserCommand(STOP_USERCMD, STOP_OPH2,
                INIT_STEP, new int[] { 2 }));
        stateSuspendingH2.userCommands.put(TERMINATE_USERCMD, new UserCommand(TERMINATE_USERCMD,
                TERMINATE_OP, INIT_STEP));
        // Suspend here reruns GO_CONSISTENT_OP from INIT.
        stateSuspendingH2.userCommands.put(SUSPEND_USERCMD, new UserCommand(SUSPEND_USERCMD,
                GO_CONSISTENT_OP, INIT_STEP));

        // These are the same reactions as in H2 Preparing: Prepared runs PAUSE_OP_B, Suspended
        // changes state, and Target Available runs RECOVER_OP_H2.
        stateSuspendingH2.onEvent("ALL H1-H2Prepared", Event.runOp(PAUSE_OP_B));
        stateSuspendingH2.onEvent("ALL H1-H2Suspended", Event.changeStateTo("Suspended"));            
        stateSuspendingH2.onEvent("ALL H1-H2Target Available", Event.runOp(RECOVER_OP_H2));
        
        
        statesH2.put("Suspending", stateSuspendingH2);

        /* H1 Suspended state */
        State stateSuspendedH1 = new State("Suspended");
        // Suspended for role H1 is reached from STOP_OPH1, SUS_SESSION_STATE_OP,
        // MOVE_BACK_TO_SUS_H1_OP and the H1-J2 events of the Prepared and Suspending states.
        ArrayList<String> suspendedH1_seqs = new ArrayList<String>();
        suspendedH1_seqs.add(SEQUENCEH1I2);
        suspendedH1_seqs.add(SEQUENCEH1J2);
        suspendedH1_seqs.add(SEQUENCEI2J2);
        suspendedH1_seqs.add(SEQUENCEH2I2);
        stateSuspendedH1.setParticipatingSeqs(suspendedH1_seqs);
        stateSuspendedH1.userCommands.put(STARTH1H2_USERCMD, new UserCommand(STARTH1H2_USERCMD,
                START_OPH1, INIT_STEP));
        stateSuspendedH1.hasCommand(STARTGCH1H2_USERCMD, UserCommand.commandRuns(STARTGC_OPH1));
        stateSuspendedH1.userCommands.put(TERMINATE_USERCMD, new UserCommand(TERMINATE_USERCMD,
                TERMINATE_OP, INIT_STEP));
        // Recover runs RECOVER_OP, which recovers H1-J2, sets role H2 and moves to Recovering in
        // the H2 table.
        stateSuspendedH1.userCommands.put(RECOVER_USERCMD, new UserCommand(RECOVER_USERCMD,
                RECOVER_OP, INIT_STEP));
        stateSuspendedH1.addUserCommand(initiateBGCopyUserCommand);
        stateSuspendedH1.hasCommand(FREE_JOURNAL_SPACE_USERCMD, UserCommand.commandRuns(FREE_JOURNAL_OP));
        stateSuspendedH1.hasCommand(TERMINATEH2I2_USERCMD, UserCommand.commandRuns(FREE_PRACTICE_OP));
        // ResumeGM is offered only when both H1I2_NOT_TA and H1J3_GCONLYMODE_IS_DISABLED hold. It
        // runs RESUMEGM_H1H3_OP, which issues resumegm on H1-J2. This UserCommand.run call passes
        // no step name, unlike the other run calls.
        stateSuspendedH1.hasCommand(RESUMEGM_USERCMD, UserCommand.commandRuns(UserCommand.run(RESUMEGM_USERCMD, RESUMEGM_H1H3_OP).inCase(UserCommand.CmdConditional.H1I2_NOT_TA,UserCommand.CmdConditional.H1J3_GCONLYMODE_IS_DISABLED)));
        
        stateSuspendedH1.events.put("ALL SEQUENCES DEFINED", 
                new SessionStateChangeEvent("ALL SEQUENCES DEFINED", "Defined"));

        // Copying but not recoverable moves back to Preparing, and Prepared moves to Prepared,
        // both in this H1 table.
        String suspreingH1EventName = "ALL H1-J2 COPYING BUT NOT RECOVERABLE"; // All H1J2 copying but not recoverable
        stateSuspendedH1.events.put(suspreingH1EventName, new SessionStateChangeEvent(
                suspreingH1EventName, "Preparing"));

        String susprepH1EventName = "ALL H1-J2Prepared"; // All H1J2 prepared
        stateSuspendedH1.events.put(susprepH1EventName, new SessionStateChangeEvent(
                susprepH1EventName, "Prepared"));

        statesH1.put("Suspended", stateSuspendedH1);

        /* H1*B Suspended state */
        State stateSuspendedH1_B = new State("Suspended");
        // Suspended for H1*B offers the same commands as H1 Suspended, minus StartGC and ResumeGM.
        ArrayList<String> suspendedH1_b_seqs = new ArrayList<String>();
        suspendedH1_b_seqs.add(SEQUENCEH1I2);
        suspendedH1_b_seqs.add(SEQUENCEH1J2);
        suspendedH1_b_seqs.add(SEQUENCEI2J2);
        suspendedH1_b_seqs.add(SEQUENCEH2I2);
        stateSuspendedH1_B.setParticipatingSeqs(suspendedH1_b_seqs);
        stateSuspendedH1_B.userCommands.put(STARTH1H2_USERCMD, new UserCommand(STARTH1H2_USERCMD,
                START_OPH1, INIT_STEP));
        stateSuspendedH1_B.userCommands.put(TERMINATE_USERCMD, new UserCommand(TERMINATE_USERCMD,
                TERMINATE_OP, INIT_STEP));
        stateSuspendedH1_B.userCommands.put(RECOVER_USERCMD, new UserCommand(RECOVER_USERCMD,
                RECOVER_OP, INIT_STEP));
        stateSuspendedH1_B.addUserCommand(initiateBGCopyUserCommand);
        stateSuspendedH1_B.hasCommand(FREE_JOURNAL_SPACE_USERCMD, UserCommand.commandRuns(FREE_JOURNAL_OP));
        stateSuspendedH1_B.hasCommand(TERMINATEH2I2_USERCMD, UserCommand.commandRuns(FREE_PRACTICE_OP));
        
        stateSuspendedH1_B.events.put("ALL SEQUENCES DEFINED", 
                new SessionStateChangeEvent("ALL SEQUENCES DEFINED", "Defined"));

        String suspreingH1_B_EventName = "ALL H1-J2 COPYING BUT NOT RECOVERABLE"; // All H1J2 copying but not recoverable
        stateSuspendedH1_B.events.put(suspreingH1_B_EventName, new SessionStateChangeEvent(
                suspreingH1_B_EventName, "Preparing"));

        String susprepH1_B_EventName = "ALL H1-J2Prepared"; // All H1J2 prepared
        // An H1-J2 Prepared event does not change state directly here: BACK_TO_H1_OP only sets
        // role H1 and declares no transition.
        stateSuspendedH1_B.events.put(susprepH1_B_EventName, 
                new Event(susprepH1_B_EventName, BACK_TO_H1_OP, INIT_STEP));

        statesH1_B.put("Suspended", stateSuspendedH1_B);
        
        /* H1*GC Suspended state */
        State stateSuspendedH1GC = new State("Suspended");
        // Suspended for H1*GC is reached from STOPGC_OPH1, SUSPEND_GC_H1_OP and
        // MOVE_BACK_TO_GC_SUS_H1_OP.
        stateSuspendedH1GC.setParticipatingSeqs(SEQUENCEH1I2, SEQUENCEH2I2);
        stateSuspendedH1GC.hasCommand(STARTH1H2_USERCMD, new UserCommand(STARTH1H2_USERCMD, START_OPH1, INIT_STEP));
        stateSuspendedH1GC.hasCommand(STARTGCH1H2_USERCMD, UserCommand.commandRuns(STARTGC_OPH1));
        stateSuspendedH1GC.hasCommand(TERMINATE_USERCMD, new UserCommand(TERMINATE_USERCMD, TERMINATE_OP, INIT_STEP));
        // Recover runs RECOVER_GC_OP. It fails over H1-I2, flashes H2-I2, force-fails over H1-H2
        // and sets role H2*GC before moving to Target Available.
        stateSuspendedH1GC.hasCommand(RECOVER_USERCMD, new UserCommand(RECOVER_USERCMD, RECOVER_GC_OP, INIT_STEP));
        stateSuspendedH1GC.hasCommand(FREE_JOURNAL_SPACE_USERCMD, UserCommand.commandRuns(FREE_JOURNAL_OP));
        stateSuspendedH1GC.hasCommand(TERMINATEH2I2_USERCMD, UserCommand.commandRuns(FREE_PRACTICE_OP));
        
        stateSuspendedH1GC.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
        // When H1-I2 reports Preparing, the state changes to Preparing in this H1*GC table.
        stateSuspendedH1GC.onEvent("ALL H1-I2Preparing", Event.changeStateTo("Preparing"));
        statesH1_GC.put("Suspended", stateSuspendedH1GC);

        /* H2 Suspended state */
        State stateSuspendedH2 = new State("Suspended");
        // Suspended for role H2 is reached from PAUSE_OP_B, STOP_OPH2, STOPGC_OPH2 and
        // MOVE_BACK_TO_SUS_H2_OP. Only H1-H2 participates.
        ArrayList<String> suspendedH2_seqs = new ArrayList<String>();
        suspendedH2_seqs.add(SEQUENCEH1H2);
        stateSuspendedH2.setParticipatingSeqs(suspendedH2_seqs);
        // Start H2->H1 runs RESTART_OPH2, which restarts H1-H2 without the terminate, flash and
        // GC-only steps of START_OPH2_PHASE3.
        stateSuspendedH2.userCommands.put(STARTH2H1_USERCMD, new UserCommand(STARTH2H1_USERCMD,
                RESTART_OPH2, INIT_STEP));
        stateSuspendedH2.userCommands.put(TERMINATE_USERCMD, new UserCommand(TERMINATE_USERCMD,
                TERMINATE_OP, INIT_STEP));
        stateSuspendedH2.userCommands.put(RECOVER_USERCMD, new UserCommand(RECOVER_USERCMD,
                RECOVER_OP_H2, INIT_STEP));
        stateSuspendedH2.addUserCommand(initiateBGCopyUserCommand);
        stateSuspendedH2.events.put("ALL SEQUENCES DEFINED", 
                new SessionStateChangeEvent("ALL SEQUENCES DEFINED", "Defined"));
        // When H1-H2 reaches Target Available, this runs the same RECOVER_OP_H2 that the Recover
        // command runs.
        stateSuspendedH2.onEvent("ALL H1-H2Target Available", Event.runOp(RECOVER_OP_H2));

        statesH2.put("Suspended", stateSuspendedH2);

        /* H2*B Suspended state */
        State stateSuspendedH2_B = new State("Suspended");
        // Suspended for H2*B offers Start H2->H1 (a rerun of START_OPH2), Terminate and background
        // copy. Its only event is ALL SEQUENCES DEFINED.
        ArrayList<String> suspendedH2_B_seqs = new ArrayList<String>();
        suspendedH2_B_seqs.add(SEQUENCEH1H2);
        suspendedH2_B_seqs.add(SEQUENCEH1I2);
        stateSuspendedH2_B.setParticipatingSeqs(suspendedH2_B_seqs);
        stateSuspendedH2_B.userCommands.put(STARTH2H1_USERCMD, new UserCommand(STARTH2H1_USERCMD,
                START_OPH2, INIT_STEP));
        stateSuspendedH2_B.userCommands.put(TERMINATE_USERCMD, new UserCommand(TERMINATE_USERCMD,
                TERMINATE_OP, INIT_STEP));
        stateSuspendedH2_B.addUserCommand(initiateBGCopyUserCommand);
        stateSuspendedH2_B.events.put("ALL SEQUENCES DEFINED", 
                new SessionStateChangeEvent("ALL SEQUENCES DEFINED", "Defined"));

        statesH2_B.put("Suspended", stateSuspendedH2_B);

        /* H2*C Suspended state */
        State stateSuspendedH2_C = new State("Suspended");
        // In Suspended for H2*C, Start H2->H1 reruns START_OPH2_PHASE2, and the three H1-I2 events
        // below run START_OPH2_PHASE3, as in H2*C Preparing.
        stateSuspendedH2_C.setDescription("I2->H1 suspended, failover not completed");
        ArrayList<String> suspendedH2_C_seqs = new ArrayList<String>();
        suspendedH2_C_seqs.add(SEQUENCEH1H2);
        suspendedH2_C_seqs.add(SEQUENCEH1I2);
        stateSuspendedH2_C.setParticipatingSeqs(suspendedH2_C_seqs);
        stateSuspendedH2_C.userCommands.put(STARTH2H1_USERCMD, new UserCommand(STARTH2H1_USERCMD,
                START_OPH2_PHASE2, INIT_STEP));
        stateSuspendedH2_C.userCommands.put(TERMINATE_USERCMD, new UserCommand(TERMINATE_USERCMD,
                TERMINATE_OP, INIT_STEP));
        stateSuspendedH2_C.addUserCommand(initiateBGCopyUserCommand);
        stateSuspendedH2_C.onEvent("ALL SEQUENCES DEFINED", 
                new SessionStateChangeEvent("ALL SEQUENCES DEFINED", "Defined"));

        stateSuspendedH2_C.onEvent("ALL H1-I2 TGT AVAIL OR DEFINED", Event.runOp(START_OPH2_PHASE3, INIT_STEP));                
        stateSuspendedH2_C.onEvent("ALL H1-I2Target Available", Event.runOp(START_OPH2_PHASE3, INIT_STEP));                
        stateSuspendedH2_C.onEvent("ALL H1-I2Defined", Event.runOp(START_OPH2_PHASE3, INIT_STEP));                
                        
        statesH2_C.put("Suspended", stateSuspendedH2_C);

        /* H1 Flashing state */
        State stateFlashing_H1 = new State("Flashing");
        // Flashing for H1 is the entry used after FLASHP2H2_H1_OP, run from H1*B Flashing, sets
        // role H1 without declaring a transition.
        stateFlashing_H1.setTransitioningState(true);

        ArrayList<String> flashingH1_seqs = new ArrayList<String>();
        flashingH1_seqs.add(SEQUENCEH1I2);
        flashingH1_seqs.add(SEQUENCEH1J2);
        flashingH1_seqs.add(SEQUENCEI2J2);
        flashingH1_seqs.add(SEQUENCEH2I2);
        stateFlashing_H1.setParticipatingSeqs(flashingH1_seqs);
        stateFlashing_H1.userCommands.put(TERMINATE_USERCMD, new UserCommand(TERMINATE_USERCMD,
                TERMINATE_OP, INIT_STEP));
        // Flash reruns FLASHP2H2_H1_OP. Start H1->H2 runs START_OPH1, the same operation the H2-I2
        // events below start.
        stateFlashing_H1.userCommands.put(FLASH_USERCMD, new UserCommand(FLASH_USERCMD,
                FLASHP2H2_H1_OP, INIT_STEP));
        stateFlashing_H1.userCommands.put(STARTH1H2_USERCMD, new UserCommand(STARTH1H2_USERCMD,
                START_OPH1, INIT_STEP));

        stateFlashing_H1.events.put("ALL SEQUENCES DEFINED", 
                new SessionStateChangeEvent("ALL SEQUENCES DEFINED", "Defined"));

        // Any of the three H2-I2 reports (Defined, TGT AVAIL OR DEFINED, or Target Available) runs
        // START_OPH1. That operation restarts H1-I2 and returns to H1*B Preparing.
        String flashing_definedH2P2EventName = "ALL H2-I2Defined";
        stateFlashing_H1.events.put(flashing_definedH2P2EventName, new Event(
                flashing_definedH2P2EventName, START_OPH1, INIT_STEP));
        
        String flashing_tgtavailordefinedH2P2EventName = "ALL H2-I2 TGT AVAIL OR DEFINED";
        stateFlashing_H1.events.put(flashing_tgtavailordefinedH2P2EventName, new Event(
                flashing_tgtavailordefinedH2P2EventName, START_OPH1, INIT_STEP));
        
        String flashing_tgtavailH2P2EventName = "ALL H2-I2Target Available";
        stateFlashing_H1.events.put(flashing_tgtavailH2P2EventName, new Event(
                flashing_tgtavailH2P2EventName, START_OPH1, INIT_STEP));
        
        statesH1.put("Flashing", stateFlashing_H1);
        
        /* H1*B Flashing state */
        State stateFlashing_H1_B = new State("Flashing");
        // Flashing for H1*B follows FLASH_OP, which pauses H1-J2 and sets role H1*B. Only
        // Terminate is offered here.
        stateFlashing_H1_B.setTransitioningState(true);

        ArrayList<String> flashingH1_B_seqs = new ArrayList<String>();
        flashingH1_B_seqs.add(SEQUENCEH1I2);
        flashingH1_B_seqs.add(SEQUENCEH1J2);
        flashingH1_B_seqs.add(SEQUENCEI2J2);
        flashingH1_B_seqs.add(SEQUENCEH2I2);
        stateFlashing_H1_B.setParticipatingSeqs(flashingH1_B_seqs);
        stateFlashing_H1_B.userCommands.put(TERMINATE_USERCMD, new UserCommand(TERMINATE_USERCMD,
                TERMINATE_OP, INIT_STEP));

        stateFlashing_H1_B.events.put("ALL SEQUENCES DEFINED", 
                new SessionStateChangeEvent("ALL SEQUENCES DEFINED", "Defined"));

        String flashing_suspendH1J2EventName = "ALL H1-J2Suspended";
        // An H1-J2 Suspended event runs FLASH_PHASE2_OP. It recovers H1-J2 with PRACTICE_FLASH; if
        // the recover fails, its second step runs START_OPH1.
        stateFlashing_H1_B.events.put(flashing_suspendH1J2EventName, new Event(
                flashing_suspendH1J2EventName, FLASH_PHASE2_OP, INIT_STEP));

        String flashing_tgtavailH1J2EventName = "ALL H1-J2Target Available";
        // H1-J2 Target Available runs FLASHP2H2_H1_OP. The full path is: Flash in H1 Prepared,
        // FLASH_OP, H1*B Flashing, H1-J2 Suspended, FLASH_PHASE2_OP, H1-J2 Target Available,
        // FLASHP2H2_H1_OP, H1 Flashing, and finally an H2-I2 event that runs START_OPH1.
        stateFlashing_H1_B.events.put(flashing_tgtavailH1J2EventName, new Event(
                flashing_tgtavailH1J2EventName, FLASHP2H2_H1_OP, INIT_STEP));

        statesH1_B.put("Flashing", stateFlashing_H1_B);

        /* H2 Recovering state */
        State stateRecoveringH2 = new State("Recovering");
        // Recovering for H2 follows RECOVER_OP. Every sequence except H1-I2 participates.
        stateRecoveringH2.setTransitioningState(true);
        
        ArrayList<String> recoveringdH2_seqs = new ArrayList<String>();
        recoveringdH2_seqs.add(SEQUENCEH1H2);
        recoveringdH2_seqs.add(SEQUENCEH2I2);
        recoveringdH2_seqs.add(SEQUENCEI2J2);
        recoveringdH2_seqs.add(SEQUENCEH1J2);
        stateRecoveringH2.setParticipatingSeqs(recoveringdH2_seqs);
        stateRecoveringH2.userCommands.put(TERMINATE_USERCMD, new UserCommand(TERMINATE_USERCMD, TERMINATE_OP, INIT_STEP));
          
        String suspendedafterrecoveringEventNameH1 = "ALL H1-I2Suspended";
        // If H1-I2 shows Suspended instead, MOVE_BACK_TO_SUS_H1_OP sets role H1, returns H1-I2 and
        // H1-J2 to code 2, and goes to H1 Suspended.
        stateRecoveringH2.events.put(suspendedafterrecoveringEventNameH1, new Event(suspendedafterrecoveringEventNameH1, MOVE_BACK_TO_SUS_H1_OP, INIT_STEP));
        
        String recoveringEventNameH2 = "ALL H1-J2Target Available";
        // H1-J2 Target Available runs RECOVER_PHASE2_OP. That operation sets role H2*B first, then
        // H2*C if its flash does not succeed. It declares no transition; the Recovering states of
        // H2*B and H2*C hold the events that move on.
        stateRecoveringH2.events.put(recoveringEventNameH2, new Event(recoveringEventNameH2, RECOVER_PHASE2_OP, INIT_STEP));
        
        statesH2.put("Recovering", stateRecoveringH2);
        
        /* H2*B Recovering state */
        State stateRecoveringH2_B = new State("Recovering");
        // Recovering for H2*B is set by RECOVER_PHASE2_OP's first step. An H2-I2 Target Available
        // event moves to Target Available in this table.
        ArrayList<String> recoveringdH2_B_seqs = new ArrayList<String>();
        recoveringdH2_B_seqs.add(SEQUENCEH1H2);
        recoveringdH2_B_seqs.add(SEQUENCEH2I2);
        recoveringdH2_B_seqs.add(SEQUENCEI2J2);
        recoveringdH2_B_seqs.add(SEQUENCEH1J2);
        stateRecoveringH2_B.setParticipatingSeqs(recoveringdH2_B_seqs);
        stateRecoveringH2_B.userCommands.put(TERMINATE_USERCMD, new UserCommand(TERMINATE_USERCMD, TERMINATE_OP, INIT_STEP));
        
        String recoveringEventNameH2_B = "ALL H2-I2Target Available";
        stateRecoveringH2_B.events.put(recoveringEventNameH2_B, new SessionStateChangeEvent(recoveringEventNameH2_B, "Target Available"));
        
        statesH2_B.put("Recovering", stateRecoveringH2_B);
        
        /* H2*C Recovering state */
        State stateRecoveringH2_C = new State("Recovering");
        // Recovering for H2*C is set when RECOVER_PHASE2_OP's flash step does not succeed. Unlike
        // H2*B, it waits for H1-J2 Target Available.
        ArrayList<String> recoveringdH2_C_seqs = new ArrayList<String>();
        recoveringdH2_C_seqs.add(SEQUENCEH1H2);
        recoveringdH2_C_seqs.add(SEQUENCEH2I2);
        recoveringdH2_C_seqs.add(SEQUENCEI2J2);
        recoveringdH2_C_seqs.add(SEQUENCEH1J2);
        stateRecoveringH2_C.setParticipatingSeqs(recoveringdH2_C_seqs);
        stateRecoveringH2_C.userCommands.put(TERMINATE_USERCMD, new UserCommand(TERMINATE_USERCMD, TERMINATE_OP, INIT_STEP));
        
        String recoveringEventNameH2_C = "ALL H1-J2Target Available";
        stateRecoveringH2_C.events.put(recoveringEventNameH2_C, new SessionStateChangeEvent(recoveringEventNameH2_C, "Target Available"));
        
        statesH2_C.put("Recovering", stateRecoveringH2_C);
        
        /* H1 Target Available State */
        State statetgtAvailH1 = new State("Target Available");
        // Target Available for role H1 follows RECOVER_OP_H2's failover of H1-H2. Only H1-H2
        // participates.
        ArrayList<String> tgtavailH1_seqs = new ArrayList<String>();
        tgtavailH1_seqs.add(SEQUENCEH1H2);
        statetgtAvailH1.setParticipatingSeqs(tgtavailH1_seqs);
        statetgtAvailH1.userCommands.put(STARTH2H1_USERCMD, new UserCommand(STARTH2H1_USERCMD,
                RESTART_OPH2, INIT_STEP));
        // Enable Copy to Site 2 runs ENABLE_TO_SITE_2_OP, which only sets role H1*B. This command
        // and all seven other enable or re-enable commands pass the same extra value, 5002, to
        // UserCommand.
        statetgtAvailH1.userCommands.put(ENABLE_COPY_TO_SITE_2_USERCMD, new UserCommand(
                ENABLE_COPY_TO_SITE_2_USERCMD, ENABLE_TO_SITE_2_OP,
                INIT_STEP, 5002));
        statetgtAvailH1.userCommands.put(TERMINATE_USERCMD, new UserCommand(TERMINATE_USERCMD,
                TERMINATE_OP, INIT_STEP));
        statetgtAvailH1.addUserCommand(initiateBGCopyUserCommand);
        
        // H1-H2 Suspended runs MOVE_BACK_TO_SUS_H2_OP, which returns to H2 Suspended. H1-H2
        // Preparing runs RESTART_OPH2.
        statetgtAvailH1.onEvent("ALL H1-H2Suspended", Event.runOp(MOVE_BACK_TO_SUS_H2_OP));       
        statetgtAvailH1.onEvent("ALL H1-H2Preparing", Event.runOp(RESTART_OPH2));
        

        statesH1.put("Target Available", statetgtAvailH1);

        /* H1*B Target Available State */
        State statetgtAvailH1_B = new State("Target Available");
        // Target Available for H1*B is reached through ENABLE_TO_SITE_2_OP. Re-enable Copy to Site
        // 1 undoes that by setting role H1.
        ArrayList<String> tgtavailH1_b_seqs = new ArrayList<String>();
        tgtavailH1_b_seqs.add(SEQUENCEH1H2);
        statetgtAvailH1_B.setParticipatingSeqs(tgtavailH1_b_seqs);
        // Start H1->H2 here runs STARTH1H2_REVERSE_OP, which terminates the pairs and full-copies
        // H1-I2. StartGC runs STARTGCH1H2_REVERSE_OP, the GC form of the same operation.
        statetgtAvailH1_B.userCommands.put(STARTH1H2_USERCMD, new UserCommand(STARTH1H2_USERCMD,
                STARTH1H2_REVERSE_OP, INIT_STEP));
        statetgtAvailH1_B.hasCommand(STARTGCH1H2_USERCMD, UserCommand.commandRuns(STARTGCH1H2_REVERSE_OP));
        statetgtAvailH1_B.userCommands.put(REENABLE_COPY_TO_SITE_1_USERCMD, new UserCommand(
                REENABLE_COPY_TO_SITE_1_USERCMD, REENABLE_TO_SITE_1_OP,
                INIT_STEP, 5002));
        statetgtAvailH1_B.userCommands.put(TERMINATE_USERCMD, new UserCommand(TERMINATE_USERCMD,
                TERMINATE_OP, INIT_STEP));
        statetgtAvailH1_B.addUserCommand(initiateBGCopyUserCommand);
        
        statetgtAvailH1_B.onEvent("ALL H1-H2Suspended", Event.runOp(MOVE_BACK_TO_SUS_H2_OP));       
        statetgtAvailH1_B.onEvent("ALL H1-H2Preparing", Event.runOp(RESTART_OPH2));
        
        statesH1_B.put("Target Available", statetgtAvailH1_B);

        /* H2 Target Available */
        State statetgtAvailH2 = new State("Target Available");
        // Target Available for role H2 has H1-H2, H2-I2 and I2-J2 participating.
        ArrayList<String> tgtavailH2_seqs = new ArrayList<String>();
        tgtavailH2_seqs.add(SEQUENCEH1H2);
        tgtavailH2_seqs.add(SEQUENCEH2I2);
        tgtavailH2_seqs.add(SEQUENCEI2J2);
        statetgtAvailH2.setParticipatingSeqs(tgtavailH2_seqs);
        // Start H1->H2 runs STARTH1H2_H2_OP, which terminates H1-H2, restarts H1-I2 and lands in
        // H1*B Preparing.
        statetgtAvailH2.userCommands.put(STARTH1H2_USERCMD, new UserCommand(STARTH1H2_USERCMD,
                STARTH1H2_H2_OP, INIT_STEP));
        
        statetgtAvailH2.hasCommand(STARTGCH1H2_USERCMD, UserCommand.commandRuns(STARTH1H2GC_H2_OP));
                    
        // Start H2->H1 runs START_OPH2, the first of three phases that end in H2 Preparing.
        statetgtAvailH2.userCommands.put(STARTH2H1_USERCMD, new UserCommand(STARTH2H1_USERCMD,
                START_OPH2, INIT_STEP));
        statetgtAvailH2.userCommands.put(TERMINATE_USERCMD, new UserCommand(TERMINATE_USERCMD,
                TERMINATE_OP, INIT_STEP));
        // Flash runs FLASHP2H2_OP, which flashes H2-I2 and force-fails over H1-H2 without changing
        // role or state.
        statetgtAvailH2.userCommands.put(FLASH_USERCMD, new UserCommand(FLASH_USERCMD,
                FLASHP2H2_OP, INIT_STEP));
        statetgtAvailH2.addUserCommand(initiateBGCopyUserCommand);
        statetgtAvailH2.hasCommand(FREE_JOURNAL_SPACE_USERCMD, UserCommand.commandRuns(FREE_JOURNAL_OP));

        // H1-I2 Suspended runs MOVE_BACK_TO_SUS_H1_OP. H1-I2 Preparing runs STARTH1H2_H2_OP, the
        // same operation as Start H1->H2.
        statetgtAvailH2.onEvent("ALL H1-I2Suspended", Event.runOp(MOVE_BACK_TO_SUS_H1_OP));       
        statetgtAvailH2.onEvent("ALL H1-I2Preparing", Event.runOp(STARTH1H2_H2_OP));
        
        statesH2.put("Target Available", statetgtAvailH2);
          
        /* H2*B Target Available */
        State statetgtAvailH2_B = new State("Target Available");
        // Target Available for H2*B is set by RECOVER_PHASE2_OP or REENABLE_TO_SITE_2_D_OP. It
        // offers no Start H2->H1 until Enable Copy to Site 1 moves the role to H2*D.
        ArrayList<String> tgtavailH2_B_seqs = new ArrayList<String>();
        tgtavailH2_B_seqs.add(SEQUENCEH1H2);
        tgtavailH2_B_seqs.add(SEQUENCEH2I2);
        tgtavailH2_B_seqs.add(SEQUENCEI2J2);
        statetgtAvailH2_B.setParticipatingSeqs(tgtavailH2_B_seqs);
        statetgtAvailH2_B.userCommands.put(STARTH1H2_USERCMD, new UserCommand(STARTH1H2_USERCMD,
                STARTH1H2_H2_OP, INIT_STEP));
        
        statetgtAvailH2_B.hasCommand(STARTGCH1H2_USERCMD, UserCommand.commandRuns(STARTH1H2GC_H2_OP));
                    
        statetgtAvailH2_B.userCommands.put(ENABLE_COPY_TO_SITE_1_USERCMD, new UserCommand(
                ENABLE_COPY_TO_SITE_1_USERCMD, ENABLE_TO_SITE_1_D_OP,
                INIT_STEP, 5002));
        statetgtAvailH2_B.userCommands.put(TERMINATE_USERCMD, new UserCommand(TERMINATE_USERCMD,
                TERMINATE_OP, INIT_STEP));
        statetgtAvailH2_B.userCommands.put(FLASH_USERCMD, new UserCommand(FLASH_USERCMD,
                FLASHP2H2_OP, INIT_STEP));
        statetgtAvailH2_B.addUserCommand(initiateBGCopyUserCommand);
        statetgtAvailH2_B.hasCommand(FREE_JOURNAL_SPACE_USERCMD, UserCommand.commandRuns(FREE_JOURNAL_OP));

        statetgtAvailH2_B.onEvent("ALL H1-I2Suspended", Event.runOp(MOVE_BACK_TO_SUS_H1_OP));       
        statetgtAvailH2_B.onEvent("ALL H1-I2Preparing", Event.runOp(STARTH1H2_H2_OP));
        
        statesH2_B.put("Target Available", statetgtAvailH2_B);

        /* H2*C Target Available */
        State statetgtAvailH2_C = new State("Target Available");
        // Target Available for H2*C is set by RECOVER_PHASE2_OP when its flash fails, or by
        // REENABLE_TO_SITE_2_E_OP. Enable Copy to Site 1 moves it to H2*E.
        ArrayList<String> tgtavailH2_C_seqs = new ArrayList<String>();
        tgtavailH2_C_seqs.add(SEQUENCEH1H2);
        tgtavailH2_C_seqs.add(SEQUENCEH2I2);
        tgtavailH2_C_seqs.add(SEQUENCEI2J2);
        statetgtAvailH2_C.setParticipatingSeqs(tgtavailH2_C_seqs);
        statetgtAvailH2_C.userCommands.put(STARTH1H2_USERCMD, new UserCommand(STARTH1H2_USERCMD,
                STARTH1H2_H2_OP, INIT_STEP));
        
        statetgtAvailH2_C.hasCommand(STARTGCH1H2_USERCMD, UserCommand.commandRuns(STARTH1H2GC_H2_OP));
                    
        statetgtAvailH2_C.userCommands.put(ENABLE_COPY_TO_SITE_1_USERCMD, new UserCommand(
                ENABLE_COPY_TO_SITE_1_USERCMD, ENABLE_TO_SITE_1_E_OP,
                INIT_STEP, 5002));
        statetgtAvailH2_C.userCommands.put(TERMINATE_USERCMD, new UserCommand(TERMINATE_USERCMD,
                TERMINATE_OP, INIT_STEP));
        statetgtAvailH2_C.userCommands.put(FLASH_USERCMD, new UserCommand(FLASH_USERCMD,
                FLASHP2H2_OP, INIT_STEP));
        statetgtAvailH2_C.addUserCommand(initiateBGCopyUserCommand);
        statetgtAvailH2_C.hasCommand(FREE_JOURNAL_SPACE_USERCMD, UserCommand.commandRuns(FREE_JOURNAL_OP));

        statetgtAvailH2_C.onEvent("ALL H1-I2Suspended", Event.runOp(MOVE_BACK_TO_SUS_H1_OP));       
        statetgtAvailH2_C.onEvent("ALL H1-I2Preparing", Event.runOp(STARTH1H2_H2_OP));
        
        statesH2_C.put("Target Available", statetgtAvailH2_C);

        /* H2*D Target Available */
        State statetgtAvailH2_D = new State("Target Available");
        // In Target Available for H2*D, Start H2->H1 runs START_OPH2, and Re-enable Copy to Site 2
        // returns the role to H2*B.
        ArrayList<String> tgtavailH2_D_seqs = new ArrayList<String>();
        tgtavailH2_D_seqs.add(SEQUENCEH1H2);
        tgtavailH2_D_seqs.add(SEQUENCEH2I2);
        tgtavailH2_D_seqs.add(SEQUENCEI2J2);
        statetgtAvailH2_D.setParticipatingSeqs(tgtavailH2_D_seqs);
        statetgtAvailH2_D.userCommands.put(STARTH2H1_USERCMD, new UserCommand(STARTH2H1_USERCMD,
                START_OPH2, INIT_STEP));
        statetgtAvailH2_D.userCommands.put(REENABLE_COPY_TO_SITE_2_USERCMD, new UserCommand(
                REENABLE_COPY_TO_SITE_2_USERCMD, REENABLE_TO_SITE_2_D_OP,
                INIT_STEP, 5002));
        statetgtAvailH2_D.userCommands.put(TERMINATE_USERCMD, new UserCommand(TERMINATE_USERCMD,
                TERMINATE_OP, INIT_STEP));
        statetgtAvailH2_D.userCommands.put(FLASH_USERCMD, new UserCommand(FLASH_USERCMD,
                FLASHP2H2_OP, INIT_STEP));
        statetgtAvailH2_D.addUserCommand(initiateBGCopyUserCommand);
        statetgtAvailH2_D.hasCommand(FREE_JOURNAL_SPACE_USERCMD, UserCommand.commandRuns(FREE_JOURNAL_OP));
        
        // Here, H1-I2 Preparing runs START_OPH1 instead of STARTH1H2_H2_OP, and there is no
        // reaction to H1-I2 Suspended.
        statetgtAvailH2_D.onEvent("ALL H1-I2Preparing", Event.runOp(START_OPH1));        
        
        statesH2_D.put("Target Available", statetgtAvailH2_D);

        /* H2*E Target Available */
        State statetgtAvailH2_E = new State("Target Available");
        // Target Available for H2*E mirrors H2*D, except that Re-enable Copy to Site 2 returns the
        // role to H2*C.
        ArrayList<String> tgtavailH2_E_seqs = new ArrayList<String>();
        tgtavailH2_E_seqs.add(SEQUENCEH1H2);
        tgtavailH2_E_seqs.add(SEQUENCEH2I2);
        tgtavailH2_E_seqs.add(SEQUENCEI2J2);
        statetgtAvailH2_E.setParticipatingSeqs(tgtavailH2_E_seqs);
        statetgtAvailH2_E.userCommands.put(STARTH2H1_USERCMD, new UserCommand(STARTH2H1_USERCMD,
                START_OPH2, INIT_STEP));
        statetgtAvailH2_E.userCommands.put(REENABLE_COPY_TO_SITE_2_USERCMD, new UserCommand(
                REENABLE_COPY_TO_SITE_2_USERCMD, REENABLE_TO_SITE_2_E_OP,
                INIT_STEP, 5002));
        statetgtAvailH2_E.userCommands.put(TERMINATE_USERCMD, new UserCommand(TERMINATE_USERCMD,
                TERMINATE_OP, INIT_STEP));
        statetgtAvailH2_E.userCommands.put(FLASH_USERCMD, new UserCommand(FLASH_USERCMD,
                FLASHP2H2_OP, INIT_STEP));
        statetgtAvailH2_E.addUserCommand(initiateBGCopyUserCommand);
        statetgtAvailH2_E.hasCommand(FREE_JOURNAL_SPACE_USERCMD, UserCommand.commandRuns(FREE_JOURNAL_OP));

        statetgtAvailH2_E.onEvent("ALL H1-I2Preparing", Event.runOp(START_OPH1));        
        
        statesH2_E.put("Target Available", statetgtAvailH2_E);

        /* H2*GC Target Available */
        State statetgtAvailH2_GC = new State("Target Available");
        // Target Available for H2*GC is reached through RECOVER_GC_OP, EXTERNAL_FAILOVER_OP or
        // REENABLE_TO_SITE_2_GC_OP. Only H1-H2 and H2-I2 participate.
        statetgtAvailH2_GC.setParticipatingSeqs(SEQUENCEH1H2, SEQUENCEH2I2);
        statetgtAvailH2_GC.hasCommand(STARTH1H2_USERCMD, new UserCommand(STARTH1H2_USERCMD, STARTH1H2_H2_OP, INIT_STEP));
        statetgtAvailH2_GC.hasCommand(STARTGCH1H2_USERCMD, UserCommand.commandRuns(STARTH1H2GC_H2_OP));
        // Enable Copy to Site 1 runs ENABLE_TO_SITE_1_GC_OP, which sets role H2*GC*B.
        statetgtAvailH2_GC.hasCommand(ENABLE_COPY_TO_SITE_1_USERCMD, new UserCommand(ENABLE_COPY_TO_SITE_1_USERCMD, ENABLE_TO_SITE_1_GC_OP, INIT_STEP, 5002));
        statetgtAvailH2_GC.hasCommand(TERMINATE_USERCMD, new UserCommand(TERMINATE_USERCMD, TERMINATE_OP, INIT_STEP));
        // Flash runs FLASHGCP2H2_OP, the SessionSteps form of FLASHP2H2_OP.
        statetgtAvailH2_GC.hasCommand(FLASH_USERCMD, new UserCommand(FLASH_USERCMD, FLASHGCP2H2_OP, INIT_STEP));
        statetgtAvailH2_GC.addUserCommand(initiateBGCopyUserCommand);
        statetgtAvailH2_GC.hasCommand(FREE_JOURNAL_SPACE_USERCMD, UserCommand.commandRuns(FREE_JOURNAL_OP));

        // H1-I2 Suspended runs MOVE_BACK_TO_GC_SUS_H1_OP, which returns to H1*GC Suspended. H1-I2
        // Preparing runs STARTGC_OPH1.
        statetgtAvailH2_GC.onEvent("ALL H1-I2Suspended", Event.runOp(MOVE_BACK_TO_GC_SUS_H1_OP));
        statetgtAvailH2_GC.onEvent("ALL H1-I2Preparing", Event.runOp(STARTGC_OPH1));
        
        statesH2_GC.put("Target Available", statetgtAvailH2_GC);
        
        /* H2*GC*B Target Available */
        State statetgtAvailH2_GC_B = new State("Target Available");
        // Target Available for H2*GC*B is reached through ENABLE_TO_SITE_1_GC_OP.
        statetgtAvailH2_GC_B.setParticipatingSeqs(SEQUENCEH1H2, SEQUENCEH2I2);
        // Start H2->H1 skips START_OPH2 and phase 2 and runs START_OPH2_PHASE3 directly, ending in
        // H2 Preparing.
        statetgtAvailH2_GC_B.hasCommand(STARTH2H1_USERCMD, new UserCommand(STARTH2H1_USERCMD, START_OPH2_PHASE3, INIT_STEP));
        statetgtAvailH2_GC_B.hasCommand(REENABLE_COPY_TO_SITE_2_USERCMD, new UserCommand(REENABLE_COPY_TO_SITE_2_USERCMD, REENABLE_TO_SITE_2_GC_OP, INIT_STEP, 5002));
        statetgtAvailH2_GC_B.hasCommand(TERMINATE_USERCMD, new UserCommand(TERMINATE_USERCMD, TERMINATE_OP, INIT_STEP));
        statetgtAvailH2_GC_B.hasCommand(FLASH_USERCMD, new UserCommand(FLASH_USERCMD, FLASHGCP2H2_OP, INIT_STEP));
        statetgtAvailH2_GC_B.addUserCommand(initiateBGCopyUserCommand);
        statetgtAvailH2_GC_B.hasCommand(FREE_JOURNAL_SPACE_USERCMD, UserCommand.commandRuns(FREE_JOURNAL_OP));

        statetgtAvailH2_GC_B.onEvent("ALL H1-I2Suspended", Event.runOp(MOVE_BACK_TO_GC_SUS_H1_OP));
        statetgtAvailH2_GC_B.onEvent("ALL H1-I2Preparing", Event.runOp(STARTGC_OPH1));
        
        statesH2_GC_B.put("Target Available", statetgtAvailH2_GC_B);

    }

    /*
     * Operations for the action rules.
     */
    protected void buildOperations() throws CopyRulesFormationException
    {
        /* Start operation used to start H1->I2 */
        Operation startOpH1 = new Operation(START_OPH1);
        // Each operation is an ordered list of steps. addStateTransition pairs a result key
        // ("complete" or "success") with the next state name; operations without it, such as the
        // flash, enable and free operations, declare no state name. START_OPH1 starts the H1 to I2
        // copy and lands in H1*B Preparing.
        startOpH1.addStateTransition("complete", "Preparing");
        
        /*Step 1 - IODS - direction changes for the restart */      
        Step start_dirChangeStepH2 = new Step(INIT_STEP);
        // The direction codes 2, 2, 2, 3, 2 for H1-J2, H1-H2, H1-I2, H2-I2 and I2-J2 match the
        // pattern STARTGC_OPH1 sets by name: every pair forward except H2-I2, which is backward.
        start_dirChangeStepH2.actions.add(new SequenceAction(SEQUENCEH1J2, 2));
        start_dirChangeStepH2.actions.add(new SequenceAction(SEQUENCEH1H2, 2));
        start_dirChangeStepH2.actions.add(new SequenceAction(SEQUENCEH1I2, 2));
        start_dirChangeStepH2.actions.add(new SequenceAction(SEQUENCEH2I2, 3));
        start_dirChangeStepH2.actions.add(new SequenceAction(SEQUENCEI2J2, 2));
        startOpH1.steps.add(start_dirChangeStepH2);
        
        /*Step 2 - Establish paths for H1 to H2 */
        Step start_establishpathh2h1Step = new Step("establish h2 to h1 paths");
        // The H1-H2 path setup, with reverse paths and ALLOW_BYPASS_OF_REMOTE_PATH_ESTABLISH,
        // comes before the H1-I2 start.
        CommandAction start_establishpathh2h1Action = 
            new CommandAction(ADMIN_PATH, SEQUENCEH1H2, 
                    new CmdFlags(ContinuousCmdOption.ESTABLISH_REVERSE_PATHS, 
                            ContinuousCmdOption.REESTABLISH_ALL_PATHS,
                            ContinuousCmdOption.PATHS_NO_CG, 
                            ContinuousCmdOption.ALLOW_BYPASS_OF_REMOTE_PATH_ESTABLISH));
        start_establishpathh2h1Step.actions.add(start_establishpathh2h1Action);
        startOpH1.steps.add(start_establishpathh2h1Step);
        
        /* Step 3 - Start H1-I2 */
        Step startOp_starth1p2Step = new Step("Start H1P2");
        CmdFlags contFlag = new CmdFlags(ContinuousCmdOption.EXTENDED_DISTANCE,
                ContinuousCmdOption.PATHS_NO_CG, ContinuousCmdOption.FULL_COPY);
        // contFlag starts H1-I2 with EXTENDED_DISTANCE, PATHS_NO_CG and FULL_COPY; the other H1-I2
        // starts reuse this trio.
        CommandAction startOp_starth1p2Action = new CommandAction(START_HWCMD, SEQUENCEH1I2, contFlag);
        startOp_starth1p2Step.actions.add(startOp_starth1p2Action);
        startOpH1.steps.add(startOp_starth1p2Step);
        
        // disable GC only modes for H1-I2 and H1-J2
        startOpH1.addStep(SessionSteps.disableSeqGCOnlyMode("Disable GC Only mode", SEQUENCEH1I2));
        // Both GC-only modes are turned off here. Start H1->H2 in H1*GC Suspended runs this
        // operation, so leaving the GC side this way clears what STARTGC_OPH1 enabled.
        startOpH1.addStep(SessionSteps.disableSeqGCOnlyMode("Disable GC Only mode", SEQUENCEH1J2));
        
       
        /* Production Role Changes (GM Only) */
        Step rec_prodRoleChangeStepH1_B = new Step("Production Role Change to " + HOST_1_B);
        // The role moves to H1*B before the polling thread starts. That makes the H1*B Preparing
        // state, which maps the first-pass event to START_PHASE2_OPH1, the one in place.
        rec_prodRoleChangeStepH1_B.actions.add(new SessionProdRoleChangeAction(HOST_1_B));
        startOpH1.steps.add(rec_prodRoleChangeStepH1_B);
        
        /* Launch threads to check for first pass complete */
        Step startOp_passcompleteStep = new Step("first pass complete H1P2");
        // The thread class is named by string. The Preparing states register the same class for
        // server startup and react to H1-I2_FIRST_PASS_COMPLETE.
        startOp_passcompleteStep.actions.add(new ThreadAction(SEQUENCEH1I2,
                "com.ibm.csm.server.session.policy.actions.FirstPassCompletePolling"));      
        startOpH1.steps.add(startOp_passcompleteStep);
        
        operations.put(START_OPH1, startOpH1);
        
        /* 
         * StartOP H1 - STARTGC_OPH1
         * */     
        Operation startGCOpH1 = new Operation(STARTGC_OPH1);
        // The GC-only start sets role H1*GC and the same directions as START_OPH1 inside one INIT
        // step, sets up paths, starts H1-I2, then enables GC-only mode on H1-I2 and H1-J2. H1-J2
        // is not started, so the session stays in H1*GC Preparing until Start H1->H2 runs
        // START_PHASE2_OPH1.
        startGCOpH1.addStateTransition("complete", "Preparing");    
        
        // Step 1 - IODS - change production role to H1*GC and direction changes
        startGCOpH1.addStep(SessionSteps.multiActionStep(INIT_STEP,
                SessionSteps.changeProdRole(HOST_1_GC),
                SessionSteps.setSeqDirForward(SEQUENCEH1J2),
                SessionSteps.setSeqDirForward(SEQUENCEH1H2),
	        	SessionSteps.setSeqDirForward(SEQUENCEH1I2),   			             	
	        	SessionSteps.setSeqDirBackward(SEQUENCEH2I2),      			
	        	SessionSteps.setSeqDirForward(SEQUENCEI2J2) 			
	    ));

        // Step 2 - establish paths
        startGCOpH1.addStep(SessionSteps.singleCmdStep("establish h2 to h1 paths", ADMIN_PATH, SEQUENCEH1H2, 
            new CmdFlags(ContinuousCmdOption.ESTABLISH_REVERSE_PATHS, ContinuousCmdOption.REESTABLISH_ALL_PATHS,
                    ContinuousCmdOption.PATHS_NO_CG, ContinuousCmdOption.ALLOW_BYPASS_OF_REMOTE_PATH_ESTABLISH)));
        
        // Step 3 - Start H1I2
        startGCOpH1.addStep(SessionSteps.singleCmdStep("Start H1-I2", START_HWCMD, SEQUENCEH1I2, 
                new CmdFlags(ContinuousCmdOption.EXTENDED_DISTANCE, ContinuousCmdOption.PATHS_NO_CG, ContinuousCmdOption.FULL_COPY)));
        
        //Step 4 - Enable GCOnly mode
        startGCOpH1.addStep(SessionSteps.enableSeqGCOnlyMode("Enable GC Only mode", SEQUENCEH1I2));
        startGCOpH1.addStep(SessionSteps.enableSeqGCOnlyMode("Enable GC Only mode", SEQUENCEH1J2));


        registerOperation(startGCOpH1);        
        
        
        /* 
         * StartOP from H2 - STARTH1H2GC_H2_OP
         * */     
        Operation startGCOpH1_H2 = new Operation(STARTH1H2GC_H2_OP);
        // The GC start from the H2 side terminates H1-H2 in the INIT step, before the role and
        // direction changes. Its path step omits ALLOW_BYPASS_OF_REMOTE_PATH_ESTABLISH.
        startGCOpH1_H2.addStateTransition("complete", "Preparing");    
        
        // Step 1 - IODS   
        startGCOpH1_H2.addStep(SessionSteps.multiActionStep(INIT_STEP,
                SessionSteps.runCmdAction(TERMINATE_HWCMD, SEQUENCEH1H2, ContinuousCmdOption.getCmdFlagsWithDefaultOptions()),
                SessionSteps.changeProdRole(HOST_1_GC),
                SessionSteps.setSeqDirForward(SEQUENCEH1J2),
                SessionSteps.setSeqDirForward(SEQUENCEH1H2),
                SessionSteps.setSeqDirForward(SEQUENCEH1I2),
	            SessionSteps.setSeqDirBackward(SEQUENCEH2I2),      			
	            SessionSteps.setSeqDirForward(SEQUENCEI2J2)    			    				
	    ));

        // Step 2 - establish paths
        startGCOpH1_H2.addStep(SessionSteps.singleCmdStep("establish h2 to h1 paths", ADMIN_PATH, SEQUENCEH1H2, 
            new CmdFlags(ContinuousCmdOption.ESTABLISH_REVERSE_PATHS, ContinuousCmdOption.REESTABLISH_ALL_PATHS,
                    ContinuousCmdOption.PATHS_NO_CG)));
        
        // Step 3 - Start H1I2
        startGCOpH1_H2.addStep(SessionSteps.singleCmdStep("Start H1-I2", START_HWCMD, SEQUENCEH1I2, 
                new CmdFlags(ContinuousCmdOption.EXTENDED_DISTANCE, ContinuousCmdOption.PATHS_NO_CG, ContinuousCmdOption.FULL_COPY)));
                
        // Only H1-I2 gets GC-only mode here; STARTGC_OPH1 enables it on H1-J2 as well.
        startGCOpH1_H2.addStep(SessionSteps.enableSeqGCOnlyMode("Enable GC Only mode", SEQUENCEH1I2));
        
        registerOperation(startGCOpH1_H2);
        
        /* Start Ph2 Operation used to start H1-J2 */
        Operation start_phase2_OpH1 = new Operation(START_PHASE2_OPH1);
        // The second phase of the H1 start starts H1-J2 with no options, clears both GC-only modes
        // and sets role H1. It then moves to Preparing in the H1 table.
        start_phase2_OpH1.addStateTransition("complete", "Preparing");   
        
        /* Step 1 */
        Step startOpStepInitH1 = new Step(INIT_STEP);
        CmdFlags startActionParmsH1 = ContinuousCmdOption.getCmdFlagsWithNoOptions();
        CommandAction startActionH1 = new CommandAction(START_HWCMD, SEQUENCEH1J2, startActionParmsH1);
        startOpStepInitH1.actions.add(startActionH1);
        start_phase2_OpH1.steps.add(startOpStepInitH1);
            
        // disable GC only modes for H1-I2 and H1-J2
        start_phase2_OpH1.addStep(SessionSteps.disableSeqGCOnlyMode("Disable GC Only mode", SEQUENCEH1I2));
        // Clearing GC-only mode here covers the route from H1*GC Preparing, where STARTGC_OPH1 had
        // enabled it on both sequences.
        start_phase2_OpH1.addStep(SessionSteps.disableSeqGCOnlyMode("Disable GC Only mode", SEQUENCEH1J2));
        Step rec_prodRoleChangeStepH1 = new Step("change to production role host 1");
        rec_prodRoleChangeStepH1.actions.add(new SessionProdRoleChangeAction("H1"));
        start_phase2_OpH1.steps.add(rec_prodRoleChangeStepH1);        
        
        operations.put(START_PHASE2_OPH1, start_phase2_OpH1);

        /*  StartOP H1-H2 - STARTH1H2_H2_OP
        *     CP1 H1<-H2
        *     ACP1 I2<-H1
        *     P3 J2<-I2
        */
           Operation starth1h2_h2Op = new Operation(STARTH1H2_H2_OP);
           // Start H1->H2 from the H2 side works like START_OPH1, but it terminates H1-H2 first
           // and has no path or GC-only steps. It sets role H1*B and starts first-pass polling.
           starth1h2_h2Op.addStateTransition("complete", "Preparing");   
           /*Step 1 - IODS - terminate H1-H2   */      
           Step starth1h2_h2_termh1h2Step = new Step(INIT_STEP);
           // Terminating H1-H2 in the INIT step clears that pair before the directions change and
           // H1-I2 restarts.
           CommandAction starth1h2_h2_termh1h2Action = 
               new CommandAction(TERMINATE_HWCMD, SEQUENCEH1H2, ContinuousCmdOption.getCmdFlagsWithNoOptions());
           starth1h2_h2_termh1h2Step.actions.add(starth1h2_h2_termh1h2Action);
           starth1h2_h2Op.steps.add(starth1h2_h2_termh1h2Step);    
        
           /*Step 2 - IODS - direction changes for the restart */      
           Step starth1h2_h2_dirChangeStep = new Step("Direction Change After Recover");
           starth1h2_h2_dirChangeStep.actions.add(new SequenceAction(SEQUENCEH1J2, 2));
           starth1h2_h2_dirChangeStep.actions.add(new SequenceAction(SEQUENCEH1H2, 2));
           starth1h2_h2_dirChangeStep.actions.add(new SequenceAction(SEQUENCEH1I2, 2));
           starth1h2_h2_dirChangeStep.actions.add(new SequenceAction(SEQUENCEH2I2, 3));
           starth1h2_h2_dirChangeStep.actions.add(new SequenceAction(SEQUENCEI2J2, 2));
           starth1h2_h2Op.steps.add(starth1h2_h2_dirChangeStep);
        
           /* Step 3 - Start H1-I2 */
           Step starth1h2_h2_starth1p2Step = new Step("Start h1p2");
           CommandAction starth1h2_h2_starth1p2Action = new CommandAction(START_HWCMD, SEQUENCEH1I2, 
                   new CmdFlags(ContinuousCmdOption.EXTENDED_DISTANCE, ContinuousCmdOption.PATHS_NO_CG, 
                           ContinuousCmdOption.FULL_COPY));
           starth1h2_h2_starth1p2Step.actions.add(starth1h2_h2_starth1p2Action);
           starth1h2_h2Op.steps.add(starth1h2_h2_starth1p2Step);
        
           /* Step 4 - Production Role Changes (GM Only) */
           Step starth1h2_h2_prodRoleChangeStepH1_B = new Step("Production Role Change to " + HOST_1_B);
           starth1h2_h2_prodRoleChangeStepH1_B.actions.add(new SessionProdRoleChangeAction(HOST_1_B));
           starth1h2_h2Op.steps.add(starth1h2_h2_prodRoleChangeStepH1_B);
        
           /* Step 5 - Launch threads to check for first pass complete */
           Step starth1h2_h2_passcompleteStep = new Step("first pass complete H1P2");
           starth1h2_h2_passcompleteStep.actions.add(new ThreadAction(SEQUENCEH1I2,
                   "com.ibm.csm.server.session.policy.actions.FirstPassCompletePolling"));      
           starth1h2_h2Op.steps.add(starth1h2_h2_passcompleteStep);		            
           operations.put(STARTH1H2_H2_OP, starth1h2_h2Op);

        
        /* Start operation used to Start H2-H1
         * PHASE 1
         */
        Operation startOpH2 = new Operation(START_OPH2);
        // Phase 1 of Start H2->H1 sets role H2*B, gives H1-I2 direction code 3, starts H1-I2
        // without FULL_COPY and attaches OOSDrainedPolling to it. H2*B Preparing runs phase 2 when
        // the drain event arrives.
        startOpH2.addStateTransition("complete", "Preparing");
        
        // Step 1: Change ProdRole to B
        startOpH2.addStep(SessionSteps.changeProdRoleStep(INIT_STEP,HOST_2_B));
        
        // Step 2: Change H1-I2 direction to I2 -> H1
        startOpH2.addStep(SessionSteps.changeSeqDirStep("Change Direction I2 to H1", SEQUENCEH1I2, 3));  		   
    
        // Step 3: Start I2 to H1
        startOpH2.addStep(
                SessionSteps.multiActionStep("Start i2 to h1",
                        SessionSteps.runCmdAction("start", SEQUENCEH1I2, 
                                new CmdFlags(ContinuousCmdOption.EXTENDED_DISTANCE, ContinuousCmdOption.PATHS_NO_CG)
                        )));  			    			    			    			
             
        // Step 4: Launch a thread that waits for the OOS on I2->H1 to drain
        startOpH2.addStep(SessionSteps.singleThreadAction("Wait for OOS to drain on I2 H1",
        		SessionSteps.createThread("com.ibm.csm.server.session.policy.actions.OOSDrainedPolling").on(SEQUENCEH1I2)));	
        operations.put(START_OPH2, startOpH2);
        
        
        /*
         * H2-H1 PHASE2
         */
        Operation start_phase2_OpH2 = new Operation(START_OPH2_PHASE2);
        
        //Step 1: Production role change
        start_phase2_OpH2.addStep(SessionSteps.changeProdRoleStep(INIT_STEP,HOST_2_C));
        
        // Step 2: Suspend H1-I2
        start_phase2_OpH2.addStep(SessionSteps.multiActionStep("Suspend H1I2 copy",
                SessionSteps.runCmdActionIgnoreErrors(FREEZE_HWCMD, SEQUENCEH1I2, ContinuousCmdOption.getCmdFlagsWithNoOptions()),
                SessionSteps.runCmdActionIgnoreErrors(THAW_HWCMD, SEQUENCEH1I2, ContinuousCmdOption.getCmdFlagsWithNoOptions()),          		                  	     
                SessionSteps.runCmdActionIgnoreErrors(TERMINATE_HWCMD, SEQUENCEH1I2,
                        new CmdFlags(ContinuousCmdOption.TERM_6K_ESS_PAIRS_ONLY)))
        );
        
        //Step 3: issue failover
        start_phase2_OpH2.addStep(SessionSteps.multiActionStep("Failover H1I2 at H1",
        		SessionSteps.runCmdAction(FAILOVER_HWCMD, SEQUENCEH1I2, new CmdFlags(ContinuousCmdOption.EXTENDED_DISTANCE)),
        		SessionSteps.stopRunningOpIfAnErrorHasOccurred()
        ));
        
        // Phase 2 sets role H2*C, then freezes, thaws and terminates H1-I2 while ignoring their
        // errors, then fails over H1-I2. The stop action ends the operation if the failover errs.
        // No transition is declared; the events of H2*C Preparing or Suspended start phase 3.
        operations.put(START_OPH2_PHASE2, start_phase2_OpH2);                       

        /* 
         * H2-H1 PHASE3
         */
        Operation start_phase3_OpH2 = new Operation(START_OPH2_PHASE3);
        // Phase 3 ends in H2 Preparing. It returns H1-I2 to code 2, terminates H1-I2 only if H1-H2
        // is defined, and sets H1-H2 to code 3. It then starts H1-H2 with
        // INCREMENTAL_RESYNC_FAILBACK_FORCE and FULL_COPY, stopping the operation if that fails.
        start_phase3_OpH2.addStateTransition("complete", "Preparing");
                              
        //Step 1: IODS - Set H1-I2 direction
        start_phase3_OpH2.addStep(SessionSteps.changeSeqDirStep(INIT_STEP, SEQUENCEH1I2, 2));
                
        // Step 2: Terminate I2 to H1 if H1H2 is defined.
        start_phase3_OpH2.addStep(SessionSteps.multiActionStep("term I2->H1 if h1h2 defined",
                SessionSteps.runCmdAction(TERMINATE_HWCMD, SEQUENCEH1I2, new CmdFlags()).onlyIfTheFollowingSeqIsDefined(SEQUENCEH1H2)));
        
        // Step 3; IODS - Change dirs for H1H2 (change dir to 3)
        start_phase3_OpH2.addStep(SessionSteps.changeSeqDirStep("Direction Change After Recover", SEQUENCEH1H2, 3));
        
        // Step 4: Start H2->H1, stop the operation on error
        start_phase3_OpH2.addStep(SessionSteps.multiActionStep("Start H2H1",
                SessionSteps.runCmdAction(START_HWCMD, SEQUENCEH1H2, new CmdFlags 
                        (ContinuousCmdOption.EXTENDED_DISTANCE, ContinuousCmdOption.PATHS_NO_CG, 
                        ContinuousCmdOption.INCREMENTAL_RESYNC_FAILBACK_FORCE, ContinuousCmdOption.REESTABLISH_ALL_PATHS, ContinuousCmdOption.FULL_COPY)),
                SessionSteps.stopRunningOpIfAnErrorHasOccurred()));
        
        // After H1-H2 starts, this enables GC-only mode on it. The next step flashes H2-I2 with
        // NO_FLASH_MARK_INCONSISTENT and ignores any error.
        start_phase3_OpH2.addStep(SessionSteps.enableSeqGCOnlyMode("Enable GC Only mode", SEQUENCEH1H2));

        // Step 5: Flash H2I2 to mark I2 inconsistent, ignoring errors
        start_phase3_OpH2.addStep(SessionSteps.singleCmdStepButIgnoreErrors("Mark I2 to H2", FLASH_HWCMD, SEQUENCEH2I2, 
                new CmdFlags(ESSFCFlashCmdOption.NO_FLASH_MARK_INCONSISTENT)));

        // Step 6: IODS - Production Role Change to H2
        start_phase3_OpH2.addStep(SessionSteps.changeProdRoleStep("Change to production role HOST 2", "H2"));

        // Step 7:Terminate I2J2; bypass if free space is disabled.
        start_phase3_OpH2.addStep(SessionSteps.singleCmdStepButIgnoreErrors("terminate i2j2", TERMINATE_HWCMD, SEQUENCEI2J2, 
        		new CmdFlags(ESSFCTerminateCmdOption.BYPASS_IF_FREESPACE_DISABLED, ESSFCTerminateCmdOption.BYPASS_IF_DEFINED)));
        
        // Step 8: Allow flash on H2i2
        start_phase3_OpH2.addStep(SessionSteps.multiActionStep("allow flash since we started from site 2",
                SessionSteps.setSeqPreventflash(SEQUENCEH2I2, 14),
                new ForceStateMgrUpdateAction()
            ));

 
     
        // The last three steps set role H2, terminate I2-J2 with its two bypass flags while
        // ignoring errors, and set prevent-flash on H2-I2 to 14 with a forced state manager
        // update. ALLOW_FLASH_OP uses that same last pair.
        operations.put(START_OPH2_PHASE3, start_phase3_OpH2);
        
        
        /*
         * StartOPH2 - RESTART_OPH2
         * Restart H2 to H1
         * Does not need a flash
         */
        Operation restartoph2 = new Operation(RESTART_OPH2);
        // The restart from H2 sets role H2 and H1-H2 direction code 3, and uses the same H1-H2
        // start flags as phase 3. It has no terminate, flash or GC-only step, and moves to
        // Preparing.
        restartoph2.addStateTransition("complete", "Preparing");
        
        // Production role change to host 2
        restartoph2.addStep(SessionSteps.changeProdRoleStep(INIT_STEP, "H2"));
        
        // Direction Change
        restartoph2.addStep(SessionSteps.changeSeqDirStep("Direction Change After Recover", SEQUENCEH1H2, 3));                
        
        // Start H1H2
        restartoph2.addStep(SessionSteps.multiActionStep("Start H2H1",
                SessionSteps.runCmdAction(START_HWCMD, SEQUENCEH1H2, new CmdFlags 
                        (ContinuousCmdOption.EXTENDED_DISTANCE, ContinuousCmdOption.PATHS_NO_CG, 
                        ContinuousCmdOption.INCREMENTAL_RESYNC_FAILBACK_FORCE, ContinuousCmdOption.REESTABLISH_ALL_PATHS, ContinuousCmdOption.FULL_COPY))
        ));    
        
        

        operations.put(RESTART_OPH2, restartoph2);
    
        
        /*
         * STARTH1H2_REVERSE_OP 
         * H1*B
         * Terminate all pairs and issue a full copy from H1 to I2
         */
        Operation starth1h2_reverse_op = new Operation(STARTH1H2_REVERSE_OP);
        // Start H1->H2 from H1*B Target Available sets role H1*B and H1-I2 code 2. It then
        // terminates all five pairs, ignoring each one's errors, before the full copy that
        // follows.
        starth1h2_reverse_op.addStateTransition("complete", "Preparing");
        
        //IODS - To H1*B       
        starth1h2_reverse_op.addStep(SessionSteps.changeProdRoleStep(INIT_STEP, HOST_1_B));
        
        //IODS - Change direction of H1->I2
        starth1h2_reverse_op.addStep(SessionSteps.changeSeqDirStep("change H1->I2 dir forward", SEQUENCEH1I2, 2));

        // terminate all pairs, ignore errors
        starth1h2_reverse_op.addStep(SessionSteps.multiActionStep("Terminate all pairs to do full copy",
        		SessionSteps.runCmdAction(TERMINATE_HWCMD, SEQUENCEH1H2, ContinuousCmdOption.getCmdFlagsWithNoOptions()).ignoreErrors(),
        		SessionSteps.runCmdAction(TERMINATE_HWCMD, SEQUENCEH2I2, ContinuousCmdOption.getCmdFlagsWithNoOptions()).ignoreErrors(),
        		SessionSteps.runCmdAction(TERMINATE_HWCMD, SEQUENCEI2J2, ContinuousCmdOption.getCmdFlagsWithNoOptions()).ignoreErrors(),
        		SessionSteps.runCmdAction(TERMINATE_HWCMD, SEQUENCEH1J2, ContinuousCmdOption.getCmdFlagsWithNoOptions()).ignoreErrors(),
        		SessionSteps.runCmdAction(TERMINATE_HWCMD, SEQUENCEH1I2, ContinuousCmdOption.getCmdFlagsWithNoOptions()).ignoreErrors()
          ));

        // The full copy of H1-I2 carries REESTABLISH_ALL_PATHS, since this operation has no
        // separate path step.
        starth1h2_reverse_op.addStep(SessionSteps.multiActionStep("Fullcopy H1 to I2",
        		SessionSteps.runCmdAction(START_HWCMD, SEQUENCEH1I2,
        				new CmdFlags(ContinuousCmdOption.EXTENDED_DISTANCE, ContinuousCmdOption.PATHS_NO_CG, 
        						ContinuousCmdOption.REESTABLISH_ALL_PATHS, ContinuousCmdOption.FULL_COPY))
        ));

        // The directions of H1-J2, H2-I2 and I2-J2 are set only after the copy starts. The last
        // step's polling thread then serves the first-pass event of H1*B Preparing.
        starth1h2_reverse_op.addStep(SessionSteps.changeSeqDirStep("change H1->J2 dir forward", SEQUENCEH1J2, 2));
        
        // IODS Change Directions for sequences, H2->I2 and I2->J2.
        starth1h2_reverse_op.addStep(SessionSteps.changeSeqDirStep("change H2->I2 dir backward", SEQUENCEH2I2, 3));
        starth1h2_reverse_op.addStep(SessionSteps.changeSeqDirStep("change I2->J2 dir forward", SEQUENCEI2J2, 2));

        
        // wait for H1I2 to get out of first pass
        starth1h2_reverse_op.addStep(SessionSteps.multiActionStep("Wait for first pass complete H1I2",                
                SessionSteps.createThread("com.ibm.csm.server.session.policy.actions.FirstPassCompletePolling").on(SEQUENCEH1I2)));

        operations.put(STARTH1H2_REVERSE_OP, starth1h2_reverse_op);
        
        // The GC form of the reverse start sets role H1*GC and runs its terminates inside the INIT
        // step without ignoreErrors. H1-I2 is set forward just before its own terminate. No
        // polling thread is started.
        Operation startgch1h2_reverse_op = new Operation(STARTGCH1H2_REVERSE_OP);
        startgch1h2_reverse_op.addStateTransition("complete", "Preparing");
        
        startgch1h2_reverse_op.addStep(SessionSteps.multiActionStep(INIT_STEP, 
                SessionSteps.changeProdRole(HOST_1_GC),
                SessionSteps.runCmdAction(TERMINATE_HWCMD, SEQUENCEH1H2), 
                SessionSteps.runCmdAction(TERMINATE_HWCMD, SEQUENCEH2I2),
                SessionSteps.runCmdAction(TERMINATE_HWCMD, SEQUENCEI2J2),
                SessionSteps.setSeqDirForward(SEQUENCEH1I2),
                SessionSteps.runCmdAction(TERMINATE_HWCMD, SEQUENCEH1I2)
                ));
        
        startgch1h2_reverse_op.addStep(SessionSteps.multiActionStep("Issue full copy H1 to I2",
                SessionSteps.runCmdAction(START_HWCMD, SEQUENCEH1I2, 
                        new CmdFlags(ContinuousCmdOption.EXTENDED_DISTANCE, ContinuousCmdOption.PATHS_NO_CG,
                                ContinuousCmdOption.REESTABLISH_ALL_PATHS, ContinuousCmdOption.FULL_COPY)), 
                SessionSteps.setSeqDirForward(SEQUENCEH1J2),
                SessionSteps.setSeqDirBackward(SEQUENCEH2I2),
                SessionSteps.setSeqDirForward(SEQUENCEI2J2)));        
        
        registerOperation(startgch1h2_reverse_op);
        
        
        /* PauseOp operation  - 1 step operation */
        Operation pauseOp = new Operation(PAUSE_OP);
        // Pauses H1-J2 and moves to Suspending with no role change; the Suspending state's events
        // complete the move to Suspended.
        pauseOp.addStateTransition("success", "Suspending");
        /* Step Init */
        Step pauseOpStepInit = new Step(INIT_STEP);
        CmdFlags pauseActionParms = ContinuousCmdOption.getCmdFlagsWithNoOptions();
        CommandAction pauseAction = new CommandAction(PAUSE_HWCMD, SEQUENCEH1J2, pauseActionParms);
        pauseOpStepInit.actions.add(pauseAction);
        pauseOp.steps.add(pauseOpStepInit);
         
        operations.put(PAUSE_OP, pauseOp);
        
        /*PauseOp_B - freeze the H1H2 pair*/
        Operation pauseOp_B = new Operation(PAUSE_OP_B);
        // Freezes and then thaws H1-H2, both with setAllAffectedDrivers(true), then runs a
        // CheckMMConsistency thread on H1-H2. The H2 Preparing and Suspending states use this when
        // H1-H2 reports Prepared.
        pauseOp_B.addStateTransition("complete", "Suspended");
        
        /*Step - freeze all via freeze the consistency group*/
        Step freezeStep = new Step(INIT_STEP);
        CmdFlags freezeStepParms = ContinuousCmdOption.getCmdFlagsWithNoOptions();
        CommandAction freezeAction = new CommandAction(FREEZE_HWCMD, SEQUENCEH1H2, freezeStepParms);
        freezeAction.setAllAffectedDrivers(true);
        freezeStep.actions.add(freezeAction);
        pauseOp_B.steps.add(freezeStep);
        
        /*Step 2 - thaw all via thaw  the consistency group   */
        Step thawStep = new Step("Thaw");
        // The break action sits before the thaw in this step, so an earlier error ends the step
        // before the thaw command, the same guard TERMINATE_OP uses for its role change.
        StepBreakOnErrorAction stepBreakOnError = new StepBreakOnErrorAction();
        thawStep.actions.add(stepBreakOnError);        
        CmdFlags thawStepParms = ContinuousCmdOption.getCmdFlagsWithNoOptions();
        CommandAction thawAction =
           new CommandAction(THAW_HWCMD, SEQUENCEH1H2, thawStepParms);
        thawAction.setAllAffectedDrivers(true);
        thawStep.actions.add(thawAction);	     
        pauseOp_B.steps.add(thawStep);             		
                
        Step suspend_h1h2_checkconsistencyStep = new Step("Check H1H2 consistency");
        ThreadAction suspend_h1h2_checkconsistencyAction = new ThreadAction(SEQUENCEH1H2,
                "com.ibm.csm.server.session.policy.actions.CheckMMConsistency");
        suspend_h1h2_checkconsistencyStep.actions.add(suspend_h1h2_checkconsistencyAction);
        pauseOp_B.steps.add(suspend_h1h2_checkconsistencyStep);   
        
        operations.put(PAUSE_OP_B, pauseOp_B);
        
        Operation suspendGCH1_OP = new Operation(SUSPEND_GC_H1_OP);
        suspendGCH1_OP.addStateTransition("complete", "Suspended");
        
        // stopRunningStepIfAnErrorHasOccurred sits between the freeze and the thaw, so a failed
        // freeze of H1-I2 does not go on to the thaw.
        suspendGCH1_OP.addStep(SessionSteps.multiActionStep(INIT_STEP,
        		SessionSteps.runCmdAction(FREEZE_HWCMD, SEQUENCEH1I2, ContinuousCmdOption.getCmdFlagsWithDefaultOptions()),
        		SessionSteps.stopRunningStepIfAnErrorHasOccurred(),
        		SessionSteps.runCmdAction(THAW_HWCMD, SEQUENCEH1I2, ContinuousCmdOption.getCmdFlagsWithDefaultOptions())
        ));
        suspendGCH1_OP.addStep(SessionSteps.singleThreadAction("Check H1I2 consistency", 
                new ThreadAction(SEQUENCEH1I2, "com.ibm.csm.server.session.policy.actions.CheckMMConsistency")));  
        
        registerOperation(suspendGCH1_OP);

        // Stop operation used to Stop H1-J2
        Operation stopOp = new Operation(STOP_OPH1);
        // Stops H1-J2, then sets role H1. Stop in H1 Suspending and Suspend in H1*B Preparing both
        // use it, and it ends in H1 Suspended.
        stopOp.addStateTransition("success", "Suspended");
        /* Step Init */
        Step stopOpStepInit = new Step(INIT_STEP);
        CommandAction stopAction = new CommandAction(STOP_HWCMD, SEQUENCEH1J2, ContinuousCmdOption.getCmdFlagsWithNoOptions());
        stopOpStepInit.actions.add(stopAction);
        stopOp.steps.add(stopOpStepInit);

        /* Step - Production Role Changes */
        Step stop_prodRoleChangeStepH1 = new Step("Production Role Change H1");
        stop_prodRoleChangeStepH1.actions.add(new SessionProdRoleChangeAction("H1"));
        stopOp.steps.add(stop_prodRoleChangeStepH1);
        

        operations.put(STOP_OPH1, stopOp);
        
        Operation stopGCOp = new Operation(STOPGC_OPH1);
        // Stops H1-I2 with default options. There is no role change, so the session stays in the
        // H1*GC table and goes to its Suspended state.
        stopGCOp.addStateTransition("success", "Suspended");
        
        stopGCOp.addStep(SessionSteps.singleCmdStep(INIT_STEP, STOP_HWCMD, SEQUENCEH1I2, ContinuousCmdOption.getCmdFlagsWithDefaultOptions()));
          
        registerOperation(stopGCOp);
        
        Operation stopGCOpH2 = new Operation(STOPGC_OPH2);
        // Stops H1-H2 and sets role H2 in a single step, ending in H2 Suspended.
        stopGCOpH2.addStateTransition("complete", "Suspended");
        
        stopGCOpH2.addStep(SessionSteps.multiActionStep(INIT_STEP,
        		SessionSteps.runCmdAction(STOP_HWCMD, SEQUENCEH1H2, ContinuousCmdOption.getCmdFlagsWithDefaultOptions()),
        		SessionSteps.changeProdRole("H2")
        ));
        registerOperation(stopGCOpH2);

        /* Stop operation used to Stop H2-H1 */
        Operation stopOpH2 = new Operation(STOP_OPH2);
        // Performs the same H1-H2 stop as STOPGC_OPH2, but with no options instead of the
        // defaults, split over two steps, and keyed on success. Stop in H2 Suspending uses it.
        stopOpH2.addStateTransition("success", "Suspended");
        /* Step Init */
        Step stopOpStepInitH2 = new Step(INIT_STEP);
        CommandAction stopActionH2 = new CommandAction(STOP_HWCMD, SEQUENCEH1H2,
                ContinuousCmdOption.getCmdFlagsWithNoOptions());
        stopOpStepInitH2.actions.add(stopActionH2);
        stopOpH2.steps.add(stopOpStepInitH2);
        
        // Production Role Changes
        Step stop_prodRoleChangeStepH2 = new Step("Production Role Change H2");
        stop_prodRoleChangeStepH2.actions.add(new SessionProdRoleChangeAction("H2"));
        stopOpH2.steps.add(stop_prodRoleChangeStepH2);        
        operations.put(STOP_OPH2, stopOpH2);
        
        // Terminate operation used to Terminate all sequences
        Operation terminateOP = new Operation(TERMINATE_OP); 
        // Terminates H1-J2, H1-H2 and H2-I2 in separate steps, resets directions, sets role H1 and
        // moves to Defined, the shared state in the H1 table.
        terminateOP.addStateTransition("success", "Defined");
        // Terminate H1-J2
        Step terminateStepInit = new Step(INIT_STEP);
        CmdFlags terminateABActionParms = ContinuousCmdOption.getCmdFlagsWithNoOptions();
        CommandAction terminateABAction = new CommandAction(TERMINATE_HWCMD, SEQUENCEH1J2,
                terminateABActionParms);
        terminateStepInit.actions.add(terminateABAction);
        terminateOP.steps.add(terminateStepInit);
        
        //Terminate H1H2
        Step terminateh1h2Step = new Step("Terminate H1H2");
        CommandAction terminateh1h2Action = new CommandAction(TERMINATE_HWCMD, 
                SEQUENCEH1H2, ContinuousCmdOption.getCmdFlagsWithNoOptions());
        terminateh1h2Step.actions.add(terminateh1h2Action);
        terminateOP.steps.add(terminateh1h2Step);
        
        //Terminate h2p2
        Step terminateh2p2Step = new Step("Terminate H2P2");
        // H2-I2 is terminated here with DO_NOT_FREE_SE_SPACE; FREE_PRACTICE_OP terminates it with
        // no options.
        CommandAction terminateh2p2Action = new CommandAction(TERMINATE_HWCMD, SEQUENCEH2I2, 
                new CmdFlags(ESSFCTerminateCmdOption.DO_NOT_FREE_SE_SPACE));
        terminateh2p2Step.actions.add(terminateh2p2Action);
        terminateOP.steps.add(terminateh2p2Step);
        
        // The stop action comes first, so if an earlier terminate erred, the operation ends with
        // directions unchanged and never reaches the role change.
        terminateOP.addStep(SessionSteps.multiActionStep("Direction Change After Terminate", 
                SessionSteps.stopRunningOpIfAnErrorHasOccurred(),
                SessionSteps.setSeqDirForward(SEQUENCEH1J2),
                SessionSteps.setSeqDirBackward(SEQUENCEH1H2),
                SessionSteps.setSeqDirForward(SEQUENCEH1I2),
                SessionSteps.setSeqDirForward(SEQUENCEI2J2),
                SessionSteps.setSeqDirBackward(SEQUENCEH2I2)));
        // Step - Production Role Changes
        Step terminate_prodRoleChangeStepH2 = new Step("Production Role Change H1");
        terminate_prodRoleChangeStepH2.actions.add(new StepBreakOnErrorAction()); // if there was an error, do not change role
        terminate_prodRoleChangeStepH2.actions.add(new SessionProdRoleChangeAction("H1"));
        terminateOP.steps.add(terminate_prodRoleChangeStepH2);

        operations.put(TERMINATE_OP, terminateOP);

        // Recover operation used to Recover H1 to H2
        Operation recoverOP = new Operation(RECOVER_OP);
        // The recover sets H1-H2 to code 3, terminates H1-H2 while ignoring errors, and recovers
        // H1-J2. It then sets H1-J2 and H1-I2 to code 1 and role H2, landing in H2 Recovering.
        recoverOP.addStateTransition("complete", "Recovering");
        
        // Change H1->H2 direction for any previous H2->H1 direction.
        Step rec_h1h2dirChangeStep = new Step(INIT_STEP);
        rec_h1h2dirChangeStep.actions.add(new SequenceAction(SEQUENCEH1H2, 3));
        recoverOP.steps.add(rec_h1h2dirChangeStep);
        
         /* Step 1 
         *  terminate H2 to H1, ignoring errors
         */
        Step recover_termh2h1Step = new Step("terminate h2h1");
        CommandAction recover_termh2h1Action = new CommandAction(TERMINATE_HWCMD, SEQUENCEH1H2, ContinuousCmdOption.getCmdFlagsWithNoOptions());
        recover_termh2h1Action.setIgnoreErrors(true);
        recover_termh2h1Step.actions.add(recover_termh2h1Action);
        recoverOP.steps.add(recover_termh2h1Step);
        
        /* Step 2	*/
        Step recoverStepInit = new Step("Recover h1j2");
        CommandAction recoverAction = new CommandAction(RECOVER_HWCMD, SEQUENCEH1J2, ContinuousCmdOption.getCmdFlagsWithNoOptions());
        recoverStepInit.actions.add(recoverAction);
        recoverOP.steps.add(recoverStepInit);

        /* 3 - Changing the replication direction */
        Step rec_dirChangeStep = new Step("Direction Change After Recover, H1J2 <-   H1P2 <-");
        // Direction code 1 appears only in this step among the direction changes in this class.
        rec_dirChangeStep.actions.add(new SequenceAction(SEQUENCEH1J2, 1));
        rec_dirChangeStep.actions.add(new SequenceAction(SEQUENCEH1I2, 1));
        recoverOP.steps.add(rec_dirChangeStep);

        /* 4 - Production Role Changes (GM Only) */
        Step rec_prodRoleChangeStep = new Step("Production Role Change H2");
        //      Change the GM Session production role.
        rec_prodRoleChangeStep.actions.add(new SessionProdRoleChangeAction("H2"));
        recoverOP.steps.add(rec_prodRoleChangeStep);

        operations.put(RECOVER_OP, recoverOP);
        
        /*
         * RECOVER_GC_OP - failover-only from suspended H1*GC
         */
        Operation recoverGCOP = new Operation(RECOVER_GC_OP);
        // The recover from H1*GC Suspended lands in H2*GC Target Available through its final role
        // step.
        recoverGCOP.addStateTransition("complete", "Target Available");
    
        // The INIT step terminates H2-I2 with TERM_LEAVE_TGT_AVAIL and terminates H1-H2, ignoring
        // errors on both, and sets H1-H2 backward between the two terminates.
        recoverGCOP.addStep(SessionSteps.multiActionStep(INIT_STEP,
            SessionSteps.runCmdActionIgnoreErrors(TERMINATE_HWCMD, SEQUENCEH2I2, new CmdFlags(ESSFCTerminateCmdOption.TERM_LEAVE_TGT_AVAIL)),
            SessionSteps.setSeqDirBackward(SEQUENCEH1H2),  
    		SessionSteps.runCmdActionIgnoreErrors(TERMINATE_HWCMD, SEQUENCEH1H2, ContinuousCmdOption.getCmdFlagsWithDefaultOptions())
        ));      
        
        // H1-I2 fails over with ASYNCHRONOUS and EXTENDED_DISTANCE, and is then set backward.
        recoverGCOP.addStep(SessionSteps.multiActionStep("Failover H1-I2 @I2",
        	    SessionSteps.runCmdAction(FAILOVER_HWCMD, SEQUENCEH1I2, new CmdFlags(ContinuousCmdOption.ASYNCHRONOUS, ContinuousCmdOption.EXTENDED_DISTANCE)),
        	    SessionSteps.setSeqDirBackward(SEQUENCEH1I2)
        	));
        
        // The flash flags are FULL_COPY, ALLOW_PPRC_PRIMARY and APPLY_OPTION_FLAG, with H1-I2
        // named for both USE_SEQ_X_CONSISTENCY and CHECK_SEQ_X_CONSISTENCY_FIRST.
        // RECOVER_PHASE2_OP and FLASHP2H2_H1_OP build the same set; FLASHP2H2_OP and
        // FLASHGCP2H2_OP omit the check parameter.
        CmdFlags flashFlags = new CmdFlags(ESSFCFlashCmdOption.FULL_COPY, 
        		ESSFCFlashCmdOption.ALLOW_PPRC_PRIMARY, ApplyFCOptionsCmdFlag.APPLY_OPTION_FLAG);
        flashFlags.setOptionParameter(ContinuousCmdOption.USE_SEQ_X_CONSISTENCY, SEQUENCEH1I2);
        flashFlags.setOptionParameter(ContinuousCmdOption.CHECK_SEQ_X_CONSISTENCY_FIRST, SEQUENCEH1I2);
        recoverGCOP.addStep(SessionSteps.multiActionStep("Flash I2 to H2",            		
            SessionSteps.setSeqDirBackward(SEQUENCEH2I2),        	
            SessionSteps.runCmdAction(FLASH_HWCMD, SEQUENCEH2I2, flashFlags)
        ));
        
        //Lock out any future flashes if the option is set...
        recoverGCOP.addStep(SessionSteps.multiActionStep("lock practice flash if option is set",
                SessionSteps.checkWhether("Prevent Reflash of Practice volume after Flash or Recover").is(true),
                SessionSteps.setSeqPreventflash(SEQUENCEH2I2, 13)
            ));
        
        // This step stops if an earlier error occurred. Otherwise it sets H1-H2 forward, sets up
        // reverse paths, fails over H1-H2 with INCREMENTAL_RESYNC_FAILBACK_FORCE, and sets H1-H2
        // backward again.
        recoverGCOP.addStep(SessionSteps.multiActionStep("Setup forced failover H1<-H2 @ H2",
                SessionSteps.stopRunningStepIfAnErrorHasOccurred(),
                SessionSteps.setSeqDirForward(SEQUENCEH1H2),
                SessionSteps.runCmdAction(ADMIN_PATH, SEQUENCEH1H2, 
                        new CmdFlags(ContinuousCmdOption.ESTABLISH_REVERSE_PATHS, ContinuousCmdOption.PATHS_NO_CG, ContinuousCmdOption.REESTABLISH_ALL_PATHS)),
                SessionSteps.runCmdAction(FAILOVER_HWCMD, SEQUENCEH1H2, new CmdFlags(ContinuousCmdOption.EXTENDED_DISTANCE, ContinuousCmdOption.INCREMENTAL_RESYNC_FAILBACK_FORCE)),
                SessionSteps.setSeqDirBackward(SEQUENCEH1H2)));        
            
        recoverGCOP.addStep(SessionSteps.changeProdRoleStep("Change Production Role to H2*GC",  HOST_2_GC));        
        
        registerOperation(recoverGCOP);
        
        
        /*
         * RECOVER_PHASE2_OP
         * step 0 - tell server it is HOST_2_B so that the state
         * manager knows it going to host_2_b
         * then flash P2 to H2 with H2I2 direction set to 3
         * */
        Operation recover_phase2_op = new Operation(RECOVER_PHASE2_OP);
       
        // Role H2*B is the result unless the flash step below falls through to its H2*C role
        // change.
        Step recover_phase2_prodrolechangeh2_bStep = new Step(INIT_STEP);
        recover_phase2_prodrolechangeh2_bStep.actions.add(new SessionProdRoleChangeAction(HOST_2_B));
        recover_phase2_op.steps.add(recover_phase2_prodrolechangeh2_bStep);

        // The flags for re-flashing I2-J2 are NO_COPY, FLASH_CONSISTENT_PAIRS_ONLY and
        // FLASH_CONSISTENT_SEND_SEQUENCE_NUMBER.
        CmdFlags reflashJournalCmdFlags = new CmdFlags(ESSFCFlashCmdOption.NO_COPY, ESSFCFlashCmdOption.FLASH_CONSISTENT_PAIRS_ONLY, ESSFCFlashCmdOption.FLASH_CONSISTENT_SEND_SEQUENCE_NUMBER);

        // This step and the next read the same option, one checking for true and one for false.
        // Errors from both the re-flash and the terminate are ignored.
        recover_phase2_op.addStep(SessionSteps.multiActionStep("Re-Flash I2J2", 
                SessionSteps.checkWhether("Re-flash journal after recover").is(true),
                SessionSteps.stopRunningStepIfAnErrorHasOccurred(),
                SessionSteps.runCmdActionIgnoreErrors(FLASH_HWCMD, SEQUENCEI2J2, reflashJournalCmdFlags)));

        recover_phase2_op.addStep(SessionSteps.multiActionStep("terminate i2j2 if no flash after recover", 
                SessionSteps.checkWhether("Re-flash journal after recover").is(false),
                SessionSteps.runCmdActionIgnoreErrors(TERMINATE_HWCMD, SEQUENCEI2J2, ESSFCFlashCmdOption.getCmdFlagsWithNoOptions())));

        
        /* Dir Change for H2-I2 to force failover */
        Step recover_phase2_dirchangep2h2Step = new Step("change dir p2->h2");
        recover_phase2_dirchangep2h2Step.actions.add(new SequenceAction(SEQUENCEH2I2, 3));
        recover_phase2_op.steps.add(recover_phase2_dirchangep2h2Step);
        
        /* Flash I2 to H2; if it fails, change to H2*C */
        Step recover_phase2_flashp2h2_step = new Step("Flash P2 to H2");
        CmdFlags recover_phase2_flashp2h2_CmdFlags = new CmdFlags(ESSFCFlashCmdOption.FULL_COPY, 
        		ESSFCFlashCmdOption.ALLOW_PPRC_PRIMARY, ApplyFCOptionsCmdFlag.APPLY_OPTION_FLAG);
        recover_phase2_flashp2h2_CmdFlags.setOptionParameter(ContinuousCmdOption.USE_SEQ_X_CONSISTENCY, SEQUENCEH1I2);
        recover_phase2_flashp2h2_CmdFlags.setOptionParameter(ContinuousCmdOption.CHECK_SEQ_X_CONSISTENCY_FIRST, SEQUENCEH1I2);
        CommandAction recover_phase2_flashp2h2_Action = new CommandAction(FLASH_HWCMD, SEQUENCEH2I2, recover_phase2_flashp2h2_CmdFlags);
        recover_phase2_flashp2h2_step.actions.add(recover_phase2_flashp2h2_Action);
        // StepBreakOnSuccessAction ends the step when the flash succeeded. With a good flash, the
        // role stays H2*B from the first step.
        recover_phase2_flashp2h2_step.actions.add(new StepBreakOnSuccessAction());
        recover_phase2_flashp2h2_step.actions.add(new SessionProdRoleChangeAction(HOST_2_C));
        recover_phase2_op.steps.add(recover_phase2_flashp2h2_step);
        
 
        // This is the same lock step as in RECOVER_GC_OP and FLASHP2H2_H1_OP: value 13 is written
        // only when the prevent-reflash option is true.
        recover_phase2_op.addStep(SessionSteps.multiActionStep("lock practice flash if option is set",
        		SessionSteps.checkWhether("Prevent Reflash of Practice volume after Flash or Recover").is(true),
        		SessionSteps.setSeqPreventflash(SEQUENCEH2I2, 13)
            ));
        
        /* Failover H2/H1 to H1 Force */
        Step recover_phase2_failoverh2h1Step = new Step("failover h2 to h1 force");
        // The break action ends this step if the flash failed, so the forced H1-H2 failover runs
        // only after a good flash. H1-H2 is set to code 2 for the path and failover commands, and
        // to code 3 afterwards.
        recover_phase2_failoverh2h1Step.actions.add(new StepBreakOnErrorAction());
        recover_phase2_failoverh2h1Step.actions.add(new SequenceAction(SEQUENCEH1H2, 2));
        CommandAction recover_phase2_establishPathh2h1Action = 
            new CommandAction(ADMIN_PATH, SEQUENCEH1H2, 
                    new CmdFlags(ContinuousCmdOption.ESTABLISH_REVERSE_PATHS, 
                            ContinuousCmdOption.PATHS_NO_CG,
                            ContinuousCmdOption.REESTABLISH_ALL_PATHS));
        recover_phase2_failoverh2h1Step.actions.add(recover_phase2_establishPathh2h1Action);
        CommandAction recover_phase2_failoverh2h1Action = new CommandAction(FAILOVER_HWCMD, SEQUENCEH1H2,
                new CmdFlags(ContinuousCmdOption.EXTENDED_DISTANCE,
                        ContinuousCmdOption.INCREMENTAL_RESYNC_FAILBACK_FORCE));
        recover_phase2_failoverh2h1Step.actions.add(recover_phase2_failoverh2h1Action);
        recover_phase2_failoverh2h1Step.actions.add(new SequenceAction(SEQUENCEH1H2, 3));
        recover_phase2_op.steps.add(recover_phase2_failoverh2h1Step);
        
        // No transition is declared; the H2*B and H2*C Recovering states move on to Target
        // Available through their events.
        operations.put(RECOVER_PHASE2_OP, recover_phase2_op);
        
        /*
         * RECOVER_OP_H2 - RECOVER H2
         * recover is a 3 step operation
         * Step 1 - failover H1-H2
         * 
         * */        
        Operation recoverOPH2 = new Operation(RECOVER_OP_H2);
        // Fails over H1-H2 with EXTENDED_DISTANCE, sets H1-J2 and H1-H2 to code 2 and sets role
        // H1, landing in H1 Target Available.
        recoverOPH2.addStateTransition("complete", "Target Available");
        
         /* Step 1 
         *  failover H1-H2  
         */
        Step recoverStepInitH2 = new Step(INIT_STEP);
        CommandAction recoverActionH2 = new CommandAction(FAILOVER_HWCMD, SEQUENCEH1H2,
                new CmdFlags(ContinuousCmdOption.EXTENDED_DISTANCE));
        recoverStepInitH2.actions.add(recoverActionH2);
        recoverOPH2.steps.add(recoverStepInitH2);
        
        /* Step 2 
         * Changing the replication direction
         */
        Step rec_dirChangeStepH2 = new Step("Direction Change After Recover");
        rec_dirChangeStepH2.actions.add(new SequenceAction(SEQUENCEH1J2, 2));
        rec_dirChangeStepH2.actions.add(new SequenceAction(SEQUENCEH1H2, 2));
        recoverOPH2.steps.add(rec_dirChangeStepH2);
        
        /* Step 3 
         * Change the GM Session production role.
         * */
        Step rec_prodRoleChangeStepH2 = new Step("Production Role Change");
        rec_prodRoleChangeStepH2.actions.add(new SessionProdRoleChangeAction("H1"));
        recoverOPH2.steps.add(rec_prodRoleChangeStepH2);
        
        operations.put(RECOVER_OP_H2, recoverOPH2);


        // Go Consistent operation used to make H1-H2 consistent
        Operation goConstOp = new Operation(GO_CONSISTENT_OP);
        // Starts H1-H2 with FULL_COPY, SYNCHRONOUS, PATHS_NO_CG, REESTABLISH_ALL_PATHS,
        // REESTABLISH_PAIRS and BYPASS_MM_CHECK, then moves to Suspending.
        goConstOp.addStateTransition("success", "Suspending");
        
        Step goConstStepInit = new Step(INIT_STEP);
        CmdFlags goConstActionParms = new CmdFlags(ContinuousCmdOption.FULL_COPY,
                ContinuousCmdOption.SYNCHRONOUS, ContinuousCmdOption.PATHS_NO_CG,
                ContinuousCmdOption.REESTABLISH_ALL_PATHS, ContinuousCmdOption.REESTABLISH_PAIRS,
                ContinuousCmdOption.BYPASS_MM_CHECK);
        CommandAction goConstAction = new CommandAction(START_HWCMD, SEQUENCEH1H2, goConstActionParms);
        // The status message names H1-H2 and is set in the same step, after the start command.
        SetStatusMessageAction setStatusAction = new SetStatusMessageAction(new WaitingForConsistentMessage(SEQUENCEH1H2));
        goConstStepInit.actions.add(goConstAction);
        goConstStepInit.actions.add(setStatusAction);
        
        goConstOp.steps.add(goConstStepInit);
        
        operations.put(GO_CONSISTENT_OP, goConstOp);
        
        Operation goConstOp_H1 = new Operation(GO_CONSISTENT_H1H2_OP);
        // Despite its name, this starts H1-I2, not H1-H2, with the same six flags as
        // GO_CONSISTENT_OP and a waiting message for H1-I2. Suspend in H1*GC Preparing uses it.
        goConstOp_H1.addStateTransition("success", "Suspending");
        
        CmdFlags goConsistentFlags = new CmdFlags(ContinuousCmdOption.FULL_COPY,
                ContinuousCmdOption.SYNCHRONOUS, ContinuousCmdOption.REESTABLISH_ALL_PATHS,
                ContinuousCmdOption.PATHS_NO_CG, ContinuousCmdOption.REESTABLISH_PAIRS,
                ContinuousCmdOption.BYPASS_MM_CHECK);
        
        goConstOp_H1.addStep(SessionSteps.multiActionStep(INIT_STEP,
        		SessionSteps.runCmdAction(START_HWCMD, SEQUENCEH1I2, goConsistentFlags),
        		new SetStatusMessageAction(new WaitingForConsistentMessage(SEQUENCEH1I2))
        ));
       
        registerOperation(goConstOp_H1);              
        
        /* 
         * FLASHP2H2_OP - flash I2 to H2, then force failover H2 to H1
         * */
        Operation flashp2h2_op = new Operation(FLASHP2H2_OP);
        // Flashes H2-I2, then force-fails over H1-H2, with no role change and no transition. Flash
        // in the non-GC Target Available states on the H2 side uses it.
        Step flashp2h2_dirchangep2h2Step = new Step(INIT_STEP);
        /* Dir Change for H2-I2 to force failover */
        flashp2h2_dirchangep2h2Step.actions.add(new SequenceAction(SEQUENCEH2I2, 3));
        flashp2h2_op.steps.add(flashp2h2_dirchangep2h2Step);
        
        /* Flash I2 to H2 */
        Step flashp2h2_step = new Step("Flash P2 to H2");
        CmdFlags flashp2h2_action_flags = new CmdFlags(ESSFCFlashCmdOption.FULL_COPY,
                ESSFCFlashCmdOption.ALLOW_PPRC_PRIMARY, ApplyFCOptionsCmdFlag.APPLY_OPTION_FLAG);
        flashp2h2_action_flags.setOptionParameter(ContinuousCmdOption.USE_SEQ_X_CONSISTENCY, 
                SEQUENCEH1I2);
        CommandAction flashp2h2_action = new CommandAction(FLASH_HWCMD, SEQUENCEH2I2, flashp2h2_action_flags);
        flashp2h2_step.actions.add(flashp2h2_action);
        flashp2h2_op.steps.add(flashp2h2_step);
        
        /* Failover H2 to H1 Force */
        Step flashp2h2_failoverh2h1Step = new Step("failover h2 to h1 force");
        // The failover step breaks on an earlier error first, so a failed flash leaves H1-H2
        // untouched.
        flashp2h2_failoverh2h1Step.actions.add(new StepBreakOnErrorAction());
        flashp2h2_failoverh2h1Step.actions.add(new SequenceAction(SEQUENCEH1H2, 2));
        CommandAction rflashp2h2_establishPathh2h1Action = new CommandAction(ADMIN_PATH, SEQUENCEH1H2,
                new CmdFlags(ContinuousCmdOption.ESTABLISH_REVERSE_PATHS, ContinuousCmdOption.PATHS_NO_CG,
                        ContinuousCmdOption.REESTABLISH_ALL_PATHS));
        flashp2h2_failoverh2h1Step.actions.add(rflashp2h2_establishPathh2h1Action);
        CommandAction flashp2h2_failoverh2h1Action = new CommandAction(FAILOVER_HWCMD, SEQUENCEH1H2, 
                new CmdFlags(ContinuousCmdOption.EXTENDED_DISTANCE, 
                        ContinuousCmdOption.INCREMENTAL_RESYNC_FAILBACK_FORCE));                        
        flashp2h2_failoverh2h1Step.actions.add(flashp2h2_failoverh2h1Action);
        flashp2h2_failoverh2h1Step.actions.add(new SequenceAction(SEQUENCEH1H2, 3));
        flashp2h2_op.steps.add(flashp2h2_failoverh2h1Step);
        operations.put(FLASHP2H2_OP, flashp2h2_op);
        
        // Repeats FLASHP2H2_OP through SessionSteps. It sets code 3 on H2-I2, then codes 2 and 3
        // on H1-H2 around the failover, and uses stopRunningStepIfAnErrorHasOccurred in place of
        // the break action.
        Operation flashgcp2h2_op = new Operation(FLASHGCP2H2_OP);
        flashgcp2h2_op.addStep(SessionSteps.multiActionStep(INIT_STEP, 
            SessionSteps.setSeqDir(SEQUENCEH2I2, 3)));
        
        CmdFlags flashgcp2h2_action_flags = new CmdFlags(ESSFCFlashCmdOption.FULL_COPY,
                ESSFCFlashCmdOption.ALLOW_PPRC_PRIMARY, ApplyFCOptionsCmdFlag.APPLY_OPTION_FLAG);
        flashgcp2h2_action_flags.setOptionParameter(ContinuousCmdOption.USE_SEQ_X_CONSISTENCY, 
                SEQUENCEH1I2);
        flashgcp2h2_op.addStep(SessionSteps.multiActionStep("Flash P2 to H2", 
            SessionSteps.runCmdAction(FLASH_HWCMD, SEQUENCEH2I2, flashgcp2h2_action_flags)
        ));
                
        flashgcp2h2_op.addStep(SessionSteps.multiActionStep("failover h2 to h1 force",
        	SessionSteps.stopRunningStepIfAnErrorHasOccurred(),
        	SessionSteps.setSeqDir(SEQUENCEH1H2, 2),
        	SessionSteps.runCmdAction(ADMIN_PATH, SEQUENCEH1H2, 
        			new CmdFlags(ContinuousCmdOption.ESTABLISH_REVERSE_PATHS, 
        					ContinuousCmdOption.PATHS_NO_CG, ContinuousCmdOption.REESTABLISH_ALL_PATHS)),
        	SessionSteps.runCmdAction(FAILOVER_HWCMD, SEQUENCEH1H2, 
        			new CmdFlags(ContinuousCmdOption.EXTENDED_DISTANCE, ContinuousCmdOption.INCREMENTAL_RESYNC_FAILBACK_FORCE)),
        	SessionSteps.setSeqDir(SEQUENCEH1H2, 3)
        ));
        operations.put(FLASHGCP2H2_OP, flashgcp2h2_op);
        
        /*
         * FLASHP2H2_H1_OP
         */
        Operation flashp2h2_h1_op = new Operation(FLASHP2H2_H1_OP);
        // Flashes H2-I2 from H1*B Flashing, locks the practice flash if the option is set, and
        // sets role H1. It declares no transition; the H1 table has its own Flashing state, whose
        // H2-I2 events run START_OPH1.
        Step flashp2h2_h1_dirchangep2h2Step = new Step(INIT_STEP);
        flashp2h2_h1_dirchangep2h2Step.actions.add(new SequenceAction(SEQUENCEH2I2, 3));
        flashp2h2_h1_op.steps.add(flashp2h2_h1_dirchangep2h2Step);
        
        Step flashp2h2_h1_step = new Step("Flash P2 to H2");
        CmdFlags flashp2h2_h1_action_flags = new CmdFlags(ESSFCFlashCmdOption.FULL_COPY,
                ESSFCFlashCmdOption.ALLOW_PPRC_PRIMARY, ApplyFCOptionsCmdFlag.APPLY_OPTION_FLAG);
        flashp2h2_h1_action_flags.setOptionParameter(ContinuousCmdOption.USE_SEQ_X_CONSISTENCY, 
                SEQUENCEH1I2);
        flashp2h2_h1_action_flags.setOptionParameter(ContinuousCmdOption.CHECK_SEQ_X_CONSISTENCY_FIRST, 
                SEQUENCEH1I2);
        CommandAction flashp2h2_h1_action = new CommandAction(FLASH_HWCMD, SEQUENCEH2I2, flashp2h2_h1_action_flags);
        flashp2h2_h1_step.actions.add(flashp2h2_h1_action);
        flashp2h2_h1_op.steps.add(flashp2h2_h1_step);
        
        //Lock out any future flashes if the option is set...
        flashp2h2_h1_op.addStep(SessionSteps.multiActionStep("lock practice flash if option is set",
        		SessionSteps.checkWhether("Prevent Reflash of Practice volume after Flash or Recover").is(true),
        		SessionSteps.setSeqPreventflash(SEQUENCEH2I2, 13)
            ));
       
        /* Production Role Changes */
        Step flashp2h1_h1_prodrolechangeh1Step = new Step("Change Production Role to Host 1");
        flashp2h1_h1_prodrolechangeh1Step.actions.add(new SessionProdRoleChangeAction("H1"));
        flashp2h2_h1_op.steps.add(flashp2h1_h1_prodrolechangeh1Step);
        
        operations.put(FLASHP2H2_H1_OP, flashp2h2_h1_op);
  
        /*
         * FlashOP
         * This op pauses H1-J2 and moves to H1*B
         */
        Operation flash_op = new Operation(FLASH_OP);
        // Pauses H1-J2 with SKIP_SUSPEND_GC, sets role H1*B and moves to Flashing. Flash in H1
        // Prepared uses it.
        flash_op.addStateTransition("success", "Flashing");

        Step flash_pauseh1j2_step = new Step(INIT_STEP);
        // pause H1-J2 without suspending GC
        CommandAction flash_pauseh1j2_action = new CommandAction(PAUSE_HWCMD, SEQUENCEH1J2, new CmdFlags(ContinuousCmdOption.SKIP_SUSPEND_GC));
        flash_pauseh1j2_step.actions.add(flash_pauseh1j2_action);
        // The break action sits between the pause and the role change, so a failed pause leaves
        // the role as it was.
        flash_pauseh1j2_step.actions.add(new StepBreakOnErrorAction());
        flash_pauseh1j2_step.actions.add(new SessionProdRoleChangeAction(HOST_1_B));
        flash_op.steps.add(flash_pauseh1j2_step);
        operations.put(FLASH_OP, flash_op);
        
        /*
         * FlashPh2 operation
         * Triggered when H1-J2 suspends in state Flashing H1*B
         */
        Operation flash_phase2_op = new Operation(FLASH_PHASE2_OP);
        // Recovers H1-J2 with PRACTICE_FLASH; that recover leads to the H1-J2 Target Available
        // event handled in H1*B Flashing.
        flash_phase2_op.addStateTransition("success", "Flashing");
        /* Recover H1-J2 for the practice flash */
        Step flash_phase2_recoverh1j2_step = new Step(INIT_STEP);
        CommandAction flash_phase2_recoverh1j2_action = new CommandAction(RECOVER_HWCMD, SEQUENCEH1J2, new CmdFlags(ContinuousCmdOption.PRACTICE_FLASH));
        flash_phase2_recoverh1j2_step.actions.add(flash_phase2_recoverh1j2_action);
        flash_phase2_op.steps.add(flash_phase2_recoverh1j2_step);
               
        // If the recover succeeded, this step breaks at once. Otherwise it runs START_OPH1 from
        // INIT, which restarts the H1 copy instead of flashing.
        flash_phase2_op.steps.add(SessionSteps.multiActionStep("restart after failure", new StepBreakOnSuccessAction(), SessionSteps.runOperationAction(START_OPH1, INIT_STEP)));

        
        operations.put(FLASH_PHASE2_OP, flash_phase2_op);
        
        
        Operation sus_sess_state_op = new Operation(SUS_SESSION_STATE_OP);
        // Only sets role H1 and moves to Suspended. It handles Unknown, Suspended and Target
        // Available reports in the H1 and H1*B Preparing states.
        sus_sess_state_op.addStateTransition("complete", "Suspended");
        Step sus_sess_state_Step = new Step(INIT_STEP);
        sus_sess_state_Step.actions.add(new SessionProdRoleChangeAction("H1"));
        sus_sess_state_op.steps.add(sus_sess_state_Step);
        
        operations.put(SUS_SESSION_STATE_OP, sus_sess_state_op);

        /*
         * Allow Copy to Site 1 - this is the command entry in TA to H2*D
         */
        Operation enable_to_site_1_d_op = new Operation(ENABLE_TO_SITE_1_D_OP);
        // Each enable or re-enable operation below holds one role change and declares no
        // transition. The role moves H2*B to H2*D, H2*C to H2*E, H2*GC to H2*GC*B and H1 to H1*B,
        // and the re-enable operations move each back. Every target table has its own Target
        // Available state.
        Step enable_to_site_1_d_step = new Step(INIT_STEP);
        enable_to_site_1_d_step.actions.add(new SessionProdRoleChangeAction(HOST_2_D));
        enable_to_site_1_d_op.steps.add(enable_to_site_1_d_step);

        operations.put(ENABLE_TO_SITE_1_D_OP, enable_to_site_1_d_op);
        
        /*
         * Allow Copy to Site 1 operation
         * Moved to prodrole H2*E
         * This is entered from H2*C target available
         */
        Operation enable_to_site_1_e_op = new Operation(ENABLE_TO_SITE_1_E_OP);
        Step enable_to_site_1_e_step = new Step(INIT_STEP);
        enable_to_site_1_e_step.actions.add(new SessionProdRoleChangeAction(HOST_2_E));
        enable_to_site_1_e_op.steps.add(enable_to_site_1_e_step);
        
        operations.put(ENABLE_TO_SITE_1_E_OP, enable_to_site_1_e_op);
        
        /*
         * Enable to Site 1 for GC
         */
        Operation enable_to_site_1_gc_op = new Operation(ENABLE_TO_SITE_1_GC_OP);
        // The GC enable uses changeProdRoleStep to move from H2*GC to H2*GC*B, and is stored
        // through registerOperation rather than operations.put.
        enable_to_site_1_gc_op.addStep(SessionSteps.changeProdRoleStep(INIT_STEP, HOST_2_GC_B));
        
        registerOperation(enable_to_site_1_gc_op);
        
        /*
         * Allow Copy to Site 2
         * Moved to H1*B
         * This is entered from H1 target available
         */
        Operation enable_to_site_2_op = new Operation(ENABLE_TO_SITE_2_OP);
        Step enable_to_site_2_step = new Step(INIT_STEP);
        enable_to_site_2_step.actions.add(new SessionProdRoleChangeAction(HOST_1_B));
        enable_to_site_2_op.steps.add(enable_to_site_2_step);
        operations.put(ENABLE_TO_SITE_2_OP, enable_to_site_2_op);
        
        /*
         * REENABLE to H1
         * This is entered from H1*B target available
         */
        Operation reenable_to_site_1_op = new Operation(REENABLE_TO_SITE_1_OP);
        Step reenable_to_site_1_step = new Step(INIT_STEP);
        reenable_to_site_1_step.actions.add(new SessionProdRoleChangeAction("H1"));
        reenable_to_site_1_op.steps.add(reenable_to_site_1_step);
        operations.put(REENABLE_TO_SITE_1_OP, reenable_to_site_1_op);
        
                   
        /*
         * REENABLE_D - Reenable to Host 2, moves H2*D back to H2*B
         */
        Operation reenable_to_site_2_d_op = new Operation(REENABLE_TO_SITE_2_D_OP);
        Step reenable_to_site_2_d_step = new Step(INIT_STEP);
        reenable_to_site_2_d_step.actions.add(new SessionProdRoleChangeAction( HOST_2_B));
        reenable_to_site_2_d_op.steps.add(reenable_to_site_2_d_step);
        operations.put(REENABLE_TO_SITE_2_D_OP, reenable_to_site_2_d_op);
        
        
        /*
         * REENABLE_E - Reenable to Host 2, moves H2*E back to H2*C
         */
        Operation reenable_to_site_2_e_op = new Operation(REENABLE_TO_SITE_2_E_OP);
        Step reenable_to_site_2_e_step = new Step(INIT_STEP);
        reenable_to_site_2_e_step.actions.add(new SessionProdRoleChangeAction(HOST_2_C));
        reenable_to_site_2_e_op.steps.add(reenable_to_site_2_e_step);
        operations.put(REENABLE_TO_SITE_2_E_OP, reenable_to_site_2_e_op);
        
        /*
         * REENABLE Site 2 for GC
         */
        Operation reenable_to_site_2_gc_op = new Operation(REENABLE_TO_SITE_2_GC_OP);
        reenable_to_site_2_gc_op.addStep(SessionSteps.changeProdRoleStep(INIT_STEP, HOST_2_GC));
        
        registerOperation(reenable_to_site_2_gc_op);
        
        /*
         * BACK_TO_H1_OP
         * Entered from H1*B Suspended when H1-J2 becomes prepared
         */
        Operation back_to_h1_op = new Operation(BACK_TO_H1_OP);
        // Sets role H1 with no transition; H1*B Suspended runs it on H1-J2 Prepared.
        Step back_to_h1_step = new Step(INIT_STEP);
        back_to_h1_step.actions.add(new SessionProdRoleChangeAction("H1"));
        back_to_h1_op.steps.add(back_to_h1_step);
        operations.put(BACK_TO_H1_OP, back_to_h1_op);
        
        Operation move_back_to_sus_h1_op = new Operation(MOVE_BACK_TO_SUS_H1_OP);
        // Sets role H1, then returns H1-I2 and H1-J2 to code 2 in separate steps, ending in H1
        // Suspended. It runs on H1-I2 Suspended in H2 Recovering and in the H2, H2*B and H2*C
        // Target Available states.
        move_back_to_sus_h1_op.addStateTransition("complete", "Suspended");
        
        Step move_back_to_sus_h1_prodh1_step = new Step(INIT_STEP);
        move_back_to_sus_h1_prodh1_step.actions.add(new SessionProdRoleChangeAction("H1"));
        move_back_to_sus_h1_op.steps.add(move_back_to_sus_h1_prodh1_step);
        
        /* Dir Change back to H1-I2 direction */
        Step move_back_to_sus_h1_seqdirh1h2_Step = new Step("Change Direction back to H1->I2");
        SequenceAction move_back_to_sus_h1_seqdirh1h2_Action = new SequenceAction( SEQUENCEH1I2, 2);
        move_back_to_sus_h1_seqdirh1h2_Step.actions.add(move_back_to_sus_h1_seqdirh1h2_Action);
        move_back_to_sus_h1_op.steps.add(move_back_to_sus_h1_seqdirh1h2_Step);
        
        Step move_back_to_sus_h1_seqdirh1j2_Step = new Step("Change Direction back to H1->J2");
        move_back_to_sus_h1_seqdirh1j2_Step.actions.add(new SequenceAction( SEQUENCEH1J2, 2));
        move_back_to_sus_h1_op.steps.add(move_back_to_sus_h1_seqdirh1j2_Step);        
        
        operations.put(MOVE_BACK_TO_SUS_H1_OP, move_back_to_sus_h1_op);
        
        Operation move_back_to_sus_h2_op = new Operation(MOVE_BACK_TO_SUS_H2_OP);
        // Sets role H2 and H1-H2 code 3, ending in H2 Suspended. It runs on H1-H2 Suspended in H1
        // and H1*B Target Available.
        move_back_to_sus_h2_op.addStateTransition("complete", "Suspended");
    
        Step move_back_to_sus_h2_prodh1_step = new Step(INIT_STEP);
        move_back_to_sus_h2_prodh1_step.actions.add(new SessionProdRoleChangeAction("H2"));
        move_back_to_sus_h2_op.steps.add(move_back_to_sus_h2_prodh1_step);
        
        /* Dir Change back to H1-H2 direction */
        Step move_back_to_sus_h2_seqdirh1h2_Step = new Step("Change Direction back to H1->H2");
        SequenceAction move_back_to_sus_h2_seqdirh1h2_Action = new SequenceAction( SEQUENCEH1H2, 3);
        move_back_to_sus_h2_seqdirh1h2_Step.actions.add(move_back_to_sus_h2_seqdirh1h2_Action);
        move_back_to_sus_h2_op.steps.add(move_back_to_sus_h2_seqdirh1h2_Step);
        
        operations.put(MOVE_BACK_TO_SUS_H2_OP, move_back_to_sus_h2_op);
        
        Operation move_back_to_sus_h1_gc_op = new Operation(MOVE_BACK_TO_GC_SUS_H1_OP);
        move_back_to_sus_h1_gc_op.addStateTransition("complete", "Suspended");
        // The GC counterpart sets role H1*GC, with H1-I2 and H1-J2 forward, in one step, ending in
        // H1*GC Suspended.
        move_back_to_sus_h1_gc_op.addStep(SessionSteps.multiActionStep(INIT_STEP, 
        		SessionSteps.changeProdRole(HOST_1_GC),
        		SessionSteps.setSeqDirForward(SEQUENCEH1I2),
        		SessionSteps.setSeqDirForward(SEQUENCEH1J2)
        ));
        
        registerOperation(move_back_to_sus_h1_gc_op);
        
        /*
         * ALL_H1J2_PREPARED_H1_OP
         * RoleChange to H1   
         */
        Operation all_h1j2_prepared_h1_op = new Operation(ALL_H1J2_PREPARED_H1_OP);
        // Sets role H1 and moves to Prepared, taking the session from H1*B Preparing to H1
        // Prepared when H1-J2 reaches Prepared.
        all_h1j2_prepared_h1_op.addStateTransition("complete","Prepared");
        Step remove_mode_StepH1 = new Step(INIT_STEP);
        remove_mode_StepH1.actions.add(new SessionProdRoleChangeAction("H1"));
        all_h1j2_prepared_h1_op.steps.add(remove_mode_StepH1);
        
        operations.put(ALL_H1J2_PREPARED_H1_OP, all_h1j2_prepared_h1_op);            
        
        // Stores the shared static operation, built for H2-I2, under its own name, so the name
        // carried by the static command maps to this instance.
        operations.put(initiateBGCopyOperation.getName(), initiateBGCopyOperation);   
        

        Operation externalFailoverOp = new Operation(EXTERNAL_FAILOVER_OP);
        // Sets H1-I2 and H1-J2 backward, then flashes H2-I2 with NO_FLASH_EXTERNAL_FAILOVER and
        // sets role H2*GC in the same step. It ends in H2*GC Target Available.
        externalFailoverOp.addStateTransition("complete", "Target Available");
        externalFailoverOp.addStep(SessionSteps.multiActionStep(INIT_STEP, SessionSteps.setSeqDirBackward(SEQUENCEH1I2), SessionSteps.setSeqDirBackward(SEQUENCEH1J2)));
        externalFailoverOp.addStep(SessionSteps.multiActionStep("Flash I2 to H2", 
        		SessionSteps.runCmdAction(FLASH_HWCMD, SEQUENCEH2I2, new CmdFlags(PointInTimeCmdOption.NO_FLASH_EXTERNAL_FAILOVER)),
        		SessionSteps.changeProdRole(HOST_2_GC)));
        
        registerOperation(externalFailoverOp);
        
        Operation freeJournalOp = new Operation(FREE_JOURNAL_OP);
        
        // Terminates I2-J2 with no options and declares no transition.
        freeJournalOp.addStep(SessionSteps.singleCmdStep(INIT_STEP, TERMINATE_HWCMD, SEQUENCEI2J2, ContinuousCmdOption.getCmdFlagsWithNoOptions()));
        
        registerOperation(freeJournalOp);
        
        Operation freePracticeOp = new Operation(FREE_PRACTICE_OP);
        
        // Terminates H2-I2, then sets prevent-flash on H2-I2 to 14 with a forced state manager
        // update; ALLOW_FLASH_OP runs that same pair as its only step.
        freePracticeOp.addStep(SessionSteps.singleCmdStep(INIT_STEP, TERMINATE_HWCMD, SEQUENCEH2I2, ContinuousCmdOption.getCmdFlagsWithNoOptions()));
        freePracticeOp.addStep(SessionSteps.multiActionStep("allow practice flash",
                SessionSteps.setSeqPreventflash(SEQUENCEH2I2, 14),
                new ForceStateMgrUpdateAction()));
        
        registerOperation(freePracticeOp);
        
        Operation allowFlashOp = new Operation(ALLOW_FLASH_OP);
        
        allowFlashOp.addStep(SessionSteps.multiActionStep(INIT_STEP, 
                SessionSteps.setSeqPreventflash(SEQUENCEH2I2, 14),
                new ForceStateMgrUpdateAction()));        
        
        registerOperation(allowFlashOp);
        
        
        // Built by the helper for H1-J2 and stored with operations.put; only ResumeGM in H1
        // Suspended offers it.
        operations.put(RESUMEGM_H1H3_OP, createResumeGMOperation(RESUMEGM_H1H3_OP, SEQUENCEH1J2));
        
    }
    
    /**
     * The names match the Recovering, Suspending and Flashing states in buildStates. Arrays.asList
     * returns a fixed-size list, so an add or remove on it throws UnsupportedOperationException.
     */
    protected List<String> getRestrictedAddCopySetStates()
    {
    	return Arrays.asList(new String[] { "Recovering", "Suspending", "Flashing" });
    }
    
	/**
	 * Builds a one-step operation that issues resumegm on the sequence rolepair with empty
	 * CmdFlags and then forces a state manager update. It adds no state transition, and it
	 * declares CopyRulesFormationException, which buildOperations passes on.
	 */
	private Operation createResumeGMOperation(String name, String rolepair) throws CopyRulesFormationException
	{    		
		Operation resumeGMOP = new Operation(name);
		resumeGMOP.addStep(SessionSteps.multiActionStep(INIT_STEP, 
				SessionSteps.runCmdAction(RESUMEGM_HWCMD, rolepair, new CmdFlags()),
				new ForceStateMgrUpdateAction()));			
		return resumeGMOP;
	}
}
