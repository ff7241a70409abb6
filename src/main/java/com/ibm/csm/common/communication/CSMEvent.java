/*
 * Serializable base for the events: each instance records its creation date, the date's text form
 * and a millisecond event number when it is built. A filter key is the class name, optionally
 * followed by a colon and an added filter; the same format is built for registrations, and static
 * helpers split a key back apart. buildJSONMap returns a mutable map that subclasses extend with
 * their own fields.
 */
package com.ibm.csm.common.communication;

import com.ibm.csm.client.CLog;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

public abstract class CSMEvent implements Serializable {
	
	private String additionalFilter = null;
	private final Date createdDate;
	private final String createdTime;
	private final long eventNumber;
	
	private static final long serialVersionUID = 1799035698070001L;
	
	public CSMEvent() {
		super();
		this.createdDate = new Date();
		this.createdTime = this.createdDate.toString();
		// The number is the wall-clock time in milliseconds, so two events built in the same
		// millisecond share it.
		this.eventNumber = System.currentTimeMillis();
	}
	
	public final String getEventFilter() {
		return buildEventFilterKey(this.getClass(), this.additionalFilter);
	}
	
	public final void setAdditionalFilter(String filter) {
		this.additionalFilter = filter;
	}
		
	/**
	 * Example: SessionInfoEvent with filter S1 yields its fully qualified class name followed by
	 * ":S1", while a null filter yields the bare class name.
	 */
	public static final String buildEventFilterKey(Class<? extends CSMEvent> eventType, String addedFilter) {
		if (addedFilter == null) {
			return eventType.getName();
		} else {
			return new StringBuffer(eventType.getName()).append(":").append(addedFilter).toString();
		}
	}
	
	/**
	 * Takes the text before the first colon and loads it as a class; an empty key, an unknown
	 * class or a class that is not a CSMEvent is logged and yields null.
	 */
	public static final Class<? extends CSMEvent> parseEventFilterType(String eventFilterKey) {
		StringTokenizer token = new StringTokenizer(eventFilterKey,":");
		try {
			String className = token.nextToken();
			if (className == null) {
				return null;
			} else {
				Class<?> c = Class.forName(className);
				return c.asSubclass(CSMEvent.class);
			}
		} catch (Exception ex) {
			CLog.exception("CSMEvent", "parseEventFilterType", ex);
			return null;
		}
	}

	/**
	 * Returns only the second colon-separated token, so a filter that itself contains a colon is
	 * cut short, and a key ending in a bare colon yields null.
	 */
	public static final String parseEventFilterAddedFilter(String eventFilterKey) {
		StringTokenizer token = new StringTokenizer(eventFilterKey,":");
		try {
			// skip the event class name
			token.nextToken();
			return token.nextToken();
		} catch (Exception ex) {
			return null;
		}
	}
	
	public String getCreatedTime() { return this.createdTime; }
	public Date getCreatedDate() { return this.createdDate; }
	public long getEventNumber() { return this.eventNumber; }
	
	public Map<String, Object> buildJSONMap() {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("eventnumber", eventNumber);
		map.put("createddate", createdDate);
		map.put("createdtime", createdTime);
		return map;
	}
}
