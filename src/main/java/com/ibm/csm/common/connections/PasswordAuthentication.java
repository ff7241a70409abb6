package com.ibm.csm.common.connections;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Objects;

/**
 * User name and password of a storage connection. Serializable, so that it travels inside a
 * ConnectionDescriptor on the wire.
 */
public class PasswordAuthentication implements Serializable {

	private static final long serialVersionUID = 1L;

	private String userName;
	private char[] password;

	public PasswordAuthentication(String userName, char[] password) {
		this.userName = userName;
		// The array is stored by reference, so later changes the caller makes to it show here.
		this.password = password;
	}

	public String getUserName() {
		return this.userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public char[] getPassword() {
		// Returns the stored array itself, not a copy.
		return this.password;
	}

	public void setPassword(char[] password) {
		this.password = password;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) return true;
		// Comparing exact classes means a subclass instance never equals a base instance, which
		// keeps equals symmetric.
		if (obj == null || obj.getClass() != getClass()) return false;
		PasswordAuthentication other = (PasswordAuthentication) obj;
		// Passwords are compared by content; two null passwords are equal.
		return Objects.equals(this.userName, other.userName) && Arrays.equals(this.password, other.password);
	}

	@Override
	public int hashCode() {
		// The hash uses the same fields as equals, so equal objects hash alike.
		return 31 * Objects.hashCode(this.userName) + Arrays.hashCode(this.password);
	}

	/**
	 * Two nulls are equal, one null is not.
	 */
	public static boolean compare(PasswordAuthentication a, PasswordAuthentication b) {
		if (a == null || b == null) return a == b;
		return a.equals(b);
	}
}
