package com.ibm.csm.common.policy;

/**
 * This interface represents an operation, identified by its name and an optional step.
 */
public interface IOperation {
	
	/**
	 * Gets the name of the operation
	 * @return the operation name
	 */
	public String getOperationName();
	
	/**
	 * Gets the name of the step in the operation which execution is desired.
	 * @return the name of the step. 'null' if unused
	 */
	public String getStep();

}
