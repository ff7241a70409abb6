package com.ibm.csm.common.results;

import com.ibm.csm.common.RMUtil;
import com.ibm.replication.i18n.Localizable;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Base result: a message key with inserts and a base date. The key's last letter sets the result
 * type, and text is looked up lazily from resource bundles.
 */
public class CmdResult implements Serializable, Localizable {
	private static final long serialVersionUID = 2L;
	/**
	 * The result is a regular information message
	 */
	public final static int INFO_RESULT = 0;
	/**
	 * The result is a warning message
	 */
	public final static int WARNING_RESULT = 1;
	/**
	 * The result is an error message
	 */
	public final static int ERROR_RESULT = 2;

	/**
	 * Starts as the empty string and not null; getResultText skips lookup for an empty key.
	 */
	private String msg = "";
	private String[] inserts = new String[0];

	private int resultType = INFO_RESULT;
	private Date baseDate = new Date();
	private String resultText = "";

	public CmdResult() {
	}

	public CmdResult(String msgKey, String... inserts) {
		setMsgKey(msgKey);
		setInserts(inserts);
	}

	public CmdResult(String msgKey, String[] inserts, Date resultDate) {
		setMsgKey(msgKey);
		if (resultDate != null)
			this.baseDate = new Date(resultDate.getTime());
		setInserts(inserts);
	}

	public final void setMsgKey(String msgKey) {
		this.msg = msgKey;
		// The type is recomputed and any cached text cleared, so a new key never shows stale text.
		setResultType();
		this.resultText = "";
	}

	public String getMsgKey() {
		return msg;
	}

	public final void setInserts(String[] inserts) {
		// Null is allowed; getInserts then returns an empty array, though buildJSONMap still emits
		// null.
		this.inserts = inserts;
	}

	public String[] getInserts() {
		if (inserts != null) {
			return inserts;
		}
		return new String[0];
	}

	private final void setResultType() {
		if (msg != null) {
			resultType = parseResultType(msg);
		} else {
			resultType = INFO_RESULT;
		}
	}

	/**
	 * Find the result type (information, warning, or error) for a given message id.
	 * 
	 * <p/>
	 * Lines of code in this class should call this method instead of checking for the message id to end with a specific string.
	 */
	public static final int parseResultType(String messageKey) {
		// Throws NullPointerException on a null key. A key ending in "I" is info and "W" is a
		// warning; every other ending, including the empty key, counts as an error.
		if (messageKey.endsWith("I"))
			return INFO_RESULT;
		if (messageKey.endsWith("W"))
			return WARNING_RESULT;
		return ERROR_RESULT;
	}

	/**
	 * Overrides the result type derived from the message key.
	 */
	@Deprecated
	public final void setResultType(int userDefinedType) {
		resultType = userDefinedType;
	}

	public int getResultType() {
		return resultType;
	}

	public boolean isSuccessful() {
		return getResultType() == INFO_RESULT;
	}

	public boolean isError() {
		return getResultType() == ERROR_RESULT;
	}

	public boolean isWarning() {
		return getResultType() == WARNING_RESULT;
	}

	public boolean isWarningOrError() {
		// True for both WARNING_RESULT and ERROR_RESULT, relying on their order above INFO_RESULT.
		return getResultType() > INFO_RESULT;
	}

	public boolean isMessage(String msgKey) {
		try {
			// A null key throws here and is reported as no match.
			return getMsgKey().equals(msgKey);
		} catch (Throwable t) {
			return false;
		}
	}

	public final String toString(String bundleName) {
		return toString(bundleName, null);
	}

	public final String toString(String bundleName, List<Locale> remoteLocales) {
		boolean haveBundle;
		ResourceBundle resBndl = null;
		StringBuffer text = new StringBuffer("");
		haveBundle = false;
		// The empty bundle name skips lookup, and the missing-bundle text is used instead.
		if (!bundleName.equals("")) {
			try {
				// get user locale, from any Locale in a user-specified list, and find a matching bundle
				if (remoteLocales != null && !remoteLocales.isEmpty()) {
					// The first locale whose bundle loads wins; if none loads, the default-locale
					// bundle is tried next.
					for (Locale l : remoteLocales) {
						try {
							resBndl = ResourceBundle.getBundle(bundleName, l);
							haveBundle = true;
						} catch (MissingResourceException e) {
						}
						if (haveBundle)
							break;
					}
				}
				if (!haveBundle) {
					resBndl = ResourceBundle.getBundle(bundleName);
				}
				haveBundle = true;
			} catch (MissingResourceException mre) {
				text.append("Error accessing resource bundle: Message text cannot be printed");
			}
		}

		if (getMsgKey() != null) {
			if (haveBundle) {
				try {
					String msg = resBndl.getString(getMsgKey());
					Object[] inserts = RMUtil.insertDate(getInserts(), getBaseDate());
					String formattedMsg = MessageFormat.format(msg, inserts);
					text.append(formattedMsg);
				} catch (MissingResourceException mre) {
					text.append(getMissingBundleString());
				}
			} else {
				text.append(getMissingBundleString());
			}
		}

		return text.toString();
	}

	public String toString() {
		return toString("RMMessages");
	}

	protected String getInsertString() {
		return Arrays.toString(getInserts());
	}

	protected String getMissingBundleString() {
		return "MsgKey = " + getMsgKey() + " Inserts = " + getInsertString();
	}

	/**
	 * Gets the baseDate.
	 * 
	 * @return the baseDate
	 */
	public final Date getBaseDate() {
		return baseDate;
	}

	/**
	 * Sets the baseDate.
	 * 
	 * @param baseDate
	 *        the baseDate to set
	 */
	public final void setBaseDate(Date baseDate) {
		// A null argument is ignored, so the base date is never null.
		if (baseDate != null) {
			this.baseDate = baseDate;
		}
	}

	/**
	 * Compares message key, inserts and base date.
	 * 
	 * <p/>
	 * Subclasses may override this method.
	 */
	public boolean equals(Object obj) {
		if (!(obj instanceof CmdResult)) {
			return false;
		}
		CmdResult inResult = (CmdResult) obj;
		String inMsgKey = inResult.getMsgKey();
		String thisMsgKey = this.getMsgKey();
		// A null key on the other result matches any key, so equality is not symmetric and can
		// disagree with hashCode.
		if ((inMsgKey != null) && (!inMsgKey.equals(thisMsgKey))) {
			return false;
		}
		if (inResult.getInserts().length != this.getInserts().length) {
			return false;
		}
		for (int i = 0; i < inResult.getInserts().length; i++) {
			// Inserts are compared in order; a null insert on the other side throws
			// NullPointerException.
			if (!inResult.getInserts()[i].equals(this.getInserts()[i])) {
				return false;
			}
		}
		if (!inResult.getBaseDate().equals(this.getBaseDate())) {
			return false;
		}
		return true;
	}

	/**
	 * Default implementation of hashCode
	 */
	public int hashCode() {
		// The parts are summed, so inserts that are merely reordered give the same hash.
		int hcode = 0;
		String mKey = this.getMsgKey();
		if (mKey != null) {
			hcode = hcode + mKey.hashCode();
		}
		for (int i = 0; i < this.getInserts().length; i++) {
			hcode = hcode + this.getInserts()[i].hashCode();
		}
		if (this.getBaseDate() != null) {
			hcode = hcode + this.getBaseDate().hashCode();
		}
		return hcode;
	}

	/**
	 * Construct a Map that can be serialized to JSON format.
	 * 
	 * <p/>
	 * Builds a map for the Strings and Date, as regular objects are not JSON compatible.
	 * 
	 * @return the Map
	 */
	public Map<String, Object> buildJSONMap() {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("msg", msg);
		map.put("timestamp", baseDate);
		// Raw array, possibly null; buildJSONMapWithInserts sends a list instead.
		map.put("inserts", inserts);
		map.put("resultText", this.getResultText());

		return map;
	}

	/**
	 * Construct a Map that can be serialized to JSON format.
	 * 
	 * <p/>
	 * Builds a map for the Strings and Date, as regular objects are not JSON compatible.
	 * 
	 * @return the Map
	 */
	public Map<String, Object> buildJSONMapWithInserts() {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("msg", msg);
		map.put("timestamp", baseDate);
		List<String> insertArray = new ArrayList<String>();

		if (inserts != null && inserts.length > 0) {
			for (String s : inserts) {
				insertArray.add(s);
			}
		}

		map.put("inserts", insertArray);

		try {
			map.put("resultText", this.getResultText());
		} catch (Exception e) {
		}
		map.put("resultType", this.getResultType());

		return map;
	}
	/**
	 * Get the result text, based on the MsgKey and Inserts.
	 * 
	 * @return the message text in the default locale
	 */
	public String getResultText() {

		// Computed once and cached; setMsgKey clears the cache. If lookup fails the text stays
		// empty and is tried again on the next call.
		if (this.resultText.equals("") && this.msg != null && !this.msg.equals("")) {
			ResourceBundle resBndl = null;
			try {
				// The key prefix picks the bundle: "IWNH" uses HWMessages, "IWNE" uses ECMessage,
				// and everything else uses RMMessages. A missing bundle or key leaves the text empty.
				if (this.msg.startsWith("IWNH")) {
					resBndl = ResourceBundle.getBundle("HWMessages");
				} else if (this.msg.startsWith("IWNE")) {
					resBndl = ResourceBundle.getBundle("ECMessage");
				} else {
					resBndl = ResourceBundle.getBundle("RMMessages");
				}
				String msg = resBndl.getString(this.getMsgKey());
				Object[] inserts = RMUtil.insertDate(this.getInserts(), getBaseDate());
				this.resultText = MessageFormat.format(msg, inserts);
			} catch (Exception e) {
			}
		}

		return resultText;
	}

	/**
	 * Sets the result text.
	 * 
	 * @param resultText
	 *        the resultText to set
	 */
	public void setResultText(String resultText) {
		this.resultText = resultText;
	}
}
