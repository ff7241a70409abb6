/*
 * Client-side proxy for the user manager, covering users, passwords, authentication, permissions
 * and roles, LDAP configuration and dual control. Nearly every method builds a CommandParcel from
 * UserMgrInterface, the method name as a string, and one CommandParameter per argument in
 * declaration order, then passes it to the single CSMJavaClient held in rmconn. Untyped syncCmd
 * replies are returned as CmdResult or downcast to the more specific result type. Replies that are
 * primitives or wrappers, plus the LDAP configuration, go through the typed syncCmd overload,
 * whose InvocationTargetException is wrapped in CSMException. The two listener methods send no
 * parcel and register or unregister with the connection instead. No state is kept apart from
 * rmconn.
 */
package com.ibm.csm.client.java;

import com.ibm.csm.client.CSMClientException;
import com.ibm.csm.common.CSMException;
import com.ibm.csm.common.CSMUserRole;
import com.ibm.csm.common.communication.AccessControlListEvent;
import com.ibm.csm.common.communication.AccessControlListListener;
import com.ibm.csm.common.communication.AuthenticationParcel;
import com.ibm.csm.common.communication.CommandParameter;
import com.ibm.csm.common.communication.CommandParcel;
import com.ibm.csm.common.events.DualControlEvent;
import com.ibm.csm.common.iface.UserMgrInterface;
import com.ibm.csm.common.ldap.LDAPConfiguration;
import com.ibm.csm.common.ldap.LDAPConfigurationResult;
import com.ibm.csm.common.permission.RMPermission;
import com.ibm.csm.common.results.AuthenticationResult;
import com.ibm.csm.common.results.CmdResult;
import com.ibm.csm.common.results.RMCmdResult;
import com.ibm.csm.common.results.query.DualControlEventInfo;
import com.ibm.csm.common.security.AccessControlListResult;
import com.ibm.csm.common.security.CSMPrincipal;
import com.ibm.csm.common.security.UserListResult;

import java.lang.reflect.InvocationTargetException;

/**
 * This implementation of <tt>UserMgrInterface</tt> should be used by the
 * <tt>CSMJavaClient</tt>. This code will never be run in the server
 * environment, it acts as a RPC service using the CSMClient connection to make
 * the appropriate method calls using reflection on the server. For a further
 * description of the functions performed by these methods consult the javadocs
 * and implementation of the same name method in <tt>UserMgr</tt>.
 */
public final class UserMgrClientImpl implements UserMgrInterface {

	/**
	 * Shared by all methods and never reassigned, so every call and every listener registration
	 * goes through the same connection.
	 */
	private final CSMJavaClient rmconn;

	/**
	 * Constructor. The <tt>CSMJavaClient</tt> holds the connection information
	 * used to communicate with the server so it is all that is needed for this
	 * constructor.
	 * 
	 * @param conn
	 *            <tt>CSMJavaClient</tt> instance connected properly to the server.
	 *            We will use it to make all the calls as if it were made directly
	 *            on the server.
	 */
	public UserMgrClientImpl(CSMJavaClient conn) {
		this.rmconn = conn;
	}

	@Override
	public RMCmdResult addUser(String username, String password, CSMUserRole role)
			throws CSMException {
		// Forwarding a null email means both addUser overloads produce the same four-parameter
		// parcel.
		return this.addUser(username, password, role, null);
	}

	@Override
	public RMCmdResult addUser(String username, String password, CSMUserRole role, String email)
			throws CSMException {
		// Parameter order must follow the interface signature, since the parcel carries only the
		// method name and this ordered list of typed values.
		CommandParcel cmd = new CommandParcel(UserMgrInterface.class, "addUser",
					new CommandParameter(String.class, username),
					new CommandParameter(String.class, password),
					new CommandParameter(CSMUserRole.class, role),
					new CommandParameter(String.class, email));
		// The untyped syncCmd yields a CmdResult, so this downcast throws ClassCastException if
		// the reply is not an RMCmdResult; the same holds for every other cast of syncCmd(cmd) in
		// this class.
		return (RMCmdResult) rmconn.syncCmd(cmd);
	}

	@Override
	public RMCmdResult deleteUser(String username) throws CSMException {
		CommandParcel cmd = new CommandParcel(UserMgrInterface.class, "deleteUser",
				new CommandParameter(String.class, username));
		return (RMCmdResult) rmconn.syncCmd(cmd);
	}

	@Override
	public CmdResult setEmailAddress(String name, String email) throws CSMException {
		CommandParcel cmd = new CommandParcel(UserMgrInterface.class, "setEmailAddress",
				new CommandParameter(String.class, name),
				new CommandParameter(String.class, email));
		// No cast is needed because the interface declares CmdResult, which is what the untyped
		// syncCmd returns.
		return rmconn.syncCmd(cmd);	
	}

	@Override
	public CmdResult changePassword(String username, String newPassword) throws CSMException {
		// Both changePassword overloads send the same method name, so only the parameter count,
		// two here and three in the overload below, distinguishes them in the parcel.
		CommandParcel cmd = new CommandParcel(UserMgrInterface.class, "changePassword",
				new CommandParameter(String.class, username),
				new CommandParameter(String.class, newPassword));
		return rmconn.syncCmd(cmd);
	}


	@Override
	public CmdResult changePassword(String username, String oldPassword, String newPassword) throws CSMException {
		CommandParcel cmd = new CommandParcel(UserMgrInterface.class, "changePassword",
				new CommandParameter(String.class, username),
				new CommandParameter(String.class, oldPassword),
				new CommandParameter(String.class, newPassword));
		return rmconn.syncCmd(cmd);
	}

	@Override
	public Boolean isBasicRegistryUser(String username) throws CSMException {
		CommandParcel cmd = new CommandParcel(UserMgrInterface.class, "isBasicRegistryUser",
				new CommandParameter(String.class, username));
		try {
			// The typed overload returns a Boolean directly, so no cast is needed, but it can
			// throw InvocationTargetException, which this method rethrows as CSMException.
			return rmconn.syncCmd(Boolean.class, cmd);
		} catch (InvocationTargetException e) {
			throw new CSMException(e);
		}
	}

	@Override
	public AuthenticationResult authenticate(AuthenticationParcel authParcel) throws CSMException {
		CommandParcel cmd = new CommandParcel(UserMgrInterface.class, "authenticate",
				new CommandParameter(AuthenticationParcel.class, authParcel));
		// The whole AuthenticationParcel travels as one parameter rather than being split into
		// fields.
		return (AuthenticationResult) rmconn.syncCmd(cmd);
	}

	@Override
	public AuthenticationResult requestToken(String username, String password) throws CSMException {
		CommandParcel cmd = new CommandParcel(UserMgrInterface.class, "requestToken",
				new CommandParameter(String.class, username),
				new CommandParameter(String.class, password));
		return (AuthenticationResult) rmconn.syncCmd(cmd);
	}

	@Override
	public UserListResult getGroupNames(String filter, int max) throws CSMException {
		// Each CommandParameter records the declared type next to the value, so int.class is given
		// explicitly even though max is autoboxed to Integer when it is stored.
		CommandParcel cmd = new CommandParcel(UserMgrInterface.class, "getGroupNames",
				new CommandParameter(String.class, filter),
				new CommandParameter(int.class, max));
		return (UserListResult) rmconn.syncCmd(cmd);
	}

	@Override
	public UserListResult getUserIDs(String filter, int max) throws CSMException {
		CommandParcel cmd = new CommandParcel(UserMgrInterface.class, "getUserIDs",
				new CommandParameter(String.class, filter),
				new CommandParameter(int.class, max));
		return (UserListResult) rmconn.syncCmd(cmd);
	}

	@Override
	public UserListResult getUserAndGroups(String filter, int max, boolean onlyReturnUsersWithEmail) throws CSMException {
		// The boolean flag is declared with boolean.class for the same reason int.class is used
		// for max.
		CommandParcel cmd = new CommandParcel(UserMgrInterface.class, "getUserAndGroups",
				new CommandParameter(String.class, filter),
				new CommandParameter(int.class, max),
				new CommandParameter(boolean.class, onlyReturnUsersWithEmail));
		return (UserListResult) rmconn.syncCmd(cmd);
	}

	@Override
	public AccessControlListResult getAccessControlList() throws CSMException {
		CommandParcel cmd = new CommandParcel(UserMgrInterface.class, "getAccessControlList");
		return (AccessControlListResult) rmconn.syncCmd(cmd);
	}

	@Override
	public CmdResult grantPermission(CSMPrincipal id, RMPermission permission) throws CSMException {
		CommandParcel cmd = new CommandParcel(UserMgrInterface.class, "grantPermission",
				new CommandParameter(CSMPrincipal.class, id),
				new CommandParameter(RMPermission.class, permission));
		return rmconn.syncCmd(cmd);
	}

	@Override
	public CmdResult grantPermission(CSMPrincipal id, RMPermission[] permissions) throws CSMException {
		// The array class RMPermission[].class is what separates this parcel from the
		// single-permission grantPermission, which sends the same method name with the same
		// parameter count.
		CommandParcel cmd = new CommandParcel(UserMgrInterface.class, "grantPermission",
				new CommandParameter(CSMPrincipal.class, id),
				new CommandParameter(RMPermission[].class, permissions));
		return rmconn.syncCmd(cmd);
	}

	@Override
	public CmdResult grantRole(CSMPrincipal id, CSMUserRole role) throws CSMException {
		CommandParcel cmd = new CommandParcel(UserMgrInterface.class, "grantRole",
				new CommandParameter(CSMPrincipal.class, id),
				new CommandParameter(CSMUserRole.class, role));
		return rmconn.syncCmd(cmd);
	}

	@Override
	public CmdResult revokePermission(CSMPrincipal id, RMPermission permission) throws CSMException {
		CommandParcel cmd = new CommandParcel(UserMgrInterface.class, "revokePermission",
				new CommandParameter(CSMPrincipal.class, id),
				new CommandParameter(RMPermission.class, permission));
		return rmconn.syncCmd(cmd);
	}

	@Override
	public CmdResult revokeRole(CSMPrincipal id, CSMUserRole role) throws CSMException {
		CommandParcel cmd = new CommandParcel(UserMgrInterface.class, "revokeRole",
				new CommandParameter(CSMPrincipal.class, id),
				new CommandParameter(CSMUserRole.class, role));
		return rmconn.syncCmd(cmd);
	}

	@Override
	public CmdResult setRole(CSMPrincipal id, CSMUserRole role) throws CSMException {
		CommandParcel cmd = new CommandParcel(UserMgrInterface.class, "setRole",
				new CommandParameter(CSMPrincipal.class, id),
				new CommandParameter(CSMUserRole.class, role));
		return rmconn.syncCmd(cmd);
	}

	@Override
	public CmdResult revokeAccess(CSMPrincipal id) throws CSMException {
		CommandParcel cmd = new CommandParcel(UserMgrInterface.class, "revokeAccess",
				new CommandParameter(CSMPrincipal.class, id));
		return rmconn.syncCmd(cmd);
	}

	@Override
	public AccessControlListResult getCurrentUsersPermissions() throws CSMException {
		CommandParcel cmd = new CommandParcel(UserMgrInterface.class, "getCurrentUsersPermissions");
		return (AccessControlListResult) rmconn.syncCmd(cmd);
	}

	@Override
	public void addAccessControlListListener(AccessControlListListener listener) throws CSMException {
		// The listener is handed to the connection under the AccessControlListEvent class with a
		// null second argument, and nothing is sent to the server at this point.
		rmconn.addListener(AccessControlListEvent.class, null, listener);
	}

	@Override
	public void removeAccessControlListListener(AccessControlListListener listener) throws CSMException {
		// Uses the same event class and the same null argument as addAccessControlListListener, so
		// the pair stay symmetric.
		rmconn.removeListener(AccessControlListEvent.class, null, listener);
	}
	
	@Override
	public LDAPConfigurationResult getLDAPConfiguration() throws CSMException {
		CommandParcel cmd = new CommandParcel(UserMgrInterface.class, "getLDAPConfiguration");
		try {
			// The configuration result is fetched through the typed overload instead of a cast,
			// and an InvocationTargetException is wrapped like the other typed calls.
			return rmconn.syncCmd(LDAPConfigurationResult.class, cmd);
		} catch (InvocationTargetException e) {
			throw new CSMException(e);
		}
	}
	
	@Override
	public RMCmdResult testLDAPConfiguration(LDAPConfiguration config, byte[] cert) throws CSMException {
		// This overload and the XML one below share the name testLDAPConfiguration; they differ in
		// the first parameter's declared type and in the extra isSSL flag. The certificate bytes
		// are sent as a single byte[] parameter.
		CommandParcel cmd = new CommandParcel(UserMgrInterface.class, "testLDAPConfiguration",
				new CommandParameter(LDAPConfiguration.class, config),
				new CommandParameter(byte[].class, cert));
		return (RMCmdResult) rmconn.syncCmd(cmd);
	}
	
	@Override
	public RMCmdResult testLDAPConfiguration(String xml, byte[] cert, boolean isSSL) throws CSMException {
		CommandParcel cmd = new CommandParcel(UserMgrInterface.class, "testLDAPConfiguration",
				new CommandParameter(String.class, xml),
				new CommandParameter(byte[].class, cert),
				new CommandParameter(boolean.class, isSSL));
		return (RMCmdResult) rmconn.syncCmd(cmd);
	}
	
	@Override
	public RMCmdResult setLDAPConfiguration(LDAPConfiguration config, byte[] cert, boolean overwrite) throws CSMException {
		// Like testLDAPConfiguration, the two setLDAPConfiguration overloads differ only in
		// parameter types and count. Here overwrite is the third parameter, and in the XML form it
		// comes before isSSL.
		CommandParcel cmd = new CommandParcel(UserMgrInterface.class, "setLDAPConfiguration",
				new CommandParameter(LDAPConfiguration.class, config),
				new CommandParameter(byte[].class, cert),
				new CommandParameter(boolean.class, overwrite));
		return (RMCmdResult) rmconn.syncCmd(cmd);
	}

	@Override
	public RMCmdResult setLDAPConfiguration(String xml, byte[] cert, boolean overwrite, boolean isSSL) throws CSMException {
		CommandParcel cmd = new CommandParcel(UserMgrInterface.class, "setLDAPConfiguration",
				new CommandParameter(String.class, xml),
				new CommandParameter(byte[].class, cert),
				new CommandParameter(boolean.class, overwrite),
				new CommandParameter(boolean.class, isSSL));
		return (RMCmdResult) rmconn.syncCmd(cmd);
	}

	@Override
	public CmdResult removeLDAPConfiguration() throws CSMException {
		CommandParcel cmd = new CommandParcel(UserMgrInterface.class, "removeLDAPConfiguration");
		return rmconn.syncCmd(cmd);
	}

	@Override
	public UserListResult getBasicGroupNames(String filter, int max) throws CSMException {
		CommandParcel cmd = new CommandParcel(UserMgrInterface.class, "getBasicGroupNames",
				new CommandParameter(String.class, filter),
				new CommandParameter(int.class, max));
		return (UserListResult) rmconn.syncCmd(cmd);
	}

	@Override
	public UserListResult getLDAPGroupNames(String filter, int max) throws CSMException {
		CommandParcel cmd = new CommandParcel(UserMgrInterface.class, "getLDAPGroupNames",
				new CommandParameter(String.class, filter),
				new CommandParameter(int.class, max));
		return (UserListResult) rmconn.syncCmd(cmd);
	}

	@Override
	public UserListResult getBasicUserNames(String filter, int max) throws CSMException {
		CommandParcel cmd = new CommandParcel(UserMgrInterface.class, "getBasicUserNames",
				new CommandParameter(String.class, filter),
				new CommandParameter(int.class, max));
		return (UserListResult) rmconn.syncCmd(cmd);
	}

	@Override
	public UserListResult getLDAPUserNames(String filter, int max) throws CSMException {
		CommandParcel cmd = new CommandParcel(UserMgrInterface.class, "getLDAPUserNames",
				new CommandParameter(String.class, filter),
				new CommandParameter(int.class, max));
		return (UserListResult) rmconn.syncCmd(cmd);
	}

	@Override
	public boolean isDualControlEnabled() throws CSMException {
		CommandParcel cmd = new CommandParcel(UserMgrInterface.class, "isDualControlEnabled");
		try {
			// Asking for boolean.class gives a Boolean that is unboxed on return to match the
			// primitive return type.
			return rmconn.syncCmd(boolean.class, cmd);
		} catch (InvocationTargetException e) {
			throw new CSMException(e);
		}
	}

	@Override
	public boolean isDualControlApprover(DualControlEvent event, CSMPrincipal principal) throws CSMException {
		CommandParcel cmd = new CommandParcel(UserMgrInterface.class, "isDualControlApprover",
				new CommandParameter(DualControlEvent.class, event),
				new CommandParameter(CSMPrincipal.class, principal));
		try {
			// In addition to InvocationTargetException, a CSMClientException from this call is
			// also caught and wrapped, so callers of this method see only CSMException.
			return rmconn.syncCmd(boolean.class, cmd);
		} catch (InvocationTargetException e) {
			throw new CSMException(e);
		} catch (CSMClientException e) {
			throw new CSMException(e);
		}
	}

	@Override
	public RMCmdResult setDualControl(boolean enable) throws CSMException {
		CommandParcel cmd = new CommandParcel(UserMgrInterface.class, "setDualControl",
				new CommandParameter(boolean.class, enable));
		return (RMCmdResult) rmconn.syncCmd(cmd);
	}

	@Override
	public DualControlEventInfo getDCRequests() throws CSMException {
		CommandParcel cmd = new CommandParcel(UserMgrInterface.class, "getDCRequests");
		return (DualControlEventInfo) rmconn.syncCmd(cmd);
	}

	@Override
	public CmdResult approveDCRequest(int id) throws CSMException {
		// The request id travels as a primitive int; getDCRequests is where callers obtain the
		// pending requests these ids refer to.
		CommandParcel cmd = new CommandParcel(UserMgrInterface.class, "approveDCRequest",
				new CommandParameter(int.class, id));
		return rmconn.syncCmd(cmd);
	}

	@Override
	public CmdResult rejectDCRequest(int id, String comment) throws CSMException {
		// The rejection comment is sent as the second parameter, after the id.
		CommandParcel cmd = new CommandParcel(UserMgrInterface.class, "rejectDCRequest",
				new CommandParameter(int.class, id),
				new CommandParameter(String.class, comment));
		return rmconn.syncCmd(cmd);
	}

	@Override
	public RMCmdResult sendTestEmail(CSMPrincipal csmPrincipal) throws CSMException {
		CommandParcel cmd = new CommandParcel(UserMgrInterface.class, "sendTestEmail",
				new CommandParameter(CSMPrincipal.class, csmPrincipal));
		return (RMCmdResult) rmconn.syncCmd(cmd);
	}
}
