/*
 * Callback that receives SessionInfoEvent notifications through sessionInfoChange.
 */
package com.ibm.csm.common.communication;

public interface SessionInfoListener extends CSMListener {
	public void sessionInfoChange(SessionInfoEvent event);
}
