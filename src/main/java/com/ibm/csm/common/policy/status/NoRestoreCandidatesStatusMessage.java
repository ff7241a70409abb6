/*
 * Builds a message that sets only the key IWNR6026I. It carries no inserts, no role pair and no
 * session.
 */
package com.ibm.csm.common.policy.status;

public class NoRestoreCandidatesStatusMessage extends StatusMessage
{
    private static final long serialVersionUID = 1L;

    public NoRestoreCandidatesStatusMessage()
    {
        setMsgKey("IWNR6026I");
    }

    /*
     * (non-Javadoc)
     *
     * @see com.ibm.csm.common.policy.status.StatusMessage#getActionString()
     */
    @Override
    protected String getActionString()
    {
        return "No restore candidates available";
    }

}
