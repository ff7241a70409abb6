/*
 * Event carrying a session name and the old and new option tables keyed by string. The tables are
 * stored as given rather than copied, and none of the three fields goes into the JSON map or the
 * filter key.
 */
package com.ibm.csm.common.communication;

import com.ibm.csm.common.options.Options;

import java.util.Hashtable;

public class SessionOptionsEvent extends CSMEvent {

	private Hashtable<String, Options> oldOptions;
	private Hashtable<String, Options> newOptions;
	private String sessionName;
	
	public SessionOptionsEvent(String sessionName, Hashtable<String, Options> oldOptions, Hashtable<String, Options> newOptions) {
		this.sessionName = sessionName;
		this.oldOptions = oldOptions;
		this.newOptions = newOptions;
	}
	
	public Hashtable<String, Options> getOldOptions() {
		return oldOptions;
	}
	
	public Hashtable<String, Options> getNewOptions() {
		return newOptions;
	}
	
	public String getSessionName() {
		return sessionName;
	}
	
	
}
