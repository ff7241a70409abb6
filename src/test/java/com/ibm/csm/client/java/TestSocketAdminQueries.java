/*
 * Exercises the client's log package, database backup, element catalog and group calls against an
 * in-process StandIn server, which start opens once with user admin. Storage systems are added
 * straight into the server's model through getModel, not through the client, so volume ids built
 * from them resolve. The two tests use different storage system ids.
 */
package com.ibm.csm.client.java;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ibm.csm.client.CSMClient;
import com.ibm.csm.common.CopySet;
import com.ibm.csm.common.Element;
import com.ibm.csm.common.SiteLocation;
import com.ibm.csm.common.iface.ECMgrInterface;
import com.ibm.csm.common.iface.SessionMgrInterface;
import com.ibm.csm.common.iface.UserMgrInterface;
import com.ibm.csm.common.results.CmdResult;
import com.ibm.csm.common.results.FileDataCmdResult;
import com.ibm.csm.common.security.CSMGroupPrincipal;
import com.ibm.csm.common.security.CSMPrincipal;
import com.ibm.csm.common.security.roles.Monitor;

import java.util.Arrays;
import java.util.Collections;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.StandIn;

/**
 * The socket client's log package, database backup, element catalog and group calls, through
 * CSMClient against the in-process stand-in server.
 */
public class TestSocketAdminQueries {

	private static StandIn server;
	private static CSMClient client;

	@BeforeClass
	public static void start() throws Exception {
		server = StandIn.start(0, -1, "admin", "secret");
		client = new CSMClient("127.0.0.1", server.getSocketPort(), "admin", "secret");
		client.setTimeout(20);
	}

	@AfterClass
	public static void stop() {
		client.shutdown();
		server.stop();
	}

	@Test
	public void logPackageAndBackups() throws Exception {
		SessionMgrInterface sm = client.getSessionMgr();
		assertTrue(sm.recordLogMessage(new CmdResult("IWNR1026I", "packaged")).isSuccessful());
		// The packaged file must contain the message just recorded.
		assertTrue(sm.makeLogPackageReturnFile().getDataAsString().contains("packaged"));
		assertTrue(sm.makeLogPackage().isSuccessful());

		server.getModel().addStorageSystem("DS8000", "2107.00002");
		assertTrue(sm.createSession("db", "FC", "").isSuccessful());
		CopySet cs = new CopySet();
		cs.addElement(new Element("DS8000:2107.00002:VOL:4000"));
		cs.addElement(new Element("DS8000:2107.00002:VOL:4100"));
		assertTrue(sm.createCopyset("db", new CopySet[] { cs }).isSuccessful());
		FileDataCmdResult backup = sm.backupDatabaseReturnFile();
		// The backup text must hold a copyset line with the session name and its first volume.
		assertTrue(backup.getDataAsString().contains("copyset db DS8000:2107.00002:VOL:4000"));
		assertTrue(sm.backupDatabase().isSuccessful());
		// Two backups exist after the two backup calls, and the file name returned earlier must be
		// one of them.
		assertEquals(2, sm.getDatabaseBackups().getInserts().length);
		assertTrue(Arrays.asList(sm.getDatabaseBackups().getInserts()).contains(backup.getFilename()));
	}

	@Test
	public void elementAndGroupCalls() throws Exception {
		ECMgrInterface ec = client.getECMgr();
		String box = server.getModel().addStorageSystem("DS8000", "2107.00003").getBoxId();
		String v0 = "DS8000:2107.00003:VOL:4000", v1 = "DS8000:2107.00003:VOL:4001";
		// The mask *01 matches the id ending in 4001, so the first returned element must be v1.
		assertEquals(v1, ((Element) ec.getVolumeElementsWithMask(new String[] { v0, v1 }, "*01").getEntities()[0]).getElementID());
		// Protection flags pair with ids by index, so v0 gets true.
		assertTrue(ec.setElementProtection(new String[] { v0 }, new boolean[] { true }).isSuccessful());
		assertTrue(((Element) ec.getElement(v0).getEntities()[0]).isProtected());
		// box is the id returned by the model, and the site name set for it must appear among the
		// catalog's site locations.
		assertTrue(client.getESSMgr().updateSiteLocationForStorageSystem(box, "Site1").isSuccessful());
		assertTrue(Arrays.stream(ec.getSiteLocations().getEntities()).anyMatch(l -> ((SiteLocation) l).getSiteLocationName().equals("Site1")));

		UserMgrInterface um = client.getUserMgr();
		assertTrue(um.grantRole(new CSMGroupPrincipal("operators"), new Monitor()).isSuccessful());
		assertEquals(Collections.singletonList("operators"), um.getGroupNames("oper*", 10).getNames());
		assertEquals(0, um.getBasicGroupNames("none", 10).getNames().size());
		// A test email needs an SMTP server and an address for the user, so both are set before
		// sendTestEmail.
		assertTrue(client.getEmailMgr().setSMTPServer("127.0.0.1", server.getSocketPort(), "csm@example").isSuccessful());
		assertTrue(um.setEmailAddress("admin", "admin@example").isSuccessful());
		assertTrue(um.sendTestEmail(new CSMPrincipal("admin")).isSuccessful());
	}
}
