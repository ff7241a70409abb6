/*
 * Wraps the dual control events returned by a query in a result with a key, inserts, nested
 * results and a date, and formats them for display. Each constructor leaves events set to an empty
 * array unless events are passed in, so toString can loop without first building an array. With a
 * positive result type, the text is the nested results plus a summary message from the RMMessages
 * bundle. Otherwise each event is printed and followed by a blank line.
 */
package com.ibm.csm.common.results.query;

import com.ibm.csm.common.RMUtil;
import com.ibm.csm.common.events.DualControlEvent;
import com.ibm.csm.common.results.CmdResult;
import com.ibm.csm.common.results.RMCmdResult;
import com.ibm.csm.util.SystemConstants;

import java.text.MessageFormat;
import java.util.Date;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class DualControlEventInfo extends RMCmdResult {
	private static final long serialVersionUID = 17168131981100506L;
	DualControlEvent[] events;

	/**
	 * Uses the default key IWNR2607I with no inserts; the events-only constructor chains here so
	 * that it gets the same key.
	 */
	public DualControlEventInfo() {
		super("IWNR2607I", new String[0]);

		events = new DualControlEvent[0];
	}

	public DualControlEventInfo(Date commonDate) {
		super(commonDate);
		events = new DualControlEvent[0];
	}

	public DualControlEventInfo(String msgKey, String[] inserts) {
		super(msgKey, inserts);
		events = new DualControlEvent[0];
	}

	public DualControlEventInfo(String msgKey, String[] inserts, CmdResult[] results) {
		super(msgKey, inserts, results);
		events = new DualControlEvent[0];
	}

	public DualControlEventInfo(String msgKey, String[] inserts, CmdResult[] results, Date date) {
		super(msgKey, inserts, results, date);
		events = new DualControlEvent[0];
	}

	public DualControlEventInfo(String msgKey, String[] inserts, Date date) {
		super(msgKey, inserts, date);
		events = new DualControlEvent[0];
	}

	public DualControlEventInfo(DualControlEvent[] events) {
		// Chains to the no-argument constructor so the result carries the default key before the
		// events are stored.
		this();
		setEvents(events);
	}

	public DualControlEventInfo(String msgKey, String[] inserts, DualControlEvent[] events) {
		super(msgKey, inserts);
		setEvents(events);
	}

	public DualControlEvent[] getEvents() {
		return events;
	}

	public void setEvents(DualControlEvent[] events) {
		this.events = events;
	}

	/**
	 * Events take no part in equality or hash codes; both come from the superclass.
	 */
	public boolean equals(Object o) {
		return super.equals(o);
	}

	public int hashCode() {
		return super.hashCode();
	}

	public String toString() {
		StringBuffer text = new StringBuffer("");

		if (getResultType() > 0) {
			boolean haveBundle = false;
			ResourceBundle resBndl = null;

			try {
				resBndl = ResourceBundle.getBundle("RMMessages");
				haveBundle = true;
			} catch (MissingResourceException mre) {
				text.append("Error accessing resource bundle: Message text cannot be printed");
			}

			CmdResult[] results = getResults();
			if (results != null) {
				for (int i = 0; i < results.length; i++) {
					CmdResult result = results[i];
					text.append(result.toString());
				}
			}

			if (getMsgKey() != null) {
				if (haveBundle) {
					text.append((MessageFormat.format(resBndl.getString(getMsgKey()),
							(Object[]) RMUtil.insertDate(getInserts(), getCommonDate())) + System.getProperty("line.separator")));
				} else {
					text.append(getMissingBundleString()).append(SystemConstants.LINE_SEPARATOR);
				}
			}
		} else {
			try {
				for (DualControlEvent event : events) {
					// Two separators per event end its line and leave an empty line before the
					// next event.
					text.append(event.toString()).append(SystemConstants.LINE_SEPARATOR);
					text.append(SystemConstants.LINE_SEPARATOR);
				}
			} catch (Exception e) {
				// Any exception discards the partial text and returns an error string instead.
				e.printStackTrace();
				return "There was an error while creating Policy Information String: " + e.getMessage();
			}
		}

		return text.toString();
	}
}
