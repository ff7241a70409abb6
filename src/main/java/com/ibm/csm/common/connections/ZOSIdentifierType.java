package com.ibm.csm.common.connections;

/**
 * 
 *Enum for the type of a ZOS Identifier. 
 *
 */
public enum ZOSIdentifierType {
	/**
	 * SYSTEM identifies one z/OS system; SYSPLEX identifies a group of them.
	 */
	SYSTEM,
	SYSPLEX
}
