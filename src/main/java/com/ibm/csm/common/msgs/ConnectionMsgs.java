/*
 * Maps connection outcomes to fixed message ID strings, one public static final String per
 * outcome, so callers refer to an outcome by constant name instead of by literal. Each ID here
 * begins with IWNR7 and ends in a letter that follows the name: successes such as
 * CONNECTION_ADDED_SUCCESSFUL end in I, failures such as CONNECTION_ALREADY_EXISTS end in E, and
 * the *_WARNING and ALREADY_ENABLED/DISABLED constants end in W. Every value is a compile-time
 * constant, which Java copies into each class that uses it, so changing an ID also requires
 * recompiling those callers.
 */
package com.ibm.csm.common.msgs;

/**
 * Connection related messages
 */
public class ConnectionMsgs extends RMMsg {
	/**
	 * IDs climb by one from 7000 here to 7049, and each value is distinct; a new connection
	 * message needs an unassigned number, because two constants sharing an ID would compare equal
	 * and could not be told apart.
	 */
	public final static String CONNECTION_ADDED_SUCCESSFUL = "IWNR7000I";
	public final static String CONNECTION_ALREADY_EXISTS = "IWNR7001E";
	public final static String CONNECTION_REMOVED_SUCCESSFUL = "IWNR7002I";
	public final static String CONNECTION_DOES_NOT_EXIST = "IWNR7003E";
	public final static String CONNECTION_MUST_BE_DISCONNECTED_TO_UPDATE = "IWNR7004E";
	public final static String CONNECTION_UPDATE_SUCCESSFUL = "IWNR7005I";
	public final static String CONNECTION_COULD_NOT_ESTABLISH_CONNECTION = "IWNR7006E";
	public final static String CONNECTION_WRONG_PROTOCOL_VERSION = "IWNR7007E";
	public final static String CONNECTION_COULD_NOT_READ_INCOMING_MESSAGE = "IWNR7008E";
	public final static String CONNECTION_COULD_NOT_SEND_BECAUSE_DISCONNECTED = "IWNR7009E";
	public final static String CONNECTION_COMMAND_TIMEOUT = "IWNR7010E";
	public final static String CONNECTION_ERROR_WHILE_TRYING_TO_WRITE = "IWNR7011E";
	public final static String CONNECTION_WHILE_WAITING_FOR_RESPONSE_STOPPED_LISTENING = "IWNR7012E";
	public final static String CONNECTION_ASSOCIATED_SESSION_REMOVED = "IWNR7013I";
	public final static String CONNECTION_ASSOCIATED_SESSION_NOT_FOUND = "IWNR7014E";
	public final static String CONNECTION_ASSOCIATED_SESSION_NOT_REMOVED = "IWNR7015E";
	public final static String CONNECTION_ASSOCIATED_SESSION_IS_MANAGED_AND_ACTIVE = "IWNR7016E";
	public final static String CONNECTION_ASSOCIATED_SESSION_NOT_MANAGED = "IWNR7017W";
	public final static String CONNECTION_ASSOCIATED_SESSION_REMOVE_WARNING = "IWNR7018W";
	public final static String CONNECTION_CMD_PROMPT_SUCCESSFUL = "IWNR7019I";
	public final static String CONNECTION_WRONG_MSG_TYPE_RECEIVED = "IWNR7020E";
	public final static String CONNECTION_COULD_NOT_ESTABLISH_CONNECTION_UNKNOWN_HOST = "IWNR7021E";
	public final static String CONNECTION_DUPLICATE_CONNECTION = "IWNR7022E";
	public final static String CONNECTION_SSL_EXCEPTION = "IWNR7023E";
	public final static String CONNECTION_CANNOT_UPDATE = "IWNR7024E";
	public final static String CONNECTION_MAXIMUM = "IWNR7025E";
	public final static String CONNECTION_INVALID_PORT = "IWNR7026E";
	public final static String CONNECTION_NOT_SUPPORTED = "IWNR7027E";
	public final static String CONNECTION_ALREADY_ENABLED = "IWNR7028W";
	public final static String CONNECTION_ALREADY_DISABLED = "IWNR7029W";
	public final static String CONNECTION_ENABLE_NOT_ALLOWED = "IWNR7030E";
	public final static String CONNECTION_ENABLED_SUCCESSFUL = "IWNR7031I";
	public final static String CONNECTION_DISABLED_SUCCESSFUL = "IWNR7032I";
	public final static String CONNECTION_REENABLED = "IWNR7033W";
	public final static String CONNECTION_CANNOT_REMOVE = "IWNR7034E";
	public final static String CONNECTION_NO_UPDATE = "IWNR7035W";
	public final static String CONNECTION_RACF_ERROR = "IWNR7036E";
	public final static String CONNECTION_DUPLICATE_CSMCB_ERROR = "IWNR7037E";
	public final static String CONNECTION_AUTHENTICATION_ERROR = "IWNR7038E";
	public final static String CONNECTION_STORAGE_REMOVE_FAIL = "IWNR7039E";
	public final static String CONNECTION_INVALID_USERNAME = "IWNR7040E";
	public final static String CONNECTION_INVALID_PASSWORD = "IWNR7041E";
	public final static String CONNECTION_INVALID_HOSTNAME = "IWNR7042E";
	public final static String CONNECTION_FAILED = "IWNR7043E";

	public final static String CONNECTION_NOT_ENABLED = "IWNR7044I";
	public final static String CONNECTION_FICON_PATH_FAILED = "IWNR7045E";
	public final static String CONNECTION_FICON_PATH_ESTABLISHED = "IWNR7046I";

	/**
	 * These three warnings match the success messages above for the same operations: add is 7000I
	 * and 7047W, remove is 7002I and 7048W, update is 7005I and 7049W.
	 */
	public final static String CONNECTION_ADDED_WARNING = "IWNR7047W";
	public final static String CONNECTION_REMOVED_WARNING = "IWNR7048W";
	public final static String CONNECTION_UPDATE_WARNING = "IWNR7049W";

	/**
	 * The last three IDs sit apart at 7097–7099, so 7050–7096 are unassigned in this class; two
	 * end in W, and the general internal error ends in E.
	 */
	public final static String CONNECTION_HSIB_NOT_STARTED_ERROR = "IWNR7097W";
	public final static String CONNECTION_IOS_INTERNAL_ERROR = "IWNR7098W";
	public final static String CONNECTION_INTERNAL_ERROR = "IWNR7099E";

	// *no constructor
}
