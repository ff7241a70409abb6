/*
 * Holds the fixed string identifiers used to classify devices in this package: device type names,
 * product IDs, and the base type names for I/O groups, volume groups and clusters. All but one are
 * private and reached through static accessors. Two shared collections are filled once by static
 * initializers when the class loads: a list of every recognised device type, and a map from a
 * product ID reported by a device to its device type. Callers resolve an ID with a map lookup and
 * compare the result against the individual type accessors.
 */
package com.ibm.csm.common.hw.ec.svc;

import com.ibm.csm.common.hw.ec.ECConstants;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

/**
 * Only static members are used, through the class name. deviceBoxConstant() and volumeConstant()
 * are called on this class by SVCElementHelper but are not declared here, so they resolve to
 * static methods inherited from ECConstants.
 */
public final class SVCECConstants extends ECConstants {

	// base type for fixed blocks
	public static final String VOLUME_TYPE_FIXEDBLK = "FIXEDBLK";
	/**
	 * This is the value of deviceTypeConstantDefault(), which differs from the "SVC" returned by
	 * deviceSpecificTypeConstant(). It is listed in deviceTypes, but no product ID in productIDMap
	 * resolves to it.
	 */
	private static final String DEVICE_TYPE_SPECV = "SPECTRUM-VIRTUALIZE";
	private static final String DEVICE_TYPE_SVC = "SVC";
	/**
	 * Product IDs are matched as exact, case-sensitive HashMap keys in productIDMap. For example,
	 * "2145" resolves to "SVC", and any other spelling returns null.
	 */
	private static final String PRODUCT_ID_SVC = "2145";
	private static final String DEVICE_TYPE_STORWIZE_V7000 = "STORWIZE-V7000";
	private static final String PRODUCT_ID_STORWIZE_V7000 = "2076";
	/**
	 * This type is listed in deviceTypes but is never a value in productIDMap, because "2076"
	 * resolves to STORWIZE-V7000, so no ID lookup yields it. Its mixed-case suffix must match
	 * exactly in string comparisons.
	 */
	private static final String DEVICE_TYPE_STORWIZE_V7000_UNIFIED = "STORWIZE-V7000-Unified";
	private static final String DEVICE_TYPE_STORWIZE_V3500 = "STORWIZE-V3500";
	private static final String PRODUCT_ID_STORWIZE_V3500 = "2071";
	private static final String DEVICE_TYPE_STORWIZE_V3700 = "STORWIZE-V3700";
	private static final String PRODUCT_ID_STORWIZE_V3700 = "2072";
	private static final String DEVICE_TYPE_STORWIZE_V5000 = "STORWIZE-V5000";
	/**
	 * "2077" and "2078" both resolve to STORWIZE-V5000, so the map is many-to-one and cannot be
	 * inverted to recover a single ID.
	 */
	private static final String PRODUCT_ID_STORWIZE_V5000_2077 = "2077";
	private static final String PRODUCT_ID_STORWIZE_V5000_2078 = "2078";
	/**
	 * This type is in neither deviceTypes nor productIDMap and is reachable only through
	 * v5000Constant(). It is a separate value from DEVICE_TYPE_STORWIZE_V5000.
	 */
	private static final String TYPE_V5000 = "V5000";
	private static final String DEVICE_TYPE_FLASHSYSTEM_V9000 = "FLASHSYSTEM-V9000";
	private static final String DEVICE_TYPE_FLASHSYSTEM_9100 = "FLASHSYSTEM-9100";
	private static final String DEVICE_TYPE_FLASHSYSTEM_V840 = "FLASHSYSTEM-V840";
	private static final String DEVICE_TYPE_FLASHSYSTEM_9200 = "FLASHSYSTEM-9200";
	/**
	 * The suffix after the dash selects the type. For example, 9846-AC1 resolves to V840, 9846-AC2
	 * to V9000, and 9846-AF7 to 9100.
	 */
	private static final String PRODUCT_ID_FLASHSYSTEM_9846_AC1 = "9846-AC1";
	private static final String PRODUCT_ID_FLASHSYSTEM_9846_AC2 = "9846-AC2";
	private static final String PRODUCT_ID_FLASHSYSTEM_9846_AF7 = "9846-AF7";
	private static final String PRODUCT_ID_FLASHSYSTEM_9846_AF8 = "9846-AF8";
	private static final String PRODUCT_ID_FLASHSYSTEM_9846_AFF = "9846-AFF";
	private static final String PRODUCT_ID_FLASHSYSTEM_9846_A9F = "9846-A9F";
	/**
	 * The 9846 and 9848 prefixes share the suffixes AFF and A9F, so only the full string tells
	 * them apart. For example, "9846-AFF" gives FLASHSYSTEM-9100 and "9848-AFF" gives
	 * FLASHSYSTEM-9200.
	 */
	private static final String PRODUCT_ID_FLASHSYSTEM_9848_AG8 = "9848-AG8";
	private static final String PRODUCT_ID_FLASHSYSTEM_9848_UG8 = "9848-UG8";
	private static final String PRODUCT_ID_FLASHSYSTEM_9848_AFF = "9848-AFF";
	private static final String PRODUCT_ID_FLASHSYSTEM_9848_A9F = "9848-A9F";

	/**
	 * The list holds 11 distinct entries, and the insertion order in the block below is the order
	 * in which callers iterate it.
	 */
	private static final ArrayList<String> deviceTypes = new ArrayList<String>();
	static {
		deviceTypes.add(DEVICE_TYPE_SPECV);
		deviceTypes.add(DEVICE_TYPE_SVC);

		// Storwize systems
		deviceTypes.add(DEVICE_TYPE_STORWIZE_V7000);
		deviceTypes.add(DEVICE_TYPE_STORWIZE_V7000_UNIFIED);
		deviceTypes.add(DEVICE_TYPE_STORWIZE_V3500);
		deviceTypes.add(DEVICE_TYPE_STORWIZE_V3700);
		deviceTypes.add(DEVICE_TYPE_STORWIZE_V5000);

		// FlashSystems
		deviceTypes.add(DEVICE_TYPE_FLASHSYSTEM_V9000);
		deviceTypes.add(DEVICE_TYPE_FLASHSYSTEM_V840);
		deviceTypes.add(DEVICE_TYPE_FLASHSYSTEM_9100);
		deviceTypes.add(DEVICE_TYPE_FLASHSYSTEM_9200);
	}

	/**
	 * The map holds 16 product IDs mapped to 9 distinct device types. A get on an unrecognised ID
	 * returns null, and iteration order is not the insertion order.
	 */
	private static final HashMap<String, String> productIDMap = new HashMap<String, String>();
	static {
		productIDMap.put(PRODUCT_ID_SVC, DEVICE_TYPE_SVC);

		// Storwize systems
		productIDMap.put(PRODUCT_ID_STORWIZE_V7000, DEVICE_TYPE_STORWIZE_V7000);
		productIDMap.put(PRODUCT_ID_STORWIZE_V3500, DEVICE_TYPE_STORWIZE_V3500);
		productIDMap.put(PRODUCT_ID_STORWIZE_V3700, DEVICE_TYPE_STORWIZE_V3700);
		productIDMap.put(PRODUCT_ID_STORWIZE_V5000_2077, DEVICE_TYPE_STORWIZE_V5000);
		productIDMap.put(PRODUCT_ID_STORWIZE_V5000_2078, DEVICE_TYPE_STORWIZE_V5000);

		// FlashSystems
		productIDMap.put(PRODUCT_ID_FLASHSYSTEM_9846_AC1, DEVICE_TYPE_FLASHSYSTEM_V840);
		productIDMap.put(PRODUCT_ID_FLASHSYSTEM_9846_AC2, DEVICE_TYPE_FLASHSYSTEM_V9000);
		productIDMap.put(PRODUCT_ID_FLASHSYSTEM_9846_AF7, DEVICE_TYPE_FLASHSYSTEM_9100);
		// Four 9846 IDs share this type, so a lookup of "9846-AF8" returns "FLASHSYSTEM-9100", the
		// same as for AF7, AFF and A9F.
		productIDMap.put(PRODUCT_ID_FLASHSYSTEM_9846_AF8, DEVICE_TYPE_FLASHSYSTEM_9100);
		productIDMap.put(PRODUCT_ID_FLASHSYSTEM_9846_AFF, DEVICE_TYPE_FLASHSYSTEM_9100);
		productIDMap.put(PRODUCT_ID_FLASHSYSTEM_9846_A9F, DEVICE_TYPE_FLASHSYSTEM_9100);
		// The 9848 entries resolve to FLASHSYSTEM-9200.
		productIDMap.put(PRODUCT_ID_FLASHSYSTEM_9848_AG8, DEVICE_TYPE_FLASHSYSTEM_9200);
		productIDMap.put(PRODUCT_ID_FLASHSYSTEM_9848_UG8, DEVICE_TYPE_FLASHSYSTEM_9200);
		productIDMap.put(PRODUCT_ID_FLASHSYSTEM_9848_AFF, DEVICE_TYPE_FLASHSYSTEM_9200);
		productIDMap.put(PRODUCT_ID_FLASHSYSTEM_9848_A9F, DEVICE_TYPE_FLASHSYSTEM_9200);
	}
	
    /**
     * SVCElementHelper passes the value of ioGroupConstant() as its "baseType" query constraint,
     * so changing this string changes which stored entities its I/O group queries match.
     */
    private final static String TYPE_IOGROUP = "IOGROUP"; 
    private final static String TYPE_VOLGROUP = "VOLGROUP";
    private final static String TYPE_CLUSTER = "CLUSTER";

	/**
	 * Returns the ArrayList of EC device Types.
	 *
	 * @return ArrayList of String
	 */
	public static Collection<String> deviceTypeConstants()
	{
		// Each call returns the same static list instance, in insertion order. The declared type
		// is Collection, although the list is built as an ArrayList.
		return SVCECConstants.deviceTypes;
	}

	/**
	 * Returns the Hashmap of EC product Ids to EC Device types.
	 *
	 * @return HashMap of String
	 */
	public static HashMap<String, String> getProductIDToDeviceTypeMap()
	{
		// Each call returns the same static map instance. Resolve an ID with get(productId), where
		// null means the ID is not recognised.
		return SVCECConstants.productIDMap;
	}

	/**
	 * Returns the device type for SVC.
	 *
	 * @return String
	 * @deprecated Use deviceSpecificTypeConstant() instead
	 */
	@Deprecated
	public static String deviceTypeConstant()
	{
		// This returns the same value as deviceSpecificTypeConstant() and deviceTypeConstantSVC().
		return SVCECConstants.DEVICE_TYPE_SVC;
	}

	/**
	 * Used to get the device specific type for the EC device manager. This is used while
	 * dealing with entities created for specific classes to represent them to CSM Core.
	 *
	 * @return String The device specificType
	 */
	public static String deviceSpecificTypeConstant()
	{
		// Every query in SVCElementHelper uses this value as its "specificType" constraint, so
		// changing it changes what all those queries can find.
		return SVCECConstants.DEVICE_TYPE_SVC;
	}

	/**
	 * Returns string for default SVC device type.
	 *
	 * @return String
	 */
	public static String deviceTypeConstantDefault()
	{
		// The default is "SPECTRUM-VIRTUALIZE", not "SVC", so it cannot be used in place of
		// deviceSpecificTypeConstant().
		return SVCECConstants.DEVICE_TYPE_SPECV;
	}

	/**
	 * Returns "STORWIZE-V3500".
	 */
	public static String deviceTypeConstantStorwizeV3500() {
		return DEVICE_TYPE_STORWIZE_V3500;
	}

	/**
	 * Returns "STORWIZE-V3700".
	 */
	public static String deviceTypeConstantStorwizeV3700() {
		return DEVICE_TYPE_STORWIZE_V3700;
	}

	/**
	 * Returns "STORWIZE-V5000".
	 */
	public static String deviceTypeConstantStorwizeV5000() {
		return DEVICE_TYPE_STORWIZE_V5000;
	}

	/**
	 * Returns "STORWIZE-V7000".
	 */
	public static String deviceTypeConstantStorwizeV7000() {
		return DEVICE_TYPE_STORWIZE_V7000;
	}

	/**
	 * Returns "STORWIZE-V7000-Unified".
	 */
	public static String deviceTypeConstantStorwizeV7000Unified() {
		return DEVICE_TYPE_STORWIZE_V7000_UNIFIED;
	}

	/**
	 * Returns "FLASHSYSTEM-V9000".
	 */
	public static String deviceTypeConstantFlashSystemV9000() {
		return DEVICE_TYPE_FLASHSYSTEM_V9000;
	}

	/**
	 * Returns "FLASHSYSTEM-9100".
	 */
	public static String deviceTypeConstantFlashSystem9100() {
		return DEVICE_TYPE_FLASHSYSTEM_9100;
	}

	/**
	 * Returns "FLASHSYSTEM-V840".
	 */
	public static String deviceTypeConstantFlashSystemV840() {
		return DEVICE_TYPE_FLASHSYSTEM_V840;
	}

	/**
	 * Returns "FLASHSYSTEM-9200".
	 */
	public static String deviceTypeConstantFlashSystem9200() {
		return DEVICE_TYPE_FLASHSYSTEM_9200;
	}

	/**
	 * Returns "SVC".
	 */
	public static String deviceTypeConstantSVC() {
		return DEVICE_TYPE_SVC;
	}
    
     /**
	 * Returns "2076".
	 */
	public static String productIDConstantStorwizeV7000() {
		return PRODUCT_ID_STORWIZE_V7000;
	}
    
     /**
	 * Returns "2077".
	 */
	public static String productIDConstantStorwizeV5000_2077() {
		return PRODUCT_ID_STORWIZE_V5000_2077;
	}
    
     /**
	 * Returns "2078".
	 */
	public static String productIDConstantStorwizeV5000_2078() {
		return PRODUCT_ID_STORWIZE_V5000_2078;
	}

     /**
	 * Returns "2071".
	 */
	public static String productIDConstantStorwizeV3500() {
		return PRODUCT_ID_STORWIZE_V3500;
	}
    
     /**
	 * Returns "2072".
	 */
	public static String productIDConstantStorwizeV3700() {
		return PRODUCT_ID_STORWIZE_V3700;
	}
    
    /**
	 * Returns "9846-AC1".
	 */
	public static String productIDConstantFlashSystem_9846_AC1() {
		return PRODUCT_ID_FLASHSYSTEM_9846_AC1;
	}
    
    /**
	 * Returns "9846-AC2".
	 */
	public static String productIDConstantFlashSystem_9846_AC2() {
		return PRODUCT_ID_FLASHSYSTEM_9846_AC2;
	}
    
    /**
	 * Returns "9846-AF7".
	 */
	public static String productIDConstantFlashSystem_9846_AF7() {
		return PRODUCT_ID_FLASHSYSTEM_9846_AF7;
	}
    
    /**
	 * Returns "9846-AF8".
	 */
	public static String productIDConstantFlashSystem_9846_AF8() {
		return PRODUCT_ID_FLASHSYSTEM_9846_AF8;
	}
    
    /**
	 * Returns "9846-AFF".
	 */
	public static String productIDConstantFlashSystem_9846_AFF() {
		return PRODUCT_ID_FLASHSYSTEM_9846_AFF;
	}
    
    /**
	 * Returns "9846-A9F".
	 */
	public static String productIDConstantFlashSystem_9846_A9F() {
		return PRODUCT_ID_FLASHSYSTEM_9846_A9F;
	}
    
    /**
	 * Returns "9848-AG8".
	 */
	public static String productIDConstantFlashSystem_9848_AG8() {
		return PRODUCT_ID_FLASHSYSTEM_9848_AG8;
	}
    
    /**
	 * Returns "9848-UG8".
	 */
	public static String productIDConstantFlashSystem_9848_UG8() {
		return PRODUCT_ID_FLASHSYSTEM_9848_UG8;
	}
    
    /**
	 * Returns "9848-AFF".
	 */
	public static String getProductIDConstantFlashSystem_9848_AFF() {
		// The accessor name carries a get prefix, unlike its siblings.
		return PRODUCT_ID_FLASHSYSTEM_9848_AFF;
	}
    
    /**
	 * Returns "9848-A9F".
	 */
	public static String productIDConstantFlashSystem_9848_A9F() {
		// The value starts with 9848, so it differs from the value of
		// productIDConstantFlashSystem_9846_A9F().
		return PRODUCT_ID_FLASHSYSTEM_9848_A9F;
	}
    
    /**
	 * Returns "2145".
	 */
	public static String productIDConstantSVC() {
		return PRODUCT_ID_SVC;
	}
	
	/**
	 * Returns "V5000".
	 */
	public static String v5000Constant() {
		// This returns the bare "V5000" value, not "STORWIZE-V5000", so the two do not compare
		// equal.
		return TYPE_V5000;
	}
    
    /**
     * I/O group type constant
     */
    public static String ioGroupConstant() {
        return TYPE_IOGROUP; 
    }
    
    /**
     * Volume group type constant
     */
    public static String volGroupConstant() {
        return TYPE_VOLGROUP; 
    }
    
    /**
     * Cluster type constant
     */
    public static String clusterConstant() {
        return TYPE_CLUSTER; 
    }
}
