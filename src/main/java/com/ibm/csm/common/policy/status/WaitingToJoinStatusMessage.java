package com.ibm.csm.common.policy.status;

public class WaitingToJoinStatusMessage extends
		WaitingForRolePairStateStatusMessage {

	private static final long serialVersionUID = 1L;

	public WaitingToJoinStatusMessage(String rolePairName) {
		// Shares its event name with the other "Prepared" waits, so equals treats them as the same
		// message.
		super(rolePairName, "Prepared");
		setMsgKey("IWNR6007I");
		setInserts(new String[] { rolePairName });
	}

	@Override
	public boolean doesEventClearMessage(String eventName) {
		if ((eventName == null) || ("".equals(eventName))) {
			return false;
		}

		// Only the preparing event keeps this message; every other non-empty event clears it.
		String allRolePairPreparing = "ALL " + getRolePairName() + "Preparing";

		// If we received an "ALL <rolepair>Preparing" event,
		// that means we are waiting for thresholds to be reached
		// on the prepared event. In that case, we can't possibly
		// have met the thresholds and therefore we are not done
		// the waiting to join phase
		if (allRolePairPreparing.equals(eventName)) {
			return false;
		}

		return true;
	}

	@Override
	protected String getActionString() {
		return "Waiting for all pairs in role pair " + getRolePairName()
				+ " to join the global mirror session";
	}

	@Override
	public String toString() {
		return "Waiting for all pairs in role pair " + getRolePairName()
				+ " to join the global mirror session";
	}

}
