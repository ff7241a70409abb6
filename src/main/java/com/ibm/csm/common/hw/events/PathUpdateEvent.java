/*
 * Carries a box name as a CSMEvent; the name is set in the constructor and only read afterwards.
 */
package com.ibm.csm.common.hw.events;

import com.ibm.csm.common.communication.CSMEvent;

public class PathUpdateEvent extends CSMEvent {

	private static final long serialVersionUID = -4803999393582365389L;

	private String boxName;
	
	public PathUpdateEvent(String boxName) {
		super();
		this.boxName = boxName;
	}

	public String getBoxName() {
		return boxName;
	}

	
	
}
