package com.ibm.csm.common.hw.events;

import com.ibm.csm.common.hw.base.Relationship;

import java.util.concurrent.atomic.AtomicInteger;

public class PairStateChangeEvent extends BaseEvent
{
	//-------------------------------------------------------------------------------------------
	private static final long serialVersionUID = 112118935135180001L;

	/** Pair event - none */
	public static final int EVENT_TYPE_NONE = 0;
	/** Pair event - source */
	public static final int EVENT_TYPE_SOURCE = 1;
	/** Pair event - target */
	public static final int EVENT_TYPE_TARGET = 2;
	/** Pair event - pair */
	public static final int EVENT_TYPE_PAIR = 3;

	/** not used */
	public static final int EVENT_REASON_NOT_USED = 0;
	/** Event reason code - copy created */
	public static final int EVENT_REASON_COPY_CREATED = 1;
	/** Event reason code - copy changed */
	public static final int EVENT_REASON_COPY_CHANGED = 2;
	/** Event reason code - copy deleted */
	public static final int EVENT_REASON_COPY_DELETED = 3;
	/** Event reason code - copy completed */
	public static final int EVENT_REASON_COPY_COMPLETED = 4;
	/** unknown */
	public static final int EVENT_REASON_UNKNOWN = -1;
	//-------------------------------------------------------------------------------------------
	/*
	 * Member variables
	 */
	/** reason for event */
	private final int eventReason;
	/** what has changed */
	private final Relationship currentRelationship;
	/**
     * Counter of the number of threads concurrently trying to process this event.
     */
	private AtomicInteger eventProcessedCounter = new AtomicInteger(-1);
    private final Object lock = new Object();
	/**
     * Set the value to the specified value. Used to initialize the reference
     * count before processing begins.
     * 
     * @param newValue
     *            The new value to use.
     */
    public void setProcessCount(int newValue)
    {
        this.eventProcessedCounter.set(newValue);
    }
    /**
     * Return true if the counter has a value of 0; else return false.
     * 
     * @return True if the counter has a value of 0; else return false.
     */
    public boolean isProcessingComplete()
    {
        boolean result = false;
        synchronized(lock)
        {
            
            result = (this.eventProcessedCounter.get() == 0);
        }
        return result;
    }
    /**
     * Decrement the value of the counter and return the result.This method
     * ensures that the value of the counter is never less than 0 in this
     * case the value of the counter is set to 0
     * 
     * @return The value of the counter after decrementing it.
     */
    public int decrementProcessCount()
    {

        int result = 0;
        synchronized(lock)
        {
            result = this.eventProcessedCounter.decrementAndGet();
            if (result < 0)
            {
            	this.eventProcessedCounter.set(0);
            }
        }
        return result;
    }
	
	/**
	 * Create a pair state change event without a reason code
	 * @param theEventType type of pair that has changed 
	 * @param theCurrentRelationship pair information
	 */
	public PairStateChangeEvent(int theEventType, Relationship theCurrentRelationship)
	{
		this(theEventType, theCurrentRelationship, EVENT_REASON_NOT_USED);
	}
	
	/**
	 * Uses priority 2 when the caller gives none.
	 */
	public PairStateChangeEvent(int theEventType, Relationship theCurrentRelationship, int reason)
	{
		this(theEventType, theCurrentRelationship, reason, 2);
	}
	/**
	 * Create a Pair State Change Event.
	 * @param theCurrentRelationship relationship
	 * @param reason reason for the event
	 * @param specifiedPriority priority of the event
	 */
	public PairStateChangeEvent(int theEventType, Relationship theCurrentRelationship, int reason, int specifiedPriority)
	{
		super(theEventType);
		currentRelationship = theCurrentRelationship;
		eventReason = reason;
		setEventPriority(specifiedPriority);
	}
	
	public int getEventReason()
	{
		return eventReason;
	}

	public Relationship getCurrentRelationship()
	{
		return currentRelationship;
	}
	
	/**
	 * Throws NullPointerException when the relationship is null.
	 */
	protected final String eventString()
	{
		return new StringBuffer("PAIR:RC=").append(eventReason).append(SEPARATOR).append(currentRelationship.toString()).toString();
	}
}
