/*
 * Status message for a role pair being thawed. It fills one message insert with the role pair
 * name, reports Thawing as its action and offers no time estimate.
 */
package com.ibm.csm.common.policy.status;

import com.ibm.csm.common.progress.TimeEstimate;

public class ThawMessage extends RolePairStatusMessage {

	private static final long serialVersionUID = 1L;

	public ThawMessage(String rolePairName) {
		super(rolePairName);
		setMsgKey("IWNR6020I");
		setInserts(new String[] { rolePairName });
	}

	/**
	 * Provides an estimated time left for completion of this message.
	 */
	@Override
	public TimeEstimate getTimeEstimate() {
		return null;
	}

	@Override
	protected String getActionString() {
		return "Thawing";
	}

}
