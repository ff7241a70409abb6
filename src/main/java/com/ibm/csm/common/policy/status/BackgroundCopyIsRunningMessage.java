/*
 * Builds a role pair's status message with key IWNR6011I and the role pair name as its single
 * insert. doesEventClearMessage then decides, by event name, whether an event removes the message.
 */
package com.ibm.csm.common.policy.status;

public class BackgroundCopyIsRunningMessage extends RolePairStatusMessage
{
    private static final long serialVersionUID = 1L;

    public BackgroundCopyIsRunningMessage(String rolePairName)
    {
        super(rolePairName);
        setMsgKey("IWNR6011I");
        String[] inserts = new String[] { rolePairName };
        setInserts(inserts);
    }

    public boolean doesEventClearMessage(String eventName)
    {
        // A null or empty event name never clears the message.
        if (eventName == null || "".equals(eventName))
        {
            return false;
        }
        // Only the exact string "ALL " + role pair name + "Target Available" keeps the message.
        // For role pair "H1:H2" that is "ALL H1:H2Target Available". Every other non-empty name
        // clears it.
        if (("ALL " + getRolePairName() + "Target Available").equals(eventName))
        {
            return false;
        }
        else
        {
            return true;
        }
    }

    @Override
    protected String getActionString()
    {
        return "Background copy is running";
    }
}
