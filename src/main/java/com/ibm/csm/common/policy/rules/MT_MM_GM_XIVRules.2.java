package com.ibm.csm.common.policy.rules;
import com.ibm.csm.common.policy.CopyRules;
import com.ibm.csm.common.policy.Event;
import com.ibm.csm.common.policy.State;
import com.ibm.csm.common.policy.UserCommand;

import java.util.ArrayList;
import java.util.Hashtable;

public class MT_MM_GM_XIVRules extends CopyRules
{

    /**
     * This list is never filled, so the Defined state of the H1 mode set, the only state using it,
     * has no participating sequences. It is static, so every instance of these rules shares it,
     * and adding to it would change that state in all of them.
     */
    private final static ArrayList<String> defpartSeqs = new ArrayList<String>();

    /**
     * Builds every mode and state of these rules. Each mode set comes from addStateToRules under a
     * name of the form role, or role*restriction, or role*[postHS]*restriction. Each State is then
     * attached to one or more of those sets and given its participating sequences, its event
     * reactions and the user commands it offers. Event and command names are matched as exact
     * strings, spaces included, so a typo silently drops the reaction or command.
     */
    @Override
    protected void buildStates()
    {
        try
        {
            // The name passed here, e.g. "H1*H1-H2_ONLY", is the key other code sees for the mode.
            // The part after "*" limits the mode to one copy pair, and "[postHS]" marks the modes
            // used after a hyperswap.
            Hashtable<String, State> statesH1 = addStateToRules("H1");
            Hashtable<String, State> statesH1_H1H2_ONLY = addStateToRules("H1*H1-H2_ONLY");

            Hashtable<String, State> statesH1_H1H3_ONLY = addStateToRules("H1*H1-H3_ONLY");
            Hashtable<String, State> statesH1_postHS = addStateToRules("H1*[postHS]");
            Hashtable<String, State> statesH1_postHS_h1h2only = addStateToRules("H1*[postHS]*H1-H2_ONLY");

            Hashtable<String, State> statesH2 = addStateToRules("H2");
            Hashtable<String, State> statesH2_H1H2_ONLY = addStateToRules("H2*H1-H2_ONLY");

            Hashtable<String, State> statesH2_H2H3_ONLY = addStateToRules("H2*H2-H3_ONLY");
            Hashtable<String, State> statesH2_postHS = addStateToRules("H2*[postHS]");
            Hashtable<String, State> statesH2_postHS_h2h1only = addStateToRules("H2*[postHS]*H1-H2_ONLY");

            Hashtable<String, State> statesH3 = addStateToRules("H3");
            Hashtable<String, State> statesH3_h1h3_only = addStateToRules("H3*H1-H3_ONLY");

            Hashtable<String, State> statesH3_h2h3_only = addStateToRules("H3*H2-H3_ONLY");


            // This one list instance is passed to several Preparing, Prepared and Suspended states
            // of the H1-H2-only modes. Adding to it later would change the participating sequences
            // of every one of those states.
            ArrayList<String> functionalSeqs = new ArrayList<>();
            functionalSeqs.add("H1-H2");

            // A state name such as "Defined" is reused in many mode sets, so a state is told apart
            // by the mode set it is added to, not by its name alone.
            State stateDefined = new State("Defined").addToModes(statesH1);
            stateDefined.setParticipatingSeqs(defpartSeqs);
            stateDefined.hasCommand("Start H1->H2", UserCommand.commandRuns("START_H1H2_OPH1", "INIT"));
            stateDefined.hasCommand("StartGM H1->H3", UserCommand.commandRuns("START_H1H3_OPH1", "INIT"));
            stateDefined.hasCommand("Start H1->H2 H1->H3", UserCommand.commandRuns("START_OPH1", "INIT"));
            // The production-site moves carry category 5002 and are allowed with no copysets,
            // unlike the Start commands beside them.
            stateDefined.hasCommand("Set Production to Site 2", UserCommand.commandRuns("ENABLE_START_FROM_SITE_2_OP", "INIT")
                    .inCategory(5002).allowIfNoCopysets());
            stateDefined.hasCommand("Set Production to Site 3", UserCommand.commandRuns("ENABLE_START_FROM_SITE_3_OP", "INIT")
                    .inCategory(5002).allowIfNoCopysets());

            // The raw ArrayList types here and below carry only strings that name copy sequences,
            // such as "H1-H2" or "H2-H3".
            State stateDefinedH2 = new State("Defined").addToModes(statesH2);
            ArrayList definedH2_seqs = new ArrayList<>();
            definedH2_seqs.add("H1-H2");
            definedH2_seqs.add("H2-H3");
            stateDefinedH2.setParticipatingSeqs(definedH2_seqs);
            stateDefinedH2.hasCommand("Start H2->H1", UserCommand.commandRuns("START_H2H1_OPH2", "INIT"));
            stateDefinedH2.hasCommand("StartGM H2->H3", UserCommand.commandRuns("START_H2H3_OPH2", "INIT"));
            stateDefinedH2.hasCommand("Start H2->H1 H2->H3", UserCommand.commandRuns("START_OPH2", "INIT"));
            stateDefinedH2.hasCommand("Set Production to Site 1", UserCommand.commandRuns("ENABLE_START_FROM_SITE_1_OP", "INIT")
                    .inCategory(5002).allowIfNoCopysets());
            stateDefinedH2.hasCommand("Set Production to Site 3", UserCommand.commandRuns("ENABLE_START_FROM_SITE_3_OP", "INIT")
                    .inCategory(5002).allowIfNoCopysets());

            // In the H3 mode set only H1-H3 takes part, yet commands are offered for both H3->H1
            // and H3->H2.
            State stateDefinedH3 = new State("Defined").addToModes(statesH3);
            ArrayList definedH3_seqs = new ArrayList<>();
            definedH3_seqs.add("H1-H3");
            stateDefinedH3.setParticipatingSeqs(definedH3_seqs);
            stateDefinedH3.hasCommand("Set Production to Site 2", UserCommand.commandRuns("ENABLE_START_FROM_SITE_2_OP", "INIT")
                    .inCategory(5002).allowIfNoCopysets());
            stateDefinedH3.hasCommand("Set Production to Site 1", UserCommand.commandRuns("ENABLE_START_FROM_SITE_1_OP", "INIT")
                    .inCategory(5002).allowIfNoCopysets());
            stateDefinedH3.hasCommand("StartGM H3->H1", UserCommand.commandRuns("START_H3H1_OPH3", "INIT"));
            stateDefinedH3.hasCommand("StartGM H3->H2", UserCommand.commandRuns("START_H3H2_OPH3", "INIT"));


            State statePreparing_H1H2_ONLY = new State("Preparing").addToMode(statesH1_H1H2_ONLY);
            statePreparing_H1H2_ONLY.setParticipatingSeqs(functionalSeqs);
            // "ALL H1-H2Defined" has no space before the state word, unlike "ALL H1-H2 COPYING BUT
            // NOT RECOVERABLE"; the event names must keep exactly this form to match.
            statePreparing_H1H2_ONLY.onEvent("ALL H1-H2Defined", Event.runOp("MOVE_BACK_TO_DEFINED_OP", "INIT"));
            statePreparing_H1H2_ONLY.onEvent("ALL H1-H2Suspended", Event.changeStateTo("Suspended"));
            statePreparing_H1H2_ONLY.onEvent("ALL H1-H2Prepared", Event.changeStateTo("Prepared"));
            // When the pair reports Target Available this state runs the recover op for H2 rather
            // than changing state itself.
            statePreparing_H1H2_ONLY.onEvent("ALL H1-H2Target Available", Event.runOp("RECOVER_H2_H1H2_ONLY"));
            statePreparing_H1H2_ONLY.onEvent("Consistency Group Not Active Event", Event.runOp("SUSPEND_H1H2_ONLY_OPH1", "INIT"));
            // A hyperswap seen in this H1-side state runs the H1H2 hyperswap-event op; the H2-side
            // twin below runs the H2H1 one.
            statePreparing_H1H2_ONLY.onEvent("hyperswap event", Event.runOp("HYPERSWAP_EVENT_H1H2_H1H2_ONLY_OP", "INIT"));

            statePreparing_H1H2_ONLY.hasCommand("Start H1->H2", UserCommand.commandRuns("START_H1H2_OPH1", "INIT"));
            statePreparing_H1H2_ONLY.hasCommand("SuspendH1H2", UserCommand.commandRuns("SUSPEND_H1H2_ONLY_OPH1", "INIT"));
            statePreparing_H1H2_ONLY.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE_OP", "INIT"));

            // Mirror of the H1 H1-H2-only Preparing state for the H2 role: same events and
            // transitions, with the H2-side suspend, recover and hyperswap ops.
            State statePreparing_H2H1_ONLY = new State("Preparing").addToMode(statesH2_H1H2_ONLY);
            statePreparing_H2H1_ONLY.setParticipatingSeqs(functionalSeqs);
            statePreparing_H2H1_ONLY.onEvent("ALL H1-H2Defined", Event.runOp("MOVE_BACK_TO_DEFINED_OP", "INIT"));
            statePreparing_H2H1_ONLY.onEvent("ALL H1-H2Suspended", Event.changeStateTo("Suspended"));
            statePreparing_H2H1_ONLY.onEvent("ALL H1-H2Prepared", Event.changeStateTo("Prepared"));
            statePreparing_H2H1_ONLY.onEvent("ALL H1-H2Target Available", Event.runOp("RECOVER_H1_H1H2_ONLY"));
            statePreparing_H2H1_ONLY.onEvent("Consistency Group Not Active Event", Event.runOp("SUSPEND_H2H1_ONLY_OPH2", "INIT"));
            statePreparing_H2H1_ONLY.onEvent("hyperswap event", Event.runOp("HYPERSWAP_EVENT_H2H1_H1H2_ONLY_OP", "INIT"));

            statePreparing_H2H1_ONLY.hasCommand("Start H2->H1", UserCommand.commandRuns("START_H2H1_OPH2", "INIT"));
            statePreparing_H2H1_ONLY.hasCommand("SuspendH2H1", UserCommand.commandRuns("SUSPEND_H2H1_ONLY_OPH2", "INIT"));
            statePreparing_H2H1_ONLY.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE_OP", "INIT"));

            // The H1-H3-only states have no hyperswap event, only suspend and recover on that
            // pair.
            State statePreparing_H1H3_ONLY = new State("Preparing").addToMode(statesH1_H1H3_ONLY);
            ArrayList preparingH1H3_seqs = new ArrayList<>();
            preparingH1H3_seqs.add("H1-H3");
            statePreparing_H1H3_ONLY.setParticipatingSeqs(preparingH1H3_seqs);
            statePreparing_H1H3_ONLY.onEvent("ALL H1-H3Defined", Event.runOp("MOVE_BACK_TO_DEFINED_OP", "INIT"));
            statePreparing_H1H3_ONLY.onEvent("ALL H1-H3Suspended", Event.changeStateTo("Suspended"));
            statePreparing_H1H3_ONLY.onEvent("ALL H1-H3Prepared", Event.changeStateTo("Prepared"));
            statePreparing_H1H3_ONLY.onEvent("ALL H1-H3Target Available", Event.runOp("RECOVER_H3_H1H3_ONLY"));
            statePreparing_H1H3_ONLY.onEvent("Consistency Group Not Active Event", Event.runOp("SUSPEND_H1H3_ONLY_OPH1", "INIT"));

            statePreparing_H1H3_ONLY.hasCommand("StartGM H1->H3", UserCommand.commandRuns("START_H1H3_OPH1", "INIT"));
            statePreparing_H1H3_ONLY.hasCommand("SuspendH1H3", UserCommand.commandRuns("SUSPEND_H1H3_ONLY_OPH1", "INIT"));
            statePreparing_H1H3_ONLY.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE_OP", "INIT"));

            State statePreparing_H2H3_ONLY = new State("Preparing").addToMode(statesH2_H2H3_ONLY);
            ArrayList preparingH2H3_seqs = new ArrayList<>();
            preparingH2H3_seqs.add("H2-H3");
            statePreparing_H2H3_ONLY.setParticipatingSeqs(preparingH2H3_seqs);
            statePreparing_H2H3_ONLY.onEvent("ALL H2-H3Defined", Event.runOp("MOVE_BACK_TO_DEFINED_OP", "INIT"));
            statePreparing_H2H3_ONLY.onEvent("ALL H2-H3Suspended", Event.changeStateTo("Suspended"));
            statePreparing_H2H3_ONLY.onEvent("ALL H2-H3Prepared", Event.changeStateTo("Prepared"));
            statePreparing_H2H3_ONLY.onEvent("ALL H2-H3Target Available", Event.runOp("RECOVER_H3_H2H3_ONLY"));
            statePreparing_H2H3_ONLY.onEvent("Consistency Group Not Active Event", Event.runOp("SUSPEND_H2H3_ONLY_OPH2", "INIT"));


            statePreparing_H2H3_ONLY.hasCommand("StartGM H2->H3", UserCommand.commandRuns("START_H2H3_OPH2", "INIT"));
            statePreparing_H2H3_ONLY.hasCommand("SuspendH2H3", UserCommand.commandRuns("SUSPEND_H2H3_ONLY_OPH2", "INIT"));
            statePreparing_H2H3_ONLY.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE_OP", "INIT"));

            // Combined Preparing state for H1 with both H1-H2 and H1-H3. Registration order is one
            // pair alone, the other pair alone, then both. One pair not shadowing moves to
            // "Suspended (Partial)", both not shadowing move to "Suspended".
            State statePreparing_h1 = new State("Preparing").addToModes(statesH1);
            ArrayList statePreparing_h1_seqs = new ArrayList<>();
            statePreparing_h1_seqs.add("H1-H2");
            statePreparing_h1_seqs.add("H1-H3");
            statePreparing_h1.setParticipatingSeqs(statePreparing_h1_seqs);
            statePreparing_h1.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
            statePreparing_h1.onEvent(whenSequencesAreNotShadowing(new String[]{"H1-H2"}), Event.changeStateTo("Suspended (Partial)"));
            statePreparing_h1.onEvent(whenSequencesAreNotShadowing(new String[]{"H1-H3"}), Event.changeStateTo("Suspended (Partial)"));
            statePreparing_h1.onEvent(whenSequencesAreNotShadowing(new String[]{"H1-H2", "H1-H3"}), Event.changeStateTo("Suspended"));
            // Unlike the H2 twin below, this state also moves to Suspended when both pairs report
            // Suspended.
            statePreparing_h1.onEvent(whenSequencesAreInState("Suspended", new String[]{"H1-H2", "H1-H3"}), Event.changeStateTo("Suspended"));
            statePreparing_h1.onEvent(whenSequencesAreInState("Prepared", new String[]{"H1-H2", "H1-H3"}), Event.changeStateTo("Prepared"));
            statePreparing_h1.onEvent(whenSequencesAreInState("Preparing", new String[]{"H1-H2", "H1-H3"}), Event.changeStateTo("Preparing"));
            statePreparing_h1.onEvent("Consistency Group Not Active Event", Event.runOp("SUSPEND_OPH1", "INIT"));
            statePreparing_h1.onEvent("hyperswap event", Event.runOp("HYPERSWAP_EVENT_H1H2_OP", "INIT"));

            // With both pairs present, starting one pair alone uses the BOTH_ACTIVE op variant,
            // while the Defined state uses the plain one.
            statePreparing_h1.hasCommand("Start H1->H2", UserCommand.commandRuns("START_H1H2_BOTH_ACTIVE_OPH1", "INIT"));
            statePreparing_h1.hasCommand("StartGM H1->H3", UserCommand.commandRuns("START_H1H3_BOTH_ACTIVE_OPH1", "INIT"));
            statePreparing_h1.hasCommand("Start H1->H2 H1->H3", UserCommand.commandRuns("START_OPH1", "INIT"));
            statePreparing_h1.hasCommand("Suspend", UserCommand.commandRuns("SUSPEND_OPH1", "INIT"));
            statePreparing_h1.hasCommand("SuspendH1H2", UserCommand.commandRuns("SUSPENDH1H2_OPH1", "INIT"));
            statePreparing_h1.hasCommand("SuspendH1H3", UserCommand.commandRuns("SUSPENDH1H3_OPH1", "INIT"));
            statePreparing_h1.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE_OP", "INIT"));
            statePreparing_h1.hasCommand("TerminateH1H2", UserCommand.commandRuns("TERMINATE_H1H2_H1OP", "INIT"));
            statePreparing_h1.hasCommand("TerminateH1H3", UserCommand.commandRuns("TERMINATE_H1H3_H1OP", "INIT"));


            State statePreparing_h2 = new State("Preparing").addToModes(statesH2);
            ArrayList statePreparing_h2_seqs = new ArrayList<>();
            statePreparing_h2_seqs.add("H1-H2");
            statePreparing_h2_seqs.add("H2-H3");
            statePreparing_h2.setParticipatingSeqs(statePreparing_h2_seqs);
            statePreparing_h2.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
            statePreparing_h2.onEvent(whenSequencesAreNotShadowing(new String[]{"H1-H2"}), Event.changeStateTo("Suspended (Partial)"));
            statePreparing_h2.onEvent(whenSequencesAreNotShadowing(new String[]{"H2-H3"}), Event.changeStateTo("Suspended (Partial)"));
            statePreparing_h2.onEvent(whenSequencesAreNotShadowing(new String[]{"H1-H2", "H2-H3"}), Event.changeStateTo("Suspended"));
            statePreparing_h2.onEvent(whenSequencesAreInState("Prepared", new String[]{"H1-H2", "H2-H3"}), Event.changeStateTo("Prepared"));
            statePreparing_h2.onEvent(whenSequencesAreInState("Preparing", new String[]{"H1-H2", "H2-H3"}), Event.changeStateTo("Preparing"));
            statePreparing_h2.onEvent("Consistency Group Not Active Event", Event.runOp("SUSPEND_OPH2", "INIT"));
            statePreparing_h2.onEvent("hyperswap event", Event.runOp("HYPERSWAP_EVENT_H2H1_OP", "INIT"));

            statePreparing_h2.hasCommand("Start H2->H1", UserCommand.commandRuns("START_H2H1_BOTH_ACTIVE_OPH2", "INIT"));
            statePreparing_h2.hasCommand("StartGM H2->H3", UserCommand.commandRuns("START_H2H3_BOTH_ACTIVE_OPH2", "INIT"));
            statePreparing_h2.hasCommand("Start H2->H1 H2->H3", UserCommand.commandRuns("START_OPH2", "INIT"));
            statePreparing_h2.hasCommand("Suspend", UserCommand.commandRuns("SUSPEND_OPH2", "INIT"));
            statePreparing_h2.hasCommand("SuspendH2H1", UserCommand.commandRuns("SUSPENDH2H1_OPH2", "INIT"));
            statePreparing_h2.hasCommand("SuspendH2H3", UserCommand.commandRuns("SUSPENDH2H3_OPH2", "INIT"));
            statePreparing_h2.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE_OP", "INIT"));
            statePreparing_h2.hasCommand("TerminateH2H1", UserCommand.commandRuns("TERMINATE_H2H1_H2OP", "INIT"));
            statePreparing_h2.hasCommand("TerminateH2H3", UserCommand.commandRuns("TERMINATE_H2H3_H2OP", "INIT"));

            // Every transition of this H3 state is guarded by H1H3_SHADOWING, so with the pair not
            // shadowing these events change nothing and only Terminate is offered without a guard.
            State statePreparing_H3_h1h3 = new State("Preparing").addToMode(statesH3_h1h3_only);
            ArrayList preparingH3_H1H3seqs = new ArrayList<>();
            preparingH3_H1H3seqs.add("H1-H3");
            statePreparing_H3_h1h3.setParticipatingSeqs(preparingH3_H1H3seqs);
            statePreparing_H3_h1h3.onEvent("ALL H1-H3Defined", Event.runOp("MOVE_BACK_TO_DEFINED_OP", "INIT").inCase(UserCommand.CmdConditional.H1H3_SHADOWING));
            statePreparing_H3_h1h3.onEvent("ALL H1-H3Suspended", Event.changeStateTo("Suspended").inCase(UserCommand.CmdConditional.H1H3_SHADOWING));
            statePreparing_H3_h1h3.onEvent("ALL H1-H3Prepared", Event.changeStateTo("Prepared").inCase(UserCommand.CmdConditional.H1H3_SHADOWING));
            // The H3 side restarts rather than starts the pair, and only while it is shadowing.
            statePreparing_H3_h1h3.hasCommand("StartGM H3->H1",
                    UserCommand.commandRuns(UserCommand.run("StartGM H3->H1", "RESTART_H3H1_OPH3", "INIT").inCase(UserCommand.CmdConditional.H1H3_SHADOWING)));
            statePreparing_H3_h1h3.hasCommand("SuspendH3H1",
                    UserCommand.commandRuns(UserCommand.run("SuspendH3H1", "SUSPEND_H3H1_ONLY_OPH3", "INIT").inCase(UserCommand.CmdConditional.H1H3_SHADOWING)));
            statePreparing_H3_h1h3.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE_H3_OP", "INIT"));

            State statePreparing_H3_h2h3 = new State("Preparing").addToMode(statesH3_h2h3_only);
            ArrayList preparingH3_H2H3seqs = new ArrayList<>();
            preparingH3_H2H3seqs.add("H2-H3");
            statePreparing_H3_h2h3.setParticipatingSeqs(preparingH3_H2H3seqs);
            statePreparing_H3_h2h3.onEvent("ALL H2-H3Defined", Event.runOp("MOVE_BACK_TO_DEFINED_OP", "INIT").inCase(UserCommand.CmdConditional.H2H3_SHADOWING));
            statePreparing_H3_h2h3.onEvent("ALL H2-H3Suspended", Event.changeStateTo("Suspended").inCase(UserCommand.CmdConditional.H2H3_SHADOWING));
            statePreparing_H3_h2h3.onEvent("ALL H2-H3Prepared", Event.changeStateTo("Prepared").inCase(UserCommand.CmdConditional.H2H3_SHADOWING));
            statePreparing_H3_h2h3.hasCommand("StartGM H3->H2",
                    UserCommand.commandRuns(UserCommand.run("StartGM H3->H2", "RESTART_H3H2_OPH3", "INIT").inCase(UserCommand.CmdConditional.H2H3_SHADOWING)));
            statePreparing_H3_h2h3.hasCommand("SuspendH3H2",
                    UserCommand.commandRuns(UserCommand.run("SuspendH3H2", "SUSPEND_H3H2_ONLY_OPH3", "INIT").inCase(UserCommand.CmdConditional.H2H3_SHADOWING)));
            statePreparing_H3_h2h3.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE_H3_OP", "INIT"));


            // The Prepared states of the H1-H2-only modes also drop back to Preparing on "ALL
            // H1-H2 COPYING BUT NOT RECOVERABLE".
            State statePrepared_h1_h1h2_only = new State("Prepared").addToModes(statesH1_H1H2_ONLY);
            statePrepared_h1_h1h2_only.setParticipatingSeqs(functionalSeqs);
            statePrepared_h1_h1h2_only.onEvent("ALL H1-H2Defined", Event.runOp("MOVE_BACK_TO_DEFINED_OP", "INIT"));
            statePrepared_h1_h1h2_only.onEvent("ALL H1-H2Suspended", Event.changeStateTo("Suspended"));
            statePrepared_h1_h1h2_only.onEvent("ALL H1-H2Preparing", Event.changeStateTo("Preparing"));
            statePrepared_h1_h1h2_only.onEvent("Consistency Group Not Active Event", Event.runOp("SUSPEND_H1H2_ONLY_OPH1", "INIT"));
            statePrepared_h1_h1h2_only.onEvent("ALL H1-H2 COPYING BUT NOT RECOVERABLE", Event.changeStateTo("Preparing"));
            statePrepared_h1_h1h2_only.onEvent("ALL H1-H2Target Available", Event.runOp("RECOVER_H2_H1H2_ONLY"));
            // Each Switch event runs the hyperswap-event op named for the opposite direction
            // ("Switch to H1H2" runs the H2H1 op). The same pairing is used in every state that
            // handles these events, and the pairs must be changed together.
            statePrepared_h1_h1h2_only.onEvent("Switch to H1H2", Event.runOp("HYPERSWAP_EVENT_H2H1_H1H2_ONLY_OP"));
            statePrepared_h1_h1h2_only.onEvent("Switch to H2H1", Event.runOp("HYPERSWAP_EVENT_H1H2_H1H2_ONLY_OP"));
            statePrepared_h1_h1h2_only.onEvent("hyperswap event", Event.runOp("HYPERSWAP_EVENT_H1H2_H1H2_ONLY_OP", "INIT"));


            statePrepared_h1_h1h2_only.hasCommand("Start H1->H2", UserCommand.commandRuns("START_H1H2_OPH1", "INIT"));
            statePrepared_h1_h1h2_only.hasCommand("StartGM H1->H3", UserCommand.commandRuns("START_H1H3_BOTH_ACTIVE_OPH1", "INIT"));
            statePrepared_h1_h1h2_only.hasCommand("Start H1->H2 H1->H3", UserCommand.commandRuns("START_OPH1", "INIT"));
            statePrepared_h1_h1h2_only.hasCommand("SuspendH1H2", UserCommand.commandRuns("SUSPEND_H1H2_ONLY_OPH1", "INIT"));
            statePrepared_h1_h1h2_only.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE_OP", "INIT"));
            // Hyperswap is offered in Prepared and in Suspended (Partial) with withChecks(12), and
            // each mode set has its own op.
            statePrepared_h1_h1h2_only.hasCommand("HyperSwap H2", UserCommand.commandRuns("HYPERSWAP_H1H2_H1H2_ONLY_OP", "INIT").withChecks(12));

            State statePrepared_h2_h1h2_only = new State("Prepared").addToModes(statesH2_H1H2_ONLY);
            statePrepared_h2_h1h2_only.setParticipatingSeqs(functionalSeqs);
            statePrepared_h2_h1h2_only.onEvent("ALL H1-H2Defined", Event.runOp("MOVE_BACK_TO_DEFINED_OP", "INIT"));
            statePrepared_h2_h1h2_only.onEvent("ALL H1-H2Suspended", Event.changeStateTo("Suspended"));
            statePrepared_h2_h1h2_only.onEvent("ALL H1-H2Preparing", Event.changeStateTo("Preparing"));
            statePrepared_h2_h1h2_only.onEvent("Consistency Group Not Active Event", Event.runOp("SUSPEND_H2H1_ONLY_OPH2", "INIT"));
            statePrepared_h2_h1h2_only.onEvent("ALL H1-H2 COPYING BUT NOT RECOVERABLE", Event.changeStateTo("Preparing"));
            statePrepared_h2_h1h2_only.onEvent("ALL H1-H2Target Available", Event.runOp("RECOVER_H1_H1H2_ONLY"));
            statePrepared_h2_h1h2_only.onEvent("Switch to H1H2", Event.runOp("HYPERSWAP_EVENT_H2H1_H1H2_ONLY_OP"));
            statePrepared_h2_h1h2_only.onEvent("Switch to H2H1", Event.runOp("HYPERSWAP_EVENT_H1H2_H1H2_ONLY_OP"));
            statePrepared_h2_h1h2_only.onEvent("hyperswap event", Event.runOp("HYPERSWAP_EVENT_H2H1_H1H2_ONLY_OP", "INIT"));

            statePrepared_h2_h1h2_only.hasCommand("Start H2->H1", UserCommand.commandRuns("START_H2H1_OPH2", "INIT"));
            statePrepared_h2_h1h2_only.hasCommand("StartGM H2->H3", UserCommand.commandRuns("START_H2H3_BOTH_ACTIVE_OPH2", "INIT"));
            statePrepared_h2_h1h2_only.hasCommand("Start H2->H1 H2->H3", UserCommand.commandRuns("START_OPH2", "INIT"));
            statePrepared_h2_h1h2_only.hasCommand("SuspendH2H1", UserCommand.commandRuns("SUSPEND_H2H1_ONLY_OPH2", "INIT"));
            statePrepared_h2_h1h2_only.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE_OP", "INIT"));
            statePrepared_h2_h1h2_only.hasCommand("HyperSwap H1", UserCommand.commandRuns("HYPERSWAP_H2H1_H1H2_ONLY_OP", "INIT").withChecks(12));

            State statePrepared_h1_h1h3_only = new State("Prepared").addToModes(statesH1_H1H3_ONLY);
            ArrayList preparedH1H3_seqs = new ArrayList<>();
            preparedH1H3_seqs.add("H1-H3");
            statePrepared_h1_h1h3_only.setParticipatingSeqs(preparedH1H3_seqs);
            statePrepared_h1_h1h3_only.onEvent("ALL H1-H3Defined", Event.runOp("MOVE_BACK_TO_DEFINED_OP", "INIT"));
            statePrepared_h1_h1h3_only.onEvent("ALL H1-H3Suspended", Event.changeStateTo("Suspended"));
            statePrepared_h1_h1h3_only.onEvent("ALL H1-H3Preparing", Event.changeStateTo("Preparing"));
            statePrepared_h1_h1h3_only.onEvent("Consistency Group Not Active Event", Event.runOp("SUSPEND_H1H3_ONLY_OPH1", "INIT"));
            statePrepared_h1_h1h3_only.onEvent("ALL H1-H3 COPYING BUT NOT RECOVERABLE", Event.changeStateTo("Preparing"));
            statePrepared_h1_h1h3_only.onEvent("ALL H1-H3Target Available", Event.runOp("RECOVER_H3_H1H3_ONLY"));
            // In the H1-H3-only mode both Switch events run the same start op, since this pair has
            // no hyperswap op.
            statePrepared_h1_h1h3_only.onEvent("Switch to H1H3", Event.runOp("START_H1H3_OPH1"));
            statePrepared_h1_h1h3_only.onEvent("Switch to H3H1", Event.runOp("START_H1H3_OPH1"));

            statePrepared_h1_h1h3_only.hasCommand("StartGM H1->H3", UserCommand.commandRuns("START_H1H3_OPH1", "INIT"));
            statePrepared_h1_h1h3_only.hasCommand("Start H1->H2", UserCommand.commandRuns("START_H1H2_BOTH_ACTIVE_OPH1", "INIT"));
            statePrepared_h1_h1h3_only.hasCommand("Start H1->H2 H1->H3", UserCommand.commandRuns("START_OPH1", "INIT"));
            statePrepared_h1_h1h3_only.hasCommand("SuspendH1H3", UserCommand.commandRuns("SUSPEND_H1H3_ONLY_OPH1", "INIT"));
            statePrepared_h1_h1h3_only.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE_OP", "INIT"));

            State statePrepared_h2_h2h3_only = new State("Prepared").addToModes(statesH2_H2H3_ONLY);
            ArrayList preparedH2H3_seqs = new ArrayList<>();
            preparedH2H3_seqs.add("H2-H3");
            statePrepared_h2_h2h3_only.setParticipatingSeqs(preparedH2H3_seqs);
            statePrepared_h2_h2h3_only.onEvent("ALL H2-H3Defined", Event.runOp("MOVE_BACK_TO_DEFINED_OP", "INIT"));
            statePrepared_h2_h2h3_only.onEvent("ALL H2-H3Suspended", Event.changeStateTo("Suspended"));
            statePrepared_h2_h2h3_only.onEvent("ALL H2-H3Preparing", Event.changeStateTo("Preparing"));
            statePrepared_h2_h2h3_only.onEvent("Consistency Group Not Active Event", Event.runOp("SUSPEND_H2H3_ONLY_OPH2", "INIT"));
            statePrepared_h2_h2h3_only.onEvent("ALL H2-H3 COPYING BUT NOT RECOVERABLE", Event.changeStateTo("Preparing"));
            statePrepared_h2_h2h3_only.onEvent("ALL H2-H3Target Available", Event.runOp("RECOVER_H3_H2H3_ONLY"));
            statePrepared_h2_h2h3_only.onEvent("Switch to H2H3", Event.runOp("START_H2H3_OPH2"));
            statePrepared_h2_h2h3_only.onEvent("Switch to H3H2", Event.runOp("START_H2H3_OPH2"));
            statePrepared_h2_h2h3_only.hasCommand("StartGM H2->H3", UserCommand.commandRuns("START_H2H3_OPH2", "INIT"));
            statePrepared_h2_h2h3_only.hasCommand("Start H2->H1", UserCommand.commandRuns("START_H2H1_BOTH_ACTIVE_OPH2", "INIT"));
            statePrepared_h2_h2h3_only.hasCommand("Start H2->H1 H2->H3", UserCommand.commandRuns("START_OPH2", "INIT"));
            statePrepared_h2_h2h3_only.hasCommand("SuspendH2H3", UserCommand.commandRuns("SUSPEND_H2H3_ONLY_OPH2", "INIT"));
            statePrepared_h2_h2h3_only.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE_OP", "INIT"));

            // Combined Prepared state for H1. It has the same transitions as Preparing and also
            // offers a hyperswap to H2.
            State statePrepared_h1 = new State("Prepared").addToModes(statesH1);
            ArrayList statePrepared_h1_seqs = new ArrayList<>();
            statePrepared_h1_seqs.add("H1-H2");
            statePrepared_h1_seqs.add("H1-H3");
            statePrepared_h1.setParticipatingSeqs(statePrepared_h1_seqs);
            statePrepared_h1.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
            statePrepared_h1.onEvent(whenSequencesAreNotShadowing(new String[]{"H1-H2"}), Event.changeStateTo("Suspended (Partial)"));
            statePrepared_h1.onEvent(whenSequencesAreNotShadowing(new String[]{"H1-H3"}), Event.changeStateTo("Suspended (Partial)"));
            statePrepared_h1.onEvent(whenSequencesAreNotShadowing(new String[]{"H1-H2", "H1-H3"}), Event.changeStateTo("Suspended"));
            statePrepared_h1.onEvent(whenSequencesAreInState("Prepared", new String[]{"H1-H2", "H1-H3"}), Event.changeStateTo("Prepared"));
            statePrepared_h1.onEvent(whenSequencesAreInState("Preparing", new String[]{"H1-H2", "H1-H3"}), Event.changeStateTo("Preparing"));
            statePrepared_h1.onEvent("Consistency Group Not Active Event", Event.runOp("SUSPEND_OPH1", "INIT"));
            statePrepared_h1.onEvent("Switch to H1H2", Event.runOp("HYPERSWAP_EVENT_H2H1_OP"));
            statePrepared_h1.onEvent("Switch to H2H1", Event.runOp("HYPERSWAP_EVENT_H1H2_OP"));
            statePrepared_h1.onEvent("hyperswap event", Event.runOp("HYPERSWAP_EVENT_H1H2_OP", "INIT"));

            statePrepared_h1.hasCommand("Start H1->H2", UserCommand.commandRuns("START_H1H2_BOTH_ACTIVE_OPH1", "INIT"));
            statePrepared_h1.hasCommand("StartGM H1->H3", UserCommand.commandRuns("START_H1H3_BOTH_ACTIVE_OPH1", "INIT"));
            statePrepared_h1.hasCommand("Start H1->H2 H1->H3", UserCommand.commandRuns("START_OPH1", "INIT"));
            statePrepared_h1.hasCommand("Suspend", UserCommand.commandRuns("SUSPEND_OPH1", "INIT"));
            statePrepared_h1.hasCommand("SuspendH1H2", UserCommand.commandRuns("SUSPENDH1H2_OPH1", "INIT"));
            statePrepared_h1.hasCommand("SuspendH1H3", UserCommand.commandRuns("SUSPENDH1H3_OPH1", "INIT"));
            statePrepared_h1.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE_OP", "INIT"));
            statePrepared_h1.hasCommand("TerminateH1H2", UserCommand.commandRuns("TERMINATE_H1H2_H1OP", "INIT"));
            statePrepared_h1.hasCommand("TerminateH1H3", UserCommand.commandRuns("TERMINATE_H1H3_H1OP", "INIT"));
            statePrepared_h1.hasCommand("HyperSwap H2", UserCommand.commandRuns("HYPERSWAP_H1H2_OP", "INIT").withChecks(12));

            State statePrepared_h2 = new State("Prepared").addToModes(statesH2);
            ArrayList statePrepared_h2_seqs = new ArrayList<>();
            statePrepared_h2_seqs.add("H1-H2");
            statePrepared_h2_seqs.add("H2-H3");
            statePrepared_h2.setParticipatingSeqs(statePrepared_h2_seqs);
            statePrepared_h2.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
            statePrepared_h2.onEvent(whenSequencesAreNotShadowing(new String[]{"H1-H2"}), Event.changeStateTo("Suspended (Partial)"));
            statePrepared_h2.onEvent(whenSequencesAreNotShadowing(new String[]{"H2-H3"}), Event.changeStateTo("Suspended (Partial)"));
            statePrepared_h2.onEvent(whenSequencesAreNotShadowing(new String[]{"H1-H2", "H2-H3"}), Event.changeStateTo("Suspended"));
            statePrepared_h2.onEvent(whenSequencesAreInState("Prepared", new String[]{"H1-H2", "H2-H3"}), Event.changeStateTo("Prepared"));
            statePrepared_h2.onEvent(whenSequencesAreInState("Preparing", new String[]{"H1-H2", "H2-H3"}), Event.changeStateTo("Preparing"));
            statePrepared_h2.onEvent("Consistency Group Not Active Event", Event.runOp("SUSPEND_OPH2", "INIT"));
            // Only this H2 combined state also reacts to H1-H3 copying but not recoverable,
            // although H1-H3 is not in its participating sequences.
            statePrepared_h2.onEvent("ALL H1-H2 COPYING BUT NOT RECOVERABLE", Event.changeStateTo("Preparing"));
            statePrepared_h2.onEvent("ALL H1-H3 COPYING BUT NOT RECOVERABLE", Event.changeStateTo("Preparing"));
            statePrepared_h2.onEvent("Switch to H1H2", Event.runOp("HYPERSWAP_EVENT_H2H1_OP"));
            statePrepared_h2.onEvent("Switch to H2H1", Event.runOp("HYPERSWAP_EVENT_H1H2_OP"));
            statePrepared_h2.onEvent("hyperswap event", Event.runOp("HYPERSWAP_EVENT_H2H1_OP", "INIT"));

            statePrepared_h2.hasCommand("Start H2->H1", UserCommand.commandRuns("START_H2H1_BOTH_ACTIVE_OPH2", "INIT"));
            statePrepared_h2.hasCommand("StartGM H2->H3", UserCommand.commandRuns("START_H2H3_BOTH_ACTIVE_OPH2", "INIT"));
            statePrepared_h2.hasCommand("Start H2->H1 H2->H3", UserCommand.commandRuns("START_OPH2", "INIT"));
            statePrepared_h2.hasCommand("Suspend", UserCommand.commandRuns("SUSPEND_OPH2", "INIT"));
            statePrepared_h2.hasCommand("SuspendH2H1", UserCommand.commandRuns("SUSPENDH2H1_OPH2", "INIT"));
            statePrepared_h2.hasCommand("SuspendH2H3", UserCommand.commandRuns("SUSPENDH2H3_OPH2", "INIT"));
            statePrepared_h2.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE_OP", "INIT"));
            statePrepared_h2.hasCommand("TerminateH2H1", UserCommand.commandRuns("TERMINATE_H2H1_H2OP", "INIT"));
            statePrepared_h2.hasCommand("TerminateH2H3", UserCommand.commandRuns("TERMINATE_H2H3_H2OP", "INIT"));
            statePrepared_h2.hasCommand("HyperSwap H1", UserCommand.commandRuns("HYPERSWAP_H2H1_OP", "INIT").withChecks(12));

            State statePrepared_H3_h1h3 = new State("Prepared").addToMode(statesH3_h1h3_only);
            ArrayList preparedH3_H1H3seqs = new ArrayList<>();
            preparedH3_H1H3seqs.add("H1-H3");
            statePrepared_H3_h1h3.setParticipatingSeqs(preparedH3_H1H3seqs);
            statePrepared_H3_h1h3.onEvent("ALL H1-H3Defined", Event.runOp("MOVE_BACK_TO_DEFINED_OP", "INIT").inCase(UserCommand.CmdConditional.H1H3_SHADOWING));
            statePrepared_H3_h1h3.onEvent("ALL H1-H3Suspended", Event.changeStateTo("Suspended").inCase(UserCommand.CmdConditional.H1H3_SHADOWING));
            statePrepared_H3_h1h3.onEvent("ALL H1-H3Prepared", Event.changeStateTo("Prepared").inCase(UserCommand.CmdConditional.H1H3_SHADOWING));


            // Restart needs the pair to be activated, while Suspend needs it to be shadowing; the
            // two guards differ on purpose of the condition enum and must not be swapped.
            statePrepared_H3_h1h3.hasCommand("StartGM H3->H1", UserCommand.commandRuns(UserCommand.run("StartGM H3->H1", "RESTART_H3H1_OPH3", "INIT").inCase(UserCommand.CmdConditional.H1H3_ACTIVATED)));
            statePrepared_H3_h1h3.hasCommand("SuspendH3H1", UserCommand.commandRuns(UserCommand.run("SuspendH3H1", "SUSPEND_H3H1_ONLY_OPH3", "INIT").inCase(UserCommand.CmdConditional.H1H3_SHADOWING)));
            statePrepared_H3_h1h3.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE_H3_OP", "INIT"));

            State statePrepared_H3_h2h3 = new State("Prepared").addToMode(statesH3_h2h3_only);
            ArrayList preparedH3_H2H3seqs = new ArrayList<>();
            preparedH3_H2H3seqs.add("H2-H3");
            statePrepared_H3_h2h3.setParticipatingSeqs(preparedH3_H2H3seqs);
            statePrepared_H3_h2h3.onEvent("ALL H2-H3Defined", Event.runOp("MOVE_BACK_TO_DEFINED_OP", "INIT").inCase(UserCommand.CmdConditional.H2H3_SHADOWING));
            statePrepared_H3_h2h3.onEvent("ALL H2-H3Suspended", Event.changeStateTo("Suspended").inCase(UserCommand.CmdConditional.H2H3_SHADOWING));
            statePrepared_H3_h2h3.onEvent("ALL H2-H3Prepared", Event.changeStateTo("Prepared").inCase(UserCommand.CmdConditional.H2H3_SHADOWING));


            statePrepared_H3_h2h3.hasCommand("StartGM H3->H2", UserCommand.commandRuns(UserCommand.run("StartGM H3->H2", "RESTART_H3H2_OPH3", "INIT").inCase(UserCommand.CmdConditional.H2H3_ACTIVATED)));
            statePrepared_H3_h2h3.hasCommand("SuspendH3H2", UserCommand.commandRuns(UserCommand.run("SuspendH3H2", "SUSPEND_H3H2_ONLY_OPH3", "INIT").inCase(UserCommand.CmdConditional.H2H3_SHADOWING)));
            statePrepared_H3_h2h3.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE_H3_OP", "INIT"));


            // Suspended states of the single-pair modes offer a recover command for the target of
            // that pair and no Suspend command.
            State stateSuspended_h1_h1h2_only = new State("Suspended").addToModes(statesH1_H1H2_ONLY);
            stateSuspended_h1_h1h2_only.setParticipatingSeqs(functionalSeqs);
            stateSuspended_h1_h1h2_only.onEvent("ALL H1-H2Defined", Event.runOp("MOVE_BACK_TO_DEFINED_OP", "INIT"));
            stateSuspended_h1_h1h2_only.onEvent("ALL H1-H2Suspended", Event.changeStateTo("Suspended"));
            stateSuspended_h1_h1h2_only.onEvent("ALL H1-H2Preparing", Event.changeStateTo("Preparing"));
            stateSuspended_h1_h1h2_only.onEvent("ALL H1-H2Prepared", Event.changeStateTo("Prepared"));
            stateSuspended_h1_h1h2_only.onEvent("Consistency Group Not Active Event", Event.runOp("SUSPEND_H1H2_ONLY_OPH1", "INIT"));
            stateSuspended_h1_h1h2_only.onEvent("ALL H1-H2 COPYING BUT NOT RECOVERABLE", Event.changeStateTo("Preparing"));
            stateSuspended_h1_h1h2_only.onEvent("ALL H1-H2Target Available", Event.runOp("RECOVER_H2_H1H2_ONLY"));
            stateSuspended_h1_h1h2_only.onEvent("Switch to H1H2", Event.runOp("HYPERSWAP_EVENT_H2H1_H1H2_ONLY_OP"));
            stateSuspended_h1_h1h2_only.onEvent("Switch to H2H1", Event.runOp("HYPERSWAP_EVENT_H1H2_H1H2_ONLY_OP"));


            stateSuspended_h1_h1h2_only.hasCommand("Start H1->H2", UserCommand.commandRuns("START_H1H2_OPH1", "INIT"));
            stateSuspended_h1_h1h2_only.hasCommand("StartGM H1->H3", UserCommand.commandRuns("START_H1H3_BOTH_ACTIVE_OPH1", "INIT"));
            stateSuspended_h1_h1h2_only.hasCommand("Start H1->H2 H1->H3", UserCommand.commandRuns("START_OPH1", "INIT"));
            stateSuspended_h1_h1h2_only.hasCommand("RecoverH2", UserCommand.commandRuns("RECOVER_H2_H1H2_ONLY", "INIT"));
            stateSuspended_h1_h1h2_only.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE_OP", "INIT"));

            State stateSuspended_h2_h1h2_only = new State("Suspended").addToModes(statesH2_H1H2_ONLY);
            stateSuspended_h2_h1h2_only.setParticipatingSeqs(functionalSeqs);
            stateSuspended_h2_h1h2_only.onEvent("ALL H1-H2Defined", Event.runOp("MOVE_BACK_TO_DEFINED_OP", "INIT"));
            stateSuspended_h2_h1h2_only.onEvent("ALL H1-H2Suspended", Event.changeStateTo("Suspended"));
            stateSuspended_h2_h1h2_only.onEvent("ALL H1-H2Preparing", Event.changeStateTo("Preparing"));
            stateSuspended_h2_h1h2_only.onEvent("ALL H1-H2Prepared", Event.changeStateTo("Prepared"));
            stateSuspended_h2_h1h2_only.onEvent("Consistency Group Not Active Event", Event.runOp("SUSPEND_H2H1_ONLY_OPH2", "INIT"));
            stateSuspended_h2_h1h2_only.onEvent("ALL H1-H2 COPYING BUT NOT RECOVERABLE", Event.changeStateTo("Preparing"));
            stateSuspended_h2_h1h2_only.onEvent("ALL H1-H2Target Available", Event.runOp("RECOVER_H1_H1H2_ONLY"));
            stateSuspended_h2_h1h2_only.onEvent("Switch to H1H2", Event.runOp("HYPERSWAP_EVENT_H2H1_H1H2_ONLY_OP"));
            stateSuspended_h2_h1h2_only.onEvent("Switch to H2H1", Event.runOp("HYPERSWAP_EVENT_H1H2_H1H2_ONLY_OP"));


            stateSuspended_h2_h1h2_only.hasCommand("Start H2->H1", UserCommand.commandRuns("START_H2H1_OPH2", "INIT"));
            stateSuspended_h2_h1h2_only.hasCommand("StartGM H2->H3", UserCommand.commandRuns("START_H2H3_BOTH_ACTIVE_OPH2", "INIT"));
            stateSuspended_h2_h1h2_only.hasCommand("Start H2->H1 H2->H3", UserCommand.commandRuns("START_OPH2", "INIT"));
            stateSuspended_h2_h1h2_only.hasCommand("RecoverH1", UserCommand.commandRuns("RECOVER_H1_H1H2_ONLY", "INIT"));
            stateSuspended_h2_h1h2_only.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE_OP", "INIT"));

            State stateSuspended_h1_h1h3_only = new State("Suspended").addToModes(statesH1_H1H3_ONLY);
            ArrayList suspendedH1H3_seqs = new ArrayList<>();
            suspendedH1H3_seqs.add("H1-H3");
            stateSuspended_h1_h1h3_only.setParticipatingSeqs(suspendedH1H3_seqs);
            stateSuspended_h1_h1h3_only.onEvent("ALL H1-H3Defined", Event.runOp("MOVE_BACK_TO_DEFINED_OP", "INIT"));
            stateSuspended_h1_h1h3_only.onEvent("ALL H1-H3Suspended", Event.changeStateTo("Suspended"));
            stateSuspended_h1_h1h3_only.onEvent("ALL H1-H3Preparing", Event.changeStateTo("Preparing"));
            stateSuspended_h1_h1h3_only.onEvent("ALL H1-H3Prepared", Event.changeStateTo("Prepared"));
            stateSuspended_h1_h1h3_only.onEvent("Consistency Group Not Active Event", Event.runOp("SUSPEND_H1H3_ONLY_OPH1", "INIT"));
            stateSuspended_h1_h1h3_only.onEvent("ALL H1-H3 COPYING BUT NOT RECOVERABLE", Event.changeStateTo("Preparing"));
            stateSuspended_h1_h1h3_only.onEvent("ALL H1-H3Target Available", Event.runOp("RECOVER_H3_H1H3_ONLY"));
            stateSuspended_h1_h1h3_only.onEvent("Switch to H1H3", Event.runOp("START_H1H3_OPH1"));
            stateSuspended_h1_h1h3_only.onEvent("Switch to H3H1", Event.runOp("START_H1H3_OPH1"));

            stateSuspended_h1_h1h3_only.hasCommand("StartGM H1->H3", UserCommand.commandRuns("START_H1H3_OPH1", "INIT"));
            stateSuspended_h1_h1h3_only.hasCommand("Start H1->H2", UserCommand.commandRuns("START_H1H2_BOTH_ACTIVE_OPH1", "INIT"));
            stateSuspended_h1_h1h3_only.hasCommand("Start H1->H2 H1->H3", UserCommand.commandRuns("START_OPH1", "INIT"));
            stateSuspended_h1_h1h3_only.hasCommand("RecoverH3", UserCommand.commandRuns("RECOVER_H3_H1H3_ONLY", "INIT"));
            stateSuspended_h1_h1h3_only.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE_OP", "INIT"));

            State stateSuspended_h2_h2h3_only = new State("Suspended").addToModes(statesH2_H2H3_ONLY);
            ArrayList suspendedH2H3_seqs = new ArrayList<>();
            suspendedH2H3_seqs.add("H2-H3");
            stateSuspended_h2_h2h3_only.setParticipatingSeqs(suspendedH2H3_seqs);
            stateSuspended_h2_h2h3_only.onEvent("ALL H2-H3Defined", Event.runOp("MOVE_BACK_TO_DEFINED_OP", "INIT"));
            stateSuspended_h2_h2h3_only.onEvent("ALL H2-H3Suspended", Event.changeStateTo("Suspended"));
            stateSuspended_h2_h2h3_only.onEvent("ALL H2-H3Preparing", Event.changeStateTo("Preparing"));
            stateSuspended_h2_h2h3_only.onEvent("ALL H2-H3Prepared", Event.changeStateTo("Prepared"));
            stateSuspended_h2_h2h3_only.onEvent("Consistency Group Not Active Event", Event.runOp("SUSPEND_H2H3_ONLY_OPH2", "INIT"));
            stateSuspended_h2_h2h3_only.onEvent("ALL H2-H3 COPYING BUT NOT RECOVERABLE", Event.changeStateTo("Preparing"));
            stateSuspended_h2_h2h3_only.onEvent("ALL H2-H3Target Available", Event.runOp("RECOVER_H3_H2H3_ONLY"));
            stateSuspended_h2_h2h3_only.onEvent("Switch to H2H3", Event.runOp("START_H2H3_OPH2"));
            stateSuspended_h2_h2h3_only.onEvent("Switch to H3H2", Event.runOp("START_H2H3_OPH2"));
            stateSuspended_h2_h2h3_only.hasCommand("StartGM H2->H3", UserCommand.commandRuns("START_H2H3_OPH2", "INIT"));
            stateSuspended_h2_h2h3_only.hasCommand("Start H2->H1", UserCommand.commandRuns("START_H2H1_BOTH_ACTIVE_OPH2", "INIT"));
            stateSuspended_h2_h2h3_only.hasCommand("Start H2->H1 H2->H3", UserCommand.commandRuns("START_OPH2", "INIT"));
            stateSuspended_h2_h2h3_only.hasCommand("RecoverH3", UserCommand.commandRuns("RECOVER_H3_H2H3_ONLY", "INIT"));
            stateSuspended_h2_h2h3_only.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE_OP", "INIT"));

            // Marked transitioning, like every Suspended (Partial) and Target Available state. Its
            // transitions look only at H1-H2 events, even though H1-H3 also takes part.
            State stateSuspended_h1 = new State("Suspended").addToModes(statesH1);
            stateSuspended_h1.setTransitioningState(true);
            ArrayList stateSuspended_h1_seqs = new ArrayList<>();
            stateSuspended_h1_seqs.add("H1-H2");
            stateSuspended_h1_seqs.add("H1-H3");
            stateSuspended_h1.setParticipatingSeqs(stateSuspended_h1_seqs);
            stateSuspended_h1.onEvent("ALL H1-H2Defined", Event.changeStateTo("Defined"));
            stateSuspended_h1.onEvent("ALL H1-H2Suspended", Event.changeStateTo("Suspended"));
            stateSuspended_h1.onEvent("ALL H1-H2Preparing", Event.changeStateTo("Preparing"));
            stateSuspended_h1.onEvent("ALL H1-H2Prepared", Event.changeStateTo("Prepared"));
            stateSuspended_h1.onEvent("Consistency Group Not Active Event", Event.runOp("SUSPEND_OPH1", "INIT"));
            stateSuspended_h1.onEvent("ALL H1-H2 COPYING BUT NOT RECOVERABLE", Event.changeStateTo("Preparing"));
            stateSuspended_h1.onEvent("Switch to H1H2", Event.runOp("HYPERSWAP_EVENT_H2H1_OP"));
            stateSuspended_h1.onEvent("Switch to H2H1", Event.runOp("HYPERSWAP_EVENT_H1H2_OP"));

            stateSuspended_h1.hasCommand("Start H1->H2", UserCommand.commandRuns("START_H1H2_BOTH_ACTIVE_OPH1", "INIT"));
            stateSuspended_h1.hasCommand("StartGM H1->H3", UserCommand.commandRuns("START_H1H3_BOTH_ACTIVE_OPH1", "INIT"));
            stateSuspended_h1.hasCommand("Start H1->H2 H1->H3", UserCommand.commandRuns("START_OPH1", "INIT"));
            stateSuspended_h1.hasCommand("RecoverH2", UserCommand.commandRuns("RECOVER_H2_OPH1", "INIT"));
            stateSuspended_h1.hasCommand("RecoverH3", UserCommand.commandRuns("RECOVER_H3_OPH1", "INIT"));

            // Failover is offered only while that pair is not shadowing.
            stateSuspended_h1.hasCommand("FailoverH2",
                    UserCommand.commandRuns(UserCommand.run("FailoverH2", "FAILOVER_H2_OPH1", "INIT").inCase(allSeqsInMode("_NOT_SHADOWING", new String[]{"H1-H2"}))));
            stateSuspended_h1.hasCommand("FailoverH3",
                    UserCommand.commandRuns(UserCommand.run("FailoverH3", "FAILOVER_H3_OPH1", "INIT").inCase(allSeqsInMode("_NOT_SHADOWING", new String[]{"H1-H3"}))));

            stateSuspended_h1.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE_OP", "INIT"));
            // Terminating one pair requires that neither pair is Target Available. This run has no
            // "INIT" argument, unlike the plain Terminate.
            stateSuspended_h1.hasCommand("TerminateH1H2",
                    UserCommand.commandRuns(UserCommand.run("TerminateH1H2", "TERMINATE_H1H2_H1OP")
                            .inCase(UserCommand.CmdConditional.H1H3_NOT_TA, UserCommand.CmdConditional.H1H2_NOT_TA)));
            stateSuspended_h1.hasCommand("TerminateH1H3",
                    UserCommand.commandRuns(UserCommand.run("TerminateH1H3", "TERMINATE_H1H3_H1OP")
                            .inCase(UserCommand.CmdConditional.H1H3_NOT_TA, UserCommand.CmdConditional.H1H2_NOT_TA)));

            State stateSuspended_h2 = new State("Suspended").addToModes(statesH2);
            stateSuspended_h2.setTransitioningState(true);
            ArrayList stateSuspended_h2_seqs = new ArrayList<>();
            stateSuspended_h2_seqs.add("H1-H2");
            stateSuspended_h2_seqs.add("H2-H3");
            stateSuspended_h2.setParticipatingSeqs(stateSuspended_h2_seqs);
            stateSuspended_h2.onEvent("ALL H1-H2Defined", Event.changeStateTo("Defined"));
            stateSuspended_h2.onEvent("ALL H1-H2Suspended", Event.changeStateTo("Suspended"));
            stateSuspended_h2.onEvent("ALL H1-H2Preparing", Event.changeStateTo("Preparing"));
            stateSuspended_h2.onEvent("ALL H1-H2Prepared", Event.changeStateTo("Prepared"));
            stateSuspended_h2.onEvent("ALL H1-H2 COPYING BUT NOT RECOVERABLE", Event.changeStateTo("Preparing"));
            stateSuspended_h2.onEvent("Consistency Group Not Active Event", Event.runOp("SUSPEND_OPH2", "INIT"));
            stateSuspended_h2.onEvent("Switch to H1H2", Event.runOp("HYPERSWAP_EVENT_H2H1_OP"));
            stateSuspended_h2.onEvent("Switch to H2H1", Event.runOp("HYPERSWAP_EVENT_H1H2_OP"));

            stateSuspended_h2.hasCommand("Start H2->H1", UserCommand.commandRuns("START_H2H1_BOTH_ACTIVE_OPH2", "INIT"));
            stateSuspended_h2.hasCommand("StartGM H2->H3", UserCommand.commandRuns("START_H2H3_BOTH_ACTIVE_OPH2", "INIT"));
            stateSuspended_h2.hasCommand("Start H2->H1 H2->H3", UserCommand.commandRuns("START_OPH2", "INIT"));
            stateSuspended_h2.hasCommand("RecoverH1", UserCommand.commandRuns("RECOVER_H1_OPH2", "INIT"));
            stateSuspended_h2.hasCommand("RecoverH3", UserCommand.commandRuns("RECOVER_H3_OPH2", "INIT"));

            stateSuspended_h2.hasCommand("FailoverH1",
                    UserCommand.commandRuns(UserCommand.run("FailoverH1", "FAILOVER_H1_OPH2", "INIT").inCase(allSeqsInMode("_NOT_SHADOWING", new String[]{"H1-H2"}))));
            stateSuspended_h2.hasCommand("FailoverH3",
                    UserCommand.commandRuns(UserCommand.run("FailoverH3", "FAILOVER_H3_OPH2", "INIT").inCase(allSeqsInMode("_NOT_SHADOWING", new String[]{"H2-H3"}))));

            stateSuspended_h2.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE_OP", "INIT"));
            stateSuspended_h2.hasCommand("TerminateH2H1",
                    UserCommand.commandRuns(UserCommand.run("TerminateH2H1", "TERMINATE_H2H1_H2OP")
                            .inCase(UserCommand.CmdConditional.H2H3_NOT_TA, UserCommand.CmdConditional.H1H2_NOT_TA)));
            stateSuspended_h2.hasCommand("TerminateH2H3",
                    UserCommand.commandRuns(UserCommand.run("TerminateH2H3", "TERMINATE_H2H3_H2OP")
                            .inCase(UserCommand.CmdConditional.H2H3_NOT_TA, UserCommand.CmdConditional.H1H2_NOT_TA)));

            // Suspended is entered on the activated guard while the other transitions use the
            // shadowing guard. Target Available runs recover with no guard.
            State stateSuspended_H3_h1h3 = new State("Suspended").addToMode(statesH3_h1h3_only);
            ArrayList suspendedH3_H1H3seqs = new ArrayList<>();
            suspendedH3_H1H3seqs.add("H1-H3");
            stateSuspended_H3_h1h3.setParticipatingSeqs(suspendedH3_H1H3seqs);
            stateSuspended_H3_h1h3.onEvent("ALL H1-H3Defined", Event.runOp("MOVE_BACK_TO_DEFINED_OP", "INIT").inCase(UserCommand.CmdConditional.H1H3_SHADOWING));
            stateSuspended_H3_h1h3.onEvent("ALL H1-H3Suspended", Event.changeStateTo("Suspended").inCase(UserCommand.CmdConditional.H1H3_ACTIVATED));
            stateSuspended_H3_h1h3.onEvent("ALL H1-H3Preparing", Event.changeStateTo("Preparing").inCase(UserCommand.CmdConditional.H1H3_SHADOWING));
            stateSuspended_H3_h1h3.onEvent("ALL H1-H3Prepared", Event.changeStateTo("Prepared").inCase(UserCommand.CmdConditional.H1H3_SHADOWING));
            stateSuspended_H3_h1h3.onEvent("ALL H1-H3Target Available", Event.runOp("RECOVER_H1_OPH3"));

            stateSuspended_H3_h1h3.hasCommand("StartGM H3->H1", UserCommand.commandRuns(UserCommand.run("StartGM H3->H1", "RESTART_H3H1_OPH3", "INIT").inCase(UserCommand.CmdConditional.H1H3_ACTIVATED)));
            stateSuspended_H3_h1h3.hasCommand("SuspendH3H1", UserCommand.commandRuns(UserCommand.run("SuspendH3H1", "SUSPEND_H3H1_ONLY_OPH3", "INIT").inCase(UserCommand.CmdConditional.H1H3_SHADOWING)));
            stateSuspended_H3_h1h3.hasCommand("RecoverH1", UserCommand.commandRuns(UserCommand.run("RecoverH1", "RECOVER_H1_OPH3", "INIT").inCase(UserCommand.CmdConditional.H1H3_ACTIVATED)));
            stateSuspended_H3_h1h3.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE_H3_OP", "INIT"));


            State stateSuspended_H3_h2h3 = new State("Suspended").addToMode(statesH3_h2h3_only);
            ArrayList suspendedH3_H2H3seqs = new ArrayList<>();
            suspendedH3_H2H3seqs.add("H2-H3");
            stateSuspended_H3_h2h3.setParticipatingSeqs(suspendedH3_H2H3seqs);
            stateSuspended_H3_h2h3.onEvent("ALL H2-H3Defined", Event.runOp("MOVE_BACK_TO_DEFINED_OP", "INIT").inCase(UserCommand.CmdConditional.H2H3_SHADOWING));
            stateSuspended_H3_h2h3.onEvent("ALL H2-H3Suspended", Event.changeStateTo("Suspended").inCase(UserCommand.CmdConditional.H2H3_ACTIVATED));
            stateSuspended_H3_h2h3.onEvent("ALL H2-H3Preparing", Event.changeStateTo("Preparing").inCase(UserCommand.CmdConditional.H2H3_SHADOWING));
            stateSuspended_H3_h2h3.onEvent("ALL H2-H3Prepared", Event.changeStateTo("Prepared").inCase(UserCommand.CmdConditional.H2H3_SHADOWING));
            stateSuspended_H3_h2h3.onEvent("ALL H2-H3Target Available", Event.runOp("RECOVER_H2_OPH3"));

            stateSuspended_H3_h2h3.hasCommand("StartGM H3->H2", UserCommand.commandRuns(UserCommand.run("StartGM H3->H2", "RESTART_H3H2_OPH3", "INIT").inCase(UserCommand.CmdConditional.H2H3_ACTIVATED)));
            stateSuspended_H3_h2h3.hasCommand("SuspendH3H2", UserCommand.commandRuns(UserCommand.run("SuspendH3H2", "SUSPEND_H3H2_ONLY_OPH3", "INIT").inCase(UserCommand.CmdConditional.H2H3_SHADOWING)));
            stateSuspended_H3_h2h3.hasCommand("RecoverH2", UserCommand.commandRuns(UserCommand.run("RecoverH2", "RECOVER_H2_OPH3", "INIT").inCase(UserCommand.CmdConditional.H2H3_ACTIVATED)));
            stateSuspended_H3_h2h3.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE_H3_OP", "INIT"));

            // One state shared by the combined H1 mode set and both H1 single-pair sets. "ALL
            // SEQUENCES NOT SHADOWING" moves it to fully Suspended.
            State stateSuspended_partial_h1 = new State("Suspended (Partial)").addToModes(statesH1, statesH1_H1H2_ONLY, statesH1_H1H3_ONLY);
            stateSuspended_partial_h1.setTransitioningState(true);
            ArrayList stateSuspended_partial_h1_seqs = new ArrayList<>();
            stateSuspended_partial_h1_seqs.add("H1-H2");
            stateSuspended_partial_h1_seqs.add("H1-H3");
            stateSuspended_partial_h1.setParticipatingSeqs(stateSuspended_partial_h1_seqs);
            stateSuspended_partial_h1.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
            stateSuspended_partial_h1.onEvent("ALL SEQUENCES NOT SHADOWING", Event.changeStateTo("Suspended"));
            stateSuspended_partial_h1.onEvent(whenSequencesAreInState("Suspended", new String[]{"H1-H2", "H1-H3"}), Event.changeStateTo("Suspended"));
            stateSuspended_partial_h1.onEvent(whenSequencesAreInState("Prepared", new String[]{"H1-H2", "H1-H3"}), Event.changeStateTo("Prepared"));
            stateSuspended_partial_h1.onEvent(whenSequencesAreInState("Preparing", new String[]{"H1-H2", "H1-H3"}), Event.changeStateTo("Preparing"));
            stateSuspended_partial_h1.onEvent("Consistency Group Not Active Event", Event.runOp("SUSPEND_OPH1", "INIT"));
            stateSuspended_partial_h1.onEvent("ALL H1-H2 COPYING BUT NOT RECOVERABLE", Event.changeStateTo("Preparing"));
            stateSuspended_partial_h1.onEvent("Switch to H1H2", Event.runOp("HYPERSWAP_EVENT_H2H1_OP"));
            stateSuspended_partial_h1.onEvent("Switch to H2H1", Event.runOp("HYPERSWAP_EVENT_H1H2_OP"));
            // Starting one pair is allowed only while the other pair is not Preparing; the
            // combined start needs both not Preparing.
            stateSuspended_partial_h1.hasCommand("Start H1->H2", UserCommand.commandRuns(UserCommand.run("Start H1->H2", "START_H1H2_BOTH_ACTIVE_OPH1", "INIT").inCase(UserCommand.CmdConditional.H1H3_NOT_PREPARING)));
            stateSuspended_partial_h1.hasCommand("StartGM H1->H3", UserCommand.commandRuns(UserCommand.run("StartGM H1->H3", "START_H1H3_BOTH_ACTIVE_OPH1", "INIT").inCase(UserCommand.CmdConditional.H1H2_NOT_PREPARING)));
            stateSuspended_partial_h1.hasCommand("Start H1->H2 H1->H3", UserCommand.commandRuns(UserCommand.run("Start H1->H2 H1->H3", "START_OPH1", "INIT").inCase(UserCommand.CmdConditional.H1H3_NOT_PREPARING, UserCommand.CmdConditional.H1H2_NOT_PREPARING)));
            stateSuspended_partial_h1.hasCommand("Suspend", UserCommand.commandRuns("SUSPEND_OPH1", "INIT"));
            // Suspending one pair is offered only while that pair is shadowing.
            stateSuspended_partial_h1.hasCommand("SuspendH1H2", UserCommand.commandRuns(UserCommand.run("SuspendH1H2", "SUSPENDH1H2_OPH1", "INIT").inCase(allSeqsInMode("_SHADOWING", new String[]{"H1-H2"}))));
            stateSuspended_partial_h1.hasCommand("SuspendH1H3", UserCommand.commandRuns(UserCommand.run("SuspendH1H3", "SUSPENDH1H3_OPH1", "INIT").inCase(allSeqsInMode("_SHADOWING", new String[]{"H1-H3"}))));
            stateSuspended_partial_h1.hasCommand("HyperSwap H2", UserCommand.commandRuns("HYPERSWAP_H1H2_OP", "INIT").withChecks(12));

            stateSuspended_partial_h1.hasCommand("FailoverH2", UserCommand.commandRuns(UserCommand.run("FailoverH2", "FAILOVER_H2_OPH1", "INIT").inCase(allSeqsInMode("_NOT_SHADOWING", new String[]{"H1-H2"}))));
            stateSuspended_partial_h1.hasCommand("FailoverH3", UserCommand.commandRuns(UserCommand.run("FailoverH3", "FAILOVER_H3_OPH1", "INIT").inCase(allSeqsInMode("_NOT_SHADOWING", new String[]{"H1-H3"}))));
            stateSuspended_partial_h1.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE_OP", "INIT"));
            // Two runs for the same command, told apart by which pair is activated and which is
            // not shadowing. If H1-H2 is activated and H1-H3 is not shadowing, success moves to
            // Suspended. In the reverse case it moves to Preparing, since the pair left behind is
            // still copying.
            stateSuspended_partial_h1.hasCommand("TerminateH1H2", UserCommand.commandRuns(UserCommand.run("TerminateH1H2", "TERMINATE_H1_H1H2_SET_STATE_OP")
                    .inCase(allSeqsInMode("_ACTIVATED", new String[]{"H1-H2"}), allSeqsInMode("_NOT_SHADOWING", new String[]{"H1-H3"}), UserCommand.CmdConditional.H1H3_NOT_TA, UserCommand.CmdConditional.H1H2_NOT_TA).onSuccess("Suspended"),
                    UserCommand.run("TerminateH1H2", "TERMINATE_H1_H1H2_SET_STATE_OP")
                            .inCase(allSeqsInMode("_NOT_SHADOWING", new String[]{"H1-H2"}), allSeqsInMode("_ACTIVATED", new String[]{"H1-H3"}), UserCommand.CmdConditional.H1H3_NOT_TA, UserCommand.CmdConditional.H1H2_NOT_TA).onSuccess("Preparing")));
            stateSuspended_partial_h1.hasCommand("TerminateH1H3", UserCommand.commandRuns(UserCommand.run("TerminateH1H3", "TERMINATE_H1_H1H3_SET_STATE_OP")
                    .inCase(allSeqsInMode("_ACTIVATED", new String[]{"H1-H3"}), allSeqsInMode("_NOT_SHADOWING", new String[]{"H1-H2"}), UserCommand.CmdConditional.H1H3_NOT_TA, UserCommand.CmdConditional.H1H2_NOT_TA).onSuccess("Suspended"),
                    UserCommand.run("TerminateH1H3", "TERMINATE_H1_H1H3_SET_STATE_OP")
                            .inCase(allSeqsInMode("_NOT_SHADOWING", new String[]{"H1-H3"}), allSeqsInMode("_ACTIVATED", new String[]{"H1-H2"}), UserCommand.CmdConditional.H1H3_NOT_TA, UserCommand.CmdConditional.H1H2_NOT_TA).onSuccess("Preparing")));
            // H2 mirror of the partial state above, shared by the combined H2 set and both H2
            // single-pair sets.
            State stateSuspended_partial_h2 = new State("Suspended (Partial)").addToModes(statesH2, statesH2_H1H2_ONLY, statesH2_H2H3_ONLY);
            stateSuspended_partial_h2.setTransitioningState(true);
            ArrayList stateSuspended_partial_h2_seqs = new ArrayList<>();
            stateSuspended_partial_h2_seqs.add("H1-H2");
            stateSuspended_partial_h2_seqs.add("H2-H3");
            stateSuspended_partial_h2.setParticipatingSeqs(stateSuspended_partial_h2_seqs);
            stateSuspended_partial_h2.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
            stateSuspended_partial_h2.onEvent("ALL SEQUENCES NOT SHADOWING", Event.changeStateTo("Suspended"));
            stateSuspended_partial_h2.onEvent(whenSequencesAreInState("Suspended", new String[]{"H1-H2", "H2-H3"}), Event.changeStateTo("Suspended"));
            stateSuspended_partial_h2.onEvent(whenSequencesAreInState("Prepared", new String[]{"H1-H2", "H2-H3"}), Event.changeStateTo("Prepared"));
            stateSuspended_partial_h2.onEvent(whenSequencesAreInState("Preparing", new String[]{"H1-H2", "H2-H3"}), Event.changeStateTo("Preparing"));
            stateSuspended_partial_h2.onEvent("Consistency Group Not Active Event", Event.runOp("SUSPEND_OPH2", "INIT"));
            stateSuspended_partial_h2.onEvent("ALL H1-H2 COPYING BUT NOT RECOVERABLE", Event.changeStateTo("Preparing"));
            stateSuspended_partial_h2.onEvent("Switch to H1H2", Event.runOp("HYPERSWAP_EVENT_H2H1_OP"));
            stateSuspended_partial_h2.onEvent("Switch to H2H1", Event.runOp("HYPERSWAP_EVENT_H1H2_OP"));
            stateSuspended_partial_h2.hasCommand("Start H2->H1", UserCommand.commandRuns(UserCommand.run("Start H2->H1", "START_H2H1_BOTH_ACTIVE_OPH2", "INIT").inCase(UserCommand.CmdConditional.H2H3_NOT_PREPARING)));
            stateSuspended_partial_h2.hasCommand("StartGM H2->H3", UserCommand.commandRuns(UserCommand.run("StartGM H2->H3", "START_H2H3_BOTH_ACTIVE_OPH2", "INIT").inCase(UserCommand.CmdConditional.H1H2_NOT_PREPARING)));
            stateSuspended_partial_h2.hasCommand("Start H2->H1 H2->H3", UserCommand.commandRuns(UserCommand.run("Start H2->H1 H2->H3", "START_OPH2", "INIT").inCase(UserCommand.CmdConditional.H2H3_NOT_PREPARING, UserCommand.CmdConditional.H1H2_NOT_PREPARING)));
            stateSuspended_partial_h2.hasCommand("Suspend", UserCommand.commandRuns("SUSPEND_OPH2", "INIT"));
            stateSuspended_partial_h2.hasCommand("SuspendH2H1", UserCommand.commandRuns(UserCommand.run("SuspendH2H1", "SUSPENDH2H1_OPH2", "INIT").inCase(allSeqsInMode("_SHADOWING", new String[]{"H1-H2"}))));
            stateSuspended_partial_h2.hasCommand("SuspendH2H3", UserCommand.commandRuns(UserCommand.run("SuspendH2H3", "SUSPENDH2H3_OPH2", "INIT").inCase(allSeqsInMode("_SHADOWING", new String[]{"H2-H3"}))));
            stateSuspended_partial_h2.hasCommand("HyperSwap H1", UserCommand.commandRuns("HYPERSWAP_H2H1_OP", "INIT").withChecks(12));

            stateSuspended_partial_h2.hasCommand("FailoverH1", UserCommand.commandRuns(UserCommand.run("FailoverH1", "FAILOVER_H1_OPH2", "INIT").inCase(allSeqsInMode("_NOT_SHADOWING", new String[]{"H1-H2"}))));
            stateSuspended_partial_h2.hasCommand("FailoverH3", UserCommand.commandRuns(UserCommand.run("FailoverH3", "FAILOVER_H3_OPH2", "INIT").inCase(allSeqsInMode("_NOT_SHADOWING", new String[]{"H2-H3"}))));

            stateSuspended_partial_h2.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE_OP", "INIT"));
            // As for H1: the onSuccess target follows which of H1-H2 and H2-H3 stays activated.
            stateSuspended_partial_h2.hasCommand("TerminateH2H1", UserCommand.commandRuns(
                    UserCommand.run("TerminateH2H1", "TERMINATE_H2_H1H2_SET_STATE_OP")
                            .inCase(allSeqsInMode("_ACTIVATED", new String[]{"H1-H2"}), allSeqsInMode("_NOT_SHADOWING", new String[]{"H2-H3"}), UserCommand.CmdConditional.H2H3_NOT_TA, UserCommand.CmdConditional.H1H2_NOT_TA).onSuccess("Suspended"),
                    UserCommand.run("TerminateH2H1", "TERMINATE_H2_H1H2_SET_STATE_OP")
                            .inCase(allSeqsInMode("_NOT_SHADOWING", new String[]{"H1-H2"}), allSeqsInMode("_ACTIVATED", new String[]{"H2-H3"}), UserCommand.CmdConditional.H2H3_NOT_TA, UserCommand.CmdConditional.H1H2_NOT_TA).onSuccess("Preparing")));
            stateSuspended_partial_h2.hasCommand("TerminateH2H3", UserCommand.commandRuns(
                    UserCommand.run("TerminateH2H3", "TERMINATE_H2_H2H3_SET_STATE_OP")
                            .inCase(allSeqsInMode("_ACTIVATED", new String[]{"H2-H3"}), allSeqsInMode("_NOT_SHADOWING", new String[]{"H1-H2"}), UserCommand.CmdConditional.H2H3_NOT_TA, UserCommand.CmdConditional.H1H2_NOT_TA).onSuccess("Suspended"),
                    UserCommand.run("TerminateH2H3", "TERMINATE_H2_H2H3_SET_STATE_OP")
                            .inCase(allSeqsInMode("_NOT_SHADOWING", new String[]{"H2-H3"}), allSeqsInMode("_ACTIVATED", new String[]{"H1-H2"}), UserCommand.CmdConditional.H2H3_NOT_TA, UserCommand.CmdConditional.H1H2_NOT_TA).onSuccess("Preparing")));

            // In Target Available, commands depend on the role the session was started from
            // (SESS_START_ROLE_*). Each role sees only its own start, recover, confirm and
            // re-enable commands.
            State statetgtAvail_H1 = new State("Target Available").addToMode(statesH1);
            statetgtAvail_H1.setTransitioningState(true);
            ArrayList taH1_seqs = new ArrayList<>();
            taH1_seqs.add("H1-H2");
            taH1_seqs.add("H1-H3");
            statetgtAvail_H1.setParticipatingSeqs(taH1_seqs);
            // Both runs can match when the session started at H1 and H2-H3 is activated; the
            // BOTH_ACTIVE run is listed first and the plain run follows as the fallback.
            statetgtAvail_H1.hasCommand("Start H1->H2",
                    UserCommand.commandRuns(UserCommand.run("Start H1->H2", "START_H1H2_BOTH_ACTIVE_OPH1").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1, allSeqsInMode("_ACTIVATED", new String[]{"H2-H3"})),
                            UserCommand.run("Start H1->H2", "START_H1H2_OPH1").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1)));
            statetgtAvail_H1.hasCommand("Start H2->H1",
                    UserCommand.commandRuns(UserCommand.run("Start H2->H1", "START_H2H1_BOTH_ACTIVE_OPH2").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2, allSeqsInMode("_ACTIVATED", new String[]{"H2-H3"}), allSeqsInMode("_ACTIVATED", new String[]{"H2-H3"})),
                            UserCommand.run("Start H2->H1", "START_H2H1_OPH2").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2, allSeqsInMode("_ACTIVATED", new String[]{"H2-H3"}))));
            statetgtAvail_H1.hasCommand("StartGM H1->H3",
                    UserCommand.commandRuns(UserCommand.run("StartGM H1->H3", "START_H1H3_BOTH_ACTIVE_OPH1").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1, allSeqsInMode("_ACTIVATED", new String[]{"H1-H2"}), allSeqsInMode("_ACTIVATED", new String[]{"H1-H3"})),
                            UserCommand.run("StartGM H1->H3", "START_H1H3_OPH1").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1, allSeqsInMode("_ACTIVATED", new String[]{"H1-H3"}))));
            statetgtAvail_H1.hasCommand("StartGM H2->H3",
                    UserCommand.commandRuns(UserCommand.run("StartGM H2->H3", "START_H2H3_BOTH_ACTIVE_OPH2").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2, allSeqsInMode("_ACTIVATED", new String[]{"H1-H2"})),
                            UserCommand.run("StartGM H2->H3", "START_H2H3_OPH2").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2)));

            statetgtAvail_H1.hasCommand("Start H1->H2 H1->H3", UserCommand.commandRuns(UserCommand.run("Start H1->H2 H1->H3", "START_OPH1", "INIT").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1, allSeqsInMode("_ACTIVATED", new String[]{"H1-H3"}))));
            statetgtAvail_H1.hasCommand("Start H2->H1 H2->H3", UserCommand.commandRuns(UserCommand.run("Start H2->H1 H2->H3", "START_OPH2", "INIT").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2, allSeqsInMode("_ACTIVATED", new String[]{"H1-H3"}))));
            statetgtAvail_H1.hasCommand("StartGM H3->H1", UserCommand.commandRuns(UserCommand.run("StartGM H3->H1", "RESTART_H3H1_OPH3", "INIT").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H3, allSeqsInMode("_ACTIVATED", new String[]{"H1-H3"}))));

            statetgtAvail_H1.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE_OP", "INIT"));
            // Confirm production at Site 1 is offered from the H2 or H3 start role; re-enable of
            // the original direction only from H1.
            statetgtAvail_H1.hasCommand("Confirm Production at Site 1",
                    UserCommand.commandRuns(UserCommand.run("Confirm Production at Site 1", "CONFIRM_PRODUCTION_AT_SITE_1_OP").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2).inCategory(5002),
                            UserCommand.run("Confirm Production at Site 1", "CONFIRM_PRODUCTION_AT_SITE_1_OP").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H3).inCategory(5002)));
            statetgtAvail_H1.hasCommand("Re-enable Original Direction",
                    UserCommand.commandRuns(UserCommand.run("Re-enable Original Direction", "REENABLE_ORIGINAL_DIRECTION_OP").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1).inCategory(5002)));
            statetgtAvail_H1.hasCommand("RecoverH1", UserCommand.commandRuns(UserCommand.run("RecoverH1", "RECOVER_H1_OPH2").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2)));
            statetgtAvail_H1.hasCommand("RecoverH3", UserCommand.commandRuns(UserCommand.run("RecoverH3", "RECOVER_H3_OPH2").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2)));

            // When H1-H2 settles as Suspended this state runs a move-back op instead of changing
            // state. Preparing or Prepared instead restarts the pair from H2.
            statetgtAvail_H1.onEvent("ALL H1-H2Suspended", Event.runOp("MOVE_BACK_TO_SUS_H2_OP", "INIT"));
            statetgtAvail_H1.onEvent("ALL H1-H2Preparing", Event.runOp("START_H2H1_OPH2"));
            statetgtAvail_H1.onEvent("ALL H1-H2Prepared", Event.runOp("START_H2H1_OPH2"));
            statetgtAvail_H1.onEvent("Switch to H1H2", Event.runOp("HYPERSWAP_EVENT_H2H1_OP"));
            statetgtAvail_H1.onEvent("Switch to H2H1", Event.runOp("HYPERSWAP_EVENT_H1H2_OP"));

            // After a hyperswap the H1 Target Available mode offers only H1 starts and Terminate.
            // Pair activity restarts with the BOTH_ACTIVE op.
            State statetgtAvail_H1_postHS = new State("Target Available").addToMode(statesH1_postHS);
            statetgtAvail_H1_postHS.setTransitioningState(true);
            ArrayList taH1_post_seqs = new ArrayList<>();
            taH1_post_seqs.add("H1-H2");
            taH1_post_seqs.add("H1-H3");
            statetgtAvail_H1_postHS.setParticipatingSeqs(taH1_post_seqs);
            statetgtAvail_H1_postHS.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE_OP", "INIT"));
            statetgtAvail_H1_postHS.hasCommand("Start H1->H2",
                    UserCommand.commandRuns(UserCommand.run("Start H1->H2", "START_H1H2_BOTH_ACTIVE_OPH1").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1, allSeqsInMode("_ACTIVATED", new String[]{"H2-H3"})),
                            UserCommand.run("Start H1->H2", "START_H1H2_OPH1").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1)));
            statetgtAvail_H1_postHS.hasCommand("StartGM H1->H3",
                    UserCommand.commandRuns(UserCommand.run("StartGM H1->H3", "START_H1H3_BOTH_ACTIVE_OPH1").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1, allSeqsInMode("_ACTIVATED", new String[]{"H1-H2"})),
                            UserCommand.run("StartGM H1->H3", "START_H1H3_OPH1").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1)));
            statetgtAvail_H1_postHS.hasCommand("Start H1->H2 H1->H3", UserCommand.commandRuns(UserCommand.run("Start H1->H2 H1->H3", "START_OPH1", "INIT").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1)));
            statetgtAvail_H1_postHS.onEvent("ALL H1-H2Preparing", Event.runOp("START_H1H2_BOTH_ACTIVE_OPH1"));
            statetgtAvail_H1_postHS.onEvent("ALL H1-H2Prepared", Event.runOp("START_H1H2_BOTH_ACTIVE_OPH1"));

            // Single-pair variant of the post-hyperswap mode. Here the Preparing and Prepared
            // events restart with the plain H1H2 op, not BOTH_ACTIVE.
            State statetgtAvail_H1_postHS_h1h2only = new State("Target Available").addToMode(statesH1_postHS_h1h2only);
            statetgtAvail_H1_postHS_h1h2only.setTransitioningState(true);
            ArrayList taH1_post_h1h2only_seqs = new ArrayList<>();
            taH1_post_h1h2only_seqs.add("H1-H2");

            statetgtAvail_H1_postHS_h1h2only.setParticipatingSeqs(taH1_post_h1h2only_seqs);
            statetgtAvail_H1_postHS_h1h2only.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE_OP", "INIT"));
            statetgtAvail_H1_postHS_h1h2only.hasCommand("Start H1->H2",
                    UserCommand.commandRuns(UserCommand.run("Start H1->H2", "START_H1H2_BOTH_ACTIVE_OPH1").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1, allSeqsInMode("_ACTIVATED", new String[]{"H2-H3"})),
                            UserCommand.run("Start H1->H2", "START_H1H2_OPH1").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1)));
            statetgtAvail_H1_postHS_h1h2only.hasCommand("StartGM H1->H3",
                    UserCommand.commandRuns(UserCommand.run("StartGM H1->H3", "START_H1H3_BOTH_ACTIVE_OPH1").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1, allSeqsInMode("_ACTIVATED", new String[]{"H1-H2"})),
                            UserCommand.run("StartGM H1->H3", "START_H1H3_OPH1").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1)));
            statetgtAvail_H1_postHS_h1h2only.onEvent("ALL H1-H2Preparing", Event.runOp("START_H1H2_OPH1"));
            statetgtAvail_H1_postHS_h1h2only.onEvent("ALL H1-H2Prepared", Event.runOp("START_H1H2_OPH1"));

            State statetgtAvail_H2 = new State("Target Available").addToMode(statesH2);
            statetgtAvail_H2.setTransitioningState(true);
            ArrayList taH2_seqs = new ArrayList<>();
            taH2_seqs.add("H1-H2");
            taH2_seqs.add("H2-H3");
            statetgtAvail_H2.setParticipatingSeqs(taH2_seqs);
            // "Start H1->H2" and "Start H2->H1" are registered twice in this state, first with a
            // single plain run and then with a BOTH_ACTIVE run plus a plain fallback.
            statetgtAvail_H2.hasCommand("Start H1->H2", UserCommand.commandRuns(UserCommand.run("Start H1->H2", "START_H1H2_OPH1", "INIT").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1)));
            statetgtAvail_H2.hasCommand("Start H2->H1", UserCommand.commandRuns(UserCommand.run("Start H2->H1", "START_H2H1_OPH2", "INIT").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2)));
            statetgtAvail_H2.hasCommand("Start H1->H2",
                    UserCommand.commandRuns(UserCommand.run("Start H1->H2", "START_H1H2_BOTH_ACTIVE_OPH1").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1, allSeqsInMode("_ACTIVATED", new String[]{"H2-H3"})),
                            UserCommand.run("Start H1->H2", "START_H1H2_OPH1").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1)));
            statetgtAvail_H2.hasCommand("Start H2->H1",
                    UserCommand.commandRuns(UserCommand.run("Start H2->H1", "START_H2H1_BOTH_ACTIVE_OPH2").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2, allSeqsInMode("_ACTIVATED", new String[]{"H2-H3"})),
                            UserCommand.run("Start H2->H1", "START_H2H1_OPH2").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2)));
            statetgtAvail_H2.hasCommand("StartGM H1->H3",
                    UserCommand.commandRuns(UserCommand.run("StartGM H1->H3", "START_H1H3_BOTH_ACTIVE_OPH1").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1, allSeqsInMode("_ACTIVATED", new String[]{"H1-H2"}), allSeqsInMode("_ACTIVATED", new String[]{"H1-H3"})),
                            UserCommand.run("StartGM H1->H3", "START_H1H3_OPH1").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1, allSeqsInMode("_ACTIVATED", new String[]{"H1-H3"}))));
            statetgtAvail_H2.hasCommand("StartGM H2->H3",
                    UserCommand.commandRuns(UserCommand.run("StartGM H2->H3", "START_H2H3_BOTH_ACTIVE_OPH2").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2, allSeqsInMode("_ACTIVATED", new String[]{"H1-H2"}), allSeqsInMode("_ACTIVATED", new String[]{"H2-H3"})),
                            UserCommand.run("StartGM H2->H3", "START_H2H3_OPH2").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2, allSeqsInMode("_ACTIVATED", new String[]{"H2-H3"}))));
            statetgtAvail_H2.hasCommand("Start H1->H2 H1->H3", UserCommand.commandRuns(UserCommand.run("Start H1->H2 H1->H3", "START_OPH1", "INIT").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1, allSeqsInMode("_ACTIVATED", new String[]{"H2-H3"}))));
            statetgtAvail_H2.hasCommand("Start H2->H1 H2->H3", UserCommand.commandRuns(UserCommand.run("Start H2->H1 H2->H3", "START_OPH2", "INIT").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2, allSeqsInMode("_ACTIVATED", new String[]{"H2-H3"}))));
            statetgtAvail_H2.hasCommand("StartGM H3->H2", UserCommand.commandRuns(UserCommand.run("StartGM H3->H2", "RESTART_H3H2_OPH3", "INIT").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H3, allSeqsInMode("_ACTIVATED", new String[]{"H2-H3"}))));

            statetgtAvail_H2.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE_OP", "INIT"));
            statetgtAvail_H2.hasCommand("RecoverH2", UserCommand.commandRuns(UserCommand.run("RecoverH2", "RECOVER_H2_OPH1").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1)));
            statetgtAvail_H2.hasCommand("RecoverH3", UserCommand.commandRuns(UserCommand.run("RecoverH3", "RECOVER_H3_OPH1").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1)));
            statetgtAvail_H2.hasCommand("Confirm Production at Site 2",
                    UserCommand.commandRuns(UserCommand.run("Confirm Production at Site 2", "CONFIRM_PRODUCTION_AT_SITE_2_OP").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1).inCategory(5002),
                            UserCommand.run("Confirm Production at Site 2", "CONFIRM_PRODUCTION_AT_SITE_2_OP").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H3).inCategory(5002)));
            statetgtAvail_H2.hasCommand("Re-enable Original Direction", UserCommand.commandRuns(UserCommand.run("Re-enable Original Direction", "REENABLE_ORIGINAL_DIRECTION_OP").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2).inCategory(5002)));

            // Mirror of the H1 Target Available events: Suspended runs the move-back op for H1,
            // and Preparing or Prepared restart the pair from H1.
            statetgtAvail_H2.onEvent("ALL H1-H2Suspended", Event.runOp("MOVE_BACK_TO_SUS_H1_OP", "INIT"));
            statetgtAvail_H2.onEvent("ALL H1-H2Preparing", Event.runOp("START_H1H2_OPH1"));
            statetgtAvail_H2.onEvent("ALL H1-H2Prepared", Event.runOp("START_H1H2_OPH1"));

            statetgtAvail_H2.onEvent("Switch to H1H2", Event.runOp("HYPERSWAP_EVENT_H2H1_OP"));
            statetgtAvail_H2.onEvent("Switch to H2H1", Event.runOp("HYPERSWAP_EVENT_H1H2_OP"));

            State statetgtAvail_H2_postHS = new State("Target Available").addToMode(statesH2_postHS);
            statetgtAvail_H2_postHS.setTransitioningState(true);
            ArrayList taH2_post_seqs = new ArrayList<>();
            taH2_post_seqs.add("H1-H2");
            taH2_post_seqs.add("H2-H3");
            statetgtAvail_H2_postHS.setParticipatingSeqs(taH2_post_seqs);
            statetgtAvail_H2_postHS.hasCommand("Start H2->H1",
                    UserCommand.commandRuns(UserCommand.run("Start H2->H1", "START_H2H1_BOTH_ACTIVE_OPH2").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2, allSeqsInMode("_ACTIVATED", new String[]{"H1-H3"})),
                            UserCommand.run("Start H2->H1", "START_H2H1_OPH2").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2)));
            statetgtAvail_H2_postHS.hasCommand("StartGM H2->H3",
                    UserCommand.commandRuns(UserCommand.run("StartGM H2->H3", "START_H2H3_BOTH_ACTIVE_OPH2").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2, allSeqsInMode("_ACTIVATED", new String[]{"H1-H2"})),
                            UserCommand.run("StartGM H2->H3", "START_H2H3_OPH2").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2)));
            statetgtAvail_H2_postHS.hasCommand("Start H2->H1 H2->H3", UserCommand.commandRuns(UserCommand.run("Start H2->H1 H2->H3", "START_OPH2", "INIT").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2)));
            statetgtAvail_H2_postHS.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE_OP", "INIT"));
            statetgtAvail_H2_postHS.onEvent("ALL H1-H2Preparing", Event.runOp("START_H2H1_BOTH_ACTIVE_OPH2"));
            statetgtAvail_H2_postHS.onEvent("ALL H1-H2Prepared", Event.runOp("START_H2H1_BOTH_ACTIVE_OPH2"));

            State statetgtAvail_H2_postHS_h2h1only = new State("Target Available").addToMode(statesH2_postHS_h2h1only);
            statetgtAvail_H2_postHS_h2h1only.setTransitioningState(true);
            ArrayList taH2_post_h2h1only_seqs = new ArrayList<>();
            taH2_post_h2h1only_seqs.add("H1-H2");

            statetgtAvail_H2_postHS_h2h1only.setParticipatingSeqs(taH2_post_h2h1only_seqs);
            statetgtAvail_H2_postHS_h2h1only.hasCommand("Start H2->H1",
                    UserCommand.commandRuns(UserCommand.run("Start H2->H1", "START_H2H1_BOTH_ACTIVE_OPH2").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2, allSeqsInMode("_ACTIVATED", new String[]{"H1-H3"})),
                            UserCommand.run("Start H2->H1", "START_H2H1_OPH2").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2)));
            statetgtAvail_H2_postHS_h2h1only.hasCommand("StartGM H2->H3",
                    UserCommand.commandRuns(UserCommand.run("StartGM H2->H3", "START_H2H3_BOTH_ACTIVE_OPH2").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2, allSeqsInMode("_ACTIVATED", new String[]{"H1-H2"})),
                            UserCommand.run("StartGM H2->H3", "START_H2H3_OPH2").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2)));
            statetgtAvail_H2_postHS_h2h1only.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE_OP", "INIT"));
            statetgtAvail_H2_postHS_h2h1only.onEvent("ALL H1-H2Preparing", Event.runOp("START_H2H1_OPH2"));
            statetgtAvail_H2_postHS_h2h1only.onEvent("ALL H1-H2Prepared", Event.runOp("START_H2H1_OPH2"));

            // H3 Target Available has no event reactions, so it leaves this state only through a
            // command. The H3 role starts GM from H3 with the START ops, not the RESTART ones.
            State statetgtAvail_H3 = new State("Target Available").addToMode(statesH3);
            statetgtAvail_H3.setTransitioningState(true);
            ArrayList taH3_seqs = new ArrayList<>();
            taH3_seqs.add("H1-H3");
            taH3_seqs.add("H2-H3");
            statetgtAvail_H3.setParticipatingSeqs(taH3_seqs);
            statetgtAvail_H3.hasCommand("Start H1->H2 H1->H3", UserCommand.commandRuns(UserCommand.run("Start H1->H2 H1->H3", "START_OPH1").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1)));
            statetgtAvail_H3.hasCommand("Start H1->H2",
                    UserCommand.commandRuns(UserCommand.run("Start H1->H2", "START_H1H2_BOTH_ACTIVE_OPH1").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1, allSeqsInMode("_ACTIVATED", new String[]{"H1-H3"})),
                            UserCommand.run("Start H1->H2", "START_H1H2_OPH1").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1)));
            statetgtAvail_H3.hasCommand("StartGM H1->H3",
                    UserCommand.commandRuns(UserCommand.run("StartGM H1->H3", "START_H1H3_BOTH_ACTIVE_OPH1").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1, allSeqsInMode("_ACTIVATED", new String[]{"H1-H2"})),
                            UserCommand.run("StartGM H1->H3", "START_H1H3_OPH1").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1)));
            statetgtAvail_H3.hasCommand("Start H2->H1 H2->H3", UserCommand.commandRuns(UserCommand.run("Start H2->H1 H2->H3", "START_OPH2").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2)));
            statetgtAvail_H3.hasCommand("Start H2->H1",
                    UserCommand.commandRuns(UserCommand.run("Start H2->H1", "START_H2H1_BOTH_ACTIVE_OPH2").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2, allSeqsInMode("_ACTIVATED", new String[]{"H2-H3"})),
                            UserCommand.run("Start H2->H1", "START_H2H1_OPH2").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2)));
            statetgtAvail_H3.hasCommand("StartGM H2->H3",
                    UserCommand.commandRuns(UserCommand.run("StartGM H2->H3", "START_H2H3_BOTH_ACTIVE_OPH2").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2, allSeqsInMode("_ACTIVATED", new String[]{"H1-H2"})),
                            UserCommand.run("StartGM H2->H3", "START_H2H3_OPH2").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2)));
            statetgtAvail_H3.hasCommand("StartGM H3->H1", UserCommand.commandRuns(UserCommand.run("StartGM H3->H1", "START_H3H1_OPH3").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H3)));
            statetgtAvail_H3.hasCommand("StartGM H3->H2", UserCommand.commandRuns(UserCommand.run("StartGM H3->H2", "START_H3H2_OPH3").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H3)));
            statetgtAvail_H3.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE_OP", "INIT"));
            statetgtAvail_H3.hasCommand("RecoverH2", UserCommand.commandRuns(UserCommand.run("RecoverH2", "RECOVER_H2_OPH1").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1)));
            statetgtAvail_H3.hasCommand("RecoverH1", UserCommand.commandRuns(UserCommand.run("RecoverH1", "RECOVER_H1_OPH2").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2)));
            // Confirm at Site 3 is offered from the H1 or H2 start role; re-enable only from H3.
            statetgtAvail_H3.hasCommand("Confirm Production at Site 3",
                    UserCommand.commandRuns(UserCommand.run("Confirm Production at Site 3", "CONFIRM_PRODUCTION_AT_SITE_3_OP").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H1).inCategory(5002),
                            UserCommand.run("Confirm Production at Site 3", "CONFIRM_PRODUCTION_AT_SITE_3_OP").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H2).inCategory(5002)));
            statetgtAvail_H3.hasCommand("Re-enable Original Direction", UserCommand.commandRuns(UserCommand.run("Re-enable Original Direction", "REENABLE_ORIGINAL_DIRECTION_OP").inCase(UserCommand.CmdConditional.SESS_START_ROLE_H3).inCategory(5002)));


        }
        catch (Throwable t)
        {
            // A failure anywhere above is only printed and not rethrown, so buildStates returns
            // normally and any states registered before the failing call stay in the rules while
            // the later ones are never added.
            t.printStackTrace();
        }

    }

}
