package com.ibm.csm.common.events;

import com.ibm.csm.common.communication.CSMEvent;
import com.ibm.csm.common.results.CmdResult;
import com.ibm.csm.common.results.query.DualControlEventInfo;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * This class represents a single event that is sent to other clients for approval.
 * The dual control event generally represents a command and can be either approved
 * or rejected by a received client.
 * 
 */
public class DualControlEvent extends CSMEvent implements Serializable
{
	private static final long serialVersionUID = 1L;
	
	public static enum DualControlEventType
    {
        RUN_CMD, 
        SET_OPTIONS, 
        COPYSET_ACTION, 
        TASK_ACTION, 
        USER_ACTION, 
        SET_DUALCONTROL, 
        SNAPGROUP_CMD, 
        SET_CGNAME, 
        HA_CMD, 
        RENAME_SESSION
    };
    
    /**
     * -1 marks an event that has not been given an id yet.
     */
    private int id = -1;
    private DualControlEventType type = null;
    /**
     * Starts empty rather than null, so the length checks in getSession() and buildJSONMap() are
     * safe by default.
     */
    private String[] sessions = new String[0];
    private String requestingUser;
    private Date timeRequested;
    
    /**
     * Constructor for an event without an associated session.
     * @param type
     * @param user
     */
    public DualControlEvent(DualControlEventType type, String user)
    {
        setType(type);
        setRequestingUser(user);
    }
    
    /**
     * Constructor for an event associated with a single session.
     * @param type
     * @param sessionName
     * @param user
     */
    public DualControlEvent(DualControlEventType type, String sessionName,
    		String user)
    {
        setType(type);
        setSession(sessionName);
        setRequestingUser(user);
    }
    
    /**
     * Constructor for an event associated with several sessions.
     * @param type
     * @param listOfSessions
     * @param user
     */
    public DualControlEvent(DualControlEventType type, String[] listOfSessions,
            String user)
    {
        setType(type);
        // Stored as given; a null array makes getSession(), getSessionsString() and buildJSONMap()
        // throw.
        setSessions(listOfSessions);
        setRequestingUser(user);
    }

    /*
     * Getters and Setters for fields
     */
    public int getId()
    {
        return id;
    }

    public void setId(int id)
    {
        this.id = id;
    }
    
    /**
     * The dual control event type
     * @return
     */
    public DualControlEventType getType() {
		return type;
	}

	public void setType(DualControlEventType type) {
		this.type = type;
	}

    /**
     * Returns the name of the session the event is associated with.
     * This method will return NULL if more than one session is associated
     * with this event!
     * @return
     */
	
    public String getSession()
    {
        String result = null;
        
        // Returns null both when there are no sessions and when there are several.
        if(sessions.length==1)
        {
            result = sessions[0];
        }
            
        return result;
    }
    
    /**
     * Sets the array of the session names the event is associated with.
     */
    public void setSessions(String[] listOfSessions){
        sessions=listOfSessions;
    }
    
    /**
     * Returns the array of the session names the event is associated with.
     */
    public String[] getSessions(){	    	
    	return sessions;
    }
    
    /**
     * Returns the String version of the session names the event is associated with.
     */
    public String getSessionsString(){	    	
    	StringBuilder text = new StringBuilder(); 
		boolean hasSessions = false;
		// Null entries are written as "null".
		for (String sessionName:sessions){
			text.append(sessionName+", "); 
			hasSessions=true;
		}
		if(hasSessions){
			// Removes the final ", " left by the loop, e.g. "a, b, " becomes "a, b".
			text.deleteCharAt(text.length()-1);  
			text.deleteCharAt(text.length()-1);  
		}
    	 
    	return text.toString();
    }
    
    /**
     * Sets the session for this event.
     * @param session
     */
    public void setSession(String session){
    	// Replaces any sessions set earlier; a null name gives a one-element array holding null.
    	sessions = new String[]{session};
    }
    
    /**
     * Returns the id of the user who created the dual control event.
     * @return
     */
    public String getRequestingUser(){
      return requestingUser;
    }
    
    public void setRequestingUser(String requestingUser){
      this.requestingUser = requestingUser;
    }

	public Date getTimeRequested() {
		return timeRequested;
	}

	public void setTimeRequested(Date timeRequested) {
		this.timeRequested = timeRequested;
	}
	
	/**
	 * Returns a basic human readable summary of the dual control event.
	 * @return
	 */
	public CmdResult getSummary()
    {
        return new CmdResult();
    }
	
	/**
	 * Returns a formatted information string for this dualControlEvent object.
	 * @return
	 */
	public DualControlEventInfo getInfo()
    {
        return getInfo("IWNR2607I");
    }

	private DualControlEventInfo getInfo(String msgKey)
    {
        // The event id is the only insert, so an event with no id shows -1.
        return getInfo(msgKey, new String[]{String.valueOf(this.getId())});
    }

    private DualControlEventInfo getInfo(String msgKey, String[] inserts)
    {
        DualControlEventInfo info = new DualControlEventInfo(msgKey, inserts);
    
        // The info wraps only this event.
        info.setEvents(new DualControlEvent[]{this});
        
        return info;
    }

    public String toString()
    {
        StringBuffer text = new StringBuffer(super.toString());
        text.append(System.getProperty("line.separator"));
        text.append("\t   Notification ID = " +
            String.valueOf(this.getId()) +
            System.getProperty("line.separator"));
        text.append("      Requesting User = " +
            this.getRequestingUser().toString() +
            System.getProperty("line.separator"));
        text.append("      Session(s) = " +
                this.getSessionsString() +
                System.getProperty("line.separator"));
        // Throws NullPointerException if the type was never set.
        text.append("      Type = " + this.getType().toString());
        
        return text.toString();
    }
    
    public Map<String, Object> buildJSONMap()
    {
    	// Build and return the HashMap used by JSONObject to serialize the object.
    	Map<String, Object> map = new HashMap<String, Object>();

    	map.put("requestid",        this.getId());
    	map.put("requestinguser",   this.getRequestingUser());
    	// The "sessions" key is left out, not set to an empty string, when there are no sessions.
    	if (sessions.length!=0){
    	map.put("sessions",         this.getSessionsString());
    	}
    	map.put("type",             this.getType().toString());
    	// The time is null unless setTimeRequested() was called.
    	map.put("time",             this.getTimeRequested());
    	// Uses the subclass's summary; on the base class this is an empty CmdResult.
    	map.put("summary",          this.getSummary().buildJSONMap());
    	
    	return map;
   }
}
