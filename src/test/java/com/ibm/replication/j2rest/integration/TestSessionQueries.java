/*
 * Checks that getOptions for the session named by sessionName returns the same message key through
 * two CSMClient connections. One is built with the boolean flag true, the other with the Java port
 * and false; both are created once for the whole class.
 */
package com.ibm.replication.j2rest.integration;

import com.ibm.csm.client.CSMClient;
import com.ibm.csm.common.results.query.OptionsInfo;

import junit.framework.Assert;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class TestSessionQueries {

	private static CSMClient restClient;
	private static CSMClient javaClient;
	private static String sessionName = "whatever";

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
	public void testGetOptions() throws Exception {
		OptionsInfo java = javaClient.getSessionMgr().getOptions(sessionName);
		OptionsInfo rest = restClient.getSessionMgr().getOptions(sessionName);
		
		// Only the message key is compared; no other OptionsInfo field is checked.
		Assert.assertEquals(java.getMsgKey(), rest.getMsgKey());
	}
	
	
}
