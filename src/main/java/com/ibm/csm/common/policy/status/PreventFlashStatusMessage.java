/*
 * Builds a message with key IWNR2766I. The real session and role pair go into the inserts, while
 * the role pair slot holds the fixed name PreventFlashMessage.
 */
package com.ibm.csm.common.policy.status;

public class PreventFlashStatusMessage extends StatusMessage
{
    private static final long serialVersionUID = 1L;
    public static final String PREVENT_FLASH_MSG = "PreventFlashMessage";

    public PreventFlashStatusMessage(String sessionName, String rolePair)
    {
        setMsgKey("IWNR2766I");
        String[] s = new String[2];
        s[0] = sessionName;
        s[1] = rolePair;
        setInserts(s);
        // The role pair parameter is used only as the second insert; the stored role pair name is
        // always PREVENT_FLASH_MSG.
        setRolePairName(PREVENT_FLASH_MSG);
        // A null session name is skipped, so it does not overwrite the session already held by
        // StatusMessage.
        if (sessionName != null)
        {
            super.setSessionName(sessionName);
        }
    }

    @Override
    protected String getActionString()
    {
        return "Run Command Dual Control Event";
    }
}
