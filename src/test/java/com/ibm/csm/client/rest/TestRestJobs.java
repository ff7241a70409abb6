/*
 * Runs each job of the REST-mode CSMClient against one StandIn server that also listens on a
 * socket port, and checks it by making the same call through a socket-mode client and comparing
 * message keys or returned data. start registers one DS8000 box in the StandIn model and opens
 * both clients with the same credentials; stop shuts both clients before the server. Every test
 * works on that single shared model, so what one client changes the other reads back, and each
 * test keeps its own session names and volume numbers (4000s, 4100s, 4200s, 4300s) apart from the
 * others. sessionWithCopySet builds the FlashCopy session with one copy set that several tests
 * start from.
 */
package com.ibm.csm.client.rest;

import com.ibm.csm.client.CSMClient;
import com.ibm.csm.common.CopySet;
import com.ibm.csm.common.Element;
import com.ibm.csm.common.communication.CSMEvent;
import com.ibm.csm.common.communication.CommandStatusEvent;
import com.ibm.csm.common.communication.LogEventListener;
import com.ibm.csm.common.communication.SessionInfoEvent;
import com.ibm.csm.common.communication.SessionInfoListener;
import com.ibm.csm.common.communication.SessionOverviewEvent;
import com.ibm.csm.common.communication.SessionOverviewListener;
import com.ibm.csm.common.communication.SessionRPOAlertEvent;
import com.ibm.csm.common.communication.SessionRPOAlertListener;
import com.ibm.csm.common.events.LogEvent;
import com.ibm.csm.common.hw.base.ess.ESSServerConfig;
import com.ibm.csm.common.iface.SessionMgrInterface;
import com.ibm.csm.common.policy.CopyRules;
import com.ibm.csm.common.results.CmdResult;
import com.ibm.csm.common.results.RMCmdResult;
import com.ibm.csm.common.results.query.SessionInfo;
import com.ibm.replication.hw.DS8000;
import com.ibm.replication.hw.StorageSystem;
import com.ibm.replication.hw.Volume;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.StandIn;

/**
 * The jobs of the REST client, each through CSMClient(..., true) against the in-process stand-in,
 * compared with what the socket client sees of the same model.
 */
public class TestRestJobs {

	/**
	 * Element ID of the box added in start; its serial 2107.03611 is the same one vol builds
	 * volume IDs from, so refreshStorageSystemConfig targets a box the model holds.
	 */
	private static final String BOX = "DS8000:BOX:2107.03611";
	private static StandIn standIn;
	/**
	 * Client under test: the final constructor argument true selects REST, on getRestPort.
	 */
	private static CSMClient rest;
	/**
	 * Reference client on getSocketPort (false); its answers serve as the expected values
	 * throughout.
	 */
	private static CSMClient java;

	@BeforeClass
	public static void start() throws Exception {
		standIn = StandIn.start(0, 0, "admin", "secret");
		// Adds the DS8000 with serial 2107.03611 that every volume in these tests lives on.
		standIn.getModel().addStorageSystem("DS8000", "2107.03611");
		rest = new CSMClient("127.0.0.1", standIn.getRestPort(), "admin", "secret", true);
		java = new CSMClient("127.0.0.1", standIn.getSocketPort(), "admin", "secret", false);
	}

	@AfterClass
	public static void stop() {
		// Both clients are shut down before standIn.stop, the reverse of the order start opened
		// them in.
		rest.shutdown();
		java.shutdown();
		standIn.stop();
	}

	/**
	 * Builds a volume element ID on the one box, e.g. vol("4200") gives
	 * "DS8000:2107.03611:VOL:4200".
	 */
	private static String vol(String lssVol) {
		return "DS8000:2107.03611:VOL:" + lssVol;
	}

	/**
	 * One Element per ID in the given order; callers pass the source volume first and the target
	 * second, and testQueries expects the first ID to become the copy set ID.
	 */
	private static CopySet copySet(String... ids) {
		CopySet cs = new CopySet();
		for (String id : ids) {
			cs.addElement(new Element(id));
		}
		return cs;
	}

	/** A FlashCopy session with one copy set, made over REST. */
	private static SessionMgrInterface sessionWithCopySet(String name, String source, String target) throws Exception {
		SessionMgrInterface mgr = rest.getSessionMgr();
		// Each step is asserted so a failing setup stops the calling test here rather than at a
		// later query; the type is "FC" with an empty description.
		Assert.assertTrue(mgr.createSession(name, "FC", "").isSuccessful());
		Assert.assertTrue(mgr.createCopyset(name, new CopySet[] { copySet(vol(source), vol(target)) }).isSuccessful());
		return mgr;
	}

	@Test
	public void testConnectAndAuthenticate() throws Exception {
		Assert.assertTrue(rest.isConnEstablished());
		// Both the accepted and the refused password must give the same message key on either
		// client.
		Assert.assertEquals(java.authenticateUser("admin", "secret").getMsgKey(), rest.authenticateUser("admin", "secret").getMsgKey());
		Assert.assertEquals(java.authenticateUser("admin", "wrong").getMsgKey(), rest.authenticateUser("admin", "wrong").getMsgKey());
		// A client constructed with a wrong password must report no established connection, and is
		// still shut down afterwards.
		CSMClient refused = new CSMClient("127.0.0.1", standIn.getRestPort(), "admin", "wrong", true);
		Assert.assertFalse(refused.isConnEstablished());
		refused.shutdown();
	}

	@Test
	public void testCheckCompatibility() throws Exception {
		// Unlike the other checks, this key is fixed in the test rather than taken from the socket
		// client.
		Assert.assertEquals("IWNR1042I", rest.checkCompatibility().getMsgKey());
	}

	@Test
	public void testSessionLifecycle() throws Exception {
		SessionMgrInterface mgr = rest.getSessionMgr();
		Assert.assertTrue(mgr.createSession("life", "FC", "first").isSuccessful());
		// The description changed over REST is read back below through the socket client's
		// overviews, which shows the change reached the shared model.
		Assert.assertTrue(mgr.modifyDescription("life", "second").isSuccessful());
		Assert.assertEquals(java.getSessionMgr().getSessionInfo("life").getSites()[0].getName(),
				mgr.getSessionInfo("life").getSites()[0].getName());
		Assert.assertTrue(Arrays.stream(java.getSessionMgr().getSessionOverviews().getOverviews())
				.anyMatch(o -> "life".equals(o.getSessionName()) && "second".equals(o.getDescription())));
		// a licensed type is refused with the socket client's message
		Assert.assertEquals(java.getSessionMgr().createSession("lic", "MM", "").getMsgKey(), mgr.createSession("lic", "MM", "").getMsgKey());
		// An empty session name must be refused with the socket client's key.
		Assert.assertEquals(java.getSessionMgr().createSession("", "FC", "").getMsgKey(), mgr.createSession("", "FC", "").getMsgKey());
		Assert.assertTrue(mgr.destroySession("life").isSuccessful());
		// After destroySession, asking either client for the session gives the same failure key.
		Assert.assertEquals(java.getSessionMgr().getSessionInfo("life").getMsgKey(), mgr.getSessionInfo("life").getMsgKey());
	}

	@Test
	public void testCopySetsWithCommandStatusListener() throws Exception {
		SessionMgrInterface mgr = rest.getSessionMgr();
		Assert.assertTrue(mgr.createSession("cs", "FC", "").isSuccessful());
		List<CommandStatusEvent> events = new ArrayList<>();
		// events::add collects every CommandStatusEvent while two copy sets are created in one
		// call.
		RMCmdResult r = mgr.createCopyset("cs", new CopySet[] { copySet(vol("4000"), vol("4001")), copySet(vol("4002"), vol("4003")) },
				events::add);
		Assert.assertTrue(r.isSuccessful());
		// One result and one status event per copy set, the second event reporting 2 completed
		// work units.
		Assert.assertEquals(2, r.getResults().length);
		Assert.assertEquals(2, events.size());
		Assert.assertEquals(2, events.get(1).getCompletedWorkUnits());
		Assert.assertEquals(2, mgr.getAllCopysets("cs").getCopysets().length);
		String[] ids = { vol("4004"), vol("4005") };
		// Volumes 4004 and 4005 belong to no copy set here; both clients must count the same
		// number of valid matches.
		Assert.assertEquals(java.getECMgr().getCopySetMatches("cs", ids).getValidCount(),
				rest.getECMgr().getCopySetMatches("cs", ids).getValidCount());
		// Removes the copy set whose source is 4000; the socket client then sees 1 of the 2 left.
		Assert.assertTrue(mgr.destroyCopyset("cs", new String[] { vol("4000") }, false).isSuccessful());
		Assert.assertEquals(1, java.getSessionMgr().getAllCopysets("cs").getCopysets().length);
	}

	@Test
	public void testCheckAndRunCommand() throws Exception {
		SessionMgrInterface mgr = sessionWithCopySet("run", "4100", "4101");
		String[] available = mgr.getAvailableCommands("run").getAvailCmds();
		// The command list must match the socket client's element for element and in the same
		// order.
		Assert.assertArrayEquals(java.getSessionMgr().getAvailableCommands("run").getAvailCmds(), available);
		Assert.assertTrue(Arrays.asList(available).contains("Flash"));
		Assert.assertEquals(java.getSessionMgr().checkCommand("run", "Flash").getMsgKey(), mgr.checkCommand("run", "Flash").getMsgKey());
		Assert.assertTrue(mgr.runCommand("run", "Flash").isSuccessful());
		// After Flash both clients report the same state, and that state is no longer
		// DEFINED_STATE.
		Assert.assertEquals(java.getSessionMgr().getSessionInfo("run").getState(), mgr.getSessionInfo("run").getState());
		Assert.assertFalse(CopyRules.DEFINED_STATE.equals(mgr.getSessionInfo("run").getState()));
		// a command the state does not offer fails as on the socket
		Assert.assertEquals(java.getSessionMgr().runCommand("run", "Nonsense").getMsgKey(), mgr.runCommand("run", "Nonsense").getMsgKey());
	}

	@Test
	public void testQueries() throws Exception {
		SessionMgrInterface mgr = sessionWithCopySet("query", "4200", "4201");
		SessionMgrInterface sock = java.getSessionMgr();
		SessionInfo info = mgr.getSessionInfo("query");
		Assert.assertEquals(sock.getSessionInfo("query").getNumCopysets(), info.getNumCopysets());
		// The session's first sequence supplies the name used for the sequence and pair queries
		// below.
		String seq = info.getSequences()[0].getSequenceName();
		Assert.assertEquals(sock.getSequenceInfo("query", seq).getTotalNumPairs(), mgr.getSequenceInfo("query", seq).getTotalNumPairs());
		Assert.assertEquals(sock.getPairInfo("query", seq).getPairs()[0].getTargetID(), mgr.getPairInfo("query", seq).getPairs()[0].getTargetID());
		// Looked up by its source volume, the single copy set yields exactly one pair.
		Assert.assertEquals(1, mgr.getPairInfoByCopyset("query", vol("4200")).getPairs().length);
		Assert.assertEquals(vol("4200"), mgr.getAllCopysets("query").getCopysets()[0].getCopySetID());
		Assert.assertArrayEquals(sock.getSessionSystems("query").getDeviceNames(), mgr.getSessionSystems("query").getDeviceNames());
		Assert.assertEquals(sock.getSessionSystemsAndRoles("query").getDevices(), mgr.getSessionSystemsAndRoles("query").getDevices());
		// Both clients read the same model, which holds every session the tests have made so far,
		// so only the counts are compared.
		Assert.assertEquals(sock.getSessionOverviews().getOverviews().length, mgr.getSessionOverviews().getOverviews().length);
		// an unknown session answers with the socket client's message
		Assert.assertEquals(sock.getAllCopysets("none").getMsgKey(), mgr.getAllCopysets("none").getMsgKey());
	}

	@Test
	public void testSessionTypes() throws Exception {
		// Short names are compared index by index, so the REST client must return the rules in the
		// socket client's order.
		CopyRules[] rules = rest.getSessionMgr().getAvailableCopyRules().getRules();
		CopyRules[] expected = java.getSessionMgr().getAvailableCopyRules().getRules();
		Assert.assertEquals(expected.length, rules.length);
		for (int i = 0; i < rules.length; i++) {
			Assert.assertEquals(expected[i].getShortName(), rules[i].getShortName());
		}
	}

	@Test
	public void testInUse() throws Exception {
		SessionMgrInterface mgr = sessionWithCopySet("inuse", "4300", "4301");
		// 4300 is in the copy set made above and 430F is in none, so only the first counts as in
		// use, and the box holding 4300 is in use too.
		DS8000 box = new DS8000("03611");
		Assert.assertTrue(mgr.isVolumeInUse(new Volume(box, "4300")));
		Assert.assertFalse(mgr.isVolumeInUse(new Volume(box, "430F")));
		Assert.assertTrue(mgr.isStorageSystemInUse(box));
	}

	@Test
	public void testHeartbeatAndLogMessage() throws Exception {
		SessionMgrInterface mgr = rest.getSessionMgr();
		// Heartbeat is switched over REST and read back: true through REST, then false through the
		// socket client.
		Assert.assertTrue(mgr.setHeartbeat(true).isSuccessful());
		Assert.assertTrue(mgr.getHeartbeat().getHeartbeat_setting());
		Assert.assertTrue(mgr.setHeartbeat(false).isSuccessful());
		Assert.assertFalse(java.getSessionMgr().getHeartbeat().getHeartbeat_setting());
		// Records a message with key IWNR1026I and one argument; only success is checked.
		Assert.assertTrue(mgr.recordLogMessage(new CmdResult("IWNR1026I", new String[] { "x" })).isSuccessful());
	}

	@Test
	public void testEventListeners() throws Exception {
		SessionMgrInterface mgr = rest.getSessionMgr();
		// All four listeners add into one list, so the assertions below tell events apart by their
		// type.
		List<CSMEvent> events = new ArrayList<>();
		SessionOverviewListener overview = events::add;
		SessionInfoListener info = events::add;
		LogEventListener log = events::add;
		SessionRPOAlertListener rpo = events::add;
		mgr.addSessionOverviewListener(overview);
		// The info listener is registered for "events" before that session exists.
		mgr.addSessionInfoListener("events", info);
		mgr.addLogEventListener(log);
		mgr.addSessionRPOAlertListener(rpo);
		// Session creation and the log message below come after registration so that they can
		// produce overview, info and log events.
		Assert.assertTrue(mgr.createSession("events", "FC", "").isSuccessful());
		mgr.recordLogMessage(new CmdResult("IWNR1026I", new String[] { "events" }));
		// removing a listener first hands it what was queued for it
		mgr.removeSessionOverviewListener(overview);
		mgr.removeSessionInfoListener("events", info);
		mgr.removeLogEventListener(log);
		mgr.removeSessionRPOAlertListener(rpo);
		Assert.assertTrue(events.stream().anyMatch(
				e -> e instanceof SessionOverviewEvent && "events".equals(((SessionOverviewEvent) e).getSessionOverview().getSessionName())));
		Assert.assertTrue(events.stream().anyMatch(e -> e instanceof SessionInfoEvent));
		Assert.assertTrue(events.stream().anyMatch(e -> e instanceof LogEvent));
		// No RPO alert event is expected from these steps.
		Assert.assertFalse(events.stream().anyMatch(e -> e instanceof SessionRPOAlertEvent));
	}

	@Test
	public void testHAStatusAndPairing() throws Exception {
		// HA status, standby pairing and the resulting server-info count must match between the
		// clients.
		Assert.assertEquals(java.getHAMgr().getHAStatus().getMsgKey(), rest.getHAMgr().getHAStatus().getMsgKey());
		Assert.assertEquals(java.getHAMgr().setStandbyServer("127.0.0.2", "admin", "secret").getMsgKey(),
				rest.getHAMgr().setStandbyServer("127.0.0.2", "admin", "secret").getMsgKey());
		Assert.assertEquals(java.getHAMgr().getHAStatus().getServerInfo().length, rest.getHAMgr().getHAStatus().getServerInfo().length);
	}

	@Test
	public void testStandbyPasswordWithSlash() throws Exception {
		// The password contains '/', which REST must carry through so the answer matches the
		// socket client's key.
		Assert.assertEquals(java.getHAMgr().setStandbyServer("127.0.0.2", "admin", "se/cret").getMsgKey(),
				rest.getHAMgr().setStandbyServer("127.0.0.2", "admin", "se/cret").getMsgKey());
	}

	@Test
	public void testServerAsStandbyWithBundlePath() throws Exception {
		// The bundle path also contains '/' characters and must give the socket client's key.
		Assert.assertEquals(java.getHAMgr().setServerAsStandby("127.0.0.2", "/tmp/bundle").getMsgKey(),
				rest.getHAMgr().setServerAsStandby("127.0.0.2", "/tmp/bundle").getMsgKey());
	}

	@Test
	public void testStorageInventoryAndRefresh() throws Exception {
		// Maps host localhost to the DS8000 and adds an XIV box, so the hardware mapping returns a
		// DS8000 config and the XIV manager lists exactly one system.
		standIn.getModel().addMapping("localhost", "DS8000");
		standIn.getModel().addStorageSystem("XIV", "7800001");
		// Only the first server config of each answer is compared, field by field.
		ESSServerConfig expected = java.getESSMgr().queryHardwareMapping().getSpecificServerConfig()[0];
		ESSServerConfig config = rest.getESSMgr().queryHardwareMapping().getSpecificServerConfig()[0];
		Assert.assertEquals(expected.getDeviceName(), config.getDeviceName());
		Assert.assertEquals(expected.getDeviceElementID(), config.getDeviceElementID());
		Assert.assertEquals(expected.getCluster0_IpAddress(), config.getCluster0_IpAddress());
		Collection<StorageSystem> xiv = rest.getXIVMgr().getStorageSystems();
		// Only one XIV was added, with serial 7800001.
		Assert.assertEquals(1, xiv.size());
		Assert.assertEquals("7800001", xiv.iterator().next().getSerial());
		// Refreshing the box in BOX must give the same key from both clients.
		Assert.assertEquals(java.getESSMgr().refreshStorageSystemConfig(BOX).getMsgKey(), rest.getESSMgr().refreshStorageSystemConfig(BOX).getMsgKey());
	}
}
