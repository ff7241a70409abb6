/*
 * Carries the outcome of a license check as a CmdResult message plus a LicenseType, with
 * predicates that classify the result by that type.
 */
package com.ibm.csm.common.license;

import com.ibm.csm.common.results.CmdResult;

/**
 * Result class for license checks
 */
public class LicenseCheckResult extends CmdResult {
    private static final long serialVersionUID = 4448425629996637551L;

    public enum LicenseType {
        NONE,
        FULL,
        TRYANDBUY,
        INVALID
    }

    /**
     * Stays NONE when a constructor without a type argument is used.
     */
    private LicenseType type = LicenseType.NONE;

    public LicenseCheckResult() {
        super();
    }

    public LicenseCheckResult(String msgID) {
        super(msgID);
    }

    public LicenseCheckResult(String msgID, String[] inserts) {
        super(msgID, inserts);
    }

    /**
     * Relies on the superclass no-argument constructor, so no message ID is set.
     */
    public LicenseCheckResult(LicenseType type) {
        setType(type);
    }

    public LicenseCheckResult(String msgID, LicenseType type) {
        super(msgID);
        setType(type);
    }

    public LicenseCheckResult(String msgID, String[] inserts, LicenseType type) {
        super(msgID, inserts);
        setType(type);
    }

    public LicenseType getType() {
        return type;
    }

    public void setType(LicenseType type) {
        this.type = type;
    }

    /**
     * Only INVALID fails this test, so NONE and a null type both count as valid; use isFull or
     * isTryAndBuy to know a license is actually present.
     */
    public boolean isValid() {
        return (type != LicenseType.INVALID);
    }

    public boolean isTryAndBuy() {
        return (type == LicenseType.TRYANDBUY);
    }

    public boolean isFull() {
        return (type == LicenseType.FULL);
    }
}
