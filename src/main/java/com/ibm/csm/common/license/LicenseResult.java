/*
 * Extends CmdResult with licensing state filled in through setters: flags for trial mode, HMC,
 * open swap and basic HyperSwap, an optional trial key, and an optional expiry date. The remaining
 * days and the expired state are computed from that date against the current clock on each call,
 * so repeated calls can give different answers.
 */
package com.ibm.csm.common.license;

import com.ibm.csm.common.results.CmdResult;

import java.util.Date;

/**
 * Command results class that encapsulates licensing information.
 */
public class LicenseResult extends CmdResult {
    private static final long serialVersionUID = 1L;
    /**
     * 86,400,000 ms, the divisor that turns the time until expiry into whole days.
     */
    private static final long MILLISECONDS_IN_A_DAY = 24L * 60L * 60L * 1000L;

    public LicenseResult() {}

    public LicenseResult(String msgID, String[] inserts) {
        super(msgID, inserts);
    }

    private boolean isTryAndBuyMode = false;
    private boolean isHMC = false;
    private boolean isOpenSwap = false;
    private String tryAndBuyKey = null;
    private Date expDate = null;
    private boolean isBasicHyperSwap = false;

    public boolean isTryAndBuyMode() {
        return isTryAndBuyMode;
    }

    public void setTryAndBuyMode(boolean isTryAndBuyMode) {
        this.isTryAndBuyMode = isTryAndBuyMode;
    }

    /**
     * True whenever any key has been set, even an empty string, and independent of
     * isTryAndBuyMode.
     */
    public boolean hasTryAndBuyKey() {
        return (tryAndBuyKey != null);
    }

    public String getTryAndBuyKey() {
        return tryAndBuyKey;
    }

    public void setTryAndBuyKey(String tryAndBuyKey) {
        this.tryAndBuyKey = tryAndBuyKey;
    }

    public Date getExpDate() {
        return expDate;
    }

    public void setExpDate(Date expDate) {
        this.expDate = expDate;
    }

    public boolean isBasicHyperSwap() {
        return isBasicHyperSwap;
    }

    public void setBasicHyperSwap(boolean isBasicHyperSwap) {
        this.isBasicHyperSwap = isBasicHyperSwap;
    }

    /**
     * Division truncates toward zero, so 1.9 days remaining gives 1 and 1.5 days past expiry gives
     * -1; with no date it returns 0, the same as less than a day remaining.
     */
    public int getDaysLeft() {
        if (expDate == null) {
            return 0;
        }

        long millsDiff = expDate.getTime() - System.currentTimeMillis();
        long days = millsDiff / (MILLISECONDS_IN_A_DAY);

        return (int)days;
    }

    /**
     * Without a date the result never counts as expired; otherwise it does once the current time
     * is strictly past expDate, so getDaysLeft can return 0 both before and just after expiry.
     */
    public boolean isExpired() {
        if (expDate == null) {
            return false;
        }

        long millsDiff = expDate.getTime() - System.currentTimeMillis();

        return (millsDiff < 0L);
    }

    public boolean isHMC() {
        return isHMC;
    }

    public void setHMC(boolean isHMC) {
        this.isHMC = isHMC;
    }

    public boolean isOpenSwap() {
        return isOpenSwap;
    }

    public void setOpenSwap(boolean isOpenSwap) {
        this.isOpenSwap = isOpenSwap;
    }
}
