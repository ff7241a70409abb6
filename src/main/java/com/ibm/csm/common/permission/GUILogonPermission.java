/*
 * Grants GUI logon only: it extends LogonPermission but narrows implies to GUILogonPermission
 * instances, so unlike a general LogonPermission it does not imply Java CLI or REST logon.
 */
package com.ibm.csm.common.permission;

import com.ibm.csm.common.CSMUserRole;

import java.security.Permission;

public class GUILogonPermission extends LogonPermission
{
	public static final GUILogonPermission permission = new GUILogonPermission();
	
	public GUILogonPermission()
	{
		super("GUILogon");
	}

	@Override
	public boolean implies(Permission permission, CSMUserRole userRole)
	{
		return implies(permission);
	}

	@Override
	public boolean implies(Permission permission)
	{
		return permission instanceof GUILogonPermission;
	}
	
	@Override
	public String toString()
	{
		StringBuffer text = new StringBuffer("GUILogonPermission.resource = ").append(this.getName());
		return text.toString();
	}
}
