/*
 * Command result that can carry a CCWBuffer alongside the message key and inserts inherited from
 * CommandResult.
 */
package com.ibm.csm.common.hw.results;

import com.ibm.ess.api.client.CCWBuffer;

public final class CCWBufferResult extends CommandResult {
	private static final long serialVersionUID = 19073676844550002L;

	private CCWBuffer ccwBuffersLocal;

	public CCWBufferResult() {
		super("IWNH1000I", new String[] {});
	}

	public CCWBufferResult(String msgKey, String[] inserts) {
		super(msgKey, inserts);
	}

	public CCWBufferResult(CCWBuffer ccws) {
		// Chaining to this() gives the buffer-carrying result the same default message key and
		// empty inserts as the no-argument form; the buffer is set afterwards.
		this();
		setCcwBuffersLocal(ccws);
	}

	public CCWBuffer getCcwBuffersLocal() {
		return ccwBuffersLocal;
	}

	public void setCcwBuffersLocal(CCWBuffer ccwBuffersLocal) {
		this.ccwBuffersLocal = ccwBuffersLocal;
	}

}
