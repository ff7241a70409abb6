package com.ibm.csm.common.schedule;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.Collections;
import java.util.Date;

import org.junit.Assert;
import org.junit.Test;

/**
 * The next run of a schedule from a given date.
 */
public class TestTaskScheduleNextDate {

	@Test
	public void testWeeklyNextDate() {
		// One scheduled day, three days from today: the next run is that day at the time of day
		LocalDate today = LocalDate.now();
		DayOfWeek day = today.plusDays(3).getDayOfWeek();
		WeeklyTaskSchedule schedule = new WeeklyTaskSchedule(Collections.singletonList(day), LocalTime.of(10, 30));
		// The expected date is built in the system default zone, so the schedule must place 10:30
		// in local time.
		Date expected = Date.from(LocalDateTime.of(today.plusDays(3), LocalTime.of(10, 30)).atZone(ZoneId.systemDefault()).toInstant());

		Assert.assertEquals(expected, schedule.getNextDate(new Date(), 0));
	}

	@Test
	public void testIntervalNextDateFromPast() {
		// From 90 minutes ago with an hourly interval, the next run is the second step
		Date from = new Date(System.currentTimeMillis() - 90 * 60000L);
		IntervalTaskSchedule schedule = new IntervalTaskSchedule(60 * 60000L);

		// Steps fall at from+60 and from+120 minutes. from+60 already lies 30 minutes in the past,
		// so the answer is from+120.
		Assert.assertEquals(new Date(from.getTime() + 2 * 60 * 60000L), schedule.getNextDate(from, 0));
	}

	/**
	 * With no days there is no match. The timeout turns an endless day search into a failure, and
	 * null is the expected answer.
	 */
	@Test(timeout = 5000)
	public void testWeeklyNoDays() {
		WeeklyTaskSchedule schedule = new WeeklyTaskSchedule(Collections.<DayOfWeek>emptyList(), LocalTime.of(10, 30));

		Assert.assertNull(schedule.getNextDate(new Date(), 0));
	}
}
