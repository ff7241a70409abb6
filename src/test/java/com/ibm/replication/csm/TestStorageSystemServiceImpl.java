package com.ibm.replication.csm;

import static org.mockito.Mockito.anyString;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.ibm.csm.client.CSMClient;
import com.ibm.csm.common.hw.results.ServerMappingResult;
import com.ibm.csm.common.iface.XIVMgrInterface;
import com.ibm.replication.StorageSystemService;
import com.ibm.replication.hw.conn.XIVDirectConnection;

import java.net.InetSocketAddress;
import java.net.PasswordAuthentication;

import org.junit.After;
import org.junit.AfterClass;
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
		// Set directly on the mock, because the service reads the public field and not a getter.
		clientImpl.csmclient = csm;
		xiv = mock(XIVMgrInterface.class);
		// Only the XIV manager is stubbed, so the ESS and SVC managers are Mockito defaults, which
		// return null.
		when(csm.getXIVMgr()).thenReturn(xiv);
		// The constructor reads the managers, so stubbing has to come before it.
		service = new StorageSystemServiceImpl(clientImpl);
	}

	@After
	public void tearDown() throws Exception {
	}
	
	
	@Test
	public void testDeleteConnection() throws Exception {
		
		// Every removal gets a result with empty details, taken as success unless its result type
		// is 2.
		when(xiv.removeHardwareMapping(anyString())).thenReturn(new ServerMappingResult("IWNH1614I", new String[0]));
		
		// An XIV connection routes to the stubbed XIV manager, so the test passes when no
		// exception is thrown.
		service.deleteConnection(new XIVDirectConnection(new InetSocketAddress(1234), new PasswordAuthentication("nothing", new char[0])));
		
	}

}
