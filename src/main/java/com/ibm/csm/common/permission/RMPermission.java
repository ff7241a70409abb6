/*
 * Base permission holding a resource name plus allowed actions kept as keys of a Properties table.
 * Constructors, setActions and combinePermissions add actions, and each change rebuilds the
 * sorted, comma-joined string returned by getActions, which equals compares along with the name.
 * The role-aware implies grants everything when * is held, apart from one operator restriction,
 * and otherwise needs an exact action match.
 */
package com.ibm.csm.common.permission;

import com.ibm.csm.client.CSMServerConfig;
import com.ibm.csm.common.CSMUserRole;
import com.ibm.csm.common.security.roles.SessionOperator;

import java.io.Serializable;
import java.security.Permission;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;
import java.util.Properties;
import java.util.StringTokenizer;

public abstract class RMPermission extends Permission implements Serializable {

	/**
	 * Actions only accumulate; nothing here removes a key, so repeated setActions or
	 * combinePermissions calls widen the grant.
	 */
	protected final Properties allowedActions = new Properties();
	protected String actionString = null;

	public RMPermission(String name) {
		this(name, "*");
	}

	public RMPermission(String name, String actions) {
		super(name);
		setActions(actions);
	}

	public RMPermission(String name, String... actions) {
		super(name);
		// A null or empty array falls back to all actions.
		if (actions == null || actions.length == 0) {
			setActions("*");
		} else {
			setActions(actions);

		}
	}

	protected void setActions(String actions) {
		// Commas and spaces both separate tokens, so "write,read" and "write, read" both store
		// read and write; empty tokens are skipped.
		StringTokenizer st = new StringTokenizer(actions, ", ");
		while (st.hasMoreTokens()) {
			String next = st.nextToken();
			allowedActions.setProperty(next, "true");
		}
		buildActionsString();
	}

	protected void setActions(String... actions) {
		for (String action : actions) {
			allowedActions.setProperty(action, "true");
		}
		buildActionsString();
	}

	protected void buildActionsString() {
		List actionList = new ArrayList(allowedActions.keySet());
		Collections.sort(actionList);

		StringBuffer text = new StringBuffer();
		ListIterator li = actionList.listIterator();
		while (li.hasNext()) {
			// hasPrevious is false only before the first element, so separators fall between
			// items; stored actions write and read yield "read, write".
			if (li.hasPrevious()) {
				text.append(", ");
			}
			text.append(li.next());
		}
		actionString = text.toString();
	}

	public int hashCode() {
		return getName().hashCode();
	}

	public String getActions() {
		return actionString;
	}

	public boolean equals(Object obj) {
		if (!(obj instanceof RMPermission)) {
			return false;
		}

		RMPermission otherPerm = (RMPermission) obj;

		return ((getName().equals(otherPerm.getName())) && (getActions().equals(otherPerm.getActions())));
	}

	public boolean implies(Permission permission, CSMUserRole userRole) {

		if (!(permission instanceof RMPermission))
			return false;
		// With *, any action passes except the addCopySet case below; otherwise the requested
		// action string must match a stored key exactly and case-sensitively, so a request for
		// "read, write" passes only if that whole string is a key, which the comma-splitting
		// setActions never stores.
		if (allowedActions.get("*") != null) {
			if (permission.getActions().equalsIgnoreCase(AllSessionsPermission.ACTION_ADD_COPYSETS)) {
				// a SessionOperator is refused this action when the server
				// is configured to restrict operator actions
				if (userRole != null && (userRole instanceof SessionOperator)
						&& CSMServerConfig.get("com.ibm.csm.new.operator.actions", true)) {
					return false;
				}

			}

			return true;
		} else if (allowedActions.getProperty(permission.getActions()) != null)
			return true;
		else
			return false;
	}

	public String toString() {
		StringBuffer text = new StringBuffer("Permission.resource = ").append(this.getName());
		return text.toString();
	}

	public String toLongString() {
		return "Permission{ \n\tresource=" + getName() + "\n\tactions=" + getActions() + "\n}";
	}

	/*
	 * Add all actions from other permission to our actions.
	 */
	public void combinePermissions(RMPermission otherPerm) {
		// Rebuilding the string afterwards makes getActions and equals reflect the merged actions.
		allowedActions.putAll(otherPerm.allowedActions);
		buildActionsString();
	}

}
