/*
 * A storage system's role within a session, equal to another only when system name, role and role
 * number all match; Objects handles nulls, so absent values compare equal.
 */
package com.ibm.replication.rest.results;

import java.util.Objects;

/**
 * A storage system of a session and the role it takes there.
 */
public class SystemRole {

	public String systemname;
	public String role;
	/**
	 * Boxed so that a missing role number stays null rather than becoming zero.
	 */
	public Integer rolenumber;

	public String getSystemName() {
		return systemname;
	}

	public Integer getRoleNumber() {
		return rolenumber;
	}

	public String getRole() {
		return role;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof SystemRole)) {
			return false;
		}
		SystemRole other = (SystemRole) o;
		return Objects.equals(systemname, other.systemname) && Objects.equals(role, other.role)
				&& Objects.equals(rolenumber, other.rolenumber);
	}

	@Override
	public int hashCode() {
		return Objects.hash(systemname, role, rolenumber);
	}

	public String toString() {
		return "SystemRole: " + systemname + " " + role + " " + rolenumber;
	}
}
