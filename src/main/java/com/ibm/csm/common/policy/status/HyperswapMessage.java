/*
 * Builds a role pair message whose key comes from the caller. Which constructor is used decides
 * the inserts and whether a session is recorded. Every constructor funnels into the four-argument
 * one, and none offers a time estimate.
 */
package com.ibm.csm.common.policy.status;

import com.ibm.csm.common.progress.TimeEstimate;

public class HyperswapMessage extends RolePairStatusMessage
{
    private static final long serialVersionUID = 1L;

    public HyperswapMessage(String rolePairName, String msgKey, String sessionName)
    {
        // With a session name the inserts are role pair then session; with a null session name
        // only the role pair is inserted.
        this(rolePairName, msgKey, sessionName != null ? new String[] { rolePairName, sessionName }
                                                       : new String[] { rolePairName }, sessionName);
    }

    public HyperswapMessage(String rolePairName, String msgKey, String[] inserts, String sessionName)
    {
        super(rolePairName);
        setMsgKey(msgKey);
        setInserts(inserts);
        // A null session name leaves the inherited session untouched.
        if (sessionName != null)
        {
            setSessionName(sessionName);
        }
    }

    public HyperswapMessage(String rolePairName, String msgKey)
    {
        // Passes a null session, so the only insert is the role pair name and no session is set.
        this(rolePairName, msgKey, null);
    }

    @Override
    public TimeEstimate getTimeEstimate()
    {
        return null;
    }

    @Override
    protected String getActionString()
    {
        // The key is appended with no separator, so key K gives "HyperswapK".
        return "Hyperswap" + getMsgKey();
    }
}
