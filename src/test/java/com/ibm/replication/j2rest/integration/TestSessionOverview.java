/*
 * Compares session queries answered by two CSMClient connections to the same host: one built with
 * the boolean flag true and no port, the other with the Java port and false. Both clients are
 * created once before the class and shut down after it. Each test sends the same call to both
 * clients and asserts that the results are distinct objects, then compares selected fields. The
 * single-session tests pass the session name "whatever" to both sides.
 */
package com.ibm.replication.j2rest.integration;

import com.ibm.csm.client.CSMClient;
import com.ibm.csm.common.results.query.SessionInfo;
import com.ibm.csm.common.results.query.SessionList;
import com.ibm.csm.common.results.query.SessionOverview;
import com.ibm.csm.common.results.query.SystemRoleInfo;

import java.util.Arrays;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class TestSessionOverview {

	/**
	 * Shared by all tests; both are created in setUpBeforeClass after Config.classSetup and shut
	 * down in tearDownAfterClass.
	 */
	private static CSMClient restClient;
	private static CSMClient javaClient;
	
	@BeforeClass
	public static void setUpBeforeClass() throws Exception {
		Config.classSetup();
		restClient = new CSMClient (Config.getHost(), Config.getUser(), Config.getPassword(), true);
		javaClient = new CSMClient (Config.getHost(), Config.getJavaPort(), Config.getUser(), Config.getPassword(), false);
	}
	@AfterClass
	public static void tearDownAfterClass() throws Exception {
		Config.classTearDown();
		restClient.shutdown();
		javaClient.shutdown();
	}
	@Before
	public void setUp() throws Exception {
	}
	@After
	public void tearDown() throws Exception {
	}
	
	@Test
	public void test_getSessionOverviews() throws Exception {
		SessionList realSessionList = javaClient.getSessionMgr().getSessionOverviews();
		SessionList restSessionList = restClient.getSessionMgr().getSessionOverviews();
		
		// assertNotSame ensures the two lists are separate objects before their contents are
		// compared.
		Assert.assertNotSame(realSessionList, restSessionList);
		Assert.assertEquals(realSessionList.getMsgKey(), restSessionList.getMsgKey());
		
		System.out.println(Arrays.toString(realSessionList.getOverviews()));
		System.out.println("--------");
		System.out.println(Arrays.toString(restSessionList.getOverviews()));
		
		// Overviews are paired by index, so both clients must list sessions in the same order. The
		// loop runs over the length of the Java list, so a shorter REST list throws
		// ArrayIndexOutOfBoundsException rather than failing an assertion.
		for(int i=0; i<realSessionList.getOverviews().length; i++) {
			SessionOverview realOverview = realSessionList.getOverviews()[i];
			SessionOverview restOverview = restSessionList.getOverviews()[i];
			
			Assert.assertNotSame(realOverview, restOverview);
			Assert.assertEquals(realOverview.getMsgKey(), restOverview.getMsgKey());
			Assert.assertArrayEquals(realOverview.getInserts(), restOverview.getInserts());
			Assert.assertEquals(realOverview.getSession(), restOverview.getSession());
			Assert.assertEquals(realOverview.getSessionName(), restOverview.getSessionName());
			Assert.assertEquals(realOverview.getProductionRoleWithMode(), restOverview.getProductionRoleWithMode());
			Assert.assertEquals(realOverview.getNumCopysets(), restOverview.getNumCopysets());
		}
	}
	
	@Test
	public void test_getSessionSystemsAndRoles() throws Exception {
		// Both calls use the same session name, so whatever the server answers for it, the message
		// key, the devices and the H1 systems must agree.
		SystemRoleInfo javaInfo = javaClient.getSessionMgr().getSessionSystemsAndRoles("whatever");
		SystemRoleInfo restInfo = restClient.getSessionMgr().getSessionSystemsAndRoles("whatever");
		
		Assert.assertNotSame(javaInfo, restInfo);
		Assert.assertEquals(javaInfo.getMsgKey(), restInfo.getMsgKey());
		Assert.assertEquals(javaInfo.getDevices(), restInfo.getDevices());
		Assert.assertArrayEquals(javaInfo.getSystemsByRole("H1"), restInfo.getSystemsByRole("H1"));
	}
	
	@Test
	public void test_getSessionInfo() throws Exception {
		SessionInfo javaInfo = javaClient.getSessionMgr().getSessionInfo("whatever");
		SessionInfo restInfo = restClient.getSessionMgr().getSessionInfo("whatever");
		
		System.out.println(javaInfo);
		System.out.println("--------");
		System.out.println(restInfo);

		Assert.assertNotSame(javaInfo, restInfo);
		Assert.assertEquals(javaInfo.getNumCopysets(), restInfo.getNumCopysets());
		Assert.assertArrayEquals(javaInfo.getSites(), restInfo.getSites());
		Assert.assertEquals(javaInfo.isTransitioning(), restInfo.isTransitioning());
		// Available commands are compared as arrays, so their order must match as well as their
		// content.
		Assert.assertArrayEquals(javaInfo.getAvailableCmds().getAvailCmds(), restInfo.getAvailableCmds().getAvailCmds());
		Assert.assertEquals(javaInfo.getType(), restInfo.getType());
	}
	
}
