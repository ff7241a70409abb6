package com.ibm.csm.common.events;

import com.ibm.csm.common.communication.CSMEvent;

/**
 * Base class for CSM bulk events.
 * 
 * @see CSMEvent base class for all CSM events.
 */
public abstract class CSMBulkEvent extends CSMEvent{
	private static final long serialVersionUID = 119756766476560001L;
	private final CSMEvent[] events;

	/**
	 * Constructor for CSMBulkEvent
	 * @param events
	 */
	public CSMBulkEvent(CSMEvent[] events) {
		// The array is kept by reference, not copied; a null array makes getNumberOfEvents()
		// throw.
		this.events = events;
	}
	
	/**
	 * Subclasses cast this array, so it must have been created with their element type.
	 */
	protected final CSMEvent[] getEvents()
	{
		return this.events;
	}
	
	public final int getNumberOfEvents()
	{
		return events.length;
	}


}
