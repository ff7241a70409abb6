/*
 * Checked exception thrown by Schryptor when a computed byte falls outside 0 to 127.
 */
package com.ibm.schryption;

public class MalformedByteException extends SchryptionException
{
    public MalformedByteException()
    {
        super();        
    }

    public MalformedByteException(String msg)
    {
        super(msg);
    }
}
