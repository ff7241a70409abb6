/*
 * Result of a check command that either reports a warning or error, or on success lists the
 * prompts to show the user along with session information. toString branches on the result type.
 * Above INFO it renders each result from getResults and then its own message from the RMMessages
 * bundle. Otherwise it renders each CmdPrompt followed by the SessionInfo. buildJSONMap adds the
 * session info map and an array of prompt maps to the base map, each only when set.
 */
package com.ibm.csm.common.results;

import com.ibm.csm.common.RMUtil;
import com.ibm.csm.common.results.query.SessionInfo;
import com.ibm.csm.util.SystemConstants;

import java.text.MessageFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public final class CheckCmdResult extends RMCmdResult {
	private static final long serialVersionUID = 17168131981100471L;
	
	private SessionInfo sessionInfo;
	private CmdPrompt[] cmdPrompts;

	public CheckCmdResult() {
		super();
	}
	
	public CheckCmdResult(String msgKey, String[] inserts) {
		super(msgKey, inserts);
	}

	public CheckCmdResult(String msgKey, String[] inserts, Date date) {
		super(msgKey, inserts, date);
	}

	public SessionInfo getSessionInfo() {
		return sessionInfo;
	}

	public void setSessionInfo(SessionInfo info) {
		sessionInfo = info;
	}

	public String toString() {
		boolean haveBundle;
		ResourceBundle resBndl = null;
		String message = "";

		StringBuffer text = new StringBuffer("");
		// Types above INFO_RESULT are warnings and errors; only those render messages, and prompts
		// appear only for informational results.
		if (getResultType() > CmdResult.INFO_RESULT) {
			haveBundle = false;
			try {
				resBndl = ResourceBundle.getBundle("RMMessages");
				haveBundle = true;
			} catch (MissingResourceException mre) {
				text.append("Error accessing resource bundle: "
								+ "Message text cannot be printed");
			}

			CmdResult[] results = getResults();
			// A null result array is skipped, so only this result's own message is rendered.
			if (results != null) {
				for (int i = 0; i < results.length; i++) {
					CmdResult result = results[i];
					text.append(result.toString());
				}
			}

			if (getMsgKey() != null) {
				if (haveBundle) {
					// The format parameters are built from getCommonDate, not getBaseDate as
					// CmdPrompt uses.
					Object[] params = RMUtil.insertDate(getInserts(), getCommonDate());
					message = MessageFormat.format(resBndl.getString(getMsgKey()), params);
					text.append(message).append(SystemConstants.LINE_SEPARATOR);
				} else {
					text.append("MsgKey = ").append(getMsgKey()).
						append(" Inserts = ").
						append(Arrays.toString(getInserts())).
						append(SystemConstants.LINE_SEPARATOR);
				}
			}
			
		} else {
			try {
				// With no prompt array, a placeholder line is printed instead of nothing.
				if (cmdPrompts != null) {
					for (int i=0; i < cmdPrompts.length; i++){
						text.append(cmdPrompts[i].toString())
						    .append(System.getProperty("line.separator"));
					}
				} else {
					text.append("No command prompts to display")
					 	.append(System.getProperty("line.separator"));
				}
				if (sessionInfo != null) {
					text.append(sessionInfo.toString()).append(
							System.getProperty("line.separator"));
				}
			} catch (Exception e) {
				e.printStackTrace();
				return "There was an error while creating Copyset Information String: "
						+ e.getMessage();
			}
		}
		return text.toString();
	}

	public CmdPrompt[] getCmdPrompts() {
		return cmdPrompts;
	}

	public void setCmdPrompts(CmdPrompt[] cmdPrompts) {
		this.cmdPrompts = cmdPrompts;
	}
	
	public Map<String, Object> buildJSONMap() {
		Map<String, Object> map = super.buildJSONMap();

		if (null != this.sessionInfo) {
			map.put("sessioninfo", sessionInfo.buildJSONMap());
		}
		
		// A null prompt array omits "cmdprompts", while an empty array writes an empty one; the
		// raw HashMap array holds the HashMap that each CmdPrompt.buildJSONMap returns from
		// CmdResult.
		if (null != this.cmdPrompts) {
			@SuppressWarnings("unchecked")
			Map<String, Object>[] prompts = new HashMap[this.cmdPrompts.length];
			int index = 0;
			for (CmdPrompt cp : this.cmdPrompts) {
				prompts[index] = cp.buildJSONMap();
				index++;
			}
			map.put("cmdprompts", prompts);
		}
		
		return map;
	}
}
