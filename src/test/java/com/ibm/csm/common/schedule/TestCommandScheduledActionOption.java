/*
 * Checks that CommandScheduledActionOption with a command set gives an equal but separate object
 * in three ways: through copy, through the constructor that takes a stored options string, and
 * through ScheduledActionOptionFactory. Each test depends on equals comparing the command and
 * session name.
 */
package com.ibm.csm.common.schedule;

import org.junit.Assert;
import org.junit.Test;

public class TestCommandScheduledActionOption {

	@Test
	//Copy
	public void testCopy() {
		CommandScheduledActionOption option = new  CommandScheduledActionOption("Session");

		option.setCommand("Suspend");
		CommandScheduledActionOption copy = option.copy();

		// The assertEquals call checks that the values match, and the identity check below checks
		// that copy made a new instance.
		Assert.assertEquals(copy, option);
		Assert.assertFalse(copy == option);
	}

	@Test
	//Constructor
	public void testOptionConstruct() throws Exception {
		CommandScheduledActionOption option = new  CommandScheduledActionOption("Session");
		option.setCommand("Suspend");
		// Passing getOptionsForDB back into the constructor checks that the write and read formats
		// agree.
		CommandScheduledActionOption copy = new  CommandScheduledActionOption("Session", option.getOptionsForDB());

		Assert.assertEquals(copy, option);
		Assert.assertFalse(copy == option);
	}

	@Test
	//Via factory
	public void testOptionFactory() throws Exception {
		CommandScheduledActionOption option = new  CommandScheduledActionOption("Session");
		option.setCommand("Suspend");
        // The factory is asked for this class by its type string, so the string must match the one
        // it maps to CommandScheduledActionOption.
        ScheduledActionOption copy = ScheduledActionOptionFactory.createActionOption("Command Scheduled Action Option", option.getSessionName(), option.getOptionsForDB());
		Assert.assertEquals(copy, option);
		Assert.assertFalse(copy == option);
	}

	
}
