package com.ibm.replication.rest.results;

import com.ibm.csm.common.results.CmdResult;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * 
 * Provides status and other details about each action performed.
 
 */
public class Result {
	/**
	 * A message ID whose last character gives the severity, as read by isSuccessful.
	 */
	private String msg;
	/**
	 * Milliseconds since the epoch, kept as text and parsed on every read.
	 */
	private String timestamp;
	private String[] inserts;
	private List<Result> childMessages;

	/**
	 * Return the message ID for this result
	 * 
	 * @return A string of the message ID. ie: CWFCQ7104I
	 */
	public String getMessageID() {
		return msg;
	}

	/**
	 * 
	 * @return time when the result was made
	 */
	public Date getTimestamp() {
		if (timestamp == null) {
			return null;
		}
		// Throws NumberFormatException if the stored text is not a plain long.
		return new Date(Long.parseLong(timestamp));
	}

	/**
	 * Arguements for message
	 * 
	 * @return String[] of arguements for this message
	 */
	public String[] getInserts() {
		if (inserts == null) {
			return null;
		}
		// Returns a copy, so callers cannot change the stored array.
		return Arrays.copyOf(inserts, inserts.length);
	}

	/**
	 * Fetch any sub result messages. Note that even though a main command
	 * results in a successful result, a sub result could have an error. All sub
	 * result messades should be examined to see whether or not the command was
	 * successful
	 * 
	 * @return An unmodifiable list of sub result messages
	 */
	public List<Result> getSubResults() {
		if (childMessages == null) {
			return null;
		}
		return Collections.unmodifiableList(childMessages);
	}

	/**
	 * Method is not supported
	 */
	public String getSession() {
		return null;
	}

	/**
	 * Returns true if this result's message ID ends with "I"
	 * 
	 * @return true if no errors; false otherwise
	 */
	public boolean isSuccessful() {
		// An empty, non-null msg throws StringIndexOutOfBoundsException at charAt(-1).
		if (msg == null)
			return false;

		final char statusChar = msg.charAt(msg.length() - 1);

		if (statusChar == 'I')
			return true;
		else
			return false;
	}

	public String toString() {
		final StringBuilder sb = new StringBuilder();
		sb.append("Result: " + msg + " " + timestamp + " ");
		sb.append(Arrays.toString(inserts));
		sb.append("\n");

		if (childMessages != null) {
			// Sub results are indented by a single tab. Nested levels get no extra indent beyond
			// what their own toString writes.
			for (Result r : childMessages) {
				sb.append("\t");
				sb.append(r.toString());
			}
		}
		return sb.toString();
	}

	/**
	 * Only msg and inserts are carried over; timestamp and sub results are dropped.
	 */
	public CmdResult mock2real() {
		return new CmdResult(msg,inserts);
	}
}
