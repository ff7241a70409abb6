/*
 * Decides whether one session permission grants another. A request is granted only when it is a
 * SessionPermission with exactly this session name, and either the superclass check accepts it, or
 * its actions string is none of the five edit actions while this permission's allowed actions
 * contain runCommand. The single-argument implies routes through the role-aware form with a null
 * role.
 */
package com.ibm.csm.common.permission;

import com.ibm.csm.common.CSMUserRole;

import java.security.Permission;

/**
 * Represents access to a session for a user. The actions string determines which commands are allowed to
 * the session.
 * 
 * <ul>
 * <li>Name: Session name
 * <li>Actions: List of session commands are: addCopySet, removeCopySet, modifyDescription, setOptions, destroySession,
 * runCommand. Default newOperator privileges are removeCopySet, modifyDescription, setOptions, destroySession, runCommand.
 * </ul>
 */
public final class SessionPermission extends RMPermission {
    public static final String ACTION_ADD_COPYSETS = "addCopySet";
    public static final String ACTION_REMOVE_COPYSETS = "removeCopySet";
    public static final String ACTION_MODIFY_DESCRIPTION = "modifyDescription";
    public static final String ACTION_SET_OPTIONS = "setOptions";
    public static final String ACTION_DESTROY_SESSION = "destroySession";
    public static final String ACTION_ALL_RUN_CMDS = "runCommand";
    /**
     * Holds five of the six actions; addCopySet is the only one left out.
     */
    public static final String[] NEW_OPERATOR_DEFAULT_ACTIONS =
            new String[] {ACTION_REMOVE_COPYSETS, ACTION_MODIFY_DESCRIPTION, ACTION_SET_OPTIONS, ACTION_DESTROY_SESSION, ACTION_ALL_RUN_CMDS};

    public SessionPermission(String session) {
        this(session, "*");
    }

    public SessionPermission(String session, String actions) {
        super(session, actions);
    }

    public SessionPermission(String session, String... actions) {
        super(session, actions);
    }

    @Override
    public boolean implies(Permission permission) {
        return implies(permission, null);
    }

    @Override
    public boolean implies(Permission permission, CSMUserRole userRole) {
        if (!(permission instanceof SessionPermission)) {
            return false;
        }

        // Session names are compared exactly, with case, unlike the action names below.
        if (!permission.getName().equals(this.getName())) {
            return false;
        }

        if (super.implies(permission, userRole)) {
            return true;
        }

        // Each comparison takes the whole actions string, ignoring case. A list such as
        // "addCopySet,setOptions" matches none of them, so it is judged by the runCommand branch.
        if (permission.getActions().equalsIgnoreCase(ACTION_ADD_COPYSETS)
                || permission.getActions().equalsIgnoreCase(ACTION_REMOVE_COPYSETS)
                || permission.getActions().equalsIgnoreCase(ACTION_MODIFY_DESCRIPTION)
                || permission.getActions().equalsIgnoreCase(ACTION_SET_OPTIONS)
                || permission.getActions().equalsIgnoreCase(ACTION_DESTROY_SESSION)) {
            // These five are granted only when the superclass check has already accepted them.
            return false;
        } else {
            // ACTION_ALL_RUN_CMDS requested, or default to that
            if (allowedActions.getProperty(ACTION_ALL_RUN_CMDS) != null) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof SessionPermission)) {
            return false;
        }

        SessionPermission otherPerm = (SessionPermission) obj;

        // Actions are not compared, so two permissions on one session with different actions are
        // equal; hashCode uses the name alone to match.
        return this.getName().equals(otherPerm.getName());
    }

    @Override
    public int hashCode() {
        return this.getName().hashCode();
    }
}
