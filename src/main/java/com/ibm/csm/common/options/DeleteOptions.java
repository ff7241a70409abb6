/*
 * A snap group command option with no settings of its own.
 */
package com.ibm.csm.common.options;

public class DeleteOptions extends CommandSnapGroupOptions {

	private static final long serialVersionUID = 1L;

}
