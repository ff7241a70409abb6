package com.ibm.replication.rest.results;

import com.ibm.replication.rest.transforms.Mock;

/**
 * A site of a session and the locations set for it.
 */
public class SessionSite implements Mock<com.ibm.csm.common.results.query.SessionSite> {

	private String name;
	private String[] locations;

	@Override
	public com.ibm.csm.common.results.query.SessionSite mock2real() {
		// A null locations array becomes empty in the query SessionSite constructor.
		return new com.ibm.csm.common.results.query.SessionSite(name, locations);
	}
}
