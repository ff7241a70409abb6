package com.ibm.csm.common.permission;

import com.ibm.csm.common.CSMUserRole;

import java.security.Permission;

/**
 * Designates that a role is a User Administrator. A User Administrator can use the CSM Java API to create/define users and
 * add/define roles to users using the API rather than defining them to the underlying user persistence framework (LDAP, RACF,
 * etc.)
 * 
 */
public class UserAdministratorPermission extends RMBasicPermission {
    private static final long serialVersionUID = 1L;

    /**
     * One shared instance; every instance has the same name and behaves the same, so it can be
     * reused.
     */
    public final static UserAdministratorPermission permission = new UserAdministratorPermission();

    public UserAdministratorPermission() {
        super("UserAdministrator");
    }

    @Override
    public boolean implies(Permission permission) {
        // Any UserAdministratorPermission implies any other; the name and the user role are never
        // compared.
        return (permission instanceof UserAdministratorPermission);
    }

    @Override
    public boolean implies(Permission permission, CSMUserRole userRole) {
        return implies(permission);
    }
}
