package com.ibm.csm.common.connections;

import com.ibm.csm.common.communication.CSMListener;

/**
 * The ConnectionStatusListener interface is implemented by classes that would
 * like to be notified about connection status changes.
 *
 */
public interface ConnectionStatusListener extends CSMListener {

	/**
	 * Called Whenever the status of a connection changes.
	 * @param statusEvent
	 */
	public void statusEvent(ConnectionStatusEvent statusEvent);
	
	/**
	 * Called when a connection is removed, as opposed to statusEvent for status changes.
	 */
	public void connectionRemoved(ConnectionStatusEvent event);
}
