package com.ibm.csm.common.hw.base.svc;

import java.io.Serializable;

/**
 * Data object representing a SVC disk.
 * The SVCVDisk provides a wrapper mechanism for the data of a SVC disk.
 */
public class SVCVDisk implements Serializable {
	private static final long serialVersionUID = 1L;
	private static final String ONLINE = "online";
	/**
	 * Unset numeric fields hold -1 and unset strings hold null; each constructor fills only its
	 * own fields.
	 */
	private int id = -1;
	private String name = null;
	private String uid = null;
	private long capacity = -1;
	private String autoexpand = null;	
	private int grainsize = -1;
	private String currentStatus = null;
	private String volumeGroup = null;
	private String volumeGroupId = null;
	private String sgcPoolName = null;
	private int sgcPoolId = -1;
	private int ioGroupID = -1;
	private int nodeID = -1;
	private String poolName = null;
	private String sgcExpirationTime = null;
	/**
	 * Create a SVCVDisk object with the vdisk id, vdisk name and status
	 * provided by the user.
	 *
	 * @param id Id of disk to be created
	 * @param name Name of disk to be created
	 * @param status Current status of the disk
	 */
	public SVCVDisk(int id, String name, String status)
	{
		this.id = id;
		this.name = name;
		this.currentStatus = status;
	}
	
	/**
	 * Create a SVCVDisk object with the vdisk id and safeguarded pool id
	 * provided by the user.
	 *
	 * @param id Id of disk to be created
	 * @param sgcPool Id of the safeguarded pool
	 */
	public SVCVDisk(int id,  int sgcPool)
	{
		this.id = id;
	    this.sgcPoolId = sgcPool;
	}	


	/**
	 * Create a SVCVDisk object with the vdisk id, name and capacity.
	 *
	 * @param id Id of disk
	 * @param name Name of disk
	 * @param capacity Size of disk
	 */
	public SVCVDisk(int id, String name, long capacity )
	{
		this.id = id;
		this.name = name;
		this.capacity = capacity;
	}

	/**
	 * Create a SVCVDisk object with id, name, capacity, auto-expand,
	 * and grain size.
	 *
	 * @param id Id of disk
	 * @param name Name of disk
	 * @param capacity Size of disk
	 * @param autoexpand indicates whether space-efficient disk auto-expands
	 * @param grainsize space-efficient disk grain size
	 */
	public SVCVDisk(int id, String name, long capacity, String autoexpand, int grainsize )
	{
		this.id = id;
		this.name = name;
		this.capacity = capacity;
		this.autoexpand = autoexpand;
		setGrainsize(grainsize);
	}
	
	
	public SVCVDisk(int id, String name, long capacity, int ioGroupID, int sgcPoolId, String sgcPoolName, int nodeId )
	{
		this.id = id;
		this.name = name;
		this.capacity = capacity;
		this.ioGroupID = ioGroupID;
		this.sgcPoolId = sgcPoolId;
		this.sgcPoolName = sgcPoolName;
		this.nodeID = nodeId;
	}	

	/**
	 * @return the unique id of this volume
	 */
	public int getID()
	{
		return id;
	}

	/**
	 * @return the name of this volume
	 */
	public String getName()
	{
		return name;
	}

	/**
	 * @return the capacity of this volume
	 */
	public long getCapacity()
	{
		return capacity;
	}

	/**
	 * Sets the auto-expand property of this volume
	 */
	public void setAutoexpand(String autoexpand)
	{
		this.autoexpand = autoexpand;
	}

	/**
	 * @return the auto-expand property of this volume
	 */
	public String getAutoexpand()
	{
		return autoexpand;
	}

	/**
	 * @return true if the volume has a positive grain size, false otherwise.
	 */
	public boolean isSpaceEfficient()
	{
		boolean rc = false;

		// A grain size of 0 or the -1 default counts as not space efficient.
		if (grainsize > 0)
		{
			rc = true;
		}
		return rc;
	}
	
	/**
	 * Sets the grainsize the volume
	 */
	public void setGrainsize(int grainsizeArg)
	{
		this.grainsize = grainsizeArg;
	}

	/**
	 * @return the grainsize of the volume if present
	 */
	public int getGrainsize()
	{
		return grainsize;
	}

	/**
	 * Gets the current vdisk status
	 */
	public String getCurrentStatus() {
		return currentStatus;
	}

	/**
	 * Sets the current vdisk status
	 */
	public void setCurrentStatus(String currentStatus) {
		this.currentStatus = currentStatus;
	}

	/**
	 * Returns true if the stored vdisk status is equal to "online"
	 */
	public boolean isOnline() {
		// The constant comes first so that a null status gives false instead of throwing.
		return ONLINE.equalsIgnoreCase(currentStatus);
	}


	/**
	 * Provide the equals method for comparisons
	 * @param o Object to compare
	 * @return true if the other object is a SVCVDisk with the same id
	 */
	public boolean equals(Object o)
	{
		// Equality uses only the id, so two disks with the same id but different names are equal.
		boolean result = false;
		if (o == null) {
		    return false;
		}
		if (o instanceof SVCVDisk) {
			SVCVDisk that = (SVCVDisk) o;
			if (this.getID() == that.getID()) {
				result = true;
			}
		}
		return result;
	}

	public int hashCode() 
	{
		// The hash covers only the id, matching equals, so equal disks always hash the same.
		return getID();     
	}
	
	/**
	 * Sets the UID of the volume
	 */
	public void setUid(String uidArg)
	{
		this.uid = uidArg;
	}
	
	/**
	 * @return the UID of the volume
	 */
	public String getUid()
	{
		return uid;
	}
	
	/**
	 * Sets the volume group of the volume
	 */
	public void setVolumeGroup(String volumeGroup)
	{
		this.volumeGroup = volumeGroup;
	}
	
	/**
	 * @return the volume group name the volume belongs to
	 */
	public String getVolumeGroup()
	{
		return volumeGroup;
	}
	
	/**
	 * Sets the volume group id of the volume
	 */
	public void setVolumeGroupId(String volumeGroupId )
	{
		this.volumeGroupId = volumeGroupId;
	}
	
	/**
	 * @return the volume group id the volume belongs to
	 */
	public String getVolumeGroupId()
	{
		return volumeGroupId;
	}
	
	
	/**
	 * @return the Safeguarded pool (name)  the volume belongs to
	 */
	public String getSgcPool()
	{
		return sgcPoolName;
	}
	
	/**
	 * Set the safeguarded pool name
	 */
	public void setSgcPoolName(String safeguardedPool)
	{
		this.sgcPoolName = safeguardedPool;
	}
	
	/**
	 * @return the Safeguarded pool id the volume belongs to
	 */
	public int getSgcPoolID()
	{
		return sgcPoolId;
	}
	
	/**
	 * Set the safeguarded pool id
	 */
	public void setSgcPoolID(int safeguardedPoolID)
	{
		this.sgcPoolId = safeguardedPoolID;
	}	

	/**
	 * @return the IO group
	 */
	public int getIoGroupID()
	{
		return ioGroupID;
	}
	
	/**
	 * Set the IO group
	 */
	public void setIoGroupID(int ioGroupID)
	{
		this.ioGroupID = ioGroupID;
	}
	
	public int getNodeID()
	{
		return nodeID;
	}
	
	public void setNodeID(int nodeID)
	{
		this.nodeID = nodeID;
	}
	
	public String getPoolName()
	{
		return poolName;
	}

	public void setPoolName(String pool) 
	{
		this.poolName = pool;
	}

	public String getSgcExpirationTime() 
	{
		return this.sgcExpirationTime;
	}

	public void setSgcExpirationTime(String backupExpiration) 
	{
		this.sgcExpirationTime = backupExpiration;
	}

	public boolean isSafeguardedPoolSet() 
	{
		// An empty pool name counts the same as an unset one.
		if ( this.getSgcPool() == null || this.getSgcPool().equals("")) {
			return false;
		}
		return true;
	}


	/**
	 * Create a string representation of this SVCVDisk object.
	 * The string representation is the format SVCVDisk {name=value, [name=value...]}.
	 *
	 * @return a description of this SVCVDisk object
	 */
	public String toString()
	{
		StringBuffer text = new StringBuffer("SVCVDisk {");
		text.append("id=").append(getID()).append(", ");
		text.append("name=").append(getName()).append(", ");
		text.append("safeguarded=").append(isSafeguardedPoolSet()).append(", ");
		text.append("volumeGroup=").append(getVolumeGroup()).append("}");
		return text.toString();
	}
	
}
