/*
 * Root checked exception of the schryption package; the (msg, e) constructor keeps the underlying
 * cause for chained stack traces.
 */
package com.ibm.schryption;

public class SchryptionException extends Exception
{
    private static final long serialVersionUID = 7258130373558700504L;

    public SchryptionException()
    {
        super();        
    }

    public SchryptionException(String msg)
    {
        super(msg);
    }

    public SchryptionException(String msg, Throwable e)
    {
        super(msg, e);
    }
}
