/*
 * Marker action that adds no fields to Action; apart from its type, its only behavior is a fixed
 * one-line text form.
 */
package com.ibm.csm.common.policy;

public final class OperationBreakOnSuccessAction extends Action {

    private static final long serialVersionUID = 212384723897L;  
    
	public OperationBreakOnSuccessAction() {
		
	}

	/**
	 * Converts the string into an user friendly format.
	 */
	public String toString() {
		StringBuffer strBuf = new StringBuffer();
		// The line separator is read from the JVM, so the output's line ending follows the host
		// platform.
		strBuf.append("OperationBreakOnError Action " + System.getProperty("line.separator"));
		return strBuf.toString();
	}
}
