package com.ibm.csm.common.hw.base;

import com.ibm.csm.common.hw.ec.ECConstants;

import java.util.Arrays;
import java.util.List;
import java.util.Vector;

/**
 * Provides common volume identification for all volume types. 
 * This class is extended by specific disk volume type classes.
 * 
 */
public abstract class VolumeIdentification extends StorageIdentification
{
	public static final String VOLUME_STRING = ECConstants.volumeConstant();
	/**
	 * -1 marks a capacity that has not been set; the setter accepts any long, so negative values
	 * are possible.
	 */
	private long           capacity = -1;        // volume's capacity
	private String         capacityUnit = null;  // unit of the capacity above
	/**
	 * Both types start at -1, which matches SUBTYPE_NONE and VOLTYPE_NONE in VolumeType.
	 */
	private int 		   subsystemType = -1;
	private int            volumeType = -1;
	
	private List relationships = null; 
	
	/**
	 * Constructor
	 * @param storageType
	 */
	public VolumeIdentification(String storageType)
	{
		super(storageType);
		// A Vector gives synchronized add, addAll and clear, so relationships can be added from
		// more than one thread.
		relationships = new Vector();
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.csm.common.hw.base.StorageIdentification#deviceString()
	 */
	protected final String deviceString() 
	{
		// The device string always begins with VOLUME_STRING and SEPARATOR; subclasses supply only
		// the part after them.
		return VOLUME_STRING + SEPARATOR + specificVolumeString();
	}

	/**
	 * Builds the specific volume portion of the device string.
	 * The device string is VOLUME_STRING, followed by SEPARATOR and this portion.
	 * <p>
	 * This method is implemented by specific volume classes.
	 * <p>
	 * @return The device/volume specific portion of the device string.
	 */
	protected abstract String specificVolumeString();
	
	/**
	 * Returns the name of the storage box the volume is on.
	 * @return The name of the box the volume is on
	 */
	public abstract String getBoxName();
	
    /**
     * Returns the volume capacity in the volume's capacity unit.
     * @see getCapacityUnit().
     * @return volume's capacity in the volume's capacity unit.
     */
    public final long getCapacity()
    {
    	return capacity;
    }

    /**
     * Sets the volume's capacity.
     * @param capacity volume's capacity in the volume's capacity unit.
     */
    public final void setCapacity(long capacity) 
    {
    	this.capacity = capacity;
    }
    
	/**
	 * Returns the volume's capacity measurement unit.
	 * @return	String	volume capcity measurement unit.
	 */
	public String getCapacityUnit() 
	{
		return capacityUnit;
	}

	/**
	 * Sets the volume's capacity measurement unit.
	 * @param capacityUnit volume capacity measurement unit.
	 */
	public void setCapacityUnit(String capacityUnit) 
	{
		this.capacityUnit = capacityUnit;
	}
	
	public final List getRelationships()
	{
		// This returns the live list, not a copy, so changes made through it change this volume's
		// relationships.
		return relationships;
	}
	
	public final void addRelationships(Vector rels)
	{
		// A null vector is ignored. Duplicates are not filtered, so adding the same relationship
		// twice stores it twice.
		if (rels == null)
			return;
		relationships.addAll(rels);
	}

	public final void addRelationships(Relationship[] rels)
	{
		// Null and empty arrays are ignored. Otherwise every element is appended, including any
		// null entries.
		if ((rels == null) || (rels.length == 0))
			return;
		relationships.addAll(Arrays.asList(rels));
	}

	public final void addRelationship(Relationship relationship)
	{
		// No null check is made here, so a null relationship is stored as it is given.
		relationships.add(relationship);
	}
	
	public final void removeAllRelationships()
	{
		relationships.clear();
	}

	/**
	 * @return Returns the subsystemType.
	 */
	public final int getSubsystemType() 
	{
		return subsystemType;
	}
	/**
	 * @param subsystemType The subsystemType to set.
	 */
	public final void setSubsystemType(int subsystemType) 
	{
		this.subsystemType = subsystemType;
	}
	/**
	 * @return Returns the volumeType.
	 */
	public final int getVolumeType() 
	{
		return volumeType;
	}
	/**
	 * @param volumeType The volumeType to set.
	 */
	public final void setVolumeType(int volumeType) 
	{
		this.volumeType = volumeType;
	}

}
