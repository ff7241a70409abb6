/*
 * Serves as the abstract base for named options: it holds an option name, a sequence name that is
 * set only at construction, an inclusive min/max pair that defaults to 0..65535, and a
 * driver-update flag. Subclasses supply validateOptions and toXML. They may also override
 * getRestType and getPossibleEndUserCmdOptions, which buildJSONMap reads to fill its type and
 * usercmdoptions entries, and they usually add their own entries to the map it returns.
 */
package com.ibm.csm.common.options;

import com.ibm.csm.common.policy.flags.CmdFlagOption;
import com.ibm.csm.common.serializable.XMLable;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public abstract class Options implements Serializable, XMLable {

	private static final long serialVersionUID = 17168131981100501L;

	String optionsName = null;
	/**
	 * The bounds are only stored here; subclasses such as RPOOption compare their values against
	 * them in their own range checks.
	 */
	int min = 0;
	int max = 65535;

	String sequenceName = null;
	boolean updateDriverOnChange = false;

	public final static String RESTTYPE = "unsupportedRestType";
	public static final String JSON_OPTION_TYPE = "jsonOptionType";

	public Options() {
	}

	public Options(String optionsName) {
		setOptionsName(optionsName);
	}

	public Options(String optionsName, String sequenceName) {
		setOptionsName(optionsName);
		setSequenceName(sequenceName);
	}

	public String getOptionsName() {
		return optionsName;
	}

	public void setOptionsName(String optionsName) {
		this.optionsName = optionsName;
	}

	/**
	 * The base returns an empty array, so buildJSONMap puts null under usercmdoptions unless a
	 * subclass overrides this.
	 */
	public CmdFlagOption[] getPossibleEndUserCmdOptions() {
		return new CmdFlagOption[0];
	}

	public int getMax() {
		return max;
	}

	public int getMin() {
		return min;
	}

	public void setMax(int max) {
		this.max = max;
	}

	public void setMin(int min) {
		this.min = min;
	}

	/**
	 * Checks whether the values of this option are valid.
	 * 
	 * @return the validity of this option
	 */
	public abstract OptionsValidity validateOptions();

	@Override
	public String toString() {
		StringBuffer text = new StringBuffer(super.toString());
		text.append("\tOption Name = " + getOptionsName() + System.getProperty("line.separator"));
		return (text.toString());
	}

	public String getSequenceName() {
		return sequenceName;
	}

	/**
	 * Private, so the sequence name can only be set through the two-argument constructor.
	 */
	private void setSequenceName(String sequenceName) {
		this.sequenceName = sequenceName;
	}

	public boolean isUpdateDriverOnChange() {
		return updateDriverOnChange;
	}

	public void setUpdateDriverOnChange(boolean updateDriverOnChange) {
		this.updateDriverOnChange = updateDriverOnChange;
	}

	public Map<String, Object> buildJSONMap() {

		Map<String, Object> map = new HashMap<String, Object>();
		String optionsName = this.getOptionsName();
		String sequenceName = this.getSequenceName();
		int min = this.getMin();
		int max = this.getMax();
		map.put("type", getRestType());
		map.put("optionsname", optionsName);
		map.put("sequencename", sequenceName);
		map.put("min", Integer.valueOf(min));
		map.put("max", Integer.valueOf(max));
		map.put("usercmdoptions", buildCmdFlagOptions(getPossibleEndUserCmdOptions()));

		return map;

	}

	/**
	 * Returns null for an empty array, otherwise the option names joined by commas: names a and b
	 * build "a," then "a,b,", and the last comma is cut to give "a,b".
	 */
	private String buildCmdFlagOptions(CmdFlagOption[] cmdFlagOptions) {
		String options = null;
		if (cmdFlagOptions.length != 0) {
			options = "";
		}
		for (int i = 0; i < cmdFlagOptions.length; i++) {
			options += cmdFlagOptions[i].getOptionName() + ",";
		}
		if (options != null) {
			return options.substring(0, options.length() - 1);
		}
		return options;
	}

	public String getRestType() {
		return Options.RESTTYPE;
	}

}
