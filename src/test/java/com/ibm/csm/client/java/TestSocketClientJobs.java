/*
 * Exercises the session manager's jobs through a shared CSMClient against an in-process StandIn
 * server. start adds one storage system to the server's model before the client connects, so the
 * volume ids copySet builds all resolve. The tests check login, reconnection after a restart, and
 * the session lifecycle. They also check copy sets with a CSV round trip, copy-rule-driven
 * commands and states, and that rules sent over the socket match the local ones. Each test uses
 * its own session name. Asynchronous state changes are read from blocking queues with bounded
 * waits.
 */
package com.ibm.csm.client.java;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ibm.csm.client.CSMClient;
import com.ibm.csm.client.CSMClientException;
import com.ibm.csm.client.CSMClientReconnectListener;
import com.ibm.csm.common.CopySet;
import com.ibm.csm.common.Element;
import com.ibm.csm.common.communication.SessionInfoEvent;
import com.ibm.csm.common.communication.SessionOverviewEvent;
import com.ibm.csm.common.csv.CSVCopySetExporter;
import com.ibm.csm.common.csv.CSVCopySetImporter;
import com.ibm.csm.common.iface.SessionMgrInterface;
import com.ibm.csm.common.policy.CopyRules;
import com.ibm.csm.common.results.RMCmdResult;
import com.ibm.csm.common.results.query.CopySetMatches;
import com.ibm.csm.common.results.query.SessionOverview;
import com.ibm.replication.rest.transforms.TCopyRules;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.StandIn;

/**
 * The socket client's session jobs, through CSMClient against the in-process stand-in server.
 */
public class TestSocketClientJobs {

	/**
	 * Prefix for volumes on the storage system added in start; copySet appends each volume number
	 * to it.
	 */
	private static final String VOL = "DS8000:2107.03611:VOL:";
	private static StandIn server;
	private static CSMClient client;
	private static SessionMgrInterface sm;

	@BeforeClass
	public static void start() throws Exception {
		server = StandIn.start(0, -1, "admin", "secret");
		server.getModel().addStorageSystem("DS8000", "2107.03611");
		client = new CSMClient("127.0.0.1", server.getSocketPort(), "admin", "secret");
		client.setTimeout(20);
		sm = client.getSessionMgr();
	}

	@AfterClass
	public static void stop() {
		client.shutdown();
		server.stop();
	}

	/**
	 * Elements are added in argument order. For example, copySet("4000", "4100") gives VOL4000
	 * then VOL4100, and getPairInfo later reports the second as the H1-T1 target.
	 */
	private static CopySet copySet(String... vols) {
		CopySet cs = new CopySet();
		for (String v : vols) {
			cs.addElement(new Element(VOL + v));
		}
		return cs;
	}

	@Test
	public void connectAndAuthenticate() throws Exception {
		try {
			// A wrong password makes the constructor itself throw, with type AUTHENTICATION_ERROR.
			new CSMClient("127.0.0.1", server.getSocketPort(), "admin", "wrong");
			fail("wrong password accepted");
		} catch (CSMClientException e) {
			assertEquals(CSMClientException.AUTHENTICATION_ERROR, e.getType());
		}
		assertTrue(client.checkCompatibility().isSuccessful());
		// No { in the result text means no message placeholder was left unfilled.
		assertFalse("every insert filled", client.checkCompatibility().toString().contains("{"));
		assertEquals(CSMClient.CSMAPI_VERSION, client.checkCompatibility().getServer_api_version());
		assertEquals(server.getSocketPort(), client.getSystemStatus().getServerPort());
		assertTrue(client.authenticateUser("admin", "secret").isSuccessful());
		assertFalse(client.authenticateUser("admin", "nope").isSuccessful());
	}

	@Test
	public void reconnectsAfterRestart() throws Exception {
		// A separate server and client, so stopping this server does not disturb the shared one.
		StandIn first = StandIn.start(0, -1, "u", "p");
		int port = first.getSocketPort();
		CSMClient c = new CSMClient("127.0.0.1", port, "u", "p");
		try {
			c.setTimeout(5);
			CountDownLatch reconnected = new CountDownLatch(1);
			c.addReconnectListener(new CSMClientReconnectListener() {
				@Override
				public void reconnectEvent() {
					reconnected.countDown();
				}
			});
			first.stop();
			// Waits at most 50 × 100 ms, about five seconds, for the client to notice the dropped
			// connection before the new server starts.
			for (int i = 0; i < 50 && c.isConnEstablished(); i++) {
				Thread.sleep(100);
			}
			// The restart reuses the old port, which getServerPort must then report; the reconnect
			// event gets up to 40 seconds.
			StandIn second = StandIn.start(port, -1, "u", "p");
			try {
				assertTrue("no reconnect", reconnected.await(40, TimeUnit.SECONDS));
				assertEquals(port, c.getSystemStatus().getServerPort());
			} finally {
				second.stop();
			}
		} finally {
			c.shutdown();
		}
	}

	@Test
	public void sessionLifecycle() throws Exception {
		assertEquals("Create session command successful: life.", sm.createSession("life", "FC", "first").getResultText());
		assertFalse("duplicate name", sm.createSession("life", "FC", "again").isSuccessful());
		// MT_MM_MM is refused while FC is accepted, with no licence present.
		assertFalse("licensed type without licence", sm.createSession("lic", "MT_MM_MM", "").isSuccessful());
		assertEquals("life", sm.modifyDescription("life", "second").getInserts()[0]);
		assertTrue(sm.changeSessionName("life", "life2").isSuccessful());
		assertTrue(sm.setOptions("life2", null).isSuccessful());
		assertEquals("FC", sm.getSessionInfo("life2").getCopyRules().getShortName());
		assertTrue(Arrays.stream(sm.getSessionOverviews().getOverviews())
				.anyMatch(o -> o.getSession().equals("life2") && o.getDescription().equals("second")));
		// After destroySession, getSessionInfo on the name reports failure rather than throwing.
		assertEquals("life2", sm.destroySession("life2").getInserts()[0]);
		assertFalse(sm.getSessionInfo("life2").isSuccessful());
	}

	@Test
	public void copySets() throws Exception {
		assertTrue(sm.createSession("cs", "FC", "").isSuccessful());
		BlockingQueue<Integer> progress = new LinkedBlockingQueue<>();
		// The second set pairs 4001 with 9999 and counts as invalid. So only the first is created:
		// the result is an error, progress reports one completed unit and the session holds one
		// copy set.
		RMCmdResult r = sm.createCopyset("cs", new CopySet[] { copySet("4000", "4100"), copySet("4001", "9999") },
				e -> progress.add(e.getCompletedWorkUnits()));
		assertTrue("one of two copy sets is invalid", r.isError());
		assertEquals(Integer.valueOf(1), progress.poll(5, TimeUnit.SECONDS));
		assertEquals(1, sm.getAllCopysets("cs").getCopysets().length);
		assertEquals(VOL + "4100", sm.getPairInfo("cs", "H1-T1").getPairs()[0].getTargetID());
		assertEquals(1, client.getECMgr().getElement(VOL + "4000").getEntities().length);
		CopySetMatches m = client.getECMgr().getCopySetMatches("cs", new String[] { VOL + "4002", VOL + "4102" });
		assertEquals(1, m.getValidCount());

		ByteArrayOutputStream csv = new ByteArrayOutputStream();
		// The CSV is exported before the only copy set is destroyed. Importing it back yields one
		// valid set whose first element is 4000, which shows the export held that set.
		assertTrue(CSVCopySetExporter.exportCSVToStream(client, "cs", csv, "\n", null).isSuccessful());
		assertEquals("Destroy copy set command successful: cs.", sm.destroyCopyset("cs", new String[] { VOL + "4000" }, false).getResultText());
		assertEquals(0, sm.getAllCopysets("cs").getCopysets().length);
		CopySetMatches imported = new CSVCopySetImporter(client, "cs", new ByteArrayInputStream(csv.toByteArray()))
				.parseAndValidateCopySetsFromCSV();
		assertEquals(1, imported.getValidCount());
		assertEquals(VOL + "4000", imported.getCopySets()[0].getElements().get(0).getElementID());
	}

	@Test
	public void commandsFollowCopyRules() throws Exception {
		assertTrue(sm.createSession("cmd", "FC", "").isSuccessful());
		BlockingQueue<SessionOverviewEvent> overviews = new LinkedBlockingQueue<>();
		BlockingQueue<SessionInfoEvent> infos = new LinkedBlockingQueue<>();
		// Overview events of other sessions are dropped, so the queue holds only this session's
		// changes.
		sm.addSessionOverviewListener(e -> {
			if (e.getSessionOverview().getSession().equals("cmd")) overviews.add(e);
		});
		sm.addSessionInfoListener("cmd", infos::add);
		// In Defined, Flash offers one prompt and Terminate none; running a command not available
		// must fail.
		assertEquals(1, sm.checkCommand("cmd", "Flash").getCmdPrompts().length);
		assertEquals("not offered in Defined", 0, sm.checkCommand("cmd", "Terminate").getCmdPrompts().length);
		assertEquals("Create copy set command successful: cmd.",
				sm.createCopyset("cmd", new CopySet[] { copySet("400A", "410A"), copySet("400B", "410B") }).getResultText());
		assertEquals(2, sm.getSessionInfo("cmd").getNumCopysets());
		assertEquals(2, sm.getSessionInfo("cmd").getSequences()[0].getTotalNumPairs());
		assertEquals(2, sm.getSequenceInfo("cmd", "H1-T1").getTotalNumPairs());
		List<String> cmds = Arrays.asList(sm.getAvailableCommands("cmd").getAvailCmds());
		assertTrue(cmds.contains("Flash") && !cmds.contains("Terminate"));
		assertFalse(sm.runCommand("cmd", "Terminate").isSuccessful());

		assertTrue(sm.runCommand("cmd", "Flash").isSuccessful());
		assertEquals("Target Available", sm.getSessionInfo("cmd").getState());
		assertTrue(sm.getLastCommandResults("cmd", null).isSuccessful());
		assertEquals("Flash", sm.getLastCommandResults("cmd", null).getResults()[0].getInserts()[0]);
		assertTrue(sm.runCommand("cmd", "Start").isSuccessful());
		String state = null;
		// Takes info events, each waited on up to five seconds, until one reports Prepared. If the
		// queue runs dry first, state keeps the last value seen and the assertion fails.
		for (SessionInfoEvent e; !"Prepared".equals(state) && (e = infos.poll(5, TimeUnit.SECONDS)) != null;) {
			state = e.getSessionInfo().getState();
		}
		assertEquals("Preparing settles in Prepared", "Prepared", state);
		SessionOverview last = null;
		// Drains overview events until one second passes with none, keeping the last. If none
		// came, last stays null and getState throws.
		for (SessionOverviewEvent e; (e = overviews.poll(1, TimeUnit.SECONDS)) != null;) {
			last = e.getSessionOverview();
		}
		assertEquals("Prepared", last.getState());
		assertTrue(sm.runCommand("cmd", "Terminate").isSuccessful());
		// The same wait, starting from Prepared, until Terminate settles the session in Defined.
		for (SessionInfoEvent e; !"Defined".equals(state) && (e = infos.poll(5, TimeUnit.SECONDS)) != null;) {
			state = e.getSessionInfo().getState();
		}
		assertEquals("Terminating settles in Defined", "Defined", state);
		assertTrue(sm.destroySession("cmd").isSuccessful());
	}

	@Test
	public void copyRulesDeserializeWhole() throws Exception {
		CopyRules[] rules = sm.getAvailableCopyRules().getRules();
		assertTrue(rules.length > 0);
		// Each rule from the server must have a local TCopyRules definition with the same short
		// name and the same operation count, state count and valid commands, so the whole rule
		// came across the socket, not just its name.
		for (CopyRules r : rules) {
			CopyRules local = TCopyRules.get(r.getShortName());
			assertNotNull(r.getShortName(), local);
			assertEquals(r.getShortName(), local.getOperations().size(), r.getOperations().size());
			assertEquals(r.getShortName(), local.getStates().size(), r.getStates().size());
			assertEquals(r.getShortName(), local.getValidCmds(), r.getValidCmds());
		}
	}
}
