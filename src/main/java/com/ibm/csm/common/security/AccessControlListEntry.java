package com.ibm.csm.common.security;

import com.ibm.csm.common.permission.RMPermission;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/* ****************************************************************************
 * AccessControlListEntry:
 * 
 * 				This class defines an Access Control List entry, with a 
 * 			    principal, an optional email address and the set of 
 * 				permissions that principal has.
 * 
 **************************************************************************** */
public final class AccessControlListEntry implements Serializable {
	private static final long serialVersionUID = 1L;
	private CSMPrincipal principal;
	private RMPermission[] permissions;
	private String email;

	/**
	 * Creates a new AccessControlListEntry
	 * @param principal the principal
	 * @param permList the permissions that they have.
	 */
	public AccessControlListEntry(CSMPrincipal principal, List<RMPermission> permList) {
		this.principal = principal;
		// The list is copied into an array, so later changes to permList do not reach this entry;
		// a null list throws NullPointerException.
		this.permissions = permList.toArray(new RMPermission[0]);
	}

	/**
	 * Gets the principal.
	 * @return the principal.
	 */
	public CSMPrincipal getPrincipal() {
		return principal;
	}

	/**
	 * Gets the permission list
	 * @return a list of permissions
	 */
	public List<RMPermission> getPermissions() {
		// Each call builds a new ArrayList, so callers may change the result without touching the
		// stored permissions. A null or empty array gives an empty list, never null.
		if ((permissions == null) || (permissions.length == 0)) {
			return new ArrayList<RMPermission>();
		}
		ArrayList<RMPermission> permList = new ArrayList<RMPermission>();
		for (int i=0; i<permissions.length; i++) {
			permList.add(permissions[i]);
		}
		return permList;
	}

	/**
	 * Sets the email of the user.
	 * @param email the email of the user.
	 */
	public void setEmail(String email) {
		this.email = email;
	}
	
	/**
	 * Gets the email of the user.
	 * @return the email of the user.
	 */
	public String getEmail() {
		return email;
	}
	
	/**
	 * Returns the String version of this object. 
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		String newline = System.getProperty("line.separator");
        StringBuffer text = new StringBuffer("AccessControlListEntry:").append(newline);
		text.append("\t\tPrincipal: ").append(this.getPrincipal()).append(newline);
		// Reads principal directly, so an entry with a null principal throws NullPointerException
		// here.
		text.append("\t\tisldap: ").append(this.principal.isLDAP());
		text.append("\t\tEmail: ").append(this.getEmail());
		text.append("\t\tPermissions: ").append(this.getPermissions());
		return text.toString();
	}
}
