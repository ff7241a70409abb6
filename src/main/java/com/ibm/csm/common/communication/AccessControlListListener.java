/*
 * Callback contract that receives AccessControlListEvent notifications through
 * accessControlListChanged.
 */
package com.ibm.csm.common.communication;

public interface AccessControlListListener extends CSMListener {
	public void accessControlListChanged(AccessControlListEvent event);
}
