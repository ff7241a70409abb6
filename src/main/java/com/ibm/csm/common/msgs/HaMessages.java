/*
 * Holds the string keys for messages about high availability work: backup table sync, the API
 * calls that pair an active and a standby server, reconnect, takeover, removal, server start and
 * shutdown, and command prompts. Each constant is a compile-time String literal, so the key is
 * copied into every class that names it, and changing a value here means rebuilding those classes
 * too. All keys start with IWNR3, no two constants share a value, and unlike the other two message
 * classes this one is not final.
 */
package com.ibm.csm.common.msgs;

/**
 * Message keys for high availability (HA) operations.
 */
public class HaMessages extends RMMsg {
	/**
	 * The three backup table sync keys all end in W, including HA_SYNC_BACKUPTABLE_RENAMED, whose
	 * name describes no failure.
	 */
	public static final String	HA_SYNC_BACKUPTABLE_DROP_FAIL			= "IWNR3000W";
	public static final String	HA_SYNC_BACKUPTABLE_RENAMED				= "IWNR3001W";
	public static final String	HA_SYNC_BACKUPTABLE_RENAME_FAIL			= "IWNR3002W";

	/**
	 * Keys 3010 to 3024 cover setting this server as standby; only ALREADY_CONNECTED at 3014 and
	 * SUCCESSFUL at 3020 end in I, and the other thirteen end in E.
	 */
	public static final String	HA_API_SET_SERVER_AS_STANDBY_NULL_ACTIVE				= "IWNR3010E";
	public static final String	HA_API_SET_SERVER_AS_STANDBY_UNKNOWN_HOST				= "IWNR3011E";
	public static final String	HA_API_SET_SERVER_AS_STANDBY_SAME_SERVER				= "IWNR3012E";
	public static final String	HA_API_SET_SERVER_AS_STANDBY_ALREADY_HAS_STANDBY		= "IWNR3013E";
	public static final String	HA_API_SET_SERVER_AS_STANDBY_ALREADY_CONNECTED			= "IWNR3014I";
	public static final String	HA_API_SET_SERVER_AS_STANDBY_ALREADY_HAS_ACTIVE			= "IWNR3015E";
	public static final String	HA_API_SET_SERVER_AS_STANDBY_CONNECTION_FAILED			= "IWNR3016E";
	public static final String	HA_API_SET_SERVER_AS_STANDBY_DB_EMPTY_FAILURE			= "IWNR3017E";
	public static final String	HA_API_SET_SERVER_AS_STANDBY_DB_CREATE_FAILURE			= "IWNR3018E";
	public static final String	HA_API_SET_SERVER_AS_STANDBY_UPDATE_LOC_FAILURE			= "IWNR3019E";
	public static final String	HA_API_SET_SERVER_AS_STANDBY_SUCCESSFUL					= "IWNR3020I";
	public static final String	HA_API_SET_SERVER_AS_STANDBY_INVALID_ALT_LICENSE		= "IWNR3021E";
	public static final String	HA_API_SET_SERVER_AS_STANDBY_PORT_NOT_VALID				= "IWNR3022E";
	public static final String	HA_API_SET_SERVER_AS_STANDBY_DB_FAILURE					= "IWNR3023E";
	/**
	 * HA_API_ANOTHER_ACTION_ALREADY_IN_PROGRESS takes 3024, the next number after the standby
	 * block, although its name ties it to no single API call.
	 */
	public static final String	HA_API_ANOTHER_ACTION_ALREADY_IN_PROGRESS				= "IWNR3024E";

	/**
	 * The set-standby-server keys run 3030 to 3037 with no gap, all ending in E; a null standby,
	 * username and password each get their own key.
	 */
	public static final String	HA_API_SET_STANDBY_SERVER_NULL_STANDBY					= "IWNR3030E";
	public static final String	HA_API_SET_STANDBY_SERVER_NULL_USERNAME					= "IWNR3031E";
	public static final String	HA_API_SET_STANDBY_SERVER_NULL_PASSWORD					= "IWNR3032E";
	public static final String	HA_API_SET_STANDBY_SERVER_UNKNOWN_HOST					= "IWNR3033E";
	public static final String	HA_API_SET_STANDBY_SERVER_CSM_CONNECTION_FAILURE		= "IWNR3034E";
	public static final String	HA_API_SET_STANDBY_SERVER_CSM_COMM_FAILURE				= "IWNR3035E";
	public static final String	HA_API_SET_STANDBY_SERVER_CSM_UNEXPECTED_FAILURE		= "IWNR3036E";
	public static final String	HA_API_SET_STANDBY_SERVER_PORT_NOT_VALID				= "IWNR3037E";

	/**
	 * The remove keys stop at 3043, and 3044 to 3047 are not assigned in this class before the
	 * status key at 3048.
	 */
	public static final String	HA_API_REMOVE_HA_SERVER_NULL_SERVER						= "IWNR3040E";
	public static final String	HA_API_REMOVE_HA_SERVER_HA_STOPPED_STILL_IN_DB			= "IWNR3041W";
	public static final String	HA_API_REMOVE_HA_SERVER_HA_SERVER_NOT_FOUND				= "IWNR3042W";
	public static final String	HA_API_REMOVE_HA_SERVER_SUCCESSFUL						= "IWNR3043I";

	public static final String	HA_API_GET_HA_STATUS_SUCCESSFUL					= "IWNR3048I";

	/**
	 * Reconnect keys 3051 to 3053 name results for one server, while 3054 and 3055 name the
	 * overall result.
	 */
	public static final String	HA_API_RECONNECT_NO_SERVERS_FOUND				= "IWNR3050E";
	public static final String	HA_API_RECONNECT_FAILED_TO_RECONNECT			= "IWNR3051E";
	public static final String	HA_API_RECONNECT_SUCCESSFULLY_CONNECTED			= "IWNR3052I";
	public static final String	HA_API_RECONNECT_ALREADY_CONNECTED				= "IWNR3053I";
	public static final String	HA_API_RECONNECT_OVERALL_SUCCESSFUL				= "IWNR3054I";
	public static final String	HA_API_RECONNECT_OVERALL_FAILURE				= "IWNR3055E";
	public static final String	HA_API_RECONNECT_INVALID_ALT_LICENSE			= "IWNR3056E";

	public static final String	HA_API_TAKEOVER_FAILED_SERVER_IS_ACTIVE					= "IWNR3060E";
	public static final String	HA_API_TAKEOVER_FAILED_NO_ACTIVE_FOR_STANDBY			= "IWNR3061E";
	public static final String	HA_API_TAKEOVER_FAILED_NOT_CONSISTENT					= "IWNR3062E";
	public static final String	HA_API_TAKEOVER_SUCCESSFUL								= "IWNR3063I";

	public static final String	HA_LICENSE_NOT_SUPPORTED						= "IWNR3070E";

	/**
	 * Keys with the HA_MSG_ prefix run 3080 to 3091 and then continue at 3100.
	 */
	public static final String	HA_MSG_SERVER_STARTED								= "IWNR3080I";
	public static final String	HA_MSG_SERVER_SHUTDOWN								= "IWNR3081I";
	public static final String	HA_MSG_SOCKET_CREATION_FAILURE						= "IWNR3082E";
	public static final String	HA_MSG_FAILURE_UPDATING_HA_STATE_IN_DB				= "IWNR3083E";
	/**
	 * Failing to remove the active server from the database on takeover is a W key (3084), while
	 * failing to update the local server right after it is an E key (3085).
	 */
	public static final String	HA_MSG_TAKEOVER_FAILED_REMOVE_ACTIVE_FROM_DB		= "IWNR3084W";
	public static final String	HA_MSG_TAKEOVER_FAILED_UPDATE_LOCAL_IN_DB			= "IWNR3085E";
	public static final String	HA_MSG_TAKEOVER_SUCCESS								= "IWNR3086I";
	public static final String	HA_MSG_REMOVE_FAILED_UPDATE_LOCAL_IN_DB				= "IWNR3087E";
	public static final String	HA_MSG_CONFIG_REMOVED_FOR_NEW_CONNECTION			= "IWNR3088I";
	public static final String	HA_MSG_SYNC_FAILURE_REASON							= "IWNR3089E";
	public static final String	HA_MSG_ACTIVE_MESSAGE_QUEUE_FULL					= "IWNR3090E";
	public static final String	HA_MSG_CONN_FAILURE_REASON							= "IWNR3091E";

	/**
	 * Command prompt keys jump from 3101 to 3110, leaving 3102 to 3109 unassigned here; 3110 to
	 * 3115 all end in W.
	 */
	public static final String	HA_MSG_CMD_PROMPT_SUCCESSFUL						= "IWNR3100I";
	public static final String	HA_MSG_CMD_PROMPT_INVALID_COMMAND					= "IWNR3101E";
	public static final String	HA_MSG_CMD_PROMPT_RECONNECT							= "IWNR3110W";
	public static final String	HA_MSG_CMD_PROMPT_DEFINE_STANDBY					= "IWNR3111W";
	public static final String	HA_MSG_CMD_PROMPT_REMOVE_STANDBY					= "IWNR3112W";
	public static final String	HA_MSG_CMD_PROMPT_SET_SERVER_AS_STANDBY				= "IWNR3113W";
	public static final String	HA_MSG_CMD_PROMPT_TAKEOVER							= "IWNR3114W";
	public static final String	HA_MSG_CMD_PROMPT_REMOVE_ACTIVE						= "IWNR3115W";
}
