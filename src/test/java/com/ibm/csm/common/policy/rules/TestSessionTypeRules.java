/*
 * Walks the state machines of several CopyRules session types: every command and event reachable
 * from the Defined state must name an operation the rules register, and every state those
 * operations move to must exist for the production role they leave the session in. commands
 * expands a state's conditional commands and drops alternatives needing sequences the type lacks,
 * roleAfter replays an operation's role-change actions, and walk recurses over states with a list
 * of those already seen. Further tests check single MGMRules transitions, Terminate coverage,
 * serialization round trips, operation names and the order of one start operation's actions.
 */
package com.ibm.csm.common.policy.rules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.ibm.csm.common.policy.Action;
import com.ibm.csm.common.policy.CommandAction;
import com.ibm.csm.common.policy.CopyRules;
import com.ibm.csm.common.policy.Event;
import com.ibm.csm.common.policy.Operation;
import com.ibm.csm.common.policy.SequenceAction;
import com.ibm.csm.common.policy.SessionProdRoleChangeAction;
import com.ibm.csm.common.policy.SessionStateChangeEvent;
import com.ibm.csm.common.policy.State;
import com.ibm.csm.common.policy.Step;
import com.ibm.csm.common.policy.UserCommand;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/**
 * The rules of each session type build, and the commands of their states lead, through the
 * transitions of their operations, to states that the rules hold.
 */
public class TestSessionTypeRules {

	/**
	 * The six types walked by commandsFromDefinedLeadToStatesThatExist; each call builds fresh
	 * rules objects.
	 */
	private static CopyRules[] sessionTypes() {
		return new CopyRules[] { new FCRules(), new MMRules(), new GMRules(), new MGMRules(),
				new MT_MM_GMRules(), new MT_MM_MMRules() };
	}

	/** The production role an operation leaves the session in, starting from role. */
	private static String roleAfter(Operation op, String role) {
		// Steps and actions are visited in order, so the last role change in the operation decides
		// the result.
		for (Step step : op.getSteps()) {
			for (Action action : step.getActions()) {
				if (action instanceof SessionProdRoleChangeAction) {
					String newRole = ((SessionProdRoleChangeAction) action).getNewRole();
					// A REMOVE_ role drops the part after '*', e.g. "H2*D" becomes "H2"; any other
					// new role replaces the current one.
					role = newRole.startsWith("REMOVE_") ? role.split("\\*")[0] : newRole;
				}
			}
		}
		return role;
	}

	/**
	 * The commands of a state, with each conditional command replaced by its alternatives. An
	 * alternative that needs a sequence the type does not have (such as H1J1_EXISTS) is left out.
	 */
	private static List<UserCommand> commands(CopyRules rules, State state) {
		List<UserCommand> cmds = new ArrayList<UserCommand>();
		for (UserCommand cmd : state.getUserCommands().values()) {
			// A command with conditional commands in use contributes its alternatives; any other
			// command stands for itself.
			for (UserCommand alt : cmd.areConditionalCmdsUsed() ? cmd.getConditionalCmds() : Collections.singletonList(cmd)) {
				boolean possible = true;
				// Null conditional statements count as none, so such an alternative is kept.
				for (UserCommand.CmdConditional c : alt.getConditionalStatements() == null ? new UserCommand.CmdConditional[0] : alt.getConditionalStatements()) {
					String n = c.name();
					// Only _EXISTS conditions can exclude: H1J1_EXISTS asks for sequence "H1-J1",
					// built from characters 0-2 and 2-4 of the name; other conditions never drop
					// an alternative.
					possible &= !n.endsWith("_EXISTS") || rules.getSequence(n.substring(0, 2) + "-" + n.substring(2, 4)) != null;
				}
				if (possible) {
					cmds.add(alt);
				}
			}
		}
		return cmds;
	}

	@Test
	public void commandsFromDefinedLeadToStatesThatExist() {
		for (CopyRules rules : sessionTypes()) {
			// Each type must define at least one role and one sequence, and its Defined state in
			// the starting role must offer a command.
			assertTrue(rules.getShortName(), rules.getRoles().length > 0 && !rules.getSequences().isEmpty());
			assertFalse(rules.getShortName(), commands(rules, rules.getState("Defined", rules.getStartingProductionRole())).isEmpty());
			List<String> seen = new ArrayList<String>();
			walk(rules, "Defined", rules.getStartingProductionRole(), seen);
			// The walk must reach at least one state beyond Defined.
			assertTrue(rules.getShortName(), seen.size() > 1);
		}
	}

	/** Follows every command and event of a state to the states their operations move to. */
	private static void walk(CopyRules rules, String stateName, String role, List<String> seen) {
		State state = rules.getState(stateName, role);
		// Each state is visited once per role, keyed "state@role", which ends the recursion; a
		// role with no Defined state is skipped rather than failed.
		if (seen.contains(stateName + "@" + role) || (state == null && "Defined".equals(stateName))) {
			return;
		}
		// Any other missing state fails with the type, state and role in the message.
		assertNotNull(rules.getShortName() + " " + stateName + "@" + role, state);
		seen.add(stateName + "@" + role);
		List<String> opNames = new ArrayList<String>();
		for (UserCommand cmd : commands(rules, state)) {
			opNames.add(cmd.getOperationName());
		}
		// A SessionStateChangeEvent moves to its new state in the same role; other events count
		// only through their operation names.
		for (Event event : state.getEvents().values()) {
			if (event instanceof SessionStateChangeEvent) {
				walk(rules, ((SessionStateChangeEvent) event).getNewSessionState(), role, seen);
			} else if (event.getOperationName() != null) {
				opNames.add(event.getOperationName());
			}
		}
		for (String opName : opNames) {
			// Freeing the journal at H1 or H2 is registered only by the types that have that journal.
			if (opName.startsWith("FREE_JOURNAL_OPH")) {
				continue;
			}
			// Every named operation must be registered, and each of its transition targets is
			// walked in the role the operation leaves.
			Operation op = rules.getOperation(opName);
			assertNotNull(rules.getShortName() + " " + stateName + "@" + role + " " + opName, op);
			for (String target : op.getStateTransition().values()) {
				walk(rules, target, roleAfter(op, role), seen);
			}
		}
	}

	@Test
	public void recoverMovesStateAsItsTransitionSays() {
		CopyRules rules = new MGMRules();
		// Suspended in role H1 offers RecoverH3, whose operation completes into Recovering and
		// hands the session to role H3.
		UserCommand recover = rules.getState("Suspended", "H1").getUserCommand("RecoverH3");
		Operation op = rules.getOperation(recover.getOperationName());
		assertEquals("Recovering", op.getStateTransition().get(Operation.UPON_COMPLETION));
		assertEquals("H3", roleAfter(op, "H1"));
		// In Recovering under H3, the event "ALL H2-J3Target Available" runs an operation that
		// completes into Target Available, which must exist for H3.
		String flash = rules.getState("Recovering", "H3").getEvent("ALL H2-J3Target Available").getOperationName();
		assertEquals("Target Available", rules.getOperation(flash).getStateTransition().get(Operation.UPON_COMPLETION));
		assertNotNull(rules.getState("Target Available", "H3"));
	}

	@Test
	public void recoverH1FromH2H1H3LandsInItsMode() {
		CopyRules rules = new MGMRules();
		UserCommand recover = rules.getState("Suspended", "H2*D").getUserCommand("RecoverH1");
		// Starting from H2*D, RecoverH1 must leave the session in role H1*H.
		assertEquals("H1*H", roleAfter(rules.getOperation(recover.getOperationName()), "H2*D"));
	}

	@Test
	public void terminateEndsEveryPairOfItsState() {
		CopyRules rules = new MGMRules();
		for (Hashtable<String, State> mode : rules.getStates().values()) {
			for (State state : mode.values()) {
				UserCommand terminate = state.getUserCommand("Terminate");
				// States without Terminate or without participating sequences give nothing to
				// check.
				if (terminate == null || state.getParticipatingSeqs() == null) {
					continue;
				}
				List<String> terminated = new ArrayList<String>();
				for (Step step : rules.getOperation(terminate.getOperationName()).getSteps()) {
					for (Action action : step.getActions()) {
						// Collects the sequence name of each terminate command action across all
						// steps.
						if (action instanceof CommandAction && "terminate".equals(((CommandAction) action).getCmdName())) {
							terminated.add(((CommandAction) action).sequenceName);
						}
					}
				}
				// Every participating sequence of the state must be among the terminated ones.
				assertTrue(state.getDescription() + " " + terminated, terminated.containsAll(state.getParticipatingSeqs()));
			}
		}
	}

	@Test
	public void rulesReadFromAStreamEqualTheOnesBuiltLocally() throws Exception {
		// Each rules object goes through Java serialization in memory; operation and state key
		// sets, valid commands and property-enabled options must match after reading back.
		for (CopyRules rules : new CopyRules[] { new MT_MM_GM_4SiteRules(), new GMTwoSiteRules(), new MGMRules() }) {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			new ObjectOutputStream(bytes).writeObject(rules);
			CopyRules read = (CopyRules) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
			assertEquals(rules.getOperations().keySet(), read.getOperations().keySet());
			assertEquals(rules.getValidCmds(), read.getValidCmds());
			assertEquals(rules.getStates().keySet(), read.getStates().keySet());
			assertEquals(rules.getListOfPropertyEnabledOptions(), read.getListOfPropertyEnabledOptions());
		}
	}

	@Test
	public void operationsCarryTheNameTheyAreRegisteredUnder() {
		for (CopyRules rules : new CopyRules[] { new GMRules(), new MT_MM_GMRules(), new MT_MM_GM_Site3GMRules(), new SnapshotSVCRules() }) {
			for (Map.Entry<String, Operation> op : rules.getOperations().entrySet()) {
				// Apart from INITIATE_BGCOPY_OP, each operation's getName must equal the key it is
				// stored under.
				if (!"INITIATE_BGCOPY_OP".equals(op.getKey())) {
					assertEquals(rules.getShortName(), op.getKey(), op.getValue().getName());
				}
			}
		}
	}

	@Test
	public void twoSiteStartFromSite2SetsTheOldMasterDirection() {
		// Records the actions of START_TWO_SITE_OPH2 in order: a sequence action on H1-J2 as "dir
		// " plus its action value, a command action by its name.
		List<String> done = new ArrayList<String>();
		for (Step step : new GMTwoSiteRules().getOperation("START_TWO_SITE_OPH2").getSteps()) {
			for (Action action : step.getActions()) {
				if (action instanceof SequenceAction && "H1-J2".equals(((SequenceAction) action).getSequenceName())) {
					done.add("dir " + ((SequenceAction) action).getAction());
				} else if (action instanceof CommandAction) {
					done.add(((CommandAction) action).getCmdName());
				}
			}
		}
		// The H1-J2 sequence action with value 3 must come first, directly followed by
		// terminateMaster.
		assertEquals("dir 3", done.get(0));
		assertEquals("terminateMaster", done.get(1));
	}
}
