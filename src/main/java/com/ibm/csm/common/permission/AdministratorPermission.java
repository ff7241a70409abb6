/*
 * Grants administrator rights by implying any RMPermission, whatever its name, actions or the
 * user's role; the one-argument implies passes a null role.
 */
package com.ibm.csm.common.permission;

import com.ibm.csm.common.CSMUserRole;

import java.security.Permission;

public final class AdministratorPermission extends RMBasicPermission
{
	public static final AdministratorPermission permission = new AdministratorPermission();

	public AdministratorPermission()
	{
		super("Administrator");
	}

	@Override
	public boolean implies(Permission permission)
	{
		return implies(permission, null);
	}

	@Override
	public boolean implies(Permission permission, CSMUserRole userRole)
	{
		return permission instanceof RMPermission;
	}

	@Override
	public boolean equals(Object obj)
	{
		// All instances are equal, which agrees with hashCode hashing the fixed name.
		return obj instanceof AdministratorPermission;
	}
	
	public int hashCode()
	{
		return getName().hashCode();
	}
}
