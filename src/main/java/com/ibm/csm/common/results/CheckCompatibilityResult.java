/*
 * Result of a compatibility check that carries the server's version string, API version number and
 * build level alongside the message. These values can be set only through the five-argument
 * constructor, which passes them to private setters. buildJSONMap reports all three.
 */
package com.ibm.csm.common.results;

import java.util.Map;

public final class CheckCompatibilityResult extends RMCmdResult {
	private static final long serialVersionUID = 17168131981100471L;
	private String serverVersion;
	/**
	 * Stays -1 unless the five-argument constructor supplies a value.
	 */
	private int server_api_version = -1;
	private String buildLevel = null;

	public CheckCompatibilityResult() {
		super();
	}
	
	public CheckCompatibilityResult(String msgKey, String[] inserts) {
		super(msgKey, inserts);
	}

	public CheckCompatibilityResult(String msgKey, String[] inserts, String exampleServerVersion, int exampleServerApiVersion, String exampleBuildLevel) {
		super(msgKey, inserts);
		setServer_version(exampleServerVersion);
		setServer_api_version(exampleServerApiVersion);
		setBuildLevel(exampleBuildLevel);
	}

	private void setServer_version(String serverVersion) {
		this.serverVersion = serverVersion;
	}
	
	private void setServer_api_version(int server_api_version) {
		this.server_api_version = server_api_version;
	}
	
	private void setBuildLevel(String exampleBuildLevel) {
		this.buildLevel = exampleBuildLevel;
	}
	
	public String getServerVersion() {
		return this.serverVersion;
	}
	
	public String getBuildLevel() {
		return this.buildLevel;
	}
	
	public int getServer_api_version() {
		return this.server_api_version;
	}
	
	public Map<String, Object> buildJSONMap() {
		Map<String, Object> map = super.buildJSONMap();

		// All three keys are always written, so a result built with another constructor yields
		// null version and build level and serverapiversion -1.
		map.put("buildlevel", this.buildLevel);
		map.put("serverversion", this.serverVersion);
		map.put("serverapiversion", new Integer(this.server_api_version));
		
		return map;
	}

}
