package com.ibm.storage.common.meta.client;

import java.util.Observer;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * This class is
 * the MetaProvider client-side implementation of the concept of
 * status message listener. It allows listening to status messages
 * implemented with MetaMessage.
 * See MetaMessage.
 * @see MetaMessage
 */

public abstract class MetaMessageListener
    implements Observer
{

    //////////////////////////////////////////////////////////////////
    /** the provider client that this status message belongs to */
    private MetaProviderClient m_client= null;
    /** the resource bundle used for i18n */
    private ResourceBundle     m_rb;

    /** list of message that this listener received */
    private Vector  m_messages= new Vector();
    /** internal readiness flag */
    private boolean m_ready= false;
    /** internal verbose flag */
    private boolean m_verboseOn= false;


    /**
     * Initialize the MetaListener and set its provider client to null; and its
     * resource bundle to null
     */
    protected MetaMessageListener()
    {
        m_rb = null;
    }

    /**
     * Constructor accepting a resource bundle argument
     * @param rb the resource bundle to use for i18n
     */
    protected MetaMessageListener(ResourceBundle rb)
    {
        m_rb = rb;
    }

    /**
     * Set the listener's client
     * @param client the client to associate this listener to
     */
    public void setClient(MetaProviderClient client)
    {
        m_client = client;
    }

    /**
     * Return the listener's client
     * @return the listener's client
     */
    public MetaProviderClient getClient()
    {
        return m_client;
    }

    /**
     * Indicate that this status listener is ready. This is used in conjunction with
     * the verbose mode. When the verbose mode changes from false to true, this
     * listener's existing messages are cleaned up, but only once the listener
     * is ready.
     */
    public void setReady()
    {
        m_ready= true;
    }

    /**
     * Set the listener's resource bundle
     * @param rb the resource bundle to associate this listener to
     */
    public void setResourceBundle(ResourceBundle rb)
    {
        m_rb = rb;
    }

    /**
     * Return the listener's resource bundle
     * @return the resource bundle to associate this listener to
     */
    public ResourceBundle getResourceBundle()
    {
        return m_rb;
    }

    /**
     * Set the verbose mode. When switching from false to true, it cleans
     * all existing messages if the ready flag is set. It does not clean up 
     * messages if the listener is not ready.
     * @param status indicates if messages are to be listened to
     */
    public void setVerbose(boolean status)
    {
        // Messages are cleared only on a false-to-true change after setReady; switching on before
        // ready keeps earlier messages, and later switches while already on clear nothing.
        if(m_ready && !m_verboseOn && status)
        {
            clearMessages();
        }
        m_verboseOn = status;
    }

    /**
     * Returns this listeners verbose to decide how
     * to initialize.
     * @returns
     *        true if requesting messages
     *        false if not
     */
    public boolean isVerbose()
    {
        return m_verboseOn;
    }

    /**
     * Add a new message to the vector
     * @param message the new message
     */
    public void add(MetaMessage message)
    {
        // Messages are stored whatever the verbose flag is; filtering by verbosity is left to
        // callers and subclasses.
        m_messages.add(message);
    }

    /**
     * Checks if messages exists
     * @return the booleans
     *    true if messages exist
     *    false if no messages exist
     */
    public boolean hasMessages()
    {
        if(m_messages.size() > 0)
            return true;
        else
            return false;
    }

    /**
     * Returns all MetaMesssages, if any
     * @return the MetaMessages
     */
    protected MetaMessage[] getMessages()
    {
        // The returned array is a fresh snapshot, so later add or clear calls do not change it.
        return (MetaMessage[])m_messages.toArray(
                 new MetaMessage[m_messages.size()]);
    }

    /**
     * Returns if this listener is considered as ready
     * @returns the ready flag
     */
    protected boolean isReady()
    {
        return m_ready;
    }

    /**
     * Clean the vector table of messages
     */
    protected void clearMessages()
    {
        m_messages.clear();
    }
}
