/*
 * Cycles production through all three sites twice. Each round starts, waits for Prepared and
 * suspends, then recovers to the next host and confirms production there. The test ends back at
 * site 1.
 */
package com.ibm.replication.tests;

import org.junit.Before;
import org.junit.Test;

public class TestMMMM_Recovers extends IntegrationTest {
   @Override
    @Before
    public void setUp() throws Exception {
        super.setUp();
        super.clean();
        super.createSession();
        // The copy set is added in setUp, so the test body begins with cpOne already in the
        // session.
        addCopySet(cpOne);
    }

    @Test
    public void test_recoverLoop() throws Exception {
    	run("Start");
    	waitFor("Prepared");
    	run("Suspend");
    	check("Suspended");
    	
    	// Each recover is confirmed before the next Start, so the following round begins from the
    	// newly confirmed site.
    	run("RecoverH2");
    	run("Confirm Production at Site 2");
    	run("Start");
    	waitFor("Prepared");
    	run("Suspend");
    	check("Suspended");
    	
    	run("RecoverH3");
    	run("Confirm Production at Site 3");
    	run("Start");
    	waitFor("Prepared");
    	run("Suspend");
    	check("Suspended");
    	
    	run("RecoverH1");
    	run("Confirm Production at Site 1");
    	run("Start");
    	waitFor("Prepared");
    	run("Suspend");
    	check("Suspended");
    	
    	run("RecoverH2");
    	run("Confirm Production at Site 2");
    	run("Start");
    	waitFor("Prepared");
    	run("Suspend");
    	check("Suspended");
    	
    	run("RecoverH3");
    	run("Confirm Production at Site 3");
    	run("Start");
    	waitFor("Prepared");
    	run("Suspend");
    	check("Suspended");
    	
    	run("RecoverH1");
    	run("Confirm Production at Site 1");
    }
}
