/*
 * Grants hardware mapping rights; implies accepts any HardwareMappingPermission regardless of
 * name, actions or role, so the create, destroy and modify action names are not checked here.
 */
package com.ibm.csm.common.permission;

import com.ibm.csm.common.CSMUserRole;

import java.security.Permission;

public class HardwareMappingPermission extends RMPermission
{
	public final static String CREATE = "create";
	public final static String DESTROY = "destroy";
	public final static String MODIFY = "modify";

	public HardwareMappingPermission()
	{
		// Uses * as the resource name; the one-argument super constructor then grants all actions.
		this("*");
	}
	
	public HardwareMappingPermission(String name)
	{
		super(name);
	}
	
	public HardwareMappingPermission(String name, String actions)
	{
		super(name, actions);
	}

	
	@Override
	public boolean implies(Permission permission, CSMUserRole userRole)
	{
		return implies(permission);
	}
	
	@Override
	public boolean implies(Permission permission)
	{
		return (permission instanceof HardwareMappingPermission);
	}
	
}
