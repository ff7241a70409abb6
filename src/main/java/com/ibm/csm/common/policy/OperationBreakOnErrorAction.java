/*
 * Marker action that adds no fields to Action; apart from its type, its only behavior is a fixed
 * one-line text form.
 */
package com.ibm.csm.common.policy;

public final class OperationBreakOnErrorAction extends Action {

    private static final long serialVersionUID = 212384723897L;  
    
	public OperationBreakOnErrorAction() {
		
	}

	/**
	 * Converts the string into an user friendly format.
	 */
	public String toString() {
		StringBuffer strBuf = new StringBuffer();
		// The line separator comes from the JVM's system property, so the text ends with the host
		// platform's line ending.
		strBuf.append("OperationBreakOnError Action " + System.getProperty("line.separator"));
		return strBuf.toString();
	}
}
