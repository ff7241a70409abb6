package com.ibm.csm.common.hw.ec;

/**
 * Contains all variables used in ESS Element ID creation and parsing.
 */
public final class ESSECVars
{
    /**
     * Device type constants
     */
    public static final String DEVICE_TYPE_ESS  = "ESS";
    
    
    /**
     * Type constants
     *  
     */
    public static final String TYPE_BOX    = "BOX";
    
    /**
     * These values match the type strings used in ECConstants and ESSECConstants, so both yield
     * the same element IDs.
     */
    public static final String TYPE_LSS    = "LSS";
    
    public static final String TYPE_VOLUME = "VOL";
    
    public static final String TYPE_PATH   = "PATH";
    
}
