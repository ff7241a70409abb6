package com.ibm.csm.common.schedule;

import java.io.IOException;
import java.io.Serializable;
import java.util.Date;
import java.util.Map;

/**
 * Represents the possible values for task schedule
 */
public interface TaskSchedule extends Serializable {

	/**
	 * Output of this must be readable by TaskScheduleFactory.buildFromJSON; the tests rely on that
	 * round trip.
	 */
	String toJSON() throws IOException;

	/**
	 * Calculates the next date time for the schedule
	 * @param fromDate represents the last run date
	 * @param offset represents an offset to shift the date by. (+/-)
	 * @return a new instance of a date representing the next date to be run.
	 */
	Date getNextDate(Date fromDate, int offset);
	
	/**
	 * The map placed under "schedule" in ScheduledTaskInfo.buildJSONMap.
	 */
	public Map<String, Object> buildJSONMap();

    TaskSchedule createDuplicateTaskSchedule();
}
