package com.ibm.replication.tests;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

//This test shows that a single leg recovery can be done partially but the session 
//must be suspended once you recover a leg to change back to the other legs. Or you will wind up
//in partial suspended status.
public class TestMMMM_RecoverSingleLeg extends IntegrationTest {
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
		waitFor("Suspended (Partial)");
		// After failover to H2 the session stays Suspended (Partial) until H1-H3 is suspended as
		// well.
		run("FailoverH2");
		check("Suspended (Partial)");
		run("SuspendH1H3");
		waitFor("Suspended");
		run("RecoverH2");
		check("Target Available");
		// Recovering one leg and restarting H1->H2 leaves the session Suspended (Partial), not
		// Prepared.
		run("Start H1->H2");
		check("Suspended (Partial)");		
	}
}
