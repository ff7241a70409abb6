/*
 * Carries warning-level RPO threshold settings and converts them in build() into an
 * RPOWarningLevelThresholdOption. It mirrors the severe-level class field for field: the sequence
 * name and threshold level go to the constructor, and min and max are set afterwards only when
 * positive.
 */
package com.ibm.replication.rest.options;

import com.ibm.csm.common.options.RPOWarningLevelThresholdOption;

public class RpoWarningLevelThresholdOptions implements Options {
	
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
		RPOWarningLevelThresholdOption o = new RPOWarningLevelThresholdOption(sequencename, thresholdlevel);
		// A min or max of 0, the int default when no value was set, leaves the matching setter
		// uncalled.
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
