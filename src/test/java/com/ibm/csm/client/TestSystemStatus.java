/*
 * Integration test that builds one CSMClient for the whole class from the Config host, Java port
 * and credentials with useREST false, prints the server's system status and shuts the client down
 * after all tests.
 */
package com.ibm.csm.client;

import com.ibm.csm.common.SystemStatus;
import com.ibm.replication.j2rest.integration.Config;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class TestSystemStatus {
	static private CSMClient javaClient = null;
	
	@BeforeClass
	public static void setUpBeforeClass() throws Exception {

		Config.classSetup();
		javaClient = new CSMClient(Config.getHost(), Config.getJavaPort(), 
				Config.getUser(), Config.getPassword(), false);  //use the Java client
	}

	@AfterClass
	public static void tearDownAfterClass() throws Exception {
		Config.classTearDown();
		javaClient.shutdown();
	}

	@Before
	public void setUp() throws Exception {
	}

	@After
	public void tearDown() throws Exception {
	}

	@Test
	public void test1() throws Exception {
		// There is no assertion, so the test fails only if this call throws.
		SystemStatus status = javaClient.getSystemStatus();
		System.out.println(status);
	}
	
}
