/*
 * Validates CG names as hexadecimal integers from 1 to 255 by default; leading zeros are stripped
 * before parsing, so "00ff" passes as 255.
 */
package com.ibm.csm.common.policy.flags;

public class UserDefinedHexCGName extends UserDefinedCGNameValidator {

	private static final long serialVersionUID = 1L;

	private static final int DEFAULT_MIN_CGNAME = 1;
	private static final int DEFAULT_MAX_CGNAME = 255;

	public UserDefinedHexCGName() {
		super();
		addRule(new IntegerRule(16, DEFAULT_MIN_CGNAME, DEFAULT_MAX_CGNAME));
	}

	public UserDefinedHexCGName(final int cgName_min, final int cgName_max) {

		super();
		addRule(new IntegerRule(16, 
				cgName_min, cgName_max));
	}
}
