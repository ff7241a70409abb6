/*
 * Holds one port and direction pair, checked in the constructor and fixed afterwards. Because
 * equals and hashCode compare the same two fields, entries work as map keys or set elements.
 */
package com.ibm.csm.common.net;

public class FirewallEntry
{
	private final int port;
	private final FirewallDirection direction;
	
	public FirewallEntry(int port, FirewallDirection direction)
	{
		if(direction == null)
		{
			throw new IllegalArgumentException("null direction");
		}
		
		// Valid ports are 1 to 65535 inclusive, so 0 and 65536 both throw.
		if(port < 1 || port > 65535)
		{
			throw new IllegalArgumentException("Port out of range 1-65535");
		}
		
		this.port = port;
		this.direction = direction;
	}
	
	@Override
	public String toString()
	{
		return "Port:" + port + " Direction:"+ direction.value;
	}
	
	public final boolean equals(Object obj)
	{
		if(obj == null)
		{
			return false;
		}
		
		if(!(obj instanceof FirewallEntry))
		{
			return false;
		}
		
		FirewallEntry fe = (FirewallEntry)obj;
		if(port == fe.getPort() && direction == fe.getDirection())
		{
			return true;
		}
		
		return false;
	}

	public FirewallDirection getDirection()
	{
		return direction;
	}

	public int getPort()
	{
		return port;
	}
	
	public final int hashCode()
	{
		int retval = port;
		
		// Entries that are equal have the same port and the same enum constant, and so the same
		// value string, which gives them matching hash sums.
		retval += direction.value.hashCode();
		
		return retval;
	}
}
