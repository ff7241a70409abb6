package com.ibm.csm.common.results.query;

import com.ibm.csm.common.results.RMCmdResult;

/**
 * SequenceSpecifics
 * 
 *  Base class for specific versions of Sequence Specifics.
 *
 */


public class SequenceSpecifics extends RMCmdResult
{

	private static final long serialVersionUID = 17168131981100507L;


	public String toString()
	{
		return "SequenceSpecifics.toString <no op>";
		
	}
}
