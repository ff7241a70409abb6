/*
 * A principal that reports the TRUSTED_CLIENT type. Its equals and hashCode are inherited and
 * compare the "Name = x" text, so it equals a plain user principal of the same name.
 */
package com.ibm.csm.common.security;

import java.io.Serializable;

/* ****************************************************************************
 * CSMTrustedClientPrincipal:
 * 
 * 	This class is the principal as perceived by CSM for trusted clients
 * 
 **************************************************************************** */

public class CSMTrustedClientPrincipal extends CSMPrincipal implements Serializable {

	private static final long serialVersionUID = 2L;
	
	public CSMTrustedClientPrincipal(String name) {
		super(name);
	}
	
	public int getType() {
		return CSMPrincipal.TRUSTED_CLIENT;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.csm.common.security.CSMPrincipal#clone()
	 */
	@Override
	public CSMTrustedClientPrincipal clone() { 
		// The copy keeps only the name and the case flag; the LDAP flag goes back to its LDAP_NO
		// default, and the email is not copied.
		CSMTrustedClientPrincipal p = new CSMTrustedClientPrincipal(getName());
		p.setCaseSensitive(this.isCaseSensitive());
		return p;
	}
	
}
