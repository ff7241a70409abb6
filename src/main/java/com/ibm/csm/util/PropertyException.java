/*
 * Checked failure to find or read a properties resource, optionally carrying the underlying cause.
 */
package com.ibm.csm.util;

public class PropertyException extends Exception {

	private static final long serialVersionUID = 1L;

	public PropertyException(String msg) {
		super(msg);
	}

	public PropertyException(String msg, Throwable cause) {
		super(msg, cause);
	}
}
