/*
 * Defines the user-administrator role with three permissions added at construction, in order: user
 * administration, logon and diagnostics. getPermissions returns that list itself, so changes a
 * caller makes affect the role, and getMessageKey names the role's message.
 */
package com.ibm.csm.common.security.roles;

import com.ibm.csm.common.CSMUserRole;
import com.ibm.csm.common.permission.DiagnosticPermission;
import com.ibm.csm.common.permission.LogonPermission;
import com.ibm.csm.common.permission.RMPermission;
import com.ibm.csm.common.permission.UserAdministratorPermission;

import java.util.ArrayList;
import java.util.List;

public class UserAdministrator extends CSMUserRole
{
	private static final long serialVersionUID = 1L;
	private ArrayList<RMPermission> permissions = new ArrayList<RMPermission>();
	
	public UserAdministrator()
	{
		initialize();	
	}
	
	private void initialize()
	{
		permissions.add(new UserAdministratorPermission());
		permissions.add(new LogonPermission());
		permissions.add(new DiagnosticPermission());
	}
	
	@Override
	public List<RMPermission> getPermissions()
	{
		return permissions;
	}
	
	@Override
	public String getMessageKey()
	{
		return "IWNR4049I";
	}
}
