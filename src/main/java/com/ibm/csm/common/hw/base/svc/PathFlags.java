package com.ibm.csm.common.hw.base.svc;

import com.ibm.csm.common.hw.base.CopyTypeFlags;

/**
 * A <code>PathFlags</code> object is used to indicate how
 * to create and use a path for the IBM TotalStorage
 * SVC Peer-to-Peer Remote Copy (PPRC) copy service.
 *
 */
public final class PathFlags 
extends CopyTypeFlags {
	/**
	 * A fixed serial id keeps serialized path flags compatible.
	 */
	private static final long serialVersionUID = 13668471331700001L;
	/** Make path. */
	public static final int COMMAND_CREATE = 101;
	/** Delete path. */
	public static final int COMMAND_DELETE = 102;

	// ********************************************************************
	// *** Member fields 
	// ********************************************************************
	
	/** the bandwidth which is used as the base for future volume copies */
	private int bandwidth = 50;

	// ********************************************************************
	// *** Constructors 
	// ********************************************************************

	/**
	 * Full constructor.
	 * @param command Copy service command, which can have values COMMAND_CREATE or COMMAND_DELETE.
	 * It is set to the value passed as a parameter to the constructor.
	 * @param options Array of path options set on.
	 */
	public PathFlags(int command, int[] options) {
		super(command, options);
	}
	
	/**
	 * Partial constructor, passing one flag value.
	 * @param command Copy service command, which can have values COMMAND_CREATE or COMMAND_DELETE.
	 */
	public PathFlags(int command) {
		super(command);
	}

	/**
	 * Default constructor.
	 */
	public PathFlags() {
		super(COMMAND_CREATE);
	}

	public int getBandwidth() {
		return this.bandwidth;
	}

	/**
	 * Negative bandwidths are stored as 0, for example -10 gives 0; other values are kept
	 * unchanged, with no upper limit.
	 */
	public void setBandwidth(int bandwidth) {
		//the bandwidth has to be a value >= 0
		if(bandwidth < 0){
			this.bandwidth = 0;
			return;
		}
		this.bandwidth = bandwidth;
	}

}
