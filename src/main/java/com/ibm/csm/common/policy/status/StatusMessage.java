package com.ibm.csm.common.policy.status;

import com.ibm.csm.common.progress.TimeEstimate;
import com.ibm.csm.common.results.CmdResult;

import java.util.ArrayList;
import java.util.Map;

/**
 * Base class for a status message
 *
 */
public abstract class StatusMessage extends CmdResult{

    private static final long serialVersionUID = -5349572643158774675L;

    protected String sessionName = null;
    protected String rolePairName = null;
    protected TimeEstimate timeEstimate = null;
    
    /**
     * This field is public and can be replaced directly, as well as through setConsoleMessages.
     */
    public ArrayList<CmdResult> consoleMessages = null;

    public void setSessionName(String sessionName) {
        this.sessionName = sessionName;
    }

    public String getSessionName() {
        return sessionName;
    }

    public String getRolePairName() {
        return rolePairName;
    }

    public void setRolePairName(String rolePairName) {
        this.rolePairName = rolePairName;
    }
    
    /**
     * Gets the string used to identify this action.  Together with the role pair name it is used to compare
     * messages to see if they are duplicate.
     * 
     * @return a string identifying this action
     */

    protected abstract String getActionString();
    private String getActionStringForComparison(){
        return this.getActionString() + " " + this.getRolePairName(); 
    }
    
    public void setTimeEstimate(TimeEstimate timeEstimate){
        this.timeEstimate = timeEstimate;
    }
    
    public TimeEstimate getTimeEstimate(){
        return this.timeEstimate;
    }
    
    public boolean equals(Object o){
        if (o instanceof StatusMessage){            
            StatusMessage other = (StatusMessage) o;            
            if (this.getActionStringForComparison().equalsIgnoreCase(other.getActionStringForComparison())){
                return true;                
            }
        }
        return false;
    }
    
            
    /**
     * Returns true if this message is severe and requires additional protection to clear (e.g. requires dual control.)
     */
    public boolean isSevere() {
        return false;
    }

    /**
	 * Returns the threshold level
	 */
	public int getThresholdLevel() {
		return 0;
	}
	
    /**
     * Returns the ID of this status message.  Subclasses override this when a message needs to be unique
     * based on other attributes.
     * @return the status message ID
     */
    public String getStatusMsgID(){
        return this.getRolePairName();
    }

    /**
     * Builds the JSON format of this object.
     * @return the map of this class
     */
    public Map<String,Object> buildJSONMap() {
        Map<String,Object> map = super.buildJSONMap();
        map.put("sessionName", this.sessionName);
        map.put("rolePairName", this.rolePairName);
        map.put("timeEstimate", this.timeEstimate);
        return map;
    }

    public ArrayList<CmdResult> getConsoleMessages()
    {
        return this.consoleMessages;
    }

    public void setConsoleMessages(ArrayList<CmdResult> msgs)
    {
        this.consoleMessages = msgs;
    }
}
