package com.ibm.csm.common.msgs;

/**
 * Base of the classes that hold message ID constants.
 */
public abstract class RMMsg
{
	/**
	 * Protected, so only the subclasses that hold the constants run it.
	 */
	protected RMMsg()
	{
	}
}
