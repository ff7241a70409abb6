/*
 * Builds a warning with key IWNR6029W that carries both a session and a role pair. It offers no
 * time estimate, and its action string is Starting.
 */
package com.ibm.csm.common.policy.status;

import com.ibm.csm.common.progress.TimeEstimate;

public class GMSharedMasterTempPauseMessage extends RolePairStatusMessage
{
    private static final long serialVersionUID = 1L;

    public GMSharedMasterTempPauseMessage(String sessionName, String rolePairName)
    {
        super(rolePairName);
        setSessionName(sessionName);
        setMsgKey("IWNR6029W");
        // Insert order is session name first, then role pair name.
        String[] inserts = new String[] { sessionName, rolePairName };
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
        return "Starting";
    }
}
