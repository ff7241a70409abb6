/*
 * Checks that SessionServiceImpl passes a ResourceNotFoundException from the session manager
 * straight on to its caller. Mockito mocks stand in for the client and the session manager, so no
 * server is involved.
 */
package com.ibm.replication.csm;

import static org.mockito.Mockito.any;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.ibm.csm.client.CSMClient;
import com.ibm.csm.common.iface.SessionMgrInterface;
import com.ibm.replication.ResourceNotFoundException;
import com.ibm.replication.hw.DS8000;
import com.ibm.replication.hw.Volume;

import org.junit.Test;

public class TestSessionServiceImpl {

	@Test(expected = ResourceNotFoundException.class)
	public void testUnknownVolume() throws Exception {
		// The server's "not found" reaches the caller as it is, not wrapped as a ClientException.
		ReplicationClientImpl client = mock(ReplicationClientImpl.class);
		// A mock's fields stay null, so csmclient is assigned directly; the mocked session manager
		// is reached through it.
		client.csmclient = mock(CSMClient.class);
		SessionMgrInterface mgr = mock(SessionMgrInterface.class);
		when(client.csmclient.getSessionMgr()).thenReturn(mgr);
		DS8000 system = new DS8000("ABC12");
		Volume volume = new Volume(system, null, "4000");
		// isVolumeInUse throws for any Volume, so the service call below must end the test with
		// this exception.
		when(mgr.isVolumeInUse(any(Volume.class))).thenThrow(new ResourceNotFoundException(system));
		new SessionServiceImpl(client).isVolumeInUse(volume);
	}
}
