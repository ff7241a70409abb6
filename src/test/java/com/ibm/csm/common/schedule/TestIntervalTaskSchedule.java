/*
 * Checks IntervalTaskSchedule. Its constructor must reject zero and negative intervals,
 * getNextDate must add the interval to the given date, two schedules with the same interval must
 * be equal, and a schedule must round-trip through toJSON and TaskScheduleFactory.
 */
package com.ibm.csm.common.schedule;

import java.util.Date;

import org.junit.Assert;
import org.junit.Test;

/**
 * Test for the interval task schedules
 */
public class TestIntervalTaskSchedule {

	/**
	 * Zero, so the expected dates below need no shift.
	 */
	int offset = 0;
	
	@Test(expected=IllegalArgumentException.class)
	public void testNegativeInterval() {
		new IntervalTaskSchedule(-1L);
	}
	
	@Test(expected=IllegalArgumentException.class)
	public void testZeroInterval() {
		new IntervalTaskSchedule(0L);
	}
	
	@Test
	public void testInterval1() {
		IntervalTaskSchedule schedule = new IntervalTaskSchedule(1L);
		// A minute ahead, so the clock cannot pass the first step while the call runs
		Date now = new Date(System.currentTimeMillis() + 60000);
		// With an interval of 1 the next date is exactly one millisecond after the given date.
		Date next = new Date(now.getTime() + 1);
		// 24 * 60 * 60 * 1000 = 86400000 milliseconds, one day, checking that the step is taken
		// from the given date and not from the current time.
		Date tomorrow = new Date(now.getTime() + (24*60*60*1000));
		Date tomorrownext = new Date(now.getTime() + (24*60*60*1000) + 1);
		
		Assert.assertEquals(next,  schedule.getNextDate(now, offset));
		Assert.assertEquals(tomorrownext,  schedule.getNextDate(tomorrow, offset));
	}
	
	@Test
	public void testEquals() {
		IntervalTaskSchedule schedule1= new IntervalTaskSchedule(1L);
		IntervalTaskSchedule schedule2 = new IntervalTaskSchedule(1L);
		
		Assert.assertEquals(schedule1, schedule2);
	}

	@Test
	public void testJSON() throws Exception {
		IntervalTaskSchedule schedule = new IntervalTaskSchedule(60L);

		String json = schedule.toJSON();
		// The factory's TaskSchedule result is cast back so equals compares two interval
		// schedules.
		IntervalTaskSchedule built = (IntervalTaskSchedule)TaskScheduleFactory.buildFromJSON(json);
		
		Assert.assertEquals(schedule, built);
	}
}
