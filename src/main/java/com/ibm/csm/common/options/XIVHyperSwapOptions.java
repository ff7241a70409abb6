/*
 * A boolean session option recording whether a session is managed with HyperSwap; it is false
 * unless a value is passed in. isHyperSwapManaged and isHyperSwapUnManaged are opposite views of
 * the same isSet flag. Validation always passes, and toXML writes the flag and sequence name.
 */
package com.ibm.csm.common.options;

import com.ibm.csm.util.XMLUtils;

public class XIVHyperSwapOptions extends BinarySessionOption {
	private static final long serialVersionUID = 17867587564540001L;
	public static final String XIVHYPERSWAP = "XIVHYPERSWAP";

	/**
	 * Only DEFAULT_HS_VALUE_NON_HS is used by the constructors in this class.
	 */
	public static final boolean DEFAULT_HS_VALUE_NON_HS = false;
	public static final boolean DEFAULT_HS_VALUE_HS = true;

	public XIVHyperSwapOptions() {
		super(XIVHYPERSWAP, DEFAULT_HS_VALUE_NON_HS);
	}

	public XIVHyperSwapOptions(String sequenceName) {
		super(XIVHYPERSWAP, sequenceName, DEFAULT_HS_VALUE_NON_HS);
	}
	
	public XIVHyperSwapOptions(String sequenceName, boolean managewithHyperSwap) {
		super(XIVHYPERSWAP, sequenceName, managewithHyperSwap);
	}

	public XIVHyperSwapOptions(boolean managewithHyperSwap) {
		super(XIVHYPERSWAP, managewithHyperSwap);
	}
	
	/**
	 * Validates the options 
	 * 
	 * @return a dummy OptionsValidity object 
	 */
	public OptionsValidity validateOptions() {
		return new OptionsValidity();
	}

	public boolean isHyperSwapManaged() {
		return super.isSet();
	}

	public boolean isHyperSwapUnManaged() {
		return !super.isSet();
	}

	public String toXML() {
		StringBuffer options = new StringBuffer();
		// The XML name "ManageXIVHyperswap" differs from the XIVHYPERSWAP key passed to the
		// parent, and no type attribute is written.
		options.append(XMLUtils.createOpenTag("option", new String[] {
				"name" , "ManageXIVHyperswap",
				"value", Boolean.toString(isSet()),
				"sequence" , getSequenceName() }));
		// No trailing newline is appended after the closing tag.
		options.append(XMLUtils.createCloseTag("option"));
		return options.toString();
	}
}
