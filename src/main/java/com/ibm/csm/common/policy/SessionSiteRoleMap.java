package com.ibm.csm.common.policy;

import java.io.Serializable;

public final class SessionSiteRoleMap implements Serializable {

	private static final long serialVersionUID = 2L;

	public String siteName;
	public String[] roleNames;

	
	/**
	 * Constructor
	 * 
	 * @param siteName site name that has a storage location with roles
	 * @param roleNames names of the roles present at the location
	 */
	public SessionSiteRoleMap(String siteName, String[] roleNames) {
		this.setSiteName(siteName);
		this.setRoleNames(roleNames);
	}

	/**
	 * retrieves the site name
	 * 
	 * @return name
	 */
	public String getSiteName () {
		return this.siteName;
	}

	/**
	 * @param siteName
	 */
	private void setSiteName(String siteName) {
		this.siteName = siteName;
	}
	
	/**
	 * Retrieves the names of the available roles at this site
	 * 
	 * @return roleNames
	 */	
	public String[] getRoleNames () {
		// Returns the stored array itself, not a copy, so changes made by callers reach this map.
		return roleNames;
	}

	private void setRoleNames(String[] roleNames) {
		this.roleNames = roleNames;
	}
	
}
