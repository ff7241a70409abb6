package com.ibm.csm.client.rest;

import com.ibm.csm.common.communication.CSMListener;
import com.ibm.csm.common.communication.CommandStatusEvent;
import com.ibm.csm.common.communication.CommandStatusListener;

/**
 * Purpose of this class is to implement CSMListener so that the REST infrastructure will 
 * not unregister the attached listener.
 *
 */
public class RestCommandStatusListener implements CommandStatusListener, CSMListener {

	/**
	 * Every event is handed straight to this listener. The wrapper only adds the CSMListener type.
	 */
	private final CommandStatusListener realListener;
	
	public RestCommandStatusListener( CommandStatusListener realListener ) { 
		this.realListener = realListener;
	}
	
	@Override
	public void commandStatusEvent(CommandStatusEvent event) {
		this.realListener.commandStatusEvent( event );
	}

}
