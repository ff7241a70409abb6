package com.ibm.csm.client;

import com.ibm.csm.util.PropertyReader;

/**
 * Use this class to access configuration properties in the IBM Copy Services
 * Manager server.
 * <P>
 * This class first tries to load the <code>rmserver</code> properties and,
 * if that fails, retries with an explicit <code>properties</code> extension.
 * If neither can be loaded, every getter returns its default value.
 * <P>
 * To access either a String, integer or boolean, you can use the
 * {@link #get(String)} <code>get(String,String)</code>,
 * <code>get(String, int)</code> or the <code>get(String, boolean)</code>
 * methods respectively. There are two variants of these methods that either
 * take specified default values in case it is not present in the file or not 
 * provided from the user.
 * 
 */
public final class CSMServerConfig {

    /**
     * Private loaded once PropertyReader used to query the properties file
     */
    private static final PropertyReader pReader;
    static {
        // Remains null if both load attempts fail, and every getter checks for that.
        PropertyReader tr = null;
        try {
            // Tries the base name first, then the explicit extension.
            tr = new PropertyReader("rmserver");
        }
        catch (Exception e) { 
            try {
                tr = new PropertyReader("rmserver","properties");
            }
            catch (Exception e1) {
                // the reader stays null and the getters fall back to defaults
            }
        }
        // Assigned exactly once, after both attempts.
        pReader = tr;
    }

    /** 
     * Get the content of the String named by the provided key or
     * <code>null</code> if the key is not present within the property file.
     * 
     * @param name - the key that will be used to look up the content of the property file 
     * @return the String representation of the found property or null
     *         if there is nothing accessible by the key
     */
    public static String get(String name) {

        if (pReader == null) {
            return null;
        }
        else {
        return pReader.getPropertyValue(name);
        }
    }
        
    /**
     * Get the content of the String named by the provided key or
     * <code>valueDefault</code> if the key is not present within the
     * property file.
     * 
     * @param name -
     *            the key that will be used to look up the content of the
     *            property file
     * @param valueDefault -
     *            The default value to be returned if the provided key cannot be
     *            found within the property file
     * @return the String representation of the found property or
     *         <code>valueDefault</code> if there is nothing accessible by the
     *         key
     */
    public static String get(String name, String valueDefault) {

        if (pReader == null) {
            return valueDefault;
        }
        else {
        return pReader.getPropertyValue(name,valueDefault);
        }
    }

    /**
     * Get the content of the integer named by the provided key or
     * <code>defaultIntValue</code> if the key is not present within the
     * property file.
     * 
     * @param name -
     *            the key that will be used to look up the content of the
     *            property file
     * @param defaultIntValue -
     *            The default value to be returned if the provided key cannot be
     *            found within the property file
     * @return the integer representation of the found property or
     *         <code>defaultIntValue</code> if there is nothing accessible by
     *         the key
     */
    public static int get(String name, int defaultIntValue) {

        if (pReader == null) {
            return defaultIntValue;
    }
    else {
        String value = pReader.getPropertyValue(name);   
        try {
            // A null or non-numeric value falls back to the default.
            return Integer.parseInt(value);
        } catch (NumberFormatException nfe) {
            return defaultIntValue;
        }
    }
    }

    /**
     * Get the content of the boolean named by the provided key or
     * <code>defaultBooleanValue</code> if the key is not present within the
     * property file.
     * 
     * @param name -
     *            The key that will be used to look up the content of the
     *            property file
     * @param defaultBooleanValue -
     *            The default value to be returned if the provided key cannot be
     *            found within the property file
     * @return the boolean representation of the found property or
     *         <code>defaultBooleanValue</code> if there is nothing accessible
     *         by the key
     */
    public static boolean get(String name, boolean defaultBooleanValue) {

        if (pReader == null) {
            return defaultBooleanValue;
        }
        else {
            String value = pReader.getPropertyValue(name);   
            if (value == null) {
                return defaultBooleanValue;
            }
            // Any present value other than "true", ignoring case, gives false rather than the
            // default.
            return Boolean.valueOf(value.trim()).booleanValue();            
        }
        
    }
    
    /**
     * Property key name; this class does not read it itself.
     */
    public static final String NEW_DEFAULT_OPERATOR_ACTIONS = "com.ibm.csm.new.operator.actions";

}
