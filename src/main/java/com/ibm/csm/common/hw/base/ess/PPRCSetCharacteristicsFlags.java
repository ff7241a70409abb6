package com.ibm.csm.common.hw.base.ess;

import com.ibm.csm.common.hw.base.CopyTypeFlags;

/**
 * A PPRC set characteristics flag class. This class will hold flags related to setting the
 * characteristics of a PPRC relationship.
 */
public final class PPRCSetCharacteristicsFlags extends CopyTypeFlags
{
	private static final long serialVersionUID = -1907793783411835412L;

	/**
	 * The default constructor uses the USE_RPFC value as the command, so the same constant acts as
	 * both a command and an option.
	 */
	public static final int PPRC_SET_CHAR_OPTION_USE_RPFC = 0x0A;
	public static final int PPRC_SET_CHAR_OPTION_RESET_USE_RPFC = 0x0B;
	
	/**
	 * Constructor for a set characteristics command
	 */
	public PPRCSetCharacteristicsFlags( )
	{
		// With no options, the command value alone selects setting the flag rather than resetting
		// it.
		super( PPRC_SET_CHAR_OPTION_USE_RPFC, new int[] {} );
	}

	/**
	 * Convenience constructor where no options are specified other than the command value
	 * 
	 * @param command
	 *        class command value
	 */
	public PPRCSetCharacteristicsFlags( int command )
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
	public PPRCSetCharacteristicsFlags( int command, int[] options )
	{
		super( command, options );
	}
}
