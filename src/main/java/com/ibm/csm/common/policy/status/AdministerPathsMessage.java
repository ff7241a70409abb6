/*
 * Builds a role pair's status message with key IWNR6016I and the role pair name as its only
 * insert. It offers no time estimate, and its action string is AdminPaths.
 */
package com.ibm.csm.common.policy.status;

import com.ibm.csm.common.progress.TimeEstimate;

public class AdministerPathsMessage extends RolePairStatusMessage
{
    private static final long serialVersionUID = 1L;

    public AdministerPathsMessage(String rolePairName)
    {
        super(rolePairName);
        setMsgKey("IWNR6016I");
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
        return "AdminPaths";
    }
}
