package com.ibm.csm.common.hw.base.ess;

/**
 * The flag argument for managing a GM (GlobalMirror) session
 */
@SuppressWarnings("javadoc")
public final class ManageAsyncPPRCFlags extends SessionFlags
{
	private static final long serialVersionUID = 12563099387500001L;

	public static final int COMMAND_START_XDC = 0x01;
	/**
	 * The pause, terminate and force terminate values differ from one another, but resume uses the
	 * same value as start.
	 */
	public static final int COMMAND_PAUSE_XDC = 0x16;
	public static final int COMMAND_RESUME_XDC = 0x01;
	public static final int COMMAND_TERMINATE_XDC = 0x17;
	public static final int COMMAND_FORCE_TERMINATE_XDC = 0x18;
	
	public enum GM_COMMANDS_STR {Start_Resume,Pause,Terminate,Terminate_Force,Unknown}

	// Session options
	public static final int OPTION_ISSUE_TO_SLAVE = 0x05;
	public static final int OPTION_MODIFY_AXDC_CONFIG = 0x06;

	// Command options
	public static final int OPTION_PAUSE_WITH_CONSISTENCY = 0x19;

	// Session Command Parameters
	public static final int MIN_CONSISTENCY_GROUP_INTERVAL = 0x0000;
	public static final int MAX_CONSISTENCY_GROUP_INTERVAL = 0xFFFF;
	public static final int MIN_MAX_XDC_COORDINATION_TIME = 0x0000;
	public static final int MAX_MAX_XDC_COORDINATION_TIME = 0xFFFF;
	public static final int MIN_MAX_CONSISTENCY_GROUP_DRAIN = 0x0000;
	public static final int MAX_MAX_CONSISTENCY_GROUP_DRAIN = 0xFFFF;


	/**
	 * @param command
	 *            active GM session command value
	 * @return the corresponding string
	 */
	public static GM_COMMANDS_STR getCommandStr(int command)
	{
		switch ( command )
		{
			// Because start and resume share 0x01, a start command is reported as Start_Resume;
			// two case labels with the same value would not compile.
			case COMMAND_PAUSE_XDC:
				return GM_COMMANDS_STR.Pause;
			case COMMAND_RESUME_XDC:
				return GM_COMMANDS_STR.Start_Resume;
			case COMMAND_TERMINATE_XDC:
				return GM_COMMANDS_STR.Terminate;
			case COMMAND_FORCE_TERMINATE_XDC:
				return GM_COMMANDS_STR.Terminate_Force;
			// Every other value, including the option constants, maps to Unknown.
			default:
				return GM_COMMANDS_STR.Unknown;
				
		}

	}
	
	/**
	 * Default constructor for a default start command
	 */
	public ManageAsyncPPRCFlags( )
	{
		// The default is a start command with no options.
		super( COMMAND_START_XDC, new int[] {} );
	}

	/**
	 * Convenience constructor where no options are specified other than the command value
	 * 
	 * @param command
	 *        class command value
	 */
	public ManageAsyncPPRCFlags( int command )
	{
		super( command );
	}

	/**
	 * Create a class flag object given the command and its options
	 * 
	 * @param command
	 *        class command value
	 * @param options
	 *        class option values
	 */
	public ManageAsyncPPRCFlags( int command, int[] options )
	{
		super( command, options );
	}

}
