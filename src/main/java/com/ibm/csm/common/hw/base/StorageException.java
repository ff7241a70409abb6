package com.ibm.csm.common.hw.base;

/**
 * Failure to build or resolve a storage component (volume, path, cluster) from its identification.
 */
public class StorageException extends Exception
{
	private static final long serialVersionUID = 1L;

	/**
	 * A StorageException created here returns null from getMessage().
	 */
	public StorageException()
	{
		super();
	}

	public StorageException(String message)
	{
		super(message);
	}
}
