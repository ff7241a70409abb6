package com.ibm.csm.common.hw.base.xiv;

/**
 * XIV States
 * 
 */
public enum XIVSyncState
{
	/**
	 * Indicates the destination is being synchronized from the source. 
	 * This may also indicate that the synchronization has been disrupted to the extent that the replication therefore needs to be reinitialized
	 */
	Initializing,
	
	/**
	 * Indicates the replication is operative (from the data transfer perspective) and it has completed the Initializing phase, and data has been completely synchronized at least once. 
	 * For the Remote mirroring, the state means that the destination contains identical data to source (the pair is "frozen" and doesn't get updated)
	 */
	Synchronized,
	
	/**
	 * Indicates there is no connectivity to the remote destination.
	 */
	Unsynchronized,
	
	/**
	 * Indicates the destination is attempting to be consistent with the source (only relevant for asynchronous replication)
	 */
	Consistent,
	
	/**
	 * Indicates the destination is inconsistent with the source (only relevant for asynchronous replication)
	 */
	Inconsistent,
	
	/**
	 * Indicates the synchronization is currently meeting the requested RPO (only relevant for asynchronous replication).
	 */
	RPO_OK,
	
	/**
	 * Indicates the synchronization is currently not meeting the requested RPO (only relevant for asynchronous replication)	.
	 */
	RPO_Lagging,
	
	/**
	 * Indicates the storage system is just tracking changes for later replication (only relevant for asynchronous replication)	.
	 */
	Change_Tracking
}
