/*
 * Holds the options of a scheduled action that waits on a role pair's progress: a role pair name,
 * a timeout and a target percent complete, which start at 7200000 and 100. The options travel as
 * JSON text. buildJSONMap gathers the three values under the key constants, getOptionsForDB
 * serializes that map, and setOptionsFromDB reads the same keys back through the setters. The
 * two-argument constructor parses the stored text at once, while the one-argument constructor and
 * copy rely on the setters. equals and hashCode compare the session name and all three values.
 */
package com.ibm.csm.common.schedule;

import com.ibm.json.java.JSONObject;
import com.ibm.replication.util.json.Obj2Json;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class WaitForRolePairProgressActionOption extends ScheduledActionOption {
	private static final long serialVersionUID = 5127153768524945896L;
    public static final long DEFAULT_SCHEDULED_ACTION_WAITFOR_ROLEPAIR_TIMEOUT = 7200000;
    private static final String TYPE = "Wait For Role Pair Progress Action Option";
    /**
     * JSON key names shared by buildJSONMap and setOptionsFromDB, so changing one changes both the
     * written and the accepted format.
     */
    public static String TIMEOUT_STR = "timeout";
    public static String ROLEPAIR_STR = "rolepair";
    public static String PERCENT_COMPLETE_STR = "percentcomplete";

    /**
     * Kept when parsed options have no timeout key, or when the object is built from a session
     * name alone.
     */
    private long timeout = DEFAULT_SCHEDULED_ACTION_WAITFOR_ROLEPAIR_TIMEOUT;
	private String rolePair;
	private long percentComplete = 100;
	
	public WaitForRolePairProgressActionOption(String sessionName) {
		super(sessionName);
	}
	
	/**
	 * Runs after the superclass constructor. It throws IllegalArgumentException when the text is
	 * not JSON, lacks a role pair, or holds an unusable timeout or percent complete.
	 */
	public WaitForRolePairProgressActionOption(String sessionName, String options) {
		super(sessionName, options);
		
		// Parse the options. 
		setOptionsFromDB(options);
	}

	@Override
	public String getType() {
		return TYPE;
	}

	@Override
	public String getOptionsForDB() {

	    // A serialization failure is printed and returned as an empty string rather than thrown.
	    try {
			return Obj2Json.toJson(buildJSONMap()).serialize();
		} catch (IOException e) {
			e.printStackTrace();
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
        map.put(ROLEPAIR_STR, getRolePair());
        map.put(TIMEOUT_STR, new Long(getTimeout()));
        map.put(PERCENT_COMPLETE_STR, new Long(getPercentageComplete()));
        return map;
	}

	@Override
	public void setOptionsFromDB(String options) {
	    
	    //Parse json.
	    //If the parse fails, an IllegalArgumentException is thrown.
	    JSONObject json;
	    try {
			json = JSONObject.parse(options);
			// The role pair is the only required key; a missing timeout or percentcomplete leaves
			// the current value in place.
			if(!json.containsKey(ROLEPAIR_STR)){
			    throw new IllegalArgumentException("Unable to get rolepair from provided json");
	        }

	        try{
	             // A non-string value fails the cast and is reported as IllegalArgumentException;
	             // a JSON null passes the cast and sets the role pair to null.
	             String r = (String)json.get(ROLEPAIR_STR);
	             setRolePair(r);
	        }catch(Exception e){
	            throw new IllegalArgumentException("Unable to parse rolepair from provided json");
	        }
	        
	        if(json.containsKey(TIMEOUT_STR)){
	            try{
	                // Accepts a Long, an Integer or a decimal string: 30 as an Integer gives 30,
	                // "600" gives 600 through Long.parseLong, and any other type falls to the else
	                // branch.
	                long t = 0;
	                Object o = json.get(TIMEOUT_STR);
	                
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
	        
	        if(json.containsKey(PERCENT_COMPLETE_STR)){
	            try{
	                // Same type rules as the timeout; no range is checked, so a value outside 0 to
	                // 100 is stored as given.
	                long t = 0;
	                Object o = json.get(PERCENT_COMPLETE_STR);
	                
	                if(o instanceof Long){
	                    t = ((Long)o).longValue();
                    
	                }else if(o instanceof Integer){
	                    t = ((Integer)o).intValue();
	                    
	                }else if(o instanceof String){
	                    t = Long.parseLong((String)o);
                    
	                }else{
	                    throw new IllegalArgumentException("Unable to parse percentcomplete from provided json");
	                }
                
	                // Each setter runs as soon as its key is read, so the role pair and timeout
	                // set earlier stay changed if this key is rejected.
	                setPercentageComplete(t);
	            }catch(Exception e){
	                throw new IllegalArgumentException("Unable to parse percentcomplete from provided json");
	            }
	        }
	        	
		} catch (IOException e) {
			throw new IllegalArgumentException("Unable to parse JSON options");
		}
 	}
	
	@Override
	public WaitForRolePairProgressActionOption copy() {
		// The one-argument constructor parses no options text; the three values are then copied
		// through the setters.
		WaitForRolePairProgressActionOption copy = new WaitForRolePairProgressActionOption(getSessionName());
		copy.setRolePair(getRolePair());
		copy.setTimeout(getTimeout());
		copy.setPercentageComplete(getPercentageComplete());

		
		return copy;
	}
	
	@Override
	public int hashCode() {
		// Sums the parts, truncating timeout and percent to int; a null session name or role pair
		// throws NullPointerException here.
		return getSessionName().hashCode() + getRolePair().hashCode() + (int) getTimeout() + (int) getPercentageComplete();
	}
	
	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof WaitForRolePairProgressActionOption)) {
			return false;
		}
		
		WaitForRolePairProgressActionOption c = (WaitForRolePairProgressActionOption) obj;
		// Timeout and percent compare exactly, so 600 and 601 differ; the other object's session
		// name and role pair must be non-null.
		if (c.getSessionName().equals(getSessionName()) && c.getRolePair().equals(getRolePair()) && c.getTimeout() == getTimeout() && c.getPercentageComplete() == getPercentageComplete()) {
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

	public String getRolePair() {
		return rolePair;
	}

	public void setRolePair(String rolePair) {
		this.rolePair = rolePair;
	}

	public long getPercentageComplete() {
		return percentComplete;
	}

	public void setPercentageComplete(long percentageComplete) {
		this.percentComplete = percentageComplete;
	}
	
}
