/*
 * Checks how CopyProgress reports what is left of a copy, given copied and total track counts plus
 * a Capacity whose type (tracks, bytes, 2105 bytes or cylinders) sets the unit. Each test builds
 * one CopyProgress and compares the remaining capacity and the remaining track string against
 * fixed text, rendered with an English locale, so the expected strings depend on Locale.ENGLISH
 * grouping and decimals.
 */
package com.ibm.csm.common.progress;

import com.ibm.csm.common.hw.base.Capacity;
import com.ibm.csm.common.hw.base.CapacityType;
import com.ibm.csm.util.CapacityTools;

import java.util.Locale;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class TestCopyProgress {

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
    public void testGetRemainingCapacityTracks() throws Exception {
        Capacity cap = new Capacity(CapacityType.TRACKS, 15625216);
        
        CopyProgress cp = new CopyProgress(12198039, 15625216, cap);
        
        Capacity c = cp.getRemainingCapacity();
        String tracks = cp.getRemainingTracksAsString();
        
        /* Make sure it printed in GiB */
        Assert.assertEquals("209.2 GiB", c.localizedString(Locale.ENGLISH));
        // 15625216 total minus 12198039 copied leaves 3,427,177 tracks, printed with comma
        // grouping.
        Assert.assertEquals("3,427,177", tracks);
    }
    
    @Test
    public void testGetRemainingCapacityBytes() throws Exception {
    	
    	// set up
    	long totalBytes = 15625216L;
    	// The remaining size is set directly and the copied amount is derived from it, so the
    	// expected 3.3 MiB follows from the 3.27 value rather than from the total.
    	long remainingBytes = CapacityTools.convertMegabytesToBytes(3.27);
    	long copiedBytes = totalBytes - remainingBytes;
    	Capacity cap = new Capacity(CapacityType.BYTES, totalBytes);
    	
    	// test
        CopyProgress cp = new CopyProgress(copiedBytes, totalBytes, cap);
        Capacity c = cp.getRemainingCapacity();
        
        // verify
        Assert.assertEquals("3.3 MiB", c.localizedString(Locale.ENGLISH));
    } 
    
    @Test
    public void testGetRemainingCapacityBytes2105() throws Exception {
    	
        // set up
        long totalSize = CapacityTools.convertGigabytesToBytes(1);
        Capacity cap = new Capacity(CapacityType.BYTES_2105, totalSize);
        Capacity cap2 = new Capacity(CapacityType.BYTES, totalSize);
        
        /* Now, make sure that they are different */
        Assert.assertTrue(CapacityTools.getTracks(cap) != CapacityTools.getTracks(cap2));

        long totalTracks = CapacityTools.getTracks(cap);
        // A quarter is copied, so three quarters remain; the expected 768.0 is three quarters of
        // 1024.
        long copiedTracks = (long)Math.ceil(totalTracks * .25);

        // test
        CopyProgress cp = new CopyProgress(copiedTracks, totalTracks, cap);
        Capacity c = cp.getRemainingCapacity();
        String tracks = cp.getRemainingTracksAsString();
        
        // verify
        Assert.assertEquals("768.0 MiB", c.localizedString(Locale.ENGLISH));
        Assert.assertEquals(String.format(Locale.ENGLISH, "%(,d", cp.getRemainingTracksCount()), tracks);
    }
    
    @Test
    public void testGetRemainingCapacityCylinders() throws Exception {
        long totalSize = 3390;
        Capacity cap = new Capacity(CapacityType.CYLINDERS, totalSize, "3390");
        
        long totalTracks = CapacityTools.getTracks(cap);
        // One third of the tracks is copied, rounded up, leaving two thirds of 3390 cylinders,
        // which is the expected 2,260.
        long copiedTracks = (long)Math.ceil((1.0 * totalTracks) / 3.0);
        CopyProgress cp = new CopyProgress(copiedTracks, totalTracks, cap);
        Capacity c = cp.getRemainingCapacity();
        String tracks = cp.getRemainingTracksAsString();
        
        /* Make sure it printed in Cyls */
        Assert.assertEquals("2,260 Cyls", c.localizedString(Locale.ENGLISH));
        Assert.assertEquals(String.format(Locale.ENGLISH, "%(,d", cp.getRemainingTracksCount()), tracks);
    }

    /*
     * The purpose of this test is to artificially induce a low remaining track count and verify the
     * getRemainingCapacity() method responds with a valid cylinder count.
     */
    @Test
    public void testGetLowRemainingCylinders() {
    	
    	// set up
    	long totalCylinders = 2267181L;
    	// 34007715 tracks over 2267181 cylinders is exactly 15 tracks per cylinder, so 2 remaining
    	// tracks are less than one cylinder.
    	long totalNumberOfTracks = 34007715L;
    	long remainingTracks = 2L;
    	// With 34007713 of 34007715 tracks copied, the expected percentage is 99, not 100.
    	long numCopiedTracks = totalNumberOfTracks - remainingTracks;
    	
        // test
        CopyProgress progress = new CopyProgress(numCopiedTracks, totalNumberOfTracks, new Capacity(CapacityType.CYLINDERS, totalCylinders));
        
        // verify 
        Assert.assertEquals(99, progress.getPercentComplete());
        Capacity remainingCapacity = progress.getRemainingCapacity();
        
        String remainingTracksAsString = progress.getRemainingTracksAsString(Locale.ENGLISH);
        Assert.assertEquals(String.format(Locale.ENGLISH, "%(,d", remainingTracks), remainingTracksAsString);
        // Although only 2 of a cylinder's 15 tracks remain, the expected text is 1 Cyl, not zero.
        Assert.assertEquals("1 Cyl", remainingCapacity.localizedString(Locale.ENGLISH));
    }

    @Test
    public void testBuildJSONMapWithoutTotalCapacity() {
        // A null capacity must still yield a map, with totalCapacity reported as the text unknown.
        CopyProgress cp = new CopyProgress(5, 10, null);
        Assert.assertEquals("unknown", cp.buildJSONMap(Locale.ENGLISH).get("totalCapacity"));
    }

}
