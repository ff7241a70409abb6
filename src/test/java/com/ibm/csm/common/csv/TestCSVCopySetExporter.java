/*
 * Checks that CSVCopySetExporter.buildStringArrayFromCopySet turns each element of a copyset into
 * one column, in the order the elements were added. Each column must be the element id with its
 * last colon-separated part replaced by the element's nickname. The tests cover XIV-style and
 * SVC-style ids, each in one-site and two-site copysets. The class-level and per-test setup and
 * teardown hooks are empty.
 */
package com.ibm.csm.common.csv;

import com.ibm.csm.common.CopySet;
import com.ibm.csm.common.Element;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class TestCSVCopySetExporter
{

  @BeforeClass
  public static void setUpBeforeClass()   throws Exception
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
  public void testXIVBuildStringArrayFromCopySet()
  {
    final String predicate = "XIV:VOL:7830441:";
    final String nick1 = "testvol_01";
    final String id1 = predicate + "100999";
    // The expected column is the id's prefix plus the nickname; for example,
    // XIV:VOL:7830441:100999 is expected as XIV:VOL:7830441:testvol_01.
    final String nickid1 = predicate + nick1;

    final String nick2 = "testvol_03";
    final String id2 = predicate + "101000";
    final String nickid2 = predicate + nick2;
    
    // Construct two elements so we can build copysets.
    final Element xivElement1 = new Element(id1, "", nick1, "", "XIV", true, 0L, "", null);
    final Element xivElement2 = new Element(id2, "", nick2, "", "XIV", true, 0L, "", null);
    
    // 1-site copyset
    final CopySet oneSiteCopyset = new CopySet();
    oneSiteCopyset.addElement(xivElement1);    
    final String [] oneSiteColumns = CSVCopySetExporter.buildStringArrayFromCopySet(oneSiteCopyset);
    
    Assert.assertEquals("Element 1 is not nickname.", nickid1, oneSiteColumns[0]);
    
    // Two-site copyset
    final CopySet twoSiteCopyset = new CopySet();
    twoSiteCopyset.addElement(xivElement1);
    twoSiteCopyset.addElement(xivElement2);        
    // xivElement1 is reused here, and column 0 must still hold its value, with xivElement2
    // following in column 1.
    final String [] twoSiteColumns = CSVCopySetExporter.buildStringArrayFromCopySet(twoSiteCopyset);
    
    Assert.assertEquals("Element 1 is not nickname.", nickid1, twoSiteColumns[0]);
    Assert.assertEquals("Element 2 is not nickname.", nickid2, twoSiteColumns[1]);
  }
    
  @Test
  public void testSVCBuildStringArrayFromCopySet()
  {
    // This prefix has more colon-separated parts than the XIV one, yet the expected column still
    // keeps everything up to the last colon. For example, SVC:VOL:SVC-9:0:1 is expected as
    // SVC:VOL:SVC-9:0:testvol_01.
    final String predicate = "SVC:VOL:SVC-9:0:";

    final String nick1 = "testvol_01";
    final String id1 = predicate + "1";
        
    final String nick2 = "testvol_03";
    final String id2 = predicate + "2";

    // Construct two elements so we can build copysets.
    final Element svcElement1 = new Element(id1, "", nick1, "", "SVC", true, 0L, "", null);
    final Element svcElement2 = new Element(id2, "", nick2, "", "SVC", true, 0L, "", null);
        
    // 1-site copyset
    final CopySet oneSiteCopyset = new CopySet();
    oneSiteCopyset.addElement(svcElement1);        
    final String [] oneSiteColumns = CSVCopySetExporter.buildStringArrayFromCopySet(oneSiteCopyset);
    
    Assert.assertEquals("Element 1 is not volid.", predicate + nick1, oneSiteColumns[0]);
            
    // Two-site copyset
    final CopySet twoSiteCopyset = new CopySet();
    twoSiteCopyset.addElement(svcElement1);
    twoSiteCopyset.addElement(svcElement2);        
    // Columns 0 and 1 must follow the order of the two addElement calls above, so swapping those
    // calls would swap the expected values.
    final String [] twoSiteColumns = CSVCopySetExporter.buildStringArrayFromCopySet(twoSiteCopyset);
    
    Assert.assertEquals("Element 1 is not volid.", predicate +  nick1, twoSiteColumns[0]);
    Assert.assertEquals("Element 2 is not volid.", predicate + nick2, twoSiteColumns[1]);
  }
}
