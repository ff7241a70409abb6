package com.ibm.csm.common.policy;

import java.io.Serializable;

/**
 * The Role class represents a description of a role that is filled by storage located at a given site.
 * 
 *
 */
public final class SessionRole implements Serializable {
 
	private static final long serialVersionUID = 2L;

	public String name;
	public String siteName;

	/**
	 * Both values are stored as given, with no null check.
	 */
	public SessionRole(String name, String siteName) {
		setName(name);
		setSiteName(siteName);
	}

	/**
	 * Retrieves the role name
	 * 
	 * @return name
	 */
	public String getName () {
		return name;
	}

	/**
	 * @param name
	 */
	private void setName(String name) {
		this.name = name;
	}
	
	/**
	 * Retrieves the site name
	 * 
	 * @return siteName
	 */
	public String getSiteName () {
		return siteName;
	}

	/**
	 * @param siteName
	 */
	private void setSiteName(String siteName) {
		this.siteName = siteName;
	}


	/**
	 * Returns a multi-line description of the role and its site.
	 */
	public String toString() {
		StringBuffer strBuf = new StringBuffer();
		strBuf.append("Role name: " + this.getName() + System.getProperty("line.separator"));
		strBuf.append("\t\tsite name: " + this.getSiteName() + System.getProperty("line.separator"));
		return strBuf.toString();
	}
	
}
