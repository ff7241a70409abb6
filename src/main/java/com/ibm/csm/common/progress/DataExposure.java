/*
 * Wraps one global mirror status query result and presents its exposure figures. These are the
 * current RPO (as milliseconds, as another time unit or as clock text), the consistency-group
 * counts, the interval times, the session ID and the master LSS. Percent complete is fixed at not
 * applicable. A null result marks the object invalid, and then each data getter returns a marker
 * instead of data: Long.MIN_VALUE, Integer.MIN_VALUE, null or "N/A". Equality and hash code rest
 * only on the wrapped result.
 */
package com.ibm.csm.common.progress;

import com.ibm.csm.common.hw.results.ess.QueryAsyncMasterStatusResultDetailed;
import com.ibm.replication.util.ElementIDUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class DataExposure extends Progress {

	private static final long serialVersionUID = 1L;

	public static final long NOT_APPLICABLE = Long.MIN_VALUE;

	private QueryAsyncMasterStatusResultDetailed gmStatus = null;

	public DataExposure(QueryAsyncMasterStatusResultDetailed gmStatus) {
		super(null);
		// percent complete is not applicable
		setPercentComplete(Integer.MIN_VALUE);
		setTimeEstimate(null);
		this.gmStatus = gmStatus;
	}

	/**
	 * @return true if this object has valid data, false if there was an error.
	 */
	public boolean isValid() {
		return gmStatus != null;
	}

	/**
	 * Exposure time in milliseconds.
	 */
	public long exposureTimeInMillis() {
		return gmStatus == null ? Long.MIN_VALUE : gmStatus.getCurrentRPO();
	}

	/**
	 * Exposure time in the specified time units.
	 */
	public long exposureTime(TimeUnit timeUnit) {
		// TimeUnit.convert truncates, so 1500 ms converted to seconds gives 1.
		if (gmStatus == null)
			return Long.MIN_VALUE;

		// TimeUnits are a strongly typed enumeration
		return timeUnit.convert(gmStatus.getCurrentRPO(),
				TimeUnit.MILLISECONDS);
	}

	/**
	 * The exposure time in a human readable form.
	 */
	public String exposureTimeAsString() {
		if (gmStatus == null)
			return null;

		// A date format is a little too much but it is simple to
		// use for our needs...
		SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss.SS");
		dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
		return dateFormat.format(new Date(gmStatus.getCurrentRPO()));
	}

	public int getQueryTimeInterval() {
		if (gmStatus == null)
			return Integer.MIN_VALUE;
		return gmStatus.getQueryTimeIntervalSecs();
	}

	public int getNumberOfSuccessfulConsistencyGroups() {
		if (!isValid())
			return Integer.MIN_VALUE;

		return gmStatus.getNumberOfSuccessfulCGs();
	}

	public int getNumberOfUnsuccessfulConsistencyGroups() {
		if (!isValid())
			return Integer.MIN_VALUE;

		return gmStatus.getNumberOfUnsuccessfulCGs();
	}

	public int getRequestedExposureTime() {
		if (!isValid())
			return Integer.MIN_VALUE;

		return gmStatus.getConsistencyGroupIntervalTime();
	}

	@Override
	public String toString() {
		// An invalid object prints Integer.MIN_VALUE for the counts and intervals and null for the
		// clock text.
		return "DataExposure: valid = "
				+ (isValid() ? "Yes" : "No")
				+ ", # Successful CGs = "
				+ getNumberOfSuccessfulConsistencyGroups()
				+ ", # Unsuccessful CGs = "
				+ getNumberOfUnsuccessfulConsistencyGroups()
				+ ", Query Time Interval = "
				+ getQueryTimeInterval()
				+ ", Requested RPO = "
				+ getRequestedExposureTime()
				+ ", Exposure Time = "
				+ exposureTimeInMillis()
				+ " ("
				+ exposureTimeAsString()
				+ ")"
				+ "SessionID: 0x" + Integer.toHexString(getSessionId())
				+ " (" + getMasterLSS() + ")";
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == null)
			return false;

		if ((obj instanceof DataExposure) == false)
			return false;

		final DataExposure that = (DataExposure) obj;
		// Compare the underlying global mirror status objects
		return Objects.equals(this.gmStatus, that.gmStatus);
	}

	@Override
	public int hashCode() {
		return Objects.hashCode(gmStatus);
	}

	public int getSessionId() {
		if (!isValid())
			return Integer.MIN_VALUE;
		return gmStatus.getSessionNumber();
	}

	public String getMasterLSS() {
		if (!isValid())
			return "N/A";
		// Builds the LSS element ID from the master ESS name and the master LSS in the status
		// result.
		return ElementIDUtils.buildLSSElementId(
				gmStatus.getMasterEssName(), gmStatus.getMasterLss());
	}

	public QueryAsyncMasterStatusResultDetailed getGMStatus() {
		return this.gmStatus;
	}

	@Override
	public Map<String, Object> buildJSONMap() {
		Map<String, Object> map = new HashMap<String, Object>();

		String dataExpString = this.exposureTimeAsString();

		int successfulCGs = getNumberOfSuccessfulConsistencyGroups();

		// -1 represents the data exposure of sessions with no
		// consistency groups
		if (successfulCGs < 0) {
			// Also covers an invalid object, whose count is Integer.MIN_VALUE.
			dataExpString = "-1";
		}

		map.put("type", "dataExposure");
		map.put("dataExpTime", dataExpString);
		// An invalid object yields "0x80000000", because Integer.toHexString prints the bits of
		// Integer.MIN_VALUE.
		map.put("sessionID", "0x" + Integer.toHexString(this.getSessionId()));

		map.put("type", "dataExposure");
		map.put("masterLSS", this.getMasterLSS());
		map.put("requestedCgTime",
				String.valueOf(this.getRequestedExposureTime()));
		map.put("interval", String.valueOf(this.getQueryTimeInterval()));
		map.put("successfullCgGroups", String.valueOf(successfulCGs));
		map.put("failedCgGroups",
				String.valueOf(this.getNumberOfUnsuccessfulConsistencyGroups()));

		map.put("rolePair", this.getSequenceName());
		map.put("direction", String.valueOf(this.getSeqDirection()));

		return map;
	}

}
