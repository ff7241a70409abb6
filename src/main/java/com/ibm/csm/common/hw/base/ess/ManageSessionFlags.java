package com.ibm.csm.common.hw.base.ess;

/**
 * An XDC (Asynchronous cascading) flag class. This class will hold flags related to a XDC session.
 */
public final class ManageSessionFlags extends SessionFlags
{
	private static final long serialVersionUID = 176767454300001L;

	/**
	 * These values are also used by ManageSessionMemberFlags, so the command value alone does not
	 * say which flag class it belongs to.
	 */
	public static final int COMMAND_OPEN_SESSION = 0x00;
	public static final int COMMAND_CLOSE_SESSION = 0x01;

	/**
	 * Default constructor for a default open command
	 */
	public ManageSessionFlags( )
	{
		// The default opens a session with an empty options array.
		super( COMMAND_OPEN_SESSION, new int[] {} );
	}

	/**
	 * Convenience constructor where no options are specified other than the command value
	 * 
	 * @param command
	 *        class command value
	 */
	public ManageSessionFlags( int command )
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
	public ManageSessionFlags( int command, int[] options )
	{
		super( command, options );
	}

}
