/*
 * Carries settings for a library SVCFCOptions and builds it from the sequence name in build().
 * min, max and the background copy rate are applied only when positive, while the incremental flag
 * is always copied. backgroundcopyrate and incremental start as 0 and false and are reached only
 * through their accessors.
 */
package com.ibm.replication.rest.options;

public class SVCFCOptions implements Options {

	public String sequencename;
	public int min;
	public int max;
	private int backgroundcopyrate = 0;
	private boolean incremental = false;

	
	public int getBackgroundcopyrate() {
		return backgroundcopyrate;
	}
	public void setBackgroundcopyrate(int backgroundcopyrate) {
		this.backgroundcopyrate = backgroundcopyrate;
	}
	public boolean isIncremental() {
		return incremental;
	}
	public void setIncremental(boolean incremental) {
		this.incremental = incremental;
	}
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
	@Override
	public com.ibm.csm.common.options.Options build() {
		com.ibm.csm.common.options.SVCFCOptions o = new com.ibm.csm.common.options.SVCFCOptions(sequencename);
		if (min >0){
			o.setMin(min);
		}
		if (max >0){
			o.setMax(max);
		}
		// This is set unconditionally, unlike the numeric fields, so a flag that was never set
		// passes false instead of being skipped.
		o.setIncremental(incremental);
		if (backgroundcopyrate > 0){
			o.setBackgroundCopyRate(backgroundcopyrate);
		}
		
		return o;

	}
	
	@Override
	public String toString() {
		return "Min=" + min + " ,Max=" + max + " ,Incremental=" + incremental + ", BackgroundCopyRate=" + backgroundcopyrate +" ,Sequence=" + sequencename;
	}
	
}
