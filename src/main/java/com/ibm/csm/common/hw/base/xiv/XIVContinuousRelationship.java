/*
 * Holds the mirror-specific state of a copy relationship between two volume identifications, on
 * top of the primary, secondary and optional state string kept by the superclass. Each field
 * starts at a neutral value (Unknown, false, empty or -1) and changes only through its setter. The
 * mirror error is not stored here but read through the attached mirror, if one is set.
 */
package com.ibm.csm.common.hw.base.xiv;

import com.ibm.csm.common.hw.base.ContinuousRelationship;

/**
 * A continuous copy relationship between two XIV volumes.
 */
public class XIVContinuousRelationship extends ContinuousRelationship<XIVVolumeIdentification, XIVVolumeIdentification> {

	private static final long serialVersionUID = 1L;

	/**
	 * Integer codes for the relationship states. Nothing in this class reads them, and the state
	 * passed to the constructor is a String.
	 */
	public static final int STATE_INITIALIZING = 1;
	public static final int STATE_SYNCHRONIZED = 2;
	public static final int STATE_UNSYNCHRONIZED = 3;
	public static final int STATE_CONSISTENT = 4;
	public static final int STATE_INCONSISTENT = 5;
	public static final int STATE_RPO_OK = 6;
	public static final int STATE_RPO_LAGGING = 7;
	public static final int STATE_CHANGE_TRACKING = 8; 
	
	/**
	 * Integer codes for synchronous and asynchronous mirroring, kept beside the state codes for
	 * callers.
	 */
	public static final int TYPE_SYNC_MIRROR = 1;
	public static final int TYPE_ASYNC_MIRROR = 2;
	
	/**
	 * Stays null until setMirror is called, and getMirrorError handles that case.
	 */
	private XIVMirror mirror;
	/**
	 * Designations and roles default to Unknown, so their getters never return null unless a
	 * setter is given null.
	 */
	private XIVDesignation sourceDesignation = XIVDesignation.Unknown;
	private XIVMirrorRole sourceRole = XIVMirrorRole.Unknown;
	private XIVDesignation targetDesignation = XIVDesignation.Unknown;
	private XIVMirrorRole targetRole = XIVMirrorRole.Unknown;
	private boolean isActive = false;
	private boolean isOperational = false;
	private boolean isConnected = false;
	private String scheduleName = ""; //$NON-NLS-1$
	/**
	 * Both RPO values stay -1 until their setters run, so -1 marks a value that was never set.
	 */
	private int rpo = -1;
	private int remoteRPO = -1;
	
	public XIVContinuousRelationship (XIVVolumeIdentification primaryID, XIVVolumeIdentification secondaryID, String state) {
		super(primaryID, secondaryID, state);
	}
	
	public XIVContinuousRelationship (XIVVolumeIdentification primaryID, XIVVolumeIdentification secondaryID) {
		super(primaryID, secondaryID);
	}
	
	public void setSourceDesignation(XIVDesignation xIVDesignation) {
		this.sourceDesignation = xIVDesignation;
	}
	
	public XIVDesignation getSourceDesignation() {
		return sourceDesignation;
	}
	
	public void setSourceRole(XIVMirrorRole xIVRole) {
		this.sourceRole = xIVRole;
	}
	
	public XIVMirrorRole getSourceRole() {
		return sourceRole;
	}
	
	public void setTargetDesignation(XIVDesignation xIVDesignation) {
		this.targetDesignation = xIVDesignation;
	}
	
	public XIVDesignation getTargetDesignation() {
		return targetDesignation;
	}
	
	public void setTargetRole(XIVMirrorRole xIVRole) {
		this.targetRole = xIVRole;
	}
	
	public XIVMirrorRole getTargetRole() {
		return targetRole;
	}
	
	public String getScheduleName() {
		return scheduleName;
	}
	
	public void setScheduleName(String scheduleName) {
		this.scheduleName = scheduleName;
	}
	
	public int getRPO() {
		return rpo;
	}
	
	public void setRPO(int rpo) {
		this.rpo = rpo;
	}
	
	public int getRemoteRPO() {
		return remoteRPO;
	}
		
	public void setRemoteRPO(int remoteRPO) {
		this.remoteRPO = remoteRPO;
	}
	
	/**
	 * With no mirror attached this returns Unknown instead of failing; otherwise it passes on the
	 * mirror's own error.
	 */
	public XIVMirrorError getMirrorError () {
		if (mirror == null) {
			return XIVMirrorError.Unknown;
		}
		return mirror.getMirrorError();
	}

	public boolean isActive() {
		return isActive;
	}

	public void setActive(boolean active) {
		isActive = active;
	}

	public boolean isOperational() {
		return isOperational;
	}

	public void setOperational(boolean operational) {
		isOperational = operational;
	}

	public boolean isConnected() {
		return isConnected;
	}

	public void setConnected(boolean connected) {
		isConnected = connected;
	}

	public void setMirror(XIVMirror con) {
		this.mirror = con;
	}

	public XIVMirror getMirror() {
		return mirror;
	}
	
}
