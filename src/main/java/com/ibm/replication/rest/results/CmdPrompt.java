/*
 * Converts into a library CmdPrompt from the message, inserts, timestamp and type. The defaults
 * are type -1, an empty message, the time the object was created and no inserts.
 */
package com.ibm.replication.rest.results;

import com.ibm.replication.rest.transforms.Mock;

import java.util.Date;

public class CmdPrompt implements Mock<com.ibm.csm.common.results.CmdPrompt>{

	private int type = -1;
	private String msg = "";
	private Date timestamp = new Date();
	private String[] inserts = new String[0];
	
	
	@Override
	public com.ibm.csm.common.results.CmdPrompt mock2real() {
		return new com.ibm.csm.common.results.CmdPrompt(msg, inserts, timestamp, type);
	}

}
