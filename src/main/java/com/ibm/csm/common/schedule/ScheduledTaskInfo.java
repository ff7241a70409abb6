/*
 * Holds one scheduled task's details, as returned through the CmdResult message type: its id, text
 * fields, run times, status flags, schedule, follow-up task numbers, affected sessions, ordered
 * actions and message history. Callers fill it through the setters after construction, since the
 * constructor sets only the id and the CmdResult message. buildJSONMap starts from the parent's
 * map and adds every field except offset. It hands the schedule to TaskSchedule.buildJSONMap and
 * each action to ScheduledActionOption.buildJSONMap, through buildActionList, which numbers the
 * actions as steps.
 */
package com.ibm.csm.common.schedule;

import com.ibm.csm.common.results.CmdResult;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 
 *represents an object that contains ScheduledTaskInfo
 *
 */
public class ScheduledTaskInfo extends CmdResult {
    private static final long serialVersionUID = 4277825308119801798L;
    
    /**
     * Set only by the constructor and with no setter, so a task's id is fixed for the object's
     * life.
     */
    private int id;
    private String name;
    private String description;
    /**
     * Starts at 0 and is reachable only through getOffset and setOffset; buildJSONMap does not
     * write it.
     */
    private int offset = 0;

    private Date lastRan;
    private Date nextRun;
    
    private boolean isRunning;
    private boolean enabled;
    private boolean logOnFailure;
    private boolean pendingApproval;

    /**
     * Both default to 0 and are written to the JSON map under the lowercase keys runtaskonsuccess
     * and runtaskonfailure.
     */
    private int runTaskOnSuccess = 0;
    private int runTaskOnFailure = 0;

    private TaskSchedule schedule;
    private List<String> affectedSessions;
    private List<ScheduledActionOption> actions;
    /**
     * Exposed as getMessages and setMessages; buildJSONMap reads only its last element.
     */
    private List<CmdResult> messageHistory;

    /**
     * Creates new instance of ScheduledTaskInfo 
     */
    public ScheduledTaskInfo(int id, String msgKey, String ... inserts) {
        // The message key and inserts go to CmdResult, so the object carries a result message as
        // well as task data.
        super(msgKey, inserts);
        this.id = id;
    }

    public int getId() {
        return id;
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

    public Date getLastRan() {
        return lastRan;
    }

    public void setLastRan(Date lastRan) {
        this.lastRan = lastRan;
    }

    public Date getNextRun() {
        return nextRun;
    }

    public void setNextRun(Date nextRun) {
        this.nextRun = nextRun;
    }

    public boolean isRunning() {
        return isRunning;
    }

    public void setRunning(boolean isRunning) {
        this.isRunning = isRunning;
    }

    public TaskSchedule getSchedule() {
        return schedule;
    }

    public void setSchedule(TaskSchedule schedule) {
        this.schedule = schedule;
    }

    public List<String> getAffectedSessions() {
        return affectedSessions;
    }

    public void setAffectedSessions(List<String> affectedSessions) {
        // The list is stored as given, not copied, so later changes the caller makes to it show up
        // in this object and its JSON map.
        this.affectedSessions = affectedSessions;
    }

    public List<ScheduledActionOption> getActions() {
        return actions;
    }

    public void setActions(List<ScheduledActionOption> actions) {
        this.actions = actions;
    }

    public List<CmdResult> getMessages() {
        return messageHistory;
    }

    public void setMessages(List<CmdResult> messageHistory) {
        this.messageHistory = messageHistory;
    }

    public boolean isLogOnFailure() {
        return logOnFailure;
    }

    public void setLogOnFailure(boolean logOnFailure) {
        this.logOnFailure = logOnFailure;
    }

    @Override
    public Map<String, Object> buildJSONMap() {
        // Starting from the parent's map keeps the CmdResult fields, and any key below with the
        // same name replaces the parent's value.
        Map<String, Object> map = super.buildJSONMap();

        map.put("id", getId());
        map.put("name", getName());
        map.put("description", getDescription());
        // The four flags are boxed as Boolean values; the running flag is written under the key
        // "running", without the "is".
        map.put("logOnFailure", new Boolean(isLogOnFailure()));
        map.put("running", new Boolean(isRunning()));
        map.put("enabled", new Boolean(isEnabled()));
        map.put("pendingApproval", new Boolean(isPendingApproval()));

        // Dates go into the map as Date objects, or null when unset, not as formatted strings.
        map.put("lastRan", getLastRan());
        map.put("nextRun", getNextRun());

        // The "schedule" key is always present, holding null when no schedule has been set.
        Map<String, Object> scheduleMap = null;
        if(schedule != null) {
        	scheduleMap = schedule.buildJSONMap();
        }
        map.put("schedule", scheduleMap);
        // The "lastmessage" key is added only when the history is non-empty, so readers must allow
        // for it to be absent; with three messages it holds the toString of index 2.
        if(this.getMessages() != null && this.getMessages().size() > 0) {
        	map.put("lastmessage", this.getMessages().get(this.getMessages().size()-1).toString());
        }

        // Always a list, empty when no actions are set, never null.
        map.put("actions", buildActionList());
        // The key is the singular "affectedSession" although the value is the whole list, which
        // may be null.
        map.put("affectedSession", this.getAffectedSessions());

        map.put("runtaskonsuccess", this.getRunTaskOnSuccess());
        map.put("runtaskonfailure", this.getRunTaskOnFailure());

        return map;
    }

    /**
     * Builds each action's own JSON map and adds type, session and step to it; these keys
     * overwrite any the action already wrote under the same names.
     */
    private List<Object> buildActionList() {
        List<Object> list = new ArrayList<>();

        // Steps are 1-based positions in the action list, so two actions get steps 1 and 2.
        int i = 1;
        if(getActions() != null) {
            for(ScheduledActionOption action: getActions()) {
                Map<String, Object> actionMap = action.buildJSONMap();

                actionMap.put("type", action.getType());
                actionMap.put("session", action.getSessionName());
                actionMap.put("step", i);

                list.add(actionMap);
                i++;
            }
        }

        return list;
    }

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public boolean isPendingApproval() {
        return pendingApproval;
    }

    public void setPendingApproval(boolean pendingApproval) {
        this.pendingApproval = pendingApproval;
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
