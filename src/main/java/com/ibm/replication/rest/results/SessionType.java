package com.ibm.replication.rest.results;

/**
 * A session type the server offers, named by its copy rules.
 */
public class SessionType {

	private String shortname;
	private String name;
	private String description;

	/**
	 * @return the copy rules short name, as TCopyRules knows it (for example "MM")
	 */
	public String getShortName() {
		return shortname;
	}

	public String toString() {
		// For logs; a missing field prints as "null".
		return shortname + " " + name + " " + description;
	}
}
