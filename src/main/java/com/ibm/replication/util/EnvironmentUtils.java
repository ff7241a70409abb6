package com.ibm.replication.util;

/**
 * Environment related utilities.
 */
public class EnvironmentUtils
{
    public static final String Z_OS_VERSION_NAME = "z/OS";
    
    
    /**
     * Determines if the current V/M is running on ZOS.
     */
    public static final boolean isOperatingSystemzOS()
    {
        // Exact, case-sensitive match on the os.name system property; a missing property gives
        // false.
        return Z_OS_VERSION_NAME.equals( System.getProperty( "os.name" ) );
    }
}
