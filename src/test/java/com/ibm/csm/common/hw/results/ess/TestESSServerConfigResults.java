/*
 * ESSServerConfigResults built from a plain ServerConfig[] holding an ESSServerConfig must return
 * the same element through getSpecificServerConfig as an ESSServerConfig[]. This is the form the
 * REST client hands configurations over in.
 */
package com.ibm.csm.common.hw.results.ess;

import com.ibm.csm.common.hw.base.ServerConfig;
import com.ibm.csm.common.hw.base.ess.ESSServerConfig;

import org.junit.Assert;
import org.junit.Test;

/**
 * The REST client hands the ESS configurations over as a plain ServerConfig[].
 */
public class TestESSServerConfigResults {

	@Test
	public void testSpecificConfigFromPlainArray() {
		ESSServerConfig config = new ESSServerConfig("ds1", "DS8000:BOX:2107.75ABC01", "127.0.0.1", 2433, "admin", 0,
				"localhost", 2433, "admin", 0, null);
		ESSServerConfig[] configs = new ESSServerConfigResults(new ServerConfig[] { config }).getSpecificServerConfig();
		Assert.assertArrayEquals(new ESSServerConfig[] { config }, configs);
	}
}
