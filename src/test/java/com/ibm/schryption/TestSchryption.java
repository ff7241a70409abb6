/*
 * Checks that Schryption's encrypt output differs from the input, decrypts back with a second
 * instance built from equal key text but not with a different key, and that decrypt rejects "abc"
 * with MalformedArrayException.
 */
package com.ibm.schryption;

import org.junit.Assert;
import org.junit.Test;

public class TestSchryption {

	@Test
	public void testRoundTrip() throws Exception {
		Schryption s = new Schryption(new String(new byte[16]));
		String secret = s.encrypt("passw0rd");
		Assert.assertNotEquals("passw0rd", secret);
		Assert.assertEquals("passw0rd", new Schryption(new String(new byte[16])).decrypt(secret));
		Assert.assertNotEquals("passw0rd", new Schryption("other key").decrypt(secret));
	}

	@Test(expected = MalformedArrayException.class)
	public void testDecryptOddText() throws Exception {
		new Schryption("key").decrypt("abc");
	}
}
