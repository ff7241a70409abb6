/*
 * Checks that replacing a VolumeGroup's volumes with a list holding only null leaves no volumes,
 * both in getVolumeElements and in the "volumelist" entry of buildJSONMap.
 */
package com.ibm.csm.common;

import java.util.Arrays;
import java.util.List;

import org.junit.Assert;
import org.junit.Test;

public class TestVolumeGroup {

	@Test
	public void testSetVolumeElementsOnlyNullsClearsOldVolumes() {
		VolumeGroup group = new VolumeGroup(new Element("SVC:VOLGRP:c1:g1"));
		group.addVolume(new Element("SVC:VOL:c1:1"));

		group.setVolumeElements(Arrays.asList((Element) null));

		Assert.assertTrue(group.getVolumeElements().isEmpty());
		Assert.assertTrue(((List<?>) group.buildJSONMap().get("volumelist")).isEmpty());
	}
}
