package com.ibm.csm.common.security;

/**
 * Unchecked, since SecurityException is a RuntimeException, so callers need not declare it.
 */
public final class CSMSecurityException extends SecurityException {

    /**
     * Creates a CSMSecurityException
     */
    public CSMSecurityException() {
        super();
    }
    
    /**
     * Creates a CSMSecurityException with a message
     * @param s the error message
     */
    public CSMSecurityException(String s) {
        super(s);
    }   
    
}
