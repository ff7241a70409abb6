/*
 * Extends a binary session option with a restart delay that is range-checked and a three-state
 * status. Each constructor passes the enabled flag to the base class, mirrors it into optionStatus
 * and sets delay bounds. invalidateOption can later switch the status to NOTVALID. validateOptions
 * checks only the delay. buildJSONMap adds the delay, and toXML writes the status, delay and
 * sequence.
 */
package com.ibm.csm.common.options;

import com.ibm.csm.util.XMLUtils;

import java.util.Map;

public class EnableAutoRestartOption extends BinarySessionOption
{
	private static final long serialVersionUID = 1L;
	public static final String AUTORESTART = "Enable Auto Restart";
	public static final int DEFAULT=0;
	public static final int DELAY_MIN=0;
	/**
	 * 12*60*60 = 43200, the upper bound that every constructor except the one taking maxDelay
	 * uses.
	 */
	public static final int DELAY_MAX = 12*60*60;
	private int delayTime=0;
	
	public static final String RESTTYPE = "enableautorestart";
	
	/**
	 * Each constructor sets this to ENABLED or DISABLED, so toXML never calls toString on the
	 * initial null.
	 */
	private OptionStatus optionStatus = null;

	public static enum OptionStatus {NOTVALID, ENABLED, DISABLED}

	public EnableAutoRestartOption(boolean isSet, int delay, int maxDelay)
	{
		super(AUTORESTART, isSet);
		setOptionStatus(isSet);
		setDelayTime(delay);
		// set the range checked by checkPolicyRanges()
		setMin(DELAY_MIN);
		setMax(maxDelay);
	}

	public EnableAutoRestartOption(boolean isSet, int delay)	{
		super(AUTORESTART, isSet);
		setOptionStatus(isSet);
		setDelayTime(delay);
		// set the range checked by checkPolicyRanges()
		setMin(DELAY_MIN);
		setMax(DELAY_MAX);
	}

	public EnableAutoRestartOption(boolean isSet)
	{
		super(AUTORESTART, isSet);
		setOptionStatus(isSet);
		setDelayTime(DEFAULT);
		setMin(DELAY_MIN);
		setMax(DELAY_MAX);
	}

	public EnableAutoRestartOption()
	{
		super(AUTORESTART, false);
		setOptionStatus(false);
		setDelayTime(DEFAULT);
		setMin(DELAY_MIN);
		setMax(DELAY_MAX);
	}

	/**
	 * Writes only optionStatus, so the enabled flag given to the base constructor stays as it was.
	 */
	public void invalidateOption()
	{
		optionStatus = OptionStatus.NOTVALID;
	}

	private void setOptionStatus(boolean isSet)
	{
		optionStatus = isSet ? OptionStatus.ENABLED : OptionStatus.DISABLED;
	}

	public OptionStatus getOptionStatus()
	{
		return optionStatus;
	}

	public int getDelayTime()
	{
		return this.delayTime;
	}

	public void setDelayTime(int delayTime)
	{
		this.delayTime = delayTime;
	}

	/**
	 * Example: with the default max of 43200, a delay of 50000 fails and validateOptions returns
	 * OptionsInvalidRange(0, 43200, AUTORESTART), while 0 passes.
	 */
	public boolean checkPolicyRanges() {
		if (this.delayTime < this.getMin() || this.delayTime > this.getMax())
			return false;
		return true;
	}
	
	@Override
	public OptionsValidity validateOptions() {
		boolean validRange = checkPolicyRanges();
		
		if (!validRange)
			return new OptionsInvalidRange( this.getMin(), this.getMax(), AUTORESTART);
		
		return new OptionsValidity();
	}

	public String toString()
	{
		StringBuffer text = new StringBuffer(super.toString());
		// Shows the enum name, such as NOTVALID after invalidateOption, not the base class's
		// boolean.
		text.append("\t\tauto restart enabled = " + optionStatus
			+ System.getProperty("line.separator"));
		return text.toString();
	}

	public Map<String, Object> buildJSONMap() {
		Map<String, Object> map = super.buildJSONMap();
		// Adds only the delay; the status and enabled state come from whatever the base map
		// already holds.
		map.put( "delay", getDelayTime());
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
		
		// enableAutoRestart carries the status name ENABLED, DISABLED or NOTVALID rather than a
		// boolean, and restartDelay carries the delay as decimal text.
		xml.append( XMLUtils.createOpenTag( "option",
						new String[]{"name",              AUTORESTART,
								     "enableAutoRestart", getOptionStatus().toString(),
								     "restartDelay",      String.valueOf(getDelayTime()),
								     "sequence",          getSequenceName()}))
							 
							 .append( XMLUtils.createCloseTag("option"))
							 .append("\n");

		return xml.toString();
	}
}
