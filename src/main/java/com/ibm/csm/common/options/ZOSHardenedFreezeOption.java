/*
 * Models the on/off "Hardened Freeze" session option, taking its set flag and sequence name from
 * BinarySessionOption, and writes it as one option XML element whose attributes hold its name,
 * value, two z/OS connection flags and the sequence name.
 */
package com.ibm.csm.common.options;

import com.ibm.csm.util.XMLUtils;

public class ZOSHardenedFreezeOption extends BinarySessionOption
{
	private static final long serialVersionUID = 1L;

	public static final String OPTION_NAME = "Hardened Freeze";
	
	public static final String RESTTYPE = "zoshardenedfreeze";

	public ZOSHardenedFreezeOption(boolean isSet)
	{
		super(OPTION_NAME, isSet);
	}
	
	public ZOSHardenedFreezeOption(String sequenceName, boolean isSet)
	{
		super(OPTION_NAME, sequenceName, isSet);
	}

	
	public OptionsValidity validateOptions() {
		return new OptionsValidity();
	}

	public String getRestType()
	{
		return RESTTYPE;
	}
	
	public String toXML()
	{
		return toXML(false, false);
	}

	/**
	 * Each boolean becomes the text "true" or "false"; the no-argument toXML passes false for both
	 * connection flags.
	 */
	public String toXML(boolean hasZOSConnection, boolean isZOSConnected)
	{
		StringBuffer xml = new StringBuffer();
		xml.append(XMLUtils.createOpenTag("option", new String[] {
				"name", OPTION_NAME,
				"value", this.isSet() ? "true" : "false",
				"iszossystem", hasZOSConnection ? "true" : "false",
				"iszosconnected", isZOSConnected ? "true" : "false",
				"sequence", this.getSequenceName()}));
		xml.append(XMLUtils.createCloseTag("option")).append("\n");
		return xml.toString();
	}
}
