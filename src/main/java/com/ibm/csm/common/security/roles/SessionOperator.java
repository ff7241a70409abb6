/*
 * Builds the session-operator role. Every instance gets logon, create-session, manage-paths and
 * diagnostic permissions, plus either one AllSessionsPermission or one SessionPermission per named
 * session, each carrying the same actions array. All constructors funnel into initialize, which
 * also records which sessions were named.
 */
package com.ibm.csm.common.security.roles;

import com.ibm.csm.common.CSMUserRole;
import com.ibm.csm.common.permission.AllSessionsPermission;
import com.ibm.csm.common.permission.CreateSessionPermission;
import com.ibm.csm.common.permission.DiagnosticPermission;
import com.ibm.csm.common.permission.LogonPermission;
import com.ibm.csm.common.permission.ManagePathsPermission;
import com.ibm.csm.common.permission.RMPermission;
import com.ibm.csm.common.permission.SessionPermission;

import java.util.ArrayList;
import java.util.List;

public class SessionOperator extends CSMUserRole
{
	private ArrayList<RMPermission> permissions = new ArrayList<RMPermission>();
	/**
	 * Null when all-sessions mode is on, an empty array when no sessions were given, otherwise the
	 * caller's array as passed, null entries included.
	 */
	private String[] sessionsManaged = null;
	private boolean allSessionsManaged = false;
	
	public SessionOperator()
	{
		this(null);
	}

	public SessionOperator(String[] sessions)
	{
		this(sessions,null);
	}

	public SessionOperator(String[] sessions, String[] actions)
	{
		initialize(sessions,false,actions); 
	}

	public SessionOperator(boolean allManagementOnAllSessions)
	{
		this(allManagementOnAllSessions,null);
	}

	public SessionOperator(boolean allManagementOnAllSessions, String[] actions)
	{
		initialize(null,allManagementOnAllSessions,actions); 
		// Set after initialize, because initialize does not record the mode;
		// SessionOperator(false) therefore gets an empty sessionsManaged and false here.
		this.allSessionsManaged = allManagementOnAllSessions;
	}

	private void initialize(String[] sessions, boolean allowManagmentOnAllSessions, String[] actions)
	{
		permissions.add(new LogonPermission());
		permissions.add(new CreateSessionPermission());
		permissions.add(new ManagePathsPermission());
		permissions.add(new DiagnosticPermission());
		if ( allowManagmentOnAllSessions )
		{
			permissions.add(new AllSessionsPermission(actions));	
		}
		else if ( sessions == null )
		{
			this.sessionsManaged = (new String[0]);
		}
		else
		{
			this.sessionsManaged = sessions;
			for ( int i = 0; i < sessions.length; i++ )
			{
				// Null names are skipped, so {"A", null, "B"} adds two SessionPermissions for six
				// permissions in all, while sessionsManaged still holds three entries.
				if (sessions[i]!= null) permissions.add(new SessionPermission(sessions[i],actions));
			}
		}
	}
	
	public String[] getSessionsManaged()
	{
		return sessionsManaged;
	}
	
	@Override
	public List getPermissions()
	{
		return permissions;
	}
	
	@Override
	public String getMessageKey()
	{
		return "IWNR4016I";
	}

	public boolean isAllSessionsManaged() {
		return allSessionsManaged;
	}
}
