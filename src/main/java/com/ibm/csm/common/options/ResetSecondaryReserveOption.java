/*
 * A boolean session option stored under the RESET_SECONDARY_RESERVE key. Validation always passes,
 * and getWarnings returns one fixed prompt. toXML writes an option element holding the current
 * flag and sequence name, and can nest a YES_NO prompt message inside it. ENABLED and DISABLED are
 * shared instances built through the private constructor; the public no-argument constructor gives
 * an unset option.
 */
package com.ibm.csm.common.options;

import com.ibm.csm.common.results.CmdPrompt;
import com.ibm.csm.util.XMLUtils;

import java.util.Date;

public class ResetSecondaryReserveOption extends BinarySessionOption {
	private static final long serialVersionUID = 17568747645740001L;
	public static  final String	 RESET_SECONDARY_RESERVE = "RESET_SECONDARY_RESERVE";
	public static final String RESTTYPE = "resetsecondaryreserve";
	
	public ResetSecondaryReserveOption() {
		this(false);
	}
	
	private ResetSecondaryReserveOption(boolean set) {
		super(RESET_SECONDARY_RESERVE, set);
	}
	
	/**
	 * These statics are built when the class loads. They can use RESET_SECONDARY_RESERVE here
	 * because it is a compile-time constant.
	 */
	public static final ResetSecondaryReserveOption ENABLED = new ResetSecondaryReserveOption(true);
	public static final ResetSecondaryReserveOption DISABLED = new ResetSecondaryReserveOption(false);
	
	public ResetSecondaryReserveOption(String sequenceName, boolean set) {
		super(RESET_SECONDARY_RESERVE, sequenceName, set);
	}

	/**
	 * Validates the options - nothing to check for this option
	 * 
	 * @return a valid OptionsValidity object 
	 */
	public OptionsValidity validateOptions() {
		return new OptionsValidity();
	}

	public CmdPrompt getWarnings() {
		// The prompt uses a fixed message id with no insert arguments, the current time and a 0
		// last argument.
		return new CmdPrompt("IWNR1904W", new String []{}, new Date(), 0);
	}
	
	public String toString() {
		return RESET_SECONDARY_RESERVE + ": " + isSet();
	}

	@Override
	public String getRestType() {
		// This returns the same text as RESTTYPE, written here as a literal, so the two must be
		// changed together.
		return "resetsecondaryreserve";
	}
	
	public String toXML() {
		// Passing null leaves out the commandResultMessage child, so the element holds only its
		// attributes.
		return toXML(null);
	}
	
	public String toXML(String message) {
		StringBuffer options = new StringBuffer();
		options.append(XMLUtils.createOpenTag("option", new String[] {
				"name" , RESET_SECONDARY_RESERVE,
				"value", Boolean.toString(isSet()),
				"type" , "boolean",
				"sequence" , getSequenceName() }));
		// The message is appended verbatim between the tags, so it must already be well-formed XML
		// text.
		if(null != message) {
			options.append(XMLUtils.createOpenTag("commandResultMessage", new String[] {
					"prompttype", "YES_NO"
			}));
			options.append(message);
			options.append(XMLUtils.createCloseTag("commandResultMessage"));
		}
		options.append(XMLUtils.createCloseTag("option"));
		return options.toString();
	}
}
