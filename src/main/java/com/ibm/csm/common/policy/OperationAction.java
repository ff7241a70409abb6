package com.ibm.csm.common.policy;

/**
 * Action that performs a named operation, or a single step of it.
 */
public final class OperationAction extends Action implements IOperation {
	
    /**
     * Fixed explicit value; change it only if serialized instances must stop being compatible.
     */
    private static final long serialVersionUID = 17168131981100661L;  
    
	// the operation name to execute
    public String operationName;     
	// the step to perform within the operation
	public String step;
	
	/**
	 * Null means no role restriction; see isStartRoleSet.
	 */
	private String startRole;
	
	public OperationAction() {
		
	}
	
	/**
	 * @param operationName - name of the operation to be performed
	 * @param step - name of step to be performed. Entering null value performs all steps
	 */
	public OperationAction( String operationName, String step ) {
		setOperationName(operationName);
		setStep(step);
	}
	
	public void setOperationName( String operationName ) {
		this.operationName = operationName;
	}

	/**
	 * Returns the name of the operation associated with the policy statement.
	 * @return the operation name
	 */
	public String getOperationName() {
		return operationName;
	}
	
	public void setStep( String step ) {
		this.step = step;
	}

	/**
	 * Returns the step associated with the policy statement.
	 * @return the step
	 */
	public String getStep() {
		return step;
	}
	
	/**
	 * Converts the string into an user friendly format.
	 */
	public String toString() {
		StringBuffer strBuf = new StringBuffer();
		strBuf.append("OperationAction name: " + getOperationName() + System.getProperty("line.separator"));
		strBuf.append("\t\tOperationAction step: " + getStep() + System.getProperty("line.separator"));
		return strBuf.toString();
	}
	

	/**
	 * Only execute the operation on this role
	 * @param role
	 * @return the operation to run 
	 */
	public OperationAction ifStartRole(String role) {
		this.startRole = role;
		return this;
	}
		
	/**
	 * Returns the role to run the operation on.
	 * @return the startRole if set, else null
	 */
	public String getStartRole() {
		return startRole;
	}
	
	/**
	 * Is the startRole set?
	 * @return true if the startRole is not empty and not null 
	 */
	public boolean isStartRoleSet() {
		// An empty string counts as not set, just like null.
		return startRole != null && !startRole.isEmpty();
	}
}
