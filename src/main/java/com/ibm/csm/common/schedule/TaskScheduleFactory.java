/*
 * Turns a JSON string or a parsed JSONObject into one of four TaskSchedule kinds, chosen by the
 * "type" value. The string overload parses and passes the object to the second overload, which
 * dispatches to a private builder for each kind. Each builder reads its fields with casts, numbers
 * as Long, and reports bad input as IllegalArgumentException.
 */
package com.ibm.csm.common.schedule;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;

import java.io.IOException;
import java.time.DayOfWeek;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;

/**
 * Factory for TaskSchedule creation
 */
public class TaskScheduleFactory {
	/**
	 * If parsing throws IOException, the stack trace is printed and null is returned, so callers
	 * of this overload must handle null.
	 */
	public static TaskSchedule buildFromJSON(String jsonString) {
		TaskSchedule schedule = null;
		try {
			JSONObject json = JSONObject.parse(jsonString);
			schedule = buildFromJSON(json);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return schedule;
	}

	public static TaskSchedule buildFromJSON(JSONObject json) {
    	TaskSchedule schedule = null;

    	// A missing type key fails at once, and a non-String type fails the cast and is rethrown
    	// below as IllegalArgumentException.
    	if(! json.containsKey("type"))
    		throw new IllegalArgumentException("Unable to get TaskSchedule type from provided json");

    	try {
        	String type = (String)json.get("type");

        	if (type.equals("GeneratedIntervalTask")) {
				schedule = buildGeneratedIntervalTaskSchedule(json);	
        	} else if (type.equals("IntervalTaskSchedule")) {
				schedule = buildIntervalTaskSchedule(json);	
        	} else if(type.equals("WeeklyTaskSchedule")) {
				schedule = buildWeeklyTaskSchedule(json);
        	} else if(type.equals("NoTaskSchedule")) {
        		schedule = new NoTaskSchedule();
        	} else {
        		// An unrecognised type name returns null instead of throwing.
        		return null;
        	}
    	} catch (ClassCastException e) {
    		throw new IllegalArgumentException("Unable to parse TaskSchedule from provided json");
    	}

		return schedule;
	}
	
	private static TaskSchedule buildWeeklyTaskSchedule(JSONObject json) {
		WeeklyTaskSchedule schedule;
		try {
			List<DayOfWeek> days = new ArrayList<DayOfWeek>();

			// Each entry must be an exact DayOfWeek constant name, such as "MONDAY"; "monday"
			// makes valueOf throw, which the catch below turns into IllegalArgumentException. An
			// empty array gives an empty day list.
			JSONArray daysJsonArray = (JSONArray)json.get("days");
			for(Object dayObject: daysJsonArray) {
				String dayString = (String)dayObject;
				days.add(DayOfWeek.valueOf(dayString));
			}

			// The time comes from a nested object whose hour, minute, second and nano values must
			// be Long. LocalTime.of range-checks them, so hour 25 throws, and the catch-all below
			// rewraps that.
			JSONObject timeJsonObject = (JSONObject)json.get("timeOfDay");

			LocalTime time = LocalTime.of(
					((Long)timeJsonObject.get("hour")).intValue(),
					((Long)timeJsonObject.get("minute")).intValue(),
					((Long)timeJsonObject.get("second")).intValue(),
					((Long)timeJsonObject.get("nano")).intValue());

			schedule = new WeeklyTaskSchedule(days, time);
		} catch (Exception e) {
			throw new IllegalArgumentException("Unable to parse WeeklyTaskSchedule details from provided json");
		}

		return schedule;
	}

	private static IntervalTaskSchedule buildIntervalTaskSchedule(JSONObject json) {
		IntervalTaskSchedule schedule;
		Long interval;
		
		try {
		// Only a non-Long value fails here; range checks are left to the IntervalTaskSchedule
		// constructor, which the interval tests show rejects 0 and -1.
		interval = (Long) json.get("interval");
	} catch (Exception e) {
		throw new IllegalArgumentException("Unable to parse IntervalTaskSchedule details from provided json");
	}

		// Built outside the try, so the constructor's own IllegalArgumentException reaches the
		// caller unchanged.
		schedule = new IntervalTaskSchedule(interval);

		return schedule;
	}
	
	
	
	private static GeneratedIntervalTask  buildGeneratedIntervalTaskSchedule(JSONObject json) {
		GeneratedIntervalTask schedule; 
		Long interval;
		String policyID = null;
		String scheduleID = null;
		
		try {
			// The interval must be Long, and the policyid and scheduleid values must be strings.
			interval = (Long) 	json.get("interval");
			policyID = 	(String)json.get("policyid");
			scheduleID = 	(String)json.get("scheduleid");
	} catch (Exception e) {
		throw new IllegalArgumentException("Unable to parse IntervalTaskSchedule details from provided json");
	}

		// As with the plain interval schedule, the constructor runs outside the try, so its
		// exceptions pass through unwrapped.
		schedule = new GeneratedIntervalTask(interval, policyID, scheduleID);

		return schedule;
	}


}
