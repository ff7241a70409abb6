/*
 * Checked exception for creation failures; SchryptionKeyException narrows it to key problems.
 */
package com.ibm.schryption;

public class SchryptionCreateException extends SchryptionException
{
    public SchryptionCreateException()
    {
        super();        
    }

    public SchryptionCreateException(String msg)
    {
        super(msg);
    }
}
