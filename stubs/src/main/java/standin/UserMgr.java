/*
 * Stand-in: not the replication server. Answers UserMgrInterface from the plain user table.
 */
package standin;

import com.ibm.csm.common.CSMUserRole;
import com.ibm.csm.common.communication.AccessControlListEvent;
import com.ibm.csm.common.communication.AuthenticationParcel;
import com.ibm.csm.common.events.DualControlEvent;
import com.ibm.csm.common.events.UserActionDCEvent;
import com.ibm.csm.common.ldap.LDAPConfiguration;
import com.ibm.csm.common.ldap.LDAPConfigurationResult;
import com.ibm.csm.common.ldap.RawLDAPConfiguration;
import com.ibm.csm.common.msgs.CmdProcessorMsgs;
import com.ibm.csm.common.msgs.SecurityMessages;
import com.ibm.csm.common.permission.RMPermission;
import com.ibm.csm.common.results.AuthenticationResult;
import com.ibm.csm.common.results.CmdResult;
import com.ibm.csm.common.results.RMCmdResult;
import com.ibm.csm.common.results.query.DualControlEventInfo;
import com.ibm.csm.common.security.AccessControlListEntry;
import com.ibm.csm.common.security.AccessControlListResult;
import com.ibm.csm.common.security.CSMPrincipal;
import com.ibm.csm.common.security.UserListResult;
import com.ibm.csm.common.security.roles.Administrator;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The user manager: sign-in, the user table, roles and permissions (the access control list),
 * the LDAP configuration and dual control.
 */
public class UserMgr {

	private final Model model;
	private final Admin.Email email;

	public UserMgr(Model model, Admin.Email email) {
		this.model = model;
		this.email = email;
	}

	public AuthenticationResult authenticate(AuthenticationParcel p) {
		String user = model.authenticate(p);
		if (user == null) {
			return new AuthenticationResult(SecurityMessages.USER_CREDENTIALS_INVALID, new String[] { String.valueOf(p.getUsername()) });
		}
		return new AuthenticationResult(SecurityMessages.USER_AUTHENTICATED_SUCCESSFULLY, new String[] { user }, model.getUser(user).role,
				new CSMPrincipal(user));
	}

	public AuthenticationResult requestToken(String user, String password) {
		if (model.authenticate(user, password) == null) {
			return new AuthenticationResult(SecurityMessages.TOKEN_AUTHENTICATION_FAILED, new String[] { user });
		}
		return new AuthenticationResult(SecurityMessages.USER_AUTHENTICATED_SUCCESSFULLY, new String[] { model.issueToken(user) },
				model.getUser(user).role, new CSMPrincipal(user));
	}

	// ---- users ----

	/** Under dual control a user change waits for another user's approval. */
	private RMCmdResult pending(UserActionDCEvent e) {
		int id = model.ids.incrementAndGet();
		e.setId(id);
		model.dcRequests.put(id, e);
		return new RMCmdResult(CmdProcessorMsgs.DUAL_CONTROL_EVENT_ADDED, new String[] { String.valueOf(id) });
	}

	public RMCmdResult addUser(String userId, String password, CSMUserRole role) {
		return addUser(userId, password, role, null);
	}

	public RMCmdResult addUser(String userId, String password, CSMUserRole role, String emailAddress) {
		if (userId == null || userId.isEmpty()) {
			return new RMCmdResult(SecurityMessages.USERNAME_INVALID, new String[] { String.valueOf(userId) });
		}
		if (password == null || password.isEmpty()) {
			return new RMCmdResult(SecurityMessages.PASSWORD_NOT_SPECIFIED, new String[] { userId });
		}
		if (model.getUser(userId) != null) {
			return new RMCmdResult(SecurityMessages.USER_ALREADY_EXISTS, new String[] { userId });
		}
		if (model.dualControl) {
			return pending(new UserActionDCEvent(Model.CALLER.get(), UserActionDCEvent.UserActionType.ADD_USER, userId, password, role));
		}
		model.addUser(userId, password, role);
		model.getUser(userId).email = emailAddress;
		grant(userId, role);
		return new RMCmdResult(SecurityMessages.USER_CREATED, new String[] { userId });
	}

	public RMCmdResult deleteUser(String userId) {
		if (model.getUser(userId) == null) {
			return new RMCmdResult(SecurityMessages.UNKNOWN_USER, new String[] { userId });
		}
		if (model.dualControl) {
			return pending(new UserActionDCEvent(Model.CALLER.get(), UserActionDCEvent.UserActionType.DELETE_USER, userId));
		}
		model.removeUser(userId);
		model.acl.remove(userId);
		aclChanged();
		return new RMCmdResult(SecurityMessages.USER_REMOVED, new String[] { userId });
	}

	public CmdResult setEmailAddress(String userId, String emailAddress) {
		Model.User u = model.getUser(userId);
		if (u == null) {
			return new CmdResult(SecurityMessages.UNKNOWN_USER, userId);
		}
		u.email = emailAddress;
		return new CmdResult(SecurityMessages.USER_EMAIL_CHANGED, userId, emailAddress);
	}

	/** Checks the SMTP server as testEmailAlert does, for the principal's address. */
	public RMCmdResult sendTestEmail(CSMPrincipal principal) {
		Model.User u = model.getUser(principal.getName());
		if (u == null || u.email == null) {
			return new RMCmdResult(SecurityMessages.USER_EMAIL_UNDEFINED, new String[] { principal.getName() });
		}
		RMCmdResult r = email.testEmailAlert();
		return r.isSuccessful() ? new RMCmdResult(SecurityMessages.USER_EMAIL_TEST_ALERT, new String[] { u.email }) : r;
	}

	public CmdResult changePassword(String userId, String newPassword) {
		Model.User u = model.getUser(userId);
		if (u == null) {
			return new CmdResult(SecurityMessages.UNKNOWN_USER, userId);
		}
		if (newPassword == null || newPassword.isEmpty()) {
			return new CmdResult(SecurityMessages.PASSWORD_NOT_SPECIFIED, userId);
		}
		u.password = newPassword;
		return new CmdResult(SecurityMessages.USER_PASSWORD_CHANGED, userId);
	}

	public CmdResult changePassword(String userId, String oldPassword, String newPassword) {
		if (model.authenticate(userId, oldPassword) == null) {
			return new CmdResult(SecurityMessages.PASSWORD_INVALID, userId);
		}
		return changePassword(userId, newPassword);
	}

	public Boolean isBasicRegistryUser(String userId) {
		return model.getUser(userId) != null;
	}

	private static UserListResult names(Collection<String> all, String filter, int max) {
		List<String> l = new ArrayList<>();
		for (String n : all) {
			if ((filter == null || filter.isEmpty() || filter.equals("*") || n.contains(filter.replace("*", ""))) && (max <= 0 || l.size() < max)) {
				l.add(n);
			}
		}
		l.sort(null);
		return new UserListResult(SecurityMessages.USER_QUERY_SUCCESS, new String[0], l);
	}

	public UserListResult getUserIDs(String searchFilter, int sizeLimit) {
		return names(model.users.keySet(), searchFilter, sizeLimit);
	}

	public UserListResult getBasicUserNames(String searchFilter, int sizeLimit) {
		return names(model.users.keySet(), searchFilter, sizeLimit);
	}

	public UserListResult getUserAndGroups(String searchFilter, int sizeLimit, boolean showLDAPOnly) {
		return showLDAPOnly ? new UserListResult(SecurityMessages.USER_QUERY_SUCCESS, new String[0], new ArrayList<>()) : names(model.users.keySet(), searchFilter, sizeLimit);
	}

	/** The groups: principals of the access control list that are not users of the user table. */
	public UserListResult getGroupNames(String searchFilter, int sizeLimit) {
		List<String> groups = new ArrayList<>(model.acl.keySet());
		groups.removeAll(model.users.keySet());
		return names(groups, searchFilter, sizeLimit);
	}

	public UserListResult getBasicGroupNames(String searchFilter, int sizeLimit) {
		return getGroupNames(searchFilter, sizeLimit);
	}

	// ---- access control list ----

	private AccessControlListResult acl() {
		List<AccessControlListEntry> entries = new ArrayList<>();
		for (Map.Entry<String, List<RMPermission>> e : model.acl.entrySet()) {
			entries.add(new AccessControlListEntry(new CSMPrincipal(e.getKey()), new ArrayList<>(e.getValue())));
		}
		return new AccessControlListResult(SecurityMessages.ACL_QUERY_SUCCESSFUL, new String[0], entries, new HashMap<>(), false);
	}

	private void aclChanged() {
		model.publish(new AccessControlListEvent(acl()));
	}

	@SuppressWarnings("unchecked")
	private void grant(String principal, CSMUserRole role) {
		List<RMPermission> perms = model.acl.computeIfAbsent(principal, k -> new ArrayList<>());
		for (RMPermission p : (List<RMPermission>) role.getPermissions()) {
			if (!perms.contains(p)) {
				perms.add(p);
			}
		}
		aclChanged();
	}

	public AccessControlListResult getAccessControlList() {
		return acl();
	}

	public AccessControlListResult getCurrentUsersPermissions() {
		String me = Model.CALLER.get();
		List<AccessControlListEntry> entries = new ArrayList<>();
		List<RMPermission> perms = me == null ? null : model.acl.get(me);
		if (perms != null) {
			entries.add(new AccessControlListEntry(new CSMPrincipal(me), new ArrayList<>(perms)));
		}
		return new AccessControlListResult(SecurityMessages.ACL_QUERY_SUCCESSFUL, new String[0], entries, new HashMap<>(), false);
	}

	public CmdResult grantRole(CSMPrincipal user, CSMUserRole role) {
		grant(user.getName(), role);
		return new CmdResult(role.getMessageKey(), user.getName());
	}

	public CmdResult setRole(CSMPrincipal user, CSMUserRole role) {
		model.acl.remove(user.getName());
		Model.User u = model.getUser(user.getName());
		if (u != null) {
			u.role = role;
		}
		return grantRole(user, role);
	}

	public CmdResult revokeRole(CSMPrincipal user, CSMUserRole role) {
		List<RMPermission> perms = model.acl.get(user.getName());
		if (perms == null) {
			return new CmdResult(SecurityMessages.USER_OR_GROUP_NOT_FOUND, user.getName());
		}
		perms.removeAll(role.getPermissions());
		aclChanged();
		return new CmdResult(SecurityMessages.REVOKE_PERM_SUCCESSFUL, user.getName());
	}

	public CmdResult grantPermission(CSMPrincipal user, RMPermission permission) {
		return grantPermission(user, new RMPermission[] { permission });
	}

	public CmdResult grantPermission(CSMPrincipal user, RMPermission[] permissions) {
		List<RMPermission> perms = model.acl.computeIfAbsent(user.getName(), k -> new ArrayList<>());
		for (RMPermission p : permissions) {
			if (!perms.contains(p)) {
				perms.add(p);
			}
		}
		aclChanged();
		return new CmdResult(SecurityMessages.GRANT_PERM_SUCCESSFUL, user.getName());
	}

	public CmdResult revokePermission(CSMPrincipal user, RMPermission permission) {
		List<RMPermission> perms = model.acl.get(user.getName());
		if (perms == null || !perms.remove(permission)) {
			return new CmdResult(SecurityMessages.USER_OR_GROUP_NOT_FOUND, user.getName());
		}
		aclChanged();
		return new CmdResult(SecurityMessages.REVOKE_PERM_SUCCESSFUL, user.getName());
	}

	public CmdResult revokeAccess(CSMPrincipal user) {
		if (model.acl.remove(user.getName()) == null) {
			return new CmdResult(SecurityMessages.USER_OR_GROUP_NOT_FOUND, user.getName());
		}
		aclChanged();
		return new CmdResult(SecurityMessages.REVOKE_PERM_SUCCESSFUL, user.getName());
	}

	// ---- LDAP ----

	public LDAPConfigurationResult getLDAPConfiguration() {
		LDAPConfiguration c = model.ldap;
		if (c == null) {
			return new LDAPConfigurationResult(SecurityMessages.LDAP_READ_EMPTY);
		}
		return new LDAPConfigurationResult(SecurityMessages.LDAP_READ_SUCCESS,
				c instanceof RawLDAPConfiguration ? (RawLDAPConfiguration) c : new RawLDAPConfiguration(c.toString()));
	}

	public RMCmdResult setLDAPConfiguration(LDAPConfiguration config, byte[] certificate, boolean isUpdate) {
		if (config == null || !config.isComplete()) {
			return new RMCmdResult(SecurityMessages.LDAP_INVALID_ERROR, new String[0]);
		}
		if (!isUpdate && model.ldap != null) {
			return new RMCmdResult(SecurityMessages.LDAP_EXISTS_ERROR, new String[0]);
		}
		model.ldap = config;
		return new RMCmdResult(SecurityMessages.LDAP_UPDATE_SUCCESS, new String[0]);
	}

	public CmdResult removeLDAPConfiguration() {
		if (model.ldap == null) {
			return new CmdResult(SecurityMessages.LDAP_REMOVE_ERROR);
		}
		model.ldap = null;
		return new CmdResult(SecurityMessages.LDAP_REMOVE_SUCCESS);
	}

	/** Tries a TCP connection to each LDAP host of the configuration. */
	public RMCmdResult testLDAPConfiguration(LDAPConfiguration config, byte[] certificate) {
		for (InetSocketAddress host : config.getHosts()) {
			try (Socket s = new Socket()) {
				s.connect(new InetSocketAddress(host.getHostString(), host.getPort()), 2000);
			} catch (Exception e) {
				return new RMCmdResult(SecurityMessages.LDAP_TEST_ERROR, new String[] { String.valueOf(host), String.valueOf(e.getMessage()) });
			}
		}
		return new RMCmdResult(SecurityMessages.LDAP_TEST_SUCCESS, new String[0]);
	}

	// ---- dual control ----

	public boolean isDualControlEnabled() {
		return model.dualControl;
	}

	public RMCmdResult setDualControl(boolean enabled) {
		model.dualControl = enabled;
		return new RMCmdResult(enabled ? CmdProcessorMsgs.DUAL_CONTROL_ENABLED : CmdProcessorMsgs.DUAL_CONTROL_DISABLED, new String[0]);
	}

	public DualControlEventInfo getDCRequests() {
		return new DualControlEventInfo(CmdProcessorMsgs.DUAL_CONTROL_EVENT_INFO, new String[0],
				model.dcRequests.values().toArray(new DualControlEvent[0]));
	}

	/** An approver is an administrator other than the user who asked for the change. */
	public boolean isDualControlApprover(DualControlEvent event, CSMPrincipal principal) {
		Model.User u = principal == null ? null : model.getUser(principal.getName());
		return u != null && u.role instanceof Administrator && !principal.getName().equals(event.getRequestingUser());
	}

	public CmdResult approveDCRequest(int reqId) {
		DualControlEvent e = model.dcRequests.get(reqId);
		if (e == null) {
			return new CmdResult(CmdProcessorMsgs.DUAL_CONTROL_ID_NOT_FOUND, String.valueOf(reqId));
		}
		if (!isDualControlApprover(e, new CSMPrincipal(String.valueOf(Model.CALLER.get())))) {
			return new CmdResult(SecurityMessages.USER_NOT_AUTHORIZED, String.valueOf(Model.CALLER.get()));
		}
		model.dcRequests.remove(reqId);
		if (e instanceof UserActionDCEvent) {
			UserActionDCEvent u = (UserActionDCEvent) e;
			boolean dc = model.dualControl;
			model.dualControl = false;
			try {
				if (u.getUserActionType() == UserActionDCEvent.UserActionType.ADD_USER) {
					addUser(u.getUsername(), u.getPassword(), u.getUserRole());
				} else if (u.getUserActionType() == UserActionDCEvent.UserActionType.DELETE_USER) {
					deleteUser(u.getUsername());
				}
			} finally {
				model.dualControl = dc;
			}
		}
		return new CmdResult(CmdProcessorMsgs.DUAL_CONTROL_EVENT_APPROVED, String.valueOf(reqId));
	}

	public CmdResult rejectDCRequest(int reqId, String reason) {
		if (model.dcRequests.remove(reqId) == null) {
			return new CmdResult(CmdProcessorMsgs.DUAL_CONTROL_ID_NOT_FOUND, String.valueOf(reqId));
		}
		return new CmdResult(CmdProcessorMsgs.DUAL_CONTROL_EVENT_REJECTED, String.valueOf(reqId), reason);
	}
}
