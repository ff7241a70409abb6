/*
 * Base for the per-action option types: each has a session name, and each must turn its settings
 * into stored text, rebuild them from that text, expose them as a JSON map, copy itself and report
 * a type string. The type constants here equal the TYPE strings of the subclasses, and
 * ScheduledActionOptionFactory uses them as keys to pick a builder.
 */
package com.ibm.csm.common.schedule;

import java.io.Serializable;
import java.util.Map;

public abstract class ScheduledActionOption implements Serializable {
	
	private static final long serialVersionUID = -7279995212136794277L;
	public static final String FLASH_SCHEDULED_ACTION_OPTION = "Flash Scheduled Action Option";
	public static final String COMMAND_SCHEDULED_ACTION_OPTION = "Command Scheduled Action Option";
	public static final String COMMAND_SCHEDULED_ACTION_OPTION_WITH_OPTIONS = "Command Scheduled Action Option with Options";
	public static final String WAIT_SCHEDULED_ACTION_OPTION = "Wait Scheduled Action Option";
	public static final String WAIT_ROLEPAIR_PROGRESS_ACTION_OPTION = "Wait For Role Pair Progress Action Option";		
	public static final String VALIDATE_ROLEPAIR_CONSISTENCY_ACTION_OPTION = "Validate Role Pair Consistency Action Option";
	public static final String VALIDATE_ROLEPAIR_RPO_ACTION_OPTION = "Validate Role Pair RPO Action Option";	
	public static final String RUN_EXTERNAL_SCRIPT_ACTION_OPTION = "Run External Script Action Option";	
	private String sessionName;
	
	public ScheduledActionOption(String sessionName)
	{
		this.setSessionName(sessionName);
	}
	
	public ScheduledActionOption(String sessionName, String options)
	{
		this(sessionName);
		// This calls the subclass override before the subclass's field initializers and
		// constructor body run, so any subclass field with an initializer is reset afterwards.
		this.setOptionsFromDB(options);
	}
	
	public String getSessionName() {
		return sessionName;
	}

	public void setSessionName(String sessionName) {
		this.sessionName = sessionName;
	}
	
	public abstract String getType();
	public abstract String getOptionsForDB();
	public abstract void setOptionsFromDB(String options);
	public abstract Map<String,Object> buildJSONMap();
	public abstract ScheduledActionOption copy();
}
