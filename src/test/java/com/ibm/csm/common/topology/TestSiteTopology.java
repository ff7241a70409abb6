/*
 * Checks site topology types: LSSMappingInfo derives LSS names from volume IDs, SiteBoxInfo orders
 * and compares boxes by site, and SiteTopologyOverview survives Java serialization. The box helper
 * builds boxes whose device name depends only on the site.
 */
package com.ibm.csm.common.topology;

import com.ibm.csm.common.SiteLocation;
import com.ibm.csm.common.hw.base.ess.ESSVolumeIdentification;
import com.ibm.csm.common.results.query.SystemRole;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

import org.junit.Assert;
import org.junit.Test;

public class TestSiteTopology {

	@Test
	public void testLSSMappingFromVolumes() throws Exception {
		LSSMappingInfo m = new LSSMappingInfo("H1", new ESSVolumeIdentification("DS8000:2107.PNAB51:VOL:5100"), "H2",
				new ESSVolumeIdentification("DS8000:2107.SDEN71:VOL:7100"), "s", Boolean.TRUE, "MM", null);

		// The LSS is the box serial joined to the first two digits of the volume number:
		// "DS8000:2107.PNAB51:VOL:5100" gives "2107.PNAB51:51".
		Assert.assertEquals("2107.PNAB51:51", m.getSourceLSS());
		Assert.assertEquals("2107.SDEN71:71", m.getTargetLSS());
	}

	@Test
	public void testSiteBoxOrderByLocationFirst() {
		SiteBoxInfo h2AtSite1 = box("H2", 1);
		SiteBoxInfo h1AtSite2 = box("H1", 2);

		// Site 1 sorts before site 2 even though its role H2 would sort after H1, so location is
		// compared first.
		Assert.assertEquals(-1, h2AtSite1.compareTo(h1AtSite2));
		Assert.assertEquals(1, h1AtSite2.compareTo(h2AtSite1));
	}

	@Test
	public void testSiteBoxEqualAcrossRolesHashesAlike() {
		// Same device and site with different roles collapse into one set entry, so equals and
		// hashCode must treat them as the same box.
		HashSet<SiteBoxInfo> set = new HashSet<SiteBoxInfo>(Arrays.asList(box("H1", 1), box("H2", 1)));
		Assert.assertEquals(1, set.size());
	}

	@Test
	public void testOverviewSerializes() throws Exception {
		HashMap<Integer, SiteBoxInfo> boxes = new HashMap<Integer, SiteBoxInfo>();
		boxes.put(1, box("H1", 1));
		SiteTopologyOverview overview = new SiteTopologyOverview();
		overview.addASiteTopologyInfo(new SiteTopologyInfo(boxes));

		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		new ObjectOutputStream(bytes).writeObject(overview);
		SiteTopologyOverview back = (SiteTopologyOverview) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
		// The round trip through serialization must give an equal topology list.
		Assert.assertEquals(overview.getListOfSiteTopologies(), back.getListOfSiteTopologies());
	}

	private static SiteBoxInfo box(String role, int site) {
		// The device name is "DS8000:BOX:2107.X" plus the site number, so two boxes at one site
		// share it.
		SystemRole sr = new SystemRole("DS8000:BOX:2107.X" + site, 1);
		sr.setRole(role);
		return new SiteBoxInfo(sr, new SiteLocation(site, "site" + site));
	}
}
