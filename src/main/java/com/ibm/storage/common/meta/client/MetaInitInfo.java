package com.ibm.storage.common.meta.client;

/**
 * MetaInitInfo represents the initialization data needed to initialize
 * a meta provider client.
 */
public class MetaInitInfo {

    /**
     * Indicate only the cim protocol should be used
     */
    public static final int MII_DEFAULT_PROTOCOL = 0;
    /**
     * Indicate only the soap protocol should be used
     */
    public static final int MII_PROTOCOL_SOAP = 1;

    /**
     * Valid protocol types
     */
    final static String[] MII_PROTOCOL_TYPES = {"cim", "soap"};

    /**
     * m_baseAppLocale - the package name of the applications basic resources
     */
    String m_baseAppLocale;
    /**
     * m_protocolType - the type of the underlying protocol. Either cim or soap
     */
    String m_protocolType;

    /**
     * Meta Init Info constructor.
     * @param baseAppLocale the package name of the app's resources
     * @param protocolType the protocol to be used, or null for the default one
     */
    public MetaInitInfo(String baseAppLocale, String protocolType) {

        m_baseAppLocale = baseAppLocale;
        // A null protocol becomes "cim", the first entry of MII_PROTOCOL_TYPES; any non-null
        // string is kept as given and is not checked against that list.
        m_protocolType = (protocolType == null) ?
            MII_PROTOCOL_TYPES[MII_DEFAULT_PROTOCOL] : protocolType;

        // verify that there are resources at that location
        if (null == ClassLoader.getSystemResourceAsStream(
            m_baseAppLocale + "/meta/meta.xml")) {
            // The check looks for "<baseAppLocale>/meta/meta.xml" on the system class path, so
            // construction fails unless that file is reachable there; a null locale is looked up
            // as "null/meta/meta.xml".
            throw new RuntimeException("MetaInitInfo.constructor: "+
                m_baseAppLocale + " location not available");
        }
    }

    /**
     * Return the applications base locale
     * @returns the application's base locale
     */
    public String getBaseAppLocale() {
        return m_baseAppLocale;
    }

    /**
     * Returns the protocol to be used
     * @returns the protocol to be used
     */
    public String getProtocol() {
        return m_protocolType;
    }
}
