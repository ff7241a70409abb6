/*
 * Checked schryption exception signalling that a schrypt could not be found; it adds only
 * constructors.
 */
package com.ibm.schryption;

public class SchryptNotFoundException extends SchryptionException
{
    public SchryptNotFoundException()
    {
        super();        
    }

    public SchryptNotFoundException(String msg)
    {
        super(msg);
    }
}
