/*
 * Records a dual-control request to apply new options to a session, along with a description and
 * whether the caller already holds the lock. The summary message names the user, the session and
 * the formatted request time. buildJSONMap adds the description and, when options are present, one
 * map per Options entry in array order.
 */
package com.ibm.csm.common.events;

import com.ibm.csm.common.RMUtil;
import com.ibm.csm.common.options.Options;
import com.ibm.csm.common.results.CmdResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SetOptionsDCEvent extends DualControlEvent implements Serializable {

    private static final long serialVersionUID = 1L;

    private Options[] newOptions = null;
    /**
     * Stored and exposed only through getCallerHasLock; it is not added to the JSON map or to
     * toString.
     */
    private boolean callerHasLock = false;
    private String description = null;

    public SetOptionsDCEvent(String sessionName, String user, String description, Options[] options, boolean lockHeld) {
	super(DualControlEventType.SET_OPTIONS, sessionName, user);
	setNewOptions(options);
	setCallerHasLock(lockHeld);
	setDescription(description);
    }

    public Options[] getNewOptions() {
	return newOptions;
    }

    public void setNewOptions(Options[] newOptions) {
	this.newOptions = newOptions;
    }

    public boolean getCallerHasLock() {
	return callerHasLock;
    }

    public void setCallerHasLock(boolean callerHasLock) {
	this.callerHasLock = callerHasLock;
    }

    @Override
    public CmdResult getSummary() {
	return new CmdResult("IWNR2611I", this.getRequestingUser(), this.getSession(), RMUtil
		.getFormattedDate(this.getTimeRequested()));
    }

    @Override
    public String toString() {
	StringBuffer text = new StringBuffer(super.toString());
	text.append(System.getProperty("line.separator"));
	// With null options the Options line is skipped, leaving only the separator after the
	// superclass text.
	if (this.getNewOptions() != null) {
	    text.append("      Options = " + this.getNewOptions().toString() + System.getProperty("line.separator"));
	}
	return text.toString();
    }

    public void setDescription(String description) {
	this.description = description;
    }

    public String getDescription() {
	return description;
    }

    @Override
    public Map<String, Object> buildJSONMap() {
	Map<String, Object> map = super.buildJSONMap();
	map.put("description", this.description);
	// With null options the newOptions key is absent, while an empty array gives an empty list.
	if (newOptions != null) {
	    List<Map<String, Object>> optionsList = new ArrayList<Map<String, Object>>();
	    for (Options opt : newOptions) {
		optionsList.add(opt.buildJSONMap());
	    }
	    map.put("newOptions", optionsList);
	}
	return map;
    }

}
