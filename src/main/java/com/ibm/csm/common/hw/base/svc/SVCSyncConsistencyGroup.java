package com.ibm.csm.common.hw.base.svc;

/** 
Data object representing the attributes for a Metro Mirror consistency group on the SAN Volume Controller.
*/

public final class SVCSyncConsistencyGroup extends SVCRemoteCopyConsistencyGroup implements ISVCSyncCopyNativeState
{
    /**
     * Fixed stream identifier for serialized group objects; changing it makes previously
     * serialized instances unreadable.
     */
    private final static long serialVersionUID = 1366843513500001L;
    /** SVC Synchronous Consistency Group Prepared state flag. */
    public final static int STATE_PREPARED = 4;
    /** SVC Synchronous Consistency Group ResyncInProgress state flag. */
    public final static int STATE_RESYNC_IN_PROGRESS = 5;
    /** SVC Synchronous Consistency Group Synchronized state flag. */
    public final static int STATE_SYNCHRONIZED = 6;
    /** SVC Synchronous Consistency Group Broken state flag. */
    public final static int STATE_BROKEN = 12;
    /** SVC Synchronous Consistency Group Fractured state flag. */
    public final static int STATE_FRACTURED = 13;
    /** SVC Synchronous Consistency Group Fractured-Idle state flag. */
    public final static int STATE_FRACTURED_IDLE = 0x8101;
    
	/** Create a data object for a SAN Volume Controller primary consistency group.
	@param theCluster Name of the SAN Volume Controller cluster that the primary consistency group belongs to
	@param cGroup Name of the SAN Volume Controller primary consistency group
	*/
	public SVCSyncConsistencyGroup(String theCluster, String cGroup)
	{
	    super(theCluster, cGroup);
	}

	/** Create a SVC consistency group object.
	@param sourceCluster Name of the SAN Volume Controller source cluster that the primary consistency group belongs to
	@param sourceCGroup Name of the SAN Volume Controller primary consistency group
	@param targetCluster Name of the SAN Volume Controller target cluster that the secondary consistency group belongs to
	*/
	public SVCSyncConsistencyGroup(String sourceCluster, String sourceCGroup, String targetCluster)
	{
	    super(sourceCluster, sourceCGroup);
	    // The remote cluster is set after the parent constructor has recorded the source cluster
	    // and group.
	    setRemoteClusterName(targetCluster);
	}

    /**
     * Copy type code 3 is the same value SyncFlags reports, so a group and its relationship flags
     * agree on the copy type.
     */
    public int getCopyType() {
    	return 3;
    }


}
