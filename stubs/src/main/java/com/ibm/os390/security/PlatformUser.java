// Stand-in: replaces the z/OS platform security API, which exists only on a z/OS JVM.
// This stand-in cannot ask the System Authorization Facility, so it denies every check.
package com.ibm.os390.security;

public class PlatformUser
{
	public static boolean isUserInGroup(String user, String group)
	{
		return false;
	}

	public static PlatformReturned authenticate(String user, String password)
	{
		return PlatformReturned.denied();
	}
}
