/*
 * Checks that two CSMClient connections to the same host return matching hardware data: one is
 * built with the boolean flag true and no port, the other with the Java port and false. Both
 * clients are created once before the class and shut down after it, and the tests read them as
 * shared state. Each comparison test sends the same query to both clients and indexes one result
 * set by a key: server config name, storage system name or device name. It then walks the other
 * result set and asserts field by field. testZOSvsDirectConnect only prints values and asserts
 * nothing.
 */
package com.ibm.replication.j2rest.integration;

import com.ibm.csm.client.CSMClient;
import com.ibm.csm.common.SiteLocation;
import com.ibm.csm.common.hw.base.ServerConfig;
import com.ibm.csm.common.hw.base.ess.ESSServerConfig;
import com.ibm.csm.common.hw.base.svc.SVCServerConfig;
import com.ibm.csm.common.hw.results.ess.ESSServerConfigResults;
import com.ibm.csm.common.hw.results.svc.SVCServerConfigResults;
import com.ibm.csm.common.iface.ESSMgrInterface;
import com.ibm.csm.common.iface.SVCMgrInterface;
import com.ibm.replication.ClientException;
import com.ibm.replication.IReplicationClient;
import com.ibm.replication.hw.StorageSystem;
import com.ibm.replication.hw.conn.Connection;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class TestHardwareQueries {

	/**
	 * Static, so there is one connection of each kind, shared by every test in the class; both are
	 * set in setUpBeforeClass and closed in tearDownAfterClass.
	 */
	private static CSMClient restClient;
	private static CSMClient javaClient;
	@BeforeClass
	public static void setUpBeforeClass() throws Exception {
		// Config.classSetup is called before the Config getters that supply the host, port and
		// credentials to both constructors.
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
	public void testGetSVCHardwareMapping() throws Exception {
		// Both clients run the same query; the dashed line only separates the two sets of printed
		// configs in the output.
		SVCServerConfigResults restResult = this.query(restClient);
		System.out.println("------------------------------");
		SVCServerConfigResults javaResult = this.query(javaClient);
		
		Assert.assertEquals(javaResult.getMsgKey(), restResult.getMsgKey());
		Assert.assertArrayEquals(javaResult.getInserts(), restResult.getInserts());
		// REST configs are keyed by server config name; if two share a name, the later entry
		// replaces the earlier one in the HashMap.
		Map<String, SVCServerConfig> map = new HashMap<String, SVCServerConfig>();
		for(SVCServerConfig cfg : restResult.getSpecificServerConfig()) {
			map.put(cfg.getServerConfigName(), cfg);
		}
		// Only the Java side is walked, so REST entries that are absent from the Java result go
		// unchecked: for Java {A, B} and REST {A, B, C}, only A and B are compared.
		for(SVCServerConfig javaCfg : javaResult.getSpecificServerConfig()) {
			SVCServerConfig restCfg = map.get(javaCfg.getServerConfigName());
			Assert.assertNotNull("The REST call did not return a entry for " + javaCfg.getServerConfigName(), restCfg);
			
			Assert.assertEquals(javaCfg.getClusterElementID(), restCfg.getClusterElementID());
			Assert.assertEquals(javaCfg.getDeviceElementID(), restCfg.getDeviceElementID());
			Assert.assertEquals(javaCfg.getDeviceName(), restCfg.getDeviceName());
			Assert.assertEquals(javaCfg.getManufacturer(), restCfg.getManufacturer());
			Assert.assertEquals(javaCfg.getPortNumber(), restCfg.getPortNumber());
			Assert.assertEquals(javaCfg.getUsername(), restCfg.getUsername());
			Assert.assertEquals(javaCfg.getServerConfigName(), restCfg.getServerConfigName());
			
			// Site locations go through the null-aware helper rather than assertEquals, so two
			// null locations count as a match.
			assertSiteLocationEqual(javaCfg.getSiteLocation(), restCfg.getSiteLocation());
		}
	}
	
	/**
	 * Prints each SVC config and returns the results unchanged; the caller does all of the
	 * comparison.
	 */
	private SVCServerConfigResults query(CSMClient client) throws Exception {
		SVCMgrInterface svcMgr = client.getSVCMgr();
		SVCServerConfigResults svcResults = svcMgr.queryHardwareMapping();
		ServerConfig[] svcConfigs = svcResults.getSpecificServerConfig();
		for(ServerConfig cfg : svcConfigs) {
			System.out.println(cfg);
		}
		return svcResults;
	}
	
	
	@Test
	public void testZOSvsDirectConnect() throws Exception {
		Collection<StorageSystem> javaSystems = this.queryStorageSystemViaReplicationClient(javaClient);
		Map<String, StorageSystem> map = new HashMap<String, StorageSystem>();
		for(StorageSystem rest : javaSystems) {
			map.put(rest.getSerial(), rest);
		}

		// Looks up two systems by fixed serials; if either serial is not in the Java result,
		// map.get returns null and the next line throws NullPointerException.
		StorageSystem zOS = map.get("02191");
		StorageSystem direct = map.get("FX102");
		
		printInfo("name", zOS.getName(), direct.getName());
		printInfo("serial", zOS.getSerial(), direct.getSerial());
		printInfo("uid", zOS.getUniqueIdentifier(), direct.getUniqueIdentifier());
		printInfo("type", zOS.getStorageSystemType(), direct.getStorageSystemType());
		printInfo("vendor", zOS.getVendor(), direct.getVendor());
		
		printInfo(" connections", Arrays.toString(zOS.getConnections()), Arrays.toString(direct.getConnections()));
		
		// The ESS hardware mapping is printed twice: first as a whole array, then as one "device
		// name | server config name" line per config.
		ESSServerConfigResults result = javaClient.getESSMgr().queryHardwareMapping();
		System.out.println(Arrays.toString(result.getServerConfig()));
		for(ServerConfig cfg : result.getServerConfig()) {
			System.out.println(cfg.getDeviceName() + " | " + cfg.getServerConfigName());
		}
		
	}
	
	/**
	 * Prints one labelled pair; for example, printInfo("serial", "X", "Y") writes "serial: X - Y".
	 */
	private void printInfo(String var, Object one, Object two) {
		System.out.println(var + ": " + one + " - " + two);
	}

	
	@Test
	public void testGetStorageSystems() throws Exception {
		Collection<StorageSystem> javaSystems = this.queryStorageSystemViaReplicationClient(javaClient);
		System.out.println(javaSystems);
		System.out.println("- - - - - - - - - - - - - -");
		Collection<StorageSystem> restSystems = this.queryStorageSystemViaReplicationClient(restClient);
		System.out.println(restSystems);
		
		// REST systems are keyed by name, so the loop below finds each Java system's counterpart
		// whatever order the REST list is in.
		Map<String,StorageSystem> map = new HashMap<String, StorageSystem>();
		for(StorageSystem s : restSystems) {
			map.put(s.getName(), s);
		}
		
		for(StorageSystem real : javaSystems) {
			StorageSystem rest = map.get(real.getName());
			
			Assert.assertNotNull("There was no matching storage system returned on the rest interface. name = " + real.getName(), rest);
			
			// assertNotSame confirms that the two clients produced separate objects, so the
			// equality checks below compare values built independently.
			Assert.assertNotSame(real, rest);
			Assert.assertEquals(real.getName(), rest.getName());
			Assert.assertEquals(real.getSerial(), rest.getSerial());
			Assert.assertEquals(real.getStorageSystemType(), rest.getStorageSystemType());
			Assert.assertEquals(real.getUniqueIdentifier(), rest.getUniqueIdentifier());
			Assert.assertEquals(real.getVendor(), rest.getVendor());
			// The length check runs before the index loop, so when the arrays differ in length the
			// test fails here rather than reading past the end of the REST array.
			Assert.assertEquals(real.getConnections().length, rest.getConnections().length);
			this.assertSiteLocationEqual(real.getLocation(), rest.getLocation());
			
			// Equal hash codes are required on top of the field-by-field checks.
			Assert.assertEquals(real.hashCode(), rest.hashCode());
			
			System.out.println("--- Connections (real) ---");
			System.out.println(Arrays.toString(real.getConnections()));
			
			System.out.println("--- Connections (rest) ---");
			System.out.println(Arrays.toString(rest.getConnections()));
			
			// Connections are compared by position, so both clients must return them in the same
			// order; an array with the same entries in another order fails.
			for(int i=0; i<real.getConnections().length; i++) {
				Connection realC = real.getConnections()[i];
				Connection restC = rest.getConnections()[i];
				
				Assert.assertNotSame(realC, restC);
				Assert.assertEquals(realC.getIdentifier(), restC.getIdentifier());
				Assert.assertEquals(realC.getType(), restC.getType());
				// Comparing classes catches a REST connection built as a different Connection
				// subtype, even when its identifier and type match.
				Assert.assertEquals(realC.getClass(), restC.getClass());
				Assert.assertArrayEquals(realC.getConnectionParameters(), restC.getConnectionParameters());
			}
		}
		
	}
	
	/**
	 * Passes when both are null, fails when exactly one is null, and otherwise compares only the
	 * site location ID and name.
	 */
	private void assertSiteLocationEqual(SiteLocation real, SiteLocation rest) {
		if(real == null || rest == null) {
			if(real != null || rest != null) {
				Assert.fail("One of the locations is set, but the other is not.");
			}
			// both are null
		}
		else {
			// both are set, run the comparison
			Assert.assertEquals(real.getSiteLocationID(), rest.getSiteLocationID());
			Assert.assertEquals(real.getSiteLocationName(), rest.getSiteLocationName());
		}
	}
	
	/**
	 * Both clients reach storage systems the same way, through the replication client's storage
	 * system service.
	 */
	private Collection<StorageSystem> queryStorageSystemViaReplicationClient(CSMClient client) throws ClientException {
		IReplicationClient repClient = client.getReplicationClient();
		return repClient.getStorageSystemService().getStorageSystems();
	}
	
	@Test
	public void testGetESSHardwareMapping() throws Exception {
		ESSServerConfigResults restResult = this.queryESS(restClient);
		System.out.println("------------------------------");
		ESSServerConfigResults javaResult = this.queryESS(javaClient);
		
		// The ESS comparison is done in testESSResults, with the Java result passed first.
		this.testESSResults(javaResult, restResult);
	}
	
	private ESSServerConfigResults queryESS(CSMClient client) throws Exception {
		ESSMgrInterface svcMgr = client.getESSMgr();
		ESSServerConfigResults svcResults = svcMgr.queryHardwareMapping();
		ServerConfig[] svcConfigs = svcResults.getServerConfig();
		// The runtime class name is printed before each config, so the output shows which
		// ServerConfig subtype each client returned.
		for(ServerConfig cfg : svcConfigs) {
			System.out.println(cfg.getClass().getName());
			System.out.println(cfg);
		}
		return svcResults;
	}
	
	
	private void testESSResults(ESSServerConfigResults javaResult, ESSServerConfigResults restResult) {
		// The reported config count and the array length must both match between the two clients.
		Assert.assertEquals(javaResult.getNumberServerConfigs(), restResult.getNumberServerConfigs());
		ServerConfig[] javaConfigs = javaResult.getServerConfig();
		ServerConfig[] restConfigs = restResult.getServerConfig();
		
		Assert.assertEquals(javaConfigs.length, restConfigs.length);
		
		// REST configs are keyed by device name; two REST configs that share a device name
		// collapse to the last one, even though the length check above counted both.
		Map<String, ServerConfig> restByDeviceName = new HashMap<String, ServerConfig>();
		for(ServerConfig restCfg : restConfigs) {
			restByDeviceName.put(restCfg.getDeviceName(), restCfg);
		}
		
		for(ServerConfig javaCfg : javaConfigs) {
			ServerConfig restCfg = restByDeviceName.get(javaCfg.getDeviceName());
			
			Assert.assertNotNull("There was no REST Config with this device name", restCfg);
			
			// Each matched pair must be ESSServerConfig on both sides; beyond that, only the
			// server config name is compared.
			Assert.assertTrue(javaCfg instanceof ESSServerConfig);
			Assert.assertTrue(restCfg instanceof ESSServerConfig);
			
			Assert.assertEquals(javaCfg.getServerConfigName(), restCfg.getServerConfigName());
			
		}
	}
	
	
}
