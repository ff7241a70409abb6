/*
 * Defines a fixed set of license features, each pairing a two-character file tag with a one-byte
 * tag, and indexes them in two static lookup tables so callers can turn either form back into the
 * shared instance. Because the constructor is private, the constants declared here are the only
 * instances, so features can be compared by reference. The tables are filled once during class
 * initialization and are afterwards only read through the static getters.
 */
package com.ibm.csm.common.license;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashMap;

public class FeatureLicense implements Serializable {
	private static final long serialVersionUID = 1L;
	
	public static final String FILE_TAG_FREE = "00";
	public static final byte BYTE_TAG_FREE = (byte)0x00;
	public static final FeatureLicense FEATURE_FREE = new FeatureLicense(FILE_TAG_FREE, BYTE_TAG_FREE);
	public static final String FREE_LICENSE_STR = "FREE_LICENSE (" + FILE_TAG_FREE + ")";

	public static final String FILE_TAG_BASIC = "AA";
	public static final byte BYTE_TAG_BASIC = (byte)0x01;
	public static final FeatureLicense FEATURE_BASIC = new FeatureLicense(FILE_TAG_BASIC, BYTE_TAG_BASIC);
	public static final String BASIC_LICENSE_STR = "BASIC_LICENSE(" + FILE_TAG_BASIC + ")";

	public static final String FILE_TAG_ADVANCED = "AB";
	public static final byte BYTE_TAG_ADVNACED = (byte)0x02;
	public static final FeatureLicense FEATURE_ADVANCED = new FeatureLicense(FILE_TAG_ADVANCED, BYTE_TAG_ADVNACED);
	public static final String ADVANCED_LICENSE_STR = "ADVANCED_LICENSE(" + FILE_TAG_ADVANCED + ")";

	public static final String FILE_TAG_THREE_SITE = "AC";
	public static final byte BYTE_TAG_THREE_SITE = (byte)0x03;
	public static final FeatureLicense FEATURE_MGM = new FeatureLicense(FILE_TAG_THREE_SITE, BYTE_TAG_THREE_SITE);
	/**
	 * The same instance as FEATURE_MGM, not a separate feature, so both names compare equal by
	 * reference and share one table entry.
	 */
	public static final FeatureLicense FEATURE_THREE_SITE = FEATURE_MGM;
	public static final String THREE_SITE_LICENSE_STR = "THREE_SITE_LICENSE(" + FILE_TAG_THREE_SITE + ")";

	public static final String FILE_TAG_HYPERSWAP = "AD";
	public static final byte BYTE_TAG_HYPERSWAP = (byte)0x04;
	public static final FeatureLicense FEATURE_HYPERSWAP = new FeatureLicense(FILE_TAG_HYPERSWAP, BYTE_TAG_HYPERSWAP);
	public static final String HYPERSWAP_LICENSE_STR = "HYPERSWAP_LICENSE(" + FILE_TAG_HYPERSWAP + ")";

	public static final String FILE_TAG_CSMHMC = "AV";
	public static final byte BYTE_TAG_CSMHMC = (byte)0x3b;
	public static final FeatureLicense FEATURE_CSMHMC = new FeatureLicense(FILE_TAG_CSMHMC, BYTE_TAG_CSMHMC);
	public static final String CSMHMC_STR = "CSM_HMC(" + FILE_TAG_CSMHMC + ")";

	public static final String FILE_TAG_CSMPPA = "AW";
	public static final byte BYTE_TAG_CSMPPA = (byte)0x3c;
	public static final FeatureLicense FEATURE_CSMPPA = new FeatureLicense(FILE_TAG_CSMPPA,BYTE_TAG_CSMPPA);
	public static final String CSMPPA_STR = "CSM_PPA(" + FILE_TAG_CSMPPA + ")";

	public static final String FILE_TAG_TRIAL = "AX";
	public static final byte BYTE_TAG_TRIAL = (byte)0x3d;
	public static final FeatureLicense FEATURE_TRY_AND_BUY = new FeatureLicense(FILE_TAG_TRIAL, BYTE_TAG_TRIAL);
	public static final String TRY_AND_BUY_STR = "TRY_AND_BUY_LICENSE(" + FILE_TAG_TRIAL + ")";
	
	public static final String FILE_TAG_SPECTRUM = "AY";
	public static final byte BYTE_TAG_SPECTRUM = (byte)0x3e;
	public static final FeatureLicense FEATURE_SPECTRUM_CONTROL = new FeatureLicense(FILE_TAG_SPECTRUM, BYTE_TAG_SPECTRUM);
	public static final String SPECTRUM_LICENSE_STR = "SPECTRUM_CONTROL_LICENSE(" + FILE_TAG_SPECTRUM + ")";
	
	public static final String FILE_TAG_PROTOTYPE = "AZ";
	public static final byte BYTE_TAG_PROTOTYPE = (byte)0x3f;
	public static final FeatureLicense FEATURE_PROTOTYPE = new FeatureLicense(FILE_TAG_PROTOTYPE, BYTE_TAG_PROTOTYPE);
	public static final String PROTOTYPE_LICENSE_STR = "PROTOTYPE_LICENSE(" + FILE_TAG_PROTOTYPE + ")";
	
	/**
	 * Static fields initialize in textual order, so these tables exist only after every FEATURE_
	 * constant above has been built; the static block below must stay after these declarations or
	 * its puts would run against null maps.
	 */
	private static HashMap<String, FeatureLicense> featureMap = new HashMap<String, FeatureLicense>();
	private static HashMap<Byte, FeatureLicense> byteMap = new HashMap<Byte, FeatureLicense>();
	
	static {
		// Each call registers one feature under both of its keys; a later feature reusing a code
		// or byte would silently replace the earlier one in that table.
		FeatureLicense.putFeatureMap(FEATURE_FREE);
		FeatureLicense.putFeatureMap(FEATURE_BASIC);
		FeatureLicense.putFeatureMap(FEATURE_ADVANCED);
		FeatureLicense.putFeatureMap(FEATURE_MGM);
		FeatureLicense.putFeatureMap(FEATURE_HYPERSWAP);
		FeatureLicense.putFeatureMap(FEATURE_CSMHMC);
		FeatureLicense.putFeatureMap(FEATURE_CSMPPA);
		FeatureLicense.putFeatureMap(FEATURE_TRY_AND_BUY);
		FeatureLicense.putFeatureMap(FEATURE_SPECTRUM_CONTROL);
		FeatureLicense.putFeatureMap(FEATURE_PROTOTYPE);
	}

	public final String featureCode;
	public final byte byteTag;

	private static void putFeatureMap(FeatureLicense feature) {
		featureMap.put(feature.featureCode, feature);
		byteMap.put(feature.byteTag, feature);
	}
	
	/**
	 * Exact string match, e.g. "AB" gives FEATURE_ADVANCED; any unregistered code gives null.
	 */
	public static FeatureLicense getFeatureByCode(String code) {
		return featureMap.get(code);
	}
	
	/**
	 * The byte is boxed to Byte for the lookup, e.g. (byte)0x04 yields FEATURE_HYPERSWAP, while an
	 * unregistered byte yields null.
	 */
	public static FeatureLicense getFeatureByByte(byte b) {
		return byteMap.get(b);
	}
	
	/**
	 * Returns the map's live values view rather than a copy, so iteration order is unspecified; it
	 * holds ten entries because FEATURE_THREE_SITE shares FEATURE_MGM's entry.
	 */
	public static Collection<FeatureLicense> getAllFeatures() {
		return featureMap.values();
	}
	
	private FeatureLicense(String featureCode, byte byteTag) {
		this.featureCode = featureCode;
		this.byteTag = byteTag;
	}
	
	/**
	 * Returns only the file tag, e.g. "AC" for FEATURE_MGM, not the longer *_STR label.
	 */
	public String toString() {
		return featureCode;
	}
}
