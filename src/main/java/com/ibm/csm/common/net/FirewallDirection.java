/*
 * Names two traffic directions, each carrying a string value equal to its constant's name.
 */
package com.ibm.csm.common.net;

public enum FirewallDirection
{
	OUTPUT("OUTPUT"), INPUT("INPUT");

	public final String value;

	FirewallDirection(String str)
	{
		this.value = str;
	}
}
