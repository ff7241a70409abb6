package com.ibm.csm.util;

import com.ibm.csm.common.hw.base.Capacity;
import com.ibm.csm.common.hw.base.CapacityType;

import org.junit.Assert;
import org.junit.Test;

public class TestCapacityTools {

	@Test
	public void testFixedBlockTracks() {
		// A track holds 128 blocks: 512 bytes each for FIXEDBLK, 520 for FIXEDBLK-520.
		Assert.assertEquals(2L * 128 * 512, CapacityTools.getBytes(new Capacity(CapacityType.TRACKS, 2, "FIXEDBLK")));
		Assert.assertEquals(2L * 128 * 520, CapacityTools.getBytes(new Capacity(CapacityType.TRACKS, 2, "FIXEDBLK-520")));
	}

	@Test
	public void testTracksAndMiBToTracks() {
		// Tracks stay tracks; 1 MiB is 16 fixed-block tracks of 64 KiB.
		Assert.assertEquals(100L, CapacityTools.getTracks(new Capacity(CapacityType.TRACKS, 100)));
		// 16 tracks times 64 KiB is 1024 KiB, which is 1 MiB.
		Assert.assertEquals(16L, CapacityTools.getTracks(new Capacity(CapacityType.MIB, 1)));
	}
}
