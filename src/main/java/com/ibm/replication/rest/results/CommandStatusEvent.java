/*
 * Converts into a library CommandStatusEvent, passing total work before completed work to the
 * constructor, then setting the command ID and name.
 */
package com.ibm.replication.rest.results;

public class CommandStatusEvent {

	private long commandid;
	private String commandname;
	private int completedwork;
	private int totalwork;

	public com.ibm.csm.common.communication.CommandStatusEvent mock2real (){
		com.ibm.csm.common.communication.CommandStatusEvent event = new com.ibm.csm.common.communication.CommandStatusEvent(totalwork, completedwork);
		event.setCmdID(commandid);
		event.setCommandName(commandname);
		return event;
	}

}
