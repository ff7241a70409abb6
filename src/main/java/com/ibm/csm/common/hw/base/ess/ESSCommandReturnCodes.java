/*
 * Defines the integer return codes for ESS commands as interface constants, which are implicitly
 * public static final, so any implementing class can use them without qualification. The values
 * fall into bands: small codes 0 to 6, a 0x1000 band, a 0x8000 band, an ESSNI band starting at
 * 0x9000, and a 0x9f00 band. Several names share one value, so code that maps a value back to a
 * name cannot tell those names apart.
 */
package com.ibm.csm.common.hw.base.ess;

/**
 * 
 * Contains return codes used by ESS.
 */
public interface ESSCommandReturnCodes 
{
	/**
	 * Base of the ESSNI band: ESSNI_REASON_UNKNOWN is 0x9000 + 1 = 0x9001, and
	 * ESSNI_REASON_FAILURE is 0x9000 + 2.
	 */
	static final int ESSNI_RETURN_CODE_OFFSET = 0x9000;
	/**
	 * Combined with the base above, 0x9000 + 0x10 + 1 gives 0x9011, which is the value of
	 * ESSNI_NOT_READY_FOR_RESYNC.
	 */
	static final int ESSNI_RETURN_CODE_FIRST_OFFSET = 0x10;

	/** OK */	
	static final int RETURN_SUCCESSFUL = 0;
	static final int RETURN_NOT_SUPPORTED = 1;
	static final int RETURN_UNSPECIFIED_ERROR = 2;
	static final int RETURN_COMMAND_TIMEOUT = 3;
	static final int RETURN_COMMAND_FAILED = 4;
	static final int RETURN_INVALID_PARAMETER = 5;
	static final int RETURN_IN_USE = 6;
	/**
	 * Codes in the 0x1000 band sit apart from both the small status codes 0 to 6 and the 0x8000
	 * band.
	 */
	static final int RETURN_JOB_STARTED = 0x1000;
	static final int RETURN_INPUT_SIZE_BIGGER_THAN_FREE_SPACE = 0x1001;
	
	static final int RETURN_AUTHORIZATION_FAILURE = 0x8000;
	static final int RETURN_INVALID_PARAMETER_GOAL = 0x8002;
	static final int RETURN_INPUT_SIZE_IS_INVALID = 0x8004;
	static final int RETURN_INVALID_PARAMETER_INPOOL = 0x8005;
	
	/**
	 * Shares 0x8010 with RETURN_ESSNI_SERVICE_NOT_AVAILABLE on the next line, so a switch cannot
	 * use both as case labels and a returned 0x8010 matches either name.
	 */
	static final int RETURN_ELEMENT_TYPE_SHOULD_BE_STORAGEVOLUME = 0x8010;
	static final int RETURN_ESSNI_SERVICE_NOT_AVAILABLE = 0x8010;
	static final int RETURN_INVALID_COMMAND_OPERATION = 0x8013;
	static final int RETURN_TERMINATE_FOR_NO_EST_RELATIONSHIP = 0x8014;
	static final int RETURN_VOLUME_MODIFICATION_NOT_SUPPORTED = 0x8020;
	/**
	 * Shares 0x8021 with RETURN_CANNOT_GET_CANDIDATE_CONNECTIONS on the next line.
	 */
	static final int RETURN_CANNOT_CREATE_VOLUME_AS_SPECIFIED = 0x8021;
	static final int RETURN_CANNOT_GET_CANDIDATE_CONNECTIONS = 0x8021;
	static final int RETURN_LSS_HAS_MAXIMUM_NUMBER_OF_VOLUMES = 0x8022;
	/**
	 * Shares 0x8022 with RETURN_LSS_HAS_MAXIMUM_NUMBER_OF_VOLUMES, while the CANNOT spelling two
	 * lines up holds 0x8021, so the two similar names are not interchangeable.
	 */
	static final int RETURN_CAN_NOT_GET_CANDIDATE_CONNECTIONS = 0x8022;
	static final int RETURN_NUMBER_VOLUMES_EXCEEDS_MAXIMUM = 0x8023;
	static final int RETURN_CREATING_INDICATION_FAILURE = 0x8030;
	/**
	 * Shares 0x8080 with RETURN_INTERNAL_ERROR_CREATING_PAIR on the next line.
	 */
	static final int RETURN_INTERNAL_RETURN_OF_NULL = 0x8080;
	static final int RETURN_INTERNAL_ERROR_CREATING_PAIR = 0x8080;

	/** FAILED **/
	static final int ESSNI_REASON_UNKNOWN = 0x9001;
	static final int ESSNI_REASON_FAILURE = 0x9002;
	
	static final int ESSNI_NOT_READY_FOR_RESYNC = 0x9011;
	static final int ESSNI_VOLUMES_NOT_SIMPLEX = 0x9012;
	static final int ESSNI_VOLUME_LONG_BUSY = 0x9013;
	static final int ESSNI_PINNED_DATA = 0x9015;
	static final int ESSNI_INVALID_PPRC_SECONDARY = 0x9016;
	/**
	 * The case of a hex digit carries no meaning: 0x901b and 0x901C are simply 36891 and 36892 in
	 * decimal.
	 */
	static final int ESSNI_NO_PPRC_EXISTS = 0x901b;
	static final int ESSNI_PPRC_COPY_PENDING = 0x901C;
	static final int ESSNI_VOLUME_MISMATCH = 0x9026;
	static final int ESSNI_CODE_LOAD_IN_PROGRESS = 0x9037;

	/**
	 * Codes from here through 0x9065 are not contiguous; values such as 0x905b and 0x9061 have no
	 * name.
	 */
	static final int ESSNI_PATH_LIMITED_EXCEEDED = 0x9051;
	static final int ESSNI_CHANNEL_EXTENDER_ERROR = 0x9052;
	static final int ESSNI_INVALID_SSID = 0x9053;
	static final int ESSNI_SECONDARY_ERROR = 0x9054;
	static final int ESSNI_PATH_ESTABLISH_FAILED = 0x9055;
	static final int ESSNI_PINNED_DATA_DURING_ESTABLISH = 0x9056;
	static final int ESSNI_WRITE_PROHIBITED_BY_SUSPEND = 0x9057;
	static final int ESSNI_PREEXISTING_PPRC = 0x9058;
	static final int ESSNI_PAIRS_REMAIN = 0x9059;
	static final int ESSNI_PATH_TIMEOUT = 0x905a;
	static final int ESSNI_TARGET_ONLINE = 0x9060;
	static final int ESSNI_LSS_OWNERSHIP = 0x9062;
	static final int ESSNI_VOLUME_RESERVED = 0x9065;
	
	/* FlashCopy Queries failures */
	static final int ESSNI_RELATIONSHIP_COUNT_EXCEEDED = 0x9082;

	/* FlashCopy Establish failures */

	static final int ESSNI_BATTERY_FEATURE_UNAVAILABLE = 0x9083;
	/**
	 * The FlashCopy codes run from 0x9082 to 0x90b8 with gaps, and every value is distinct within
	 * this group.
	 */
	static final int ESSNI_INVALID_FLASHCOPY_VOLUMES = 0x9084;
	static final int ESSNI_INVALID_FLASHCOPY_TARGET = 0x9085;
	static final int ESSNI_FEATURE_NOT_INSTALLED = 0x9086;
	static final int ESSNI_VOLUME_IN_USE = 0x9087;
	static final int ESSNI_VOLUME_NOT_RESTORABLE = 0x908A;
	static final int ESSNI_CRITICAL_VOLUME_MODE_UNAVAILABLE = 0x908B;
	static final int ESSNI_REMOTE_ESTABLISH_EXISTING = 0x908D;
	static final int ESSNI_FLASHCOPY_TARGET_EXISTING = 0x908F;
	static final int ESSNI_INBAND_PATH_UNAVAILABLE = 0x9094;
	static final int ESSNI_INCREMENT_MISMATCH = 0x9097;
	static final int ESSNI_ACTION_NOT_SUPPORTED = 0x9099;
	static final int ESSNI_INCREMENT_INTERNAL_ERROR = 0x909a;
	static final int ESSNI_TARGET_RESERVED = 0x909b;
	static final int ESSNI_FLASHCOPY_ESS_LIMITATION_EXCEEDED = 0x909c;
	static final int ESSNI_FLASHCOPY_VOLUME_LIMITATION_EXCEEDED = 0x909d;
	static final int ESSNI_INVALID_INBAND_FLASHCOPY_SOURCE = 0x90a0;
	static final int ESSNI_FLASHCOPY_TARGET_LIMITATION_EXCEEDED = 0x90a6;
	static final int ESSNI_CASCADING_FLASHCOPY_PROHIBITED = 0x90a7;
	static final int ESSNI_FLASHCOPY_INHIBITED = 0x90a9;
	static final int ESSNI_VOLUME_INACCESSIBLE = 0x90ad;
	static final int ESSNI_FLC_TARGET_EXISTS = 0x90ae;
	static final int ESSNI_PATH_TYPE_MISMATCH = 0x90b3;
	static final int ESSNI_REVERSE_BITMAP_NON_ZERO = 0x90b4;
	static final int ESSNI_NO_VOLUME_ZERO = 0x90b5;
	static final int ESSNI_EXISTING_FLASHCOPY_STATE = 0x90b6;
	static final int ESSNI_VM_MINIDISK = 0x90b7;
	static final int ESSNI_INVALID_REVERTIBLE_RELATIONSHIP = 0x90b8;
	
	/**
	 * The failover and failback codes 0x90c0 to 0x90c3 are followed by cascading codes that start
	 * at 0x90c6.
	 */
	static final int ESSNI_FAILOVER_PRIMARY_INVALID = 0x90c0;
	static final int ESSNI_FAILOVER_SECONDARY_INVALID = 0x90c1;
	static final int ESSNI_FAILBACK_PRIMARY_INVALID = 0x90c2;
	static final int ESSNI_FAILBACK_PRIMARY_NOT_SUSPENDED = 0x90c3;
	static final int ESSNI_CASCADING_SECONDARY_SYNCHRONOUS = 0x90c6;
	static final int ESSNI_CASCADING_SECONDARY_NONCASCADE = 0x90c7;
	static final int ESSNI_CASCADING_PRIMARY_EXTENDED_DISTANCE = 0x90c8;
	
	static final int ESSNI_SESSION_NOT_OPEN = 0x90cb;
	static final int ESSNI_NON_EXISTENT_ASYNC_CONFIGURATION = 0x90d2;
	
	/**
	 * The 0x9f00 band lies above every 0x90xx value, so a numeric range check can separate the two
	 * groups.
	 */
	static final int ESSNI_ACTION_CANCELLED_BY_WARMSTART = 0x9f00;
	static final int ESSNI_ACTION_CANCELLED_BY_LACK_OF_RESOURCES = 0x9f01;
	static final int ESSNI_COPY_SERVICES_SERVER_INTERNAL_ERROR = 0x9f02;
	static final int ESSNI_ACTION_NOT_SUPPORTED_BY_ESS = 0x9f03;
	static final int ESSNI_ESS_NOT_FOUND = 0x9f04;
	static final int ESSNI_LSS_NOT_FOUND = 0x9f05;
	static final int ESSNI_VOLUMES_NOT_FOUND = 0x9f06;
	static final int ESSNI_PAIR_CAPACITY_MISMATCH = 0x9f07;
	static final int ESSNI_ESS_NOT_AVAILABLE = 0x9f08;
	static final int ESSNI_COPY_FEATURE_NOT_INSTALLED = 0x9f09;
	static final int ESSNI_CKD_MANAGEMENT_DISABLED = 0x9f0a;
	static final int ESSNI_COPY_FEATURE_NOT_SUPPORTED = 0x9f0b;
	
}
