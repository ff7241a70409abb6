/*
 * Defines the administrator role, whose only permission is an AdministratorPermission added at
 * construction; getPermissions returns that list itself and getMessageKey names the role's
 * message.
 */
package com.ibm.csm.common.security.roles;

import com.ibm.csm.common.CSMUserRole;
import com.ibm.csm.common.permission.AdministratorPermission;

import java.util.ArrayList;
import java.util.List;

public class Administrator extends CSMUserRole
{
	private ArrayList permissions = new ArrayList();

	
	public Administrator()
	{
		initialize();	
	}
	
	private void initialize()
	{
		permissions.add(new AdministratorPermission());
	}
	
	@Override
	public List getPermissions()
	{
		return permissions;
	}
	
	@Override
	public String getMessageKey()
	{
		return "IWNR4017I";
	}
}
