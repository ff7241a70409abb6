package com.ibm.csm.common.results.query;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * For getSessionsByVolume, this data structure associates a SessionInfo with the role, copyset in the
 * given session to which the given volume belongs.
 * 
 */
public class SessionVolumeMap implements Serializable {
	/**
	 * Fields may stay null when the no-argument constructor is used.
	 */
	private SessionInfo session = null;				// The relevant session
	private String roleName = null;					// The role at which the specified volume resides in the session
	private String copysetID = null;				// The copyset within the session containing the specified volume
	/**
	 * False by default, so a new map reports the volume as a target until setVolIsSource(true) is
	 * called.
	 */
	private boolean volIsSource = false;			// Is the volume a source or target volume?

	//Constructors

	public SessionVolumeMap () {
	}

	public SessionVolumeMap (SessionInfo session, String roleName, String copysetID) {
		this.session = session;
		this.roleName = roleName;
		this.copysetID = copysetID;
	}


	//Getters and Setters

	public String getCopysetID () {
		return copysetID;
	}

	public void setCopysetID (String copysetID) {
		this.copysetID = copysetID;
	}

	public String getRoleName () {
		return roleName;
	}

	public void setRoleName (String roleName) {
		this.roleName = roleName;
	}
	
	public SessionInfo getSession () {
		return session;
	}

	public void setSession (SessionInfo session) {
		this.session = session;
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

	/**
	 * volIsSource is not included in the map. The session must be set, or this call fails on a
	 * null session.
	 */
	public Map<String, Object> buildJSONMap () {
		Map<String, Object> map = new HashMap<String, Object>();

		map.put("rolename", roleName);
		map.put("copysetid", copysetID);
		map.put("sessioninfo", session.buildJSONMap());

		return map;
	}
}
