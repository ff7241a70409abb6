/*
 * Static string helpers that pass null through unchanged and otherwise intern or trim the given
 * text.
 */
package com.ibm.csm.util;

public final class StringUtil {

	private StringUtil() {
	}

	/** Null-safe {@link String#intern()}. */
	public static String intern(String s) {
		return s == null ? null : s.intern();
	}

	/** Null-safe {@link String#trim()}. */
	public static String safeTrim(String s) {
		return s == null ? null : s.trim();
	}
}
