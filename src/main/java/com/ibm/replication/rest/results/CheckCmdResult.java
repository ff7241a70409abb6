package com.ibm.replication.rest.results;

import com.ibm.replication.rest.transforms.Mock;
import com.ibm.replication.rest.transforms.MockUtils;

import java.util.ArrayList;

public class CheckCmdResult extends Result implements Mock<com.ibm.csm.common.results.CheckCmdResult>{
	
	private SessionInfo sessioninfo;
	private CmdPrompt[] cmdprompts;
	
	@Override
	public com.ibm.csm.common.results.CheckCmdResult mock2real() {
		com.ibm.csm.common.results.CheckCmdResult result = new com.ibm.csm.common.results.CheckCmdResult(getMessageID(), getInserts(), getTimestamp());
		// The session info is optional; without it the real result gets no session info set.
		if (sessioninfo != null) {
			result.setSessionInfo(sessioninfo.mock2real());
		}
		// The prompts array goes through MockUtils and is then copied into a typed array for the
		// setter. The server leaves the key out when there are no prompts.
		if (cmdprompts != null) {
			ArrayList<com.ibm.csm.common.results.CmdPrompt> p = MockUtils.mock2realArray(cmdprompts);
			result.setCmdPrompts(p.toArray(new com.ibm.csm.common.results.CmdPrompt[p.size()]));
		}
		return result;
	}

}
