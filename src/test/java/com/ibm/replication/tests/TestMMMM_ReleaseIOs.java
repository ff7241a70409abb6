/*
 * Checks when Release I/O is offered: not after suspending StartGC runs or suspending a single
 * leg, but offered after suspending a Start run that reached Prepared.
 */
package com.ibm.replication.tests;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class TestMMMM_ReleaseIOs extends IntegrationTest {
	
	@Override
	@Before
	public void setUp() throws Exception {
		// Only the base setup runs here; there is no clean, createSession or addCopySet before the
		// commands.
		super.setUp();	
	}

	@Override
	@After
	public void tearDown() throws Exception {
	}
	
	@Test
	public void test_() throws Exception {
		run("StartGC");
		waitFor("Preparing");
		delay(5);
		run("Suspend");
		waitFor("Suspended");
		cmdNotAvailable("Release I/O");
		run("Start");
		waitFor("Prepared");
		run("Suspend");
		cmdAvailable("Release I/O");
		run("StartGC");
		delay(5);
		run("SuspendH1H2");
		waitFor("Suspended (Partial)");
		cmdNotAvailable("Release I/O");	
		run("SuspendH1H3");
		waitFor("Suspended");
		cmdNotAvailable("Release I/O");	
	}
}
