/*
 * Checked exception that carries only a message string to its caller.
 */
package com.ibm.csm.common.hw.events;

public class EventCreationException extends Exception
{
	public EventCreationException(String s)
	{
		super(s);
	}
}
