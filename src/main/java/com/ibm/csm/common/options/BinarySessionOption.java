/*
 * Base for options that are simply on or off; the flag is fixed at construction because no setter
 * exists. The flag appears in text as name[sequence] = value and in the JSON map under isSet.
 */
package com.ibm.csm.common.options;

import java.util.Map;

public abstract class BinarySessionOption extends Options {

	private static final long serialVersionUID = 4456033091970776830L;
	private boolean set = false;

	public BinarySessionOption(String optionsName, boolean set) {
		super(optionsName);
		this.set = set;
	}

	public BinarySessionOption(String optionsName, String sequenceName, boolean set) {
		super(optionsName, sequenceName);
		this.set = set;
	}

	
	public boolean isSet() {
		return this.set;
	}

	@Override
	public String toString() {
		return getOptionsName()+"["+getSequenceName()+"] = " + isSet();
	}
	
	@Override
	public Map<String,Object> buildJSONMap() {
		Map<String,Object> map = super.buildJSONMap();
		map.put("isSet", isSet());
		return map;
	}

}
