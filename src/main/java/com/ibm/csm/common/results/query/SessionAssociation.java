/*
 * Describes a link from a session to an associated session through a role pair, with optional role
 * and matching role and an association type. Identity is the upper-cased concatenation of session
 * name, associated session, role pair and type. Role and matching role are left out of that
 * identity. buildJSONMap gives a fresh field map that toString prints and that subclasses extend.
 */
package com.ibm.csm.common.results.query;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Equality and hashCode are both based on buildKey, so equal objects fall in the same hash bucket.
 */
public class SessionAssociation implements Serializable
{
	private static final long serialVersionUID = 1L;

	public enum ASSOCIATION_TYPE {
		NO_ACTION,
		PRIMARY_MIGRATION,
		SECONDARY_MIGRATION,
		EXISTING_MIG_RELATIONSHIPS,
		RESTORE_TO_PROD
	}

	private String sessionName;
    private String associated_session;
    private String associated_rolepair;
    private String role;
    private String matching_role;
	/**
	 * Stays NO_ACTION unless setAssociation_type is called, as subclasses do in their
	 * constructors.
	 */
	private ASSOCIATION_TYPE associationType = ASSOCIATION_TYPE.NO_ACTION;

	public SessionAssociation(String sessionName, String associated_session, String associated_rolepair,
	        String role, String matching_role)
    {
		this.setSessionName(sessionName);
	    this.setAssociated_session(associated_session);
	    this.setAssociated_rolepair(associated_rolepair);
	    this.setRole(role);
	    this.setMatching_role(matching_role);
    }

	/**
	 * Leaves role and matching_role null; they still appear in the JSON map with null values.
	 */
	public SessionAssociation(String sessionName, String associated_session, String associated_rolepair)
    {
	    this.setSessionName(sessionName);
	    this.setAssociated_session(associated_session);
	    this.setAssociated_rolepair(associated_rolepair);
    }

	public String getSessionName()
	{
		return sessionName;
	}

	public String getAssociated_session()
	{
		return associated_session;
	}

	public void setAssociated_session(String associated_session)
	{
		this.associated_session = associated_session;
	}

	public String getAssociated_rolepair()
	{
		return associated_rolepair;
	}

	public void setAssociated_rolepair(String associated_rolepair)
	{
		this.associated_rolepair = associated_rolepair;
	}

	public String getRole()
	{
		return role;
	}

	public void setRole(String role)
	{
		this.role = role;
	}

	public String getMatching_role()
	{
		return matching_role;
	}

	public void setMatching_role(String matching_role)
	{
		this.matching_role = matching_role;
	}

	public void setSessionName(String sessionName)
	{
		this.sessionName = sessionName;
	}

	/*
	 * Build a key from the sessionName, associated_session, associated_rolepair and association type
	 * to use as a key for searches
	 *
	 */
	public String buildKey()
	{
		StringBuilder strBld = new StringBuilder();
		// Upper-casing makes the key case-insensitive, and no separator goes between parts.
		// Example: "Prod", "dr", "H1-H2" and PRIMARY_MIGRATION give
		// "PRODDRH1-H2PRIMARY_MIGRATION".
		strBld.append(this.getSessionName().toUpperCase())
			.append(this.getAssociated_session().toUpperCase())
			.append(this.getAssociated_rolepair().toUpperCase())
			.append(this.getAssociationType().toString().toUpperCase());
		return strBld.toString();
	}

	public ASSOCIATION_TYPE getAssociationType()
	{
		return associationType;
	}

	public void setAssociation_type(ASSOCIATION_TYPE association_type)
	{
		this.associationType = association_type;
	}

	public Map<String, Object> buildJSONMap()
	{
		// A new map on every call, so callers and subclasses may add keys without affecting the
		// object.
		Map<String, Object> jsonMap = new HashMap<String, Object>();
		jsonMap.put("sessionName", this.sessionName);
		jsonMap.put("associated_session", this.associated_session);
		jsonMap.put("associated_rolepair", this.associated_rolepair);
		jsonMap.put("role", this.role);
		jsonMap.put("matching_role", this.matching_role);
		jsonMap.put("associationType", this.associationType);
		return jsonMap;
	}

	public String toString()
	{
		Map<String, Object> jsonMap = this.buildJSONMap();
		return jsonMap.toString();
	}

	public boolean equals(Object obj)
	{
		// instanceof admits subclasses, so a subclass instance equals a base instance whenever
		// their keys match.
		if(obj instanceof SessionAssociation) {
			SessionAssociation sa = (SessionAssociation)obj;
			if( this.buildKey().equals(sa.buildKey()) ) {
				return true;
			}
		}
		return false;
	}

	public int hashCode()
	{
		// Matches equals because both use the key. Changing a key field while the object sits in a
		// hash collection leaves it under its old hash.
		return this.buildKey().hashCode();
	}

}
