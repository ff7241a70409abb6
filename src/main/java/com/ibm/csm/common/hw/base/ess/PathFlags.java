package com.ibm.csm.common.hw.base.ess;

import com.ibm.csm.common.hw.base.CopyTypeFlags;

/**
 * A PPRC-PATH and BULK path establishment flag class. This class will hold flags related to
 * establishing coupling for various replication technologies.
 */
public final class PathFlags extends CopyTypeFlags
{
	private static final long serialVersionUID = 1693517234100001L;

	/* possible path commands */
	public static final int PATH_COMMAND_REMOVE = 0x0;
	public static final int PATH_COMMAND_ESTABLISH = 0x1;

	/* path modes */
	public static final int PATH_MODE_FORCE_REPLACE = 0x385;
	/**
	 * Path modes are passed in the options array, separate from the 0 and 1 commands.
	 */
	public static final int PATH_MODE_CGROUP = 0x386;
	public static final int PATH_MODE_FORCE_REMOVE_PPRC_PATH = 0x387;
	public static final int PATH_MODE_USE_TARGET_PORTS = 0x388;

	/**
	 * Path results are logged unless a caller switches this off. The session and sequence names
	 * stay null until they are set.
	 */
	boolean logPathResults = true;
	String sessionName = null;
	String sequenceName = null;

	/**
	 * Default constructor for a default establish command
	 */
	public PathFlags( )
	{
		// Unlike the other flag classes, this calls the single-argument super constructor, so no
		// options array is passed here.
		super( PATH_COMMAND_ESTABLISH );
	}

	/**
	 * Convenience constructor where no options are specified other than the command value
	 * 
	 * @param command
	 *        - command value
	 */
	public PathFlags( int command )
	{
		super( command );
	}

	/**
	 * Create a class flag object given the command and its options
	 * 
	 * @param command
	 *        - command value
	 * @param options
	 *        - option values
	 */
	public PathFlags( int command, int[] options )
	{
		super( command, options );
	}

	public boolean isLogPathResults( )
	{
		return logPathResults;
	}

	public void setLogPathResults( boolean logPathResults )
	{
		this.logPathResults = logPathResults;
	}

	/**
	 * @return the sessionName
	 */
	public String getSessionName( )
	{
		return sessionName;
	}

	/**
	 * @param sessionName
	 *        the sessionName to set
	 */
	public void setSessionName( final String sessionName )
	{
		this.sessionName = sessionName;
	}

	/**
	 * @return the sequenceName
	 */
	public String getSequenceName( )
	{
		return sequenceName;
	}

	/**
	 * @param sequenceName
	 *        the sequenceName to set
	 */
	public void setSequenceName( final String sequenceName )
	{
		this.sequenceName = sequenceName;
	}

}
