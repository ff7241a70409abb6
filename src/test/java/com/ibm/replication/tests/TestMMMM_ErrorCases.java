/*
 * Starts one copy set, waits for Prepared, suspends only H1-H2, then adds a second copy set and
 * ends with sessionStatus rather than a state check.
 */
package com.ibm.replication.tests;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class TestMMMM_ErrorCases extends IntegrationTest {
	@Override
	@Before
	public void setUp() throws Exception {
		super.setUp();
		super.clean();
		super.createSession();
	}
	
	@Override
	@After
	public void tearDown() throws Exception {

	}
	
	@Test
	public void test_() throws Exception {
		
		addCopySet(cpOne);
		run("Start");
		waitFor("Prepared");
		run("SuspendH1H2");
		
		addCopySet(cpTwo);
		
		sessionStatus();
	}
}
