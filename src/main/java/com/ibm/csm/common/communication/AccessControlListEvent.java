/*
 * Event carrying an AccessControlListResult that is set once at construction and read back through
 * getAccessControlListResult; its filter key is only the class name.
 */
package com.ibm.csm.common.communication;

import com.ibm.csm.common.security.AccessControlListResult;

public class AccessControlListEvent extends CSMEvent {	
	private AccessControlListResult aclResult = null;

	public AccessControlListEvent(AccessControlListResult aclResult) { 
		super();
		this.aclResult = aclResult;
	}

	public AccessControlListResult getAccessControlListResult() { return aclResult; }
	
}
