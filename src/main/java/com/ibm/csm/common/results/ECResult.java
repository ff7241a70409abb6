package com.ibm.csm.common.results;

/**
 * This class provides a mechanism for returning the result of an Enterprise Configuration 
 * operation. It is a simple wrapper for a String message and a text field.
 */
public final class ECResult extends CmdResult {

	private static final long serialVersionUID = 354895478281100551L;

	/**
	 * The name of the properties file containing message text.
	 */
	private static final String ECMSGS_PROPERTIES_FILE = "ECMessage";

	/**
	 * Message key for results that stem from an exception.
	 */
	public static final String EXCEPTION = "EXCEPTION";

	/**
	 * Constructor to get a new instance of this class.
	 */
	public ECResult() {
	}

	/**
	 * Constructor to get a new instance of this class.
	 * 
	 * @param message
	 *                is the message identifier from the properties file for the message to be displayed
	 */
	public ECResult(String message) {
		setMsgKey(message);
	}

	/**
	 * Constructor to get a new instance of this class. This constructor stores the description of the error along with the column names related to
	 * it.
	 * 
	 * @param pointOfInterest
	 *                is the description of the error, so the user knows where it occurred and what had to happen
	 * @param message
	 *                is the text key message from the message properties file
	 */
	public ECResult(String pointOfInterest, String message) {
		if (pointOfInterest != null) {
			pointOfInterest = pointOfInterest.trim();
		}
		setMsgKey(message);
		setInserts(new String[]{pointOfInterest});
	}

	/**
	 * Constructor to get a new instance of this class. This constructor stores the description of the error along with the column names related to
	 * it.
	 * 
	 * @param pointOfInterest
	 *                is the description of the error, so the user knows where it occurred and what had to happen
	 * @param message
	 *                is the text key message from the message properties file
	 */
	public ECResult(String[] pointOfInterest, String message) {
		// trims every non-null insert in place
		if (pointOfInterest != null) {
			for (int i = 0; i < pointOfInterest.length; i++) {
				if (pointOfInterest[i] != null) {
					pointOfInterest[i] = pointOfInterest[i].trim();
				}
			}
		}
		setMsgKey(message);
		setInserts(pointOfInterest);
	}

	/** {@inheritDoc} */
	public String toString() {
		// The lookup uses the ECMessage bundle instead of RMMessages.
		return toString(ECMSGS_PROPERTIES_FILE);
	}

	/**
	 * Equality compares the rendered text, so different keys with identical text are equal.
	 * hashCode follows the same rule to stay consistent.
	 */
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		} else {
			return toString().equals(obj.toString());
		}
	}

	public int hashCode() {
		return toString().hashCode();
	}
}
