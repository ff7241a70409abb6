/*
 * Tests that SiteToSiteMappingInfo reports whether LSS mappings exist for a pair of source and
 * target sites, including a null source or target. Before each test, initializeSiteMapping fills
 * the static siteMapping (primary site, then target site, then a list of LSSMappingInfo) from the
 * static site, box and LSS arrays. Each test wraps that map in a new SiteToSiteMappingInfo and
 * checks one lookup.
 */
package com.ibm.csm.common.topology;

import com.ibm.csm.common.hw.base.VolumeBuildException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class TestSiteToSiteLSSMapping
{

	/**
	 * Static, so it outlives each test; each setUp puts the same three primary keys again,
	 * replacing their values.
	 */
	static HashMap<String, HashMap<String, List<LSSMappingInfo>>> siteMapping = new HashMap<String, HashMap<String, List<LSSMappingInfo>>>();
	static String[] primarysites = { "New York", "Los Angeles", "Phoenix" };

	public static String[] getTargetsites()
	{
		return targetsites;
	}

	public static void setTargetsites(String[] targetsites)
	{
		TestSiteToSiteLSSMapping.targetsites = targetsites;
	}

	public static String[] getPrimarysites()
	{
		return primarysites;
	}

	static String[] targetsites = { "Denver", "Boston", "Detroit" };
	static String primarySiteBox1 = "PNAB51";
	static String primarySiteBox2 = "PLAB61";
	static String primarySiteBox3 = "PPAB61";
	static String secmarySiteBox1 = "SDEN71";
	static String secmarySiteBox2 = "SBOS81";
	static String secmarySiteBox3 = "SDET81";
	static String termarySiteBox1 = "TDEN91";
	static String termarySiteBox2 = "TBOTA1";
	static String termarySiteBox3 = "TDETA1";
	static String[] siteBoxes = { primarySiteBox1, primarySiteBox2, primarySiteBox3, secmarySiteBox1, secmarySiteBox2,
			secmarySiteBox3, termarySiteBox1, termarySiteBox2, termarySiteBox3 };

	public static String[] getSiteBoxes()
	{
		return siteBoxes;
	}

	static String primarySitelss1 = "51";
	String primarySitelss2 = "61";
	static String secmarySitelss1 = "71";
	static String secmarySitelss2 = "81";
	static String termarySitelss1 = "91";
	static String termarySitelss2 = "A1";
	static String[] siteLsses = { primarySitelss1, secmarySitelss1, secmarySitelss2, termarySitelss1, termarySitelss2 };

	public TestSiteToSiteLSSMapping()
	{
	}

	@BeforeClass
	public static void setUpBeforeClass() throws Exception
	{
	}

	@AfterClass
	public static void tearDownAfterClass() throws Exception
	{
	}

	@Before
	public void setUp() throws Exception
	{
		initializeSiteMapping();
	}

	@After
	public void tearDown() throws Exception
	{
	}

	/**
	 * "Denver" is only ever a target key, never a primary key, so no mapping is expected.
	 */
	@Test
	public void testGetLSSMappingsNotInMap()
	{
		SiteToSiteMappingInfo siteToSiteMapping = new SiteToSiteMappingInfo(siteMapping);
		Assert.assertFalse(siteToSiteMapping.containsLSSMappings("Denver", "Boulder"));
	}

	@Test
	public void testGetLSSMappingsInMap()
	{
		SiteToSiteMappingInfo siteToSiteMapping = new SiteToSiteMappingInfo(siteMapping);
		Assert.assertTrue(siteToSiteMapping.containsLSSMappings(primarysites[0], targetsites[0]));
	}

	@Test
	public void testGetSrcOnlyLSSMappingsInMap()
	{
		SiteToSiteMappingInfo siteToSiteMapping = new SiteToSiteMappingInfo(siteMapping);
		Assert.assertTrue(siteToSiteMapping.containsLSSMappings(primarysites[0], null));
	}

	/**
	 * A null source with a known target is expected to still find mappings.
	 */
	@Test
	public void testGetnullSourceLSSMappingsInMap()
	{
		SiteToSiteMappingInfo siteToSiteMapping = new SiteToSiteMappingInfo(siteMapping);
		Assert.assertTrue(siteToSiteMapping.containsLSSMappings(null, targetsites[0]));
	}

	public static List<LSSMappingInfo> initializeSiteMapping()
	{
		// One list is created per call and shared by every target key of every primary site, so it
		// ends with 3 x 3 x 5 = 45 entries.
		List<LSSMappingInfo> LSSMappingInfoList = new ArrayList<LSSMappingInfo>();
		// Likewise one inner map is reused for all primary sites.
		HashMap<String, List<LSSMappingInfo>> siteMappingtoAdd = new HashMap<String, List<LSSMappingInfo>>(100);
		for (String prisite : primarysites)
		{
			int primarySiteNum = 0;
			int index = 0;
			for (final String secsite : targetsites)
			{
				int secondarySiteNum = 0;
				index = 0;
				String roleSec = "H2";
				// Detroit's mappings use target role H3; the other target sites use H2.
				if (secsite.contains("Detroit"))
				{
					roleSec = "H3";
				}

				for (final String siteLSS : siteLsses)
				{
					// index runs 0 to 4 over the five LSS values; e.g. index 0 gives source
					// "DS8000:2107.PNAB51:VOL:5100" and target "DS8000:2107.SDEN71:VOL:5100".
					final String srcBox = "DS8000:2107." + siteBoxes[index] + ":VOL:" + siteLsses[index] + "00";
					// The offset of 3 moves from the primary boxes to the box three places later;
					// at most index 7, within the nine-entry array.
					final String tgtBox = "DS8000:2107." + siteBoxes[index + 3] + ":VOL:" + siteLsses[index] + "00";

					LSSMappingInfo lssMapping = null;
					try
					{
						lssMapping = new LSSMappingInfo("H1", null, srcBox, null, roleSec, tgtBox, Boolean.valueOf(true),
								prisite + " to " + secsite + " sess");
					}
					catch (VolumeBuildException e)
					{
						// On failure lssMapping stays null and is still added to the list.
						e.printStackTrace();
					}

					LSSMappingInfoList.add(lssMapping);
					index++;
				}

				siteMappingtoAdd.put(secsite, LSSMappingInfoList);
			}
			siteMapping.put(prisite, siteMappingtoAdd);
		}
		return LSSMappingInfoList;
	}

	void printSiteMapping()
	{
		int i = 0;
		// i must be effectively final to be used in the lambdas, so it prints as 0 for every key.
		siteMapping.forEach((primarySite, targetMap) ->
		{
			System.out.println("map 1 key " + i + ": " + primarySite);
			targetMap.forEach((targetSite, lssList) ->
			{
				System.out.println("\t map 2 key " + i + ": " + targetSite + " \n " + lssList);
			});
		});

	}
}
