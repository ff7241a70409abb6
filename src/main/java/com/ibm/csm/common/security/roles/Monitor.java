/*
 * Defines the monitor role, which holds a single LogonPermission added at construction;
 * getPermissions returns that same list and getMessageKey names the role's message.
 */
package com.ibm.csm.common.security.roles;

import com.ibm.csm.common.CSMUserRole;
import com.ibm.csm.common.permission.LogonPermission;

import java.util.ArrayList;
import java.util.List;

public class Monitor extends CSMUserRole
{
	private ArrayList permissions = new ArrayList();

	
	public Monitor()
	{
		initialize();	
	}
	
	private void initialize()
	{
		permissions.add(new LogonPermission());
	}
	
	@Override
	public List getPermissions()
	{
		return permissions;
	}
	
	@Override
	public String getMessageKey()
	{
		return "IWNR4018I";
	}
}
