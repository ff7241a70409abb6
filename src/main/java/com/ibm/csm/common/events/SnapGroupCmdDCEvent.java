/*
 * Dual-control event for a snapshot-group command, holding the command context alongside the
 * session and requesting user that it passes to the parent.
 */
package com.ibm.csm.common.events;

import com.ibm.csm.common.RMUtil;
import com.ibm.csm.common.command.SnapGroupCommandContext;
import com.ibm.csm.common.results.CmdResult;

import java.io.Serializable;

public class SnapGroupCmdDCEvent extends DualControlEvent implements Serializable {

	private static final long serialVersionUID = 1L;
	
	SnapGroupCommandContext context;
	
	public SnapGroupCmdDCEvent(String session, String user, SnapGroupCommandContext context) {
		super( DualControlEvent.DualControlEventType.SNAPGROUP_CMD, session, user );
		setContext(context);
	}

	public SnapGroupCommandContext getContext() {
		return context;
	}

	public void setContext(SnapGroupCommandContext context) {
		this.context = context;
	}

	/**
	 * Builds message IWNR2610I with four arguments in order: requesting user, command, session and
	 * formatted request time. The context must be non-null here and in toString, since both read
	 * its command.
	 */
	@Override
	public CmdResult getSummary() {
		return new CmdResult( "IWNR2610I", new String[] { getRequestingUser(), 
				getContext().getCommand(), 
				getSession(), 
				RMUtil.getFormattedDate( getTimeRequested() ) } );
	}
	
	@Override
	public String toString() {
		
		StringBuffer text = new StringBuffer( super.toString() );
		text.append( System.getProperty("line.separator") );
		text.append("      Command = "        + context.getCommand() + System.getProperty("line.separator") );
		
		return( text.toString() );
	}
	
}
