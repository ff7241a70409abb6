/*
 * Tests the string-parsing constructor of HostPort. Host names, IPv4 addresses and bracketed IPv6
 * addresses must come back unchanged through getHostname and getPort. Missing ports, ports out of
 * range or not numeric, IPv6 addresses without brackets and null input must throw
 * IllegalArgumentException. The setup and teardown methods are empty, so each test stands alone.
 */
package com.ibm.csm.common.net;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExpectedException;

public class TestHostPort
{
	@BeforeClass
	public static void setUpBeforeClass() throws Exception
	{}
	
	@AfterClass
	public static void tearDownAfterClass() throws Exception
	{}
	
	@Rule
	public ExpectedException thrown = ExpectedException.none();
	
	@Before
	public void setUp() throws Exception
	{}
	
	@After
	public void tearDown() throws Exception
	{}
	
	@Test
	public void testSetWithHostShortString() throws Exception
	{
		String hostname = "localhost";
		int port = 80;
		String s = hostname + ":" + port;
		
		HostPort hp = new HostPort(s);
		
		Assert.assertEquals(hostname, hp.getHostname());
		Assert.assertEquals(port, hp.getPort());
	}
	
	@Test
	public void testSetWithHostString() throws Exception
	{
		String hostname = "www.sample.example";
		int port = 800;
		String s = hostname + ":" + port;

		HostPort hp = new HostPort(s);
		
		Assert.assertEquals(hostname, hp.getHostname());
		Assert.assertEquals(port, hp.getPort());
	}
	
	@Test
	public void testSetWithIPV4String() throws Exception
	{
		String hostname = "203.0.113.31";
		int port = 800;
		String s = hostname + ":" + port;

		HostPort hp = new HostPort(s);
		
		Assert.assertEquals(hostname, hp.getHostname());
		Assert.assertEquals(port, hp.getPort());
	}
	
	/**
	 * The plain host pattern allows hyphens and dots after the first character.
	 */
	@Test
	public void testSetWithLongerHostString() throws Exception
	{
		String hostname = "node01-web.site.lab.example";
		int port = 1389;
		String s = hostname + ":" + port;
		
		HostPort hp = new HostPort(s);
		
		Assert.assertEquals(hostname, hp.getHostname());
		Assert.assertEquals(port, hp.getPort());
	}
	
	@Test (expected = IllegalArgumentException.class)
	public void testSetJustHostname() throws Exception
	{
		String hostname = "localhost";
		
		// A string with no colon matches neither pattern, so the host parses as null.
		String s = hostname;
		
		new HostPort(s);
	}
	
	@Test (expected = IllegalArgumentException.class)
	public void testSetWithHostStringTooBigPort() throws Exception
	{
		String hostname = "203.0.113.31";
		// 65536 matches the pattern and parses as a number, so this test reaches the range check.
		// That check throws inside the try, and the catch throws again.
		int port = 65536;
		String s = hostname + ":" + port;
		
		new HostPort(s);
	}
	
	@Test (expected = IllegalArgumentException.class)
	public void testSetWithHostStringTooSmallPort() throws Exception
	{
		String hostname = "localhost";
		// Port 0 is one below the valid range of 1 to 65535.
		int port = 0;
		String s = hostname + ":" + port;
		
		new HostPort(s);
	}
	
	@Test (expected = IllegalArgumentException.class)
	public void testSetWithNullHost() throws Exception
	{
		String hostname = null;
		int port = 0;
		// Concatenation turns the null into the text "null", so the input is "null:0". The failure
		// comes from port 0, not from a null reference.
		String s = hostname + ":" + port;
		
		new HostPort(s);
	}
	
	@Test (expected = IllegalArgumentException.class)
	public void testSetWithNaNPort() throws Exception
	{
		String hostname = "localhost";
		
		// "fail" matches the \w+ port group, so the failure comes from Integer.parseInt throwing
		// NumberFormatException, which the constructor converts.
		String s = hostname + ":" + "fail";
		
		new HostPort(s);
	}
	
	@Test (expected = IllegalArgumentException.class)
	public void testSetBadIPV6Format() throws Exception
	{
		String hostname = "2001:db8:0:68:1:2:3:4";
		int port = 80;
		String s = hostname + ":" + port;
		
		// Without brackets, the colons inside the address match neither pattern, so the host comes
		// back null and the constructor throws.
		new HostPort(s);
	}

	
	@Test (expected = IllegalArgumentException.class)
	public void testSetJustIPV6() throws Exception
	{
		String hostname = "2001:db8:0:68:1:2:3:4";
		
		new HostPort(hostname);
	}
	
	@Test (expected = IllegalArgumentException.class)
	public void testSetBadLocalIPV6Format() throws Exception
	{
		String hostname = "::1";
		int port = 80;
		String s = hostname + ":" + port;
		
		// "::1:80" fails the plain pattern at its first character, a colon, which the host's first
		// character class leaves out.
		new HostPort(s);
	}

	
	@Test (expected = IllegalArgumentException.class)
	public void testSetJustLocalIPV6() throws Exception
	{
		String hostname = "::1";
		
		new HostPort(hostname);
	}
	
	@Test
	public void testSetIPV6Format() throws Exception
	{
		String hostname = "2001:db8:0:68:1:2:3:4";
		int port = 80;
		String s = "[" + hostname + "]:" + port;
		
		HostPort hp = new HostPort(s);
		
		// The brackets are removed: group 1 of the IPv6 pattern holds only the address inside
		// them.
		Assert.assertEquals(hostname, hp.getHostname());
		Assert.assertEquals(port, hp.getPort());
	}
		
	@Test
	public void testSetLocalIPV6Format() throws Exception
	{
		String hostname = "::1";
		int port = 80;
		String s = "[" + hostname + "]:" + port;
		
		HostPort hp = new HostPort(s);
		
		Assert.assertEquals(hostname, hp.getHostname());
		Assert.assertEquals(port, hp.getPort());
	}
	
	/**
	 * A null string is refused with IllegalArgumentException, as the constructor promises.
	 */
	@Test (expected = IllegalArgumentException.class)
	public void testSetNullString() throws Exception
	{
		// Pattern.matcher throws NullPointerException on null, and the constructor's catch turns
		// it into the expected exception.
		new HostPort((String) null);
	}
	
}
