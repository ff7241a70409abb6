/*
 * Records a dual-control request to set the CG name for a sequence within a session. A null CG
 * name is shown as "default" in both the summary message and toString, though the stored field
 * stays null.
 */
package com.ibm.csm.common.events;

import com.ibm.csm.common.RMUtil;
import com.ibm.csm.common.results.CmdResult;

import java.io.Serializable;

public class SetCGNameDCEvent extends DualControlEvent implements Serializable {

    private static final long serialVersionUID = 1L;

    private String sequenceName;
    private String cgName;

    public SetCGNameDCEvent(String sessionName, String user, String sequence, String cgname) {
	super(DualControlEventType.SET_CGNAME, sessionName, user);
	setSequenceName(sequence);
	setCgName(cgname);
    }

    public String getSequenceName() {
	return sequenceName;
    }

    public void setSequenceName(String sequenceName) {
	this.sequenceName = sequenceName;
    }

    public String getCgName() {
	return cgName;
    }

    public void setCgName(String cgName) {
	this.cgName = cgName;
    }

    @Override
    public CmdResult getSummary() {
	// The substitution applies only to the message; getCgName still returns null.
	String cgname = (this.getCgName() == null) ? "default" : this.getCgName();
	return new CmdResult("IWNR2628I", this.getRequestingUser(), cgname, this.getSession(), this.getSequenceName(),
		RMUtil.getFormattedDate(this.getTimeRequested()));
    }

    @Override
    public String toString() {
	StringBuffer text = new StringBuffer(super.toString());
	text.append(System.getProperty("line.separator"));
	// The sequence name is dereferenced through toString, so it must be non-null here.
	text.append("      SequenceName = " + this.getSequenceName().toString() + System.getProperty("line.separator"));
	String cgname = (this.getCgName() == null) ? "default" : this.getCgName();
	text.append("      cgName = " + cgname + System.getProperty("line.separator"));
	return text.toString();
    }
}
