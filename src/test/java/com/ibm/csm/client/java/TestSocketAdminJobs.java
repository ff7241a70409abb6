/*
 * Drives the client's administrative managers against an in-process StandIn server with user
 * admin. start opens the server, then one shared CSMClient and its session manager. stop closes
 * the client before the server. Every test reuses that client, so users, settings and hosts a test
 * leaves on the server stay there for the others. Listener events go into blocking queues and are
 * read with next.
 */
package com.ibm.csm.client.java;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.ibm.csm.client.CSMClient;
import com.ibm.csm.common.communication.AccessControlListEvent;
import com.ibm.csm.common.communication.PSTCopierStatusChangeEvent;
import com.ibm.csm.common.connections.ConnectionService;
import com.ibm.csm.common.connections.ConnectionStatus;
import com.ibm.csm.common.connections.ConnectionStatusEvent;
import com.ibm.csm.common.connections.ConnectionStatusListener;
import com.ibm.csm.common.connections.GenericConnectionDescriptor;
import com.ibm.csm.common.events.HaOverviewEvent;
import com.ibm.csm.common.events.LogEvent;
import com.ibm.csm.common.iface.SessionMgrInterface;
import com.ibm.csm.common.iface.UserMgrInterface;
import com.ibm.csm.common.ldap.LDAPConfiguration;
import com.ibm.csm.common.results.CmdResult;
import com.ibm.csm.common.results.ConnectionResult;
import com.ibm.csm.common.security.CSMPrincipal;
import com.ibm.csm.common.security.roles.Administrator;
import com.ibm.csm.common.security.roles.Monitor;
import com.ibm.replication.hw.conn.DS8000HMCConnection;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.PasswordAuthentication;
import java.util.Arrays;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.StandIn;

/**
 * The socket client's storage, user, task, alert, HA, log and licence jobs, through CSMClient
 * against the in-process stand-in server.
 */
public class TestSocketAdminJobs {

	/**
	 * Shared by all tests of the class, so data one test leaves behind is seen by the others.
	 */
	private static StandIn server;
	private static CSMClient client;
	private static SessionMgrInterface sm;

	@BeforeClass
	public static void start() throws Exception {
		server = StandIn.start(0, -1, "admin", "secret");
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
	 * Waits at most five seconds and returns null on timeout, so a missing event fails
	 * assertNotNull, or throws when a getter is chained on the result.
	 */
	private static <T> T next(BlockingQueue<T> q) throws InterruptedException {
		return q.poll(5, TimeUnit.SECONDS);
	}

	@Test
	public void storage() throws Exception {
		ConnectionService cs = client.getConnectionService();
		BlockingQueue<ConnectionStatusEvent> added = new LinkedBlockingQueue<>(), removed = new LinkedBlockingQueue<>();
		cs.addConnectionStatusListener(new ConnectionStatusListener() {
			public void statusEvent(ConnectionStatusEvent e) {
				added.add(e);
			}

			public void connectionRemoved(ConnectionStatusEvent e) {
				removed.add(e);
			}
		});
		// The descriptor points at the server's own listening socket, so the added connection has
		// a live endpoint and is expected to report Connected.
		GenericConnectionDescriptor host = new GenericConnectionDescriptor(new InetSocketAddress("127.0.0.1", server.getSocketPort()));
		assertTrue(cs.add(host).isSuccessful());
		// A fresh descriptor with the same host and port is refused, so duplicates are matched by
		// address, not by instance.
		assertFalse("duplicate", cs.add(new GenericConnectionDescriptor(new InetSocketAddress("127.0.0.1", server.getSocketPort()))).isSuccessful());
		assertEquals(ConnectionStatus.Connected, next(added).getDescriptors().iterator().next().getConnectionStatus());
		assertEquals(1, cs.getAll().size());
		assertTrue(cs.update(host).isSuccessful());
		// remove takes the connection object returned by get, not the descriptor; it must then
		// raise connectionRemoved and empty the list.
		ConnectionResult got = cs.get(host);
		assertTrue(cs.remove(got.getConnection()).isSuccessful());
		assertNotNull(next(removed));
		assertEquals(0, cs.getAll().size());

		// The second insert of the add result is used as the storage system's id for both
		// removals; the second removal must fail.
		String box = client.getESSMgr().addHardwareMapping(
				new DS8000HMCConnection(new InetSocketAddress("127.0.0.1", 1751), new PasswordAuthentication("u", "p".toCharArray()))).getInserts()[1];
		assertTrue(client.getESSMgr().removeStorageSystem(box).isSuccessful());
		assertEquals(0, client.getESSMgr().queryHardwareMapping().getServerConfig().length);
		assertFalse("already removed", client.getESSMgr().removeStorageSystem(box).isSuccessful());
	}

	@Test
	public void usersAndAccess() throws Exception {
		UserMgrInterface um = client.getUserMgr();
		BlockingQueue<AccessControlListEvent> acl = new LinkedBlockingQueue<>();
		// acl::add makes the queue itself the listener.
		um.addAccessControlListListener(acl::add);
		assertTrue(um.addUser("mon", "pw1", new Monitor()).isSuccessful());
		assertNotNull(next(acl));
		assertTrue(um.changePassword("mon", "pw1", "pw2").isSuccessful());
		// Building a client with the new password proves changePassword took effect, because the
		// constructor throws on a bad login (see connectAndAuthenticate).
		CSMClient mon = new CSMClient("127.0.0.1", server.getSocketPort(), "mon", "pw2");
		mon.shutdown();
		assertTrue(um.getAccessControlList().getAccessControlList().stream().anyMatch(e -> e.getPrincipal().getName().equals("mon")));
		assertTrue(um.revokeAccess(new CSMPrincipal("mon")).isSuccessful());
		assertTrue(um.deleteUser("mon").isSuccessful());
		assertFalse(um.isBasicRegistryUser("mon"));

		LDAPConfiguration ldap = new LDAPConfiguration();
		ldap.setBaseDN("dc=example");
		ldap.setBindDN("cn=admin");
		ldap.addHost("ldap.example", 389);
		assertTrue(um.setLDAPConfiguration(ldap, null, false).isSuccessful());
		assertTrue(um.getLDAPConfiguration().isSuccessful());
		assertTrue(um.removeLDAPConfiguration().isSuccessful());
		LDAPConfiguration probe = new LDAPConfiguration();
		// The probe's only host is the server's listening socket, so the check is expected to
		// succeed.
		probe.addHost("127.0.0.1", server.getSocketPort());
		assertTrue("listening port", um.testLDAPConfiguration(probe, null).isSuccessful());
		// A ServerSocket on port 0 gets a free local port, and nothing listens on it once the try
		// block closes the socket.
		int closed;
		try (ServerSocket s = new ServerSocket(0)) {
			closed = s.getLocalPort();
		}
		// The closed port is added beside the working one, and that one unreachable host is enough
		// to make the test fail.
		probe.addHost("127.0.0.1", closed);
		assertFalse("closed port", um.testLDAPConfiguration(probe, null).isSuccessful());

		// A second administrator must exist before dual control is turned on, because a request
		// made by admin needs approval from another user.
		assertTrue(um.addUser("admin2", "pw", new Administrator()).isSuccessful());
		assertTrue(um.setDualControl(true).isSuccessful());
		// Under dual control, adding a user gives a warning and the user does not exist until the
		// request is approved.
		assertTrue("waits for approval", um.addUser("later", "pw", new Monitor()).isWarning());
		assertFalse(um.isBasicRegistryUser("later"));
		assertEquals(1, um.getDCRequests().getEvents().length);
		int id = um.getDCRequests().getEvents()[0].getId();
		assertFalse("requester cannot approve", um.approveDCRequest(id).isSuccessful());
		CSMClient admin2 = new CSMClient("127.0.0.1", server.getSocketPort(), "admin2", "pw");
		try {
			assertTrue(admin2.getUserMgr().approveDCRequest(id).isSuccessful());
		} finally {
			admin2.shutdown();
		}
		assertTrue(um.isBasicRegistryUser("later"));
		// Turns dual control off again so the server does not keep requiring approvals; the result
		// is not checked.
		um.setDualControl(false);
	}

	@Test
	public void alertsHaSystemAndLogs() throws Exception {
		assertTrue(client.getSnmpMgr().addSNMPManager("snmp.example", 162).isSuccessful());
		assertEquals("snmp.example", client.getSnmpMgr().getSNMPManagers().getManagers()[0]);
		assertTrue(client.getEmailMgr().setSMTPServer("127.0.0.1", server.getSocketPort(), "csm@example").isSuccessful());
		assertEquals(server.getSocketPort(), client.getEmailMgr().getSMTPServer().getSMTPServer().getPort());
		assertTrue(client.getEmailMgr().testEmailAlert().isSuccessful());
		assertTrue(client.getEmailMgr().addEmailRecipient("ops@example").isSuccessful());
		assertFalse(client.getEmailMgr().addEmailRecipient("not-an-address").isSuccessful());
		assertTrue(client.getEmailMgr().getEmailRecipients().getAddresses().contains("ops@example"));

		// A second server with its own credentials serves as standby and is stopped in finally
		// even if an assertion fails.
		StandIn standby = StandIn.start(0, -1, "sb", "sbpw");
		try {
			BlockingQueue<HaOverviewEvent> ha = new LinkedBlockingQueue<>();
			client.getHAMgr().addHaOverviewListener(ha::add);
			// A wrong standby password must be refused. The right one must fire an HA event and
			// put the standby's port first in the HA status.
			assertFalse(client.getHAMgr().setStandbyServer("127.0.0.1", "sb", "wrong", String.valueOf(standby.getSocketPort())).isSuccessful());
			assertTrue(client.getHAMgr().setStandbyServer("127.0.0.1", "sb", "sbpw", String.valueOf(standby.getSocketPort())).isSuccessful());
			assertNotNull(next(ha));
			assertEquals(standby.getSocketPort(), client.getHAMgr().getHAStatus().getServerInfo()[0].getServerPort());
		} finally {
			standby.stop();
		}

		assertTrue(client.getSystemMgr().setServerProperty("csm.test.key", "v1", null).isSuccessful());
		assertTrue(client.getSystemMgr().getRMPropertyFileData().getDataAsString().contains("csm.test.key=v1"));
		assertNotNull(client.getTopologyMgr().getSiteTopologyOverview().getListOfSiteTopologies());

		BlockingQueue<PSTCopierStatusChangeEvent> pst = new LinkedBlockingQueue<>();
		client.getPSTCopierMgr().addPSTCopierStatusChangeListener(pst::add);
		assertTrue(client.getPSTCopierMgr().enablePSTCopier(60, "work").isSuccessful());
		assertTrue(next(pst).getPSTCopierStatusResult().isPSTCopierEnabled());
		assertFalse("unknown storage system", client.getPSTCopierMgr().addStorageSystems(Arrays.asList("2107.NONE1")).isSuccessful());

		BlockingQueue<LogEvent> logs = new LinkedBlockingQueue<>();
		sm.addLogEventListener(logs::add);
		// A recorded message must arrive as a log event and also as the latest top-level log
		// event, with its text as the first insert.
		assertTrue(sm.recordLogMessage(new CmdResult("IWNR1026I", "logged")).isSuccessful());
		assertEquals("logged", next(logs).getInserts()[0]);
		assertEquals("logged", sm.getRecentTopLevelLogEvents(1).getQueryEvents()[0].getInserts()[0]);
	}

	/**
	 * Every licence call fails, and so does creating a session of type MT_MM_MM, which the jobs
	 * test treats as licensed.
	 */
	@Test
	public void licencesAlwaysRefused() throws Exception {
		assertFalse(sm.queryLicense().isSuccessful());
		assertFalse(sm.updateLicense("ANY-KEY").isSuccessful());
		assertFalse(sm.checkLicenseKey("ANY-KEY").isSuccessful());
		assertFalse(sm.checkLicenseKey("ANY-KEY").isValid());
		assertFalse(sm.createSession("mgm", "MT_MM_MM", "").isSuccessful());
	}
}
