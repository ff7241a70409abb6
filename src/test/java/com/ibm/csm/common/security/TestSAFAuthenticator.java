/*
 * Checks that a token from createAuthToken is accepted for the user it was made for and rejected
 * for any other user name.
 */
package com.ibm.csm.common.security;

import org.junit.Assert;
import org.junit.Test;

public class TestSAFAuthenticator {

	@Test
	public void testTokenMatchesOnlyItsUser() {
		String token = SAFAuthenticator.createAuthToken("csmadmin");
		Assert.assertTrue(SAFAuthenticator.decryptAndCheckUserFromToken(token, "csmadmin"));
		Assert.assertFalse(SAFAuthenticator.decryptAndCheckUserFromToken(token, "admin"));
	}
}
