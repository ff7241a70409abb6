/*
 * Checks that a WaitForScheduledActionOption with state and timeout set gives an equal but
 * separate object in three ways: through copy, through the stored-options constructor and through
 * ScheduledActionOptionFactory. Equality must hold after each path.
 */
package com.ibm.csm.common.schedule;

import org.junit.Assert;
import org.junit.Test;

public class TestWaitForScheduledActionOption {

	@Test
	//Copy
	public void testCopy() {
		WaitForScheduledActionOption option = new  WaitForScheduledActionOption("Session");

		option.setState("Defined");
		// Setting both fields means a path that dropped either one would fail the equality check.
		option.setTimeout(10L);
		WaitForScheduledActionOption copy = option.copy();
		Assert.assertEquals(copy, option);
		Assert.assertFalse(copy == option);
	}

	@Test
	//Constructor
	public void testOptionConstruct() throws Exception {
		WaitForScheduledActionOption option = new  WaitForScheduledActionOption("Session");
		option.setState("Defined");
		option.setTimeout(10L);
		// Feeding getOptionsForDB into the constructor checks that the write and read formats
		// agree.
		WaitForScheduledActionOption copy = new  WaitForScheduledActionOption("Session", option.getOptionsForDB());

		Assert.assertEquals(copy, option);
		Assert.assertFalse(copy == option);
	}

	@Test
	//Via factory
	public void testOptionFactory() throws Exception {
		WaitForScheduledActionOption option = new  WaitForScheduledActionOption("Session");
		option.setState("Defined");
		option.setTimeout(10L);
        // The type string passed to the factory must be the one it maps to
        // WaitForScheduledActionOption.
        ScheduledActionOption copy = ScheduledActionOptionFactory.createActionOption("Wait Scheduled Action Option", option.getSessionName(), option.getOptionsForDB());

		Assert.assertEquals(copy, option);
		Assert.assertFalse(copy == option);
	}

	
}
