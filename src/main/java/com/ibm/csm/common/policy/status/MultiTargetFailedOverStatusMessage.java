/*
 * Builds a warning with key IWNR6028W for a role pair, with the role pair name as its only insert.
 * Its action string is "Recover will cause full copy".
 */
package com.ibm.csm.common.policy.status;

public class MultiTargetFailedOverStatusMessage extends RolePairStatusMessage
{
    private static final long serialVersionUID = 1L;

    public MultiTargetFailedOverStatusMessage(String rolePairName)
    {
        super(rolePairName);
        setMsgKey("IWNR6028W");
        String[] inserts = new String[] { rolePairName };
        setInserts(inserts);
    }

    @Override
    protected String getActionString()
    {
        return "Recover will cause full copy";
    }
}
