package com.ibm.csm.common.policy.status;

public class WaitingForConsistentMessage extends
		WaitingForRolePairStateStatusMessage {

	private static final long serialVersionUID = 1L;

	public WaitingForConsistentMessage(String rolePairName) {
		// Waits on the same state as the prepared message, so both build the event name "ALL
		// <rolepair>Prepared" and compare equal.
		super(rolePairName, "Prepared");
		setMsgKey("IWNR6009I");
		setInserts(new String[] { rolePairName });
	}

	@Override
	public boolean doesEventClearMessage(String eventName) {
		// A null or empty event never clears the message; every other event except the preparing
		// one does.
		if ((eventName == null) || ("".equals(eventName))) {
			return false;
		}

		String allRolePairPreparing = "ALL " + getRolePairName() + "Preparing";

		// If we have received the "ALL <rolepair>Preparing" event,
		// that means we are waiting for a prepared request and not
		// for the consistent event. So the waiting for consistent msg
		// is not cleared by this message.
		if (allRolePairPreparing.equals(eventName)) {
			return false;
		}

		return true;
	}

}
