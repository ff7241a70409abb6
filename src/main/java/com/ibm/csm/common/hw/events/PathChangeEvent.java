/*
 * Immutable event recording paths added or removed, identified by a PathIdentification and a count
 * of changed paths, with the add or remove code as its type.
 */
package com.ibm.csm.common.hw.events;

import com.ibm.csm.common.hw.base.PathIdentification;

public final class PathChangeEvent extends BaseEvent
{
	private static final long serialVersionUID = 1983985437450001L;

	/** Event type indicates that a path was added */
	public static final int EVENT_TYPE_PATH_ADDED = 1;
	public static final int EVENT_TYPE_PATH_REMOVED = 2;
	
	private final PathIdentification thePath;
	
	private final int numberPathsChanged;
	
	public PathChangeEvent(int theEventType, PathIdentification thePathIdentification, int theNumberPathsChanged)
	{
		super(theEventType);
		thePath = thePathIdentification;
		numberPathsChanged = theNumberPathsChanged;
	}

	public final PathIdentification getThePath()
	{
		return thePath;
	}

	public final int getNumberPathsChanged()
	{
		return numberPathsChanged;
	}
	
	protected final String eventString()
	{
		// Gives PATH:numChg=, the count, SEPARATOR and the path text; a null path throws
		// NullPointerException here because toString is called directly.
		return new StringBuffer("PATH:numChg=").append(numberPathsChanged).append(SEPARATOR).append(thePath.toString()).toString();
	}

}
