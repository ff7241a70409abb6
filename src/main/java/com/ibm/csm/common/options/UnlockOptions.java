package com.ibm.csm.common.options;

/**
 * Class used to keep only a snap group's name.
 */
public class UnlockOptions extends CommandSnapGroupOptions {

	private static final long serialVersionUID = 1L;
}
