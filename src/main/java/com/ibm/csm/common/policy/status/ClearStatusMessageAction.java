/*
 * A StatusMessageAction subtype whose only behaviour is handing the given message to the
 * superclass constructor.
 */
package com.ibm.csm.common.policy.status;

public class ClearStatusMessageAction extends StatusMessageAction
{
    /**
     * Default Serial Version UID
     */
    private static final long serialVersionUID = 1L;

    public ClearStatusMessageAction(StatusMessage msg)
    {
        super(msg);
    }
}
