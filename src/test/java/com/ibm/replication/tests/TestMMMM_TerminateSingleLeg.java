/*
 * Terminates one leg of a started session at a time, with production at each of the three sites,
 * and checks the resulting session and per-leg pair states. The session state follows the leg that
 * remains. Terminating the suspended leg gives Prepared, and terminating the running leg leaves
 * Suspended. No copy set is added and setUp is not overridden, so the tests rely on the inherited
 * setup.
 */
package com.ibm.replication.tests;

import org.junit.Test;

public class TestMMMM_TerminateSingleLeg extends IntegrationTest {
	@Test()
	public void test_termH1H2ThenOtherLeg() throws Exception {
		//start/prepared, term a leg, then other leg, then 'session'
		run("Start");
		waitFor("Prepared");
		// After one leg is terminated, neither single-leg terminate is offered; only the
		// session-wide Terminate is, and it returns the session to Defined.
		run("TerminateH1H2");
		check("Prepared");
		cmdNotAvailable("TerminateH1H3");
		cmdNotAvailable("TerminateH1H2");
		run("Terminate");
		check("Defined");
	}
	
	@Test
	public void test_term() throws Exception {
		// Same steps as test_termH1H2ThenOtherLeg.
		run("Start");
		waitFor("Prepared");
		run("TerminateH1H2");
		check("Prepared");
		cmdNotAvailable("TerminateH1H3");
		cmdNotAvailable("TerminateH1H2");
		run("Terminate");
		check("Defined");
	}	
	
	@Test
	public void test_suspendedPartialH1() throws Exception {
		//suspended on the leg that got termed and another leg
		run("Start");
		waitFor("Prepared");
		run("SuspendH1H2");
		check("Suspended (Partial)");
		// Terminating the suspended leg leaves H1-H3 Prepared, so the session reports Prepared.
		run("TerminateH1H2");
		waitFor("Prepared");
		checkPairs("H1-H2", "Defined");
		checkPairs("H1-H3", "Prepared");
		
		run("Start H1->H2");
		waitFor("Prepared");
		run("SuspendH1H2");
		check("Suspended (Partial)");
		// This time the still-running H1-H3 leg is terminated, so the session follows the
		// suspended H1-H2 leg. Restarting H1->H3 alone then gives Suspended (Partial).
		run("TerminateH1H3");
		waitFor("Suspended");
		checkPairs("H1-H2", "Suspended");
		checkPairs("H1-H3", "Defined");
		run("Start H1->H3");
		check("Suspended (Partial)");
		
		// suspend on the leg that didn't get termed and term leg
		run("Start H1->H2");
		waitFor("Prepared");
		run("SuspendH1H3");
		check("Suspended (Partial)");
		run("TerminateH1H2");
		waitFor("Suspended");
		checkPairs("H1-H2", "Defined");
		checkPairs("H1-H3", "Suspended");
		
		// A full Start brings back the terminated H1-H2 leg as well, before the last case
		// terminates the suspended H1-H3.
		run("Start");
		waitFor("Prepared");
		run("SuspendH1H3");
		check("Suspended (Partial)");
		run("TerminateH1H3");
		waitFor("Prepared");
		checkPairs("H1-H2", "Prepared");
		checkPairs("H1-H3", "Defined");
	}
	
    @Test
    public void test_suspendedPartialH2() throws Exception {
    	// Same four cases with production at site 2. The legs run H2->H1 and H2->H3, but the
    	// terminate command still names the first pair H1H2.
    	run("Set Production to Site 2");
    	run("Start");
    	waitFor("Prepared");
    	run("SuspendH2H1");
    	check("Suspended (Partial)");
		run("TerminateH1H2");
		waitFor("Prepared");
		checkPairs("H1-H2", "Defined");
		checkPairs("H2-H3", "Prepared");
    	
		run("Start H2->H1");
		waitFor("Prepared");
		run("SuspendH2H1");
		check("Suspended (Partial)");
		run("TerminateH2H3");
		waitFor("Suspended");
		checkPairs("H1-H2", "Suspended");
		checkPairs("H2-H3", "Defined");
		run("Start H2->H3");
		check("Suspended (Partial)");
		
		// suspend on the leg that didn't get termed and term leg
		run("Start H2->H1");
		waitFor("Prepared");
		run("SuspendH2H3");
		check("Suspended (Partial)");
		run("TerminateH1H2");
		waitFor("Suspended");
		checkPairs("H1-H2", "Defined");
		checkPairs("H2-H3", "Suspended");
    	
		run("Start");
		waitFor("Prepared");
		run("SuspendH2H3");
		check("Suspended (Partial)");
		run("TerminateH2H3");
		waitFor("Prepared");
		checkPairs("H1-H2", "Prepared");
		checkPairs("H2-H3", "Defined");
    }
	
    @Test
    public void test_suspendedPartialH3() throws Exception {
    	// Same four cases from site 3; the terminate commands name the pairs H1H3 and H2H3.
    	run("Set Production to Site 3");
    	run("Start");
    	waitFor("Prepared");
    	run("SuspendH3H1");
    	check("Suspended (Partial)");
		run("TerminateH1H3");
		waitFor("Prepared");
		checkPairs("H1-H3", "Defined");
		checkPairs("H2-H3", "Prepared");
    	
		run("Start H3->H1");
		waitFor("Prepared");
		run("SuspendH3H2");
		check("Suspended (Partial)");
		run("TerminateH1H3");
		waitFor("Suspended");
		checkPairs("H1-H3", "Defined");
		checkPairs("H2-H3", "Suspended");
		run("Start H3->H1");
		check("Suspended (Partial)");
		
		// suspend on the leg that didn't get termed and term leg
		run("Start H3->H2");
		waitFor("Prepared");
		run("SuspendH3H1");
		check("Suspended (Partial)");
		run("TerminateH2H3");
		waitFor("Suspended");
		checkPairs("H1-H3", "Suspended");
		checkPairs("H2-H3", "Defined");
    	
		run("Start");
		waitFor("Prepared");
		run("SuspendH3H2");
		check("Suspended (Partial)");
		run("TerminateH2H3");
		waitFor("Prepared");
		checkPairs("H1-H3", "Prepared");
		checkPairs("H2-H3", "Defined");
    }
	
	@Test
	public void test_suspendedPartialH1_TA() throws Exception{
		run("Start");
		waitFor("Prepared");
		run("Suspend");
		check("Suspended");
		// FailoverH2 on a suspended session puts H1-H2 at Target Available. Terminating that leg
		// sets it to Defined while H1-H3 and the session stay Suspended.
		run("FailoverH2");
		checkPairs("H1-H2", "Target Available");
		check("Suspended");
		run("TerminateH1H2");
		checkPairs("H1-H2", "Defined");
		checkPairs("H1-H3", "Suspended");
		check("Suspended");
	}
}
