package com.ibm.csm.common.policy.status;

/**
 * Represents a request to set/update the status message for a given sequence.
 */
public class SetStatusMessageAction extends StatusMessageAction {
    private static final long serialVersionUID = 1L;

    
    public SetStatusMessageAction(StatusMessage statusMessage){
        super(statusMessage);
    }

}
