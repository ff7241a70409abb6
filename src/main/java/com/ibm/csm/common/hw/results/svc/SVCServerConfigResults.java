/*
 * Holds SVCServerConfig arrays in the ServerConfigResults base, optionally with a message key and
 * inserts; constructors that take an array replace null with an empty one, and
 * getSpecificServerConfig reads the array back as the SVC type.
 */
package com.ibm.csm.common.hw.results.svc;

import com.ibm.csm.common.hw.base.ServerConfig;
import com.ibm.csm.common.hw.base.svc.SVCServerConfig;
import com.ibm.csm.common.hw.results.ServerConfigResults;

public class SVCServerConfigResults extends ServerConfigResults {
	private static final long serialVersionUID = 167462457578460001L;
	
	public SVCServerConfigResults() {
		super();
	}

	public SVCServerConfigResults(SVCServerConfig[] serverConfig) {
		super(checkServerConfig(serverConfig));
	}

	public SVCServerConfigResults(String msgKey, String[] inserts) {
		super(msgKey, inserts);
	}

	public SVCServerConfigResults(SVCServerConfig[] serverConfig, String msgKey, String[] inserts) {
		super(checkServerConfig(serverConfig), msgKey, inserts);
	}

	/**
	 * Maps null to a zero-length array, so constructors that take an array never pass null upward.
	 */
	private final static SVCServerConfig[] checkServerConfig(SVCServerConfig[] serverConfig) {
		if(serverConfig == null) {
			return new SVCServerConfig[0];
		} else {
			return serverConfig;
		}
	}

	public SVCServerConfig[] getSpecificServerConfig() {
		ServerConfig[] serverConf = getServerConfig();
		if(serverConf == null) {
			return new SVCServerConfig[0];
		} else {
			// The cast needs the stored array's runtime type to be SVCServerConfig[]; an array
			// created as plain ServerConfig[] throws ClassCastException here.
			return (SVCServerConfig[])serverConf;
		}
	}
}
