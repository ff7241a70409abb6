/*
 * Implements the user-management interface on the client side by packing each call into a
 * CommandParcel and sending it through one shared CSMRestClient. A parcel names UserMgrInterface,
 * the method name and a typed parameter for each argument, so the server side can find the
 * matching overload. Most methods use the untyped syncCmd and cast the CmdResult it returns, while
 * isBasicRegistryUser and getLDAPConfiguration use the typed syncCmd and turn its
 * InvocationTargetException into a CSMException. Authentication goes through the connection's own
 * authenticate call instead of a parcel, and ACL listeners are registered directly on the
 * connection.
 */
package com.ibm.csm.client.rest;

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

public final class RestUserMgrClientImpl implements UserMgrInterface {

	/**
	 * The one connection that every parcel, the authentication call and the listener registrations
	 * pass through; it is set once in the constructor and never replaced.
	 */
	private final CSMRestClient rmconn;
	
	public RestUserMgrClientImpl(CSMRestClient conn) {
		this.rmconn = conn;
	}

	/**
	 * Delegates with a null email, so both addUser overloads send the same four-parameter
	 * "addUser" command.
	 */
	@Override
	public RMCmdResult addUser(String username, String password, CSMUserRole role)
			throws CSMException {
		return addUser(username, password, role, null);
	}

	@Override
	public RMCmdResult addUser(String username, String password, CSMUserRole role, String email)
			throws CSMException {

		// Each parameter carries its declared class next to its value, so a null email still goes
		// out typed as String; the order and classes here must match the interface signature named
		// by "addUser".
		CommandParcel cmd = new CommandParcel(UserMgrInterface.class,"addUser", new CommandParameter(String.class, username),
				new CommandParameter(String.class, password), new CommandParameter(CSMUserRole.class, role), new CommandParameter(String.class, email));
		// The untyped syncCmd yields a CmdResult, as changePassword below returns it uncast, so
		// this cast assumes the reply to addUser is an RMCmdResult and fails with
		// ClassCastException otherwise.
		return (RMCmdResult)rmconn.syncCmd(cmd);
	}

	@Override
	public RMCmdResult deleteUser(String username) throws CSMException {
		
		CommandParcel cmd = new CommandParcel(UserMgrInterface.class,"deleteUser",new CommandParameter(String.class, username));
		return (RMCmdResult)rmconn.syncCmd(cmd);
	}

	@Override
	public CmdResult changePassword(String username, String newPassword) throws CSMException {

		// Both changePassword overloads send the same method name; only the count of String
		// parameters, two here and three below, tells them apart.
		CommandParcel cmd = new CommandParcel(UserMgrInterface.class,"changePassword", new CommandParameter(String.class, username), 
				new CommandParameter(String.class, newPassword));
		return rmconn.syncCmd(cmd);
	}

	@Override
	public CmdResult changePassword(String username, String oldPassword,
			String newPassword) throws CSMException {
		
		CommandParcel cmd = new CommandParcel(UserMgrInterface.class,"changePassword", new CommandParameter(String.class, username), 
				new CommandParameter(String.class, oldPassword), new CommandParameter(String.class, newPassword));
		return rmconn.syncCmd(cmd);
	}

	@Override
	public Boolean isBasicRegistryUser(String username) throws CSMException {
		
		// Sent with the typed syncCmd so the reply comes back as a boolean rather than a
		// CmdResult.
		CommandParcel cmd = new CommandParcel(UserMgrInterface.class,"isBasicRegistryUser",new CommandParameter(String.class, username));
		try {
			return rmconn.syncCmd(boolean.class,cmd);
		} catch (InvocationTargetException e) {
			// Wrapping the reflective failure keeps CSMException the only checked exception that
			// callers of the interface see.
			throw new CSMException(e);
		}
	}

	@Override
	public AuthenticationResult authenticate(AuthenticationParcel authParcel)
			throws CSMException {
		// Authentication skips CommandParcel and uses the connection's dedicated call, so the
		// parcel's parameter handling does not apply here.
		return rmconn._authenticateUser(authParcel);
	}

	@Override
	public AuthenticationResult requestToken(String username, String password)
			throws CSMException {
		throw new UnsupportedOperationException("requestToken not yet implemented");
	}

	@Override
	public UserListResult getGroupNames(String filter, int max)
			throws CSMException {

		// The value is boxed into an Integer but declared as int.class, so the parameter still
		// matches the primitive int in the interface signature.
		CommandParcel cmd = new CommandParcel(UserMgrInterface.class,"getGroupNames", new CommandParameter(String.class, filter), new CommandParameter(int.class, new Integer(max)));
		return (UserListResult)rmconn.syncCmd(cmd);
	}

	@Override
	public UserListResult getUserIDs(String filter, int max)
			throws CSMException {

		CommandParcel cmd = new CommandParcel(UserMgrInterface.class,"getUserIDs", new CommandParameter(String.class, filter), new CommandParameter(int.class, new Integer(max)));
		return (UserListResult)rmconn.syncCmd(cmd);
	}

	@Override
	public UserListResult getUserAndGroups(String filter, int max, boolean onlyReturnUsersWithEmail)
			throws CSMException {

		// Three parameters in interface order: filter, max as a declared int, and the email-only
		// flag as a declared boolean.
		CommandParcel cmd = new CommandParcel(UserMgrInterface.class,"getUserAndGroups", new CommandParameter(String.class, filter), new CommandParameter(int.class, new Integer(max)), new CommandParameter(boolean.class, onlyReturnUsersWithEmail));
		return (UserListResult)rmconn.syncCmd(cmd);
	}

	@Override
	public AccessControlListResult getAccessControlList() throws CSMException {
		// A command with no arguments carries only the interface and the method name.
		CommandParcel cmd = new CommandParcel(UserMgrInterface.class,"getAccessControlList");
		return (AccessControlListResult)rmconn.syncCmd(cmd);
	}

	@Override
	public CmdResult grantPermission(CSMPrincipal id, RMPermission permission)
			throws CSMException {
		CommandParcel cmd = new CommandParcel(UserMgrInterface.class,"grantPermission", new CommandParameter(CSMPrincipal.class, id), new CommandParameter(RMPermission.class, permission));
		return rmconn.syncCmd(cmd);
	}

	@Override
	public CmdResult grantPermission(CSMPrincipal id, RMPermission[] permissions)
			throws CSMException {
		// This overload differs from the one above only in the declared class RMPermission[]
		// versus RMPermission, which is what lets the two "grantPermission" commands be told
		// apart.
		CommandParcel cmd = new CommandParcel(UserMgrInterface.class,"grantPermission", new CommandParameter(CSMPrincipal.class, id), new CommandParameter(RMPermission[].class, permissions));
		return rmconn.syncCmd(cmd);
	}

	@Override
	public CmdResult grantRole(CSMPrincipal id, CSMUserRole role)
			throws CSMException {
		CommandParcel cmd = new CommandParcel(UserMgrInterface.class,"grantRole", new CommandParameter(CSMPrincipal.class, id), new CommandParameter(CSMUserRole.class, role));
		return rmconn.syncCmd(cmd);
	}

	@Override
	public CmdResult revokePermission(CSMPrincipal id, RMPermission permission)
			throws CSMException {
		CommandParcel cmd = new CommandParcel(UserMgrInterface.class,"revokePermission", new CommandParameter(CSMPrincipal.class, id), new CommandParameter(RMPermission.class, permission));
		return rmconn.syncCmd(cmd);
	}

	@Override
	public CmdResult revokeRole(CSMPrincipal id, CSMUserRole role)
			throws CSMException {

		CommandParcel cmd = new CommandParcel(UserMgrInterface.class,"revokeRole", new CommandParameter(CSMPrincipal.class, id), new CommandParameter(CSMUserRole.class, role));
		return rmconn.syncCmd(cmd);
	}

	@Override
	public CmdResult setRole(CSMPrincipal id, CSMUserRole role)
			throws CSMException {

		// Shares the CSMPrincipal plus CSMUserRole shape of grantRole and revokeRole; only the
		// method name differs.
		CommandParcel cmd = new CommandParcel(UserMgrInterface.class,"setRole", new CommandParameter(CSMPrincipal.class, id), new CommandParameter(CSMUserRole.class, role));
		return rmconn.syncCmd(cmd);
	}

	@Override
	public CmdResult revokeAccess(CSMPrincipal id) throws CSMException {

		CommandParcel cmd = new CommandParcel(UserMgrInterface.class,"revokeAccess", new CommandParameter(CSMPrincipal.class, id));
		return rmconn.syncCmd(cmd);
	}

	@Override
	public AccessControlListResult getCurrentUsersPermissions()
			throws CSMException {
		CommandParcel cmd = new CommandParcel(UserMgrInterface.class,"getCurrentUsersPermissions");
		return (AccessControlListResult)rmconn.syncCmd(cmd);
	}

	@Override
	public void addAccessControlListListener(AccessControlListListener listener)
			throws CSMException {
		// Registered under the AccessControlListEvent class with a null second argument, the same
		// pair that removeAccessControlListListener passes, so the two calls stay symmetric.
		rmconn.addListener(AccessControlListEvent.class, null, listener);		
	}

	@Override
	public void removeAccessControlListListener(
			AccessControlListListener listener) throws CSMException {
		rmconn.removeListener(AccessControlListEvent.class, null, listener);		
	}

	@Override
	public LDAPConfigurationResult getLDAPConfiguration() throws CSMException {
		CommandParcel cmd = new CommandParcel(UserMgrInterface.class,"getLDAPConfiguration");
		try {
			// The typed call returns LDAPConfigurationResult directly, so no cast is needed here,
			// unlike the untyped calls.
			return rmconn.syncCmd(LDAPConfigurationResult.class,cmd);
		} catch (InvocationTargetException e) {
			throw new CSMException(e);
		}
	}

	@Override
	public RMCmdResult testLDAPConfiguration(LDAPConfiguration config,
			byte[] cert) throws CSMException {
		// The object form of the test; the certificate travels as a raw byte[] parameter.
		CommandParcel cmd = new CommandParcel(UserMgrInterface.class,"testLDAPConfiguration", new CommandParameter(LDAPConfiguration.class, config), new CommandParameter(byte[].class, cert));
		return (RMCmdResult)rmconn.syncCmd(cmd);
	}

	@Override
	public RMCmdResult testLDAPConfiguration(String xml, byte[] cert,
			boolean isSSL) throws CSMException {
		// The XML form adds an isSSL flag, so this overload sends three parameters where the
		// object form sends two.
		CommandParcel cmd = new CommandParcel(UserMgrInterface.class,"testLDAPConfiguration", new CommandParameter(String.class, xml), new CommandParameter(byte[].class, cert), new CommandParameter(boolean.class, isSSL));
		return (RMCmdResult)rmconn.syncCmd(cmd);
	}

	@Override
	public RMCmdResult setLDAPConfiguration(LDAPConfiguration config,
			byte[] cert, boolean overwrite) throws CSMException {
		CommandParcel cmd = new CommandParcel(UserMgrInterface.class,"setLDAPConfiguration", new CommandParameter(LDAPConfiguration.class, config), new CommandParameter(byte[].class, cert), new CommandParameter(boolean.class, overwrite));
		return (RMCmdResult)rmconn.syncCmd(cmd);
	}

	@Override
	public RMCmdResult setLDAPConfiguration(String xml, byte[] cert,
			boolean overwrite, boolean isSSL) throws CSMException {
		// Four parameters in this fixed order: xml, cert, overwrite, isSSL; swapping the two
		// booleans would still match the signature but invert their meaning.
		CommandParcel cmd = new CommandParcel(UserMgrInterface.class,"setLDAPConfiguration", new CommandParameter(String.class, xml), new CommandParameter(byte[].class, cert), new CommandParameter(boolean.class, overwrite), new CommandParameter(boolean.class, isSSL));
		return (RMCmdResult)rmconn.syncCmd(cmd);
	}

	@Override
	public CmdResult removeLDAPConfiguration() throws CSMException {
		CommandParcel cmd = new CommandParcel(UserMgrInterface.class,"removeLDAPConfiguration");
		return rmconn.syncCmd(cmd);
	}

	@Override
	public UserListResult getBasicGroupNames(String filter, int max)
			throws CSMException {
		// The basic and LDAP user and group listings all use the same filter and max parameter
		// shape; only the method name selects the registry and the kind of entry.
		CommandParcel cmd = new CommandParcel(UserMgrInterface.class,"getBasicGroupNames", new CommandParameter(String.class, filter), new CommandParameter(int.class, new Integer(max)));
		return (UserListResult)rmconn.syncCmd(cmd);
	}

	@Override
	public UserListResult getLDAPGroupNames(String filter, int max)
			throws CSMException {
		CommandParcel cmd = new CommandParcel(UserMgrInterface.class,"getLDAPGroupNames", new CommandParameter(String.class, filter), new CommandParameter(int.class, new Integer(max)));
		return (UserListResult)rmconn.syncCmd(cmd);
	}

	@Override
	public UserListResult getBasicUserNames(String filter, int max)
			throws CSMException {
		CommandParcel cmd = new CommandParcel(UserMgrInterface.class,"getBasicUserNames", new CommandParameter(String.class, filter), new CommandParameter(int.class, new Integer(max)));
		return (UserListResult)rmconn.syncCmd(cmd);
	}

	@Override
	public UserListResult getLDAPUserNames(String filter, int max)
			throws CSMException {
		CommandParcel cmd = new CommandParcel(UserMgrInterface.class,"getLDAPUserNames", new CommandParameter(String.class, filter), new CommandParameter(int.class, new Integer(max)));
		return (UserListResult)rmconn.syncCmd(cmd);
	}

	@Override
	public boolean isDualControlEnabled() throws CSMException {
		throw new UnsupportedOperationException("isDualControlEnabled not yet implemented");
	}
	
	@Override
	public CmdResult setEmailAddress(String name, String email)
			throws CSMException {
		throw new UnsupportedOperationException("addEmailAddress not yet implemented");
	}

	@Override
	public RMCmdResult setDualControl(boolean enabled) throws CSMException {
		throw new UnsupportedOperationException("setDualControlEnabled not yet implemented");
	}

	@Override
	public DualControlEventInfo getDCRequests() throws CSMException {
		throw new UnsupportedOperationException("getDCRequests not yet implemented");
	}

	@Override
	public CmdResult approveDCRequest(int id) throws CSMException {
		throw new UnsupportedOperationException("approveDCRequest not yet implemented");
	}

	@Override
	public CmdResult rejectDCRequest(int id, String comment)
			throws CSMException {
		throw new UnsupportedOperationException("rejectDCRequest not yet implemented");
	}

	@Override
	public boolean isDualControlApprover(DualControlEvent event,
			CSMPrincipal principal) {
		throw new UnsupportedOperationException("isDualControlApprover not yet implemented");
	}

	@Override
	public RMCmdResult sendTestEmail(CSMPrincipal csmPrincipal)
			throws CSMException {
		throw new UnsupportedOperationException("sendTestEmail not yet implemented");
	}

}
