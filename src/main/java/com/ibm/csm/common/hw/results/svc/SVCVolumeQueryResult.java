package com.ibm.csm.common.hw.results.svc;

import com.ibm.csm.common.hw.results.CommandResult;

/**
 * This object is returned for 0-N shell commands run on an SVC storage device.
 * 
 */
public class SVCVolumeQueryResult extends CommandResult {
	private static final long serialVersionUID = 1L;

	public SVCVolumeQueryResult(String msgId, String[] inserts) {
		super(msgId, inserts);
	}

	/**
	 * Convenience form with no inserts, passing an empty array rather than null.
	 */
	public SVCVolumeQueryResult(String msgId) {
		super(msgId, new String[0]);
	}
}
