/*
 * Checks session, system and volume queries and session settings through one CSMClient against an
 * in-process StandIn. start adds two DS8000 boxes to the model and creates FlashCopy session "fc"
 * and HyperSwap session "hs". Each session gets one copy set from box 1 to box 2, and volume 4000
 * on box 1 is in both. That overlap is why queries by box 1 or by volume 4000 report both
 * sessions. sm is shared, and sessionSettings changes the group, sites and associations of both
 * sessions on the server the other tests also read.
 */
package com.ibm.csm.client.java;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ibm.csm.client.CSMClient;
import com.ibm.csm.common.CopySet;
import com.ibm.csm.common.Element;
import com.ibm.csm.common.iface.SessionMgrInterface;
import com.ibm.csm.common.msgs.CmdProcessorMsgs;
import com.ibm.csm.common.results.query.SessionAssociation;
import com.ibm.csm.common.results.query.SessionInfo;
import com.ibm.csm.common.results.query.SessionVolumeMap;
import com.ibm.csm.common.results.query.VolumeRelationshipSummary;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.StandIn;

/**
 * The socket client's session, system and volume queries and session settings, through CSMClient
 * against the in-process stand-in: FlashCopy session "fc" and HyperSwap session "hs", each with a
 * copy set from box 1 (the shared volume 4000) to box 2.
 */
public class TestSocketSessionQueries {

	/**
	 * Box element IDs, as the session system queries return them.
	 */
	private static final String B1 = "DS8000:BOX:2107.03611", B2 = "DS8000:BOX:2107.04422";
	/**
	 * Volume ID prefixes taking a four-hex-digit volume. For example, V2 + "4100" is
	 * "DS8000:2107.04422:VOL:4100", which lies in "DS8000:2107.04422:LSS:41".
	 */
	private static final String V1 = "DS8000:2107.03611:VOL:", V2 = "DS8000:2107.04422:VOL:";
	private static StandIn server;
	private static CSMClient client;
	/**
	 * The one session manager of the client, used by setup and by every test.
	 */
	private static SessionMgrInterface sm;

	@BeforeClass
	public static void start() throws Exception {
		server = StandIn.start(0, -1, "admin", "secret");
		// Both boxes are registered in the model before any copy set names their volumes.
		server.getModel().addStorageSystem("DS8000", "2107.03611");
		server.getModel().addStorageSystem("DS8000", "2107.04422");
		client = new CSMClient("127.0.0.1", server.getSocketPort(), "admin", "secret");
		client.setTimeout(20);
		sm = client.getSessionMgr();
		// Assertions in @BeforeClass stop the whole class if setup fails, instead of letting every
		// test fail on its own.
		assertTrue(sm.createSession("fc", "FC", "").isSuccessful());
		assertTrue(sm.createSession("hs", "MMHyperswap", "").isSuccessful());
		assertTrue(sm.createCopyset("fc", new CopySet[] { copySet(V1 + "4000", V2 + "4100") }).isSuccessful());
		assertTrue(sm.createCopyset("hs", new CopySet[] { copySet(V1 + "4000", V2 + "4200") }).isSuccessful());
	}

	@AfterClass
	public static void stop() {
		client.shutdown();
		server.stop();
	}

	/**
	 * Adds one Element per volume ID, in the order given.
	 */
	private static CopySet copySet(String... vols) {
		CopySet cs = new CopySet();
		for (String v : vols) {
			cs.addElement(new Element(v));
		}
		return cs;
	}

	@Test
	public void sessionAndSystemQueries() throws Exception {
		// fc's copy set spans 4000 on B1 and 4100 on B2, so both boxes are listed.
		assertArrayEquals(new String[] { B1, B2 }, sm.getSessionSystems("fc").getDeviceNames());
		// hs's target 4200 lies on B2, which holds the H2 role.
		assertArrayEquals(new String[] { B2 }, sm.getSessionSystemsAndRoles("hs").getSystemsByRole("H2"));
		// B1 is in both sessions because 4000 is shared.
		assertArrayEquals(new String[] { "fc", "hs" }, sm.getSystemSessions(B1).getDeviceNames());
		// fc's only B2 volume is 4100, so its only subsystem there is LSS 41.
		assertArrayEquals(new String[] { "DS8000:2107.04422:LSS:41" }, sm.getSessionSubSystems("fc", B2).getDeviceNames());
		assertEquals(1, sm.getSessionCopysetsByDevice("fc", B2, "DS8000:2107.04422:LSS:41").getCopysets().length);
		// LSS 42 holds hs's 4200 but none of fc's volumes, so the count is 0.
		assertEquals(0, sm.getSessionCopysetsByDevice("fc", B2, "DS8000:2107.04422:LSS:42").getCopysets().length);
		// An unknown session is reported by message key, not by an exception.
		assertEquals(CmdProcessorMsgs.GET_SESSION_SYSTEMS_FAILED_SESSION_NOT_FOUND, sm.getSessionSystems("nope").getMsgKey());
	}

	@Test
	public void volumeQueries() throws Exception {
		// 4000 maps to fc and then hs. 4001 is in no session but is queried along with it.
		assertEquals(Arrays.asList("fc", "hs"), sm.getSessionsByVolume(new String[] { V1 + "4000", V1 + "4001" }).getVolumeSessionMap().get(V1 + "4000"));
		// 4200 belongs to hs alone, so exactly one entry is returned.
		List<SessionVolumeMap> l = sm.getSessionInfoByVolume(V2 + "4200").getSessionVolumeMap();
		assertEquals(1, l.size());
		assertEquals("hs", l.get(0).getSession().getSession());
		assertTrue(l.get(0).getRoleName().equals("H2") && l.get(0).isVolTarget());
		// The session type filter "FC" keeps fc's entry and drops hs's, leaving 4000 as a source.
		l = sm.getSessionInfoByVolume(V1 + "4000", new ArrayList<>(Arrays.asList("FC"))).getSessionVolumeMap();
		assertTrue(l.size() == 1 && l.get(0).isVolSource());
	}

	@Test
	public void relationshipSummary() throws Exception {
		VolumeRelationshipSummary all = sm.getVolumeRelationshipSummaryForAllKnownVolumes();
		assertTrue(all.isSuccessful());
		// The totals count the two sessions, one FlashCopy target (4100) and one remote copy
		// target (4200).
		assertEquals(2, all.getNumTotalSessions());
		assertEquals(1, all.getNumberPointInTimeCopyTgtVols());
		assertEquals(1, all.getNumberRemoteCopyTgtVols());
		assertEquals(1, all.getNumberPointInTimeTgtOfReplicatedDataVols());
		assertEquals(125, all.getVolsNotInSessions().size());
		// 2L << 30 is 2,147,483,648, the capacity summed over all target volumes.
		assertEquals(2L << 30, all.getAllTgtCapacity().getValue());
		// B2 holds the two target volumes, 4100 and 4200.
		assertEquals(2, sm.getVolumeRelationshipSummaryForVolumesWithGivenBox(B2).getVolCharacteristics().size());
		// LSS 42 holds only 4200, the HyperSwap target.
		assertEquals(1, sm.getVolumeRelationshipSummaryForVolumesWithGivenSubBox("DS8000:2107.04422:LSS:42").getNumberRemoteCopyTgtVols());
		// Across the DS8000 type, 4000, 4100 and 4200 are the three volumes in sessions.
		assertEquals(3, sm.getVolumeRelationshipSummaryForVolumesWithGivenBoxType("DS8000").getVolCharacteristics().size());
	}

	@Test
	public void sessionSettings() throws Exception {
		assertTrue(sm.requeryStates("fc").isSuccessful());
		assertFalse(sm.requeryStates("nope").isSuccessful());
		assertTrue(sm.setSessionGroup(Arrays.asList("fc", "hs"), "g1").isSuccessful());
		// Naming one missing session makes the whole request fail with
		// SETGROUP_CMD_FOR_SESSION_NOT_FOUND.
		assertEquals(CmdProcessorMsgs.SETGROUP_CMD_FOR_SESSION_NOT_FOUND, sm.setSessionGroup(Arrays.asList("fc", "nope"), "g2").getMsgKey());
		// The second site of hs, looked up by its current name so setLocationsForSite can address
		// it.
		String site = sm.getSessionInfo("hs").getSites()[1].getName();
		assertTrue(sm.setLocationsForSite("hs", site, new String[] { "Lab" }).isSuccessful());
		assertTrue(sm.addOrUpdateSessionAssociation("fc", new SessionAssociation("fc", "hs", "H1-H2")).isSuccessful());
		// "cg!" is rejected, and "1F" below is accepted and read back through getSequenceInfo.
		assertEquals(CmdProcessorMsgs.SETCGNAME_FAILED_INVALID_CGNAME, sm.setSessionRolePairCGName("fc", "H1-T1", "cg!").getMsgKey());
		assertTrue(sm.setSessionRolePairCGName("fc", "H1-T1", "1F").isSuccessful());
		assertEquals("1F", sm.getSequenceInfo("fc", "H1-T1").getUserDefinedCGName());
		// Both sessions are read again after all the changes to confirm the server kept them.
		SessionInfo fc = sm.getSessionInfo("fc"), hs = sm.getSessionInfo("hs");
		assertEquals("g1", fc.getGroup());
		assertEquals(1, fc.getSessionAssociations().size());
		assertArrayEquals(new String[] { "Lab" }, hs.getSites()[1].getLocationNames());
		// Removing the same association passed when adding it leaves fc with none.
		assertTrue(sm.removeSessionAssociation("fc", new SessionAssociation("fc", "hs", "H1-H2")).isSuccessful());
		assertEquals(0, sm.getSessionInfo("fc").getSessionAssociations().size());
	}
}
