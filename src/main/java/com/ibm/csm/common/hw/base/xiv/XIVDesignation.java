package com.ibm.csm.common.hw.base.xiv;

/**
 * The possible designations in a mirror.
 */
public enum XIVDesignation {
	Primary,
	Secondary,
	/**
	 * Default used before the designation is known.
	 */
	Unknown;
}
