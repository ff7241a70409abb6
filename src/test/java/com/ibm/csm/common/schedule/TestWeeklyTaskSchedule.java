/*
 * Checks that WeeklyTaskSchedule survives a round trip through toJSON and
 * TaskScheduleFactory.buildFromJSON for one day, no days and all seven days. Each test compares
 * the rebuilt schedule with the original using equals.
 */
package com.ibm.csm.common.schedule;

import java.text.SimpleDateFormat;
import java.time.DayOfWeek;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Assert;
import org.junit.Test;

/**
 * Test the creation and behavior of each of the WeeklyTaskSchedule classes
 */
public class TestWeeklyTaskSchedule {
	private static SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	private static int OFFSET = 0;

	@Test
	public void testJSONMonday() throws Exception {
		List<DayOfWeek> days = new ArrayList<DayOfWeek>();
		days.add(DayOfWeek.MONDAY);
		// The time has only hours, so the nested time object is written with minute, second and
		// nano values of zero.
		WeeklyTaskSchedule schedule = new WeeklyTaskSchedule(days, LocalTime.parse("01:00:00"));

		String json = schedule.toJSON();
		WeeklyTaskSchedule built = (WeeklyTaskSchedule)TaskScheduleFactory.buildFromJSON(json);
		
		Assert.assertEquals(schedule, built);
	}

	@Test
	public void testJSONEmpty() throws Exception {
		// An empty day list must still round-trip, which requires the factory to accept an empty
		// days array.
		List<DayOfWeek> days = new ArrayList<DayOfWeek>();
		WeeklyTaskSchedule schedule = new WeeklyTaskSchedule(days, LocalTime.parse("12:00:00"));
	
		String json = schedule.toJSON();
		WeeklyTaskSchedule built = (WeeklyTaskSchedule)TaskScheduleFactory.buildFromJSON(json);
		
		Assert.assertEquals(schedule, built);
	}

	@Test
	public void testJSONAllDays() throws Exception {
		// Arrays.asList over DayOfWeek.values() gives all seven days in enum order, Monday first.
		List<DayOfWeek> days = Arrays.asList(DayOfWeek.values());
		WeeklyTaskSchedule schedule = new WeeklyTaskSchedule(days, LocalTime.parse("14:00:00"));
	
		String json = schedule.toJSON();
		WeeklyTaskSchedule built = (WeeklyTaskSchedule)TaskScheduleFactory.buildFromJSON(json);
		
		Assert.assertEquals(schedule, built);
	}
}
