/*
 * Defines a yes/no session option under a fixed NAME that always validates and writes itself as a
 * single XML option element.
 */
package com.ibm.csm.common.options;

import com.ibm.csm.util.XMLUtils;

/**
 * Prevents the reflash of the practice volume after a Flash or Recover command.
 * 
 *
 */
public class PreventReflashAfterFlashOrRecover extends BinarySessionOption {

	private static final long serialVersionUID = 1L;
	/** The Constant NAME. */
	public final static String NAME = "Prevent Reflash of Practice volume after Flash or Recover";

	public PreventReflashAfterFlashOrRecover() {
		// Defaults to not set, with no sequence name.
		this(false);
	}

	public PreventReflashAfterFlashOrRecover(String sequenceName) {
		this(false, sequenceName);
	}

	public PreventReflashAfterFlashOrRecover(boolean set) {
		super(PreventReflashAfterFlashOrRecover.NAME, set);
	}

	public PreventReflashAfterFlashOrRecover(boolean set, String sequenceName) {
		super(PreventReflashAfterFlashOrRecover.NAME, sequenceName, set);
	}

	@Override
	public OptionsValidity validateOptions() {
		return new OptionsValidity();
	}

	@Override
	public String toXML() {
		StringBuffer xml = new StringBuffer();
		// The element carries the fixed name, the set state as the text true or false, and the
		// sequence name as read through getSequenceName.
		xml.append(XMLUtils.createOpenTag("option", new String[] { "name", NAME, "value",
				isSet() ? "true" : "false", "sequence", getSequenceName() }));
		xml.append(XMLUtils.createCloseTag("option")).append("\n");
		return xml.toString();

	}

}
