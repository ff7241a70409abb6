/*
 * Builds a role pair's status message with key IWNR6012I and the role pair name as its only
 * insert. It offers no time estimate, and its action string is Flashing.
 */
package com.ibm.csm.common.policy.status;

import com.ibm.csm.common.progress.TimeEstimate;

public class FlashingRolePairMessage extends RolePairStatusMessage
{
    private static final long serialVersionUID = 1L;

    public FlashingRolePairMessage(String rolePairName)
    {
        super(rolePairName);
        setMsgKey("IWNR6012I");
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
        return "Flashing";
    }
}
