/*
 * Grants the right to create sessions: implies accepts only a CreateSessionPermission or subclass
 * instance and ignores the user role, and the static field holds a shared instance.
 */
package com.ibm.csm.common.permission;

import com.ibm.csm.common.CSMUserRole;

import java.security.Permission;

public class CreateSessionPermission extends RMBasicPermission
{
	public static final CreateSessionPermission permission = new CreateSessionPermission();
	
	public CreateSessionPermission()
	{
		super("CreateSession");
	}
	
	@Override
	public boolean implies(Permission permission, CSMUserRole userRole)
	{
		return implies(permission);
	}

	@Override
	public boolean implies(Permission permission)
	{
		return permission instanceof CreateSessionPermission;
	}
}
