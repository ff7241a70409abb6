/*
 * Carries coordination-interval settings and builds an XDCCoordinationIntervalOption from the
 * sequence name. min and max are applied only when positive, but chillintimer is always passed to
 * setChillin_timer, including its default of 0.
 */
package com.ibm.replication.rest.options;

import com.ibm.csm.common.options.XDCCoordinationIntervalOption;

public class XDCCoordinationIntervalOptions implements Options {

	public String sequencename;
	public int min;
	public int max;
	public int chillintimer;
	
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
	public int getChillintimer() {
		return chillintimer;
	}
	public void setChillintimer(int chillintimer) {
		this.chillintimer = chillintimer;
	}
	@Override
	public com.ibm.csm.common.options.Options build() {
		XDCCoordinationIntervalOption o = new XDCCoordinationIntervalOption(sequencename);
		if (min >0){
			o.setMin(min);
		}
		if (max >0){
			o.setMax(max);
		}
		// There is no positive check here, so chillintimer=0 is forwarded as 0 instead of being
		// left out the way min and max would be.
		o.setChillin_timer(chillintimer);
		return o;

	}
	@Override
	public String toString() {
		return "Min=" + min + " ,Max=" + max + " ,Timer=" + chillintimer + ", SequenceName" + sequencename;
	}
	
}
