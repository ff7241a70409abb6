package com.ibm.csm.common.options;

/**
 * Container for the "duplicate" operation.
 * 
 */
public class DuplicateOptions extends CommandSnapGroupOptions {

	private static final long serialVersionUID = 1L;
	
}
