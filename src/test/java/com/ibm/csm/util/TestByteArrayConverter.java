/*
 * Round-trips ints and longs through byte arrays and parses a hex string.
 */
package com.ibm.csm.util;

import org.junit.Assert;
import org.junit.Test;

public class TestByteArrayConverter {

	@Test
	public void testRoundTrips() {
		// The bytes are written most significant first, 80 FF 01 7F. Two bytes 01 FF read back as
		// 0x1FF, so reads are big-endian and unsigned. The dash in the hex text is skipped.
		byte[] b = ByteArrayConverter.buildByteArrayFromInteger(0x80FF017F);
		Assert.assertArrayEquals(new byte[] { (byte) 0x80, (byte) 0xFF, 0x01, 0x7F }, b);
		Assert.assertEquals(0x80FF017F, ByteArrayConverter.buildIntFromByteArray(b));
		Assert.assertEquals(0x1FF, ByteArrayConverter.buildIntFromByteArray(new byte[] { 0x01, (byte) 0xFF }));
		Assert.assertEquals(-2L, ByteArrayConverter.getLongFromByteArray(ByteArrayConverter.buildByteArrayFromLong(-2L)));
		Assert.assertArrayEquals(b, ByteArrayConverter.parseString("80FF-017F"));
	}
}
