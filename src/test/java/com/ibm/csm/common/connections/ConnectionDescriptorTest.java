/*
 * Unit tests for the base descriptor's hostname check and for credential checks on a subclass.
 * Each hostname case wraps a literal string in an unresolved socket address, so getHostName hands
 * validateHostname that exact string with no lookup. The hostname assertions cover the empty,
 * length-limit and forbidden-character (%, <, >) branches. The credential cases pair user names
 * and passwords that differ in length, case or characters, and assert on the returned message key
 * or success flag.
 */
package com.ibm.csm.common.connections;

import java.net.InetSocketAddress;
import java.util.Random;

import junit.framework.Assert;

import org.junit.Test;

public class ConnectionDescriptorTest {

	@Test 
	public void testValidateHostname(){
		// The empty string fails because the pattern needs at least one character, even though a
		// length of 0 passes the length check.
		OpenSwapConnection empty = new OpenSwapConnection(InetSocketAddress.createUnresolved("", 1234));
		OpenSwapConnection plainText = new OpenSwapConnection(InetSocketAddress.createUnresolved("asdfasdf", 1234));
		OpenSwapConnection ipv4 = new OpenSwapConnection(InetSocketAddress.createUnresolved("203.0.113.111", 1234));
		OpenSwapConnection ipv6 = new OpenSwapConnection(InetSocketAddress.createUnresolved("abcd:abcd:abcd:abcd:abcd:abcd:abcd:abcd", 1234));
		// Square brackets are not among the excluded characters, so a bracketed address still
		// matches.
		OpenSwapConnection ipv6brackets = new OpenSwapConnection(InetSocketAddress.createUnresolved("[abcd:abcd:abcd:abcd:abcd:abcd:abcd:abcd]", 1234));
		OpenSwapConnection badChar = new OpenSwapConnection(InetSocketAddress.createUnresolved("asdf%asdf", 1234));
		OpenSwapConnection badChar1 = new OpenSwapConnection(InetSocketAddress.createUnresolved("asdf>asdf", 1234));
		OpenSwapConnection badChar2 = new OpenSwapConnection(InetSocketAddress.createUnresolved("asdfsdf<asdfasdf", 1234));
		// MAX_ADDRESS_LENGTH + 1 is 256 characters, so the length check fails before the pattern
		// is tried.
		OpenSwapConnection tooLong = new OpenSwapConnection(InetSocketAddress.createUnresolved(getLongAlphaString(ConnectionDescriptor.MAX_ADDRESS_LENGTH + 1), 1234));
		// Exactly 255 characters passes because the length check uses <=, and lowercase letters
		// always match the pattern.
		OpenSwapConnection justRight = new OpenSwapConnection(InetSocketAddress.createUnresolved(getLongAlphaString(ConnectionDescriptor.MAX_ADDRESS_LENGTH), 1234));
		ZOSNativeConnectionDescriptor zosNative = new ZOSNativeConnectionDescriptor();
		// The no-argument constructor leaves the socket address null, so validateHostname returns
		// false without reading a hostname.
		GenericConnectionDescriptor gcd = new GenericConnectionDescriptor();
		
		Assert.assertFalse(empty.validateHostname());
		Assert.assertTrue(plainText.validateHostname());
		Assert.assertTrue(ipv4.validateHostname());
		Assert.assertTrue(ipv6.validateHostname());
		Assert.assertTrue(ipv6brackets.validateHostname());
		Assert.assertFalse(badChar.validateHostname());
		Assert.assertFalse(badChar1.validateHostname());
		Assert.assertFalse(badChar2.validateHostname());
		Assert.assertFalse(tooLong.validateHostname());
		Assert.assertTrue(justRight.validateHostname());
		Assert.assertTrue(zosNative.validateHostname());
		Assert.assertFalse(gcd.validateHostname());
	}
	
	/**
	 * Each variant changes the good user or password in one way: extra length, one of %, < or >,
	 * or a space. A space is expected to pass in a password but not in a user name.
	 */
	public void testValidateAuth(){
		char[] goodPW = "password".toCharArray();
		char[] goodPW1 = "pa  word".toCharArray();
		char[] longPW = "passwords".toCharArray();
		char[] badCharPW = "pa%sword".toCharArray();
		char[] badCharPW1 = "pa<sword".toCharArray();
		char[] badCharPW2 = "pa>sword".toCharArray();
		String goodUser = "user";
		String longUser = "longusername";
		String badCharUser = "user%";
		String badCharUser1 = "user>";
		String badCharUser2 = "user<";
		String badCharUser3 = "us er";
		
		PasswordAuthentication goodAuth = new PasswordAuthentication(goodUser, goodPW);
		PasswordAuthentication goodAuth1 = new PasswordAuthentication(goodUser, goodPW1);
		PasswordAuthentication longPassAuth = new PasswordAuthentication(goodUser, longPW);
		PasswordAuthentication longUserAuth = new PasswordAuthentication(longUser, goodPW);
		PasswordAuthentication badCharUserAuth = new PasswordAuthentication(badCharUser, goodPW);
		PasswordAuthentication badCharUserAuth1 = new PasswordAuthentication(badCharUser1, goodPW);
		PasswordAuthentication badCharUserAuth2 = new PasswordAuthentication(badCharUser2, goodPW);
		PasswordAuthentication badCharUserAuth3 = new PasswordAuthentication(badCharUser3, goodPW);
		PasswordAuthentication badCharPWAuth = new PasswordAuthentication(goodUser, badCharPW);
		PasswordAuthentication badCharPWAuth1 = new PasswordAuthentication(goodUser, badCharPW1);
		PasswordAuthentication badCharPWAuth2 = new PasswordAuthentication(goodUser, badCharPW2);

		// Every descriptor shares this unresolved address, so only the credentials vary between
		// cases.
		InetSocketAddress addr = InetSocketAddress.createUnresolved("ip", 1234);
		ZOSIPConnectionDescriptor zos = new ZOSIPConnectionDescriptor();
		ZOSIPConnectionDescriptor zosGood = new ZOSIPConnectionDescriptor(addr, goodAuth);
		ZOSIPConnectionDescriptor zosGood1 = new ZOSIPConnectionDescriptor(addr, goodAuth1);
		ZOSIPConnectionDescriptor zosLongPass = new ZOSIPConnectionDescriptor(addr, longPassAuth);
		ZOSIPConnectionDescriptor zosLongUser = new ZOSIPConnectionDescriptor(addr, longUserAuth);
		ZOSIPConnectionDescriptor zosBadCharUser = new ZOSIPConnectionDescriptor(addr, badCharUserAuth);
		ZOSIPConnectionDescriptor zosBadCharUser1 = new ZOSIPConnectionDescriptor(addr, badCharUserAuth1);
		ZOSIPConnectionDescriptor zosBadCharUser2 = new ZOSIPConnectionDescriptor(addr, badCharUserAuth2);
		ZOSIPConnectionDescriptor zosBadCharUser3 = new ZOSIPConnectionDescriptor(addr, badCharUserAuth3);
		ZOSIPConnectionDescriptor zosBadCharPW = new ZOSIPConnectionDescriptor(addr, badCharPWAuth);
		ZOSIPConnectionDescriptor zosBadCharPW1 = new ZOSIPConnectionDescriptor(addr, badCharPWAuth1);
		ZOSIPConnectionDescriptor zosBadCharPW2 = new ZOSIPConnectionDescriptor(addr, badCharPWAuth2);
		
		Assert.assertEquals(zosGood.validateAuthenticationInfo().isSuccessful(), true);
		Assert.assertEquals(zosGood1.validateAuthenticationInfo().isSuccessful(), true);
		// A descriptor built with no credentials is expected to give the same message key as the
		// rejected user names.
		Assert.assertEquals(zos.validateAuthenticationInfo().getMsgKey(), "IWNR7040E");
		
		// Every rejected password, whether too long or holding a forbidden character, is expected
		// to give one key, distinct from the user-name key.
		Assert.assertEquals(zosLongPass.validateAuthenticationInfo().getMsgKey(), "IWNR7041E");
		Assert.assertEquals(zosBadCharPW.validateAuthenticationInfo().getMsgKey(), "IWNR7041E");
		Assert.assertEquals(zosBadCharPW1.validateAuthenticationInfo().getMsgKey(), "IWNR7041E");
		Assert.assertEquals(zosBadCharPW2.validateAuthenticationInfo().getMsgKey(), "IWNR7041E");
		
		Assert.assertEquals(zosLongUser.validateAuthenticationInfo().getMsgKey(), "IWNR7040E");
		Assert.assertEquals(zosBadCharUser.validateAuthenticationInfo().getMsgKey(), "IWNR7040E");
		Assert.assertEquals(zosBadCharUser1.validateAuthenticationInfo().getMsgKey(), "IWNR7040E");
		Assert.assertEquals(zosBadCharUser2.validateAuthenticationInfo().getMsgKey(), "IWNR7040E");
		Assert.assertEquals(zosBadCharUser3.validateAuthenticationInfo().getMsgKey(), "IWNR7040E");
		// Besides the key, the result for a rejected user name is expected to be flagged as an
		// error.
		Assert.assertEquals(zosBadCharUser3.validateAuthenticationInfo().isError(), true);
		
	}
	
	/**
	 * Builds a random string of lowercase letters of the given length: 97 is 'a', and nextInt(26)
	 * adds 0 to 25, reaching 'z'. The content varies per run but always matches the hostname
	 * pattern, so only the length decides the outcome.
	 */
	private String getLongAlphaString(int length){
		StringBuilder s = new StringBuilder();
		Random r = new Random();
		for (int i = 0; i < length; i++){
			s.append((char) (97 + r.nextInt(26)));
		}
		return s.toString();
	}
}
