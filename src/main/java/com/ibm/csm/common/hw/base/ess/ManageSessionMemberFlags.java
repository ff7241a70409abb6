package com.ibm.csm.common.hw.base.ess;

/**
 * An XDC (Asynchronous cascading) flag class. This class will hold flags related to a XDC session.
 */
public final class ManageSessionMemberFlags extends SessionFlags
{
	private static final long serialVersionUID = 17624903200001L;

	/**
	 * The add and remove values are the same as the open and close values in ManageSessionFlags.
	 */
	public static final int COMMAND_ADD_MEMBER = 0x00;
	public static final int COMMAND_REMOVE_MEMBER = 0x01;

	/**
	 * Default constructor for a default add member command
	 */
	public ManageSessionMemberFlags( )
	{
		// The default adds a member with an empty options array.
		super( COMMAND_ADD_MEMBER, new int[] {} );
	}

	/**
	 * Convenience constructor where no options are specified other than the command value
	 * 
	 * @param command
	 *        class command value
	 */
	public ManageSessionMemberFlags( int command )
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
	public ManageSessionMemberFlags( int command, int[] options )
	{
		super( command, options );
	}

}
