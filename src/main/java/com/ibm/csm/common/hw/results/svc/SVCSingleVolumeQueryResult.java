/*
 * Carries at most one SVCVDisk as a command result: the disk constructor uses the fixed key
 * IWNH1000I with no inserts, while the message constructor leaves the disk null.
 */
package com.ibm.csm.common.hw.results.svc;

import com.ibm.csm.common.hw.base.svc.SVCVDisk;

public class SVCSingleVolumeQueryResult extends SVCVolumeQueryResult {
	
	private static final long serialVersionUID = 1L;
	
	private SVCVDisk vDisk = null;

	public SVCSingleVolumeQueryResult(String msgId, String[] inserts) {
		super(msgId,inserts);
	}
	
	public SVCSingleVolumeQueryResult(SVCVDisk vdisk) {
		super("IWNH1000I",new String[0]);
		setvDisk(vdisk);
	}	

	public SVCVDisk getvDisk() {
		return vDisk;
	}

	public void setvDisk(SVCVDisk vDisk) {
		this.vDisk = vDisk;
	}

}
