package com.ibm.csm.common.progress;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The TimeEstimate class tracks the estimated time of completion. The goal is to create a layer of indirection in case if the logic that is implemented
 * to estimate time change (or the way the time is reported by health checker changes). The idea is to wrap / decorate the reported time estimate so that
 * the calling code does not need to know about it. It also provides ease of use to various ways to convert time to / from strings.
 */
public class TimeEstimate implements Serializable {
    /** Serial Version UID */
    private static final long serialVersionUID = 1L;

    /** The estimated time that the operation will finish. Default = Infinite */
    private long estimatedTimeOfCompletion = Long.MAX_VALUE;
    
    /** An indicator that the time estimate is being calculated. (Ex: Preparing for time estimation) */
    private boolean calculating = false;
    
    /********************************************************************************************/
    /**
     * Creates a Time Estimate object with infinite completion time
     */
    public TimeEstimate() {
        
    }

    /**
     * Creates a Time Estimate with the given completion time (in milliseconds).
     * @param estimate The estimated time of completion in milliseconds.
     */
    public TimeEstimate(long estimate) {
    	// The flag is set explicitly so that a measured estimate is never reported as calculating.
    	setCalculating(false);
        setEstimatedTimeOfCompletion(estimate);
    }
 
    /**
     * Creates a time estimate with Infinite estimate and is calculating the completion time.
     * @param calculating True when calculating the remaining time of completion.
     */
    public TimeEstimate(boolean calculating) {
    	setCalculating(calculating);
        // MAX_VALUE with calculating set to true is the combination that willComplete and
        // Progress.setTimeEstimate treat as still pending rather than never completing.
        setEstimatedTimeOfCompletion(Long.MAX_VALUE);
    }
    
    /********************************************************************************************/
    /**
     * Sets the Calculating state.
     * @param calculating True if calculating the time.
     */
    public void setCalculating(boolean calculating) {
    	this.calculating = calculating;
    }
    
    /**
     * Indicates is this time estimate is currently calculating the time.
     * @return True if calculating, false if not.
     */
    public boolean isCalculating() {
    	return calculating;
    }
    
    /********************************************************************************************/
    /**
     * This method indicates if the time estimate will complete at some point.
     * 
     * @return true if the estimated time of completion is not infinite or the time is being calculated
     */
    public boolean willComplete() {
    	/* If the estimate is infinite AND we are not currently calculating, then return false. */
        if ((getEstimatedTimeOfCompletion() == Long.MAX_VALUE) && !isCalculating()) {
            return false;
        } else {
            return true;
        }
    }

    /********************************************************************************************/
    /**
     * Gets the time when the operation should be complete in milliseconds Since Epoch. If the operation is preparing or paused, the time estimate should
     * return MAX_VALUE. If the state of the operation can not be accurately determined or its state is unknown, then the time estimate should be set to
     * Long.MIN_VALUE. If the time has been measured, then this should be set appropriately.
     * 
     * @return The estimated time of completion. The time will be in milliseconds since the epoch not the number of milliseconds until the operation
     *         completes.
     */
    public long getEstimatedTimeOfCompletion() {
        return estimatedTimeOfCompletion;
    }
    
    /**
     * Sets the time when the operation should be complete in milliseconds Since Epoch. If the operation is preparing or paused, the time estimate should
     * be MAX_VALUE. If the state of the operation can not be accurately determined or its state is unknown, then the time estimate should be set to
     * Long.MIN_VALUE. If the time has been measured, then this should be set appropriately.
     * 
     * @param estimatedTime
     *           the estimated time of completion
     */
    public void setEstimatedTimeOfCompletion(long estimatedTime) {
        estimatedTimeOfCompletion = estimatedTime;
    }

    /********************************************************************************************/
    /**
     * This method will return the difference in milliseconds between now and the estimated time of completion. A value of 0 indicates that it should
     * complete now, if MAX_VALUE is returned, then the operation will never complete.
     * 
     * @return The difference, in milliseconds, of now versus when the operation would complete.
     */
    public long getTimeUntilEstimatedCompletion() {
        // The infinite case is returned before the subtraction, so MAX_VALUE passes through
        // unchanged rather than being mistaken for a real distance.
        if (estimatedTimeOfCompletion == Long.MAX_VALUE) {
            return Long.MAX_VALUE;
        }
        
        long now = System.currentTimeMillis();
        // Past estimates clamp to 0 instead of going negative. An estimate of Long.MIN_VALUE
        // therefore also yields 0.
        if (now > estimatedTimeOfCompletion) {
            return 0L;
        }
        else
            return (estimatedTimeOfCompletion - now);
    }
    
    /**
     * This allows you to convert the time to completion info to a string in the format HH:mm:ss.
     * Hours are not wrapped after 23, so the full number of hours is returned.
     * @return the string representing the interval between now and when estimated to be complete.
     */
    public String getTimeUntilEstimatedCompletionAsString(){
    	long timeUntilComplete = this.getTimeUntilEstimatedCompletion();
    		long hours, minutes, seconds;
    		// 3,600,000 ms is one hour and 60,000 ms is one minute. For example, 3,725,000 ms
    		// gives "01:02:05". A MAX_VALUE input yields a very large hour count, not a special
    		// string.
    		hours = timeUntilComplete/3600000;
    		timeUntilComplete = timeUntilComplete - (hours * 3600000);
    		minutes = timeUntilComplete/ 60000;
    		timeUntilComplete = timeUntilComplete - (minutes * 60000);
    		seconds = timeUntilComplete / 1000;
    		String returnMe = "";
    		// Only values below 10 are zero-padded. Hours of 100 or more print in full.
    		if (hours < 10){
    			returnMe += "0" + hours;
    		}
    		else{
    			returnMe += hours + "";
    		}
    		
    		returnMe += ":";
    		
    		if (minutes < 10){
    			returnMe += "0" + minutes;
    		}
    		else{
    			returnMe += minutes + "";
    		}

    		returnMe += ":";

    		if (seconds < 10){
    			returnMe += "0" + seconds;
    		}
    		else{
    			returnMe += seconds + "";
    		}
    		return returnMe;
    }

    /********************************************************************************************/
    /** {@inheritDoc} */
    @Override
    public String toString() {
    	// Calculating is checked first, because a calculating estimate holds MAX_VALUE but still
    	// counts as completing.
    	if (isCalculating()) {
    		return "Currently calculating the time until complete";
    	} else if (!willComplete()) {
        	return "Estimating that the operation will never complete";
        } else {
        	String formattedTime = buildFormattedTimeStr(getEstimatedTimeOfCompletion());
        	return "Operation will complete at " + formattedTime + " (" + this.getTimeUntilEstimatedCompletionAsString() + ")";
        }
    }

    /********************************************************************************************/
    /**
     * Formats the given time as a date and time string.
     * @param timestamp The time to format into a string.
     * @return A formatted date and time.
     */
    private String buildFormattedTimeStr( long timestamp ) {
        // A new formatter is built on each call, and it uses the default time zone and locale.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy HH:mm:ss");
        Date dateOfCompletion = new Date(timestamp);
        return dateFormat.format(dateOfCompletion);
    }

    /********************************************************************************************/
    /** {@inheritDoc} */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof TimeEstimate)) {
            return false;
        }
        
        TimeEstimate that = (TimeEstimate)obj;
        // Only the completion time is compared. Two estimates that differ only in the calculating
        // flag are equal.
        return (this.getEstimatedTimeOfCompletion() == that.getEstimatedTimeOfCompletion());
    }

    /********************************************************************************************/
    /** {@inheritDoc} */
    @Override
    public int hashCode() {
        /* Use the string representation of the time for hash code purposes */
        return Long.toString(this.getEstimatedTimeOfCompletion()).hashCode();
    }

}
