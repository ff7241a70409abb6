/*
 * Sets up the copy rules for a two-site synchronous session between roles H1 and H2 over a single
 * sequence, H1-H2, covering its license, user commands, options, sequence options, a state machine
 * and the operations that the states trigger. The build overrides fill inherited collections
 * (sequences, states, operations) that are linked only by string names. A state's user command or
 * event names an operation key and a starting step, and each operation carries its steps plus the
 * states to move to on outcomes such as complete, success or error. State tables are kept per
 * production role. The start and enable/disable operations switch the role between H1, H2 and
 * their *B forms, and the role decides which Prepared state holds and whether the HyperSwap
 * command is offered. Because every link is a string, a constant or literal renamed without its
 * counterpart no longer matches.
 */
package com.ibm.csm.common.policy.rules;

import com.ibm.csm.common.license.FeatureLicense;
import com.ibm.csm.common.options.MMFailIfTgtOnlineOption;
import com.ibm.csm.common.options.MMHyperswapOptions;
import com.ibm.csm.common.options.Options;
import com.ibm.csm.common.options.ZOSHardwareReservesOption;
import com.ibm.csm.common.options.ZOSSysplexOrSystemName;
import com.ibm.csm.common.policy.CommandAction;
import com.ibm.csm.common.policy.CopyRules;
import com.ibm.csm.common.policy.CopyRulesFormationException;
import com.ibm.csm.common.policy.Event;
import com.ibm.csm.common.policy.HyperswapAction;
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
import com.ibm.csm.common.policy.UserCommand;
import com.ibm.csm.common.policy.flags.CmdFlags;
import com.ibm.csm.common.policy.flags.ContinuousCmdOption;
import com.ibm.csm.common.policy.lib.SessionSteps;
import com.ibm.csm.common.policy.status.SetStatusMessageAction;
import com.ibm.csm.common.policy.status.WaitingForPreparedMessage;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * Declared final, so these rules are not extended. The constructor sets base-class fields, and the
 * build overrides below populate the inherited license, commands, options, sequences, states and
 * operations.
 */
public final class MMHyperswapRules extends CopyRules
{
   /**
    * Serialization version for instances of this class. Changing it makes instances serialized
    * under the old value fail to deserialize.
    */
   private static final long serialVersionUID = 17168131981100631l;

   public static final String NAME = "Basic HyperSwap";
   
   public static final String SHORT_NAME = "MMHyperswap";
   
   public static final String Z_OS_VERSION_NAME = "z/OS";

   /**
    * LICENSE is installed by buildLicense, and LICENSE_VERSION becomes requiredFeatureVersion in
    * the constructor.
    */
   private static final FeatureLicense LICENSE = FeatureLicense.FEATURE_FREE;
   
   private static final int LICENSE_VERSION = 3;

   /**
    * Name of the only sequence. It is the key in sequences, the sole entry of defpartSeqs and of
    * every state's participating list, and the target of every hardware, HyperSwap and sequence
    * action in buildOperations. Event names are also built from it, e.g. "ALL " + "H1-H2" +
    * "Prepared" gives "ALL H1-H2Prepared".
    */
   public static final String SEQUENCEH1H2    = "H1-H2";

  /**
   * Role names with the *B suffix. They key the second pair of state tables and the two HSIB
   * sequence options, and they are the production role set by the HSCMDAVAIL start and
   * enable-HyperSwap operations. buildStates writes the same strings as literals, so the two must
   * stay equal.
   */
  public static final String HOST_2_B        = "H2*B";

  public static final String HOST_1_B        = "H1*B";

  /**
   * The UserCommand entries in buildStates are keyed by these names, and CSRCvalidCmds lists all
   * five for the base class.
   */
  public static final String STARTH1H2_USERCMD     = "Start H1->H2";
  public static final String STARTH2H1_USERCMD     = "Start H2->H1";
  public static final String STOP_USERCMD          = "Stop";
  public static final String TERMINATE_USERCMD     = "Terminate";
  public static final String HYPERSWAP_USERCMD     = "HyperSwap";
  /**
   * Passed to the base class twice: by the constructor and again by buildValidCommands.
   */
  public static final String[] CSRCvalidCmds = {STARTH2H1_USERCMD, STARTH1H2_USERCMD, STOP_USERCMD, TERMINATE_USERCMD, HYPERSWAP_USERCMD };

  /**
   * Maps each site to the single role it holds: Site 1 to H1, Site 2 to H2.
   */
  public static final SessionSiteRoleMap[] sessionSites = {
                                                   new SessionSiteRoleMap("Site 1", new String[] {"H1"}),
                                                   new SessionSiteRoleMap("Site 2", new String[] {"H2"}) };
  /**
   * Plain role names. H1 is also the starting production role set in the constructor and the role
   * restored by Terminate.
   */
  public static final String[] roles = {"H1", "H2"};
  public static final String hwSupported[] = {"ESS", "DS6000", "DS8000"};
  
  /**
   * START_HWCMD, FREEZE_HWCMD, STOP_HWCMD, TERMINATE_HWCMD and THAW_HWCMD are passed to
   * CommandAction in buildOperations. HYPERSWAP_CMD goes to a HyperswapAction instead.
   */
  public static final String START_HWCMD          = "start";
  public static final String FREEZE_HWCMD  = "freeze";
  public static final String STOP_HWCMD      = "stop";
  public static final String TERMINATE_HWCMD       = "terminate";
  public static final String THAW_HWCMD    = "thaw";
  public static final String RECOVER_HWCMD    = "failover";
  public static final String HYPERSWAP_CMD    = "hyperswap";

  
  /**
   * Operation keys. START_OPH1 holds the value "START_OP", not its own name, so anything that
   * looks operations up by string must use the constant. The HSCMDAVAIL variants are the start
   * operations used from the *B Prepared states.
   */
  public static final String START_OPH1            = "START_OP";
  public static final String START_OPH1_HSCMDAVAIL = "START_OPH1_HSCMDAVAIL";
  public static final String START_OPH2            = "START_OPH2";
  public static final String START_OPH2_HSCMDAVAIL = "START_OPH2_HSCMDAVAIL";
  public static final String STOP_OP               = "STOP_OP";
  public static final String FREEZE_OP             = "FREEZE_OP";
  public static final String TERMINATE_OP          = "TERMINATE";
  public static final String HYPERSWAP_OP          = "HYPERSWAP_OP";

  /**
   * Operations run by the ENABLE_HYPERSWAP and DISABLE_HYPERSWAP events in the Prepared states.
   * Each one only switches the production role between a plain role and its *B form.
   */
  public static final String ENABLE_HYPERSWAP_H1_OP  = "ENABLE_HYPERSWAP_H1";
  public static final String DISABLE_HYPERSWAP_H1_OP = "DISABLE_HYPERSWAP_H1" ;
  public static final String ENABLE_HYPERSWAP_H2_OP  = "ENABLE_HYPERSWAP_H2";
  public static final String DISABLE_HYPERSWAP_H2_OP = "DISABLE_HYPERSWAP_H2" ;
  
  /**
   * Step names. INIT_STEP names the first step of most operations and is the step passed by every
   * UserCommand and Event in buildStates. The terminate operation writes its first step as the
   * literal "INIT", which equals this value.
   */
  public static final String INIT_STEP            = "INIT";
  public static final String STOP_STEP            = "STOP";
  public static final String TERMINATE_STEP       = "TERMINATE_STEP";

  /**
   * FREEZE_STEP and THAW_STEP name the two steps of FREEZE_OP. The next two are action names given
   * to HyperswapAction: the first by the start operations, the second by Stop and Terminate.
   */
  public static final String FREEZE_STEP  = "FREEZE";
  public static final String THAW_STEP    = "THAW";
  public static final String REMOVE_TARGET_AVAILABLE_INCONSISTENT_PAIRS = "Remove TA Inconsistent Pairs";
  public static final String PURGE_ACTION =  "Purge Action";
  public static final String UNEXPECTED_SUSPEND = "UNEXPECTED Suspend";
  
  /**
   * Event names handled in the Prepared states. ENABLE_HYPERSWAP is handled in the H1 and H2
   * tables, and DISABLE_HYPERSWAP in the H1*B and H2*B tables.
   */
  public static final String ENABLE_HYPERSWAP      = "ENABLE_HYPERSWAP";
  public static final String DISABLE_HYPERSWAP     = "DISABLE_HYPERSWAP";
  
  public static final String UNKNOWN_STATE = "Unknown";
  
  
  /**
   * Create flags (full copy, synchronous, no cascading) shared as one instance by all three
   * sequence options and by every hardware start command in the start operations.
   */
  private static final CmdFlags defaultCreateFlags = new CmdFlags(ContinuousCmdOption.FULL_COPY,
                                                                  ContinuousCmdOption.SYNCHRONOUS,
                                                                  ContinuousCmdOption.NO_CASCADING);
      
  /**
   * Participating sequences handed to the base constructor. The static block fills it during class
   * initialisation, which finishes before any instance is constructed, so the constructor always
   * sees H1-H2 in it.
   */
  private static final ArrayList<String> defpartSeqs = new ArrayList<String>();
  static
  {
    defpartSeqs.add(SEQUENCEH1H2);
  }

  /**
   * Anonymous ArrayList subclass whose instance initializer adds nothing, so the list starts
   * empty; entries would go inside the inner braces. The constructor passes this one static list
   * to setListOfPropertyEnabledOptions.
   */
  public static ArrayList<String> PROP_ENABLED_OPTIONS = new ArrayList<String>() {
   { 
   }   
};  

  /**
   * Hands identity, valid commands, supported hardware, sites, roles, the "Synchronous" label and
   * defpartSeqs to CopyRules. It then sets the fields the base class reads: freeze allowed,
   * license version 3, the checker class, FIXEDBLK volumes excluded, the options sequence and H1
   * as the starting production role.
   */
  public MMHyperswapRules()
  {
      super(NAME, SHORT_NAME, "HSIB", 2, CSRCvalidCmds, hwSupported, sessionSites, roles, "Synchronous" , defpartSeqs);
      this.setAllowfreeze(true);

      this.requiredFeatureVersion = LICENSE_VERSION;
      // The checker is given as a fully qualified class name in a string, so the compiler does not
      // check that such a class exists.
      this.setCheckCmdClass("com.ibm.csm.server.checkcmd.HSIBCmdChecker");
      this.unsupportedVolumeTypes  = new String[] { "FIXEDBLK"};
      // Options are taken from the one sequence, H1-H2, the same name under which buildSequences
      // stores it.
      this.setSeqForOptions(SEQUENCEH1H2);    
      this.setStartingProductionRole("H1");
      this.setListOfPropertyEnabledOptions(PROP_ENABLED_OPTIONS);    
  }

  /** 
   * Get an ArrayList of states for which an Add Copy Set command is currently restricted.
   */
  protected List<String> getRestrictedAddCopySetStates()
  {
    // Returns a new empty list on each call, so no state restricts Add Copy Set. A caller that
    // adds to the result changes nothing kept here.
    return new ArrayList<String>();
  }

  @Override
  protected void buildLicense()
  {
    super.setLicense(LICENSE);
  }

  @Override
  protected void buildValidCommands()
  {
    // The same array the constructor already passed to super, so the two sources agree.
    super.setValidCmds(CSRCvalidCmds);
  }

  @Override
  protected void buildOptions()
  {
    // Hashtable rejects null keys and values, so every option put here must be non-null. The
    // MMHYPER entry is a new MMHyperswapOptions on each call, while two entries reuse shared
    // option constants and the reserves option is created set to false.
    Hashtable<String, Options> options = new Hashtable<String, Options>();
    Options hyperOptions = new MMHyperswapOptions();
    options.put("MMHYPER", hyperOptions);
    options.put("ZOSSysplexOrSystemName", ZOSSysplexOrSystemName.NONE);
    options.put("Hardware Reserves", new ZOSHardwareReservesOption(false));
    options.put("FAIL_IF_TGT_ONLINE", MMFailIfTgtOnlineOption.FAIL_IF_TGT_ONLINE_SET);

    super.setOptions(options);
  }

  @Override
  protected void buildSequences()
  {
    // H1-H2(ForwBack)

    Sequence sequenceAB = new Sequence(SEQUENCEH1H2, "HSIB", "HSIB", 0, 1, getRoles()[0], getRoles()[1]);

    // Built between getRoles()[0] and getRoles()[1], with "HSIB" for both type arguments, and
    // flagged HyperSwap capable before any option is added.
    sequenceAB.setHyperswapable(true);

    // Sequence options are keyed by option combination. The null key holds the default, created
    // with copy type "MM", while the H1*B and H2*B keys both use "HSIB". All three share
    // defaultCreateFlags and pass true.
    String optionCombo = null;
    
    sequenceAB.addSequenceOption(optionCombo, new SequenceOptions(true, defaultCreateFlags, "MM"));
    
    optionCombo = MMHyperswapRules.HOST_1_B;

    sequenceAB.addSequenceOption(optionCombo, new SequenceOptions(true, defaultCreateFlags, "HSIB"));

    optionCombo = MMHyperswapRules.HOST_2_B;

    sequenceAB.addSequenceOption(optionCombo, new SequenceOptions(true, defaultCreateFlags, "HSIB"));

    // Stored under SEQUENCEH1H2, the name every state and action uses to refer to it.
    sequences.put(SEQUENCEH1H2, sequenceAB);
  }
  
  @Override
  protected void buildStates()
  {
    // Four tables, one per production role, each mapping a state name to its State. They are keyed
    // by the same role strings that SessionProdRoleChangeAction sets in buildOperations. Several
    // State objects are put into more than one table, so editing a shared object changes it for
    // every role that holds it.
    Hashtable<String, State> statesH1 = new Hashtable<String, State>();
    states.put("H1", statesH1);
    Hashtable<String, State> statesH2  = new Hashtable<String, State>();
    states.put("H2", statesH2);
    Hashtable<String, State> statesH1_B = new Hashtable<String, State>();
    states.put("H1*B", statesH1_B);
    Hashtable<String, State> statesH2_B  = new Hashtable<String, State>();
    states.put("H2*B", statesH2_B);

    // One participating-sequence list, shared by reference by every State below.
    ArrayList<String> functionalSeqs = new ArrayList<String>();
    functionalSeqs.add(SEQUENCEH1H2);

    // Defined is a single object placed in all four tables, and it offers only Start H1->H2. From
    // Defined, therefore, a session can be started only in the H1 direction, whatever its role.
    State stateDefined = new State("Defined");
    stateDefined.setParticipatingSeqs(functionalSeqs);
    stateDefined.userCommands.put(STARTH1H2_USERCMD, new UserCommand(STARTH1H2_USERCMD, START_OPH1, INIT_STEP));
    statesH1.put("Defined", stateDefined);
    statesH1_B.put("Defined", stateDefined);
    statesH2.put("Defined", stateDefined);
    statesH2_B.put("Defined", stateDefined);

    // Preparing for H1 and H1*B. Its events map sequence-wide conditions to target states:
    // prepared goes to Prepared, defined goes to Defined, and unknown or suspended goes to
    // Suspended. For example, eventName is "ALL H1-H2Prepared", with no space between the sequence
    // name and the state.
    State statePreparing = new State("Preparing");
    statePreparing.setParticipatingSeqs(functionalSeqs);
    statePreparing.userCommands.put(STARTH1H2_USERCMD, new UserCommand(STARTH1H2_USERCMD, START_OPH1, INIT_STEP));
    statePreparing.userCommands.put(STOP_USERCMD, new UserCommand(STOP_USERCMD, STOP_OP, INIT_STEP));
    statePreparing.userCommands.put(TERMINATE_USERCMD, new UserCommand(TERMINATE_USERCMD, TERMINATE_OP, INIT_STEP));
    String eventName = "ALL " + SEQUENCEH1H2 + "Prepared";
    statePreparing.events.put(eventName,
                              new SessionStateChangeEvent(eventName,
                                                          "Prepared"));
    String defEventName = "ALL " + SEQUENCEH1H2 + "Defined";
    statePreparing.events.put(defEventName,
                              new SessionStateChangeEvent(defEventName,
                                                          "Defined"));
    
    // A fixed event name that also leads to Defined. It does not contain the sequence name, so it
    // stays the same if SEQUENCEH1H2 changes.
    statePreparing.events.put("ALL SEQUENCES DEFINED",
                              new SessionStateChangeEvent("ALL SEQUENCES DEFINED",
                                                          "Defined"));
    // Unknown also leads to Suspended, but passes an extra true that the Suspended event does not.
    // What that flag does is handled inside SessionStateChangeEvent.
    String prepingunkEventName = "ALL " + SEQUENCEH1H2 +  "Unknown";  
    statePreparing.events.put(prepingunkEventName,
                              new SessionStateChangeEvent(prepingunkEventName,
                                                          "Suspended",
                                                          true));
    
    String susEventNameH1 = "ALL " + SEQUENCEH1H2 + "Suspended";
    statePreparing.events.put(susEventNameH1,
                              new SessionStateChangeEvent(susEventNameH1,
                                                          "Suspended"));
    // Registered under both H1 and H1*B, so either role reaches the same Preparing object.
    statesH1.put("Preparing", statePreparing);
    statesH1_B.put("Preparing", statePreparing);
    
    // Same events as the H1 Preparing state, but Start H2->H1 replaces Start H1->H2, so H2 and
    // H2*B sessions restart in their own direction.
    State statePreparingH2 = new State("Preparing");
    statePreparingH2.setParticipatingSeqs(functionalSeqs);
    statePreparingH2.userCommands.put(STARTH2H1_USERCMD, new UserCommand(STARTH2H1_USERCMD, START_OPH2, INIT_STEP));
    statePreparingH2.userCommands.put(STOP_USERCMD, new UserCommand(STOP_USERCMD, STOP_OP, INIT_STEP));
    statePreparingH2.userCommands.put(TERMINATE_USERCMD, new UserCommand(TERMINATE_USERCMD, TERMINATE_OP, INIT_STEP));
    String eventNameH2 = "ALL " + SEQUENCEH1H2 + "Prepared";
    statePreparingH2.events.put(eventNameH2,
                              new SessionStateChangeEvent(eventNameH2,
                                                          "Prepared"));
    String defEventNameH2 = "ALL " + SEQUENCEH1H2 + "Defined";
    statePreparingH2.events.put(defEventNameH2,
                              new SessionStateChangeEvent(defEventNameH2,
                                                          "Defined"));
   
    statePreparingH2.events.put("ALL SEQUENCES DEFINED",
                                new SessionStateChangeEvent("ALL SEQUENCES DEFINED",
                                                            "Defined"));
    
    String prepingunkEventNameH2 = "ALL " + SEQUENCEH1H2 +  "Unknown";  
    statePreparingH2.events.put(prepingunkEventNameH2,
                                new SessionStateChangeEvent(prepingunkEventNameH2,
                                                            "Suspended",
                                                            true));
    
    String susEventNameH2 = "ALL " + SEQUENCEH1H2 + "Suspended";
    statePreparingH2.events.put(susEventNameH2,
                              new SessionStateChangeEvent(susEventNameH2,
                                                          "Suspended"));
    statesH2.put("Preparing", statePreparingH2);
    statesH2_B.put("Preparing", statePreparingH2);
    
    
    //Prepared state
    State statePrepared = new State("Prepared");
    // Prepared for plain H1. It has no prepared event of its own, since it is already there. SOME
    // COPY SETS SUSPENDED OR DEFINED sends it back to Preparing.
    statePrepared.setParticipatingSeqs(functionalSeqs);
    statePrepared.userCommands.put(STARTH1H2_USERCMD, new UserCommand(STARTH1H2_USERCMD, START_OPH1, INIT_STEP));
    statePrepared.userCommands.put(STOP_USERCMD, new UserCommand(STOP_USERCMD, STOP_OP, INIT_STEP));
    statePrepared.userCommands.put(TERMINATE_USERCMD, new UserCommand(TERMINATE_USERCMD, TERMINATE_OP, INIT_STEP));
    String prepdefEventName = "ALL " + SEQUENCEH1H2 + "Defined";
    statePrepared.events.put(prepdefEventName,
                              new SessionStateChangeEvent(prepdefEventName,
                                                          "Defined"));
    statePrepared.events.put("ALL SEQUENCES DEFINED",
                             new SessionStateChangeEvent("ALL SEQUENCES DEFINED",
                                                         "Defined"));
   
    String prepunkEventName = "ALL " + SEQUENCEH1H2 +  "Unknown";  
    statePrepared.events.put(prepunkEventName ,
                              new SessionStateChangeEvent(prepunkEventName,
                                                          "Suspended",
                                                          true));
    
    
    String susEventNameH1Prep = "ALL " + SEQUENCEH1H2 + "Suspended";
    statePrepared.events.put(susEventNameH1Prep,
                             new SessionStateChangeEvent(susEventNameH1Prep,
                                                         "Suspended"));
    
    // This event name is reused, unchanged, in the other three Prepared states.
    String susEventNameSuspendedOrDefined = "HYPERSWAP SOME COPY SETS SUSPENDED OR DEFINED";
    statePrepared.events.put(susEventNameSuspendedOrDefined,
            new SessionStateChangeEvent(susEventNameSuspendedOrDefined,
                    "Preparing"));
    
    // Unlike the others this is a plain Event: it runs ENABLE_HYPERSWAP_H1_OP from INIT_STEP
    // instead of naming a target state. That operation sets the production role to H1*B, whose
    // table holds statePrepared_B as Prepared.
    String H1_HyperswapCapableEventName = ENABLE_HYPERSWAP;
    statePrepared.events.put(H1_HyperswapCapableEventName,
                             new Event(H1_HyperswapCapableEventName,
                                       ENABLE_HYPERSWAP_H1_OP,
                                       INIT_STEP));
    
    statesH1.put("Prepared", statePrepared);
    
    
     //Prepared state
    State statePreparedH2 = new State("Prepared");
    // Mirror of statePrepared for H2. It offers Start H2->H1, and its ENABLE_HYPERSWAP runs
    // ENABLE_HYPERSWAP_H2_OP, which sets the role to H2*B.
    statePreparedH2.setParticipatingSeqs(functionalSeqs);
    statePreparedH2.userCommands.put(STARTH2H1_USERCMD, new UserCommand(STARTH2H1_USERCMD, START_OPH2, INIT_STEP));
    statePreparedH2.userCommands.put(STOP_USERCMD, new UserCommand(STOP_USERCMD, STOP_OP, INIT_STEP));
    statePreparedH2.userCommands.put(TERMINATE_USERCMD, new UserCommand(TERMINATE_USERCMD, TERMINATE_OP, INIT_STEP));
    String prepH2defEventName = "ALL " + SEQUENCEH1H2 + "Defined";
    statePreparedH2.events.put(prepH2defEventName,
                              new SessionStateChangeEvent(prepH2defEventName,
                                                          "Defined"));
    statePreparedH2.events.put("ALL SEQUENCES DEFINED",
                               new SessionStateChangeEvent("ALL SEQUENCES DEFINED",
                                                           "Defined"));
   
    String prepunkEventNameH2 = "ALL " + SEQUENCEH1H2 +  "Unknown";  
    statePreparedH2.events.put(prepunkEventNameH2 ,
                              new SessionStateChangeEvent(prepunkEventNameH2,
                                                          "Suspended",
                                                          true));
    
    String susEventNameH2Prep = "ALL " + SEQUENCEH1H2 + "Suspended";
    statePreparedH2.events.put(susEventNameH2Prep,
                               new SessionStateChangeEvent(susEventNameH2Prep,
                                                           "Suspended"));
   
    statePreparedH2.events.put(susEventNameSuspendedOrDefined,
            new SessionStateChangeEvent(susEventNameSuspendedOrDefined,
                    "Preparing"));
   
    String H2_HyperswapCapableEventName = ENABLE_HYPERSWAP;
    statePreparedH2.events.put(H2_HyperswapCapableEventName,
                               new Event(H2_HyperswapCapableEventName,
                                         ENABLE_HYPERSWAP_H2_OP,
                                         INIT_STEP));
    
    
    statesH2.put("Prepared", statePreparedH2);
    
    //Prepared state
    State statePrepared_B = new State("Prepared");
    // Prepared for H1*B, the only H1-side state that offers the HyperSwap command. Its Start runs
    // START_OPH1_HSCMDAVAIL, which ends with role H1*B instead of H1, so a restart keeps the *B
    // role.
    statePrepared_B.setParticipatingSeqs(functionalSeqs);
    statePrepared_B.userCommands.put(STARTH1H2_USERCMD, new UserCommand(STARTH1H2_USERCMD, START_OPH1_HSCMDAVAIL, INIT_STEP));
    statePrepared_B.userCommands.put(STOP_USERCMD, new UserCommand(STOP_USERCMD, STOP_OP, INIT_STEP));
    statePrepared_B.userCommands.put(TERMINATE_USERCMD, new UserCommand(TERMINATE_USERCMD, TERMINATE_OP, INIT_STEP));
    // HYPERSWAP_OP is reachable only from this state and statePreparedH2_B.
    statePrepared_B.userCommands.put(HYPERSWAP_USERCMD, new UserCommand(HYPERSWAP_USERCMD, HYPERSWAP_OP, INIT_STEP));
    String prepdefEventName_B = "ALL " + SEQUENCEH1H2 + "Defined";
    statePrepared_B.events.put(prepdefEventName_B,
                              new SessionStateChangeEvent(prepdefEventName_B,
                                                          "Defined"));
    statePrepared_B.events.put("ALL SEQUENCES DEFINED",
                               new SessionStateChangeEvent("ALL SEQUENCES DEFINED",
                                                           "Defined"));
    
    String prepunkEventName_B = "ALL " + SEQUENCEH1H2 +  "Unknown";  
    statePrepared_B.events.put(prepunkEventName_B ,
                              new SessionStateChangeEvent(prepunkEventName_B,
                                                          "Suspended",
                                                          true));
    
    
    String susEventNameH1_B_Prep = "ALL " + SEQUENCEH1H2 + "Suspended";
    statePrepared_B.events.put(susEventNameH1_B_Prep,
                               new SessionStateChangeEvent(susEventNameH1_B_Prep,
                                                           "Suspended"));
    
   
    statePrepared_B.events.put(susEventNameSuspendedOrDefined,
            new SessionStateChangeEvent(susEventNameSuspendedOrDefined,
                    "Preparing"));
    
    // DISABLE_HYPERSWAP reverses the enable path: DISABLE_HYPERSWAP_H1_OP sets the role back to
    // H1, whose Prepared state has no HyperSwap command.
    String H1_B_HyperswapCapableEventName = DISABLE_HYPERSWAP;
    statePrepared_B.events.put(H1_B_HyperswapCapableEventName,
                                new Event(H1_B_HyperswapCapableEventName,
                                          DISABLE_HYPERSWAP_H1_OP,
                                          INIT_STEP));
    
    statesH1_B.put("Prepared", statePrepared_B);
    
    //Prepared state
    State statePreparedH2_B = new State("Prepared");
    // H2*B counterpart of statePrepared_B, using START_OPH2_HSCMDAVAIL for Start and
    // DISABLE_HYPERSWAP_H2_OP for the disable event.
    statePreparedH2_B.setParticipatingSeqs(functionalSeqs);
    statePreparedH2_B.userCommands.put(STARTH2H1_USERCMD, new UserCommand(STARTH2H1_USERCMD, START_OPH2_HSCMDAVAIL, INIT_STEP));
    statePreparedH2_B.userCommands.put(STOP_USERCMD, new UserCommand(STOP_USERCMD, STOP_OP, INIT_STEP));
    statePreparedH2_B.userCommands.put(TERMINATE_USERCMD, new UserCommand(TERMINATE_USERCMD, TERMINATE_OP, INIT_STEP));
    statePreparedH2_B.userCommands.put(HYPERSWAP_USERCMD, new UserCommand(HYPERSWAP_USERCMD, HYPERSWAP_OP, INIT_STEP));
    String prepH2defEventName_B = "ALL " + SEQUENCEH1H2 + "Defined";
    statePreparedH2_B.events.put(prepH2defEventName_B,
                              new SessionStateChangeEvent(prepH2defEventName_B,
                                                          "Defined"));
  
    statePreparedH2_B.events.put("ALL SEQUENCES DEFINED",
                                 new SessionStateChangeEvent("ALL SEQUENCES DEFINED",
                                                             "Defined"));
    
    String prepunkEventNameH2_B = "ALL " + SEQUENCEH1H2 +  "Unknown";  
    statePreparedH2_B.events.put(prepunkEventNameH2_B ,
                               new SessionStateChangeEvent(prepunkEventNameH2_B,
                                                           "Suspended",
                                                           true));
    
    String susEventNameH2_B_Prep = "ALL " + SEQUENCEH1H2 + "Suspended";
    statePreparedH2_B.events.put(susEventNameH2_B_Prep,
                                 new SessionStateChangeEvent(susEventNameH2_B_Prep,
                                                             "Suspended"));
 
    statePreparedH2_B.events.put(susEventNameSuspendedOrDefined,
            new SessionStateChangeEvent(susEventNameSuspendedOrDefined,
                    "Preparing"));
    
    String H2_B_HyperswapCapableEventName = DISABLE_HYPERSWAP;
    statePreparedH2_B.events.put(H2_B_HyperswapCapableEventName,
                               new Event(H2_B_HyperswapCapableEventName,
                                         DISABLE_HYPERSWAP_H2_OP,
                                         INIT_STEP));
   
    statesH2_B.put("Prepared", statePreparedH2_B);

    
    // Suspended state
    State stateSuspendedH1 = new State("Suspended");
    // Suspended for H1 and H1*B. It offers Start and Terminate but no Stop. It moves to Preparing
    // on copying-but-not-recoverable, to Prepared, or to Defined.
    stateSuspendedH1.setParticipatingSeqs(functionalSeqs);
    stateSuspendedH1.userCommands.put(STARTH1H2_USERCMD, new UserCommand(STARTH1H2_USERCMD, START_OPH1, INIT_STEP));
    stateSuspendedH1.userCommands.put(TERMINATE_USERCMD, new UserCommand(TERMINATE_USERCMD, TERMINATE_OP, INIT_STEP));
     String susdefEventName = "ALL " + SEQUENCEH1H2 + "Defined";
    stateSuspendedH1.events.put(susdefEventName,
                              new SessionStateChangeEvent(susdefEventName,
                                                          "Defined"));
   
    stateSuspendedH1.events.put("ALL SEQUENCES DEFINED",
                                new SessionStateChangeEvent("ALL SEQUENCES DEFINED","Defined"));
    
    String susprepEventName = "ALL " + SEQUENCEH1H2 + "Prepared";
    stateSuspendedH1.events.put(susprepEventName,
                              new SessionStateChangeEvent(susprepEventName,
                                                          "Prepared"));
    
     // This suffix begins with a space, so the key is "ALL H1-H2 COPYING BUT NOT RECOVERABLE",
     // unlike the other suffixes, which join the sequence name directly.
     String suspreingEventName = "ALL " + SEQUENCEH1H2 + " COPYING BUT NOT RECOVERABLE";
     stateSuspendedH1.events.put(suspreingEventName,
                               new SessionStateChangeEvent(suspreingEventName,
                                                           "Preparing"));
    
    statesH1.put("Suspended", stateSuspendedH1);
    statesH1_B.put("Suspended", stateSuspendedH1);
    
    
    // Suspended state
    State stateSuspendedH2 = new State("Suspended");
    // Suspended for H2 and H2*B, with the same events as the H1 version and Start H2->H1 instead.
    stateSuspendedH2.setParticipatingSeqs(functionalSeqs);
    stateSuspendedH2.userCommands.put(STARTH2H1_USERCMD, new UserCommand(STARTH2H1_USERCMD, START_OPH2, INIT_STEP));
    stateSuspendedH2.userCommands.put(TERMINATE_USERCMD, new UserCommand(TERMINATE_USERCMD, TERMINATE_OP, INIT_STEP));
    String susH2defEventName = "ALL " + SEQUENCEH1H2 + "Defined";
    stateSuspendedH2.events.put(susH2defEventName,
                              new SessionStateChangeEvent(susH2defEventName,
                                                          "Defined"));
    stateSuspendedH2.events.put("ALL SEQUENCES DEFINED",
                                new SessionStateChangeEvent("ALL SEQUENCES DEFINED",
                                                            "Defined"));
    String susprepH2EventName = "ALL " + SEQUENCEH1H2 + "Prepared";
    stateSuspendedH2.events.put(susprepH2EventName,
                              new SessionStateChangeEvent(susprepH2EventName,
                                                          "Prepared"));
    String suspreingH2EventName = "ALL " + SEQUENCEH1H2 + " COPYING BUT NOT RECOVERABLE";
    stateSuspendedH2.events.put(suspreingH2EventName,
                              new SessionStateChangeEvent(suspreingH2EventName,
                                                          "Preparing"));
    
    
    statesH2.put("Suspended", stateSuspendedH2);
    statesH2_B.put("Suspended", stateSuspendedH2);
    

    // Target Available state
    State statetgtAvailH1 = new State("Target Available");
    // Target Available registers no events here, only Start H1->H2 and Terminate. It is shared by
    // H1 and H1*B.
    statetgtAvailH1.setParticipatingSeqs(functionalSeqs);
    statetgtAvailH1.userCommands.put(STARTH1H2_USERCMD, new UserCommand(STARTH1H2_USERCMD, START_OPH1, INIT_STEP));
    statetgtAvailH1.userCommands.put(TERMINATE_USERCMD, new UserCommand(TERMINATE_USERCMD, TERMINATE_OP, INIT_STEP));
    
    statesH1.put("Target Available", statetgtAvailH1);
    statesH1_B.put("Target Available", statetgtAvailH1);
    

    // Target Available state
    State statetgtAvailH2 = new State("Target Available");
    // H2 and H2*B version, offering Start H2->H1 and Terminate.
    statetgtAvailH2.setParticipatingSeqs(functionalSeqs);
    statetgtAvailH2.userCommands.put(STARTH2H1_USERCMD, new UserCommand(STARTH2H1_USERCMD, START_OPH2, INIT_STEP));
    statetgtAvailH2.userCommands.put(TERMINATE_USERCMD, new UserCommand(TERMINATE_USERCMD, TERMINATE_OP, INIT_STEP));
   
    statesH2.put("Target Available", statetgtAvailH2);
    statesH2_B.put("Target Available", statetgtAvailH2);   
   
  }
  
  @Override
  protected void buildOperations() throws CopyRulesFormationException
  {
    // start h1->h2 OP
    Operation activeModeInit = new Operation(START_OPH1);
    // Start H1->H2 moves to Preparing on complete and runs five steps in order: remove
    // target-available inconsistent pairs, a direction-change SequenceAction, a load test, the
    // hardware start with a waiting-for-prepared status, and a production role change to H1.
    activeModeInit.addStateTransition("complete",
                                      "Preparing");
    
    Step removeTargetAvailableInconsistentPairs = new Step(INIT_STEP);
    HyperswapAction removeTAncPairsAction = new HyperswapAction(REMOVE_TARGET_AVAILABLE_INCONSISTENT_PAIRS, SEQUENCEH1H2);
    removeTargetAvailableInconsistentPairs.actions.add(removeTAncPairsAction);
    activeModeInit.steps.add(removeTargetAvailableInconsistentPairs);

    Step startH1_dirChangeStep = new Step("Direction Change After Recover");
    // The H1 start operations pass 2 here and the H2 ones pass 3. That value and the final role
    // are what separate the two directions' otherwise matching steps.
    SequenceAction startH1_seqAction = new SequenceAction(SEQUENCEH1H2, 2);
    startH1_dirChangeStep.actions.add(startH1_seqAction);
    activeModeInit.steps.add(startH1_dirChangeStep);
    
    //Load Test H1->H2
    activeModeInit.addStep(SessionSteps.multiActionStep("Load test H1->H2",
                                                      SessionSteps.runHyperswapAction("LOAD_TEST").on(SEQUENCEH1H2),
                                                      SessionSteps.stopRunningOpIfAnErrorHasOccurred())); 
    
    
    // The load test step just before this one ends with stopRunningOpIfAnErrorHasOccurred, which
    // sits ahead of this hardware start in step order.
    Step activeModeInitStepInit = new Step("Issue Start");

    CommandAction startABAction = new CommandAction(START_HWCMD, SEQUENCEH1H2, defaultCreateFlags);

    activeModeInitStepInit.actions.add(startABAction);
    activeModeInitStepInit.actions.add(new SetStatusMessageAction(new WaitingForPreparedMessage(SEQUENCEH1H2)));
    activeModeInit.steps.add(activeModeInitStepInit);

    Step start_prodRoleChangeStepH1 = new Step("Change prod role HOST 1");
    SessionProdRoleChangeAction start_roleChangeActionH1 = new SessionProdRoleChangeAction("H1");
    start_prodRoleChangeStepH1.actions.add(start_roleChangeActionH1);
    activeModeInit.steps.add(start_prodRoleChangeStepH1);
    // Operations are stored under the same strings the UserCommand and Event entries pass;
    // START_OPH1 is stored as "START_OP".
    operations.put(START_OPH1, activeModeInit);
    
    // Start variant used from the H1*B Prepared state. It has the same first two steps and start
    // command, but no load test step and no waiting-for-prepared message, and it sets role H1*B
    // rather than H1.
    Operation activeModeInitHscmdavail = new Operation(START_OPH1_HSCMDAVAIL);
    activeModeInitHscmdavail.addStateTransition("complete",
                                      "Preparing");
    
    Step removeTargetAvailableInconsistentPairshscmdavil= new Step(INIT_STEP);
    HyperswapAction removeTAncPairsActionHscmdavail = new HyperswapAction(REMOVE_TARGET_AVAILABLE_INCONSISTENT_PAIRS, SEQUENCEH1H2);
    removeTargetAvailableInconsistentPairshscmdavil.actions.add(removeTAncPairsActionHscmdavail);
    activeModeInitHscmdavail.steps.add(removeTargetAvailableInconsistentPairshscmdavil);

    Step startH1_hsmdavail_dirChangeStep = new Step("Direction Change After Recover");
    SequenceAction startH1_hscmdavail_seqAction = new SequenceAction(SEQUENCEH1H2, 2);
    startH1_hsmdavail_dirChangeStep.actions.add(startH1_hscmdavail_seqAction);
    activeModeInitHscmdavail.steps.add(startH1_hsmdavail_dirChangeStep);
    
    
    Step activeModeInitStepInitHscmdavail = new Step("Issue Start");

    CommandAction startABActionHscmdavail = new CommandAction(START_HWCMD, SEQUENCEH1H2, defaultCreateFlags);

    activeModeInitStepInitHscmdavail.actions.add(startABActionHscmdavail);
    activeModeInitHscmdavail.steps.add(activeModeInitStepInitHscmdavail);
    
    Step start_prodRoleChangeStepH1Hscmdavail = new Step("Change prod role HOST 1 HSCMDAVAIL");
    SessionProdRoleChangeAction start_roleChangeActionH1Hscmdavail = new SessionProdRoleChangeAction("H1*B");
    start_prodRoleChangeStepH1Hscmdavail.actions.add(start_roleChangeActionH1Hscmdavail);
    activeModeInitHscmdavail.steps.add(start_prodRoleChangeStepH1Hscmdavail);
    
    operations.put(START_OPH1_HSCMDAVAIL, activeModeInitHscmdavail);
    
   
    
    // start h2->h1 OP
    Operation startOpH2 = new Operation(START_OPH2);
    // Start H2->H1 has the same shape as START_OPH1, but uses SequenceAction value 3 and final
    // role H2. Its load test step carries the label "Load test H1->H2".
    startOpH2.addStateTransition("complete",
                                 "Preparing");

    Step removeTargetAvailableInconsistentPairsH2 = new Step(INIT_STEP);
    HyperswapAction removeTAncPairsActionH2 = new HyperswapAction(REMOVE_TARGET_AVAILABLE_INCONSISTENT_PAIRS, SEQUENCEH1H2);
    removeTargetAvailableInconsistentPairsH2.actions.add(removeTAncPairsActionH2);
    startOpH2.steps.add(removeTargetAvailableInconsistentPairsH2);
   
    
    Step startH2_dirChangeStep = new Step("Direction Change After Recover");
    SequenceAction startH2_seqAction = new SequenceAction(SEQUENCEH1H2, 3);
    startH2_dirChangeStep.actions.add(startH2_seqAction);
    startOpH2.steps.add(startH2_dirChangeStep);
    
  //Load Test H2->H1
    startOpH2.addStep(SessionSteps.multiActionStep("Load test H1->H2",
                                                        SessionSteps.runHyperswapAction("LOAD_TEST").on(SEQUENCEH1H2),
                                                        SessionSteps.stopRunningOpIfAnErrorHasOccurred())); 
    
    Step startOpH2StepInit = new Step("Issue Start");

    CommandAction startABActionH2 = new CommandAction(START_HWCMD, SEQUENCEH1H2, defaultCreateFlags);

    startOpH2StepInit.actions.add(startABActionH2);
    startOpH2StepInit.actions.add(new SetStatusMessageAction(new WaitingForPreparedMessage(SEQUENCEH1H2)));
    startOpH2.steps.add(startOpH2StepInit);

    Step start_prodRoleChangeStepH2 = new Step("Change prod role HOST 2");
    SessionProdRoleChangeAction start_roleChangeActionH2 = new SessionProdRoleChangeAction("H2");
    start_prodRoleChangeStepH2.actions.add(start_roleChangeActionH2);
    startOpH2.steps.add(start_prodRoleChangeStepH2);
    operations.put(START_OPH2, startOpH2);
    
    
    
    // H2*B start variant used from statePreparedH2_B. It has no load test, but unlike
    // START_OPH1_HSCMDAVAIL it sets the waiting-for-prepared status. It ends with role H2*B.
    Operation startOpH2Hscmdavail = new Operation(START_OPH2_HSCMDAVAIL);
    startOpH2Hscmdavail.addStateTransition("complete",
                                 "Preparing");

    Step removeTargetAvailableInconsistentPairsH2Hscmdavail = new Step(INIT_STEP);
    HyperswapAction removeTAncPairsActionH2Hscmdavail = new HyperswapAction(REMOVE_TARGET_AVAILABLE_INCONSISTENT_PAIRS, SEQUENCEH1H2);
    removeTargetAvailableInconsistentPairsH2Hscmdavail.actions.add(removeTAncPairsActionH2Hscmdavail);
    startOpH2Hscmdavail.steps.add(removeTargetAvailableInconsistentPairsH2Hscmdavail);
   
    
    Step startH2_hscmdavail_dirChangeStep = new Step("Direction Change After Recover");
    SequenceAction startH2_hscmdavaila_seqAction = new SequenceAction(SEQUENCEH1H2, 3);
    startH2_hscmdavail_dirChangeStep.actions.add(startH2_hscmdavaila_seqAction);
    startOpH2Hscmdavail.steps.add(startH2_hscmdavail_dirChangeStep);    
    
    Step startOpH2StepInitHscmdavail = new Step("Issue Start");

    CommandAction startABActionH2Hscmdavail = new CommandAction(START_HWCMD, SEQUENCEH1H2, defaultCreateFlags);

    startOpH2StepInitHscmdavail.actions.add(startABActionH2Hscmdavail);
    startOpH2StepInitHscmdavail.actions.add(new SetStatusMessageAction(new WaitingForPreparedMessage(SEQUENCEH1H2)));
    startOpH2Hscmdavail.steps.add(startOpH2StepInitHscmdavail);

    Step start_prodRoleChangeStepH2_hscmdavail = new Step("Change prod role HOST 2");
    SessionProdRoleChangeAction start_roleChangeActionH2_hscmdavail = new SessionProdRoleChangeAction(HOST_2_B);
    start_prodRoleChangeStepH2_hscmdavail.actions.add(start_roleChangeActionH2_hscmdavail);
    startOpH2Hscmdavail.steps.add(start_prodRoleChangeStepH2_hscmdavail);
    operations.put(START_OPH2_HSCMDAVAIL, startOpH2Hscmdavail);
    
    
    
    // freeze OP
    Operation activeModeFreeze = new Operation(FREEZE_OP);
    // Freezes and then thaws the sequence, both with empty flags. On complete it moves to
    // Suspended.
    activeModeFreeze.addStateTransition("complete", "Suspended");

    Step activeModeFreezeStepFreeze = new Step(FREEZE_STEP);
    CmdFlags freezeABActionParms = ContinuousCmdOption.getCmdFlagsWithNoOptions();
    CommandAction freezeABAction = new CommandAction(FREEZE_HWCMD, SEQUENCEH1H2, freezeABActionParms);
    // Set on both freeze and thaw, so each command is applied to all affected drivers.
    freezeABAction.setAllAffectedDrivers(true);
    activeModeFreezeStepFreeze.actions.add(freezeABAction);
    activeModeFreeze.steps.add(activeModeFreezeStepFreeze);

    Step activeModeFreezeStepThaw = new Step(THAW_STEP);
    StepBreakOnErrorAction stepBreakOnError = new StepBreakOnErrorAction();
    // Added ahead of the thaw command, so it comes first in this step's action list.
    activeModeFreezeStepThaw.actions.add(stepBreakOnError);
    
    CmdFlags thawABActionParms = ContinuousCmdOption.getCmdFlagsWithNoOptions();
    CommandAction thawABAction = new CommandAction(THAW_HWCMD, SEQUENCEH1H2, thawABActionParms);
    thawABAction.setAllAffectedDrivers(true);
    activeModeFreezeStepThaw.actions.add(thawABAction);
    activeModeFreeze.steps.add(activeModeFreezeStepThaw);
    operations.put(FREEZE_OP, activeModeFreeze);


    // Stop OP
    Operation activeModeStop = new Operation(STOP_OP);
    // Stop has two outcomes: success goes to Suspended and error returns to Preparing.
    activeModeStop.addStateTransition("success",
                                      "Suspended");
    activeModeStop.addStateTransition("error",
                                      "Preparing");
    
    // The purge runs in INIT_STEP, the step the Stop user command names, before the STOP step
    // issues the hardware stop.
    Step purgeStopStep = new Step(INIT_STEP);
    HyperswapAction purgeStopAction = new HyperswapAction(PURGE_ACTION, SEQUENCEH1H2);
    purgeStopStep.actions.add(purgeStopAction);
    activeModeStop.steps.add(purgeStopStep);
    
    Step activeModeStopStepInit = new Step(STOP_STEP);
    CmdFlags stopABActionParms = ContinuousCmdOption.getCmdFlagsWithNoOptions();
    CommandAction stopABAction = new CommandAction(STOP_HWCMD, SEQUENCEH1H2, stopABActionParms);
    activeModeStopStepInit.actions.add(stopABAction);
    activeModeStop.steps.add(activeModeStopStepInit);
    operations.put(STOP_OP, activeModeStop);

    // Terminate OP
    Operation terminateOP = new Operation(TERMINATE_OP);
    // Terminate goes to Defined on success. After the purge and the hardware terminate, a step
    // stops on earlier errors and sets the direction forward, and a final step resets the
    // production role to H1, matching Defined, which offers only Start H1->H2.
    terminateOP.addStateTransition("success", "Defined");
    
    // The literal "INIT" equals INIT_STEP, the step the Terminate user commands pass together with
    // TERMINATE_OP.
    Step purgeStep = new Step("INIT");
    HyperswapAction purgeAction = new HyperswapAction(PURGE_ACTION, SEQUENCEH1H2);
    purgeStep.actions.add(purgeAction);
    terminateOP.steps.add(purgeStep);

    Step terminateStep = new Step(TERMINATE_STEP);
    CmdFlags terminateABActionParms = ContinuousCmdOption.getCmdFlagsWithNoOptions();
    CommandAction terminateABAction = new CommandAction(TERMINATE_HWCMD, SEQUENCEH1H2, terminateABActionParms);
    terminateStep.actions.add(terminateABAction);
    terminateOP.steps.add(terminateStep);

    // Within this step, stop-on-error is listed before setSeqDirForward, and the role change step
    // follows after it.
    terminateOP.addStep(SessionSteps.multiActionStep("Direction Change After Terminate",
                                                   SessionSteps.stopRunningOpIfAnErrorHasOccurred(),
                                                   SessionSteps.setSeqDirForward(SEQUENCEH1H2)));

    Step terminate_prodRoleChangeStepH2 = new Step("Production Role Change");
    SessionProdRoleChangeAction terminate_roleChangeActionH2 = new SessionProdRoleChangeAction("H1");
    terminate_prodRoleChangeStepH2.actions.add(terminate_roleChangeActionH2);
    terminateOP.steps.add(terminate_prodRoleChangeStepH2);
    
    operations.put(TERMINATE_OP, terminateOP);
    
    
    //HyperSwap OP   
    Operation  hyperswapOP  = new Operation(HYPERSWAP_OP);
    // HyperSwap adds no state transition, unlike Start, Stop, Terminate and Freeze. Its single
    // INIT step sends the hyperswap command through a HyperswapAction on the sequence.
    Step hyperswapStepInit = new Step(INIT_STEP);
    HyperswapAction hyperswapCommand = new HyperswapAction(HYPERSWAP_CMD, SEQUENCEH1H2);
    hyperswapStepInit.actions.add(hyperswapCommand);
    hyperswapOP.steps.add(hyperswapStepInit);
    operations.put(HYPERSWAP_OP, hyperswapOP);
    
    //Hyperswap Enable H1 OP
    Operation  enableHyperswapH1Op  = new Operation(ENABLE_HYPERSWAP_H1_OP);
    // The enable and disable operations each hold one INIT step with one role change and no state
    // transition. Enable H1 sets H1*B and disable H1 sets H1; the H2 pair does the same with H2*B
    // and H2.
    Step  enableHyperswapH1Step = new Step(INIT_STEP);
    SessionProdRoleChangeAction enableHyperswapH1Action = new SessionProdRoleChangeAction(HOST_1_B);    
    enableHyperswapH1Step.actions.add(enableHyperswapH1Action);
    enableHyperswapH1Op.steps.add(enableHyperswapH1Step);
    operations.put(ENABLE_HYPERSWAP_H1_OP, enableHyperswapH1Op);
    
    //Hyperswap Disable H1 OP
    Operation  disableHyperswapH1Op  = new Operation(DISABLE_HYPERSWAP_H1_OP);
    Step  disableHyperswapH1Step = new Step(INIT_STEP);
    SessionProdRoleChangeAction disableHyperswapH1Action = new SessionProdRoleChangeAction("H1");    
    disableHyperswapH1Step.actions.add(disableHyperswapH1Action);
    disableHyperswapH1Op.steps.add(disableHyperswapH1Step);
    operations.put(DISABLE_HYPERSWAP_H1_OP, disableHyperswapH1Op);
    
    //Hyperswap Enable H2 OP
    Operation  enableHyperswapH2Op  = new Operation(ENABLE_HYPERSWAP_H2_OP);
    Step  enableHyperswapH2Step = new Step(INIT_STEP);
    SessionProdRoleChangeAction enableHyperswapH2Action = new SessionProdRoleChangeAction(HOST_2_B);    
    enableHyperswapH2Step.actions.add(enableHyperswapH2Action);
    enableHyperswapH2Op.steps.add(enableHyperswapH2Step);
    operations.put(ENABLE_HYPERSWAP_H2_OP, enableHyperswapH2Op);
    
    //Hyperswap Disable H2 OP
    Operation  disableHyperswapH2Op  = new Operation(DISABLE_HYPERSWAP_H2_OP);
    Step  disableHyperswapH2Step = new Step(INIT_STEP);
    SessionProdRoleChangeAction disableHyperswapH2Action = new SessionProdRoleChangeAction("H2");    
    disableHyperswapH2Step.actions.add(disableHyperswapH2Action);
    disableHyperswapH2Op.steps.add(disableHyperswapH2Step);
    operations.put(DISABLE_HYPERSWAP_H2_OP, disableHyperswapH2Op);   
   
  }

}
