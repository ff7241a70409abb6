/*
 * Action subclass with no fields or logic of its own; toString returns a fixed label ending in the
 * platform line separator.
 */
package com.ibm.csm.common.policy;

public final class StepBreakOnErrorAction extends Action {

	private static final long serialVersionUID = 212384723897L;
	
    @Override
    public String toString()
    {
        StringBuffer strBuf = new StringBuffer();
        strBuf.append("StepBreakOnError Action " + System.getProperty("line.separator"));
        return strBuf.toString();
    }
}
