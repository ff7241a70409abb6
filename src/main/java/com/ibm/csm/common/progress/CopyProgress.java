/*
 * Tracks the progress of a copy in tracks and turns it into a percent and into capacity figures
 * scaled from a total capacity. Each track-count setter recomputes the percent through
 * calculateProgress. Integer.MIN_VALUE marks progress as not applicable, and the first constructor
 * sets Integer.MIN_VALUE + 1 for unknown. The remaining and copied capacities are computed on
 * first request and cached. The two buildJSONMap methods render the figures either as localized
 * display strings or as raw values.
 */
package com.ibm.csm.common.progress;

import com.ibm.csm.common.hw.base.Capacity;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class CopyProgress extends Progress {

	private static final long serialVersionUID = 2L;

	private long totalTracksCount = 0;
	private Capacity totalCapacity = null;

	private long copiedTracksCount = 0;
	private Capacity copiedCapacity = null;

	/**
	 * Stays -1 unless the two-count constructor gets a total no smaller than the copied count; the
	 * public setters never update it.
	 */
	private long remainingTracksCount = -1;
	private Capacity remainingCapacity = null;

	/**
	 * For a known total but unknown progress. The total setter computes a percent first, and the
	 * next step overwrites it with the unknown marker, so these two steps must stay in this order.
	 */
	public CopyProgress(long total, Capacity totalCapacity) {
		super(null);
		setTotalTracksCount(total);
		// progress is unknown
		setPercentComplete(Integer.MIN_VALUE + 1);
		this.totalCapacity = totalCapacity;
	}

	/**
	 * Copied is stored before total, so the first recompute sees a total of 0 and marks progress
	 * not applicable; the total setter then computes the real percent. For example, 250 copied of
	 * 1000 gives 25 percent and 750 remaining.
	 */
	public CopyProgress(long copied, long total, Capacity totalCapacity) {
		super(null);
		setCopiedTracksCount(copied);
		setTotalTracksCount(total);
		setRemainingTracksCount(copied, total);
		this.totalCapacity = totalCapacity;
	}

	protected void calculateProgress() {
		if (totalTracksCount == 0) {
			// progress is not applicable
			setPercentComplete(Integer.MIN_VALUE);
		} else {
			// The cast truncates, so 999 of 1000 gives 99.9, stored as 99. A copied count above
			// the total, such as 1200 of 1000, gives 120, which the next check lowers to 99. So
			// 100 appears only when the counts match, and a negative copied count is raised to 0.
			int percent = (int) (copiedTracksCount * 1.0
					/ totalTracksCount * 100);
			if ((percent >= 100) && (copiedTracksCount != totalTracksCount)) {
				percent = 99;
			} else if (percent < 0) {
				percent = 0;
			}
			setPercentComplete(percent);
		}
	}

	public long getTotalTracksCount() {
		return totalTracksCount;
	}

	public String getTotalTracksCountAsString() {
		return getTotalTracksCountAsString(null);
	}

	public String getTotalTracksCountAsString(Locale locale) {
		return formatTracksString(locale, getTotalTracksCount());
	}

	public void setTotalTracksCount(long totalCount) {
		// A negative total is ignored and leaves both the count and the percent unchanged.
		if (totalCount < 0) {
			return;
		}
		totalTracksCount = totalCount;
		calculateProgress();
	}

	public long getCopiedTracksCount() {
		return copiedTracksCount;
	}

	public String getCopiedTracksCountAsString() {
		return getCopiedTracksCountAsString(null);
	}

	public String getCopiedTracksCountAsString(Locale locale) {
		return formatTracksString(locale, getCopiedTracksCount());
	}

	public void setCopiedTracksCount(long copiedCount) {
		copiedTracksCount = copiedCount;
		calculateProgress();
	}

	private void setRemainingTracksCount(long copied, long total) {
		if (total >= copied)
			remainingTracksCount = total - copied;
	}

	public long getRemainingTracksCount() {
		return remainingTracksCount;
	}

	public String getRemainingTracksAsString() {
		return getRemainingTracksAsString(null);
	}

	public String getRemainingTracksAsString(Locale locale) {
		return formatTracksString(locale, getRemainingTracksCount());
	}

	private String formatTracksString(Locale locale, long tracks) {
		// Groups digits and puts negatives in parentheses, so 1234567 gives "1,234,567" and the
		// unset remaining count of -1 gives "(1)". A null locale means no localization is applied.
		return String.format(locale, "%(,d", tracks);

	}

	/**
	 * Note, there may actually be more total capacity remaining, we base this
	 * on the number of OOS tracks and the total number of tracks. So for low
	 * numbers of OOS tracks, you may not see any capacity remaining.
	 * 
	 * @return Capacity remaining to be copied.
	 */
	public synchronized Capacity getRemainingCapacity() {
		// Computed once and kept, so later changes to the counts do not refresh it. Null is
		// returned without caching when the percent is one of the negative markers or there is no
		// total capacity.
		if (remainingCapacity == null) {
			int percentComplete = getPercentComplete();
			if (percentComplete < 0) {
				return null;
			}
			if (totalCapacity == null) {
				return null;
			}
			// Scales the total capacity by the share of tracks still remaining, rounds up and caps
			// the result at the total. With 250 of 1000 tracks left on a value of 10, this gives
			// 2.5, rounded up to 3.
			double p = getRemainingTracksCount() * 1.0 / getTotalTracksCount();
			long estimatedValueRemaining = (long) Math.ceil(p
					* totalCapacity.getValue());
			long valueRemaining = Math.min(totalCapacity.getValue(),
					estimatedValueRemaining);
			remainingCapacity = new Capacity(totalCapacity.getType(),
					valueRemaining);
		}
		return remainingCapacity;
	}

	public Capacity getTotalCapacity() {
		return totalCapacity;
	}

	public String getTotalCapacityString() {
		return getTotalCapacityString(null);
	}

	public String getTotalCapacityString(Locale locale) {
		return totalCapacity.localizedString(locale);
	}

	public String getCopiedCapacityString() {
		return getCopiedCapacityString(null);
	}

	public String getCopiedCapacityString(Locale locale) {
		Capacity copiedCapacity = getCopiedCapacity();
		if (copiedCapacity == null) {
			return null;
		}
		// Uses the total capacity's default units so that copied and total read alike.
		// totalCapacity cannot be null here, because getCopiedCapacity returns null without it.
		String units = totalCapacity.getDefaultUnits();
		return copiedCapacity.localizedString(locale, units);
	}

	/**
	 * Get the units of capacity in terms of presentation units, taken from
	 * the total capacity.
	 * 
	 * @return a String with the unit type
	 */
	public String getCapacityUnits() {
		return totalCapacity.getDefaultUnits();
	}

	/**
	 * Note, there may actually be more total capacity copied, we base this on
	 * the number of OOS tracks and the total number of tracks. So for low
	 * numbers of OOS tracks, you may not see any capacity copied.
	 * 
	 * @return Capacity copied.
	 */
	public synchronized Capacity getCopiedCapacity() {
		if (copiedCapacity == null) {
			int percentCopied = getPercentComplete();
			if (percentCopied < 0) {
				return null;
			}
			if (totalCapacity == null) {
				return null;
			}
			// Works from the stored percent rather than the track counts, and truncates: 25
			// percent of a value of 10 gives 2.5, stored as 2.
			double p = percentCopied * 1.0 / 100;
			long valueCopied = (long) (p * totalCapacity.getValue());
			copiedCapacity = new Capacity(totalCapacity.getType(), valueCopied);
		}
		return copiedCapacity;
	}

	public Map<String, Object> buildJSONMap(Locale locale) {

		Map<String, Object> map = new HashMap<String, Object>();

		int percentComplete = getPercentComplete();
		// Called only to fill the cached remainingCapacity field, which the code below reads
		// directly.
		getRemainingCapacity();
		String timeToComplete = "n/a";
		TimeEstimate timeEst = getTimeEstimate();

		String calculating = "false";
		String willComplete = "false";
		String remainingCap = "";

		if (this.remainingCapacity == null) {
			remainingCap = "unknown";
		} else {
			// A zero or negative remaining value is shown as "0" rather than formatted.
			if (this.remainingCapacity.getValue() <= 0) {
				remainingCap = "0";
			} else {
				remainingCap = this.remainingCapacity.localizedString(locale);
			}

		}

		// Without a time estimate, the time fields keep "n/a" and "false".
		if (timeEst != null) {
			calculating = Boolean.toString(timeEst.isCalculating());
			timeToComplete = String.valueOf(timeEst.getTimeUntilEstimatedCompletionAsString());
			willComplete = Boolean.toString(timeEst.willComplete());
			
		}

		String progStr;
		if (percentComplete == Integer.MIN_VALUE) {
			progStr = "n/a";
		} else if (percentComplete == Integer.MIN_VALUE + 1) {
			progStr = "unknown";
		} else {
			progStr = Integer.toString(percentComplete);
		}

		map.put("type", "copy");
		map.put("percentComplete", progStr);
		map.put("timeToComplete", timeToComplete);
		map.put("calculating", calculating);
		map.put("willComplete", willComplete);
		map.put("remainingCapacity", remainingCap);
		map.put("totalCapacity", this.totalCapacity == null ? "unknown" : getTotalCapacityString(locale));
		map.put("remainingOOS", getRemainingTracksAsString(locale));
		map.put("totalOOS", getTotalTracksCountAsString(locale));
		map.put("rolePair", getSequenceName());
		map.put("seqDirection", getSeqDirection());

		return map;
	}
	
	@Override
	public
	Map<String, Object> buildJSONMap() {
		Map<String, Object> map = new HashMap<String, Object>();

		// Puts raw field values rather than display strings. The remaining and copied capacity
		// entries stay null until their getters have been called, since the fields are read
		// without computing them.
		map.put("totalCapacity", this.totalCapacity);
		map.put("totalTracks", this.totalTracksCount);
		map.put("remainingTracks", this.remainingTracksCount);
		map.put("remainingCapacity", this.remainingCapacity);
		map.put("copiedCapacity", this.copiedCapacity);
		map.put("copiedTracks", this.copiedTracksCount);

		int percentComplete = getPercentComplete();
		String progStr;
		if (percentComplete == Integer.MIN_VALUE) {
			progStr = "n/a";
		} else if (percentComplete == Integer.MIN_VALUE + 1) {
			progStr = "unknown";
		} else {
			progStr = Integer.toString(percentComplete);
		}
		map.put("percentComplete", progStr);

		return map;
	}

	@Override
	public String toString() {
		return "CopyProgress: total=" + getTotalTracksCount() + ", copied="
				+ getCopiedTracksCount() + ", progress=" + getPercentComplete()
				+ ", timeEstimate=" + getTimeEstimate();
	}
}
