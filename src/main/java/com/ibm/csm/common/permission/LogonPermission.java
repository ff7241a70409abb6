/*
 * General logon right: implies accepts any LogonPermission, which covers the GUI, Java CLI and
 * REST logon subclasses, while each of those subclasses implies only its own kind. A subclass
 * passes its own name through the second constructor.
 */
package com.ibm.csm.common.permission;

import com.ibm.csm.common.CSMUserRole;

import java.security.Permission;

public class LogonPermission extends RMBasicPermission
{
	public static final LogonPermission permission = new LogonPermission();
	
	public LogonPermission()
	{
		super("Logon");
	}
	
	public LogonPermission(String name)
	{
		super(name);
	}

	@Override
	public boolean implies(Permission permission)
	{
		if (permission instanceof GUILogonPermission)
			return true;
		if (permission instanceof JavaCLILogonPermission)
			return true;
		if (permission instanceof RESTLogonPermission)
			return true;
		if (permission instanceof LogonPermission)
			return true;
		// Non-logon permissions are refused regardless of their actions.
		return false;
	}

	@Override
	public boolean implies(Permission permission, CSMUserRole userRole)
	{
		return implies(permission);
	}
	
	@Override
	public String toString()
	{
		StringBuffer text = new StringBuffer("LogonPermission.resource = ").append(this.getName());
		return text.toString();
	}
}
