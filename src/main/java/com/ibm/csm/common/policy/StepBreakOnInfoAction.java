/*
 * Action subclass that adds only a serial id and a toString giving a fixed label plus the platform
 * line separator.
 */
package com.ibm.csm.common.policy;

public class StepBreakOnInfoAction extends Action {

	private static final long serialVersionUID = 212384723897L;
	
    @Override
    public String toString()
    {
        StringBuffer strBuf = new StringBuffer();
        strBuf.append("StepBreakOnInfoAction Action " + System.getProperty("line.separator"));
        return strBuf.toString();
    }

}
