package com.ibm.csm.common.msgs;

public final class CmdProcessorMsgs extends RMMsg
{
    /**
     * Stands alone at the top, ahead of the per-processor groups, because it is not tied to any
     * single command processor.
     */
    public static final String CLIENT_NOT_CONNECTED_TO_SERVER = "IWNR0099E";

    /**
     * CreateCopySetCmdProcessor messages
     **/

    /** IWNR1000I	{0} command successfully completed */
    public static final String CREATECOPYSET_CMD_SUCCESSFUL = "IWNR1000I";
    /** IWNR1001E	There are some paths that will degrade redundancy. Please check alerts for the choice of paths that can be configured, or issue the createcopyset with force option */
    public static final String CREATECOPYSET_CMD_ERRORS     = "IWNR1001E";
    /** IWNR1002E	CSM does not currently support the source hardware on this linked system */
    public static final String CREATECOPYSET_FAILED_WRONG_HW_TYPE   = "IWNR1002E";
    /** IWNR1003E	The specified session could not be found */
    public static final String CREATECOPYSET_SESSION_DOES_NOT_EXIST  = "IWNR1003E";
    /** IWNR1004E	There already exists an entry with an id of {0} and a physical copy set of {1} in copyset table */
    public static final String COPYSET_EJB_CREATION_ERROR_DUPLICATE_ENTRY = "IWNR1004E";
    /** IWNR1005E	{0} error creating copyset table entry in CopySet EJB */
    public static final String COPYSET_EJB_CREATION_ERROR = "IWNR1005E";
    /** IWNR1006E	There already exists an entry with an id {0} and a role pair id of {1} in point table */
    public static final String POINT_EJB_CREATION_ERROR_DUPLICATE_ENTRY = "IWNR1006E";
    /** IWNR1007E  {0} error creating new copy set in Point EJB */
    public static final String POINT_EJB_CREATION_ERROR = "IWNR1007E";
    /** IWNR1008E	Cannot add copy sets to session when a role pair is transitioning */
    public static final String CREATECOPYSET_SESSION_ADDCOPYSET_NOT_ALLOWED_TRANS = "IWNR1008E";
    /** IWNR1009E	Cannot add copy sets to a defined session. Create a session and add copy sets to the new session instead */
    public static final String CREATECOPYSET_SESSION_ADDCOPYSET_NOT_ALLOWED = "IWNR1009E";

    /** IWNR1010E	There already exists an entry with an id {0} in pair table */
    public static final String PAIR_EJB_CREATION_ERROR_DUPLICATE_ENTRY = "IWNR1010E";
    /** IWNR1011E	{0} error occurred creating new state/pair in Pair EJB */
    public static final String PAIR_EJB_CREATION_ERROR =  "IWNR1011E";
   /** IWNR1012E A unique volid object could not be constructed with address {0}, sn {1}, hw {2}, scsiid {3}, logical name {4}, physical name {5} */
    public static final String UNABLE_TO_CONSTRUCT_VOLID_OBJ = "IWNR1012E";
    /** IWNR1014E {0} error occurred creating new driver in Driver EJB */
    public static final String DRIVER_EJB_CREATION_ERROR = "IWNR1014E";
    /** IWNR1016E	Attempted call to driver to add copy set failed with rc {0} */
    public static final String CREATECOPYSET_CALL_TO_DRIVER_FAILED = "IWNR1016E";
    /** IWNR1017E	Could not determine driver name for driver {0} */
    public static final String UNABLE_TO_DETERMINE_DRIVER_NAME = "IWNR1017E";
    /** IWNR1019E	There already exists an entry with a session name of {0} in session table */
    public static final String SESSION_CREATION_ERROR_DUPLICATE_ENTRY = "IWNR1019E";
    /** IWNR1020E	{0} error occurred creating new session in Session EJB */
    public static final String SESSION_CREATION_ERROR = "IWNR1020E";

    /**
     * These create-copy-set codes have no text comment, unlike the codes above them. The name is
     * the only description here, so choose a new name that says what failed.
     */
    public static final String CREATECOPYSET_INTERNAL_ERROR = "IWNR1032E";
    public static final String CREATECOPYSET_FAILED_SRC_TGT_DIFF_HW = "IWNR1087E";
    public static final String CREATE_COPYSET_FAILED_SINGLE_COPYSET_UNKNOWN_ERROR = "IWNR1152E";
    public static final String CREATECOPYSET_FAILED_NULL_SESSION = "IWNR1154E";
    public static final String CREATECOPYSET_COMPLETE_NO_COPYSETS = "IWNR1155E";
    public static final String CREATECOPYSET_NO_VOLUMES_SPECIFIED = "IWNR1172W";
    public static final String CREATE_COPYSET_FAILED_VOL_DOESNT_EXIST = "IWNR1193E";
    public static final String COPYSET_CREATION_INCOMPATIBLE_PAIR = "IWNR1227E";
    public static final String CREATECOPYSET_ERROR_NO_COPYSETS = "IWNR1242E";
    public static final String CREATE_COPYSET_FAILED_VOL_IN_OTHER_SESSION_PERMISSION = "IWNR1245E";
    public static final String CREATE_COPYSET_WARN_VOL_IN_OTHER_SESSION = "IWNR1246W";
    public static final String CREATE_COPYSET_ERROR_WRONG_VOL_TYPE = "IWNR1247E";
    public static final String CREATECOPYSET_CMD_WARNINGS = "IWNR1314W";
    public static final String CREATE_COPYSET_VOL_IN_SESSION = "IWNR1316E";



    /**
     * CreateSessionCmdProcessor messages
     **/

    /** IWNR1021I	{0} command successfully completed */
    public static final String CREATESESSION_CMD_SUCCESSFUL = "IWNR1021I";
    /** IWNR1022I	{0} command successfully completed */
    public static final String DESTROYSESSION_CMD_SUCCESSFUL = "IWNR1022I";
    /** IWNR1023E	The characters that session {0} contains are not allowed as part of a session name */
    public static final String CREATESESSION_CMD_FAIL_INVALID_CHARS  = "IWNR1023E";
    /** IWNR1024E	The session {0} could not be found */
    public static final String DESTROYSESSION_SESSION_NOT_FOUND  = "IWNR1024E";
    /** IWNR1025E  Session {0} could not be deleted */
    public static final String DESTROYSESSION_SESSION_REMOVE_FAILED = "IWNR1025E";
    /** IWNR1226E	Failed to create a key for session {0} */
    public static final String CREATE_FAILED_KEY_NOT_RETRIEVED = "IWNR1226E";
    /** IWNR1151E	A session could not be created with no rules */
    public static final String CREATE_SESSION_FAILED_NULL_RULES = "IWNR1151E";
    /** IWNR1153E  A session could not be created with no session name */
    public static final String  CREATE_SESSION_FAILED_NULL_SESSIONNAME = "IWNR1153E";
    /** IWNR1178E	{0} rule set is not supported */
    public static final String CREATE_SESSION_FAILED_RULES_NOT_SUPPORTED = "IWNR1178E";


    /**
     * Length checks for the session name and description get their own codes. A caller can then
     * tell which field was too long without parsing the message.
     */
    public static final String CREATE_SESSION_FAILED_SESSIONNAME_TOO_LONG = "IWNR1194E";
    public static final String CREATE_SESSION_FAILED_DESCRIPTION_TOO_LONG = "IWNR1195E";

    /**
     * Volume-group failures during session creation: one code for a missing group and one for a
     * duplicate group.
     */
    public static final String CREATE_SESSION_FAILED_NULL_VOLGROUP = "IWNR1328E";
    public static final String CREATE_SESSION_FAILED_DUPLICATE_VOLGRP = "IWNR1329E";

    /**
     * DestroySessionCmdProcessor messages
     **/
    /** IWNR1070E	The operation could not be executed because session {0} is not in a defined state */
    public static final String DESTROYSESSION_FAILED_SESSION_NOT_IN_DEFINED_STATE = "IWNR1070E";
    /** IWNR1081E	Session {0} destroy command failed. */
    public static final String DESTROYSESSION_CMD_FAILED = "IWNR1081E";
    /** IWNR1156E	A session could not be destroyed with no session name */
    public static final String DESTROYSESSION_FAILED_NULL_SESSIONNAME = "IWNR1156E";
    /** IWNR1330E     there are not pairs to be removed */
    public static final String DESTROYSESSION_FAILED = "IWNR1330E";
    /**
     * CreateCopySetCmdProcessor and DestroyCopySetCmdProcessor messages
     **/
    /**IWNR1053E	Source or target copy set contains protected volumes */
    public static final String COPYSET_HAS_PROTECTED_VOLS = "IWNR1053E";
    /**IWNR1055W [WARN_VOL_WITH_NO_LOCATION] A location has not been set for volume {0}, serial number {1} and hardware type {2} */
    public static final String COPYSET_WARN_VOL_HAS_NO_LOCATION = "IWNR1055W";
    /**
     * Removal results for pairs and points end in W, not E. They report a partial outcome of a
     * copy-set operation rather than a failed command.
     */
    public static final String COPYSET_FAILURE_PAIR_NOT_REMOVED = "IWNR1071W";
    public static final String COPYSET_FAILURE_POINT_NOT_REMOVED = "IWNR1072W";
    public static final String COPYSET_DOES_NOT_CONTAIN_CORRECT_NUMBER_OF_ELEMENTS = "IWNR1073E";
    public static final String PAIR_FAILED_DB_REMOVAL = "IWNR1146E";
    public static final String POINT_FAILED_DB_REMOVAL = "IWNR1147E";
    public static final String COPYSET_FAILED_DB_REMOVAL = "IWNR1150E";

                                                                                                
    /**
     * AddVolumeGroupCmdProcessor and DelVolumeGroupCmdProcessor messages
     **/
    public static final String ADD_VOLUME_GROUP_SUCCESSFUl = "IWNR1110I";
    public static final String ADD_VOLUME_GROUP_ASSOCIATION_FOUND = "IWNR1111E";
    public static final String ADD_VOLUME_GROUP_NO_POOL = "IWNR1112E";
    public static final String DEL_VOLUME_GROUP_SUCCESSFUL = "IWNR1113I";
    public static final String DEL_VOLUME_GROUP_NOGROUP = "IWNR1114E";

    /**
     * CreateCopySetCmdProcessor and DestroyCopySetCmdProcessor messages
     **/
    /** IWNR1052E The driver's element catalog for {0}, SN {1} was not retrieved. As a result, the role pair could not be verified {2}*/
    public static final String CREATECOPYSET_FAILED_CALLING_ELEMENT_CATALOG = "IWNR1052E";
    /** IWNR1054E Source or target copy set contains volumes that are not in the right location */
    public static final String COPYSET_HAS_VOLS_NOT_IN_RIGHT_LOCATION    = "IWNR1054E";

    /** IWNR1074E [COPYSET_MGMH1H2_SAME_BOX]	The host systems associated with the ESS nodes in {0} are by definition GM form data paths. Therefore, the associated MM and GM volumes cannot exist on the same ESS. */
    public static final String COPYSET_MGM_H1H2_SAME_BOX = "IWNR1074E";

    /**
     * Space-efficient and manufacturer checks on copy-set volumes. All end in E except the mixed
     * space-efficient/full-volume case, which ends in W and so is a warning, not a rejection.
     */
    public static final String COPYSET_HAS_EXTENT_SPACE_EFFICIENT_VOLS = "IWNR1312E";

    public static final String COPYSET_HAS_UNKNOWN_MANUFACTURER = "IWNR1308E"; 
    public static final String COPYSET_HAS_MISPLACED_SPACE_EFFICIENT_VOLS = "IWNR1307E";
    public static final String COPYSET_HAS_INVALID_MANUFACTURER = "IWNR1309E";
    public static final String COPYSET_HAS_MISMATCHED_MANUFACTURER = "IWNR1310E";
    public static final String COPYSET_MIXES_SE_FULL_VOLS = "IWNR1311W";
    public static final String COPYSET_ALL_MUST_BE_SPACE_EFFICIENT_VOLS = "IWNR1327E";
                                                                 


    /**
     * CreateCopySetCmdProcessor, DestroyCopySetCmdProcessor - Used elsewhere
     **/

    /** IWNR1090E	At least one copy set must be specified for the operation. */
    public static final String DESTROYCOPYSET_FAILED_NO_COPYSETS = "IWNR1090E";
    /** IWNR1091E	The remove all option must be used to remove all copy sets. */
    public static final String DESTROYCOPYSET_FAILED_REMOVE_ALL = "IWNR1091E";
    /** IWNR1092E	Session {0} does not have copy set source: {1}, target: {2}, physical copy set: {3} */
    public static final String DESTROYCOPYSET_FAILED_COPYSET_DOES_NOT_EXIST = "IWNR1092E";
    /** IWNR1093E	The remove copy sets operation failed. */
    public static final String DESTROYCOPYSET_CMD_FAILED = "IWNR1093E";
    /** IWNR1093W	[DESTROYCOPYSET_CMD_WARNING]	The specified source or target volume is not currently part of a FlashCopy, MetroMirror, or GlobalCopy relationship. The operation was not attempted but was considered successful. */
    public static final String DESTROYCOPYSET_CMD_WARNING = "IWNR1093W";
    public static final String DESTROYCOPYSET_CMD_FAILED_INTERNAL_ERROR = "IWNR1094E";
    public static final String DESTROYCOPYSET_REMOVE_SUCCESSFUL = "IWNR1095I";
    public static final String DESTROYCOPYSET_CMD_SUCCESSFUL = "IWNR1058I";
    public static final String DESTROYCOPYSET_SESSION_DOESNT_EXIST = "IWNR1143E";
    public static final String DESTROYCOPYSET_FAILED_NULL_SESSION = "IWNR1157E";
    public static final String DESTROYCOPYSET_FAILED_NULL_COPYSETS = "IWNR1158E";

    /**
     * RunCmdProcessor messages
     **/
    /** IWNR1026I	{0} command successfully completed */
    public static final String RUNCMD_SUCCESSFUL = "IWNR1026I";
    /** IWNR1027E	Undetermined error occurred. Run command is unsuccessful. */
    public static final String RUNCMD_FAILED = "IWNR1027E";
    /**
     * Codes for issuing run commands. The two location-unknown and two wrong-format codes come in
     * source/target pairs, so keep new variants paired the same way.
     */
    public static final String CMD_ISSUED = "IWNR1028I";
    public static final String RUNCOMMAND_SESSION_DOES_NOT_EXIST = "IWNR1029E";
    public static final String RUNCOMMAND_INPUT_STATE_NOT_IN_COPYRULES = "IWNR1030E";
    /** IWNR1031E	The {0} operation is not valid for session {1} while it is in the {2} state */
    public static final String RUNCOMMAND_INPUT_CMD_NOT_ALLOWED_IN_CURR_STATE = "IWNR1031E";
    /**
     * IWNR1033E	The following error occurred for {0} {1} : {2}, rc is {3}
     */
    public static final String RUNCOMMAND_UNKNOWN_ERROR_FOR_ACTION = "IWNR1033E";
    /**
     * Source and target get separate codes, so a report names which side of the copy set could not
     * be resolved.
     */
    public static final String UNABLE_TO_CONSTRUCT_VOLID_OBJ_SOURCE_WRONG_FORMAT = "IWNR1034E";
    public static final String UNABLE_TO_CONSTRUCT_VOLID_OBJ_TARGET_WRONG_FORMAT = "IWNR1035E";
    /**
     * IWNR1036E [RUNCOMMAND_SOURCE_LOCATION_UNKNOWN]	The run command for session {0}, copy set {1} could not be issued.
     * The source volume could not be found in the nodes. Reason {2}, rc {3} */
    public static final String UNABLE_TO_CONSTRUCT_VOLID_OBJ_SOURCE_REASON_UNKNOWN = "IWNR1036E";
    /** IWNR1037E [RUNCOMMAND_TARGET_LOCATION_UNKNOWN]	The run command for session {0}, copy set {1} could not be issued. The target volume could not be found in the nodes. 
     * Reason {2}, rc {3} */
    public static final String UNABLE_TO_CONSTRUCT_VOLID_OBJ_TARGET_REASON_UNKNOWN = "IWNR1037E";
     /** IWNR1038E	The ESS sub system rejected the command issued. Check the support document google link for your ESS model for the restrictions for this command. */
    public static final String OPERATION_FAILED_FOR_ALL_COPYSETS = "IWNR1038E";
     /** IWNR1039E	The specified run command could not be issued because there are no copy sets associated with session {0} */
    public static final String RUNCOMMAND_FAILED_NO_COPYSETS = "IWNR1039E";
    /**
     * Per-action results, as opposed to the whole-run codes above. Success, failure and warning
     * each have their own suffix.
     */
    public static final String COMMANDACTION_FAILED = "IWNR1040E";
    public static final String COMMANDACTION_SUCCESSFUL = "IWNR1041I";
    public static final String RUNCMD_WARNING = "IWNR1045W";
    public static final String COMMANDACTION_WARNING = "IWNR1046W";
    public static final String RUNCOMMAND_FAILED_INTERNAL_ERROR = "IWNR1060E";
    public static final String OPERATION_FAILED_NO_DRIVERS = "IWNR1210W";
    public static final String RUNCOMMAND_FAILED_NULL_SESSION = "IWNR1162E";
    /** IWNR1163E	A run action must be specified to execute a run command */
    public static final String RUNCOMMAND_FAILED_NULL_CMD = "IWNR1163E";
    /** IWNR1174E [RUNCMD_CMD_NOT_VALID]	The specified run command is not valid */
    public static final String RUNCOMMAND_CMD_NOT_VALID = "IWNR1174E";
    /** IWNR1175E     An error occurred trying to execute the action */
    public static final String RUNCOMMAND_INTERNAL_CMD_FAILED = "IWNR1175E";
    

    /**
     * ModifyDescriptionCmdProcessor messages
     **/
               
    /** IWNR1124I    {0} command successfully completed */
    public static final String MODIFYDESCRIPTION_CMD_SUCCESSFUL = "IWNR1124I";

    /** IWNR1125E   Description could not be set.
     * A database related exception occurred when trying to set the description */
    /* %0 = command submitted  */
    public static final String MODIFYDESCRIPTION_CMD_FAILED_INTERNAL_ERROR = "IWNR1125E";

    /** IWNR1126E    The description could not be set for session {0}. The session does not exist */
    /* %0 = session name  */
    public static final String MODIFYDESCRIPTION_CMD_FAILED_SESSION_NOT_FOUND = "IWNR1126E";
    /** IWNR1167E		A description cannot be modified without a session as well */
    public static final String MODIFYDESCRIPTION_FAILED_NULL_SESSION = "IWNR1167E";
    /** IWNR1168E		A description cannot be modified without a description */
    public static final String MODIFYDESCRIPTION_FAILED_NULL_DESCRIPTION = "IWNR1168E";

    /**
     * A too-long description has its own code, separate from the null-description code above.
     */
    public static final String MODIFYDESCRIPTION_FAILED_DESCRIPTION_TOO_LONG = "IWNR1197E";

    /* Group messages */
    public static final String SETGROUP_CMD_SUCCESSFUL = "IWNR1127I";
    /**
     * Set-group and remove-group codes. The per-session variants sit next to the whole-group ones,
     * each with its own code.
     */
    public static final String SETGROUP_CMD_FOR_SESSION_SUCCESSFUL = "IWNR1128I";
    public static final String SETGROUP_CMD_FOR_SESSION_NULL = "IWNR1129E";
    public static final String SETGROUP_CMD_FOR_SESSION_NOT_FOUND = "IWNR1130E";
    public static final String PAIR_STATE_CHANGE_EVENT_PROCESSING_SUCCESSFUL = "IWNR1132I";
    public static final String PAIR_STATE_CHANGE_EVENT_PROCESSING_ERROR = "IWNR1134E";
    public static final String SETGROUP_CMD_FOR_GROUP_INVALID = "IWNR1135E";
    public static final String SETGROUP_CMD_TOO_LONG = "IWNR1136E";
    public static final String SETGROUP_CMD_FOR_GROUP_INVALID_SESSIONS = "IWNR1137E";
    public static final String SETGROUP_CMD_FAILED_INTERNAL_ERROR = "IWNR1138E";
    public static final String RMGROUP_CMD_SUCCESSFUL = "IWNR1139I";
    public static final String RMGROUP_CMD_FOR_SESSION_SUCCESSFUL = "IWNR1140I";

    /* Rules messages */
    public static final String GET_RULES_SUCCESSFUL = "IWNR1062I";
    public static final String NO_RULES_RETURNED = "IWNR1064E";

    /**
     * CheckCmdProcessor messages
     **/

    /** IWNR1042I	Process checkcommand completed successfully */
    public static final String CHECK_COMPATIBILITY_SUCCESSFUL = "IWNR1042I";

    /**
     * The failure counterpart of the compatibility-check success code above.
     */
    public static final String CHECK_COMPATIBILITY_FAILED = "IWNR1043E";
    
    /** IWNR1044E	API level support does not exist for hdw type{0},
     * API level {1}, exception {2}
     */
    public static final String METHOD_DOES_NOT_EXIST = "IWNR1044E";
    
    /** IWNR1238E	[ CopyServiceRuntimeException]  Could not retrieve options for role pair {0} */
    public static final String SETOPTIONS_CMD_FAILED = "IWNR1238E";

    /** IWNR1236E [SETOPTIONS_CMD_FAILED_SESSION_NOT_FOUND]	The session specified could not be found */
    public static final String SETOPTIONS_CMD_FAILED_SESSION_NOT_FOUND = "IWNR1236E";
    /** IWNR1230E	Options cannot be set without a session specified */
    public static final String SETOPTIONS_FAILED_NULL_SESSION = "IWNR1230E";
    /** IWNR1232E	There are no options specified to be set */
    public static final String SETOPTIONS_FAILED_NULL_OPTIONS = "IWNR1232E";
    /** IWNR1240E	The options specified are not in the acceptable range. Please check the supported options */
    public static final String SETOPTIONS_NOT_IN_RANGE = "IWNR1240E";
    /**
     * An invalid option combination, as opposed to an out-of-range single value, which has its own
     * code above.
     */
    public static final String SETOPTIONS_INVALID_COMBO = "IWNR1243E";   
    /** IWNR1244E	Options are not supported for copy type {0}. Applicable copy type is {1} */
    public static final String SETOPTIONS_FAILED_NOT_SUPPORTED_FOR_CPYTYPE = "IWNR1244E"; 
    /**
     * Set-options result codes. The severity and RPO validation codes each name the one field that
     * failed, so a caller can point at that field.
     */
    public static final String SETOPTIONS_CMD_SUCCESSFUL = "IWNR1228I";
    public static final String SETOPTIONS_CMD_FAILED_INTERNAL_ERROR = "IWNR1234E";
    public static final String SETOPTIONS_CMD_FAILED_HSIB_SESSION_ALREADY_ACTIVE = "IWNR1248E";
    public static final String SETOPTIONS_INVALID_SCHEDULE_RPO = "IWNR1258E";
    public static final String SETOPTIONS_INVALID_SEVERE_LEVEL = "IWNR1259E";
    public static final String SETOPTIONS_INVALID_WARNING_LEVEL = "IWNR1260E";
    public static final String SETOPTIONS_INVALID_SEVERE_RPO_LEVEL = "IWNR1261E";
    public static final String SET_OPTIONS_IN_INCORRECT_STATE = "IWNR1275E";
    public static final String OPTIONS_VALUE_EXCEEDS_SUPPORTED_MAX = "IWNR1285E";
    public static final String SET_OPTIONS_IN_INCORRECT_INACTIVE_STATE = "IWNR1286E";
    public static final String SETOPTIONS_FAILED_HYPERSWAP_AND_OPENSWAP = "IWNR1315E";

    /* Log package messages */
    public static final String MK_LOG_PACKAGE_SUCCESSFUL = "IWNR1198I";
    /**
     * Log-package failures, split by cause: same source and target, partial failure, missing file,
     * unknown write error, null input, I/O and security errors.
     */
    public static final String MK_LOG_PACKAGE_FAILED = "IWNR1199E";
    public static final String MK_LOG_PACKAGE_FAILED_SRC_TGT_SAME = "IWNR1200E";
    public static final String MK_LOG_PACKAGE_FAILED_ONE_OR_MORE = "IWNR1201E";
    public static final String MK_LOG_PACKAGE_FAILED_ERROR_WRITING_FILE_NOT_FOUND = "IWNR1202E";
    public static final String MK_LOG_PACKAGE_FAILED_ERROR_WRITING_FILE_UNKNOWN = "IWNR1203E";
    public static final String MK_LOG_PACKAGE_NULL_SOURCE_TARGET = "IWNR1249E";
    public static final String MK_LOG_PACKAGE_IO_EXCEPTION = "IWNR1250E";
    /** IWNR1251E	A security error occurred while performing a write operation. The file could not be written. */
    public static final String MK_LOG_PACKAGE_SECURITY_EXCEPTION = "IWNR1251E";

    /* Heartbeat messages */
    public static final String SET_HEARTBEAT_TURNED_ON_SUCCESSFULLY = "IWNR1204I";
    public static final String SET_HEARTBEAT_TURNED_OFF_SUCCESSFULLY = "IWNR1205I";
    public static final String SET_HEARTBEAT_FAILED_DB_UPDATE = "IWNR1206E";
    /**	 IWNR1207E [SET_HEARTBEAT_FAILED_OVERALL]  Could not set the heartbeat for logical sub system {0} */
    public static final String SET_HEARTBEAT_FAILED_OVERALL = "IWNR1207E";
    public static final String GET_HEARTBEAT_SUCCESSFUL = "IWNR1208I";
    public static final String GET_HEARTBEAT_FAILED_DB = "IWNR1209E";

    /**
     * Set-locations codes. The null-input codes (session, site, locations) come before the
     * existence and validity checks. Their order here mirrors the usual order of checking.
     */
    public static final String SETLOCATIONS_CMD_SUCCESSFUL = "IWNR1096I";
    public static final String SETLOCATIONS_FAILED = "IWNR1097E";
    public static final String SETLOCATIONS_FAILED_NULL_SESSION = "IWNR1098E";
    public static final String SETLOCATIONS_FAILED_NULL_SITE = "IWNR1099E";
    public static final String SETLOCATIONS_FAILED_NULL_LOCATIONS = "IWNR1100E";
    public static final String SETLOCATIONS_FAILED_SESSION_DOESNT_EXIST = "IWNR1101E";
    public static final String SETLOCATIONS_INVALID_LOCATIONS = "IWNR1102E";
    public static final String SETLOCATIONS_FAILED_INTERNAL_ERROR = "IWNR1103E";
    public static final String SETLOCATIONS_FAILED_INVALID_SITE_NAME = "IWNR1252E";

    /**
     * Check-command codes.
     */
    public static final String CHECKCMD_SUCCESSFUL = "IWNR1104I";
    public static final String CHECKCOMMAND_FAILED_NULL_SESSION = "IWNR1105E";
    public static final String CHECKCOMMAND_FAILED_NULL_CMD = "IWNR1106E";
    public static final String CHECKCOMMAND_SESSION_DOES_NOT_EXIST = "IWNR1107E";
    public static final String REDEFINE_FAILED_NOT_DEFINED_STATE = "IWNR1108E";
    public static final String REDEFINE_FAILED_COPYSET_NOT_FOUND = "IWNR1109E";

    /* Session and snapshot messages */
    public static final String SESSION_NOT_FOUND = "IWNR1253E";
    /**
     * Session and snapshot lookup codes. The snapshot command codes below (IWNR1318E onward) cover
     * the operation itself, not the lookup.
     */
    public static final String SESSION_NOT_SPECIFIED = "IWNR1254E";
    public static final String SNAPSHOT_GROUP_NOT_SPECIFIED = "IWNR1255E";
    public static final String GET_SNAPSHOTS_SUCCESSFUL = "IWNR1256I";
    public static final String SNAPSHOT_GROUP_NOT_FOUND = "IWNR1257E";
    public static final String GETALLSNAPGROUPS_FAILED_NULL_SESSION = "IWNR1317E";
    public static final String SNAP_CMD_INVALID_SESSION_TYPE = "IWNR1318E";
    public static final String SNAP_CMD_UNKNOWN_COMMAND = "IWNR1319E";
    public static final String SNAP_CMD_SNAPSHOT_GROUP_NOT_FOUND = "IWNR1320E";
    public static final String SNAP_CMD_ONLY_ONE_GROUP_AT_A_TIME = "IWNR1321E";
    public static final String SNAP_CMD_FINISHED = "IWNR1322I";
    public static final String SNAP_CMD_STARTED = "IWNR1323I";
    public static final String SNAP_SET_PRIORITY_FINISHED = "IWNR1324I";
    public static final String SNAP_RESTORE_FINISHED = "IWNR1325I";
    public static final String SNAP_RENAME_FINISHED = "IWNR1326I";

    /* Export messages */
    public static final String EXPORT_CMD_SUCCESSFUL = "IWNR1262I";
    /**
     * Export failures. Start and end dates each have an invalid-value code, and there are separate
     * codes for a start after the end and for an invalid range.
     */
    public static final String EXPORT_FAILED_SESSION_NOT_SPECIFIED = "IWNR1263E";
    public static final String EXPORT_FAILED_SEQUENCE_NOT_SPECIFIED = "IWNR1264E";
    public static final String EXPORT_FAILED_SESSION_NOT_FOUND = "IWNR1265E";
    public static final String EXPORT_FAILED_SEQUENCE_NOT_FOUND = "IWNR1266E";
    public static final String EXPORT_FAILED_INVALID_START_DATE = "IWNR1267E";
    public static final String EXPORT_FAILED_INVALID_END_DATE = "IWNR1268E";
    public static final String EXPORT_FAILED_SEQUENCE_WRONG_TYPE = "IWNR1269E";
    public static final String EXPORT_FAILED_WRONG_HW_TYPE = "IWNR1270E";
    public static final String EXPORT_FAILED_START_DATE_AFTER_END_DATE = "IWNR1271E";
    public static final String EXPORT_FAILED_EXCEPTION_OCCURRED = "IWNR1272E";
    public static final String EXPORT_FAILED_INVALID_DATE_RANGE = "IWNR1273E";
    public static final String EXPORT_FAILED_NO_DATA_RETURNED = "IWNR1274E";
    public static final String EXPORT_GET_SUCCESSFUL = "IWNR1284I";
    public static final String EXPORT_COPYSETS_SUCCEEDED = "IWNR1301I";
    public static final String EXPORT_COPYSETS_INTERNAL_ERROR = "IWNR1302E";
    public static final String EXPORT_COPYSETS_NONE = "IWNR1303W";

    /* Consistency group name messages */
    public static final String SETCGNAME_CMD_SUCCESSFUL = "IWNR1276I";
    /**
     * Consistency-group name codes. The null-input failures come first, then the not-found and
     * not-allowed failures.
     */
    public static final String SETCGNAME_FAILED_NULL_SESSION = "IWNR1277E";
    public static final String SETCGNAME_FAILED_NULL_SEQUENCE = "IWNR1278E";
    public static final String SETCGNAME_FAILED_INVALID_CGNAME = "IWNR1280E";
    public static final String SETCGNAME_FAILED_SESSION_NOT_FOUND = "IWNR1281E";
    public static final String SETCGNAME_FAILED_SEQUENCE_NOT_FOUND = "IWNR1282E";
    public static final String SETCGNAME_FAILED_NOT_ALLOWED = "IWNR1283E";

    /* External HyperSwap messages */
    public static final String SET_EXTERNAL_HS_STATE_CMD_SUCCESSFUL = "IWNR1287I";
    /**
     * External HyperSwap codes. State setting and event handling have separate success and
     * invalid-input codes.
     */
    public static final String SET_EXTERNAL_HS_STATE_CMD_FAILED_INVALID_INPUT = "IWNR1288E";
    public static final String SET_EXTERNAL_HS_STATE_CMD_FAILED_INVALID_STATUS = "IWNR1289E";
    public static final String EXTERNAL_HS_EVENT_CMD_SUCCESSFUL = "IWNR1290I";
    public static final String EXTERNAL_HS_EVENT_FAILED_INVALID_INPUT = "IWNR1291E";
    public static final String EXTERNAL_HS_EVENT_FAILED_INVALID_EVENT = "IWNR1292E";

    /* Session association messages */
    public static final String SET_SESSION_ASSOC_CMD_SUCCESSFUL = "IWNR1293I";
    /**
     * Session-association codes. Set and remove each have their own not-found and internal-error
     * pair. The role and role-pair checks apply only to set.
     */
    public static final String SET_SESSION_ASSOC_SESSION_NOT_FOUND = "IWNR1294E";
    public static final String SET_SESSION_ASSOC_FAILED_INTERNAL = "IWNR1295E";
    public static final String REMOVE_SESSION_ASSOC_CMD_SUCCESSFUL = "IWNR1296I";
    public static final String REMOVE_SESSION_ASSOC_SESSION_NOT_FOUND = "IWNR1297E";
    public static final String REMOVE_SESSION_ASSOC_FAILED_INTERNAL = "IWNR1298E";
    public static final String SET_SESSION_ASSOC_FAILED_ROLE_NOT_IN_SESS = "IWNR1299E";
    public static final String SET_SESSION_ASSOC_FAILED_ROLEPAIR_NOT_IN_SESS = "IWNR1300E";
    public static final String SET_SESSION_ASSOC_FAILED_SESS_TRANSITIONING = "IWNR1331E";

    /* Requery states messages */
    public static final String REQUERY_STATES_TOO_SOON = "IWNR1304E";
    /**
     * Requery codes. Asking too soon and being busy are separate errors, so a caller can tell a
     * rate limit from an operation already in progress.
     */
    public static final String REQUERY_STATES_EXCEPTION = "IWNR1305E";
    public static final String REQUERY_STATES_SUCCESS = "IWNR1306I";
    public static final String REQUERY_STATES_BUSY = "IWNR1313E";
   
    /**
     * Rename-session codes. The old-session-not-deleted result ends in W: the rename itself went
     * through, but cleanup did not.
     */
    public static final String RENAME_SESSION_NOT_FOUND = "IWNR1332E";
    public static final String RENAME_SESSION_COPYSET_ERROR = "IWNR1333E";
    public static final String RENAME_SESSION_DRIVER_ERROR = "IWNR1334E";
    public static final String RENAME_SESSION_ERROR = "IWNR1335E";
    public static final String RENAME_SESSION_TYPE_NOT_ALLOWED = "IWNR1336E";
    public static final String RENAME_SESSION_CMD_FAILED = "IWNR1337E";
    public static final String RENAME_SESSION_NOT_ALLOWED = "IWNR1338E";
    public static final String RENAME_SESSION_FAILED_NULL_SESSIONNAME = "IWNR1339E";
    public static final String RENAME_SESSION_FAILED_SESSIONNAME_TOO_LONG = "IWNR1340E";
    public static final String RENAME_SESSION_ERROR_DUPLICATE_ENTRY = "IWNR1341E";
    public static final String RENAME_SESSION_CMD_FAIL_INVALID_CHARS = "IWNR1342E";
    public static final String RENAME_SESSION_CMD_SUCCESSFUL = "IWNR1343I";
    public static final String RENAME_SESSION_OLD_SESSION_NOT_DELETED = "IWNR1344W";

    /* GetInfoCmdProcessor messages */

    public static final String GETSESSIONINFO_FAILED_NULL_SESSION = "IWNR1212E";
    /**
     * Get-info codes. Each query has its own null-session code, and most also have not-found,
     * internal-error and success codes. Add new queries as a full set like that.
     */
    public static final String GETALLCOPYSETS_FAILED_NULL_SESSION = "IWNR1213E";
    public static final String GETPAIRINFO_FAILED_NULL_SESSION = "IWNR1216E";
    public static final String GETPAIRINFOBYCOPYSET_FAILED_NULL_SESSION = "IWNR1217E";
    public static final String GETAVAILABLECOMMANDS_FAILED_NULL_SESSION = "IWNR1218E";
    public static final String GETSEQUENCEINFO_FAILED_NULL_SESSION = "IWNR1219E";
    public static final String GET_SESS_INFO_SUCCESSFUL = "IWNR1500I";
    public static final String GET_SESS_INFO_FAILED_SESSION_NOT_FOUND = "IWNR1502E";
    public static final String GET_PAIR_INFO_FAILED_NOT_ALL_INFO_RETRIEVED = "IWNR1511E";
    public static final String GET_PAIR_INFO_BY_COPYSET_FAILED_NOT_ALL_INFO_RETRIEVED = "IWNR1512E";
    public static final String GET_SESS_INFO_FAILED_NOT_ALL_INFO_RETRIEVED = "IWNR1503E";
    public static final String GET_SYSTEM_SESSIONS_CMD_SUCCESSFUL = "IWNR1588I";
    public static final String GET_SYSTEM_SESSIONS_FAILED_NULL_SYSTEM = "IWNR1589E";
    public static final String GET_SYSTEM_SESSIONS_FAILED_INTERNAL_ERROR = "IWNR1591E";
    public static final String GET_SESS_OVERVIEWS_SUCCESSFUL = "IWNR1504I";
    public static final String GET_SESS_OVERVIEWS_NO_SESSIONS = "IWNR1505I";
    public static final String GET_ALL_COPYSETS_SUCCESSFUL = "IWNR1508I";
    public static final String GET_ALL_COPYSETS_FAILED_INTERNAL_ERROR = "IWNR1509E";
    public static final String GET_ALL_COPYSETS_FAILED_COPYSETS_NOT_FOUND = "IWNR1510E";
    public static final String GET_PAIRINFO_SUCCESSFUL = "IWNR1517I";
    public static final String GET_PAIRINFO_FAILED_SEQ_DOESNT_EXIST = "IWNR1520E";
    public static final String GET_AVAIL_CMDS_FAILED_INTERNAL_ERROR = "IWNR1526E";
    public static final String GET_AVAIL_CMDS_FAILED_SESSION_NOT_FOUND = "IWNR1527E";
    public static final String GET_AVAIL_CMDS_SUCCESSFUL = "IWNR1528I";
    public static final String GET_AVAIL_CMDS_FAILED_STATE_NOT_FOUND = "IWNR1529E";
    public static final String GET_SEQ_INFO_SUCCESSFUL = "IWNR1530I";
    public static final String GET_SEQ_INFO_FAILED_SESSION_NOT_FOUND = "IWNR1532E";
    public static final String GET_SEQ_INFO_FAILED = "IWNR1533E";
    public static final String GET_PAIRINFO_BY_COPYSET_SUCCESSFUL = "IWNR1534I";
    public static final String GET_PAIRINFO_BY_COPYSET_FAILED_COPYSET_NOT_FOUND = "IWNR1536E";
    public static final String GET_SEQ_SEQ_NOT_DEFINED = "IWNR1537E";
    public static final String GET_ALL_COPYSETS_FAILED_SESSION_NOT_FOUND = "IWNR1538E";
    public static final String GET_PAIRINFO_BY_SEQ_FAILED_SESSION_NOT_FOUND = "IWNR1541E";
    public static final String GET_PAIRINFO_BY_COPYSET_FAILED_SESSION_NOT_FOUND = "IWNR1542E";
    public static final String GET_PAIRINFO_BY_BACKUPID_FAILED = "IWNR1543E";
    public static final String GETOPTIONS_CMD_SUCCESSFUL = "IWNR1550I";
    public static final String GETOPTIONS_FAILED_NULL_SESSION = "IWNR1552E";
    public static final String GET_OPTIONS_FAILED_INTERNAL_ERROR = "IWNR1554E";
    public static final String GET_OPTIONS_FAILED_SESSION_NOT_FOUND = "IWNR1556E";
    public static final String GET_SESSION_SYSTEMS_CMD_SUCCESSFUL = "IWNR1563I";
    public static final String GET_SESSION_SYSTEMS_FAILED_NULL_SESSION = "IWNR1564E";
    public static final String GET_SESSION_SYSTEMS_FAILED_SESSION_NOT_FOUND = "IWNR1565E";
    public static final String GET_SESSION_SYSTEMS_FAILED_INTERNAL_ERROR = "IWNR1566E";
    public static final String GET_SESSION_SUBSYSTEMS_CMD_SUCCESSFUL = "IWNR1567I";
    public static final String GET_SESSION_SUBSYSTEMS_FAILED_NULL_SESSION = "IWNR1568E";
    public static final String GET_SESSION_SUBSYSTEMS_FAILED_SESSION_NOT_FOUND = "IWNR1569E";
    public static final String GET_SESSION_SUBSYSTEMS_FAILED_INTERNAL_ERROR = "IWNR1570E";
    public static final String GET_COPYSETSBYDEVICE_CMD_SUCCESSFUL = "IWNR1571I";
    public static final String GET_COPYSETSBYDEVICE_FAILED_NULL_SESSION = "IWNR1572E";
    public static final String GET_COPYSETSBYDEVICE_FAILED_SESSION_NOT_FOUND = "IWNR1573E";
    public static final String GET_COPYSETSBYDEVICE_FAILED_INTERNAL_ERROR = "IWNR1574E";
    public static final String GET_LASTCOMMANDRESULTS_CMD_SUCCESSFUL = "IWNR1575I";
    public static final String GET_LASTCOMMANDRESULTS_FAILED_NULL_SESSION = "IWNR1576E";
    public static final String GET_LASTCOMMANDRESULTS_FAILED_SESSION_NOT_FOUND = "IWNR1577E";
    public static final String GET_LASTCOMMANDRESULTS_FAILED_INTERNAL_ERROR = "IWNR1578E";
    public static final String GET_SESSIONSBYVOLUME_CMD_SUCCESSFUL = "IWNR1579I";
    public static final String GET_SEQ_SPECS_SUCCESSFUL = "IWNR1580I";
    public static final String GETSEQUENCESPECS_FAILED_NULL_SESSION = "IWNR1581E";
    public static final String GET_SEQ_SPECS_FAILED_SESSION_NOT_FOUND = "IWNR1582E";
    public static final String GET_SEQ_SPECS_FAILED_SEQUENCE_INVALID = "IWNR1583E";
    public static final String GET_SEQ_SPECS_NO_COPYSETS = "IWNR1584W";
    public static final String GET_SEQ_SPECS_NO_SPECS_TO_RETURN = "IWNR1585I";
    public static final String GET_SEQ_SPECS_FAILED = "IWNR1586E";
    public static final String DEVICES_DISCONNECTED = "IWNR1587E";
    public static final String GET_SESSION_VOLUME_MAP_CMD_SUCCESSFUL = "IWNR1592I";
    public static final String GET_SESSION_VOLUME_MAP_FAILED_NULL_VOLUME = "IWNR1593E";
    public static final String GET_SESSION_VOLUME_MAP_FAILED_INTERNAL_ERROR = "IWNR1594E";
    public static final String GET_SESS_STORSYS_SUCCESSFUL = "IWNR1595I";
    public static final String GET_SESS_STORSYS_NO_SESSIONS = "IWNR1596I";
    public static final String GET_COPYSETSBYDEVICE_FAILED_NULL_DEVICENAME = "IWNR1597E";
    public static final String GET_SESS_INFO_GETSNAPGROUPS_FAILED = "IWNR1598E";
    public static final String GET_INFO_FAILED_SESS_TYPE_NA = "IWNR1599E";
   
    /**
     * Config-file listing and recent-log codes.
     */
    public static final String CONFIG_FILE_LIST = "IWNR1600I";
    public static final String CONFIG_FILE_LIST_ERROR = "IWNR1601E";
    public static final String SESS_GET_RECENT_LOG_MSGS = "IWNR1602I";
   
    /* SNMPAdmin messages */
   
    public static final String SNMP_MGR_ADD_ERROR = "IWNR1700E";
    /**
     * SNMP manager codes. Adding and removing can each end with a warning (the W codes below) as
     * well as a plain success.
     */
    public static final String SNMP_MGR_ADDED = "IWNR1701I";
    public static final String SNMP_MGR_REMOVED = "IWNR1702I";
    public static final String SNMP_MGR_NOT_FOUND = "IWNR1703E";
    public static final String SNMP_MGRS_LIST = "IWNR1704I";
    public static final String SNMP_NOT_INIT =  "IWNR1705E";
    public static final String SNMP_MGR_ADDED_WARNING = "IWNR1706W";
    public static final String SNMP_MGR_REMOVED_WARNING = "IWNR1707W";
    
    /* SMTPAdmin messages */
    
    public static final String SMTP_SERVER_ADDED = "IWNR1710I";
    /**
     * SMTP and email codes. Several outcomes come in I, W and E variants, so the suffix, not the
     * name alone, decides the severity.
     */
    public static final String SMTP_SERVER_ADD_ERROR = "IWNR1711E";
    public static final String SMTP_SERVER_REMOVED =    "IWNR1712I";
    public static final String SMTP_SERVER_REMOVED_ERROR = "IWNR1713E";
    public static final String SMTP_REPLYTO_ADDED = "IWNR1714I";
    public static final String SMTP_CONFIGURATION = "IWNR1715I";
    public static final String SMTP_INVALID_ADDRESS = "IWNR1716E";
    public static final String SMTP_RECIPIENT_LIST = "IWNR1717I"; 
    public static final String SMTP_EMAIL_SENT = "IWNR1718I";
    public static final String SMTP_EMAIL_SENT_WARNING = "IWNR1719W";
    public static final String SMTP_RECIPIENTS_UPDATED = "IWNR1720I";
    public static final String SMTP_RECIPIENTS_UPDATE_WARNING = "IWNR1721W";
    public static final String SMTP_RECIPIENTS_UPDATE_ERROR = "IWNR1722E";
    public static final String SMTP_RECIPIENTS_REMOVED = "IWNR1723I";
    public static final String SMTP_RECIPIENTS_ADDED = "IWNR1724I";
    public static final String SMTP_RECIPIENTS_REMOVE_ERROR = "IWNR1725E";
    public static final String SMTP_TEST_ALERT = "IWNR1726I";
    public static final String SMTP_TEST_ALERT_ERROR = "IWNR1727E";    
    public static final String SMTP_CONFIGURATION_UPDATED = "IWNR1728I";
    public static final String SMTP_RECIPIENTS_REMOVE_NOT_FOUND = "IWNR1729W";
    public static final String SMTP_RECIPIENTS_EXISTS = "IWNR1730W";
    public static final String SMTP_SERVER_PORT_ERROR = "IWNR1731E";
    public static final String SMTP_CONNECTION_ERROR = "IWNR1732E";
    public static final String SMTP_EMAIL_SENT_ERROR = "IWNR1733E";
    public static final String SMTP_EMAIL_NO_RECIPIENTS = "IWNR1734W";
    public static final String SMTP_CONFIGURATION_UPDATED_WARN = "IWNR1735W";
    public static final String SMTP_CONFIGURATION_NOT_FOUND = "IWNR1736W";
    public static final String SMTP_EMAIL_SENT_EXCEPTION = "IWNR1737E";
    public static final String SMTP_SERVER_REMOVED_WARNING =    "IWNR1738W";
    public static final String SMTP_EMAIL_NO_RECIPIENT_ANY_CATEGORIES = "IWNR1739W";
    public static final String ADD_EMAIL_INTERNAL_ERROR = "IWNR1740E";
    public static final String SMTP_DC_ALERT_EMAIL_DISABLED = "IWNR1747I";
    public static final String SMTP_DC_ALERT_EMAIL = "IWNR1748I";
    public static final String SMTP_TEST_ALERT_LIST = "IWNR1749I";
    public static final String SMTP_EMAIL_SENT_TO_USER = "IWNR1750I";
    public static final String SMTP_EMAIL_LIST_EMPTY_FOR_USER = "IWNR1751E";
    
        
    /* Command prompts */
    public static final String CMD_PROMPT_START_TWO_SITE = "IWNR1800W";
    /**
     * Confirmation prompts shown before a command runs. Almost all end in W because they warn
     * before an action. The few that end in E (HSIB session already active, HyperSwap inactive,
     * add copy sets not allowed) report a blocking condition instead.
     */
    public static final String CMD_PROMPT_STOP_TWO_SITE = "IWNR1801W";
    public static final String CMD_PROMPT_MM_SUSPEND_TWO_SITE_UNREC = "IWNR1802W";
    public static final String CMD_PROMPT_MM_SUSPEND_TWO_SITE_REC = "IWNR1803W";
    public static final String CMD_PROMPT_TERMINATE_TWO_SITE = "IWNR1804W";
    public static final String CMD_PROMPT_TERMINATE_TWO_SITE_NOT_REC = "IWNR1805W";
    public static final String CMD_PROMPT_RECOVER_TWO_SITE = "IWNR1806W";
    public static final String CMD_PROMPT_FC_FLASH = "IWNR1807W";
    public static final String CMD_PROMPT_FC_START = "IWNR1808W";
    public static final String CMD_PROMPT_FC_INITBG = "IWNR1809W";
    public static final String CMD_PROMPT_FC_TERMINATE = "IWNR1810W";
    public static final String CMD_PROMPT_FC_TERMINATE_UNREC = "IWNR1811W";
    public static final String CMD_PROMPT_FC_START_FLASHED_SESS = "IWNR1812W";
    public static final String CMD_PROMPT_START_THREE_SITE = "IWNR1813W";
    public static final String CMD_PROMPT_START_IR = "IWNR1814W";
    public static final String CMD_PROMPT_MM_SUSPEND_THREE_SITE_REC = "IWNR1815W";
    public static final String CMD_PROMPT_MM_SUSPEND_THREE_SITE_UNREC = "IWNR1816W";
    public static final String CMD_PROMPT_MM_SUSPEND_THREE_SITE_SUSH2H3 = "IWNR1817W";
    public static final String CMD_PROMPT_TERMINATE_GENERIC = "IWNR1818W";
    public static final String CMD_PROMPT_START_THREE_SITE_FROM_THIRD_SITE = "IWNR1819W";
    public static final String CMD_PROMPT_RECOVER_TWO_SITE_UNREC = "IWNR1820W";
    public static final String CMD_PROMPT_START_THREE_SITE_FULL_COPY = "IWNR1821W";
    public static final String CMD_PROMPT_HSIB_SESSION_ALREADY_ACTIVE = "IWNR1822E";
    public static final String CMD_PROMPT_HYPERSWAP = "IWNR1823W";
    public static final String CMD_PROMPT_HYPERSWAP_INACTIVE = "IWNR1824E";
    public static final String CMD_PROMPT_START_HYPERSWAP_INCONSISTENT = "IWNR1825W";
    public static final String CMD_PROMPT_PRACTICE_FLASH = "IWNR1826W";
    public static final String CMD_PROMPT_PRACTICE_REFLASH = "IWNR1827W";
    public static final String CMD_PROMPT_MM_UNFREEZE = "IWNR1828W";
    public static final String CMD_PROMPT_PRACTICE_FLASH_FREEZE_STOP = "IWNR1829W";
    public static final String CMD_PROMPT_START_PRACTICE_FLASH_FAILED = "IWNR1830W";
    public static final String CMD_PROMPT_FLASH_PRACTICE_FLASH_MAYBE_INCONSISTENT = "IWNR1831W";
    public static final String CMD_PROMPT_ADD_COPY_SETS_NOT_ALLOWED = "IWNR1832E";
    public static final String CMD_PROMPT_RECOVER_TWO_SITE_SVC_UNREC = "IWNR1833W";
    public static final String CMD_PROMPT_ENABLE_COPY = "IWNR1834W";
    public static final String CMD_PROMPT_REENABLE_COPY = "IWNR1835W";
    public static final String CMD_PROMPT_MM_SUSPEND_TWO_SITE_UNREC_FREEZE_STOP = "IWNR1836W";
    public static final String CMD_PROMPT_MM_SUSPEND_TWO_SITE_REC_FREEZE_STOP = "IWNR1837W";
    public static final String CMD_PROMPT_MM_SUSPEND_THREE_SITE_REC_FREEZE_STOP = "IWNR1838W";
    public static final String CMD_PROMPT_MM_SUSPEND_THREE_SITE_UNREC_FREEZE_STOP = "IWNR1839W";
    public static final String CMD_PROMPT_START_TWO_SITE_NO_PATH_MSG = "IWNR1840W";
    public static final String CMD_PROMPT_START_PRACTICE_FLASH_FAILED_NO_PATH_MSG = "IWNR1841W";
    public static final String CMD_PROMPT_START_IR_HS_MODE = "IWNR1842W";
    public static final String CMD_PROMPT_START_PRACTICE_SVC_FLASH_FAILED = "IWNR1843W";
    public static final String CMD_PROMPT_START_PRACTICE_SVC_TWO_SITE = "IWNR1844W";
    public static final String CMD_PROMPT_START_GLOBAL_COPY  = "IWNR1845W"; 
    public static final String CMD_PROMPT_SUSPEND_GLOBAL_COPY = "IWNR1846W";
    public static final String CMD_PROMPT_PRACTICE_FLASH_MGM = "IWNR1847W";
    public static final String CMD_PROMPT_PRACTICE_FLASH_MGM_GM_SUS = "IWNR1848W";
    public static final String CMD_PROMPT_HS_DISABLED_DURING_REMOVE_COPYSETS = "IWNR1849W";
    public static final String CMD_PROMPT_RECOVER_CONSISTENT_FULL_COPY = "IWNR1850W";
    public static final String CMD_PROMPT_RECOVER_INCONSISTENT_FULL_COPY = "IWNR1851W";
    public static final String CMD_PROMPT_FLASH_FULL_COPY = "IWNR1852W";
    public static final String CMD_PROMPT_JK_RECOVER_CONSISTENT_FULL_COPY = "IWNR1853W";
    public static final String CMD_PROMPT_JK_RECOVER_INCONSISTENT_FULL_COPY = "IWNR1854W";
    public static final String CMD_PROMPT_SS_CREATE = "IWNR1855W";
    public static final String CMD_PROMPT_SS_RESTORE = "IWNR1856W";
    public static final String CMD_PROMPT_SS_DELETE = "IWNR1857W";
    public static final String CMD_PROMPT_SS_DISBAND = "IWNR1858W";
    public static final String CMD_PROMPT_SS_DUPLICATE = "IWNR1859W";
    public static final String CMD_PROMPT_SS_LOCK = "IWNR1860W";
    public static final String CMD_PROMPT_SS_OVERWRITE = "IWNR1861W";
    public static final String CMD_PROMPT_SS_RENAME = "IWNR1862W";
    public static final String CMD_PROMPT_SS_SET_PRIORITY = "IWNR1863W";
    public static final String CMD_PROMPT_SS_UNLOCK = "IWNR1864W";
    public static final String CMD_PROMPT_SG_RESTORE = "IWNR1865W";
    public static final String CMD_PROMPT_PRACTICE_FLASH_MAYBE_INCONSISTENT_UNKNOWN_GM_SEQUENCE = "IWNR1866W";
    public static final String CMD_PROMPT_MM_UNFREEZE_ZOS = "IWNR1867W";
    public static final String CMD_PROMPT_ENABLE_COPY_FROM_SITE = "IWNR1868W";
    public static final String CMD_PROMPT_STOP_THREE_SITE = "IWNR1869W";
    public static final String CMD_PROMPT_START_GLOBAL_COPY_THREE_SITE = "IWNR1870W";
    public static final String CMD_PROMPT_SUSPEND_THREE_SITE_GLOBAL_COPY = "IWNR1871W";
    public static final String CMD_PROMPT_TERMINATE_THREE_SITE_NOT_REC = "IWNR1872W";
    public static final String CMD_PROMPT_FAILOVER_THREE_SITE = "IWNR1873W";
    public static final String CMD_PROMPT_REENABLE_COPY_THREE_SITE = "IWNR1874W";
    public static final String CMD_PROMPT_TERMINATE_TWO_SITE_NOT_REC_MT = "IWNR1875W";
    public static final String CMD_PROMPT_TERMINATE_TWO_SITE_MT = "IWNR1876W";
    public static final String CMD_PROMPT_SUSPEND_WHEN_DRAINED = "IWNR1877W";
    public static final String CMD_PROMPT_FC_REVERSE = "IWNR1878W";
    public static final String CMD_PROMPT_FREE_JOURNAL = "IWNR1879W";
    public static final String CMD_PROMPT_FREE_JOURNAL_SUSPENDED = "IWNR1880W";
    public static final String CMD_PROMPT_SGC_BACKUP = "IWNR1881W";
    public static final String CMD_PROMPT_SGC_EXPIRE = "IWNR1882W";
    public static final String CMD_PROMPT_SGC_RECOVER = "IWNR1883W";
    public static final String CMD_PROMPT_SGC_TERMINATEH1R1 = "IWNR1884W";
    public static final String CMD_PROMPT_FREE_PRACTICE = "IWNR1885W";
    public static final String CMD_PROMPT_ALLOW_FLASH = "IWNR1886W";
    public static final String CMD_PROMPT_MM_SUSPEND_TWO_SITE_REC_CASCADED = "IWNR1887W";
    public static final String CMD_PROMPT_TERMINATE_TWO_SITE_NOT_REC_MT_WITH_CASCADED = "IWNR1888W";
    public static final String CMD_PROMPT_TERMINATE_TWO_SITE_MT_WITH_CASCADED = "IWNR1889W";
    public static final String CMD_PROMPT_FC_DISCOVER = "IWNR1890W";
    public static final String CMD_PROMPT_SUSPEND_WHEN_DRAINED_TWO_SITE = "IWNR1891W";
    public static final String CMD_PROMPT_RESUMEGM = "IWNR1892W";
    public static final String CMD_PROMPT_MONITOR_START = "IWNR1893W";
    public static final String CMD_PROMPT_MONITOR_STOP = "IWNR1894W";
    public static final String CMD_PROMPT_MONITOR_RESET = "IWNR1895W";
    public static final String CMD_PROMPT_SGC_SVC_TERMINATEH1R1 = "IWNR1896W";
    public static final String CMD_PROMPT_SGC_TERMINATEH1R1KEEPR1 = "IWNR1897W";
    public static final String CMD_PROMPT_NO_COPY_ON_ROLEPAIR_SET = "IWNR1898W";
    public static final String CMD_PROMPT_NO_COPY_OVERRIDE_SET = "IWNR1899W";
    /**
     * Server start, stop and standby codes sit inside the prompt range but are not prompts.
     */
    public static final String CSM_STARTED = "IWNR1900I";
    public static final String CSM_STOPPED = "IWNR1901I";
    public static final String CMD_FAILED_SERVER_IN_STANDBY_MODE = "IWNR1902E";
    public static final String CMD_PROMPT_PERSISTENT_RESERVE_ENABLED = "IWNR1903W";
    public static final String OPTION_PROMPT_WARN_PERSISTENT_RESERVE_SETTING = "IWNR1904W";
    
    /**
     * Database backup codes.
     */
    public static final String DB_BACKUP_COMPLETE = "IWNR1905I";
    public static final String DB_BACKUP_UNAVALIABLE = "IWNR1906E";
    public static final String DB_BACKUP_ERROR = "IWNR1907E";
     
    
    /**
     * Disk and encryption-migration errors share the database block.
     */
    public static final String DB_DISK_FULL_ERROR = "IWNR1908E";
    public static final String DB_GENERIC_DISK_ERROR = "IWNR1909E";
    public static final String ENCRYPTION_MIGRATION_ERROR = "IWNR1910E";
    
    /**
     * Backup-list codes.
     */
    public static final String DB_BACKUP_LIST = "IWNR1911I";
    public static final String DB_BACKUP_LIST_ERROR = "IWNR1912E";
    
    /**
     * Volume-session summary codes are followed by the SGC restore prompts. Of those, the
     * no-associations and role-pair-not-suspended prompts end in E and report blocking conditions.
     */
    public static final String VOL_SESS_SUMMARY_SUCCESS = "IWNR1913I";
    public static final String VOL_SESS_SUMMARY_FAILURE = "IWNR1914E";
    public static final String CMD_PROMPT_SGC_RESTORE = "IWNR1915W";
    public static final String CMD_PROMPT_SGC_RESTORE_NO_ASSOCIATIONS = "IWNR1916E";
    public static final String CMD_PROMPT_SGC_RESTORE_ASSOC_ROLE_PAIR_NOT_SUSPENDED = "IWNR1917E";
    public static final String CMD_PROMPT_SGC_RESTORE_ASSOC_NOT_RECOVERABLE_WARNING = "IWNR1918W";
    public static final String CMD_PROMPT_SGC_RESTART_RESTORE_TO_PRODUCTION = "IWNR1919W";
    public static final String CMD_PROMPT_SGC_SVC_RECOVER = "IWNR1920W";
    public static final String CMD_PROMPT_SGC_SVC_RESTORE = "IWNR1921W";
    public static final String CMD_PROMPT_VALIDATE_SECONDARY_MIGRATION = "IWNR1922W";
    public static final String CMD_PROMPT_PREPARE_SECONDARY_MIGRATION = "IWNR1923W";
    public static final String CMD_PROMPT_MIGRATE_SECONDARY = "IWNR1924W";
    
    /**
     * Snapshot command prompts.
     */
    public static final String CMD_PROMPT_CREATE_SNAPSHOT = "IWNR1925W";
    public static final String CMD_PROMPT_DELETE_SNAPSHOT = "IWNR1926W";
    public static final String CMD_PROMPT_CLONE_SNAPSHOT = "IWNR1927W";
    public static final String CMD_PROMPT_RECOVER_SNAPSHOT = "IWNR1928W";
    public static final String CMD_PROMPT_SNAPSHOT_SVC_TERMINATERECOVERY = "IWNR1929W";
    public static final String CMD_PROMPT_CREATE_SGC_SNAPSHOT = "IWNR1930W";
    
    /**
     * Sync, swap and clip prompts.
     */
    public static final String CMD_PROMPT_SYNC_AND_SWAP = "IWNR1931W";
    public static final String CMD_PROMPT_SYNC = "IWNR1932W";
    public static final String CMD_PROMPT_SWAP = "IWNR1933W";
    public static final String CMD_PROMPT_UNFENCE_AND_CLIP = "IWNR1934W";
    public static final String CMD_PROMPT_UNDO_CLIP = "IWNR1935W";
     
   
    /* event notification */
    public static final String SESSION_STATE_CHANGE = "IWNR1950I";
    /**
     * Event-notification codes. State and info changes end in I, disconnects and timeouts in E,
     * severe status and path loss in W.
     */
    public static final String HA_STATE_CHANGE = "IWNR1951I";
    public static final String HA_ACTIVE_DISCONNECT = "IWNR1952E";
    public static final String HA_STANDBY_DISCONNECT = "IWNR1953E";
    public static final String SERVER_SUBSYS_TIMEOUT = "IWNR1954E";
    public static final String SERVER_SUBSYS_COMMERROR = "IWNR1955E";
    public static final String SESSION_COPYSET_CHANGE = "IWNR1956I";
    public static final String PATH_CONFIG_CHANGE = "IWNR1957I";
    public static final String SESSION_SEVERE_STATUS = "IWNR1958W";
    public static final String SESSION_STATUS_CHANGE = "IWNR1959W";
    public static final String SESSION_STATUS_INFO_CHANGE = "IWNR1960I";
    public static final String SESSION_AUTO_RESTART_PROCESSED = "IWNR1961I";
    public static final String SESSION_AUTO_RESTART_FAILED = "IWNR1962E";
    public static final String PATH_LOSS_ERROR = "IWNR1963W";
    
   
    /* scheduled tasks */
    public static final String SCHEDULED_TASK_CREATED = "IWNR2200I";
    /**
     * Scheduled-task codes. The trailing comments give the message text and its placeholders. For
     * example, SCHEDULED_TASK_STARTED fills %0 with the task and %1 of %2 with the current action
     * number and the total number of actions.
     */
    public static final String SCHEDULED_TASK_CREATED_ERROR = "IWNR2201E";
    public static final String SCHEDULED_TASK_NAME_ERROR = "IWNR2202E";
    public static final String SCHEDULED_TASK_DESCRIPTION_ERROR = "IWNR2203E";
    public static final String SCHEDULED_TASK_INVALID_ACTIONS_ERROR = "IWNR2204E";
    public static final String SCHEDULED_TASK_INFORMATION = "IWNR2205I";
    public static final String SCHEDULED_TASK_MISSED = "IWNR2206W";
    public static final String SCHEDULED_TASK_SCHEDULED = "IWNR2207I";
    public static final String SCHEDULED_TASK_RUN_NOW = "IWNR2208I";
    public static final String SCHEDULED_TASK_ENABLED = "IWNR2209I";
    public static final String SCHEDULED_TASK_DISABLED = "IWNR2210I";
    /**
     * Placeholder order follows the %n numbers in the trailing comment. Callers must pass the
     * arguments in that order.
     */
    public static final String SCHEDULED_TASK_STARTED = "IWNR2211I";//TASK STARTED %0.  CURRENT ACTION %1 OF %2 TOTAL ACTIONS
    public static final String SCHEDULED_TASK_FINISHED =    "IWNR2212I";//TASK FINISHED>  SUCCESS %0  FAILURE %1 ACTIONS
    public static final String SCHEDULED_TASK_NOT_ENABLED = "IWNR2213E";//CANNOT RUN TASK BECAUSE IT IS NOT ENABLED
    public static final String SCHEDULED_TASK_REMOVED = "IWNR2214I";//SCHEDULED TASK %0 HAS BEEN REMOVED
    public static final String SCHEDULED_TASK_ALL_PAUSED = "IWNR2215I";//SCHEDULING IS NOW PAUSED
    public static final String SCHEDULED_TASK_ALL_PAUSED_ERROR = "IWNR2216E";//SCHEDULING IS PAUSED, BUT IT WILL NOT HALT CURRENTLY RUNNING TASKS
    public static final String SCHEDULED_TASK_NOT_FOUND =   "IWNR2217E";//TASK NOT FOUND WITH ID  %0
    public static final String SCHEDULED_TASK_MODIFIED =    "IWNR2218I";//TASK %0 HAS BEEN MODIFIED
    public static final String SCHEDULED_TASK_FINISHED_ERROR =  "IWNR2219E";//TASK FINISHED>  FAILURE >GENERAL EXCEPTION >{1}
    public static final String SCHEDULED_ACTION_WAITFOR_SUCCESS =   "IWNR2220I";//WAITFOR COMPLETED SUCCESSFULLY FOR SESSION %0
    public static final String SCHEDULED_ACTION_WAITFOR_TIMEOUT =   "IWNR2221E";//WAITFOR COMMAND TIMED OUT FOR SESSION %0
    public static final String SCHEDULED_TASK_PENDING_APPROVAL =    "IWNR2222W";//THE TASK WILL NOT RUN AS IT HAS A PENDING DUAL CONTROL EVENT ASSOCIATED WITH IT.  PLEASE REVIEW THE PENDING APPROVALS REQUIRED TO ALLOW TASKS TO EXECUTE
    public static final String SCHEDULED_TASK_PENDING_APPROVAL_CLEARED =    "IWNR2223I";//TASK SCHEDULED DUE TO APPROVAL CLEARING FOR TASK ID %0
    public static final String SCHEDULED_ACTION_WAITFOR_ROLEPAIR_SUCCESS =  "IWNR2224I";//WAITFOR COMPLETED SUCCESSFULLY FOR SESSION %0, ROLEPAIR %1
    public static final String SCHEDULED_ACTION_WAITFOR_ROLEPAIR_ERROR =    "IWNR2225E";//THE TASK TIMED OUT FOR SESSION %0, ROLEPAIR %1
    public static final String SCHEDULED_ACTION_WAITFOR_ROLEPAIR_ERROR_NA = "IWNR2226E";//THE TASK CANNOT CHECK ROLE PAIR COMPLETION STATUS UNDER THIS CONFIGURATION
    public static final String SCHEDULED_ACTION_CHECK_RECOVERABLE_SUCCESS = "IWNR2227I";//THE TASK FOUND SECONDARY COPY SETS RECOVERABLE FOR SESSION %0, ROLE PAIR %1
    public static final String SCHEDULED_ACTION_CHECK_RECOVERABLE_ERROR =   "IWNR2228E";//THE TASK FOUND NO SECONDARY COPY SETS RECOVERABLE FOR SESSION %0, ROLE PAIR %1
    public static final String SCHEDULED_ACTION_CHECK_RECOVERABLE_ERROR_NOT_FOUND = "IWNR2229E";//THE TASK COULD NOT FIND THE ROLEPAIR FOR SESSION %0, ROLE PAIR %1
    public static final String SCHEDULED_TASK_RUNTASKONSUCCESS =    "IWNR2230I";//RUNNING TASK % ON SUCCESS
    public static final String SCHEDULED_TASK_RUNTASKONFAILURE =    "IWNR2231I";//RUNNING TASK % ON FAILURE
    public static final String SCHEDULED_TASK_CANNOT_FORCE_RUN_IF_ENABLED =  "IWNR2232E";//CANNOT PERFORM A FORCE RUN ON A TASK THAT IS ENABLED.  EITHER DISABLE THE TASK AND FORCE THE RUN, OR REMOVE THE FORCE COMMAND TO ENABLE IT 
    public static final String SCHEDULED_ACTION_VALIDATE_ROLEPAIR_RPO_SUCCESS = "IWNR2233I";//THE ROLE PAIR %1 WITHIN SESSION %0 MEETS THE ACCEPTABLE RPO OF %2 SECONDS
    public static final String SCHEDULED_ACTION_VALIDATE_ROLEPAIR_RPO_ERROR =   "IWNR2234E";//THE ROLE PAIR %1 WITHIN SESSION %0 DOES NOT HAVE AN ACCEPTABLE RPO. IT WOULD TAKE %2 SECONDS TO RECOVER
    public static final String SCHEDULED_ACTION_VALIDATE_ROLEPAIR_RPO_ERROR_NA = "IWNR2235E";//THIS ROLE PAIR DOES NOT SUPPORT RPO CHECKS AT THIS MOMENT
    public static final String SCHEDULED_ACTION_RUN_SCRIPT_SUCCESS =    "IWNR2236I";//PATTERN %0 FOUND IN SCRIPT %1 DURING EXECUTION OF TASK %2
    public static final String SCHEDULED_ACTION_RUN_SCRIPT_FAILURE =    "IWNR2237E";//PATTERN %0 NOT FOUND IN SCRIPT %1, DURING EXECUTION OF TASK %2
    public static final String SCHEDULED_ACTION_RUN_SCRIPT_CONNECTION_ERROR =   "IWNR2238E";//FAILED TO LOGIN TO FTP SERVER %0, HOST %1, FILE %2, DURING EXECUTION OF TASK %3
    public static final String SCHEDULED_ACTION_RUN_SCRIPT_TIMEOUT =    "IWNR2239E";//TIMEOUT FOR TASK %0# ACTION #%1, FTP HOST %1, FTP FILE %2.  NO RESPONSE FROM THE FTP SERVER OR THE SCRIPT TOOK TOO LONG TO EXECUTE.  TIMEOUT SET TO %3 SECONDS
    public static final String SCHEDULED_ACTION_RUN_SCRIPT_CONNECTION_TEST = "IWNR2240I";//SUCCESSFULL FTP CONNECTION TO %0 WITH HOST %1, FTP FILE %2, DURING EXECUTION OF ACTION %3# ON TASK %0
    public static final String SCHEDULED_ACTION_DATE_HAS_PASSED =    "IWNR2241E";//DATE HAS ALREADY PASSED %0">DATE IS BEFORE THE EXECUTION TIME
    public static final String SCHEDULED_ACTION_DATE_INVALID =   "IWNR2242E";//INVALID DATE >DO NOT KNOW HOW TO HANDLE DATE
    public static final String SCHEDULED_ACTION_RUN_SCRIPT_OUTPUT =   "IWNR2243I";//SCRIPT OUTPUT %0
    public static final String SCHEDULED_ACTION_RUN_SCRIPT_ERRORTEXT =   "IWNR2244E";//THE SCRIPT ENGINE %0 RETURNED %1.
    public static final String SCHEDULED_ACTION_RUN_SCRIPT_STRINGNOTFOUND =  "IWNR2245E";//STRING %0 NOT FOUND IN SCRIPT %1, DURING EXECUTION OF TASK %2
    public static final String SCHEDULED_TASK_RUN_INTERNAL_ERROR =  "IWNR2298E";//COMMAND FAILED BECAUSE OF AN INTERNAL ERROR ">>PLEASE SEE LOGS ON CSM FOR DETAILS.
    public static final String SCHEDULED_TASK_UPDATE_INTERNAL_ERROR = "IWNR2299E";//UPDATE FAILED BECAUSE OF AN INTERNAL ERROR ">>PLEASE SEE LOGS ON CSM FOR DETAILS.    

  
    /* DualControl messages */
    public static final String DUAL_CONTROL_ENABLED = "IWNR2600I";
    /**
     * Dual-control codes. The EVENT_PENDING errors are split by what the pending event guards:
     * session, set, task, user or HA.
     */
    public static final String DUAL_CONTROL_DISABLED = "IWNR2601I";
    public static final String DUAL_CONTROL_EVENT_ADDED = "IWNR2602W";
    public static final String DUAL_CONTROL_EVENT_REMOVED = "IWNR2603I";
    public static final String DUAL_CONTROL_EVENT_APPROVED = "IWNR2604I";
    public static final String DUAL_CONTROL_EVENT_REJECTED = "IWNR2605I";
    public static final String DUAL_CONTROL_SESSION_EVENT_PENDING = "IWNR2606E";
    public static final String DUAL_CONTROL_EVENT_INFO =    "IWNR2607I";
    public static final String DC_EVENT_ENABLE_SUMMARY = "IWNR2608I";
    public static final String DC_EVENT_DISABLE_SUMMARY = "IWNR2609I";
    public static final String DC_EVENT_RUN_CMD_SUMMARY =   "IWNR2610I";
    public static final String DC_EVENT_SET_OPTIONS_SUMMARY =   "IWNR2611I";
    public static final String DC_EVENT_ADD_COPYSETS_SUMMARY =  "IWNR2612I";
    public static final String DC_EVENT_REMOVE_COPYSETS_SUMMARY =   "IWNR2613I";
    public static final String DC_EVENT_REMOVE_TASK_SUMMARY =    "IWNR2615I";
    public static final String DC_EVENT_ENABLE_TASK_SUMMARY =    "IWNR2616I";
    public static final String DC_EVENT_DISABLE_TASK_SUMMARY =   "IWNR2617I";
    public static final String DC_EVENT_RUN_TASK_SUMMARY =  "IWNR2618I";
    public static final String DC_EVENT_MODIFY_TASK_SUMMARY =   "IWNR2619I";
    public static final String DUAL_CONTROL_SET_EVENT_PENDING = "IWNR2620E";
    public static final String DUAL_CONTROL_TASK_EVENT_PENDING = "IWNR2621E";

    /**
     * The user, role and HA dual-control codes continue the numbering. IWNR2614 is not used in
     * this block.
     */
    public static final String DUAL_CONTROL_USER_EVENT_PENDING = "IWNR2622E";
    public static final String DC_EVENT_ADD_USER_SUMMARY =  "IWNR2623I";
    public static final String DC_EVENT_REMOVE_USER_SUMMARY =   "IWNR2624I";
    public static final String DC_EVENT_CHANGE_ROLE_SUMMARY =   "IWNR2625I";
    public static final String DC_EVENT_GRANT_ROLE_SUMMARY = "IWNR2626I";
    public static final String DC_EVENT_REVOKE_ACCESS_SUMMARY = "IWNR2627I";
    public static final String DC_EVENT_SET_CGNAME_SUMMARY = "IWNR2628I";
    public static final String DC_EVENT_HA_SUMMARY =    "IWNR2629I";
    public static final String DUAL_CONTROL_HA_EVENT_PENDING =  "IWNR2630E";
    public static final String DUAL_CONTROL_ENABLED_VIA_HA =    "IWNR2631I";
    public static final String DUAL_CONTROL_DISABLED_VIA_HA =   "IWNR2632I";
    public static final String DC_EVENT_RENAME_SESSION_SUMMARY = "IWNR2633I";
    /**
     * Not-found and internal-error codes close the dual-control range, at IWNR2698E and IWNR2699E.
     */
    public static final String DUAL_CONTROL_ID_NOT_FOUND =    "IWNR2698E";

    public static final String DUAL_CONTROL_INTERNAL_ERROR =    "IWNR2699E";

   
    
    /* GET TOPOLOGY & Host Mappings */ 
    public static final String GET_TOPOLOGY_INFO_RETRIEVED_SUCCESSFULLY =    "IWNR3120I";
    /**
     * Topology and host-mapping codes. Create and delete each have a success code, but they share
     * one failure code.
     */
    public static final String GET_TOPOLOGY_FAILED_NOT_ALL_INFO_RETRIEVED =    "IWNR3121E";
    public static final String CREATE_HOST_MAPPINGS_SUCCESSFUL = "IWNR3125I";
    public static final String DELETE_HOST_MAPPINGS_SUCCESSFUL = "IWNR3126I";
    public static final String HOST_MAPPINGS_HARDWARE_ERROR = "IWNR3127E";
    public static final String CREATE_REMOVE_HOST_MAPPINGS_FAILED = "IWNR3128E";

    
    /**
     * HSIB codes. The successful-swap codes end in W: the swap completed, but the message still
     * carries a warning.
     */
    public static final String HSIB_SWAP_PERFORMED_SUCESSFULLY_WARNING = "IWNR5431W";
    
    public static final String HSIB_SET_OPTIONS_FAILED_DUE_TO_LOAD_IN_PROGRESS = "IWNR5434E";
    public static final String HSIB_SET_OPTIONS_FAILED_DUE_TO_SWAP_IN_PROGRESS = "IWNR5435E";
    public static final String HSIB_SET_OPTIONS_FAILED_DUE_TO_PURGE_IN_PROGRESS = "IWNR5436E";
    public static final String HSIB_COMMAND_FAILED_BHS_NOT_RUNNING = "IWNR5437E";
    public static final String HSIB_COMMAND_FAILED_BHS_OLD_VERSION = "IWNR5438E";
    public static final String HSIB_LOAD_START = "IWNR5439I";
    public static final String HSIB_LOAD_SUCCESSFUL = "IWNR5440I";
    public static final String HSIB_LOAD_FAILED = "IWNR5441E";
    public static final String HSIB_DEGRADED_GM_QUERY_FAILED = "IWNR5445W";
    public static final String HSIB_DEGRADED_GM_DOWNLEVEL = "IWNR5446W";
    public static final String INTERNAL_SUSPEND_HS = "IWNR5447I";
    public static final String HSIB_LOAD_FAILED_NOT_ALL_SESSIONS_READY = "IWNR5448W";
    public static final String HSIB_LOAD_FAILED_NOT_ALL_SESSIONS_SAME_LOAD_TYPE = "IWNR5449E";   
    public static final String HSIB_PURGE_FAILED_SESSION_WITH_SAME_CG_ALREADY_PURGING = "IWNR5450E";
    public static final String HSIB_SYNC_AND_SWAP_PERFORMED_SUCESSFULLY_WARNING = "IWNR5451W";
    public static final String SESSION_CONTAINS_SHARED_PAIRS = "IWNR5453W";

    
    /**
     * A migration-swap load success code in the HSIB range.
     */
    public static final String MIGRATIONSWAP_LOAD_SUCCESSFUL = "IWNR5455I";
    
    
    
    
    /* Licensing */
    public static final String EXPORT_LICENSE_SUCCESSFUL = "IWNR4920I";
    /**
     * Licensing codes. The export success and export key codes end in I. The other codes in this
     * group end in E.
     */
    public static final String EXPORT_LICENSE_FAILED = "IWNR4921E";
    public static final String EXPORT_LICENSE_NO_LICENSES = "IWNR4922E";
    public static final String EXPORT_LICENSE_KEY   =   "IWNR4923I";
    public static final String EXPORT_FAILED_HMC = "IWNR4924E";
}
