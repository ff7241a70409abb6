package com.ibm.csm.common;

import java.io.Serializable;
import java.util.List;

/**
 * A user role: a list of permissions and the message key of its display name. The subclasses in
 * security/roles hold the state.
 */
public abstract class CSMUserRole implements Serializable
{
	/**
	 * The subclasses' state is what gets serialized with a role.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Only subclasses can create a role.
	 */
	protected CSMUserRole()
	{
	}

	/** The role's permissions (RMPermission objects). */
	public abstract List getPermissions();

	/** The message key of the role's display name. */
	public abstract String getMessageKey();
}
