package com.ibm.csm.common.results;

/**
 * RM result for PST copier commands; child results can be attached through the three-argument
 * constructor.
 */
public class PSTCopierCmdResult extends RMCmdResult
{

	private static final long serialVersionUID = 1L;
	/**
	 * Never read or written in this class, so it has no effect on results built here.
	 */
	private boolean isPSTCopierEnabled = false;
	
	/**
	 * Default constructor
	 */
	public PSTCopierCmdResult()
	{
		super();
	}
	
	/**
	 * @param msgKey message key
	 * @param inserts message inserts
	 */
	public PSTCopierCmdResult(String msgKey, String[] inserts)
	{
		// Passes null for results, so no child results are attached until setResults or appendMsg
		// is called.
		this(msgKey, inserts, null);
	}
	
	/**
	 * This constructor calls the superclass constructor passing 
	 * "msgKey", "inserts", and "results" values
	 * 
	 * @param msgKey message key
	 * @param inserts message inserts
	 * @param results array of child CmdResult objects
	 */
	public PSTCopierCmdResult(String msgKey, String[] inserts,
			CmdResult[] results)
	{
		super(msgKey, inserts, results);
	}

}
