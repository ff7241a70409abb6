/*
 * Holds a session overview as deserialized from REST and converts it to the common query
 * SessionOverview. mock2real resolves the copy rules by short name, turns the status text into its
 * numeric code, converts the sites and available commands, and then copies any message key,
 * inserts and timestamp onto the result. Array fields default to empty, so a result without them
 * still converts.
 */
package com.ibm.replication.rest.results;

import com.ibm.replication.rest.transforms.Mock;
import com.ibm.replication.rest.transforms.MockUtils;
import com.ibm.replication.rest.transforms.TCopyRules;

/**
 * The overview of a session (the keys of query.SessionOverview.buildJSONMap).
 */
public class SessionOverview extends Result implements Mock<com.ibm.csm.common.results.query.SessionOverview> {

	protected String name;
	protected String state;
	protected String status;
	protected String description;
	protected String productionhost;
	protected String productionhostwithmode;
	protected String rulesname;
	protected String rulesshortname;
	protected String rulestype;
	protected String hyperswapstatus;
	protected String group;
	protected boolean recoverable;
	protected boolean copying;
	protected boolean haserror;
	protected boolean transitioning;
	protected int numcopysets;
	protected int numvolumespercopyset;
	/**
	 * Empty until given: an error result carries no session details.
	 */
	protected String[] hwtypes = new String[0];
	protected String[] disconnectedboxes = new String[0];
	protected AvailableCmds availablecmds;
	protected SessionSite[] sites = new SessionSite[0];

	protected com.ibm.csm.common.results.query.SessionSite[] realSites() {
		// Each site is converted in order; sizing the array from sites means an empty input gives
		// an empty array.
		return MockUtils.mock2realArray(sites).toArray(new com.ibm.csm.common.results.query.SessionSite[sites.length]);
	}

	protected com.ibm.csm.common.results.query.AvailableCmds realAvailableCmds() {
		// Without available commands the result gets a default-constructed AvailableCmds, never
		// null.
		return availablecmds == null ? new com.ibm.csm.common.results.query.AvailableCmds() : availablecmds.mock2real();
	}

	@Override
	public com.ibm.csm.common.results.query.SessionOverview mock2real() {
		// Argument order must match the common SessionOverview constructor; practice state goes in
		// as PRACTICE_NA and the last argument as null.
		com.ibm.csm.common.results.query.SessionOverview real = new com.ibm.csm.common.results.query.SessionOverview(name,
				TCopyRules.get(rulesshortname), state, com.ibm.csm.common.results.query.SessionOverview.convertStatusToInt(status),
				description, recoverable, copying, haserror, numcopysets, hwtypes, productionhost,
				com.ibm.csm.common.results.query.SessionOverview.PRACTICE_NA, group, disconnectedboxes, realSites(),
				productionhostwithmode, transitioning, realAvailableCmds(), hyperswapstatus, null);
		copyResult(real);
		return real;
	}

	/**
	 * Carries the message key, inserts and date of this result, where the server sent one, over to
	 * the real one.
	 */
	protected void copyResult(com.ibm.csm.common.results.CmdResult real) {
		// Without a message ID the real result keeps its own key, inserts and date; otherwise all
		// three are copied together.
		if (getMessageID() == null) {
			return;
		}
		real.setMsgKey(getMessageID());
		real.setInserts(getInserts());
		real.setBaseDate(getTimestamp());
	}

	public String toString() {
		return "SessionOverview: " + name + " " + rulesshortname + " " + state + " " + status + " " + super.toString();
	}
}
