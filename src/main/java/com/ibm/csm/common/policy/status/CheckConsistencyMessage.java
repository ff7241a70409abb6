/*
 * Builds a role pair's status message with key IWNR6019I and the role pair name as its only
 * insert. It offers no time estimate, and its action string is CheckConsistency.
 */
package com.ibm.csm.common.policy.status;

import com.ibm.csm.common.progress.TimeEstimate;

public class CheckConsistencyMessage extends RolePairStatusMessage
{
    private static final long serialVersionUID = 1L;

    public CheckConsistencyMessage(String rolePairName)
    {
        super(rolePairName);
        setMsgKey("IWNR6019I");
        String[] inserts = new String[] { rolePairName };
        setInserts(inserts);
    }

    @Override
    public TimeEstimate getTimeEstimate()
    {
        return null;
    }

    @Override
    protected String getActionString()
    {
        return "CheckConsistency";
    }
}
