/*
 * Builds a message that sets only the key IWNR6024I. It has no inserts, role pair or session of
 * its own.
 */
package com.ibm.csm.common.policy.status;

public class OpenswapDisabledMessage extends StatusMessage
{
    private static final long serialVersionUID = 1L;

    public OpenswapDisabledMessage()
    {
        setMsgKey("IWNR6024I");
    }

    /*
     * (non-Javadoc)
     *
     * @see com.ibm.csm.common.policy.status.StatusMessage#getActionString()
     */
    @Override
    protected String getActionString()
    {
        return "Hyperswap is disabled";
    }
}
