package com.ibm.csm.common.progress;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * The class contains DataExposure information for SVC
 */
public class SVCDataExposure extends Progress {

    /** The serial version UID. */
    private static final long serialVersionUID = 1L;

	/* The interval, in seconds, of which queries the hardware for data exposure changes */
    private int queryInterval = 0;

    /** The current exposure time in milliseconds */
    private long exposureTime;
    
    /** The fallback data exposure value if the values from the cluster is zero or a negative value. */
    private static final String       DATA_EXPOSURE_IF_NEGATIVE      = "00:00:00";                  

    /** The fallback data exposure value if the values from the cluster is indicating CALCULATING. */
    private static final String       DATA_EXPOSURE_CALCULATING      = "Calculating";               

	/* The freezeTime of this data exposure */
    private Date freezeTime = null;

   /** The system time that was found when the last query was sent out to collect the data. */
    private Date systemTime_of_last_query = null;
    
	/********************************************************************************************/
    /**
     * Constructor, determines what interval to query the hardware for changes in data exposure.
     * @param queryInterval The interval, in seconds, for which to query the hardware.
     * @param exposureTime the exposure time in milliseconds.  A value of -1 means Calculating.
     */
    public SVCDataExposure(int queryInterval, long exposureTime) {
        // Passing null skips estimate validation. Percentage and estimate are then set explicitly,
        // because data exposure has neither.
        super(null);

        //Note that % complete is not applicable for this object and TimeEstimation is n/a
        setPercentComplete(Progress.NOT_APPLICABLE);
    	setTimeEstimate(null);
    	this.queryInterval = queryInterval;
    	// -1 is reserved to mean "Calculating". Any other value of 0 or less is shown as 00:00:00.
    	this.exposureTime = exposureTime;
    }

    /********************************************************************************************/
    /**
     * Gets the current time interval.
     * @return a value in seconds
     */
    public int getQueryTimeInterval() {
        return queryInterval;
    }

    /********************************************************************************************/
    /**
     * Gets the exposure time
     * @return a value in milliseconds
     */
    public long getExposureTimeInMillis() {
        return exposureTime;
    }

    /********************************************************************************************/
    /**
     * Gets the exposure time
     * @param timeUnit the desired time unit
     * @return a value in the specified time unit
     */
    public long exposureTime(TimeUnit timeUnit) {
        // TimeUnit.convert truncates toward zero. For example, 90,000 ms becomes 1 minute.
        return timeUnit.convert(exposureTime, TimeUnit.MILLISECONDS);
    }

	/********************************************************************************************/
    /**
     * Gets the data exposure time as a string value in the format of HH:mm:ss.  The special value
     * of -1 is indicated by "Calculating", other values of 0 or less by "00:00:00".
     * @return A string representation of the SVC data exposure time.
     */
    public String getExposureTimeAsString() {
        // -1 must be checked before the <= 0 test, or the Calculating case would be shown as
        // 00:00:00.
        if (exposureTime == -1L) {
            return DATA_EXPOSURE_CALCULATING;
        }
        else {
            if (exposureTime <= 0){
                return DATA_EXPOSURE_IF_NEGATIVE;
            }
        }
    	// Hours are not wrapped at 24. For example, 90,061,000 ms gives 25 hours, 1 minute and 1
    	// second, formatted as "25:01:01".
    	long hours = exposureTime / (1000 * 60 * 60);
    	long remaining = exposureTime - (hours * 1000 * 60 * 60);
    	long minutes = remaining / (1000 * 60);
    	// The seconds are recomputed from the full exposure time. The result is the same as
    	// subtracting from the previous remainder; sub-second milliseconds are dropped by the
    	// integer division on the next line.
    	remaining = exposureTime - (hours * 1000 * 60 * 60) - (minutes * 1000 * 60);
    	long seconds = remaining / (1000);      	
    	StringBuilder exposureTimeAsString = new StringBuilder(String.format("%02d",hours));
    	exposureTimeAsString.append(String.format(":"));
    	exposureTimeAsString.append(String.format("%02d",minutes));
    	exposureTimeAsString.append(String.format(":"));
    	exposureTimeAsString.append(String.format("%02d",seconds));       
        
        return exposureTimeAsString.toString();
    }

    /********************************************************************************************/
    /** {@inheritDoc} */
    @Override
    public int hashCode() {
        final int prime = 31;
        // Builds on the Progress hash, which covers percentage, estimate and message. Then it adds
        // the two fields this class compares in equals.
        int result = super.hashCode();
        // This is the standard long-to-int fold: the high 32 bits are XORed into the low 32 bits.
        result = prime * result + (int) (exposureTime ^ (exposureTime >>> 32));
        result = prime * result + queryInterval;
        return result;
    }
    
    /********************************************************************************************/
    /** {@inheritDoc} */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The superclass check runs first and also rejects null and non-Progress objects. This
        // keeps the cast below safe once the instanceof check passes.
        if (!super.equals(obj)) {
            return false;
        }
        if (!(obj instanceof SVCDataExposure)) {
            return false;
        }
        
        // freezeTime, systemTime_of_last_query, freezeTimeFound, sequence name and direction are
        // not part of equality or the hash.
        SVCDataExposure other = (SVCDataExposure)obj;
        if (exposureTime != other.exposureTime) {
            return false;
        }
        if (queryInterval != other.queryInterval) {
            return false;
        }
        return true;
    }

    /********************************************************************************************/
    /** {@inheritDoc} */
    @Override
    public String toString() {
        return "SVCDataExposure: " + getExposureTimeAsString();
    }

	/**
	 * @return the freeze Time found flag
	 */
	public boolean isFreezeTimeFound() {
		return freezeTimeFound;
	}

	/**
	 * @param freezeTimeFound the freezeTime found flag to set
	 */
	public void setFreezeTimeFound(boolean freezeTimeFound) {
		this.freezeTimeFound = freezeTimeFound;
	}

    /********************************************************************************************/
	/**
	 * @return the freezeTime
	 */
	public Date getFreezeTime() {
		return freezeTime;
	}

    /********************************************************************************************/
	/**
	 * @param freezeTime the freezeTime to set
	 */
	public void setFreezeTime(Date freezeTime) {
		this.freezeTime = freezeTime;
	}

    /********************************************************************************************/
	/**
	 * @return the systemTime_of_last_query
	 */
	public Date getSystemTime_of_last_query() {
		return systemTime_of_last_query;
	}

    /********************************************************************************************/
	/**
	 * @param systemTime_of_last_query the systemTime_of_last_query to set
	 */
	public void setSystemTime_of_last_query(Date systemTime_of_last_query) {
		this.systemTime_of_last_query = systemTime_of_last_query;
	}
	
	/******************************************************************************************/
    /**
     * This method will return a map containing the contents of the progress object.
     * 
     * @return a map containing the data exposure data
     */
    @Override
    public Map<String, Object> buildJSONMap() {
        Map<String, Object> map = new HashMap<String, Object>();

        // This map replaces the superclass map entirely. It has no progress, timeToComplete or
        // willComplete keys, only the exposure string and the interval.
        map.put("type", "dataExposureSVC");
        // This is the formatted string, not milliseconds, so a consumer receives "Calculating" or
        // "HH:mm:ss".
        map.put("dataExpTime", getExposureTimeAsString());
        map.put("interval", getQueryTimeInterval());
        map.put("rolePair", getSequenceName());
        map.put("direction", this.getSeqDirection());
        
        return map;
    }


	/********************************************************************************************/
	/********************************************************************************************/
	private boolean freezeTimeFound = false;

}
