/*
 * Carries a command result's access control list and turns it into per-principal roles and email
 * addresses on demand. Entries and group memberships arrive through the full constructor. The
 * first getRole or getUserEmail call builds a lookup map from the entries, and later calls reuse
 * it. When the server is case-insensitive, each map key is a new principal with the lower-cased
 * name, and lookups lower-case the query the same way, so both sides compare as exact strings. A
 * principal missing from the role map gets a role derived from the entries of the groups it
 * belongs to, and that role is then cached.
 */
package com.ibm.csm.common.security;

import com.ibm.csm.common.CSMUserRole;
import com.ibm.csm.common.permission.AdministratorPermission;
import com.ibm.csm.common.permission.AllSessionsPermission;
import com.ibm.csm.common.permission.CreateSessionPermission;
import com.ibm.csm.common.permission.GUILogonPermission;
import com.ibm.csm.common.permission.JavaCLILogonPermission;
import com.ibm.csm.common.permission.LogonPermission;
import com.ibm.csm.common.permission.RESTLogonPermission;
import com.ibm.csm.common.permission.RMPermission;
import com.ibm.csm.common.permission.RunScheduledTaskPermission;
import com.ibm.csm.common.permission.SessionPermission;
import com.ibm.csm.common.permission.UserAdministratorPermission;
import com.ibm.csm.common.results.CmdResult;
import com.ibm.csm.common.security.roles.Administrator;
import com.ibm.csm.common.security.roles.Automation;
import com.ibm.csm.common.security.roles.Monitor;
import com.ibm.csm.common.security.roles.SessionOperator;
import com.ibm.csm.common.security.roles.UserAdministrator;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

public class AccessControlListResult extends CmdResult {
	private static final long serialVersionUID = -8186922994800689571L;
	/**
	 * Entries as passed in; both map builders replace a null list with an empty one before
	 * scanning it.
	 */
	private List<AccessControlListEntry> accessControlList = null;
	/**
	 * Lazily built cache of role by principal, filled by buildUserRoleMap and extended by getRole
	 * for principals that gain a role only through their groups.
	 */
	private Hashtable<CSMPrincipal, CSMUserRole> userRoleMap = null;
	private Hashtable<CSMPrincipal, String> userEmailMap = null;
	//the case sensitive setting for the server.
	private boolean caseInsensitive = false;
	//A map for all the group memberships the user may have in the list.
	private final Map<CSMPrincipal, List<CSMGroupPrincipal>> groupMappings;
	public AccessControlListResult() {
		super();
		groupMappings = null;
	}
	public AccessControlListResult(String msgKey, String[] inserts) {
		super(msgKey, inserts);
		groupMappings = null;
	}
	public AccessControlListResult(String msgKey, String[] inserts, List<AccessControlListEntry> acl, Map<CSMPrincipal, List<CSMGroupPrincipal>> groupMappings, boolean systemIsCaseInsensitive) {
		super(msgKey, inserts);
		accessControlList = acl;
		this.groupMappings = new Hashtable<CSMPrincipal, List<CSMGroupPrincipal>>();
		// Copying into a Hashtable means the mappings passed in must not be null and may hold no
		// null keys or values, otherwise this throws NullPointerException.
		this.groupMappings.putAll(groupMappings);
		caseInsensitive = systemIsCaseInsensitive;
	}
	public List<AccessControlListEntry> getAccessControlList() {
		return accessControlList;
	}
	
	public boolean isServerCaseSensitive() {
		//reverse the stored flag
		return !this.caseInsensitive;
	}
	
	@Deprecated
	public CSMUserRole getRole(String name) {
		return getRole(new CSMPrincipal(name));
	}
	
	/**
	 * Only non-null roles are cached, so a principal with no direct or group role is worked out
	 * again on every call; the map is also rebuilt whenever it is empty.
	 */
	public CSMUserRole getRole(CSMPrincipal principal) {
		if (userRoleMap == null || userRoleMap.isEmpty()) {
			buildUserRoleMap();
		}
		CSMUserRole role = null;
		if (principal != null) {
			CSMPrincipal principalToGet = principal;
			if (caseInsensitive) {
				if (principal.getName() != null) {
					principalToGet = new CSMPrincipal(principal.getName().toLowerCase());
				} else {
					principalToGet = new CSMPrincipal(principal.getName());
				}
			}
			role = userRoleMap.get(principalToGet);
			if (role == null ) {
				//we didn't find the user.  
				//Build the list of permissions they might gain via groups
				//and add them to a new access control list entry.
				List<CSMGroupPrincipal>  groupPrincipals = getGroupPrincipals(principal);
				ArrayList<RMPermission> permissionsList = new ArrayList<RMPermission>();
				if (groupPrincipals != null) {
					//there are group memberships.  add in their permissions.
					for (CSMGroupPrincipal group : groupPrincipals) {
						for (ListIterator<AccessControlListEntry> iterator = accessControlList.listIterator(); iterator.hasNext();) {
							AccessControlListEntry entry = iterator.next();
							// The match goes through the group's equals, which compares toString
							// forms, so for group x only an entry whose principal prints as
							// "GroupName = x" matches; a user entry named x does not.
							if (group.equals(entry.getPrincipal())) {
								//This entry matches the group definition for the user.  Grab the permissions
								permissionsList.addAll(entry.getPermissions());
							}
						}
					}
				}
				// Permissions from several groups are simply concatenated, and getUserRole picks
				// the highest-ranked one present; for example, groups granting LogonPermission and
				// AdministratorPermission yield Administrator.
				role = getUserRole(new AccessControlListEntry(principal, permissionsList));
				if (role != null) {
					userRoleMap.put(principalToGet, role);
				}
			}
		}
		return role;
	}

    /**
     * Scans linearly and ignores case whatever the server setting; the first entry with a matching
     * name decides, and only LDAP_YES gives true, so LDAP_UNKNOWN and LDAP_NO both give false.
     */
    public boolean getIsLdap(String nameOfPrincipal) {  
    	if (null == this.accessControlList){
    		return false;
    	}
    	List<AccessControlListEntry> usersList = this.accessControlList;
		if ((usersList == null) || (usersList.size() == 0)) {
		    return false;
		}	
		for (int i=0; i<usersList.size(); i++) {
		    AccessControlListEntry  acle = usersList.get(i);
		    String name   	 			 = acle.getPrincipal().getName();
		    if (name.equalsIgnoreCase(nameOfPrincipal)){
		       return acle.getPrincipal().isLDAP() == 1;
		    }
		}
		return false;	     
    }  
    
	public String getUserEmail(CSMPrincipal principal) {
		String email = null;
		// Rebuilt whenever it is empty, so a list in which no entry has an email is scanned again
		// on each call.
		if (userEmailMap == null || userEmailMap.isEmpty()) {
			buildEmailRoleMap();
		}
		if (caseInsensitive) {
			principal = new CSMPrincipal(principal.getName().toLowerCase());
		}
		email = userEmailMap.get(principal);
		if ((null != email) && (null != principal)){
			userEmailMap.put(principal, email);
		} else {
			// Callers get the literal "none" rather than null when no email is recorded for the
			// principal.
			email = "none";
		}
		return email;
	}


	/**
	 * This method builds the map of principals to their email addresses. */
	private void buildEmailRoleMap() {
		userEmailMap = new Hashtable<CSMPrincipal, String>();
		if (accessControlList == null) {
			accessControlList = new ArrayList<AccessControlListEntry>();
		}
		for (ListIterator<AccessControlListEntry> iterator = accessControlList.listIterator(); iterator.hasNext();) {
			AccessControlListEntry entry = iterator.next();
			String email = entry.getEmail();
			CSMPrincipal principal = entry.getPrincipal();
			if (caseInsensitive) {
				principal = new CSMPrincipal(principal.getName().toLowerCase());
			}
			if (principal != null && email != null) {
				userEmailMap.put(principal, email);
			}
		}
	}


	/**
	 * This method finds all group memberships for the CSMPrincipal.
	 * 
	 * @param principal the principal to look up
	 * @return the groups of the principal, or null if none are known
	 */
	private List<CSMGroupPrincipal> getGroupPrincipals(
			CSMPrincipal principal) {
		if (groupMappings == null) {
			return null;
		}
		List<CSMGroupPrincipal> groupPrincipals = groupMappings.get(principal);
		// A direct get misses when the keys keep their original case, so a case-insensitive server
		// falls back to a linear scan that takes the first key whose name matches ignoring case.
		if (caseInsensitive && groupPrincipals == null) {
			//we didn't find a match for the user as a key. Iterate through the hashmap key set using the .equalsignorecase to find the key.
			for (CSMPrincipal p : groupMappings.keySet()) {
				if (p.getName().equalsIgnoreCase(principal.getName())) {
					groupPrincipals = groupMappings.get(p);
					break;
				}		
			}
		}
		return groupPrincipals;
	}


	private void buildUserRoleMap() {
		userRoleMap = new Hashtable<CSMPrincipal, CSMUserRole>();
		if (accessControlList == null) {
			accessControlList = new ArrayList<AccessControlListEntry>();
		}
		for (ListIterator<AccessControlListEntry> iterator = accessControlList.listIterator(); iterator.hasNext();) {
			AccessControlListEntry entry = iterator.next();
			CSMUserRole role = getUserRole(entry);
			CSMPrincipal principal = entry.getPrincipal();
			if (caseInsensitive) {
				principal = new CSMPrincipal(principal.getName().toLowerCase());
			}
			if (principal != null && role != null) {
				userRoleMap.put(principal, role);
			}
		}
	}
	
	/**
	 * Checks run in rank order and the first match wins, so a set holding GUILogonPermission and
	 * AllSessionsPermission becomes Automation(true, false, false, false), never a
	 * SessionOperator; membership uses each permission class's equals, and no match returns null.
	 */
	private CSMUserRole getUserRole(AccessControlListEntry entry) {
		List<RMPermission> permissions = entry.getPermissions();
		CSMUserRole role = null;
		if (permissions.contains(new AdministratorPermission())) {
			role = new Administrator();
		} else if (permissions.contains(new UserAdministratorPermission())) {
			role = new UserAdministrator();
		} else if (permissions.contains(new GUILogonPermission()) || permissions.contains(new JavaCLILogonPermission())
				|| permissions.contains(new RESTLogonPermission()) || permissions.contains(new RunScheduledTaskPermission())) {
			boolean allowGUILogon = false;
			boolean allowJavaCLILogon = false;
			boolean allowRESTLogon = false;
			boolean runScheduledTaskOnly = false;
			if (permissions.contains(new GUILogonPermission())) {
				allowGUILogon = true;
			}
			if (permissions.contains(new JavaCLILogonPermission())) {
				allowJavaCLILogon = true;
			}
			if (permissions.contains(new RESTLogonPermission())) {
				allowRESTLogon = true;
			}
			if (permissions.contains(new RunScheduledTaskPermission())) {
				runScheduledTaskOnly = true;
			}
			role = new Automation(allowGUILogon, allowJavaCLILogon, allowRESTLogon, runScheduledTaskOnly);
		} else if (permissions.contains(new AllSessionsPermission())) {
			role = new SessionOperator(true, SessionPermission.NEW_OPERATOR_DEFAULT_ACTIONS);
		} else if (permissions.contains(new CreateSessionPermission())) {
			// Collects the name of every SessionPermission in the set as the sessions this
			// operator manages; with session permissions named A and B, the role covers exactly
			// those two.
			ListIterator<RMPermission> permissionIterator = permissions.listIterator();
			ArrayList<String> sessionsManaged = new ArrayList<String>();
			while (permissionIterator.hasNext()) {
				RMPermission permission = permissionIterator.next();
				if (permission instanceof SessionPermission) {
					sessionsManaged.add(permission.getName());
				}
			}
			role = new SessionOperator(sessionsManaged.toArray(new String[0]), SessionPermission.NEW_OPERATOR_DEFAULT_ACTIONS);
		} else if (permissions.contains(new LogonPermission())) {
			role = new Monitor();
		}
		return role;
	}

	/**
	 * Lists each entry on its own line using the entry's toString, or prints <null> when no list
	 * was supplied.
	 */
	public String toString() {
		String newline = System.getProperty("line.separator");
		StringBuffer text = new StringBuffer();
		text.append(super.toString()).append(newline);
		text.append("ACCESS CONTROL LIST:").append(newline);
		if (this.getAccessControlList() == null) {
			text.append("\t<null>");
		} else {
			Iterator<AccessControlListEntry> it = this.getAccessControlList().iterator();
			while (it.hasNext()) {
				text.append("\t").append(it.next()).append(newline);
			}
		}
		return text.toString(); 
	}
}
