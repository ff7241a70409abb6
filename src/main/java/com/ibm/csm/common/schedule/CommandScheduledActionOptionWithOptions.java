/*
 * Extends the command option with an Options object whose keys are merged into the same flat JSON
 * map as the command. On load, setOptionsFromDB reads the command and then picks the Options class
 * from the jsonOptionType key. JSON without that key falls back to a retention option. The base
 * constructor calls this subclass's setOptionsFromDB, so a JSON string passed to the two-argument
 * constructor is fully parsed during construction.
 */
package com.ibm.csm.common.schedule;

import com.ibm.csm.common.options.BackupIdCommandOption;
import com.ibm.csm.common.options.BackupRetentionOption;
import com.ibm.csm.common.options.Options;
import com.ibm.csm.common.options.SnapshotRetentionOption;
import com.ibm.json.java.JSONObject;
import com.ibm.replication.util.json.Obj2Json;

import java.io.IOException;
import java.util.Map;

@SuppressWarnings("restriction")
public class CommandScheduledActionOptionWithOptions extends CommandScheduledActionOption{

	private Options options;
	private static final String TYPE = "Command Scheduled Action Option with Options";

	public CommandScheduledActionOptionWithOptions(String sessionName) {
		super(sessionName);
	}
	
	public CommandScheduledActionOptionWithOptions(String sessionName, String optionsInJson) {
		super(sessionName, optionsInJson);
	}

	public void setOptions(Options options) {
		this.options = options;
	}
	
	public Options getOptions() {
		return options;
	}

	@Override
	public String getType() {
		return CommandScheduledActionOptionWithOptions.TYPE;
	}

	@Override
	public String getOptionsForDB() 
	{
		try 
		{
			return Obj2Json.toJson(buildJSONMap()).serialize();
		} 
		catch (IOException e) 
		{
			e.printStackTrace();
		}
		return "";
	}

	@Override
	public Map<String,Object> buildJSONMap()
	{
		Map<String,Object> map = super.buildJSONMap();
		if(this.getOptions() != null)
			map.putAll(this.getOptions().buildJSONMap());
		return map;
	}
	
	@Override
	public void setOptionsFromDB(String options) 
	{
		try 
		{
			JSONObject json = JSONObject.parse(options);
			if(json.containsKey(CommandScheduledActionOption.COMMAND_KEY) == false)
				throw new IllegalArgumentException("Unable to get command from provided json");
			try
			{
				String c = (String)json.get(CommandScheduledActionOption.COMMAND_KEY);
				this.setCommand(c);
				// An unsupported jsonOptionType thrown by the parser is caught below and reported
				// as a command parse failure.
				this.setOptions(this.parseCommandOptionsFromJSON(json));
			}
			catch(Exception e)
			{
				throw new IllegalArgumentException("Unable to parse command from provided json");
			}
		} catch (IOException e) {
			throw new IllegalArgumentException("Unable to parse JSON options");
		}
	}
	
	public Options parseCommandOptionsFromJSON(JSONObject json)
	{
		String optionType = (String) json.get("jsonOptionType");
		if(optionType != null)
		{
			// Matching ignores case, so BackupRetention and backupretention select the same
			// builder.
			if(optionType.equalsIgnoreCase("backupretention"))
			{
				return BackupRetentionOption.buildOptionFromJson(json);	
			}
			else if(optionType.equalsIgnoreCase("backupidcommand"))
			{
				return BackupIdCommandOption.buildOptionFromJson(json);	
			}
			else if(optionType.equalsIgnoreCase("snapshotretention"))
			{
				return SnapshotRetentionOption.buildOptionFromJson(json);
			}
			// Add additional else ifs when new commands have been added.
			else
			{
				throw new IllegalArgumentException("Unable to get Option from provided json - option must not be supported");
			}
		}
		else
		{
			// Try to backup retention settings to do retro compatibility
			try
			{
				// JSON with no type key is read as a retention option from retentionPeriod. If the
				// value is not a Long, or the constructor throws, the catch returns
				// BackupRetentionOption(1).
				return new BackupRetentionOption((Long)json.get("retentionPeriod"));		
			}
			catch(Exception e)
			{
				// this could happen if we are not doing command with options or options are not Retention one.
				// just silently use the default
				return new BackupRetentionOption(1);
			}
		}
	}

	@Override
	public CommandScheduledActionOptionWithOptions copy() {
		CommandScheduledActionOptionWithOptions c = new CommandScheduledActionOptionWithOptions(this.getSessionName());
		c.setCommand(this.getCommand());
		// The copy holds the same Options reference as this object, not a new one.
		c.setOptions(this.getOptions());
		return c;
	}

}
