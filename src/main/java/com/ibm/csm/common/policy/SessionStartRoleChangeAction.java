/*
 * Holds a new start role name, set once through the constructor and shown by toString.
 */
package com.ibm.csm.common.policy;

public class SessionStartRoleChangeAction extends Action {
	private static final long serialVersionUID = 212384723897L;

	private String newStartRole = null;
	/**
	 * This constant has the same String type as newStartRole.
	 */
	public static String LAST_KNOWN_START_ROLE = "LAST_KNOWN_START_ROLE";
	
	/**
	 * The value is kept as passed, null included, and the private setter leaves no later way to
	 * change it.
	 */
	public SessionStartRoleChangeAction (String newRole) {
		setNewStartRole(newRole);
	}

	public String getNewStartRole() {
		return this.newStartRole;
	}	
	private void setNewStartRole(String newRole) {
		this.newStartRole = newRole;
	}

	public String toString() {
		StringBuffer strBuf = new StringBuffer();
		strBuf.append("SessionProdRoleChangeAction name: " + System.getProperty("line.separator"));
		strBuf.append("\t\tnewStartRole: " + this.getNewStartRole() + System.getProperty("line.separator"));
		return strBuf.toString();
	}
	
}
