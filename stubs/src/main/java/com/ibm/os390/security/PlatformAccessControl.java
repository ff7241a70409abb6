// Stand-in: replaces the z/OS platform security API, which exists only on a z/OS JVM.
// This stand-in cannot ask the System Authorization Facility, so it denies every check.
package com.ibm.os390.security;

public class PlatformAccessControl
{
	/** null would mean access granted; the stand-in always answers with a denial. */
	public static PlatformReturned checkPermission(String principal, String className, String profile, int accessLevel)
	{
		return PlatformReturned.denied();
	}
}
