/*
 * Builds a message with key IWNR2754I for a session and role pair. The message carries the
 * hardware session ID and a formatted timestamp.
 */
package com.ibm.csm.common.policy.status;

import com.ibm.csm.common.RMUtil;

import java.util.Date;

public class MasterPausePendingMessage extends StatusMessage
{

    private static final long serialVersionUID = 1L;

    public MasterPausePendingMessage(String sessionName, String hardwareSessionID, Date timestamp, String rolePairName)
    {
        setMsgKey("IWNR2754I");

        // Insert order is session name, hardware session ID, then the timestamp as formatted by
        // RMUtil.getShortDate.
        String[] s = new String[] { sessionName, hardwareSessionID, RMUtil.getShortDate(timestamp) };
        setInserts(s);
        setSessionName(sessionName);
        setRolePairName(rolePairName);
    }

    @Override
    protected String getActionString()
    {
        return "Master Pause Pending";
    }
}
