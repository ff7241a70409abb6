package com.ibm.csm.common.hw.base.ess;

import com.ibm.csm.common.hw.base.ConsistencyGroup;

/**
 * Contains information pertaining to its Async PPRC sessions.
 */
public class ESSSession extends ConsistencyGroup {

	/**
	 * Default Serial version ID
	 */
	private static final long serialVersionUID = 14225676457600001L;
	
	/** Identifies that the WWNN is not valid */
	public static final long INVALID_WWNN			= -1;

	/** Async PPRC session type values */
	public final static int	SESSION_TYPE_XDC				= 0x40;
	/**
	 * Session type values are one high nibble apart: 0x10, 0x20, 0x30, 0x40; deviceString prints
	 * them in hex.
	 */
	public static final int SESSION_TYPE_FLASH_COPY			= 0x30;
	public static final int	SESSION_TYPE_PPRC				= 0x20;
	public static final int	SESSION_TYPE_XRC				= 0x10;

	/** Async PPRC state values */
	public static final int AXDC_STATE_UNKNOWN              = -1;
	/**
	 * The async state is stored both here and as the parent's group state, so the two always start
	 * equal.
	 */
	public static final int AXDC_STATE_RUNNING              = 1;
	public static final int AXDC_STATE_PAUSED               = 2;
	public static final int AXDC_STATE_FATAL                = 3;
	public static final int AXDC_STATE_PAUSE_IN_PROGRESS	= 4;

	/** Fatal reason code values */
	public static final int FATAL_REASON_UNKNOWN			= -1;
	/**
	 * Zero means not fatal; -1 means the reason is unknown, which is what session members always
	 * pass.
	 */
	public static final int FATAL_REASON_NOT_FATAL			= 0x00;
	public static final int FATAL_REASON_REVERT_FLC_FAILED	= 0x01;
	public static final int FATAL_REASON_INACCESSIBLE_OR_FAILED		= 0x02;
	public static final int FATAL_REASON_CONSIST_CHECK_FAILED		= 0x03;
	public static final int FATAL_REASON_INVALID_SESSION_ID			= 0x04;
	public static final int FATAL_REASON_CG_CORRUPTED				= 0x05;
	public static final int FATAL_REASON_TIMEOUT					= 0x06;
	public static final int FATAL_REASON_COMMUNIC_FAILURE			= 0x07;
	public static final int FATAL_REASON_CONSIST_CHECK_NOT_COMPLETED= 0x08;
	public static final int FATAL_REASON_BUSY_COND_PREVENTING		= 0x09;
	public static final int FATAL_REASON_REVERT_FLC_FAILED_TIMEOUT	= 0x0a;

	/** WWNN of the master ESS to which this DSCliServer belongs to */
	private final long				masterWwnn;
	
	/** Name of the subordinate ESS, or null if there is none */
	private final String			subordinateEssName;
	
	/** WWNN of the subordinate ESS */
	private final long				subordinateEssWwnn;

	/** Session number */
	private final int				sessionNumber;

	/** Session type */
	private final int				sessionType;
	
	/** State of the session */
	private final int				asyncPprcState;

	/** Reason for failure if fatal */
	private final int				asyncPprcFatalReason;

	/**
	 * Constructor.
	 * @param sessionType
	 * @param masterESSName Master DSCli server
	 * @param masterWwnn Master ESS WWNN.
	 * @param sessionNumber
	 * @param asyncPprcState
	 * @param asyncPprcFatalReason
	 * @param subordinateEssName
	 * @param subordinateEssWwnn Subordindate ESS WWNN.
	 */
	public ESSSession(final int sessionType,	final String masterESSName, final long masterWwnn, final int sessionNumber,
					final int asyncPprcState,	final int asyncPprcFatalReason, final String subordinateEssName,
					final long subordinateEssWwnn) {
		// The session number, in decimal text, is the serial name, and the master name is the
		// system name of the parent.
		super(masterESSName, Integer.toString(sessionNumber), asyncPprcState);
		this.masterWwnn				= masterWwnn;
		this.sessionType			= sessionType;
		this.sessionNumber			= sessionNumber;
		this.asyncPprcState			= asyncPprcState;
		this.asyncPprcFatalReason	= asyncPprcFatalReason;
		this.subordinateEssName		= subordinateEssName;
		this.subordinateEssWwnn 	= subordinateEssWwnn;
	}

	/**
	 * @return {@link #sessionType}
	 * 
	 *  @see com.ibm.csm.common.hw.base.ConsistencyGroup#getCopyType()
	 */
	@Override
	public final int getCopyType () {
		return this.sessionType;
	}

	/**
	 * @return {@link #sessionNumber}
	 */
	public final int getSessionNumber() {
		return sessionNumber;
	}

	/**
	 * @return {@link #sessionType}
	 */
	public final int getSessionType() {
		return sessionType;
	}

	/**
	 * @return {@link #masterWwnn}
	 */
	public final long getMasterEssWwnn() {
		return masterWwnn;
	}

	/**
	 * @return {@link #asyncPprcFatalReason}
	 */
	public final int getAsyncPprcFatalReason() {
		return asyncPprcFatalReason;
	}
	
	/**
	 * @return {@link #asyncPprcState}
	 */
	public final int getAsyncPprcState() {
		return asyncPprcState;
	}

	public final String getSubordinateEssName() {
		return subordinateEssName;
	}

	public final long getSubordinateEssWwnn() {
		return subordinateEssWwnn;
	}

	@Override
	protected String deviceString() {
		StringBuffer strBuf = new StringBuffer();
		strBuf.append(getGroupState());
		strBuf.append(SEPARATOR).append("0x").append(Integer.toHexString(getSessionType()));
		strBuf.append(SEPARATOR).append(getSystemName());
		strBuf.append(SEPARATOR).append("wwnn=0x").append(Long.toHexString(masterWwnn));
		// The number is printed in decimal after a "0x" prefix, unlike the hex fields around it,
		// so session 16 shows as "session=0x16".
		strBuf.append(SEPARATOR).append("session=0x").append(getSessionNumber());
		strBuf.append(SEPARATOR).append("state=0x").append(Integer.toHexString(asyncPprcState));
		strBuf.append(SEPARATOR).append("fatal=0x").append(Integer.toHexString(asyncPprcFatalReason));
		// Subordinate details are printed only when a name is present, and its WWNN only when it
		// is not INVALID_WWNN.
		if (subordinateEssName != null) {
			strBuf.append(SEPARATOR).append("subEss=").append(subordinateEssName);
			if (subordinateEssWwnn != INVALID_WWNN) {
				strBuf.append(SEPARATOR).append("subWwnn=0x").append(Long.toHexString(subordinateEssWwnn));
			}
		}
		return strBuf.toString();
	}

}
