/*
 * Describes a point-in-time relationship between two SVC volumes, adding a CG name, a cGroupID, an
 * incremental flag and a start time to the generic PITRelationship. The numeric state constants
 * are matched against the source and target states inherited from the parent to tell whether the
 * relationship has stopped. Constructors that take no state pass the string Defined to the parent.
 */
package com.ibm.csm.common.hw.base.svc;

import com.ibm.csm.common.hw.base.PITRelationship;

public final class SVCPITRelationship extends PITRelationship<SVCVolumeIdentification, SVCVolumeIdentification> {

    private static final long serialVersionUID = 13311398100001L;

    public static final int STATE_INITIALIZED = 2;

    public static final int STATE_PREPARE_IN_PROGRESS = 3;

    public static final int STATE_PREPARED = 4;

    public static final int STATE_RESYNC_IN_PROGRESS = 5;

    public static final int STATE_IDLE = 11;

    public static final int STATE_BROKEN = 12;

    public static final int STATE_STOPPED = 32769;

    public static final int COPY_TYPE_SYNC_COPY_UNSYNCASSOC = 4;

    public static final String PAIR_STATE_PIT_IDLE = "PIT_IDLE"; //$NON-NLS-1$

    public static final String PAIR_STATE_PIT_BROKEN = "PIT_BROKEN"; //$NON-NLS-1$

    public static final String PAIR_STATE_PIT_STOPPED = "PIT_STOPPED"; //$NON-NLS-1$

    public static final int COPY_MODE_BACKGROUND_COPY_ACTIVE = 10;

    /**
     * The CG name and cGroupID are kept in separate fields and are not checked against each other.
     */
    private String cgName = null;

    private String cGroupID = null;

    private boolean incremental = false;

    private String startTime = null;

    public SVCPITRelationship() {
        super(null, null, "Defined"); //$NON-NLS-1$
    }

    public SVCPITRelationship(SVCVolumeIdentification source, SVCVolumeIdentification target, String state) {
        super(source, target, state);
    }

    public SVCPITRelationship(SVCVolumeIdentification source, SVCVolumeIdentification target) {
        super(source, target, "Defined"); //$NON-NLS-1$
    }

    /**
     * Treats the stopped code, the idle code and a source state of 0 as stopped. For example, a
     * source state of 4 (prepared) returns false, while 11 (idle) returns true.
     */
    public boolean isStopped() {
        switch (getSourceState()) {
        case STATE_STOPPED:
        case STATE_IDLE:
        case 0:
            return true;
        }
        return false;
    }

    /**
     * Stricter than isStopped: only 32769 counts for the target, so an idle or 0 target state
     * returns false.
     */
    public boolean isTgtStopped() {
        switch (getTargetState()) {
        case SVCPITRelationship.STATE_STOPPED:
            return true;
        }
        return false;
    }

    public void setCGName(String cg) {
        this.cgName = cg;
    }

    public String getCGName() {
        return this.cgName;
    }

    /**
     * @return the cGroupID
     */
    public String getCGroupID() {
        return cGroupID;
    }

    /**
     * @param cGroupID
     *            the cGroupID to set
     */
    public void setCGroupID(String cGroupID) {
        this.cGroupID = cGroupID;
    }

    /**
     * @return the incremental
     */
    public boolean isIncremental() {
        return incremental;
    }

    /**
     * @param incremental
     *            the incremental to set
     */
    public void setIncremental(boolean incremental) {
        this.incremental = incremental;
    }

    /**
     * @return the startTime
     */
    public String getStartTime() {
        return startTime;
    }

    /**
     * @param startTime
     *            the startTime to set
     */
    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

}
