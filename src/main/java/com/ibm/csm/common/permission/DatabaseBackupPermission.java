/*
 * Grants database backup rights; implies ignores the user role and accepts only
 * DatabaseBackupPermission instances, including subclasses, while equality and hashing come from
 * RMBasicPermission's class-based rules.
 */
package com.ibm.csm.common.permission;

import com.ibm.csm.common.CSMUserRole;

import java.security.Permission;

public class DatabaseBackupPermission extends RMBasicPermission
{
	public static final DatabaseBackupPermission permission = new DatabaseBackupPermission();
	
	public DatabaseBackupPermission()
	{
		super("DatabaseBackup");
	}

	@Override
	public boolean implies(Permission permission, CSMUserRole userRole)
	{
		return implies(permission);
	}

	@Override
	public boolean implies(Permission permission)
	{
		return permission instanceof DatabaseBackupPermission;
	}
}
