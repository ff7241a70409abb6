/*
 * Grants diagnostic rights under the name Diagnostics; implies accepts only DiagnosticPermission
 * instances or subclasses, and the role-taking overload discards the role.
 */
package com.ibm.csm.common.permission;

import com.ibm.csm.common.CSMUserRole;

import java.security.Permission;

public class DiagnosticPermission extends RMBasicPermission
{
	public static final DiagnosticPermission permission = new DiagnosticPermission();

	public DiagnosticPermission()
	{
		super("Diagnostics");
	}

	@Override
	public boolean implies(Permission permission, CSMUserRole userRole)
	{
		return implies(permission);
	}

	@Override
	public boolean implies(Permission permission)
	{
		return permission instanceof DiagnosticPermission;
	}
}
