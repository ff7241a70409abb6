/*
 * Holds a session name plus one command string, and moves it to and from JSON text that has a
 * single key, COMMAND_KEY. getOptionsForDB serializes buildJSONMap, and setOptionsFromDB reads the
 * same key back, so the two must stay in step for stored rows to reload. The factory builds this
 * class through the two-argument constructor, which hands the stored JSON to the base class for
 * parsing.
 */
package com.ibm.csm.common.schedule;

import com.ibm.json.java.JSONObject;
import com.ibm.replication.util.json.Obj2Json;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("restriction")
public class CommandScheduledActionOption extends ScheduledActionOption {
	
	private static final long serialVersionUID = 8072929934282938614L;
	private static final String TYPE = "Command Scheduled Action Option";
	private String command;
	public static final String COMMAND_KEY = "command";
	
	public CommandScheduledActionOption(String sessionName)
	{
		super(sessionName);
	}
	
	/**
	 * The second argument is parsed as JSON by the base constructor through setOptionsFromDB, so
	 * it must be a JSON object carrying COMMAND_KEY, not the bare command text.
	 */
	public CommandScheduledActionOption(String sessionName, String command)
	{
		super(sessionName, command);
	}
	
	@Override
	public String getType() {
		return CommandScheduledActionOption.TYPE;
	}

	@Override
	public String getOptionsForDB() 
	{
		try {
			return Obj2Json.toJson(buildJSONMap()).serialize();
		} catch (IOException e) {
			e.printStackTrace();
		} 
		// If serialization throws IOException, the stack trace is printed and an empty string is
		// returned as the stored value.
		return "";
	}

	@Override
	public Map<String,Object> buildJSONMap()
	{
		Map<String,Object> map = new HashMap<String,Object>();
		map.put(CommandScheduledActionOption.COMMAND_KEY, this.getCommand());
		return map;
	}
	
	@Override
	public void setOptionsFromDB(String options) 
	{
		try {
			JSONObject json = JSONObject.parse(options);
			// A missing key fails here, a non-string value fails the cast below, and a JSON parse
			// failure reaches the outer catch; each ends as IllegalArgumentException.
			if(json.containsKey(CommandScheduledActionOption.COMMAND_KEY) == false)
				throw new IllegalArgumentException("Unable to get command from provided json");
			try
			{
				String c = (String)json.get(CommandScheduledActionOption.COMMAND_KEY);
				this.setCommand(c);
			}
			catch(Exception e)
			{
				throw new IllegalArgumentException("Unable to parse command from provided json");
			}
		} catch (IOException e) {
			throw new IllegalArgumentException("Unable to parse JSON options");
		}
	}
	
	@Override
	public CommandScheduledActionOption copy() {
		CommandScheduledActionOption c = new CommandScheduledActionOption(this.getSessionName());
		c.setCommand(this.getCommand());
		return c;
	}
	
	public String getCommand() {
		return command;
	}

	public void setCommand(String command) {
		this.command = command;
	}

	@Override
	public int hashCode()
	{
		// Session name and command must both be non-null here; equals compares the same two
		// fields.
		return this.getSessionName().hashCode() + this.getCommand().hashCode();
	}
	
	@Override
	public boolean equals(Object obj)
	{
		// Because the check is instanceof, a subclass instance compares equal when its session
		// name and command match, whatever else it holds.
		if(!(obj instanceof CommandScheduledActionOption))
		{
			return false;
		}
		CommandScheduledActionOption c = (CommandScheduledActionOption) obj;
		if(c.getSessionName().equals(this.getSessionName()) == false || c.getCommand().equals(this.getCommand()) == false)
		{
			return false;
		}
		return true;
		
	}

}
