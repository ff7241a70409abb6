/*
 * Tests equality and the static compare helper of the package's PasswordAuthentication, against
 * near-identical credentials, null, a same-named library class, and descriptors whose
 * authentication was never set. JUnit rebuilds the fields for each test method.
 */
package com.ibm.csm.common.connections;

import java.net.InetSocketAddress;

import junit.framework.Assert;

import org.junit.Test;

public class PasswordAuthenticationTest {

	/**
	 * pa1 and pa2 match; each later field changes the user name, the password or letter case, and
	 * pa8 has a null user name.
	 */
	PasswordAuthentication pa1 = new PasswordAuthentication("user", "password".toCharArray());
	PasswordAuthentication pa2 = new PasswordAuthentication("user", "password".toCharArray());
	PasswordAuthentication pa3 = new PasswordAuthentication("user", "passwords".toCharArray());
	PasswordAuthentication pa4 = new PasswordAuthentication("users", "password".toCharArray());
	PasswordAuthentication pa5 = new PasswordAuthentication("users", "passwords".toCharArray());
	PasswordAuthentication pa6 = new PasswordAuthentication("User", "passwords".toCharArray());
	PasswordAuthentication pa7 = new PasswordAuthentication("user", "Password".toCharArray());
	PasswordAuthentication pa8 = new PasswordAuthentication(null, "Password".toCharArray());
	java.net.PasswordAuthentication pa9 = new java.net.PasswordAuthentication("user", "password".toCharArray());
	/**
	 * The address-only constructor leaves authentication null on both descriptors, so their
	 * differing hosts do not affect these checks.
	 */
	GenericConnectionDescriptor gcd = new GenericConnectionDescriptor(InetSocketAddress.createUnresolved("host1.example", 12345));
	GenericConnectionDescriptor gcd2 = new GenericConnectionDescriptor(InetSocketAddress.createUnresolved("host2.example", 12345));
	
	@Test
	public void testEqualsObject() {
		Assert.assertEquals(true, pa1.equals(pa2));
		Assert.assertEquals(false, pa1.equals(pa3));
		Assert.assertEquals(false, pa1.equals(pa4));
		Assert.assertEquals(false, pa1.equals(pa5));
		// Password Authentication is case sensitive
		Assert.assertEquals(false, pa1.equals(pa6));
		Assert.assertEquals(false, pa1.equals(pa7));
		Assert.assertEquals(false, pa1.equals(pa8));
		Assert.assertEquals(false, pa8.equals(pa1));
		Assert.assertEquals(true, pa8.equals(pa8));
		// pa9 is the java.net class of the same simple name; assertNotSame only checks that the
		// references differ.
		Assert.assertNotSame(pa1, pa9);
		Assert.assertEquals(false, pa1.equals(null));
		Assert.assertEquals(false, pa1.equals(gcd.getAuthentication()));
	}
	
	@Test
	public void testCompare(){
		Assert.assertEquals(true, PasswordAuthentication.compare(pa1, pa1));
		Assert.assertEquals(true, PasswordAuthentication.compare(pa1, pa2));
		Assert.assertEquals(false, PasswordAuthentication.compare(pa1, pa3));
		// Both arguments are null, and compare is expected to treat them as equal.
		Assert.assertEquals(true, PasswordAuthentication.compare(gcd.getAuthentication(), gcd2.getAuthentication()));
		Assert.assertEquals(false, PasswordAuthentication.compare(pa1, gcd.getAuthentication()));
	}
}
