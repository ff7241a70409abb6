/*
 * Defines the hardware storage service's message ids as public string constants, with no state and
 * no methods. Each id joins the shared prefix "IWNH" to a four-digit number and a one-letter type
 * token; for example, the first id resolves to "IWNH0001I". The ids are grouped by number range
 * under heading comments, but names, headings and tokens do not always line up, so the value is
 * what counts. Every value is a constant expression, so the Java compiler inlines it into each
 * class that references it, and changing a value means recompiling those classes.
 */
package com.ibm.csm.common.msgs;

/**
 * Because the class is final, no subclass can add to or override this set of ids. With no declared
 * constructor, Java supplies a default one, but every member is static and needs no instance.
 */
public final class HWMessage extends RMMsg {

	/**
	 * This value supplies the first three characters of every id here, through PREFIX. "IWN" + "H"
	 * + "0001I" gives "IWNH0001I", so changing it renames every message id in the class at once.
	 */
	public static final String TPC_PREFIX_ID = "IWN";
	// The id for the hardware storage service is 'H'.
	public static final String HW_PREFIX_ID = "H";
	
	// Format: IWNHnnnnt
	// IWN          = TPC component id
	// H            = hardware storage service id
	// nnnn         = message number
	// t            = message type token I (information), W (warning), or E (error)
	private static final String PREFIX = TPC_PREFIX_ID + HW_PREFIX_ID;

	// hardware storage service file
	public static final String HW_MESSAGE_FILE = "HWMessages";

	// IWNHnnnnt message id constants
	// 0000 -> full HW RMM initialization messages
	public static final String DEVICE_INITIALIZATION_COMPLETE		= PREFIX + "0001I";
	/**
	 * The 0000 range holds start, stop and connection status ids. Only 0003 and 0005 end in E;
	 * 0001, 0002, 0004, 0006, 0007 and 0008 end in I.
	 */
	public static final String HW_CLIENT_STARTED_FOR_LOCATION  		= PREFIX + "0002I";
	public static final String HW_CLASS_NOT_FOUND_ERROR 	  		= PREFIX + "0003E";
	public static final String HWL_CONNECTED_TO_ELEMENT_CATALOG		= PREFIX + "0004I";
	public static final String HWL_DISCONNECTED_FROM_RM_EC			= PREFIX + "0005E";
	public static final String HWL_FULLY_INITIALIZED_VOLUMES		= PREFIX + "0006I";
	public static final String HW_CLIENT_STOPPED_FOR_LOCATION  		= PREFIX + "0007I";
	/**
	 * Although both names describe a client start, 0008 is a separate number from 0002, so the two
	 * cases resolve to different ids, "IWNH0008I" and "IWNH0002I".
	 */
	public static final String HW_CLIENT_STARTED_FOR_LOCATION_NO_BOX_NAME = PREFIX + "0008I";	

	// 1000 -> command response messages
	public static final String COMMAND_SUCCESSFUL			  		= PREFIX + "1000I";
	/**
	 * In the 1000 block only 1000 ends in I. Every id from 1001 through 1008 ends in E, so the
	 * token alone separates the single success id from all the failure ids.
	 */
	public static final String CHECK_OUTPUT_RESULTS			  		= PREFIX + "1001E";
	public static final String COMMAND_FAILURE                = PREFIX + "1002E";
	public static final String COMMAND_TIMEOUT				  = PREFIX + "1003E";
	public static final String INVALID_RETURN_CODE			  = PREFIX + "1004E";
	public static final String COMMUNICATIONS_ERROR			  = PREFIX + "1005E";
	public static final String COMMAND_NOT_SUPPORTED		  = PREFIX + "1006E";
	public static final String DATABASE_UPDATE_FAILURE        = PREFIX + "1007E";
	public static final String COMMAND_FAILURE_WITH_BYTE_9    = PREFIX + "1008E";

	// 1030 -> server connection messages
	public static final String CONNECTED_TO_SERVER	      	  = PREFIX + "1030I";
	/**
	 * The 1030 block runs from 1030 to 1046 with no gap. Only 1030 and 1038 end in I; 1038 is the
	 * accessible counterpart to 1037, which ends in E.
	 */
	public static final String DISCONNECTED_FROM_SERVER  	  = PREFIX + "1031E";
	public static final String FAILED_TO_CONNECT_TO_SERVER    = PREFIX + "1032E";
	public static final String CONNECTION_FAILURE_WITH_CODE   = PREFIX + "1033E";
	public static final String CONNECTION_TIMEOUT_OCCURED	  = PREFIX + "1034E";
	public static final String VOLUME_NOT_FOUND				  = PREFIX + "1035E";
	public static final String COMM_FAILURE_GETTING_PATH	  = PREFIX + "1036E";
	public static final String DEVICE_NOT_ACCESSIBLE          = PREFIX + "1037E";
	public static final String DEVICE_IS_NOW_ACCESSIBLE       = PREFIX + "1038I";
	public static final String DEVICE_SUBSYSTEM_NOT_FOUND	  = PREFIX + "1039E";
	public static final String WRONG_VOLUMEIDENT_OBJECT_TYPE  = PREFIX + "1040E";
	public static final String WRONG_PATHIDENT_OBJECT_TYPE    = PREFIX + "1041E";
	public static final String INVALID_PATHIDENT_FORMAT       = PREFIX + "1042E";
	public static final String VOLUME_NOT_FOUND_OR_CONFIGURED = PREFIX + "1043E";
	public static final String DISCONNECTED_FROM_CLUSTER	  = PREFIX + "1044E";
	public static final String INSUFFICIENT_AUTHORITY		  = PREFIX + "1045E";
	/**
	 * No constant here uses 1047 through 1099. Growing the 1030 block within that span keeps it
	 * below the 1100 heading.
	 */
	public static final String COMMAND_NOT_SUPPORTED_FOR_CONNECTION = PREFIX + "1046E";
	

	// 1100 -> server init messages
	public static final String INIT_CONTEXT_CREATION_FAILURE  = PREFIX + "1100E";
	/**
	 * The 1100 block skips 1104 between 1103 and 1105, and skips 1106 through 1109 before the
	 * three path management ids at 1110. Numbers within a block need not be contiguous.
	 */
	public static final String HW_RMI_REGISTRY_BIND_FAILED    = PREFIX + "1101E";
	public static final String HW_RMI_REGISTRY_LOOKUP_FAILED  = PREFIX + "1102E";
	public static final String HW_RMI_COMMAND_FAILURE		  = PREFIX + "1103E";
	public static final String EJB_LOOKUP_FAILURE             = PREFIX + "1105E";
	public static final String PATH_MANAGEMENT_FAILURE        = PREFIX + "1110E";
	public static final String PATH_MANAGEMENT_NO_CANDIDATES  = PREFIX + "1111E";
	public static final String PATH_MANAGEMENT_NOT_ENOUGH_PATHS = PREFIX + "1112E";

	// 1200 -> server location messages
	public static final String SERVER_LOCATION_REMOVE_NOT_FOUND = PREFIX + "1199W";
	/**
	 * 1199 sits below the 1200 heading but is named as a server location id, and it ends in W.
	 * Code that groups ids by number range cannot assume this block starts at 1200.
	 */
	public static final String NO_SERVER_LOCATION			  = PREFIX + "1200E";
	public static final String SERVER_LOCATION_ALREADY_DEFINED = PREFIX + "1201E";
	public static final String SERVER_LOCATION_CREATE_FAILURE = PREFIX + "1202E";
	public static final String SERVER_LOCATION_REMOVE_FAILURE = PREFIX + "1203E";
	public static final String SERVER_LOCATION_NOT_FOUND	  = PREFIX + "1204E";
	public static final String SERVER_LOCATION_UPDATE_FAILURE  = PREFIX + "1205E";
	public static final String NO_FREE_NOTIFICATION_PORT	  = PREFIX + "1206E";
	public static final String SERVER_LOCATION_UPDATE_FAIL_CONN  = PREFIX + "1207E";
	public static final String NO_SERVER_LOCATIONS_FOUND_IN_HWL = PREFIX + "1208I";
	/**
	 * 1209 is the last id before the parameter error group begins at 1210, so numbers 1200 through
	 * 1218 are all taken.
	 */
	public static final String DEVICE_NAME_ALREADY_IN_USE		= PREFIX + "1209E";
	
	// 1210 -> server command parameter error messages
	public static final String NULL_COMMAND_PARAMETER	  	  = PREFIX + "1210E";
	/**
	 * Every id in the parameter error group, 1210 through 1218, ends in E.
	 */
	public static final String COMMAND_PARAM_ARRAY_SIZE_ERROR = PREFIX + "1211E";
	public static final String COMMAND_PARAM_ARRAY_SIZE_ZERO  = PREFIX + "1212E";	
	public static final String COMMAND_PARAM_ARRAY_LENGTH_ERROR = PREFIX + "1213E";	
	public static final String COMMAND_PARAMETER_ERROR		  = PREFIX + "1214E";	
	public static final String INTERNAL_COMMAND_ERROR		  = PREFIX + "1215E";	
	public static final String INVALID_OPTIONS_IN_COMMAND	  = PREFIX + "1216E";	
	public static final String INVALID_COMMAND_OPERATION	  = PREFIX + "1217E";
	public static final String NUMBER_OF_PATHS_NOT_SPECIFIED  = PREFIX + "1218E";	
	
	// 1219 -> site location messages
	public static final String SITE_LOCATION_NOT_FOUND	  = PREFIX + "1219E";
	public static final String SITE_LOCATION_FAILED_REMOVE  = PREFIX + "1220E";
	/**
	 * 1221 falls under the site location heading although its name starts with SERVER_LOCATION.
	 * The heading describes the number range, not each name in it.
	 */
	public static final String SERVER_LOCATION_CREATE_FAILURE_NO_CCW_PIPE	= PREFIX + "1221E";
	/**
	 * 1222 is the only id from 1219 through 1222 that ends in I.
	 */
	public static final String SITE_LOCATION_CHANGED_SUCCESSFUL = PREFIX + "1222I";

	
	// 1300 -> security messages
	public static final String CRYPTION_SETUP_ERROR		 	  = PREFIX + "1300E";
	/**
	 * The security ids run from 1300 to 1303, and each ends in E.
	 */
	public static final String ENCRYPTION_ERROR				  = PREFIX + "1301E";
	public static final String DECRYPTION_ERROR				  = PREFIX + "1302E";
	public static final String PW_MIGRATION_ERROR             = PREFIX + "1303E";
	
	// 1310 -> Element Catalog connection messages
	public static final String EC_PROP_FILE_NOT_FOUND		  = PREFIX + "1310E";
	/**
	 * Element Catalog uses only 1310 and 1311, and property files only 1320 and 1321. The
	 * remaining numbers in each ten are not used by any constant here.
	 */
	public static final String ERROR_REGISTERING_EC_SERVICE   = PREFIX + "1311E";	
	// 1320 -> property file messages
	public static final String PROP_FILE_NOT_FOUND            = PREFIX + "1320E";
	public static final String PROP_FILE_UPDATE_FAILURE       = PREFIX + "1321E";
	
	// 1350 -> CIM Messages
	public static final String CIM_COMMAND_ERROR              = PREFIX + "1350E";
	/**
	 * The CIM ids fill all ten numbers from 1350 through 1359, each ending in E. Another CIM id
	 * would need a number outside this ten.
	 */
	public static final String CIM_CONNECTION_FAILURE         = PREFIX + "1351E";
	public static final String CIM_VOLUME_SPACE_CREATION_ERROR = PREFIX + "1352E";
	public static final String CIM_STORAGE_CONFIG_FAILURE      = PREFIX + "1353E";
	public static final String CIM_CLIENT_CLOSE_FAILURE        = PREFIX + "1354E";
	public static final String CLIENT_AUTHENTICATION_FAILURE   = PREFIX + "1355E";
	public static final String AMBIGUOUS_LOCALHOST_FAILURE     = PREFIX + "1356E";
	public static final String UNSUPPORTED_CIM_AGENT		   = PREFIX + "1357E";
	public static final String CIM_AGENT_HAS_IPV6_CLUSTERS     = PREFIX + "1358E";
	public static final String SVC_UPLOAD_KEY_MANUALLY         = PREFIX + "1359E";
	
	//  1400 -> Consistency Group messages
	public static final String CONSISTENCY_GROUP_NOT_FOUND            = PREFIX + "1400E";
	/**
	 * The 1400 block runs unbroken from 1400 to 1418. Only 1414 ends in I, so its type comes from
	 * the token rather than from the word WARNING in its name.
	 */
	public static final String INVALID_CONSISTENCY_GROUP_TIMEOUT      = PREFIX + "1401E";
	public static final String SVC_CREATE_CG_FAILED                   = PREFIX + "1402E";
	public static final String SVC_DELETE_CG_FAILED                   = PREFIX + "1403E";
	public static final String SVC_CG_COMMAND_FAILED                  = PREFIX + "1404E";
	public static final String SVC_COMMAND_ERROR                      = PREFIX + "1405E";
	public static final String UNKNOWN_HOST_EXCEPTION                 = PREFIX + "1406E";
	public static final String UNABLE_TO_AUTHENTICATE_USING_KEY       = PREFIX + "1407E";
	public static final String UNABLE_TO_LOAD_SSH_KEYS                = PREFIX + "1408E";
	public static final String UNSUPPORTED_SSH_SERVER_VERSION         = PREFIX + "1409E";
	public static final String CANDIDATE_CLUSTER_NOT_FOUND            = PREFIX + "1410E";
	public static final String INSTALL_KEY_FAILED_COULDNT_FIND_FILE   = PREFIX + "1411E";
	public static final String INSTALL_KEY_FAILED_WITH_ERROR          = PREFIX + "1412E";
	public static final String PUBLIC_KEY_COULD_NOT_BE_READ           = PREFIX + "1413E";
	public static final String KEY_MGMT_AUTHENTICATION_WARNING        = PREFIX + "1414I";
	public static final String CLUSTER_NAMING_AMBIGUITY               = PREFIX + "1415E";
	public static final String NO_SSH_SERVER_FOUND					  = PREFIX + "1416E";
	public static final String SYSTEM_ALREADY_ADDED					  = PREFIX + "1417E";
	public static final String SVC_CG_COMMAND_FAILED_DETAIL			  = PREFIX + "1418E";
   
	// 1440 -> SVC Parameter Messages
	public static final String	INVALID_CONSISTENCY_GROUP_INTERVAL	= PREFIX + "1440E";
	/**
	 * 1440 through 1442 are validation errors for parameter values, each ending in E. Numbers 1443
	 * through 1449 are not used before the misc group at 1450.
	 */
	public static final String	INVALID_MAX_XDC_COORDINATION_TIME	= PREFIX + "1441E";
	public static final String	INVALID_MAX_CONSISTENCY_GROUP_DRAIN	= PREFIX + "1442E";
	
	// 1450 - > SVC misc messages
	public static final String SVC_IN_BAD_OPERATIONAL_STATUS		  = PREFIX + "1450E";
	public static final String SVC_FAILURE_QUERY_FOR_SEC_CG_ID		  = PREFIX + "1451E";
	public static final String SVC_FAILURE_MAX_THREADS				  = PREFIX + "1452E";
	public static final String SVC_NO_EVENTS_FOUND					  = PREFIX + "1453I";
	
	// 1500 -> CCW agent messages
	public static final String CCW_INTERNAL_ERROR			  = PREFIX + "1500E";
	/**
	 * The CCW headings divide ids into tens. The agent ids use 1500 to 1504, connection 1510 to
	 * 1513, communication 1520 to 1522, timeout 1530, failover 1540 and 1541, and configuration
	 * 1550 to 1552.
	 */
	public static final String CCW_UNSUPPORTED_COMMAND		  = PREFIX + "1501E";
	public static final String CCW_ERROR_INVOKING_JNI		  = PREFIX + "1502E";
	public static final String CCW_ERROR_INVOKING_COMMAND	  = PREFIX + "1503E";
	public static final String CCW_NO_AVAILABLE_RESOURCES     = PREFIX + "1504E";
	
	// 1510 -> CCW client/server connection messages
	public static final String CCW_NOT_CONNECTED_TO_SERVER	  = PREFIX + "1510E";
	public static final String CCW_LOST_CONNECTION_TO_SERVER  = PREFIX + "1511E";
	/**
	 * 1512 and 1513 sit under the CCW connection heading though their names describe HyperSwap and
	 * sync-and-swap operations. Both end in E.
	 */
	public static final String CANNOT_COMPLETE_HYPERSWAP_OP_NO_ZOS = PREFIX + "1512E";
	public static final String CANNOT_COMPLETE_SYNC_AND_SWAP_OP_NO_ZOS = PREFIX + "1513E";


	// 1520 -> CCW client/server communications messages
	public static final String CCW_COMMUNICATION_WRITE_ERROR  = PREFIX + "1520E";
	/**
	 * The communication ids cover write, read and commit as 1520, 1521 and 1522.
	 */
	public static final String CCW_COMMUNICATION_READ_ERROR   = PREFIX + "1521E";
	public static final String CCW_COMMUNICATION_COMMIT_ERROR = PREFIX + "1522E";
	
	// 1530 -> CCW timeout messages
	public static final String CCW_COMMAND_TIMEOUT			  = PREFIX + "1530E";
	
	// 1540 -> CCW LSS failover messages
	public static final String CCW_LSS_FAILOVER				  = PREFIX + "1540E";
	/**
	 * The two failover ids are 1540 and 1541, and both end in E.
	 */
	public static final String CCW_LSS_INTERNAL_FAILOVER	  = PREFIX + "1541E";
	
	// 1550 -> CCW configuration messages
	public static final String CCW_INVALID_LSS_NUMBER_FOR_CCW  = PREFIX + "1550E";
	/**
	 * The configuration ids continue at 1551 and 1552 after 1550, all E.
	 */
	public static final String CCW_ERROR_BUILDING_COMMAND      = PREFIX + "1551E";
	public static final String CCW_NO_DEVICE_ADDRESSES_FOUND   = PREFIX + "1552E";

	// 1560 -> CCW failure messages
	public static final String CCW_FAILED_SERVER_CONNECTION       = PREFIX + "1560E";
	/**
	 * 1560 through 1578 is the longest unbroken CCW run, nineteen ids. 1577 is the only one ending
	 * in W.
	 */
	public static final String CCW_CONFIGURATION_BUILD_ERROR      = PREFIX + "1561E";
	public static final String CCW_CONFIGURATION_CALL_ERROR       = PREFIX + "1562E";
	public static final String CCW_ESS_CONFIG_INITIALIZING        = PREFIX + "1563E";
	public static final String CCW_INVALID_SERVER_VERSION         = PREFIX + "1564E";
	public static final String CCW_SERVER_COMMAND_TIMEOUT         = PREFIX + "1565E";
	public static final String CCW_INVALID_ESS_NAME               = PREFIX + "1566E";
	public static final String CCW_INVALID_PARAMETER_NULL         = PREFIX + "1567E";
	public static final String CCW_DUPLICATE_REQUEST              = PREFIX + "1568E";
	public static final String CCW_HEARTBEAT_NO_MAPPINGS_EXIST    = PREFIX + "1569E";
	public static final String CCW_HEARTBEAT_NOT_SUPPORTED        = PREFIX + "1570E";
	public static final String CCW_CCW_QUEUE_FULL                 = PREFIX + "1571E";
	public static final String CCW_CLIENT_CLOSED                  = PREFIX + "1572E";
	public static final String CCW_FAILURE_GETTING_RESULTS        = PREFIX + "1573E";
	public static final String CCW_CLUSTER_MISMATCH_FAILURE       = PREFIX + "1574E";
	public static final String CCW_ZOS_AOM_ERROR                  = PREFIX + "1575E";
	public static final String CCW_ZOS_UCB_ERROR                  = PREFIX + "1576E";
	public static final String CCW_HEARTBEAT_NOT_SUPPORTED_ZOS    = PREFIX + "1577W";
	/**
	 * 1578 extends the configuration build error at 1561 with a separate number, so each resolves
	 * to its own id.
	 */
	public static final String CCW_CONFIGURATION_BUILD_ERROR_WWNN = PREFIX + "1578E";

	// 1600 -> SNMP Listener Messages
	public static final String SNMP_LISTENER_STARTED_SUCCESS      = PREFIX + "1600I";
	/**
	 * 1602 is named as a server location id but is numbered in the SNMP range, next to the
	 * listener start and failure ids 1600 and 1601.
	 */
	public static final String SNMP_LISTENER_STARTUP_FAILURE	  = PREFIX + "1601E";
	public static final String SERVER_LOCATION_DUPLICATE_SERVERS  = PREFIX + "1602E";
	
	// 1610 -> HW Service Config Messages
	public static final String QUERY_HARDWARE_MAPPING_SUCCESSFUL = PREFIX + "1610I";
	/**
	 * The config group fills 1610 through 1619. 1617 ends in W while its neighbours 1616 and 1618
	 * end in E, so similar mapping failures differ in type token.
	 */
	public static final String REFRESH_CONFIG_SUCCESSFUL 		  = PREFIX + "1611I";
	public static final String ADD_HARDWARE_MAPPING_SUCCESSFUL    = PREFIX + "1612I";
	public static final String UPDATE_HARDWARE_MAPPING_SUCCESSFUL = PREFIX + "1613I";
	public static final String REMOVE_HARDWARE_MAPPING_SUCCESSFUL = PREFIX + "1614I";
	public static final String QUERY_SD_DETAILS_SUCCESSFUL 		  = PREFIX + "1615I";
	public static final String REMOVE_HW_MAPPING_DEVICES_FAILED   = PREFIX + "1616E";
	public static final String UPDATE_HW_MAPPING_DEVICES_FAILED   = PREFIX + "1617W";
	public static final String REFRESH_HW_MAPPING_DEVICES_FAILED  = PREFIX + "1618E";
	/**
	 * 1619 reports a proxy mapping success, and its unavailable counterpart is 1625, in the path
	 * range.
	 */
	public static final String ADD_HARDWARE_MAPPING_PROXY_SUCCESSFUL = PREFIX + "1619I"; 
	// 1620 -> Path management messages
	public static final String PATH_ESTABLISH_SUCCESSFUL          = PREFIX + "1620I";
	/**
	 * The 1620 range mixes path, storage system and connection ids from 1620 to 1637. No constant
	 * uses 1635, so 1636 follows 1634 directly.
	 */
	public static final String PATH_REMOVE_SUCCESSFUL             = PREFIX + "1621I";
	public static final String PATH_ALREADY_EXISTS_SUCCESSFUL     = PREFIX + "1622I";
	public static final String REMOVE_HARDWARE_MAPPING_PROXY_SUCCESSFUL     = PREFIX + "1623I";
	public static final String REMOVE_STORAGE_SYSTEM_SUCCESSFUL    = PREFIX + "1624I";
	public static final String ADD_HARDWARE_MAPPING_PROXY_UNAVAILABLE     = PREFIX + "1625E";
	public static final String PATH_REMOVE_BULK_SUCCESSFUL             = PREFIX + "1626I";
	public static final String PATH_ESTABLISH_BULK_SUCCESSFUL             = PREFIX + "1627I";
	/**
	 * The bulk failure ids 1628 and 1629 end in E, and their bulk success counterparts 1626 and
	 * 1627 end in I.
	 */
	public static final String PATH_REMOVAL_BULK_ONE_OR_MORE_FAILED       = PREFIX + "1628E";
	public static final String PATH_ESTABLISH_BULK_ONE_OR_MORE_FAILED     = PREFIX + "1629E";
	public static final String CANNOT_FIND_STORAGE_SYSTEM         = PREFIX + "1630E";
	public static final String INCORRECT_STORAGE_SYSTEM_ID_FORMAT = PREFIX + "1631E";
	public static final String CANNOT_READ_STORAGE_SYSTEM_CONFIGURATION = PREFIX + "1632E";
	public static final String INCORRECT_CONNECTION_TYPE                = PREFIX + "1633E";
	public static final String UNABLE_TO_CONNECT_WITH_NEW_USER_AND_PASSWORD     = PREFIX + "1634E";
	public static final String UNABLE_TO_CONNECT_TIMEOUT_OCCURRED       = PREFIX + "1636E";
	public static final String UNABLE_TO_CONNECT_CONNECTION_EXCEPTION   = PREFIX + "1637E";
	
	// 1638 -> consistency group messages
	public static final String CREATE_CONSISTENCY_GROUP_CMD_FAILED = PREFIX+"1638E";
	/**
	 * This group writes PREFIX+"1638E" without spaces, which yields the same kind of value as the
	 * other lines: "IWNH1638E".
	 */
	public static final String DELETE_CONSISTENCY_GROUP_CMD_FAILED = PREFIX+"1639E";
	public static final String ADD_VOLUMES_TO_CONSISTENCY_GROUP_CMD_FAILED = PREFIX+"1640E";
	public static final String REMOVE_VOLUMES_FROM_CONSISTENCY_GROUP_CMD_FAILED = PREFIX+"1641E";
	public static final String CANNOT_FIND_CONSISTENCY_GROUP = PREFIX + "1642E";
	public static final String CREATE_SNAPSHOT_GROUP_OF_CONSISTENCY_GROUP = PREFIX + "1643E";
	public static final String CONSISTENCY_GROUP_QUERY_FAILED = PREFIX + "1644E";
	public static final String CONSISTENCY_GROUP_MIRROR_QUERY_FAILED = PREFIX + "1645E";
	public static final String VOLUME_QUERY_FAILED = PREFIX + "1646E";
	
	/**
	 * 1647 through 1649 have no heading of their own. Their numbers continue straight on from the
	 * consistency group ids ending at 1646.
	 */
	public static final String CHANGE_MULTISITE_ROLE_FAILED = PREFIX + "1647E";
	public static final String SWITCH_MULTISITE_ROLES_FAILED = PREFIX + "1648E";
	public static final String DELETE_MULTISITE_FAILED = PREFIX + "1649E";

	/**
	 * 1650 through 1652 likewise have no heading, and each ends in E.
	 */
	public static final String HMC_FAILED_SERVER_CONNECTION = PREFIX + "1650E";
	public static final String HMC_FAILED_SERVER_AUTH_UPDATE = PREFIX + "1651E";
	public static final String NO_SESSION_FOUND_FOR_CG = PREFIX + "1652E";
	
	// 1660 -> snapshot group messages
	public static final String RESTORE_SNAPSHOT_GROUP_CMD_FAILED = PREFIX+"1660E";
	/**
	 * The snapshot group ids run from 1660 to 1673. 1670 ends in I, 1671 and 1672 end in W, and
	 * the rest end in E.
	 */
	public static final String DISBAND_SNAPSHOT_GROUP_CMD_FAILED = PREFIX+"1661E";
	public static final String DELETE_SNAPSHOT_GROUP_CMD_FAILED = PREFIX+"1662E";
	public static final String RENAME_SNAPSHOT_GROUP_CMD_FAILED = PREFIX+"1663E";
	public static final String CHANGE_DELETION_PRIORITY_CMD_FAILED = PREFIX+"1664E";
	public static final String DELETE_SNAPSHOT_FAILED = PREFIX+"1665E";
	public static final String OVERWRITE_SNAPSHOT_GROUP_CMD_FAILED = PREFIX+"1666E";
	public static final String DUPLICATE_SNAPSHOT_GROUP_CMD_FAILED = PREFIX+"1667E";
	public static final String LOCK_SNAPSHOT_GROUP_CMD_FAILED = PREFIX + "1668E";
	public static final String UNLOCK_SNAPSHOT_GROUP_CMD_FAILED = PREFIX + "1669E";
	public static final String SNAPSHOT_DELETED = PREFIX + "1670I";
	public static final String LOCK_SNAPSHOT_GROUP_CMD_ALREADY_LOCKED = PREFIX + "1671W";
	public static final String UNLOCK_SNAPSHOT_GROUP_CMD_ALREADY_UNLOCKED = PREFIX + "1672W";
	public static final String SNAPSHOT_GROUP_DOES_NOT_EXIST = PREFIX + "1673E";

	// 1674 -> mirror, schedule and HyperSwap messages
	public static final String ACTIVATE_MIRROR_FAILED = PREFIX + "1674E";
	/**
	 * Every id from 1674 through 1699 ends in E, across the mirror, schedule, HyperSwap and
	 * multisite names under this one heading.
	 */
	public static final String CREATE_SCHEDULE_FAILED = PREFIX + "1675E";
	public static final String CREATE_MIRROR_FAILED = PREFIX + "1676E";
	public static final String DEACTIVATE_MIRROR_FAILED = PREFIX + "1677E";
	public static final String CHANGE_MIRROR_ROLE_FAILED = PREFIX + "1678E";
	public static final String VOLUME_UNLOCK_FAILED = PREFIX + "1679E";
	public static final String DELETE_MIRROR_FAILED = PREFIX + "1680E";
	public static final String CHANGE_DESIGNATION_FAILED = PREFIX + "1681E";
	public static final String DELETE_SCHEDULE_FAILED = PREFIX + "1682E";
	public static final String CHANGE_SCHEDULE_FAILED = PREFIX + "1683E";
	public static final String CHANGE_RPO_FAILED = PREFIX + "1684E";
	public static final String FORMAT_VOLUME_FAILED = PREFIX + "1685E";
	
	/**
	 * The HyperSwap ids 1686 through 1692 mirror the operations of the mirror ids 1674 through
	 * 1689 but use their own numbers.
	 */
	public static final String ACTIVATE_HYPERSWAP_FAILED = PREFIX + "1686E";
	public static final String CREATE_HYPERSWAP_FAILED = PREFIX + "1687E"; 
	public static final String DEACTIVATE_HYPERSWAP_FAILED = PREFIX + "1688E";
	public static final String CHANGE_HYPERSWAP_ROLE_FAILED = PREFIX + "1689E";
	public static final String DELETE_HYPERSWAP_FAILED = PREFIX + "1690E";
	public static final String CHANGE_HYPERSWAP_DESIGNATION_FAILED = PREFIX + "1691E";
	public static final String SWITCH_HYPERSWAP_ROLES_FAILED = PREFIX + "1692E";
	
	public static final String HYPERSWAP_TO_MIRROR_FAILIED = PREFIX + "1693E";
	public static final String MIRROR_TO_HYPERSWAP_FAILED = PREFIX + "1694E";
	public static final String RESTORE_AVAILABILITY_FAILED = PREFIX + "1695E";
	
	/**
	 * 1696 is a narrower form of 1687 with its own number. 1697 through 1699 return to multisite
	 * names, filling the range up to 1700.
	 */
	public static final String CREATE_HYPERSWAP_FAILED_SOURCE_AND_TARGET_HAVE_DIFFERENT_NAMES = PREFIX + "1696E";
	public static final String DEFINE_MULTISITE_FAILED = PREFIX + "1697E";
	public static final String ACTIVATE_MULTISITE_FAILED = PREFIX + "1698E";
	public static final String REGISTER_MULTISITE_STANDBY_FAILED = PREFIX + "1699E";
	

	// 1700 -> ZOS Disk Message
	public static final String ZOS_DISCOVERY_SUCCESSFUL = PREFIX + "1700I";
	/**
	 * The z/OS range runs from 1700 to 1710. 1700 is the only id ending in I; every other one ends
	 * in E.
	 */
	public static final String ZOS_DISCOVERY_FAILED_NOT_ZOS = PREFIX + "1701E";
	public static final String ZOS_DISCOVERY_FAILED_RC_RSN = PREFIX + "1702E";
	public static final String ZOS_DISCOVERY_FAILED_INTERNAL_ERROR = PREFIX + "1703E";
	public static final String ZOS_DISCOVERY_FAILED_NO_RESULTS = PREFIX + "1704E";
	public static final String ZOS_ADD_STOR_SYS_FAILED_NOT_ZOS = PREFIX + "1705E";
	public static final String ZOS_RM_STOR_SYS_FAILED_NOT_ZOS = PREFIX + "1706E";
	public static final String ADD_STOR_SYS_PROXY_NOT_CANDIDATE = PREFIX + "1707E";
	public static final String ADD_STOR_SYS_PROXY_ALREADY_ADDED = PREFIX + "1708E";
	public static final String INSUFFICIENT_CODE_LEVEL = PREFIX + "1709E";
	public static final String ADD_STOR_SYS_PROXY_FAILED = PREFIX + "1710E";
	
	// 1750 -> XIV Messages
	public static final String XIV_DISCONNECTED = PREFIX + "1750E";
	/**
	 * The XIV ids use only 1750 and 1751, both E.
	 */
	public static final String XIV_AUTHENTICATION_FAILURE = PREFIX + "1751E";
	
	// 1760 -> PSTCopier Messages
	public static final String PSTCOPIER_ALREADYENABLED = PREFIX + "1760I";
	public static final String PSTCOPIER_ALREADYDISABLED = PREFIX + "1761I";
	public static final String PSTCOPIER_NO_SS_ENABLED = PREFIX + "1762I";
	public static final String PSTCOPIER_SERVICE_ENABLED_SUCCESSFUL = PREFIX + "1763I";
	public static final String PSTCOPIER_SERVICE_DISABLED_SUCCESSFUL = PREFIX + "1764I";
	public static final String PSTCOPIER_STORAGE_SYSTEM_ADDED_SUCCESSFUL = PREFIX + "1765I";
	public static final String PSTCOPIER_SS_NOT_ENABLED = PREFIX + "1766I";
	public static final String PSTCOPIER_STORAGE_SYSTEM_REMOVED_SUCCESSFUL = PREFIX + "1767I";
	public static final String PSTCOPIER_SERVICE_STARTED_SUCCESSFUL = PREFIX + "1768I";
	public static final String PSTCOPIER_SERVICE_STOPPED_SUCCESSFUL = PREFIX + "1769I";
	public static final String PSTCOPIER_STORAGE_SYSTEMS_ADDED_SUCCESSFUL = PREFIX + "1770I";
	public static final String PSTCOPIER_STORAGE_SYSTEMS_REMOVED_SUCCESSFUL = PREFIX + "1771I";
	public static final String PSTCOPIER_CONNECTION_AUTHENTICATION_FAILURE = PREFIX + "1772E";
	public static final String PSTCOPIER_CONNECTION_UNAVAILABLE_SERVER_FAILURE = PREFIX + "1773E";
	public static final String PSTCOPIER_CONNECTION_INVALID_SERVER = PREFIX + "1774E";
	public static final String PSTCOPIER_CONNECTION_UNKNOWN = PREFIX + "1775E";
	public static final String PSTCOPIER_DATA_TRANSFER_EXCEPTION = PREFIX + "1776E";
	/**
	 * No constant uses 1777, so this id at 1778 directly follows 1776.
	 */
	public static final String PSTCOPIER_DATA_TRANSFER_EXCEPTION_DATA_TRANSFER_TIME_OUT = PREFIX + "1778E";
	public static final String PSTCOPIER_DATA_TRANSFER_COMPLETED_SUCCESSFULLY = PREFIX + "1779I";
	public static final String PSTCOPIER_DATA_TRANSFER_EXCEPTION_UNKOWN = PREFIX + "1780E";
	public static final String PSTCOPIER_DATA_TRANSFER_IN_PROGRESS = PREFIX + "1781I";
	public static final String PSTCOPIER_API_EXCEPTION_OCCURRED = PREFIX + "1782E";
	public static final String PSTCOPIER_STORAGE_SYSTEM_ALREADY_ADDED = PREFIX + "1783W";
	public static final String PSTCOPIER_STORAGE_SYSTEM_NOT_ADDED = PREFIX + "1784E";
	public static final String PSTCOPIER_PAIRS_ADDED_SUCCESSFUL = PREFIX + "1785I";
	/**
	 * 1786 ends in W while the matching success id 1785 ends in I. The two outcomes of adding
	 * pairs differ only in number and token.
	 */
	public static final String PSTCOPIER_PAIRS_ADDED_ERRORS = PREFIX + "1786W";
	public static final String PSTCOPIER_REFRESH_SUCCESSFUL = PREFIX + "1787I";
	
	// 1790 -> ZOS Errors
	public static final String SEVERE_ZOS_ERROR = PREFIX + "1790E";
	/**
	 * 1790 through 1792 are z/OS error ids, all ending in E, in a range apart from the 1700 z/OS
	 * discovery ids.
	 */
	public static final String ZOS_COMMAND_ERROR = PREFIX + "1791E";
	public static final String ZOS_DEVICE_ERROR = PREFIX + "1792E";
	
	// 2000 -> essni statesave messages
    public static final String CREATE_STATESAVE_WARMSTART_SUCCESS = PREFIX + "2000I";
    /**
     * In the 2000 block, 2002 is the only E; 2000, 2001 and 2003 end in I.
     */
    public static final String CREATE_STATESAVE_ODD_SUCCESS    = PREFIX + "2001I";
    public static final String CREATE_STATESAVE_FAILED         = PREFIX + "2002E";
    public static final String CREATE_ESSNI_STATESAVE_SUCCESS  = PREFIX + "2003I";
	
	// 9998 -> unknown error message
	public static final String UNKNOWN_ERROR_SIMPLE   		  = PREFIX + "9998E";
	
	// 9999 -> unknown error message
	public static final String UNKNOWN_ERROR        		  = PREFIX + "9999E";

}
