package com.ibm.csm.common.hw.base.svc;

import com.ibm.csm.common.hw.base.PathIdentification;
import com.ibm.csm.common.hw.ec.svc.SVCECConstants;

public final class SVCPathIdentification extends PathIdentification {
	private static final long serialVersionUID = 171684991893600001L;

	
	/**
	 * The device type constant passed to the PathIdentification constructor.
	 */
	public static final String PATH_DEVICE_TYPE = SVCECConstants.deviceTypeConstantDefault();

	/**
	 * Path state -- fully configured
	 */
    public static final int PATH_STATE_FULLY_CONFIGURED = 100;

	/**
	 * Path state -- partly configured
	 */
    public static final int PATH_STATE_PARTLY_CONFIGURED = 101;

	/**
	 * Path state -- offline
	 */
    public static final int PATH_STATE_OFFLINE = 102;
    
    private String sourceLocalCluster = null;
    
    private String targetRemoteCluster = null;
    
    private int bandwidth = 0;

	/**
	 * No parameter constructor.
	 */
	public SVCPathIdentification() {
		// Every constructor passes the same device type, 0 and -1 to the base class.
		super(PATH_DEVICE_TYPE, 0, -1);
	}

	/**
	 * @param sl source local cluster
	 * @param tr target remote cluster
	 */
	public SVCPathIdentification(String sl, String tr) {
		super(PATH_DEVICE_TYPE, 0, -1);
		
		this.sourceLocalCluster = sl;
		this.targetRemoteCluster = tr;
	}
	
	/**
	 * @param sl source local cluster
	 * @param tr target remote cluster
	 * @param bw bandwidth
	 */
	public SVCPathIdentification(String sl, String tr, int bw) {
		super(PATH_DEVICE_TYPE, 0, -1);
		
		this.sourceLocalCluster = sl;
		this.targetRemoteCluster = tr;
		this.bandwidth = bw;
	}

	/**
	 * Compute the "good" and "bad" and "number of" values of the
	 * PathIdentification object's value members.
	 */
	protected void stateUpdated(int state) {
		setNumberOfGoodPaths(0);
		setNumberOfErrorPaths(0);
		// Any state other than fully or partly configured, including offline or an unknown value,
		// counts as an error path.
		if (state != PATH_STATE_FULLY_CONFIGURED && state != PATH_STATE_PARTLY_CONFIGURED) {
			setNumberOfErrorPaths(1);
        } else {
			setNumberOfGoodPaths(1);
        }

		setNumberOfPaths(1);
    }

    protected String specificPathString() {
        return getDeviceString(this.sourceLocalCluster, this.targetRemoteCluster);
    }

    /**
     * Joins the source local cluster and the target remote cluster with
     * PathIdentification.SEPARATOR.
     */
    private static String getDeviceString(String sl, String tr) {
        // Example: "A" and "B" give "A" + SEPARATOR + "B"; a null side is taken as the text
        // "null".
        return new StringBuffer(String.valueOf(sl)).append(SEPARATOR).append(tr).toString();
    }

    /**
     * @return a String containing the complete specific pathString() overall
     *         data
     */
    public String getPathString() {
        // Fields are joined by SEPARATOR, e.g. ...SEPARATOR PathType=.. SEPARATOR State=..
        // SEPARATOR NumberOfPaths=1 SEPARATOR Bandwidth=0.
        StringBuffer buf = new StringBuffer(toString());
        buf.append(SEPARATOR);
        buf.append("PathType=").append(getPathType()); //$NON-NLS-1$
        buf.append(SEPARATOR);

        buf.append("State=").append(getState()); //$NON-NLS-1$
        buf.append(SEPARATOR);

        buf.append("NumberOfPaths=").append(getNumberOfPaths()); //$NON-NLS-1$
        
        buf.append(SEPARATOR);
        buf.append("Bandwidth=").append(this.bandwidth); //$NON-NLS-1$

        return buf.toString();
    }

    /**
     * @return the sourceLocalCluster
     */
    public String getSourceLocalCluster() {
        return sourceLocalCluster;
    }

    /**
     * @param sourceLocalCluster the sourceLocalCluster to set
     */
    public void setSourceLocalCluster(String sourceLocalCluster) {
        this.sourceLocalCluster = sourceLocalCluster;
    }

    /**
     * @return the targetRemoteCluster
     */
    public String getTargetRemoteCluster() {
        return targetRemoteCluster;
    }

    /**
     * @param targetRemoteCluster the targetRemoteCluster to set
     */
    public void setTargetRemoteCluster(String targetRemoteCluster) {
        this.targetRemoteCluster = targetRemoteCluster;
    }

    /**
     * @return the bandwidth
     */
    public int getBandwidth() {
        return bandwidth;
    }

    /**
     * @param bandwidth the bandwidth to set; negative values are stored as 0
     */
    public void setBandwidth(int bandwidth) {
        if (bandwidth < 0){
            this.bandwidth = 0;
            return;
        }
        this.bandwidth = bandwidth;
    }

    /**
     * Bandwidth and state are ignored; a null source cluster on this side throws
     * NullPointerException.
     */
    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof SVCPathIdentification))
            return false;

        SVCPathIdentification theObj = (SVCPathIdentification) obj;

        return (sourceLocalCluster.equals(theObj.sourceLocalCluster) && targetRemoteCluster
                .equals(theObj.targetRemoteCluster));
    }

    /**
     * Built from the same two cluster names that equals compares, so equal paths hash alike.
     */
    public int hashCode() {
        return getDeviceString(sourceLocalCluster, targetRemoteCluster).hashCode();
    }

}
