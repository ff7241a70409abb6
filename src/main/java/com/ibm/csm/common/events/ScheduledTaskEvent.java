/*
 * Reports the outcome of a scheduled task run by task name and success flag, with an optional
 * missed-time string. The two-argument constructor leaves missedTime null; only the three-argument
 * constructor or setMissedTime fills it.
 */
package com.ibm.csm.common.events;

import com.ibm.csm.common.communication.CSMEvent;

public class ScheduledTaskEvent extends CSMEvent {

	private static final long serialVersionUID = -4528435810459861791L;

	private String taskname;
	private boolean success;
	private String missedTime = null;

	public ScheduledTaskEvent(String taskname, boolean success) {
		this.setTaskname(taskname);
		this.setSuccess(success);
	}

	public ScheduledTaskEvent(String taskname, boolean success, String dateStr) {
		this.setTaskname(taskname);
		this.setSuccess(success);
		this.setMissedTime(dateStr);
	}

	public String getTaskname() {
		return taskname;
	}

	public void setTaskname(String taskname) {
		this.taskname = taskname;
	}

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	/**
	 * @return the missedTime
	 */
	public String getMissedTime() {
		return missedTime;
	}

	/**
	 * @param missedTime the missedTime to set
	 */
	public void setMissedTime(String missedTime) {
		this.missedTime = missedTime;
	}

}
