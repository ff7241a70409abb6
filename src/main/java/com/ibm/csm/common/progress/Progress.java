package com.ibm.csm.common.progress;

import com.ibm.csm.common.results.CmdResult;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.annotation.XmlElement;

/**
 * The Progress class contains information regarding the progress of a particular operation. The idea is that it is extended to be specific, per
 * operation, such as copying, discovery, defining, etc.
 */
public abstract class Progress implements Serializable {
    /** Serial Version UID */
    private static final long serialVersionUID = 1L;

    /** Defines progress as not applicable. */
    public static final int NOT_APPLICABLE = Integer.MIN_VALUE;
    
    /** Defines progress as unknown. */
    public static final int UNKNOWN = NOT_APPLICABLE + 1;

    /** Minimum value = 0 */
    private static final int MIN_VALUE = 0;

    /** Maximum value = 100 */
    private static final int MAX_VALUE = 100;

    /** The Time Estimate Object that is used to calculate the time till completion. */
    protected TimeEstimate timeEstimate = null;

    /** An integer indicating the percentage complete. [0..100] */
    protected int percentComplete = 0;
    
    /** A longer human-readable message indicating the reason for failure, if available */
    protected CmdResult message = null;
    
    /** A String indicating the sequence name */
    protected String sequenceName = null;
    
    /** A boolean indicating the sequence direction */
    protected boolean seqDirection = true;
    
    /********************************************************************************************/
    /** Default constructor, no time estimate is set. */
    public Progress() {

    }

    /**
     * Creates a progress object with the given Time Estimate.
     * 
     * @param timeEstimate
     *            The Time Estimate Object that is used to calculate the time until completion. If set to NULL, or the estimate is invalid, then the
     *            object will return that the time estimate will never complete.
     */
    public Progress(TimeEstimate timeEstimate) {
        // Goes through the setter so that an infinite, non-calculating estimate is stored as null,
        // the same as passing null.
        setTimeEstimate(timeEstimate);
    }

    /********************************************************************************************/
    /********************************************************************************************/
    /**
     * Gets the Time Estimate Object
     * 
     * @return The Time Estimate Object or null if not set.
     */
    @XmlElement
    public TimeEstimate getTimeEstimate() {
    	// Once the operation reports 100%, no estimate is exposed even if one is stored. equals,
    	// hashCode and buildJSONMap all read through this getter, so they also see null at 100%.
    	if(getPercentComplete() == MAX_VALUE) {
    		return null;
    	} else { return timeEstimate;}
    }

    /**
     * Set the time estimate object to use for this progress instance.
     * 
     * @param timeEstimate
     *            The Time Estimate object.
     */
    public void setTimeEstimate(TimeEstimate timeEstimate) {
    	/* If the object is infinite, then set to null */
        if (timeEstimate != null && (timeEstimate.getEstimatedTimeOfCompletion() == Long.MAX_VALUE) && !timeEstimate.isCalculating()) {
            this.timeEstimate = null;
        } else {
            this.timeEstimate = timeEstimate;
        }
    }

    /**
     * Gets the percentage complete.
     * 
     * @return A value in the range [0..100]
     */
    public int getPercentComplete() {
        return percentComplete;
    }

    /**
     * Set the percentage complete.
     * 
     * @param percentageComplete
     *            As a whole number in the range [0...100]
     * @throws IllegalArgumentException
     *             If the specified percentage is not inclusively between 0 and 100.
     */
    public void setPercentComplete(int percentageComplete) throws IllegalArgumentException {
        // Because && binds tighter than ||, anything above 100 is always rejected. A value below 0
        // is rejected only if it is neither NOT_APPLICABLE nor UNKNOWN, so those two negative
        // sentinels pass. For example, 101 and -5 throw, while Integer.MIN_VALUE and
        // Integer.MIN_VALUE + 1 are stored.
        if ((percentageComplete > MAX_VALUE) || (percentageComplete < MIN_VALUE) && percentageComplete != Progress.NOT_APPLICABLE && percentageComplete != Progress.UNKNOWN) {
            throw new IllegalArgumentException(percentageComplete + " is not within bounds - must be [" + MIN_VALUE + ".." + MAX_VALUE + "] or Progress.NOT_APPLICABLE or Progress.UNKNOWN");
        }
        // The stored value may be one of the sentinels, so readers must not assume it lies within
        // [0..100].
        this.percentComplete = percentageComplete;
    }

    /**
     * Gets the message for this progress.
     * 
     * @return a CmdResult message.
     */
	@XmlElement
	public CmdResult getMessage() {
		return message;
	}

	/**
	 * Set the message for this progress.
	 * 
	 * @param message the CmdResult message.
	 */
	public void setMessage(CmdResult message) {
		this.message = message;
	}

	/**
	 * @return the sequenceName
	 */
	public String getSequenceName() {
		return sequenceName;
	}

	/**
	 * @param sequenceName the sequenceName to set
	 */
	public void setSequenceName(String sequenceName) {
		this.sequenceName = sequenceName;
	}

	/**
	 * @return sequence direction
	 */
	public boolean getSeqDirection() {
		return seqDirection;
	}

	/**
	 * @param seqDirection the sequence direction to set
	 */
	public void setSeqDirection(boolean seqDirection) {
		this.seqDirection = seqDirection;
	}
	
	/********************************************************************************************/
    /** {@inheritDoc} */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof Progress)) {
            return false;
        }
        
        // Subclass fields are not compared here. Two different Progress subclasses with equal
        // percentage, estimate and message compare equal at this level.
        Progress that = (Progress)obj;
        
        /* Check that the percentage is the same */
        if (this.getPercentComplete() != that.getPercentComplete()) {
            return false;
        }
        
        /* Check the time estimates */
        if ((this.getTimeEstimate() == null && that.getTimeEstimate() != null) || (this.getTimeEstimate() != null && that.getTimeEstimate() == null) || (this.getTimeEstimate() != null && !this.getTimeEstimate().equals(that.getTimeEstimate()))) {
            return false;
        }
        
        /* Check the messages */
        if ((this.getMessage() == null && that.getMessage() != null) || (this.getMessage() != null && that.getMessage() == null) || (this.getMessage() != null && !this.getMessage().equals(that.getMessage()))) {
            return false;
        }
        return true;
    }

    /** {@inheritDoc} */
    @Override
    public int hashCode() {
        final int prime = 31;
        /* Start with the percentage complete */
        int hashCode = this.getPercentComplete();
        
        /* Check the time estimate */
        TimeEstimate estimate = this.getTimeEstimate();
        if (estimate != null) {
            hashCode = (hashCode * prime) + estimate.hashCode();
        }
        
        /* Check the message */
        CmdResult message = this.getMessage();
        if (message != null) {
        	hashCode = (hashCode * prime) + message.hashCode();
        }     
        
        return hashCode;
    }

    /**
     * This method will return a map containing the contents of the progress object.
     * 
     * @return a map containing the progress data
     */
    public Map<String, Object> buildJSONMap() {
        // Every value except progress and direction is a String. Booleans are converted with
        // Boolean.toString so the defaults and computed values have the same type.
        Map<String, Object> map = new HashMap<String, Object>();
        // "n/a" and the "false" flags are kept when there is no estimate, including at 100%, where
        // getTimeEstimate returns null.
        String timeToComplete = "n/a";
        TimeEstimate timeEst = this.getTimeEstimate();
        // default values in case of null timeEst
        String calculating = "false";
        String willComplete = "false";

        if (timeEst != null) {
        	   calculating = Boolean.toString(timeEst.isCalculating());
		       timeToComplete = String.valueOf(timeEst.getTimeUntilEstimatedCompletionAsString());
		       willComplete = Boolean.toString(timeEst.willComplete());
        }

        // The type is always "copy" here. Subclasses with a different type override this method
        // instead.
        map.put("type", "copy");
        // This may be a sentinel such as NOT_APPLICABLE or UNKNOWN rather than a percentage.
        map.put("progress", getPercentComplete());
        map.put("timeToComplete", timeToComplete);
        map.put("calculating", calculating);
        map.put("willComplete", willComplete);
        map.put("rolePair", getSequenceName());
        map.put("direction", this.getSeqDirection());
        
        return map;
    }
    
}
