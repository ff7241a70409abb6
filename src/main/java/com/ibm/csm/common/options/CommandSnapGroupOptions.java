/*
 * Base for command options without settings: validation always succeeds and XML output is empty.
 */
package com.ibm.csm.common.options;

public abstract class CommandSnapGroupOptions extends Options {
	private static final long serialVersionUID = 1L;
	
	@Override
	public OptionsValidity validateOptions() {
		return new OptionsValidity();
	}
	@Override
	public String toXML() {
		return "";
	}
}
