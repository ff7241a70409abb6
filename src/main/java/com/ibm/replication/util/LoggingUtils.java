package com.ibm.replication.util;

import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Utilities for the com.ibm.replication logger.
 */
public final class LoggingUtils
{
    /**
     * Every call returns the same held named logger, so level and handler changes all apply to one
     * shared logger.
     */
    private static final Logger getLogger()
    {
        return LOGGER;
    }

    private static final Logger LOGGER = Logger.getLogger( "com.ibm.replication" );

    /**
     * Sets the logger level to <code>level</code> such as <code>Level.INFO</code>, <code>Level.WARNING</code>,
     * etc.
     */
    public static final void setLoggerLevel( Level level )
    {
        getLogger().setLevel( level );
    }

    /**
     * Adds the <code>handler</code> to the logger to listen for changes and log them accordingly.
     */
    public static final void addHandler( Handler handler )
    {
        // A null handler is silently ignored rather than passed to the logger.
        if ( handler == null )
        {
            return;
        }
        getLogger().addHandler( handler );
    }
}
