/*
 * An action with no fields of its own beyond the inherited sequence constraint; its toString
 * returns a fixed label followed by the platform line separator.
 */
package com.ibm.csm.common.policy;

/**
 * 
 * This action forces the StateMgr to update its status
 * 
 */
public class ForceStateMgrUpdateAction extends Action {

    private static final long serialVersionUID = 212384723897L;

    public ForceStateMgrUpdateAction() {

    }

    @Override
    public String toString() {
        StringBuffer strBuf = new StringBuffer();
        strBuf.append("ForceStateMgrUpdateAction Action " + System.getProperty("line.separator"));
        return strBuf.toString();

    }

}
