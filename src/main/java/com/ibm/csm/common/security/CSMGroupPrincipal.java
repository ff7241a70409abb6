package com.ibm.csm.common.security;

import java.io.Serializable;

/* ****************************************************************************
 * CSMGroupPrincipal:
 * 
 * 	This class is the principal as perceived by CSM for groups of users
 * 
 **************************************************************************** */

public class CSMGroupPrincipal extends CSMPrincipal implements Serializable {
    
	private static final long serialVersionUID = 2L;
	
	/**
	 * Creates a CSM group principal
	 * @param name The name of the group
	 */
	public CSMGroupPrincipal (String name) {
		super(name);
	}
	
	public CSMGroupPrincipal(String name, int isLDAP) {
		super(name, isLDAP);
	}

	/**
	 * The type of the group principal
	 * @see com.ibm.csm.common.security.CSMPrincipal#getType()
	 */
	public int getType() {
		return CSMPrincipal.GROUP;
	}
	
	public String toString(){
		// CSMPrincipal equality and hashing use toString, so this prefix keeps a group from
		// equalling a user principal of the same name.
		return "GroupName = "+ getName();
	}

	/* (non-Javadoc)
	 * @see com.ibm.csm.common.security.CSMPrincipal#clone()
	 */
	@Override
	public CSMGroupPrincipal clone() {
		// Copies the name, LDAP flag and case setting; the email is not copied.
		CSMGroupPrincipal p = new CSMGroupPrincipal(getName(), this.isLDAP());
		p.setCaseSensitive(this.isCaseSensitive());
		return p;
	}


}
