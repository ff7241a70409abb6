/*
 * Contract for serializable objects that render themselves as an XML string.
 */
package com.ibm.csm.common.serializable;

import java.io.Serializable;

public interface XMLable extends Serializable
{
	String toXML() throws SerializeException;
}
