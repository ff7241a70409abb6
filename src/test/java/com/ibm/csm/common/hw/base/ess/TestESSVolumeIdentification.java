/*
 * Parses the DS8000 volume element ID "DS8000:2107.ABCDE:VOL:1A05" into box name, LSS and volume.
 * For "1A05" the first two hex digits give LSS 0x1A and the last two give volume 5. The parts are
 * rebuilt into the same ID and the LSS ID. An XIV ID is refused with VolumeBuildException.
 */
package com.ibm.csm.common.hw.base.ess;

import com.ibm.csm.common.hw.base.VolumeBuildException;

import org.junit.Assert;
import org.junit.Test;

/**
 * Parsing an ESS volume element ID and building it back.
 */
public class TestESSVolumeIdentification {

	@Test
	public void testParseElementID() throws Exception {
		ESSVolumeIdentification vol = new ESSVolumeIdentification("DS8000:2107.ABCDE:VOL:1A05");
		Assert.assertEquals("2107.ABCDE", vol.getBoxName());
		Assert.assertEquals(0x1A, vol.getLss());
		Assert.assertEquals(5, vol.getVolumeID());
		Assert.assertEquals("DS8000:2107.ABCDE:VOL:1A05", vol.getElementID());
		Assert.assertEquals("DS8000:2107.ABCDE:LSS:1A", vol.getLSSId());
	}

	@Test(expected = VolumeBuildException.class)
	public void testParseOtherDeviceType() throws Exception {
		new ESSVolumeIdentification("XIV:VOL:1300202:5721260");
	}
}
