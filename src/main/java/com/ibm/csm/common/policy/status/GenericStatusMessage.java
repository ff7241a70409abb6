/*
 * Builds a role pair message whose key and action string both come from the caller. The role pair
 * name is its single insert, and it offers no time estimate.
 */
package com.ibm.csm.common.policy.status;

import com.ibm.csm.common.progress.TimeEstimate;

public class GenericStatusMessage extends RolePairStatusMessage
{
    private static final long serialVersionUID = 1L;
    /**
     * Starts empty and is replaced by the constructor argument; getActionString returns it as
     * given, null included.
     */
    private String actionString = "";

    public GenericStatusMessage(String rolePairName, String msgKey, String actionString)
    {
        super(rolePairName);
        setMsgKey(msgKey);
        String[] inserts = new String[] { rolePairName };
        setInserts(inserts);
        this.actionString = actionString;
    }

    @Override
    public TimeEstimate getTimeEstimate()
    {
        return null;
    }

    @Override
    protected String getActionString()
    {
        return actionString;
    }
}
