package com.ibm.replication.j2rest.integration;

import com.ibm.csm.client.CSMClient;
import com.ibm.csm.common.CopySet;
import com.ibm.csm.common.CSMException;
import com.ibm.csm.common.Element;
import com.ibm.csm.common.iface.SessionMgrInterface;
import com.ibm.csm.common.results.RMCmdResult;

import standin.StandIn;

/**
 * Settings of the integration tests. With system property it.host set they run against that
 * server (it.user, it.password, it.javaPort); otherwise against the stand-in server, started
 * in-process on the default ports with DS8000 storage systems (03611, and 02191 and FX102 behind
 * direct connections) and the licensed MT_MM_MM session "mmmm" (one copy set) seeded through the
 * stand-in's own Java call.
 */
public final class Config {

	/**
	 * These are the StandIn's credentials and the fallback for it.user and it.password.
	 */
	private static final String USER = "csmadmin";
	private static final String PASSWORD = "csmadmin";
	private static StandIn standIn;

	private Config() {
	}

	public static synchronized void classSetup() throws Exception {
		// Calling this again does nothing. It is synchronized so concurrent callers start only one
		// server.
		if (System.getProperty("it.host") != null || standIn != null) {
			return;
		}
		// Fixed default ports are used so that getHost and the default of getJavaPort reach this
		// server.
		standIn = StandIn.start(StandIn.DEFAULT_SOCKET_PORT, StandIn.DEFAULT_REST_PORT, USER, PASSWORD);
		standIn.getModel().addStorageSystem("DS8000", "2107.03611");
		standIn.getModel().addMapping("127.0.0.1:127.0.0.1", "DS8000", "2107.02191");
		standIn.getModel().addMapping("localhost:localhost", "DS8000", "2107.FX102");
		CopySet cs = new CopySet();
		for (String vol : new String[] { "4000", "4100", "4200" }) {
			// The element ids must name the system added above, 2107.03611.
			cs.addElement(new Element("DS8000:2107.03611:VOL:" + vol));
		}
		standIn.getModel().seedSession("mmmm", "MT_MM_MM", "").addCopySets(new CopySet[] { cs }, null);
	}

	/**
	 * Creates a session of a licensed type: on a server through createSession; on the stand-in,
	 * where no licence is installed, straight into its model through its own Java call. Answers
	 * the server's session info for it.
	 */
	public static RMCmdResult createSession(SessionMgrInterface smi, String name, String type, String description) throws CSMException {
		// standIn is null when it.host is set, or before classSetup has run. Then the server's own
		// createSession is used.
		if (standIn == null) {
			return smi.createSession(name, type, description);
		}
		standIn.getModel().seedSession(name, type, description);
		return smi.getSessionInfo(name);
	}

	public static synchronized void classTearDown() throws Exception {
		if (standIn != null) {
			standIn.stop();
			// Clearing the field lets a later classSetup start a new server.
			standIn = null;
		}
	}

	/**
	 * Every getter starts the server first. Checked exceptions are wrapped because the getters
	 * declare none.
	 */
	private static String setting(String key, String def) {
		try {
			classSetup();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		return System.getProperty(key, def);
	}

	public static String getHost() {
		return setting("it.host", "127.0.0.1");
	}

	public static String getUser() {
		return setting("it.user", USER);
	}

	public static String getPassword() {
		return setting("it.password", PASSWORD);
	}

	public static int getJavaPort() {
		// This throws NumberFormatException if it.javaPort is not an integer.
		return Integer.parseInt(setting("it.javaPort", String.valueOf(CSMClient.DEFAULT_JAVA_PORT)));
	}
}
