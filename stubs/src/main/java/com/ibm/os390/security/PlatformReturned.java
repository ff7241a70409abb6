// Stand-in: replaces the z/OS platform security API, which exists only on a z/OS JVM.
// This stand-in cannot ask the System Authorization Facility, so it denies every check.
package com.ibm.os390.security;

/** The outcome of a platform call; the real API returns null for "granted". */
public class PlatformReturned
{
	public boolean success;
	public int errno;
	public int errno2;
	public String errnoMsg;
	public Object objectRet;
	public int rc;

	static PlatformReturned denied()
	{
		PlatformReturned pr = new PlatformReturned();
		pr.success = false;
		pr.errno = -1;
		pr.errnoMsg = "SAF not available";
		pr.rc = -1;
		return pr;
	}
}
