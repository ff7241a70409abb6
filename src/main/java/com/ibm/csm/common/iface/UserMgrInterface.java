package com.ibm.csm.common.iface;

import com.ibm.csm.common.CSMException;
import com.ibm.csm.common.CSMUserRole;
import com.ibm.csm.common.communication.AccessControlListListener;
import com.ibm.csm.common.communication.AuthenticationParcel;
import com.ibm.csm.common.events.DualControlEvent;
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

/**
 * This interface defines the user management features provides by the Replicator
 * subsystem.
 */
public interface UserMgrInterface {

	/**
	 * This method will be used to add a new user to the basic user registry
	 * 
	 * @param userId
	 * @param password
	 * @param role
	 * @return
	 */
	public RMCmdResult addUser(String userId, String password, CSMUserRole role) throws CSMException;

	/**
	 * This method will be used to add a new user and email address to the basic
	 * user registry
	 * 
	 * @param userId
	 * @param password
	 * @param role
	 * @param emailAddress
	 * @return
	 */
	public RMCmdResult addUser(String userId, String password, CSMUserRole role, String emailAddress)
			throws CSMException;

	/**
	 * This method will be used to delete a user from the basic user registry
	 * 
	 * @param userId
	 * @return
	 */
	public RMCmdResult deleteUser(String userId) throws CSMException;

	/**
	 * This method will be used to update the email address for a basic registry
	 * or LDAP user
	 * 
	 * @param userId
	 * @param emailAddress
	 * @return
	 */
	public CmdResult setEmailAddress(String userId, String emailAddress) throws CSMException;

	/**
	 * This method will be used to send email for a user if email address is
	 * specificed.
	 * 
	 * @param principal
	 * @return
	 */
	public RMCmdResult sendTestEmail(CSMPrincipal principal) throws CSMException;

	/**
	 * This method will be used to set a basic user registry user's password.
	 * 
	 * @param userId
	 * @param newPassword
	 * @return
	 * @throws CSMException
	 */
	public CmdResult changePassword(String userId, String newPassword) throws CSMException;

	/**
	 * This method will be used to change a basic user registry user's password.
	 * 
	 * @param userId
	 * @param oldPassword
	 * @param newPassword
	 * @return
	 * @throws CSMException
	 */
	public CmdResult changePassword(String userId, String oldPassword, String newPassword) throws CSMException;

	/**
	 * This method will be used to determine if the specified user is a LDAP or
	 * Basic regisry user
	 * 
	 * @param userId
	 * @return true if a basic user and false if an LDAP user
	 * @throws CSMException
	 */
	public Boolean isBasicRegistryUser(String userId) throws CSMException;

	/**
	 * This method will reqest an authentication token from the server using the
	 * username or password.
	 * 
	 * @param user
	 * @param password
	 * @return
	 */
	public AuthenticationResult requestToken(String user, String password) throws CSMException;

	/**
	 * This method will authenticate the provided bytes. An error will occur if
	 * they are invalid or expired.
	 * 
	 * @param parcel
	 * @return
	 */
	public AuthenticationResult authenticate(AuthenticationParcel parcel) throws CSMException;

	/**
	 * This method will retrieve a list of valid group IDs.
	 * 
	 * @return
	 */
	public UserListResult getGroupNames(String searchFilter, int sizeLimit) throws CSMException;

	/**
	 * This method will retrieve a list of all group names from the basic user
	 * registry.
	 * 
	 * @return
	 */
	public UserListResult getBasicGroupNames(String searchFilter, int sizeLimit) throws CSMException;

	/**
	 * This method will retrieve a list of all group names from the LDAP user
	 * registry.
	 * 
	 * @return
	 */
	public UserListResult getLDAPGroupNames(String searchFilter, int sizeLimit) throws CSMException;

	/**
	 * This method will retrieve a list of valid user IDs.
	 * 
	 * @return
	 */
	public UserListResult getUserIDs(String searchFilter, int sizeLimit) throws CSMException;

	/**
	 * @param searchFilter
	 * @param sizeLimit
	 * @param showLDAPOnly
	 * @return
	 * @throws CSMException
	 */
	public UserListResult getUserAndGroups(String searchFilter, int sizeLimit, boolean showLDAPOnly)
			throws CSMException;

	/**
	 * This method will retrieve a list of users from the basic user registry
	 * 
	 * @param searchFilter
	 * @param sizeLimit
	 * @return
	 * @throws CSMException
	 */
	public UserListResult getBasicUserNames(String searchFilter, int sizeLimit) throws CSMException;

	/**
	 * This method will retrieve a list of users from the LDAP user registry
	 * 
	 * @param searchFilter
	 * @param sizeLimit
	 * @return
	 * @throws CSMException
	 */
	public UserListResult getLDAPUserNames(String searchFilter, int sizeLimit) throws CSMException;

	/**
	 * This method will retrieve a list of the ACL entries.
	 * 
	 * @return
	 */
	public AccessControlListResult getAccessControlList() throws CSMException;

	/**
	 * Grants the listed permission to the supplied user or group.
	 * 
	 * @param user
	 * @param permission
	 */
	public CmdResult grantPermission(CSMPrincipal user, RMPermission permission) throws CSMException;

	/**
	 * Grants the listed permissions to the supplied user or group.
	 * 
	 * @param user
	 * @param permissions
	 */
	public CmdResult grantPermission(CSMPrincipal user, RMPermission[] permissions) throws CSMException;

	/**
	 * This method grants the specified role to the supplied user or group.
	 * 
	 * @param user
	 * @param role
	 * @return
	 * @throws CSMException
	 */
	public CmdResult grantRole(CSMPrincipal user, CSMUserRole role) throws CSMException;

	/**
	 * Revokes the listed permission from the supplied user or group.
	 * 
	 * @param user
	 * @param permission
	 */
	public CmdResult revokePermission(CSMPrincipal user, RMPermission permission) throws CSMException;

	/**
	 * This method removes the specified role from the supplied user or group.
	 * 
	 * @param user
	 * @param role
	 * @return
	 * @throws CSMException
	 */
	public CmdResult revokeRole(CSMPrincipal user, CSMUserRole role) throws CSMException;

	/**
	 * This method sets the specified role to the user or group.
	 * 
	 * @param user
	 * @param role
	 * @return
	 * @throws CSMException
	 */
	public CmdResult setRole(CSMPrincipal user, CSMUserRole role) throws CSMException;

	/**
	 * This method removes all role entries that the supplied principal may
	 * have.
	 * 
	 * @param user
	 * @return
	 * @throws CSMException
	 */
	public CmdResult revokeAccess(CSMPrincipal user) throws CSMException;

	/**
	 * Retrieves a list of the current user's permissions.
	 * 
	 * @return
	 */
	public AccessControlListResult getCurrentUsersPermissions() throws CSMException;

	/**
	 * This method adds a listener that will be notified when the access control
	 * list is modified.
	 * 
	 * @param listener
	 */
	public void addAccessControlListListener(AccessControlListListener listener) throws CSMException;

	/**
	 * This method removes a listener that was associated with the Access
	 * Control List.
	 * 
	 * @param listener
	 */
	public void removeAccessControlListListener(AccessControlListListener listener) throws CSMException;

	/**
	 * Gets the current LDAP configuration.
	 * 
	 * @return
	 */
	public LDAPConfigurationResult getLDAPConfiguration() throws CSMException;

	/**
	 * Tests the LDAP configuration provided in the parameters.
	 * 
	 * @param config
	 * @param certificate
	 * @return
	 */
	public RMCmdResult testLDAPConfiguration(LDAPConfiguration config, byte[] certificate) throws CSMException;

	/**
	 * Tests the LDAP configuration provided in the parameters.
	 * 
	 * @param hostname
	 * @param certificate
	 * @param enable
	 * @return
	 */
	public RMCmdResult testLDAPConfiguration(String hostname, byte[] certificate, boolean enable) throws CSMException;

	/**
	 * Sets a LDAP configuration based on the provided parameters.
	 * 
	 * @param config
	 * @param certificate
	 * @param isUpdate
	 * @return
	 */
	public RMCmdResult setLDAPConfiguration(LDAPConfiguration config, byte[] certificate, boolean isUpdate)
			throws CSMException;

	/**
	 * Removes an existing LDAP configuration.
	 * 
	 * @return
	 */
	public CmdResult removeLDAPConfiguration() throws CSMException;

	/**
	 * Sets a LDAP configuration based on the provided parameters.
	 * 
	 * @param hostname
	 * @param certificate
	 * @param isSecure
	 * @param isUpdate
	 * @return
	 */
	public RMCmdResult setLDAPConfiguration(String hostname, byte[] certificate, boolean isSecure, boolean isUpdate)
			throws CSMException;

	/**
	 * Checks if Dual-Control is enabled.
	 * 
	 * @return True if enabled, False otherwise.
	 * @throws CSMException
	 */
	public boolean isDualControlEnabled() throws CSMException;

	/**
	 * Enables or disables Dual-Control.
	 * 
	 * @param enabled
	 *            True to enable, False otherwise.
	 * @return
	 * @throws CSMException
	 */
	public RMCmdResult setDualControl(boolean enabled) throws CSMException;

	/**
	 * Get all requests in the Dual-Control queue.
	 * 
	 * @return
	 */
	public DualControlEventInfo getDCRequests() throws CSMException;

	/**
	 * Approves a request in the Dual-Control queue.
	 * 
	 * @param reqId
	 * @return
	 * @throws CSMException
	 */
	public CmdResult approveDCRequest(int reqId) throws CSMException;

	/**
	 * Rejects a request in the Dual-Control queue.
	 * 
	 * @param reqId
	 * @param reason
	 * @return
	 * @throws CSMException
	 */
	public CmdResult rejectDCRequest(int reqId, String reason) throws CSMException;

	/**
	 * Returns True if the specified principal is a valid approver of the
	 * specified Dual-Control event.
	 * 
	 * @param event
	 * @param principal
	 * @return
	 * @throws CSMException
	 */
	public boolean isDualControlApprover(DualControlEvent event, CSMPrincipal principal) throws CSMException;
}
