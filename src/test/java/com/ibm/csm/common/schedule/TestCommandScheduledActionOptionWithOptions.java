/*
 * Stores a CommandScheduledActionOptionWithOptions carrying a SnapshotRetentionOption of 14 as its
 * type, session name and database options text. It then rebuilds it through
 * ScheduledActionOptionFactory and checks that the copy equals the original and keeps the
 * retention period.
 */
package com.ibm.csm.common.schedule;

import com.ibm.csm.common.options.SnapshotRetentionOption;

import org.junit.Assert;
import org.junit.Test;

public class TestCommandScheduledActionOptionWithOptions {

	@Test
	public void testSnapshotRetentionRoundTrip() {
		// Stored as (type, JSON) and rebuilt through the factory, the option comes back too
		CommandScheduledActionOptionWithOptions option = new CommandScheduledActionOptionWithOptions("Session");
		option.setCommand("Create Snapshot");
		option.setOptions(new SnapshotRetentionOption(14));

		// Only the three stored values are passed, so the options must be recovered from the
		// getOptionsForDB text.
		CommandScheduledActionOptionWithOptions copy = (CommandScheduledActionOptionWithOptions) ScheduledActionOptionFactory
				.createActionOption(option.getType(), option.getSessionName(), option.getOptionsForDB());

		Assert.assertEquals(option, copy);
		Assert.assertEquals(14, ((SnapshotRetentionOption) copy.getOptions()).getRetentionPeriod());
	}
}
