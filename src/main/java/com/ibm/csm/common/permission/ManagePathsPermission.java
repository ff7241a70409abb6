/*
 * Grants path management rights under the fixed name ManagePaths; implies accepts only
 * ManagePathsPermission instances or subclasses and ignores the role.
 */
package com.ibm.csm.common.permission;

import com.ibm.csm.common.CSMUserRole;

import java.security.Permission;

public class ManagePathsPermission extends RMBasicPermission
{
	public static final ManagePathsPermission permission = new ManagePathsPermission();

	private static final String NAME = "ManagePaths";
	
	public ManagePathsPermission()
	{
		super(NAME);
	}

	public ManagePathsPermission(String name)
	{
		super(NAME);
	}

	@Override
	public boolean implies(Permission permission)
	{
		return permission instanceof ManagePathsPermission;
	}
	
	@Override
	public boolean implies(Permission permission, CSMUserRole userRole)
	{
		return implies(permission);
	}

	/**
	 * Hashes the class name, agreeing with the inherited equals that compares runtime classes
	 * rather than names.
	 */
	public int hashCode()
	{
		return getClass().getName().hashCode();
	}
}
