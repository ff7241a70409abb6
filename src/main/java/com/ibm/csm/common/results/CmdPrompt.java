/*
 * A CmdResult message presented to the user as a prompt, with an int prompt type taken from the
 * YES_NO, OK, CANCEL and YES_NO_ALERT constants. The type is fixed at construction. toString
 * renders the message from the RMMessages bundle, and buildJSONMap adds the type under "type".
 */
package com.ibm.csm.common.results;

import com.ibm.csm.common.RMUtil;
import com.ibm.csm.util.SystemConstants;

import java.text.MessageFormat;
import java.util.Date;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public final class CmdPrompt extends CmdResult {
	private static final long serialVersionUID = 17168131981100471L;

	public static final int YES_NO = 0;
	public static final int OK = 1;
	public static final int CANCEL = 2;
	public static final int YES_NO_ALERT = 3;

	/**
	 * The no-argument constructor leaves this at 0, which equals YES_NO; values are not checked
	 * against the constants.
	 */
	private int promptType;

	public CmdPrompt() {
		super();
	}
	
	public CmdPrompt(String msgKey, String[] inserts, Date date, int promptType) {
		super(msgKey, inserts, date);
		setPromptType(promptType);
	}

	public int getPromptType() {
		return promptType;
	}

	private void setPromptType(int promptType) {
		this.promptType = promptType;
	}

	public String toString() {
		boolean haveBundle;
		ResourceBundle resBndl = null;
		String message = "";

		StringBuffer text = new StringBuffer("");
		haveBundle = false;
		// A missing bundle appends a note and then falls back to the raw key and inserts.
		try {
			resBndl = ResourceBundle.getBundle("RMMessages");
			haveBundle = true;
		} catch (MissingResourceException mre) {
			text.append("Error accessing resource bundle: "
							+ "Message text cannot be printed");
		}

		// A null message key produces no message text, only the bundle note if the bundle is
		// missing.
		if (getMsgKey() != null) {
			if (haveBundle) {
				Object[] params = RMUtil.insertDate(getInserts(), getBaseDate());
				try {
					message = MessageFormat.format(resBndl.getString(getMsgKey()), params);
				} catch (MissingResourceException mre) {
					message = getMissingBundleString();
				}
				text.append(message).append(SystemConstants.LINE_SEPARATOR);
			} else {
				text.append(getMissingBundleString()).append(SystemConstants.LINE_SEPARATOR);
			}
		}
		return text.toString();
	}
	
	public Map<String, Object> buildJSONMap() {
		Map<String, Object> map = super.buildJSONMap();

		map.put("type", this.promptType);
		
		return map;
	}
}
