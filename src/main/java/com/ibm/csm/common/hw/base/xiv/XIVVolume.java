/*
 * Holds one volume's attributes as plain strings, as raw text values filled in one by one through
 * setters, and interprets a few of them on demand. The AsLong getters parse the numeric fields and
 * fall back to -1 with a logged exception when parsing fails. The boolean is-methods read yes/no
 * flag fields, and isSnapshot derives snapshot status from snapshot_of. XIVSnapshot reads
 * getCapacityAsLong as a count of 512-byte blocks when it builds its Capacity.
 */
package com.ibm.csm.common.hw.base.xiv;

import com.ibm.csm.client.CLog;

import java.io.Serializable;

/**
 * Every attribute is a String, so nothing is validated or converted on set; parsing happens only
 * in the getters that return long or boolean.
 */
public class XIVVolume implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	private String volume = null;
	private String id = null;
	private String creator = null;
	private String creator_category = null;
	private String name = null;
	private String size = null;
	private String size_MiB = null;
	/**
	 * Read by XIVSnapshot, through getCapacityAsLong and XIVUtils.getCapacityFromBlocks, as a
	 * number of 512-byte blocks rather than bytes.
	 */
	private String capacity = null;
	private String serial = null;		
	private String cg_id = null;
	private String master_id = null;
	private String master_name = null;
	private String cg_name = null;
	private String sg_name = null;	
	private String sg_snapshot_of = null;	
	private String locked = null;
	private String modified = null;
	private String snapshot_time = null;
	private String snapshot_time_on_master = null;
	private String msec_mctime = null;
	private String snapshot_serial = null;
	private String pool = null;		// pool uid
	private String pool_name = null;
	private String delete_priority = null;
	private String internal = null;
	private String used_capacity = null;
	private String used_capacity_MiB = null;
	/**
	 * A non-null, non-empty value is what makes isSnapshot return true.
	 */
	private String snapshot_of = null;
	private String snapshot_of_uid = null;
	private String locked_by_pool = null;
	private String wwn = null;
	private String remote_copy_uid = null;
	private String mirrored = null;
	private String short_lived_io = null;
	/**
	 * Flag fields hold text, and the is-methods compare it to this ignoring case, so "YES" or
	 * "Yes" read as true while null, "no" or any other text read as false.
	 */
	private static final String YES = "yes";
	
	/**
	 * This constructor is the only place id is ever assigned, since there is no setter; every
	 * other field starts as null.
	 */
	public XIVVolume( String id )
	{
		this.id = id;
	}
	
	
	/**
	 * Leaves id null, so getId returns null and toString prints "null" for it.
	 */
	public XIVVolume( String vol_name, String pool_name, String vol_size ) {
		this.name = vol_name;
		this.pool_name = pool_name;
		this.size = vol_size;		
	}
	
	
	public String getVolume() {
		return volume;
	}

	public void setVolume(String volume) {
		this.volume = volume;
	}

	public String getId() {
		return id;
	}



	public String getCreator() {
		return creator;
	}

	public void setCreator(String creator) {
		this.creator = creator;
	}

	public String getCreatorCategory() {
		return creator_category;
	}

	public void setCreatorCategory(String creator_category) {
		this.creator_category = creator_category;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSize() {
		return size;
	}
	
	public long getSizeAsLong() {
        final String METHOD = "getSizeAsLong";
		// Long.parseLong throws NumberFormatException for a null size as well as for text such as
		// "12.5" or " 100", so all of these end in the -1 below.
		try {
			return Long.parseLong(size);		
		} catch (NumberFormatException nfe) {
			CLog.exception(this, METHOD, nfe);
		}
		// Reached only after a parse failure has been logged; callers must treat -1 as "size
		// unknown".
		return -1L;
	}

	public void setSize(String size) {
		this.size = size;
	}

	public String getSizeMiB() {
		return size_MiB;
	}

    public long getSizeMiBAsLong() {
        final String METHOD = "getSizeMibAsLong";
        // Same parsing rule as getSizeAsLong: a null or non-numeric size_MiB yields -1 after
        // logging.
        try {
            return Long.parseLong(size_MiB);
        } catch (NumberFormatException nfe) {
            CLog.exception(this, METHOD, nfe);
        }
        return -1L;
    }


	public void setSizeMiB(String size_MiB) {
		this.size_MiB = size_MiB;
	}
	
	/**
	 * Parses through getCapacity rather than the field directly. For example, "2048" returns 2048,
	 * which getCapacityFromBlocks turns into 2048 * 512 = 1048576 bytes, reported as 1 MiB.
	 */
	public long getCapacityAsLong() {
    	try {
    		return Long.parseLong(getCapacity());
    	} catch (NumberFormatException nfe) {
    		CLog.exception(this, "getCapacityAsLong", nfe);
    		
    	}
    	// Returned when capacity is null or not a whole number.
    	return -1L;
	}

	public String getCapacity() {
		return capacity;
	}

	public void setCapacity(String capacity) {
		this.capacity = capacity;
	}

	public String getSerial() {
		return serial;
	}

	public void setSerial(String serial) {
		this.serial = serial;
	}

	public String getCgId() {
		return cg_id;
	}

	public void setCgId(String cg_id) {
		this.cg_id = cg_id;
	}

	public String getMasterId() {
		return master_id;
	}

	public void setMasterId(String master_id) {
		this.master_id = master_id;
	}

	public String getMasterName() {
		return master_name;
	}

	public void setMasterName(String master_name) {
		this.master_name = master_name;
	}

	public String getCgName() {
		return cg_name;
	}

	public void setCgName(String cg_name) {
		this.cg_name = cg_name;
	}

	public String getSgName() {
		return sg_name;
	}

	public void setSgName(String sg_name) {
		this.sg_name = sg_name;
	}
	

	public String getSgSnapshotOf() {
		return sg_snapshot_of;
	}

	public void setSgSnapshotOf(String sg_snapshot_of) {
		this.sg_snapshot_of = sg_snapshot_of;
	}


	public String getLocked() {
		return locked;
	}
	
	/**
	 * A locked value of null gives false, since equalsIgnoreCase returns false for a null
	 * argument.
	 */
	public boolean isLocked() {
		return YES.equalsIgnoreCase(locked);
	}

	public void setLocked(String locked) {
		this.locked = locked;
	}

	public String getModified() {
		return modified;
	}
	
	public boolean isModified() {
		return YES.equalsIgnoreCase(modified);
	}

	public void setModified(String modified) {
		this.modified = modified;
	}

	public String getSnapshotTime() {
		return snapshot_time;
	}

	public void setSnapshotTime(String snapshot_time) {
		this.snapshot_time = snapshot_time;
	}

	public String getSnapshotTimeOnMaster() {
		return snapshot_time_on_master;
	}

	public void setSnapshotTimeOnMaster(String snapshot_time_on_master) {
		this.snapshot_time_on_master = snapshot_time_on_master;
	}
	

	public String getMsecMctime() {
		return msec_mctime;
	}

	public void setMsecMctime(String msec_mctime) {
		this.msec_mctime = msec_mctime;
	}

	public String getSnapshotSerial() {
		return snapshot_serial;
	}

	public void setSnapshotSerial(String snapshot_serial) {
		this.snapshot_serial = snapshot_serial;
	}

	public String getPool() {
		return pool;
	}

	public void setPool(String pool) {
		this.pool = pool;
	}

	public String getPoolName() {
		return pool_name;
	}

	public void setPoolName(String pool_name) {
		this.pool_name = pool_name;
	}

	public String getDeletePriority() {
		return delete_priority;
	}

	public void setDeletePriority(String delete_priority) {
		this.delete_priority = delete_priority;
	}

	public String getInternal() {
		return internal;
	}

	public void setInternal(String internal) {
		this.internal = internal;
	}

	public String getUsedCapacity() {
		return used_capacity;
	}

	public void setUsedCapacity(String used_capacity) {
		this.used_capacity = used_capacity;
	}

    public String getUsedCapacityMiB() {
        return used_capacity_MiB;
    }

    public long getUsedCapacityMiBAsLong() {
        final String METHOD = "getUsedCapacityMiBAsLong";
        // A null or non-numeric used_capacity_MiB gives -1 after logging.
        try {
            return Long.parseLong(used_capacity_MiB);
        } catch (NumberFormatException nfe) {
            CLog.exception(this, METHOD, nfe);
        }
        return -1L;
    }

    public void setUsedCapacityMiB(String used_capacity_MiB) {
        this.used_capacity_MiB = used_capacity_MiB;
    }

	public String getSnapshotOf() {
		return snapshot_of;
	}

	public void setSnapshotOf(String snapshot_of) {
		this.snapshot_of = snapshot_of;
	}
	
	public boolean isSnapshot()
	{
		// Both null and the empty string mean "not a snapshot"; any other text, even whitespace,
		// counts as one.
		if (snapshot_of == null)
		{
			return false;
		}
		return !"".equals(snapshot_of);
	}

	public String getSnapshotOfUid() {
		return snapshot_of_uid;
	}

	public void setSnapshotOfUid(String snapshot_of_uid) {
		this.snapshot_of_uid = snapshot_of_uid;
	}

	public String getLockedByPool() {
		return locked_by_pool;
	}

	/**
	 * Same rule as isLocked: only a case-insensitive "yes" gives true.
	 */
	public boolean isLockedByPool() {
		return YES.equalsIgnoreCase(locked_by_pool);
	}

	public void setLockedByPool(String locked_by_pool) {
		this.locked_by_pool = locked_by_pool;
	}

	public String getWwn() {
		return wwn;
	}

	public void setWwn(String wwn) {
		this.wwn = wwn;
	}

	public String getRemoteCopyUid() {
		return remote_copy_uid;
	}

	public void setRemoteCopyUid(String remote_copy_uid) {
		this.remote_copy_uid = remote_copy_uid;
	}

	public String getMirrored() {
		return mirrored;
	}

	public void setMirrored(String mirrored) {
		this.mirrored = mirrored;
	}

	public String getShortLivedIo() {
		return short_lived_io;
	}

	public void setShortLivedIo(String short_lived_io) {
		this.short_lived_io = short_lived_io;
	}
	
	@Override
	public String toString()
	{
		// Prints only id, name and the consistency group id and name; unset fields appear as
		// "null".
		StringBuilder sb = new StringBuilder()
		.append("XIVVolume: ")
		.append(id)
		.append(" name: ")
		.append(name)
		.append(" cg_id: ")
		.append(cg_id)
		.append(" cg_name: ")
		.append(cg_name)
		;
		return sb.toString();
	}
	

}
