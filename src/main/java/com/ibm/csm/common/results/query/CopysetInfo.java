/*
 * Carries the copy sets returned by a query together with the result key, inserts and date, and
 * turns them into display text. When the result type is positive, the text is made of the nested
 * results followed by a summary message from the RMMessages bundle. Otherwise each stored non-null
 * copy set prints its own text. The two-argument toString pages through the same array.
 */
package com.ibm.csm.common.results.query;

import com.ibm.csm.common.CopySet;
import com.ibm.csm.common.RMUtil;
import com.ibm.csm.common.results.CmdResult;
import com.ibm.csm.common.results.RMCmdResult;

import java.text.MessageFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class CopysetInfo extends RMCmdResult {
	private static final long serialVersionUID = 17168131981100471L;
	private CopySet[] copysets;

	public CopysetInfo() {
	}

	public CopysetInfo(String msgKey, String[] inserts, Date date) {
		super(msgKey, inserts, date);
	}

	public CopysetInfo(String msgKey, String[] inserts, Date date, CopySet[] copysets) {
		super(msgKey, inserts, date);
		setCopysets(copysets);
	}

	public CopySet[] getCopysets() {
		return copysets;
	}

	public void setCopysets(CopySet[] copysets) {
		this.copysets = copysets;
	}

	public String toString() {
		StringBuffer text = new StringBuffer("");

		// In this branch the copy sets are never printed; only the nested results and the summary
		// message are.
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

			if (getMsgKey() != null)
				if (haveBundle && resBndl != null) {
					text.append((MessageFormat.format(resBndl.getString(getMsgKey()),
							RMUtil.insertDate(getInserts(), getCommonDate()))
							+ System.getProperty("line.separator")));
				} else {
					// Without the bundle, the raw key and inserts are printed so that the line
					// still identifies the message.
					text.append(
							"MsgKey = " + getMsgKey() + " Inserts = " + (getInserts() == null ? "null" : Arrays.toString(getInserts())))
							.append(System.getProperty("line.separator"));
				}
		} else {
			try {
				for (int i = 0; i < copysets.length; i++) {
					CopySet copyset = copysets[i];

					if (copyset != null) {
						text.append(copyset.toString());
					}
				}

			} catch (Exception e) {
				e.printStackTrace();
				return "There was an error while creating Copyset Information String: " + e.getMessage();
			}
		}

		return text.toString();
	}

	/**
	 * Prints up to count copy sets starting at index first and stops at the end of the array. For
	 * example, with five sets, first 3 and count 10 print indices 3 and 4. A first outside the
	 * array, which includes any first on an empty array, gives an empty string.
	 */
	public String toString(int first, int count) {
		StringBuffer text = new StringBuffer("");

		if ((first < 0) || (first > copysets.length - 1))
			return "";

		for (int i = first; (i < copysets.length) && (i < first + count); i++) {
			CopySet copyset = copysets[i];

			if (copyset != null) {
				text.append(copysets[i].toString());
			}
		}

		return text.toString();
	}
}
