package com.ibm.csm.common.options;

import com.ibm.csm.common.hw.base.xiv.XIVDeletionPriority;

/**
 * A Container class for transporting the parameters needed to process a Change Priority command against snap group entities.
 * 
 */
public class ChangePriorityOptions extends CommandSnapGroupOptions {

	private static final long serialVersionUID = 1L;
	
	private final XIVDeletionPriority deletionPriority;
	
	/**
	 * Constructor
	 * 
	 * @param deletionPriority  The deletion priority value to be assigned
	 */
	public ChangePriorityOptions(final XIVDeletionPriority deletionPriority) {
		
		// A null priority throws NullPointerException here, before the 1 to 4 range check.
		if ((deletionPriority.toInt() < 1)
				|| (deletionPriority.toInt() > 4)) {
			throw new IllegalArgumentException("Invalid deletion priority specified:" + deletionPriority + ".  Must be in range 1-4.");
		}
		this.deletionPriority = deletionPriority;	
	}
	
	/**
	 *  Get the deletion priority.
	 * @return The deletion priority to assign
	 */
	public XIVDeletionPriority getDeletionPriority() {
		return deletionPriority;
	}
}
