package com.ibm.replication.hw;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class TestStorageSystem {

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
	public void testEquals() {
		StorageSystem ss = new XIV("12345", "xiv one", null);
		Assert.assertFalse(ss.equals(new Object()));
		Assert.assertFalse(ss.equals(null));
		// Same serial but a different type gives a different identifier, so the two are not equal.
		Assert.assertFalse(ss.equals(new DS8000("12345")));
		Assert.assertTrue(ss.equals(ss));

		// XIV equals XIV
		Assert.assertTrue(ss.equals(new XIV("12345", "differentName", null)));
	}

	@Test
	public void testHashCode() {
		StorageSystem ss1 = new XIV("12345", "xiv one", null);
		StorageSystem ss2 = new XIV("12345", "xiv two", null);
		StorageSystem ss3 = new XIV("98765", "xiv three", null);
		StorageSystem ssDS8k = new DS8000("12345");

		// Case 1: Two XIV SSs - same serial, different name
		Assert.assertTrue(ss1.hashCode() == ss2.hashCode());

		// Case 2: different storage types with same serial number
		// but hashcodes should be different
		Assert.assertFalse(ss2.hashCode() == ssDS8k.hashCode());

		// Case 3: XIVs with different serial should not match
		Assert.assertFalse(ss1.hashCode() == ss3.hashCode());
	}

}
