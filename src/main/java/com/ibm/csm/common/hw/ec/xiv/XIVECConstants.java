/*
 * Constants that tie the product IDs reported by XIV-family storage boxes to one of two device
 * type strings, "XIV" or "FLASHSYSTEM-A9000". A static block fills the device type list and the
 * product ID map once, when the class loads. Element helpers read the map to choose the device
 * type prefix used in element IDs.
 */
package com.ibm.csm.common.hw.ec.xiv;

import com.ibm.csm.common.hw.ec.ECConstants;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

public final class XIVECConstants extends ECConstants {

	public static final String DEVICE_TYPE_XIV = "XIV";

	public static final String DEVICE_TYPE_FLASHSYSTEM_A9000 = "FLASHSYSTEM-A9000";
	
	public static final String PRODUCT_ID_XIV = "A14";
	
	public static final String PRODUCT_ID_XIV_114 = "114";
	
	public static final String PRODUCT_ID_XIV_214 = "214";
	
	public static final String PRODUCT_ID_XIV_314 = "314";
	
	public static final String PRODUCT_ID_A9000 = "415";
	
	/**
	 * Holds exactly the two device type strings, in the order they are added in the static block.
	 */
	private static final ArrayList<String> deviceTypes = new ArrayList<String>();

	/**
	 * Keys are product IDs. The four XIV IDs map to "XIV" and "415" maps to "FLASHSYSTEM-A9000".
	 */
	private static final HashMap<String, String> productIDMap = new HashMap<String, String>();

	static {
		deviceTypes.add(DEVICE_TYPE_XIV);
		deviceTypes.add(DEVICE_TYPE_FLASHSYSTEM_A9000);

		productIDMap.put(PRODUCT_ID_XIV, DEVICE_TYPE_XIV);
		productIDMap.put(PRODUCT_ID_XIV_114, DEVICE_TYPE_XIV);
		productIDMap.put(PRODUCT_ID_XIV_214, DEVICE_TYPE_XIV);
		productIDMap.put(PRODUCT_ID_XIV_314, DEVICE_TYPE_XIV);
		productIDMap.put(PRODUCT_ID_A9000, DEVICE_TYPE_FLASHSYSTEM_A9000);
	}

	public static Collection<String> deviceTypeConstants() {
		return deviceTypes;
	}

	/**
	 * Hands back the shared map itself, so any change a caller makes also alters what getXIVType
	 * resolves for every later caller.
	 */
	public static HashMap<String, String> getProductIDToDeviceTypeMap() {
		return productIDMap;
	}

	/**
	 * Returns the same "XIV" value as deviceTypeConstant; the element helper uses this one as the
	 * specificType query value for every element kind.
	 */
	public static String deviceSpecificTypeConstant() {
		return DEVICE_TYPE_XIV;
	}

	
	public static String deviceTypeConstant() {
		return DEVICE_TYPE_XIV;
	}
	
	public static String productIDConstant() {
		return PRODUCT_ID_XIV;
	}
	
	public static String deviceTypeConstantFlashSystemA9000() {
		return DEVICE_TYPE_FLASHSYSTEM_A9000;
	}
	
	public static String productIDConstantFlashSystem_A9000() {
		return PRODUCT_ID_A9000;
	}
}
