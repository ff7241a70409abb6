package com.ibm.csm.client;

import com.ibm.csm.util.PropertyReader;

/**
 * Use this class to access configuration properties in the IBM Copy Services
 * Manager client.
 * <P>
 * This class first tries to load the <code>csmclient</code> properties and,
 * if that fails, retries with an explicit <code>properties</code> extension.
 * If neither can be loaded, every getter returns its default value.
 * <P>
 * To access either a String, integer or boolean you can use the
 * {@link #get(String)} <code>get(String,String)</code>,
 * <code>get(String, int)</code> or the <code>get(String, boolean)</code>
 * methods respectively. There are two variants of these methods that either
 * have specified default values in case it is not present in the file or not
 * provided from the user.
 * 
 */
public final class CSMClientConfig {

	/**
	 * Private loaded once PropertyReader used to query the properties file
	 */
	private static final PropertyReader pReader;

	static {
		// Remains null if both load attempts fail, and every getter checks for that.
		PropertyReader tr = null;
		try {
			// First attempt: the base name with no explicit extension.
			tr = new PropertyReader("csmclient");
		} catch (Exception e) {
			try {
				// Retry that names the properties extension explicitly.
				tr = new PropertyReader("csmclient", "properties");
			} catch (Exception e1) {
				// the reader stays null and the getters fall back to defaults
			}
		}
		// Assigned exactly once, after both attempts, so the final static field is always
		// initialised.
		pReader = tr;
	}

	/**
	 * Get the content of the String named by the provided key or
	 * <code>null</code> if the key is not present within the property file.
	 * 
	 * @param name
	 *            - the key that will be used to look up the content of the
	 *            property file
	 * @return the String representation of the found property or null if there
	 *         is nothing accessible by the key
	 */
	public static String get(String name) {

		// A null return is the same result as a missing key.
		if (pReader == null) {
			return null;
		} else {
			return pReader.getPropertyValue(name);
		}
	}

	/**
	 * Get the content of the String named by the provided key or
	 * <code>valueDefault</code> if the key is not present within the property
	 * file.
	 * 
	 * @param name
	 *            - the key that will be used to look up the content of the
	 *            property file
	 * @param valueDefault
	 *            - The default value to be returned if the provided key cannot
	 *            be found within the property file
	 * @return the String representation of the found property or
	 *         <code>valueDefault</code> if there is nothing accessible by the
	 *         key
	 */
	public static String get(String name, String valueDefault) {

		if (pReader == null) {
			return valueDefault;
		} else {
			return pReader.getPropertyValue(name, valueDefault);
		}
	}

	/**
	 * Get the content of the integer named by the provided key or
	 * <code>defaultIntValue</code> if the key is not present within the
	 * property file.
	 * 
	 * @param name
	 *            - the key that will be used to look up the content of the
	 *            property file
	 * @param defaultIntValue
	 *            - The default value to be returned if the provided key cannot
	 *            be found within the property file
	 * @return the integer representation of the found property or
	 *         <code>defaultIntValue</code> if there is nothing accessible by
	 *         the key
	 */
	public static int get(String name, int defaultIntValue) {

		if (pReader == null) {
			return defaultIntValue;
		} else {
			// May be null; Integer.parseInt(null) throws NumberFormatException, which falls back
			// to the default below.
			String value = pReader.getPropertyValue(name);
			try {
				// Only plain decimal integers parse; a value such as "9560 " with a trailing space
				// gives the default.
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
	 * @param name
	 *            - The key that will be used to look up the content of the
	 *            property file
	 * @param defaultBooleanValue
	 *            - The default value to be returned if the provided key cannot
	 *            be found within the property file
	 * @return the boolean representation of the found property or
	 *         <code>defaultBooleanValue</code> if there is nothing accessible
	 *         by the key
	 */
	public static boolean get(String name, boolean defaultBooleanValue) {

		if (pReader == null) {
			return defaultBooleanValue;
		} else {
			String value = pReader.getPropertyValue(name);
			if (value == null) {
				return defaultBooleanValue;
			}
			// Only "true", ignoring case, gives true; any other present value such as "yes" gives
			// false, not the default.
			return Boolean.valueOf(value.trim()).booleanValue();
		}

	}

}
