package com.ibm.storage.common.meta.client;

/**
 * Contains information about an error generated for a particular method
 *
 */
public class DeviceErrorInfo
{

    /*
     * Constructor
     */

    /**
     * Create an errorinfo object
     * @param className the name of the enclosing class
     * @param methodName the name of the method
     * @param errorID the error value
     * 
     */
    public DeviceErrorInfo(String className,
                           String methodName,
                           int errorID)
    {
        m_className = className;
        m_methodName = methodName;
        m_errorID = errorID;
    }

    /*
     * API
     */

    /**
     * Return the name of the enclosing class for the method from which this
     * error was generated.
     */
    public String getClassName() { return m_className; }

    /**
     * Return the error value
     */
    public int getErrorID() { return m_errorID; }

    /**
     * Return the name of the method
     */
    public String getMethodName() { return m_methodName; }

    /**
     * Return a unique string identifying this error
     */
    public String toString()
    {
        // Joins class, method and id with dots, e.g. "Disk.format.42", for the unique error key.
        return(m_className + "." + m_methodName + "." + String.valueOf(m_errorID));
    }

    /**
     * Set once in the constructor; there are no setters.
     */
    private String m_className;
    private String m_methodName;
    private int    m_errorID;

}
