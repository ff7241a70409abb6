package com.ibm.csm.common.options;

/**
 * Practice option whose valid values are -1, 0 and 1. The value can only be set through the
 * constructor.
 */
public final class SetPracticeOption extends Options {
	private static final long serialVersionUID = 17883487564540001L;
	public final static String SET_PRACTICE_TYPE = "SET PRACTICE";
	int practice = 0;
	

	/**
	 * Default Constructor
	 */
	public SetPracticeOption () {
		super(SET_PRACTICE_TYPE);
	}


	/**
	 * Constructor
	 * @param practice 
	 */
	public SetPracticeOption (int practice) {
		super(SET_PRACTICE_TYPE);
		setPractice(practice);
	}
	

	/**
	 * Validates the options
	 * 
	 * @return a valid OptionsValidity object, or an invalid one if practice is outside -1..1
	 */
	@Override
	public OptionsValidity validateOptions() {
		if ((practice < -1) || (practice >1)) {
			// Out-of-range values give a validity object built with code 3, not a range error.
			return new OptionsValidity(3);
		}
		return new OptionsValidity();
	}
	/** String of stored value */
	public String toString() {
		StringBuffer text = new StringBuffer(super.toString());
		text.append("\t\tpractice = " + getPractice() + System.getProperty("line.separator"));
		return text.toString();
	}
	
	public int getPractice() {
		return practice;
	}


	private void setPractice(int practice) {
		this.practice = practice;
	}

	/**
	 * Returns the XML representation
	 * 
	 * @return a String of the XML representation
	 */
	@Override
	public String toXML() {
		// This option contributes nothing to XML output.
		return "";
	}	
}
