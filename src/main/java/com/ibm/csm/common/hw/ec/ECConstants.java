/*
 * Supplies the pieces that element IDs are built from, through static accessors: a colon separator
 * and type tokens for box, volume, path, pool and consistency group. The ESS box ID builder joins
 * a device type, separator, box token, separator and box name, as in "DS8000:BOX:2107.ABCDE".
 */
package com.ibm.csm.common.hw.ec;

public abstract class ECConstants
{
    /**
     * Element ID constants
     */
    private static final String STRING_SEPARATOR = ":";
    
    private static final String TYPE_DEVICE_BOX = "BOX";
    private static final String TYPE_VOLUME = "VOL"; 
    private static final String TYPE_PATH = "PATH"; 
    private static final String TYPE_POOL = "POOL";
    private static final String TYPE_CGROUP = "CGROUP";
    /**
     * UNKNOWN_VALUE is the only public field; the other tokens are reached only through the
     * accessors below.
     */
    public static final String UNKNOWN_VALUE     = "UNKNOWN";
    
    public static final String stringSeparator() {
        return STRING_SEPARATOR;
    }
    
    public static final String deviceBoxConstant() {
        return TYPE_DEVICE_BOX;
    }
   
    public static final String pathConstant() {
        return TYPE_PATH;
    }
    
    public static final String poolConstant() {
        return TYPE_POOL;
    }
    
    public static final String volumeConstant() {
        return TYPE_VOLUME;
    }
    
    public static final String consistencyGroupConstant() {
        return TYPE_CGROUP;
    }
}
