/*
 * Grants the right to run scheduled tasks; implies accepts only RunScheduledTaskPermission
 * instances or subclasses, and the role-taking overload ignores the role.
 */
package com.ibm.csm.common.permission;

import com.ibm.csm.common.CSMUserRole;

import java.security.Permission;

public class RunScheduledTaskPermission extends RMBasicPermission
{
	public static final RunScheduledTaskPermission permission = new RunScheduledTaskPermission();

	public RunScheduledTaskPermission()
	{
		super("RunScheduledTask");
	}

	@Override
	public boolean implies(Permission permission, CSMUserRole userRole)
	{
		return implies(permission);
	}

	@Override
	public boolean implies(Permission permission)
	{
		return permission instanceof RunScheduledTaskPermission;
	}
}
