/*
 * Gives JUnit tests helpers that drive one replication session, named mmmm, on a live server
 * through the session manager of a CSMClient. setUp opens a new connection for each test and
 * builds ten copy sets of three volumes each. tearDown terminates the session, returns production
 * to H1 and closes the connection. Helpers send commands by name through run, then assert on
 * session state, production site, pair states and errors, copy set counts, sequence direction and
 * available commands. waitFor polls until a state is reached, and class-level setup and teardown
 * are delegated to Config.
 */
package com.ibm.replication.tests;

import com.ibm.csm.client.CSMClient;
import com.ibm.csm.common.CSMException;
import com.ibm.csm.common.CopySet;
import com.ibm.csm.common.Element;
import com.ibm.csm.common.Pair;
import com.ibm.csm.common.iface.SessionMgrInterface;
import com.ibm.csm.common.options.FreezePolicyOption;
import com.ibm.csm.common.options.Options;
import com.ibm.csm.common.policy.status.StatusMessage;
import com.ibm.csm.common.results.CmdResult;
import com.ibm.csm.common.results.RMCmdResult;
import com.ibm.csm.common.results.query.AvailableCmds;
import com.ibm.csm.common.results.query.CopysetInfo;
import com.ibm.csm.common.results.query.PairInfo;
import com.ibm.csm.common.results.query.SequenceInfo;
import com.ibm.csm.common.results.query.SessionInfo;
import com.ibm.csm.common.results.query.SessionList;
import com.ibm.csm.common.results.query.SessionOverview;
import com.ibm.replication.j2rest.integration.Config;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.Before;
import org.junit.BeforeClass;

public class IntegrationTest {

	/**
	 * These fields are static but replaced in every setUp and shut down in every tearDown, so each
	 * test gets a fresh connection; smi is cleared after each test.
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

	/**
	 * Every helper acts on this one session name, so all tests share the same server session.
	 */
	private String sessionName = "mmmm";
	
	protected CopySet cpOne;
	/**
	 * Same value as cpSetIDs[0] built in setUp; cpTwoId likewise matches cpSetIDs[1].
	 */
	protected String cpOneId = "DS8000:2107.03611:VOL:4000";
	
	protected CopySet cpTwo;
	protected String cpTwoId = "DS8000:2107.03611:VOL:4001";
	
	private static final int CP_SET_COUNT = 10;
	protected CopySet[] cpSets;
	protected String[] cpSetIDs;
	
	/**
	 * Holds cpSets[2] through cpSets[9]. Its fixed length of 8 equals CP_SET_COUNT minus the first
	 * two sets, so raising CP_SET_COUNT would overflow it in setUp.
	 */
	protected CopySet[] otherCpSets;
	
	@Before
	public void setUp() throws Exception {
			client = new CSMClient(Config.getHost(), Config.getUser(), Config.getPassword(), true);
			smi = client.getSessionMgr();
			cpSets = new CopySet[CP_SET_COUNT];
			cpSetIDs = new String[CP_SET_COUNT];
			otherCpSets = new CopySet[8];
			
			// Set i gets three volumes whose last digit is i; for i = 3 they are VOL:4003,
			// VOL:4103 and VOL:4203, and its ID is the first of these. Appending i as text keeps
			// volume numbers at four digits only while i stays below 10.
			for (int i=0; i<CP_SET_COUNT; i++ ) {
				cpSets[i]=new CopySet();
				cpSets[i].addElement(new Element("DS8000:2107.03611:VOL:400" + i));
				cpSets[i].addElement(new Element("DS8000:2107.03611:VOL:410" + i));
				cpSets[i].addElement(new Element("DS8000:2107.03611:VOL:420" + i));
				cpSetIDs[i]="DS8000:2107.03611:VOL:400" + i;
				
				if (i >= 2) { // All copy sets after the first two
					otherCpSets[i-2] = cpSets[i];
				}
			}
			
			// cpOne and cpTwo refer to the same objects as the first two array entries, so a
			// change made through either name shows in cpSets.
			cpOne = cpSets[0];
			cpTwo = cpSets[1];
	}
	
	@After
	public void tearDown() throws Exception {
		// Terminate is skipped when the session already reports Defined; otherwise run asserts
		// that it succeeds.
		if (!isState("Defined")) {
			run("Terminate");
		}
		else {
			print("==> Already defined; not going to terminate");
		}
		
		// Production moves back to H1 only after the terminate step, and only when the session
		// still holds copy sets.
		if (!isSite("H1") && !isZeroCopySets()) {
			run("Set Production to Site 1");
		}
		client.shutdown();
		Assert.assertFalse(client.isConnEstablished());
		smi = null;
	}
	
	/**
	 * Returns at once if no session overview lists the name. Otherwise it terminates the session
	 * unless it is Defined, removes copy sets when any are listed, and destroys the session.
	 * removeCopySet is called with no IDs here, so destroyCopyset receives an empty array.
	 */
	public void clean() throws CSMException {
		if (!doesSessionExist()) {
			return; // Already cleaned up
		}
			
		if (!isState("Defined")) {
			run("Terminate");
		}
		else {
			print("==> Already defined; not going to terminate");
		}
		
		CopysetInfo csInfo = smi.getAllCopysets(sessionName);
		if (csInfo.getCopysets().length > 0) {
			removeCopySet();
		}
		smi.destroySession(sessionName);
	}

	public void setOption() throws CSMException {
		// Turns the freeze policy on for all three site pairs; the description argument is passed
		// as null.
		Options options[] = { new FreezePolicyOption("H1-H2", true), new FreezePolicyOption("H1-H3", true), new FreezePolicyOption("H2-H3", true) };
		RMCmdResult result = smi.setOptionsAndDescription(sessionName, null, options);
		Assert.assertTrue(result.isSuccessful());
	}
	
	public void createSession() throws CSMException {
		// Creates the session with type short name "MT_MM_MM" and an empty description; on the
		// stand-in, which holds no licence, behind the licence check.
		RMCmdResult result = Config.createSession(smi, sessionName, "MT_MM_MM", "");
				
		Assert.assertTrue(result.isSuccessful());
	}

	public void addCopySet(CopySet... copysets) throws CSMException {
		RMCmdResult result = smi.createCopyset(sessionName, copysets, null);
		print("==> add copy set: \t\t" + result.getMsgKey());
		
		Assert.assertTrue(result.isSuccessful());
	}

	public void removeCopySet(String... cpIds) throws CSMException {
		print("==> remove copy set: ");
		RMCmdResult result = smi.destroyCopyset(sessionName, cpIds, false);
		Assert.assertTrue(result.isSuccessful());
	}
	
	/**
	 * With expectFail true the command must report failure, and the test fails if it succeeds. The
	 * message key is printed before either assertion.
	 */
	public void run(String cmd, boolean expectFail) throws CSMException {
		RMCmdResult result = smi.runCommand(sessionName, cmd);
		print("==> r: " + cmd + "\t\t" + result.getMsgKey());
		if (expectFail) {
			Assert.assertFalse(result.isSuccessful());
		}
		else {
			Assert.assertTrue(result.isSuccessful());
		}
	}
	
	public void run(String cmd) throws CSMException {
		run(cmd, false);
	}
	
	public void check(String state) throws CSMException {
		print("==> s: " + state);
		SessionInfo result = smi.getSessionInfo(sessionName);

		Assert.assertTrue(result.isSuccessful());
		// The comparison is exact and case-sensitive, so "Suspended" does not match "Suspended
		// (Partial)".
		Assert.assertEquals("FAILED: Session not in " + state, state, result.getState());
	}

	
	public void checkPairs(String sequence, String state) throws CSMException {
		print("==> check pairs: " + sequence + " in " + state);

		PairInfo pi = smi.getPairInfo(sessionName, sequence);
		Pair[] pairs = pi.getPairs();
		// Fails when the sequence has no pairs, so an empty sequence cannot pass as all pairs
		// being in the state.
		Assert.assertTrue("No pairs returned", pairs.length>0);
		
		for (Pair p : pairs) {
			Assert.assertEquals(state, p.getState());
		}
		
	}
	
	public void sessionStatus() throws Exception {
		SessionInfo info=smi.getSessionInfo(sessionName);
		System.out.println(info.toString());
		for (StatusMessage sm: info.getStatusMessages()) {
			System.out.println(sm.getMsgKey());
		}
	}

	public void noErrorsOnPairsInSequence(String sequence) throws CSMException  {
		PairInfo pairInfo=smi.getPairInfo(sessionName, sequence);
		Assert.assertTrue(pairInfo.isSuccessful());
		for (Pair p: pairInfo.getPairs()) {
			Assert.assertTrue(p.getLastResult().isSuccessful());
		}
	}

	/**
	 * Counts the pairs whose last result is an error and requires an exact match; for example, 2
	 * errors among 5 pairs passes only with count = 2.
	 */
	public void errorsOnPairsInSequence(String sequence, int count) throws CSMException  {
		PairInfo pairInfo=smi.getPairInfo(sessionName, sequence);
		Assert.assertTrue(pairInfo.isSuccessful());
		int realCount = 0;
		for (Pair p: pairInfo.getPairs()) {
			if (p.getLastResult().isError()) {
				realCount++;
			}
		}
		Assert.assertEquals("Wrong number of errors", count, realCount);
	}

	public void checkCopySetCount(int count) throws CSMException {
		CopysetInfo csInfo = smi.getAllCopysets(sessionName);
		Assert.assertTrue(csInfo.isSuccessful());
	    Assert.assertEquals(count, csInfo.getCopysets().length);

	}

	public boolean isZeroCopySets() throws CSMException {
		CopysetInfo csInfo = smi.getAllCopysets(sessionName);
		Assert.assertTrue(csInfo.isSuccessful());
		return csInfo.getCopysets().length == 0;
	}
	
	public boolean isState(String state) throws CSMException {
		SessionInfo result = smi.getSessionInfo(sessionName);
		Assert.assertTrue(result.isSuccessful());
		
		return state.equals(result.getState());
	}

	public boolean doesSessionExist() throws CSMException {
		SessionList list = smi.getSessionOverviews();
		Assert.assertTrue(list.isSuccessful());
		
		for (SessionOverview so : list.getOverviews()) {
			if (sessionName.equals(so.getSession())) {
				return true;
			}
		}
		
		return false;
	}

	public void checkSite(String site) throws CSMException {
		Assert.assertTrue(isSite(site));
	}

	/**
	 * The production role is compared without regard to case, so "h1" matches "H1". The query's
	 * success is not asserted here.
	 */
	public boolean isSite(String site) throws CSMException {
		SessionInfo result = smi.getSessionInfo(sessionName);
		print("==> site is: " + result.getProductionRole() + " want " + site);

		return site.equalsIgnoreCase(result.getProductionRole());

	}

	public void checkDirection(String sequence, boolean direction) throws CSMException {
		SequenceInfo seqInfo = smi.getSequenceInfo(sessionName, sequence);
		Assert.assertTrue(seqInfo.isSuccessful());
		print("==> check seq dir is: " + seqInfo.getSeqDirection() + " want " + direction);
		Assert.assertEquals(direction, seqInfo.getSeqDirection());
	}

	public void cmdNotAvailable(String cmd) throws CSMException {
		AvailableCmds result = smi.getAvailableCommands(sessionName);
		print("==> check command not available: " + cmd);
		Assert.assertTrue(result.isSuccessful());

		Assert.assertFalse(result.containsCommand(cmd));
	}

	public void cmdAvailable(String cmd) throws CSMException {
		AvailableCmds result = smi.getAvailableCommands(sessionName);
		Assert.assertTrue(result.containsCommand(cmd));
	}


	
	/**
	 * Sleeps 3 s before each query, so it waits at least that long even when the session is
	 * already in the state. It keeps polling until the state string matches exactly; an
	 * interrupted sleep is printed and the loop goes on.
	 */
	public void waitFor(String state) throws CSMException {
		print("==> wait for: " + state 	);
		SessionInfo result;
		String currentState = "";
		
		while (!state.equals(currentState)) {
			
			try {
				Thread.sleep(3000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			
			result = smi.getSessionInfo(sessionName);
			Assert.assertTrue(result.isSuccessful());
			currentState = result.getState();
			print("    state now: " + currentState);
		}
	
		
	}

	public void addMessage(CmdResult input) throws CSMException {
		CmdResult result = smi.recordLogMessage(input);
		Assert.assertTrue(result.isSuccessful());
	}

	/**
	 * Seconds are turned into milliseconds in int arithmetic, so delay(5) sleeps 5000 ms. An
	 * interruption is printed and the method returns early.
	 */
	public void delay(int seconds) {
		print("Wait " + seconds + " seconds");
		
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
