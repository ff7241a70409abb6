/*
 * Callback that receives LogEvent notifications through logMessageAdded.
 */
package com.ibm.csm.common.communication;

import com.ibm.csm.common.events.LogEvent;

public interface LogEventListener extends CSMListener {
	public void logMessageAdded(LogEvent logEvent);
}
