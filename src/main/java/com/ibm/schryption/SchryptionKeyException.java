/*
 * Key-specific creation failure, which can be caught as either SchryptionCreateException or
 * SchryptionException.
 */
package com.ibm.schryption;

public class SchryptionKeyException extends SchryptionCreateException 
{
    public SchryptionKeyException()
    {
        super();        
    }

    public SchryptionKeyException(String msg)
    {
        super(msg);
    }
}
