package com.ibm.csm.common.connections;

/**
 * 
 * Class that contains data up a ZOS Sysplex. Sysplex names are serializable objects for transport on
 * the CSM wire.
 * <br><br>
 *
 */
public class ZOSSysplex extends ZOSIdentifier {

	/**
	 * Serial Version UID
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Constructor.
	 * @param name Name of the sysplex.
	 */
	public ZOSSysplex(String name) {
		super(name);
	}

	/**
	 * Convenience method for checking which type this identifier is.
	 */
	public ZOSIdentifierType getType() {
		// Fixed, so callers can tell a sysplex from a system without an instanceof check.
		return ZOSIdentifierType.SYSPLEX;
	}
}
