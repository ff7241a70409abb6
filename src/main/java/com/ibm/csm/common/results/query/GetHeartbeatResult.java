/*
 * Result of a heartbeat query that carries one boolean. Most constructors pass that value to the
 * private setter; the no-argument and (msgKey, inserts, date) forms keep the default of true.
 * buildJSONMap adds the flag under "heartbeat". toString prints either nested results and a
 * message or the heartbeat line, depending on the result type.
 */
package com.ibm.csm.common.results.query;

import com.ibm.csm.common.RMUtil;
import com.ibm.csm.common.results.CmdResult;
import com.ibm.csm.common.results.RMCmdResult;

import java.text.MessageFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * GetHeartbeatResult
 */
public final class GetHeartbeatResult extends RMCmdResult {

	private static final long serialVersionUID = 1716813198110050235L;

	/**
	 * Starts as true and is changed only by the constructors that take a heartbeat argument.
	 */
	private boolean heartbeat_setting=true;

	
	public GetHeartbeatResult(){
		
	}
	
	
	public GetHeartbeatResult(Date commonDate,
			boolean heartbeat_setting) {
		super(commonDate);
		setHeartbeat_setting(heartbeat_setting);
	}


	public GetHeartbeatResult(String msgKey, String[] inserts, boolean heartbeat_setting) {
		super(msgKey, inserts);
		setHeartbeat_setting(heartbeat_setting);
	}
	

	public GetHeartbeatResult(String msgKey, String[] inserts,
			CmdResult[] results, boolean heartbeat_setting) {
		super(msgKey, inserts, results);
		setHeartbeat_setting(heartbeat_setting);
	}

	
	public GetHeartbeatResult(String msgKey, String[] inserts,
			CmdResult[] results, Date date, boolean heartbeat_setting) {
		super(msgKey, inserts, results, date);
		setHeartbeat_setting(heartbeat_setting);
	}
	
	

	/**
	 * Does not take or set the heartbeat flag, so getHeartbeat_setting returns true for results
	 * built this way.
	 */
	public GetHeartbeatResult(String msgKey, String[] inserts, Date date) {
		super(msgKey, inserts, date);
	}


	public boolean getHeartbeat_setting() {
		return heartbeat_setting;
	}


	private void setHeartbeat_setting(boolean heartbeat_setting) {
		this.heartbeat_setting = heartbeat_setting;
	}



	public Map<String, Object> buildJSONMap() {

		Map<String, Object> map = super.buildJSONMap();
		map.put("heartbeat", heartbeat_setting);

		return map;
	}


	public String toString(){

		StringBuffer text = new StringBuffer("");

		// A positive result type prints nested results and the message text; zero or a negative
		// value prints only the heartbeat line.
		if(getResultType() > 0) {
			boolean haveBundle=false;
			ResourceBundle resBndl = null;
			try {
				// A missing bundle is caught and noted in the text; haveBundle stays false, so the
				// message below falls back to the raw key and inserts.
				resBndl = ResourceBundle.getBundle("RMMessages");
				haveBundle=true;
			}
			catch (MissingResourceException mre) {
				text.append("Error accessing resource bundle: Message text cannot be printed");
			}


			CmdResult [] results = getResults();
			if (results!=null) {
				for (int i=0; i<results.length; i++) {
					CmdResult result = results[i];
					text.append(result.toString());
				}
			}

			if (getMsgKey() != null) {
				if (haveBundle == true) {
					// ResourceBundle.getString throws MissingResourceException when the key is
					// absent, and nothing here catches that case.
					text.append(MessageFormat.format(resBndl.getString(getMsgKey()), (Object[]) RMUtil.insertDate(getInserts(),getCommonDate())) + System.getProperty("line.separator"));
				}
				else {
					// Fallback text, e.g. key K with inserts a and b gives "MsgKey = K Inserts =
					// [a, b]".
					text.append("MsgKey = " + getMsgKey() + " Inserts = " + Arrays.toString(getInserts()) + System.getProperty("line.separator"));
				}
			}
		}
		else {
			text.append("Heartbeat Set to "+getHeartbeat_setting()+ System.getProperty("line.separator"));
		}

		return text.toString();

	}

}
