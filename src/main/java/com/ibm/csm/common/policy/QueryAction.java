/*
 * Action subtype that adds no fields or behavior of its own.
 */
package com.ibm.csm.common.policy;

public class QueryAction extends Action {
	
	private static final long serialVersionUID = 1L;

}
