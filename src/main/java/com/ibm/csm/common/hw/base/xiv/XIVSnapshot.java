package com.ibm.csm.common.hw.base.xiv;

import com.ibm.csm.common.Element;
import com.ibm.csm.common.hw.base.Capacity;

import java.io.Serializable;

/**
 * Represents a Snapshot on a XIV Storage System.
 * 
 */
public class XIVSnapshot implements Serializable
{
	private static final long serialVersionUID  = 1L;


	private final XIVSnapGroup snapGroup;
	private final XIVVolume snapshot;
	private final Element masterVolume;
	private final Capacity snapshotCapacity;
	
	
	/**
	 * Creates a XIVSnapshot object
	 * @param snapshot - The snapshot volume
	 * @param snapGroup - The snapgroup Object for this Snapshot
	 * @param masterVolume - (Element) the master volume for this snapshot
	 */
	public XIVSnapshot(XIVVolume snapshot, XIVSnapGroup snapGroup, Element masterVolume)
	{
		this.snapshot = snapshot;
		this.snapGroup = snapGroup;
		this.masterVolume = masterVolume;
		// The capacity is worked out once, here; the volume capacity is read as a 512-byte block
		// count, and an unparsable value gives -1 blocks.
		snapshotCapacity = XIVUtils.getCapacityFromBlocks(snapshot.getCapacityAsLong());
	}
	
	
	/**
	 * Returns the XIVVolume object for this Snapshot.
	 * 
	 * @return The XIVVolume object for this snapshot
	 */
	public XIVVolume getSnapshotVolume()
	{
		return snapshot;
	}
	
	
	/**
	 * Returns the XIVSnapGroup that this snapshot is associated with.
	 * 
	 * @return The Snapgroup object of this snapshot.
	 */
	public XIVSnapGroup getSnapGroup()
	{
		return snapGroup;
	}
	
	
	/**
	 * Gets the capacity of the snapshot.
	 * 
	 * @return The capacity
	 */
	public Capacity getSnapshotCapacity()
	{
		return snapshotCapacity;
	}
	
	
	/**
	 * Gets the master volume for this snapshot.
	 * 
	 * @return The master Element
	 */
	public Element getMasterVolume()
	{
		return masterVolume;
	}

}
