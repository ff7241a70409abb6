/*
 * Defines a monitoring session type with one site, one role (H1) and one H1-H1 sequence. Its
 * states are Defined and Running. Start, Stop and Reset Monitor are accepted in both states. Each
 * command runs an operation with a single INIT step, and that step sends one hardware command on
 * the sequence. The build methods fill the inherited tables (options, sequences, states,
 * operations). Commands in the states refer to operations by name, so those names must match the
 * ones registered in buildOperations.
 */
package com.ibm.csm.common.policy.rules;

import com.ibm.csm.common.license.FeatureLicense;
import com.ibm.csm.common.options.ESEMonitorQueryIntervalOption;
import com.ibm.csm.common.options.ESEMonitorResetIntervalOption;
import com.ibm.csm.common.options.Options;
import com.ibm.csm.common.policy.CopyRules;
import com.ibm.csm.common.policy.CopyRulesFormationException;
import com.ibm.csm.common.policy.Operation;
import com.ibm.csm.common.policy.Sequence;
import com.ibm.csm.common.policy.SessionSiteRoleMap;
import com.ibm.csm.common.policy.State;
import com.ibm.csm.common.policy.UserCommand;
import com.ibm.csm.common.policy.flags.CmdFlagOption;
import com.ibm.csm.common.policy.flags.CmdFlags;
import com.ibm.csm.common.policy.lib.SessionSteps;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;

public class ESESizerRules extends CopyRules {
	private static final long serialVersionUID = 1L;
	
	public static final String NAME = "ESESizer";
	public static final String SHORT_NAME = "ESESizer";
	public static final int MAX_SESSION_NAME_LENGTH = 255;
	/**
	 * Each copy set holds exactly one volume, matching the single H1 role.
	 */
	private static final int NUM_VOLUMES_PER_COPYSET = 1;	
	private static final FeatureLicense LICENSE = FeatureLicense.FEATURE_FREE;
	private static final int LICENSE_VERSION = 3;
	
	public static final String START_MONITOR_USERCMD = "Start Monitor";
	public static final String STOP_MONITOR_USERCMD = "Stop Monitor";
	public static final String RESET_MONITOR_USERCMD = "Reset Monitor";
    /**
     * Passed both to the constructor and to setValidCmds. Each entry must equal a command name
     * that buildStates attaches to the states.
     */
    private static final String[] VALID_CMDS = {START_MONITOR_USERCMD,STOP_MONITOR_USERCMD,RESET_MONITOR_USERCMD};

	private static final String[] HW_SUPPORTED = new String[] {"DS8000"};

	/**
	 * A single site carrying the only role, H1, which also appears in ROLES and as both ends of
	 * the sequence.
	 */
	private static final SessionSiteRoleMap[] SESSION_SITES = new SessionSiteRoleMap[] {
        new SessionSiteRoleMap("Site 1", new String[] {"H1"})
	};
	
	public static final String TYPE_MONITOR = "Monitor";

	public static final String SEQUENCEH1H1 = "H1-H1";

    private static String[] ROLES = new String[] {"H1"};
	private static final List<String> defaultParticipatingSequences = Arrays.asList(new String[] {SEQUENCEH1H1});
    	
    private static final String INIT_STEP = "INIT";

    /**
     * Hardware command strings sent through runCmdAction against the H1-H1 sequence.
     */
    public static final String START_HWCMD = "start";
    public static final String STOP_HWCMD = "stop";
    public static final String RESET_HWCMD = "reset";
    
    /**
     * Operation names serve as keys in the operations table. buildStates refers to the same keys
     * through UserCommand.commandRuns, so renaming one requires changing both places.
     */
    private static final String START_MONITOR_OP = "START_MONITOR_OP";
    private static final String STOP_MONITOR_OP = "STOP_MONITOR_OP";
    private static final String RESET_MONITOR_OP = "RESET_MONITOR_OP";

    public ESESizerRules() {
	super(NAME, SHORT_NAME, TYPE_MONITOR, NUM_VOLUMES_PER_COPYSET, VALID_CMDS, HW_SUPPORTED, 
	      SESSION_SITES, ROLES, TYPE_MONITOR, defaultParticipatingSequences);
	// Same constant that getRequiredFeatureVersion returns, so the field and the getter agree on
	// version 3.
	requiredFeatureVersion = LICENSE_VERSION;
	setStartingProductionRole("H1");
    }

    protected void buildLicense() {
	super.setLicense(LICENSE);
    }

    protected void buildValidCommands() {
	super.setValidCmds(VALID_CMDS);
    }

    protected void buildOptions() {
	// A Hashtable rejects null keys and values, so each option must be non-null.
	Hashtable<String,Options> options = new Hashtable<String,Options>();
	options.put("Query Interval", new ESEMonitorQueryIntervalOption());
	options.put("Reset Interval", new ESEMonitorResetIntervalOption());
	setOptions(options);
    }
    
    protected void buildSequences() {
    	// Both role arguments are H1. The sequence is stored under SEQUENCEH1H1, the name the
    	// operation steps use to find it.
    	Sequence seq = new Sequence(SEQUENCEH1H1, TYPE_MONITOR, TYPE_MONITOR, 0, 0, "H1", "H1");
    	sequences.put(SEQUENCEH1H1,seq);
    }

    protected void buildStates() {
	Hashtable<String,State> statesH1 = new Hashtable<String,State>();
	State stateDefined;
	State stateRunning;

	//begin H1 site role
	states.put("H1",statesH1);

	stateDefined = new State("Defined").addToMode(statesH1);
	// Each state gets its own mutable copy, because the Arrays.asList list is fixed-size and
	// shared by all states.
	stateDefined.setParticipatingSeqs(new ArrayList<String>(defaultParticipatingSequences));  
	stateDefined.hasCommand(START_MONITOR_USERCMD, UserCommand.commandRuns(START_MONITOR_OP, INIT_STEP));
	stateDefined.hasCommand(STOP_MONITOR_USERCMD, UserCommand.commandRuns(STOP_MONITOR_OP, INIT_STEP));
	stateDefined.hasCommand(RESET_MONITOR_USERCMD, UserCommand.commandRuns(RESET_MONITOR_OP, INIT_STEP));

	// Running offers the same three commands, so Start issued while running sends the start
	// command again.
	stateRunning = new State("Running").addToMode(statesH1); 
	stateRunning.setParticipatingSeqs(new ArrayList<String>(defaultParticipatingSequences));
	stateRunning.hasCommand(START_MONITOR_USERCMD, UserCommand.commandRuns(START_MONITOR_OP, INIT_STEP));
	stateRunning.hasCommand(STOP_MONITOR_USERCMD, UserCommand.commandRuns(STOP_MONITOR_OP, INIT_STEP));
	stateRunning.hasCommand(RESET_MONITOR_USERCMD, UserCommand.commandRuns(RESET_MONITOR_OP, INIT_STEP));

	//end H1 site role
    }

    protected void buildOperations() {
	// A formation exception skips every registration after the failing one. For example, if the
	// stop operation fails, reset is never registered, and the error is only printed.
	try {
		registerOperation(getStartMonitorOperation());
		registerOperation(getStopMonitorOperation());
		registerOperation(getResetMonitorOperation());
	} catch (CopyRulesFormationException e) {
		e.printStackTrace();
	}
    }

    /**
     * Keyed by operation name, so registering a duplicate name replaces the earlier operation.
     */
    protected void registerOperation(Operation operation) {
	operations.put(operation.getName(), operation);
    }

    public FeatureLicense getRequiredFeatureLicense() {
	return FeatureLicense.FEATURE_FREE;
    }
    
    public int getRequiredFeatureVersion() {
	return LICENSE_VERSION;
    }
    
    public String getCheckCmdClass() {
	return "com.ibm.csm.server.checkcmd.MonitorCmdChecker";
    }
    
    protected List<String> getRestrictedAddCopySetStates() {
    	// An empty list means no state blocks adding copy sets.
    	return new ArrayList<String>();
    }
    
    public int getMaximumSessionNameLength() {
    	return MAX_SESSION_NAME_LENGTH;
    }
    
	private Operation getStartMonitorOperation() throws CopyRulesFormationException {
		Operation op = new Operation(START_MONITOR_OP);
		// When the operation completes, the session moves to Running. Stop's operation returns it
		// to Defined.
		op.addStateTransition("complete", "Running");
		// An empty flag array sends the start command with no flags.
		op.addStep( SessionSteps.multiActionStep( INIT_STEP, SessionSteps.runCmdAction(START_HWCMD, SEQUENCEH1H1, new CmdFlags(new CmdFlagOption[0])))); 
		return op;
	}

	private Operation getStopMonitorOperation() throws CopyRulesFormationException {
		Operation op = new Operation(STOP_MONITOR_OP);
		op.addStateTransition("complete", "Defined");
		op.addStep( SessionSteps.multiActionStep( INIT_STEP, SessionSteps.runCmdAction(STOP_HWCMD, SEQUENCEH1H1, new CmdFlags(new CmdFlagOption[0])))); 
		return op;
	}
	
	private Operation getResetMonitorOperation() throws CopyRulesFormationException {
		Operation op = new Operation(RESET_MONITOR_OP);
		// No state transition is declared, so a reset leaves the session in its current state.
		op.addStep( SessionSteps.multiActionStep( INIT_STEP, SessionSteps.runCmdAction(RESET_HWCMD, SEQUENCEH1H1, new CmdFlags(new CmdFlagOption[0])))); 
		return op;
	}

}
