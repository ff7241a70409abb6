/*
 * Checks equals on several REST result objects: for each type, two new instances given the same
 * value in one field must be equal, and changing that field in the second must make them unequal.
 * Only one field per type is set, so all other fields stay at their defaults in both instances and
 * cannot cause the difference.
 */
package com.ibm.csm.common.results;

import com.ibm.replication.rest.results.Element;
import com.ibm.replication.rest.results.Options;
import com.ibm.replication.rest.results.Snapshot;
import com.ibm.replication.rest.results.SystemRole;
import com.ibm.replication.rest.results.XIVVolume;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class TestRESTAPITestObjects{

	/**
	 * No shared fixtures are needed: each test builds its own objects, so these hooks do nothing.
	 */
	@BeforeClass
	public static void setUpBeforeClass() {
	}

	@AfterClass
	public static void tearDownAfterClass() {
	}

	@Before
	public void setUp(){
	}

	@After
	public void tearDown(){
	}

	@Test
	public void test_Snapshot() throws Exception {
		Snapshot snapshot1 = new Snapshot();
		snapshot1.snapgroupname = "test1";
		Snapshot snapshot2 = new Snapshot();
		snapshot2.snapgroupname = "test1";
		// The first object's toString output is part of the failure message, so a mismatch shows
		// its state.
		Assert.assertTrue("Objects are equal " + snapshot1.toString(),snapshot1.equals(snapshot2));
		snapshot2.snapgroupname = "test2";
		Assert.assertFalse("Objects are not equal " + snapshot1.toString(),snapshot1.equals(snapshot2));
	}

	@Test
	public void test_Element() throws Exception {
		Element element1 = new Element();
		element1.elementid = "5";
		Element element2 = new Element();
		element2.elementid = "5";
		Assert.assertTrue("Objects are equal " + element1.toString(),element1.equals(element2));
		element2.elementid = "6";
		Assert.assertFalse("Objects are not equal " + element1.toString(),element1.equals(element2));
	}

	@Test
	public void test_XIVVolume() throws Exception {
		XIVVolume xivVolume1 = new XIVVolume();
		xivVolume1.cgname = "test1";
		XIVVolume xivVolume2 = new XIVVolume();
		xivVolume2.cgname = "test1";
		Assert.assertTrue("Objects are equal " + xivVolume1.toString(),xivVolume1.equals(xivVolume2));
		xivVolume2.cgname = "test2";
		Assert.assertFalse("Objects are not equal " + xivVolume1.toString(),xivVolume1.equals(xivVolume2));
	}

	@Test
	public void test_SystemRole() throws Exception {
		SystemRole role1 = new SystemRole();
		role1.role = "test1";
		SystemRole role2 = new SystemRole();
		role2.role = "test1";
		Assert.assertTrue("Objects are equal " + role1.toString(),role1.equals(role2));
		role2.role = "test2";
		Assert.assertFalse("Objects are not equal " + role1.toString(),role1.equals(role2));

	}

	@Test
	public void test_Options() throws Exception {
		Options option1 = new Options();
		option1.optionsname = "test1";
		Options option2 = new Options();
		option2.optionsname = "test1";
		Assert.assertTrue("Objects are equal " + option1.toString(),option1.equals(option2));
		// Here the changed value is null rather than another string, so the check covers a set
		// field compared against a null one.
		option2.optionsname = null;
		Assert.assertFalse("Objects are not equal " + option1.toString(),option1.equals(option2));
	}

}
