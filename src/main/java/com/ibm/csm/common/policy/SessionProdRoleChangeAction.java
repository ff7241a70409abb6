/*
 * Carries the single role name held by this action, fixed at construction and printed by toString.
 */
package com.ibm.csm.common.policy;

public class SessionProdRoleChangeAction extends Action {
	private static final long serialVersionUID = 212384723897L;
	
	/**
	 * These two String constants have the same type as newRole; the trailing notes mark them as
	 * modes rather than roles.
	 */
	public static final String REMOVE_HYPERSWAP_MODE = "REMOVE_HYPERSWAP_MODE"; // not really a role, but instead a mode
	public static final String REMOVE_MODE = "REMOVE_MODE"; // not really a role, but instead a mode

	private String newRole = null;
	
	/**
	 * The value is stored as given, null included, and setNewRole is private, so it cannot change
	 * afterwards.
	 */
	public SessionProdRoleChangeAction (String newRole) {
		setNewRole(newRole);
	}

	public String getNewRole() {
		return newRole;
	}
	private void setNewRole(String newRole) {
		this.newRole = newRole;
	}

	public String toString() {
		StringBuffer strBuf = new StringBuffer();
		strBuf.append("SessionProdRoleChangeAction name: " + System.getProperty("line.separator"));
		strBuf.append("\t\tnewRole: " + this.getNewRole() + System.getProperty("line.separator"));
		return strBuf.toString();
	}
	
}
