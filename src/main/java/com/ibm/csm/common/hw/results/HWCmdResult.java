/*
 * Base for hardware command results: toString resolves the message key against the HWMessages
 * bundle and adds whatever text a subclass supplies.
 */
package com.ibm.csm.common.hw.results;

import com.ibm.csm.common.results.CmdResult;

public abstract class HWCmdResult extends CmdResult {
    private static final long serialVersionUID = 171895125751500001L;
    public static final String EMPTY_STRING = "";
    
    public HWCmdResult() {
        super();
    }
    
    public HWCmdResult(String msgKey, String[] inserts) {
        super(msgKey, inserts);
    }
    
    /**
     * Final, so subclasses change the output only through additionalToString.
     */
    public final String toString() {
        return toString("HWMessages") + additionalToString();
    }

    protected String additionalToString() {
        return EMPTY_STRING;
    }
}
