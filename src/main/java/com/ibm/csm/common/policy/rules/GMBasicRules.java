/*
 * Defines a one-way asynchronous copy policy over three roles, H1, H2 and J2, spread over two
 * sites, by overriding the base class's build hooks to fill its inherited option, sequence, state
 * and operation tables. Sequences join pairs of roles. States, kept in one table per production
 * role ("H1" and "H1*B"), map user commands to operations and map sequence events to either a
 * state change or an operation. Operations are ordered step lists of hardware commands,
 * production-role changes and status messages, each with a state transition. Start runs START_OP
 * on H1-H2, switches the role to H1*B and polls for the first pass; the first-pass event then runs
 * START_PHASE2_OP, which starts H1-J2 and switches back to H1.
 */
package com.ibm.csm.common.policy.rules;

import com.ibm.csm.common.license.FeatureLicense;
import com.ibm.csm.common.options.MMFailIfTgtOnlineOption;
import com.ibm.csm.common.options.MaxCGDrainTimeOption;
import com.ibm.csm.common.options.Options;
import com.ibm.csm.common.options.RPOOption;
import com.ibm.csm.common.options.RPOSevereLevelThresholdOption;
import com.ibm.csm.common.options.RPOWarningLevelThresholdOption;
import com.ibm.csm.common.options.ResetSecondaryReserveOption;
import com.ibm.csm.common.options.XDCCoordinationIntervalOption;
import com.ibm.csm.common.policy.CommandAction;
import com.ibm.csm.common.policy.CopyRules;
import com.ibm.csm.common.policy.CopyRulesFormationException;
import com.ibm.csm.common.policy.Event;
import com.ibm.csm.common.policy.Operation;
import com.ibm.csm.common.policy.Sequence;
import com.ibm.csm.common.policy.SequenceAction;
import com.ibm.csm.common.policy.SequenceOptions;
import com.ibm.csm.common.policy.SessionProdRoleChangeAction;
import com.ibm.csm.common.policy.SessionSiteRoleMap;
import com.ibm.csm.common.policy.State;
import com.ibm.csm.common.policy.Step;
import com.ibm.csm.common.policy.UserCommand;
import com.ibm.csm.common.policy.actions.ThreadAction;
import com.ibm.csm.common.policy.flags.CmdFlags;
import com.ibm.csm.common.policy.flags.ContinuousCmdOption;
import com.ibm.csm.common.policy.flags.ESSFCFlashCmdOption;
import com.ibm.csm.common.policy.status.ClearStatusMessageAction;
import com.ibm.csm.common.policy.status.SetStatusMessageAction;
import com.ibm.csm.common.policy.status.WaitingForInitialCopyStatusMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;

/**
 * Rule set assembled by the base class from the constructor arguments and the build hooks below;
 * every operation name that a state refers to must also be put into the operations table by
 * buildOperations.
 */
public final class GMBasicRules extends CopyRules {
    
    private static final long serialVersionUID = 17168131981100631L;
    
    public static final String NAME = "Global Mirror Single Direction";
    public static final String SHORT_NAME = "GMBasic";
    /**
     * Handed to the base class in buildLicense, while LICENSE_VERSION goes to the super
     * constructor.
     */
    private static final FeatureLicense LICENSE = FeatureLicense.FEATURE_BASIC;
    private static final int LICENSE_VERSION = 3;
    
    /**
     * Sequence names serve both as keys into the sequences table and as prefixes of event names;
     * for example "ALL " + SEQUENCEH1J2 + "Prepared" yields "ALL H1-J2Prepared", with no space
     * between the sequence and the status.
     */
    public static final String SEQUENCEH1H2 = "H1-H2";
    public static final String SEQUENCEH2J2 = "H2-J2";
    public static final String SEQUENCEH1J2 = "H1-J2";
    
    /**
     * Key of the second state table; START_OP passes the same text as a literal to
     * SessionProdRoleChangeAction, so the two must change together.
     */
    public static final String HOST_1_B = "H1*B";

    public static final String START_USERCMD = "Start";
    public static final String STOP_USERCMD = "Stop";
    public static final String SUSPEND_USERCMD = "Suspend";
    public static final String TERMINATE_USERCMD = "Terminate";
    public static final String RECOVER_USERCMD = "Recover";

    /**
     * Passed both to the super constructor and to setValidCmds in buildValidCommands.
     */
    public static final String[] CSRCvalidCmds = new String[]{START_USERCMD, SUSPEND_USERCMD, TERMINATE_USERCMD,
                                                              RECOVER_USERCMD};
    /**
     * Site 1 holds role H1 and Site 2 holds H2 and J2, which matches the roles array below.
     */
    public static final SessionSiteRoleMap[] sessionSites = new SessionSiteRoleMap[]{new SessionSiteRoleMap("Site 1",
                                                                                                            new String[]{"H1"}),
                                                                                     new SessionSiteRoleMap("Site 2",
                                                                                                            new String[]{"H2",
                                                                                                                         "J2"})};
    /**
     * buildSequences takes the endpoints of each sequence from getRoles() by index 0, 1 and 2, so
     * the order of this array matters there.
     */
    public static final String[] roles = new String[]{"H1", "H2", "J2"};
    public static final String[] hwSupported = new String[]{"ESS", "DS6000", "DS8000"};

    /**
     * Hardware command names given to CommandAction in buildOperations.
     */
    public static final String START_HWCMD = "start";
    public static final String PAUSE_HWCMD = "pause";
    public static final String STOP_HWCMD = "stop";
    public static final String TERMINATE_HWCMD = "terminate";
    public static final String RECOVER_HWCMD = "recover";
    /**
     * Used only by FLASH_AFTER_RECOVER, which flashes H2-J2.
     */
    private static final String FLASH_HWCMD = "flash";

    /**
     * Operation keys that states reach through UserCommand.commandRuns and Event.runOp; the key
     * values are the strings themselves, so TERMINATE_OP and RECOVER_OP work even though their
     * values lack the "_OP" suffix.
     */
    public static final String START_OP = "START_OP";
    public static final String START_PHASE2_OP = "START_PHASE2_OP";
    public static final String PAUSE_OP = "PAUSE_OP";
    public static final String STOP_OP = "STOP_OP";
    public static final String TERMINATE_OP = "TERMINATE";
    public static final String RECOVER_OP = "RECOVER";
    public static final String SUS_SESSION_STATE_OP = "SUS_SESSION_STATE_OP";
    public static final String FLASH_AFTER_RECOVER = "FLASH_AFTER_RECOVER";
    public static final String MOVE_BACK_TO_SUS_H1_OP = "MOVE_BACK_TO_SUS_H1_OP";
    public static final String ALL_H1J2_PREPARED_H1_OP = "ALL_H1J2_PREPARED_H1_OP";

    /**
     * Every operation built in buildOperations names its first step with this value.
     */
    public static final String INIT_STEP = "INIT";

    /**
     * Filled by the static block before any constructor runs and then passed to super as the
     * default participating sequences.
     */
    private static final ArrayList<String> defpartSeqs = new ArrayList<String>(); // participating sequences
    static {
        defpartSeqs.add(SEQUENCEH1H2);
        defpartSeqs.add(SEQUENCEH1J2);
        defpartSeqs.add(SEQUENCEH2J2);
    }

    /**
     * super runs first with the fixed identity values; the production role set afterwards, "H1",
     * is also the key of the first state table, and H1-J2 is the sequence given to
     * setSeqForOptions.
     */
    public GMBasicRules() {
        super(NAME, SHORT_NAME, "GM",
              LICENSE_VERSION, CSRCvalidCmds,
              hwSupported, sessionSites, roles, "Asynchronous", defpartSeqs);
        this.requiredFeatureVersion = 3;
        // The checker is named by a string, so the compiler does not check that the class exists.
        setCheckCmdClass("com.ibm.csm.server.checkcmd.GMCmdChecker");
        setStartingProductionRole("H1");
        setSeqForOptions(SEQUENCEH1J2);
    }

    @Override
    protected void buildLicense() {
        super.setLicense(LICENSE);
    }

    @Override
    protected void buildValidCommands() {
        super.setValidCmds(CSRCvalidCmds);
    }

    /**
     * Builds a fresh Hashtable and installs it through setOptions; Hashtable rejects null keys and
     * values, and putting a key twice keeps only the later value.
     */
    @Override
    protected void buildOptions() {
        Hashtable<String, Options> options = new Hashtable<String, Options>();
        Options o;

        // RPO
        o = new RPOOption();
        options.put("RPO", o);

        // rpoThresholdWarning
        o = new RPOWarningLevelThresholdOption();
        options.put("RPO_WARNING_LEVEL_THRESHOLD", o);

        // rpoThresholdSevere
        o = new RPOSevereLevelThresholdOption();
        options.put("RPO_SEVERE_LEVEL_THRESHOLD", o);

        // MaxCGDrainTime
        o = new MaxCGDrainTimeOption();
        options.put("MaxCGDrainTime", o);

        // XDCCoordinationInterval
        o = new XDCCoordinationIntervalOption();
        options.put("XDCCoordinationInterval", o);

        // These two entries store shared constants, whereas the earlier entries each store a newly
        // built option object.
        options.put("FAIL_IF_TGT_ONLINE", MMFailIfTgtOnlineOption.FAIL_IF_TGT_ONLINE_SET);
        options.put("RESET_SECONDARY_RESERVE", ResetSecondaryReserveOption.DISABLED);
        setOptions(options);
    }

    /**
     * Each Sequence gets a name, two type strings, two ints and its source and target roles; the
     * ints match the role indexes of the endpoints (0 to 1 for H1-H2, 1 to 2 for H2-J2, 0 to 2 for
     * H1-J2).
     */
    @Override
    protected void buildSequences() {
        Sequence s;
        SequenceOptions so;
        CmdFlags cmdFlags;

        // H1-H2
        s = new Sequence(SEQUENCEH1H2, "GC", "GC", 0, 1, this.getRoles()[0], this.getRoles()[1]);
        // Build order puts H2-J2 at 0, H1-H2 at 1 and H1-J2 at 2, while delete order puts H1-H2 at
        // 0, H2-J2 at 1 and H1-J2 at 2.
        s.sequenceOrder = 1;
        s.deleteSequenceOrder = 0;
        cmdFlags = new CmdFlags(ContinuousCmdOption.EXTENDED_DISTANCE,
                                ContinuousCmdOption.FULL_COPY);
        // Names H2-J2 as the parameter of SEQUENCE_X_MUST_BE_TGT_AVAIL_FIRST, tying this sequence
        // to the flash sequence defined next.
        cmdFlags.setOptionParameter(ContinuousCmdOption.SEQUENCE_X_MUST_BE_TGT_AVAIL_FIRST,
                                    GMBasicRules.SEQUENCEH2J2);
        // This is the only one of the three SequenceOptions built with true as its first argument.
        so = new SequenceOptions(true, cmdFlags, "GC");
        s.addSequenceOption(null, so);
        s.setSequenceJob("GM_XD_RELATIONSHIP");
        // The relatedSequences keys are the job names set on the other sequences, so H1-H2 and
        // H1-J2 point at each other through "GM_MASTER_RELATIONSHIP" and "GM_XD_RELATIONSHIP".
        s.relatedSequences.put("GM_MASTER_RELATIONSHIP", SEQUENCEH1J2);
        sequences.put(SEQUENCEH1H2, s);

        // H2-J2
        s = new Sequence(SEQUENCEH2J2, "FC", "FC", 1, 2, this.getRoles()[1], this.getRoles()[2]);
        cmdFlags = new CmdFlags(ESSFCFlashCmdOption.INCREMENTAL,
                                ESSFCFlashCmdOption.FLASH_ALWAYS_SET_ISCONSISTENT_FALSE,
                                ESSFCFlashCmdOption.NO_COPY,
                                ESSFCFlashCmdOption.ENABLE_SEFC,
                                ESSFCFlashCmdOption.FAIL_FC_SEFC_OUT_OF_SPACE);
        s.addSequenceOption(null, new SequenceOptions(false, cmdFlags, "FC"));
        s.sequenceOrder = 0;
        s.deleteSequenceOrder = 1;
        // Only H2-J2 is marked to ignore OOS.
        s.setIgnoreOOS(true);
        s.setSequenceJob("GM_FC_RELATIONSHIP");
        sequences.put(SEQUENCEH2J2, s);

        // H1-J2
        s = new Sequence(SEQUENCEH1J2, "GM", "GM", 0, 2, this.getRoles()[0],
                         this.getRoles()[2]);
        // The master sequence, H1-J2, is the only one marked as having no image, and it lists both
        // other sequences under their job names.
        s.setNoImage(true);
        s.sequenceOrder = 2;
        s.deleteSequenceOrder = 2;
        s.setSequenceJob("GM_MASTER_RELATIONSHIP");
        s.setMasterSequence(true);
        s.relatedSequences.put("GM_XD_RELATIONSHIP", SEQUENCEH1H2);
        s.relatedSequences.put("GM_FC_RELATIONSHIP", SEQUENCEH2J2);
        // Options of the master sequence; the START_PHASE2_OP hardware start on H1-J2 passes a
        // flag set with no options instead.
        cmdFlags = new CmdFlags(ContinuousCmdOption.DONT_START_ON_NEW_COPYSET,
                                ContinuousCmdOption.START_FPC_POLLING);
        s.addSequenceOption(null, new SequenceOptions(false, cmdFlags, "GM"));
        sequences.put(SEQUENCEH1J2, s);

    }

    /**
     * Copy sets may not be added while the session is in either of these two transitioning states;
     * Arrays.asList returns a fixed-size list.
     */
    @Override
    protected List<String> getRestrictedAddCopySetStates(){
        return Arrays.asList(new String[]{"Recovering", "Suspending"});
    }

    /**
     * Fills two state tables, keyed by the same strings that SessionProdRoleChangeAction receives
     * in buildOperations; several state names, such as Preparing, appear in both tables with
     * different commands and events.
     */
    @Override
    protected void buildStates() {
        State s;
        // One list instance is shared by every state in the H1 table, so changing it later would
        // affect all of them at once.
        ArrayList<String> functionalSeqs = new ArrayList<String>();
        functionalSeqs.add(SEQUENCEH1H2);
        functionalSeqs.add(SEQUENCEH1J2);
        functionalSeqs.add(SEQUENCEH2J2);

        Hashtable<String, State> statesH1 = new Hashtable<String, State>();
        states.put("H1", statesH1);

        Hashtable<String, State> statesH1_B = new Hashtable<String, State>();
        states.put(HOST_1_B, statesH1_B);

        // States owned by Host 1

        // Defined
        s = new State("Defined");
        s.setParticipatingSeqs(functionalSeqs);
        // In Defined, Start is the only command.
        s.hasCommand(START_USERCMD, UserCommand.commandRuns(START_OP));
        statesH1.put("Defined", s);

        // Preparing
        s = new State("Preparing");
        s.setParticipatingSeqs(functionalSeqs);
        s.hasCommand(START_USERCMD, UserCommand.commandRuns(START_OP));
        s.hasCommand(SUSPEND_USERCMD, UserCommand.commandRuns(PAUSE_OP));
        s.hasCommand(TERMINATE_USERCMD, UserCommand.commandRuns(TERMINATE_OP));
        
        // Preparing under H1 moves to Prepared, Defined or Suspended on the matching aggregate
        // events, and an Unknown status on either H1-J2 or H1-H2 runs SUS_SESSION_STATE_OP, which
        // switches the role to H1 and ends in Suspended.
        s.onEvent("ALL " + SEQUENCEH1J2 + "Prepared",
                  Event.changeStateTo("Prepared"));
        s.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
        s.onEvent("ALL " + SEQUENCEH1J2 + "Suspended", Event.changeStateTo("Suspended"));
        s.onEvent("ALL " + SEQUENCEH1J2 + "Unknown",
                  Event.runOp(SUS_SESSION_STATE_OP));
        s.onEvent("ALL " + SEQUENCEH1H2 + "Unknown",
                  Event.runOp(SUS_SESSION_STATE_OP));
        // The same first-pass event runs START_PHASE2_OP from this state, from Prepared and from
        // both H1*B states.
        s.onEvent(SEQUENCEH1H2 + "_FIRST_PASS_COMPLETE",
                                Event.runOp(GMBasicRules.START_PHASE2_OP));
      
        // Registers a poller for server startup; this H1 state polls H1-J2, whereas the H1*B
        // Preparing state polls H1-H2.
        s.addThreadActionforServerStartup(new ThreadAction(SEQUENCEH1J2,
                                                           "com.ibm.csm.server.session.policy.actions.FirstPassCompletePolling"));
        statesH1.put("Preparing", s);

        // Preparing
        State sH1_B = new State("Preparing");
        sH1_B.setDescription("Waiting for first pass to complete on the H1H2 pairs.");
        // Uses the varargs form of setParticipatingSeqs rather than the shared list.
        sH1_B.setParticipatingSeqs(SEQUENCEH1H2, SEQUENCEH2J2, SEQUENCEH1J2);
        sH1_B.hasCommand(START_USERCMD, UserCommand.commandRuns(START_OP));
        sH1_B.hasCommand(SUSPEND_USERCMD, UserCommand.commandRuns(STOP_OP));
        sH1_B.hasCommand(TERMINATE_USERCMD, UserCommand.commandRuns(TERMINATE_OP));
        // Does not change state directly; the operation it runs first switches the role back to H1
        // and then lands in Prepared, so the H1 table applies afterwards.
        sH1_B.onEvent("ALL " + SEQUENCEH1J2 + "Prepared",
                      Event.runOp(ALL_H1J2_PREPARED_H1_OP));
        sH1_B.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
        sH1_B.onEvent("ALL " + SEQUENCEH1H2 + "Unknown",
                      Event.runOp(SUS_SESSION_STATE_OP));
        sH1_B.onEvent(SEQUENCEH1H2 + "_FIRST_PASS_COMPLETE",
                              Event.runOp(GMBasicRules.START_PHASE2_OP));
        // Target Available on H1-H2 is handled here only, and it sends the session to Suspended
        // through SUS_SESSION_STATE_OP.
        sH1_B.onEvent("ALL " + SEQUENCEH1H2 + "Target Available",
                      Event.runOp(SUS_SESSION_STATE_OP));
        sH1_B.addThreadActionforServerStartup(new ThreadAction(SEQUENCEH1H2,
                                                               "com.ibm.csm.server.session.policy.actions.FirstPassCompletePolling"));
        statesH1_B.put("Preparing", sH1_B);

        // Prepared
        s = new State("Prepared");
        s.setDescription("Prepared, global mirror running");
        s.setParticipatingSeqs(functionalSeqs);
        // In Prepared, Start runs START_PHASE2_OP again rather than START_OP.
        s.hasCommand(START_USERCMD, UserCommand.commandRuns(START_PHASE2_OP));
        s.hasCommand(SUSPEND_USERCMD, UserCommand.commandRuns(PAUSE_OP));
        s.hasCommand(TERMINATE_USERCMD, UserCommand.commandRuns(TERMINATE_OP));
        s.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
        s.onEvent("ALL " + SEQUENCEH1J2 + "Suspended", Event.changeStateTo("Suspended"));
        // A Defined or Unknown status on H1-J2 is treated like Suspended and moves the session to
        // Suspended.
        s.onEvent("ALL " + SEQUENCEH1J2 + "Defined", Event.changeStateTo("Suspended"));
        
        s.onEvent("ALL " + SEQUENCEH1J2 + "Unknown",
                  Event.changeStateTo("Suspended"));
        s.onEvent(SEQUENCEH1H2 + "_FIRST_PASS_COMPLETE",
                                     Event.runOp(GMBasicRules.START_PHASE2_OP));
      
        statesH1.put("Prepared", s);

        // Prepared
        State sH1B_Prepared = new State("Prepared");
        sH1B_Prepared.setParticipatingSeqs(SEQUENCEH1H2, SEQUENCEH2J2, SEQUENCEH1J2);
        // Under H1*B, Prepared accepts only Terminate and the first-pass event.
        sH1B_Prepared.hasCommand(TERMINATE_USERCMD, UserCommand.commandRuns(TERMINATE_OP));
        
        sH1B_Prepared.onEvent(SEQUENCEH1H2 + "_FIRST_PASS_COMPLETE",
                              Event.runOp(GMBasicRules.START_PHASE2_OP));
        statesH1_B.put("Prepared", sH1B_Prepared);
        
        // Suspending
        s = new State("Suspending");
        // Marked as transitioning; Suspending is also one of the states that
        // getRestrictedAddCopySetStates lists.
        s.setTransitioningState(true);
        s.setParticipatingSeqs(functionalSeqs);
        // Stop passes the extra int array to commandRuns, the same array as in the H1*B Suspending
        // state.
        s.hasCommand(STOP_USERCMD, UserCommand.commandRuns(STOP_OP, new int[]{2}));
        s.hasCommand(TERMINATE_USERCMD, UserCommand.commandRuns(TERMINATE_OP));
        s.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
        s.onEvent("ALL " + SEQUENCEH1J2 + "Suspended", Event.changeStateTo("Suspended"));
        s.onEvent("ALL " + SEQUENCEH1J2 + "Defined", Event.changeStateTo("Suspended"));
        statesH1.put("Suspending", s);

        // Suspending
        State sH1_B_Suspending = new State("Suspending");
        sH1_B_Suspending.setTransitioningState(true);
        sH1_B_Suspending.setParticipatingSeqs(SEQUENCEH1H2, SEQUENCEH2J2, SEQUENCEH1J2);
        sH1_B_Suspending.hasCommand(STOP_USERCMD, UserCommand.commandRuns(STOP_OP,
                                                                          new int[]{2}));
        sH1_B_Suspending.hasCommand(TERMINATE_USERCMD, UserCommand.commandRuns(TERMINATE_OP));
        sH1_B_Suspending.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
        sH1_B_Suspending.onEvent("ALL " + SEQUENCEH1J2 + "Suspended",
                                 Event.changeStateTo("Suspended"));
        sH1_B_Suspending.onEvent("ALL " + SEQUENCEH1J2 + "Defined",
                                 Event.changeStateTo("Suspended"));
        statesH1_B.put("Suspending", sH1_B_Suspending);

        // Suspended
        s = new State("Suspended");
        s.setParticipatingSeqs(functionalSeqs);
        s.hasCommand(START_USERCMD, UserCommand.commandRuns(START_OP));
        s.hasCommand(TERMINATE_USERCMD, UserCommand.commandRuns(TERMINATE_OP));
        s.hasCommand(RECOVER_USERCMD, UserCommand.commandRuns(RECOVER_OP));
        s.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
        // This event name carries spaces around the status, unlike the other aggregate events,
        // giving "ALL H1-J2 COPYING BUT NOT RECOVERABLE"; it sends the session back to Preparing.
        s.onEvent("ALL " + SEQUENCEH1J2 + " COPYING BUT NOT RECOVERABLE",
                  Event.changeStateTo("Preparing"));
        s.onEvent("ALL " + SEQUENCEH1J2 + "Prepared",
                  Event.changeStateTo("Prepared"));
        statesH1.put("Suspended", s);

        // Recovering - transitional state entered by RECOVER_OP
        s = new State("Recovering");
        s.setTransitioningState(true);
        s.setParticipatingSeqs(functionalSeqs);
        s.hasCommand(TERMINATE_USERCMD, UserCommand.commandRuns(TERMINATE_OP));
        s.onEvent("ALL " + SEQUENCEH1H2 + "Suspended",
                  Event.runOp(MOVE_BACK_TO_SUS_H1_OP));
        s.onEvent("ALL " + SEQUENCEH1J2 + "Target Available",
                  Event.runOp(FLASH_AFTER_RECOVER));
        statesH1.put("Recovering", s);

        // Target Available
        s = new State("Target Available");
        s.setParticipatingSeqs(functionalSeqs);
        // From Target Available, Start reruns the full START_OP path.
        s.hasCommand(START_USERCMD, UserCommand.commandRuns(START_OP));
        s.hasCommand(TERMINATE_USERCMD, UserCommand.commandRuns(TERMINATE_OP));
        s.onEvent("ALL " + SEQUENCEH1H2 + "Suspended",
                  Event.runOp(MOVE_BACK_TO_SUS_H1_OP));
        statesH1.put("Target Available", s);
    }

    /**
     * Builds the operations run by the user commands and state events of this rule.
     */
    @Override
    protected void buildOperations() throws CopyRulesFormationException {
        Operation o;
        Step step;

        // START_OP
        o = new Operation(START_OP);
        o.addStateTransition("complete", "Preparing");

        // Step 0 - INIT - start_h1_h2_step
        step = new Step(INIT_STEP);
        // These flags add PATHS_NO_CG to the flags that buildSequences sets on the H1-H2 sequence
        // option.
        CmdFlags contFlag = new CmdFlags(ContinuousCmdOption.EXTENDED_DISTANCE,
                                         ContinuousCmdOption.PATHS_NO_CG,
                                         ContinuousCmdOption.FULL_COPY);
        CommandAction action = new CommandAction(START_HWCMD, SEQUENCEH1H2, contFlag);
        step.actions.add(action);
        o.steps.add(step);

        // Step 1 - Change production role to H1*B
        Step rec_prodRoleChangeStepH1_B = new Step("Production Role Change");
        SessionProdRoleChangeAction rec_roleChangeActionH1_B = new SessionProdRoleChangeAction("H1*B");
        rec_prodRoleChangeStepH1_B.actions.add(rec_roleChangeActionH1_B);
        // START_PHASE2_OP clears a message built the same way from SEQUENCEH1H2.
        rec_prodRoleChangeStepH1_B.actions.add(new SetStatusMessageAction(new WaitingForInitialCopyStatusMessage(SEQUENCEH1H2)));
        o.steps.add(rec_prodRoleChangeStepH1_B);
        
        // Step 2 - Wait for first pass complete, raise an event when complete
        Step startOp_passcompleteStep = new Step("first pass complete H1H2");
        ThreadAction startOp_passcompleteAction = new ThreadAction(SEQUENCEH1H2,
                                                                   "com.ibm.csm.server.session.policy.actions.FirstPassCompletePolling");
        startOp_passcompleteStep.actions.add(startOp_passcompleteAction);
        o.steps.add(startOp_passcompleteStep);
        
        operations.put(START_OP, o);

        // START_PHASE2_OP
        Operation start_phase2_Op = new Operation(START_PHASE2_OP);
        start_phase2_Op.addStateTransition("complete", "Preparing");

        // Step 0 - INIT
        Step start_phase2_StepInit = new Step(INIT_STEP);
        start_phase2_StepInit.actions.add(new ClearStatusMessageAction(new WaitingForInitialCopyStatusMessage(SEQUENCEH1H2)));
        CmdFlags param = ContinuousCmdOption.getCmdFlagsWithNoOptions();
        CommandAction start_phase2_Action = new CommandAction(START_HWCMD, SEQUENCEH1J2, param);
        start_phase2_StepInit.actions.add(start_phase2_Action);
        start_phase2_Op.steps.add(start_phase2_StepInit);

        // Production Role Change
        Step rec_prodRoleChangeStepH1 = new Step("change to production host 1");
        SessionProdRoleChangeAction rec_roleChangeActionH1 = new SessionProdRoleChangeAction("H1");
        rec_prodRoleChangeStepH1.actions.add(rec_roleChangeActionH1);
        start_phase2_Op.steps.add(rec_prodRoleChangeStepH1);

        operations.put(START_PHASE2_OP, start_phase2_Op);

        // PAUSE_OP
        Operation o1 = new Operation(PAUSE_OP);
        o1.addStateTransition("success", "Suspending");

        // STEP 0 - INIT
        step = new Step(INIT_STEP);
        CmdFlags pauseActionParms = ContinuousCmdOption.getCmdFlagsWithNoOptions();
        CommandAction pauseAction = new CommandAction(PAUSE_HWCMD, SEQUENCEH1J2, pauseActionParms);
        step.actions.add(pauseAction);
        o1.steps.add(step);
        operations.put(PAUSE_OP, o1);

        // STOP_OP
        o1 = new Operation(STOP_OP);
        o1.addStateTransition("success", "Suspended");

        // STEP 0 - INIT
        step = new Step(INIT_STEP);
        // Reuses the pauseActionParms instance from PAUSE_OP, so both actions hold the same flag
        // object.
        CommandAction stopAction = new CommandAction(STOP_HWCMD, SEQUENCEH1J2, pauseActionParms);
        step.actions.add(stopAction);
        o1.steps.add(step);

        // Production Role Change
        Step stop_prodRoleChangeStepH1 = new Step("Production Role Change H1");
        stop_prodRoleChangeStepH1.actions.add(new SessionProdRoleChangeAction("H1"));
        o1.steps.add(stop_prodRoleChangeStepH1);

        operations.put(STOP_OP, o1);

        // TERMINATE_OP
        Operation terminateOP = new Operation(TERMINATE_OP);
        terminateOP.addStateTransition("success", "Defined");
        // Step 0 - INIT
        step = new Step(INIT_STEP);
        CmdFlags terminateABActionParms = ContinuousCmdOption.getCmdFlagsWithNoOptions();
        CommandAction terminateABAction = new CommandAction(TERMINATE_HWCMD, SEQUENCEH1J2,
                                                            terminateABActionParms);
        step.actions.add(terminateABAction);
        terminateOP.steps.add(step);
        // Step 1 - Production Role Change
        Step terminate_prodRoleChangeStep = new Step("Production Role Change");
        terminate_prodRoleChangeStep.actions.add(new SessionProdRoleChangeAction("H1"));
        terminateOP.steps.add(terminate_prodRoleChangeStep);
        operations.put(TERMINATE_OP, terminateOP);

        // RECOVER_OP
        Operation recoverOP = new Operation(RECOVER_OP);
        recoverOP.addStateTransition("complete", "Recovering");

        // STEP 0 - INIT_STEP
        step = new Step(INIT_STEP);
        CommandAction recoverAction = new CommandAction(RECOVER_HWCMD, SEQUENCEH1J2,
                                                         ContinuousCmdOption.getCmdFlagsWithNoOptions());
        step.actions.add(recoverAction);
        recoverOP.steps.add(step);
        operations.put(RECOVER_OP, recoverOP);

        // FLASH_AFTER_RECOVER
        Operation flashAfterRecoverOp = new Operation(FLASH_AFTER_RECOVER);
        flashAfterRecoverOp.addStateTransition("complete", "Target Available");

        Step flashAfterRecover_flashStep = new Step(INIT_STEP);
        CmdFlags flashAfterRecover_flashActionParms = new CmdFlags(ESSFCFlashCmdOption.NO_COPY,
                                                                   ESSFCFlashCmdOption.FLASH_CONSISTENT_PAIRS_ONLY,
                                                                   ESSFCFlashCmdOption.FLASH_CONSISTENT_SEND_SEQUENCE_NUMBER);
        CommandAction flashAfterRecover_flashAction = new CommandAction(FLASH_HWCMD, SEQUENCEH2J2,
                                                                        flashAfterRecover_flashActionParms);
        flashAfterRecover_flashStep.actions.add(flashAfterRecover_flashAction);
        flashAfterRecoverOp.steps.add(flashAfterRecover_flashStep);
        operations.put(FLASH_AFTER_RECOVER, flashAfterRecoverOp);

        // SUS_SESSION_STATE_OP
        Operation sus_sess_state_op = new Operation(SUS_SESSION_STATE_OP);
        sus_sess_state_op.addStateTransition("complete", "Suspended");

        // Step 0 - INIT
        Step sus_sess_state_Step = new Step(INIT_STEP);
        sus_sess_state_Step.actions.add(new SessionProdRoleChangeAction("H1"));
        sus_sess_state_op.steps.add(sus_sess_state_Step);
        operations.put(SUS_SESSION_STATE_OP, sus_sess_state_op);

        // MOVE_BACK_TO_SUS_H1_OP
        Operation move_back_to_sus_h1_op = new Operation(MOVE_BACK_TO_SUS_H1_OP);
        move_back_to_sus_h1_op.addStateTransition("complete", "Suspended");

        // Step 0 - INIT
        Step move_back_to_sus_h1_prodh1_step = new Step(INIT_STEP);
        move_back_to_sus_h1_prodh1_step.actions.add(new SessionProdRoleChangeAction("H1"));
        move_back_to_sus_h1_op.steps.add(move_back_to_sus_h1_prodh1_step);

        // Step 1
        Step move_back_to_sus_h1_seqdirh1h2_Step = new Step("Change Direction back to H1->H2");

        SequenceAction move_back_to_sus_h1_seqdirh1h2_Action = new SequenceAction(SEQUENCEH1H2, 2);
        move_back_to_sus_h1_seqdirh1h2_Step.actions.add(move_back_to_sus_h1_seqdirh1h2_Action);
        move_back_to_sus_h1_op.steps.add(move_back_to_sus_h1_seqdirh1h2_Step);

        // Step 2
        Step move_back_to_sus_h1_seqdirh1j2_Step = new Step("Change Direction back to H1->J2");
        move_back_to_sus_h1_seqdirh1j2_Step.actions.add(new SequenceAction(SEQUENCEH1J2, 2));
        move_back_to_sus_h1_op.steps.add(move_back_to_sus_h1_seqdirh1j2_Step);
        operations.put(MOVE_BACK_TO_SUS_H1_OP, move_back_to_sus_h1_op);

        // ALL_H1J2_PREPARED_H1_OP
        Operation all_h1j2_prepared_h1_op = new Operation(ALL_H1J2_PREPARED_H1_OP);
        all_h1j2_prepared_h1_op.addStateTransition("complete", "Prepared");

        // Step 0 - INIT
        Step remove_mode_StepH1 = new Step(INIT_STEP);
        remove_mode_StepH1.actions.add(new SessionProdRoleChangeAction("H1"));
        all_h1j2_prepared_h1_op.steps.add(remove_mode_StepH1);
        operations.put(ALL_H1J2_PREPARED_H1_OP, all_h1j2_prepared_h1_op);
    }
}
