package com.ibm.csm.common.policy;

/**
 * This performs no operation. It's used when an Action object is appropriate
 * but the Action itself doesn't do anything.
 */
public class NoOpAction extends Action {
	/**
	 * Carries no state; only the type matters to whoever receives it.
	 */
	private static final long serialVersionUID = 1L;
}
