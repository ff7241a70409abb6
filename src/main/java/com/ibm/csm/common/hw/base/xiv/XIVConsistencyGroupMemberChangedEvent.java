/*
 * An event on a consistency group that also carries one volume. The event type and group go to the
 * superclass, and the volume is only stored and returned here.
 */
package com.ibm.csm.common.hw.base.xiv;

import com.ibm.csm.common.hw.events.xiv.XIVConsistencyGroupEvent;

public class XIVConsistencyGroupMemberChangedEvent extends XIVConsistencyGroupEvent {
	
	private static final long serialVersionUID = 1L;
	
	private final XIVVolume volume;
	
	public XIVConsistencyGroupMemberChangedEvent(EventType eventType,
			XIVConsistencyGroup cg, XIVVolume volume) {
		super(eventType, cg);
		this.volume = volume;
	}

	public XIVVolume getVolume() {
		return volume;
	}
	
}
