package com.ibm.csm.common.hw.ec;

import com.ibm.csm.common.CSMException;
import com.ibm.csm.common.Element;
import com.ibm.csm.common.Entity;
import com.ibm.csm.common.iface.ECMgrInterface;
import com.ibm.csm.common.results.query.ElementCatalogResult;

import java.util.Hashtable;
import java.util.Map;

/**
 * An Element Catalog helper class with some useful methods for querying and constructing Map's of
 * Elements.
 */
public abstract class ElementHelper
{
	/**
	 * The catalog manager that serves every query made by this helper and its subclasses.
	 */
	protected ECMgrInterface ec;
	
	public ElementHelper(ECMgrInterface ec) {
		this.ec = ec;
	}
	

	/**
     * Execute the supplied Element Catalog query constraints and return the resulting array of
     * Entities.
     * 
     * @param constraints the Map of query constraints
     * @return an array of Entities that matched the supplied constraints
     * @throws CSMException when the query is not successful.
     */
    protected Entity[] doQuery(Hashtable<String, String> constraints) throws CSMException {
    	ElementCatalogResult result = ec.getElement(constraints);
    	// A failed query throws CSMException with the result text, so callers never receive a
    	// partial entity array.
    	if (!result.isSuccessful()) {
    		throw new CSMException(result.toString());
    	}
    	return result.getEntities();
    }
    
    /**
     * Query for an element directly by it's element ID.
     */
    protected Element doQuery(String elementID) throws CSMException {
    	ElementCatalogResult result = ec.getElement(elementID);
    	// A successful lookup that finds nothing counts as a failure, so index 0 below always
    	// exists.
    	if (!result.isSuccessful() || result.getEntities().length == 0) {
    		throw new CSMException(result.toString());
    	}
    	// Only the first entity is returned; any further matches for the same ID are ignored.
    	return (Element)result.getEntities()[0];
    }
   
    /**
     * Holder of a helper for turning entity lists into maps
     */
    public interface KeyMapper<T> {
        public T getKey(Element e);
    }
    
    /** Provide a mapper for nicknames. */
    public static final KeyMapper<String> NICKNAME_KEY_MAPPER = new KeyMapper<String>() {
        public String getKey(Element e) {
            return e.getNickname();
        }
    };
    
    /** Provide a mapper for element ID. */
    public static final KeyMapper<String> ELEMENTID_KEY_MAPPER = new KeyMapper<String>() {
        public String getKey(Element e) {
            return e.getElementID();
        }
    };
    
    /**
     * Build a Map of keys to Elements for the array of Entities supplied using the supplied key
     * generator.
     * 
     * @param keyMapper a function that takes an element and returns a key
     * @param entities an array of Entities, assumed to be Elements only
     * @return a Map of the Elements supplied in the Entity array (stored against the keys from keyMapper)
     */
    protected <T> Map<T, Element> buildElementMap(KeyMapper<T> keyMapper, Entity[] entities) {
        // Hashtable rejects null keys, so put throws NullPointerException for an element whose
        // nickname or ID is null. A later element with a duplicate key replaces the earlier one.
        Hashtable<T, Element> map = new Hashtable<T, Element>(entities.length);
        
        for (Entity e : entities) {
            // Every entity must be an Element, otherwise the cast throws ClassCastException.
            T key = keyMapper.getKey((Element)e);
            map.put(key, (Element)e);
        }
        
        return map;
    }
}
