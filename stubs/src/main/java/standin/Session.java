/*
 * Stand-in: not the replication server. One session of the in-memory model, run by the
 * project's own copy rules.
 */
package standin;

import com.ibm.csm.common.CopySet;
import com.ibm.csm.common.Element;
import com.ibm.csm.common.Pair;
import com.ibm.csm.common.communication.CommandStatusEvent;
import com.ibm.csm.common.communication.CommandStatusListener;
import com.ibm.csm.common.communication.SessionInfoEvent;
import com.ibm.csm.common.communication.SessionOverviewEvent;
import com.ibm.csm.common.msgs.CmdProcessorMsgs;
import com.ibm.csm.common.msgs.ECMessages;
import com.ibm.csm.common.msgs.HWMessage;
import com.ibm.csm.common.options.Options;
import com.ibm.csm.common.policy.Action;
import com.ibm.csm.common.policy.CommandAction;
import com.ibm.csm.common.policy.CopyRules;
import com.ibm.csm.common.policy.Operation;
import com.ibm.csm.common.policy.Sequence;
import com.ibm.csm.common.policy.SessionProdRoleChangeAction;
import com.ibm.csm.common.policy.SessionSiteRoleMap;
import com.ibm.csm.common.policy.SessionStartRoleChangeAction;
import com.ibm.csm.common.policy.SessionStateChangeEvent;
import com.ibm.csm.common.policy.State;
import com.ibm.csm.common.policy.Step;
import com.ibm.csm.common.policy.UserCommand;
import com.ibm.csm.common.policy.flags.ContinuousCmdOption;
import com.ibm.csm.common.policy.rules.MT_MM_MMRules;
import com.ibm.csm.common.results.CmdResult;
import com.ibm.csm.common.results.RMCmdResult;
import com.ibm.csm.common.results.query.AvailableCmds;
import com.ibm.csm.common.results.query.SequenceInfo;
import com.ibm.csm.common.results.query.SessionAssociation;
import com.ibm.csm.common.results.query.SessionInfo;
import com.ibm.csm.common.results.query.SessionOverview;
import com.ibm.csm.common.results.query.SessionSite;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * A session: name, type (CopyRules), description, state and production role, copy sets,
 * options and the results of its last command. The current State's user commands decide what is
 * available; running one takes its operation's state transition and production role change.
 */
public class Session {

	private final Model model;
	private final CopyRules rules;
	private volatile String name;
	private volatile String description;
	private volatile String state = CopyRules.DEFINED_STATE;
	private volatile String prodRoleWithMode;
	private volatile Options[] options;
	/** The snap groups that Create Snapshot makes (Snapshot sessions). */
	final SnapGroups snapGroups = new SnapGroups();
	private final Map<String, CopySet> copysets = new LinkedHashMap<>();
	private final List<CmdResult> lastResults = new ArrayList<>();

	Session(Model model, String name, CopyRules rules, String description) {
		this.model = model;
		this.name = name;
		this.rules = rules;
		this.description = description == null ? "" : description;
		this.options = SessionOptions.defaults(rules);
		String start = rules.getStartingProductionRole();
		this.prodRoleWithMode = start != null ? start : rules.getRoles().length > 0 ? rules.getRoles()[0] : "H1";
		this.startRole = tracksPairs() ? getProductionRole() : null;
	}

	public String getName() {
		return name;
	}

	void setName(String name) {
		this.name = name;
	}

	public CopyRules getRules() {
		return rules;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description == null ? "" : description;
	}

	public String getState() {
		return state;
	}

	public String getProductionRole() {
		return prodRoleWithMode.split("\\*")[0];
	}

	public String getProductionRoleWithMode() {
		return prodRoleWithMode;
	}

	public Options[] getOptions() {
		return options;
	}

	public void setOptions(Options[] options) {
		this.options = options == null ? new Options[0] : options;
	}

	public synchronized CopySet[] getCopySets() {
		return copysets.values().toArray(new CopySet[0]);
	}

	public synchronized CopySet getCopySet(String id) {
		return copysets.get(id);
	}

	public synchronized List<CmdResult> getLastResults() {
		return new ArrayList<>(lastResults);
	}

	private State currentState() {
		return stateOfMode(state);
	}

	/** The state of that name in the current mode; null also when the rules hold no table for the mode. */
	private State stateOfMode(String name) {
		return rules.getStates().containsKey(prodRoleWithMode) ? rules.getState(name, prodRoleWithMode) : null;
	}

	public boolean isTransitioning() {
		State s = currentState();
		return s != null && s.isTransitioningState();
	}

	// ---- copy sets ----

	/**
	 * Checks one copy set against the rules' roles and the device model: null when it can be
	 * added, else the error result.
	 */
	synchronized CmdResult validate(CopySet cs) {
		List<Element> els = cs.getElements();
		if (els.size() != rules.getRoles().length) {
			return new CmdResult(ECMessages.CSMATCH_INVALID_NUMROLES, String.valueOf(els.size()), String.valueOf(rules.getRoles().length));
		}
		for (Element e : els) {
			if (model.findVolume(e.getElementID()) == null) {
				return new CmdResult(ECMessages.CSMATCH_INVALID_ELEMS, e.getElementID());
			}
		}
		String id = els.get(0).getElementID().toUpperCase();
		if (copysets.containsKey(id)) {
			return new CmdResult(ECMessages.CSMATCH_ALREADY_IN_SESSION, id);
		}
		return null;
	}

	/** Adds copy sets one by one, reporting progress; an invalid one is left out and reported. */
	public RMCmdResult addCopySets(CopySet[] sets, CommandStatusListener listener) {
		if (sets == null || sets.length == 0) {
			return new RMCmdResult(CmdProcessorMsgs.DESTROYCOPYSET_FAILED_NO_COPYSETS, new String[0]);
		}
		if (!rules.isAddCopysetAllowed(state)) {
			return new RMCmdResult(CmdProcessorMsgs.CREATECOPYSET_SESSION_ADDCOPYSET_NOT_ALLOWED_TRANS, new String[] { name });
		}
		List<CmdResult> results = new ArrayList<>();
		int done = 0;
		for (CopySet cs : sets) {
			CmdResult err = validate(cs);
			if (err == null) {
				CopySet stored = new CopySet();
				for (Element e : cs.getElements()) {
					stored.addElement(model.findVolume(e.getElementID()).getVolume(e.getElementID()));
				}
				String id = cs.getElements().get(0).getElementID().toUpperCase();
				stored.setCopySetID(id);
				stored.setCopysetInternalName(name + ":" + id);
				stored.setLastResult(new CmdResult(ECMessages.CSMATCH_VALID_COPYSET, id));
				synchronized (this) {
					copysets.put(id, stored);
					if (tracksPairs()) {
						// its pairs join the sequences that are copying now
						java.util.Set<String> own = java.util.concurrent.ConcurrentHashMap.newKeySet();
						activated.stream().filter(q -> shadowing(seqState(q))).forEach(own::add);
						csActivated.put(id, own);
					}
				}
				results.add(new CmdResult(CmdProcessorMsgs.CREATECOPYSET_CMD_SUCCESSFUL, id));
			} else {
				results.add(err);
			}
			if (listener != null) {
				listener.commandStatusEvent(new CommandStatusEvent(sets.length, ++done));
			}
		}
		boolean anyError = results.stream().anyMatch(CmdResult::isError);
		RMCmdResult r = new RMCmdResult(anyError ? CmdProcessorMsgs.COPYSET_EJB_CREATION_ERROR : CmdProcessorMsgs.CREATECOPYSET_CMD_SUCCESSFUL,
				new String[] { name }, results.toArray(new CmdResult[0]));
		r.setSession(name);
		changed();
		return r;
	}

	/** Removes the copy sets with these ids (all when ids is empty). */
	public RMCmdResult removeCopySets(String[] ids, CommandStatusListener listener) {
		List<String> todo = new ArrayList<>();
		synchronized (this) {
			if (ids == null || ids.length == 0) {
				todo.addAll(copysets.keySet());
			} else {
				for (String id : ids) {
					if (!copysets.containsKey(id == null ? null : id.toUpperCase())) {
						return new RMCmdResult(CmdProcessorMsgs.DESTROYCOPYSET_FAILED_COPYSET_DOES_NOT_EXIST, new String[] { name, id, "", id });
					}
					todo.add(id.toUpperCase());
				}
			}
		}
		int done = 0;
		for (String id : todo) {
			synchronized (this) {
				copysets.remove(id);
				csActivated.remove(id);
				pairResults.keySet().removeIf(k -> k.startsWith(id + "|"));
			}
			if (listener != null) {
				listener.commandStatusEvent(new CommandStatusEvent(todo.size(), ++done));
			}
		}
		synchronized (this) {
			if (copysets.isEmpty() && tracksPairs()) {
				noPairsLeft();
			}
		}
		changed();
		RMCmdResult r = new RMCmdResult(CmdProcessorMsgs.DESTROYCOPYSET_CMD_SUCCESSFUL, new String[] { name });
		r.setSession(name);
		return r;
	}

	// ---- commands ----

	/** The commands the current state offers, conditional ones resolved. */
	public List<UserCommand> availableCommands() {
		List<UserCommand> l = new ArrayList<>();
		State s = currentState();
		if (s == null) {
			return l;
		}
		for (Map.Entry<String, UserCommand> e : new TreeMap<>(s.getUserCommands()).entrySet()) {
			UserCommand uc = resolve(e.getValue());
			if (uc != null) {
				UserCommand shown = uc.clone();
				shown.setName(e.getKey());
				l.add(shown);
			}
		}
		return l;
	}

	/**
	 * A conditional command runs its first alternative whose conditions all hold (holds).
	 */
	private UserCommand resolve(UserCommand uc) {
		if (!uc.areConditionalCmdsUsed()) {
			return uc;
		}
		for (UserCommand alt : uc.getConditionalCmds()) {
			boolean all = true;
			for (UserCommand.CmdConditional c : alt.getConditionalStatements()) {
				all &= holds(c);
			}
			if (all) {
				return alt;
			}
		}
		return null;
	}

	/**
	 * The conditions the model can answer: the start role (the production role), whether a role
	 * pair exists in the rules, is activated (takes part in the current, not Defined, state) or
	 * is shadowing (activated while Preparing or Prepared). Copy mode conditions (MM/GC of a role
	 * pair) and the others are not tracked and do not hold.
	 */
	private boolean holds(UserCommand.CmdConditional c) {
		String n = c.name();
		if (c == UserCommand.CmdConditional.NONE) {
			return true;
		}
		if (n.startsWith("SESS_START_ROLE_")) {
			return n.substring("SESS_START_ROLE_".length()).equals(startRole != null ? startRole : getProductionRole());
		}
		Boolean onPairs = tracksPairs() ? holdsOnPairs(n) : null;
		if (onPairs != null) {
			return onPairs;
		}
		if (n.length() < 6 || n.charAt(4) != '_') {
			return false;
		}
		String seq = n.substring(0, 2) + "-" + n.substring(2, 4);
		State s = currentState();
		boolean activated = s != null && !CopyRules.DEFINED_STATE.equals(state) && s.getParticipatingSeqs() != null
				&& s.getParticipatingSeqs().contains(seq);
		boolean shadowing = activated && (CopyRules.PREPARING_STATE.equals(state) || CopyRules.PREPARED_STATE.equals(state));
		switch (n.substring(5)) {
		case "EXISTS": return rules.getSequence(seq) != null;
		case "DOES_NOT_EXIST": return rules.getSequence(seq) == null;
		case "ACTIVATED": return activated;
		case "NOT_ACTIVATED": return !activated;
		case "SHADOWING": return shadowing;
		case "NOT_SHADOWING": return !shadowing;
		default: return false;
		}
	}

	private UserCommand find(String command) {
		for (UserCommand uc : availableCommands()) {
			if (uc.getName().equals(command)) {
				return uc;
			}
		}
		return null;
	}

	/** Whether the current state offers the command. */
	synchronized boolean offers(String command) {
		return find(command) != null;
	}

	/** null when the command may run now, else the error result. */
	public synchronized RMCmdResult check(String command) {
		UserCommand uc = find(command);
		if (uc == null) {
			return new RMCmdResult(CmdProcessorMsgs.RUNCOMMAND_INPUT_CMD_NOT_ALLOWED_IN_CURR_STATE, new String[] { command, name, state });
		}
		if (copysets.isEmpty() && !uc.isAllowedIfNoCopysets()) {
			return new RMCmdResult(CmdProcessorMsgs.RUNCOMMAND_FAILED_NO_COPYSETS, new String[] { name });
		}
		return null;
	}

	/**
	 * Runs a user command: its operation's success (or completion) transition gives the new
	 * state, its production role change actions the new production role.
	 */
	public RMCmdResult run(String command) {
		RMCmdResult r;
		synchronized (this) {
			r = check(command);
			if (r == null) {
				UserCommand uc = find(command);
				Operation op = rules.getOperation(uc.getOperationName());
				Map<String, String> t = !uc.getStateTransitions().isEmpty() ? uc.getStateTransitions()
						: op != null ? op.getStateTransition() : new java.util.Hashtable<>();
				String next = t.containsKey(Operation.UPON_SUCCESS) ? t.get(Operation.UPON_SUCCESS) : t.get(Operation.UPON_COMPLETION);
				String role = op == null ? null : newRole(op);
				globalCopy = op != null && startsGlobalCopy(op);
				if (role != null) {
					prodRoleWithMode = role;
				}
				if (next != null) {
					state = next;
				}
				boolean failed = false;
				if (op != null && tracksPairs()) {
					failed = !applyToPairs(op);
					pickStateOfMode();
					followEvents();
				}
				r = new RMCmdResult(failed ? CmdProcessorMsgs.RUNCMD_FAILED : CmdProcessorMsgs.RUNCMD_SUCCESSFUL, new String[] { command });
				List<CmdResult> pairResults = new ArrayList<>();
				for (CopySet cs : copysets.values()) {
					CmdResult pr = new CmdResult(CmdProcessorMsgs.RUNCMD_SUCCESSFUL, command + " " + cs.getCopySetID());
					cs.setLastResult(pr);
					pairResults.add(pr);
				}
				r.setResults(pairResults.toArray(new CmdResult[0]));
			}
			r.setSession(name);
			lastResults.clear();
			lastResults.add(r);
			lastResults.addAll(java.util.Arrays.asList(r.getResults() == null ? new CmdResult[0] : r.getResults()));
		}
		model.log(r, name);
		if (r.isSuccessful()) {
			changed();
			settleLater();
		}
		return r;
	}

	/**
	 * The site production was last confirmed at (multi-target sessions), which the start role
	 * conditions ask; null while no operation has set it (the production role answers).
	 */
	private volatile String startRole;

	/** Global Copy pairs (started with EXTENDED_DISTANCE) keep copying and never reach Prepared. */
	private volatile boolean globalCopy;

	private static boolean startsGlobalCopy(Operation op) {
		for (Step step : op.getSteps()) {
			for (Action a : step.actions) {
				if (a instanceof CommandAction && "start".equals(((CommandAction) a).getCmdName()) && ((CommandAction) a).inputParms != null
						&& ((CommandAction) a).inputParms.isOptionSet(ContinuousCmdOption.EXTENDED_DISTANCE)) {
					return true;
				}
			}
		}
		return false;
	}

	private String newRole(Operation op) {
		String role = null;
		for (Step step : op.getSteps()) {
			for (Action a : step.actions) {
				if (a instanceof SessionProdRoleChangeAction) {
					String n = ((SessionProdRoleChangeAction) a).getNewRole();
					role = n.startsWith("REMOVE") ? getProductionRole() : n;
				}
				if (a instanceof SessionStartRoleChangeAction
						&& !SessionStartRoleChangeAction.LAST_KNOWN_START_ROLE.equals(((SessionStartRoleChangeAction) a).getNewStartRole())) {
					startRole = ((SessionStartRoleChangeAction) a).getNewStartRole();
				}
			}
		}
		return role;
	}

	/**
	 * The state the pairs reach on their own after entering a state: "Preparing" reaches
	 * "Prepared", "Suspending" "Suspended", "Terminating" (no pairs left) "Defined"; in another
	 * transitioning state, the first state its events lead on to (not back to Defined). null when
	 * the pairs stay.
	 */
	private String settledTarget(State s, String eventName, SessionStateChangeEvent ev) {
		String target = ev.getNewSessionState();
		if (target == null || target.equals(state) || !(eventName.startsWith(SessionStateChangeEvent.ALL)
				|| eventName.startsWith(SessionStateChangeEvent.SEQUENCES))) {
			return null;
		}
		if (state.endsWith("ing")) {
			String done = CopyRules.TERMINATING_STATE.equals(state) ? CopyRules.DEFINED_STATE : state.substring(0, state.length() - 3) + "ed";
			if (eventName.endsWith(done) && target.equals(done) && !(globalCopy && CopyRules.PREPARED_STATE.equals(done))) {
				return target;
			}
		}
		return s.isTransitioningState() && eventName.startsWith(SessionStateChangeEvent.ALL) && !target.equals(CopyRules.DEFINED_STATE)
				? target : null;
	}

	/**
	 * The device model finishes what a state waits for: after a short while the state's
	 * sequence event for the settled state (settledTarget) is taken.
	 */
	private void settleLater() {
		State s = currentState();
		if (tracksPairs()) {
			if (seqStates.containsValue(CopyRules.PREPARING_STATE)) {
				settlePairsLater();
			}
			return;
		}
		if (s == null || !s.isTransitioningState() && !state.endsWith("ing")) {
			return;
		}
		String from = state;
		// Here a timer thread fixed at 300 ms stands in for the device finishing a transitioning
		// state. On a real server, that change follows from what the storage hardware reports,
		// after however long it takes.
		Thread t = new Thread(() -> {
			try {
				Thread.sleep(300);
			} catch (InterruptedException e) {
				return;
			}
			synchronized (this) {
				State cur = currentState();
				if (!from.equals(state) || cur == null || model.getSession(name) != this) {
					return;
				}
				for (Map.Entry<String, com.ibm.csm.common.policy.Event> e : new TreeMap<>(cur.getEvents()).entrySet()) {
					if (e.getValue() instanceof SessionStateChangeEvent) {
						SessionStateChangeEvent ev = (SessionStateChangeEvent) e.getValue();
						String target = settledTarget(cur, e.getKey(), ev);
						if (target != null) {
							state = target;
							if (ev.changeProductionRole()) {
								prodRoleWithMode = ev.getNewProductionRole();
							}
							break;
						}
					}
				}
			}
			if (!from.equals(state)) {
				changed();
				settleLater();
			}
		}, "standin-device");
		t.setDaemon(true);
		t.start();
	}

	// ---- pair states of multi-target sessions ----

	/** Multi-target sessions: the pairs of each sequence take the state its hardware commands give. */
	private final Map<String, String> seqStates = new java.util.concurrent.ConcurrentHashMap<>();
	/** Sequences started as Global Copy: they keep copying and never reach Prepared. */
	private final java.util.Set<String> gcSeqs = java.util.concurrent.ConcurrentHashMap.newKeySet();
	/** Sequences started and not terminated since: they take part in the session's copying. */
	private final java.util.Set<String> activated = java.util.concurrent.ConcurrentHashMap.newKeySet();
	/** The sequences started for each copy set (a copy set added later has none of the earlier). */
	private final Map<String, java.util.Set<String>> csActivated = new java.util.concurrent.ConcurrentHashMap<>();
	/** The last hardware result of each pair ("copy set id|sequence"). */
	private final Map<String, CmdResult> pairResults = new java.util.concurrent.ConcurrentHashMap<>();
	/** Sequences whose targets hold a consistent copy (Prepared once, or Global Copy drained and suspended). */
	private final java.util.Set<String> recoverable = java.util.concurrent.ConcurrentHashMap.newKeySet();

	private boolean tracksPairs() {
		return rules instanceof MT_MM_MMRules;
	}

	private String seqState(String seq) {
		return seqStates.getOrDefault(seq, CopyRules.DEFINED_STATE);
	}

	private static boolean shadowing(String pairState) {
		return CopyRules.PREPARING_STATE.equals(pairState) || CopyRules.PREPARED_STATE.equals(pairState);
	}

	private static final java.util.regex.Pattern PAIR_CONDITION = java.util.regex.Pattern
			.compile("(H\\dH\\d)(?:_(H\\dH\\d))?(MM|GC|_OR_(H\\dH\\d)_MM|_(NOT_)?(ACTIVATED|SHADOWING_GC|SHADOWING_MM|SHADOWING|TA|PREPARING|PREPARED))(?:_|$)");

	/**
	 * A copy mode or pair state condition ("H1H2GC_H1H3MM", "H1H2_OR_H1H3_MM", "H1H3_NOT_SHADOWING",
	 * "H1H2_ACTIVATED_H1H3_ACTIVATED") answered from the pair states; null for other conditions.
	 */
	private Boolean holdsOnPairs(String n) {
		java.util.regex.Matcher m = PAIR_CONDITION.matcher(n);
		int at = 0;
		boolean all = true;
		while (at < n.length() && m.find(at) && m.start() == at) {
			List<String> seqs = new ArrayList<>();
			for (String g : new String[] { m.group(1), m.group(2), m.group(4) }) {
				if (g != null) {
					seqs.add(g.substring(0, 2) + "-" + g.substring(2));
				}
			}
			boolean any = false, every = true;
			for (String seq : seqs) {
				String st = seqState(seq);
				boolean active = activated.contains(seq), gc = gcSeqs.contains(seq);
				String c = m.group(6) != null ? m.group(6) : m.group(3).endsWith("GC") ? "GC" : "MM";
				boolean ok;
				switch (c) {
				case "ACTIVATED": ok = active; break;
				case "SHADOWING": ok = shadowing(st); break;
				case "SHADOWING_GC": ok = shadowing(st) && gc; break;
				case "SHADOWING_MM": ok = shadowing(st) && !gc; break;
				case "TA": ok = CopyRules.TARGET_AVAILABLE_STATE.equals(st); break;
				case "PREPARING": ok = CopyRules.PREPARING_STATE.equals(st); break;
				case "PREPARED": ok = CopyRules.PREPARED_STATE.equals(st); break;
				case "GC": ok = active && gc; break;
				default: ok = active && !gc;
				}
				ok ^= m.group(5) != null;
				any |= ok;
				every &= ok;
			}
			all &= m.group(4) != null ? any : every;
			at = m.end();
		}
		return at >= n.length() ? all : null;
	}

	/**
	 * The hardware commands of an operation act on the pairs of their sequences. false when a
	 * command whose errors count failed: the failover of a Metro Mirror pair suspended before
	 * its first copy completed (its target is not consistent).
	 */
	private boolean applyToPairs(Operation op) {
		List<String> failovers = new ArrayList<>();
		boolean ok = true;
		for (Step step : op.getSteps()) {
			for (Action a : step.actions) {
				direct(a);
				CommandAction c = a instanceof CommandAction ? (CommandAction) a : null;
				if (c == null || c.sequenceName == null || rules.getSequence(c.sequenceName) == null
						|| a.getIfSequenceExists() != null && rules.getSequence(a.getIfSequenceExists()) == null) {
					continue;
				}
				String seq = c.sequenceName, cur = seqState(seq);
				switch (c.getCmdName().toLowerCase()) {
				case "start":
					seqStates.put(seq, CopyRules.PREPARING_STATE);
					activated.add(seq);
					recoverable.remove(seq);
					startedAt.put(seq, System.currentTimeMillis());
					for (String cs : copysets.keySet()) {
						csActivated.computeIfAbsent(cs, k -> java.util.concurrent.ConcurrentHashMap.newKeySet()).add(seq);
					}
					if (c.inputParms != null && c.inputParms.isOptionSet(ContinuousCmdOption.EXTENDED_DISTANCE)) {
						gcSeqs.add(seq);
					} else {
						gcSeqs.remove(seq);
					}
					break;
				case "freeze":
				case "stop":
				case "pause":
					if (shadowing(cur)) {
						seqStates.put(seq, CopyRules.SUSPENDED_STATE);
						if (gcSeqs.contains(seq)) {
							recoverable.add(seq);
						}
					}
					break;
				case "failover":
				case "recover":
					if (activated.contains(seq) && !recoverable.contains(seq)) {
						ok &= c.ignoreErrors;
						for (String cs : copysets.keySet()) {
							pairResults.put(cs + "|" + seq, new CmdResult(CmdProcessorMsgs.SCHEDULED_ACTION_CHECK_RECOVERABLE_ERROR, name, seq));
						}
					} else {
						failovers.add(seq);
					}
					break;
				case "terminate":
					if (c.inputParms == null || !c.inputParms.isOptionSet(ContinuousCmdOption.TERM_ONLY_NON_FAILED_OVER_MT_PAIRS)
							|| !CopyRules.TARGET_AVAILABLE_STATE.equals(cur)) {
						seqStates.remove(seq);
						gcSeqs.remove(seq);
						activated.remove(seq);
						csActivated.values().forEach(l -> l.remove(seq));
					}
					break;
				default:
				}
			}
		}
		// A pair that takes part in the copying fails over; between two targets of copying pairs
		// the multi-target pair is made failed over; else there is nothing to fail over.
		for (String seq : failovers) {
			Sequence q = rules.getSequence(seq);
			if (activated.contains(seq) || isCopyTarget(q.getSourceRole(), activated) && isCopyTarget(q.getTargetRole(), activated)) {
				seqStates.put(seq, CopyRules.TARGET_AVAILABLE_STATE);
				// each copy set's pair fails over only where its own copying made it
				for (CopySet cs : copysets.values()) {
					java.util.Set<String> own = csActivated.getOrDefault(cs.getCopySetID(), java.util.Collections.emptySet());
					boolean made = own.contains(seq) || isCopyTarget(q.getSourceRole(), own) && isCopyTarget(q.getTargetRole(), own);
					pairResults.put(cs.getCopySetID() + "|" + seq, made ? new CmdResult(HWMessage.COMMAND_SUCCESSFUL, "failover", seq)
							: new CmdResult(HWMessage.VOLUME_NOT_FOUND_OR_CONFIGURED, cs.getCopySetID(), seq));
				}
			}
		}
		return ok;
	}

	/** Sequence directions that SequenceActions set: true forward (from the first role). */
	private final Map<String, Boolean> forward = new java.util.concurrent.ConcurrentHashMap<>();

	private void direct(Action a) {
		if (a instanceof com.ibm.csm.common.policy.SequenceAction) {
			com.ibm.csm.common.policy.SequenceAction sa = (com.ibm.csm.common.policy.SequenceAction) a;
			int d = sa.getAction();
			if (d == com.ibm.csm.common.policy.SequenceAction.FORWARD_DIRECTION || d == com.ibm.csm.common.policy.SequenceAction.BACKWARDS_DIRECTION) {
				forward.put(sa.getSequenceName(), d == com.ibm.csm.common.policy.SequenceAction.FORWARD_DIRECTION);
			} else if (d == com.ibm.csm.common.policy.SequenceAction.REVERSE_DIRECTION) {
				forward.put(sa.getSequenceName(), isFlipped(sa.getSequenceName()));
			}
		}
	}

	private boolean isFlipped(String seq) {
		Boolean f = forward.get(seq);
		return f != null ? !f : !rules.getSequence(seq).getSequenceDirection();
	}

	/** The sequence's info, with the direction this session's operations gave it. */
	public synchronized SequenceInfo sequenceInfo(String seq) {
		SequenceInfo i = new SequenceInfo(rules.getSequence(seq), getProductionRole(), name);
		i.setSeqDirection(!isFlipped(seq));
		i.setTotalNumPairs(pairs(seq).length);
		i.setUserDefinedCGName(cgNames.get(seq));
		return i;
	}

	private boolean isCopyTarget(String role, java.util.Set<String> started) {
		for (String seq : started) {
			Sequence q = rules.getSequence(seq);
			if (role.equals(isFlipped(seq) ? q.getSourceRole() : q.getTargetRole())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * -1 when the sequence event does not hold for the pair states, else how many sequences it
	 * names ("ALL SEQUENCES ..." names all the state's sequences and counts most).
	 */
	private int holds(String event, State s) {
		List<String> seqs;
		String cond;
		if (event.startsWith(SessionStateChangeEvent.ALL + "SEQUENCES ")) {
			seqs = s.getParticipatingSeqs() != null ? s.getParticipatingSeqs() : new ArrayList<>(rules.getSequences().keySet());
			cond = event.substring(SessionStateChangeEvent.ALL.length() + 10);
		} else if (event.startsWith(SessionStateChangeEvent.SEQUENCES) && event.indexOf(' ', 10) > 0 && !event.contains("/Sequences")) {
			int sp = event.indexOf(' ', SessionStateChangeEvent.SEQUENCES.length());
			seqs = java.util.Arrays.asList(event.substring(SessionStateChangeEvent.SEQUENCES.length(), sp).split("/"));
			cond = event.substring(sp + 1);
		} else if (event.startsWith(SessionStateChangeEvent.ALL) && event.length() > 9 && rules.getSequence(event.substring(4, 9)) != null) {
			seqs = java.util.Collections.singletonList(event.substring(4, 9));
			cond = event.substring(9);
		} else {
			return -1;
		}
		cond = cond.replace('_', ' ');
		for (String seq : seqs) {
			String st = seqState(seq);
			boolean ok = cond.equalsIgnoreCase("NOT SHADOWING") ? !shadowing(st) : cond.equalsIgnoreCase("SHADOWING") ? shadowing(st) : st.equalsIgnoreCase(cond);
			if (!ok) {
				return -1;
			}
		}
		return event.startsWith(SessionStateChangeEvent.ALL + "SEQUENCES ") ? Integer.MAX_VALUE : seqs.size();
	}

	/**
	 * When the mode an operation leaves has no state of the session's name, the session takes
	 * the mode's state that its active pairs are in, else the production site's plain mode.
	 */
	private void pickStateOfMode() {
		if (stateOfMode(state) != null) {
			return;
		}
		for (String seq : rules.getSequences().keySet()) {
			String st = seqState(seq);
			State s = stateOfMode(st);
			if (!CopyRules.DEFINED_STATE.equals(st) && s != null && s.getParticipatingSeqs() != null && s.getParticipatingSeqs().contains(seq)) {
				state = st;
				return;
			}
		}
		prodRoleWithMode = getProductionRole();
	}

	/**
	 * With its last copy set gone a multi-target session has no pairs: it is Defined, with
	 * production and sequence directions back at the site production was last confirmed at.
	 */
	private void noPairsLeft() {
		seqStates.clear();
		gcSeqs.clear();
		activated.clear();
		recoverable.clear();
		csActivated.clear();
		pairResults.clear();
		state = CopyRules.DEFINED_STATE;
		prodRoleWithMode = startRole;
		Operation enable = rules.getOperation("ENABLE_START_FROM_SITE_" + startRole.substring(1) + "_OP");
		for (Step step : enable == null ? new ArrayList<Step>() : enable.getSteps()) {
			step.actions.forEach(this::direct);
		}
	}

	/** Takes the state that the current state's sequence events lead to, the most specific first. */
	private void followEvents() {
		for (int i = 0; i < 5; i++) {
			State s = currentState();
			String target = null;
			int best = -1;
			for (Map.Entry<String, com.ibm.csm.common.policy.Event> e : s == null ? new ArrayList<Map.Entry<String, com.ibm.csm.common.policy.Event>>()
					: new TreeMap<>(s.getEvents()).entrySet()) {
				int n = e.getValue() instanceof SessionStateChangeEvent ? holds(e.getKey(), s) : -1;
				if (n > best && ((SessionStateChangeEvent) e.getValue()).getNewSessionState() != null) {
					best = n;
					target = ((SessionStateChangeEvent) e.getValue()).getNewSessionState();
				}
			}
			if (target == null || target.equals(state)) {
				return;
			}
			state = target;
		}
	}

	/** How long a started (not Global Copy) pair copies before it is Prepared. */
	static final long PAIR_COPY_MILLIS = 2500;
	private final Map<String, Long> startedAt = new java.util.concurrent.ConcurrentHashMap<>();

	/** After PAIR_COPY_MILLIS the copying (not Global Copy) pairs are Prepared; the session follows. */
	private void settlePairsLater() {
		Thread t = new Thread(() -> {
			try {
				Thread.sleep(PAIR_COPY_MILLIS);
			} catch (InterruptedException e) {
				return;
			}
			String from;
			synchronized (this) {
				from = state;
				if (model.getSession(name) != this) {
					return;
				}
				for (Map.Entry<String, String> e : seqStates.entrySet()) {
					if (CopyRules.PREPARING_STATE.equals(e.getValue()) && !gcSeqs.contains(e.getKey())
							&& System.currentTimeMillis() - startedAt.getOrDefault(e.getKey(), 0L) >= PAIR_COPY_MILLIS) {
						e.setValue(CopyRules.PREPARED_STATE);
						recoverable.add(e.getKey());
					}
				}
				followEvents();
			}
			if (!from.equals(state)) {
				changed();
			}
		}, "standin-device");
		t.setDaemon(true);
		t.start();
	}

	// ---- views ----

	/** Pairs of a sequence (role pair) of the rules, e.g. "H1-T1": one per copy set. */
	public synchronized Pair[] pairs(String sequence) {
		Sequence seq = rules.getSequence(sequence);
		if (seq == null) {
			return null;
		}
		int src = rules.getRolePosition(seq.getSourceRole());
		int tgt = rules.getRolePosition(seq.getTargetRole());
		List<Pair> l = new ArrayList<>();
		for (CopySet cs : copysets.values()) {
			List<Element> els = cs.getElements();
			if (src < 0 || tgt < 0 || src >= els.size() || tgt >= els.size()) {
				continue;
			}
			Element s = els.get(src), t = els.get(tgt);
			CmdResult last = pairResults.containsKey(cs.getCopySetID() + "|" + sequence) ? pairResults.get(cs.getCopySetID() + "|" + sequence)
					: cs.getLastResult() != null ? cs.getLastResult() : new CmdResult(CmdProcessorMsgs.RUNCMD_SUCCESSFUL, cs.getCopySetID());
			l.add(new Pair(s.getElementID(), t.getElementID(), tracksPairs() ? seqState(sequence) : state, false, true, false, new Date().toString(), last,
					cs.getCopySetID(), sequence, s.getNickname(), t.getNickname(), s.getNickname(), t.getNickname(), "", "", name));
		}
		return l.toArray(new Pair[0]);
	}

	public AvailableCmds availableCmds() {
		AvailableCmds a = new AvailableCmds(CmdProcessorMsgs.GET_AVAIL_CMDS_SUCCESSFUL, new String[] { name }, new Date());
		a.setAvailCmdObjs(availableCommands().toArray(new UserCommand[0]));
		return a;
	}

	private String[] hwTypes() {
		List<String> l = new ArrayList<>();
		for (CopySet cs : getCopySets()) {
			for (Element e : cs.getElements()) {
				String type = e.getElementID().split(":")[0];
				if (!l.contains(type)) {
					l.add(type);
				}
			}
		}
		return l.toArray(new String[0]);
	}

	private SessionSite[] sites() {
		SessionSiteRoleMap[] maps = rules.getSessionSites();
		SessionSite[] sites = new SessionSite[maps == null ? 0 : maps.length];
		for (int i = 0; i < sites.length; i++) {
			sites[i] = new SessionSite(maps[i].getSiteName(), locations.getOrDefault(maps[i].getSiteName(), new String[0]));
		}
		return sites;
	}

	public synchronized SessionOverview overview() {
		SessionOverview o = new SessionOverview(name, rules, state, SessionOverview.NORMAL_STATUS, description, false, false, false,
				copysets.size(), hwTypes(), getProductionRole(), SessionOverview.PRACTICE_NA, null, new String[0], sites(),
				prodRoleWithMode, isTransitioning(), availableCmds(), null, null);
		o.setMsgKey(CmdProcessorMsgs.GET_SESS_INFO_SUCCESSFUL);
		o.setInserts(new String[] { name });
		o.setGroup(group);
		return o;
	}

	private SessionInfo plainInfo() {
		List<SequenceInfo> seqs = new ArrayList<>();
		for (Sequence seq : rules.getSequences().values()) {
			seqs.add(sequenceInfo(seq.getName()));
		}
		State s = currentState();
		if (SnapGroups.isSnapshot(this)) {
			return snapGroups.info(this, s == null ? "" : s.getDescription(), sites(), availableCmds());
		}
		return new SessionInfo(name, rules, state, SessionOverview.NORMAL_STATUS, s == null ? "" : s.getDescription(), false, false, false, copysets.size(),
				seqs.toArray(new SequenceInfo[0]), new String[0], getProductionRole(), 0, "", new String[0], sites(), 0,
				prodRoleWithMode, isTransitioning(), availableCmds(), null, null);
	}

	/** Sends the session overview and session info events to registered listeners. */
	void changed() {
		model.publish(new SessionOverviewEvent(overview()));
		model.publish(new SessionInfoEvent(info()));
	}

	// ---- settings: group, site locations, associations, role pair CG names ----

	volatile String group = "";
	final Map<String, String[]> locations = Collections.synchronizedMap(new HashMap<>());
	/** The session's associations by their key (SessionAssociation.buildKey). */
	final Map<String, SessionAssociation> associations = Collections.synchronizedMap(new LinkedHashMap<>());
	final Map<String, String> cgNames = Collections.synchronizedMap(new HashMap<>());

	/** The session info with the settings stored for the session. */
	public synchronized SessionInfo info() {
		SessionInfo i = plainInfo();
		i.setGroup(group);
		i.setSessionAssociations(new ArrayList<>(associations.values()));
		return i;
	}

	/** The state read again from the pairs: the one their state's events lead to (the pairs of other sessions hold the session's state). */
	synchronized void requery() {
		if (tracksPairs()) {
			followEvents();
		}
	}
}
