/*
 * Callback that receives SessionOverviewEvent notifications through sessionOverviewChange.
 */
package com.ibm.csm.common.communication;

public interface SessionOverviewListener extends CSMListener {
	public void sessionOverviewChange(SessionOverviewEvent event);
}
