/*
 * Platform line separator, read from system properties once at class load.
 */
package com.ibm.csm.util;

public final class SystemConstants {

	public static final String LINE_SEPARATOR = System.getProperty("line.separator");

	private SystemConstants() {
	}
}
