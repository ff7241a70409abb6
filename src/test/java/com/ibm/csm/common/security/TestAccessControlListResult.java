/*
 * Builds an access control list result from two entries. One is for a user, with logon,
 * create-session and a single session permission; the other is for a group, with administrator
 * permission. A map places a second user in that group, and the test checks the role each
 * principal gets.
 */
package com.ibm.csm.common.security;

import com.ibm.csm.common.permission.AdministratorPermission;
import com.ibm.csm.common.permission.CreateSessionPermission;
import com.ibm.csm.common.permission.LogonPermission;
import com.ibm.csm.common.permission.RMPermission;
import com.ibm.csm.common.permission.SessionPermission;
import com.ibm.csm.common.security.roles.Administrator;
import com.ibm.csm.common.security.roles.SessionOperator;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Assert;
import org.junit.Test;

/**
 * The role of a user is derived from the permissions of the access list, group entries included.
 */
public class TestAccessControlListResult {

	@Test
	public void testRoleFromPermissionsAndGroups() {
		CSMGroupPrincipal admins = new CSMGroupPrincipal("admins");
		List<AccessControlListEntry> acl = Arrays.asList(
				new AccessControlListEntry(new CSMPrincipal("alice"), Arrays.<RMPermission>asList(
						new LogonPermission(), new CreateSessionPermission(), new SessionPermission("s1"))),
				new AccessControlListEntry(admins, Arrays.<RMPermission>asList(new AdministratorPermission())));
		AccessControlListResult result = new AccessControlListResult("IWNR4005I", new String[0], acl,
				Collections.singletonMap(new CSMPrincipal("bob"), Arrays.asList(admins)), true);

		// The lookup uses the name in capitals, so principals must match regardless of case. That
		// user's permissions make a session operator limited to session s1.
		SessionOperator operator = (SessionOperator) result.getRole(new CSMPrincipal("ALICE"));
		Assert.assertFalse(operator.isAllSessionsManaged());
		Assert.assertArrayEquals(new String[] { "s1" }, operator.getSessionsManaged());
		// The second user has no entry of its own and is an Administrator only through the group
		// map; a principal found in neither gets null.
		Assert.assertTrue(result.getRole(new CSMPrincipal("bob")) instanceof Administrator);
		Assert.assertNull(result.getRole(new CSMPrincipal("carol")));
	}
}
