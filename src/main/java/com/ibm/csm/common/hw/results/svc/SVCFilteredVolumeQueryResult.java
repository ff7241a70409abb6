/*
 * Extends the volume query result with two separate views of SVCVDisk objects: a list and a map
 * keyed by Integer ID. Each constructor fills at most one of the two views, and nothing keeps them
 * in step. A result built from a list therefore has a null map, and one built from a map has a
 * null list.
 */
package com.ibm.csm.common.hw.results.svc;

import com.ibm.csm.common.hw.base.svc.SVCVDisk;

import java.util.ArrayList;
import java.util.HashMap;

public class SVCFilteredVolumeQueryResult extends SVCVolumeQueryResult {
	private static final long serialVersionUID = 1L;
	private ArrayList<SVCVDisk> vDisks = null;
	/**
	 * Getter and setter pass this same map instance in and out, so later changes to the caller's
	 * map are seen here.
	 */
	private java.util.HashMap<java.lang.Integer,com.ibm.csm.common.hw.base.svc.SVCVDisk> volumeMapByID = null;
	
	public SVCFilteredVolumeQueryResult(String msgId, String[] inserts) {
		super(msgId, inserts);
	}


	public SVCFilteredVolumeQueryResult() {
			super("IWNH1000I", new String [0]);
	}

	public SVCFilteredVolumeQueryResult(ArrayList<SVCVDisk>vdisks) {
			super("IWNH1000I", new String [0]);
			this.setvDisks(vdisks);
	}
	
	public SVCFilteredVolumeQueryResult(HashMap<Integer,SVCVDisk> map){
		super("IWNH1000I", new String [0]);
		this.setVolumeMap(map);
	}


	public ArrayList<SVCVDisk> getVDisks() {
		return vDisks;
	}


	public void setvDisks(ArrayList<SVCVDisk> vDisks) {
		this.vDisks = vDisks;
	}


	public java.util.HashMap<java.lang.Integer,com.ibm.csm.common.hw.base.svc.SVCVDisk> getVolumeMapByID() {
		return volumeMapByID;
	}


	public void setVolumeMap(java.util.HashMap<java.lang.Integer,com.ibm.csm.common.hw.base.svc.SVCVDisk>volumeMap) {
		this.volumeMapByID = volumeMap;
	}
}
