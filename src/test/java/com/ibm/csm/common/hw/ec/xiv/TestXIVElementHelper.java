/*
 * Checks that XIVElementHelper returns no volumes for a pool name when the mocked ECMgrInterface
 * answers every getElement query with a catalog result holding no entities.
 */
package com.ibm.csm.common.hw.ec.xiv;

import com.ibm.csm.common.Entity;
import com.ibm.csm.common.iface.ECMgrInterface;
import com.ibm.csm.common.results.query.ElementCatalogResult;

import java.util.Hashtable;

import org.junit.Assert;
import org.junit.Test;
import org.mockito.ArgumentMatchers;
import org.mockito.Mockito;

public class TestXIVElementHelper {

	@Test
	public void testVolumesOfUnknownPoolAreEmpty() throws Exception {
		ECMgrInterface ec = Mockito.mock(ECMgrInterface.class);
		// Any Hashtable argument matches, so every lookup the helper makes gets the same empty
		// result.
		Mockito.when(ec.getElement(ArgumentMatchers.<Hashtable<String, ?>>any()))
				.thenReturn(new ElementCatalogResult("IWNR0000I", new Entity[0]));

		XIVElementHelper helper = new XIVElementHelper(ec, "1300123");
		Assert.assertTrue(helper.getVolumeElementsByPoolName("nopool", "114").isEmpty());
	}
}
