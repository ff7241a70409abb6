/*
 * Scheduled action option that carries a role pair name for a session, stored in the database as a
 * one-key JSON string. getOptionsForDB serialises buildJSONMap, and setOptionsFromDB reads the
 * same key back, which the options-string constructor calls after the superclass constructor.
 * copy, equals and hashCode all work over the session name and the role pair.
 */
package com.ibm.csm.common.schedule;

import com.ibm.json.java.JSONObject;
import com.ibm.replication.util.json.Obj2Json;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class ValidateRolePairConsistencyActionOption extends ScheduledActionOption {
	private static final long serialVersionUID = 5127153768524945896L;
	private static final String TYPE = "Validate Role Pair Consistency Action Option";

	/**
	 * The one key shared by buildJSONMap and setOptionsFromDB, so writing and reading agree only
	 * while both use it.
	 */
	public static String ROLEPAIR_STR = "rolepair";
    private String rolePair;


    public ValidateRolePairConsistencyActionOption(String sessionName) {
        super(sessionName);
    }

    public ValidateRolePairConsistencyActionOption(String sessionName, String options) {
        super(sessionName, options);
        // Parsing runs after the superclass constructor, so a string without a rolepair makes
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

        return map;
	}

	@Override
	public void setOptionsFromDB(String options) {
		try {
			JSONObject json = JSONObject.parse(options);
	    	// The rolepair key is required; a non-string value fails the cast and is rethrown as
	    	// IllegalArgumentException, and text that fails to parse is reported the same way.
	    	if(! json.containsKey(ROLEPAIR_STR))
	    		throw new IllegalArgumentException("Unable to get rolepair from provided json");

	    	String r;
	    	try {
	    		r = (String)json.get(ROLEPAIR_STR);
	    		setRolePair(r);
	    	} catch (Exception e) {
	    		throw new IllegalArgumentException("Unable to parse rolepair from provided json");
	    	}
		} catch (IOException e) {
				throw new IllegalArgumentException("Unable to parse JSON options");
		}
	}

    @Override
    public ValidateRolePairConsistencyActionOption copy() {
         // The one-argument constructor skips JSON parsing; the role pair is then set directly.
         ValidateRolePairConsistencyActionOption copy = new ValidateRolePairConsistencyActionOption(getSessionName());

        copy.setRolePair(getRolePair());

        return copy;
    }

    @Override
    public int hashCode() {
        // Sums the two string hashes, matching equals, which compares exactly these two fields.
        return getSessionName().hashCode () + getRolePair().hashCode ();
    }

    @Override
    public boolean equals(Object obj) {
        // instanceof also admits subclasses, and false is returned for null.
        if(!(obj instanceof ValidateRolePairConsistencyActionOption))
            return false;

        ValidateRolePairConsistencyActionOption c = (ValidateRolePairConsistencyActionOption) obj;
        if(!c.getSessionName().equals(getSessionName()) )
            return false;
        if(!c.getRolePair().equals(getRolePair()) )
         	return false;
         	
        return true;
    }

    public String getRolePair() {
        return rolePair;
    }

    public void setRolePair(String rolePair) {
        this.rolePair = rolePair;
    }
}
