package com.ibm.csm.common.options;

/**
 * Container class for the "disband" operation.
 * 
 */
public class DisbandOptions extends CommandSnapGroupOptions {

	private static final long serialVersionUID = 1L;
}
