package com.ibm.csm.common.hw.results.ess;

import org.junit.Assert;
import org.junit.Test;

/**
 * Decoding the raw reply of an out-of-sync status query: flag bits are numbered from the most
 * significant bit of their byte.
 */
public class TestQueryXDCOutOfSyncStatusResult {

	@Test
	public void testDecodeStream() {
		// byte 0: ready for CG creation (bit 0); byte 1: some volumes in bad state (bit 2);
		// byte 4: session type 0x10, byte 5: session 5, bytes 6-7: 0x0123 volumes
		QueryXDCOutOfSyncStatusResult result = new QueryXDCOutOfSyncStatusResult(
				new int[] { 0x80200000, 0x10050123 });
		// 0x80 in byte 0 is bit 0, the most significant. 0x20 in byte 1 is bit 2 counted from the
		// top, so only the bad-state flag is set.
		Assert.assertTrue(result.areAllVolumesReadyForCGroupCreation());
		Assert.assertFalse(result.isSessionInInvalidCGroupFormationState());
		Assert.assertTrue(result.areSomeVolumesInBadState());
		Assert.assertFalse(result.areSomeVolumesDoingSomething());
		Assert.assertEquals(0x10, result.getSessionType());
		Assert.assertEquals(5, result.getSessionID());
		Assert.assertEquals(0x0123, result.getVolumeCountForNonZeroedOOSBitmap());
	}
}
