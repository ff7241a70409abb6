package com.ibm.csm.common.policy.status;

import com.ibm.csm.common.progress.TimeEstimate;

/**
 * Describes the status message when a role pair is in the process of being stopped
 */
public class StoppingRolePairMessage extends RolePairStatusMessage {
    private static final long serialVersionUID = 1L;

    
    public StoppingRolePairMessage(String rolePairName) {
        super(rolePairName);
        setMsgKey("IWNR6001I");
        setInserts(new String[]{rolePairName});
    }
    
    @Override
    public TimeEstimate getTimeEstimate(){
        return null;
    }

    @Override
    protected String getActionString() {
        return "Stopping";
    }
            
    
}
