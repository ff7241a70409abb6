package com.ibm.csm.common;

/**
 * The general failure of a call from the client to the replication server.
 */
public class CSMException extends Exception
{
	private static final long serialVersionUID = 1L;

	public CSMException(String message)
	{
		super(message);
	}

	/**
	 * Without a message, getMessage() returns the cause's toString().
	 */
	public CSMException(Throwable cause)
	{
		super(cause);
	}
}
