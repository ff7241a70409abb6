package com.ibm.csm.common.msgs;

/**
 * EC messages.
 */
public final class ECMessages extends RMMsg {
	/**
	 * The value is a bare name with no path or file extension.
	 */
	public final static String ECMSGS_PROPERTIES_FILE = "ECMessage";
	public final static String TPC_PREFIX_ID = "IWN";
	public final static String EC_PREFIX_ID = "E";
	/**
	 * Joining two constants yields another compile-time constant, so PREFIX is the string IWNE,
	 * the first four characters of every ID below; the IDs are written out in full rather than
	 * built from PREFIX, so editing PREFIX or its parts leaves them unchanged.
	 */
	public final static String PREFIX = TPC_PREFIX_ID + EC_PREFIX_ID;

// ------------- EC Messages -----------

	public final static String INVALID_PRIMARYKEY_FOR_ELEMENT = "IWNE9000E";
	/**
	 * Numbers in this class climb but are not contiguous (9002 is followed by 9007), so a new ID
	 * must be checked against every existing one rather than taken as the next number in sequence.
	 */
	public final static String INVALID_LOCKINGKEY = "IWNE9001E";
	public final static String ELEMENT_NOT_FOUND = "IWNE9002E";
	public final static String PARENT_NOT_FOUND = "IWNE9007E";
	public final static String DUPLICATE_ELEMENT_KEY_IN_EC = "IWNE9011E";
	public final static String CAN_NOT_CREATE_ELEMENT = "IWNE9014E";
	public final static String DUPLICATE_ELEMENT_ID_IN_EC = "IWNE9016E";
	public final static String PARENTID_AND_ENTITYID_IDENTICAL = "IWNE9022E";
	public final static String INVALID_SEARCH_CRITERIA_FOR_ELEMENT = "IWNE9036E";
	public final static String ENTITY_CREATION_ERROR = "IWNE9041E";
	public final static String INVALID_PARENTID = "IWNE9046E";
	public final static String INVALID_PARENT = "IWNE9047E";
	public final static String EXPECTED_BOOLEAN_VALUE_ISALIVE = "IWNE9049E";
	public final static String INVALID_KEY_FOR_QUERY = "IWNE9050E";
	public final static String EXPECTED_STRING_OBJECT = "IWNE9051E";
	public final static String EXPECTED_BOOLEAN_VALUE_ISAVAILABLE = "IWNE9052E";
	public final static String EXPECTED_INTEGER_VALUE = "IWNE9053E";
	public final static String INVALID_VALUE_FOR_QUERY = "IWNE9054E";
	public final static String EXPECTED_STRING_ARRAY = "IWNE9055E";
	/**
	 * NO_ELEMENTS_FOUND is the only I-suffixed ID in this validation group, so an empty search
	 * result is reported as information, not as an error.
	 */
	public final static String NO_ELEMENTS_FOUND = "IWNE9057I";
	public final static String WILDCARD_SEARCH_INVALID = "IWNE9059E";
	public final static String ELEMENT_PK_CONTAINS_A_KEY_CHAR = "IWNE9060E";

	/**
	 * Change notices run 9063–9069, each ending in I; the two null-type errors and the
	 * child-update warning after them continue at 9095, 9096 and 9109.
	 */
	public final static String ELEMENT_WAS_CREATED = "IWNE9063I";
	public final static String ELEMENT_WAS_DESTROYED = "IWNE9064I";
	public final static String ELEMENT_WAS_UPDATED = "IWNE9065I";
	public final static String ELEMENT_ISALIVE_WAS_UPDATED = "IWNE9066I";
	public final static String CHILD_ELEMENT_ADDED_TO_PARENT_ELEMENT = "IWNE9067I";
	public final static String CHILD_ELEMENT_WAS_REMOVED_FROM_PARENT_ELEMENT = "IWNE9068I";
	public final static String ELEMENT_ISAVAILABLE_WAS_UPDATED = "IWNE9069I";
	public final static String BASETYPE_OF_ELEMENT_IS_NULL = "IWNE9095E";
	public final static String SPECIFICTYPE_OF_ELEMENT_IS_NULL = "IWNE9096E";
	public final static String CAN_NOT_UPDATE_CHILDREN_IN_ELEMENT = "IWNE9109W";

	/**
	 * Length-limit errors, one per element field, run in sequence from 9122 to 9127; the key and
	 * type limits sit separately at 9286 and 9287.
	 */
	public final static String MAX_VALUE_EXCEEDED_FOR_ELEMENTID = "IWNE9122E";
	public final static String MAX_VALUE_EXCEEDED_FOR_PARENTID = "IWNE9123E";
	public final static String MAX_VALUE_EXCEEDED_FOR_BASETYPE = "IWNE9124E";
	public final static String MAX_VALUE_EXCEEDED_FOR_SPECIFICTYPE = "IWNE9125E";
	public final static String MAX_VALUE_EXCEEDED_FOR_NICKNAME = "IWNE9126E";
	public final static String MAX_VALUE_EXCEEDED_FOR_CAPACITYTYPE = "IWNE9127E";

	public final static String CREATE_ELEMENT_COMMAND_SUCCESSFUL = "IWNE9144I";
	public final static String CREATE_ELEMENT_COMMAND_UNSUCCESSFUL = "IWNE9145E";
	public final static String DESTROY_ELEMENT_COMMAND_SUCCESSFUL = "IWNE9146I";
	public final static String DESTROY_ELEMENT_COMMAND_UNSUCCESSFUL = "IWNE9147E";
	public final static String UPDATE_ELEMENT_COMMAND_SUCCESSFUL = "IWNE9148I";
	public final static String UPDATE_ELEMENT_COMMAND_UNSUCCESSFUL = "IWNE9149E";
	public final static String ADDCHILDREN_COMMAND_SUCCESSFUL = "IWNE9150I";
	public final static String ADDCHILDREN_COMMAND_UNSUCCESSFUL = "IWNE9151E";
	public final static String GET_ELEMENT_COMMAND_SUCCESSFUL = "IWNE9152I";
	public final static String GET_ELEMENT_COMMAND_UNSUCCESSFUL = "IWNE9153E";
	public final static String REMOVE_CHILDREN_COMMAND_SUCCESSFUL = "IWNE9154I";
	public final static String REMOVE_CHILDREN_COMMAND_UNSUCCESSFUL = "IWNE9155E";
	public final static String UPDATE_AVAIL_COMMAND_SUCCESSFUL = "IWNE9156I";
	public final static String UPDATE_AVAIL_COMMAND_UNSUCCESSFUL = "IWNE9157E";
	public final static String UPDATE_LIFE_COMMAND_SUCCESSFUL = "IWNE9158I";
	public final static String UPDATE_LIFE_COMMAND_UNSUCCESSFUL = "IWNE9159E";
	public final static String GET_ELEMENTS_COMMAND_SUCCESSFUL = "IWNE9164I";
	public final static String GET_ELEMENTS_COMMAND_UNSUCCESSFUL = "IWNE9165E";
	/**
	 * Each name gives the parameter first and the command second, so
	 * LOCK_UPDATE_ELEMENT_NULL_PARAM_VALUE (9222E) pairs LOCK with UPDATE_ELEMENT; every ID here
	 * ends in E, and the run from 9217 to 9235 skips 9233.
	 */
	public final static String ELEMENT_CREATE_ELEMENT_NULL_PARAM_VALUE = "IWNE9217E";
	public final static String ELEMENTS_CREATE_ELEMENT_NULL_PARAM_VALUE = "IWNE9218E";
	public final static String ELEMENTID_DESTROY_ELEMENT_NULL_PARAM_VALUE = "IWNE9219E";
	public final static String LOCK_DESTROY_ELEMENT_NULL_PARAM_VALUE = "IWNE9220E";
	public final static String ELEMENT_UPDATE_ELEMENT_NULL_PARAM_VALUE = "IWNE9221E";
	public final static String LOCK_UPDATE_ELEMENT_NULL_PARAM_VALUE = "IWNE9222E";
	public final static String LOCK_UPDATE_LIFE_NULL_PARAM_VALUE = "IWNE9223E";
	public final static String ELEMENTID_UPDATE_LIFE_NULL_PARAM_VALUE = "IWNE9224E";
	public final static String ELEMENTID_ADD_CHILDREN_NULL_PARAM_VALUE = "IWNE9225E";
	public final static String CHILDRENIDS_ADD_CHILDREN_NULL_PARAM_VALUE = "IWNE9226E";
	public final static String LOCK_ADD_CHILDREN_NULL_PARAM_VALUE = "IWNE9227E";
	public final static String ELEMENTID_REMOVE_CHILDREN_NULL_PARAM_VALUE = "IWNE9228E";
	public final static String CHILDRENIDS_REMOVE_CHILDREN_NULL_PARAM_VALUE = "IWNE9229E";
	public final static String LOCK_REMOVE_CHILDREN_NULL_PARAM_VALUE = "IWNE9230E";
	public final static String ELEMENTID_UPDATE_AVAIL_NULL_PARAM_VALUE = "IWNE9231E";
	public final static String LOCK_UPDATE_AVAIL_NULL_PARAM_VALUE = "IWNE9232E";
	public final static String KEY_GET_ELEMENT_NULL_PARAM_VALUE = "IWNE9234E";
	public final static String ELEMENTID_KEY_GET_ELEMENT_NULL_PARAM_VALUE = "IWNE9235E";

	public final static String MAX_VALUE_EXCEEDED_FOR_ELEMENTKEY = "IWNE9286E";
	public final static String MAX_VALUE_EXCEEDED_FOR_ELEMENTTYPE = "IWNE9287E";
	public final static String CANNOT_UPDATE_ELEMENT_ISAVAILABLE_WHILE_IN_GROUP = "IWNE9288E";
	public final static String ELEMENTID_DELETE_ELEMENT_NULL_PARAM_VALUE = "IWNE9290E";
	/**
	 * Delete reverses the pattern of the earlier command pairs, with success on odd 9291I and
	 * failure on even 9292E, so parity alone does not show whether an ID reports success or
	 * failure.
	 */
	public final static String DELETE_ELEMENT_COMMAND_SUCCESSFUL = "IWNE9291I";
	public final static String DELETE_ELEMENT_COMMAND_UNSUCCESSFUL = "IWNE9292E";
	public final static String EXPECTED_BOOLEAN_VALUE_GET_ELEMENT = "IWNE9299E";

	/**
	 * The command result (9300I/9301E) is kept separate from the per-element outcome, protected
	 * 9302I or unprotected 9303I, and from the specific failures 9304–9309, each of which ends in
	 * E.
	 */
	public final static String SET_PROTECTION_COMMAND_SUCCESSFUL = "IWNE9300I";
	public final static String SET_PROTECTION_COMMAND_UNSUCCESSFUL = "IWNE9301E";
	public final static String SET_PROTECTION_ELEMENT_PROTECTED = "IWNE9302I";
	public final static String SET_PROTECTION_ELEMENT_UNPROTECTED = "IWNE9303I";
	public final static String SET_PROTECTION_INVALID_PARAMETERS = "IWNE9304E";
	public final static String INVALID_ELEMENT_FORMAT = "IWNE9305E";
	public final static String SET_PROTECTION_UPDATE_ERROR = "IWNE9306E";
	public final static String SET_PROTECTION_INTERNAL_ERROR = "IWNE9307E";
	public final static String SET_PROTECTION_ELEMENT_IN_SESSION = "IWNE9308E";
	public final static String SET_PROTECTION_ELEMENT_NOT_FOUND = "IWNE9309E";

	/**
	 * Mask messages follow the protection layout ten numbers higher: the command pair is
	 * 9310I/9311E, per-element success is 9312I, and the errors run 9313–9316.
	 */
	public final static String GET_ELEMENT_MASK_COMMAND_SUCCESSFUL = "IWNE9310I";
	public final static String GET_ELEMENT_MASK_COMMAND_UNSUCCESSFUL = "IWNE9311E";
	public final static String GET_ELEMENT_MASK_ELEMENT_SUCCESSFUL = "IWNE9312I";
	public final static String GET_ELEMENT_MASK_ELEMENT_NULL_PARAM = "IWNE9313E";
	public final static String GET_ELEMENT_MASK_ELEMENT_NOT_FOUND = "IWNE9314E";
	public final static String GET_ELEMENT_MASK_INVALID_PARAMETERS = "IWNE9315E";
	public final static String GET_ELEMENT_MASK_INTERNAL_ERROR = "IWNE9316E";

	/**
	 * Site location has a success ID at 9320I and an internal error at 9322E; 9321 is not assigned
	 * in this class.
	 */
	public final static String SITE_LOCATION_SUCCESSFUL = "IWNE9320I";

	public final static String SITE_LOCATION_INTERNAL_ERROR = "IWNE9322E";

	/* Copyset messages */
	public final static String CSMATCH_VALID_COPYSET = "IWNE9400I";
	/**
	 * Match results mix severities under the same CSMATCH prefix: mismatches such as
	 * CSMATCH_INVALID_BOXTYPE_MIX end in E, while CSMATCH_ALREADY_IN_SESSION (9406W) and
	 * CSMATCH_SOME_NOT_MATCHED (9422W) end in W, so the suffix, not the prefix, gives the outcome.
	 */
	public final static String CSMATCH_INVALID_ELEMS = "IWNE9401E";
	public final static String CSMATCH_INVALID_CAPACITY = "IWNE9402E";
	public final static String CSMATCH_INVALID_CAPTYPE = "IWNE9403E";
	public final static String CSMATCH_INVALID_ELEMTYPE = "IWNE9404E";
	public final static String CSMATCH_INVALID_OTHER = "IWNE9405E";
	public final static String CSMATCH_ALREADY_IN_SESSION = "IWNE9406W";
	public final static String CSMATCH_VOL_IN_CPYSET = "IWNE9407E";
	public final static String CSMATCH_SUCCESS = "IWNE9408I";
	public final static String CSMATCH_UNKNOWN_SESSIONNAME = "IWNE9409E";
	public final static String CSMATCH_INVALID_NUMROLES = "IWNE9410E";
	public final static String CSMATCH_INVALID_BOXTYPE_MIX = "IWNE9411E";
	public final static String CSMATCH_INVALID_BOXLEVEL_INPUT = "IWNE9412E";
	public final static String CSMATCH_INVALID_DS_FLC_LSS_MISMATCH = "IWNE9413E";
	public final static String CSMATCH_INVALID_SVC_FLC_IOGROUP_MISMATCH = "IWNE9414E";
	public final static String CSMATCH_SVC_PPRC_TYPE_MISMATCH = "IWNE9415E";
	public final static String CSMATCH_SVC_PPRC_INTRA_IOGROUP_MISMATCH = "IWNE9416E";
	public final static String CSMATCH_SESSION_HW_MISMATCH = "IWNE9417E";
	public final static String CSMATCH_SVC_PPRC_MULTIPLE_DRIVERS = "IWNE9418E";
	public final static String CSMATCH_INVALID_PARAMETERS = "IWNE9419E";
	public final static String CSMATCH_GETELEM_ERROR = "IWNE9420E";
	public final static String CSMATCH_INPUT_IDENTICAL = "IWNE9421E";
	public final static String CSMATCH_SOME_NOT_MATCHED = "IWNE9422W";
	public final static String CSMATCH_INVALID_SESSION = "IWNE9423E";
	public final static String CSMATCH_ROLE0_EMPTY = "IWNE9424E";
	public final static String CSMATCH_ALL_IN_SESSION = "IWNE9425E";
	public final static String CSMATCH_ELEM_PROTECTED = "IWNE9426E";
	public final static String CSMATCH_ELEM_NO_LOCATION = "IWNE9427W";
	public final static String CSMATCH_ELEM_SITE_LOCATION_MISMATCH = "IWNE9428E";
	public final static String CSMATCH_ELEMS_IN_OTHER_SESSIONS = "IWNE9429W";
	public final static String CSMATCH_ELEM_OTHER_SESSION_PERMISSION = "IWNE9430E";
	public final static String CSMATCH_SOME_WARNINGS = "IWNE9431W";
	public final static String CSMATCH_MGM_H1H2_SAME_BOX = "IWNE9432E";
	public final static String CSMATCH_ELEM_SE_NOT_FC_TGT = "IWNE9433E";
	public final static String CSMATCH_UNSUPPORTED_ELEMTYPE = "IWNE9434E";
	public final static String CSMATCH_NO_MATCHES = "IWNE9435E";

	public final static String CSMATCH_COPYSET_IN_SESSION = "IWNE9436I";
	public final static String CSMATCH_COPYSET_NO_MATCH = "IWNE9437E";
	public final static String CSMATCH_COPYSET_WARNING = "IWNE9438W";
	public final static String CSMATCH_COPYSET_SUCCESS = "IWNE9439I";
	public final static String CSMATCH_SESSION_HW_SUCCESS = "IWNE9440I";
	public final static String CSMATCH_MANUFACTURER_MISMATCH = "IWNE9441E";
	public final static String CSMATCH_MANUFACTURER_SESSION_MISMATCH = "IWNE9442E";
	public final static String CSMATCH_MANUFACTURER_UNKNOWN = "IWNE9443E";
	public final static String CSMATCH_SVC_IN_HYPERSWAP_SESSION = "IWNE9444E";
	public final static String CSMATCH_SE_NOT_J_OR_T_ROLE = "IWNE9445W";
	public final static String CSMATCH_ESE_VOLS = "IWNE9446E";
	public final static String CSMATCH_XIV_SNAP_MUST_BE_VOL = "IWNE9447E";
	public final static String CSMATCH_AMBIGUOUS_ELEMENT = "IWNE9448E";

	/* CSV File import message */
	public final static String IMPORTCSV_ROLE_MISMATCH = "IWNE9450E";
	/**
	 * CSV import IDs occupy 9450–9454; an invalid row is a warning (9451W), while a missing column
	 * header or a wrong column count is an error.
	 */
	public final static String IMPORTCSV_INVALID_ROW = "IWNE9451W";
	public final static String CSV_NO_COPYSETS_CREATED = "IWNE9452E";
	public final static String IMPORTCSV_NO_COL_HDR = "IWNE9453E";
	public final static String IMPORTCSV_INVALID_NUM_COLS = "IWNE9454E";

	/**
	 * Removal IDs keep the CSMATCH names but take the numbers after the CSV block, 9455–9459, and
	 * split like matching does: some unmatched or some warnings give W, while no matches or a
	 * missing copy set give E.
	 */
	public final static String CSMATCH_REMOVE_MATCH_WARN_VOLUMES = "IWNE9455W";
	public final static String CSMATCH_REMOVE_COPYSET_NOT_FOUND = "IWNE9456E";
	public final static String CSMATCH_REMOVE_NO_MATCHES = "IWNE9457E";
	public final static String CSMATCH_REMOVE_SOME_NOT_MATCHED = "IWNE9458W";
	public final static String CSMATCH_REMOVE_SOME_WARNINGS = "IWNE9459W";

	/**
	 * The catch-all error sits at 9999, the top of the four-digit range, above every topical block
	 * in this class.
	 */
	public final static String EXCEPTION_ENCOUNTERED = "IWNE9999E";

	// *no constructor
}
