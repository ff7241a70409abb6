/*
 * Holds the options of a scheduled action that waits on a state: a state string and a timeout.
 * buildJSONMap puts them under the keys "state" and "timeout", getOptionsForDB serializes that map
 * to JSON text, and setOptionsFromDB reads the same keys back, with state required and timeout
 * optional. copy, equals and hashCode all work on the session name and both values.
 */
package com.ibm.csm.common.schedule;

import com.ibm.json.java.JSONObject;
import com.ibm.replication.util.json.Obj2Json;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class WaitForScheduledActionOption extends ScheduledActionOption {
	private static final long serialVersionUID = 5127153768524945896L;
	private static final String TYPE = "Wait Scheduled Action Option";
	
	private long timeout;
	private String state; //state of the job.
	
	public WaitForScheduledActionOption(String sessionName) {
		// Defaults for an object made from a session name alone; copy builds this way and then
		// overwrites them.
		super(sessionName);
		setState("Unknown");
		setTimeout(0);
	}
	
	public WaitForScheduledActionOption(String sessionName, String options) {
		// Sets no defaults and does not call setOptionsFromDB itself, so state and timeout stay
		// null and 0 unless the superclass constructor sets them.
		super(sessionName, options);
	}

	@Override
	public String getType() {
		return TYPE;
	}

	@Override
	public String getOptionsForDB() {
	    try {
			return Obj2Json.toJson(buildJSONMap()).serialize();
		} catch (IOException e) {
			e.printStackTrace();
			// A serialization failure gives an empty string, not an exception.
			return "";
		}
	}
	
    /**
     * Build a map with the name value pairs that should be set in JSON options format.
     * @return Map
     */
	@Override
	public Map<String, Object> buildJSONMap() {
	    Map<String, Object> map = new HashMap<String, Object>();
	    map.put("state", getState());
        map.put("timeout", new Long(getTimeout()));
        return map;
	}

	@Override
	public void setOptionsFromDB(String options) {
	    
	    //Parse json.
	    //If the parse fails, an IllegalArgumentException is thrown.
	    JSONObject json;
	    try {
			json = JSONObject.parse(options);
			if(!json.containsKey("state")){
			    throw new IllegalArgumentException("Unable to get state from provided json");
	        }

	        try{
	             // A non-string state fails the cast and becomes IllegalArgumentException. The
	             // state is set before the timeout is read, so it stays changed if the timeout is
	             // rejected.
	             String s = (String)json.get("state");
	             setState(s);
	        }catch(Exception e){
	            throw new IllegalArgumentException("Unable to parse state from provided json");
	        }
	        
	        if(json.containsKey("timeout")){
	            try{
	                // Accepts a Long, an Integer or a decimal string such as "45", which gives 45.
	                // Any other type, or text that Long.parseLong rejects, ends in the catch below
	                // as IllegalArgumentException.
	                long t = 0;
	                Object o = json.get("timeout");
	                
	                if(o instanceof Long){
	                    t = ((Long)o).longValue();
	                    
	                }else if(o instanceof Integer){
	                    t = ((Integer)o).intValue();
	                    
	                }else if(o instanceof String){
	                    t = Long.parseLong((String)o);
	                    
	                }else{
	                    throw new IllegalArgumentException("Unable to parse timeout from provided json");
	                }
	                
	                setTimeout(t);
	            }catch(Exception e){
	                throw new IllegalArgumentException("Unable to parse timeout from provided json");
	            }
	        }
		} catch (IOException e) {
			throw new IllegalArgumentException("Unable to parse JSON options");
		}
	}
	
	@Override
	public WaitForScheduledActionOption copy() {
		WaitForScheduledActionOption copy = new WaitForScheduledActionOption(getSessionName());
		copy.setState(getState());
		copy.setTimeout(getTimeout());

		
		return copy;
	}
	
	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}
	
	@Override
	public int hashCode() {
		// Reads the timeout field directly and truncates it to int; a null state or session name
		// throws NullPointerException.
		return getSessionName().hashCode() + getState().hashCode() + (int) timeout; 
	}
	
	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof WaitForScheduledActionOption)) {
			return false;
		}
		
		WaitForScheduledActionOption c = (WaitForScheduledActionOption) obj;
		// The other object's session name and state must be non-null, and the timeouts must match
		// exactly.
		if (c.getSessionName().equals(getSessionName()) && c.getState().equals(getState()) && c.getTimeout() == getTimeout()) {
			return true;
		}
		return false;
	}
	
	public long getTimeout() {
		return timeout;
	}

	public void setTimeout(long timeout) {
		this.timeout = timeout;
	}


}
