package com.ibm.storage.common.meta.client;

import java.text.MessageFormat;
import java.util.Date;
import java.util.ResourceBundle;

/**
 * This class implements a status
 * message, along with a priority (for filtering purpose)
 * and a date/time stamp (added by the client).<br>
 * See also MetaMessageListener.
 * @see MetaMessageListener
 */

public class MetaMessage
{

    /**
     * No priority.<br>
     * Static constant.
     */
    public static int PRIORITY_NONE = 0;
    /**
     * Low priority<br>
     * Static constant.
     */
    public static int PRIORITY_LOW  = 1;
    /**
     * Medium priority<br>
     * Static constant.
     */
    public static int PRIORITY_MED  = 2;
    /**
     * High priority<br>
     * Static constant.
     */
    public static int PRIORITY_HIGH = 3;

    //////////////////////////////////////////////////////////////////
    /**
     * The key to the message (used with resource bundles), or null if
     * unused.
     */
    private String     m_key     = null;
    /**
     * The message.
     */
    private String     m_message;
    /**
     * Optional parameters if key is supplied.
     */
    private Object[]   m_params  = null;
    /**
     * The message's priority.
     */
    private int        m_priority= PRIORITY_NONE;
    /**
     * The message's date.
     */
    private Date       m_date;

    /**
     * Construct a message from a string message and an int priority.
     * @param message the message
     * @param priority one of PRIORITY_X constants.
     */
    public MetaMessage(String message, int priority)
    {
        m_message= message;
        init(priority);
    }

    /**
     * Construct a message from key, params, and an int priority.
     * @param key the resource key
     * @param params the format params
     * @param priority one of PRIORITY_X constants.
     */
    public MetaMessage(String key, Object[] params, int priority)
    {
        m_key= key;
        m_params= params;
        init(priority);
    }

    /**
     * Return the messages date.
     * @return the messages date.
     */
    public Date getDate()
    {
        return m_date;
    }

    /**
     * Return the message, internatinalized, if a key and a resource bundle
     * are supplied. Otherwise it returns the plain string.
     * @param rb the resource bundle to use for lookups.
     */
    public String getMessage(ResourceBundle rb)
    {
        String strRet= m_message;
        // if a key is specified, use it to looup the value in rb
        if (rb != null && m_key != null && m_key.length() > 0)
        {
            // getString throws MissingResourceException when the key is absent; it is not caught
            // here.
            strRet= rb.getString(m_key);
            // if there are parameters, pass them formatted message
            if (m_params != null)
            {
                // The pattern uses MessageFormat syntax, so a literal single quote in the bundle
                // text must be doubled.
                strRet= MessageFormat.format(strRet,m_params);
            }
        }
        return strRet;
    }

    /**
     * Return the plain text message string
     * @return the plain text message string
     */
    public String getMessage()
    {
        return m_message;
    }
    /**
     * Return the messages priority
     * @return the messages pririty
     */
    public int getPriority()
    {
        return m_priority;
    }

    /**
     * Init the message priority and date time stamp
     * @param priority the message priority
     */
    private void init(int priority)
    {
        // Out-of-range priorities are stored as PRIORITY_NONE. The bounds are read from non-final
        // statics, so reassigning them changes this check.
        if (priority >= PRIORITY_NONE && priority <= PRIORITY_HIGH)
        {
            m_priority= priority;
        }
        else
        {
            m_priority= PRIORITY_NONE;
        }
        // The timestamp is taken at construction, not when the message is shown.
        m_date= new Date(System.currentTimeMillis());
    }
}
