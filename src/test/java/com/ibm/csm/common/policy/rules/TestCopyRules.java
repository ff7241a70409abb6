/*
 * Checks each copy-rules class by walking its state machine depth-first from the Defined state and
 * the rules' starting production role, following each user command that names an operation and
 * each event to the states and roles they lead to. explore and processOp call each other and share
 * the stack, the visited table stateHash and errorList, and each (state, role) pair is visited
 * once, keyed by TState.hash. A reached pair with no State other than Defined, or an operation
 * name with no Operation, adds a PossibleError holding a copy of the stack, and test fails if any
 * were added. testEveryRulesClass instead loads the concrete CopyRules classes beside GMRules and
 * checks their command and transition references directly.
 */
package com.ibm.csm.common.policy.rules;

import com.ibm.csm.common.policy.Action;
import com.ibm.csm.common.policy.CopyRules;
import com.ibm.csm.common.policy.Event;
import com.ibm.csm.common.policy.Operation;
import com.ibm.csm.common.policy.SessionProdRoleChangeAction;
import com.ibm.csm.common.policy.SessionStateChangeEvent;
import com.ibm.csm.common.policy.State;
import com.ibm.csm.common.policy.Step;
import com.ibm.csm.common.policy.UserCommand;

import java.io.File;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Map;
import java.util.Set;
import java.util.Stack;
import java.util.Vector;

import junit.framework.Assert;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class TestCopyRules {

	/**
	 * When true, test also prints each visited pair with its outbound transitions and every
	 * snapshot taken by MyStack.pop; this output is only printed, never asserted.
	 */
	private static boolean SHOW_STACKS = false;

	private CopyRules rules;

	/**
	 * Path of TState and TTransition objects from the start to the point being explored;
	 * PossibleError copies it to show how a state was reached.
	 */
	private MyStack<Object> stack;

	/**
	 * Visited pairs keyed by TState.hash, e.g. "Prepared:H1"; a pair is added before its commands
	 * are followed, so cycles in the rules end the recursion.
	 */
	private Hashtable<String,TState> stateHash;
	/**
	 * One copy of the stack per pop, filled by MyStack; only its size and, with SHOW_STACKS, its
	 * contents are printed.
	 */
	private ArrayList<Object[]> possibleStacks;

	@BeforeClass
	public static void setUpBeforeClass() throws Exception {
	}

	@AfterClass
	public static void tearDownAfterClass() throws Exception {
	}

	@Before
	public void setUp() throws Exception {
		stack = new MyStack<Object>();
		stateHash = new Hashtable<String,TState>();
		possibleStacks = new ArrayList<Object[]>();
	}

	@After
	public void tearDown() throws Exception {
	}

	@Test
	public void testGMBasicRules() {
		test(new GMBasicRules());
	}

	@Test
	public void testGMBasicSVCRules() {
		test(new GMBasicSVCRules());
	}

	@Test
	public void testGMPracticeOneSiteRules() {
		test(new GMPracticeOneSiteRules());
	}

	@Test
	public void testGMPracticeTwoSiteRules() {
		test(new GMPracticeTwoSiteRules());
	}

	@Test
	public void testGMRules() {
		test(new GMRules());
	}

	@Test
	public void testGMSVCRules() {
		test(new GMSVCRules());
	}

	@Test
	public void testMGMPracticeOneSiteRules() {
		test(new MGMPracticeOneSiteRules());
	}

	@Test
	public void testMGMRules() {
		test(new MGMRules());
	}

	@Test
	public void testMMBasicRules() {
		test(new MMBasicRules());
	}

	@Test
	public void testMMHyperswapRules() {
		test(new MMHyperswapRules());
	}

	@Test
	public void testMMPracticeOneSiteRules() {
		test(new MMPracticeOneSiteRules());
	}

	@Test
	public void testMMPracticeOneSiteSVCRules() {
		test(new MMPracticeOneSiteSVCRules());
	}

	@Test
	public void testMMRules() {
		test(new MMRules());
	}

	@Test
	public void testXIVGMRules() {
		test(new GMXIVRules());
	}

	@Test
	public void testXIVMMRules() {
		test(new MMXIVRules());
	}

	/**
	 * Every concrete rules class of this package, found by listing the package: each command that
	 * a state offers runs an operation the rules hold (a conditional one unless it asks for a
	 * sequence the type lacks), and each operation's transition leads to a state that a mode
	 * holds. The practice Flash command of MT_MM_GMPractice leads to its Flashing state.
	 */
	@Test
	public void testEveryRulesClass() throws Exception {
		// Class files are listed from the directory holding GMRules.class, so this works only when
		// that class is loaded from a directory and not from an archive; nested classes such as
		// Outer$Inner.class are loaded too and dropped below unless they are concrete CopyRules.
		for (String file : new File(GMRules.class.getResource("GMRules.class").toURI()).getParentFile().list()) {
			Class<?> c = Class.forName(GMRules.class.getPackage().getName() + "." + file.replace(".class", ""));
			if (!CopyRules.class.isAssignableFrom(c) || Modifier.isAbstract(c.getModifiers())) {
				continue;
			}
			// Each concrete rules class needs a no-argument constructor; without one this throws
			// and the test fails.
			CopyRules r = (CopyRules) c.getDeclaredConstructor().newInstance();
			// State names under every outer key of getStates are pooled, so a transition target
			// passes if any of them holds that name.
			Set<String> stateNames = new HashSet<String>();
			for (Map.Entry<String,Hashtable<String,State>> mode : r.getStates().entrySet()) {
				stateNames.addAll(mode.getValue().keySet());
				for (State state : mode.getValue().values()) {
					for (UserCommand cmd : state.getUserCommands().values()) {
						ArrayList<UserCommand> cmds = new ArrayList<UserCommand>(cmd.getConditionalCmds());
						cmds.add(cmd);
						for (UserCommand u : cmds) {
							boolean offered = u.getOperationName() != null;
							for (UserCommand.CmdConditional cond : u.getConditionalStatements()) {
								String n = String.valueOf(cond);
								// Only conditional statements whose text is four word characters
								// followed by _EXISTS matter: H1H2_EXISTS requires sequence H1-H2,
								// and if it is absent the command is not offered and its operation
								// is not checked.
								offered &= !n.matches("\\w{4}_EXISTS") || r.getSequence(n.substring(0, 2) + "-" + n.substring(2, 4)) != null;
							}
							Assert.assertTrue(c.getSimpleName() + " " + mode.getKey() + " " + state.getName() + ": " + u.getOperationName(),
									!offered || r.getOperation(u.getOperationName()) != null);
						}
					}
				}
			}
			// Runs after all states are collected, since a transition may target a state listed
			// under any outer key.
			for (Operation op : r.getOperations().values()) {
				Assert.assertTrue(c.getSimpleName() + " " + op.getName() + " -> " + op.getStateTransition(),
						stateNames.containsAll(op.getStateTransition().values()));
			}
		}
		CopyRules practice = new MT_MM_GMPracticeRules();
		// The first conditional command of Flash in Prepared under H1 is checked, and its
		// operation's success outcome must name an existing Flashing state.
		UserCommand flash = practice.getState("Prepared", "H1").getUserCommand("Flash").getConditionalCmds().get(0);
		Assert.assertEquals("Flashing", practice.getOperation(flash.getOperationName()).getStateTransition().get("success"));
		Assert.assertNotNull(practice.getState("Flashing", "H1"));
	}

	/**
	 * Stack that records a snapshot of the exploration stack before each pop.
	 */
	class MyStack<T> extends Stack<T> {

		private static final long serialVersionUID = 1L;

		/**
		 * Copies the stack field, the same object once setUp has run, so each snapshot still
		 * includes the element being popped.
		 */
		public T pop() {
			possibleStacks.add(stack.toArray());
			return super.pop();
		}
	}

	/**
	 * Sets rules first because explore and processOp read it, walks from Defined with the starting
	 * production role, prints the results and fails if errorList is not empty.
	 */
	public void test(CopyRules cpRules) {
		rules = cpRules;

		String startingRole = rules.getStartingProductionRole();
		// Defined is the only state allowed to have no State in the rules; explore reports any
		// other such state.
		String startingState = "Defined";

		TState ts = new TState(startingState,startingRole);

		explore(ts);
		System.out.println("============================");
		System.out.println("CopyRule: " + cpRules.getName());
		System.out.println("Rule Class: " + cpRules.getClass());
		if (SHOW_STACKS) {
			for (TState s : stateHash.values()) {
				System.out.println(s.hash());

				for (TTransition t : s.outbound) {
					System.out.print("     " + t.type + ": " + t.name + " => ");

					for (String m : t.moveList) {
						System.out.print(m + ",");
					}
					System.out.println();
				}
			}
		}

		System.out.println("Possible Errors = " + errorList.size());

		for (PossibleError pe : errorList) {
			System.out.println(pe);
		}


		System.out.println("Possible Stacks size = " + possibleStacks.size());

		int i = 1;
		if (SHOW_STACKS) {
			System.out.println("~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~");

			for (Object[] s : possibleStacks) {
				System.out.print(i + " | ");
				for (Object p : s) {
					System.out.print(p + "; ");

				}
				i++;
				System.out.println();
			}
		}

		Assert.assertTrue("There were errors.",errorList.size() == 0);

	}

	/**
	 * Visits one (state, role) pair: stops at the REMOVE_HYPERSWAP_MODE role or an already visited
	 * pair, otherwise records it, follows its commands and events, and pops itself from the stack
	 * when done.
	 */
	public void explore(TState tState) {

		if ("REMOVE_HYPERSWAP_MODE".equals(tState.getRole())) {
			return;
		}

		if (stateHash.containsKey(tState.hash())) {
			return;
		}

		stateHash.put(tState.hash(),tState);
		stack.push(tState);

		// A null State means the rules have no entry for this state under this role.
		State state = rules.getState(tState.getState(), tState.getRole());

		// The error keeps the stack, which still holds this pair, since the pop comes after it.
		if (state == null) {

			if (!tState.getState().equals("Defined")) {
				PossibleError pe = createPossibleError("Found a Problem...got to a state with no exit.");
				pe.setCurrentState(tState);
			}


			stack.pop();
			return;
		}

		Hashtable<String,UserCommand> userCmds = state.getUserCommands();
		// Hashtable iteration order is not defined, so the order of transitions and snapshots can
		// differ between runs, while the set of reached pairs does not.
		for (UserCommand cmd : userCmds.values()) {

			// Commands without an operation name lead nowhere and are skipped; a missing Operation
			// is passed on as null so processOp reports it.
			if (cmd.getOperationName() != null) {
				Operation op = rules.getOperation(cmd.getOperationName());

				String opName = cmd.getOperationName();

				TTransition tt = new TTransition("cmd",opName);
				// outbound compares transitions by type and name, so a repeated pair is not stored
				// again, though it is still followed.
				tState.add(tt);

				processOp(op,tState,tt);
			}
		}

		Hashtable<String,Event> events = state.getEvents();
		for (Event e : events.values()) {

			// A session state change keeps the current role and moves straight to the new state
			// without an operation.
			if (e instanceof SessionStateChangeEvent) {
				SessionStateChangeEvent ssce = (SessionStateChangeEvent) e;

				String newStateName = ssce.getNewSessionState();

				TTransition tt = new TTransition("ssce",e.name);
				tState.add(tt);

				TState newState = new TState(newStateName, tState.getRole());
				tt.moveTo(newState);

				explore(newState);

			} else {
				// Other events record their operation name; events without one are recorded but
				// not followed.
				TTransition tt = new TTransition("evt",e.name, e.operationName);
				tState.add(tt);

				if (e.operationName != null) {
					Operation o2 = rules.getOperation(e.operationName);

					processOp(o2,tState,tt);
				}
			}


		}

		stack.pop();
		return;


	}

	/**
	 * Follows one operation: the role for its targets is the new role of the last
	 * SessionProdRoleChangeAction across all steps, else the current role, and each value of the
	 * transition table is explored under that role. tt stays on the stack meanwhile, so error
	 * paths show which command or event led there.
	 */
	private void processOp(Operation op, TState tState, TTransition tt) {

		stack.push(tt);

		if( op == null) {
			PossibleError pe = createPossibleError("This event points to an operation that does not exist");
			pe.setCurrentState(tState);
			stack.pop();
			return;
		}

		String role = tState.getRole();

		boolean foundRoleChange = false;

		Hashtable<String,String> stateTrans = op.getStateTransition();
		Vector<Step> steps = op.getSteps();

		// Example: if one step sets H2 and a later step sets H1, the targets are explored under
		// H1.
		for (Step s : steps) {
			Vector<Action> actions = s.getActions();

			for (Action a : actions) {
				if (a instanceof SessionProdRoleChangeAction) {
					SessionProdRoleChangeAction change = (SessionProdRoleChangeAction) a;

					String newRole = change.getNewRole();

					if (foundRoleChange) {
						Assert.fail("This appears to be a second role change in the same step." + a);
					}

					role = newRole;
				}
			}
		}

		// Each outcome key gives one target; keys sharing a target state lead to one visit, as
		// explore skips pairs already seen.
		for (String key : stateTrans.keySet()) {
			String newState = stateTrans.get(key);

			TState newTS = new TState(newState,role);
			tt.moveTo(newTS);
			explore(newTS);
		}

		stack.pop();
	}

	private void processSessionStateChange(TState tState, TTransition tt) {

		stack.push(tt);

		tt.moveTo(tState);
		explore(tState);
		stack.pop();

	}



	/**
	 * A (state, role) pair of the walk with the transitions found leaving it; instances are
	 * matched only through hash, the stateHash key.
	 */
	class TState {

		private String state;
		private String role;

		private Set<TTransition> outbound = new HashSet<TTransition>();

		public TState(String state, String role) {
			this.state = state;
			this.role = role;
		}

		public String getState() {
			return state;
		}

		public String getRole() {
			return role;
		}

		/**
		 * Also the text moveTo records, e.g. Prepared:H1.
		 */
		public String hash() {
			return state + ":" + role;
		}

		public boolean add(TTransition trans) {
			return outbound.add(trans);
		}

		public String toString() {
			return "state: " + state + " " + role;
		}
	}

	/**
	 * One way out of a state: type is cmd, ssce or evt, name is the operation or event name, and
	 * moveList holds the hashes of the pairs it led to.
	 */
	class TTransition {

		public String type;
		public String name;
		public String opName;

		public ArrayList<String> moveList = new ArrayList<String>();

		public TTransition(String type, String name) {
			this.type = type;
			this.name = name;
		}

		public TTransition(String type, String name, String opName) {
			this(type, name);
			this.opName = opName;
		}

		public String getType() {
			return type;
		}

		public String getName() {
			return name;
		}

		/**
		 * opName and moveList are ignored; hashCode uses the same two fields.
		 */
		public boolean equals(Object obj) {
			if (obj == null) return false;
			if (!(obj instanceof TTransition)) return false;

			TTransition t = (TTransition) obj;

			if (!t.type.equals(type)) return false;
			if (!t.name.equals(name)) return false;

			return true;
		}

		public int hashCode(){
			return type.hashCode()+name.hashCode();
		}

		public void moveTo(TState ts) {
			moveList.add(ts.hash());
		}

		public String toString() {
			if (opName == null) {
				return type + " : " + name;
			}
			return type + " : " + name + " => " + opName;
		}
	}

	/**
	 * Filled during one walk and checked at the end of test; JUnit makes a new instance per test
	 * method, so errors do not carry between rules classes.
	 */
	private ArrayList<PossibleError> errorList = new ArrayList<PossibleError>();
	private PossibleError createPossibleError(String reason) {
		PossibleError pe =new PossibleError(reason);
		errorList.add(pe);
		return pe;
	}

	/**
	 * setCurrentState must be called before toString, which reads path.
	 */
	class PossibleError {
		private String reason;
		private TState tState;
		private Object[] path;

		public PossibleError(String reason) {
			this.reason = reason;
		}

		/**
		 * Copies the stack now, so later pushes and pops do not change the reported path.
		 */
		public void setCurrentState(TState tState) {
			this.tState = tState;
			path = stack.toArray();
		}

		public String toString() {
			StringBuffer sb = new StringBuffer();

			sb.append(reason).append("\n");
			sb.append(tState).append("\n");
			sb.append("--- Stack ---").append("\n");

			for (Object e : path) {
				sb.append(e.toString()).append("\n");
			}
			return sb.toString();
		}

	}
}
