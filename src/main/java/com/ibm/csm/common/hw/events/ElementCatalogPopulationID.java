/*
 * Pairs an integer ID with a box name and a success flag, and guards every accessor with the
 * instance lock so threads can update them. The static getNextEventNumber advances an ID and wraps
 * it back to zero.
 */
package com.ibm.csm.common.hw.events;

import java.io.Serializable;

public class ElementCatalogPopulationID implements Serializable
{
	public static final int MAX_VALID_ID_VALUE = Integer.MAX_VALUE;
	public static final int MIN_VALID_ID_VALUE = 0;
	private static final long serialVersionUID = 1L;

	private int id;
	private String boxName;
	/**
	 * Starts false and changes only through setWasSuccessful; the ID and box name come from the
	 * constructor.
	 */
	private boolean wasSuccessful = false;

	public static int getNextEventNumber(int lastID)
	{
		// Incrementing Integer.MAX_VALUE wraps to Integer.MIN_VALUE, and any negative result
		// restarts at MIN_VALID_ID_VALUE, so 2147483647 gives 0 and -5 gives 0.
		if (++lastID < 0)
		{
			lastID = MIN_VALID_ID_VALUE;
		}
		else if (lastID > MAX_VALID_ID_VALUE) 
		{
			lastID = MIN_VALID_ID_VALUE;
		}
		return lastID;
	}

	/**
	 * Create an ElementCatalogPopulationID
	 * @param id
	 * @param boxName
	 */
	public ElementCatalogPopulationID(int id, String boxName)
	{
		super();

		this.id = id;
		this.boxName = boxName;
	}
	/**
	 * @return the boxName
	 */
	public synchronized String getBoxName()
	{
		return boxName;
	}
	/**
	 * @param boxName the boxName to set
	 */
	public synchronized void setBoxName(String boxName)
	{
		this.boxName = boxName;
	}
	/**
	 * @return the id
	 */
	public synchronized int getId()
	{
		return id;
	}
	/**
	 * @param id the id to set
	 */
	public synchronized void setId(int id)
	{
		this.id = id;
	}
	
	public synchronized void setWasSuccessful(boolean wasSuccessful) {
		this.wasSuccessful = wasSuccessful;
	}
	
	public synchronized boolean wasSuccessful() {
		return wasSuccessful;
	}
	
	/**
	 * Shows the ID and box name only, for example ElementCatalogPopulationID(7, B1), without the
	 * success flag.
	 */
	public String toString() {
		return new StringBuffer("ElementCatalogPopulationID(")
			.append(id).append(", ")
			.append(boxName).append(")")
			.toString();
	}
}
