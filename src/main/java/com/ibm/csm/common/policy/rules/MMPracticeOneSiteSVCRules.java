/*
 * Defines a replication policy for three volume roles on two sites: H1 at Site 1, and H2 and I2 at
 * Site 2, joined by the sequences H1-H2, H1-I2 and H2-I2. The constructor hands the fixed metadata
 * to CopyRules, and the overridden build methods fill the inherited sequences, states and
 * operations tables. buildStates creates one state table per production role string such as "H1"
 * or "H2*C"; in each table a state maps user commands and event names to operation names.
 * buildOperations registers an Operation under each of those names, built from ordered steps of
 * hardware commands, direction changes, status messages and production role changes. Many of those
 * steps switch the production role to one of the same strings that key the state tables, which
 * ties the two methods together.
 */
package com.ibm.csm.common.policy.rules;

import com.ibm.csm.common.license.FeatureLicense;
import com.ibm.csm.common.options.Options;
import com.ibm.csm.common.options.SVCFCOptions;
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
import com.ibm.csm.common.policy.SessionStateChangeEvent;
import com.ibm.csm.common.policy.State;
import com.ibm.csm.common.policy.Step;
import com.ibm.csm.common.policy.StepBreakOnErrorAction;
import com.ibm.csm.common.policy.StepBreakOnSuccessAction;
import com.ibm.csm.common.policy.UserCommand;
import com.ibm.csm.common.policy.actions.ThreadAction;
import com.ibm.csm.common.policy.flags.CmdFlagOption;
import com.ibm.csm.common.policy.flags.CmdFlags;
import com.ibm.csm.common.policy.flags.ContinuousCmdOption;
import com.ibm.csm.common.policy.flags.PointInTimeCmdOption;
import com.ibm.csm.common.policy.flags.SVCFCTerminateCmdOptions;
import com.ibm.csm.common.policy.lib.SessionSteps;
import com.ibm.csm.common.policy.lib.ops.FreezeOperation;
import com.ibm.csm.common.policy.status.SetStatusMessageAction;
import com.ibm.csm.common.policy.status.WaitingForPreparedMessage;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * Holds no instance fields of its own; all its configuration is in the constants below and in what
 * the build methods put into the inherited tables.
 */
public final class MMPracticeOneSiteSVCRules extends CopyRules {
	
	/** Java Object serialization version */
	private static final long serialVersionUID = 17168131981100631L;

	/**
	 * NAME and SHORT_NAME are the first two arguments the constructor passes to CopyRules.
	 */
	public static final String NAME = "Metro Mirror Failover/Failback w/ Practice";
	public static final String SHORT_NAME = "MMPracticeOneSiteSVC";
	
	/**
	 * Applied by buildLicense through setLicense, not passed to the constructor; LICENSE_VERSION
	 * is the value that goes to the constructor instead.
	 */
	private static final FeatureLicense LICENSE = FeatureLicense.FEATURE_ADVANCED;
	
	/** the sub version of the policy */
	private static final int LICENSE_VERSION = 3;
	
	/**
	 * Event names in buildStates are built by joining "ALL ", one of these values and a status
	 * word with no space between them, so "ALL " + SEQUENCEH1I2 + "Prepared" gives "ALL
	 * H1-I2Prepared"; changing a value renames every event key built from it.
	 */
	public static final String SEQUENCEH1H2 = "H1-H2";
	public static final String SEQUENCEH1I2 = "H1-I2";
	/**
	 * The value is "H2-I2" even though buildSequences creates this sequence from role I2 (index 2)
	 * to role H2 (index 1); events therefore read "ALL H2-I2Prepared" and the options key in
	 * buildOptions is "SVCFCH2-I2".
	 */
	public static final String SEQUENCEI2H2 = "H2-I2";

	/**
	 * These five role strings, plus the plain "H1" and "H2", are the seven keys that buildStates
	 * writes as literals into the states table, and buildOperations passes the constants to
	 * SessionProdRoleChangeAction; the literal keys and these values must match character for
	 * character.
	 */
	public static final String HOST_1_B                 = "H1*B";
	public static final String HOST_2_B                 = "H2*B";
	public static final String HOST_2_C                 = "H2*C";
	public static final String HOST_2_D                 = "H2*D";
	public static final String HOST_2_E                 = "H2*E";

	/**
	 * Each name is both an entry in CSRCvalidCmds and a key in the userCommands table of one or
	 * more states; every state table lists only its own subset.
	 */
	public static final String STARTH1H2_USERCMD        = "Start H1->H2";
	public static final String STARTH2H1_USERCMD        = "Start H2->H1";
	public static final String FLASH_USERCMD            = "Flash";
	public static final String SUSPEND_USERCMD          = "Suspend";
	public static final String TERMINATE_USERCMD        = "Terminate";
	public static final String RECOVER_USERCMD          = "Recover";
	public static final String ENABLE_COPY_TO_SITE_1_USERCMD   = "Enable Copy to Site 1";
	public static final String ENABLE_COPY_TO_SITE_2_USERCMD   = "Enable Copy to Site 2";
	public static final String REENABLE_COPY_TO_SITE_1_USERCMD = "Re-enable Copy to Site 1";
	public static final String REENABLE_COPY_TO_SITE_2_USERCMD = "Re-enable Copy to Site 2";
	
    /**
     * Keys and values are the same two state names, so checking by key or by value gives the same
     * answer.
     */
    public static final Hashtable<String, String> NO_ADD_STATES = new Hashtable<String, String>();
    static {
        //Disable AddCopySet for states Recovering and Flashing.
        NO_ADD_STATES.put("Recovering", "Recovering");
        NO_ADD_STATES.put("Flashing", "Flashing");
    } 

	/** list of valid user commands */
	public static final String[] CSRCvalidCmds = new String[] { STARTH2H1_USERCMD
															, STARTH1H2_USERCMD
															, SUSPEND_USERCMD
															, TERMINATE_USERCMD
															, RECOVER_USERCMD
															, FLASH_USERCMD
															, ENABLE_COPY_TO_SITE_1_USERCMD
															, ENABLE_COPY_TO_SITE_2_USERCMD
															, REENABLE_COPY_TO_SITE_1_USERCMD
															, REENABLE_COPY_TO_SITE_2_USERCMD };
	
    /** array of SessionSiteRoleMaps defining the roles for each site in this policy */
    public static final SessionSiteRoleMap[] sessionSites = new SessionSiteRoleMap[] {
        new SessionSiteRoleMap("Site 1", new String[] { "H1" }),
        new SessionSiteRoleMap("Site 2", new String[] { "H2", "I2" })
    };
	
	/** array of roles defined for this policy */
	public static final String[] roles = new String[] { "H1"
														, "H2"
														, "I2" };
	/** array of Hardware variables that this policy supports */
	public static final String[] hwSupported = new String[] { "SVC" };

	/**
	 * START_HWCMD is issued on all three sequences (H1-I2 by START_OPH1, H1-H2 by START_OPH2,
	 * H2-I2 by the recover, flash, reflash and external failover operations); RECOVER_HWCMD is
	 * issued on H1-I2 and H1-H2; FLASH_HWCMD only on H2-I2.
	 */
	public static final String START_HWCMD = "start";	// create
	public static final String FREEZE_HWCMD = "freeze";	// suspend
    public static final String TERMINATE_HWCMD = "terminate";
    public static final String RECOVER_HWCMD = "failover";
    public static final String CHECK_CONSISTENCY = "checkConsistency";
    public static final String FLASH_HWCMD = "flash";

	/**
	 * Each value is the key under which buildOperations stores an Operation and that the
	 * UserCommand and Event entries in buildStates point to; values must stay distinct so each
	 * name reaches one operation. Several values differ from their constant names, such as
	 * START_OPH1 holding "START_OP" and TERMINATE_OP holding "TERMINATE".
	 */
	public static final String START_OPH1 = "START_OP";
	public static final String START_OPH2= "START_OPH2";
	public static final String STOPH1P2_OP = "STOPH1P2_OP";
	public static final String STOPH1H2_OP = "STOPH1H2_OP";
	public static final String FREEZE_OP = "FREEZE_OP";
	public static final String TERMINATE_OP = "TERMINATE";
	public static final String RECOVER_OP = "RECOVER";
	public static final String RECOVER_PHASE2_OP = "RECOVER_PHASE2_OP";
	public static final String RECOVER_OP_H2 = "RECOVER H2";
	public static final String FLASH_OP = "FLASH_OP";
	public static final String FLASHOP_PHASE2 = "FLASHOP_PHASE2";
	public static final String STARTH1H2_H2_OP = "STARTH1H2_H2_OP";
	public static final String FREEZEH1H2_OP = "FREEZEH1H2_OP";
	public static final String STARTH1H2_H1_OP = "STARTH1H2_H1_OP";
	public static final String STARTH1H2_H1_PHASE2_OP = "STARTH1H2_H1_PHASE2_OP";
	public static final String STARTH1H2_H1_PHASE3_OP = "STARTH1H2_H1_PHASE3_OP";
	public static final String STARTH1H2_H1_PHASE4_OP = "STARTH1H2_H1_PHASE4_OP";	
	public static final String REFLASH_OP = "REFLASH_OP";
	public static final String REFLASH_PHASE2_OP = "REFLASH_PHASE2_OP";
	public static final String THAW_OP = "THAW_OP";
	public static final String THAW_H1H2_OP = "THAW_H1H2_OP";
	public static final String I2H2_COPY_COMPLETE = "I2H2_COPY_COMPLETE";
	public static final String FREEZE_H2_OP = "FREEZE_H2_OP";
	public static final String ENABLE_TO_SITE_1_D_OP ="ENABLE_TO_SITE_1_D_OP";
	public static final String ENABLE_TO_SITE_2_OP ="ENABLE_TO_SITE_2_OP";
	public static final String REENABLE_TO_SITE_1_OP = "REENABLE_TO_SITE_1_OP";
	public static final String REENABLE_TO_SITE_2_D_OP = "REENABLE_TO_SITE_2_D_OP";
	public static final String CHECK_FOR_BKGRD_COPY_OP = "CHECK_FOR_BKGRD_COPY_OP";
	public static final String EXTERNAL_FAILOVER_OP = "EXTERNAL_FAILOVER_OP";

	/**
	 * Each UserCommand and three-argument Event in buildStates names this as its starting step,
	 * and the first step of every Operation built directly in buildOperations carries the same
	 * name (RECOVER_PHASE2_OP writes it as the literal "INIT").
	 */
	public static final String INIT_STEP = "INIT";
	/**
	 * Used only as an event key in the Host 1 Suspended state, where it runs FREEZE_OP.
	 */
	public static final String UNEXPECTED_SUSPEND = "UNEXPECTED Suspend";
	
	public static final String UNKNOWN_STATE = "Unknown";
	
	/**
	 * One shared CmdFlags object is passed to the H1-H2 and H1-I2 default sequence options and to
	 * several start and terminate actions; setOptionParameter is never called on it, unlike the
	 * flags fetched fresh before each setOptionParameter call in buildOperations.
	 */
	private static final CmdFlags defaultCreateFlags = ContinuousCmdOption.getCmdFlagsWithDefaultOptions();
	
	// the per-seq (partition) seqs of this policy
	private static final ArrayList<String> defpartSeqs = new ArrayList<String>();
	static {
		// Passed to CopyRules as the last constructor argument; it lists the H1-I2 and H2-I2
		// sequences, the same two that make up functionalSeqs in buildStates.
		defpartSeqs.add(SEQUENCEH1I2);
		defpartSeqs.add(SEQUENCEI2H2);
	}
	
	/**
	 * Passes the fixed metadata to CopyRules, then sets the values the super constructor does not
	 * take: freeze allowed, required feature version 3, the command checker class named by a
	 * string, and "H1" as the starting production role.
	 */
	public MMPracticeOneSiteSVCRules() {
		super(	NAME
				, SHORT_NAME
				, "MM"
				, LICENSE_VERSION
				, CSRCvalidCmds
				, hwSupported
				, sessionSites
				, roles
				, "Synchronous"
				, defpartSeqs );
        setAllowfreeze(true);
        this.requiredFeatureVersion = 3;
		// The checker is given as a fully qualified class name string, so the compiler does not
		// check that this class exists or keep the name in step with a rename.
		setCheckCmdClass("com.ibm.csm.server.checkcmd.MMPracticeOneSiteCmdChecker");
		setStartingProductionRole("H1");
	}

    /*
     * Override default behavior, by default no states are valid to add a CopySet
     */
    @Override
    protected List<String> getRestrictedAddCopySetStates() {
         // Returns a new empty list on every call, so no state is named in the list this override
         // hands back.
         return new ArrayList<String>();
    }

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.csm.common.policy.Policy#buildLicense()
	 */
	@Override
	protected void buildLicense() {
		super.setLicense(LICENSE);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.csm.common.policy.Policy#buildValidCommands()
	 */
	@Override
	protected void buildValidCommands() {
		// Sets the same CSRCvalidCmds array that the constructor already passed to CopyRules.
		super.setValidCmds(CSRCvalidCmds);
	}

	/**
	 * Populates the policy definition's options
	 */
	@Override
	protected void buildOptions() {
        Hashtable<String, Options> options = new Hashtable<String, Options>();
        
	    // Only the H2-I2 sequence gets an options entry; the true argument is passed on to
	    // SVCFCOptions unchanged.
	    Options svcfcoptions = new SVCFCOptions(true, SEQUENCEI2H2);
		// The key is "SVCFC" joined to the sequence name, giving "SVCFCH2-I2".
		options.put("SVCFC" + SEQUENCEI2H2, svcfcoptions);
		
		setOptions(options);
	}
    
	/**
	 * Populates the policy definition's sequence information
	 */
	@Override
	protected void buildSequences() {
		// The role indices 0, 1 and 2 match the positions of H1, H2 and I2 in the roles array
		// given to the constructor, so this sequence runs from H1 (index 0) to H2 (index 1).
		Sequence sequenceH1H2 = new Sequence(SEQUENCEH1H2, "MM", "MM", 0, 1, getRoles()[0], getRoles()[1]);
        // Across the three sequences, sequenceOrder is H1-I2 = 0, H2-I2 = 1, H1-H2 = 2, while
        // deleteSequenceOrder is H1-I2 = 0, H1-H2 = 1, H2-I2 = 2, so the creation order and the
        // deletion order are not reverses of each other.
        sequenceH1H2.sequenceOrder = 2;
        sequenceH1H2.deleteSequenceOrder = 1;
		// The option under the null key carries the shared default flags; the second option, keyed
		// by the role "H2", carries ALLOW_START_WITH_PRODUCTION_ROLE_TARGET instead.
		sequenceH1H2.addSequenceOption(null, new SequenceOptions(true, defaultCreateFlags, "MM"));
		sequenceH1H2.addSequenceOption("H2", new SequenceOptions(true, new CmdFlags(ContinuousCmdOption.ALLOW_START_WITH_PRODUCTION_ROLE_TARGET), "MM"));
		sequences.put(SEQUENCEH1H2, sequenceH1H2);

		Sequence sequenceH1I2 = new Sequence(SEQUENCEH1I2, "MM", "MM", 0, 2, getRoles()[0], getRoles()[2], 4);
        sequenceH1I2.sequenceOrder = 0;
        sequenceH1I2.deleteSequenceOrder = 0;
		sequenceH1I2.addSequenceOption(null, new SequenceOptions(true, defaultCreateFlags, "MM"));
		sequences.put(SEQUENCEH1I2, sequenceH1I2);

		// Unlike the other two sequences, this one gets no addSequenceOption call; its only
		// options are the SVCFCOptions entry set up in buildOptions.
		Sequence sequenceI2H2 = new Sequence(SEQUENCEI2H2, "FC", "FC", 2, 1, getRoles()[2], getRoles()[1], 3);
        sequenceI2H2.sequenceOrder = 1;
        sequenceI2H2.deleteSequenceOrder=2;
		sequences.put(SEQUENCEI2H2, sequenceI2H2);				
	}
   
    /**
     * Creates seven per-role state tables, fills each with State objects keyed by state name, and
     * stores them in the inherited states table. Steady states on the H1 side watch H1-I2, the H2
     * Preparing, Prepared and Suspended states watch only H1-H2, and the Target Available states
     * on the H2 side watch both H1-H2 and H2-I2. Events either move the session to a named state
     * through SessionStateChangeEvent or run an operation through Event or runOp.
     */
    @Override
    protected void buildStates() {
        //policy definition state/event information
        //states is class field
        
        /*
         * Create the State tables per production role and add them to the
         * states Hashtable
         */
        Hashtable<String, State> statesH1 = new Hashtable<String, State>();
        // Seven tables are created: "H1", "H1*B", "H2", "H2*B", "H2*C", "H2*D" and "H2*E"; some
        // hold only one state, for example "H1*B" holds only Target Available.
        states.put("H1", statesH1);
        
        Hashtable<String, State> statesH1_B = new Hashtable<String, State>();
        states.put("H1*B", statesH1_B);
        
        Hashtable<String, State> statesH2 = new Hashtable<String, State>();
        states.put("H2", statesH2);
        
        Hashtable<String, State> statesH2_B = new Hashtable<String, State>();
        states.put("H2*B", statesH2_B);
        
        Hashtable<String, State> statesH2_C = new Hashtable<String, State>();
        states.put("H2*C", statesH2_C);
        
        Hashtable<String, State> statesH2_D = new Hashtable<String, State>();
        states.put("H2*D", statesH2_D);
        
        
        Hashtable<String, State> statesH2_E = new Hashtable<String, State>();
        states.put("H2*E", statesH2_E);

        // defined
        
        //defined on host 1
        ArrayList<String> functionalSeqs = new ArrayList<String>();
        // This list of H1-I2 and H2-I2 is passed to every Host 1 state except Target Available,
        // and also to the Flashing, Recovering and H2*C Suspended states on the H2 side.
        functionalSeqs.add(SEQUENCEH1I2);
        functionalSeqs.add(SEQUENCEI2H2);

        State stateDefined = new State("Defined");
        stateDefined.setParticipatingSeqs(functionalSeqs);       
        stateDefined.userCommands.put(STARTH1H2_USERCMD, new UserCommand(STARTH1H2_USERCMD, START_OPH1, INIT_STEP));
        statesH1.put("Defined", stateDefined);

        // The same State object is stored in both the H1 and H2 tables, so any later change to
        // stateDefined shows up under both roles.
        statesH2.put("Defined", stateDefined);
        
        // Preparing
        // Host 1
        State statePreparing = new State("Preparing");
        statePreparing.setParticipatingSeqs(functionalSeqs);

        statePreparing.userCommands.put(STARTH1H2_USERCMD, new UserCommand(STARTH1H2_USERCMD, START_OPH1, INIT_STEP));
        statePreparing.userCommands.put(SUSPEND_USERCMD, new UserCommand(SUSPEND_USERCMD, FREEZE_OP, INIT_STEP));
        statePreparing.userCommands.put(TERMINATE_USERCMD, new UserCommand(TERMINATE_USERCMD, TERMINATE_OP, INIT_STEP));

        //state transition events
        String eventName = "ALL " + SEQUENCEH1I2 + "Prepared";
        // The key is "ALL H1-I2Prepared"; when it fires the session moves to Prepared.
        statePreparing.events.put(eventName, new SessionStateChangeEvent(eventName, "Prepared"));

        //States combined (with string ALL in front)
        String event2Name = "ALL SEQUENCES DEFINED";
        statePreparing.events.put(event2Name, new SessionStateChangeEvent(event2Name, "Defined"));
        
        String prepingunkEventName = "ALL " + SEQUENCEH1I2 + "Unknown";
        // An Unknown status on H1-I2 also leads to Suspended, and it carries an extra true
        // argument that sets it apart from the plain Suspended event registered next.
        statePreparing.events.put(prepingunkEventName, new SessionStateChangeEvent(prepingunkEventName, "Suspended", true));
        
        //state transition events
        String susEventNameH1= "ALL " + SEQUENCEH1I2 + "Suspended";
        statePreparing.events.put(susEventNameH1, new SessionStateChangeEvent(susEventNameH1, "Suspended"));
        
        //state transition events
        String preparingi2h1eventName= "ALL " + SEQUENCEI2H2 + "Prepared";
        // When H2-I2 reports Prepared, this state runs FLASHOP_PHASE2 instead of changing state;
        // the Prepared, Flashing and Suspended Host 1 states register the same event the same way.
        statePreparing.events.put(preparingi2h1eventName, new Event(preparingi2h1eventName,FLASHOP_PHASE2, INIT_STEP));
        
        // Registered in the Host 1 Preparing, Prepared and Suspended states, so H1-I2 becoming
        // Target Available from any of them runs EXTERNAL_FAILOVER_OP.
        statePreparing.onEvent("ALL " + SEQUENCEH1I2 + "Target Available", Event.runOp(EXTERNAL_FAILOVER_OP));
        
        statesH1.put("Preparing", statePreparing);


        // Host 2
        
        State statePreparingH2 = new State("Preparing");
        ArrayList<String> preping_h2_seqs = new ArrayList<String>();
        preping_h2_seqs.add(SEQUENCEH1H2);
        // On the H2 side these states watch only H1-H2, the sequence that START_OPH2 starts.
        statePreparingH2.setParticipatingSeqs(preping_h2_seqs);

        statePreparingH2.userCommands.put(STARTH2H1_USERCMD, new UserCommand(STARTH2H1_USERCMD, START_OPH2, INIT_STEP));
        // Suspend here runs FREEZE_H2_OP, which freezes H1-H2, while the Host 1 states run
        // FREEZE_OP on H1-I2.
        statePreparingH2.userCommands.put(SUSPEND_USERCMD, new UserCommand(SUSPEND_USERCMD, FREEZE_H2_OP, INIT_STEP));
        statePreparingH2.userCommands.put(TERMINATE_USERCMD, new UserCommand(TERMINATE_USERCMD, TERMINATE_OP, INIT_STEP));

        //state transition events
        String eventNameH2 = "ALL " + SEQUENCEH1H2 + "Prepared";
        statePreparingH2.events.put(eventNameH2, new SessionStateChangeEvent(eventNameH2, "Prepared"));

        //States combined (with string ALL in front)
        String event2NameH2 = "ALL SEQUENCES DEFINED";
        statePreparingH2.events.put(event2NameH2, new SessionStateChangeEvent(event2NameH2, "Defined"));
        
        String prepingunkEventNameH2 = "ALL " + SEQUENCEH1H2 + "Unknown";
        statePreparingH2.events.put(prepingunkEventNameH2, new SessionStateChangeEvent(prepingunkEventNameH2, "Suspended", true));
        
        //state transition events
        String susEventNameH2= "ALL " + SEQUENCEH1H2 + "Suspended";
        statePreparingH2.events.put(susEventNameH2, new SessionStateChangeEvent(susEventNameH2, "Suspended"));       

        // On the H2 side, H1-H2 turning Target Available runs RECOVER_OP_H2 rather than the
        // external failover operation used for H1-I2.
        statePreparingH2.onEvent("ALL " + SEQUENCEH1H2 + "Target Available", Event.runOp(RECOVER_OP_H2));
                
        statesH2.put("Preparing", statePreparingH2);

        // Prepared
        //host 1 state
        State statePrepared = new State("Prepared");
        statePrepared.setParticipatingSeqs(functionalSeqs);

		statePrepared.userCommands.put(STARTH1H2_USERCMD, new UserCommand(STARTH1H2_USERCMD, START_OPH1, INIT_STEP));
		statePrepared.userCommands.put(SUSPEND_USERCMD, new UserCommand(SUSPEND_USERCMD, FREEZE_OP, INIT_STEP));
		statePrepared.userCommands.put(TERMINATE_USERCMD, new UserCommand(TERMINATE_USERCMD, TERMINATE_OP, INIT_STEP));
		// Among the Host 1 states, only Prepared offers Flash; it runs FLASH_OP, which starts
		// H2-I2 and leads to Flashing.
		statePrepared.userCommands.put(FLASH_USERCMD, new UserCommand(FLASH_USERCMD, FLASH_OP, INIT_STEP));

        String event4Name = "ALL SEQUENCES DEFINED";
        statePrepared.events.put(event4Name, new SessionStateChangeEvent(event4Name, "Defined"));

        String prepunkEventName = "ALL " + SEQUENCEH1I2 + "Unknown";
        statePrepared.events.put(prepunkEventName, new SessionStateChangeEvent(prepunkEventName, "Suspended", true));
		
        //state transition events
        String prepsusEventNameH1= "ALL " + SEQUENCEH1I2 + "Suspended";
        statePrepared.events.put(prepsusEventNameH1, new SessionStateChangeEvent(prepsusEventNameH1, "Suspended")); 
        
        //state transition events
        String preparedi2h1eventName= "ALL " + SEQUENCEI2H2 + "Prepared";
        statePrepared.events.put(preparedi2h1eventName, new Event(preparedi2h1eventName,FLASHOP_PHASE2, INIT_STEP));
        
        statePrepared.onEvent("ALL " + SEQUENCEH1I2 + "Target Available",  Event.runOp(EXTERNAL_FAILOVER_OP));
        
        statesH1.put("Prepared", statePrepared);

        //Host 2
        State statePreparedH2 = new State("Prepared");
        ArrayList<String> prepared_h2_seqs = new ArrayList<String>();
        prepared_h2_seqs.add(SEQUENCEH1H2);
        statePreparedH2.setParticipatingSeqs(prepared_h2_seqs);

		statePreparedH2.userCommands.put(STARTH2H1_USERCMD, new UserCommand(STARTH2H1_USERCMD, START_OPH2, INIT_STEP));
		statePreparedH2.userCommands.put(SUSPEND_USERCMD, new UserCommand(SUSPEND_USERCMD, FREEZE_H2_OP, INIT_STEP));
		statePreparedH2.userCommands.put(TERMINATE_USERCMD, new UserCommand(TERMINATE_USERCMD, TERMINATE_OP, INIT_STEP));

        String event4NameH2 = "ALL SEQUENCES DEFINED";
        statePreparedH2.events.put(event4NameH2, new SessionStateChangeEvent(event4NameH2, "Defined"));

        String prepunkEventNameH2 = "ALL " + SEQUENCEH1H2 + "Unknown";
        statePreparedH2.events.put(prepunkEventNameH2, new SessionStateChangeEvent(prepunkEventNameH2, "Suspended", true));
		
        //state transition events
        String prepsusEventNameH2= "ALL " + SEQUENCEH1H2 + "Suspended";
        statePreparedH2.events.put(prepsusEventNameH2, new SessionStateChangeEvent(prepsusEventNameH2, "Suspended"));

        statePreparedH2.onEvent("ALL " + SEQUENCEH1H2 + "Target Available",  Event.runOp(RECOVER_OP_H2));
        
        statesH2.put("Prepared", statePreparedH2);

        // Flashing
        // Host 1
        State stateFlashing = new State("Flashing");
        // Flashing, the three Recovering states and the H2*C Target Available state are the ones
        // marked as transitioning.
        stateFlashing.setTransitioningState(true);
        stateFlashing.setParticipatingSeqs(functionalSeqs);
        
		stateFlashing.userCommands.put(STARTH1H2_USERCMD, new UserCommand(STARTH1H2_USERCMD, START_OPH1, INIT_STEP));
		stateFlashing.userCommands.put(SUSPEND_USERCMD, new UserCommand(SUSPEND_USERCMD, FREEZE_OP, INIT_STEP));		
		stateFlashing.userCommands.put(TERMINATE_USERCMD, new UserCommand(TERMINATE_USERCMD, TERMINATE_OP, INIT_STEP));
		
        String flashing_preparedeventName= "ALL " + SEQUENCEI2H2 + "Prepared";
        // Prepared on H2-I2 runs the second flash phase, while Defined or Target Available on
        // H2-I2 send the session back to Prepared without a flash.
        stateFlashing.events.put(flashing_preparedeventName, new Event(flashing_preparedeventName, FLASHOP_PHASE2, INIT_STEP));
        
        String flashing_defined_eventName= "ALL " + SEQUENCEI2H2 + "Defined";
        stateFlashing.events.put(flashing_defined_eventName, new SessionStateChangeEvent(flashing_defined_eventName, "Prepared"));

        String flashing_tgtavail_eventName= "ALL " + SEQUENCEI2H2 + "Target Available";
        stateFlashing.events.put(flashing_tgtavail_eventName, new SessionStateChangeEvent(flashing_tgtavail_eventName, "Prepared"));


        String event5Name = "ALL SEQUENCES DEFINED";
        stateFlashing.events.put(event5Name, new SessionStateChangeEvent(event5Name, "Defined"));        

        String flashingunkEventName = "ALL " + SEQUENCEH1I2 + "Unknown";
        stateFlashing.events.put(flashingunkEventName, new SessionStateChangeEvent(flashingunkEventName, "Suspended", true));

        String flashing_susEventNameH1= "ALL " + SEQUENCEH1I2 + "Suspended";
        stateFlashing.events.put(flashing_susEventNameH1, new SessionStateChangeEvent(flashing_susEventNameH1, "Suspended"));
                
        statesH1.put("Flashing", stateFlashing);

        // host 2
        State stateFlashingH2 = new State("Flashing");
        stateFlashingH2.setTransitioningState(true);
        stateFlashingH2.setParticipatingSeqs(functionalSeqs);

		stateFlashingH2.userCommands.put(TERMINATE_USERCMD, new UserCommand(TERMINATE_USERCMD, TERMINATE_OP, INIT_STEP));

        String flashingH2_preparedeventName= "ALL " + SEQUENCEI2H2 + "Prepared";
        // On the H2 side, Prepared on H2-I2 runs REFLASH_PHASE2_OP rather than FLASHOP_PHASE2, and
        // Terminate is the only command offered.
        stateFlashingH2.events.put(flashingH2_preparedeventName, new Event(flashingH2_preparedeventName, REFLASH_PHASE2_OP, INIT_STEP));
        
        String event6Name = "ALL SEQUENCES DEFINED";
        stateFlashingH2.events.put(event6Name, new SessionStateChangeEvent(event6Name, "Defined"));        
        
        statesH2.put("Flashing", stateFlashingH2);
        
        //host "C"
        State stateFlashingH2_C = new State("Flashing");
        stateFlashingH2_C.setTransitioningState(true);
        stateFlashingH2_C.setParticipatingSeqs(functionalSeqs);

		stateFlashingH2_C.userCommands.put(TERMINATE_USERCMD, new UserCommand(TERMINATE_USERCMD, TERMINATE_OP, INIT_STEP));

        String flashingH2_C_preparedeventName = "ALL " + SEQUENCEI2H2 + "Prepared";
        // Matches the H2 Flashing state: Prepared on H2-I2 runs REFLASH_PHASE2_OP, so REFLASH_OP
        // can move the role to H2*C without losing that event.
        stateFlashingH2_C.events.put(flashingH2_C_preparedeventName, new Event(flashingH2_C_preparedeventName, REFLASH_PHASE2_OP, INIT_STEP));

        String event6_C_Name = "ALL SEQUENCES DEFINED";
        stateFlashingH2_C.events.put(event6_C_Name, new SessionStateChangeEvent(event6_C_Name, "Defined"));

        statesH2_C.put("Flashing", stateFlashingH2_C);

        // Suspended
        // Host 1
        State stateSuspendedH1 = new State("Suspended");
        stateSuspendedH1.setParticipatingSeqs(functionalSeqs);
		// Host 1 Suspended is the only Host 1 state that offers Recover, which runs RECOVER_OP
		// (failover of H1-I2).
		stateSuspendedH1.userCommands.put(STARTH1H2_USERCMD, new UserCommand(STARTH1H2_USERCMD, START_OPH1, INIT_STEP));
		stateSuspendedH1.userCommands.put(TERMINATE_USERCMD, new UserCommand(TERMINATE_USERCMD, TERMINATE_OP, INIT_STEP));
		stateSuspendedH1.userCommands.put(RECOVER_USERCMD, new UserCommand(RECOVER_USERCMD, RECOVER_OP, INIT_STEP));
		// The unexpected-suspend event runs FREEZE_OP again, the same operation the Suspend
		// command runs from Preparing, Prepared and Flashing.
		stateSuspendedH1.events.put(UNEXPECTED_SUSPEND, new Event(UNEXPECTED_SUSPEND, FREEZE_OP, INIT_STEP));
		
		String event7Name = "ALL SEQUENCES DEFINED";
        stateSuspendedH1.events.put(event7Name, new SessionStateChangeEvent(event7Name, "Defined"));
        
        //state transition events
        String susprepEventName= "ALL " + SEQUENCEH1I2 + "Prepared";
        stateSuspendedH1.events.put(susprepEventName, new SessionStateChangeEvent(susprepEventName, "Prepared"));
        
        //state transition events
        String susprepingEventName= "ALL " + SEQUENCEH1I2+ "Preparing";
        stateSuspendedH1.events.put(susprepingEventName, new SessionStateChangeEvent(susprepingEventName, "Preparing"));

        //state transition events
        String suspreingEventName= "ALL " + SEQUENCEH1I2 + " COPYING BUT NOT RECOVERABLE";
        // The status text starts with a space, so the key is "ALL H1-I2 COPYING BUT NOT
        // RECOVERABLE"; like plain Preparing, it moves the session to Preparing.
        stateSuspendedH1.events.put(suspreingEventName, new SessionStateChangeEvent(suspreingEventName, "Preparing"));

        //state transition events
        String suspreparedi2h1eventName= "ALL " + SEQUENCEI2H2 + "Prepared";
        stateSuspendedH1.events.put(suspreparedi2h1eventName, new Event(suspreparedi2h1eventName,FLASHOP_PHASE2, INIT_STEP));
        
        stateSuspendedH1.onEvent("ALL " + SEQUENCEH1I2 + "Target Available",  Event.runOp(EXTERNAL_FAILOVER_OP));
        
        statesH1.put("Suspended", stateSuspendedH1);

        //Host 2
        State stateSuspendedH2 = new State("Suspended");
        ArrayList<String> suspended_h2_seqs = new ArrayList<String>();
        suspended_h2_seqs.add(SEQUENCEH1H2);
        stateSuspendedH2.setParticipatingSeqs(suspended_h2_seqs);
		stateSuspendedH2.userCommands.put(STARTH2H1_USERCMD, new UserCommand(STARTH2H1_USERCMD, START_OPH2, INIT_STEP));
		stateSuspendedH2.userCommands.put(TERMINATE_USERCMD, new UserCommand(TERMINATE_USERCMD, TERMINATE_OP, INIT_STEP));
		// Recover from the H2 side runs RECOVER_OP_H2, which fails over H1-H2 and ends with the
		// production role set to H1.
		stateSuspendedH2.userCommands.put(RECOVER_USERCMD, new UserCommand(RECOVER_USERCMD, RECOVER_OP_H2, INIT_STEP));
		
		String event7H2Name = "ALL SEQUENCES DEFINED";
        stateSuspendedH2.events.put(event7H2Name, new SessionStateChangeEvent(event7H2Name, "Defined"));
        
        //state transition events
        String susprepH2EventName= "ALL " + SEQUENCEH1H2 + "Prepared";
        stateSuspendedH2.events.put(susprepH2EventName, new SessionStateChangeEvent(susprepH2EventName, "Prepared"));
        
        //state transition events
        String susprepingH2EventName= "ALL " + SEQUENCEH1H2 + "Preparing";
        stateSuspendedH2.events.put(susprepingH2EventName, new SessionStateChangeEvent(susprepingH2EventName, "Preparing"));

        //state transition events
        String suspreingH2EventName= "ALL " + SEQUENCEH1H2 + " COPYING BUT NOT RECOVERABLE";
        stateSuspendedH2.events.put(suspreingH2EventName, new SessionStateChangeEvent(suspreingH2EventName, "Preparing"));
        
        stateSuspendedH2.onEvent("ALL " + SEQUENCEH1H2 + "Target Available",  Event.runOp(RECOVER_OP_H2));
        
        statesH2.put("Suspended", stateSuspendedH2);

        //host2 c
        State stateSuspendedH2_C = new State("Suspended");
        // The H2*C Suspended state offers only Terminate and reacts only to all sequences becoming
        // Defined.
        stateSuspendedH2_C.setParticipatingSeqs(functionalSeqs);

		stateSuspendedH2_C.userCommands.put(TERMINATE_USERCMD, new UserCommand(TERMINATE_USERCMD, TERMINATE_OP, INIT_STEP));
		
        String event7H2CName = "ALL SEQUENCES DEFINED";
        stateSuspendedH2_C.events.put(event7H2CName, new SessionStateChangeEvent(event7H2CName, "Defined"));        

        statesH2_C.put("Suspended", stateSuspendedH2_C);

        // Recovering
        // Host 2
        
        State stateRecoveringH2 = new State("Recovering");
        stateRecoveringH2.setTransitioningState(true);
        stateRecoveringH2.setParticipatingSeqs(functionalSeqs);

		stateRecoveringH2.userCommands.put(TERMINATE_USERCMD, new UserCommand(TERMINATE_USERCMD, TERMINATE_OP, INIT_STEP));
		// Flash while Recovering runs REFLASH_OP, which restarts H2-I2 and sets the role to H2*B
		// and then H2*C.
		stateRecoveringH2.userCommands.put(FLASH_USERCMD, new UserCommand(FLASH_USERCMD, REFLASH_OP, INIT_STEP));

        String event8Name = "ALL SEQUENCES DEFINED";
        stateRecoveringH2.events.put(event8Name, new SessionStateChangeEvent(event8Name, "Defined"));

        String recingprepEventName= "ALL " + SEQUENCEI2H2 + "Prepared";
        // Prepared on H2-I2 runs the second recover phase; Target Available or Defined on H2-I2
        // below go straight to Target Available.
        stateRecoveringH2.events.put(recingprepEventName, new Event(recingprepEventName, RECOVER_PHASE2_OP, INIT_STEP));

        String recingH2_tgtavailEventName= "ALL " + SEQUENCEI2H2 + "Target Available";
        stateRecoveringH2.events.put(recingH2_tgtavailEventName, new SessionStateChangeEvent(recingH2_tgtavailEventName, "Target Available"));
        
        String recingH2_defEventName= "ALL " + SEQUENCEI2H2 + "Defined";
        stateRecoveringH2.events.put(recingH2_defEventName, new SessionStateChangeEvent(recingH2_defEventName, "Target Available"));        
 
        statesH2.put("Recovering", stateRecoveringH2);

        // post breakpoint 2
        // state "h2b" - validcmds() flash and terminate

        State stateRecoveringH2_B = new State("Recovering");
        stateRecoveringH2_B.setTransitioningState(true);
        // The H2*B Recovering state has no Prepared event for H2-I2, so it can only move on to
        // Target Available through the three events below.
        stateRecoveringH2_B.setParticipatingSeqs(functionalSeqs);

		stateRecoveringH2_B.userCommands.put(TERMINATE_USERCMD, new UserCommand(TERMINATE_USERCMD, TERMINATE_OP, INIT_STEP));
		stateRecoveringH2_B.userCommands.put(FLASH_USERCMD, new UserCommand(FLASH_USERCMD, REFLASH_OP, INIT_STEP));


        String event8BName = "ALL SEQUENCES DEFINED";
        stateRecoveringH2_B.events.put(event8BName, new SessionStateChangeEvent(event8BName, "Defined"));        
        
        String recingH2_B_tgtavailEventName= "ALL " + SEQUENCEI2H2+ "Target Available";
        stateRecoveringH2_B.events.put(recingH2_B_tgtavailEventName, new SessionStateChangeEvent(recingH2_B_tgtavailEventName, "Target Available"));
        
        String recingH2_B_defEventName= "ALL " + SEQUENCEI2H2 + "Defined";
        stateRecoveringH2_B.events.put(recingH2_B_defEventName, new SessionStateChangeEvent(recingH2_B_defEventName, "Target Available"));

        String recingH2_B_tgtavaildefEventName= "ALL " + SEQUENCEI2H2 + " TGT AVAIL OR DEFINED";
        // The key is "ALL H2-I2 TGT AVAIL OR DEFINED", with a space before the status text, unlike
        // the two keys above it.
        stateRecoveringH2_B.events.put(recingH2_B_tgtavaildefEventName, new SessionStateChangeEvent(recingH2_B_tgtavaildefEventName, "Target Available"));

        statesH2_B.put("Recovering", stateRecoveringH2_B);

        //post breakpoint 4
        State stateRecoveringH2_C = new State("Recovering");
        stateRecoveringH2_C.setTransitioningState(true);
        stateRecoveringH2_C.setParticipatingSeqs(functionalSeqs);
		stateRecoveringH2_C.userCommands.put(TERMINATE_USERCMD, new UserCommand(TERMINATE_USERCMD, TERMINATE_OP, INIT_STEP));

        String event8CName = "ALL SEQUENCES DEFINED";
        stateRecoveringH2_C.events.put(event8CName, new SessionStateChangeEvent(event8CName, "Defined"));
        
        //state transition events
        String recingprepEventNameH2_C = "ALL " + SEQUENCEI2H2 + "Prepared";
        stateRecoveringH2_C.events.put(recingprepEventNameH2_C, new Event(recingprepEventNameH2_C, RECOVER_PHASE2_OP, INIT_STEP));

        String recingH2_C_tgtavailEventName= "ALL " + SEQUENCEI2H2 + "Target Available";
        // In H2*C, Target Available on H2-I2 runs CHECK_FOR_BKGRD_COPY_OP, which sets the role to
        // H2*E and starts the copy polling thread, instead of changing state directly as the H2
        // and H2*B tables do.
        stateRecoveringH2_C.events.put(recingH2_C_tgtavailEventName, new Event(recingH2_C_tgtavailEventName, CHECK_FOR_BKGRD_COPY_OP, INIT_STEP));

        String recingH2_C_defEventName= "ALL " + SEQUENCEI2H2 + "Defined";
        stateRecoveringH2_C.events.put(recingH2_C_defEventName, new SessionStateChangeEvent(recingH2_C_defEventName, "Target Available"));

        statesH2_C.put("Recovering", stateRecoveringH2_C);

        // Target Available
        // Host 1
        State statetgtAvail_H1 = new State("Target Available");
        ArrayList<String> tgtavail_h1_seqs = new ArrayList<String>();
        tgtavail_h1_seqs.add(SEQUENCEH1H2);
        statetgtAvail_H1.setParticipatingSeqs(tgtavail_h1_seqs);

		// This state offers Start H2->H1, while H1*B offers Start H1->H2; Enable Copy to Site 2
		// runs ENABLE_TO_SITE_2_OP, which moves the role to H1*B, and Re-enable Copy to Site 1
		// there moves it back to H1.
		statetgtAvail_H1.userCommands.put(STARTH2H1_USERCMD, new UserCommand(STARTH2H1_USERCMD, START_OPH2, INIT_STEP));
		statetgtAvail_H1.userCommands.put(ENABLE_COPY_TO_SITE_2_USERCMD, new UserCommand(ENABLE_COPY_TO_SITE_2_USERCMD, ENABLE_TO_SITE_2_OP, INIT_STEP, 5002));
		
		statetgtAvail_H1.userCommands.put(TERMINATE_USERCMD, new UserCommand(TERMINATE_USERCMD, TERMINATE_OP, INIT_STEP));
		
		// Any of the three H1-H2 statuses "ALL H1-H2 COPYING BUT NOT RECOVERABLE", "ALL
		// H1-H2Preparing" and "ALL H1-H2Prepared" runs START_OPH2.
		statetgtAvail_H1.onEvents("ALL " + SEQUENCEH1H2+ " COPYING BUT NOT RECOVERABLE", 
		        "ALL " + SEQUENCEH1H2 + "Preparing", 
                "ALL " + SEQUENCEH1H2 + "Prepared").runOp(START_OPH2) ;        
		
        statesH1.put("Target Available", statetgtAvail_H1);


        //Post breakpoint 3 - this state matches the one above, but has no h2 command available
        State statetgtAvail_H1_B = new State("Target Available");
        
        ArrayList<String> tgtavail_h1_b_seqs = new ArrayList<String>();
        tgtavail_h1_b_seqs.add(SEQUENCEH1H2);
        statetgtAvail_H1_B.setParticipatingSeqs(tgtavail_h1_b_seqs);
        
        // Reached only after ENABLE_TO_SITE_2_OP sets the role to H1*B; Re-enable Copy to Site 1
        // runs REENABLE_TO_SITE_1_OP, which sets the role back to H1.
        statetgtAvail_H1_B.userCommands.put(STARTH1H2_USERCMD, new UserCommand(STARTH1H2_USERCMD, START_OPH1, INIT_STEP));
        statetgtAvail_H1_B.userCommands.put(TERMINATE_USERCMD, new UserCommand(TERMINATE_USERCMD, TERMINATE_OP, INIT_STEP));        
        statetgtAvail_H1_B.userCommands.put(REENABLE_COPY_TO_SITE_1_USERCMD, new UserCommand(REENABLE_COPY_TO_SITE_1_USERCMD, REENABLE_TO_SITE_1_OP, INIT_STEP, 5002));
        
        statetgtAvail_H1.onEvents("ALL " + SEQUENCEH1H2+ " COPYING BUT NOT RECOVERABLE", 
                "ALL " + SEQUENCEH1H2 + "Preparing", 
                "ALL " + SEQUENCEH1H2 + "Prepared").runOp(START_OPH2) ;            
        
        statesH1_B.put("Target Available", statetgtAvail_H1_B);

        
        // Host 2
        State statetgtAvail_H2 = new State("Target Available");
        ArrayList<String> tgtavail_h2_seqs = new ArrayList<String>();
        tgtavail_h2_seqs.add(SEQUENCEH1H2);
        tgtavail_h2_seqs.add(SEQUENCEI2H2);
        statetgtAvail_H2.setParticipatingSeqs(tgtavail_h2_seqs);

		statetgtAvail_H2.userCommands.put(STARTH1H2_USERCMD, new UserCommand(STARTH1H2_USERCMD, START_OPH1, INIT_STEP));
		// Enable Copy to Site 1 runs ENABLE_TO_SITE_1_D_OP, which sets the role to H2*D; that
		// table's Target Available state offers Start H2->H1 and Re-enable Copy to Site 2 instead.
		statetgtAvail_H2.userCommands.put(ENABLE_COPY_TO_SITE_1_USERCMD, new UserCommand(ENABLE_COPY_TO_SITE_1_USERCMD, ENABLE_TO_SITE_1_D_OP, INIT_STEP, 5002));
		statetgtAvail_H2.userCommands.put(TERMINATE_USERCMD, new UserCommand(TERMINATE_USERCMD, TERMINATE_OP, INIT_STEP));
		statetgtAvail_H2.userCommands.put(FLASH_USERCMD, new UserCommand(FLASH_USERCMD, REFLASH_OP, INIT_STEP));
		// Any of the three H1-I2 statuses runs START_OPH1; every Target Available state on the H2
		// side registers this same trio.
		statetgtAvail_H2.onEvents("ALL " + SEQUENCEH1I2+ " COPYING BUT NOT RECOVERABLE", 
                "ALL " + SEQUENCEH1I2 + "Preparing", 
                "ALL " + SEQUENCEH1I2 + "Prepared").runOp(START_OPH1) ;  

        statesH2.put("Target Available", statetgtAvail_H2);

        // post breakpoint 2
        // same as above, without enable copy to site 1
        State statetgtAvail_H2_B = new State("Target Available");
        // Reached when the role is H2*B, which RECOVER_OP, RECOVER_PHASE2_OP, REFLASH_OP and
        // REFLASH_PHASE2_OP set partway through their steps.
        ArrayList<String> tgtavail_h2_b_seqs = new ArrayList<String>();
        tgtavail_h2_b_seqs.add(SEQUENCEH1H2);
        tgtavail_h2_b_seqs.add(SEQUENCEI2H2);
        statetgtAvail_H2_B.setParticipatingSeqs(tgtavail_h2_b_seqs);

        statetgtAvail_H2_B.userCommands.put(STARTH1H2_USERCMD, new UserCommand(STARTH1H2_USERCMD, START_OPH1, INIT_STEP));
        statetgtAvail_H2_B.userCommands.put(TERMINATE_USERCMD, new UserCommand(TERMINATE_USERCMD, TERMINATE_OP, INIT_STEP));
        statetgtAvail_H2_B.userCommands.put(FLASH_USERCMD, new UserCommand(FLASH_USERCMD, REFLASH_OP, INIT_STEP));
        statetgtAvail_H2_B.onEvents("ALL " + SEQUENCEH1I2+ " COPYING BUT NOT RECOVERABLE", 
                "ALL " + SEQUENCEH1I2 + "Preparing", 
                "ALL " + SEQUENCEH1I2 + "Prepared").runOp(START_OPH1) ;  

        statesH2_B.put("Target Available", statetgtAvail_H2_B);
        
        //post breakpoint 4
        //polling thread started on server startup
        State statetgtAvail_H2_C = new State("Target Available");
        statetgtAvail_H2_C.setTransitioningState(true);
        ArrayList<String> tgtavail_h2_C_seqs = new ArrayList<String>();
        tgtavail_h2_C_seqs.add(SEQUENCEH1H2);
        tgtavail_h2_C_seqs.add(SEQUENCEI2H2);
        statetgtAvail_H2_C.setParticipatingSeqs(tgtavail_h2_C_seqs);

		statetgtAvail_H2_C.userCommands.put(STARTH1H2_USERCMD, new UserCommand(STARTH1H2_USERCMD, START_OPH1, INIT_STEP));
		statetgtAvail_H2_C.userCommands.put(TERMINATE_USERCMD, new UserCommand(TERMINATE_USERCMD, TERMINATE_OP, INIT_STEP));

		statetgtAvail_H2_C.userCommands.put(FLASH_USERCMD, new UserCommand(FLASH_USERCMD, REFLASH_OP, INIT_STEP));
		
		//event
		
		String preping_fccopycompleteEventName_H1_C = SEQUENCEI2H2 + "_FC_COPY_COMPLETE";
		// The key has no "ALL " prefix and reads "H2-I2_FC_COPY_COMPLETE"; it runs
		// I2H2_COPY_COMPLETE, which sets the role back to H2.
		statetgtAvail_H2_C.events.put(preping_fccopycompleteEventName_H1_C, new Event(preping_fccopycompleteEventName_H1_C, I2H2_COPY_COMPLETE, INIT_STEP));


		String recingH2_C_prepingEventName= "ALL " + SEQUENCEI2H2 + "Preparing";
        // Preparing on H2-I2 moves this state to Flashing, an event that the H2*E Target Available
        // state does not register.
        statetgtAvail_H2_C.events.put(recingH2_C_prepingEventName, new SessionStateChangeEvent(recingH2_C_prepingEventName, "Flashing"));
        
        statetgtAvail_H2_C.onEvents("ALL " + SEQUENCEH1I2+ " COPYING BUT NOT RECOVERABLE", 
                "ALL " + SEQUENCEH1I2 + "Preparing", 
                "ALL " + SEQUENCEH1I2 + "Prepared").runOp(START_OPH1) ;  
        
        
        // Uses the same polling class that the ThreadAction steps in RECOVER_PHASE2_OP,
        // REFLASH_PHASE2_OP and CHECK_FOR_BKGRD_COPY_OP start, registered here to start at server
        // startup while the role is H2*C.
        statetgtAvail_H2_C.addThreadActionforServerStartup(new ThreadAction(SEQUENCEI2H2, "com.ibm.csm.server.session.policy.actions.FCCopyCompletePolling"));
        statesH2_C.put("Target Available", statetgtAvail_H2_C);

        //post breakpoint 5
        //does not have flash
        State statetgtAvail_H2_D = new State("Target Available");
        ArrayList<String> tgtavail_h2_d_seqs = new ArrayList<String>();
        tgtavail_h2_d_seqs.add(SEQUENCEH1H2);
        tgtavail_h2_d_seqs.add(SEQUENCEI2H2);
        statetgtAvail_H2_D.setParticipatingSeqs(tgtavail_h2_d_seqs);

		statetgtAvail_H2_D.userCommands.put(STARTH2H1_USERCMD, new UserCommand(STARTH2H1_USERCMD, START_OPH2, INIT_STEP));
		statetgtAvail_H2_D.userCommands.put(TERMINATE_USERCMD, new UserCommand(TERMINATE_USERCMD, TERMINATE_OP, INIT_STEP));
		// Re-enable Copy to Site 2 runs REENABLE_TO_SITE_2_D_OP, which sets the role back to H2
		// and so returns to the state offering Enable Copy to Site 1.
		statetgtAvail_H2_D.userCommands.put(REENABLE_COPY_TO_SITE_2_USERCMD, new UserCommand(REENABLE_COPY_TO_SITE_2_USERCMD, REENABLE_TO_SITE_2_D_OP, INIT_STEP, 5002));

		statetgtAvail_H2_D.onEvents("ALL " + SEQUENCEH1I2+ " COPYING BUT NOT RECOVERABLE", 
                "ALL " + SEQUENCEH1I2 + "Preparing", 
                "ALL " + SEQUENCEH1I2 + "Prepared").runOp(START_OPH1) ;  

		statesH2_D.put("Target Available", statetgtAvail_H2_D);

        //post breakpoint 7
		//polling thread started on server startup
		
		State statetgtAvail_H2_E = new State("Target Available");
        ArrayList<String> tgtavail_h2_E_seqs = new ArrayList<String>();
        tgtavail_h2_E_seqs.add(SEQUENCEH1H2);
        tgtavail_h2_E_seqs.add(SEQUENCEI2H2);
        // H2*E is set by RECOVER_PHASE2_OP and CHECK_FOR_BKGRD_COPY_OP before they start polling;
        // the copy complete event below returns the role to H2.
        statetgtAvail_H2_E.setParticipatingSeqs(tgtavail_h2_E_seqs);

		statetgtAvail_H2_E.userCommands.put(STARTH1H2_USERCMD, new UserCommand(STARTH1H2_USERCMD, START_OPH1, INIT_STEP));
		statetgtAvail_H2_E.userCommands.put(TERMINATE_USERCMD, new UserCommand(TERMINATE_USERCMD, TERMINATE_OP, INIT_STEP));

		statetgtAvail_H2_E.userCommands.put(FLASH_USERCMD, new UserCommand(FLASH_USERCMD, REFLASH_OP, INIT_STEP));
		
		//event

		String preping_fccopycompleteEventName_H1_E = SEQUENCEI2H2 + "_FC_COPY_COMPLETE";
		statetgtAvail_H2_E.events.put(preping_fccopycompleteEventName_H1_E, new Event(preping_fccopycompleteEventName_H1_E, I2H2_COPY_COMPLETE, INIT_STEP));
        
		statetgtAvail_H2_E.onEvents("ALL " + SEQUENCEH1I2+ " COPYING BUT NOT RECOVERABLE", 
                "ALL " + SEQUENCEH1I2 + "Preparing", 
                "ALL " + SEQUENCEH1I2 + "Prepared").runOp(START_OPH1) ;  
        statetgtAvail_H2_E.addThreadActionforServerStartup(new ThreadAction(SEQUENCEI2H2, "com.ibm.csm.server.session.policy.actions.FCCopyCompletePolling"));
        statesH2_E.put("Target Available", statetgtAvail_H2_E);
	
	}

	/**
	 * Builds each operation named in buildStates as an ordered list of steps and stores it either
	 * with operations.put or with registerOperation. An operation with addStateTransition names
	 * the session state to enter on "complete" or "success"; FLASHOP_PHASE2, REFLASH_OP,
	 * I2H2_COPY_COMPLETE and the four enable or re-enable operations set no transition and only
	 * run their steps. Production role changes are placed as the last action of a step, so the
	 * role moves only after the commands ahead of it in that step.
	 */
	@Override
	protected void buildOperations() throws CopyRulesFormationException {
		//HOST 1
		Operation activeModeInit = new Operation(START_OPH1);
		// START_OPH1 terminates H1-H2, applies the sequence action, starts H1-I2 and sets the role
		// to H1, in that order.
		activeModeInit.addStateTransition("complete", "Preparing");
		 
        Step start_termH2H1Step = new Step(INIT_STEP);
        CommandAction start_termH2H1Action = new CommandAction(TERMINATE_HWCMD, SEQUENCEH1H2, ContinuousCmdOption.getCmdFlagsWithNoOptions());
        // Marked to ignore errors so that a failed terminate of H1-H2 does not stop the start of
        // H1-I2.
        start_termH2H1Action.setIgnoreErrors(true);
        start_termH2H1Step.actions.add(start_termH2H1Action);
        activeModeInit.steps.add(start_termH2H1Step);
        
        Step startH1_dirChangeStep = new Step("Direction Change After Recover");
        // SequenceAction with argument 2 goes to both H1-I2 and H1-H2 here; RECOVER_OP applies 3
        // to the same pair, START_OPH2 applies 3 to H1-H2 alone, and RECOVER_OP_H2 applies 2 to
        // H1-H2 alone.
        startH1_dirChangeStep.actions.add(new SequenceAction(SEQUENCEH1I2, 2));
        startH1_dirChangeStep.actions.add(new SequenceAction(SEQUENCEH1H2, 2));
        activeModeInit.steps.add(startH1_dirChangeStep);
        
		Step activeModeInitStepInit = new Step("Issue Start");
		
		CommandAction startABAction = new CommandAction(START_HWCMD, SEQUENCEH1I2, defaultCreateFlags );
		activeModeInitStepInit.actions.add(startABAction);
        // The status message names H1-I2, matching the "ALL H1-I2Prepared" event that moves the
        // Host 1 Preparing state to Prepared.
        activeModeInitStepInit.actions.add(new SetStatusMessageAction(new WaitingForPreparedMessage(SEQUENCEH1I2)));
        activeModeInit.steps.add(activeModeInitStepInit);
        
        Step start_prodRoleChangeStepH1 = new Step("Change prod role HOST 1");
        start_prodRoleChangeStepH1.actions.add(new SessionProdRoleChangeAction("H1"));
        activeModeInit.steps.add(start_prodRoleChangeStepH1);

		operations.put(START_OPH1, activeModeInit);
		
		//HOST 2
		Operation startOpH2 = new Operation(START_OPH2);
		startOpH2.addStateTransition("complete", "Preparing");

        Step startOpH2_termI2H2Step = new Step(INIT_STEP);
        // The H2-I2 terminate carries TERM_LEAVE_TGT_AVAIL, and like the H1-I2 terminate that
        // follows, it is set to ignore errors so the start of H1-H2 still runs.
        CommandAction startOpH2_termI2H2Action = new CommandAction(TERMINATE_HWCMD, SEQUENCEI2H2, new CmdFlags(SVCFCTerminateCmdOptions.TERM_LEAVE_TGT_AVAIL));
        startOpH2_termI2H2Action.setIgnoreErrors(true);
        startOpH2_termI2H2Step.actions.add(startOpH2_termI2H2Action);
        startOpH2.steps.add(startOpH2_termI2H2Step);

        Step startOpH2_termH1I2Step = new Step("Terminate H1I2");
        // This terminate passes the shared defaultCreateFlags, not the no-option flags that
        // TERMINATE_OP uses for the same sequence.
        CommandAction startOpH2_termH1I2Action = new CommandAction(TERMINATE_HWCMD, SEQUENCEH1I2, defaultCreateFlags);
        startOpH2_termH1I2Action.setIgnoreErrors(true);
        startOpH2_termH1I2Step.actions.add(startOpH2_termH1I2Action);
        startOpH2.steps.add(startOpH2_termH1I2Step);
        
        Step startH2_dirChangeStep = new Step("Direction Change After Recover h2->h1");
        startH2_dirChangeStep.actions.add(new SequenceAction(SEQUENCEH1H2, 3));
        startOpH2.steps.add(startH2_dirChangeStep);
        
        Step startOpH2StepInit = new Step("Issue Start");       	
		CommandAction startABActionH2 = new CommandAction(START_HWCMD, SEQUENCEH1H2, defaultCreateFlags);
		startOpH2StepInit.actions.add(startABActionH2);
		startOpH2StepInit.actions.add(new SetStatusMessageAction(new WaitingForPreparedMessage(SEQUENCEH1H2)));
		startOpH2.steps.add(startOpH2StepInit);

        Step start_prodRoleChangeStepH2 = new Step("Change prod role HOST 2");
        start_prodRoleChangeStepH2.actions.add(new SessionProdRoleChangeAction("H2"));
        startOpH2.steps.add(start_prodRoleChangeStepH2);
        
		operations.put(START_OPH2, startOpH2);
		
		// The freeze operations are built by FreezeOperation for one sequence each (H1-I2 here,
		// H1-H2 below) and stored through registerOperation rather than operations.put.
		FreezeOperation activeModeFreeze = new FreezeOperation(FREEZE_OP, SEQUENCEH1I2);
		activeModeFreeze.addStateTransition("complete", "Suspended");
        registerOperation(activeModeFreeze);
        
		FreezeOperation activeModeFreezeH2 = new FreezeOperation(FREEZE_H2_OP, SEQUENCEH1H2);
		activeModeFreezeH2.addStateTransition("complete", "Suspended");
        registerOperation(activeModeFreezeH2);
        
		Operation terminateOP = new Operation(TERMINATE_OP);
        // This operation moves to Defined on "success", where most others use "complete"; FLASH_OP
        // is the only other one keyed on "success".
        terminateOP.addStateTransition("success", "Defined");
        
        Step termop_termh1p2Step = new Step(INIT_STEP);
        // The H1-I2 terminate step has no StepBreakOnErrorAction ahead of it, while each later
        // step begins with one (or, for the direction change, with
        // stopRunningOpIfAnErrorHasOccurred).
        CommandAction termop_termh1p2Action = new CommandAction(TERMINATE_HWCMD, SEQUENCEH1I2, ContinuousCmdOption.getCmdFlagsWithNoOptions());
        termop_termh1p2Step.actions.add(termop_termh1p2Action);
        terminateOP.steps.add(termop_termh1p2Step);
        
        Step termop_termh1h2Step = new Step("Terminate h1h2");
        termop_termh1h2Step.actions.add(new StepBreakOnErrorAction());
        CommandAction termop_termh1h2Action = new CommandAction(TERMINATE_HWCMD, SEQUENCEH1H2, ContinuousCmdOption.getCmdFlagsWithNoOptions());
        termop_termh1h2Step.actions.add(termop_termh1h2Action);
        terminateOP.steps.add(termop_termh1h2Step);
        
        Step termop_termp2h2Step = new Step("Term p2h2");
        termop_termp2h2Step.actions.add(new StepBreakOnErrorAction());
        CommandAction termop_termp2h2Action = new CommandAction(TERMINATE_HWCMD, SEQUENCEI2H2, ContinuousCmdOption.getCmdFlagsWithNoOptions());
        termop_termp2h2Step.actions.add(termop_termp2h2Action);
        terminateOP.steps.add(termop_termp2h2Step);
        
        //dir change goes here
        terminateOP.addStep(SessionSteps.multiActionStep("Direction Change After Terminate",
                SessionSteps.stopRunningOpIfAnErrorHasOccurred(),
                SessionSteps.setSeqDirForward(SEQUENCEH1H2),
                SessionSteps.setSeqDirForward(SEQUENCEH1I2),
                SessionSteps.setSeqDirForward(SEQUENCEI2H2)
                ));
        
        Step terminate_prodRoleChangeStepH2 = new Step("Production Role Change");
        terminate_prodRoleChangeStepH2.actions.add(new StepBreakOnErrorAction());
        // The role returns to H1, the same starting role set in the constructor, after all three
        // sequences are terminated and set forward.
        terminate_prodRoleChangeStepH2.actions.add(new SessionProdRoleChangeAction("H1"));
        terminateOP.steps.add(terminate_prodRoleChangeStepH2);

    	operations.put(TERMINATE_OP, terminateOP);

    	/*Op to handle External Failover*/
    	Operation externalFailoverOp = new Operation(EXTERNAL_FAILOVER_OP);
    	// Moves to Target Available; the steps run only from the Host 1 states that register "ALL
    	// H1-I2Target Available".
    	externalFailoverOp.addStateTransition("complete", "Target Available");
    	/*Set sequences H1I2 and H1H2 backward, change the prod role to host 2 and start H2-I2 without flash*/
    	externalFailoverOp.addStep(SessionSteps.multiActionStep(INIT_STEP, 
    	        SessionSteps.setSeqDirBackward(SEQUENCEH1I2), 
                SessionSteps.setSeqDirBackward(SEQUENCEH1H2),
                SessionSteps.changeProdRole("H2"), 
                SessionSteps.runCmdAction(START_HWCMD, SEQUENCEI2H2, new CmdFlags(PointInTimeCmdOption.NO_FLASH_EXTERNAL_FAILOVER))));
    	registerOperation(externalFailoverOp);

		Operation recoverOP = new Operation(RECOVER_OP);
        recoverOP.addStateTransition("complete", "Recovering");

		Step recoverStepInit = new Step(INIT_STEP);
		// RECOVER_OP fails over H1-I2, applies sequence action 3 to H1-I2 and H1-H2, sets the role
		// to H2*B, and then starts H2-I2.
		CommandAction recoverAction = new CommandAction(RECOVER_HWCMD, SEQUENCEH1I2, ContinuousCmdOption.getCmdFlagsWithNoOptions());
		recoverStepInit.actions.add(recoverAction);
		recoverOP.steps.add(recoverStepInit);

		Step recoverop_dirChangeStep = new Step("Direction Change After Recover");
        recoverop_dirChangeStep.actions.add(new SequenceAction(SEQUENCEH1I2, 3));
        recoverop_dirChangeStep.actions.add(new SequenceAction(SEQUENCEH1H2, 3));
		recoverOP.steps.add(recoverop_dirChangeStep);
		
		Step rec_prodRoleChangeStepH1 = new Step("Production Role Change");
        rec_prodRoleChangeStepH1.actions.add(new SessionProdRoleChangeAction(HOST_2_B));
        recoverOP.steps.add(rec_prodRoleChangeStepH1);

        Step recoverop_flashp2h2Step = new  Step("Flash I2 to H2 (Prepare step)");
        CmdFlags recoverop_flashp2h2Step_CmdFlags = ContinuousCmdOption.getCmdFlagsWithNoOptions();

        // The start of H2-I2 is given CHECK_SEQ_X_CONSISTENCY_FIRST with H1-I2 as its parameter,
        // the same flag FLASH_OP uses; the phase two flashes use USE_SEQ_X_CONSISTENCY with the
        // same parameter.
        recoverop_flashp2h2Step_CmdFlags.setOptionParameter(ContinuousCmdOption.CHECK_SEQ_X_CONSISTENCY_FIRST, SEQUENCEH1I2);        
        CommandAction recoverop_flashp2h2Action = new CommandAction(START_HWCMD, SEQUENCEI2H2, recoverop_flashp2h2Step_CmdFlags);
        recoverop_flashp2h2Step.actions.add(recoverop_flashp2h2Action);

        recoverop_flashp2h2Step.actions.add(new SetStatusMessageAction(new WaitingForPreparedMessage(SEQUENCEI2H2)));
        recoverop_flashp2h2Step.actions.add(new StepBreakOnErrorAction());
        // This is the last action of the step, so the role stays at H2*B, set by the step before,
        // unless the step reaches this action and sets H2*C.
        recoverop_flashp2h2Step.actions.add(new SessionProdRoleChangeAction(HOST_2_C));
        
        recoverOP.steps.add(recoverop_flashp2h2Step);

		operations.put(RECOVER_OP, recoverOP);
		
		/*Recover phase 2 op, on completion go to TA*/
		Operation recover_p2_OP = new Operation(RECOVER_PHASE2_OP);
        // Runs from Recovering when H2-I2 reports Prepared: it sets the role to H2*E, flashes
        // H2-I2, and then starts the copy polling thread; reaching the last action of the flash
        // step sets H2*B instead.
        recover_p2_OP.addStateTransition("complete","Target Available");
        
        Step recover_p2_OP_prodRoleChangeStep = new Step("INIT");
        recover_p2_OP_prodRoleChangeStep.actions.add(new SessionProdRoleChangeAction(HOST_2_E));
        recover_p2_OP.steps.add(recover_p2_OP_prodRoleChangeStep);        

		Step recoverop_p2_flashp2h2Step = new  Step("flash i2h2"); 
		CmdFlags recoverop__p2_flashp2h2Step_CmdFlags = ContinuousCmdOption.getCmdFlagsWithNoOptions();
		// USE_SEQ_X_CONSISTENCY with H1-I2 as its parameter is set on a freshly fetched flags
		// object, so the shared defaultCreateFlags is left without this parameter.
		recoverop__p2_flashp2h2Step_CmdFlags.setOptionParameter(ContinuousCmdOption.USE_SEQ_X_CONSISTENCY, SEQUENCEH1I2);
        
		CommandAction recoverop__p2_flashp2h2Action = new CommandAction(FLASH_HWCMD, SEQUENCEI2H2, recoverop__p2_flashp2h2Step_CmdFlags);
		recoverop_p2_flashp2h2Step.actions.add(recoverop__p2_flashp2h2Action);
		recoverop_p2_flashp2h2Step.actions.add(new StepBreakOnSuccessAction());
		recoverop_p2_flashp2h2Step.actions.add(new SessionProdRoleChangeAction(HOST_2_B));
		recover_p2_OP.steps.add(recoverop_p2_flashp2h2Step);
		
		Step recoverop_p2_fccopycompleteStep = new Step("Wait for I2->H2 background copy to complete");
		ThreadAction recoverop_p2_fccopycompleteAction = new ThreadAction(SEQUENCEI2H2, "com.ibm.csm.server.session.policy.actions.FCCopyCompletePolling");
		recoverop_p2_fccopycompleteStep.actions.add(recoverop_p2_fccopycompleteAction);
		recover_p2_OP.steps.add(recoverop_p2_fccopycompleteStep);
		
        operations.put(RECOVER_PHASE2_OP, recover_p2_OP);
		
		Operation recoverOPH2 = new Operation(RECOVER_OP_H2);
        // Fails over H1-H2, applies sequence action 2 to it, and sets the role to H1, so the
        // session ends in the Host 1 Target Available state, which offers Start H2->H1.
        recoverOPH2.addStateTransition("complete", "Target Available");

		Step recoverStepInitH2 = new Step(INIT_STEP);
		CommandAction recoverActionH2 = new CommandAction(RECOVER_HWCMD, SEQUENCEH1H2, ContinuousCmdOption.getCmdFlagsWithNoOptions());
		recoverStepInitH2.actions.add(recoverActionH2);
		recoverOPH2.steps.add(recoverStepInitH2);

		Step rec_dirChangeStepH2 = new Step("Direction Change After Recover");
		rec_dirChangeStepH2.actions.add(new SequenceAction(SEQUENCEH1H2, 2));
		recoverOPH2.steps.add(rec_dirChangeStepH2);

		Step rec_prodRoleChangeStepH2 = new Step("Production Role Change");
        rec_prodRoleChangeStepH2.actions.add(new SessionProdRoleChangeAction("H1"));
        recoverOPH2.steps.add(rec_prodRoleChangeStepH2);
		
		operations.put(RECOVER_OP_H2, recoverOPH2);
		
		Operation flash_op = new Operation(FLASH_OP);
		// FLASH_OP only starts H2-I2 and moves to Flashing; the flash itself is issued by
		// FLASHOP_PHASE2 once H2-I2 reports Prepared.
		flash_op.addStateTransition("success","Flashing");

        Step flashop_flashp2h2Step = new  Step(INIT_STEP); 
        CmdFlags flashop_flashp2h2Step_CmdFlags = ContinuousCmdOption.getCmdFlagsWithNoOptions();
        flashop_flashp2h2Step_CmdFlags.setOptionParameter(ContinuousCmdOption.CHECK_SEQ_X_CONSISTENCY_FIRST, SEQUENCEH1I2);    	

        CommandAction flashop_flashp2h2Action = new CommandAction(START_HWCMD, SEQUENCEI2H2 , flashop_flashp2h2Step_CmdFlags);
        flashop_flashp2h2Step.actions.add(flashop_flashp2h2Action);
        flashop_flashp2h2Step.actions.add(new SetStatusMessageAction(new WaitingForPreparedMessage(SEQUENCEI2H2)));
        flash_op.steps.add(flashop_flashp2h2Step);
                
		operations.put(FLASH_OP, flash_op);

		// Has no state transition; it flashes H2-I2 using H1-I2 consistency and then sets the role
		// to H1 in a separate step.
		Operation flash_op_phase2 = new Operation(FLASHOP_PHASE2);
		Step flashop_p2_flashp2h2Step = new  Step(INIT_STEP); 
		CmdFlags flashop_p2_flashp2h2Action_Cmdflags = ContinuousCmdOption.getCmdFlagsWithNoOptions();
		flashop_p2_flashp2h2Action_Cmdflags.setOptionParameter(ContinuousCmdOption.USE_SEQ_X_CONSISTENCY, SEQUENCEH1I2);
		CommandAction flashop_p2_flashp2h2Action = new CommandAction(FLASH_HWCMD, SEQUENCEI2H2, flashop_p2_flashp2h2Action_Cmdflags );
		flashop_p2_flashp2h2Step.actions.add(flashop_p2_flashp2h2Action);
        flash_op_phase2.steps.add(flashop_p2_flashp2h2Step);
         
        Step flashop_p2_prodRoleChangeStepH2 = new Step("Production Role Change H1");
        flashop_p2_prodRoleChangeStepH2.actions.add(new SessionProdRoleChangeAction("H1"));
        flash_op_phase2.steps.add(flashop_p2_prodRoleChangeStepH2);        
		
		operations.put(FLASHOP_PHASE2, flash_op_phase2);
			
		Operation reflash_op = new Operation(REFLASH_OP);
		Step reflashop_flashp2h2Step = new  Step(INIT_STEP); 
		// The start here takes CmdFlagOption.getCmdFlagsWithNoOptions(), unlike the
		// ContinuousCmdOption flags used for the other H2-I2 starts, and sets no consistency
		// parameter.
		CommandAction reflashop_flashp2h2Action = new CommandAction(START_HWCMD, SEQUENCEI2H2, CmdFlagOption.getCmdFlagsWithNoOptions());
		reflashop_flashp2h2Step.actions.add(reflashop_flashp2h2Action);
	    reflashop_flashp2h2Step.actions.add(new SetStatusMessageAction(new WaitingForPreparedMessage(SEQUENCEI2H2)));
        reflashop_flashp2h2Step.actions.add(new StepBreakOnSuccessAction());
        reflashop_flashp2h2Step.actions.add(new SessionProdRoleChangeAction(HOST_2_B));
        reflash_op.steps.add(reflashop_flashp2h2Step);
        
        // A separate step sets H2*C, after the first step's last action has set H2*B, so where the
        // operation stops decides which of the two roles is left.
        Step reflashop_prodRoleChangeStepH2_C = new Step("Production Role Change H2 C");
        reflashop_prodRoleChangeStepH2_C.actions.add(new SessionProdRoleChangeAction(HOST_2_C));
        reflash_op.steps.add(reflashop_prodRoleChangeStepH2_C);
		
        operations.put(REFLASH_OP, reflash_op);
		
		Operation reflash_p2_op = new Operation(REFLASH_PHASE2_OP);
        // Runs from the H2 and H2*C Flashing states when H2-I2 reports Prepared, and moves to
        // Target Available once its steps complete.
        reflash_p2_op.addStateTransition("complete","Target Available");
        
        Step reflashop_p2_flashp2h2Step = new  Step(INIT_STEP); 
		CmdFlags reflashop_p2_flashp2h2Action_Cmdflags = ContinuousCmdOption.getCmdFlagsWithNoOptions();
        reflashop_p2_flashp2h2Action_Cmdflags.setOptionParameter(ContinuousCmdOption.USE_SEQ_X_CONSISTENCY, SEQUENCEH1I2);
        CommandAction reflashop_p2_flashp2h2Action = new CommandAction(FLASH_HWCMD, SEQUENCEI2H2, reflashop_p2_flashp2h2Action_Cmdflags );
        reflashop_p2_flashp2h2Step.actions.add(reflashop_p2_flashp2h2Action);
        reflashop_p2_flashp2h2Step.actions.add(new StepBreakOnSuccessAction());
        reflashop_p2_flashp2h2Step.actions.add(new SessionProdRoleChangeAction(HOST_2_B));
        reflash_p2_op.steps.add(reflashop_p2_flashp2h2Step);

        Step reflash_p2_fccopycompleteStep = new Step("Wait for I2->H2 background copy to complete");
        ThreadAction reflash_p2_fccopycompleteAction = new ThreadAction(SEQUENCEI2H2, "com.ibm.csm.server.session.policy.actions.FCCopyCompletePolling");
        reflash_p2_fccopycompleteStep.actions.add(reflash_p2_fccopycompleteAction);
        reflash_p2_op.steps.add(reflash_p2_fccopycompleteStep);

        // After polling is started, the role becomes H2*C, whose Target Available state watches
        // for the "H2-I2_FC_COPY_COMPLETE" event.
        Step reflashop_prodRoleChangeStepH2 = new Step("Production Role Change H2 C");
        reflashop_prodRoleChangeStepH2.actions.add(new SessionProdRoleChangeAction(HOST_2_C));
        reflash_p2_op.steps.add(reflashop_prodRoleChangeStepH2);
        
		operations.put(REFLASH_PHASE2_OP, reflash_p2_op);
		
		Operation i2h2_copy_complete_OP = new Operation(I2H2_COPY_COMPLETE);
        Step i2h2_copy_complete_prodRoleChangeStep = new Step(INIT_STEP);
        // Triggered by the copy complete event in the H2*C and H2*E Target Available states; it
        // sets the role back to H2 and sets no state transition.
        i2h2_copy_complete_prodRoleChangeStep.actions.add(new SessionProdRoleChangeAction("H2"));
        i2h2_copy_complete_OP.steps.add(i2h2_copy_complete_prodRoleChangeStep);        
        
		operations.put(I2H2_COPY_COMPLETE, i2h2_copy_complete_OP);
		
		// The enable and re-enable operations each consist of a single production role change: H2
		// to H2*D, H1 to H1*B, H1*B back to H1 and H2*D back to H2.
		Operation enable_to_site_1_d_op = new Operation(ENABLE_TO_SITE_1_D_OP);
		Step enable_to_site_1_d_step = new Step(INIT_STEP);
		enable_to_site_1_d_step.actions.add(new SessionProdRoleChangeAction(HOST_2_D));
		enable_to_site_1_d_op.steps.add(enable_to_site_1_d_step);
		
		operations.put(ENABLE_TO_SITE_1_D_OP, enable_to_site_1_d_op);
		
		Operation enable_to_site_2_op = new Operation(ENABLE_TO_SITE_2_OP);
		Step enable_to_site_2_step = new Step(INIT_STEP);
		enable_to_site_2_step.actions.add(new SessionProdRoleChangeAction(HOST_1_B));
		enable_to_site_2_op.steps.add(enable_to_site_2_step);
		
		operations.put(ENABLE_TO_SITE_2_OP, enable_to_site_2_op);

		Operation reenable_to_site_1_op = new Operation(REENABLE_TO_SITE_1_OP);
		Step reenable_to_site_1_step = new Step(INIT_STEP);
		reenable_to_site_1_step.actions.add(new SessionProdRoleChangeAction("H1"));
		reenable_to_site_1_op.steps.add(reenable_to_site_1_step);

		operations.put(REENABLE_TO_SITE_1_OP, reenable_to_site_1_op);
		
		Operation reenable_to_site_2_d_op = new Operation(REENABLE_TO_SITE_2_D_OP);
		Step reenable_to_site_2_d_step = new Step(INIT_STEP);
		reenable_to_site_2_d_step.actions.add(new SessionProdRoleChangeAction("H2"));
		reenable_to_site_2_d_op.steps.add(reenable_to_site_2_d_step);
		
		operations.put(REENABLE_TO_SITE_2_D_OP, reenable_to_site_2_d_op);
		
		Operation check_for_bkgrd_copy_op = new Operation(CHECK_FOR_BKGRD_COPY_OP);
		// Runs from H2*C Recovering when H2-I2 reports Target Available: it sets the role to H2*E,
		// starts the polling thread and moves to Target Available.
		check_for_bkgrd_copy_op.addStateTransition("complete", "Target Available");
		Step check_fccopycompleteStep = new Step(INIT_STEP);
		check_fccopycompleteStep.actions.add(new SessionProdRoleChangeAction(HOST_2_E));
		check_for_bkgrd_copy_op.steps.add(check_fccopycompleteStep);
		
		Step check_fccopycomplete_startpollerStep = new Step("Start FCCopyCompletePolling");
		check_fccopycomplete_startpollerStep.actions.add(new ThreadAction(SEQUENCEI2H2, "com.ibm.csm.server.session.policy.actions.FCCopyCompletePolling"));
		check_for_bkgrd_copy_op.steps.add(check_fccopycomplete_startpollerStep);	   	
		operations.put(CHECK_FOR_BKGRD_COPY_OP, check_for_bkgrd_copy_op);
	}

}
