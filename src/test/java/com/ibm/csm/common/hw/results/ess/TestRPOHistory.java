/*
 * JUnit 4 tests for RPOHistory, a bounded history of data points. Each test builds a fresh
 * history, adds points with addDataPoint or breaks with addDataBreak, and checks what
 * getAllDataPoints and last15DataPoints return. Together they fix the capacity at 1441 points,
 * with the oldest point dropped first. They also fix the last-15 window in time order, and the
 * rule that a break needs earlier data and is not stored twice in a row. The four setup and
 * teardown methods are empty.
 */
package com.ibm.csm.common.hw.results.ess;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class TestRPOHistory {


	/**
	 * @throws java.lang.Exception
	 */
	@BeforeClass
	public static void setUpBeforeClass() throws Exception {
	}

	/**
	 * @throws java.lang.Exception
	 */
	@AfterClass
	public static void tearDownAfterClass() throws Exception {
	}

	/**
	 * @throws java.lang.Exception
	 */
	@Before
	public void setUp() throws Exception {
	}

	/**
	 * @throws java.lang.Exception
	 */
	@After
	public void tearDown() throws Exception {
	}

	@Test
	public void testAddDataPoint_justOne() {
		RPOHistory rpoHistory = new RPOHistory();
		rpoHistory.addDataPoint(1, 1, 1);
		RPOHistory.DataPoint[] dp = rpoHistory.getAllDataPoints();
		Assert.assertEquals(1, dp.length);
	}

	/**
	 * Exactly 1441 points fill the history, so nothing has been dropped yet.
	 */
	@Test
	public void testAddDataPoint_atMaxSize() {
		RPOHistory rpo = new RPOHistory();
		for(int i=0; i<1441; i++) {
			rpo.addDataPoint((long) i, (long) i, (long) i);
		}
		RPOHistory.DataPoint[] dp = rpo.getAllDataPoints();
		Assert.assertEquals(1441, dp.length);
	}

	@Test
	public void testAddDataPoint_atMaxSizePlusOne() {
		RPOHistory rpo = new RPOHistory();
		for(int i=0; i<1441; i++) {
			rpo.addDataPoint(i, i, i);
		}
		// This 1442nd point pushes out the oldest one, time 0, so the first remaining point has
		// time 1.
		long value = 1442;
		rpo.addDataPoint(value, value, value);

		RPOHistory.DataPoint[] dp = rpo.getAllDataPoints();
		Assert.assertEquals(1441, dp.length);

		//Should have removed the first data point
		Assert.assertEquals(dp[0].getTime(), 1);
	}


	/**
	 * With no data the window is an empty array, not null.
	 */
	@Test
	public void testLastFifteenMinutes_emptyHistory() {
		RPOHistory rpo = new RPOHistory();
		RPOHistory.DataPoint [] dp = rpo.last15DataPoints();
		Assert.assertEquals(0, dp.length);
	}

	@Test
	public void testLastFifteenMinutes_oneDataPoint() {
		RPOHistory rpo = new RPOHistory();
		rpo.addDataPoint(1,1,1);
		RPOHistory.DataPoint [] dp = rpo.last15DataPoints();
		Assert.assertEquals(1, dp.length);
	}

	/**
	 * With 100 points at times 0 to 99, the window holds the 15 newest, oldest first: dp[0] has
	 * time 100-15 = 85 and dp[14] has time 99.
	 */
	@Test
	public void testLastFifteenMinutes_100DataPoints() {
		RPOHistory rpo = new RPOHistory();
		for(int i=0; i<100; i++){
			rpo.addDataPoint(i, i, i);
		}
		RPOHistory.DataPoint [] dp = rpo.last15DataPoints();
		Assert.assertEquals(15, dp.length);

		for(int i=0; i<15; i++){
			Assert.assertEquals((100-(15-i)), dp[i].getTime());
		}
	}

	/**
	 * In a full history of times 0 to 1440, the window starts at 1440-14 = 1426 and ends with the
	 * point whose RPO is 1440.
	 */
	@Test
	public void testLastFifteenMinutes_fromFullHistory() {
		RPOHistory rpo = new RPOHistory();
		for(int i=0; i<1441; i++){
			rpo.addDataPoint(i, i, i);
		}
		RPOHistory.DataPoint [] dp = rpo.last15DataPoints();
		Assert.assertEquals(15, dp.length);
		Assert.assertEquals(1426, dp[0].getTime());
		Assert.assertEquals(1440, dp[14].getRPO());
	}


	/**
	 * 2882 points go in and only the last 1441 remain, times 1441 to 2881, so dp[i] must hold
	 * 1441+i.
	 */
	@Test
	public void testGetAllDataPoints() {
		RPOHistory rpo = new RPOHistory();
		for(int i = 0; i<1441*2; i++) {
			rpo.addDataPoint(i, i, i);
		}
		RPOHistory.DataPoint [] dp = rpo.getAllDataPoints();
		Assert.assertEquals(1441, dp.length);

		//Check it's got all the good bits
		for(int i=0; i<1441; i++){
			Assert.assertEquals(dp[i].getTime(), 1441+i);
			Assert.assertEquals(dp[i].getRPO(), 1441+i);
		}
	}

	@Test
	public void testGetAllDataPoints_withNoData(){
		RPOHistory rpo = new RPOHistory();
		RPOHistory.DataPoint [] dp = rpo.getAllDataPoints();
		Assert.assertEquals(0, dp.length);
	}

	/**
	 * A break with no earlier data point adds nothing, so the history stays empty.
	 */
	@Test
	public void testAddSingleBreakPointToEmptyList(){
		RPOHistory rpo = new RPOHistory();
		rpo.addDataBreak();
		RPOHistory.DataPoint [] db = rpo.getAllDataPoints();
		Assert.assertEquals(0, db.length);
	}

	/**
	 * After one real point, the break is stored as a second entry flagged by isBreakPoint, with
	 * interval time Long.MIN_VALUE.
	 */
	@Test
	public void testRealDataThenAddBreakPoint(){
		RPOHistory rpo = new RPOHistory();
		rpo.addDataPoint(1, 1, 1);
		rpo.addDataBreak();
		RPOHistory.DataPoint [] db = rpo.getAllDataPoints();
		Assert.assertEquals(2, db.length);
		Assert.assertTrue(db[1].isBreakPoint());
		Assert.assertEquals(Long.MIN_VALUE, db[1].getIntervalTime());
	}

	/**
	 * A second break straight after the first is not stored, so the length stays 2.
	 */
	@Test
	public void testAddMultipleBreaks(){
		RPOHistory rpo = new RPOHistory();
		rpo.addDataPoint(1, 1, 1);
		rpo.addDataBreak();
		rpo.addDataBreak();
		RPOHistory.DataPoint [] db = rpo.getAllDataPoints();
		Assert.assertEquals(2, db.length);
		Assert.assertTrue(db[1].isBreakPoint());
	}
}
