package com.ibm.csm.common.policy;

import com.ibm.csm.util.SystemConstants;

import java.io.Serializable;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Operation is consists of steps which are actions that perform units of work.
 *  
 */
public class Operation implements Serializable { 

    private static final long serialVersionUID = 2L; 
    
    /** Vector of steps of the operation */
	public Vector<Step> steps = new Vector<Step>();
	

	/**
	 * The name of the operation.
	 */
	public String name;

	public static final String CHECK_CONSISTENCY_OP = "CHECK_CONSISTENCY_OP"; 
	
	// transition names of the operation
	public static final String UPON_COMPLETION = "complete";
	public static final String UPON_ERROR = "error";
	public static final String UPON_SUCCESS = "success";
		
	// next states of the operation	
	private Hashtable <String, String> stateTransition = new Hashtable <String, String> ();
    
	/**
	 * Set to true when the user command of this operation has transitions of its own.
	 */
	private boolean useUserCommandTransitions;
	
	/**
	 * Has the User Command Entity enabled the transitions of the User Command? 
	 * @return true if they have
	 */
	public boolean doesUserCommandHaveTransitions() {
		return useUserCommandTransitions; 
	}
	
	public void enableUserCommandTransitions() {
		useUserCommandTransitions = true;
		
	}
	
    /**
     * Constructor does nothing
     */
	public Operation() {
		super();
	}

	/**
	 * Constructor
	 */
	public Operation( String name ) {
		setName(name);
	}

	/**
	 * the operation name to be set
	 */
	public void setName(String name){
		this.name = name;
	}

	/**
	 * Returns the operation name
	 * @return the operation name
	 */
	public String getName( ) {
		return name;
	}
	
	/**
	 * Returns the state transition table for this operation.
	 * @return the transition table
	 */
	public Hashtable<String, String> getStateTransition() {
		return stateTransition;
	}
	

	/**
	 * sets the steps associated with this operation
	 * @param steps vector of <code>Step</code> objects 
	 */
	public void setSteps(Vector<Step> steps) {
		this.steps = steps;
	}
	
	/**
	 * Returns the steps of the operation.
	 * @return A vector containing the Step objects associated with the operation
	 */
	public Vector<Step> getSteps() {
		return this.steps;
	}
	
	/**
	 * Obtain the number of a named step.
	 * @param name
	 * @return position of name in step list, or -1 if not found
	 */
	public int getStepLocation(String name) {
		// Returns the first match when names repeat; a step with a null name throws here.
		for (int i=0; i<steps.size(); i++) {
			Step currStep = steps.get(i);
			if (currStep.getName().equals(name)) {
				return i;
			}
		}

		return -1;
	}
	
	/**
	 * Returns the step associated with a specific step number.
	 * @param stepNum The step number 
	 * @return The Step object associated with the step number
	 */
	public Step getStepByNumber(int stepNum)
	{
	    // Zero-based, like getStepLocation; an out-of-range number throws
	    // ArrayIndexOutOfBoundsException.
	    return steps.get(stepNum);
	}
	
	/**
	 * Gets the number of steps associated with the operation.
	 * @return The number of Step objects associated with the operation
	 */
	public int getNumSteps()
	{
	    return steps.size();
	}
	
	/**
	 * Converts the string into an user friendly format.
	 */
	public String toString()
	{
		StringBuffer strBuf = new StringBuffer();
		
		 strBuf.append("Operation name: ").append(getName()).append(SystemConstants.LINE_SEPARATOR);
		strBuf.append("\t\tOperation steps: ").append(SystemConstants.LINE_SEPARATOR);
		
		Vector<Step> steps = getSteps();
		for (int i = 0; i < steps.size(); i++) {
			Step currStep = steps.get(i);
			strBuf.append("\t\t").append(currStep).append(SystemConstants.LINE_SEPARATOR);
		}
		
		return strBuf.toString();
	}
	
	/**
	 * Write the object out to a string. The string
	 * is in xml format and holds only the operation name. 
	 * @return string representing object
	 */
	public String write() {
		StringBuffer sb = new StringBuffer();
		// The name is inserted without escaping, and a null name is written as the text "null".
		sb.append( "<operation name=" + "\"" + name + "\">" );
		sb.append( "</operation>");
		return sb.toString();
	}

	/**
	 * Read the object from an xml string. Not implemented.
	 * @return always null
	 */
	public Object read(String xmlString) {
		return null;
	}
	
	/**
	 * Add a message to the state transition table to indicate a state change.
	 * 
	 * @param transitionName  
	 * @param state represents the new state (next To state)
	 * @throws CopyRulesFormationException
	 */
	public void addStateTransition(String transitionName, String state) throws CopyRulesFormationException {
		
		// A null transitionName throws NullPointerException here.
		if ( transitionName.equals(UPON_COMPLETION) ) {
			
			// Any existing entry, success or error, blocks "complete", so the two styles cannot be
			// mixed.
			if ( stateTransition.size() > 0)
				throw new CopyRulesFormationException("Can't add a upon completion rule when success/error already defined");
				
		} else {
			
			if ( stateTransition.containsKey(UPON_COMPLETION) )
				throw new CopyRulesFormationException("Can't add success/error when upon completion is already defined");
			
		}
		
		// Adding the same success or error key again replaces the earlier state without complaint.
		stateTransition.put(transitionName, state);
	}
	
	public void onSuccess(String state) throws CopyRulesFormationException {
		addStateTransition(UPON_SUCCESS, state);
	}
	
	public void onCompletion(String state) throws CopyRulesFormationException {
		addStateTransition(UPON_COMPLETION, state);
	}
	
	public void onError(String state) throws CopyRulesFormationException {
		addStateTransition(UPON_ERROR, state);
	}	
	
	/**
	 * adds the step to the operation
	 */
	public void addStep( Step newStep ) {
		// Null steps are dropped silently, so getNumSteps counts only non-null steps.
		if (newStep != null){
			steps.add(newStep);
		}
	}
	
	
	
	
}
