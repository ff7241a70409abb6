package com.ibm.csm.common.connections;

/**
 * 
 * Class that contains data up a ZOS System. Systems names are serializable objects for transport on
 * the CSM wire.
 * 
 * 
 */
public class ZOSSystem extends ZOSIdentifier {

    /**
     * Serial version UID
     */
    private static final long serialVersionUID = 1L;

    /**
     * -1 means no connection ID was given; the single-argument constructor leaves it that way.
     */
    private int connectionID = -1;

    /**
     * A reserved internal value that is never translated, so it must not be changed or localized.
     */
    public static final String UNKNOWN_SYSTEMS = "UNKNOWN_SYSTEMS";  // i18n - invisible to user
                                                                     // if interface is i/f and not
                                                                     // translated into other
                                                                     // languages - reserved string
                                                                     // value

    /**
     * Constructor
     * 
     * @param name
     *            Name of the system.
     */
    public ZOSSystem(String name, int connectionID) {
        super(name);
        this.connectionID = connectionID;
    }

    /**
     * Constructor
     * 
     * @param name
     *            Name of the system.
     */
    public ZOSSystem(String name) {
        super(name);
    }

    /**
     * Convenience method for checking which type this identifier is.
     */
    public ZOSIdentifierType getType() {
        // Always SYSTEM, matching ZOSSysplex which always returns SYSPLEX.
        return ZOSIdentifierType.SYSTEM;
    }

    public int getConnectionID() {
        return this.connectionID;
    }
}
