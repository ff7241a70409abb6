package com.ibm.storage.common.cli;

/**
 * Allows a command to be associated with any timing data
 * and any other information associated with the command itself.
 *
 * @see com.ibm.storage.common.cli.CLIProvider
 * @see com.ibm.storage.common.cli.CLIProviderClient
 * @see com.ibm.storage.common.cli.CLIClient
 */
public class CLICommand
{

    /**
     * Creates a CLICommand object.
     */
    public CLICommand( String command )
    {
        m_command = command;
    }

    /**
     * Creates a CLICommand object.
     */
    public CLICommand( String command, long total, long cimTime )
    {
        m_command = command;
        m_total = total;
        m_hostTime = cimTime;
    }

    /**
     * Retrieves the command string.
     *
     * @return the string that describes this command.
     */
    public String getCommand()
    {
        return m_command;
    }

    /**
     * Sets the total time for this command.
     *
     * @param time the time to be associated with the total for this command
     */
    public void setExecutionTime( long time )
    {
        m_total = time;
    }


    /**
     * Sets the time for this command.
     */
    public void setTime( long time )
    {
        m_hostTime = time;
    }

    /**
     * Retrieves the time for this command.
     *
     * @return the time for this command
     */
    public long getTime()
    {
        return m_hostTime;
    }

    /**
     * Retrieves the total time for this command.
     *
     * @return the total time for this command
     */
    public long getTotalTime()
    {
        return m_total;
    }

    /**
     * Indicates to the caller whether any timing information is available for this command.
     *
     * @return true if timing information is available, false otherwise
     */
    public boolean hasTimeData()
    {
        // Both times start at -1, meaning "not set"; a total of 0 or more counts as timing data,
        // whatever the host time is.
        return m_total >= 0L;
    }

    private String m_command = null;
    /**
     * -1 marks the host time as unset until a constructor or setTime supplies it.
     */
    private long m_hostTime = -1l;
    private long m_total = -1;
}
