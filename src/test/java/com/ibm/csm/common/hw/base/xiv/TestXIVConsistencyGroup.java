package com.ibm.csm.common.hw.base.xiv;

import com.ibm.csm.util.IllegalFormatException;

import junit.framework.Assert;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class TestXIVConsistencyGroup {

	@BeforeClass
	public static void setUpBeforeClass() throws Exception {
	}

	@AfterClass
	public static void tearDownAfterClass() throws Exception {
	}

	@Before
	public void setUp() throws Exception {
	}

	@After
	public void tearDown() throws Exception {
	}

	@Test
	public void testParsing_ValidFormat() throws Exception {
		XIVConsistencyGroup x = XIVConsistencyGroup.parse("XIV:CG:SERIAL:1:name");
		Assert.assertEquals("name", x.getCGroupName());
		Assert.assertEquals("SERIAL", x.getSystemName());
	}
	
	@Test
	public void testParsing_NameWithColons() throws Exception {
		XIVConsistencyGroup x = XIVConsistencyGroup.parse("XIV:CG:SERIAL:1:name:with:colon");
		Assert.assertEquals("name:with:colon", x.getCGroupName());
		Assert.assertEquals("SERIAL", x.getSystemName());
	}
	
	@Test(expected=IllegalFormatException.class)
	public void testParsing_NoID() throws Exception {
		XIVConsistencyGroup.parse("XIV:CG:SERIAL::name");
	}

	@Test(expected=IllegalFormatException.class)
	public void testParsing_NoName() throws Exception {
		XIVConsistencyGroup.parse("XIV:CG:SERIAL:1:");
	}
	
	@Test(expected=IllegalFormatException.class)
	public void testParsing_NotStartingWithXIV() throws Exception {
		XIVConsistencyGroup.parse("_XIV:CG:SERIAL:1:name");
	}
	
	@Test
	public void testParsing_LeadingWhiteSpace() throws Exception {
		XIVConsistencyGroup x = XIVConsistencyGroup.parse(" XIV:CG:SERIAL:1:name");
		Assert.assertEquals("name", x.getCGroupName());
		Assert.assertEquals("SERIAL", x.getSystemName());
	}
	
	@Test
	public void testParsing_TrailingWhiteSpace() throws Exception {
		XIVConsistencyGroup x = XIVConsistencyGroup.parse("XIV:CG:SERIAL:1:name ");
		Assert.assertEquals("name", x.getCGroupName());
		Assert.assertEquals("SERIAL", x.getSystemName());
	}
	
	@Test
	public void testParsing_WithNullChar() throws Exception {
		XIVConsistencyGroup x = XIVConsistencyGroup.parse("XIV:CG:SERIA"+'\u0000'+"L:1:name ");
		Assert.assertEquals("name", x.getCGroupName());
		Assert.assertEquals("SERIA"+'\u0000'+"L", x.getSystemName());
	}

	@Test
	public void testToString() {
		XIVConsistencyGroup cg = new XIVConsistencyGroup("SERIAL", "name");
		Assert.assertEquals("XIV:CG:SERIAL:-1:name", cg.toString());
	}
	
	@Test
	public void testToString_CanBeParsed() {
		XIVConsistencyGroup orig = new XIVConsistencyGroup("SERIAL", "name");
		XIVConsistencyGroup parsed = XIVConsistencyGroup.parse(orig.toString());
		
		Assert.assertEquals(orig, parsed);
	}

}
