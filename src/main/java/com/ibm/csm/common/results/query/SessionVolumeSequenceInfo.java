/*
 * Records where a volume sits inside a session: the session name, the sequence within it, the
 * copyset that holds the volume, whether the volume is the source, and a direction number. It is a
 * serializable value holder with getters and setters and a one-line toString.
 */
package com.ibm.csm.common.results.query;

import java.io.Serializable;

public class SessionVolumeSequenceInfo
implements Serializable
{
	private static final long serialVersionUID = -670603193341071111L;    
	
    private String sessionName = null;				// The relevant session
    private String sequenceName = null;				// The relevant sequence within the session
    private String copysetID = null;				// The copyset within the sequence and session containing the volume
    /**
     * Defaults to false, so a new object reports isVolTarget as true until setVolIsSource(true) is
     * called.
     */
    private boolean volIsSource = false;			// Is the volume a source or target volume?
    
    /**
     * Stays -1 unless setDirection is called, because neither constructor sets it.
     */
    private int direction = -1;
    

    public SessionVolumeSequenceInfo () {
    }

    public SessionVolumeSequenceInfo(String sessionName, String sequenceName, String copysetID) {
    	this.sessionName = sessionName;
    	this.sequenceName = sequenceName;
    	this.copysetID = copysetID;
    }
    
	public String getCopysetID() {
		return copysetID;
	}

	public void setCopysetID(String copysetID) {
		this.copysetID = copysetID;
	}
	
	public String getSequenceName() {
		return sequenceName;
	}

	public void setSequenceName(String sequenceName) {
		this.sequenceName = sequenceName;
	}


	public String getSessionName() {
		return sessionName;
	}

	public void setSessionName(String sessionName) {
		this.sessionName = sessionName;
	}

	public boolean isVolSource() {
		return volIsSource;
	}

	public void setVolIsSource(boolean volIsSource) {
		this.volIsSource = volIsSource;
	}

	public boolean isVolTarget () {
		return !volIsSource;
	}

	public int getDirection () {
		return direction;
	}

	public void setDirection (int direction) {
		this.direction = direction;
	}


	@Override
	public String toString()
    {
    	// Gives, for example, "SessionVolumeSequenceInfo:  sessionName=S1, sequenceName=null,
    	// copysetID=C1, direction=-1". Unset strings print as null, and the source flag is not
    	// included.
    	StringBuffer result = new StringBuffer("SessionVolumeSequenceInfo:  sessionName=");
    	
    	result.append(sessionName);
    	result.append(", sequenceName=");
    	result.append(sequenceName);
    	result.append(", copysetID=");
    	result.append(copysetID);
    	result.append(", direction=");
    	result.append(direction);
    	
    	return result.toString();
    }	

}
