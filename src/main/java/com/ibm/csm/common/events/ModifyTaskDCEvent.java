/*
 * Holds a dual-control request to modify a scheduled task: the new name, description and schedule,
 * the failure-logging flag, the scheduled actions, and the follow-up task ids to run on success
 * and on failure. The constructor passes the old name and the MODIFY action type to the
 * TaskActionDCEvent superclass, then stores the new values through the setters. getSummary
 * produces a message naming the requesting user, the new name, the sessions and the formatted
 * request time. buildJSONMap adds the task fields, the schedule's own map and a list of per-action
 * maps.
 */
package com.ibm.csm.common.events;

import com.ibm.csm.common.RMUtil;
import com.ibm.csm.common.results.CmdResult;
import com.ibm.csm.common.schedule.ScheduledActionOption;
import com.ibm.csm.common.schedule.TaskSchedule;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ModifyTaskDCEvent extends TaskActionDCEvent implements Serializable {

    private static final long serialVersionUID = 1L;

    /*
     * private members
     */
    private int taskId;
    private String name;
    private String description;
    private TaskSchedule schedule;
    private boolean logOnFailure;
    private boolean enableUponApproval;
    private ScheduledActionOption[] scheduledActions;
    /**
     * Both follow-up ids default to 0, but the constructor overwrites them from its arguments.
     */
    private int runTaskOnSuccess = 0;
    private int runTaskOnFailure = 0;

    public ModifyTaskDCEvent(String[] sessionNames, String user, int taskId, String oldName, String newName,
	    String description, TaskSchedule schedule, boolean logOnFailure, int runTaskOnSuccess,
	    int runTaskOnFailure, ScheduledActionOption[] scheduledActions) {
	// The superclass receives the old name and a null final argument; the new name is kept here in
	// the name field.
	super(sessionNames, user, TaskActionType.MODIFY, taskId, oldName, null);
	setTaskId(taskId);
	setName(newName);
	setDescription(description);
	setSchedule(schedule);
	setLogOnFailure(logOnFailure);
	setScheduledActions(scheduledActions);
	setRunTaskOnSuccess(runTaskOnSuccess);
	setRunTaskOnFailure(runTaskOnFailure);
    }

    /*
     * get/set
     */

    public int getTaskId() {
	return taskId;
    }

    public void setTaskId(int taskId) {
	this.taskId = taskId;
    }

    public String getName() {
	return name;
    }

    public void setName(String name) {
	this.name = name;
    }

    public String getDescription() {
	return description;
    }

    public void setDescription(String description) {
	this.description = description;
    }

    public TaskSchedule getSchedule() {
	return schedule;
    }

    public void setSchedule(TaskSchedule schedule) {
	this.schedule = schedule;
    }

    public boolean isLogOnFailure() {
	return logOnFailure;
    }

    public void setLogOnFailure(boolean logOnFailure) {
	this.logOnFailure = logOnFailure;
    }

    /**
     * The constructor does not set this, so it stays false unless setEnableUponApproval is called.
     * buildJSONMap does not include it.
     */
    public boolean isEnableUponApproval() {
	return enableUponApproval;
    }

    public void setEnableUponApproval(boolean enableUponApproval) {
	this.enableUponApproval = enableUponApproval;
    }

    public ScheduledActionOption[] getScheduledActions() {
	return scheduledActions;
    }

    public void setScheduledActions(ScheduledActionOption[] actions) {
	this.scheduledActions = actions;
    }

    @Override
    public CmdResult getSummary() {
	// Uses the new name held here, not the old name passed to the superclass.
	return new CmdResult("IWNR2619I", this.getRequestingUser(), this.getName(), this.getSessionsString(),
		RMUtil.getFormattedDate(this.getTimeRequested()));
    }

    @Override
    public Map<String, Object> buildJSONMap() {
	Map<String, Object> map = super.buildJSONMap();

	map.put("taskId", this.taskId);
	map.put("name", this.name);
	// Name and description go into the map as given, null included.
	map.put("description", this.description);

	// schedule and scheduledActions are both dereferenced below, so this method needs them to be
	// non-null.
	map.put("schedule", schedule.buildJSONMap());

	List<Map<String, Object>> actionsList = new ArrayList<Map<String, Object>>();
	// Each action becomes a map with type, session and options keys, and an empty array gives an
	// empty list.
	for (ScheduledActionOption action : this.scheduledActions) {
	    Map<String, Object> actionsMap = new HashMap<String, Object>();
	    actionsMap.put("type", action.getType());
	    actionsMap.put("session", action.getSessionName());
	    actionsMap.put("options", action.getOptionsForDB());
	    actionsList.add(actionsMap);
	}
	map.put("actions", actionsList);

	map.put("logOnFailure", this.logOnFailure);
	map.put("runTaskOnSuccess", this.runTaskOnSuccess);
	map.put("runTaskOnFailure", this.runTaskOnFailure);

	return map;
    }

    public int getRunTaskOnSuccess() {
	return runTaskOnSuccess;
    }

    public void setRunTaskOnSuccess(int runTaskOnSuccess) {
	this.runTaskOnSuccess = runTaskOnSuccess;
    }

    public int getRunTaskOnFailure() {
	return runTaskOnFailure;
    }

    public void setRunTaskOnFailure(int runTaskOnFailure) {
	this.runTaskOnFailure = runTaskOnFailure;
    }

}
