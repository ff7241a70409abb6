package com.ibm.csm.common.hw.base.svc;

import java.io.Serializable;

public class SVCVolumePopulation implements Serializable {
	private static final long serialVersionUID = 1L;
	
	public enum VolumePopulationType {
		THINCLONE, CLONE;
	}
	private int volumeID = -1;
	private String volumeName = null;
	private int volumeGroupID = -1;
	private String volumeGroupName = null;
	/**
	 * THINCLONE is the type that stays when the type string given to the constructor is null or
	 * unknown.
	 */
	private VolumePopulationType volumeType = VolumePopulationType.THINCLONE;
	private String startTime = null;
	private int sourceVolumeID = -1;
	private String sourceVolumeName = null;
	private String sourceSnapshot = null;
	private String estimatedCompletionTime = null;
	private int rate = -1;
	
	/**
	 * Create a SVCVolumePopulation object with given values.
	 *
	 * @param volumeID Id of replica vdisk
	 * @param volumeName Name of replica vdisk
	 * @param volumeGroupID Volume group id of replica volume
	 * @param volumeGroupName Volume Group name of replica volume
	 * @param volumeType Volume type e.g. thinclone or clone
	 * @param startTime The start time of the population operation
	 * @param sourceVolumeID Id of source vdisk
	 * @param sourceVolumeName Name of source vdisk
	 * @param sourceSnapshot Name of source snapshot
	 * @param estimatedCompletionTime Estimated completion time of the population operation
	 * @param rate Rate of population operation
	 */
	public SVCVolumePopulation(int volumeID, String volumeName, int volumeGroupID, String volumeGroupName, String volumeType, String startTime,
	                                                    int sourceVolumeID, String sourceVolumeName, String sourceSnapshot, String estimatedCompletionTime, int rate  )
	{
	   
		setVolumeID(volumeID);
	    setVolumeName(volumeName);
	    setVolumeGroupID(volumeGroupID);
	    setVolumeGroupName(volumeGroupName);
	    setVolumeType(volumeType);
	    setStartTime(startTime);
	    setSourceVolumeID(sourceVolumeID);
	    setSourceVolumeName(sourceVolumeName);
	    setSourceSnapshot(sourceSnapshot);
	    setEstimatedCompletionTime(estimatedCompletionTime);
	    setRate(rate);
	}
	
	/**
	 * Provide the equals method for comparisons
	 * @param o Object to compare
	 * @return true if the other object is a SVCVolumePopulation with the same volume id
	 */
	public boolean equals(Object o) 
	{
		boolean result = false;
		if (o == null) {
		    return false;
		}
		if (o instanceof SVCVolumePopulation) {
			SVCVolumePopulation that = (SVCVolumePopulation) o;
			// Equality uses only the volume id, and hashCode hashes only the volume id as well.
			// Equal populations whose other fields differ therefore give the same hash.
			if (this.getVolumeID() == that.getVolumeID()) {
				result = true;
			}
		}
		return result;
	}
	
	public int hashCode() 
	{
		return getVolumeID();     
	}

	
	
	//---------------------------------------
	// PUBLIC INTERFACE
	//---------------------------------------
	/**
	 * Create a string representation of this SVCVolumePopulation object.
	 * The string representation is the format SVCVolumePopulation {name=value, [name=value...] }.
	 *
	 * @return a description of this SVCVolumePopulation object
	 */
	public String toString()
	{
		StringBuffer text = new StringBuffer("SVCVolumePopulation {");
		text.append("volume_id=").append(getVolumeID()).append(", ");
		text.append("volume_name=").append(getVolumeName()).append(", ");
		text.append("volume_group_id=").append(getVolumeGroupID()).append(", ");
		text.append("volume_group_name=").append(getVolumeGroupName()).append(", ");
		text.append("volume_type=").append(getVolumeType()).append(", ");
		text.append("start_time=").append(getStartTime()).append(", ");
		text.append("source_volume_id=").append(getSourceVolumeID()).append(", ");
		text.append("source_volume_name=").append(getSourceVolumeName()).append(", ");
		text.append("source_snapshot=").append(getSourceSnapshot()).append(", ");
		text.append("estimated_completion_time=").append(getEstimatedCompletionTime()).append(", ");
		text.append("rate=").append(getRate()).append(" }");
		return text.toString();
	}
	
	/* Getters */
	public int getVolumeID() {
		return volumeID;
	}
	public String getVolumeName() {
		return volumeName;
	}
	public int getVolumeGroupID() {
		return volumeGroupID;
	}
	public String getVolumeGroupName() {
		return volumeGroupName;
	}
	public VolumePopulationType getVolumeType() {
		return volumeType;
	}
	public String getStartTime() {
		return startTime;
	}
	public int getSourceVolumeID() {
		return sourceVolumeID;
	}
	public String getSourceVolumeName() {
		return sourceVolumeName;
	}
	public String getSourceSnapshot() {
		return sourceSnapshot;
	}
	public String getEstimatedCompletionTime() {
		return estimatedCompletionTime;
	}
	public int getRate() {
		return rate;
	}
	
	/* Setters */
	private void setVolumeID(int volumeID) {
		this.volumeID = volumeID;
	}
	private void setVolumeName(String volumeName) {
		this.volumeName = volumeName;
	}
	private void setVolumeGroupID(int volumeGroupID) {
		this.volumeGroupID = volumeGroupID;
	}
	private void setVolumeGroupName(String volumeGroupName) {
		this.volumeGroupName = volumeGroupName;
	}
	private void setVolumeType(VolumePopulationType volumeType) {
		this.volumeType = volumeType;
	}
	// unknown or missing type names keep the current type
	private void setVolumeType(String volumeType) {
		try {
			// Matching ignores case, so "clone" and "Clone" both map to CLONE. A null string makes
			// toUpperCase throw, and that exception is caught too.
			setVolumeType(VolumePopulationType.valueOf(volumeType.toUpperCase()));
		} catch(Exception e) {}
	}
	private void setStartTime(String startTime) {
		this.startTime = startTime;
	}
	private void setSourceVolumeID(int sourceVolumeID) {
		this.sourceVolumeID = sourceVolumeID;
	}
	private void setSourceVolumeName(String sourceVolumeName) {
		this.sourceVolumeName = sourceVolumeName;
	}
	private void setSourceSnapshot(String sourceSnapshot) {
		this.sourceSnapshot = sourceSnapshot;
	}
	private void setEstimatedCompletionTime(String estimatedCompletionTime) {
		this.estimatedCompletionTime = estimatedCompletionTime;
	}
	private void setRate(int rate) {
		this.rate = rate;
	}
}
