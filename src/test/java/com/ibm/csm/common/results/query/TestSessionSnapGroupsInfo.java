/*
 * JUnit 4 tests that pin down how SessionSnapGroupsInfo handles its snap group list: a null list
 * is rejected with IllegalArgumentException, an empty list yields an empty collection, the
 * returned collection holds the same groups given to the constructor, the instance keeps its own
 * copy so later edits to the caller's list do not reach it, and it reports no sequences. The
 * lifecycle hooks are empty.
 */
package com.ibm.csm.common.results.query;

import com.ibm.csm.common.hw.base.xiv.XIVConsistencyGroup;
import com.ibm.csm.common.hw.base.xiv.XIVDeletionPriority;
import com.ibm.csm.common.hw.base.xiv.XIVSnapGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class TestSessionSnapGroupsInfo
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
  
  /**
   * Passes only if the constructor throws IllegalArgumentException; any other exception, or none
   * at all, fails the test.
   */
  @Test(expected=IllegalArgumentException.class)
  public void test_NullSnapGroupsInfo()
  {
    new SessionSnapGroupsInfo(null);
  }

  @Test
  public void test_EmptySnapGroupsInfo()
  {
    SessionSnapGroupsInfo sgInfo = new SessionSnapGroupsInfo(new ArrayList<XIVSnapGroup>());
    
    Collection<XIVSnapGroup> sgGroups = sgInfo.getSnapGroups();
    Assert.assertEquals(0, sgGroups.size());
  }

  @Test
  public void test_ValidSnapGroups()
  {
    XIVConsistencyGroup xCG1 = new XIVConsistencyGroup("cg1", "MX90007");
    XIVConsistencyGroup xCG2 = new XIVConsistencyGroup("cg2", "MX90007");
    
    XIVSnapGroup sg1 = new XIVSnapGroup("N1", xCG1, new Date(), XIVDeletionPriority.PRIORITY_ONE, true, true);
    XIVSnapGroup sg2 = new XIVSnapGroup("N2", xCG2, new Date(), XIVDeletionPriority.PRIORITY_TWO, false, true);
    
    ArrayList<XIVSnapGroup> groups = new ArrayList<XIVSnapGroup>();
    groups.add(sg1);
    groups.add(sg2);
    
    SessionSnapGroupsInfo sgInfo = new SessionSnapGroupsInfo(groups);
    Collection<XIVSnapGroup> sgGroups = sgInfo.getSnapGroups();
    
    Assert.assertEquals(groups.size(), sgGroups.size());
    // As elsewhere here, assert runs only with -ea, so the membership check depends on JVM flags
    // while the size check above always runs.
    for(int i=0; i<groups.size(); i++)
      assert(sgGroups.contains(groups.get(i)));
    
  }
  
  @Test
  public void test_SnapGroupsRemovedFromList()
  {
    XIVConsistencyGroup xCG1 = new XIVConsistencyGroup("cg1", "MX90007");
    XIVConsistencyGroup xCG2 = new XIVConsistencyGroup("cg2", "MX90007");
    
    XIVSnapGroup sg1 = new XIVSnapGroup("N1", xCG1, new Date(), XIVDeletionPriority.PRIORITY_ONE, true, true);
    XIVSnapGroup sg2 = new XIVSnapGroup("N2", xCG2, new Date(), XIVDeletionPriority.PRIORITY_TWO, false, true);
    
    ArrayList<XIVSnapGroup> groups = new ArrayList<XIVSnapGroup>();
    groups.add(sg1);
    groups.add(sg2);
    
    // The instance is built before groups.remove(0), so both sg1 and sg2 must still be reported
    // afterward; that holds only if the constructor copies the list instead of keeping the
    // caller's reference.
    SessionSnapGroupsInfo sgInfo = new SessionSnapGroupsInfo(groups);
    
    // remove the first group from the list, SessionSnapGroupsInfo class should retain its own copy of this list
    groups.remove(0);
    
    Collection<XIVSnapGroup> sgGroups = sgInfo.getSnapGroups();
    Assert.assertTrue(sgGroups.contains(sg1));
    Assert.assertTrue(sgGroups.contains(sg2));
  }

  @Test
  public void test_SnapGroupsRemoveFromCollection()
  {
    XIVConsistencyGroup xCG1 = new XIVConsistencyGroup("cg1", "MX90007");
    XIVConsistencyGroup xCG2 = new XIVConsistencyGroup("cg2", "MX90007");
    
    XIVSnapGroup sg1 = new XIVSnapGroup("N1", xCG1, new Date(), XIVDeletionPriority.PRIORITY_ONE, true, true);
    XIVSnapGroup sg2 = new XIVSnapGroup("N2", xCG2, new Date(), XIVDeletionPriority.PRIORITY_TWO, false, true);
    
    ArrayList<XIVSnapGroup> groups = new ArrayList<XIVSnapGroup>();
    groups.add(sg1);
    groups.add(sg2);
    
    SessionSnapGroupsInfo sgInfo = new SessionSnapGroupsInfo(groups);
    
    Collection<XIVSnapGroup> sgGroups = sgInfo.getSnapGroups();
    Assert.assertEquals(groups.size(), sgGroups.size());
    for(int i=0; i<groups.size(); i++)
      assert(sgGroups.contains(groups.get(i)));
    
    // The returned collection must support remove and report true for a present member; the test
    // does not check whether the removal reaches the instance's own list.
    boolean removed = sgGroups.remove(sg1);
    Assert.assertTrue(removed);
  }
  
  @Test
  public void test_SequenceShouldBeEmpty()
  {
    XIVConsistencyGroup xCG1 = new XIVConsistencyGroup("cg1", "MX90007");
    XIVSnapGroup sg1 = new XIVSnapGroup("N1", xCG1, new Date(), XIVDeletionPriority.PRIORITY_ONE, true, true);
    
    ArrayList<XIVSnapGroup> groups = new ArrayList<XIVSnapGroup>();
    groups.add(sg1);
    
    SessionSnapGroupsInfo sgInfo = new SessionSnapGroupsInfo(groups);
    // The test expects getSequences to return an empty array even though a snap group was
    // supplied.
    SequenceInfo[] seqs = sgInfo.getSequences();
    
    Assert.assertEquals(0, seqs.length);
  }
}
