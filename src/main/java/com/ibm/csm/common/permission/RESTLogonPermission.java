/*
 * Grants REST logon only: although it extends LogonPermission, its implies accepts just
 * RESTLogonPermission instances, and the role-taking implies discards the role and delegates.
 */
package com.ibm.csm.common.permission;

import com.ibm.csm.common.CSMUserRole;

import java.security.Permission;

public class RESTLogonPermission extends LogonPermission
{
	public static final RESTLogonPermission permission = new RESTLogonPermission();

	public RESTLogonPermission()
	{
		super("RESTLogon");
	}

	@Override
	public boolean implies(Permission permission)
	{
		return permission instanceof RESTLogonPermission;
	}

	@Override
	public boolean implies(Permission permission, CSMUserRole userRole)
	{
		return implies(permission);
	}

	@Override
	public String toString()
	{
		// Prints RESTLogonPermission.resource = RESTLogon.
		StringBuffer text = new StringBuffer("RESTLogonPermission.resource = ").append(this.getName());
		return text.toString();
	}
}
