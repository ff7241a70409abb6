package com.ibm.csm.common.hw.ec;

import com.ibm.csm.util.PropertyException;
import com.ibm.csm.util.PropertyReader;
import com.ibm.schryption.Schryption;
import com.ibm.schryption.SchryptionCreateException;
import com.ibm.schryption.SchryptionException;

/**
 * A helper class for accessing Element Catalog connection information
 */
public final class ECInformation extends PropertyReader
{
    /** The resource contains EC connection information */
    public static final String EC_RESOURCE_NAME = "ElementCatalog";
    
    /** The ServiceURI service type that EC information is accessed under */
    public static final String HW_SERVICE_TYPE = "HWLayer";
    
    /** The separator used when multiple Hardware Layers exist */
    public static final String HW_SERVICE_NAME_SEPARATOR = ":";
    
    /** Keys to EC's properties */
    public static final String PROP_USERNAME   = "username";
    public static final String PROP_PASSWORD   = "password";
    public static final String PROP_HOSTNAME   = "hostname";
    public static final String PROP_PORTNUM    = "portnumber";
    
    
    private String  hostName = null;
    private int     portNumber = -1;
    private String  username = null;
    private String  password = null;

    
    /**
     * EC information accessor for the CSM server infrastructure. The information will be accessed
     * from the ElementCatalog resource.
     * 
     * @param rbpk the key used to create the Schryption that decrypts the stored password
     * @throws PropertyException in the event of error reading EC information
     */
    public ECInformation(byte[] rbpk)
        throws PropertyException
    {
        // The base reader is bound to the ElementCatalog resource before any property is read.
        super(EC_RESOURCE_NAME);
        
        Schryption sch = null;
        
        try
        {
            // The key bytes become a String in the platform default charset, so the decrypting key
            // depends on that charset.
            sch = new Schryption(new String(rbpk));
        } 
        catch (SchryptionCreateException ex)
        {
            throw new PropertyException("Error creating Schryption: " + ex.getMessage());
        }
        
        // Absent properties may come back null, and the getters then return null unchanged.
        hostName = getPropertyValue( PROP_HOSTNAME );
        
        try {
            // A missing or non-numeric port leaves portNumber at -1, so callers must treat -1 as
            // "no port".
            portNumber = Integer.parseInt( getPropertyValue( PROP_PORTNUM ) );
        } catch (NumberFormatException nfe) {
            // no valid port number; keep the default
        }

        username = getPropertyValue( PROP_USERNAME );
        password = getPropertyValue( PROP_PASSWORD );
        
        // Decryption runs only when a password is stored; a failed decryption aborts construction
        // with a PropertyException.
        if (password != null)
        {
            try
            {
                password = sch.decrypt(password);
            } 
            catch (SchryptionException ex) 
            {
                throw new PropertyException("Error deschrypting password: " + ex.getMessage());
            }
        }
    }


    
    /**
     * Properties getters
     */
    public String getHostName() { return hostName; }
    public int    getPortNumber() { return portNumber; }
    public String getUsername() { return username; }
    public String getPassword() { return password; }
    
}
