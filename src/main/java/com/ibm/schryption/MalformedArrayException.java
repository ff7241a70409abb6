/*
 * Checked schryption exception signalling a malformed array; it adds only constructors.
 */
package com.ibm.schryption;

public class MalformedArrayException extends SchryptionException
{
    public MalformedArrayException()
    {
        super();        
    }

    public MalformedArrayException(String msg)
    {
        super(msg);
    }
}
