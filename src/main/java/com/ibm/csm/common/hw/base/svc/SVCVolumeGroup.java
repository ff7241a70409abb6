/*
 * Holds one volume group's attributes, filled by one of two constructors: one for a group
 * populated from a source volume group and snapshot, such as a clone or thinclone, the other for a
 * group's safeguarded backup status and policy. Fields the chosen constructor does not set keep
 * their defaults (null or 0), and the completion time is set only through its setter. Equality
 * pairs the id with a case-insensitive name, while the hash uses the id alone, so equal groups
 * always hash alike.
 */
package com.ibm.csm.common.hw.base.svc;

import java.io.Serializable;

public class SVCVolumeGroup implements Serializable {
	private static final long serialVersionUID = 1L;
	
	/**
	 * Default for the id field; both constructors overwrite it with the id they are given.
	 */
	public static int NO_POLICY_DEFINED = -1;
	/**
	 * Expected values for the type field, though setType stores any string it receives.
	 */
	public static final String TYPE_CLONE = "clone";
	public static final String TYPE_THINCLONE = "thinclone";
	private int id = NO_POLICY_DEFINED;
	private String name;
    private int volumeCount;
    private String backupStatus;
    private long lastBackupTime;
    private int safeguardedPolicyID;
    private String safeguardedPolicyName;
    private String startAtTime = null;
    
    private String type = null;
    private int srcVolumeGroupId;
    private String srcVolumeGroupName;
    private String srcSnapshot;
    private String populationTime;
    private String completionTime;
	
	/**
	 * Builds a group populated from a source group; the backup, volume count and policy fields
	 * stay at 0 or null, and the time argument is stored as the population time.
	 */
	public SVCVolumeGroup(int id, String name, String type, int srvVolumeGroupId, String srcVolumeGroupName, String srcSnapshot, String time)
	{
		setID(id);
	    setName(name);
	    setType(type);
	    setSrcVolumeGroupId(srvVolumeGroupId);
	    setSrcVolumeGroupName(srcVolumeGroupName);
	    setSrcSnapshot(srcSnapshot);
	    setPopTime(time);	
	}
    
	/**
	 * Builds a group carrying safeguarded backup details; type, source group, snapshot and
	 * population time stay null or 0, and the private setters keep the backup and policy values
	 * fixed after construction.
	 */
	public SVCVolumeGroup(int id, String name, int volumeCount, String backupStatus, long backupTime, 
            int safeguardedPolicyID, String safeguardedPolicyName, String startAtTime)
    {
        setID(id);
        setName(name);
        setVolumeCount(volumeCount);
        setBackupStatus(backupStatus);
        setLastBackupTime(backupTime);
        setSafeguardedPolicyID(safeguardedPolicyID);
        setSafeguardedPolicyName(safeguardedPolicyName);
        setStartAtTime(startAtTime);
    }
	
    // ID
    public int getID()
    {
    	return id;
    }
    public void setID(int id)
    {
    	this.id = id;
    }    
    
    // NAME
    public String getName()
    {
    	return name;
    }
    public void setName(String name)
    {
    	this.name = name;
    }
    
    // VOLUME COUNT
    public int getVolumeCount() {
        return volumeCount;
    }
    public void setVolumeCount(int volumeCount) {
        this.volumeCount = volumeCount;
    }
    
    // EQUALS
    public int hashCode() 
	{
    	// Hashes the id's decimal text, so only the id decides the hash: id 7 hashes the text "7"
    	// whatever the name, and groups that are equal share an id and thus a hash.
    	return Integer.toString(getID()).hashCode();     
    }    
    public boolean equals(Object o) 
	{
        if (!(o instanceof SVCVolumeGroup)) {
            return false;
        }
        SVCVolumeGroup that = (SVCVolumeGroup) o;
        // Names compare ignoring case, so "VG1" and "vg1" with the same id are equal, while two
        // names under one id are not, which still agrees with the id-only hash.
        return (this.getID() == that.getID() && this.getName().equalsIgnoreCase(that.getName()));
    }

    // BACKUP STATUS
    private void setBackupStatus(String backupStatus) {
        this.backupStatus = backupStatus;
    }
    // BACKUP TIME
    private void setLastBackupTime(long lastBackupTime) {
        this.lastBackupTime = lastBackupTime;
    }
    // SAFEGUARDED POLICY ID
    private void setSafeguardedPolicyID(int safeguardedPolicyID) {
        this.safeguardedPolicyID = safeguardedPolicyID;
    }
    private void setSafeguardedPolicyName(String safeguardedPolicyName) {
        this.safeguardedPolicyName = safeguardedPolicyName;
    }
    public String getBackupStatus() {
        return backupStatus;
    }
    public long getLastBackupTime() {
        return lastBackupTime;
    }
    public int getSafeguardedPolicyID() {
        return safeguardedPolicyID;
    }
    public String getSafeguardedPolicyName() {
        return safeguardedPolicyName;
    }
    
    /**
     * Returns the main aspects of the SVCVolumeGroup instance as a String
     * @return descriptive String
     */
    public String toString() {
        // Lists only the backup-side fields, so the type, source group, snapshot and time fields
        // of a populated group do not appear.
        StringBuilder strBuilder = new StringBuilder();
        strBuilder.append("volGroupID: ").append(getID());
        strBuilder.append(" volGroupName: ").append(getName());
        strBuilder.append(" volCount: ").append(getVolumeCount());
        strBuilder.append(" backupStatus: ").append(getBackupStatus());
        strBuilder.append(" lastBackupTime: ").append(getLastBackupTime());
        strBuilder.append(" sgcPolicyID: ").append(getSafeguardedPolicyID());
        strBuilder.append(" sgcPolicyName: ").append(getSafeguardedPolicyName());
        
        return (strBuilder.toString());
    }

    private void setStartAtTime(String startAtTime) {
        this.startAtTime = startAtTime;
    }
    public String getStartAtTime() {
        return startAtTime;
    }

    public String getType() {
    	return type;
    }

    public void setType(String type) {
	this.type = type;
    }   
    
    public int getSrcVolumeGroupId() {
	return srcVolumeGroupId;
    }
    public void setSrcVolumeGroupId(int srcVolumeGroupId) {
	this.srcVolumeGroupId = srcVolumeGroupId;
    }    
    
    public String getSrcVolumeGroupName() {
	return srcVolumeGroupName;
    }
    public void setSrcVolumeGroupName(String srcVolumeGroupName) {
	this.srcVolumeGroupName = srcVolumeGroupName;
    }   
    
    public String getSrcSnapshot() {
	return srcSnapshot;
    }
    public void setSrcSnapshot(String srcSnapshot) {
	this.srcSnapshot = srcSnapshot;
    }   
    
    public String getPopTime() {
	return populationTime;
    }
    /**
     * The clone-group constructor passes its time argument here.
     */
    public void setPopTime(String time) {
	this.populationTime = time;
    }   
    
    
    public String getCompletionTime() {
		return completionTime;
	}

	/**
	 * No constructor calls this, so the completion time stays null until it is set here.
	 */
	public void setCompletionTime(String completionTime) {
		this.completionTime = completionTime;
	}


}
