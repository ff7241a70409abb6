/*
 * Holds a list of SVCVolumePopulation objects as a command result; it starts empty unless the list
 * constructor supplies one through the private setter.
 */
package com.ibm.csm.common.hw.results.svc;

import com.ibm.csm.common.hw.base.svc.SVCVolumePopulation;

import java.util.ArrayList;

public class SVCVolumePopulationQueryResult extends SVCVolumeQueryResult {

	private static final long serialVersionUID = 1L;
	
	private ArrayList<SVCVolumePopulation> volumes = new ArrayList<SVCVolumePopulation>();

	public SVCVolumePopulationQueryResult(String msgId, String[] inserts) {
		super(msgId,inserts);
	}
	
	public SVCVolumePopulationQueryResult() {
		super("IWNH1000I",new String[0]);
	}
	
	/**
	 * The caller's list becomes this result's list without copying, so edits made afterwards are
	 * visible through getVolumes, and null replaces the empty default.
	 */
	public SVCVolumePopulationQueryResult(ArrayList<SVCVolumePopulation> volumes) {
		super("IWNH1000I",new String[0]);
		setVolumes(volumes);
	}	

	public ArrayList<SVCVolumePopulation> getVolumes() {
		return volumes;
	}

	private void setVolumes(ArrayList<SVCVolumePopulation> volumes) {
		this.volumes = volumes;
	}
	
	
}
