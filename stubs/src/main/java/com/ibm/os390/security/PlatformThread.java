// Stand-in: replaces the z/OS platform security API, which exists only on a z/OS JVM.
package com.ibm.os390.security;

public class PlatformThread
{
	/** The user the JVM runs as. */
	public static String getUserName()
	{
		return System.getProperty("user.name");
	}
}
