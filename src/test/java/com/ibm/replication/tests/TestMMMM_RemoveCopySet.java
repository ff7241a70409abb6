/*
 * Adds and removes copy sets on a session in many states: one leg started with Start or StartGC,
 * suspended or partially suspended, recovered with or without a confirm, Prepared or Preparing.
 * Assertions cover session state, per-role pair states, copy set counts, pair errors and leg
 * direction. setUp gives every test a freshly cleaned and created session.
 */
package com.ibm.replication.tests;

import com.ibm.csm.common.results.CmdResult;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class TestMMMM_RemoveCopySet extends IntegrationTest {
    @Override
    @Before
    public void setUp() throws Exception {
        super.setUp();
        super.clean();
        super.createSession();
    }
    
    /**
     * The empty override means the base class tearDown does not run after these tests.
     */
    @Override
    @After
    public void tearDown() throws Exception {

    }  
    
    @Test
    public void test1() throws Exception {
        // Registers messages under one id with differing arguments; with no assertion, the test
        // fails only if a call throws.
        addMessage(new CmdResult("IWNR2108E", "ds8000_f20msg", "x", "y", "z", "00000F20", "z23"));

        addMessage(new CmdResult("IWNR2108E", "only_oldSVCs", "CMMVC6057E"));
        addMessage(new CmdResult("IWNR2108E", "newerSVCmsg", "CMMVC4172W"));
        addMessage(new CmdResult("IWNR2108E", "allSVCFlavors", "CMMVC5000I"));

        // V7000 Unified message
        addMessage(new CmdResult("IWNR2108E", "v7000unified", "EFS00019FW"));
    }    
    
    @Test()
    public void test_x() throws Exception {
    	addCopySet(cpOne);
    	run("Start");
    	waitFor("Prepared");
    	run("Suspend");
    	// Starting only H1->H2 after adding cpTwo is expected to raise an H2-H3 pair error, and
    	// starting H1->H3 is expected to leave none.
    	addCopySet(cpTwo);
    	run("Start H1->H2");
    	errorsOnPairsInSequence("H2-H3", 1); 
    	run("Start H1->H3");
    	noErrorsOnPairsInSequence("H2-H3");
    }
        
    @Test
    public void test_OneLegMMOneGCAddCopySet() throws Exception {
        addCopySet(cpOne);
        run("Start H1->H2");
        waitFor("Prepared");
        run("StartGC H1->H3");
        
        addCopySet(cpTwo);
    	// With H1->H2 Prepared and H1->H3 under StartGC, the H1-H3 pairs are expected Preparing
    	// and the H2-H3 pairs Target Available.
    	checkPairs("H1-H3", "Preparing");
        checkPairs("H2-H3", "Target Available");          
        noErrorsOnPairsInSequence("H2-H3");        
        check("Preparing");
    }
    
    @Test
    public void test_singleLegAdd() throws Exception {
        addCopySet(cpOne);
        run("Start H1->H2");
        addCopySet(cpTwo);
        // cpTwo is added before the started leg reaches Prepared, yet the unstarted H1-H3 pairs
        // and the H2-H3 pairs stay Defined without errors.
        checkPairs("H1-H3", "Defined");
        noErrorsOnPairsInSequence("H1-H3"); 

    	checkPairs("H2-H3", "Defined");            	
        noErrorsOnPairsInSequence("H2-H3");     
        waitFor("Prepared");
    }

    @Test
    public void test_singleLegAddGC() throws Exception {
        addCopySet(cpOne);
        run("StartGC H1->H2");
        addCopySet(cpTwo);
        
        // StartGC gets delay(10) instead of a waitFor before the session is checked as Preparing.
        delay(10);
        check("Preparing");
        checkPairs("H1-H3", "Defined");
        noErrorsOnPairsInSequence("H1-H3"); 

    	checkPairs("H2-H3", "Defined");            	
        noErrorsOnPairsInSequence("H2-H3");     
    }
    
    @Test
    public void test_singleLegPrepared() throws Exception {
        addCopySet(cpOne);
        // Only H1->H3 is started, so after the add H1-H2 stays Defined while H1-H3 is Prepared.
        run("Start H1->H3");
        waitFor("Prepared");
        addCopySet(cpTwo);
        waitFor("Prepared");
        checkPairs("H1-H3", "Prepared");
        checkPairs("H1-H2", "Defined");
        noErrorsOnPairsInSequence("H1-H3"); 

    	checkPairs("H2-H3", "Defined");            	
        noErrorsOnPairsInSequence("H2-H3");     
        waitFor("Prepared");
    }
    
    @Test
    public void test_oneLegActiveThenSuspendedThenAdd() throws Exception {
    	addCopySet(cpOne);
    	run("Start H1->H2");
    	waitFor("Prepared");
    	run("SuspendH1H2");
    	// Adding to a session whose only started leg is suspended keeps it Suspended, with the
    	// other pairs Defined.
    	addCopySet(cpTwo);
    	check("Suspended");

        checkPairs("H1-H3", "Defined");
    	checkPairs("H2-H3", "Defined");            	
        noErrorsOnPairsInSequence("H2-H3");
    }
    
    @Test
    public void test_AddCopySetInTheRigtMode() throws Exception { 
    	addCopySet(cpOne);
    	// H1->H2 runs StartGC and is switched to Start after cpTwo is added. A third copy set
    	// added in that mode must give error-free Target Available H2-H3 pairs.
    	run("StartGC H1->H2");
    	run("Start H1->H3");
    	addCopySet(cpTwo);
    	run("Start H1->H2");
    	waitFor("Prepared");
        addCopySet(otherCpSets[0]);
       	waitFor("Prepared");
    	checkPairs("H2-H3", "Target Available");
    	noErrorsOnPairsInSequence("H2-H3");
    }
    
    @Test
    public void test_addCpSetAfterChangingH1H2FromGCtoMM() throws Exception {
    	addCopySet(cpOne);
    	run("StartGC H1->H2");
    	run("Start H1->H3");
    	run("Start H1->H2");
    	addCopySet(cpTwo);
    	// Here the switch to Start happens before cpTwo is added.
    	this.checkCopySetCount(2);
    	waitFor("Prepared");
    	checkPairs("H2-H3", "Target Available");
    	noErrorsOnPairsInSequence("H2-H3");
    }
    
    @Test
    public void test_addCpSetAfterChangingOneLegFromGCtoMMAndSuspending() throws Exception {
    	addCopySet(cpOne);
    	run("Start H1->H2");
    	run("StartGC H1->H3");
    	run("SuspendH1H3");
    	waitFor("Suspended (Partial)");
    	addCopySet(cpTwo);
    	check("Suspended (Partial)");
       	// cpTwo was added in Suspended (Partial) with the StartGC leg suspended; a full Start must
       	// then bring H2-H3 to Target Available without errors.
       	run("Start");
    	noErrorsOnPairsInSequence("H2-H3");
    	checkPairs("H2-H3", "Target Available");
    	waitFor("Prepared");
    }

    @Test
    public void test_addCpSetAfterChangingOneLegFromGCtoMMAndSuspendingFromH2() throws Exception {
    	// The same partial-suspend add with production at site 2, so both legs start from H2.
    	run("Set Production to Site 2");
    	addCopySet(cpOne);
    	run("Start H2->H1");
    	run("StartGC H2->H3");
    	run("SuspendH2H3");
    	waitFor("Suspended (Partial)");
    	addCopySet(cpTwo);
    	check("Suspended (Partial)");
    }
    
    @Test
    public void test_removeSecondCpSetWhileDefined() throws Exception {
    	addCopySet(cpOne);
    	addCopySet(cpTwo);
    	this.checkCopySetCount(2);
    	// Only the absence of H2-H3 errors is checked after removing cpTwo before any start.
    	removeCopySet(cpTwoId);
    	noErrorsOnPairsInSequence("H2-H3");
    }
    
    @Test
    public void test_removeWhilePrepared() throws Exception {
    	addCopySet(cpOne);
    	this.checkCopySetCount(1);
    	run("Start");
    	waitFor("Prepared");
    	// Removing the last copy set while Prepared takes the session back to Defined.
    	removeCopySet(cpOneId);
    	check("Defined");
    	checkCopySetCount(0);
    }
    
    @Test
    public void test_removeWhileTA_NoConfirm() throws Exception {
    	addCopySet(cpOne);
    	run("Start");
    	waitFor("Prepared");
    	run("Suspend");
    	check("Suspended");
    	run("RecoverH2");
    	removeCopySet(cpOneId);
    	check("Defined");
    	checkCopySetCount(0);
    	// Without a confirm, removing the last copy set after RecoverH2 leaves production at H1,
    	// with checkDirection given true for both H1 legs.
    	this.checkSite("H1");
    	this.checkDirection("H1-H2", true);
    	this.checkDirection("H1-H3", true);
    }
	
    @Test
    public void test_removeWhileTA_Confirm() throws Exception {
    	addCopySet(cpOne);
    	run("Start");
    	waitFor("Prepared");
    	run("Suspend");
    	check("Suspended");
    	run("RecoverH2");
    	run("Confirm Production at Site 2");
    	removeCopySet(cpOneId);
    	check("Defined");
    	checkCopySetCount(0);
    	// Once site 2 is confirmed, removal leaves production at H2, and the commands to move to
    	// site 2 or confirm site 1 are no longer offered.
    	this.checkSite("H2");
    	this.checkDirection("H1-H2", false);
    	this.checkDirection("H2-H3", true);
    	cmdNotAvailable("Set Production to Site 2");
    	cmdNotAvailable("Confirm Production at Site 1");
    }
    
    @Test
    public void test_startH2_removeWhileTA_NoConfirm() throws Exception {
    	addCopySet(cpOne);
    	run("Set Production to Site 2");
    	run("Start");
    	waitFor("Prepared");
    	run("Suspend");
    	check("Suspended");
    	run("RecoverH3");
    	removeCopySet(cpOneId);
    	check("Defined");
    	checkCopySetCount(0);
    	// Production started at site 2, and the unconfirmed RecoverH3 leaves it there after
    	// removal.
    	this.checkSite("H2");
    	this.checkDirection("H1-H2", false);
    	this.checkDirection("H2-H3", true);
    }
    
    @Test 
    public void test_startH2_removeWhileTA_Confirm() throws Exception {
    	addCopySet(cpOne);
    	run("Set Production to Site 2");
    	run("Start");
    	waitFor("Prepared");
    	run("Suspend");
    	check("Suspended");
    	run("RecoverH3");
    	run("Confirm Production at Site 3");
    	removeCopySet(cpOneId);
    	check("Defined");
    	checkCopySetCount(0);
    	// Confirming site 3 before removal moves production to H3, with false given for both legs
    	// into H3.
    	this.checkSite("H3");
    	this.checkDirection("H1-H3", false);
    	this.checkDirection("H2-H3", false);
    }

    @Test
    public void test_removeNotLastWhilePrepared() throws Exception {
    	addCopySet(cpOne, cpTwo);
    	run("Start");
    	waitFor("Prepared");
    	// Removing one of two copy sets keeps the session Prepared, with true directions on both
    	// legs.
    	removeCopySet(cpTwoId);
    	checkCopySetCount(1);
    	check("Prepared");
        this.checkDirection("H1-H2", true);
        this.checkDirection("H1-H3", true);
    	run("Terminate");
    }
    
    @Test
    public void test_removeWhileSuspendedPartial() throws Exception {
    	addCopySet(cpOne, cpTwo);
    	run("Start");
    	waitFor("Prepared");
    	run("SuspendH1H2");
    	check("Suspended (Partial)");
        // The session keeps Suspended (Partial) while a copy set remains and becomes Defined only
        // once none do.
        removeCopySet(cpTwoId);
        checkCopySetCount(1);
        check("Suspended (Partial)");
    	removeCopySet(cpOneId);
    	checkCopySetCount(0);
    	check("Defined");
    }
    
    @Test
    public void test_startGCAndRemove() throws Exception {
    	addCopySet(cpOne, cpTwo);
    	run("StartGC");
    	waitFor("Preparing");
    	// The same one-at-a-time removal while Preparing under StartGC.
    	removeCopySet(cpTwoId);
    	checkCopySetCount(1);
    	check("Preparing");
        removeCopySet(cpOneId);
        checkCopySetCount(0);
    	check("Defined");    	
    }
}
