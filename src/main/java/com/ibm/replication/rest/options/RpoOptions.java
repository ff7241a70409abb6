/*
 * Carries RPO settings, set through public fields or setters, and converts them into a library
 * RPOOption in build(). The desired RPO and sequence name go to the constructor, and min and max
 * are applied afterwards only when they are positive.
 */
package com.ibm.replication.rest.options;

import com.ibm.csm.common.options.RPOOption;

public class RpoOptions implements Options {

	public String sequencename;
	public int min;
	public int max;
	public int desiredrpo;

	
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
	public int getDesiredrpo() {
		return desiredrpo;
	}
	public void setDesiredrpo(int desiredrpo) {
		this.desiredrpo = desiredrpo;
	}
	
	@Override
	public com.ibm.csm.common.options.Options build() {
		//RPOOption only takes the desired RPO and the sequence name
		RPOOption o = new RPOOption(desiredrpo, sequencename);
		// Zero or a negative value counts as not given: min=0 skips setMin, while min=5 calls
		// setMin(5).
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
		return "Min=" + min + " ,Max=" + max + " ,Desired RPO"  + desiredrpo +", SequenceName" + sequencename;
	}
	
}
