/*
 * Holds a list of SVCSnapshot objects as a command result; the setter is private, so the list can
 * only be supplied through a constructor.
 */
package com.ibm.csm.common.hw.results.svc;

import com.ibm.csm.common.hw.base.svc.SVCSnapshot;

import java.util.ArrayList;

public class SVCSnapshotResult extends SVCVolumeQueryResult {

	private static final long serialVersionUID = 1L;
	
	private ArrayList<SVCSnapshot> snapshots = new ArrayList<SVCSnapshot>();

	public SVCSnapshotResult(String msgId, String[] inserts) {
		super(msgId,inserts);
	}
	
	public SVCSnapshotResult() {
		super("IWNH1000I",new String[0]);
	}
	
	/**
	 * Keeps the caller's list itself rather than a copy, so later changes to it show through
	 * getSnapshots, and a null argument makes getSnapshots return null.
	 */
	public SVCSnapshotResult(ArrayList<SVCSnapshot> snapshots) {
		super("IWNH1000I",new String[0]);
		setSnapshots(snapshots);
	}	

	public ArrayList<SVCSnapshot> getSnapshots() {
		return snapshots;
	}

	private void setSnapshots(ArrayList<SVCSnapshot> snapshots) {
		this.snapshots = snapshots;
	}
	
	
}
