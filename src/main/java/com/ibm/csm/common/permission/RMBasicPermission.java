/*
 * Base for permissions identified by class alone: equals requires the same runtime class, and
 * hashCode hashes the class name to match.
 */
package com.ibm.csm.common.permission;

import com.ibm.csm.common.CSMUserRole;

public abstract class RMBasicPermission extends RMPermission
{
	public RMBasicPermission(String name)
	{
		super(name);
	}

	public boolean equals(Object o)
	{
		if (o == null)
			return false;
		return getClass().equals(o.getClass());
	}

	/**
	 * Overloads rather than overrides the Permission-typed implies; Java selects it when the
	 * argument's static type is RMPermission or narrower, and it accepts this class or any
	 * subclass.
	 */
	public boolean implies(RMPermission that)
	{
		if (that == null)
			return false;
		return getClass().isAssignableFrom(that.getClass());
	}

	public boolean implies(RMPermission that, CSMUserRole userRole)
	{

		if (that == null)
			return false;

		return getClass().isAssignableFrom(that.getClass());
	}

	public int hashCode()
	{
		return getClass().getName().hashCode();
	}
}
