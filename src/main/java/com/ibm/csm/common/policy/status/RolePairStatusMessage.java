/*
 * Abstract base for role pair messages; its one-argument constructor just records the role pair
 * name.
 */
package com.ibm.csm.common.policy.status;

public abstract class RolePairStatusMessage extends StatusMessage
{
    public RolePairStatusMessage()
    {
    }

    public RolePairStatusMessage(String rolePairName)
    {
        setRolePairName(rolePairName);
    }
}
