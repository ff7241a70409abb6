/*
 * Holds a cycle period integer that must lie from 60 to 86400 inclusive and defaults to 300, plus
 * a fixed list of valid states: Defined, Suspended and Target Available. Both constructors set the
 * bounds and fill the state list. The period can only be set at construction because its setter is
 * private. validateOptions returns an OptionsInvalidRange with the bounds when the period falls
 * outside them.
 */
package com.ibm.csm.common.options;

import com.ibm.csm.util.XMLUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;

public class CyclePeriodOption extends Options {

	private static final long serialVersionUID = 17883487564540001L;

	public static final String CYCLE_PERIOD = "Cycle Period";
	public static final int DEFAULT = 300;		//cycle period default
	public static final int CYCLE_MIN = 60;		//cycle period minimum
	public static final int CYCLE_MAX = 86400;	//cycle period maximum 
	
	public static final String RESTTYPE = "cycleperiod";


	/**
	 * Starts at 300, the same as DEFAULT, when the no-argument constructor is used.
	 */
	private int cyclePeriod = 300;
	private Collection<String> validChangeStates = new ArrayList<String>();

	
	public CyclePeriodOption() {
		super(CYCLE_PERIOD);
		this.setMin(CYCLE_MIN);
		this.setMax(CYCLE_MAX);
		addChangeStates();
	}
	
	public CyclePeriodOption(int cyclePeriod) {
		super(CYCLE_PERIOD);
		this.setMin(CYCLE_MIN);
		this.setMax(CYCLE_MAX);
		setCyclePeriod(cyclePeriod);
		addChangeStates();
	}

	public int getCyclePeriod() {
		return this.cyclePeriod;
	}

	private void setCyclePeriod(int cyclePeriod) {
		this.cyclePeriod = cyclePeriod;
	}

	/**
	 * Examples: 59 fails, 60 and 86400 pass, and 86401 fails.
	 */
	public boolean checkPolicyRanges() {
		if ((this.cyclePeriod >= this.getMin()) && (cyclePeriod <= this.getMax())) {
			return true;
		}
		return false;
	}
	
	public int getDefault() {
		return CyclePeriodOption.DEFAULT;
	}
	


	@Override
	public OptionsValidity validateOptions() {
		boolean validRange = this.checkPolicyRanges();
		if (!validRange) {
			return new OptionsInvalidRange(this.getMin(), this.getMax(), CYCLE_PERIOD);
		}
		return new OptionsValidity();
	}

	/**
	 * Read-only view of the three states added by the constructors.
	 */
	public Collection<String> getValidChangeStates() {
		return Collections.unmodifiableCollection(validChangeStates);
	}
	/**
	 * Set the valid states
	 */
	private void addChangeStates() {
		// Called once per constructor; a second call would add the states again, since the list
		// allows duplicates.
		validChangeStates.add("Defined");
		validChangeStates.add("Suspended");
		validChangeStates.add("Target Available");
	}

	@Override
	public String toString() {
			
		StringBuffer text = new StringBuffer(super.toString());
		
		text.append("\t\tcycle period = " + getCyclePeriod() + System.getProperty("line.separator")); 
		
		return text.toString();
	}
	@Override
	public Map<String, Object> buildJSONMap() {
		Map<String,Object> map = super.buildJSONMap();
		map.put("cyclePeriod", getCyclePeriod());
		return map;
	}
	@Override
	public String getRestType() {
		return RESTTYPE;
	}

	@Override
	public String toXML() {
		StringBuffer xml= new StringBuffer();
		xml.append(XMLUtils.createOpenTag("option", new String[] {"name", CYCLE_PERIOD, "value", Integer.toString(this.getCyclePeriod()), "sequence", this.getSequenceName()}));
		xml.append(XMLUtils.createCloseTag("option")).append("\n");
		return xml.toString();
	}
}
