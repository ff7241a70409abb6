/*
 * Carries the outcome of a user lookup as a command result: the short names found, their fully
 * resolved counterparts, a per-user email map and a flag marking a failed LDAP query. The
 * constructors pass the message key, inserts and date to CmdResult and then set the name lists,
 * while hasName searches the short-name list without regard to case.
 */
package com.ibm.csm.common.security;

import com.ibm.csm.common.results.CmdResult;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class UserListResult extends CmdResult 
{
	private List<String> names = null;
	private List<String> fullResolvedNames = null;
	private boolean ldapQueryFailure = false;
	/**
	 * Filled only through addEmailAddress; getEmailMap hands out this same map, so changes a
	 * caller makes show up here.
	 */
	HashMap<String, String> emailMap = new HashMap<String, String>();  
	
	public UserListResult()
	{
		super();
	}
	
	public UserListResult(String msgKey, String[] inserts)
	{
		super(msgKey,inserts);
	}
	
	public UserListResult(String msgKey, String[] inserts, Date resultDate)
	{
		super(msgKey,inserts,resultDate);
	}
	
	public UserListResult(String msgKey, String[] inserts, List<String> names)
	{
		this(msgKey,inserts);
		setNames(names);
	}
	
	public UserListResult(String msgKey, String[] inserts, List<String> names, List<String> fqNames)
	{
		this(msgKey,inserts);
		setNames(names);
		setFQNames(fqNames);
	}
	
	public void setNames(List<String> names)
	{
		this.names = names;
	}
	
	public void setFQNames(List<String> fqNames)
	{
		this.fullResolvedNames = fqNames;
	}
	
	public List<String> getNames()
	{
		return names;
	}
	public HashMap<String, String> getEmailMap() {
		return this.emailMap;
	}
	public List<String> getFQNames()
	{
		return fullResolvedNames;
	}
	
	public boolean isLdapQueryFailure() {
		return ldapQueryFailure;
	}

	public void setLdapQueryFailure(boolean ldapQueryFailure) {
		this.ldapQueryFailure = ldapQueryFailure;
	}

	// Compare names ignoring case
	public boolean hasName(String name)
	{
		if ( name == null ) return false;
		
		List<String> users = this.getNames();
		for ( String user : users )
		{
			if ( user != null )
			{
				// Both sides are uppercased before comparing, so "admin" matches "ADMIN"; a null
				// name has already returned false and null entries are skipped.
				if ( user.toUpperCase().equals(name.toUpperCase()) )
				{
					return true;
				}
			}
		}
		return false;
	}

	public void addEmailAddress(String users, String email) {
		// putIfAbsent keeps the first email given for a user; a later call with the same key
		// leaves the stored address unchanged.
		emailMap.putIfAbsent(users, email);
	}
	
	
}
