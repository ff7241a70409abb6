/*
 * Unit tests for the static element ID parsers in ESSElementHelper. They check that volume, LSS
 * and box IDs of one DS8000 box all give the same box name, and that each of the three device
 * prefixes comes back as the machine type.
 */
package com.ibm.csm.common.hw.ec.ess;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class TestESSElementHelper
{
	@BeforeClass
	public static void setUpBeforeClass() throws Exception
	{
	}

	@AfterClass
	public static void tearDownAfterClass() throws Exception
	{
	}

	@Before
	public void setUp() throws Exception
	{
	}

	@After
	public void tearDown() throws Exception
	{
	}
	
	@Test
	public void testGetESSNameFromVolume() {
		// The volume ID fails the box pattern and matches the volume-or-LSS pattern, whose "2107"
		// and "XM681" groups are rejoined into the expected name.
		String essName = ESSElementHelper.getESSName("DS8000:2107.XM681:VOL:1D00");
		Assert.assertEquals("2107.XM681", essName);
	}
	
	@Test
	public void testGetESSNameFromLSS() {
		String essName = ESSElementHelper.getESSName("DS8000:2107.XM681:LSS:1D");
		Assert.assertEquals("2107.XM681", essName);
	}
	
	@Test
	public void testGetESSNameFromBox() {
		// The BOX token comes before type.serial here, so the box pattern matches first.
		String essName = ESSElementHelper.getESSName("DS8000:BOX:2107.XM681");
		Assert.assertEquals("2107.XM681", essName);
	}
	
	@Test
	public void testGetMachineType() {
		// The result is the text prefix, not the numeric type 2105.
		String essMachineType = ESSElementHelper.getMachineType("ESS:BOX:2105.XM681");
		Assert.assertEquals("ESS", essMachineType);
		String ds6kMachineType = ESSElementHelper.getMachineType("DS6000:BOX:1750.XM681");
		Assert.assertEquals("DS6000", ds6kMachineType);
		String ds8kMachineType = ESSElementHelper.getMachineType("DS8000:BOX:2107.XM681");
		Assert.assertEquals("DS8000", ds8kMachineType);
		
	}
}
