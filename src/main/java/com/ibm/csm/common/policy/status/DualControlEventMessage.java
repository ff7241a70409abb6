/*
 * Builds a status message from a key and inserts chosen by the caller. It is filed under the fixed
 * role pair name DualControlEventMessage rather than a real role pair.
 */
package com.ibm.csm.common.policy.status;

public class DualControlEventMessage extends StatusMessage
{
    private static final long serialVersionUID = 1L;
    public static final String DUAL_CONTROL_EVENT_MSG = "DualControlEventMessage";

    public DualControlEventMessage(String msgKey, String[] inserts, String sessionName)
    {
        setMsgKey(msgKey);
        setInserts(inserts);
        setRolePairName(DUAL_CONTROL_EVENT_MSG);
        // A null session name is skipped, so it does not overwrite whatever session StatusMessage
        // already holds.
        if (sessionName!=null) {
        	super.setSessionName(sessionName);
        }
    }

    @Override
    protected String getActionString()
    {
        return "Run Command Dual Control Event";
    }
}
