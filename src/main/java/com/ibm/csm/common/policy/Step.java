package com.ibm.csm.common.policy;

import java.io.Serializable;
import java.util.Vector;

/**
 * A named step holding a sequence of actions.
 */
public final class Step implements Serializable {

	/**
	 * Fixed serial version for persisted steps; change it only on an incompatible change to the
	 * serialized form.
	 */
	private static final long serialVersionUID = 2L;		

	/**
	 * Name of the Step.
	 */
	public String name;

	/**
	 * Sequence of the Actions that the Step defines. 
	 */
	public Vector<Action> actions = new Vector<Action>();
	
	/**
	 * A constant for the default initialization Step.
	 */
	public final static String INIT_STEP = "INIT";
	
	public Step(){		
	}

	public Step(String name){
        setName(name);
    }
	
	/**
	 * Accessor for setting the name of this step.
	 * @param name name of this step
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Accessor for getting the name of this step.
	 * @return name of this step
	 */
	public String getName() {
		return name;
	}


	/**
	 * Accessor for setting the steps actions.
	 * @param actions the step's actions
	 */
	public void setActions(Vector actions) {
		// Raw Vector accepted, so elements of other types get in unchecked and fail only at the
		// Action cast in toString or when read through getActions.
		this.actions = actions;
	}
	
	/**
	 * Accessor for getting the steps actions.
	 * @return the step's action
	 */
	public Vector<Action> getActions() {
		return actions;
	}
	

	/**
	 * Method returns an action from the vector of actions by the provided action number
	 * @param numAction
	 * 			- position in the vector
	 * @return action at the required position in the vector
	 */
	public Action getActionByNumber(int numAction){
		
		// Zero-based; an index outside 0 to size minus 1 throws ArrayIndexOutOfBoundsException.
		return actions.get(numAction);
	}
	

	/**
	 * Creates a string representation of a step object
	 * @return the representative string description of the step
	 */
    @Override
    public String toString()
    {
        StringBuffer strBuf = new StringBuffer();
       
        strBuf.append("Step name: " + this.getName() + System.getProperty("line.separator"));
        strBuf.append("\t\tStep actions: " + System.getProperty("line.separator"));
        Vector actions = this.getActions();
        for (int i=0; i<actions.size(); i++)
        {        	
            // Cast needed because the local Vector is raw; a non-Action element added through
            // setActions fails here.
            Action currAction = (Action)actions.get(i);
    		strBuf.append("\t\t\t" + currAction + System.getProperty("line.separator"));
            
        }
        return strBuf.toString();
    }
}
