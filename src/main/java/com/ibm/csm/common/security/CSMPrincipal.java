package com.ibm.csm.common.security;

import java.io.Serializable;
import java.security.Principal;

/* ****************************************************************************
 * CSMPrincipal:
 * 
 * 	This class is the user as perceived by CSM.
 *
 **************************************************************************** */
public class CSMPrincipal implements Principal, Serializable, Cloneable {
	private static final long serialVersionUID = 1L;
	private String name = null;
	
	public final static int USER = 0;
	public final static int GROUP = 1;
	public static final int TRUSTED_CLIENT = 2;
	public static final int INTERNAL = 3;

	//Integer values for the LDAP flag, which may also be unknown.
	public final static int LDAP_UNKNOWN = -1;
	public final static int LDAP_NO = 0;
	public final static int LDAP_YES = 1;
	/**
	 * Package-private and LDAP_NO by default, not LDAP_UNKNOWN.
	 */
	int isLDAP = LDAP_NO;
	
	// whether names are compared case-sensitively in equals and hashCode
	private boolean caseSensitive = true;
	
	/**
	 * Not part of equals or hashCode, and not copied by clone.
	 */
	private String userEmail;

	/**
	 * Creates a new CSMPrincipal
	 * @param name the name of the principal
	 */
	public CSMPrincipal(String name) {
		this.name = name;
	}


	public CSMPrincipal(String name, int isLDAP) {
		this(name);
		this.isLDAP = isLDAP;	
	}

	/**
	 * The name of the CSMPrincipal
	 */
	public String getName() {
		return name;
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		// Use only Strings for the hash code, allows us to set a flag for case-(in)sensitive.
		if (!isCaseSensitive()) {
			// Both hashCode and equals work on toString, which is "Name = " plus the name, so a
			// subclass that overrides toString changes identity. A null name hashes as Name =
			// null.
			return toString().toLowerCase().hashCode();
		}
		return toString().hashCode();
	}
	
	/**
	 * The type of the CSMPrincipal
	 */
	public int getType() {
		return CSMPrincipal.USER;
	}
	
	public String toString(){
		return "Name = "+ getName();
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	public boolean equals(Object obj) {
        // A null argument fails the instanceof test and gives false.
        if (!(obj instanceof CSMPrincipal)) {
            return false;
        }
		// Only this object's flag is consulted; the other object's setting is ignored.
		if (!isCaseSensitive()) {
			return toString().equalsIgnoreCase(obj.toString());
		}
		return toString().equals(obj.toString());
	}


	public int isLDAP() {
		return isLDAP;
	}

	public void setLDAP(int isLDAP) {
		this.isLDAP = isLDAP;
	}

	/**
	 * @return the caseSensitive
	 */
	public boolean isCaseSensitive() {
		return caseSensitive;
	}


	/**
	 * @param caseSensitive the caseSensitive to set
	 */
	public void setCaseSensitive(boolean caseSensitive) {
		this.caseSensitive = caseSensitive;
	}
 
	/**
	 * Get the user's email address.
	 * @return the user's email address.
	 */
	public String getEmail() {
		return userEmail;
	}

	public void setEmail(String email) {
		this.userEmail = email;
		
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#clone()
	 */
	@Override
	public CSMPrincipal clone() {
		// Always builds a plain CSMPrincipal, so subclasses override clone to keep their type.
		CSMPrincipal p = new CSMPrincipal(name, this.isLDAP);
		p.setCaseSensitive(this.caseSensitive);
		return p;
	}

}
