package com.ibm.csm.common.hw.events.ess;

import com.ibm.csm.common.hw.base.ess.ESSSession;
import com.ibm.csm.common.hw.events.ConsistencyGroupEvent;

/**
 * Asynchronous copy session events use type codes 209 to 220, separate from the member codes 70 to
 * 75, so one handler can tell the two families apart by type alone.
 */
public final class ESSSessionEvent extends ConsistencyGroupEvent
{
	//-------------------------------------------------------------------------------------------
	private static final long serialVersionUID = 15427645672500001L;
	/** Indicates that the Session has resumed after PPRC-CG error */
	public static final int EVENT_TYPE_ASYNC_PPRC_RESUMED = 209;
	/** the specified Session Master was activated as the primary Session and has achieved a successful formation of the first consistency group after PPRC-CG was started */
	public static final int EVENT_TYPE_ASYNC_PPRC_FIRST_SUCCESSFUL_CG = 210;
	/** the specified Session has failed following a Session start attempt */
	public static final int EVENT_TYPE_ASYNC_PPRC_FATAL = 211;
	/** PPRC-CG has entered the recovery mode after a Session failure */
	public static final int EVENT_TYPE_ASYNC_PPRC_CG_FAIL_RETRY = 212;
	/** PPRC-CG has recovered successfully from a Session error */
	public static final int EVENT_TYPE_ASYNC_PPRC_CG_SUCCESSFUL_RECOVERY = 213;
	/** PPRC-CG has terminated a suspended Session Master to allow recovery of a suspended Session Subordinate */
	public static final int EVENT_TYPE_ASYNC_PPRC_MASTER_TERMINATED = 214;
	/** PPRC-CG successfully failed-over a Session, and has observed a FlashCopy FREEZE-LIKE STATE on the new Remote REMOTE-COPY Pair */
	public static final int EVENT_TYPE_ASYNC_PPRC_REMOTE_FLC_FAIL = 215;
	/** PPRC-CG failed to terminate remote Session after recovery from Session failure */
	public static final int EVENT_TYPE_ASYNC_PPRC_SUBORDINATE_TERMINATION_FAIL = 216;
	/** PPRC-CG has paused a session */
	public static final int EVENT_TYPE_ASYNC_PPRC_PAUSED = 217;
	/** PPRC-CG has failed the threshold count for consecutive commands/consistency group */
	public static final int EVENT_TYPE_ASYNC_PPRC_CG_FAIL_THRESHOLD = 218;
	/** PPRC-CG successfully resumed Session progress after removal of the factors that caused the early CG attempt failure */
	public static final int EVENT_TYPE_ASYNC_PPRC_CG_RECOVER = 219;
	/** PPRC-CG has exceeded the number of allowed early consistency group failures for a single session */
	public static final int EVENT_TYPE_ASYNC_PPRC_FLC_FAIL_THRESHOLD = 220;
	//-------------------------------------------------------------------------------------------
	public ESSSessionEvent(int theEventType, ESSSession theSession)
	{
		super(theEventType, theSession);
	}
}
