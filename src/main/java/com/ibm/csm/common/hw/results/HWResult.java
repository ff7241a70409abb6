package com.ibm.csm.common.hw.results;

/**
 * Concrete hardware result with only a message key and inserts, defaulting to IWNH1000I with no
 * inserts.
 */
public final class HWResult extends HWCmdResult {
	private static final long serialVersionUID = 19073676844550001L;
	
    public HWResult() {
        super("IWNH1000I", new String[]{});
    }
	
    public HWResult(String msgKey, String[] inserts) {
        super(msgKey, inserts);
    }
	
}
