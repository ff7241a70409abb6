/*
 * Maps a stored type string to a builder that makes the matching ScheduledActionOption from a
 * session name and its stored options text. The static block fills the map once, when the class
 * loads, keyed by the ScheduledActionOption type constants. createActionOption looks up the key
 * and runs its builder, and the builder parses the options through the subclass constructor.
 */
package com.ibm.csm.common.schedule;

import java.util.HashMap;

public class ScheduledActionOptionFactory {
	
    protected interface ScheduledActionOptionFunction {
        /**
         * Builders receive the raw stored options string and may throw IllegalArgumentException if
         * it cannot be parsed.
         */
        ScheduledActionOption function(String sessionName, String options);
    }
    
    private static HashMap<String, ScheduledActionOptionFunction> builderMap = new HashMap<String, ScheduledActionOptionFunction>();
    
    static {
    	registerBuilder(ScheduledActionOption.FLASH_SCHEDULED_ACTION_OPTION, (sessionName, options) -> new FlashScheduledActionOption(sessionName, options));
    	registerBuilder(ScheduledActionOption.WAIT_SCHEDULED_ACTION_OPTION, (sessionName, options) -> new WaitForScheduledActionOption(sessionName, options));
    	registerBuilder(ScheduledActionOption.COMMAND_SCHEDULED_ACTION_OPTION, (sessionName, options) -> new CommandScheduledActionOption(sessionName, options));
    	registerBuilder(ScheduledActionOption.COMMAND_SCHEDULED_ACTION_OPTION_WITH_OPTIONS, (sessionName, options) -> new CommandScheduledActionOptionWithOptions(sessionName, options));
    	registerBuilder(ScheduledActionOption.WAIT_ROLEPAIR_PROGRESS_ACTION_OPTION, (sessionName, options) -> new WaitForRolePairProgressActionOption(sessionName, options));
    	registerBuilder(ScheduledActionOption.VALIDATE_ROLEPAIR_CONSISTENCY_ACTION_OPTION, (sessionName, options) -> new ValidateRolePairConsistencyActionOption(sessionName, options));
    	registerBuilder(ScheduledActionOption.VALIDATE_ROLEPAIR_RPO_ACTION_OPTION, (sessionName, options) -> new ValidateRolePairRPOActionOption(sessionName, options));
    	registerBuilder(ScheduledActionOption.RUN_EXTERNAL_SCRIPT_ACTION_OPTION, (sessionName, options) -> new RunExternalScriptActionOption(sessionName, options));
    }
    
    public static ScheduledActionOption createActionOption(String type, String sessionName, String options) 
    {
        ScheduledActionOptionFunction builder = builderMap.get(type);
        // An unknown or null type returns null instead of throwing, so callers must check the
        // result.
        if (builder == null) {
            return null;
        }
        return builder.function(sessionName, options);
    }
    
    protected static void registerBuilder(String name, final ScheduledActionOptionFunction builder) {
        // Registering a name that already exists replaces its builder.
        builderMap.put(name, builder);
    }
}
