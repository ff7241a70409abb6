package com.ibm.csm.common.hw.results.svc;

import com.ibm.csm.common.hw.base.svc.SVCEventLogEntry;
import com.ibm.csm.common.hw.results.CommandResult;

/**
 * Event log query result, with an optional error code.
 */
public class SVCEventLogResult extends CommandResult {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Null when built with the two-argument error constructor and no setter call.
	 */
	private SVCEventLogEntry[] eventLog;
	protected String errorCode = null;
		
	public SVCEventLogResult(SVCEventLogEntry[] events) {
		super("IWNH1000I", new String [0]);
		this.setEventLog(events);
	}
	
	public SVCEventLogResult(String msgKey, String[] inserts) {
		super(msgKey, inserts);	
	}

	public SVCEventLogResult(String msgKey, String[] inserts, SVCEventLogEntry[] events) {
		super(msgKey, inserts);	
		this.setEventLog(events);
	}
	
	/**
	 * Error result that keeps any events already read together with the error code.
	 */
	public SVCEventLogResult(String msgKey, String[] inserts, SVCEventLogEntry[] events, String errorCode ) {
		super(msgKey, inserts);	
		this.setEventLog(events);
		this.setErrorCode(errorCode);
	}

	/**
	 * @param events the eventLog to set
	 */
	public void setEventLog(SVCEventLogEntry[] events ) {
		this.eventLog = events;
	}

	/**
	 * @return the eventLog
	 */
	public SVCEventLogEntry[] getEventLog() {
		return this.eventLog;
	}

	/**
	 * Check if it contains entries
	 * @return true if the event log has entries
	 */
	public boolean hasEvents( ) {
		// A log that was never set gives false, as does an empty array.
		return this.eventLog != null && this.eventLog.length != 0;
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
