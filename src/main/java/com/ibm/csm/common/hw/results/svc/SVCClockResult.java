/*
 * Holds a clock string, a time zone name and a numeric time zone ID from a query, or a message key
 * with inserts and an optional error code. The values are only stored and returned: nothing parses
 * or checks the clock string. Fields the chosen constructor does not take stay null until a setter
 * fills them.
 */
package com.ibm.csm.common.hw.results.svc;

import com.ibm.csm.common.hw.results.CommandResult;

public class SVCClockResult extends CommandResult {

	private static final long serialVersionUID = 1L;
	
	private String systemClock;
	private String timeZone;
	private Integer timeZoneID;
	/**
	 * Protected, so subclasses can read it directly; only the three-argument message constructor
	 * or setErrorCode sets it.
	 */
	protected String errorCode = null;

	public SVCClockResult(String clock, String timeZone, Integer timeZoneID) {
		super("IWNH1000I", new String [0]);
		this.setSystemClock(clock);
		this.setTimeZone(timeZone);
		this.setTimeZoneID(timeZoneID);
	}
	
	public SVCClockResult(String msgKey, String[] inserts) {
		super(msgKey, inserts);	
	}

	public SVCClockResult(String msgKey, String[] inserts, String errorCode) {
		super(msgKey, inserts);	
		this.setErrorCode(errorCode);
	}
	
	public String getSystemClock() {
		return systemClock;
	}

	public void setSystemClock(String clock) {
		this.systemClock = clock;
	}

	
	public String getTimeZone() {
		return timeZone;
	}

	
	public void setTimeZone(String timeZone) {
		this.timeZone = timeZone;
	}

	
	public Integer getTimeZoneID() {
		return timeZoneID;
	}

	
	public void setTimeZoneID(Integer timeZoneID) {
		this.timeZoneID = timeZoneID;
	}

	/**
	 * @return the errorCode
	 */
	public String getErrorCode() {
		return this.errorCode;
	}

	/**
	 * @param errorCode the errorCode to set
	 */
	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}
}
