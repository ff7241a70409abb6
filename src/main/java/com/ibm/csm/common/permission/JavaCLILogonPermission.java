/*
 * Grants Java CLI logon only; it extends LogonPermission yet implies nothing but
 * JavaCLILogonPermission instances, and the role-taking implies delegates to that test.
 */
package com.ibm.csm.common.permission;

import com.ibm.csm.common.CSMUserRole;

import java.security.Permission;

public class JavaCLILogonPermission extends LogonPermission
{
	public static final JavaCLILogonPermission permission = new JavaCLILogonPermission();
	
	public JavaCLILogonPermission()
	{
		super("JavaCLILogon");
	}

	@Override
	public boolean implies(Permission permission)
	{
		return permission instanceof JavaCLILogonPermission;
	}

	@Override
	public boolean implies(Permission permission, CSMUserRole userRole)
	{
		return implies(permission);
	}

	@Override
	public String toString()
	{
		// Prints the class-specific prefix before the name JavaCLILogon.
		StringBuffer text = new StringBuffer("JavaCLILogonPermission.resource = ").append(this.getName());
		return text.toString();
	}
}
