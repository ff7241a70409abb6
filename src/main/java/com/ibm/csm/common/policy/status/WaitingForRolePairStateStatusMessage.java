/*
 * Base for status messages that wait for a role pair to reach a named state. The constructor
 * stores the state and derives an event name: "ALL ", then the role pair name, then the state.
 * Subclasses decide in doesEventClearMessage which incoming events clear the message, and equality
 * compares only the derived event name.
 */
package com.ibm.csm.common.policy.status;

public abstract class WaitingForRolePairStateStatusMessage extends
		RolePairStatusMessage {

	private static final long serialVersionUID = 1L;

	protected String state = null;

	protected String eventName = null;

	public WaitingForRolePairStateStatusMessage(String rolePairName, String state) {
		super(rolePairName);
		setState(state);
		// Must run after setState, since the event name reads the stored state.
		generateEventName();
		setMsgKey("IWNR6006I");
		setInserts(new String[] { rolePairName, state });
	}

	private void generateEventName() {
		// "ALL <rolepairname><state>"
		eventName = "ALL " + getRolePairName() + getState();
	}

	public String getEventName() {
		return eventName;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	@Override
	protected String getActionString() {
		return "Waiting to reach " + getState();
	}

	public abstract boolean doesEventClearMessage(String eventName);

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof WaitingForRolePairStateStatusMessage)) {
			return false;
		}

		WaitingForRolePairStateStatusMessage that = (WaitingForRolePairStateStatusMessage) o;

		return this.getEventName().equals(that.getEventName());
	}
}
