package com.ibm.csm.common.hw.base.ess;

/**
 * ESS session member encapsulates member state of each session.
 */
public final class ESSSessionMember extends ESSSession {

	/**
	 * Default Serial version ID
	 */
	private static final long serialVersionUID = 14924587647800001L;
	
	/**
	 * Member states
	 */
	public static final int STATE_MEMBER_JOIN_PENDING      		= 0x48;
	/**
	 * Member states fill 0x48 to 0x4b and are passed to the parent as the async state.
	 */
	public static final int STATE_MEMBER_JOINED_EVENT      		= 0x49;
	public static final int STATE_MEMBER_REMOVE_PENDING   		= 0x4a;
	public static final int STATE_MEMBER_REMOVED		   		= 0x4b;
	
	/**
	 * LSS number
	 */
	private final int					lssNumber;
	
	/**
	 * Subsystem Identifier (SSID)
	 */
	private final int					ssid;
	
	/**
	 * Session member states
	 */
	private final ESSVolumeIdentification sessionMembers[];
	
	/**
	 * Constructor.
	 * 
	 * @param sessionType Async PPRC/FlashCopy session type
	 * @param sessionNumber Session number within the DSCli server.
	 * @param essName essSystemname  for this session.
	 * @param essWwnn Master/Subordinate ESS wwnn to which this session belongs to.
	 * @param lssNumber LSS number of the volumes which has state for this session.
	 * @param ssid ssid from the vols
	 * @param sessionMembers Session detailed member information
	 * @param memberState - State information for this session.
	 */
	public ESSSessionMember(final int sessionType, 	  final int sessionNumber, final String  essName, 	final long essWwnn,
						  final int lssNumber, 		  final int ssid, 		   final ESSVolumeIdentification[] sessionMembers,
						  final int memberState) {
		// A member always has an unknown fatal reason and no subordinate, which keeps the
		// subordinate part out of the parent's deviceString.
		super(sessionType, essName, essWwnn, sessionNumber, memberState, FATAL_REASON_UNKNOWN, null, INVALID_WWNN);
		this.lssNumber 		= lssNumber;	
		this.ssid			= ssid;
		// A null array becomes an empty one, so getSessionMember and deviceString never see null;
		// a given array is kept, not copied, so changes by the caller show here.
		if (sessionMembers == null) {
			this.sessionMembers	= new ESSVolumeIdentification[0];
		} else {
			this.sessionMembers	= sessionMembers;
		}
	}
	
	/**
	 * Abstraction to process WWNN easily.
	 * 
	 * @return {@link ESSSession#getMasterEssWwnn()}
	 */
	public final long getEssWwnn() {
		// Returns the WWNN given as essWwnn, which may be a master or subordinate WWNN despite the
		// getter name.
		return getMasterEssWwnn();
	}
	
	/**
	 * @return {@link #lssNumber}
	 */
	public final int getLssNumber() {
		return this.lssNumber;
	}
	
	/**
	 * @return {@link #ssid}
	 */
	public final int getSsid() {
		return this.ssid;
	}
	
	/**
	 * @return {@link #getGroupState()}
	 */
	public final int getMemberState() {
		return getGroupState();
	}
	
	/**
	 * @return {@link #sessionMembers}
	 */
	public ESSVolumeIdentification[] getSessionMember() {
		return this.sessionMembers;
	}
	
	/**
	 * getGroupState() + separator + session type in hex + separator + session and member details
	 * @return String value of this object.
	 */
	@Override
	protected String deviceString() {
		StringBuffer strBuf = new StringBuffer("");
		strBuf.append(getGroupState());
		strBuf.append(SEPARATOR).append("0x").append(Integer.toHexString(getSessionType()));
		strBuf.append(SEPARATOR).append(getSystemName());
		strBuf.append(SEPARATOR).append("wwnn=0x").append(Long.toHexString(getMasterEssWwnn()));
		// The session number is printed in decimal after "0x", as in the parent; lss and ssid are
		// true hex.
		strBuf.append(SEPARATOR).append("session=0x").append(getSessionNumber());
		strBuf.append(SEPARATOR).append("lss=0x").append(Integer.toHexString(lssNumber));
		strBuf.append(SEPARATOR).append("ssid=0x").append(Integer.toHexString(ssid));
		int arrLen = sessionMembers.length;
		for (int i = 0; i < arrLen; i++) {
			// Each entry calls toString, so a null element in a given array throws here.
			strBuf.append(SEPARATOR).append("[").append(i).append("]=").append(sessionMembers[i].toString());
		}
		// Marks an empty member list, so the output never ends with the ssid alone.
		if (arrLen == 0) {
			strBuf.append(SEPARATOR).append("NO_MEMBERS");
		}
		return strBuf.toString();
	}

	
}
