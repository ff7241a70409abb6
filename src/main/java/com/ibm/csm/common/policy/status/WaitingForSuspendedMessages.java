/*
 * Waits for a role pair to reach the Suspended state; any event whose name is neither null nor
 * empty clears it.
 */
package com.ibm.csm.common.policy.status;

public class WaitingForSuspendedMessages extends
		WaitingForRolePairStateStatusMessage {

	private static final long serialVersionUID = 1L;

	public WaitingForSuspendedMessages(String rolePairName) {
		super(rolePairName, "Suspended");
	}

	@Override
	public boolean doesEventClearMessage(String eventName) {
		if ((eventName == null) || ("".equals(eventName))) {
			return false;
		}

		return true;
	}

}
