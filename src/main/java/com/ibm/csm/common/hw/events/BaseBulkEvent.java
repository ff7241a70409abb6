/*
 * Abstract base for events that carry an array of BaseEvent objects. Subclasses cast the array
 * returned by getEvents back to their own element type, and toString prints one numbered line per
 * entry.
 */
package com.ibm.csm.common.hw.events;

import com.ibm.csm.common.communication.CSMEvent;

public abstract class BaseBulkEvent extends CSMEvent {


	private final static long serialVersionUID = 11536735675660001L;


	/**
	 * The array is stored as passed, so it may be null.
	 */
	private final BaseEvent[] events;


	public BaseBulkEvent(BaseEvent[] events) {
		this.events = events;
	}

	protected final BaseEvent[] getEvents() {
		return this.events;
	}

	/**
	 * Trace: a null array prints only the class name and "; number=0". With two events where the
	 * second is null, it prints "[0] " and that event's text, then "[1] NULL EVENT".
	 */
	public final String toString() {
		String newline = "\n";
		int arrLen = (this.events == null) ? 0 : this.events.length;
		StringBuffer strBuf = (new StringBuffer()).append(
				this.getClass().getName()).append("; number=").append(arrLen)
				.append(newline);
		for (int i = 0; i < arrLen; i++) {
			strBuf.append("[").append(i).append("] ");
			if (this.events[i] == null)
				strBuf.append("NULL EVENT");
			else
				strBuf.append(this.events[i].toString());
			strBuf.append(newline);
		}

		return strBuf.toString();
	}
}
