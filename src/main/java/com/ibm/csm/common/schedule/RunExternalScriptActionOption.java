/*
 * Holds the connection and run settings for an external script: host, port, login, password,
 * script command, an optional success string and a timeout in milliseconds. getOptionsForDB writes
 * every field, including the password, for storage, while buildJSONMap leaves the password out.
 * setOptionsFromDB reads the stored form back: hostname, userid, password and scriptCmd are
 * required, and timeout, port and successString are optional. Numeric fields accept Long, Integer
 * or String values, and unreadable input ends as IllegalArgumentException.
 */
package com.ibm.csm.common.schedule;

import com.ibm.json.java.JSONObject;
import com.ibm.replication.util.json.Obj2Json;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("restriction")
public class RunExternalScriptActionOption extends ScheduledActionOption {
	/*
	 * This class is used to store parameters which can be
	 * applied during script action
	 * Currently only has timeout, hostname, port, userid, password, command and success string
	 */
	
	private static final long serialVersionUID = 5127153768524945896L;
	public static final long DEFAULT_SCHEDULED_ACTION_WAITFOR_SCRIPT_TIMEOUT = 600000; // Default 10 minutes
	public static final String DEFAULT_SESSIONNAME = "";
	public static final int DEFAULT_PORT = 22;
	
	private static final String TYPE = "Run External Script Action Option";
	public static String TIMEOUT_STR = "timeout";
	public static String HOSTNAME_STR = "hostname";
	public static String PORT_STR = "port";
	
	public static String USERID_STR = "userid";   // login ID
	public static String PW_STR = "password";
	public static String COMMAND_STR = "scriptCmd";
	public static String SUCCESS_STR = "successString";
	
	/**
	 * timeout and port have initializers, and these run only after the base constructor returns;
	 * see the two-argument constructor.
	 */
	private long timeout = DEFAULT_SCHEDULED_ACTION_WAITFOR_SCRIPT_TIMEOUT;
	private String hostname;
	private int port = DEFAULT_PORT;
	private String userid;  // login ID
	private String password;
	private String scriptCmd;
	private String successString;	
	
	public RunExternalScriptActionOption(String sessionName) {
		super(DEFAULT_SESSIONNAME);
	}
	
	public RunExternalScriptActionOption(String sessionName, String options) {
		super(DEFAULT_SESSIONNAME, options);
		// The base constructor has already parsed options, but the timeout and port initializers
		// ran after it and reset both to their defaults, so parsing again restores the stored
		// values; fields without initializers keep what the first pass set.
		this.setOptionsFromDB(options);
	}

	@Override
	public String getType() {
		return RunExternalScriptActionOption.TYPE;
	}

	@Override
	public String getOptionsForDB() 
	{
		try {
			// Storage uses the internal map so that the password is saved; an IOException yields
			// an empty string.
			return Obj2Json.toJson(buildJSONMapInternal()).serialize();
		} catch (IOException e) {
			e.printStackTrace();
		} 
		return "";
	}
		
	private Map<String,Object> buildJSONMapInternal()
	{
		Map<String,Object> map = new HashMap<String,Object>();
		map.put(RunExternalScriptActionOption.HOSTNAME_STR, this.getHostname());
		map.put(RunExternalScriptActionOption.PORT_STR, this.getPort());
		map.put(RunExternalScriptActionOption.USERID_STR, this.getUserid());
		map.put(RunExternalScriptActionOption.PW_STR, this.getPassword());
		map.put(RunExternalScriptActionOption.COMMAND_STR, this.getCommand());
		map.put(RunExternalScriptActionOption.SUCCESS_STR, this.getSuccessString());
		map.put(RunExternalScriptActionOption.TIMEOUT_STR, new Long(this.getTimeout()));
		return map;		
	}
	
	@Override
	public Map<String,Object> buildJSONMap()
	{
		// Used where the password must not appear; otherwise the map matches buildJSONMapInternal,
		// with the timeout boxed as a Long.
		Map<String,Object> map = new HashMap<String,Object>();
		map.put(RunExternalScriptActionOption.HOSTNAME_STR, this.getHostname());
		map.put(RunExternalScriptActionOption.PORT_STR, this.getPort());
		map.put(RunExternalScriptActionOption.USERID_STR, this.getUserid());
		// no password is sent back out
		map.put(RunExternalScriptActionOption.COMMAND_STR, this.getCommand());
		map.put(RunExternalScriptActionOption.SUCCESS_STR, this.getSuccessString());
		map.put(RunExternalScriptActionOption.TIMEOUT_STR, new Long(this.getTimeout()));
		return map;
	}
	
	@Override
	public void setOptionsFromDB(String options) 
	{
		try {
			// A JSON parse failure comes out as IOException and is rethrown below as
			// IllegalArgumentException. Checks stop at the first missing or bad field, and fields
			// read before it stay set.
			JSONObject json = JSONObject.parse(options);
			// Timeout is optional; without it the current value,
			// DEFAULT_SCHEDULED_ACTION_WAITFOR_SCRIPT_TIMEOUT unless set earlier, stays.
			if(json.containsKey(RunExternalScriptActionOption.TIMEOUT_STR) == true)
			{
				try
				{
					Object o  = json.get(RunExternalScriptActionOption.TIMEOUT_STR);
					long t;
					// Example: 30000, 30000L and "30000" all set 30000 ms; null, a boolean or a
					// non-numeric string ends in IllegalArgumentException.
					if (o instanceof Long)
					{
						t = ((Long)o).longValue();
					}
					else if (o instanceof Integer)
					{
						int i = ((Integer)o).intValue();
						t = (long)i;
					}
					else if (o instanceof String)
					{
						t = Long.parseLong((String)o);
					}
					else
					{
						throw new IllegalArgumentException("Unable to parse timeout from provided json");			
					}
					this.setTimeout(t);
				}
				catch(Exception e)
				{
					throw new IllegalArgumentException("Unable to parse timeout from provided json");
				}
			}
			
			// Hostname is required; a null value passes the cast and is stored, while a non-string
			// value fails it.
			if(json.containsKey(RunExternalScriptActionOption.HOSTNAME_STR) == false)
				throw new IllegalArgumentException("Unable to get hostname from provided json");
			try
			{
				String str = (String)json.get(RunExternalScriptActionOption.HOSTNAME_STR);
				this.setHostname(str);
			}
			catch(Exception e)
			{
				throw new IllegalArgumentException("Unable to parse hostname from provided json");
			}

			if(json.containsKey(RunExternalScriptActionOption.PORT_STR) == true)
			{
				try
				{
					Object o  = json.get(RunExternalScriptActionOption.PORT_STR);
					int i = DEFAULT_PORT;
					// Example: null, "default" in any case, or an empty string give DEFAULT_PORT;
					// "2222" gives 2222; a Long is narrowed with intValue; -1 becomes DEFAULT_PORT
					// through setPort.
					if (o == null)
					{					
						i = DEFAULT_PORT;
					}
					else if (o instanceof Long)
					{
						Long l = (Long)o;
						i = l.intValue();
					}
					else if (o instanceof Integer)
					{
						i = ((Integer)o).intValue();
					}
					else if (o instanceof String)
					{
						if (((String)o).equalsIgnoreCase("default") || ((String)o).equals(""))
						{
							i = DEFAULT_PORT;
						}
						else
						{
							i = Integer.parseInt((String)o);
						}
					}
					else
					{
						throw new IllegalArgumentException("Unable to parse port from provided json");			
					}						
					this.setPort(i);
				}
				catch(Exception e)
				{
					throw new IllegalArgumentException("Unable to parse port from provided json");
				}
			}
			// end of handling port
			// start of handling userid
			if(json.containsKey(RunExternalScriptActionOption.USERID_STR) == false)
				throw new IllegalArgumentException("Unable to get userid from provided json");
			// userid, password and scriptCmd follow the same rule as hostname: the key must exist,
			// and the value must be a String or null.
			try
			{
				String str = (String)json.get(RunExternalScriptActionOption.USERID_STR);
				this.setUserid(str);
			}
			catch(Exception e)
			{
				throw new IllegalArgumentException("Unable to parse userid from provided json");
			}

			// start of handling password
			if(json.containsKey(RunExternalScriptActionOption.PW_STR) == false)
				throw new IllegalArgumentException("Unable to get password from provided json");
			try
			{
				String str = (String)json.get(RunExternalScriptActionOption.PW_STR);
				this.setPassword(str);
			}
			catch(Exception e)
			{
				throw new IllegalArgumentException("Unable to parse password from provided json");
			}
			
			if(json.containsKey(RunExternalScriptActionOption.COMMAND_STR) == false)
				throw new IllegalArgumentException("Unable to get command from provided json");
			try
			{
				String str = (String)json.get(RunExternalScriptActionOption.COMMAND_STR);
				this.setCommand(str);
			}
			catch(Exception e)
			{
				throw new IllegalArgumentException("Unable to parse command from provided json");
			}			// end of handling command

			// successString is optional and stays as it was, null on a new instance, when the key
			// is absent.
			if(json.containsKey(RunExternalScriptActionOption.SUCCESS_STR) == true)
			{
				try
				{
					String str = (String)json.get(RunExternalScriptActionOption.SUCCESS_STR);
					this.setSuccessString(str);
				}
				catch(Exception e)
				{
					throw new IllegalArgumentException("Unable to parse successString from provided json");
				}
			}
			return;
		} catch (IOException e) {
			throw new IllegalArgumentException("Unable to parse JSON options");
		}
	}

	@Override
	public RunExternalScriptActionOption copy() 
	{
		// The session name is set by the one-argument constructor, which passes
		// DEFAULT_SESSIONNAME to the base class; every other field is copied over.
		RunExternalScriptActionOption c = new RunExternalScriptActionOption(this.getSessionName());
		c.setTimeout(this.getTimeout());
		c.setHostname(this.getHostname());
		c.setPort(this.getPort());
		c.setUserid(this.getUserid());
		c.setPassword(this.getPassword());
		c.setCommand(this.getCommand());
		c.setSuccessString(this.getSuccessString());
		return c;
	}
	
	public int hashCode()
	{
		// Session name, command, hostname and userid must be non-null here; the timeout is
		// truncated to int, and the password and successString are not hashed.
		return this.getSessionName().hashCode() + this.getCommand().hashCode() + (int)this.getTimeout() + this.getHostname().hashCode() + this.getPort() + this.getUserid().hashCode();
	}
	
	/**
	 * The password is not compared, while the successString is; two null successStrings
	 * compare as equal.
	 */
	public boolean equals(Object obj)
	{
		if(!(obj instanceof RunExternalScriptActionOption))
		{
			return false;
		}
		RunExternalScriptActionOption c = (RunExternalScriptActionOption) obj;
		// Port and timeout are compared as primitives; session name, hostname, userid and command
		// are compared with equals called on the argument's values.
		if(c.getSessionName().equals(this.getSessionName()) == false || c.getHostname().equals(this.getHostname()) == false ||
				c.getPort() != this.getPort() || c.getUserid().equals(this.getUserid()) == false ||
				c.getCommand().equals(this.getCommand()) == false ||
				(c.getSuccessString() == null ? this.getSuccessString() != null : c.getSuccessString().equals(this.getSuccessString()) == false) ||
				c.getTimeout() != this.getTimeout())
		{
			return false;
		}
		return true;
	}
	
	public String toStringForTrace()
	{
		// The trace string leaves the password out, as buildJSONMap does.
		StringBuffer sb = new StringBuffer();
		sb.append(RunExternalScriptActionOption.HOSTNAME_STR).append(": "+getHostname()).append(", ");
		sb.append(RunExternalScriptActionOption.PORT_STR).append(":"+getPort()).append(", ");
		sb.append(RunExternalScriptActionOption.USERID_STR).append(":"+getUserid()).append(", ");
		sb.append(RunExternalScriptActionOption.COMMAND_STR).append(":"+getCommand()).append(", ");
		sb.append(RunExternalScriptActionOption.SUCCESS_STR).append(":"+getSuccessString()).append(", ");
		sb.append(RunExternalScriptActionOption.TIMEOUT_STR).append(":"+new Long(getTimeout()));		
		return sb.toString();
	}
	
	public String getHostname() {
		return hostname;
	}

	public void setHostname(String hostname) {
		this.hostname = hostname;
	}
	
	public int getPort() {
		return port;
	}

	public void setPort(int port) {
		// -1 stands for the default port; any other value, including 0 or other negatives, is
		// stored unchanged.
		if (port == -1)
		{
			this.port = DEFAULT_PORT;
		}
		else
		{
			this.port = port;
		}
	}

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}
	
	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	/**
	 * The command is stored under COMMAND_STR, the scriptCmd key, not under the command key that
	 * CommandScheduledActionOption uses.
	 */
	public String getCommand() {
		return scriptCmd;
	}

	public void setCommand(String command) {
		this.scriptCmd = command;
	}

	public String getSuccessString() {
		return successString;
	}

	public void setSuccessString(String successString) {
		this.successString = successString;
	}
	
	/**
	 * Milliseconds, as the ten-minute default shows.
	 */
	public long getTimeout()
	{
		return timeout;
	}
	
	public void setTimeout(long timeout)
	{
		this.timeout = timeout;
	}
}
