/*
 * Builds a CheckCompatibilityResult from the message, server version, API version and build level,
 * always passing an empty string array second.
 */
package com.ibm.replication.rest.results;

import com.ibm.csm.common.results.CheckCompatibilityResult;

public class CompatibilityResult {
	
	private String msg;
	private String buildlevel;
	private String serverversion;
	private int serverapiversion;

	
	public CheckCompatibilityResult mock2real(){
		return new CheckCompatibilityResult(msg, new String[0], serverversion, serverapiversion, buildlevel);
	}

}
