/*
 * Checks two ZOSIPConnectionDescriptor and GenericConnectionDescriptor behaviours. A user or
 * password that cannot be URL-decoded comes back as an invalid result with a message key.
 * Repeating the same remote status and reason reports no change.
 */
package com.ibm.csm.common.connections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.InetSocketAddress;

import org.junit.Test;

public class TestConnectionStatusAndAuth {

	/**
	 * createUnresolved skips the DNS lookup, so no real host is needed.
	 */
	private static ZOSIPConnectionDescriptor zos(String user, String password) {
		return new ZOSIPConnectionDescriptor(InetSocketAddress.createUnresolved("zos.example", 5858),
				new PasswordAuthentication(user, password.toCharArray()));
	}

	/** A bare "%" cannot be URL-decoded: the value is reported invalid, not thrown. */
	@Test
	public void undecodableUserOrPasswordIsInvalid() {
		assertEquals("IWNR7040E", zos("user%", "secret").validateAuthenticationInfo().getMsgKey());
		assertEquals("IWNR7041E", zos("user", "pa%sword").validateAuthenticationInfo().getMsgKey());
	}

	/** The same remote status and reason again is no change, whenever the results were made. */
	@Test
	public void unchangedRemoteStatusIsNoChange() throws Exception {
		GenericConnectionDescriptor local = new GenericConnectionDescriptor(InetSocketAddress.createUnresolved("h", 1));
		GenericConnectionDescriptor remote = new GenericConnectionDescriptor(InetSocketAddress.createUnresolved("h", 1));
		remote.setConnectionStatus(ConnectionStatus.Connected);
		remote.setReason("IWNR7000I", new String[] { "h" });
		// The first update changes local, whose status differs from remote's, so it returns true.
		assertTrue(local.updateRemoteConnectionStatus(remote));
		// The pause makes the second call happen at a later moment, showing that timing alone does
		// not count as a change.
		Thread.sleep(5);
		assertFalse(local.updateRemoteConnectionStatus(remote));
	}
}
