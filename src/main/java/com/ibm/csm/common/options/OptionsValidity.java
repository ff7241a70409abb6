/*
 * Holds the integer result of Options.validateOptions, one of the four codes below; the
 * no-argument form means VALID, and subclasses such as OptionsInvalidCombination add detail.
 */
package com.ibm.csm.common.options;

import java.io.Serializable;

public class OptionsValidity implements Serializable {

	private static final long serialVersionUID = 17883487564540001L;

	public final static int VALID = 0;
	public final static int INVALID_RANGE = 1;
	public final static int INVALID_COMBINATION = 2;
	public final static int INVALID = 3;

	int validity = OptionsValidity.VALID;

	public OptionsValidity() {
		setValidity(OptionsValidity.VALID);
	}

	/**
	 * 
	 * @param validity
	 *            the validity to set
	 */
	public OptionsValidity(int validity) {
		setValidity(validity);
	}

	/**
	 * @return the validity
	 */
	public int getValidity() {
		return validity;
	}

	/**
	 * @param validity
	 *            the validity to set
	 */
	public void setValidity(int validity) {
		// No check is made that the value is one of the four codes.
		this.validity = validity;
	}

}
