package com.ibm.csm.common.policy.status;

public class WaitingForPreparedMessage extends
		WaitingForRolePairStateStatusMessage {

	private static final long serialVersionUID = 1L;

	public WaitingForPreparedMessage(String rolePairName) {
		super(rolePairName, "Prepared");
	}

	@Override
	public boolean doesEventClearMessage(String eventName) {
		if ((eventName == null) || ("".equals(eventName))) {
			return false;
		}

		// Both the preparing event and the copying-but-not-recoverable event keep this message;
		// any other non-empty event clears it.
		String allRolePairPreparing = "ALL " + getRolePairName() + "Preparing";

		// If we received an "ALL <rolepair>Preparing" event,
		// that means we are waiting for thresholds to be reached
		// on the prepared event. In that case, we can't possibly
		// have met the thresholds and therefore we are not done
		// the waiting for preparing phase
		if (allRolePairPreparing.equals(eventName)) {
			return false;
		}

		String cpyingNotRecov = "ALL " + getRolePairName()
				+ " COPYING BUT NOT RECOVERABLE";

		// If we received an "ALL <rolepair> COPYING BUT NOT RECOVERABLE" event,
		// that means we are waiting for preparing
		if (cpyingNotRecov.equals(eventName)) {
			return false;
		}

		return true;

	}

}
