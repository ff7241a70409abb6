/*
 * Defines integer codes 0 to 7 for volume types and a name for each, plus subtype codes.
 * VOLTYPE_INDEX_STRING_ARRAY is indexed by type code, so code 3 gives "3390". Codes 0 and 1 share
 * the name "FIXEDBLK", so looking up a name cannot tell them apart.
 */
package com.ibm.csm.common.hw.base.ess;

import com.ibm.csm.common.hw.base.VolumeType;

public final class ESSVolumeType extends VolumeType {
	
	public static final int SUBTYPE_MAX_S390 = 15;
	public static final int SUBTYPE_OPEN_SYSTEMS = 0;
	public static final int SUBTYPE_SYSTEM_390 = 1;
	
	public static final int VOLTYPE_FIXED_BLOCK = 0;
	public static final int VOLTYPE_FIXED_BLOCK_512 = 1;
	public static final int VOLTYPE_FIXED_BLOCK_520 = 2;
	public static final int VOLTYPE_3390 = 3;
	public static final int VOLTYPE_3380 = 4;
	public static final int VOLTYPE_9337 = 5;
	public static final int VOLTYPE_UTIL_LUN = 6;
	public static final int VOLTYPE_UNKNOWN = 7;
	
	public static final String VOLTYPE_FIXED_BLOCK_STRING = "FIXEDBLK";
	public static final String VOLTYPE_FB_512_STRING = VOLTYPE_FIXED_BLOCK_STRING;
	public static final String VOLTYPE_FB_520_STRING = "FIXEDBLK-520";
	public static final String VOLTYPE_3390_STRING = "3390";
	public static final String VOLTYPE_3380_STRING = "3380";
	public static final String VOLTYPE_9337_STRING = "9337";
	public static final String VOLTYPE_UTIL_LUN_STRING = "UTIL_LUN";
	public static final String VOLTYPE_UNKNOWN_STRING = "UNKNOWN";
	
	/**
	 * The order of entries must follow the VOLTYPE_ codes, because the code is used directly as
	 * the index; a code above 7 is out of range.
	 */
	public static final String VOLTYPE_INDEX_STRING_ARRAY[] = 
	{
		VOLTYPE_FIXED_BLOCK_STRING,
		VOLTYPE_FB_512_STRING,
		VOLTYPE_FB_520_STRING,
		VOLTYPE_3390_STRING,
		VOLTYPE_3380_STRING,
		VOLTYPE_9337_STRING,
		VOLTYPE_UTIL_LUN_STRING,
		VOLTYPE_UNKNOWN_STRING
	};
	
}
