/*
 * Carries severe-level RPO threshold settings and converts them in build() into an
 * RPOSevereLevelThresholdOption made from the sequence name and threshold level. min and max are
 * copied onto that option only when above zero, and toString gives a one-line summary of all four
 * fields.
 */
package com.ibm.replication.rest.options;

import com.ibm.csm.common.options.RPOSevereLevelThresholdOption;

public class RpoSevereLevelThresholdOptions implements Options {
	
	public String sequencename;
	public int min;
	public int max;
	public int thresholdlevel;
	
	public String getSequencename() {
		return sequencename;
	}
	public void setSequencename(String sequencename) {
		this.sequencename = sequencename;
	}
	public int getMin() {
		return min;
	}
	public void setMin(int min) {
		this.min = min;
	}
	public int getMax() {
		return max;
	}
	public void setMax(int max) {
		this.max = max;
	}
	public int getThresholdlevel() {
		return thresholdlevel;
	}
	public void setThresholdlevel(int thresholdlevel) {
		this.thresholdlevel = thresholdlevel;
	}
	
	@Override
	public com.ibm.csm.common.options.Options build() {
		// The sequence name comes first here and the threshold level second, the reverse of
		// RpoOptions, which passes the number first.
		RPOSevereLevelThresholdOption o = new RPOSevereLevelThresholdOption(sequencename, thresholdlevel);
		if (min >0){
			o.setMin(min);
		}
		if (max >0){
			o.setMax(max);
		}
		return o;

	}
	
	@Override
	public String toString() {
		return "Min= " + min + " ,Max= " + max + ", Threshold Level= " + thresholdlevel + ", SequenceName= "+ sequencename;
	}
}
