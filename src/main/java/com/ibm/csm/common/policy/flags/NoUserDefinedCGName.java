package com.ibm.csm.common.policy.flags;

/**
 * This implementation of {@link UserDefinedCGNameValidator} is used by default.
 * <p>
 * The {@link #validateCGName(String)} method will always return <code>false</code> i.e. A user defined CG name will not be allowed.
 *
 */
public class NoUserDefinedCGName extends UserDefinedCGNameValidator {
    private static final long serialVersionUID = 1L;

    /**
     * Always returns false
     */
    @Override
    public boolean validateCGName(String cgName) {
        // Every name is rejected, whatever its value, including null.
        return false;
    }
}
