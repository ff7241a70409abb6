/*
 * Passes two ESSServerConfig entries with the same serial and cluster hosts to
 * StorageSystemFactory.convertStorageSystems; the test only checks that the conversion does not
 * throw.
 */
package com.ibm.replication.csm;

import com.ibm.csm.common.hw.base.ServerConfig;
import com.ibm.csm.common.hw.base.ess.ESSServerConfig;

import org.junit.Test;

public class TestStorageSystemFactory {

	
	@Test
	public void testConvertStorageSystems() {
		ServerConfig config[] = new ServerConfig[2];
		// Only the serial, the two host names and their ports are set; the other arguments are
		// null or 0.
		config[0] = new ESSServerConfig("2107.FCA68",
										null,
										"hostnamec0",
										2433,
										null,
										0,
										"hostnamec1",
										2433,
										null,
										0,
										null);
		config[1] = new ESSServerConfig("2107.FCA68",null,
										"hostnamec0",
										2433,
										null,
										0,
										"hostnamec1",
										2433,
										null,
										0,
										null);

		StorageSystemFactory.convertStorageSystems(config);


	}
	
}
