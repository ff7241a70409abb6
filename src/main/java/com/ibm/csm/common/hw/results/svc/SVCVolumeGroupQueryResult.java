/*
 * Holds a list of SVCVolumeGroup objects as a command result; it starts empty, and the private
 * setter is reachable only from the list constructor.
 */
package com.ibm.csm.common.hw.results.svc;

import com.ibm.csm.common.hw.base.svc.SVCVolumeGroup;

import java.util.ArrayList;

public class SVCVolumeGroupQueryResult extends SVCVolumeQueryResult {
	private static final long serialVersionUID = 1L;
	
	private ArrayList<SVCVolumeGroup> volumeGroups = new ArrayList<SVCVolumeGroup>();
	
	public SVCVolumeGroupQueryResult(String msgId, String[] inserts) {
		super(msgId,inserts);
	}
	
	public SVCVolumeGroupQueryResult() {
		super("IWNH1000I", new String[0]);
	}
	
	/**
	 * Stores the argument as is, so the result shares the caller's list, and a null argument
	 * leaves getVolumeGroups returning null instead of an empty list.
	 */
	public SVCVolumeGroupQueryResult(ArrayList<SVCVolumeGroup> volumeGroups) {
		super("IWNH1000I", new String[0]);
		setVolumeGroups(volumeGroups);
	}	

	public ArrayList<SVCVolumeGroup> getVolumeGroups() {
		return volumeGroups;
	}

	private void setVolumeGroups(ArrayList<SVCVolumeGroup> volumeGroups) {
		this.volumeGroups = volumeGroups;
	}

}
