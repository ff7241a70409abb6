package com.ibm.csm.common.hw.base;

/**
 * Abstract class that provides volume type constants. Should be extended by any
 * class that needs to use these constants.
 *
 */
public abstract class VolumeType
{
	/**
	 * The negative values keep "not set" (-1) apart from "reported but not recognised" (-2).
	 */
	public static final int SUBTYPE_NONE    = -1;
	public static final int SUBTYPE_UNKNOWN = -2;
	
	public static final int VOLTYPE_NONE    = -1;
	public static final int VOLTYPE_UNKNOWN = -2;

	// Volume type strings
	public static final String VOLTYPE_FIXED_BLOCK_STRING = "FIXEDBLK";
}
