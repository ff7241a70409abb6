/*
 * Checked exception that wraps another exception raised during serialization.
 */
package com.ibm.csm.common.serializable;

public class SerializeException extends Exception 
{
	private static final long serialVersionUID = 1L;

	public SerializeException(Exception e)
	{
		super(e);
	}
}
