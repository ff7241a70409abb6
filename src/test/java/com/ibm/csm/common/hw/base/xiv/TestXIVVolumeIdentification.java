/*
 * Checks that XIVVolumeIdentification splits an element ID of the form XIV:VOL:box:volume into its
 * box name and volume number and keeps the full ID. It also checks that a non-XIV element ID
 * throws VolumeBuildException, and that equality follows the element ID.
 */
package com.ibm.csm.common.hw.base.xiv;

import com.ibm.csm.common.hw.base.VolumeBuildException;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class TestXIVVolumeIdentification {
	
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
	public void testCreationGoodPath() throws VolumeBuildException {
		// The box name "1300202" and volume number "5721260" come back as strings, exactly as
		// given.
		String goodElement = "XIV:VOL:1300202:5721260"; 
		XIVVolumeIdentification xivVol = new XIVVolumeIdentification(goodElement);
		
		Assert.assertEquals("1300202", xivVol.getBoxName());
		Assert.assertEquals("5721260", xivVol.getVolumeNumber());
		Assert.assertEquals(goodElement, xivVol.getElementID());
	}
	
	@Test
	public void testSVCIDThrowsVolumeBuildException() {
		// An ID with a different type prefix and field count must be refused when it is built, not
		// later.
		String badElement = "SVC:VOL:ABCDEF:0:1234"; 
		try {
			new XIVVolumeIdentification(badElement);
			Assert.fail("Expected volume build exception");
		}catch (VolumeBuildException vbe) {
			// ignore
		}		
	}
	
	@Test
	public void testEqualsMethod() throws VolumeBuildException {
		XIVVolumeIdentification xivVol1 = new XIVVolumeIdentification("XIV:VOL:1300202:5721260"); 
		XIVVolumeIdentification xivVol2 = new XIVVolumeIdentification("XIV:VOL:1300202:5721261"); 
		// Rebuilding from the first volume's element ID must yield an equal object, which checks
		// that the ID round-trips.
		XIVVolumeIdentification xivVol3 = new XIVVolumeIdentification(xivVol1.getElementID()); 
		
		// Comparing with null or a String must return false instead of throwing, and the checks
		// run in both directions so equality stays symmetric.
		Assert.assertFalse(xivVol1.equals(null));
		Assert.assertFalse(xivVol1.equals("foo"));
		Assert.assertFalse(xivVol1.equals(xivVol2));
		Assert.assertFalse(xivVol2.equals(xivVol1));
		
		Assert.assertTrue(xivVol1.equals(xivVol3));		
		Assert.assertTrue(xivVol3.equals(xivVol1));		
	}
}
