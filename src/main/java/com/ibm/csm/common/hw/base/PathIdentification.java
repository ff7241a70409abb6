package com.ibm.csm.common.hw.base;

import com.ibm.csm.common.hw.ec.ECConstants;

/**
 * A <CODE>PathIdentification</CODE> identifies a path
 * between a server and a storage pool
 * 
 */
public abstract class PathIdentification extends StorageIdentification
{

    /**
     * The <code>ECDevice</code> device type used to identify this as a path
     * object type.
     */
    public final static String PATH_STRING = ECConstants.pathConstant();
    
    /** The default path type */
    public static final int PATH_TYPE_DEFAULT = -1;
    
    /** The default path state */
    public static final int PATH_STATE_UNKNOWN = 0xFFFF;
    
    /** No paths have been found */
    public final static int PATH_STATE_NONE = 0;
    
    /** * The state associated with this path. */
    private int state = PATH_STATE_NONE;
    
    /**
     * The type of path this is to the resource. Generally SVC paths have more
     * than one associated type, while ESS runs the gamut from fibre to scsi to 
     * iSCSI and ATA paths etc. They both report different types associated with
     * the paths though.
     */
    private int pathType = PATH_TYPE_DEFAULT;

    /**
     * The number of paths associated with the resource for this object.  This 
     * actually maps the state of the reporting object to a path. For example,
     * if the reporting object is all in the established state, we would have
     * only one path in this case. If there were 4 paths, but the state reporting 
     * on the object was error, then the number of paths that the object this 
     * associated with is still 1.
     */
    private int numberOfPaths = 0;
    
    /** 
     * the number of paths associated with the resource and that object and that
     * have an established state.
     */
    private int numberOfGoodPaths = 0;
    
    /**
     * The number of paths associated with the resource and that object and that
     * have an error state.
     */
    private int numberOfErrorPaths = 0;

    /**
     * Creates a path object from the storage type, the state of the path and
     * the path type.
     * 
     * @param storageType the storage type of the path
     * @param state the state of the path
     * @param pathType the type of the path
     */
	public PathIdentification(String storageType, int state, int pathType) {
		super(storageType);
		// setState calls the abstract stateUpdated while the subclass constructor has not yet run,
		// so overrides must not rely on subclass fields.
		setState(state);
		setPathType(pathType);
	}//PathIdentification()
		
    /**
     * Creates a representation of a specific path from one device to 
     * another device. This path is represented in the format of:<br/>
     * &lt;PATH&gt;{Path Specific}
	 * 
	 * @return a representation of this path
	 */
	protected final String deviceString() {
	  	// The device string is always the path constant, a separator, then the subclass string, so
	  	// subclasses cannot change the prefix.
	  	return new StringBuffer(PATH_STRING)
		.append(SEPARATOR).append(specificPathString()).toString();
	}//deviceString()

	/**
     * Returns a String representing this specific path implementation.
	 * Subclasses do not need to worry about the <code>PathIdentification</code> 
	 * <code>deviceString()</code> implementation but instead focus on returning 
	 * a String containg ONLY the specific path information.
	 * 
	 * @return the path specific String
	 */
	protected abstract String specificPathString();
	
    /**
     * Gets the state of the path. 
     * Possible values include:<br>
     * <li>@see PATH_STATE_NONE
     * <li>@see PATH_STATE_DEGRADED
     * <li>@see PATH_STATE_DOWN
     * <li>@see PATH_STATE_ESTABLISHED 
     * 
	 * @return the state
	 */
	public final int getState()
	{
		// Initial values are set through the constructor, so the PATH_STATE_NONE default here is
		// overwritten at construction.
		return state;
	}//	getState()

	/**
	 * Sets the state of the path.
	 * Possible values include:<br>
	 * <li>@see PATH_STATE_NONE
	 * <li>@see PATH_STATE_DEGRADED
	 * <li>@see PATH_STATE_DOWN
	 * <li>@see PATH_STATE_ESTABLISHED 
	 *  
	 * @param state the state to set
	 */
	public final void setState(final int state) 
	{
		// The counters of subclasses are kept in step only because every state change goes through
		// here; this method is final so that cannot be bypassed.
		this.state = state;
		
		// Notify subclass
		stateUpdated(state);
	}//	setState()
	
	/**
	 * Perform setting of State specific attributes
	 * based on the new state. 
	 * 
	 * @param state the new state to set. 
	 */
	protected abstract void stateUpdated(final int state);

	/**
	 * Convenience method returns <code>true</code> if this path state
	 * is set to the provided state parameter.
	 * 
	 * @param theState The desired state
	 * 
	 * @return <code>true</code> if this path state
	 * 			is set to the provided state parameter;
	 * 			<code>false</code> otherwise
	 */
	public final boolean hasState(final int theState) 
	{
		boolean isState = false;
		// This compares only the state field and not the path counters.
		isState = this.state == theState;
		
		return isState;
	}// hasState()
	
	/**
	 * Returns the path type of the generic path. 
	 * 
	 * @return the pathType
	 */
	public final int getPathType()
	{
		return pathType;
	}//	getPathType()

	/**
	 * Sets the path type for the generic path.
	 * 
	 * @param pathType the pathType to set
	 */
	public final void setPathType(final int pathType) 
	{
		this.pathType = pathType;
	}//	setPathType()

	/**
	 * Returns the number of paths.
	 * 
	 * @return the numberOfPaths
	 */
	public final int getNumberOfPaths() 
	{
		return numberOfPaths;
	}//	getNumberOfPaths()

	/**
	 * Sets the number of paths.
	 * 
	 * @param numberOfPaths the numberOfPaths to set
	 */
	public final void setNumberOfPaths(final int numberOfPaths) 
	{
		// numberOfPaths counts reporting objects, not physical links, so a subclass reporting one
		// state sets it to 1 even when several links exist.
		this.numberOfPaths = numberOfPaths;
	}//	setNumberOfPaths()

	/**
	 * Returns the number of good paths.
	 * 
	 * @return the numberOfGoodPaths 
	 */
	public final int getNumberOfGoodPaths() 
	{
		return numberOfGoodPaths;
	}//	getNumberOfGoodPaths()

	/**
	 * Sets the number of good paths.
	 * 
	 * @param numberOfGoodPaths the numberOfGoodPaths to set
	 */
	public final void setNumberOfGoodPaths(final int numberOfGoodPaths) 
	{
		this.numberOfGoodPaths = numberOfGoodPaths;
	}//	setNumberOfGoodPaths()

	/**
	 * Returns the number of error paths.
	 *  
	 * @return the numberOfErrorPaths
	 */
	public final int getNumberOfErrorPaths() 
	{
		return numberOfErrorPaths;
	}//	getNumberOfErrorPaths()

	/**
	 * Sets the number of error paths.
	 * 
	 * @param numberOfErrorPaths to set
	 */
	public final void setNumberOfErrorPaths(final int numberOfErrorPaths) 
	{
		this.numberOfErrorPaths = numberOfErrorPaths;
	}//	setNumberOfErrorPaths()

}// class PathIdentification
