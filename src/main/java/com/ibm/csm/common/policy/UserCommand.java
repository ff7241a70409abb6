/*
 * Models one command of a copy policy: its name, operation and step, numeric check codes, a
 * category pair, the CmdConditional statements under which it applies, nested conditional
 * commands, and the states it moves to on success, error or completion. Commands are built
 * fluently: static factories such as commandRuns, run and otherwiseRun create an instance, and
 * chained calls (withChecks, inCategory, inCase, onSuccess, onError, onCompletion,
 * allowIfNoCopysets) fill it in and return the same object. The static if*Sequence* helpers build
 * CmdConditional constants by joining sequence codes and mode suffixes into text and resolving it
 * with Enum.valueOf, so the enum constant names act as the lookup table. The transition methods
 * share one table and throw when "complete" would be mixed with "success" or "error".
 */
package com.ibm.csm.common.policy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

public class UserCommand implements Serializable, IOperation, Cloneable {

	/**
	 * Kept fixed so that serialized instances of this version of the class can be read back.
	 */
	private static final long serialVersionUID = 2L;

	/**
	 * Check codes stored in cmdChecks through the constructors, withChecks or the commandRuns
	 * factories; this class only holds and reports them, and the values 1 to 21 are all distinct.
	 */
	public static final int SVC_ONLY              = 1;
	public static final int IF_SHARK_VOLS         = 2;
	public static final int CHK_FOR_FREEZE_AND_STOP = 3;
	public static final int NOT_MANAGED_BY_HS       = 4;
	public static final int MANAGED_BY_OPENSWAP     = 5;
	public static final int IF_RECOVERABLE          = 6;
	public static final int HS_CMD_AVAIL            = 7;

	public final static int HS_CMD_AVAIL_H1H2     = 8;
	public final static int HS_CMD_AVAIL_H1H3     = 9;
	public final static int HS_CMD_AVAIL_H2H3     = 10;
	public final static int HS_CMD_AVAIL_H3H4     = 11;
	public final static int HS_CMD_AVAIL_XIV_H1H2 = 12;
	public final static int HS_CMD_AVAIL_H1H4     = 13;

	public final static int CHK_FOR_PROPERTY = 14;

	public final static int CHK_IF_MM_DISABLED_FOR_SESSION = 15;

	public final static int CHK_IF_MIGRATION_SESSION = 16;

	public final static int CHK_IF_SHARED_SYSPLEX_WARNING    = 17;
	public final static int CHK_IF_NO_SHARED_SYSPLEX_WARNING = 18;
	public final static int CHK_IF_SHARED_SESSIONS_READY_TO_SWAP = 19;

	public final static int HS_CAPABLE = 20;
	public final static int NOT_HS_CAPABLE = 21;

	/**
	 * Set to true only by allowIfNoCopysets(); nothing here clears it.
	 */
	private boolean allowIfNoCopysets = false;

	// suffixes used to build command conditional names
	public static final String SHADOWING       = "_SHADOWING";
	/**
	 * Passed as copyMode to the static helpers, where they follow a sequence code: "H1H3" plus
	 * this gives "H1H3_NOT_SHADOWING", which is a CmdConditional name.
	 */
	public static final String NOT_SHADOWING   = "_NOT_SHADOWING";
	public static final String SHADOWING_GC    = "_SHADOWING_GC";
	public static final String SHADOWING_MM    = "_SHADOWING_MM";
	public static final String ACTIVATED       = "_ACTIVATED";
	public static final String NOT_ACTIVATED       = "_NOT_ACTIVATED";
	public static final String EXISTS  = "_EXISTS";
	public static final String DOES_NOT_EXIST      = "_DOES_NOT_EXIST";

	/**
	 * Returned by getCmdConditionalSequenceName; each is the dotted sequence name with its hyphen
	 * removed, e.g. "H1-H3" becomes "H1H3".
	 */
	public static final String CMDCOND_H1H2  = "H1H2";
	public static final String CMDCOND_H1H3  = "H1H3";
	public static final String CMDCOND_H2H3  = "H2H3";
	public static final String CMDCOND_H1I3  = "H1I3";
	public static final String CMDCOND_H2I3  = "H2I3";
	public static final String CMDCOND_H1J3  = "H1J3";
	public static final String CMDCOND_H2J3  = "H2J3";
	public static final String CMDCOND_H3H4  = "H3H4";
	public static final String CMDCOND_H3J1  = "H3J1";
	public static final String CMDCOND_H4J1  = "H4J1";
	public static final String CMDCOND_H1H4  = "H1H4";

	/**
	 * SEPARATOR joins the two parts built by ifAllSequenceInMode and ifBothSequencesInMode; OR
	 * sits between the two codes in ifEitherSequenceInMode.
	 */
	public static final String CMDCOND_SEPARATOR     = "_";
	public static final String CMDCOND_OR    = "_OR_";

	private String name;
	private String operationName;
	private String step;

	//for cmd checks
	private int[] cmdChecks = new int[0];

	// command conditionals
	public enum CmdConditional {
		/**
		 * Constant names must match exactly the case-sensitive text the static helpers build, so
		 * renaming or removing one makes valueOf throw for callers that build that name.
		 */
		NONE,
		// no sequence
		nullGC, nullMM,
		// single sequence cmd conditionals
		H1H2GC, H1H2MM,
		H1H3GC, H1I3GC, H1H3MM, H1I3MM,
		H2H3GC, H2H3MM, H2I3GC, H2I3MM,
		H3H4GC, H3H4MM,
		H1H4GC, H1H4MM,
		// empty sequence cmd conditionals for two sequences
		nullMM_nullGC,
		nullMM_H1H3GC,
		// two sequence cmd conditionals
		H1H2GC_H1H3GC,
		H1H2GC_H1I3GC,
		H1H2MM_H1H3MM,
		H1H2MM_H1I3MM,
		H1H2GC_H2H3GC,
		H1H2MM_H2H3MM,
		H1H3GC_H2H3GC,
		H1I3GC_H2H3GC,
		H1H3MM_H2H3MM,
		H1I3MM_H2H3MM,
		H1H2GC_H2I3GC,
		H1H2MM_H2I3MM,
		H1H3GC_H2I3GC,
		H1I3GC_H2I3GC,
		H1H3MM_H2I3MM,
		H1I3MM_H2I3MM,
		H3H4MM_H1H3MM,
		H3H4GC_H1H3GC,
		H1H2GC_H1H3MM,
		H1H2GC_H1I3MM,
		H1H2MM_H1H3GC,
		H1H2MM_H1I3GC,
		H1H2GC_H2H3MM,
		H1H2MM_H2H3GC,
		H1H3GC_H2H3MM,
		H1I3GC_H2H3MM,
		H1H3MM_H2H3GC,
		H1I3MM_H2H3GC,
		H1H2GC_H2I3MM,
		H1H2MM_H2I3GC,
		H1H3GC_H2I3MM,
		H1I3GC_H2I3MM,
		H1H3MM_H2I3GC,
		H1I3MM_H2I3GC,
		H3H4GC_H1H3MM,
		H3H4MM_H1H3GC,
		H3H4MM_H1H4GC,
		H3H4GC_H1H4GC,
		H3H4MM_H1H4MM,
		H1H4MM_H3H4GC,
		H1H4GC_H3H4GC,
		H1H4GC_H3H4MM,
		H1H4MM_H3H4MM,
		// sequence state cmd conditionals
		null_SHADOWING,
		H1H2_SHADOWING,
		H1H3_SHADOWING,
		H1I3_SHADOWING,
		H2H3_SHADOWING,
		H2I3_SHADOWING,
		H1J3_SHADOWING,
		H2J3_SHADOWING,
		H3H4_SHADOWING,
		H1H4_SHADOWING,
		H3J1_SHADOWING,
		H4J1_SHADOWING,
		H1H3_NOT_TA_OR_DEFINED,
		H2H3_NOT_TA_OR_DEFINED,
		H1H2_SHADOWING_GC,
		H1H3_SHADOWING_GC,
		H1I3_SHADOWING_GC,
		H2H3_SHADOWING_GC,
		H2I3_SHADOWING_GC,
		H3H4_SHADOWING_GC,
		H1H4_SHADOWING_GC,
		H1H2_SHADOWING_MM,
		H1H3_SHADOWING_MM,
		H1H4_SHADOWING_MM,
		H1I3_SHADOWING_MM,
		H2H3_SHADOWING_MM,
		H2I3_SHADOWING_MM,
		H3H4_SHADOWING_MM,
		null_NOT_SHADOWING,
		H1H2_NOT_SHADOWING,
		H1H3_NOT_SHADOWING,
		H1I3_NOT_SHADOWING,
		H2H3_NOT_SHADOWING,
		H2I3_NOT_SHADOWING,
		H1J3_NOT_SHADOWING,
		H2J3_NOT_SHADOWING,
		H3H4_NOT_SHADOWING,
		H3J1_NOT_SHADOWING,
		H4J1_NOT_SHADOWING,
		H4H1_NOT_SHADOWING,
		H1H4_NOT_SHADOWING,
		H1H2_ACTIVATED,
		H1H3_ACTIVATED,
		H1I3_ACTIVATED,
		H2H3_ACTIVATED,
		H2I3_ACTIVATED,
		H3H4_ACTIVATED,
		H4H1_ACTIVATED,
		H1H4_ACTIVATED,
		H1H3_H2H3_ACTIVATED,
		H1I3_H2I3_ACTIVATED,
		H1H2_NOT_ACTIVATED,
		H1H3_NOT_ACTIVATED,
		H2H3_NOT_ACTIVATED,
		H1I3_NOT_ACTIVATED,
		H2I3_NOT_ACTIVATED,
		H1H3_NOT_ACTIVATED_H2H3_NOT_ACTIVATED,
		H1I3_NOT_ACTIVATED_H2I3_NOT_ACTIVATED,
		H1H3_ACTIVATED_H2H3_ACTIVATED,
		H1I3_ACTIVATED_H2I3_ACTIVATED,
		H1H2_ACTIVATED_H1H3_ACTIVATED,
		H1H2_ACTIVATED_H1I3_ACTIVATED,
		H1H2_ACTIVATED_H2H3_ACTIVATED,
		H1H2_ACTIVATED_H2I3_ACTIVATED,
		H3I3_EXISTS,
		H3I3_DOES_NOT_EXIST,
		H3H4_DOES_NOT_EXIST,
		H1J1_EXISTS,
		H2J2_EXISTS,
		H3H4_EXISTS,
		H2H3_EXISTS,
		H1H3_EXISTS,
		H1H3_DOES_NOT_EXIST,
		H2H3_DOES_NOT_EXIST,
		H1J1_DOES_NOT_EXIST,
		SESS_START_ROLE_H1,
		SESS_START_ROLE_H2,
		SESS_START_ROLE_H3,
		SESS_START_ROLE_H4,
		null_OR_null_MM,
		null_OR_H1H3_MM,
		H1H2_OR_H1H3_MM,
		H1H2_OR_H1I3_MM,
		H1H2_OR_H2H3_MM,
		H1H3_OR_H2H3_MM,
		H1I3_OR_H2H3_MM,
		H1H2_OR_H2I3_MM,
		H1H3_OR_H2I3_MM,
		H1I3_OR_H2I3_MM,
		H3H4_OR_H1H3_MM,
		H3H4_OR_H1H4_MM,
		H1H4_OR_H1H3_MM,
		H1H4_OR_H3H4_MM,
		H1J3_GCONLYMODE_IS_DISABLED,
		H2J3_GCONLYMODE_IS_DISABLED,
		H1J2_GCONLYMODE_IS_ENABLED,
		H1J3_GCONLYMODE_IS_ENABLED,
		H2J3_GCONLYMODE_IS_ENABLED,
		H2J1_GCONLYMODE_IS_ENABLED,
		H2J1_GCONLYMODE_IS_DISABLED,
		H3J1_GCONLYMODE_IS_ENABLED,
		H3J1_GCONLYMODE_IS_DISABLED,
		H4J1_GCONLYMODE_IS_ENABLED,
		H4J1_GCONLYMODE_IS_DISABLED,
		H3J2_GCONLYMODE_IS_DISABLED,
		H1J3_PREPARED,
		H2J3_PREPARED,
		H1H2_NOT_PREPARING,
		H1H3_NOT_PREPARING,
		H2H3_NOT_PREPARING,
		H1H2_NOT_TA,
		H1H3_NOT_TA,
		H2H3_NOT_TA,
		H1I3_NOT_TA,
		H2I3_NOT_TA,
		H1H4_NOT_TA,
		H1I2_NOT_TA,
		LAST_SESS_START_ROLE_H1,
		LAST_SESS_START_ROLE_H2,
		LAST_SESS_START_ROLE_H3,
		LAST_SESS_START_ROLE_H4,
		LAST_START_ROLE_NOT_H4,
		LAST_START_ROLE_NOT_H2,
		H1J3_GM_LEG_SUSPENDED,
		H2J3_GM_LEG_SUSPENDED,
		H3J1_GM_LEG_SUSPENDED,
		H4J1_GM_LEG_SUSPENDED,
		H1J3_GM_LEG_NOT_SUSPENDED,
		H2J3_GM_LEG_NOT_SUSPENDED,
		H3J1_GM_LEG_NOT_SUSPENDED,
		H4J1_GM_LEG_NOT_SUSPENDED,
		FIRSTPASSPOLLERNOTRUNNING,
		H1T1_FRR,
		H1T1_FC_PERSISTENT,
		AUTO_RESTART_AFTER_SWAP_ENABLED,
		SUSPEND_TIME_H1H2_WITHIN_X_MINS,
		SUSPEND_TIME_H1H3_WITHIN_X_MINS,
		SUSPEND_TIME_H2H3_WITHIN_X_MINS,
		H3I3_PREVENT_FLASH_ON,
		H3I3_PREVENT_FLASH_OFF,
		H2I2_PREVENT_FLASH_ON,
		H2I2_PREVENT_FLASH_OFF,
		H1I1_PREVENT_FLASH_ON,
		H1I1_PREVENT_FLASH_OFF

	}

	/**
	 * Starts as a one-element array holding NONE; either inCase overload replaces the whole array.
	 */
	private CmdConditional[] conditionalStatements = { CmdConditional.NONE };

	// commands that each carry their own conditional statements
	private boolean conditionalCmdsUsed = false;
	/**
	 * The empty default is replaced only by the varargs constructor when it gets at least one
	 * command.
	 */
	private ArrayList<UserCommand> conditionalCmds = new ArrayList<UserCommand>();

	/**
	 * Ending state of the transition for this command.
	 */
	private String endingState = null;

	/**
	 * setName compares name prefixes with these, case-sensitively: "TerminateAll" moves the
	 * command to CLEANUP_CATEGORY, "terminateAll" does not.
	 */
	public static final String TERMINATE_USERCMD = "Terminate";
	public static final String FREE_USERCMD = "Free";
	public static final String DELETE_USERCMD = "Delete";

	/**
	 * No method in this class reassigns category, so it keeps COMMAND_CATEGORY; subCategory starts
	 * at ACTIONS_CATEGORY and changes through setName, the constructors or inCategory.
	 */
	public static final int ACTIONS_CATEGORY = 5000;
	public static final int CLEANUP_CATEGORY = 5001;
	public static final int SITE_SWITCH_CATEGORY = 5002;
	public static final int COMMAND_CATEGORY = 5003;
	public static final int MIGRATE_CATEGORY = 5004;
	private int category = COMMAND_CATEGORY;
	private int subCategory = ACTIONS_CATEGORY;

	/**
	 * Construct a new UserCommand object.
	 */
	public UserCommand() {
		// Leaves name, operationName and step null, so toString prints "null" for them until
		// setters run.
		super();
	}

	/**
	 * Construct a new UserCommand object.
	 */
	public UserCommand(String name, String operationName, String step) {
		// setName dereferences name, so a null name throws NullPointerException here.
		setName(name);
		setOperationName(operationName);
		setStep(step);
	}

	/**
	 * Construct a new UserCommand object.
	 */
	public UserCommand(String name, String operationName, String step, int[] cmdChecks) {
		setName(name);
		setOperationName(operationName);
		setStep(step);
		setCmdChecks(cmdChecks);
	}

	/**
	 * Construct a new UserCommand object with a sub category.
	 */
	public UserCommand(String name, String operationName, String step, int subCategory) {
		setName(name);
		setOperationName(operationName);
		setStep(step);
		// subCategory is set after setName, so an explicit value wins over the cleanup rule: name
		// "FreeAll" with SITE_SWITCH_CATEGORY ends as SITE_SWITCH_CATEGORY.
		setSubCategory(subCategory);
	}

	/**
	 * Construct a new UserCommand object with a sub category.
	 */
	public UserCommand(String name, String operationName, String step, int subCategory, int[] cmdChecks) {
		setName(name);
		setOperationName(operationName);
		setStep(step);
		setCmdChecks(cmdChecks);
		// Same order rule as above; setCmdChecks is independent of the other setters.
		setSubCategory(subCategory);
	}

	/**
	 * Construct a new UserCommand object.
	 */
	public UserCommand(String operationName, String step, int[] cmdChecks) {
		// No name is set, so the cleanup prefix rule never applies and subCategory stays
		// ACTIONS_CATEGORY.
		setOperationName(operationName);
		setStep(step);
		setCmdChecks(cmdChecks);
	}

	public UserCommand(String operationName, String step) {
		setOperationName(operationName);
		setStep(step);
		// Passes the field's own value, so cmdChecks keeps its empty default array.
		setCmdChecks(cmdChecks);
	}

   // builds a command made of conditional commands
   public UserCommand(UserCommand... cmdList) {
	   // The flag is set even when no commands are given.
	   conditionalCmdsUsed = true;
	   if (cmdList.length > 0) {
		   // With zero arguments the default empty list is kept rather than a new one being
		   // allocated.
		   conditionalCmds = new ArrayList<UserCommand>(cmdList.length);
	   }
	   for (UserCommand cmd : cmdList) {
		   conditionalCmds.add(cmd);
	   }
   }

	/**
	 * Set the name property.
	 */
	public void setName(String name) {
		this.name = name;

		// Example: "DeleteSession" starts with DELETE_USERCMD, so subCategory becomes
		// CLEANUP_CATEGORY; a later inCategory call can still change it.
		if (name.startsWith(TERMINATE_USERCMD) || name.startsWith(FREE_USERCMD) || name.startsWith(DELETE_USERCMD)) {
			setSubCategory(CLEANUP_CATEGORY);
		}
	}

	/**
	 * Return the name property.
	 */
	public String getName() {
		return name;
	}

	/**
	 * Set the operationName property.
	 */
	public void setOperationName(String operationName) {
		this.operationName = operationName;
	}

	/**
	 * Return the operationName property.
	 */
	@Override
	public String getOperationName() {
		return operationName;
	}

	/**
	 * Set the step property.
	 */
	public void setStep(String step) {
		this.step = step;
	}

	/**
	 * Return the step property.
	 */
	@Override
	public String getStep() {
		return step;
	}

	/**
	 * Return the object as a String.
	 */
	@Override
	public String toString() {
		// Lines use the line.separator system property, so the text differs between platforms.
		StringBuffer strBuf = new StringBuffer();

		strBuf.append("UserCommand name: " + getName() + System.getProperty("line.separator"));
		strBuf.append("\t\t\t\t\tUserCommand operationName: " + getOperationName() + System.getProperty("line.separator"));
		strBuf.append("\t\t\t\t\tUserCommand step: " + getStep() + System.getProperty("line.separator"));

		// Only the statements of nested conditional commands are listed; this command's own
		// conditionalStatements are not printed.
		if (!getConditionalCmds().isEmpty()){
		   Iterator<CmdConditional> condIt;
		   for (UserCommand command : getConditionalCmds()) {
			   condIt = Arrays.asList(command.getConditionalStatements()).iterator();
			   while (condIt.hasNext()) {
				  strBuf.append("\t\t\t\t\t\tUserCommand condition statement: " + condIt.next() + System.getProperty("line.separator"));
			   }
		   }
		}
		return strBuf.toString();
	}

	/**
	 * Return the cmdChecks property.
	 */
	public int[] getCmdChecks() {
		// Returns the stored array itself, so a caller writing to it changes this command.
		return cmdChecks;
	}

	/**
	 * Set the cmdChecks property.
	 */
	public void setCmdChecks(int[] cmdChecks) {
		this.cmdChecks = cmdChecks;
	}

	/**
	 * Return the category property.
	 */
	public int getCategory() {
		return category;
	}

	/**
	 * Returns the subCategory property.
	 */
	public int getSubCategory() {
	    return subCategory;
	}

	/**
	 * Sets the subCategory property.
	 *
	 * @param subCategory
	 */
	private void setSubCategory(int subCategory) {
	    // Private; outside code changes it only through inCategory or the constructors that take a
	    // subCategory.
	    this.subCategory = subCategory;
	}

	/**
	 * Set the cmdChecks property.
	 */
	public UserCommand withChecks(int... cmdChecks) {

	    // Replaces the array rather than appending; withChecks() with no arguments leaves an empty
	    // array.
	    setCmdChecks(cmdChecks);
		return this;
	}

	/**
	 * Set the subCategory property.
	 */
	public UserCommand inCategory(int category) {

	    setSubCategory(category);
		return this;
	}

	/**
	 * Set the conditionalStatements property.
	 */
	public UserCommand inCase(CmdConditional conditional) {

		// For a single argument Java picks this overload over the varargs one, so only this path
		// sets conditionalCmdsUsed; a null argument is stored as a one-element array holding null.
		conditionalCmdsUsed = true;
		setConditionalStatement(conditional);
		return this;
	}

	/**
	 * Set the conditionalStatements property
	 *
	 * @param conditionalList
	 * @return UserCommand
	 */
   public UserCommand inCase(CmdConditional ... conditionalList) {

      // drop unwanted null entries
      ArrayList<CmdConditional> condList = new ArrayList<CmdConditional>();

      // The varargs overload does not set conditionalCmdsUsed; if every entry is null or none is
      // given, the stored array is empty and NONE is gone.
      for (CmdConditional cond: conditionalList) {

          if (cond != null) {

              condList.add(cond);
          }
      }

      setConditionalStatement(condList.toArray(new CmdConditional[condList.size()]));
      return this;
   }

   /**
    * Keys are "success", "error" and "complete", each mapping to the target state name passed to
    * onSuccess, onError or onCompletion.
    */
   private java.util.Hashtable<String, String> stateTransition = new java.util.Hashtable<String, String>();

   /**
	 * Add a state transition for the given transition name.
	 *
	 * @param transitionName
	 * @param state
	 */
   private void addStateTransition(String transitionName, String state)
      throws CopyRulesFormationException {

      //Check for contradictions in rules - defining both a success/error and a complete and vice versa
		if (transitionName.equals("complete")) {

		    // Any existing entry blocks "complete", including an earlier "complete": calling
		    // onCompletion twice throws on the second call because the size is already 1.
		    if (stateTransition.size() > 0) {

				throw new CopyRulesFormationException("Can't add a upon completion rule when success/error already defined");
			}
		} else if (stateTransition.containsKey("complete")) {

			throw new CopyRulesFormationException("Can't add success/error when upon completion is already defined");
		}

		// Repeating the same success or error key overwrites: onSuccess("A") then onSuccess("B")
		// leaves "B".
		stateTransition.put(transitionName, state);
   }

   /**
    * Set the onSuccess state transition
    *
    * @return this command
    */
   public UserCommand onSuccess(String state) throws CopyRulesFormationException {

      addStateTransition("success", state);
      return this;
   }

   /**
    * Set the onCompletion state transition
    *
    * @return this command
    */
   public UserCommand onCompletion(String state)
      throws CopyRulesFormationException {

      addStateTransition("complete", state);
      return this;
   }

   /**
    * Set the onError state transition
    *
    * @return this command
    */
   public UserCommand onError(String state) throws CopyRulesFormationException {

      addStateTransition("error", state);
      return this;
   }

	/**
	 * Return the state transitions.
	 */
	public Hashtable<String, String> getStateTransitions() {

		// Returns the live table, so changes made through it bypass the complete/success/error
		// check.
		return stateTransition;
	}

	public CmdConditional[] getConditionalStatements() {

	    return conditionalStatements;
	}

	/**
	 *
	 * Create a command from a list of conditional user commands
	 *
	 * @param cmdList the conditional commands.
	 * @return a UserCommand
	 */
   	public static UserCommand commandRuns(UserCommand... cmdList) {
      // Wraps the given commands as alternatives; the result has no name, operation or step of its
      // own.
      return new UserCommand(cmdList);
   	}

	/**
	 * Create a command for the given operation, step and checks.
	 *
	 * @param operationName
	 * @return a UserCommand
	 */
	public static UserCommand commandRuns(String operationName, String stepName, int... cmdChecks) {
	    // No name is set, so subCategory stays ACTIONS_CATEGORY.
	    return new UserCommand(operationName, stepName, cmdChecks);
	}

	public static UserCommand commandRuns(String operationName) {
		// Resolves to the two-String overload, giving step "INIT" and the empty check array.
		return commandRuns(operationName, "INIT");
	}

	public static UserCommand commandRuns(String operationName, int... cmdChecks) {
		// Delegates to the three-argument factory with step "INIT".
		return commandRuns(operationName, "INIT", cmdChecks);
	}

	/**
	 * Create a command for the given operation and step.
	 *
	 * @param operationName
	 * @return a UserCommand
	 */
	public static UserCommand commandRuns(String operationName, String stepName) {
	    return new UserCommand(operationName, stepName);
	}

	public static UserCommand run(String name, String operationName, String stepName) {

		// Unlike commandRuns, run sets a name, so the cleanup prefix rule applies.
		return new UserCommand(name, operationName, stepName);
	}

	public static UserCommand run(String name, String operationName) {

		return new UserCommand(name, operationName, "INIT");
	}

	/**
	 * Create a command for the given operation with the INIT step.
	 *
	 * @param operationName
	 * @return a UserCommand
	 */
	public static UserCommand otherwiseRun(String operationName) {

		// Builds the same command as commandRuns(operationName); only the name reads differently
		// in chained rules.
		return new UserCommand(operationName, "INIT");
	}

	private void setConditionalStatement(CmdConditional... cmdConditionals) {

		// Stores the caller's array directly.
		conditionalStatements = cmdConditionals;
	}

	public boolean areConditionalCmdsUsed() {

		return conditionalCmdsUsed;
	}

	public ArrayList<UserCommand> getConditionalCmds() {

		return conditionalCmds;
	}

    public UserCommand allowIfNoCopysets() {
        allowIfNoCopysets = true;
        return this;
    }

    public boolean isAllowedIfNoCopysets() {
        return allowIfNoCopysets;
    }

    /**
     * Build the JSON map object
     *
     * @return Map<String, Object>
     */
    public Map<String, Object> buildJSONMap() {

        Map<String, Object> map = new HashMap<String, Object>();

        // Keys are lowercase; category is stored under the key spelled "catagory", subCategory and
        // the transitions are not included, and "cmdchecks" holds the int array itself.
        map.put("name", name);
        map.put("operationname", operationName);
        map.put("step", step);
        map.put("catagory", category);
        map.put("cmdchecks", cmdChecks);

        return map;
    }

    /**
	 * Maps a sequence name such as "H1-H2" to its command conditional name.
	 *
	 * @return the conditional sequence name, or null if unknown
	 */
   public static final String getCmdConditionalSequenceName(String seqName) {

		// Comparing from the literal side makes a null seqName fall through to the final null
		// rather than throw; eleven names are recognised.
		if ("H1-H2".equals(seqName)) {

			return CMDCOND_H1H2;
		} else if ("H1-H3".equals(seqName)) {

			return CMDCOND_H1H3;
		} else if ("H2-H3".equals(seqName)) {

			return CMDCOND_H2H3;
		} else if ("H1-I3".equals(seqName)) {

			return CMDCOND_H1I3;
		} else if ("H2-I3".equals(seqName)) {

			return CMDCOND_H2I3;
		} else if ("H1-J3".equals(seqName)) {

			return CMDCOND_H1J3;
		} else if ("H2-J3".equals(seqName)) {

			return CMDCOND_H2J3;
		} else if ("H3-H4".equals(seqName)) {

			return CMDCOND_H3H4;
		} else if ("H3-J1".equals(seqName)) {

			return CMDCOND_H3J1;
		} else if ("H4-J1".equals(seqName)) {

			return CMDCOND_H4J1;
		} else if ("H1-H4".equals(seqName)) {

			return CMDCOND_H1H4;
		} else {

			// Callers append this result to a StringBuilder, which turns null into the text
			// "null", matching constants such as nullGC or null_OR_H1H3_MM.
			return null;
		}
	}

    public static final CmdConditional ifAllSequenceInMode(String copyMode, String... sequenceNames) {

        StringBuilder str = new StringBuilder();

        if (sequenceNames.length == 1) {

            // Example: ("GC", "H1-H2") builds "H1H2GC", resolving to H1H2GC.
            str.append(getCmdConditionalSequenceName(sequenceNames[0])).append(copyMode);
        } else {

            int i = 0;
            for (String seqName: sequenceNames) {

                // The separator goes only between parts: ("MM", "H1-H2", "H1-H3") builds
                // "H1H2MM_H1H3MM".
                if (i != 0) {

                    str.append(CMDCOND_SEPARATOR);
                }
                str.append(getCmdConditionalSequenceName(seqName)).append(copyMode);
                i++;
            }
        }

        // valueOf throws IllegalArgumentException when the built text names no constant, for
        // example with no sequence names or an unmatched suffix combination.
        return CmdConditional.valueOf(str.toString());
    }

    public static final CmdConditional ifEitherSequenceInMode(String copyMode, String seqName1, String seqName2) {

        StringBuilder str = new StringBuilder();

        // Example: ("MM", "H1-H2", "H1-H3") builds "H1H2" + "_OR_" + "H1H3" + "_" + "MM", giving
        // H1H2_OR_H1H3_MM; an unknown first name gives null_OR_H1H3_MM.
        str.append(getCmdConditionalSequenceName(seqName1)).append(CMDCOND_OR).
            append(getCmdConditionalSequenceName(seqName2)).append(CMDCOND_SEPARATOR).append(copyMode);

        return CmdConditional.valueOf(str.toString());
    }

    public static final CmdConditional ifBothSequencesInMode(String copyMode1, String seqName1, String copyMode2, String seqName2) {

        StringBuilder str = new StringBuilder();

        // Example: ("GC", "H1-H2", "MM", "H1-H3") builds "H1H2GC_H1H3MM", resolving to
        // H1H2GC_H1H3MM.
        str.append(getCmdConditionalSequenceName(seqName1)).append(copyMode1).append(CMDCOND_SEPARATOR).
            append(getCmdConditionalSequenceName(seqName2)).append(copyMode2);

        return CmdConditional.valueOf(str.toString());
    }

   @Override
  public UserCommand clone( ) {

      UserCommand userCommand = null;
      try {

          // Object.clone copies fields one by one, so the clone shares cmdChecks,
          // conditionalStatements, conditionalCmds and the transition table with the original.
          userCommand = (UserCommand)super.clone( );
      } catch (CloneNotSupportedException cnse) {

      }
      // null is returned only when the exception is caught, and the class implements Cloneable, so
      // super.clone does not throw it here.
      return userCommand;
  }
}
