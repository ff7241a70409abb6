package com.ibm.csm.common.hw.base;

/**
 * The type of exception thrown when path building saying, an exception has
 * occured. 
 */
public class PathBuildException extends StorageException 
{
	/** 
	 * Default constructor 
	 */
	public PathBuildException() 
	{
		// Has no serialVersionUID of its own, so the serialized form depends on the class's
		// computed default.
		super();
	}//	PathBuildException() 
	
	/**
	 * Constructor
	 * 
	 * @param errorMessage the error message associated with this 
	 * 						instance of the class.
	 */
	public PathBuildException(String errorMessage) 
	{
		super(errorMessage);
	}//	PathBuildException() 
}//	PathBuildException
