/*
 * Dual-control event for an action on a scheduled task across one or more sessions. The
 * constructors pass the sessions and requesting user to the parent and store the action, task ID,
 * name, start time and a synchronous flag. getSummary, toString and buildJSONMap each extend the
 * parent's output with task details.
 */
package com.ibm.csm.common.events;

import com.ibm.csm.common.RMUtil;
import com.ibm.csm.common.results.CmdResult;

import java.io.Serializable;
import java.util.Date;
import java.util.Map;

public class TaskActionDCEvent extends DualControlEvent implements Serializable {

	private static final long serialVersionUID = 1L;
	public enum TaskActionType {
		NONE,
		ENABLE, DISABLE, RUN, MODIFY, REMOVE
	};
	
	private TaskActionType taskAction;          // Enable, Disable, Run, Modify, Remove
	private int   		   taskID;              // Task ID
	private String         taskName;            // Task Name
	private Date           startAt;
	/**
	 * Fixed at construction; the setter is private, so only the seven-argument constructor changes
	 * it.
	 */
	private boolean        synchronous = false; // asynchronous = false, synchronous = true
	

	/**
	 * Delegates with synchronous set to false.
	 */
	public TaskActionDCEvent( String[] sessions, String user, TaskActionType action, int id, String name, Date start )
	{
		this( sessions, user, action, id, name, start, false );
	}
	
	
	public TaskActionDCEvent( String[] sessions, String user, TaskActionType action, int id, String name, Date start, boolean s )
	{
		super( DualControlEvent.DualControlEventType.TASK_ACTION, sessions, user );
		setTaskAction( action );
		setTaskID( id );
		setTaskName( name );
		setStartAt( start );
		setSynchronous( s );
	}


	public TaskActionType getTaskAction() {
		return taskAction;
	}

	public void setTaskAction(TaskActionType action) {
		this.taskAction = action;
	}
	
	public int getTaskID() {
		return taskID;
	}

	public void setTaskID(int id) {
		this.taskID = id;
	}

	public String getTaskName() {
		return taskName;
	}

	public void setTaskName(String name) {
		this.taskName = name;
	}

	/**
	 * Maps the action to a message ID, for example RUN gives IWNR2618I. The arguments are
	 * requesting user, task name, all sessions as one string and the formatted request time. A
	 * null taskAction throws NullPointerException at the switch.
	 */
	@Override
	public CmdResult getSummary() {
		
		String msgID = null;
		switch( this.taskAction ){
			case REMOVE: msgID="IWNR2615I";  break;
			case ENABLE: msgID="IWNR2616I";  break;
			case DISABLE:msgID="IWNR2617I";  break;
			case RUN:	 msgID="IWNR2618I";  break;
			case MODIFY: msgID="IWNR2619I";  break;
		};
		
		return new CmdResult( msgID, new String[] { getRequestingUser(), 
				getTaskName(), 
				getSessionsString(), 
				RMUtil.getFormattedDate( getTimeRequested() ) } );
	}
	

	@Override
	public String toString() {
		
		StringBuffer text = new StringBuffer( super.toString() );
		text.append( System.getProperty("line.separator") );
		text.append("      Action = "         + getTaskAction().toString() + System.getProperty("line.separator") );
		text.append("      Task ID = "        + String.valueOf( getTaskID() ) );
		
		return( text.toString() );
	}

	/**
	 * Adds action (the enum name), taskID and taskName to the parent's map and returns that same
	 * map.
	 */
	@Override
	public Map<String,Object> buildJSONMap() {
		
		Map<String,Object> map = super.buildJSONMap();
		map.put( "action", this.getTaskAction().toString() );
		map.put( "taskID", this.getTaskID() );
		map.put( "taskName", this.getTaskName() );
		return( map );
	}
	
	public Date getStartAt() {
		return startAt;
	}
	
	public void setStartAt(Date startAt) {
		this.startAt = startAt;
	}

	public boolean getSynchronous() {
		return synchronous;
	}

	private void setSynchronous(boolean synchronous) {
		this.synchronous = synchronous;
	}
}
