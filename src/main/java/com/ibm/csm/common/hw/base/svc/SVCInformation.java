package com.ibm.csm.common.hw.base.svc;

import java.io.Serializable;

/**
 * Holds cluster-wide settings; fields left out of a constructor stay null or -1.
 */
public final class SVCInformation implements Serializable {
    private static final long serialVersionUID = 1907567356974550001L;
    private String clusterName = null;
    /**
     * -1 means no link tolerance was given.
     */
    private int gmLinkTolerance = -1;
    private String ntpIPAddress = null;
    private String codeLevel = null;

    public SVCInformation() {
    }

    /**
     * @param clusterName
     */
    public SVCInformation(String clusterName) {
        this.clusterName = clusterName;
    }

    /**
     * @param clusterName
     * @param gmLinkTolerance
     * @param ntpip
     */
    public SVCInformation(String clusterName, int gmLinkTolerance, String ntpip) {
        this.clusterName = clusterName;
        this.gmLinkTolerance = gmLinkTolerance;
        this.ntpIPAddress = ntpip;
    }

    /**
     * @param clusterName
     * @param gmLinkTolerance
     * @param ntpip
     * @param codeLevel 
     */
    public SVCInformation(String clusterName, int gmLinkTolerance, String ntpip, String codeLevel) {
        this.clusterName = clusterName;
        this.gmLinkTolerance = gmLinkTolerance;
        this.ntpIPAddress = ntpip;
        this.codeLevel = codeLevel;
    }

    /**
     * @return the clusterName
     */
    public String getClusterName() {
        return clusterName;
    }

    /**
     * @param clusterName
     *            the clusterName to set
     */
    public void setClusterName(String clusterName) {
        this.clusterName = clusterName;
    }

    /**
     * @return the gmLinkTolerance
     */
    public int getGmLinkTolerance() {
        return gmLinkTolerance;
    }

    /**
     * @param gmLinkTolerance
     *            the gmLinkTolerance to set
     */
    public void setGmLinkTolerance(int gmLinkTolerance) {
        this.gmLinkTolerance = gmLinkTolerance;
    }

    /**
     * Both null and empty count as not set, so "" gives false.
     */
    public boolean isNtpIPSet() {
        return this.ntpIPAddress != null && this.ntpIPAddress.length() > 0;
    }

    /**
     * @return the ntpIPAddress
     */
    public String getNtpIPAddress() {
        return ntpIPAddress;
    }

    /**
     * @param ntpIPAddress
     *            the ntpIPAddress to set
     */
    public void setNtpIPAddress(String ntpIPAddress) {
        this.ntpIPAddress = ntpIPAddress;
    }

    /**
     * @return the codeLevel
     */
    public String getCodeLevel() {
        return codeLevel;
    }

    /**
     * @param codeLevel
     *            the codeLevel to set
     */
    public void setCodeLevel(String codeLevel) {
        this.codeLevel = codeLevel;
    }
}
