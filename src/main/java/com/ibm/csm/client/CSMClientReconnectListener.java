package com.ibm.csm.client;

/**
 * Listener that extends Runnable to be executed when client reconnects to server
 *
 */
public abstract class CSMClientReconnectListener implements Runnable {

	/**
	 * Called when client reconnects to server
	 */
	public abstract void reconnectEvent();

	@Override
	public void run() {
		// Lets the listener be handed to anything that runs a Runnable.
		reconnectEvent();
	}

}
