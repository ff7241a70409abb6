/*
 * JUnit 4 tests of CmdResult covering its constructors, null handling, toString with a missing
 * bundle, and how equals and hashCode treat the key, inserts and base date. The bundle tests write
 * an RMMessages.properties file into the working directory and reset the ResourceBundle cache so
 * the new file is read; tearDown removes that file after each test. Most tests share Date(1000L)
 * as base date, so only the field a test changes differs.
 */
package com.ibm.csm.common.results;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.PrintWriter;
import java.lang.reflect.Field;
import java.util.Date;
import java.util.Map;
import java.util.ResourceBundle;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Ignore;
import org.junit.Test;

public class TestCmdResult {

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
		// propFile stays null unless buildPropFile ran in this test, so most tests delete nothing;
		// JUnit makes a fresh instance per test, so the field does not carry over.
		deletePropFile();
	}

	@Test
	public void test_default() {
		CmdResult cr = new CmdResult();
		// A default result has an empty key and result type 0, and its inserts array is not null.
		Assert.assertEquals("", cr.getMsgKey()); 
		Assert.assertEquals(0L, cr.getResultType()); 
		Assert.assertNotNull(cr.getInserts());		
	}
	
	@Test
	public void test_two_parm_constructor() {
		// The second argument is a single insert string, which ends up as an inserts array of
		// length one; the test expects result type 2 for this key.
		CmdResult cr = new CmdResult("IWNR2101E", "my_insert_0");
		Assert.assertEquals("IWNR2101E", cr.getMsgKey()); 
		Assert.assertEquals(2L, cr.getResultType()); 
		Assert.assertEquals(1L, cr.getInserts().length);		
	}
	
	@Test
	public void test_three_parm_constructor() {
		Date date = new Date(1000L);
		CmdResult cr = new CmdResult("IWNR2101E", new String[]{}, date);
		Assert.assertEquals("IWNR2101E", cr.getMsgKey()); 
		Assert.assertEquals(2L, cr.getResultType()); 
		Assert.assertEquals(0L, cr.getInserts().length);
		Assert.assertEquals(date, cr.getBaseDate());
	}

	@Test
	public void test_null_msgkey() {
		Date date = new Date(1000L);
		CmdResult cr = new CmdResult(null, new String[]{}, date);
		// A null key is kept as null, not turned into the empty string the default constructor
		// gives.
		Assert.assertEquals(Boolean.valueOf(true), Boolean.valueOf(cr.getMsgKey() == null)); 
		
		//this should be okay
		Assert.assertTrue(cr.equals(cr));
		// hashCode must not throw on a null key and must give the same value on each call.
		Assert.assertTrue(cr.hashCode() == cr.hashCode());
	}
	
	@Test
	public void test_toString() {
		Date date = new Date(1000L);
		CmdResult cr = new CmdResult("IWNR2101E", new String[]{"my_insert_0"}, date);
		
		System.out.println(cr.toString("NoSuchBundle"));
		// With no bundle of that name on the classpath, the error note runs directly into the
		// key-and-inserts form with no separator between them.
		Assert.assertEquals("Error accessing resource bundle: Message text cannot be printed" + "MsgKey = IWNR2101E Inserts = [my_insert_0]", 
					cr.toString("NoSuchBundle"));
	}
	
	@Ignore
	public void test_toString_withBundle_no_message() throws Exception {
		
		//create a RMMessages.properties for the bundle lookup
		buildPropFile("test=some message");
		// ResourceBundle caches earlier lookups, so without this reset the file just written might
		// not be read.
		forceResourceBundleCacheClear();
		
		Date date = new Date(1000L);
		CmdResult cr = new CmdResult("IWNR2101E", new String[]{"my_insert_0"}, date);
		
		System.out.println(cr.toString());
		Assert.assertEquals("MsgKey = IWNR2101E Inserts = [my_insert_0]", 
					cr.toString());
	}
	
	@Ignore
	public void test_toString_withBundle_and_message() throws Exception {
		
		//create a RMMessages.properties for the bundle lookup
		buildPropFile("IWNR2101E=some message with insert {1} and timestamp {0}");
		forceResourceBundleCacheClear();
		
		Date date = new Date(1000L);
		CmdResult cr = new CmdResult("IWNR2101E", new String[]{"my_insert_0"}, date);
		
		System.out.println(cr.toString());
		// Date(1000L) is one second after the epoch, which at UTC minus seven reads 1969/12/31
		// 17:00:01.000 MST, so this expectation holds only in that zone; the timestamp fills {0}
		// and the given insert fills {1}.
		Assert.assertEquals("some message with insert my_insert_0 and timestamp 1969/12/31 17:00:01.000 MST", 
					cr.toString());
	}
	
	@Test
	public void test_equals_null() {
		Date date = new Date(1000L);
		CmdResult cr = new CmdResult("IWNR2101E", new String[]{"my_insert_0"}, date);
		Assert.assertFalse(cr.equals(null));
	}
	
	@Test
	public void test_equals_mismatch_messageID() {
		Date date = new Date(1000L);
		CmdResult cr = new CmdResult("IWNR2101E", new String[]{"my_insert_0"}, date);
		CmdResult cr2 = new CmdResult("IWNR2324E", new String[]{}, date);
		
		Assert.assertFalse(cr.equals(cr2));		
		Assert.assertFalse(cr2.equals(cr));	
		//also, the hash codes should be different
		Assert.assertFalse(cr.hashCode() == cr2.hashCode());		
	}
	
	@Test
	public void test_equals_messageID_match_but_inserts_different_amount() {
		Date date = new Date(1000L);
		CmdResult cr = new CmdResult("IWNR2101E", new String[]{"my_insert_0"}, date);
		CmdResult cr2 = new CmdResult("IWNR2101E", new String[]{}, date);
		
		Assert.assertFalse(cr.equals(cr2));
		Assert.assertFalse(cr2.equals(cr));			
		//also, the hash codes should be different
		Assert.assertFalse(cr.hashCode() == cr2.hashCode());
	}
	
	@Test
	public void test_equals_messageID_match_but_inserts_different_value() {
		Date date = new Date(1000L);
		CmdResult cr = new CmdResult("IWNR2101E", new String[]{"my_insert_0"}, date);
		CmdResult cr2 = new CmdResult("IWNR2101E", new String[]{"my2_insert_0"}, date);
		
		Assert.assertFalse(cr.equals(cr2));
		Assert.assertFalse(cr2.equals(cr));	
		//also, the hash codes should be different
		Assert.assertFalse(cr.hashCode() == cr2.hashCode());
	}
	
	@Test
	public void test_equals_everything_matches() {
		Date date = new Date(1000L);
		CmdResult cr = new CmdResult("IWNR2101E", new String[]{"my_insert_0"}, date);
		CmdResult cr2 = new CmdResult("IWNR2101E", new String[]{"my_insert_0"}, date);
		
		Assert.assertTrue(cr.equals(cr));		
		Assert.assertTrue(cr.equals(cr2));
		Assert.assertTrue(cr2.equals(cr2));
		// Equal objects must give equal hash codes.
		Assert.assertTrue(cr.hashCode() == cr2.hashCode());
	}
	
	@Test
	public void test_equals_date_mismatch() {
		Date date = new Date(1000L);
		Date date2 = new Date(2000L);
		CmdResult cr = new CmdResult("IWNR2101E", new String[]{"my_insert_0"}, date);
		CmdResult cr2 = new CmdResult("IWNR2101E", new String[]{"my_insert_0"}, date2);
		
		Assert.assertFalse(cr.equals(cr2));	
		Assert.assertFalse(cr2.equals(cr));	
		//also, the hash codes should be different
		Assert.assertFalse(cr.hashCode() == cr2.hashCode());
	}
	
	@Test
	public void test_equals_date_null() {
		Date date = new Date(1000L);
		CmdResult cr = new CmdResult("IWNR2101E", new String[]{"my_insert_0"}, date);
		CmdResult cr2 = new CmdResult("IWNR2101E", new String[]{"my_insert_0"}, null);
		
		// A null base date on one side must compare unequal, without throwing, in either
		// direction.
		Assert.assertFalse(cr.equals(cr2));	
		Assert.assertFalse(cr2.equals(cr));	
		//also, the hash codes should be different
		Assert.assertFalse(cr.hashCode() == cr2.hashCode());
	}

	@Test
	public void test_equals_null_inserts() {
		Date date = new Date(1000L);
		CmdResult cr = new CmdResult("IWNR2101E", null, date);
		CmdResult cr2 = new CmdResult("IWNR2101E", new String[]{"my_insert_0"}, null);
		
		// Here both the inserts and the base date differ, each null on one side, so the null paths
		// of equals and hashCode are exercised together.
		Assert.assertFalse(cr.equals(cr2));	
		Assert.assertFalse(cr2.equals(cr));	
		//also, the hash codes should be different
		Assert.assertFalse(cr.hashCode() == cr2.hashCode());
	}
	
	
	//-------------------- Methods --------------------
	private File propFile = null;
	private void buildPropFile(String text) throws FileNotFoundException {
		// A relative path, so the file lands in the working directory of the process.
		propFile = new File("RMMessages.properties");
		PrintWriter pw = new PrintWriter(propFile);
		pw.println(text);
		pw.flush();
		pw.close();
	}
	
	private void deletePropFile() {
		if (propFile != null) {
			// A failed delete is only reported on standard output; the test does not fail.
			boolean wasDeleted = propFile.delete();
			if (wasDeleted == false) {
				System.out.println("Not deleted");
			}
		}
	}
	
	//This is a solution for "clearing" the ResourceBundle cache so you can have the code under test
	//re-read a newly created (when testing) property file
	private void forceResourceBundleCacheClear() throws IllegalAccessException, NoSuchFieldException {
		Class<ResourceBundle> type = ResourceBundle.class;

	    // Reads the private static cacheList field of ResourceBundle by reflection; where the
	    // running JDK has no such field this throws NoSuchFieldException, which the method
	    // declares.
	    Field cacheList = type.getDeclaredField("cacheList");
	    // The field is private, so access must be opened before the cache map inside it can be
	    // fetched and cleared, which drops every cached bundle, not just RMMessages.
	    cacheList.setAccessible(true);

	    ((Map) cacheList.get(ResourceBundle.class)).clear();
	}
}
