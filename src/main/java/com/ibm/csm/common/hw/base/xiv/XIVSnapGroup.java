package com.ibm.csm.common.hw.base.xiv;

import com.ibm.csm.common.command.SnapGroupCommand;
import com.ibm.csm.util.SystemConstants;

import java.io.Serializable;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * <b>
 * XIV Snap Group (SnapGroup)
 * </b><br>
 * This class can be used when creating a XIV SnapGroup<br>
 * 
 */

public class XIVSnapGroup implements Serializable
{
	/**
	 * Negative marker returned by getVolumeCount until a non-negative count is set; setVolumeCount
	 * maps every negative input to this one value.
	 */
	public static final int          VOLUME_COUNT_UNKNOWN = -1;
	
	private static final long        serialVersionUID     = 1L;
	
	private String                   name;
	private XIVConsistencyGroup      consistencyGroup;
	private Date                     timestamp;
	/**
	 * The constructor overwrites this default, so it only stays if a null priority is passed in.
	 */
	private XIVDeletionPriority      deletionPriority     = XIVDeletionPriority.PRIORITY_ONE;
	private boolean                  locked               = false;
	private boolean                  modified             = false;
	private int                      volumeCount          = VOLUME_COUNT_UNKNOWN;
	/**
	 * Only the contents are ever replaced, never the queue itself, so a view from
	 * getAvailableCommands stays live and follows later updates.
	 */
	private ConcurrentLinkedQueue<SnapGroupCommand> availableCommands = new ConcurrentLinkedQueue<SnapGroupCommand>();
	
	
	/**
	 * Builds a snap group with all it's attributes
	 * 
	 * @param name
	 *            The name of the snap group
	 * @param consistencyGroup
	 *            The consistency group of the snap group
	 * @param timestamp
	 *            The time for this snapshot
	 * @param deletionPriority
	 *            The deletion priority of the snap group
	 * @param locked
	 *            Indicates if the snap group is locked
	 * @param modified
	 *            Indicates if the snap group has been modified
	 */
	public XIVSnapGroup(String name, XIVConsistencyGroup consistencyGroup, Date timestamp, XIVDeletionPriority deletionPriority,
	        boolean locked, boolean modified)
	{
		this.name = name;
		this.consistencyGroup = consistencyGroup;
		this.timestamp = timestamp;
		this.deletionPriority = deletionPriority;
		this.locked = locked;
		this.modified = modified;
	}
	
	
	/**
	 * Get the consistency group for this snap group
	 * 
	 * @return The consistency group
	 */
	public XIVConsistencyGroup getConsistencyGroup()
	{
		return consistencyGroup;
	}
	
	
	/**
	 * Set the consistency group for this snap group
	 * 
	 * @param group
	 *            The consistency group being set for this snap group
	 */
	public void setConsistencyGroup(XIVConsistencyGroup group)
	{
		// A null group is ignored and the current group is kept.
		if (group != null) consistencyGroup = group;
	}
	
	
	/**
	 * Get the name of this snap group
	 * 
	 * @return The name of the snap group
	 */
	public String getName()
	{
		return name;
	}
	
	
	/**
	 * Set the name for this snap group
	 * 
	 * @param name
	 *            The name to be given to the snap group
	 */
	public void setName(String name)
	{
		if (name != null) this.name = name;
	}
	
	
	/**
	 * Get the deletion priority of this snap group.
	 * 
	 * @return The deletion priority (lowest to highest in enum: XIVDeletionPriority)
	 */
	public XIVDeletionPriority getDeletionPriority()
	{
		return deletionPriority;
	}
	
	
	/**
	 * Set the deletion priority for this snap group
	 * 
	 * @param deletionPriority
	 *            The deletion priority being set for the snap group
	 */
	public void setDeletionPriority(XIVDeletionPriority deletionPriority)
	{
		if (deletionPriority != null) this.deletionPriority = deletionPriority;
	}
	
	
	/**
	 * Get the timestamp of this snap group snapshot
	 * 
	 * @return The timestamp
	 */
	public Date getTimestamp()
	{
		return timestamp;
	}
	
	
	/**
	 * Get the state of modification for this snap group
	 * 
	 * @return Whether the snap group has been modified or not
	 */
	public boolean isModified()
	{
		return modified;
	}
	
	
	/**
	 * Get the locked state of this snap group
	 * 
	 * @return Whether the snap group has been locked or not
	 */
	public boolean isLocked()
	{
		return locked;
	}
	
	
	/**
	 * Set the locked state of this snap group
	 * 
	 * @param locked
	 *            Whether the snap group will be locked or not
	 */
	public void setLocked(boolean locked)
	{
		// Unlocking always sets modified to true, and nothing here clears it again; locking leaves
		// modified as it was.
		if (locked == false)
		{
			modified = true;
		}
		this.locked = locked;
	}
	
	
	/**
	 * Get the volume count for this snap group
	 * 
	 * @return The volume count, or VOLUME_COUNT_UNKNOWN if not known
	 */
	public int getVolumeCount()
	{
		return volumeCount;
	}
	
	
	/**
	 * Set the volume count for this snap group
	 * 
	 * @param count
	 *        The volume count to be set (negative values mark it as unknown)
	 */
	public void setVolumeCount( int count )
	{
		// For example, -5 is stored as VOLUME_COUNT_UNKNOWN (-1), while 0 is kept as a real count
		// of zero.
		if ( count < 0 )
			volumeCount = VOLUME_COUNT_UNKNOWN;
		else
			volumeCount = count;
	}
	
	
	/**
	 * Returns a read-only version of the set of commands that can be applied
	 * to this snapgroup.  If no action can be done based on the current state, this
	 * method returns a Collection with zero elements.
	 * 
	 * @return The collection of state-changing commands that can be invoked
	 * on the current snap group.
	 */
	public Collection<SnapGroupCommand> getAvailableCommands()
	{
		// The view cannot be changed by callers, but it follows setAvailableCommands, so callers
		// should copy it if they need a snapshot.
		return Collections.unmodifiableCollection(availableCommands);
	}
	
	
	/**
	 * Replaces the current available command set with the given collection.
	 * A null collection is ignored.
	 * 
	 * @param availableCommands
	 *            The commands that can be applied to this snap group
	 */
	public void setAvailableCommands(Collection<SnapGroupCommand> availableCommands)
	{
		if ( availableCommands == null )
			return;
		
		// Clear and addAll are two separate steps, so a reader on another thread may briefly see
		// an empty or partial set.
		this.availableCommands.clear();
		this.availableCommands.addAll(availableCommands);
	}
	
	
	@Override
	public boolean equals(Object o)
	{
		if (!(o instanceof XIVSnapGroup))
		{
			return false;
		}
		XIVSnapGroup that = (XIVSnapGroup) o;
		// Equality uses only the name and consistency group; timestamp, lock state and commands
		// are not compared. Both fields must be non-null here or this throws.
		return (name.equals(that.name)) && (consistencyGroup.equals(that.consistencyGroup));
	}
	
	
	@Override
	public int hashCode()
	{
		// Hashes the name only, which fits equals because equal groups share a name.
		return 31 * name.hashCode();
	}
	
	
	@Override
	public String toString()
	{
		StringBuilder text = new StringBuilder();
		text.append("Snapgroup name is      ");
		text.append(getName());
		text.append(SystemConstants.LINE_SEPARATOR);
		text.append("\tconsistencyGroup is ");
		text.append(getConsistencyGroup());
		text.append(SystemConstants.LINE_SEPARATOR);
		text.append("\ttimestamp is        ");
		text.append(getTimestamp());
		text.append(SystemConstants.LINE_SEPARATOR);
		text.append("\tdeletionPriority is ");
		text.append(getDeletionPriority());
		text.append(SystemConstants.LINE_SEPARATOR);
		text.append("\tlocked is           ");
		text.append(isLocked());
		text.append(SystemConstants.LINE_SEPARATOR);
		text.append("\tmodified is         ");
		text.append(isModified());
		text.append(SystemConstants.LINE_SEPARATOR);
		
		return text.toString();
	}
	
}
