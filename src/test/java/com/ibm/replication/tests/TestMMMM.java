/*
 * JUnit tests that drive the existing session mmmm on a live server through sequences of named
 * commands: starts in given directions, suspends, recovers, and confirming or setting the
 * production site. After the steps, each test asserts the resulting session state. Each command
 * must succeed unless marked to fail. check asserts the state at once, while waitFor polls every 2
 * s until the state appears. setUp opens a fresh connection per test. tearDown always runs
 * Terminate and moves production back to H1 when needed.
 */
package com.ibm.replication.tests;

import com.ibm.csm.client.CSMClient;
import com.ibm.csm.common.CSMException;
import com.ibm.csm.common.iface.SessionMgrInterface;
import com.ibm.csm.common.results.RMCmdResult;
import com.ibm.csm.common.results.query.SessionInfo;
import com.ibm.replication.j2rest.integration.Config;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Zero copy sets
 *
 */

public class TestMMMM {
	
	/**
	 * These fields are static yet recreated in every setUp; tearDown shuts the client down and
	 * clears smi.
	 */
	private static CSMClient client;
	private static SessionMgrInterface smi;

	@BeforeClass
	public static void setUpBeforeClass() throws Exception {
	    Config.classSetup();
	}

	@AfterClass
	public static void tearDownAfterClass() throws Exception {
	    Config.classTearDown();
	}

	private String sessionName = "mmmm";
	
	@Before
	public void setUp() throws Exception {
		client = new CSMClient(Config.getHost(), Config.getUser(), Config.getPassword(), true);
		smi = client.getSessionMgr();
	}
	
	@After
	public void tearDown() throws Exception {
		
		// Terminate runs with no state check and must succeed, so every test has to leave the
		// session where Terminate is accepted.
		run("Terminate");
		if (!isSite("H1")) {
			run("Set Production to Site 1");
		}
		client.shutdown();
		Assert.assertFalse(client.isConnEstablished());
		smi = null;
	}

	/**
	 * After recovering to site 2 it starts again from there, then shows that a suspend and start
	 * cycle returns the session to Prepared.
	 */
	@Test
	public void test_() throws Exception {
		run("Start");
		waitFor("Prepared");
		
		run("Suspend");
		run("RecoverH2");
		
		run("Confirm Production at Site 2");
		run("Start");
		waitFor("Prepared");
		
		run("Suspend");
		check("Suspended");
		
		run("Start");
		waitFor("Prepared");
	}

	/**
	 * check runs straight after the H2->H3 start with no wait, so it asserts the state the session
	 * reports at once.
	 */
	@Test
	public void test_singleLegStart12Recover2Start23() throws Exception {
		run("Start H1->H2");
		waitFor("Prepared");
		
		run("SuspendH1H2");
		
		run("RecoverH2");
		run("Confirm Production at Site 2");
		run("Start H2->H3");
		
		check("Suspended (Partial)");
	}

	/**
	 * No wait follows StartGC H1->H2; the suspend is issued at once, and waitFor then blocks until
	 * Suspended.
	 */
	@Test
	public void test_singleLegGCSuspendReverseAsGC() throws Exception {
		run("StartGC H1->H2");
		
		run("SuspendH1H2");
		waitFor("Suspended");
		run("RecoverH2");
		
		run("Confirm Production at Site 2");
		run("StartGC H2->H1");
		
		check("Preparing");
	}

	@Test
	public void test_singleLegMMSuspendReverseAsGC() throws Exception {
		run("Start H1->H2");
		waitFor("Prepared");
		
		run("SuspendH1H2");
		waitFor("Suspended");
		
		run("RecoverH2");
		run("Confirm Production at Site 2");
		run("StartGC H2->H1");
		
		check("Preparing");
	}

	@Test
	public void test_H1_G12UR2G21G23() throws Exception {
		run("StartGC H1->H2");
		run("SuspendH1H2");
		waitFor("Suspended");
		
		run("RecoverH2");
		run("Confirm Production at Site 2");
		run("StartGC H2->H1");
		check("Preparing");

		run("StartGC H2->H3");
		
		check("Preparing");
	}

	/**
	 * Starting only H2->H3 after recovery must give Suspended (Partial); the later H2->H1 start
	 * must then give Preparing.
	 */
	@Test
	public void test_H1_G12UR2G23G21() throws Exception {
		run("StartGC H1->H2");
		run("SuspendH1H2");
		waitFor("Suspended");
		
		run("RecoverH2");
		run("Confirm Production at Site 2");
		run("StartGC H2->H3");
		check("Suspended (Partial)");

		run("StartGC H2->H1");
		
		check("Preparing");
	}

	/**
	 * Begins by setting production to site 2, so the flow runs from H2 toward H1 and then H3.
	 */
	@Test
	public void test_H2_G21UR1G12G13() throws Exception {
		run("Set Production to Site 2");
		run("StartGC H2->H1");
		run("SuspendH2H1");
		waitFor("Suspended");
		
		run("RecoverH1");
		run("Confirm Production at Site 1");
		run("StartGC H1->H2");
		check("Preparing");
		
		run("StartGC H1->H3");
		
		check("Preparing");
	}

	@Test
	public void test_h2_S23URH3S32S31() throws Exception {
		run("Set Production to Site 2");
		run("Start H2->H3");
		waitFor("Prepared");
		run("SuspendH2H3");
		
		run("RecoverH3");
		run("Confirm Production at Site 3");
		run("Start H3->H2");
		waitFor("Prepared");
		run("Start H3->H1");
		
		waitFor("Prepared");
	}

	@Test
	public void test_h3_S31URH1S13S12() throws Exception {
		run("Set Production to Site 3");
		run("Start H3->H1");
		waitFor("Prepared");
		run("SuspendH3H1");
		
		run("RecoverH1");
		run("Confirm Production at Site 1");
		run("Start H1->H3");
		waitFor("Prepared");
		run("Start H1->H2");
		
		waitFor("Prepared");
	}

	@Test
	public void test_S12URH2S21S23() throws Exception {
		run("Start H1->H2");
		waitFor("Prepared");
		run("SuspendH1H2");
		
		run("RecoverH2");
		run("Confirm Production at Site 2");
		run("Start H2->H1");
		waitFor("Prepared");
		run("Start H2->H3");
		
		waitFor("Prepared");
	}

	@Test
	public void test_S13URH3S31S32() throws Exception {
		run("Start H1->H3");
		waitFor("Prepared");
		run("SuspendH1H3");
		
		run("RecoverH3");
		run("Confirm Production at Site 3");
		run("Start H3->H1");
		waitFor("Prepared");
		run("Start H3->H2");
		
		waitFor("Prepared");
	}

	@Test
	public void test_h3_S32URH2S23S21() throws Exception {
		run("Set Production to Site 3");
		run("Start H3->H2");
		waitFor("Prepared");
		run("SuspendH3H2");
		
		run("RecoverH2");
		run("Confirm Production at Site 2");
		run("Start H2->H3");
		waitFor("Prepared");
		run("Start H2->H1");
		
		waitFor("Prepared");
	}

	/**
	 * After recovery a plain StartGC with no direction is run, and the session must report
	 * Preparing straight away.
	 */
	@Test
	public void test_G12UR2G() throws Exception {
		run("StartGC H1->H2");
		run("SuspendH1H2");
		waitFor("Suspended");
		
		run("RecoverH2");
		run("Confirm Production at Site 2");
		run("StartGC");
			
		check("Preparing");
	}

	@Test
	public void test_h3_G32UR2G() throws Exception {
		run("Set Production to Site 3");
		run("StartGC H3->H2");
		run("SuspendH3H2");
		waitFor("Suspended");
		
		run("RecoverH2");
		run("Confirm Production at Site 2");
		run("StartGC");
			
		check("Preparing");
	}

	/**
	 * The waitFor call after a check of the same state returns on its first poll, two seconds
	 * later, if the session is still preparing.
	 */
	@Test
	public void test_h3_S32URH2S() throws Exception {
		run("Set Production to Site 3");
		run("Start H3->H2");
		waitFor("Prepared");
		run("SuspendH3H2");
		
		run("RecoverH2");
		run("Confirm Production at Site 2");
		run("Start");
			
		check("Preparing");
		waitFor("Preparing");
	}

	@Test
	public void test_S12URH2S() throws Exception {
		run("Start H1->H2");
		waitFor("Prepared");
		run("SuspendH1H2");
		waitFor("Suspended");
		
		run("RecoverH2");
		run("Confirm Production at Site 2");
		run("Start");
			
		check("Preparing");
		waitFor("Prepared");
	}

	/**
	 * Unlike test_S12URH2S, Start follows RecoverH2 with no Confirm Production step.
	 */
	@Test
	public void test_S12URH2_restartOfBothLegs() throws Exception {
		run("Start H1->H2");
		waitFor("Prepared");
		run("SuspendH1H2");
		waitFor("Suspended");
		
		run("RecoverH2");
		run("Start");
			
		check("Preparing");
		waitFor("Prepared");
	}

	@Test
	public void test_G13UR3G31G32() throws Exception {
		run("StartGC H1->H3");
		run("SuspendH1H3");
		waitFor("Suspended");
		
		run("RecoverH3");
		run("Confirm Production at Site 3");
		run("StartGC H3->H1");
		check("Preparing");

		run("StartGC H3->H2");
		
		check("Preparing");
	}

	/**
	 * RecoverH3 must fail, yet Confirm Production at Site 3 and both starts from H3 must still
	 * succeed.
	 */
	@Test
	public void test_RecoverFailsAndStartInOppositeDir() throws Exception {
		run("Set Production to Site 2");
		run("Start H2->H3");
		run("SuspendH2H3");
		
		run("RecoverH3", true);
		run("Confirm Production at Site 3");

		run("Start H3->H1");
		run("Start H3->H2");
		
		waitFor("Prepared");
	}

	
	
	/**
	 * The command is printed before it is sent. With expectFail true, failure is asserted instead
	 * of success.
	 */
	private void run(String cmd, boolean expectFail) throws CSMException {
		print("==> r: " + cmd);
		RMCmdResult result = smi.runCommand(sessionName, cmd);
		if (expectFail) {
			Assert.assertFalse(result.isSuccessful());
		}
		else {
			Assert.assertTrue(result.isSuccessful());
		}
	}
	
	private void run(String cmd) throws CSMException {
		run(cmd, false);
	}
	
	private void check(String state) throws CSMException {
		print("==> s: " + state);
		SessionInfo result = smi.getSessionInfo(sessionName);

		Assert.assertTrue(result.isSuccessful());
		Assert.assertEquals("FAILED: Session not in " + state, state, result.getState());
	}

	private boolean isSite(String site) throws CSMException {
		SessionInfo result = smi.getSessionInfo(sessionName);
		print("==> site is: " + result.getProductionRole() + " want " + site);
		
		return site.equalsIgnoreCase(result.getProductionRole());

	}

	/**
	 * Polls like the shared helper but sleeps 2 s between queries; the first query comes only
	 * after the first sleep.
	 */
	private void waitFor(String state) throws CSMException {
		print("==> wait for: " + state 	);
		SessionInfo result;
		String currentState = "";
		
		while (!state.equals(currentState)) {
			
			try {
				Thread.sleep(2000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			
			result = smi.getSessionInfo(sessionName);
			Assert.assertTrue(result.isSuccessful());
			currentState = result.getState();
			print("    state now: " + currentState);
		}
	
		
	}
	
	/**
	 * delay(4) sleeps 4000 ms; an interruption prints the trace and returns early.
	 */
	private void delay(int seconds) {
		
		try {
			Thread.sleep(seconds * 1000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	private void print(String text) {
		System.out.println(text);
	}
	
}
