/*
 * Collects return code names as String constants that do nothing but hold them, and the private
 * constructor keeps the class from being instantiated. Unlike the XIVReturnCode enum in this
 * package, there is no parsing and no UNKNOWN fallback here. None of these values is a name in
 * that enum, so XIVReturnCode.parse would return UNKNOWN for every one of them. No two constants
 * share a value, so a matched string identifies exactly one constant.
 */
package com.ibm.csm.common.hw.base.xiv;

/**
 * XIV Return Codes.
 */
public class XIVReturnCodes {
	
	/**
	 * Each value spells out its constant's name, apart from VOLUME_ALREADY_IN_CG; matching is on
	 * the value, so renaming a constant does not change what it matches.
	 */
	public static final String	CONS_GROUP_BAD_NAME						= "CONS_GROUP_BAD_NAME";
	public static final String	CONS_GROUP_DOES_NOT_EXIST				= "CONS_GROUP_DOES_NOT_EXIST";
	public static final String	CONS_GROUP_HAS_MIRROR					= "CONS_GROUP_HAS_MIRROR";
	public static final String	CONS_GROUP_MIRROR_DESIGNATION_MISMATCH	= "CONS_GROUP_MIRROR_DESIGNATION_MISMATCH";
	public static final String	CONS_GROUP_MIRROR_ROLE_MISMATCH			= "CONS_GROUP_MIRROR_ROLE_MISMATCH";
	public static final String	CONS_GROUP_NO_MIRROR					= "CONS_GROUP_NO_MIRROR";
	public static final String	CONS_GROUP_NOT_EMPTY					= "CONS_GROUP_NOT_EMPTY";
	public static final String	CONS_GROUP_IS_NOT_MULTISITE				= "CONS_GROUP_IS_NOT_MULTISITE";
	public static final String	CONS_GROUP_HAS_MULTIPLE_RELATIONS		= "CONS_GROUP_HAS_MULTIPLE_RELATIONS";
	public static final String	CONS_GROUP_BAD_TARGET					= "CONS_GROUP_BAD_TARGET";
	public static final String	INTERVAL_SHOULD_BE_SHORTER_THAN_RPO		= "INTERVAL_SHOULD_BE_SHORTER_THAN_RPO";	
	/**
	 * The list is not sorted, so search for a value before adding a code to keep every value
	 * distinct.
	 */
	public static final String 	MIRROR_HAS_SYNC_JOB						= "MIRROR_HAS_SYNC_JOB"; 
	public static final String	MIRROR_IS_ACTIVE						= "MIRROR_IS_ACTIVE";
	public static final String	MIRROR_LAST_SYNC_TIMES_DIFFER			= "MIRROR_LAST_SYNC_TIMES_DIFFER";
	public static final String	MIRROR_RETRY_OPERATION					= "MIRROR_RETRY_OPERATION";
	public static final String	MIRROR_IS_STANDBY						= "MIRROR_IS_STANDBY";
	public static final String	LOCAL_PEER_IS_NOT_MASTER                = "LOCAL_PEER_IS_NOT_MASTER";
	public static final String	REMOTE_CONS_GROUP_NOT_EMPTY             = "REMOTE_CONS_GROUP_NOT_EMPTY";
	public static final String	REMOTE_VOLUME_HAS_MIRRORING_SNAPSHOTS   = "REMOTE_VOLUME_HAS_MIRRORING_SNAPSHOTS";
	public static final String	SCHEDULE_DOES_NOT_EXIST					= "SCHEDULE_DOES_NOT_EXIST";
	public static final String	ILLEGAL_INTERVAL						= "ILLEGAL_INTERVAL";
	public static final String	SLAVE_VOLUME_NOT_FORMATTED				= "SLAVE_VOLUME_NOT_FORMATTED";
	public static final String	SYNC_ALREADY_ACTIVE						= "SYNC_ALREADY_ACTIVE";
	public static final String	SYNC_ALREADY_INACTIVE					= "SYNC_ALREADY_INACTIVE";
	/**
	 * The value differs from the constant name: it holds VOLUME_BELONGS_TO_CG, so comparing
	 * against the string "VOLUME_ALREADY_IN_CG" never matches this constant.
	 */
	public static final String	VOLUME_ALREADY_IN_CG					= "VOLUME_BELONGS_TO_CG";
	public static final String	VOLUME_BELONGS_TO_MIRRORED_CONS_GROUP   = "VOLUME_BELONGS_TO_MIRRORED_CONS_GROUP";	
	public static final String	VOLUME_HAS_MIRRORING_SNAPSHOTS   		= "VOLUME_HAS_MIRRORING_SNAPSHOTS";
	public static final String	VOLUME_HAS_SNAPSHOTS					= "VOLUME_HAS_SNAPSHOTS";
	public static final String	VOLUME_IS_MASTER						= "VOLUME_IS_MASTER";
	public static final String	VOLUME_NO_MIRROR						= "VOLUME_NO_MIRROR";
	public static final String	VOLUME_NOT_IN_CONS_GROUP				= "VOLUME_NOT_IN_CONS_GROUP";
	public static final String	VOLUME_TARGET_MISMATCH					= "VOLUME_TARGET_MISMATCH";
	public static final String	VOLUME_IS_NOT_MULTISITE					= "VOLUME_IS_NOT_MULTISITE";
	public static final String	VOLUME_BELONGS_TO_MULTISITE_CONS_GROUP	= "VOLUME_BELONGS_TO_MULTISITE_CONS_GROUP";
	public static final String	VOLUME_IS_SLAVE							= "VOLUME_IS_SLAVE";
	public static final String	SNAPSHOT_IS_PART_OF_SNAPSHOT_GROUP		= "SNAPSHOT_IS_PART_OF_SNAPSHOT_GROUP";
	public static final String	VOLUME_BAD_NAME							= "VOLUME_BAD_NAME";
	public static final String	MIRROR_IS_INITIAL						= "MIRROR_IS_INITIAL";
	public static final String	REMOTE_VOLUME_LOCKED					= "REMOTE_VOLUME_LOCKED";
	public static final String	SNAPSHOT_GROUP_BAD_NAME					= "SNAPSHOT_GROUP_BAD_NAME";
	public static final String  CONS_GROUP_IS_SLAVE						= "CONS_GROUP_IS_SLAVE";
	/**
	 * The HA_ constants, together with VOLUME_IS_NOT_HA, CONS_GROUP_IS_NOT_HA and
	 * VOLUME_BELONGS_TO_HA_CONS_GROUP, form the HA-related group; their position here has no
	 * effect because each is used by name.
	 */
	public static final String HA_RETRY_OPERATION = "HA_RETRY_OPERATION";
	public static final String VOLUME_IS_NOT_HA = "VOLUME_IS_NOT_HA";
	public static final String CONS_GROUP_IS_NOT_HA = "CONS_GROUP_IS_NOT_HA";
	public static final String HA_IS_ACTIVE = "HA_IS_ACTIVE";
	public static final String HA_IS_INITIAL = "HA_IS_INITIAL"; 
	public static final String VOLUME_BELONGS_TO_HA_CONS_GROUP = "VOLUME_BELONGS_TO_HA_CONS_GROUP";
	public static final String MULTISITE_MAX_NUM_OF_MIRRORS_REACHED = "MULTISITE_MAX_NUM_OF_MIRRORS_REACHED";
	public static final String	SNAPSHOT_IS_INTERNAL					= "SNAPSHOT_IS_INTERNAL";
	public static final String	SNAPSHOT_GROUP_IS_INTERNAL				= "SNAPSHOT_GROUP_IS_INTERNAL";
	public static final String	MULTISITE_ALREADY_DEFINED				= "MULTISITE_ALREADY_DEFINED";
	public static final String	MULTISITE_STANDBY_RELATION_ALREADY_DEFINED = "MULTISITE_STANDBY_RELATION_ALREADY_DEFINED";
	/**
	 * The three role-change codes spell the roles Master, sMaster and Slave exactly as the
	 * XIVMirrorRole constants do.
	 */
	public static final String	MULTISITE_SLAVE_CAN_ONLY_BE_CHANGED_TO_MASTER = "MULTISITE_SLAVE_CAN_ONLY_BE_CHANGED_TO_MASTER";
	public static final String	MULTISITE_SMASTER_CAN_ONLY_BE_CHANGED_TO_MASTER = "MULTISITE_SMASTER_CAN_ONLY_BE_CHANGED_TO_MASTER";
	public static final String	MULTISITE_MASTER_CAN_ONLY_BE_CHANGED_TO_SLAVE = "MULTISITE_MASTER_CAN_ONLY_BE_CHANGED_TO_SLAVE";
	public static final String	MULTISITE_IS_NOT_OPERATIONAL            = "MULTISITE_IS_NOT_OPERATIONAL";
	
	/**
	 * Not instantiable.
	 */
	private XIVReturnCodes() {}
}
