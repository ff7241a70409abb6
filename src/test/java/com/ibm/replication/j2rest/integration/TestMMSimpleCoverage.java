/*
 * Runs one session lifecycle over two client connections: one built with the boolean flag true,
 * the other with the three-argument constructor. Each test stores its client in the static field.
 * runTest then takes the session manager from that client and checks compatibility, creates a
 * session, changes its description, reads it, checks commands and destroys it. Each step after
 * creation needs the session made before it. At the end the client is shut down and must report no
 * established connection.
 */
package com.ibm.replication.j2rest.integration;

import com.ibm.csm.client.CLog;
import com.ibm.csm.client.CSMClient;
import com.ibm.csm.common.iface.SessionMgrInterface;
import com.ibm.csm.common.results.CheckCmdResult;
import com.ibm.csm.common.results.CheckCompatibilityResult;
import com.ibm.csm.common.results.RMCmdResult;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class TestMMSimpleCoverage {

	private static CSMClient client;
	private static SessionMgrInterface smi;
	@BeforeClass
	public static void setUpBeforeClass() throws Exception {
		Config.classSetup();
	}
	@AfterClass
	public static void tearDownAfterClass() throws Exception {
		Config.classTearDown();
	}
	
	/**
	 * This placeholder is replaced in setUp by a timestamped name, so each test creates a session
	 * under a new name; tearDown restores the placeholder.
	 */
	private String sessionName = "somethingWrong";
	
	@Before
	public void setUp() throws Exception {
		CLog.setOutputStream(System.out);
		sessionName = "iTest_" + System.currentTimeMillis();
	}
	
	@After
	public void tearDown() throws Exception {
		sessionName = "somethingWrong";
	}
	
	@Test
	public void testJavaRestCalls() throws Exception {
		client = new CSMClient(Config.getHost(), Config.getUser(), Config.getPassword(), true);
		this.runTest();
	}
	@Test
	public void testJavaSerializationCalls() throws Exception {
		client = new CSMClient(Config.getHost(), Config.getUser(), Config.getPassword());
		this.runTest();
	}
	
	private void runTest() throws Exception {
		// smi must be set from the current client before the steps below, because every step
		// except the first call in checkCompat goes through it.
		smi = client.getSessionMgr();
		
		this.checkCompat();
		this.createSession();
		this.modifyDescription();
		this.getSessionInfo();
		this.checkCmd();
		
		this.deleteSession();
		
		client.shutdown();
		Assert.assertFalse(client.isConnEstablished());
	}
	
	private void checkCompat() throws Exception {
		CheckCompatibilityResult result = client.checkCompatibility();
		Assert.assertTrue(result.isSuccessful());
		// The client-level check must return this exact message key and a build level; the session
		// manager check with argument 3 only has to succeed.
		Assert.assertEquals("IWNR1042I", result.getMsgKey());
		Assert.assertNotNull(result.getBuildLevel());
		
		result = smi.checkCompatibility(3);
		Assert.assertTrue(result.isSuccessful());
	}
	
	private void createSession() throws Exception {
		RMCmdResult result = Config.createSession(smi, sessionName, "MM", "yo! what up.");
		Assert.assertTrue(result.isSuccessful());
	}
	
	private void modifyDescription() throws Exception {
		RMCmdResult result = smi.modifyDescription(sessionName, "some new random description");
		Assert.assertTrue(result.isSuccessful());
	}
	
	private void getSessionInfo() throws Exception {
		RMCmdResult result = smi.getSessionInfo(sessionName);
		Assert.assertTrue(result.isSuccessful());
	}
	
	private void checkCmd() throws Exception {
		// A known command yields exactly one prompt; an unknown command still reports success, but
		// with zero prompts.
		CheckCmdResult result = smi.checkCommand(sessionName, "Start H1->H2");
		Assert.assertTrue(result.isSuccessful());
		Assert.assertEquals(1, result.getCmdPrompts().length);
		
		result = smi.checkCommand(sessionName, "nonexistant");
		Assert.assertTrue(result.isSuccessful());
		Assert.assertEquals(0, result.getCmdPrompts().length);
	}
	
	public void deleteSession() throws Exception {
		RMCmdResult result = smi.destroySession(sessionName);
		Assert.assertTrue(result.isSuccessful());
	}
	

}
