/*
 * Starts one copy set and expects the H2-H3 pairs to show Target Available right after Start,
 * before waiting for Prepared.
 */
package com.ibm.replication.tests;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class TestMMMM_Starts extends IntegrationTest {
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
	public void test_basicStart() throws Exception {
		addCopySet(cpOne);
        run("Start");
        checkPairs("H2-H3", "Target Available");
        waitFor("Prepared");
    }

}
