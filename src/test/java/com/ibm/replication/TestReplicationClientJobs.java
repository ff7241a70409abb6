/*
 * Runs ReplicationClient against a StandIn server that is started once for the class; its port is
 * chosen at start and read back into a shared socket address. The tests cover signing in and out,
 * a refused password, and adding, changing and deleting connections through the storage system
 * service. They also cover the session service's in-use queries after copy sets are built from
 * Volume identifiers. testSessionQueries undoes its session and both connections in a finally
 * block.
 */
package com.ibm.replication;

import com.ibm.csm.client.CSMClient;
import com.ibm.csm.common.CopySet;
import com.ibm.csm.common.Element;
import com.ibm.csm.common.iface.SessionMgrInterface;
import com.ibm.csm.common.results.query.SessionOverview;
import com.ibm.replication.hw.StorageSystem;
import com.ibm.replication.hw.StorageSystemType;
import com.ibm.replication.hw.Volume;
import com.ibm.replication.hw.conn.Connection;
import com.ibm.replication.hw.conn.DS8000DirectConnection;
import com.ibm.replication.hw.conn.SVCDirectConnection;
import com.ibm.replication.hw.conn.XIVDirectConnection;

import java.net.InetSocketAddress;
import java.net.PasswordAuthentication;
import java.util.Collection;

import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.StandIn;

/**
 * ReplicationClient with its storage system and session services against the stand-in server,
 * started in this JVM on a free port.
 */
public class TestReplicationClientJobs {

	/**
	 * One credential pair used for every sign-in and for every connection's cluster authentication
	 * in the class.
	 */
	private static final PasswordAuthentication ADMIN = new PasswordAuthentication("admin", "secret".toCharArray());
	private static StandIn server;
	private static InetSocketAddress address;

	@BeforeClass
	public static void setUpBeforeClass() throws Exception {
		server = StandIn.start(0, -1, "admin", "secret");
		address = new InetSocketAddress("127.0.0.1", server.getSocketPort());
	}

	@AfterClass
	public static void tearDownAfterClass() throws Exception {
		server.stop();
	}

	@Test
	public void testConnectAndDisconnect() throws Exception {
		// The constructor signs in, so checkConnection passes at once; after disconnect the same
		// call throws ClientException with the message key checked below.
		ReplicationClient client = new ReplicationClient(address, ADMIN);
		client.checkConnection();
		client.disconnect();
		try {
			client.checkConnection();
			Assert.fail("still connected");
		} catch (ClientException e) {
			Assert.assertEquals("IWNR0099E", e.getMsgKey());
		}
		// the same through the client of an existing connection
		CSMClient csm = new CSMClient("127.0.0.1", server.getSocketPort(), "admin", "secret");
		IReplicationClient wrapped = csm.getReplicationClient();
		wrapped.checkConnection();
		Assert.assertSame(csm, wrapped.getCSMClient());
		wrapped.disconnect();
	}

	@Test
	public void testBadPassword() throws Exception {
		try {
			// The wrong password makes the constructor fail; the ClientException carries a message
			// key and keeps the underlying failure as its cause.
			new ReplicationClient(address, new PasswordAuthentication("admin", "wrong".toCharArray()));
			Assert.fail("signed in with a bad password");
		} catch (ClientException e) {
			Assert.assertEquals("IWNR2999E", e.getMsgKey());
			Assert.assertNotNull(e.getCause());
		}
	}

	@Test
	public void testConnections() throws Exception {
		ReplicationClient client = new ReplicationClient(address, ADMIN);
		try {
			StorageSystemService service = client.getStorageSystemService();
			// The DS8000 connection names two clusters, each with its own address and credentials;
			// the addresses are created unresolved, so no name lookup takes place.
			DS8000DirectConnection conn = new DS8000DirectConnection(InetSocketAddress.createUnresolved("hmc0", 2433), ADMIN,
					InetSocketAddress.createUnresolved("hmc1", 2433), ADMIN);
			service.addConnection(conn);
			XIVDirectConnection xiv = new XIVDirectConnection(InetSocketAddress.createUnresolved("xiv0", 7778), ADMIN);
			service.addConnection(xiv);
			Collection<Connection> withXiv = service.getConnections();
			// The XIV connection is found by an identifier equal to the host it was given. It is
			// then deleted, so only the DS8000 connection is left for the counts below.
			Assert.assertTrue(withXiv.stream().anyMatch(c -> c.getIdentifier().equals("xiv0")));
			service.deleteConnection(xiv);

			// Adding the DS8000 connection yields exactly one DS8000 system, which is found again
			// by its serial.
			Collection<StorageSystem> systems = service.getStorageSystems(StorageSystemType.DS8000);
			Assert.assertEquals(1, systems.size());
			StorageSystem system = systems.iterator().next();
			Assert.assertEquals(system, service.getStorageSystem(StorageSystemType.DS8000, system.getSerial()));
			Collection<Connection> conns = service.getConnections();
			Assert.assertEquals(1, conns.size());
			Assert.assertEquals(conn.getIdentifier(), conns.iterator().next().getIdentifier());

			// modifyConnection returns false while the connection is unchanged and true once the
			// cluster 0 credentials differ.
			Assert.assertFalse(service.modifyConnection(conn));
			conn.setCluster0Authentication(new PasswordAuthentication("other", "pw".toCharArray()));
			Assert.assertTrue(service.modifyConnection(conn));

			// Deleting the last connection leaves no storage systems. A second delete of the same
			// connection throws ModifyConnectionException with a message key starting IWN.
			service.deleteConnection(conn);
			Assert.assertTrue(service.getStorageSystems().isEmpty());
			try {
				service.deleteConnection(conn);
				Assert.fail("deleted a connection twice");
			} catch (ModifyConnectionException e) {
				Assert.assertTrue(e.getMsgKey().startsWith("IWN"));
			}
		} finally {
			client.disconnect();
		}
	}

	@Test
	public void testSessionQueries() throws Exception {
		ReplicationClient client = new ReplicationClient(address, ADMIN);
		DS8000DirectConnection conn = new DS8000DirectConnection(InetSocketAddress.createUnresolved("hmc2", 2433), ADMIN,
				InetSocketAddress.createUnresolved("hmc3", 2433), ADMIN);
		// Unlike the DS8000 connection, the SVC connection is built with a resolved address.
		SVCDirectConnection svcConn = new SVCDirectConnection(new InetSocketAddress("127.0.0.1", 22), ADMIN);
		SessionMgrInterface mgr = client.getCSMClient().getSessionMgr();
		try {
			client.getStorageSystemService().addConnection(conn);
			StorageSystem system = client.getStorageSystemService().getStorageSystems(StorageSystemType.DS8000).iterator().next();
			SessionService service = client.getSessionService();
			// Before any copy set uses it, the DS8000 system is not in use.
			Assert.assertFalse(service.isStorageSystemInUse(system));

			mgr.createSession("fc1", "FC", "");
			CopySet copySet = new CopySet();
			// The ids come from Volume objects on that system, with null as the second argument
			// here and "0" in the SVC set below; this copy set pairs volumes 4000 and 4001.
			copySet.addElement(new Element(new Volume(system, null, "4000").getIdentifier()));
			copySet.addElement(new Element(new Volume(system, null, "4001").getIdentifier()));
			Assert.assertTrue(mgr.createCopyset("fc1", new CopySet[] { copySet }).isSuccessful());

			// With the copy set in place, the system and volume 4001 are in use; 4002 is in no
			// copy set and is not in use.
			Assert.assertTrue(service.isStorageSystemInUse(system));
			Assert.assertTrue(service.isVolumeInUse(new Volume(system, null, "4001")));
			Assert.assertFalse(service.isVolumeInUse(new Volume(system, null, "4002")));
			Collection<SessionOverview> sessions = service.getSessionsForStorageSystem(system, false);
			Assert.assertEquals(1, sessions.size());
			Assert.assertEquals("fc1", sessions.iterator().next().getSessionName());

			// an SVC copy set made of the facade's volume ids
			client.getStorageSystemService().addConnection(svcConn);
			StorageSystem svc = client.getStorageSystemService().getStorageSystems(StorageSystemType.SVC).iterator().next();
			CopySet svcSet = new CopySet();
			svcSet.addElement(new Element(new Volume(svc, "0", "1").getIdentifier()));
			svcSet.addElement(new Element(new Volume(svc, "0", "2").getIdentifier()));
			// The SVC copy set goes into the same session fc1, so the SVC system also reports that
			// one session.
			Assert.assertTrue(mgr.createCopyset("fc1", new CopySet[] { svcSet }).isSuccessful());
			Assert.assertTrue(service.isStorageSystemInUse(svc));
			Assert.assertEquals(1, service.getSessionsForStorageSystem(svc, false).size());
		} finally {
			// Cleanup also runs after a failed assertion: the session first, then both
			// connections, then the sign-out.
			mgr.destroySession("fc1");
			client.getStorageSystemService().deleteConnection(conn);
			client.getStorageSystemService().deleteConnection(svcConn);
			client.disconnect();
		}
	}
}
