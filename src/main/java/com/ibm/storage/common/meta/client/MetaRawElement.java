package com.ibm.storage.common.meta.client;

/**
 * A raw name/value pair, the output of methods marked RAWOUTPUT. The unformatted view prints it as
 * the name followed by the value.
 */
public class MetaRawElement {
	private String m_name;
	private String m_value;

	/**
	 * Both values are kept exactly as passed; null is not rejected here.
	 */
	public MetaRawElement(String name, String value) {
		m_name = name;
		m_value = value;
	}

	public String getName() {
		return m_name;
	}

	public String getValue() {
		return m_value;
	}
}
