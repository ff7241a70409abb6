/*
 * Base for single serializable hardware events. Each event holds an integer type and its creation
 * time, both fixed at construction. Its priority defaults to 2 and can be changed later. toString
 * wraps the subclass-supplied eventString between the type and the timestamp.
 */
package com.ibm.csm.common.hw.events;

import com.ibm.csm.common.hw.base.StorageIdentification;

import java.io.Serializable;

public abstract class BaseEvent implements Serializable
{

	private static final long serialVersionUID = 1983772984553520001L;

	public static final int EVENT_TYPE_UNKNOWN = -1;

	public static final int PRIORITY_1_EVENT = 1;

	public static final int PRIORITY_2_EVENT = 2;
	
	public static final int HIGHEST_PRIORITY_EVENT = PRIORITY_1_EVENT;

	public static final int DEFAULT_PRIORITY_EVENT = PRIORITY_2_EVENT;


	/**
	 * Subclasses put their own codes here. DeviceBoxEvent, for example, stores its device status
	 * as this value.
	 */
	private final int eventType;

	private final long timestamp;


	public BaseEvent(int eventType)
	{
		this.eventType = eventType;
		// Recorded when the object is built, not when the event is sent or received.
		this.timestamp = System.currentTimeMillis();
	}

	public final int getEventType()
	{
		return this.eventType;
	}

	final public boolean isEventType(int eventType)
	{
		return this.eventType == eventType;
	}
	
	public final long getTimestamp()
	{
		return this.timestamp;
	}

	public final String toString()
	{
		// Gives "ET=" followed by the type, the separator, eventString(), the separator again, and
		// "TS=" followed by the timestamp in milliseconds.
		return (new StringBuffer("ET=").append(this.eventType).append(SEPARATOR).append(this.eventString()).append(SEPARATOR).append("TS=").append(this.timestamp)).toString();
	}

	protected abstract String eventString();


	protected final static String SEPARATOR = StorageIdentification.SEPARATOR;

	/**
	 * This is the only mutable state. Unlike the type and the timestamp, it can change after
	 * construction through the setter.
	 */
	private int eventPriority = DEFAULT_PRIORITY_EVENT;

	public int getEventPriority() {
		return eventPriority;
	}

	public void setEventPriority(int eventPriority) {
		this.eventPriority = eventPriority;
	}

	/**
	 * Only priority 1 counts as highest. Any other value returns false, including values outside
	 * the defined constants.
	 */
	public boolean isHighestPriorityEvent() {
		if (eventPriority == BaseEvent.PRIORITY_1_EVENT) {
			return true;
		}
		return false;
	}

}
