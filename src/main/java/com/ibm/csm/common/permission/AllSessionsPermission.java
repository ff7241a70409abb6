/*
 * Grants session actions across all sessions. implies first rejects anything that is not a
 * SessionPermission, then accepts whatever the inherited action check accepts, and finally lets a
 * holder of runCommand perform any action other than the five session management ones. The name is
 * fixed as AllSessions.
 */
package com.ibm.csm.common.permission;

import com.ibm.csm.common.CSMUserRole;

import java.security.Permission;

public final class AllSessionsPermission extends RMPermission
{
	private static final long serialVersionUID = 1L;

	public static final String ACTION_ADD_COPYSETS = "addCopySet";
	public static final String ACTION_REMOVE_COPYSETS = "removeCopySet";
	public static final String ACTION_MODIFY_DESCRIPTION = "modifyDescription";
	public static final String ACTION_SET_OPTIONS = "setOptions";
	public static final String ACTION_DESTROY_SESSION = "destroySession";
	public static final String ACTION_ALL_RUN_CMDS = "runCommand";
	
	public AllSessionsPermission()
	{
		super("AllSessions", "*");
	}
	
	public AllSessionsPermission(String ... actions)
	{
		super("AllSessions", actions);
	}
	
	public AllSessionsPermission(String session, String actions)
	{
		super("AllSessions", actions);
	}

	@Override
	public boolean implies(Permission permission)
	{
		return implies(permission, null);
	}
	
	@Override
	public boolean implies(Permission permission, CSMUserRole userRole)
	{
		if (!(permission instanceof SessionPermission))
			return false;
		
		if (super.implies(permission, userRole))
			return true; // just implies actions in RMPermission
		
		// The requested action string is compared whole and case-insensitively, so a request for
		// REMOVECOPYSET is refused here even when runCommand is held, while a request for any
		// other string passes.
		if (!permission.getActions().equalsIgnoreCase(ACTION_ADD_COPYSETS) &&
			!permission.getActions().equalsIgnoreCase(ACTION_REMOVE_COPYSETS) &&
			!permission.getActions().equalsIgnoreCase(ACTION_MODIFY_DESCRIPTION) &&
			!permission.getActions().equalsIgnoreCase(ACTION_SET_OPTIONS) &&
			!permission.getActions().equalsIgnoreCase(ACTION_DESTROY_SESSION) &&
			allowedActions.getProperty(ACTION_ALL_RUN_CMDS) != null)
		{
			return true; // runCommand grants every action except the session management ones
		}
			
		return false;
	}
	
	@Override
	public boolean equals(Object obj)
	{
		// Actions are ignored and every instance is named AllSessions, so any two instances are
		// equal; hashCode agrees by hashing only the name.
		if (!(obj instanceof AllSessionsPermission))
			return false;
		
		AllSessionsPermission otherPerm = (AllSessionsPermission) obj;

		return ((getName().equals(otherPerm.getName())));
	}
	
	public int hashCode()
	{
		return getName().hashCode();
	}
}
