package com.ibm.csm.common.policy.rules;
import com.ibm.csm.common.policy.CopyRules;
import com.ibm.csm.common.policy.Event;
import com.ibm.csm.common.policy.State;
import com.ibm.csm.common.policy.UserCommand;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * Holds the MGM state tables, each mapping a state name to a State with its participating copy
 * sequences, user commands and events. Keys are state names, so a table holds at most one state
 * per name. A second put under the same name silently replaces the first.
 */
public final class MGMRules extends CopyRules {

	/*
	 * Individual state tables that are used to build the rule table associated
	 * with each MGM recovery policy.
	 */
	private transient Hashtable<String, State> statesH1;
	/**
	 * Table suffixes follow the state descriptions set below. _disc holds the variant used while
	 * the IOS is disconnected, _post the variant with copy to the other site enabled, and
	 * _post_hyperswap the variant after a hyperswap. _P, _Q and _R hold the Practice Mode states.
	 */
	private transient Hashtable<String, State> statesH1_post;
	private transient Hashtable<String, State> statesH1_G;
	private transient Hashtable<String, State> statesH1_G_post;
	private transient Hashtable<String, State> statesH1_H;
	private transient Hashtable<String, State> statesH1_H_disc;
	private transient Hashtable<String, State> statesH1_H_post;
	private transient Hashtable<String, State> statesH1_K;
	private transient Hashtable<String, State> statesH1_K_post;
	private transient Hashtable<String, State> statesH1_M; // target available from mixed copy state
	private transient Hashtable<String, State> statesH1_P;
	private transient Hashtable<String, State> statesH1_P_disc;
	private transient Hashtable<String, State> statesH1_P_post;
	private transient Hashtable<String, State> statesH1_P_post_hyperswap;
	private transient Hashtable<String, State> statesH1_P_hscmdavail;
	private transient Hashtable<String, State> statesH1_R;
	private transient Hashtable<String, State> statesH1_R_disc;
	private transient Hashtable<String, State> statesH1_R_post;
	private transient Hashtable<String, State> statesH1_R_post_hyperswap;
	private transient Hashtable<String, State> statesH2;
	private transient Hashtable<String, State> statesH2_post;
	private transient Hashtable<String, State> statesH2_L;
	private transient Hashtable<String, State> statesH2_Q;
	private transient Hashtable<String, State> statesH2_Q_disc;
	private transient Hashtable<String, State> statesH2_Q_post;
	private transient Hashtable<String, State> statesH2_Q_post_hyperswap;
	private transient Hashtable<String, State> statesH2_R;
	private transient Hashtable<String, State> statesH2_R_disc;
	private transient Hashtable<String, State> statesH2_R_post;
	private transient Hashtable<String, State> statesH2_R_post_hyperswap;
	private transient Hashtable<String, State> statesH3;
	private transient Hashtable<String, State> statesH3_disc;
	private transient Hashtable<String, State> statesH3_post;
	private transient Hashtable<String, State> statesH3_B;
	private transient Hashtable<String, State> statesH3_B_post;
	private transient Hashtable<String, State> statesH3_E;
	private transient Hashtable<String, State> statesH3_E_disc;
	private transient Hashtable<String, State> statesH3_E_post;
	private transient Hashtable<String, State> statesH3_F;
	private transient Hashtable<String, State> statesH3_F_post;
	private transient Hashtable<String, State> statesH3_G;
	private transient Hashtable<String, State> statesH3_H;

	/**
	 * This method adds the Recovering states for H3 and the Target Available
	 * states for H1, H2 and H3.
	 */
	private void buildStatesPartTwo() {
		/*
		 * The Recovering state for recovery to H3 from H1 -> H2 -> H3
		 */
		State stateRecoveringH3 = new State("Recovering");
		stateRecoveringH3.setDescription("Recovering to H3 from H1->H2->H3");
		// Every Recovering state built in this method is marked transitioning. Some disconnected
		// Target Available states are marked as well.
		stateRecoveringH3.setTransitioningState(true);
		// Every state gets its own new sequence list, and no list is shared between two states
		// here. Changing one state's participating sequences therefore cannot alter another
		// through this method.
		ArrayList stateRecoveringH3_seqs = new ArrayList();
		stateRecoveringH3_seqs.add("H1-H2");
		stateRecoveringH3_seqs.add("H2-H3");
		stateRecoveringH3_seqs.add("H3-J3");
		stateRecoveringH3_seqs.add("H2-J3");
		stateRecoveringH3.setParticipatingSeqs(stateRecoveringH3_seqs);

		// User commands.
		stateRecoveringH3.userCommands.put("Terminate",
				new UserCommand("Terminate", "TERMINATE", "INIT"));
		/*
		 * The event fired when the primary suspends while recovering we will
		 * move the recovery back to MGM H1 Phase
		 */
		String recoveringsusH3EventName = "ALL H2-H3Suspended";

		// This Hashtable key is compared exactly, so "ALL H2-H3Suspended" must keep its spacing. A
		// key that differs by one character is a separate entry and never matches the event.
		stateRecoveringH3.events.put(recoveringsusH3EventName, new Event(
				recoveringsusH3EventName, "MOVE_BACK_TO_SUS_H1_OP", "INIT"));

		/*
		 * The event which causes us to get to the target available state This
		 * event occurs when all H2-J3 pairs are target available
		 */
		String recoveringH3EventName = "ALL H2-J3Target Available";

		// This key must match the fired event text character for character, and there is no space
		// between "H2-J3" and "Target Available". Recovery to H3 finishes on the journal pair fed
		// by the site that feeds H3. Routes ending H2->H3 (H3, H3_disc, F, G) wait for H2-J3.
		// Routes ending H1->H3 (B, E, E_disc, H) wait for H1-J3. Every one runs
		// FLASH_AFTER_RECOVER.
		stateRecoveringH3.events.put(recoveringH3EventName, new Event(
				recoveringH3EventName, "FLASH_AFTER_RECOVER", "INIT"));

		// statesH3 and every other table used below must already exist when this method runs. The
		// fields are transient, so a deserialized instance has them null and the first put on such
		// a table throws NullPointerException. Hashtable also rejects null keys and values. The
		// key here matches the State's own name, "Recovering", and the two should be kept equal.
		this.statesH3.put("Recovering", stateRecoveringH3);

		/*
		 * The Recovering state for recovery to H3 from H1 -> H2 -> H3 if the
		 * IOS is disconnected
		 */
		State stateRecoveringH3_disc = new State("Recovering");
		stateRecoveringH3_disc
				.setDescription("Recovering to H3 from H1->H2->H3 but ios disconnected");
		stateRecoveringH3_disc.setTransitioningState(true);
		ArrayList stateRecoveringH3_disc_seqs = new ArrayList();
		stateRecoveringH3_disc_seqs.add("H1-H2");
		stateRecoveringH3_disc_seqs.add("H2-H3");
		stateRecoveringH3_disc_seqs.add("H3-J3");
		stateRecoveringH3_disc_seqs.add("H2-J3");
		stateRecoveringH3_disc.setParticipatingSeqs(stateRecoveringH3_disc_seqs);

		// User commands.
		stateRecoveringH3_disc.userCommands.put("Terminate",
				new UserCommand("Terminate", "TERMINATE", "INIT"));
		/*
		 * The event which causes us to get to the target available state This
		 * event occurs when all H2-J3 pairs are target available
		 */
		String recoveringH3_discEventName = "ALL H2-J3Target Available";

		// This disconnected variant carries the same sequences, Terminate command, completion
		// event and suspension event as the connected Recovering state above. It adds
		// IOS_RECONNECTED on top of those, so a change to one of the pair belongs in the other
		// too.
		stateRecoveringH3_disc.events.put(recoveringH3_discEventName, new Event(
				recoveringH3_discEventName, "FLASH_AFTER_RECOVER", "INIT"));
		// Only the disconnected variants register IOS_RECONNECTED, each with its own op. This op,
		// IOS_RECONNECT_H3_OP, is also used by the disconnected H3 Target Available state further
		// down.
		stateRecoveringH3_disc.events.put("IOS_RECONNECTED", new Event(
				"IOS_RECONNECTED", "IOS_RECONNECT_H3_OP", "INIT"));
		/*
		 * The event fired when the primary suspends while recovering we will
		 * move the recovery back to MGM H1 Phase
		 */
		String recoveringsusH3discEventName = "ALL H2-H3Suspended";

		stateRecoveringH3_disc.events.put(recoveringsusH3discEventName, new Event(
				recoveringsusH3discEventName, "MOVE_BACK_TO_SUS_H1_OP", "INIT"));

		// statesH3_disc later also receives its Target Available state. The two keys differ, so
		// neither entry replaces the other.
		this.statesH3_disc.put("Recovering", stateRecoveringH3_disc);

		State stateRecoveringH3_B = new State("Recovering");
		stateRecoveringH3_B.setTransitioningState(true);
		ArrayList stateRecoveringH3_B_seqs = new ArrayList();
		stateRecoveringH3_B_seqs.add("H1-H3");
		stateRecoveringH3_B_seqs.add("H3-J3");
		stateRecoveringH3_B_seqs.add("H1-J3");
		// This state lists only the H1->H3 pairs and their journal pair. It completes on H1-J3
		// rather than H2-J3.
		stateRecoveringH3_B.setParticipatingSeqs(stateRecoveringH3_B_seqs);

		// User commands.
		stateRecoveringH3_B.userCommands.put("Terminate",
				new UserCommand("Terminate", "TERMINATE", "INIT"));
		/*
		 * The event which causes us to get to the target available state goes
		 * from recovering to target available state for H3 when all H1-J3
		 * pairs are target available
		 */
		String recoveringH3_B_EventName = "ALL H1-J3Target Available";

		stateRecoveringH3_B.events.put(recoveringH3_B_EventName, new Event(
				recoveringH3_B_EventName, "FLASH_AFTER_RECOVER", "INIT"));
		/*
		 * The event fired when the primary suspends while recovering we will
		 * move the recovery back to MGM H1 Phase
		 */
		String recoveringsusH3_bEventName = "ALL H2-H3Suspended";

		stateRecoveringH3_B.events.put(recoveringsusH3_bEventName, new Event(
				recoveringsusH3_bEventName, "MOVE_BACK_TO_SUS_H1_OP", "INIT"));

		this.statesH3_B.put("Recovering", stateRecoveringH3_B);

		/*
		 * The Recovering state for recovery to H3 from H2 -> H1 -> H3
		 */
		State stateRecoveringH3_E = new State("Recovering");
		stateRecoveringH3_E.setDescription("Recovering to H3 from H2->H1->H3");
		stateRecoveringH3_E.setTransitioningState(true);
		ArrayList stateRecoveringH3_E_seqs = new ArrayList();
		stateRecoveringH3_E_seqs.add("H1-H2");
		stateRecoveringH3_E_seqs.add("H1-H3");
		stateRecoveringH3_E_seqs.add("H3-J3");
		stateRecoveringH3_E_seqs.add("H1-J3");
		// Both H1-H2 and H1-H3 take part on the H2->H1->H3 route. Completion still depends only on
		// the H1-J3 event below.
		stateRecoveringH3_E.setParticipatingSeqs(stateRecoveringH3_E_seqs);

		// User commands.
		stateRecoveringH3_E.userCommands.put("Terminate",
				new UserCommand("Terminate", "TERMINATE", "INIT"));
		/*
		 * User command to release the Host I/O
		 */
		stateRecoveringH3_E.userCommands.put("Release I/O", new UserCommand(
				"Release I/O", "THAW_OP", "INIT", new int[] {
						3,
				}));
		/*
		 * The event which causes us to get to the target available state goes
		 * from recovering to target available state for H3 when all H1-J3
		 * pairs are target available
		 */
		String recoveringH3_E_EventName = "ALL H1-J3Target Available";

		// H1 feeds H3 on this route, so completion waits for all H1-J3 pairs.
		stateRecoveringH3_E.events.put(recoveringH3_E_EventName, new Event(
				recoveringH3_E_EventName, "FLASH_AFTER_RECOVER", "INIT"));

		/*
		 * The event fired when H1-H3 suspends while recovering
		 */
		String recoveringsusH3_eEventName = "ALL H1-H3Suspended";

		// A suspension of H1-H3 on this route runs MOVE_BACK_TO_SUS_H2_D_OP, not the
		// MOVE_BACK_TO_SUS_H1_OP used on the H1->H2->H3 route.
		stateRecoveringH3_E.events.put(recoveringsusH3_eEventName, new Event(
				recoveringsusH3_eEventName, "MOVE_BACK_TO_SUS_H2_D_OP", "INIT"));

		// statesH3_E also receives its Target Available state later in this method, under a
		// different key.
		this.statesH3_E.put("Recovering", stateRecoveringH3_E);

		/*
		 * The Recovering state for recovery to H3 from H2 -> H1 -> H3 when the
		 * IOS is disconnected
		 */
		State stateRecoveringH3_E_disc = new State("Recovering");
		stateRecoveringH3_E_disc
				.setDescription("Recovering to H3 from H2->H1->H3 but ios disconnected");
		stateRecoveringH3_E_disc.setTransitioningState(true);
		ArrayList stateRecoveringH3_E_disc_seqs = new ArrayList();
		stateRecoveringH3_E_disc_seqs.add("H1-H2");
		stateRecoveringH3_E_disc_seqs.add("H1-H3");
		stateRecoveringH3_E_disc_seqs.add("H3-J3");
		stateRecoveringH3_E_disc_seqs.add("H1-J3");
		stateRecoveringH3_E_disc.setParticipatingSeqs(stateRecoveringH3_E_disc_seqs);

		// User commands.
		stateRecoveringH3_E_disc.userCommands.put("Terminate",
				new UserCommand("Terminate", "TERMINATE", "INIT"));
		/*
		 * User command to release the Host I/O
		 */
		stateRecoveringH3_E_disc.userCommands.put("Release I/O", new UserCommand(
				"Release I/O", "THAW_OP", "INIT", new int[] {
						3,
				}));
		/*
		 * The event which causes us to get to the target available state goes
		 * from recovering to target available state for H3 when all H1-J3
		 * pairs are target available
		 */
		String recoveringH3_E_disc_EventName = "ALL H1-J3Target Available";

		stateRecoveringH3_E_disc.events.put(recoveringH3_E_disc_EventName, new Event(
				recoveringH3_E_disc_EventName, "FLASH_AFTER_RECOVER", "INIT"));

		// Reconnecting runs IOS_RECONNECT_H3_E_OP, the same op used by the disconnected H3_E
		// Target Available state below.
		stateRecoveringH3_E_disc.events.put("IOS_RECONNECTED", new Event(
				"IOS_RECONNECTED", "IOS_RECONNECT_H3_E_OP", "INIT"));
		/*
		 * The event fired when H1-H3 suspends while recovering
		 */
		String recoveringsusH3_e_discEventName = "ALL H1-H3Suspended";

		// The suspension handling matches the connected H3_E Recovering state.
		stateRecoveringH3_E_disc.events.put(recoveringsusH3_e_discEventName, new Event(
				recoveringsusH3_e_discEventName, "MOVE_BACK_TO_SUS_H2_D_OP", "INIT"));

		this.statesH3_E_disc.put("Recovering", stateRecoveringH3_E_disc);

		/*
		 * The Recovering state for recovery to H3 from H2 -> H3
		 */
		State stateRecoveringH3_F = new State("Recovering");
		stateRecoveringH3_F.setTransitioningState(true);
		stateRecoveringH3_F.setDescription("Recovering to H3 from H2->H3 IR");
		ArrayList stateRecoveringH3_F_seqs = new ArrayList();
		stateRecoveringH3_F_seqs.add("H2-H3");
		stateRecoveringH3_F_seqs.add("H3-J3");
		stateRecoveringH3_F_seqs.add("H2-J3");
		// This route lists only the H2->H3 pair and its journal pairs. It has no H1-H2 entry,
		// unlike the H3 Recovering state above.
		stateRecoveringH3_F.setParticipatingSeqs(stateRecoveringH3_F_seqs);

		// User commands.
		stateRecoveringH3_F.userCommands.put("Terminate",
				new UserCommand("Terminate", "TERMINATE", "INIT"));
		/*
		 * The event which causes us to get to the target available state goes
		 * from recovering to target available state for H3
		 */
		String recoveringH3_F_EventName = "ALL H2-J3Target Available";

		stateRecoveringH3_F.events.put(recoveringH3_F_EventName, new Event(
				recoveringH3_F_EventName, "FLASH_AFTER_RECOVER", "INIT"));

		/*
		 * The event fired when H1-H3 suspends while recovering
		 */
		String recoveringsusH3_f_EventName = "ALL H1-H3Suspended";

		stateRecoveringH3_F.events.put(recoveringsusH3_f_EventName, new Event(
				recoveringsusH3_f_EventName, "MOVE_BACK_TO_SUS_H2_D_OP", "INIT"));

		this.statesH3_F.put("Recovering", stateRecoveringH3_F);

		/*
		 * The Recovering state for recovery to H3 from running H2 -> H3 after
		 * recovering to H2 from H1 -> H2 -> H3
		 */
		State stateRecoveringH3_G = new State("Recovering");
		stateRecoveringH3_G
				.setDescription("Recovering to H3 from running H2->H3 after recovering to H2 from H1->H2->H3");
		stateRecoveringH3_G.setTransitioningState(true);
		ArrayList stateRecoveringH3_G_seqs = new ArrayList();
		stateRecoveringH3_G_seqs.add("H2-H3");
		stateRecoveringH3_G_seqs.add("H3-J3");
		stateRecoveringH3_G_seqs.add("H2-J3");
		// The sequences are the same as for H3_F. This state differs in its suspension op,
		// MOVE_BACK_TO_SUS_H2_OP.
		stateRecoveringH3_G.setParticipatingSeqs(stateRecoveringH3_G_seqs);

		// User commands.
		stateRecoveringH3_G.userCommands.put("Terminate",
				new UserCommand("Terminate", "TERMINATE", "INIT"));
		/*
		 * The event which causes us to get to the target available state goes
		 * from recovering the target available state for H3 from H3_G phase
		 */
		String recoveringH3_G_EventName = "ALL H2-J3Target Available";

		stateRecoveringH3_G.events.put(recoveringH3_G_EventName, new Event(
				recoveringH3_G_EventName, "FLASH_AFTER_RECOVER", "INIT"));

		/*
		 * The event fired when the primary suspends while recovering we will
		 * move the recovery back to MGM H2 Phase
		 */
		String recoveringsusH3_g_EventName = "ALL H2-H3Suspended";

		// After a first recovery to H2, suspension on this route runs MOVE_BACK_TO_SUS_H2_OP
		// rather than either H1 variant.
		stateRecoveringH3_G.events.put(recoveringsusH3_g_EventName, new Event(
				recoveringsusH3_g_EventName, "MOVE_BACK_TO_SUS_H2_OP", "INIT"));

		this.statesH3_G.put("Recovering", stateRecoveringH3_G);

		/*
		 * The Recovering state for recovery to H3 from running H1 -> H3 after
		 * recovering to H1 from H2 -> H1 -> H3
		 */
		State stateRecoveringH3_H = new State("Recovering");
		stateRecoveringH3_H.setTransitioningState(true);
		stateRecoveringH3_H
				.setDescription("Recovering to H3 from running H1->H3 after recovering to H1 from H2->H1->H3");
		ArrayList stateRecoveringH3_H_seqs = new ArrayList();
		stateRecoveringH3_H_seqs.add("H1-H3");
		stateRecoveringH3_H_seqs.add("H3-J3");
		stateRecoveringH3_H_seqs.add("H1-J3");
		stateRecoveringH3_H.setParticipatingSeqs(stateRecoveringH3_H_seqs);

		// User commands.
		stateRecoveringH3_H.userCommands.put("Terminate",
				new UserCommand("Terminate", "TERMINATE", "INIT"));
		/*
		 * The event which causes us to get to the target available state goes
		 * from recovering to target available state for H3 in H3_H phase
		 */
		String recoveringH3_H_EventName = "ALL H1-J3Target Available";

		stateRecoveringH3_H.events.put(recoveringH3_H_EventName, new Event(
				recoveringH3_H_EventName, "FLASH_AFTER_RECOVER", "INIT"));

		/*
		 * The event fired when the primary suspends while recovering we will
		 * move the recovery back to MGM H1 Phase
		 */
		String recoveringsusH3_h_EventName = "ALL H1-H3Suspended";

		// MOVE_BACK_TO_SUS_H1_H_OP is used only by this H3_H Recovering state.
		stateRecoveringH3_H.events.put(recoveringsusH3_h_EventName, new Event(
				recoveringsusH3_h_EventName, "MOVE_BACK_TO_SUS_H1_H_OP", "INIT"));

		this.statesH3_H.put("Recovering", stateRecoveringH3_H);

		/*
		 * The Target Available state after recovering to H1
		 */
		State statetgtAvailH1 = new State("Target Available");
		statetgtAvailH1.setDescription("Recovered to H1");
		ArrayList statetgtAvailH1_seqs = new ArrayList();
		statetgtAvailH1_seqs.add("H1-H3");
		statetgtAvailH1_seqs.add("H1-H2");
		// Every H1 Target Available state built from a three-site route here lists H1-H3 and
		// H1-H2. The H and M variants add the H3-J3 and H1-J3 journal pairs.
		statetgtAvailH1.setParticipatingSeqs(statetgtAvailH1_seqs);

		// User commands.
		statetgtAvailH1.userCommands.put("Terminate", new UserCommand(
				"Terminate", "TERMINATE", "INIT"));
		/*
		 * The user command which starts H3 -> H1 -> H2
		 */
		statetgtAvailH1.userCommands.put("Start H3->H1->H2", new UserCommand(
				"Start H3->H1->H2", "STARTH3H1H2_RESTART_OP", "INIT"));
		/*
		 * User Command to enable copy to site 2 for H1
		 */
		statetgtAvailH1.userCommands.put("Enable Copy to Site 2",
				new UserCommand("Enable Copy to Site 2",
						"ENABLE_TO_SITE_2_POST_OP", "INIT", 5002));

		// Throughout this method, the map key of each user command equals the command's first
		// constructor argument. Keep them equal when renaming a command. Every Enable and
		// Re-enable Copy command here passes 5002 as its fourth argument.
		this.statesH1.put("Target Available", statetgtAvailH1);
		/*
		 * The Target Available state after recovering to H1 with copy to site 2
		 * enabled
		 */
		State statetgtAvailH1_post = new State("Target Available");
		statetgtAvailH1_post.setDescription("Recovered to H1 copy to site 2 enabled");
		ArrayList statetgtAvailH1_post_seqs = new ArrayList();
		statetgtAvailH1_post_seqs.add("H1-H3");
		statetgtAvailH1_post_seqs.add("H1-H2");
		statetgtAvailH1_post.setParticipatingSeqs(statetgtAvailH1_post_seqs);

		// User commands.
		statetgtAvailH1_post.userCommands.put("Terminate", new UserCommand(
				"Terminate", "TERMINATE", "INIT"));
		/*
		 * The user command which initiates start H1 -> H2 -> H3
		 */
		statetgtAvailH1_post.userCommands.put("Start H1->H2->H3",
				new UserCommand("Start H1->H2->H3",
						"START_H1H2H3PHASE1_NOREESTABLISH", "INIT"));

		// START_H1H2H3PHASE1_NOREESTABLISH is shared with H1_G_post. H1_K_post uses
		// START_H1H2H3_K_PHASE1 instead.
		this.statesH1_post.put("Target Available", statetgtAvailH1_post);

		/*
		 * The Target Available state after recovering to H1 from H3 -> H1 -> H2
		 */
		State statetgtAvailH1_G = new State("Target Available");
		statetgtAvailH1_G
				.setDescription("Recovered to H1 from H3->H1->H2");
		ArrayList statetgtAvailH1_G_seqs = new ArrayList();
		statetgtAvailH1_G_seqs.add("H1-H3");
		statetgtAvailH1_G_seqs.add("H1-H2");
		statetgtAvailH1_G.setParticipatingSeqs(statetgtAvailH1_G_seqs);

		// User commands.
		statetgtAvailH1_G.userCommands.put("Terminate", new UserCommand(
				"Terminate", "TERMINATE", "INIT"));
		/*
		 * The user command which starts H3 -> H1 -> H2
		 */
		statetgtAvailH1_G.userCommands.put("Start H3->H1->H2", new UserCommand(
				"Start H3->H1->H2", "STARTH3H1H2_RESTART_OP", "INIT"));
		/*
		 * User Command to enable copy to site 2 for H1
		 */
		statetgtAvailH1_G.userCommands.put("Enable Copy to Site 2",
				new UserCommand("Enable Copy to Site 2",
						"ENABLE_TO_SITE_2_G_POST_OP", "INIT", 5002));

		// H1_G matches H1 except for its enable op, ENABLE_TO_SITE_2_G_POST_OP. Both run
		// STARTH3H1H2_RESTART_OP for Start H3->H1->H2.
		this.statesH1_G.put("Target Available", statetgtAvailH1_G);
		/*
		 * The Target Available state after recovering to H1 from H3 -> H1 -> H2
		 * with copy allowed to site 2
		 */
		State statetgtAvailH1_G_post = new State("Target Available");
		statetgtAvailH1_G_post
				.setDescription("Recovered to H1 from H3->H1->H2 Copy now allowed to site 2");
		ArrayList statetgtAvailH1_G_post_seqs = new ArrayList();
		statetgtAvailH1_G_post_seqs.add("H1-H3");
		statetgtAvailH1_G_post_seqs.add("H1-H2");
		statetgtAvailH1_G_post.setParticipatingSeqs(statetgtAvailH1_G_post_seqs);

		// User commands.
		statetgtAvailH1_G_post.userCommands.put("Terminate", new UserCommand(
				"Terminate", "TERMINATE", "INIT"));
		/*
		 * The user command which initiates start H1 -> H2 -> H3
		 */
		statetgtAvailH1_G_post.userCommands.put("Start H1->H2->H3",
				new UserCommand("Start H1->H2->H3",
						"START_H1H2H3PHASE1_NOREESTABLISH", "INIT"));
		/*
		 * User command Re-enable Copy to Site 1 command.
		 */
		statetgtAvailH1_G_post.userCommands.put("Re-enable Copy to Site 1",
				new UserCommand("Re-enable Copy to Site 1",
						"REENABLE_TO_SITE_1_G_POST_OP", "INIT", 5002));

		// Unlike H1_post, this post state also offers Re-enable Copy to Site 1.
		this.statesH1_G_post.put("Target Available", statetgtAvailH1_G_post);

		/*
		 * The Target Available state after recovering to H1 from H2 -> H1 -> H3
		 */
		State statetgtAvailH1_H = new State("Target Available");
		statetgtAvailH1_H.setDescription("Recovered to H1 from H2->H1->H3");
		ArrayList stateTgtAvailH1_H_seqs = new ArrayList();
		stateTgtAvailH1_H_seqs.add("H1-H2");
		stateTgtAvailH1_H_seqs.add("H1-H3");
		stateTgtAvailH1_H_seqs.add("H3-J3");
		stateTgtAvailH1_H_seqs.add("H1-J3");
		statetgtAvailH1_H.setParticipatingSeqs(stateTgtAvailH1_H_seqs);

		// User commands.
		statetgtAvailH1_H.userCommands.put("Terminate", new UserCommand(
				"Terminate", "TERMINATE", "INIT"));
		// From H1 after the H2->H1->H3 route, Start H2->H3 runs STARTH2H3IR_OP.
		statetgtAvailH1_H.userCommands.put("Start H2->H3", new UserCommand(
				"Start H2->H3", "STARTH2H3IR_OP", "INIT"));
		/*
		 * User Command to enable copy to site 2 for H1
		 */
		statetgtAvailH1_H.userCommands.put("Enable Copy to Site 2",
				new UserCommand("Enable Copy to Site 2",
						"ENABLE_TO_SITE_2_H_POST_OP", "INIT",
						5002));
		/*
		 * User command to release the Host I/O to H1
		 */
		statetgtAvailH1_H.userCommands.put("Release I/O", new UserCommand(
				"Release I/O", "THAW_OP",
				"INIT", new int[] {
						3,
				}));

		// H1_H is the only H1 Target Available state here that offers Start H2->H3.
		this.statesH1_H.put("Target Available", statetgtAvailH1_H);
		/*
		 * The Target Available state after recovering to H1 from H2 -> H1 -> H3
		 * while the IOS is disconnected
		 */
		State statetgtAvailH1_H_disc = new State("Target Available");
		// The disconnected H1_H variant keeps only Terminate and Release I/O and adds
		// IOS_RECONNECTED. It has no start or enable command.
		statetgtAvailH1_H_disc.setDescription("Recovered to H1 from H2->H1->H3 but IOS is disconnected");
		ArrayList stateTgtAvailH1_H_disc_seqs = new ArrayList();
		stateTgtAvailH1_H_disc_seqs.add("H1-H2");
		stateTgtAvailH1_H_disc_seqs.add("H1-H3");
		stateTgtAvailH1_H_disc_seqs.add("H3-J3");
		stateTgtAvailH1_H_disc_seqs.add("H1-J3");
		statetgtAvailH1_H_disc.setParticipatingSeqs(stateTgtAvailH1_H_disc_seqs);

		// User commands.
		statetgtAvailH1_H_disc.userCommands.put("Terminate", new UserCommand(
				"Terminate", "TERMINATE", "INIT"));
		/*
		 * User command to release the Host I/O to H1
		 */
		statetgtAvailH1_H_disc.userCommands.put("Release I/O", new UserCommand(
				"Release I/O", "THAW_OP",
				"INIT", new int[] {
						3,
				}));
		// IOS_RECONNECT_H1_H_OP is specific to this state.
		statetgtAvailH1_H_disc.events.put("IOS_RECONNECTED", new Event(
				"IOS_RECONNECTED", "IOS_RECONNECT_H1_H_OP", "INIT"));

		this.statesH1_H_disc.put("Target Available", statetgtAvailH1_H_disc);

		/*
		 * The Target Available state after recovering to H1 from H2 -> H1 -> H3
		 * with copy allowed to site 2
		 */
		State statetgtAvailH1_H_post = new State("Target Available");
		statetgtAvailH1_H_post.setDescription("Recovered to H1 from H2->H1->H3 Copy now allowed to Site 2");
		ArrayList stateTgtAvailH1_H_post_seqs = new ArrayList();
		stateTgtAvailH1_H_post_seqs.add("H1-H2");
		stateTgtAvailH1_H_post_seqs.add("H1-H3");
		stateTgtAvailH1_H_post_seqs.add("H3-J3");
		stateTgtAvailH1_H_post_seqs.add("H1-J3");
		statetgtAvailH1_H_post.setParticipatingSeqs(stateTgtAvailH1_H_post_seqs);

		// User commands.
		statetgtAvailH1_H_post.userCommands.put("Terminate", new UserCommand(
				"Terminate", "TERMINATE", "INIT"));
		// This command uses PRE_INIT rather than INIT. Only this command and Start H2->H1->H3 in
		// the H2_post state use PRE_INIT in this method.
		statetgtAvailH1_H_post.userCommands.put("Start H1->H2->H3",
				new UserCommand("Start H1->H2->H3", "STARTH1H2H3_H1_H_OP",
						"PRE_INIT"));
		// H1_H_post offers two start commands, Start H1->H2->H3 with PRE_INIT and Start H1->H3
		// with INIT.
		statetgtAvailH1_H_post.userCommands.put("Start H1->H3", new UserCommand(
				"Start H1->H3", "STARTH1H3_H1_H_POST_OP", "INIT"));
		statetgtAvailH1_H_post.userCommands.put("Re-enable Copy to Site 1",
				new UserCommand("Re-enable Copy to Site 1",
						"REENABLE_TO_SITE_1_H_POST_OP", "INIT", 5002));
		/*
		 * User command to release the Host I/O to H1
		 */
		statetgtAvailH1_H_post.userCommands.put("Release I/O", new UserCommand(
				"Release I/O", "THAW_OP",
				"INIT", new int[] {
						3,
				}));

		this.statesH1_H_post.put("Target Available", statetgtAvailH1_H_post);

		/*
		 * The Target Available state after recovering to H1 after running
		 * H3 -> H1 -> H2
		 */
		State statetgtAvailH1_K = new State("Target Available");
		statetgtAvailH1_K
				.setDescription("Recovered to H1 after running H3->H1->H2");
		ArrayList statetgtAvailH1_K_seqs = new ArrayList();
		statetgtAvailH1_K_seqs.add("H1-H3");
		statetgtAvailH1_K_seqs.add("H1-H2");
		statetgtAvailH1_K.setParticipatingSeqs(statetgtAvailH1_K_seqs);

		// User commands.
		statetgtAvailH1_K.userCommands.put("Terminate", new UserCommand(
				"Terminate", "TERMINATE", "INIT"));
		/*
		 * The user command which starts H3 -> H1 -> H2
		 */
		statetgtAvailH1_K.userCommands.put("Start H3->H1->H2", new UserCommand(
				"Start H3->H1->H2", "STARTH3H1H2_I_RESTART_OP", "INIT"));
		/*
		 * User Command to enable copy to site 2 for H1
		 */
		statetgtAvailH1_K.userCommands.put("Enable Copy to Site 2",
				new UserCommand("Enable Copy to Site 2",
						"ENABLE_TO_SITE_2_K_POST_OP", "INIT", 5002));

		// H1_K differs from H1 and H1_G only in its ops. Start H3->H1->H2 runs
		// STARTH3H1H2_I_RESTART_OP and enable runs ENABLE_TO_SITE_2_K_POST_OP.
		this.statesH1_K.put("Target Available", statetgtAvailH1_K);
		/*
		 * The Target Available state after recovering to H1 after running
		 * H3 -> H1 -> H2 with copy allowed to site 2
		 */
		State statetgtAvailH1_K_post = new State("Target Available");
		statetgtAvailH1_K_post
				.setDescription("Recovered to H1 after running H3->H1->H2 Copy now allowed to Site 2");
		ArrayList statetgtAvailH1_K_post_seqs = new ArrayList();
		statetgtAvailH1_K_post_seqs.add("H1-H3");
		statetgtAvailH1_K_post_seqs.add("H1-H2");
		statetgtAvailH1_K_post.setParticipatingSeqs(statetgtAvailH1_K_post_seqs);

		// User commands.
		statetgtAvailH1_K_post.userCommands.put("Terminate", new UserCommand(
				"Terminate", "TERMINATE", "INIT"));
		/*
		 * The user command which initiates start H1 -> H2 -> H3
		 */
		statetgtAvailH1_K_post.userCommands.put("Start H1->H2->H3",
				new UserCommand("Start H1->H2->H3",
						"START_H1H2H3_K_PHASE1", "INIT"));
		/*
		 * User command Re-enable Copy to Site 1 command.
		 */
		statetgtAvailH1_K_post.userCommands.put("Re-enable Copy to Site 1",
				new UserCommand("Re-enable Copy to Site 1",
						"REENABLE_TO_SITE_1_K_POST_OP", "INIT", 5002));

		this.statesH1_K_post.put("Target Available", statetgtAvailH1_K_post);

		/*
		 * The Target Available state after running H2 -> H1 in Practice Mode
		 * from H1 -> H2 -> H3
		 */
		State statetgtAvailH1_P = new State("Target Available");
		statetgtAvailH1_P
				.setDescription("Recovered to H1 after running H2->H1 in Practice Mode from H1->H2->H3");
		ArrayList stateTgtAvailH1_P_seqs = new ArrayList();
		stateTgtAvailH1_P_seqs.add("H1-H2");
		// Practice Mode states (P, Q, R and their disc, post and hyperswap variants) list only the
		// H1-H2 pair.
		statetgtAvailH1_P.setParticipatingSeqs(stateTgtAvailH1_P_seqs);

		// User commands.
		statetgtAvailH1_P.userCommands.put("Terminate", new UserCommand(
				"Terminate", "TERMINATE", "INIT"));
		// The P variants run START_H2H1_OP, and the R variants run START_H2H1_R_OP for the same
		// command.
		statetgtAvailH1_P.userCommands.put("Start H2->H1", new UserCommand(
				"Start H2->H1", "START_H2H1_OP", "INIT"));
		statetgtAvailH1_P.userCommands.put("Enable Copy to Site 2",
				new UserCommand("Enable Copy to Site 2",
						"ENABLE_TO_SITE_2_P_POST_OP", "INIT", 5002));
		/*
		 * User command to release the Host I/O to H1
		 */
		statetgtAvailH1_P.userCommands.put("Release I/O", new UserCommand(
				"Release I/O", "THAW_OP",
				"INIT", new int[] {
						3,
				}));

		this.statesH1_P.put("Target Available", statetgtAvailH1_P);
		/*
		 * The Target Available state after running H2 -> H1 in Practice Mode
		 * from H1 -> H2 -> H3 with only the terminate command
		 */
		State statetgtAvailH1_P_hscmdavail = new State("Target Available");
		statetgtAvailH1_P_hscmdavail
				.setDescription("Recovered to H1 after running H2->H1 in Practice Mode from H1->H2->H3 hscmdavail");
		ArrayList stateTgtAvailH1_P_hscmdavail_seqs = new ArrayList();
		stateTgtAvailH1_P_hscmdavail_seqs.add("H1-H2");
		statetgtAvailH1_P_hscmdavail
				.setParticipatingSeqs(stateTgtAvailH1_P_hscmdavail_seqs);

		// User commands.
		statetgtAvailH1_P_hscmdavail.userCommands.put("Terminate",
				new UserCommand("Terminate", "TERMINATE", "INIT"));
		// This state offers Terminate only. There is no Release I/O, start or enable command, and
		// no event is registered.
		this.statesH1_P_hscmdavail.put("Target Available", statetgtAvailH1_P_hscmdavail);

		/*
		 * The Target Available state after running H2 -> H1 in Practice Mode
		 * from H1 -> H2 -> H3 while the IOS is disconnected
		 */
		State statetgtAvailH1_P_disc = new State("Target Available");
		statetgtAvailH1_P_disc
				.setDescription("Recovered to H1 after running H2->H1 in Practice Mode from H1->H2->H3 but ios disconnected");
		// This state is marked transitioning even though it is named Target Available. H1_R_disc,
		// H2_Q_disc and H3_disc are marked the same way.
		statetgtAvailH1_P_disc.setTransitioningState(true);
		ArrayList stateTgtAvailH1_P_disc_seqs = new ArrayList();
		stateTgtAvailH1_P_disc_seqs.add("H1-H2");
		statetgtAvailH1_P_disc.setParticipatingSeqs(stateTgtAvailH1_P_disc_seqs);

		// User commands.
		statetgtAvailH1_P_disc.userCommands.put("Terminate", new UserCommand(
				"Terminate", "TERMINATE", "INIT"));
		/*
		 * User command to release the Host I/O to H1
		 */
		statetgtAvailH1_P_disc.userCommands.put("Release I/O", new UserCommand(
				"Release I/O", "THAW_OP",
				"INIT", new int[] {
						3,
				}));

		// IOS_RECONNECT_H1_P_OP is used only here.
		statetgtAvailH1_P_disc.events.put("IOS_RECONNECTED", new Event(
				"IOS_RECONNECTED", "IOS_RECONNECT_H1_P_OP", "INIT"));
		this.statesH1_P_disc.put("Target Available", statetgtAvailH1_P_disc);

		/*
		 * The Target Available state after running H2 -> H1 in Practice Mode
		 * from H1 -> H2 -> H3 with copy enabled to site 2
		 */
		State statetgtAvailH1_P_post = new State("Target Available");
		statetgtAvailH1_P_post
				.setDescription("Recovered to H1 after running H2->H1 in Practice Mode from H1->H2->H3 copy enbabled to site 2");
		ArrayList stateTgtAvailH1_P_post_seqs = new ArrayList();
		stateTgtAvailH1_P_post_seqs.add("H1-H2");
		statetgtAvailH1_P_post.setParticipatingSeqs(stateTgtAvailH1_P_post_seqs);

		// User commands.
		statetgtAvailH1_P_post.userCommands.put("Terminate", new UserCommand(
				"Terminate", "TERMINATE", "INIT"));
		// The post and post_hyperswap P states both run START_H1H2_OP.
		statetgtAvailH1_P_post.userCommands.put("Start H1->H2", new UserCommand(
				"Start H1->H2", "START_H1H2_OP", "INIT"));
		statetgtAvailH1_P_post.userCommands.put("Re-enable Copy to Site 1",
				new UserCommand("Re-enable Copy to Site 1",
						"REENABLE_TO_SITE_1_P_POST_OP", "INIT", 5002));
		/*
		 * User command to release the Host I/O to H1
		 */
		statetgtAvailH1_P_post.userCommands.put("Release I/O", new UserCommand(
				"Release I/O", "THAW_OP",
				"INIT", new int[] {
						3,
				}));


		this.statesH1_P_post.put("Target Available", statetgtAvailH1_P_post);

		/*
		 * The Target Available state after running H2 -> H1 in Practice Mode
		 * from H1 -> H2 -> H3 after a hyperswap
		 */
		State statetgtAvailH1_P_post_hyperswap = new State("Target Available");
		statetgtAvailH1_P_post_hyperswap
				.setDescription("Recovered to H1 after running H2->H1 in Practice Mode from H1->H2->H3 after hyperswap");
		ArrayList stateTgtAvailH1_P_post_hyperswap_seqs = new ArrayList();
		stateTgtAvailH1_P_post_hyperswap_seqs.add("H1-H2");
		statetgtAvailH1_P_post_hyperswap
				.setParticipatingSeqs(stateTgtAvailH1_P_post_hyperswap_seqs);

		// User commands.
		statetgtAvailH1_P_post_hyperswap.userCommands.put("Terminate",
				new UserCommand("Terminate", "TERMINATE", "INIT"));
		// The hyperswap variant keeps Start H1->H2 and Release I/O but has no Re-enable Copy to
		// Site 1 command.
		statetgtAvailH1_P_post_hyperswap.userCommands.put("Start H1->H2",
				new UserCommand("Start H1->H2", "START_H1H2_OP", "INIT"));
		statetgtAvailH1_P_post_hyperswap.userCommands.put("Release I/O",
				new UserCommand("Release I/O", "THAW_OP",
						"INIT", new int[] {
								3,
						}));

		// This goes into statesH1_P_post_hyperswap, a table separate from statesH1_P_post.
		this.statesH1_P_post_hyperswap.put("Target Available",
				statetgtAvailH1_P_post_hyperswap);
		/*
		 * The Target Available state after running H2 -> H1 in Practice Mode
		 * from H2 -> H1 -> H3
		 */
		State statetgtAvailH1_R = new State("Target Available");
		statetgtAvailH1_R
				.setDescription("Recovered to H1 after running H2->H1 in Practice Mode from H2->H1->H3");
		ArrayList stateTgtAvailH1_R_seqs = new ArrayList();
		stateTgtAvailH1_R_seqs.add("H1-H2");
		statetgtAvailH1_R.setParticipatingSeqs(stateTgtAvailH1_R_seqs);

		// User commands.
		statetgtAvailH1_R.userCommands.put("Terminate", new UserCommand(
				"Terminate", "TERMINATE", "INIT"));
		statetgtAvailH1_R.userCommands.put("Start H2->H1", new UserCommand(
				"Start H2->H1", "START_H2H1_R_OP", "INIT"));
		statetgtAvailH1_R.userCommands.put("Enable Copy to Site 2",
				new UserCommand("Enable Copy to Site 2",
						"ENABLE_TO_SITE_2_R_POST_OP", "INIT", 5002));
		/*
		 * User command to release the Host I/O to H1
		 */
		statetgtAvailH1_R.userCommands.put("Release I/O", new UserCommand(
				"Release I/O", "THAW_OP",
				"INIT", new int[] {
						3,
				}));

		// H1_R mirrors H1_P but uses the R ops: START_H2H1_R_OP and ENABLE_TO_SITE_2_R_POST_OP.
		this.statesH1_R.put("Target Available", statetgtAvailH1_R);

		/*
		 * The Target Available state after running H2 -> H1 in Practice Mode
		 * from H2 -> H1 -> H3 while the IOS is disconnected
		 */
		State statetgtAvailH1_R_disc = new State("Target Available");
		statetgtAvailH1_R_disc
				.setDescription("Recovered to H1 after running H2->H1 in Practice Mode from H2->H1->H3 but ios disconnected");
		// Marked transitioning, as is the disconnected P state above.
		statetgtAvailH1_R_disc.setTransitioningState(true);
		ArrayList stateTgtAvailH1_R_disc_seqs = new ArrayList();
		stateTgtAvailH1_R_disc_seqs.add("H1-H2");
		statetgtAvailH1_R_disc.setParticipatingSeqs(stateTgtAvailH1_R_disc_seqs);

		// User commands.
		statetgtAvailH1_R_disc.userCommands.put("Terminate", new UserCommand(
				"Terminate", "TERMINATE", "INIT"));
		/*
		 * User command to release the Host I/O to H1
		 */
		statetgtAvailH1_R_disc.userCommands.put("Release I/O", new UserCommand(
				"Release I/O", "THAW_OP",
				"INIT", new int[] {
						3,
				}));

		// IOS_RECONNECT_H1_R_OP is used only here.
		statetgtAvailH1_R_disc.events.put("IOS_RECONNECTED", new Event(
				"IOS_RECONNECTED", "IOS_RECONNECT_H1_R_OP", "INIT"));
		this.statesH1_R_disc.put("Target Available", statetgtAvailH1_R_disc);

		/*
		 * The Target Available state after running H2 -> H1 in Practice Mode
		 * from H2 -> H1 -> H3 with copy enabled to site 2
		 */
		State statetgtAvailH1_R_post = new State("Target Available");
		statetgtAvailH1_R_post
				.setDescription("Recovered to H1 after running H2->H1 in Practice Mode from H2->H1->H3 copy enabled to site 2");
		ArrayList stateTgtAvailH1_R_post_seqs = new ArrayList();
		stateTgtAvailH1_R_post_seqs.add("H1-H2");
		statetgtAvailH1_R_post.setParticipatingSeqs(stateTgtAvailH1_R_post_seqs);

		// User commands.
		statetgtAvailH1_R_post.userCommands.put("Terminate", new UserCommand(
				"Terminate", "TERMINATE", "INIT"));
		// The R post states run START_H1H2_R_OP, while the P post states run START_H1H2_OP.
		statetgtAvailH1_R_post.userCommands.put("Start H1->H2", new UserCommand(
				"Start H1->H2", "START_H1H2_R_OP", "INIT"));
		statetgtAvailH1_R_post.userCommands.put("Re-enable Copy to Site 1",
				new UserCommand("Re-enable Copy to Site 1",
						"REENABLE_TO_SITE_1_R_POST_OP", "INIT", 5002));
		/*
		 * User command to release the Host I/O to H1
		 */
		statetgtAvailH1_R_post.userCommands.put("Release I/O", new UserCommand(
				"Release I/O", "THAW_OP",
				"INIT", new int[] {
						3,
				}));

		this.statesH1_R_post.put("Target Available", statetgtAvailH1_R_post);

		/*
		 * The Target Available state after running H2 -> H1 in Practice Mode
		 * from H2 -> H1 -> H3 after a hyperswap
		 */
		State statetgtAvailH1_R_post_hs = new State("Target Available");
		statetgtAvailH1_R_post_hs
				.setDescription("Recovered to H1 after running H2->H1 in Practice Mode from H2->H1->H3 after a hyperswap");
		ArrayList stateTgtAvailH1_R_post_hs_seqs = new ArrayList();
		stateTgtAvailH1_R_post_hs_seqs.add("H1-H2");
		statetgtAvailH1_R_post_hs
				.setParticipatingSeqs(stateTgtAvailH1_R_post_hs_seqs);

		// User commands.
		statetgtAvailH1_R_post_hs.userCommands.put("Terminate", new UserCommand(
				"Terminate", "TERMINATE", "INIT"));
		statetgtAvailH1_R_post_hs.userCommands.put("Start H1->H2",
				new UserCommand("Start H1->H2", "START_H1H2_R_OP", "INIT"));
		statetgtAvailH1_R_post_hs.userCommands.put("Release I/O",
				new UserCommand("Release I/O", "THAW_OP",
						"INIT", new int[] {
								3,
						}));

		// The local variable uses the short suffix _hs, but the table is
		// statesH1_R_post_hyperswap.
		this.statesH1_R_post_hyperswap.put("Target Available",
				statetgtAvailH1_R_post_hs);
		/*
		 * This is a seperate target available state we enter into if recovering
		 * from a mixed copy state
		 */
		State statetgtavailH1_M = new State("Target Available");
		// H1_M lists the same four pairs as H1_H, including H3-J3 and H1-J3. It has no description
		// and offers Terminate only.
		ArrayList stateTgtAvailH1_M_seqs = new ArrayList();
		stateTgtAvailH1_M_seqs.add("H1-H2");
		stateTgtAvailH1_M_seqs.add("H1-H3");
		stateTgtAvailH1_M_seqs.add("H3-J3");
		stateTgtAvailH1_M_seqs.add("H1-J3");
		statetgtavailH1_M.setParticipatingSeqs(stateTgtAvailH1_M_seqs);
		statetgtavailH1_M.userCommands.put("Terminate", new UserCommand(
				"Terminate", "TERMINATE", "INIT"));
		// This goes into statesH1_M, the table the field comment ties to the mixed copy state.
		this.statesH1_M.put("Target Available", statetgtavailH1_M);

		/*
		 * The state Target Available from H2. This occurs if we have recovered
		 * from a failure where the recovery target was H2 and recovery has
		 * completed.
		 */
		State statetgtAvailH2 = new State("Target Available");
		// No description is set for the H2 Target Available states that are not Practice Mode
		// states.
		ArrayList stateTgtAvailH2_seqs = new ArrayList();
		stateTgtAvailH2_seqs.add("H1-H2");
		stateTgtAvailH2_seqs.add("H2-H3");
		stateTgtAvailH2_seqs.add("H3-J3");
		stateTgtAvailH2_seqs.add("H2-J3");
		statetgtAvailH2.setParticipatingSeqs(stateTgtAvailH2_seqs);

		// User commands for the state

		/*
		 * User Command to Terminate the Target Available on H2
		 */
		statetgtAvailH2.userCommands.put("Terminate", new UserCommand(
				"Terminate", "TERMINATE", "INIT"));
		/*
		 * User Command to start H1 -> H3
		 */
		statetgtAvailH2.userCommands.put("Start H1->H3", new UserCommand(
				"Start H1->H3", "StartH1H3OP", "INIT"));
		/*
		 * User command to enable copy to site 1
		 */
		statetgtAvailH2.userCommands.put("Enable Copy to Site 1",
				new UserCommand("Enable Copy to Site 1",
						"ENABLE_TO_SITE_1_POST_OP", "INIT",
						5002));
		/*
		 * User command to release the Host I/O to the recovery target H2
		 */
		statetgtAvailH2.userCommands.put("Release I/O", new UserCommand(
				"Release I/O", "THAW_OP",
				"INIT", new int[] {
						3,
				}));

		// Start H1->H3 from H2 runs StartH1H3OP, the only mixed-case op name in this method.
		this.statesH2.put("Target Available", statetgtAvailH2);

		/*
		 * The state Target Available from H2 with copy enabled to site 1.
		 */
		State statetgtAvailH2_post = new State("Target Available");
		ArrayList stateTgtAvailH2_post_seqs = new ArrayList();
		stateTgtAvailH2_post_seqs.add("H1-H2");
		stateTgtAvailH2_post_seqs.add("H2-H3");
		stateTgtAvailH2_post_seqs.add("H3-J3");
		stateTgtAvailH2_post_seqs.add("H2-J3");
		statetgtAvailH2_post.setParticipatingSeqs(stateTgtAvailH2_post_seqs);

		// User commands for the state

		/*
		 * User Command to Terminate the Target Available on H2
		 */
		statetgtAvailH2_post.userCommands.put("Terminate", new UserCommand(
				"Terminate", "TERMINATE", "INIT"));
		/*
		 * User Command to start H2 -> H3
		 */
		statetgtAvailH2_post.userCommands.put("Start H2->H3", new UserCommand(
				"Start H2->H3", "START_H2H3_H2_POST_OP", "INIT"));
		/*
		 * User command to start H2 -> H1 -> H3
		 */
		statetgtAvailH2_post.userCommands.put("Start H2->H1->H3", new UserCommand(
				"Start H2->H1->H3", "STARTH2H1H3_OP",
				"PRE_INIT"));

		/*
		 * User command to reenable copy to site 2
		 */
		statetgtAvailH2_post.userCommands.put("Re-enable Copy to Site 2",
				new UserCommand("Re-enable Copy to Site 2",
						"REENABLE_TO_SITE_2_POST_OP", "INIT", 5002));
		/*
		 * User command to release the Host I/O to the recovery target H2
		 */
		statetgtAvailH2_post.userCommands.put("Release I/O", new UserCommand(
				"Release I/O", "THAW_OP",
				"INIT", new int[] {
						3,
				}));

		// statesH2_post offers both Start H2->H3 with INIT and Start H2->H1->H3 with PRE_INIT.
		this.statesH2_post.put("Target Available", statetgtAvailH2_post);

		/*
		 * Target available state for H2 that only allows terminate.
		 */
		State statetgtAvailH2_L = new State("Target Available");
		ArrayList stateTgtAvailH2_L_seqs = new ArrayList();
		stateTgtAvailH2_L_seqs.add("H1-H2");
		stateTgtAvailH2_L_seqs.add("H2-H3");
		stateTgtAvailH2_L_seqs.add("H3-J3");
		stateTgtAvailH2_L_seqs.add("H2-J3");
		statetgtAvailH2_L.setParticipatingSeqs(stateTgtAvailH2_L_seqs);
		// H2_L offers Terminate only, over the same four pairs as H2.
		statetgtAvailH2_L.userCommands.put("Terminate", new UserCommand(
				"Terminate", "TERMINATE", "INIT"));
		this.statesH2_L.put("Target Available", statetgtAvailH2_L);

		/*
		 * The state Target Available on H2 after running H1 -> H2 in Practice
		 * Mode.
		 */
		State statetgtAvailH2_Q = new State("Target Available");
		statetgtAvailH2_Q
				.setDescription("Recovered to H2 after Running H1->H2 in Practice Mode");
		ArrayList stateTgtAvailH2_Q_seqs = new ArrayList();
		stateTgtAvailH2_Q_seqs.add("H1-H2");
		statetgtAvailH2_Q.setParticipatingSeqs(stateTgtAvailH2_Q_seqs);

		// User commands for the state

		/*
		 * User Command to Terminate the Target Available on H2
		 */
		statetgtAvailH2_Q.userCommands.put("Terminate", new UserCommand(
				"Terminate", "TERMINATE", "INIT"));
		/*
		 * User Command to start H1 -> H2
		 */
		statetgtAvailH2_Q.userCommands.put("Start H1->H2", new UserCommand(
				"Start H1->H2", "START_H1H2_OP", "INIT"));
		/*
		 * User command to enable copy to site 1
		 */
		statetgtAvailH2_Q.userCommands.put("Enable Copy to Site 1",
				new UserCommand("Enable Copy to Site 1",
						"ENABLE_TO_SITE_1_Q_POST_OP", "INIT", 5002));
		/*
		 * User command to release the Host I/O to the recovery target H2
		 */
		statetgtAvailH2_Q.userCommands.put("Release I/O", new UserCommand(
				"Release I/O", "THAW_OP",
				"INIT", new int[] {
						3,
				}));

		this.statesH2_Q.put("Target Available", statetgtAvailH2_Q);

		/*
		 * The state Target Available on H2 after running H1 -> H2 in Practice
		 * Mode while the IOS is disconnected.
		 */
		State statetgtAvailH2_Q_disc = new State("Target Available");
		statetgtAvailH2_Q_disc
				.setDescription("Recovered to H2 after Running H1->H2 in Practice Mode but IOS is disconnected");
		// Marked transitioning, like the disconnected P states.
		statetgtAvailH2_Q_disc.setTransitioningState(true);
		ArrayList stateTgtAvailH2_Q_disc_seqs = new ArrayList();
		stateTgtAvailH2_Q_disc_seqs.add("H1-H2");
		statetgtAvailH2_Q_disc.setParticipatingSeqs(stateTgtAvailH2_Q_disc_seqs);

		// User commands for the state

		/*
		 * User Command to Terminate the Target Available on H2
		 */
		statetgtAvailH2_Q_disc.userCommands.put("Terminate", new UserCommand(
				"Terminate", "TERMINATE", "INIT"));
		/*
		 * User command to release the Host I/O to the recovery target H2
		 */
		statetgtAvailH2_Q_disc.userCommands.put("Release I/O", new UserCommand(
				"Release I/O", "THAW_OP",
				"INIT", new int[] {
						3,
				}));

		// IOS_RECONNECT_H2_Q_OP is used only here.
		statetgtAvailH2_Q_disc.events.put("IOS_RECONNECTED", new Event(
				"IOS_RECONNECTED", "IOS_RECONNECT_H2_Q_OP", "INIT"));

		this.statesH2_Q_disc.put("Target Available", statetgtAvailH2_Q_disc);

		/*
		 * The state Target Available on H2 after running H1 -> H2 in Practice
		 * Mode with copy enabled to site 1.
		 */
		State statetgtAvailH2_Q_post = new State("Target Available");
		statetgtAvailH2_Q_post
				.setDescription("Recovered to H2 after Running H1->H2 in Practice Mode copy enabled to site 1");
		ArrayList stateTgtAvailH2_Q_post_seqs = new ArrayList();
		stateTgtAvailH2_Q_post_seqs.add("H1-H2");
		statetgtAvailH2_Q_post.setParticipatingSeqs(stateTgtAvailH2_Q_post_seqs);

		// User commands for the state

		/*
		 * User Command to Terminate the Target Available on H2
		 */
		statetgtAvailH2_Q_post.userCommands.put("Terminate", new UserCommand(
				"Terminate", "TERMINATE", "INIT"));
		/*
		 * User Command to start H2 -> H1
		 */
		statetgtAvailH2_Q_post.userCommands.put("Start H2->H1", new UserCommand(
				"Start H2->H1", "START_H2H1_OP", "INIT"));
		/*
		 * User command to reenable copy to site 2
		 */
		statetgtAvailH2_Q_post.userCommands.put("Re-enable Copy to Site 2",
				new UserCommand("Re-enable Copy to Site 2",
						"REENABLE_TO_SITE_2_Q_POST_OP", "INIT", 5002));
		/*
		 * User command to release the Host I/O to the recovery target H2
		 */
		statetgtAvailH2_Q_post.userCommands.put("Release I/O", new UserCommand(
				"Release I/O", "THAW_OP",
				"INIT", new int[] {
						3,
				}));

		// Q post runs START_H2H1_OP, the same op as the P Target Available state on H1.
		this.statesH2_Q_post.put("Target Available", statetgtAvailH2_Q_post);

		/*
		 * The state Target Available on H2 after running H1 -> H2 in Practice
		 * Mode after a hyperswap.
		 */
		State statetgtAvailH2_Q_post_hyperswap = new State("Target Available");
		statetgtAvailH2_Q_post_hyperswap
				.setDescription("Recovered to H2 after Running H1->H2 in Practice Mode after a hyperswap");
		ArrayList stateTgtAvailH2_Q_post_hyperswap_seqs = new ArrayList();
		stateTgtAvailH2_Q_post_hyperswap_seqs.add("H1-H2");
		statetgtAvailH2_Q_post_hyperswap
				.setParticipatingSeqs(stateTgtAvailH2_Q_post_hyperswap_seqs);

		// User commands for the state

		/*
		 * User Command to Terminate the Target Available on H2
		 */
		statetgtAvailH2_Q_post_hyperswap.userCommands.put("Terminate",
				new UserCommand("Terminate", "TERMINATE", "INIT"));
		/*
		 * User Command to start H2 -> H1
		 */
		statetgtAvailH2_Q_post_hyperswap.userCommands.put("Start H2->H1",
				new UserCommand("Start H2->H1", "START_H2H1_OP", "INIT"));
		/*
		 * User command to release the Host I/O to the recovery target H2
		 */
		statetgtAvailH2_Q_post_hyperswap.userCommands.put("Release I/O",
				new UserCommand("Release I/O", "THAW_OP",
						"INIT", new int[] {
								3,
						}));

		// The hyperswap Q state has no Re-enable Copy to Site 2 command.
		this.statesH2_Q_post_hyperswap.put("Target Available",
				statetgtAvailH2_Q_post_hyperswap);
		/*
		 * The state Target Available on H2 after running H1 -> H2 in Practice
		 * Mode from H2 -> H1 -> H3.
		 */
		State statetgtAvailH2_R = new State("Target Available");
		statetgtAvailH2_R
				.setDescription("Recovered to H2 after running H1->H2 in Practice Mode from H2->H1->H3");
		ArrayList stateTgtAvailH2_R_seqs = new ArrayList();
		stateTgtAvailH2_R_seqs.add("H1-H2");
		statetgtAvailH2_R.setParticipatingSeqs(stateTgtAvailH2_R_seqs);

		// User commands for the state

		/*
		 * User Command to Terminate the Target Available on H2
		 */
		statetgtAvailH2_R.userCommands.put("Terminate", new UserCommand(
				"Terminate", "TERMINATE", "INIT"));
		/*
		 * User Command to start H1 -> H2
		 */
		statetgtAvailH2_R.userCommands.put("Start H1->H2", new UserCommand(
				"Start H1->H2", "START_H1H2_R_OP", "INIT"));
		/*
		 * User command to enable copy to site 1
		 */
		statetgtAvailH2_R.userCommands.put("Enable Copy to Site 1",
				new UserCommand("Enable Copy to Site 1",
						"ENABLE_TO_SITE_1_R_POST_OP", "INIT", 5002));
		/*
		 * User command to release the Host I/O to the recovery target H2
		 */
		statetgtAvailH2_R.userCommands.put("Release I/O", new UserCommand(
				"Release I/O", "THAW_OP",
				"INIT", new int[] {
						3,
				}));

		// H2_R mirrors H2_Q with the R ops: START_H1H2_R_OP and ENABLE_TO_SITE_1_R_POST_OP.
		this.statesH2_R.put("Target Available", statetgtAvailH2_R);

		/*
		 * The state Target Available on H2 after running H1 -> H2 in Practice
		 * Mode from H2 -> H1 -> H3 while the IOS is disconnected.
		 */
		State statetgtAvailH2_R_disc = new State("Target Available");
		statetgtAvailH2_R_disc
				.setDescription("Recovered to H2 after running H1->H2 in Practice Mode from H2->H1->H3 but ios disconnected");
		ArrayList stateTgtAvailH2_R_disc_seqs = new ArrayList();
		stateTgtAvailH2_R_disc_seqs.add("H1-H2");
		statetgtAvailH2_R_disc.setParticipatingSeqs(stateTgtAvailH2_R_disc_seqs);

		// User commands for the state

		/*
		 * User Command to Terminate the Target Available on H2
		 */
		statetgtAvailH2_R_disc.userCommands.put("Terminate", new UserCommand(
				"Terminate", "TERMINATE", "INIT"));
		/*
		 * User command to release the Host I/O to the recovery target H2
		 */
		statetgtAvailH2_R_disc.userCommands.put("Release I/O", new UserCommand(
				"Release I/O", "THAW_OP",
				"INIT", new int[] {
						3,
				}));

		// IOS_RECONNECT_H2_R_OP is used only here.
		statetgtAvailH2_R_disc.events.put("IOS_RECONNECTED", new Event(
				"IOS_RECONNECTED", "IOS_RECONNECT_H2_R_OP", "INIT"));

		this.statesH2_R_disc.put("Target Available", statetgtAvailH2_R_disc);

		/*
		 * The state Target Available on H2 after running H1 -> H2 in Practice
		 * Mode from H2 -> H1 -> H3 with copy enabled to site 1.
		 */
		State statetgtAvailH2_R_post = new State("Target Available");
		statetgtAvailH2_R_post
				.setDescription("Recovered to H2 after running H1->H2 in Practice Mode from H2->H1->H3 copy enabled to site 1");
		ArrayList stateTgtAvailH2_R_post_seqs = new ArrayList();
		stateTgtAvailH2_R_post_seqs.add("H1-H2");
		statetgtAvailH2_R_post.setParticipatingSeqs(stateTgtAvailH2_R_post_seqs);

		// User commands for the state

		/*
		 * User Command to Terminate the Target Available on H2
		 */
		statetgtAvailH2_R_post.userCommands.put("Terminate", new UserCommand(
				"Terminate", "TERMINATE", "INIT"));
		/*
		 * User Command to start H2 -> H1
		 */
		statetgtAvailH2_R_post.userCommands.put("Start H2->H1", new UserCommand(
				"Start H2->H1", "START_H2H1_R_OP", "INIT"));
		/*
		 * User command to reenable copy to site 2
		 */
		statetgtAvailH2_R_post.userCommands.put("Re-enable Copy to Site 2",
				new UserCommand("Re-enable Copy to Site 2",
						"REENABLE_TO_SITE_2_R_POST_OP", "INIT", 5002));
		/*
		 * User command to release the Host I/O to the recovery target H2
		 */
		statetgtAvailH2_R_post.userCommands.put("Release I/O", new UserCommand(
				"Release I/O", "THAW_OP",
				"INIT", new int[] {
						3,
				}));

		// R post runs START_H2H1_R_OP, the same op used by H3_E's Start H2->H1.
		this.statesH2_R_post.put("Target Available", statetgtAvailH2_R_post);

		/*
		 * The state Target Available on H2 after running H1 -> H2 in Practice
		 * Mode from H2 -> H1 -> H3 after a hyperswap.
		 */
		State statetgtAvailH2_R_post_hyperswap = new State("Target Available");
		statetgtAvailH2_R_post_hyperswap
				.setDescription("Recovered to H2 after running H1->H2 in Practice Mode from H2->H1->H3 after a hyperswap");
		ArrayList stateTgtAvailH2_R_post_hyperswap_seqs = new ArrayList();
		stateTgtAvailH2_R_post_hyperswap_seqs.add("H1-H2");
		statetgtAvailH2_R_post_hyperswap
				.setParticipatingSeqs(stateTgtAvailH2_R_post_hyperswap_seqs);

		// User commands for the state

		/*
		 * User Command to Terminate the Target Available on H2
		 */
		statetgtAvailH2_R_post_hyperswap.userCommands.put("Terminate",
				new UserCommand("Terminate", "TERMINATE", "INIT"));
		/*
		 * User Command to start H2 -> H1
		 */
		statetgtAvailH2_R_post_hyperswap.userCommands.put("Start H2->H1",
				new UserCommand("Start H2->H1", "START_H2H1_R_OP", "INIT"));
		/*
		 * User command to release the Host I/O to the recovery target H2
		 */
		statetgtAvailH2_R_post_hyperswap.userCommands.put("Release I/O",
				new UserCommand("Release I/O", "THAW_OP",
						"INIT", new int[] {
								3,
						}));

		this.statesH2_R_post_hyperswap.put("Target Available",
				statetgtAvailH2_R_post_hyperswap);
		/*
		 * The state Target Available from H3 This occurs if we have recovered
		 * from a failure where the recovery target was H3 and recovery has
		 * completed.
		 */
		State statetgtAvailH3 = new State("Target Available");
		statetgtAvailH3.setDescription("Recovered to H3 from H1->H2->H3");
		ArrayList statetgtAvailH3_seqs = new ArrayList();
		statetgtAvailH3_seqs.add("H1-H2");
		statetgtAvailH3_seqs.add("H2-H3");
		statetgtAvailH3_seqs.add("H3-J3");
		statetgtAvailH3_seqs.add("H2-J3");
		// This state lists the same four pairs as the H3 Recovering state, so the sequence set
		// does not change once recovery completes.
		statetgtAvailH3.setParticipatingSeqs(statetgtAvailH3_seqs);

		// User commands for the state

		/*
		 * User Command to start H1 -> H2 -> H3
		 */
		statetgtAvailH3.userCommands.put("Start H1->H2->H3", new UserCommand(
				"Start H1->H2->H3", "STARTH1H2H3_OPH3", "INIT"));
		/*
		 * User Command to Terminate the Target Available on H3
		 */
		statetgtAvailH3.userCommands.put("Terminate", new UserCommand(
				"Terminate", "TERMINATE", "INIT"));
		/*
		 * User Command to start H1 -> H2
		 */
		statetgtAvailH3.userCommands.put("Start H1->H2", new UserCommand(
				"Start H1->H2", "START_H1H2_OP", "INIT"));
		/*
		 * User command to enable copy to site 1 again
		 */
		statetgtAvailH3.userCommands.put("Enable Copy to Site 1",
				new UserCommand("Enable Copy to Site 1",
						"ENABLE_TO_SITE_1_H3_POST_OP", "INIT", 5002));
		// Free Journal Space is added through hasCommand rather than put straight into
		// userCommands. Every H3 Target Available state in this method gets it, including the
		// disconnected ones, and always with FREE_JOURNAL_OP. No H1 or H2 state gets it.
		statetgtAvailH3.hasCommand("Free Journal Space", UserCommand.commandRuns("FREE_JOURNAL_OP"));

		this.statesH3.put("Target Available", statetgtAvailH3);

		/*
		 * The state Target Available from H3 while the IOS is disconnected.
		 */
		State statetgtAvailH3_disc = new State("Target Available");
		statetgtAvailH3_disc.setDescription("Recovered to H3 from H1->H2->H3 but ios is disconnected");
		// Marked transitioning. It keeps only Terminate and Free Journal Space and adds
		// IOS_RECONNECTED.
		statetgtAvailH3_disc.setTransitioningState(true);
		ArrayList statetgtAvailH3_disc_seqs = new ArrayList();
		statetgtAvailH3_disc_seqs.add("H1-H2");
		statetgtAvailH3_disc_seqs.add("H2-H3");
		statetgtAvailH3_disc_seqs.add("H3-J3");
		statetgtAvailH3_disc_seqs.add("H2-J3");
		statetgtAvailH3_disc.setParticipatingSeqs(statetgtAvailH3_disc_seqs);

		// User commands for the state

		/*
		 * User Command to Terminate the Target Available on H3
		 */
		statetgtAvailH3_disc.userCommands.put("Terminate", new UserCommand(
				"Terminate", "TERMINATE", "INIT"));
		statetgtAvailH3_disc.hasCommand("Free Journal Space", UserCommand.commandRuns("FREE_JOURNAL_OP"));
		// IOS_RECONNECT_H3_OP is the same op as the disconnected H3 Recovering state's.
		statetgtAvailH3_disc.events.put("IOS_RECONNECTED", new Event(
				"IOS_RECONNECTED", "IOS_RECONNECT_H3_OP", "INIT"));

		this.statesH3_disc.put("Target Available", statetgtAvailH3_disc);
		/*
		 * The state Target Available from H3_Post This occurs if we have
		 * recovered from a failure where the recovery target was H3 and recovery
		 * has completed. Copy is enabled to site 1
		 */
		State statetgtAvailH3_post = new State("Target Available");
		statetgtAvailH3_post
				.setDescription("Recovered to H3 from H1->H2->H3 copy enabled to Site 1");
		ArrayList statetgtAvailH3_post_seqs = new ArrayList();
		statetgtAvailH3_post_seqs.add("H1-H2");
		statetgtAvailH3_post_seqs.add("H2-H3");
		statetgtAvailH3_post_seqs.add("H3-J3");
		statetgtAvailH3_post_seqs.add("H2-J3");
		statetgtAvailH3_post.setParticipatingSeqs(statetgtAvailH3_post_seqs);

		// User commands for the state

		/*
		 * User Command to Terminate the Target Available on H3
		 */
		statetgtAvailH3_post.userCommands.put("Terminate", new UserCommand(
				"Terminate", "TERMINATE", "INIT"));
		/*
		 * User Command to start H3 -> H1 -> H2
		 */
		statetgtAvailH3_post.userCommands.put("Start H3->H1->H2", new UserCommand(
				"Start H3->H1->H2", "STARTH3H1H2_OP", "INIT"));

		// H3_post has no Start H1->H2 or Start H1->H2->H3. Start H3->H1->H2 runs STARTH3H1H2_OP,
		// the same op used by H3_G.
		statetgtAvailH3_post.userCommands.put("Re-enable Copy to Site 2",
				new UserCommand("Re-enable Copy to Site 2",
						"REENABLE_TO_SITE_2_H3_POST_OP", "INIT", 5002));
		statetgtAvailH3_post.hasCommand("Free Journal Space", UserCommand.commandRuns("FREE_JOURNAL_OP"));

		this.statesH3_post.put("Target Available", statetgtAvailH3_post);

		/*
		 * The state Target Available from H3 B This occurs if we have recovered
		 * from a failure where the recovery target was H3 and recovery has
		 * completed.
		 */
		State statetgtAvailH3_B = new State("Target Available");
		statetgtAvailH3_B.setDescription("Recovered to H3 from H1->H3 IR");
		ArrayList statetgtAvailH3_B_seqs = new ArrayList();
		statetgtAvailH3_B_seqs.add("H1-H3");
		statetgtAvailH3_B_seqs.add("H1-J3");
		statetgtAvailH3_B_seqs.add("H3-J3");
		// Terminate here runs TERMINATE_OP_H1_B instead of TERMINATE. H3_B_post, H3_F and
		// H3_F_post do the same, and every other state in this method runs TERMINATE.
		statetgtAvailH3_B.setParticipatingSeqs(statetgtAvailH3_B_seqs);

		// User commands for the state

		/*
		 * User Command to Terminate the Target Available on H3
		 */
		statetgtAvailH3_B.userCommands.put("Terminate", new UserCommand(
				"Terminate", "TERMINATE_OP_H1_B", "INIT"));
		/*
		 * User Command to start H1 -> H3
		 */
		statetgtAvailH3_B.userCommands.put("Start H1->H3", new UserCommand(
				"Start H1->H3", "STARTH1H3_H3_MODE_B_OP", "INIT"));
		/*
		 * User command to enable copy to site 1
		 */
		statetgtAvailH3_B.userCommands.put("Enable Copy to Site 1",
				new UserCommand("Enable Copy to Site 1",
						"ENABLE_TO_SITE_1_H3_B_POST_OP", "INIT", 5002));
		// H3_B lists only H1-H3 and its journal pairs.
		statetgtAvailH3_B.hasCommand("Free Journal Space", UserCommand.commandRuns("FREE_JOURNAL_OP"));

		this.statesH3_B.put("Target Available", statetgtAvailH3_B);
		/*
		 * The state Target Available from H3 B post This occurs if we have
		 * recovered from a failure where the recovery target was H3 and recovery
		 * has completed. Copy is now enabled to site 1
		 */
		State statetgtAvailH3_B_post = new State("Target Available");
		statetgtAvailH3_B_post
				.setDescription("Recovered to H3 from H1->H3 IR copy enabled to site 1");
		ArrayList statetgtAvailH3_B_post_seqs = new ArrayList();
		statetgtAvailH3_B_post_seqs.add("H1-H3");
		statetgtAvailH3_B_post_seqs.add("H1-J3");
		statetgtAvailH3_B_post_seqs.add("H3-J3");
		statetgtAvailH3_B_post.setParticipatingSeqs(statetgtAvailH3_B_post_seqs);

		// User commands for the state

		/*
		 * User Command to Terminate the Target Available on H3
		 */
		statetgtAvailH3_B_post.userCommands
				.put("Terminate", new UserCommand("Terminate",
						"TERMINATE_OP_H1_B", "INIT"));
		/*
		 * User Command to start H3 -> H1 -> H2
		 */
		statetgtAvailH3_B_post.userCommands.put("Start H3->H1->H2",
				new UserCommand("Start H3->H1->H2",
						"STARTH3H1H2_B_OP", "INIT"));

		statetgtAvailH3_B_post.userCommands.put("Re-enable Copy to Site 3",
				new UserCommand("Re-enable Copy to Site 3",
						"REENABLE_TO_SITE_2_H3_B_POST_OP", "INIT", 5002));
		// Free Journal Space is added here as on every H3 Target Available state.
		statetgtAvailH3_B_post.hasCommand("Free Journal Space", UserCommand.commandRuns("FREE_JOURNAL_OP"));

		this.statesH3_B_post.put("Target Available", statetgtAvailH3_B_post);

		/*
		 * The state Target Available from H3 E This occurs if we have recovered
		 * from a failure where the recovery target was H3 and recovery has
		 * completed.
		 */
		State statetgtAvailH3_E = new State("Target Available");
		statetgtAvailH3_E.setDescription("Recovered to H3 from H2->H1->H3");
		ArrayList statetgtAvailH3_E_seqs = new ArrayList();
		statetgtAvailH3_E_seqs.add("H1-H2");
		statetgtAvailH3_E_seqs.add("H1-H3");
		statetgtAvailH3_E_seqs.add("H3-J3");
		statetgtAvailH3_E_seqs.add("H1-J3");
		statetgtAvailH3_E.setParticipatingSeqs(statetgtAvailH3_E_seqs);

		// User commands for the state

		/*
		 * User Command to start H2 -> H1 -> H3
		 */
		statetgtAvailH3_E.userCommands.put("Start H2->H1->H3", new UserCommand(
				"Start H2->H1->H3", "STARTH2H1H3_OPH3", "INIT"));
		/*
		 * User Command to Terminate the Target Available on H3
		 */
		statetgtAvailH3_E.userCommands.put("Terminate", new UserCommand(
				"Terminate", "TERMINATE", "INIT"));
		/*
		 * User Command to start H2 -> H1
		 */
		statetgtAvailH3_E.userCommands.put("Start H2->H1", new UserCommand(
				"Start H2->H1", "START_H2H1_R_OP", "INIT"));
		/*
		 * User command to enable copy to site 1
		 */
		statetgtAvailH3_E.userCommands.put("Enable Copy to Site 1",
				new UserCommand("Enable Copy to Site 1",
						"ENABLE_TO_SITE_1_H3_E_POST_OP", "INIT", 5002));
		/*
		 * User command to release the Host I/O
		 */
		statetgtAvailH3_E.userCommands.put("Release I/O", new UserCommand(
				"Release I/O", "THAW_OP",
				"INIT", new int[] {
						3,
				}));
		// H3_E is the only H3 Target Available state offering both Start H2->H1->H3 and Start
		// H2->H1.
		statetgtAvailH3_E.hasCommand("Free Journal Space", UserCommand.commandRuns("FREE_JOURNAL_OP"));

		this.statesH3_E.put("Target Available", statetgtAvailH3_E);

		/*
		 * The state Target Available from H3 E while the IOS is disconnected.
		 */
		State statetgtAvailH3_E_disc = new State("Target Available");
		statetgtAvailH3_E_disc
				.setDescription("Recovered to H3 from H2->H1->H3 but ios disconnected");
		ArrayList statetgtAvailH3_E_disc_seqs = new ArrayList();
		statetgtAvailH3_E_disc_seqs.add("H1-H2");
		statetgtAvailH3_E_disc_seqs.add("H1-H3");
		statetgtAvailH3_E_disc_seqs.add("H3-J3");
		statetgtAvailH3_E_disc_seqs.add("H1-J3");
		statetgtAvailH3_E_disc.setParticipatingSeqs(statetgtAvailH3_E_disc_seqs);

		// User commands for the state

		/*
		 * User Command to Terminate the Target Available on H3
		 */
		statetgtAvailH3_E_disc.userCommands.put("Terminate", new UserCommand(
				"Terminate", "TERMINATE", "INIT"));
		/*
		 * User command to release the Host I/O
		 */

		statetgtAvailH3_E_disc.userCommands.put("Release I/O", new UserCommand(
				"Release I/O", "THAW_OP",
				"INIT", new int[] {
						3,
				}));
		statetgtAvailH3_E_disc.hasCommand("Free Journal Space", UserCommand.commandRuns("FREE_JOURNAL_OP"));

		// Reconnecting runs the same op as the disconnected H3_E Recovering state.
		statetgtAvailH3_E_disc.events.put("IOS_RECONNECTED", new Event(
				"IOS_RECONNECTED", "IOS_RECONNECT_H3_E_OP", "INIT"));

		this.statesH3_E_disc.put("Target Available", statetgtAvailH3_E_disc);
		/*
		 * The state Target Available from H3 E post. This occurs if we have
		 * recovered from a failure where the recovery target was H3 and recovery
		 * has completed. Copy is now enabled to site 1
		 */
		State statetgtAvailH3_E_post = new State("Target Available");
		statetgtAvailH3_E_post
				.setDescription("Recovered to H3 from H2->H1->H3 copy enabled to site 1");
		ArrayList statetgtAvailH3_E_post_seqs = new ArrayList();
		statetgtAvailH3_E_post_seqs.add("H1-H2");
		statetgtAvailH3_E_post_seqs.add("H1-H3");
		statetgtAvailH3_E_post_seqs.add("H3-J3");
		statetgtAvailH3_E_post_seqs.add("H1-J3");
		statetgtAvailH3_E_post.setParticipatingSeqs(statetgtAvailH3_E_post_seqs);

		// User commands for the state

		/*
		 * User Command to Terminate the Target Available on H3
		 */
		statetgtAvailH3_E_post.userCommands.put("Terminate", new UserCommand(
				"Terminate", "TERMINATE", "INIT"));
		/*
		 * User Command to start H3 -> H1 -> H2
		 */
		statetgtAvailH3_E_post.userCommands.put("Start H3->H1->H2",
				new UserCommand("Start H3->H1->H2",
						"STARTH3H1H2_E_OP", "INIT"));
		/*
		 * User command to reenable copy to site 1
		 */
		statetgtAvailH3_E_post.userCommands.put("Re-enable Copy to Site 1",
				new UserCommand("Re-enable Copy to Site 1",
						"REENABLE_TO_SITE_1_H3_E_POST_OP", "INIT", 5002));
		/*
		 * User command to release the Host I/O
		 */
		statetgtAvailH3_E_post.userCommands.put("Release I/O", new UserCommand(
				"Release I/O", "THAW_OP",
				"INIT", new int[] {
						3,
				}));
		// H3_E_post keeps Release I/O alongside Free Journal Space.
		statetgtAvailH3_E_post.hasCommand("Free Journal Space", UserCommand.commandRuns("FREE_JOURNAL_OP"));

		this.statesH3_E_post.put("Target Available", statetgtAvailH3_E_post);

		/*
		 * The state Target Available from H3 F This occurs if we have recovered
		 * from a failure where the recovery target was H3 and recovery has
		 * completed.
		 */
		State statetgtAvailH3_F = new State("Target Available");
		statetgtAvailH3_F.setDescription("Recovered to H3 from H2->H3 IR");
		ArrayList statetgtAvailH3_F_seqs = new ArrayList();
		statetgtAvailH3_F_seqs.add("H2-H3");
		statetgtAvailH3_F_seqs.add("H2-J3");
		statetgtAvailH3_F_seqs.add("H3-J3");
		statetgtAvailH3_F.setParticipatingSeqs(statetgtAvailH3_F_seqs);

		// User commands for the state

		/*
		 * User Command to Terminate the Target Available on H3
		 */
		statetgtAvailH3_F.userCommands.put("Terminate", new UserCommand(
				"Terminate", "TERMINATE_OP_H1_B", "INIT"));
		/*
		 * User Command to start H2 -> H3
		 */
		statetgtAvailH3_F.userCommands.put("Start H2->H3", new UserCommand(
				"Start H2->H3", "STARTH2H3_H3_MODE_F_OP", "INIT"));
		/*
		 * User command to enable copy to site 1
		 */
		statetgtAvailH3_F.userCommands.put("Enable Copy to Site 1",
				new UserCommand("Enable Copy to Site 1",
						"ENABLE_TO_SITE_1_H3_F_POST_OP", "INIT", 5002));
		// H3_F lists only H2-H3 and its journal pairs, and Start H2->H3 runs
		// STARTH2H3_H3_MODE_F_OP.
		statetgtAvailH3_F.hasCommand("Free Journal Space", UserCommand.commandRuns("FREE_JOURNAL_OP"));

		this.statesH3_F.put("Target Available", statetgtAvailH3_F);
		/*
		 * The state Target Available from H3 F post. This occurs if we have
		 * recovered from a failure where the recovery target was H3 and recovery
		 * has completed but copy is now enabled to site 1
		 */
		State statetgtAvailH3_F_post = new State("Target Available");
		statetgtAvailH3_F_post
				.setDescription("Recovered to H3 from H2->H3 IR copy enabled to H1");
		ArrayList statetgtAvailH3_F_post_seqs = new ArrayList();
		statetgtAvailH3_F_post_seqs.add("H2-H3");
		statetgtAvailH3_F_post_seqs.add("H2-J3");
		statetgtAvailH3_F_post_seqs.add("H3-J3");
		statetgtAvailH3_F_post.setParticipatingSeqs(statetgtAvailH3_F_post_seqs);

		// User commands for the state

		/*
		 * User Command to Terminate the Target Available on H3
		 */
		statetgtAvailH3_F_post.userCommands
				.put("Terminate", new UserCommand("Terminate",
						"TERMINATE_OP_H1_B", "INIT"));
		/*
		 * User Command to start H3 -> H1 -> H2
		 */
		statetgtAvailH3_F_post.userCommands.put("Start H3->H1->H2",
				new UserCommand("Start H3->H1->H2",
						"STARTH3H1H2_F_OP", "INIT"));
		/*
		 * User command to reenable copy to site 3
		 */
		statetgtAvailH3_F_post.userCommands.put("Re-enable Copy to Site 3",
				new UserCommand("Re-enable Copy to Site 3",
						"REENABLE_TO_SITE_3_H3_F_POST_OP", "INIT", 5002));
		statetgtAvailH3_F_post.hasCommand("Free Journal Space", UserCommand.commandRuns("FREE_JOURNAL_OP"));

		this.statesH3_F_post.put("Target Available", statetgtAvailH3_F_post);

		/*
		 * The state Target Available from H3 This occurs if we have recovered
		 * from a failure where the recovery target was H3 and recovery has
		 * completed resuming running on H3 after recovering to H2 from a H1 ->
		 * H2 -> H3 state
		 */
		State statetgtAvailH3_G = new State("Target Available");
		statetgtAvailH3_G
				.setDescription("Recovered to H3 from running H2->H3 after recovering to H2 from H1->H2->H3");
		ArrayList stateTgtAvailH3_G_seqs = new ArrayList();
		stateTgtAvailH3_G_seqs.add("H2-H3");
		stateTgtAvailH3_G_seqs.add("H3-J3");
		stateTgtAvailH3_G_seqs.add("H2-J3");
		statetgtAvailH3_G.setParticipatingSeqs(stateTgtAvailH3_G_seqs);

		// User commands for the state

		/*
		 * User Command to Terminate the Target Available on H3
		 */
		statetgtAvailH3_G.userCommands.put("Terminate", new UserCommand(
				"Terminate", "TERMINATE", "INIT"));
		/*
		 * User Command to start H3 -> H1 -> H2
		 */
		statetgtAvailH3_G.userCommands.put("Start H3->H1->H2", new UserCommand(
				"Start H3->H1->H2", "STARTH3H1H2_OP", "INIT"));
		// H3_G offers Terminate and Start H3->H1->H2, plus Free Journal Space.
		statetgtAvailH3_G.hasCommand("Free Journal Space", UserCommand.commandRuns("FREE_JOURNAL_OP"));

		this.statesH3_G.put("Target Available", statetgtAvailH3_G);

		/*
		 * The state Target Available from H3 after running H1 -> H3 following
		 * recovery to H1 from H2 -> H1 -> H3
		 */
		State statetgtAvailH3_H = new State("Target Available");
		statetgtAvailH3_H
				.setDescription("Recovered to H3 from running H1->H3 after recovering to H1 from H2->H1->H3");
		ArrayList stateTgtAvailH3_H_seqs = new ArrayList();
		stateTgtAvailH3_H_seqs.add("H2-H3");
		stateTgtAvailH3_H_seqs.add("H3-J3");
		stateTgtAvailH3_H_seqs.add("H2-J3");
		statetgtAvailH3_H.setParticipatingSeqs(stateTgtAvailH3_H_seqs);

		// User commands for the state

		/*
		 * User Command to Terminate the Target Available on H3
		 */
		statetgtAvailH3_H.userCommands.put("Terminate", new UserCommand(
				"Terminate", "TERMINATE", "INIT"));
		/*
		 * User Command to start H3 -> H1 -> H2
		 */
		statetgtAvailH3_H.userCommands.put("Start H3->H1->H2", new UserCommand(
				"Start H3->H1->H2", "STARTH3H1H2_H3_H_OP", "INIT"));
		// H3_H runs STARTH3H1H2_H3_H_OP for Start H3->H1->H2.
		statetgtAvailH3_H.hasCommand("Free Journal Space", UserCommand.commandRuns("FREE_JOURNAL_OP"));

		// This is the last put. By this point every table named in this method holds a Target
		// Available entry, and the H3 tables hold a Recovering entry as well.
		this.statesH3_H.put("Target Available", statetgtAvailH3_H);

	}
}
