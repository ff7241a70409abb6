/*
 * Records a dual-control request to rename a session, with the current name kept in the superclass
 * and the requested name held here. getSummary, toString and buildJSONMap each add the new name to
 * what the superclass supplies.
 */
package com.ibm.csm.common.events;

import com.ibm.csm.common.RMUtil;
import com.ibm.csm.common.results.CmdResult;

import java.io.Serializable;
import java.util.Map;

public class RenameSessionDCEvent extends DualControlEvent implements Serializable {

	private static final long serialVersionUID = 1L;

	private String newName = null;

	public RenameSessionDCEvent(String sessionName, String user, String newSessionName) {
		super(DualControlEventType.RENAME_SESSION, sessionName, user);
		setNewSessionName(newSessionName);
	}

	public String getNewSessionName() {
		return newName;
	}

	public void setNewSessionName(String newSessionName) {
		this.newName = newSessionName;
	}

	@Override
	public CmdResult getSummary() {
		// The message inserts, in order, are the requesting user, the current session name, the
		// new name and the formatted request time.
		return new CmdResult("IWNR2633I", this.getRequestingUser(), this.getSession(),
				this.getNewSessionName(), RMUtil.getFormattedDate(this.getTimeRequested()));
	}

	@Override
	public String toString() {
		StringBuffer text = new StringBuffer(super.toString());
		text.append(System.getProperty("line.separator"));
		// Appended after a separator line, using the platform's line separator.
		text.append("      NewSessionName = "+this.getNewSessionName()+System.getProperty("line.separator"));
		return text.toString();
	}

	@Override
	public Map<String, Object> buildJSONMap() {
		Map<String, Object> map = super.buildJSONMap();
		map.put("newname", this.getNewSessionName());
		return map;
	}

}
