package com.ibm.csm.common.options;

/**
 * Describe options for defining an overwrite command such as the overwrite command in the XIV.
 * 
 *
 */
public class OverwriteOptions extends CommandSnapGroupOptions {

	private static final long serialVersionUID = 1L;
}
