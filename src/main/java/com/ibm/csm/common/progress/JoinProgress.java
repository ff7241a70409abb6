/*
 * Turns a count of joined copysets out of a total into a percent, recomputed whenever a count is
 * stored. A total of zero gives the not-applicable marker Integer.MIN_VALUE.
 */
package com.ibm.csm.common.progress;

public class JoinProgress extends Progress {

	private static final long serialVersionUID = 2L;

	private int totalCopysetCount = 0;
	private int joinedCopysetCount = 0;

	public JoinProgress(int joined, int total) {
		super(null);
		// Joined is stored first while the total is still 0, so only the total setter below
		// produces a real percent.
		setJoinedCopysetCount(joined);
		setTotalCopysetCount(total);
	}

	protected void calculateProgress() {
		if (totalCopysetCount == 0) {
			// progress is not applicable
			setPercentComplete(Integer.MIN_VALUE);
		} else {
			// The cast truncates, so 3 of 8 gives 37.5, stored as 37.
			int percent = (int) ((joinedCopysetCount * 1.0F
					/ totalCopysetCount * 100.0F));
			// Anything from 100 up is lowered to 99 unless joined equals total,
			// so no more than 100 is reported.
			if ((percent >= 100) && (joinedCopysetCount != totalCopysetCount)) {
				percent = 99;
			} else if (percent < 0) {
				percent = 0;
			}
			setPercentComplete(percent);
		}
	}

	public int getTotalCopysetCount() {
		return totalCopysetCount;
	}

	public void setTotalCopysetCount(int totalCount) {
		// A negative total is ignored, leaving the count and the percent unchanged.
		if (totalCount < 0) {
			return;
		}
		totalCopysetCount = totalCount;
		calculateProgress();
	}

	public int getJoinedCopysetCount() {
		return joinedCopysetCount;
	}

	public void setJoinedCopysetCount(int joinedCount) {
		joinedCopysetCount = joinedCount;
		calculateProgress();
	}

	@Override
	public String toString() {
		return "Join Progress: total=" + getTotalCopysetCount() + ", joined="
				+ getJoinedCopysetCount() + ", progress="
				+ getPercentComplete() + ", timeEstimate=" + getTimeEstimate();
	}
}
