package com.ibm.csm.common.hw.base.xiv;

/**
 * Return codes from the XIV.
 */
public enum XIVReturnCode {
	SUCCESS,
	CONS_GROUP_NAME_EXISTS,
	MAX_CONS_GROUPS_REACHED,
	POOL_DOES_NOT_EXIST,
	UNKNOWN;
	
	/**
	 * Parses the string and returns the representative return code.
	 * @param string the string to parse.
	 * @return	   The return code, UNKNOWN if not found.
	 * @throws IllegalArgumentException if null is passed in.
	 */
	public static XIVReturnCode parse(String string) {
		// Null is rejected explicitly because toUpperCase would otherwise throw
		// NullPointerException.
		if (string == null) throw new IllegalArgumentException("Cannot pass in null");
		try {
			// Matching ignores case because the input is upper-cased before the lookup; for
			// example "success" gives SUCCESS.
			return XIVReturnCode.valueOf(string.toUpperCase());
		} catch (Throwable t) {
			// Expected to be thrown if match not found.
		}
		// Any name that does not match a constant ends here, so callers get UNKNOWN and not an
		// exception.
		return UNKNOWN;
	}
}
