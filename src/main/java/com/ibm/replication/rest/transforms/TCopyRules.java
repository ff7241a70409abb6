/*
 * Maps the short name of each copy type to one shared CopyRules instance. The map is built once
 * when the class loads and then looked up by exact key. The static block fills a private HashMap
 * and then wraps it read-only, so the set of names is fixed after initialisation.
 */
package com.ibm.replication.rest.transforms;

import com.ibm.csm.common.policy.CopyRules;
import com.ibm.csm.common.policy.rules.FCRules;
import com.ibm.csm.common.policy.rules.GMBasicRules;
import com.ibm.csm.common.policy.rules.GMBasicSVCRules;
import com.ibm.csm.common.policy.rules.GMCVSVCRules;
import com.ibm.csm.common.policy.rules.GMPracticeOneSiteRules;
import com.ibm.csm.common.policy.rules.GMPracticeOneSiteSVCRules;
import com.ibm.csm.common.policy.rules.GMPracticeTwoSiteRules;
import com.ibm.csm.common.policy.rules.GMRules;
import com.ibm.csm.common.policy.rules.GMSVCRules;
import com.ibm.csm.common.policy.rules.GMXIVRules;
import com.ibm.csm.common.policy.rules.MGMPracticeOneSiteRules;
import com.ibm.csm.common.policy.rules.MGMRules;
import com.ibm.csm.common.policy.rules.MMBasicRules;
import com.ibm.csm.common.policy.rules.MMCVSVCRules;
import com.ibm.csm.common.policy.rules.MMHyperswapRules;
import com.ibm.csm.common.policy.rules.MMPracticeOneSiteRules;
import com.ibm.csm.common.policy.rules.MMPracticeOneSiteSVCRules;
import com.ibm.csm.common.policy.rules.MMRules;
import com.ibm.csm.common.policy.rules.MMXIVRules;
import com.ibm.csm.common.policy.rules.MT_MM_GMPracticeRules;
import com.ibm.csm.common.policy.rules.MT_MM_GMRules;
import com.ibm.csm.common.policy.rules.MT_MM_GM_Site3GMRules;
import com.ibm.csm.common.policy.rules.MT_MM_MMRules;
import com.ibm.csm.common.policy.rules.SnapshotRules;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class TCopyRules {

	/**
	 * Keys match exactly and are case-sensitive. Each value is a single instance, so repeated
	 * lookups of one name always return the same object.
	 */
	private static final Map<String, CopyRules> RULES;
	
	static {
		// A second put under a key already present would silently replace the earlier rules, so
		// each short name must appear only once in this block.
		Map<String, CopyRules> rules = new HashMap<String, CopyRules>();
		rules.put("FC", new FCRules());
		rules.put("Snapshot", new SnapshotRules());
		rules.put("MMBasic", new MMBasicRules());
		rules.put("MM", new MMRules());
		rules.put("MMPracticeOneSite", new MMPracticeOneSiteRules());
		rules.put("MMPracticeOneSiteSVC", new MMPracticeOneSiteSVCRules());
		rules.put("MMXIV", new MMXIVRules());
		rules.put("MMCVSVC", new MMCVSVCRules());
		rules.put("GMBasic", new GMBasicRules());
		rules.put("GMBasicSVC", new GMBasicSVCRules());
		rules.put("GM", new GMRules());
		rules.put("GMSVC", new GMSVCRules());
		rules.put("GMXIV", new GMXIVRules());
		rules.put("GMPracticeOneSiteSVC", new GMPracticeOneSiteSVCRules());
		rules.put("GMPracticeOneSite", new GMPracticeOneSiteRules());
		rules.put("GMPracticeTwoSite", new GMPracticeTwoSiteRules());
		rules.put("GMCVSVC", new GMCVSVCRules());
		rules.put("MGM", new MGMRules());
		rules.put("MGMPracticeOneSite", new MGMPracticeOneSiteRules());
		rules.put("MT_MM_GM", new MT_MM_GMRules());
		rules.put("MT_MM_GMPractice", new MT_MM_GMPracticeRules());
		rules.put("MT_MM_GM_Site3GM", new MT_MM_GM_Site3GMRules());
		rules.put("MMHyperswap", new MMHyperswapRules());
		rules.put("MT_MM_MM", new MT_MM_MMRules());
		
		// Only the read-only view is stored, and the raw map stays local to this block, so the
		// contents cannot change after this point.
		RULES = Collections.unmodifiableMap(rules);
	}
	
	/**
	 * Returns null for an unknown or null name. For example, get("mm") finds nothing because keys
	 * are case-sensitive, while get("MM") returns the MMRules instance.
	 */
	public static CopyRules get(String shortName) {
		return RULES.get(shortName);
	}
}
