/*
 * Maps deletion priorities one to four, plus an unknown value, to and from integers and numeric
 * strings. Any input that cannot be mapped falls back to PRIORITY_UNKNOWN.
 */
package com.ibm.csm.common.hw.base.xiv;

/**
 * The deletion priority.
 */
public enum XIVDeletionPriority {
	PRIORITY_UNKNOWN(-1),
	PRIORITY_ONE(1),
	PRIORITY_TWO(2),
	PRIORITY_THREE(3),
	PRIORITY_FOUR(4);
	
	private int intval = -1;
	
	private XIVDeletionPriority(int intval) {
		this.intval = intval;
	}
	
	public int toInt() {
		return intval;
	}
	
	/**
	 * A linear scan over the constants; -1, or any number not listed, yields PRIORITY_UNKNOWN.
	 */
	public static XIVDeletionPriority fromInt(int value) {
		for (XIVDeletionPriority d: values()) {
			if (d.toInt() == value) {
				return d;
			}
		}
		return PRIORITY_UNKNOWN;
	}
	
	/**
	 * "3" gives PRIORITY_THREE. A null, empty, padded or non-numeric string makes parseInt throw
	 * and yields PRIORITY_UNKNOWN.
	 */
	public static XIVDeletionPriority fromString(String value ) {
		try {
			int priorityValue = Integer.parseInt(value);
			return XIVDeletionPriority.fromInt(priorityValue);
		} catch ( NumberFormatException nfe) {
			return XIVDeletionPriority.PRIORITY_UNKNOWN;
		}
	}
	
}
