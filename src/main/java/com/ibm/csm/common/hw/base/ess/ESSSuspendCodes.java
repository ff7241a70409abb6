/*
 * Holds the ESS suspend reason codes as integer constants, with no methods or instance state.
 * Private constants named after their hex value are reused by the public, descriptively named
 * codes. Callers compare a reported code against these public values.
 */
package com.ibm.csm.common.hw.base.ess;

/**
 * Class to represent ESS suspend codes
 */

public final class ESSSuspendCodes {
	
	/**
	 * Default Serial version ID
	 */
	private static final long serialVersionUID = 114531913581600001L;

	/**
	 * Each public code below that refers to one of these private values has exactly that value.
	 */
	private static final int SUSPEND_RC_3 = 0x03;
	private static final int SUSPEND_RC_4 = 0x04;
	private static final int SUSPEND_RC_5 = 0x05;
	private static final int SUSPEND_RC_6 = 0x06;
	private static final int SUSPEND_RC_7 = 0x07;
	private static final int SUSPEND_RC_8 = 0x08;
	private static final int SUSPEND_RC_9 = 0x09;
	private static final int SUSPEND_RC_A = 0x0a;
	private static final int SUSPEND_RC_C = 0x0c;
	private static final int SUSPEND_RC_E = 0x0e;
	private static final int SUSPEND_RC_F = 0x0f;
	private static final int SUSPEND_RC_10 = 0x10;
	private static final int SUSPEND_RC_11 = 0x11;
	private static final int SUSPEND_RC_12 = 0x12;
	/**
	 * This is the only code here that does not fit in a single byte.
	 */
	private static final int SUSPEND_RC_F0C = 0xf0c;
	
	/**
	 * No other code in this class has the value -1.
	 */
	public static final int SUSPEND_RC_UNKNOWN											= -1;

	/*
	 * Suspend reason codes
	 */
	public static final int SUSPEND_RC_HOST_SUSPENDED_NO_WRITES 						= SUSPEND_RC_3;
	public static final int SUSPEND_RC_HOST_SUSPENDED_PRIMARY_UPDATES 					= SUSPEND_RC_4;
	public static final int SUSPEND_RC_SUSPEND_ISSUED_TO_RECOVERY_SITE 					= SUSPEND_RC_5;
	public static final int SUSPEND_RC_INTERNAL_CONDITIONS_SUSPENDED_PAIR 				= SUSPEND_RC_6;
	public static final int SUSPEND_RC_RECOVERY_VOLUME_TO_SIMPLEX						= SUSPEND_RC_7;
	public static final int SUSPEND_RC_ABNORMAL_CONDITIONS_IN_RECOVERY_SITE 			= SUSPEND_RC_8;
	public static final int SUSPEND_RC_INTERRUPTION_CAUSED_SUSPEND 						= SUSPEND_RC_9;
	public static final int SUSPEND_RC_CGROUP_FREEZE_COMMAND 							= SUSPEND_RC_A;
	/**
	 * These three are written as literals but equal SUSPEND_RC_10, SUSPEND_RC_11 and
	 * SUSPEND_RC_12.
	 */
	public static final int SUSPEND_RC_MULT_TGT_SUS_SECONDARY							= 0x10;
	public static final int SUSPEND_RC_SECONDARY_DETECTED_MEDIA_ERRORS 					= 0x11;
	public static final int SUSPEND_RC_DUE_TO_SGC_INCREMENTAL_RECOVERY					= 0x12;
	
	/*
	 * Additional suspend reason codes
	 */
	public static final int SUSPEND_RC_RELEASE_SPACE_FAILED									= SUSPEND_RC_E;	
	public static final int SUSPEND_RC_GM_PAUSED_WITH_CONSISTENCY							= SUSPEND_RC_F;
	public static final int SUSPEND_RC_FC_PPRC_PRIMARY_PRESERVE_REQUIRED_ORIG				= SUSPEND_RC_C;
	/**
	 * This differs from the _ORIG value (0x0c vs 0xf0c), so a check against one of them never
	 * matches the other.
	 */
	public static final int SUSPEND_RC_FC_PPRC_PRIMARY_PRESERVE_REQUIRED					= SUSPEND_RC_F0C;

}
