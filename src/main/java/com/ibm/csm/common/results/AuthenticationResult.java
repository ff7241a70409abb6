/*
 * Carries the outcome of an authentication command: a CmdResult message key and inserts, plus an
 * optional user role and principal. Both extras can be set only through the constructors and are
 * read back through getters. buildJSONMap adds the role's message key to the base map when a role
 * is present.
 */
package com.ibm.csm.common.results;

import com.ibm.csm.common.CSMUserRole;
import com.ibm.csm.common.security.CSMPrincipal;

import java.util.Map;

public class AuthenticationResult extends CmdResult {
	private static final long serialVersionUID = 354349345434600551L;
	private CSMUserRole role;
	/**
	 * Stays null unless the three- or four-argument constructor supplies a principal.
	 */
	private CSMPrincipal principal = null;
	
	public AuthenticationResult() {
		super();
	}

	public AuthenticationResult(String msgKey, String[] inserts) {
		super(msgKey, inserts);
		
	}
	public AuthenticationResult(String msgKey, String[] inserts, CSMPrincipal principal) {
		super(msgKey, inserts);
		this.principal = principal;
	}
	
	public AuthenticationResult(String msgKey, String[] inserts, CSMUserRole role, CSMPrincipal principal) {
		super(msgKey, inserts);
		this.role = role;
		this.principal = principal;
	}

	/**
	 * @return the role
	 */
	public CSMUserRole getCurrentRole() {
		return role;
	}

	public CSMPrincipal getPrincipal() {
		return principal;
	}

	public Map<String, Object> buildJSONMap() {
		Map<String, Object> map = super.buildJSONMap();

		// With no role, the "role" key is left out entirely rather than mapped to null.
		if (null != this.role) {
			map.put("role", this.role.getMessageKey());
		}
		return map;
	}

}
