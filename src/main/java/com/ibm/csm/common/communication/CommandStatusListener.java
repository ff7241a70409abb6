/*
 * Callback for CommandStatusEvent; unlike the sibling listeners, it does not extend CSMListener.
 */
package com.ibm.csm.common.communication;

public interface CommandStatusListener {
	public void commandStatusEvent(CommandStatusEvent event);
}
