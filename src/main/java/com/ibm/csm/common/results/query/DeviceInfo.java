/*
 * Holds the device names returned by a query alongside the result key, inserts and date, and turns
 * them into display text. With a positive result type, the text is the nested results followed by
 * the summary message from the RMMessages bundle. Otherwise it is the non-null device names joined
 * with no separator between them.
 */
package com.ibm.csm.common.results.query;

import com.ibm.csm.common.RMUtil;
import com.ibm.csm.common.results.CmdResult;
import com.ibm.csm.common.results.RMCmdResult;
import com.ibm.csm.util.SystemConstants;

import java.text.MessageFormat;
import java.util.Date;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public final class DeviceInfo extends RMCmdResult {
	private static final long serialVersionUID = 17168923456430471L;
	private String[] deviceNames;

	public DeviceInfo() {
	}

	public DeviceInfo(String msgKey, String[] inserts, Date date) {
		super(msgKey, inserts, date);
	}

	public DeviceInfo(String msgKey, String[] inserts, Date date, String[] deviceNames) {
		super(msgKey, inserts, date);
		setDeviceNames(deviceNames);
	}

	public String[] getDeviceNames() {
		return deviceNames;
	}

	public void setDeviceNames(String[] deviceNames) {
		this.deviceNames = deviceNames;
	}

	/**
	 * Equality and hash codes come from the superclass alone, so the device names take no part in
	 * them.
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
					// Falls back to the inherited missing-bundle text so the summary line still
					// appears.
					text.append(getMissingBundleString()).append(SystemConstants.LINE_SEPARATOR);
				}
			}
		} else {
			// Any exception while listing the names discards the partial text and returns an error
			// string instead.
			try {
				String[] devices = getDeviceNames();

				for (int i = 0; i < devices.length; i++)
					if (devices[i] != null) {
						text.append(devices[i].toString());
					}
			} catch (Exception e) {
				e.printStackTrace();
				return "There was an error while creating Device Information String: " + e.getMessage();
			}
		}

		return text.toString();
	}
}
