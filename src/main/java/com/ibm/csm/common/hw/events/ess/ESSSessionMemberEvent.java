package com.ibm.csm.common.hw.events.ess;

import com.ibm.csm.common.hw.base.ess.ESSSessionMember;
import com.ibm.csm.common.hw.events.ConsistencyGroupEvent;

/**
 * Membership and open or close changes on a session use type codes 70 to 75, which must not
 * overlap the session codes 209 to 220.
 */
public final class ESSSessionMemberEvent extends ConsistencyGroupEvent
{
	//-------------------------------------------------------------------------------------------
	private static final long serialVersionUID = 153218616548600001L;
	/** Session has been opened */
	public static final int EVENT_TYPE_SESSION_OPENED = 70;
	/** Session has been closed */
	public static final int EVENT_TYPE_SESSION_CLOSED = 71;
	/** Volume join pending on session */
	public static final int EVENT_TYPE_VOLUME_JOIN_PENDING = 72;
	/** A Volume has joined to the Session */
	public static final int EVENT_TYPE_VOLUME_JOINED_EVENT = 73;
	/** Volume removal pending on the session */
	public static final int EVENT_TYPE_VOLUME_REMOVE_PENDING = 74;
	/** A Volume has been removed from the Session */
	public static final int EVENT_TYPE_VOLUME_REMOVED = 75;
 
	//-------------------------------------------------------------------------------------------
	public ESSSessionMemberEvent(int theEventType, ESSSessionMember theSessionMember)
	{
		super(theEventType, theSessionMember);
	}
}
