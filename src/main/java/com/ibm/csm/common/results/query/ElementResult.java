/*
 * Declares only a serialVersionUID constant, with no other fields and no methods.
 */
package com.ibm.csm.common.results.query;

public final class ElementResult {
	private static final long serialVersionUID = 17168131981100503L;

}
