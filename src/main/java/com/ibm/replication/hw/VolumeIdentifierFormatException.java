package com.ibm.replication.hw;

/**
 * A <code>VolumeIdentifierFormatException</code> indicates that 
 * a volume identifier does not match the expected format.
 *
 */
public class VolumeIdentifierFormatException extends RuntimeException 
{
	private static final long serialVersionUID = -5317617051845171299L;

	/**
	 * Default constructor
	 */
	public VolumeIdentifierFormatException() 
	{
		super();
	}
	
	/**
	 * Constructor
	 * @param message
	 */
	public VolumeIdentifierFormatException(String message) 
	{
		super(message);
	}
	
	/**
	 * Constructor
	 * @param cause
	 */
	public VolumeIdentifierFormatException (Throwable cause)
	{
		super(cause);
	}
	
	/**
	 * Constructor
	 * @param message
	 * @param cause
	 */
	public VolumeIdentifierFormatException
		(String message, Throwable cause)
	{
		super(message, cause);
	}
}
