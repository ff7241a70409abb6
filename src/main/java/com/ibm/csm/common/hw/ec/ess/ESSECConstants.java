/*
 * Maps numeric storage machine types to device-type names and adds LSS, connection-type and file
 * keys on top of the inherited element ID tokens. The box element ID builder uses
 * deviceTypeConstant(String) for the first segment of the ID.
 */
package com.ibm.csm.common.hw.ec.ess;

import com.ibm.csm.common.hw.ec.ECConstants;

/**
 * Element ID constants
 */
public final class ESSECConstants extends ECConstants
{
	
	// Hardware Model constants
    public static final String ESS_MACHINETYPE = "2105";
    public static final String DS6000_MACHINETYPE = "1750";
    public static final String DS8000_MACHINETYPE = "2107";

    
    public static final String DEVICE_TYPE_ESS  = "ESS";
    public static final String DEVICE_TYPE_DS6000 = "DS6000";
    public static final String DEVICE_TYPE_DS8000 = "DS8000";
    public static final String DEVICE_TYPE_HMC = "HMC";

    public static final String CONNECTION_TYPE_ZOS = "ZOS";

    /**
     * Reached only through lssConstant(), which supplies the baseType constraint when querying a
     * box's LSS elements.
     */
    private static final String TYPE_LSS    = "LSS";
    
    public static final String POKEABLE_FILE_KEY = "pokeable";
    public static final String POKEABLE_TIMESTAMP_KEY = "pokeable-timestamp";
    public static final String ICS_FILE_KEY = "ics";
    public static final String ICS_TIMESTAMP_KEY = "ics-timestamp";

    public static String deviceTypeConstant() { return DEVICE_TYPE_ESS; }

    /**
     * A null machine type fails every equals check; for example "1750" returns "DS6000", while
     * null or an unlisted type such as "9999" returns the inherited "BOX" token.
     */
    public static String deviceTypeConstant(String machineType) {
    	if( DS6000_MACHINETYPE.equals(machineType) ) {
    		return DEVICE_TYPE_DS6000;
    	}
    	if( DS8000_MACHINETYPE.equals(machineType) ) {
    		return DEVICE_TYPE_DS8000;
    	}
    	if (ESS_MACHINETYPE.equals(machineType)) {
    		return DEVICE_TYPE_ESS;
    	}
    	return deviceBoxConstant();
    }
    
    public static String lssConstant() { return TYPE_LSS; }
}
