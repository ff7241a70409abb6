package com.ibm.csm.common.results.query;

import com.ibm.csm.common.progress.TimeEstimate;
import com.ibm.csm.common.results.CmdResult;

/**
 *
 * OperationalStatus
 *
 * Attempt to get the time to complete at the sequence level.  If it can be obtained
 * it will be placed here.   A TimeEstimate is associated with status for the sequence.
 *
 */
public class OperationalStatus extends CmdResult
{
	private static final long serialVersionUID = 1L;

	/** Constructor
	 *
	 *
	 */
	public OperationalStatus()
	{
	}

	/** Constructor
	 *
	 * @param sequenceName
	 * @param operationName
	 * @param timeToComplete
	 */
	public OperationalStatus(String sequenceName, String operationName, long timeToComplete)
	{
		setSequenceName(sequenceName);
		setOperationName(operationName);
		setTimeToComplete(timeToComplete);
	}

	/**
	 * @return Returns the sequenceName.
	 */
	public String getSequenceName() {
		return this.sequenceName;
	}

	/**
	 * @param sequenceName The sequenceName to set.
	 */
	protected void setSequenceName(String sequenceName) {
		this.sequenceName = sequenceName;
	}

	/**
	 * @return Returns the operationName.
	 */
	public String getOperationName() {
		return operationName;
	}

	/**
	 * @param operationName The operationName to set.
	 */
	protected void setOperationName(String operationName) {
		this.operationName = operationName;
	}

	/**
	 * @return Returns the timeToComplete.
	 */
	public long getTimeToComplete() {
		return timeToComplete;
	}

	/**
	 * @param timeToComplete The timeToComplete to set.
	 * A negative value indicates the timeToComplete is not available.
	 *
	 */
	public void setTimeToComplete(long timeToComplete) {
		this.timeToComplete = timeToComplete;
	}

	/** Returns whether the Time to complete value is available
	 *
	 * @return boolean indicating availability
	 */
	public boolean isTimeToCompleteAvailable()
	{
		// Zero counts as available; only negative values, including the default of -1, mean no
		// estimate.
		return (getTimeToComplete() >= 0);
	}

	/**
	 *  @param timeEstimate
	 */
	public void setTimeEstimate(TimeEstimate timeEstimate)
	{
		this.timeEstimate = timeEstimate;
	}

	public TimeEstimate getTimeEstimate()
	{
		return timeEstimate;
	}

	/** toString for this object
	 *
	 * @return OperationalStatus as String
	 */
	public String toString()
	{
		StringBuffer text = new StringBuffer("OperationalStatus [");
		text.append("Operation=").append(getOperationName()).append(", ");
		text.append("Sequence=").append(getSequenceName()).append(", ");
		text.append("Time to Complete=").append(getTimeToComplete()).append(", ");
		// The inherited message text goes last so the operation and sequence names lead the line.
		text.append("Message=").append(super.toString());
		text.append("]");//end of OperationalStatus
		return text.toString();
	}

	private String sequenceName = null;
	private String operationName = null;
	/**
	 * Starts at -1 so an instance built without a time reports the estimate as unavailable.
	 */
	private long timeToComplete = -1;
	private TimeEstimate timeEstimate = null;
}
