/*
 * Connects a CSMClient to a StandIn that serves TLS and writes its truststore into a temporary
 * folder. Reflection removes the communications.enableSSL entry from the client's loaded property
 * table, so the client's default applies. The first client trusts the written store and must
 * create a session. The test then clears the cached static socket factory, points the truststore
 * at the JDK's cacerts, and expects the connection to fail. The finally block restores the
 * property, the factory and the system property.
 */
package com.ibm.csm.client.java;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ibm.csm.client.CSMClient;
import com.ibm.csm.client.CSMClientConfig;
import com.ibm.csm.client.CSMClientException;
import com.ibm.csm.util.PropertyReader;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import standin.StandIn;

/**
 * The socket client's default path, SSL on, against the in-process stand-in serving TLS. The test
 * class path's csmclient.properties turns SSL off; here that setting is lifted so the default holds.
 */
public class TestSocketSslJob {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Makes a private field readable and writable by reflection.
	 */
	private static Field field(Class<?> c, String name) throws Exception {
		Field f = c.getDeclaredField(name);
		f.setAccessible(true);
		return f;
	}

	@Test
	@SuppressWarnings("unchecked")
	public void connectsOverSslWithTheWrittenTrustStore() throws Exception {
		String trust = new File(tmp.getRoot(), "etc/csmTrust.jks").getPath();
		StandIn server = StandIn.start(0, -1, "admin", "secret", trust);
		// pReader is static, hence get(null), and its table is the live map the client reads
		// settings from.
		Map<String, String> settings = (Map<String, String>) field(PropertyReader.class, "table").get(
				field(CSMClientConfig.class, "pReader").get(null));
		Field factory = field(CSMJavaClient.class, "sslSocketFactory");
		// The removed value is kept so the finally block can put it back for other tests.
		String enableSSL = settings.remove("communications.enableSSL");
		try {
			System.setProperty("communications.trustStore", trust);
			CSMClient client = new CSMClient("127.0.0.1", server.getSocketPort(), "admin", "secret");
			try {
				assertTrue(client.getSessionMgr().createSession("ssl", "FC", "over TLS").isSuccessful());
			} finally {
				client.shutdown();
			}
			// The factory field is static; clearing it makes the next client build its factory
			// again from the trustStore property set just after.
			factory.set(null, null);
			// The JDK's cacerts does not hold the StandIn's certificate, so the handshake must
			// fail with START_CONNECTION_ERROR.
			System.setProperty("communications.trustStore", System.getProperty("java.home") + "/lib/security/cacerts");
			try {
				new CSMClient("127.0.0.1", server.getSocketPort(), "admin", "secret");
				fail("connected without the stand-in's certificate");
			} catch (CSMClientException e) {
				assertEquals(CSMClientException.START_CONNECTION_ERROR, e.getType());
			}
		} finally {
			factory.set(null, null);
			System.clearProperty("communications.trustStore");
			settings.put("communications.enableSSL", enableSSL);
			server.stop();
		}
	}
}
