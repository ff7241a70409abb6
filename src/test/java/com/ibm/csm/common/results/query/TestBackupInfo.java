/*
 * JUnit 4 tests of BackupInfo: one checks that a freshly built instance reports no backups, the
 * other that a list given through setBackups comes back with the same size and members. The
 * lifecycle hooks are empty.
 */
package com.ibm.csm.common.results.query;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class TestBackupInfo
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
  public void test_EmptyBackupInfo()
  {
    BackupInfo backupInfo = new BackupInfo("MyTestSession", "H1B1", 0, null, null, null, 0, null, null);
    
    Assert.assertEquals(0, backupInfo.getBackups().size());
  }
  
  @Test
  public void test_ValidBackups()
  {
    Date now = new Date();

    ArrayList<BackupResult> backups = new ArrayList<BackupResult>();
    BackupResult backup1 = new BackupResult();
    backup1.setBackupID((int) now.getTime()/1000);
    backup1.setBackupTime(now.toString());
    backup1.setNumCopySets(1);
    backups.add(backup1);
 
    BackupInfo backupInfo = new BackupInfo("MyTestSession", "H1B1", 0, null, null, null, 0, null, null);
    backupInfo.setBackups(backups);
    
    Collection<BackupResult> brs = backupInfo.getBackups();
    // Checks only size and membership, not order, so returning the backups in another order still
    // passes.
    Assert.assertEquals(brs.size(), backups.size());
    
    for(int i=0; i<backups.size(); i++)
      assert(brs.contains(backups.get(i)));

  }
}
