/*
 * Models the on/off "Hardware Reserves" session option on top of BinarySessionOption and writes it
 * as one option XML element carrying its name, value, z/OS connection flags and sequence name.
 */
package com.ibm.csm.common.options;

import com.ibm.csm.util.XMLUtils;

public class ZOSHardwareReservesOption extends BinarySessionOption
{
	private static final long serialVersionUID = 1L;

	public static final String OPTION_NAME = "Hardware Reserves";

	public ZOSHardwareReservesOption(boolean isSet)
	{
		super(OPTION_NAME, isSet);
	}
	
	public ZOSHardwareReservesOption(String sequenceName, boolean isSet)
	{
		super(OPTION_NAME, sequenceName, isSet);
	}

	/**
	 * Performs no checks and returns a new OptionsValidity on each call.
	 */
	@Override
	public OptionsValidity validateOptions()
	{
		return new OptionsValidity();
	}
	
	public String toXML()
	{
		return toXML(false, false);
	}

	/**
	 * The no-argument toXML reaches here with both connection flags false.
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
