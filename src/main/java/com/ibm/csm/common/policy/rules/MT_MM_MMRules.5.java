package com.ibm.csm.common.policy.rules;

import static com.ibm.csm.common.policy.Event.changeStateTo;
import static com.ibm.csm.common.policy.Event.runOp;
import static com.ibm.csm.common.policy.UserCommand.CmdConditional.*;
import static com.ibm.csm.common.policy.UserCommand.run;

import com.ibm.csm.common.policy.CopyRules;
import com.ibm.csm.common.policy.Event;
import com.ibm.csm.common.policy.State;
import com.ibm.csm.common.policy.UserCommand;
import java.util.Hashtable;

/**
 * Policy rules for a session whose sites are named H1 to H4. Every mode is a table of states keyed
 * by string, and buildStatesPartTwo fills those tables with the "Draining" and "Target Available"
 * states. The tables are transient, so they are not serialized with the object and must be built
 * again before the rules are used.
 */
public class MT_MM_MMRules extends CopyRules {

	private transient Hashtable<String, State> statesH1;
	private transient Hashtable<String, State> statesH1_waitForH1H2;
	private transient Hashtable<String, State> statesH1_waitForH1H3;
	private transient Hashtable<String, State> statesH1_H1H2_ONLY;
	private transient Hashtable<String, State> statesH1_H1H3_ONLY;
	private transient Hashtable<String, State> statesH1_H1H4_ONLY;
	private transient Hashtable<String, State> statesH1_posths;
	private transient Hashtable<String, State> statesH1_ta_draining;

	private transient Hashtable<String, State> statesH2;
	private transient Hashtable<String, State> statesH2_waitForH1H2;
	private transient Hashtable<String, State> statesH2_waitForH2H3;
	private transient Hashtable<String, State> statesH2_H2H1_ONLY;
	private transient Hashtable<String, State> statesH2_H2H3_ONLY;
	private transient Hashtable<String, State> statesH2_posths;
	private transient Hashtable<String, State> statesH2_ta_draining;

	private transient Hashtable<String, State> statesH3;
	private transient Hashtable<String, State> statesH3_waitForH3H4;
	private transient Hashtable<String, State> statesH3_H1H3_ONLY;
	private transient Hashtable<String, State> statesH3_H2H3_ONLY;
	private transient Hashtable<String, State> statesH3_ta_draining;
	private transient Hashtable<String, State> statesH3_posths;

	private transient Hashtable<String, State> statesH4;
	private transient Hashtable<String, State> statesH4_waitForH1H4;
	private transient Hashtable<String, State> statesH4_waitForH3H4;
	private transient Hashtable<String, State> statesH4_H4H1_ONLY;
	private transient Hashtable<String, State> statesH4_H4H3_ONLY;
	private transient Hashtable<String, State> statesH4_posths;
	private transient Hashtable<String, State> statesH4_ta_draining;

	/**
	 * Builds the second group of states. Each state is created, registered in one or more mode
	 * tables, and then given commands and event handlers. Every mode table passed to addToModes
	 * must already exist when this runs; a state added to several tables is one shared object, so
	 * changing it affects all of those modes.
	 */
	private void buildStatesPartTwo() {
		// The same Draining state is shared by the plain H1 mode and both H1 wait modes. An event
		// or command added here appears in all three.
		State stateSuspendingH1_H3H4 = new State("Draining").addToModes(statesH1, statesH1_waitForH1H2, statesH1_waitForH1H3);
		stateSuspendingH1_H3H4.setDescription("Waiting for H3H4 OOS if Suspended H1 or H1H2 OOS if TAH1 from H3, before suspending");
		// Marks the state as transitioning. The session passes through it while an out-of-sync
		// drain finishes and then leaves on the "Suspended" trigger further down.
		stateSuspendingH1_H3H4.setTransitioningState(true);
		stateSuspendingH1_H3H4.setParticipatingSeqs(getSequencesH1());

		// Terminate is offered without conditions, so a session stuck in a drain can still be
		// ended.
		stateSuspendingH1_H3H4.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
		// StopH3H4 is offered only while H3H4 is shadowing, and StopH1H2 only while H1H2 is
		// shadowing. Outside those cases neither stop appears in this state.
		stateSuspendingH1_H3H4.hasCommand("StopH3H4", UserCommand.commandRuns(run("StopH3H4", "STOP_H3H4_OP", "INIT").inCase(H3H4_SHADOWING)));
		stateSuspendingH1_H3H4.hasCommand("StopH1H2", UserCommand.commandRuns(run("StopH1H2", "STOP_H1H2_OP", "INIT").inCase(H1H2_SHADOWING)));

		// Once every sequence reports Defined, the session returns to Defined. This overrides the
		// drain in progress.
		stateSuspendingH1_H3H4.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
		stateSuspendingH1_H3H4.onEvent("hyperswap event", runOp("HYPERSWAP_EVENT_H1H2_OP", "INIT"));
		stateSuspendingH1_H3H4.onEvent("UNEXPECTED Suspend", runOp("FREEZE_H1H2_OP", "INIT"));
		// The two drain-complete events each start phase two of their own suspend. Which event
		// arrives decides which pair is suspended, and both can be handled while the session stays
		// in this state.
		stateSuspendingH1_H3H4.onEvent("H3-H4_OOS_DRAIN_COMPLETE", runOp("SUSPEND_H3H4_H1_PHASE2_OP", "INIT"));
		stateSuspendingH1_H3H4.onEvent("H1-H2_OOS_DRAIN_COMPLETE", runOp("SUSPEND_H1H2_H1_PHASE2_OP", "INIT"));
		// The session leaves Draining only when the H3-H4 sequences reach Suspended. An H1-H2
		// suspend alone does not move the session out of this state.
		stateSuspendingH1_H3H4.onEvent(whenSequencesAreInState("Suspended", new String[]{"H3-H4"}), changeStateTo("Suspended"));

		// Same shape as the H1 Draining state above, but only for the H1H3-only mode. It tracks
		// only the H1H3-only sequence set.
		State stateSuspendingH1_H1H3ONLY_H3H4 = new State("Draining").addToModes(statesH1_H1H3_ONLY);
		stateSuspendingH1_H1H3ONLY_H3H4.setDescription("Waiting for H3H4 OOS if Suspended H1 or H1H2 OOS if TAH1 from H3, before suspending");
		stateSuspendingH1_H1H3ONLY_H3H4.setTransitioningState(true);
		stateSuspendingH1_H1H3ONLY_H3H4.setParticipatingSeqs(getSequencesh1h3OnlySequence());

		stateSuspendingH1_H1H3ONLY_H3H4.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
		stateSuspendingH1_H1H3ONLY_H3H4.hasCommand("StopH3H4", UserCommand.commandRuns(run("StopH3H4", "STOP_H3H4_OP", "INIT").inCase(H3H4_SHADOWING)));
		stateSuspendingH1_H1H3ONLY_H3H4.hasCommand("StopH1H2", UserCommand.commandRuns(run("StopH1H2", "STOP_H1H2_OP", "INIT").inCase(H1H2_SHADOWING)));

		stateSuspendingH1_H1H3ONLY_H3H4.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
		stateSuspendingH1_H1H3ONLY_H3H4.onEvent("hyperswap event", runOp("HYPERSWAP_EVENT_H1H2_OP", "INIT"));
		stateSuspendingH1_H1H3ONLY_H3H4.onEvent("UNEXPECTED Suspend", runOp("FREEZE_H1H2_OP", "INIT"));
		// This is the only difference from the shared H1 state: the H3-H4 drain runs the H1H3-only
		// variant of phase two.
		stateSuspendingH1_H1H3ONLY_H3H4.onEvent("H3-H4_OOS_DRAIN_COMPLETE", runOp("SUSPEND_H3H4_H1_H1H3_ONLY_PHASE2_OP", "INIT"));
		stateSuspendingH1_H1H3ONLY_H3H4.onEvent("H1-H2_OOS_DRAIN_COMPLETE", runOp("SUSPEND_H1H2_H1_PHASE2_OP", "INIT"));
		stateSuspendingH1_H1H3ONLY_H3H4.onEvent(whenSequencesAreInState("Suspended", new String[]{"H3-H4"}), changeStateTo("Suspended"));

		// Draining state for H1 after an H3H4 suspend was started from Target Available H1
		// (SUSPEND_H3H4_TAH1_FROMH2_PHASE1_OP). It waits for the H3-H4 drain before running phase
		// two.
		State stateDraining_TAFROMH2 = new State("Draining").addToModes(statesH1_ta_draining);
		stateDraining_TAFROMH2.setDescription("Waiting for H3H4 OOS to drain before suspending and going back to target available");
		stateDraining_TAFROMH2.setTransitioningState(true);
		stateDraining_TAFROMH2.setParticipatingSeqs(getSequencesH1());

		stateDraining_TAFROMH2.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
		// Only the H3H4 stop is offered here. No H1H2 stop command is registered in this state.
		stateDraining_TAFROMH2.hasCommand("StopH3H4", UserCommand.commandRuns(run("StopH3H4", "STOP_H3H4_OP", "INIT").inCase(H3H4_SHADOWING)));

		stateDraining_TAFROMH2.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
		stateDraining_TAFROMH2.onEvent("hyperswap event", runOp("HYPERSWAP_EVENT_H1H2_OP", "INIT"));
		stateDraining_TAFROMH2.onEvent("UNEXPECTED Suspend", runOp("FREEZE_H1H2_OP", "INIT"));
		// Phase two here is specific to this path. It is not the generic H1 suspend.
		stateDraining_TAFROMH2.onEvent("H3-H4_OOS_DRAIN_COMPLETE", runOp("SUSPEND_H3H4_TAH1_FROMH2_PHASE2_OP", "INIT"));
		// This state exits on H1-H2 reaching Suspended, not on H3-H4, even though the drain it
		// waits for is H3-H4.
		stateDraining_TAFROMH2.onEvent(whenSequencesAreInState("Suspended", new String[]{"H1-H2"}), changeStateTo("Suspended"));

		// Draining state for the H1 post-hyperswap mode. The StopH3H4 command below has no
		// shadowing condition, unlike the states above.
		State stateSuspendingH1_posths = new State("Draining").addToModes(statesH1_posths);
		stateSuspendingH1_posths.setDescription("Waiting for H1H2 OOS to drain before suspending");
		stateSuspendingH1_posths.setTransitioningState(true);
		stateSuspendingH1_posths.setParticipatingSeqs(getSequencesH1());

		stateSuspendingH1_posths.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
		// Offered whenever the state is active. There is no H3H4_SHADOWING condition here.
		stateSuspendingH1_posths.hasCommand("StopH3H4", UserCommand.commandRuns("STOP_H3H4_OP", "INIT"));

		stateSuspendingH1_posths.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
		stateSuspendingH1_posths.onEvent("hyperswap event", runOp("HYPERSWAP_EVENT_H1H2_OP", "INIT"));
		stateSuspendingH1_posths.onEvent("UNEXPECTED Suspend", runOp("FREEZE_H1H2_OP", "INIT"));
		stateSuspendingH1_posths.onEvent("H3-H4_OOS_DRAIN_COMPLETE", runOp("SUSPEND_H3H4_H1_posths_PHASE2_OP", "INIT"));
		stateSuspendingH1_posths.onEvent(whenSequencesAreInState("Suspended", new String[]{"H3-H4"}), changeStateTo("Suspended"));

		// Shared by the plain H2 mode, both H2 wait modes and the H2H3-only mode. The H2H3-only
		// table then also receives the state built just below, so that mode holds two states named
		// "Draining".
		State stateSuspendingH2_H3H4 = new State("Draining").addToModes(statesH2, statesH2_waitForH1H2, statesH2_waitForH2H3, statesH2_H2H3_ONLY);
		stateSuspendingH2_H3H4.setDescription("Waiting for H3H4 OOS to drain before suspending");
		stateSuspendingH2_H3H4.setTransitioningState(true);
		// Participates with the full H2 sequence set, including when it is reached through the
		// H2H3-only mode.
		stateSuspendingH2_H3H4.setParticipatingSeqs(getSequencesH2());

		stateSuspendingH2_H3H4.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
		stateSuspendingH2_H3H4.hasCommand("StopH3H4", UserCommand.commandRuns("STOP_H3H4_OP", "INIT"));

		stateSuspendingH2_H3H4.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
		stateSuspendingH2_H3H4.onEvent("hyperswap event", runOp("HYPERSWAP_EVENT_H1H2_OP", "INIT"));
		stateSuspendingH2_H3H4.onEvent("UNEXPECTED Suspend", runOp("FREEZE_H1H2_OP", "INIT"));
		// H2 has only one drain to wait for: the H3-H4 drain. This state has no handler for an
		// H1-H2 drain-complete event.
		stateSuspendingH2_H3H4.onEvent("H3-H4_OOS_DRAIN_COMPLETE", runOp("SUSPEND_H3H4_H2_PHASE2_OP", "INIT"));
		stateSuspendingH2_H3H4.onEvent(whenSequencesAreInState("Suspended", new String[]{"H3-H4"}), changeStateTo("Suspended"));

		// The H2H3-only variant. It uses the H2H3-only sequence set and its own phase-two
		// operation.
		State stateSuspendingH2_H2H3_ONLY_H3H4 = new State("Draining").addToModes(statesH2_H2H3_ONLY);
		stateSuspendingH2_H2H3_ONLY_H3H4.setDescription("Waiting for H3H4 OOS to drain before suspending");
		stateSuspendingH2_H2H3_ONLY_H3H4.setTransitioningState(true);
		stateSuspendingH2_H2H3_ONLY_H3H4.setParticipatingSeqs(getSequencesh2h3OnlySequence());

		stateSuspendingH2_H2H3_ONLY_H3H4.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
		stateSuspendingH2_H2H3_ONLY_H3H4.hasCommand("StopH3H4", UserCommand.commandRuns("STOP_H3H4_OP", "INIT"));

		stateSuspendingH2_H2H3_ONLY_H3H4.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
		stateSuspendingH2_H2H3_ONLY_H3H4.onEvent("hyperswap event", runOp("HYPERSWAP_EVENT_H1H2_OP", "INIT"));
		stateSuspendingH2_H2H3_ONLY_H3H4.onEvent("UNEXPECTED Suspend", runOp("FREEZE_H1H2_OP", "INIT"));
		stateSuspendingH2_H2H3_ONLY_H3H4.onEvent("H3-H4_OOS_DRAIN_COMPLETE", runOp("SUSPEND_H3H4_H2_H2H3_ONLY_PHASE2_OP", "INIT"));
		stateSuspendingH2_H2H3_ONLY_H3H4.onEvent(whenSequencesAreInState("Suspended", new String[]{"H3-H4"}), changeStateTo("Suspended"));

		// Draining state for the H2 target-available drain mode. It finishes with the TAH2-from-H1
		// phase-two operation.
		State stateDraining_FROMH1 = new State("Draining").addToModes(statesH2_ta_draining);
		stateDraining_FROMH1.setDescription("Waiting for H3H4 OOS to drain before suspending");
		stateDraining_FROMH1.setTransitioningState(true);
		stateDraining_FROMH1.setParticipatingSeqs(getSequencesH2());

		stateDraining_FROMH1.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
		stateDraining_FROMH1.hasCommand("StopH3H4", UserCommand.commandRuns("STOP_H3H4_OP", "INIT"));

		stateDraining_FROMH1.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
		stateDraining_FROMH1.onEvent("hyperswap event", runOp("HYPERSWAP_EVENT_H1H2_OP", "INIT"));
		stateDraining_FROMH1.onEvent("UNEXPECTED Suspend", runOp("FREEZE_H1H2_OP", "INIT"));
		stateDraining_FROMH1.onEvent("H3-H4_OOS_DRAIN_COMPLETE", runOp("SUSPEND_H3H4_TAH2_FROMH1_PHASE2_OP", "INIT"));
		stateDraining_FROMH1.onEvent(whenSequencesAreInState("Suspended", new String[]{"H3-H4"}), changeStateTo("Suspended"));

		// H2 post-hyperswap drain. It has the same triggers as the other H2 drains, with the
		// posths phase two.
		State stateSuspendingH2_posths = new State("Draining").addToModes(statesH2_posths);
		stateSuspendingH2_posths.setDescription("Waiting for H3H4 OOS to drain before suspending");
		stateSuspendingH2_posths.setTransitioningState(true);
		stateSuspendingH2_posths.setParticipatingSeqs(getSequencesH2());

		stateSuspendingH2_posths.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
		stateSuspendingH2_posths.hasCommand("StopH3H4", UserCommand.commandRuns("STOP_H3H4_OP", "INIT"));

		stateSuspendingH2_posths.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
		stateSuspendingH2_posths.onEvent("hyperswap event", runOp("HYPERSWAP_EVENT_H1H2_OP", "INIT"));
		stateSuspendingH2_posths.onEvent("UNEXPECTED Suspend", runOp("FREEZE_H1H2_OP", "INIT"));
		stateSuspendingH2_posths.onEvent("H3-H4_OOS_DRAIN_COMPLETE", runOp("SUSPEND_H3H4_H2_posths_PHASE2_OP", "INIT"));
		stateSuspendingH2_posths.onEvent(whenSequencesAreInState("Suspended", new String[]{"H3-H4"}), changeStateTo("Suspended"));

		// From here on the roles swap. H3 and H4 states wait on the H1-H2 drain, and their
		// hyperswap and freeze operations act on the H3H4 and H4H3 pairs.
		State stateSuspendingH3_H1H2 = new State("Draining").addToModes(statesH3, statesH3_waitForH3H4, statesH3_waitForH3H4);
		stateSuspendingH3_H1H2.setDescription("Waiting for H1H2 OOS to drain before suspending");
		stateSuspendingH3_H1H2.setTransitioningState(true);
		stateSuspendingH3_H1H2.setParticipatingSeqs(getSequencesH3());

		stateSuspendingH3_H1H2.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
		// Both stops are conditional on the pair currently shadowing, the same as in the H1
		// Draining state.
		stateSuspendingH3_H1H2.hasCommand("StopH1H2", UserCommand.commandRuns(run("StopH1H2", "STOP_H1H2_OP", "INIT").inCase(H1H2_SHADOWING)));
		stateSuspendingH3_H1H2.hasCommand("StopH3H4", UserCommand.commandRuns(run("StopH3H4", "STOP_H3H4_OP", "INIT").inCase(H3H4_SHADOWING)));

		stateSuspendingH3_H1H2.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
		// Hyperswap and unexpected-suspend events on the H3 side run the H3H4 variants, not the
		// H1H2 ones used by the H1 and H2 states.
		stateSuspendingH3_H1H2.onEvent("hyperswap event", runOp("HYPERSWAP_EVENT_H3H4_OP", "INIT"));
		stateSuspendingH3_H1H2.onEvent("UNEXPECTED Suspend", runOp("FREEZE_H3H4_OP", "INIT"));
		// Both drain-complete events are handled. The state exits only when H1-H2 reaches
		// Suspended.
		stateSuspendingH3_H1H2.onEvent("H1-H2_OOS_DRAIN_COMPLETE", runOp("SUSPEND_H1H2_H3_PHASE2_OP", "INIT"));
		stateSuspendingH3_H1H2.onEvent("H3-H4_OOS_DRAIN_COMPLETE", runOp("SUSPEND_H3H4_H3_PHASE2_OP", "INIT"));
		stateSuspendingH3_H1H2.onEvent(whenSequencesAreInState("Suspended", new String[]{"H1-H2"}), changeStateTo("Suspended"));

		// The H3 counterpart for the H1H3-only mode. Only its H1-H2 phase two differs from the
		// shared H3 state.
		State stateSuspendingH3_H3H1ONLY_H1H2 = new State("Draining").addToModes(statesH3_H1H3_ONLY);
		stateSuspendingH3_H3H1ONLY_H1H2.setDescription("Waiting for H1H2 OOS to drain before suspending");
		stateSuspendingH3_H3H1ONLY_H1H2.setTransitioningState(true);
		stateSuspendingH3_H3H1ONLY_H1H2.setParticipatingSeqs(getSequencesh1h3OnlySequence());

		stateSuspendingH3_H3H1ONLY_H1H2.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
		stateSuspendingH3_H3H1ONLY_H1H2.hasCommand("StopH1H2", UserCommand.commandRuns(run("StopH1H2", "STOP_H1H2_OP", "INIT").inCase(H1H2_SHADOWING)));
		stateSuspendingH3_H3H1ONLY_H1H2.hasCommand("StopH3H4", UserCommand.commandRuns(run("StopH3H4", "STOP_H3H4_OP", "INIT").inCase(H3H4_SHADOWING)));

		stateSuspendingH3_H3H1ONLY_H1H2.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
		stateSuspendingH3_H3H1ONLY_H1H2.onEvent("hyperswap event", runOp("HYPERSWAP_EVENT_H3H4_OP", "INIT"));
		stateSuspendingH3_H3H1ONLY_H1H2.onEvent("UNEXPECTED Suspend", runOp("FREEZE_H3H4_OP", "INIT"));
		stateSuspendingH3_H3H1ONLY_H1H2.onEvent("H1-H2_OOS_DRAIN_COMPLETE", runOp("SUSPEND_H1H2_H3_H3H1_ONLY_PHASE2_OP", "INIT"));
		stateSuspendingH3_H3H1ONLY_H1H2.onEvent("H3-H4_OOS_DRAIN_COMPLETE", runOp("SUSPEND_H3H4_H3_PHASE2_OP", "INIT"));
		stateSuspendingH3_H3H1ONLY_H1H2.onEvent(whenSequencesAreInState("Suspended", new String[]{"H1-H2"}), changeStateTo("Suspended"));

		// Drain after an H1H2 suspend started from Target Available H3
		// (SUSPEND_H1H2_TAH3_FROMH4_PHASE1_OP).
		State stateDraining_TAFromH4 = new State("Draining").addToModes(statesH3_ta_draining);
		stateDraining_TAFromH4.setDescription("Waiting for H1H2 OOS to drain before suspending");
		stateDraining_TAFromH4.setTransitioningState(true);
		stateDraining_TAFromH4.setParticipatingSeqs(getSequencesH3());

		stateDraining_TAFromH4.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
		stateDraining_TAFromH4.hasCommand("StopH1H2", UserCommand.commandRuns(run("StopH1H2", "STOP_H1H2_OP", "INIT").inCase(H1H2_SHADOWING)));

		stateDraining_TAFromH4.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
		stateDraining_TAFromH4.onEvent("hyperswap event", runOp("HYPERSWAP_EVENT_H3H4_OP", "INIT"));
		stateDraining_TAFromH4.onEvent("UNEXPECTED Suspend", runOp("FREEZE_H3H4_OP", "INIT"));
		stateDraining_TAFromH4.onEvent("H1-H2_OOS_DRAIN_COMPLETE", runOp("SUSPEND_H1H2_TAH3_FROMH4_PHASE2_OP", "INIT"));
		stateDraining_TAFromH4.onEvent(whenSequencesAreInState("Suspended", new String[]{"H1-H2"}), changeStateTo("Suspended"));

		// H3 post-hyperswap drain. Its StopH1H2 command below has no shadowing condition.
		State stateSuspendingH3_posths = new State("Draining").addToModes(statesH3_posths);
		stateSuspendingH3_posths.setDescription("Waiting for H3h4 OOS to drain before suspending");
		stateSuspendingH3_posths.setTransitioningState(true);
		stateSuspendingH3_posths.setParticipatingSeqs(getSequencesH3());

		stateSuspendingH3_posths.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
		stateSuspendingH3_posths.hasCommand("StopH1H2", UserCommand.commandRuns("STOP_H1H2_OP", "INIT"));

		stateSuspendingH3_posths.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
		stateSuspendingH3_posths.onEvent("hyperswap event", runOp("HYPERSWAP_EVENT_H3H4_OP", "INIT"));
		stateSuspendingH3_posths.onEvent("UNEXPECTED Suspend", runOp("FREEZE_H3H4_OP", "INIT"));
		stateSuspendingH3_posths.onEvent("H1-H2_OOS_DRAIN_COMPLETE", runOp("SUSPEND_H1H2_H3_posths_PHASE2_OP", "INIT"));
		stateSuspendingH3_posths.onEvent(whenSequencesAreInState("Suspended", new String[]{"H1-H2"}), changeStateTo("Suspended"));

		// Shared by the plain H4 mode, both H4 wait modes and the H4H1-only mode. The H4H1-only
		// table also receives the state built just below.
		State stateSuspendingH4_H4H1 = new State("Draining").addToModes(statesH4, statesH4_waitForH3H4, statesH4_waitForH1H4, statesH4_H4H1_ONLY);
		stateSuspendingH4_H4H1.setDescription("Waiting for H1H2 OOS to drain before suspending");
		stateSuspendingH4_H4H1.setTransitioningState(true);
		stateSuspendingH4_H4H1.setParticipatingSeqs(getSequencesH4());

		stateSuspendingH4_H4H1.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
		// On H4 the H1H2 stop runs the H4-specific operation, STOP_H1H2_H4_OP.
		stateSuspendingH4_H4H1.hasCommand("StopH1H2", UserCommand.commandRuns("STOP_H1H2_H4_OP", "INIT"));

		stateSuspendingH4_H4H1.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
		// H4 states use the H4H3 hyperswap and freeze operations.
		stateSuspendingH4_H4H1.onEvent("hyperswap event", runOp("HYPERSWAP_EVENT_H4H3_OP", "INIT"));
		stateSuspendingH4_H4H1.onEvent("UNEXPECTED Suspend", runOp("FREEZE_H4H3_OP", "INIT"));
		stateSuspendingH4_H4H1.onEvent("H1-H2_OOS_DRAIN_COMPLETE", runOp("SUSPEND_H1H2_H4_PHASE2_OP", "INIT"));
		stateSuspendingH4_H4H1.onEvent(whenSequencesAreInState("Suspended", new String[]{"H1-H2"}), changeStateTo("Suspended"));

		// The H4H1-only variant. Its stop command is registered under the name "Stop", not
		// "StopH1H2".
		State stateSuspendingH4_H4H1_ONLY_H1H2 = new State("Draining").addToModes(statesH4_H4H1_ONLY);
		stateSuspendingH4_H4H1_ONLY_H1H2.setDescription("Waiting for H1H2 OOS to drain before suspending");
		stateSuspendingH4_H4H1_ONLY_H1H2.setTransitioningState(true);
		stateSuspendingH4_H4H1_ONLY_H1H2.setParticipatingSeqs(getSequencesh1h4OnlySequence());

		stateSuspendingH4_H4H1_ONLY_H1H2.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
		stateSuspendingH4_H4H1_ONLY_H1H2.hasCommand("Stop", UserCommand.commandRuns("STOP_H1H2_H4_OP", "INIT"));

		stateSuspendingH4_H4H1_ONLY_H1H2.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
		stateSuspendingH4_H4H1_ONLY_H1H2.onEvent("hyperswap event", runOp("HYPERSWAP_EVENT_H4H3_OP", "INIT"));
		stateSuspendingH4_H4H1_ONLY_H1H2.onEvent("UNEXPECTED Suspend", runOp("FREEZE_H4H3_OP", "INIT"));
		stateSuspendingH4_H4H1_ONLY_H1H2.onEvent("H1-H2_OOS_DRAIN_COMPLETE", runOp("SUSPEND_H1H2_H4_H4H1_ONLY_PHASE2_OP", "INIT"));
		stateSuspendingH4_H4H1_ONLY_H1H2.onEvent(whenSequencesAreInState("Suspended", new String[]{"H1-H2"}), changeStateTo("Suspended"));

		// Drain after an H1H2 suspend started from Target Available H4. It finishes with the
		// TAH4-from-H3 phase two.
		State stateDraining_FROMH3 = new State("Draining").addToModes(statesH4_ta_draining);
		stateDraining_FROMH3.setDescription("Waiting for H1H2 OOS to drain before suspending");
		stateDraining_FROMH3.setTransitioningState(true);
		stateDraining_FROMH3.setParticipatingSeqs(getSequencesH4());

		stateDraining_FROMH3.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
		stateDraining_FROMH3.hasCommand("StopH1H2", UserCommand.commandRuns("STOP_H1H2_H4_OP", "INIT"));

		stateDraining_FROMH3.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
		stateDraining_FROMH3.onEvent("hyperswap event", runOp("HYPERSWAP_EVENT_H4H3_OP", "INIT"));
		stateDraining_FROMH3.onEvent("UNEXPECTED Suspend", runOp("FREEZE_H4H3_OP", "INIT"));
		stateDraining_FROMH3.onEvent("H1-H2_OOS_DRAIN_COMPLETE", runOp("SUSPEND_H1H2_TAH4_FROMH3_PHASE2_OP", "INIT"));
		stateDraining_FROMH3.onEvent(whenSequencesAreInState("Suspended", new String[]{"H1-H2"}), changeStateTo("Suspended"));

		// H4 post-hyperswap drain. It finishes with the H4 posths phase two.
		State stateDrainingH4_posths = new State("Draining").addToModes(statesH4_posths);
		stateDrainingH4_posths.setDescription("Waiting for H1H2 OOS to drain before suspending");
		stateDrainingH4_posths.setTransitioningState(true);
		stateDrainingH4_posths.setParticipatingSeqs(getSequencesH4());

		stateDrainingH4_posths.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
		stateDrainingH4_posths.hasCommand("StopH1H2", UserCommand.commandRuns("STOP_H1H2_H4_OP", "INIT"));

		stateDrainingH4_posths.onEvent("ALL SEQUENCES DEFINED", Event.changeStateTo("Defined"));
		stateDrainingH4_posths.onEvent("hyperswap event", runOp("HYPERSWAP_EVENT_H4H3_OP", "INIT"));
		stateDrainingH4_posths.onEvent("UNEXPECTED Suspend", runOp("FREEZE_H4H3_OP", "INIT"));
		stateDrainingH4_posths.onEvent("H1-H2_OOS_DRAIN_COMPLETE", runOp("SUSPEND_H1H2_H4_posths_PHASE2_OP", "INIT"));
		stateDrainingH4_posths.onEvent(whenSequencesAreInState("Suspended", new String[]{"H1-H2"}), changeStateTo("Suspended"));

		// ----------------------------------------------------------------------------------------------------
		// STATE NAME: Target Available
		// ----------------------------------------------------------------------------------------------------
		State stateTargetAvailableH1 = new State("Target Available").addToModes(statesH1, statesH1_H1H2_ONLY, statesH1_H1H3_ONLY, statesH1_H1H4_ONLY);
		stateTargetAvailableH1.setParticipatingSeqs(getSequencesH1());

		// --- STARTS h1 ---
		stateTargetAvailableH1.hasCommand("Start H1->H2", UserCommand.commandRuns(
				run("Start H1->H2", "CONVERT_TO_MM_H1H2_OP_BOTH_ACTIVE").inCase(SESS_START_ROLE_H1, H1H3_ACTIVATED),
				run("Start H1->H2", "START_H1H2_OPH1").inCase(SESS_START_ROLE_H1)));
		stateTargetAvailableH1.hasCommand("StartGC H1->H2", UserCommand.commandRuns(
				run("StartGC H1->H2", "STARTGC_H1H2_SUS_OPH1").inCase(SESS_START_ROLE_H1, H1H3_ACTIVATED),
				run("StartGC H1->H2", "STARTGC_H1H2_OPH1_WHILE_ONLY_H1H2").inCase(SESS_START_ROLE_H1)));
		stateTargetAvailableH1.hasCommand("Start H1->H3", UserCommand.commandRuns(
				run("Start H1->H3", "START_H1H3_SUS_OPH1").inCase(SESS_START_ROLE_H1, H1H2_ACTIVATED),
				run("Start H1->H3", "START_H1H3_OPH1").inCase(SESS_START_ROLE_H1)));
		stateTargetAvailableH1.hasCommand("StartGC H1->H3", UserCommand.commandRuns(
				run("StartGC H1->H3", "STARTGC_H1H3_SUS_OPH1").inCase(SESS_START_ROLE_H1, H1H2_ACTIVATED),
				run("StartGC H1->H3", "STARTGC_H1H3_OPH1_WHILE_ONLY_H1H3").inCase(SESS_START_ROLE_H1)));

		stateTargetAvailableH1.hasCommand("Start H2->H1", UserCommand.commandRuns(
				run("Start H2->H1", "START_H2H1_SUS_OPH2").inCase(SESS_START_ROLE_H2, H2H3_ACTIVATED),
				run("Start H2->H1", "START_H2H1_OPH2").inCase(SESS_START_ROLE_H2)));
		stateTargetAvailableH1.hasCommand("StartGC H2->H1", UserCommand.commandRuns(
				run("StartGC H2->H1", "STARTGC_H2H1_SUS_OPH2").inCase(SESS_START_ROLE_H2, H2H3_ACTIVATED),
				run("StartGC H2->H1", "STARTGC_H2H1_OPH2").inCase(SESS_START_ROLE_H2)));
		stateTargetAvailableH1.hasCommand("Start H2->H3", UserCommand.commandRuns(
				run("Start H2->H3", "START_H2H3_SUS_OPH2").inCase(SESS_START_ROLE_H2, H1H2_ACTIVATED),
				run("Start H2->H3", "START_H2H3_OPH2").inCase(SESS_START_ROLE_H2)));
		stateTargetAvailableH1.hasCommand("StartGC H2->H3", UserCommand.commandRuns(
				run("StartGC H2->H3", "STARTGC_H2H3_SUS_OPH2").inCase(SESS_START_ROLE_H2, H1H2_ACTIVATED),
				run("StartGC H2->H3", "STARTGC_H2H3_OPH2").inCase(SESS_START_ROLE_H2)));

		stateTargetAvailableH1.hasCommand("Start H3->H1", UserCommand.commandRuns(
				run("Start H3->H1", "START_H3H1_SUS_OPH3").inCase(SESS_START_ROLE_H3, H2H3_ACTIVATED),
				run("Start H3->H1", "START_H3H1_OPH3").inCase(SESS_START_ROLE_H3)));
		stateTargetAvailableH1.hasCommand("StartGC H3->H1", UserCommand.commandRuns(
				run("StartGC H3->H1", "STARTGC_H3H1_SUS_OPH3").inCase(SESS_START_ROLE_H3, H2H3_ACTIVATED),
				run("StartGC H3->H1", "STARTGC_H3H1_OPH3").inCase(SESS_START_ROLE_H3)));
		// Starts toward H2 from H3 are offered only when H3H4 does not exist. The H3->H4 starts
		// below require H3H4_EXISTS, so for a given configuration only one of the two directions
		// is offered.
		stateTargetAvailableH1.hasCommand("Start H3->H2", UserCommand.commandRuns(
				run("Start H3->H2", "START_H3H2_SUS_OPH3").inCase(SESS_START_ROLE_H3, H1H3_ACTIVATED, H3H4_DOES_NOT_EXIST),
				run("Start H3->H2", "START_H3H2_OPH3").inCase(SESS_START_ROLE_H3, H3H4_DOES_NOT_EXIST)));
		stateTargetAvailableH1.hasCommand("StartGC H3->H2", UserCommand.commandRuns(
				run("StartGC H3->H2", "STARTGC_H3H2_SUS_OPH3").inCase(SESS_START_ROLE_H3, H1H3_ACTIVATED, H3H4_DOES_NOT_EXIST),
				run("StartGC H3->H2", "STARTGC_H3H2_OPH3").inCase(SESS_START_ROLE_H3, H3H4_DOES_NOT_EXIST)));
		stateTargetAvailableH1.hasCommand("Start H3->H4", UserCommand.commandRuns(
				run("Start H3->H4", "START_H3H4_SUS_OPH3").inCase(SESS_START_ROLE_H3, H1H3_ACTIVATED, H3H4_EXISTS),
				run("Start H3->H4", "START_H3H4_OPH3").inCase(SESS_START_ROLE_H3, H3H4_EXISTS)));
		stateTargetAvailableH1.hasCommand("StartGC H3->H4", UserCommand.commandRuns(
				run("StartGC H3->H4", "STARTGC_H3H4_SUS_OPH3").inCase(SESS_START_ROLE_H3, H1H3_ACTIVATED, H3H4_EXISTS),
				run("StartGC H3->H4", "STARTGC_H3H4_OPH3").inCase(SESS_START_ROLE_H3, H3H4_EXISTS)));

		stateTargetAvailableH1.hasCommand("Start H4->H1", UserCommand.commandRuns(
				run("Start H4->H1", "START_H4H1_SUS_OPH4").inCase(SESS_START_ROLE_H4, H3H4_ACTIVATED),
				run("Start H4->H1", "START_H4H1_OPH4").inCase(SESS_START_ROLE_H4)));
		stateTargetAvailableH1.hasCommand("StartGC H4->H1", UserCommand.commandRuns(
				run("StartGC H4->H1", "STARTGC_H4H1_SUS_OPH4").inCase(SESS_START_ROLE_H4, H3H4_ACTIVATED),
				run("StartGC H4->H1", "STARTGC_H4H1_OPH4").inCase(SESS_START_ROLE_H4)));
		stateTargetAvailableH1.hasCommand("Start H4->H3", UserCommand.commandRuns(
				run("Start H4->H3", "START_H4H4_SUS_OPH4").inCase(SESS_START_ROLE_H4, H1H4_ACTIVATED),
				run("Start H4->H3", "START_H4H3_OPH4").inCase(SESS_START_ROLE_H4)));
		stateTargetAvailableH1.hasCommand("StartGC H4->H3", UserCommand.commandRuns(
				run("StartGC H4->H3", "STARTGC_H4H3_SUS_OPH4").inCase(SESS_START_ROLE_H4, H1H4_ACTIVATED),
				run("StartGC H4->H3", "STARTGC_H4H3_OPH4").inCase(SESS_START_ROLE_H4)));

		// --- Concurrent actions ---
		stateTargetAvailableH1.hasCommand("Start", UserCommand.commandRuns(
				run("Start", "START_OP").inCase(SESS_START_ROLE_H1, H3H4_DOES_NOT_EXIST),
				run("Start", "START_OPH2").inCase(SESS_START_ROLE_H2, H3H4_DOES_NOT_EXIST),
				run("Start", "START_OPH3").inCase(SESS_START_ROLE_H3, H3H4_DOES_NOT_EXIST)));
		// Four alternatives, one for each MM/GC combination of H1H2 and H1H3. For example, with
		// H1H2 in GC and H1H3 in MM, H1H2 is converted to MM and H1H3 is started in MM.
		stateTargetAvailableH1.hasCommand("Start H1->H2 H1->H3", UserCommand.commandRuns(
				run("Start H1->H2 H1->H3", "START_OP").inCase(SESS_START_ROLE_H1, H1H2MM_H1H3MM, H3H4_EXISTS),
				run("Start H1->H2 H1->H3", "CONVERT_TO_MM_OPH1").inCase(SESS_START_ROLE_H1, H1H2GC_H1H3GC, H3H4_EXISTS),
				run("Start H1->H2 H1->H3", "CONVERT_TO_MM_H1H2_STARTMM_H1H3_OP").inCase(SESS_START_ROLE_H1, H1H2GC_H1H3MM, H3H4_EXISTS),
				run("Start H1->H2 H1->H3", "CONVERT_TO_MM_H1H3_STARTMM_H1H2_OP").inCase(SESS_START_ROLE_H1, H1H2MM_H1H3GC, H3H4_EXISTS)));
		stateTargetAvailableH1.hasCommand("Start H2->H1 H2->H3", UserCommand.commandRuns(
				run("Start H2->H1 H2->H3", "START_OPH2").inCase(SESS_START_ROLE_H2, H3H4_EXISTS)));
		stateTargetAvailableH1.hasCommand("Start H3->H4 H3->H1", UserCommand.commandRuns(
				run("Start H3->H4 H3->H1", "START_OPH3").inCase(SESS_START_ROLE_H3, H3H4_EXISTS)));
		stateTargetAvailableH1.hasCommand("Start H4->H1 H4->H3", UserCommand.commandRuns(
				run("Start H4->H1 H4->H3", "START_OPH4").inCase(SESS_START_ROLE_H4, H3H4_EXISTS)));
		stateTargetAvailableH1.hasCommand("StartGC", UserCommand.commandRuns(
				run("StartGC", "STARTGC_OP").inCase(SESS_START_ROLE_H1, H3H4_DOES_NOT_EXIST),
				run("StartGC", "STARTGC_OPH2").inCase(SESS_START_ROLE_H2, H3H4_DOES_NOT_EXIST),
				run("StartGC", "STARTGC_OPH3").inCase(SESS_START_ROLE_H3, H3H4_DOES_NOT_EXIST)));
		// Mirror of the MM start above. The operation chosen converts whichever pair is currently
		// in MM to GC.
		stateTargetAvailableH1.hasCommand("StartGC H1->H2 H1->H3", UserCommand.commandRuns(
				run("StartGC H1->H2 H1->H3", "STARTGC_OP").inCase(SESS_START_ROLE_H1, H1H2GC_H1H3GC, H3H4_EXISTS),
				run("StartGC H1->H2 H1->H3", "CONVERT_TO_GC_OPH1").inCase(SESS_START_ROLE_H1, H1H2MM_H1H3MM, H3H4_EXISTS),
				run("StartGC H1->H2 H1->H3", "CONVERT_TO_GC_H1H2_STARTGC_H1H3_OP").inCase(SESS_START_ROLE_H1, H1H2MM_H1H3GC, H3H4_EXISTS),
				run("StartGC H1->H2 H1->H3", "CONVERT_TO_GC_H1H3_STARTGC_H1H2_OP").inCase(SESS_START_ROLE_H1, H1H2GC_H1H3MM, H3H4_EXISTS)));
		stateTargetAvailableH1.hasCommand("StartGC H2->H1 H2->H3", UserCommand.commandRuns(
				run("StartGC H2->H1 H2->H3", "STARTGC_OPH2").inCase(SESS_START_ROLE_H2, H3H4_EXISTS)));
		stateTargetAvailableH1.hasCommand("StartGC H3->H4 H3->H1", UserCommand.commandRuns(
				run("StartGC H3->H4 H3->H1", "STARTGC_OPH3").inCase(SESS_START_ROLE_H3, H3H4_EXISTS)));
		stateTargetAvailableH1.hasCommand("StartGC H4->H1 H4->H3", UserCommand.commandRuns(
				run("StartGC H4->H1 H4->H3", "STARTGC_OPH4").inCase(SESS_START_ROLE_H4, H3H4_EXISTS)));

		// --- STOP/SUSPEND/FAILOVER ---
		stateTargetAvailableH1.hasCommand("StopH1H2", UserCommand.commandRuns(
				run("StopH1H2", "STOP_H1H2_H3_OP").inCase(H3H4_EXISTS, H1H2_SHADOWING)));
		// Suspend is phase one. Phase two is run by a Draining state on the matching
		// drain-complete event.
		stateTargetAvailableH1.hasCommand("SuspendH1H2", UserCommand.commandRuns(
				run("SuspendH1H2", "SUSPEND_H1H2_PHASE1_OP").inCase(SESS_START_ROLE_H1, H3H4_EXISTS, H1H2_SHADOWING, H1H3_NOT_SHADOWING)));
		// Failover of H2 requires H1H2 to be activated and not shadowing.
		stateTargetAvailableH1.hasCommand("FailoverH2", UserCommand.commandRuns(
				run("FailoverH2", "FAILOVER_H1H2_OP", "INIT").inCase(H3H4_EXISTS, H1H2_ACTIVATED, H1H2_NOT_SHADOWING)));
		stateTargetAvailableH1.hasCommand("StopH3H4", UserCommand.commandRuns(
				run("StopH3H4", "STOP_H3H4_H1_OP").inCase(H3H4_EXISTS, H3H4_SHADOWING)));
		stateTargetAvailableH1.hasCommand("SuspendH3H4", UserCommand.commandRuns(
				run("SuspendH3H4", "SUSPEND_H3H4_TAH1_FROMH2_PHASE1_OP").inCase(H3H4_EXISTS, H3H4_SHADOWING, H2H3_NOT_SHADOWING)));
		stateTargetAvailableH1.hasCommand("FailoverH4", UserCommand.commandRuns(
				run("FailoverH4", "FAILOVER_H3H4_OP", "INIT").inCase(H3H4_EXISTS, H3H4_ACTIVATED, H3H4_NOT_SHADOWING)));

		// --- Recovery ---
		stateTargetAvailableH1.hasCommand("RecoverH2", UserCommand.commandRuns(
				run("RecoverH2", "RECOVER_H2_FROM_H3_OP").inCase(SESS_START_ROLE_H3, H3H4_DOES_NOT_EXIST, allSeqsInMode("_ACTIVATED", new String[]{"H2-H3"})),
				run("RecoverH2", "RECOVER_H2_FROM_H1_OP").inCase(SESS_START_ROLE_H1, LAST_START_ROLE_NOT_H2, H3H4_EXISTS, H1H2_ACTIVATED, H1H2_NOT_SHADOWING)));
		stateTargetAvailableH1.hasCommand("RecoverH3", UserCommand.commandRuns(
				run("RecoverH3", "RECOVER_H3_FROM_H2_OP").inCase(SESS_START_ROLE_H2, allSeqsInMode("_ACTIVATED", new String[]{"H2-H3"})),
				run("RecoverH3", "RECOVER_H3_FROM_H4_OP").inCase(SESS_START_ROLE_H4, allSeqsInMode("_ACTIVATED", new String[]{"H1-H3"}))));
		stateTargetAvailableH1.hasCommand("RecoverH4", UserCommand.commandRuns(
				run("RecoverH4", "RECOVER_H4_FROM_H3_OP").inCase(SESS_START_ROLE_H3, allSeqsInMode("_ACTIVATED", new String[]{"H3-H4"}))));

		// --- Production confirmation / re-enable ---
		stateTargetAvailableH1.hasCommand("Confirm Production at Site 1", UserCommand.commandRuns(
				run("Confirm Production at Site 1", "CONFIRM_PRODUCTION_AT_SITE_1_OP").inCase(SESS_START_ROLE_H2).inCategory(5002),
				run("Confirm Production at Site 1", "CONFIRM_PRODUCTION_AT_SITE_1_OP").inCase(SESS_START_ROLE_H3).inCategory(5002),
				run("Confirm Production at Site 1", "CONFIRM_PRODUCTION_AT_SITE_1_OP").inCase(SESS_START_ROLE_H4).inCategory(5002)));
		// Re-enable is offered only when the start role is already H1.
		stateTargetAvailableH1.hasCommand("Re-enable Original Direction", UserCommand.commandRuns(
				run("Re-enable Original Direction", "REENABLE_ORIGINAL_DIRECTION_OP").inCase(SESS_START_ROLE_H1).inCategory(5002)));

		// --- Terminate / Thaw ---
		stateTargetAvailableH1.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
		// Release I/O performs a THAW with withChecks(3). It is offered only while H1H2 or H1H3 is
		// in MM.
		stateTargetAvailableH1.hasCommand("Release I/O", UserCommand.commandRuns(
				run("Release I/O", "THAW_H1_OP", "INIT").withChecks(3).inCase(H1H2_OR_H1H3_MM)));

		// ----------------------------------------------------------------------------------------------------
		// STATE NAME: Target Available (H2)
		// ----------------------------------------------------------------------------------------------------
		State stateTargetAvailableH2 = new State("Target Available").addToModes(statesH2, statesH2_H2H1_ONLY, statesH2_H2H3_ONLY);
		stateTargetAvailableH2.setParticipatingSeqs(getSequencesH2());

		// --- STARTS h2 ---
		stateTargetAvailableH2.hasCommand("Start H1->H2", UserCommand.commandRuns(
				run("Start H1->H2", "START_H1H2_SUS_OPH1").inCase(SESS_START_ROLE_H1, H1H3_ACTIVATED),
				run("Start H1->H2", "START_H1H2_OPH1").inCase(SESS_START_ROLE_H1)));
		stateTargetAvailableH2.hasCommand("StartGC H1->H2", UserCommand.commandRuns(
				run("StartGC H1->H2", "STARTGC_H1H2_SUS_OPH1").inCase(SESS_START_ROLE_H1, H1H3_ACTIVATED),
				run("StartGC H1->H2", "STARTGC_H1H2_OPH1").inCase(SESS_START_ROLE_H1)));
		stateTargetAvailableH2.hasCommand("Start H1->H3", UserCommand.commandRuns(
				run("Start H1->H3", "START_H1H3_SUS_OPH1").inCase(SESS_START_ROLE_H1, H1H2_ACTIVATED),
				run("Start H1->H3", "START_H1H3_OPH1").inCase(SESS_START_ROLE_H1)));
		stateTargetAvailableH2.hasCommand("StartGC H1->H3", UserCommand.commandRuns(
				run("StartGC H1->H3", "STARTGC_H1H3_SUS_OPH1").inCase(SESS_START_ROLE_H1, H1H2_ACTIVATED),
				run("StartGC H1->H3", "STARTGC_H1H3_OPH1").inCase(SESS_START_ROLE_H1)));

		stateTargetAvailableH2.hasCommand("Start H2->H1", UserCommand.commandRuns(
				run("Start H2->H1", "START_H2H1_SUS_OPH2").inCase(SESS_START_ROLE_H2, H2H3_ACTIVATED),
				run("Start H2->H1", "START_H2H1_OPH2").inCase(SESS_START_ROLE_H2)));
		stateTargetAvailableH2.hasCommand("StartGC H2->H1", UserCommand.commandRuns(
				run("StartGC H2->H1", "STARTGC_H2H1_SUS_OPH2").inCase(SESS_START_ROLE_H2, H2H3_ACTIVATED),
				run("StartGC H2->H1", "STARTGC_H2H1_OPH2_WHILE_ONLY_H2H1").inCase(SESS_START_ROLE_H2)));
		stateTargetAvailableH2.hasCommand("Start H2->H3", UserCommand.commandRuns(
				run("Start H2->H3", "START_H2H3_SUS_OPH2").inCase(SESS_START_ROLE_H2, H1H2_ACTIVATED),
				run("Start H2->H3", "START_H2H3_OPH2").inCase(SESS_START_ROLE_H2)));
		stateTargetAvailableH2.hasCommand("StartGC H2->H3", UserCommand.commandRuns(
				run("StartGC H2->H3", "STARTGC_H2H3_SUS_OPH2").inCase(SESS_START_ROLE_H2, H1H2_ACTIVATED),
				run("StartGC H2->H3", "STARTGC_H2H3_OPH2_WHILE_ONLY_H2H3").inCase(SESS_START_ROLE_H2)));

		stateTargetAvailableH2.hasCommand("Start H3->H1", UserCommand.commandRuns(
				run("Start H3->H1", "START_H3H1_SUS_OPH3").inCase(SESS_START_ROLE_H3, H2H3_ACTIVATED),
				run("Start H3->H1", "START_H3H1_OPH3").inCase(SESS_START_ROLE_H3)));
		stateTargetAvailableH2.hasCommand("StartGC H3->H1", UserCommand.commandRuns(
				run("StartGC H3->H1", "STARTGC_H3H1_SUS_OPH3").inCase(SESS_START_ROLE_H3, H2H3_ACTIVATED),
				run("StartGC H3->H1", "STARTGC_H3H1_OPH3").inCase(SESS_START_ROLE_H3)));
		stateTargetAvailableH2.hasCommand("Start H3->H2", UserCommand.commandRuns(
				run("Start H3->H2", "START_H3H2_SUS_OPH3").inCase(SESS_START_ROLE_H3, H1H3_ACTIVATED, H3H4_DOES_NOT_EXIST),
				run("Start H3->H2", "START_H3H2_OPH3").inCase(SESS_START_ROLE_H3, H3H4_DOES_NOT_EXIST)));
		stateTargetAvailableH2.hasCommand("StartGC H3->H2", UserCommand.commandRuns(
				run("StartGC H3->H2", "STARTGC_H3H2_SUS_OPH3").inCase(SESS_START_ROLE_H3, H1H3_ACTIVATED, H3H4_DOES_NOT_EXIST),
				run("StartGC H3->H2", "STARTGC_H3H2_OPH3").inCase(SESS_START_ROLE_H3, H3H4_DOES_NOT_EXIST)));
		stateTargetAvailableH2.hasCommand("Start H3->H4", UserCommand.commandRuns(
				run("Start H3->H4", "START_H3H4_SUS_OPH3").inCase(SESS_START_ROLE_H3, H1H3_ACTIVATED, H3H4_EXISTS),
				run("Start H3->H4", "START_H3H4_OPH3").inCase(SESS_START_ROLE_H3, H3H4_EXISTS)));
		stateTargetAvailableH2.hasCommand("StartGC H3->H4", UserCommand.commandRuns(
				run("StartGC H3->H4", "STARTGC_H3H4_SUS_OPH3").inCase(SESS_START_ROLE_H3, H1H3_ACTIVATED, H3H4_EXISTS),
				run("StartGC H3->H4", "STARTGC_H3H4_OPH3").inCase(SESS_START_ROLE_H3, H3H4_EXISTS)));

		// --- Concurrent actions ---
		stateTargetAvailableH2.hasCommand("Start", UserCommand.commandRuns(
				run("Start", "START_OP").inCase(SESS_START_ROLE_H1, H3H4_DOES_NOT_EXIST),
				run("Start", "START_OPH2").inCase(SESS_START_ROLE_H2, H3H4_DOES_NOT_EXIST),
				run("Start", "START_OPH3").inCase(SESS_START_ROLE_H3, H3H4_DOES_NOT_EXIST)));
		// Unlike the H1 state, the paired start for H1 has only one alternative here, with no
		// MM/GC split.
		stateTargetAvailableH2.hasCommand("Start H1->H2 H1->H3", UserCommand.commandRuns(
				run("Start H1->H2 H1->H3", "START_OP").inCase(SESS_START_ROLE_H1, H3H4_EXISTS)));
		stateTargetAvailableH2.hasCommand("Start H2->H1 H2->H3", UserCommand.commandRuns(
				run("Start H2->H1 H2->H3", "START_OPH2").inCase(SESS_START_ROLE_H2, H3H4_EXISTS)));
		stateTargetAvailableH2.hasCommand("Start H3->H4 H3->H1", UserCommand.commandRuns(
				run("Start H3->H4 H3->H1", "START_OPH3").inCase(SESS_START_ROLE_H3, H3H4_EXISTS)));
		stateTargetAvailableH2.hasCommand("Start H4->H1 H4->H3", UserCommand.commandRuns(
				run("Start H4->H1 H4->H3", "START_OPH4").inCase(SESS_START_ROLE_H4, H3H4_EXISTS)));
		stateTargetAvailableH2.hasCommand("StartGC", UserCommand.commandRuns(
				run("StartGC", "STARTGC_OP").inCase(SESS_START_ROLE_H1, H3H4_DOES_NOT_EXIST),
				run("StartGC", "STARTGC_OPH2").inCase(SESS_START_ROLE_H2, H3H4_DOES_NOT_EXIST),
				run("StartGC", "STARTGC_OPH3").inCase(SESS_START_ROLE_H3, H3H4_DOES_NOT_EXIST)));
		stateTargetAvailableH2.hasCommand("StartGC H1->H2 H1->H3", UserCommand.commandRuns(
				run("StartGC H1->H2 H1->H3", "STARTGC_OP").inCase(SESS_START_ROLE_H1, H3H4_EXISTS)));
		stateTargetAvailableH2.hasCommand("StartGC H2->H1 H2->H3", UserCommand.commandRuns(
				run("StartGC H2->H1 H2->H3", "STARTGC_OPH2").inCase(SESS_START_ROLE_H2, H3H4_EXISTS)));
		stateTargetAvailableH2.hasCommand("StartGC H3->H4 H3->H1", UserCommand.commandRuns(
				run("StartGC H3->H4 H3->H1", "STARTGC_OPH3").inCase(SESS_START_ROLE_H3, H3H4_EXISTS)));
		stateTargetAvailableH2.hasCommand("StartGC H4->H1 H4->H3", UserCommand.commandRuns(
				run("StartGC H4->H1 H4->H3", "STARTGC_OPH4").inCase(SESS_START_ROLE_H4, H3H4_EXISTS)));

		// --- STOP/SUSPEND/FAILOVER ---
		stateTargetAvailableH2.hasCommand("StopH3H4", UserCommand.commandRuns(
				run("StopH3H4", "STOP_H3H4_H1_OP").inCase(H3H4_EXISTS, H3H4_SHADOWING)));
		stateTargetAvailableH2.hasCommand("SuspendH3H4", UserCommand.commandRuns(
				run("SuspendH3H4", "SUSPEND_H3H4_TAH1_FROMH2_PHASE1_OP").inCase(H3H4_EXISTS, H3H4_SHADOWING, H2H3_NOT_SHADOWING)));
		stateTargetAvailableH2.hasCommand("FailoverH4", UserCommand.commandRuns(
				run("FailoverH4", "FAILOVER_H3H4_OP", "INIT").inCase(H3H4_EXISTS, H3H4_ACTIVATED, H3H4_NOT_SHADOWING)));

		// --- Recovery ---
		stateTargetAvailableH2.hasCommand("RecoverH3", UserCommand.commandRuns(
				run("RecoverH3", "RECOVER_H3_FROM_H1_OP").inCase(SESS_START_ROLE_H1, H1H3_ACTIVATED)));
		stateTargetAvailableH2.hasCommand("RecoverH1", UserCommand.commandRuns(
				run("RecoverH1", "RECOVER_H1_FROM_H3_OP").inCase(SESS_START_ROLE_H3, H1H3_ACTIVATED)));

		// Confirm Production and re-enable
		stateTargetAvailableH2.hasCommand("Confirm Production at Site 2", UserCommand.commandRuns(
				run("Confirm Production at Site 2", "CONFIRM_PRODUCTION_AT_SITE_2_OP").inCase(SESS_START_ROLE_H1).inCategory(5002),
				run("Confirm Production at Site 2", "CONFIRM_PRODUCTION_AT_SITE_2_OP").inCase(SESS_START_ROLE_H3).inCategory(5002)));
		stateTargetAvailableH2.hasCommand("Re-enable Original Direction", UserCommand.commandRuns(
				run("Re-enable Original Direction", "REENABLE_ORIGINAL_DIRECTION_OP").inCase(SESS_START_ROLE_H2).inCategory(5002)));
		stateTargetAvailableH2.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
		stateTargetAvailableH2.hasCommand("Release I/O", UserCommand.commandRuns(
				run("Release I/O", "THAW_H2_OP", "INIT").withChecks(3).inCase(H1H2_OR_H2H3_MM)));

		// ----------------------------------------------------------------------------------------------------
		// STATE NAME: Target Available (H3)
		// ----------------------------------------------------------------------------------------------------
		State stateTargetAvailableH3 = new State("Target Available").addToModes(statesH3, statesH3_H1H3_ONLY, statesH3_H2H3_ONLY);
		stateTargetAvailableH3.setParticipatingSeqs(getSequencesH3());

		// --- STARTS h3 ---
		stateTargetAvailableH3.hasCommand("Start H1->H2", UserCommand.commandRuns(
				run("Start H1->H2", "START_H1H2_SUS_OPH1").inCase(SESS_START_ROLE_H1, H1H3_ACTIVATED),
				run("Start H1->H2", "START_H1H2_OPH1").inCase(SESS_START_ROLE_H1)));
		stateTargetAvailableH3.hasCommand("StartGC H1->H2", UserCommand.commandRuns(
				run("StartGC H1->H2", "STARTGC_H1H2_SUS_OPH1").inCase(SESS_START_ROLE_H1, H1H3_ACTIVATED),
				run("StartGC H1->H2", "STARTGC_H1H2_OPH1").inCase(SESS_START_ROLE_H1)));
		stateTargetAvailableH3.hasCommand("Start H1->H3", UserCommand.commandRuns(
				run("Start H1->H3", "START_H1H3_SUS_OPH1").inCase(SESS_START_ROLE_H1, H1H2_ACTIVATED),
				run("Start H1->H3", "START_H1H3_OPH1").inCase(SESS_START_ROLE_H1)));
		stateTargetAvailableH3.hasCommand("StartGC H1->H3", UserCommand.commandRuns(
				run("StartGC H1->H3", "STARTGC_H1H3_SUS_OPH1").inCase(SESS_START_ROLE_H1, H1H2_ACTIVATED),
				run("StartGC H1->H3", "STARTGC_H1H3_OPH1").inCase(SESS_START_ROLE_H1)));

		stateTargetAvailableH3.hasCommand("Start H2->H1", UserCommand.commandRuns(
				run("Start H2->H1", "START_H2H1_SUS_OPH2").inCase(SESS_START_ROLE_H2, H2H3_ACTIVATED),
				run("Start H2->H1", "START_H2H1_OPH2").inCase(SESS_START_ROLE_H2)));
		stateTargetAvailableH3.hasCommand("StartGC H2->H1", UserCommand.commandRuns(
				run("StartGC H2->H1", "STARTGC_H2H1_SUS_OPH2").inCase(SESS_START_ROLE_H2, H2H3_ACTIVATED),
				run("StartGC H2->H1", "STARTGC_H2H1_OPH2").inCase(SESS_START_ROLE_H2)));
		stateTargetAvailableH3.hasCommand("Start H2->H3", UserCommand.commandRuns(
				run("Start H2->H3", "START_H2H3_SUS_OPH2").inCase(SESS_START_ROLE_H2, H1H2_ACTIVATED),
				run("Start H2->H3", "START_H2H3_OPH2").inCase(SESS_START_ROLE_H2)));
		stateTargetAvailableH3.hasCommand("StartGC H2->H3", UserCommand.commandRuns(
				run("StartGC H2->H3", "STARTGC_H2H3_SUS_OPH2").inCase(SESS_START_ROLE_H2, H1H2_ACTIVATED),
				run("StartGC H2->H3", "STARTGC_H2H3_OPH2").inCase(SESS_START_ROLE_H2)));

		// The choice among the four alternatives depends on which pair is activated and on whether
		// H3H4 exists. The 4SITE operations are used when H3H4 exists.
		stateTargetAvailableH3.hasCommand("Start H3->H1", UserCommand.commandRuns(
				run("Start H3->H1", "START_H3H1_SUS_OPH3").inCase(SESS_START_ROLE_H3, H2H3_ACTIVATED, H3H4_DOES_NOT_EXIST),
				run("Start H3->H1", "START_H3H1_OPH3").inCase(SESS_START_ROLE_H3, H1H3_ACTIVATED, H3H4_DOES_NOT_EXIST),
				run("Start H3->H1", "START_H3H1_SUS_4SITE_OPH3").inCase(SESS_START_ROLE_H3, H2H3_ACTIVATED, H3H4_EXISTS),
				run("Start H3->H1", "START_H3H1_4SITE_OPH3").inCase(SESS_START_ROLE_H3, H1H3_ACTIVATED, H3H4_EXISTS)));
		stateTargetAvailableH3.hasCommand("StartGC H3->H1", UserCommand.commandRuns(
				run("StartGC H3->H1", "STARTGC_H3H1_SUS_OPH3").inCase(SESS_START_ROLE_H3, H2H3_ACTIVATED, H3H4_DOES_NOT_EXIST),
				run("StartGC H3->H1", "STARTGC_H3H1_OPH3_WHILE_ONLY_H3H1").inCase(SESS_START_ROLE_H3, H1H3_ACTIVATED, H3H4_DOES_NOT_EXIST),
				run("StartGC H3->H1", "STARTGC_H3H1_SUS_4SITE_OPH3").inCase(SESS_START_ROLE_H3, H2H3_ACTIVATED, H3H4_EXISTS),
				run("StartGC H3->H1", "STARTGC_H3H1_OPH3_4SITE_WHILE_ONLY_H3H1").inCase(SESS_START_ROLE_H3, H1H3_ACTIVATED, H3H4_EXISTS)));
		stateTargetAvailableH3.hasCommand("Start H3->H2", UserCommand.commandRuns(
				run("Start H3->H2", "START_H3H2_SUS_OPH3").inCase(SESS_START_ROLE_H3, H1H3_ACTIVATED, H3H4_DOES_NOT_EXIST),
				run("Start H3->H2", "START_H3H2_OPH3").inCase(SESS_START_ROLE_H3, H2H3_ACTIVATED, H3H4_DOES_NOT_EXIST)));
		stateTargetAvailableH3.hasCommand("StartGC H3->H2", UserCommand.commandRuns(
				run("StartGC H3->H2", "STARTGC_H3H2_SUS_OPH3").inCase(SESS_START_ROLE_H3, H1H3_ACTIVATED, H3H4_DOES_NOT_EXIST),
				run("StartGC H3->H2", "STARTGC_H3H2_OPH3_WHILE_ONLY_H3H2").inCase(SESS_START_ROLE_H3, H2H3_ACTIVATED, H3H4_DOES_NOT_EXIST)));

		// Here the H1H3-activated case converts H3H4 to MM, and the H2H3-activated case starts
		// H3H4.
		stateTargetAvailableH3.hasCommand("Start H3->H4", UserCommand.commandRuns(
				run("Start H3->H4", "CONVERT_TO_MM_H3H4_OP_BOTH_ACTIVE").inCase(SESS_START_ROLE_H3, H1H3_ACTIVATED, H3H4_EXISTS),
				run("Start H3->H4", "START_H3H4_OPH3").inCase(SESS_START_ROLE_H3, H2H3_ACTIVATED, H3H4_EXISTS)));
		stateTargetAvailableH3.hasCommand("StartGC H3->H4", UserCommand.commandRuns(
				run("StartGC H3->H4", "STARTGC_H3H4_SUS_OPH3").inCase(SESS_START_ROLE_H3, H1H3_ACTIVATED, H3H4_EXISTS),
				run("StartGC H3->H4", "STARTGC_H3H4_OPH3").inCase(SESS_START_ROLE_H3, H3H4_EXISTS)));

		stateTargetAvailableH3.hasCommand("Start H4->H1", UserCommand.commandRuns(
				run("Start H4->H1", "START_H4H1_SUS_OPH4").inCase(SESS_START_ROLE_H4, H3H4_ACTIVATED),
				run("Start H4->H1", "START_H4H1_OPH4").inCase(SESS_START_ROLE_H4, H1H4_ACTIVATED)));
		stateTargetAvailableH3.hasCommand("StartGC H4->H1", UserCommand.commandRuns(
				run("StartGC H4->H1", "STARTGC_H4H1_SUS_OPH4").inCase(SESS_START_ROLE_H4, H3H4_ACTIVATED),
				run("StartGC H4->H1", "STARTGC_H4H1_OPH4_WHILE_ONLY_H4H1").inCase(SESS_START_ROLE_H4, H1H4_ACTIVATED)));
		stateTargetAvailableH3.hasCommand("Start H4->H3", UserCommand.commandRuns(
				run("Start H4->H3", "START_H4H4_SUS_OPH4").inCase(SESS_START_ROLE_H4, H1H4_ACTIVATED),
				run("Start H4->H3", "START_H4H3_OPH4").inCase(SESS_START_ROLE_H4, H3H4_ACTIVATED)));
		stateTargetAvailableH3.hasCommand("StartGC H4->H3", UserCommand.commandRuns(
				run("StartGC H4->H3", "STARTGC_H4H3_SUS_OPH4").inCase(SESS_START_ROLE_H4, H1H4_ACTIVATED),
				run("StartGC H4->H3", "STARTGC_H4H3_OPH4_WHILE_ONLY_H4H3").inCase(SESS_START_ROLE_H4, H3H4_ACTIVATED)));

		// --- Concurrent actions ---
		stateTargetAvailableH3.hasCommand("Start", UserCommand.commandRuns(
				run("Start", "START_OP").inCase(SESS_START_ROLE_H1, H3H4_DOES_NOT_EXIST),
				run("Start", "START_OPH2").inCase(SESS_START_ROLE_H2, H3H4_DOES_NOT_EXIST),
				run("Start", "START_OPH3").inCase(SESS_START_ROLE_H3, H3H4_DOES_NOT_EXIST)));
		stateTargetAvailableH3.hasCommand("Start H1->H2 H1->H3", UserCommand.commandRuns(
				run("Start H1->H2 H1->H3", "START_OP").inCase(SESS_START_ROLE_H1, H3H4_EXISTS)));
		stateTargetAvailableH3.hasCommand("Start H2->H1 H2->H3", UserCommand.commandRuns(
				run("Start H2->H1 H2->H3", "START_OPH2").inCase(SESS_START_ROLE_H2, H3H4_EXISTS)));
		// The H3 counterpart of the H1 paired start. It covers each MM/GC combination of H3H4 and
		// H1H3.
		stateTargetAvailableH3.hasCommand("Start H3->H4 H3->H1", UserCommand.commandRuns(
				run("Start H3->H4 H3->H1", "START_4SITE_OPH3").inCase(SESS_START_ROLE_H3, H3H4MM_H1H3MM, H3H4_EXISTS),
				run("Start H3->H4 H3->H1", "CONVERT_TO_MM_4SITE_OPH3").inCase(SESS_START_ROLE_H3, H3H4GC_H1H3GC, H3H4_EXISTS),
				run("Start H3->H4 H3->H1", "CONVERT_TO_MM_H3H4_STARTMM_H3H1_OP").inCase(SESS_START_ROLE_H3, H3H4GC_H1H3MM, H3H4_EXISTS),
				run("Start H3->H4 H3->H1", "CONVERT_TO_MM_H3H1_STARTMM_H3H4_OP").inCase(SESS_START_ROLE_H3, H3H4MM_H1H3GC, H3H4_EXISTS)));
		stateTargetAvailableH3.hasCommand("Start H4->H1 H4->H3", UserCommand.commandRuns(
				run("Start H4->H1 H4->H3", "START_OPH4").inCase(SESS_START_ROLE_H4, H3H4_EXISTS)));
		stateTargetAvailableH3.hasCommand("StartGC", UserCommand.commandRuns(
				run("StartGC", "STARTGC_OP").inCase(SESS_START_ROLE_H1, H3H4_DOES_NOT_EXIST),
				run("StartGC", "STARTGC_OPH2").inCase(SESS_START_ROLE_H2, H3H4_DOES_NOT_EXIST),
				run("StartGC", "STARTGC_OPH3").inCase(SESS_START_ROLE_H3, H3H4_DOES_NOT_EXIST)));
		stateTargetAvailableH3.hasCommand("StartGC H1->H2 H1->H3", UserCommand.commandRuns(
				run("StartGC H1->H2 H1->H3", "STARTGC_OP").inCase(SESS_START_ROLE_H1, H3H4_EXISTS)));
		stateTargetAvailableH3.hasCommand("StartGC H2->H1 H2->H3", UserCommand.commandRuns(
				run("StartGC H2->H1 H2->H3", "STARTGC_OPH2").inCase(SESS_START_ROLE_H2, H3H4_EXISTS)));
		stateTargetAvailableH3.hasCommand("StartGC H3->H4 H3->H1", UserCommand.commandRuns(
				run("StartGC H3->H4 H3->H1", "STARTGC_4SITE_OPH3").inCase(SESS_START_ROLE_H3, H3H4GC_H1H3GC, H3H4_EXISTS),
				run("StartGC H3->H4 H3->H1", "CONVERT_TO_GC_4SITE_OPH3").inCase(SESS_START_ROLE_H3, H3H4MM_H1H3MM, H3H4_EXISTS),
				run("StartGC H3->H4 H3->H1", "CONVERT_TO_GC_H3H4_STARTGC_H3H1_OP").inCase(SESS_START_ROLE_H3, H3H4MM_H1H3GC, H3H4_EXISTS),
				run("StartGC H3->H4 H3->H1", "CONVERT_TO_GC_H3H1_STARTGC_H3H4_OP").inCase(SESS_START_ROLE_H3, H3H4GC_H1H3MM, H3H4_EXISTS)));
		stateTargetAvailableH3.hasCommand("StartGC H4->H1 H4->H3", UserCommand.commandRuns(
				run("StartGC H4->H1 H4->H3", "STARTGC_OPH4").inCase(SESS_START_ROLE_H4, H3H4_EXISTS)));

		// --- STOP/SUSPEND/FAILOVER ---
		stateTargetAvailableH3.hasCommand("StopH1H2", UserCommand.commandRuns(
				run("StopH1H2", "STOP_H1H2_H4_OP").inCase(H3H4_EXISTS, H1H2_SHADOWING)));
		stateTargetAvailableH3.hasCommand("SuspendH1H2", UserCommand.commandRuns(
				run("SuspendH1H2", "SUSPEND_H1H2_TAH3_FROMH4_PHASE1_OP").inCase(H3H4_EXISTS, H1H2_SHADOWING, H1H4_NOT_SHADOWING)));
		stateTargetAvailableH3.hasCommand("FailoverH2", UserCommand.commandRuns(
				run("FailoverH2", "FAILOVER_H1H2_OP", "INIT").inCase(H1H2_ACTIVATED, H1H2_NOT_SHADOWING)));
		stateTargetAvailableH3.hasCommand("StopH3H4", UserCommand.commandRuns(
				run("StopH3H4", "STOP_H3H4_H1_OP").inCase(H3H4_EXISTS, H3H4_SHADOWING)));
		stateTargetAvailableH3.hasCommand("SuspendH3H4", UserCommand.commandRuns(
				run("SuspendH3H4", "SUSPEND_H3H4_PHASE1_OP").inCase(SESS_START_ROLE_H3, H3H4_EXISTS, H3H4_SHADOWING, H1H3_NOT_SHADOWING)));
		stateTargetAvailableH3.hasCommand("FailoverH4", UserCommand.commandRuns(
				run("FailoverH4", "FAILOVER_H3H4_OP", "INIT").inCase(H3H4_ACTIVATED, H3H4_NOT_SHADOWING)));

		// --- Recovery ---
		stateTargetAvailableH3.hasCommand("RecoverH1", UserCommand.commandRuns(
				run("RecoverH1", "RECOVER_H1_FROM_H2_OP").inCase(SESS_START_ROLE_H2, allSeqsInMode("_ACTIVATED", new String[]{"H1-H2"})),
				run("RecoverH1", "RECOVER_H1_FROM_H4_OP").inCase(SESS_START_ROLE_H4, allSeqsInMode("_ACTIVATED", new String[]{"H1-H4"}), H4J1_GCONLYMODE_IS_ENABLED)));
		stateTargetAvailableH3.hasCommand("RecoverH2", UserCommand.commandRuns(
				run("RecoverH2", "RECOVER_H2_FROM_H1_OP").inCase(SESS_START_ROLE_H1, allSeqsInMode("_ACTIVATED", new String[]{"H1-H2"}))));
		// Recovering H4 requires H3H4 to be activated and not shadowing, and a last start role
		// other than H4.
		stateTargetAvailableH3.hasCommand("RecoverH4", UserCommand.commandRuns(
				run("RecoverH4", "RECOVER_H4_FROM_H3_OP").inCase(SESS_START_ROLE_H3, LAST_START_ROLE_NOT_H4, H3H4_EXISTS, H3H4_ACTIVATED, H3H4_NOT_SHADOWING)));
		stateTargetAvailableH3.hasCommand("Confirm Production at Site 3", UserCommand.commandRuns(
				run("Confirm Production at Site 3", "CONFIRM_PRODUCTION_AT_SITE_3_OP").inCase(SESS_START_ROLE_H1).inCategory(5002),
				run("Confirm Production at Site 3", "CONFIRM_PRODUCTION_AT_SITE_3_OP").inCase(SESS_START_ROLE_H2).inCategory(5002),
				run("Confirm Production at Site 3", "CONFIRM_PRODUCTION_AT_SITE_3_OP").inCase(SESS_START_ROLE_H4).inCategory(5002)));
		stateTargetAvailableH3.hasCommand("Re-enable Original Direction", UserCommand.commandRuns(
				run("Re-enable Original Direction", "REENABLE_ORIGINAL_DIRECTION_OP").inCase(SESS_START_ROLE_H3).inCategory(5002)));
		stateTargetAvailableH3.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
		stateTargetAvailableH3.hasCommand("Release I/O", UserCommand.commandRuns(
				run("Release I/O", "THAW_H3_OP", "INIT").withChecks(3).inCase(H1H3_OR_H2H3_MM)));

		// ----------------------------------------------------------------------------------------------------
		// STATE NAME: Target Available (H4)
		// ----------------------------------------------------------------------------------------------------
		State stateTargetAvailableH4 = new State("Target Available").addToModes(statesH4, statesH4_H4H1_ONLY, statesH4_H4H3_ONLY);
		stateTargetAvailableH4.setParticipatingSeqs(getSequencesH4());

		// --- STARTS h4 ---
		stateTargetAvailableH4.hasCommand("Start H4->H1", UserCommand.commandRuns(
				run("Start H4->H1", "START_H4H1_SUS_OPH4").inCase(SESS_START_ROLE_H4, H3H4_ACTIVATED),
				run("Start H4->H1", "START_H4H1_OPH4").inCase(SESS_START_ROLE_H4)));
		stateTargetAvailableH4.hasCommand("StartGC H4->H1", UserCommand.commandRuns(
				run("StartGC H4->H1", "STARTGC_H4H1_SUS_OPH4").inCase(SESS_START_ROLE_H4, H3H4_ACTIVATED),
				run("StartGC H4->H1", "STARTGC_H4H1_OPH4_WHILE_ONLY_H4H1").inCase(SESS_START_ROLE_H4)));
		stateTargetAvailableH4.hasCommand("Start H4->H3", UserCommand.commandRuns(
				run("Start H4->H3", "START_H4H4_SUS_OPH4").inCase(SESS_START_ROLE_H4, H1H4_ACTIVATED),
				run("Start H4->H3", "START_H4H3_OPH4").inCase(SESS_START_ROLE_H4)));
		stateTargetAvailableH4.hasCommand("StartGC H4->H3", UserCommand.commandRuns(
				run("StartGC H4->H3", "STARTGC_H4H3_SUS_OPH4").inCase(SESS_START_ROLE_H4, H1H4_ACTIVATED),
				run("StartGC H4->H3", "STARTGC_H4H3_OPH4_WHILE_ONLY_H4H3").inCase(SESS_START_ROLE_H4)));

		stateTargetAvailableH4.hasCommand("Start H3->H4", UserCommand.commandRuns(
				run("Start H3->H4", "START_H3H4_SUS_OPH3").inCase(SESS_START_ROLE_H3, H3H4_ACTIVATED),
				run("Start H3->H4", "START_H3H4_OPH3").inCase(SESS_START_ROLE_H3)));
		stateTargetAvailableH4.hasCommand("StartGC H3->H4", UserCommand.commandRuns(
				run("StartGC H3->H4", "STARTGC_H3H4_SUS_OPH3").inCase(SESS_START_ROLE_H3, H3H4_ACTIVATED),
				run("StartGC H3->H4", "STARTGC_H3H4_OPH3").inCase(SESS_START_ROLE_H3)));
		stateTargetAvailableH4.hasCommand("Start H3->H1", UserCommand.commandRuns(
				run("Start H3->H1", "START_H3H1_SUS_OPH3").inCase(SESS_START_ROLE_H3, H1H3_ACTIVATED),
				run("Start H3->H1", "START_H3H1_OPH3").inCase(SESS_START_ROLE_H3)));
		stateTargetAvailableH4.hasCommand("StartGC H3->H1", UserCommand.commandRuns(
				run("StartGC H3->H1", "STARTGC_H3H1_SUS_OPH3").inCase(SESS_START_ROLE_H3, H1H3_ACTIVATED),
				run("StartGC H3->H1", "STARTGC_H3H1_OPH3").inCase(SESS_START_ROLE_H3)));

		// --- Concurrent actions ---
		stateTargetAvailableH4.hasCommand("Start H1->H2 H1->H3", UserCommand.commandRuns(
				run("Start H1->H2 H1->H3", "START_OP").inCase(SESS_START_ROLE_H1, H3H4_EXISTS)));
		stateTargetAvailableH4.hasCommand("Start H2->H1 H2->H3", UserCommand.commandRuns(
				run("Start H2->H1 H2->H3", "START_OPH2").inCase(SESS_START_ROLE_H2, H3H4_EXISTS)));
		stateTargetAvailableH4.hasCommand("Start H3->H4 H3->H1", UserCommand.commandRuns(
				run("Start H3->H4 H3->H1", "START_OPH3").inCase(SESS_START_ROLE_H3, H3H4_EXISTS)));
		stateTargetAvailableH4.hasCommand("Start H4->H1 H4->H3", UserCommand.commandRuns(
				run("Start H4->H1 H4->H3", "START_OPH4").inCase(SESS_START_ROLE_H4, H3H4_EXISTS)));
		stateTargetAvailableH4.hasCommand("StartGC H1->H2 H1->H3", UserCommand.commandRuns(
				run("StartGC H1->H2 H1->H3", "STARTGC_OP").inCase(SESS_START_ROLE_H1, H3H4_EXISTS)));
		stateTargetAvailableH4.hasCommand("StartGC H2->H1 H2->H3", UserCommand.commandRuns(
				run("StartGC H2->H1 H2->H3", "STARTGC_OPH2").inCase(SESS_START_ROLE_H2, H3H4_EXISTS)));
		stateTargetAvailableH4.hasCommand("StartGC H3->H4 H3->H1", UserCommand.commandRuns(
				run("StartGC H3->H4 H3->H1", "STARTGC_OPH3").inCase(SESS_START_ROLE_H3, H3H4_EXISTS)));
		stateTargetAvailableH4.hasCommand("StartGC H4->H1 H4->H3", UserCommand.commandRuns(
				run("StartGC H4->H1 H4->H3", "STARTGC_OPH4").inCase(SESS_START_ROLE_H4, H3H4_EXISTS)));

		// --- STOP/SUSPEND/FAILOVER ---
		stateTargetAvailableH4.hasCommand("StopH1H2", UserCommand.commandRuns(
				run("StopH1H2", "STOP_H1H2_H4_OP").inCase(H3H4_EXISTS, H1H2_SHADOWING)));
		stateTargetAvailableH4.hasCommand("SuspendH1H2", UserCommand.commandRuns(
				run("SuspendH1H2", "SUSPEND_H1H2_TAH4_FROMH3_PHASE1_OP").inCase(H3H4_EXISTS, H1H2_SHADOWING, H1H4_NOT_SHADOWING)));
		stateTargetAvailableH4.hasCommand("FailoverH2", UserCommand.commandRuns(
				run("FailoverH2", "FAILOVER_H1H2_OP", "INIT").inCase(H1H2_ACTIVATED, H1H2_NOT_SHADOWING)));

		// --- Recovery ---
		stateTargetAvailableH4.hasCommand("RecoverH1", UserCommand.commandRuns(
				run("RecoverH1", "RECOVER_H1_FROM_H4_OP").inCase(SESS_START_ROLE_H4, H1H4_ACTIVATED)));

		// Confirm Production and re-enable
		stateTargetAvailableH4.hasCommand("Confirm Production at Site 4", UserCommand.commandRuns(
				run("Confirm Production at Site 4", "CONFIRM_PRODUCTION_AT_SITE_4_OP").inCase(SESS_START_ROLE_H3).inCategory(5002)));
		stateTargetAvailableH4.hasCommand("Re-enable Original Direction", UserCommand.commandRuns(
				run("Re-enable Original Direction", "REENABLE_ORIGINAL_DIRECTION_OP").inCase(SESS_START_ROLE_H4).inCategory(5002)));
		stateTargetAvailableH4.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
		stateTargetAvailableH4.hasCommand("Release I/O", UserCommand.commandRuns(
				run("Release I/O", "THAW_H3_OP", "INIT").withChecks(3).inCase(H1H4_OR_H3H4_MM)));

		// ----------------------------------------------------------------------------------------------------
		// STATE NAME: Target Available - (POST HS)
		// ----------------------------------------------------------------------------------------------------
		State stateTargetAvailableH1_postHs = new State("Target Available").addToMode(statesH1_posths);
		stateTargetAvailableH1_postHs.setParticipatingSeqs(getSequencesH1());

		// --- STARTS h1 ---
		stateTargetAvailableH1_postHs.hasCommand("Start H1->H2", UserCommand.commandRuns(
				run("Start H1->H2", "CONVERT_TO_MM_H1H2_OP_BOTH_ACTIVE").inCase(SESS_START_ROLE_H1, H1H3_ACTIVATED),
				run("Start H1->H2", "START_H1H2_OPH1").inCase(SESS_START_ROLE_H1, H1H2_ACTIVATED)));
		stateTargetAvailableH1_postHs.hasCommand("StartGC H1->H2", UserCommand.commandRuns(
				run("StartGC H1->H2", "STARTGC_H1H2_SUS_OPH1").inCase(SESS_START_ROLE_H1, H1H3_ACTIVATED),
				run("StartGC H1->H2", "STARTGC_H1H2_OPH1_WHILE_ONLY_H1H2").inCase(SESS_START_ROLE_H1, H1H2_ACTIVATED)));
		stateTargetAvailableH1_postHs.hasCommand("Start H1->H3", UserCommand.commandRuns(
				run("Start H1->H3", "START_H1H3_SUS_OPH1").inCase(SESS_START_ROLE_H1, H1H2_ACTIVATED),
				run("Start H1->H3", "START_H1H3_OPH1").inCase(SESS_START_ROLE_H1, H1H3_ACTIVATED)));
		stateTargetAvailableH1_postHs.hasCommand("StartGC H1->H3", UserCommand.commandRuns(
				run("StartGC H1->H3", "STARTGC_H1H3_SUS_OPH1").inCase(SESS_START_ROLE_H1, H1H2_ACTIVATED),
				run("StartGC H1->H3", "STARTGC_H1H3_OPH1_WHILE_ONLY_H1H3").inCase(SESS_START_ROLE_H1, H1H3_ACTIVATED)));

		// --- Concurrent actions ---
		stateTargetAvailableH1_postHs.hasCommand("Start", UserCommand.commandRuns(
				run("Start", "START_OP").inCase(SESS_START_ROLE_H1, H3H4_DOES_NOT_EXIST)));
		stateTargetAvailableH1_postHs.hasCommand("Start H1->H2 H1->H3", UserCommand.commandRuns(
				run("Start H1->H2 H1->H3", "START_OP").inCase(SESS_START_ROLE_H1, H1H2MM_H1H3MM, H3H4_EXISTS),
				run("Start H1->H2 H1->H3", "CONVERT_TO_MM_OPH1").inCase(SESS_START_ROLE_H1, H1H2GC_H1H3GC, H3H4_EXISTS),
				run("Start H1->H2 H1->H3", "CONVERT_TO_MM_H1H2_STARTMM_H1H3_OP").inCase(SESS_START_ROLE_H1, H1H2GC_H1H3MM, H3H4_EXISTS),
				run("Start H1->H2 H1->H3", "CONVERT_TO_MM_H1H3_STARTMM_H1H2_OP").inCase(SESS_START_ROLE_H1, H1H2MM_H1H3GC, H3H4_EXISTS)));
		stateTargetAvailableH1_postHs.hasCommand("StartGC", UserCommand.commandRuns(
				run("StartGC", "STARTGC_OP").inCase(SESS_START_ROLE_H1, H3H4_DOES_NOT_EXIST)));
		stateTargetAvailableH1_postHs.hasCommand("StartGC H1->H2 H1->H3", UserCommand.commandRuns(
				run("StartGC H1->H2 H1->H3", "STARTGC_OP").inCase(SESS_START_ROLE_H1, H1H2GC_H1H3GC, H3H4_EXISTS),
				run("StartGC H1->H2 H1->H3", "CONVERT_TO_GC_OPH1").inCase(SESS_START_ROLE_H1, H1H2MM_H1H3MM, H3H4_EXISTS),
				run("StartGC H1->H2 H1->H3", "CONVERT_TO_GC_H1H2_STARTGC_H1H3_OP").inCase(SESS_START_ROLE_H1, H1H2MM_H1H3GC, H3H4_EXISTS),
				run("StartGC H1->H2 H1->H3", "CONVERT_TO_GC_H1H3_STARTGC_H1H2_OP").inCase(SESS_START_ROLE_H1, H1H2GC_H1H3MM, H3H4_EXISTS)));
		stateTargetAvailableH1_postHs.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));

		// --- STOP/SUSPEND/FAILOVER ---
		stateTargetAvailableH1_postHs.hasCommand("StopH3H4", UserCommand.commandRuns(
				run("StopH3H4", "STOP_H3H4_H1_OP").inCase(H3H4_EXISTS, H3H4_SHADOWING)));
		stateTargetAvailableH1_postHs.hasCommand("SuspendH3H4", UserCommand.commandRuns(
				run("SuspendH3H4", "SUSPEND_H3H4_PHASE1_OP").inCase(H3H4_EXISTS, H3H4_SHADOWING, H2H3_NOT_SHADOWING)));
		stateTargetAvailableH1_postHs.hasCommand("FailoverH4", UserCommand.commandRuns(
				run("FailoverH4", "FAILOVER_H3H4_OP", "INIT").inCase(H3H4_EXISTS, H3H4_ACTIVATED, H3H4_NOT_SHADOWING)));
		stateTargetAvailableH1_postHs.hasCommand("Release I/O", UserCommand.commandRuns(
				run("Release I/O", "THAW_H1_OP", "INIT").withChecks(3).inCase(H1H2_OR_H1H3_MM)));

		// --- AUTO RESTART ---
		stateTargetAvailableH1_postHs.onEvent(whenSequencesAreShadowing(new int[]{3}),
				new Event(whenSequencesAreShadowing(new int[]{3}), runOp("START_H1H3_SUS_OPH1", "INIT")
						.inCase(LAST_SESS_START_ROLE_H2, AUTO_RESTART_AFTER_SWAP_ENABLED, H2H3_SHADOWING_MM)));
		stateTargetAvailableH1_postHs.onEvent(whenSequencesAreInState("Suspended", new int[]{3}),
				new Event(whenSequencesAreInState("Suspended", new int[]{3}), runOp("START_H1H3_SUS_OPH1", "INIT")
						.inCase(LAST_SESS_START_ROLE_H2, AUTO_RESTART_AFTER_SWAP_ENABLED, SUSPEND_TIME_H2H3_WITHIN_X_MINS)));
		stateTargetAvailableH1_postHs.onEvent(whenSequencesAreInState("Target Available", new int[]{3}),
				new Event(whenSequencesAreInState("Target Available", new int[]{3}), runOp("START_H1H3_SUS_OPH1", "INIT")
						.inCase(LAST_SESS_START_ROLE_H2, AUTO_RESTART_AFTER_SWAP_ENABLED)));
		stateTargetAvailableH1_postHs.onEvent(whenSequencesAreInState("Unknown", new int[]{3}),
				new Event(whenSequencesAreInState("Unknown", new int[]{3}), runOp("START_H1H3_SUS_OPH1", "INIT")
						.inCase(LAST_SESS_START_ROLE_H2, AUTO_RESTART_AFTER_SWAP_ENABLED)));

		// ----------------------------------------------------------------------------------------------------
		// STATE NAME: Target Available - H2 (POST HS)
		// ----------------------------------------------------------------------------------------------------
		State stateTargetAvailableH2_postHs = new State("Target Available").addToMode(statesH2_posths);
		stateTargetAvailableH2_postHs.setParticipatingSeqs(getSequencesH2());

		// --- STARTS h2 ---
		stateTargetAvailableH2_postHs.hasCommand("Start H2->H1", UserCommand.commandRuns(
				run("Start H2->H1", "START_H2H1_SUS_OPH2").inCase(SESS_START_ROLE_H2, H2H3_ACTIVATED),
				run("Start H2->H1", "START_H2H1_OPH2").inCase(SESS_START_ROLE_H2, H1H2_ACTIVATED)));
		stateTargetAvailableH2_postHs.hasCommand("StartGC H2->H1", UserCommand.commandRuns(
				run("StartGC H2->H1", "STARTGC_H2H1_SUS_OPH2").inCase(SESS_START_ROLE_H2, H2H3_ACTIVATED),
				run("StartGC H2->H1", "STARTGC_H2H1_OPH2_WHILE_ONLY_H2H1").inCase(SESS_START_ROLE_H2, H1H2_ACTIVATED)));
		stateTargetAvailableH2_postHs.hasCommand("Start H2->H3", UserCommand.commandRuns(
				run("Start H2->H3", "START_H2H3_SUS_OPH2").inCase(SESS_START_ROLE_H2, H1H2_ACTIVATED),
				run("Start H2->H3", "START_H2H3_OPH2").inCase(SESS_START_ROLE_H2, H2H3_ACTIVATED)));
		stateTargetAvailableH2_postHs.hasCommand("StartGC H2->H3", UserCommand.commandRuns(
				run("StartGC H2->H3", "STARTGC_H2H3_SUS_OPH2").inCase(SESS_START_ROLE_H2, H1H2_ACTIVATED),
				run("StartGC H2->H3", "STARTGC_H2H3_OPH2_WHILE_ONLY_H2H3").inCase(SESS_START_ROLE_H2, H2H3_ACTIVATED)));

		// --- Concurrent actions ---
		stateTargetAvailableH2_postHs.hasCommand("Start", UserCommand.commandRuns(
				run("Start", "START_OPH2").inCase(SESS_START_ROLE_H2)));
		stateTargetAvailableH2_postHs.hasCommand("Start H2->H1 H2->H3", UserCommand.commandRuns(
				run("Start H2->H1 H2->H3", "START_OPH2").inCase(SESS_START_ROLE_H2, H3H4_EXISTS)));
		stateTargetAvailableH2_postHs.hasCommand("StartGC", UserCommand.commandRuns(
				run("StartGC", "STARTGC_OPH2").inCase(SESS_START_ROLE_H2, H3H4_DOES_NOT_EXIST)));
		stateTargetAvailableH2_postHs.hasCommand("StartGC H2->H1 H2->H3", UserCommand.commandRuns(
				run("StartGC H2->H1 H2->H3", "STARTGC_OPH2").inCase(SESS_START_ROLE_H2, H3H4_EXISTS)));
		stateTargetAvailableH2_postHs.hasCommand("StopH3H4", UserCommand.commandRuns(
				run("StopH3H4", "STOP_H3H4_H1_OP").inCase(H3H4_EXISTS, H3H4_SHADOWING)));
		stateTargetAvailableH2_postHs.hasCommand("SuspendH3H4", UserCommand.commandRuns(
				run("SuspendH3H4", "SUSPEND_H3H4_PHASE1_OP").inCase(H3H4_EXISTS, H3H4_SHADOWING, H2H3_NOT_SHADOWING)));
		stateTargetAvailableH2_postHs.hasCommand("FailoverH4", UserCommand.commandRuns(
				run("FailoverH4", "FAILOVER_H3H4_OP", "INIT").inCase(H3H4_EXISTS, H3H4_ACTIVATED, H3H4_NOT_SHADOWING)));
		stateTargetAvailableH2_postHs.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
		stateTargetAvailableH2_postHs.hasCommand("Release I/O", UserCommand.commandRuns(
				run("Release I/O", "THAW_H2_OP", "INIT").withChecks(3).inCase(H1H2_OR_H2H3_MM)));

		// --- AUTO RESTART ---
		stateTargetAvailableH2_postHs.onEvent(whenSequencesAreShadowing(new int[]{2}),
				new Event(whenSequencesAreShadowing(new int[]{2}), runOp("START_H2H3_SUS_OPH2", "INIT")
						.inCase(LAST_SESS_START_ROLE_H1, AUTO_RESTART_AFTER_SWAP_ENABLED, H1H3_SHADOWING_MM),
						runOp("START_H2H1_SUS_OPH2", "INIT")
								.inCase(LAST_SESS_START_ROLE_H3, AUTO_RESTART_AFTER_SWAP_ENABLED, H1H3_SHADOWING_MM)));
		stateTargetAvailableH2_postHs.onEvent(whenSequencesAreInState("Suspended", new int[]{2}),
				new Event(whenSequencesAreInState("Suspended", new int[]{2}), runOp("START_H2H3_SUS_OPH2", "INIT")
						.inCase(LAST_SESS_START_ROLE_H1, AUTO_RESTART_AFTER_SWAP_ENABLED, SUSPEND_TIME_H1H3_WITHIN_X_MINS),
						runOp("START_H2H1_SUS_OPH2", "INIT")
								.inCase(LAST_SESS_START_ROLE_H3, AUTO_RESTART_AFTER_SWAP_ENABLED, SUSPEND_TIME_H1H3_WITHIN_X_MINS)));
		stateTargetAvailableH2_postHs.onEvent(whenSequencesAreInState("Target Available", new int[]{2}),
				new Event(whenSequencesAreInState("Target Available", new int[]{2}), runOp("START_H2H3_SUS_OPH2", "INIT")
						.inCase(LAST_SESS_START_ROLE_H1, AUTO_RESTART_AFTER_SWAP_ENABLED),
						runOp("START_H2H1_SUS_OPH2", "INIT")
								.inCase(LAST_SESS_START_ROLE_H3, AUTO_RESTART_AFTER_SWAP_ENABLED)));
		stateTargetAvailableH2_postHs.onEvent(whenSequencesAreInState("Unknown", new int[]{2}),
				new Event(whenSequencesAreInState("Unknown", new int[]{2}), runOp("START_H2H3_SUS_OPH2", "INIT")
						.inCase(LAST_SESS_START_ROLE_H1, AUTO_RESTART_AFTER_SWAP_ENABLED),
						runOp("START_H2H1_SUS_OPH2", "INIT")
								.inCase(LAST_SESS_START_ROLE_H3, AUTO_RESTART_AFTER_SWAP_ENABLED)));

		// ----------------------------------------------------------------------------------------------------
		// STATE NAME: Target Available - H3 - (POST HS)
		// ----------------------------------------------------------------------------------------------------
		State stateTargetAvailableH3_postHs = new State("Target Available").addToMode(statesH3_posths);
		stateTargetAvailableH3_postHs.setParticipatingSeqs(getSequencesH3());

		// --- Concurrent actions ---
		stateTargetAvailableH3_postHs.hasCommand("Start", UserCommand.commandRuns(
				run("Start", "START_OPH3").inCase(SESS_START_ROLE_H3, H3H4_DOES_NOT_EXIST)));
		stateTargetAvailableH3_postHs.hasCommand("StartGC", UserCommand.commandRuns(
				run("StartGC", "STARTGC_OPH3").inCase(SESS_START_ROLE_H3, H3H4_DOES_NOT_EXIST)));
		stateTargetAvailableH3_postHs.hasCommand("StartGC H3->H4 H3->H1", UserCommand.commandRuns(
				run("StartGC H3->H4 H3->H1", "STARTGC_4SITE_OPH3").inCase(SESS_START_ROLE_H3, H3H4GC_H1H3GC, H3H4_EXISTS),
				run("StartGC H3->H4 H3->H1", "CONVERT_TO_GC_4SITE_OPH3").inCase(SESS_START_ROLE_H3, H3H4MM_H1H3MM, H3H4_EXISTS),
				run("StartGC H3->H4 H3->H1", "CONVERT_TO_GC_H3H4_STARTGC_H3H1_OP").inCase(SESS_START_ROLE_H3, H3H4MM_H1H3GC, H3H4_EXISTS),
				run("StartGC H3->H4 H3->H1", "CONVERT_TO_GC_H3H1_STARTGC_H3H4_OP").inCase(SESS_START_ROLE_H3, H3H4GC_H1H3MM, H3H4_EXISTS)));
		stateTargetAvailableH3_postHs.hasCommand("Start H3->H4 H3->H1", UserCommand.commandRuns(
				run("Start H3->H4 H3->H1", "START_4SITE_OPH3").inCase(SESS_START_ROLE_H3, H3H4MM_H1H3MM, H3H4_EXISTS),
				run("Start H3->H4 H3->H1", "CONVERT_TO_MM_4SITE_OPH3").inCase(SESS_START_ROLE_H3, H3H4GC_H1H3GC, H3H4_EXISTS),
				run("Start H3->H4 H3->H1", "CONVERT_TO_MM_H3H4_STARTMM_H3H1_OP").inCase(SESS_START_ROLE_H3, H3H4GC_H1H3MM, H3H4_EXISTS),
				run("Start H3->H4 H3->H1", "CONVERT_TO_MM_H3H1_STARTMM_H3H4_OP").inCase(SESS_START_ROLE_H3, H3H4MM_H1H3GC, H3H4_EXISTS)));

		// --- STARTS h3 ---
		stateTargetAvailableH3_postHs.hasCommand("Start H3->H1", UserCommand.commandRuns(
				run("Start H3->H1", "START_H3H1_SUS_OPH3").inCase(SESS_START_ROLE_H3, H2H3_ACTIVATED, H3H4_DOES_NOT_EXIST),
				run("Start H3->H1", "START_H3H1_OPH3").inCase(SESS_START_ROLE_H3, H1H3_ACTIVATED, H3H4_DOES_NOT_EXIST),
				run("Start H3->H1", "START_H3H1_SUS_4SITE_OPH3").inCase(SESS_START_ROLE_H3, H2H3_ACTIVATED, H3H4_EXISTS),
				run("Start H3->H1", "START_H3H1_4SITE_OPH3").inCase(SESS_START_ROLE_H3, H1H3_ACTIVATED, H3H4_EXISTS)));
		stateTargetAvailableH3_postHs.hasCommand("StartGC H3->H1", UserCommand.commandRuns(
				run("StartGC H3->H1", "STARTGC_H3H1_SUS_OPH3").inCase(SESS_START_ROLE_H3, H2H3_ACTIVATED, H3H4_DOES_NOT_EXIST),
				run("StartGC H3->H1", "STARTGC_H3H1_OPH3_WHILE_ONLY_H3H1").inCase(SESS_START_ROLE_H3, H1H3_ACTIVATED, H3H4_DOES_NOT_EXIST),
				run("StartGC H3->H1", "STARTGC_H3H1_SUS_4SITE_OPH3").inCase(SESS_START_ROLE_H3, H2H3_ACTIVATED, H3H4_EXISTS),
				run("StartGC H3->H1", "STARTGC_H3H1_OPH3_4SITE_WHILE_ONLY_H3H1").inCase(SESS_START_ROLE_H3, H1H3_ACTIVATED, H3H4_EXISTS)));
		stateTargetAvailableH3_postHs.hasCommand("Start H3->H2", UserCommand.commandRuns(
				run("Start H3->H2", "START_H3H2_SUS_OPH3").inCase(SESS_START_ROLE_H3, H1H3_ACTIVATED, H3H4_DOES_NOT_EXIST),
				run("Start H3->H2", "START_H3H2_OPH3").inCase(SESS_START_ROLE_H3, H2H3_ACTIVATED, H3H4_DOES_NOT_EXIST)));
		stateTargetAvailableH3_postHs.hasCommand("StartGC H3->H2", UserCommand.commandRuns(
				run("StartGC H3->H2", "STARTGC_H3H2_SUS_OPH3").inCase(SESS_START_ROLE_H3, H1H3_ACTIVATED, H3H4_DOES_NOT_EXIST),
				run("StartGC H3->H2", "STARTGC_H3H2_OPH3_WHILE_ONLY_H3H2").inCase(SESS_START_ROLE_H3, H2H3_ACTIVATED, H3H4_DOES_NOT_EXIST)));

		stateTargetAvailableH3_postHs.hasCommand("Start H3->H4", UserCommand.commandRuns(
				run("Start H3->H4", "CONVERT_TO_MM_H3H4_OP_BOTH_ACTIVE").inCase(SESS_START_ROLE_H3, H1H3_ACTIVATED, H3H4_EXISTS),
				run("Start H3->H4", "START_H3H4_OPH3").inCase(SESS_START_ROLE_H3, H2H3_ACTIVATED, H3H4_EXISTS)));
		stateTargetAvailableH3_postHs.hasCommand("StartGC H3->H4", UserCommand.commandRuns(
				run("StartGC H3->H4", "STARTGC_H3H4_SUS_OPH3").inCase(SESS_START_ROLE_H3, H1H3_ACTIVATED, H3H4_EXISTS),
				run("StartGC H3->H4", "STARTGC_H3H4_OPH3").inCase(SESS_START_ROLE_H3, H3H4_EXISTS)));

		// --- STOP/SUSPEND/FAILOVER ---
		stateTargetAvailableH3_postHs.hasCommand("StopH1H2", UserCommand.commandRuns(
				run("StopH1H2", "STOP_H1H2_H3_OP").inCase(H3H4_EXISTS, H1H2_SHADOWING)));
		stateTargetAvailableH3_postHs.hasCommand("SuspendH1H2", UserCommand.commandRuns(
				run("SuspendH1H2", "SUSPEND_H1H2_PHASE1_OP").inCase(H3H4_EXISTS, H1H2_SHADOWING, H1H4_NOT_SHADOWING)));
		stateTargetAvailableH3_postHs.hasCommand("FailoverH2", UserCommand.commandRuns(
				run("FailoverH2", "FAILOVER_H1H2_OP", "INIT").inCase(H1H2_ACTIVATED, H1H2_NOT_SHADOWING)));
		stateTargetAvailableH3_postHs.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
		stateTargetAvailableH3_postHs.hasCommand("Release I/O", UserCommand.commandRuns(
				run("Release I/O", "THAW_H3_OP", "INIT").withChecks(3).inCase(H1H3_OR_H2H3_MM)));

		// --- AUTO RESTART ---
		stateTargetAvailableH3_postHs.onEvent(whenSequencesAreShadowing(new int[]{4}),
				new Event(whenSequencesAreShadowing(new int[]{4}), runOp("START_H3H1_SUS_4SITE_OPH3", "INIT")
						.inCase(LAST_SESS_START_ROLE_H4, AUTO_RESTART_AFTER_SWAP_ENABLED, H1H4_SHADOWING_MM)));
		stateTargetAvailableH3_postHs.onEvent(whenSequencesAreInState("Suspended", new int[]{4}),
				new Event(whenSequencesAreInState("Suspended", new int[]{4}), runOp("START_H3H1_SUS_4SITE_OPH3", "INIT")
						.inCase(LAST_SESS_START_ROLE_H4, AUTO_RESTART_AFTER_SWAP_ENABLED, SUSPEND_TIME_H1H2_WITHIN_X_MINS)));
		stateTargetAvailableH3_postHs.onEvent(whenSequencesAreInState("Target Available", new int[]{4}),
				new Event(whenSequencesAreInState("Target Available", new int[]{4}), runOp("START_H3H1_SUS_4SITE_OPH3", "INIT")
						.inCase(LAST_SESS_START_ROLE_H4, AUTO_RESTART_AFTER_SWAP_ENABLED)));
		stateTargetAvailableH3_postHs.onEvent(whenSequencesAreInState("Unknown", new int[]{4}),
				new Event(whenSequencesAreInState("Unknown", new int[]{4}), runOp("START_H3H1_SUS_4SITE_OPH3", "INIT")
						.inCase(LAST_SESS_START_ROLE_H4, AUTO_RESTART_AFTER_SWAP_ENABLED)));

		// ----------------------------------------------------------------------------------------------------
		// STATE NAME: Target Available - H4 - (POST HS)
		// ----------------------------------------------------------------------------------------------------
		State stateTargetAvailableH4_postHs = new State("Target Available").addToMode(statesH4_posths);
		stateTargetAvailableH4_postHs.setParticipatingSeqs(getSequencesH4());

		// --- STARTS h4 ---
		stateTargetAvailableH4_postHs.hasCommand("Start H4->H1", UserCommand.commandRuns(
				run("Start H4->H1", "START_H4H1_SUS_OPH4").inCase(SESS_START_ROLE_H4, H3H4_ACTIVATED),
				run("Start H4->H1", "START_H4H1_OPH4").inCase(SESS_START_ROLE_H4, H1H4_ACTIVATED)));
		stateTargetAvailableH4_postHs.hasCommand("StartGC H4->H1", UserCommand.commandRuns(
				run("StartGC H4->H1", "STARTGC_H4H1_SUS_OPH4").inCase(SESS_START_ROLE_H4, H3H4_ACTIVATED),
				run("StartGC H4->H1", "STARTGC_H4H1_OPH4_WHILE_ONLY_H4H1").inCase(SESS_START_ROLE_H4, H1H4_ACTIVATED)));
		stateTargetAvailableH4_postHs.hasCommand("Start H4->H3", UserCommand.commandRuns(
				run("Start H4->H3", "START_H4H4_SUS_OPH4").inCase(SESS_START_ROLE_H4, H1H4_ACTIVATED),
				run("Start H4->H3", "START_H4H3_OPH4").inCase(SESS_START_ROLE_H4, H3H4_ACTIVATED)));
		stateTargetAvailableH4_postHs.hasCommand("StartGC H4->H3", UserCommand.commandRuns(
				run("StartGC H4->H3", "STARTGC_H4H3_SUS_OPH4").inCase(SESS_START_ROLE_H4, H1H4_ACTIVATED),
				run("StartGC H4->H3", "STARTGC_H4H3_OPH4_WHILE_ONLY_H4H3").inCase(SESS_START_ROLE_H4, H3H4_ACTIVATED)));

		// --- Concurrent actions ---
		stateTargetAvailableH4_postHs.hasCommand("Start H4->H1 H4->H3", UserCommand.commandRuns(
				run("Start H4->H1 H4->H3", "START_OPH4").inCase(SESS_START_ROLE_H4)));
		stateTargetAvailableH4_postHs.hasCommand("StartGC H4->H1 H4->H3", UserCommand.commandRuns(
				run("StartGC H4->H1 H4->H3", "STARTGC_OPH4").inCase(SESS_START_ROLE_H1)));
		stateTargetAvailableH4_postHs.hasCommand("StopH1H2", UserCommand.commandRuns(
				run("StopH1H2", "STOP_H1H2_H4_OP").inCase(H3H4_EXISTS, H1H2_SHADOWING)));
		stateTargetAvailableH4_postHs.hasCommand("SuspendH1H2", UserCommand.commandRuns(
				run("SuspendH1H2", "SUSPEND_H1H2_PHASE1_OP").inCase(H3H4_EXISTS, H1H2_SHADOWING, H1H4_NOT_SHADOWING)));
		stateTargetAvailableH4_postHs.hasCommand("FailoverH2", UserCommand.commandRuns(
				run("FailoverH2", "FAILOVER_H1H2_OP", "INIT").inCase(H1H2_ACTIVATED, H1H2_NOT_SHADOWING)));
		stateTargetAvailableH4_postHs.hasCommand("Terminate", UserCommand.commandRuns("TERMINATE", "INIT"));
		stateTargetAvailableH4_postHs.hasCommand("Release I/O", UserCommand.commandRuns(
				run("Release I/O", "THAW_H3_OP", "INIT").withChecks(3).inCase(H1H4_OR_H3H4_MM)));

		// --- AUTO RESTART ---
		stateTargetAvailableH4_postHs.onEvent(whenSequencesAreShadowing(new int[]{2}),
				new Event(whenSequencesAreShadowing(new int[]{2}), runOp("START_H4H1_SUS_OPH4", "INIT")
						.inCase(LAST_SESS_START_ROLE_H3, AUTO_RESTART_AFTER_SWAP_ENABLED, H1H3_SHADOWING_MM)));
		stateTargetAvailableH4_postHs.onEvent(whenSequencesAreInState("Suspended", new int[]{2}),
				new Event(whenSequencesAreInState("Suspended", new int[]{2}), runOp("START_H4H1_SUS_OPH4", "INIT")
						.inCase(LAST_SESS_START_ROLE_H3, AUTO_RESTART_AFTER_SWAP_ENABLED, SUSPEND_TIME_H1H3_WITHIN_X_MINS)));
		stateTargetAvailableH4_postHs.onEvent(whenSequencesAreInState("Target Available", new int[]{2}),
				new Event(whenSequencesAreInState("Target Available", new int[]{2}), runOp("START_H4H1_SUS_OPH4", "INIT")
						.inCase(LAST_SESS_START_ROLE_H3, AUTO_RESTART_AFTER_SWAP_ENABLED)));
		stateTargetAvailableH4_postHs.onEvent(whenSequencesAreInState("Unknown", new int[]{2}),
				new Event(whenSequencesAreInState("Unknown", new int[]{2}), runOp("START_H4H1_SUS_OPH4", "INIT")
						.inCase(LAST_SESS_START_ROLE_H3, AUTO_RESTART_AFTER_SWAP_ENABLED)));
	}
}
