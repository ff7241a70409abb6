package com.ibm.csm.common.policy.status;

/**
 * Describes the status message when Site4 is suspended while preparing.
 */
public class Site4SuspendedStatusMessage extends WaitingForRolePairStateStatusMessage {

    private static final long serialVersionUID = 1L;
    private String gcrolePairName = null;

    /**
     * Create a status message that Site4 is suspended while preparing, but that specifies no GC role pair name.
     *
     * @param rolePairName the role pair name
     */
    public Site4SuspendedStatusMessage(String rolePairName){
        this(rolePairName, null);
    }
    
    public Site4SuspendedStatusMessage(String rolePairName, String gcrolePairName) {
        // The "Preparing" state passed here is the same state that doesEventClearMessage looks
        // for.
        super(rolePairName, "Preparing");
        this.gcrolePairName = gcrolePairName;
        setMsgKey("IWNR6030W");

        setInserts(new String[]{rolePairName, gcrolePairName});
    }
    
    /**
     * Returns true if the supplied event name refers to all of this role pair in the Preparing state, false otherwise.
     * 
     * @param eventName the event name
     * @return true if the event clears this message
     */
    @Override
    public boolean doesEventClearMessage(String eventName) {
        if (null == eventName || "".equals(eventName)){
            return false;
        } else {
            // There is no space between the name and the state, so role pair "H1-H2" is cleared
            // only by the event "ALL H1-H2Preparing".
            String allRolePairPreparing = "ALL " + this.rolePairName + "Preparing";
            if (allRolePairPreparing.equals(eventName)){
                return true;
            } else {
                return false;
            }
        }
    }

}
