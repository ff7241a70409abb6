/*
 * Records a dual-control request to run a command against a session, with optional options and a
 * flag for whether to log the message. The constructor passes the session and user to
 * DualControlEvent with the RUN_CMD type, then sets the command fields. getSummary, toString and
 * buildJSONMap report those fields.
 */
package com.ibm.csm.common.events;

import com.ibm.csm.common.RMUtil;
import com.ibm.csm.common.options.Options;
import com.ibm.csm.common.results.CmdResult;

import java.io.Serializable;
import java.util.Map;

public class RunCmdDCEvent extends DualControlEvent implements Serializable {

	private static final long serialVersionUID = 1L;

	private String command;
	/**
	 * Defaults to true, but the constructor always replaces it with its argument.
	 */
	private boolean logMessage = true;
	private Options options = null;
	
	public RunCmdDCEvent(String sessionName, String user, String cmd, Options options, boolean logMsg) {
		super(DualControlEventType.RUN_CMD, sessionName, user);
		setCommand(cmd);
		setOptions(options);
		setLogMessage(logMsg);
	}
	
	public String getCommand() {
		return command;
	}

	public void setCommand(String command) {
		this.command = command;
	}

	public boolean isLogMessage() {
		return logMessage;
	}

	public void setLogMessage(boolean logMessage) {
		this.logMessage = logMessage;
	}

	public Options getOptions() {
		return options;
	}

	public void setOptions(Options options) {
		this.options = options;
	}

	@Override
	public CmdResult getSummary() {
		// The inserts, in order, are the user, the command, the session and the formatted request
		// time.
		return new CmdResult("IWNR2610I", this.getRequestingUser(), this.getCommand(), this.getSession(), RMUtil.getFormattedDate(this.getTimeRequested()));
	}

	@Override
	public String toString() {
		StringBuffer text = new StringBuffer(super.toString());
		text.append(System.getProperty("line.separator"));
		text.append("      Command = "+this.getCommand()+System.getProperty("line.separator"));
		// Options are optional: without them, toString stops after the command line and
		// buildJSONMap has no options key.
		if(this.getOptions() != null){
			text.append("      Options = "+this.getOptions().getOptionsName());
		}
		return text.toString();
	}

	@Override
	public Map<String, Object> buildJSONMap(){
		Map<String, Object> map = super.buildJSONMap();
		if (getOptions() != null)
			map.put("options",this.options.buildJSONMap());
		map.put("command",this.command);
		map.put("logMessage", this.logMessage);
		return map;
	}
}
