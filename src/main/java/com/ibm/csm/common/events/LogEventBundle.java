/*
 * Packages log events as a command result under a fixed message key with empty inserts. It carries
 * either a single parent event with its children or a flat array of query results. buildJSONMap
 * serializes only the query array. Each event becomes a map of its fields plus a joined inserts
 * string, an optional resolved message text, and nested maps for its children under numbered keys.
 */
package com.ibm.csm.common.events;

import com.ibm.csm.common.results.CmdResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LogEventBundle extends CmdResult implements Serializable {

	private static final long serialVersionUID = 1L;

	private LogEvent parentEvent = null;

	private LogEvent[] queryEvents = null;

	/**
	 * Only the parent event is set and queryEvents stays null, so buildJSONMap emits an empty
	 * logevents list for bundles built this way.
	 */
	public LogEventBundle(LogEvent parentEvent) {
		this.parentEvent = parentEvent;
		this.setMsgKey("IWNR1602I");
		this.setInserts(new String[0]);
	}

	public LogEventBundle(LogEvent[] queryEvents) {
		this.queryEvents = queryEvents;
		this.setMsgKey("IWNR1602I");
		this.setInserts(new String[0]);
	}

	public LogEventBundle() {}

	public LogEventBundle(String msgKey, String[] inserts) {
		super(msgKey, inserts);
	}

	public LogEvent[] getQueryEvents() {
		return queryEvents;
	}

	public LogEvent getParentEvent() {
		return parentEvent;
	}

	/**
	 * Returns null when no parent was given; otherwise it returns the parent's children array,
	 * which may itself be null.
	 */
	public LogEvent[] getChildrenEvents() {
		if (parentEvent == null) {
			return null;
		} else {
			return parentEvent.getChildren();
		}
	}

	@Override
	public Map<String, Object> buildJSONMap() {
		Map<String, Object> map = super.buildJSONMap();
		map.put("logevents", getLogEvents(this.queryEvents));
		return map;
	}

	/**
	 * A null array gives an empty list rather than null, and the list follows the order of the
	 * input array.
	 */
	private List<Map<String, Object>> getLogEvents(LogEvent[] logEvents) {
		List<Map<String, Object>> logEventList = new ArrayList<Map<String, Object>>();
		if (logEvents != null) {
			for (LogEvent logEvent : logEvents) {
				Map<String, Object> map = getLogEvent(logEvent);
				logEventList.add(map);
			}
		}
		return logEventList;
	}

	private Map<String, Object> getLogEvent(LogEvent logEvent) {
		Map<String, Object> map = new HashMap<String, Object>();
		Date createdDate = logEvent.getCreatedDate();
		String time = logEvent.getCreatedTime();
		String eventFilter = logEvent.getEventFilter();
		Long eventNumber = logEvent.getEventNumber();
		Long id = logEvent.getId();
		String session = logEvent.getSession();
		Date timestamp = logEvent.getTimestamp();
		String user = logEvent.getUser();
		String msgID = logEvent.getMsgID();
		int msgType = logEvent.getMsgType();
		// Each insert is prefixed by a space, so inserts {"a","b"} become " a b", and no inserts
		// give an empty string.
		StringBuilder msgInserts = new StringBuilder();
		String[] inserts = logEvent.getInserts();
		if (inserts != null) {
			for (int i = 0; i < inserts.length; i++) {
				msgInserts.append(" ");
				msgInserts.append(inserts[i]);
			}
		}
		map.put("createddate", createdDate);
		map.put("time", time);
		map.put("eventfilter", eventFilter);
		map.put("eventnumber", eventNumber);
		map.put("id", id);
		map.put("session", session);
		map.put("timestamp", timestamp);
		map.put("user", user);
		map.put("msgid", msgID);
		map.put("msgtype", msgType);
		map.put("inserts", msgInserts.toString());

		// getting resultText from message
		try {
			// The message is built from the raw inserts array, not from the joined string stored
			// under the inserts key.
			CmdResult cmdResult = new CmdResult(msgID, inserts);
			map.put("resultText", cmdResult.getResultText());
		} catch (Exception e) {
			// message text not available; leave resultText out
		}

		LogEvent[] childrenLogEvents = logEvent.getChildren();
		if (childrenLogEvents != null) {
			// Child keys start at 1, so three children yield childevent1, childevent2 and
			// childevent3. Each child map is built recursively, to any depth.
			int i = 1;
			for (LogEvent childLogEvent : childrenLogEvents) {
				map.put("childevent" + i, getLogEvent(childLogEvent));
				i++;
			}
		}

		return map;
	}

}
