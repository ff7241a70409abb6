/*
 * Stores a host name and a port, given either as separate values or as a host:port string, where
 * an IPv6 address must be in brackets. Parsing tries the bracketed pattern first and then the
 * plain one; group 1 is the host and group 2 the port. Both constructors reject ports outside 1 to
 * 65535. equals and hashCode both ignore case in the host name.
 */
package com.ibm.csm.common.net;

import java.io.Serializable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Represents a host and port pair.  Note that in the current implementation, any hostname is acceptable.
 * It does not need to be an IP address or an FQDN.
 */
public class HostPort implements Serializable
{
	private static final long serialVersionUID = -7273924710101506115L;
	
	private String hostname = null;
	private int port = 0;
	
	/**
	 * Matches, for example, [::1]:80, giving group 1 "::1" and group 2 "80". The port group is
	 * \w+, so non-digits get through here and are rejected later by Integer.parseInt.
	 */
	private static final Pattern IPV6_PATTERN = Pattern.compile("\\[([\\w_:\\-][\\w\\-_:\\.]*)\\]:(\\w+)");
	/**
	 * The first host character may only be a word character or a hyphen, so a bare IPv6 string
	 * such as ::1:80 fails at its leading colon. Later characters exclude colons, so
	 * 2001:db8:...:80 fails too.
	 */
	private static final Pattern NORMAL_PATTERN = Pattern.compile("([\\w_\\-][\\w\\-_\\.]*):(\\w+)");
	
	public HostPort(String hostname, int port)
	{
		if(hostname == null)
		{
			throw new IllegalArgumentException("null hostname");
		}
		
		if(port < 1 || port > 65535)
		{
			throw new IllegalArgumentException("Port out of range 1-65535");
		}
		
		setHostname(hostname);
		setPort(port);
	}
	
	public HostPort(String hostport)
	{
		try
		{
			String hs = getHostFromString(hostport);
			String ps = getPortFromString(hostport);
			
			if(null == hs || hs.isEmpty())
			{
				throw new IllegalArgumentException("Unable to parse host:port string");
			}
			
			int p = Integer.parseInt(ps);
			if(1 <= p && p <= 65535)
			{
				setHostname(hs);
				setPort(p);
			}
			else
			{
				throw new IllegalArgumentException("Unable to parse host:port string");
			}
		}
		catch (Exception e)
		{
			// Every failure above becomes this one exception with the same message: a null string
			// (Pattern.matcher throws NullPointerException), an unmatched string, a non-numeric
			// port, or a range error.
			throw new IllegalArgumentException("Unable to parse host:port string");
		}
	}
	
	public static String getHostFromString(String hostport)
	{
		return parseGroupWithMatcher(hostport, 1);
	}
	
	public static String getPortFromString(String hostport)
	{
		return parseGroupWithMatcher(hostport, 2);
	}
	
	private static String parseGroupWithMatcher(String hostport, int group)
	{
		String result;
		
		// try the bracketed IPv6 form first
		result = parseStringWithMatcher(hostport, IPV6_PATTERN, group);
		if (result != null)
		{
			return result;
		}
		
		result = parseStringWithMatcher(hostport, NORMAL_PATTERN, group);
		if (result != null)
		{
			return result;
		}
		
		// failed to match either pattern.
		return null;
	}
	
	private static String parseStringWithMatcher(String hostport, Pattern pattern, int group)
	{
		Matcher matcher = pattern.matcher(hostport);
	
		if (matcher.matches() && matcher.groupCount() >= group)
		{
			try
			{
				return matcher.group(group);
			}
			catch (Exception e)
			{
				return null;
			}
		}
		
		return null;
	}

	public String getHostname()
	{
		return hostname;
	}

	public void setHostname(String hostname)
	{
		this.hostname = hostname;
	}

	public int getPort()
	{
		return port;
	}

	public void setPort(int port)
	{
		this.port = port;
	}
	
	public final boolean equals(Object obj)
	{
		if(obj == null)
		{
			return false;
		}
		
		if(!(obj instanceof HostPort))
		{
			return false;
		}
		
		HostPort hp = (HostPort)obj;
		
		// A null host equals only another null host with the same port; otherwise hosts match
		// ignoring case.
		if(hostname == null){
			if(hp.getHostname() == null){
				return port == hp.getPort();
			}
			else{
				return false;
			}
		}
		else{
			if(hp.getHostname() == null){
				return false;
			}
			else{
				return (hostname.equalsIgnoreCase(hp.getHostname()) &&
		                 port == hp.getPort());
			}
		}

	}
	
	public final int hashCode()
	{
		if(hostname == null)
		{
			return port;
		}
		else
		{
			int retval = port;
			// Lower-casing before hashing keeps this in line with the case-insensitive equals, so
			// localhost:80 and LOCALHOST:80 hash the same.
			retval += hostname.toLowerCase().hashCode();
			return retval;
		}
	}
	
	@Override
	public String toString()
	{
		return hostname + ":" + port;
	}
}
