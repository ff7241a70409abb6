/*
 * Checked exception signalling a rejected license key; its four constructors pass a message, a
 * cause, both or neither straight to Exception, so callers must catch or declare it.
 */
package com.ibm.csm.common.license;

/**
 * Indicates the license key provided is invalid
 */
public class InvalidLicenseKeyException extends Exception {
    private static final long serialVersionUID = -6750786435733733058L;

    public InvalidLicenseKeyException() {
        super();
    }

    public InvalidLicenseKeyException(String s) {
        super(s);
    }

    public InvalidLicenseKeyException(String s, Throwable throwable) {
        super(s, throwable);
    }

    public InvalidLicenseKeyException(Throwable throwable) {
        super(throwable);
    }
}
