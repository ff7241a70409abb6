/*
 * Holds a list of SVCSnapshotVolume objects as a command result; the message and no-argument
 * constructors start it empty, and only the list constructor can replace it.
 */
package com.ibm.csm.common.hw.results.svc;

import com.ibm.csm.common.hw.base.svc.SVCSnapshotVolume;

import java.util.ArrayList;

public class SVCSnapshotVolumeQueryResult extends SVCVolumeQueryResult {


	private static final long serialVersionUID = 1L;
	
	private ArrayList<SVCSnapshotVolume> volumes = new ArrayList<SVCSnapshotVolume>();

	public SVCSnapshotVolumeQueryResult(String msgId, String[] inserts) {
		super(msgId,inserts);
	}
	
	public SVCSnapshotVolumeQueryResult() {
		super("IWNH1000I",new String[0]);
	}
	
	/**
	 * The given list is stored by reference, not copied; passing null replaces the empty default,
	 * so getVolumes then returns null.
	 */
	public SVCSnapshotVolumeQueryResult(ArrayList<SVCSnapshotVolume> volumes) {
		super("IWNH1000I",new String[0]);
		setVolumes(volumes);
	}	

	public ArrayList<SVCSnapshotVolume> getVolumes() {
		return volumes;
	}

	private void setVolumes(ArrayList<SVCSnapshotVolume> volumes) {
		this.volumes = volumes;
	}
	
	
}
