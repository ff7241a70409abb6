package com.ibm.csm.common.policy.status;

import com.ibm.csm.common.progress.TimeEstimate;

/**
 * Describes the status message when a role pair is in the process of being terminated
 */
public class TerminatingRolePairMessage extends RolePairStatusMessage {
    private static final long serialVersionUID = 1L;

    
    public TerminatingRolePairMessage(String rolePairName) {
        super(rolePairName);
        setMsgKey("IWNR6003I");
        setInserts(new String[]{rolePairName});
    }
    
    @Override
    public TimeEstimate getTimeEstimate(){
        return null;
    }

    @Override
    protected String getActionString() {
        return "Terminating";
    }
            
    
}
