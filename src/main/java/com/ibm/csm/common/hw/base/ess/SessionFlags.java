package com.ibm.csm.common.hw.base.ess;

import com.ibm.csm.common.hw.base.CopyTypeFlags;

/**
 * The flag argument for creating and managing a GM (GlobalMirror) session
 */
@SuppressWarnings("javadoc")
public class SessionFlags extends CopyTypeFlags
{
	private static final long serialVersionUID = 1832465762300001L;

	// different session types
	public final static String SESSION_TYPE_XDC = "0x" + Integer.toHexString( 0x40 );
	public final static String SESSION_TYPE_FLASH_COPY = "0x" + Integer.toHexString( 0x30 );
	public final static String SESSION_TYPE_PPRC = "0x" + Integer.toHexString( 0x20 );
	public final static String SESSION_TYPE_XRC = "0x" + Integer.toHexString( 0x10 );
	
	// unknown command
	public static final int COMMAND_UNKNOWN = -1;

	// session options
	public static final int OPTION_BOX_WIDE_QUERY = 1;
	public static final int OPTION_XDCIS_RETURN_OOS_BITMAP_DRAIN_INFO = 2;
	public static final int OPTION_XDCIS_RETURN_CG_FLAGS = 3;
	public static final int OPTION_XDCIS_RETURN_FC_SEQ_NUM = 4;

	/** {@link #getSessionType()} */
	private String sessionType = SessionFlags.SESSION_TYPE_XDC;

	/** {@link #setSpecificSessionId(int)} */
	private boolean isSpecificSessionId = false;
	/** {@link #setSpecificSessionId(int)} */
	private int specificSessionId = 0;

	/**
	 * Default constructor
	 */
	public SessionFlags( )
	{
		super( COMMAND_UNKNOWN );
	}

	/**
	 * Convenience constructor where no options are specified other than the command value
	 * 
	 * @param command
	 *        class command value
	 */
	public SessionFlags( int command )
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
	public SessionFlags( int command, int[] options )
	{
		super( command, options );
	}

	/**
	 * Get the type of session you want create
	 * 
	 * @return the session type in the format of ESS type hex-string. E.g., using XDC would return
	 *         {@link SessionFlags#SESSION_TYPE_XDC}
	 */
	public final String getSessionType( )
	{
		return this.sessionType;
	}

	/**
	 * Set to use a specific session Id (versus associating one automatically)
	 * 
	 * @param sessionId
	 *        the session Id to use
	 */
	public void setSpecificSessionId( int sessionId )
	{
		this.isSpecificSessionId = true;
		this.specificSessionId = sessionId;
	}

	/**
	 * Clear the need to use a specific session instantiated ID
	 * 
	 * @see SessionFlags#setSpecificSessionId(int)
	 */
	public void clearSpecificSessionId( )
	{
		// Clearing resets both fields, so getSpecificSessionId returns 0 again afterwards.
		this.isSpecificSessionId = false;
		this.specificSessionId = 0;
	}

	/**
	 * Return whether a specific session ID is to be used
	 * 
	 * @return <code>true</code> if a specific session Id was supplied, <code>false</code>
	 *         otherwise. <i>See the set method
	 *         {@link SessionFlags#setSpecificSessionId(int)} for more information</i>
	 */
	public boolean isSpecificSessionId( )
	{
		return this.isSpecificSessionId;
	}

	/**
	 * Return the session ID to use
	 * 
	 * @return the session ID or <code>0</code> if no specific Id was supplied. <i>See the set
	 *         method {@link SessionFlags#setSpecificSessionId(int)} for more information</i>
	 */
	public int getSpecificSessionId( )
	{
		return this.specificSessionId;
	}
}
