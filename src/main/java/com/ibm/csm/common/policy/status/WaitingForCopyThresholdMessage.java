/*
 * Status message for a role pair waiting until all its pairs pass a copy threshold. The threshold
 * is a percent that becomes the second message insert and part of the action text.
 */
package com.ibm.csm.common.policy.status;

public class WaitingForCopyThresholdMessage extends RolePairStatusMessage {

	private static final long serialVersionUID = 1L;

	/**
	 * Stays 100 when the no-argument constructor is used, because that constructor sets nothing.
	 */
	private int threshold = 100;

	protected WaitingForCopyThresholdMessage() {
	}

	public WaitingForCopyThresholdMessage(String rolePairName, int percent) {
		super(rolePairName);
		setThreshold(percent);
		setMsgKey("IWNR6015I");
		setInserts(new String[] { rolePairName, Integer.toString(percent) });
	}

	public int getThreshold() {
		return threshold;
	}

	public void setThreshold(int threshold) {
		this.threshold = threshold;
	}

	@Override
	protected String getActionString() {
		return "Waiting for all pairs in " + getRolePairName()
				+ " to pass the threshold of " + getThreshold();
	}

}
