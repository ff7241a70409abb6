/*
 * Scheduled action option that carries a role pair name, a timeout and an RPO value for a session,
 * stored in the database as a JSON string. getOptionsForDB serialises buildJSONMap, and
 * setOptionsFromDB parses it back, which the options-string constructor calls after the superclass
 * constructor. The role pair is required in stored options, while timeout and rpo are optional and
 * keep their defaults when absent. copy, equals and hashCode cover the session name and all three
 * fields.
 */
package com.ibm.csm.common.schedule;

import com.ibm.json.java.JSONObject;
import com.ibm.replication.util.json.Obj2Json;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class ValidateRolePairRPOActionOption extends ScheduledActionOption {
	private static final long serialVersionUID = 5127153768524945896L;
    /**
     * 10 * 60 * 1000 = 600000, which is ten minutes when counted in milliseconds.
     */
    public static final long DEFAULT_SCHEDULED_ACTION_WAITFOR_ROLEPAIR_TIMEOUT = 10*60*1000;// 10 minutes default
    private static final String TYPE = "Validate Role Pair RPO Action Option";

	/**
	 * These key names are used by both buildJSONMap and setOptionsFromDB, so writing and reading
	 * agree only while both use the same strings.
	 */
	public static String TIMEOUT_STR = "timeout";
	public static String ROLEPAIR_STR = "rolepair";
	public static String RPO_STR = "rpo";
    private long timeout = DEFAULT_SCHEDULED_ACTION_WAITFOR_ROLEPAIR_TIMEOUT;
    private String rolePair;
    /**
     * Stays 0 unless set or read from an "rpo" key.
     */
    private long rpo = 0;


    public ValidateRolePairRPOActionOption(String sessionName) {
        super(sessionName);
    }

    public ValidateRolePairRPOActionOption(String sessionName, String options) {
        super(sessionName, options);
        // Parsing after the superclass constructor means a string without a rolepair makes
        // construction fail with IllegalArgumentException.
        setOptionsFromDB(options);
    }

    @Override
    public String getType() {
        return TYPE;
    }

	@Override
	public String getOptionsForDB() {
		try{
		// If serialisation throws IOException, the stack trace is printed and an empty string is
		// returned instead of JSON.
		return Obj2Json.toJson(buildJSONMap()).serialize();
		} catch (IOException e) {
			e.printStackTrace();
			return "";
		}
	}

	@Override
	public Map<String, Object> buildJSONMap() {
	    Map<String, Object> map = new HashMap<String, Object>();
        map.put(ROLEPAIR_STR, getRolePair());
        // Both numbers are written as Long, which is the first type the reader below accepts.
        map.put(TIMEOUT_STR, new Long(getTimeout()));
        map.put(RPO_STR, new Long(getRPO()));

        return map;
	}

	@Override
	public void setOptionsFromDB(String options) {
		try {
			JSONObject json = JSONObject.parse(options);
	    	// The rolepair key is required; a non-string value fails the cast and is rethrown as
	    	// IllegalArgumentException.
	    	if(! json.containsKey(ROLEPAIR_STR))
	    		throw new IllegalArgumentException("Unable to get rolepair from provided json");

	    	String r;
	    	try {
	    		r = (String)json.get(ROLEPAIR_STR);
	    		setRolePair(r);
	    	} catch (Exception e) {
	    		throw new IllegalArgumentException("Unable to parse rolepair from provided json");
	    	}

	    	if(json.containsKey(TIMEOUT_STR)) {
		    	try {
					Object o = json.get(TIMEOUT_STR);
					long t;
		    		// Accepts Long, Integer or numeric String, so 600000 and "600000" both give
		    		// 600000; a decimal such as 1.5 matches no branch and throws. That inner throw
		    		// is caught by the catch below and rethrown with the same message.
		    		if(o instanceof Long)
		    			t = (long)o;
		    		else if(o instanceof Integer) {
		    			int i = (int)o;
		    			t = i;
		    		}
		    		else if(o instanceof String)
		    			t = Long.parseLong((String)o);
		    		else
		    			throw new IllegalArgumentException("Unable to parse timeout from provided json");
		    		setTimeout(t);
		    	} catch (Exception e) {
		    		throw new IllegalArgumentException("Unable to parse timeout from provided json");
		    	}
		    }

	    	// Parsed the same way as timeout; when the key is absent rpo keeps its current value,
	    	// 0 by default.
	    	if(json.containsKey(RPO_STR)) {
		    	try {
					Object o = json.get(RPO_STR);
					long t;
		    		if(o instanceof Long)
		    			t = (long)o;
		    		else if(o instanceof Integer) {
		    			int i = (int)o;
		    			t = i;
		    		}
		    		else if(o instanceof String)
		    			t = Long.parseLong((String)o);
		    		else
		    			throw new IllegalArgumentException("Unable to parse rpo from provided json");
		    		setRPO(t);
		    	} catch (Exception e) {
		    		throw new IllegalArgumentException("Unable to parse rpo from provided json");
		    	}
		    }

		} catch (IOException e) {
				throw new IllegalArgumentException("Unable to parse JSON options");
		}
	}

    @Override
    public ValidateRolePairRPOActionOption copy() {
         // The one-argument constructor skips parsing, and all three fields are then copied
         // across.
         ValidateRolePairRPOActionOption copy = new ValidateRolePairRPOActionOption(getSessionName());

        copy.setRolePair(getRolePair());
        copy.setTimeout(getTimeout());
        copy.setRPO(getRPO());

        return copy;
    }

    @Override
    public int hashCode() {
        // The long fields are cast to int, so only their low 32 bits count; 600000 adds 600000 to
        // the hash. Objects that are equal still hash alike.
        return getSessionName().hashCode () + getRolePair().hashCode () + (int)getTimeout() + (int)getRPO();
    }

    @Override
    public boolean equals(Object obj) {
        if(!(obj instanceof ValidateRolePairRPOActionOption))
            return false;

        ValidateRolePairRPOActionOption c = (ValidateRolePairRPOActionOption) obj;
        // Compares the session name and role pair as strings and the timeout and RPO as numbers;
        // instanceof also admits subclasses.
        if(!c.getSessionName().equals(getSessionName()) )
            return false;
        if(!c.getRolePair().equals(getRolePair()) )
         	return false;
        if(c.getTimeout() != getTimeout())
        	return false;
        if(c.getRPO() != getRPO())
        	return false;
         	
        return true;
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

    public long getRPO() {
        return rpo;
    }

    public void setRPO(long rpo) {
        this.rpo = rpo;
    }
}
