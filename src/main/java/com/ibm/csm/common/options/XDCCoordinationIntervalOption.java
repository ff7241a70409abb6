/*
 * Holds a coordination interval value, chillin_timer, allowed in the range 0 to 65535 with a
 * default of 50. Every constructor sets the option's min and max to those bounds, and some also
 * take a sequence name or an initial value. The value is range-checked only in validateOptions.
 * toString, JSON and XML all output it.
 */
package com.ibm.csm.common.options;

import com.ibm.csm.util.XMLUtils;

import java.util.Map;

public final class XDCCoordinationIntervalOption extends Options {
	private static final long serialVersionUID = 17883487564540001L;
	public final static String XDC_COORD_INTERVAL = "XDCCoordinationInterval";
	public final static int COORD_MIN = 0;
	public final static int COORD_MAX = 65535;
	public final static int DEFAULT = 50;
	/**
	 * The field is package-private and is not range-checked when it is set.
	 */
	int chillin_timer = DEFAULT;
	public final static String RESTTYPE= "xdccoordinationintervaltime";

	/**
	 * Default Constructor
	 */
	public XDCCoordinationIntervalOption () {
		super(XDC_COORD_INTERVAL);
		this.setMin(COORD_MIN);
		this.setMax(COORD_MAX);
	}

	/**
	 * Constructor
	 * @param chillin_timer 
	 */
	public XDCCoordinationIntervalOption (String sequenceName, int chillin_timer) {
		super(XDC_COORD_INTERVAL, sequenceName);
		this.setMin(COORD_MIN);
		this.setMax(COORD_MAX);
		setChillin_timer(chillin_timer);
	
	
	}

	/**
	 * Constructor
	 * @param chillin_timer 
	 */
	public XDCCoordinationIntervalOption (int chillin_timer) {
		super(XDC_COORD_INTERVAL);
		this.setMin(COORD_MIN);
		this.setMax(COORD_MAX);
		setChillin_timer(chillin_timer);
	}
	
	/**
	 * The timer keeps its default of 50 when only a sequence name is given.
	 */
	public XDCCoordinationIntervalOption(String sequenceName) {
		super(XDC_COORD_INTERVAL, sequenceName);
		this.setMin(COORD_MIN);
		this.setMax(COORD_MAX);
	}
	

	public int getChillin_timer() {
		return chillin_timer;
	}

	public void setChillin_timer(int chillin_timer) {
		this.chillin_timer = chillin_timer;
	}

	/**
	 * Validates the options
	 * 
	 * @return a valid OptionsValidity object 
	 * 
	 * Populate the OptionsInvalidRange object with the correct range
	 */
	@Override
	public OptionsValidity validateOptions() {
		// The test uses the constants, not getMin/getMax, so a later setMin or setMax does not
		// change it. 0 and 65535 pass; -1 and 65536 fail.
		if ((chillin_timer < COORD_MIN) || (chillin_timer > COORD_MAX)) {
			return new OptionsInvalidRange(
					COORD_MIN, 
					COORD_MAX, 
					XDC_COORD_INTERVAL);
		}
		return new OptionsValidity();
	}
	
	public int getDefault(){
		return DEFAULT;
	}
	
	/** String of stored value */
	public String toString() {
		StringBuffer text = new StringBuffer(super.toString());
		// This reads the inherited sequenceName field directly, while toXML goes through
		// getSequenceName.
		text.append("\tXDCCoordinationInterval is " + chillin_timer + ", sequence: " + sequenceName +  System.getProperty("line.separator"));
		return text.toString();
	}

	@Override
	public Map<String, Object> buildJSONMap() {
		Map<String, Object> map = super.buildJSONMap();
		// The JSON key is the field name itself.
		map.put("chillin_timer", this.chillin_timer);
		
		return map;
	}

	@Override
	public String getRestType() {
		return RESTTYPE;
	}

	@Override
	public String toXML() {
		StringBuffer xml = new StringBuffer();
	
		xml.append(XMLUtils.createOpenTag("option", new String[] {
			"name" , XDC_COORD_INTERVAL,
			"value", Integer.toString(this.getChillin_timer()),
			"sequence" , this.getSequenceName()
		}));
		xml.append(XMLUtils.createCloseTag("option")).append("\n");
		return xml.toString();
	}
}
