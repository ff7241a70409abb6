/*
 * Callback that receives SessionRPOAlertEvent notifications through sessionRPOAlertChange.
 */
package com.ibm.csm.common.communication;

public interface SessionRPOAlertListener extends CSMListener {
	public void sessionRPOAlertChange(SessionRPOAlertEvent event);
}
