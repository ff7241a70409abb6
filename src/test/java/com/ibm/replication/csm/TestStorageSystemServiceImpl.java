/*
 * Unit tests for StorageSystemServiceImpl built on a mocked ReplicationClientImpl whose CSM client
 * hands out mocked hardware managers. Each test stubs a manager's mapping call, drives the service
 * through a public method, and checks either the exception it raises or which manager received the
 * call. Managers are read once, when the service is constructed, so any stubbing of the CSM
 * client's manager getters must happen before the service under test is created.
 */
package com.ibm.replication.csm;

import static org.mockito.Mockito.any;
import static org.mockito.Mockito.anyString;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.ibm.csm.client.CSMClient;
import com.ibm.csm.common.hw.results.ServerMappingResult;
import com.ibm.csm.common.iface.SVCMgrInterface;
import com.ibm.csm.common.iface.XIVMgrInterface;
import com.ibm.replication.ClientException;
import com.ibm.replication.StorageSystemService;
import com.ibm.replication.hw.conn.Connection;
import com.ibm.replication.hw.conn.FlashSystem9100Connection;
import com.ibm.replication.hw.conn.XIVDirectConnection;

import java.net.InetSocketAddress;
import java.net.PasswordAuthentication;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class TestStorageSystemServiceImpl {


	@BeforeClass
	public static void setUpBeforeClass() throws Exception {
	}

	@AfterClass
	public static void tearDownAfterClass() throws Exception {
	}
	
	private ReplicationClientImpl clientImpl = null;
	private StorageSystemService service = null;
	private XIVMgrInterface xiv = null;

	@Before
	public void setUp() throws Exception {
		clientImpl = mock(ReplicationClientImpl.class);
		CSMClient csm = mock(CSMClient.class);
		// The field is assigned directly because setReplicationClient reads client.csmclient, and
		// if it is left null all three manager fields stay null.
		clientImpl.csmclient = csm;
		xiv = mock(XIVMgrInterface.class);
		when(csm.getXIVMgr()).thenReturn(xiv);
		service = new StorageSystemServiceImpl(clientImpl);
	}

	@After
	public void tearDown() throws Exception {
	}
	
	
	@Test
	public void testDeleteConnection() throws Exception {
		
		// The stub matches any string because deleteConnection passes connection.getIdentifier()
		// to removeHardwareMapping, not the connection itself.
		when(xiv.removeHardwareMapping(anyString())).thenReturn(new ServerMappingResult("IWNH1614I", new String[0]));
		
		service.deleteConnection(new XIVDirectConnection(new InetSocketAddress(1234), new PasswordAuthentication("nothing", new char[0])));
		
	}

	@Test
	public void testAddFlashSystemConnection() throws Exception {
		// A FlashSystem 9100 is of the SVC family, so its connection goes to the SVC manager.
		SVCMgrInterface svc = mock(SVCMgrInterface.class);
		when(clientImpl.csmclient.getSVCMgr()).thenReturn(svc);
		when(svc.addHardwareMapping(any(Connection.class))).thenReturn(new ServerMappingResult("IWNH1610I", new String[0]));
		Connection conn = new FlashSystem9100Connection(InetSocketAddress.createUnresolved("fs1", 22), new PasswordAuthentication("u", new char[0]));
		new StorageSystemServiceImpl(clientImpl).addConnection(conn);
		verify(svc).addHardwareMapping(conn);
	}

	@Test
	public void testAddConnectionKeepsServerError() throws Exception {
		when(xiv.addHardwareMapping(any(Connection.class))).thenReturn(new ServerMappingResult("IWNH1615E", new String[] { "x" }));
		try {
			service.addConnection(new XIVDirectConnection(new InetSocketAddress(1234), new PasswordAuthentication("nothing", new char[0])));
			// Reached only if addConnection returns without throwing; the catch then checks that
			// the result's key and inserts survive inside the ClientException.
			Assert.fail("no error");
		} catch (ClientException e) {
			Assert.assertEquals("IWNH1615E", e.getMsgKey());
			Assert.assertArrayEquals(new String[] { "x" }, e.getInserts());
		}
	}

}
