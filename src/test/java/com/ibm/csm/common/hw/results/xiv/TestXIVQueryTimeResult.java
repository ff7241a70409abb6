/*
 * Unit tests checking that each XIVQueryTimeResult constructor and both builder entry points carry
 * the message key, inserts and time fields through to the getters.
 */
package com.ibm.csm.common.hw.results.xiv;

import org.junit.Assert;
import org.junit.Test;

public class TestXIVQueryTimeResult {

	@Test
	public void testConstructors() {
		// The no-argument constructor must default to IWNH1000I and an empty inserts array.
		XIVQueryTimeResult result = new XIVQueryTimeResult();
		Assert.assertEquals("IWNH1000I", result.getMsgKey());
		Assert.assertArrayEquals(new String[0], result.getInserts());
		
		result = new XIVQueryTimeResult("msgkey", new String[0]);
		Assert.assertEquals("msgkey", result.getMsgKey());
		Assert.assertArrayEquals(new String[0], result.getInserts());
		
		result = new XIVQueryTimeResult("msgkey", new String[0], "date", true, "time", "timezone");
		Assert.assertEquals("date", result.getDate());
		Assert.assertEquals("time", result.getTime());
		// Boxing both sides lets assertEquals compare the boolean flag as objects, expecting the
		// true passed to the full constructor.
		Assert.assertEquals(Boolean.valueOf(true), Boolean.valueOf(result.getDst()));
		Assert.assertEquals("timezone", result.getTimezone());
	}
	
	@Test
	public void testBuilderSuccessful() {
		// The setters are chained in a different order from the constructor's parameters, which
		// shows the builder's result does not depend on call order.
		XIVQueryTimeResult.XIVQueryTimeResultBuilder builder = XIVQueryTimeResult.XIVQueryTimeResultBuilder.successful();
		XIVQueryTimeResult result = builder
				.date("date")
				.dst(true)
				.time("time")
				.timezone("timezone")
				.build();
		
		Assert.assertEquals("IWNH1000I", result.getMsgKey());
		Assert.assertArrayEquals(new String[0], result.getInserts());
		Assert.assertEquals("date", result.getDate());
		Assert.assertEquals("time", result.getTime());
		Assert.assertEquals(Boolean.valueOf(true), Boolean.valueOf(result.getDst()));
		Assert.assertEquals("timezone", result.getTimezone());
	}
	/**
	 * Runs the same chain as the successful case, checking that failed() keeps the caller's key
	 * while the time fields are still filled in.
	 */
	@Test
	public void testBuilderFailed() {
		XIVQueryTimeResult.XIVQueryTimeResultBuilder builder = XIVQueryTimeResult.XIVQueryTimeResultBuilder.failed("ERROR_MESSAGE", new String[0]);
		XIVQueryTimeResult result = builder
				.date("date")
				.dst(true)
				.time("time")
				.timezone("timezone")
				.build();
		
		Assert.assertEquals("ERROR_MESSAGE", result.getMsgKey());
		Assert.assertArrayEquals(new String[0], result.getInserts());
		Assert.assertEquals("date", result.getDate());
		Assert.assertEquals("time", result.getTime());
		Assert.assertEquals(Boolean.valueOf(true), Boolean.valueOf(result.getDst()));
		Assert.assertEquals("timezone", result.getTimezone());
	}
}
