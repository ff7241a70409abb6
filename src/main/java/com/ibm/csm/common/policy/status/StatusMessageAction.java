package com.ibm.csm.common.policy.status;

import com.ibm.csm.common.policy.Action;

/**
 * Base class for a request that carries a status message for a given sequence.
 */
public abstract class StatusMessageAction extends Action {
    
    protected StatusMessage statusMessage = null;
    
    /**
     * The message is stored as given; null is accepted.
     */
    public StatusMessageAction(StatusMessage statusMessage){
        super();
        setStatusMessage(statusMessage);        
    }
    
    
    /**
     * @return the statusMessage
     */
    public StatusMessage getStatusMessage() {
        return statusMessage;
    }
    /**
     * @param statusMessage the statusMessage to set
     */
    public void setStatusMessage(StatusMessage statusMessage) {
        this.statusMessage = statusMessage;
    }

}
