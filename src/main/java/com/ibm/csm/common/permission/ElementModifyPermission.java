/*
 * Grants element modification rights; because the class is final, implies accepts exactly
 * ElementModifyPermission instances and never looks at the role.
 */
package com.ibm.csm.common.permission;

import com.ibm.csm.common.CSMUserRole;

import java.security.Permission;

public final class ElementModifyPermission extends RMBasicPermission
{
	public static final ElementModifyPermission permission = new ElementModifyPermission();

	public ElementModifyPermission()
	{
		super("ElementModify");
	}

	@Override
	public boolean implies(Permission permission, CSMUserRole userRole)
	{
		return implies(permission);
	}

	@Override
	public boolean implies(Permission permission)
	{
		return permission instanceof ElementModifyPermission;
	}

	@Override
	public String toString()
	{
		// Renders as ElementModifyPermission.resource = ElementModify, naming the class in place
		// of the generic Permission prefix.
		StringBuffer text = new StringBuffer("ElementModifyPermission.resource = ").append(this.getName());
		return text.toString();
	}
}
