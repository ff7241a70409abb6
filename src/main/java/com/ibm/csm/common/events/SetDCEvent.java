/*
 * Records a request to turn dual control on or off, built with only the requesting user and no
 * session. getSummary chooses between two message keys by the enable flag, each with the user and
 * the formatted request time.
 */
package com.ibm.csm.common.events;

import com.ibm.csm.common.RMUtil;
import com.ibm.csm.common.results.CmdResult;

import java.io.Serializable;

public class SetDCEvent extends DualControlEvent implements Serializable {

    private static final long serialVersionUID = 1L;

    private boolean enable;

    public SetDCEvent(String user, boolean enable) {
	super(DualControlEventType.SET_DUALCONTROL, user);
	setEnable(enable);
    }

    public boolean isEnable() {
	return enable;
    }

    public void setEnable(boolean enable) {
	this.enable = enable;
    }

    @Override
    public CmdResult getSummary() {
	// Both branches take the same inserts; only the message key depends on the flag.
	if (this.isEnable()) {
	    return new CmdResult("IWNR2608I", this.getRequestingUser(), RMUtil.getFormattedDate(this
		    .getTimeRequested()));
	} else {
	    return new CmdResult("IWNR2609I", this.getRequestingUser(), RMUtil.getFormattedDate(this
		    .getTimeRequested()));
	}
    }

    @Override
    public String toString() {
	StringBuffer text = new StringBuffer(super.toString());
	text.append(System.getProperty("line.separator"));
	text.append("      Enable = " + String.valueOf(this.isEnable()) + System.getProperty("line.separator"));
	return text.toString();
    }
}
