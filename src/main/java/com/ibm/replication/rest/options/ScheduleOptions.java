/*
 * Wraps a single schedule string and copies it into a new ScheduleOption in build(); schedule
 * starts as null and is passed on unchanged if never set.
 */
package com.ibm.replication.rest.options;

import com.ibm.csm.common.options.ScheduleOption;

public class ScheduleOptions implements Options {
	
	public String schedule = null;

	public String getSchedule() {
		return schedule;
	}

	public void setSchedule(String schedule) {
		this.schedule = schedule;
	}

	@Override
	public com.ibm.csm.common.options.Options build() {
		ScheduleOption op = new ScheduleOption();
		op.setSchedule(schedule);
		return op;

	}

	@Override
	public String toString() {
		return "Schedule= " + schedule;
	}
}
