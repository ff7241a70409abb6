/*
 * Holds only public constants: one String token, return codes 0 to 3 with SUCCESSFUL as 0, and int
 * command codes 66 to 75; it has no methods or state.
 */
package com.ibm.csm.client;

/**
 * Provides (hidden) commands to the Emperor CLI
 * 
 *
 */
public class EmperorClient {

	/**
	 * Tokens
	 */
	public static final String EMPEROR_TOKEN = "?"; //$NON-NLS-1$

	
	/**
	 * Return codes
	 */
	public static final int SUCCESSFUL = 0;
	public static final int INVALID_CMD = 1;
	public static final int CMD_FAILED = 2;
	public static final int INVALID_NUM_PARMS = 3;

	
	/**
	 * Commands	 */
	public static final int ORDER_66 = 66;
	/**
	 * Command codes are consecutive integers from 66 to 75, so no command value overlaps a return
	 * code.
	 */
	public static final int ORDER_67 = 67;
	
	public static final int FORCE_EVENT = 68;
	public static final int RELEASE_SESS_LOCK = 69;
	public static final int FORCE_SESS_STATE = 70;
	public static final int FORCE_SESS_PAIR_STATES = 71;
	public static final int FAKE_PAIR_EVENTS = 72;
	public static final int FORCE_IOS_SESS_STATE = 73;
	public static final int FORCE_UNLOCK_PRACTICE = 74;
	public static final int FORCE_SESS_START_ROLE = 75;
	
}
