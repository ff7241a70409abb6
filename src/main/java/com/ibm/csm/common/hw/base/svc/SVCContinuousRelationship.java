package com.ibm.csm.common.hw.base.svc;

import com.ibm.csm.common.hw.base.ContinuousRelationship;

/**
 * The SVC continuous copy relationship.
 */
public final class SVCContinuousRelationship extends ContinuousRelationship<SVCVolumeIdentification, SVCVolumeIdentification> implements ISVCSyncCopyNativeState
{
    private static final long serialVersionUID = 13186681600001L;
    
    public static final int STATUS_ONLINE = 0;
    public static final int STATE_PREPARED = 4;
    public static final int STATE_RESYNC_IN_PROGRESS = 5;
    public static final int STATE_SYNCHRONIZED = 6;
    public static final int STATE_IDLE = 11;
    public static final int STATE_BROKEN = 12;
    public static final int STATE_FRACTURED =13; 
    //
    // Constant for the FRACTURED_IDLE state
    //
    public static final int STATE_FRACTURED_IDLE = 32769 +256;
    
    public static final int COPY_TYPE_SYNC_COPY_ASYNC = 2;
    public static final int COPY_TYPE_SYNC_COPY_SYNC  = 3;
    
    // Pair State defaults.
    public static final String PAIR_STATE_BROKEN = "BROKEN";
    public static final String PAIR_STATE_FRACTURED_IDLE = "FRACTURED_IDLE";
    public static final String PAIR_STATE_IDLE = "IDLE";
    /**
     * The native state this relationship is in. 
     */
    private int nativeState = -1;
    
    /** 
     * Consistency Group that this relationship is part of, or null if none. 
     */
    private String consistencyGroup = null;
    
    /**
     * Which cluster is the primary, and therefore source of the relationship.
     */
    private SVCConsistencyGroup.PrimaryCluster primaryCluster = SVCConsistencyGroup.PrimaryCluster.Unknown;
    
    /**
     * The freeze time, or null if not set.
     */
    private String freeze_time = null;
    
    /**
     * The cycling mode.
     */
    private String cycling_mode = null;
    
    /**
     * The cycle period.
     */
    private int cycle_period = -1;
    
    /**
     * The change vdisk ID in the master cluster.
     */
    private int master_change_vdisk_id = -1;
     
    /**
     * The change vdisk name in the master cluster.
     */
    private String master_change_vdisk_name = null;
    
    /**
     * The change vdisk ID in the aux cluster.
     */
    private int aux_change_vdisk_id = -1;
    
    /**
     * The change vdisk name in the aux cluster.
     */
    private String aux_change_vdisk_name = null;
    
    /**
     * The status of the relationship.
     */
    private int status = -1;
    
    /**
     * Constructor, this will force create the states to be Defined.
     */
    public SVCContinuousRelationship()
    {
        // The no-argument form leaves source and target null and puts the pair in "Defined".
        super(null, null, "Defined");
    }
    
    /**
     * Sets the copy type after the parent constructor, so the parent's own copy-type value, if
     * any, is overwritten.
     */
    public SVCContinuousRelationship(SVCVolumeIdentification source, SVCVolumeIdentification target, String state, int copyType) 
    {
        super(source, target, state);
        setCopyType(copyType);
    }
    
    public SVCContinuousRelationship(SVCVolumeIdentification source, SVCVolumeIdentification target, int copyType) 
    {
        super(source, target, "Defined");
        setCopyType(copyType);
    }
    
    /**
     * Constructor for a relationship with a given state.
     * 
     * @param source Source volume identification
     * @param target Target volume identification
     * @param state State this relationship starts out as.
     */
    public SVCContinuousRelationship(SVCVolumeIdentification source, SVCVolumeIdentification target, String state)
    {
        super(source, target, state);
    }

    /**
     * This Constructor for a Relationship object will set the pairState to defined.
     * 
     * @param source Source volume identification
     * @param target Target volume identification
     */
    public SVCContinuousRelationship(SVCVolumeIdentification source, SVCVolumeIdentification target)
    {
        super(source, target, "Defined");
    }
    
    @Override
    public int getNativeState()
    {
        return nativeState;
    }

    @Override
    public void setNativeState(int nativeState)
    {
        this.nativeState = nativeState;
    }

    public String getConsistencyGroup()
    {
        return consistencyGroup;
    }

    public void setConsistencyGroup(String consistencyGroup)
    {
        this.consistencyGroup = consistencyGroup;
    }

    public SVCConsistencyGroup.PrimaryCluster getPrimaryCluster()
    {
        return primaryCluster;
    }
    
    /**
     * A null argument is ignored, so the primary cluster is never null and starts as Unknown.
     */
    public void setPrimaryCluster(SVCConsistencyGroup.PrimaryCluster cluster)
    {
        if (cluster != null)
            this.primaryCluster = cluster;
    }
    
    public String getFreeze_time()
    {
        return freeze_time;
    }

    public void setFreeze_time(String freezeTime)
    {
        this.freeze_time = freezeTime;
    }

    public String getCycling_mode()
    {
        return cycling_mode;
    }

    public void setCycling_mode(String cyclingMode)
    {
        this.cycling_mode = cyclingMode;
    }

    public int getCycle_period()
    {
        return cycle_period;
    }

    public void setCycle_period(int cyclePeriod)
    {
        this.cycle_period = cyclePeriod;
    }

    public int getMaster_change_vdisk_id()
    {
        return master_change_vdisk_id;
    }

    public void setMaster_change_vdisk_id(int masterChangeVdiskId)
    {
        this.master_change_vdisk_id = masterChangeVdiskId;
    }

    public String getMaster_change_vdisk_name()
    {
        return master_change_vdisk_name;
    }

    public void setMaster_change_vdisk_name(String masterChangeVdiskName)
    {
        this.master_change_vdisk_name = masterChangeVdiskName;
    }

    public int getAux_change_vdisk_id()
    {
        return aux_change_vdisk_id;
    }

    public void setAux_change_vdisk_id(int auxChangeVdiskId)
    {
        this.aux_change_vdisk_id = auxChangeVdiskId;
    }

    public String getAux_change_vdisk_name()
    {
        return aux_change_vdisk_name;
    }

    public void setAux_change_vdisk_name(String auxChangeVdiskName)
    {
        this.aux_change_vdisk_name = auxChangeVdiskName;
    }

    public int getStatus()
    {
        return status;
    }

    public void setStatus(int status)
    {
        this.status = status;
    }
}
