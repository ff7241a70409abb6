package com.ibm.csm.common.hw.base.ess;

import com.ibm.csm.common.hw.base.ConsistencyGroup;

/**
 * Holds one SGC consistency group; the sequence number doubles as the serial name passed to the
 * parent, so two groups on one system with the same sequence share a name.
 */
public class ESSSGCConsistencyGroup extends ConsistencyGroup {

	/**
	 * Default Serial version ID
	 */
	private static final long serialVersionUID = 14225676457600001L;
	
	/** Enumeration for Consistency Group state */
	public static final int CG_STATE_UNKNOWN                 = 0x00;
	/**
	 * Group states run 0 to 5 and are stored as the parent's group state; only CG_INVALID and
	 * CG_CAPTURED are tested by methods here.
	 */
	public static final int CG_RESERVATION_SCAN_IN_PROGRESS  = 0x01;
	public static final int CG_RESERVATION_SCAN_COMPLETE     = 0x02;
	public static final int CG_CHECKIN_IN_PROGRESS           = 0x03;
	public static final int CG_CAPTURED                      = 0x04;
	public static final int CG_INVALID		             = 0x05;

	/**
	 * Always returned by getCopyType, so every SGC group reports copy type 1.
	 */
	public static final int COPY_TYPE_SGC	= 0x01;

	/**
	 * SGC Consistency group's sequence number.
	 */
	private int sequenceNumber = 0;
	
	/**
	 * SGC Consistency group's total number of tracks
	 */
	private int numTracks = 0;
	
	/**
	 * SGC Consistency group's timestamp.
	 */
	private String timestamp = null;

	/**
	 * SGC Consistency group's capacity expansion blocked.
	 */
	private boolean cgBlockingExpansion = false;

	/**
	 * Constructor. Sequence number is part of the CG's serial number.
	 * 
	 * This constructor should be used only when advance details of the consistency group are not available.
	 * For e.g. Advance details could not be obtained for a given vector because of some error.
	 * 
	 * 
	 * @param systemName Parent ESS or DSCLI server's systemName to which this CG belongs to.
	 * @param sequence Sequence number. Part of Consistency Group serial number.
	 * @param cgState 		{@link #CG_CHECKIN_IN_PROGRESS}, {@link #CG_CAPTURED}, 
	 * 						{@link #CG_INVALID}
	 */
	public ESSSGCConsistencyGroup(final String systemName, final int sequence, final int cgState) {
		// The serial is the decimal text of the sequence, for example sequence 42 gives "42";
		// tracks stay 0, timestamp null and expansion blocking false.
		super(systemName, String.valueOf(sequence), cgState);
		this.sequenceNumber = sequence;
	}
	

	/**
	 * Constructor. Sequence number is part of the CG's serial number.
	 * 
	 * @param systemName Parent ESS or DSCLI server's systemName to which this CG belongs to.
	 * @param sequence Sequence number. Part of Consistency Group serial number.
	 * @param cgState {@link #CG_CHECKIN_IN_PROGRESS}, {@link #CG_CAPTURED}, 
	 * 						{@link #CG_INVALID}
	 * @param timeStamp Timestamp as shown in ESS.
	 * @param tracks Total number of tracks.
	 * @param capacityExpansionBlocked Whether capacity expansion is blocked by this CG.
	 */
	public ESSSGCConsistencyGroup(final String systemName, final int sequence, final int cgState, final String timeStamp, 
			final int tracks, final boolean capacityExpansionBlocked) {
		// Same serial rule as the short constructor; the setters run after super, so an override
		// of them in a subclass would see a built parent.
		super(systemName, String.valueOf(sequence), cgState);
		this.setSequenceNumber(sequence);
		this.setNumTracks(tracks);
		this.setTimestamp(timeStamp);
		this.setCgBlockingExpansion(capacityExpansionBlocked);
	}
	
	/**
	 * @return {@link #sequenceNumber}
	 */
	public int getSequenceNumber() {
		return this.sequenceNumber;
	}
	
	/**
	 * @param sequenceNumber {@link #sequenceNumber}
	 */
	public void setSequenceNumber(int sequenceNumber) {
		this.sequenceNumber = sequenceNumber;
	}
	
	public int getNumTracks() {
		return numTracks;
	}

	public void setNumTracks(int numTracks) {
		this.numTracks = numTracks;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}


	/**
	 * 	Whether this consistency group is invalid. 
	 *  CG will show in this state when some exception occurs while doing advance display 
	 * 
	 * @return true if the group state is {@link #CG_INVALID}
	 */
	public boolean isCGInvalid() {
		// Compares against the state stored by the parent, so a later change of group state there
		// changes this answer.
		return (CG_INVALID == this.getGroupState());
	}
	
	/**
	 * Check-in counts as complete only in the captured state; CG_CHECKIN_IN_PROGRESS and every
	 * other state give false.
	 */
	public boolean isCGCheckInComplete() {
		return (CG_CAPTURED == this.getGroupState());
	}

	/**
	 * @return ESSSGCConsistencyGroup.COPY_TYPE_SGC(0x01)
	 */
	@Override
	public int getCopyType () {
		return COPY_TYPE_SGC;
	}
	
	
	public boolean isCgBlockingExpansion() {
		return cgBlockingExpansion;
	}

	public void setCgBlockingExpansion(boolean cgBlockingExpansion) {
		this.cgBlockingExpansion = cgBlockingExpansion;
	}
	
}
