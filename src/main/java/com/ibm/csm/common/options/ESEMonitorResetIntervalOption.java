/*
 * Holds an integer reset interval option that defaults to 0, with the range 0 to Integer.MAX_VALUE
 * set on the base Options by each constructor. checkPolicyRanges tests the interval against that
 * range and validateOptions reports a miss as an OptionsInvalidRange named RESET_INTERVAL.
 * Equality and hashing use the exact class, the interval and the sequence name. The JSON map and
 * the XML option element both carry the interval.
 */
package com.ibm.csm.common.options;

import com.ibm.csm.util.XMLUtils;

import java.util.Map;

public class ESEMonitorResetIntervalOption extends Options {

	private static final long serialVersionUID = 17883487564540001L;

	public static final String RESET_INTERVAL = "Reset Interval";
	public static final int DEFAULT = 0;
	public static final int MIN_FREQUENCY = 0;
	public static final int MAX_FREQUENCY = Integer.MAX_VALUE;  

	public static final String RESTTYPE = "resetinterval";
	/**
	 * DEFAULT of 0 sits exactly on MIN_FREQUENCY, so an option never given an interval still
	 * passes validation.
	 */
	private int          interval = DEFAULT;

	public ESEMonitorResetIntervalOption()
	{
		super( RESET_INTERVAL );
		this.setMin(MIN_FREQUENCY);
		this.setMax(MAX_FREQUENCY);
	}
	
	public ESEMonitorResetIntervalOption(String sequence)
	{
		// The sequence goes to the base class; the interval is left at DEFAULT.
		super(RESET_INTERVAL, sequence);
		this.setMin(MIN_FREQUENCY);
		this.setMax(MAX_FREQUENCY);
	}
	
	public ESEMonitorResetIntervalOption(int interval)
	{
		super(RESET_INTERVAL);
		this.setMin(MIN_FREQUENCY);
		this.setMax(MAX_FREQUENCY);
		this.interval = interval;
	}

	public int getInterval() {
		return interval;
	}

	public void setInterval(int interval) {
		this.interval = interval;
	}

	/**
	 * Example: 0 and 3600 pass, while -1 is below the minimum of 0 and makes validateOptions
	 * return OptionsInvalidRange.
	 */
	public boolean checkPolicyRanges() {
		if (interval < getMin() || interval > getMax())
			return false;
		return true;
	}

	/*
	 * Value used if this option is not specified
	 */
	public int getLevelDefault() {
		return DEFAULT;
	}
	
	@Override
	public OptionsValidity validateOptions() {
		boolean validRange = checkPolicyRanges();
		
		if (!validRange)
			return new OptionsInvalidRange( this.getMin(), this.getMax(), RESET_INTERVAL);
		
		return new OptionsValidity();
	}
	


	@Override
	public String toString() {
		StringBuffer text = new StringBuffer(super.toString());
		return text.toString();
	}

	@Override
	public boolean equals(Object obj) {
		if (null == obj)
			return false;
		// Only an object of exactly this class can be equal; subclasses are rejected.
		if (!(this.getClass().equals(obj.getClass())))
			return false;

		ESEMonitorResetIntervalOption opt = (ESEMonitorResetIntervalOption) obj;
		
		if (interval != opt.getInterval())
			return false;

		String seq = getSequenceName();
		String seq2 = opt.getSequenceName();
		// Both sequence names null means equal; a null name on this side with a non-null name on
		// the other gives false.
		if (seq == null && seq2 == null)
			return true;
		if (seq != null)
			return seq.equals(seq2);
		
		return false;
	}

	public boolean isSameSequence(ESEMonitorResetIntervalOption opt) {
		String seq = getSequenceName();
		String seq2 = opt.getSequenceName();
		if (seq == null && seq2 == null)
			return true;
		if (seq != null)
			return seq.equals(seq2);
		
		return false;
	}

	@Override
	public int hashCode() {
		int hash = 31;
		
		hash = (hash * 31) + this.getClass().getName().hashCode();
		// Uses the class name, the interval (added twice, so 3 contributes 6) and the sequence
		// name when present, the fields equals compares.
		hash = (hash * 31) + interval + interval;

		if (getSequenceName() != null)
			hash = (hash * 31) + getSequenceName().hashCode();

		return hash;
	}

	@Override
	public Map<String, Object> buildJSONMap() {
		Map<String, Object> map = super.buildJSONMap();
		int interval        =getInterval();
		map.put( "interval"      , interval);
		
		return map;
	}

	@Override
	public String getRestType() {
		return RESTTYPE;
	}
	
	@Override
	public String toXML()
	{
		StringBuffer xml = new StringBuffer();
		
		// Emits a single option element with name, interval, max, min and updateDriverOnChange,
		// with no sequence attribute, then a newline.
		xml.append( XMLUtils.createOpenTag( "option",
				new String[]{"name",       RESET_INTERVAL,
							 "interval", Integer.toString(getInterval()),
							 "max",      Integer.toString(getMax()),
							 "min",      Integer.toString(getMin()),
							 "updateDriverOnChange", Boolean.toString(isUpdateDriverOnChange())}))
							 
							 .append( XMLUtils.createCloseTag("option"))
							 .append("\n");

		return xml.toString();
	}
}
