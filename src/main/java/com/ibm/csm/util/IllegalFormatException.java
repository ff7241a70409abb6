package com.ibm.csm.util;

/** A text does not follow the format it must have. */
public class IllegalFormatException extends IllegalArgumentException {

	private static final long serialVersionUID = 1L;

	/**
	 * Unchecked, since it extends IllegalArgumentException; catching that also catches this.
	 */
	public IllegalFormatException(String msg) {
		super(msg);
	}
}
