/*
 * Turns a session-details REST result into the common query SessionInfo, adding the sequence list
 * and the numeric session type to what the overview conversion passes.
 */
package com.ibm.replication.rest.results;

import com.ibm.replication.rest.transforms.MockUtils;
import com.ibm.replication.rest.transforms.TCopyRules;

import java.util.ArrayList;

/**
 * The details of a session (the keys of query.SessionInfo.buildJSONMap).
 */
public class SessionInfo extends SessionOverview {

	private SequenceInfo[] sequences = new SequenceInfo[0];
	private int type;

	@Override
	public com.ibm.csm.common.results.query.SessionInfo mock2real() {
		// Each sequence is converted through its own mock2real and copied into an exactly sized
		// array; practice state is passed as PRACTICE_NA, and message data is copied afterwards by
		// copyResult.
		ArrayList<com.ibm.csm.common.results.query.SequenceInfo> seqs = MockUtils.mock2realArray(sequences);
		com.ibm.csm.common.results.query.SessionInfo real = new com.ibm.csm.common.results.query.SessionInfo(name,
				TCopyRules.get(rulesshortname), state, com.ibm.csm.common.results.query.SessionOverview.convertStatusToInt(status),
				description, recoverable, copying, haserror, numcopysets,
				seqs.toArray(new com.ibm.csm.common.results.query.SequenceInfo[seqs.size()]), hwtypes, productionhost,
				com.ibm.csm.common.results.query.SessionOverview.PRACTICE_NA, group, disconnectedboxes, realSites(), type,
				productionhostwithmode, transitioning, realAvailableCmds(), hyperswapstatus, null);
		copyResult(real);
		return real;
	}
}
