/*
 * Status message for a role pair waiting for all its pairs to finish their initial copy. The
 * action text and toString build the same sentence from the role pair name.
 */
package com.ibm.csm.common.policy.status;

public class WaitingForInitialCopyStatusMessage extends RolePairStatusMessage {

	private static final long serialVersionUID = 1L;

	public WaitingForInitialCopyStatusMessage(String rolePairName) {
		super(rolePairName);
		setMsgKey("IWNR6008I");
		setInserts(new String[] { rolePairName });
	}

	@Override
	protected String getActionString() {
		return "Waiting for all pairs in role pair " + getRolePairName()
				+ " to finish their initial copy";
	}

	@Override
	public String toString() {
		return "Waiting for all pairs in role pair " + getRolePairName()
				+ " to finish their initial copy";
	}

}
