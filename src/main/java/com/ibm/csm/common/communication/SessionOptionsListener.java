/*
 * Callback that receives SessionOptionsEvent notifications through sessionOptionsChange.
 */
package com.ibm.csm.common.communication;

public interface SessionOptionsListener extends CSMListener {
	public void sessionOptionsChange(SessionOptionsEvent event);
}
