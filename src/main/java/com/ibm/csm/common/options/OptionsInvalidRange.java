package com.ibm.csm.common.options;

public final class OptionsInvalidRange extends OptionsValidity {

	/**
	 * Fixed value, so serialized instances stay readable while the fields keep their names and
	 * types.
	 */
	private static final long serialVersionUID = 17883487564540001L;

	/**
	 * Holds the inclusive bounds that the named option's value fell outside of. The reason code
	 * is always INVALID_RANGE.
	 */
	int min;
	int max;
	String optionName = null;

	public OptionsInvalidRange(int min, int max, String optionName) {
		super(OptionsValidity.INVALID_RANGE);
		this.min = min;
		this.max = max;
		this.optionName = optionName;
	}

	public int getMin() {
		return min;
	}

	public int getMax() {
		return max;
	}

	public String getOptionName() {
		return optionName;
	}

}
