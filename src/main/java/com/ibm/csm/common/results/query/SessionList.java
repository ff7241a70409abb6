/*
 * Holds the SessionOverview array of a session query result and renders it as text. toString hands
 * error results to the parent; otherwise it prints each overview or, when there are none, the
 * message for the stored key taken from the RMMessages bundle.
 */
package com.ibm.csm.common.results.query;

import com.ibm.csm.common.RMUtil;
import com.ibm.csm.common.results.CmdResult;
import com.ibm.csm.common.results.RMCmdResult;

import java.text.MessageFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Data structure to contain the array of <code>SessionOverview</code> objects.
 *
 */

public class SessionList extends RMCmdResult {

	private static final long serialVersionUID = 17168131981100601L;

	SessionOverview[] overviews = null;

	public SessionList() {
		super();
	}

	public SessionList(Date commonDate) {
		super(commonDate);
	}

	public SessionList(String msgKey, String[] inserts) {
		super(msgKey, inserts);
	}

	public SessionList(String msgKey, String[] inserts, Date date) {
		super(msgKey, inserts, date);
	}

	public SessionList(String msgKey, String[] inserts, CmdResult[] results) {
		super(msgKey, inserts, results);
	}
	
	public SessionList(String msgKey, String[] inserts, CmdResult[] results, Date date) {
		super(msgKey, inserts, results, date);
	}

	public boolean isEmpty(){
		// A null array and a zero-length array both count as empty.
		if (overviews==null){
			return true;
		}
		return (overviews.length==0);
	}

	public SessionOverview[] getOverviews() {
		// Returns an empty array instead of null, so callers can loop without a null check.
		if (overviews == null) {
			return new SessionOverview[0];
		}
		return overviews;
	}
	
	public void setOverviews(SessionOverview[] overviews) {
		this.overviews = overviews;
	}

	@Override
	public java.lang.String toString() {
		StringBuffer text = new StringBuffer("");
		// A result type above zero is treated as an error and printed by the parent.
		if (getResultType() > 0) {
			// error result
			text.append(super.toString());
		} else {
			boolean haveBundle = false;
			ResourceBundle resBndl = null;
			// A missing bundle only adds a notice; overviews still print, and an empty list falls
			// back to the raw key and inserts.
			try {
				resBndl = ResourceBundle.getBundle("RMMessages");
				haveBundle = true;
			} catch (MissingResourceException mre) {
				text.append("Error accessing resource bundle: Message text cannot be printed");
			}
			try {

				if (!isEmpty()){
					for (int i=0; i<overviews.length; i++){
						text.append(overviews[i].toString());
					}
				} else if (getMsgKey()!= null) {
					if (haveBundle) {
						text.append(MessageFormat.format(resBndl.getString(getMsgKey()), RMUtil.insertDate(getInserts(), getCommonDate()))+ System.getProperty("line.separator"));
					}
					else {
						text.append("MsgKey = " + getMsgKey() + " Inserts = " +Arrays.toString(getInserts()) + System.getProperty("line.separator"));
					}
				}
			}
			catch (Exception e){
				// Any exception while building the text discards what was gathered and returns a
				// one-line error message instead.
				e.printStackTrace();
				return "There was an error while creating Session Overviews String: "+ e.getMessage();
			}

		}
		return text.toString();		
	}

}
