/*
 * Drives the hardware managers of a CSMClient against one in-process StandIn server. start creates
 * the server and client once, and stop releases them. All three tests share that server and
 * client, so each test adds the hardware mappings it needs itself instead of reading another
 * test's. The tests add ESS, SVC and XIV mappings and look for their serials in the mapping
 * queries. They then run FlashCopy and synchronous copy commands and read back pair states, and
 * finally replace the HTTPS truststore and remove the default certificate.
 */
package com.ibm.csm.client.java;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ibm.csm.client.CSMClient;
import com.ibm.csm.common.hw.base.ContinuousRelationship;
import com.ibm.csm.common.hw.base.PITRelationship;
import com.ibm.csm.common.hw.base.ess.FCFlags;
import com.ibm.csm.common.hw.base.svc.RemoteCopyFlags;
import com.ibm.csm.common.hw.base.svc.SVCVolumeIdentification;
import com.ibm.csm.common.hw.base.svc.SyncFlags;
import com.ibm.csm.common.hw.results.RelationshipResult;
import com.ibm.csm.common.msgs.HWMessage;
import com.ibm.csm.common.msgs.SecurityMessages;
import com.ibm.csm.common.iface.ESSMgrInterface;
import com.ibm.csm.common.iface.SVCMgrInterface;
import com.ibm.csm.common.iface.SystemMgrInterface;
import com.ibm.csm.common.iface.XIVMgrInterface;
import com.ibm.replication.hw.conn.DS8000HMCConnection;
import com.ibm.replication.hw.XIV;
import com.ibm.replication.hw.conn.SVCDirectConnection;

import java.net.InetSocketAddress;
import java.io.ByteArrayOutputStream;
import java.net.PasswordAuthentication;
import java.security.KeyStore;
import java.util.Arrays;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.StandIn;

/**
 * The socket client's ESS, SVC and XIV mapping queries and copy relationships, and the HTTPS
 * truststore of the system settings, through CSMClient against the in-process stand-in server.
 */
public class TestSocketManagerJobs {

	private static StandIn server;
	private static CSMClient client;

	@BeforeClass
	public static void start() throws Exception {
		// The server gets the same user and password the client then logs in with.
		server = StandIn.start(0, -1, "admin", "secret");
		// The port comes from server.getSocketPort(), so the client reaches whatever port the
		// started server reports.
		client = new CSMClient("127.0.0.1", server.getSocketPort(), "admin", "secret");
		client.setTimeout(20);
	}

	@AfterClass
	public static void stop() {
		// The client is shut down before the server stops, so the client closes its own connection
		// instead of losing it to the server going away.
		client.shutdown();
		server.stop();
	}

	/**
	 * Returns the text after the last colon, so "A:B:C" gives "C". An ID with no colon gives
	 * lastIndexOf -1, and -1 + 1 = 0 returns the whole string. Query results name devices by this
	 * last part.
	 */
	private static String serial(String boxId) {
		return boxId.substring(boxId.lastIndexOf(':') + 1);
	}

	@Test
	public void mappingsAndQueries() throws Exception {
		PasswordAuthentication auth = new PasswordAuthentication("u", "p".toCharArray());
		ESSMgrInterface ess = client.getESSMgr();
		// The second insert of the add result is taken as the box ID, and its serial is what the
		// query below must list.
		String box = ess.addHardwareMapping(new DS8000HMCConnection(new InetSocketAddress("127.0.0.1", 1750), auth)).getInserts()[1];
		// anyMatch rather than an exact list, since the shared server may already hold other
		// mappings.
		assertTrue(Arrays.stream(ess.queryHardwareMapping().getSpecificServerConfig()).anyMatch(c -> c.getDeviceName().equals(serial(box))));
		SVCMgrInterface svc = client.getSVCMgr();
		// The whole insert array is kept because index 0 is used to refresh the configuration and
		// index 1 gives the device name.
		String[] added = svc.addHardwareMapping(new SVCDirectConnection(new InetSocketAddress("127.0.0.1", 5989), auth)).getInserts();
		assertTrue(Arrays.stream(svc.queryHardwareMapping().getSpecificServerConfig()).anyMatch(c -> c.getDeviceName().equals(serial(added[1]))));
		assertTrue(svc.refreshHardwareConfig(added[0]).isSuccessful());
		// An unmapped name comes back as a result carrying SERVER_LOCATION_NOT_FOUND, not as an
		// exception.
		assertEquals(HWMessage.SERVER_LOCATION_NOT_FOUND, svc.refreshHardwareConfig("unknown.example").getMsgKey());
		XIVMgrInterface xiv = client.getXIVMgr();
		// XIV mappings are added by serial, and the serial is used again to address the device in
		// queryTime.
		assertTrue(xiv.addHardwareMapping("1300001", "127.0.0.1", "1").isSuccessful());
		assertTrue(xiv.queryTime("1300001").isSuccessful());
		// A serial that was never mapped yields DEVICE_SUBSYSTEM_NOT_FOUND, while the mapped one
		// above succeeds.
		assertEquals(HWMessage.DEVICE_SUBSYSTEM_NOT_FOUND, xiv.queryTime("1399999").getMsgKey());
		// At least one returned storage system must be an XIV instance, the one just mapped.
		assertTrue(xiv.getStorageSystems().stream().anyMatch(s -> s instanceof XIV));
	}

	@Test
	public void copyRelationships() throws Exception {
		ESSMgrInterface ess = client.getESSMgr();
		// mac holds only the serial part of the new box ID, the form fcCommand and
		// queryFCRelationships take.
		String mac = serial(ess.addHardwareMapping(
				new DS8000HMCConnection(new InetSocketAddress("127.0.0.1", 1751), new PasswordAuthentication("u", "p".toCharArray()))).getInserts()[1]);
		// Source 0x40 with volumes {2} and target 0x41 with volumes {2}; the query and the
		// withdraw below must pass the same arguments to address the same pair.
		assertTrue(ess.fcCommand(new FCFlags(FCFlags.FC_COMMAND_ESTABLISH), mac, 0x40, new int[] { 2 }, 0x41, new int[] { 2 }).isSuccessful());
		RelationshipResult fc = ess.queryFCRelationships(mac, 0x40, new int[] { 2 }, 0x41, new int[] { 2 });
		// After establish, the single returned relationship must be in the PIT established state,
		// with the constant used as it is spelled.
		assertEquals(PITRelationship.PAIR_STATE_PIT_ESABLISHED, fc.getTheRelationships()[0].getPairState());
		assertTrue(ess.fcCommand(new FCFlags(FCFlags.FC_COMMAND_WITHDRAW), mac, 0x40, new int[] { 2 }, 0x41, new int[] { 2 }).isSuccessful());
		// After withdraw, the query returns an empty array rather than null, so the length check
		// holds.
		assertEquals(0, ess.queryFCRelationships(mac, 0x40, new int[] { 2 }, 0x41, new int[] { 2 }).getTheRelationships().length);

		SVCMgrInterface svc = client.getSVCMgr();
		String cluster = serial(svc.addHardwareMapping(new SVCDirectConnection(new InetSocketAddress("localhost", 5989),
				new PasswordAuthentication("u", "p".toCharArray()))).getInserts()[1]);
		// One source and one target volume on the same cluster, paired by array index.
		SVCVolumeIdentification[] src = { new SVCVolumeIdentification(cluster, 1) }, tgt = { new SVCVolumeIdentification(cluster, 2) };
		// Create first, then fracture; the query below expects the fractured pair to read as
		// suspended.
		assertTrue(svc.syncCopyCommand(new SyncFlags(RemoteCopyFlags.COMMAND_CREATE), src, tgt).isSuccessful());
		assertTrue(svc.syncCopyCommand(new SyncFlags(RemoteCopyFlags.COMMAND_FRACTURE), src, tgt).isSuccessful());
		assertEquals(ContinuousRelationship.PAIR_STATE_SUSPENDED, svc.queryRelationships(src, tgt).getTheRelationships()[0].getPairState());
		// The SVC FCFlags class shares its simple name with the imported ESS FCFlags, hence the
		// full names. Target volume 999 does not exist on the cluster, so VOLUME_NOT_FOUND comes
		// back.
		assertEquals(HWMessage.VOLUME_NOT_FOUND, svc.fcCommand(new com.ibm.csm.common.hw.base.svc.FCFlags(com.ibm.csm.common.hw.base.svc.FCFlags.COMMAND_CREATE), src,
				new SVCVolumeIdentification[] { new SVCVolumeIdentification(cluster, 999) }).getMsgKey());
		// The failed FlashCopy adds no relationship, so the pair from the synchronous copy is
		// still the only one.
		assertEquals(1, svc.queryRelationships(src, tgt).getTheRelationships().length);
	}

	@Test
	public void httpsTruststore() throws Exception {
		// An empty PKCS12 keystore is built in memory, and load(null, null) initialises it without
		// reading a file.
		KeyStore ks = KeyStore.getInstance("PKCS12");
		ks.load(null, null);
		ByteArrayOutputStream store = new ByteArrayOutputStream();
		// The bytes are protected with "pw", so only that password can open them below.
		ks.store(store, "pw".toCharArray());
		SystemMgrInterface sys = client.getSystemMgr();
		// A wrong password makes the server report ADD_CERTIFICATE_ERROR instead of accepting the
		// store.
		assertEquals(SecurityMessages.ADD_CERTIFICATE_ERROR, sys.updateHTTPSTruststore(store.toByteArray(), "wrong").getMsgKey());
		assertTrue(sys.updateHTTPSTruststore(store.toByteArray(), "pw").isSuccessful());
		// The first removal succeeds; the repeat must fail because nothing is left to remove.
		assertTrue(sys.removeDefaultCertificate("https").isSuccessful());
		assertFalse("already removed", sys.removeDefaultCertificate("https").isSuccessful());
	}
}
