/*
 * Stores a message ID and its insert strings for subclasses; inserts default to an empty array,
 * and neither field has an accessor here.
 */
package com.ibm.csm.common.msgs;

public abstract class UserMsg
{
	private final String msgID;
	private final String [] inserts;
	
	
	public UserMsg(final String messageID)
	{
		this.msgID = messageID;
		this.inserts = new String [0];
	}
	public UserMsg(final String messageID, final String ... substitutes)
	{
		this.msgID = messageID;
		this.inserts = substitutes;
	}
}
