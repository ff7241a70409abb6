/*
 * Validates CG names as ASCII letters and digits within a length range, 1 to 12 by default or
 * caller-supplied.
 */
package com.ibm.csm.common.policy.flags;

import java.util.regex.Pattern;

public class UserDefinedAlphaNumCGName extends UserDefinedCGNameValidator {

	private static final long serialVersionUID = 1L;
	
	private static final int DEFAULT_MIN_LENGTH = 1;
	private static final int DEFAULT_MAX_LENGTH = 12;
	private static final Pattern ALPHANUMREGEX = Pattern.compile("[a-zA-Z0-9]*");

	public UserDefinedAlphaNumCGName() {
		super();
		// The pattern also matches an empty name, so only the length rule rejects it.
		addRule(new RegexRule(ALPHANUMREGEX));
		addRule(new LengthRule(DEFAULT_MIN_LENGTH, DEFAULT_MAX_LENGTH));
	}

	public UserDefinedAlphaNumCGName(final int cgName_length_min,
			final int cgName_length_max) {

		super();
		addRule(new RegexRule(ALPHANUMREGEX));
		addRule(new LengthRule(cgName_length_min, cgName_length_max));
	}
}
